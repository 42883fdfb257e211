package com.alvaria.moderntheme.launcher;

import static com.alvaria.moderntheme.launcher.FontsAndIconPacksTest.shown;
import static com.alvaria.moderntheme.launcher.FontsAndIconPacksTest.tap;
import static com.alvaria.moderntheme.launcher.FontsAndIconPacksTest.text;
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
        Launcher launcher = FontsAndIconPacksTest.editStrip();
        tap(launcher.findViewById(R.id.themeSetting));

        tap(text(shown(launcher).getView(), launcher.getString(R.string.themes) + " 3"));
        ThemeFragment preview = (ThemeFragment) shown(launcher);
        for (int i = 0; i < 40 && preview.loadingView.getVisibility() != View.GONE; i++) {
            BehindCheck.settle();
        }
        assertEquals(View.GONE, preview.loadingView.getVisibility());
        assertEquals(3, preview.themeNumber);
        assertNotNull(preview.previewBitmap);
        assertNotNull(text(preview.getView(), launcher.getString(R.string.theme) + " 3"));
        assertNotNull(text(preview.getView(), launcher.getString(R.string.apply)));
    }
}
