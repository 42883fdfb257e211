/*
 * Handles close taps for the hidden-apps panel. Variant 0 unwinds one layer per tap: a visible
 * overlay is hidden first; otherwise an open picker is saved and closed and the add button
 * restored; otherwise a background task is started and the top fragment closed. Any other variant
 * only hides the shared overlay.
 */
package app.handlers;

import android.view.View;

import com.alvaria.moderntheme.launcher.Launcher;

import util.LauncherUtils;

public final class PanelClickListener implements View.OnClickListener {

    public final HiddenAppsFragment panel;
    public final int variant;

    public PanelClickListener(HiddenAppsFragment panel, int variant) {
        this.variant = variant;
        this.panel = panel;
    }

    @Override
    public final void onClick(View view) {
        switch (variant) {
            case 0:
                // The overlay test comes first, so a tap with the pop-up open only dismisses it
                // and leaves the picker alone.
                if (HiddenAppsFragment.overlayView != null && HiddenAppsFragment.overlayView.getVisibility() == View.VISIBLE) {
                    HiddenAppsFragment.overlayView.setVisibility(View.GONE);
                } else if (panel.appPickerList.getVisibility() == View.VISIBLE) {
                    // saveHiddenApps runs while the picker is still visible. The add button is
                    // then shown again.
                    panel.saveHiddenApps();
                    panel.appPickerList.setVisibility(View.GONE);
                    panel.addButton.setVisibility(View.VISIBLE);
                } else {
                    // Reached only when neither the overlay nor the picker is showing, so this tap
                    // leaves the panel.
                    Launcher.runBackgroundTask();
                    LauncherUtils.closeTopFragment(panel.launcher);
                }
                break;
            default:
                // Hides the static overlay without a null check, so the overlay must already exist
                // when this variant is clicked.
                HiddenAppsFragment.overlayView.setVisibility(View.GONE);
                break;
        }

    }
}
