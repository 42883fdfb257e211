/*
 * Opens the edit strip, goes to the theme list and picks theme 3, then waits for its preview
 * fragment to finish loading before checking the fragment's theme number, bitmap, title and Apply
 * button.
 */
package com.alvaria.moderntheme.launcher;

import static com.alvaria.moderntheme.launcher.UserActions.editStrip;
import static com.alvaria.moderntheme.launcher.UserActions.findText;
import static com.alvaria.moderntheme.launcher.UserActions.shown;
import static com.alvaria.moderntheme.launcher.UserActions.tap;
import static com.alvaria.moderntheme.launcher.UserActions.waitFor;
import static com.alvaria.moderntheme.launcher.UserActions.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.image.ThemeFragment;

/** Edit strip → Theme → a theme: its preview screen shows that theme. */
@RunWith(RobolectricTestRunner.class)
public class ThemePreviewTest {

    @Before
    public void setUp() {
        BehindCheck.fresh();
    }

    @Test
    public void thePreviewShowsTheChosenTheme() {
        Launcher launcher = editStrip();
        tap(launcher.findViewById(R.id.themeSetting));

        // The row is found by its "Themes 3" label inside whatever fragment is shown, and withText
        // waits until that label appears.
        tap(withText(shown(launcher).getView(), launcher.getString(R.string.themes) + " 3"));
        ThemeFragment preview = (ThemeFragment) shown(launcher);
        // waitFor polls and idles the main looper, for up to 20 s, until the loading view is GONE;
        // the asserts below run only after that.
        waitFor(() -> preview.loadingView.getVisibility() == View.GONE);
        assertEquals(View.GONE, preview.loadingView.getVisibility());
        assertEquals(3, preview.themeNumber);
        assertNotNull(preview.previewBitmap);
        assertNotNull(findText(preview.getView(), launcher.getString(R.string.theme) + " 3"));
        // The button reads Apply, not Applied, because theme 3 is not the theme a fresh run starts
        // with.
        assertNotNull(findText(preview.getView(), launcher.getString(R.string.apply)));
    }
}
