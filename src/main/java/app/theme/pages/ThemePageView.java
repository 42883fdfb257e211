package app.theme.pages;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alvaria.moderntheme.launcher.Launcher;
import com.alvaria.moderntheme.launcher.R;

import java.util.List;

import static app.curve.ViewHelper.setLayoutSize;

import app.clock.AnalogClockView3;
import app.clock.AnalogClockView5;
import app.clock.ClockWidgetCallback;
import app.color.DrawingUtils;
import app.common.ClickDispatcher;
import app.curve.FontAwareWidget;
import app.model.AppInfo;
import app.pageindicator.PageIndicator;
import app.report.BackgroundTask;
import app.theme.views.ViewFactory;
import app.theme.widgets.WidgetFactory;
import app.ui.theme.TintedCornerLayout;
import app.icon.ToggleControl;
import app.iconlabel.SearchBarView;
import app.pathtext.PathTextView;
import app.carousel.ScrollCarousel;
import app.util.AppSettings;
import app.label.LabelView;
import app.util.IconSettings;
import app.util.LauncherState;
import app.util.PanelState;
import app.util.LauncherThemeBase;
import util.LauncherUtils;
import app.weather.widget.WeatherWidget;
import app.widget.clock.WidgetFace;
import pattern.PatternView;
import ui.shadow2.ShadowLayout;
import util.TypefaceAware;
import util.ViewHelper;

/**
 * A final LauncherThemeBase subclass whose variant-specific behaviour lives entirely in switch
 * statements on the inherited variant field. Nothing in this class assigns variant, so one
 * instance builds the same layout and gives the same answers for its whole life. Constructing one
 * per variant is how the different looks are obtained.
 */
public final class ThemePageView extends LauncherThemeBase {

    /**
     * Used to construct every view this class creates directly, including RelativeLayouts, the
     * analog clocks, PageIndicator, ImageView and the custom widgets, and it is also forwarded to
     * each factory call.
     */
    public final Context context;
    /**
     * Passed to the root-layout helper, to the widget and view factories and to
     * LauncherUtils.createItemView. The page itself never calls methods on it directly.
     */
    public final Activity activity;
    /**
     * Forwarded unchanged to every LauncherUtils.createItemView call and to every
     * ViewFactory.createWeatherView call. The spec builders dereference it before filling a spec,
     * so a null value given to the constructor surfaces the first time an icon spec is built.
     */
    public final AppSettings callbacks;

    /**
     * Replaced with a new layout on every decorate call and returned from it. Populate methods and
     * the static helpers add children to this field rather than to a parameter, so a populate call
     * made before any decorate call fails on the null layout. A late populate call lands in the
     * layout built most recently.
     */
    public RelativeLayout rootLayout;
    /**
     * Inside this class only applyState assigns it. Every builder, populate method and spec
     * builder reads screen width, iconPadding, labelHeight, typeface, pageTitle and the isDragging
     * edit flag from it without null checks.
     */
    public PanelState settings;

    /**
     * The variant goes straight to the base constructor. Context, activity and callbacks are kept
     * in final fields, while settings and rootLayout stay null until applyState and decorate run.
     */
    public ThemePageView(int variant, Activity activity, Context context, AppSettings callbacks) {
        super(variant);
        this.context = context;
        this.activity = activity;
        this.callbacks = callbacks;
    }

