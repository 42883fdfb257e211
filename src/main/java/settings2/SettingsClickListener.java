/*
 * Handles a click in one of three ways, fixed by the mode given at construction. Mode 0 does
 * nothing. Mode 1 closes the launcher's top fragment through the host. Every other mode opens the
 * system home-app settings and then hides the shared drawer.
 */
package settings2;

import android.content.Intent;
import android.view.View;

import app.util.LauncherState;
import util.LauncherUtils;

public final class SettingsClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick, and any value other than 0 or 1, negatives included, takes
     * the home-settings branch.
     */
    public final int mode;
    public final SettingsFragment host;


    public SettingsClickListener(SettingsFragment host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        SettingsFragment host = this.host;
        switch (mode) {
            case 0:
                break;
            case 1:
                LauncherUtils.closeTopFragment(host.launcher);
                return;
            default:
                try {
                    Intent intent = new Intent("android.settings.HOME_SETTINGS");
                    // Android requires this flag when starting an activity from a context that may
                    // not be an activity, as host.context may be.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // The activity starts only if some app resolves the intent, so a device with
                    // no such screen skips the launch but still hides the drawer.
                    if (host.context.getPackageManager().resolveActivity(intent, 0) != null) {
                        host.context.startActivity(intent);
                    }
                    View drawer = LauncherState.drawerLayout;
                    if (drawer != null) {
                        drawer.setVisibility(View.GONE);
                        return;
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
    }

}
