/*
 * Holds one grid cell for GridAdapter and behaves like AppItemViewHolder. A tap hides the
 * keyboard, clears and hides LauncherState.drawerLayout, and launches the app named in the cell's
 * tags. A long press fills the drawer with an options view and shows it. The two holders differ
 * only in the extra values passed to the options view: this one passes the adapter's spacing, gap
 * and layoutType together with a fixed "GRID_TYPE".
 */
package app.model;

import android.view.View;
import android.widget.RelativeLayout;

import app.badge.BadgeView;
import com.alvaria.moderntheme.launcher.R;
import androidx.recyclerview.widget.RecyclerView;
import launch.AppLaunchInfo;
import app.util.LauncherState;
import util.LauncherUtils;

public final class GridItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
    public final GridAdapter adapter;
    public final BadgeView cell;

    public GridItemViewHolder(GridAdapter adapter, BadgeView cell) {
        super(cell);
        this.adapter = adapter;
        this.cell = cell;
        cell.setOnClickListener(this);
        cell.setOnLongClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        AppLaunchInfo launchInfo = new AppLaunchInfo();
        String appName = (String) v.getTag(R.string.TAG_APP_NAME);
        String packageName = (String) v.getTag(R.string.TAG_APP_PACKAGE_NAME);
        String activityName = (String) v.getTag(R.string.TAG_APP_ACTIVITY_NAME);

        LauncherUtils.hideKeyboard(adapter.activity);
        // The drawer may not exist yet, so it is cleared only when it is non-null. The launch
        // still happens either way.
        if (LauncherState.drawerLayout != null) {
            LauncherState.drawerLayout.removeAllViews();
            LauncherState.drawerLayout.setVisibility(View.GONE);
        }
        launchInfo.appName = appName;
        launchInfo.packageName = packageName;
        launchInfo.activityName = activityName;
        launchInfo.isShortcut = false;
        LauncherUtils.launchApp(adapter.context, adapter.activity, launchInfo, null);
    }

    @Override
    public final boolean onLongClick(View v) {
        String appName = (String) v.getTag(R.string.TAG_APP_NAME);
        String packageName = (String) v.getTag(R.string.TAG_APP_PACKAGE_NAME);
        String activityName = (String) v.getTag(R.string.TAG_APP_ACTIVITY_NAME);
        LauncherUtils.hideKeyboard(adapter.activity);
        // The drawer may not exist yet. If it does, the old panel is removed so only one is shown.
        if (LauncherState.drawerLayout == null) {
            return true;
        }
        LauncherState.drawerLayout.removeAllViews();
        // The cast to RelativeLayout requires the bound cell to be a RelativeLayout. The adapter's
        // width, text colour and typeface are passed the same way as in the list holder.
        LauncherState.drawerLayout.addView(utilities.LauncherUtils.createAppOptionsView(adapter.context, adapter.activity, adapter.width, appName, packageName, activityName, adapter.style.textColor, adapter.style.typeface, (RelativeLayout) v, adapter.spacing, adapter.gap, adapter.layoutType, "GRID_TYPE", adapter.listener));
        LauncherState.drawerLayout.setVisibility(View.VISIBLE);
        // Returning true consumes the long press, including the case where the drawer is missing,
        // so no click follows it.
        return true;
    }
}
