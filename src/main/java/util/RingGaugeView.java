/*
 * Draws a battery gauge in one of two layouts chosen by variant. The ring layout has a gradient
 * progress arc, two thin decorative rings and a centered percent; the bar layout has a filled
 * vertical bar and a battery drawable. The constructor stores context and typeface, then setup
 * builds the variant's paint and shaders and, unless previewing, calls postRefresh to post a
 * runnable after 350 ms. updateSweep turns the battery level into sweepAngle, and onDraw renders
 * from these fields. Several Object fields hold different types per variant and are cast to match
 * the branch that filled them.
 */
package util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import com.alvaria.moderntheme.launcher.R;

import androidx.activity.TaskRunnable;

import app.image.LabeledIcon;
import app.tint.DrawableTint;
import app.cache.DrawableUtils;
import app.util.LauncherState;
import util.LauncherUtils;

import java.util.HashMap;

// Variants 0 and 1 draw a battery ring, any other variant draws a vertical battery bar.
public final class RingGaugeView extends RelativeLayout implements TypefaceAware {
    /**
     * Picks the branch in every switch below. Variants 0 and 1 share the ring layout but use
     * different accent colors, text paints and text sizes; any other value, including 2, takes the
     * default bar branch.
     */
    public final int variant;
    public Typeface typeface;
    /**
     * unit is the step that every offset and stroke is multiplied from: spec / 60 for the rings
     * and spec / 30 for the bar. strokeOffset is scratch, reused for each inset inside onDraw.
     */
    public int width, height, unit, strokeOffset, percent;
    public Paint paint;
    /**
     * shape is a TextPaint in variant 1, a Paint in variant 0 and a Path in the bar.
     */
    public Object shape;
    /**
     * bounds is a reusable RectF for the rings, but it holds the Drawable to draw for the bar.
     */
    public Object bounds;
    /**
     * In the rings these are SweepGradients. In the bar, chargeShader and dischargeShader are the
     * two battery drawables, and onDraw stores the wrapped drawable in accentShader.
     */
    public Object chargeShader, dischargeShader, accentShader;
    public float sweepAngle;
    public boolean animating, attached;
    public float ringScale;
    public float baseSize;
    public final Context context;

    @Override public void refresh() {}

    /**
     * spec and gap become width and height. Every branch sets context before setup because the bar
     * branch of setup reads resources through it. The branches differ only in the code passed to
     * CellTouchHandler: 14, 15 or 6.
     */
    public RingGaugeView(int spec, int gap, int variant_, Context context_, Typeface tf, boolean preview) {
        super(context_);
        variant = variant_;
        switch (variant) {
            case 1:
                context = context_; typeface = tf; setup(spec, gap, tf, preview);
                if (!preview) setOnTouchListener(new CellTouchHandler(this, context_, spec, gap, context_, 14));
                break;
            case 2:
                context = context_; typeface = tf; setup(spec, gap, tf, preview);
                if (!preview) setOnTouchListener(new CellTouchHandler(this, context_, spec, gap, context_, 15));
                break;
            default:
                context = context_; typeface = tf; setup(spec, gap, tf, preview);
                if (!preview) setOnTouchListener(new CellTouchHandler(this, context_, spec, gap, context_, 6));
                break;
        }
    }

    @Override public void setTypeface2(Typeface tf) {
        switch (variant) {
            case 1: typeface = tf; invalidate(); break;
            case 2: typeface = tf; invalidate(); break;
            default: typeface = tf; invalidate(); break;
        }
    }

    @Override public void scheduleRefresh() {
        switch (variant) {
            case 1: this.postRefresh(); break;
            case 2: this.postRefresh(); break;
            default: this.postRefresh(); break;
        }
    }

    /**
     * Reads the current battery level; the rings map it to degrees and the bar maps it to pixels.
     */
    public void updateSweep() {
        switch (variant) {
            // Degrees are percent * 3.6, so 70% sweeps 252 degrees.
            case 1: percent = (int) LauncherUtils.getBatteryLevel(context); sweepAngle = (float) (percent * 3.6); break;
            case 0: percent = (int) LauncherUtils.getBatteryLevel(context); sweepAngle = (float) (percent * 3.6); break;
            default:
                // Integer arithmetic truncates: height 250 at 33% gives 8250 / 100 = 82 px of
                // fill.
                percent = (int) LauncherUtils.getBatteryLevel(context); sweepAngle = height * percent / 100;
                // Swaps the drawable with the charging state; onDraw draws whatever bounds holds.
                bounds = LauncherUtils.isCharging(context) ? (Drawable) chargeShader : (Drawable) dischargeShader;
                break;
        }
    }

