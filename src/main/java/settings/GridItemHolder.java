/*
 * Ties one StringTable row to the adapter. The constructor picks the icon and label from the row's
 * first two children and makes itself the row's click listener. A click reads the action key from
 * the row's tag and hands it to SettingsAdapter.handleSetting.
 */
package settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of a settings row drawn under a divider line: icon and label are the row's two children.
 * A tap runs the row's action, the key that onBindViewHolder stores under TAG_CLICK.
 */
public final class GridItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final SettingsAdapter adapter;
    public final ImageView icon;
    public final TextView label;

    public GridItemHolder(SettingsAdapter adapter, StringTable row) {
        super(row);
        this.adapter = adapter;
        // The row must hold an ImageView at index 0 and a TextView at index 1, or these casts
        // throw ClassCastException.
        this.icon = (ImageView) row.getChildAt(0);
        this.label = (TextView) row.getChildAt(1);
        row.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        String key = (String) view.getTag(com.alvaria.moderntheme.launcher.R.string.TAG_CLICK);
        // A row bound without a key ignores the tap.
        if (key != null) {
            SettingsAdapter.handleSetting(adapter, key);
        }
    }
}
