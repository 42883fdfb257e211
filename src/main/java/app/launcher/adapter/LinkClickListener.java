/*
 * Click handler whose id picks one of four actions: two open web pages through an ACTION_VIEW
 * intent, one shows a PasswordResetFragment and one shows an AllAppsFragment.
 */
package app.launcher.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.lock.LockedAppsFragment;
import app.lock.PasswordResetFragment;
import app.util.LauncherState;
import util.LauncherUtils;

public final class LinkClickListener implements View.OnClickListener {

    public final int id;
    public final Context context;

    public LinkClickListener(Context context, int variant) {
        this.id = variant;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        switch (id) {
            case 1:
                // A failed start, such as no app able to view the page, is caught and logged, so
                // the click does nothing.
                try {
                    context.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://launcher.example/eula/")));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                try {
                    context.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://launcher.example/privacy-policy/")));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Any id other than 0, 1 and 2 lands here, which shows PasswordResetFragment and hides
            // LockedAppsFragment's overlay if it exists.
            default:
                LauncherUtils.showFragment(context, new PasswordResetFragment());
                if (LockedAppsFragment.overlayView != null)
                    LockedAppsFragment.overlayView.setVisibility(View.GONE);
                break;
            // Shows a new AllAppsFragment and hides the shared drawer layout if it is set.
            case 0:
                LauncherUtils.showFragment(context, new AllAppsFragment());
                if (LauncherState.drawerLayout != null)
                    LauncherState.drawerLayout.setVisibility(View.GONE);
                break;
        }
    }
}
