/*
 * Binds a folder's apps, plus one extra ADD entry at the end, to BadgeView cells made by
 * LauncherUtils.createWidget. The adapter keeps its own copy of the list, so positions 0 to n-1
 * are apps and position n is always the add cell. Binding reads static LauncherState for preloaded
 * icons and per-package badge counts. Click and long-click handling live in FolderItemHolder,
 * which looks up the item at the holder's adapter position. From there it hands off to
 * ClickDispatcher, LauncherUtils.launchApp or FolderRemoveListener.
 */
package app.grid;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.alvaria.moderntheme.launcher.R;

import java.util.ArrayList;
import java.util.List;

import app.badge.BadgeView;
import app.common.ClickDispatcher;
import app.model.AppInfo;
import app.util.AppSettings;
import app.util.IconSettings;
import app.util.LauncherState;
import launch.AppLaunchInfo;
import util.LauncherUtils;

/**
 * The apps of an open folder (utilities.LauncherUtils.createFolderView), four to a row, followed by
 * one "add" cell. Tapping an app starts it; long-pressing it takes it out of the folder (the last
 * app turns the folder back into that app). The add cell opens the app picker (ClickDispatcher 3,
 * which first drops the add cell from items).
 */
public final class GridAdapter extends RecyclerView.Adapter<GridAdapter.FolderItemHolder> {
    public final Context context;
    public final Activity activity;
    public final List items;
    public final int width;
    public final IconSettings style;
    public final int labelMargin;
    public final AppSettings appSettings;

    public GridAdapter(Context context, Activity activity, List apps, int width, IconSettings style, int labelMargin, AppSettings appSettings) {
        this.context = context;
        this.activity = activity;
        this.width = width;
        this.style = style;
        this.labelMargin = labelMargin;
        this.appSettings = appSettings;
        // A copy, so the add cell never reaches the folder's own list.
        this.items = new ArrayList(apps);
        // The add cell carries the folderId of the first app. An empty app list leaves that id
        // null.
        String folderId = apps.isEmpty() ? null : ((AppInfo) apps.get(0)).folderId;
        // Index -1 and empty strings fill the unused fields. The code tells this entry apart only
        // by its ADD type.
        this.items.add(new AppInfo(-1, "", "", "", "ADD", folderId, null));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public FolderItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every cell is built the same way. The app-versus-ADD difference is applied in
        // onBindViewHolder, so one view type serves both.
        BadgeView cell = LauncherUtils.createWidget(context, style, "GRID_TYPE", width, style.iconStyle);
        cell.setBackgroundColor(0);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(style.width, style.height);
        // Only a top margin is set, so rows are spaced by labelMargin.
        params.setMargins(0, labelMargin, 0, 0);
        cell.setLayoutParams(params);
        return new FolderItemHolder(this, cell);
    }

    @Override
    public void onBindViewHolder(FolderItemHolder holder, int position) {
        AppInfo app = (AppInfo) items.get(position);
        BadgeView cell = holder.cell;
        // This returns before the badge and tag steps, which apply only to real apps.
        if ("ADD".equals(app.type)) {
            cell.setIcon(context.getResources().getDrawable(R.drawable.add));
            cell.setLabel("");
            return;
        }
        // An icon already in pendingIcons under the app's key is reused. Otherwise loadAppIcon
        // loads it by activity and package.
        if (LauncherState.pendingIcons != null && LauncherState.pendingIcons.get(app.getKey()) != null) {
            cell.setIcon((Drawable) LauncherState.pendingIcons.get(app.getKey()));
        } else {
            cell.setIcon(LauncherUtils.loadAppIcon(context, app.activityName, app.packageName, null, null));
        }
        cell.setLabel(app.appName);
        // Notification counts are kept per package.
        Integer count = LauncherState.badgeCounts != null ? LauncherState.badgeCounts.get(app.packageName) : null;
        // A nonzero count is shown. Otherwise, a badge left over from an earlier use of this
        // recycled cell is cleared; for example, a null count with an old badge of 3 sets it to 0.
        if (count != null && count != 0) {
            cell.setBadgeCount(count);
        } else if (cell.getIconBadgeCount() > 0) {
            cell.setBadgeCount(0);
        }
        // These tags let other handlers read the app's name, package and activity from the view
        // alone.
        cell.setTag(R.string.TAG_APP_NAME, app.appName);
        cell.setTag(R.string.TAG_APP_PACKAGE_NAME, app.packageName);
        cell.setTag(R.string.TAG_APP_ACTIVITY_NAME, app.activityName);
    }

    /**
     * The constructor registers the holder as both click and long-click listener on its cell, so
     * each cell is wired once, when it is created.
     */
    public static final class FolderItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        public final GridAdapter adapter;
        public final BadgeView cell;

        public FolderItemHolder(GridAdapter adapter, BadgeView cell) {
            super(cell);
            this.adapter = adapter;
            this.cell = cell;
            cell.setOnClickListener(this);
            cell.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition returns -1 while the item is being removed or laid out again, and
            // the bounds check rejects that.
            int position = getAdapterPosition();
            if (position < 0 || position >= adapter.items.size()) {
                return;
            }
            AppInfo app = (AppInfo) adapter.items.get(position);
            if ("ADD".equals(app.type)) {
                new ClickDispatcher(adapter, 3).onClick(view);
                return;
            }
            // The shared drawer layout is emptied and hidden before the app starts.
            if (LauncherState.drawerLayout != null) {
                LauncherState.drawerLayout.removeAllViews();
                LauncherState.drawerLayout.setVisibility(View.GONE);
            }
            AppLaunchInfo launchInfo = new AppLaunchInfo();
            launchInfo.appName = app.appName;
            launchInfo.packageName = app.packageName;
            launchInfo.activityName = app.activityName;
            launchInfo.fromFolder = true;
            // Passes the current panel's ViewPager when a panel exists, otherwise null.
            LauncherUtils.launchApp(adapter.context, adapter.activity, launchInfo, LauncherState.currentPanel != null ? LauncherState.currentPanel.viewPager : null);
        }

        @Override
        public boolean onLongClick(View view) {
            int position = getAdapterPosition();
            // The upper bound leaves out the last position, which is the add cell, so
            // long-pressing it is consumed without any action.
            if (position < 0 || position >= adapter.items.size() - 1) {
                return true;
            }
            AppInfo app = (AppInfo) adapter.items.get(position);
            // Copying every element except the last drops the add cell and gives a list that is
            // separate from items.
            List apps = new ArrayList(adapter.items.subList(0, adapter.items.size() - 1));
            // The folder's name is taken from the name tag on the currently focused home view, or
            // null when no view is focused.
            String folderName = LauncherState.focusedView != null ? (String) LauncherState.focusedView.getTag(R.string.TAG_APP_NAME) : null;
            // Mode 0 takes this app out; with a single app left, mode 1 makes the folder that app.
            int mode = apps.size() > 1 ? 0 : 1;
            new FolderRemoveListener(mode, adapter.context, adapter.activity, app, apps, position, app.folderId, folderName, adapter.appSettings).onClick(view);
            // Returning true consumes the long press, so no click event follows it.
            return true;
        }
    }
}
