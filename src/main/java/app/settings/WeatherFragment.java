/*
 * Builds the weather settings screen in code on top of an inflated layout. A weather view sits at
 * child index 0 of a background container, and a bottom-aligned column of tappable rows sits at
 * index 1: refresh, city and temperature unit, separated by one-pixel dividers. onCreateView()
 * fills static fields from the hosting Launcher and its settings, and the static builders
 * createWeatherView() and createCityRow() read those fields, so they only work after
 * onCreateView() has run. updateWeatherView() swaps the weather view in place. The back-press
 * handlers close an open progress or dialog layer before closing the fragment itself.
 */
package app.settings;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.alvaria.moderntheme.launcher.Launcher;
import com.alvaria.moderntheme.launcher.R;

import util.LauncherUtils;
import app.util.AppSettings;
import app.util.LauncherState;
import app.gms.check.StringResolver;
import app.base.BaseLauncherFragment;
import app.common.ClickDispatcher;
import app.theme.pages.ButtonFactory;

/**
 * Settings screen for weather. Its state lives in static fields so the static builders below can
 * rebuild views, and every run of onCreateView() overwrites them.
 */
public class WeatherFragment extends BaseLauncherFragment {
    /**
     * The inflated root returned from onCreateView() and the only instance field; every other
     * field is static and shared by all instances.
     */
    public RelativeLayout rootLayout;

