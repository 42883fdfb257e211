/*
 * Builds the home-screen page for one of several fixed designs and answers the launcher's
 * per-design style queries. decorate switches on the inherited variant field and calls one builder
 * per design, with design 5 and the fallback built inline. Each builder makes a fresh rootLayout
 * and places clock, date, weather and other factory widgets at pixel positions derived from
 * launcherState. Outside the preview it registers those widgets with Launcher.callbackRegistry,
 * then places app icons straight from LauncherState.appList or starts a background task. The
 * addAppIcons methods compute grid or ring positions and take each icon's IconSettings from a
 * matching build method; they read the rootLayout and iconContainer fields the builder has just
 * written. applyState must supply launcherState before decorate runs, and the remaining overrides
 * return constants chosen by the same variant switch.
 */
package app.theme.pages;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvaria.moderntheme.launcher.Launcher;
import com.alvaria.moderntheme.launcher.R;

import java.util.List;

import app.clock.ClockWidgetCallback;
import app.color.DrawingUtils;
import app.color.RosetteView;
import app.common.ClickDispatcher;
import app.model.AppInfo;
import app.pageindicator.PageIndicator;
import app.search.SearchBarView;
import app.report.BackgroundTask;
import app.theme.views.ViewFactory;
import app.theme.widgets.WidgetFactory;
import app.curve.FontAwareWidget;
import app.icon.ToggleControl;
import app.iconlabel.GradientPathView;
import app.iconlabel.ShapeView;
import app.label.PathTextView;
import app.power.PowerButtonView;
import app.touch.ThemedWidget;
import app.util.ThemeViewUtils;
import app.widget.GoogleButtonView;
import app.widget.GradientBorderView;
import app.widget.clock.WidgetFace;
import ui.shadow2.ShadowLayout;
import app.util.AppSettings;
import app.util.IconSettings;
import app.util.LauncherState;
import app.util.PanelState;
import app.util.LauncherThemeBase;
import app.weather.widget.WeatherWidget;
import util.LauncherUtils;
import util.TypefaceAware;
import ui.layout.LayoutTools;
import util.ViewHelper;

/**
 * Builds the home page of each design of the theme, selected by the design index.
 */
public final class ThemePage extends LauncherThemeBase {
    /**
     * Assigned in this class only by applyState, and read by every builder and icon method, so it
     * must be set before decorate. Its screenWidth and iconPadding serve as the page width and
     * height in pixels for all of the size arithmetic below. In the preview root, iconPadding is
     * the layout height itself.
     */
    public PanelState launcherState;
    /**
     * Replaced by a new layout on every decorate call. The addAppIcons methods add their icons to
     * whichever root was built last, so they must not run before decorate has built the page they
     * belong to.
     */
    public RelativeLayout rootLayout;
    /**
     * Designs 0 to 3, 5 and 6 store the icon layout passed to decorate, but only when it is
     * non-null, so a null argument leaves an earlier value in place. Design 4 replaces it with a
     * ShadowLayout and the fallback design with a new full-page layout. addAppIconsDesign4 and
     * addAppIconsDefault add icons into it.
     */
    public RelativeLayout iconContainer;
    /**
     * Used to create every view built here and to read the R.string.Unknown text.
     */
    public final Context context;
    /**
     * Passed to the widget factories, the search and button views, and
     * ThemeViewUtils.createAppIcon.
     */
    public final Activity activity;
    /**
     * Forwarded unchanged to createWeatherView and createAppIcon; nothing here reads it directly.
     */
    public final AppSettings appSettings;

    /**
     * variant chooses the layout and all per-design tables; values outside 0..6 select the
     * default design everywhere.
     */
    public ThemePage(int designIndex, Activity activity, Context context, AppSettings appSettings) {
        // designIndex goes to the base class constructor. launcherState is not set here, so
        // applyState has to run before decorate or any icon method, all of which dereference it.
        super(designIndex);
        this.context = context;
        this.activity = activity;
        this.appSettings = appSettings;
    }

