/*
 * Builds a static starburst wallpaper by laying twelve spokes 30 degrees apart into six paths and
 * stroking them in one translucent color. The constructor picks the color, styles six paints with
 * it, and assigns two spokes to each path. Spokes start on the outer radius and end at a point
 * built from a third of the radius. Some paths push their start points further out vertically. The
 * constructor also measures three path lengths so the setPhase methods can size a dash effect to a
 * path, with a ratio choosing where along it the dash sits. onDraw paints black and draws the six
 * paths, each with whatever effect its paint holds; the constructor sets none, so the paths start
 * as solid strokes.
 */
package app.wallpaper2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposePathEffect;
import android.graphics.CornerPathEffect;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;

import app.geometry.PathGeometry;

import java.util.LinkedList;
import java.util.List;

public final class PatternWallpaperView extends PatternViewBase
{

    public final Path pathOne;
    public final Path pathTwo;
    public final Path pathThree;
    public final Path pathFour;
    public final Path pathFive;
    public final Path pathSix;
    public final Paint paintOne;

    /**
     * Each value comes from PathMeasure.getLength, which measures only the first contour. So each
     * length is the length of the first spoke added to that path.
     */
    public final float lengthOne;
    public final float lengthThree;
    public final float lengthFour;
    /**
     * This array has a single entry, and only colors[0] is ever read.
     */
    public final String[] colors;
    public final Paint paintTwo;
    public final Paint paintThree;
    public final Paint paintFour;
    public final Paint paintFive;
    public final Paint paintSix;

    @Override
    public final boolean isActive()
    {
        return true;
    }

    @Override
    public List<String[]> getPossibleColorList()
    {
        // Twenty one-color palettes, each written as #AARRGGBB with the same 26 alpha byte, so
        // every choice is equally translucent. The style argument indexes this list.
        List<String[]> patternColors = new LinkedList<>();

        patternColors.add( new String[]{ "#2601FDD7" } );
        patternColors.add( new String[]{ "#26FFCD02" } );
        patternColors.add( new String[]{ "#260BD318" } );
        patternColors.add( new String[]{ "#2687CEFA" } );
        patternColors.add( new String[]{ "#26FF0000" } );
        patternColors.add( new String[]{ "#26FF2D55" } );
        patternColors.add( new String[]{ "#26C86EDF" } );
        patternColors.add( new String[]{ "#26808000" } );
        patternColors.add( new String[]{ "#26F0A30A" } );
        patternColors.add( new String[]{ "#26A04000" } );
        patternColors.add( new String[]{ "#26CCCCCC" } );
        patternColors.add( new String[]{ "#2676608A" } );
        patternColors.add( new String[]{ "#2687794E" } );
        patternColors.add( new String[]{ "#26D80073" } );
        patternColors.add( new String[]{ "#266D8764" } );
        patternColors.add( new String[]{ "#26825A2C" } );
        patternColors.add( new String[]{ "#264d79ff" } );
        patternColors.add( new String[]{ "#26ff6600" } );
        patternColors.add( new String[]{ "#266A00FF" } );
        patternColors.add( new String[]{ "#261BA1E2" } );

        return patternColors;
    }

