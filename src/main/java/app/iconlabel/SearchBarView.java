/*
 * Draws one of two search-bar styles, chosen by which constructor is used; mode records the
 * choice, and content holds a different type in each. Mode 0 strokes a rounded box with a diagonal
 * gradient, writes label along a horizontal path and places a white-tinted microphone drawable at
 * the right end. Mode 1 fills a rounded rectangle whose paint color is set through
 * DrawingUtils.setPaintColor from label, draws the content string and places the icon at the left.
 * A loaded typeface triggers a redraw, and a failed load resets the text from resources. Both
 * constructors attach a touch handler only outside a preview.
 */
package app.iconlabel;

import app.color.DrawingUtils;
import app.cache.DrawableUtils;
import app.theme.FontLoadCallback;
import app.tint.DrawableTint;
import app.widget.clock.ButtonTouchHandler;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.widget.RelativeLayout;

import com.alvaria.moderntheme.launcher.R;

public final class SearchBarView extends RelativeLayout implements FontLoadCallback {
    public final int mode;

    public float offsetX, offsetY;
    public Typeface typeface;
    public final Context context;
    /**
     * Holds a LinearGradient in mode 0 and a String in mode 1; onDraw and onLoadFailed cast it
     * according to mode, so its type must match the mode.
     */
    public Object content;
    public boolean active, enabled;
    public String label;
    public int width, height, boxHeight;
    public Paint paint;
    public Path path;
    public Drawable icon;
    public CornerPathEffect cornerEffect;

    public SearchBarView(int maxHeight, int maxWidth, Activity activity, Context context, Typeface face, boolean isPreview) {
        super(context);
        mode = 0;
        label = "";
        this.context = context;
        typeface = face;

        // In mode 0, height holds the horizontal extent and boxHeight the vertical one, as
        // onDraw's path uses them; width becomes a hundredth of maxHeight and sets the stroke.
        height = maxHeight;
        boxHeight = maxWidth;
        width = maxHeight/100;

        content = new LinearGradient(-maxHeight / 2f, -maxWidth / 4f, maxHeight * 3 / 2f, maxWidth + maxWidth / 4f, new int[]{Color.parseColor("#80FFFFFF"), Color.parseColor("#00000000"), Color.parseColor("#000000")},
                new float[]{0, 0.5f, 1}, Shader.TileMode.CLAMP);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(width / 2f);
        path = new Path();
        cornerEffect = new CornerPathEffect(30);

        icon = context.getResources().getDrawable(R.drawable.mic_on);
        label = context.getResources().getString(R.string.tap_for_google);

        if (!isPreview) {
            setOnTouchListener(new ButtonTouchHandler(this, context, maxHeight, maxWidth, context, activity, 19));
        }
    }

    public SearchBarView(int maxWidth, int maxHeight, Activity activity, Context context, Typeface face, String labelText, boolean isPreview) {
        super(context);
        mode = 1;
        label = labelText;
        this.context = context;
        this.typeface = face;
        content = context.getResources().getString(R.string.google);

        // The drawing objects and the icon are created only when a size is non-zero; otherwise
        // paint, path and icon stay null and the sizes stay 0.
        if (maxWidth != 0 || maxHeight != 0) {

            width = maxWidth;
            height = maxHeight;
            typeface = face;
            // For width 600, unit is 10 and the corner radius is 40; boxHeight is a third of the
            // height.
            final int unit = width/60;
            boxHeight = height/3;
            cornerEffect = new CornerPathEffect(unit * 4);
            path = new Path();
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setPathEffect(cornerEffect);

            icon = context.getResources().getDrawable(R.drawable.com_google_android_googlequicksearchbox);
        }

        if (!isPreview) {
            setOnTouchListener(new ButtonTouchHandler(this, context, maxWidth, maxHeight, context, activity, 20));
        }
    }

