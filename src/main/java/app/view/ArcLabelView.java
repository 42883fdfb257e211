/*
 * Paints a labelled panel in three layers. The first is a faint rectangle inset by half a unit.
 * The second is a darker shape along the top that ViewHelper.drawTriangle completes toward the
 * bottom. The third is a white label drawn down a vertical line near the right edge. The mode
 * chooses both the label string and the drawing variant. As a FontLoadCallback, the view swaps in
 * a loaded typeface or resets the label on failure, then redraws.
 */
package app.view;

import app.curve.ViewHelper;
import app.theme.FontLoadCallback;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import com.alvaria.moderntheme.launcher.R;

public final class ArcLabelView extends RelativeLayout implements FontLoadCallback {
    public final TextPaint textPaint;
    public final Paint paint;
    public final float width;
    public final float height;
    public final float unit;
    public final BlurMaskFilter blurMask;
    public final int mode;
    public final Context context;
    public Typeface typeface;
    public String label = "";
    public final Path path;

    /**
     * All geometry is in units of width/60; for example, width 600 gives unit 10, a corner
     * rounding of 20 and a stroke of 2.5. The stroke is unit/4 because the second setStrokeWidth
     * call replaces the first. hexColor is given without the leading # and must parse as a colour,
     * or parseColor throws.
     */
    public ArcLabelView(Context context, float widthDp, float heightDp, String hexColor, Typeface typeface, int mode) {
        super(context);
        this.mode = mode;
        this.label = "";
        this.context = context;
        this.width = widthDp;
        this.height = heightDp;
        this.typeface = typeface;
        this.unit = widthDp / 60.0F;
        this.textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(unit);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(unit / 4f);
        paint.setColor(Color.parseColor("#" + hexColor));
        paint.setPathEffect(new CornerPathEffect(unit * 2));
        // The blur radius of 12 applies only to the first, transparent fill in onDraw.
        this.blurMask = new BlurMaskFilter(12f, BlurMaskFilter.Blur.NORMAL);
        this.path = new Path();
        // Only mode 1 starts with the system string; every other mode shows the apps string.
        if (mode != 1) {
            this.label = context.getResources().getString(R.string.apps);
        } else {
            this.label = context.getResources().getString(R.string.system);
        }
    }

    @Override
    public final void onTypefaceLoaded(Typeface font) {
        // Both branches store the font and invalidate, and onDraw then sets it on textPaint.
        switch (this.mode) {
            case 0: this.typeface = font; invalidate(); break;
            default: this.typeface = font; invalidate(); break;
        }
    }

