/*
 * Dispatches one view click to one of twenty behaviours, picked by an integer code fixed at
 * construction. Each behaviour casts the stored target to the type it expects. Most of them work
 * through static state shared with other classes: LauncherState layouts, FolderManager's list and
 * views, the pagers of page configurations, and the views and data held by WeatherFragment and
 * ButtonFactory. The fragment cases apply settings where needed and then close the fragment, while
 * the page cases move a pager or launch an app by package name. The weather cases form a chain:
 * action 22 builds a city-search dialog in the home layout and wires its yes button to a new
 * dispatcher with action 21, which stores the cached weather reply, refreshes the weather views
 * and hides that layout.
 */
package app.common;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.alvaria.moderntheme.launcher.Launcher;
import com.alvaria.moderntheme.launcher.R;
import com.alvaria.moderntheme.launcher.utils.CustomViewPager;
import com.google.android.material.snackbar.Snackbar;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import app.launcher.adapter.ActionClickListener;
import launcher.animation.AnimationSettingsFragment;
import app.auth.PasswordRecoveryFragment;
import app.gms.check.StringResolver;
import app.curve.ViewHelper;
import app.fontsettings.FontSettingsFragment;
import app.grid.AppLoadTask;
import app.grid.FolderFrameView;
import app.grid.FolderManager;
import app.grid.GridAdapter;
import app.iconpack.settings.IconPackFragment;
import app.image.ThemeFragment2;
import app.language.LanguageFragment;
import launch.AppLaunchInfo;
import app.theme.pages.AppDrawerPage;
import app.theme.pages.ButtonFactory;
import app.theme.pages.MusicThemePage;
import app.theme.pages.ThemePage;
import app.theme.pages.ThemePage3;
import app.theme.pages.ThemePageView;
import settings.DismissListener;
import app.util.AppSettings;
import app.util.LauncherState;
import app.util.PanelState;
import util.LauncherUtils;
import app.wallpaper.WallpaperGalleryFragment;
import app.settings.SearchTextWatcher;
import app.settings.WeatherFragment;

/**
 * Click listener whose behaviour is chosen by {@code action}; {@code target} holds
 * the object that the chosen behaviour works on.
 */
public final class ClickDispatcher implements View.OnClickListener {

    /**
     * Selects the case that onClick runs; it is final, so one instance runs the same behaviour on
     * every click.
     */
    public final int action;
    /**
     * Case 11 and the connected branch of case 22 never read it; any other action given a target
     * of the wrong type fails with ClassCastException when clicked, not when constructed.
     */
    public final Object target;

