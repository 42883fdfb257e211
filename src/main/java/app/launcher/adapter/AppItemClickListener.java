/*
 * View holder for a BadgeView row that also handles the row's clicks. A click reads the package,
 * name and activity tags of the clicked view and passes them to LauncherUtils.updateIconTag. It
 * then hides the keyboard, closes the top fragment and shows a toast. If any step throws, it still
 * closes the top fragment.
 */
package app.launcher.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.alvaria.moderntheme.launcher.Launcher;
import com.alvaria.moderntheme.launcher.R;

import androidx.recyclerview.widget.RecyclerView;

import app.badge.BadgeView;
import util.LauncherUtils;

public final class AppItemClickListener extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final AppListAdapter adapterRef;
    public final BadgeView itemView;

    public AppItemClickListener(AppListAdapter adapter, BadgeView itemView) {
        super(itemView);
        adapterRef = adapter;
        this.itemView = itemView;
        // Registered once here, so a recycled holder keeps handling clicks for the same row view.
        itemView.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        try {
            AppListAdapter adapter = adapterRef;
            Context context = adapter.context;
            LauncherUtils.updateIconTag(context,
                    String.valueOf(view.getTag(R.string.TAG_APP_PACKAGE_NAME)),
                    String.valueOf(view.getTag(R.string.TAG_APP_NAME)),
                    String.valueOf(view.getTag(R.string.TAG_APP_ACTIVITY_NAME)));

            LauncherUtils.hideKeyboard(adapter.activity);

            LauncherUtils.closeTopFragment((Launcher) adapter.owner);

            Toast.makeText(context, view.getTag(R.string.TAG_APP_NAME) + " " +
                    context.getResources().getString(R.string.changedAppMsg), Toast.LENGTH_SHORT).show();

        } catch (Exception e) {
            LauncherUtils.closeTopFragment((Launcher) adapterRef.owner);
        }
    }
}
