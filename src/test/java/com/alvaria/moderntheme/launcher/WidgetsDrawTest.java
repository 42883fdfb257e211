package com.alvaria.moderntheme.launcher;

import static com.alvaria.moderntheme.launcher.UserActions.find;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.hamcrest.MatcherAssert.assertThat;
import static org.hamcrest.CoreMatchers.hasItems;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.BatteryManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowStatFs;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.util.AppSettings;
import util.TypefaceAware;

/**
 * The home screen's widgets, theme by theme. A theme is chosen the way the app stores it, as the theme number in
 * the prefs; the first start then applies that theme's own defaults, as applying a theme does.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WidgetsDrawTest {

    /** The themes whose home page holds a battery widget. */
    private static final int[] BATTERY_THEMES = {8, 11, 12, 13, 14, 15, 17, 18, 24, 25, 27, 30, 33, 35, 36, 38, 43, 46, 49, 50};

    private final Context app = RuntimeEnvironment.getApplication();

    /** The Launcher started last; it goes (pause, stop, destroy) before the next one starts, as on a device. */
    private ActivityController<Launcher> running;

    @Before
    public void setUp() {
        BehindCheck.fresh();
    }

    /**
     * Android keeps the last battery state as a sticky broadcast, and the charger going in or out sends the power
     * broadcast the home screen listens to. After each, the battery widget draws just as it does on a start made
     * in that state: level and charging state both follow.
     */
    @Test
    public void batteryWidgetsShowTheLevelAndChargingStateOfEachBroadcast() {
        for (int theme : BATTERY_THEMES) {
            Launcher launcher = start(theme, 23, false);
            int[] startedAt23 = pixels(batteryWidget(launcher));
            battery(87, true);
            int[] after87Charging = pixels(batteryWidget(launcher));

            launcher = start(theme, 87, true);
            int[] startedAt87Charging = pixels(batteryWidget(launcher));
            battery(23, false);
            int[] after23 = pixels(batteryWidget(launcher));

            assertFalse("theme " + theme + " draws 23 % as 87 % charging", Arrays.equals(startedAt23, startedAt87Charging));
            assertArrayEquals("theme " + theme + " after 87 % charging", startedAt87Charging, after87Charging);
            assertArrayEquals("theme " + theme + " after 23 %", startedAt23, after23);
        }
        assertThat(homePageTexts(start(50, 50, false)), hasItems("BATTERY", "50 %"));
    }

    /** With 4 GB of RAM, 1 GB free, and 64 GB of storage, 16 GB free, the widgets show those figures. */
    @Test
    public void memoryAndStorageWidgetsShowTheDevicesFigures() {
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.totalMem = 4096L << 20;
        memory.availMem = 1024L << 20;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        // StatFs blocks are 4 KiB: 16 Mi blocks are 64 GB.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 16 << 20, 4 << 20, 4 << 20);

        assertThat(homePageTexts(start(17, 50, false)),
                hasItems("Free : 16 GB", "Used : 48 GB", "Total : 64 GB", "Free  :  1 GB", "Used  : 3 GB"));
        assertThat(homePageTexts(start(11, 50, false)), hasItems("Your Free RAM Is 1 GB"));
    }

    /** Every theme's pages draw, each page as the pager shows it. */
    @Test
    public void everyThemesWidgetsDraw() {
        for (int theme = 1; theme <= 53; theme++) {
            Launcher launcher = start(theme, 50, false);
            ViewPager pager = launcher.findViewById(R.id.pager);
            for (int page = 0; page < pager.getAdapter().getCount(); page++) {
                pager.setCurrentItem(page, false);
                BehindCheck.idle();
                draw(launcher.getWindow().getDecorView());
            }
        }
    }

    /**
     * The clock of the music page's first tile, built as a theme preview builds it (MusicPageBuilder), keeps its
     * sample time when drawn: hands at 120, 60 and 305 degrees, not all at 12.
     */
    @Test
    public void previewClockKeepsItsSampleTimeWhenDrawn() {
        Launcher launcher = start(1, 50, false);
        app.iconlabel.AnalogClockView face = new app.iconlabel.AnalogClockView(launcher, 600, 600, null, true,
                new String[]{"33cc33", "2653d9", "e6b319", "d92626", "a92dd2", "FFFFFF"});
        face.draw(new Canvas(Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888)));
        assertArrayEquals(new float[]{120, 60, 305}, face.getSecondsInDegree(), 0);
    }

    /** Starts the Launcher with the given theme, the battery in the given state. */
    private Launcher start(int theme, int level, boolean charging) {
        if (running != null) {
            running.pause().stop().destroy();
        }
        BehindCheck.fresh();
        AppSettings.instance.putInt2(R.string.pref_key__theme_number, theme);
        battery(level, charging);
        running = BehindCheck.start();
        Launcher launcher = running.get();
        BehindCheck.settle();
        // The widgets read their state 350 ms after they are set up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return launcher;
    }

    /** The battery state as Android sends it: the sticky battery broadcast, then the power broadcast. */
    private void battery(int level, boolean charging) {
        Intent state = new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_STATUS,
                        charging ? BatteryManager.BATTERY_STATUS_CHARGING : BatteryManager.BATTERY_STATUS_DISCHARGING)
                .putExtra(BatteryManager.EXTRA_PLUGGED, charging ? BatteryManager.BATTERY_PLUGGED_AC : 0);
        app.sendStickyBroadcast(state);
        app.sendBroadcast(new Intent(charging ? Intent.ACTION_POWER_CONNECTED : Intent.ACTION_POWER_DISCONNECTED));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    private static View batteryWidget(Launcher launcher) {
        View widget = (View) find(launcher.getWindow().getDecorView(), TypefaceAware.class);
        assertNotNull("battery widget", widget);
        return widget;
    }

    private static int[] pixels(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return pixels;
    }

    /** The texts the first home page draws. */
    private static List<String> homePageTexts(Launcher launcher) {
        return draw(launcher.getWindow().getDecorView()).texts;
    }

    private static TextCanvas draw(View view) {
        TextCanvas canvas = new TextCanvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888));
        view.draw(canvas);
        return canvas;
    }

    /** A canvas that also notes the texts drawn on it. */
    private static final class TextCanvas extends Canvas {
        final List<String> texts = new ArrayList<>();

        TextCanvas(Bitmap bitmap) {
            super(bitmap);
        }

        @Override
        public void drawText(String text, float x, float y, Paint paint) {
            texts.add(text);
            super.drawText(text, x, y, paint);
        }

        @Override
        public void drawTextOnPath(String text, Path path, float hOffset, float vOffset, Paint paint) {
            texts.add(text);
            super.drawTextOnPath(text, path, hOffset, vOffset, paint);
        }
    }
}
