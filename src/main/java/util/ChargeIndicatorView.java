/*
 * Shows a battery icon and the charge percent as text along a short horizontal path. Paint, path
 * and both icons are made only when width and height are both non-zero. onDraw draws the icon when
 * one is set and skips the text while paint or path is null. Preview fixes the percent at 70;
 * otherwise a WidgetRefresher is posted after 350 ms and a touch listener is set.
 */
package util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.widget.RelativeLayout;

import com.alvaria.moderntheme.launcher.R;

public final class ChargeIndicatorView extends RelativeLayout implements TypefaceAware {
    public int percent;
    public boolean isCharging;
    public final Context context;
    public Paint paint;
    public Path path;
    public int width, height, textOffset;
    public float startAngle,endAngle;
    // currentIcon is chosen elsewhere from the charge/discharge icons
    public Drawable chargeIcon, dischargeIcon, currentIcon;
    public boolean showPercent;
    public Typeface typeface;
    public ChargeIndicatorView(int width, int height, Context context,Typeface typeface, boolean isPreview) {
        super(context);
        this.context = context;
        if(width != 0 && height != 0) {
            this.width = width;
            this.height = height;
            this.typeface = typeface;
            int strokeWidth = width / 40;
            textOffset = width / 5;
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.WHITE);
            paint.setStrokeWidth(strokeWidth);
            paint.setTextAlign(Paint.Align.LEFT);
            paint.setStyle(Paint.Style.FILL);
            paint.setTextSize(width / 7F);
            path = new Path();
            // The text path runs from three fifths of the width to the right edge, at three
            // quarters of the height: for 280 x 280 that is (168, 210) to (280, 210).
            path.moveTo(3 * width / 5F,3 * height / 4F);
            path.lineTo(width,3 * height / 4F);
            chargeIcon = getResources().getDrawable(R.drawable.battery_charge_90degree_rotated);
            dischargeIcon = getResources().getDrawable(R.drawable.battery_discharge_90degree_rotated);
            if(isPreview){
                percent = 70;
            }else {
                Handler handler = new Handler();
                WidgetRefresher widgetRefresher = new WidgetRefresher(this, 3);
                handler.postDelayed(widgetRefresher, 350L);
            }
        }
        if(!isPreview) {
            setOnTouchListener(new ToggleTouchListener(this,context,width,height,1));
        }
    }

    @Override
    public void setTypeface2(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public void refresh() {
    }

    @Override
    public void scheduleRefresh() {
        Handler handler = new Handler();
        WidgetRefresher widgetRefresher = new WidgetRefresher(this, 3);
        handler.postDelayed(widgetRefresher, 350L);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if(currentIcon != null) {
            // With width and height 280, textOffset is 56 and the icon fills (14, 84) to (126,
            // 196), a 112 px square.
            currentIcon.setBounds(width / 4 - textOffset, height / 2 - textOffset, width / 4 + width / 5, height / 2 + textOffset);
            currentIcon.draw(canvas);
        }
        if(paint == null || path == null) {
            return;
        }
        paint.setTypeface(typeface);
        // The negative offset lifts the baseline above the path by a tenth of the height, 28 px at
        // height 280, and percent 70 reads "70 %".
        canvas.drawTextOnPath(percent + " %", path, 0, - height / 10F, paint);
    }

}
