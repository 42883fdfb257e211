/*
 * Date widget with two layouts selected by mode. The first paints a colour-to-black gradient
 * across the top quarter, the month upright along the right edge, the day number just above that
 * band's edge, the year along the left edge and a vertical rule. The second writes a long date
 * line across the middle between two gradient bands. Unless previewing, refreshes come from a
 * ClockUpdater or a DateUpdateTask posted 350 ms later. Four Object fields hold different types
 * per layout, so each cast in onDraw depends on init having run for the same mode.
 */
package app.widget.clock;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.Handler;
import android.widget.RelativeLayout;

import java.util.HashMap;

import app.clock.ClockUpdater;
import app.clock.TouchZoneListener;
import app.clock.WidgetTouchListener;
import app.color.DrawingUtils;
import app.util.LauncherState;
import util.LauncherUtils;

public final class GradientClockView extends RelativeLayout implements WidgetFace {
    public float touchX, touchY;
    public boolean swiped, refreshed;
    public float ratioX, ratioY;
    public boolean enabled, visible;
    /**
     * In the first layout these hold the day, month and year strings and the plain Typeface used
     * for the year. In the second they hold the Context, a band Paint, a reusable RectF and the
     * bottom-band gradient.
     */
    public Object dayText, monthText, yearText, secondaryShader;
    public LinearGradient gradient;
    /**
     * strokeUnit and textWidth change role by layout: the second layout uses textWidth as the
     * stroke width and overwrites strokeUnit with the title's measured width on each draw.
     */
    public int width, height, textWidth, strokeUnit;
    public String title = "";
    public Typeface typeface;
    public Paint paint;
    public Path path;
    public final int mode;

    public GradientClockView(int width, int height, int mode, Activity mainActivity, Context context, Typeface typeface, String title, boolean isPreview) {
        super(context);
        this.mode = mode;
        // For any mode but 1, the title is kept as the top gradient's colour and the typeface
        // doubles as the year typeface. The constructor tests for 1, while the other methods test
        // for 0.
        if (mode != 1) {
            this.dayText = "";
            this.monthText = "";
            this.yearText = "";
            this.title = title;
            this.secondaryShader = typeface;
            init(width, height, typeface, isPreview);
            if (!isPreview) {
                setOnTouchListener(new TouchZoneListener(this, context, width, height, context, mainActivity, 10));
                return;
            }
            return;
        }
        this.dayText = context;
        this.typeface = typeface;
        init(width, height, typeface, isPreview);
        if (!isPreview) {
            setOnTouchListener(new WidgetTouchListener(this, context, height, context, mainActivity, 4));
        }
    }

    @Override // WidgetFace
    public void updateText() {
        int i = this.mode;
        if (i == 0) {
            this.dayText = LauncherUtils.getFormattedDate("dd");
            this.monthText = LauncherUtils.getFormattedDate("MMMM");
            this.yearText = LauncherUtils.getFormattedDate("yyyy");
            invalidate();
        } else {
            this.title = LauncherUtils.getFormattedDate("EEEE, MMMM dd");
            invalidate();
        }
    }

    @Override // WidgetFace
    public void scheduleRedraw() {
        int i = this.mode;
        if (i == 0) {
            scheduleRefresh();
        } else {
            scheduleRefresh();
        }
    }

    @Override
    public void setTypeface4(Typeface typeface) {
        int i = this.mode;
        if (i == 0) {
            this.secondaryShader = typeface;
            // Style 1 is bold, so the main text turns bold while the plain typeface is kept for
            // the year.
            this.typeface = Typeface.create(typeface, 1);
            invalidate();
        } else {
            this.typeface = typeface;
            invalidate();
        }
    }

