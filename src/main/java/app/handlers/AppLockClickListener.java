/*
 * Handles two kinds of taps on the hidden-apps screen, chosen by the variant fixed at
 * construction. Variant 0 swaps the hidden-app list for an app picker: it builds a fresh adapter
 * from the owner's width, icon config and app items, installs one divider matched to dark or light
 * mode, and hides the empty text and add button. Any other variant builds a bordered pop-up with
 * one text row, puts it in the owner's static overlay, and hands that row's taps to
 * HiddenAppLockListener. All state read here lives on the owner fragment, so the owner's fields
 * must be filled before the first click.
 */
package app.handlers;

import android.app.KeyguardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.alvaria.moderntheme.launcher.R;

import app.color.DrawingUtils;
import app.hideapp.AppListAdapter;
import app.hideapp.HiddenAppLockListener;
import app.util.AppSettings;
import util.LauncherUtils;

public final class AppLockClickListener implements View.OnClickListener {
    /**
     * Fragment whose views, settings, fonts and overlay every branch reads or changes.
     */
    public final HiddenAppsFragment owner;
    public final Context context;
    /**
     * 0 selects the picker action; every other value selects the lock pop-up.
     */
    public final int variant;

    public AppLockClickListener(HiddenAppsFragment owner, Context context, int variant) {
        this.variant = variant;
        this.owner = owner;
        this.context = context;
    }

    @Override
    public final void onClick(final View view) {
        switch (variant) {
            case 0:
                owner.hiddenAppsList.setVisibility(View.GONE);
                AppListAdapter adapter =
                        new AppListAdapter(
                                owner.screenWidth,
                                context,
                                owner.iconConfig,
                                owner.appItems);
                // A new adapter is made on every click, replacing the one from any earlier click.
                owner.appPickerList.setAdapter(adapter);

                DividerItemDecoration divider = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);

                // Dark mode picks custom_divider_dark; otherwise custom_divider is used.
                if (owner.prefs.isDarkModeEnabled()) {
                    Drawable drawable = owner.localizer.getDrawable(R.drawable.custom_divider_dark);

                    // A missing drawable aborts the click with IllegalArgumentException after the
                    // adapter has already been set but before any divider is changed.
                    if (drawable == null)
                        throw new IllegalArgumentException("Drawable cannot be null.");

                    divider.setDrawable(drawable);
                } else {
                    Drawable drawable = owner.localizer.getDrawable(R.drawable.custom_divider);

                    if (drawable == null)
                        throw new IllegalArgumentException("Drawable cannot be null.");

                    divider.setDrawable(drawable);
                }

                // Walks backwards so that removing index i does not shift entries not yet checked;
                // without this pass, repeated clicks would stack dividers. With 3 decorations it
                // checks indexes 2, 1, then 0.
                for (int i = owner.appPickerList.getItemDecorationCount() - 1; i >= 0; i--) {
                    if (owner.appPickerList.getItemDecorationAt(i) instanceof DividerItemDecoration)
                        owner.appPickerList.removeItemDecorationAt(i);
                }
                owner.appPickerList.addItemDecoration(divider);


                owner.appPickerList.setVisibility(View.VISIBLE);
                owner.emptyText.setVisibility(View.GONE);
                owner.addButton.setVisibility(View.GONE);
                break;
            default:
                Context context_ = context;
                FragmentActivity activity = owner.activity;
                int TVWidth = owner.screenWidth;
                AppSettings apppSettings_ = owner.prefs;
                Typeface tf = owner.typeface;
                int style = owner.fontStyle;

                LinearLayout layout = new LinearLayout(context_);

                // Pop-up is half the screen width wide, e.g. 1080 gives 540 px, and as tall as its
                // text.
                layout.setLayoutParams(new LinearLayout.LayoutParams(TVWidth / 2, ViewGroup.LayoutParams.WRAP_CONTENT));
                layout.setOrientation(LinearLayout.VERTICAL);
                GradientDrawable gd = new GradientDrawable();
                gd.setCornerRadius(0);
                gd.setColor(Color.parseColor("#FFFFFF"));
                // White fill with a 4 px black border and square corners.
                gd.setStroke(4, Color.parseColor("#000000"));
                layout.setBackground(gd);

                // Integer division truncates: 1080 / 50 gives 21, not 21.6.
                int padding = TVWidth / 50;

                TextView textView = new TextView(context_);
                textView.setLayoutParams
                        (
                                new LinearLayout.LayoutParams
                                        (
                                                TVWidth / 2,
                                                ViewGroup.LayoutParams.WRAP_CONTENT
                                        )
                        );

                // The stored flag picks removePass when true; a missing value counts as false and
                // shows setPass.
                if (apppSettings_.getBoolean2(R.string.pref_key__is_hidden_app_lock_done, false)) {
                    DrawingUtils.setTextFromResource(context_, R.string.removePass, textView);
                } else {
                    DrawingUtils.setTextFromResource(context_, R.string.setPass, textView);
                }

                final KeyguardManager keyguardManager = (KeyguardManager) activity.getSystemService(Context.KEYGUARD_SERVICE);
                // If the device has no secure lock, the flag is cleared and the text forced back
                // to setPass, so the pop-up never reports a lock as done without one. A null
                // manager skips this check.
                if (keyguardManager != null && !keyguardManager.isKeyguardSecure()) {
                    apppSettings_.putBoolean2(R.string.pref_key__is_hidden_app_lock_done, false);
                    DrawingUtils.setTextFromResource(context_, R.string.setPass, textView);
                }

                textView.setGravity(Gravity.CENTER);
                // Text size 16 in black, with the owner's font and style.
                LauncherUtils.styleTextView(textView, 16, style, "000000", tf, 0);

                textView.setPadding(padding, padding, padding, padding);
                layout.addView(textView);

                // Taps on the row go to HiddenAppLockListener, built from the same width,
                // activity, context, font and settings.
                textView.setOnClickListener
                        (
                                new HiddenAppLockListener
                                        (
                                                TVWidth,
                                                activity,
                                                context_,
                                                tf,
                                                apppSettings_
                                        )
                        );

                // Left edge at mid-screen and top at a sixth of the width: 1080 gives x 540 and y
                // 180, so the 540-wide pop-up fills the right half.
                layout.setX(owner.screenWidth / 2f);
                layout.setY(owner.screenWidth / 6f);
                // The overlay is static and shared, so it is cleared first to leave only this
                // pop-up in it.
                HiddenAppsFragment.overlayView.removeAllViews();
                HiddenAppsFragment.overlayView.addView(layout);
                HiddenAppsFragment.overlayView.setVisibility(View.VISIBLE);
                break;
        }
    }
}
