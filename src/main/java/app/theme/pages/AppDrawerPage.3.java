package app.theme.pages;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.alvaria.moderntheme.launcher.Launcher;

import java.util.List;

import app.clock.ClockWidgetCallback;
import app.color.DrawingUtils;
import app.icon.ToggleControl;
import app.pageindicator.PageIndicator;
import app.theme.views.ViewFactory;
import app.theme.widgets.WidgetFactory;
import app.util.AppSettings;
import app.util.LauncherState;
import app.util.LauncherState2;
import app.util.LauncherThemeBase;
import app.util.LauncherUtils;
import app.weather.widget.WeatherWidget;
import app.widget.clock.WidgetFace;
import app.widget.text.TextWidget;

import util.TypefaceAware;
import util.ViewHelper;

/**
 * Builds launcher pages from the static LauncherState2 configs. Each build method replaces
 * container and returns it, so the field holds only the page built last. A config must be assigned
 * before its page is built, or the first field read throws NullPointerException.
 */
public final class AppDrawerPage extends LauncherThemeBase {

    public static LauncherState2 ninthConfig;
    public static LauncherState2 configFifth;
    public static LauncherState2 configSecond;
    public static LauncherState2 configThird;
    public static LauncherState2 configFourth;
    public static LauncherState2 configSixth;
    public static LauncherState2 configSeventh;
    public RelativeLayout container;
    public final Context context;
    public final Activity activity;
    public final AppSettings callback;

