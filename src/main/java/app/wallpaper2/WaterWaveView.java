/*
 * Fills the view with a solid backdrop, then draws one filled shape whose right edge descends in
 * irregular steps. The constructor derives tile and stroke sizes from the view and prepares both
 * paints. onDraw draws the backdrop, then builds wavePath from (0,0) across the top, down the
 * stepped edge through PathMathUtils and PathGeometry helpers, along the bottom and back to (0,0).
 * It fills the shape with a horizontal gradient and rounds its corners. Helper calls nested as
 * arguments run innermost first, so segments are added in that order rather than in reading order.
 */
package app.wallpaper2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import app.badge.PathMathUtils;
import app.geometry.PathGeometry;

import java.util.LinkedList;
import java.util.List;

public final class WaterWaveView extends PatternViewBase
{
    public final int width;
    public final int height;
    public final int tileWidth;
    public final int tileHeight;
    public final int strokeUnit;
    public final RectF bounds;
    public final LinearGradient waveGradient;
    public final CornerPathEffect cornerEffect;
    public final Path wavePath;
    public final Paint linePaint;
    public final Paint fillPaint;
    /**
     * Not final because getPossibleColorList also assigns it, and the constructor then replaces it
     * with the chosen palette.
     */
    public String[] colors;

    @Override
    public final boolean isActive()
    {
        return true;
    }

    @Override
    public List<String[]> getPossibleColorList()
    {
        List<String[]> patternColors = new LinkedList<>();

        // also stored as the current colors
        colors = new String[]{"#eb1730", "#000000", "#4f2b30"};

        patternColors.add(colors);


        return patternColors;
    }

    public WaterWaveView( final Context context, final int width, final int height, int style )
    {
        super( context );

        List<String[]> colorList = getPossibleColorList();

        // With a single palette, every style resolves to the same array.
        if( colorList != null && style >= 0 && style < colorList.size() )
            colors = colorList.get( style );
        else
            colors = colorList.get( 0 );

        this.width = width;
        this.height = height;
        // These use integer division: for 1200×2400, tileWidth is 30, tileHeight 60 and strokeUnit
        // 10.
        tileWidth = width / 40;
        tileHeight = height / 40;
        strokeUnit = width / 120;

        // Both gradient colors are colors[1], so the backdrop is one solid color.
        LinearGradient gradient = new LinearGradient( width / 2, 0, width / 2, height,
                new int[]{ Color.parseColor( colors[ 1 ] ), Color.parseColor( colors[ 1 ] ) },
                new float[]{ 0, 0.7f }, Shader.TileMode.CLAMP );

        fillPaint = new Paint();

        fillPaint.setDither( true );
        fillPaint.setStyle( Paint.Style.FILL );
        fillPaint.setShader( gradient );


        // The gradient runs along x from 0 to three quarters of the width, from colors[0] to
        // colors[2], reaching colors[2] at 90% of that span. CLAMP holds colors[2] to the right of
        // it.
        waveGradient = new LinearGradient( 0, 0, width / 2 + width / 4, 0, new int[]{ Color.parseColor( colors[ 0 ] ), Color
                .parseColor( colors[ 2 ] ) }, new float[]{ 0, 0.9f }, Shader.TileMode.CLAMP );
        linePaint = new Paint( Paint.ANTI_ALIAS_FLAG );

        // With FILL style, the stroke width set below has no effect on how the shape is painted.
        linePaint.setStyle( Paint.Style.FILL );
        linePaint.setColor( Color.parseColor( colors[ 0 ] ) );
        linePaint.setStrokeWidth( 2 * strokeUnit );
        // A 20-pixel radius rounds every corner of the stepped edge when the path is filled.
        cornerEffect = new CornerPathEffect( 20 );

        wavePath = new Path();

        bounds = new RectF( 0, 0, width, height );
    }

