/*
 * Checks that taps on home-page widgets open the right screens. setUp makes every intent those
 * taps start resolvable: it installs the five system actions under com.android.settings and
 * registers a calendar activity with a MAIN/LAUNCHER filter. start() stores a theme number and
 * starts the launcher; widget() finds the first view of a type under the pager; tap() turns shares
 * of a widget's size into pixel coordinates for press(). started() takes the next intent from
 * Robolectric's queue of started activities, so each assertion sees only what the latest tap
 * started.
 */
package com.alvaria.moderntheme.launcher;

import static com.alvaria.moderntheme.launcher.UserActions.find;
import static com.alvaria.moderntheme.launcher.UserActions.install;
import static com.alvaria.moderntheme.launcher.UserActions.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.provider.Settings;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import app.clock.ClockView;
import app.curve.MemoryBarView;
import app.icon.GlyphView;
import app.settings.WeatherFragment;
import app.util.AppSettings;
import app.weather.widget.WeatherTempView;
import app.widget.clock.DateLabelView;
import util.PercentTextView;

/** Taps on the home-page widgets open what their touch zones open: the started intents, or the weather screen. */
@RunWith(RobolectricTestRunner.class)
public class WidgetTapTest {

    /**
     * This is the package registered as the calendar app in setUp and expected as the target of
     * the date label's tap.
     */
    private static final String CALENDAR = "com.google.android.calendar";

    private Launcher launcher;

    @Before
    public void setUp() {
        BehindCheck.fresh();
        // The system screens and the calendar app the taps lead to.
        for (String action : new String[]{"android.intent.action.SHOW_ALARMS", Intent.ACTION_POWER_USAGE_SUMMARY,
                "android.settings.INTERNAL_STORAGE_SETTINGS", Settings.ACTION_WIFI_SETTINGS, Settings.ACTION_BLUETOOTH_SETTINGS}) {
            // Each action gets a matching activity, so the intents the widgets start have
            // somewhere to go.
            install(new Intent(action), "com.android.settings", "com.android.settings.Screen", "Screen");
        }
        ComponentName calendar = new ComponentName(CALENDAR, CALENDAR + ".Calendar");
        packages().addActivityIfNotPresent(calendar);
        IntentFilter launcherFilter = new IntentFilter(Intent.ACTION_MAIN);
        launcherFilter.addCategory(Intent.CATEGORY_LAUNCHER);
        // The MAIN/LAUNCHER filter makes the calendar show up as a launchable app, not only as a
        // registered activity.
        packages().addIntentFilterForActivity(calendar, launcherFilter);
    }

    /**
     * Theme 14: the clock opens the alarms, the battery percentage (its middle third) the battery usage, the memory
     * bar the storage settings, the date label (its lower band) the calendar, the temperature the weather screen;
     * taps outside a widget's zone open nothing.
     */
    @Test
    public void theme14WidgetsOpenTheirScreens() {
        start(14);
        ClockView clock = widget(ClockView.class);
        tap(clock, 0.5f, 0.5f);
        assertEquals("android.intent.action.SHOW_ALARMS", started().getAction());

        PercentTextView battery = widget(PercentTextView.class);
        // An x of 10 % is outside the middle third (33 to 67 %), so this tap must start nothing.
        tap(battery, 0.1f, 0.5f);
        // getNextStartedActivity returns null when the queue is empty; that null is the proof that
        // the previous tap opened nothing.
        assertNull(shadowOf(launcher).getNextStartedActivity());
        tap(battery, 0.5f, 0.5f);
        assertEquals(Intent.ACTION_POWER_USAGE_SUMMARY, started().getAction());

        tap(widget(MemoryBarView.class), 0.5f, 0.5f);
        assertEquals("android.settings.INTERNAL_STORAGE_SETTINGS", started().getAction());

        DateLabelView date = widget(DateLabelView.class);
        // The label's own zones are bands at 5-15 % (under the temperature) and 67-77 % of its height.
        tap(date, 0.5f, 0.3f);
        assertNull(shadowOf(launcher).getNextStartedActivity());
        // 72 % is inside the 67 to 77 % band.
        tap(date, 0.5f, 0.72f);
        assertEquals(CALENDAR, started().getComponent().getPackageName());

        tap(widget(WeatherTempView.class), 0.5f, 0.5f);
        // The weather screen opens as a fragment in fragment_holder, not as a started activity, so
        // the check looks at the fragment manager.
        assertTrue(launcher.getSupportFragmentManager().findFragmentById(R.id.fragment_holder) instanceof WeatherFragment);
    }

    /** Theme 15: the status glyphs open the Wi-Fi settings (left) and the Bluetooth settings (right). */
    @Test
    public void theme15GlyphsOpenWifiAndBluetoothSettings() {
        start(15);
        GlyphView glyphs = widget(GlyphView.class);
        // Both glyph taps are made at 22 % of the height; only x differs, 30 % for Wi-Fi and 70 %
        // for Bluetooth.
        tap(glyphs, 0.3f, 0.22f);
        assertEquals(Settings.ACTION_WIFI_SETTINGS, started().getAction());
        tap(glyphs, 0.7f, 0.22f);
        assertEquals(Settings.ACTION_BLUETOOTH_SETTINGS, started().getAction());
    }

    // ---- helpers ----

    private static ShadowPackageManager packages() {
        return shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
    }

    private void start(int theme) {
        AppSettings.instance.putInt(R.string.pref_key__theme_number, theme);
        launcher = BehindCheck.start().get();
        BehindCheck.settle();
    }

    private Intent started() {
        // Taking the intent removes it from the queue, so a later call sees only what started
        // after it.
        Intent intent = shadowOf(launcher).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        return intent;
    }

    /** A finger down and up at the given share of the widget's width and height. */
    private static void tap(View widget, float x, float y) {
        // For example, a 300 x 90 widget tapped at (0.5, 0.72) is pressed at (150, 64.8).
        press(widget, x * widget.getWidth(), y * widget.getHeight());
    }

    private <T extends View> T widget(Class<T> type) {
        // The search covers every page the pager holds and returns the first match, so a theme
        // with two views of one type only ever tests the first.
        T found = find(launcher.findViewById(R.id.pager), type);
        assertNotNull("no " + type.getSimpleName() + " on the home pages", found);
        return found;
    }
}
