package app.theme.pages;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alvaria.moderntheme.launcher.Launcher;

import app.clock.ClockWidget;
import app.common.ClickDispatcher;
import util.TypefaceAware;
import app.curve.ViewHelper;
import app.curve.FontAwareWidget;
import app.layout.LayoutHelper;
import app.pageindicator.PageIndicator;
import app.ram.RamWidget;
import app.theme.view.GoogleButtonView;
import app.theme.view.GradientBorderView;
import app.theme.views.ViewFactory;
import app.theme.widgets.WidgetFactory;
import app.touch.ThemedWidget;
import app.util.AppSettings;
import app.util.LauncherState;
import app.util.LauncherThemeBase;
import app.util.LauncherUtils;
import app.util.PageConfig;
import app.view.ArcLabelView;
import app.widget2.WeatherView;
import app.weather.widget.WeatherWidget;
import app.widget.clock.WidgetFace;

/**
 * Builds the three drawer panels, each from its own static PageConfig, which must be assigned
 * before the matching build method runs or the first field read throws a NullPointerException.
 * Every build method replaces this.container, so the field holds whichever panel was built last.
 */
public final class AppDrawerPage extends LauncherThemeBase {

    public static PageConfig firstConfig;
    public static PageConfig quaternaryStyle;
    public static PageConfig colorRowConfig;
    public static PageConfig fourthConfig;
    public static PageConfig fifthConfig;

    public final Activity activity;
    public final Context context;
    public RelativeLayout container;
    public final AppSettings callback;

