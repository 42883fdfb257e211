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

import com.canhub.cropper.CropOverlayView;
import com.google.android.gms.ads.internal.util.zzbl;
import com.google.android.gms.ads.internal.util.zzbv;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.material.tabs.TabLayout;
import com.alvaria.moderntheme.launcher.R;

import java.util.Calendar;
import java.util.HashMap;

import app.util.LauncherState;

import util.ArcGaugeView;
import util.BatteryBarView;
import battery.BatteryCapsuleView;
import battery.BatteryDialView;
import util.BatteryLevelView;
import battery.BatteryMeterView;
import battery.BatteryStatusView;
import util.BatteryTextView;
import util.CellTouchHandler;
import util.CircularBatteryView;
import battery.CompactBatteryView;
import util.PathBatteryLabel;
import util.PathBatteryPercentLabel;
import util.PercentTextView;
import util.RingGaugeView;
import util.RingTextView;
import battery.TextBatteryView;
import util.WidgetRefresher;

import callbacks.LaunchCallback;

import app.clock.AnalogClockView;
import clock.BlockDigitalClockView;
import app.clock.ClockDateView;
import app.clock.ClockIconView;
import app.clock.ClockTextView;
import app.clock.ClockUpdater;
import app.clock.ClockView;
import clock.CompactTimeView;
import app.clock.CurvedClockView;
import app.clock.CurvedTimeView;
import app.clock.DashedGridView;
import app.clock.DateTimeView;
import clock.DialClockView;
import clock.DialTouchListener;
import app.clock.DigitalClockView;
import clock.DualDigitalClockView;
import app.clock.GreetingDateView;
import clock.GreetingTimeView;
import app.clock.GreetingView;
import app.clock.HourMinuteView;
import clock.LabeledTimeView;
import clock.MonthCalendarView;
import app.clock.PathClockView;
import app.clock.PathTimeView;
import app.clock.RingView;
import app.clock.SecondsTextView;
import app.clock.ShapeLabelView;
import app.clock.SimpleClockView;
import app.clock.SlantedStripView;
import app.clock.SplitClockView;
import clock.StyledDigitalClockView;
import app.clock.TextCenterView;
import app.clock.TileTouchHandler;
import app.clock.TimeDateView;
import app.clock.TimeTextView;
import app.clock.TouchHandler;
import app.clock.TouchZoneListener;
import app.clock.TwoLineLabelView;

import data.BundleData;

import flags.FlagComparison;
import flags.FlagResolver;
import flags.FlagSource;

import interp.Interpolation;

import launch.AppLaunchInfo;
import launch.LaunchWorker;
import launch.LaunchWorkerFactory;

import numbers.NumberUtils;

import owner.ModelOwner;
import owner.ModelProvider;

import app.theme.pages.LauncherUtils;

import tabs.TabBadge;

import worker.DefaultLaunchWorker;

/**
 * The static factories here use no instance state. Only compareFlags depends on kind.
 */
public class WidgetFactory implements SwipeStateRight, LaunchWorkerFactory, zzbl, zzbv, RewardItem, BundleData, FlagSource {
    /**
     * Kinds 20 to 25 select dedicated branches in compareFlags. Every other value takes the
     * default branch.
     */
    public int kind;

    @Override
    public final int resolveFlag(Context context, String flagName) {
        return FlagResolver.readFlag(context, flagName);
    }

    @Override
    public final int resolveFlagWithDefault(Context context, String flagName, boolean defaultValue) {
        return FlagResolver.readFlagWithDefault(context, flagName, defaultValue);
    }

