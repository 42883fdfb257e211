/*
 * Turns integer type codes into launcher widget views and theme page objects, and also acts as a
 * ViewPager page transformer and a priority-filtered logger. Each static create method switches on
 * its code and returns null for codes it does not handle. It either calls a view's own constructor
 * or builds the view here by filling its public fields: empty text first, then, in most cases,
 * size-based paints and paths. After that comes fixed sample text when the last flag is true, or a
 * refresh posted 350 ms later, plus a touch listener only when the flag is false. One int, mode,
 * set to 3 in the getInstance singleton, drives the transition style, getLevel and the log
 * thresholds.
 */
package app.theme.views;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.content.res.ResourcesCompat;
import androidx.viewpager.widget.ViewPager;

import com.alvaria.moderntheme.launcher.R;

import java.util.HashMap;

import app.cache.DrawableUtils;
import app.clock.ClockUpdater;
import app.clock.TileTouchHandler;
import app.clock.TouchZoneListener;
import app.clock.WidgetTouchListener;
import app.curve.BarIconView;
import app.curve.DarkMemoryView;
import app.curve.IconProgressView;
import app.curve.MemoryBarView;
import app.curve.MemoryGaugeView;
import app.curve.MemoryTextView;
import app.curve.MemoryUsageView;
import app.curve.MemoryView;
import app.curve.PathTextView;
import app.curve.ViewHelper;
import app.curve.WidgetRefresher;
import app.tint.DrawableTint;
import app.icon.CarrierBarView;
import app.icon.CornerIconView;
import app.icon.GlyphView;
import app.icon.TogglePanelView;
import app.icon.ToggleRowView;
import app.icon.ToggleTileView;
import app.image.LabeledIcon;
import app.theme.pages.AppDrawerPage;
import app.theme.pages.MusicPageBuilder;
import app.theme.pages.MusicPlayerPage;
import app.theme.pages.MusicThemePage;
import app.theme.pages.ThemePage;
import app.theme.pages.ThemePage2;
import app.theme.pages.ThemePage3;
import app.theme.pages.ThemePageView;
import app.touch.BarBackgroundView;
import app.touch.CurvedTextView;
import app.touch.MemoryStatsView;
import app.touch.StorageBarView;
import app.touch.TouchZoneHandler;
import app.util.AppSettings;
import app.util.LauncherState;
import app.util.LauncherThemeBase;
import util.LauncherUtils;
import app.weather.widget.CityTempView;
import app.weather.widget.CloudIconView;
import app.weather.widget.CloudWeatherView;
import app.weather.widget.DateForecastView;
import app.weather.widget.HeaderTextView;
import app.weather.widget.IconWeatherView;
import app.weather.widget.InfoTileView;
import app.weather.widget.LocationWelcomeView;
import app.weather.widget.ShapeTileView;
import app.weather.widget.TemperatureLabelView;
import app.weather.widget.TemperatureView;
import app.weather.widget.TextPathSentenceView;
import app.weather.widget.TextPathWeatherView;
import app.weather.widget.TodayWeatherView;
import app.weather.widget.TodayWeatherView2;
import app.weather.widget.WeatherCardView;
import app.weather.widget.WeatherDetailView;
import app.weather.widget.WeatherForecastView;
import app.weather.widget.WeatherIconView;
import app.weather.widget.WeatherPathView;
import app.weather.widget.WeatherSummaryView;
import app.weather.widget.WeatherTempView;
import app.weather.widget.WeatherTitleView;
import app.weather.widget.WeatherTodayView;
import app.weather.widget.WeatherWidgetView;
import app.weather.widget.WelcomeView;
import app.weather.widget.WidgetUpdateTask;
import app.widget.clock.BannerView;
import app.widget.clock.ButtonTouchHandler;
import app.widget.clock.CalendarIconView;
import app.widget.clock.CalendarStripView;
import app.widget.clock.CalendarWidget;
import app.widget.clock.CalendarWidget2;
import app.widget.clock.CircleWidget;
import app.widget.clock.ClockWidget;
import app.widget.clock.ConfigurableClockView;
import app.widget.clock.CurvedDateView;
import app.widget.clock.DateBannerView;
import app.widget.clock.DateBlockView;
import app.widget.clock.DateLabelView;
import app.widget.clock.DateTextView;
import app.widget.clock.DateTimeView;
import app.widget.clock.DateUpdateTask;
import app.widget.clock.DateWidget;
import app.widget.clock.DateWidget2;
import app.widget.clock.DayCardView;
import app.widget.clock.DayOfWeekWidget;
import app.widget.clock.GradientClockView;
import app.widget.clock.GradientTextView;
import app.widget.clock.GreetingWidget;
import app.widget.clock.MonthCalendarWidget;
import app.widget.clock.SingleLineView;
import app.widget.clock.StyledDateView;
import app.widget.clock.TextPathView;
import app.widget.clock.ThreeLineView;
import app.widget.clock.TodayCardView;
import app.widget.clock.TodayDateWidget;
import app.widget.clock.WeekStripView;
import app.widget.clock.WeekStripWidget;

// Método recolector de fábrica de views: crea el view concreto según el tipo de widget/tema.
public final class ViewFactory implements ViewPager.PageTransformer {
    /**
     * Filled lazily by getInstance with mode 3. It is public and not final, so code elsewhere can
     * replace or clear it; getInstance then returns whatever it holds, or builds a new one if it
     * was set to null.
     */
    public static ViewFactory instance;
    /**
     * One value with three uses: the level returned by getLevel, the minimum priority for the four
     * log methods, and the transition style chosen in transformPage.
     */
    public final int mode;

    /**
     * Any int is accepted. getInstance passes 3, values 6 to 11 select their own transitions in
     * transformPage, and every other value uses the default transition.
     */
    public ViewFactory(int i) {
        this.mode = i;
    }

    /**
     * Checks an index into a sequence of size i2, so the valid range is 0 to i2 - 1. With i2 = 5,
     * index 4 passes, while 5 or -1 throws IndexOutOfBoundsException with a message built from
     * both numbers. A size of 0 rejects every index.
     */
    public static void checkElementIndex(int i, int i2) {
        if (i < 0 || i >= i2) {
            throw new IndexOutOfBoundsException(ViewHelper.concatIntStringInt("index: ", i, ", size: ", i2));
        }
    }

    /**
     * Like checkElementIndex, but the upper bound is inclusive, so the position just past the end
     * is allowed: with i2 = 5, 5 passes and 6 throws. With size 0, only 0 is accepted.
     */
    public static void checkPositionIndex(int i, int i2) {
        if (i < 0 || i > i2) {
            throw new IndexOutOfBoundsException(ViewHelper.concatIntStringInt("index: ", i, ", size: ", i2));
        }
    }

    /**
     * The static synchronized modifier and the inner block both lock the ViewFactory class object,
     * so the inner block re-enters a monitor the thread already owns. The null check and the first
     * construction therefore happen under one lock, and two threads cannot each create an
     * instance.
     */
    public static synchronized ViewFactory getInstance() {
        ViewFactory viewFactory;
        synchronized (ViewFactory.class) {
            if (instance == null) {
                // Mode 3 selects the default branch of transformPage and lets all four log methods
                // through.
                instance = new ViewFactory(3);
            }
            viewFactory = instance;
        }
        return viewFactory;
    }

