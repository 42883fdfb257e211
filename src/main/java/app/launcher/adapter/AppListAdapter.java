/*
 * Feeds a list of apps to a RecyclerView in one of two modes, fixed by the constructor used. Mode
 * 0 shows AppEntry items as a grid or list of icon widgets, and mode 1 shows AppInfo items as rows
 * with a check box. The fields items, selection and owner hold different types per mode, and every
 * method switches on viewMode before casting them. Binding fills each widget's icon and label and
 * tags the view with the app's name, package and activity, so those values travel with the view.
 */
package app.launcher.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.badge.BadgeView;
import app.grid.AppInfo;
import app.grid.AppSelectHolder;
import app.model.AppEntry;
import app.task.BackgroundTask;
import app.util.IconSettings;
import app.util.LauncherState;
import util.LauncherUtils;

import com.alvaria.moderntheme.launcher.Launcher;
import com.alvaria.moderntheme.launcher.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class AppListAdapter extends RecyclerView.Adapter {
    /**
     * Set to 0 by the AppEntry constructor and 1 by the AppInfo constructor; every switch below
     * treats any non-zero value as mode 1.
     */
    public final int          viewMode;
    public final Context      context;
    public final Activity     activity;
    public final IconSettings settings;
    public final int          columnWidth;
    /**
     * Holds the Launcher in mode 0 and the PackageManager in mode 1.
     */
    public final Object       owner;

    public List   items;
    /**
     * Holds the grid type String in mode 0 and a SparseArray of position to checked state in mode
     * 1; the casts in onCreateViewHolder and onBindViewHolder rely on this pairing.
     */
    public Object selection;

    // ── App grid or list constructor ──────────────────────────────────────────
    public AppListAdapter(Context context, FragmentActivity activity,
                          ArrayList<AppEntry> items, int columnWidth,
                          String gridType, IconSettings settings, Launcher launcher) {
        super();
        viewMode = 0;
        this.context     = context;
        this.activity    = activity;
        this.items       = items;
        this.columnWidth = columnWidth;
        this.selection   = gridType;
        this.settings    = settings;
        this.owner      = launcher;
    }

    // ── List/select mode constructor ──────────────────────────────────────────
    public AppListAdapter(int columnWidth, Activity activity, Context context,
                          IconSettings settings, List<AppInfo> items) {
        super();
        viewMode = 1;
        this.context     = context;
        this.activity    = activity;
        this.items       = items;
        this.settings    = settings;
        this.columnWidth = columnWidth;
        selection   = new SparseArray<Boolean>();
        owner      = context.getPackageManager();
        // Sets the shared LauncherState.isReady flag as soon as a select-mode adapter exists.
        LauncherState.isReady = true;
    }

    @Override
    public final int getItemCount() {
        // Both modes return items.size(), so items must be non-null here; the bind methods
        // additionally check for null.
        switch (viewMode) {
            case 0:  return items.size();
            default: return items.size();
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewMode) {
            case 0: {
                // The gap is 4 percent of the column width; for example, 250 px gives 10. A grid
                // cell then gets 10 px side margins and 5 px vertical margins, and a list row gets
                // 10 px side margins and 1 px (10 / 6) vertical margins.
                int gap = (columnWidth * 4) / 100;
                BadgeView widget = LauncherUtils.createWidget(
                        context, settings, (String) selection, columnWidth, settings.iconStyle);
                widget.setBackgroundColor(Color.TRANSPARENT);

                RelativeLayout.LayoutParams lp;
                // equals is called on selection, so the grid type passed to the constructor must
                // not be null. Only the exact string "GRID_TYPE" sizes the cell from
                // settings.width.
                if (((String) selection).equals("GRID_TYPE")) {
                    lp = new RelativeLayout.LayoutParams(settings.width, settings.height);
                    lp.setMargins(gap, gap / 2, gap, gap / 2);
                } else {
                    lp = new RelativeLayout.LayoutParams(columnWidth, settings.height);
                    lp.setMargins(gap, gap / 6, gap, gap / 6);
                }
                widget.setLayoutParams(lp);
                // Mode 0 holders are AppItemClickListener instances; onBindViewHolder casts to
                // that type.
                return new AppItemClickListener(this, widget);
            }
            default: {
                BadgeView widget = LauncherUtils.createWidget(
                        context, settings, "LIST_TYPE", columnWidth, settings.iconStyle);
                widget.setBackgroundColor(Color.TRANSPARENT);

                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(columnWidth, settings.height);
                // A left margin of two label heights and a right padding of four leave room for
                // the check box aligned to the right edge.
                lp.setMargins(settings.labelHeight * 2, 0, 0, 0);
                widget.setPadding(0, 0, settings.labelHeight * 4, 0);
                widget.setLayoutParams(lp);

                CheckBox checkBox = new CheckBox(context);
                RelativeLayout.LayoutParams cbParams = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                cbParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                cbParams.addRule(RelativeLayout.CENTER_VERTICAL);
                checkBox.setLayoutParams(cbParams);
                // The check box takes no focus or clicks, so taps reach the row widget; its
                // checked state comes only from binding.
                checkBox.setFocusable(false);
                checkBox.setFocusableInTouchMode(false);
                checkBox.setClickable(false);
                checkBox.setGravity(Gravity.RIGHT);
                checkBox.setButtonTintList(ColorStateList.valueOf(Color.WHITE));
                widget.addView(checkBox);

                return new AppSelectHolder(this, widget);
            }
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (viewMode) {
            case 0: {
                AppItemClickListener itemHolder = (AppItemClickListener) holder;
                // The holder's adapter position is used instead of the position argument, and a
                // negative or out-of-range value skips binding.
                int pos = itemHolder.getAdapterPosition();
                if (items == null || pos < 0 || pos >= items.size()) break;

                HashMap pendingIcons = LauncherState.pendingIcons;
                BadgeView widget = itemHolder.itemView;
                // An icon waiting in LauncherState.pendingIcons under the key package + "##" +
                // activity is used first. Otherwise the icon is loaded through
                // LauncherUtils.loadAppIcon with two null arguments.
                if (pendingIcons != null &&
                        pendingIcons.get(((AppEntry) items.get(pos)).packageName + "##" + ((AppEntry) items.get(pos)).activityName) != null) {
                    widget.setIcon((Drawable) LauncherState.pendingIcons.get(((AppEntry) items.get(pos)).packageName + "##" + ((AppEntry) items.get(pos)).activityName));
                } else {
                    widget.setIcon(LauncherUtils.loadAppIcon(
                            context, ((AppEntry) items.get(pos)).activityName, ((AppEntry) items.get(pos)).packageName, null, null));
                }
                widget.setLabel(((AppEntry) items.get(pos)).label);
                itemHolder.itemView.setTag(R.string.TAG_APP_NAME, ((AppEntry) items.get(pos)).label);
                itemHolder.itemView.setTag(R.string.TAG_APP_PACKAGE_NAME, ((AppEntry) items.get(pos)).packageName);
                itemHolder.itemView.setTag(R.string.TAG_APP_ACTIVITY_NAME, ((AppEntry) items.get(pos)).activityName);
                break;
            }
            default: {
                AppSelectHolder selectHolder = (AppSelectHolder) holder;
                int pos = selectHolder.getAdapterPosition();
                if (items == null || pos < 0 || pos >= items.size()) break;

                Drawable cached = ((AppInfo) items.get(pos)).icon;
                BadgeView widget = selectHolder.itemView;
                if (cached != null) {
                    widget.setIcon(cached);
                } else {
                    // Each bind of an item without a cached icon starts a new thread with a
                    // BackgroundTask for this position. Until that task acts, the widget keeps
                    // whatever icon it already had.
                    new Thread(new BackgroundTask(this, pos, selectHolder, 10)).start();
                }

                widget.setLabel(((AppInfo) items.get(pos)).label);
                // A fresh SparseArray replaces selection on each bind, so it holds only the
                // position bound last; binding 3 then 5 leaves just key 5.
                selection = new SparseArray<Boolean>();
                selectHolder.itemView.setTag(R.string.TAG_POSITION, pos);
                selectHolder.itemView.setTag(R.string.TAG_APP_NAME, ((AppInfo) items.get(pos)).label);
                selectHolder.itemView.setTag(R.string.TAG_APP_PACKAGE_NAME, ((AppInfo) items.get(pos)).packageName);
                selectHolder.itemView.setTag(R.string.TAG_APP_ACTIVITY_NAME, ((AppInfo) items.get(pos)).className);

                // Both branches store the item's selected flag in the view tag and in the map, so
                // the check box below always mirrors AppInfo.selected.
                if (((AppInfo) items.get(pos)).selected) {
                    ((SparseArray<Boolean>) selection).put(pos, true);
                    selectHolder.itemView.setTag(R.string.TAG_TRUE_FALSE, ((AppInfo) items.get(pos)).selected);
                } else {
                    selectHolder.itemView.setTag(R.string.TAG_TRUE_FALSE, ((AppInfo) items.get(pos)).selected);
                    ((SparseArray<Boolean>) selection).put(pos, false);
                }

                boolean checked = ((SparseArray<Boolean>) selection).get(pos, false);
                selectHolder.checkBox.setChecked(checked);
                break;
            }
        }
    }
}
