/*
 * Draws a flat background, a translucent triangle in the top-right corner, and a column of five
 * chevron strokes centred horizontally. onDraw fills the bounds with colors[0], draws the corner
 * triangle in colors[1], then calls drawSpike five times. drawSpike switches the shared paint to
 * stroke mode and reuses the shared path and coordinate fields. That is why onDraw must set FILL
 * again before the background on every frame.
 */
package app.wallpaper2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import app.curve.ViewHelper;

import java.util.LinkedList;
import java.util.List;

public final class TriangleStripeView extends PatternViewBase
{
    public final int width;

    public final int height;

    public final int halfWidth;

    public final int halfHeight;

    /**
     * Scratch values overwritten by every drawSpike call; they only hold meaning during that call.
     */
    public float startY;

    public float startX;

    public float midY;

    public float midX;

    public float endY;

    public float endX;

    public float angle;

    public int step;

    public final Path path = new Path();

    public final Paint paint;

    public final RectF bounds;

    public final String colors[];

    @Override
    public final boolean isActive()
    {
        return true;
    }

    @Override
    public List<String[]> getPossibleColorList()
    {
        List<String[]> colorList = new LinkedList<>();

        colorList.add( new String[]{ "#3f59a6", "#26FFFFFF", "#08FFFFFF" } );

        return colorList;
    }

    /**
     * Only one palette exists, so every style resolves to it.
     */
    public TriangleStripeView( final Context context, int width, int height, int style )
    {
        super( context );

        List<String[]> colorList = getPossibleColorList();

        if( colorList != null && style >= 0 && style < colorList.size() )
            colors = colorList.get( style );
        else
            colors = colorList.get( 0 );

        this.width = width;
        this.height = height;
        halfWidth = width / 2;
        halfHeight = height / 2;

        bounds = new RectF( 0, 0, width, height );

        paint = new Paint( Paint.ANTI_ALIAS_FLAG );
    }

    /**
     * The three points sit at angles 0, −π/2 and −π, computed by ViewHelper.cosWeighted and
     * sinWeighted with size as the radius. The stroke width uses integer division, so a size of
     * 270 gives 67.
     */
    public final void drawSpike( Canvas canvas, int xCenter, int yCenter, int size )
    {
        final int radius = size;
        final float strokeWidth = size / 4;

        paint.setStyle( Paint.Style.STROKE );
        paint.setStrokeWidth( strokeWidth );
        paint.setColor( Color.parseColor( colors[ 2 ] ) );

        angle = 0;

        startX = (float) ViewHelper.cosWeighted( angle, radius, xCenter );
        startY = (float) ViewHelper.sinWeighted( angle, radius, yCenter );

        angle = (float) Math.PI / -2;

        midX = (float) ViewHelper.cosWeighted( angle, radius, xCenter );
        midY = (float) ViewHelper.sinWeighted( angle, radius, yCenter );

        angle = (float) Math.PI * -1;

        endX = (float) ViewHelper.cosWeighted( angle, radius, xCenter );
        endY = (float) ViewHelper.sinWeighted( angle, radius, yCenter );

        path.reset();

        path.moveTo( startX, startY );
        path.lineTo( midX, midY );
        path.lineTo( endX, endY );

        canvas.drawPath( path, paint );
    }

    @Override
    public final void onDraw( final Canvas canvas )
    {
        super.onDraw( canvas );

        System.currentTimeMillis();

        paint.setStyle( Paint.Style.FILL );
        paint.setColor( Color.parseColor( colors[ 0 ] ) );

        canvas.drawRect( bounds, paint );

        paint.setColor( Color.parseColor( colors[ 1 ] ) );

        int slideWidth = width / 3;

        path.reset();

        // The triangle's corners are (width − width/3, 0), (width, height/3) and (width, 0). For a
        // 1080×1920 view that is (720, 0), (1080, 640) and (1080, 0).
        path.moveTo( width - slideWidth, 0 );
        path.lineTo( width, height / 3 );
        path.lineTo( width, 0 );
        path.lineTo( width - slideWidth, 0 );

        canvas.drawPath( path, paint );

        // Spikes are spaced by step = width/3, which is 360 for width 1080, running from
        // halfHeight − 360 down to halfHeight + 1080. On short views the lower spikes pass the
        // bottom edge.
        step = width / 3;

        drawSpike( canvas, halfWidth, halfHeight - step, step );

        drawSpike( canvas, halfWidth, halfHeight, step );

        drawSpike( canvas, halfWidth, halfHeight + step, step );

        drawSpike( canvas, halfWidth, halfHeight + 2 * step, step );

        drawSpike( canvas, halfWidth, halfHeight + 3 * step, step );


    }
}
