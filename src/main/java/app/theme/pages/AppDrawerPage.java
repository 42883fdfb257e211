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
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import com.alvaria.moderntheme.launcher.Launcher;

import java.util.List;

import app.clock.ClockWidgetCallback;
import app.compass.CompassView;
import app.curve.FontAwareWidget;
import curve.LayoutHelper;
import app.pageindicator.PageIndicator;
import position.PositionHelper;
import report.AppLoadHandler;
import report.AppLoadListener;
import app.report.BackgroundTask;
import ring.ProgressRingView;
import app.util.AppSettings;
import app.util.LauncherState;
import app.util.LauncherState2;
import app.util.LauncherThemeBase;
import app.touch.ThemedWidget;
import util.TypefaceAware;
import util.ViewHelper;
import app.theme.views.ViewFactory;
import app.weather.widget.WeatherWidget;
import app.widget.clock.WidgetFace;
import app.theme.widgets.WidgetFactory;

/**
 * This is a launcher page with several layout variants. Each variant reads its sizes and colors
 * from one of the static LauncherState2 configs, which all instances share.
 */
public final class AppDrawerPage extends LauncherThemeBase {

    public final int variant;
    public final Context context;
    public final Activity activity;
    public final AppSettings callback;
    public RelativeLayout container;

    public static LauncherState2 headerConfig;
    public static LauncherState2 rowTwoConfig;
    public static LauncherState2 firstConfig;
    public static LauncherState2 colorConfig;
    public static LauncherState2 secondConfig;
    public static LauncherState2 groupFirst;
    public static LauncherState2 groupSecond;
    public static LauncherState2 groupThird;
    public static LauncherState2 groupFourth;
    public static LauncherState2 groupFifth;
    public static LauncherState2 altSettings;
    public static LauncherState2 groupSixth;
    public static LauncherState2 groupSeventh;
    public static LauncherState2 groupEighth;
    public static LauncherState2 configFirst;
    public static LauncherState2 configSecond;
    public static LauncherState2 configThird;
    public static LauncherState2 configFourth;
    public static LauncherState2 configFifth;

    /**
     * Every build method overwrites the shared container field before anything is added to it. The
     * page is then handed to BackgroundTask, so the field holds whichever stack was built last.
     */
    private RelativeLayout buildRowTwoStack(RelativeLayout content) {
        // The passed content is added only while dragging, and it is ignored otherwise. The
        // dragging container is screenWidth by iconPadding, while the normal one fills the
        // parent's height.
        if (rowTwoConfig.isDragging) {
            container = LauncherUtils.createWidgetView(rowTwoConfig.dockSize, context, rowTwoConfig.screenWidth, rowTwoConfig.iconPadding,
                    rowTwoConfig.pageTitle, activity, rowTwoConfig.columnCount);
            LayoutParams lp = new LayoutParams(
                    rowTwoConfig.screenWidth, rowTwoConfig.iconPadding);
            container.setLayoutParams(lp);
            container.setBackgroundColor(Color.TRANSPARENT);
            if (content != null) container.addView(content);
        } else {
            container = new RelativeLayout(context);
            container.setLayoutParams(new LayoutParams(rowTwoConfig.screenWidth, LayoutParams.MATCH_PARENT));
        }
        int w = rowTwoConfig.screenWidth;
        int h = rowTwoConfig.iconPadding;
        int spacing = rowTwoConfig.spacing;

        // ── Clock label ───────────────────────────────────────────────────
        int clockWidth = w * 40 / 100;
        int clockHeight = h * 20 / 100;
        RelativeLayout clock = WidgetFactory.createActivityWidget(19, clockWidth, clockHeight, activity, context,
                rowTwoConfig.typeface, rowTwoConfig.pageTitle, rowTwoConfig.isDragging);
        clock.setLayoutParams(new LayoutParams(clockWidth + spacing, clockHeight + spacing));
        clock.setBackgroundColor(Color.TRANSPARENT);
        clock.setY(h * 15 / 100.0f);
        // The factory result must implement ClockWidgetCallback or this cast throws. Each build
        // method replaces the previously registered clock.
        Launcher.widgetManager.clockWidget = (ClockWidgetCallback) clock;
        // The int returned here becomes the face widget's width, so the clock must be added before
        // the face is created.
        int faceWidth = ViewHelper.addViewAndScale(container, clock, w, 55, 100);

        // ── Face widget ───────────────────────────────────────────────────
        RelativeLayout face = ViewFactory.createFaceWidget(19, faceWidth, clockHeight, activity, context,
                rowTwoConfig.typeface, "FFFFFF", rowTwoConfig.isDragging);
        ViewHelper.setLayoutWithRules(faceWidth, clockHeight, face, 13, 12);
        face.setBackgroundColor(Color.TRANSPARENT);
        Launcher.widgetManager.faceWidget = (WidgetFace) face;
        container.addView(face);

        // ── App list ──────────────────────────────────────────────────────
        // Loads the app list in the background when none is cached yet
        List apps = LauncherState.appList;
        // A null or empty cached list both start a background load. Only a non-empty list builds
        // the grid right away, on the calling thread.
        if (apps != null && apps.size() != 0) {
            addRowTwoGrid(LauncherState.appList);
        } else {
            // The cast on the second argument picks which BackgroundTask constructor runs. Each
            // build method passes a differently typed value (0, Object, PositionHelper,
            // AppLoadListener, AppLoadHandler, or none), so changing the cast changes the
            // overload.
            new BackgroundTask(this, 0).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        }
        return container;
    }