    /**
     * i selects the widget, i2 and i3 are the width and height used directly as drawing
     * coordinates, and str is a color string for the styles that take one. z chooses sample mode:
     * fixed demo text and no touch listener, instead of a scheduled refresh and touch handling.
     * Codes without a case (0, 1, 2, 20, 22 to 26, 29, 34, 40, 49, negatives and anything above
     * 53) return null, so callers must check the result. Cases that use new Handler() must run on
     * a thread with a Looper, since Handler binds to the calling thread's Looper and throws
     * without one.
     */
    public static RelativeLayout createWidgetView(int i, int i2, int i3, Activity activity, Context context, Typeface typeface, String str, boolean z) {
        switch (i) {
            // Cases that only call a constructor pass the size, sometimes a small variant number
            // as the third argument, and the remaining inputs unchanged. For example, DateTimeView
            // gets 0, 1, 2 or 3 from codes 15, 3, 6 and 16.
            case 3:
                return new DateTimeView(i2, i3, 1, activity, context, typeface, str, z);
            case 4: {
                DateBannerView dateBannerView = new DateBannerView(context);
                // Text fields start as empty strings rather than null, so they hold a value before
                // sample text or the first refresh sets them.
                dateBannerView.dateText = "";
                dateBannerView.typeface = typeface;
                // The size block is skipped only when both sizes are zero, so a 0 x 300 request
                // still allocates paints and posts the refresh. When it is skipped, paint and path
                // stay unset and no refresh is posted, though in live mode the touch listener
                // below is still attached.
                if (!(i2 == 0 && i3 == 0)) {
                    dateBannerView.width = i2;
                    dateBannerView.height = i3;
                    // Integer division: a width of 600 gives unit 10, and any width under 60 gives
                    // 0.
                    dateBannerView.unit = i2 / 60;
                    dateBannerView.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    dateBannerView.paint.setTypeface(typeface);
                    dateBannerView.path = new Path();
                    if (z) {
                        dateBannerView.dateText = "Mon, 07 Sep";
                    } else {
                        // The update task is posted once, 350 ms after creation, on the Looper of
                        // the thread that called this method. The iconCache local below is only
                        // read into a variable.
                        Handler handler = new Handler();
                        DateUpdateTask dateUpdateTask = new DateUpdateTask(dateBannerView, 9);
                        HashMap hashMap = LauncherState.iconCache;
                        handler.postDelayed(dateUpdateTask, 350);
                    }
                }
                if (!z) {
                    // Attached only outside sample mode, whether or not the size block ran.
                    // WidgetTouchListener receives the height and a code but not the width.
                    dateBannerView.setOnTouchListener(new WidgetTouchListener(dateBannerView, context, i3, context, activity, 3));
                }
                return dateBannerView;
            }
            case 5: {
                TodayCardView todayCardView = new TodayCardView(context);
                todayCardView.dayText = "";
                todayCardView.monthText = "";
                todayCardView.weekdayText = "";
                todayCardView.todayLabel = "";
                todayCardView.context = context;
                todayCardView.typeface = typeface;
                if (!(i2 == 0 && i3 == 0)) {
                    todayCardView.width = i2;
                    todayCardView.height = i3;
                    todayCardView.unit = i2 / 60;
                    // Path corners in this card are rounded with a radius of 65.
                    todayCardView.cornerEffect = new CornerPathEffect(65.0f);
                    todayCardView.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    todayCardView.paint.setTypeface(typeface);
                    todayCardView.path = new Path();
                    // The today label is read from resources only inside the size block, so a 0 x
                    // 0 card keeps an empty label.
                    todayCardView.todayLabel = context.getResources().getString(R.string.today);
                    if (z) {
                        todayCardView.monthText = "Jan";
                        todayCardView.dayText = "02";
                        todayCardView.weekdayText = "Wednesday";
                    } else {
                        Handler handler = new Handler();
                        DateUpdateTask dateUpdateTask = new DateUpdateTask(todayCardView, 18);
                        HashMap hashMap = LauncherState.iconCache;
                        handler.postDelayed(dateUpdateTask, 350);
                    }
                }
                if (!z) {
                    // ButtonTouchHandler takes both width and height, unlike case 4's
                    // WidgetTouchListener, and each inline case passes its own trailing code.
                    todayCardView.setOnTouchListener(new ButtonTouchHandler(todayCardView, context, i2, i3, context, activity, 7));
                }
                return todayCardView;
            }
            case 6:
                return new DateTimeView(i2, i3, 2, activity, context, typeface, str, z);
            case 7:
                return new BannerView(i2, i3, 1, activity, context, typeface, z);
            case 8:
                return new GradientClockView(i2, i3, 1, activity, context, typeface, str, z);
            case 9: {
                DateBlockView dateBlockView = new DateBlockView(context);
                dateBlockView.dayText = "";
                dateBlockView.weekdayText = "";
                dateBlockView.monthText = "";
                dateBlockView.yearText = "";
                // Same guard as case 4. Here the typeface is also stored only when the size is
                // non-zero, while case 4 stores it unconditionally.
                if (!(i2 == 0 && i3 == 0)) {
                    dateBlockView.width = i2;
                    dateBlockView.height = i3;
                    dateBlockView.typeface = typeface;
                    dateBlockView.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    if (z) {
                        dateBlockView.dayText = "23";
                        dateBlockView.weekdayText = "Mon";
                        dateBlockView.monthText = "Mar";
                        dateBlockView.yearText = "2021";
                    } else {
                        Handler handler = new Handler();
                        DateUpdateTask dateUpdateTask = new DateUpdateTask(dateBlockView, 26);
                        HashMap hashMap = LauncherState.iconCache;
                        handler.postDelayed(dateUpdateTask, 350);
                    }
                }
                if (!z) {
                    dateBlockView.setOnTouchListener(new ButtonTouchHandler(dateBlockView, context, i2, i3, context, activity, 14));
                }
                return dateBlockView;
            }
            case 10:
                return new ConfigurableClockView(i2, i3, 0, activity, context, typeface, str, z);
            case 11:
                return new GradientClockView(i2, i3, 0, activity, context, typeface, str, z);
            case 12: {
                DateTextView scriptDateView = new DateTextView(context);
                scriptDateView.monthText = "";
                scriptDateView.dayText = "";
                scriptDateView.yearText = "";
                // The color string is stored on the view exactly as given; no parsing happens in
                // this method for this case.
                scriptDateView.color = str;
                if (!(i2 == 0 && i3 == 0)) {
                    scriptDateView.width = i2;
                    scriptDateView.height = i3;
                    // The chained assignment stores the new paint on the view and keeps a local
                    // handle, through which the typeface is applied two lines later.
                    Paint paint = scriptDateView.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    scriptDateView.typeface = typeface;
                    paint.setTypeface(typeface);
                    // Assets are read through activity, so activity must not be null when the size
                    // is non-zero. Typeface.createFromAsset throws if the font file is missing,
                    // and each call loads a fresh Typeface.
                    AssetManager assets = activity.getAssets();
                    scriptDateView.scriptTypeface = Typeface.createFromAsset(assets, "fonts/Yellowtail-Regular.ttf");
                    if (z) {
                        scriptDateView.monthText = "November";
                        scriptDateView.dayText = "28";
                        scriptDateView.yearText = "2021";
                    } else {
                        Handler handler = new Handler();
                        // This style is driven by ClockUpdater rather than DateUpdateTask, with
                        // the same 350 ms delay and one posting.
                        ClockUpdater clockUpdater = new ClockUpdater(scriptDateView, 18);
                        HashMap hashMap = LauncherState.iconCache;
                        handler.postDelayed(clockUpdater, 350);
                    }
                }
                if (!z) {
                    // TouchZoneListener gets the view, the context twice, the size, the activity
                    // and a per-case code (11 here; 13, 16, 17, 18, 21, 25 and 28 in the cases
                    // below).
                    scriptDateView.setOnTouchListener(new TouchZoneListener(scriptDateView, context, i2, i3, context, activity, 11));
                }
                return scriptDateView;
            }
            case 13:
                return new DayCardView(i2, i3, 0, activity, context, typeface, z);
            case 14: {
                DateLabelView dateLabelView = new DateLabelView(context);
                dateLabelView.dateText = "";
                dateLabelView.yearText = "";
                dateLabelView.typeface = typeface;
                if (!(i2 == 0 && i3 == 0)) {
                    dateLabelView.width = i2;
                    dateLabelView.height = i3;
                    dateLabelView.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    if (z) {
                        dateLabelView.dateText = "Sat 02 Jan";
                        dateLabelView.yearText = "2021";
                    } else {
                        Handler handler = new Handler();
                        ClockUpdater clockUpdater = new ClockUpdater(dateLabelView, 20);
                        HashMap hashMap = LauncherState.iconCache;
                        handler.postDelayed(clockUpdater, 350);
                    }
                }
                if (!z) {
                    dateLabelView.setOnTouchListener(new TouchZoneListener(dateLabelView, context, i2, i3, context, activity, 13));
                }
                return dateLabelView;
            }
            case 15:
                return new DateTimeView(i2, i3, 0, activity, context, typeface, str, z);
            case 16:
                return new DateTimeView(i2, i3, 3, activity, context, typeface, str, z);
            case 17:
                return new ConfigurableClockView(i2, i3, 1, activity, context, typeface, str, z);
            case 18:
                return new BannerView(i2, i3, 0, activity, context, typeface, z);
            case 19: {
                GradientTextView gradientTextView = new GradientTextView(context);
                gradientTextView.dateText = "";
                gradientTextView.yearText = "";
                if (!(i2 == 0 && i3 == 0)) {
                    gradientTextView.width = i2;
                    gradientTextView.height = i3;
                    // Integer division by 10, so a width of 400 gives unit 40 and a width under 10
                    // gives 0.
                    gradientTextView.unit = i2 / 10;
                    gradientTextView.counter = 0;
                    gradientTextView.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    gradientTextView.typeface = typeface;
                    AssetManager assets = activity.getAssets();
                    gradientTextView.scriptTypeface = Typeface.createFromAsset(assets, "fonts/Yellowtail-Regular.ttf");
                    // Only entries 1 and 0 feed the gradient below; entry 2 is not used by this
                    // method.
                    gradientTextView.colors = new String[]{"#f2b90d", "#00cc66", "#FFFFFF"};
                    float centerY = i3 / 2.0f;
                    // Horizontal gradient along the vertical center line. For width 400, it is
                    // solid colors[1] up to x = 80 (stop 0.2), blends into colors[0] by x = 280
                    // (stop 0.7), and stays solid to 400. MIRROR matters only outside 0..400,
                    // where the pattern reflects.
                    gradientTextView.gradient = new LinearGradient(0.0f, centerY, (float) i2, centerY, new int[]{Color.parseColor(gradientTextView.colors[1]), Color.parseColor(gradientTextView.colors[0])}, new float[]{0.2f, 0.7f}, Shader.TileMode.MIRROR);
                    if (z) {
                        gradientTextView.dateText = "March,Thursday";
                        gradientTextView.yearText = "2021";
                    } else {
                        // Live updates start from the view's own postRedraw instead of a Handler
                        // posted here.
                        gradientTextView.postRedraw();
                    }
                }
                if (!z) {
                    gradientTextView.setOnTouchListener(new TouchZoneListener(gradientTextView, context, i2, i3, context, activity, 16));
                }
                return gradientTextView;
            }
            case 21: {
                SingleLineView singleLineView = new SingleLineView(context);
                singleLineView.dateText = "";
                singleLineView.color = str;
                if (!(i2 == 0 && i3 == 0)) {
                    singleLineView.width = i2;
                    singleLineView.height = i3;
                    // Integer division: a width of 350 gives unit 35.
                    singleLineView.unit = i2 / 10;
                    singleLineView.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    singleLineView.typeface = typeface;
                    singleLineView.counter = 0;
                    if (z) {
                        singleLineView.dateText = "Wednesday, Aug 26";
                    } else {
                        singleLineView.postRedraw();
                    }
                }
                if (!z) {
                    singleLineView.setOnTouchListener(new TouchZoneListener(singleLineView, context, i2, i3, context, activity, 17));
                }
                return singleLineView;
            }
            case 27: {
                ThreeLineView threeLineView = new ThreeLineView(context);
                threeLineView.monthText = "";
                threeLineView.dayText = "";
                threeLineView.yearText = "";
                threeLineView.color = str;
                if (!(i2 == 0 && i3 == 0)) {
                    threeLineView.width = i2;
                    threeLineView.height = i3;
                    threeLineView.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    AssetManager assets = activity.getAssets();
                    // The script font is set on the paint directly; the typeface argument is not
                    // applied anywhere in this case.
                    Typeface scriptTypeface = Typeface.createFromAsset(assets, "fonts/Yellowtail-Regular.ttf");
                    threeLineView.paint.setTypeface(scriptTypeface);
                    if (z) {
                        threeLineView.monthText = "November";
                        threeLineView.dayText = "28";
                        threeLineView.yearText = "2021";
                    } else {
                        // scheduleRedraw stands in for the Handler posting the other cases do
                        // inline.
                        threeLineView.scheduleRedraw();
                    }
                }
                if (!z) {
                    threeLineView.setOnTouchListener(new TouchZoneListener(threeLineView, context, i2, i3, context, activity, 18));
                }
                return threeLineView;
            }
            case 28:
                // WeekStripView takes no variant number; it gets the color string and sample flag
                // like the other delegating cases.
                return new WeekStripView(i2, i3, activity, context, typeface, str, z);
            case 30: {
                CalendarIconView calendarIconView = new CalendarIconView(context);
                calendarIconView.weekdayText = "";
                calendarIconView.dayText = "";
                calendarIconView.monthText = "";
                calendarIconView.color = str;
                if (!(i2 == 0 && i3 == 0)) {
                    calendarIconView.typeface = typeface;
                    // unit is width / 20.0 in floating point, so a width of 410 gives 20.5 rather
                    // than being truncated.
                    float width = calendarIconView.width = i2;
                    calendarIconView.height = i3;
                    calendarIconView.unit = width / 20.0f;
                    calendarIconView.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    calendarIconView.paint.setStyle(Paint.Style.FILL);
                    // Path corners are rounded with radius 40, and the paint fills shapes.
                    calendarIconView.cornerEffect = new CornerPathEffect(40.0f);
                    calendarIconView.path = new Path();
                    if (z) {
                        calendarIconView.weekdayText = "Mon";
                        calendarIconView.dayText = "22";
                        calendarIconView.monthText = "Mar";
                    } else {
                        // scheduleUpdate stands in for the inline Handler posting.
                        calendarIconView.scheduleUpdate();
                    }
                }
                if (!z) {
                    calendarIconView.setOnTouchListener(new TouchZoneListener(calendarIconView, context, i2, i3, context, activity, 21));
                }
                return calendarIconView;
            }
            case 31:
                return new DayCardView(i2, i3, 1, activity, context, typeface, z);
            case 32:
                // ClockWidget is reached from codes 32 and 46 with variants 0 and 2. Code 39 uses
                // a separate constructor overload without a variant number or color string.
                return new ClockWidget(i2, i3, 0, activity, context, typeface, str, z);
            case 33:
                return new CalendarWidget(i2, i3, activity, context, typeface, str, z);
            case 35: {
                WeekStripWidget outlinedDateView = new WeekStripWidget(context);
                outlinedDateView.highlightDay = "";
                outlinedDateView.monthText = "";
                if (!(i2 == 0 && i3 == 0)) {
                    // For a 500 x 100 strip: centerX 250, rowY and text size 50, textBaseline 40,
                    // and dayGap 20.
                    float width = i2;
                    outlinedDateView.stripWidth = width;
                    float height = outlinedDateView.stripHeight = i3;
                    outlinedDateView.typeface = typeface;
                    outlinedDateView.centerX = width / 2.0f;
                    float textSize = height / 2.0f;
                    outlinedDateView.rowY = textSize;
                    // The multiply is in integers before the float divide: height 100 gives 4000 /
                    // 100.0 = 40.0.
                    outlinedDateView.textBaseline = i3 * 40 / 100.0f;
                    outlinedDateView.dayGap = width / 25.0f;
                    outlinedDateView.highlightPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                    // str must be exactly six hex digits here, such as "ff8800", giving opaque
                    // #ff8800. The dim paint below prefixes an alpha, and "#40" plus anything
                    // longer fails Color.parseColor with IllegalArgumentException.
                    outlinedDateView.highlightPaint.setColor(Color.parseColor("#" + str));
                    outlinedDateView.highlightPaint.setStrokeWidth(4.0f);
                    outlinedDateView.highlightPaint.setTextSize(textSize);
                    outlinedDateView.highlightPaint.setTextAlign(Paint.Align.CENTER);
                    outlinedDateView.dimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    // Same color with alpha 0x40, roughly a quarter opacity. str "ff8800" becomes
                    // #40ff8800.
                    outlinedDateView.dimPaint.setColor(Color.parseColor("#40" + str));
                    outlinedDateView.dimPaint.setStrokeWidth(4.0f);
                    outlinedDateView.dimPaint.setTextSize(textSize);
                    outlinedDateView.dimPaint.setTextAlign(Paint.Align.CENTER);
                    outlinedDateView.path = new Path();
                    if (z) {
                        outlinedDateView.highlightDay = "Mon";
                        outlinedDateView.monthText = "22, Jan 2021";
                    } else {
                        outlinedDateView.scheduleRedraw();
                    }
                }
                if (!z) {
                    outlinedDateView.setOnTouchListener(new TouchZoneListener(outlinedDateView, context, i2, i3, context, activity, 25));
                }
                return outlinedDateView;
            }
            case 36:
                // Code 36 uses the DateWidget overload without a variant number, while codes 45
                // and 48 pass 1 and 2.
                return new DateWidget(i2, i3, activity, context, typeface, z);
            case 37:
                return new CalendarWidget2(i2, i3, activity, context, typeface, z);
            case 38: {
                CircleWidget circleWidget = new CircleWidget(context);
                circleWidget.weekdayText = "";
                circleWidget.dayText = "";
                if (!(i2 == 0 && i3 == 0)) {
                    circleWidget.width = i2;
                    circleWidget.height = i3;
                    circleWidget.typeface = typeface;
                    // Integer math: a width of 600 gives unit 20 and centerX 300.
                    circleWidget.unit = i2 / 30;
                    circleWidget.centerX = i2 / 2;
                    circleWidget.circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    circleWidget.circlePaint.setStrokeWidth(5.0f);
                    circleWidget.circlePaint.setColor(Color.parseColor("#a692e9"));
                    circleWidget.textPaint = new TextPaint();
                    circleWidget.textPaint.setAntiAlias(true);
                    // Text size is 16 multiplied by display density, for example 32 at density
                    // 2.0. The user's font scale is not part of this calculation.
                    circleWidget.textPaint.setTextSize(circleWidget.getResources().getDisplayMetrics().density * 16.0f);
                    circleWidget.textPaint.setColor(Color.BLACK);
                    // The circle paint's style is set to FILL after its color and stroke width;
                    // the stroke width only takes effect if the style is later changed.
                    circleWidget.circlePaint.setStyle(Paint.Style.FILL);
                    circleWidget.path = new Path();
                    circleWidget.labelPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                    circleWidget.labelPaint.setStyle(Paint.Style.FILL);
                    circleWidget.labelPaint.setColor(Color.parseColor("#a692e9"));
                    circleWidget.labelPaint.setTextAlign(Paint.Align.CENTER);
                    if (z) {
                        circleWidget.weekdayText = "Thursday";
                        circleWidget.dayText = "27";
                    } else {
                        circleWidget.scheduleRefresh();
                    }
                }
                if (!z) {
                    circleWidget.setOnTouchListener(new TouchZoneListener(circleWidget, context, i2, i3, context, activity, 28));
                }
                return circleWidget;
            }
            case 39:
                return new ClockWidget(i2, i3, activity, context, typeface, z);
            case 41:
                return new MonthCalendarWidget(i2, i3, activity, context, typeface, z);
            case 42:
                return new TodayDateWidget(i2, i3, activity, context, typeface, z);
            case 43:
                return new GreetingWidget(i2, i3, activity, context, typeface, z);
            case 44: {
                DayOfWeekWidget dayOfWeekWidget = new DayOfWeekWidget(context);
                dayOfWeekWidget.weekdayText = "";
                dayOfWeekWidget.dayText = "";
                dayOfWeekWidget.monthText = "";
                dayOfWeekWidget.typeface = typeface;
                if (!(i2 == 0 && i3 == 0)) {
                    dayOfWeekWidget.width = i2;
                    dayOfWeekWidget.height = i3;
                    dayOfWeekWidget.path = new Path();
                    dayOfWeekWidget.strokePaint = new TextPaint();
                    // Opaque black outline paint: STROKE style, width 2, same typeface. fillPaint
                    // below shares the typeface in FILL style, and no color is set on it here.
                    dayOfWeekWidget.strokePaint.setARGB(255, 0, 0, 0);
                    dayOfWeekWidget.strokePaint.setTypeface(typeface);
                    dayOfWeekWidget.strokePaint.setStyle(Paint.Style.STROKE);
                    dayOfWeekWidget.strokePaint.setStrokeWidth(2.0f);
                    dayOfWeekWidget.fillPaint = new TextPaint();
                    dayOfWeekWidget.fillPaint.setTypeface(typeface);
                    dayOfWeekWidget.fillPaint.setStyle(Paint.Style.FILL);
                    if (z) {
                        dayOfWeekWidget.monthText = "Jun";
                        dayOfWeekWidget.weekdayText = "Thursday";
                        dayOfWeekWidget.dayText = "27";
                    } else {
                        Handler handler = new Handler();
                        DateUpdateTask dateUpdateTask = new DateUpdateTask(dayOfWeekWidget, 13);
                        HashMap hashMap = LauncherState.iconCache;
                        handler.postDelayed(dateUpdateTask, 350);
                    }
                }
                if (!z) {
                    dayOfWeekWidget.setOnTouchListener(new ButtonTouchHandler(dayOfWeekWidget, context, i2, i3, context, activity, 3));
                }
                return dayOfWeekWidget;
            }
            case 45:
                return new DateWidget(i2, i3, 1, activity, context, typeface, z);
            case 46:
                return new ClockWidget(i2, i3, 2, activity, context, typeface, str, z);
            case 47:
                return new DateWidget2(i2, i3, activity, context, typeface, z);
            case 48:
                return new DateWidget(i2, i3, 2, activity, context, typeface, z);
            case 50: {
                StyledDateView styledDateView = new StyledDateView(context);
                styledDateView.dateText = "";
                styledDateView.weekdayText = "";
                // Style 3 is Typeface.BOLD_ITALIC, so the given family is used in bold italic.
                styledDateView.typeface = Typeface.create(typeface, 3);
                // Unlike most cases, there is no zero-size check: width, height, unit and paint
                // are always set, and the refresh is scheduled even for a 0 x 0 view.
                styledDateView.width = i2;
                styledDateView.height = i3;
                styledDateView.unit = i2 / 30;
                styledDateView.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                if (z) {
                    styledDateView.dateText = "23 JUNE 2021";
                    styledDateView.weekdayText = "FRIDAY";
                } else {
                    styledDateView.scheduleRefresh();
                }
                // This check and the branch above both test z, so live mode gets both a refresh
                // and a listener, and sample mode gets neither.
                if (!z) {
                    styledDateView.setOnTouchListener(new ButtonTouchHandler(styledDateView, context, i2, i3, context, activity, 8));
                }
                return styledDateView;
            }
            case 51: {
                CalendarStripView calendarStripView = new CalendarStripView(context);
                // monthText starts as "SEPTEMBER" rather than empty, and keeps that value until
                // sample text or the first redraw replaces it.
                calendarStripView.monthText = "SEPTEMBER";
                calendarStripView.secondDay = "";
                calendarStripView.firstDay = "";
                calendarStripView.thirdDay = "";
                calendarStripView.fourthDay = "";
                calendarStripView.fifthDay = "";
                calendarStripView.weekdayText = "";
                calendarStripView.yearText = "";
                calendarStripView.width = i2;
                calendarStripView.height = i3;
                // No zero-size guard. For 600 x 300: unit 10, baseY 210, rowHeight about 42.86,
                // and textY 210 + 10 / 15, about 210.67.
                int unit = calendarStripView.unit = i2 / 60;
                float baseY = calendarStripView.baseY = i3 * 70 / 100.0f;
                calendarStripView.rowHeight = i3 / 7.0f;
                calendarStripView.textY = unit / 15.0f + baseY;
                calendarStripView.cornerEffect = new CornerPathEffect(60.0f);
                calendarStripView.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                calendarStripView.typeface = typeface;
                if (z) {
                    calendarStripView.monthText = "DECEMBER";
                    calendarStripView.yearText = "2021";
                    calendarStripView.firstDay = "22";
                    calendarStripView.secondDay = "23";
                    calendarStripView.thirdDay = "24";
                    calendarStripView.fourthDay = "25";
                    calendarStripView.fifthDay = "26";
                    calendarStripView.weekdayText = "THU";
                } else {
                    calendarStripView.scheduleRedraw();
                }
                if (!z) {
                    calendarStripView.setOnTouchListener(new ButtonTouchHandler(calendarStripView, context, i2, i3, context, activity, 9));
                }
                return calendarStripView;
            }
            case 52: {
                CurvedDateView curvedDateView = new CurvedDateView(context);
                curvedDateView.weekdayText = "";
                curvedDateView.dayText = "";
                curvedDateView.yearText = "";
                curvedDateView.monthText = "";
                curvedDateView.typeface = typeface;
                if (!(i2 == 0 && i3 == 0)) {
                    curvedDateView.width = i2;
                    curvedDateView.height = i3;
                    // For 600 x 240, all in integer math: unit 20, largeStep 100, mediumStep 60,
                    // wideStep 140, centerX 300 and rowHeight 20.
                    int unit = i2 / 30;
                    curvedDateView.unit = unit;
                    curvedDateView.largeStep = unit * 5;
                    curvedDateView.mediumStep = unit * 3;
                    curvedDateView.wideStep = unit * 7;
                    curvedDateView.centerX = i2 / 2;
                    curvedDateView.rowHeight = i3 / 12;
                    curvedDateView.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    curvedDateView.paint.setTypeface(typeface);
                    curvedDateView.path = new Path();
                    if (z) {
                        curvedDateView.weekdayText = "Thursday";
                        curvedDateView.dayText = "09";
                        curvedDateView.monthText = "DECEMBER";
                        curvedDateView.yearText = "2021";
                    } else {
                        Handler handler = new Handler();
                        DateUpdateTask dateUpdateTask = new DateUpdateTask(curvedDateView, 21);
                        HashMap hashMap = LauncherState.iconCache;
                        handler.postDelayed(dateUpdateTask, 350);
                    }
                }
                if (!z) {
                    curvedDateView.setOnTouchListener(new ButtonTouchHandler(curvedDateView, context, i2, i3, context, activity, 10));
                }
                return curvedDateView;
            }
            case 53: {
                TextPathView textPathView = new TextPathView(context);
                // Starts as "SEPTEMBER" rather than empty, as in case 51.
                textPathView.monthText = "SEPTEMBER";
                textPathView.dayText = "";
                textPathView.weekdayText = "";
                textPathView.suffixText = "";
                textPathView.typeface = typeface;
                if (!(i2 == 0 && i3 == 0)) {
                    textPathView.width = i2;
                    textPathView.height = i3;
                    // For 600 x 200: unit 10, topY 96 (48%), bottomY 190 (95%) and margin 20. The
                    // percentage is taken after multiplying in integers, so small heights
                    // truncate; height 10 gives topY 4.
                    int unit = textPathView.unit = i2 / 60;
                    textPathView.topY = (i3 * 48) / 100;
                    textPathView.bottomY = (i3 * 95) / 100;
                    textPathView.margin = unit * 2;
                    textPathView.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    textPathView.paint.setTextAlign(Paint.Align.LEFT);
                    textPathView.path = new Path();
                    if (z) {
                        textPathView.weekdayText = "Saturday";
                        textPathView.monthText = "November";
                        textPathView.dayText = "28";
                        textPathView.suffixText = "th";
                    } else {
                        textPathView.scheduleRedraw();
                    }
                }
                if (!z) {
                    textPathView.setOnTouchListener(new ButtonTouchHandler(textPathView, context, i2, i3, context, activity, 11));
                }
                return textPathView;
            }
            default:
                return null;
        }
    }

