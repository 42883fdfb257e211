/*
 * Builds launcher widget views from an integer type code through two static switch-based
 * factories. One takes only a Context and the other also takes the hosting Activity for views
 * whose constructor or touch listener needs it. Each case either hands all arguments to a view
 * constructor or creates the view itself, filling its fields and building paints, paths and
 * shaders from the pixel width and height. With preview true, a view gets fixed sample values and
 * no touch listener. Otherwise a delayed refresh is posted, through a Handler after 350 ms or a
 * method on the view, and a touch listener is attached. Type codes are separate for each method,
 * and a code with no case returns null.
 */
package app.theme.widgets;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextPaint;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.alvaria.moderntheme.launcher.R;

import java.util.Calendar;
import java.util.HashMap;

import app.util.LauncherState;

import util.ArcGaugeView;
import util.BatteryBarView;
import util.BatteryView;
import util.BatteryRingWidget;
import util.BatteryLevelView;
import util.ChargeIndicatorView;
import util.BatteryBarWidget;
import util.BatteryTextView;
import util.CellTouchHandler;
import util.CircularBatteryView;
import util.CircularProgressView;
import util.PathBatteryLabel;
import util.PathBatteryPercentLabel;
import util.PercentTextView;
import util.RingGaugeView;
import util.RingTextView;
import util.BatteryIconView;
import util.WidgetRefresher;


import app.clock.AnalogClockView;
import app.clock.DigitalClockView2;
import app.clock.ClockDateView;
import app.clock.ClockIconView;
import app.clock.ClockTextView;
import app.clock.ClockUpdater;
import app.clock.ClockView;
import app.clock.TimeTextView3;
import app.clock.CurvedClockView;
import app.clock.CurvedTimeView;
import app.clock.DashedGridView;
import app.clock.DateTimeView;
import app.clock.AnalogClockView4;
import app.clock.WidgetTouchListener2;
import app.clock.DigitalClockView;
import app.clock.DigitalClockView4;
import app.clock.GreetingDateView;
import app.clock.GreetingView2;
import app.clock.GreetingView;
import app.clock.HourMinuteView;
import app.clock.TimeTextView2;
import app.clock.CalendarView;
import app.clock.PathClockView;
import app.clock.PathTimeView;
import app.clock.RingView;
import app.clock.SecondsTextView;
import app.clock.ShapeLabelView;
import app.clock.SimpleClockView;
import app.clock.SlantedStripView;
import app.clock.SplitClockView;
import app.clock.DigitalClockView3;
import app.clock.TextCenterView;
import app.clock.TileTouchHandler;
import app.clock.TimeDateView;
import app.clock.TimeTextView;
import app.clock.TouchHandler;
import app.clock.TouchZoneListener;
import app.clock.TwoLineLabelView;










/**
 * The static factories here use no instance state.
 */
