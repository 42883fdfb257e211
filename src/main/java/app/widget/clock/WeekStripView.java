/*
 * Draws a week strip: a tinted background, the digits 1 to 7 for Monday to Sunday in a row at 70%
 * of the height with today's digit on a filled accent-coloured circle, and a date line above them.
 * dayName and dateText decide what is highlighted and shown. The constructor either fills them
 * with a sample date in preview mode or schedules a ClockUpdater with code 28, and updateTime
 * recomputes them from the clock. updateText and scheduleRedraw both go through scheduleUpdate,
 * and onDraw relies on the geometry the constructor derives from width and height.
 */
package app.widget.clock;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import app.clock.ClockUpdater;
import app.clock.TouchZoneListener;
import app.color.DrawingUtils;
import app.util.LauncherState;
import util.LauncherUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

public final class WeekStripView extends RelativeLayout implements WidgetFace {
    public float unitSize;
    public Typeface typeface;
    public float centerX;
    public float rowY;
    public float circleRadius;
    public float spacing;
    public boolean isInitialized;
    public String dayName;
    public String dateText;
    public final String colorHex;
    public boolean isTodayHighlighted;
    public Path path;
    public TextPaint textPaint;
    public float cellHeight;
    public float cellWidth;
    public CornerPathEffect cornerEffect;
    public Paint paint;