    /**
     * Same parameters as createWidgetView without the Activity. Handled codes are 2, 3, 8, 11, 13,
     * 14, 17, 18, 30 and 33; every other code returns null.
     */
    public static RelativeLayout createStorageView(int i, int i2, int i3, Context context, Typeface typeface, String str, boolean z) {
        // Codes 2 and 3 build the same view with identical settings.
        if (i == 2 || i == 3) {
            PathTextView pathTextView = new PathTextView(context);
            pathTextView.text = "";
            pathTextView.usedValue = "";
            pathTextView.totalValue = "";
            pathTextView.label = "";
            pathTextView.typeface = typeface;
            pathTextView.context = context;
            if (!(i2 == 0 && i3 == 0)) {
                pathTextView.width = i2;
                pathTextView.height = i3;
                pathTextView.strokeWidth = i2 / 60;
                // The dash pattern splits 80% of the height into 12 parts. For height 300, i3 / 5
                // is 60, so dashes are 240 / 12 = 20 long with gaps of 300 / 45, about 6.67.
                int dashLength = (i3 - (i3 / 5)) / 12;
                pathTextView.dashEffect = new DashPathEffect(new float[]{(float) dashLength, ((float) i3) / 45.0f}, 0.0f);
                pathTextView.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                pathTextView.paint.setTypeface(typeface);
                pathTextView.paint.setStrokeCap(Paint.Cap.ROUND);
                pathTextView.path = new Path();
                pathTextView.label = context.getResources().getString(R.string.memory);
                pathTextView.icon = context.getResources().getDrawable(R.drawable.ram_storage);
                if (z) {
                    // Sample values are byte counts formatted by LauncherUtils.formatFileSize; the
                    // used and free figures add up to the total.
                    pathTextView.text = "Free : " + LauncherUtils.formatFileSize(150000L);
                    pathTextView.usedValue = "Used : " + LauncherUtils.formatFileSize(200000L);
                    pathTextView.totalValue = "Total : " + LauncherUtils.formatFileSize(350000L);
                    pathTextView.icon = context.getResources().getDrawable(R.drawable.ram_storage);
                    // The icon cache must already hold a LabeledIcon under "MEMORY". A missing key
                    // makes get return null, so reading label throws NullPointerException; an
                    // entry of another type throws ClassCastException. The result replaces the
                    // resource label set above.
                    pathTextView.label = ((LabeledIcon) LauncherState.iconCache.get("MEMORY")).label;
                } else {
                    Handler handler = new Handler();
                    WidgetRefresher widgetRefresher = new WidgetRefresher(pathTextView, 2);
                    HashMap hashMap = LauncherState.iconCache;
                    handler.postDelayed(widgetRefresher, 350);
                }
            }
            if (!z) {
                // TileTouchHandler gets no Activity, since this method has none. Each case passes
                // its own trailing code.
                pathTextView.setOnTouchListener(new TileTouchHandler(pathTextView, context, i2, i3, context, 21));
            }
            return pathTextView;
        }
        if (i == 8) {
            BarIconView barIconView = new BarIconView(context);
            if (!(i2 == 0 && i3 == 0)) {
                barIconView.width = i2;
                barIconView.height = i3;
                // Integer division: a width of 600 gives strokeWidth 20.
                barIconView.strokeWidth = i2 / 30;
                CornerPathEffect effect = new CornerPathEffect(40.0f);
                barIconView.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                barIconView.paint.setPathEffect(effect);
                barIconView.paint.setTypeface(typeface);
                barIconView.path = new Path();
                Resources resources = context.getResources();
                Resources.Theme theme = context.getTheme();
                barIconView.icon = ResourcesCompat.getDrawable(resources, R.drawable.ram_storage, theme);
                if (z) {
                    barIconView.icon = ResourcesCompat.getDrawable(context.getResources(), R.drawable.ram_storage, context.getTheme());
                    // In sample mode the bar height is 60% of the view height, for example 180 for
                    // 300. Live mode does not set it here.
                    barIconView.barHeight = (i3 * 60) / 100;
                } else {
                    Handler handler = new Handler();
                    WidgetRefresher widgetRefresher = new WidgetRefresher(barIconView, 5);
                    HashMap hashMap = LauncherState.iconCache;
                    handler.postDelayed(widgetRefresher, 350);
                }
            }
            if (!z) {
                barIconView.setOnTouchListener(new TileTouchHandler(barIconView, context, i2, i3, context, 24));
            }
            return barIconView;
        }
        if (i == 11) {
            // Code 11 delegates entirely to MemoryUsageView, with the color string passed through.
            return new MemoryUsageView(i2, i3, context, typeface, str, z);
        }
        if (i == 30) {
            MemoryGaugeView memoryGaugeView = new MemoryGaugeView(context);
            memoryGaugeView.unit = "";
            memoryGaugeView.usedValue = "";
            memoryGaugeView.totalValue = "";
            memoryGaugeView.title = "";
            memoryGaugeView.typeface = typeface;
            memoryGaugeView.context = context;
            if (!(i2 == 0 && i3 == 0)) {
                memoryGaugeView.width = i2;
                memoryGaugeView.height = i3;
                // For 600 x 400: strokeWidth 10, textX 300, top 100 and radius 120. arcBounds is
                // then the square from (180, -20) to (420, 220) centered on (300, 100); a large
                // radius lets it extend above the view.
                memoryGaugeView.strokeWidth = i2 / 60;
                memoryGaugeView.textX = i2 / 2;
                int top = i3 / 4;
                memoryGaugeView.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                memoryGaugeView.cornerEffect = new CornerPathEffect(40.0f);
                memoryGaugeView.path = new Path();
                RectF rectF = memoryGaugeView.arcBounds = new RectF();
                int radius = memoryGaugeView.strokeWidth * 12;
                int centerX = memoryGaugeView.textX;
                rectF.set(centerX - radius, top - radius, centerX + radius, top + radius);
                // toUpperCase() without arguments uses the device's default locale.
                memoryGaugeView.title = context.getResources().getString(R.string.memory).toUpperCase();
                memoryGaugeView.label = context.getResources().getString(R.string.free);
                if (z) {
                    // The field named unit holds a text value in this view; live mode does not
                    // fill it here.
                    memoryGaugeView.unit = " 4.3GB";
                    memoryGaugeView.usedValue = "46.3GB";
                    memoryGaugeView.totalValue = "50.3GB";
                } else {
                    Handler handler = new Handler();
                    WidgetRefresher widgetRefresher = new WidgetRefresher(memoryGaugeView, 3);
                    HashMap hashMap = LauncherState.iconCache;
                    handler.postDelayed(widgetRefresher, 350);
                }
            }
            if (!z) {
                memoryGaugeView.setOnTouchListener(new TileTouchHandler(memoryGaugeView, context, i2, i3, context, 22));
            }
            return memoryGaugeView;
        }
        if (i == 33) {
            IconProgressView iconProgressView = new IconProgressView(context);
            // No zero-size guard in this case. Paint, path and icon are always created, and the
            // refresh is posted in live mode even for 0 x 0.
            iconProgressView.width = i2;
            iconProgressView.height = i3;
            iconProgressView.typeface = typeface;
            iconProgressView.strokeWidth = i2 / 30;
            // Corner radius is 10% of the height in integer math, for example 25 for height 250.
            CornerPathEffect effect = new CornerPathEffect(i3 * 10 / 100);
            iconProgressView.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            iconProgressView.paint.setPathEffect(effect);
            iconProgressView.path = new Path();
            Resources resources = context.getResources();
            Resources.Theme theme = context.getTheme();
            iconProgressView.icon = ResourcesCompat.getDrawable(resources, R.drawable.sd_storage_black, theme);
            if (z) {
                iconProgressView.icon = ResourcesCompat.getDrawable(context.getResources(), R.drawable.sd_storage_black, context.getTheme());
                iconProgressView.barHeight = (i3 * 60) / 100;
            } else {
                Handler handler = new Handler();
                WidgetRefresher widgetRefresher = new WidgetRefresher(iconProgressView, 4);
                HashMap hashMap = LauncherState.iconCache;
                handler.postDelayed(widgetRefresher, 350);
            }
            if (!z) {
                iconProgressView.setOnTouchListener(new TileTouchHandler(iconProgressView, context, i2, i3, context, 23));
            }
            return iconProgressView;
        }
        if (i == 13) {
            return new MemoryTextView(i2, i3, context, typeface, z);
        }
        if (i == 14) {
            MemoryBarView memoryBarView = new MemoryBarView(context);
            memoryBarView.barText1 = "";
            memoryBarView.barText3 = "";
            memoryBarView.barText2 = "";
            memoryBarView.context = context;
            if (!(i2 == 0 && i3 == 0)) {
                memoryBarView.width = i2;
                memoryBarView.height = i3;
                // For width 500: width40 12, fillWidth 100 and widthHalf30 400 (width minus a
                // fifth). In sample mode barWidth is that same 100.
                memoryBarView.width40 = i2 / 40;
                memoryBarView.typeface = typeface;
                int fillWidth = i2 / 5;
                memoryBarView.widthHalf30 = i2 - fillWidth;
                memoryBarView.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                memoryBarView.path = new Path();
                // Diagonal gradient from the top-left corner to (width, height), clamped to the
                // end colors beyond that span.
                memoryBarView.linearGradient = new LinearGradient(0.0f, 0.0f, (float) i2, (float) i3, new int[]{Color.parseColor("#730099"), Color.parseColor("#d926ac")}, new float[]{0.0f, 1.0f}, Shader.TileMode.CLAMP);
                memoryBarView.barText2 = context.getResources().getString(R.string.out_of);
                if (z) {
                    memoryBarView.barText1 = "46.3GB";
                    memoryBarView.barText3 = "50.3GB";
                    memoryBarView.barWidth = fillWidth;
                } else {
                    Handler handler = new Handler();
                    // This memory bar is refreshed through DateUpdateTask, the same task class
                    // several date widgets use, with its own code 29.
                    DateUpdateTask dateUpdateTask = new DateUpdateTask(memoryBarView, 29);
                    HashMap hashMap = LauncherState.iconCache;
                    handler.postDelayed(dateUpdateTask, 350);
                }
            }
            if (!z) {
                memoryBarView.setOnTouchListener(new TileTouchHandler(memoryBarView, context, i2, i3, context, 18));
            }
            return memoryBarView;
        }
        if (i == 17) {
            return new MemoryView(i2, i3, context, typeface, str, z);
        }
        if (i == 18) {
            return new DarkMemoryView(i2, i3, context, typeface, z);
        }
        return null;
    }

