/*
 * Binds AppEntry items to BadgeView cells in the same way as AppListAdapter, but it always builds
 * grid cells and adds horizontal margins derived from the width. It sets the icon, label and view
 * tags but no badge count. It creates GridItemViewHolder, which reads spacing and gap from this
 * adapter when it builds the options panel.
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

import java.util.AbstractList;
import java.util.List;

public final class GridAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final Activity activity;
    public List items;
    public final int width;
    public final int spacing;
    public final int gap;
    public final String layoutType;
    public final IconSettings style;
    public final AppSettings listener;

    /**
     * Any AbstractList can be passed in. It is stored as a plain List and read by index, with each
     * element cast to AppEntry.
     */
    public GridAdapter(Context context, Activity activity, AbstractList items, int width, int spacing, int gap, String layoutType, IconSettings style, AppSettings listener) {
        this.context = context;
        this.activity = activity;
        this.items = items;
        this.width = width;
        this.spacing = spacing;
        this.gap = gap;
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
        GridItemViewHolder holder = (GridItemViewHolder) vh;
        // As in AppListAdapter, a position of -1 or a position beyond the list's end leaves the
        // cell unbound.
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

        // GridItemViewHolder reads these tags back, so the keys must stay the same as in that
        // class.
        View v = holder.itemView;
        v.setTag(R.string.TAG_APP_NAME, ((AppEntry) this.items.get(position2)).label);
        v.setTag(R.string.TAG_APP_PACKAGE_NAME, ((AppEntry) this.items.get(position2)).packageName);
        v.setTag(R.string.TAG_APP_ACTIVITY_NAME, ((AppEntry) this.items.get(position2)).activityName);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The margin is 2% of the width, using integer arithmetic. For example, a width of 1080
        // gives 21, so the cell gets a left margin of 31 (21*3/2) and a right margin of 21.
        int margin2 = (this.width * 2) / 100;
        int i = this.style.iconStyle;
        BadgeView cell = LauncherUtils.createWidget(this.context, this.style, "GRID_TYPE", this.width, i);
        cell.setBackgroundColor(0);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(this.style.width, this.style.height);
        cell.setLayoutParams(params);
        // The margins are set after setLayoutParams. This still takes effect because the cell
        // holds this same params object, and the margins are read when the cell is next laid out.
        params.setMargins(margin2 * 3 / 2, 0, margin2, 0);
        return new GridItemViewHolder(this, cell);
    }
}
