/*
 * Click handler that opens app details for targetId through LauncherUtils.openAppDetails, then
 * closes the surface it was shown from. The mode chooses that surface: 0 hides the drawer; 1
 * empties and hides both drawer and overlay and shows the page view again; any other value hides
 * the hidden-apps overlay.
 */
package app.model;

import android.content.Context;
import android.view.View;

import app.handlers.HiddenAppsFragment;
import app.util.LauncherState;
import util.LauncherUtils;

public final class CloseClickListener implements View.OnClickListener {
    public final int mode;
    public final Context context;
    public final String targetId;


    public CloseClickListener(Context context, String targetId,int mode) {
        this.mode = mode;
        this.context = context;
        this.targetId=targetId;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                LauncherUtils.openAppDetails(context,targetId);
                if(LauncherState.drawerLayout!=null)
                    LauncherState.drawerLayout.setVisibility(View.GONE);
                break;
            case 1:
                LauncherUtils.openAppDetails(context,targetId);

                // Close Drawer and overlay and show screen
                if(LauncherState.drawerLayout!=null) {
                    // Children are removed before hiding, so the drawer and overlay are empty when
                    // next shown.
                    LauncherState.drawerLayout.removeAllViews();
                    LauncherState.drawerLayout.setVisibility(View.GONE);
                }
                if(LauncherState.overlayLayout!=null) {
                    LauncherState.overlayLayout.removeAllViews();
                    LauncherState.overlayLayout.setVisibility(View.GONE);
                }

                if(LauncherState.currentPanel!=null && LauncherState.currentPanel.viewPager!=null)
                    LauncherState.currentPanel.viewPager.setVisibility(View.VISIBLE);

                break;
            default:
                LauncherUtils.openAppDetails(context,targetId);
                // Every mode other than 0 or 1 reaches this branch, and the static overlayView
                // must be set by then.
                HiddenAppsFragment.overlayView.setVisibility(View.GONE);
                break;
        }
    }
}
