/*
 * Draws a ring-shaped battery gauge: a faint full circle in the configured colour, a stronger arc
 * from 12 o'clock whose length is the charge times 3.6°, a tinted battery icon at the centre and
 * the percentage text. The variant chosen in the constructor decides what the final size fields
 * hold, and most later methods switch on it. Outside preview, the constructor posts a delayed
 * TaskRunnable. updateSweep reads the battery level into a percent field and recomputes
 * sweepAngle, and onDraw then paints from those fields.
 */
package util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import com.alvaria.moderntheme.launcher.R;

import androidx.activity.TaskRunnable;
import app.cache.DrawableUtils;
import app.curve.ViewHelper;
import app.tint.DrawableTint;
import app.util.LauncherState;
import util.LauncherUtils;

import java.util.HashMap;

/**
 * Circular battery indicator: a ring showing the charge level, a battery icon and the percentage.
 * Variant 1 reuses the size and position fields with another layout (see the constructor).
 */
public final class CircularBatteryView extends RelativeLayout implements TypefaceAware {
    public float startX, startY;
    public boolean animating;
    public boolean pressed;
    /**
     * Layout selector taken from the xpos argument; what the size and position fields mean depends
     * on it.
     */
    public final int variant;
    public int percent;
    /**
     * Arc length in degrees at 3.6 per percent, so 100% gives a full 360° circle.
     */
    public float sweepAngle = 50.0F;
    public final String colorHex;
    public final Context context;
    public Typeface typeface;
    public final int size;
    public final int strokeWidth;
    public final int centerX;
    public final int centerY;
    public final Paint arcPaint;
    public final TextPaint textPaint;
    public final RectF arcBounds;
    public final Drawable icon;
    /**
     * The percent printed by the default onDraw branch. The variant-0 branch overwrites it with
     * the icon half-size on every draw.
     */
    public int shownPercent = 50;

    public CircularBatteryView(int width, int height, int xpos, Context context, Typeface typeface, String colorCode, boolean animate) {
        super(context);
        this.variant = xpos;
        switch (variant) {
            case 1:
                // In this variant percent holds the full width, centerY the stroke unit,
                // size and centerX the centre point and strokeWidth the icon radius.
                this.context = context;
                this.percent = width;
                this.typeface = typeface;
                this.colorHex = colorCode;
                // Worked example for width 300 and height 300: stroke unit 10, centre (150, 150),
                // and icon radius 150 - 9 × 10 = 60.
                centerY = width / 30;
                size = width / 2;
                centerX = height / 2;
                strokeWidth = size - centerY * 9;
                arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                arcPaint.setStrokeCap(Paint.Cap.ROUND);
                textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                textPaint.setColor(Color.BLACK);
                textPaint.setTextSize(width / 8.0F);
                textPaint.setStyle(Paint.Style.FILL);
                arcBounds = new RectF();
                icon = context.getResources().getDrawable(R.drawable.battery_discharge_90degree_rotated);
                // A preview fixes the shown value at 70% and the arc at 252°, the same as
                // updateSweep gives for 70 (70 × 3.6). Otherwise, the first delayed task is
                // posted.
                if (animate) {
                    this.shownPercent = 70;
                    this.sweepAngle = 252f;
                } else {
                    scheduleRefresh();
                }
                // Touch handling uses code 11 here and code 1 in the other layout, and it is never
                // set for a preview.
                if (!animate) {
                    setOnTouchListener(new CellTouchHandler(this, context, width, height, context, 11));
                }
                return;
            default:
                this.percent = 50;
                sweepAngle = 50.0F;
                this.colorHex = colorCode;
                this.context = context;
                this.typeface = typeface;
                // For a zero size every drawing field is null, and onDraw then draws nothing
                // of its own.
                if (width != 0 || height != 0) {
                    // Worked example for width 300 and height 200: strokeWidth 10, centre (150,
                    // 100).
                    size = width;
                    strokeWidth = width / 30;
                    centerX = size / 2;
                    centerY = height / 2;
                    arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    arcPaint.setStrokeCap(Paint.Cap.ROUND);
                    textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                    textPaint.setColor(Color.WHITE);
                    textPaint.setTextSize(width / 8.0F);
                    textPaint.setStyle(Paint.Style.FILL);
                    arcBounds = new RectF();
                    icon = context.getResources().getDrawable(R.drawable.battery_discharge_90degree_rotated);
                    // In this layout the preview value goes into percent, the field that the
                    // variant-0 draw prints.
                    if (animate) {
                        this.percent = 70;
                        this.sweepAngle = 252.0F;
                    } else {
                        scheduleRefresh();
                    }
                } else {
                    size = 0;
                    strokeWidth = 0;
                    centerX = 0;
                    centerY = 0;
                    arcPaint = null;
                    textPaint = null;
                    arcBounds = null;
                    icon = null;
                }
                if (!animate) {
                    setOnTouchListener(new CellTouchHandler(this, context, width, height, context, 1));
                }
                return;
        }
    }

