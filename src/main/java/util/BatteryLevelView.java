/*
 * Draws a battery widget: translucent rounded panels, a centered line built from two resource
 * labels and the percent, and a red vertical bar over a gray track. In preview the percent is
 * fixed at 70 and the bar height is computed at once. Otherwise a WidgetRefresher is posted after
 * 350 ms and a touch handler is set. One Paint and one Path serve every shape, so onDraw resets
 * them before each.
 */
package util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.widget.RelativeLayout;

import com.alvaria.moderntheme.launcher.R;

import app.color.DrawingUtils;

public final class BatteryLevelView extends RelativeLayout implements TypefaceAware {
    public float startY, startX;
    public float cornerRadius;
    public int percent;
    public String chargeLabel, batteryLabel;
    public boolean isCharging;
    public boolean isAnimating;
    public final Context context;
    /**
     * Length in pixels of the red bar, measured up from its base.
     */
    public double chargeHeight;
    public int width, height, strokeUnit;
    public Paint paint;
    public Path path;
    public CornerPathEffect pathEffect;
    public Typeface typeface;

    public BatteryLevelView(int width, int height, Context context,
                     Typeface typeface, boolean isPreview) {
        super(context);
        this.context = context;
        this.typeface = typeface;
        // Drawing state is set up unless both sizes are zero, in which case paint, path and labels
        // stay null.
        if (width != 0 || height != 0) {
            this.width = width;
            this.height = height;
            strokeUnit = width / 60;
            // Rounds the panel corners with a fixed 65 px radius, whatever the view size.
            pathEffect = new CornerPathEffect(65.0F);
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setTypeface(typeface);
            path = new Path();
            batteryLabel = context.getResources().getString(R.string.battery);
            chargeLabel = context.getResources().getString(R.string.is);
            if (isPreview) {
                percent = 70;
                // The usable height is the height minus a third, a twelfth and an eighth of it,
                // each by integer division, then scaled by percent: height 1200 gives 550 / 100 *
                // 70 = 385.
                chargeHeight = (height - height / 3 - height / 12 - height / 8) / 100f * percent;
            } else {
                // new Handler() binds to the calling thread's Looper, so the view must be built on
                // a thread that has one.
                Handler handler = new Handler();
                WidgetRefresher widgetRefresher = new WidgetRefresher(this, 2);
                handler.postDelayed(widgetRefresher, 350L);
            }
        }
        if (!isPreview) {
            setOnTouchListener(new CellTouchHandler(this, context, width, height, context, 13));
        }
    }

    @Override
    public void setTypeface2(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public void refresh() {
        // Both labels are read again so that the next draw shows the texts in the newly chosen
        // language.
        chargeLabel = context.getResources().getString(R.string.is);
        batteryLabel = context.getResources().getString(R.string.battery);
        invalidate();
    }

    @Override
    public void scheduleRefresh() {
        Handler handler = new Handler();
        WidgetRefresher widgetRefresher = new WidgetRefresher(this, 2);
        handler.postDelayed(widgetRefresher, 350L);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.setTypeface(typeface);

        // Outer boundary
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(strokeUnit * 2);
        paint.setPathEffect(pathEffect);
        paint.setColor(Color.parseColor("#80FFFFFF"));
        // The first panel is inset by three stroke units, so width 600 gives a 30 px margin.
        cornerRadius = strokeUnit * 3;
        path.reset();
        path.moveTo(cornerRadius, cornerRadius);
        path.lineTo(width - cornerRadius, cornerRadius);
        path.lineTo(width - cornerRadius, height - cornerRadius);
        path.lineTo(cornerRadius, height - cornerRadius);
        path.close();
        canvas.drawPath(path, paint);

        cornerRadius = strokeUnit * 2;
        path.reset();
        DrawingUtils.moveToOffset(cornerRadius, 5, height / 2f, path, 4 * cornerRadius);
        ViewHelper.lineToScaled(cornerRadius, 5, height / 2f, path, width / 2f);
        ViewHelper.lineToInverse(cornerRadius, 4, height, path, width / 2f);
        ViewHelper.lineToInverse(cornerRadius, 4, height, path, 4 * cornerRadius);
        path.close();
        canvas.drawPath(path, paint);

        cornerRadius = strokeUnit * 2;
        path.reset();
        path.moveTo(4 * cornerRadius, 13 * cornerRadius);
        path.lineTo(width / 2f, 13 * cornerRadius);
        ViewHelper.lineToScaled(cornerRadius, 4, height / 2f, path, width / 2f);
        ViewHelper.lineToScaled(cornerRadius, 4, height / 2f, path, 4 * cornerRadius);
        path.close();
        canvas.drawPath(path, paint);
        // Cleared so the corner effect does not round the text and bars that follow.
        paint.setPathEffect(null);

        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(height / 20f);
        String text = app.curve.ViewHelper.appendIntAndString(new StringBuilder().append(batteryLabel).append(" ").append(chargeLabel).append(" "), percent, "%");
        // Centers the text: x is half the width minus half the measured text. Subtracting the mean
        // of descent and ascent, where ascent is negative, puts the text's vertical middle at
        // height / 11.
        int x = width / 2 - (int) (paint.measureText(text) / 2);
        int y = height / 11;
        canvas.drawText(text, x, (int) (y - ((paint.descent() + paint.ascent()) / 2)), paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(Color.GRAY);
        paint.setStrokeWidth(height / 6F);
        path.reset();
        // The gray track starts at 70% of the width and at the height minus an eighth and a
        // twelfth of it. Height 1200 gives y 950, stroked 200 px wide with round caps.
        path.moveTo(width * 70 / 100F, height - height / 8F - height / 12F);
        ViewHelper.lineToDivided(height, 8, height / 8F, path, width * 70 / 100F);
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(Color.parseColor("#CCFF0000"));
        paint.setStrokeWidth(width / 5F);
        path.reset();
        path.moveTo(width * 70 / 100F, height - height / 8F - height / 12F);
        // The red bar rises from the same base by chargeHeight and is drawn after the track so it
        // lies on top: 950 - 385 puts its top at y 565.
        path.lineTo(width * 70 / 100F, (float)(height - height / 8F - height / 12F - chargeHeight));
        canvas.drawPath(path, paint);
    }
}
