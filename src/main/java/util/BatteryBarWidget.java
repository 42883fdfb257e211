/*
 * Draws a horizontal battery bar: a track in a fixed colour, a white fill whose length follows the
 * charge level, the percentage text at the left and a label over the track tinted with a
 * caller-given hex colour. In preview mode the constructor fills fixed demo values. Otherwise it
 * posts a WidgetRefresher of kind 0 that reads the level 350 ms later. refresh, setTypeface2 and
 * the refresher all end with invalidate, so onDraw repaints from the level, percentText and
 * batteryLabel fields.
 */
package util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.widget.RelativeLayout;

import com.alvaria.moderntheme.launcher.R;

import java.util.HashMap;

import app.image.LabeledIcon;
import app.curve.ViewHelper;
import app.util.LauncherState;
import util.LauncherUtils;

public final class BatteryBarWidget extends RelativeLayout implements TypefaceAware {
    public final float height;
    public final Paint paint;
    public final Path path;
    public float offsetX;
    public float offsetY;
    public final float width;
    public boolean pressed;

    public float barLength;
    public Typeface typeface;
    public boolean enabled;
    /**
     * One fortieth of the width. onDraw uses 1.5 units as the text size and half a unit as the
     * text's offset below the bar line, so width 400 gives size 15 and offset 5.
     */
    public final float textUnit;
    public String batteryLabel;
    public final Context context;
    public String percentText;
    public int level;
    /**
     * Hex colour without the leading '#', which onDraw prepends; a value Color.parseColor cannot
     * read makes each draw throw IllegalArgumentException.
     */
    public final String colorHex;

    public BatteryBarWidget(float width, float height, Context context, Typeface typeface, String color, boolean isPreview) {
        super(context);
        this.batteryLabel = "";
        this.percentText = "";
        this.context = context;
        this.width = width;
        this.height = height;
        this.colorHex = color;
        this.typeface = typeface;
        this.textUnit = width / 40.0f;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.path = new Path();
        this.batteryLabel = context.getResources().getString(R.string.battery);
        // Preview takes its label from the cached "BATTERY" entry, which must be a LabeledIcon,
        // and shows a fixed 65 %; no refresh is posted and no touch listener is set.
        if (isPreview) {
            LabeledIcon iconCacheItem = (LabeledIcon) LauncherState.iconCache.get("BATTERY");
            this.batteryLabel = iconCacheItem.label;
            this.level = 65;
            this.percentText = "65%";
        } else {
            // Until the posted refresher runs, level is 0 and percentText is empty, so the first
            // frames show an empty track.
            Handler handler = new Handler();
            WidgetRefresher refresher = new WidgetRefresher(this, 0);
            HashMap map = LauncherState.iconCache;
            handler.postDelayed(refresher, 350L);
        }
        if (!isPreview) {
            setOnTouchListener(new ControlTouchListener(this, context, width, height, context, 0));
        }
    }

    @Override
    public void scheduleRefresh() {
        Handler handler = new Handler();
        WidgetRefresher refresher = new WidgetRefresher(this, 0);
        HashMap map = LauncherState.iconCache;
        handler.postDelayed(refresher, 350L);
    }

    @Override
    public void setTypeface2(Typeface typeface2) {
        this.typeface = typeface2;
        invalidate();
    }

    @Override
    public void refresh() {
        // Replaces any label taken from the icon cache with the resource string.
        this.batteryLabel = this.context.getResources().getString(R.string.battery);
        this.level = (int) LauncherUtils.getBatteryLevel(this.context);
        this.percentText = ViewHelper.appendIntAndString(new StringBuilder(), this.level, "%");
        invalidate();
    }

    @Override
    public void onDraw(Canvas c) {
        super.onDraw(c);
        Paint paint2 = this.paint;
        paint2.setStyle(Paint.Style.STROKE);
        // The stroke is half the view height, and round caps extend each line by half a stroke
        // past its end points.
        paint2.setStrokeWidth((50.0f * this.height) / 100.0f);
        paint2.setStrokeCap(Paint.Cap.ROUND);
        paint2.setStrokeJoin(Paint.Join.ROUND);
        paint2.setColor(Color.parseColor("#474641"));
        Path p = this.path;
        p.reset();
        float w = this.width;
        p.moveTo(w / 5.0f, this.height / 2.0f);
        p.lineTo((w * 9.0f) / 10.0f, this.height / 2.0f);
        c.drawPath(p, paint2);
        paint2.setColor(Color.parseColor("#FFFFFF"));
        // The fill is level percent of the track length w - w/5 - w/10, which is 0.7 w. For w 400
        // and level 65 the track spans 80..360 and the fill ends at 80 + 182 = 262.
        this.barLength = ((float) this.level / 100.0f) * ((w - (w / 5.0f)) - (w / 10.0f));
        p.reset();
        p.moveTo(w / 5.0f, this.height / 2.0f);
        p.lineTo((w / 5.0f) + this.barLength, this.height / 2.0f);
        c.drawPath(p, paint2);
        paint2.setStyle(Paint.Style.FILL);
        paint2.setTextAlign(Paint.Align.CENTER);
        paint2.setTextSize((this.textUnit * 3.0f) / 2.0f);
        paint2.setTypeface(this.typeface);
        paint2.setColor(Color.WHITE);
        p.reset();
        // With centre alignment the percentage is centred on the segment left of the track, and
        // the label below is centred on the track itself.
        p.moveTo(0.0f, this.height / 2.0f);
        p.lineTo(this.width / 5.0f, this.height / 2.0f);
        c.drawTextOnPath(this.percentText, p, 0.0f, this.textUnit / 2.0f, paint2);
        paint2.setColor(Color.parseColor("#" + this.colorHex));
        p.reset();
        p.moveTo(this.width / 5.0f, this.height / 2.0f);
        p.lineTo((this.width * 9.0f) / 10.0f, this.height / 2.0f);
        c.drawTextOnPath(this.batteryLabel, p, 0.0f, this.textUnit / 2.0f, paint2);
    }
}
