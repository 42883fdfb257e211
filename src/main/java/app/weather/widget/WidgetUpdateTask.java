/*
 * Runs one of many update routines on target, picked by the type fixed at construction, and each
 * branch casts target to the class it expects. Most branches refresh a weather view from that
 * view's own weatherData: they copy unit, city, condition and readings into its public fields,
 * build display strings, and call invalidate so the next draw shows them. Several branches only
 * call an update method on the view and invalidate. Types 20 and 21 reschedule work on the
 * target's handler, 22 flips a pager between two pages, 23 refreshes pending icons and, like 24,
 * rebuilds the all-apps panel. Any other type goes to a WidgetCallback.
 */
package app.weather.widget;

import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.View;
import android.widget.RelativeLayout;

import com.alvaria.moderntheme.launcher.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import app.callback.WidgetCallback;
import app.curve.ViewHelper;
import app.settings.WeatherView;
import app.iconview.BadgeCountable;
import app.model.AllAppsPanel;
import app.player.ui.EqualizerView;
import app.player.ui.SongInfoView;
import app.util.SearchBar;
import app.util.AppSettings;
import app.util.CallbackRegistry;
import app.util.DelayedRunnable;
import app.util.LauncherState;
import util.LauncherUtils;
import launcher.animation.AnimationSettingsFragment;

public final class WidgetUpdateTask implements Runnable {

    /**
     * Chooses the branch in run(); a value with no matching case sends target to the default
     * branch.
     */
    public final int type;
    /**
     * Each branch casts this to one class, so pairing a type with the wrong kind of object throws
     * ClassCastException only when run() executes.
     */
    public final Object target;

