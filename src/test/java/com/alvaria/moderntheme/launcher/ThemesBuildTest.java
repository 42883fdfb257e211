package com.alvaria.moderntheme.launcher;

import static com.alvaria.moderntheme.launcher.UserActions.installApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import app.base.AppListFragment;
import app.util.AppSettings;

@RunWith(RobolectricTestRunner.class)
public class ThemesBuildTest {

    private static final Set<String> APPS = new HashSet<>(Arrays.asList("com.example.mail", "com.example.maps", "com.example.music"));

    private final AppSettings prefs = AppSettings.instance;

    @Before
    public void setUp() {
        BehindCheck.fresh();
        for (String app : APPS) {
            installApp(app.substring(app.lastIndexOf('.') + 1), app);
        }
    }

    /** Every theme number the app stores (1–53) builds its pages, with the home icons taken from the installed apps. */
    @Test
    public void everyThemeBuildsItsPagesWithTheInstalledApps() {
        for (int theme = 1; theme <= 53; theme++) {
            BehindCheck.fresh();
            prefs.putInt2(R.string.pref_key__theme_number, theme);
            ActivityController<Launcher> controller = BehindCheck.start();
            BehindCheck.settle();
            Launcher launcher = controller.get();
            assertTrue("theme " + theme, ((ViewPager) launcher.findViewById(R.id.pager)).getAdapter().getCount() >= 2);
            Set<String> shown = new HashSet<>();
            packagesIn(page(launcher, Launcher.settings.startPage), shown);
            assertFalse("theme " + theme + " shows " + shown, Collections.disjoint(shown, APPS));
            Set<String> installed = new HashSet<>(APPS);
            installed.add(launcher.getPackageName());
            assertTrue("theme " + theme + " shows " + shown, installed.containsAll(shown));
            controller.pause().stop().destroy();
        }
    }

    /** The page transition stored in prefs is set on the pager: with the gate (2) the next page stands turned away. */
    @Test
    public void storedPageTransitionIsAppliedToThePager() {
        prefs.putInt2(R.string.pref_key__pager_animation_number, 2);
        Launcher launcher = BehindCheck.start().get();
        BehindCheck.settle();
        assertEquals(0f, page(launcher, 0).getRotationY(), 0f);
        assertEquals(-90f, page(launcher, 1).getRotationY(), 0f);
    }

    private static View page(Launcher launcher, int index) {
        for (Fragment fragment : launcher.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AppListFragment && ((AppListFragment) fragment).pageIndex == index) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no page " + index);
    }

    private static void packagesIn(View view, Set<String> found) {
        Object tag = view.getTag(R.string.TAG_APP_PACKAGE_NAME);
        if (tag != null) {
            found.add(tag.toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                packagesIn(group.getChildAt(i), found);
            }
        }
    }
}