    private RelativeLayout buildSecondStack(RelativeLayout content) {
        if (secondConfig.isDragging) {
            container = LauncherUtils.createWidgetView(secondConfig.dockSize, context, secondConfig.screenWidth, secondConfig.iconPadding,
                    secondConfig.pageTitle, activity, secondConfig.columnCount);
            LayoutParams lp = new LayoutParams(
                    secondConfig.screenWidth, secondConfig.iconPadding);
            container.setLayoutParams(lp);
            container.setBackgroundColor(Color.TRANSPARENT);
            if (content != null) container.addView(content);
        } else {
            container = new RelativeLayout(context);
            container.setLayoutParams(new LayoutParams(secondConfig.screenWidth, LayoutParams.MATCH_PARENT));
        }
        String accent = secondConfig.pageTitle;
        int clockWidth = secondConfig.screenWidth * 90 / 100;
        int clockHeight = secondConfig.iconPadding * 75 / 100;

        // ── Clock label ───────────────────────────────────────────────────
        RelativeLayout clock = WidgetFactory.createActivityWidget(2, clockWidth, clockHeight, activity, context,
                secondConfig.typeface, accent, secondConfig.isDragging);
        ViewHelper.layoutBackground(clockWidth, clockHeight, clock, 14, 0);
        Launcher.widgetManager.clockWidget = (ClockWidgetCallback) clock;
        container.addView(clock);

        // ── Weather widget inside the clock ───────────────────────────────
        int weatherWidth = clockWidth - clockWidth / 10;
        int weatherHeight = clockHeight / 6;
        RelativeLayout weather = ViewFactory.createWeatherView(2, context, activity, weatherWidth, weatherHeight, accent,
                secondConfig.typeface, secondConfig.isDragging, callback);
        ViewHelper.setLayoutWithRules(weatherWidth, weatherHeight, weather, 14, 12);
        weather.setBackgroundColor(Color.TRANSPARENT);
        // This lifts the weather view by a quarter of its own height. With weatherHeight = 250 the
        // offset is -62.5 px.
        weather.setY(-weatherHeight / 4.0f);
        // The weather widget is registered only outside dragging, unlike the clock and face, which
        // are registered in both modes.
        if (!secondConfig.isDragging) Launcher.widgetManager.setWeatherWidget((WeatherWidget) weather);
        clock.addView(weather);

        // ── App list ──────────────────────────────────────────────────────
        List apps = LauncherState.appList;
        if (apps != null && apps.size() != 0) {
            addSecondGrid(LauncherState.appList);
        } else {
            new BackgroundTask(this, (Object) null).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        }
        return container;
    }