    public WeekStripView(
            int width, int height,
            Activity activity,
            Context context,
            Typeface typeface,
            String colorHex,
            boolean previewMode
    ) {
        super(context);
        dayName = "";
        dateText = "";
        this.colorHex = colorHex;
        // Geometry, paints and path are created only when width or height is non-zero; a 0×0
        // instance keeps just the empty strings and colorHex. Width 300 and height 100 give
        // centerX 150, rowY 70, spacing 10 and circleRadius about 16.7.
        if (width != 0 || height != 0) {
            this.typeface = typeface;
            unitSize = height;
            centerX = (float) width / 2.0F;
            rowY = height * 70 / 100.0F;
            spacing = (float) width / 30.0F;
            circleRadius = unitSize / 6.0F;
            cornerEffect = new CornerPathEffect(20.0F);
            textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setColor(Color.BLACK);
            textPaint.setStyle(Paint.Style.FILL);
            textPaint.setStrokeWidth(4.0F);
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            path = new Path();
            // Preview shows a fixed sample date instead of the live one
            if (previewMode) {
                dayName = "Mon";
                dateText = "29, jan 2021";
            } else {
                scheduleUpdate();
            }
        }
        // The touch listener is attached whenever the view is not in preview, whether or not the
        // size check above passed.
        if (!previewMode)
            setOnTouchListener(new TouchZoneListener(this, context, width, height, context, activity, 19));
    }
    /**
     * Centres horizontally by subtracting half the measured width. Centres vertically by shifting
     * the baseline by half of descent plus ascent; ascent is negative, so with ascent -15 and
     * descent 5 the baseline lands at y + 5.
     */
    public static void drawCenteredText(String text, float x, float y, TextPaint paint, Canvas canvas) {
        float textX = x - paint.measureText(text) / 2.0F;
        float descent = paint.descent();
        float ascent = paint.ascent();
        float textY = y - (descent + ascent) / 2.0F;
        canvas.drawText(text, textX, textY, paint);
    }
    /**
     * Formats today's short weekday in English whatever the device locale, so onDraw's comparisons
     * with "mon" to "sun" keep matching.
     */
    private String getDayEnglish() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, 0);
        SimpleDateFormat sdf = new SimpleDateFormat("EEE", Locale.ENGLISH);
        return sdf.format(calendar.getTime());
    }
    @Override
    public final void setTypeface4(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public final void updateText() {
        scheduleUpdate();
    }

    @Override
    public final void scheduleRedraw() {
        scheduleUpdate();
    }

    public final void updateTime() {
        dayName = getDayEnglish();
        dateText = LauncherUtils.getFormattedDate("dd, MMM yyyy");
    }
    /**
     * Posts a ClockUpdater for this view with code 28 after 350 ms, on a Handler bound to the
     * calling thread's Looper.
     */
    public final void scheduleUpdate() {
        Handler handler = new Handler();
        ClockUpdater updater = new ClockUpdater(this, 28);
        HashMap iconCache = LauncherState.iconCache;
        handler.postDelayed(updater, 350L);
    }
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        textPaint.setTextSize(unitSize / 5.0F);
        textPaint.setTypeface(typeface);
        paint.setStyle(Paint.Style.FILL);
        Paint paint = this.paint;
        // The background colour is built by passing a builder starting with "#26", plus colorHex,
        // to DrawingUtils.setPaintColor, and the rectangle covers the whole view. The same paint
        // then switches to the plain "#" + colorHex accent for the circles.
        StringBuilder builder = new StringBuilder("#26");
        DrawingUtils.setPaintColor(builder, colorHex, paint);
        this.paint.setPathEffect(cornerEffect);
        canvas.drawRect(0.0F, 0.0F, (float) getWidth(), (float) getHeight(), this.paint);
        this.paint.setPathEffect(null);
        this.paint.setColor(Color.parseColor("#" + colorHex));
        // Numbers 1-7 for the weekdays, today's one drawn on a filled circle
        path.reset();
        // Digit centres sit at centerX plus or minus 12, 8, 4 and 0 spacings. With centerX 150 and
        // spacing 10 they fall at 30, 70, 110, 150, 190, 230 and 270, and only the digit whose
        // weekday matches dayName gets a circle.
        path.moveTo(centerX - spacing * 7.0F, rowY);
        path.lineTo(centerX - spacing * 5.0F, rowY);
        if (dayName.equalsIgnoreCase("mon"))
            canvas.drawCircle(centerX - spacing * 12.0F, rowY, circleRadius, paint);
        drawCenteredText("1", centerX - spacing * 12.0F, rowY, textPaint, canvas);
        path.reset();
        path.moveTo(centerX - spacing * 5.0F, rowY);
        path.lineTo(centerX - spacing * 3.0F, rowY);
        if (dayName.equalsIgnoreCase("tue"))
            canvas.drawCircle(centerX - spacing * 8.0F, rowY, circleRadius, paint);
        drawCenteredText("2", centerX - spacing * 8.0F, rowY, textPaint, canvas);
        path.reset();
        path.moveTo(centerX - spacing * 3.0F, rowY);
        path.lineTo(centerX - spacing, rowY);
        if (dayName.equalsIgnoreCase("wed"))
            canvas.drawCircle(centerX - spacing * 4.0F, rowY, circleRadius, paint);
        drawCenteredText("3", centerX - spacing * 4.0F, rowY, textPaint, canvas);
        path.reset();
        path.moveTo(centerX - spacing, rowY);
        path.lineTo(centerX + spacing, rowY);
        if (dayName.equalsIgnoreCase("thu"))
            canvas.drawCircle(centerX, rowY, circleRadius, paint);
        drawCenteredText("4", centerX, rowY, textPaint, canvas);
        path.reset();
        path.moveTo(centerX + spacing, rowY);
        path.lineTo(centerX + spacing * 3.0F, rowY);
        if (dayName.equalsIgnoreCase("fri"))
            canvas.drawCircle(centerX + spacing * 4.0F, rowY, circleRadius, paint);
        drawCenteredText("5", centerX + spacing * 4.0F, rowY, textPaint, canvas);
        path.reset();
        path.moveTo(centerX + spacing * 3.0F, rowY);
        path.lineTo(centerX + spacing * 5.0F, rowY);
        if (dayName.equalsIgnoreCase("sat"))
            canvas.drawCircle(centerX + spacing * 8.0F, rowY, circleRadius, paint);
        drawCenteredText("6", centerX + spacing * 8.0F, rowY, textPaint, canvas);
        path.reset();
        path.moveTo(centerX + spacing * 5.0F, rowY);
        path.lineTo(centerX + spacing * 7.0F, rowY);
        if (dayName.equalsIgnoreCase("sun"))
            canvas.drawCircle(centerX + spacing * 12.0F, rowY, circleRadius, paint);
        drawCenteredText("7", centerX + spacing * 12.0F, rowY, textPaint, canvas);
        // The date line uses a larger size, a third of unitSize, and is centred at a quarter of
        // the height. Height 100 gives a size of about 33 at y 25, compared with 20 for the
        // digits.
        textPaint.setTextSize(unitSize / 3.0F);
        drawCenteredText(dateText, centerX, unitSize / 4.0F, textPaint, canvas);
    }
}