    @Override
    public final void onLoadFailed() {
        // Only the label changes here, while the typeface keeps its constructor value. Mode 0 gets
        // the apps string and every other mode gets the system string, so mode 2 switches from
        // apps to system.
        switch (mode) {
            case 0: label = context.getResources().getString(R.string.apps); invalidate(); break;
            default: label = context.getResources().getString(R.string.system); invalidate(); break;
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // The single paint is shared by every shape, so each draw sets colour, style and mask
        // filter again.
        switch(this.mode) {
            case 0:
                super.onDraw(canvas);
                path.reset();
                // The half-unit inset keeps strokes inside the view: with unit 10, the corners sit
                // at 5 and width-5.
                float singleUnit = unit / 2f;
                path.moveTo(singleUnit, singleUnit);
                path.lineTo(width - singleUnit, singleUnit);
                path.lineTo(width - singleUnit, height - singleUnit);
                path.lineTo(singleUnit, height - singleUnit);
                path.close();
                // The blur mask is used only for this transparent fill and is cleared before the
                // visible layers.
                paint.setMaskFilter(blurMask);
                paint.setColor(Color.TRANSPARENT);
                paint.setStyle(Paint.Style.FILL);
                canvas.drawPath(path, paint);
                paint.setMaskFilter(null);
                // The alpha 0x1A is about 10% opacity, while the 0x4D used for the darker shape
                // below is about 30%.
                paint.setColor(Color.parseColor("#1A070808"));
                paint.setStyle(Paint.Style.FILL);
                canvas.drawPath(path, paint);
                paint.setColor(Color.parseColor("#1A070808"));
                paint.setStyle(Paint.Style.STROKE);
                canvas.drawPath(path, paint);
                path.reset();
                path.moveTo(singleUnit, singleUnit);
                // The top edge of the darker shape stops at 80% of the width, which is x=480 for
                // width 600, before drawTriangle continues the path to the bottom corners.
                float trianglePoint1X = width * 80f / 100f;
                path.lineTo(trianglePoint1X, singleUnit);
                ViewHelper.drawTriangle(path, trianglePoint1X, height - singleUnit, singleUnit, height - singleUnit);
                paint.setMaskFilter(null);
                paint.setColor(Color.parseColor("#4D070808"));
                paint.setStyle(Paint.Style.FILL);
                canvas.drawPath(path, paint);
                paint.setColor(Color.parseColor("#4D070808"));
                paint.setStyle(Paint.Style.STROKE);
                canvas.drawPath(path, paint);
                // The text size is 8 units, or 80 px when unit is 10.
                textPaint.setTextSize(8f * unit);
                textPaint.setTextAlign(Paint.Align.CENTER);
                textPaint.setTypeface(typeface);
                path.reset();
                // The label runs downward along a line at 86% of the width, from 10% to 90% of the
                // height.
                float screenWidthAt86 = (width*86f)/100f;
                path.moveTo(screenWidthAt86, (height*10f)/100f);
                path.lineTo(screenWidthAt86, (height*90f)/100f);
                textPaint.setColor(Color.WHITE);
                canvas.drawTextOnPath(label, path, 0, 0, textPaint);
                break;
            default:
                // This variant splits the darker shape at 85% and places the text line at 90%. It
                // sizes the text as height/7 minus a quarter unit, which is 97.5 for height 700
                // and unit 10, and draws the label upper-cased.
                super.onDraw(canvas);
                textPaint.setTypeface(typeface);
                path.reset();
                float singleUnitVal = unit / 2f;
                path.moveTo(singleUnitVal, singleUnitVal);
                path.lineTo(width - singleUnitVal, singleUnitVal);
                path.lineTo(width - singleUnitVal, height - singleUnitVal);
                path.lineTo(singleUnitVal, height - singleUnitVal);
                path.close();
                paint.setMaskFilter(blurMask);
                paint.setColor(Color.TRANSPARENT);
                paint.setStyle(Paint.Style.FILL);
                canvas.drawPath(path, paint);
                paint.setMaskFilter(null);
                paint.setColor(Color.parseColor("#1A070808"));
                paint.setStyle(Paint.Style.FILL);
                canvas.drawPath(path, paint);
                paint.setColor(Color.parseColor("#1A070808"));
                paint.setStyle(Paint.Style.STROKE);
                canvas.drawPath(path, paint);
                path.reset();
                path.moveTo(singleUnitVal, singleUnitVal);
                float trianglePointX = width * 85f / 100f;
                path.lineTo(trianglePointX, singleUnitVal);
                ViewHelper.drawTriangle(path, trianglePointX, height - singleUnitVal, singleUnitVal, height - singleUnitVal);
                paint.setMaskFilter(null);
                paint.setColor(Color.parseColor("#4D070808"));
                paint.setStyle(Paint.Style.FILL);
                canvas.drawPath(path, paint);
                paint.setColor(Color.parseColor("#4D070808"));
                paint.setStyle(Paint.Style.STROKE);
                canvas.drawPath(path, paint);
                textPaint.setTextSize((height / 7) - (unit / 4));
                textPaint.setTextAlign(Paint.Align.CENTER);
                path.reset();
                float screenWidthAt90 = (width*90f)/100f;
                path.moveTo(screenWidthAt90, (height*10f)/100f);
                path.lineTo(screenWidthAt90, (height*90f)/100f);
                textPaint.setColor(Color.WHITE);
                canvas.drawTextOnPath(label.toUpperCase(), path, 0, 0, textPaint);
                break;
        }
    }
}