    /**
     * Builds views for codes 1, 8, 9, 10, 15, 33, 38 and 43; every other code returns null. The
     * three views built inline here each carry wifi, bluetooth, mobile-data and airplane icons.
     */
    public static RelativeLayout createRamView(int i, int i2, int i3, Context context, Typeface typeface, String str, boolean z) {
        // Codes 1 and 8 share one ToggleRowView constructor. Code 33 below uses a different
        // overload that also takes the color string.
        if (i == 1 || i == 8) {
            return new ToggleRowView(i2, i3, context, z);
        }
        if (i == 15) {
            GlyphView glyphView = new GlyphView(context);
            glyphView.context = context;
            if (!(i2 == 0 && i3 == 0)) {
                glyphView.width = i2;
                glyphView.height = i3;
                glyphView.unit = i2 / 40;
                glyphView.path = new Path();
                glyphView.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                glyphView.paint.setStyle(Paint.Style.STROKE);
                // "#" + str must parse with Color.parseColor, so str has to be six or eight hex
                // digits.
                glyphView.paint.setColor(Color.parseColor("#" + str));
                glyphView.paint.setStrokeWidth(glyphView.unit / 4.0f);
                glyphView.cornerEffect = new CornerPathEffect(200.0f);
                int unit = glyphView.unit;
                // For width 400: unit 10, stroke width 2.5, and iconSize (50 / 2) - (10 / 5) = 25
                // - 2 = 23, all integer math except the stroke.
                glyphView.iconSize = ((unit * 5) / 2) - (unit / 5);
                if (z) {
                    // Sample mode reads icons from the shared cache, which must hold LabeledIcon
                    // entries for WIFI, AIRPLANE, BLUETOOTH, MOBILE_DATA and CARRIER, or the
                    // lookup throws. Each icon is stored in its field as taken from the cache,
                    // then passed through DrawableUtils.toMutable and tinted with -1.
                    DrawableTint.tint(DrawableUtils.toMutable(glyphView.wifiIcon = ((LabeledIcon) LauncherState.iconCache.get("WIFI")).icon), -1);
                    DrawableTint.tint(DrawableUtils.toMutable(glyphView.airplaneIcon = ((LabeledIcon) LauncherState.iconCache.get("AIRPLANE")).icon), -1);
                    DrawableTint.tint(DrawableUtils.toMutable(glyphView.bluetoothIcon = ((LabeledIcon) LauncherState.iconCache.get("BLUETOOTH")).icon), -1);
                    DrawableTint.tint(DrawableUtils.toMutable(glyphView.dataIcon = ((LabeledIcon) LauncherState.iconCache.get("MOBILE_DATA")).icon), -1);
                    // The carrier icon is tinted, but no field of this view keeps it.
                    DrawableTint.tint(DrawableUtils.toMutable(((LabeledIcon) LauncherState.iconCache.get("CARRIER")).icon), -1);
                } else {
                    // Live mode loads the four icons from resources instead, and the refresh task
                    // is posted 350 ms later.
                    glyphView.wifiIcon = glyphView.getResources().getDrawable(R.drawable.wifi);
                    glyphView.bluetoothIcon = glyphView.getResources().getDrawable(R.drawable.bluetooth);
                    glyphView.dataIcon = glyphView.getResources().getDrawable(R.drawable.data);
                    glyphView.airplaneIcon = glyphView.getResources().getDrawable(R.drawable.airplane);
                    glyphView.getResources().getDrawable(R.drawable.network);
                    Handler handler = new Handler();
                    WidgetRefresher widgetRefresher = new WidgetRefresher(glyphView, 7);
                    HashMap hashMap = LauncherState.iconCache;
                    handler.postDelayed(widgetRefresher, 350);
                }
            }
            if (!z) {
                glyphView.setOnTouchListener(new TileTouchHandler(glyphView, context, i2, i3, context, 26));
            }
            return glyphView;
        }
        if (i == 33) {
            return new ToggleRowView(context, i2, i3, str, z);
        }
        if (i == 38) {
            return new CarrierBarView(context, i2, i3, typeface, z);
        }
        if (i == 43) {
            return new ToggleTileView(i2, i3, context, typeface, str, z);
        }
        if (i == 9) {
            TogglePanelView togglePanelView = new TogglePanelView(context);
            togglePanelView.context = context;
            if (!(i2 == 0 && i3 == 0)) {
                togglePanelView.width = i2;
                togglePanelView.height = i3;
                togglePanelView.typeface = typeface;
                togglePanelView.unit = i2 / 60;
                togglePanelView.path = new Path();
                togglePanelView.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                togglePanelView.cornerEffect = new CornerPathEffect(65.0f);
                togglePanelView.textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                togglePanelView.textPaint.setStyle(Paint.Style.FILL);
                // For width 640: text size 20, buttonSize 89 (640 x 14 / 100 in integer math),
                // buttonPadding 14 and columnWidth 160.
                togglePanelView.textPaint.setTextSize(((float) i2) / 32.0f);
                togglePanelView.textPaint.setColor(Color.WHITE);
                togglePanelView.textPaint.setTextAlign(Paint.Align.CENTER);
                // Chained assignment: buttonSize is stored first, and buttonPadding is a sixth of
                // it.
                togglePanelView.buttonPadding = (togglePanelView.buttonSize = (i2 * 14) / 100) / 6;
                togglePanelView.columnWidth = i2 / 4;
                if (z) {
                    DrawableTint.tint(DrawableUtils.toMutable(togglePanelView.wifiIcon = ((LabeledIcon) LauncherState.iconCache.get("WIFI")).icon), -1);
                    DrawableTint.tint(DrawableUtils.toMutable(togglePanelView.airplaneIcon = ((LabeledIcon) LauncherState.iconCache.get("AIRPLANE")).icon), -1);
                    DrawableTint.tint(DrawableUtils.toMutable(togglePanelView.bluetoothIcon = ((LabeledIcon) LauncherState.iconCache.get("BLUETOOTH")).icon), -1);
                    DrawableTint.tint(DrawableUtils.toMutable(togglePanelView.dataIcon = ((LabeledIcon) LauncherState.iconCache.get("MOBILE_DATA")).icon), -1);
                } else {
                    togglePanelView.wifiIcon = togglePanelView.getResources().getDrawable(R.drawable.wifi);
                    togglePanelView.bluetoothIcon = togglePanelView.getResources().getDrawable(R.drawable.bluetooth);
                    togglePanelView.dataIcon = togglePanelView.getResources().getDrawable(R.drawable.data);
                    togglePanelView.airplaneIcon = togglePanelView.getResources().getDrawable(R.drawable.airplane);
                    Handler handler = new Handler();
                    WidgetRefresher widgetRefresher = new WidgetRefresher(togglePanelView, 12);
                    HashMap hashMap = LauncherState.iconCache;
                    handler.postDelayed(widgetRefresher, 350);
                }
            }
            if (!z) {
                // This TileTouchHandler call passes the height before the second context and the
                // width after it. That matches a different constructor signature from the one the
                // other cases use.
                togglePanelView.setOnTouchListener(new TileTouchHandler(togglePanelView, context, i3, context, i2, 28));
            }
            return togglePanelView;
        }
        if (i == 10) {
            CornerIconView cornerIconView = new CornerIconView(context);
            cornerIconView.colors = new String[]{"#33FFFFFF", "#f8cb6d", "#621780", "#80203f", "#5ab1df", "#26FFFFFF"};
            cornerIconView.context = context;
            if (!(i2 == 0 && i3 == 0)) {
                cornerIconView.width = i2;
                cornerIconView.height = i3;
                cornerIconView.typeface = typeface;
                cornerIconView.unit = i2 / 60;
                cornerIconView.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                cornerIconView.cornerEffect = new CornerPathEffect(65.0f);
                cornerIconView.textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                cornerIconView.textPaint.setStyle(Paint.Style.FILL);
                float width = i2;
                cornerIconView.textPaint.setTextSize(width / 32.0f);
                cornerIconView.textPaint.setColor(Color.WHITE);
                cornerIconView.textPaint.setTextAlign(Paint.Align.CENTER);
                // Same layout math as code 9, but buttons take 12% of the width: 640 gives
                // buttonSize 76 and padding 12.
                cornerIconView.buttonPadding = (cornerIconView.buttonSize = (i2 * 12) / 100) / 6;
                cornerIconView.columnWidth = i2 / 4;
                // Diagonal gradient from the top-left corner to (width, height), clamped at both
                // ends.
                cornerIconView.gradient = new LinearGradient(0.0f, 0.0f, width, (float) i3, new int[]{Color.parseColor("#e6b319"), Color.parseColor("#d926ac")}, new float[]{0.0f, 1.0f}, Shader.TileMode.CLAMP);
                if (z) {
                    DrawableTint.tint(DrawableUtils.toMutable(cornerIconView.wifiIcon = ((LabeledIcon) LauncherState.iconCache.get("WIFI")).icon), -1);
                    DrawableTint.tint(DrawableUtils.toMutable(cornerIconView.airplaneIcon = ((LabeledIcon) LauncherState.iconCache.get("AIRPLANE")).icon), -1);
                    DrawableTint.tint(DrawableUtils.toMutable(cornerIconView.bluetoothIcon = ((LabeledIcon) LauncherState.iconCache.get("BLUETOOTH")).icon), -1);
                    DrawableTint.tint(DrawableUtils.toMutable(cornerIconView.dataIcon = ((LabeledIcon) LauncherState.iconCache.get("MOBILE_DATA")).icon), -1);
                } else {
                    cornerIconView.wifiIcon = cornerIconView.getResources().getDrawable(R.drawable.wifi);
                    cornerIconView.bluetoothIcon = cornerIconView.getResources().getDrawable(R.drawable.bluetooth);
                    cornerIconView.dataIcon = cornerIconView.getResources().getDrawable(R.drawable.data);
                    cornerIconView.airplaneIcon = cornerIconView.getResources().getDrawable(R.drawable.airplane);
                    Handler handler = new Handler();
                    WidgetRefresher widgetRefresher = new WidgetRefresher(cornerIconView, 6);
                    HashMap hashMap = LauncherState.iconCache;
                    handler.postDelayed(widgetRefresher, 350);
                }
            }
            if (!z) {
                // Same alternate TileTouchHandler signature as code 9.
                cornerIconView.setOnTouchListener(new TileTouchHandler(cornerIconView, context, i3, context, i2, 25));
            }
            return cornerIconView;
        }
        return null;
    }

