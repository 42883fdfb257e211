/*
 * Handles taps and long presses on a hidden-app grid cell. A tap launches the cell's app, kept out
 * of recents, and marks the launcher as refreshing. A long press fills
 * HiddenAppsFragment.overlayView with a square panel, then makes the overlay visible. The panel
 * holds a snapshot image of the pressed cell, the app's label, and two buttons: one unhides the
 * app and one opens app info. Both handlers find the entry through the position tag written by
 * HideAppGridAdapter.onBindViewHolder.
 */
package app.hideapp;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvaria.moderntheme.launcher.R;

import app.common.HideAppClickListener;

import app.model.AppEntry;
import app.model.CloseClickListener;

import launch.AppLaunchInfo;

import app.theme.pages.ButtonFactory;

import app.util.LauncherState;
import util.LauncherUtils;

import app.handlers.HiddenAppsFragment;

import app.badge.BadgeView;

public final class HideAppGridHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

    public final HideAppGridAdapter adapter;
    public final BadgeView row;

    public HideAppGridHolder(HideAppGridAdapter adapter, BadgeView row) {
        super(row);
        this.adapter = adapter;
        this.row = row;
        this.row.setOnClickListener(this);
        this.row.setOnLongClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        HideAppGridAdapter adapter = this.adapter;
        // The tag holds the bind-time position, which can differ from the current adapter position
        // if the list changed since binding.
        int position = (int) view.getTag(R.string.TAG_HIDEAPP_POSITION);
        String label = (String) view.getTag(R.string.TAG_APP_NAME);
        String packageName = ((AppEntry) adapter.apps.get(position)).packageName;
        String className = ((AppEntry) adapter.apps.get(position)).activityName;

        AppLaunchInfo launchInfo = new AppLaunchInfo();
        launchInfo.appName = label;
        launchInfo.activityName = className;
        launchInfo.packageName = packageName;
        launchInfo.skipRecents = true;
        // This shared flag is set before the launch call so that it is already on when the launch
        // runs.
        LauncherState.isRefreshing = true;
        LauncherUtils.launchApp(adapter.context, adapter.activity, launchInfo, null);
    }

    @Override
    public final boolean onLongClick(View view) {
        int position = (int) view.getTag(R.string.TAG_HIDEAPP_POSITION);
        HideAppGridAdapter adapter = this.adapter;
        String appName = ((AppEntry) adapter.apps.get(position)).label;
        String className = ((AppEntry) adapter.apps.get(position)).activityName;
        String packageName = ((AppEntry) adapter.apps.get(position)).packageName;

        HiddenAppsFragment.overlayView.removeAllViews();
        ViewGroup contentView = HiddenAppsFragment.overlayView;

        Typeface typeface = adapter.typeface;
        // The cast succeeds only because the row passed to the constructor is a RelativeLayout.
        View rl = (RelativeLayout) view;

        int textColor = adapter.textColor;
        String tColor = adapter.textColorHex;
        String bgColor = adapter.backgroundHex;

        // With columnWidth 240: c_p = 6, col_width = 200, width = 200, height = 160 and icon_w =
        // 28.
        int c_p = adapter.columnWidth / 40;
        int col_width = adapter.columnWidth - (adapter.columnWidth / 6);

        int width = col_width * 100 / 100;
        int height = col_width - (col_width / 5);
        int icon_w = (col_width / 7);
        int icon_h = adapter.iconSize;

        Context mContext = adapter.context;
        RelativeLayout pinnedRL = new RelativeLayout(mContext);

        // The panel is square, col_width by col_width, centred at the bottom of the overlay.
        RelativeLayout.LayoutParams rlL = new RelativeLayout.LayoutParams(col_width, width);
        rlL.addRule(RelativeLayout.CENTER_HORIZONTAL);
        rlL.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        pinnedRL.setLayoutParams(rlL);
        pinnedRL.setBackgroundColor(Color.WHITE);
        // Being clickable makes the panel absorb taps that land between its buttons.
        pinnedRL.setClickable(true);

        LauncherUtils.setRoundedBackground(pinnedRL, bgColor,
                "FFFFFF", c_p / 5, 0);

        ImageView image = new ImageView(mContext);
        RelativeLayout.LayoutParams imageviewParam = new RelativeLayout.LayoutParams(icon_h + c_p, icon_h + c_p);
        imageviewParam.setMargins(0, c_p * 2, 0, 0);
        imageviewParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
        image.setLayoutParams(imageviewParam);

        // The cache is enabled just long enough to copy the cell's current rendering, icon and
        // label, into the popup image.
        rl.setDrawingCacheEnabled(true);
        Bitmap drawingCache = Bitmap.createBitmap(rl.getDrawingCache());
        rl.setDrawingCacheEnabled(false);

        image.setImageBitmap(drawingCache);
        pinnedRL.addView(image);

        TextView appnametxt = new TextView(mContext);
        RelativeLayout.LayoutParams textviewParam = new RelativeLayout.LayoutParams(-1, -2);

        // The image sits 2·c_p down and is icon_h + c_p tall, ending at 3·c_p + icon_h, so this
        // label starts c_p below it.
        textviewParam.setMargins(c_p, (c_p * 4) + icon_h, c_p, c_p);
        appnametxt.setLayoutParams(textviewParam);
        textviewParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
        appnametxt.setText(appName);
        appnametxt.setGravity(Gravity.CENTER);
        LauncherUtils.styleTextView(appnametxt, 16, textColor, tColor, typeface, 1);
        pinnedRL.addView(appnametxt);

        View pin = ButtonFactory.createButton(mContext, typeface, c_p,
                col_width, height, icon_w, R.drawable.set_hideapp,
                mContext.getResources().getString(R.string.unHideApp), textColor);
        // With the numbers above, unhide sits at 200 − 56 − 36 = 108 and app info at 200 − 28 − 24
        // = 148.
        pin.setY(width - (icon_w * 2) - (c_p * 6));
        pinnedRL.addView(pin);
        View pinexpand = ButtonFactory.createButton(mContext, typeface, c_p,
                col_width, height, icon_w, R.drawable.ic_appinfo,
                mContext.getResources().getString(R.string.appInfo), textColor);
        pinexpand.setY(width - icon_w - (c_p * 4));
        pinnedRL.addView(pinexpand);
        // Unhide needs the adapter and activity; app info only needs the package name and action
        // code 2.
        pin.setOnClickListener(new HideAppClickListener(mContext, className, adapter,adapter.activity));
        pinexpand.setOnClickListener(new CloseClickListener(mContext, packageName, 2));

        contentView.addView(pinnedRL);
        // The overlay is made visible only after the panel has been added to it.
        HiddenAppsFragment.overlayView.setVisibility(View.VISIBLE);

        return true;
    }
}
