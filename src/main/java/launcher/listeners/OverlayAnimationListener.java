/*
 * Ends an overlay close animation by emptying and hiding LauncherState.drawerLayout, clearing
 * LauncherState.overlayLayout and restoring the drawer's dim #D9000000 background.
 */
package launcher.listeners;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import app.util.LauncherState;

public final class OverlayAnimationListener implements Animation.AnimationListener {
    public final int mode;

    @Override
    public final void onAnimationEnd(Animation animation) {
        int i = mode;
        // Modes 0 and 1 do the same work and differ only in whether visibility or background is
        // set first; when a slide and a fade both end, the second listener finds an already empty
        // drawer.
        if (i == 0) {
            ViewGroup vg = LauncherState.drawerLayout;
            // A null drawer leaves overlayLayout set.
            if (vg != null) {
                vg.removeAllViews();
                LauncherState.overlayLayout = null;
                vg.setVisibility(View.GONE);
                vg.setBackgroundColor(Color.parseColor("#D9000000"));
            }
        } else {
            ViewGroup vg = LauncherState.drawerLayout;
            if (vg != null) {
                vg.removeAllViews();
                LauncherState.overlayLayout = null;
                vg.setBackgroundColor(Color.parseColor("#D9000000"));
                vg.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    public OverlayAnimationListener(int mode) {
        this.mode = mode;
    }
}