    /**
     * Builds views for codes 8, 11, 17 and 33, returning null otherwise. Code 8 is built inline
     * much like createStorageView's code 8, but it uses TouchZoneHandler and a 50% sample bar.
     */
    public static RelativeLayout createMemoryView(int i, int i2, int i3, Context context, Typeface typeface, String str, boolean z) {
        if (i == 8) {
            BarBackgroundView barBackgroundView = new BarBackgroundView(context);
            barBackgroundView.context = context;
            if (!(i2 == 0 && i3 == 0)) {
                barBackgroundView.width = i2;
                barBackgroundView.height = i3;
                // Integer division: a width of 600 gives strokeUnit 20.
                barBackgroundView.strokeUnit = i2 / 30;
                CornerPathEffect effect = new CornerPathEffect(40.0f);
                barBackgroundView.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                barBackgroundView.paint.setPathEffect(effect);
                barBackgroundView.paint.setTypeface(typeface);
                barBackgroundView.path = new Path();
                Resources resources = context.getResources();
                Resources.Theme theme = context.getTheme();
                barBackgroundView.icon = ResourcesCompat.getDrawable(resources, R.drawable.ram_storage, theme);
                if (z) {
                    barBackgroundView.icon = ResourcesCompat.getDrawable(context.getResources(), R.drawable.ram_storage, context.getTheme());
                    // Sample bar at half the height, for example 150 for 300.
                    barBackgroundView.barHeight = (i3 * 50) / 100;
                } else {
                    Handler handler = new Handler();
                    WidgetRefresher widgetRefresher = new WidgetRefresher(barBackgroundView, 16);
                    HashMap hashMap = LauncherState.iconCache;
                    handler.postDelayed(widgetRefresher, 350);
                }
            }
            if (!z) {
                barBackgroundView.setOnTouchListener(new TouchZoneHandler(barBackgroundView, context, i2, i3, context, 2));
            }
            return barBackgroundView;
        } else if (i == 11) {
            return new CurvedTextView(i2, i3, context, typeface, z);
        } else {
            if (i == 17) {
                return new MemoryStatsView(i2, i3, context, typeface, str, z);
            }
            // Code 33 gives StorageBarView; any code not matched above yields null.
            return i != 33 ? null : new StorageBarView(context, i2, i3, typeface, z);
        }
    }