    private RelativeLayout buildFirstStack(RelativeLayout content) {
        if (firstConfig.isDragging) {
            container = LauncherUtils.createWidgetView(firstConfig.dockSize, context, firstConfig.screenWidth, firstConfig.iconPadding,
                    firstConfig.pageTitle, activity, firstConfig.columnCount);
            LayoutParams lp = new LayoutParams(
                    firstConfig.screenWidth, firstConfig.iconPadding);
            container.setLayoutParams(lp);
            container.setBackgroundColor(Color.TRANSPARENT);
            if (content != null) container.addView(content);
        } else {
            container = new RelativeLayout(context);
            container.setLayoutParams(new LayoutParams(firstConfig.screenWidth, LayoutParams.MATCH_PARENT));
        }
        int w = firstConfig.screenWidth;
        int h = firstConfig.iconPadding;
        String accent = firstConfig.pageTitle;
        Typeface tf = firstConfig.typeface;
        boolean dragging = firstConfig.isDragging;

        // ── Face widget ───────────────────────────────────────────────────
        int rowHeight = h * 4 / 100;
        int faceY = h * 59 / 100;
        RelativeLayout face = ViewFactory.createFaceWidget(6, w, rowHeight, activity, context, tf, accent, dragging);
        LayoutHelper.setLayoutWithRule(w, rowHeight, face, 14);
        face.setY(faceY);
        face.setBackgroundColor(Color.TRANSPARENT);
        Launcher.widgetManager.faceWidget = (WidgetFace) face;
        // The returned int sizes the clock below, so the face has to be added first.
        int clockWidth = ViewHelper.addViewAndScale(container, face, w, 20, 100);

        // ── Clock label ───────────────────────────────────────────────────
        int clockY = firstConfig.iconPadding * 59 / 100;
        RelativeLayout clock = WidgetFactory.createActivityWidget(7, clockWidth, rowHeight, activity, context, tf, "888888", dragging);
        LayoutHelper.setLayoutWithRule(clockWidth, rowHeight, clock, 14);
        clock.setY(clockY);
        clock.setBackgroundColor(Color.TRANSPARENT);
        Launcher.widgetManager.clockWidget = (ClockWidgetCallback) clock;
        // The returned value is reused as the weather widget's height, so the clock must be in the
        // container before the weather view is built.
        int weatherHeight = ViewHelper.addViewAndScale(container, clock, h, 2, 100);

        // ── Weather widget ────────────────────────────────────────────────
        int weatherY = firstConfig.iconPadding * 54 / 100;
        RelativeLayout weather = ViewFactory.createWeatherView(6, context, activity, w, weatherHeight, "CCFFFFFF", tf, dragging, callback);
        ViewHelper.layoutBackground(w, weatherHeight, weather, 14, 0);
        weather.setY(weatherY);
        if (!firstConfig.isDragging) Launcher.widgetManager.setWeatherWidget((WeatherWidget) weather);
        container.addView(weather);

        // ── Page indicator at the bottom ──────────────────────────────────
        PageIndicator indicator = new PageIndicator(context, firstConfig.screenWidth / 2, firstConfig.spacing * 2, 0, "FFFFFF");
        LayoutParams params = new LayoutParams(firstConfig.screenWidth / 2, firstConfig.spacing * 2);
        // Rule 12 is ALIGN_PARENT_BOTTOM and rule 14 is CENTER_HORIZONTAL. The bottom margin of
        // one spacing lifts the half-width indicator off the edge.
        params.addRule(12);
        params.addRule(14);
        params.setMargins(0, 0, 0, firstConfig.spacing);
        indicator.setLayoutParams(params);
        indicator.setBackgroundColor(Color.TRANSPARENT);
        indicator.setY(0.0f);
        // Decor views are registered only when not dragging.
        if (!firstConfig.isDragging) Launcher.widgetManager.addDecorView(indicator);
        container.addView(indicator);

        // ── App list ──────────────────────────────────────────────────────
        List apps = LauncherState.appList;
        if (apps != null && apps.size() != 0) {
            addFirstGrid(LauncherState.appList);
        } else {
            new BackgroundTask(this, (PositionHelper) null).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        }
        return container;
    }

