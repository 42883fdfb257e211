/*
 * Holds one check-box row and handles taps on it. A tap reads the position and current flag from
 * the item-view tags written by AppListAdapter.onBindViewHolder. It flips the check box and sets
 * the matching AppEntry's checked flag to the opposite value. Long presses are consumed without
 * action.
 */
package app.hideapp;

import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.alvaria.moderntheme.launcher.R;

import app.model.AppEntry;

import app.badge.BadgeView;

public final class CheckableAppHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
    public final AppListAdapter adapter;
    public final CheckBox checkBox;
    public final BadgeView row;

    public CheckableAppHolder(AppListAdapter adapter, BadgeView row) {
        super(row);
        this.adapter = adapter;
        this.row = row;
        // Assumes the adapter added the check box as the row's first child.
        this.checkBox = (CheckBox) row.getChildAt(0);
        this.row.setOnClickListener(this);
        this.row.setOnLongClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        AppListAdapter adapter = this.adapter;
        CheckBox checkBox = this.checkBox;

        // Any failure here (missing tag, wrong cast, stale index) is swallowed, so the tap then
        // changes nothing further.
        try {
            int intValue = (int) view.getTag(R.string.TAG_POSITION);
            checkBox.setTag(intValue);
            checkBox.setChecked(!checkBox.isChecked());

            // The entry becomes the inverse of the tagged flag, then the tag is updated so that a
            // second tap flips it back.
            boolean booleanValue = (boolean) view.getTag(R.string.TAG_TRUE_FALSE);
            ((AppEntry) adapter.items.get(intValue)).checked = !booleanValue;
            this.itemView.setTag(R.string.TAG_TRUE_FALSE,((AppEntry) adapter.items.get(intValue)).checked);

        } catch (Exception ignored) {
        }
    }

    /**
     * Returning true consumes the long press so that no other handler runs.
     */
    @Override public final boolean onLongClick(View view) { return true; }
}
