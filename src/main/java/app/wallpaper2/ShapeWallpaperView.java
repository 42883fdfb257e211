/*
 * Draws a static wallpaper of one motif built from filled ovals and arc segments, stamped at a
 * fixed set of positions over a translucent dark fill. The constructor picks a two-colour theme,
 * falling back to the first, and prepares one shared Paint and RectF that drawMotif recolours and
 * resizes for every shape. onDraw sets pivotX and pivotY for each position, rotates the canvas
 * around that point inside a save/restore pair and calls drawMotif there, so each copy turns about
 * its own centre. The elapsed draw time is logged at the end.
 */
package app.wallpaper2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.Log;

import app.badge.PathMathUtils;

import java.util.LinkedList;
import java.util.List;

public final class ShapeWallpaperView extends PatternViewBase {
    public float pivotY;
    public float pivotX;
    public float width;
    public float height;
    public Paint paint;
    public RectF bounds;
    public float unit;
    public long lastTime;
    /**
     * Theme chosen in the constructor: entry 0 is the motif's outline colour and entry 1 its inner
     * colour, passed to drawMotif in that order except for one copy that swaps them.
     */
    public final String[] colors;

    public ShapeWallpaperView(Context context, int width, int height,
                              int themeId) {
        super(context);

        List<String[]> themes = getPossibleColorList();
        if (themes != null && themeId >= 0 && themeId < themes.size()) {
            colors = themes.get(themeId);
        } else {
            colors = themes.get(0);
        }

        // With both sizes zero the constructor stops here, leaving width, height and unit at zero
        // and paint and bounds null.
        if (width == 0 && height == 0) {
            return;
        }

        this.width = (float) width;
        this.height = (float) height;
        // Float division: width 1080 gives unit 13.5, the scale for ears, eyes and most position
        // offsets.
        this.unit = this.width / 80;


        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // In FILL style the stroke width, join and cap do not shape the filled arcs.
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setDither(true);
        this.paint.setColor(Color.parseColor(colors[0]));
        this.paint.setStrokeWidth((float) 2);
        this.paint.setStrokeJoin(Paint.Join.ROUND);
        this.paint.setStrokeCap(Paint.Cap.ROUND);
        this.paint.setPathEffect(new CornerPathEffect(1));
        this.bounds = new RectF();
    }

    @Override
    public final boolean isActive() {
        return true;
    }

