/*
 * Draws a search bar by hand: a filled shape across the left 65% of the width, four shrinking
 * clusters of hexagons stepping to its right, a search icon at the left, a second icon at the
 * right edge and a text label. All sizes derive from the width and height given at construction,
 * with margin set to width/60. Every drawing step shares one Paint and one Path, so each step sets
 * the paint style and resets the path it uses. As a FontLoadCallback it redraws when a typeface
 * arrives; on failure it keeps the current typeface and reloads the label.
 */
package app.zenbevio;

import app.color.DrawingUtils;
import app.cache.DrawableUtils;
import app.curve.ViewHelper;
import app.theme.FontLoadCallback;
import app.tint.DrawableTint;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.widget.RelativeLayout;

import com.alvaria.moderntheme.launcher.R;

public final class SearchWheelView
extends RelativeLayout
implements FontLoadCallback
{
    public final Context context;
    public final int width;
    public final int height;
    /**
     * Set in onDraw to height/2 and reused as the label's vertical centre.
     */
    public int centerY;
    public final int margin;
    public final Drawable searchIcon;
    public final Drawable googleIcon;
    public final Paint paint;
    public final Path path;
    public final RectF bounds;
    /**
     * Palette indexed by onDraw: entry 1 fills the bar and the second cluster, and entries 0, 2
     * and 3 colour the other clusters.
     */
    public final String[] colors;
    public String label;
    /**
     * angle, pointX and pointY are scratch fields shared by drawArcIcon and drawSector, so each
     * call overwrites what the previous one left.
     */
    public float angle;
    public float pointX;
    public float pointY;
    public Typeface typeface;

    public SearchWheelView(Context context, int width, int height, Typeface typeface) {
        super(context);
        this.colors = new String[]{"#3980c6", "#002699", "#cce6ff", "#13b6ec"};
        this.label = "";
        this.context = context;
        this.typeface = typeface;
        this.width = width;
        this.height = height;
        this.margin = width / 60;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.paint.setStyle(Paint.Style.STROKE);
        this.path = new Path();
        this.bounds = new RectF();
        this.searchIcon = context.getResources().getDrawable(R.drawable.search);
        this.googleIcon = context.getResources().getDrawable(R.drawable.com_google_android_googlequicksearchbox);
        this.label = context.getResources().getString(R.string.search);
    }

    @Override
    public final void onTypefaceLoaded(Typeface typeface) {
        this.typeface = typeface;
        this.invalidate();
    }

    @Override
    public final void onLoadFailed() {
        this.label = this.context.getResources().getString(R.string.search);
        this.invalidate();
    }

    // Fills a hexagon of the given size around the point at the given angle.
    public final void drawSector(Canvas canvas, double angle, String color, int rx, int ry, float offset) {
        this.paint.setStyle(Paint.Style.FILL);
        this.pointX = (float)ViewHelper.cosWeighted(angle * Math.PI / 180.0, 0.0, rx);
        this.pointY = (float)ViewHelper.sinWeighted(angle * Math.PI / 180.0, 0.0, ry);
        this.path.reset();
        this.path.moveTo((float)ViewHelper.cosWeighted(0.0, offset, this.pointX), (float)ViewHelper.sinWeighted(0.0, offset, this.pointY));
        // Corner 0 starts the path, corners 1 to 5 follow at 60° steps, and close() adds the sixth
        // edge back to the start.
        int corner = 1;
        while (corner < 6) {
            this.path.lineTo((float)ViewHelper.cosWeighted(corner * 60 * Math.PI / 180.0, offset, this.pointX), (float)ViewHelper.sinWeighted(corner * 60 * Math.PI / 180.0, offset, this.pointY));
            ++corner;
        }
        this.path.close();
        this.paint.setColor(Color.parseColor(color));
        canvas.drawPath(this.path, this.paint);
    }

    // Draws three hexagons along an arc of the given radius and strokes the line joining them.
    public final void drawArcIcon(Canvas canvas, String color, int rx, int ry, int radius, int arcOffset) {
        this.bounds.set(rx - radius, ry - radius, rx + radius, ry + radius);
        this.paint.setStyle(Paint.Style.FILL);
        this.path.reset();
        // A separate Path is needed because drawSector resets and refills this.path for each
        // hexagon.
        Path line = new Path();
        this.angle = -1.3962634f;
        this.pointX = (float)ViewHelper.cosWeighted(-1.3962634f, radius, rx);
        this.pointY = (float)ViewHelper.sinWeighted(this.angle, radius, ry);
        this.drawSector(canvas, this.angle, color, (int)this.pointX, (int)this.pointY, arcOffset);
        // The line takes pointX/pointY as drawSector left them, not the values computed just
        // above, because drawSector reassigns those fields.
        line.moveTo(this.pointX, this.pointY);
        this.angle = 0.0f;
        this.pointX = (float)ViewHelper.cosWeighted(0.0f, radius, rx);
        this.pointY = (float)ViewHelper.sinWeighted(this.angle, radius, ry);
        this.drawSector(canvas, this.angle, color, (int)this.pointX, (int)this.pointY, arcOffset);
        line.lineTo(this.pointX, this.pointY);
        this.angle = 1.3962634f;
        this.pointX = (float)ViewHelper.cosWeighted(1.3962634f, radius, rx);
        this.pointY = (float)ViewHelper.sinWeighted(this.angle, radius, ry);
        this.drawSector(canvas, this.angle, color, (int)this.pointX, (int)this.pointY, arcOffset);
        line.lineTo(this.pointX, this.pointY);
        // The stroke style and width of 5 stay on the shared paint after return, so later steps
        // must set their own style.
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(5.0f);
        canvas.drawPath(line, this.paint);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setColor(Color.parseColor(this.colors[1]));
        // The path is reset because the last drawSector of the previous frame left its hexagon in
        // the shared path.
        this.path.reset();
        this.path.moveTo(0.0f, 0.0f);
        // With width 1200 the margin is 20, so the top edge ends at x 740 and the point reaches x
        // 820 at mid height, which is the 65% mark plus or minus two margins.
        this.path.lineTo(65 * this.width / 100.0f - 2 * this.margin, 0.0f);
        this.path.lineTo(65 * this.width / 100.0f + 2 * this.margin, this.height / 2.0f);
        ViewHelper.drawTriangle(this.path, 65 * this.width / 100.0f - 2 * this.margin, this.height, 0.0f, this.height);
        canvas.drawPath(this.path, this.paint);
        int barEnd = 65 * this.width / 100;
        this.centerY = this.height / 2;
        // Each cluster steps two margins further right with a smaller radius and offset; with
        // height 120 and margin 20 the radii are 40, 35, 30 and 25 and the offsets 14, 12, 10 and
        // 8.
        this.drawArcIcon(canvas, this.colors[0], 2 * this.margin + barEnd, this.centerY, (int)(this.height / 2.0f - this.margin), 70 * this.margin / 100);
        this.drawArcIcon(canvas, this.colors[1], 4 * this.margin + barEnd, this.centerY, (int)(this.height / 2.0f - this.margin - this.margin / 4.0f), 60 * this.margin / 100);
        this.drawArcIcon(canvas, this.colors[2], 6 * this.margin + barEnd, this.centerY, (int)(this.height / 2.0f - this.margin * 3 / 2.0f), 50 * this.margin / 100);
        this.drawArcIcon(canvas, this.colors[3], 8 * this.margin + barEnd, this.centerY, (int)(this.height / 2.0f - this.margin * 7 / 4.0f), 40 * this.margin / 100);
        if (this.searchIcon != null) {
            // A square inset by margin on every side at the left end.
            this.searchIcon.setBounds(this.margin, this.margin, this.height - this.margin, this.height - this.margin);
            Drawable drawable = DrawableUtils.wrap(this.searchIcon);
            DrawableTint.setTint(drawable, -1);
            this.searchIcon.draw(canvas);
        }
        if (this.googleIcon != null) {
            // A height-wide square ending one margin from the right edge.
            this.googleIcon.setBounds(this.width - this.height - this.margin, 0, this.width - this.margin, this.height);
            Drawable drawable = DrawableUtils.wrap(this.googleIcon);
            DrawableTint.setTint(drawable, -1);
            this.googleIcon.draw(canvas);
        }
        this.paint.setTypeface(this.typeface);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setTextSize(this.height / 2.0f);
        // -3355444 equals Color.LTGRAY; the text starts at height + margin, two margins right of
        // the search icon's right edge at height - margin.
        this.paint.setColor(-3355444);
        canvas.drawText(this.label, (float)(this.height + this.margin), (float)((int)DrawingUtils.textBaseline(this.paint, this.paint.descent(), 2.0f, this.centerY)), this.paint);
    }
}
