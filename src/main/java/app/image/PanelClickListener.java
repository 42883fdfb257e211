/*
 * Handles a click according to the mode passed to the constructor. Mode 0 closes the launcher's
 * top fragment, and mode 1 empties and hides the owner's overlay and resets both system bar
 * colours to its background colour. Any other mode also clears the dialog flag and, while the
 * launcher state is paused, restarts the activity.
 */
package app.image;

import android.view.View;

import app.util.LauncherState;
import util.LauncherUtils;

public final class PanelClickListener implements View.OnClickListener {
    public final ThemeFragment owner;
    public final int mode;

    public PanelClickListener(ThemeFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                LauncherUtils.closeTopFragment(this.owner.launcher);
                break;
            // Here the bar colours are reset even when there is no overlay.
            case 1:
                if (owner.overlay != null) {
                    owner.overlay.removeAllViews();
                    owner.overlay.setVisibility(View.GONE);
                }
                LauncherUtils.setSystemBarColors(owner.activity, owner.backgroundColor, owner.backgroundColor);
                break;
            default:
                if (owner.overlay != null) {
                    owner.overlay.removeAllViews();
                    owner.overlay.setVisibility(View.GONE);
                    // In this branch the bar colours are reset only when an overlay exists.
                    LauncherUtils.setSystemBarColors(owner.activity, owner.backgroundColor, owner.backgroundColor);
                }
                if (owner.dialogShown) {
                    owner.dialogShown = false;
                }
                // The activity is restarted first, and only after that is any open folder or popup
                // closed.
                if (LauncherState.isPaused) {
                    owner.launcher.restartActivity();
                    LauncherUtils.closeFolderOrPopup(owner.launcher);
                }
                break;
        }
    }
}
