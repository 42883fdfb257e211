/*
 * Draws one text label for a widget placeholder, with colour, stroke and size chosen by variant
 * from the view's width and height. initPaint sets the paint, the stored sizes and the default
 * label; onDraw applies the current typeface and draws the label centred at 48% of the width, with
 * its baseline at 55% of the height. As a FontLoadCallback the view swaps in a loaded typeface and
 * redraws, or on failure resets the label to the variant's string and redraws.
 */
package app.iconlabel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import com.alvaria.moderntheme.launcher.R;

import app.theme.FontLoadCallback;

public final class IconLabelView extends RelativeLayout implements FontLoadCallback {
    /**
     * Created only in initPaint, and only when the sizes passed in are not both zero.
     */
    public TextPaint paint;
    /**
     * Starts empty; initPaint and onLoadFailed set it to the variant's string resource.
     */
    public String label;

    public Typeface typeface;
    public final Context context;
    /**
     * strokeBase is viewWidth / 22, or viewWidth / 40 for variant 1; a quarter of it becomes the
     * stroke width.
     */
    public int viewWidth, viewHeight, strokeBase;
    public final int variant; // 0, 1-Music player, 2-Clock, 3-Calendar, other-Music

    /**
     * initPaint runs last because it reads variant and context, which must be assigned first.
     */
    public IconLabelView(Context context, int viewWidth, int viewHeight, Typeface typeface, int variant) {
        super(context);
        this.variant = variant;
        this.label = "";
        this.context = context;
        this.typeface = typeface;
        initPaint(viewWidth, viewHeight);
    }

    @Override
    public final void onTypefaceLoaded(final Typeface newTypeface) {
        // Every variant does the same thing: store the typeface and invalidate, so the next onDraw
        // applies it.
        switch (variant) {
            case 0:
                typeface = newTypeface;
                invalidate();
                break;
            case 1:
                typeface = newTypeface;
                invalidate();
                break;
            case 2:
                typeface = newTypeface;
                invalidate();
                break;
            case 3:
                typeface = newTypeface;
                invalidate();
                break;
            default:
                typeface = newTypeface;
                invalidate();
                break;
        }
    }

    @Override
    public final void onLoadFailed() {
        // The typeface is left unchanged; only the label is reset. Variants 0 and 1 use
        // music_player, 2 clock, 3 calender and all others music.
        switch (variant) {
            case 0:
                label = context.getResources().getString(R.string.music_player);
                invalidate();
                break;
            case 1:
                label = context.getResources().getString(R.string.music_player);
                invalidate();
                break;
            case 2:
                label = context.getResources().getString(R.string.clock);
                invalidate();
                break;
            case 3:
                label = context.getResources().getString(R.string.calender);
                invalidate();
                break;
            default:
                label = context.getResources().getString(R.string.music);
                invalidate();
                break;
        }
    }

    public final void initPaint(int viewWidth, int viewHeight) {
        switch (variant) {
            case 0:
                // Music player
                if (viewWidth == 0 && viewHeight == 0) {
                    // Only both sizes being zero stops here, leaving paint unset; a single zero
                    // still proceeds, e.g. width 0 gives strokeBase 0 and a stroke width of 0.
                    return;
                }

                this.viewWidth = viewWidth;
                this.viewHeight = viewHeight;
                // Integer division: width 220 gives 10, so the stroke is 2.5 px.
                strokeBase = viewWidth / 22;

                paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

                paint.setColor(Color.BLACK);
                // FILL_AND_STROKE thickens each glyph by the stroke width.
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                paint.setStrokeWidth(strokeBase / 4f);
                paint.setTextAlign(Paint.Align.CENTER);
                // Text size is 45% of the height, e.g. 200 gives 90 px.
                paint.setTextSize(viewHeight * 45 / 100f);

                label = context.getResources().getString(R.string.music_player);
                break;
            case 1:
                // Music player, white text
                if (viewWidth == 0 && viewHeight == 0) {
                    return;
                }

                this.viewWidth = viewWidth;
                this.viewHeight = viewHeight;
                // Width 200 gives 5 here, but with FILL style the stroke width does not thicken
                // the text.
                strokeBase = viewWidth / 40;

                paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

                paint.setColor(Color.WHITE);
                paint.setStyle(Paint.Style.FILL);
                paint.setStrokeWidth(strokeBase / 4f);
                paint.setTextAlign(Paint.Align.CENTER);
                // Larger text than the other variants: 55% of the height, e.g. 200 gives 110 px.
                paint.setTextSize(viewHeight * 55 / 100f);

                label = context.getResources().getString(R.string.music_player);
                break;
            case 2:
                // Clock
                if (viewWidth == 0 && viewHeight == 0) {
                    return;
                }

                this.viewWidth = viewWidth;
                this.viewHeight = viewHeight;
                strokeBase = viewWidth / 22;

                paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

                paint.setColor(Color.BLACK);
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                paint.setStrokeWidth(strokeBase / 4f);
                paint.setTextAlign(Paint.Align.CENTER);
                // Half the height, e.g. 200 gives 100 px.
                paint.setTextSize(viewHeight * 50 / 100f);

                label = context.getResources().getString(R.string.clock);
                break;
            case 3:
                // Calendar
                if (viewWidth == 0 && viewHeight == 0) {
                    return;
                }

                this.viewWidth = viewWidth;
                this.viewHeight = viewHeight;
                strokeBase = viewWidth / 22;

                paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

                paint.setColor(Color.BLACK);
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                paint.setStrokeWidth(strokeBase / 4f);
                paint.setTextAlign(Paint.Align.CENTER);
                paint.setTextSize(viewHeight * 50 / 100f);

                label = context.getResources().getString(R.string.calender);
                break;
            default:
                if (viewWidth == 0 && viewHeight == 0) {
                    return;
                }

                this.viewWidth = viewWidth;
                this.viewHeight = viewHeight;
                strokeBase = viewWidth / 22;

                paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

                paint.setColor(Color.BLACK);
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                paint.setStrokeWidth(strokeBase / 4f);
                paint.setTextAlign(Paint.Align.CENTER);
                paint.setTextSize(viewHeight * 50 / 100f);

                // Any variant other than 0 to 3 uses the music string with the black stroked
                // style.
                label = context.getResources().getString(R.string.music);
                break;
        }
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        switch (variant) {
            case 0:
                super.onDraw(canvas);
                // The typeface is set on every draw so that a font loaded later shows on the next
                // invalidate.
                paint.setTypeface(typeface);
                // With CENTER alignment x is the text's middle and y its baseline: a 200 by 200
                // view centres at 96 with the baseline at 110.
                canvas.drawText(label, viewWidth * 48 / 100f, viewHeight * 55 / 100f, paint);
                break;
            case 1:
                super.onDraw(canvas);
                paint.setTypeface(typeface);
                canvas.drawText(label, viewWidth * 48 / 100f, viewHeight * 55 / 100f, paint);
                break;
            case 2:
                super.onDraw(canvas);
                paint.setTypeface(typeface);
                canvas.drawText(label, viewWidth * 48 / 100f, viewHeight * 55 / 100f, paint);
                break;
            case 3:
                super.onDraw(canvas);
                paint.setTypeface(typeface);
                canvas.drawText(label, viewWidth * 48 / 100f, viewHeight * 55 / 100f, paint);
                break;
            default:
                super.onDraw(canvas);
                paint.setTypeface(typeface);
                canvas.drawText(label, viewWidth * 48 / 100f, viewHeight * 55 / 100f, paint);
                break;
        }
    }
}
