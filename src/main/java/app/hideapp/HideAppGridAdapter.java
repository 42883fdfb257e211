/*
 * Shows hidden apps as a grid of themed cells, each held by a HideAppGridHolder. Binding sets each
 * cell's icon and label and writes the app's name, package, activity and position as tags on the
 * cell. The holder uses the position tag to find the entry when the cell is tapped or
 * long-pressed. The colours, typeface and sizes kept here are used only by the holder's long-press
 * popup.
 */
package app.hideapp;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alvaria.moderntheme.launcher.R;

import java.util.ArrayList;
import java.util.List;

import app.model.AppEntry;

import app.util.IconSettings;
import app.util.LauncherState;
import util.LauncherUtils;

import app.badge.BadgeView;

public final class HideAppGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Elements are read as AppEntry by cast; holders index into this list using the position tag.
     */
    public final List apps;
    public final Activity activity;
    public final Typeface typeface;
    /**
     * Hex colour strings, used only by the long-press popup's background and label.
     */
    public final String backgroundHex;
    public final String textColorHex;
    public final int textColor;
    public final int columnWidth;
    public final Context context;
    public final int iconSize;
    public final IconSettings theme;

    public HideAppGridAdapter(Context context, FragmentActivity activity, List apps, int columnWidth, Typeface typeface, int iconSize, int textColor, String textColorHex, String backgroundHex, IconSettings theme) {
        this.context = context;
        this.activity = activity;
        this.apps = apps;
        this.columnWidth = columnWidth;
        this.typeface = typeface;
        this.iconSize = iconSize;
        this.textColor = textColor;
        this.textColorHex = textColorHex;
        this.backgroundHex = backgroundHex;
        this.theme = theme;
    }

    @Override
    public final int getItemCount() {
        return apps.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int n) {
        HideAppGridHolder mHolder = (HideAppGridHolder) holder;
        // The adapter position is checked before any entry is read; when it is -1 or out of range,
        // the icon and label are left as they were.
        int holderPosition = mHolder.getAdapterPosition();
        View item = mHolder.itemView;

        if (apps != null && holderPosition >= 0 && holderPosition < apps.size()) {

            BadgeView row = mHolder.row;

            // Uses the same "package##activity" cache key as the list adapter, falling back to
            // loading the icon.
            if (LauncherState.pendingIcons != null && LauncherState.pendingIcons.get(((AppEntry) apps.get(holderPosition)).packageName+"##"+((AppEntry) apps.get(holderPosition)).activityName) != null) {
                row.setIcon((Drawable) LauncherState.pendingIcons.get(((AppEntry) apps.get(holderPosition)).packageName+"##"+((AppEntry) apps.get(holderPosition)).activityName));
            } else {
                row.setIcon(LauncherUtils.loadAppIcon(this.context,((AppEntry) apps.get(holderPosition)).activityName,((AppEntry) apps.get(holderPosition)).packageName, null,null));
            }

            row.setLabel(((AppEntry) apps.get(holderPosition)).label);

            item.setTag(R.string.TAG_APP_NAME, ((AppEntry) apps.get(holderPosition)).label);
            item.setTag(R.string.TAG_APP_PACKAGE_NAME, ((AppEntry) apps.get(holderPosition)).packageName);
            item.setTag(R.string.TAG_APP_ACTIVITY_NAME, ((AppEntry) apps.get(holderPosition)).activityName);
        }
        // Set even when the range check fails, using the position argument; HideAppGridHolder
        // indexes apps with this value on click.
        item.setTag(R.string.TAG_HIDEAPP_POSITION, n);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        BadgeView row;
        // Margin is 5% of the column width on every side: a 200-pixel column gives 10.
        int cWidth = columnWidth * 5 / 100;
        IconSettings config = this.theme;
        int iconSize = config.iconStyle;
        // The widget is built as "GRID_TYPE" at the column width, but its layout params below take
        // the theme's width and height.
        row = LauncherUtils.createWidget(this.context,config, "GRID_TYPE",columnWidth,iconSize);
        row.setBackgroundColor(0);

        ViewGroup.MarginLayoutParams p = new RelativeLayout.LayoutParams(config.width, config.height);
        row.setLayoutParams(p);
        // The margins go onto the params object already attached to the row, so they take effect
        // at layout.
        p.setMargins(cWidth,cWidth,cWidth, cWidth);

        return new HideAppGridHolder(this, row);
    }
}