    /**
     * Every code from 1 to 53 maps to a page object, mostly one of a few classes plus a variant
     * number; codes outside 1 to 53 return null. Variant numbers are not ordered by code:
     * AppDrawerPage variant 0 comes from code 17 and variant 4 from code 2.
     */
    public static LauncherThemeBase createPresenter(int i, Activity activity, Context context, AppSettings appSettings) {
        switch (i) {
            case 1:
                return new ThemePage3(0, activity, context, appSettings);
            case 2:
                return new AppDrawerPage(4, activity, context, appSettings);
            case 3:
                return new AppDrawerPage(10, activity, context, appSettings);
            case 4:
                return new AppDrawerPage(14, activity, context, appSettings);
            case 5:
                return new AppDrawerPage(16, activity, context, appSettings);
            case 6:
                return new AppDrawerPage(17, activity, context, appSettings);
            case 7:
                return new AppDrawerPage(18, activity, context, appSettings);
            case 8:
                return new MusicThemePage(5, activity, context, appSettings);
            case 9:
                // MusicPlayerPage is the only case here that takes context before activity and has
                // no variant number.
                return new MusicPlayerPage(context, activity, appSettings);
            case 10:
                return new MusicPageBuilder(0, activity, context, appSettings);
            case 11:
                return new ThemePage(0, activity, context, appSettings);
            case 12:
                return new ThemePage2(0, activity, context, appSettings);
            case 13:
                return new ThemePage2(1, activity, context, appSettings);
            case 14:
                return new ThemePage(1, activity, context, appSettings);
            case 15:
                return new ThemePage(2, activity, context, appSettings);
            case 16:
                return new ThemePage(3, activity, context, appSettings);
            case 17:
                return new AppDrawerPage(0, activity, context, appSettings);
            case 18:
                return new ThemePage2(2, activity, context, appSettings);
            case 19:
                return new AppDrawerPage(1, activity, context, appSettings);
            case 20:
                return new MusicThemePage(0, activity, context, appSettings);
            case 21:
                return new MusicThemePage(1, activity, context, appSettings);
            case 22:
                return new MusicPageBuilder(1, activity, context, appSettings);
            case 23:
                return new AppDrawerPage(2, activity, context, appSettings);
            case 24:
                return new AppDrawerPage(3, activity, context, appSettings);
            case 25:
                return new ThemePage3(1, activity, context, appSettings);
            case 26:
                return new ThemePageView(0, activity, context, appSettings);
            case 27:
                return new ThemePageView(1, activity, context, appSettings);
            case 28:
                return new ThemePageView(2, activity, context, appSettings);
            case 29:
                return new ThemePageView(3, activity, context, appSettings);
            case 30:
                return new ThemePageView(4, activity, context, appSettings);
            case 31:
                return new ThemePageView(5, activity, context, appSettings);
            case 32:
                return new ThemePage(4, activity, context, appSettings);
            case 33:
                return new AppDrawerPage(5, activity, context, appSettings);
            case 34:
                return new MusicThemePage(2, activity, context, appSettings);
            case 35:
                return new ThemePage(5, activity, context, appSettings);
            case 36:
                return new AppDrawerPage(6, activity, context, appSettings);
            case 37:
                return new AppDrawerPage(7, activity, context, appSettings);
            case 38:
                return new AppDrawerPage(8, activity, context, appSettings);
            case 39:
                return new AppDrawerPage(9, activity, context, appSettings);
            case 40:
                return new MusicThemePage(3, activity, context, appSettings);
            case 41:
                return new ThemePageView(6, activity, context, appSettings);
            case 42:
                return new ThemePageView(7, activity, context, appSettings);
            case 43:
                return new ThemePageView(8, activity, context, appSettings);
            case 44:
                return new MusicThemePage(4, activity, context, appSettings);
            case 45:
                return new ThemePage(6, activity, context, appSettings);
            case 46:
                return new AppDrawerPage(11, activity, context, appSettings);
            case 47:
                return new AppDrawerPage(12, activity, context, appSettings);
            case 48:
                return new AppDrawerPage(13, activity, context, appSettings);
            case 49:
                return new ThemePage(7, activity, context, appSettings);
            case 50:
                return new ThemePageView(9, activity, context, appSettings);
            case 51:
                return new ThemePageView(10, activity, context, appSettings);
            case 52:
                return new ThemePage3(2, activity, context, appSettings);
            case 53:
                return new AppDrawerPage(15, activity, context, appSettings);
            default:
                return null;
        }
    }

