package app.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.alvaria.moderntheme.launcher.Launcher;
import com.alvaria.moderntheme.launcher.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Locale;

import app.settings.WeatherFragment;
import app.theme.pages.ButtonFactory;
import app.util.AppSettings;
import app.util.LauncherState;
import util.LauncherUtils;
import weatherserver.WeatherServer;

/**
 * The weather screen's jobs, run from the Launcher against the stand-in weather service
 * (stubs/weather-server), whose address is given to the app through its base-address setting.
 */
@RunWith(RobolectricTestRunner.class)
public class WeatherScreenTest {
    private WeatherServer server;
    private Launcher launcher;
    private AppSettings settings;

    @Before
    public void startServerAndLauncher() throws Exception {
        server = new WeatherServer();
        server.start(0);
        // The request runs in place of a background thread, so each job reads straight on.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        settings = launcher.appSettings;
        settings.putString2(R.string.pref_key__weather_api_base_url, server.baseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void openWeatherScreen() {
        LauncherUtils.openDefaultFragment(launcher);
        idle();
    }

    private void searchCity(String city) {
        ((View) WeatherFragment.cityRow.getParent()).performClick();
        ButtonFactory.searchField.setText(city);
        ButtonFactory.searchButton.performClick();
        idle();
    }

    private static String hoursAgo(int hours) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.HOUR, -hours);
        return new SimpleDateFormat("dd-MM-yyyy hh:mm:ss aa", Locale.ENGLISH).format(calendar.getTime());
    }

    @Test
    public void searchedCityIsStoredWhenAcceptedAndShownByTheWidgets() {
        openWeatherScreen();
        searchCity("london");
        // the service's own spelling of the city is offered for confirmation
        assertEquals("London", ButtonFactory.cityLabel.getText().toString());
        assertEquals(View.VISIBLE, ButtonFactory.yesNoRow.getVisibility());

        ((ViewGroup) ButtonFactory.yesNoRow.getChildAt(0)).getChildAt(0).performClick();
        idle();
        assertEquals("London", settings.getTempCity());
        assertEquals("Rain", settings.getTempCondition());
        assertEquals(14, settings.getTempCurrent());
        assertTrue(settings.getTempMin() <= 12 && settings.getTempMin() >= 7);
        assertTrue(settings.getTempMax() >= 17 && settings.getTempMax() <= 22);
        assertEquals("London", WeatherFragment.cityText.getText().toString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals("London", WeatherFragment.weatherView.cityText);
        assertEquals("14°C", WeatherFragment.weatherView.currentTempText);
    }

    @Test
    public void unknownCityShowsTheFailureAndKeepsTheOldCity() {
        settings.putString2(R.string.pref_key__temp_city, "Paris");
        openWeatherScreen();
        searchCity("Atlantis");
        assertEquals(launcher.getString(R.string.unableToFindCity), ButtonFactory.cityLabel.getText().toString());
        assertEquals(View.GONE, ButtonFactory.yesNoRow.getVisibility());
        assertEquals("Paris", settings.getTempCity());
        assertEquals("Paris", WeatherFragment.cityText.getText().toString());
    }

    @Test
    public void emptySearchIsIgnored() {
        openWeatherScreen();
        searchCity("");
        assertEquals(launcher.getString(R.string.enterCityName), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, ButtonFactory.searchButton.getVisibility());
        assertEquals("", ButtonFactory.cityLabel.getText().toString());
    }

    @Test
    public void switchingToFahrenheitConvertsTheShownValues() {
        settings.putString2(R.string.pref_key__temp_unit, "C");
        settings.putInt2(R.string.pref_key__temp_current, 20);
        openWeatherScreen();
        ((View) WeatherFragment.tempUnitRow.getParent()).performClick();
        ViewGroup dialog = (ViewGroup) LauncherState.homeLayout.getChildAt(0);
        RadioGroup units = (RadioGroup) dialog.getChildAt(1);
        units.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals("F", settings.getTempUnit());
        assertEquals(launcher.getString(R.string.fahrenheit), WeatherFragment.tempUnitText.getText().toString());
        assertEquals("68°F", WeatherFragment.weatherView.currentTempText);
    }

    @Test
    public void refreshKeepsAReadingYoungerThanTwoHoursAndFetchesAnOlderOne() {
        settings.putString2(R.string.pref_key__temp_city, "Tokyo");
        settings.putInt2(R.string.pref_key__temp_current, 5);
        settings.putString2(R.string.pref_key__temp_last_new_call_time, hoursAgo(1));
        openWeatherScreen();
        View refreshRow = (View) WeatherFragment.refreshRow.getParent();
        refreshRow.performClick();
        idle();
        assertEquals(5, settings.getTempCurrent());

        settings.putString2(R.string.pref_key__temp_last_new_call_time, hoursAgo(3));
        refreshRow.performClick();
        idle();
        assertEquals(26, settings.getTempCurrent());
        assertEquals("Clouds", settings.getTempCondition());
    }

    @Test
    public void offlineKeepsTheStoredReading() {
        settings.putString2(R.string.pref_key__temp_city, "Tokyo");
        settings.putInt2(R.string.pref_key__temp_current, 5);
        settings.putString2(R.string.pref_key__temp_last_new_call_time, hoursAgo(5));
        openWeatherScreen();
        ConnectivityManager cm = (ConnectivityManager) launcher.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        ((View) WeatherFragment.refreshRow.getParent()).performClick();
        ((View) WeatherFragment.cityRow.getParent()).performClick();
        idle();
        assertEquals(5, settings.getTempCurrent());
        assertNotEquals(View.VISIBLE, LauncherState.homeLayout.getVisibility());
    }
}
