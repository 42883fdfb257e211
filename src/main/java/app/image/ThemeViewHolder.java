/*
 * Holds the three child views of a theme row and opens the theme detail screen when the row is
 * tapped. A click reads the number, category and lock tags that ThemeAdapter.onBindViewHolder
 * stored on the item view, packs them into a Bundle and shows a new ThemeFragment through the
 * adapter's context.
 */
package app.image;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvaria.moderntheme.launcher.R;

import androidx.recyclerview.widget.RecyclerView;

import util.LauncherUtils;

public final class ThemeViewHolder
        extends RecyclerView.ViewHolder
        implements View.OnClickListener {

    public final ImageView icon;
    public final TextView label;
    public final ImageView lockIcon;
    public final ThemeAdapter adapter;
    public ThemeViewHolder(final ThemeAdapter adapter, final LinearLayout layout) {
        super(layout);
        this.adapter = adapter;
        // Child indexes follow the add order in ThemeAdapter.onCreateViewHolder; changing that
        // order breaks these casts.
        this.icon = (ImageView) layout.getChildAt(0);
        this.label = (TextView) layout.getChildAt(1);
        this.lockIcon = (ImageView) layout.getChildAt(2);
        layout.setOnClickListener(this);
    }

    @Override
    public final void onClick(final View v) {

        Integer themeNumber = (Integer) v.getTag(R.string.TAG_THEME_NUMBER);
        String themeCategory = (String) v.getTag(R.string.TAG_THEME_CATEGORY);
        String isThemeLocked = (String) v.getTag(R.string.TAG_THEME_LOCKED);

        Bundle b = new Bundle();
        b.putString("themeCategory", themeCategory);
        b.putInt("themeNumber", themeNumber);
        b.putString("isThemeLocked", isThemeLocked);

        ThemeFragment fragment = new ThemeFragment();
        fragment.setArguments(b);
        LauncherUtils.showFragment(this.adapter.context, fragment);

    }
}
