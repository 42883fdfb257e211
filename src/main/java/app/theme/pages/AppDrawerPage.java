/*
 * Builds the launcher's home page in eighteen numbered layouts plus a default, chosen by the
 * variant number the constructor hands to the base class. decorate sends each variant to one build
 * method. That method makes a fresh container, places clock, weather and other widgets at integer
 * percentages of its variant's static PanelState slot, and then either lays out the icon grid at
 * once from the cached LauncherState.appList or starts a background task to load it. applyState
 * must fill the slot first, and each grid, strip and spec method reads that same slot and adds to
 * the container field the build left behind. Builds with isDragging set wrap the caller's content
 * and stay out of Launcher.callbackRegistry; live builds hand their widgets to it, replacing
 * single slots and adding listeners. The remaining overrides answer fixed per-variant lookups such
 * as colors, fonts, icon pack and flags.
 */
package app.theme.pages;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import androidx.core.content.res.ResourcesCompat;

import com.alvaria.moderntheme.launcher.Launcher;

import java.util.List;

import app.clock.ClockWidgetCallback;
import app.color.DrawingUtils;
import app.common.ClickDispatcher;
import app.compass.CompassView;
import app.curve.FontAwareWidget;
import app.icon.ToggleControl;
import app.model.AppInfo;
import app.pageindicator.PageIndicator;
import app.power.PowerButtonView;
import app.report.BackgroundTask;
import app.theme.views.ViewFactory;
import app.theme.widgets.WidgetFactory;
import app.touch.ThemedWidget;
import app.util.AppSettings;
import app.util.IconSettings;
import app.util.LauncherState;
import app.util.LauncherThemeBase;
import app.util.PanelState;
import app.view.ArcLabelView;
import app.weather.widget.WeatherWidget;
import app.widget.GoogleButtonView;
import app.widget.GradientBorderView;
import app.widget.clock.ButtonTouchHandler;
import app.widget.clock.WidgetFace;
import app.widget.search.LabelView2;
import app.widget.search.SearchField;
import app.widget2.WeatherView;
import clock.CurvedBackgroundView;
import util.LauncherUtils;
import util.TypefaceAware;
import ring.ProgressRingView;
import util.ViewHelper;

/**
 * This is a launcher page with several layout variants. Each variant reads its sizes and colors
 * from one of the static PanelState configs, which all instances share.
 */
public final class AppDrawerPage extends LauncherThemeBase {

    /**
     * The Context every view and task on the page is created with. buildMinimalStack copies it
     * into a local of the same name, which refers to this same object.
     */
    public final Context context;
    public final Activity activity;
    /**
     * Handed unchanged to every weather view and to every createItemView call, so all icons and
     * weather widgets of one page share this one AppSettings object.
     */
    public final AppSettings callback;
    /**
     * The page under construction. Each build method replaces it with a new layout, and the grid,
     * strip and row methods add their views to whatever it holds at that moment, so a grid must
     * run after its build on the same instance. If no build has run, it is still null and the
     * first direct container.addView in a grid throws NullPointerException.
     */
    public RelativeLayout container;

    /**
     * One config per variant, stored by applyState. They are static, so every instance of a
     * variant shares one; each build, grid or spec method reads only its own variant's config,
     * which must be set before the call.
     */
    public static PanelState headerConfig;
    /**
     * applyState decides which slot a variant uses, and the field names do not follow the variant
     * numbers: headerConfig is variant 0, this one variant 1, rowTwoConfig variant 4, firstConfig
     * 5, quaternaryStyle 6, configFifth 9, configFirst 10, configSecond 11, configThird 12,
     * configSixth 15, configSeventh 16, altSettings 17, and defaultSettings every other value,
     * negative ones included.
     */
    public static PanelState secondConfig;
    public static PanelState variant2Config;
    public static PanelState colorConfig;
    public static PanelState rowTwoConfig;
    public static PanelState firstConfig;
    public static PanelState quaternaryStyle;
    public static PanelState colorRowConfig;
    public static PanelState ninthConfig;
    public static PanelState configFifth;
    public static PanelState configFirst;
    public static PanelState configSecond;
    public static PanelState configThird;
    public static PanelState variant13Config;
    public static PanelState variant14Config;
    public static PanelState configSixth;
    public static PanelState configSeventh;
    public static PanelState altSettings;
    public static PanelState defaultSettings;

    /**
     * Builds the home page of the current variant; the grid that follows each build is listed in
     * the loader mode tables of BackgroundTask and DataLoadTask.
     */
    @Override
    public RelativeLayout decorate(RelativeLayout content) {
        // Each case calls the builder that reads the slot applyState fills for the same number, so
        // the two switches must stay in step. Moving a case here without moving it there makes the
        // builder read a null slot and throw NullPointerException on its first field access.
        // Values above 17 or below 0 all reach buildGridStack with defaultSettings.
        switch (variant) {
            case 0:
                return buildFocusStack(content);
            case 1:
                return buildRowTwoStack(content);
            case 2:
                return buildFirstStack(content);
            case 3:
                return buildMinimalStack(content);
            case 4:
                return buildSecondStack(content);
            case 5:
                return buildFirstPanel(content);
            case 6:
                return buildSecondPanel(content);
            case 7:
                return buildThirdPanel(content);
            case 8:
                return buildFirstPanel2(content);
            case 9:
                return buildSecondPanel2(content);
            case 10:
                return buildAltStack(content);
            case 11:
                return buildThirdPanel2(content);
            case 12:
                return buildFourthPanel(content);
            case 13:
                return createVariant13Layout(content);
            case 14:
                // Variants 14 to 18 differ here only in the slot and the loader mode passed on;
                // buildGridStack then chooses the grid from variant itself. The mode numbers
                // follow no order of their own: variant 14 passes 9, 15 passes 24, 16 passes 20,
                // 17 passes 25 and the default 26.
                return buildGridStack(variant14Config, content, 9);
            case 15:
                return buildGridStack(configSixth, content, 24);
            case 16:
                return buildGridStack(configSeventh, content, 20);
            case 17:
                return buildGridStack(altSettings, content, 25);
            default:
                return buildGridStack(defaultSettings, content, 26);
        }
    }

    /**
     * Variants 14 to 18: the page container and its icon grid, which adds its own page indicator
     * and drawer hint. Without a cached app list, DataLoadTask loads one and runs the grid of
     * loaderMode.
     */
    private RelativeLayout buildGridStack(PanelState config, RelativeLayout content, int loaderMode) {
        // A dragging build gets its container from createWidgetView, sized screenWidth by
        // iconPadding, and keeps the caller's content inside it. A live build starts from an empty
        // RelativeLayout of full width and MATCH_PARENT height and drops content. Every build
        // method opens with this same branch, each reading its own slot.
        if (config.isDragging) {
            container = utilities.LauncherUtils.createWidgetView(config.dockSize, context, config.screenWidth, config.iconPadding,
                    config.pageTitle, activity, config.columnCount);
            // setLayoutParams replaces whatever params createWidgetView set, so the container ends
            // exactly screenWidth wide and iconPadding tall, for example 1080 by 2000.
            container.setLayoutParams(new LayoutParams(config.screenWidth, config.iconPadding));
            container.setBackgroundColor(Color.TRANSPARENT);
            // A null content is skipped here because ViewGroup.addView rejects a null child with
            // IllegalArgumentException.
            if (content != null) container.addView(content);
        } else {
            container = new RelativeLayout(context);
            container.setLayoutParams(new LayoutParams(config.screenWidth, LayoutParams.MATCH_PARENT));
        }
        // A null list and an empty one both count as not loaded; only a list with at least one
        // entry lets the grid run now. The grids read fixed indices, so a non-empty list that is
        // too short fails with IndexOutOfBoundsException; populateSixth, for one, reads twenty
        // entries and addFirstGrid fifteen.
        List apps = LauncherState.appList;
        if (apps != null && apps.size() != 0) {
            // The grid is picked by variant, not by which slot came in, so variant 18 and every
            // value outside 0 to 17 get addThirdGrid. Passing a slot of another variant would size
            // the container from that slot while the grid reads its own.
            switch (variant) {
                case 14:
                    populateFifth(apps);
                    break;
                case 15:
                    populateSixth(apps);
                    break;
                case 16:
                    addFirstGrid(apps);
                    break;
                case 17:
                    addSecondGrid(apps);
                    break;
                default:
                    addThirdGrid(apps);
                    break;
            }
        } else {
            // The task runs on AsyncTask's shared thread pool and this method does not wait for
            // it: the container goes back to the caller holding no icons, and the task receives
            // this page together with loaderMode.
            new DataLoadTask((LauncherThemeBase) this, loaderMode).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        }
        return container;
    }

    /**
     * Variant 1: a clock near the top, a face widget, and two rows of five app icons from
     * buildBottomRow, all sized from secondConfig, which must already be set.
     */
    private RelativeLayout buildRowTwoStack(RelativeLayout content) {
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
        // iconPadding serves as the page height throughout, as the dragging branch shows by using
        // it for the container height; labelHeight here becomes extra room around the clock.
        int w = secondConfig.screenWidth;
        int h = secondConfig.iconPadding;
        int spacing = secondConfig.labelHeight;

        // ── Clock label ───────────────────────────────────────────────────
        int clockWidth = w * 40 / 100;
        // Integer percentages truncate once, at the end: for w = 1080 and h = 2000 the clock is
        // 1080 * 40 / 100 = 432 wide and 2000 * 20 / 100 = 400 tall. Multiplying first keeps the
        // fraction until the final division.
        int clockHeight = h * 20 / 100;
        // The factory gets 19, the same number getColumnCount returns for variant 1, along with
        // the size, typeface, the pageTitle color and the dragging flag.
        RelativeLayout clock = WidgetFactory.createActivityWidget(19, clockWidth, clockHeight, activity, context,
                secondConfig.typeface, secondConfig.pageTitle, secondConfig.isDragging);
        // The layout box is labelHeight larger in each direction than the size given to the
        // factory, 472 by 440 with labelHeight 40, so the view is laid out at the larger size.
        clock.setLayoutParams(new LayoutParams(clockWidth + spacing, clockHeight + spacing));
        clock.setBackgroundColor(Color.TRANSPARENT);
        // setY on a view that has not been laid out sets its translation, because its top is still
        // 0, so this value is an offset from where the layout rules put it: 15% of h, 300.0 for h
        // = 2000. The float literal keeps the fraction.
        clock.setY(h * 15 / 100.0f);
        // Only a live build hands the clock to the registry. resourceManager is a single slot, so
        // the page built last replaces any earlier one; the cast throws ClassCastException if the
        // factory's result does not implement ClockWidgetCallback.
        if (!secondConfig.isDragging) {
            Launcher.callbackRegistry.resourceManager = (ClockWidgetCallback) clock;
        }
        // No other line adds the clock to container, so placing it rests on this helper; its int
        // result, derived from w with 55 and 100, becomes the face width below.
        int faceWidth = ViewHelper.addViewScaled(container, clock, w, 55, 100);

        // ── Face widget ───────────────────────────────────────────────────
        RelativeLayout face = ViewFactory.createWidgetView(19, faceWidth, clockHeight, activity, context,
                secondConfig.typeface, "FFFFFF", secondConfig.isDragging);
        // The face reuses clockHeight, so both widgets keep the same height whatever width the
        // helper returned.
        ViewHelper.layoutRelative(faceWidth, clockHeight, face, 13, 12);
        face.setBackgroundColor(Color.TRANSPARENT);
        // iconLoader, like resourceManager, holds one view; a live build of any variant overwrites
        // the previous face.
        if (!secondConfig.isDragging) {
            Launcher.callbackRegistry.iconLoader = (WidgetFace) face;
        }
        container.addView(face);

        // ── App list ──────────────────────────────────────────────────────
        // Loads the app list in the background when none is cached yet
        List apps = LauncherState.appList;
        // With a cached list the rows are added now, on the caller's thread and after the two
        // widgets, so the icons come later in child order and draw over the widgets wherever they
        // overlap.
        if (apps != null && apps.size() != 0) {
            buildBottomRow(LauncherState.appList);
        } else {
            // The cast on the second argument picks which BackgroundTask constructor runs. Each
            // build method passes a differently typed value (0, Object, DrawingUtils, or none) or
            // names its mode through the (Object, int) constructor, so changing the cast changes
            // the overload.
            new BackgroundTask(this, 0).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        }
        return container;
    }

    /**
     * Variant 4: a large clock sized from rowTwoConfig holding a weather strip, then two rows of
     * five icons, a page indicator and an animated icon from addGridTwo.
     */
    private RelativeLayout buildSecondStack(RelativeLayout content) {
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
        String accent = rowTwoConfig.pageTitle;
        // For 1080 by 2000 the clock is 972 by 1500, most of the page.
        int clockWidth = rowTwoConfig.screenWidth * 90 / 100;
        int clockHeight = rowTwoConfig.iconPadding * 75 / 100;

        // ── Clock label ───────────────────────────────────────────────────
        RelativeLayout clock = WidgetFactory.createActivityWidget(2, clockWidth, clockHeight, activity, context,
                rowTwoConfig.typeface, accent, rowTwoConfig.isDragging);
        // The clock's size reaches layoutBackground separately from the factory call, so the two
        // pairs of numbers have to be changed together.
        ViewHelper.layoutBackground(clockWidth, clockHeight, clock, 14, 0);
        if (!rowTwoConfig.isDragging) {
            Launcher.callbackRegistry.resourceManager = (ClockWidgetCallback) clock;
        }
        container.addView(clock);

        // ── Weather widget inside the clock ───────────────────────────────
        int weatherWidth = clockWidth - clockWidth / 10;
        // weatherWidth drops a tenth of the clock width, 972 - 97 = 875, since 972 / 10 truncates
        // to 97; the height is a sixth of 1500, 250.
        int weatherHeight = clockHeight / 6;
        RelativeLayout weather = ViewFactory.createWeatherView(2, context, activity, weatherWidth, weatherHeight, accent,
                rowTwoConfig.typeface, rowTwoConfig.isDragging, callback);
        ViewHelper.layoutRelative(weatherWidth, weatherHeight, weather, 14, 12);
        weather.setBackgroundColor(Color.TRANSPARENT);
        // Negating the int before dividing by 4.0f keeps the fraction: -250 / 4.0f is -62.5,
        // moving the strip up by a quarter of its own height.
        weather.setY(-weatherHeight / 4.0f);
        // The weather widget, like the clock and face, is registered only outside dragging.
        if (!rowTwoConfig.isDragging) Launcher.callbackRegistry.addRefreshListener((WeatherWidget) weather);
        // The strip becomes a child of the clock, not of container, so its layout rules and
        // offsets are measured against the clock's 972 by 1500 box.
        clock.addView(weather);

        // ── App list ──────────────────────────────────────────────────────
        List apps = LauncherState.appList;
        if (apps != null && apps.size() != 0) {
            addGridTwo(LauncherState.appList);
        } else {
            new BackgroundTask(this, (Object) null).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        }
        return container;
    }

    /**
     * Variant 2: a face, a clock and a weather strip stacked near 54 to 59% of the height, a page
     * indicator at the bottom, and two rows of five icons from addAppRows.
     */
    private RelativeLayout buildFirstStack(RelativeLayout content) {
        if (variant2Config.isDragging) {
            container = utilities.LauncherUtils.createWidgetView(variant2Config.dockSize, context, variant2Config.screenWidth, variant2Config.iconPadding,
                    variant2Config.pageTitle, activity, variant2Config.columnCount);
            LayoutParams lp = new LayoutParams(
                    variant2Config.screenWidth, variant2Config.iconPadding);
            container.setLayoutParams(lp);
            container.setBackgroundColor(Color.TRANSPARENT);
            if (content != null) container.addView(content);
        } else {
            container = new RelativeLayout(context);
            container.setLayoutParams(new LayoutParams(variant2Config.screenWidth, LayoutParams.MATCH_PARENT));
        }
        int w = variant2Config.screenWidth;
        int h = variant2Config.iconPadding;
        String accent = variant2Config.pageTitle;
        Typeface tf = variant2Config.typeface;
        boolean dragging = variant2Config.isDragging;

        // ── Face widget ───────────────────────────────────────────────────
        int rowHeight = h * 4 / 100;
        // Every height here is a slice of h: rowHeight is 2000 * 4 / 100 = 80 and the face's
        // offset 59%, 1180, for h = 2000.
        int faceY = h * 59 / 100;
        // The face spans the full width w and gets the accent color and 6; the clock below gets 7
        // and a fixed color string instead of the accent.
        RelativeLayout face = ViewFactory.createWidgetView(6, w, rowHeight, activity, context, tf, accent, dragging);
        app.curve.ViewHelper.setLayoutWithRule(w, rowHeight, face, 14);
        face.setY(faceY);
        face.setBackgroundColor(Color.TRANSPARENT);
        if (!variant2Config.isDragging) {
            Launcher.callbackRegistry.iconLoader = (WidgetFace) face;
        }
        // The face reaches the page only through this helper; its result, derived from w with 20
        // and 100, becomes the clock width.
        int clockWidth = ViewHelper.addViewScaled(container, face, w, 20, 100);

        // ── Clock label ───────────────────────────────────────────────────
        int clockY = variant2Config.iconPadding * 59 / 100;
        // clockY equals faceY, 59% of iconPadding, so face and clock share one row and differ only
        // in width; both get the same rule value 14 from setLayoutWithRule.
        RelativeLayout clock = WidgetFactory.createActivityWidget(7, clockWidth, rowHeight, activity, context, tf, "888888", dragging);
        app.curve.ViewHelper.setLayoutWithRule(clockWidth, rowHeight, clock, 14);
        clock.setY(clockY);
        clock.setBackgroundColor(Color.TRANSPARENT);
        if (!variant2Config.isDragging) {
            Launcher.callbackRegistry.resourceManager = (ClockWidgetCallback) clock;
        }
        // The clock reaches the page only through this helper, whose result, derived from h with 2
        // and 100, becomes the weather strip's height.
        int weatherHeight = ViewHelper.addViewScaled(container, clock, h, 2, 100);

        // ── Weather widget ────────────────────────────────────────────────
        int weatherY = variant2Config.iconPadding * 54 / 100;
        // The weather strip sits at 54% of iconPadding, 1080 for 2000, just above the 59% row, and
        // spans the full width.
        RelativeLayout weather = ViewFactory.createWeatherView(6, context, activity, w, weatherHeight, "CCFFFFFF", tf, dragging, callback);
        ViewHelper.layoutBackground(w, weatherHeight, weather, 14, 0);
        weather.setY(weatherY);
        if (!variant2Config.isDragging) Launcher.callbackRegistry.addRefreshListener((WeatherWidget) weather);
        container.addView(weather);

        // ── Page indicator at the bottom ──────────────────────────────────
        PageIndicator indicator = new PageIndicator(context, variant2Config.screenWidth / 2, variant2Config.labelHeight * 2, 0, "FFFFFF");
        // The indicator is half the page wide and two label heights tall, 540 by 80 for w = 1080
        // and labelHeight 40.
        LayoutParams params = new LayoutParams(variant2Config.screenWidth / 2, variant2Config.labelHeight * 2);
        // 12 and 14 are RelativeLayout.ALIGN_PARENT_BOTTOM and CENTER_HORIZONTAL, so the indicator
        // sits centered on the bottom edge; the bottom margin then lifts it by one labelHeight,
        // 40.
        params.addRule(12);
        params.addRule(14);
        params.setMargins(0, 0, 0, variant2Config.labelHeight);
        indicator.setLayoutParams(params);
        indicator.setBackgroundColor(Color.TRANSPARENT);
        indicator.setY(0.0f);
        // A live build adds the indicator through addItemListener rather than assigning a slot, so
        // indicators of several pages can all be registered.
        if (!variant2Config.isDragging) Launcher.callbackRegistry.addItemListener(indicator);
        container.addView(indicator);

        // ── App list ──────────────────────────────────────────────────────
        List apps = LauncherState.appList;
        if (apps != null && apps.size() != 0) {
            addAppRows(LauncherState.appList);
        } else {
            new BackgroundTask(this, (DrawingUtils) null).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        }
        return container;
    }

    /**
     * Variant 3: a full-page CompassView background in three colors, a clock at the top, a square
     * widget centered at 65% of the height, and an eight-icon grid from addGridOne.
     */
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
        // Three color strings for the compass: the first built by concatStrings from "#" and the
        // accent in pageTitle, then two fixed colors.
        String[] bands = new String[3];
        int w = colorConfig.screenWidth;
        int h = colorConfig.iconPadding;
        String accent = colorConfig.pageTitle;
        Typeface tf = colorConfig.typeface;
        boolean dragging = colorConfig.isDragging;

        // ── Background theme view ─────────────────────────────────────────
        Context context = this.context;
        // CompassView gets no sizes through its constructor; its colors, size, units, path, bounds
        // and paint are all written as fields before it is added, so any field it draws with has
        // to be set in this block.
        CompassView compass = new CompassView(context);
        bands[0] = ViewHelper.concatStrings("#", accent);
        bands[1] = "#000000";
        bands[2] = "#FFFFFF";
        compass.colors = bands;
        compass.width = w;
        compass.height = h;
        // unit and dotSize are an eightieth of width and height, 13 and 25 for 1080 by 2000, since
        // 1080 / 80 truncates 13.5 to 13.
        compass.unit = w / 80;
        compass.dotSize = h / 80;
        compass.path = new Path();
        compass.bounds = new RectF();
        (compass.paint = new Paint(Paint.ANTI_ALIAS_FLAG)).setDither(true);
        // The compass fills the page and is added before every other view of this build, so each
        // later child draws over it.
        compass.setLayoutParams(new LayoutParams(w, h));
        compass.setBackgroundColor(Color.TRANSPARENT);
        if (!colorConfig.isDragging) Launcher.callbackRegistry.addItemListener(compass);
        container.addView(compass);

        // ── Clock label ───────────────────────────────────────────────────
        int clockWidth = w * 50 / 100;
        // For 1080 by 2000 the clock is 540 by 120.
        int clockHeight = h * 6 / 100;
        // A single division gives 1% of iconPadding, 20 for 2000; it becomes the clock's offset
        // from the top.
        int topMargin = colorConfig.iconPadding / 100;
        RelativeLayout widget = WidgetFactory.createActivityWidget(7, clockWidth, clockHeight, activity, this.context, tf, "FFFFFF", dragging);
        app.curve.ViewHelper.setLayoutWithRule(clockWidth, clockHeight, widget, 14);
        widget.setY(topMargin);
        widget.setBackgroundColor(Color.TRANSPARENT);
        if (!colorConfig.isDragging) {
            Launcher.callbackRegistry.resourceManager = (ClockWidgetCallback) widget;
        }
        container.addView(widget);

        // ── Typeface widget ───────────────────────────────────────────────
        int pixelWidth = colorConfig.screenWidth / 80 * 24;
        // pixelWidth divides first: 1080 / 80 = 13, times 24 gives 312 rather than the 324 that
        // 1080 * 24 / 80 would, so the square is exactly 24 compass units. Subtracting half of it
        // puts the square's center, not its top, at 65% of iconPadding: 1300 - 156 = 1144.
        int pixelHeight = colorConfig.iconPadding * 65 / 100 - pixelWidth / 2;
        // The widget variable is reused; the clock was already added and registered above, so only
        // this second view is affected from here on.
        widget = WidgetFactory.createWidget(6, pixelWidth, pixelWidth, this.context, tf, "FFFFFF", dragging);
        ViewHelper.layoutBackground(pixelWidth, pixelWidth, widget, 14, 0);
        widget.setY(pixelHeight);
        if (!colorConfig.isDragging) {
            // wallpaperHolder is another single slot, overwritten by whichever live build runs
            // last.
            Launcher.callbackRegistry.wallpaperHolder = (TypefaceAware) widget;
        }
        container.addView(widget);

