package com.alvaria.moderntheme.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.util.AppSettings;

@RunWith(RobolectricTestRunner.class)
public class LauncherStartTest {

    /**
     * The first run applies the theme defaults, then the start's signature check compares the signed package name
     * with this build's and, as they differ, stops the start with an invalid colour. The check stays in force.
     */
    @Test
    public void firstRunAppliesDefaultsThenTheSignatureCheckStopsTheStart() {
        try {
            Robolectric.buildActivity(Launcher.class).setup();
            fail("the Launcher came up past its signature check");
        } catch (IllegalArgumentException refused) {
            assertEquals("Unknown color", refused.getMessage());
        }
        AppSettings prefs = AppSettings.instance;
        assertFalse(prefs.getBoolean2(R.string.pref_key__is_first_time_initialization, true));
    }
}