    @Override
    public final void setTypeface2(Typeface t) {
        // Both branches do the same thing: store the font and redraw.
        switch (this.variant) {
            case 0:
                typeface = t;
                invalidate();
                return;
            default:
                typeface = t;
                invalidate();
                return;
        }
    }

    @Override
    public final void refresh() {
    }

    @Override
    public final void scheduleRefresh() {
        switch (this.variant) {
            case 0:
                // Both branches defer to postInvalidateDelayed, which picks the task code by
                // variant.
                postInvalidateDelayed();
                return;
            default:
                postInvalidateDelayed();
                return;
        }
    }

    /**
     * Reads the battery level, truncates it to an int and converts it to degrees at 3.6 per
     * percent; for example, 85 gives 306°. Variant 0 stores the value in percent and other
     * variants store it in shownPercent, which are the fields their onDraw branches print. It does
     * not invalidate, so the new values appear on the next draw.
     */
    public final void updateSweep() {
        switch (this.variant) {
            case 0:
                this.percent = (int) LauncherUtils.getBatteryLevel(this.context);
                sweepAngle = this.percent * 3.6f;
                return;
            default:
                this.shownPercent = (int) LauncherUtils.getBatteryLevel(this.context);
                sweepAngle = this.shownPercent * 3.6f;
                return;
        }
    }

