/*
 * Draws a radial glow with a tiled pattern of filled leaf shapes over it. The constructor picks a
 * three-color palette and builds a radial gradient from colors[0] at the centre to colors[1] at
 * its edge. onDraw paints black, fills a circle with that gradient, then fills fifteen rows of
 * three leaves in colors[2], shifting alternate rows. Every leaf size derives from width through
 * step, so the pattern scales with the view. One shared leafPath and leafPaint are reused for each
 * leaf.
 */
package app.wallpaper2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.Shader;

import app.curve.ViewHelper;
import app.shape.ShapeMath;

import java.util.LinkedList;
import java.util.List;

public final class RadialPatternView extends PatternViewBase
{
    public final float width;

    public final float height;

    public final RadialGradient gradient;

    public final Paint fillPaint;

    public final Paint leafPaint = new Paint( Paint.ANTI_ALIAS_FLAG );

    public final Path leafPath = new Path();

    public final String colors[];

    /**
     * Recomputed in onDraw as width/60 using float division, because width is a float field.
     */
    public float step;

    @Override
    public final boolean isActive()
    {
        return true;
    }

    @Override
    public List<String[]> getPossibleColorList()
    {
        List<String[]> colorList = new LinkedList<>();

        // Each palette holds the gradient centre color, the gradient edge color and the leaf
        // color.
        colorList.add( new String[]{ "#59EF3B36", "#80000000", "#101010" } );
        colorList.add( new String[]{ "#5902aab0", "#80000000", "#101010" } );
        colorList.add( new String[]{ "#59a8e063", "#80000000", "#101010" } );
        colorList.add( new String[]{ "#59F8D90F", "#80000000", "#101010" } );
        colorList.add( new String[]{ "#59dd2476", "#80000000", "#101010" } );
        colorList.add( new String[]{ "#5914d40d", "#80000000", "#101010" } );
        colorList.add( new String[]{ "#595e03fc", "#80000000", "#101010" } );
        colorList.add( new String[]{ "#590345fc", "#80000000", "#101010" } );

        return colorList;
    }

    public RadialPatternView( Context context, int width, int height, int style )
    {
        super( context );

        this.width = width;
        this.height = height;

        List<String[]> colorList = getPossibleColorList();

        // A style outside 0..7 falls back to palette 0.
        if( colorList != null && style >= 0 && style < colorList.size() )
            colors = colorList.get( style );
        else
            colors = colorList.get( 0 );

        // width and height are ints at this point, so the centre and radius use integer division.
        // For height 2000 the radius is 1000 + 200 = 1200. CLAMP keeps colors[1] beyond that
        // radius.
        gradient = new RadialGradient( width / 2, height / 2, ( height / 2 + height / 10 ),
                Color.parseColor( colors[ 0 ] ), Color.parseColor( colors[ 1 ] ), Shader.TileMode.CLAMP );

        fillPaint = new Paint();
    }

    @Override
    public final void onDraw( final Canvas canvas )
    {
        super.onDraw( canvas );

        System.currentTimeMillis();

        step = width / 60;

        canvas.drawColor( Color.BLACK );
        fillPaint.setDither( true );
        fillPaint.setShader( gradient );

        // The circle uses the gradient's own radius, so its edge reaches the gradient's end color.
        canvas.drawCircle( width / 2, height / 2, ( height / 10 + height / 2 ), fillPaint );

        // For width 1200: step is 20, colSpacing 590, pen 50, halfCell (400 − 48)/2 = 176, halfPen
        // 25 and twoFifthPen 20.
        float colSpacing = width / 2 - step / 2;
        float rowSpacing = ViewHelper.scaleMinus( step, 2, 3, width / 5 - 3 * step );
        float pen = 3 * step - step / 2;
        float halfCell = ( width / 3 - width / 25 ) / 2;
        float doublePen = pen * 2;
        float twoThirdPen = doublePen / 3;
        float twoFifthPen = doublePen / 5;
        float halfPen = pen / 2;

        for( int r = 0; r < 15; r++ )
        {
            // The style is set to STROKE here but switched to FILL before each leaf, so every leaf
            // is drawn filled.
            leafPaint.setColor( Color.parseColor( colors[ 2 ] ) );
            leafPaint.setStyle( Paint.Style.STROKE );

            // Row 0 starts at −height/9, above the top edge, so the first row is partly cut off.
            float rowTop = r * rowSpacing + -height / 9;

            // For width 1200, odd rows start at x ≈ 133.3 and even rows at 10 − 171.4 ≈ −161.4,
            // before adding i·colSpacing and halfCell.
            for( int i = 0; i < 3; i++ )
            {
                // odd rows are shifted to the right
                float x = i * colSpacing + ( ( r % 2 ) != 0 ? width / 9 : step / 2 + -width / 7 ) + halfCell;
                float y = rowTop + halfCell;

                leafPaint.setStyle( Paint.Style.FILL );

                // leafPath is a shared field, so it must be reset here. Without the reset, each
                // drawPath would repaint every earlier leaf as well.
                leafPath.reset();

                // right half
                float rightX = x + halfPen;
                float top = y - halfCell;
                float quarterPen = pen / 4;
                float topInset = top + quarterPen;
                // The right and left halves are separate open contours, and the FILL style closes
                // each one implicitly when filling.
                leafPath.moveTo( rightX, topInset );
                float rightOuterX = x + pen + halfPen;
                float upperY = top + twoThirdPen;
                leafPath.lineTo( rightOuterX, upperY );
                float lowerY = y - halfPen;
                leafPath.lineTo( rightOuterX, lowerY );
                float tipX = x + halfCell;
                float stemTop = y + pen;
                float triplePen = pen * 3;
                float stemUpperY = stemTop - triplePen / 7;
                leafPath.lineTo( tipX, stemUpperY );
                float stemLowerY = triplePen / 4 + stemTop;
                leafPath.lineTo( tipX, stemLowerY );
                float innerY = pen / 6 + y;
                leafPath.lineTo( rightX, innerY );
                leafPath.lineTo( rightX, top );

                // left half
                float leftX = x - halfPen;
                leafPath.moveTo( leftX, topInset );
                float leftOuterX = x - pen - halfPen;
                // The left half mirrors the right half about x. The mirrorX returned by
                // PathSteps.lineTwiceAndOffset takes the place that tipX has on the right.
                float mirrorX = PathSteps.lineTwiceAndOffset( leafPath, leftOuterX, upperY, leftOuterX, lowerY, x, halfCell );
                leafPath.lineTo( mirrorX, stemUpperY );
                leafPath.lineTo( mirrorX, stemLowerY );
                leafPath.lineTo( leftX, innerY );
                leafPath.lineTo( leftX, top );

                // stem
                float baseY = ShapeMath.scaledOffset( pen, 5.0F, 2.0F, y );
                // The stem is a third contour spanning from just right of mirrorX to tipX −
                // quarterPen; close() only closes this last contour.
                leafPath.moveTo( pen / 3 + mirrorX, baseY );
                leafPath.lineTo( x, stemTop - pen / 20 );
                leafPath.lineTo( tipX - quarterPen, baseY );
                float footY = pen / 8 + ( y + triplePen );
                leafPath.lineTo( tipX - pen - twoFifthPen, footY );
                leafPath.lineTo( x, pen / 12 + ( y + doublePen ) );
                leafPath.lineTo( mirrorX + pen + twoFifthPen, footY );

                leafPath.close();

                canvas.drawPath( leafPath, leafPaint );
            }
        }
    }
}