        // ── App list ──────────────────────────────────────────────────────
        List apps = LauncherState.appList;
        if (apps != null && apps.size() != 0) {
            addGridOne(LauncherState.appList);
        } else {
            // This overload receives the page as an Object together with a named loading mode,
            // unlike buildRowTwoStack's int argument.
            new BackgroundTask((Object) this, BackgroundTask.BackgroundTaskMode.APPS_DRAWER_PAGE_LOADING5).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        }
        return container;
    }

    /**
     * Variant 0: a thin progress ring at the left, a clock at the ring's x, five widgets in one
     * column at 11% of the width, and, through buildSideStrip, a colored icon strip at the right
     * with its page indicator.
     */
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
        // The ring is only 3% of the width, 32 for 1080, and its layout is 80% of h tall, 1600 for
        // 2000.
        int ringHeight = h * 80 / 100;
        // The ring's constructor receives the full h while its layout box is only ringHeight tall,
        // so a change to either height does not carry over to the other.
        ProgressRingView viewLeft = new ProgressRingView(ringWidth, h, 0, context, accent);
        viewLeft.setLayoutParams(new LayoutParams(ringWidth, ringHeight));
        viewLeft.setBackgroundColor(Color.TRANSPARENT);
        // leftX, 32.4 for 1080, is shared with the clock below so both start at the same x.
        float leftX = w * 3 / 100.0f;
        viewLeft.setX(leftX);
        // 15% of h as a float, 300.0 for h = 2000.
        viewLeft.setY(h * 15 / 100.0f);
        if (!headerConfig.isDragging) Launcher.callbackRegistry.addItemListener(viewLeft);
        container.addView(viewLeft);

        // ── Clock label ───────────────────────────────────────────────────
        int clockWidth = w * 25 / 100;
        int clockHeight = h * 5 / 100;
        // clockY is kept as h times 8 and passed with 100.0f to setLayoutYAndColor; the views
        // further down instead divide h times 31, 46, 61 and 76 by 100.0f in setY themselves.
        int clockY = h * 8;
        RelativeLayout widget = WidgetFactory.createActivityWidget(17, clockWidth, clockHeight, activity, context, tf, accent, dragging);
        widget.setLayoutParams(new LayoutParams(clockWidth, clockHeight));
        widget.setX(leftX);
        ViewHelper.setLayoutYAndColor(clockY, 100.0f, widget, 0);
        if (!headerConfig.isDragging) {
            Launcher.callbackRegistry.resourceManager = (ClockWidgetCallback) widget;
        }
        container.addView(widget);

        // ── Face widget ───────────────────────────────────────────────────
        int dateX = w * 50 / 100;
        // dateX is used as a width here, half the page, 540 for 1080; dateH is 6% of h, 120.
        int dateH = h * 6 / 100;
        int dateY = h * 16;
        widget = ViewFactory.createWidgetView(17, dateX, dateH, activity, context, tf, accent, dragging);
        widget.setLayoutParams(new LayoutParams(dateX, dateH));
        // columnX, 118.8 for 1080, is the x shared by the face and the four views below, lining
        // all five up in one column.
        float columnX = w * 11 / 100.0f;
        widget.setX(columnX);
        ViewHelper.setLayoutYAndColor(dateY, 100.0f, widget, 0);
        if (!headerConfig.isDragging) {
            Launcher.callbackRegistry.iconLoader = (WidgetFace) widget;
        }
        container.addView(widget);

        // ── Font-aware view ───────────────────────────────────────────────
        int storageX = w * 54 / 100;
        // storageX is also a width, 54% of w, 583 for 1080, reused with storageH, 200, by the four
        // views below, so all four are the same size.
        int storageH = h * 10 / 100;
        // Dividing h * 31 by 100.0f in setY gives 620.0 for h = 2000. The four views sit at 31,
        // 46, 61 and 76 percent, a 15% pitch for 10%-tall boxes, leaving 5% of h, 100 pixels,
        // between neighbors.
        int storageY = h * 31;
        View storageView = ViewFactory.createStorageView(17, storageX, storageH, context, tf, accent, dragging);
        storageView.setLayoutParams(new LayoutParams(storageX, storageH));
        storageView.setBackgroundColor(Color.TRANSPARENT);
        storageView.setX(columnX);
        storageView.setY(storageY / 100.0f);
        if (!headerConfig.isDragging) {
            // layoutBuilder, and fontLoader below, are two more single registry slots, assigned
            // only in live builds and taken over by the last live build.
            Launcher.callbackRegistry.layoutBuilder = (FontAwareWidget) storageView;
        }
        container.addView(storageView);

        // ── Themed view ───────────────────────────────────────────────────
        int memY = h * 46;
        View memWidget = ViewFactory.createMemoryView(17, storageX, storageH, context, tf, accent, dragging);
        memWidget.setLayoutParams(new LayoutParams(storageX, storageH));
        memWidget.setBackgroundColor(Color.TRANSPARENT);
        memWidget.setX(columnX);
        memWidget.setY(memY / 100.0f);
        if (!headerConfig.isDragging) {
            Launcher.callbackRegistry.fontLoader = (ThemedWidget) memWidget;
        }
        container.addView(memWidget);

        // ── Weather widget ────────────────────────────────────────────────
        int weatherY = h * 61;
        View weatherView = ViewFactory.createWeatherView(11, context, activity, storageX, storageH, accent, tf, dragging, callback);
        weatherView.setLayoutParams(new LayoutParams(storageX, storageH));
        weatherView.setBackgroundColor(Color.TRANSPARENT);
        weatherView.setX(columnX);
        weatherView.setY(weatherY / 100.0f);
        if (!headerConfig.isDragging) Launcher.callbackRegistry.addRefreshListener((WeatherWidget) weatherView);
        container.addView(weatherView);

        // ── Small typeface widget ─────────────────────────────────────────
        int tfY = h * 76;
        View tfWidget = WidgetFactory.createWidget(11, storageX, storageH, context, tf, accent, dragging);
        tfWidget.setLayoutParams(new LayoutParams(storageX, storageH));
        tfWidget.setBackgroundColor(Color.TRANSPARENT);
        tfWidget.setX(columnX);
        tfWidget.setY(tfY / 100.0f);
        if (!headerConfig.isDragging) {
            Launcher.callbackRegistry.wallpaperHolder = (TypefaceAware) tfWidget;
        }
        container.addView(tfWidget);

        // ── App list ──────────────────────────────────────────────────────
        List apps = LauncherState.appList;
        if (apps != null && apps.size() != 0) {
            // buildSideStrip adds the colored strip, its icons, an animated icon and the page
            // indicator after the widgets.
            buildSideStrip(LauncherState.appList);
        } else {
            new BackgroundTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        }
        return container;
    }

    /**
     * Variant 10: a square clock with a square face below it in the left half, a tall third
     * widget, and a 3 by 3 grid in the right half from populateFirst.
     */
    private RelativeLayout buildAltStack(RelativeLayout content) {
        if (configFirst.isDragging) {
            container = utilities.LauncherUtils.createWidgetView(configFirst.dockSize, context, configFirst.screenWidth, configFirst.iconPadding,
                    configFirst.pageTitle, activity, configFirst.columnCount);
            LayoutParams lp = new LayoutParams(
                    configFirst.screenWidth, configFirst.iconPadding);
            container.setLayoutParams(lp);
            container.setBackgroundColor(Color.TRANSPARENT);
            if (content != null) container.addView(content);
        } else {
            container = new RelativeLayout(context);
            container.setLayoutParams(new LayoutParams(configFirst.screenWidth, LayoutParams.MATCH_PARENT));
        }
        int w = configFirst.screenWidth;
        int h = configFirst.iconPadding;
        String accent = configFirst.pageTitle;
        Typeface tf = configFirst.typeface;
        boolean dragging = configFirst.isDragging;

        // ── Clock label ───────────────────────────────────────────────────
        int half = w * 50 / 100;
        // The clock is a square of half the width, 540 by 540 for 1080.
        RelativeLayout clock = WidgetFactory.createActivityWidget(3, half, half, activity, context, tf, accent, dragging);
        DrawingUtils.styleLayout(half, half, clock, 0);
        if (!configFirst.isDragging) {
            Launcher.callbackRegistry.resourceManager = (ClockWidgetCallback) clock;
        }
        container.addView(clock);

        // ── Face widget ───────────────────────────────────────────────────
        RelativeLayout face = ViewFactory.createWidgetView(3, half, half, activity, context, tf, accent, dragging);
        app.curve.ViewHelper.setLayoutSize(half, half, face);
        // The face starts exactly one clock height down, at y 540, so it sits directly below the
        // square clock.
        face.setY(half);
        face.setBackgroundColor(Color.TRANSPARENT);
        if (!configFirst.isDragging) {
            Launcher.callbackRegistry.iconLoader = (WidgetFace) face;
        }
        // Only this helper adds the face; its result, derived from w with 30 and 100, becomes the
        // width of the tall widget.
        int sideWidth = ViewHelper.addViewScaled(container, face, w, 30, 100);

        // ── Font-aware view on the right ──────────────────────────────────
        int sideHeight = h * 2 / 3;
        // Two thirds of h is 1333 for 2000. The negative offsets move the widget 108 left and 40
        // up from wherever its layout places it; the minus binds to w before the multiply, so
        // -1080 * 10 / 100 is -108.
        int offsetX = -w * 10 / 100;
        int offsetY = -h * 2 / 100;
        RelativeLayout side = ViewFactory.createStorageView(3, sideWidth, sideHeight, context, tf, accent, dragging);
        ViewHelper.layoutBackground(sideWidth, sideHeight, side, 11, 0);
        side.setX(offsetX);
        side.setY(offsetY);
        if (!configFirst.isDragging) {
            Launcher.callbackRegistry.layoutBuilder = (FontAwareWidget) side;
        }
        container.addView(side);

        // ── App list ──────────────────────────────────────────────────────
        List apps = LauncherState.appList;
        if (apps != null && apps.size() != 0) {
            populateFirst(LauncherState.appList);
        } else {
            new BackgroundTask((Object) this, BackgroundTask.BackgroundTaskMode.APPS_DRAWER_PAGE_LOADING6).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        }
        return container;
    }

    /**
     * Only stores the three references and hands variant to the base class; no slot is touched, so
     * applyState must run before decorate or any grid method of this variant.
     */
    public AppDrawerPage(int variant, Activity activity, Context context, AppSettings callback) {
        super(variant);
        this.context = context;
        this.activity = activity;
        this.callback = callback;
    }

    /**
     * The parameter shadows the field: this.container is the page built here, while container is
     * the caller's content, added only in a dragging build. Variant 5: a top bar holding a clock,
     * three rows at the right, a side strip from loadApps, a page indicator and an animated icon.
     */
    private RelativeLayout buildFirstPanel(RelativeLayout container){
        if(firstConfig.isDragging) {
            this.container = utilities.LauncherUtils.createWidgetView(firstConfig.dockSize, context, firstConfig.screenWidth, firstConfig.iconPadding, firstConfig.pageTitle, activity, firstConfig.columnCount);
            RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(firstConfig.screenWidth, firstConfig.iconPadding);
            this.container.setLayoutParams(rlp);
            this.container.setBackgroundColor(Color.TRANSPARENT);
            if(container != null){
                this.container.addView(container);
            }
        }else{
            this.container = new RelativeLayout(context);
            this.container.setLayoutParams(new RelativeLayout.LayoutParams(firstConfig.screenWidth, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        // The top bar is 90% of the width by 15% of iconPadding, 972 by 300 for 1080 by 2000; the
        // rows below are placed in multiples of that 15% unit.
        RelativeLayout widgetTopMainLayout = ViewFactory.createRamView(33,firstConfig.screenWidth * 90 / 100, 15 * firstConfig.iconPadding / 100,context, firstConfig.typeface, firstConfig.pageTitle, firstConfig.isDragging);
        // The width and height are computed again for the params and must match the values given
        // to createRamView.
        RelativeLayout.LayoutParams paramsTopMainLayout = new RelativeLayout.LayoutParams(firstConfig.screenWidth * 90 / 100, 15 * firstConfig.iconPadding / 100);
        widgetTopMainLayout.setLayoutParams(paramsTopMainLayout);
        // The rule is added after setLayoutParams and still applies, because the view keeps a
        // reference to this params object and RelativeLayout reads its rules when it lays out.
        paramsTopMainLayout.addRule(RelativeLayout.CENTER_HORIZONTAL);
        widgetTopMainLayout.setX(0);
        widgetTopMainLayout.setBackgroundColor(Color.TRANSPARENT);
        this.container.addView(widgetTopMainLayout);
        // styleHolder is a single slot; only a live build replaces it.
        if (!firstConfig.isDragging) {
            Launcher.callbackRegistry.styleHolder = (ToggleControl) widgetTopMainLayout;
        }



        // The clock is 45% by 9%, 486 by 180, and is added to the top bar rather than to the page.
        RelativeLayout widgetActivity = WidgetFactory.createActivityWidget(33,45 * firstConfig.screenWidth / 100, 9 * firstConfig.iconPadding / 100, activity, context, firstConfig.typeface, firstConfig.pageTitle, firstConfig.isDragging);
        ViewHelper.layoutBackground((45 * firstConfig.screenWidth / 100), (9 * firstConfig.iconPadding / 100), widgetActivity, RelativeLayout.CENTER_IN_PARENT, 0);
        widgetTopMainLayout.addView(widgetActivity);
        if (!firstConfig.isDragging) {
            Launcher.callbackRegistry.resourceManager = (ClockWidgetCallback) widgetActivity;
        }


        // This widget, the weather view and the arc view below all share 65% by 20%, 702 by 400,
        // and align to the right edge.
        View widgetDateTime = ViewFactory.createWidgetView(33,firstConfig.screenWidth * 65 / 100, firstConfig.iconPadding * 20 / 100, activity, context, firstConfig.typeface,  firstConfig.pageTitle, firstConfig.isDragging);
        RelativeLayout.LayoutParams paramsDateTime = new RelativeLayout.LayoutParams(firstConfig.screenWidth * 65 / 100, firstConfig.iconPadding * 20 / 100);
        widgetDateTime.setLayoutParams(paramsDateTime);
        paramsDateTime.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        // Row one starts at 10% plus one 15% bar height: 200.0 + 300 = 500.0. Row two uses 20%
        // plus two bars, 1000.0, and row three 30% plus three, 1500.0, so each row moves down 25%
        // of iconPadding while being 20% tall.
        widgetDateTime.setY(firstConfig.iconPadding * 10 / 100.0F + (15 * firstConfig.iconPadding / 100));
        // -2% of the width, -21.6 for 1080, pulls each right-aligned row slightly in from the
        // edge.
        widgetDateTime.setX(-firstConfig.screenWidth * 2 / 100.0F);
        widgetDateTime.setBackgroundColor(Color.TRANSPARENT);
        if (!firstConfig.isDragging) {
            Launcher.callbackRegistry.iconLoader = (WidgetFace) widgetDateTime;
        }
        this.container.addView(widgetDateTime);


        View widgetWeather = ViewFactory.createWeatherView(33,context,activity,65 * firstConfig.screenWidth / 100, (firstConfig.iconPadding * 20) / 100, firstConfig.pageTitle, firstConfig.typeface, firstConfig.isDragging, callback);
        RelativeLayout.LayoutParams paramsWeather = new RelativeLayout.LayoutParams(65 * firstConfig.screenWidth / 100, (firstConfig.iconPadding * 20) / 100);
        widgetWeather.setLayoutParams(paramsWeather);
        paramsWeather.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        // "#00" plus six hex digits parses as #AARRGGBB with alpha 0, so the background is fully
        // transparent; Color.parseColor throws IllegalArgumentException if pageTitle is not six
        // hex digits.
        widgetWeather.setBackgroundColor(Color.parseColor("#00" + firstConfig.pageTitle));
        widgetWeather.setY(firstConfig.iconPadding * 20 / 100.0F + 2 * (15 * firstConfig.iconPadding / 100));
        widgetWeather.setX(-firstConfig.screenWidth * 2 / 100.0F);
        if(!firstConfig.isDragging) {
            Launcher.callbackRegistry.addRefreshListener((WeatherWidget) widgetWeather);
        }
        this.container.addView(widgetWeather);

        // The last argument is 1 here and 0 in addSideRow; the arc view gets the same box as the
        // two rows above it.
        ArcLabelView widgetWeatherCircle = new ArcLabelView(context,  65 * firstConfig.screenWidth / 100, (firstConfig.iconPadding * 20) / 100,firstConfig.pageTitle,firstConfig.typeface,1);
        RelativeLayout.LayoutParams paramsWeatherCircle = new RelativeLayout.LayoutParams(65 * firstConfig.screenWidth / 100, (firstConfig.iconPadding * 20) / 100);
        widgetWeatherCircle.setLayoutParams(paramsWeatherCircle);
        paramsWeatherCircle.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        widgetWeatherCircle.setBackgroundColor(Color.parseColor("#00" + firstConfig.pageTitle));
        widgetWeatherCircle.setY(firstConfig.iconPadding * 30 / 100.0F + 3 * (15 * firstConfig.iconPadding / 100));
        widgetWeatherCircle.setX(-firstConfig.screenWidth * 2 / 100.0F);
        this.container.addView(widgetWeatherCircle);
        if(!firstConfig.isDragging) {
            Launcher.callbackRegistry.addItemListener(widgetWeatherCircle);
        }

        // The square is 68% of one row height: 2000 * 20 / 100 = 400, then 400 * 68 / 100 = 272.
        // It is centered inside the arc view and then shifted right by 13% of the row width.
        View widgetTemp = WidgetFactory.createWidget(33,((firstConfig.iconPadding * 20) / 100 )* 68 / 100,((firstConfig.iconPadding * 20) / 100 )* 68 / 100,  context, firstConfig.typeface,  firstConfig.pageTitle, firstConfig.isDragging);
        RelativeLayout.LayoutParams paramsTemp = new RelativeLayout.LayoutParams(((firstConfig.iconPadding * 20) / 100 ) * 68 / 100,((firstConfig.iconPadding * 20) / 100) * 68 / 100);
        widgetTemp.setLayoutParams(paramsTemp);
        paramsTemp.addRule(RelativeLayout.CENTER_IN_PARENT);
        widgetTemp.setBackgroundColor(Color.TRANSPARENT);
        // The int product 702 * 13 is divided as a float, 91.26, so the fraction survives.
        widgetTemp.setX((65 * firstConfig.screenWidth / 100) * 13 / 100.0F);
        if (!firstConfig.isDragging) {
            Launcher.callbackRegistry.wallpaperHolder = (TypefaceAware) widgetTemp;
        }
        widgetWeatherCircle.addView(widgetTemp);

        // The storage and memory views are 8% of the width by one 15% unit, 86 by 300; multiplying
        // by 1 leaves the height unchanged.
        View widgetStorage = ViewFactory.createStorageView(33,firstConfig.screenWidth * 8/100, 1 * (15 * firstConfig.iconPadding / 100),context, firstConfig.typeface, firstConfig.pageTitle, firstConfig.isDragging);
        RelativeLayout.LayoutParams paramsStorage = new RelativeLayout.LayoutParams(firstConfig.screenWidth * 8/100, 1 * (15 * firstConfig.iconPadding / 100));
        widgetStorage.setLayoutParams(paramsStorage);
        paramsStorage.addRule(RelativeLayout.CENTER_VERTICAL);
        // Inside the arc view, storage starts at 5% of 702, 35.1, and memory at 25%, 175.5, both
        // vertically centered.
        widgetStorage.setX((65 * firstConfig.screenWidth / 100) * 5 / 100.0F);
        widgetStorage.setBackgroundColor(Color.TRANSPARENT);
        widgetWeatherCircle.addView(widgetStorage);
        if (!firstConfig.isDragging) {
            Launcher.callbackRegistry.layoutBuilder = (FontAwareWidget) widgetStorage;
        }

        View widgetMemory = ViewFactory.createMemoryView(33,firstConfig.screenWidth * 8/100, 1 * (15 * firstConfig.iconPadding / 100), context,  firstConfig.typeface, firstConfig.pageTitle, firstConfig.isDragging);
        RelativeLayout.LayoutParams paramsMemory = new RelativeLayout.LayoutParams(firstConfig.screenWidth * 8/100, 1 * (15 * firstConfig.iconPadding / 100));
        widgetMemory.setLayoutParams(paramsMemory);
        paramsMemory.addRule(RelativeLayout.CENTER_VERTICAL);
        widgetMemory.setX((65 * firstConfig.screenWidth / 100) * 25 / 100.0F);
        widgetMemory.setBackgroundColor(Color.TRANSPARENT);
        widgetWeatherCircle.addView(widgetMemory);
        if (!firstConfig.isDragging) {
            Launcher.callbackRegistry.fontLoader = (ThemedWidget) widgetMemory;
        }

        // loadApps either adds addSideRow's strip at once from the cache or starts a DataLoadTask
        // for it.
        loadApps();


        View pageIndicator = new PageIndicator(context,firstConfig.screenWidth / 2, 2 * firstConfig.labelHeight, 0, "FFFFFF");
        RelativeLayout.LayoutParams paramPageIndicator = new RelativeLayout.LayoutParams(firstConfig.screenWidth / 2, 2 * firstConfig.labelHeight);
        paramPageIndicator.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        paramPageIndicator.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // Zero margins; unlike variant 2's indicator this one is lifted by setY instead of a
        // bottom margin.
        paramPageIndicator.setMargins(0, 0, 0, 0);
        // The minus applies to labelHeight before the integer division, which truncates toward
        // zero: 40 gives -20 and an odd 41 also gives -20.
        pageIndicator.setY(-firstConfig.labelHeight/2);
        pageIndicator.setLayoutParams(paramPageIndicator);
        // "#00000000" has alpha 0, so the indicator has no visible background.
        pageIndicator.setBackgroundColor(Color.parseColor("#00000000"));
        this.container.addView(pageIndicator);

        loadApps();

        // Only a live build gets the animated icon: a WRAP_CONTENT holder is added first and the
        // icon goes inside it.
        if(!firstConfig.isDragging){
            RelativeLayout circleDrawerLayout = new RelativeLayout(context);
            app.curve.ViewHelper.setLayoutSize(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,circleDrawerLayout);
            this.container.addView(circleDrawerLayout);
            // The sizes are w/6, 180, and w/8, 135; x is 1080 - 180 = 900, the page width less the
            // first size, and y 17% of iconPadding, 340, with 180 as the last argument.
            LauncherUtils.addAnimatedIconView(circleDrawerLayout,context,firstConfig.screenWidth / 6, firstConfig.screenWidth / 8, (firstConfig.screenWidth - (firstConfig.screenWidth / 6)), 17 * firstConfig.iconPadding / 100, "#"+firstConfig.pageTitle, "#FFFFFF",180);
        }
        return this.container;
    }


    /**
     * Variant 6: a weather view at the center, a square WeatherView holding a face, a clock and a
     * small widget, a page indicator, an eight-icon grid from addGridThree and an animated icon.
     */
    private RelativeLayout buildSecondPanel(RelativeLayout container){
        if(quaternaryStyle.isDragging) {
            this.container = utilities.LauncherUtils.createWidgetView(quaternaryStyle.dockSize, context, quaternaryStyle.screenWidth, quaternaryStyle.iconPadding, quaternaryStyle.pageTitle, activity, quaternaryStyle.columnCount);
            RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(quaternaryStyle.screenWidth, quaternaryStyle.iconPadding);
            this.container.setLayoutParams(rlp);
            this.container.setBackgroundColor(Color.TRANSPARENT);
            if(container != null){
                this.container.addView(container);
            }
        }else{
            this.container = new RelativeLayout(context);
            this.container.setLayoutParams(new RelativeLayout.LayoutParams(quaternaryStyle.screenWidth, ViewGroup.LayoutParams.MATCH_PARENT));
        }

            // Both sizes come from iconPadding, not the width: 30% of 2000 is 600 wide and a third
            // of that, 200, tall.
            RelativeLayout widgetWeather = ViewFactory.createWeatherView(36, context, activity, ((quaternaryStyle.iconPadding) * 30 / 100), ((quaternaryStyle.iconPadding) * 30) / 100 / 3, quaternaryStyle.pageTitle, quaternaryStyle.typeface, quaternaryStyle.isDragging, callback);
            RelativeLayout.LayoutParams paramsWeather = new RelativeLayout.LayoutParams((quaternaryStyle.iconPadding) * 30 / 100, ((quaternaryStyle.iconPadding) * 30) / 100 / 3);
            paramsWeather.addRule(RelativeLayout.CENTER_IN_PARENT);
            widgetWeather.setLayoutParams(paramsWeather);
            widgetWeather.setBackgroundColor(Color.TRANSPARENT);
            // With CENTER_IN_PARENT the view starts at the page center, then moves down 18% of
            // iconPadding, 360.
            widgetWeather.setY(quaternaryStyle.iconPadding * 18 / 100.0F);
            if(!quaternaryStyle.isDragging) {
                Launcher.callbackRegistry.addRefreshListener((WeatherWidget) widgetWeather);
            }
            // The weather view is added only through this helper, whose result, derived from
            // iconPadding with 25 and 100, is the side of the square WeatherView and the basis of
            // every size inside it.
            int weatherWidgetTemp = ViewHelper.addViewScaled(this.container, widgetWeather,(quaternaryStyle.iconPadding),25,100);

            WeatherView widgetThermo = new WeatherView(context,weatherWidgetTemp,weatherWidgetTemp);
            RelativeLayout.LayoutParams paramsThermo = new RelativeLayout.LayoutParams(weatherWidgetTemp,weatherWidgetTemp);
            widgetThermo.setLayoutParams(paramsThermo);
            widgetThermo.setY(quaternaryStyle.iconPadding * 6 / 100.0F);
            paramsThermo.addRule(RelativeLayout.CENTER_HORIZONTAL);
            widgetThermo.setBackgroundColor(Color.TRANSPARENT);
            if(!quaternaryStyle.isDragging) {
                Launcher.callbackRegistry.addItemListener(widgetThermo);
            }

            // The face inside the square is full width and 35% tall; for a helper result of 500
            // that is 500 by 175, centered horizontally.
            RelativeLayout widgetTemp = ViewFactory.createWidgetView(36,weatherWidgetTemp,weatherWidgetTemp * 35 / 100, activity,  context, quaternaryStyle.typeface,  "000000", quaternaryStyle.isDragging);
            ViewHelper.layoutBackground(weatherWidgetTemp,weatherWidgetTemp * 35/ 100,widgetTemp,RelativeLayout.CENTER_HORIZONTAL,0);
            widgetThermo.addView(widgetTemp);
            if (!quaternaryStyle.isDragging) {
                Launcher.callbackRegistry.iconLoader = (WidgetFace) widgetTemp;
            }


            // The clock is a quarter of the side wide and an eighth tall, 125 by 62 for 500,
            // placed at 18% and 72% of the side, 90.0 and 360.0.
            View widgetActivity = WidgetFactory.createActivityWidget(7,weatherWidgetTemp/4, (weatherWidgetTemp/4)/2, activity, context, quaternaryStyle.typeface, "000000", quaternaryStyle.isDragging);
            widgetActivity.setLayoutParams(new RelativeLayout.LayoutParams((weatherWidgetTemp/4), (weatherWidgetTemp/4)/2));
            widgetActivity.setBackgroundColor(Color.TRANSPARENT);
            widgetActivity.setX(weatherWidgetTemp * 18 / 100.0F);
            widgetActivity.setY(weatherWidgetTemp * 72 / 100.0F);
            widgetThermo.addView(widgetActivity);
            if (!quaternaryStyle.isDragging) {
                Launcher.callbackRegistry.resourceManager = (ClockWidgetCallback) widgetActivity;
            }




            // The small widget is 35% of the side, 175 for 500, with its top-left corner at the
            // square's center, 250 by 250, so it fills part of the lower right quarter.
            View widgetDateTime = WidgetFactory.createWidget(36,weatherWidgetTemp * 35 / 100,weatherWidgetTemp * 35 / 100, context, quaternaryStyle.typeface, "1b2021", quaternaryStyle.isDragging);
            widgetDateTime.setLayoutParams(new RelativeLayout.LayoutParams(weatherWidgetTemp * 35 / 100, weatherWidgetTemp * 35 / 100));
            widgetDateTime.setX(weatherWidgetTemp * 50 / 100.0F);
            widgetDateTime.setY(weatherWidgetTemp * 50 / 100.0F);
            widgetDateTime.setBackgroundColor(Color.TRANSPARENT);
            widgetThermo.addView(widgetDateTime);
            if (!quaternaryStyle.isDragging) {
                Launcher.callbackRegistry.wallpaperHolder = (TypefaceAware) widgetDateTime;
            }




        // The square joins the page only after its three children were attached; adding children
        // to a view not yet in the hierarchy is allowed.
        this.container.addView(widgetThermo);

        View pageIndicator = new PageIndicator(context,quaternaryStyle.screenWidth / 2, 2 * quaternaryStyle.labelHeight, 0, "000000");
        RelativeLayout.LayoutParams paramPageIndicator = new RelativeLayout.LayoutParams(quaternaryStyle.screenWidth / 2, 2 * quaternaryStyle.labelHeight);
        paramPageIndicator.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        paramPageIndicator.addRule(RelativeLayout.CENTER_HORIZONTAL);
        paramPageIndicator.setMargins(0, 0, 0, 0);
        pageIndicator.setY(-quaternaryStyle.labelHeight/2);
        pageIndicator.setLayoutParams(paramPageIndicator);
        pageIndicator.setBackgroundColor(Color.parseColor("#00000000"));
        this.container.addView(pageIndicator);

        // use the cached app list if there is one, otherwise load it in the background
        if (LauncherState.appList != null && LauncherState.appList.size() != 0) {
            // addGridThree reads eight entries, indices 0 to 7.
            addGridThree(LauncherState.appList);
        } else {
            // The int 0 makes the compiler choose this DataLoadTask overload; the other builds
            // reach different overloads through other argument types.
            new DataLoadTask(this, 0).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        }

        if(!quaternaryStyle.isDragging){
            RelativeLayout circleDrawerLayout = new RelativeLayout(context);
            app.curve.ViewHelper.setLayoutSize(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,circleDrawerLayout);
            this.container.addView(circleDrawerLayout);
            // Here x is 0, at the left edge, and y 40% of iconPadding, 800, with 0 as the last
            // argument where variant 5 used 180.
            LauncherUtils.addAnimatedIconView(circleDrawerLayout,context,quaternaryStyle.screenWidth / 6,quaternaryStyle.screenWidth / 8, (0), 40 * quaternaryStyle.iconPadding / 100, "#"+quaternaryStyle.pageTitle, "#FFFFFF",0);
        }
        return this.container;
    }




    /**
     * Variant 7: a rounded search button with an image, a face above the center, a clock near the
     * top, a thin white bar, a bordered weather strip with a round badge, a page indicator, a
     * twelve-tile grid from addColorGrid and an animated icon.
     */
    private RelativeLayout buildThirdPanel(RelativeLayout container){
        if(colorRowConfig.isDragging) {
            this.container = utilities.LauncherUtils.createWidgetView(colorRowConfig.dockSize, context, colorRowConfig.screenWidth, colorRowConfig.iconPadding, colorRowConfig.pageTitle, activity, colorRowConfig.columnCount);
            RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(colorRowConfig.screenWidth, colorRowConfig.iconPadding);
            this.container.setLayoutParams(rlp);
            this.container.setBackgroundColor(Color.TRANSPARENT);
            if(container != null){
                this.container.addView(container);
            }
        }else{
            this.container = new RelativeLayout(context);
            this.container.setLayoutParams(new RelativeLayout.LayoutParams(colorRowConfig.screenWidth, ViewGroup.LayoutParams.MATCH_PARENT));
        }


        // Both sizes come from the width: 70% by 10%, 756 by 108 for 1080.
        GoogleButtonView googleSearch = new GoogleButtonView(70 * (colorRowConfig.screenWidth) / 100, (colorRowConfig.screenWidth * 10) / 100,activity, context, colorRowConfig.typeface,"878787", colorRowConfig.isDragging);
        RelativeLayout.LayoutParams paramsguideActivityFont = new RelativeLayout.LayoutParams(70 * (colorRowConfig.screenWidth) / 100, (colorRowConfig.screenWidth * 10) / 100);
        googleSearch.setLayoutParams(paramsguideActivityFont);
        // CENTER_IN_PARENT then setY of 6% of iconPadding, 120, puts the button just below the
        // page center.
        paramsguideActivityFont.addRule(RelativeLayout.CENTER_IN_PARENT);
        googleSearch.setBackgroundColor(Color.RED);
        googleSearch.setY(colorRowConfig.iconPadding * 6 / 100.0F);
        this.container.addView(googleSearch);
        if(!colorRowConfig.isDragging){
            Launcher.callbackRegistry.addItemListener(googleSearch);
        }
        // One and a half label heights, 60 for labelHeight 40, computed as labelHeight * 3 / 2 so
        // an odd value truncates only once, at the end.
        int paddingSize = (colorRowConfig.labelHeight * 3) / 2;
        LauncherUtils.setRoundedBackground(googleSearch, "878787","00000000",1,80);
        ImageView image = new ImageView(context);
        // The image is a square of 10% of the width, matching the button height, pinned right and
        // vertically centered inside the button.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((colorRowConfig.screenWidth * 10) / 100, (colorRowConfig.screenWidth * 10) / 100);
        image.setLayoutParams(params);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        image.setBackgroundColor(Color.TRANSPARENT);
        googleSearch.addView(image);
        // -paddingSize / 2 is -30 for 60, moving the image left from the button's right edge.
        image.setX(-paddingSize/2);
        image.setImageResource(com.alvaria.moderntheme.launcher.R.drawable.search);
        image.setColorFilter(Color.WHITE);
        image.setPadding(paddingSize,paddingSize,paddingSize,paddingSize);



        // 70% of the width by 11% of iconPadding, 756 by 220, the same box guideTopView uses
        // below.
        View widgetDateTime = ViewFactory.createWidgetView(37,70 * (colorRowConfig.screenWidth) / 100, colorRowConfig.iconPadding * 11/100, activity, context,  colorRowConfig.typeface, "7ed0e0", colorRowConfig.isDragging);
        RelativeLayout.LayoutParams paramsDateTime = new RelativeLayout.LayoutParams(70 * (colorRowConfig.screenWidth) / 100, colorRowConfig.iconPadding * 11/100);
        widgetDateTime.setLayoutParams(paramsDateTime);
        paramsDateTime.addRule(RelativeLayout.CENTER_IN_PARENT);
        widgetDateTime.setBackgroundColor(Color.parseColor("#00" + colorRowConfig.pageTitle));
        // Above center by its own height plus the search button's height: -(220.0 + 108.0) =
        // -328.0.
        widgetDateTime.setY(-(colorRowConfig.iconPadding * 11 / 100.0F + colorRowConfig.screenWidth * 10 / 100.0F));
        this.container.addView(widgetDateTime);
        if (!colorRowConfig.isDragging) {
            Launcher.callbackRegistry.iconLoader = (WidgetFace) widgetDateTime;
        }


        // The color comes from getThemeName, which for variant 7 returns the same string the face
        // above was given literally. The height is a third of 60% of the width: 648 / 3 = 216.
        RelativeLayout widgetActivity = WidgetFactory.createActivityWidget(37,60 * colorRowConfig.screenWidth / 100, 60 * colorRowConfig.screenWidth/100/3, activity, context, colorRowConfig.typeface, getThemeName(), colorRowConfig.isDragging);
        app.curve.ViewHelper.setLayoutWithRule(60 * colorRowConfig.screenWidth / 100, 60 * colorRowConfig.screenWidth/100/3, widgetActivity,RelativeLayout.CENTER_HORIZONTAL);
        widgetActivity.setY(colorRowConfig.iconPadding * 8 / 100.0F);
        widgetActivity.setBackgroundColor(Color.parseColor("#00" + colorRowConfig.pageTitle));
        if (!colorRowConfig.isDragging) {
            Launcher.callbackRegistry.resourceManager = (ClockWidgetCallback) widgetActivity;
        }
        this.container.addView(widgetActivity);


        RelativeLayout topView = new RelativeLayout(context);
        // The bar is a tenth of the width by a sixth of labelHeight, 108 by 6, centered
        // horizontally and moved 23% down, 460.
        RelativeLayout.LayoutParams widgetFontParams = new RelativeLayout.LayoutParams(colorRowConfig.screenWidth/10, (colorRowConfig.labelHeight)/6);
        topView.setLayoutParams(widgetFontParams);
        widgetFontParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        topView.setBackgroundColor(Color.WHITE);
        topView.setY(23 * colorRowConfig.iconPadding / 100);
        this.container.addView(topView);



        // guideTopView matches the face's box and is centered, then lifted by 8% of the width, 86;
        // it only holds the weather strip and the badge.
        RelativeLayout guideTopView = new RelativeLayout(context);
        RelativeLayout.LayoutParams guideTopViewParams = new RelativeLayout.LayoutParams(70 * (colorRowConfig.screenWidth) / 100, colorRowConfig.iconPadding * 11 / 100);
        guideTopView.setLayoutParams(guideTopViewParams);
        guideTopViewParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        guideTopView.setBackgroundColor(Color.parseColor("#00" + colorRowConfig.pageTitle));
        guideTopView.setY(-(colorRowConfig.screenWidth * 8 / 100));
        // guideTopView reaches the page only through this helper; its result, derived from 756
        // with 70 and 100, is the weather strip's width.
        int containerView = ViewHelper.addViewScaled(this.container,guideTopView,(70 * (colorRowConfig.screenWidth) / 100), 70 , 100);


        // The strip height is a quarter of 756, 189, which is also the side of the round badge
        // below.
        RelativeLayout widgetWeather = ViewFactory.createWeatherView(37,context,activity,containerView, (70 * colorRowConfig.screenWidth / 100) * 25 / 100, colorRowConfig.pageTitle, colorRowConfig.typeface, colorRowConfig.isDragging, callback);
        RelativeLayout.LayoutParams paramsWeather = new RelativeLayout.LayoutParams(containerView, (70 * colorRowConfig.screenWidth / 100) * 25 / 100);
        widgetWeather.setLayoutParams(paramsWeather);
        // Inside guideTopView the strip is pinned right and centered vertically, while the badge,
        // given only CENTER_VERTICAL, stays at the left.
        paramsWeather.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        paramsWeather.addRule(RelativeLayout.CENTER_VERTICAL);
        widgetWeather.setBackgroundColor(Color.parseColor("#00" + colorRowConfig.pageTitle));
        guideTopView.addView(widgetWeather);
        if(!colorRowConfig.isDragging) {
            Launcher.callbackRegistry.addRefreshListener((WeatherWidget) widgetWeather);
        }

        LauncherUtils.setRoundedBackground(widgetWeather, "7ed0e0","00000000",1, colorRowConfig.labelHeight);



        GradientBorderView widgetWeatherCircle = new GradientBorderView(context, (70 * colorRowConfig.screenWidth / 100) * 25 / 100, (70 * colorRowConfig.screenWidth / 100) * 25 / 100);
        RelativeLayout.LayoutParams paramsWeatherCircle = new RelativeLayout.LayoutParams((70 * colorRowConfig.screenWidth / 100) * 25 / 100,(70 * colorRowConfig.screenWidth / 100) * 25 / 100);
        widgetWeatherCircle.setLayoutParams(paramsWeatherCircle);
        paramsWeatherCircle.addRule(RelativeLayout.CENTER_VERTICAL);
        widgetWeatherCircle.setBackgroundColor(Color.parseColor("#00" + colorRowConfig.pageTitle));
        if(!colorRowConfig.isDragging) {
            Launcher.callbackRegistry.addItemListener(widgetWeatherCircle);
        }
        guideTopView.addView(widgetWeatherCircle);

        // Padding on each side of the weather icon, 60 for labelHeight 40, inside a box of 20% of
        // 756, 151.
        int weatherIconSize = (colorRowConfig.labelHeight  * 3) / 2;

        ImageView weatherIcon = new ImageView(context);
        RelativeLayout.LayoutParams weatherIconParams = new RelativeLayout.LayoutParams((70 * colorRowConfig.screenWidth / 100) * 20 / 100, (70 * colorRowConfig.screenWidth / 100) * 20 / 100);
        weatherIcon.setLayoutParams(weatherIconParams);
        weatherIconParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        weatherIcon.setBackgroundColor(Color.TRANSPARENT);
        widgetWeatherCircle.addView(weatherIcon);
        weatherIcon.setImageResource(com.alvaria.moderntheme.launcher.R.drawable.weather_icon_white);
        weatherIcon.setPadding(weatherIconSize,weatherIconSize,weatherIconSize,weatherIconSize);
        // Taps on the icon go to a ClickDispatcher holding this page and 15; the carousel's power
        // button uses the same class with 16.
        weatherIcon.setOnClickListener(new ClickDispatcher(this,15));

        View pageIndicator = new PageIndicator(context,colorRowConfig.screenWidth / 2, 2 * colorRowConfig.labelHeight, 0, "ffffff");
        RelativeLayout.LayoutParams paramDefaultGesture = new RelativeLayout.LayoutParams(colorRowConfig.screenWidth / 2, 2 * colorRowConfig.labelHeight);
        paramDefaultGesture.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        paramDefaultGesture.addRule(RelativeLayout.CENTER_HORIZONTAL);
        pageIndicator.setY(-colorRowConfig.labelHeight/2);
        pageIndicator.setLayoutParams(paramDefaultGesture);
        pageIndicator.setBackgroundColor(Color.parseColor("#00000000"));
        this.container.addView(pageIndicator);

        // use the cached app list if there is one, otherwise load it in the background
        if (LauncherState.appList != null && LauncherState.appList.size() != 0) {
            addColorGrid(LauncherState.appList);
        } else {
            new DataLoadTask(this, (Object) null).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        }

        if(!colorRowConfig.isDragging){
            RelativeLayout circleDrawerLayout = new RelativeLayout(context);
            app.curve.ViewHelper.setLayoutSize(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,circleDrawerLayout);
            this.container.addView(circleDrawerLayout);
            // Here x is 0 and y 15% of iconPadding, 300, with 0 as the last argument.
            LauncherUtils.addAnimatedIconView(circleDrawerLayout,context,colorRowConfig.screenWidth / 6,colorRowConfig.screenWidth / 8, (0), 15 * colorRowConfig.iconPadding / 100, "#"+colorRowConfig.pageTitle, "#FFFFFF",0);
        }
        return this.container;
    }

    // First page: app list, RAM view, widget face, weather, two clock widgets, page indicator and swipe hint
    private RelativeLayout buildFirstPanel2(RelativeLayout background) {
        if (ninthConfig.isDragging)
        {
            container = utilities.LauncherUtils.createWidgetView(ninthConfig.dockSize, context, ninthConfig.screenWidth, ninthConfig.iconPadding, ninthConfig.pageTitle, activity, ninthConfig.columnCount);
            container.setLayoutParams(new android.widget.RelativeLayout.LayoutParams(ninthConfig.screenWidth, ninthConfig.iconPadding));
            container.setBackgroundColor(0);
            if(background != null) {
                container.addView(background);
            }
        } else
        {
            container = new RelativeLayout(context);
            container.setLayoutParams(new android.widget.RelativeLayout.LayoutParams(ninthConfig.screenWidth, android.widget.RelativeLayout.LayoutParams.MATCH_PARENT));
        }
        // An empty list is handled like null: DataLoadTask is started on AsyncTask's thread pool,
        // and nothing is populated from the list during this call.
        List appList = LauncherState.appList;
        if (appList != null && appList.size() != 0) {
            // Unlike most variants the grid is built before any widget, so its icons are earlier
            // children and the widgets added later draw over them where they overlap.
            addGridFour(LauncherState.appList);
        } else {
            DataLoadTask loader = new DataLoadTask(this, (ViewHelper) null);
            loader.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        }

        // dimen, a seventh of the width, 154 for 1080, is subtracted from the weather width below.
        int dimen = ninthConfig.screenWidth / 7;
        // The RAM view spans the full width by 6% of iconPadding, 1080 by 120, and sits 35% down,
        // 700.
        RelativeLayout relativelayout = ViewFactory.createRamView(38, ninthConfig.screenWidth, ninthConfig.iconPadding * 6 / 100, context, ninthConfig.typeface, ninthConfig.pageTitle, ninthConfig.isDragging);
        app.curve.ViewHelper.setLayoutSize(ninthConfig.screenWidth, ninthConfig.iconPadding * 6 / 100, relativelayout);
        relativelayout.setX(0);
        relativelayout.setY(ninthConfig.iconPadding * 35 / 100);
        relativelayout.setBackgroundColor(0);
        // Each live build overwrites the single ramView, widgetFace, clockWidget and typefaceView
        // slots in Launcher.widgetHolder, so the live page built last owns them; a preview build
        // leaves them alone. Weather and text widgets are added instead, and only outside preview. Each
        // cast throws ClassCastException if the factory returns another type for 38.
        if (!ninthConfig.isDragging) {
            Launcher.callbackRegistry.styleHolder = (ToggleControl) relativelayout;
        }
        container.addView(relativelayout);
        // The face spans the full width and half of iconPadding, 1080 by 1000.
        RelativeLayout clockFace = ViewFactory.createWidgetView(38, ninthConfig.screenWidth, ninthConfig.iconPadding / 2, activity, context, ninthConfig.typeface, ninthConfig.pageTitle, ninthConfig.isDragging);
        ViewHelper.layoutRelative(ninthConfig.screenWidth, ninthConfig.iconPadding / 2, clockFace, 12, 11);
        ViewHelper.setLayoutYAndColor(-ninthConfig.iconPadding, 10f, clockFace, 0);
        if (!ninthConfig.isDragging) {
            Launcher.callbackRegistry.iconLoader = (WidgetFace) clockFace;
        }
        container.addView(clockFace);
        // The weather width subtracts dimen, a twentieth and another seventh: 1080 - 154 - 54 -
        // 154 = 718; the height is 27% of 2000, 540. The same expression is repeated for
        // layoutRelative and must stay equal.
        RelativeLayout weather = ViewFactory.createWeatherView(
                38, context, activity,
                ninthConfig.screenWidth - dimen - (ninthConfig.screenWidth / 20) - (ninthConfig.screenWidth / 7), ninthConfig.iconPadding * 27 / 100,
                ninthConfig.pageTitle, ninthConfig.typeface, ninthConfig.isDragging,
                callback
        );
        ViewHelper.layoutRelative(ninthConfig.screenWidth - dimen - (ninthConfig.screenWidth / 20) - (ninthConfig.screenWidth / 7), ninthConfig.iconPadding * 27 / 100, weather, 12, 11);
        weather.setBackgroundColor(0);
        // Float division keeps fractions: -2000 / 5f = -400.0 and -1080 / 6f = -180.0.
        weather.setY((float) -ninthConfig.iconPadding / 5f);
        weather.setX((float) -ninthConfig.screenWidth / 6f);
        container.addView(weather);
        if (!ninthConfig.isDragging) {
            Launcher.callbackRegistry.addRefreshListener((WeatherWidget) weather);
        }
        RelativeLayout clockView = WidgetFactory.createActivityWidget(38, ninthConfig.screenWidth * 25 / 100, ninthConfig.iconPadding * 6 / 100, activity, context, ninthConfig.typeface, ninthConfig.pageTitle, ninthConfig.isDragging);
        ViewHelper.layoutRelative(ninthConfig.screenWidth * 25 / 100, ninthConfig.iconPadding * 6 / 100, clockView, 14, 12);
        clockView.setBackgroundColor(0);
        // Both small widgets share this y: -(285.71 + 33.33), about -319.05 for iconPadding 2000.
        clockView.setY((float) -ninthConfig.iconPadding / 7f - (float) ninthConfig.iconPadding / 60f);
        // The two x values differ only in the sign of the w/7 term: 180 - 154.29 - 120 = -94.29
        // here and 180 + 154.29 - 120 = 214.29 for the next widget, so the two sit two sevenths of
        // the width, about 308.57, apart.
        clockView.setX((float) ninthConfig.screenWidth / 6f + (float) -ninthConfig.screenWidth / 7f - (float) ninthConfig.screenWidth / 9f);
        container.addView(clockView);
        if (!ninthConfig.isDragging) {
            Launcher.callbackRegistry.resourceManager = (ClockWidgetCallback) clockView;
        }
        RelativeLayout clockWidget = WidgetFactory.createWidget(38, ninthConfig.screenWidth * 25 / 100, ninthConfig.iconPadding * 6 / 100, context, ninthConfig.typeface, ninthConfig.pageTitle, ninthConfig.isDragging);
        ViewHelper.layoutRelative(ninthConfig.screenWidth * 25 / 100, ninthConfig.iconPadding * 6 / 100, clockWidget, 14, 12);
        clockWidget.setY((float) -ninthConfig.iconPadding / 7f - (float) ninthConfig.iconPadding / 60f);
        clockWidget.setX((float) ninthConfig.screenWidth / 6f + (float) ninthConfig.screenWidth / 7f - (float) ninthConfig.screenWidth / 9f);
        clockWidget.setBackgroundColor(0);
        container.addView(clockWidget);
        if (!ninthConfig.isDragging) {
            Launcher.callbackRegistry.wallpaperHolder = (TypefaceAware) clockWidget;
        }
        View pageIndicator = (View) new PageIndicator(context, ninthConfig.screenWidth / 2, ninthConfig.labelHeight * 2, 0, "ffffff");
        RelativeLayout.LayoutParams layoutparams = new RelativeLayout.LayoutParams(ninthConfig.screenWidth / 2, ninthConfig.labelHeight * 2);
        // 14 is CENTER_HORIZONTAL and no bottom rule is added, so the indicator sits at the top
        // and setY moves it down by half a label height, 20 for 40.
        layoutparams.addRule(14);
        pageIndicator.setY(ninthConfig.labelHeight / 2);
        pageIndicator.setLayoutParams(layoutparams);
        pageIndicator.setBackgroundColor(Color.parseColor("#00000000"));
        container.addView((android.view.View) pageIndicator);
        if (!ninthConfig.isDragging) {
            RelativeLayout swipeLayout = new RelativeLayout(context);
            app.curve.ViewHelper.setSquareLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, swipeLayout);
            container.addView(swipeLayout);
            int size = ninthConfig.screenWidth / 6;
            int strokeWidth = ninthConfig.screenWidth / 8;
            // Here x is 0 and y 30% of iconPadding, 600; the sizes are w/6 and w/8, with 0 as the
            // last argument.
            LauncherUtils.addBouncingSettingsIcon(swipeLayout, context, size, strokeWidth, 0, ninthConfig.iconPadding * 30 / 100, "#" + ninthConfig.pageTitle, "#FFFFFF",0);
        }
        return container;
    }

    // Second page: weather, widget face, activity widget, page indicator, app list and swipe hint
    private RelativeLayout buildSecondPanel2(RelativeLayout background) {
        if(configFifth.isDragging)
        {
            container = utilities.LauncherUtils.createWidgetView(configFifth.dockSize, context, configFifth.screenWidth, configFifth.iconPadding, configFifth.pageTitle, activity, configFifth.columnCount);
            container.setLayoutParams(new android.widget.RelativeLayout.LayoutParams(configFifth.screenWidth, configFifth.iconPadding));
            container.setBackgroundColor(0);
            if(background != null) {
                container.addView(background);
            }
        } else
        {
            container = new RelativeLayout(context);
            container.setLayoutParams(new android.widget.RelativeLayout.LayoutParams(configFifth.screenWidth, android.widget.RelativeLayout.LayoutParams.MATCH_PARENT));
        }
        // size, 15% of iconPadding, 300, drives both the weather view and the clock below.
        int size = configFifth.iconPadding * 15 / 100;
        // The weather box is size plus two label heights wide, 380, and three quarters of size
        // tall, 225, and gets a fixed color string instead of pageTitle.
        RelativeLayout weather = ViewFactory.createWeatherView(
                39, context, activity,
                size + 2 * configFifth.labelHeight, size * 3 / 4,
                "eba83a", configFifth.typeface, configFifth.isDragging,
                callback
        );
        weather.setLayoutParams(new android.widget.RelativeLayout.LayoutParams(size + 2 * configFifth.labelHeight, size * 3 / 4));
        weather.setBackgroundColor(0);
        // Weather, face and clock all use an x of 2% of the width, 21.6, forming one left column;
        // the weather view sits 20% down, 400.0.
        weather.setX((float) configFifth.screenWidth * 2f / 100f);
        weather.setY((float) configFifth.iconPadding * 20f / 100f);
        if (!configFifth.isDragging) {
            Launcher.callbackRegistry.addRefreshListener((WeatherWidget) weather);
        }
        container.addView(weather);
        // 20% of iconPadding, 400, then 40% of that, 160, evaluated left to right as integers.
        RelativeLayout clock = ViewFactory.createWidgetView(
                39, configFifth.iconPadding * 20 / 100, configFifth.iconPadding * 20 / 100 * 40 / 100,
                activity, context, configFifth.typeface, "000000", configFifth.isDragging
        );
        app.curve.ViewHelper.setLayoutSize(configFifth.iconPadding * 20 / 100, configFifth.iconPadding * 20 / 100 * 40 / 100, clock);
        clock.setX((float) configFifth.screenWidth * 2f / 100f);
        ViewHelper.setLayoutYAndColor(configFifth.iconPadding * 72, 100f, clock, 0);
        if (!configFifth.isDragging) {
            Launcher.callbackRegistry.iconLoader = (WidgetFace) clock;
        }
        container.addView(clock);
        // The clock is size by a third of size, 300 by 100, and sits at 80% of iconPadding,
        // 1600.0.
        RelativeLayout clockView = WidgetFactory.createActivityWidget(
                39, size, size / 3, activity, context,
                configFifth.typeface, "eba83a", configFifth.isDragging
        );
        DrawingUtils.styleLayout(size, size / 3, clockView, 0);
        clockView.setX((float) configFifth.screenWidth * 2f / 100f);
        clockView.setY((float) configFifth.iconPadding * 80f / 100f);
        if (!configFifth.isDragging) {
            Launcher.callbackRegistry.resourceManager = (ClockWidgetCallback) clockView;
        }
        container.addView(clockView);
        View pageIndicator = new PageIndicator(context, configFifth.screenWidth / 2, configFifth.labelHeight * 2, 0, "ffffff");
        RelativeLayout.LayoutParams layoutparams = new RelativeLayout.LayoutParams(configFifth.screenWidth / 2, configFifth.labelHeight * 2);
        // ALIGN_PARENT_BOTTOM and CENTER_HORIZONTAL with zero margins put the indicator centered
        // on the bottom edge.
        layoutparams.addRule(12);
        layoutparams.addRule(14);
        layoutparams.setMargins(0, 0, 0, 0);
        pageIndicator.setLayoutParams(layoutparams);
        pageIndicator.setBackgroundColor(Color.parseColor("#00000000"));
        container.addView(pageIndicator);
        List appList = LauncherState.appList;
        if (appList != null && appList.size() != 0) {
            // addCarousel reads three entries and also adds the power button.
            addCarousel(LauncherState.appList);
        } else {
            DataLoadTask loader = new DataLoadTask((LauncherThemeBase) this, 8);
            loader.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        }
        if (!configFifth.isDragging) {
            RelativeLayout swipeLayout = new RelativeLayout(context);
            app.curve.ViewHelper.setSquareLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, swipeLayout);
            container.addView(swipeLayout);
            int icSize = configFifth.screenWidth / 6;
            int strokeWidth = configFifth.screenWidth / 8;
            // x is the width less w/6, 900, and y 47% of iconPadding, 940, with a fixed color
            // string instead of pageTitle and 180 as the last argument.
            LauncherUtils.addBouncingSettingsIcon(swipeLayout, context, icSize, strokeWidth, configFifth.screenWidth - icSize, configFifth.iconPadding * 47 / 100, "#34656d", "#FFFFFF",180);
        }
        return container;
    }

    // Third page: clock widget, weather, widget face holding an activity widget, page indicator, swipe hint and app list
    private RelativeLayout buildThirdPanel2(RelativeLayout background) {
        // Variant 11: a wide bar and a weather strip lifted from the bottom, a face holding a
        // clock, a page indicator, an animated icon and ten icons from populateSecond.
        if (configSecond.isDragging)
        {

            container = utilities.LauncherUtils.createWidgetView(configSecond.dockSize, context, configSecond.screenWidth, configSecond.iconPadding, configSecond.pageTitle, activity, configSecond.columnCount);
            container.setLayoutParams(new android.widget.RelativeLayout.LayoutParams(configSecond.screenWidth, configSecond.iconPadding));
            container.setBackgroundColor(0);
            if(background != null) {
                container.addView(background);
            }
        } else
        {
            container = new RelativeLayout(context);
            container.setLayoutParams(new android.widget.RelativeLayout.LayoutParams(configSecond.screenWidth, android.widget.RelativeLayout.LayoutParams.MATCH_PARENT));
        }
        // 90% of the width by 5% of iconPadding, 972 by 100.
        RelativeLayout clockView = WidgetFactory.createWidget(
                46, configSecond.screenWidth * 90 / 100, configSecond.iconPadding * 5 / 100,
                context, configSecond.typeface, configSecond.pageTitle, configSecond.isDragging
        );
        RelativeLayout.LayoutParams layoutparams = new RelativeLayout.LayoutParams(configSecond.screenWidth * 90 / 100, configSecond.iconPadding * 5 / 100);
        clockView.setLayoutParams(layoutparams);
        clockView.setBackgroundColor(0);
        // These rules, added after setLayoutParams, still apply: the bar is centered on the bottom
        // edge and then lifted 20% of iconPadding, 400.0, by setY.
        layoutparams.addRule(14);
        layoutparams.addRule(12);
        clockView.setY(-(float) configSecond.iconPadding * 20f / 100f);
        if (!configSecond.isDragging) {
            Launcher.callbackRegistry.wallpaperHolder = (TypefaceAware) clockView;
        }
        container.addView(clockView);
        // The strip is 756 by 140 and gets an offset of -25% of iconPadding, -500.0.
        RelativeLayout weather = ViewFactory.createWeatherView(
                46, context, activity,
                configSecond.screenWidth * 70 / 100, configSecond.iconPadding * 7 / 100,
                configSecond.pageTitle, configSecond.typeface, configSecond.isDragging,
                callback
        );
        ViewHelper.layoutRelative(configSecond.screenWidth * 70 / 100, configSecond.iconPadding * 7 / 100, weather, 14, 12);
        weather.setBackgroundColor(0);
        weather.setY(-(float) configSecond.iconPadding * 25f / 100f);
        if (!configSecond.isDragging) {
            Launcher.callbackRegistry.addRefreshListener((WeatherWidget) weather);
        }
        container.addView(weather);
        // Width of three of four columns separated by gaps of 5.5% of the page width
        int gap = (int) ((double) configSecond.screenWidth * 5.5d / 100d);
        // For 1080: gap = (int) 59.4 = 59; (1080 - 649) / 4 truncates to 107, times 3 is 321, plus
        // one gap gives 380.
        int panelWidth = (configSecond.screenWidth - gap * 11) / 4 * 3 + gap;
        // The face is panelWidth by 40% of iconPadding, 380 by 800, with an offset of -35%,
        // -700.0.
        RelativeLayout clockView2 = ViewFactory.createWidgetView(
                46, panelWidth, configSecond.iconPadding * 40 / 100,
                activity, context, configSecond.typeface, configSecond.pageTitle, configSecond.isDragging
        );
        ViewHelper.layoutRelative(panelWidth, configSecond.iconPadding * 40 / 100, clockView2, 14, 12);
        clockView2.setBackgroundColor(0);
        clockView2.setY(-(float) configSecond.iconPadding * 35f / 100f);
        if (!configSecond.isDragging) {
            Launcher.callbackRegistry.iconLoader = (WidgetFace) clockView2;
        }
        // The face reaches the page only through this helper; its result, derived from 800 with 60
        // and 100, is the height of the clock placed inside the face.
        int dimen = ViewHelper.addViewScaled(container, clockView2, configSecond.iconPadding * 40 / 100, 60, 100);
        RelativeLayout clockLauncher = WidgetFactory.createActivityWidget(
                46, panelWidth, dimen,
                activity, context, configSecond.typeface, configSecond.pageTitle, configSecond.isDragging
        );
        ViewHelper.layoutBackground(panelWidth, dimen, clockLauncher, 13, 0);
        if (!configSecond.isDragging) {
            Launcher.callbackRegistry.resourceManager = (ClockWidgetCallback) clockLauncher;
        }
        clockView2.addView(clockLauncher);
        // The fourth argument is 1 here, as in variants 12 and 13; the other indicators pass 0.
        View pageIndicator = (View) new PageIndicator(context, configSecond.screenWidth / 2, configSecond.labelHeight * 2, 1, "FFFFFF");
        RelativeLayout.LayoutParams layoutparams4 = new RelativeLayout.LayoutParams(configSecond.screenWidth / 2, configSecond.labelHeight * 2);
        layoutparams4.addRule(12);
        layoutparams4.addRule(14);
        layoutparams4.setMargins(0, 0, 0, 0);
        pageIndicator.setLayoutParams(layoutparams4);
        pageIndicator.setBackgroundColor(Color.parseColor("#00000000"));
        container.addView((android.view.View) pageIndicator);
        if (!configSecond.isDragging) {
            RelativeLayout swipeLayout = new RelativeLayout(context);
            app.curve.ViewHelper.setSquareLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, swipeLayout);
            container.addView(swipeLayout);
            int size = configSecond.screenWidth / 6;
            int strokeWidth = configSecond.screenWidth / 10;
            // The second size is w/10 where several variants use w/8, and the second color is
            // "#000000" rather than "#FFFFFF".
            LauncherUtils.addBouncingSettingsIcon(swipeLayout, context, size, strokeWidth, configSecond.screenWidth - size, configSecond.iconPadding * 45 / 100, "#" + configSecond.pageTitle, "#000000",180);
        }
        List appList = LauncherState.appList;
        if (appList != null && appList.size() != 0) {
            populateSecond(LauncherState.appList);
        } else {
            DataLoadTask loader = new DataLoadTask((LauncherThemeBase) this, 16);
            // execute, unlike the executeOnExecutor calls elsewhere, runs the task on AsyncTask's
            // serial executor, so this load waits behind any other task queued there.
            loader.execute(new String[0]);
        }
        return container;
    }

    // Fourth page: two weather views, activity widget, text widget, widget face, page indicator, app list and swipe hint
    private RelativeLayout buildFourthPanel(RelativeLayout background) {
        // Variant 12: a full-width weather strip, a second square weather view at the right, a
        // clock, a label view, a square face, a page indicator, ten icons from populateThird and
        // an animated icon.
        if (configThird.isDragging)
        {
            container = utilities.LauncherUtils.createWidgetView(configThird.dockSize, context, configThird.screenWidth, configThird.iconPadding, configThird.pageTitle, activity, configThird.columnCount);
            container.setLayoutParams(new android.widget.RelativeLayout.LayoutParams(configThird.screenWidth, configThird.iconPadding));
            container.setBackgroundColor(0);
            if(background != null) {
                container.addView(background);
            }
        } else
        {
            container = new RelativeLayout(context);
            container.setLayoutParams(new android.widget.RelativeLayout.LayoutParams(configThird.screenWidth, android.widget.RelativeLayout.LayoutParams.MATCH_PARENT));
        }
        // The strip is 1080 by 100, centered horizontally and moved 9% down, 180.0.
        RelativeLayout weather = ViewFactory.createWeatherView(
                47, context, activity,
                configThird.screenWidth, configThird.iconPadding * 5 / 100,
                configThird.pageTitle, configThird.typeface, configThird.isDragging,
                callback
        );
        RelativeLayout.LayoutParams layoutparams = new RelativeLayout.LayoutParams(configThird.screenWidth, configThird.iconPadding * 5 / 100);
        layoutparams.addRule(14);
        weather.setLayoutParams(layoutparams);
        weather.setBackgroundColor(Color.parseColor("#00" + configThird.pageTitle));
        weather.setY((float) configThird.iconPadding * 9f / 100f);
        if (!configThird.isDragging) {
            Launcher.callbackRegistry.addRefreshListener((WeatherWidget) weather);
        }
        // The strip reaches the page only through this helper; its result, derived from
        // iconPadding with 15 and 100, is the side of the square weather view and of the face
        // below.
        int clockSize = ViewHelper.addViewScaled(container, weather, configThird.iconPadding, 15, 100);
        // A second weather view, built with 147 instead of 47, is also passed to
        // addRefreshListener, so a live build registers both.
        RelativeLayout clockView = ViewFactory.createWeatherView(
                147, context, activity,
                clockSize, clockSize,
                configThird.pageTitle, configThird.typeface, configThird.isDragging,
                callback
        );
        RelativeLayout.LayoutParams layoutparams1 = new RelativeLayout.LayoutParams(clockSize, clockSize);
        // 11 is ALIGN_PARENT_RIGHT, so the square sits at the right edge, moved 13% down, 260.0.
        layoutparams1.addRule(11);
        clockView.setLayoutParams(layoutparams1);
        clockView.setBackgroundColor(0);
        clockView.setY((float) configThird.iconPadding * 13f / 100f);
        if (!configThird.isDragging) {
            Launcher.callbackRegistry.addRefreshListener((WeatherWidget) clockView);
        }
        container.addView(clockView);
        // The variable is reused for the clock, 440 by 110 for iconPadding 2000; the strip was
        // already handed to the helper above.
        weather = (RelativeLayout) WidgetFactory.createActivityWidget(
                47, configThird.iconPadding * 22 / 100, configThird.iconPadding * 22 / 100 / 4,
                activity, context, configThird.typeface, configThird.pageTitle, configThird.isDragging
        );
        app.curve.ViewHelper.setLayoutWithRule(configThird.iconPadding * 22 / 100, configThird.iconPadding * 22 / 100 / 4, weather, 14);
        ViewHelper.setLayoutYAndColor(configThird.iconPadding * 2, 100f, weather, 0);
        if (!configThird.isDragging) {
            Launcher.callbackRegistry.resourceManager = (ClockWidgetCallback) weather;
        }
        container.addView(weather);
        // The label view gets its width as a float, 540.0, and its height as w/10, 108.
        LabelView2 textWidget = new LabelView2(
                (float) configThird.screenWidth / 2.0f, configThird.screenWidth / 10,
                activity, context, configThird.typeface, configThird.isDragging
        );
        RelativeLayout.LayoutParams layoutparams2 = new RelativeLayout.LayoutParams(configThird.screenWidth / 2, configThird.screenWidth / 10);
        textWidget.setLayoutParams(layoutparams2);
        // 15 and 11 are CENTER_VERTICAL and ALIGN_PARENT_RIGHT; setY then moves it up 200.0 and
        // setX moves it 108.0 to the right of that position.
        layoutparams2.addRule(15);
        layoutparams2.addRule(11);
        textWidget.setBackgroundColor(0);
        textWidget.setY(-(float) configThird.iconPadding * 10f / 100f);
        textWidget.setX((float) configThird.screenWidth / 10f);
        if (!configThird.isDragging) {
            Launcher.callbackRegistry.addItemListener(textWidget);
        }
        container.addView(textWidget);
        RelativeLayout clockView2 = ViewFactory.createWidgetView(
                47, clockSize, clockSize,
                activity, context, configThird.typeface, configThird.pageTitle, configThird.isDragging
        );
        // A square face of the helper's size, moved 9% in from the left, 97.2.
        app.curve.ViewHelper.setSquareLayout(clockSize, clockSize, clockView2);
        clockView2.setX((float) configThird.screenWidth * 9f / 100f);
        ViewHelper.setLayoutYAndColor(configThird.iconPadding * 25, 100f, clockView2, 0);
        if (!configThird.isDragging) {
            Launcher.callbackRegistry.iconLoader = (WidgetFace) clockView2;
        }
        container.addView(clockView2);
        View pageIndicator = (View) new PageIndicator(context, configThird.screenWidth / 2, configThird.labelHeight * 2, 1, "FFFFFF");
        RelativeLayout.LayoutParams layoutparams4 = new RelativeLayout.LayoutParams(configThird.screenWidth / 2, configThird.labelHeight * 2);
        layoutparams4.addRule(12);
        layoutparams4.addRule(14);
        layoutparams4.setMargins(0, 0, 0, 0);
        pageIndicator.setLayoutParams(layoutparams4);
        pageIndicator.setBackgroundColor(Color.parseColor("#00000000"));
        container.addView((android.view.View) pageIndicator);
        List appList = LauncherState.appList;
        if (appList != null && appList.size() != 0) {
            populateThird(LauncherState.appList);
        } else {
            // Mode 17 on the thread pool, unlike variant 11's serial load.
            DataLoadTask loader = new DataLoadTask((LauncherThemeBase) this, 17);
            loader.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        }
        if (!configThird.isDragging) {
            RelativeLayout swipeLayout = new RelativeLayout(context);
            app.curve.ViewHelper.setSquareLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, swipeLayout);
            container.addView(swipeLayout);
            int icSize = configThird.screenWidth / 6;
            int strokeWidth = configThird.screenWidth / 10;
            // x 0 and y 55% of iconPadding, 1100, with 0 as the last argument.
            LauncherUtils.addBouncingSettingsIcon(swipeLayout, context, icSize, strokeWidth, 0, configThird.iconPadding * 55 / 100, "#" + configThird.pageTitle, "#FFFFFF",0);
        }
        return container;
    }

    // Builds the home layout of variant 13: header, center widget, dock, search bar and divider line.
    private RelativeLayout createVariant13Layout(RelativeLayout content) {
        // Every part reads variant13Config, so setThemeConfig must have stored it for variant 13
        // first; a null slot throws NullPointerException on the first field read. Each call
        // replaces container.
        PanelState config = variant13Config;
        // preview is read once, but later parts read isDragging from variant13Config again; both
        // agree as long as the slot is not replaced during the call.
        boolean preview = config.isDragging;
        Context ctx = context;
        if (preview) {
            container = utilities.LauncherUtils.createWidgetView(config.dockSize, ctx, config.screenWidth, config.iconPadding, config.pageTitle, activity, config.columnCount);
            // previewConfig, sizeConfig, centerConfig, dockConfig, searchConfig, lineConfig and
            // lineParamsConfig all re-read variant13Config, so each is the same object as config.
            PanelState previewConfig = variant13Config;
            int previewWidth = previewConfig.screenWidth;
            int previewHeight = previewConfig.iconPadding;
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(previewWidth, previewHeight);
            container.setLayoutParams(params);
            container.setBackgroundColor(0);
            if (content != null) {
                container.addView(content);
            }
        } else {
            RelativeLayout layout = container = new RelativeLayout(ctx);
            int fullWidth = variant13Config.screenWidth;
            // -1 is MATCH_PARENT, so the live container fills its parent's height.
            layout.setLayoutParams(new RelativeLayout.LayoutParams(fullWidth, -1));
        }
        PanelState sizeConfig = variant13Config;
        int width = sizeConfig.screenWidth;
        int height = sizeConfig.iconPadding;
        // The header is half the width by a tenth of the height, 540 by 200 for 1080 by 2000.
        int headerWidth = width / 2;
        int headerHeight = height / 10;
        Context headerContext = context;
        RelativeLayout header = WidgetFactory.createActivityWidget(48, headerWidth, headerHeight, activity, headerContext, sizeConfig.typeface, "FFFFFF", sizeConfig.isDragging);
        header.setLayoutParams(new RelativeLayout.LayoutParams(headerWidth, headerHeight));
        header.setBackgroundColor(0);
        // x 23% of the width, 248.4, and y 3% of the height, 60.0.
        header.setX(width * 23 / 100.0F);
        float headerY = height * 3 / 100.0F;
        header.setY(headerY);
        if (!sizeConfig.isDragging) {
            Launcher.callbackRegistry.resourceManager = (ClockWidgetCallback) header;
        }
        // The header reaches the page only through this helper; its result, derived from the
        // height with 15 and 100, becomes the center widget's height.
        int centerHeight = ViewHelper.addViewScaled(container, header, height, 15, 100);
        Context centerContext = context;
        Activity centerActivity = activity;
        // centerWidth, 756, is also the search bar's width below, so both share one width.
        int centerWidth = width * 70 / 100;
        PanelState centerConfig = variant13Config;
        String colorHex = centerConfig.pageTitle;
        RelativeLayout center = ViewFactory.createWidgetView(48, centerWidth, centerHeight, centerActivity, centerContext, centerConfig.typeface, colorHex, centerConfig.isDragging);
        app.curve.ViewHelper.setLayoutSize(centerWidth, centerHeight, center);
        center.setX(variant13Config.screenWidth * 21 / 100.0F);
        // The center starts right below the header: 60.0 + 200 = 260.0; it is 21% in from the
        // left, 226.8.
        center.setY(headerY + headerHeight);
        center.setBackgroundColor(0);
        if (!centerConfig.isDragging) {
            Launcher.callbackRegistry.iconLoader = (WidgetFace) center;
        }
        container.addView(center);
        PanelState dockConfig = variant13Config;
        // The dock is 648 by 300, centered on the bottom edge, lifted by its own height, -300.0,
        // and moved right 108.0.
        int dockWidth = dockConfig.screenWidth * 60 / 100;
        int dockHeight = dockConfig.iconPadding * 15 / 100;
        View dock = ViewFactory.createWeatherView(48, context, activity, dockWidth, dockHeight, dockConfig.pageTitle, dockConfig.typeface, dockConfig.isDragging, callback);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(dockWidth, dockHeight);
        dock.setLayoutParams(params);
        dock.setBackgroundColor(0);
        params.addRule(12);
        params.addRule(14);
        dock.setY(-variant13Config.iconPadding * 15 / 100.0F);
        dock.setX(width * 10 / 100.0F);
        // Preview builds leave the dock, search bar, header and center widget out of
        // Launcher.callbackRegistry.
        if (!variant13Config.isDragging) {
            Launcher.callbackRegistry.addRefreshListener((WeatherWidget) dock);
        }
        container.addView(dock);
        Context searchContext = context;
        Activity searchActivity = activity;
        int searchHeight = height * 6 / 100;
        PanelState searchConfig = variant13Config;
        Typeface searchTypeface = searchConfig.typeface;
        boolean searchPreview = searchConfig.isDragging;
        // The search field is configured by direct field writes; its hint starts empty and the
        // real one is read from resources inside the guard below.
        SearchField searchBar = new SearchField(searchContext);
        searchBar.hint = "";
        searchBar.context = searchContext;
        searchBar.typeface = searchTypeface;
        // The drawing setup runs unless both sizes are 0, which for 756 and 120 means it runs; if
        // skipped, paint, path and both icons stay unset.
        if (centerWidth != 0 || searchHeight != 0) {
            searchBar.viewWidth = centerWidth;
            searchBar.viewHeight = searchHeight;
            // Inner padding is a fortieth of the width, 18 for 756; the corner effect rounds path
            // joins with a 40-pixel radius.
            searchBar.padding = centerWidth / 40;
            (searchBar.paint = new Paint(Paint.ANTI_ALIAS_FLAG)).setTypeface(searchTypeface);
            searchBar.paint.setFakeBoldText(true);
            searchBar.cornerEffect = new CornerPathEffect(40.0F);
            searchBar.path = new Path();
            searchBar.hint = searchContext.getResources().getString(com.alvaria.moderntheme.launcher.R.string.search);
            Resources resources = searchBar.getResources();
            Resources.Theme theme = searchContext.getTheme();
            // ResourcesCompat.getDrawable loads each icon for the context's theme.
            searchBar.searchIcon = ResourcesCompat.getDrawable(resources, com.alvaria.moderntheme.launcher.R.drawable.search, theme);
            searchBar.googleIcon = ResourcesCompat.getDrawable(searchBar.getResources(),
                    com.alvaria.moderntheme.launcher.R.drawable.com_google_android_googlequicksearchbox,
                    searchContext.getTheme());
        }
        if (!searchPreview) {
            // Only a live bar gets a touch handler, given the bar's size and 16; a dragging bar
            // has none.
            searchBar.setOnTouchListener(new ButtonTouchHandler(searchBar, searchContext, centerWidth, searchHeight, searchContext, searchActivity, 16));
        }
        RelativeLayout.LayoutParams searchParams = new RelativeLayout.LayoutParams(centerWidth, searchHeight);
        searchBar.setLayoutParams(searchParams);
        // Bottom and center, then lifted 3% of iconPadding, 60.0, and shifted right 11% of the
        // width, 118.8.
        searchParams.addRule(12);
        searchParams.addRule(14);
        searchBar.setBackgroundColor(0);
        searchBar.setY(-variant13Config.iconPadding * 3 / 100.0F);
        searchBar.setX(width * 11 / 100.0F);
        if (!variant13Config.isDragging) {
            Launcher.callbackRegistry.addItemListener(searchBar);
        }
        container.addView(searchBar);
        Context lineContext = context;
        PanelState lineConfig = variant13Config;
        int lineWidth = lineConfig.screenWidth / 2;
        int lineHeight = lineConfig.labelHeight * 2;
        // A PageIndicator with 1 as its fourth argument, half the width by two label heights.
        View line = new PageIndicator(lineContext, lineWidth, lineHeight, 1, "FFFFFF");
        PanelState lineParamsConfig = variant13Config;
        int paramsWidth = lineParamsConfig.screenWidth / 2;
        int paramsHeight = lineParamsConfig.labelHeight * 2;
        RelativeLayout.LayoutParams lineParams = new RelativeLayout.LayoutParams(paramsWidth, paramsHeight);
        lineParams.addRule(12);
        lineParams.addRule(14);
        lineParams.setMargins(0, 0, 0, 0);
        line.setLayoutParams(lineParams);
        line.setBackgroundColor(Color.parseColor("#00000000"));
        container.addView(line);
        List apps = LauncherState.appList;
        if (apps != null && apps.size() != 0) {
            populateFourth(LauncherState.appList);
        } else {
            // Like buildThirdPanel2, this load uses execute, AsyncTask's serial executor, here
            // with mode 18.
            new DataLoadTask((LauncherThemeBase) this, 18).execute(new String[0]);
        }
        if (!variant13Config.isDragging) {
            RelativeLayout buttonLayout = new RelativeLayout(ctx);
            // -2 is WRAP_CONTENT for both sizes, with 14 passed to the helper as the rule.
            app.curve.ViewHelper.setLayoutWithRule(-2, -2, buttonLayout, 14);
            container.addView(buttonLayout);
            int fullWidth = variant13Config.screenWidth;
            int buttonWidth = fullWidth / 6;
            int buttonHeight = fullWidth / 10;
            // x 30% of the width, 324, at y 0; sizes w/6, 180, and w/10, 108, with 90 as the last
            // argument.
            int buttonX = fullWidth * 30 / 100;
            LauncherUtils.addBouncingSettingsIcon(buttonLayout, context, buttonWidth, buttonHeight, buttonX, 0, "#" + variant13Config.pageTitle, "#FFFFFF", 90);
        }
        return container;
    }

    @Override
    public final void reloadTheme() {}

    /**
     * Icon settings for addCarousel: size and x come from the caller and y is fixed at 0; label
     * height, text, typeface and theme color come from configFifth, whose absence throws
     * NullPointerException at the first field read.
     */
    public final IconSettings createVariant9IconConfig(int width, int height, int x, int[] rules) {
        IconSettings iconConfig = new IconSettings();
        iconConfig.width = width;
        iconConfig.height = height;
        PanelState config = configFifth;
        iconConfig.labelHeight = config.labelHeight;
        iconConfig.widthPercent = 100;
        iconConfig.heightPercent = 100;
        iconConfig.labelPercent = 60;
        // textSize takes the slot's textColor field; every factory in this class copies it the
        // same way.
        iconConfig.textSize = config.textColor;
        iconConfig.textColor = "FFFFFF";
        iconConfig.typeface = config.typeface;
        // iconStyle is -1 here, and addCarousel also passes -1 to createItemView.
        iconConfig.iconStyle = -1;
        iconConfig.themeColor = config.pageName;
        iconConfig.showLabel = false;
        iconConfig.x = x;
        iconConfig.y = 0;
        iconConfig.iconPercent = 80;
        iconConfig.rules = rules;
        iconConfig.longClickEnabled = true;
        iconConfig.clickEnabled = true;
        return iconConfig;
    }

    @Override
    public final int getTintAlpha() {
        // A plain lookup by variant; values outside 0 to 17 return 9. Variants 4, 9, 10, 13 and 14
        // share 39.
        switch (variant) {
            case 0:
                return 1;
            case 1:
                return 12;
            case 2:
                return 24;
            case 3:
                return 10;
            case 4:
                return 39;
            case 5:
                return 17;
            case 6:
                return 32;
            case 7:
                return 40;
            case 8:
                return 44;
            case 9:
            case 10:
                return 39;
            case 11:
                return 13;
            case 12:
                return 29;
            case 13:
            case 14:
                return 39;
            case 15:
                return 3;
            case 16:
                return 40;
            case 17:
                return 33;
            default:
                return 9;
        }
    }

    /**
     * Used by populateSecond for variant 11. iconStyle is fixed at 17, the value populateSecond
     * also passes to createItemView, and iconShape becomes themeColor.
     */
    public final IconSettings createVariant11IconConfig(int width, int height, int x, int y, int[] rules, String iconShape) {
        IconSettings iconConfig = new IconSettings();
        iconConfig.width = width;
        iconConfig.height = height;
        PanelState config = configSecond;
        iconConfig.labelHeight = config.labelHeight;
        iconConfig.widthPercent = 100;
        iconConfig.heightPercent = 100;
        iconConfig.labelPercent = 60;
        iconConfig.textSize = config.textColor;
        iconConfig.textColor = "FFFFFF";
        iconConfig.typeface = config.typeface;
        iconConfig.iconStyle = 17;
        iconConfig.themeColor = iconShape;
        iconConfig.showLabel = false;
        iconConfig.x = x;
        iconConfig.y = y;
        iconConfig.iconPercent = 80;
        iconConfig.rules = rules;
        iconConfig.clickEnabled = true;
        iconConfig.longClickEnabled = true;
        return iconConfig;
    }

    /**
     * Six-hex-digit color strings with no "#"; callers that parse them add the prefix. Variants 0
     * and 3 share a value, as do 13 and 14, and any variant outside 0 to 17 gets the default.
     * Letter case varies, which Color.parseColor accepts either way.
     */
    @Override
    public final String getThemeName() {
        switch (variant) {
            case 0:
                return "258e8e";
            case 1:
                return "29a366";
            case 2:
                return "888888";
            case 3:
                return "258e8e";
            case 4:
                return "eb1730";
            case 5:
                return "e67ac0";
            case 6:
                return "184d47";
            case 7:
                return "7ed0e0";
            case 8:
                return "a692e9";
            case 9:
                return "ffffff";
            case 10:
                return "FFC0CB";
            case 11:
                return "ab2a07";
            case 12:
                return "d92680";
            case 13:
            case 14:
                return "9971fc";
            case 15:
                return "55608d";
            case 16:
                return "E59866";
            case 17:
                return "e67300";
            default:
                return "f2460d";
        }
    }

    /**
     * Used by populateThird. iconStyle is fixed at 40, also passed by populateThird to
     * createItemView, and each tile's color arrives as iconShape.
     */
    public final IconSettings createVariant12IconConfig(int width, int height, int x, int y, int[] rules, String iconShape) {
        IconSettings iconConfig = new IconSettings();
        iconConfig.width = width;
        iconConfig.height = height;
        PanelState config = configThird;
        iconConfig.labelHeight = config.labelHeight;
        iconConfig.widthPercent = 100;
        iconConfig.heightPercent = 100;
        iconConfig.labelPercent = 60;
        iconConfig.textSize = config.textColor;
        iconConfig.textColor = "FFFFFF";
        iconConfig.typeface = config.typeface;
        iconConfig.iconStyle = 40;
        iconConfig.themeColor = iconShape;
        iconConfig.showLabel = false;
        iconConfig.x = x;
        iconConfig.y = y;
        iconConfig.iconPercent = 80;
        iconConfig.rules = rules;
        iconConfig.clickEnabled = true;
        iconConfig.longClickEnabled = true;
        return iconConfig;
    }

    @Override
    public final void applyTheme() {}

    /**
     * Used by populateSixth. Unlike the other factories, textColor comes from
     * configSixth.pageTitle instead of the fixed "FFFFFF", iconStyle is 3 and the icon fills 70%
     * of the cell.
     */
    public final IconSettings createVariant15IconConfig(int width, int height, int x, int y, int[] rules, String iconShape) {
        IconSettings iconConfig = new IconSettings();
        iconConfig.width = width;
        iconConfig.height = height;
        PanelState config = configSixth;
        iconConfig.labelHeight = config.labelHeight;
        iconConfig.widthPercent = 100;
        iconConfig.heightPercent = 100;
        iconConfig.labelPercent = 60;
        iconConfig.textSize = config.textColor;
        iconConfig.textColor = config.pageTitle;
        iconConfig.typeface = config.typeface;
        iconConfig.iconStyle = 3;
        iconConfig.themeColor = iconShape;
        iconConfig.showLabel = false;
        iconConfig.x = x;
        iconConfig.y = y;
        iconConfig.iconPercent = 70;
        iconConfig.rules = rules;
        iconConfig.clickEnabled = true;
        iconConfig.longClickEnabled = true;
        return iconConfig;
    }

    /**
     * For variants 0, 1 and 4 to 13 the value equals the number the variant's build passes first
     * to the widget factories, for example 33 for variant 5; variants 2 and 3 return 23 and 24,
     * numbers their builds do not pass.
     */
    @Override
    public final int getColumnCount() {
        switch (variant) {
            case 0:
                return 17;
            case 1:
                return 19;
            case 2:
                return 23;
            case 3:
                return 24;
            case 4:
                return 2;
            case 5:
                return 33;
            case 6:
                return 36;
            case 7:
                return 37;
            case 8:
                return 38;
            case 9:
                return 39;
            case 10:
                return 3;
            case 11:
                return 46;
            case 12:
                return 47;
            case 13:
                return 48;
            case 14:
                return 4;
            case 15:
                return 53;
            case 16:
                return 5;
            case 17:
                return 6;
            default:
                return 7;
        }
    }

    /**
     * Both icon style and shape come from the caller, not from altSettings.
     */
    public final IconSettings createVariant17IconConfig(int width, int height, int x, int y, int[] rules, String iconShape, int iconStyle) {
        IconSettings iconConfig = new IconSettings();
        iconConfig.width = width;
        iconConfig.height = height;
        PanelState config = altSettings;
        iconConfig.labelHeight = config.labelHeight;
        iconConfig.widthPercent = 100;
        iconConfig.heightPercent = 100;
        iconConfig.labelPercent = 60;
        iconConfig.textSize = config.textColor;
        iconConfig.textColor = "FFFFFF";
        iconConfig.typeface = config.typeface;
        iconConfig.iconStyle = iconStyle;
        iconConfig.themeColor = iconShape;
        iconConfig.showLabel = false;
        iconConfig.x = x;
        iconConfig.y = y;
        iconConfig.iconPercent = 80;
        iconConfig.rules = rules;
        iconConfig.clickEnabled = true;
        iconConfig.longClickEnabled = true;
        return iconConfig;
    }

    /**
     * Every variant reports true.
     */
    @Override
    public final boolean isStatusBarHidden() {
        return true;
    }

    /**
     * Used by buildBottomRow for variant 1: iconStyle fixed at 43, the icon filling 65% of the
     * cell, and the theme color from the caller.
     */
    public final IconSettings createVariant1IconConfig(int width, int height, int x, int y, int[] rules, String iconShape) {
        IconSettings iconConfig = new IconSettings();
        iconConfig.width = width;
        iconConfig.height = height;
        PanelState config = secondConfig;
        iconConfig.labelHeight = config.labelHeight;
        iconConfig.widthPercent = 100;
        iconConfig.heightPercent = 100;
        iconConfig.labelPercent = 60;
        iconConfig.textSize = config.textColor;
        iconConfig.textColor = "FFFFFF";
        iconConfig.typeface = config.typeface;
        iconConfig.iconStyle = 43;
        iconConfig.themeColor = iconShape;
        iconConfig.showLabel = false;
        iconConfig.x = x;
        iconConfig.y = y;
        iconConfig.iconPercent = 65;
        iconConfig.rules = rules;
        iconConfig.clickEnabled = true;
        iconConfig.longClickEnabled = true;
        return iconConfig;
    }

    @Override
    public final int getIconHeight() {
        return 0;
    }

    /**
     * Style and shape come from configSeventh, and the icon fills 70% of the cell.
     */
    public final IconSettings createVariant16IconConfig(int width, int height, int x, int y, int[] rules) {
        IconSettings iconConfig = new IconSettings();
        iconConfig.width = width;
        iconConfig.height = height;
        PanelState config = configSeventh;
        iconConfig.labelHeight = config.labelHeight;
        iconConfig.widthPercent = 100;
        iconConfig.heightPercent = 100;
        iconConfig.labelPercent = 60;
        iconConfig.textSize = config.textColor;
        iconConfig.textColor = "FFFFFF";
        iconConfig.typeface = config.typeface;
        iconConfig.iconStyle = config.pageIndex;
        iconConfig.themeColor = config.pageName;
        iconConfig.showLabel = false;
        iconConfig.x = x;
        iconConfig.y = y;
        iconConfig.iconPercent = 70;
        iconConfig.rules = rules;
        iconConfig.clickEnabled = true;
        iconConfig.longClickEnabled = true;
        return iconConfig;
    }

    /**
     * A fixed lookup by variant; values outside 0 to 17 return 148.
     */
    @Override
    public final int getIconWidth() {
        switch (variant) {
            case 0:
                return 15;
            case 1:
                return 156;
            case 2:
                return 160;
            case 3:
                return 29;
            case 4:
                return 151;
            case 5:
                return 170;
            case 6:
                return 168;
            case 7:
                return 167;
            case 8:
                return 172;
            case 9:
                return 169;
            case 10:
                return 144;
            case 11:
                return 183;
            case 12:
                return 179;
            case 13:
                return 182;
            case 14:
                return 145;
            case 15:
                return 205;
            case 16:
                return 146;
            case 17:
                return 147;
            default:
                return 148;
        }
    }

    /**
     * Style and shape come from defaultSettings, the slot shared by every variant outside 0–17.
     */
    public final IconSettings createVariant18IconConfig(int width, int height, int x, int y, int[] rules) {
        IconSettings iconConfig = new IconSettings();
        iconConfig.width = width;
        iconConfig.height = height;
        PanelState config = AppDrawerPage.defaultSettings;
        iconConfig.labelHeight = config.labelHeight;
        iconConfig.widthPercent = 100;
        iconConfig.heightPercent = 100;
        iconConfig.labelPercent = 60;
        iconConfig.textSize = config.textColor;
        iconConfig.textColor = "FFFFFF";
        iconConfig.typeface = config.typeface;
        iconConfig.iconStyle = config.pageIndex;
        iconConfig.themeColor = config.pageName;
        iconConfig.showLabel = false;
        iconConfig.x = x;
        iconConfig.y = y;
        iconConfig.iconPercent = 80;
        iconConfig.rules = rules;
        iconConfig.clickEnabled = true;
        iconConfig.longClickEnabled = true;
        return iconConfig;
    }

    /**
     * The same two variants, 5 and 8, are the only true cases in isShowingLabels,
     * isAnimationEnabled and isSearchShown as well.
     */
    @Override
    public final boolean isDragAllowed() {
        switch (variant) {
            case 5:
            case 8:
                return true;
            default:
                return false;
        }
    }

    /**
     * Used by addAppRows: label and icon both at 70%, with style and shape from the caller rather
     * than the slot.
     */
    public final IconSettings createVariant2IconConfig(int width, int height, int x, int y, int[] rules, String iconShape, int iconStyle) {
        IconSettings iconConfig = new IconSettings();
        iconConfig.width = width;
        iconConfig.height = height;
        PanelState config = variant2Config;
        iconConfig.labelHeight = config.labelHeight;
        iconConfig.widthPercent = 100;
        iconConfig.heightPercent = 100;
        iconConfig.labelPercent = 70;
        iconConfig.textSize = config.textColor;
        iconConfig.textColor = "FFFFFF";
        iconConfig.typeface = config.typeface;
        iconConfig.iconStyle = iconStyle;
        iconConfig.themeColor = iconShape;
        iconConfig.showLabel = false;
        iconConfig.x = x;
        iconConfig.y = y;
        iconConfig.iconPercent = 70;
        iconConfig.rules = rules;
        iconConfig.clickEnabled = true;
        iconConfig.longClickEnabled = true;
        return iconConfig;
    }

    @Override
    public final void applyColors() {}

    /**
     * Used by addGridOne: label and icon both at 65%, style and shape from the caller.
     */
    public final IconSettings createVariant3IconConfig(int width, int height, int x, int y, int[] rules, String iconShape, int iconStyle) {
        IconSettings iconConfig = new IconSettings();
        iconConfig.width = width;
        iconConfig.height = height;
        PanelState config = colorConfig;
        iconConfig.labelHeight = config.labelHeight;
        iconConfig.widthPercent = 100;
        iconConfig.heightPercent = 100;
        iconConfig.labelPercent = 65;
        iconConfig.textSize = config.textColor;
        iconConfig.textColor = "FFFFFF";
        iconConfig.typeface = config.typeface;
        iconConfig.iconStyle = iconStyle;
        iconConfig.themeColor = iconShape;
        iconConfig.showLabel = false;
        iconConfig.x = x;
        iconConfig.y = y;
        iconConfig.iconPercent = 65;
        iconConfig.rules = rules;
        iconConfig.clickEnabled = true;
        iconConfig.longClickEnabled = true;
        return iconConfig;
    }

    @Override
    public final void applyLayout() {}

    @Override
    public final void resetState() {}

    // Stores the config in the static slot of the current variant.
    @Override
    public final void applyState(PanelState config) {
        // Any variant outside 0–17, including negative values, writes to defaultSettings.
        switch (variant) {
            case 0:
                headerConfig = config;
                return;
            case 1:
                secondConfig = config;
                return;
            case 2:
                variant2Config = config;
                return;
            case 3:
                colorConfig = config;
                return;
            case 4:
                rowTwoConfig = config;
                return;
            case 5:
                firstConfig = config;
                return;
            case 6:
                quaternaryStyle = config;
                return;
            case 7:
                colorRowConfig = config;
                return;
            case 8:
                ninthConfig = config;
                return;
            case 9:
                configFifth = config;
                return;
            case 10:
                configFirst = config;
                return;
            case 11:
                configSecond = config;
                return;
            case 12:
                configThird = config;
                return;
            case 13:
                variant13Config = config;
                return;
            case 14:
                variant14Config = config;
                return;
            case 15:
                configSixth = config;
                return;
            case 16:
                configSeventh = config;
                return;
            case 17:
                altSettings = config;
                return;
            default:
                defaultSettings = config;
                return;
        }
    }

    // Uses the cached app list when present, otherwise loads it in the background.
    public final void loadApps() {
        List apps = LauncherState.appList;
        if (apps != null && apps.size() != 0) {
            // addSideRow sizes and styles everything from firstConfig and adds an arc view with
            // its icons to container.
            addSideRow(LauncherState.appList);
        } else {
            // The single-argument constructor takes only the page.
            new DataLoadTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        }
    }

    // Lays out the first ten apps of the list in two rows of five for variant 2.
    public final void addAppRows(List list) {
        // 12 is the value of RelativeLayout.ALIGN_PARENT_BOTTOM, the rule other grids spell out by
        // name; one array is shared by all ten settings.
        int[] rules = {12};
        PanelState config = variant2Config;
        int width = config.screenWidth;
        // gap is 5% of the width, 54 for 1080, used both for the horizontal spacing and for the
        // rows' y.
        int gap = width * 5 / 100;
        // cellWidth comes from scaleRemainder with the gap, 6, the width and 5; cellHeight equals
        // it, so cells are square.
        int cellWidth = DrawingUtils.scaleRemainder(gap, 6, width, 5);
        int cellHeight = cellWidth * 100 / 100;
        String iconShape = config.pageName;
        int iconStyle = config.pageIndex;
        // The first row's y is one gap, -54.
        int topY = -gap;
        IconSettings topIcon1 = createVariant2IconConfig(cellWidth, cellHeight, gap, topY, rules, iconShape, iconStyle);
        // The first icon reaches the container only through addViewOffset; its result serves as
        // the second column's x, reused for the second row.
        int secondX = ViewHelper.addViewOffset(container, LauncherUtils.createItemView(context, activity, (AppInfo) list.get(0), topIcon1, topIcon1.iconStyle, callback, variant2Config.isDragging), gap, 2, cellWidth);
        IconSettings topIcon2 = createVariant2IconConfig(cellWidth, cellHeight, secondX, topY, rules, iconShape, iconStyle);
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo) list.get(1), topIcon2, topIcon2.iconStyle, callback, variant2Config.isDragging));
        // Column n counted from 0 starts at n cells plus n + 1 gaps: with gap 54 and a cell of 151
        // the third column is at 302 + 162 = 464.
        int thirdX = cellWidth * 2 + gap * 3;
        IconSettings topIcon3 = createVariant2IconConfig(cellWidth, cellHeight, thirdX, topY, rules, iconShape, iconStyle);
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo) list.get(2), topIcon3, topIcon3.iconStyle, callback, variant2Config.isDragging));
        int fourthX = cellWidth * 3 + gap * 4;
        IconSettings topIcon4 = createVariant2IconConfig(cellWidth, cellHeight, fourthX, topY, rules, iconShape, iconStyle);
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo) list.get(3), topIcon4, topIcon4.iconStyle, callback, variant2Config.isDragging));
        int fifthX = cellWidth * 4 + gap * 5;
        IconSettings topIcon5 = createVariant2IconConfig(cellWidth, cellHeight, fifthX, topY, rules, iconShape, iconStyle);
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo) list.get(4), topIcon5, topIcon5.iconStyle, callback, variant2Config.isDragging));
        // The second row is one more gap and one cell further: -108 - cellWidth, -259 for a 151
        // cell. The list must hold at least ten entries, or list.get(9) throws
        // IndexOutOfBoundsException.
        int bottomY = topY * 2 - cellWidth;
        IconSettings bottomIcon1 = createVariant2IconConfig(cellWidth, cellHeight, gap, bottomY, rules, iconShape, iconStyle);
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo) list.get(5), bottomIcon1, bottomIcon1.iconStyle, callback, variant2Config.isDragging));
        IconSettings bottomIcon2 = createVariant2IconConfig(cellWidth, cellHeight, secondX, bottomY, rules, iconShape, iconStyle);
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo) list.get(6), bottomIcon2, bottomIcon2.iconStyle, callback, variant2Config.isDragging));
        IconSettings bottomIcon3 = createVariant2IconConfig(cellWidth, cellHeight, thirdX, bottomY, rules, iconShape, iconStyle);
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo) list.get(7), bottomIcon3, bottomIcon3.iconStyle, callback, variant2Config.isDragging));
        IconSettings bottomIcon4 = createVariant2IconConfig(cellWidth, cellHeight, fourthX, bottomY, rules, iconShape, iconStyle);
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo) list.get(8), bottomIcon4, bottomIcon4.iconStyle, callback, variant2Config.isDragging));
        IconSettings bottomIcon5 = createVariant2IconConfig(cellWidth, cellHeight, fifthX, bottomY, rules, iconShape, iconStyle);
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo) list.get(9), bottomIcon5, bottomIcon5.iconStyle, callback, variant2Config.isDragging));
        if (!variant2Config.isDragging) {
            RelativeLayout buttonLayout = new RelativeLayout(context);
            app.curve.ViewHelper.setLayoutSize(-2, -2, buttonLayout);
            container.addView(buttonLayout);
            PanelState buttonConfig = variant2Config;
            int fullWidth = buttonConfig.screenWidth;
            int buttonWidth = fullWidth / 5;
            int buttonHeight = fullWidth / 8;
            int buttonY = buttonConfig.iconPadding / 8;
            // In a live build the sizes are w/5, 216, and w/8, 135; x is 1080 - 216 = 864 and y
            // iconPadding / 8, 250, with 180 as the last argument.
            LauncherUtils.addBouncingSettingsIcon(buttonLayout, context, buttonWidth, buttonHeight, fullWidth - buttonWidth, buttonY, "#" + variant2Config.pageTitle, "#FFFFFF", 180);
        }
    }

    /**
     * Variant 3's grid: six icons in one row and two more in a second row over the first and last
     * columns, eight entries in all.
     */
    public final void addGridOne(List<AppInfo> appInfos) {
        int[] rule = {RelativeLayout.ALIGN_PARENT_BOTTOM};
        int col = colorConfig.screenWidth;
        // h here is the gap, 54 for 1080, and w the square cell from scaleRemainder with 7 gaps
        // and 6 columns.
        int h = col * 5 / 100;
        int w = DrawingUtils.scaleRemainder(h, 7, col, 6);
        int asp = w * 100 / 100;
        String title = colorConfig.pageTitle;
        int index = colorConfig.pageIndex;
        int y1 = -h;
        IconSettings spec1 = createVariant3IconConfig(w, asp, h, y1, rule, title, index);
        // The first icon goes in only through addViewOffset, whose result is the second column's
        // x; spec2 is then reused for every later icon.
        int x2 = ViewHelper.addViewOffset(this.container, LauncherUtils.createItemView(this.context, this.activity, appInfos.get(0), spec1, spec1.iconStyle, this.callback, colorConfig.isDragging), h, 2, w);
        IconSettings spec2 = createVariant3IconConfig(w, asp, x2, y1, rule, title, index);
        this.container.addView(LauncherUtils.createItemView(this.context, this.activity, appInfos.get(1), spec2, spec2.iconStyle, this.callback, colorConfig.isDragging));
        spec2 = createVariant3IconConfig(w, asp, w * 2 + h * 3, y1, rule, title, index);
        this.container.addView(LauncherUtils.createItemView(this.context, this.activity, appInfos.get(2), spec2, spec2.iconStyle, this.callback, colorConfig.isDragging));
        spec2 = createVariant3IconConfig(w, asp, w * 3 + h * 4, y1, rule, title, index);
        this.container.addView(LauncherUtils.createItemView(this.context, this.activity, appInfos.get(3), spec2, spec2.iconStyle, this.callback, colorConfig.isDragging));
        spec2 = createVariant3IconConfig(w, asp, w * 4 + h * 5, y1, rule, title, index);
        this.container.addView(LauncherUtils.createItemView(this.context, this.activity, appInfos.get(4), spec2, spec2.iconStyle, this.callback, colorConfig.isDragging));
        // x6, five cells and six gaps, is the sixth column, reused for the second row's right
        // icon.
        int x6 = w * 5 + h * 6;
        spec2 = createVariant3IconConfig(w, asp, x6, y1, rule, title, index);
        this.container.addView(LauncherUtils.createItemView(this.context, this.activity, appInfos.get(5), spec2, spec2.iconStyle, this.callback, colorConfig.isDragging));

        // One cell and one more gap beyond the first row: -108 - w.
        int y2 = y1 * 2 - w;
        spec2 = createVariant3IconConfig(w, asp, h, y2, rule, title, index);
        this.container.addView(LauncherUtils.createItemView(this.context, this.activity, appInfos.get(6), spec2, spec2.iconStyle, this.callback, colorConfig.isDragging));

        spec2 = createVariant3IconConfig(w, asp, x6, y2, rule, title, index);
        this.container.addView(LauncherUtils.createItemView(this.context, this.activity, appInfos.get(7), spec2, spec2.iconStyle, this.callback, colorConfig.isDragging));
        // decoration, hidden while dragging
        if (!colorConfig.isDragging) {
            RelativeLayout colorLayout = new RelativeLayout(this.context);
            app.curve.ViewHelper.setLayoutSize(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT, colorLayout);
            this.container.addView(colorLayout);

            int wIcon = colorConfig.screenWidth / 5;
            int hIcon = colorConfig.screenWidth / 8;
            int yText = colorConfig.iconPadding / 4;

            // xText is a position, 864, the page width less the icon width; yText is iconPadding /
            // 4, 500.
            int xText = colorConfig.screenWidth - wIcon;

            LauncherUtils.addAnimatedIconView(colorLayout, this.context, wIcon, hIcon, xText, yText, "#" + colorConfig.pageTitle, "#FFFFFF", 180);
        }
    }


    /**
     * Variant 4's grid: two rows of five icons, an animated icon centered at the top in a live
     * build, and a page indicator lifted above the rows.
     */
    public final void addGridTwo(List<AppInfo> appInfos) {
        int width = rowTwoConfig.screenWidth;
        // The gap is 6% of the width, 1080 * 6 / 100 = 64.
        int h = width * 6 / 100;

        int[] rule = {RelativeLayout.ALIGN_PARENT_BOTTOM};
        int w = DrawingUtils.scaleRemainder(h, 6, width, 5);
        int asp = w * 100 / 100;
        // The first row's y is half a gap, -32.
        int y1 = -h / 2;
        IconSettings spec1 = createThirdPageSpec(w, asp, h, y1, rule);
        // createItemView gets rowTwoConfig.pageIndex as its style argument, while
        // createThirdPageSpec sets the settings' iconStyle to 39.
        int x2 = ViewHelper.addViewOffset(this.container, LauncherUtils.createItemView(this.context, this.activity, appInfos.get(0), spec1, rowTwoConfig.pageIndex, this.callback, rowTwoConfig.isDragging), h, 2, w);
        spec1 = createThirdPageSpec(w, asp, x2, y1, rule);
        this.container.addView(LauncherUtils.createItemView(this.context, this.activity, appInfos.get(1), spec1, rowTwoConfig.pageIndex, this.callback, rowTwoConfig.isDragging));
        int x3 = h * 3 + w * 2;
        spec1 = createThirdPageSpec(w, asp, x3, y1, rule);
        this.container.addView(LauncherUtils.createItemView(this.context, this.activity, appInfos.get(2), spec1, rowTwoConfig.pageIndex, this.callback, rowTwoConfig.isDragging));
        int x4 = h * 4 + w * 3;
        spec1 = createThirdPageSpec(w, asp, x4, y1, rule);
        this.container.addView(LauncherUtils.createItemView(this.context, this.activity, appInfos.get(3), spec1, rowTwoConfig.pageIndex, this.callback, rowTwoConfig.isDragging));
        int x5 = h * 5 + w * 4;
        spec1 = createThirdPageSpec(w, asp, x5, y1, rule);
        this.container.addView(LauncherUtils.createItemView(this.context, this.activity, appInfos.get(4), spec1, rowTwoConfig.pageIndex, this.callback, rowTwoConfig.isDragging));

        // The second row's y is one cell and one and a half gaps: -w - 96 for a gap of 64.
        int y2 = -w - (h * 3) / 2;
        spec1 = createThirdPageSpec(w, asp, h, y2, rule);
        this.container.addView(LauncherUtils.createItemView(this.context, this.activity, appInfos.get(5), spec1, rowTwoConfig.pageIndex, this.callback, rowTwoConfig.isDragging));
        spec1 = createThirdPageSpec(w, asp, x2, y2, rule);
        this.container.addView(LauncherUtils.createItemView(this.context, this.activity, appInfos.get(6), spec1, rowTwoConfig.pageIndex, this.callback, rowTwoConfig.isDragging));
        spec1 = createThirdPageSpec(w, asp, x3, y2, rule);
        this.container.addView(LauncherUtils.createItemView(this.context, this.activity, appInfos.get(7), spec1, rowTwoConfig.pageIndex, this.callback, rowTwoConfig.isDragging));
        spec1 = createThirdPageSpec(w, asp, x4, y2, rule);
        this.container.addView(LauncherUtils.createItemView(this.context, this.activity, appInfos.get(8), spec1, rowTwoConfig.pageIndex, this.callback, rowTwoConfig.isDragging));
        spec1 = createThirdPageSpec(w, asp, x5, y2, rule);
        this.container.addView(LauncherUtils.createItemView(this.context, this.activity, appInfos.get(9), spec1, rowTwoConfig.pageIndex, this.callback, rowTwoConfig.isDragging));

        // decoration, hidden while dragging
        if (!rowTwoConfig.isDragging) {
            RelativeLayout clockLayout = new RelativeLayout(this.context);
            app.curve.ViewHelper.setLayoutSize(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT, clockLayout);
            this.container.addView(clockLayout);

            int wIcon = rowTwoConfig.screenWidth / 5;
            int hIcon = rowTwoConfig.screenWidth / 8;
            int yValue = 0;
            // 540 - 108 = 432 centers the 216-wide icon.
            int xText = rowTwoConfig.screenWidth / 2 - wIcon / 2;

            // For variant 4 the color is "#" joined with "eb1730"; 90 is the last argument.
            LauncherUtils.addAnimatedIconView(clockLayout, this.context, wIcon, hIcon, xText, yValue, "#".concat(this.getThemeName()), "#FFFFFF", 90);
        }

        //page index

        PageIndicator pageIndicator = new PageIndicator(this.context, rowTwoConfig.screenWidth / 2, rowTwoConfig.labelHeight * 2, 0, "FFFFFF");
        RelativeLayout.LayoutParams pageIndicatorParams = new RelativeLayout.LayoutParams(rowTwoConfig.screenWidth / 2, rowTwoConfig.labelHeight * 2);
        pageIndicatorParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        pageIndicatorParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        pageIndicatorParams.setMargins(0, 0, 0, rowTwoConfig.labelHeight);
        pageIndicator.setLayoutParams(pageIndicatorParams);
        pageIndicator.setBackgroundColor(Color.TRANSPARENT);
        // asp * 5 is an int before dividing by 2.0f: for asp 150 this is -64 - 375.0 = -439.0,
        // lifting the indicator by two and a half cells plus a gap.
        float yPageIndicator = -h - asp * 5 / 2.0f;
        pageIndicator.setY(yPageIndicator);
        this.container.addView(pageIndicator);

    }

    /**
     * Variant 5's side strip: an arc view at the bottom left holding a column of as many icons as
     * fit in 74% of iconPadding.
     */
    public final void addSideRow(List<AppInfo> appInfos) {
        // a is 20% of the width, 216, and hw 74% of iconPadding, 1480.
        int a = firstConfig.screenWidth * 20 / 100;
        int hw = firstConfig.iconPadding * 74 / 100;

        ArcLabelView arcLabelView = new ArcLabelView(this.context, a, hw, firstConfig.pageTitle, firstConfig.typeface, 0);
        RelativeLayout.LayoutParams arcLabelViewParams = new RelativeLayout.LayoutParams(a, hw);
        arcLabelView.setLayoutParams(arcLabelViewParams);
        arcLabelViewParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        arcLabelView.setBackgroundColor(Color.TRANSPARENT);
        // Moved 4% in from the left, 43.2.
        arcLabelView.setX(firstConfig.screenWidth * 4 / 100.0f);
        if (!firstConfig.isDragging)
            Launcher.callbackRegistry.addItemListener(arcLabelView);
        this.container.addView(arcLabelView);

        RelativeLayout relativeLayout = new RelativeLayout(this.context);
        // The inner layout is 86% of the arc width, 185, and full height.
        RelativeLayout.LayoutParams girdViewParams = new RelativeLayout.LayoutParams(a * 86 / 100, hw);
        relativeLayout.setLayoutParams(girdViewParams);
        relativeLayout.setBackgroundColor(Color.TRANSPARENT);
        arcLabelView.addView(relativeLayout);

        // The icon is 74% of a, 159, and square.
        int wIcon = a * 74 / 100;
        int hIcon = wIcon * 100 / 100;
        int[] rules = {RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.ALIGN_PARENT_BOTTOM};

        // m = 1480 / 159 = 9 icons; the leftover 49 is shared among ten gaps, 4 each. A width
        // below 10 makes wIcon 0 and this division throws ArithmeticException.
        int m = hw / wIcon;
        int margin = (hw % wIcon) / (m + 1);

        for (int r = 0; r < m; r++) {

            // Icon r sits r icons and r + 1 gaps from the bottom: r = 0 gives -4, r = 8 gives
            // -(1272 + 36) = -1308.
            int y = -(wIcon * r + margin * (r + 1));

            IconSettings spec = new IconSettings();
            spec.width = wIcon;
            spec.height = hIcon;
            spec.labelHeight = firstConfig.labelHeight;
            spec.widthPercent = 100;
            spec.heightPercent = 100;
            spec.labelPercent = 60;
            spec.textSize = firstConfig.textColor;
            spec.textColor = "FFFFFF";
            spec.typeface = firstConfig.typeface;
            spec.iconStyle = -1;
            spec.themeColor = firstConfig.pageName;
            spec.showLabel = false;
            spec.x = 0;
            spec.y = y;
            spec.iconPercent = 60;
            spec.rules = rules;
            spec.clickEnabled = true;
            spec.longClickEnabled = true;

            // The list must hold at least m entries, 9 here; the icon count follows iconPadding,
            // not the list size.
            relativeLayout.addView(LauncherUtils.createItemView(this.context, this.activity,
                    appInfos.get(r), spec, -1, this.callback, firstConfig.isDragging));
        }
    }

    /**
     * Variant 6's grid: two rows of four icons, eight entries.
     */
    public final void addGridThree(List<AppInfo> appInfos) {
        int s = quaternaryStyle.screenWidth;
        // cellW, 4% of the width, 43, is the spacing; cellH, from scaleRemainder with 11 and 4, is
        // the icon size, used for both sides.
        int cellW = s * 4 / 100;
        int[] rules = {RelativeLayout.ALIGN_PARENT_BOTTOM};
        int cellH = DrawingUtils.scaleRemainder(cellW, 11, s, 4);
        int boxWidth = cellH * 100 / 100;

        int posX = cellW * 4;
        // The first row's y comes from subtractScaled on the spacing and the negated icon size;
        // the second row uses -cellW, -43.
        int posY = app.curve.ViewHelper.subtractScaled(cellW, 3, 2, -cellH);
        // createFourthPageSpec takes y last, after the rules, unlike the other factories.
        IconSettings firstRow = createFourthPageSpec(cellH, boxWidth, posX, rules, posY);
        // The first icon goes in only through addViewOffset, whose result is the second column's
        // x.
        int secondX = ViewHelper.addViewOffset(this.container, LauncherUtils.createItemView(this.context, this.activity, appInfos.get(0), firstRow, -1, this.callback, quaternaryStyle.isDragging), cellW, 5, cellH);
        firstRow = createFourthPageSpec(cellH, boxWidth, secondX, rules, posY);
        this.container.addView(LauncherUtils.createItemView(this.context, this.activity, appInfos.get(1), firstRow, -1, this.callback, quaternaryStyle.isDragging));
        // Columns step by one icon and one spacing from the first at four spacings: thirdX is two
        // icons plus six spacings, fourthX three icons plus seven.
        int thirdX = cellH * 2 + cellW * 6;
        firstRow = createFourthPageSpec(cellH, boxWidth, thirdX, rules, posY);
        this.container.addView(LauncherUtils.createItemView(this.context, this.activity, appInfos.get(2), firstRow, -1, this.callback, quaternaryStyle.isDragging));
        int fourthX = cellH * 3 + cellW * 7;
        firstRow = createFourthPageSpec(cellH, boxWidth, fourthX, rules, posY);
        this.container.addView(LauncherUtils.createItemView(this.context, this.activity, appInfos.get(3), firstRow, -1, this.callback, quaternaryStyle.isDragging));

        //second row
        int negY = -cellW;
        firstRow = createFourthPageSpec(cellH, boxWidth, posX, rules, negY);
        this.container.addView(LauncherUtils.createItemView(this.context, this.activity, appInfos.get(4), firstRow, -1, this.callback, quaternaryStyle.isDragging));
        firstRow = createFourthPageSpec(cellH, boxWidth, secondX, rules, negY);
        this.container.addView(LauncherUtils.createItemView(this.context, this.activity, appInfos.get(5), firstRow, -1, this.callback, quaternaryStyle.isDragging));
        firstRow = createFourthPageSpec(cellH, boxWidth, thirdX, rules, negY);
        this.container.addView(LauncherUtils.createItemView(this.context, this.activity, appInfos.get(6), firstRow, -1, this.callback, quaternaryStyle.isDragging));
        firstRow = createFourthPageSpec(cellH, boxWidth, fourthX, rules, negY);
        this.container.addView(LauncherUtils.createItemView(this.context, this.activity, appInfos.get(7), firstRow, -1, this.callback, quaternaryStyle.isDragging));
    }


    /**
     * Variant 7's grid: three rows of four colored tiles, twelve entries, plus a thin white bar.
     */
    public final void addColorGrid(List<AppInfo> appInfos) {
        // cellMargin is 4% of the width, 43 for 1080.
        int cellMargin = colorRowConfig.screenWidth * 4 / 100;
        int[] rules = {RelativeLayout.ALIGN_PARENT_BOTTOM};

        // free is the width less eight margins, 1080 - 344 = 736; the tile side is a sixth of it,
        // 122.
        int free = colorRowConfig.screenWidth - cellMargin * 8;
        int boxWidth = free / 5 * 100 / 100;

        int boxSize = free / 6;
        int boxHeight = boxSize * 100 / 100;

        // Columns mirror about the center: xFirst = 86 + 122 = 208 and xThird = 1080 - 244 - 86 =
        // 750, which equals 1080 - 208 - 122.
        int xFirst = cellMargin * 2 + boxSize;
        int yFirst = -boxSize / 2;
        IconSettings c = createFifthPageSpec(boxSize, boxHeight, xFirst, yFirst, rules, "CC33cc59");
        this.container.addView(LauncherUtils.createItemView(this.context, this.activity, appInfos.get(0), c, 40, this.callback, colorRowConfig.isDragging));

        // halfMargins is 3.5 margins, 150; xSecond = 150 + 244 = 394 mirrors xFourth = 1080 - 366
        // - 150 = 564.
        int halfMargins = cellMargin * 7 / 2;
        int xSecond = halfMargins + boxSize * 2;
        c = createFifthPageSpec(boxSize, boxHeight, xSecond, yFirst, rules, "7ed0e0");
        this.container.addView(LauncherUtils.createItemView(this.context, this.activity, appInfos.get(1), c, 40, this.callback, colorRowConfig.isDragging));

        int xThird = colorRowConfig.screenWidth - boxSize * 2 - cellMargin * 2;
        c = createFifthPageSpec(boxSize, boxHeight, xThird, yFirst, rules, "d92680");
        this.container.addView(LauncherUtils.createItemView(this.context, this.activity, appInfos.get(2), c, 40, this.callback, colorRowConfig.isDragging));

        int xFourth = colorRowConfig.screenWidth - boxSize * 3 - halfMargins;
        c = createFifthPageSpec(boxSize, boxHeight, xFourth, yFirst, rules, "e68019");
        this.container.addView(LauncherUtils.createItemView(this.context, this.activity, appInfos.get(3), c, 40, this.callback, colorRowConfig.isDragging));

        // Row y values are -61, -(86 + 122) = -208 and -(43 + 305) = -348 for 122-pixel tiles;
        // boxSize * 5 / 2 multiplies first, 610 / 2 = 305.
        int yFifth = -cellMargin * 2 - boxSize;
        c = createFifthPageSpec(boxSize, boxHeight, xFirst, yFifth, rules, "d92680");
        this.container.addView(LauncherUtils.createItemView(this.context, this.activity, appInfos.get(4), c, 40, this.callback, colorRowConfig.isDragging));

        c = createFifthPageSpec(boxSize, boxHeight, xSecond, yFifth, rules, "e68019");
        this.container.addView(LauncherUtils.createItemView(this.context, this.activity, appInfos.get(5), c, 40, this.callback, colorRowConfig.isDragging));

        c = createFifthPageSpec(boxSize, boxHeight, xThird, yFifth, rules, "CC33cc59");
        this.container.addView(LauncherUtils.createItemView(this.context, this.activity, appInfos.get(6), c, 40, this.callback, colorRowConfig.isDragging));

        c = createFifthPageSpec(boxSize, boxHeight, xFourth, yFifth, rules, "7ed0e0");
        this.container.addView(LauncherUtils.createItemView(this.context, this.activity, appInfos.get(7), c, 40, this.callback, colorRowConfig.isDragging));

        int ySeventh = -cellMargin - boxSize * 5 / 2;
        c = createFifthPageSpec(boxSize, boxHeight, xFirst, ySeventh, rules, "7ed0e0");
        this.container.addView(LauncherUtils.createItemView(this.context, this.activity, appInfos.get(8), c, 40, this.callback, colorRowConfig.isDragging));

        c = createFifthPageSpec(boxSize, boxHeight, xSecond, ySeventh, rules, "d92680");
        this.container.addView(LauncherUtils.createItemView(this.context, this.activity, appInfos.get(9), c, 40, this.callback, colorRowConfig.isDragging));

        c = createFifthPageSpec(boxSize, boxHeight, xThird, ySeventh, rules, "e68019");
        this.container.addView(LauncherUtils.createItemView(this.context, this.activity, appInfos.get(10), c, 40, this.callback, colorRowConfig.isDragging));

        c = createFifthPageSpec(boxSize, boxHeight, xFourth, ySeventh, rules, "CC33cc59");
        this.container.addView(LauncherUtils.createItemView(this.context, this.activity, appInfos.get(11), c, 40, this.callback, colorRowConfig.isDragging));

        // The bar is a third of the width by a sixth of labelHeight, 360 by 6, centered and moved
        // 15% of iconPadding below center, 300.
        RelativeLayout panel = new RelativeLayout(this.context);
        RelativeLayout.LayoutParams panelParams = new RelativeLayout.LayoutParams(colorRowConfig.screenWidth / 3, colorRowConfig.labelHeight / 6);
        panel.setLayoutParams(panelParams);
        panelParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        panel.setBackgroundColor(Color.WHITE);
        panel.setY(colorRowConfig.iconPadding * 15 / 100);
        this.container.addView(panel);
    }

    /**
     * Variant 8's grid: two rows of five, ten entries, added before the widgets.
     */
    public final void addGridFour(List<AppInfo> object) {
        int cellW;
        int posX;
        int screenWidth = ninthConfig.screenWidth;
        int margin = 5;
        // cellW, 5% of the width, 54, is the spacing; boxWidth comes from scaleRemainder with 10
        // spacings and 5 columns.
        cellW = screenWidth * margin / 100;
        int[] rules = {RelativeLayout.ALIGN_PARENT_BOTTOM};
        int boxWidth = DrawingUtils.scaleRemainder(cellW, 10, screenWidth, 5);
        int boxHeight = boxWidth * 100 / 100;
        IconSettings child = createSixthPageSpec(boxWidth, boxHeight, cellW, 0, rules);
        // The first icon is added only through addViewOffset, whose result is the second column's
        // x. Column n from 0 starts at n boxes plus 2n + 1 spacings, so neighbors are two cellW
        // apart.
        int secondX = ViewHelper.addViewOffset(this.container, LauncherUtils.createItemView(this.context, this.activity, object.get(0), child, 44, this.callback, ninthConfig.isDragging), cellW, 3, boxWidth);
        child = createSixthPageSpec(boxWidth, boxHeight, secondX, 0, rules);
        this.container.addView(LauncherUtils.createItemView(this.context, this.activity, object.get(1), child, 44, this.callback, ninthConfig.isDragging));
        posX = boxWidth * 2 + cellW * 5;
        child = createSixthPageSpec(boxWidth, boxHeight, posX, 0, rules);
        this.container.addView(LauncherUtils.createItemView(this.context, this.activity, object.get(2), child, 44, this.callback, ninthConfig.isDragging));
        posX = boxWidth * 3 + cellW * 7;
        child = createSixthPageSpec(boxWidth, boxHeight, posX, 0, rules);
        this.container.addView(LauncherUtils.createItemView(this.context, this.activity, object.get(3), child, 44, this.callback, ninthConfig.isDragging));
        posX = boxWidth * 4 + cellW * 9;
        child = createSixthPageSpec(boxWidth, boxHeight, posX, 0, rules);
        this.container.addView(LauncherUtils.createItemView(this.context, this.activity, object.get(4), child, 44, this.callback, ninthConfig.isDragging));

        //second row
        int posY = -ninthConfig.iconPadding / 15 - ninthConfig.iconPadding / 60;
        // Second row y: -(2000 / 15) - 2000 / 60 = -133 - 33 = -166, each division truncating on
        // its own; the first row is at y 0.
        child = createSixthPageSpec(boxWidth, boxHeight, cellW, posY, rules);
        this.container.addView(LauncherUtils.createItemView(this.context, this.activity, object.get(5), child, 44, this.callback, ninthConfig.isDragging));
        child = createSixthPageSpec(boxWidth, boxHeight, secondX, posY, rules);
        this.container.addView(LauncherUtils.createItemView(this.context, this.activity, object.get(6), child, 44, this.callback, ninthConfig.isDragging));
        posX = boxWidth * 2 + cellW * 5;
        child = createSixthPageSpec(boxWidth, boxHeight, posX, posY, rules);
        this.container.addView(LauncherUtils.createItemView(this.context, this.activity, object.get(7), child, 44, this.callback, ninthConfig.isDragging));
        posX = boxWidth * 3 + cellW * 7;
        child = createSixthPageSpec(boxWidth, boxHeight, posX, posY, rules);
        this.container.addView(LauncherUtils.createItemView(this.context, this.activity, object.get(8), child, 44, this.callback, ninthConfig.isDragging));
        posX = boxWidth * 4 + cellW * 9;
        child = createSixthPageSpec(boxWidth, boxHeight, posX, posY, rules);
        this.container.addView(LauncherUtils.createItemView(this.context, this.activity, object.get(9), child, 44, this.callback, ninthConfig.isDragging));

    }

    /**
     * Variant 9's carousel: a half-width strip with three icons at the bottom left and a power
     * button of the same size at the bottom right.
     */
    public final void addCarousel(List<AppInfo> object) {
        // s is half the width, 540; cellW is 2% of s, 10; boxSize comes from scaleRemainder with 3
        // spacings and 3 icons.
        int s = configFifth.screenWidth / 2;
        int cellW = s * 2 / 100;
        int boxSize = DrawingUtils.scaleRemainder(cellW, 3, s, 3);
        int[] rules = {RelativeLayout.CENTER_VERTICAL};
        // Both the strip and the button are lifted by one labelHeight, -40.
        int posY = -configFifth.labelHeight;
        RelativeLayout relativeLayout = new RelativeLayout(this.context);
        app.curve.ViewHelper.setLayoutWithRule(s, boxSize, relativeLayout, RelativeLayout.ALIGN_PARENT_BOTTOM);
        relativeLayout.setY(posY);
        relativeLayout.setBackgroundColor(Color.TRANSPARENT);
        this.container.addView(relativeLayout);
        // The CENTER_VERTICAL rule centers each icon within the strip's height.
        IconSettings icon = createVariant9IconConfig(boxSize, boxSize, cellW, rules);
        relativeLayout.addView(LauncherUtils.createItemView(this.context, this.activity, object.get(0), icon, -1, this.callback, configFifth.isDragging));

        icon = createVariant9IconConfig(boxSize, boxSize, cellW + boxSize, rules);
        relativeLayout.addView(LauncherUtils.createItemView(this.context, this.activity, object.get(1), icon, -1, this.callback, configFifth.isDragging));

        icon = createVariant9IconConfig(boxSize, boxSize, boxSize * 2 + cellW * 2, rules);
        relativeLayout.addView(LauncherUtils.createItemView(this.context, this.activity, object.get(2), icon, -1, this.callback, configFifth.isDragging));

        // The button fills the right half, aligned right and to the bottom.
        PowerButtonView btn = new PowerButtonView(s, boxSize, this.context);
        RelativeLayout.LayoutParams btnParams = new RelativeLayout.LayoutParams(s, boxSize);
        btn.setLayoutParams(btnParams);
        btnParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        btnParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        btn.setY(posY);
        btn.setBackgroundColor(Color.TRANSPARENT);
        this.container.addView(btn);
        if (!configFifth.isDragging)
            Launcher.callbackRegistry.addItemListener(btn);
        // The click listener is set in live and dragging builds alike, unlike the registry call
        // above it.
        btn.setOnClickListener(new ClickDispatcher(this, 16));
    }

    /**
     * Variant 10's grid: a 3 by 3 block of nine icons in the right half, a text view in live
     * builds, and a page indicator.
     */
    public final void populateFirst(List apps) {
        // margin is 2% of the width, 21; the icon side comes from scaleRemainder with 4 margins,
        // half the width and 3 columns.
        int margin = (2 * configFirst.screenWidth) / 100;
        int[] alignRules = new int[]{RelativeLayout.ALIGN_PARENT_BOTTOM};
        int width = DrawingUtils.scaleRemainder(margin, 4, configFirst.screenWidth / 2, 3);
        int height = width * 100 / 100;

        // 3x3 grid starting at the horizontal centre of the screen
        IconSettings settings = createSeventhPageSpec(width, height, (configFirst.screenWidth / 2) + margin, 0, alignRules);
        // Column k from 1 starts at half the width plus k margins and k - 1 icons: 540 + 21 = 561
        // for the first.
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo)apps.get(0), settings, configFirst.pageIndex, callback, configFirst.isDragging));

        settings = createSeventhPageSpec(width, height, (configFirst.screenWidth / 2) + (2 * margin) + width, 0, alignRules);
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo)apps.get(1), settings, configFirst.pageIndex, callback, configFirst.isDragging));

        settings = createSeventhPageSpec(width, height, (configFirst.screenWidth / 2) + (3 * margin) + (2 * width), 0, alignRules);
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo)apps.get(2), settings, configFirst.pageIndex, callback, configFirst.isDragging));

        // Rows step by one margin plus one icon: 0, -(21 + width) and -(42 + 2 width).
        settings = createSeventhPageSpec(width, height, (configFirst.screenWidth / 2) + margin, -(margin + width), alignRules);
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo)apps.get(3), settings, configFirst.pageIndex, callback, configFirst.isDragging));

        settings = createSeventhPageSpec(width, height, (configFirst.screenWidth / 2) + (2 * margin) + width, -(margin + width), alignRules);
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo)apps.get(4), settings, configFirst.pageIndex, callback, configFirst.isDragging));

        settings = createSeventhPageSpec(width, height, (configFirst.screenWidth / 2) + (3 * margin) + (2 * width), -(margin + width), alignRules);
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo)apps.get(5), settings, configFirst.pageIndex, callback, configFirst.isDragging));

        settings = createSeventhPageSpec(width, height, (configFirst.screenWidth / 2) + margin, -((2 * margin) + (2 * width)), alignRules);
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo)apps.get(6), settings, configFirst.pageIndex, callback, configFirst.isDragging));

        settings = createSeventhPageSpec(width, height, (configFirst.screenWidth / 2) + (2 * margin) + width, -((2 * margin) + (2 * width)), alignRules);
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo)apps.get(7), settings, configFirst.pageIndex, callback, configFirst.isDragging));

        settings = createSeventhPageSpec(width, height, (configFirst.screenWidth / 2) + (3 * margin) + (2 * width), -((2 * margin) + (2 * width)), alignRules);
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo)apps.get(8), settings, configFirst.pageIndex, callback, configFirst.isDragging));

        // Only a live build gets the text view, at y 83% of iconPadding, 1660, with "#000000"
        // first and the theme color second.
        if (!configFirst.isDragging) {
            RelativeLayout layout = new RelativeLayout(context);
            ViewHelper.setSquareLayout(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT, layout);
            container.addView(layout);

            LauncherUtils.addTextView(layout, 
                context, 
                configFirst.screenWidth / 5, 
                configFirst.screenWidth / 8, 
                0, 
                (configFirst.iconPadding * 83) / 100,
                "#000000",
                "#".concat(getThemeName()),
                0);
        }

        // Only ALIGN_PARENT_BOTTOM is set, so the indicator stays at the left edge, lifted by its
        // labelHeight margin and by setY of -margin, -21.0.
        PageIndicator indicator = new PageIndicator(context, configFirst.screenWidth / 2, 2 * configFirst.labelHeight, 0, "000000");
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(configFirst.screenWidth / 2, 2 * configFirst.labelHeight);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.setMargins(0, 0, 0, configFirst.labelHeight);
        indicator.setLayoutParams(params);
        indicator.setBackgroundColor(0);
        indicator.setY((float)-(margin));
        container.addView(indicator);
    }

    /**
     * Variant 11's grid: two rows of five, ten entries.
     */
    public final void populateSecond(List apps) {
        // margin is 5% of the width, 54; width comes from scaleRemainder with 10 margins and 5
        // columns.
        int margin = configSecond.screenWidth * 5 / 100;
        int[] alignRules = new int[]{RelativeLayout.ALIGN_PARENT_BOTTOM};
        int width = DrawingUtils.scaleRemainder(margin, 10, configSecond.screenWidth, 5);
        int height = width * 100 / 100;
        String borderColor = configSecond.pageTitle;

        // Column n from 0 starts at 2n + 1 margins plus n icons; rows are at -margin and -(2
        // margin + width).
        IconSettings settings = createVariant11IconConfig(width, height, margin, -margin, alignRules, borderColor);
        // The first icon goes in only through addViewOffset, whose result is the second column's
        // x.
        int xPos = ViewHelper.addViewOffset(container, LauncherUtils.createItemView(context, activity, (AppInfo)apps.get(0), settings, 17, callback, configSecond.isDragging), margin, 3, width);

        settings = createVariant11IconConfig(width, height, xPos, -margin, alignRules, borderColor);
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo)apps.get(1), settings, 17, callback, configSecond.isDragging));

        settings = createVariant11IconConfig(width, height, (5 * margin) + (2 * width), -margin, alignRules, borderColor);
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo)apps.get(2), settings, 17, callback, configSecond.isDragging));

        settings = createVariant11IconConfig(width, height, (7 * margin) + (3 * width), -margin, alignRules, borderColor);
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo)apps.get(3), settings, 17, callback, configSecond.isDragging));

        settings = createVariant11IconConfig(width, height, (9 * margin) + (4 * width), -margin, alignRules, borderColor);
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo)apps.get(4), settings, 17, callback, configSecond.isDragging));

        settings = createVariant11IconConfig(width, height, margin, -((2 * margin) + width), alignRules, borderColor);
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo)apps.get(5), settings, 17, callback, configSecond.isDragging));

        settings = createVariant11IconConfig(width, height, xPos, -((2 * margin) + width), alignRules, borderColor);
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo)apps.get(6), settings, 17, callback, configSecond.isDragging));

        settings = createVariant11IconConfig(width, height, (5 * margin) + (2 * width), -((2 * margin) + width), alignRules, borderColor);
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo)apps.get(7), settings, 17, callback, configSecond.isDragging));

        settings = createVariant11IconConfig(width, height, (7 * margin) + (3 * width), -((2 * margin) + width), alignRules, borderColor);
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo)apps.get(8), settings, 17, callback, configSecond.isDragging));

        settings = createVariant11IconConfig(width, height, (9 * margin) + (4 * width), -((2 * margin) + width), alignRules, borderColor);
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo)apps.get(9), settings, 17, callback, configSecond.isDragging));
    }

    /**
     * Variant 12's grid: two rows of five colored tiles, ten entries.
     */
    public final void populateThird(List apps) {
        // margin is 54; width comes from scaleRemainder with 8 margins and 5 columns.
        int margin = configThird.screenWidth * 5 / 100;
        int[] alignRules = new int[]{RelativeLayout.ALIGN_PARENT_BOTTOM};
        int width = DrawingUtils.scaleRemainder(margin, 8, configThird.screenWidth, 5);
        int height = width * 100 / 100;

        // Column n from 0 starts at n + 2 margins plus n tiles: 108, then the second column from
        // addViewOffset, then 4m + 2w, 5m + 3w and 6m + 4w; each tile's color is given here.
        IconSettings settings = createVariant12IconConfig(width, height, 2 * margin, -margin, alignRules, "CC33cc59");
        int xPos = ViewHelper.addViewOffset(container, LauncherUtils.createItemView(context, activity, (AppInfo)apps.get(0), settings, 40, callback, configThird.isDragging), margin, 3, width);

        settings = createVariant12IconConfig(width, height, xPos, -margin, alignRules, "7ed0e0");
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo)apps.get(1), settings, 40, callback, configThird.isDragging));

        settings = createVariant12IconConfig(width, height, (4 * margin) + (2 * width), -margin, alignRules, "d92680");
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo)apps.get(2), settings, 40, callback, configThird.isDragging));

        settings = createVariant12IconConfig(width, height, (5 * margin) + (3 * width), -margin, alignRules, "e68019");
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo)apps.get(3), settings, 40, callback, configThird.isDragging));

        settings = createVariant12IconConfig(width, height, (6 * margin) + (4 * width), -margin, alignRules, "b965c9");
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo)apps.get(4), settings, 40, callback, configThird.isDragging));

        // The second row's offset uses height, -(2 margin + height), which equals width since
        // height is width * 100 / 100.
        settings = createVariant12IconConfig(width, height, 2 * margin, -((2 * margin) + height), alignRules, "e68019");
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo)apps.get(5), settings, 40, callback, configThird.isDragging));

        settings = createVariant12IconConfig(width, height, xPos, -((2 * margin) + height), alignRules, "b965c9");
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo)apps.get(6), settings, 40, callback, configThird.isDragging));

        settings = createVariant12IconConfig(width, height, (4 * margin) + (2 * width), -((2 * margin) + height), alignRules, "CC33cc59");
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo)apps.get(7), settings, 40, callback, configThird.isDragging));

        settings = createVariant12IconConfig(width, height, (5 * margin) + (3 * width), -((2 * margin) + height), alignRules, "7ed0e0");
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo)apps.get(8), settings, 40, callback, configThird.isDragging));

        settings = createVariant12IconConfig(width, height, (6 * margin) + (4 * width), -((2 * margin) + height), alignRules, "d92680");
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo)apps.get(9), settings, 40, callback, configThird.isDragging));
    }
    /**
     * Variant 13's side strip: a rounded panel holding a column of as many icons as fit. The local
     * container shadows the field, so container means the panel and this.container the page.
     */
    public final void populateFourth(final List apps) {
        // width is 216 and height 1480 for 1080 by 2000; the panel is 86% of width, 185, moved 5%
        // in, 54.0.
        int width = variant13Config.screenWidth * 20 / 100;
        int height = variant13Config.iconPadding * 74 / 100;
        RelativeLayout container = new RelativeLayout(this.context);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((width * 86) / 100, height);
        container.setLayoutParams(params);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        container.setX(variant13Config.screenWidth * 5 / 100.0F);
        ViewHelper.setLayoutYAndColor(-((variant13Config.iconPadding * 3)), 100.0f, container, 0);
        this.container.addView(container);
        LauncherUtils.setRoundedBackground(container, 
            "4D000000",
            "00000000", 
            0, 
            variant13Config.labelHeight * 2);

        // itemSize is 74% of 216, 159; the local labelHeight equals itemSize and becomes the
        // settings' height, while the settings' labelHeight comes from the slot.
        int itemSize = (width * 74) / 100;
        int labelHeight = (itemSize * 100) / 100;
        int[] alignRules = new int[] { RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.ALIGN_PARENT_BOTTOM };
        // as many icons as fit vertically, the leftover height spread evenly between them
        int itemCount = height / itemSize;
        // 1480 / 159 = 9 icons, the leftover 49 spread as 4 pixels over ten gaps, the same layout
        // as addSideRow. A slot width below 10 makes itemSize 0 and the division throws
        // ArithmeticException.
        int spacing = (height % itemSize) / (itemCount + 1);

        for (int i = 0; i < itemCount; i++) {
            int yPos = -((itemSize * i) + (spacing * (i + 1)));

            String itemName = variant13Config.pageName;
            IconSettings iconSettings = new IconSettings();
            iconSettings.width = itemSize;
            iconSettings.height = labelHeight;
            iconSettings.labelHeight = variant13Config.labelHeight;
            iconSettings.widthPercent = 100;
            iconSettings.heightPercent = 100;
            iconSettings.labelPercent = 60;
            iconSettings.textSize = variant13Config.textColor;
            iconSettings.textColor = "FFFFFF";
            iconSettings.typeface = variant13Config.typeface;
            iconSettings.iconStyle = -1;
            iconSettings.themeColor = itemName;
            iconSettings.showLabel = false;
            iconSettings.x = 0;
            iconSettings.y = yPos;
            iconSettings.iconPercent = 60;
            iconSettings.rules = alignRules;
            iconSettings.clickEnabled = true;
            iconSettings.longClickEnabled = true;
            // apps must hold at least itemCount entries, 9 in the example.
            container.addView(LauncherUtils.createItemView(this.context, this.activity, (AppInfo)apps.get(i), iconSettings, -1, this.callback, variant13Config.isDragging));
        }
    }

    @Override
    public final boolean isShowingLabels() {
        switch (this.variant) {
            case 5:
            case 8:
                return true;
            default:
                return false;
        }
    }

    /**
     * Variant 14's grid: one column of labeled icons down the left side, as many as fit in 85% of
     * iconPadding, plus a text view at the top right in live builds.
     */
    public final void populateFifth(List apps) {
        // spacing is 2% of iconPadding, 40 for 2000; itemWidth is w/6, 180, and itemHeight 135% of
        // it, 243.
        int spacing = (variant14Config.iconPadding * 2) / 100;
        int itemWidth = variant14Config.screenWidth / 6;
        int itemHeight = (itemWidth * 135) / 100;
        // 1700 / (243 + 40) = 6 icons.
        int itemCount = (variant14Config.iconPadding * 85) / 100 / (itemHeight + spacing);
        int offsetX = (variant14Config.screenWidth * 5) / 100;
        int[] alignRules = new int[]{RelativeLayout.ALIGN_PARENT_TOP};
        for (int i = 0; i < itemCount; i++) {
            // Icon i starts 15% down, 300, plus i steps of 283: the sixth ends at 1715 + 243 =
            // 1958, inside 2000.
            int offsetY = (itemHeight * i) + ((spacing * i) + ((variant14Config.iconPadding * 15) / 100));
            IconSettings settings = new IconSettings();
            settings.width = itemWidth;
            settings.height = itemHeight;
            settings.labelHeight = variant14Config.labelHeight;
            settings.widthPercent = 100;
            settings.heightPercent = 100;
            settings.labelPercent = 60;
            settings.textSize = variant14Config.textColor;
            settings.textColor = "FFFFFF";
            settings.typeface = variant14Config.typeface;
            settings.iconStyle = variant14Config.pageIndex;
            settings.themeColor = variant14Config.pageName;
            // The only grid in this class that shows labels.
            settings.showLabel = true;
            settings.x = offsetX;
            settings.y = offsetY;
            settings.iconPercent = 80;
            settings.rules = alignRules;
            settings.clickEnabled = true;
            settings.longClickEnabled = true;

            container.addView(LauncherUtils.createItemView(context, activity, (AppInfo)apps.get(i), settings, variant14Config.pageIndex, callback, variant14Config.isDragging));
        }

        if (!variant14Config.isDragging) {
            RelativeLayout labelContainer = new RelativeLayout(context);
            ViewHelper.setSquareLayout(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT, labelContainer);
            container.addView(labelContainer);
            // x is 864, the width less w/5, at y 0, with the theme color first, "#FFFFFF" second
            // and 90 last.
            LauncherUtils.addTextView(labelContainer,
                    context, 
                    variant14Config.screenWidth / 5,
                    variant14Config.screenWidth / 8,
                    variant14Config.screenWidth - (variant14Config.screenWidth / 5),
                    0,
                    "#".concat(getThemeName()), 
                    "#FFFFFF", 
                    90);
        }
    }

    @Override
    public final void initFonts() {
        
    }

    /**
     * Variant 15's grid: four rows of five tiles, each with its own color, twenty entries,
     * inserted at explicit child indices.
     */
    public final void populateSixth(List apps) {
        // margin is 54; width comes from scaleRemainder with 11 margins and 4.
        int margin = configSixth.screenWidth * 5 / 100;
        int[] alignRules = new int[]{RelativeLayout.ALIGN_PARENT_BOTTOM};
        int width = DrawingUtils.scaleRemainder(margin, 11, configSixth.screenWidth, 4);
        int height = width * 100 / 100;

        // xOffset1 = 108 + 18 = 126; each next column adds one margin and one width, inline or
        // through linearSum.
        int xOffset1 = (2 * margin) + (margin / 3);
        IconSettings settings = createVariant15IconConfig(width, height, xOffset1, -(margin / 3), alignRules, "6f76c6");
        // addView with an index inserts at that position, so in a dragging build each icon lands
        // before the content view added first and the content draws over them. An index above the
        // current child count throws IndexOutOfBoundsException, so the indices must stay
        // consecutive from 0.
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo)apps.get(0), settings, settings.iconStyle, callback, configSixth.isDragging), 0);

        int xOffset2 = (3 * margin) + width + (margin / 3);
        settings = createVariant15IconConfig(width, height, xOffset2, -(margin / 3), alignRules, "51c1b1");
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo)apps.get(1), settings, settings.iconStyle, callback, configSixth.isDragging), 1);

        int xOffset3 = app.curve.ViewHelper.linearSum(width, 2, (4 * margin), (margin / 3));
        settings = createVariant15IconConfig(width, height, xOffset3, -(margin / 3), alignRules, "aed0ed");
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo)apps.get(2), settings, settings.iconStyle, callback, configSixth.isDragging), 2);

        int xOffset4 = app.curve.ViewHelper.linearSum(width, 3, (5 * margin), (margin / 3));
        settings = createVariant15IconConfig(width, height, xOffset4, -(margin / 3), alignRules, "8d9ecc");
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo)apps.get(3), settings, settings.iconStyle, callback, configSixth.isDragging), 3);

        int xOffset5 = app.curve.ViewHelper.linearSum(width, 4, (6 * margin), (margin / 3));
        settings = createVariant15IconConfig(width, height, xOffset5, -(margin / 3), alignRules, "faaa92");
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo)apps.get(4), settings, settings.iconStyle, callback, configSixth.isDragging), 4);

        // Rows are three margins apart: -18, -180, -342 and -504 for margin 54.
        settings = createVariant15IconConfig(width, height, xOffset1, -((3 * margin) + (margin / 3)), alignRules, "bbb9c4");
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo)apps.get(5), settings, settings.iconStyle, callback, configSixth.isDragging), 5);

        settings = createVariant15IconConfig(width, height, xOffset2, -((3 * margin) + (margin / 3)), alignRules, "b5cde7");
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo)apps.get(6), settings, settings.iconStyle, callback, configSixth.isDragging), 6);

        settings = createVariant15IconConfig(width, height, xOffset3, -((3 * margin) + (margin / 3)), alignRules, "f1c4b1");
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo)apps.get(7), settings, settings.iconStyle, callback, configSixth.isDragging), 7);

        settings = createVariant15IconConfig(width, height, xOffset4, -((3 * margin) + (margin / 3)), alignRules, "b09ba7");
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo)apps.get(8), settings, settings.iconStyle, callback, configSixth.isDragging), 8);

        settings = createVariant15IconConfig(width, height, xOffset5, -((3 * margin) + (margin / 3)), alignRules, "e94a6b");
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo)apps.get(9), settings, settings.iconStyle, callback, configSixth.isDragging), 9);

        settings = createVariant15IconConfig(width, height, xOffset1, -((6 * margin) + (margin / 3)), alignRules, "69a96e");
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo)apps.get(10), settings, settings.iconStyle, callback, configSixth.isDragging), 10);

        settings = createVariant15IconConfig(width, height, xOffset2, -((6 * margin) + (margin / 3)), alignRules, "ffbe87");
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo)apps.get(11), settings, settings.iconStyle, callback, configSixth.isDragging), 11);

        settings = createVariant15IconConfig(width, height, xOffset3, -((6 * margin) + (margin / 3)), alignRules, "fa9672");
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo)apps.get(12), settings, settings.iconStyle, callback, configSixth.isDragging), 12);

        settings = createVariant15IconConfig(width, height, xOffset4, -((6 * margin) + (margin / 3)), alignRules, "b08d78");
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo)apps.get(13), settings, settings.iconStyle, callback, configSixth.isDragging), 13);

        settings = createVariant15IconConfig(width, height, xOffset5, -((6 * margin) + (margin / 3)), alignRules, "ffb3b8");
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo)apps.get(14), settings, settings.iconStyle, callback, configSixth.isDragging), 14);

        settings = createVariant15IconConfig(width, height, xOffset1, -((9 * margin) + (margin / 3)), alignRules, "f9d1bf");
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo)apps.get(15), settings, settings.iconStyle, callback, configSixth.isDragging), 15);

        settings = createVariant15IconConfig(width, height, xOffset2, -((9 * margin) + (margin / 3)), alignRules, "8ea6e4");
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo)apps.get(16), settings, settings.iconStyle, callback, configSixth.isDragging), 16);

        settings = createVariant15IconConfig(width, height, xOffset3, -((9 * margin) + (margin / 3)), alignRules, "aad8d5");
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo)apps.get(17), settings, settings.iconStyle, callback, configSixth.isDragging), 17);

        settings = createVariant15IconConfig(width, height, xOffset4, -((9 * margin) + (margin / 3)), alignRules, "01ac93");
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo)apps.get(18), settings, settings.iconStyle, callback, configSixth.isDragging), 18);

        settings = createVariant15IconConfig(width, height, xOffset5, -((9 * margin) + (margin / 3)), alignRules, "f97573");
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo)apps.get(19), settings, settings.iconStyle, callback, configSixth.isDragging), 19);

        if (!configSixth.isDragging) {
            RelativeLayout layout = new RelativeLayout(context);
            ViewHelper.setSquareLayout(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT, layout);
            // Index 20 equals the twenty icons already inserted, so it is still within range.
            container.addView(layout, 20);

            LauncherUtils.addTextView(layout, 
                context,
                configSixth.screenWidth / 5,
                configSixth.screenWidth / 9,
                configSixth.screenWidth - (configSixth.screenWidth / 5),
                (19 * configSixth.iconPadding) / 100, 
                "#".concat(getThemeName()), 
                "#FFFFFF", 
                180);
        }
    }

    @Override
    public final boolean isDockVisible() {
        switch (this.variant) {
            case 0:
            case 3:
            case 5:
            case 6:
            case 8:
            case 11:
            case 16:
            case 17:
                return true;
            default:
                return false;
        }
    }

    /**
     * Variant 16's grid: nine icons in a 3 by 3 block at the left and six more in two rows in the
     * right half placed higher, fifteen entries.
     */
    public final void addFirstGrid(List list) {
        int margin = (configSeventh.screenWidth * 2) / 100;
        // side is (540 - 84) / 3 = 152 for 1080, with margin 21.
        int side = (((configSeventh.screenWidth / 2) - (margin * 4)) / 3);
        side = ((side * 100) / 100);
        // Column k from 1 starts at k margins plus k - 1 sides: 21, 194 and 367.
        IconSettings circle_bl_bc = createVariant16IconConfig(side, side, margin, 0, new int[]{12});
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo) list.get(0), circle_bl_bc, configSeventh.pageIndex, callback, configSeventh.isDragging));

        IconSettings spec = createVariant16IconConfig(side, side, (margin * 2) + side, 0, new int[]{12});
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo) list.get(1), spec, configSeventh.pageIndex, callback, configSeventh.isDragging));

        IconSettings spec1 = createVariant16IconConfig(side, side, (margin * 3) + (side * 2), 0, new int[]{12});
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo) list.get(2), spec1, configSeventh.pageIndex, callback, configSeventh.isDragging));

        // Left-block rows are at 0, -173 and -346; the right-half rows below are at -692 and -865,
        // four and five steps of side plus margin.
        IconSettings spec2 = createVariant16IconConfig(side, side, margin, -side - margin, new int[]{12});
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo) list.get(3), spec2, configSeventh.pageIndex, callback, configSeventh.isDragging));

        IconSettings spec3 = createVariant16IconConfig(side, side, (margin * 2) + side, -side - margin, new int[]{12});
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo) list.get(4), spec3, configSeventh.pageIndex, callback, configSeventh.isDragging));

        IconSettings spec4 = createVariant16IconConfig(side, side, (margin * 3) + (side * 2), -side - margin, new int[]{12});
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo) list.get(5), spec4, configSeventh.pageIndex, callback, configSeventh.isDragging));
        IconSettings spec5 = createVariant16IconConfig(side, side, margin, (-side * 2) - (margin * 2), new int[]{12});
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo) list.get(6), spec5, configSeventh.pageIndex, callback, configSeventh.isDragging));

        IconSettings spec6 = createVariant16IconConfig(side, side, (margin * 2) + side, (-side * 2) - (margin * 2), new int[]{12});
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo) list.get(7), spec6, configSeventh.pageIndex, callback, configSeventh.isDragging));

        IconSettings spec7 = createVariant16IconConfig(side, side, (margin * 3) + (side * 2), (-side * 2) - (margin * 2), new int[]{12});
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo) list.get(8), spec7, configSeventh.pageIndex, callback, configSeventh.isDragging));

        // The right-half columns add half the width, starting at 21 + 540 = 561.
        IconSettings spec8 = createVariant16IconConfig(side, side, (margin) + ((configSeventh.screenWidth / 2)), (-(side * 4)) - (margin * 4), new int[]{12});
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo) list.get(9), spec8, configSeventh.pageIndex, callback, configSeventh.isDragging));

        IconSettings spec9 = createVariant16IconConfig(side, side, (margin * 2) + side + ((configSeventh.screenWidth / 2)), (-(side * 4)) - (margin * 4), new int[]{12});
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo) list.get(10), spec9, configSeventh.pageIndex, callback, configSeventh.isDragging));

        IconSettings spec10 = createVariant16IconConfig(side, side, (margin * 3) + (side * 2) + ((configSeventh.screenWidth / 2)), (-(side * 4)) - (margin * 4), new int[]{12});
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo) list.get(11), spec10, configSeventh.pageIndex, callback, configSeventh.isDragging));

        IconSettings spec11 = createVariant16IconConfig(side, side, (margin) + ((configSeventh.screenWidth / 2)), (-(side * 5)) - (margin * 5), new int[]{12});
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo) list.get(12), spec11, configSeventh.pageIndex, callback, configSeventh.isDragging));

        IconSettings spec12 = createVariant16IconConfig(side, side, (margin * 2) + side + ((configSeventh.screenWidth / 2)), (-(side * 5)) - (margin * 5), new int[]{12});
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo) list.get(13), spec12, configSeventh.pageIndex, callback, configSeventh.isDragging));

        IconSettings spec13 = createVariant16IconConfig(side, side, (margin * 3) + (side * 2) + ((configSeventh.screenWidth / 2)), (-(side * 5)) - (margin * 5), new int[]{12});
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo) list.get(14), spec13, configSeventh.pageIndex, callback, configSeventh.isDragging));


        if (!configSeventh.isDragging) {
            RelativeLayout mLLAppIcon0 = new RelativeLayout(context);
            ViewHelper.setSquareLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, mLLAppIcon0);
            container.addView(mLLAppIcon0);

            int iX = configSeventh.screenWidth / 5;
            int iY = configSeventh.screenWidth / 8;
            int marY = configSeventh.iconPadding;
            int marX = 0;
            // y is iconPadding less eight margins and seven sides: 2000 - (168 + 1064) = 768.
            LauncherUtils.addAnimatedIconView(mLLAppIcon0, context, iX, iY, marX, (marY - ((margin * 8) + (4 * side) + (3 * side))), "#" + getThemeName(), "#FFFFFF", 0);
        }

        // The indicator gets "000000", while getBackgroundPath returns "FFFFFF" for this variant.
        PageIndicator mLLIndicator0 = new PageIndicator(context, configSeventh.screenWidth / 2, configSeventh.labelHeight * 2, 0, "000000");
        RelativeLayout.LayoutParams mPIparams = new RelativeLayout.LayoutParams(configSeventh.screenWidth / 2, configSeventh.labelHeight * 2);
        mPIparams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        mPIparams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // The margin is on top here, where the other indicators use a bottom margin.
        mPIparams.setMargins(0, configSeventh.labelHeight, 0, 0);
        mLLIndicator0.setLayoutParams(mPIparams);
        mLLIndicator0.setBackgroundColor(Color.TRANSPARENT);
        mLLIndicator0.setY(0);
        container.addView(mLLIndicator0);

    }

    @Override
    public final boolean isAnimationEnabled() {
        switch (variant) {
            case 5:
            case 8:
                return true;
            default:
                return false;
        }
    }

    /**
     * Variant 17's grid: a curved shelf along the bottom holding five icons, and eight more in two
     * rows whose x values come in plus and minus pairs, thirteen entries.
     */
    public final void addSecondGrid(List list) {
        int margin = (altSettings.screenWidth * 5) / 100;
        int side = DrawingUtils.scaleRemainder(margin, 6, altSettings.screenWidth, 5);
        String[] colors = {"33cc33", "2653d9", "e6b319", "d92626", "a92dd2", "444444", "FFFFFF"};
        // The cast truncates: a side of 151 gives 151 * 1.75 = 264.25, so 264.
        int height = (int) (side * 1.75);
        int width = altSettings.screenWidth;
        // CurvedBackgroundView gets its sizes through fields; scale is w/60, 18, and the corner
        // effect has radius 100.
        CurvedBackgroundView mLLShelf0 = new CurvedBackgroundView(context);
        mLLShelf0.width = width;
        mLLShelf0.height = height;
        mLLShelf0.scale = width / 60;
        mLLShelf0.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLLShelf0.path = new Path();
        mLLShelf0.cornerEffect = new CornerPathEffect(100);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(altSettings.screenWidth, height);
        mLLShelf0.setLayoutParams(params);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        mLLShelf0.setBackgroundColor(Color.TRANSPARENT);
        container.addView(mLLShelf0);

        String color = colors[0];
        String color1 = colors[1];
        String color2 = colors[2];
        String color3 = colors[3];
        String color4 = colors[4];
        String color6 = colors[6];


        //on SHELF layout. ---------------------------------------------------
        IconSettings spec27 = createVariant17IconConfig(side, side, (margin), -margin / 5, new int[]{12}, color, 12);
        // Shelf icons are children of the shelf, not of container, at y -margin / 5, -10, with 12
        // as the style.
        mLLShelf0.addView(LauncherUtils.createItemView(context, activity, (AppInfo) list.get(0), spec27, 12, callback, altSettings.isDragging));

        // Shelf column n from 0 starts at n + 1 margins plus n sides.
        IconSettings spec28 = createVariant17IconConfig(side, side, (margin * 2) + side, -margin / 5, new int[]{12}, color1, 12);
        mLLShelf0.addView(LauncherUtils.createItemView(context, activity, (AppInfo) list.get(1), spec28, 12, callback, altSettings.isDragging));

        IconSettings spec29 = createVariant17IconConfig(side, side, (margin * 3) + (side * 2), -margin / 5, new int[]{12}, color2, 12);
        mLLShelf0.addView(LauncherUtils.createItemView(context, activity, (AppInfo) list.get(2), spec29, 12, callback, altSettings.isDragging));

        IconSettings spec30 = createVariant17IconConfig(side, side, (margin * 4) + (side * 3), -margin / 5, new int[]{12}, color3, 12);
        mLLShelf0.addView(LauncherUtils.createItemView(context, activity, (AppInfo) list.get(3), spec30, 12, callback, altSettings.isDragging));

        IconSettings spec31 = createVariant17IconConfig(side, side, (margin * 5) + (side * 4), -margin / 5, new int[]{12}, color4, 12);
        mLLShelf0.addView(LauncherUtils.createItemView(context, activity, (AppInfo) list.get(4), spec31, 12, callback, altSettings.isDragging));

        // margin and side are recomputed with 6% of the width, 64, for the second group.
        margin = (altSettings.screenWidth * 6) / 100;
        side = DrawingUtils.scaleRemainder(margin, 6, altSettings.screenWidth, 5);

        // The second group uses rules {12, 13} and x values in equal pairs of opposite sign,
        // ±(side/2 + margin/2) and ±outerX; rows are at -540 and -540 - side - margin.
        IconSettings spec32 = createVariant17IconConfig(side, side, (side / 2) + margin / 2, -altSettings.iconPadding * 27 / 100, new int[]{12, 13}, color6, 34);
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo) list.get(5), spec32, 34, callback, altSettings.isDragging));

        IconSettings spec33 = createVariant17IconConfig(side, side, -((side / 2)) - margin / 2, -altSettings.iconPadding * 27 / 100, new int[]{12, 13}, color6, 34);
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo) list.get(6), spec33, 34, callback, altSettings.isDragging));

        // outerX comes from scaleAddOffset of margin with 3, 2 and one and a half sides.
        int outerX = app.curve.ViewHelper.scaleAddOffset(margin, 3, 2, side * 3 / 2);
        IconSettings spec34 = createVariant17IconConfig(side, side, outerX, -altSettings.iconPadding * 27 / 100, new int[]{12, 13}, color6, 34);
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo) list.get(7), spec34, 34, callback, altSettings.isDragging));

        IconSettings spec35 = createVariant17IconConfig(side, side, -outerX, -altSettings.iconPadding * 27 / 100, new int[]{12, 13}, color6, 34);
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo) list.get(8), spec35, 34, callback, altSettings.isDragging));

        IconSettings spec36 = createVariant17IconConfig(side, side, (side / 2) + margin / 2, -altSettings.iconPadding * 27 / 100 - side - margin, new int[]{12, 13}, color6, 34);
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo) list.get(9), spec36, 34, callback, altSettings.isDragging));

        IconSettings spec37 = createVariant17IconConfig(side, side, -((side / 2)) - margin / 2, -altSettings.iconPadding * 27 / 100 - side - margin, new int[]{12, 13}, color6, 34);
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo) list.get(10), spec37, 34, callback, altSettings.isDragging));

        IconSettings spec38 = createVariant17IconConfig(side, side, outerX, -altSettings.iconPadding * 27 / 100 - side - margin, new int[]{12, 13}, color6, 34);
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo) list.get(11), spec38, 34, callback, altSettings.isDragging));

        IconSettings spec39 = createVariant17IconConfig(side, side, -outerX, -altSettings.iconPadding * 27 / 100 - side - margin, new int[]{12, 13}, color6, 34);
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo) list.get(12), spec39, 34, callback, altSettings.isDragging));

        if (!altSettings.isDragging) {
            RelativeLayout mLLAppIcon0 = new RelativeLayout(context);
            ViewHelper.setSquareLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, mLLAppIcon0);
            container.addView(mLLAppIcon0);

            int iX = altSettings.screenWidth / 5;
            int iY = altSettings.screenWidth / 8;
            int marY = altSettings.iconPadding / 10;
            int marX = altSettings.screenWidth - iX;
            // x is 864 and y iconPadding / 10, 200, with 180 as the last argument.
            LauncherUtils.addAnimatedIconView(mLLAppIcon0, context, iX, iY, marX, marY, "#" + getThemeName(), "#FFFFFF", 180);
        }

    }

    @Override
    public final void initPages() {}

    /**
     * Variant 18 and every other value: three rows of five icons, fifteen entries.
     */
    public final void addThirdGrid(List list) {
        // margin 21 and side 152 for 1080, as in addFirstGrid.
        int margin = (defaultSettings.screenWidth * 2) / 100;
        int side = (((defaultSettings.screenWidth / 2) - (margin * 4)) / 3);
        side = ((side * 100) / 100);
        // shifts every column right by half an icon plus half a margin
        int offset = (side / 2) + (margin / 2);
        // offset is 76 + 10 = 86. The third and fifth column x come from linearSum; the first,
        // second and fourth are inline as k margins, k - 1 sides and the offset: 107, 280 and 626.
        int thirdX = app.curve.ViewHelper.linearSum(side, 2, margin * 3, offset);
        int fifthX = app.curve.ViewHelper.linearSum(side, 4, margin * 5, offset);

        // Rows are at -21, -194 and -367, a pitch of side plus margin, 173.
        IconSettings spec = createVariant18IconConfig(side, side, (margin) + offset, -margin, new int[]{12});
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo) list.get(0), spec, defaultSettings.pageIndex, callback, defaultSettings.isDragging));

        IconSettings spec1 = createVariant18IconConfig(side, side, (margin * 2) + side + offset, -margin, new int[]{12});
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo) list.get(1), spec1, defaultSettings.pageIndex, callback, defaultSettings.isDragging));

        IconSettings spec2 = createVariant18IconConfig(side, side, thirdX, -margin, new int[]{12});
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo) list.get(2), spec2, defaultSettings.pageIndex, callback, defaultSettings.isDragging));

        IconSettings spec3 = createVariant18IconConfig(side, side, (margin * 4) + (side * 3) + offset, -margin, new int[]{12});
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo) list.get(3), spec3, defaultSettings.pageIndex, callback, defaultSettings.isDragging));

        IconSettings spec4 = createVariant18IconConfig(side, side, fifthX, -margin, new int[]{12});
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo) list.get(4), spec4, defaultSettings.pageIndex, callback, defaultSettings.isDragging));


        IconSettings spec13 = createVariant18IconConfig(side, side, (margin) + offset, -side - (margin * 2), new int[]{12});
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo) list.get(5), spec13, defaultSettings.pageIndex, callback, defaultSettings.isDragging));

        IconSettings spec14 = createVariant18IconConfig(side, side, (margin * 2) + side + offset, -side - (margin * 2), new int[]{12});
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo) list.get(6), spec14, defaultSettings.pageIndex, callback, defaultSettings.isDragging));

        IconSettings spec15 = createVariant18IconConfig(side, side, thirdX, -side - (margin * 2), new int[]{12});
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo) list.get(7), spec15, defaultSettings.pageIndex, callback, defaultSettings.isDragging));

        IconSettings spec16 = createVariant18IconConfig(side, side, (margin * 4) + (side * 3) + offset, -side - (margin * 2), new int[]{12});
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo) list.get(8), spec16, defaultSettings.pageIndex, callback, defaultSettings.isDragging));

        IconSettings spec17 = createVariant18IconConfig(side, side, fifthX, -side - (margin * 2), new int[]{12});
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo) list.get(9), spec17, defaultSettings.pageIndex, callback, defaultSettings.isDragging));

        IconSettings spec18 = createVariant18IconConfig(side, side, (margin) + offset, (-side * 2) - (margin * 3), new int[]{12});
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo) list.get(10), spec18, defaultSettings.pageIndex, callback, defaultSettings.isDragging));

        IconSettings spec19 = createVariant18IconConfig(side, side, (margin * 2) + side + offset, (-side * 2) - (margin * 3), new int[]{12});
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo) list.get(11), spec19, defaultSettings.pageIndex, callback, defaultSettings.isDragging));

        IconSettings spec20 = createVariant18IconConfig(side, side, thirdX, (-side * 2) - (margin * 3), new int[]{12});
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo) list.get(12), spec20, defaultSettings.pageIndex, callback, defaultSettings.isDragging));

        IconSettings spec21 = createVariant18IconConfig(side, side, (margin * 4) + (side * 3) + offset, (-side * 2) - (margin * 3), new int[]{12});
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo) list.get(13), spec21, defaultSettings.pageIndex, callback, defaultSettings.isDragging));

        IconSettings spec22 = createVariant18IconConfig(side, side, fifthX, (-side * 2) - (margin * 3), new int[]{12});
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo) list.get(14), spec22, defaultSettings.pageIndex, callback, defaultSettings.isDragging));


        if (!defaultSettings.isDragging) {
            RelativeLayout mLLAppIcon0 = new RelativeLayout(context);
            ViewHelper.setSquareLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, mLLAppIcon0);
            container.addView(mLLAppIcon0);

            int iX = defaultSettings.screenWidth / 5;
            int iY = defaultSettings.screenWidth / 8;
            int marY = defaultSettings.iconPadding / 4;
            int marX = defaultSettings.screenWidth - iX;
            // x is 864 and y iconPadding / 4, 500, with 180 as the last argument.
            LauncherUtils.addAnimatedIconView(mLLAppIcon0, context, iX, iY, marX, marY, "#" + getThemeName(), "#FFFFFF", 180);
        }

    }

    /**
     * Variant 0's strip: a colored full-height band at the right holding a column of icons, an
     * animated icon at the top in live builds, and a page indicator.
     */
    public final void buildSideStrip(List<AppInfo> apps) {
        // itemWidth is 60% of the width, 648, and itemHeight 8% of that, 51; labelFont comes from
        // scaleRemainder and labelOffset equals it, giving each icon's width and height.
        int itemWidth = headerConfig.screenWidth * 60 / 100;
        int itemHeight = itemWidth * 8 / 100;
        int labelFont = DrawingUtils.scaleRemainder(itemHeight, 3, itemWidth, 3);
        int labelOffset = labelFont * 100 / 100;

        // The band is 20% of the width, 216, full iconPadding tall and aligned right.
        int borderW = headerConfig.screenWidth * 20 / 100;
        RelativeLayout borderLayer = new RelativeLayout(context);
        RelativeLayout.LayoutParams borderParams = new RelativeLayout.LayoutParams(borderW, headerConfig.iconPadding);
        borderLayer.setLayoutParams(borderParams);
        borderParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        // Color.parseColor throws IllegalArgumentException unless pageTitle is six or eight hex
        // digits.
        borderLayer.setBackgroundColor(Color.parseColor("#" + headerConfig.pageTitle));

        container.addView(borderLayer);
        // layout rules applied to every icon in the strip
        int[] layoutRules = {RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.ALIGN_PARENT_BOTTOM};

        // The count is iconPadding over one icon plus one item height; a zero sum throws
        // ArithmeticException, and apps must hold that many entries.
        int rightIconCount = (int) (
                headerConfig.iconPadding /
                        (labelFont + itemHeight)
        );
        for (int i = 0; i < rightIconCount; i++) {
            // xOffset holds the y value: half an item height plus i steps of itemHeight +
            // labelFont, negated, so i = 0 gives -25 for 51.
            int xOffset = -(itemHeight / 2 + i * itemHeight + labelFont * i);

            IconSettings params = new IconSettings();
            params.width = labelFont;
            params.height = labelOffset;
            params.labelHeight = headerConfig.labelHeight;
            params.widthPercent = 100;
            params.heightPercent = 100;
            params.labelPercent = 60;
            params.iconPercent = 65;
            params.typeface = headerConfig.typeface;
            params.iconStyle = headerConfig.pageIndex;
            // themeColor is fixed at "000000" and iconStyle comes from headerConfig.pageIndex.
            params.themeColor = "000000";
            params.textColor = "FFFFFF";
            params.textSize = headerConfig.textColor;
            params.showLabel = false;
            params.x = 0;
            params.y = xOffset;
            params.rules = layoutRules;
            params.clickEnabled = true;
            params.longClickEnabled = true;

            View view = LauncherUtils.createItemView(context, activity, apps.get(i), params, params.iconStyle, callback, headerConfig.isDragging);

            borderLayer.addView(view);
        }

        // animated icon at the top
        if (!headerConfig.isDragging) {


            RelativeLayout rl = new RelativeLayout(context);
            ViewHelper.setSquareLayout(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT, rl);
            container.addView(rl);
            int animationWdith = headerConfig.screenWidth / 5;
            int animationHeight = headerConfig.screenWidth / 8;
            // 540 - 108 = 432 centers the 216-wide icon; y is 0 and 90 is the last argument.
            int animationOffsetX = (int) (headerConfig.screenWidth / 2 - animationWdith / 2);
            int animationOffsetY = (int) (0);
            String animationBackground = "#" + headerConfig.pageTitle;
            String animationIcon = "#FFFFFF";
            int animationSweepAngle = (int) (90);

            LauncherUtils.addAnimatedIconView(rl, context, animationWdith, animationHeight, animationOffsetX, animationOffsetY, animationBackground, animationIcon, animationSweepAngle);

        }

        // page indicator
        PageIndicator _pi = new PageIndicator(context, headerConfig.screenWidth / 2, headerConfig.labelHeight * 2, 0, "FFFFFF");
        int _piLeft = 0;
        int _piRight = 0;
        int _piTop = 0;
        // The bottom margin lifts the indicator one labelHeight above the bottom edge.
        int _piBottom = headerConfig.labelHeight;

        RelativeLayout.LayoutParams _piParams = new RelativeLayout.LayoutParams(headerConfig.screenWidth / 2, headerConfig.labelHeight * 2);
        _piParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        _piParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        _piParams.setMargins(_piLeft, _piTop, _piRight, _piBottom);
        _pi.setLayoutParams(_piParams);
        _pi.setBackgroundColor(Color.TRANSPARENT);
        // A live build adds the indicator to the registry's item listeners.
        if (!headerConfig.isDragging) {
            Launcher.callbackRegistry.addItemListener(_pi);
        }
        container.addView(_pi);
    }

    /**
     * Variant 1's rows: ten icons in two rows of five with a color per icon, an animated icon in
     * live builds, and a page indicator.
     */
    public final void buildBottomRow(List<AppInfo> apps) {
        IconSettings params;
        // itemGap is 4% of the width, 43; marginLeft is a width, 80% of the page, split into five
        // items and four gaps: (864 - 172) / 5 = 138.
        int itemGap = secondConfig.screenWidth * 4 / 100;
        int marginLeft = secondConfig.screenWidth * 80 / 100;
        int itemSize = (marginLeft - 4 * itemGap) / 5;
        int itemHeight = itemSize * 100 / 100;
        // The first column is 10% in, 108, and the first row at 68% of iconPadding, 1360. Columns
        // step by 181: 108, 289, 470, 651, 832, so the last ends at 970, leaving 110 at the right.
        int leftOffset = secondConfig.screenWidth * 10 / 100;
        int topOffset = secondConfig.iconPadding * 68 / 100;
        String color = "0080ff";
        View view;
        // An empty array is passed as the rules of every item.
        int padding[] = {};

// fill icons

        params = createVariant1IconConfig(itemSize, itemHeight, leftOffset, topOffset, padding, color);
        // The ten slots read apps indices 0 to 9, so the list must hold at least ten entries or
        // get throws IndexOutOfBoundsException.
        view = LauncherUtils.createItemView(context, activity, apps.get(0), params, params.iconStyle, callback, secondConfig.isDragging);
        container.addView(view);

        leftOffset = secondConfig.screenWidth * 10 / 100 + itemGap + itemSize;
        topOffset = secondConfig.iconPadding * 68 / 100;
        color = "cc0000";

        params = createVariant1IconConfig(itemSize, itemHeight, leftOffset, topOffset, padding, color);
        view = LauncherUtils.createItemView(context, activity, apps.get(1), params, params.iconStyle, callback, secondConfig.isDragging);
        container.addView(view);

        leftOffset = secondConfig.screenWidth * 10 / 100 + itemGap * 2 + itemSize * 2;
        topOffset = secondConfig.iconPadding * 68 / 100;
        color = "f2c40d";

        params = createVariant1IconConfig(itemSize, itemHeight, leftOffset, topOffset, padding, color);
        view = LauncherUtils.createItemView(context, activity, apps.get(2), params, params.iconStyle, callback, secondConfig.isDragging);
        container.addView(view);

        leftOffset = secondConfig.screenWidth * 10 / 100 + itemGap * 3 + itemSize * 3;
        topOffset = secondConfig.iconPadding * 68 / 100;
        color = "40b319";

        params = createVariant1IconConfig(itemSize, itemHeight, leftOffset, topOffset, padding, color);
        view = LauncherUtils.createItemView(context, activity, apps.get(3), params, params.iconStyle, callback, secondConfig.isDragging);
        container.addView(view);

        leftOffset = app.curve.ViewHelper.scaleAddOffset(secondConfig.screenWidth, 10, 100, itemGap * 4) + itemSize * 4;
        topOffset = secondConfig.iconPadding * 68 / 100;
        color = "0080ff";

        params = createVariant1IconConfig(itemSize, itemHeight, leftOffset, topOffset, padding, color);
        view = LauncherUtils.createItemView(context, activity, apps.get(4), params, params.iconStyle, callback, secondConfig.isDragging);
        container.addView(view);

        leftOffset = secondConfig.screenWidth * 10 / 100;
        // The second row's y is 1360 - 138 - 43 = 1179, smaller by one item and one gap.
        topOffset = secondConfig.iconPadding * 68 / 100 - itemSize - itemGap;
        color = "0080ff";

        params = createVariant1IconConfig(itemSize, itemHeight, leftOffset, topOffset, padding, color);
        view = LauncherUtils.createItemView(context, activity, apps.get(5), params, params.iconStyle, callback, secondConfig.isDragging);
        container.addView(view);

        leftOffset = secondConfig.screenWidth * 10 / 100 + itemGap + itemSize;
        topOffset = secondConfig.iconPadding * 68 / 100 - itemSize - itemGap;
        color = "cc0000";

        params = createVariant1IconConfig(itemSize, itemHeight, leftOffset, topOffset, padding, color);
        view = LauncherUtils.createItemView(context, activity, apps.get(6), params, params.iconStyle, callback, secondConfig.isDragging);
        container.addView(view);

        leftOffset = secondConfig.screenWidth * 10 / 100 + itemGap * 2 + itemSize * 2;
        topOffset = secondConfig.iconPadding * 68 / 100 - itemSize - itemGap;
        color = "f2c40d";

        params = createVariant1IconConfig(itemSize, itemHeight, leftOffset, topOffset, padding, color);
        view = LauncherUtils.createItemView(context, activity, apps.get(7), params, params.iconStyle, callback, secondConfig.isDragging);
        container.addView(view);

        leftOffset = secondConfig.screenWidth * 10 / 100 + itemGap * 3 + itemSize * 3;
        topOffset = secondConfig.iconPadding * 68 / 100 - itemSize - itemGap;
        color = "40b319";

        params = createVariant1IconConfig(itemSize, itemHeight, leftOffset, topOffset, padding, color);
        view = LauncherUtils.createItemView(context, activity, apps.get(8), params, params.iconStyle, callback, secondConfig.isDragging);
        container.addView(view);

        leftOffset = secondConfig.screenWidth * 10 / 100 + itemGap * 4 + itemSize * 4;
        topOffset = secondConfig.iconPadding * 68 / 100 - itemSize - itemGap;
        color = "0080ff";

        params = createVariant1IconConfig(itemSize, itemHeight, leftOffset, topOffset, padding, color);
        view = LauncherUtils.createItemView(context, activity, apps.get(9), params, params.iconStyle, callback, secondConfig.isDragging);
        container.addView(view);
  // add animated icon

        if (!secondConfig.isDragging) {
            RelativeLayout rl = new RelativeLayout(context);
            ViewHelper.setSquareLayout(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT, rl);

            container.addView(rl);
            int animationWdith = secondConfig.screenWidth / 5;
            int animationHeight = secondConfig.screenWidth / 8;
            // x is 864, the width less w/5, and y 83% of iconPadding, 1660; the color is "#"
            // joined with variant 1's "29a366".
            int animationOffsetX = secondConfig.screenWidth - animationWdith;
            int animationOffsetY = secondConfig.iconPadding * 83 / 100;
            String animationBackground = "#".concat(getThemeName());
            String animationIcon = "#FFFFFF";
            int animationSweepAngle = 180;

            LauncherUtils.addAnimatedIconView(rl, context, animationWdith, animationHeight, animationOffsetX, animationOffsetY, animationBackground, animationIcon, animationSweepAngle);
        }

// add page indicator
        PageIndicator _pi = new PageIndicator(context, secondConfig.screenWidth / 2, secondConfig.labelHeight * 2, 0, "FFFFFF");
        int _piLeft = 0;
        int _piRight = 0;
        int _piTop = 0;
        // The bottom margin lifts the indicator one labelHeight above the bottom edge.
        int _piBottom = secondConfig.labelHeight;

        RelativeLayout.LayoutParams _piParams = new RelativeLayout.LayoutParams(secondConfig.screenWidth / 2, secondConfig.labelHeight * 2);
        _piParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        _piParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        _piParams.setMargins(_piLeft, _piTop, _piRight, _piBottom);
        _pi.setLayoutParams(_piParams);
        _pi.setBackgroundColor(Color.TRANSPARENT);
        if (!secondConfig.isDragging) {
            Launcher.callbackRegistry.addItemListener(_pi);
        }
        container.addView(_pi);
    }

    /**
     * An asset path by variant: 1, 5, 11 and 14 load one font file, every other value another.
     */
    @Override
    public final String getFontName() {
        switch (variant) {
            case 1:
                return "fonts/Montserrat-Regular.ttf";
            case 5:
                return "fonts/Montserrat-Regular.ttf";
            case 11:
                return "fonts/Montserrat-Regular.ttf";
            case 14:
                return "fonts/Montserrat-Regular.ttf";
            default:
                return "fonts/Alata-Regular.ttf";
        }
    }

    @Override
    public final void loadDefaults() {}

    @Override
    public final void initPreview() {}

    @Override
    public final int getColumnGap() {
        return 15;
    }

    @Override
    public final void initSpacing() {}

    @Override
    public final void initIcons() {}

    /**
     * Returns six-hex-digit color strings: "000000" for 6 and 16 and "FFFFFF" otherwise; variant 9
     * returns those digits in lower case.
     */
    @Override
    public final String getIconFont() {
        String whiteFont = "FFFFFF";
        String blackFont = "000000";


        switch (variant) {
            case 9:
                return "ffffff";
            case 16:
                return blackFont;
            case 6:
                return blackFont;
            default:
                return whiteFont;
        }
    }
    /**
     * Returns 65 for variants 0 to 3, 55 for 4 to 10, 12, 13 and 15 to 17, and 75 for 11, 14 and
     * every other value.
     */
    @Override
    public final int getColorIndex() {

        int smallSize = 65;
        int whiteShade = 75;
        int darkFont = 55;

        switch (variant) {
            case 0:
                return smallSize;
            case 2:
                return smallSize;
            case 1:
                return smallSize;
            case 3:
                return smallSize;
            case 4:
                return darkFont;
            case 5:
                return  darkFont;
            case 6:
                return darkFont;
            case 7:
                return darkFont;
            case 8:
                return darkFont;
            case 10:
                return  darkFont;
            case 9:
                return darkFont;
            case 12:
                return darkFont;
            case 13:
                return  darkFont;
            case 15:
                return darkFont;
            case 16:
                return darkFont;
            case 17:
                return darkFont;
            default:
                return whiteShade;
        }
    }

    /**
     * Returns, variant by variant, the same values as getColorIndex.
     */
    @Override
    public final int getRowGap() {
        int smallSize = 65;
        int whiteShade = 75;
        int darkFont = 55;

        switch (variant) {
            case 0:
                return smallSize;
            case 2:
                return smallSize;

            case 1:
                return smallSize;
            case 3:
                return smallSize;

            case 4:
                return darkFont;
            case 5:
                return  darkFont;
            case 6:
                return darkFont;

            case 7:
                return darkFont;
            case 8:
                return darkFont;
            case 10:
                return  darkFont;
            case 9:
                return darkFont;
            case 12:
                return darkFont;

            case 13:
                return  darkFont;
            case 15:
                return darkFont;
            case 16:
                return darkFont;
            case 17:
                return darkFont;
            default:
                return whiteShade;
        }

    }

    /**
     * "SYSTEM" for variants 5, 6, 9, 11, 14, 16 and 17, and the app's package name string for the
     * rest.
     */
    @Override
    public final String getIconPack() {

        String packName = "com.alvaria.moderntheme.launcher";
        String nonThemedPack = "SYSTEM";

        switch (variant) {
            case 11:
                return nonThemedPack;

            case 5:
                return nonThemedPack;

            case 6:
                return nonThemedPack;

            case 9:
                return nonThemedPack;

            case 14:
                return nonThemedPack;

            case 16:
                return nonThemedPack;

            case 17:
                return  nonThemedPack;
            default:
                return packName;
        }


    }
    /**
     * Returns a color string, not a file path: "000000" for 2, "FFFFFF" for 16, and getThemeName
     * for every other variant, values outside 0 to 17 included through the return after the
     * switch.
     */
    @Override
    public final String getBackgroundPath() {
        switch (variant) {

            case 0:
                return getThemeName();
            case 1:
                return getThemeName();
            case 2:
                return "000000";
            case 3:
                return getThemeName();
            case 4:
                return getThemeName();
            case 5:
                return getThemeName();
            case 6:
                return getThemeName();
            case 7:
                return getThemeName();
            case 8:
                return getThemeName();
            case 9:
                return getThemeName();
            case 10:
                return getThemeName();
            case 11:
                return getThemeName();
            case 12:
                return getThemeName();
            case 13:
                return getThemeName();
            case 14:
                return getThemeName();
            case 15:
                return getThemeName();
            case 16:
                return "FFFFFF";
            case 17:
                return getThemeName();
        }

        return getThemeName();
    }

    @Override
    public final void initColumns() {}

    @Override
    public final void initLabels() {}

    @Override
    public final void initBackground() {}

    /**
     * true only for variants 5 and 8.
     */
    @Override
    public final boolean isSearchShown() {

        switch (variant) {

            case 5:
                return true;
            case 8:
                return true;

        }

        return false;
    }

    @Override
    public final void initAnimation() {}

    /**
     * Builds icon settings from rowTwoConfig with fixed iconStyle 39. Icon width and height are 90%
     * and the label is 80%, while the other factories use 100% and 60%. The padding array becomes
     * the layout rules.
     */
    public final IconSettings createThirdPageSpec(int itemWidth, int itemHeight, int leftOffset, int topOffset, int[] padding) {
        IconSettings params = new IconSettings();
        params.width = itemWidth;
        params.height = itemHeight;
        params.labelHeight = rowTwoConfig.labelHeight;
        params.widthPercent = 90;
        params.heightPercent = 90;
        params.labelPercent = 80;
        params.textSize = rowTwoConfig.textColor;
        params.textColor = "FFFFFF";
        params.typeface = rowTwoConfig.typeface;
        params.iconStyle = 39;
        params.themeColor = rowTwoConfig.pageName;
        params.showLabel = false;
        params.x = leftOffset;
        params.y = topOffset;
        params.iconPercent = 80;
        params.rules = padding;
        params.clickEnabled = true;
        params.longClickEnabled = true;

        return params;
    }

    /**
     * true only for variants 7 and 15.
     */
    @Override
    public final boolean isLocked() {

        switch (variant) {

            case 7:
                return true;
            case 15:
                return true;

        }

        return false;
    }

    /**
     * Used by addGridThree; y comes last, after the rules. iconStyle is -1, matching the -1 that
     * addGridThree passes to createItemView.
     */
    public final IconSettings createFourthPageSpec(int itemWidth, int itemHeight, int leftOffset, int[] padding, int topOffset) {
        IconSettings params = new IconSettings();
        params.width = itemWidth;
        params.height = itemHeight;
        params.labelHeight = quaternaryStyle.labelHeight;
        params.widthPercent = 100;
        params.heightPercent = 100;
        params.labelPercent = 60;
        params.textSize = quaternaryStyle.textColor;
        params.textColor = "FFFFFF";
        params.typeface = quaternaryStyle.typeface;
        params.iconStyle = -1;
        params.themeColor = quaternaryStyle.pageName;
        params.showLabel = false;
        params.x = leftOffset;
        params.y = topOffset;
        params.iconPercent = 80;
        params.rules = padding;
        params.longClickEnabled = true;
        params.clickEnabled = true;

        return params;
    }

    /**
     * Variant 10 reports 3 pages and every other value 2.
     */
    @Override
    public final int getPageCount() {
        switch (variant) {
            case 10:
                return 3;
        }
        return 2;
    }

    /**
     * Used by addColorGrid: each tile's color becomes themeColor, and iconStyle is 40, the value
     * addColorGrid passes to createItemView.
     */
    public final IconSettings createFifthPageSpec(int itemWidth, int itemHeight, int leftOffset, int topOffset, int[] padding, String color) {
        IconSettings params = new IconSettings();
        params.width = itemWidth;
        params.height = itemHeight;
        params.labelHeight = colorRowConfig.labelHeight;
        params.widthPercent = 100;
        params.heightPercent = 100;
        params.labelPercent = 60;
        params.textSize = colorRowConfig.textColor;
        params.textColor = "FFFFFF";
        params.typeface = colorRowConfig.typeface;
        params.iconStyle = 40;
        params.themeColor = color;
        params.showLabel = false;
        params.x = leftOffset;
        params.y = topOffset;
        params.iconPercent = 80;
        params.rules = padding;
        params.clickEnabled = true;
        params.longClickEnabled = true;

        return params;
    }

    @Override
    public final void initLabelScale() {}

    /**
     * Background color is fixed here rather than taken from ninthConfig. iconStyle is 44.
     */
    public final IconSettings createSixthPageSpec(int itemWidth, int itemHeight, int leftOffset, int topOffset, int[] padding) {
        IconSettings params = new IconSettings();
        params.width = itemWidth;
        params.height = itemHeight;
        params.labelHeight = ninthConfig.labelHeight;
        params.widthPercent = 100;
        params.heightPercent = 100;
        params.labelPercent = 60;
        params.textSize = ninthConfig.textColor;
        params.textColor = "FFFFFF";
        params.typeface = ninthConfig.typeface;
        params.iconStyle = 44;
        params.themeColor = "858bab";
        params.showLabel = false;
        params.x = leftOffset;
        params.y = topOffset;
        params.iconPercent = 80;
        params.rules = padding;
        params.clickEnabled = true;
        params.longClickEnabled = true;

        return params;
    }

    @Override
    public final void initScale() {}

    /**
     * iconStyle comes from configFirst.pageIndex, as the strip icons take theirs from
     * headerConfig.pageIndex.
     */
    public final IconSettings createSeventhPageSpec(int itemWidth, int itemHeight, int leftOffset, int topOffset, int[] padding) {
        IconSettings params = new IconSettings();
        params.width = itemWidth;
        params.height = itemHeight;
        params.labelHeight = configFirst.labelHeight;
        params.widthPercent = 100;
        params.heightPercent = 100;
        params.labelPercent = 60;
        params.textSize = configFirst.textColor;
        params.textColor = "FFFFFF";
        params.typeface = configFirst.typeface;
        params.iconStyle = configFirst.pageIndex;
        params.themeColor = configFirst.pageName;
        params.showLabel = false;
        params.x = leftOffset;
        params.y = topOffset;
        params.iconPercent = 80;
        params.rules = padding;
        params.clickEnabled = true;
        params.longClickEnabled = true;

        return params;
    }
}