    /**
     * Variant 0 page. It places a square widget from factory id 3 at 40% of the screen width, a
     * weather strip from factory id 17, a twelve-icon grid through populateTopGrid and a
     * bottom-centred page indicator, then returns the new rootLayout.
     */
    private RelativeLayout buildBannerLayout(RelativeLayout page) {
        // Every builder and every inline case of decorate opens with this block. In edit mode the
        // root comes from a helper sized screenWidth by iconPadding, and the page passed in is
        // nested inside it. Outside edit mode a fresh layout of full screen width and MATCH_PARENT
        // height is used, and the page argument is ignored.
        if (settings.isDragging) {
            // Written fully qualified because the imported LauncherUtils is util.LauncherUtils,
            // which is a different class used for item views and animated icons. The column count,
            // dock size and title are passed through unchanged.
            rootLayout = utilities.LauncherUtils.createWidgetView(settings.dockSize, context, settings.screenWidth, settings.iconPadding, settings.pageTitle, activity, settings.columnCount);
            rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(settings.screenWidth, settings.iconPadding));
            rootLayout.setBackgroundColor(Color.TRANSPARENT);
            if (page != null) {
                // The page is added before any widget, and RelativeLayout draws children in the
                // order they were added, so everything placed below draws on top of it.
                rootLayout.addView(page);
            }
        } else {
            rootLayout = new RelativeLayout(context);
            rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(settings.screenWidth, RelativeLayout.LayoutParams.MATCH_PARENT));
        }

        int w = settings.screenWidth;
        // In this builder h is iconPadding, the same value used as the edit-mode root's height, so
        // vertical sizes here scale with page height rather than label height.
        int h = settings.iconPadding;
        String name = settings.pageTitle;
        Typeface tf = settings.typeface;
        boolean editMode = settings.isDragging;

        // Multiplying before dividing keeps the integer precision: for a width of 1080, 1080 * 40
        // = 43200 and 43200 / 100 = 432. Writing w * (40 / 100) would yield 0, because 40 / 100 is
        // 0 in int arithmetic.
        int tileSize = w * 40 / 100;
        // Factory id 3 receives a square tile of the computed size together with the page
        // typeface, the page title and the edit flag. The same id is what the cast below depends
        // on.
        RelativeLayout clockWidget = WidgetFactory.createActivityWidget(3, tileSize, tileSize, activity, context, tf, name, editMode);
        // No LayoutParams are set on this tile by the builder itself. Its size and transparent
        // background are handed to DrawingUtils.styleLayout together.
        DrawingUtils.styleLayout(tileSize, tileSize, clockWidget, Color.TRANSPARENT);
        // Outside edit mode factory id 3 must return a ClockWidgetCallback or this throws
        // ClassCastException. The static field keeps only the widget of the live page built
        // last.
        if (!settings.isDragging) {
            Launcher.callbackRegistry.resourceManager = (ClockWidgetCallback) clockWidget;
        }
        rootLayout.addView(clockWidget);

        // The strip is 40% of screen width and 6% of iconPadding. With a width of 1080 and an
        // iconPadding of 2000 that is 432 by 120.
        int weatherW = settings.screenWidth * 40 / 100;
        int weatherH = h * 6 / 100;
        RelativeLayout weatherWidget = ViewFactory.createWidgetView(17, weatherW, weatherH, activity, context, settings.typeface, "000000", settings.isDragging);
        weatherWidget.setLayoutParams(new RelativeLayout.LayoutParams(weatherW, weatherH));
        // setX and setY run before the view is laid out, while its left and top are still 0, so
        // they store a translation. The view therefore ends up displaced by this amount from where
        // its layout rules put it: here 1080 * 2 / 100f = 21.6 px to the right of the parent's
        // left edge.
        weatherWidget.setX(w * 2 / 100f);
        ViewHelper.setLayoutYAndColor(w * 40, 100f, weatherWidget, Color.TRANSPARENT);
        // Only a page built outside edit mode registers its widgets. An edit-mode preview never
        // replaces the live page's registrations in Launcher.callbackRegistry.
        if (!settings.isDragging) {
            // Factory id 17 has to yield a WidgetFace here, or the cast throws ClassCastException.
            // iconLoader is a single static slot, so each live build overwrites the previous
            // registration.
            Launcher.callbackRegistry.iconLoader = (WidgetFace) weatherWidget;
        }
        rootLayout.addView(weatherWidget);

        // A null or empty list means nothing can be placed yet, so the grid is deferred. A
        // non-empty list is used immediately, but populateTopGrid reads indices 0 to 11, so a list
        // with fewer than twelve entries throws IndexOutOfBoundsException there.
        if (LauncherState.appList == null || LauncherState.appList.size() == 0) {
            // The task receives this page and runs on AsyncTask's shared thread pool. decorate
            // returns before any icon has been added for this page.
            new BackgroundTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            // Runs synchronously on the calling thread and adds the icons to the rootLayout
            // assigned just above. That is why rootLayout has to be set before this call.
            populateTopGrid(LauncherState.appList);
        }

        // The indicator is half the screen width and two label heights tall. It is added after the
        // grid, so it draws above any icon it overlaps.
        View indicator = new PageIndicator(context, settings.screenWidth / 2, settings.labelHeight * 2, 0, "000000");
        RelativeLayout.LayoutParams indicatorParams = new RelativeLayout.LayoutParams(settings.screenWidth / 2, settings.labelHeight * 2);
        indicatorParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        indicatorParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // The bottom margin of one label height lifts the bottom-aligned indicator off the page's
        // lower edge.
        indicatorParams.setMargins(0, 0, 0, settings.labelHeight);
        indicator.setLayoutParams(indicatorParams);
        indicator.setBackgroundColor(Color.TRANSPARENT);
        // A zero translation leaves the position entirely to the bottom and centre rules and the
        // margin.
        indicator.setY(0F);
        rootLayout.addView(indicator);
        return rootLayout;
    }

    /**
     * Variant 1 page. It places an analog clock near the top right, a weather widget from factory
     * id 27 at the top left and a shaped icon grid through populateSideGrid. Unlike most variants
     * it adds no page indicator.
     */
    private RelativeLayout buildSearchLayout(RelativeLayout page) {
        if (settings.isDragging) {
            rootLayout = utilities.LauncherUtils.createWidgetView(settings.dockSize, context, settings.screenWidth, settings.iconPadding, settings.pageTitle, activity, settings.columnCount);
            rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(settings.screenWidth, settings.iconPadding));
            rootLayout.setBackgroundColor(Color.TRANSPARENT);
            if (page != null) {
                rootLayout.addView(page);
            }
        } else {
            rootLayout = new RelativeLayout(context);
            rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(settings.screenWidth, RelativeLayout.LayoutParams.MATCH_PARENT));
        }

        int w = settings.screenWidth;
        // Here h is labelHeight, not iconPadding as in the banner, so the clock and weather
        // offsets below scale with label height.
        int h = settings.labelHeight;
        int s = w * 40 / 100;

        boolean editMode = settings.isDragging;

        // The clock is constructed directly instead of through a factory, as an s by s square at
        // 40% of the screen width, and receives the edit flag.
        AnalogClockView3 clock = new AnalogClockView3(s, s, context, editMode);
        RelativeLayout.LayoutParams clockParams = new RelativeLayout.LayoutParams(s, s);
        clock.setLayoutParams(clockParams);
        // The rule is added after setLayoutParams but still applies, because the view keeps a
        // reference to this same params object and layout happens later.
        clockParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        clock.setBackgroundColor(Color.TRANSPARENT);
        // Combined with right alignment, the negative translation pulls the clock three label
        // heights in from the right edge; a label height of 20 gives 60 px.
        clock.setX(-h * 3);
        // The same three-label-height offset is used for the clock's top and for both coordinates
        // of the weather widget, so the two line up along a common top margin.
        float offset = h * 3;
        clock.setY(offset);
        if (!settings.isDragging) {
            // No cast is needed, because the compiler accepts AnalogClockView3 directly for this
            // field. Each live build replaces the previous value.
            Launcher.callbackRegistry.resourceManager = clock;
        }
        rootLayout.addView(clock);

        // The weather widget is half the screen width and 30% of iconPadding tall.
        int ww = settings.screenWidth * 50 / 100;
        int wh = settings.iconPadding * 30 / 100;
        RelativeLayout weather = ViewFactory.createWidgetView(27, ww, wh, activity, context, settings.typeface, "FFFFFF", settings.isDragging);
        weather.setLayoutParams(new RelativeLayout.LayoutParams(ww, wh));
        weather.setBackgroundColor(Color.TRANSPARENT);
        weather.setX(offset);
        weather.setY(offset);
        if (!settings.isDragging) {
            Launcher.callbackRegistry.iconLoader = (WidgetFace) weather;
        }
        rootLayout.addView(weather);

        // The int second argument only selects a different BackgroundTask constructor overload
        // than the one the banner uses.
        if (LauncherState.appList == null || LauncherState.appList.size() == 0) {
            new BackgroundTask(this, 0).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            // Reads indices 0 to 12, so the list needs at least thirteen entries.
            populateSideGrid(LauncherState.appList);
        }
        return rootLayout;
    }

    /**
     * Variant 2 page. It places a large clock from factory id 28 above the centre, a weather strip
     * and a weather card from the same id, a page indicator, and a bottom icon bar through
     * populateBottomIconBar.
     */
    private RelativeLayout buildCardLayout(RelativeLayout page) {
        if (settings.isDragging) {
            rootLayout = utilities.LauncherUtils.createWidgetView(settings.dockSize, context, settings.screenWidth, settings.iconPadding, settings.pageTitle, activity, settings.columnCount);
            rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(settings.screenWidth, settings.iconPadding));
            rootLayout.setBackgroundColor(Color.TRANSPARENT);
            if (page != null) {
                rootLayout.addView(page);
            }
        } else {
            rootLayout = new RelativeLayout(context);
            rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(settings.screenWidth, RelativeLayout.LayoutParams.MATCH_PARENT));
        }

        int w = settings.screenWidth;
        // h is labelHeight in this builder, used for the strip's top offset and the card's
        // vertical shift.
        int h = settings.labelHeight;

        String name = settings.pageTitle;
        Typeface tf = settings.typeface;
        boolean editMode = settings.isDragging;

        // For a width of 1080, clockBase is 648. The clock's size, params and offset are all
        // derived from it.
        int clockBase = w * 60 / 100;

        // The factory is asked for a widget of 150% of clockBase on each side (972 for 648), while
        // the params set below give it clockBase by three quarters of clockBase (648 by 486).
        RelativeLayout clockWidget = WidgetFactory.createActivityWidget(28, clockBase * 150 / 100, clockBase * 150 / 100, activity, context, tf, name, editMode);
        RelativeLayout.LayoutParams clockParams = new RelativeLayout.LayoutParams(clockBase, clockBase * 3 / 4);
        clockWidget.setLayoutParams(clockParams);
        clockParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        clockWidget.setBackgroundColor(Color.TRANSPARENT);
        clockWidget.setX(0F);
        // The widget is centred in the parent first, then moved up by half of clockBase, 324 px
        // for a width of 1080.
        clockWidget.setY(-clockBase / 2F);
        if (!settings.isDragging) {
            // Factory id 28 has to yield a ClockWidgetCallback in this mode, or the cast throws.
            Launcher.callbackRegistry.resourceManager = (ClockWidgetCallback) clockWidget;
        }
        rootLayout.addView(clockWidget);

        // The strip is 94% of the width, 1015 px at a width of 1080, and 12% of iconPadding tall.
        int weatherW = settings.screenWidth * 94 / 100;
        int weatherH = settings.iconPadding * 12 / 100;
        // settings.pageTitle goes in the argument where other calls pass a literal six-character
        // color string.
        RelativeLayout weatherWidget = ViewFactory.createWidgetView(28, weatherW, weatherH, activity, context, settings.typeface, settings.pageTitle, settings.isDragging);
        RelativeLayout.LayoutParams weatherParams = new RelativeLayout.LayoutParams(weatherW, weatherH);
        weatherWidget.setLayoutParams(weatherParams);
        weatherParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        weatherWidget.setBackgroundColor(Color.TRANSPARENT);
        // Horizontally centred by its rule and pushed two label heights down from the top.
        weatherWidget.setY(h * 2);
        if (!settings.isDragging) {
            Launcher.callbackRegistry.iconLoader = (WidgetFace) weatherWidget;
        }
        rootLayout.addView(weatherWidget);

        int cardW = settings.screenWidth * 94 / 100;
        // cardH is half of cardW, 507 for 1015, but the params give the card only half of that,
        // 253, as its laid-out height.
        int cardH = cardW / 2;
        // createWeatherView takes context before activity, the reverse of createWidgetView's
        // order, and is the only factory here that receives callbacks.
        RelativeLayout card = ViewFactory.createWeatherView(28, context, activity, cardW, cardH, settings.pageTitle, settings.typeface, settings.isDragging, callbacks);
        RelativeLayout.LayoutParams cardParams = new RelativeLayout.LayoutParams(cardW, cardH / 2);
        cardParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        cardParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        card.setLayoutParams(cardParams);
        card.setBackgroundColor(Color.TRANSPARENT);
        // Float arithmetic: for a width of 1080, -1080 * 48 / 100f is -518.4, and four label
        // heights are then added back. With a label height of 20 the card moves up by 438.4 px
        // from its bottom-aligned spot.
        card.setY(-settings.screenWidth * 48 / 100f + h * 4);
        if (!settings.isDragging) {
            // Weather views register through addRefreshListener instead of being stored in a
            // single slot, and the cast requires a WeatherWidget.
            Launcher.callbackRegistry.addRefreshListener((WeatherWidget) card);
        }
        rootLayout.addView(card);

        View indicator = new PageIndicator(context, settings.screenWidth / 2, settings.labelHeight * 2, 0, "000000");
        RelativeLayout.LayoutParams indicatorParams = new RelativeLayout.LayoutParams(settings.screenWidth / 2, settings.labelHeight * 2);
        indicatorParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        indicatorParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        indicatorParams.setMargins(0, 0, 0, settings.labelHeight);
        indicator.setLayoutParams(indicatorParams);
        indicator.setBackgroundColor(Color.TRANSPARENT);
        indicator.setY(0F);
        rootLayout.addView(indicator);

        // The cast null serves only to select a BackgroundTask constructor overload.
        if (LauncherState.appList == null || LauncherState.appList.size() == 0) {
            new BackgroundTask(this, (Object) null).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            // Needs ten entries. It runs after the indicator was added, so here the icons draw
            // above the indicator, the reverse of variant 0.
            populateBottomIconBar(LauncherState.appList);
        }
        return rootLayout;
    }

    /**
     * Variant 3 page. It places a clock from factory id 29 at the top left, a weather view below
     * it, a right-aligned label from factory id 16, a light page indicator and a right-hand
     * carousel grid through populateRightColumn.
     */
    private RelativeLayout buildTileLayout(RelativeLayout page) {
        if (settings.isDragging) {
            rootLayout = utilities.LauncherUtils.createWidgetView(settings.dockSize, context, settings.screenWidth, settings.iconPadding, settings.pageTitle, activity, settings.columnCount);
            rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(settings.screenWidth, settings.iconPadding));
            rootLayout.setBackgroundColor(Color.TRANSPARENT);
            if (page != null) {
                rootLayout.addView(page);
            }
        } else {
            rootLayout = new RelativeLayout(context);
            rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(settings.screenWidth, RelativeLayout.LayoutParams.MATCH_PARENT));
        }

        int w = settings.screenWidth;
        int h = settings.iconPadding;

        String name = settings.pageTitle;
        Typeface tf = settings.typeface;
        boolean editMode = settings.isDragging;

        // clockW is half the width, 540 for 1080, and clockH is 80% of that, 432.
        int clockW = w * 50 / 100;
        int clockH = clockW * 80 / 100;

        RelativeLayout clockWidget = WidgetFactory.createActivityWidget(29, clockW, clockH, activity, context, tf, name, editMode);
        clockWidget.setLayoutParams(new RelativeLayout.LayoutParams(clockW, clockH));
        clockWidget.setBackgroundColor(Color.TRANSPARENT);
        clockWidget.setX(0F);
        if (!settings.isDragging) {
            Launcher.callbackRegistry.resourceManager = (ClockWidgetCallback) clockWidget;
        }
        // The clock is handed to ViewHelper.addViewScaled together with rootLayout, the width and
        // 27/100. The int it returns becomes the weather view's width.
        int weatherW = ViewHelper.addViewScaled(rootLayout, clockWidget, w, 27, 100);

        int weatherH = h * 5 / 100;
        RelativeLayout weatherWidget = ViewFactory.createWeatherView(29, context, activity, weatherW, weatherH, settings.pageTitle, settings.typeface, settings.isDragging, callbacks);
        weatherWidget.setLayoutParams(new RelativeLayout.LayoutParams(weatherW, weatherH));
        weatherWidget.setBackgroundColor(Color.TRANSPARENT);
        weatherWidget.setX(0F);
        // With an iconPadding of 2000 the weather view sits 666.67 px below the top, because the
        // division is done in float.
        weatherWidget.setY(h / 3F);
        rootLayout.addView(weatherWidget);
        if (!settings.isDragging) {
            Launcher.callbackRegistry.addRefreshListener((WeatherWidget) weatherWidget);
        }

        int labelW = w / 2;
        int labelH = h * 8 / 100;
        // Factory id 16 builds a label half the screen wide and 8% of iconPadding tall, using a
        // literal color string.
        RelativeLayout label = ViewFactory.createWidgetView(16, labelW, labelH, activity, context, settings.typeface, "888888", settings.isDragging);
        RelativeLayout.LayoutParams labelParams = new RelativeLayout.LayoutParams(labelW, labelH);
        label.setLayoutParams(labelParams);
        labelParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        label.setBackgroundColor(Color.TRANSPARENT);
        // Right-aligned and nudged down by a fortieth of iconPadding, 50 px for 2000.
        label.setY(h / 40F);
        if (!settings.isDragging) {
            Launcher.callbackRegistry.iconLoader = (WidgetFace) label;
        }
        rootLayout.addView(label);

        // Same geometry as the other indicators, but with a different literal color argument than
        // variants 0 and 2.
        View indicator = new PageIndicator(context, settings.screenWidth / 2, settings.labelHeight * 2, 0, "FFFFFF");
        RelativeLayout.LayoutParams indicatorParams = new RelativeLayout.LayoutParams(settings.screenWidth / 2, settings.labelHeight * 2);
        indicatorParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        indicatorParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        indicatorParams.setMargins(0, 0, 0, settings.labelHeight);
        indicator.setLayoutParams(indicatorParams);
        indicator.setBackgroundColor(Color.TRANSPARENT);
        indicator.setY(0F);
        rootLayout.addView(indicator);

        if (LauncherState.appList == null || LauncherState.appList.size() == 0) {
            // The cast null only picks another BackgroundTask overload.
            new BackgroundTask(this, (DrawingUtils) null).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            // Reads indices 0 to 8, so the list needs at least nine entries.
            populateRightColumn(LauncherState.appList);
        }
        return rootLayout;
    }

    /**
     * Variant 4 page. It builds a block of widgets whose sizes are whole multiples of one icon
     * cell plus gaps, so they line up with populateRow1's grid, followed by a pill label at the
     * bottom and that grid.
     */
    private RelativeLayout buildRowLayout(RelativeLayout page) {
        if (settings.isDragging) {
            rootLayout = utilities.LauncherUtils.createWidgetView(settings.dockSize, context, settings.screenWidth, settings.iconPadding, settings.pageTitle, activity, settings.columnCount);
            rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(settings.screenWidth, settings.iconPadding));
            rootLayout.setBackgroundColor(Color.TRANSPARENT);
            if (page != null) {
                rootLayout.addView(page);
            }
        } else {
            rootLayout = new RelativeLayout(context);
            rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(settings.screenWidth, RelativeLayout.LayoutParams.MATCH_PARENT));
        }

        int w = settings.screenWidth;
        int h = settings.iconPadding;

        // The double product is truncated toward zero: 1080 * 5.5 / 100 = 59.4 becomes 59.
        int pad = (int) (w * 5.5 / 100.0);
        // pad and sz1 are computed exactly as populateRow1 computes its margin and icon size, so
        // the widget sizes below are measured in the same icon cells as that grid.
        int sz1 = DrawingUtils.scaleRemainder(pad, 11, w, 4);

        // The card spans three cells plus one gap across and four cells plus one gap down.
        int cardW = sz1 * 3 + pad;
        int cardH = sz1 * 4 + pad;

        RelativeLayout clockWidget = WidgetFactory.createActivityWidget(30, cardW, cardH, activity, context, settings.typeface, "FFFFFF", settings.isDragging);
        RelativeLayout.LayoutParams clockParams = new RelativeLayout.LayoutParams(cardW, cardH);
        clockWidget.setLayoutParams(clockParams);
        // The clock is vertically centred, then raised by 5% of iconPadding (100 px for 2000), and
        // the second widget shares the same rise.
        clockParams.addRule(RelativeLayout.CENTER_VERTICAL);
        clockWidget.setBackgroundColor(Color.TRANSPARENT);
        // Four gaps from the left, the same x as the first column of populateRow1.
        float leftX = pad * 4;
        clockWidget.setX(leftX);
        float rowY = -h * 5 / 100f;
        clockWidget.setY(rowY);
        if (!settings.isDragging) {
            Launcher.callbackRegistry.resourceManager = (ClockWidgetCallback) clockWidget;
        }
        rootLayout.addView(clockWidget);

        int widgetW = pad + sz1;
        RelativeLayout widget = ViewFactory.createWidgetView(30, widgetW, cardH, activity, context, settings.typeface, "FFFFFF", settings.isDragging);
        RelativeLayout.LayoutParams widgetParams = new RelativeLayout.LayoutParams(widgetW, cardH);
        widget.setLayoutParams(widgetParams);
        widgetParams.addRule(RelativeLayout.CENTER_VERTICAL);
        widget.setBackgroundColor(Color.TRANSPARENT);
        // 3*sz1 + 6*pad equals leftX + cardW + pad, so this widget starts exactly one gap to the
        // right of the clock card.
        widget.setX(sz1 * 3 + pad * 6);
        widget.setY(rowY);
        if (!settings.isDragging) {
            Launcher.callbackRegistry.iconLoader = (WidgetFace) widget;
        }
        rootLayout.addView(widget);

        int smallW = sz1 * 2 + pad;
        // WidgetFactory.createWidget takes no activity. The widget is two cells plus a gap wide
        // and cardW tall, and the local keeps the name typeface.
        RelativeLayout typeface = WidgetFactory.createWidget(30, smallW, cardW, context, settings.typeface, settings.pageTitle, settings.isDragging);
        typeface.setLayoutParams(new RelativeLayout.LayoutParams(smallW, cardW));
        typeface.setBackgroundColor(Color.TRANSPARENT);
        // 6*pad + 2*sz1 equals leftX + smallW + pad, placing this widget one gap to the right of
        // the storage view at leftX, which has the same width.
        typeface.setX(pad * 6 + sz1 * 2);
        // Neither lower widget has a vertical rule, so this translation of one gap is measured
        // from the top of the page.
        float padY = pad;
        typeface.setY(padY);
        if (!settings.isDragging) {
            // Factory id 30 from createWidget has to yield a TypefaceAware here, or the cast
            // throws.
            Launcher.callbackRegistry.wallpaperHolder = (TypefaceAware) typeface;
        }
        rootLayout.addView(typeface);

        RelativeLayout fontWidget = ViewFactory.createStorageView(30, smallW, cardW, context, settings.typeface, settings.pageTitle, settings.isDragging);
        fontWidget.setLayoutParams(new RelativeLayout.LayoutParams(smallW, cardW));
        fontWidget.setBackgroundColor(Color.TRANSPARENT);
        fontWidget.setX(leftX);
        fontWidget.setY(padY);
        if (!settings.isDragging) {
            // layoutBuilder is another single static slot, and the cast requires a
            // FontAwareWidget.
            Launcher.callbackRegistry.layoutBuilder = (FontAwareWidget) fontWidget;
        }
        // The storage view is handed to addViewScaled with the width and 80/100, and the result
        // becomes the pill's width.
        int pillW = ViewHelper.addViewScaled(rootLayout, fontWidget, w, 80, 100);

        int pillH = h * 6 / 100;
        ViewGroup group = rootLayout;
        // LabelView is constructed directly with an eight-character literal color string.
        LabelView label = new LabelView(pillW, pillH, activity, context, settings.typeface, "66444444", settings.isDragging);
        RelativeLayout.LayoutParams pillParams = new RelativeLayout.LayoutParams(pillW, pillH);
        label.setLayoutParams(pillParams);
        pillParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        pillParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        label.setBackgroundColor(Color.TRANSPARENT);
        // The division is done in int before the conversion to float: -1080 / 100 is -10, so the
        // pill rises 10 px above the bottom edge.
        label.setY(-settings.screenWidth / 100);
        group.addView(label);
        if (!settings.isDragging) {
            Launcher.callbackRegistry.addItemListener(label);
        }

        if (LauncherState.appList == null || LauncherState.appList.size() == 0) {
            // Casting this to Object and passing a mode constant picks yet another BackgroundTask
            // constructor.
            new BackgroundTask((Object) this, BackgroundTask.BackgroundTaskMode.THEME_PAGE_VIEW_LOADING5).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            // Reads indices 0 to 11, so the list needs at least twelve entries.
            populateRow1(LauncherState.appList);
        }
        return rootLayout;
    }

    /**
     * Variant 5 page. It places a weather view at the top right, a tall label from factory id 31
     * with a square analog clock, a search bar at the bottom and a compact grid through
     * populateCompactRow. From this variant onward DataLoadTask replaces BackgroundTask.
     */
    private RelativeLayout buildFooterLayout(RelativeLayout page) {
        if (settings.isDragging) {
            rootLayout = utilities.LauncherUtils.createWidgetView(settings.dockSize, context, settings.screenWidth, settings.iconPadding, settings.pageTitle, activity, settings.columnCount);
            rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(settings.screenWidth, settings.iconPadding));
            rootLayout.setBackgroundColor(Color.TRANSPARENT);
            if (page != null) {
                rootLayout.addView(page);
            }
        } else {
            rootLayout = new RelativeLayout(context);
            rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(settings.screenWidth, RelativeLayout.LayoutParams.MATCH_PARENT));
        }

        int w = settings.screenWidth;
        int h = settings.iconPadding;
        int lineH = settings.labelHeight;

        int weatherW = w * 30 / 100;
        int weatherH = h * 6 / 100;
        // Uses weather factory id 4, while the label below uses id 31.
        RelativeLayout weatherWidget = ViewFactory.createWeatherView(4, context, activity, weatherW, weatherH, settings.pageTitle, settings.typeface, settings.isDragging, callbacks);
        // layoutBackground receives the size, a right-alignment rule and the transparent color in
        // one call.
        ViewHelper.layoutBackground(weatherW, weatherH, weatherWidget, RelativeLayout.ALIGN_PARENT_RIGHT, Color.TRANSPARENT);
        // The widget is pushed down by its own height, so it starts one widget height below the
        // top.
        weatherWidget.setY(weatherH);
        rootLayout.addView(weatherWidget);
        if (!settings.isDragging) {
            Launcher.callbackRegistry.addRefreshListener((WeatherWidget) weatherWidget);
        }

        int labelW = settings.screenWidth * 20 / 100;
        // The label height mixes both units: with a label height of 20 and an iconPadding of 2000
        // it is 160 + 666 = 826.
        int labelH = lineH * 8 + settings.iconPadding / 3;
        RelativeLayout label = ViewFactory.createWidgetView(31, labelW, labelH, activity, context, settings.typeface, settings.pageTitle, settings.isDragging);
        DrawingUtils.styleLayout(labelW, labelH, label, Color.TRANSPARENT);
        if (!settings.isDragging) {
            Launcher.callbackRegistry.iconLoader = (WidgetFace) label;
        }
        // The label is handed to addViewScaled with the width and 50/100, and the result sizes the
        // square clock.
        int clockW = ViewHelper.addViewScaled(rootLayout, label, w, 50, 100);

        boolean editMode = settings.isDragging;
        AnalogClockView5 clock = new AnalogClockView5(clockW, clockW, context, editMode);
        RelativeLayout.LayoutParams clockParams = new RelativeLayout.LayoutParams(clockW, clockW);
        clock.setLayoutParams(clockParams);
        clockParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        clock.setBackgroundColor(Color.TRANSPARENT);
        // Centred horizontally and placed a quarter of iconPadding down, 500 px for 2000.
        clock.setY(h / 4f);
        if (!settings.isDragging) {
            Launcher.callbackRegistry.resourceManager = clock;
        }
        rootLayout.addView(clock);

        // The search bar is 90% of the width and reuses the weather view's height.
        int searchW = w * 90 / 100;
        ViewGroup group = rootLayout;
        SearchBarView search = new SearchBarView(searchW, weatherH, activity, context, settings.typeface, settings.pageTitle, settings.isDragging);
        RelativeLayout.LayoutParams searchParams = new RelativeLayout.LayoutParams(searchW, weatherH);
        search.setLayoutParams(searchParams);
        searchParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        searchParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        search.setBackgroundColor(Color.TRANSPARENT);
        // Int arithmetic: an iconPadding of 2000 gives -200, lifting the bar 200 px above the
        // bottom.
        search.setY(-settings.iconPadding * 10 / 100);
        if (!settings.isDragging) {
            Launcher.callbackRegistry.addItemListener(search);
        }
        group.addView(search);
        if (LauncherState.appList == null || LauncherState.appList.size() == 0) {
            // With no cached apps a DataLoadTask receives this page and runs on the thread pool.
            new DataLoadTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            // Reads indices 0 to 7, so the list needs at least eight entries.
            populateCompactRow(LauncherState.appList);
        }
        return rootLayout;
    }

    /**
     * Does nothing for any variant.
     */
    @Override public final void reloadTheme() { }

    @Override public final int getTintAlpha() {
        // Returns a fixed number per variant; variants 4, 5 and 6 fall through to the same return,
        // and any variant outside 0 to 9 gets 13.
        switch (variant) {
            case 0: return 39;
            case 1: return 36;
            case 2: return 12;
            case 3: return 15;
            case 4:
            case 5:
            case 6: return 17;
            case 7: return 29;
            case 8: return 39;
            case 9: return 48;
            default: return 13;
        }
    }

    @Override public final String getThemeName() {
        // The returned six-character strings are used as colors elsewhere in this class: populate
        // methods prefix them with "#" for the animated icon, variant 8 and the default pass them
        // to factories as an accent, and getBackgroundPath returns them as they are. Variants 1
        // and 9 return the same string.
        switch (variant) {
            case 0: return "e60073";
            case 1: return "a92dd2";
            case 2: return "32a852";
            case 3: return "BC0013";
            case 4: return "00394d";
            case 5: return "ec1349";
            case 6: return "a83448";
            case 7: return "FFFFFF";
            case 8: return "5f5d8c";
            case 9: return "a92dd2";
            default: return "5e6685";
        }
    }

    @Override public final void applyTheme() { }

    @Override public final int getColumnCount() {
        // For every variant except 0, the number returned equals the id that the same variant's
        // layout passes to ViewFactory or WidgetFactory; for example variant 4 returns 30 and
        // buildRowLayout uses id 30. Variant 0 returns 26, while its layout uses ids 3 and 17.
        switch (variant) {
            case 0: return 26;
            case 1: return 27;
            case 2: return 28;
            case 3: return 29;
            case 4: return 30;
            case 5: return 31;
            case 6: return 41;
            case 7: return 42;
            case 8: return 43;
            case 9: return 50;
            default: return 51;
        }
    }

    @Override public final boolean isStatusBarHidden() {
        // The switch has only a default branch, so every variant returns true.
        switch (variant) {
            default: return true;
        }
    }

    @Override public final int getIconHeight() {
        // Only variants 2, 7 and 9 return a non-zero value. For 7 and 9 the value equals what
        // getIconWidth returns for the same variant.
        switch (variant) {
            case 2: return 1;
            case 7: return 177;
            case 9: return 178;
            default: return 0;
        }
    }

    @Override public final int getIconWidth() {
        // One fixed value per variant, with 203 for any variant outside 0 to 9.
        switch (variant) {
            case 0: return 162;
            case 1: return 163;
            case 2: return 164;
            case 3: return 106;
            case 4: return 165;
            case 5: return 166;
            case 6: return 176;
            case 7: return 177;
            case 8: return 181;
            case 9: return 178;
            default: return 203;
        }
    }

    @Override public final boolean isSearchShown() {
        // Only variant 8 returns true, the same single variant enabled by isAnimationEnabled,
        // isDragAllowed and isShowingLabels.
        switch (variant) {
            case 8: return true;
            default: return false;
        }
    }

    @Override public final void applyColors() { }
    @Override public final void applyLayout() { }
    @Override public final void resetState() { }

    @Override public final void applyState(PanelState s) {
        // Every branch performs the same assignment, so the variant has no effect here. The
        // PanelState is kept by reference, so changes made to that object later are seen by the
        // next decorate call, and a null argument makes the next build fail.
        switch (variant) {
            case 0: this.settings = s; break;
            case 1: this.settings = s; break;
            case 2: this.settings = s; break;
            case 3: this.settings = s; break;
            case 4: this.settings = s; break;
            case 5: this.settings = s; break;
            case 6: this.settings = s; break;
            case 7: this.settings = s; break;
            case 8: this.settings = s; break;
            case 9: this.settings = s; break;
            default: this.settings = s; break;
        }
    }

    /**
     * Lays out two rows of six icons, items 0 to 5 along the bottom and 6 to 11 above them. It
     * adds a curved-text view centred above the rows and, outside edit mode, an animated icon
     * container.
     */
    public final void populateTopGrid(List<AppInfo> appList) {
        // Every spec gets this array as its rules, so each icon is anchored to the parent's bottom
        // and its negative y values lift it upward.
        int[] alignBelow = {RelativeLayout.ALIGN_PARENT_BOTTOM};
        int w = settings.screenWidth;
        // The gap m is 5% of the width, 54 px for 1080.
        int m = w * 5 / 100;
        int sz = DrawingUtils.scaleRemainder(m, 7, w, 6);
        // Multiplying by 100 and dividing by 100 leaves sz unchanged for any realistic size, so
        // icons are square.
        int itemH = sz * 100 / 100;
        // The bottom row sits half a gap above the bottom edge, -27 for m = 54.
        int rowY = -m / 2;

        IconSettings iconSettings = createIconSpec(sz, itemH, m, rowY, alignBelow);
        View app = LauncherUtils.createItemView(context, activity, appList.get(0), iconSettings, iconSettings.iconStyle, callbacks, settings.isDragging);
        // Item 0 is handed to ViewHelper.addViewOffset together with rootLayout, the gap, 2 and
        // the icon size. The int it returns is reused as column two's x in both rows.
        int appX = ViewHelper.addViewOffset(rootLayout, app, m, 2, sz);

        iconSettings = createIconSpec(sz, itemH, appX, rowY, alignBelow);
        rootLayout.addView(LauncherUtils.createItemView(context, activity, appList.get(1), iconSettings, iconSettings.iconStyle, callbacks, settings.isDragging));

        // The columns advance by sz + m from the first at m, so column k sits at k*sz + (k+1)*m.
        // With sz = 120 and m = 54 this gives 402 here, 576, 750 and 924 for the next three.
        int x2 = m * 3 + sz * 2;
        iconSettings = createIconSpec(sz, itemH, x2, rowY, alignBelow);
        rootLayout.addView(LauncherUtils.createItemView(context, activity, appList.get(2), iconSettings, iconSettings.iconStyle, callbacks, settings.isDragging));

        int x3 = sz * 3 + m * 4;
        iconSettings = createIconSpec(sz, itemH, x3, rowY, alignBelow);
        rootLayout.addView(LauncherUtils.createItemView(context, activity, appList.get(3), iconSettings, iconSettings.iconStyle, callbacks, settings.isDragging));

        int x4 = sz * 4 + m * 5;
        iconSettings = createIconSpec(sz, itemH, x4, rowY, alignBelow);
        rootLayout.addView(LauncherUtils.createItemView(context, activity, appList.get(4), iconSettings, iconSettings.iconStyle, callbacks, settings.isDragging));

        int x5 = sz * 5 + m * 6;
        iconSettings = createIconSpec(sz, itemH, x5, rowY, alignBelow);
        rootLayout.addView(LauncherUtils.createItemView(context, activity, appList.get(5), iconSettings, iconSettings.iconStyle, callbacks, settings.isDragging));

        // -3m is -162 for m = 54. The second row therefore sits at -81 - sz, -201 for sz = 120,
        // one icon height plus a gap above the first row.
        int threeHalfM = -m * 3;
        int row2Y = threeHalfM / 2 - itemH;
        iconSettings = createIconSpec(sz, itemH, m, row2Y, alignBelow);
        rootLayout.addView(LauncherUtils.createItemView(context, activity, appList.get(6), iconSettings, iconSettings.iconStyle, callbacks, settings.isDragging));

        iconSettings = createIconSpec(sz, itemH, appX, row2Y, alignBelow);
        rootLayout.addView(LauncherUtils.createItemView(context, activity, appList.get(7), iconSettings, iconSettings.iconStyle, callbacks, settings.isDragging));

        iconSettings = createIconSpec(sz, itemH, x2, row2Y, alignBelow);
        rootLayout.addView(LauncherUtils.createItemView(context, activity, appList.get(8), iconSettings, iconSettings.iconStyle, callbacks, settings.isDragging));

        iconSettings = createIconSpec(sz, itemH, x3, row2Y, alignBelow);
        rootLayout.addView(LauncherUtils.createItemView(context, activity, appList.get(9), iconSettings, iconSettings.iconStyle, callbacks, settings.isDragging));

        iconSettings = createIconSpec(sz, itemH, x4, row2Y, alignBelow);
        rootLayout.addView(LauncherUtils.createItemView(context, activity, appList.get(10), iconSettings, iconSettings.iconStyle, callbacks, settings.isDragging));

        iconSettings = createIconSpec(sz, itemH, x5, row2Y, alignBelow);
        rootLayout.addView(LauncherUtils.createItemView(context, activity, appList.get(11), iconSettings, iconSettings.iconStyle, callbacks, settings.isDragging));

        // The curved-text view is a fifth of the width and half as tall, 216 by 108 for 1080, and
        // it receives three label heights and the typeface.
        int szWatch = settings.screenWidth / 5;
        int watchH = szWatch / 2;
        PathTextView watchContainer = new PathTextView(context, szWatch, watchH, settings.labelHeight * 3, settings.typeface);
        RelativeLayout.LayoutParams watchContainerParams = new RelativeLayout.LayoutParams(szWatch, watchH);
        watchContainer.setLayoutParams(watchContainerParams);
        watchContainerParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        watchContainerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        watchContainer.setBackgroundColor(Color.TRANSPARENT);
        // It sits 3m + 2*sz above its bottom-aligned spot, -402 with sz = 120, which places it
        // above the second row.
        watchContainer.setY(threeHalfM - sz * 2);
        if (!settings.isDragging) {
            Launcher.callbackRegistry.addItemListener(watchContainer);
        }
        rootLayout.addView(watchContainer);

        if (!settings.isDragging) {
            // Clicks go to a ClickDispatcher built with this page and 13. In edit mode the view
            // gets no click listener at all.
            watchContainer.setOnClickListener(new ClickDispatcher(this, 13));
        }

        // The container is added only outside edit mode, so previews never show the animated icon.
        if (!settings.isDragging) {
            RelativeLayout animatedIconContainer = new RelativeLayout(context);
            setLayoutSize(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT, animatedIconContainer);
            rootLayout.addView(animatedIconContainer);
            int width = settings.screenWidth;
            // For a width of 1080 the two margins are 216 and 135, and the next x argument is 1080
            // - 216 = 864. The y argument is a quarter of iconPadding.
            int topMargin = width / 5;
            int bottomMargin = width / 8;
            int yValue = settings.iconPadding / 4;
            LauncherUtils.addAnimatedIconView(animatedIconContainer, context, topMargin, bottomMargin, width - topMargin, yValue, "#000000", "#FFFFFF", 180);
        }
    }

    /**
     * Lays out five large icons in a bottom row, then two 2 by 2 clusters of smaller icons at the
     * left and right, then a square watch widget centred above them.
     */
    public final void populateSideGrid(List<AppInfo> appList) {
        int w = settings.screenWidth;
        int m = w * 4 / 100;
        int[] alignBelow = {RelativeLayout.ALIGN_PARENT_BOTTOM};
        int gaps = m * 8;
        // Eight gaps and five icons fill the width: for 1080, m = 43, the gaps take 344 and sz =
        // 736 / 5 = 147.
        int sz = (w - gaps) / 5;
        int itemH = sz * 100 / 100;
        int rowY = -m;

        // The last argument becomes the icon style; the calls rotate among 38, 36 and 37.
        IconSettings iconSettings = createShapedIconSpec(sz, itemH, m * 2, rowY, alignBelow, 38);
        rootLayout.addView(LauncherUtils.createItemView(context, activity, appList.get(0), iconSettings, iconSettings.iconStyle, callbacks, settings.isDragging));

        int m3 = m * 3;
        // The bottom row's x values for a width of 1080 are 86, 276, 466, 656 and 846. The last
        // icon ends at 993, leaving 87 px on the right against 86 on the left.
        iconSettings = createShapedIconSpec(sz, itemH, m3 + sz, rowY, alignBelow, 36);
        rootLayout.addView(LauncherUtils.createItemView(context, activity, appList.get(1), iconSettings, iconSettings.iconStyle, callbacks, settings.isDragging));

        int m4 = m * 4;
        iconSettings = createShapedIconSpec(sz, itemH, sz * 2 + m4, rowY, alignBelow, 37);
        rootLayout.addView(LauncherUtils.createItemView(context, activity, appList.get(2), iconSettings, iconSettings.iconStyle, callbacks, settings.isDragging));

        iconSettings = createShapedIconSpec(sz, itemH, sz * 3 + m * 5, rowY, alignBelow, 36);
        rootLayout.addView(LauncherUtils.createItemView(context, activity, appList.get(3), iconSettings, iconSettings.iconStyle, callbacks, settings.isDragging));

        iconSettings = createShapedIconSpec(sz, itemH, sz * 4 + m * 6, rowY, alignBelow, 37);
        rootLayout.addView(LauncherUtils.createItemView(context, activity, appList.get(4), iconSettings, iconSettings.iconStyle, callbacks, settings.isDragging));

        // The cluster icons divide the same remaining width by six: 736 / 6 = 122.
        int sz1 = (settings.screenWidth - gaps) / 6;
        int itemH1 = sz1 * 100 / 100;
        // For the numbers above this is -43 - 366 = -409.
        int upperY = rowY - sz1 * 3;

        iconSettings = createShapedIconSpec(sz1, itemH1, m3, upperY, alignBelow, 36);
        rootLayout.addView(LauncherUtils.createItemView(context, activity, appList.get(5), iconSettings, iconSettings.iconStyle, callbacks, settings.isDragging));

        // The left cluster's columns start at 3m = 129 and 4m + sz1 = 294.
        int innerX = m4 + sz1;
        iconSettings = createShapedIconSpec(sz1, itemH1, innerX, upperY, alignBelow, 37);
        rootLayout.addView(LauncherUtils.createItemView(context, activity, appList.get(6), iconSettings, iconSettings.iconStyle, callbacks, settings.isDragging));

        // -86 - 488 = -574, which lies further above the bottom than -409, so this pair of cluster
        // icons sits higher on screen.
        int lowerY = rowY * 2 - sz1 * 4;
        iconSettings = createShapedIconSpec(sz1, itemH1, m3, lowerY, alignBelow, 38);
        rootLayout.addView(LauncherUtils.createItemView(context, activity, appList.get(7), iconSettings, iconSettings.iconStyle, callbacks, settings.isDragging));

        iconSettings = createShapedIconSpec(sz1, itemH1, innerX, lowerY, alignBelow, 36);
        rootLayout.addView(LauncherUtils.createItemView(context, activity, appList.get(8), iconSettings, iconSettings.iconStyle, callbacks, settings.isDragging));

        // These x values mirror the left cluster: 1080 - 122 - 129 = 829 leaves 129 px of margin
        // on the right, just as the left cluster has 129 px on the left.
        iconSettings = createShapedIconSpec(sz1, itemH1, settings.screenWidth - sz1 - m3, upperY, alignBelow, 36);
        rootLayout.addView(LauncherUtils.createItemView(context, activity, appList.get(9), iconSettings, iconSettings.iconStyle, callbacks, settings.isDragging));

        int width = settings.screenWidth;
        int doubleSz1 = sz1 * 2;
        iconSettings = createShapedIconSpec(sz1, itemH1, width - doubleSz1 - m4, upperY, alignBelow, 37);
        rootLayout.addView(LauncherUtils.createItemView(context, activity, appList.get(10), iconSettings, iconSettings.iconStyle, callbacks, settings.isDragging));

        iconSettings = createShapedIconSpec(sz1, itemH1, settings.screenWidth - sz1 - m3, lowerY, alignBelow, 38);
        rootLayout.addView(LauncherUtils.createItemView(context, activity, appList.get(11), iconSettings, iconSettings.iconStyle, callbacks, settings.isDragging));

        iconSettings = createShapedIconSpec(sz1, itemH1, settings.screenWidth - doubleSz1 - m4, lowerY, alignBelow, 36);
        rootLayout.addView(LauncherUtils.createItemView(context, activity, appList.get(12), iconSettings, iconSettings.iconStyle, callbacks, settings.isDragging));

        // The watch widget is 22% of the width, 237 for 1080, built by factory id 12 with a
        // literal color string.
        int szWatch = settings.screenWidth * 22 / 100;
        RelativeLayout watch = WidgetFactory.createWidget(12, szWatch, szWatch, context, settings.typeface, "ff00bf", settings.isDragging);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(szWatch, szWatch);
        watch.setLayoutParams(params);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // For the numbers above this is -172 - 610 = -782, placing the watch above both clusters.
        watch.setY(rowY * 4 - sz1 * 5);
        watch.setBackgroundColor(Color.TRANSPARENT);
        // Outside edit mode factory id 12 must return a TypefaceAware, or the cast throws.
        if (!settings.isDragging) {
            Launcher.callbackRegistry.wallpaperHolder = (TypefaceAware) watch;
        }
        rootLayout.addView(watch);

        if (!settings.isDragging) {
            RelativeLayout animatedIconContainer = new RelativeLayout(context);
            // Fully qualified because the imported ViewHelper is util.ViewHelper. This is the same
            // method that populateTopGrid reaches through the static import.
            app.curve.ViewHelper.setLayoutSize(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT, animatedIconContainer);
            rootLayout.addView(animatedIconContainer);
            int screenW = settings.screenWidth;
            int topMargin = screenW / 5;
            int bottomMargin = screenW / 8;
            int yValue = settings.iconPadding / 3;
            // The theme string gets a "#" prefix and is passed as the first of the two color
            // arguments.
            LauncherUtils.addBouncingSettingsIcon(animatedIconContainer, context, topMargin, bottomMargin, screenW - topMargin, yValue, "#".concat(getThemeName()), "#FFFFFF", 180);
        }
    }

    /**
     * Puts items 1 to 4 in a tinted band at the bottom, items 5 to 9 in a row higher up, and item
     * 0 in a third size near the right, then adds the bouncing settings icon outside edit mode.
     */
    public final void populateBottomIconBar(List<AppInfo> appList) {
        int w = settings.screenWidth;
        int m = w * 4 / 100;
        // The band's icons are centred vertically with y 0, so they sit in the middle of the band.
        int[] alignCenter = {RelativeLayout.CENTER_VERTICAL};
        int sz = DrawingUtils.scaleRemainder(m, 6, w, 5);
        int itemH = sz * 100 / 100;
        // The band is a quarter taller than an icon, 200 for sz = 160.
        int pillH = sz * 5 / 4;

        TintedCornerLayout container = new TintedCornerLayout(context, settings.pageTitle, 0);
        RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(settings.screenWidth, pillH);
        container.setLayoutParams(containerParams);
        containerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // The band is lifted two gaps, 86 px at a width of 1080, off the bottom.
        container.setY(-m * 2);
        container.setBackgroundColor(Color.TRANSPARENT);
        if (!settings.isDragging) {
            Launcher.callbackRegistry.addItemListener(container);
        }
        rootLayout.addView(container);

        IconSettings iconSettings = createLabelSpec(sz, itemH, m, 0, alignCenter, "41B2A1");
        // Added to the band rather than to rootLayout, so these x values are measured from the
        // band's left edge.
        container.addView(LauncherUtils.createItemView(context, activity, appList.get(1), iconSettings, iconSettings.iconStyle, callbacks, settings.isDragging));

        // x follows m + k(sz + m), and the two literal color strings alternate from one icon to
        // the next.
        iconSettings = createLabelSpec(sz, itemH, m * 2 + sz, 0, alignCenter, "C850C1");
        container.addView(LauncherUtils.createItemView(context, activity, appList.get(2), iconSettings, iconSettings.iconStyle, callbacks, settings.isDragging));

        iconSettings = createLabelSpec(sz, itemH, sz * 2 + m * 3, 0, alignCenter, "41B2A1");
        container.addView(LauncherUtils.createItemView(context, activity, appList.get(3), iconSettings, iconSettings.iconStyle, callbacks, settings.isDragging));

        iconSettings = createLabelSpec(sz, itemH, sz * 3 + m * 4, 0, alignCenter, "C850C1");
        container.addView(LauncherUtils.createItemView(context, activity, appList.get(4), iconSettings, iconSettings.iconStyle, callbacks, settings.isDragging));

        int width = settings.screenWidth;
        // The upper row uses a wider 7% gap, 75 px for 1080.
        int m2 = width * 7 / 100;
        int sz2 = DrawingUtils.scaleRemainder(m2, 6, width, 5);
        int itemH2 = sz2 * 100 / 100;
        String pageTitle = settings.pageTitle;
        int[] alignBelow = {RelativeLayout.ALIGN_PARENT_BOTTOM};
        // This row's height is tied to the width rather than iconPadding: -756 for 1080.
        int rowY = -width * 70 / 100;

        // pageTitle fills the color argument, plain for items 5 and 9, with "CC" in front for 6
        // and 8, and with "80" in front for 7.
        iconSettings = createLabelSpec(sz2, itemH2, m2, rowY, alignBelow, pageTitle);
        rootLayout.addView(LauncherUtils.createItemView(context, activity, appList.get(5), iconSettings, iconSettings.iconStyle, callbacks, settings.isDragging));

        iconSettings = createLabelSpec(sz2, itemH2, m2 * 2 + sz2, rowY, alignBelow, "CC" + settings.pageTitle);
        rootLayout.addView(LauncherUtils.createItemView(context, activity, appList.get(6), iconSettings, iconSettings.iconStyle, callbacks, settings.isDragging));

        iconSettings = createLabelSpec(sz2, itemH2, sz2 * 2 + m2 * 3, rowY, alignBelow, "80" + settings.pageTitle);
        rootLayout.addView(LauncherUtils.createItemView(context, activity, appList.get(7), iconSettings, iconSettings.iconStyle, callbacks, settings.isDragging));

        iconSettings = createLabelSpec(sz2, itemH2, sz2 * 3 + m2 * 4, rowY, alignBelow, "CC" + settings.pageTitle);
        rootLayout.addView(LauncherUtils.createItemView(context, activity, appList.get(8), iconSettings, iconSettings.iconStyle, callbacks, settings.isDragging));

        iconSettings = createLabelSpec(sz2, itemH2, sz2 * 4 + m2 * 5, rowY, alignBelow, settings.pageTitle);
        rootLayout.addView(LauncherUtils.createItemView(context, activity, appList.get(9), iconSettings, iconSettings.iconStyle, callbacks, settings.isDragging));

        int width3 = settings.screenWidth;
        int m3 = width3 * 4 / 100;
        int sz3 = DrawingUtils.scaleRemainder(m3, 3, width3, 5);
        int itemH3 = sz3 * 100 / 100;
        int[] alignBelow3 = {RelativeLayout.ALIGN_PARENT_BOTTOM};
        String pageTitle3 = settings.pageTitle;

        // The y value combines three terms: with sz3 = 200 and m3 = 43 it is -100 - 50 + 43 =
        // -107.
        iconSettings = createLabelSpec(sz3, itemH3, sz3 * 4 + m3 * 2, -itemH3 / 2 - sz3 / 4 + m3, alignBelow3, pageTitle3);
        // Item 0 is placed last, after items 1 to 9, so the list's first entry ends up as this
        // separate icon.
        rootLayout.addView(LauncherUtils.createItemView(context, activity, appList.get(0), iconSettings, iconSettings.iconStyle, callbacks, settings.isDragging));

        if (!settings.isDragging) {
            RelativeLayout animatedIconContainer = new RelativeLayout(context);
            app.curve.ViewHelper.setLayoutSize(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT, animatedIconContainer);
            rootLayout.addView(animatedIconContainer);
            int screenW = settings.screenWidth;
            int topMargin = screenW / 5;
            int bottomMargin = screenW / 8;
            int yValue = settings.iconPadding / 4;
            LauncherUtils.addBouncingSettingsIcon(animatedIconContainer, context, topMargin, bottomMargin, screenW - topMargin, yValue, "#".concat(getThemeName()), "#FFFFFF", 180);
        }
    }

    /**
     * Builds a carousel anchored at the bottom right holding four icons and a label, plus a
     * full-width row of five icons beneath it. Outside edit mode it adds the settings icon.
     */
    public final void populateRightColumn(List<AppInfo> appList) {
        // Within this method w is 80% of the screen width, 864 for 1080, and m is 4% of that, 34.
        int w = settings.screenWidth * 80 / 100;
        int m = w * 4 / 100;
        int[] alignBelow = {RelativeLayout.ALIGN_PARENT_BOTTOM};
        int sz = DrawingUtils.scaleRemainder(m, 6, w, 5);
        int itemH = sz * 100 / 100;
        int sz3 = sz * 3;
        int m3 = m * 3;
        // The carousel is three icons plus three gaps tall.
        int scrollHeight = sz3 + m3;
        String pageTitle = settings.pageTitle;

        ScrollCarousel container = new ScrollCarousel(context);
        container.viewWidth = w;
        container.viewHeight = scrollHeight;
        container.color = pageTitle;
        // unit is w / 60, 14 for 864, giving a stroke of 28 and radii of 196 and 210.
        int unit = w / 60;
        container.unit = unit;
        container.strokeWidth = unit * 2;
        container.innerRadius = unit * 14;
        container.outerRadius = unit * 15;
        // The carousel's paint, path and rectangle are created here and assigned to its public
        // fields before it is added.
        container.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        container.path = new Path();
        container.rect = new RectF();
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(w, scrollHeight);
        container.setLayoutParams(params);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        container.setBackgroundColor(Color.TRANSPARENT);
        // The carousel is lifted by two icons and a gap above its bottom-right anchor.
        container.setY(-sz * 2 - m);
        if (!settings.isDragging) {
            Launcher.callbackRegistry.addItemListener(container);
        }
        rootLayout.addView(container);

        // The icons inside sit 8% of the carousel height above its bottom.
        int rowY = -scrollHeight * 8 / 100;
        ViewGroup group = container;
        // These x values run 2m + sz, 2sz + 3m, 3sz + 4m and 4sz + 5m, which leaves the first cell
        // empty and steps by sz + m.
        IconSettings iconSettings = createHeaderSpec(sz, itemH, m * 2 + sz, rowY, alignBelow, "41B2A1");
        group.addView(LauncherUtils.createItemView(context, activity, appList.get(5), iconSettings, iconSettings.iconStyle, callbacks, settings.isDragging));

        iconSettings = createHeaderSpec(sz, itemH, sz * 2 + m3, rowY, alignBelow, "C850C1");
        group.addView(LauncherUtils.createItemView(context, activity, appList.get(6), iconSettings, iconSettings.iconStyle, callbacks, settings.isDragging));

        iconSettings = createHeaderSpec(sz, itemH, m * 4 + sz3, rowY, alignBelow, "41B2A1");
        group.addView(LauncherUtils.createItemView(context, activity, appList.get(7), iconSettings, iconSettings.iconStyle, callbacks, settings.isDragging));

        iconSettings = createHeaderSpec(sz, itemH, sz * 4 + m * 5, rowY, alignBelow, "C850C1");
        group.addView(LauncherUtils.createItemView(context, activity, appList.get(8), iconSettings, iconSettings.iconStyle, callbacks, settings.isDragging));

        // The label spans the carousel's full width at one icon height and uses the same
        // eight-character color string as variant 4's pill.
        LabelView carouselLabel = new LabelView(w, itemH, activity, context, settings.typeface, "66444444", settings.isDragging);
        RelativeLayout.LayoutParams carouselLabelParams = new RelativeLayout.LayoutParams(w, itemH);
        carouselLabel.setLayoutParams(carouselLabelParams);
        carouselLabelParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        carouselLabelParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        carouselLabel.setBackgroundColor(Color.TRANSPARENT);
        // Float arithmetic: 1080 * 18 / 100f = 194.4 across and 1080 * 4.3 / 100 = 46.44 down.
        carouselLabel.setX(settings.screenWidth * 18 / 100f);
        carouselLabel.setY((float) (settings.screenWidth * 4.3 / 100.0));
        group.addView(carouselLabel);
        if (!settings.isDragging) {
            Launcher.callbackRegistry.addItemListener(carouselLabel);
        }

        int width = settings.screenWidth;
        // The bottom row uses the full screen width and a 7% gap, 75 for 1080.
        int m2 = width * 7 / 100;
        int sz2 = DrawingUtils.scaleRemainder(m2, 6, width, 5);
        int itemH2 = sz2 * 100 / 100;
        String color = settings.pageTitle;
        int[] alignBelow2 = {RelativeLayout.ALIGN_PARENT_BOTTOM};
        // The row sits one gap above the bottom.
        int rowY2 = -m2;

        iconSettings = createHeaderSpec(sz2, itemH2, m2, rowY2, alignBelow2, color);
        // Items 0 to 4 go directly into rootLayout below the carousel, with the same plain, CC and
        // 80 color pattern as in the bottom icon bar.
        rootLayout.addView(LauncherUtils.createItemView(context, activity, appList.get(0), iconSettings, iconSettings.iconStyle, callbacks, settings.isDragging));

        iconSettings = createHeaderSpec(sz2, itemH2, m2 * 2 + sz2, rowY2, alignBelow2, "CC" + settings.pageTitle);
        rootLayout.addView(LauncherUtils.createItemView(context, activity, appList.get(1), iconSettings, iconSettings.iconStyle, callbacks, settings.isDragging));

        iconSettings = createHeaderSpec(sz2, itemH2, sz2 * 2 + m2 * 3, rowY2, alignBelow2, "80" + settings.pageTitle);
        rootLayout.addView(LauncherUtils.createItemView(context, activity, appList.get(2), iconSettings, iconSettings.iconStyle, callbacks, settings.isDragging));

        iconSettings = createHeaderSpec(sz2, itemH2, sz2 * 3 + m2 * 4, rowY2, alignBelow2, "CC" + settings.pageTitle);
        rootLayout.addView(LauncherUtils.createItemView(context, activity, appList.get(3), iconSettings, iconSettings.iconStyle, callbacks, settings.isDragging));

        iconSettings = createHeaderSpec(sz2, itemH2, sz2 * 4 + m2 * 5, rowY2, alignBelow2, settings.pageTitle);
        rootLayout.addView(LauncherUtils.createItemView(context, activity, appList.get(4), iconSettings, iconSettings.iconStyle, callbacks, settings.isDragging));

        if (!settings.isDragging) {
            RelativeLayout animatedIconContainer = new RelativeLayout(context);
            app.curve.ViewHelper.setLayoutSize(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT, animatedIconContainer);
            rootLayout.addView(animatedIconContainer);
            int screenW = settings.screenWidth;
            int topMargin = screenW / 5;
            int bottomMargin = screenW / 8;
            int yValue = settings.iconPadding / 2;
            // Passes 0 in the two positions where the other three callers of this method pass
            // screenW - topMargin and 180, and uses half of iconPadding for y.
            LauncherUtils.addBouncingSettingsIcon(animatedIconContainer, context, topMargin, bottomMargin, 0, yValue, "#".concat(getThemeName()), "#FFFFFF", 0);
        }
    }

    /**
     * Three rows of four icons, items 0 to 3 at the bottom, 4 to 7 above them and 8 to 11 on top,
     * followed by the settings icon outside edit mode.
     */
    public final void populateRow1(List<AppInfo> appList) {
        int w = settings.screenWidth;
        // Truncated to an int exactly as in buildRowLayout: 59 for 1080.
        int m = (int) (w * 5.5 / 100.0);
        int[] alignBelow = {RelativeLayout.ALIGN_PARENT_BOTTOM};
        int sz = DrawingUtils.scaleRemainder(m, 11, w, 4);
        int itemH = sz * 100 / 100;
        // The first column starts four gaps in, 236 for 1080, matching buildRowLayout's leftX.
        int firstX = m * 4;
        // The first row is raised 9% of iconPadding, 180 px for 2000.
        int row1Y = -settings.iconPadding * 9 / 100;

        IconSettings iconSettings = createMarkerSpec(sz, itemH, firstX, row1Y, alignBelow);
        View app = LauncherUtils.createItemView(context, activity, appList.get(0), iconSettings, iconSettings.iconStyle, callbacks, settings.isDragging);
        // Item 0 is handed to addViewOffset with 5 as its count argument, and the result is the
        // second column's x for all three rows.
        int appX = ViewHelper.addViewOffset(rootLayout, app, m, 5, sz);

        iconSettings = createMarkerSpec(sz, itemH, appX, row1Y, alignBelow);
        rootLayout.addView(LauncherUtils.createItemView(context, activity, appList.get(1), iconSettings, iconSettings.iconStyle, callbacks, settings.isDragging));

        int doubleSz = sz * 2;
        // The columns step by sz + m starting at 4m, so x2 = 6m + 2sz and x3 = 7m + 3sz.
        int x2 = m * 6 + doubleSz;
        iconSettings = createMarkerSpec(sz, itemH, x2, row1Y, alignBelow);
        rootLayout.addView(LauncherUtils.createItemView(context, activity, appList.get(2), iconSettings, iconSettings.iconStyle, callbacks, settings.isDragging));

        int x3 = sz * 3 + m * 7;
        iconSettings = createMarkerSpec(sz, itemH, x3, row1Y, alignBelow);
        rootLayout.addView(LauncherUtils.createItemView(context, activity, appList.get(3), iconSettings, iconSettings.iconStyle, callbacks, settings.isDragging));

        // Each row sits one icon plus one gap above the previous row, so the rows are at -180,
        // -239 - sz and -298 - 2sz for m = 59.
        int row2Y = -settings.iconPadding * 9 / 100 - m - sz;
        iconSettings = createMarkerSpec(sz, itemH, firstX, row2Y, alignBelow);
        rootLayout.addView(LauncherUtils.createItemView(context, activity, appList.get(4), iconSettings, iconSettings.iconStyle, callbacks, settings.isDragging));

        iconSettings = createMarkerSpec(sz, itemH, appX, row2Y, alignBelow);
        rootLayout.addView(LauncherUtils.createItemView(context, activity, appList.get(5), iconSettings, iconSettings.iconStyle, callbacks, settings.isDragging));

        iconSettings = createMarkerSpec(sz, itemH, x2, row2Y, alignBelow);
        rootLayout.addView(LauncherUtils.createItemView(context, activity, appList.get(6), iconSettings, iconSettings.iconStyle, callbacks, settings.isDragging));

        iconSettings = createMarkerSpec(sz, itemH, x3, row2Y, alignBelow);
        rootLayout.addView(LauncherUtils.createItemView(context, activity, appList.get(7), iconSettings, iconSettings.iconStyle, callbacks, settings.isDragging));

        int row3Y = -settings.iconPadding * 9 / 100 - m * 2 - doubleSz;
        iconSettings = createMarkerSpec(sz, itemH, firstX, row3Y, alignBelow);
        rootLayout.addView(LauncherUtils.createItemView(context, activity, appList.get(8), iconSettings, iconSettings.iconStyle, callbacks, settings.isDragging));

        iconSettings = createMarkerSpec(sz, itemH, appX, row3Y, alignBelow);
        rootLayout.addView(LauncherUtils.createItemView(context, activity, appList.get(9), iconSettings, iconSettings.iconStyle, callbacks, settings.isDragging));

        iconSettings = createMarkerSpec(sz, itemH, x2, row3Y, alignBelow);
        rootLayout.addView(LauncherUtils.createItemView(context, activity, appList.get(10), iconSettings, iconSettings.iconStyle, callbacks, settings.isDragging));

        iconSettings = createMarkerSpec(sz, itemH, x3, row3Y, alignBelow);
        rootLayout.addView(LauncherUtils.createItemView(context, activity, appList.get(11), iconSettings, iconSettings.iconStyle, callbacks, settings.isDragging));

        if (!settings.isDragging) {
            RelativeLayout animatedIconContainer = new RelativeLayout(context);
            setLayoutSize(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT, animatedIconContainer);
            rootLayout.addView(animatedIconContainer);
            int screenW = settings.screenWidth;
            int topMargin = screenW / 5;
            int bottomMargin = screenW / 8;
            int yValue = settings.iconPadding / 4;
            LauncherUtils.addBouncingSettingsIcon(animatedIconContainer, context, topMargin, bottomMargin, screenW - topMargin, yValue, "#".concat(getThemeName()), "#FFFFFF", 180);
        }
    }

    /**
     * Places five icons along the bottom and three icons stacked against the right edge around the
     * vertical centre, then adds the animated icon outside edit mode.
     */
    public final void populateCompactRow(List<AppInfo> appList) {
        int w = settings.screenWidth;
        int m = w * 5 / 100;
        int[] alignBelow = {RelativeLayout.ALIGN_PARENT_BOTTOM};
        int sz = DrawingUtils.scaleRemainder(m, 10, w, 5);
        int itemH = sz * 100 / 100;
        String pageTitle = settings.pageTitle;
        int negM = -m;
        // Int division truncates toward zero, so m = 54 gives -27 and m = 43 gives -21.
        int rowY = negM / 2;

        IconSettings iconSettings = createTitleSpec(sz, itemH, m, rowY, alignBelow, pageTitle);
        View app = LauncherUtils.createItemView(context, activity, appList.get(0), iconSettings, iconSettings.iconStyle, callbacks, settings.isDragging);
        // Java evaluates arguments left to right, so item 0 is handed to addViewOffset before item
        // 1's view is created. The returned x goes straight into item 1's spec.
        iconSettings = createTitleSpec(sz, itemH, ViewHelper.addViewOffset(rootLayout, app, m, 3, sz), rowY, alignBelow, pageTitle);
        rootLayout.addView(LauncherUtils.createItemView(context, activity, appList.get(1), iconSettings, iconSettings.iconStyle, callbacks, settings.isDragging));

        // This row steps by sz + 2m: 2sz + 5m, 3sz + 7m and 4sz + 9m.
        iconSettings = createTitleSpec(sz, itemH, sz * 2 + m * 5, rowY, alignBelow, pageTitle);
        rootLayout.addView(LauncherUtils.createItemView(context, activity, appList.get(2), iconSettings, iconSettings.iconStyle, callbacks, settings.isDragging));

        iconSettings = createTitleSpec(sz, itemH, sz * 3 + m * 7, rowY, alignBelow, pageTitle);
        rootLayout.addView(LauncherUtils.createItemView(context, activity, appList.get(3), iconSettings, iconSettings.iconStyle, callbacks, settings.isDragging));

        iconSettings = createTitleSpec(sz, itemH, sz * 4 + m * 9, rowY, alignBelow, pageTitle);
        rootLayout.addView(LauncherUtils.createItemView(context, activity, appList.get(4), iconSettings, iconSettings.iconStyle, callbacks, settings.isDragging));

        // These three icons are aligned to the right edge and the vertical centre, so their
        // offsets are measured from those points instead of from the bottom.
        int[] alignRight = {RelativeLayout.CENTER_VERTICAL, RelativeLayout.ALIGN_PARENT_RIGHT};
        // rowY is passed as x, pulling the icon half a gap in from the right edge. The y values
        // sz, -m and -2m - sz space the three icons evenly, sz + m apart.
        iconSettings = createTitleSpec(sz, itemH, rowY, sz, alignRight, pageTitle);
        rootLayout.addView(LauncherUtils.createItemView(context, activity, appList.get(5), iconSettings, iconSettings.iconStyle, callbacks, settings.isDragging));

        iconSettings = createTitleSpec(sz, itemH, rowY, negM, alignRight, pageTitle);
        rootLayout.addView(LauncherUtils.createItemView(context, activity, appList.get(6), iconSettings, iconSettings.iconStyle, callbacks, settings.isDragging));

        iconSettings = createTitleSpec(sz, itemH, rowY, negM * 2 - sz, alignRight, pageTitle);
        rootLayout.addView(LauncherUtils.createItemView(context, activity, appList.get(7), iconSettings, iconSettings.iconStyle, callbacks, settings.isDragging));

        if (!settings.isDragging) {
            RelativeLayout animatedIconContainer = new RelativeLayout(context);
            setLayoutSize(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT, animatedIconContainer);
            rootLayout.addView(animatedIconContainer);
            int screenW = settings.screenWidth;
            int topMargin = screenW / 5;
            int bottomMargin = screenW / 8;
            int yValue = settings.iconPadding * 19 / 100;
            // pageTitle, prefixed with "#", is used as the first color argument.
            LauncherUtils.addAnimatedIconView(animatedIconContainer, context, topMargin, bottomMargin, screenW - topMargin, yValue, "#" + settings.pageTitle, "#FFFFFF", 180);
        }
    }

    /**
     * Two rows of five icons, items 0 to 4 on the bottom and 5 to 9 above them, with the same
     * columns as populateCompactRow and no extra widgets.
     */
    public final void populateTwoRowGrid(List<AppInfo> appList) {
        int w = settings.screenWidth;
        int m = w * 5 / 100;
        int[] alignBelow = {RelativeLayout.ALIGN_PARENT_BOTTOM};
        int sz = DrawingUtils.scaleRemainder(m, 10, w, 5);
        int itemH = sz * 100 / 100;
        int negM = -m;
        // For m = 54 the rows sit at -27 and -189, 3m apart regardless of icon size.
        int row1Y = negM / 2;

        IconSettings iconSettings = createPlainSpec(sz, itemH, m, row1Y, alignBelow);
        View app = LauncherUtils.createItemView(context, activity, appList.get(0), iconSettings, iconSettings.iconStyle, callbacks, settings.isDragging);
        // Item 0 is handed to addViewOffset with 3 as its count argument, and the result serves as
        // column two in both rows.
        int appX = ViewHelper.addViewOffset(rootLayout, app, m, 3, sz);

        iconSettings = createPlainSpec(sz, itemH, appX, row1Y, alignBelow);
        rootLayout.addView(LauncherUtils.createItemView(context, activity, appList.get(1), iconSettings, iconSettings.iconStyle, callbacks, settings.isDragging));

        int x2 = sz * 2 + m * 5;
        iconSettings = createPlainSpec(sz, itemH, x2, row1Y, alignBelow);
        rootLayout.addView(LauncherUtils.createItemView(context, activity, appList.get(2), iconSettings, iconSettings.iconStyle, callbacks, settings.isDragging));

        int x3 = sz * 3 + m * 7;
        iconSettings = createPlainSpec(sz, itemH, x3, row1Y, alignBelow);
        rootLayout.addView(LauncherUtils.createItemView(context, activity, appList.get(3), iconSettings, iconSettings.iconStyle, callbacks, settings.isDragging));

        int x4 = sz * 4 + m * 9;
        iconSettings = createPlainSpec(sz, itemH, x4, row1Y, alignBelow);
        rootLayout.addView(LauncherUtils.createItemView(context, activity, appList.get(4), iconSettings, iconSettings.iconStyle, callbacks, settings.isDragging));

        int row2Y = negM * 7 / 2;
        iconSettings = createPlainSpec(sz, itemH, m, row2Y, alignBelow);
        rootLayout.addView(LauncherUtils.createItemView(context, activity, appList.get(5), iconSettings, iconSettings.iconStyle, callbacks, settings.isDragging));

        iconSettings = createPlainSpec(sz, itemH, appX, row2Y, alignBelow);
        rootLayout.addView(LauncherUtils.createItemView(context, activity, appList.get(6), iconSettings, iconSettings.iconStyle, callbacks, settings.isDragging));

        iconSettings = createPlainSpec(sz, itemH, x2, row2Y, alignBelow);
        rootLayout.addView(LauncherUtils.createItemView(context, activity, appList.get(7), iconSettings, iconSettings.iconStyle, callbacks, settings.isDragging));

        iconSettings = createPlainSpec(sz, itemH, x3, row2Y, alignBelow);
        rootLayout.addView(LauncherUtils.createItemView(context, activity, appList.get(8), iconSettings, iconSettings.iconStyle, callbacks, settings.isDragging));

        iconSettings = createPlainSpec(sz, itemH, x4, row2Y, alignBelow);
        rootLayout.addView(LauncherUtils.createItemView(context, activity, appList.get(9), iconSettings, iconSettings.iconStyle, callbacks, settings.isDragging));
    }

    /**
     * Same geometry as populateTwoRowGrid; the only difference is that each icon's spec comes from
     * createBandSpec with the page title as its color.
     */
    public final void populateLeftBandGrid(List<AppInfo> appList) {
        int w = settings.screenWidth;
        int m = w * 5 / 100;
        int[] alignBelow = {RelativeLayout.ALIGN_PARENT_BOTTOM};
        int sz = DrawingUtils.scaleRemainder(m, 10, w, 5);
        int itemH = sz * 100 / 100;
        String pageTitle = settings.pageTitle;
        int negM = -m;
        int row1Y = negM / 2;

        IconSettings iconSettings = createBandSpec(sz, itemH, m, row1Y, alignBelow, pageTitle);
        View app = LauncherUtils.createItemView(context, activity, appList.get(0), iconSettings, iconSettings.iconStyle, callbacks, settings.isDragging);
        int appX = ViewHelper.addViewOffset(rootLayout, app, m, 3, sz);

        iconSettings = createBandSpec(sz, itemH, appX, row1Y, alignBelow, pageTitle);
        rootLayout.addView(LauncherUtils.createItemView(context, activity, appList.get(1), iconSettings, iconSettings.iconStyle, callbacks, settings.isDragging));

        int x2 = sz * 2 + m * 5;
        iconSettings = createBandSpec(sz, itemH, x2, row1Y, alignBelow, pageTitle);
        rootLayout.addView(LauncherUtils.createItemView(context, activity, appList.get(2), iconSettings, iconSettings.iconStyle, callbacks, settings.isDragging));

        int x3 = sz * 3 + m * 7;
        iconSettings = createBandSpec(sz, itemH, x3, row1Y, alignBelow, pageTitle);
        rootLayout.addView(LauncherUtils.createItemView(context, activity, appList.get(3), iconSettings, iconSettings.iconStyle, callbacks, settings.isDragging));

        int x4 = sz * 4 + m * 9;
        iconSettings = createBandSpec(sz, itemH, x4, row1Y, alignBelow, pageTitle);
        rootLayout.addView(LauncherUtils.createItemView(context, activity, appList.get(4), iconSettings, iconSettings.iconStyle, callbacks, settings.isDragging));

        int row2Y = negM * 7 / 2;
        iconSettings = createBandSpec(sz, itemH, m, row2Y, alignBelow, pageTitle);
        rootLayout.addView(LauncherUtils.createItemView(context, activity, appList.get(5), iconSettings, iconSettings.iconStyle, callbacks, settings.isDragging));

        iconSettings = createBandSpec(sz, itemH, appX, row2Y, alignBelow, pageTitle);
        rootLayout.addView(LauncherUtils.createItemView(context, activity, appList.get(6), iconSettings, iconSettings.iconStyle, callbacks, settings.isDragging));

        iconSettings = createBandSpec(sz, itemH, x2, row2Y, alignBelow, pageTitle);
        rootLayout.addView(LauncherUtils.createItemView(context, activity, appList.get(7), iconSettings, iconSettings.iconStyle, callbacks, settings.isDragging));

        iconSettings = createBandSpec(sz, itemH, x3, row2Y, alignBelow, pageTitle);
        rootLayout.addView(LauncherUtils.createItemView(context, activity, appList.get(8), iconSettings, iconSettings.iconStyle, callbacks, settings.isDragging));

        iconSettings = createBandSpec(sz, itemH, x4, row2Y, alignBelow, pageTitle);
        rootLayout.addView(LauncherUtils.createItemView(context, activity, appList.get(9), iconSettings, iconSettings.iconStyle, callbacks, settings.isDragging));
    }

    /**
     * Builds a patterned band at the bottom holding four icons, a shadowed square widget centred
     * above it, and a small weather view inside the band.
     */
    public final void populateSearchRow(List<AppInfo> appList) {
        int w = settings.screenWidth;
        int m = w * 5 / 100;
        int[] alignBelow = {RelativeLayout.ALIGN_PARENT_BOTTOM};
        int sz = DrawingUtils.scaleRemainder(m, 6, w, 5);
        int itemH = sz * 100 / 100;
        String pageTitle = settings.pageTitle;
        // searchBarH is three icon sizes and the band is half of that: 480 and 240 for sz = 160.
        int searchBarH = sz * 3;
        int barH = searchBarH / 2;

        PatternView container = new PatternView(context, settings.screenWidth, barH);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(settings.screenWidth, barH);
        container.setLayoutParams(params);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        container.setBackgroundColor(Color.TRANSPARENT);
        if (!settings.isDragging) {
            Launcher.callbackRegistry.addItemListener(container);
        }
        rootLayout.addView(container);

        // The icons sit two thirds of a gap above the band's bottom, -36 for m = 54.
        int rowY = -m * 2 / 3;
        ViewGroup group = container;
        IconSettings iconSettings = createHintSpec(sz, itemH, m, rowY, alignBelow, pageTitle);
        // These icons are added to the band, so their coordinates are relative to it.
        group.addView(LauncherUtils.createItemView(context, activity, appList.get(0), iconSettings, iconSettings.iconStyle, callbacks, settings.isDragging));

        iconSettings = createHintSpec(sz, itemH, m * 2 + sz, rowY, alignBelow, pageTitle);
        group.addView(LauncherUtils.createItemView(context, activity, appList.get(1), iconSettings, iconSettings.iconStyle, callbacks, settings.isDragging));

        // m*4 + searchBarH is 3sz + 4m, the fourth slot of a grid that steps by sz + m.
        iconSettings = createHintSpec(sz, itemH, m * 4 + searchBarH, rowY, alignBelow, pageTitle);
        group.addView(LauncherUtils.createItemView(context, activity, appList.get(3), iconSettings, iconSettings.iconStyle, callbacks, settings.isDragging));

        iconSettings = createHintSpec(sz, itemH, sz * 4 + m * 5, rowY, alignBelow, pageTitle);
        group.addView(LauncherUtils.createItemView(context, activity, appList.get(4), iconSettings, iconSettings.iconStyle, callbacks, settings.isDragging));

        // The shadowed square is 10% of iconPadding on each side, 200 for 2000.
        int szWidget = settings.iconPadding * 10 / 100;
        ShadowLayout sLayout = new ShadowLayout(szWidget, szWidget, 2, context, settings.pageTitle);
        RelativeLayout.LayoutParams shadowParams = new RelativeLayout.LayoutParams(szWidget, szWidget);
        sLayout.setLayoutParams(shadowParams);
        shadowParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        shadowParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        sLayout.setBackgroundColor(Color.TRANSPARENT);
        // The square is lifted two thirds of the band height, -160 for a 240 band.
        sLayout.setY(-barH * 2 / 3f);
        rootLayout.addView(sLayout);
        if (!settings.isDragging) {
            Launcher.callbackRegistry.addItemListener(sLayout);
        }

        // Factory id 43's widget is centred inside the shadow layout rather than in rootLayout.
        RelativeLayout tImageId = WidgetFactory.createWidget(43, szWidget, szWidget, context, settings.typeface, settings.pageTitle, settings.isDragging);
        ViewHelper.layoutBackground(szWidget, szWidget, tImageId, RelativeLayout.CENTER_IN_PARENT, Color.TRANSPARENT);
        sLayout.addView(tImageId);
        // Outside edit mode factory id 43 must return a TypefaceAware, or the cast throws.
        if (!settings.isDragging) {
            Launcher.callbackRegistry.wallpaperHolder = (TypefaceAware) tImageId;
        }

        // The weather view is sized at 8% of iconPadding, but its laid-out width comes from
        // subtractScaled.
        int tempSize = settings.iconPadding * 8 / 100;
        RelativeLayout temp = ViewFactory.createWeatherView(43, context, activity, tempSize, tempSize, settings.pageTitle, settings.typeface, settings.isDragging, callbacks);
        int w1 = app.curve.ViewHelper.subtractScaled(settings.labelHeight, 3, 2, tempSize);
        RelativeLayout.LayoutParams weatherParams = new RelativeLayout.LayoutParams(w1, tempSize);
        temp.setLayoutParams(weatherParams);
        weatherParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        weatherParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        temp.setBackgroundColor(Color.TRANSPARENT);
        // Added to the band and centred at its bottom, so it sits among the band's icons.
        group.addView(temp);

        if (!settings.isDragging) {
            Launcher.callbackRegistry.addRefreshListener((WeatherWidget) temp);
        }
    }

    /**
     * Two rows of five icons with createNoteSpec, using the same columns as populateTwoRowGrid but
     * rows spaced by icon size.
     */
    public final void populateMainGrid(List<AppInfo> appList) {
        int w = settings.screenWidth;
        int m = w * 5 / 100;
        int[] alignBelow = {RelativeLayout.ALIGN_PARENT_BOTTOM};
        int sz = DrawingUtils.scaleRemainder(m, 10, w, 5);
        int itemH = sz * 100 / 100;
        String pageTitle = settings.pageTitle;
        // The first row sits one gap above the bottom, -54 for 1080.
        int row1Y = -m;

        IconSettings iconSettings = createNoteSpec(sz, itemH, m, row1Y, alignBelow, pageTitle);
        View app = LauncherUtils.createItemView(context, activity, appList.get(0), iconSettings, iconSettings.iconStyle, callbacks, settings.isDragging);
        int appX = ViewHelper.addViewOffset(rootLayout, app, m, 3, sz);

        iconSettings = createNoteSpec(sz, itemH, appX, row1Y, alignBelow, pageTitle);
        rootLayout.addView(LauncherUtils.createItemView(context, activity, appList.get(1), iconSettings, iconSettings.iconStyle, callbacks, settings.isDragging));

        int x2 = sz * 2 + m * 5;
        iconSettings = createNoteSpec(sz, itemH, x2, row1Y, alignBelow, pageTitle);
        rootLayout.addView(LauncherUtils.createItemView(context, activity, appList.get(2), iconSettings, iconSettings.iconStyle, callbacks, settings.isDragging));

        int x3 = sz * 3 + m * 7;
        iconSettings = createNoteSpec(sz, itemH, x3, row1Y, alignBelow, pageTitle);
        rootLayout.addView(LauncherUtils.createItemView(context, activity, appList.get(3), iconSettings, iconSettings.iconStyle, callbacks, settings.isDragging));

        int x4 = sz * 4 + m * 9;
        iconSettings = createNoteSpec(sz, itemH, x4, row1Y, alignBelow, pageTitle);
        rootLayout.addView(LauncherUtils.createItemView(context, activity, appList.get(4), iconSettings, iconSettings.iconStyle, callbacks, settings.isDragging));

        // Twice the first row's offset minus one icon puts the second row exactly sz + m above the
        // first.
        int row2Y = row1Y * 2 - sz;
        iconSettings = createNoteSpec(sz, itemH, m, row2Y, alignBelow, pageTitle);
        rootLayout.addView(LauncherUtils.createItemView(context, activity, appList.get(5), iconSettings, iconSettings.iconStyle, callbacks, settings.isDragging));

        iconSettings = createNoteSpec(sz, itemH, appX, row2Y, alignBelow, pageTitle);
        rootLayout.addView(LauncherUtils.createItemView(context, activity, appList.get(6), iconSettings, iconSettings.iconStyle, callbacks, settings.isDragging));

        iconSettings = createNoteSpec(sz, itemH, x2, row2Y, alignBelow, pageTitle);
        rootLayout.addView(LauncherUtils.createItemView(context, activity, appList.get(7), iconSettings, iconSettings.iconStyle, callbacks, settings.isDragging));

        iconSettings = createNoteSpec(sz, itemH, x3, row2Y, alignBelow, pageTitle);
        rootLayout.addView(LauncherUtils.createItemView(context, activity, appList.get(8), iconSettings, iconSettings.iconStyle, callbacks, settings.isDragging));

        iconSettings = createNoteSpec(sz, itemH, x4, row2Y, alignBelow, pageTitle);
        rootLayout.addView(LauncherUtils.createItemView(context, activity, appList.get(9), iconSettings, iconSettings.iconStyle, callbacks, settings.isDragging));
    }

    /**
     * Two rows of five icons built with createCornerSpec, whose color comes from
     * settings.pageName.
     */
    public final void populateWidgetGrid(List<AppInfo> appList) {
        int[] alignBelow = {RelativeLayout.ALIGN_PARENT_BOTTOM};
        int w = settings.screenWidth;
        int m = w * 5 / 100;
        int sz = DrawingUtils.scaleRemainder(m, 6, w, 5);
        int itemH = sz * 100 / 100;
        int negM = -m;
        // For m = 54 this is -162 / 2 = -81.
        int row1Y = negM * 3 / 2;

        IconSettings iconSettings = createCornerSpec(sz, itemH, m, row1Y, alignBelow);
        View app = LauncherUtils.createItemView(context, activity, appList.get(0), iconSettings, iconSettings.iconStyle, callbacks, settings.isDragging);
        // Item 0 is handed to addViewOffset with 2 as its count argument, matching the sz + m
        // column step used by x2 to x4 below.
        int appX = ViewHelper.addViewOffset(rootLayout, app, m, 2, sz);

        iconSettings = createCornerSpec(sz, itemH, appX, row1Y, alignBelow);
        rootLayout.addView(LauncherUtils.createItemView(context, activity, appList.get(1), iconSettings, iconSettings.iconStyle, callbacks, settings.isDragging));

        int x2 = sz * 2 + m * 3;
        iconSettings = createCornerSpec(sz, itemH, x2, row1Y, alignBelow);
        rootLayout.addView(LauncherUtils.createItemView(context, activity, appList.get(2), iconSettings, iconSettings.iconStyle, callbacks, settings.isDragging));

        int x3 = sz * 3 + m * 4;
        iconSettings = createCornerSpec(sz, itemH, x3, row1Y, alignBelow);
        rootLayout.addView(LauncherUtils.createItemView(context, activity, appList.get(3), iconSettings, iconSettings.iconStyle, callbacks, settings.isDragging));

        int x4 = sz * 4 + m * 5;
        iconSettings = createCornerSpec(sz, itemH, x4, row1Y, alignBelow);
        rootLayout.addView(LauncherUtils.createItemView(context, activity, appList.get(4), iconSettings, iconSettings.iconStyle, callbacks, settings.isDragging));

        // -2m - sz is -108 - sz, so the second row sits m/2 + sz above the first.
        int row2Y = negM * 2 - sz;
        iconSettings = createCornerSpec(sz, itemH, m, row2Y, alignBelow);
        rootLayout.addView(LauncherUtils.createItemView(context, activity, appList.get(5), iconSettings, iconSettings.iconStyle, callbacks, settings.isDragging));

        iconSettings = createCornerSpec(sz, itemH, appX, row2Y, alignBelow);
        rootLayout.addView(LauncherUtils.createItemView(context, activity, appList.get(6), iconSettings, iconSettings.iconStyle, callbacks, settings.isDragging));

        iconSettings = createCornerSpec(sz, itemH, x2, row2Y, alignBelow);
        rootLayout.addView(LauncherUtils.createItemView(context, activity, appList.get(7), iconSettings, iconSettings.iconStyle, callbacks, settings.isDragging));

        iconSettings = createCornerSpec(sz, itemH, x3, row2Y, alignBelow);
        rootLayout.addView(LauncherUtils.createItemView(context, activity, appList.get(8), iconSettings, iconSettings.iconStyle, callbacks, settings.isDragging));

        iconSettings = createCornerSpec(sz, itemH, x4, row2Y, alignBelow);
        rootLayout.addView(LauncherUtils.createItemView(context, activity, appList.get(9), iconSettings, iconSettings.iconStyle, callbacks, settings.isDragging));
    }

    /**
     * True only for variant 8.
     */
    @Override public final boolean isAnimationEnabled() {
        switch (variant) {
            case 8: return true;
            default: return false;
        }
    }

    @Override public final void loadDefaults() { }

    /**
     * True for variants 1, 4, 8 and 9; every other variant returns false.
     */
    @Override public final boolean isDockVisible() {
        switch (variant) {
            case 1: return true;
            case 4: return true;
            case 8: return true;
            case 9: return true;
            default: return false;
        }
    }

    /**
     * True only for variant 8.
     */
    @Override public final boolean isDragAllowed() {
        switch (variant) {
            case 8: return true;
            default: return false;
        }
    }

    @Override public final void initPreview() { }

    /**
     * Icon style 7 with a literal theme color, and label and icon proportions both at 65, where
     * every other spec builder uses 60 and 80. Each call returns a new IconSettings with labels
     * hidden and click and long-click enabled.
     */
    public final IconSettings createIconSpec(int sz, int labelSize, int titlex, int titley, int[] alignMode) {
        IconSettings spec = new IconSettings();
        spec.width = sz;
        spec.height = labelSize;
        // fails early when no callbacks were given
        callbacks.getClass();
        spec.labelHeight = settings.labelHeight;
        spec.widthPercent = 100;
        spec.heightPercent = 100;
        spec.labelPercent = 65;
        spec.textSize = settings.textColor;
        spec.textColor = "FFFFFF";
        spec.typeface = settings.typeface;
        spec.iconStyle = 7;
        spec.themeColor = "000000";
        spec.showLabel = false;
        spec.x = titlex;
        spec.y = titley;
        spec.iconPercent = 65;
        // The array is stored by reference, so every spec built from one caller's array shares
        // that same array object.
        spec.rules = alignMode;
        spec.clickEnabled = true;
        spec.longClickEnabled = true;
        return spec;
    }

    @Override
    public final RelativeLayout decorate(RelativeLayout page) {
        // Variants 0 to 5 delegate to the private builders. Variants 6 to 9 and the default are
        // written inline below, and every branch returns the rootLayout it just assigned.
        switch (variant) {
            case 0: return buildBannerLayout(page);
            case 1: return buildSearchLayout(page);
            case 2: return buildCardLayout(page);
            case 3: return buildTileLayout(page);
            case 4: return buildRowLayout(page);
            case 5: return buildFooterLayout(page);
            // Variant 6 page. It places a weather view, a label and a clock from id 41, a
            // translucent search band with a search bar and icon, an indicator and a two-row grid,
            // then adds the animated icon.
            case 6: {
                if (settings.isDragging) {
                    rootLayout = utilities.LauncherUtils.createWidgetView(settings.dockSize, context, settings.screenWidth, settings.iconPadding, settings.pageTitle, activity, settings.columnCount);
                    rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(settings.screenWidth, settings.iconPadding));
                    rootLayout.setBackgroundColor(Color.TRANSPARENT);
                    if (page != null) {
                        rootLayout.addView(page);
                    }
                } else {
                    rootLayout = new RelativeLayout(context);
                    rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(settings.screenWidth, RelativeLayout.LayoutParams.MATCH_PARENT));
                }

                int w = settings.screenWidth;
                int h = settings.iconPadding;

                int weatherW = w * 80 / 100;
                int weatherH = h * 8 / 100;
                // For an iconPadding of 2000 the weather view is 160 tall and starts 80 px down,
                // and it is 864 wide for a width of 1080.
                int weatherY = h * 4 / 100;
                RelativeLayout weatherWidget = ViewFactory.createWeatherView(41, context, activity, weatherW, weatherH, settings.pageTitle, settings.typeface, settings.isDragging, callbacks);
                ViewHelper.layoutBackground(weatherW, weatherH, weatherWidget, RelativeLayout.CENTER_HORIZONTAL, Color.TRANSPARENT);
                weatherWidget.setY(weatherY);
                rootLayout.addView(weatherWidget);
                if (!settings.isDragging) {
                    Launcher.callbackRegistry.addRefreshListener((WeatherWidget) weatherWidget);
                }

                int labelW = settings.screenWidth * 80 / 100;
                int labelH = settings.iconPadding * 13 / 100;
                RelativeLayout label = ViewFactory.createWidgetView(41, labelW, labelH, activity, context, settings.typeface, settings.pageTitle, settings.isDragging);
                app.curve.ViewHelper.setLayoutWithRule(labelW, labelH, label, RelativeLayout.CENTER_HORIZONTAL);
                // The label's vertical placement and transparent color are handed to
                // setLayoutYAndColor with h and 8f.
                ViewHelper.setLayoutYAndColor(h, 8f, label, Color.TRANSPARENT);
                rootLayout.addView(label);
                if (!settings.isDragging) {
                    Launcher.callbackRegistry.iconLoader = (WidgetFace) label;
                }

                int clockW = w * 52 / 100;
                // The clock is 52% of the width but reuses the weather view's height.
                RelativeLayout clockWidget = WidgetFactory.createActivityWidget(41, clockW, weatherH, activity, context, settings.typeface, settings.pageTitle, settings.isDragging);
                clockWidget.setLayoutParams(new RelativeLayout.LayoutParams(clockW, weatherH));
                clockWidget.setBackgroundColor(Color.TRANSPARENT);
                // In float: 540 px down for an iconPadding of 2000 and 108 px across for a width
                // of 1080.
                clockWidget.setY(h * 27 / 100f);
                clockWidget.setX(w * 10 / 100f);
                rootLayout.addView(clockWidget);
                if (!settings.isDragging) {
                    Launcher.callbackRegistry.resourceManager = (ClockWidgetCallback) clockWidget;
                }

                int searchW = w * 90 / 100;
                int searchH = h * 6 / 100;
                // The band gets an eight-character literal color string and 1 as its last
                // argument, where the bottom icon bar passes the page title and 0.
                TintedCornerLayout band = new TintedCornerLayout(context, "66FFFFFF", 1);
                RelativeLayout.LayoutParams bandParams = new RelativeLayout.LayoutParams(searchW, searchH);
                band.setLayoutParams(bandParams);
                band.setBackgroundColor(Color.TRANSPARENT);
                bandParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                bandParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                // The band is lifted 22% of iconPadding, 440 px for 2000, above its bottom-centred
                // spot.
                band.setY(-settings.iconPadding * 22 / 100);
                rootLayout.addView(band);
                if (!settings.isDragging) {
                    Launcher.callbackRegistry.addItemListener(band);
                }

                SearchBarView search = new SearchBarView(searchW, searchH, activity, context, settings.typeface, "878787", settings.isDragging);
                // The search bar receives the very same params object as the band, so a rule added
                // to either later applies to both.
                search.setLayoutParams(bandParams);
                search.setBackgroundColor(Color.TRANSPARENT);
                band.addView(search);
                if (!settings.isDragging) {
                    Launcher.callbackRegistry.addItemListener(search);
                }

                // With a label height of 20, iconPad is 30 and the icon shifts 15 px left.
                int iconPad = settings.labelHeight * 3 / 2;
                ImageView searchIcon = new ImageView(context);
                RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(searchH, searchH);
                searchIcon.setLayoutParams(iconParams);
                iconParams.addRule(RelativeLayout.CENTER_VERTICAL);
                iconParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                searchIcon.setBackgroundColor(Color.TRANSPARENT);
                // The icon is a square of the bar's height, added inside the search bar and
                // aligned to its right edge.
                search.addView(searchIcon);
                searchIcon.setX(-iconPad / 2f);
                searchIcon.setImageResource(R.drawable.search);
                searchIcon.setColorFilter(Color.WHITE);
                // Padding of iconPad on all four sides shrinks the drawn image: a 120 px square
                // with 30 px padding leaves 60 px for the tinted drawable.
                searchIcon.setPadding(iconPad, iconPad, iconPad, iconPad);

                View indicator = new PageIndicator(context, settings.screenWidth / 2, settings.labelHeight * 2, 0, "FFFFFF");
                RelativeLayout.LayoutParams indicatorParams = new RelativeLayout.LayoutParams(settings.screenWidth / 2, settings.labelHeight * 2);
                indicatorParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                indicatorParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                indicatorParams.setMargins(0, 0, 0, settings.labelHeight);
                indicator.setLayoutParams(indicatorParams);
                // The eight-digit form is ARGB with zero alpha, which equals Color.TRANSPARENT.
                indicator.setBackgroundColor(Color.parseColor("#00000000"));
                // Unlike variants 0 to 3, this indicator is also raised by 18% of iconPadding, 360
                // px for 2000.
                indicator.setY(-settings.iconPadding * 18 / 100f);
                rootLayout.addView(indicator);

                if (LauncherState.appList == null || LauncherState.appList.size() == 0) {
                    new DataLoadTask(this, 0).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                } else {
                    // Needs ten entries. From this variant on, the animated icon is added by
                    // decorate rather than by the populate method, so it appears even when loading
                    // is deferred.
                    populateTwoRowGrid(LauncherState.appList);
                }

                if (!settings.isDragging) {
                    RelativeLayout animatedIconContainer = new RelativeLayout(context);
                    app.curve.ViewHelper.setLayoutWithRule(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT, animatedIconContainer, RelativeLayout.ALIGN_PARENT_RIGHT);
                    rootLayout.addView(animatedIconContainer);
                    int screenW = settings.screenWidth;
                    // Margins of a sixth and a tenth of the width, 180 and 108 for 1080, with y at
                    // 55% of iconPadding.
                    int topMargin = screenW / 6;
                    int bottomMargin = screenW / 10;
                    int yValue = settings.iconPadding * 55 / 100;
                    LauncherUtils.addAnimatedIconView(animatedIconContainer, context, topMargin, bottomMargin, 0, yValue, "#" + settings.pageTitle, "#FFFFFF", 180);
                }
                return rootLayout;
            }
            // Variant 7 page. It has the same structure as variant 6 with factory id 42, but the
            // weather view sits in the right half near the bottom and the clock is centred at the
            // top.
            case 7: {
                if (settings.isDragging) {
                    rootLayout = utilities.LauncherUtils.createWidgetView(settings.dockSize, context, settings.screenWidth, settings.iconPadding, settings.pageTitle, activity, settings.columnCount);
                    rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(settings.screenWidth, settings.iconPadding));
                    rootLayout.setBackgroundColor(Color.TRANSPARENT);
                    if (page != null) {
                        rootLayout.addView(page);
                    }
                } else {
                    rootLayout = new RelativeLayout(context);
                    rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(settings.screenWidth, RelativeLayout.LayoutParams.MATCH_PARENT));
                }

                int w = settings.screenWidth;
                int h = settings.iconPadding;

                int weatherW = w / 2;
                int weatherH = h * 8 / 100;
                int weatherX = w * 50 / 100;
                int negH = -h;
                // The weather view is anchored to the bottom and lifted 26% of iconPadding, 520 px
                // for 2000, and starts at half the width.
                int weatherY = negH * 26 / 100;
                RelativeLayout weatherWidget = ViewFactory.createWeatherView(42, context, activity, weatherW, weatherH, settings.pageTitle, settings.typeface, settings.isDragging, callbacks);
                ViewHelper.layoutBackground(weatherW, weatherH, weatherWidget, RelativeLayout.ALIGN_PARENT_BOTTOM, Color.TRANSPARENT);
                weatherWidget.setX(weatherX);
                weatherWidget.setY(weatherY);
                rootLayout.addView(weatherWidget);
                if (!settings.isDragging) {
                    Launcher.callbackRegistry.addRefreshListener((WeatherWidget) weatherWidget);
                }

                int labelW = settings.screenWidth * 50 / 100;
                int labelH = settings.iconPadding * 10 / 100;
                RelativeLayout label = ViewFactory.createWidgetView(42, labelW, labelH, activity, context, settings.typeface, settings.pageTitle, settings.isDragging);
                RelativeLayout.LayoutParams labelParams = new RelativeLayout.LayoutParams(labelW, labelH);
                label.setLayoutParams(labelParams);
                labelParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                labelParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                // The label's vertical placement is handed to setLayoutYAndColor with -33 times
                // iconPadding and 100f.
                ViewHelper.setLayoutYAndColor(negH * 33, 100f, label, Color.TRANSPARENT);
                rootLayout.addView(label);
                if (!settings.isDragging) {
                    Launcher.callbackRegistry.iconLoader = (WidgetFace) label;
                }

                int clockW = w * 40 / 100;
                RelativeLayout clockWidget = WidgetFactory.createActivityWidget(42, clockW, weatherH, activity, context, settings.typeface, settings.pageTitle, settings.isDragging);
                RelativeLayout.LayoutParams clockParams = new RelativeLayout.LayoutParams(clockW, weatherH);
                clockWidget.setLayoutParams(clockParams);
                clockWidget.setBackgroundColor(Color.TRANSPARENT);
                clockParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                // The clock is 40% of the width, centred, and 40 px down for an iconPadding of
                // 2000.
                clockWidget.setY(h * 2 / 100f);
                rootLayout.addView(clockWidget);
                if (!settings.isDragging) {
                    Launcher.callbackRegistry.resourceManager = (ClockWidgetCallback) clockWidget;
                }

                int searchW = w * 90 / 100;
                int searchH = h * 6 / 100;
                // The band, search bar, icon and indicator repeat variant 6's numbers exactly,
                // including the params object shared by band and search bar.
                TintedCornerLayout band = new TintedCornerLayout(context, "66FFFFFF", 1);
                RelativeLayout.LayoutParams bandParams = new RelativeLayout.LayoutParams(searchW, searchH);
                band.setLayoutParams(bandParams);
                band.setBackgroundColor(Color.TRANSPARENT);
                bandParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                bandParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                band.setY(-settings.iconPadding * 22 / 100);
                rootLayout.addView(band);
                if (!settings.isDragging) {
                    Launcher.callbackRegistry.addItemListener(band);
                }

                SearchBarView search = new SearchBarView(searchW, searchH, activity, context, settings.typeface, "878787", settings.isDragging);
                search.setLayoutParams(bandParams);
                search.setBackgroundColor(Color.TRANSPARENT);
                band.addView(search);
                if (!settings.isDragging) {
                    Launcher.callbackRegistry.addItemListener(search);
                }

                int iconPad = settings.labelHeight * 3 / 2;
                ImageView searchIcon = new ImageView(context);
                RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(searchH, searchH);
                searchIcon.setLayoutParams(iconParams);
                iconParams.addRule(RelativeLayout.CENTER_VERTICAL);
                iconParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                searchIcon.setBackgroundColor(Color.TRANSPARENT);
                search.addView(searchIcon);
                searchIcon.setX(-iconPad / 2f);
                searchIcon.setImageResource(R.drawable.search);
                searchIcon.setColorFilter(Color.WHITE);
                searchIcon.setPadding(iconPad, iconPad, iconPad, iconPad);

                View indicator = new PageIndicator(context, settings.screenWidth / 2, settings.labelHeight * 2, 0, "FFFFFF");
                RelativeLayout.LayoutParams indicatorParams = new RelativeLayout.LayoutParams(settings.screenWidth / 2, settings.labelHeight * 2);
                indicatorParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                indicatorParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                indicatorParams.setMargins(0, 0, 0, settings.labelHeight);
                indicator.setLayoutParams(indicatorParams);
                indicator.setBackgroundColor(Color.parseColor("#00000000"));
                indicator.setY(-settings.iconPadding * 18 / 100f);
                rootLayout.addView(indicator);

                if (LauncherState.appList == null || LauncherState.appList.size() == 0) {
                    // The cast null only selects another DataLoadTask constructor.
                    new DataLoadTask(this, (Object) null).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                } else {
                    populateLeftBandGrid(LauncherState.appList);
                }

                if (!settings.isDragging) {
                    RelativeLayout animatedIconContainer = new RelativeLayout(context);
                    app.curve.ViewHelper.setLayoutWithRule(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT, animatedIconContainer, RelativeLayout.ALIGN_PARENT_RIGHT);
                    rootLayout.addView(animatedIconContainer);
                    int screenW = settings.screenWidth;
                    int topMargin = screenW / 6;
                    int bottomMargin = screenW / 10;
                    int yValue = settings.iconPadding * 55 / 100;
                    // Same margins and y as variant 6, but the second color argument differs from
                    // variant 6's.
                    LauncherUtils.addAnimatedIconView(animatedIconContainer, context, topMargin, bottomMargin, 0, yValue, "#" + settings.pageTitle, "#000000", 180);
                }
                return rootLayout;
            }
            // Variant 8 page. It places a label tinted by getThemeName, a narrow side widget from
            // createRamView, a centred clock, an indicator and the search-row grid from id 43.
            // This is the variant for which the feature flags above return true.
            case 8: {
                if (settings.isDragging) {
                    rootLayout = utilities.LauncherUtils.createWidgetView(settings.dockSize, context, settings.screenWidth, settings.iconPadding, settings.pageTitle, activity, settings.columnCount);
                    rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(settings.screenWidth, settings.iconPadding));
                    rootLayout.setBackgroundColor(Color.TRANSPARENT);
                    if (page != null) {
                        rootLayout.addView(page);
                    }
                } else {
                    rootLayout = new RelativeLayout(context);
                    rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(settings.screenWidth, RelativeLayout.LayoutParams.MATCH_PARENT));
                }

                int labelW = settings.screenWidth * 65 / 100;
                int labelH = settings.iconPadding * 20 / 100;
                // The theme string, without a "#", is passed where other cases pass the page
                // title.
                String accent = getThemeName();
                RelativeLayout label = ViewFactory.createWidgetView(43, labelW, labelH, activity, context, settings.typeface, accent, settings.isDragging);
                app.curve.ViewHelper.setLayoutSize(labelW, labelH, label);
                // The label's vertical placement is handed to setLayoutYAndColor with 18 times
                // iconPadding and 100f.
                ViewHelper.setLayoutYAndColor(settings.iconPadding * 18, 100f, label, Color.TRANSPARENT);
                rootLayout.addView(label);
                if (!settings.isDragging) {
                    Launcher.callbackRegistry.iconLoader = (WidgetFace) label;
                }

                ViewGroup group = rootLayout;
                int sideW = settings.screenWidth / 8;
                int sideH = settings.iconPadding * 36 / 100;
                // The side widget is an eighth of the width and 36% of iconPadding tall.
                RelativeLayout sideWidget = ViewFactory.createRamView(43, sideW, sideH, context, settings.typeface, settings.pageTitle, settings.isDragging);
                app.curve.ViewHelper.setLayoutWithRule(sideW, sideH, sideWidget, RelativeLayout.ALIGN_PARENT_RIGHT);
                // Right-aligned, then moved left by a tenth of the width, 108 px for 1080.
                sideWidget.setX(-settings.screenWidth * 10 / 100f);
                sideWidget.setBackgroundColor(Color.TRANSPARENT);
                if (!settings.isDragging) {
                    // styleHolder is a single static slot, and the cast requires a ToggleControl.
                    Launcher.callbackRegistry.styleHolder = (ToggleControl) sideWidget;
                }
                group.addView(sideWidget);

                int clockW = settings.screenWidth * 60 / 100;
                int clockH = settings.iconPadding * 15 / 100;
                RelativeLayout clockWidget = WidgetFactory.createActivityWidget(43, clockW, clockH, activity, context, settings.typeface, settings.pageTitle, settings.isDragging);
                app.curve.ViewHelper.setLayoutWithRule(clockW, clockH, clockWidget, RelativeLayout.CENTER_IN_PARENT);
                // The clock is centred in the parent and nudged right by half a label height.
                clockWidget.setX(settings.labelHeight / 2f);
                clockWidget.setBackgroundColor(Color.TRANSPARENT);
                rootLayout.addView(clockWidget);
                if (!settings.isDragging) {
                    Launcher.callbackRegistry.resourceManager = (ClockWidgetCallback) clockWidget;
                }

                View indicator = new PageIndicator(context, settings.screenWidth / 2, settings.labelHeight * 2, 0, "FFFFFF");
                RelativeLayout.LayoutParams indicatorParams = new RelativeLayout.LayoutParams(settings.screenWidth / 2, settings.labelHeight * 2);
                indicatorParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                indicatorParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                indicatorParams.setMargins(0, 0, 0, settings.labelHeight);
                indicator.setLayoutParams(indicatorParams);
                indicator.setBackgroundColor(Color.parseColor("#00000000"));
                indicator.setY(-settings.iconPadding * 18 / 100f);
                rootLayout.addView(indicator);

                if (LauncherState.appList == null || LauncherState.appList.size() == 0) {
                    // ViewHelper here is the imported util.ViewHelper, and the cast null only
                    // selects a DataLoadTask overload.
                    new DataLoadTask(this, (ViewHelper) null).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                } else {
                    // Needs at least five entries and reads up to index 4.
                    populateSearchRow(LauncherState.appList);
                }

                if (!settings.isDragging) {
                    RelativeLayout animatedIconContainer = new RelativeLayout(context);
                    app.curve.ViewHelper.setLayoutWithRule(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT, animatedIconContainer, RelativeLayout.ALIGN_PARENT_RIGHT);
                    rootLayout.addView(animatedIconContainer);
                    int screenW = settings.screenWidth;
                    int topMargin = screenW / 6;
                    int bottomMargin = screenW / 10;
                    // The animated icon sits lower here, at 65% of iconPadding.
                    int yValue = settings.iconPadding * 65 / 100;
                    LauncherUtils.addAnimatedIconView(animatedIconContainer, context, topMargin, bottomMargin, 0, yValue, "#" + settings.pageTitle, "#FFFFFF", 180);
                }
                return rootLayout;
            }
            // Variant 9 page. It places a weather view, a label, a clock and a small widget from
            // id 50, loads the main grid, then adds an indicator flush with the bottom and the
            // animated icon.
            case 9: {
                if (settings.isDragging) {
                    rootLayout = utilities.LauncherUtils.createWidgetView(settings.dockSize, context, settings.screenWidth, settings.iconPadding, settings.pageTitle, activity, settings.columnCount);
                    rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(settings.screenWidth, settings.iconPadding));
                    rootLayout.setBackgroundColor(Color.TRANSPARENT);
                    if (page != null) {
                        rootLayout.addView(page);
                    }
                } else {
                    rootLayout = new RelativeLayout(context);
                    rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(settings.screenWidth, RelativeLayout.LayoutParams.MATCH_PARENT));
                }

                int w = settings.screenWidth;
                int h = settings.iconPadding;

                int weatherW = w * 35 / 100;
                int weatherH = h * 6 / 100;
                int tenthW = w * 10;
                // tenthW / 100 is the width divided by ten in int, 108 for 1080; the clock below
                // divides the same value as a float.
                int weatherX = tenthW / 100;
                // The weather view starts 22% of iconPadding down, 440 px for 2000.
                int weatherY = h * 22 / 100;
                RelativeLayout weatherWidget = ViewFactory.createWeatherView(50, context, activity, weatherW, weatherH, settings.pageTitle, settings.typeface, settings.isDragging, callbacks);
                DrawingUtils.styleLayout(weatherW, weatherH, weatherWidget, Color.TRANSPARENT);
                weatherWidget.setX(weatherX);
                weatherWidget.setY(weatherY);
                rootLayout.addView(weatherWidget);
                if (!settings.isDragging) {
                    Launcher.callbackRegistry.addRefreshListener((WeatherWidget) weatherWidget);
                }

                int labelW = settings.screenWidth * 65 / 100;
                int labelH = settings.iconPadding * 12 / 100;
                RelativeLayout label = ViewFactory.createWidgetView(50, labelW, labelH, activity, context, settings.typeface, settings.pageTitle, settings.isDragging);
                app.curve.ViewHelper.setLayoutWithRule(labelW, labelH, label, RelativeLayout.ALIGN_PARENT_BOTTOM);
                int negH = -h;
                // Bottom-aligned and lifted a third of iconPadding, -666.67 for 2000, and a tenth
                // of the width in from the left.
                label.setY(negH / 3f);
                float widthF = w;
                label.setX(widthF / 10f);
                label.setBackgroundColor(Color.TRANSPARENT);
                rootLayout.addView(label);
                if (!settings.isDragging) {
                    Launcher.callbackRegistry.iconLoader = (WidgetFace) label;
                }

                int clockW = w * 40 / 100;
                int clockH = h * 12 / 100;
                RelativeLayout clockWidget = WidgetFactory.createActivityWidget(50, clockW, clockH, activity, context, settings.typeface, settings.pageTitle, settings.isDragging);
                int halfW = w / 2;
                // The factory is asked for 40% of the width, but the params lay the clock out at
                // half the width.
                clockWidget.setLayoutParams(new RelativeLayout.LayoutParams(halfW, clockH));
                clockWidget.setBackgroundColor(Color.TRANSPARENT);
                // Float division: for a width of 1085 this gives 108.5, while the weather view's
                // int division gave 108.
                clockWidget.setX(tenthW / 100f);
                clockWidget.setY(h * 10 / 100f);
                rootLayout.addView(clockWidget);
                if (!settings.isDragging) {
                    Launcher.callbackRegistry.resourceManager = (ClockWidgetCallback) clockWidget;
                }

                int typefaceW = w * 25 / 100;
                int typefaceH = h * 5 / 100;
                RelativeLayout typefaceWidget = WidgetFactory.createWidget(50, typefaceW, typefaceH, context, settings.typeface, settings.pageTitle, settings.isDragging);
                RelativeLayout.LayoutParams typefaceParams = new RelativeLayout.LayoutParams(typefaceW, typefaceH);
                typefaceWidget.setLayoutParams(typefaceParams);
                typefaceParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                // The small widget is bottom-aligned, lifted 31% of iconPadding, 620 px for 2000,
                // and starts at the horizontal midpoint.
                typefaceWidget.setY(negH * 31 / 100f);
                typefaceWidget.setX(widthF / 2f);
                typefaceWidget.setBackgroundColor(Color.TRANSPARENT);
                rootLayout.addView(typefaceWidget);
                if (!settings.isDragging) {
                    Launcher.callbackRegistry.wallpaperHolder = (TypefaceAware) typefaceWidget;
                }

                if (LauncherState.appList == null || LauncherState.appList.size() == 0) {
                    // execute() runs the task on AsyncTask's default serial executor, not the
                    // thread pool used by every other branch. Here the grid is built before the
                    // indicator is added, so the indicator draws above the icons.
                    new DataLoadTask((LauncherThemeBase) this, 21).execute();
                } else {
                    populateMainGrid(LauncherState.appList);
                }

                // The fourth argument is 1 here where the other indicators pass 0, and with zero
                // margins and no translation the indicator sits flush at the bottom centre.
                View indicator = new PageIndicator(context, settings.screenWidth / 2, settings.labelHeight * 2, 1, "FFFFFF");
                RelativeLayout.LayoutParams indicatorParams = new RelativeLayout.LayoutParams(settings.screenWidth / 2, settings.labelHeight * 2);
                indicatorParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                indicatorParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                indicatorParams.setMargins(0, 0, 0, 0);
                indicator.setLayoutParams(indicatorParams);
                indicator.setBackgroundColor(Color.parseColor("#00000000"));
                rootLayout.addView(indicator);

                if (!settings.isDragging) {
                    RelativeLayout animatedIconContainer = new RelativeLayout(context);
                    app.curve.ViewHelper.setLayoutSize(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT, animatedIconContainer);
                    rootLayout.addView(animatedIconContainer);
                    int screenW = settings.screenWidth;
                    int topMargin = screenW / 6;
                    int bottomMargin = screenW / 10;
                    int yValue = settings.iconPadding * 45 / 100;
                    LauncherUtils.addAnimatedIconView(animatedIconContainer, context, topMargin, bottomMargin, screenW - topMargin, yValue, "#" + settings.pageTitle, "#000000", 180);
                }
                return rootLayout;
            }
            // Default page for any variant outside 0 to 9. It stacks a clock bar, a weather bar, a
            // label and an info bar from id 51 down the page, then places an indicator and the
            // widget grid.
            default: {
                if (settings.isDragging) {
                    rootLayout = utilities.LauncherUtils.createWidgetView(settings.dockSize, context, settings.screenWidth, settings.iconPadding, settings.pageTitle, activity, settings.columnCount);
                    rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(settings.screenWidth, settings.iconPadding));
                    rootLayout.setBackgroundColor(Color.TRANSPARENT);
                    if (page != null) {
                        rootLayout.addView(page);
                    }
                } else {
                    rootLayout = new RelativeLayout(context);
                    rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(settings.screenWidth, RelativeLayout.LayoutParams.MATCH_PARENT));
                }

                int w = settings.screenWidth;
                int h = settings.iconPadding;

                int barW = w * 90 / 100;
                // barH is a twelfth of iconPadding, 166 for 2000 after int division.
                int barH = h / 12;
                String accent = getThemeName();
                RelativeLayout clockWidget = WidgetFactory.createActivityWidget(51, barW, barH, activity, context, settings.typeface, accent, settings.isDragging);
                app.curve.ViewHelper.setLayoutWithRule(barW, barH, clockWidget, RelativeLayout.CENTER_HORIZONTAL);
                ViewHelper.setLayoutYAndColor(settings.iconPadding, 100f, clockWidget, Color.TRANSPARENT);
                if (!settings.isDragging) {
                    Launcher.callbackRegistry.resourceManager = (ClockWidgetCallback) clockWidget;
                }
                // The clock bar is handed to addViewScaled with iconPadding and 11/100, and the
                // result becomes the weather bar's y.
                int weatherY = ViewHelper.addViewScaled(rootLayout, clockWidget, h, 11, 100);

                RelativeLayout weatherWidget = ViewFactory.createWeatherView(51, context, activity, barW, barH, settings.pageTitle, settings.typeface, settings.isDragging, callbacks);
                RelativeLayout.LayoutParams weatherParams = new RelativeLayout.LayoutParams(barW, barH);
                weatherParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                weatherWidget.setLayoutParams(weatherParams);
                weatherWidget.setBackgroundColor(Color.TRANSPARENT);
                weatherWidget.setY(weatherY);
                rootLayout.addView(weatherWidget);
                if (!settings.isDragging) {
                    Launcher.callbackRegistry.addRefreshListener((WeatherWidget) weatherWidget);
                }

                // The label is a sixth of iconPadding tall and starts 21% down, 333 and 420 for
                // 2000.
                int labelH = h / 6;
                RelativeLayout label = ViewFactory.createWidgetView(51, barW, labelH, activity, context, settings.typeface, "7ed0e0", settings.isDragging);
                RelativeLayout.LayoutParams labelParams = new RelativeLayout.LayoutParams(barW, labelH);
                label.setLayoutParams(labelParams);
                labelParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                label.setBackgroundColor(Color.TRANSPARENT);
                label.setY(h * 21 / 100f);
                rootLayout.addView(label);
                if (!settings.isDragging) {
                    Launcher.callbackRegistry.iconLoader = (WidgetFace) label;
                }

                int infoH = h * 6 / 100;
                // This SearchBarView overload takes no color string.
                SearchBarView infoBar = new SearchBarView(barW, infoH, activity, context, settings.typeface, settings.isDragging);
                RelativeLayout.LayoutParams infoParams = new RelativeLayout.LayoutParams(barW, infoH);
                infoBar.setLayoutParams(infoParams);
                infoParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                infoBar.setBackgroundColor(Color.TRANSPARENT);
                // The info bar starts 39% of iconPadding down, 780 for 2000.
                infoBar.setY(settings.iconPadding * 39 / 100);
                rootLayout.addView(infoBar);
                if (!settings.isDragging) {
                    Launcher.callbackRegistry.addItemListener(infoBar);
                }

                // This indicator has no bottom rule, so the translation to 97% of iconPadding,
                // 1940 for 2000, positions it from the top.
                View indicator = new PageIndicator(context, settings.screenWidth / 2, settings.labelHeight * 2, 0, "FFFFFF");
                RelativeLayout.LayoutParams indicatorParams = new RelativeLayout.LayoutParams(settings.screenWidth / 2, settings.labelHeight * 2);
                indicatorParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                indicatorParams.setMargins(0, 0, 0, settings.labelHeight);
                indicator.setLayoutParams(indicatorParams);
                indicator.setBackgroundColor(Color.parseColor("#00000000"));
                indicator.setY(settings.iconPadding * 97 / 100f);
                rootLayout.addView(indicator);

                if (LauncherState.appList == null || LauncherState.appList.size() == 0) {
                    // Casting this to LauncherThemeBase selects the DataLoadTask overload taking
                    // the base type, with 22 as its second argument.
                    new DataLoadTask((LauncherThemeBase) this, 22).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                } else {
                    populateWidgetGrid(LauncherState.appList);
                }

                if (!settings.isDragging) {
                    RelativeLayout animatedIconContainer = new RelativeLayout(context);
                    app.curve.ViewHelper.setLayoutSize(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT, animatedIconContainer);
                    rootLayout.addView(animatedIconContainer);
                    int screenW = settings.screenWidth;
                    int topMargin = screenW / 6;
                    int bottomMargin = screenW / 10;
                    int yValue = settings.iconPadding * 55 / 100;
                    // Passes 0 for both the x argument and the final argument, where most calls
                    // pass an offset and 180.
                    LauncherUtils.addAnimatedIconView(animatedIconContainer, context, topMargin, bottomMargin, 0, yValue, "#" + settings.pageTitle, "#FFFFFF", 0);
                }
                return rootLayout;
            }
        }
    }

    /**
     * Same defaults as the label builders, but the icon style comes from the caller and the theme
     * color is a literal, so populateSideGrid can vary the shape from icon to icon.
     */
    public final IconSettings createShapedIconSpec(int sz, int labelSize, int titlex, int titley, int[] alignMode, int iconId) {
        IconSettings spec = new IconSettings();
        spec.width = sz;
        spec.height = labelSize;
        // fails early when no callbacks were given
        callbacks.getClass();
        spec.labelHeight = settings.labelHeight;
        spec.widthPercent = 100;
        spec.heightPercent = 100;
        spec.labelPercent = 60;
        spec.textSize = settings.textColor;
        spec.textColor = "FFFFFF";
        spec.typeface = settings.typeface;
        spec.iconStyle = iconId;
        spec.themeColor = "000000";
        spec.showLabel = false;
        spec.x = titlex;
        spec.y = titley;
        spec.iconPercent = 80;
        spec.rules = alignMode;
        spec.clickEnabled = true;
        spec.longClickEnabled = true;
        return spec;
    }

    @Override public final String getIconFont() {
        // Returns one of two literal six-character strings, with variants 0 and 2 returning the
        // other one.
        switch (variant) {
            case 0: return "000000";
            case 1: return "FFFFFF";
            case 2: return "000000";
            case 3: return "FFFFFF";
            case 4: return "FFFFFF";
            case 5: return "FFFFFF";
            case 6: return "FFFFFF";
            case 7: return "FFFFFF";
            case 8: return "FFFFFF";
            case 9: return "FFFFFF";
            default: return "FFFFFF";
        }
    }

    /**
     * Icon style 12 with the caller's color, label proportion 60 and icon proportion 80.
     */
    public final IconSettings createLabelSpec(int sz, int labelSize, int titlex, int titley, int[] alignMode, String color) {
        IconSettings spec = new IconSettings();
        spec.width = sz;
        spec.height = labelSize;
        // fails early when no callbacks were given
        callbacks.getClass();
        spec.labelHeight = settings.labelHeight;
        spec.widthPercent = 100;
        spec.heightPercent = 100;
        spec.labelPercent = 60;
        spec.textSize = settings.textColor;
        spec.textColor = "FFFFFF";
        spec.typeface = settings.typeface;
        spec.iconStyle = 12;
        spec.themeColor = color;
        spec.showLabel = false;
        spec.x = titlex;
        spec.y = titley;
        spec.iconPercent = 80;
        spec.rules = alignMode;
        spec.clickEnabled = true;
        spec.longClickEnabled = true;
        return spec;
    }

    // each case reads the shared font cache before answering
    @Override public final String getFontName() {
        // Returns a constant asset path and touches no cache. Only variant 8 returns a different
        // font file.
        switch (variant) {
            case 0: { return "fonts/Alata-Regular.ttf"; }
            case 1: { return "fonts/Alata-Regular.ttf"; }
            case 2: { return "fonts/Alata-Regular.ttf"; }
            case 3: { return "fonts/Alata-Regular.ttf"; }
            case 4: { return "fonts/Alata-Regular.ttf"; }
            case 5: { return "fonts/Alata-Regular.ttf"; }
            case 6: { return "fonts/Alata-Regular.ttf"; }
            case 7: { return "fonts/Alata-Regular.ttf"; }
            case 8: { return "fonts/Montserrat-Regular.ttf"; }
            case 9: { return "fonts/Alata-Regular.ttf"; }
            default: { return "fonts/Alata-Regular.ttf"; }
        }
    }

    /**
     * Sets every field exactly as createLabelSpec does, including icon style 12 and the caller's
     * color.
     */
    public final IconSettings createHeaderSpec(int sz, int labelSize, int titlex, int titley, int[] alignMode, String color) {
        IconSettings spec = new IconSettings();
        spec.width = sz;
        spec.height = labelSize;
        // fails early when no callbacks were given
        callbacks.getClass();
        spec.labelHeight = settings.labelHeight;
        spec.widthPercent = 100;
        spec.heightPercent = 100;
        spec.labelPercent = 60;
        spec.textSize = settings.textColor;
        spec.textColor = "FFFFFF";
        spec.typeface = settings.typeface;
        spec.iconStyle = 12;
        spec.themeColor = color;
        spec.showLabel = false;
        spec.x = titlex;
        spec.y = titley;
        spec.iconPercent = 80;
        spec.rules = alignMode;
        spec.clickEnabled = true;
        spec.longClickEnabled = true;
        return spec;
    }

    /**
     * Does nothing for any variant.
     */
    @Override public final void initFonts() { }

    /**
     * Icon style 17 with a literal theme color. It fills the same values as createPlainSpec.
     */
    public final IconSettings createMarkerSpec(int sz, int labelSize, int titlex, int titley, int[] alignMode) {
        IconSettings spec = new IconSettings();
        spec.width = sz;
        spec.height = labelSize;
        // fails early when no callbacks were given
        callbacks.getClass();
        spec.labelHeight = settings.labelHeight;
        spec.widthPercent = 100;
        spec.heightPercent = 100;
        spec.labelPercent = 60;
        spec.textSize = settings.textColor;
        spec.textColor = "FFFFFF";
        spec.typeface = settings.typeface;
        spec.iconStyle = 17;
        spec.themeColor = "FFFFFF";
        spec.showLabel = false;
        spec.x = titlex;
        spec.y = titley;
        spec.iconPercent = 80;
        spec.rules = alignMode;
        spec.clickEnabled = true;
        spec.longClickEnabled = true;
        return spec;
    }

    @Override public final void initSpacing() { }

    /**
     * Icon style 17 with the caller's color. It fills the same values as createBandSpec.
     */
    public final IconSettings createTitleSpec(int sz, int labelSize, int titlex, int titley, int[] alignMode, String color) {
        IconSettings spec = new IconSettings();
        spec.width = sz;
        spec.height = labelSize;
        // fails early when no callbacks were given
        callbacks.getClass();
        spec.labelHeight = settings.labelHeight;
        spec.widthPercent = 100;
        spec.heightPercent = 100;
        spec.labelPercent = 60;
        spec.textSize = settings.textColor;
        spec.textColor = "FFFFFF";
        spec.typeface = settings.typeface;
        spec.iconStyle = 17;
        spec.themeColor = color;
        spec.showLabel = false;
        spec.x = titlex;
        spec.y = titley;
        spec.iconPercent = 80;
        spec.rules = alignMode;
        spec.clickEnabled = true;
        spec.longClickEnabled = true;
        return spec;
    }

    @Override public final int getColumnGap() {
        // Fixed at 15 for every variant.
        return 15;
    }

    /**
     * Icon style 17 with a literal theme color, used only by populateTwoRowGrid.
     */
    public final IconSettings createPlainSpec(int sz, int labelSize, int titlex, int titley, int[] alignMode) {
        IconSettings spec = new IconSettings();
        spec.width = sz;
        spec.height = labelSize;
        // fails early when no callbacks were given
        callbacks.getClass();
        spec.labelHeight = settings.labelHeight;
        spec.widthPercent = 100;
        spec.heightPercent = 100;
        spec.labelPercent = 60;
        spec.textSize = settings.textColor;
        spec.textColor = "FFFFFF";
        spec.typeface = settings.typeface;
        spec.iconStyle = 17;
        spec.themeColor = "FFFFFF";
        spec.showLabel = false;
        spec.x = titlex;
        spec.y = titley;
        spec.iconPercent = 80;
        spec.rules = alignMode;
        spec.clickEnabled = true;
        spec.longClickEnabled = true;
        return spec;
    }

    @Override public final void initIcons() { }

    /**
     * Icon style 17 with the caller's color, used only by populateLeftBandGrid.
     */
    public final IconSettings createBandSpec(int sz, int labelSize, int titlex, int titley, int[] alignMode, String color) {
        IconSettings spec = new IconSettings();
        spec.width = sz;
        spec.height = labelSize;
        // fails early when no callbacks were given
        callbacks.getClass();
        spec.labelHeight = settings.labelHeight;
        spec.widthPercent = 100;
        spec.heightPercent = 100;
        spec.labelPercent = 60;
        spec.textSize = settings.textColor;
        spec.textColor = "FFFFFF";
        spec.typeface = settings.typeface;
        spec.iconStyle = 17;
        spec.themeColor = color;
        spec.showLabel = false;
        spec.x = titlex;
        spec.y = titley;
        spec.iconPercent = 80;
        spec.rules = alignMode;
        spec.clickEnabled = true;
        spec.longClickEnabled = true;
        return spec;
    }

    @Override public final void initColumns() { }

    /**
     * Icon style 12 with the caller's color, used only by populateSearchRow.
     */
    public final IconSettings createHintSpec(int sz, int labelSize, int titlex, int titley, int[] alignMode, String color) {
        IconSettings spec = new IconSettings();
        spec.width = sz;
        spec.height = labelSize;
        // fails early when no callbacks were given
        callbacks.getClass();
        spec.labelHeight = settings.labelHeight;
        spec.widthPercent = 100;
        spec.heightPercent = 100;
        spec.labelPercent = 60;
        spec.textSize = settings.textColor;
        spec.textColor = "FFFFFF";
        spec.typeface = settings.typeface;
        spec.iconStyle = 12;
        spec.themeColor = color;
        spec.showLabel = false;
        spec.x = titlex;
        spec.y = titley;
        spec.iconPercent = 80;
        spec.rules = alignMode;
        spec.clickEnabled = true;
        spec.longClickEnabled = true;
        return spec;
    }

    @Override public final int getRowGap() {
        // Variant 0 gets 65, variant 8 gets 75 and all others get 55; getColorIndex returns these
        // same numbers.
        switch (variant) {
            case 0: return 65;
            case 8: return 75;
            default: return 55;
        }
    }

    /**
     * Icon style 48 with the caller's color, used only by populateMainGrid.
     */
    public final IconSettings createNoteSpec(int sz, int labelSize, int titlex, int titley, int[] alignMode, String color) {
        IconSettings spec = new IconSettings();
        spec.width = sz;
        spec.height = labelSize;
        // fails early when no callbacks were given
        callbacks.getClass();
        spec.labelHeight = settings.labelHeight;
        spec.widthPercent = 100;
        spec.heightPercent = 100;
        spec.labelPercent = 60;
        spec.textSize = settings.textColor;
        spec.textColor = "FFFFFF";
        spec.typeface = settings.typeface;
        spec.iconStyle = 48;
        spec.themeColor = color;
        spec.showLabel = false;
        spec.x = titlex;
        spec.y = titley;
        spec.iconPercent = 80;
        spec.rules = alignMode;
        spec.clickEnabled = true;
        spec.longClickEnabled = true;
        return spec;
    }

    @Override public final int getColorIndex() {
        // Returns the same per-variant numbers as getRowGap.
        switch (variant) {
            case 0: return 65;
            case 8: return 75;
            default: return 55;
        }
    }

    /**
     * The icon color comes from settings.pageName instead of an argument.
     */
    public final IconSettings createCornerSpec(int sz, int labelSize, int titlex, int titley, int[] alignMode) {
        // Icon style 13, and it is the only builder that reads settings.pageName; all other fields
        // follow the 60 and 80 pattern.
        IconSettings spec = new IconSettings();
        spec.width = sz;
        spec.height = labelSize;
        // fails early when no callbacks were given
        callbacks.getClass();
        spec.labelHeight = settings.labelHeight;
        spec.widthPercent = 100;
        spec.heightPercent = 100;
        spec.labelPercent = 60;
        spec.textSize = settings.textColor;
        spec.textColor = "FFFFFF";
        spec.typeface = settings.typeface;
        spec.iconStyle = 13;
        spec.themeColor = settings.pageName;
        spec.showLabel = false;
        spec.x = titlex;
        spec.y = titley;
        spec.iconPercent = 80;
        spec.rules = alignMode;
        spec.clickEnabled = true;
        spec.longClickEnabled = true;
        return spec;
    }

    @Override public final String getIconPack() {
        // Variant 8 returns "SYSTEM"; every other variant returns the launcher's own package
        // string.
        switch (variant) {
            case 8: return "SYSTEM";
            default: return "com.alvaria.moderntheme.launcher";
        }
    }

    @Override public final String getBackgroundPath() {
        // Every branch returns getThemeName, so changing a theme string also changes this result.
        switch (variant) {
            case 0: return getThemeName();
            case 1: return getThemeName();
            case 2: return getThemeName();
            case 3: return getThemeName();
            case 4: return getThemeName();
            case 5: return getThemeName();
            case 6: return getThemeName();
            case 7: return getThemeName();
            case 8: return getThemeName();
            case 9: return getThemeName();
            default: return getThemeName();
        }
    }

    @Override public final void initLabels() { }
    @Override public final void initBackground() { }
    @Override public final void initAnimation() { }

    /**
     * True only for variant 8, even though every spec built in this class sets showLabel to false.
     */
    @Override public final boolean isShowingLabels() {
        switch (variant) {
            case 8: return true;
            default: return false;
        }
    }

    @Override public final void initLabelScale() { }

    @Override public final boolean isLocked() {
        // Returns false for every variant.
        return false;
    }

    @Override public final int getPageCount() {
        // Every variant reports two pages.
        return 2;
    }

    @Override public final void initScale() { }
    @Override public final void initPages() { }
}
