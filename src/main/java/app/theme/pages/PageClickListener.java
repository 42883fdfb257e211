package app.theme.pages;

import android.view.View;

import launch.AppLaunchInfo;
import util.LauncherUtils;

/**
 * The two shortcut icons on the music theme's tile page: mode 0 opens the launcher settings, any
 * other mode starts Google search.
 */
public final class PageClickListener implements View.OnClickListener {
    private final MusicThemePage page;
    private final int mode;

    public PageClickListener(MusicThemePage page, int mode) {
        this.page = page;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        if (mode == 0) {
            // Shows the SettingsFragment (and its banner when ads are on).
            LauncherUtils.showBannerAd(page.context);
        } else {
            AppLaunchInfo googleInfo = new AppLaunchInfo();
            googleInfo.packageName = "com.google.android.googlequicksearchbox";
            googleInfo.enabled = false;
            LauncherUtils.launchApp(page.context, page.activity, googleInfo, null);
        }
    }
}
