/*
 * One click listener whose behaviour is chosen by the action code given at construction. Code 0
 * closes whatever covers the pages: an open overlay slides down while the drawer fades, and an
 * open drawer with no overlay is emptied and hidden at once. Codes 1 to 3 reload apps or open the
 * theme or wallpaper-gallery fragment, and every other code opens settings.
 */
package launcher.listeners;

import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.alvaria.moderntheme.launcher.Launcher;
import com.alvaria.moderntheme.launcher.R;

import app.image.ThemeFragment2;
import app.util.LauncherState;
import util.LauncherUtils;
import app.wallpaper.WallpaperGalleryFragment;
import settings2.SettingsFragment;

public final class LauncherClickListener implements View.OnClickListener {
    public final int action;
    public final Launcher launcher;

    public LauncherClickListener(Launcher launcher, int action) {
        this.action = action;
        this.launcher = launcher;
    }

    @Override
    public final void onClick(View v) {
        final Launcher launcher10 = launcher;
        switch (action) {
            case 0:
                Handler handler = Launcher.handler;
                final View overlayLayout = LauncherState.overlayLayout;
                // The overlay is checked first, so a visible overlay wins over a visible drawer;
                // the pages are made visible again before the animations start.
                if (overlayLayout != null && overlayLayout.getVisibility() == View.VISIBLE) {
                    LauncherUtils.hideKeyboard(launcher10.activity);
                    LauncherState.currentPanel.viewPager.setVisibility(View.VISIBLE);
                    LauncherUtils.setSystemBarColors(launcher10.activity, "00000000", "02000000");
                    Animation slideDown = AnimationUtils.loadAnimation(launcher10.activity, R.anim.bottom_down);
                    LauncherState.overlayLayout.startAnimation(slideDown);
                    // The mode 0 and mode 1 listeners both empty and hide the drawer, so whichever
                    // animation ends first finishes the close and clears
                    // LauncherState.overlayLayout.
                    slideDown.setAnimationListener(new OverlayAnimationListener(0));
                    Animation fade = new AlphaAnimation(1, 0);
                    fade.setDuration(200);
                    final View drawerLayout = LauncherState.drawerLayout;
                    if (drawerLayout != null) {
                        drawerLayout.startAnimation(fade);
                    }
                    fade.setAnimationListener(new OverlayAnimationListener(1));
                } else {
                    // With no visible overlay the drawer is cleared without animation and given
                    // the same dim #D9000000 background that the overlay listeners apply.
                    final View drawerLayout = LauncherState.drawerLayout;
                    if (drawerLayout != null && drawerLayout.getVisibility() == View.VISIBLE) {
                        LauncherUtils.hideKeyboard(launcher10.activity);
                        LauncherUtils.setSystemBarColors(launcher10.activity, "00000000", "02000000");
                        ViewGroup vg = LauncherState.drawerLayout;
                        vg.removeAllViews();
                        vg.setVisibility(View.GONE);
                        vg.setBackgroundColor(Color.parseColor("#D9000000"));
                    }
                }
                break;
            case 1:
                handler = Launcher.handler;
                // This is a static call, so it does not depend on the launcher passed in.
                Launcher.reloadApps();
                break;
            case 2:
                LauncherUtils.showFragment(launcher10.context, new ThemeFragment2());
                break;
            case 3:
                LauncherUtils.showFragment(launcher10.context, new WallpaperGalleryFragment());
                break;
            // Codes 4 and above, and negative codes, all land here.
            default:
                LauncherUtils.showFragment(launcher10.context, new SettingsFragment());
                break;
        }
    }
}