    private RelativeLayout buildMinimalStack(RelativeLayout content) {
        if (colorConfig.isDragging) {
            container = LauncherUtils.createWidgetView(colorConfig.dockSize, context, colorConfig.screenWidth, colorConfig.iconPadding,
                    colorConfig.pageTitle, activity, colorConfig.columnCount);
            LayoutParams lp = new LayoutParams(
                    colorConfig.screenWidth, colorConfig.iconPadding);
            container.setLayoutParams(lp);
            container.setBackgroundColor(Color.TRANSPARENT);
            if (content != null) container.addView(content);
        } else {
            container = new RelativeLayout(context);
            container.setLayoutParams(new LayoutParams(colorConfig.screenWidth, LayoutParams.MATCH_PARENT));
        }
        String[] bands = new String[3];
        int w = colorConfig.screenWidth;
        int h = colorConfig.iconPadding;
        String accent = colorConfig.pageTitle;
        Typeface tf = colorConfig.typeface;
        boolean dragging = colorConfig.isDragging;

        // ── Background theme view ─────────────────────────────────────────
        Context context = this.context;
        CompassView compass = new CompassView(context);
        // The accent gets a '#' prefix, while the other two bands are written with '#' directly.
        bands[0] = ViewHelper.concatStrings("#", accent);
        bands[1] = "#000000";
        bands[2] = "#FFFFFF";
        compass.bandColors = bands;
        compass.viewWidth = w;
        compass.viewHeight = h;
        compass.insetX = w / 80;
        compass.insetY = h / 80;
        compass.path = new Path();
        compass.rect = new RectF();
        (compass.paint = new Paint(1)).setDither(true);
        compass.setLayoutParams(new LayoutParams(w, h));
        compass.setBackgroundColor(Color.TRANSPARENT);
        if (!colorConfig.isDragging) Launcher.widgetManager.addDecorView(compass);
        container.addView(compass);

        // ── Clock label ───────────────────────────────────────────────────
        int clockWidth = w * 50 / 100;
        int clockHeight = h * 6 / 100;
        // This is 1% of the height. With h = 2000 it gives 20 px.
        int topMargin = colorConfig.iconPadding / 100;
        RelativeLayout widget = WidgetFactory.createActivityWidget(7, clockWidth, clockHeight, activity, this.context, tf, "FFFFFF", dragging);
        LayoutHelper.setLayoutWithRule(clockWidth, clockHeight, widget, 14);
        widget.setY(topMargin);
        widget.setBackgroundColor(Color.TRANSPARENT);
        Launcher.widgetManager.clockWidget = (ClockWidgetCallback) widget;
        container.addView(widget);

        // ── Typeface widget ───────────────────────────────────────────────
        int pixelWidth = colorConfig.screenWidth / 80 * 24;
        // Subtracting half the square's side puts its centre at 65% of the height. With h = 2000
        // and a side of 312 this gives 1300 - 156 = 1144.
        int pixelHeight = colorConfig.iconPadding * 65 / 100 - pixelWidth / 2;
        widget = WidgetFactory.createWidget(6, pixelWidth, pixelWidth, this.context, tf, "FFFFFF", dragging);
        ViewHelper.layoutBackground(pixelWidth, pixelWidth, widget, 14, 0);
        widget.setY(pixelHeight);
        Launcher.widgetManager.typefaceWidget = (TypefaceAware) widget;
        container.addView(widget);

        // ── App list ──────────────────────────────────────────────────────
        List apps = LauncherState.appList;
        if (apps != null && apps.size() != 0) {
            addGridTwo(LauncherState.appList);
        } else {
            new BackgroundTask(this, (AppLoadListener) null).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        }
        return container;
    }