    public static RelativeLayout weatherBackground;
    public static WeatherView weatherView;
    public static String cityName="", placeholder="";
    public static Typeface typeface;
    public static LinearLayout contentLayout, refreshRow;
    public static LinearLayout cityRow;
    public static TextView cityText,lastRefreshLabel,lastRefreshText,tempUnitText;
    public static LinearLayout tempUnitRow;
    /**
     * Context, activity and launcher come from the most recent onCreateView(), so static builders
     * called later use whichever instance created its view last.
     */
    public static Context context;
    public static FragmentActivity activity;
    public static AppSettings weatherData;
    public static Launcher launcher;
    public static StringResolver strings;
    public static RelativeLayout progressLayout;
    public static int themeColor;
    public static String language;
    public static int screenWidth;
    public static int availableHeight,margin;
    /**
     * One third of availableHeight; each of the three rows takes a third of this, minus a small
     * gap.
     */
    public static int cardHeight;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    /**
     * Reads only static fields set in onCreateView(), so it must not run before onCreateView().
     * Each call replaces the static weatherView reference.
     */
    public static WeatherView createWeatherView() {
        // The view fills the full width and the height below the status bar, and takes its data
        // from the static weatherData rather than any argument.
        weatherView = new WeatherView(context, screenWidth, availableHeight, typeface, weatherData, strings);
        RelativeLayout.LayoutParams weatherParams = new RelativeLayout.LayoutParams(screenWidth, availableHeight);
        weatherView.setLayoutParams(weatherParams);
        weatherView.setBackgroundColor(Color.TRANSPARENT);
        return weatherView;
    }
    /**
     * The argument is only read here, while the rebuilt view takes its data from the static
     * weatherData stored by onCreateView(), so the new view shows whatever those static settings
     * hold.
     */
    public static void updateWeatherView(AppSettings weatherData) {
        String unit = weatherData.getTempUnit();
        weatherData.getTempCurrent();
        weatherData.getTempMin();
        weatherData.getTempMax();
        Log.d("hii6666",unit);

        // The weather view is always child 0 of the background, beneath the controls at index 1.
        // Nothing happens before onCreateView() has added it.
        if (weatherBackground != null && weatherBackground.getChildAt(0) != null) {
            weatherBackground.removeViewAt(0);
            WeatherView newWeatherView = createWeatherView();
            // Re-adding at index 0 keeps the controls container at index 1 drawn above the new
            // view.
            weatherBackground.addView(newWeatherView,0);
        }
    }
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup changeAppTextViewInflate, Bundle savedInstanceState) {
        context = getContext();
        activity = getActivity();
        launcher = (Launcher) getActivity();
        weatherData = launcher.appSettings;
        strings = launcher.stringResolver;
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        screenWidth = displayMetrics.widthPixels;
        // Height left below the status bar; with a 2340 px display and a 66 px status bar this is
        // 2274, which becomes the weather view's height and the base for cardHeight.
        availableHeight = displayMetrics.heightPixels - LauncherUtils.getStatusBarHeight(context);
        // One fortieth of the width, e.g. 27 px on a 1080 px screen; rows and dividers are
        // screenWidth minus four margins, 972 px there.
        margin = screenWidth/40;
        language = weatherData.getThemeColor();
        typeface = weatherData.getTypeface();
        themeColor = weatherData.getFontSize();
        launcher.refreshLayout();
        cityName = weatherData.getTempCity();
        weatherData.getTempCondition();
        weatherData.getTempUnit();
        weatherData.getTempCurrent();
        // Inflated without attaching, since the fragment machinery attaches the returned view
        // itself.
        rootLayout = (RelativeLayout) layoutInflater.inflate(R.layout.activity_weather,changeAppTextViewInflate,false);
        LauncherUtils.setDefaultClickListener(rootLayout);
        weatherBackground = rootLayout.findViewById(R.id.weatherBackground);
        weatherBackground.setBackgroundColor(Color.parseColor("#051324"));
        LauncherUtils.setSystemBarColors(activity, "051324", "051324");
        // The dialog layer is published through LauncherState and starts hidden;
        // dispatchBackPress() hides it again when it is showing.
        LauncherState.homeLayout = rootLayout.findViewById(R.id.weatherActivityDialogLayout);
        LauncherState.homeLayout.setOnClickListener(new CloseClickListener(0));
        LauncherState.homeLayout.setVisibility(View.GONE);
        progressLayout = rootLayout.findViewById(R.id.weatherProgBarLay);
        // Taps on either layer go through CloseClickListener with its own index, 0 for the dialog
        // layer and 1 for the progress layer.
        progressLayout.setOnClickListener(new CloseClickListener(1));
        // HomeRefreshTask shows this progress layer, stores into these settings and takes its
        // strings from this launcher.
        ButtonFactory.weatherProgress = progressLayout;
        ButtonFactory.prefs = weatherData;
        ButtonFactory.launcher = launcher;
        // Must go in at index 0 before topContainer is added at index 1, because
        // updateWeatherView() removes and replaces child 0.
        WeatherView newWeatherView = createWeatherView();
        weatherBackground.addView(newWeatherView,0);
        RelativeLayout topContainer = new RelativeLayout(context);
        RelativeLayout.LayoutParams topParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Pins the control column to the bottom of the background, over the lower part of the
        // weather view.
        topParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        topContainer.setLayoutParams(topParams);
        topContainer.setGravity(Gravity.CENTER);
        topContainer.setBackgroundColor(Color.TRANSPARENT);
        contentLayout = new LinearLayout(context);
        ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        contentLayout.setLayoutParams(params);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        contentLayout.setGravity(Gravity.CENTER);
        topContainer.addView(contentLayout);
        // With availableHeight 2274 this is 758, so each row is 758/3 - 1080/200 = 252 - 5 = 247
        // px tall and each of its two text lines is (252 - 3) / 2 = 124 px.
        cardHeight = availableHeight/3;
//refresh
        LinearLayout refreshLayout = new LinearLayout(context);
        refreshLayout.setLayoutParams(new LinearLayout.LayoutParams(screenWidth-(margin*4),(cardHeight/3)-(screenWidth/200)));
        refreshLayout.setGravity(Gravity.CENTER);
        refreshLayout.setOrientation(LinearLayout.VERTICAL);
        // contentLayout is still empty here, so index 0 simply puts the refresh row first.
        contentLayout.addView(refreshLayout,0);
        RelativeLayout refreshLine = new RelativeLayout(context);
        refreshLine.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth-(margin*4), 1));
        refreshLine.setBackgroundColor(Color.parseColor("#E8E8E8"));
        contentLayout.addView(refreshLine);
        // Taps anywhere on the refresh row go to RefreshClickListener with index 0; the unit row
        // uses the same listener with index 1.
        refreshLayout.setOnClickListener(new RefreshClickListener(weatherBackground, 0));
        TextView refresh = new TextView(context);
        refresh.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,((cardHeight/3)-3)/2));
        refresh.setText(strings.getString(R.string.refresh));
        refresh.setPadding(20,0,0,0);
        refresh.setGravity(Gravity.BOTTOM);
        refresh.setEllipsize(TextUtils.TruncateAt.END);
        refresh.setMaxLines(1);
        LauncherUtils.styleTextView(refresh,20,themeColor,"FFFFFF",typeface,0);
        refreshLayout.addView(refresh);

        refreshRow = new LinearLayout(context);
        ViewGroup.LayoutParams refreshRowParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,((cardHeight/3)-3)/2);
        refreshRow.setLayoutParams(refreshRowParams);
        refreshRow.setOrientation(LinearLayout.HORIZONTAL);
        refreshLayout.addView(refreshRow);
        lastRefreshLabel = new TextView(context);
        LinearLayout.LayoutParams refreshTitleParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        refreshTitleParams.setMargins(25,0,0,0);
        lastRefreshLabel.setLayoutParams(refreshTitleParams);
        lastRefreshLabel.setText(strings.getString(R.string.lastRefresh));
        lastRefreshLabel.setGravity(Gravity.CENTER_VERTICAL);
        LauncherUtils.styleTextView(lastRefreshLabel,12,themeColor, "80FFFFFF",typeface,0);
        refreshRow.addView(lastRefreshLabel);
        // Shows the stored last refresh time, or a fixed default timestamp string when none has
        // been saved.
        String refreshTime = weatherData.getString(R.string.pref_key__last_refresh_time,"01-01-2019 10:10:40 AM");
        lastRefreshText = new TextView(context);
        LinearLayout.LayoutParams refreshSubTitleParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        refreshSubTitleParams.setMargins(10,0,0,0);
        lastRefreshText.setLayoutParams(refreshSubTitleParams);
        lastRefreshText.setText(refreshTime);
        lastRefreshText.setGravity(Gravity.CENTER_VERTICAL);
        LauncherUtils.styleTextView(lastRefreshText,12,themeColor,"80FFFFFF",typeface,0);
        refreshRow.addView(lastRefreshText);
        LinearLayout unitLayout = new LinearLayout(context);
        unitLayout.setLayoutParams(new LinearLayout.LayoutParams(screenWidth-(margin*4),(cardHeight/3)-(screenWidth/200)));
        unitLayout.setGravity(Gravity.CENTER);
        unitLayout.setOrientation(LinearLayout.VERTICAL);
        contentLayout.addView(unitLayout);
