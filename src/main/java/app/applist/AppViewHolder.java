/*
 * Holds one app row's views and toggles the entry's hidden flag when the row is tapped. The
 * constructor finds the icon, label and lock views by child index in the layout AppListAdapter
 * builds. onClick reads the position and hidden tags that onBindViewHolder stored, flips the
 * AppEntry in the adapter's list, swaps the lock drawable and rewrites the tag so the next tap
 * toggles back.
 */
package app.applist;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvaria.moderntheme.launcher.R;

import app.model.AppEntry;

public final class AppViewHolder
extends RecyclerView.ViewHolder
implements View.OnClickListener,
View.OnLongClickListener {
    public final ImageView icon;
    public final TextView label;
    public final ImageView lockIcon;
    public final AppListAdapter owner;

    public AppViewHolder(AppListAdapter owner, LinearLayout v) {
        super(v);
        this.owner = owner;
        this.icon = (ImageView)((RelativeLayout)v.getChildAt(0)).getChildAt(0);
        this.label = (TextView)v.getChildAt(1);
        this.lockIcon = (ImageView)v.getChildAt(2);
        v.setOnClickListener(this);
        v.setOnLongClickListener(this);
    }

    @Override
    public final boolean onLongClick(View v) {
        // Returning true consumes the long press, so it does not also fire onClick.
        return true;
    }

    @Override
    public final void onClick(View v) {
        try {
            AppListAdapter adapter = this.owner;
            int position = (Integer)v.getTag(R.string.TAG_POSITION);
            boolean locked = (Boolean)v.getTag(R.string.TAG_TRUE_FALSE);
            if (locked) {
                this.lockIcon.setImageResource(R.drawable.ic_unlock);
                this.lockIcon.setColorFilter(Color.parseColor("#" + adapter.colorHex));
                ((AppEntry)adapter.items.get(position)).hidden = false;
            } else {
                this.lockIcon.setImageResource(R.drawable.ic_lock);
                this.lockIcon.setColorFilter(Color.parseColor("#" + adapter.colorHex));
                ((AppEntry)adapter.items.get(position)).hidden = true;
            }
            this.itemView.setTag(R.string.TAG_TRUE_FALSE, Boolean.valueOf(((AppEntry)adapter.items.get(position)).hidden));
            return;
        }
        catch (Exception e) {
            this.owner.activity.finish();
            return;
        }
    }
}
