/*
 * Background job that reloads the installed apps into LauncherState.recentItems and then posts a
 * WidgetUpdateTask to the main thread, tagged 23 for index 0 and 24 otherwise.
 */
package app.util;

import android.os.Handler;
import android.os.Looper;

import app.weather.widget.WidgetUpdateTask;
import util.LauncherUtils;

public final class DelayedRunnable implements Runnable {

    public final int index;
    public final CallbackRegistry owner;

    public DelayedRunnable(CallbackRegistry registry, int index) {
        this.index = index;
        this.owner = registry;
    }

    @Override
    public final void run() {
        switch (index) {
            case 0:
                LauncherState.recentItems = LauncherUtils.loadInstalledApps();
                // Index 0 additionally blocks up to about 30 seconds for the registry's
                // pendingTasks before posting.
                owner.waitForInitialization(0);
                new Handler(Looper.getMainLooper()).post(new WidgetUpdateTask(this, 23));
                return;
            default:
                LauncherState.recentItems = LauncherUtils.loadInstalledApps();
                new Handler(Looper.getMainLooper()).post(new WidgetUpdateTask(this, 24));
        }
    }
}