    /**
     * Paints one motif centred at (x, y): s colours the outer oval, ears, lower head arc and eyes,
     * and color the inner areas drawn over them. Each later shape covers the earlier ones, so the
     * order of steps sets the layering. drawArc with useCenter false fills the region between the
     * arc and its chord, so 360-degree sweeps give whole ovals and shorter sweeps give segments.
     */
    public final void drawMotif(Canvas canvas, float x, float y, final String s,
                                final String color) {
        float w, h;
        this.paint.setColor(Color.parseColor(s));
        w = this.width / 4;
        h = this.width / 4;
        this.bounds.set(x - w, y - h, x + w, y + h);
        canvas.drawArc(this.bounds, 0, 360, false, this.paint);
        // The inner oval is slightly smaller, leaving a ring of the outer colour: with width 1080
        // and unit 13.5 the outer half-sizes are 270, the inner 268.875 across and 263.25 tall, so
        // the ring is thicker at top and bottom.
        w = (this.width / 4) - this.unit / 12;
        h = (this.width / 4) - this.unit / 2;

        // inner pad
        this.paint.setColor(Color.parseColor(color));
        this.bounds.set(x - w, y - h, x + w, y + h);
        canvas.drawArc(this.bounds, 0, 360, false, this.paint);
        float p = x - this.width / 6 + this.unit / 2;
        float q = y + this.unit;

        // ear 2
        canvas.save();
        canvas.rotate(70, p, q);
        w = this.unit * 2;
        h = this.unit * 2;
        this.paint.setColor(Color.parseColor(s));
        this.bounds.set(p - w, q - h, p + w, q + h);
        // Arc angles run clockwise from the positive x axis, so start 140 with sweep 120 covers
        // 140 to 260 degrees, the left side of the circle before rotation.
        canvas.drawArc(this.bounds, 140, 120, false, this.paint);
        // The inner pad is centred half a unit left of the ear's centre, still in the rotated
        // frame; its 360-degree sweep makes a full oval.
        p = x - this.width / 6;
        w = this.unit * 1;
        h = this.unit * 2;

        // inner pad left
        this.paint.setColor(Color.parseColor(color));
        this.bounds.set(p - w, q - h, p + w, q + h);
        canvas.drawArc(this.bounds, 140, 360, false, this.paint);
        canvas.restore();
        p = x + this.width / 6 - this.unit / 2;

        // ear 1
        q = y + this.unit;
        canvas.save();
        canvas.rotate(-70, p, q);
        w = this.unit * 2;
        h = this.unit * 2;
        this.paint.setColor(Color.parseColor(s));
        this.bounds.set(p - w, q - h, p + w, q + h);
        // Start -40 with sweep 120 covers -40 to 80 degrees, the right side of the circle, under a
        // rotation of -70 instead of 70.
        canvas.drawArc(this.bounds, -40, 120, false, this.paint);
        p = x + this.width / 6;
        w = this.unit * 1;
        h = this.unit * 2;
        // inner pad right
        this.paint.setColor(Color.parseColor(color));
        this.bounds.set(p - w, q - h, p + w, q + h);
        // This pad sweeps 180 degrees, from -40 to 140, so unlike the left pad it fills only the
        // part of its oval on one side of a chord.
        canvas.drawArc(this.bounds, -40, 180, false, this.paint);
        canvas.restore();
        w = this.width / 6;
        h = this.width / 6;

        // head edge top
        this.paint.setColor(Color.parseColor(s));
        this.bounds.set(x - w, y - h, x + w, y + h);
        // Sweep 0 to 180 passes through 90 degrees, which points down on screen, so this fills the
        // lower half of a circle of radius width / 6.
        canvas.drawArc(this.bounds, 0, 180, false, this.paint);
        w = (this.width / 6) - (this.unit / 15) - (this.unit / 10);
        h = (this.width / 6) - this.unit;

        // inner head top
        this.paint.setColor(Color.parseColor(color));
        // Extending the top by 2 pixels moves the oval's centre up 1 pixel and lengthens its
        // vertical half-size by 1; only the lower half is drawn.
        this.bounds.set(x - w, y - h - 2, x + w, y + h);
        canvas.drawArc(this.bounds, 0, 180, false, this.paint);
        p = x - this.unit * 4;
        // Eyes sit 4 units either side of x and width / 13 above y; with width 1080 that is 54
        // pixels sideways and about 83 up, each oval 20.25 by 54 in half-size.
        q = y - this.width / 13;
        w = (3 * this.unit) / 2;
        h = this.unit * 4;

        // left eye
        this.paint.setColor(Color.parseColor(s));
        this.bounds.set(p - w, q - h, p + w, q + h);
        canvas.drawArc(this.bounds, 0, 360, false, this.paint);
        p = x + this.unit * 4;

        // right eye
        this.paint.setColor(Color.parseColor(s));
        this.bounds.set(p - w, q - h, p + w, q + h);
        canvas.drawArc(this.bounds, 0, 360, false, this.paint);
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> colorsList = new LinkedList<>();
        // Eight hex digits are read as alpha then RGB, so the 80 prefix makes the outline colour
        // about half transparent.
        colorsList.add(new String[]{
                "#80e53935",
                "#000000"
        });

        colorsList.add(new String[]{
                "#80F9E00A",
                "#000000"
        });

        colorsList.add(new String[]{
                "#80F9E00A",
                "#464D5D"
        });

        colorsList.add(new String[]{
                "#80F9E00A",
                "#807F7D71"
        });

        return colorsList;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        this.lastTime = System.currentTimeMillis();
        // drawColor blends this translucent colour over what the canvas already holds instead of
        // replacing it.
        canvas.drawColor(Color.parseColor("#80000d1A"));
        this.pivotX = this.width - (this.width / 6);
        this.pivotY = this.height - (this.height / 3);
        canvas.save();
        // Rotating about the pivot and drawing at that same point spins the motif in place;
        // restore keeps the rotation from reaching the next copy.
        canvas.rotate(-20, this.pivotX, this.pivotY);
        this.drawMotif(canvas, this.pivotX, this.pivotY, colors[0], colors[1]);
        canvas.restore();
        this.pivotX = this.width / 8;
        this.pivotY = this.height - (this.height / 4);
        canvas.save();
        canvas.rotate(-20, this.pivotX, this.pivotY);
        this.drawMotif(canvas, this.pivotX, this.pivotY, colors[0], colors[1]);
        canvas.restore();
        this.pivotX = this.width / 3;
        // Some positions mix width into y, so the layout shifts with aspect ratio; with 1080 by
        // 1920 this pivot is at (360, 1740).
        this.pivotY = this.height - (this.width / 6);
        canvas.save();
        canvas.rotate(-20, this.pivotX, this.pivotY);
        this.drawMotif(canvas, this.pivotX, this.pivotY, colors[0], colors[1]);
        canvas.restore();
        this.pivotX = (this.width / 4) + (10 * this.unit);
        this.pivotY = (this.height / 2) + (this.height / 6) + (12 * this.unit);
        canvas.save();
        canvas.rotate(20, this.pivotX, this.pivotY);
        this.drawMotif(canvas, this.pivotX, this.pivotY, colors[0], colors[1]);
        canvas.restore();
        this.pivotX = (4 * this.unit);
        this.pivotY = (4 * this.unit);
        canvas.save();
        canvas.rotate(20, this.pivotX, this.pivotY);
        this.drawMotif(canvas, this.pivotX, this.pivotY, colors[0], colors[1]);
        canvas.restore();
        this.pivotX = this.width - (12 * this.unit);
        this.pivotY = 0;
        canvas.save();
        canvas.rotate(-20, this.pivotX, this.pivotY);
        this.drawMotif(canvas, this.pivotX, this.pivotY, colors[0], colors[1]);
        canvas.restore();
        this.pivotX = this.width - (10 * this.unit);
        this.pivotY = (this.width / 2) - (3 * this.unit);
        canvas.save();
        canvas.rotate(20, this.pivotX, this.pivotY);
        this.drawMotif(canvas, this.pivotX, this.pivotY, colors[0], colors[1]);
        canvas.restore();
        this.pivotX = 0;
        this.pivotY = this.height - (6 * this.unit);
        canvas.save();
        canvas.rotate(-20, this.pivotX, this.pivotY);
        this.drawMotif(canvas, this.pivotX, this.pivotY, colors[0], colors[1]);
        canvas.restore();
        this.pivotX = this.width / 3;
        this.pivotY = 10 * this.unit;
        canvas.save();
        canvas.rotate(20, this.pivotX, this.pivotY);
        this.drawMotif(canvas, this.pivotX, this.pivotY, colors[0], colors[1]);
        canvas.restore();
        this.pivotX = (2 * this.width) / 3;
        this.pivotY = (this.width / 4) + (2 * this.unit);
        canvas.save();
        canvas.rotate(-20, this.pivotX, this.pivotY);
        this.drawMotif(canvas, this.pivotX, this.pivotY, colors[0], colors[1]);
        canvas.restore();
        this.pivotX = this.width / 2;
        this.pivotY = (this.height / 4) + (6 * this.unit);
        canvas.save();
        canvas.rotate(20, this.pivotX, this.pivotY);
        this.drawMotif(canvas, this.pivotX, this.pivotY, colors[0], colors[1]);
        canvas.restore();
        this.pivotX = this.width / 6;
        this.pivotY = (this.height / 4) + (2 * this.unit);
        canvas.save();
        canvas.rotate(-20, this.pivotX, this.pivotY);
        this.drawMotif(canvas, this.pivotX, this.pivotY, colors[0], colors[1]);
        canvas.restore();
        this.pivotX = 10 * this.unit;
        this.pivotY = (this.height / 6) + (this.height / 4) + (3 * this.unit);
        canvas.save();
        canvas.rotate(20, this.pivotX, this.pivotY);
        this.drawMotif(canvas, this.pivotX, this.pivotY, colors[0], colors[1]);
        canvas.restore();
        this.pivotX = (this.width / 4) - this.unit;
        this.pivotY = (this.height / 6) + (this.height / 2) - (8 * this.unit);
        canvas.save();
        canvas.rotate(-20, this.pivotX, this.pivotY);
        this.drawMotif(canvas, this.pivotX, this.pivotY, colors[0], colors[1]);
        canvas.restore();
        this.pivotX = ((3 * this.width) / 4) - (12 * this.unit);
        this.pivotY = (this.height / 2);
        canvas.save();
        canvas.rotate(0, this.pivotX, this.pivotY);
        this.drawMotif(canvas, this.pivotX, this.pivotY, colors[0], colors[1]);
        canvas.restore();
        this.pivotX = this.width - (8 * this.unit);
        this.pivotY = (this.height / 2) - (4 * this.unit);
        canvas.save();
        canvas.rotate(-20, this.pivotX, this.pivotY);
        this.drawMotif(canvas, this.pivotX, this.pivotY, colors[0], colors[1]);
        canvas.restore();
        this.pivotX = ((3 * this.width) / 4) + (4 * this.unit);
        this.pivotY = (3 * this.height) / 4;
        canvas.save();
        canvas.rotate(20, this.pivotX, this.pivotY);
        // Colours are passed in swapped order here, so this copy has the inner colour outside and
        // the outline colour inside.
        this.drawMotif(canvas, this.pivotX, this.pivotY, colors[1], colors[0]);
        canvas.restore();
        // This centre lies beyond the right edge: with 1080 by 1920 and unit 13.5 it is at
        // (1120.5, 1818), and the outer radius of 270 brings part of the motif back into view.
        this.pivotX = (3 * this.width) / 4 + (3 * this.unit) + (this.width / 4);
        this.pivotY = (this.width / 2) + (3 * this.height) / 4 - (12 * this.unit);
        canvas.save();
        canvas.rotate(-20, this.pivotX, this.pivotY);
        this.drawMotif(canvas, this.pivotX, this.pivotY, colors[0], colors[1]);
        canvas.restore();
        this.pivotX = ((3 * this.width) / 4) - (4 * this.unit);
        this.pivotY = (this.width / 2) + (3 * this.height) / 4 - (6 * this.unit);
        canvas.save();
        canvas.rotate(20, this.pivotX, this.pivotY);
        this.drawMotif(canvas, this.pivotX, this.pivotY, colors[0], colors[1]);
        canvas.restore();
        // Logs at debug level under the wallpaperTime tag, passing the current time, the time
        // taken at the start of onDraw and a prefix of the class's simple name plus a dash to
        // PathMathUtils.differenceForLogging.
        StringBuilder builder = new StringBuilder().append(ShapeWallpaperView.class.getSimpleName()).append("-");
        Log.d("wallpaperTime", PathMathUtils.differenceForLogging(System.currentTimeMillis(), this.lastTime, builder));
    }
}