//temp unit
        unitLayout.setOnClickListener(new RefreshClickListener(weatherBackground, 1));
        TextView tempUnit = new TextView(context);
        tempUnit.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,((cardHeight/3)-3)/2));
        tempUnit.setText(strings.getString(R.string.tempUnit));
        tempUnit.setEllipsize(TextUtils.TruncateAt.END);
        tempUnit.setMaxLines(1);
        tempUnit.setPadding(20,0,0,0);
        tempUnit.setGravity(Gravity.BOTTOM);
        LauncherUtils.styleTextView(tempUnit,20,themeColor, "FFFFFF",typeface,0);
        unitLayout.addView(tempUnit);
        tempUnitRow = new LinearLayout(context);
        ViewGroup.LayoutParams tempUnitRowParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,((cardHeight/3)-3)/2);
        tempUnitRow.setLayoutParams(tempUnitRowParams);
        tempUnitRow.setOrientation(LinearLayout.HORIZONTAL);
        unitLayout.addView(tempUnitRow);
        tempUnitText = new TextView(context);
        LinearLayout.LayoutParams tempUnitTitleParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        tempUnitTitleParams.setMargins(25,0,0,0);
        tempUnitText.setLayoutParams(tempUnitTitleParams);
        // Any value other than exactly "C", including null or a lowercase "c", shows the
        // Fahrenheit label.
        if("C".equals(weatherData.getTempUnit())) {
            tempUnitText.setText(strings.getString(R.string.celsius));
        }else {
            tempUnitText.setText(strings.getString(R.string.fahrenheit));
        }
        tempUnitText.setGravity(Gravity.CENTER_VERTICAL);
        LauncherUtils.styleTextView(tempUnitText,12,themeColor,"80FFFFFF",typeface,0);
        tempUnitRow.addView(tempUnitText);