    private RelativeLayout buildFirstPanel(RelativeLayout container){
        if(firstConfig.isDragging) {
            // While dragging, the panel is built by LayoutFactory and is only iconPadding tall
            // rather than full height. The container passed in is nested only in this branch; the
            // other branch ignores it.
            this.container = LayoutFactory.createContainer(firstConfig.dockSize, context, firstConfig.screenWidth, firstConfig.iconPadding, firstConfig.pageTitle, activity, firstConfig.columnCount);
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

        RelativeLayout widgetTopMainLayout = ViewFactory.createRamView(33,firstConfig.screenWidth * 90 / 100, 15 * firstConfig.iconPadding / 100,context, firstConfig.typeface, firstConfig.pageTitle, firstConfig.isDragging);
        RelativeLayout.LayoutParams paramsTopMainLayout = new RelativeLayout.LayoutParams(firstConfig.screenWidth * 90 / 100, 15 * firstConfig.iconPadding / 100);
        widgetTopMainLayout.setLayoutParams(paramsTopMainLayout);
        // The rule is added after setLayoutParams, but it still applies because the view keeps the
        // same params object and reads it at layout time.
        paramsTopMainLayout.addRule(RelativeLayout.CENTER_HORIZONTAL);
        widgetTopMainLayout.setX(0);
        widgetTopMainLayout.setBackgroundColor(Color.TRANSPARENT);
        this.container.addView(widgetTopMainLayout);
        // These casts require each factory to return the exact widget type registered here. Any
        // other type throws ClassCastException.
        Launcher.themeWidgets.topMainLayout = (RamWidget) widgetTopMainLayout;



        RelativeLayout widgetActivity = WidgetFactory.createActivityWidget(33,45 * firstConfig.screenWidth / 100, 9 * firstConfig.iconPadding / 100, activity, context, firstConfig.typeface, firstConfig.pageTitle, firstConfig.isDragging);
        ViewHelper.layoutBackground((45 * firstConfig.screenWidth / 100), (9 * firstConfig.iconPadding / 100), widgetActivity, RelativeLayout.CENTER_IN_PARENT, 0);
        widgetTopMainLayout.addView(widgetActivity);
        Launcher.themeWidgets.activityWidgetView = (ClockWidget) widgetActivity;


        View widgetDateTime = ViewFactory.createWidgetView(33,firstConfig.screenWidth * 65 / 100, firstConfig.iconPadding * 20 / 100, activity, context, firstConfig.typeface,  firstConfig.pageTitle, firstConfig.isDragging);
        RelativeLayout.LayoutParams paramsDateTime = new RelativeLayout.LayoutParams(firstConfig.screenWidth * 65 / 100, firstConfig.iconPadding * 20 / 100);
        widgetDateTime.setLayoutParams(paramsDateTime);
        paramsDateTime.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        widgetDateTime.setY(firstConfig.iconPadding * 10 / 100.0F + (15 * firstConfig.iconPadding / 100));
        // The view is aligned to the parent's right edge, so a negative X pulls it 2% of the
        // screen width back from that edge.
        widgetDateTime.setX(-firstConfig.screenWidth * 2 / 100.0F);
        widgetDateTime.setBackgroundColor(Color.TRANSPARENT);
        Launcher.themeWidgets.dateTimeView = (WidgetFace) widgetDateTime;
        this.container.addView(widgetDateTime);


        View widgetWeather = ViewFactory.createWeatherView(33,context,activity,65 * firstConfig.screenWidth / 100, (firstConfig.iconPadding * 20) / 100, firstConfig.pageTitle, firstConfig.typeface, firstConfig.isDragging, callback);
        RelativeLayout.LayoutParams paramsWeather = new RelativeLayout.LayoutParams(65 * firstConfig.screenWidth / 100, (firstConfig.iconPadding * 20) / 100);
        widgetWeather.setLayoutParams(paramsWeather);
        paramsWeather.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        // A "#00" prefix makes a fully transparent ARGB color. pageTitle must therefore be exactly
        // six hex digits, or Color.parseColor throws IllegalArgumentException.
        widgetWeather.setBackgroundColor(Color.parseColor("#00" + firstConfig.pageTitle));
        // Rows stack at n * 10% of iconPadding plus n times the 15% top band, with integer
        // division on the band. With iconPadding 2000 that gives 500 for the date row, 1000 here
        // and 1500 for the circle row.
        widgetWeather.setY(firstConfig.iconPadding * 20 / 100.0F + 2 * (15 * firstConfig.iconPadding / 100));
        widgetWeather.setX(-firstConfig.screenWidth * 2 / 100.0F);
        if(!firstConfig.isDragging) {
            // Only the weather views stay out of Launcher.themeWidgets during a drag. The other
            // widgets on this page are stored there either way.
            Launcher.themeWidgets.setWeatherWidget((WeatherWidget) widgetWeather);
        }
        this.container.addView(widgetWeather);

        ArcLabelView widgetWeatherCircle = new ArcLabelView(context,  65 * firstConfig.screenWidth / 100, (firstConfig.iconPadding * 20) / 100,firstConfig.pageTitle,firstConfig.typeface,1);
        RelativeLayout.LayoutParams paramsWeatherCircle = new RelativeLayout.LayoutParams(65 * firstConfig.screenWidth / 100, (firstConfig.iconPadding * 20) / 100);
        widgetWeatherCircle.setLayoutParams(paramsWeatherCircle);
        paramsWeatherCircle.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        widgetWeatherCircle.setBackgroundColor(Color.parseColor("#00" + firstConfig.pageTitle));
        widgetWeatherCircle.setY(firstConfig.iconPadding * 30 / 100.0F + 3 * (15 * firstConfig.iconPadding / 100));
        widgetWeatherCircle.setX(-firstConfig.screenWidth * 2 / 100.0F);
        this.container.addView(widgetWeatherCircle);
        if(!firstConfig.isDragging) {
            Launcher.themeWidgets.setWeatherCircle(widgetWeatherCircle);
        }

        // The square side is 68% of the 20% row height. With iconPadding 2000, the row is 400 and
        // the side is 272.
        View widgetTemp = WidgetFactory.createWidget(33,((firstConfig.iconPadding * 20) / 100 )* 68 / 100,((firstConfig.iconPadding * 20) / 100 )* 68 / 100,  context, firstConfig.typeface,  firstConfig.pageTitle, firstConfig.isDragging);
        RelativeLayout.LayoutParams paramsTemp = new RelativeLayout.LayoutParams(((firstConfig.iconPadding * 20) / 100 ) * 68 / 100,((firstConfig.iconPadding * 20) / 100) * 68 / 100);
        widgetTemp.setLayoutParams(paramsTemp);
        paramsTemp.addRule(RelativeLayout.CENTER_IN_PARENT);
        widgetTemp.setBackgroundColor(Color.TRANSPARENT);
        // X is taken as a share of the circle row's width, 65% of the screen, so the offset scales
        // with the row and not the whole screen.
        widgetTemp.setX((65 * firstConfig.screenWidth / 100) * 13 / 100.0F);
        Launcher.themeWidgets.tempView = (TypefaceAware) widgetTemp;
        widgetWeatherCircle.addView(widgetTemp);

        View widgetStorage = ViewFactory.createStorageView(33,firstConfig.screenWidth * 8/100, 1 * (15 * firstConfig.iconPadding / 100),context, firstConfig.typeface, firstConfig.pageTitle, firstConfig.isDragging);
        RelativeLayout.LayoutParams paramsStorage = new RelativeLayout.LayoutParams(firstConfig.screenWidth * 8/100, 1 * (15 * firstConfig.iconPadding / 100));
        widgetStorage.setLayoutParams(paramsStorage);
        paramsStorage.addRule(RelativeLayout.CENTER_VERTICAL);
        // Storage sits at 5% and memory at 25% of the row width, so the two stay side by side
        // inside the circle row.
        widgetStorage.setX((65 * firstConfig.screenWidth / 100) * 5 / 100.0F);
        widgetStorage.setBackgroundColor(Color.TRANSPARENT);
        widgetWeatherCircle.addView(widgetStorage);
        Launcher.themeWidgets.storageView = (FontAwareWidget) widgetStorage;

        View widgetMemory = ViewFactory.createMemoryView(33,firstConfig.screenWidth * 8/100, 1 * (15 * firstConfig.iconPadding / 100), context,  firstConfig.typeface, firstConfig.pageTitle, firstConfig.isDragging);
        RelativeLayout.LayoutParams paramsMemory = new RelativeLayout.LayoutParams(firstConfig.screenWidth * 8/100, 1 * (15 * firstConfig.iconPadding / 100));
        widgetMemory.setLayoutParams(paramsMemory);
        paramsMemory.addRule(RelativeLayout.CENTER_VERTICAL);
        widgetMemory.setX((65 * firstConfig.screenWidth / 100) * 25 / 100.0F);
        widgetMemory.setBackgroundColor(Color.TRANSPARENT);
        widgetWeatherCircle.addView(widgetMemory);
        Launcher.themeWidgets.memoryView = (ThemedWidget) widgetMemory;

        loadApps();


        View pageIndicator = new PageIndicator(context,firstConfig.screenWidth / 2, 2 * firstConfig.labelHeight, 0, "FFFFFF");
        RelativeLayout.LayoutParams paramPageIndicator = new RelativeLayout.LayoutParams(firstConfig.screenWidth / 2, 2 * firstConfig.labelHeight);
        paramPageIndicator.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        paramPageIndicator.addRule(RelativeLayout.CENTER_HORIZONTAL);
        paramPageIndicator.setMargins(0, 0, 0, 0);
        // Integer division halves labelHeight, lifting the indicator that far above the bottom
        // edge. It is twice labelHeight tall, so three quarters of it stays below that line.
        pageIndicator.setY(-firstConfig.labelHeight/2);
        pageIndicator.setLayoutParams(paramPageIndicator);
        pageIndicator.setBackgroundColor(Color.parseColor("#00000000"));
        this.container.addView(pageIndicator);

        loadApps();

        // The animated icon is added only to the live page and never to a drag preview.
        if(!firstConfig.isDragging){
            RelativeLayout circleDrawerLayout = new RelativeLayout(context);
            LayoutHelper.setSquareLayout(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,circleDrawerLayout);
            this.container.addView(circleDrawerLayout);
            // An X of screenWidth minus screenWidth/6 places the icon, which is screenWidth/6
            // wide, flush against the right edge.
            LauncherUtils.addAnimatedIconView(circleDrawerLayout,context,firstConfig.screenWidth / 6, firstConfig.screenWidth / 8, (firstConfig.screenWidth - (firstConfig.screenWidth / 6)), 17 * firstConfig.iconPadding / 100, "#"+firstConfig.pageTitle, "#FFFFFF",180);
        }
        return this.container;
    }


    private RelativeLayout buildSecondPanel(RelativeLayout container){
        if(quaternaryStyle.isDragging) {
            this.container = LayoutFactory.createContainer(quaternaryStyle.dockSize, context, quaternaryStyle.screenWidth, quaternaryStyle.iconPadding, quaternaryStyle.pageTitle, activity, quaternaryStyle.columnCount);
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

            RelativeLayout widgetWeather = ViewFactory.createWeatherView(36, context, activity, ((quaternaryStyle.iconPadding) * 30 / 100), ((quaternaryStyle.iconPadding) * 30) / 100 / 3, quaternaryStyle.pageTitle, quaternaryStyle.typeface, quaternaryStyle.isDragging, callback);
            // The height is one third of the width. With iconPadding 2000, that is 600 by 200.
            RelativeLayout.LayoutParams paramsWeather = new RelativeLayout.LayoutParams((quaternaryStyle.iconPadding) * 30 / 100, ((quaternaryStyle.iconPadding) * 30) / 100 / 3);
            paramsWeather.addRule(RelativeLayout.CENTER_IN_PARENT);
            widgetWeather.setLayoutParams(paramsWeather);
            widgetWeather.setBackgroundColor(Color.TRANSPARENT);
            widgetWeather.setY(quaternaryStyle.iconPadding * 18 / 100.0F);
            if(!quaternaryStyle.isDragging) {
                Launcher.themeWidgets.setWeatherWidget((WeatherWidget) widgetWeather);
            }
            // The returned size becomes the side of the square thermo view, and every child placed
            // inside it is sized from that value.
            int weatherWidgetTemp = ViewHelper.addViewScaled(this.container, widgetWeather,(quaternaryStyle.iconPadding),25,100);

            // The thermo view is filled with its children first and only added to the container
            // further down, after the weather widget.
            WeatherView widgetThermo = new WeatherView(context,weatherWidgetTemp,weatherWidgetTemp);
            RelativeLayout.LayoutParams paramsThermo = new RelativeLayout.LayoutParams(weatherWidgetTemp,weatherWidgetTemp);
            widgetThermo.setLayoutParams(paramsThermo);
            widgetThermo.setY(quaternaryStyle.iconPadding * 6 / 100.0F);
            paramsThermo.addRule(RelativeLayout.CENTER_HORIZONTAL);
            widgetThermo.setBackgroundColor(Color.TRANSPARENT);
            if(!quaternaryStyle.isDragging) {
                Launcher.themeWidgets.setWeatherCircle(widgetThermo);
            }

            View widgetTemp = ViewFactory.createWidgetView(36,weatherWidgetTemp,weatherWidgetTemp * 35 / 100, activity,  context, quaternaryStyle.typeface,  "000000", quaternaryStyle.isDragging);
            ViewHelper.layoutBackground(weatherWidgetTemp,weatherWidgetTemp * 35/ 100,widgetTemp,RelativeLayout.CENTER_HORIZONTAL,0);
            widgetThermo.addView(widgetTemp);
            Launcher.themeWidgets.dateTimeView = (WidgetFace) widgetTemp;


            View widgetActivity = WidgetFactory.createActivityWidget(7,weatherWidgetTemp/4, (weatherWidgetTemp/4)/2, activity, context, quaternaryStyle.typeface, "000000", quaternaryStyle.isDragging);
            widgetActivity.setLayoutParams(new RelativeLayout.LayoutParams((weatherWidgetTemp/4), (weatherWidgetTemp/4)/2));
            widgetActivity.setBackgroundColor(Color.TRANSPARENT);
            // Positions are fractions of the thermo side. The widget is a quarter of that side
            // wide and half that tall.
            widgetActivity.setX(weatherWidgetTemp * 18 / 100.0F);
            widgetActivity.setY(weatherWidgetTemp * 72 / 100.0F);
            widgetThermo.addView(widgetActivity);
            Launcher.themeWidgets.activityWidgetView = (ClockWidget) widgetActivity;




            // This square is 35% of the thermo side, starting at 50% on both axes, so its far
            // corner ends at 85% and stays inside the thermo view.
            View widgetDateTime = WidgetFactory.createWidget(36,weatherWidgetTemp * 35 / 100,weatherWidgetTemp * 35 / 100, context, quaternaryStyle.typeface, "1b2021", quaternaryStyle.isDragging);
            widgetDateTime.setLayoutParams(new RelativeLayout.LayoutParams(weatherWidgetTemp * 35 / 100, weatherWidgetTemp * 35 / 100));
            widgetDateTime.setX(weatherWidgetTemp * 50 / 100.0F);
            widgetDateTime.setY(weatherWidgetTemp * 50 / 100.0F);
            widgetDateTime.setBackgroundColor(Color.TRANSPARENT);
            widgetThermo.addView(widgetDateTime);
            Launcher.themeWidgets.tempView = (TypefaceAware) widgetDateTime;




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
            addGridThree(LauncherState.appList);
        } else {
            new ItemLoader(this, 0).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        }

        if(!quaternaryStyle.isDragging){
            RelativeLayout circleDrawerLayout = new RelativeLayout(context);
            LayoutHelper.setSquareLayout(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,circleDrawerLayout);
            this.container.addView(circleDrawerLayout);
            // Unlike the first panel, the icon here starts at X 0 and 40% down the iconPadding
            // height.
            LauncherUtils.addAnimatedIconView(circleDrawerLayout,context,quaternaryStyle.screenWidth / 6,quaternaryStyle.screenWidth / 8, (0), 40 * quaternaryStyle.iconPadding / 100, "#"+quaternaryStyle.pageTitle, "#FFFFFF",0);
        }
        return this.container;
    }




    private RelativeLayout buildThirdPanel(RelativeLayout container){
        if(colorRowConfig.isDragging) {
            this.container = LayoutFactory.createContainer(colorRowConfig.dockSize, context, colorRowConfig.screenWidth, colorRowConfig.iconPadding, colorRowConfig.pageTitle, activity, colorRowConfig.columnCount);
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


        // Width and height both come from screenWidth, so the bar keeps its shape whatever
        // iconPadding is.
        GoogleButtonView googleSearch = new GoogleButtonView(70 * (colorRowConfig.screenWidth) / 100, (colorRowConfig.screenWidth * 10) / 100,activity, context, colorRowConfig.typeface,"878787", colorRowConfig.isDragging);
        RelativeLayout.LayoutParams paramsguideActivityFont = new RelativeLayout.LayoutParams(70 * (colorRowConfig.screenWidth) / 100, (colorRowConfig.screenWidth * 10) / 100);
        googleSearch.setLayoutParams(paramsguideActivityFont);
        paramsguideActivityFont.addRule(RelativeLayout.CENTER_IN_PARENT);
        googleSearch.setBackgroundColor(Color.RED);
        googleSearch.setY(colorRowConfig.iconPadding * 6 / 100.0F);
        this.container.addView(googleSearch);
        if(!colorRowConfig.isDragging){
            Launcher.themeWidgets.setWeatherCircle(googleSearch);
        }
        // The same value serves as the icon padding and, halved, as the icon's leftward shift.
        // With labelHeight 40, that is a padding of 60 and a shift of 30.
        int paddingSize = (colorRowConfig.labelHeight * 3) / 2;
        LauncherUtils.setRoundedBackground(googleSearch, "878787","00000000",1,80);
        ImageView image = new ImageView(context);
        // The icon is a square whose side equals the button height, 10% of the screen width, so it
        // fills the button vertically before padding.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((colorRowConfig.screenWidth * 10) / 100, (colorRowConfig.screenWidth * 10) / 100);
        image.setLayoutParams(params);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        image.setBackgroundColor(Color.TRANSPARENT);
        googleSearch.addView(image);
        image.setX(-paddingSize/2);
        image.setImageResource(com.alvaria.moderntheme.launcher.R.drawable.search);
        image.setColorFilter(Color.WHITE);
        image.setPadding(paddingSize,paddingSize,paddingSize,paddingSize);



        View widgetDateTime = ViewFactory.createWidgetView(37,70 * (colorRowConfig.screenWidth) / 100, colorRowConfig.iconPadding * 11/100, activity, context,  colorRowConfig.typeface, "7ed0e0", colorRowConfig.isDragging);
        RelativeLayout.LayoutParams paramsDateTime = new RelativeLayout.LayoutParams(70 * (colorRowConfig.screenWidth) / 100, colorRowConfig.iconPadding * 11/100);
        widgetDateTime.setLayoutParams(paramsDateTime);
        paramsDateTime.addRule(RelativeLayout.CENTER_IN_PARENT);
        widgetDateTime.setBackgroundColor(Color.parseColor("#00" + colorRowConfig.pageTitle));
        // Moves the date view up from center by its own height plus the search bar's height, so it
        // sits just above the bar.
        widgetDateTime.setY(-(colorRowConfig.iconPadding * 11 / 100.0F + colorRowConfig.screenWidth * 10 / 100.0F));
        this.container.addView(widgetDateTime);
        Launcher.themeWidgets.dateTimeView = (WidgetFace) widgetDateTime;


        // Integer division runs left to right. With screenWidth 1080, the width is 648 and the
        // height is 648 / 3 = 216.
        RelativeLayout widgetActivity = WidgetFactory.createActivityWidget(37,60 * colorRowConfig.screenWidth / 100, 60 * colorRowConfig.screenWidth/100/3, activity, context, colorRowConfig.typeface, getThemeName(), colorRowConfig.isDragging);
        LayoutHelper.setLayoutWithRule(60 * colorRowConfig.screenWidth / 100, 60 * colorRowConfig.screenWidth/100/3, widgetActivity,RelativeLayout.CENTER_HORIZONTAL);
        widgetActivity.setY(colorRowConfig.iconPadding * 8 / 100.0F);
        widgetActivity.setBackgroundColor(Color.parseColor("#00" + colorRowConfig.pageTitle));
        Launcher.themeWidgets.activityWidgetView = (ClockWidget) widgetActivity;
        this.container.addView(widgetActivity);


        RelativeLayout topView = new RelativeLayout(context);
        // This bar is a tenth of the screen wide and a sixth of labelHeight tall. With labelHeight
        // below 6, the height becomes 0 and the bar does not show.
        RelativeLayout.LayoutParams widgetFontParams = new RelativeLayout.LayoutParams(colorRowConfig.screenWidth/10, (colorRowConfig.labelHeight)/6);
        topView.setLayoutParams(widgetFontParams);
        widgetFontParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        topView.setBackgroundColor(Color.WHITE);
        topView.setY(23 * colorRowConfig.iconPadding / 100);
        this.container.addView(topView);



        RelativeLayout guideTopView = new RelativeLayout(context);
        RelativeLayout.LayoutParams guideTopViewParams = new RelativeLayout.LayoutParams(70 * (colorRowConfig.screenWidth) / 100, colorRowConfig.iconPadding * 11 / 100);
        guideTopView.setLayoutParams(guideTopViewParams);
        guideTopViewParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        guideTopView.setBackgroundColor(Color.parseColor("#00" + colorRowConfig.pageTitle));
        guideTopView.setY(-(colorRowConfig.screenWidth * 8 / 100));
        // The returned size is reused below as the weather widget's width, so both follow the same
        // scaling of the 70% row.
        int containerView = ViewHelper.addViewScaled(this.container,guideTopView,(70 * (colorRowConfig.screenWidth) / 100), 70 , 100);


        // The height is a quarter of the 70% row. With screenWidth 1080, that is 756 * 25 / 100 =
        // 189.
        RelativeLayout widgetWeather = ViewFactory.createWeatherView(37,context,activity,containerView, (70 * colorRowConfig.screenWidth / 100) * 25 / 100, colorRowConfig.pageTitle, colorRowConfig.typeface, colorRowConfig.isDragging, callback);
        RelativeLayout.LayoutParams paramsWeather = new RelativeLayout.LayoutParams(containerView, (70 * colorRowConfig.screenWidth / 100) * 25 / 100);
        widgetWeather.setLayoutParams(paramsWeather);
        paramsWeather.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        paramsWeather.addRule(RelativeLayout.CENTER_VERTICAL);
        widgetWeather.setBackgroundColor(Color.parseColor("#00" + colorRowConfig.pageTitle));
        guideTopView.addView(widgetWeather);
        if(!colorRowConfig.isDragging) {
            Launcher.themeWidgets.setWeatherWidget((WeatherWidget) widgetWeather);
        }

        // The corner radius uses labelHeight, so the rounding follows the label size rather than
        // the widget size.
        LauncherUtils.setRoundedBackground(widgetWeather, "7ed0e0","00000000",1, colorRowConfig.labelHeight);



        // This square matches the weather widget's height, and the icon inside it takes 20% of the
        // same 70% row.
        GradientBorderView widgetWeatherCircle = new GradientBorderView(context, (70 * colorRowConfig.screenWidth / 100) * 25 / 100, (70 * colorRowConfig.screenWidth / 100) * 25 / 100);
        RelativeLayout.LayoutParams paramsWeatherCircle = new RelativeLayout.LayoutParams((70 * colorRowConfig.screenWidth / 100) * 25 / 100,(70 * colorRowConfig.screenWidth / 100) * 25 / 100);
        widgetWeatherCircle.setLayoutParams(paramsWeatherCircle);
        paramsWeatherCircle.addRule(RelativeLayout.CENTER_VERTICAL);
        widgetWeatherCircle.setBackgroundColor(Color.parseColor("#00" + colorRowConfig.pageTitle));
        if(!colorRowConfig.isDragging) {
            Launcher.themeWidgets.setWeatherCircle(widgetWeatherCircle);
        }
        guideTopView.addView(widgetWeatherCircle);

        int weatherIconSize = (colorRowConfig.labelHeight  * 3) / 2;

        ImageView weatherIcon = new ImageView(context);
        RelativeLayout.LayoutParams weatherIconParams = new RelativeLayout.LayoutParams((70 * colorRowConfig.screenWidth / 100) * 20 / 100, (70 * colorRowConfig.screenWidth / 100) * 20 / 100);
        weatherIcon.setLayoutParams(weatherIconParams);
        weatherIconParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        weatherIcon.setBackgroundColor(Color.TRANSPARENT);
        widgetWeatherCircle.addView(weatherIcon);
        weatherIcon.setImageResource(com.alvaria.moderntheme.launcher.R.drawable.weather_icon_white);
        // Padding is 1.5 * labelHeight on each side of an icon sized 20% of the circle. With
        // screenWidth 1080 and labelHeight 40, the icon is 151 px and the padding is 60 px per
        // side, leaving 31 px to draw in. A larger labelHeight leaves nothing.
        weatherIcon.setPadding(weatherIconSize,weatherIconSize,weatherIconSize,weatherIconSize);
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
            new ItemLoader(this, (Object) null).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        }

        if(!colorRowConfig.isDragging){
            RelativeLayout circleDrawerLayout = new RelativeLayout(context);
            LayoutHelper.setSquareLayout(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,circleDrawerLayout);
            this.container.addView(circleDrawerLayout);
            LauncherUtils.addAnimatedIconView(circleDrawerLayout,context,colorRowConfig.screenWidth / 6,colorRowConfig.screenWidth / 8, (0), 15 * colorRowConfig.iconPadding / 100, "#"+colorRowConfig.pageTitle, "#FFFFFF",0);
        }
        return this.container;
    }
}
