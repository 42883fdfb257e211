/*
 * Drives the weather screen and the weather widgets through the UI against a local WeatherServer.
 * setUp starts the server, stores its base URL as the weather API address and chooses theme 52,
 * all before any launcher starts, and tearDown stops the server after each test. The tests tap
 * through UserActions and then check three things: the stored prefs, the views held in static
 * fields of ButtonFactory and WeatherFragment, and the text fields of the home-page widget. The
 * server answers Paris with 17 and Clouds and finds no Atlantis, and "New York" is the city stored
 * after BehindCheck.fresh().
 */
package com.alvaria.moderntheme.launcher;

import static com.alvaria.moderntheme.launcher.UserActions.click;
import static com.alvaria.moderntheme.launcher.UserActions.find;
import static com.alvaria.moderntheme.launcher.UserActions.findText;
import static com.alvaria.moderntheme.launcher.UserActions.openSettings;
import static com.alvaria.moderntheme.launcher.UserActions.settingsRow;
import static com.alvaria.moderntheme.launcher.UserActions.waitFor;
import static com.alvaria.moderntheme.launcher.UserActions.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Locale;

import app.settings.WeatherFragment;
import app.theme.pages.ButtonFactory;
import app.util.AppSettings;
import app.util.LauncherState;
import app.weather.widget.TodayWeatherView;
import app.weather.widget.WeatherWidgetView;
import weatherserver.WeatherServer;

/**
 * The weather screen (Settings → Weather) against stubs/weather-server on a loopback port, and the weather widget
 * on theme 52's home page (TodayWeatherView).
 */
@RunWith(RobolectricTestRunner.class)
public class WeatherTest {

    /**
     * The app's shared settings instance; tests write into it before starting the launcher and
     * read their results back from it.
     */
    private final AppSettings prefs = AppSettings.instance;
    private WeatherServer server;
    private Launcher launcher;

