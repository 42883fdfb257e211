/*
 * Draws one of two search-button looks, chosen by which constructor runs. Style 0 draws a tinted
 * rounded rectangle with white text and the icon on the left. Style 1 draws a white rounded card
 * over a blurred black shadow, with black text and the icon on the right. The overlay and label
 * fields mean different things per style, so every callback and onDraw branches on style. Sizes
 * are fixed from constructor arguments. As a font callback, the view takes a loaded typeface or
 * falls back to the string resource, then redraws.
 */
package app.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.widget.RelativeLayout;

import com.alvaria.moderntheme.launcher.R;

import app.color.DrawingUtils;
import app.theme.FontLoadCallback;
import app.widget.clock.ButtonTouchHandler;

/*
 *  Custom button - Google button
 *
 */
public final class GoogleButtonView extends RelativeLayout implements FontLoadCallback {
    public float hoverScale;
    public float pressScale;
    public boolean enabled;
    public boolean animated;

    public final Context context;

    public Path path;
    public Paint paint;
    public Drawable icon;
    public int iconSize;
    public int width;
    public int height;
    /**
     * Set to a sixtieth of the width and used only to size the corner radius: four times it in
     * style 0, five times in style 1.
     */
    public int padding;
    // label text in style 0, blur mask filter for the shadow in style 1
    public Object overlay;

    public Typeface typeface;
    /**
     * Style 0 keeps the background colour string here for tinting; style 1 keeps the label text.
     */
    public String label;
    public CornerPathEffect cornerEffect;

    /**
     * Either 0 or 1, fixed by which constructor ran; selects the branch in every callback and in
     * onDraw.
     */
    public final int style;

    public GoogleButtonView(int outerWidth, int outerHeight, Activity activity, Context context, Typeface typeface, String backgroundColor, boolean preview) {
        super(context);
        this.style = 0;
        overlay = "";
        label = backgroundColor;
        this.context = context;
        this.typeface = typeface;

        // Path, paint, icon and text are created only when some dimension is nonzero. onDraw uses
        // path and paint without a null check, so an instance built 0 by 0 must not be drawn.
        if (outerWidth != 0 || outerHeight != 0) {
            this.width = outerWidth;
            this.height = outerHeight;
            this.padding = outerWidth / 60;
            // iconSize is a half-extent: the icon is drawn 2*iconSize square, so height 180 gives
            // iconSize 60 and a 120-pixel icon.
            this.iconSize = outerHeight / 3;
            this.cornerEffect = new CornerPathEffect(padding * 4f);
            this.path = new Path();
            this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            this.paint.setPathEffect(cornerEffect);
            this.icon = context.getResources().getDrawable(R.drawable.com_google_android_googlequicksearchbox);
            this.overlay = context.getResources().getString(R.string.google);
        }

        // Preview instances show a literal label and get no touch handler; others get a
        // ButtonTouchHandler tagged 21 (22 in the style 1 constructor).
        if (preview) {
            overlay = "Google";
        } else {
            setOnTouchListener(new ButtonTouchHandler(this, context, outerWidth, outerHeight, context, activity, 21));
        }
    }

    public GoogleButtonView(int outerWidth, int outerHeight, Activity activity, Context context, Typeface typeface, boolean preview) {
        super(context);
        this.style = 1;
        label = "";
        this.context = context;

        if (outerWidth != 0 || outerHeight != 0) {
            this.width = outerWidth;
            this.height = outerHeight;
            this.typeface = typeface;
            this.padding = outerWidth / 60;
            // A fifth of the height, so the style 1 icon spans 40% of the height against about two
            // thirds in style 0.
            this.iconSize = outerHeight / 5;
            this.cornerEffect = new CornerPathEffect(padding * 5f);
            this.path = new Path();
            this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            this.paint.setPathEffect(cornerEffect);
            // Blur of radius 12, applied only during the black shadow pass in onDraw.
            this.overlay = new BlurMaskFilter(12f, BlurMaskFilter.Blur.NORMAL);
            this.icon = context.getResources().getDrawable(R.drawable.google_assistant_color);
            label = context.getResources().getString(R.string.google);
        }

        if (preview) {
            label = "Google";
        } else {
            setOnTouchListener(new ButtonTouchHandler(this, context, outerWidth, outerHeight, context, activity, 22));
        }
    }

