package com.alvaria.moderntheme.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.function.Predicate;
import java.util.function.Supplier;

import app.image.ThemeFragment;
import app.image.ThemeFragment2;
import app.util.AppSettings;
import app.util.LauncherState;
import app.wallpaper.WallpaperGalleryFragment;
import app.wallpaper.WallpaperPickerFragment;

/** The theme picker and the wallpaper gallery, opened from the edit strip (long-press a home page). */
@RunWith(RobolectricTestRunner.class)
public class ThemeWallpaperPickTest {

    private Launcher launcher;
    private final AppSettings prefs = AppSettings.instance;

    @Before
    public void setUp() {
        BehindCheck.fresh();
        launcher = BehindCheck.start().get();
        BehindCheck.settle();
        tap(withText(LauncherState.dialogLayout, launcher.getString(R.string.continu)));
        longPress(((ViewGroup) launcher.findViewById(R.id.pager)).getChildAt(0));
    }

    /** The first run's theme is 1: Apply on it only says so; Apply on theme 3 applies it and the launcher starts again. */
    @Test
    public void themePickerAppliesAThemeAndSaysWhenItIsAlreadyApplied() {
        tap(launcher.findViewById(R.id.themeSetting));
        assertEquals(ThemeFragment2.class, shown().getClass());
        assertEquals(53, waitFor(() -> find(screen(), RecyclerView.class)).getAdapter().getItemCount());

        tap(withText(screen(), launcher.getString(R.string.themes) + " 1"));
        assertEquals(ThemeFragment.class, shown().getClass());
        tap(withText(screen(), launcher.getString(R.string.applied)));
        assertNotNull(find(screen(), TextView.class, hasText(R.string.already_applied)));
        tap(withText(screen(), launcher.getString(R.string.ok)));
        assertEquals(1, prefs.getLayoutIndex());

        launcher.onBackPressed();
        BehindCheck.settle();
        tap(withText(screen(), launcher.getString(R.string.themes) + " 3"));
        tap(withText(screen(), launcher.getString(R.string.apply)));
        waitFor(() -> find(screen(), TextView.class, hasText(R.string.theme_applied)));
        assertEquals(3, prefs.getLayoutIndex());
        assertNotNull(find(screen(), TextView.class, hasText(R.string.applied)));

        withText(screen(), launcher.getString(R.string.ok)).performClick();
        IllegalArgumentException refused = assertThrows(IllegalArgumentException.class,
                () -> shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)));
        assertEquals("Unknown color", refused.getMessage());
    }

    /** Apply on pattern 42 draws it as the system wallpaper; Ok goes home; Apply on it again only says so. */
    @Test
    public void wallpaperGalleryAppliesAPatternAndSaysWhenItIsAlreadyApplied() {
        tap(launcher.findViewById(R.id.wallpaperSetting));
        assertEquals(WallpaperGalleryFragment.class, shown().getClass());
        tap(withText(screen(), launcher.getString(R.string.wallpaper) + " 42"));
        assertEquals(WallpaperPickerFragment.class, shown().getClass());
        tap(withText(screen(), launcher.getString(R.string.apply)));
        waitFor(() -> find(screen(), TextView.class, hasText(R.string.wallpaper_applied)));
        assertEquals(42, prefs.getInt(R.string.pref_key__wallpaper_number, 0));
        assertNotNull(shadowOf(WallpaperManager.getInstance(launcher)).getBitmap(WallpaperManager.FLAG_SYSTEM));
        tap(withText(screen(), launcher.getString(R.string.ok)));
        assertNull(shown());

        longPress(((ViewGroup) launcher.findViewById(R.id.pager)).getChildAt(0));
        tap(launcher.findViewById(R.id.wallpaperSetting));
        tap(withText(screen(), launcher.getString(R.string.wallpaper) + " 42"));
        tap(withText(screen(), launcher.getString(R.string.applied)));
        assertNotNull(find(screen(), TextView.class, hasText(R.string.already_applied_wall)));
    }

    private View screen() {
        return launcher.findViewById(R.id.fragment_holder);
    }

    private Fragment shown() {
        return launcher.getSupportFragmentManager().findFragmentById(R.id.fragment_holder);
    }

    private Predicate<View> hasText(int text) {
        return v -> launcher.getString(text).contentEquals(((TextView) v).getText());
    }

    /**
     * The clickable view that shows the text. The screens build on AsyncTask's serial thread (the
     * wallpaper apply holds it three seconds), so this waits for the text to show.
     */
    private static View withText(View root, String text) {
        View label = waitFor(() -> find(root, TextView.class, v -> text.contentEquals(((TextView) v).getText())));
        while (!label.hasOnClickListeners()) {
            label = (View) label.getParent();
        }
        return label;
    }

    private static <T> T waitFor(Supplier<T> shown) {
        for (int i = 0; i < 200 && shown.get() == null; i++) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            BehindCheck.idle();
        }
        T found = shown.get();
        assertNotNull(found);
        return found;
    }

    private static <T extends View> T find(View root, Class<T> type) {
        return find(root, type, v -> true);
    }

    private static <T extends View> T find(View root, Class<T> type, Predicate<View> test) {
        if (type.isInstance(root) && root.isShown() && test.test(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type, test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void tap(View view) {
        view.performClick();
        BehindCheck.settle();
    }

    /** Touch down, hold past the long-press timeout, touch up. */
    private static void longPress(View view) {
        long down = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 200));
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); // the strip's animation
    }
}