    public final void postInvalidateDelayed() {
        switch (this.variant) {
            case 0: {
                // The Handler uses the calling thread's Looper. The task gets code 18 for variant
                // 0 or 29 otherwise and runs 350 ms later.
                Handler handler = new Handler();
                TaskRunnable task = new TaskRunnable(this, 18);
                HashMap iconCache = LauncherState.iconCache;
                handler.postDelayed(task, 350L);
                return;
            }
            default: {
                Handler handler = new Handler();
                TaskRunnable task = new TaskRunnable(this, 29);
                HashMap iconCache = LauncherState.iconCache;
                handler.postDelayed(task, 350L);
                return;
            }
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // The drawing fields are null together, so checking arcPaint alone covers all of them.
        if (arcPaint == null) {
            super.onDraw(canvas);
            return;
        }
        switch (this.variant) {
            case 0:
                super.onDraw(canvas);
                // Prefixing the six-digit colour with 26, and below with 66, gives #AARRGGBB with
                // alpha 38/255 (about 15%) for the track and 102/255 (40%) for the progress arc.
                // colorHex must be exactly six hex digits, or parseColor throws.
                arcPaint.setColor(Color.parseColor("#26" + this.colorHex));
                arcPaint.setStyle(Paint.Style.STROKE);
                arcPaint.setStrokeWidth((float) (strokeWidth * 3));
                // The ring radius is half the size minus four stroke units, so the 3-unit stroke
                // stays inside the view. For example, size 300 and unit 10 give radius 110 and
                // bounds 40 to 260 around centre 150.
                int arcSize0 = (size / 2) - (strokeWidth * 4);
                this.arcBounds.set((float) (centerX - arcSize0), (float) (centerY - arcSize0), (float) (centerX + arcSize0), (float) (centerY + arcSize0));
                canvas.drawArc(arcBounds, 0, 360, false, arcPaint);
                arcPaint.setColor(Color.parseColor("#66" + this.colorHex));
                // The progress arc starts at -90°, which is 12 o'clock, and runs clockwise for
                // sweepAngle degrees over the faint full circle.
                canvas.drawArc(arcBounds, -90, sweepAngle, false, arcPaint);
                // shownPercent is reused as the icon half-size: half the size minus eight units.
                // For example, 150 - 80 = 70, so the icon box runs from 80 to 220.
                shownPercent = (size / 2) - (strokeWidth * 8);
                if (icon != null) {
                    icon.setBounds(centerX - (shownPercent), centerY - (shownPercent), centerX + (shownPercent), centerY + (shownPercent));
                    DrawableTint.setTint(DrawableUtils.mutate(icon), Color.parseColor("#" + this.colorHex));
                    icon.draw(canvas);
                }
                textPaint.setTypeface(typeface);
                String percentText0 = app.curve.ViewHelper.appendIntAndString(new StringBuilder(), percent, " %");
                int halfLabelWidth0 = (int) (textPaint.measureText(percentText0) / 2.0F);
                // Subtracting half of descent + ascent (ascent is negative) centres the glyphs on
                // centerY. For example, ascent -30 and descent 8 put the baseline at centerY + 11.
                canvas.drawText(percentText0, (float) (centerX - halfLabelWidth0),
                        (float) ((int) ((((float) centerY) - (textPaint.descent() + textPaint.ascent()) / 2.0f))),
                        textPaint);
                return;
            default:
                super.onDraw(canvas);
                arcPaint.setColor(Color.parseColor("#26" + this.colorHex));
                arcPaint.setStyle(Paint.Style.STROKE);
                arcPaint.setStrokeWidth((float) (centerY * 3));
                // Same geometry as variant 0, using the reassigned fields: a 3-unit stroke and a
                // radius of half the width (held in percent) minus 4 units. For example, width 300
                // gives 150 - 40 = 110.
                int arcSize = (int) ((((float) percent) / 2.0f) - (float) (centerY * 4));
                this.arcBounds.set((float) (size - arcSize), (float) (centerX - arcSize), (float) (size + arcSize), (float) (centerX + arcSize));
                canvas.drawArc(arcBounds, 0, 360, false, arcPaint);
                arcPaint.setColor(Color.parseColor("#66" + this.colorHex));
                canvas.drawArc(arcBounds, -90, this.sweepAngle, false, arcPaint);
                if (icon != null) {
                    // The icon box is the centre plus or minus strokeWidth, which holds the icon
                    // radius; 60 around (150, 150) gives 90 to 210. The icon is tinted white here,
                    // not with colorHex.
                    icon.setBounds(size - (strokeWidth), centerX - (strokeWidth), size + (strokeWidth), centerX + (strokeWidth));
                    DrawableTint.setTint(DrawableUtils.mutate(icon), Color.parseColor("#FFFFFF"));
                    icon.draw(canvas);
                }
                textPaint.setTypeface(typeface);
                // Prints shownPercent, the value updateSweep fills for this layout, with a space
                // before the sign, such as 70 %.
                String percentText = app.curve.ViewHelper.appendIntAndString(new StringBuilder(), shownPercent, " %");
                int halfLabelWidth = (int) (textPaint.measureText(percentText) / 2.0F);
                canvas.drawText(percentText, (float) (size - halfLabelWidth),
                        (float) ((int) ((((float) centerX) - (textPaint.descent() + textPaint.ascent()) / 2.0f))),
                        textPaint);
                return;
        }
    }

}
