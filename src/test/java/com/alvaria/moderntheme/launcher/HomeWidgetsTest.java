/*
 * Starts the launcher on a chosen theme, then moves simulated time and sends system broadcasts,
 * and checks the text that theme's widgets show. The widgets are read from static
 * Launcher.callbackRegistry fields. Each test clears state with BehindCheck.fresh() and sets the
 * default time zone to UTC, and tearDown puts the saved zone back. A widget sees a change only
 * after the main looper runs: broadcast() idles through BehindCheck, plug() moves the looper by a
 * second, and the clock tests move it by a minute. Each registry field is cast to the widget type
 * of the theme that startTheme selected, so the casts depend on the theme number.
 */
package com.alvaria.moderntheme.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystem;

import java.time.Duration;
import java.util.TimeZone;

import app.clock.SimpleClockView;
import app.icon.ToggleTileView;
import app.util.AppSettings;
import util.PathBatteryLabel;

/** The widgets on the home page follow the clock and the device's state while the Launcher runs. */
@RunWith(RobolectricTestRunner.class)
public class HomeWidgetsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Read when the test instance is built, before setUp changes the default, so tearDown can
     * restore the zone the JVM had. TimeZone.setDefault is global to the JVM, so without the
     * restore later tests would run in UTC.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @Before
    public void setUp() {
        BehindCheck.fresh();
        // The expected strings such as "00:00" and "02:01" assume UTC.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
    }

    /**
     * Theme 11's clock moves on with the launcher's minute tick, and shows a time set on the device as soon as the
     * time-change broadcast arrives. (The clock's packages run on Robolectric's clock, so the test can move time.)
     */
    @Test
    @Config(instrumentedPackages = {"launcher.listeners", "app.clock"})
    public void clockFollowsTheMinuteTickAndATimeSetOnTheDevice() {
        // Sets 24-hour format so the first reading is "00:00" and not a 12-hour form. It is
        // written before startTheme, so it is already in place when the clock first formats the
        // time.
        Settings.System.putString(app.getContentResolver(), Settings.System.TIME_12_24, "24");
        startTheme(11);
        // resourceManager holds theme 11's clock. The cast fails if another theme was started.
        SimpleClockView clock = (SimpleClockView) Launcher.callbackRegistry.resourceManager;
        assertEquals("00:00", clock.timeText);

        // idleFor moves the paused main looper's clock on by one minute and runs every task that
        // falls due in that minute, so the clock then reads "00:01".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        assertEquals("00:01", clock.timeText);

        // Only the wall clock jumps, by two hours, and the looper does not move. The new text can
        // therefore come only from the broadcast that follows: "00:01" plus 2 h reads "02:01".
        SystemClock.setCurrentTimeMillis(ShadowSystem.currentTimeMillis() + Duration.ofHours(2).toMillis());
        broadcast(Intent.ACTION_TIME_CHANGED);
        assertEquals("02:01", clock.timeText);
    }

    /** Theme 11's clock still moves on after the theme list, which draws a preview of each theme, was opened and left. */
    @Test
    @Config(instrumentedPackages = {"launcher.listeners", "app.clock"})
    public void clockStillMovesOnAfterTheThemeList() {
        // Only the theme number is stored here. The launcher comes up through
        // UserActions.editStrip() and not startTheme, so the test begins on the edit strip, where
        // the theme row is.
        AppSettings.instance.putInt2(R.string.pref_key__theme_number, 11);
        Launcher launcher = UserActions.editStrip();
        SimpleClockView clock = (SimpleClockView) Launcher.callbackRegistry.resourceManager;
        // Opening the theme list and backing out is the step under test. Afterwards the home clock
        // must still change.
        UserActions.tap(launcher.findViewById(R.id.themeSetting));
        UserActions.back(launcher);
        // The test compares against whatever is shown now, not a fixed string, so it does not
        // depend on how much time the taps and the back navigation used.
        String shown = clock.timeText;

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        assertNotEquals(shown, clock.timeText);
    }

    /** Theme 11's battery line says whether the charger is in, as the power broadcasts arrive. */
    @Test
    public void batteryLineFollowsThePowerConnection() {
        startTheme(11);
        // wallpaperHolder holds theme 11's battery label.
        PathBatteryLabel battery = (PathBatteryLabel) Launcher.callbackRegistry.wallpaperHolder;

        // plug() updates the sticky ACTION_BATTERY_CHANGED first, so any code reading it sees the
        // new plug state. It then sends the connect or disconnect action.
        plug(BatteryManager.BATTERY_PLUGGED_AC, Intent.ACTION_POWER_CONNECTED);
        assertEquals(app.getString(R.string.charging), battery.statusText);
        // An EXTRA_PLUGGED of 0 means no power source, which matches ACTION_POWER_DISCONNECTED.
        plug(0, Intent.ACTION_POWER_DISCONNECTED);
        assertEquals(app.getString(R.string.disCharging), battery.statusText);
    }

    /** Theme 43's toggle tiles show Wi-Fi and Bluetooth switching on and off. */
    @Test
    public void togglesFollowWifiAndBluetooth() {
        startTheme(43);
        // styleHolder holds theme 43's toggle tiles.
        ToggleTileView toggles = (ToggleTileView) Launcher.callbackRegistry.styleHolder;
        String on = app.getString(R.string.enabled);
        String off = app.getString(R.string.disabled);
        WifiManager wifi = app.getSystemService(WifiManager.class);
        // Wi-Fi is turned off first so the later "enabled" label is a change from a known state.
        // Each state change is followed by its own broadcast, and the label is checked only after
        // that broadcast has been handled.
        wifi.setWifiEnabled(false);
        broadcast(WifiManager.WIFI_STATE_CHANGED_ACTION);
        assertEquals(off, toggles.wifiLabel);
        wifi.setWifiEnabled(true);
        broadcast(WifiManager.WIFI_STATE_CHANGED_ACTION);
        assertEquals(on, toggles.wifiLabel);

        // Each Bluetooth state change is likewise followed by ACTION_STATE_CHANGED before its
        // label is checked.
        BluetoothAdapter.getDefaultAdapter().enable();
        broadcast(BluetoothAdapter.ACTION_STATE_CHANGED);
        assertEquals(on, toggles.bluetoothLabel);
        BluetoothAdapter.getDefaultAdapter().disable();
        broadcast(BluetoothAdapter.ACTION_STATE_CHANGED);
        assertEquals(off, toggles.bluetoothLabel);
    }

    /**
     * Sends a bare action with no extras. BehindCheck.idle() then runs the queued work, so
     * receivers have run before the caller asserts.
     */
    private void broadcast(String action) {
        app.sendBroadcast(new Intent(action));
        BehindCheck.idle();
    }

    /**
     * The sticky battery intent is sent before the action broadcast. The one-second idle then
     * delivers both and runs any work delayed up to that time.
     */
    private void plug(int plugged, String action) {
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_PLUGGED, plugged));
        app.sendBroadcast(new Intent(action));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * The theme number is stored before BehindCheck.start(), so the launcher starts on that theme.
     * settle() runs before the caller reads the registry fields.
     */
    private static void startTheme(int theme) {
        AppSettings.instance.putInt2(R.string.pref_key__theme_number, theme);
        BehindCheck.start();
        BehindCheck.settle();
    }
}
