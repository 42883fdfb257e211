/*
 * Handles clicks for several screens, choosing the behavior from an action code fixed at
 * construction. Host and target are kept as plain objects and cast inside onClick, so each action
 * works only with its matching pair: an Activity and AppSettings for 0, a SettingsFragment and
 * settings for 1, an IconPackFragment and a package name for 2, a Context target for 3, a
 * LockedAppsFragment and a Context for 4, and a ThemeFragment and a Context for any other code.
 * Several branches act on static overlay or drawer views shared across instances.
 */
package app.dialog;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvaria.moderntheme.launcher.R;

import app.base.BaseLauncherFragment;
import app.db.AppDatabaseHelper;
import app.grid.AppLoadTask;
import app.iconpack.settings.IconPackFragment;
import app.image.PanelClickListener;
import app.image.ThemeApplyTask;
import app.image.ThemeFragment;
import app.launcher.adapter.LinkClickListener;
import app.lock.LockedAppsFragment;
import app.util.AppSettings;
import app.util.LauncherState;
import util.LauncherUtils;
import app.util.SettingsStore;
import app.curve.ViewHelper;
import settings2.SettingsFragment;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; any value other than 0 to 4 falls through to the theme
     * branch.
     */
    private final int action;
    /**
     * The screen the click belongs to; its required type depends on action.
     */
    private final Object host;
    /**
     * Per-action argument: settings, a package name or a Context.
     */
    private final Object target;

    /**
     * Always builds an action 0 listener, which hides the drawer and sets the terms-dialog
     * preference to false.
     */
    public ActionClickListener(Activity activity, AppSettings settings) {
        this.action = 0;
        this.host = activity;
        this.target = settings;
    }

    public ActionClickListener(BaseLauncherFragment host, Object posObj, int action){
        this.action = action;
        this.host = host;
        this.target = posObj;
    }

    public void onClick(View view) {
        switch (action) {
            case 0:
                // Unlike DialogActionListener there is no null check here, so
                // LauncherState.drawerLayout must already be set.
                LauncherState.drawerLayout.setVisibility(View.GONE);
                AppSettings settings = (AppSettings) target;
                settings.setBoolean(R.string.pref_key__is_term_condition_dialog_open, false);
                LauncherUtils.setSystemBarColors((Activity) host, "00000000", "02000000");
                break;
            case 1:
                SettingsStore settingsStore = (AppSettings) target;
                // The flag is cleared before the folder or popup is closed, so later clicks skip
                // this step until the flag is set again.
                if(settingsStore.getBoolean2(R.string.pref_key__is_dark_mode_changed, true)) {
                    settingsStore.setBoolean(R.string.pref_key__is_dark_mode_changed, false);
                    LauncherUtils.closeFolderOrPopup(((SettingsFragment)host).launcher);
                }
                // The overlay is static and shared by every SettingsFragment; theme colors are
                // reloaded only after it is emptied and hidden.
                SettingsFragment.overlayView.removeAllViews();
                SettingsFragment.overlayView.setVisibility(View.GONE);
                ((SettingsFragment)host).loadThemeColors();
                break;
            case 2:
                final IconPackFragment frag = (IconPackFragment) host;
                String packageName = (String) target;
                final int index = IconPackFragment.DEFAULT_INDEX;

                // Loads apps for the chosen icon pack in the background; execute gets an empty
                // array, so the package name reaches the task only through its constructor.
                AppLoadTask loadTask = new AppLoadTask(frag, packageName, 0);
                loadTask.execute(new String[0]);
                break;
            case 3:
                Context context = (Context) target;
                // Opens an app search in the store through a VIEW intent.
                Intent intent  = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/search?q=icon%20pack&c=apps"));
                try {
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                break;
            case 4:
                final LockedAppsFragment fragment = (LockedAppsFragment) host;
                // The password-changed flag is set as soon as this is clicked, before the popup is
                // shown.
                fragment.preferences.setBoolean(R.string.pref_key__is_password_changed, true);
                Context context1 = (Context) target;

                // Builds a one-row popup: on a 1080 px wide screen it is 540 px wide, with 21 px
                // padding around the label, placed at x 540, y 180, and has a white fill with a 4
                // px black border.
                final LinearLayout container = new LinearLayout(context1);
                container.setLayoutParams(new LinearLayout.LayoutParams(fragment.screenWidth / 2, ViewGroup.LayoutParams.WRAP_CONTENT));
                container.setOrientation(LinearLayout.VERTICAL);

                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setCornerRadius(0);
                gradientDrawable.setColor(Color.parseColor("#FFFFFF"));
                gradientDrawable.setStroke(4, Color.parseColor("#000000"));
                container.setBackground(gradientDrawable);

                int padding = fragment.screenWidth / 50;

                final TextView changePasswordText = new TextView(context1);
                changePasswordText.setLayoutParams(new LinearLayout.LayoutParams(fragment.screenWidth / 2, ViewGroup.LayoutParams.WRAP_CONTENT));
                changePasswordText.setText(context1.getResources().getString(R.string.change_password));
                changePasswordText.setGravity(Gravity.CENTER);
                LauncherUtils.styleTextView(changePasswordText, 16, fragment.themeColor, "000000", fragment.typeface, Typeface.NORMAL);
                changePasswordText.setPadding(padding, padding, padding, padding);
                container.addView(changePasswordText);

                // Tapping the label hands off to LinkClickListener with code 3.
                changePasswordText.setOnClickListener(new LinkClickListener(context1, 3));

                container.setX(fragment.screenWidth / 2);
                container.setY(fragment.screenWidth / 6);

                // The shared overlay is emptied first so only this popup is shown.
                LockedAppsFragment.overlayView.removeAllViews();
                LockedAppsFragment.overlayView.addView(container);
                LockedAppsFragment.overlayView.setVisibility(View.VISIBLE);
                break;
            default:
                final ThemeFragment fragment0 = (ThemeFragment) host;
                // The value read is also stored on the fragment; if it equals the fragment's theme
                // number, the theme is already applied and only a message dialog is shown.
                fragment0.appliedThemeNumber = fragment0.settings.getInt2(R.string.pref_key__theme_number, 33);
                if(fragment0.appliedThemeNumber == fragment0.themeNumber){
                    fragment0.overlay.removeAllViews();
                    fragment0.overlay.setVisibility(View.VISIBLE);

                    int paddingSize;
                    int dynamicPadding;

                    LauncherUtils.setSystemBarColors(fragment0.activity, "D9000000", "D9000000");

                    // Sizes derive from screen width: at 1080 px, paddingSize is 27 and
                    // dynamicPadding 108, so the dialog is 972 by 486 px, centered and pinned to
                    // the bottom.
                    paddingSize = fragment0.screenWidth / 40;
                    dynamicPadding = paddingSize * 4;
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(fragment0.screenWidth - dynamicPadding, (fragment0.screenWidth - dynamicPadding) / 2);
                    layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

                    RelativeLayout dialogLayout;
                    dialogLayout = new RelativeLayout(fragment0.context);
                    dialogLayout.setLayoutParams(layoutParams);
                    dialogLayout.setClickable(true);
                    dialogLayout.setBackgroundColor(Color.parseColor("#"+fragment0.backgroundColor));
                    LauncherUtils.setRoundedBackground(dialogLayout, fragment0.backgroundColor, "FFFFFF", paddingSize/5, 0);

                    TextView messageDialogTitle = new TextView(fragment0.context);
                    RelativeLayout.MarginLayoutParams layoutparams=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                    // At 1080 px the title gets 54 px side margins, 108 px above and 27 px below,
                    // and may wrap over any number of lines.
                    layoutparams.setMargins(paddingSize * 2, dynamicPadding, paddingSize * 2, paddingSize);
                    messageDialogTitle.setLayoutParams(layoutparams);

                    messageDialogTitle.setText(fragment0.strings.getString(R.string.already_applied));
                    messageDialogTitle.setGravity(Gravity.CENTER);
                    LauncherUtils.styleTextView(messageDialogTitle, 16, fragment0.fontWeight, fragment0.textColor, fragment0.typeface, Typeface.BOLD);
                    messageDialogTitle.setMaxLines(Integer.MAX_VALUE);
                    dialogLayout.addView(messageDialogTitle);

                    // The button is half the dialog width minus an eighth of it: at 1080 px, 486 -
                    // 121 = 365 px wide and 121 px tall.
                    int buttonWidth = ((fragment0.screenWidth - dynamicPadding) / 2) - ((fragment0.screenWidth - dynamicPadding) / 8);
                    TextView applyButton = new TextView(fragment0.context);
                    applyButton.setLayoutParams(new RelativeLayout.LayoutParams(buttonWidth, (fragment0.screenWidth - dynamicPadding) / 8));
                    applyButton.setText(fragment0.strings.getString(R.string.ok));
                    applyButton.setGravity(Gravity.CENTER);
                    applyButton.setBackgroundResource(R.drawable.rounded_corner_green);
                    // Y puts the button's bottom three paddingSize above the dialog's bottom: 486
                    // - 121 - 81 = 284. X centers it: 486 - 365/2 = 304, so its middle lands near
                    // 486.
                    applyButton.setY(((fragment0.screenWidth - dynamicPadding) / 2) - ((fragment0.screenWidth - dynamicPadding) / 8) - paddingSize * 3);
                    applyButton.setX((fragment0.screenWidth - dynamicPadding) / 2 - ((fragment0.screenWidth - dynamicPadding) / 2 - ((fragment0.screenWidth - dynamicPadding) / 8)) / 2);

                    LauncherUtils.styleTextView(applyButton, 15, fragment0.fontWeight, fragment0.textColor, fragment0.typeface, Typeface.BOLD);
                    dialogLayout.addView(applyButton);
                    // OK hands control to PanelClickListener with code 1.
                    applyButton.setOnClickListener(new PanelClickListener(fragment0, 1));
                    fragment0.overlay.addView(dialogLayout);

                }
                else {
                    Context themeContext = (Context) target;
                    // Applying a different theme needs a network connection; without one, a
                    // connect-to-internet message replaces the overlay content.
                    if(LauncherUtils.isNetworkConnected(themeContext)) {
                        if(fragment0.locked){
                            // For a locked theme the apply task starts first, and the row's
                            // IS_THEME_LOCKED column is then set to NO.
                            new ThemeApplyTask(fragment0, 0).execute();
                            // Each branch opens its own helper and closes it after one update; the
                            // where clause comes from ViewHelper.concatInt with THEME_NO= and the
                            // theme number, with no bound arguments.
                            AppDatabaseHelper databaseHelper = new AppDatabaseHelper(themeContext, "com_alvaria_moderntheme_launcher.db", null, 158);
                            SQLiteDatabase sqLiteDatabase = databaseHelper.getWritableDatabase();
                            String tableName = "TAB_THEME";
                            String id = ViewHelper.concatInt("THEME_NO=", fragment0.themeNumber);
                            ContentValues contentValues = new ContentValues();
                            contentValues.put("IS_THEME_LOCKED", "NO");
                            sqLiteDatabase.update(tableName, contentValues, id, null);
                            databaseHelper.close();
                        }
                        else {
                            AppDatabaseHelper databaseHelper = new AppDatabaseHelper(themeContext, "com_alvaria_moderntheme_launcher.db", null, 158);
                            SQLiteDatabase sqLiteDatabase = databaseHelper.getWritableDatabase();
                            String tableName = "TAB_THEME";
                            String id = ViewHelper.concatInt("THEME_NO=", fragment0.themeNumber);
                            ContentValues contentValues = new ContentValues();
                            // For an unlocked theme, IS_THEME_APPLIED is set to YES before the
                            // apply task starts.
                            contentValues.put("IS_THEME_APPLIED", "YES");
                            sqLiteDatabase.update(tableName, contentValues, id, null);
                            databaseHelper.close();
                            new ThemeApplyTask(fragment0, 0).execute();
                        }
                    }
                    else {
                        fragment0.overlay.removeAllViews();
                        fragment0.overlay.setVisibility(View.VISIBLE);
                        RelativeLayout dialogLayout = ThemeFragment.createMessageDialog(fragment0, fragment0.strings.getString(R.string.connectToInternet));
                        fragment0.overlay.addView(dialogLayout);
                    }
                }
                break;
        }
    }
}