public class WidgetFactory {
    /**
     * Returns a ready view for a widget code that needs no Activity, or null when the code has no
     * case. Width and height are pixel sizes; text goes only to constructors that take it, and
     * typeface is stored on the views built inline. The inline cases post work through a
     * no-argument Handler, which binds to the calling thread's Looper, so this must run on a
     * thread that has one, such as the main thread.
     */
    public static RelativeLayout createWidget(
            int widgetType,
            int width,
            int height,
            Context context,
            Typeface typeface,
            String text,
            boolean preview
    ) {
        // Codes are not contiguous: 7, 9 or 10, for example, have no case, fall to default and
        // yield null, so callers must check the result. A code here means a different view than
        // the same code in createActivityWidget.
        switch (widgetType) {
            case 5:
                // Delegating cases pass every argument straight to the view constructor, and no
                // fields are set here for them.
                return new BatteryLevelView(width, height, context, typeface, preview);
            case 6:
                // Codes 25, 6 and 8 build the same RingGaugeView type and differ only in the
                // integer third argument: 0, 1 and 2.
                return new RingGaugeView(width, height, 1, context, typeface, preview);
            case 8:
                return new RingGaugeView(width, height, 2, context, typeface, preview);
            case 11:
                return new PathBatteryLabel(width, height, context, typeface, text, preview);
            case 12:
                // Codes 12 and 43 share CircularBatteryView and differ only in the third argument,
                // 0 here and 1 for code 43.
                return new CircularBatteryView(width, height, 0, context, typeface, text, preview);
            case 13:
                return new BatteryTextView(width, height, context, typeface, preview);
            case 14:
                PercentTextView percentTextView = new PercentTextView(context);
                // This default of 50 is what remains when both dimensions are zero, since the
                // preview value of 70 is set only inside the size check.
                percentTextView.percent = 50;
                percentTextView.context = context;
                percentTextView.typeface = typeface;
                // Geometry, the paint and the refresh are set only when at least one dimension is
                // nonzero. With both zero, no paint is assigned here and no refresh is posted, but
                // the separate preview check below still attaches a touch listener.
                if (width != 0 || height != 0) {
                    percentTextView.width = width;
                    percentTextView.height = height;
                    // Integer division: width 400 gives padding 10, and any width below 40 gives
                    // 0.
                    percentTextView.padding = width / 40;
                    percentTextView.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    if (preview) {
                        percentTextView.percent = 70;
                    } else {
                        // The TaskRunnable runs on this Handler's thread 350 ms after creation;
                        // its integer argument differs per case (20 here, 21 and 25 below) and is
                        // passed as given.
                        Handler handler = new Handler();
                        androidx.activity.TaskRunnable dispatchTask = new androidx.activity.TaskRunnable(percentTextView, 20);
                        // Read only so that the shared state class is initialised before the first refresh.
                        HashMap hashMap = LauncherState.iconCache;
                        handler.postDelayed(dispatchTask, 350L);
                    }
                }
                // This preview test is independent of the size test, so a zero-sized view that is
                // not a preview still gets a touch listener.
                if (!preview) {
                    // CellTouchHandler receives the view, the context twice, both sizes and a
                    // trailing integer that differs per case: 3 here, then 4, 7 and 8 below, with
                    // more values in createActivityWidget.
                    percentTextView.setOnTouchListener(new CellTouchHandler(
                            percentTextView,
                            context,
                            width,
                            height,
                            context,
                            3));
                }
                return percentTextView;
            case 15:
                ArcGaugeView arcGaugeView = new ArcGaugeView(context);
                arcGaugeView.context = context;
                arcGaugeView.typeface = typeface;
                if (width != 0 || height != 0) {
                    arcGaugeView.width = width;
                    // The field named size receives the height.
                    arcGaugeView.size = height;
                    int padding = width / 40;
                    arcGaugeView.arcBounds = new RectF();
                    arcGaugeView.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    arcGaugeView.centerX = width / 2;
                    arcGaugeView.centerY = height / 2;
                    // All integer math: for width 400, padding is 10 and centerX is 200, so
                    // halfWidth is 200 - 10/2 = 195.
                    arcGaugeView.halfWidth = arcGaugeView.centerX - padding / 2;
                    // halfHeight is computed by ViewHelper.scaleAddOffset from the height, the
                    // numbers 21 and 100, and centerY.
                    arcGaugeView.halfHeight = app.curve.ViewHelper.scaleAddOffset(height, 21, 100, arcGaugeView.centerY);
                    if (preview) {
                        arcGaugeView.percent = 70;
                        // Preview uses two fixed values, 70 percent and a sweep of 28.0, set side
                        // by side rather than computed from each other.
                        arcGaugeView.sweepAngle = 28.0;
                    } else {
                        Handler handler2 = new Handler();
                        androidx.activity.TaskRunnable dispatchTask2 = new androidx.activity.TaskRunnable(arcGaugeView, 21);
                        HashMap hashMap2 = LauncherState.iconCache;
                        handler2.postDelayed(dispatchTask2, 350L);
                    }
                }
                if (!preview) {
                    arcGaugeView.setOnTouchListener(new CellTouchHandler(
                            arcGaugeView,
                            context,
                            width,
                            height,
                            context,
                            4));
                }
                return arcGaugeView;
            case 18:
                return new PathBatteryPercentLabel(width, height, context, typeface, text, preview);
            case 25:
                return new RingGaugeView(width, height, 0, context, typeface, preview);
            case 30:
                BatteryBarView batteryBarView = new BatteryBarView(context);
                // These defaults (50 percent, a sweep of 50 and empty texts) are what a zero-sized
                // view keeps, because everything after them is inside the size check.
                batteryBarView.percent = 50;
                batteryBarView.sweepAngle = 50.0f;
                batteryBarView.title = "";
                batteryBarView.statusText = "";
                batteryBarView.context = context;
                batteryBarView.typeface = typeface;
                if (width != 0 || height != 0) {
                    batteryBarView.width = width;
                    batteryBarView.height = height;
                    // strokeWidth is integer width/60 and sets the scale of the ring bounds below;
                    // widths under 60 give 0 and so a zero-sized ring.
                    batteryBarView.strokeWidth = width / 60;
                    batteryBarView.centerX = width / 2;
                    // centerY is local and set at a quarter of the height, so it survives only
                    // through ringBounds.
                    int centerY = height / 4;
                    batteryBarView.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    batteryBarView.cornerEffect = new CornerPathEffect(40.0f);
                    batteryBarView.path = new Path();
                    batteryBarView.ringBounds = new RectF();
                    // The ring's half-size is twelve stroke widths. For width 600 and height 600:
                    // strokeWidth 10, centerX 300, centerY 150 and distance 120, so ringBounds
                    // becomes (180, 30, 420, 270).
                    int distance = batteryBarView.strokeWidth * 12;
                    batteryBarView.ringBounds.set(
                            batteryBarView.centerX - distance,
                            centerY - distance,
                            batteryBarView.centerX + distance,
                            centerY + distance
                    );
                    // Resource strings are read only for sized views; the no-argument toUpperCase
                    // uses the device's default locale.
                    batteryBarView.title = context.getResources().getString(R.string.battery).toUpperCase();
                    batteryBarView.chargingText = context.getResources().getString(R.string.charging);
                    batteryBarView.dischargingText = context.getResources().getString(R.string.disCharging);
                    if (preview) {
                        batteryBarView.percent = 70;
                        // 3.6 turns a percent into degrees of a full circle: 70 percent gives 252
                        // degrees and 100 percent would give 360.
                        batteryBarView.sweepAngle = 3.6f * 70.0f;
                        batteryBarView.statusText = batteryBarView.dischargingText;
                    } else {
                        // Here the view schedules its own refresh through postRefresh instead of
                        // receiving a Handler post from this method.
                        batteryBarView.postRefresh();
                    }
                }
                if (!preview) {
                    batteryBarView.setOnTouchListener(new CellTouchHandler(
                            batteryBarView,
                            context,
                            width,
                            height,
                            context,
                            7));
                }
                return batteryBarView;
            case 33:
                // Case 33 sets sizes, paints and shaders with no width/height check, so they are
                // built even when both are zero; only the preview flag decides whether a refresh
                // is posted.
                RingTextView ringTextView = new RingTextView(context);
                ringTextView.label = "";
                ringTextView.context = context;
                ringTextView.width = width;
                ringTextView.height = height;
                ringTextView.typeface = typeface;
                // unit is integer width/60: width 600 gives 10.
                ringTextView.unit = width / 60;
                ringTextView.outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                ringTextView.middlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                ringTextView.innerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                ringTextView.textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                ringTextView.ringBounds = new RectF();
                // SweepGradient requires colors and positions of the same length, five each here,
                // and throws IllegalArgumentException otherwise; positions must rise from 0 to 1.
                int[] colors = {
                        Color.parseColor("#00FFFFFF"),
                        Color.parseColor("#26FFFFFF"),
                        Color.parseColor("#80FFFFFF"),
                        Color.parseColor("#26FFFFFF"),
                        Color.parseColor("#00FFFFFF")
                };
                // colors[1] and colors[3] are equal and sit at 0.45 and 0.65 around the peak
                // colour at 0.55, so the sweep rises and falls symmetrically about that point.
                float[] positions = {0.0f, 0.45f, 0.55f, 0.65f, 1.0f};
                // Float division keeps the centre exact for odd sizes: width 301 gives 150.5.
                float f = width / 2.0f;
                float f2 = height / 2.0f;
                // The middle and inner shaders share stops; only the inner one is rotated below,
                // so their peaks sit 150 degrees apart.
                ringTextView.middleShader = new SweepGradient(f, f2, colors, positions);
                ringTextView.innerShader = new SweepGradient(f, f2, colors, positions);
                Matrix matrixCenter = new Matrix();
                // preRotate with a pivot turns the sweep around the view centre (f, f2) instead of
                // the canvas origin.
                matrixCenter.preRotate(150.0f, f, f2);
                ringTextView.innerShader.setLocalMatrix(matrixCenter);
                // The outer sweep blends between two colours over the full circle, with the first
                // colour at its start angle.
                ringTextView.outerShader = new SweepGradient(f, f2, new int[]{Color.parseColor("#e6b319"), Color.parseColor("#d926ac")}, new float[]{0.0f, 1.0f});
                Matrix matrixOuter = new Matrix();
                // A SweepGradient starts at the positive x axis, three o'clock, and turns
                // clockwise; rotating 270 degrees about the centre moves that start to twelve
                // o'clock.
                matrixOuter.preRotate(270.0f, f, f2);
                ringTextView.outerShader.setLocalMatrix(matrixOuter);
                // This resource label is used outside preview, because the preview branch
                // overwrites it with fixed English text.
                ringTextView.label = context.getResources().getString(R.string.battery);
                if (preview) {
                    ringTextView.percent = 70;
                    // 252 degrees equals 70 percent times 3.6, the same mapping case 30 computes.
                    ringTextView.sweepAngle = 252.0f;
                    ringTextView.label = "Battery";
                } else {
                    Handler handler4 = new Handler();
                    androidx.activity.TaskRunnable dispatchTask4 = new androidx.activity.TaskRunnable(ringTextView, 25);
                    HashMap hashMap4 = LauncherState.iconCache;
                    handler4.postDelayed(dispatchTask4, 350L);
                }
                if (!preview) {
                    ringTextView.setOnTouchListener(new CellTouchHandler(
                            ringTextView,
                            context,
                            width,
                            height,
                            context,
                            8));
                }
                return ringTextView;
            case 35:
                return new BatteryIconView(context, width, height, text, typeface, preview);
            case 36:
                return new CircularProgressView(context, width, height, typeface, preview);
            case 38:
                return new BatteryView(context, width, height, typeface, preview);
            case 43:
                return new CircularBatteryView(width, height, 1, context, typeface, text, preview);
            case 46:
                return new BatteryBarWidget(width, height, context, typeface, text, preview);
            case 49:
                return new ChargeIndicatorView(width, height, context, typeface, preview);
            case 50:
                return new BatteryRingWidget(width, height, context, typeface, preview);
            default:
                // Unknown codes return null instead of throwing, leaving the handling to the
                // caller.
                return null;
        }
    }