    @Override
    public final void logProfileDiagnostic() {
        // This always logs one fixed diagnostic line under the ProfileInstaller tag.
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public final LaunchWorker createWorker(AppLaunchInfo info) {
        // info.context and info.callback are cast without checks. Other types throw
        // ClassCastException, while null passes through.
        DefaultLaunchWorker worker = new DefaultLaunchWorker(
                (Context) info.context,
                info.name,
                (LaunchCallback) info.callback,
                info.flag
        );
        return worker;
    }

    @Override
    public final int getAmount() {
        // This is a constant and does not depend on kind.
        return 1;
    }

    @Override
    public final String getType() {
        // This is always an empty string.
        return "";
    }

    // Chooses between the plain and the defaulted flag value by kind; selection ends up -1, 0 or 1.
    public final FlagComparison compareFlags(Context context, String flagName, FlagSource flagsProvider) {
        FlagComparison comparedFlags;
        switch (this.kind){
            case 20:
                comparedFlags = new FlagComparison();
                comparedFlags.flagValueWithDefault = flagsProvider.resolveFlagWithDefault(context,flagName,true);
                // The defaulted read has priority here. When it is non-zero, the plain flag is
                // never read and keeps FlagComparison's initial value.
                if (comparedFlags.flagValueWithDefault != 0) {
                    comparedFlags.selection = 1;
                } else {
                    comparedFlags.flagValue = flagsProvider.resolveFlag(context,flagName);
                    if (comparedFlags.flagValue != 0) {
                        // When both reads are zero, selection is not assigned in this branch and
                        // keeps FlagComparison's initial value.
                        comparedFlags.selection = -1;
                    }
                }
                return comparedFlags;
            case 21:
                comparedFlags = new FlagComparison();
                // This is the reverse priority of kind 20: the plain flag is read first, and the
                // defaulted read only happens when the plain one is zero.
                comparedFlags.flagValue = flagsProvider.resolveFlag(context,flagName);
                if (comparedFlags.flagValue != 0) {
                    comparedFlags.selection = -1;
                } else {
                    comparedFlags.flagValueWithDefault = flagsProvider.resolveFlagWithDefault(context,flagName,true);
                    if (comparedFlags.flagValueWithDefault != 0) {
                        comparedFlags.selection = 1;
                    }
                }
                return comparedFlags;
            case 22:
                comparedFlags = new FlagComparison();
                // Only the defaulted read takes part, with default false. The plain value is never
                // read for this kind.
                comparedFlags.flagValueWithDefault = flagsProvider.resolveFlagWithDefault(context,flagName,false);
                comparedFlags.selection = comparedFlags.flagValueWithDefault != 0 ? 1 : 0;
                return comparedFlags;
            case 23:
                FlagComparison comparedFlags2 = new FlagComparison();
                comparedFlags2.flagValue = flagsProvider.resolveFlag(context,flagName);
                comparedFlags2.flagValueWithDefault = flagsProvider.resolveFlagWithDefault(context,flagName,true);
                // Both flags are always read. Selection is 0 only when both are zero.
                if (comparedFlags2.flagValue != 0 || comparedFlags2.flagValueWithDefault != 0) {
                    comparedFlags2.selection = comparedFlags2.flagValue >= comparedFlags2.flagValueWithDefault ? -1 : 1;
                } else {
                    comparedFlags2.selection = 0;
                }
                return comparedFlags2;
            case 24:
                boolean z = true;
                FlagComparison comparedFlags3 = new FlagComparison();
                comparedFlags3.flagValue = flagsProvider.resolveFlag(context,flagName);
                if (comparedFlags3.flagValue == 0) {
                    z = false;
                }
                comparedFlags3.flagValueWithDefault = flagsProvider.resolveFlagWithDefault(context,flagName,!z);
                // When the plain value is zero, the second read above uses default true. When it
                // is non-zero, it uses default false.
                boolean firstNotLower = comparedFlags3.flagValue >= comparedFlags3.flagValueWithDefault;
                if (comparedFlags3.flagValue != 0 || comparedFlags3.flagValueWithDefault != 0) {
                    // A tie of non-zero values goes to -1 here. For example, plain 3 and defaulted
                    // 3 give -1, while plain 0 and defaulted 1 give 1.
                    comparedFlags3.selection = firstNotLower ? -1 : 1;
                } else {
                    comparedFlags3.selection = 0;
                }
                return comparedFlags3;
            case 25:
                FlagComparison comparedFlags4 = new FlagComparison();
                comparedFlags4.flagValue = flagsProvider.resolveFlag(context,flagName);
                comparedFlags4.flagValueWithDefault = flagsProvider.resolveFlagWithDefault(context,flagName,true);
                if (comparedFlags4.flagValue != 0 || comparedFlags4.flagValueWithDefault != 0) {
                    // Unlike kind 23, a tie goes to 1 here. For example, plain 2 and defaulted 2
                    // give 1, and plain 5 and defaulted 2 give -1.
                    comparedFlags4.selection = comparedFlags4.flagValueWithDefault >= comparedFlags4.flagValue ? 1 : -1;
                } else {
                    comparedFlags4.selection = 0;
                }
                return comparedFlags4;
            default:
                FlagComparison comparedFlagsDefault = new FlagComparison();
                comparedFlagsDefault.flagValue = flagsProvider.resolveFlag(context,flagName);
                boolean tb = comparedFlagsDefault.flagValue == 0 ? false : true;
                comparedFlagsDefault.flagValueWithDefault = flagsProvider.resolveFlagWithDefault(context,flagName,!tb);
                if (comparedFlagsDefault.flagValue != 0 || comparedFlagsDefault.flagValueWithDefault != 0) {
                    // Ties go to 1, as in kind 25, but the default passed to the second read
                    // depends on the plain value, as in kind 24.
                    comparedFlagsDefault.selection = comparedFlagsDefault.flagValueWithDefault >= comparedFlagsDefault.flagValue ? 1 : -1;
                } else {
                    comparedFlagsDefault.selection = 0;
                }
                return comparedFlagsDefault;
        }
    }

    @Override
    public final void logResultCode(int resultCode, Object throwable) {
        String message;
        switch (resultCode) {
            case 1:
                message = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                message = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                message = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                message = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                message = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                message = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                message = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                message = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                message = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                message = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
            // Codes 9, 0, negatives and anything above 11 map to an empty message, yet are still
            // logged.
            default:
                message = "";
                break;
        }
        // Only the failure codes 6, 7 and 8 are logged at error level with the throwable attached.
        // Every other code, including unmapped ones, is logged at debug level and the throwable is
        // dropped.
        if (resultCode == 6 || resultCode == 7 || resultCode == 8) {
            // The throwable is cast to Throwable. Null passes the cast, but any other
            // non-Throwable object makes it throw ClassCastException.
            Log.e("ProfileInstaller", message, (Throwable) throwable);
        } else {
            Log.d("ProfileInstaller", message);
        }
    }

    public static final Paint createStrokePaint(float size, int color) {
        Paint paint = null;
        int i = CropOverlayView.H;
        // Any size that is zero, negative or NaN yields null instead of a Paint, so callers must
        // check for null.
        if (size > 0) {
            paint = new Paint();
            paint.setColor(color);
            paint.setStrokeWidth(size);
            paint.setStyle(Paint.Style.STROKE);
            paint.setAntiAlias(true);
        }
        return paint;
    }

    public static RectF getViewBounds(TabLayout tab, View tabView) {
        // A null view gives an empty rect at the origin rather than failing.
        if (tabView == null) {
            return new RectF();
        }
        // Badges get a box centred on the view. Every other view, and every view while tab.I is
        // true, uses its full layout bounds.
        if (!tab.I && (tabView instanceof TabBadge)) {
            TabBadge badge = (TabBadge) tabView;
            int contentWidth = badge.getContentWidth();
            int contentHeight = badge.getContentHeight();
            // The badge box is never narrower than 24dp, even when its content is smaller.
            int minSize = (int) LauncherUtils.dpToPx(badge.getContext(), 24);
            if (contentWidth < minSize) {
                contentWidth = minSize;
            }
            int x1 = badge.getLeft();
            int x2 = badge.getRight();
            // With left 100 and right 200, centerX is 150. A content width of 40 then spans 130 to
            // 170. Halving by integer division drops the odd pixel, so a width of 25 spans only
            // 24.
            int centerX = (x1 + x2) / 2;
            int y1 = badge.getTop();
            int y2 = badge.getBottom();
            int centerY = (y1 + y2) / 2;
            return new RectF(
                    centerX - contentWidth / 2,
                    centerY - contentHeight / 2,
                    centerX + contentWidth / 2,
                    centerY + centerX / 2
            );
        } else {
            return new RectF(
                    (float) tabView.getLeft(),
                    (float) tabView.getTop(),
                    (float) tabView.getRight(),
                    (float) tabView.getBottom()
            );
        }
    }

    public static ModelProvider createViewModelProvider(ModelOwner owner) {
        // The owner is checked before the provider is built.
        LauncherUtils.checkParameterNotNull(owner, "owner");
        return new ModelProvider(owner);
    }

    public static RelativeLayout createWidget(
            int widgetType,
            int width,
            int height,
            Context context,
            Typeface typeface,
            String text,
            boolean preview
    ) {
        // Each case builds one battery widget. Unknown types return null, so callers must check
        // the result.
        switch (widgetType) {
            case 5:
                return new BatteryLevelView(width, height, context, typeface, preview);
            case 6:
                // Cases 6, 8 and 25 share RingGaugeView and differ only in the variant passed: 1,
                // 2 and 0.
                return new RingGaugeView(width, height, 1, context, typeface, preview);
            case 8:
                return new RingGaugeView(width, height, 2, context, typeface, preview);
            case 11:
                return new PathBatteryLabel(width, height, context, typeface, text, preview);
            case 12:
                // Cases 12 and 43 share CircularBatteryView with variants 0 and 1.
                return new CircularBatteryView(width, height, 0, context, typeface, text, preview);
            case 13:
                return new BatteryTextView(width, height, context, typeface, preview);
            case 14:
                PercentTextView percentTextView = new PercentTextView(context);
                percentTextView.percent = 50;
                percentTextView.context = context;
                percentTextView.typeface = typeface;
                // When both width and height are zero, no paint is created and no refresh is
                // posted. In live mode the touch listener is still attached below.
                if (width != 0 || height != 0) {
                    percentTextView.width = width;
                    percentTextView.height = height;
                    // Width 400 gives padding 10.
                    percentTextView.padding = width / 40;
                    percentTextView.paint = new Paint(1);
                    // A preview shows fixed sample values and gets neither a timed refresh nor a
                    // touch listener.
                    if (preview) {
                        percentTextView.percent = 70;
                    } else {
                        Handler handler = new Handler();
                        androidx.activity.i_2 dispatchTask = new androidx.activity.i_2(percentTextView, 20);
                        // Read only so that the shared state class is initialised before the first refresh.
                        HashMap hashMap = LauncherState.iconCache;
                        // The first refresh runs 350 ms after creation, on the Looper of the
                        // thread that built the Handler.
                        handler.postDelayed(dispatchTask, 350L);
                    }
                }
                if (!preview) {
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
                    arcGaugeView.size = height;
                    int padding = width / 40;
                    arcGaugeView.arcBounds = new RectF();
                    arcGaugeView.paint = new Paint(1);
                    arcGaugeView.centerX = width / 2;
                    arcGaugeView.centerY = height / 2;
                    // Width 400 gives centerX 200 and padding 10, so halfWidth is 195.
                    arcGaugeView.halfWidth = arcGaugeView.centerX - padding / 2;
                    arcGaugeView.halfHeight = NumberUtils.scaled(height, 21, 100, arcGaugeView.centerY);
                    if (preview) {
                        arcGaugeView.percent = 70;
                        arcGaugeView.sweepAngle = 28.0;
                    } else {
                        Handler handler2 = new Handler();
                        androidx.activity.i_2 dispatchTask2 = new androidx.activity.i_2(arcGaugeView, 21);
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
                batteryBarView.percent = 50;
                batteryBarView.sweepAngle = 50.0f;
                batteryBarView.title = "";
                batteryBarView.statusText = "";
                batteryBarView.context = context;
                batteryBarView.typeface = typeface;
                if (width != 0 || height != 0) {
                    batteryBarView.width = width;
                    batteryBarView.height = height;
                    batteryBarView.strokeWidth = width / 60;
                    batteryBarView.centerX = width / 2;
                    int centerY = height / 4;
                    batteryBarView.paint = new Paint(1);
                    batteryBarView.cornerEffect = new CornerPathEffect(40.0f);
                    batteryBarView.path = new Path();
                    batteryBarView.ringBounds = new RectF();
                    // With width 600: strokeWidth is 10 and distance is 120. The ring is then a
                    // 240-pixel square around (300, height / 4).
                    int distance = batteryBarView.strokeWidth * 12;
                    batteryBarView.ringBounds.set(
                            batteryBarView.centerX - distance,
                            centerY - distance,
                            batteryBarView.centerX + distance,
                            centerY + distance
                    );
                    // toUpperCase() without a Locale uses the device's default locale.
                    batteryBarView.title = context.getResources().getString(R.string.battery).toUpperCase();
                    batteryBarView.chargingText = context.getResources().getString(R.string.charging);
                    batteryBarView.dischargingText = context.getResources().getString(R.string.disCharging);
                    if (preview) {
                        batteryBarView.percent = 70;
                        // This maps percent 0 to 100 onto 0 to 360 degrees. The preview's 70
                        // percent becomes 252 degrees.
                        batteryBarView.sweepAngle = 3.6f * 70.0f;
                        batteryBarView.statusText = batteryBarView.dischargingText;
                    } else {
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
                // Unlike most cases, this view builds its shaders even when width and height are
                // zero. Only the refresh and the touch listener depend on preview.
                RingTextView ringTextView = new RingTextView(context);
                ringTextView.label = "";
                ringTextView.context = context;
                ringTextView.width = width;
                ringTextView.height = height;
                ringTextView.typeface = typeface;
                ringTextView.unit = width / 60;
                ringTextView.outerPaint = new Paint(1);
                ringTextView.middlePaint = new Paint(1);
                ringTextView.innerPaint = new Paint(1);
                ringTextView.textPaint = new TextPaint(1);
                ringTextView.ringBounds = new RectF();
                // The sweep is transparent at both ends and brightest (half-opaque white) at 0.55.
                // This gives a single highlight band around the ring.
                int[] colors = {
                        Color.parseColor("#00FFFFFF"),
                        Color.parseColor("#26FFFFFF"),
                        Color.parseColor("#80FFFFFF"),
                        Color.parseColor("#26FFFFFF"),
                        Color.parseColor("#00FFFFFF")
                };
                float[] positions = {0.0f, 0.45f, 0.55f, 0.65f, 1.0f};
                float f = width / 2.0f;
                float f2 = height / 2.0f;
                ringTextView.middleShader = new SweepGradient(f, f2, colors, positions);
                ringTextView.innerShader = new SweepGradient(f, f2, colors, positions);
                Matrix matrixCenter = new Matrix();
                // The inner ring reuses the middle ring's colours. Rotating it 150 degrees about
                // the centre offsets its highlight from the middle ring's.
                matrixCenter.preRotate(150.0f, f, f2);
                ringTextView.innerShader.setLocalMatrix(matrixCenter);
                ringTextView.outerShader = new SweepGradient(f, f2, new int[]{Color.parseColor("#e6b319"), Color.parseColor("#d926ac")}, new float[]{0.0f, 1.0f});
                Matrix matrixOuter = new Matrix();
                // A SweepGradient starts at the 3 o'clock direction. Rotating it 270 degrees moves
                // the start of the colour sweep to 12 o'clock.
                matrixOuter.preRotate(270.0f, f, f2);
                ringTextView.outerShader.setLocalMatrix(matrixOuter);
                ringTextView.label = context.getResources().getString(R.string.battery);
                if (preview) {
                    ringTextView.percent = 70;
                    // 252 degrees is 70 percent of 360, matching the preview percent.
                    ringTextView.sweepAngle = 252.0f;
                    // The preview label is a fixed string, while the live view keeps the resource
                    // string set just above.
                    ringTextView.label = "Battery";
                } else {
                    Handler handler4 = new Handler();
                    androidx.activity.i_2 dispatchTask4 = new androidx.activity.i_2(ringTextView, 25);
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
                return new TextBatteryView(context, width, height, text, typeface, preview);
            case 36:
                return new CompactBatteryView(context, width, height, typeface, preview);
            case 38:
                return new BatteryCapsuleView(context, width, height, typeface, preview);
            case 43:
                return new CircularBatteryView(width, height, 1, context, typeface, text, preview);
            case 46:
                return new BatteryStatusView(width, height, context, typeface, text, preview);
            case 49:
                return new BatteryMeterView(width, height, context, typeface, preview);
            case 50:
                return new BatteryDialView(width, height, context, typeface, preview);
            default:
                return null;
        }
    }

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
        // Each case builds one clock or date widget. Unknown types return null. The activity only
        // reaches the touch listeners and constructors that take it.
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
                    float f = height;
                    analogClockView.height = f;
                    // These are float divisions, so widths under 60 still give a non-zero unit.
                    analogClockView.unit = width / 60.0f;
                    analogClockView.textSize = f / 60.0f;
                    analogClockView.calendar = Calendar.getInstance();
                    analogClockView.paint = new Paint(1);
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
                        WidgetRefresher refresher = new WidgetRefresher(analogClockView, 6);
                        HashMap hashMap = LauncherState.iconCache;
                        handler.postDelayed(refresher, 350L);
                    }
                }
                if (!preview) {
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
                    // This is integer division: width 390 gives unit 9 and a stroke of 9 / 8 =
                    // 1.125.
                    curvedClockView.unit = width / 40;
                    curvedClockView.width = width;
                    curvedClockView.height = height;
                    curvedClockView.paint = new Paint(1);
                    curvedClockView.paint.setTypeface(typeface);
                    curvedClockView.paint.setStrokeWidth(curvedClockView.unit / 8.0f);
                    curvedClockView.path = new Path();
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
                    curvedTimeView.paint = new Paint(1);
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
                    // This listener receives only the height, not the width.
                    curvedTimeView.setOnTouchListener(new TouchHandler(curvedTimeView, context, height, context, 0));
                }
                return curvedTimeView;
            case 5:
                return new StyledDigitalClockView(width, height, 0, context, typeface, text, preview);
            case 6:
                // Cases 6, 14 and 15 share ClockView with variants 2, 0 and 1.
                return new ClockView(width, height, 2, context, typeface, preview);
            case 7:
                return new StyledDigitalClockView(width, height, 1, context, typeface, text, preview);
            case 8:
                return new DualDigitalClockView(width, height, context, typeface, preview);
            case 10:
                HourMinuteView hourMinuteView = new HourMinuteView(context);
                hourMinuteView.hoursText = "";
                hourMinuteView.minutesText = "";
                hourMinuteView.context = context;
                hourMinuteView.typeface = typeface;
                if (width != 0 || height != 0) {
                    hourMinuteView.calendar = Calendar.getInstance();
                    hourMinuteView.strokeWidth = height / 40;
                    hourMinuteView.textSize = height;
                    // Each gradient runs diagonally across its square, from half-opaque white
                    // through transparent to opaque black.
                    int[] colors = {
                            Color.parseColor("#80FFFFFF"),
                            Color.parseColor("#00000000"),
                            Color.parseColor("#000000")
                    };
                    float[] positions = {0.0f, 0.5f, 1.0f};
                    // With width 500 and height 200: halfSize is 80 and centerY is 100. The
                    // squares are centred at x 140 and x 360, so the first gradient runs from (60,
                    // 20) to (220, 180).
                    hourMinuteView.halfSize = (height * 40) / 100;
                    hourMinuteView.leftCenterX = (width * 28) / 100;
                    hourMinuteView.centerY = height / 2;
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
                    hourMinuteView.paint = new Paint(1);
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
                    simpleClockView.radius = width / 40;
                    simpleClockView.width = width;
                    simpleClockView.height = height;
                    simpleClockView.paint = new Paint(1);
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
                    dateTimeView.unit = width / 40;
                    dateTimeView.height = height;
                    dateTimeView.paint = new Paint(1);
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
                shapeLabelView.text = text;
                shapeLabelView.context = context;
                // Unlike the other cases, the typeface is assigned only inside this guard. A
                // zero-sized view keeps no typeface.
                if (width != 0 || height != 0) {
                    shapeLabelView.calendar = Calendar.getInstance();
                    shapeLabelView.strokeWidth = width / 40;
                    shapeLabelView.textX = 0f;
                    shapeLabelView.width = width;
                    shapeLabelView.height = height;
                    shapeLabelView.typeface = typeface;
                    shapeLabelView.timeText = "";
                    shapeLabelView.paint = new Paint(1);
                    shapeLabelView.paint.setStrokeWidth(shapeLabelView.strokeWidth / 8.0f);
                    shapeLabelView.cornerEffect = new CornerPathEffect(65.0f);
                    shapeLabelView.path = new Path();
                    if (preview) {
                        shapeLabelView.label = "11:29";
                    } else {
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
                ringView.colorHex = text;
                ringView.context = context;
                ringView.typeface = typeface;
                if (width != 0 || height != 0) {
                    ringView.calendar = Calendar.getInstance();
                    String[] colorHexes = {"#00000000", "#000000", "#FFFFFF"};
                    ringView.strokeUnit = width / 40;
                    ringView.unit = width;
                    ringView.typeface = typeface;
                    ringView.textX = 0f;
                    ringView.ringRadius = 0f;
                    // The ring centre sits at three quarters of both width and height. Width 400
                    // and height 200 put it at (300, 150).
                    ringView.centerX = (width * 3) / 4;
                    ringView.centerY = (height * 3) / 4;
                    ringView.titleText = "";
                    ringView.paint = new Paint(1);
                    ringView.paint.setStrokeWidth(ringView.strokeUnit / 8.0f);
                    ringView.ringBounds = new RectF();
                    float endX = width;
                    // Both gradients reach the transparent colour at 75 percent of the width and
                    // hold it from there. The first one mirrors beyond the span instead of
                    // clamping.
                    ringView.primaryGradient = new LinearGradient(
                            0f,
                            ringView.centerY,
                            endX,
                            ringView.centerY,
                            new int[]{Color.parseColor(colorHexes[1]), Color.parseColor(colorHexes[0])},
                            new float[]{0.0f, 0.75f},
                            Shader.TileMode.MIRROR
                    );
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
                    dashedGridView.strokeUnit = width / 40;
                    dashedGridView.width = width;
                    dashedGridView.height = height;
                    dashedGridView.paint = new Paint(1);
                    dashedGridView.paint.setStrokeWidth(dashedGridView.strokeUnit / 8.0f);
                    dashedGridView.path = new Path();
                    dashedGridView.bigText = "2,DAY";
                    // This gives 3-pixel dashes separated by 18-pixel gaps, a period of 21 pixels.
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
                    // Width 300 gives a 10-pixel corner radius and 30-pixel text.
                    pathTimeView.margin = (float) width / 30;
                    pathTimeView.calendar = Calendar.getInstance();
                    pathTimeView.paint = new Paint(1);
                    pathTimeView.paint.setStyle(Paint.Style.FILL);
                    // -1 is 0xFFFFFFFF, opaque white.
                    pathTimeView.paint.setColor(-1);
                    pathTimeView.paint.setStrokeWidth(4.0f);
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
                    textCenterView.paint = new Paint(1);
                    textCenterView.paint.setStyle(Paint.Style.FILL);
                    // The text size is half the view height.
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
                DialClockView dialClockView = new DialClockView(context);
                dialClockView.centerText = "";
                dialClockView.topText = "";
                dialClockView.accentText = text;
                dialClockView.context = context;
                dialClockView.typeface = typeface;
                if (width != 0 || height != 0) {
                    dialClockView.typeface = typeface;
                    dialClockView.sizeUnit = width / 60;
                    // Integer multiply before divide keeps the percentage exact to the pixel.
                    // Width 600 gives centerX 132.
                    dialClockView.centerX = (width * 22) / 100;
                    dialClockView.centerY = (height * 19) / 100;
                    dialClockView.paint = new Paint(1);
                    dialClockView.paint.setStyle(Paint.Style.FILL);
                    dialClockView.paint.setStrokeWidth(dialClockView.sizeUnit / 2.0f);
                    dialClockView.textPaint = new TextPaint(1);
                    // The accent argument must be a bare hex colour of 6 or 8 digits without '#'.
                    // Color.parseColor throws IllegalArgumentException for anything else,
                    // including an empty string.
                    dialClockView.textPaint.setColor(Color.parseColor("#" + text));
                    dialClockView.hourPath = new Path();
                    // With width 600: sizeUnit is 10 and outerRadius is 290. innerRadius is then
                    // 150, and hourRadius, the midpoint of the two, is 220.
                    float outerRadius = (width / 2.0f) - (dialClockView.sizeUnit);
                    float innerRadius = outerRadius - (dialClockView.sizeUnit * 14);
                    dialClockView.hourRadius = innerRadius + (outerRadius - innerRadius) / 2.0f;
                    // With sizeUnit 10, the hand radius is 70 and the line radius is 100.
                    dialClockView.handRadius = dialClockView.sizeUnit * 7;
                    dialClockView.lineRadius = dialClockView.sizeUnit * 10;
                    dialClockView.arcBounds = new RectF();
                    dialClockView.calendar = Calendar.getInstance();
                    if (preview) {
                        dialClockView.centerText = "10";
                        dialClockView.topText = "20";
                    } else {
                        dialClockView.scheduleRedraw();
                    }
                }
                if (!preview) {
                    // Unlike the other touch listeners, this one receives no width or height.
                    dialClockView.setOnTouchListener(new DialTouchListener(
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
                    twoLineLabelView.stroke = width / 60;
                    twoLineLabelView.centerX = width / 2;
                    twoLineLabelView.paint = new Paint(1);
                    // Same rule as case 28: text must be bare hex digits, or Color.parseColor
                    // throws.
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
                // This uses a different DualDigitalClockView constructor from case 8 (context
                // first), so the two types are separate overloads of one class.
                return new DualDigitalClockView(context, width, height, typeface, preview);
            case 34:
                return new TimeDateView(width, height, activity, context, typeface, text, preview);
            case 37:
                return new GreetingView(context, width, height, typeface, preview);
            case 38:
                // Boxing preview into a Boolean makes the call match the SplitClockView
                // constructor that takes a Boolean. Case 43 reaches a different constructor with
                // another argument order.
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
                return new SplitClockView(width, height, activity, context, typeface, text, preview);
            case 44:
                // Boxing to Boolean picks the DigitalClockView constructor whose last parameter is
                // a Boolean.
                Boolean preview2 = preview;
                return new DigitalClockView(context, width, height, typeface, preview2);
            case 46:
                // Same class as case 39, but this argument order reaches the other PathClockView
                // constructor.
                return new PathClockView(width, height, context, typeface, text, preview);
            case 47:
                // There is no size guard in this case: the paint and path are always built, and a
                // live view always schedules its refresh.
                SecondsTextView secondsTextView = new SecondsTextView(context);
                secondsTextView.secondsText = "";
                secondsTextView.isDetached = false;
                secondsTextView.context = context;
                secondsTextView.typeface = typeface;
                secondsTextView.viewWidth = width;
                secondsTextView.viewHeight = height;
                secondsTextView.label = text;
                secondsTextView.margin = (float) width / 30;
                secondsTextView.paint = new Paint(1);
                secondsTextView.paint.setDither(true);
                secondsTextView.paint.setStrokeWidth(4.0f);
                secondsTextView.paint.setTypeface(typeface);
                secondsTextView.paint.setTextAlign(Paint.Align.CENTER);
                secondsTextView.path = new Path();
                if (preview) {
                    secondsTextView.secondsText = "12:00:25";
                } else {
                    secondsTextView.postRefresh();
                }
                if (!preview) {
                    secondsTextView.setOnTouchListener(new TileTouchHandler(secondsTextView, context, width, height, context, 6));
                }
                return secondsTextView;
            case 48:
                LabeledTimeView labeledTimeView = new LabeledTimeView(context);
                labeledTimeView.timeText = "";
                labeledTimeView.label = text;
                labeledTimeView.context = context;
                labeledTimeView.typeface = typeface;
                if (width != 0 || height != 0) {
                    labeledTimeView.calendar = Calendar.getInstance();
                    // Width 400 gives 40, so the stroke is 5.
                    int stroke = width / 10;
                    labeledTimeView.textSize = height;
                    labeledTimeView.paint = new Paint(1);
                    labeledTimeView.paint.setTypeface(typeface);
                    labeledTimeView.paint.setStrokeWidth(stroke / 8.0f);
                    if (preview) {
                        labeledTimeView.timeText = "11:29";
                    } else {
                        Handler handler2 = new Handler();
                        // This view is refreshed through ClockUpdater rather than WidgetRefresher,
                        // with the same 350 ms delay.
                        ClockUpdater updater2 = new ClockUpdater(labeledTimeView, 6);
                        HashMap hashMap2 = LauncherState.iconCache;
                        handler2.postDelayed(updater2, 350L);
                    }
                }
                if (!preview) {
                    labeledTimeView.setOnTouchListener(new TileTouchHandler(labeledTimeView, context, width, height, context, 7));
                }
                return labeledTimeView;
            case 49:
                return new MonthCalendarView(width, height, activity, context, typeface, preview);
            case 50:
                return new TimeTextView(width, height, 1, context, typeface, preview);
            case 51:
                return new BlockDigitalClockView(width, height, context, typeface, preview);
            case 52:
                return new CompactTimeView(width, height, context, typeface, preview);
            case 53:
                return new GreetingTimeView(width, height, context, typeface, preview);
            default:
                return null;
        }
    }

    /**
     * The path holds one straight segment and no close, so only stroke-style paints draw anything.
     */
    public static Path createLinePath(float startX, float startY, float endX, float endY) {
        Path path = new Path();
        path.moveTo(startX, startY);
        path.lineTo(endX, endY);
        return path;
    }

    public void setIndicatorBounds(TabLayout tabLayout, View startView, View endView, float fraction, Drawable indicator) {
        RectF startBounds = getViewBounds(tabLayout, startView);
        RectF endBounds = getViewBounds(tabLayout, endView);
        // Only the left and right edges move. Top and bottom are copied from the indicator's
        // current bounds, so vertical placement must be set elsewhere.
        indicator.setBounds(
                Interpolation.lerp(fraction, (int) startBounds.left, (int) endBounds.left),
                indicator.getBounds().top,
                Interpolation.lerp(fraction, (int) startBounds.right, (int) endBounds.right),
                indicator.getBounds().bottom
        );
    }

    // Only kinds 3, 4 and 9 to 14 are kept; any other kind becomes 2.
    public WidgetFactory(int kind, int zero) {
        // Kinds 20 to 25 never survive this filter, so an instance built here always takes the
        // default branch of compareFlags.
        this((kind == 3 || kind == 4 || (kind >= 9 && kind <= 14)) ? kind : 2, (Object) null);
    }

    /**
     * obj is ignored, and kind is stored unfiltered.
     */
    public WidgetFactory(int kind, Object obj) {
        this.kind = kind;
    }

    /**
     * Unlike the two-int constructor, any kind, including 20 to 25, is kept here.
     */
    public WidgetFactory(int kind) {
        this.kind = kind;
    }
}
