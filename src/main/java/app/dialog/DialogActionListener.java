/*
 * Handles a dialog's button clicks, picking the behavior from an action code. Action 1 opens the
 * launcher's store page and action 0 does not; both record a rating state, hide the shared drawer
 * and reset the bar colors. Any other code opens the system screen for setting a new password and
 * finishes the activity.
 */
package app.dialog;

import android.app.Activity;
import android.app.admin.DevicePolicyManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.util.LauncherState;
import util.LauncherUtils;

public final class DialogActionListener implements View.OnClickListener {
    private final int action;
    private final Context context;
    private final Activity activity;

    public DialogActionListener(Context context, Activity activity, int action) {
        this.action = action;
        this.context = context;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 1:
                try {
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.alvaria.moderntheme.launcher"));
                    // Rating state 3 is recorded only if the store page started; any exception
                    // skips it and is logged, and the drawer is still hidden afterwards.
                    context.startActivity(intent);
                    LauncherUtils.updateRatingState(context, 0, 3);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                View drawerLayout = LauncherState.drawerLayout;
                // The drawer may not exist yet, so it is checked for null.
                if(drawerLayout!=null) {
                    drawerLayout.setVisibility(View.GONE);
                }
                LauncherUtils.setSystemBarColors(activity, "00000000", "02000000");
                break;
            default:
                // The activity finishes right after launching the password screen.
                context.startActivity(new Intent(DevicePolicyManager.ACTION_SET_NEW_PASSWORD));
                activity.finish();
                break;
            case 0:
                LauncherUtils.updateRatingState(context, 0, 1);
                drawerLayout = LauncherState.drawerLayout;
                if(drawerLayout!=null) {
                    drawerLayout.setVisibility(View.GONE);
                }
                LauncherUtils.setSystemBarColors(activity, "00000000", "02000000");
                break;
        }
    }
}
