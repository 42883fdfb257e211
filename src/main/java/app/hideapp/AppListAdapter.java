/*
 * Shows each app entry as a themed row with a check box pinned to its right edge, for picking apps
 * from a list. Rows come from LauncherUtils.createWidget and are wrapped in CheckableAppHolder,
 * which handles taps on the row. Binding sets the icon, label and several item-view tags, and sets
 * the check box from the entry's checked flag. The holder's click handler later reads those tags
 * to find the entry and flip its flag, so binding has to write them first.
 */
package app.hideapp;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.alvaria.moderntheme.launcher.R;

import java.util.ArrayList;
import java.util.List;

import app.model.AppEntry;

import app.util.IconSettings;
import app.util.LauncherState;
import util.LauncherUtils;

import app.badge.BadgeView;

/**
 * Lists apps with a check box each; the selection is kept in each AppEntry's checked flag.
 */
public final class AppListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Replaced with a new empty array on every bind, so after any bind it maps only that row's
     * position to its checked flag.
     */
    public SparseArray checkedStates;
    public final Context context;
    /**
     * Elements are read as AppEntry by cast; CheckableAppHolder writes their checked flags back
     * into this same list.
     */
    public final List items;
    /**
     * Row width in pixels, used both to build the widget and for its layout params.
     */
    public final int itemWidth;
    public final IconSettings theme;
    /**
     * Hex colour without a leading '#'; onCreateViewHolder adds one, so "3F51B5" becomes
     * "#3F51B5".
     */
    public final String accentColor;

    public AppListAdapter(int itemWidth, Context context,IconSettings theme, ArrayList items) {
        this.context = context;
        this.items = items;
        this.itemWidth = itemWidth;
        this.theme = theme;
        this.checkedStates = new SparseArray<>();
        this.accentColor = theme.themeColor;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CheckableAppHolder mHolder = (CheckableAppHolder) holder;
        boolean isChecked;
        checkedStates = new SparseArray<>();
        // Uses the holder's adapter position rather than the position argument; it can be -1 (no
        // position), and the range check below then skips binding entirely.
        int holderPosition = mHolder.getAdapterPosition();

        if (items != null && holderPosition >= 0 && holderPosition < items.size()) {
            BadgeView row = mHolder.row;

            // Icons preloaded in LauncherState.pendingIcons are keyed by package name, "##", then
            // activity name; a hit there avoids loading the icon again.
            if (LauncherState.pendingIcons != null && LauncherState.pendingIcons.get(((AppEntry) items.get(holderPosition)).packageName+"##"+((AppEntry) items.get(holderPosition)).activityName) != null) {
                row.setIcon((Drawable) LauncherState.pendingIcons.get(((AppEntry) items.get(holderPosition)).packageName+"##"+((AppEntry) items.get(holderPosition)).activityName));
            } else {
                // On a cache miss the icon is loaded from the package and activity names, with the
                // last two arguments null.
                row.setIcon(LauncherUtils.loadAppIcon(this.context,((AppEntry) items.get(holderPosition)).activityName,((AppEntry) items.get(holderPosition)).packageName, null,null));
            }

            row.setLabel(((AppEntry) items.get(holderPosition)).label);
            View itemView = mHolder.itemView;
            // CheckableAppHolder.onClick reads this tag to index into items, so it must be the
            // same position used to bind.
            itemView.setTag(R.string.TAG_POSITION, holderPosition);
            itemView.setTag(R.string.TAG_APP_NAME, ((AppEntry) items.get(holderPosition)).label);
            itemView.setTag(R.string.TAG_APP_PACKAGE_NAME, ((AppEntry) items.get(holderPosition)).packageName);
            itemView.setTag(R.string.TAG_APP_ACTIVITY_NAME, ((AppEntry) items.get(holderPosition)).activityName);

            if (((AppEntry) items.get(holderPosition)).checked) {
                checkedStates.put(holderPosition, true);
                // The click handler reads this tag and inverts it, so it must match the entry's
                // checked flag.
                itemView.setTag(R.string.TAG_TRUE_FALSE,((AppEntry) items.get(holderPosition)).checked);
            } else {
                itemView.setTag(R.string.TAG_TRUE_FALSE,((AppEntry) items.get(holderPosition)).checked);
                checkedStates.put(holderPosition, false);
            }

            // Reads back the value just stored, so this always equals the entry's checked flag;
            // the false default only applies if nothing was put.
            isChecked = (boolean) checkedStates.get(holderPosition,false);
            // Setting the box on every bind keeps recycled rows from showing the previous app's
            // state.
            mHolder.checkBox.setChecked(isChecked);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        BadgeView row;
        ColorStateList colorList;
        int iconSize = theme.iconStyle;
        // The row is laid out as the "LIST_TYPE" widget, itemWidth wide, with the theme's
        // iconStyle as the icon size.
        row = LauncherUtils.createWidget(this.context,theme,"LIST_TYPE",this.itemWidth,iconSize);
        row.setBackgroundColor(0);
        ViewGroup.MarginLayoutParams layoutParams = new RelativeLayout.LayoutParams(this.itemWidth, theme.height);
        // Margins scale with labelHeight: labelHeight 5 gives left 10, top and bottom 5, right 0,
        // and right padding 20 to leave room for the check box.
        layoutParams.setMargins(theme.labelHeight* 2, theme.labelHeight, 0, theme.labelHeight);
        row.setPadding(0, 0 , theme.labelHeight*4, 0);
        row.setLayoutParams(layoutParams);

        CheckBox mCheckBox = new CheckBox(context);

        RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rl.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        rl.addRule(RelativeLayout.CENTER_VERTICAL);
        mCheckBox.setLayoutParams(rl);
        // The box takes no focus or clicks, so taps fall through to the row, whose listener
        // toggles both the box and the entry.
        mCheckBox.setFocusable(false);
        mCheckBox.setFocusableInTouchMode(false);
        mCheckBox.setClickable(false);
        mCheckBox.setGravity(Gravity.RIGHT);

        // Color.parseColor throws IllegalArgumentException if the theme colour is not valid hex,
        // which would fail row creation.
        colorList = ColorStateList.valueOf(Color.parseColor("#"+accentColor));
        mCheckBox.setButtonTintList(colorList);

        // CheckableAppHolder casts the row's child at index 0 to CheckBox, so this relies on the
        // box being the row's first child.
        row.addView(mCheckBox);
        return new CheckableAppHolder(this,row);
    }
}
