/*
 * Builds the rows of an app list in a RecyclerView entirely in code, and binds each AppEntry's
 * icon, label and hidden flag into them. onCreateViewHolder lays out a horizontal row: a
 * PatternView holding an icon ImageView, then a label TextView, then a lock ImageView. It hands
 * that row to AppViewHolder, which finds the views again by child index. onBindViewHolder fills
 * the views and stores the entry's position, names and hidden flag as view tags. AppViewHolder
 * reads those tags on click. The items list is stored without copying, so toggles change the
 * caller's entries directly.
 */
package app.applist;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alvaria.moderntheme.launcher.R;

import app.iconview.PatternView;
import app.model.AppEntry;
import util.LauncherUtils;

import java.util.ArrayList;
import java.util.List;

public final class AppListAdapter
extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final Activity activity;
    /**
     * Raw list whose elements are cast to AppEntry on every access, so a non-AppEntry element
     * throws ClassCastException while binding.
     */
    public final List items;
    public final int itemWidth;
    public final int iconWidth;
    public final int itemHeight;
    public final int iconPadding;
    public final String tint;
    public final int badgeWidth;
    public final int badgeHeight;
    public final int textSize;
    /**
     * Hex colour without a leading '#', because every use prepends one before Color.parseColor; a
     * malformed value makes parseColor throw.
     */
    public final String colorHex;
    public final Typeface typeface;

    public AppListAdapter(Context context, FragmentActivity activity, ArrayList items, int itemWidth, int iconWidth, int itemHeight, int iconPadding, String tint, int badgeWidth, int badgeHeight, int textSize, Typeface typeface, String colorHex) {
        this.context = context;
        this.activity = activity;
        this.items = items;
        this.itemWidth = itemWidth;
        this.iconWidth = iconWidth;
        this.itemHeight = itemHeight;
        this.iconPadding = iconPadding;
        this.tint = tint;
        this.badgeWidth = badgeWidth;
        this.badgeHeight = badgeHeight;
        this.textSize = textSize;
        this.typeface = typeface;
        this.colorHex = colorHex;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Sizes scale from itemWidth: with itemWidth 1080 the margin is 9 px, the row's left
        // padding 18, the label 702 px wide and the lock padding 27.
        int spacing = this.itemWidth / 120;
        LinearLayout row = new LinearLayout(this.context);
        // -1 is MATCH_PARENT; the row is 10% taller than the icon cell, so itemHeight 200 gives
        // 220.
        LinearLayout.LayoutParams linearLp = new LinearLayout.LayoutParams(-1, 110 * this.itemHeight / 100);
        linearLp.setMargins(spacing, spacing, spacing, spacing);
        row.setLayoutParams(linearLp);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER);
        row.setPadding(spacing * 2, 0, 0, 0);
        row.setBackgroundColor(0);
        String[] tintColors = new String[]{this.tint};
        PatternView patternView = new PatternView(this.context, this.iconWidth, this.itemHeight, tintColors, this.iconPadding);
        RelativeLayout.LayoutParams patternLp = new RelativeLayout.LayoutParams(this.iconWidth, this.itemHeight);
        // Rule 14 is RelativeLayout.CENTER_HORIZONTAL.
        patternLp.addRule(14);
        patternView.setLayoutParams(patternLp);
        patternView.setBackgroundColor(0);
        patternView.setGravity(Gravity.CENTER_HORIZONTAL);
        // Child order matters: AppViewHolder takes child 0 as the pattern cell, 1 as the label and
        // 2 as the lock icon, so inserting or reordering views here breaks its casts.
        row.addView(patternView);
        ImageView imageView = new ImageView(this.context);
        RelativeLayout.LayoutParams badgeLp = new RelativeLayout.LayoutParams(this.badgeWidth, this.badgeHeight);
        // Rule 13 is CENTER_IN_PARENT, centring the badge inside the PatternView, which
        // AppViewHolder casts to RelativeLayout.
        badgeLp.addRule(13);
        imageView.setLayoutParams(badgeLp);
        patternView.addView(imageView);
        TextView labelView = new TextView(this.context);
        RelativeLayout.LayoutParams labelLp = new RelativeLayout.LayoutParams(65 * this.itemWidth / 100, -2);
        labelView.setPadding(spacing * 2, 0, spacing, 0);
        labelView.setLayoutParams(labelLp);
        labelView.setGravity(Gravity.START);
        LauncherUtils.styleTextView(labelView, 14, this.textSize, this.colorHex, this.typeface, 0);
        row.addView(labelView);
        int infoPad = this.itemWidth / 40;
        ImageView lockView = new ImageView(this.context);
        lockView.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
        lockView.setPadding(infoPad, infoPad, infoPad, infoPad);
        row.addView(lockView);
        return new AppViewHolder(this, row);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Every view and tag is set again on each bind, because holders are recycled and would
        // otherwise keep a previous entry's state.
        AppViewHolder holder = (AppViewHolder)viewHolder;
        holder.icon.setImageDrawable(((AppEntry)this.items.get(position)).icon);
        holder.label.setText(((AppEntry)this.items.get(position)).label);
        // AppViewHolder.onClick uses this tag to find the entry, so it must be rewritten on each
        // bind.
        holder.itemView.setTag(R.string.TAG_POSITION, position);
        holder.itemView.setTag(R.string.TAG_APP_NAME, ((AppEntry)this.items.get(position)).label);
        holder.itemView.setTag(R.string.TAG_APP_PACKAGE_NAME, ((AppEntry)this.items.get(position)).packageName);
        holder.itemView.setTag(R.string.TAG_APP_ACTIVITY_NAME, ((AppEntry)this.items.get(position)).activityName);
        // Both branches store the hidden flag and tint with colorHex; only the drawable differs:
        // ic_lock for hidden entries, ic_unlock otherwise.
        if (((AppEntry)this.items.get(position)).hidden) {
            holder.itemView.setTag(R.string.TAG_TRUE_FALSE, Boolean.valueOf(((AppEntry)this.items.get(position)).hidden));
            holder.lockIcon.setImageResource(R.drawable.ic_lock);
            holder.lockIcon.setColorFilter(Color.parseColor("#" + this.colorHex));
            return;
        }
        holder.itemView.setTag(R.string.TAG_TRUE_FALSE, Boolean.valueOf(((AppEntry)this.items.get(position)).hidden));
        holder.lockIcon.setImageResource(R.drawable.ic_unlock);
        holder.lockIcon.setColorFilter(Color.parseColor("#" + this.colorHex));
    }
}
