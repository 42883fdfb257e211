/*
 * Drives the theme picker and the wallpaper gallery from the edit strip as a user does, checking
 * both the stored prefs and what each screen says. Each test starts fresh with the edit strip
 * open. screen() looks up fragment_holder on every call, so it always reflects the fragment shown
 * now. Applying a theme ends with the Launcher started again, where the check refuses it, so that
 * test ends on the refusal.
 */
package com.alvaria.moderntheme.launcher;

import static com.alvaria.moderntheme.launcher.UserActions.assertStartedAgainAndRefused;
import static com.alvaria.moderntheme.launcher.UserActions.back;
import static com.alvaria.moderntheme.launcher.UserActions.editStrip;
import static com.alvaria.moderntheme.launcher.UserActions.find;
import static com.alvaria.moderntheme.launcher.UserActions.findText;
import static com.alvaria.moderntheme.launcher.UserActions.longPressHome;
import static com.alvaria.moderntheme.launcher.UserActions.shown;
import static com.alvaria.moderntheme.launcher.UserActions.tap;
import static com.alvaria.moderntheme.launcher.UserActions.waitFor;
import static com.alvaria.moderntheme.launcher.UserActions.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.image.ThemeFragment;
import app.image.ThemeFragment2;
import app.util.AppSettings;
import app.wallpaper.WallpaperGalleryFragment;
import app.wallpaper.WallpaperPickerFragment;

/** The theme picker and the wallpaper gallery, opened from the edit strip (long-press a home page). */
@RunWith(RobolectricTestRunner.class)
public class ThemeWallpaperPickTest {

    private Launcher launcher;
    /**
     * Shared singleton, read after the taps to see what the screens stored.
     */
    private final AppSettings prefs = AppSettings.instance;

    @Before
    public void setUp() {
        BehindCheck.fresh();
        launcher = editStrip();
    }

    /** The first run's theme is 1: Apply on it only says so; Apply on theme 3 applies it and the launcher starts again. */
    @Test
    public void themePickerAppliesAThemeAndSaysWhenItIsAlreadyApplied() {
        tap(launcher.findViewById(R.id.themeSetting));
        assertEquals(ThemeFragment2.class, shown(launcher).getClass());
        // The list holds 53 themes, the same 1 to 53 range that ThemesBuildTest builds; waitFor
        // waits for the RecyclerView to show before counting.
        assertEquals(53, waitFor(() -> find(screen(), RecyclerView.class)).getAdapter().getItemCount());

        // Theme 1 is what a fresh run has, so its preview's button already reads Applied, and
        // tapping it only opens the already-applied dialog.
        tap(withText(screen(), launcher.getString(R.string.themes) + " 1"));
        assertEquals(ThemeFragment.class, shown(launcher).getClass());
        tap(withText(screen(), launcher.getString(R.string.applied)));
        assertNotNull(findText(screen(), launcher.getString(R.string.already_applied)));
        tap(withText(screen(), launcher.getString(R.string.ok)));
        // Dismissing that dialog leaves the stored layout index at 1.
        assertEquals(1, prefs.getLayoutIndex());

        back(launcher);
        // Back returned to the theme list, so Themes 3 is picked from that same list.
        tap(withText(screen(), launcher.getString(R.string.themes) + " 3"));
        tap(withText(screen(), launcher.getString(R.string.apply)));
        waitFor(() -> findText(screen(), launcher.getString(R.string.theme_applied)));
        assertEquals(3, prefs.getLayoutIndex());
        assertNotNull(findText(screen(), launcher.getString(R.string.applied)));

        // performClick skips tap's settle, so the restart that Ok posts is still unrun;
        // assertStartedAgainAndRefused then runs it and catches the refusal.
        withText(screen(), launcher.getString(R.string.ok)).performClick();
        assertStartedAgainAndRefused();
    }

    /** Apply on pattern 42 draws it as the system wallpaper; Ok goes home; Apply on it again only says so. */
    @Test
    public void wallpaperGalleryAppliesAPatternAndSaysWhenItIsAlreadyApplied() {
        tap(launcher.findViewById(R.id.wallpaperSetting));
        assertEquals(WallpaperGalleryFragment.class, shown(launcher).getClass());
        tap(withText(screen(), launcher.getString(R.string.wallpaper) + " 42"));
        assertEquals(WallpaperPickerFragment.class, shown(launcher).getClass());
        tap(withText(screen(), launcher.getString(R.string.apply)));
        waitFor(() -> findText(screen(), launcher.getString(R.string.wallpaper_applied)));
        assertEquals(42, prefs.getInt(R.string.pref_key__wallpaper_number, 0));
        // Robolectric's WallpaperManager shadow keeps the bitmap set for FLAG_SYSTEM, so a
        // non-null value means a bitmap was drawn and set.
        assertNotNull(shadowOf(WallpaperManager.getInstance(launcher)).getBitmap(WallpaperManager.FLAG_SYSTEM));
        tap(withText(screen(), launcher.getString(R.string.ok)));
        // Ok empties fragment_holder, which means the home screen shows again.
        assertNull(shown(launcher));

        // Back at home the edit strip is closed, so a long press opens it again before the
        // gallery.
        longPressHome(launcher);
        tap(launcher.findViewById(R.id.wallpaperSetting));
        tap(withText(screen(), launcher.getString(R.string.wallpaper) + " 42"));
        // Pattern 42 is now stored, so its button reads Applied and a tap only shows the
        // already-applied message.
        tap(withText(screen(), launcher.getString(R.string.applied)));
        assertNotNull(findText(screen(), launcher.getString(R.string.already_applied_wall)));
    }

    private View screen() {
        return launcher.findViewById(R.id.fragment_holder);
    }
}
