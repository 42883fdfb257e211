package app.grid;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.view.View;

import com.alvaria.moderntheme.launcher.Launcher;

import app.util.LauncherState;
import util.LauncherUtils;

/**
 * Runs one of three click actions chosen by mode: 0 hides the drawer and resets the bar colors, 1
 * asks for the device credential, and any other value closes an open folder or popup and runs the
 * launcher's action.
 */
public final class LauncherActionListener implements View.OnClickListener {
    public final Activity activity;
    public final int mode;

    public LauncherActionListener(final Activity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }


    @Override
    public final void onClick(final View view) {
        switch (this.mode) {
            default:
                // The activity must be a Launcher, or this cast throws ClassCastException.
                final Launcher launcher = (Launcher) this.activity;
                LauncherUtils.closeFolderOrPopup(launcher);
                launcher.restartActivity();
                return;
            case 1:
                final KeyguardManager keyguardManager = (KeyguardManager) this.activity.getSystemService(Context.KEYGUARD_SERVICE);
                if (keyguardManager != null) {
                    if (keyguardManager.isKeyguardSecure()) {
                        // With a secure lock screen, the reset does not run here; the
                        // outcome arrives later as an activity result with request code 1005.
                        this.activity.startActivityForResult(keyguardManager.createConfirmDeviceCredentialIntent("Authentication required", "password"), 1005);
                        return;
                    }
                    final Launcher launcher2 = (Launcher) this.activity;
                    LauncherUtils.closeFolderOrPopup(launcher2);
                    // Without a secure lock screen there is nothing to confirm: the reset runs as
                    // it does for a confirmed credential (request 1005).
                    launcher2.onActivityResult(1005, Activity.RESULT_OK, null);
                    return;
                }
                return;
            case 0:
                // If there is no drawer, only the bar colors change.
                if (LauncherState.drawerLayout != null) {
                    LauncherState.drawerLayout.removeAllViews();
                    LauncherState.drawerLayout.setVisibility(View.GONE);
                }
                LauncherUtils.setSystemBarColors(this.activity, "00000000", "02000000");
        }
    }

}
