/*
 * Drives the current panel's fade. A showing fade tints panelBackground and sets
 * LauncherState.isBusy at its start, and a hiding fade clears the tint and isBusy at its end.
 */
package launcher.listeners;

import android.graphics.Color;
import android.view.View;
import android.view.animation.Animation;

import app.util.LauncherState;

public final class OverlayFadeListener implements Animation.AnimationListener {
    public final boolean show;

    public OverlayFadeListener(boolean show) {
        this.show = show;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        if (show) {
            LauncherState.currentPanel.panelContent.setVisibility(View.VISIBLE);
        }

        if (!show) {
            LauncherState.currentPanel.panelBackground.setBackgroundColor(Color.parseColor("#00FFFFFF"));
            LauncherState.isBusy = false;
        }

        // After a hide isBusy is false, so the content is hidden; after a show it stays visible
        // unless a hide ended in between and cleared isBusy.
        if (!LauncherState.isBusy) {
            LauncherState.currentPanel.panelBackground.clearAnimation();
            LauncherState.currentPanel.panelContent.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        if (show) {
            LauncherState.currentPanel.panelBackground.setBackgroundColor(Color.parseColor("#33FFFFFF"));
            LauncherState.isBusy = true;
        }
    }
}