    public final void init(int width, int height, Typeface typeface, boolean isPreview) {
        int i = this.mode;
        if (i == 0) {
            if (width == 0 && height == 0) {
                return;
            }
            this.typeface = Typeface.create(typeface, 1);
            // This second create replaces the first, so after init the main typeface is the
            // style-0 variant until setTypeface4 makes it bold.
            this.typeface = Typeface.create(typeface, 0);
            this.width = width;
            this.height = height;
            // strokeUnit is a thirtieth of width, for example 10 at width 300, and spaces the day
            // line and the rule.
            this.strokeUnit = width / 30;
            this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            this.path = new Path();
            StringBuilder sb = new StringBuilder();
            sb.append("#");
            // Vertical gradient over the top quarter, running from "#" plus title down to black
            // and clamped beyond.
            this.gradient = new LinearGradient(0.0f, 0.0f, 0.0f, height / 4.0f, new int[]{DrawingUtils.parseColorAppend(sb, this.title), Color.parseColor("#000000")}, new float[]{0.0f, 1.0f}, Shader.TileMode.CLAMP);
            if (isPreview) {
                this.dayText = "23";
                this.monthText = "January";
                this.yearText = "2021";
                return;
            }
            scheduleRefresh();
        } else {
            if (width == 0 && height == 0) {
                return;
            }
            this.width = width;
            this.height = height;
            this.textWidth = width / 60;
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            this.paint = paint;
            paint.setTypeface(typeface);
            this.gradient = new LinearGradient(0.0f, 0.0f, width, height, new int[]{Color.parseColor("#80ac5369"), Color.parseColor("#00000000")}, new float[]{0.0f, 1.0f}, Shader.TileMode.CLAMP);
            // These assignments give the Object fields their second-layout types, which onDraw
            // casts back.
            this.monthText = new Paint(Paint.ANTI_ALIAS_FLAG);
            this.secondaryShader = new LinearGradient(0.0f, 0.0f, width, height, new int[]{Color.parseColor("#3939c6"), Color.parseColor("#664680b9")}, new float[]{0.0f, 1.0f}, Shader.TileMode.CLAMP);
            this.yearText = new RectF();
            this.path = new Path();
            if (isPreview) {
                this.title = "Thursday, July 23";
            } else {
                scheduleRefresh();
            }
        }
    }