    public void setup(int spec, int gap, Typeface tf, boolean preview) {
        switch (variant) {
            case 1: {
                // A zero size skips all setup, leaving paint and the other fields null.
                if (spec == 0 && gap == 0) break;
                // With spec 240, unit is 4 and strokeOffset starts at 24.
                width = spec; height = gap; unit = spec / 60; strokeOffset = 6 * unit;
                paint = new Paint(Paint.ANTI_ALIAS_FLAG); paint.setTypeface(tf);
                shape = new TextPaint(Paint.ANTI_ALIAS_FLAG); ((TextPaint) shape).setTypeface(tf);
                bounds = new RectF();
                // Five stops build a symmetric highlight that is transparent at both ends and
                // brightest at 0.55 of the sweep.
                int[] colors = new int[]{Color.parseColor("#00FFFFFF"), Color.parseColor("#26FFFFFF"), Color.parseColor("#80FFFFFF"), Color.parseColor("#26FFFFFF"), Color.parseColor("#00FFFFFF")};
                float[] stops = new float[]{0f, 0.45f, 0.55f, 0.65f, 1f};
                float cx = width / 2f, cy = height / 2f;
                chargeShader = new SweepGradient(cx, cy, colors, stops);
                dischargeShader = new SweepGradient(cx, cy, colors, stops);
                // Both thin rings use the same gradient, but the inner ring's copy is rotated 150
                // degrees, so the two highlights sit at different angles.
                Matrix m1 = new Matrix(); m1.preRotate(150, cx, cy);
                ((SweepGradient) dischargeShader).setLocalMatrix(m1);
                int[] c2 = new int[]{Color.parseColor("#e6b319"), Color.parseColor("#d926ac")};
                float[] s2 = new float[]{0f, 1f};
                accentShader = new SweepGradient(cx, cy, c2, s2);
                // A SweepGradient starts at three o'clock; rotating it 270 degrees clockwise moves
                // its start to twelve o'clock, matching the progress arc that starts at -90.
                Matrix m2 = new Matrix(); m2.preRotate(270, cx, cy);
                ((SweepGradient) accentShader).setLocalMatrix(m2);
                // A preview uses a fixed 70% (252 degrees) and never posts a refresh.
                if (preview) {
                    sweepAngle = 0.7f * 360f; percent = 70;
                } else { postRefresh(); }
                break;
            }
            default: {
                if (spec == 0 && gap == 0) break;
                // The bar uses a coarser unit, spec / 30, so spec 90 gives 3.
                this.width = spec; this.height = gap; this.unit = spec / 30;
                // Rounds the bar's corners with a 40 px radius.
                CornerPathEffect cpe = new CornerPathEffect(40);
                paint = new Paint(Paint.ANTI_ALIAS_FLAG); paint.setPathEffect(cpe); paint.setTypeface(tf);
                chargeShader = context.getResources().getDrawable(R.drawable.battery_charge_90degree_rotated);
                dischargeShader = context.getResources().getDrawable(R.drawable.battery_discharge_90degree_rotated);
                bounds = (Drawable) chargeShader;
                shape = new Path();
                if (preview) {
                    sweepAngle = 0.5f * 360f; percent = 50;
                    // A preview expects iconCache to hold a LabeledIcon under "BATTERY"; its icon
                    // replaces the charge drawable, and the fill is fixed at 50%.
                    bounds = ((LabeledIcon) LauncherState.iconCache.get("BATTERY")).icon;
                } else { postRefresh(); }
                break;
            }
            // Built the same way as variant 1, except that shape is a plain Paint, typeface is
            // stored here, and the accent gradient uses a different color pair.
            case 0: {
                if (spec == 0 && gap == 0) break;
                typeface = tf; width = spec; height = gap; unit = spec / 60;
                paint = new Paint(Paint.ANTI_ALIAS_FLAG); shape = new Paint(Paint.ANTI_ALIAS_FLAG); bounds = new RectF();
                int[] colors = new int[]{Color.parseColor("#00FFFFFF"), Color.parseColor("#26FFFFFF"), Color.parseColor("#80FFFFFF"), Color.parseColor("#26FFFFFF"), Color.parseColor("#00FFFFFF")};
                float[] stops = new float[]{0f, 0.45f, 0.55f, 0.65f, 1f};
                float cx = width / 2f, cy = height / 2f;
                chargeShader = new SweepGradient(cx, cy, colors, stops);
                dischargeShader = new SweepGradient(cx, cy, colors, stops);
                Matrix m1 = new Matrix(); m1.preRotate(150, cx, cy);
                ((SweepGradient) dischargeShader).setLocalMatrix(m1);
                int[] c2 = new int[]{Color.parseColor("#bf9dcc"), Color.parseColor("#e014ad")};
                float[] s2 = new float[]{0f, 1f};
                accentShader = new SweepGradient(cx, cy, c2, s2);
                Matrix m2 = new Matrix(); m2.preRotate(270, cx, cy);
                ((SweepGradient) accentShader).setLocalMatrix(m2);
                if (preview) {
                    sweepAngle = 0.7f * 360f; percent = 70;
                } else { postRefresh(); }
                break;
            }
        }
    }

