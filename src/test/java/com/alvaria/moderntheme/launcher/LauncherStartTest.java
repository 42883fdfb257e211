/*
 * Starts the Launcher activity through Robolectric and expects the start to stop with an
 * IllegalArgumentException whose message is "Unknown color". A normal start fails the test, and so
 * does any other exception. AppSettings is read afterwards to check that the first-run defaults
 * were written before the start stopped. A second start must leave a changed ads counter as it
 * was.
 */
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

    /** Starts the Launcher the way Android does; its signature check refuses this build, so the start stops. */
    private static void startRefused() {
        try {
            Robolectric.buildActivity(Launcher.class).setup();
            fail("the Launcher came up past its signature check");
        } catch (IllegalArgumentException refused) {
            // Matching the exact message tells this refusal apart from any other
            // IllegalArgumentException the start might throw.
            assertEquals("Unknown color", refused.getMessage());
        }
    }

    /**
     * The first run applies the defaults and starts the ad and rating counters, then the start's signature check
     * compares the signed package name with this build's and, as they differ, stops the start with an invalid
     * colour. The check stays in force. A later start (same version) keeps the counters as they are.
     */
    @Test
    public void firstRunAppliesDefaultsThenTheSignatureCheckStopsTheStart() {
        startRefused();
        AppSettings prefs = AppSettings.instance;
        // The default is true, so this passes only if false was actually stored.
        assertFalse(prefs.getBoolean2(R.string.pref_key__is_first_time_initialization, true));
        assertEquals(-10, prefs.getInt2(R.string.pref_key__ads_count_value_key, 0));
        assertEquals(8, prefs.getInt2(R.string.pref_key__app_rater_target_index, 0));
        assertEquals("defaultWall", prefs.getString2(R.string.pref_key__background, null));

        // 5 is a value the first run never writes. If the second start reset the counter to -10,
        // the last assertion would fail.
        prefs.putInt2(R.string.pref_key__ads_count_value_key, 5);
        startRefused();
        assertEquals(5, prefs.getInt2(R.string.pref_key__ads_count_value_key, 0));
    }
}