    public final void scheduleRefresh() {
        int i = this.mode;
        if (i == 0) {
            Handler handler = new Handler();
            // The first layout posts a ClockUpdater with code 17 and the second a DateUpdateTask
            // with code 25; both need a looper on the calling thread.
            ClockUpdater runnable = new ClockUpdater(this, 17);
            HashMap iconCache = LauncherState.iconCache;
            handler.postDelayed(runnable, 350L);
        } else {
            Handler handler = new Handler();
            DateUpdateTask runnable = new DateUpdateTask(this, 25);
            HashMap iconCache = LauncherState.iconCache;
            handler.postDelayed(runnable, 350L);
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        int i = this.mode;
        if (i == 0) {
            super.onDraw(canvas);
            this.paint.setStrokeWidth(0.0f);
            this.paint.setStyle(Paint.Style.FILL);
            this.paint.setShader(this.gradient);
            canvas.drawRect(0.0f, 0.0f, this.width, this.height / 4.0f, this.paint);
            // The shader is cleared so the following text draws in solid white rather than in the
            // gradient.
            this.paint.setShader(null);
            this.paint.setTextSize((this.width * 3) / 4.0f);
            this.paint.setStrokeWidth(this.strokeUnit / 2.0f);
            this.paint.setTextAlign(Paint.Align.RIGHT);
            this.paint.setTypeface(this.typeface);
            this.paint.setColor(Color.WHITE);
            this.paint.setStyle(Paint.Style.FILL);
            this.path.reset();
            this.path.moveTo(this.width, this.height);
            this.path.lineTo(this.width, this.height / 4.0f);
            // The path runs upward from the bottom-right corner to the band, and right alignment
            // ends the uppercase month at the band's edge.
            canvas.drawTextOnPath(((String) this.monthText).toUpperCase(), this.path, 0.0f, (-this.strokeUnit) / 2.0f, this.paint);
            // textWidth is measured on the month as stored, not uppercased, and it later decides
            // where the rule stops.
            this.textWidth = (int) this.paint.measureText((String) this.monthText);
            this.paint.setTextAlign(Paint.Align.CENTER);
            // The day size is three quarters of width less six units, centred on a line six units
            // above the band. At width 300 this gives 225 - 60 = 165 px on the line at height/4 -
            // 60.
            this.paint.setTextSize(((this.width * 3) / 4.0f) - (this.strokeUnit * 6));
            this.path.reset();
            this.path.moveTo(0.0f, (this.height / 4.0f) - (this.strokeUnit * 6));
            this.path.lineTo(this.width, (this.height / 4.0f) - (this.strokeUnit * 6));
            canvas.drawTextOnPath((String) this.dayText, this.path, 0.0f, (-this.strokeUnit) / 2.0f, this.paint);
            this.paint.setTextSize(this.width / 4.0f);
            this.paint.setStrokeWidth(this.strokeUnit / 4.0f);
            this.paint.setTextAlign(Paint.Align.RIGHT);
            this.paint.setTypeface((Typeface) secondaryShader);
            this.paint.setColor(Color.parseColor("#CCFFFFFF"));
            this.paint.setStyle(Paint.Style.FILL);
            this.path.reset();
            this.path.moveTo(0.0f, this.height);
            this.path.lineTo(0.0f, this.height / 4.0f);
            Canvas drawCanvas = canvas;
            Path yearPath = this.path;
            String str = (String) this.yearText;
            // The year runs up the left edge in semi-transparent white; the extra width/4 offset
            // moves it away from the edge toward the interior.
            drawCanvas.drawTextOnPath(str, yearPath, 0.0f, ((-this.strokeUnit) / 2.0f) + (this.width / 4.0f), this.paint);
            this.paint.setStrokeWidth(this.strokeUnit / 2.0f);
            this.paint.setColor(Color.WHITE);
            this.paint.setStyle(Paint.Style.STROKE);
            this.path.reset();
            // Strokes the rule at three quarters of width, from the bottom up to height/4 +
            // textWidth + 12 units. With height 400, textWidth 100 and unit 10 it stops at y 320.
            this.path.moveTo((this.width * 3) / 4.0f, this.height);
            this.path.lineTo((this.width * 3) / 4.0f, (this.height / 4.0f) + this.textWidth + (this.strokeUnit * 12));
            canvas.drawPath(this.path, this.paint);
        } else {
            super.onDraw(canvas);
            this.paint.setTypeface(this.typeface);
            this.paint.setStrokeWidth(this.textWidth);
            this.paint.setStyle(Paint.Style.FILL);
            this.paint.setColor(Color.parseColor("#99608f9f"));
            this.paint.setTypeface(this.typeface);
            this.paint.setTextSize(this.height / 4.0f);
            this.path.reset();
            this.path.moveTo(this.width / 20.0f, this.height / 2.0f);
            this.path.lineTo(this.width, this.height / 2.0f);
            // In the second layout the title is height/4 px tall, starts width/20 in, and sits
            // height/8 below the middle line.
            canvas.drawTextOnPath(this.title, this.path, 0.0f, this.height / 8.0f, this.paint);
            this.strokeUnit = (int) this.paint.measureText(this.title);
            ((Paint) this.monthText).setShader(this.gradient);
            ((Paint) this.monthText).setStyle(Paint.Style.FILL);
            ((RectF) this.yearText).set(0.0f, 0.0f, this.width, this.height / 4.0f);
            // The top-quarter band with the first gradient and the bottom-quarter band with the
            // second share one Paint and one RectF. Because they are drawn after the title, they
            // cover anything in those strips.
            canvas.drawRect((RectF) this.yearText, (Paint) this.monthText);
            ((Paint) this.monthText).setShader((LinearGradient) this.secondaryShader);
            ((Paint) this.monthText).setStyle(Paint.Style.FILL);
            ((RectF) this.yearText).set(0.0f, this.height - (this.height / 4.0f), this.width, this.height);
            canvas.drawRect((RectF) this.yearText, (Paint) this.monthText);
        }
    }
}