    /**
     * Both styles store the loaded typeface and redraw; onDraw then applies it to the shared
     * paint.
     */
    @Override
    public final void onTypefaceLoaded(Typeface tf) {
        switch (style) {
            case 0:
                typeface = tf;
                invalidate();
                break;
            default:
                typeface = tf;
                invalidate();
                break;
        }
    }

    /**
     * On font failure, resets the text to the string resource and redraws: overlay holds the text
     * for style 0, label for style 1.
     */
    @Override
    public final void onLoadFailed() {
        switch (style) {
            case 0:
                overlay = context.getResources().getString(R.string.google);
                invalidate();
                break;
            default:
                label = context.getResources().getString(R.string.google);
                invalidate();
                break;
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        switch (style) {
            case 0:
                super.onDraw(canvas);
                paint.setPathEffect(cornerEffect);
                paint.setStyle(Style.FILL);
                path.reset();
                // The rectangle spans 5% to 95% of each side; at 600 by 180 that is (30,9) to
                // (570,171).
                path.moveTo((float) ((width * 5) / 100), (float) ((height * 5) / 100));
                path.lineTo((float) ((width * 95) / 100), (float) ((height * 5) / 100));
                path.lineTo((float) ((width * 95) / 100), (float) ((height * 95) / 100));
                path.lineTo((float) ((width * 5) / 100), (float) ((height * 95) / 100));
                path.close();
                // The background colour held in label goes behind a "#66" prefix.
                DrawingUtils.setPaintColor(new StringBuilder("#66"), label, paint);
                canvas.drawPath(path, paint);

                paint.setPathEffect(null);
                paint.setTextAlign(Align.CENTER);
                paint.setColor(Color.WHITE);
                paint.setTextSize((height * 22) / 100f);
                paint.setStyle(Style.FILL);
                paint.setTypeface(typeface);
                // This later call sets the text size that applies: a third of the height, 60
                // pixels at height 180.
                paint.setTextSize((float) (height / 3));
                // The text is centre-aligned, so its centre sits at 30% of the width with its
                // baseline at 63% of the height.
                canvas.drawText((String) overlay, (width * 30) / 100f, (height * 63) / 100f, paint);

                if (icon != null) {
                    // The icon is centred at 12% of the width and half the height; at 600 by 180
                    // with iconSize 60 the bounds are (12,30,132,150).
                    int padding_icon = (width * 12) / 100;
                    icon.setBounds(padding_icon - iconSize, (height / 2) - iconSize, padding_icon + iconSize, (height / 2) + iconSize);
                    icon.draw(canvas);
                }
                break;
            default:
                super.onDraw(canvas);
                paint.setPathEffect(cornerEffect);

                paint.setStyle(Style.FILL);
                path.reset();
                // The style 1 card spans 10% to 90% of the width and 18% to 82% of the height.
                path.moveTo((float) ((width * 10) / 100), (float) ((height * 18) / 100));
                path.lineTo((float) ((width * 90) / 100), (float) ((height * 18) / 100));
                path.lineTo((float) ((width * 90) / 100), (float) ((height * 82) / 100));
                path.lineTo((float) ((width * 10) / 100), (float) ((height * 82) / 100));
                path.close();
                // Shadow pass: the path is drawn black through the blur filter, then the filter is
                // cleared and the same path is drawn white on top, leaving only the blurred edge
                // visible. Clearing the filter first keeps the white face sharp.
                paint.setColor(Color.BLACK);
                paint.setMaskFilter((BlurMaskFilter) overlay);
                canvas.drawPath(path, paint);
                paint.setMaskFilter(null);
                paint.setColor(Color.WHITE);
                canvas.drawPath(path, paint);
                // The path effect is removed before the text is drawn because the same paint
                // serves both the shape and the text.
                paint.setPathEffect(null);
                paint.setTextAlign(Align.CENTER);
                paint.setColor(Color.BLACK);
                paint.setTextSize((height * 22) / 100f);
                paint.setStyle(Style.FILL);
                paint.setTypeface(typeface);
                canvas.drawText(label, (width * 28) / 100f, (height * 58) / 100f, paint);

                if (icon != null) {
                    // The icon is centred at 80% of the width, to the right of the label.
                    int padding_icon = (width * 80) / 100;
                    icon.setBounds(padding_icon - iconSize, (height / 2) - iconSize, padding_icon + iconSize, (height / 2) + iconSize);
                    icon.draw(canvas);
                }
                break;
        }
    }
}
