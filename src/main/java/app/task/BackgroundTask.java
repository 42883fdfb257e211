package app.task;

import android.graphics.drawable.Drawable;

import app.grid.AppInfo;
import app.grid.AppSelectHolder;
import app.launcher.adapter.AppListAdapter;
import util.LauncherUtils;

/**
 * Loads, off the main thread, the icon of one row of the folder app picker (kind 10) whose icon
 * was not loaded with the list. The icon is kept on the row's AppInfo and shown on the holder if
 * the holder still shows that row.
 */
public final class BackgroundTask implements Runnable {
    public final AppListAdapter adapter;
    public final int position;
    public final AppSelectHolder holder;
    public final int kind;

    public BackgroundTask(AppListAdapter adapter, int position, AppSelectHolder holder, int kind) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (position < 0 || position >= adapter.items.size()) {
            return;
        }
        final AppInfo app = (AppInfo) adapter.items.get(position);
        final Drawable icon = LauncherUtils.loadAppIcon(adapter.context, app.className, app.packageName, null, null);
        app.icon = icon;
        holder.itemView.post(new Runnable() {
            @Override
            public void run() {
                if (holder.getAdapterPosition() == position) {
                    holder.itemView.setIcon(icon);
                }
            }
        });
    }
}
