package settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alvaria.moderntheme.launcher.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.image.ThemeFragment2;
import settings2.SettingsFragment;

@RunWith(RobolectricTestRunner.class)
public class SettingsListTest {

    @Test
    public void rowOpensItsScreenAndBackReturnsThenCloses() {
        Launcher launcher = SettingsScreens.startLauncher();
        SettingsFragment settings = SettingsScreens.openSettings(launcher);
        SettingsScreens.tapRow(settings, "THEME");
        assertTrue(SettingsScreens.top(launcher) instanceof ThemeFragment2);

        SettingsScreens.back(launcher);
        assertEquals(settings, SettingsScreens.top(launcher));
        SettingsScreens.back(launcher);
        assertNull(SettingsScreens.top(launcher));
    }
}