    /**
     * Parameter order differs from the other create methods: context and activity come first, then
     * the size, color string, typeface, sample flag and AppSettings. Handled codes are 2, 4 to 6,
     * 8, 10 to 16, 18, 28, 29, 32, 33, 35 to 39, 41 to 44, 46 to 48, 50 to 52 and 147; all others
     * return null.
     */
    public static RelativeLayout createWeatherView(int i, Context context, Activity activity, int i2, int i3, String str, Typeface typeface, boolean z, AppSettings appSettings) {
        switch (i) {
            case 2:
                return new TextPathSentenceView(context, i2, i3, typeface, z, appSettings);
            case 4:
                return new CloudIconView(context, i2, i3, typeface, z, appSettings);
            case 5:
                return new CloudWeatherView(context, i2, i3, typeface, z, appSettings);
            case 6:
                return new TemperatureView(context, i2, i3, str, typeface, z, appSettings);
            case 8: {
                ShapeTileView shapeTileView = new ShapeTileView(context);
                shapeTileView.topLabel = "";
                shapeTileView.bottomLabel = "";
                shapeTileView.context = context;
                shapeTileView.typeface = typeface;
                // AppSettings is stored on the view in a field named weatherData.
                shapeTileView.weatherData = appSettings;
                if (!(i2 == 0 && i3 == 0)) {
                    shapeTileView.width = i2;
                    shapeTileView.height = i3;
                    shapeTileView.strokeWidth = i2 / 30;
                    shapeTileView.fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    shapeTileView.fillPaint.setTypeface(typeface);
                    shapeTileView.shapePath = new Path();
                    // Corners are rounded by a tenth of the height in floating point, for example
                    // 20.0 for height 200.
                    shapeTileView.cornerEffect = new CornerPathEffect(i3 / 10.0f);
                    shapeTileView.topIcon = context.getResources().getDrawable(R.drawable.cloud_white);
                    shapeTileView.bottomIcon = context.getResources().getDrawable(R.drawable.google_assistent);
                    shapeTileView.label = context.getResources().getString(R.string.how_can_i_help);
                    if (z) {
                        shapeTileView.topLabel = "7°C";
                        // Sample mode needs a LabeledIcon under "CLOUD" in the icon cache; without
                        // one, reading icon throws.
                        shapeTileView.topIcon = ((LabeledIcon) LauncherState.iconCache.get("CLOUD")).icon;
                        shapeTileView.bottomIcon = context.getResources().getDrawable(R.drawable.google_assistent);
                    } else {
                        Handler handler = new Handler();
                        WidgetUpdateTask widgetUpdateTask = new WidgetUpdateTask(shapeTileView, 19);
                        HashMap hashMap = LauncherState.iconCache;
                        handler.postDelayed(widgetUpdateTask, 350);
                    }
                }
                if (!z) {
                    shapeTileView.setOnTouchListener(new ButtonTouchHandler(shapeTileView, context, i2, i3, context, activity, 23));
                }
                return shapeTileView;
            }
            case 10: {
                InfoTileView infoTileView = new InfoTileView(context);
                infoTileView.titleText = "";
                infoTileView.subText = "";
                infoTileView.valueText = "";
                infoTileView.footerText = "";
                infoTileView.context = context;
                infoTileView.weatherData = appSettings;
                if (!(i2 == 0 && i3 == 0)) {
                    infoTileView.width = i2;
                    infoTileView.height = i3;
                    infoTileView.strokeWidth = i2 / 30;
                    infoTileView.typeface = typeface;
                    infoTileView.textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    // valueText gets the "next" string in both modes, since it is set before the
                    // sample/live split.
                    infoTileView.valueText = context.getResources().getString(R.string.next);
                    if (z) {
                        infoTileView.titleText = "7°C";
                        infoTileView.icon = ((LabeledIcon) LauncherState.iconCache.get("CLOUD")).icon;
                    } else {
                        // Live mode starts with the cloud drawable from resources, while sample
                        // mode takes it from the cache.
                        infoTileView.icon = context.getResources().getDrawable(R.drawable.cloud_white);
                        Handler handler = new Handler();
                        WidgetRefresher widgetRefresher = new WidgetRefresher(infoTileView, 17);
                        HashMap hashMap = LauncherState.iconCache;
                        handler.postDelayed(widgetRefresher, 350);
                    }
                }
                if (!z) {
                    infoTileView.setOnTouchListener(new TouchZoneHandler(infoTileView, context, i2, i3, context, 6));
                }
                return infoTileView;
            }
            case 11:
                // Several weather classes come in two variants selected by the last argument:
                // WeatherPathView via codes 11 and 46, WeatherTempView via 14 and 43,
                // WeatherForecastView via 16 and 37, IconWeatherView via 32 and 39, and
                // WeatherIconView via 41 and 50.
                return new WeatherPathView(context, i2, i3, str, typeface, z, appSettings, 0);
            case 12:
                return new TemperatureLabelView(context, i2, i3, typeface, z, appSettings);
            case 13:
                return new WeatherCardView(context, i2, i3, typeface, z, appSettings);
            case 14:
                return new WeatherTempView(context, i2, i3, typeface, z, appSettings, 0);
            case 15:
                // Codes 13 and 15 both build WeatherCardView; only 15 passes the color string,
                // which selects another constructor overload.
                return new WeatherCardView(context, i2, i3, str, typeface, z, appSettings);
            case 16:
                return new WeatherForecastView(context, i2, i3, typeface, z, appSettings, 0);
            case 18:
                return new WeatherTitleView(context, i2, i3, typeface, z, appSettings);
            case 28:
                return new TextPathWeatherView(context, i2, i3, str, typeface, z, appSettings);
            case 29:
                return new CloudWeatherView(context, i2, i3, str, typeface, z, appSettings);
            case 32:
                return new IconWeatherView(context, i2, i3, str, typeface, z, appSettings, 0);
            case 33:
                return new WeatherWidgetView(context, i2, i3, str, typeface, z, appSettings);
            case 35:
                return new WeatherTodayView(context, i2, i3, str, typeface, z, appSettings);
            case 36:
                return new LocationWelcomeView(context, i2, i3, str, typeface, z, appSettings);
            case 37:
                return new WeatherForecastView(context, i2, i3, typeface, z, appSettings, 1);
            case 38:
                return new DateForecastView(context, i2, i3, typeface, z, appSettings);
            case 39:
                return new IconWeatherView(context, i2, i3, str, typeface, z, appSettings, 1);
            case 41:
                return new WeatherIconView(context, i2, i3, typeface, z, appSettings, 0);
            case 42: {
                HeaderTextView headerTextView = new HeaderTextView(context);
                headerTextView.conditionText = "";
                headerTextView.cityText = "";
                headerTextView.extraText = "";
                headerTextView.context = context;
                headerTextView.typeface = typeface;
                headerTextView.weatherData = appSettings;
                // Only the width is stored (the view draws from width alone); it also feeds strokeWidth, which is
                // 10 for a width of 300. This view and the one in case 44 skip the zero-size check.
                headerTextView.width = i2;
                headerTextView.strokeWidth = i2 / 30;
                headerTextView.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                headerTextView.itsLabel = context.getResources().getString(R.string.its).toUpperCase();
                headerTextView.skyLabel = context.getResources().getString(R.string.sky).toUpperCase();
                headerTextView.tempLabel = context.getResources().getString(R.string.temp).toUpperCase();
                headerTextView.outsideLabel = context.getResources().getString(R.string.outside).toUpperCase();
                if (z) {
                    headerTextView.conditionText = "7°C";
                } else {
                    Handler handler = new Handler();
                    WidgetUpdateTask widgetUpdateTask = new WidgetUpdateTask(headerTextView, 7);
                    HashMap hashMap = LauncherState.iconCache;
                    handler.postDelayed(widgetUpdateTask, 350);
                }
                if (!z) {
                    // The height is still passed to the touch handler even though this view stores
                    // only the width.
                    headerTextView.setOnTouchListener(new TouchZoneHandler(headerTextView, context, i2, i3, context, 24));
                }
                return headerTextView;
            }
            case 43:
                return new WeatherTempView(context, i2, i3, typeface, z, appSettings, 1);
            case 44: {
                CityTempView cityTempView = new CityTempView(context);
                cityTempView.tempText = "";
                cityTempView.conditionText = "";
                cityTempView.cityName = "";
                // conditionText is assigned the same empty string twice.
                cityTempView.conditionText = "";
                cityTempView.typeface = typeface;
                // No zero-size check, as in case 42; width and height are stored as given, even
                // when zero.
                cityTempView.width = i2;
                cityTempView.height = i3;
                cityTempView.weatherData = appSettings;
                cityTempView.textPath = new Path();
                // The paint is stored on the view and then configured through the local reference,
                // so both refer to the same object.
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                cityTempView.textPaint = paint;
                paint.setStyle(Paint.Style.FILL);
                paint.setTextAlign(Paint.Align.LEFT);
                paint.setColor(Color.BLACK);
                paint.setTypeface(typeface);
                if (z) {
                    cityTempView.tempText = "7°C";
                    cityTempView.cityName = "new york";
                    cityTempView.conditionText = "clear";
                } else {
                    Handler handler = new Handler();
                    WidgetUpdateTask widgetUpdateTask = new WidgetUpdateTask(cityTempView, 9);
                    HashMap hashMap = LauncherState.iconCache;
                    handler.postDelayed(widgetUpdateTask, 350);
                }
                if (!z) {
                    cityTempView.setOnTouchListener(new TouchZoneHandler(cityTempView, context, i2, i3, context, 26));
                }
                return cityTempView;
            }
            case 46:
                return new WeatherPathView(context, i2, i3, str, typeface, z, appSettings, 1);
            case 47:
                return new WelcomeView(context, i2, i3, typeface, z, appSettings);
            case 48:
                return new TodayWeatherView2(context, i2, i3, typeface, z, appSettings);
            case 50:
                return new WeatherIconView(context, i2, i3, typeface, z, appSettings, 1);
            case 51:
                return new WeatherSummaryView(context, i2, i3, typeface, z, appSettings);
            case 52:
                return new TodayWeatherView(context, i2, i3, str, typeface, z, appSettings);
            // Code 147 lies well outside the range of the other weather codes.
            case 147:
                return new WeatherDetailView(context, i2, i3, typeface, z, appSettings);
            default:
                return null;
        }
    }