    public PatternWallpaperView( final int width, final int height, int style, Context context, String color )
    {
        super( context );

        // A style of -1 with a non-null color takes the caller's six-digit hex and prefixes the 26
        // alpha byte so Color.parseColor reads it as #AARRGGBB. Any other out-of-range style, such
        // as 25, falls back to palette 0.
        if( style == -1 && color != null )
        {
            colors = new String[]{ "#26" + color };
        }
        else
        {
            List<String[]> colorList = getPossibleColorList();
            if( colorList != null && style >= 0 && style < colorList.size() )
            {
                colors = colorList.get( style );
            }
            else
            {
                colors = colorList.get( 0 );
            }
        }

        // These sizes use integer division. For width 1050, strokeUnit is 30, secondPenSize is 60
        // and radius is 525 - 45 = 480.
        int strokeUnit = width / 35;
        int secondPenSize = strokeUnit * 2;

        int radius = width / 2 - strokeUnit * 3 / 2;

        int centerX = width / 2;
        int centerY = height / 2;

        Paint firstPen = new Paint( Paint.ANTI_ALIAS_FLAG );

        paintOne = new Paint( Paint.ANTI_ALIAS_FLAG );
        paintTwo = new Paint( Paint.ANTI_ALIAS_FLAG );
        paintThree = new Paint( Paint.ANTI_ALIAS_FLAG );
        paintFour = new Paint( Paint.ANTI_ALIAS_FLAG );
        paintFive = new Paint( Paint.ANTI_ALIAS_FLAG );
        paintSix = new Paint( Paint.ANTI_ALIAS_FLAG );

        pathOne = new Path();
        pathTwo = new Path();
        pathThree = new Path();
        pathFour = new Path();
        pathFive = new Path();
        pathSix = new Path();

        // firstPen gets 2.5 units of width (75 when strokeUnit is 30, by integer math), while the
        // six stored paints get 2 units.
        stylePaint( firstPen, strokeUnit * 5 / 2, colors[ 0 ] );

        stylePaint( paintOne, secondPenSize, colors[ 0 ] );
        stylePaint( paintTwo, secondPenSize, colors[ 0 ] );
        stylePaint( paintThree, secondPenSize, colors[ 0 ] );
        stylePaint( paintFour, secondPenSize, colors[ 0 ] );
        stylePaint( paintFive, secondPenSize, colors[ 0 ] );
        stylePaint( paintSix, secondPenSize, colors[ 0 ] );

        // Spoke k (1..12) lies at 30·(k−1) degrees, with y growing downward. Index 1 is at 0°, 4
        // at 90°, 7 at 180° and 10 at 270°.
        float deltaAngle = 0f;

        for( int radialIndex = 1; radialIndex <= 12; radialIndex++ )
        {
            float startX = (float) ( radius * Math.cos( Math.toRadians( deltaAngle ) ) + centerX );
            float startY = (float) ( radius * Math.sin( Math.toRadians( deltaAngle ) ) + centerY );

            // The end point on the same angle comes from PathGeometry.cosOffset and sinOffset,
            // passed a third of the radius (160 when the radius is 480).
            float stopX = (float) PathGeometry.cosOffset( deltaAngle, radius / 3, centerX );
            float stopY = (float) PathGeometry.sinOffset( deltaAngle, radius / 3, centerY );

            // Every moveTo opens a new contour, so each path holds its spokes as separate
            // segments. pathOne takes 0° and 180°, pathTwo 30° and 210°, and pathSix 150° and
            // 330°.
            if( radialIndex == 1 || radialIndex == 7 )
            {
                pathOne.moveTo( startX, startY );
                pathOne.lineTo( stopX, stopY );

            }
            if( radialIndex == 2 || radialIndex == 8 )
            {
                pathTwo.moveTo( startX, startY );
                pathTwo.lineTo( stopX, stopY );
            }
            // pathThree (240°, 300°, starts above centre) moves its starts up by radius/4, and
            // pathFive (60°, 120°, starts below centre) moves them down by radius/4, which is 120
            // for radius 480. The end points stay put, so these spokes tilt off their rays.
            if( radialIndex == 9 || radialIndex == 11 )
            {
                pathThree.moveTo( startX, startY - ( radius / 4 ) );
                pathThree.lineTo( stopX, stopY );
            }
            // pathFour takes 90° and 270° from two separate branches, and each start moves a
            // further radius/2 away from centreY. That puts them up to 1.5 radius from the centre,
            // which can fall outside the view.
            if( radialIndex == 4 )
            {
                pathFour.moveTo( startX, startY + ( radius / 2 ) );
                pathFour.lineTo( stopX, stopY );
            }
            if( radialIndex == 10 )
            {
                pathFour.moveTo( startX, startY - radius / 2 );
                pathFour.lineTo( stopX, stopY );
            }
            if( radialIndex == 5 || radialIndex == 3 )
            {
                pathFive.moveTo( startX, startY + ( radius / 4 ) );
                pathFive.lineTo( stopX, stopY );

            }
            if( radialIndex == 6 || radialIndex == 12 )
            {
                pathSix.moveTo( startX, startY );
                pathSix.lineTo( stopX, stopY );
            }

            deltaAngle += 30f;
        }

        // Because only the first contour is measured, these are the lengths of spoke 1 for
        // pathOne, spoke 9 for pathThree and spoke 4 for pathFour.
        lengthOne = new PathMeasure( pathOne, false ).getLength();
        lengthThree = new PathMeasure( pathThree, false ).getLength();
        lengthFour = new PathMeasure( pathFour, false ).getLength();

    }