    @Before
    public void setUp() throws Exception {
        BehindCheck.fresh();
        server = new WeatherServer();
        // The base URL is read only after start, so it carries the port that the server actually
        // opened.
        server.start(0);
        prefs.putString2(R.string.pref_key__weather_api_base_url, server.baseUrl());
        // Theme 52 (ThemePage3 2) carries the TodayWeatherView widget.
        prefs.putInt(R.string.pref_key__theme_number, 52);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Change city: the city the service finds is confirmed with Yes, stored, and shown on the screen and the widget. */
    @Test
    public void foundCityIsStoredAndShownOnTheWidget() {
        openWeatherScreen();
        search("paris");
        // The search answer arrives asynchronously, so the test waits for the label rather than
        // reading it at once.
        waitFor(() -> "Paris".contentEquals(ButtonFactory.cityLabel.getText()));
        assertEquals(launcher.getString(R.string.is_this_correct), ButtonFactory.cityText.getText().toString());
        // Confirming with Yes is what stores the city, the reading and the condition checked
        // below.
        click(withText(ButtonFactory.yesNoRow, launcher.getString(R.string.yes)));

        assertEquals("Paris", prefs.getTempCity());
        // 17 and "Clouds" are the server's answer for Paris, so they prove that the stored reading
        // came from the service.
        assertEquals(17, prefs.getTempCurrent());
        assertEquals("Clouds", prefs.getTempCondition());
        assertEquals("Paris", WeatherFragment.cityText.getText().toString());
        TodayWeatherView widget = widget();
        assertEquals("Paris", widget.cityName);
        assertEquals("17°C", widget.temperatureText);
    }

    /** An unknown city is refused and the stored one kept; an empty search only asks for a name. */
    @Test
    public void unknownCityIsRefusedAndEmptySearchIgnored() {
        openWeatherScreen();
        search("Atlantis");
        // The test waits for the refusal message in the same label that shows a found city.
        waitFor(() -> launcher.getString(R.string.unableToFindCity).contentEquals(ButtonFactory.cityLabel.getText()));
        // The Yes/No row stays hidden, so there is nothing to confirm and the stored city cannot
        // change.
        assertEquals(View.GONE, ButtonFactory.yesNoRow.getVisibility());
        assertEquals("New York", prefs.getTempCity());

        search("");
        // The toast is checked right after the click, so the empty-name check runs synchronously
        // in the click handler.
        assertEquals(launcher.getString(R.string.enterCityName), ShadowToast.getTextOfLatestToast());
        // The test settles first, so any posted work would have run before the label is read.
        BehindCheck.settle();
        // No call was made: the rebuilt dialog shows no answer.
        assertEquals("", ButtonFactory.cityLabel.getText().toString());
        assertEquals("New York", prefs.getTempCity());
    }

    /** The unit picker stores F, and the screen and the widget convert the stored Celsius reading. */
    @Test
    public void fahrenheitConvertsTheReading() {
        // A Celsius reading of 17 is stored before the screen opens, so no service call is needed
        // for the conversion.
        prefs.putInt2(R.string.pref_key__temp_current, 17);
        openWeatherScreen();
        tap(launcher.getString(R.string.tempUnit));
        // A radio button has no click listener of its own; the tap checks it.
        findText(LauncherState.homeLayout, launcher.getString(R.string.fahrenheit)).performClick();
        // Idling runs the work that the checked radio button posts, before the stored unit is
        // read.
        BehindCheck.idle();

        assertEquals("F", prefs.getTempUnit());
        assertEquals(launcher.getString(R.string.fahrenheit), WeatherFragment.tempUnitText.getText().toString());
        // The display updates in posted work, and 400 ms of looper time lets it run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        // 17 °C converts to 17 × 9 / 5 + 32 = 62.6, and the expected text is 62, so the fraction
        // is dropped rather than rounded to 63.
        assertEquals("62°F", WeatherFragment.weatherView.currentTempText);
        assertEquals("62°F", widget().temperatureText);
    }

    /** With F stored, theme 33's weather card shows the converted maximum and minimum with the F unit. */
    @Test
    public void fahrenheitMaxAndMinAreLabelledF() {
        // This overrides setUp's theme 52, because theme 33 is the one that shows the max/min
        // card.
        prefs.putInt(R.string.pref_key__theme_number, 33);
        prefs.putString2(R.string.pref_key__temp_unit, "F");
        prefs.putInt2(R.string.pref_key__temp_max, 20);
        prefs.putInt2(R.string.pref_key__temp_min, 10);
        // The launcher is started directly, because the card reads the stored values on start and
        // no settings screen is needed.
        launcher = BehindCheck.start().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        WeatherWidgetView card = find(launcher.findViewById(R.id.pager), WeatherWidgetView.class);
        assertNotNull(card);
        // 20 °C gives 68 °F and 10 °C gives 50 °F. The expected strings copy the card's own
        // spacing (a space before the degree sign for the max, none for the min), so whitespace
        // matters.
        assertEquals(card.maxLabel.toLowerCase() + " : 68 \u00B0 F", card.maxText);
        assertEquals(card.minLabel.toLowerCase() + " : 50\u00B0 F", card.minText);
    }

    /** Refresh calls the service only when the last call is two hours old or more; within two hours the reading stays. */
    @Test
    public void refreshWithinTwoHoursKeepsTheReading() {
        prefs.putString2(R.string.pref_key__temp_city, "Paris");
        prefs.putInt2(R.string.pref_key__temp_current, 3);
        // One hour is inside the two-hour window, so this refresh must not call the service.
        prefs.putString2(R.string.pref_key__temp_last_new_call_time, hoursAgo(1));
        openWeatherScreen();
        tap(launcher.getString(R.string.refresh));
        BehindCheck.settle();
        // The reading stays at the stored 3 rather than the server's 17 for Paris.
        assertEquals(3, prefs.getTempCurrent());
        // Only the no-call path shows the new refresh time at once.
        assertEquals(prefs.getString(R.string.pref_key__last_refresh_time, ""), WeatherFragment.lastRefreshText.getText().toString());

        // Three hours is past the window, so the next refresh calls the server, and the wait ends
        // when its 17 is stored.
        prefs.putString2(R.string.pref_key__temp_last_new_call_time, hoursAgo(3));
        tap(launcher.getString(R.string.refresh));
        waitFor(() -> prefs.getTempCurrent() == 17);
    }

    // ---- helpers ----

    private static String hoursAgo(int hours) {
        Calendar time = Calendar.getInstance();
        // Calendar.add adjusts the larger fields too, so going back past midnight also moves the
        // day.
        time.add(Calendar.HOUR, -hours);
        // The format uses a 12-hour clock with an AM/PM marker, so 14:05:09 is written 02:05:09
        // PM. The English locale keeps that marker as AM/PM whatever the default locale is.
        return new SimpleDateFormat("dd-MM-yyyy hh:mm:ss aa", Locale.ENGLISH).format(time.getTime());
    }

    /** Starts behind the check, past the terms, then edit strip → Settings → the Weather row. */
    private void openWeatherScreen() {
        launcher = openSettings();
        // The call is qualified because the private tap(String) below shadows any static import of
        // a method named tap in this class.
        UserActions.tap(settingsRow(launcher, R.string.weather));
    }

    /** Change city → type the name → Search. */
    private void search(String city) {
        tap(launcher.getString(R.string.changeCity));
        // The text is set directly, with no key events, and then the Search button is clicked.
        ButtonFactory.searchField.setText(city);
        click(ButtonFactory.searchButton);
    }

    private void tap(String text) {
        // Only views inside launcher.fragmentContainer are searched, so labels elsewhere on the
        // home page are not matched.
        click(withText(launcher.fragmentContainer, text));
    }

    /** The weather widget on the home page, after its posted update has run. */
    private TodayWeatherView widget() {
        // The widget's update is posted, and idling the main looper for 400 ms lets it run before
        // the fields are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        TodayWeatherView widget = find(launcher.findViewById(R.id.pager), TodayWeatherView.class);
        assertNotNull(widget);
        return widget;
    }
}
