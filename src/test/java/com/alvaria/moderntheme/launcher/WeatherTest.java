package com.alvaria.moderntheme.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import app.settings.WeatherFragment;
import app.theme.pages.ButtonFactory;
import app.util.AppSettings;
import app.util.LauncherState;
import app.weather.widget.TodayWeatherView;
import settings.SettingItem;
import settings.SettingsAdapter;
import weatherserver.WeatherServer;

/**
 * The weather screen (Settings → Weather) against stubs/weather-server on a loopback port, and the weather widget
 * on theme 52's home page (TodayWeatherView).
 */
@RunWith(RobolectricTestRunner.class)
public class WeatherTest {

    private final AppSettings prefs = AppSettings.instance;
    private WeatherServer server;
    private Launcher launcher;

    @Before
    public void setUp() throws Exception {
        BehindCheck.fresh();
        server = new WeatherServer();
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
        waitFor(() -> "Paris".contentEquals(ButtonFactory.cityLabel.getText()));
        assertEquals(launcher.getString(R.string.is_this_correct), ButtonFactory.cityText.getText().toString());
        click(find(ButtonFactory.yesNoRow, launcher.getString(R.string.yes)));

        assertEquals("Paris", prefs.getTempCity());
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
        waitFor(() -> launcher.getString(R.string.unableToFindCity).contentEquals(ButtonFactory.cityLabel.getText()));
        assertEquals(View.GONE, ButtonFactory.yesNoRow.getVisibility());
        assertEquals("New York", prefs.getTempCity());

        search("");
        assertEquals(launcher.getString(R.string.enterCityName), ShadowToast.getTextOfLatestToast());
        BehindCheck.settle();
        // No call was made: the rebuilt dialog shows no answer.
        assertEquals("", ButtonFactory.cityLabel.getText().toString());
        assertEquals("New York", prefs.getTempCity());
    }

    /** The unit picker stores F, and the screen and the widget convert the stored Celsius reading. */
    @Test
    public void fahrenheitConvertsTheReading() {
        prefs.putInt2(R.string.pref_key__temp_current, 17);
        openWeatherScreen();
        tap(launcher.getString(R.string.tempUnit));
        // A radio button has no click listener of its own; the tap checks it.
        find(LauncherState.homeLayout, launcher.getString(R.string.fahrenheit)).performClick();
        BehindCheck.idle();

        assertEquals("F", prefs.getTempUnit());
        assertEquals(launcher.getString(R.string.fahrenheit), WeatherFragment.tempUnitText.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals("62°F", WeatherFragment.weatherView.currentTempText);
        assertEquals("62°F", widget().temperatureText);
    }

    /** Refresh calls the service only when the last call is two hours old or more; within two hours the reading stays. */
    @Test
    public void refreshWithinTwoHoursKeepsTheReading() {
        prefs.putString2(R.string.pref_key__temp_city, "Paris");
        prefs.putInt2(R.string.pref_key__temp_current, 3);
        prefs.putString2(R.string.pref_key__temp_last_new_call_time, hoursAgo(1));
        openWeatherScreen();
        tap(launcher.getString(R.string.refresh));
        BehindCheck.settle();
        assertEquals(3, prefs.getTempCurrent());
        // Only the no-call path shows the new refresh time at once.
        assertEquals(prefs.getString(R.string.pref_key__last_refresh_time, ""), WeatherFragment.lastRefreshText.getText().toString());

        prefs.putString2(R.string.pref_key__temp_last_new_call_time, hoursAgo(3));
        tap(launcher.getString(R.string.refresh));
        waitFor(() -> prefs.getTempCurrent() == 17);
    }

    // ---- helpers ----

    private static String hoursAgo(int hours) {
        Calendar time = Calendar.getInstance();
        time.add(Calendar.HOUR, -hours);
        return new SimpleDateFormat("dd-MM-yyyy hh:mm:ss aa", Locale.ENGLISH).format(time.getTime());
    }

    /**
     * Starts behind the check, closes the first run's terms, long-presses the page for the edit strip, taps its
     * Settings button and then the Weather row (scrolled into view).
     */
    private void openWeatherScreen() {
        launcher = BehindCheck.start().get();
        BehindCheck.settle();
        click(find(launcher.findViewById(R.id.launcherActivityDialogLayout), launcher.getString(R.string.continu)));
        long down = SystemClock.uptimeMillis();
        touch(down, MotionEvent.ACTION_DOWN);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        touch(down, MotionEvent.ACTION_UP);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(launcher.findViewById(R.id.backSetting));
        BehindCheck.settle();
        RecyclerView list = findList(launcher.fragmentContainer);
        List<SettingItem> items = ((SettingsAdapter) list.getAdapter()).items;
        String title = launcher.getString(R.string.weather);
        for (int i = 0; i < items.size(); i++) {
            if (title.equals(items.get(i).title)) {
                list.scrollToPosition(i);
            }
        }
        BehindCheck.idle();
        click(find(list, title));
        BehindCheck.settle();
    }

    private void touch(long down, int action) {
        MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, 160, 450, 0);
        launcher.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Change city → type the name → Search. */
    private void search(String city) {
        tap(launcher.getString(R.string.changeCity));
        ButtonFactory.searchField.setText(city);
        click(ButtonFactory.searchButton);
    }

    private void tap(String text) {
        TextView view = find(launcher.fragmentContainer, text);
        assertNotNull("no \"" + text + "\" on screen", view);
        click(view);
    }

    private static void click(View view) {
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        BehindCheck.idle();
    }

    /** Waits (up to 10 s) for the HTTP call's background task and what it posts. */
    private static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            BehindCheck.settle();
        }
    }

    /** The weather widget on the home page, after its posted update has run. */
    private TodayWeatherView widget() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        TodayWeatherView widget = findWidget(launcher.findViewById(R.id.pager));
        assertNotNull(widget);
        return widget;
    }

    private static TodayWeatherView findWidget(View view) {
        if (view instanceof TodayWeatherView) {
            return (TodayWeatherView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TodayWeatherView found = findWidget(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findList(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
