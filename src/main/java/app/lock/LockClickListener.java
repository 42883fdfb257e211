/*
 * Handles the clicks of two controls in the locked-apps screen, told apart by the index given at
 * construction. Index 0 saves the locked apps and then closes the top fragment. Any other index
 * only hides the fragment's shared overlay.
 */
package app.lock;

import android.view.View;
import android.widget.RelativeLayout;

import util.LauncherUtils;

public final class LockClickListener implements View.OnClickListener
{
    public final int index;
    public final LockedAppsFragment owner;

    public LockClickListener(LockedAppsFragment lockedAppsFragment, int index)
    {
        this.index = index;
        owner = lockedAppsFragment;
    }

    @Override
    public final void onClick(View view)
    {
        // Only index 0 is special. Every other index, including negatives, falls to the default
        // branch.
        switch (index)
        {
            case 0:
                RelativeLayout overlay = LockedAppsFragment.overlayView;
                LockedAppsFragment owner1 = owner;
                owner1.saveLockedApps();
                LauncherUtils.closeTopFragment(owner1.launcher);
                return;
            default:
                LockedAppsFragment.overlayView.setVisibility(View.GONE);
                return;
        }
    }
}