    /**
     * @param target  the object the selected behaviour works on
     * @param action  selects which behaviour runs on click
     */
    public ClickDispatcher(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    /**
     * Every case casts target without checking, so the pairing of target and action chosen by the
     * caller is the only type guarantee.
     */
    @Override
    public final void onClick(View view) {
        // Values 3 to 22 each have a case; any other value does nothing. Case 22 creates the
        // listener for action 21 itself.
        switch (action) {

            // Replaces the drawer content with a full-screen folder overlay made of a new list, a
            // bottom update button and a hidden loading panel, then starts AppLoadTask.
            case 3: {
                final GridAdapter adapter = (GridAdapter) target;
                List data = (List) adapter.items;
                // Drops the adapter's last item; an empty list makes this throw
                // IndexOutOfBoundsException before any view changes.
                data.remove(data.size() - 1);
                LauncherState.overlayLayout.setVisibility(View.GONE);
                final ViewGroup targetLayout = LauncherState.drawerLayout;
                Activity act = (Activity) adapter.activity;
                // The activity and settings taken from the adapter are handed to the update
                // button's listener below.
                AppSettings settings = (AppSettings) adapter.appSettings;
                final RecyclerView layerL = FolderManager.folderList;
                String statusHex = "D9000000";
                // The same hex string is passed for both colour arguments.
                LauncherUtils.setSystemBarColors(act, statusHex, statusHex);
                Context ctx = adapter.context;
                RelativeLayout mainOverlay = new RelativeLayout(ctx);
                RelativeLayout.LayoutParams rootParams = new RelativeLayout.LayoutParams(-1, -1);
                mainOverlay.setLayoutParams(rootParams);
                // Overwrites the shared FolderManager.folderList, so later code reading that field
                // sees this new list rather than the one shown before.
                FolderManager.folderList = new RecyclerView(ctx, null);
                RelativeLayout.LayoutParams listParams = new RelativeLayout.LayoutParams(-1, -1);
                FolderManager.folderList.setLayoutParams(listParams);
                FolderManager.folderList.setY(0.0F);
                // The bottom padding equals the button height below, 16% of screen width; with
                // clipToPadding off, the last rows can scroll out from under the button. At width
                // 1080 both come to 172 px after integer division.
                FolderManager.folderList.setPadding(0, 0, 0, LauncherState.currentPanel.screenWidth * 16 / 100);
                FolderManager.folderList.setBackgroundColor(Color.TRANSPARENT);
                FolderManager.folderList.setClipToPadding(false);
                mainOverlay.addView(FolderManager.folderList);
                View focused = LauncherState.focusedView;
                if (focused != null) {
                    // Folder apps come from the focused view's tag; with no focused view the
                    // previous FolderManager.folderApps stays in place.
                    List folderApps = (List) focused.getTag(R.string.TAG_FOLDER_LIST);
                    FolderManager.folderApps = folderApps;
                }
                int panelW = LauncherState.currentPanel.screenWidth;
                // At width 1080 the button is 972 by 172 px.
                int btnW = panelW * 90 / 100;
                int btnH = panelW * 16 / 100;
                FolderManager.folderView = new FolderFrameView(ctx, LauncherState.currentPanel.pageTitle);
                RelativeLayout.LayoutParams btnParams = new RelativeLayout.LayoutParams(btnW, btnH);
                // 12 and 14 are RelativeLayout's ALIGN_PARENT_BOTTOM and CENTER_HORIZONTAL, which
                // pin the button to the bottom centre.
                btnParams.addRule(12);
                btnParams.addRule(14);
                FolderManager.folderView.setLayoutParams(btnParams);
                FolderManager.folderView.setGravity(Gravity.CENTER_VERTICAL);
                FolderManager.folderView.setBackgroundColor(Color.TRANSPARENT);
                TextView lbl = new TextView(ctx);
                lbl.setLayoutParams(new RelativeLayout.LayoutParams(btnW, btnH));
                lbl.setText(ctx.getResources().getString(R.string.update));
                lbl.setGravity(Gravity.CENTER);
                PanelState panelState = LauncherState.currentPanel;
                LauncherUtils.styleTextView(lbl, 16, panelState.textColor, "FFFFFF", panelState.typeface, 1);
                FolderManager.folderView.addView(lbl);
                // A click on the update button goes to ActionClickListener with code 2.
                FolderManager.folderView.setOnClickListener(new ActionClickListener(ctx, act, settings, 2));
                mainOverlay.addView(FolderManager.folderView);
                PanelState panelState2 = LauncherState.currentPanel;
                String loadingMsg = ctx.getResources().getString(R.string.please_wait);
                // The loading panel is added after the list and button, so it draws above them; it
                // is hidden right away, ready to be shown without being re-added.
                FolderManager.folderPanel = LauncherUtils.createLoadingLayout(ctx, panelState2.screenWidth, panelState2.labelHeight, loadingMsg, "#80000000", "#FFFFFF");
                mainOverlay.addView(FolderManager.folderPanel);
                FolderManager.folderPanel.setVisibility(View.GONE);
                // The task starts before the overlay is attached to the drawer layout.
                new AppLoadTask(ctx, act).execute(new String[0]);
                targetLayout.addView(mainOverlay);
                break;
            }
            case 4: {
                final FontSettingsFragment fragment = (FontSettingsFragment) target;
                // Settings are applied through the fragment's launcher before the fragment closes;
                // case 5 follows the same order.
                fragment.launcher.applySettings();
                LauncherUtils.closeFragment(fragment.launcher);
                break;
            }
            case 5: {
                final IconPackFragment fragment = (IconPackFragment) target;
                fragment.launcher.applySettings();
                LauncherUtils.closeFragment(fragment.launcher);
                break;
            }
            case 6: {
                // Language, theme and wallpaper cases only close their fragment and apply nothing
                // here.
                final LanguageFragment fragment = (LanguageFragment) target;
                LauncherUtils.closeFragment(fragment.launcher);
                break;
            }
            case 7: {
                final PasswordRecoveryFragment fragment = (PasswordRecoveryFragment) target;
                // An empty answer only shows a toast, stores nothing and leaves the fragment open.
                // The text is not trimmed, so spaces count as an answer.
                if (fragment.answerField.getText().toString().equals("")) {
                    Toast.makeText(fragment.context, fragment.stringTable.getString(R.string.plsProvideAnswer), Toast.LENGTH_LONG).show();
                }
                else {
                    // The answer is saved first, then the three flags, all through the fragment's
                    // settings object.
                    fragment.settings.putString2(R.string.pref_key__saved_security_answer, fragment.answerField.getText().toString());
                    Toast.makeText(fragment.context, fragment.stringTable.getString(R.string.savedSuccessfully), Toast.LENGTH_LONG).show();
                    fragment.settings.putBoolean2(R.string.pref_key__is_app_lock_done, true);
                    fragment.settings.putBoolean2(R.string.pref_key__is_first_time_initialize, true);
                    fragment.settings.putBoolean2(R.string.pref_key__is_password_changed, true);
                    LauncherUtils.closeFragment(fragment.launcher);
                    LauncherUtils.closeFragment(fragment.launcher);
                }
                break;
            }
            case 8: {
                final AnimationSettingsFragment fragment = (AnimationSettingsFragment) target;
                fragment.launcher.applySettings();
                Launcher launcher = fragment.launcher;
                // The animation index chosen in the fragment selects the page transformer
                // installed on the current panel's pager.
                int animIdx = fragment.animationIndex;
                launcher.getClass();
                LauncherState.currentPanel.viewPager.applyPageTransformer(LauncherUtils.createBackgroundEffect(animIdx));
                // Pages are refreshed after the new transformer is set, and only then does the
                // fragment close.
                launcher.refreshPages();
                LauncherUtils.closeFragment(fragment.launcher);
                break;
            }
            case 9: {
                final ThemeFragment2 fragment = (ThemeFragment2) target;
                LauncherUtils.closeFragment(fragment.launcher);
                break;
            }
            case 10: {
                final WallpaperGalleryFragment fragment = (WallpaperGalleryFragment) target;
                LauncherUtils.closeFragment(fragment.launcher);
                break;
            }
            case 11: {
                // Reads the static configFirst pager and ignores the target; it does nothing if
                // that pager is null. Index 2 is the third page.
                CustomViewPager pager3 = ThemePage3.configFirst.viewPager;
                if (pager3 != null) {
                    pager3.setCurrentItem(2);
                }
                break;
            }
            case 12: {
                // Builds a launch description for the package named in the string, with enabled
                // false and a null final argument; cases 17 and 19 build the same one and take
                // context and activity from a different page type.
                AppLaunchInfo googleInfo = new AppLaunchInfo();
                googleInfo.packageName = "com.google.android.googlequicksearchbox";
                googleInfo.enabled = false;
                final ThemePage3 page = (ThemePage3) target;
                LauncherUtils.launchApp(page.context, page.activity, googleInfo, null);
                break;
            }
            case 13: {
                // Index 1 is the second page; the step is skipped when the pager is null.
                CustomViewPager pager2 = ((ThemePageView) target).settings.viewPager;
                if (pager2 != null) {
                    pager2.setCurrentItem(1);
                }
                break;
            }
            case 14: {
                final ThemePage page = (ThemePage) target;
                CustomViewPager pager = page.launcherState.viewPager;
                if (pager != null) {
                    // The page's scrollMode value is used directly as the page index.
                    pager.setCurrentItem(page.scrollMode);
                }
                break;
            }
            case 15:
                final AppDrawerPage page2 = (AppDrawerPage) target;
                // Opens the default fragment with the page's context.
                LauncherUtils.openDefaultFragment(page2.context);
                break;
            case 16: {
                // Uses the static configFifth pager, with the page index taken from the target
                // page's scrollMode.
                CustomViewPager pager4 = AppDrawerPage.configFifth.viewPager;
                if (pager4 != null) {
                    pager4.setCurrentItem(((AppDrawerPage) target).scrollMode);
                }
                break;
            }
            case 17: {
                AppLaunchInfo googleInfo = new AppLaunchInfo();
                googleInfo.packageName = "com.google.android.googlequicksearchbox";
                googleInfo.enabled = false;
                final AppDrawerPage page = (AppDrawerPage) target;
                LauncherUtils.launchApp(page.context, page.activity, googleInfo, null);
                break;
            }
            case 18: {
                // Same as case 16 but with MusicThemePage's static pager and scrollMode.
                CustomViewPager pager = MusicThemePage.threeConfig.viewPager;
                if (pager != null) {
                    pager.setCurrentItem(((MusicThemePage) target).scrollMode);
                }
                break;
            }
            case 19: {
                AppLaunchInfo googleInfo = new AppLaunchInfo();
                googleInfo.packageName = "com.google.android.googlequicksearchbox";
                googleInfo.enabled = false;
                final ThemePage page = (ThemePage) target;
                LauncherUtils.launchApp(page.context, page.activity, googleInfo, null);
                break;
            }
            case 20: {
                // The target is the snackbar itself.
                final Snackbar snackbar = (Snackbar) target;
                snackbar.dismiss();
                break;
            }
            case 21: {
                // The target is the settings store that receives the parsed weather values.
                final AppSettings weatherData = (AppSettings) target;
                String cachedJson = ButtonFactory.weatherJson;
                // An empty cache skips parsing and all view updates, but the home layout is still
                // hidden below.
                if (!cachedJson.equals("")) {
                    try {
                        // Every read from the JSON happens before any write, so a missing key or
                        // an empty weather array throws JSONException with no setting changed.
                        JSONObject json = new JSONObject(cachedJson);
                        String cityName = json.get("name").toString();
                        String condition = ((JSONObject) json.getJSONArray("weather").get(0)).get("main").toString();
                        // getInt truncates a fractional temperature, so 21.7 is stored as 21.
                        int temp = ((JSONObject) json.get("main")).getInt("temp");
                        // Min and max are derived from the current temperature through
                        // LauncherUtils, not read from the reply.
                        int tempMin = LauncherUtils.getReducedSize(temp);
                        int tempMax = LauncherUtils.getPaddedSize(temp);
                        Date now = Calendar.getInstance().getTime();
                        // The pattern gives day-month-year and a 12-hour clock with an AM/PM
                        // marker; Locale.ENGLISH keeps that marker in English whatever the device
                        // language.
                        String timestamp = new SimpleDateFormat("dd-MM-yyyy hh:mm:ss aa", Locale.ENGLISH).format(Long.valueOf(now.getTime()));
                        weatherData.putString2(R.string.pref_key__temp_city, cityName);
                        weatherData.putString2(R.string.pref_key__temp_condition, condition);
                        weatherData.putInt2(R.string.pref_key__temp_current, temp);
                        weatherData.putInt2(R.string.pref_key__temp_min, tempMin);
                        weatherData.putInt2(R.string.pref_key__temp_max, tempMax);
                        // Both time keys receive the same timestamp string.
                        weatherData.putString2(R.string.pref_key__temp_last_new_call_time, timestamp);
                        weatherData.putString2(R.string.pref_key__last_refresh_time, timestamp);
                        // All six days get the same min and max, each recomputed from temp.
                        weatherData.putInt2(R.string.pref_key__day1_min, LauncherUtils.getReducedSize(temp));
                        weatherData.putInt2(R.string.pref_key__day2_min, LauncherUtils.getReducedSize(temp));
                        weatherData.putInt2(R.string.pref_key__day3_min, LauncherUtils.getReducedSize(temp));
                        weatherData.putInt2(R.string.pref_key__day4_min, LauncherUtils.getReducedSize(temp));
                        weatherData.putInt2(R.string.pref_key__day5_min, LauncherUtils.getReducedSize(temp));
                        weatherData.putInt2(R.string.pref_key__day6_min, LauncherUtils.getReducedSize(temp));
                        weatherData.putInt2(R.string.pref_key__day1_max, LauncherUtils.getPaddedSize(temp));
                        weatherData.putInt2(R.string.pref_key__day2_max, LauncherUtils.getPaddedSize(temp));
                        weatherData.putInt2(R.string.pref_key__day3_max, LauncherUtils.getPaddedSize(temp));
                        weatherData.putInt2(R.string.pref_key__day4_max, LauncherUtils.getPaddedSize(temp));
                        weatherData.putInt2(R.string.pref_key__day5_max, LauncherUtils.getPaddedSize(temp));
                        weatherData.putInt2(R.string.pref_key__day6_max, LauncherUtils.getPaddedSize(temp));
                        Launcher lc = WeatherFragment.launcher;
                        // Throws NullPointerException if WeatherFragment.launcher is null, after
                        // all settings have already been written.
                        lc.getClass();
                        // Listeners are notified only after every value is stored, so they read
                        // the new data.
                        Launcher.callbackRegistry.notifyRefreshListeners();
                        ViewGroup currentBg = WeatherFragment.weatherBackground;
                        // Background child 0 is replaced only when present, at the same index, so
                        // later children stay drawn above it.
                        if (currentBg != null && currentBg.getChildAt(0) != null) {
                            WeatherFragment.weatherBackground.removeViewAt(0);
                            View newBg = WeatherFragment.createWeatherView();
                            WeatherFragment.weatherBackground.addView(newBg, 0);
                        }
                        WeatherFragment.cityText.setText(cityName);
                        WeatherFragment.cityName = cityName;
                        ViewGroup indLayout = WeatherFragment.contentLayout;
                        // Child 2 of the content layout is swapped for a freshly built row at the
                        // same index; with fewer than three children nothing is rebuilt.
                        if (indLayout.getChildAt(2) != null) {
                            WeatherFragment.contentLayout.removeViewAt(2);
                            View forecastView = WeatherFragment.createCityRow(WeatherFragment.weatherBackground, WeatherFragment.cardHeight);
                            WeatherFragment.contentLayout.addView(forecastView, 2);
                        }
                    } catch (JSONException e) {
                        // Only JSONException is caught; after it is logged the layout is still
                        // hidden below.
                        e.printStackTrace();
                    }
                }
                // Runs on every path of this case and hides the layout that case 22 fills with its
                // dialog.
                LauncherState.homeLayout.setVisibility(View.GONE);
                break;
            }
            case 22:
                // Without a connection no dialog is built and a message is shown instead.
                if (LauncherUtils.isNetworkConnected(WeatherFragment.context)) {
                    // Clears the home layout first, so repeated clicks replace the dialog instead
                    // of stacking copies.
                    LauncherState.homeLayout.removeAllViews();
                    final ViewGroup mainTarget = LauncherState.homeLayout;
                    Context cFg = WeatherFragment.context;
                    int wFg = WeatherFragment.screenWidth;
                    Typeface weatherTf = WeatherFragment.typeface;
                    final androidx.fragment.app.FragmentActivity weatherAct = WeatherFragment.activity;
                    int tc = WeatherFragment.themeColor;
                    final AppSettings weatherSettings = WeatherFragment.weatherData;
                    StringResolver wStringTable = WeatherFragment.strings;
                    // All geometry scales from screen width. At 1080 the values are paddingVal 27,
                    // dialogSize 864, row1Height 108, boxWidth 540, singleH 77 and halfPadding 13.
                    int paddingVal = wFg / 40;
                    int dialogSize = wFg - wFg / 5;
                    int row1Height = dialogSize / 8;
                    int boxWidth = row1Height + dialogSize / 2;
                    int singleH = boxWidth / 7;
                    int halfPadding = paddingVal / 2;
                    int dialogHeight = dialogSize;

                    RelativeLayout weatherDialog = new RelativeLayout(cFg);
                    // The dialog is square with dialogSize on each side; rule 13 is
                    // RelativeLayout's CENTER_IN_PARENT.
                    ViewHelper.setLayoutWithRule(dialogSize, dialogHeight, weatherDialog, 13);
                    // Shifts the dialog up by two paddings, 54 px at width 1080.
                    weatherDialog.setY(-paddingVal * 2);
                    // Being clickable, the dialog consumes taps on itself so they don't reach the
                    // views behind it.
                    weatherDialog.setClickable(true);
                    weatherDialog.setBackgroundColor(Color.WHITE);

                    RelativeLayout cityTitleRow = new RelativeLayout(cFg);
                    // The title row is dialogSize/6 tall, 144 px at width 1080.
                    RelativeLayout.LayoutParams titleRowParams = new RelativeLayout.LayoutParams(dialogSize, dialogSize / 6);
                    cityTitleRow.setLayoutParams(titleRowParams);
                    titleRowParams.addRule(14);
                    cityTitleRow.setY(wFg / 40.0F);
                    cityTitleRow.setGravity(Gravity.CENTER);
                    cityTitleRow.setPadding(paddingVal * 2, 0, paddingVal * 2, 0);
                    cityTitleRow.setBackgroundColor(Color.TRANSPARENT);
                    weatherDialog.addView(cityTitleRow);

                    TextView cityLabel = new TextView(cFg);
                    cityLabel.setText(wStringTable.getString(R.string.changeCity));
                    cityLabel.setPadding(halfPadding, halfPadding, halfPadding, halfPadding);
                    cityLabel.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
                    cityLabel.setTextColor(Color.WHITE);
                    cityLabel.setEllipsize(TextUtils.TruncateAt.END);
                    cityLabel.setMaxLines(1);
                    LauncherUtils.styleTextView(cityLabel, 24, tc, "000000", weatherTf, 0);
                    cityTitleRow.addView(cityLabel);

                    RelativeLayout searchInputWrapper = new RelativeLayout(cFg);
                    // The wrapper leaves four paddings on each side: 648 by 115 px at width 1080,
                    // and the x offset of 108 centres it.
                    searchInputWrapper.setLayoutParams(new RelativeLayout.LayoutParams(dialogSize - paddingVal * 8, singleH * 3 / 2));
                    searchInputWrapper.setX(dialogSize / 2.0F - (dialogSize - paddingVal * 8) / 2.0F);
                    searchInputWrapper.setY(dialogSize / 4.0F);
                    weatherDialog.addView(searchInputWrapper);
                    searchInputWrapper.setBackgroundColor(0xFFFFFF00);
                    LauncherUtils.setRoundedBackground(searchInputWrapper, "00000000", "000000", paddingVal / 6, 100);
                    // These ButtonFactory statics are overwritten on every build, so they point at
                    // the newest dialog's views.
                    ButtonFactory.searchField = new EditText(cFg);
                    RelativeLayout.LayoutParams searchFieldParams = new RelativeLayout.LayoutParams(-1, -1);
                    searchFieldParams.addRule(13);
                    ButtonFactory.searchField.setLayoutParams(searchFieldParams);
                    ButtonFactory.searchField.setBackgroundColor(0);
                    ButtonFactory.searchField.setHint(wStringTable.getString(R.string.search_city));
                    ButtonFactory.searchField.setHintTextColor(Color.parseColor("#40000000"));
                    ButtonFactory.searchField.setEllipsize(TextUtils.TruncateAt.END);
                    // Input is capped at 50 characters, and below it is set to input type 1, which
                    // is TYPE_CLASS_TEXT.
                    ButtonFactory.searchField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
                    ButtonFactory.searchField.setMaxLines(1);
                    ButtonFactory.searchField.setGravity(Gravity.CENTER_VERTICAL);
                    searchInputWrapper.addView(ButtonFactory.searchField);
                    ButtonFactory.searchField.setPadding(paddingVal, 0, paddingVal, 0);
                    LauncherUtils.styleTextView(ButtonFactory.searchField, 14, tc, "000000", weatherTf, 0);
                    ButtonFactory.searchField.setInputType(1);
                    RelativeLayout cityNameRow = new RelativeLayout(cFg);
                    cityNameRow.setLayoutParams(new RelativeLayout.LayoutParams(dialogSize, singleH));
                    cityNameRow.setGravity(Gravity.CENTER);
                    // At width 1080 this row sits at y ≈ 370.3, just above the dialog's middle.
                    cityNameRow.setY(dialogSize / 2.0F - dialogSize / 14.0F);
                    weatherDialog.addView(cityNameRow);
                    ButtonFactory.cityLabel = new TextView(cFg);
                    RelativeLayout.LayoutParams cityLabelParams = new RelativeLayout.LayoutParams(-2, -1);
                    cityLabelParams.addRule(13);
                    ButtonFactory.cityLabel.setLayoutParams(cityLabelParams);
                    ButtonFactory.cityLabel.setText("");
                    ButtonFactory.cityLabel.setGravity(Gravity.CENTER);
                    cityNameRow.addView(ButtonFactory.cityLabel);
                    LauncherUtils.styleTextView(ButtonFactory.cityLabel, 18, tc, "000000", weatherTf, 0);

                    RelativeLayout tempTextRow = new RelativeLayout(cFg);
                    tempTextRow.setLayoutParams(new RelativeLayout.LayoutParams(dialogSize, singleH));
                    tempTextRow.setGravity(Gravity.CENTER);
                    // At width 1080 the row sits at y = 432 − 54 + 154 = 532.
                    tempTextRow.setY(dialogSize / 2.0F - paddingVal * 2 + singleH * 2);
                    weatherDialog.addView(tempTextRow);
                    ButtonFactory.cityText = new TextView(cFg);
                    RelativeLayout.LayoutParams cityTextParams = new RelativeLayout.LayoutParams(-1, -1);
                    cityTextParams.addRule(13);
                    ButtonFactory.cityText.setLayoutParams(cityTextParams);
                    ButtonFactory.cityText.setGravity(Gravity.CENTER);
                    tempTextRow.addView(ButtonFactory.cityText);
                    LauncherUtils.styleTextView(ButtonFactory.cityText, 14, tc, "000000", weatherTf, 0);
                    ButtonFactory.clearContainer = new RelativeLayout(cFg);
                    // The container is three quarters of boxWidth, 405 px at width 1080, and sits
                    // at x 229.5, y 663, the same place as yesNoRow.
                    RelativeLayout.LayoutParams clearBtnParams = new RelativeLayout.LayoutParams(boxWidth - boxWidth / 4, singleH);
                    ButtonFactory.clearContainer.setLayoutParams(clearBtnParams);
                    ButtonFactory.clearContainer.setGravity(Gravity.CENTER);
                    ButtonFactory.clearContainer.setX(dialogSize / 2.0F - (boxWidth - boxWidth / 4.0F) / 2.0F);
                    ButtonFactory.clearContainer.setY(dialogSize / 2.0F + singleH * 3);
                    weatherDialog.addView(ButtonFactory.clearContainer);
                    RelativeLayout clearInner = new RelativeLayout(cFg);
                    // The inner box is two thirds of boxWidth, 360 px at width 1080, and holds the
                    // clear and search labels on top of each other.
                    clearInner.setLayoutParams(new RelativeLayout.LayoutParams(boxWidth - boxWidth / 3, singleH));
                    clearInner.setBackgroundColor(0);
                    ButtonFactory.clearContainer.addView(clearInner);
                    clearInner.setBackgroundResource(R.drawable.rounded_corner);
                    ButtonFactory.clearButton = new TextView(cFg);
                    RelativeLayout.LayoutParams clearLblParams = new RelativeLayout.LayoutParams(-1, -1);
                    ButtonFactory.clearButton.setLayoutParams(clearLblParams);
                    ButtonFactory.clearButton.setText(wStringTable.getString(R.string.clear));
                    ButtonFactory.clearButton.setTextColor(Color.WHITE);
                    ButtonFactory.clearButton.setGravity(Gravity.CENTER);
                    ButtonFactory.clearButton.setEllipsize(TextUtils.TruncateAt.END);
                    ButtonFactory.clearButton.setMaxLines(1);
                    ButtonFactory.clearButton.setPadding(halfPadding, 0, halfPadding, 0);
                    ButtonFactory.clearButton.setPadding(paddingVal, 1, paddingVal, 1);
                    clearInner.addView(ButtonFactory.clearButton);
                    // Clear starts hidden, so the search label added after it is what shows first.
                    ButtonFactory.clearButton.setVisibility(View.GONE);
                    LauncherUtils.styleTextView(ButtonFactory.clearButton, 12, tc, "000000", weatherTf, 0);
                    ButtonFactory.searchButton = new TextView(cFg);
                    RelativeLayout.LayoutParams searchLblParams = new RelativeLayout.LayoutParams(-1, -1);
                    ButtonFactory.searchButton.setLayoutParams(searchLblParams);
                    ButtonFactory.searchButton.setText(wStringTable.getString(R.string.search_city));
                    ButtonFactory.searchButton.setTextColor(Color.WHITE);
                    ButtonFactory.searchButton.setPadding(halfPadding, 0, halfPadding, 0);
                    ButtonFactory.searchButton.setGravity(Gravity.CENTER);
                    ButtonFactory.searchButton.setEllipsize(TextUtils.TruncateAt.END);
                    ButtonFactory.searchButton.setMaxLines(1);
                    ButtonFactory.searchButton.setPadding(paddingVal, 1, paddingVal, 1);
                    clearInner.addView(ButtonFactory.searchButton);
                    LauncherUtils.styleTextView(ButtonFactory.searchButton, 12, tc, "000000", weatherTf, 0);
                    ButtonFactory.yesNoRow = new LinearLayout(cFg);
                    LinearLayout.LayoutParams yesNoParams = new LinearLayout.LayoutParams(dialogSize, singleH);
                    ButtonFactory.yesNoRow.setLayoutParams(yesNoParams);
                    ButtonFactory.yesNoRow.setOrientation(LinearLayout.HORIZONTAL);
                    ButtonFactory.yesNoRow.setGravity(Gravity.CENTER);
                    // Uses the same y as clearContainer and starts hidden.
                    ButtonFactory.yesNoRow.setY(dialogSize / 2.0F + singleH * 3);
                    ButtonFactory.yesNoRow.setVisibility(View.GONE);
                    weatherDialog.addView(ButtonFactory.yesNoRow);
                    RelativeLayout yesHolder = new RelativeLayout(cFg);
                    yesHolder.setLayoutParams(new RelativeLayout.LayoutParams(dialogSize / 3, -1));
                    // Offsets of −paddingVal and +paddingVal push the yes and no boxes apart.
                    yesHolder.setX(-paddingVal);
                    ButtonFactory.yesNoRow.addView(yesHolder);
                    yesHolder.setBackgroundResource(R.drawable.rounded_corner);
                    TextView yesBtn = new TextView(cFg);
                    RelativeLayout.LayoutParams yesParams = new RelativeLayout.LayoutParams(dialogSize / 3, -1);
                    yesParams.setMargins(0, 0, 0, 0);
                    yesBtn.setLayoutParams(yesParams);
                    yesBtn.setText(wStringTable.getString(R.string.yes));
                    yesBtn.setEllipsize(TextUtils.TruncateAt.END);
                    yesBtn.setMaxLines(1);
                    int smallPad = halfPadding / 3;
                    yesBtn.setPadding(smallPad, 0, smallPad, 0);
                    yesBtn.setTextColor(Color.WHITE);
                    yesBtn.setGravity(Gravity.CENTER);
                    LauncherUtils.styleTextView(yesBtn, 12, tc, "000000", weatherTf, 0);
                    yesHolder.addView(yesBtn);
                    // Yes creates the action-21 dispatcher, which stores the cached weather reply
                    // into this settings store.
                    yesBtn.setOnClickListener(new ClickDispatcher(weatherSettings, 21));
                    RelativeLayout noHolder = new RelativeLayout(cFg);
                    ViewHelper.setLayoutSize(dialogSize / 3, -1, noHolder);
                    noHolder.setX(paddingVal);
                    ButtonFactory.yesNoRow.addView(noHolder);
                    noHolder.setBackgroundResource(R.drawable.rounded_corner);
                    TextView noBtn = new TextView(cFg);
                    // noBtn reuses yesParams, so both labels share one LayoutParams object and a
                    // later change to it affects both.
                    yesParams.setMargins(0, 0, 0, 0);
                    noBtn.setLayoutParams(yesParams);
                    noBtn.setText(wStringTable.getString(R.string.no));
                    noBtn.setEllipsize(TextUtils.TruncateAt.END);
                    noBtn.setMaxLines(1);
                    noBtn.setPadding(smallPad, 0, smallPad, 0);
                    noBtn.setTextColor(Color.WHITE);
                    noBtn.setGravity(Gravity.CENTER);
                    LauncherUtils.styleTextView(noBtn, 12, tc, "000000", weatherTf, 0);
                    noHolder.addView(noBtn);
                    // No and clear go to DismissListener with codes 3 and 4; search goes to
                    // ActionClickListener with the activity, context and strings.
                    noBtn.setOnClickListener(new DismissListener(3));
                    ButtonFactory.searchButton.setOnClickListener(new ActionClickListener(weatherAct, cFg, wStringTable));
                    ButtonFactory.clearButton.setOnClickListener(new DismissListener(4));
                    ButtonFactory.searchField.addTextChangedListener(new SearchTextWatcher());
                    mainTarget.addView(weatherDialog);
                    // The layout is shown only after the dialog is attached.
                    LauncherState.homeLayout.setVisibility(View.VISIBLE);
                } else {
                    String message = WeatherFragment.strings.getString(R.string.connectToInternet);
                    // From API 22 the message goes to a snackbar on target, which must then be a
                    // RelativeLayout; earlier versions use a toast, where duration 0 is
                    // LENGTH_SHORT.
                    if (Build.VERSION.SDK_INT >= 22) {
                        LauncherUtils.showSnackbar(WeatherFragment.context, (RelativeLayout) target, message, WeatherFragment.language);
                    } else {
                        Toast.makeText(WeatherFragment.context, message, 0).show();
                    }
                }
                break;
        }
    }
}
