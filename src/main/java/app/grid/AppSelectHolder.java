/*
 * Row holder for the folder picker: tapping a row flips its checkbox and its app's selected flag,
 * and long presses are swallowed.
 */
package app.grid;

import android.view.View;
import android.widget.CheckBox;

import com.alvaria.moderntheme.launcher.R;

import app.badge.BadgeView;
import app.launcher.adapter.AppListAdapter;
import androidx.recyclerview.widget.RecyclerView;

public final class AppSelectHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
    public final AppListAdapter adapter;
    public final CheckBox checkBox;
    public final BadgeView itemView;

    public AppSelectHolder(final AppListAdapter adapter, final BadgeView itemView) {
        super(itemView);
        this.adapter = adapter;
        this.itemView = itemView;
        // The row's first child must be the CheckBox.
        this.checkBox = (CheckBox) itemView.getChildAt(0);
        itemView.setOnClickListener(this);
        itemView.setOnLongClickListener(this);
    }

    @Override
    public final void onClick(final View view) {
        final CheckBox cachedCheckBox = checkBox;
        final AppListAdapter adapter = this.adapter;
        try {
            // Both tags must already be set on the row. A missing tag fails the unboxing cast, and
            // the catch ends the activity with finish().
            final int n = (int) view.getTag(R.string.TAG_POSITION);
            final boolean booleanValue = (boolean) view.getTag(R.string.TAG_TRUE_FALSE);
            cachedCheckBox.setTag(n);
            cachedCheckBox.setChecked(!cachedCheckBox.isChecked());
            ((AppInfo) adapter.items.get(n)).selected = !booleanValue;
            this.itemView.setTag(R.string.TAG_TRUE_FALSE, ((AppInfo) adapter.items.get(n)).selected);
        } catch (Exception ex) {
            adapter.activity.finish();
        }
    }

    @Override
    public final boolean onLongClick(final View view) {
        // Returning true marks the long press as handled, so it has no further effect.
        return true;
    }
}