    // First page: app list, RAM view, widget face, weather, two clock widgets, page indicator and swipe hint
    private RelativeLayout buildFirstPanel2(RelativeLayout background) {
        // A preview page gets its container from PreviewContainerFactory, sized to the full config
        // height with a transparent background. background is added first so that views added
        // later draw over it, and a null background is skipped. A live page uses MATCH_PARENT
        // height instead.
        if (ninthConfig.isPreview)
        {
            container = PreviewContainerFactory.createWidgetContainer(ninthConfig.previewStyle, context, ninthConfig.width, ninthConfig.height, ninthConfig.themeColor, activity, ninthConfig.previewOption);
            container.setLayoutParams(new android.widget.RelativeLayout.LayoutParams(ninthConfig.width, ninthConfig.height));
            container.setBackgroundColor(0);
            if(background != null) {
                container.addView(background);
            }
        } else
        {
            container = new RelativeLayout(context);
            container.setLayoutParams(new android.widget.RelativeLayout.LayoutParams(ninthConfig.width, android.widget.RelativeLayout.LayoutParams.MATCH_PARENT));
        }
        // An empty list is handled like null: ItemLoader is started on AsyncTask's thread pool,
        // and nothing is populated from the list during this call.
        List appList = LauncherState.appList;
        if (appList != null && appList.size() != 0) {
            addGridFour(LauncherState.appList);
        } else {
            ItemLoader loader = new ItemLoader(this, null);
            loader.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        }

        // With width 1080, dimen is 154, and the weather width below is 1080 - 154 - 54 - 154 =
        // 718.
        int dimen = ninthConfig.width / 7;
        // Percent sizes multiply before dividing, so height 1920 gives 1920 * 6 / 100 = 115 (115.2
        // truncated).
        RelativeLayout relativelayout = ViewFactory.createRamView(38, ninthConfig.width, ninthConfig.height * 6 / 100, context, ninthConfig.typeface, ninthConfig.themeColor, ninthConfig.isPreview);
        app.curve.ViewHelper.setSquareLayout(ninthConfig.width, ninthConfig.height * 6 / 100, relativelayout);
        relativelayout.setX(0);
        relativelayout.setY(ninthConfig.height * 35 / 100);
        relativelayout.setBackgroundColor(0);
        // Each page build overwrites the single ramView, widgetFace, clockWidget and typefaceView
        // slots in Launcher.widgetHolder, so the page built last owns them. Weather and text
        // widgets are added instead, and only outside preview. Each cast throws ClassCastException
        // if the factory returns another type for 38.
        Launcher.widgetHolder.ramView = (ToggleControl) relativelayout;
        container.addView(relativelayout);
        RelativeLayout clockFace = ViewFactory.createWidgetView(38, ninthConfig.width, ninthConfig.height / 2, activity, context, ninthConfig.typeface, ninthConfig.themeColor, ninthConfig.isPreview);
        ViewHelper.setLayoutWithRule(ninthConfig.width, ninthConfig.height / 2, clockFace, 12, 11);
        ViewHelper.setLayoutYAndColor(-ninthConfig.height, 10f, clockFace, 0);
        Launcher.widgetHolder.widgetFace = (WidgetFace) clockFace;
        container.addView(clockFace);
        RelativeLayout weather = ViewFactory.createWeatherView(
                38, context, activity,
                ninthConfig.width - dimen - (ninthConfig.width / 20) - (ninthConfig.width / 7), ninthConfig.height * 27 / 100,
                ninthConfig.themeColor, ninthConfig.typeface, ninthConfig.isPreview,
                callback
        );
        ViewHelper.setLayoutWithRule(ninthConfig.width - dimen - (ninthConfig.width / 20) - (ninthConfig.width / 7), ninthConfig.height * 27 / 100, weather, 12, 11);
        weather.setBackgroundColor(0);
        // setY and setX run before the first layout, while the view's left and top are still 0.
        // The values therefore act as translations added to wherever the layout later places the
        // view, and negative values shift it up and left from that spot.
        weather.setY((float) -ninthConfig.height / 5f);
        weather.setX((float) -ninthConfig.width / 6f);
        container.addView(weather);
        if (!ninthConfig.isPreview) {
            Launcher.widgetHolder.addWeatherWidget((WeatherWidget) weather);
        }
        RelativeLayout clockView = WidgetFactory.createActivityWidget(38, ninthConfig.width * 25 / 100, ninthConfig.height * 6 / 100, activity, context, ninthConfig.typeface, ninthConfig.themeColor, ninthConfig.isPreview);
        ViewHelper.setLayoutWithRule(ninthConfig.width * 25 / 100, ninthConfig.height * 6 / 100, clockView, 14, 12);
        clockView.setBackgroundColor(0);
        // Both clock widgets share this Y. Their X values differ only in the sign of width / 7, so
        // with width 1080 they sit at about -94.3 and 214.3, which is 308.6 apart.
        clockView.setY((float) -ninthConfig.height / 7f - (float) ninthConfig.height / 60f);
        clockView.setX((float) ninthConfig.width / 6f + (float) -ninthConfig.width / 7f - (float) ninthConfig.width / 9f);
        container.addView(clockView);
        Launcher.widgetHolder.clockWidget = (ClockWidgetCallback) clockView;
        RelativeLayout clockWidget = WidgetFactory.createWidget(38, ninthConfig.width * 25 / 100, ninthConfig.height * 6 / 100, context, ninthConfig.typeface, ninthConfig.themeColor, ninthConfig.isPreview);
        ViewHelper.setLayoutWithRule(ninthConfig.width * 25 / 100, ninthConfig.height * 6 / 100, clockWidget, 14, 12);
        clockWidget.setY((float) -ninthConfig.height / 7f - (float) ninthConfig.height / 60f);
        clockWidget.setX((float) ninthConfig.width / 6f + (float) ninthConfig.width / 7f - (float) ninthConfig.width / 9f);
        clockWidget.setBackgroundColor(0);
        container.addView(clockWidget);
        Launcher.widgetHolder.typefaceView = (TypefaceAware) clockWidget;
        View pageIndicator = (View) new PageIndicator(context, ninthConfig.width / 2, ninthConfig.margin * 2, 0, "ffffff");
        // Only rule 14, CENTER_HORIZONTAL, is added here; unlike the later pages there is no
        // ALIGN_PARENT_BOTTOM, so the indicator sits at the top, shifted by margin / 2.
        RelativeLayout.LayoutParams layoutparams = new RelativeLayout.LayoutParams(ninthConfig.width / 2, ninthConfig.margin * 2);
        layoutparams.addRule(14);
        // margin / 2 is integer division done before the float conversion, so an odd margin drops
        // half a pixel.
        pageIndicator.setY(ninthConfig.margin / 2);
        pageIndicator.setLayoutParams(layoutparams);
        // "#00000000" parses to a zero-alpha color, which leaves the indicator background
        // transparent.
        pageIndicator.setBackgroundColor(Color.parseColor("#00000000"));
        container.addView((android.view.View) pageIndicator);
        if (!ninthConfig.isPreview) {
            RelativeLayout swipeLayout = new RelativeLayout(context);
            app.curve.ViewHelper.setSquareLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, swipeLayout);
            container.addView(swipeLayout);
            int size = ninthConfig.width / 6;
            int strokeWidth = ninthConfig.width / 8;
            LauncherUtils.addAnimatedIconView(swipeLayout, context, size, strokeWidth, 0, ninthConfig.height * 30 / 100, "#" + ninthConfig.themeColor, "#FFFFFF",0);
        }
        return container;
    }

    // Second page: weather, widget face, activity widget, page indicator, app list and swipe hint
    private RelativeLayout buildSecondPanel2(RelativeLayout background) {
        if(configFifth.isPreview)
        {
            container = PreviewContainerFactory.createWidgetContainer(configFifth.previewStyle, context, configFifth.width, configFifth.height, configFifth.themeColor, activity, configFifth.previewOption);
            container.setLayoutParams(new android.widget.RelativeLayout.LayoutParams(configFifth.width, configFifth.height));
            container.setBackgroundColor(0);
            if(background != null) {
                container.addView(background);
            }
        } else
        {
            container = new RelativeLayout(context);
            container.setLayoutParams(new android.widget.RelativeLayout.LayoutParams(configFifth.width, android.widget.RelativeLayout.LayoutParams.MATCH_PARENT));
        }
        // With height 1920, size is 288. The weather view is then 288 + 2 * margin wide and 216
        // tall, and the activity widget below is 288 by 96.
        int size = configFifth.height * 15 / 100;
        RelativeLayout weather = ViewFactory.createWeatherView(
                39, context, activity,
                size + 2 * configFifth.margin, size * 3 / 4,
                "eba83a", configFifth.typeface, configFifth.isPreview,
                callback
        );
        weather.setLayoutParams(new android.widget.RelativeLayout.LayoutParams(size + 2 * configFifth.margin, size * 3 / 4));
        weather.setBackgroundColor(0);
        weather.setX((float) configFifth.width * 2f / 100f);
        weather.setY((float) configFifth.height * 20f / 100f);
        if (!configFifth.isPreview) {
            Launcher.widgetHolder.addWeatherWidget((WeatherWidget) weather);
        }
        container.addView(weather);
        RelativeLayout clock = ViewFactory.createWidgetView(
                39, configFifth.height * 20 / 100, configFifth.height * 20 / 100 * 40 / 100,
                activity, context, configFifth.typeface, "000000", configFifth.isPreview
        );
        app.curve.ViewHelper.setSquareLayout(configFifth.height * 20 / 100, configFifth.height * 20 / 100 * 40 / 100, clock);
        clock.setX((float) configFifth.width * 2f / 100f);
        ViewHelper.setLayoutYAndColor(configFifth.height * 72, 100f, clock, 0);
        Launcher.widgetHolder.widgetFace = (WidgetFace) clock;
        container.addView(clock);
        RelativeLayout clockView = WidgetFactory.createActivityWidget(
                39, size, size / 3, activity, context,
                configFifth.typeface, "eba83a", configFifth.isPreview
        );
        DrawingUtils.styleLayout(size, size / 3, clockView, 0);
        clockView.setX((float) configFifth.width * 2f / 100f);
        clockView.setY((float) configFifth.height * 80f / 100f);
        Launcher.widgetHolder.clockWidget = (ClockWidgetCallback) clockView;
        container.addView(clockView);
        View pageIndicator = new PageIndicator(context, configFifth.width / 2, configFifth.margin * 2, 0, "ffffff");
        RelativeLayout.LayoutParams layoutparams = new RelativeLayout.LayoutParams(configFifth.width / 2, configFifth.margin * 2);
        layoutparams.addRule(12);
        layoutparams.addRule(14);
        layoutparams.setMargins(0, 0, 0, 0);
        pageIndicator.setLayoutParams(layoutparams);
        pageIndicator.setBackgroundColor(Color.parseColor("#00000000"));
        container.addView(pageIndicator);
        List appList = LauncherState.appList;
        if (appList != null && appList.size() != 0) {
            addCarousel(LauncherState.appList);
        } else {
            ItemLoader loader = new ItemLoader(this, null);
            loader.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        }
        if (!configFifth.isPreview) {
            RelativeLayout swipeLayout = new RelativeLayout(context);
            app.curve.ViewHelper.setSquareLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, swipeLayout);
            container.addView(swipeLayout);
            int icSize = configFifth.width / 6;
            int strokeWidth = configFifth.width / 8;
            // Placed at x = width - icSize, the icon's right edge meets the page's right edge; the
            // first page places it at x 0 instead.
            LauncherUtils.addAnimatedIconView(swipeLayout, context, icSize, strokeWidth, configFifth.width - icSize, configFifth.height * 47 / 100, "#34656d", "#FFFFFF",180);
        }
        return container;
    }

    // Third page: clock widget, weather, widget face holding an activity widget, page indicator, swipe hint and app list
    private RelativeLayout buildThirdPanel2(RelativeLayout background) {
        if (configSecond.isPreview)
        {

            container = PreviewContainerFactory.createWidgetContainer(configSecond.previewStyle, context, configSecond.width, configSecond.height, configSecond.themeColor, activity, configSecond.previewOption);
            container.setLayoutParams(new android.widget.RelativeLayout.LayoutParams(configSecond.width, configSecond.height));
            container.setBackgroundColor(0);
            if(background != null) {
                container.addView(background);
            }
        } else
        {
            container = new RelativeLayout(context);
            container.setLayoutParams(new android.widget.RelativeLayout.LayoutParams(configSecond.width, android.widget.RelativeLayout.LayoutParams.MATCH_PARENT));
        }
        RelativeLayout clockView = WidgetFactory.createWidget(
                46, configSecond.width * 90 / 100, configSecond.height * 5 / 100,
                context, configSecond.typeface, configSecond.themeColor, configSecond.isPreview
        );
        RelativeLayout.LayoutParams layoutparams = new RelativeLayout.LayoutParams(configSecond.width * 90 / 100, configSecond.height * 5 / 100);
        clockView.setLayoutParams(layoutparams);
        clockView.setBackgroundColor(0);
        // These rules are added after setLayoutParams and still take effect, because the view
        // keeps this same params object and reads its rules at layout time. Rule 14 is
        // CENTER_HORIZONTAL and 12 is ALIGN_PARENT_BOTTOM.
        layoutparams.addRule(14);
        layoutparams.addRule(12);
        clockView.setY(-(float) configSecond.height * 20f / 100f);
        Launcher.widgetHolder.typefaceView = (TypefaceAware) clockView;
        container.addView(clockView);
        RelativeLayout weather = ViewFactory.createWeatherView(
                46, context, activity,
                configSecond.width * 70 / 100, configSecond.height * 7 / 100,
                configSecond.themeColor, configSecond.typeface, configSecond.isPreview,
                callback
        );
        ViewHelper.setLayoutWithRule(configSecond.width * 70 / 100, configSecond.height * 7 / 100, weather, 14, 12);
        weather.setBackgroundColor(0);
        weather.setY(-(float) configSecond.height * 25f / 100f);
        if (!configSecond.isPreview) {
            Launcher.widgetHolder.addWeatherWidget((WeatherWidget) weather);
        }
        container.addView(weather);
        // Width of three of four columns separated by gaps of 5.5% of the page width
        int gap = (int) ((double) configSecond.width * 5.5d / 100d);
        // With width 1080, gap is 59 (59.4 truncated) and 1080 - 11 * 59 = 431. Then 431 / 4 =
        // 107, times 3 is 321, plus one gap gives 380. Dividing before multiplying loses up to
        // three pixels of remainder. Eleven gaps take about 60.5% of the width, so the result
        // stays positive for any positive width.
        int panelWidth = (configSecond.width - gap * 11) / 4 * 3 + gap;
        RelativeLayout clockView2 = ViewFactory.createWidgetView(
                46, panelWidth, configSecond.height * 40 / 100,
                activity, context, configSecond.typeface, configSecond.themeColor, configSecond.isPreview
        );
        ViewHelper.setLayoutWithRule(panelWidth, configSecond.height * 40 / 100, clockView2, 14, 12);
        clockView2.setBackgroundColor(0);
        clockView2.setY(-(float) configSecond.height * 35f / 100f);
        Launcher.widgetHolder.widgetFace = (WidgetFace) clockView2;
        // clockView2 gets no other addView call in this method, so its attachment to container
        // rests on this call. The returned value becomes the height of the activity widget nested
        // inside it.
        int dimen = ViewHelper.addViewScaled(container, (View) clockView2, configSecond.height * 40 / 100, 60, 100);
        RelativeLayout clockLauncher = WidgetFactory.createActivityWidget(
                46, panelWidth, dimen,
                activity, context, configSecond.typeface, configSecond.themeColor, configSecond.isPreview
        );
        ViewHelper.setLayoutWithRuleAndColor(panelWidth, dimen, clockLauncher, 13, 0);
        Launcher.widgetHolder.clockWidget = (ClockWidgetCallback) clockLauncher;
        // clockLauncher is added to clockView2 rather than to container, so it is laid out and
        // moved together with the widget face.
        clockView2.addView(clockLauncher);
        View pageIndicator = (View) new PageIndicator(context, configSecond.width / 2, configSecond.margin * 2, 1, "FFFFFF");
        RelativeLayout.LayoutParams layoutparams4 = new RelativeLayout.LayoutParams(configSecond.width / 2, configSecond.margin * 2);
        layoutparams4.addRule(12);
        layoutparams4.addRule(14);
        layoutparams4.setMargins(0, 0, 0, 0);
        pageIndicator.setLayoutParams(layoutparams4);
        pageIndicator.setBackgroundColor(Color.parseColor("#00000000"));
        container.addView((android.view.View) pageIndicator);
        if (!configSecond.isPreview) {
            RelativeLayout swipeLayout = new RelativeLayout(context);
            app.curve.ViewHelper.setSquareLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, swipeLayout);
            container.addView(swipeLayout);
            int size = configSecond.width / 6;
            int strokeWidth = configSecond.width / 10;
            LauncherUtils.addAnimatedIconView(swipeLayout, context, size, strokeWidth, configSecond.width - size, configSecond.height * 45 / 100, "#" + configSecond.themeColor, "#000000",180);
        }
        List appList = LauncherState.appList;
        if (appList != null && appList.size() != 0) {
            populateSecond(LauncherState.appList);
        } else {
            ItemLoader loader = new ItemLoader(this, null);
            // This loader uses execute(), not the thread pool the other pages use, so it runs on
            // AsyncTask's serial executor and waits behind any other task started that way.
            loader.execute(new String[0]);
        }
        return container;
    }

    // Fourth page: two weather views, activity widget, text widget, widget face, page indicator, app list and swipe hint
    private RelativeLayout buildFourthPanel(RelativeLayout background) {
        if (configThird.isPreview)
        {
            container = PreviewContainerFactory.createWidgetContainer(configThird.previewStyle, context, configThird.width, configThird.height, configThird.themeColor, activity, configThird.previewOption);
            container.setLayoutParams(new android.widget.RelativeLayout.LayoutParams(configThird.width, configThird.height));
            container.setBackgroundColor(0);
            if(background != null) {
                container.addView(background);
            }
        } else
        {
            container = new RelativeLayout(context);
            container.setLayoutParams(new android.widget.RelativeLayout.LayoutParams(configThird.width, android.widget.RelativeLayout.LayoutParams.MATCH_PARENT));
        }
        RelativeLayout weather = ViewFactory.createWeatherView(
                47, context, activity,
                configThird.width, configThird.height * 5 / 100,
                configThird.themeColor, configThird.typeface, configThird.isPreview,
                callback
        );
        RelativeLayout.LayoutParams layoutparams = new RelativeLayout.LayoutParams(configThird.width, configThird.height * 5 / 100);
        layoutparams.addRule(14);
        weather.setLayoutParams(layoutparams);
        // Prefixing "#00" gives zero alpha, so this background is fully transparent. parseColor
        // throws IllegalArgumentException unless themeColor is exactly six hex digits.
        weather.setBackgroundColor(Color.parseColor("#00" + configThird.themeColor));
        weather.setY((float) configThird.height * 9f / 100f);
        if (!configThird.isPreview) {
            Launcher.widgetHolder.addWeatherWidget((WeatherWidget) weather);
        }
        // The first weather view is attached only through this call. The returned clockSize sizes
        // both the second weather view and the square widget face further down.
        int clockSize = ViewHelper.addViewScaled(container, (View) weather, configThird.height, 15, 100);
        RelativeLayout clockView = ViewFactory.createWeatherView(
                147, context, activity,
                clockSize, clockSize,
                configThird.themeColor, configThird.typeface, configThird.isPreview,
                callback
        );
        RelativeLayout.LayoutParams layoutparams1 = new RelativeLayout.LayoutParams(clockSize, clockSize);
        layoutparams1.addRule(11);
        clockView.setLayoutParams(layoutparams1);
        clockView.setBackgroundColor(0);
        clockView.setY((float) configThird.height * 13f / 100f);
        if (!configThird.isPreview) {
            Launcher.widgetHolder.addWeatherWidget((WeatherWidget) clockView);
        }
        container.addView(clockView);
        // The weather variable is reused here for the activity widget; the weather view already
        // attached stays in container.
        weather = (RelativeLayout) WidgetFactory.createActivityWidget(
                47, configThird.height * 22 / 100, configThird.height * 22 / 100 / 4,
                activity, context, configThird.typeface, configThird.themeColor, configThird.isPreview
        );
        app.curve.ViewHelper.setLayoutWithRule(configThird.height * 22 / 100, configThird.height * 22 / 100 / 4, weather, 14);
        ViewHelper.setLayoutYAndColor(configThird.height * 2, 100f, weather, 0);
        Launcher.widgetHolder.clockWidget = (ClockWidgetCallback) weather;
        container.addView(weather);
        TextWidget textWidget = new TextWidget(
                (float) configThird.width / 2.0f, configThird.width / 10,
                activity, context, configThird.typeface, configThird.isPreview
        );
        // The constructor gets width / 2 as a float while the layout uses integer width / 2, so
        // for an odd width such as 1081 they differ by half a pixel (540.5 against 540).
        RelativeLayout.LayoutParams layoutparams2 = new RelativeLayout.LayoutParams(configThird.width / 2, configThird.width / 10);
        textWidget.setLayoutParams(layoutparams2);
        // As above, the rules go onto the params object textWidget already holds. Rule 15 is
        // CENTER_VERTICAL and 11 is ALIGN_PARENT_RIGHT.
        layoutparams2.addRule(15);
        layoutparams2.addRule(11);
        textWidget.setBackgroundColor(0);
        textWidget.setY(-(float) configThird.height * 10f / 100f);
        textWidget.setX((float) configThird.width / 10f);
        if (!configThird.isPreview) {
            Launcher.widgetHolder.addTextWidget(textWidget);
        }
        container.addView(textWidget);
        RelativeLayout clockView2 = ViewFactory.createWidgetView(
                47, clockSize, clockSize,
                activity, context, configThird.typeface, configThird.themeColor, configThird.isPreview
        );
        app.curve.ViewHelper.setSquareLayout(clockSize, clockSize, clockView2);
        clockView2.setX((float) configThird.width * 9f / 100f);
        ViewHelper.setLayoutYAndColor(configThird.height * 25, 100f, clockView2, 0);
        Launcher.widgetHolder.widgetFace = (WidgetFace) clockView2;
        container.addView(clockView2);
        View pageIndicator = (View) new PageIndicator(context, configThird.width / 2, configThird.margin * 2, 1, "FFFFFF");
        RelativeLayout.LayoutParams layoutparams4 = new RelativeLayout.LayoutParams(configThird.width / 2, configThird.margin * 2);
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
            ItemLoader loader = new ItemLoader(this, null);
            loader.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        }
        if (!configThird.isPreview) {
            RelativeLayout swipeLayout = new RelativeLayout(context);
            app.curve.ViewHelper.setSquareLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, swipeLayout);
            container.addView(swipeLayout);
            int icSize = configThird.width / 6;
            int strokeWidth = configThird.width / 10;
            LauncherUtils.addAnimatedIconView(swipeLayout, context, icSize, strokeWidth, 0, configThird.height * 55 / 100, "#" + configThird.themeColor, "#FFFFFF",0);
        }
        return container;
    }

}
