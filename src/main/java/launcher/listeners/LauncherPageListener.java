/*
 * Tracks ViewPager state for the launcher. The scroll state is stored in Launcher.scrollPosition.
 * Each page selection hides the keyboard and reapplies the current theme's layout, and while a
 * search is active it asks launcher fragments in turn to run their back fallback.
 */
package launcher.listeners;

import com.alvaria.moderntheme.launcher.Launcher;

import java.util.Iterator;

import app.base.BaseLauncherFragment;
import app.util.LauncherState;
import androidx.viewpager.widget.ViewPager;

import util.LauncherUtils;

public final class LauncherPageListener implements ViewPager.OnPageChangeListener {
    public final Launcher launcher;

    public LauncherPageListener(Launcher launcher) {
        this.launcher = launcher;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        // Icon menus open on a long press only while the pages are not settling (IconClickListener).
        Launcher.scrollPosition = state;
    }

    @Override
    public final void onPageScrolled(int position, float offset, int offsetPixels) {

    }

    @Override
    public final void onPageSelected(int position) {
        final Launcher launcher10 = launcher;
        LauncherUtils.hideKeyboard(launcher10.activity);
        Launcher.currentTheme.applyLayout();
        if (LauncherState.isSearching) {
            Iterator iterator = launcher10.getSupportFragmentManager().getFragments().iterator();

            // Stop at the first launcher fragment that handles the back fallback
            while (true) {
                Object fragment;
                // Entries that are not BaseLauncherFragment are skipped; reaching the end of the
                // list returns with no fragment having handled it.
                do {
                    if (!iterator.hasNext()) {
                        return;
                    }

                    fragment = iterator.next();
                } while (!(fragment instanceof BaseLauncherFragment));

                BaseLauncherFragment base = (BaseLauncherFragment) fragment;
                // Fragments are asked in the manager's order; the first true return ends the loop,
                // so later fragments are not asked.
                if (base.dispatchBackFallback()) {
                    break;
                }
            }
        }
    }
}