    // Antepone "WM-" y recorta la etiqueta a 20 caracteres como máximo.
    public static String prefixTag(String str) {
        // str must not be null, or length() throws NullPointerException.
        int length = str.length();
        // Capacity 23 is 3 for the prefix plus at most 20 kept characters, so the builder never
        // grows. A 25-character tag keeps its first 20 characters for a 23-character result; at
        // exactly 20, both branches give the same output.
        StringBuilder stringBuilder = new StringBuilder(23);
        stringBuilder.append("WM-");
        if (length >= 20) {
            stringBuilder.append(str.substring(0, 20));
        } else {
            stringBuilder.append(str);
        }
        return stringBuilder.toString();
    }

    /**
     * Ignores both arguments and returns mode, which is 3 for the getInstance object.
     */
    public int getLevel(Context context, String key) {
        return this.mode;
    }

    /**
     * Ignores all three arguments and returns 0 on every call.
     */
    public int getFallbackValue(Context context, String key, boolean flag) {
        return 0;
    }

    /**
     * ViewPager calls this for each attached page while scrolling. position is 0 for the page in
     * view, -1 one page to the left and +1 one page to the right. Modes 6 to 11 each have a style,
     * and any other mode, including the singleton's 3, uses the default branch. Properties set in
     * one branch are never reset by another, but mode is final, so a given instance always takes
     * the same branch.
     */
    @Override
    public void transformPage(View view, float position) {
        switch (this.mode) {
            case 6:
                // Cancels ViewPager's own horizontal slide by shifting the page back the same
                // distance, so it stays in place while the effects below act. At position 0.3 on a
                // 1000-pixel page, the shift is -300.
                view.setTranslationX(((float) view.getWidth()) * (-position));
                // While |position| is 0.5 or less, the page shows and shrinks linearly, for
                // example to 0.75 at -0.25. Past 0.5 it is GONE, so the outgoing and incoming
                // pages swap at the half-way point.
                if (Math.abs(position) <= 0.5d) {
                    view.setVisibility(View.VISIBLE);
                    view.setScaleX(1.0f - Math.abs(position));
                    view.setScaleY(1.0f - Math.abs(position));
                } else if (Math.abs(position) > 0.5d) {
                    view.setVisibility(View.GONE);
                }
                // Beyond one page on either side, alpha 0 hides the view.
                if (position < -1.0f) {
                    view.setAlpha(0.0f);
                    return;
                } else if (position <= 0.0f) {
                    view.setAlpha(1.0f);
                    // The left-side page spins by 360 x |position| degrees, so -0.25 gives 90; the
                    // right-side branch below uses the negative angle.
                    view.setRotation((360.0f * Math.abs(position)) * 1.0f);
                    return;
                } else if (position <= 1.0f) {
                    view.setAlpha(1.0f);
                    view.setRotation((360.0f * Math.abs(position)) * -1.0f);
                    return;
                } else {
                    view.setAlpha(0.0f);
                    return;
                }
            case 7:
                // A large camera distance moves the virtual viewpoint away, so the Y rotation
                // shows milder perspective.
                view.setCameraDistance(20000.0f);
                if (position < -1.0f) {
                    view.setAlpha(0.0f);
                    return;
                } else if (position <= 0.0f) {
                    view.setAlpha(1.0f);
                    // The left page hinges on its right edge and the right page on its left edge,
                    // so the two turn away from their shared edge: -0.5 gives 45 degrees and 0.5
                    // gives -45. This mode leaves translationX alone, so the normal slide still
                    // applies.
                    view.setPivotX((float) view.getWidth());
                    view.setRotationY(90.0f * Math.abs(position));
                    return;
                } else if (position <= 1.0f) {
                    view.setAlpha(1.0f);
                    view.setPivotX(0.0f);
                    view.setRotationY((-90.0f * Math.abs(position)) * 1.0f);
                    return;
                } else {
                    view.setAlpha(0.0f);
                    return;
                }
            case 8:
                if (position < -1.0f) {
                    view.setAlpha(0.0f);
                    return;
                } else if (position <= 0.0f) {
                    view.setAlpha(1.0f);
                    // The current and left pages are reset to plain values, so a page that shrank
                    // on the right side is restored once it becomes current.
                    view.setTranslationX(0.0f);
                    view.setScaleX(1.0f);
                    view.setScaleY(1.0f);
                    return;
                } else if (position <= 1.0f) {
                    // The right-hand page is held in place and fades and shrinks as it moves away:
                    // at 0.25, alpha and scale are both 0.75, and at 1 the page is gone.
                    view.setTranslationX(((float) view.getWidth()) * (-position));
                    view.setAlpha(1.0f - Math.abs(position));
                    view.setScaleX(1.0f - Math.abs(position));
                    view.setScaleY(1.0f - Math.abs(position));
                    return;
                } else {
                    view.setAlpha(0.0f);
                    return;
                }
            case 9:
                view.setTranslationX(((float) view.getWidth()) * (-position));
                view.setCameraDistance(12000.0f);
                // Visible only strictly within half a page. INVISIBLE keeps the page's layout
                // space, unlike the GONE used in mode 6.
                if (((double) position) < 0.5d && ((double) position) > -0.5d) {
                    view.setVisibility(View.VISIBLE);
                } else {
                    view.setVisibility(View.INVISIBLE);
                }
                if (position < -1.0f) {
                    view.setAlpha(0.0f);
                    return;
                } else if (position <= 0.0f) {
                    view.setAlpha(1.0f);
                    // The angle is (2 - |position|) x 180: 360 at 0, which looks the same as no
                    // rotation, and 270 at -0.5, where the page is edge-on just as visibility
                    // switches. The right side uses the negative angle.
                    view.setRotationY(((1.0f - Math.abs(position)) + 1.0f) * 180.0f);
                    return;
                } else if (position <= 1.0f) {
                    view.setAlpha(1.0f);
                    view.setRotationY(((1.0f - Math.abs(position)) + 1.0f) * -180.0f);
                    return;
                } else {
                    view.setAlpha(0.0f);
                    return;
                }
            case 10:
                view.setTranslationX(((float) view.getWidth()) * (-position));
                // Uses a strict < 0.5 here, so at exactly 0.5 neither branch runs, and the page
                // keeps the visibility and scale it had from the previous call.
                if (Math.abs(position) < 0.5d) {
                    view.setVisibility(View.VISIBLE);
                    view.setScaleX(1.0f - Math.abs(position));
                    view.setScaleY(1.0f - Math.abs(position));
                } else if (Math.abs(position) > 0.5d) {
                    view.setVisibility(View.GONE);
                }
                // Mode 10 changes only translation, visibility and scale, never alpha or rotation.
                return;
            case 11:
                view.setTranslationX(((float) view.getWidth()) * (-position));
                view.setCameraDistance(20000.0f);
                if (((double) position) < 0.5d && ((double) position) > -0.5d) {
                    view.setVisibility(View.VISIBLE);
                } else {
                    view.setVisibility(View.INVISIBLE);
                }
                if (position < -1.0f) {
                    view.setAlpha(0.0f);
                    return;
                } else if (position <= 0.0f) {
                    view.setAlpha(1.0f);
                    // Same arithmetic as mode 9 but about the horizontal axis, so the page flips
                    // top over bottom; -0.5 gives 270 degrees.
                    view.setRotationX(((1.0f - Math.abs(position)) + 1.0f) * 180.0f);
                    return;
                } else if (position <= 1.0f) {
                    view.setAlpha(1.0f);
                    view.setRotationX(((1.0f - Math.abs(position)) + 1.0f) * -180.0f);
                    return;
                } else {
                    view.setAlpha(0.0f);
                    return;
                }
            default:
                if (position < -1.0f) {
                    view.setAlpha(0.0f);
                    return;
                } else if (position <= 1.0f) {
                    // Pages shrink and fade with distance, but never below 65% scale and 30%
                    // alpha. At 0.2 both are 0.8; at 0.5 the scale is 0.65 and alpha 0.5; at 1 the
                    // scale is 0.65 and alpha 0.3.
                    view.setScaleX(Math.max(0.65f, 1.0f - Math.abs(position)));
                    view.setScaleY(Math.max(0.65f, 1.0f - Math.abs(position)));
                    view.setAlpha(Math.max(0.3f, 1.0f - Math.abs(position)));
                    return;
                } else {
                    view.setAlpha(0.0f);
                    return;
                }
        }
    }

    /**
     * The thresholds 3, 4, 5 and 6 in the four log methods equal Log.DEBUG, INFO, WARN and ERROR,
     * so mode acts as a minimum priority. The singleton's 3 lets everything through, 5 would keep
     * only warn and error, and 7 or above silences all four.
     */
    public void debug(String label, String message, Throwable... error) {
        if (this.mode <= 3) {
            // Only the first Throwable is passed to Log and any further ones are dropped; with
            // none, the two-argument Log call is used.
            if (error.length >= 1) {
                Log.d(label, message, error[0]);
            } else {
                Log.d(label, message);
            }
        }
    }

    public void error(String label, String message, Throwable... error) {
        // Errors are logged whenever mode is 6 or lower, which makes this the last method to go
        // silent as mode rises.
        if (this.mode <= 6) {
            if (error.length >= 1) {
                Log.e(label, message, error[0]);
            } else {
                Log.e(label, message);
            }
        }
    }

    public void info(String label, String message, Throwable... error) {
        // Info messages pass when mode is 4 or lower.
        if (this.mode <= 4) {
            if (error.length >= 1) {
                Log.i(label, message, error[0]);
            } else {
                Log.i(label, message);
            }
        }
    }

    public void warn(String label, String message, Throwable... error) {
        // Warnings pass when mode is 5 or lower.
        if (this.mode <= 5) {
            if (error.length >= 1) {
                Log.w(label, message, error[0]);
            } else {
                Log.w(label, message);
            }
        }
    }
}
