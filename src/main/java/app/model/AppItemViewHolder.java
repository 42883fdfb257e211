/*
 * Holds one app cell for AppListAdapter and turns a tap into an app launch and a long press into
 * an options panel. The adapter's onBindViewHolder writes the label, package and activity as tags
 * on the cell, and both handlers read them back, so a cell gives useful values only after it has
 * been bound. Both handlers share LauncherState.drawerLayout: a tap empties and hides it before
 * launching, and a long press fills it with a new options view and shows it.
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

public final class AppItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
    public final AppListAdapter adapter;
    public final BadgeView cell;

    public AppItemViewHolder(AppListAdapter adapter, BadgeView cell) {
        super(cell);
        this.adapter = adapter;
        this.cell = cell;
        // The cell is also the itemView passed to super, so the View each handler receives is this
        // cell with its bound tags.
        cell.setOnLongClickListener(this);
        cell.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        AppLaunchInfo launchInfo = new AppLaunchInfo();
        String appName = (String) v.getTag(R.string.TAG_APP_NAME);
        String packageName = (String) v.getTag(R.string.TAG_APP_PACKAGE_NAME);
        String activityName = (String) v.getTag(R.string.TAG_APP_ACTIVITY_NAME);

        // The keyboard is hidden and any open options panel is cleared before the launch, so
        // neither stays on screen over the launcher.
        LauncherUtils.hideKeyboard(adapter.activity);
        if (LauncherState.drawerLayout != null) {
            LauncherState.drawerLayout.removeAllViews();
            LauncherState.drawerLayout.setVisibility(View.GONE);
        }
        launchInfo.appName = appName;
        launchInfo.packageName = packageName;
        launchInfo.activityName = activityName;
        // Entries in this list are launched as ordinary activities, so isShortcut is always false
        // here.
        launchInfo.isShortcut = false;
        LauncherUtils.launchApp(adapter.context, adapter.activity, launchInfo, null);
    }

    @Override
    public final boolean onLongClick(View v) {
        String appName = (String) v.getTag(R.string.TAG_APP_NAME);
        String packageName = (String) v.getTag(R.string.TAG_APP_PACKAGE_NAME);
        String activityName = (String) v.getTag(R.string.TAG_APP_ACTIVITY_NAME);
        LauncherUtils.hideKeyboard(adapter.activity);
        // The drawer may not exist yet; if so the long press is consumed without showing options.
        if (LauncherState.drawerLayout == null) {
            return true;
        }
        // The earlier panel is removed so only one options view is
        // shown.
        LauncherState.drawerLayout.removeAllViews();
        // The cast to RelativeLayout requires the bound cell to be a RelativeLayout, or a
        // ClassCastException is thrown. This holder passes the style's width, text size and theme
        // colour where the grid holder passes spacing and gap.
        LauncherState.drawerLayout.addView(utilities.LauncherUtils.createAppOptionsView(adapter.context, adapter.activity, adapter.width, appName, packageName, activityName, adapter.style.textColor, adapter.style.typeface, (RelativeLayout) v, adapter.style.width, adapter.style.textSize, adapter.style.themeColor, adapter.layoutType, adapter.listener));
        LauncherState.drawerLayout.setVisibility(View.VISIBLE);
        // Returning true consumes the long press, so onClick does not also fire for the same
        // touch.
        return true;
    }
}