    private RelativeLayout getPixelBaseDesign0(RelativeLayout iconlayout) {
        // In the preview, the root comes from LauncherUtils.createWidgetView and is fixed at
        // screenWidth by iconPadding, and the passed icon layout becomes one of its children.
        // Outside the preview, the root is a plain layout whose height matches its parent, and the
        // icon layout is only recorded in iconContainer, not added.
        if (launcherState.isDragging) {
            rootLayout = utilities.LauncherUtils.createWidgetView(launcherState.dockSize, context, launcherState.screenWidth, launcherState.iconPadding, launcherState.pageTitle, activity, launcherState.columnCount);
            rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(launcherState.screenWidth, launcherState.iconPadding));
            rootLayout.setBackgroundColor(Color.TRANSPARENT);
            if (iconlayout != null) {
                iconContainer = iconlayout;
                rootLayout.addView(iconlayout);
            }
        } else {
            rootLayout = new RelativeLayout(context);
            rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(launcherState.screenWidth, RelativeLayout.LayoutParams.MATCH_PARENT));
            if (iconlayout != null) {
                iconContainer = iconlayout;
            }
        }

        // All sizes are percentages of the page, and integer division truncates them. With a 1080
        // by 2000 page the bottom widget is 216 by 2000, the clock 270 by 100, the bar 32 by 1000,
        // and each info row 583 by 200.
        int bottomWidth = launcherState.screenWidth * 20 / 100;
        int bottomHeight = launcherState.iconPadding;
        // Every factory call in this builder passes 11, the value getColumnCount returns for
        // variant 0.
        RelativeLayout bottomView = ViewFactory.createWidgetView(11, bottomWidth, bottomHeight, activity, context, launcherState.typeface, launcherState.pageTitle, launcherState.isDragging);
        app.curve.ViewHelper.setLayoutWithRule(bottomWidth, bottomHeight, bottomView, RelativeLayout.CENTER_VERTICAL);
        // For a view not yet laid out, left and top are still 0, so setX and setY set its
        // translation. The offset is added to wherever the layout rules later place the view. Here
        // the widget is moved right by its own width, to x 216 on a 1080 page.
        bottomView.setX(bottomWidth);
        bottomView.setBackgroundColor(Color.TRANSPARENT);
        rootLayout.addView(bottomView);
        // The bottom, clock and date callback fields are assigned only outside the preview, so a
        // preview page never replaces the live views. The casts throw ClassCastException if the
        // factory returns a view of another type for this design id. The weather widget and
        // themed views are likewise registered only outside the preview.
        if (!launcherState.isDragging) {
            Launcher.callbackRegistry.iconLoader = (WidgetFace) bottomView;
        }

        // The clock's x uses float division: 1080 * 42 / 100.0F is 453.6. The bar below shares
        // that x, so the two stack in one column.
        int clockWidth = launcherState.screenWidth * 25 / 100;
        // Only 5% of the page height, 100 px on a 2000 px page, against a clock width of a quarter
        // of the screen.
        int clockHeight = launcherState.iconPadding * 5 / 100;
        RelativeLayout clockView = WidgetFactory.createActivityWidget(11, clockWidth, clockHeight, activity, context, launcherState.typeface, launcherState.pageTitle, launcherState.isDragging);
        ViewHelper.setSquareLayout(clockWidth, clockHeight, clockView);
        clockView.setX(launcherState.screenWidth * 42 / 100.0F);
        LayoutTools.setYRatio(launcherState.iconPadding * 8, 100.0F, clockView, 0);
        rootLayout.addView(clockView);
        if (!launcherState.isDragging) {
            // resourceManager, like iconLoader above, is a plain field on the registry. Each live
            // build overwrites it, so only the most recently built live page's clock is held
            // there.
            Launcher.callbackRegistry.resourceManager = (ClockWidgetCallback) clockView;
        }

        // A narrow vertical ShapeView, 3% of the width and half the page height, sits at the
        // clock's x and at 20% of the height. The first info row also starts at that height.
        int barWidth = launcherState.screenWidth * 3 / 100;
        int barHeight = launcherState.iconPadding * 50 / 100;
        ShapeView barView = new ShapeView(barWidth, barHeight, context);
        barView.setLayoutParams(new RelativeLayout.LayoutParams(barWidth, barHeight));
        barView.setBackgroundColor(Color.TRANSPARENT);
        barView.setX(launcherState.screenWidth * 42 / 100.0F);
        barView.setY(launcherState.iconPadding * 20 / 100.0F);
        rootLayout.addView(barView);
        if (!launcherState.isDragging) {
            Launcher.callbackRegistry.addItemListener(barView);
        }

        // The four factory rows (createStorageView, createMemoryView, createWeatherView,
        // createWidget) share one size and sit at x 46%. Their tops are at 20, 32, 44 and 56% of
        // the height, so each 10% row is followed by a 2% gap: 400, 640, 880 and 1120 on a 2000 px
        // page.
        int rowWidth = launcherState.screenWidth * 54 / 100;
        int rowHeight = launcherState.iconPadding * 10 / 100;
        RelativeLayout usageView = ViewFactory.createStorageView(11, rowWidth, rowHeight, context, launcherState.typeface, "ffffff", launcherState.isDragging);
        DrawingUtils.styleLayout(rowWidth, rowHeight, usageView, Color.TRANSPARENT);
        usageView.setX(launcherState.screenWidth * 46 / 100.0F);
        usageView.setY(launcherState.iconPadding * 20 / 100.0F);
        rootLayout.addView(usageView);
        if (!launcherState.isDragging) {
            // layoutBuilder and fontLoader are overwritten on each live build, so the rows of an
            // earlier page stop being held there.
            Launcher.callbackRegistry.layoutBuilder = (FontAwareWidget) usageView;
        }

        RelativeLayout memoryView = ViewFactory.createMemoryView(11, rowWidth, rowHeight, context, launcherState.typeface, "ffffff", launcherState.isDragging);
        DrawingUtils.styleLayout(rowWidth, rowHeight, memoryView, Color.TRANSPARENT);
        memoryView.setX(launcherState.screenWidth * 46 / 100.0F);
        memoryView.setY(launcherState.iconPadding * 32 / 100.0F);
        rootLayout.addView(memoryView);
        if (!launcherState.isDragging) {
            Launcher.callbackRegistry.fontLoader = (ThemedWidget) memoryView;
        }

        RelativeLayout weatherView = ViewFactory.createWeatherView(11, context, activity, rowWidth, rowHeight, "ffffff", launcherState.typeface, launcherState.isDragging, appSettings);
        DrawingUtils.styleLayout(rowWidth, rowHeight, weatherView, Color.TRANSPARENT);
        weatherView.setX(launcherState.screenWidth * 46 / 100.0F);
        weatherView.setY(launcherState.iconPadding * 44 / 100.0F);
        rootLayout.addView(weatherView);
        if (!launcherState.isDragging) {
            // The weather row goes to addRefreshListener instead of being assigned to a single
            // field like the other rows.
            Launcher.callbackRegistry.addRefreshListener((WeatherWidget) weatherView);
        }

        RelativeLayout dateTimeView = WidgetFactory.createWidget(11, rowWidth, rowHeight, context, launcherState.typeface, "ffffff", launcherState.isDragging);
        DrawingUtils.styleLayout(rowWidth, rowHeight, dateTimeView, Color.TRANSPARENT);
        dateTimeView.setX(launcherState.screenWidth * 46 / 100.0F);
        dateTimeView.setY(launcherState.iconPadding * 56 / 100.0F);
        rootLayout.addView(dateTimeView);
        if (!launcherState.isDragging) {
            Launcher.callbackRegistry.wallpaperHolder = (TypefaceAware) dateTimeView;
        }

        // Icons are placed right away when the app list is known, otherwise after it has been loaded.
        List apps = LauncherState.appList;
        // The size check only excludes an empty list. addAppIconsDesign0 reads six fixed entries
        // plus one per column row, so a shorter non-empty list makes List.get throw
        // IndexOutOfBoundsException.
        if (apps != null && apps.size() != 0) {
            addAppIconsDesign0(LauncherState.appList);
        } else {
            // executeOnExecutor with THREAD_POOL_EXECUTOR runs the task on the shared pool rather
            // than the serial default executor. The empty String array fills the varargs parameter
            // list.
            new BackgroundTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        }
        // The same layout is now stored in rootLayout, which a later icon placement for this page
        // uses.
        return rootLayout;
    }

    private RelativeLayout getPixelBaseDesign1(RelativeLayout iconlayout) {
        // Root setup matches getPixelBaseDesign0. In the preview, the icon layout is added as a
        // child of a root fixed at iconPadding high; in the live page it is only recorded.
        if (launcherState.isDragging) {
            rootLayout = utilities.LauncherUtils.createWidgetView(launcherState.dockSize, context, launcherState.screenWidth, launcherState.iconPadding, launcherState.pageTitle, activity, launcherState.columnCount);
            rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(launcherState.screenWidth, launcherState.iconPadding));
            rootLayout.setBackgroundColor(Color.TRANSPARENT);
            if (iconlayout != null) {
                iconContainer = iconlayout;
                rootLayout.addView(iconlayout);
            }
        } else {
            rootLayout = new RelativeLayout(context);
            rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(launcherState.screenWidth, RelativeLayout.LayoutParams.MATCH_PARENT));
            if (iconlayout != null) {
                iconContainer = iconlayout;
            }
        }

        // width and height are the page size. step is a fortieth of the height, 50 px on 2000, and
        // frameSize starts at half the height.
        int width = launcherState.screenWidth;
        int height = launcherState.iconPadding;
        int step = height / 40;
        int frameSize = height / 2;
        // Clamping keeps the square frame inside the screen width. On 720 by 2000 the half height
        // 1000 exceeds 720, so the frame becomes 720 square; on 1080 by 2000 it stays 1000.
        if (frameSize > width) {
            frameSize = width;
        }
        GradientBorderView frameView = new GradientBorderView(context, frameSize, frameSize);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(frameSize, frameSize);
        frameView.setLayoutParams(params);
        // The rule is added after setLayoutParams, which still works because the view keeps this
        // same params object and RelativeLayout reads its rules at layout time.
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        frameView.setBackgroundColor(Color.TRANSPARENT);
        rootLayout.addView(frameView);
        if (!launcherState.isDragging) {
            // The frame is registered through addItemListener only in the live page, as are the
            // widgets nested inside it below.
            Launcher.callbackRegistry.addItemListener(frameView);
        }

        // Twelve steps, 30% of the height, are trimmed from the frame: 1000 - 600 = 400 on 1080 by
        // 2000, and 720 - 600 = 120 on 720 by 2000. innerSize stays positive only while frameSize
        // exceeds twelve steps.
        int innerSize = frameSize - step * 12;
        // The inner widget sits centred in the frame and becomes the parent of the date, weather
        // and clock rows added below, so their sizes are fractions of innerSize rather than of the
        // page. Id 14 here and below matches getColumnCount for variant 1.
        RelativeLayout bottomView = ViewFactory.createWidgetView(14, innerSize, innerSize, activity, context, launcherState.typeface, launcherState.pageTitle, launcherState.isDragging);
        LayoutTools.setParamsRuleColor(innerSize, innerSize, bottomView, RelativeLayout.CENTER_IN_PARENT, 0);
        frameView.addView(bottomView);
        if (!launcherState.isDragging) {
            Launcher.callbackRegistry.iconLoader = (WidgetFace) bottomView;
        }

        // Each inner row is a fifth of innerSize, 80 px when innerSize is 400.
        int rowHeight = innerSize / 5;
        RelativeLayout dateTimeView = WidgetFactory.createWidget(14, innerSize, rowHeight, context, launcherState.typeface, launcherState.pageTitle, launcherState.isDragging);
        // The date row is pinned to the inner widget's bottom, the clock row is centred, and the
        // weather row is moved to 20% of innerSize, 80 px for 400, with no rule of its own.
        LayoutTools.setParamsRuleColor(innerSize, rowHeight, dateTimeView, RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
        bottomView.addView(dateTimeView);
        if (!launcherState.isDragging) {
            Launcher.callbackRegistry.wallpaperHolder = (TypefaceAware) dateTimeView;
        }

        View weatherView = ViewFactory.createWeatherView(14, context, activity, innerSize, rowHeight, launcherState.pageTitle, launcherState.typeface, launcherState.isDragging, appSettings);
        weatherView.setLayoutParams(new RelativeLayout.LayoutParams(innerSize, rowHeight));
        weatherView.setBackgroundColor(Color.TRANSPARENT);
        weatherView.setY(innerSize * 20 / 100.0F);
        bottomView.addView(weatherView);
        if (!launcherState.isDragging) {
            Launcher.callbackRegistry.addRefreshListener((WeatherWidget) weatherView);
        }

        RelativeLayout clockView = WidgetFactory.createActivityWidget(14, innerSize, rowHeight, activity, context, launcherState.typeface, launcherState.pageTitle, launcherState.isDragging);
        LayoutTools.setParamsRuleColor(innerSize, rowHeight, clockView, RelativeLayout.CENTER_IN_PARENT, 0);
        bottomView.addView(clockView);
        if (!launcherState.isDragging) {
            Launcher.callbackRegistry.resourceManager = (ClockWidgetCallback) clockView;
        }

        // The row spans the full page width, is a seventh of the height (285 on 2000), is centred
        // in the root, and is moved down 10% of the height (200) from the centred position.
        int usageHeight = height / 7;
        RelativeLayout usageView = ViewFactory.createStorageView(14, width, usageHeight, context, launcherState.typeface, launcherState.pageTitle, launcherState.isDragging);
        LayoutTools.setParamsRuleColor(width, usageHeight, usageView, RelativeLayout.CENTER_IN_PARENT, 0);
        usageView.setY(launcherState.iconPadding * 10 / 100.0F);
        rootLayout.addView(usageView);
        if (!launcherState.isDragging) {
            Launcher.callbackRegistry.layoutBuilder = (FontAwareWidget) usageView;
        }

        List apps = LauncherState.appList;
        if (apps != null && apps.size() != 0) {
            addAppIconsDesign1(LauncherState.appList);
        } else {
            // Same deferral as design 0, through the BackgroundTask constructor that takes a
            // second argument.
            new BackgroundTask(this, 0).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        }
        return rootLayout;
    }

    private RelativeLayout getPixelBaseDesign2(RelativeLayout iconlayout) {
        // Root setup matches the other design builders.
        if (launcherState.isDragging) {
            rootLayout = utilities.LauncherUtils.createWidgetView(launcherState.dockSize, context, launcherState.screenWidth, launcherState.iconPadding, launcherState.pageTitle, activity, launcherState.columnCount);
            rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(launcherState.screenWidth, launcherState.iconPadding));
            rootLayout.setBackgroundColor(Color.TRANSPARENT);
            if (iconlayout != null) {
                iconContainer = iconlayout;
                rootLayout.addView(iconlayout);
            }
        } else {
            rootLayout = new RelativeLayout(context);
            rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(launcherState.screenWidth, RelativeLayout.LayoutParams.MATCH_PARENT));
            if (iconlayout != null) {
                iconContainer = iconlayout;
            }
        }

        int width = launcherState.screenWidth;
        int height = launcherState.iconPadding;
        // unit (labelHeight) sets the weather card's side inset and top offset, and it is one of
        // the values passed to setRoundedBackground.
        int unit = launcherState.labelHeight;
        // RosetteView's geometry is written straight into its public fields. With width 1080 and
        // height 2000 this gives strokeWidth 18, centre (540, 1000) and radius 540 - 72 = 468,
        // four strokes inside the half width.
        RosetteView rosetteView = new RosetteView(context);
        rosetteView.size = width;
        // The chained assignment stores width / 60 in the view and keeps a local copy for the
        // radius below.
        int ringStroke = rosetteView.strokeWidth = width / 60;
        int halfWidth = width / 2;
        rosetteView.centerX = halfWidth;
        rosetteView.centerY = height / 2;
        rosetteView.radius = halfWidth - ringStroke * 4;
        rosetteView.path = new Path();
        rosetteView.bounds = new RectF();
        rosetteView.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        rosetteView.paint.setDither(true);
        // CornerPathEffect rounds path corners with a 150 px radius. The Paint uses anti-aliasing
        // and dithering.
        rosetteView.cornerEffect = new CornerPathEffect(150.0F);
        rosetteView.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
        rosetteView.setBackgroundColor(Color.TRANSPARENT);
        // Every other widget in this design is added to rosetteView, which is page-sized, rather
        // than to rootLayout.
        rootLayout.addView(rosetteView);
        if (!launcherState.isDragging) {
            Launcher.callbackRegistry.addItemListener(rosetteView);
        }

        // Ids of 15 here and below match getColumnCount for variant 2. The status row is 40% by
        // 12% of the page, 432 by 240 on 1080 by 2000.
        int statusWidth = width * 40 / 100;
        int statusHeight = height * 12 / 100;
        RelativeLayout statusView = ViewFactory.createRamView(15, statusWidth, statusHeight, context, launcherState.typeface, launcherState.pageTitle, launcherState.isDragging);
        app.curve.ViewHelper.setLayoutWithRule(statusWidth, statusHeight, statusView, RelativeLayout.CENTER_IN_PARENT);
        LayoutTools.setYRatio(-launcherState.screenWidth, 5.0F, statusView, 0);
        rosetteView.addView(statusView);
        if (!launcherState.isDragging) {
            Launcher.callbackRegistry.styleHolder = (ToggleControl) statusView;
        }

        // The weather card is four units narrower than the page and a quarter of the height tall.
        // It is centred horizontally and dropped two units from the top: 1000 by 500 at y 40 with
        // labelHeight 20.
        int weatherWidth = width - unit * 4;
        int weatherHeight = height * 25 / 100;
        RelativeLayout weatherView = ViewFactory.createWeatherView(15, context, activity, weatherWidth, weatherHeight, launcherState.pageTitle, launcherState.typeface, launcherState.isDragging, appSettings);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(weatherWidth, weatherHeight);
        weatherView.setLayoutParams(params);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        weatherView.setBackgroundColor(Color.TRANSPARENT);
        weatherView.setY(unit * 2);
        rosetteView.addView(weatherView);
        // The rounded background is applied after the card is added to rosetteView.
        ThemeViewUtils.setRoundedBackground(weatherView, "CCFFFFFF", "80444444", unit, 25);
        if (!launcherState.isDragging) {
            Launcher.callbackRegistry.addRefreshListener((WeatherWidget) weatherView);
        }

        // The clock (6% of the height, 120 px) and the bottom widget (5%, 100 px) both span half
        // the width and are passed CENTER_IN_PARENT and ALIGN_PARENT_BOTTOM through
        // setParamsWithRules.
        int clockHeight = height * 6 / 100;
        RelativeLayout clockView = WidgetFactory.createActivityWidget(15, halfWidth, clockHeight, activity, context, launcherState.typeface, launcherState.pageTitle, launcherState.isDragging);
        LayoutTools.setParamsWithRules(halfWidth, clockHeight, clockView, RelativeLayout.CENTER_IN_PARENT, RelativeLayout.ALIGN_PARENT_BOTTOM);
        clockView.setBackgroundColor(Color.TRANSPARENT);
        rosetteView.addView(clockView);
        if (!launcherState.isDragging) {
            Launcher.callbackRegistry.resourceManager = (ClockWidgetCallback) clockView;
        }

        int bottomHeight = height * 5 / 100;
        RelativeLayout bottomView = ViewFactory.createWidgetView(15, halfWidth, bottomHeight, activity, context, launcherState.typeface, "FFFFFF", launcherState.isDragging);
        LayoutTools.setParamsWithRules(halfWidth, bottomHeight, bottomView, RelativeLayout.CENTER_IN_PARENT, RelativeLayout.ALIGN_PARENT_BOTTOM);
        bottomView.setBackgroundColor(Color.TRANSPARENT);
        // Unary minus applies before the multiply, so this is -80.0 on a 2000 px page. It lifts
        // the bottom widget from its bottom-aligned spot.
        bottomView.setY(-height * 4 / 100.0F);
        rosetteView.addView(bottomView);
        if (!launcherState.isDragging) {
            Launcher.callbackRegistry.iconLoader = (WidgetFace) bottomView;
        }

        // The date row is a tenth of the height (200) and half the width, centred and then moved
        // down 32% of the height (640).
        int dateHeight = height / 10;
        RelativeLayout dateTimeView = WidgetFactory.createWidget(15, halfWidth, dateHeight, context, launcherState.typeface, "FFFFFF", launcherState.isDragging);
        LayoutTools.setParamsRuleColor(halfWidth, dateHeight, dateTimeView, RelativeLayout.CENTER_IN_PARENT, 0);
        dateTimeView.setY(launcherState.iconPadding * 32 / 100.0F);
        rosetteView.addView(dateTimeView);
        if (!launcherState.isDragging) {
            Launcher.callbackRegistry.wallpaperHolder = (TypefaceAware) dateTimeView;
        }

        List apps = LauncherState.appList;
        if (apps != null && apps.size() != 0) {
            addAppIconsDesign2(LauncherState.appList);
        } else {
            new BackgroundTask(this, (Object) null).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        }
        return rootLayout;
    }

    private RelativeLayout getPixelBaseDesign3(RelativeLayout iconlayout) {
        // Root setup matches the other design builders.
        if (launcherState.isDragging) {
            rootLayout = utilities.LauncherUtils.createWidgetView(launcherState.dockSize, context, launcherState.screenWidth, launcherState.iconPadding, launcherState.pageTitle, activity, launcherState.columnCount);
            rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(launcherState.screenWidth, launcherState.iconPadding));
            rootLayout.setBackgroundColor(Color.TRANSPARENT);
            if (iconlayout != null) {
                iconContainer = iconlayout;
                rootLayout.addView(iconlayout);
            }
        } else {
            rootLayout = new RelativeLayout(context);
            rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(launcherState.screenWidth, RelativeLayout.LayoutParams.MATCH_PARENT));
            if (iconlayout != null) {
                iconContainer = iconlayout;
            }
        }

        // Only a clock and a bottom widget are built here, both half the page wide and
        // right-aligned. This design's weather strip, swipe hint and page indicator are added by
        // addAppIconsDesign3.
        int width = launcherState.screenWidth;
        int height = launcherState.iconPadding;
        int halfWidth = width / 2;
        int clockHeight = height / 10;
        // Id 16 matches getColumnCount for variant 3.
        RelativeLayout clockView = WidgetFactory.createActivityWidget(16, halfWidth, clockHeight, activity, context, launcherState.typeface, "FFFFFF", launcherState.isDragging);
        LayoutTools.setParamsRuleColor(halfWidth, clockHeight, clockView, RelativeLayout.ALIGN_PARENT_RIGHT, 0);
        // The float copy avoids integer truncation. clockY is 400.0 on a 2000 px page, and the
        // bottom widget sits one tenth of the height lower, at 600.0.
        float heightF = height;
        float clockY = heightF / 5.0F;
        clockView.setY(clockY);
        rootLayout.addView(clockView);
        if (!launcherState.isDragging) {
            Launcher.callbackRegistry.resourceManager = (ClockWidgetCallback) clockView;
        }

        int bottomHeight = height * 8 / 100;
        View bottomView = ViewFactory.createWidgetView(16, halfWidth, bottomHeight, activity, context, launcherState.typeface, "FFFFFF", launcherState.isDragging);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(halfWidth, bottomHeight);
        bottomView.setLayoutParams(params);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        bottomView.setBackgroundColor(Color.TRANSPARENT);
        bottomView.setY(heightF / 10.0F + clockY);
        rootLayout.addView(bottomView);
        if (!launcherState.isDragging) {
            Launcher.callbackRegistry.iconLoader = (WidgetFace) bottomView;
        }

        List apps = LauncherState.appList;
        if (apps != null && apps.size() != 0) {
            addAppIconsDesign3(LauncherState.appList);
        } else {
            new BackgroundTask(this, null).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        }
        return rootLayout;
    }

    private RelativeLayout getPixelBaseDesign4(RelativeLayout iconlayout) {
        // In this builder the preview adds iconlayout but never stores it, because iconContainer
        // is replaced by the ShadowLayout below in both modes.
        if (launcherState.isDragging) {
            rootLayout = utilities.LauncherUtils.createWidgetView(launcherState.dockSize, context, launcherState.screenWidth, launcherState.iconPadding, launcherState.pageTitle, activity, launcherState.columnCount);
            rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(launcherState.screenWidth, launcherState.iconPadding));
            rootLayout.setBackgroundColor(Color.TRANSPARENT);
            if (iconlayout != null) {
                rootLayout.addView(iconlayout);
            }
        } else {
            rootLayout = new RelativeLayout(context);
            rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(launcherState.screenWidth, RelativeLayout.LayoutParams.MATCH_PARENT));
        }

        int width = launcherState.screenWidth;
        int height = launcherState.iconPadding;
        // shift and curveHeight are 12% and 32% of the height, 240 and 640 px on 2000. offsetY
        // lifts the bottom-aligned shadow panel, weather strip and bottom widget by the same 240
        // px.
        int shift = height * 12 / 100;
        int curveHeight = height * 32 / 100;
        // Two hex digits are prepended to pageTitle to form the colour string passed to
        // ShadowLayout. The weather strip and bottom widget get the same prefixed string.
        iconContainer = new ShadowLayout(width, curveHeight, 1, context, "26" + launcherState.pageTitle);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, curveHeight);
        iconContainer.setLayoutParams(params);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        iconContainer.setBackgroundColor(Color.TRANSPARENT);
        float offsetY = -shift;
        iconContainer.setY(offsetY);
        if (!launcherState.isDragging) {
            // iconContainer is declared as RelativeLayout, so the cast is needed. It relies on the
            // ShadowLayout created above taking font callbacks.
            Launcher.callbackRegistry.addItemListener((ShadowLayout) iconContainer);
        }

        int weatherHeight = LayoutTools.addAndGetPercent(rootLayout, iconContainer, height, 24, 100);
        // Id 32 matches getColumnCount for variant 4. The clock below passes 16, the id used by
        // design 3.
        RelativeLayout weatherView = ViewFactory.createWeatherView(32, context, activity, width, weatherHeight, "26" + launcherState.pageTitle, launcherState.typeface, launcherState.isDragging, appSettings);
        LayoutTools.setParamsRuleColor(width, weatherHeight, weatherView, RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
        weatherView.setY(offsetY);
        rootLayout.addView(weatherView);
        if (!launcherState.isDragging) {
            Launcher.callbackRegistry.addRefreshListener((WeatherWidget) weatherView);
        }

        // The bottom widget is 16% of the height (320 on 2000), half the shadow panel's 32%, and
        // shares its upward offset.
        int bottomHeight = launcherState.iconPadding * 16 / 100;
        RelativeLayout bottomView = ViewFactory.createWidgetView(32, width, bottomHeight, activity, context, launcherState.typeface, "26" + launcherState.pageTitle, launcherState.isDragging);
        LayoutTools.setParamsRuleColor(width, bottomHeight, bottomView, RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
        bottomView.setY(offsetY);
        if (!launcherState.isDragging) {
            Launcher.callbackRegistry.iconLoader = (WidgetFace) bottomView;
        }

        int clockWidth = LayoutTools.addAndGetPercent(rootLayout, bottomView, width, 40, 100);
        int clockHeight = height / 12;
        // The clock box is a twelfth of the height tall (166 on 2000) and is passed
        // ALIGN_PARENT_RIGHT and CENTER_VERTICAL.
        RelativeLayout clockView = WidgetFactory.createActivityWidget(16, clockWidth, clockHeight, activity, context, launcherState.typeface, "FFFFFF", launcherState.isDragging);
        LayoutTools.setParamsWithRules(clockWidth, clockHeight, clockView, RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.CENTER_VERTICAL);
        clockView.setBackgroundColor(Color.TRANSPARENT);
        if (!launcherState.isDragging) {
            Launcher.callbackRegistry.resourceManager = (ClockWidgetCallback) clockView;
        }

        int searchWidth = LayoutTools.addAndGetPercent(bottomView, clockView, width, 90, 100);
        int searchHeight = height * 6 / 100;
        // The search bar's colour string is pageTitle with an 80 prefix. The bar is a
        // sixteenth-scale strip: 6% of the height tall and centred horizontally.
        SearchBarView searchBar = new SearchBarView(searchWidth, searchHeight, activity, context, launcherState.typeface, "80" + launcherState.pageTitle, launcherState.isDragging);
        RelativeLayout.LayoutParams searchParams = new RelativeLayout.LayoutParams(searchWidth, searchHeight);
        searchBar.setLayoutParams(searchParams);
        searchParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        searchBar.setBackgroundColor(Color.TRANSPARENT);
        // The y argument is computed in int before widening, so 2000 * 10 / 100 gives exactly 200.
        searchBar.setY(launcherState.iconPadding * 10 / 100);
        if (!launcherState.isDragging) {
            Launcher.callbackRegistry.addItemListener(searchBar);
        }
        rootLayout.addView(searchBar);

        List apps = LauncherState.appList;
        if (apps != null && apps.size() != 0) {
            addAppIconsDesign4(LauncherState.appList);
        } else {
            // Designs 4, 5, 6 and the fallback defer icons through DataLoadTask, while designs 0
            // to 3 use BackgroundTask. addAppIconsDesign4 reads ten entries.
            new DataLoadTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        }
        return rootLayout;
    }

    private RelativeLayout getPixelBaseDesign6(RelativeLayout iconlayout) {
        // Root setup matches the other design builders.
        if (launcherState.isDragging) {
            rootLayout = utilities.LauncherUtils.createWidgetView(launcherState.dockSize, context, launcherState.screenWidth, launcherState.iconPadding, launcherState.pageTitle, activity, launcherState.columnCount);
            rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(launcherState.screenWidth, launcherState.iconPadding));
            rootLayout.setBackgroundColor(Color.TRANSPARENT);
            if (iconlayout != null) {
                iconContainer = iconlayout;
                rootLayout.addView(iconlayout);
            }
        } else {
            rootLayout = new RelativeLayout(context);
            rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(launcherState.screenWidth, RelativeLayout.LayoutParams.MATCH_PARENT));
            if (iconlayout != null) {
                iconContainer = iconlayout;
            }
        }

        int width = launcherState.screenWidth;
        int height = launcherState.iconPadding;
        View backdropView = new GradientPathView(context, width, height, 0);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        backdropView.setLayoutParams(params);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        backdropView.setBackgroundColor(Color.TRANSPARENT);

        // bottomWidth is 30% of the height, not of the width: 600 px on a 1080 by 2000 page, with
        // bottomHeight 45% of that, 270.
        int bottomWidth = height * 30 / 100;
        int bottomHeight = bottomWidth * 45 / 100;
        // Id 45 matches getColumnCount for variant 6. The clock passes 7, the same id design 5
        // uses for its clock.
        RelativeLayout bottomView = ViewFactory.createWidgetView(45, bottomWidth, bottomHeight, activity, context, launcherState.typeface, "000000", launcherState.isDragging);
        app.curve.ViewHelper.setLayoutWithRule(bottomWidth, bottomHeight, bottomView, RelativeLayout.CENTER_HORIZONTAL);
        LayoutTools.setYRatio(launcherState.iconPadding * 6, 100.0F, bottomView, 0);
        if (!launcherState.isDragging) {
            Launcher.callbackRegistry.iconLoader = (WidgetFace) bottomView;
        }
        rootLayout.addView(bottomView);

        // The clock box is 8% of the height wide and half that tall, 160 by 80 on 2000. It is
        // centred horizontally and moved 22% down (440).
        int clockWidth = height * 8 / 100;
        int clockHeight = clockWidth / 2;
        RelativeLayout clockView = WidgetFactory.createActivityWidget(7, clockWidth, clockHeight, activity, context, launcherState.typeface, "000000", launcherState.isDragging);
        LayoutTools.setParamsRuleColor(clockWidth, clockHeight, clockView, RelativeLayout.CENTER_HORIZONTAL, -1);
        clockView.setY(launcherState.iconPadding * 22 / 100.0F);
        if (!launcherState.isDragging) {
            Launcher.callbackRegistry.resourceManager = (ClockWidgetCallback) clockView;
        }
        // A 4 px strip with the clock's width and a black background, pinned to the clock's bottom
        // edge inside it.
        RelativeLayout underline = new RelativeLayout(context);
        LayoutTools.setParamsRuleColor(clockWidth, 4, underline, RelativeLayout.ALIGN_PARENT_BOTTOM, Color.BLACK);
        clockView.addView(underline);
        rootLayout.addView(clockView);

        // The indicator is half the screen wide and two labelHeights tall, pinned to the top
        // centre and moved down 2% of the height (40). Its colour string differs from the FFFFFF
        // used on the other designs.
        View pageIndicator = new PageIndicator(context, launcherState.screenWidth / 2, launcherState.labelHeight * 2, 0, "000000");
        RelativeLayout.LayoutParams indicatorParams = new RelativeLayout.LayoutParams(launcherState.screenWidth / 2, launcherState.labelHeight * 2);
        indicatorParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        indicatorParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        indicatorParams.setMargins(0, 0, 0, 0);
        pageIndicator.setY(launcherState.iconPadding * 2 / 100.0F);
        pageIndicator.setLayoutParams(indicatorParams);
        // #00000000 parses to a fully transparent colour, the same int as Color.TRANSPARENT.
        pageIndicator.setBackgroundColor(Color.parseColor("#00000000"));
        rootLayout.addView(pageIndicator);

        // addAppIconsDesign6 reads ten entries and inserts its grid at child index 0, behind the
        // widgets already added.
        List apps = LauncherState.appList;
        if (apps != null && apps.size() != 0) {
            addAppIconsDesign6(LauncherState.appList);
        } else {
            new DataLoadTask(this, (Object) null).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        }

        // Live-only swipe hint at the left edge (x 0) and 20% down, passing 0 as the last
        // argument. Most other designs pass a right-edge x and 180.
        if (!launcherState.isDragging) {
            RelativeLayout hintLayout = new RelativeLayout(context);
            ViewHelper.setSquareLayout(-2, -2, hintLayout);
            rootLayout.addView(hintLayout);
            int screenWidth = launcherState.screenWidth;
            int hintWidth = screenWidth / 6;
            int hintHeight = screenWidth / 8;
            int hintY = launcherState.iconPadding * 20 / 100;
            ThemeViewUtils.addSwipeHint(hintLayout, context, hintWidth, hintHeight, 0, hintY, "#" + launcherState.pageTitle, "#FFFFFF", 0);
        }

        // musicContainer holds the static preview player built below. It is inserted at child
        // index 1, so the live musicView added afterwards draws above it. An indexed addView needs
        // at least one existing child, and the bottom widget, clock and indicator are already
        // present.
        RelativeLayout musicContainer = new RelativeLayout(context);
        LayoutTools.setParamsRuleColor(width, height, musicContainer, RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
        rootLayout.addView(musicContainer, 1);

        // This block runs whenever launcherState holds a musicView, including in the preview. It
        // restyles the player's existing child views rather than creating new ones.
        View musicView = launcherState.musicView;
        if (musicView != null) {
            RelativeLayout.LayoutParams fillParams = new RelativeLayout.LayoutParams(-1, -1);
            fillParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            musicView.setLayoutParams(fillParams);
            musicView.setBackgroundColor(Color.TRANSPARENT);
            // A view can have only one parent, and ViewGroup.addView throws IllegalStateException
            // otherwise. The shared musicView is therefore detached from any page it was on before
            // it is re-added here.
            if (musicView.getParent() != null) {
                ((ViewGroup) musicView.getParent()).removeView(musicView);
            }
            rootLayout.addView(musicView);

            // The base strip is an eighth of the page height (250 on 2000), bottom-aligned, with
            // two labelHeights of margin on each side, 40 px with labelHeight 20.
            RelativeLayout musicBaseView = launcherState.musicView.getMusicBaseView();
            RelativeLayout.LayoutParams baseParams = new RelativeLayout.LayoutParams(width, height / 8);
            baseParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            int sideMargin = launcherState.labelHeight * 2;
            baseParams.setMargins(sideMargin, 0, sideMargin, 0);
            musicBaseView.setLayoutParams(baseParams);
            musicBaseView.setBackgroundColor(Color.TRANSPARENT);
            ThemeViewUtils.setRoundedBackground(musicBaseView, "00000000", "000000", 4, launcherState.labelHeight * 5);

            View musicSongListBackView = launcherState.musicView.getMusicSongListBackView();
            RelativeLayout.LayoutParams listBackParams = new RelativeLayout.LayoutParams(-1, -1);
            listBackParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            musicSongListBackView.setLayoutParams(listBackParams);

            int unit = launcherState.labelHeight;
            TextView songNameView = launcherState.musicView.getSongNameView();
            // The song and singer texts each span half the width, padded by half a labelHeight.
            // The song is moved down 1% of the height from the top and the singer up 1% from the
            // bottom.
            int halfWidth = width / 2;
            RelativeLayout.LayoutParams songParams = new RelativeLayout.LayoutParams(halfWidth, -2);
            songNameView.setLayoutParams(songParams);
            songParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            songParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            int textPadding = unit / 2;
            songNameView.setPadding(textPadding, textPadding, textPadding, textPadding);
            songNameView.setY(height / 100.0F);
            // Both texts start with the R.string.Unknown value and scroll as a marquee through
            // LayoutTools.setMarquee.
            songNameView.setText(context.getResources().getString(R.string.Unknown));
            TextUtils.TruncateAt marquee = TextUtils.TruncateAt.MARQUEE;
            LayoutTools.setMarquee(songNameView, marquee, 5000, true, true);
            LayoutTools.setTextGravityColor(songNameView, 17, 1, -1);
            ThemeViewUtils.applyTextStyle(songNameView, 12, launcherState.textColor, launcherState.folderName, launcherState.typeface, 0);

            TextView singerNameView = launcherState.musicView.getSingerNameView();
            LayoutTools.setTextViewParams(halfWidth, -2, singerNameView, RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.CENTER_HORIZONTAL);
            singerNameView.setPadding(textPadding, textPadding, textPadding, textPadding);
            singerNameView.setY(-height / 100.0F);
            singerNameView.setText(context.getResources().getString(R.string.Unknown));
            LayoutTools.setMarquee(singerNameView, marquee, 5000, true, true);
            LayoutTools.setTextGravityColor(singerNameView, 17, 1, -1);
            ThemeViewUtils.applyTextStyle(singerNameView, 12, launcherState.textColor, launcherState.folderName, launcherState.typeface, 0);

            // Each button container is emptied first because musicView's views survive from
            // earlier builds, and without removeAllViews a rebuild would stack a second icon
            // layout inside them. The list button is a tenth of the width (108 on 1080),
            // right-aligned and shifted left three quarters of its size (-81).
            int listButtonSize = launcherState.screenWidth / 10;
            launcherState.musicView.getSongsListButtonView().removeAllViews();
            RelativeLayout songsListButtonView = launcherState.musicView.getSongsListButtonView();
            LayoutTools.setParamsWithRules(listButtonSize, listButtonSize, songsListButtonView, RelativeLayout.CENTER_VERTICAL, RelativeLayout.ALIGN_PARENT_RIGHT);
            songsListButtonView.setX(-listButtonSize * 3 / 4.0F);
            songsListButtonView.setBackgroundColor(Color.TRANSPARENT);
            RelativeLayout listButtonLayout = new RelativeLayout(context);
            DrawingUtils.styleLayout(listButtonSize, listButtonSize, listButtonLayout, Color.TRANSPARENT);
            songsListButtonView.addView(listButtonLayout);
            ImageView listIcon = new ImageView(context);
            LayoutTools.setParamsWithRule(listButtonSize, listButtonSize, listIcon, RelativeLayout.CENTER_IN_PARENT);
            listIcon.setPadding(unit, unit, unit, unit);
            listIcon.setColorFilter(Color.BLACK);
            listIcon.setImageResource(R.drawable.playlist);
            listButtonLayout.addView(listIcon);

            // Play, previous and next are an eighth of the width (135 on 1080) and all centred.
            // Previous and next are shifted by one and a half buttons, -202.5 and +202.5, so the
            // three sit side by side. Their icons are half a button, 67 px.
            int buttonSize = width / 8;
            launcherState.musicView.getPlayButtonView().removeAllViews();
            RelativeLayout playButtonView = launcherState.musicView.getPlayButtonView();
            LayoutTools.setParamsWithRules(buttonSize, buttonSize, playButtonView, RelativeLayout.CENTER_VERTICAL, RelativeLayout.CENTER_HORIZONTAL);
            playButtonView.setBackgroundColor(Color.TRANSPARENT);
            RelativeLayout playLayout = new RelativeLayout(context);
            DrawingUtils.styleLayout(buttonSize, buttonSize, playLayout, Color.TRANSPARENT);
            playButtonView.addView(playLayout);
            ImageView playIcon = new ImageView(context);
            int iconSize = buttonSize / 2;
            RelativeLayout.LayoutParams playIconParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
            playIcon.setLayoutParams(playIconParams);
            playIconParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            playIcon.setImageResource(R.drawable.play);
            playIcon.setColorFilter(Color.BLACK);
            playLayout.addView(playIcon, 0);

            launcherState.musicView.getPreviousButtonView().removeAllViews();
            RelativeLayout previousButtonView = launcherState.musicView.getPreviousButtonView();
            LayoutTools.setParamsWithRules(buttonSize, buttonSize, previousButtonView, RelativeLayout.CENTER_VERTICAL, RelativeLayout.CENTER_HORIZONTAL);
            previousButtonView.setX(-buttonSize * 3 / 2.0F);
            previousButtonView.setBackgroundColor(Color.TRANSPARENT);
            RelativeLayout previousLayout = new RelativeLayout(context);
            DrawingUtils.styleLayout(buttonSize, buttonSize, previousLayout, Color.TRANSPARENT);
            previousButtonView.addView(previousLayout, 0);
            ImageView previousIcon = new ImageView(context);
            LayoutTools.setImageParams(iconSize, iconSize, previousIcon, RelativeLayout.CENTER_IN_PARENT, R.drawable.previous);
            previousIcon.setColorFilter(Color.BLACK);
            previousLayout.addView(previousIcon, 0);

            launcherState.musicView.getNextButtonView().removeAllViews();
            RelativeLayout nextButtonView = launcherState.musicView.getNextButtonView();
            RelativeLayout.LayoutParams nextParams = new RelativeLayout.LayoutParams(buttonSize, buttonSize);
            nextButtonView.setLayoutParams(nextParams);
            nextParams.addRule(RelativeLayout.CENTER_VERTICAL);
            nextParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            nextButtonView.setX(buttonSize * 3 / 2.0F);
            nextButtonView.setBackgroundColor(Color.TRANSPARENT);
            RelativeLayout nextLayout = new RelativeLayout(context);
            DrawingUtils.styleLayout(buttonSize, buttonSize, nextLayout, Color.TRANSPARENT);
            nextButtonView.addView(nextLayout, 0);
            ImageView nextIcon = new ImageView(context);
            LayoutTools.setImageParams(iconSize, iconSize, nextIcon, RelativeLayout.CENTER_IN_PARENT, R.drawable.next);
            nextIcon.setColorFilter(Color.BLACK);
            nextLayout.addView(nextIcon, 0);

            // barWidth equals the full width. barOffset is -21 on 1080, because -2160 / 100
            // truncates toward zero.
            int barWidth = width * 100 / 100;
            int barOffset = -width * 2 / 100;
            int seekUnit = launcherState.labelHeight;
            int timeHeight = seekUnit * 4;
            int seekWidth = barWidth * 60 / 100;
            RelativeLayout.LayoutParams seekParams = new RelativeLayout.LayoutParams(0, 0);
            launcherState.musicView.getSeekBarView().setLayoutParams(seekParams);
            seekParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            seekParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            View seekBarView = launcherState.musicView.getSeekBarView();
            float offsetY = barOffset;
            // With labelHeight 20 the seek bar's y becomes -21 - 30 = -51.
            seekBarView.setY(offsetY - seekUnit * 3 / 2.0F);

            int timeWidth = barWidth / 6;
            TextView songStartTimeView = launcherState.musicView.getSongStartTimeView();
            LayoutTools.setTextViewParams(0, 0, songStartTimeView, RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.ALIGN_PARENT_BOTTOM);
            LayoutTools.setTextWithGravity(songStartTimeView, 17, "00:00", -1, 1);
            TextUtils.TruncateAt end = TextUtils.TruncateAt.END;
            songStartTimeView.setEllipsize(end);
            // timeX is half a time label plus half the seek width: 90 + 324 = 414 on a 1080 page.
            // The start label goes to -414 and the end label to +414 from the horizontal centre.
            float timeX = timeWidth / 2.0F + seekWidth / 2.0F;
            songStartTimeView.setX(-timeX);
            songStartTimeView.setTypeface(launcherState.typeface);
            // timeY is the bar offset less half the four-unit label height: -21 - 40 = -61 with
            // labelHeight 20.
            float timeY = offsetY - timeHeight / 2.0F;
            songStartTimeView.setY(timeY);

            TextView songEndTimeView = launcherState.musicView.getSongEndTimeView();
            LayoutTools.setTextViewParams(0, 0, songEndTimeView, RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.ALIGN_PARENT_BOTTOM);
            LayoutTools.setTextWithGravity(songEndTimeView, 17, "00:00", -1, 1);
            songEndTimeView.setEllipsize(end);
            songEndTimeView.setX(timeX);
            songEndTimeView.setTypeface(launcherState.typeface);
            songEndTimeView.setY(timeY);

            // The album button is a sixth of the width (180 on 1080), vertically centred, 5% in
            // from the left (54). It has an oval background and a cover image at 90% of its size
            // (162), cropped to fill.
            int albumSize = width / 6;
            int albumX = width * 5 / 100;
            launcherState.musicView.getAlbumButtonView().removeAllViews();
            RelativeLayout albumButtonView = launcherState.musicView.getAlbumButtonView();
            app.curve.ViewHelper.setLayoutWithRule(albumSize, albumSize, albumButtonView, RelativeLayout.CENTER_VERTICAL);
            albumButtonView.setX(albumX);
            albumButtonView.setY(0.0F);
            RelativeLayout albumLayout = new RelativeLayout(context);
            RelativeLayout.LayoutParams albumParams = new RelativeLayout.LayoutParams(albumSize, albumSize);
            albumParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            albumLayout.setLayoutParams(albumParams);
            albumLayout.setBackgroundColor(Color.TRANSPARENT);
            albumButtonView.addView(albumLayout);
            ThemeViewUtils.setOvalBackground(albumLayout, "4D000000", "00ffffff", launcherState.labelHeight / 5);
            ImageView albumIcon = new ImageView(context);
            int albumIconSize = albumSize * 90 / 100;
            RelativeLayout.LayoutParams albumIconParams = new RelativeLayout.LayoutParams(albumIconSize, albumIconSize);
            albumIconParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            albumIcon.setLayoutParams(albumIconParams);
            albumIcon.setScaleType(ImageView.ScaleType.CENTER_CROP);
            albumIcon.setAdjustViewBounds(true);
            albumIcon.setImageResource(R.drawable.music);
            albumLayout.addView(albumIcon);
        }

        // In the preview the music player is drawn with static views.
        if (launcherState.isDragging) {
            // The preview player is built from new views inside musicContainer and repeats the
            // live branch's sizes and offsets. The text colour is set to white and centred
            // directly rather than through LayoutTools.
            int unit = launcherState.labelHeight;
            RelativeLayout previewBase = new RelativeLayout(context);
            RelativeLayout.LayoutParams baseParams = new RelativeLayout.LayoutParams(width, height / 8);
            previewBase.setLayoutParams(baseParams);
            baseParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            int sideMargin = launcherState.labelHeight * 2;
            baseParams.setMargins(sideMargin, 0, sideMargin, 0);
            previewBase.setBackgroundColor(Color.TRANSPARENT);
            musicContainer.addView(previewBase);
            ThemeViewUtils.setRoundedBackground(previewBase, "00000000", "000000", 4, launcherState.labelHeight * 5);

            TextView songName = new TextView(context);
            int halfWidth = width / 2;
            RelativeLayout.LayoutParams songParams = new RelativeLayout.LayoutParams(halfWidth, -2);
            songName.setLayoutParams(songParams);
            songParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            songParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            int textPadding = unit / 2;
            songName.setPadding(textPadding, textPadding, textPadding, textPadding);
            songName.setY(height / 100.0F);
            songName.setText(context.getResources().getString(R.string.Unknown));
            songName.setGravity(Gravity.CENTER);
            songName.setTextColor(Color.WHITE);
            ThemeViewUtils.applyTextStyle(songName, 12, launcherState.textColor, launcherState.folderName, launcherState.typeface, 0);
            previewBase.addView(songName);

            TextView singerName = new TextView(context);
            LayoutTools.setTextViewParams(halfWidth, -2, singerName, RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.CENTER_HORIZONTAL);
            singerName.setPadding(textPadding, textPadding, textPadding, textPadding);
            singerName.setY(-height / 100.0F);
            singerName.setText(context.getResources().getString(R.string.Unknown));
            singerName.setGravity(Gravity.CENTER);
            singerName.setTextColor(Color.WHITE);
            ThemeViewUtils.applyTextStyle(singerName, 12, launcherState.textColor, launcherState.folderName, launcherState.typeface, 0);
            previewBase.addView(singerName);

            // Same button geometry as the live branch: 135 px buttons, 67 px icons, previous and
            // next at -202.5 and +202.5 from the centre.
            int buttonSize = width / 8;
            RelativeLayout playLayout = new RelativeLayout(context);
            RelativeLayout.LayoutParams playParams = new RelativeLayout.LayoutParams(buttonSize, buttonSize);
            playLayout.setLayoutParams(playParams);
            playLayout.setBackgroundColor(Color.TRANSPARENT);
            playParams.addRule(RelativeLayout.CENTER_VERTICAL);
            playParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            previewBase.addView(playLayout);
            ImageView playIcon = new ImageView(context);
            int iconSize = buttonSize / 2;
            RelativeLayout.LayoutParams playIconParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
            playIcon.setLayoutParams(playIconParams);
            playIconParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            playIcon.setImageResource(R.drawable.play);
            playIcon.setColorFilter(Color.BLACK);
            playLayout.addView(playIcon, 0);

            RelativeLayout previousLayout = new RelativeLayout(context);
            RelativeLayout.LayoutParams previousParams = new RelativeLayout.LayoutParams(buttonSize, buttonSize);
            previousLayout.setLayoutParams(previousParams);
            previousLayout.setBackgroundColor(Color.TRANSPARENT);
            previousParams.addRule(RelativeLayout.CENTER_VERTICAL);
            previousParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            previousLayout.setX(-buttonSize * 3 / 2.0F);
            previewBase.addView(previousLayout);
            ImageView previousIcon = new ImageView(context);
            LayoutTools.setImageParams(iconSize, iconSize, previousIcon, RelativeLayout.CENTER_IN_PARENT, R.drawable.previous);
            previousIcon.setColorFilter(Color.BLACK);
            previousLayout.addView(previousIcon, 0);

            RelativeLayout nextLayout = new RelativeLayout(context);
            RelativeLayout.LayoutParams nextParams = new RelativeLayout.LayoutParams(buttonSize, buttonSize);
            nextLayout.setLayoutParams(nextParams);
            nextLayout.setBackgroundColor(Color.TRANSPARENT);
            nextParams.addRule(RelativeLayout.CENTER_VERTICAL);
            nextParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            nextLayout.setX(buttonSize * 3 / 2.0F);
            previewBase.addView(nextLayout);
            ImageView nextIcon = new ImageView(context);
            LayoutTools.setImageParams(iconSize, iconSize, nextIcon, RelativeLayout.CENTER_IN_PARENT, R.drawable.next);
            nextIcon.setColorFilter(Color.BLACK);
            nextLayout.addView(nextIcon, 0);

            int listButtonSize = launcherState.screenWidth / 10;
            RelativeLayout listLayout = new RelativeLayout(context);
            RelativeLayout.LayoutParams listParams = new RelativeLayout.LayoutParams(listButtonSize, listButtonSize);
            listLayout.setLayoutParams(listParams);
            listLayout.setBackgroundColor(Color.TRANSPARENT);
            listParams.addRule(RelativeLayout.CENTER_VERTICAL);
            listParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            listLayout.setX(-listButtonSize * 3 / 4.0F);
            previewBase.addView(listLayout);
            ImageView listIcon = new ImageView(context);
            LayoutTools.setParamsWithRule(listButtonSize, listButtonSize, listIcon, RelativeLayout.CENTER_IN_PARENT);
            listIcon.setPadding(unit, unit, unit, unit);
            listIcon.setColorFilter(Color.BLACK);
            listIcon.setImageResource(R.drawable.playlist);
            listLayout.addView(listIcon);

            // The album placeholder uses the live branch's size, 180 px, and its 54 px left
            // offset.
            int albumSize = width / 6;
            RelativeLayout albumLayout = new RelativeLayout(context);
            RelativeLayout.LayoutParams albumParams = new RelativeLayout.LayoutParams(albumSize, albumSize);
            albumParams.addRule(RelativeLayout.CENTER_VERTICAL);
            albumLayout.setX(width * 5 / 100.0F);
            albumLayout.setY(0.0F);
            albumLayout.setLayoutParams(albumParams);
            albumLayout.setBackgroundColor(Color.TRANSPARENT);
            previewBase.addView(albumLayout);
            ThemeViewUtils.setOvalBackground(albumLayout, "4D000000", "00ffffff", launcherState.labelHeight / 5);
            ImageView albumIcon = new ImageView(context);
            int albumIconSize = albumSize * 90 / 100;
            RelativeLayout.LayoutParams albumIconParams = new RelativeLayout.LayoutParams(albumIconSize, albumIconSize);
            albumIconParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            albumIcon.setLayoutParams(albumIconParams);
            albumIcon.setScaleType(ImageView.ScaleType.CENTER_CROP);
            albumIcon.setAdjustViewBounds(true);
            albumIcon.setImageResource(R.drawable.music);
            albumLayout.addView(albumIcon);
        }
        // In the preview the returned root holds both the static player and, if one exists, the
        // live musicView.
        return rootLayout;
    }

    @Override
    public final void reloadTheme() {}

    @Override
    public final int getTintAlpha() {
        // Variants 0, 2 and 6 share 39, and any index outside 0..6 gets 40.
        switch (variant) {
            case 0:
                return 39;
            case 1:
                return 41;
            case 2:
                return 39;
            case 3:
                return 34;
            case 4:
                return 13;
            case 5:
                return 17;
            case 6:
                return 39;
            default:
                return 40;
        }
    }

    @Override
    public final String getThemeName() {
        // Returns a six-digit hex colour string without a leading #. addAppIconsDesign3 adds the #
        // before using it, and getBackgroundPath returns the same value.
        switch (variant) {
            case 0:
                return "19e6e6";
            case 1:
                return "730099";
            case 2:
                return "888888";
            case 3:
                return "ddb388";
            case 4:
                return "00ffd2";
            case 5:
                return "ffffff";
            case 6:
                return "34656d";
            default:
                return "4e4c6e";
        }
    }

    @Override
    public final void applyTheme() {}

    @Override
    public final int getColumnCount() {
        // The values match the main design ids each builder passes to ViewFactory and
        // WidgetFactory: 11, 14, 15, 16, 32, 35 and 45 for designs 0 to 6, and 49 in the fallback
        // branch of decorate.
        switch (variant) {
            case 0:
                return 11;
            case 1:
                return 14;
            case 2:
                return 15;
            case 3:
                return 16;
            case 4:
                return 32;
            case 5:
                return 35;
            case 6:
                return 45;
            default:
                return 49;
        }
    }

    @Override
    public final boolean isStatusBarHidden() {
        return true;
    }

    @Override
    public final int getIconHeight() {
        // Only variants 2 and 6 differ from 0, returning 24 and -1.
        switch (variant) {
            case 2:
                return 24;
            case 6:
                return -1;
            default:
                return 0;
        }
    }

    @Override
    public final int getIconWidth() {
        // Variants 0 and 2 return 15 and the others values from 154 to 184; out-of-range indices
        // get 180.
        switch (variant) {
            case 0:
                return 15;
            case 1:
                return 154;
            case 2:
                return 15;
            case 3:
                return 155;
            case 4:
                return 167;
            case 5:
                return 174;
            case 6:
                return 184;
            default:
                return 180;
        }
    }

    @Override
    public final boolean isShowingLabels() {
        // Only variant 2 returns true; isDragAllowed and isSearchShown also return true only for
        // that variant.
        switch (variant) {
            case 2:
                return true;
            default:
                return false;
        }
    }

    @Override
    public final void applyColors() {}

    @Override
    public final void applyLayout() {}

    @Override
    public final void resetState() {}

    /**
     * Every branch stores the same state, so the stored value does not depend on variant.
     */
    @Override
    public final void applyState(PanelState state) {
        // Must run before decorate and the icon methods, which read many launcherState fields. The
        // constructor leaves the field unset.
        switch (variant) {
            case 0:
                launcherState = state;
                return;
            case 1:
                launcherState = state;
                return;
            case 2:
                launcherState = state;
                return;
            case 3:
                launcherState = state;
                return;
            case 4:
                launcherState = state;
                return;
            case 5:
                launcherState = state;
                return;
            case 6:
                launcherState = state;
                return;
            default:
                launcherState = state;
                return;
        }
    }

    public final void addAppIconsDesign0(List list) {
        // Every grid icon is passed ALIGN_PARENT_BOTTOM through IconSettings.rules, and the
        // negative y values below lift rows above the bottom icon row.
        int[] rules = {RelativeLayout.ALIGN_PARENT_BOTTOM};
        // The two-row grid takes 60% of the screen, 648 on 1080. gap is 8% of that: 648 * 8 / 100
        // truncates to 51.
        int gridWidth = launcherState.screenWidth * 60 / 100;
        int gap = gridWidth * 8 / 100;
        // iconSize comes from DrawingUtils.scaleRemainder, given the gap, 4, the grid width and 3.
        // Each grid row below holds three icons.
        int iconSize = DrawingUtils.scaleRemainder(gap, 4, gridWidth, 3);
        // iconSize * 100 / 100 equals iconSize for any size small enough not to overflow the
        // multiply.
        int iconHeight = iconSize * 100 / 100;
        int doubleSize = iconSize * 2;
        RelativeLayout layout = new RelativeLayout(context);
        // The grid is right- and bottom-aligned and exactly two icons plus one gap tall.
        LayoutTools.setParamsWithRules(gridWidth, doubleSize + gap, layout, RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.ALIGN_PARENT_BOTTOM);
        layout.setBackgroundColor(Color.TRANSPARENT);
        rootLayout.addView(layout);
        String color = launcherState.pageTitle;
        int textSize = launcherState.pageIndex;
        // launcherState.pageIndex travels as the last argument, which buildDesign0IconSettings
        // stores in iconStyle.
        IconSettings settings = buildDesign0IconSettings(iconSize, iconHeight, gap, 0, rules, color, textSize);
        // The first icon goes to LayoutTools.addAndOffset along with the grid, the gap, 2 and
        // iconSize, and the returned int is the second column's x. The second icon goes through
        // the same helper with 3 and twice the icon size to give the third column's x. The third
        // icon is added with plain addView.
        int secondX = LayoutTools.addAndOffset(layout, ThemeViewUtils.createAppIcon(context, activity, (AppInfo) list.get(0), settings, settings.iconStyle, appSettings, launcherState.isDragging), gap, 2, iconSize);
        IconSettings settings1 = buildDesign0IconSettings(iconSize, iconHeight, secondX, 0, rules, color, textSize);
        int thirdX = LayoutTools.addAndOffset(layout, ThemeViewUtils.createAppIcon(context, activity, (AppInfo) list.get(1), settings1, settings1.iconStyle, appSettings, launcherState.isDragging), gap, 3, doubleSize);
        IconSettings settings2 = buildDesign0IconSettings(iconSize, iconHeight, thirdX, 0, rules, color, textSize);
        layout.addView(ThemeViewUtils.createAppIcon(context, activity, (AppInfo) list.get(2), settings2, settings2.iconStyle, appSettings, launcherState.isDragging));
        // rowStep is one icon plus one gap. The second row reuses the three column x values at y
        // -rowStep, which is -199 if iconSize is 148 and gap 51.
        int rowStep = iconSize + gap;
        int secondRowY = -rowStep;
        IconSettings settings3 = buildDesign0IconSettings(iconSize, iconHeight, gap, secondRowY, rules, color, textSize);
        layout.addView(ThemeViewUtils.createAppIcon(context, activity, (AppInfo) list.get(3), settings3, settings3.iconStyle, appSettings, launcherState.isDragging));
        IconSettings settings4 = buildDesign0IconSettings(iconSize, iconHeight, secondX, secondRowY, rules, color, textSize);
        layout.addView(ThemeViewUtils.createAppIcon(context, activity, (AppInfo) list.get(4), settings4, settings4.iconStyle, appSettings, launcherState.isDragging));
        IconSettings settings5 = buildDesign0IconSettings(iconSize, iconHeight, thirdX, secondRowY, rules, color, textSize);
        layout.addView(ThemeViewUtils.createAppIcon(context, activity, (AppInfo) list.get(5), settings5, settings5.iconStyle, appSettings, launcherState.isDragging));

        // A column layout at the root's top-left, 20% of the width and the full page height. Each
        // icon in it is passed CENTER_HORIZONTAL and ALIGN_PARENT_BOTTOM.
        int columnWidth = launcherState.screenWidth * 20 / 100;
        RelativeLayout columnLayout = new RelativeLayout(context);
        columnLayout.setLayoutParams(new RelativeLayout.LayoutParams(columnWidth, launcherState.iconPadding));
        columnLayout.setBackgroundColor(Color.TRANSPARENT);
        rootLayout.addView(columnLayout);
        int[] columnRules = {RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.ALIGN_PARENT_BOTTOM};
        // rows is the number of whole icon-plus-gap steps that fit in the height: 2000 / 199 = 9
        // with the example sizes. List entries 6 onward are read, so the list must hold at least 6
        // + rows entries.
        int rows = launcherState.iconPadding / rowStep;
        for (int row = 0; row < rows; row++) {
            // Row n sits n steps up: y = -(gap + iconSize) * n, which is 0 for the bottom icon.
            IconSettings rowSettings = buildDesign0IconSettings(iconSize, iconHeight, 0, -(gap * row + iconSize * row), columnRules, color, textSize);
            columnLayout.addView(ThemeViewUtils.createAppIcon(context, activity, (AppInfo) list.get(row + 6), rowSettings, rowSettings.iconStyle, appSettings, launcherState.isDragging));
        }

        // The swipe hint and page indicator are created here rather than in getPixelBaseDesign0,
        // so they appear only when this method runs. The hint is at the right edge (x =
        // screenWidth - hintWidth) and a twentieth of the height down, 100 on 2000.
        if (!launcherState.isDragging) {
            RelativeLayout hintLayout = new RelativeLayout(context);
            ViewHelper.setSquareLayout(-2, -2, hintLayout);
            rootLayout.addView(hintLayout);
            int screenWidth = launcherState.screenWidth;
            int hintWidth = screenWidth / 5;
            int hintHeight = screenWidth / 8;
            int hintY = launcherState.iconPadding / 20;
            ThemeViewUtils.addSwipeHint(hintLayout, context, hintWidth, hintHeight, screenWidth - hintWidth, hintY, "#" + launcherState.pageTitle, "#FFFFFF", 180);
        }

        // Half the screen wide at x 45% (486 on 1080). It is raised by two icons and a gap, the
        // grid's height, so with the bottom margin of one labelHeight it sits just above the grid.
        View pageIndicator = new PageIndicator(context, launcherState.screenWidth / 2, launcherState.labelHeight * 2, 0, "FFFFFF");
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(launcherState.screenWidth / 2, launcherState.labelHeight * 2);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.setMargins(0, 0, 0, launcherState.labelHeight);
        pageIndicator.setLayoutParams(params);
        pageIndicator.setBackgroundColor(Color.TRANSPARENT);
        pageIndicator.setX(launcherState.screenWidth * 45 / 100.0F);
        pageIndicator.setY(-iconSize * 2 - gap);
        rootLayout.addView(pageIndicator);
    }

    public final void addAppIconsDesign4(List list) {
        // The first row is added straight to rootLayout at y -gap / 2, which is -27 on 1080 with
        // gap 54. Column k is at gap + k * (iconSize + gap), except column 1, whose x comes from
        // addAndOffset.
        int width = launcherState.screenWidth;
        int gap = width * 5 / 100;
        int[] rules = {RelativeLayout.ALIGN_PARENT_BOTTOM};
        int iconSize = DrawingUtils.scaleRemainder(gap, 6, width, 5);
        int iconHeight = iconSize * 100 / 100;
        String color = launcherState.pageTitle;
        int rowY = -gap / 2;
        // Entries 0 to 4 fill the first row and 5 to 9 the dock, so the list needs at least ten
        // entries.
        IconSettings settings = buildDesign4IconSettings(iconSize, iconHeight, gap, rowY, rules, color);
        IconSettings settings1 = buildDesign4IconSettings(iconSize, iconHeight, LayoutTools.addAndOffset(rootLayout, ThemeViewUtils.createAppIcon(context, activity, (AppInfo) list.get(0), settings, settings.iconStyle, appSettings, launcherState.isDragging), gap, 2, iconSize), rowY, rules,
                color);
        rootLayout.addView(ThemeViewUtils.createAppIcon(context, activity, (AppInfo) list.get(1), settings1, settings1.iconStyle, appSettings, launcherState.isDragging));
        IconSettings settings2 = buildDesign4IconSettings(iconSize, iconHeight, iconSize * 2 + gap * 3, rowY, rules, color);
        rootLayout.addView(ThemeViewUtils.createAppIcon(context, activity, (AppInfo) list.get(2), settings2, settings2.iconStyle, appSettings, launcherState.isDragging));
        IconSettings settings3 = buildDesign4IconSettings(iconSize, iconHeight, iconSize * 3 + gap * 4, rowY, rules, color);
        rootLayout.addView(ThemeViewUtils.createAppIcon(context, activity, (AppInfo) list.get(3), settings3, settings3.iconStyle, appSettings, launcherState.isDragging));
        IconSettings settings4 = buildDesign4IconSettings(iconSize, iconHeight, iconSize * 4 + gap * 5, rowY, rules, color);
        rootLayout.addView(ThemeViewUtils.createAppIcon(context, activity, (AppInfo) list.get(4), settings4, settings4.iconStyle, appSettings, launcherState.isDragging));

        // The dock uses a 9% gap (97 on 1080), so its icons come out smaller than the first row's.
        // No rules are given, so x and y measure from the top-left of iconContainer, the
        // ShadowLayout made in getPixelBaseDesign4. dockY is a quarter gap, 24.
        int dockGap = width * 9 / 100;
        int[] dockRules = new int[0];
        int dockIconSize = DrawingUtils.scaleRemainder(dockGap, 6, width, 5);
        int dockIconHeight = dockIconSize * 100 / 100;
        int dockY = dockGap / 4;
        IconSettings dockSettings = buildDesign4IconSettings(dockIconSize, dockIconHeight, dockGap, dockY, dockRules, color);
        // The dock's second-column x is the value addAndOffset returns after receiving
        // iconContainer, the first dock icon, the dock gap, 2 and the dock icon size.
        IconSettings dockSettings1 = buildDesign4IconSettings(dockIconSize, dockIconHeight, LayoutTools.addAndOffset(iconContainer, ThemeViewUtils.createAppIcon(context, activity, (AppInfo) list.get(5), dockSettings, dockSettings.iconStyle, appSettings, launcherState.isDragging), dockGap, 2, dockIconSize), dockY,
                dockRules, color);
        iconContainer.addView(ThemeViewUtils.createAppIcon(context, activity, (AppInfo) list.get(6), dockSettings1, dockSettings1.iconStyle, appSettings, launcherState.isDragging));
        IconSettings dockSettings2 = buildDesign4IconSettings(dockIconSize, dockIconHeight, dockIconSize * 2 + dockGap * 3, dockY, dockRules, color);
        iconContainer.addView(ThemeViewUtils.createAppIcon(context, activity, (AppInfo) list.get(7), dockSettings2, dockSettings2.iconStyle, appSettings, launcherState.isDragging));
        IconSettings dockSettings3 = buildDesign4IconSettings(dockIconSize, dockIconHeight, dockIconSize * 3 + dockGap * 4, dockY, dockRules, color);
        iconContainer.addView(ThemeViewUtils.createAppIcon(context, activity, (AppInfo) list.get(8), dockSettings3, dockSettings3.iconStyle, appSettings, launcherState.isDragging));
        IconSettings dockSettings4 = buildDesign4IconSettings(dockIconSize, dockIconHeight, dockIconSize * 4 + dockGap * 5, dockY, dockRules, color);
        iconContainer.addView(ThemeViewUtils.createAppIcon(context, activity, (AppInfo) list.get(9), dockSettings4, dockSettings4.iconStyle, appSettings, launcherState.isDragging));

        // Live-only hint at the right edge, a quarter of the height down (500 on 2000).
        if (!launcherState.isDragging) {
            RelativeLayout hintLayout = new RelativeLayout(context);
            ViewHelper.setSquareLayout(-2, -2, hintLayout);
            rootLayout.addView(hintLayout);
            int screenWidth = launcherState.screenWidth;
            int hintWidth = screenWidth / 5;
            int hintHeight = screenWidth / 8;
            int hintY = launcherState.iconPadding / 4;
            ThemeViewUtils.addSwipeHint(hintLayout, context, hintWidth, hintHeight, screenWidth - hintWidth, hintY, "#" + launcherState.pageTitle, "#FFFFFF", 180);
        }
    }

    public final void addAppIconsDesign5(List list) {
        // gap is 3% of the page height (60 on 2000), unlike the width-based gaps of the other
        // grids.
        int gap = launcherState.iconPadding * 3 / 100;
        int iconSize = DrawingUtils.scaleRemainder(gap, 6, launcherState.screenWidth, 5);
        int[] rules = {RelativeLayout.ALIGN_PARENT_BOTTOM};
        // buildDesign5IconSettings takes y last, after rules. The first row passes 0, so it sits
        // on the bottom edge.
        IconSettings settings = buildDesign5IconSettings(iconSize, iconSize, gap, rules, 0);
        // createAppIcon here receives launcherState.pageIndex directly, the same value
        // buildDesign5IconSettings stores in iconStyle.
        int secondX = LayoutTools.addAndOffset(rootLayout, ThemeViewUtils.createAppIcon(context, activity, (AppInfo) list.get(0), settings, launcherState.pageIndex, appSettings, launcherState.isDragging), gap, 2, iconSize);
        IconSettings settings1 = buildDesign5IconSettings(iconSize, iconSize, secondX, rules, 0);
        rootLayout.addView(ThemeViewUtils.createAppIcon(context, activity, (AppInfo) list.get(1), settings1, launcherState.pageIndex, appSettings, launcherState.isDragging));
        // The first row fills columns 0, 1, 4 and 3 from entries 0 to 3 and leaves column 2 empty.
        // Column k is at gap + k * (iconSize + gap), so fifthX is four icons plus five gaps.
        int fifthX = iconSize * 4 + gap * 5;
        IconSettings settings2 = buildDesign5IconSettings(iconSize, iconSize, fifthX, rules, 0);
        rootLayout.addView(ThemeViewUtils.createAppIcon(context, activity, (AppInfo) list.get(2), settings2, launcherState.pageIndex, appSettings, launcherState.isDragging));
        int fourthX = iconSize * 3 + gap * 4;
        IconSettings settings3 = buildDesign5IconSettings(iconSize, iconSize, fourthX, rules, 0);
        rootLayout.addView(ThemeViewUtils.createAppIcon(context, activity, (AppInfo) list.get(3), settings3, launcherState.pageIndex, appSettings, launcherState.isDragging));
        // The second row sits one icon plus two labelHeights above the first (-iconSize - 40 with
        // labelHeight 20). It holds entries 4 to 8 in columns 0 to 4, so the list needs nine
        // entries.
        int secondRowY = 0 - iconSize - launcherState.labelHeight * 2;
        IconSettings settings4 = buildDesign5IconSettings(iconSize, iconSize, gap, rules, secondRowY);
        rootLayout.addView(ThemeViewUtils.createAppIcon(context, activity, (AppInfo) list.get(4), settings4, launcherState.pageIndex, appSettings, launcherState.isDragging));
        IconSettings settings5 = buildDesign5IconSettings(iconSize, iconSize, secondX, rules, secondRowY);
        rootLayout.addView(ThemeViewUtils.createAppIcon(context, activity, (AppInfo) list.get(5), settings5, launcherState.pageIndex, appSettings, launcherState.isDragging));
        IconSettings settings6 = buildDesign5IconSettings(iconSize, iconSize, iconSize * 2 + gap * 3, rules, secondRowY);
        rootLayout.addView(ThemeViewUtils.createAppIcon(context, activity, (AppInfo) list.get(6), settings6, launcherState.pageIndex, appSettings, launcherState.isDragging));
        IconSettings settings7 = buildDesign5IconSettings(iconSize, iconSize, fourthX, rules, secondRowY);
        rootLayout.addView(ThemeViewUtils.createAppIcon(context, activity, (AppInfo) list.get(7), settings7, launcherState.pageIndex, appSettings, launcherState.isDragging));
        IconSettings settings8 = buildDesign5IconSettings(iconSize, iconSize, fifthX, rules, secondRowY);
        rootLayout.addView(ThemeViewUtils.createAppIcon(context, activity, (AppInfo) list.get(8), settings8, launcherState.pageIndex, appSettings, launcherState.isDragging));
    }

    public final void addAppIconsDesign6(List list) {
        // With a 1080 by 2000 page, gridWidth is 972, gap 80 (4% of the height) and the four gaps
        // 320, so iconSize is (972 - 320) / 5 = 130.
        int gridWidth = launcherState.screenWidth * 90 / 100;
        int gap = launcherState.iconPadding * 4 / 100;
        int totalGap = gap * 4;
        int iconSize = (gridWidth - totalGap) / 5;
        int iconHeight = iconSize * 100 / 100;
        RelativeLayout layout = new RelativeLayout(context);
        int doubleGap = gap * 2;
        int doubleIcon = iconSize * 2;
        // The grid holds two rows and two gaps, 420 px with those numbers. It is centred,
        // bottom-aligned and lifted 12% of the height (240).
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(gridWidth, doubleGap + doubleIcon);
        layout.setLayoutParams(params);
        layout.setY(-launcherState.iconPadding * 12 / 100.0F);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layout.setBackgroundColor(Color.TRANSPARENT);
        // Index 0 puts the grid behind every view already in the root.
        rootLayout.addView(layout, 0);
        // startX is 1% of the grid (9), topY half a gap (40) and bottomY one gap plus an icon
        // (210). No rules are set on these icons, so positions are measured from the grid's
        // top-left.
        int startX = gridWidth / 100;
        int topY = gap / 2;
        IconSettings settings = buildDesign6IconSettings(iconSize, iconHeight, startX, topY);
        // The top row shows entries 5 to 9 and the bottom row entries 0 to 4, so the first five
        // entries are the lower row.
        layout.addView(ThemeViewUtils.createAppIcon(context, activity, (AppInfo) list.get(5), settings, launcherState.pageIndex, appSettings, launcherState.isDragging));
        // Second-column x on the top row is gridWidth / 90 + gap + iconSize, 220 with the example
        // sizes.
        IconSettings settings1 = buildDesign6IconSettings(iconSize, iconHeight, gridWidth / 90 + gap + iconSize, topY);
        layout.addView(ThemeViewUtils.createAppIcon(context, activity, (AppInfo) list.get(6), settings1, launcherState.pageIndex, appSettings, launcherState.isDragging));
        // thirdX is startX plus two gaps and two icons: 9 + 160 + 260 = 429.
        int thirdX = doubleGap + startX + doubleIcon;
        IconSettings settings2 = buildDesign6IconSettings(iconSize, iconHeight, thirdX, topY);
        // fourthX is three icons plus the value LayoutTools.addAndOffset returns after receiving
        // the grid, the third top-row icon, the gap, 3 and startX.
        int fourthX = iconSize * 3 + LayoutTools.addAndOffset(layout, ThemeViewUtils.createAppIcon(context, activity, (AppInfo) list.get(7), settings2, launcherState.pageIndex, appSettings, launcherState.isDragging), gap, 3, startX);
        IconSettings settings3 = buildDesign6IconSettings(iconSize, iconHeight, fourthX, topY);
        layout.addView(ThemeViewUtils.createAppIcon(context, activity, (AppInfo) list.get(8), settings3, launcherState.pageIndex, appSettings, launcherState.isDragging));
        // fifthX is four icons and four gaps past startX: 520 + 9 + 320 = 849.
        int fifthX = iconSize * 4 + (startX + totalGap);
        IconSettings settings4 = buildDesign6IconSettings(iconSize, iconHeight, fifthX, topY);
        layout.addView(ThemeViewUtils.createAppIcon(context, activity, (AppInfo) list.get(9), settings4, launcherState.pageIndex, appSettings, launcherState.isDragging));
        int bottomY = gap + iconSize;
        IconSettings settings5 = buildDesign6IconSettings(iconSize, iconHeight, startX, bottomY);
        layout.addView(ThemeViewUtils.createAppIcon(context, activity, (AppInfo) list.get(0), settings5, launcherState.pageIndex, appSettings, launcherState.isDragging));
        IconSettings settings6 = buildDesign6IconSettings(iconSize, iconHeight, startX + gap + iconSize, bottomY);
        layout.addView(ThemeViewUtils.createAppIcon(context, activity, (AppInfo) list.get(1), settings6, launcherState.pageIndex, appSettings, launcherState.isDragging));
        IconSettings settings7 = buildDesign6IconSettings(iconSize, iconHeight, thirdX, bottomY);
        layout.addView(ThemeViewUtils.createAppIcon(context, activity, (AppInfo) list.get(2), settings7, launcherState.pageIndex, appSettings, launcherState.isDragging));
        IconSettings settings8 = buildDesign6IconSettings(iconSize, iconHeight, fourthX, bottomY);
        layout.addView(ThemeViewUtils.createAppIcon(context, activity, (AppInfo) list.get(3), settings8, launcherState.pageIndex, appSettings, launcherState.isDragging));
        IconSettings settings9 = buildDesign6IconSettings(iconSize, iconHeight, fifthX, bottomY);
        layout.addView(ThemeViewUtils.createAppIcon(context, activity, (AppInfo) list.get(4), settings9, launcherState.pageIndex, appSettings, launcherState.isDragging));
    }

    public final void addAppIconsDesign1(List list) {
        int[] rules = {RelativeLayout.ALIGN_PARENT_BOTTOM};
        int width = launcherState.screenWidth;
        // gap is 8% of the width, 86 on 1080. Three rows of five icons read entries 0 to 14, so
        // the list must hold at least fifteen.
        int gap = width * 8 / 100;
        int iconSize = DrawingUtils.scaleRemainder(gap, 6, width, 5);
        int iconHeight = iconSize * 100 / 100;
        // The icon colour comes from launcherState.pageName, where design 0 uses pageTitle.
        String color = launcherState.pageName;
        // The first row sits half a gap above the bottom, and each later row is iconSize + gap
        // higher. With gap 86, y is -43, -129 - iconSize and -215 - 2 * iconSize. Integer division
        // on the negative values truncates toward zero, and -258 / 2 and -430 / 2 are exact.
        int negativeGap = -gap;
        int firstRowY = negativeGap / 2;
        IconSettings settings = buildDesign1IconSettings(iconSize, iconHeight, gap, firstRowY, rules, color);
        int secondX = LayoutTools.addAndOffset(rootLayout, ThemeViewUtils.createAppIcon(context, activity, (AppInfo) list.get(0), settings, settings.iconStyle, appSettings, launcherState.isDragging), gap, 2, iconSize);
        IconSettings settings1 = buildDesign1IconSettings(iconSize, iconHeight, secondX, firstRowY, rules, color);
        rootLayout.addView(ThemeViewUtils.createAppIcon(context, activity, (AppInfo) list.get(1), settings1, settings1.iconStyle, appSettings, launcherState.isDragging));
        int doubleIcon = iconSize * 2;
        // Column k is at gap + k * (iconSize + gap); only column 1 takes its x from addAndOffset.
        int thirdX = gap * 3 + doubleIcon;
        IconSettings settings2 = buildDesign1IconSettings(iconSize, iconHeight, thirdX, firstRowY, rules, color);
        rootLayout.addView(ThemeViewUtils.createAppIcon(context, activity, (AppInfo) list.get(2), settings2, settings2.iconStyle, appSettings, launcherState.isDragging));
        int fourthX = iconSize * 3 + gap * 4;
        IconSettings settings3 = buildDesign1IconSettings(iconSize, iconHeight, fourthX, firstRowY, rules, color);
        rootLayout.addView(ThemeViewUtils.createAppIcon(context, activity, (AppInfo) list.get(3), settings3, settings3.iconStyle, appSettings, launcherState.isDragging));
        int fifthX = iconSize * 4 + gap * 5;
        IconSettings settings4 = buildDesign1IconSettings(iconSize, iconHeight, fifthX, firstRowY, rules, color);
        rootLayout.addView(ThemeViewUtils.createAppIcon(context, activity, (AppInfo) list.get(4), settings4, settings4.iconStyle, appSettings, launcherState.isDragging));
        int secondRowY = negativeGap * 3 / 2 - iconSize;
        IconSettings settings5 = buildDesign1IconSettings(iconSize, iconHeight, gap, secondRowY, rules, color);
        rootLayout.addView(ThemeViewUtils.createAppIcon(context, activity, (AppInfo) list.get(5), settings5, settings5.iconStyle, appSettings, launcherState.isDragging));
        IconSettings settings6 = buildDesign1IconSettings(iconSize, iconHeight, secondX, secondRowY, rules, color);
        rootLayout.addView(ThemeViewUtils.createAppIcon(context, activity, (AppInfo) list.get(6), settings6, settings6.iconStyle, appSettings, launcherState.isDragging));
        IconSettings settings7 = buildDesign1IconSettings(iconSize, iconHeight, thirdX, secondRowY, rules, color);
        rootLayout.addView(ThemeViewUtils.createAppIcon(context, activity, (AppInfo) list.get(7), settings7, settings7.iconStyle, appSettings, launcherState.isDragging));
        IconSettings settings8 = buildDesign1IconSettings(iconSize, iconHeight, fourthX, secondRowY, rules, color);
        rootLayout.addView(ThemeViewUtils.createAppIcon(context, activity, (AppInfo) list.get(8), settings8, settings8.iconStyle, appSettings, launcherState.isDragging));
        IconSettings settings9 = buildDesign1IconSettings(iconSize, iconHeight, fifthX, secondRowY, rules, color);
        rootLayout.addView(ThemeViewUtils.createAppIcon(context, activity, (AppInfo) list.get(9), settings9, settings9.iconStyle, appSettings, launcherState.isDragging));
        int thirdRowY = negativeGap * 5 / 2 - doubleIcon;
        IconSettings settings10 = buildDesign1IconSettings(iconSize, iconHeight, gap, thirdRowY, rules, color);
        rootLayout.addView(ThemeViewUtils.createAppIcon(context, activity, (AppInfo) list.get(10), settings10, settings10.iconStyle, appSettings, launcherState.isDragging));
        IconSettings settings11 = buildDesign1IconSettings(iconSize, iconHeight, secondX, thirdRowY, rules, color);
        rootLayout.addView(ThemeViewUtils.createAppIcon(context, activity, (AppInfo) list.get(11), settings11, settings11.iconStyle, appSettings, launcherState.isDragging));
        IconSettings settings12 = buildDesign1IconSettings(iconSize, iconHeight, thirdX, thirdRowY, rules, color);
        rootLayout.addView(ThemeViewUtils.createAppIcon(context, activity, (AppInfo) list.get(12), settings12, settings12.iconStyle, appSettings, launcherState.isDragging));
        IconSettings settings13 = buildDesign1IconSettings(iconSize, iconHeight, fourthX, thirdRowY, rules, color);
        rootLayout.addView(ThemeViewUtils.createAppIcon(context, activity, (AppInfo) list.get(13), settings13, settings13.iconStyle, appSettings, launcherState.isDragging));
        IconSettings settings14 = buildDesign1IconSettings(iconSize, iconHeight, fifthX, thirdRowY, rules, color);
        rootLayout.addView(ThemeViewUtils.createAppIcon(context, activity, (AppInfo) list.get(14), settings14, settings14.iconStyle, appSettings, launcherState.isDragging));

        // Live-only hint at the right edge, a twenty-fifth of the height down (80 on 2000).
        if (!launcherState.isDragging) {
            RelativeLayout hintLayout = new RelativeLayout(context);
            ViewHelper.setSquareLayout(-2, -2, hintLayout);
            rootLayout.addView(hintLayout);
            int screenWidth = launcherState.screenWidth;
            int hintWidth = screenWidth / 5;
            int hintHeight = screenWidth / 8;
            int hintY = launcherState.iconPadding / 25;
            ThemeViewUtils.addSwipeHint(hintLayout, context, hintWidth, hintHeight, screenWidth - hintWidth, hintY, "#" + launcherState.pageTitle, "#FFFFFF", 180);
        }
    }

    public final void addAppIconsDefault(List list) {
        int[] rules = {RelativeLayout.ALIGN_PARENT_BOTTOM};
        int width = launcherState.screenWidth;
        // gap is 4% of the width (43 on 1080) and the icon row 80% (864), so iconSize is (864 -
        // 172) / 5 = 138.
        int gap = width * 4 / 100;
        int rowWidth = width * 80 / 100;
        int totalGap = gap * 4;
        int iconSize = (rowWidth - totalGap) / 5;
        int iconHeight = iconSize * 100 / 100;
        String color = launcherState.pageName;
        // The bottom row starts at 10% of the width, centring the 80% row: x = 108, 289, 470 and
        // 651 with the example. The fifth x adds scaleAddOffset's result to four icon widths.
        IconSettings settings = buildDefaultIconSettings(iconSize, iconHeight, width * 10 / 100, 0, rules, color, 40);
        // All fourteen icons go into iconContainer, the full-page layout made by the fallback
        // branch of decorate, so the list must hold fourteen entries.
        iconContainer.addView(ThemeViewUtils.createAppIcon(context, activity, (AppInfo) list.get(0), settings, settings.iconStyle, appSettings, launcherState.isDragging));
        IconSettings settings1 = buildDefaultIconSettings(iconSize, iconHeight, launcherState.screenWidth * 10 / 100 + gap + iconSize, 0, rules, color, 40);
        iconContainer.addView(ThemeViewUtils.createAppIcon(context, activity, (AppInfo) list.get(1), settings1, settings1.iconStyle, appSettings, launcherState.isDragging));
        IconSettings settings2 = buildDefaultIconSettings(iconSize, iconHeight, iconSize * 2 + (gap * 2 + launcherState.screenWidth * 10 / 100), 0, rules, color, 40);
        iconContainer.addView(ThemeViewUtils.createAppIcon(context, activity, (AppInfo) list.get(2), settings2, settings2.iconStyle, appSettings, launcherState.isDragging));
        IconSettings settings3 = buildDefaultIconSettings(iconSize, iconHeight, iconSize * 3 + (gap * 3 + launcherState.screenWidth * 10 / 100), 0, rules, color, 40);
        iconContainer.addView(ThemeViewUtils.createAppIcon(context, activity, (AppInfo) list.get(3), settings3, settings3.iconStyle, appSettings, launcherState.isDragging));
        IconSettings settings4 = buildDefaultIconSettings(iconSize, iconHeight, iconSize * 4 + app.curve.ViewHelper.scaleAddOffset(launcherState.screenWidth, 10, 100, totalGap), 0, rules, color, 40);
        iconContainer.addView(ThemeViewUtils.createAppIcon(context, activity, (AppInfo) list.get(4), settings4, settings4.iconStyle, appSettings, launcherState.isDragging));

        // The other nine icons form a 3 by 3 block centred in the container. Columns are at x
        // -194, 0 and +194 (18% of 1080) and rows at y -200, 0 and +200 (10% of 2000). Each has
        // its own colour string and passes 43 as iconStyle, where the bottom row passes 40.
        int[] centerRules = {RelativeLayout.CENTER_IN_PARENT};
        IconSettings settings5 = buildDefaultIconSettings(iconSize, iconHeight, 0, 0, centerRules, "f2c40d", 43);
        iconContainer.addView(ThemeViewUtils.createAppIcon(context, activity, (AppInfo) list.get(5), settings5, settings5.iconStyle, appSettings, launcherState.isDragging));
        // Unary minus applies before the multiply and divide, giving -194 on 1080, the mirror of
        // the positive offset.
        IconSettings settings6 = buildDefaultIconSettings(iconSize, iconHeight, -launcherState.screenWidth * 18 / 100, 0, centerRules, "40b319", 43);
        iconContainer.addView(ThemeViewUtils.createAppIcon(context, activity, (AppInfo) list.get(6), settings6, settings6.iconStyle, appSettings, launcherState.isDragging));
        IconSettings settings7 = buildDefaultIconSettings(iconSize, iconHeight, launcherState.screenWidth * 18 / 100, 0, centerRules, "cc0000", 43);
        iconContainer.addView(ThemeViewUtils.createAppIcon(context, activity, (AppInfo) list.get(7), settings7, settings7.iconStyle, appSettings, launcherState.isDragging));
        int lowerY = launcherState.iconPadding * 10 / 100;
        IconSettings settings8 = buildDefaultIconSettings(iconSize, iconHeight, 0, lowerY, centerRules, "40b319", 43);
        iconContainer.addView(ThemeViewUtils.createAppIcon(context, activity, (AppInfo) list.get(8), settings8, settings8.iconStyle, appSettings, launcherState.isDragging));
        IconSettings settings9 = buildDefaultIconSettings(iconSize, iconHeight, -launcherState.screenWidth * 18 / 100, lowerY, centerRules, "cc0000", 43);
        iconContainer.addView(ThemeViewUtils.createAppIcon(context, activity, (AppInfo) list.get(9), settings9, settings9.iconStyle, appSettings, launcherState.isDragging));
        IconSettings settings10 = buildDefaultIconSettings(iconSize, iconHeight, launcherState.screenWidth * 18 / 100, lowerY, centerRules, "0080ff", 43);
        iconContainer.addView(ThemeViewUtils.createAppIcon(context, activity, (AppInfo) list.get(10), settings10, settings10.iconStyle, appSettings, launcherState.isDragging));
        int upperY = -launcherState.iconPadding * 10 / 100;
        IconSettings settings11 = buildDefaultIconSettings(iconSize, iconHeight, 0, upperY, centerRules, "0080ff", 43);
        iconContainer.addView(ThemeViewUtils.createAppIcon(context, activity, (AppInfo) list.get(11), settings11, settings11.iconStyle, appSettings, launcherState.isDragging));
        IconSettings settings12 = buildDefaultIconSettings(iconSize, iconHeight, -launcherState.screenWidth * 18 / 100, upperY, centerRules, "f2c40d", 43);
        iconContainer.addView(ThemeViewUtils.createAppIcon(context, activity, (AppInfo) list.get(12), settings12, settings12.iconStyle, appSettings, launcherState.isDragging));
        IconSettings settings13 = buildDefaultIconSettings(iconSize, iconHeight, launcherState.screenWidth * 18 / 100, upperY, centerRules, "40b319", 43);
        iconContainer.addView(ThemeViewUtils.createAppIcon(context, activity, (AppInfo) list.get(13), settings13, settings13.iconStyle, appSettings, launcherState.isDragging));
    }

    public final void addAppIconsDesign2(List list) {
        int width = launcherState.screenWidth;
        // width * 2 / 100 truncates before the * 8: 21 * 8 = 168 on 1080, so iconSize is (1080 -
        // 168) / 7 = 130.
        int iconSize = (width - width * 2 / 100 * 8) / 7;
        int iconHeight = iconSize * 100 / 100;
        int[] rules = new int[0];
        // centerX uses integer division before widening, 540.0 on 1080. The ring's centre is
        // (screenWidth / 2, iconPadding / 2).
        double centerX = width / 2;
        double centerRadius = 0;
        double topAngle = 90;
        // The centre icon goes through the same polar helpers as the ring, with radius 0 at 90
        // degrees.
        float iconX = (float) DrawingUtils.polarX(topAngle, centerRadius, centerX);
        float iconY = (float) DrawingUtils.polarY(topAngle, centerRadius, launcherState.iconPadding / 2);
        int halfIcon = iconSize / 2;
        // No rules are set, so x and y are the icon's top-left. Subtracting halfIcon from both
        // centres the icon on the computed point.
        IconSettings settings = buildDesign2IconSettings(iconSize, iconHeight, (int) iconX - halfIcon, (int) iconY - halfIcon, rules, "000000", 39);
        rootLayout.addView(ThemeViewUtils.createAppIcon(context, activity, (AppInfo) list.get(0), settings, settings.iconStyle, appSettings, launcherState.isDragging));

        // The other icons sit on a ring around the center icon.
        int radius = launcherState.screenWidth * 50 / 100 - launcherState.labelHeight * 4 - iconSize;
        // The ring radius is half the width less four labelHeights and one icon: 540 - 80 - 130 =
        // 330 with labelHeight 20.
        double ringRadius = radius;
        // Ring angles are 90, 54, 126, 18, 162, -18 and 198 degrees: 36 degrees apart, symmetric
        // about 90, with the 90-degree slot first. The ring reads entries 0 to 6, so the list
        // needs seven.
        IconSettings settings1 = buildDesign2IconSettings(iconSize, iconHeight, (int) (float) DrawingUtils.polarX(topAngle, ringRadius, launcherState.screenWidth / 2) - halfIcon, (int) (float) DrawingUtils.polarY(topAngle, ringRadius, launcherState.iconPadding / 2) - halfIcon,
                rules, "444444", launcherState.pageIndex);
        rootLayout.addView(ThemeViewUtils.createAppIcon(context, activity, (AppInfo) list.get(0), settings1, settings1.iconStyle, appSettings, launcherState.isDragging));
        IconSettings settings2 = buildDesign2IconSettings(iconSize, iconHeight, (int) (float) DrawingUtils.polarX(54, ringRadius, launcherState.screenWidth / 2) - halfIcon, (int) (float) DrawingUtils.polarY(54, ringRadius, launcherState.iconPadding / 2) - halfIcon,
                rules, "444444", launcherState.pageIndex);
        rootLayout.addView(ThemeViewUtils.createAppIcon(context, activity, (AppInfo) list.get(1), settings2, settings2.iconStyle, appSettings, launcherState.isDragging));
        IconSettings settings3 = buildDesign2IconSettings(iconSize, iconHeight, (int) (float) DrawingUtils.polarX(126, ringRadius, launcherState.screenWidth / 2) - halfIcon, (int) (float) DrawingUtils.polarY(126, ringRadius, launcherState.iconPadding / 2) - halfIcon,
                rules, "444444", launcherState.pageIndex);
        rootLayout.addView(ThemeViewUtils.createAppIcon(context, activity, (AppInfo) list.get(2), settings3, settings3.iconStyle, appSettings, launcherState.isDragging));
        IconSettings settings4 = buildDesign2IconSettings(iconSize, iconHeight, (int) (float) DrawingUtils.polarX(18, ringRadius, launcherState.screenWidth / 2) - halfIcon, (int) (float) DrawingUtils.polarY(18, ringRadius, launcherState.iconPadding / 2) - halfIcon,
                rules, "444444", launcherState.pageIndex);
        rootLayout.addView(ThemeViewUtils.createAppIcon(context, activity, (AppInfo) list.get(3), settings4, settings4.iconStyle, appSettings, launcherState.isDragging));
        IconSettings settings5 = buildDesign2IconSettings(iconSize, iconHeight, (int) (float) DrawingUtils.polarX(162, ringRadius, launcherState.screenWidth / 2) - halfIcon, (int) (float) DrawingUtils.polarY(162, ringRadius, launcherState.iconPadding / 2) - halfIcon,
                rules, "444444", launcherState.pageIndex);
        rootLayout.addView(ThemeViewUtils.createAppIcon(context, activity, (AppInfo) list.get(4), settings5, settings5.iconStyle, appSettings, launcherState.isDragging));
        IconSettings settings6 = buildDesign2IconSettings(iconSize, iconHeight, (int) (float) DrawingUtils.polarX(-18, ringRadius, launcherState.screenWidth / 2) - halfIcon, (int) (float) DrawingUtils.polarY(-18, ringRadius, launcherState.iconPadding / 2) - halfIcon,
                rules, "444444", launcherState.pageIndex);
        rootLayout.addView(ThemeViewUtils.createAppIcon(context, activity, (AppInfo) list.get(5), settings6, settings6.iconStyle, appSettings, launcherState.isDragging));
        IconSettings settings7 = buildDesign2IconSettings(iconSize, iconHeight, (int) (float) DrawingUtils.polarX(198, ringRadius, launcherState.screenWidth / 2) - halfIcon, (int) (float) DrawingUtils.polarY(198, ringRadius, launcherState.iconPadding / 2) - halfIcon,
                rules, "444444", launcherState.pageIndex);
        rootLayout.addView(ThemeViewUtils.createAppIcon(context, activity, (AppInfo) list.get(6), settings7, settings7.iconStyle, appSettings, launcherState.isDragging));

        // Live-only hint at the right edge, 80% down (1600 on 2000).
        if (!launcherState.isDragging) {
            RelativeLayout hintLayout = new RelativeLayout(context);
            ViewHelper.setSquareLayout(-2, -2, hintLayout);
            rootLayout.addView(hintLayout);
            int screenWidth = launcherState.screenWidth;
            int hintWidth = screenWidth / 5;
            int hintHeight = screenWidth / 8;
            int hintY = launcherState.iconPadding * 80 / 100;
            ThemeViewUtils.addSwipeHint(hintLayout, context, hintWidth, hintHeight, screenWidth - hintWidth, hintY, "#" + launcherState.pageTitle, "#FFFFFF", 180);
        }
    }

    public final void addAppIconsDesign3(List list) {
        int[] rules = {RelativeLayout.ALIGN_PARENT_BOTTOM};
        int width = launcherState.screenWidth;
        // gap is 2% of the width (21 on 1080). Every icon x adds screenWidth / 2, so the 3 by 3
        // grid occupies the right half, and the left half holds the swipe hint.
        int gap = width * 2 / 100;
        int halfWidth = width / 2;
        int iconSize = DrawingUtils.scaleRemainder(gap, 4, halfWidth, 3);
        int iconHeight = iconSize * 100 / 100;
        // Rows are bottom-aligned and lifted by about half the height. With height 2000 and gap
        // 21, y is 252 + iconSize - 1000 for the first row, 210 - 1000 = -790 for the second, and
        // 294 + 2 * iconSize - 1000 for the third.
        int firstRowY = gap * 12 + iconSize - launcherState.iconPadding / 2;
        IconSettings settings = buildDesign3IconSettings(iconSize, iconHeight, halfWidth + gap, firstRowY, rules, "001a66");
        // The second column's x is half the width plus the value addAndOffset returns for the
        // first icon. The third is half the width plus three gaps and two icons.
        int secondX = LayoutTools.addAndOffset(rootLayout, ThemeViewUtils.createAppIcon(context, activity, (AppInfo) list.get(0), settings, settings.iconStyle, appSettings, launcherState.isDragging), gap, 2, iconSize);
        IconSettings settings1 = buildDesign3IconSettings(iconSize, iconHeight, launcherState.screenWidth / 2 + secondX, firstRowY, rules, "608000");
        rootLayout.addView(ThemeViewUtils.createAppIcon(context, activity, (AppInfo) list.get(1), settings1, settings1.iconStyle, appSettings, launcherState.isDragging));
        int doubleIcon = iconSize * 2;
        int thirdX = gap * 3 + doubleIcon;
        IconSettings settings2 = buildDesign3IconSettings(iconSize, iconHeight, launcherState.screenWidth / 2 + thirdX, firstRowY, rules, "ffd966");
        rootLayout.addView(ThemeViewUtils.createAppIcon(context, activity, (AppInfo) list.get(2), settings2, settings2.iconStyle, appSettings, launcherState.isDragging));
        int secondRowX = launcherState.screenWidth / 2 + gap;
        int secondRowY = gap * 10 - launcherState.iconPadding / 2;
        // The grid reads entries 0 to 5, so the list must hold at least six.
        IconSettings settings3 = buildDesign3IconSettings(iconSize, iconHeight, secondRowX, secondRowY, rules, "608000");
        rootLayout.addView(ThemeViewUtils.createAppIcon(context, activity, (AppInfo) list.get(3), settings3, settings3.iconStyle, appSettings, launcherState.isDragging));
        IconSettings settings4 = buildDesign3IconSettings(iconSize, iconHeight, launcherState.screenWidth / 2 + secondX, secondRowY, rules, "ffd966");
        rootLayout.addView(ThemeViewUtils.createAppIcon(context, activity, (AppInfo) list.get(4), settings4, settings4.iconStyle, appSettings, launcherState.isDragging));
        IconSettings settings5 = buildDesign3IconSettings(iconSize, iconHeight, launcherState.screenWidth / 2 + thirdX, secondRowY, rules, "001a66");
        rootLayout.addView(ThemeViewUtils.createAppIcon(context, activity, (AppInfo) list.get(5), settings5, settings5.iconStyle, appSettings, launcherState.isDragging));
        int thirdRowX = launcherState.screenWidth / 2 + gap;
        int thirdRowY = gap * 14 + doubleIcon - launcherState.iconPadding / 2;
        IconSettings settings6 = buildDesign3IconSettings(iconSize, iconHeight, thirdRowX, thirdRowY, rules, "ffd966");
        rootLayout.addView(ThemeViewUtils.createAppIcon(context, activity, (AppInfo) list.get(3), settings6, settings6.iconStyle, appSettings, launcherState.isDragging));
        IconSettings settings7 = buildDesign3IconSettings(iconSize, iconHeight, launcherState.screenWidth / 2 + secondX, thirdRowY, rules, "001a66");
        rootLayout.addView(ThemeViewUtils.createAppIcon(context, activity, (AppInfo) list.get(4), settings7, settings7.iconStyle, appSettings, launcherState.isDragging));
        IconSettings settings8 = buildDesign3IconSettings(iconSize, iconHeight, launcherState.screenWidth / 2 + thirdX, thirdRowY, rules, "608000");
        rootLayout.addView(ThemeViewUtils.createAppIcon(context, activity, (AppInfo) list.get(5), settings8, settings8.iconStyle, appSettings, launcherState.isDragging));

        // This design's weather strip is built here: half the width, a twentieth of the height
        // (100 on 2000), bottom-aligned and moved to the right half. It is lifted by half the
        // height less one gap, 979 px, and exists only once this method runs.
        int weatherWidth = launcherState.screenWidth / 2;
        int weatherHeight = launcherState.iconPadding / 20;
        RelativeLayout weatherView = ViewFactory.createWeatherView(16, context, activity, weatherWidth, weatherHeight, launcherState.pageTitle, launcherState.typeface, launcherState.isDragging, appSettings);
        LayoutTools.setParamsRuleColor(weatherWidth, weatherHeight, weatherView, RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
        weatherView.setX(launcherState.screenWidth / 2.0F);
        weatherView.setY(-launcherState.iconPadding / 2.0F + gap);
        rootLayout.addView(weatherView);
        if (!launcherState.isDragging) {
            Launcher.callbackRegistry.addRefreshListener((WeatherWidget) weatherView);
        }
        if (!launcherState.isDragging) {
            RelativeLayout hintLayout = new RelativeLayout(context);
            ViewHelper.setSquareLayout(-2, -2, hintLayout);
            rootLayout.addView(hintLayout);
            int screenWidth = launcherState.screenWidth;
            int hintWidth = screenWidth / 5;
            int hintHeight = screenWidth / 8;
            // The hint is centred at a quarter of the width, x = 270 - 108 = 162 on 1080, and at
            // the top (y 0).
            int hintX = screenWidth / 4 - hintWidth / 2;
            // The hint's colour uses getThemeName, the variant's own colour string, where the
            // other designs use pageTitle.
            ThemeViewUtils.addSwipeHint(hintLayout, context, hintWidth, hintHeight, hintX, 0, "#".concat(getThemeName()), "#FFFFFF", 90);
        }

        // The indicator sits in the right half (x 540 on 1080) and is lifted by half the height
        // less 17 gaps and two icons.
        View pageIndicator = new PageIndicator(context, launcherState.screenWidth / 2, launcherState.labelHeight * 2, 0, "FFFFFF");
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(launcherState.screenWidth / 2, launcherState.labelHeight * 2);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.setMargins(0, 0, 0, launcherState.labelHeight);
        pageIndicator.setLayoutParams(params);
        pageIndicator.setBackgroundColor(Color.TRANSPARENT);
        pageIndicator.setX(launcherState.screenWidth / 2);
        pageIndicator.setY(gap * 17 + doubleIcon - launcherState.iconPadding / 2);
        rootLayout.addView(pageIndicator);
    }

    @Override
    public final boolean isAnimationEnabled() {
        return false;
    }

    @Override
    public final void loadDefaults() {}

    /**
     * No alignment rules are set, so x and y are offsets from the parent's top-left. The
     * background comes from launcherState.pageName rather than a parameter.
     */
    public final IconSettings buildDesign6IconSettings(int width, int height, int x, int y) {
        // As in every build method here, labels are off and both click and long click are on.
        IconSettings settings = new IconSettings();
        settings.width = width;
        settings.height = height;
        settings.labelHeight = launcherState.labelHeight;
        settings.widthPercent = 100;
        settings.heightPercent = 100;
        settings.labelPercent = 60;
        settings.textSize = launcherState.textColor;
        settings.textColor = "FFFFFF";
        settings.typeface = launcherState.typeface;
        settings.iconStyle = launcherState.pageIndex;
        settings.themeColor = launcherState.pageName;
        settings.showLabel = false;
        settings.x = x;
        settings.y = y;
        settings.iconPercent = 65;
        settings.rules = null;
        settings.clickEnabled = true;
        settings.longClickEnabled = true;
        return settings;
    }

    @Override
    public final boolean isDockVisible() {
        // Variants 3, 4 and 6 hide the dock; 0, 1, 2, 5 and every out-of-range index show it.
        switch (variant) {
            case 3:
            case 4:
            case 6:
                return false;
            default:
                return true;
        }
    }

    /**
     * Differs from the other builders in parameter order, with y after rules, and in taking no
     * colour: themeColor always comes from launcherState.pageName. The icon fills 80% of its cell.
     */
    public final IconSettings buildDesign5IconSettings(int width, int height, int x, int[] rules, int y) {
        IconSettings settings = new IconSettings();
        settings.width = width;
        settings.height = height;
        settings.labelHeight = launcherState.labelHeight;
        settings.widthPercent = 100;
        settings.heightPercent = 100;
        settings.labelPercent = 60;
        settings.textSize = launcherState.textColor;
        settings.textColor = "FFFFFF";
        settings.typeface = launcherState.typeface;
        settings.iconStyle = launcherState.pageIndex;
        settings.themeColor = launcherState.pageName;
        settings.showLabel = false;
        settings.x = x;
        settings.y = y;
        settings.iconPercent = 80;
        settings.rules = rules;
        settings.longClickEnabled = true;
        settings.clickEnabled = true;
        return settings;
    }

    @Override
    public final boolean isDragAllowed() {
        switch (variant) {
            case 2:
                return true;
            default:
                return false;
        }
    }

    /**
     * Same fields as buildDesign0IconSettings, except that iconStyle comes from
     * launcherState.pageIndex instead of a parameter.
     */
    public final IconSettings buildDesign1IconSettings(int width, int height, int x, int y, int[] rules, String color) {
        IconSettings settings = new IconSettings();
        settings.width = width;
        settings.height = height;
        settings.labelHeight = launcherState.labelHeight;
        settings.widthPercent = 100;
        settings.heightPercent = 100;
        settings.labelPercent = 60;
        settings.textSize = launcherState.textColor;
        settings.textColor = "FFFFFF";
        settings.typeface = launcherState.typeface;
        settings.iconStyle = launcherState.pageIndex;
        settings.themeColor = color;
        settings.showLabel = false;
        settings.x = x;
        settings.y = y;
        settings.iconPercent = 65;
        settings.rules = rules;
        settings.clickEnabled = true;
        settings.longClickEnabled = true;
        return settings;
    }

    @Override
    public final void initPreview() {}

    /**
     * The textSize parameter is stored in iconStyle, while settings.textSize always copies
     * launcherState.textColor. addAppIconsDesign0 passes launcherState.pageIndex for it. The icon
     * fills 65% of its cell.
     */
    public final IconSettings buildDesign0IconSettings(int width, int height, int x, int y, int[] rules, String color, int textSize) {
        IconSettings settings = new IconSettings();
        settings.width = width;
        settings.height = height;
        settings.labelHeight = launcherState.labelHeight;
        settings.widthPercent = 100;
        settings.heightPercent = 100;
        settings.labelPercent = 60;
        settings.textSize = launcherState.textColor;
        settings.textColor = "FFFFFF";
        settings.typeface = launcherState.typeface;
        settings.iconStyle = textSize;
        settings.themeColor = color;
        settings.showLabel = false;
        settings.x = x;
        settings.y = y;
        settings.iconPercent = 65;
        settings.rules = rules;
        settings.clickEnabled = true;
        settings.longClickEnabled = true;
        return settings;
    }

    /**
     * Dispatches on variant. Designs 0 to 4 and 6 have their own builder methods, while design
     * 5 and every index outside 0..6 are built inline below. Any index outside 0..6 gets the
     * default layout, the same fallback used by every other switch in this class.
     */
    @Override
    public final RelativeLayout decorate(RelativeLayout iconlayout) {
        switch (variant) {
            case 0:
                return getPixelBaseDesign0(iconlayout);
            case 1:
                return getPixelBaseDesign1(iconlayout);
            case 2:
                return getPixelBaseDesign2(iconlayout);
            case 3:
                return getPixelBaseDesign3(iconlayout);
            case 4:
                return getPixelBaseDesign4(iconlayout);
            case 5:
                {
                    // Root setup matches the design builders: a preview root fixed at iconPadding
                    // high with the icon layout added, or a live root that only records it.
                    if (launcherState.isDragging) {
                        rootLayout = utilities.LauncherUtils.createWidgetView(launcherState.dockSize, context, launcherState.screenWidth, launcherState.iconPadding, launcherState.pageTitle, activity, launcherState.columnCount);
                        rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(launcherState.screenWidth, launcherState.iconPadding));
                        rootLayout.setBackgroundColor(Color.TRANSPARENT);
                        if (iconlayout != null) {
                            iconContainer = iconlayout;
                            rootLayout.addView(iconlayout);
                        }
                    } else {
                        rootLayout = new RelativeLayout(context);
                        rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(launcherState.screenWidth, RelativeLayout.LayoutParams.MATCH_PARENT));
                        if (iconlayout != null) {
                            iconContainer = iconlayout;
                        }
                    }

                    // On a 1080 by 2000 page this design has a top bar 864 by 200 at y 60 and a
                    // 700 px dial centred and raised 320. Below them are a 940 by 376 shadow panel
                    // centred and lowered 340, and a 216 by 108 frame at the bottom centre raised
                    // 40.
                    int width = launcherState.screenWidth;
                    int height = launcherState.iconPadding;
                    int topBarWidth = width * 80 / 100;
                    int topBarHeight = height * 10 / 100;
                    int topBarY = height * 3 / 100;
                    GoogleButtonView topBar = new GoogleButtonView(topBarWidth, topBarHeight, activity, context, launcherState.typeface, launcherState.isDragging);
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(topBarWidth, topBarHeight);
                    topBar.setLayoutParams(params);
                    topBar.setY(topBarY);
                    params.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    topBar.setBackgroundColor(Color.TRANSPARENT);
                    if (!launcherState.isDragging) {
                        Launcher.callbackRegistry.addItemListener(topBar);
                    }
                    rootLayout.addView(topBar);

                    int dialSize = height * 35 / 100;
                    PowerButtonView dialView = new PowerButtonView(dialSize, dialSize, context);
                    RelativeLayout.LayoutParams dialParams = new RelativeLayout.LayoutParams(dialSize, dialSize);
                    dialView.setLayoutParams(dialParams);
                    dialView.setY(-launcherState.iconPadding * 16 / 100.0F);
                    dialParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                    dialView.setBackgroundColor(Color.TRANSPARENT);
                    if (!launcherState.isDragging) {
                        Launcher.callbackRegistry.addItemListener(dialView);
                    }
                    // The clock, weather and date rows live inside the dial. The clock is 350 by
                    // 175, nudged down halfDial / 100 (3.5 px). The weather row is 110% of half
                    // the dial (385) and moved down a quarter dial (175); the date row is 116 tall
                    // and moved up 175.
                    int halfDial = dialSize / 2;
                    int quarterDial = halfDial / 2;
                    // Id 7 is shared with design 6's clock; the other widgets here pass 35,
                    // getColumnCount for variant 5.
                    RelativeLayout clockView = WidgetFactory.createActivityWidget(7, halfDial, quarterDial, activity, context, launcherState.typeface, "1b2021", launcherState.isDragging);
                    LayoutTools.setParamsRuleColor(halfDial, quarterDial, clockView, RelativeLayout.CENTER_IN_PARENT, 0);
                    float halfDialF = halfDial;
                    clockView.setY(halfDialF / 100.0F);
                    dialView.addView(clockView);
                    if (!launcherState.isDragging) {
                        Launcher.callbackRegistry.resourceManager = (ClockWidgetCallback) clockView;
                    }
                    int weatherWidth = halfDial * 110 / 100;
                    View weatherView = ViewFactory.createWeatherView(35, context, activity, weatherWidth, quarterDial, "1b2021", launcherState.typeface, launcherState.isDragging, appSettings);
                    RelativeLayout.LayoutParams weatherParams = new RelativeLayout.LayoutParams(weatherWidth, quarterDial);
                    weatherParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                    weatherView.setLayoutParams(weatherParams);
                    weatherView.setBackgroundColor(Color.TRANSPARENT);
                    weatherView.setY(halfDialF / 2.0F);
                    if (!launcherState.isDragging) {
                        Launcher.callbackRegistry.addRefreshListener((WeatherWidget) weatherView);
                    }
                    dialView.addView(weatherView);
                    int dateHeight = halfDial / 3;
                    View dateTimeView = WidgetFactory.createWidget(35, halfDial, dateHeight, context, launcherState.typeface, "1b2021", launcherState.isDragging);
                    RelativeLayout.LayoutParams dateParams = new RelativeLayout.LayoutParams(halfDial, dateHeight);
                    dateTimeView.setLayoutParams(dateParams);
                    dateTimeView.setY(-halfDial / 2.0F);
                    dateParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                    dateTimeView.setBackgroundColor(Color.TRANSPARENT);
                    dialView.addView(dateTimeView);
                    if (!launcherState.isDragging) {
                        Launcher.callbackRegistry.wallpaperHolder = (TypefaceAware) dateTimeView;
                    }
                    rootLayout.addView(dialView);

                    int panelWidth = height * 47 / 100;
                    int panelHeight = panelWidth * 40 / 100;
                    // The panel's colour string is a fixed literal rather than pageTitle.
                    ShadowLayout panelView = new ShadowLayout(panelWidth, panelHeight, 1, context, "fdfaf6");
                    RelativeLayout.LayoutParams panelParams = new RelativeLayout.LayoutParams(panelWidth, panelHeight);
                    panelView.setLayoutParams(panelParams);
                    panelView.setY(launcherState.iconPadding * 17.0F / 100.0F);
                    panelParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                    panelView.setBackgroundColor(Color.TRANSPARENT);
                    if (!launcherState.isDragging) {
                        Launcher.callbackRegistry.addItemListener(panelView);
                    }
                    // The bottom widget fills 80% by 60% of the panel (752 by 225) and is centred
                    // in it.
                    int bottomWidth = panelWidth * 80 / 100;
                    int bottomHeight = panelHeight * 60 / 100;
                    RelativeLayout bottomView = ViewFactory.createWidgetView(35, bottomWidth, bottomHeight, activity, context, launcherState.typeface, "000000", launcherState.isDragging);
                    LayoutTools.setParamsRuleColor(bottomWidth, bottomHeight, bottomView, RelativeLayout.CENTER_IN_PARENT, 0);
                    panelView.addView(bottomView);
                    if (!launcherState.isDragging) {
                        Launcher.callbackRegistry.iconLoader = (WidgetFace) bottomView;
                    }
                    rootLayout.addView(panelView);

                    int frameWidth = width / 5;
                    int frameHeight = frameWidth / 2;
                    GradientBorderView frameView = new GradientBorderView(context, frameWidth, frameHeight);
                    RelativeLayout.LayoutParams frameParams = new RelativeLayout.LayoutParams(frameWidth, frameHeight);
                    frameView.setLayoutParams(frameParams);
                    frameParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    frameParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    frameView.setBackgroundColor(Color.TRANSPARENT);
                    frameView.setY(-height * 2 / 100.0F);
                    if (!launcherState.isDragging) {
                        Launcher.callbackRegistry.addItemListener(frameView);
                    }
                    rootLayout.addView(frameView);

                    View pageIndicator = new PageIndicator(context, launcherState.screenWidth / 2, launcherState.labelHeight * 2, 0, "FFFFFF");
                    RelativeLayout.LayoutParams indicatorParams = new RelativeLayout.LayoutParams(launcherState.screenWidth / 2, launcherState.labelHeight * 2);
                    indicatorParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    indicatorParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    indicatorParams.setMargins(0, 0, 0, 0);
                    pageIndicator.setY(-launcherState.labelHeight / 2);
                    pageIndicator.setLayoutParams(indicatorParams);
                    pageIndicator.setBackgroundColor(Color.parseColor("#00000000"));
                    rootLayout.addView(pageIndicator);

                    List apps = LauncherState.appList;
                    if (apps != null && apps.size() != 0) {
                        // addAppIconsDesign5 reads nine entries.
                        addAppIconsDesign5(LauncherState.appList);
                    } else {
                        new DataLoadTask(this, 0).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
                    }
                    // Outside the preview the hint goes at the left edge, 48% down, and the frame
                    // becomes clickable through ClickDispatcher with code 14. In the preview the
                    // frame gets no click listener.
                    if (!launcherState.isDragging) {
                        RelativeLayout hintLayout = new RelativeLayout(context);
                        ViewHelper.setSquareLayout(-2, -2, hintLayout);
                        rootLayout.addView(hintLayout);
                        int screenWidth = launcherState.screenWidth;
                        int hintWidth = screenWidth / 6;
                        int hintHeight = screenWidth / 8;
                        int hintY = launcherState.iconPadding * 48 / 100;
                        ThemeViewUtils.addSwipeHint(hintLayout, context, hintWidth, hintHeight, 0, hintY, "#" + launcherState.pageTitle, "#000000", 0);
                        frameView.setOnClickListener(new ClickDispatcher(this, 14));
                    }
                    return rootLayout;
                }
            case 6:
                return getPixelBaseDesign6(iconlayout);
            default:
                {
                    // Default design, used for every variant outside 0..6. The passed icon
                    // layout is only added in the preview; iconContainer is always a new full-size
                    // layout that addAppIconsDefault fills.
                    if (launcherState.isDragging) {
                        rootLayout = utilities.LauncherUtils.createWidgetView(launcherState.dockSize, context, launcherState.screenWidth, launcherState.iconPadding, launcherState.pageTitle, activity, launcherState.columnCount);
                        rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(launcherState.screenWidth, launcherState.iconPadding));
                        rootLayout.setBackgroundColor(Color.TRANSPARENT);
                        if (iconlayout != null) {
                            rootLayout.addView(iconlayout);
                        }
                    } else {
                        rootLayout = new RelativeLayout(context);
                        rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(launcherState.screenWidth, RelativeLayout.LayoutParams.MATCH_PARENT));
                    }

                    int width = launcherState.screenWidth;
                    int height = launcherState.iconPadding;
                    // The container is width by height with no rule, so it covers the page from
                    // the top-left. The rules in addAppIconsDefault place icons inside it.
                    iconContainer = new RelativeLayout(context);
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
                    iconContainer.setLayoutParams(params);
                    iconContainer.setBackgroundColor(Color.TRANSPARENT);
                    rootLayout.addView(iconContainer);

                    // tenthWidthScaled is width * 10, so dividing by 100 gives 10% of the width: a
                    // 108 px bar on 1080. The same amount serves below as an extra y offset for
                    // the lines and the clock row.
                    int tenthWidthScaled = width * 10;
                    int topBarHeight = tenthWidthScaled / 100;
                    RelativeLayout topBar = new RelativeLayout(context);
                    LayoutTools.setParamsRuleColor(width, topBarHeight, topBar, RelativeLayout.CENTER_HORIZONTAL, 0);
                    topBar.setY(launcherState.iconPadding * 2 / 100.0F);
                    rootLayout.addView(topBar);
                    int unit = launcherState.labelHeight;
                    // The mic image is square at the bar's height, right-aligned, moved left three
                    // labelHeights and padded by one labelHeight. Its click goes to
                    // ClickDispatcher with code 19 in both preview and live modes.
                    ImageView micView = new ImageView(context);
                    RelativeLayout.LayoutParams micParams = new RelativeLayout.LayoutParams(topBarHeight, topBarHeight);
                    micView.setLayoutParams(micParams);
                    micParams.addRule(RelativeLayout.CENTER_VERTICAL);
                    micParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    micView.setBackgroundColor(Color.TRANSPARENT);
                    topBar.addView(micView);
                    micView.setImageResource(R.drawable.mic_on);
                    micView.setX(-launcherState.labelHeight * 3);
                    micView.setPadding(unit, unit, unit, unit);
                    int labelWidth = width / 4;
                    // The label is a quarter of the width, vertically centred in the bar, with a
                    // left padding of four units and the same x shift.
                    PathTextView topLabel = new PathTextView(context, labelWidth, topBarHeight, launcherState.typeface, 0);
                    RelativeLayout.LayoutParams labelParams = new RelativeLayout.LayoutParams(labelWidth, topBarHeight);
                    topLabel.setLayoutParams(labelParams);
                    labelParams.addRule(RelativeLayout.CENTER_VERTICAL);
                    topLabel.setBackgroundColor(Color.TRANSPARENT);
                    topBar.addView(topLabel);
                    int labelPadding = unit * 4;
                    topLabel.setPadding(labelPadding, unit, unit, unit);
                    topLabel.setX(labelPadding);
                    if (!launcherState.isDragging) {
                        Launcher.callbackRegistry.addItemListener(topLabel);
                    }
                    micView.setOnClickListener(new ClickDispatcher(this, 19));

                    // Three lines a sixth of labelHeight thick take the page colour. Two are at 3%
                    // and 20% of the height plus 10% of the width (168 and 508 on 1080 by 2000),
                    // and one is bottom-aligned and raised 30% (600). The first two share one
                    // LayoutParams instance, so a rule added to it would apply to both.
                    View topLine = new RelativeLayout(context);
                    int lineHeight = launcherState.labelHeight / 6;
                    RelativeLayout.LayoutParams lineParams = new RelativeLayout.LayoutParams(width, lineHeight);
                    topLine.setLayoutParams(lineParams);
                    topLine.setBackgroundColor(Color.parseColor("#" + launcherState.pageTitle));
                    float topBarSpace = width / 10.0F;
                    topLine.setY(launcherState.iconPadding * 3 / 100.0F + topBarSpace);
                    rootLayout.addView(topLine);
                    View middleLine = new RelativeLayout(context);
                    middleLine.setLayoutParams(lineParams);
                    middleLine.setBackgroundColor(Color.parseColor("#" + launcherState.pageTitle));
                    middleLine.setY(launcherState.iconPadding * 20 / 100.0F + topBarSpace);
                    rootLayout.addView(middleLine);
                    View bottomLine = new RelativeLayout(context);
                    int bottomLineHeight = launcherState.labelHeight / 6;
                    RelativeLayout.LayoutParams bottomLineParams = new RelativeLayout.LayoutParams(width, bottomLineHeight);
                    bottomLine.setLayoutParams(bottomLineParams);
                    bottomLineParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    bottomLine.setBackgroundColor(Color.parseColor("#" + launcherState.pageTitle));
                    bottomLine.setY(-launcherState.iconPadding * 30 / 100.0F);
                    rootLayout.addView(bottomLine);

                    // The label is a quarter of the width and 5% of the height (270 by 100),
                    // bottom-aligned and raised by the same 30% as the bottom line. It is shifted
                    // three labelHeights from the left.
                    int labelUnit = launcherState.labelHeight;
                    int bottomLabelWidth = width * 25 / 100;
                    int bottomLabelHeight = height * 5 / 100;
                    PathTextView bottomLabel = new PathTextView(context, bottomLabelWidth, bottomLabelHeight, launcherState.typeface, 1);
                    RelativeLayout.LayoutParams bottomLabelParams = new RelativeLayout.LayoutParams(bottomLabelWidth, bottomLabelHeight);
                    bottomLabel.setLayoutParams(bottomLabelParams);
                    bottomLabelParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    int bottomLabelPadding = labelUnit / 2;
                    bottomLabel.setPadding(bottomLabelPadding, bottomLabelPadding, bottomLabelPadding, bottomLabelPadding);
                    bottomLabel.setY(-launcherState.iconPadding * 30 / 100.0F);
                    bottomLabel.setGravity(Gravity.CENTER);
                    bottomLabel.setX(launcherState.labelHeight * 3);
                    bottomLabel.setBackgroundColor(Color.TRANSPARENT);
                    if (!launcherState.isDragging) {
                        Launcher.callbackRegistry.addItemListener(bottomLabel);
                    }
                    rootLayout.addView(bottomLabel);

                    // The clock row is 15% of the height (300), centred horizontally, and placed
                    // 4% of the height plus 10% of the width down (80 + 108 = 188). Its colour is
                    // the page colour with alpha 00, which Color.parseColor reads as fully
                    // transparent.
                    int clockRowHeight = height * 15 / 100;
                    RelativeLayout clockRow = new RelativeLayout(context);
                    RelativeLayout.LayoutParams clockRowParams = new RelativeLayout.LayoutParams(width, clockRowHeight);
                    clockRow.setLayoutParams(clockRowParams);
                    clockRowParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    clockRow.setBackgroundColor(Color.parseColor("#00" + launcherState.pageTitle));
                    clockRow.setY(launcherState.iconPadding * 4 / 100.0F + tenthWidthScaled / 100.0F);
                    int clockWidth = LayoutTools.addAndGetPercent(rootLayout, clockRow, width, 65, 100);
                    RelativeLayout clockView = WidgetFactory.createActivityWidget(49, clockWidth, clockRowHeight, activity, context, launcherState.typeface, launcherState.pageTitle, launcherState.isDragging);
                    DrawingUtils.styleLayout(clockWidth, clockRowHeight, clockView, Color.TRANSPARENT);
                    clockRow.addView(clockView);
                    if (!launcherState.isDragging) {
                        Launcher.callbackRegistry.resourceManager = (ClockWidgetCallback) clockView;
                    }
                    // The date widget is 30% of the width (324), right-aligned in the clock row
                    // and pulled left 5% of the width (54).
                    int dateWidth = width * 30 / 100;
                    RelativeLayout dateTimeView = WidgetFactory.createWidget(49, dateWidth, clockRowHeight, context, launcherState.typeface, launcherState.pageTitle, launcherState.isDragging);
                    LayoutTools.setParamsRuleColor(dateWidth, clockRowHeight, dateTimeView, RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                    dateTimeView.setX(-width * 5 / 100.0F);
                    clockRow.addView(dateTimeView);
                    if (!launcherState.isDragging) {
                        Launcher.callbackRegistry.wallpaperHolder = (TypefaceAware) dateTimeView;
                    }

                    // Live-only hint at the right edge, 45% down, a sixth by a tenth of the width
                    // in size.
                    if (!launcherState.isDragging) {
                        RelativeLayout hintLayout = new RelativeLayout(context);
                        ViewHelper.setSquareLayout(-2, -2, hintLayout);
                        rootLayout.addView(hintLayout);
                        int screenWidth = launcherState.screenWidth;
                        int hintWidth = screenWidth / 6;
                        int hintHeight = screenWidth / 10;
                        int hintY = launcherState.iconPadding * 45 / 100;
                        ThemeViewUtils.addSwipeHint(hintLayout, context, hintWidth, hintHeight, screenWidth - hintWidth, hintY, "#" + launcherState.pageTitle, "#000000", 180);
                    }
                    // addAppIconsDefault reads fourteen entries.
                    List apps = LauncherState.appList;
                    if (apps != null && apps.size() != 0) {
                        addAppIconsDefault(LauncherState.appList);
                    } else {
                        new DataLoadTask(this, null).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
                    }

                    // The music area spans the full width and 20% of the height (400 on 2000),
                    // bottom-aligned and raised 10% (200). musicX and musicY are reused for the
                    // live base view, so both sit at the same place.
                    int musicWidth = launcherState.screenWidth;
                    int musicHeight = height * 20 / 100;
                    int musicOffset = height * 10 / 100;
                    RelativeLayout musicLayout = new RelativeLayout(context);
                    app.curve.ViewHelper.setLayoutWithRule(musicWidth, musicHeight, musicLayout, RelativeLayout.ALIGN_PARENT_BOTTOM);
                    float musicX = 0;
                    musicLayout.setX(musicX);
                    float musicY = -musicOffset;
                    musicLayout.setY(musicY);
                    // #00FFFFFF has a zero alpha byte, so the area's own background is invisible.
                    musicLayout.setBackgroundColor(Color.parseColor("#00FFFFFF"));
                    // As in design 6, this block runs whenever musicView exists, preview included.
                    // The view is detached from any earlier parent before being added, since a
                    // view can have only one parent.
                    View musicView = launcherState.musicView;
                    if (musicView != null) {
                        RelativeLayout.LayoutParams fillParams = new RelativeLayout.LayoutParams(-1, -1);
                        fillParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                        musicView.setLayoutParams(fillParams);
                        musicView.setBackgroundColor(Color.TRANSPARENT);
                        if (musicView.getParent() != null) {
                            ((ViewGroup) musicView.getParent()).removeView(musicView);
                        }
                        rootLayout.addView(musicView);

                        View musicBaseView = launcherState.musicView.getMusicBaseView();
                        RelativeLayout.LayoutParams baseParams = new RelativeLayout.LayoutParams(musicWidth, musicHeight);
                        baseParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        musicBaseView.setLayoutParams(baseParams);
                        musicBaseView.setX(musicX);
                        musicBaseView.setY(musicY);
                        musicBaseView.setBackgroundColor(Color.TRANSPARENT);

                        View musicSongListBackView = launcherState.musicView.getMusicSongListBackView();
                        RelativeLayout.LayoutParams listBackParams = new RelativeLayout.LayoutParams(-1, -1);
                        listBackParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                        musicSongListBackView.setLayoutParams(listBackParams);

                        int musicUnit = launcherState.labelHeight;
                        TextView songNameView = launcherState.musicView.getSongNameView();
                        // The song and singer texts take the right 70% of the area (756 on 1080).
                        // With labelHeight 20, textTop is 400 / 6 = 66.7, so the song sits at 46.7
                        // and the singer at 106.7.
                        int textWidth = musicWidth * 70 / 100;
                        RelativeLayout.LayoutParams songParams = new RelativeLayout.LayoutParams(textWidth, -2);
                        songNameView.setLayoutParams(songParams);
                        songParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                        int textPadding = musicUnit / 2;
                        songNameView.setPadding(textPadding, textPadding, textPadding, textPadding);
                        float textTop = musicHeight / 6.0F;
                        songNameView.setY(textTop - musicUnit);
                        songNameView.setText(context.getResources().getString(R.string.Unknown));
                        TextUtils.TruncateAt marquee = TextUtils.TruncateAt.MARQUEE;
                        LayoutTools.setMarquee(songNameView, marquee, 5000, true, true);
                        LayoutTools.setTextGravityColor(songNameView, 3, 1, -1);
                        ThemeViewUtils.applyTextStyle(songNameView, 12, launcherState.textColor, "cf7c17", launcherState.typeface, 0);

                        TextView singerNameView = launcherState.musicView.getSingerNameView();
                        RelativeLayout.LayoutParams singerParams = new RelativeLayout.LayoutParams(textWidth, -2);
                        singerNameView.setLayoutParams(singerParams);
                        singerParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                        singerNameView.setPadding(textPadding, textPadding, textPadding, textPadding);
                        singerNameView.setY(textTop + musicUnit * 2);
                        singerNameView.setText(context.getResources().getString(R.string.Unknown));
                        LayoutTools.setMarquee(singerNameView, marquee, 5000, true, true);
                        LayoutTools.setTextGravityColor(singerNameView, 3, 1, -1);
                        ThemeViewUtils.applyTextStyle(singerNameView, 12, launcherState.textColor, launcherState.folderName, launcherState.typeface, 0);

                        // seekY truncates 400 * 23 / 100 to 92. The seek bar is 60% of the width
                        // (648) by four units (80), centred and moved to seekY - 2 units, 52 with
                        // labelHeight 20.
                        int seekY = musicHeight * 23 / 100;
                        int seekUnit = launcherState.labelHeight;
                        int timeHeight = seekUnit * 4;
                        int seekWidth = musicWidth * 60 / 100;
                        RelativeLayout.LayoutParams seekParams = new RelativeLayout.LayoutParams(seekWidth, timeHeight);
                        launcherState.musicView.getSeekBarView().setLayoutParams(seekParams);
                        seekParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                        seekParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                        launcherState.musicView.getSeekBarView().setY(seekY - seekUnit * 2);

                        int timeWidth = musicWidth / 6;
                        TextView songStartTimeView = launcherState.musicView.getSongStartTimeView();
                        LayoutTools.setTextViewParams(timeWidth, timeHeight, songStartTimeView, RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.CENTER_IN_PARENT);
                        LayoutTools.setTextWithGravity(songStartTimeView, 17, "00:00", -1, 1);
                        TextUtils.TruncateAt end = TextUtils.TruncateAt.END;
                        songStartTimeView.setEllipsize(end);
                        // timeX = 90 + 324 = 414 on 1080, putting the start label at -414 and the
                        // end label at +414 from the centre. timeY = 92 - 40 = 52.
                        float timeX = timeWidth / 2.0F + seekWidth / 2.0F;
                        songStartTimeView.setX(-timeX);
                        songStartTimeView.setTypeface(launcherState.typeface);
                        float timeY = seekY - timeHeight / 2.0F;
                        songStartTimeView.setY(timeY);
                        TextView songEndTimeView = launcherState.musicView.getSongEndTimeView();
                        LayoutTools.setTextViewParams(timeWidth, timeHeight, songEndTimeView, RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.CENTER_IN_PARENT);
                        LayoutTools.setTextWithGravity(songEndTimeView, 17, "00:00", -1, 1);
                        songEndTimeView.setEllipsize(end);
                        songEndTimeView.setX(timeX);
                        songEndTimeView.setTypeface(launcherState.typeface);
                        songEndTimeView.setY(timeY);

                        // Buttons are a ninth of the width (120 on 1080) and bottom-aligned:
                        // previous at x 120, play at 300, next at 480, and the list button
                        // right-aligned and pulled left 240. Each container is cleared first
                        // because musicView's children survive from earlier builds.
                        int buttonSize = musicWidth / 9;
                        launcherState.musicView.getPlayButtonView().removeAllViews();
                        RelativeLayout playButtonView = launcherState.musicView.getPlayButtonView();
                        RelativeLayout.LayoutParams playParams = new RelativeLayout.LayoutParams(buttonSize, buttonSize);
                        playButtonView.setLayoutParams(playParams);
                        playParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        playButtonView.setX(buttonSize * 5 / 2.0F);
                        playButtonView.setBackgroundColor(Color.TRANSPARENT);
                        RelativeLayout playLayout = new RelativeLayout(context);
                        playLayout.setLayoutParams(new RelativeLayout.LayoutParams(buttonSize, buttonSize));
                        playButtonView.addView(playLayout);
                        ImageView playIcon = new ImageView(context);
                        int iconSize = buttonSize / 2;
                        LayoutTools.applyImageParams(playIcon, new RelativeLayout.LayoutParams(iconSize, iconSize), RelativeLayout.CENTER_IN_PARENT, R.drawable.play);
                        playLayout.addView(playIcon, 0);

                        launcherState.musicView.getPreviousButtonView().removeAllViews();
                        RelativeLayout previousButtonView = launcherState.musicView.getPreviousButtonView();
                        app.curve.ViewHelper.setLayoutWithRule(buttonSize, buttonSize, previousButtonView, RelativeLayout.ALIGN_PARENT_BOTTOM);
                        previousButtonView.setX(buttonSize);
                        previousButtonView.setBackgroundColor(Color.TRANSPARENT);
                        RelativeLayout previousLayout = new RelativeLayout(context);
                        DrawingUtils.styleLayout(buttonSize, buttonSize, previousLayout, Color.TRANSPARENT);
                        previousButtonView.addView(previousLayout, 0);
                        ImageView previousIcon = new ImageView(context);
                        LayoutTools.setImageParams(iconSize, iconSize, previousIcon, RelativeLayout.CENTER_IN_PARENT, R.drawable.previous);
                        previousLayout.addView(previousIcon, 0);

                        launcherState.musicView.getNextButtonView().removeAllViews();
                        RelativeLayout nextButtonView = launcherState.musicView.getNextButtonView();
                        RelativeLayout.LayoutParams nextParams = new RelativeLayout.LayoutParams(buttonSize, buttonSize);
                        nextButtonView.setLayoutParams(nextParams);
                        nextParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        nextButtonView.setX(buttonSize * 4);
                        nextButtonView.setBackgroundColor(Color.TRANSPARENT);
                        RelativeLayout nextLayout = new RelativeLayout(context);
                        DrawingUtils.styleLayout(buttonSize, buttonSize, nextLayout, Color.TRANSPARENT);
                        nextButtonView.addView(nextLayout, 0);
                        ImageView nextIcon = new ImageView(context);
                        LayoutTools.setImageParams(iconSize, iconSize, nextIcon, RelativeLayout.CENTER_IN_PARENT, R.drawable.next);
                        nextLayout.addView(nextIcon, 0);

                        launcherState.musicView.getSongsListButtonView().removeAllViews();
                        RelativeLayout songsListButtonView = launcherState.musicView.getSongsListButtonView();
                        LayoutTools.setParamsWithRules(buttonSize, buttonSize, songsListButtonView, RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.ALIGN_PARENT_BOTTOM);
                        songsListButtonView.setX(-buttonSize * 2);
                        songsListButtonView.setBackgroundColor(Color.TRANSPARENT);
                        RelativeLayout listLayout = new RelativeLayout(context);
                        DrawingUtils.styleLayout(buttonSize, buttonSize, listLayout, Color.TRANSPARENT);
                        songsListButtonView.addView(listLayout);
                        int listPadding = launcherState.labelHeight;
                        ImageView listIcon = new ImageView(context);
                        LayoutTools.setParamsWithRule(buttonSize, buttonSize, listIcon, RelativeLayout.CENTER_IN_PARENT);
                        listIcon.setPadding(listPadding, listPadding, listPadding, listPadding);
                        listIcon.setImageResource(R.drawable.playlist);
                        listLayout.addView(listIcon);

                        // The album box is 40% of the area height (160), at x width / 9 (120) and
                        // y 5% (20). Its image is 85% of the box (136).
                        int albumSize = musicHeight * 40 / 100;
                        launcherState.musicView.getAlbumButtonView().removeAllViews();
                        RelativeLayout albumButtonView = launcherState.musicView.getAlbumButtonView();
                        ViewHelper.setSquareLayout(albumSize, albumSize, albumButtonView);
                        albumButtonView.setX(musicWidth / 9.0F);
                        albumButtonView.setY(musicHeight * 5 / 100.0F);
                        ThemeViewUtils.setRoundedBackground(albumButtonView, "00FFFFFF", "FFFFFF", launcherState.labelHeight / 6, 0);
                        RelativeLayout albumLayout = new RelativeLayout(context);
                        RelativeLayout.LayoutParams albumParams = new RelativeLayout.LayoutParams(albumSize, albumSize);
                        albumParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                        albumLayout.setLayoutParams(albumParams);
                        albumLayout.setBackgroundColor(Color.TRANSPARENT);
                        albumButtonView.addView(albumLayout);
                        ImageView albumIcon = new ImageView(context);
                        int albumIconSize = albumSize * 85 / 100;
                        RelativeLayout.LayoutParams albumIconParams = new RelativeLayout.LayoutParams(albumIconSize, albumIconSize);
                        albumIconParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                        albumIcon.setLayoutParams(albumIconParams);
                        albumIcon.setAdjustViewBounds(true);
                        albumIcon.setImageResource(R.drawable.music_node);
                        albumLayout.addView(albumIcon);
                    }

                    // In the preview the music player is drawn with static views.
                    if (launcherState.isDragging) {
                        // The preview repeats the live sizes and offsets with new views inside
                        // previewBase, which goes into musicLayout. musicLayout itself is added to
                        // the root only after this block.
                        int musicUnit = launcherState.labelHeight;
                        RelativeLayout previewBase = new RelativeLayout(context);
                        LayoutTools.setParamsRuleColor(musicWidth, musicHeight, previewBase, RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
                        musicLayout.addView(previewBase);

                        TextView songName = new TextView(context);
                        int textWidth = musicWidth * 70 / 100;
                        RelativeLayout.LayoutParams songParams = new RelativeLayout.LayoutParams(textWidth, -2);
                        songName.setLayoutParams(songParams);
                        songParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                        int textPadding = musicUnit / 2;
                        songName.setPadding(textPadding, textPadding, textPadding, textPadding);
                        float textTop = musicHeight / 6.0F;
                        songName.setY(textTop - musicUnit);
                        songName.setText(context.getResources().getString(R.string.Unknown));
                        songName.setGravity(Gravity.LEFT);
                        songName.setTextColor(Color.WHITE);
                        ThemeViewUtils.applyTextStyle(songName, 12, launcherState.textColor, "cf7c17", launcherState.typeface, 0);
                        previewBase.addView(songName);

                        TextView singerName = new TextView(context);
                        RelativeLayout.LayoutParams singerParams = new RelativeLayout.LayoutParams(textWidth, -2);
                        singerName.setLayoutParams(singerParams);
                        singerParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                        singerName.setPadding(textPadding, textPadding, textPadding, textPadding);
                        singerName.setY(textTop + musicUnit * 2);
                        singerName.setText(context.getResources().getString(R.string.Unknown));
                        singerName.setGravity(Gravity.LEFT);
                        singerName.setTextColor(Color.WHITE);
                        ThemeViewUtils.applyTextStyle(singerName, 12, launcherState.textColor, launcherState.folderName, launcherState.typeface, 0);
                        previewBase.addView(singerName);

                        int buttonSize = musicWidth / 9;
                        RelativeLayout playLayout = new RelativeLayout(context);
                        RelativeLayout.LayoutParams playParams = new RelativeLayout.LayoutParams(buttonSize, buttonSize);
                        playLayout.setLayoutParams(playParams);
                        playLayout.setBackgroundColor(Color.TRANSPARENT);
                        playParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        playLayout.setX(buttonSize * 5 / 2.0F);
                        previewBase.addView(playLayout);
                        ImageView playIcon = new ImageView(context);
                        int iconSize = buttonSize / 2;
                        LayoutTools.applyImageParams(playIcon, new RelativeLayout.LayoutParams(iconSize, iconSize), RelativeLayout.CENTER_IN_PARENT, R.drawable.play);
                        playLayout.addView(playIcon, 0);

                        RelativeLayout previousLayout = new RelativeLayout(context);
                        RelativeLayout.LayoutParams previousParams = new RelativeLayout.LayoutParams(buttonSize, buttonSize);
                        previousLayout.setLayoutParams(previousParams);
                        previousLayout.setBackgroundColor(Color.TRANSPARENT);
                        previousParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        previousLayout.setX(buttonSize);
                        previewBase.addView(previousLayout);
                        ImageView previousIcon = new ImageView(context);
                        LayoutTools.setImageParams(iconSize, iconSize, previousIcon, RelativeLayout.CENTER_IN_PARENT, R.drawable.previous);
                        previousLayout.addView(previousIcon, 0);

                        RelativeLayout nextLayout = new RelativeLayout(context);
                        RelativeLayout.LayoutParams nextParams = new RelativeLayout.LayoutParams(buttonSize, buttonSize);
                        nextLayout.setLayoutParams(nextParams);
                        nextLayout.setBackgroundColor(Color.TRANSPARENT);
                        nextParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        nextLayout.setX(buttonSize * 4);
                        previewBase.addView(nextLayout);
                        ImageView nextIcon = new ImageView(context);
                        LayoutTools.setImageParams(iconSize, iconSize, nextIcon, RelativeLayout.CENTER_IN_PARENT, R.drawable.next);
                        nextLayout.addView(nextIcon, 0);

                        RelativeLayout listLayout = new RelativeLayout(context);
                        RelativeLayout.LayoutParams listParams = new RelativeLayout.LayoutParams(buttonSize, buttonSize);
                        listLayout.setLayoutParams(listParams);
                        listLayout.setBackgroundColor(Color.TRANSPARENT);
                        listParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        listParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                        listLayout.setX(-buttonSize * 2);
                        previewBase.addView(listLayout);
                        ImageView listIcon = new ImageView(context);
                        LayoutTools.setParamsWithRule(buttonSize, buttonSize, listIcon, RelativeLayout.CENTER_IN_PARENT);
                        listIcon.setPadding(musicUnit, musicUnit, musicUnit, musicUnit);
                        listIcon.setImageResource(R.drawable.playlist);
                        listLayout.addView(listIcon);

                        int albumSize = musicHeight * 40 / 100;
                        RelativeLayout albumLayout = new RelativeLayout(context);
                        DrawingUtils.styleLayout(albumSize, albumSize, albumLayout, Color.TRANSPARENT);
                        albumLayout.setX(musicWidth / 9.0F);
                        albumLayout.setY(musicHeight * 5 / 100.0F);
                        ThemeViewUtils.setRoundedBackground(albumLayout, "00FFFFFF", "FFFFFF", launcherState.labelHeight / 6, 0);
                        previewBase.addView(albumLayout);
                        ImageView albumIcon = new ImageView(context);
                        int albumIconSize = albumSize * 85 / 100;
                        RelativeLayout.LayoutParams albumIconParams = new RelativeLayout.LayoutParams(albumIconSize, albumIconSize);
                        albumIconParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                        albumIcon.setLayoutParams(albumIconParams);
                        albumIcon.setAdjustViewBounds(true);
                        albumIcon.setImageResource(R.drawable.music_node);
                        albumLayout.addView(albumIcon);

                        int seekY = musicHeight * 23 / 100;
                        int seekUnit = launcherState.labelHeight;
                        int timeHeight = seekUnit * 4;
                        int seekWidth = musicWidth * 60 / 100;
                        // The live branch positions the shared seek bar; here a plain bar is drawn
                        // instead, 90% of the seek width and a quarter of the time-label height:
                        // 583 by 20 on 1080 with labelHeight 20.
                        RelativeLayout seekBar = new RelativeLayout(context);
                        int seekBarWidth = seekWidth * 90 / 100;
                        int seekBarHeight = timeHeight / 4;
                        RelativeLayout.LayoutParams seekParams = new RelativeLayout.LayoutParams(seekBarWidth, seekBarHeight);
                        seekBar.setLayoutParams(seekParams);
                        seekParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                        seekParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                        seekBar.setBackgroundColor(Color.parseColor("#80ffffff"));
                        seekBar.setY(seekY - seekUnit * 2);
                        previewBase.addView(seekBar);
                        ThemeViewUtils.setRoundedBackground(seekBar, "80ffffff", "80ffffff", 0, seekUnit);

                        // The time labels use the live branch's values: 180 wide, at -414 and
                        // +414, y 52.
                        int timeWidth = musicWidth / 6;
                        TextView startTime = new TextView(context);
                        LayoutTools.setTextViewParams(timeWidth, timeHeight, startTime, RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.CENTER_IN_PARENT);
                        LayoutTools.setTextWithGravity(startTime, 17, "00:00", -1, 1);
                        TextUtils.TruncateAt end = TextUtils.TruncateAt.END;
                        startTime.setEllipsize(end);
                        float timeX = timeWidth / 2.0F + seekWidth / 2.0F;
                        startTime.setX(-timeX);
                        startTime.setTypeface(launcherState.typeface);
                        float timeY = seekY - timeHeight / 2.0F;
                        startTime.setY(timeY);
                        previewBase.addView(startTime);
                        TextView endTime = new TextView(context);
                        LayoutTools.setTextViewParams(timeWidth, timeHeight, endTime, RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.CENTER_IN_PARENT);
                        LayoutTools.setTextWithGravity(endTime, 17, "00:00", -1, 1);
                        endTime.setEllipsize(end);
                        endTime.setX(timeX);
                        endTime.setTypeface(launcherState.typeface);
                        endTime.setY(timeY);
                        previewBase.addView(endTime);
                    }
                    // musicLayout is added after any live musicView, so it draws above it.
                    rootLayout.addView(musicLayout);
                    return rootLayout;
                }
        }
    }

    /**
     * The text size is fixed at 13 and ignores launcherState.pageIndex. The icon fills 80% of
     * its cell.
     */
    public final IconSettings buildDesign4IconSettings(int width, int height, int x, int y, int[] rules, String color) {
        IconSettings settings = new IconSettings();
        settings.width = width;
        settings.height = height;
        settings.labelHeight = launcherState.labelHeight;
        settings.widthPercent = 100;
        settings.heightPercent = 100;
        settings.labelPercent = 60;
        settings.textSize = launcherState.textColor;
        settings.textColor = "FFFFFF";
        settings.typeface = launcherState.typeface;
        settings.iconStyle = 13;
        settings.themeColor = color;
        settings.showLabel = false;
        settings.x = x;
        settings.y = y;
        settings.iconPercent = 80;
        settings.rules = rules;
        settings.clickEnabled = true;
        settings.longClickEnabled = true;
        return settings;
    }

    @Override
    public final String getIconFont() {
        // Only variant 6 returns a different colour string.
        switch (variant) {
            case 6:
                return "232323";
            default:
                return "FFFFFF";
        }
    }

    /**
     * Same fields as buildDesign1IconSettings. addAppIconsDesign3 passes a fixed colour string for
     * each icon.
     */
    public final IconSettings buildDesign3IconSettings(int width, int height, int x, int y, int[] rules, String color) {
        IconSettings settings = new IconSettings();
        settings.width = width;
        settings.height = height;
        settings.labelHeight = launcherState.labelHeight;
        settings.widthPercent = 100;
        settings.heightPercent = 100;
        settings.labelPercent = 60;
        settings.textSize = launcherState.textColor;
        settings.textColor = "FFFFFF";
        settings.typeface = launcherState.typeface;
        settings.iconStyle = launcherState.pageIndex;
        settings.themeColor = color;
        settings.showLabel = false;
        settings.x = x;
        settings.y = y;
        settings.iconPercent = 65;
        settings.rules = rules;
        settings.clickEnabled = true;
        settings.longClickEnabled = true;
        return settings;
    }

    @Override
    public final String getFontName() {
        // Variants 1 to 3 return one font path; every other index, including out-of-range ones,
        // returns the other.
        switch (variant) {
            case 0:
                {
                    return "fonts/Alata-Regular.ttf";
                }
            case 1:
                {
                    return "fonts/Montserrat-Regular.ttf";
                }
            case 2:
                {
                    return "fonts/Montserrat-Regular.ttf";
                }
            case 3:
                {
                    return "fonts/Montserrat-Regular.ttf";
                }
            case 4:
                {
                    return "fonts/Alata-Regular.ttf";
                }
            case 5:
                {
                    return "fonts/Alata-Regular.ttf";
                }
            case 6:
                {
                    return "fonts/Alata-Regular.ttf";
                }
            default:
                {
                    return "fonts/Alata-Regular.ttf";
                }
        }
    }

    /**
     * Same fields as buildDesign0IconSettings, except that the icon fills 80% of its cell instead
     * of 65%.
     */
    public final IconSettings buildDefaultIconSettings(int width, int height, int x, int y, int[] rules, String color, int textSize) {
        IconSettings settings = new IconSettings();
        settings.width = width;
        settings.height = height;
        settings.labelHeight = launcherState.labelHeight;
        settings.widthPercent = 100;
        settings.heightPercent = 100;
        settings.labelPercent = 60;
        settings.textSize = launcherState.textColor;
        settings.textColor = "FFFFFF";
        settings.typeface = launcherState.typeface;
        settings.iconStyle = textSize;
        settings.themeColor = color;
        settings.showLabel = false;
        settings.x = x;
        settings.y = y;
        settings.iconPercent = 80;
        settings.rules = rules;
        settings.clickEnabled = true;
        settings.longClickEnabled = true;
        return settings;
    }

    @Override
    public final void initFonts() {}

    /**
     * Same body as buildDesign0IconSettings. addAppIconsDesign2 passes 39 for the centre icon and
     * launcherState.pageIndex for the ring icons.
     */
    public final IconSettings buildDesign2IconSettings(int width, int height, int x, int y, int[] rules, String color, int textSize) {
        IconSettings settings = new IconSettings();
        settings.width = width;
        settings.height = height;
        settings.labelHeight = launcherState.labelHeight;
        settings.widthPercent = 100;
        settings.heightPercent = 100;
        settings.labelPercent = 60;
        settings.textSize = launcherState.textColor;
        settings.textColor = "FFFFFF";
        settings.typeface = launcherState.typeface;
        settings.iconStyle = textSize;
        settings.themeColor = color;
        settings.showLabel = false;
        settings.x = x;
        settings.y = y;
        settings.iconPercent = 65;
        settings.rules = rules;
        settings.clickEnabled = true;
        settings.longClickEnabled = true;
        return settings;
    }

    @Override
    public final void initSpacing() {}

    @Override
    public final int getColumnGap() {
        return 15;
    }

    @Override
    public final void initIcons() {}

    @Override
    public final void initColumns() {}

    @Override
    public final int getRowGap() {
        // Variants 0 to 3 return 65 and all others 55; getColorIndex returns the same table.
        switch (variant) {
            case 0:
            case 1:
            case 2:
            case 3:
                return 65;
            default:
                return 55;
        }
    }

    @Override
    public final int getColorIndex() {
        switch (variant) {
            case 0:
            case 1:
            case 2:
            case 3:
                return 65;
            default:
                return 55;
        }
    }

    @Override
    public final String getIconPack() {
        // Variants 5 and 6 return the literal SYSTEM; every other index returns the launcher's
        // package name string.
        switch (variant) {
            case 5:
            case 6:
                return "SYSTEM";
            default:
                return "com.alvaria.moderntheme.launcher";
        }
    }

    @Override
    public final String getBackgroundPath() {
        // Every case returns getThemeName, so the result is always the variant's colour string.
        switch (variant) {
            case 0:
                return getThemeName();
            case 1:
                return getThemeName();
            case 2:
                return getThemeName();
            case 3:
                return getThemeName();
            case 4:
                return getThemeName();
            case 5:
                return getThemeName();
            case 6:
                return getThemeName();
            default:
                return getThemeName();
        }
    }

    @Override
    public final void initLabels() {}

    @Override
    public final void initBackground() {}

    @Override
    public final void initAnimation() {}

    @Override
    public final boolean isSearchShown() {
        switch (variant) {
            case 2:
                return true;
            default:
                return false;
        }
    }

    @Override
    public final void initLabelScale() {}

    @Override
    public final boolean isLocked() {
        // Variants 0 to 5 report unlocked; variant 6 and every out-of-range index report locked.
        switch (variant) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                return false;
            default:
                return true;
        }
    }

    @Override
    public final int getPageCount() {
        // Two pages for every variant.
        return 2;
    }

    @Override
    public final void initScale() {}

    @Override
    public final void initPages() {}
}
