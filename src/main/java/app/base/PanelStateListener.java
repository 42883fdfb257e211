package app.base;

import android.view.View;
import android.widget.RelativeLayout;

import com.alvaria.moderntheme.launcher.Launcher;

import app.util.LauncherState;
import slidingpanel.PanelState;

public final class PanelStateListener {

    public final AppListFragment fragment;
    public final RelativeLayout layout;

    public PanelStateListener(AppListFragment fragment, RelativeLayout layout) {
        this.fragment = fragment;
        this.layout = layout;
    }

    /**
     * COLLAPSED shows the dock seat and hides the all-apps list. EXPANDED does the reverse.
     * panelSlideOffset is pinned to 0 or 1 to match. Any other state changes nothing, and a null
     * state throws.
     */
    public final void applyPanelState(PanelState panelState) {
        if (panelState.equals(PanelState.COLLAPSED)) {
            fragment.allAppsLayout.setAlpha(0.0f);
            layout.setAlpha(1.0f);
            layout.setClickable(true);
            layout.setVisibility(View.VISIBLE);
            Launcher.panelSlideOffset = 0.0f;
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
            Launcher.panelSlideOffset = 1.0f;
            if (LauncherState.currentPanel != null) {
                if (LauncherState.currentPanel.viewPager != null) {
                    LauncherState.currentPanel.viewPager.setPagingEnabled(false);
                }
            }
        }
    }
}