    /**
     * The intervals {1, xFrom} make a 1-pixel dash followed by a gap of xFrom; with the round caps
     * that dash shows as a dot. The phase is phaseRatio·xTo clamped at 0. For length 320, a ratio
     * of 0.25 gives phase 80, while a ratio of −0.5 gives 0.
     */
    public static DashPathEffect makeDashEffect( final float xFrom, final float xTo, final float phaseRatio )
    {
        return new DashPathEffect( new float[]{ 1, xFrom }, Math.max( phaseRatio * xTo, 0 ) );
    }

    /**
     * Color.parseColor throws IllegalArgumentException on a string it cannot parse, so a bad
     * caller color fails inside the constructor.
     */
    public static void stylePaint( final Paint signPen, final int strokeUnit, String color )
    {
        signPen.setStrokeWidth( strokeUnit );
        signPen.setColor( Color.parseColor( color ) );
        signPen.setStyle( Paint.Style.STROKE );
        signPen.setDither( true );
        signPen.setStrokeJoin( Paint.Join.ROUND );
        signPen.setStrokeCap( Paint.Cap.ROUND );
    }

    private void setPhase_20_1( final float phaseRatio )
    {
        // ComposePathEffect runs the inner CornerPathEffect first and then dashes its result. Each
        // call replaces the paint's previous effect with new objects.
        paintOne.setPathEffect( new ComposePathEffect( makeDashEffect( lengthOne, lengthOne, phaseRatio ),
                new CornerPathEffect( 0.0F ) ) );
    }

    private void setPhase_20_2( final float phaseRatio )
    {
        // The remaining setters differ only in the paint, which measured length sizes the dash,
        // and a 30-pixel corner radius.
        paintTwo.setPathEffect( new ComposePathEffect( makeDashEffect( lengthOne, lengthOne, phaseRatio ),
                new CornerPathEffect( 30.0F ) ) );
    }

    private void setPhase_20_3( final float phaseRatio )
    {
        paintThree.setPathEffect( new ComposePathEffect( makeDashEffect( lengthThree, lengthThree, phaseRatio ),
                new CornerPathEffect( 30.0F ) ) );
    }

    private void setPhase_20_4( final float phaseRatio )
    {
        paintFour.setPathEffect( new ComposePathEffect( makeDashEffect( lengthFour, lengthFour, phaseRatio ),
                new CornerPathEffect( 30.0F ) ) );
    }

    private void setPhase_20_5( final float phaseRatio )
    {
        paintFive.setPathEffect( new ComposePathEffect( makeDashEffect( lengthThree, lengthThree, phaseRatio ),
                new CornerPathEffect( 30.0F ) ) );
    }

    private void setPhase_20_6( final float phaseRatio )
    {
        paintSix.setPathEffect( new ComposePathEffect( makeDashEffect( lengthOne, lengthOne, phaseRatio ),
                new CornerPathEffect( 30.0F ) ) );
    }

    /**
     * Later paths are drawn over earlier ones, and where translucent strokes overlap the color
     * builds up.
     */
    private void setWallPaper20( Canvas canvas )
    {
        canvas.drawPath( pathOne, paintOne );
        canvas.drawPath( pathTwo, paintTwo );
        canvas.drawPath( pathThree, paintThree );
        canvas.drawPath( pathFour, paintFour );
        canvas.drawPath( pathFive, paintFive );
        canvas.drawPath( pathSix, paintSix );

    }

    @Override
    public final void onDraw( final Canvas canvas )
    {
        super.onDraw( canvas );

        // The black fill gives the translucent strokes a fixed base to blend onto.
        canvas.drawColor( Color.BLACK );

        System.currentTimeMillis();

        setWallPaper20( canvas );
    }

}