    @Override
    public final void onTypefaceLoaded(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public final void onLoadFailed() {
        switch (mode) {
            case 0:
                // Mode 0 falls back to the stock label; mode 1 resets content to a String, so the
                // cast in onDraw still holds.
                label = context.getResources().getString(R.string.tap_for_google);
                invalidate();
                break;
            default:
                content = context.getResources().getString(R.string.google);
                invalidate();
                break;
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        switch (mode) {
            case 0: {
                super.onDraw(canvas);

                paint.setTypeface(typeface);
                paint.setPathEffect(cornerEffect);
                paint.setShader((LinearGradient) content);
                paint.setStyle(Paint.Style.STROKE);

                // The inset equals half the stroke width (width/2), so the outline's outer edge
                // sits on the box border.
                final int space = width/4;

                path.reset();
                path.moveTo(space, space);
                path.lineTo(height - space, space);
                path.lineTo(height - space, boxHeight - space);
                path.lineTo(space, boxHeight - space);
                path.close();
                canvas.drawPath(path, paint);
                paint.setPathEffect(null);
                paint.setShader(null);
                paint.setStyle(Paint.Style.FILL);
                paint.setTextAlign(Paint.Align.LEFT);
                paint.setColor(Color.parseColor("#ffffff"));
                paint.setTextSize((boxHeight/3.0f));

                path.reset();
                // The text runs along a line at mid-box starting from x = 2·width, shifted down by
                // boxHeight/6 + width/5; maxHeight 1000 and maxWidth 150 give width 10, boxHeight
                // 150, text size 50 and a baseline at 75 + 27 = 102, starting at x 20.
                path.moveTo(width*2, boxHeight/2f);
                path.lineTo(height, boxHeight/2f);
                canvas.drawTextOnPath(label, path, 0, (boxHeight/6.0f)+(width/5.0f), paint);

                final int padding = boxHeight/10;

                if (icon != null) {
                    // Places a square at the right end, inset by boxHeight/10; for the sizes above
                    // it spans 865 to 985 across and 15 to 135 down.
                    icon.setBounds(height - (boxHeight - padding), padding, height - padding, (boxHeight - padding));
                    DrawableTint.setTint(DrawableUtils.wrap(icon), Color.WHITE);
                    icon.draw(canvas);
                }
                break;
            }
            default: {
                super.onDraw(canvas);


                paint.setPathEffect(cornerEffect);
                paint.setStyle(Paint.Style.FILL);
                path.reset();
                // The filled box spans 5% to 95% of each side, with corners rounded by 4·unit.
                path.moveTo(width * 5/100f, height * 5/100f);
                path.lineTo(width * 95/100f, height * 5/100f);
                path.lineTo(width * 95/100f, height * 95/100f);
                path.lineTo(width * 5/100f, height * 95/100f);
                path.close();

                DrawingUtils.setPaintColor(new StringBuilder("#66"), label, paint);
                canvas.drawPath(path, paint);

                paint.setPathEffect(null);
                paint.setTextAlign(Paint.Align.CENTER);
                paint.setColor(Color.parseColor("#ffffff"));
                paint.setTextSize((height * 22/100f));
                paint.setStyle(Paint.Style.FILL);
                paint.setTypeface(typeface);
                paint.setTextSize(height/3.0f);
                // The string is centered at 30% of the width, with its baseline at 63% of the
                // height; width 600 and height 150 give size 50, center x 180 and baseline y 94.5.
                canvas.drawText((String) content, width * 30/100f, height * 63/100f, paint);

                int padding = width * 12/100;
                int iconSize = boxHeight;
                int coonVerticlePadding = height/2;

                if (icon != null) {
                    // The icon is a square of side 2·boxHeight centered at 12% of the width and
                    // half the height; width 600 and height 150 give boxHeight 50 and bounds of 22
                    // to 122 across and 25 to 125 down.
                    icon.setBounds(padding - iconSize,  coonVerticlePadding - iconSize, padding + iconSize, coonVerticlePadding + iconSize);
                    icon.draw(canvas);
                }
                break;
            }
        }
    }
}