    @Override
    public final void onDraw( final Canvas canvas )
    {
        super.onDraw( canvas );

        System.currentTimeMillis();

        canvas.drawRect( bounds, fillPaint );


        linePaint.setPathEffect( cornerEffect );
        linePaint.setShader( waveGradient );

        // wavePath is reused across frames, so it must be reset here; without this, segments would
        // pile up frame after frame.
        wavePath.reset();

        wavePath.moveTo( 0, 0 );
        wavePath.lineTo( width / 2, 0 );

        int baseX = PathMathUtils.lineToAndSubtractQuotient( wavePath, width / 2 - 4 * strokeUnit, tileHeight, width, 10, width / 2 );
        float left = baseX;
        float turnX = PathMathUtils.lineToMulAdd( wavePath, left, 2 * tileHeight, strokeUnit, 2, baseX );

        // Java evaluates arguments first, so the inner lineToScaled with 13 runs before the one
        // with 18, and this lineTo is added last.
        wavePath.lineTo( left, PathGeometry.lineToScaled( wavePath, left,
                PathGeometry.lineToScaled( wavePath, turnX, height * 10 / 100, height, 13, 100 ), height, 18, 100 ) );

        // The percentages use int math: for height 2400, height*20/100 is 480.
        float stepX = baseX + tileWidth;
        wavePath.lineTo( stepX, PathGeometry.lineToScaled( wavePath, stepX, height * 20 / 100, height, 22, 100 ) );

        float doubleStepX = 2 * tileWidth + baseX;
        wavePath.lineTo( stepX, PathGeometry.lineToScaled( wavePath, left,
                PathGeometry.lineToScaled( wavePath, doubleStepX,
                        PathGeometry.lineToScaled( wavePath, doubleStepX, height * 25 / 100, height, 30, 100 ),
                        height, 35, 100 ), height, 40, 100 ) );

        wavePath.lineTo( stepX, PathGeometry.lineToScaled( wavePath, 3 * tileWidth / 2 + baseX, height * 45 / 100, height, 50, 100 ) );

        float innerX = width / 2 - 2 * tileWidth;
        wavePath.lineTo( innerX, height * 55 / 100 );
        float nearX = width / 2 - tileWidth;
        wavePath.lineTo( nearX, height * 57 / 100 );
        float farX = width / 2 - 3 * tileWidth;
        // backX comes from PathMathUtils.lineToAndSubtractProduct, which runs after the nested
        // 63/66 step inside its argument.
        float backX = PathMathUtils.lineToAndSubtractProduct( wavePath, farX,
                PathGeometry.lineToScaled( wavePath, farX, height * 63 / 100, height, 66, 100 ), tileWidth, 4, width / 2 );

        // the right edge runs down in steps until it reaches the bottom
        float bottom = PathGeometry.lineToScaled( wavePath, farX,
                PathGeometry.lineToScaled( wavePath, farX,
                PathGeometry.lineToScaled( wavePath, backX,
                PathGeometry.lineToScaled( wavePath, backX,
                PathGeometry.lineToScaled( wavePath, innerX,
                PathGeometry.lineToScaled( wavePath, innerX,
                PathGeometry.lineToScaled( wavePath, nearX,
                PathGeometry.lineToScaled( wavePath, nearX,
                PathGeometry.lineToScaled( wavePath, farX,
                PathGeometry.lineToScaled( wavePath, farX,
                PathGeometry.lineToScaled( wavePath, backX,
                PathGeometry.lineToScaled( wavePath, backX, height * 69 / 100, height, 71, 100 ),
                height, 74, 100 ), height, 76, 100 ), height, 79, 100 ), height, 82, 100 ), height, 85, 100 ),
                height, 87, 100 ), height, 91, 100 ), height, 93, 100 ), height, 95, 100 ), height, 97, 100 ),
                height, 100, 100 );

        // bottom is the value returned by the outermost call, the last to run. The shape then
        // closes along y = bottom to x = 0 and back up the left edge.
        wavePath.lineTo( innerX, bottom );
        wavePath.lineTo( 0, bottom );

        wavePath.lineTo( 0, 0 );

        // The shape is filled with waveGradient, so its color changes from left to right.
        canvas.drawPath( wavePath, linePaint );
    }
}
