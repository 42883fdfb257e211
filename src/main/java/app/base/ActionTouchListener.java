/*
 * Gesture listener whose int kind picks the action: AppListFragment attaches kind 0 to each page's
 * root view and kind 1 to the dock page's home layout. A left swipe calls Launcher.showDim for any
 * kind, and scheduleRefresh expands the shared sliding panel only for kind 1 while
 * LauncherState.isBusy is false.
 */
package app.base;

import android.content.Context;
import android.os.Handler;

import com.alvaria.moderntheme.launcher.Launcher;

import app.util.GestureTouchListener;
import app.util.LauncherState;

import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState;

public final class ActionTouchListener extends GestureTouchListener {

    public final AppListFragment fragment;

    public final int kind;

    public ActionTouchListener(AppListFragment fragment, Context context, int kind) {
        super(context);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onSwipeLeft() {
        // A long press on either kind shrinks the pager and shows the edit strip.
        switch (kind) {
            default:
                Launcher.showDim();
                return;
            case 0:
        }
        Launcher.showDim();
    }

    @Override
    public final void refresh() {
        switch (kind) {
            default:
                return;
            case 0:
        }
        Context c = fragment.context;
        Handler handler = Launcher.handler;
    }

    @Override
    public final void scheduleRefresh() {
        switch (kind) {
            default:
                return;
            case 1:
                // Launcher.slidingPanel is assigned on the dock page before the kind 1 listener is
                // attached there.
                if (!LauncherState.isBusy) {
                    (Launcher.slidingPanel).setPanelState(PanelState.EXPANDED);
                }
        }
    }
}
