package app.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.BatteryManager;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.text.format.DateFormat;
import android.view.MotionEvent;
import android.view.View;

import com.alvaria.moderntheme.launcher.R;

import java.time.Duration;
import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowStatFs;

import app.clock.AnalogClockView;
import app.clock.SimpleClockView;
import app.curve.MemoryUsageView;
import app.icon.ToggleRowView;
import app.theme.views.ViewFactory;
import app.theme.widgets.WidgetFactory;
import util.BatteryBarView;
import util.LauncherUtils;

/**
 * The widgets a page shows, built through the factories the pages call: each draws its data and
 * its tap zones open what the code opens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WidgetsTest {
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Runs the refresh each widget posts 350 ms after it is built. */
    private static void runPostedRefresh() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    private static Bitmap draw(View view, int width, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Lets the package manager resolve an action, as the open methods check that first. */
    private void resolvable(String action) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.example.target";
        info.activityInfo.name = "Target";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(action), info);
    }

    @Test
    public void clockShowsTimeAndDateAndFollowsTheTick() {
        AnalogClockView clock = (AnalogClockView) WidgetFactory.createActivityWidget(
                1, 600, 400, activity, activity, Typeface.DEFAULT, "FFFFFF", false);
        runPostedRefresh();
        Calendar now = Calendar.getInstance();
        assertEquals(DateFormat.format("mm", now).toString(), clock.minuteText);
        assertEquals(LauncherUtils.getFormattedDate("EEEE"), clock.weekdayText);
        assertEquals(LauncherUtils.getFormattedDate("dd"), clock.dayText);

        // The clock tick calls refresh(), which formats the time again.
        clock.minuteText = "--";
        clock.refresh();
        assertEquals(DateFormat.format("mm", Calendar.getInstance()).toString(), clock.minuteText);
        assertNotNull(draw(clock, 600, 400));
    }

    @Test
    public void batteryWidgetShowsLevelAndChargingFromTheBroadcast() {
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED);
        battery.putExtra(BatteryManager.EXTRA_LEVEL, 42);
        battery.putExtra(BatteryManager.EXTRA_SCALE, 100);
        battery.putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING);
        battery.putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_AC);
        activity.sendStickyBroadcast(battery);

        BatteryBarView bar = (BatteryBarView) WidgetFactory.createWidget(
                30, 600, 400, activity, Typeface.DEFAULT, "FFFFFF", false);
        runPostedRefresh();
        assertEquals(42, bar.percent);
        assertEquals(42 * 3.6f, bar.sweepAngle, 0.01f);
        assertEquals(activity.getString(R.string.charging), bar.statusText);
        assertNotNull(draw(bar, 600, 400));
    }

    @Test
    public void storageWidgetShowsTheDeviceFigures() {
        // 4096-byte blocks: 64 GB in all, 16 GB free.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 16 * 1024 * 1024, 4 * 1024 * 1024, 4 * 1024 * 1024);
        MemoryUsageView storage = (MemoryUsageView) ViewFactory.createStorageView(
                11, 400, 200, activity, Typeface.DEFAULT, "FFFFFF", false);
        runPostedRefresh();
        assertEquals("48 GB", storage.text);
        assertEquals("64 GB", storage.text2);
        assertNotNull(draw(storage, 400, 200));
    }

    @Test
    public void toggleWidgetShowsWifiStateAndOpensWifiSettings() {
        ToggleRowView toggles = (ToggleRowView) ViewFactory.createRamView(
                33, 600, 200, activity, Typeface.DEFAULT, "FF0000", false);
        runPostedRefresh();
        // Wi-Fi sits in the left column at 30 % of the height.
        int x = toggles.centerOffset;
        int y = 200 * 30 / 100;
        toggles.setWifiEnabled(true);
        assertEquals(Color.RED, draw(toggles, 600, 200).getPixel(x, y));
        toggles.setWifiEnabled(false);
        assertEquals(Color.WHITE, draw(toggles, 600, 200).getPixel(x, y));

        resolvable("android.settings.WIFI_SETTINGS");
        tap(toggles, x, y);
        assertEquals("android.settings.WIFI_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void tapZonesOpenAlarmsAndBatteryUsage() {
        resolvable("android.intent.action.SHOW_ALARMS");
        resolvable(Intent.ACTION_POWER_USAGE_SUMMARY);

        SimpleClockView clock = (SimpleClockView) WidgetFactory.createActivityWidget(
                11, 400, 200, activity, activity, Typeface.DEFAULT, "FFFFFF", false);
        tap(clock, 200, 100);
        assertEquals("android.intent.action.SHOW_ALARMS", shadowOf(activity).getNextStartedActivity().getAction());

        BatteryBarView bar = (BatteryBarView) WidgetFactory.createWidget(
                30, 600, 400, activity, Typeface.DEFAULT, "FFFFFF", false);
        tap(bar, 300, 200);
        assertEquals(Intent.ACTION_POWER_USAGE_SUMMARY, shadowOf(activity).getNextStartedActivity().getAction());
    }
}