    private RelativeLayout buildFocusStack(RelativeLayout content) {
        if (headerConfig.isDragging) {
            container = LauncherUtils.createWidgetView(headerConfig.dockSize, context, headerConfig.screenWidth, headerConfig.iconPadding,
                    headerConfig.pageTitle, activity, headerConfig.columnCount);
            LayoutParams lp = new LayoutParams(
                    headerConfig.screenWidth, headerConfig.iconPadding);
            container.setLayoutParams(lp);
            container.setBackgroundColor(Color.TRANSPARENT);
            if (content != null) container.addView(content);
        } else {
            container = new RelativeLayout(context);
            container.setLayoutParams(new LayoutParams(headerConfig.screenWidth, LayoutParams.MATCH_PARENT));
        }
        int w = headerConfig.screenWidth;
        int h = headerConfig.iconPadding;
        String accent = headerConfig.pageTitle;
        Typeface tf = headerConfig.typeface;
        boolean dragging = headerConfig.isDragging;

        // ── Progress ring ─────────────────────────────────────────────────
        int ringWidth = w * 3 / 100;
        int ringHeight = h * 80 / 100;
        // The ring is constructed with the full height h, but it is laid out at 80% of h.
        ProgressRingView viewLeft = new ProgressRingView(ringWidth, h, 0, context, accent);
        viewLeft.setLayoutParams(new LayoutParams(ringWidth, ringHeight));
        viewLeft.setBackgroundColor(Color.TRANSPARENT);
        float leftX = w * 3 / 100.0f;
        viewLeft.setX(leftX);
        viewLeft.setY(h * 15 / 100.0f);
        if (!headerConfig.isDragging) Launcher.widgetManager.addDecorView(viewLeft);
        container.addView(viewLeft);

        // ── Clock label ───────────────────────────────────────────────────
        int clockWidth = w * 25 / 100;
        int clockHeight = h * 5 / 100;
        // This holds h * 8 rather than a pixel offset. The 100.0f passed alongside it is used by
        // setLayoutYAndColor, unlike the views further down, which divide by 100 inline.
        int clockY = h * 8;
        RelativeLayout widget = WidgetFactory.createActivityWidget(17, clockWidth, clockHeight, activity, context, tf, accent, dragging);
        widget.setLayoutParams(new LayoutParams(clockWidth, clockHeight));
        widget.setX(leftX);
        ViewHelper.setLayoutYAndColor(clockY, 100.0f, widget, 0);
        Launcher.widgetManager.clockWidget = (ClockWidgetCallback) widget;
        container.addView(widget);

        // ── Face widget ───────────────────────────────────────────────────
        int dateX = w * 50 / 100;
        int dateH = h * 6 / 100;
        int dateY = h * 16;
        widget = ViewFactory.createFaceWidget(17, dateX, dateH, activity, context, tf, accent, dragging);
        widget.setLayoutParams(new LayoutParams(dateX, dateH));
        // The face, storage, square, weather and typeface views all share this left edge at 11% of
        // the width.
        float columnX = w * 11 / 100.0f;
        widget.setX(columnX);
        ViewHelper.setLayoutYAndColor(dateY, 100.0f, widget, 0);
        Launcher.widgetManager.faceWidget = (WidgetFace) widget;
        container.addView(widget);

        // ── Font-aware view ───────────────────────────────────────────────
        int storageX = w * 54 / 100;
        int storageH = h * 10 / 100;
        int storageY = h * 31;
        View storageView = ViewFactory.createStorageView(17, storageX, storageH, context, tf, accent, dragging);
        storageView.setLayoutParams(new LayoutParams(storageX, storageH));
        storageView.setBackgroundColor(Color.TRANSPARENT);
        storageView.setX(columnX);
        // Multiplying by 31 and then dividing by 100.0f gives 31% of the height without integer
        // loss. With h = 2000 the result is 620 px.
        storageView.setY(storageY / 100.0f);
        Launcher.widgetManager.fontWidget = (FontAwareWidget) storageView;
        container.addView(storageView);

        // ── Themed view ───────────────────────────────────────────────────
        int memY = h * 46;
        View memWidget = ViewFactory.createSquareWidget(17, storageX, storageH, context, tf, accent, dragging);
        memWidget.setLayoutParams(new LayoutParams(storageX, storageH));
        memWidget.setBackgroundColor(Color.TRANSPARENT);
        memWidget.setX(columnX);
        memWidget.setY(memY / 100.0f);
        Launcher.widgetManager.themedWidget = (ThemedWidget) memWidget;
        container.addView(memWidget);

        // ── Weather widget ────────────────────────────────────────────────
        int weatherY = h * 61;
        View weatherView = ViewFactory.createWeatherView(11, context, activity, storageX, storageH, accent, tf, dragging, callback);
        weatherView.setLayoutParams(new LayoutParams(storageX, storageH));
        weatherView.setBackgroundColor(Color.TRANSPARENT);
        weatherView.setX(columnX);
        weatherView.setY(weatherY / 100.0f);
        if (!headerConfig.isDragging) Launcher.widgetManager.setWeatherWidget((WeatherWidget) weatherView);
        container.addView(weatherView);

        // ── Small typeface widget ─────────────────────────────────────────
        int tfY = h * 76;
        View tfWidget = WidgetFactory.createWidget(11, storageX, storageH, context, tf, accent, dragging);
        tfWidget.setLayoutParams(new LayoutParams(storageX, storageH));
        tfWidget.setBackgroundColor(Color.TRANSPARENT);
        tfWidget.setX(columnX);
        tfWidget.setY(tfY / 100.0f);
        Launcher.widgetManager.typefaceWidget = (TypefaceAware) tfWidget;
        container.addView(tfWidget);

        // ── App list ──────────────────────────────────────────────────────
        List apps = LauncherState.appList;
        if (apps != null && apps.size() != 0) {
            buildSideStrip(LauncherState.appList);
        } else {
            new BackgroundTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        }
        return container;
    }

