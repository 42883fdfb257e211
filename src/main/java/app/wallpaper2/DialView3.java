/*
 * Draws a fan of pie-shaped wedges inside sliceRect over a black canvas, running clockwise from
 * 270 degrees (straight up) to 365 degrees (just past 3 o'clock) in fixed colours. The paint and
 * sliceRect fields are read by onDraw without a check, so both must be assigned before the view is
 * first drawn. onDraw also overwrites the paint's style, stroke width and colour on every draw.
 */
package app.wallpaper2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.LinkedList;
import java.util.List;

public final class DialView3 extends PatternViewBase {

    public Paint paint;
    public RectF sliceRect;

    public DialView3(Context mContext) {
        super(mContext);
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // Ten three-colour rows in #RRGGBB or #AARRGGBB form; all but the first carry alpha 0x33,
        // about 20% opacity.
        List<String[]> list = new LinkedList<>();
        list.add(new String[]{"#41B2A1", "#C850C1", "#FFFFFF"});
        list.add(new String[]{"#33e52165", "#330d1137", "#3341B2A1"});
        list.add(new String[]{"#33a2d5c6", "#33077b8a", "#335c3c92"});
        list.add(new String[]{"#33e2d810", "#33d9138a", "#3312a4d9"});
        list.add(new String[]{"#33e1dd72", "#33a8c66c", "#331b6535"});

        list.add(new String[]{"#3326495c", "#33c4a35a", "#33c66b3d"});
        list.add(new String[]{"#33d9a5b3", "#331868ae", "#33c6d7eb"});
        list.add(new String[]{"#33408ec6", "#337a2048", "#331e2761"});
        list.add(new String[]{"#331d3c45", "#33d2601a", "#33fff1e1"});
        list.add(new String[]{"#33e3b448", "#33cbd18f", "#333a6b35"});
        return list;
    }

    @Override
    public final boolean isActive() {
        return true;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);
        Paint paint = this.paint;
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(0);
        paint.setColor(Color.parseColor("#000000")); //black
        RectF sliceRect = this.sliceRect;
        // Angles are measured clockwise from 3 o'clock, so 270 points straight up; with useCenter
        // true, each call fills a wedge that reaches to the rectangle's centre. The first four
        // wedges cover 270 to 290 in 5-degree steps.
        canvas.drawArc(sliceRect, 270, 5, true, paint);

        // Alpha 0x80 (128 of 255) makes this grey about half transparent over the black.
        paint.setColor(Color.parseColor("#80262626"));
        canvas.drawArc(sliceRect, 275, 5, true, paint);

        paint.setColor(Color.parseColor("#1a1a1a"));
        canvas.drawArc(sliceRect, 280, 5, true, paint);

        paint.setColor(Color.parseColor("#80262626"));
        canvas.drawArc(sliceRect, 285, 5, true, paint);

        // Nothing is drawn between 290 and 295, so the black background shows there; five 4-degree
        // wedges then cover 295 to 315 at alpha 0xCC (80%).
        paint.setColor(Color.parseColor("#CC00394d"));
        canvas.drawArc(sliceRect, 295, 4, true, paint);
        paint.setColor(Color.parseColor("#CC53acac")); // 53acac
        canvas.drawArc(sliceRect, 299, 4, true, paint);
        paint.setColor(Color.parseColor("#CCe6b319")); //e6b319
        canvas.drawArc(sliceRect, 303, 4, true, paint);
        paint.setColor(Color.parseColor("#CCff9933")); //ff9933
        canvas.drawArc(sliceRect, 307, 4, true, paint);
        paint.setColor(Color.parseColor("#CCdf5020"));
        canvas.drawArc(sliceRect, 311, 4, true, paint);

        paint.setColor(Color.parseColor("#80262626"));
        canvas.drawArc(sliceRect, 315, 10, true, paint);

        paint.setColor(Color.parseColor("#1a1a1a"));
        canvas.drawArc(sliceRect, 325, 10, true, paint);

        paint.setColor(Color.parseColor("#80262626"));
        canvas.drawArc(sliceRect, 335, 10, true, paint);

        paint.setColor(Color.parseColor("#1a1a1a")); //1a1a1a
        canvas.drawArc(sliceRect, 345, 10, true, paint);

        paint.setColor(Color.parseColor("#000000")); //black
        // The last 10-degree wedge runs from 355 past 360, ending at 5 degrees, just below the 3
        // o'clock direction.
        canvas.drawArc(sliceRect, 355, 10, true, paint);
    }
}