    /**
     * The runnable and its code depend on variant: WidgetRefresher 4 for variant 1,
     * WidgetRefresher 5 for the bar and TaskRunnable 23 for variant 0. new Handler() uses the
     * calling thread's Looper.
     */
    public void postRefresh() {
        HashMap iconCache = LauncherState.iconCache;
        switch (variant) {
            case 1: new Handler().postDelayed(new WidgetRefresher(this, 4), 350L); break;
            default: new Handler().postDelayed(new WidgetRefresher(this, 5), 350L); break;
            case 0: new Handler().postDelayed(new TaskRunnable(this, 23), 350L); break;
        }
    }

    @Override public void onDraw(Canvas canvas) {
        switch (variant) {
            case 1: {
                super.onDraw(canvas);
                // Three rings are drawn into the same RectF at insets of 6, 2 and 10 units, in
                // that order. With spec 240 (unit 4), the 16 px progress arc sits 24 px in and the
                // two 4 px rings sit 8 and 40 px in.
                strokeOffset = 6 * unit;
                paint.setStyle(Paint.Style.STROKE); paint.setStrokeWidth(4 * unit);
                paint.setShader((SweepGradient) accentShader);
                ((RectF) bounds).set(strokeOffset, strokeOffset, width - strokeOffset, height - strokeOffset);
                canvas.drawArc((RectF) bounds, -90, sweepAngle, false, paint);
                // The shader is cleared after each ring so the shared paint does not carry a
                // gradient into the next stroke or the next frame.
                paint.setShader(null);
                strokeOffset = 2 * unit;
                paint.setStrokeWidth(unit); paint.setShader((SweepGradient) chargeShader);
                ((RectF) bounds).set(strokeOffset, strokeOffset, width - strokeOffset, height - strokeOffset);
                // A 360-degree sweep draws a full circle.
                canvas.drawArc((RectF) bounds, 330, 360, false, paint);
                paint.setShader(null);
                strokeOffset = 10 * unit;
                paint.setShader((SweepGradient) dischargeShader);
                ((RectF) bounds).set(strokeOffset, strokeOffset, width - strokeOffset, height - strokeOffset);
                canvas.drawArc((RectF) bounds, 150, 360, false, paint);
                paint.setShader(null);
                ((TextPaint) shape).setTypeface(typeface);
                ((TextPaint) shape).setStyle(Paint.Style.FILL); ((TextPaint) shape).setColor(Color.WHITE); ((TextPaint) shape).setTextSize(6 * unit);
                String text1 = new StringBuilder().append(percent).append("%").toString();
                int cx = width / 2;   
                int cy = height / 2; 
                int x1 = cx - (int) (((Paint) ((TextPaint) shape)).measureText(text1) / 2.0f); 
                // ascent is negative, so subtracting half of descent + ascent centers the glyphs
                // on cy; an ascent of -24 and a descent of 6 put the baseline 9 px below cy.
                int y1 = (int) ((cy - ((((Paint) ((TextPaint) shape)).descent() + ((Paint) ((TextPaint) shape)).ascent()) / 2.0f))); 
                canvas.drawText(text1, x1, y1, ((Paint) ((TextPaint) shape)));
                break;
            }
            default: {
                super.onDraw(canvas);
                paint.setTypeface(typeface); paint.setStyle(Paint.Style.FILL);
                paint.setStrokeWidth(4 * unit);
                // The first pass fills the whole view as a 0x26-alpha white track; the second
                // fills from the bottom up by sweepAngle pixels.
                paint.setColor(Color.parseColor("#26FFFFFF"));
                ((Path) shape).reset();
                ((Path) shape).moveTo(width, height); ((Path) shape).lineTo(0, height); ((Path) shape).lineTo(0, 0); ((Path) shape).lineTo(width, 0);
                ((Path) shape).close(); canvas.drawPath((Path) shape, paint);
                // height - sweepAngle is the fill's top edge; height 300 at 70% gives 210 px of
                // fill starting at y 90.
                paint.setColor(Color.parseColor("#f8cb6d"));
                ((Path) shape).reset();
                ((Path) shape).moveTo(width, height); ((Path) shape).lineTo(0, height); ((Path) shape).lineTo(0, height - sweepAngle);
                ((Path) shape).lineTo(width, height - sweepAngle); ((Path) shape).close(); canvas.drawPath((Path) shape, paint);
                // The drawable is a square inset by strokeOffset inside a width-sized box that
                // ends width / 3 above the bottom; width 90 and height 300 give left 18, top 198,
                // right 72, bottom 252.
                strokeOffset = 6 * unit;
                if (bounds != null) {
                    ((Drawable) bounds).setBounds(strokeOffset, height - width - (width / 3) + strokeOffset, width - strokeOffset, height - (width / 3) - strokeOffset);
                    // accentShader is overwritten here with the wrapped drawable, which is tinted
                    // black before bounds is drawn.
                    accentShader = DrawableUtils.wrap((Drawable) bounds);
                    DrawableTint.setTint((Drawable) accentShader, Color.BLACK);
                    ((Drawable) bounds).draw(canvas);
                }
                break;
            }
            case 0: {
                super.onDraw(canvas);
                // Same geometry as variant 1, but the shader is not cleared between rings and the
                // percent text is 8 units tall instead of 6.
                strokeOffset = 6 * unit;
                paint.setStyle(Paint.Style.STROKE); paint.setStrokeWidth(4 * unit);
                paint.setShader((SweepGradient) accentShader);
                ((RectF) bounds).set(strokeOffset, strokeOffset, width - strokeOffset, height - strokeOffset);
                canvas.drawArc((RectF) bounds, -90, sweepAngle, false, paint);
                strokeOffset = 2 * unit;
                paint.setStrokeWidth(unit); paint.setShader((SweepGradient) chargeShader);
                ((RectF) bounds).set(strokeOffset, strokeOffset, width - strokeOffset, height - strokeOffset);
                canvas.drawArc((RectF) bounds, 330, 360, false, paint);
                strokeOffset = 10 * unit;
                paint.setShader((SweepGradient) dischargeShader);
                ((RectF) bounds).set(strokeOffset, strokeOffset, width - strokeOffset, height - strokeOffset);
                canvas.drawArc((RectF) bounds, 150, 360, false, paint);
                ((Paint) shape).setTypeface(typeface); ((Paint) shape).setStyle(Paint.Style.FILL); ((Paint) shape).setColor(Color.WHITE); ((Paint) shape).setTextSize(8 * unit);
                String text1 = new StringBuilder().append(percent).append("%").toString();
                int cx = width / 2;   
                int cy = height / 2; 
                int x1 = cx - (int) (((Paint) shape).measureText(text1) / 2.0f);
                int y1 = (int) (cy - ((((Paint) shape).descent() + ((Paint) shape).ascent()) / 2.0f));
                canvas.drawText(text1, x1, y1, ((Paint) shape));
                break;
            }
        }
    }
}