    /**
     * Returns a view for a widget code that may need the hosting Activity, or null when the code
     * has no case. The Activity is passed to TouchZoneListener and to constructors that take one,
     * while other views get only the Context. The codes form their own set, unrelated to those in
     * createWidget, and the same Looper requirement applies to the Handler posts here.
     */
    public static RelativeLayout createActivityWidget(
            int widgetType,
            int width,
            int height,
            Activity activity,
            Context context,
            Typeface typeface,
            String text,
            boolean preview
    ) {
        // Codes with no case, such as 9, 22 or 45, fall to default and return null.
        switch (widgetType) {
            case 1:
                AnalogClockView analogClockView = new AnalogClockView(context);
                analogClockView.hourText = "";
                analogClockView.minuteText = "";
                analogClockView.weekdayText = "";
                analogClockView.dayText = "";
                analogClockView.amPmText = "";
                analogClockView.context = context;
                analogClockView.typeface = typeface;
                if (width != 0 || height != 0) {
                    analogClockView.width = width;
                    // Height is kept as a float, so unit and textSize both use float division:
                    // width 600 and height 600 give 10.0 for each.
                    float f = height;
                    analogClockView.height = f;
                    analogClockView.unit = width / 60.0f;
                    analogClockView.textSize = f / 60.0f;
                    // Calendar.getInstance() takes the default time zone and locale at the moment
                    // the view is built.
                    analogClockView.calendar = Calendar.getInstance();
                    analogClockView.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    analogClockView.paint.setTypeface(typeface);
                    analogClockView.path = new Path();
                    if (preview) {
                        analogClockView.dayText = "07";
                        analogClockView.weekdayText = "Monday";
                        analogClockView.hourText = "10";
                        analogClockView.minuteText = "10";
                        analogClockView.amPmText = "am";
                    } else {
                        Handler handler = new Handler();
                        // WidgetRefresher is posted here where createWidget uses TaskRunnable; its
                        // integer argument (6 here, with other values per case) is passed as
                        // given.
                        WidgetRefresher refresher = new WidgetRefresher(analogClockView, 6);
                        HashMap hashMap = LauncherState.iconCache;
                        handler.postDelayed(refresher, 350L);
                    }
                }
                if (!preview) {
                    // TouchZoneListener also receives the Activity, plus a trailing integer that
                    // differs per case: 0 here, and 1, 3 and 4 in later cases.
                    analogClockView.setOnTouchListener(new TouchZoneListener(
                            analogClockView,
                            context,
                            width,
                            height,
                            context,
                            activity,
                            0));
                }
                return analogClockView;
            case 2:
                return new GreetingDateView(width, height, activity, context, typeface, preview);
            case 3:
                CurvedClockView curvedClockView = new CurvedClockView(context);
                curvedClockView.hourText = "";
                curvedClockView.minuteText = "";
                curvedClockView.greetingText = "";
                curvedClockView.context = context;
                curvedClockView.typeface = typeface;
                if (width != 0 || height != 0) {
                    curvedClockView.calendar = Calendar.getInstance();
                    // unit is integer width/40, but the stroke divides it by 8.0f: width 400 gives
                    // unit 10 and stroke 1.25, and any width under 40 gives 0 for both.
                    curvedClockView.unit = width / 40;
                    curvedClockView.width = width;
                    curvedClockView.height = height;
                    curvedClockView.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    curvedClockView.paint.setTypeface(typeface);
                    curvedClockView.paint.setStrokeWidth(curvedClockView.unit / 8.0f);
                    curvedClockView.path = new Path();
                    // The greeting comes from a resource for every sized view, before the preview
                    // branch runs.
                    curvedClockView.greetingText = context.getResources().getString(R.string.time);
                    if (preview) {
                        curvedClockView.hourText = "09";
                        curvedClockView.minuteText = "26";
                        curvedClockView.greetingText = context.getResources().getString(R.string.time);
                    } else {
                        Handler handler2 = new Handler();
                        WidgetRefresher refresher2 = new WidgetRefresher(curvedClockView, 22);
                        HashMap hashMap2 = LauncherState.iconCache;
                        handler2.postDelayed(refresher2, 350L);
                    }
                }
                if (!preview) {
                    curvedClockView.setOnTouchListener(new CellTouchHandler(
                            curvedClockView,
                            context,
                            width,
                            height,
                            context,
                            27));
                }
                return curvedClockView;
            case 4:
                CurvedTimeView curvedTimeView = new CurvedTimeView(context);
                curvedTimeView.timeText = "";
                curvedTimeView.amPmText = "";
                curvedTimeView.context = context;
                curvedTimeView.typeface = typeface;
                if (width != 0 || height != 0) {
                    curvedTimeView.calendar = Calendar.getInstance();
                    curvedTimeView.padding = width / 40;
                    curvedTimeView.width = width;
                    curvedTimeView.height = height;
                    curvedTimeView.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    curvedTimeView.paint.setTypeface(typeface);
                    curvedTimeView.paint.setStrokeWidth(curvedTimeView.padding / 8.0f);
                    curvedTimeView.path = new Path();
                    if (preview) {
                        curvedTimeView.timeText = "11:29";
                        curvedTimeView.amPmText = "am";
                    } else {
                        Handler handler3 = new Handler();
                        WidgetRefresher refresher3 = new WidgetRefresher(curvedTimeView, 29);
                        HashMap hashMap3 = LauncherState.iconCache;
                        handler3.postDelayed(refresher3, 350L);
                    }
                }
                if (!preview) {
                    // TouchHandler is given only the height, not the width, along with the context
                    // twice and the integer 0.
                    curvedTimeView.setOnTouchListener(new TouchHandler(curvedTimeView, context, height, context, 0));
                }
                return curvedTimeView;
            case 5:
                // Codes 5 and 7 share DigitalClockView3 and differ only in the third argument, 0
                // or 1.
                return new DigitalClockView3(width, height, 0, context, typeface, text, preview);
            case 6:
                // ClockView is reached by three codes with variant arguments: 14 passes 0, 15
                // passes 1 and 6 passes 2.
                return new ClockView(width, height, 2, context, typeface, preview);
            case 7:
                return new DigitalClockView3(width, height, 1, context, typeface, text, preview);
            case 8:
                return new DigitalClockView4(width, height, context, typeface, preview);
            case 10:
                HourMinuteView hourMinuteView = new HourMinuteView(context);
                hourMinuteView.hoursText = "";
                hourMinuteView.minutesText = "";
                hourMinuteView.context = context;
                hourMinuteView.typeface = typeface;
                if (width != 0 || height != 0) {
                    hourMinuteView.calendar = Calendar.getInstance();
                    // Both values here come from the height: strokeWidth is integer height/40 and
                    // textSize is the full height.
                    hourMinuteView.strokeWidth = height / 40;
                    hourMinuteView.textSize = height;
                    // Three colours match the three positions; a length mismatch would make
                    // LinearGradient throw.
                    int[] colors = {
                            Color.parseColor("#80FFFFFF"),
                            Color.parseColor("#00000000"),
                            Color.parseColor("#000000")
                    };
                    float[] positions = {0.0f, 0.5f, 1.0f};
                    // halfSize is 40 percent of the height, and the two centres at 28 and 72
                    // percent of the width mirror each other about the middle. For width 500 and
                    // height 200: halfSize 80, leftCenterX 140, rightCenterX 360 and centerY 100,
                    // so the first gradient runs from (60, 20) to (220, 180) and the second from
                    // (280, 20) to (440, 180).
                    hourMinuteView.halfSize = (height * 40) / 100;
                    hourMinuteView.leftCenterX = (width * 28) / 100;
                    hourMinuteView.centerY = height / 2;
                    // Each gradient runs corner to corner across a square around its centre; CLAMP
                    // repeats the end colours beyond the square.
                    hourMinuteView.firstShader = new LinearGradient(
                            hourMinuteView.leftCenterX - hourMinuteView.halfSize,
                            hourMinuteView.centerY - hourMinuteView.halfSize,
                            hourMinuteView.leftCenterX + hourMinuteView.halfSize,
                            hourMinuteView.centerY + hourMinuteView.halfSize,
                            colors,
                            positions,
                            Shader.TileMode.CLAMP
                    );
                    hourMinuteView.rightCenterX = (width * 72) / 100;
                    hourMinuteView.secondShader = new LinearGradient(
                            hourMinuteView.rightCenterX - hourMinuteView.halfSize,
                            hourMinuteView.centerY - hourMinuteView.halfSize,
                            hourMinuteView.rightCenterX + hourMinuteView.halfSize,
                            hourMinuteView.centerY + hourMinuteView.halfSize,
                            colors,
                            positions,
                            Shader.TileMode.CLAMP
                    );
                    hourMinuteView.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    // The corner radius of 50 is in fixed pixels and does not scale with the view
                    // size.
                    hourMinuteView.cornerEffect = new CornerPathEffect(50.0f);
                    hourMinuteView.path = new Path();
                    if (preview) {
                        hourMinuteView.hoursText = "11";
                        hourMinuteView.minutesText = "12";
                    } else {
                        Handler handler5 = new Handler();
                        WidgetRefresher refresher5 = new WidgetRefresher(hourMinuteView, 7);
                        HashMap hashMap5 = LauncherState.iconCache;
                        handler5.postDelayed(refresher5, 350L);
                    }
                }
                if (!preview) {
                    hourMinuteView.setOnTouchListener(new CellTouchHandler(
                            hourMinuteView,
                            context,
                            width,
                            height,
                            context,
                            16));
                }
                return hourMinuteView;
            case 11:
                SimpleClockView simpleClockView = new SimpleClockView(context);
                simpleClockView.timeText = "";
                simpleClockView.context = context;
                simpleClockView.typeface = typeface;
                if (width != 0 || height != 0) {
                    simpleClockView.calendar = Calendar.getInstance();
                    // radius is integer width/40, and the stroke below is a further eighth of it:
                    // width 400 gives 10 and 1.25.
                    simpleClockView.radius = width / 40;
                    simpleClockView.width = width;
                    simpleClockView.height = height;
                    simpleClockView.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    simpleClockView.paint.setStrokeWidth(simpleClockView.radius / 8.0f);
                    simpleClockView.cornerEffect = new CornerPathEffect(50.0f);
                    simpleClockView.path = new Path();
                    if (preview) {
                        simpleClockView.timeText = "11:29";
                    } else {
                        Handler handler6 = new Handler();
                        WidgetRefresher refresher6 = new WidgetRefresher(simpleClockView, 8);
                        HashMap hashMap6 = LauncherState.iconCache;
                        handler6.postDelayed(refresher6, 350L);
                    }
                }
                if (!preview) {
                    simpleClockView.setOnTouchListener(new CellTouchHandler(
                            simpleClockView,
                            context,
                            width,
                            height,
                            context,
                            17));
                }
                return simpleClockView;
            case 12:
                DateTimeView dateTimeView = new DateTimeView(context);
                dateTimeView.dateTimeText = "";
                dateTimeView.context = context;
                dateTimeView.typeface = typeface;
                if (width != 0 || height != 0) {
                    dateTimeView.calendar = Calendar.getInstance();
                    // DateTimeView gets unit (width/40) and the height, but no width field is set
                    // here.
                    dateTimeView.unit = width / 40;
                    dateTimeView.height = height;
                    dateTimeView.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    if (preview) {
                        dateTimeView.dateTimeText = "11:29";
                    } else {
                        Handler handler7 = new Handler();
                        WidgetRefresher refresher7 = new WidgetRefresher(dateTimeView, 9);
                        HashMap hashMap7 = LauncherState.iconCache;
                        handler7.postDelayed(refresher7, 350L);
                    }
                }
                if (!preview) {
                    dateTimeView.setOnTouchListener(new TouchZoneListener(
                            dateTimeView,
                            context,
                            width,
                            height,
                            context,
                            activity,
                            1));
                }
                return dateTimeView;
            case 13:
                // ClockTextView serves codes 13 and 16 with variant 0 or 1 and receives the
                // Activity directly.
                return new ClockTextView(width, height, 0, activity, context, typeface, text, preview);
            case 14:
                return new ClockView(width, height, 0, context, typeface, preview);
            case 15:
                return new ClockView(width, height, 1, context, typeface, preview);
            case 16:
                return new ClockTextView(width, height, 1, activity, context, typeface, text, preview);
            case 17:
                ShapeLabelView shapeLabelView = new ShapeLabelView(context);
                shapeLabelView.label = "";
                // text is stored before the size check but typeface only inside it, so a
                // zero-sized ShapeLabelView gets no typeface from this method.
                shapeLabelView.text = text;
                shapeLabelView.context = context;
                if (width != 0 || height != 0) {
                    shapeLabelView.calendar = Calendar.getInstance();
                    shapeLabelView.strokeWidth = width / 40;
                    shapeLabelView.textX = 0f;
                    shapeLabelView.width = width;
                    shapeLabelView.height = height;
                    shapeLabelView.typeface = typeface;
                    shapeLabelView.timeText = "";
                    shapeLabelView.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    shapeLabelView.paint.setStrokeWidth(shapeLabelView.strokeWidth / 8.0f);
                    // A corner radius of 65 pixels, larger than the 50 used by the other inline
                    // views.
                    shapeLabelView.cornerEffect = new CornerPathEffect(65.0f);
                    shapeLabelView.path = new Path();
                    if (preview) {
                        shapeLabelView.label = "11:29";
                    } else {
                        // The view schedules its own update through postUpdate.
                        shapeLabelView.postUpdate();
                    }
                }
                if (!preview) {
                    shapeLabelView.setOnTouchListener(new CellTouchHandler(
                            shapeLabelView,
                            context,
                            width,
                            height,
                            context,
                            21));
                }
                return shapeLabelView;
            case 18:
                RingView ringView = new RingView(context);
                ringView.primaryText = "";
                ringView.secondaryText = "";
                // The text argument is stored as the view's colorHex field.
                ringView.colorHex = text;
                ringView.context = context;
                ringView.typeface = typeface;
                if (width != 0 || height != 0) {
                    ringView.calendar = Calendar.getInstance();
                    // Colours are picked by index: the primary gradient runs from entry 1 to entry
                    // 0 and the secondary from entry 2 to entry 0.
                    String[] colorHexes = {"#00000000", "#000000", "#FFFFFF"};
                    ringView.strokeUnit = width / 40;
                    // unit holds the full width, while strokeUnit is width/40 and the stroke is a
                    // further eighth of that.
                    ringView.unit = width;
                    ringView.typeface = typeface;
                    ringView.textX = 0f;
                    ringView.ringRadius = 0f;
                    // The centre is at three quarters of each dimension: width 400 and height 200
                    // give (300, 150).
                    ringView.centerX = (width * 3) / 4;
                    ringView.centerY = (height * 3) / 4;
                    ringView.titleText = "";
                    ringView.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    ringView.paint.setStrokeWidth(ringView.strokeUnit / 8.0f);
                    ringView.ringBounds = new RectF();
                    float endX = width;
                    // A horizontal gradient across the full width at centerY. The 0.75 stop means
                    // the end colour covers everything from 75 percent of the width onward, which
                    // is x 300 for width 400. MIRROR reflects the pattern beyond x = width.
                    ringView.primaryGradient = new LinearGradient(
                            0f,
                            ringView.centerY,
                            endX,
                            ringView.centerY,
                            new int[]{Color.parseColor(colorHexes[1]), Color.parseColor(colorHexes[0])},
                            new float[]{0.0f, 0.75f},
                            Shader.TileMode.MIRROR
                    );
                    // Same span and stops as the primary gradient, but CLAMP keeps the end colour
                    // past the edges instead of reflecting.
                    ringView.secondaryGradient = new LinearGradient(
                            0f,
                            ringView.centerY,
                            endX,
                            ringView.centerY,
                            new int[]{Color.parseColor(colorHexes[2]), Color.parseColor(colorHexes[0])},
                            new float[]{0.0f, 0.75f},
                            Shader.TileMode.CLAMP
                    );
                    if (preview) {
                        ringView.primaryText = "04";
                        ringView.secondaryText = "15";
                    } else {
                        ringView.scheduleRefresh();
                    }
                }
                if (!preview) {
                    ringView.setOnTouchListener(new CellTouchHandler(
                            ringView,
                            context,
                            width,
                            height,
                            context,
                            22));
                }
                return ringView;
            case 19:
                DashedGridView dashedGridView = new DashedGridView(context);
                dashedGridView.rowBottom = "";
                dashedGridView.rowTop = "";
                dashedGridView.rowSecond = "";
                dashedGridView.rowThird = "";
                dashedGridView.bigText = "";
                dashedGridView.context = context;
                if (width != 0 || height != 0) {
                    dashedGridView.typeface = typeface;
                    dashedGridView.calendar = Calendar.getInstance();
                    dashedGridView.row1 = "";
                    // strokeUnit is integer width/40 and the stroke is strokeUnit/8.0f: width 400
                    // gives 10 and 1.25.
                    dashedGridView.strokeUnit = width / 40;
                    dashedGridView.width = width;
                    dashedGridView.height = height;
                    dashedGridView.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    dashedGridView.paint.setStrokeWidth(dashedGridView.strokeUnit / 8.0f);
                    dashedGridView.path = new Path();
                    dashedGridView.bigText = "2,DAY";
                    // Dashes are 3 pixels drawn and 18 skipped, starting at phase 0, so the
                    // pattern repeats every 21 pixels along a path.
                    dashedGridView.dashEffect = new DashPathEffect(new float[]{3.0f, 18.0f}, 0.0f);
                    if (preview) {
                        dashedGridView.rowTop = "Thu";
                        dashedGridView.rowSecond = "#02";
                        dashedGridView.rowThird = "Mar";
                        dashedGridView.rowBottom = "06:06";
                    } else {
                        dashedGridView.scheduleRefresh();
                    }
                }
                if (!preview) {
                    dashedGridView.setOnTouchListener(new TouchZoneListener(
                            dashedGridView,
                            context,
                            width,
                            height,
                            context,
                            activity,
                            3));
                }
                return dashedGridView;
            case 20:
                PathTimeView pathTimeView = new PathTimeView(context);
                pathTimeView.timeText = "";
                pathTimeView.dateText = "";
                pathTimeView.context = context;
                pathTimeView.typeface = typeface;
                if (width != 0 || height != 0) {
                    pathTimeView.viewWidth = width;
                    pathTimeView.viewHeight = height;
                    pathTimeView.typeface = typeface;
                    // Float division: width 300 gives a margin of 10.0 and a text size of 30.0,
                    // and the corner radius below reuses the margin.
                    pathTimeView.margin = (float) width / 30;
                    pathTimeView.calendar = Calendar.getInstance();
                    pathTimeView.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    pathTimeView.paint.setStyle(Paint.Style.FILL);
                    pathTimeView.paint.setColor(Color.WHITE);
                    pathTimeView.paint.setStrokeWidth(4.0f);
                    // With CENTER alignment, text is centred on the x coordinate passed when
                    // drawing.
                    pathTimeView.paint.setTextAlign(Paint.Align.CENTER);
                    pathTimeView.paint.setTextSize((float) width / 10);
                    pathTimeView.pathEffect = new CornerPathEffect(pathTimeView.margin);
                    pathTimeView.textPath = new Path();
                    if (preview) {
                        pathTimeView.timeText = "10:21";
                        pathTimeView.dateText = "Monday";
                    } else {
                        Handler handler8 = new Handler();
                        WidgetRefresher refresher8 = new WidgetRefresher(pathTimeView, 18);
                        HashMap hashMap8 = LauncherState.iconCache;
                        handler8.postDelayed(refresher8, 350L);
                    }
                }
                if (!preview) {
                    pathTimeView.setOnTouchListener(new TouchZoneListener(
                            pathTimeView,
                            context,
                            width,
                            height,
                            context,
                            activity,
                            4));
                }
                return pathTimeView;
            case 21:
                TextCenterView textCenterView = new TextCenterView(context);
                textCenterView.text = "";
                textCenterView.context = context;
                textCenterView.typeface = typeface;
                if (width != 0 || height != 0) {
                    textCenterView.viewWidth = width;
                    textCenterView.viewHeight = height;
                    textCenterView.typeface = typeface;
                    textCenterView.label = "";
                    textCenterView.calendar = Calendar.getInstance();
                    textCenterView.textX = 0f;
                    textCenterView.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    textCenterView.paint.setStyle(Paint.Style.FILL);
                    // Text size is half the height: 200 gives 100.
                    textCenterView.paint.setTextSize((float) height / 2);
                    if (preview) {
                        textCenterView.text = "10:21";
                    } else {
                        textCenterView.postRefresh();
                    }
                }
                if (!preview) {
                    textCenterView.setOnTouchListener(new CellTouchHandler(
                            textCenterView,
                            context,
                            width,
                            height,
                            context,
                            23));
                }
                return textCenterView;
            case 28:
                AnalogClockView4 dialClockView = new AnalogClockView4(context);
                dialClockView.centerText = "";
                dialClockView.topText = "";
                dialClockView.accentText = text;
                dialClockView.context = context;
                dialClockView.typeface = typeface;
                if (width != 0 || height != 0) {
                    dialClockView.typeface = typeface;
                    // sizeUnit is integer width/60, and the dial radii follow from it. For width
                    // 600: sizeUnit 10, outerRadius 290, innerRadius 150, hourRadius 220 halfway
                    // between them, handRadius 70 and lineRadius 100. The centre x is 22 percent
                    // of the width, which is 132.
                    dialClockView.sizeUnit = width / 60;
                    dialClockView.centerX = (width * 22) / 100;
                    dialClockView.centerY = (height * 19) / 100;
                    dialClockView.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    dialClockView.paint.setStyle(Paint.Style.FILL);
                    dialClockView.paint.setStrokeWidth(dialClockView.sizeUnit / 2.0f);
                    dialClockView.textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                    // text must be hex digits that form #RRGGBB or #AARRGGBB, or Color.parseColor
                    // throws IllegalArgumentException; a null text becomes "#null" and throws the
                    // same way.
                    dialClockView.textPaint.setColor(Color.parseColor("#" + text));
                    dialClockView.hourPath = new Path();
                    float outerRadius = (width / 2.0f) - (dialClockView.sizeUnit);
                    float innerRadius = outerRadius - (dialClockView.sizeUnit * 14);
                    // The midpoint between the two radii reduces to outerRadius minus seven size
                    // units.
                    dialClockView.hourRadius = innerRadius + (outerRadius - innerRadius) / 2.0f;
                    dialClockView.handRadius = dialClockView.sizeUnit * 7;
                    dialClockView.lineRadius = dialClockView.sizeUnit * 10;
                    dialClockView.arcBounds = new RectF();
                    dialClockView.calendar = Calendar.getInstance();
                    if (preview) {
                        dialClockView.centerText = "10";
                        dialClockView.topText = "20";
                    } else {
                        // The view schedules its own redraw.
                        dialClockView.scheduleRedraw();
                    }
                }
                if (!preview) {
                    // WidgetTouchListener2 takes the view, the context twice and the integer 0,
                    // with no size arguments.
                    dialClockView.setOnTouchListener(new WidgetTouchListener2(
                            dialClockView,
                            context,
                            context,
                            0));
                }
                return dialClockView;
            case 29:
                return new SlantedStripView(width, height, context, typeface, text, preview);
            case 30:
                TwoLineLabelView twoLineLabelView = new TwoLineLabelView(context);
                twoLineLabelView.topText = "";
                twoLineLabelView.bottomText = "";
                twoLineLabelView.context = context;
                twoLineLabelView.typeface = typeface;
                if (width != 0 || height != 0) {
                    twoLineLabelView.typeface = typeface;
                    twoLineLabelView.width = width;
                    twoLineLabelView.height = height;
                    // stroke is integer width/60 and centerX is half the width: width 600 gives 10
                    // and 300.
                    twoLineLabelView.stroke = width / 60;
                    twoLineLabelView.centerX = width / 2;
                    twoLineLabelView.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    // The same parseColor rule as case 28 applies: text must be valid hex digits,
                    // or building the view throws.
                    twoLineLabelView.paint.setColor(Color.parseColor("#" + text));
                    twoLineLabelView.cornerEffect = new CornerPathEffect(50.0f);
                    twoLineLabelView.path = new Path();
                    twoLineLabelView.calendar = Calendar.getInstance();
                    if (preview) {
                        twoLineLabelView.topText = "10";
                        twoLineLabelView.bottomText = "20";
                    } else {
                        twoLineLabelView.scheduleRedraw();
                    }
                }
                if (!preview) {
                    twoLineLabelView.setOnTouchListener(new CellTouchHandler(
                            twoLineLabelView,
                            context,
                            width,
                            height,
                            context,
                            28));
                }
                return twoLineLabelView;
            case 33:
                // This uses a different DigitalClockView4 constructor from case 8 (context
                // first), so the two types are separate overloads of one class.
                return new DigitalClockView4(context, width, height, typeface, preview);
            case 34:
                return new TimeDateView(width, height, activity, context, typeface, text, preview);
            case 37:
                return new GreetingView(context, width, height, typeface, preview);
            case 38:
                // The flag is boxed into a Boolean before the call; boxing a primitive never gives
                // null.
                Boolean split = preview;
                return new SplitClockView(context, width, height, typeface, split);
            case 39:
                return new PathClockView(context, width, height, text, typeface, preview);
            case 40:
                return new ClockDateView(width, height, activity, context, typeface, preview);
            case 41:
                return new ClockIconView(width, height, context, typeface, preview);
            case 42:
                return new TimeTextView(width, height, 0, context, typeface, preview);
            case 43:
                // Code 43 uses a different SplitClockView constructor from code 38: sizes first,
                // with the Activity and text as well.
                return new SplitClockView(width, height, activity, context, typeface, text, preview);
            case 44:
                Boolean preview2 = preview;
                return new DigitalClockView(context, width, height, typeface, preview2);
            case 46:
                // Codes 39 and 46 both build PathClockView through constructors with different
                // argument orders.
                return new PathClockView(width, height, context, typeface, text, preview);
            case 47:
                SecondsTextView secondsTextView = new SecondsTextView(context);
                // Case 47 has no size check, so every field and the paint are set even when both
                // dimensions are zero.
                secondsTextView.secondsText = "";
                secondsTextView.isDetached = false;
                secondsTextView.context = context;
                secondsTextView.typeface = typeface;
                secondsTextView.viewWidth = width;
                secondsTextView.viewHeight = height;
                secondsTextView.label = text;
                secondsTextView.margin = (float) width / 30;
                secondsTextView.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                // Dithering is enabled on this paint, unlike the other inline paints.
                secondsTextView.paint.setDither(true);
                secondsTextView.paint.setStrokeWidth(4.0f);
                secondsTextView.paint.setTypeface(typeface);
                secondsTextView.paint.setTextAlign(Paint.Align.CENTER);
                secondsTextView.path = new Path();
                if (preview) {
                    secondsTextView.secondsText = "12:00:25";
                } else {
                    // The view schedules its own refresh with postRefresh.
                    secondsTextView.postRefresh();
                }
                if (!preview) {
                    // TileTouchHandler gets the same arguments as CellTouchHandler elsewhere, with
                    // the trailing integer 6.
                    secondsTextView.setOnTouchListener(new TileTouchHandler(secondsTextView, context, width, height, context, 6));
                }
                return secondsTextView;
            case 48:
                TimeTextView2 labeledTimeView = new TimeTextView2(context);
                labeledTimeView.timeText = "";
                labeledTimeView.label = text;
                labeledTimeView.context = context;
                labeledTimeView.typeface = typeface;
                if (width != 0 || height != 0) {
                    labeledTimeView.calendar = Calendar.getInstance();
                    // stroke is integer width/10 and serves only to size the paint stroke: width
                    // 400 gives 40, so the stroke is 5.0.
                    int stroke = width / 10;
                    labeledTimeView.textSize = height;
                    labeledTimeView.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    labeledTimeView.paint.setTypeface(typeface);
                    labeledTimeView.paint.setStrokeWidth(stroke / 8.0f);
                    if (preview) {
                        labeledTimeView.timeText = "11:29";
                    } else {
                        Handler handler2 = new Handler();
                        // ClockUpdater is posted here instead of WidgetRefresher, with the integer
                        // 6 passed as given.
                        ClockUpdater updater2 = new ClockUpdater(labeledTimeView, 6);
                        HashMap hashMap2 = LauncherState.iconCache;
                        handler2.postDelayed(updater2, 350L);
                    }
                }
                if (!preview) {
                    // The trailing integer 7 separates this TileTouchHandler from the one in case
                    // 47.
                    labeledTimeView.setOnTouchListener(new TileTouchHandler(labeledTimeView, context, width, height, context, 7));
                }
                return labeledTimeView;
            case 49:
                return new CalendarView(width, height, activity, context, typeface, preview);
            case 50:
                return new TimeTextView(width, height, 1, context, typeface, preview);
            case 51:
                // Codes 51, 52 and 53 each hand their arguments to a single constructor, without
                // an Activity.
                return new DigitalClockView2(width, height, context, typeface, preview);
            case 52:
                return new TimeTextView3(width, height, context, typeface, preview);
            case 53:
                return new GreetingView2(width, height, context, typeface, preview);
            default:
                // As in createWidget, unmatched codes return null for the caller to handle.
                return null;
        }
    }
}
