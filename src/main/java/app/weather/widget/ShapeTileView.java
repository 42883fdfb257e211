/*
 * Paints a tile made of three translucent panels: two side by side across the top half and one
 * across the bottom half, with gaps of strokeWidth on each side of the centre lines. Over the
 * panels it draws a top label, an optional white icon in the top-right panel, an optional tinted
 * icon in the bottom half and a smaller label. fillPaint and shapePath are shared, and onDraw
 * reset and reconfigures them before each shape and text, so the order of the set calls before
 * each draw matters. scheduleRefresh posts a WidgetUpdateTask tagged 19 after 350 ms.
 */
package app.weather.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.widget.RelativeLayout;

import app.color.DrawingUtils;
import app.cache.DrawableUtils;
import app.tint.DrawableTint;
import app.util.AppSettings;
import app.util.LauncherState;
import com.alvaria.moderntheme.launcher.R;
import java.util.HashMap;

public final class ShapeTileView extends RelativeLayout implements WeatherWidget {
    public float scaleX, scaleY;
    public boolean isLoading, hasData;
    public int width, height, strokeWidth, iconPadding;
    public Paint fillPaint;
    public Path shapePath;
    public Typeface typeface;
    public String topLabel, bottomLabel, label;
    public Drawable topIcon, bottomIcon;
    public Context context;
    public CornerPathEffect cornerEffect;
    public AppSettings weatherData;

    public ShapeTileView(Context context) {
        super(context);
    }

    @Override
    public final void applyTypeface(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public final void refreshText() {
        // Only label is reloaded, from R.string.how_can_i_help; the other texts keep their values.
        label = context.getResources().getString(R.string.how_can_i_help);
        invalidate();
    }

    @Override
    public final void scheduleRefresh() {
        Handler handler = new Handler();
        HashMap cache = LauncherState.cache;
        handler.postDelayed(new WidgetUpdateTask(this, 19), 350);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        fillPaint.setTypeface(typeface);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.parseColor("#26FFFFFF"));
        // The CornerPathEffect applies to the three panels only; it is cleared before the text and
        // icons are drawn.
        fillPaint.setPathEffect(cornerEffect);
        iconPadding = strokeWidth;

        // The top-left panel runs from the origin to half the width and half the height, each less
        // iconPadding. With width 400, height 200 and strokeWidth 4, that is 0,0 to 196,96.
        shapePath.reset();
        shapePath.moveTo(0, 0);
        shapePath.lineTo(width / 2f - iconPadding, 0);
        shapePath.lineTo(width / 2f - iconPadding, height / 2f - iconPadding);
        shapePath.lineTo(0, height / 2f - iconPadding);
        shapePath.close();
        canvas.drawPath(shapePath, fillPaint);

        // The top-right panel starts iconPadding right of the centre line and runs to the right
        // edge: 204,0 to 400,96 with the same numbers.
        iconPadding = strokeWidth;
        shapePath.reset();
        shapePath.moveTo(width / 2f + iconPadding, 0);
        shapePath.lineTo(width, 0);
        shapePath.lineTo(width, height / 2f - iconPadding);
        shapePath.lineTo(width / 2f + iconPadding, height / 2f - iconPadding);
        shapePath.close();
        canvas.drawPath(shapePath, fillPaint);

        // The bottom panel spans the full width, from iconPadding below the middle to the bottom
        // edge: 0,104 to 400,200 in the example.
        iconPadding = strokeWidth;
        shapePath.reset();
        shapePath.moveTo(0, height / 2f + iconPadding);
        shapePath.lineTo(width, height / 2f + iconPadding);
        shapePath.lineTo(width, height);
        shapePath.lineTo(0, height);
        shapePath.close();
        canvas.drawPath(shapePath, fillPaint);

        fillPaint.setTypeface(typeface);
        fillPaint.setPathEffect(null);
        // Text size is a sixth of the height, about 33.3 px for height 200.
        fillPaint.setTextSize(height / 6f);
        fillPaint.setStrokeWidth(strokeWidth);
        fillPaint.setColor(Color.parseColor("#80FF00FF"));
        fillPaint.setTextAlign(Paint.Align.LEFT);
        // The x and y passed are a quarter of the width and height, each less half the stroke: 98
        // and 48 in the example.
        drawCenteredText(topLabel, width / 4 - (strokeWidth / 2), height / 4 - (strokeWidth / 2), fillPaint, canvas);

        iconPadding = 2 * strokeWidth;
        if (topIcon != null) {
            // The top icon box has its left edge at the centre plus 3 × strokeWidth and its top at
            // 2 × strokeWidth. Its right edge sits 2 × strokeWidth from the edge and its bottom 3
            // × strokeWidth above the middle: 212,8 to 392,88 in the example.
            int iconLeft = (int) (width / 2f + strokeWidth + 2 * strokeWidth);
            int iconTop = 2 * strokeWidth;
            int iconRight = width - 2 * strokeWidth;
            int iconBottom = height / 2 - strokeWidth - 2 * strokeWidth;
            topIcon.setBounds(iconLeft, iconTop, iconRight, iconBottom);
            DrawableTint.applyTint(DrawableUtils.mutateDrawable(topIcon), Color.WHITE);
            topIcon.draw(canvas);
        }

        iconPadding = 3 * strokeWidth;
        if (bottomIcon != null) {
            int iconLeft = 0;
            // The bottom icon box runs from the left edge, 4 × strokeWidth below the middle, to 6
            // × strokeWidth left of the centre, ending iconPadding (3 × strokeWidth) above the
            // bottom: 0,116 to 176,188 in the example.
            int iconTop = height / 2 + strokeWidth + 3 * strokeWidth;
            int iconRight = width / 2 - (strokeWidth * 6);
            int iconBottom = height - iconPadding;
            bottomIcon.setBounds(iconLeft, iconTop, iconRight, iconBottom);
            // This icon is tinted with the same colour as the top label, not white.
            DrawableTint.applyTint(DrawableUtils.mutateDrawable(bottomIcon), Color.parseColor("#80FF00FF"));
            bottomIcon.draw(canvas);
        }

        fillPaint.setTypeface(typeface);
        fillPaint.setTextSize(height / 12f);
        fillPaint.setColor(Color.parseColor("#CCFFFFFF"));
        fillPaint.setTextAlign(Paint.Align.LEFT);
        // The last label is drawn in the bottom half at a twelfth of the height, with x = width /
        // 2 + 3 × strokeWidth and y = 3/4 height + strokeWidth / 2: 212 and 152 in the example.
        drawCenteredText(label, width / 2 + strokeWidth * 3, 3 * height / 4 + strokeWidth / 2, fillPaint, canvas);
    }

    public static void drawCenteredText(String text, int width, int y, Paint paint, Canvas canvas) {
        // Half the measured text width is subtracted from the given x. With the left alignment
        // that onDraw sets, this puts the middle of the text at that x.
        int textX = width / 1 - (int) (paint.measureText(text) / 2.0f);
        int textY = (int) DrawingUtils.textBaseline(paint, paint.descent(), 2.0f, y);
        canvas.drawText(text, textX, textY, paint);
    }
}
