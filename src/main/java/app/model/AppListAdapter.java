/*
 * Binds a list of AppEntry items to BadgeView cells laid out either as a grid or as a list, chosen
 * by layoutType. onCreateViewHolder builds and sizes an empty cell from the IconSettings, and
 * onBindViewHolder fills it with an icon, label and badge count and stores the entry's identity as
 * view tags. Icons come from the shared LauncherState.pendingIcons cache when present and are
 * otherwise loaded, and badge counts come from LauncherState.badgeCounts. Each AppItemViewHolder
 * keeps a reference to this adapter to reach its context, activity, style and listener.
 */
package app.model;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.badge.BadgeView;
import com.alvaria.moderntheme.launcher.R;
import app.util.AppSettings;
import app.util.IconSettings;
import app.util.LauncherState;
import util.LauncherUtils;

import java.util.List;

public final class AppListAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final Activity activity;
    /**
     * Each element is cast to AppEntry when bound. The list must be non-null whenever the
     * RecyclerView asks for a count, because getItemCount calls size() on it directly.
     */
    public List items;
    public final int width;
    public final String layoutType;
    public final IconSettings style;
    public final AppSettings listener;

    public AppListAdapter(Context context, Activity activity, List items, int width, String layoutType, IconSettings style, AppSettings listener) {
        this.context = context;
        this.activity = activity;
        this.items = items;
        this.width = width;
        this.layoutType = layoutType;
        this.style = style;
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
        AppItemViewHolder holder = (AppItemViewHolder) vh;
        // The holder's current adapter position is used instead of the position argument. It can
        // be -1 (NO_POSITION) while an update is pending, and the check below skips binding in
        // that case.
        int position2 = holder.getAdapterPosition();
        List list = this.items;
        if (list == null || position2 < 0 || position2 >= list.size()) {
            return;
        }

        BadgeView cell = holder.cell;
        // Cached icons are keyed by "<packageName>##<activityName>"
        if (LauncherState.pendingIcons != null && LauncherState.pendingIcons.get(((AppEntry) this.items.get(position2)).packageName + "##" + ((AppEntry) this.items.get(position2)).activityName) != null) {
            cell.setIcon((Drawable) LauncherState.pendingIcons.get(((AppEntry) this.items.get(position2)).packageName + "##" + ((AppEntry) this.items.get(position2)).activityName));
        } else {
            cell.setIcon(LauncherUtils.loadAppIcon(this.context, ((AppEntry) this.items.get(position2)).activityName, ((AppEntry) this.items.get(position2)).packageName, null, null));
        }
        cell.setLabel(((AppEntry) this.items.get(position2)).label);
        // The badge count defaults to 0 when there is no map or no entry for this package.
        int i = 0;
        if (LauncherState.badgeCounts != null && LauncherState.badgeCounts.get(((AppEntry) this.items.get(position2)).packageName) != null) {
            i = (Integer) LauncherState.badgeCounts.get(((AppEntry) this.items.get(position2)).packageName);
        }
        // A nonzero count is always written. A zero is written only when the cell already shows a
        // badge, so a recycled cell that showed 3 is reset to 0, while cells with no badge skip
        // the call.
        if (i != 0) {
            cell.setBadgeCount(i);
        } else if (cell.getIconBadgeCount() > 0) {
            cell.setBadgeCount(i);
        }
        View v = holder.itemView;
        // These three tags are what AppItemViewHolder reads on tap and long press, and the keys
        // must match there.
        v.setTag(R.string.TAG_APP_NAME, ((AppEntry) this.items.get(position2)).label);
        v.setTag(R.string.TAG_APP_PACKAGE_NAME, ((AppEntry) this.items.get(position2)).packageName);
        v.setTag(R.string.TAG_APP_ACTIVITY_NAME, ((AppEntry) this.items.get(position2)).activityName);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BadgeView cell = LauncherUtils.createWidget(this.context, this.style, this.layoutType, this.width, this.style.iconStyle);
        // A colour value of 0 is fully transparent, so the parent's background shows through the
        // cell.
        cell.setBackgroundColor(0);
        // Grid cells use the style's own width, while list rows span the adapter's width. Both
        // take their height from the style.
        RelativeLayout.LayoutParams params = this.layoutType.equals("GRID_TYPE") ? new RelativeLayout.LayoutParams(this.style.width, this.style.height) : new RelativeLayout.LayoutParams(this.width, this.style.height);
        if (!this.layoutType.equals("GRID_TYPE")) {
            // For example, a labelHeight of 30 gives 15 px above and below each list row. Integer
            // division means 31 also gives 15.
            int containerMargin = this.style.labelHeight / 2;
            params.setMargins(0, containerMargin, 0, containerMargin);
        }
        cell.setLayoutParams(params);
        return new AppItemViewHolder(this, cell);
    }
}