//horizontal line
        RelativeLayout line = new RelativeLayout(context);
        line.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth-(margin*4), 1));
        line.setBackgroundColor(Color.parseColor("#E8E8E8"));
        // Inserted at index 1 so it lands between the refresh row and refreshLine.
        contentLayout.addView(line, 1);
        LinearLayout cityLayout = createCityRow(weatherBackground,cardHeight);
        // At this point contentLayout holds refresh row, line, refreshLine, unit row and cityLine;
        // inserting the city row at index 2 gives the on-screen order refresh, divider, city,
        // divider, unit, divider.
        contentLayout.addView(cityLayout,2);
        // Index 1 draws the controls above the weather view and leaves index 0 for
        // updateWeatherView() to replace.
        weatherBackground.addView(topContainer,1);
        return rootLayout;
    }
    /**
     * Adds its divider straight to contentLayout but only returns the row, so the caller chooses
     * where the row goes. Requires contentLayout and the other statics from onCreateView().
     */
    public static LinearLayout createCityRow(RelativeLayout weatherBackground, int height) {
        RelativeLayout cityLine = new RelativeLayout(context);
        cityLine.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth-(margin*4), 1));
        cityLine.setBackgroundColor(Color.parseColor("#E8E8E8"));
        contentLayout.addView(cityLine);
        LinearLayout searchLayout = new LinearLayout(context);
        searchLayout.setLayoutParams(new LinearLayout.LayoutParams(screenWidth-(margin*4),(height/3)-(screenWidth/200)));
        searchLayout.setGravity(Gravity.CENTER);
        searchLayout.setOrientation(LinearLayout.VERTICAL);
        // Taps on the city row go to ClickDispatcher with the background and code 22; when passed
        // cardHeight the row matches the refresh and unit rows in size.
        searchLayout.setOnClickListener(new ClickDispatcher(weatherBackground, 22));

        TextView search = new TextView(context);
        search.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,((height/3)-(3))/2));
        search.setText(strings.getString(R.string.changeCity));
        search.setPadding(20,0,0,0);
        search.setGravity(Gravity.BOTTOM);
        search.setEllipsize(TextUtils.TruncateAt.END);
        search.setMaxLines(1);
        LauncherUtils.styleTextView(search,20,themeColor, "FFFFFF",typeface,0);
        searchLayout.addView(search);
        // Each call replaces the static cityRow and cityText references with the views of the new
        // row.
        cityRow = new LinearLayout(context);
        ViewGroup.LayoutParams cityParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,((height/3)-(3))/2);
        cityRow.setLayoutParams(cityParams);
        cityRow.setOrientation(LinearLayout.HORIZONTAL);
        searchLayout.addView(cityRow);
        cityText = new TextView(context);
        LinearLayout.LayoutParams cityTextParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        cityTextParams.setMargins(25,0,0,0);
        cityText.setLayoutParams(cityTextParams);
        // Shows cityName as read in onCreateView(); the settings are not read again here.
        cityText.setText(cityName);
        cityText.setGravity(Gravity.CENTER_VERTICAL);
        LauncherUtils.styleTextView(cityText,12,themeColor, "80FFFFFF",typeface,0);
        cityRow.addView(cityText);
        return searchLayout;
    }


    @Override
    public final boolean dispatchBackPress() {
        // Closes one layer per press, checking the progress layer before the dialog layer. Only
        // when neither is visible does it reset the system bar colors and close this fragment.
        // Every branch returns true, so the press is always consumed.
        if (progressLayout!= null && progressLayout.getVisibility() == View.VISIBLE) {
            progressLayout.setVisibility(View.GONE);
            return true;
        }else if (LauncherState.homeLayout!= null && LauncherState.homeLayout.getVisibility()== View.VISIBLE) {
            LauncherState.homeLayout.setVisibility(View.GONE);
            return true;
        }else {
            LauncherUtils.setSystemBarColors(activity, "00051324", "00051324");
            LauncherUtils.closeTopFragment(launcher);
            return true;
        }
    }

    @Override
    public final boolean dispatchBackFallback() {
        // Always reports the press as handled after asking the launcher to close a folder or
        // popup.
        LauncherUtils.closeFolderOrPopup(launcher);
        return true;
    }
}