    private RelativeLayout buildAltStack(RelativeLayout content) {
        if (altSettings.isDragging) {
            container = LauncherUtils.createWidgetView(altSettings.dockSize, context, altSettings.screenWidth, altSettings.iconPadding,
                    altSettings.pageTitle, activity, altSettings.columnCount);
            LayoutParams lp = new LayoutParams(
                    altSettings.screenWidth, altSettings.iconPadding);
            container.setLayoutParams(lp);
            container.setBackgroundColor(Color.TRANSPARENT);
            if (content != null) container.addView(content);
        } else {
            container = new RelativeLayout(context);
            container.setLayoutParams(new LayoutParams(altSettings.screenWidth, LayoutParams.MATCH_PARENT));
        }
        int w = altSettings.screenWidth;
        int h = altSettings.iconPadding;
        String accent = altSettings.pageTitle;
        Typeface tf = altSettings.typeface;
        boolean dragging = altSettings.isDragging;

        // ── Clock label ───────────────────────────────────────────────────
        int half = w * 50 / 100;
        RelativeLayout clock = WidgetFactory.createActivityWidget(3, half, half, activity, context, tf, accent, dragging);
        PositionHelper.applyLayout(half, half, clock, 0);
        Launcher.widgetManager.clockWidget = (ClockWidgetCallback) clock;
        container.addView(clock);

        // ── Face widget ───────────────────────────────────────────────────
        RelativeLayout face = ViewFactory.createFaceWidget(3, half, half, activity, context, tf, accent, dragging);
        LayoutHelper.setLayoutSize(half, half, face);
        // The face starts exactly one widget height down. That height is half the screen width,
        // the same as the clock's square size.
        face.setY(half);
        face.setBackgroundColor(Color.TRANSPARENT);
        Launcher.widgetManager.faceWidget = (WidgetFace) face;
        // The value returned after adding the face becomes the width of the side view.
        int sideWidth = ViewHelper.addViewAndScale(container, face, w, 30, 100);

        // ── Font-aware view on the right ──────────────────────────────────
        int sideHeight = h * 2 / 3;
        // Unary minus applies before the multiplication. With w = 1080 this gives -1080 * 10 / 100
        // = -108.
        int offsetX = -w * 10 / 100;
        int offsetY = -h * 2 / 100;
        RelativeLayout side = ViewFactory.createStorageView(3, sideWidth, sideHeight, context, tf, accent, dragging);
        // Rule 11 is ALIGN_PARENT_RIGHT, so the negative X offset pulls the view inward from the
        // right edge.
        ViewHelper.layoutBackground(sideWidth, sideHeight, side, 11, 0);
        side.setX(offsetX);
        side.setY(offsetY);
        Launcher.widgetManager.fontWidget = (FontAwareWidget) side;
        container.addView(side);

        // ── App list ──────────────────────────────────────────────────────
        List apps = LauncherState.appList;
        if (apps != null && apps.size() != 0) {
            addAltGrid(LauncherState.appList);
        } else {
            new BackgroundTask(this, (AppLoadHandler) null).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        }
        return container;
    }

    /**
     * The constructor only stores its arguments. No views are built until a build method is
     * called.
     */
    public AppDrawerPage(int variant, Activity activity, Context context, AppSettings callback) {
        this.variant = variant;
        this.context = context;
        this.activity = activity;
        this.callback = callback;
    }
}
