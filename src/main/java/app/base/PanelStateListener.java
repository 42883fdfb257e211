package app.base;

import android.view.View;
import android.widget.RelativeLayout;

import com.alvaria.moderntheme.launcher.Launcher;

import app.util.LauncherState;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState;

/**
 * Follows the all-apps sliding panel of the dock page: the panel fades in over the dock seat as it
 * slides up, and each settled state fixes both views.
 */
public final class PanelStateListener implements SlidingUpPanelLayout.PanelSlideListener {

    public final AppListFragment fragment;
    public final RelativeLayout layout;

    public PanelStateListener(AppListFragment fragment, RelativeLayout layout) {
        this.fragment = fragment;
        this.layout = layout;
    }

    @Override
    public final void onPanelSlide(View panel, float slideOffset) {
        fragment.allAppsLayout.setAlpha(slideOffset);
        layout.setAlpha(1.0f - slideOffset);
    }

    @Override
    public final void onPanelStateChanged(View panel, PanelState previousState, PanelState newState) {
        applyPanelState(newState);
    }

    /**
     * COLLAPSED shows the dock seat and hides the all-apps list. EXPANDED does the reverse.
     * Launcher.overlayAlpha is pinned to 0 or 1 to match. Any other state changes nothing, and a null
     * state throws.
     */
    public final void applyPanelState(PanelState panelState) {
        if (panelState.equals(PanelState.COLLAPSED)) {
            fragment.allAppsLayout.setAlpha(0.0f);
            layout.setAlpha(1.0f);
            layout.setClickable(true);
            layout.setVisibility(View.VISIBLE);
            Launcher.overlayAlpha = 0.0f;
            if (LauncherState.currentPanel != null) {
                if (LauncherState.currentPanel.viewPager != null) {
                    // Page swiping is enabled only while the panel is collapsed.
                    LauncherState.currentPanel.viewPager.setPagingEnabled(true);
                    return;
                }
            }
        } else if (panelState.equals(PanelState.EXPANDED)) {
            fragment.allAppsLayout.setAlpha(1.0f);
            layout.setVisibility(View.GONE);
            layout.setAlpha(0.0f);
            layout.setClickable(false);
            Launcher.overlayAlpha = 1.0f;
            if (LauncherState.currentPanel != null) {
                if (LauncherState.currentPanel.viewPager != null) {
                    LauncherState.currentPanel.viewPager.setPagingEnabled(false);
                }
            }
        }
    }
}