    public WidgetUpdateTask(Object target, int type)
    {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        WidgetCallback refresh;
        switch (this.type) {
            case 0:
                // Cast the target to WeatherTodayView
                WeatherTodayView currentTempView = (WeatherTodayView) target;
                // Get the widget data
                AppSettings data0 = currentTempView.weatherData;
                currentTempView.label = data0.getTempUnit();

                // Shared temperature pattern: the unit string is kept exactly as returned, and
                // only a unit equal to C ignoring case uses the raw reading. Any other unit, null
                // included, passes the reading through LauncherUtils.scaleIconSize first. For
                // example unit "c" and reading 7 give "7°c".
                currentTempView.temperature = "C".equalsIgnoreCase(currentTempView.label)
                        ? data0.getTempCurrent() + "°" + currentTempView.label
                        : LauncherUtils.scaleIconSize(data0.getTempCurrent()) + "°" + currentTempView.label;

                // Invalidate the view to trigger a redraw
                currentTempView.invalidate();
                break;
            case 1:
                // Cast the view to LocationWelcomeView
                LocationWelcomeView locationView = (LocationWelcomeView) target;
                // Get the widget data
                AppSettings data1 = locationView.weatherData;
                // City, condition, unit and raw reading are copied into the view first because the
                // temperature string below reads subtitle and padding back from the view, so this
                // order must hold.
                locationView.city = data1.getTempCity();
                locationView.condition = data1.getTempCondition();
                locationView.subtitle = data1.getTempUnit();
                locationView.padding = data1.getTempCurrent();

                locationView.temperature = "C".equalsIgnoreCase(locationView.subtitle)
                        ? locationView.padding + "°" + locationView.subtitle
                        : LauncherUtils.scaleIconSize(locationView.padding) + "°" + locationView.subtitle;

                // Invalidate the view to trigger a redraw
                locationView.invalidate();
                break;

            case 2:
                // Cast the view to WeatherForecastView
                WeatherForecastView forecastView = (WeatherForecastView) target;

                // Update the weather data and invalidate the view to trigger a redraw
                forecastView.updateWeather();
                // updateWeather refreshes the view's own data; this branch only triggers it and
                // requests a redraw.
                forecastView.invalidate();
                break;
            case 3:
                // Cast the target to DateForecastView
                DateForecastView dateForecastView = (DateForecastView) target;

                // Get the weather data
                AppSettings data2 = dateForecastView.weatherData;
                // condition is filled from getTempCity, and month and year come from static
                // helpers on DateForecastView rather than from the settings.
                dateForecastView.unit = data2.getTempUnit();
                dateForecastView.condition = data2.getTempCity();

                // Calculate month and year
                dateForecastView.month = DateForecastView.getMonth();
                dateForecastView.year = DateForecastView.getYear();

                data2.getTempCurrent();

                // Current, low and high strings share one unit test and suffix; with unit C, min
                // -2 and max 13 the low and high become "-2°C" and "13°C".
                dateForecastView.temperature = "C".equalsIgnoreCase(dateForecastView.unit)
                        ? data2.getTempCurrent() + "°" + dateForecastView.unit
                        : LauncherUtils.scaleIconSize(data2.getTempCurrent()) + "°" + dateForecastView.unit;

                dateForecastView.lowTemp = "C".equalsIgnoreCase(dateForecastView.unit)
                        ? data2.getTempMin() + "°" + dateForecastView.unit
                        : LauncherUtils.scaleIconSize(data2.getTempMin()) + "°" + dateForecastView.unit;

                dateForecastView.highTemp = "C".equalsIgnoreCase(dateForecastView.unit)
                        ? data2.getTempMax() + "°" + dateForecastView.unit
                        : LauncherUtils.scaleIconSize(data2.getTempMax()) + "°" + dateForecastView.unit;

                // Invalidate the view to trigger a redraw
                dateForecastView.invalidate();
                break;

            case 4:
                // Cast the target to IconWeatherView
                IconWeatherView iconWeatherView = (IconWeatherView) target;

                // Update the weather data and invalidate the view to trigger a redraw
                iconWeatherView.updateWeather();
                iconWeatherView.invalidate();
                break;
            // secondLabel keeps the bare unit while label gets the full reading with the unit
            // already appended.
            case 5:
                // Cast the target to CloudIconView
                CloudIconView detailView = (CloudIconView) target;

                // Get the weather data
                AppSettings data = detailView.weatherData;

                // Extract weather data
                detailView.secondLabel = data.getTempUnit();

                // Determine label based on unit
                detailView.label = "C".equalsIgnoreCase(detailView.secondLabel)
                        ? data.getTempCurrent() + "°" + detailView.secondLabel
                        : LauncherUtils.scaleIconSize(data.getTempCurrent()) + "°" + detailView.secondLabel;

                // Invalidate the view to trigger a redraw
                detailView.invalidate();
                break;
            // Type 15 repeats this same handling for WeatherIconView.
            case 6:
                // Cast the target to WeatherIconView
                WeatherIconView weatherIconView = (WeatherIconView) target;

                // Update the weather data and invalidate the view to trigger a redraw
                weatherIconView.updateWeather();
                weatherIconView.invalidate();
                break;

            case 7:
                // Cast the target to HeaderTextView
                HeaderTextView detailView2 = (HeaderTextView) target;

                // Get the weather data
                AppSettings data3 = detailView2.weatherData;

                // Extract weather data
                detailView2.extraText = data3.getTempUnit();
                // cityText is filled from getTempCondition. conditionText, built next, reads the
                // unit back from extraText, so extraText must be assigned first.
                detailView2.cityText = data3.getTempCondition();

                // Determine condition text based on unit
                detailView2.conditionText = "C".equalsIgnoreCase(detailView2.extraText)
                        ? data3.getTempCurrent() + "°" + detailView2.extraText
                        : LauncherUtils.scaleIconSize(data3.getTempCurrent()) + "°" + detailView2.extraText;

                // Invalidate the view to trigger a redraw
                detailView2.invalidate();
                break;
            // Types 8, 9, 10, 14 and 17 each delegate to a single method on the view and then
            // invalidate.
            case 8:
                // Cast the target to WeatherTempView
                WeatherTempView detailView3 = (WeatherTempView) target;

                // Update the weather data
                detailView3.updateWeather();

                // Invalidate the view to trigger a redraw
                detailView3.invalidate();
                break;


            case 9:
                // Cast the target to CityTempView
                CityTempView cityTempView = (CityTempView) target;

                // Update the text
                cityTempView.updateText();

                // Invalidate the view to trigger a redraw
                cityTempView.invalidate();
                break;
            case 10:
                // Cast the target to WeatherPathView
                WeatherPathView weatherPathView = (WeatherPathView) target;

                // Load the weather data
                weatherPathView.loadWeatherData();

                // Invalidate the view to trigger a redraw
                weatherPathView.invalidate();
                break;
            // Only the city is refreshed for this view; no temperature is formatted.
            case 11:
                // Cast the target to WelcomeView
                WelcomeView weatherTodayView = (WelcomeView) target;

                // Get the weather data
                AppSettings data4 = weatherTodayView.weatherData;

                // Extract city text
                weatherTodayView.cityText = data4.getTempCity();

                // Invalidate the view to trigger a redraw
                weatherTodayView.invalidate();
                break;
            case 12:
                // Cast the target to WeatherDetailView
                WeatherDetailView detailView4 = (WeatherDetailView) target;

                // Get the weather data
                AppSettings data5 = detailView4.weatherData;

                // Extract weather data
                detailView4.unitSymbol = data5.getTempUnit();
                // tempValue is stored on the view because both branches below format it from that
                // field.
                detailView4.tempValue = data5.getTempCurrent();
                detailView4.summaryText = data5.getTempCondition();

                // Determine temperature text and label based on unit
                if ("C".equalsIgnoreCase(detailView4.unitSymbol)) {
                    // Unlike most branches, tempText carries no unit. The unit is shown through
                    // tempLabel, which takes celciusText in this branch.
                    detailView4.tempText = ViewHelper.appendIntAndString(
                            new StringBuilder(),
                            detailView4.tempValue,
                            "°"
                    );
                    detailView4.tempLabel = detailView4.celciusText;
                } else {
                    detailView4.tempText = LauncherUtils.scaleIconSize(detailView4.tempValue) + "°";
                    // Any unit other than C, null included, selects fahrenheitText, and the
                    // reading goes through LauncherUtils.scaleIconSize before the degree sign.
                    detailView4.tempLabel = detailView4.fahrenheitText;
                }

                // Invalidate the view to trigger a redraw
                detailView4.invalidate();
                break;
            case 13:
                // Cast the target to TodayWeatherView2
                TodayWeatherView2 todayWeatherView2 = (TodayWeatherView2) target;

                // Get the weather data
                AppSettings data6 = todayWeatherView2.weatherData;

                // Extract weather data
                todayWeatherView2.cityText = data6.getTempCity();
                // Data fields are assigned before the summary lines because each line reads them
                // back from the view.
                todayWeatherView2.conditionText = data6.getTempCondition();
                todayWeatherView2.unitSymbol = data6.getTempUnit();

                // Combine text elements
                todayWeatherView2.summaryLine4 = todayWeatherView2.todaysText + " " + todayWeatherView2.weatherText;
                // Each line joins fixed words held on the view with single spaces, and string
                // concatenation renders a null piece as the text null.
                todayWeatherView2.summaryLine1 =
                        todayWeatherView2.currentText + " " +
                                todayWeatherView2.weatherText + " " +
                                todayWeatherView2.inText + " " +
                                todayWeatherView2.cityText + " " +
                                todayWeatherView2.cityText1;
                // summaryLine3 further down must follow the tempText assignment, since it ends
                // with tempText after a two-space, hyphen, two-space separator.
                todayWeatherView2.summaryLine2 =
                        todayWeatherView2.isText + " " +
                                todayWeatherView2.conditionText + " " +
                                todayWeatherView2.outsideText;

                // Determine temperature text based on unit
                todayWeatherView2.tempText = "C".equalsIgnoreCase(todayWeatherView2.unitSymbol)
                        ? data6.getTempCurrent() + "°" + todayWeatherView2.unitSymbol
                        : LauncherUtils.scaleIconSize(data6.getTempCurrent()) + "°" + todayWeatherView2.unitSymbol;

                // Combine summary line
                todayWeatherView2.summaryLine3 =
                        todayWeatherView2.withText + " " +
                                todayWeatherView2.tempText1 + "  -  " +
                                todayWeatherView2.tempText;

                // Invalidate the view to trigger a redraw
                todayWeatherView2.invalidate();
                break;
            case 14:
                // Cast the target to CloudWeatherView
                CloudWeatherView cloudWeatherView = (CloudWeatherView) target;

                // Update the temperature data
                cloudWeatherView.updateTemperatures();

                // Invalidate the view to trigger a redraw
                cloudWeatherView.invalidate();
                break;
            // Handled exactly as type 6.
            case 15:
                // Cast the target to WeatherIconView
                WeatherIconView weatherIconView2 = (WeatherIconView) target;

                // Update the weather data and invalidate the view to trigger a redraw
                weatherIconView2.updateWeather();
                weatherIconView2.invalidate();
                break;
            case 16:
                // Cast the target to WeatherSummaryView
                WeatherSummaryView cloudWeatherView2 = (WeatherSummaryView) target;

                // Get the weather data
                AppSettings data7 = cloudWeatherView2.weatherData;
                // getTempCity must not return null, since equals is called on its result.
                cloudWeatherView2.cityText = data7.getTempCity();
                // An empty city blanks condition and temperature text and leaves unitText as it
                // was.
                if (cloudWeatherView2.cityText.equals("")) {
                    cloudWeatherView2.conditionText = "";
                    cloudWeatherView2.temperatureText = "";
                } else {
                    cloudWeatherView2.conditionText = data7.getTempCondition();
                    cloudWeatherView2.unitText = data7.getTempUnit();
                    if ("C".equalsIgnoreCase(cloudWeatherView2.unitText)) {
                        // Unit C with reading 7 gives "7°C"; any other unit formats the scaled
                        // reading followed by that unit.
                        cloudWeatherView2.temperatureText = data7.getTempCurrent() + "°" + cloudWeatherView2.unitText;
                    } else {
                        cloudWeatherView2.temperatureText = LauncherUtils.scaleIconSize(data7.getTempCurrent()) + "°" + cloudWeatherView2.unitText;
                    }
                }

                // Refresh the UI
                cloudWeatherView2.invalidate();
                break;

            case 17:
                // Cast the target to TodayWeatherView
                TodayWeatherView weatherTodayView2 = (TodayWeatherView) target;

                // Update the weather data
                weatherTodayView2.updateWeather();

                // Invalidate the view to trigger a redraw
                weatherTodayView2.invalidate();
                break;

            // label keeps the bare unit and temperatureText the full reading that ends with it.
            case 18:
                // Cast the target to TemperatureView
                TemperatureView weatherTodayView3 = (TemperatureView) target;

                // Get the weather data
                AppSettings data8 = weatherTodayView3.weatherData;

                // Extract temperature data
                weatherTodayView3.label = data8.getTempUnit();

                // Determine temperature text based on unit
                weatherTodayView3.temperatureText = "C".equalsIgnoreCase(weatherTodayView3.label)
                        ? data8.getTempCurrent() + "°" + weatherTodayView3.label
                        : LauncherUtils.scaleIconSize(data8.getTempCurrent()) + "°" + weatherTodayView3.label;

                // Refresh the UI
                weatherTodayView3.invalidate();
                break;
            // bottomLabel holds the bare unit and topLabel the formatted reading that includes it.
            case 19:
                // Cast the target to ShapeTileView
                ShapeTileView weatherTodayView4 = (ShapeTileView) target;

                // Get the weather data
                AppSettings data9 = weatherTodayView4.weatherData;

                // Extract temperature data
                weatherTodayView4.bottomLabel = data9.getTempUnit();

                // Determine temperature text based on unit
                weatherTodayView4.topLabel = "C".equalsIgnoreCase(weatherTodayView4.bottomLabel)
                        ? data9.getTempCurrent() + "°" + weatherTodayView4.bottomLabel
                        : LauncherUtils.scaleIconSize(data9.getTempCurrent()) + "°" + weatherTodayView4.bottomLabel;

                // Refresh the UI
                weatherTodayView4.invalidate();
                break;

            case 20:
                // Cast the target to EqualizerView
                EqualizerView weatherTodayView5 = (EqualizerView) target;

                // Once the view is detached this branch does nothing. Because the next tick is
                // only posted from inside this block, the animation loop stops there.
                if (!weatherTodayView5.detached) {
                    // Set random values for the dynamic elements
                    weatherTodayView5.levelA = weatherTodayView5.random.nextInt(15);
                    // nextInt(n) yields 0 to n - 1, so the five levels stay below 15, 10, 7, 5 and
                    // 20 respectively.
                    weatherTodayView5.levelB = weatherTodayView5.random.nextInt(10);
                    weatherTodayView5.levelC = weatherTodayView5.random.nextInt(7);
                    weatherTodayView5.levelD = weatherTodayView5.random.nextInt(5);
                    weatherTodayView5.levelE = weatherTodayView5.random.nextInt(20);

                    // Refresh the UI
                    weatherTodayView5.invalidate();

                    // Align the next tick to a 300 ms boundary
                    long uptimeMillis = SystemClock.uptimeMillis();
                    // uptimeMillis % 300 is 0 to 299, so the delay is 1 to 300 ms. At uptime 1000
                    // the delay is 200 and the tick lands at 1200, while at 900 it is a full 300,
                    // so the next tick never lands on the current time. The view's own ticker is
                    // posted at that absolute time, not this task.
                    long delayMillis = 300L - uptimeMillis % 300L;

                    // Post the next update at that time
                    weatherTodayView5.handler.postAtTime(weatherTodayView5.ticker, uptimeMillis + delayMillis);
                }
                break;

            case 21:
                // Cast the target to SongInfoView
                SongInfoView weatherTodayView6 = (SongInfoView) target;

                // Update the song information
                weatherTodayView6.updateSongInfo();

                // Post the next update with a delay
                weatherTodayView6.handler.postDelayed(this, 1000L);
                // Re-posts this same task after 1000 ms on every run, so once started it repeats
                // once per second for as long as the handler keeps running it.
                break;

            case 22:
                // Page 0 scrolls to 1 and page 1 scrolls to 0, while any other current page is
                // left alone. populatePending is cleared before each scroll.
                if (AnimationSettingsFragment.pager.getCurrentItem() == 0) {
                    AnimationSettingsFragment.pager.populatePending = false;
                    AnimationSettingsFragment.pager.scrollToItem(1, 0, true, false);
                } else if (AnimationSettingsFragment.pager.getCurrentItem() == 1) {
                    AnimationSettingsFragment.pager.populatePending = false;
                    AnimationSettingsFragment.pager.scrollToItem(0, 0, true, false);
                }
                break;
            case 23:
                // target must be a DelayedRunnable; its owner supplies both the pending item list
                // and the panel host.
                CallbackRegistry CallbackRegistry = ((DelayedRunnable) target).owner;
                ArrayList<BadgeCountable> items = CallbackRegistry.pendingTasks;

                // A null list skips the icon pass, but the panel rebuild below still runs.
                if (items != null) {
                    Iterator iterator = items.iterator();

                    while(iterator.hasNext()) {
                        BadgeCountable listener = (BadgeCountable)iterator.next();
                        // Locked items are skipped and keep their current icon.
                        if (!listener.isLocked()) {
                            HashMap iconCache = LauncherState.iconCache;
                            // Each pending item is also cast to RelativeLayout to read its tags,
                            // so it must be a view of that type.
                            View view = (RelativeLayout)listener;
                            // String.valueOf turns an absent tag into the text null, so an
                            // untagged view takes the app-icon path.
                            if (!"FOLDER".equals(String.valueOf(view.getTag(R.string.TAG_ICON_TYPE)))) {
                                // Lookup key has the form "package##activity". A missing entry
                                // passes a null drawable to setIcon.
                                String lifeTag = view.getTag(R.string.TAG_APP_PACKAGE_NAME) + "##" + view.getTag(R.string.TAG_APP_ACTIVITY_NAME);
                                Drawable lifeIcon = (Drawable)LauncherState.pendingIcons.get(lifeTag);
                                listener.setIcon(lifeIcon);
                            } else {
                                // A folder gets the list stored under its folder-list tag instead
                                // of a single drawable.
                                List lifeList = (List)view.getTag(R.string.TAG_FOLDER_LIST);
                                listener.updateFolderIcons(lifeList);
                            }
                        }
                    }
                }

                // host is declared here but scoped to the whole switch block, so type 24 assigns
                // it without a declaration. Wrapping this case in its own braces would stop type
                // 24 from compiling.
                SearchBar host = CallbackRegistry.widgetHost;
                if (host != null) {
                    // widgetHost is typed as SearchBar but must be an AllAppsPanel for this cast.
                    // The side index is built from LauncherState.recentItems before setupLists
                    // runs.
                    AllAppsPanel panel = (AllAppsPanel)host;
                    panel.buildSideIndex(LauncherState.recentItems);
                    panel.setupLists();
                }
                break;
            case 24:
                // Runs only the panel rebuild from type 23, leaving icons untouched.
                host = ((DelayedRunnable)target).owner.widgetHost;
                if (host != null) {
                    AllAppsPanel panel2 = (AllAppsPanel)host;
                    panel2.buildSideIndex(LauncherState.recentItems);
                    panel2.setupLists();
                }
                break;
            case 25:
                // Cast the target to WeatherView
                WeatherView weatherView = (WeatherView) target;

                // Get the weather data
                AppSettings data10 = weatherView.weatherData;

                // Extract weather details
                String unit = data10.getTempUnit();
                // Current, min and max readings are read once into locals; city and condition go
                // straight into the view.
                int currentTemp = data10.getTempCurrent();
                weatherView.cityText = data10.getTempCity();
                weatherView.conditionText = data10.getTempCondition();
                int minTemp = data10.getTempMin();
                int maxTemp = data10.getTempMax();

                // Prepare weekdays
                weatherView.day1Name = LauncherUtils.getWeekdayNameOffset(1);
                // Offsets 1 to 6 fill the six day slots in order, for names here and for texts
                // below.
                weatherView.day2Name = LauncherUtils.getWeekdayNameOffset(2);
                weatherView.day3Name = LauncherUtils.getWeekdayNameOffset(3);
                weatherView.day4Name = LauncherUtils.getWeekdayNameOffset(4);
                weatherView.day5Name = LauncherUtils.getWeekdayNameOffset(5);
                weatherView.day6Name = LauncherUtils.getWeekdayNameOffset(6);

                weatherView.day1Text = WeatherView.getDayText(1);
                weatherView.day2Text = WeatherView.getDayText(2);
                weatherView.day3Text = WeatherView.getDayText(3);
                weatherView.day4Text = WeatherView.getDayText(4);
                weatherView.day5Text = WeatherView.getDayText(5);
                weatherView.day6Text = WeatherView.getDayText(6);

                // Retrieve temperature ranges
                weatherView.day1MaxRaw = data10.getInt(R.string.pref_key__day1_max, LauncherUtils.getPaddedSize(7));
                // Raw per-day values use LauncherUtils.getPaddedSize(7) as the default for max
                // keys and getReducedSize(7) for min keys. These raw fields are stored unconverted
                // whatever the unit is.
                weatherView.day2MaxRaw = data10.getInt(R.string.pref_key__day2_max, LauncherUtils.getPaddedSize(7));
                weatherView.day3MaxRaw = data10.getInt(R.string.pref_key__day3_max, LauncherUtils.getPaddedSize(7));
                weatherView.day4MaxRaw = data10.getInt(R.string.pref_key__day4_max, LauncherUtils.getPaddedSize(7));
                weatherView.day5MaxRaw = data10.getInt(R.string.pref_key__day5_max, LauncherUtils.getPaddedSize(7));
                weatherView.day6MaxRaw = data10.getInt(R.string.pref_key__day6_max, LauncherUtils.getPaddedSize(7));

                weatherView.day1MinRaw = data10.getInt(R.string.pref_key__day1_min, LauncherUtils.getReducedSize(7));
                weatherView.day2MinRaw = data10.getInt(R.string.pref_key__day2_min, LauncherUtils.getReducedSize(7));
                weatherView.day3MinRaw = data10.getInt(R.string.pref_key__day3_min, LauncherUtils.getReducedSize(7));
                weatherView.day4MinRaw = data10.getInt(R.string.pref_key__day4_min, LauncherUtils.getReducedSize(7));
                weatherView.day5MinRaw = data10.getInt(R.string.pref_key__day5_min, LauncherUtils.getReducedSize(7));
                weatherView.day6MinRaw = data10.getInt(R.string.pref_key__day6_min, LauncherUtils.getReducedSize(7));

                // Convert temperatures based on unit
                if ("C".equalsIgnoreCase(unit)) {
                    weatherView.currentTempText = currentTemp + "°" + unit;
                    // In the C branch the display values are the same preferences read again with
                    // the same defaults, so each dayN min and max equals its raw field.
                    weatherView.day1Min = data10.getInt(R.string.pref_key__day1_min, LauncherUtils.getReducedSize(7));
                    weatherView.day1Max = data10.getInt(R.string.pref_key__day1_max, LauncherUtils.getPaddedSize(7));
                    weatherView.day2Min = data10.getInt(R.string.pref_key__day2_min, LauncherUtils.getReducedSize(7));
                    weatherView.day2Max = data10.getInt(R.string.pref_key__day2_max, LauncherUtils.getPaddedSize(7));
                    weatherView.day3Min = data10.getInt(R.string.pref_key__day3_min, LauncherUtils.getReducedSize(7));
                    weatherView.day3Max = data10.getInt(R.string.pref_key__day3_max, LauncherUtils.getPaddedSize(7));
                    weatherView.day4Min = data10.getInt(R.string.pref_key__day4_min, LauncherUtils.getReducedSize(7));
                    weatherView.day4Max = data10.getInt(R.string.pref_key__day4_max, LauncherUtils.getPaddedSize(7));
                    weatherView.day5Min = data10.getInt(R.string.pref_key__day5_min, LauncherUtils.getReducedSize(7));
                    weatherView.day5Max = data10.getInt(R.string.pref_key__day5_max, LauncherUtils.getPaddedSize(7));
                    weatherView.day6Min = data10.getInt(R.string.pref_key__day6_min, LauncherUtils.getReducedSize(7));
                    weatherView.day6Max = data10.getInt(R.string.pref_key__day6_max, LauncherUtils.getPaddedSize(7));

                    // Each range is min, hyphen, max, degree sign and unit; min 3, max 11 and unit
                    // C give "3-11°C".
                    weatherView.day1Range = weatherView.day1Min + "-" + weatherView.day1Max + "°" + unit;
                    weatherView.day2Range = weatherView.day2Min + "-" + weatherView.day2Max + "°" + unit;
                    weatherView.day3Range = weatherView.day3Min + "-" + weatherView.day3Max + "°" + unit;
                    weatherView.day4Range = weatherView.day4Min + "-" + weatherView.day4Max + "°" + unit;
                    weatherView.day5Range = weatherView.day5Min + "-" + weatherView.day5Max + "°" + unit;
                    weatherView.day6Range = weatherView.day6Min + "-" + weatherView.day6Max + "°" + unit;

                    // minTempText carries no degree sign or unit, while maxTempText ends with
                    // both.
                    weatherView.minTempText = String.valueOf(minTemp);
                    weatherView.maxTempText = maxTemp + "°" + unit;
                } else {
                    // This branch builds the same strings as the C branch, but every reading
                    // passes through LauncherUtils.scaleIconSize first.
                    weatherView.currentTempText = LauncherUtils.scaleIconSize(currentTemp) + "°" + unit;
                    weatherView.minTempText = String.valueOf(LauncherUtils.scaleIconSize(minTemp));
                    weatherView.maxTempText = LauncherUtils.scaleIconSize(maxTemp) + "°" + unit;

                    // Only the display fields are scaled; the raw fields read earlier keep the
                    // unscaled preference values.
                    weatherView.day1Max = LauncherUtils.scaleIconSize(data10.getInt(R.string.pref_key__day1_max, LauncherUtils.getPaddedSize(7)));
                    weatherView.day2Max = LauncherUtils.scaleIconSize(data10.getInt(R.string.pref_key__day2_max, LauncherUtils.getPaddedSize(7)));
                    weatherView.day3Max = LauncherUtils.scaleIconSize(data10.getInt(R.string.pref_key__day3_max, LauncherUtils.getPaddedSize(7)));
                    weatherView.day4Max = LauncherUtils.scaleIconSize(data10.getInt(R.string.pref_key__day4_max, LauncherUtils.getPaddedSize(7)));
                    weatherView.day5Max = LauncherUtils.scaleIconSize(data10.getInt(R.string.pref_key__day5_max, LauncherUtils.getPaddedSize(7)));
                    weatherView.day6Max = LauncherUtils.scaleIconSize(data10.getInt(R.string.pref_key__day6_max, LauncherUtils.getPaddedSize(7)));

                    weatherView.day1Min = LauncherUtils.scaleIconSize(data10.getInt(R.string.pref_key__day1_min, LauncherUtils.getReducedSize(7)));
                    weatherView.day2Min = LauncherUtils.scaleIconSize(data10.getInt(R.string.pref_key__day2_min, LauncherUtils.getReducedSize(7)));
                    weatherView.day3Min = LauncherUtils.scaleIconSize(data10.getInt(R.string.pref_key__day3_min, LauncherUtils.getReducedSize(7)));
                    weatherView.day4Min = LauncherUtils.scaleIconSize(data10.getInt(R.string.pref_key__day4_min, LauncherUtils.getReducedSize(7)));
                    weatherView.day5Min = LauncherUtils.scaleIconSize(data10.getInt(R.string.pref_key__day5_min, LauncherUtils.getReducedSize(7)));
                    weatherView.day6Min = LauncherUtils.scaleIconSize(data10.getInt(R.string.pref_key__day6_min, LauncherUtils.getReducedSize(7)));

                    weatherView.day1Range = weatherView.day1Min + "-" + weatherView.day1Max + "°" + unit;
                    weatherView.day2Range = weatherView.day2Min + "-" + weatherView.day2Max + "°" + unit;
                    weatherView.day3Range = weatherView.day3Min + "-" + weatherView.day3Max + "°" + unit;
                    weatherView.day4Range = weatherView.day4Min + "-" + weatherView.day4Max + "°" + unit;
                    weatherView.day5Range = weatherView.day5Min + "-" + weatherView.day5Max + "°" + unit;
                    weatherView.day6Range = weatherView.day6Min + "-" + weatherView.day6Max + "°" + unit;
                }

                // Invalidate the view to trigger a redraw
                weatherView.invalidate();
                break;

            default:
                // Every type without a case lands here, so target must implement WidgetCallback,
                // and onUpdate always receives 0.
                refresh = (WidgetCallback) target;

                refresh.onUpdate(0);
                break;
        }
    }
}
