/*
 * Builds, entirely in code, the launcher screen that lists hidden apps and lets the user choose
 * which apps to hide, keeping that choice in the TAB_HIDDEN_APPS table. onCreateView themes the
 * window and system bars, stacks a top bar, an empty-state text, two RecyclerViews (hidden apps
 * and app picker), a loading view and a dimming overlay, then starts BackgroundTask in mode 2 and,
 * if the lock flag is set, asks for the device credential. Back presses unwind in a fixed order:
 * overlay, then picker (saving the checked entries through saveHiddenApps), then the whole
 * fragment. saveHiddenApps reads the checked flags of appItems and rewrites the table to match
 * them.
 */
package app.handlers;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseLauncherFragment;
import app.curve.ViewHelper;
import app.badge.PathMathUtils;
import app.color.DrawingUtils;
import app.db.AppDatabaseHelper;
import app.gms.check.StringResolver;
import app.hideapp.HideAppGridAdapter;
import app.model.AppEntry;
import app.report.BackgroundTask;
import app.util.AppSettings;
import app.util.IconSettings;
import app.util.LauncherState;
import util.LauncherUtils;

import com.alvaria.moderntheme.launcher.Launcher;
import com.alvaria.moderntheme.launcher.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import settings2.SettingsFragment;

public class HiddenAppsFragment extends BaseLauncherFragment {

    public Launcher launcher;
    public Context context;
    public RecyclerView hiddenAppsList, appPickerList;
    public ImageView addButton;
    /**
     * One sixtieth of the screen width, set in onCreateView; on a 1080 px wide screen it is 18 px
     * and serves as the label height and a size input for the loading view.
     */
    public int gridUnit;
    public AppSettings prefs;
    public StringResolver localizer;
    /**
     * Colour fields hold six-digit hex without the leading '#'; each use prepends "#" before
     * Color.parseColor or the helper calls.
     */
    public String backgroundColor;
    public String textColor;
    public RelativeLayout loadingView;
    public int iconSize;
    public int screenWidth;
    public IconSettings iconConfig;
    public Typeface typeface;
    public int fontStyle;
    public String iconColor;
    public boolean darkTheme;
    /**
     * Candidate apps whose checked flags decide what saveHiddenApps writes; it is read here but
     * never filled in this class.
     */
    public ArrayList<AppEntry> appItems;
    public String dividerColor;
    public TextView emptyText;
    /**
     * Static, so it points at the overlay of whichever instance last ran onCreateView;
     * dispatchBackPress null-checks it because it stays unset until a view has been created.
     */
    public static RelativeLayout overlayView;
    public static HideAppGridAdapter gridAdapter;
    public final static CollatorComparator comparator = new CollatorComparator(0);
    public FragmentActivity activity;

    @Override
    public final boolean dispatchBackFallback() {
        // Always returns true, after running the launcher background task and closing any open
        // folder or popup.
        Launcher.runBackgroundTask();
        LauncherUtils.closeFolderOrPopup(launcher);
        return true;
    }

    @Override
    public final boolean dispatchBackPress() {
        // The order of checks is the unwinding order: an open overlay is dismissed first, and only
        // when none is showing does the picker or the fragment close.
        if(overlayView != null && overlayView.getVisibility()==View.VISIBLE){
            overlayView.setVisibility(View.GONE);
        } else if(appPickerList.getVisibility()==View.VISIBLE){
            // Closing the picker is the save point, so the selection reaches the database before
            // the picker hides and the add button returns.
            saveHiddenApps();
            appPickerList.setVisibility(View.GONE);
            addButton.setVisibility(View.VISIBLE);
        }else{
            // With neither overlay nor picker open, back leaves the screen by closing the top
            // fragment.
            Launcher.runBackgroundTask();
            LauncherUtils.closeTopFragment(launcher);
        }
        return true;
    }

    public final void saveHiddenApps(){
        // Copies only label, package and activity of each checked entry into new AppEntry objects,
        // so the saved rows never carry the checked flag or other fields.
        ArrayList hiddenApps = new ArrayList();
        for(int i=0;i<(appItems.size());i++){
            if(((AppEntry)appItems.get(i)).checked) {
                AppEntry appsList = new AppEntry();
                appsList.label = ((AppEntry) appItems.get(i)).label;
                appsList.packageName = ((AppEntry) appItems.get(i)).packageName;
                appsList.activityName = ((AppEntry) appItems.get(i)).activityName;

                hiddenApps.add(appsList);
            }
        }
        // Both branches start with "delete from TAB_HIDDEN_APPS", so the table always mirrors the
        // current selection and an app left unchecked stops being hidden.
        if(hiddenApps.size()>0) {
            // Same database file name and version 158 as the empty-selection branch, so a change
            // here must be made in both places.
            SQLiteOpenHelper databaseHelper = new AppDatabaseHelper(context, "com_alvaria_moderntheme_launcher.db",
                    null, 158);
            SQLiteDatabase db = databaseHelper.getWritableDatabase();
            db.execSQL("delete from TAB_HIDDEN_APPS");
            // Writes all rows with one multi-row INSERT; two apps give "VALUES
            // ('A','p.a','p.a.Main'),\n('B','p.b','p.b.Main');".
            StringBuilder sb = new StringBuilder(
                    "INSERT INTO TAB_HIDDEN_APPS(COL_HIDDEN_APP_NAME,COL_HIDDEN_APPS_PACKG,COL_HIDDEN_APPS_ACTIVITY) VALUES ");
            StringBuilder valnew = new StringBuilder();
            for (int j = 0; j < hiddenApps.size(); j++) {
                valnew.append("(");
                // sqlEscapeString wraps each value in single quotes and doubles any quote inside,
                // so a label such as "Tom's" cannot end the literal early.
                valnew.append(android.database.DatabaseUtils.sqlEscapeString(((AppEntry) hiddenApps.get(j)).label));
                valnew.append(",");
                valnew.append(android.database.DatabaseUtils.sqlEscapeString(((AppEntry) hiddenApps.get(j)).packageName));
                valnew.append(",");
                valnew.append(android.database.DatabaseUtils.sqlEscapeString(((AppEntry) hiddenApps.get(j)).activityName));
                valnew.append(")");
                // The last row ends the statement with ';' and every earlier row ends with ','
                // plus a newline, which keeps the VALUES list well formed for any count of one or
                // more.
                if (j == hiddenApps.size() - 1) {
                    valnew.append(";");
                } else {
                    valnew.append(",");
                    valnew.append("\n");
                }
            }
            db.execSQL(sb.append(valnew).toString());
            databaseHelper.close();

            HashMap iconHashMap = LauncherState.iconCache;
            Collections.sort(hiddenApps, comparator);
            if (gridAdapter != null) {
                gridAdapter.notifyDataSetChanged();
            }
            // onCreateView reads this flag: while it is true the credential prompt is skipped
            // once, and onCreateView then resets it to false.
            LauncherState.isRefreshing = true;
            // Starts the same mode-2 BackgroundTask that onCreateView starts when the screen
            // opens.
            new BackgroundTask(HiddenAppsFragment.this, 2).execute(new String[0]);
        }else {
            SQLiteOpenHelper databaseHelper = new AppDatabaseHelper(context, "com_alvaria_moderntheme_launcher.db",
                    null, 158);
            SQLiteDatabase db = databaseHelper.getWritableDatabase();
            db.execSQL("delete from TAB_HIDDEN_APPS");
            databaseHelper.close();

            HashMap iconHashMap = LauncherState.iconCache;
            // With nothing selected, the table is only cleared and the "no hidden app" text is
            // shown; the visibility of the hidden-apps list is not changed here.
            emptyText.setVisibility(View.VISIBLE);
        }
    }

    // Request 241 is the device credential check; any other result leaves for the settings screen.
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && requestCode == 241) {
            // Only the first successful check shows the toast and sets the flag; afterwards the
            // flag stays true and makes onCreateView ask for the credential each time the screen
            // opens.
            if (!prefs.getBoolean(R.string.pref_key__is_hidden_app_lock_done, false)) {
                Toast.makeText(context, localizer.getString(R.string.password_enabled), Toast.LENGTH_SHORT).show();
                prefs.putBoolean(R.string.pref_key__is_hidden_app_lock_done, true);
            }
        } else {
            // Relies on activity having been set in onCreateView; the settings fragment replaces
            // this one in fragment_holder.
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.fragment_holder, new SettingsFragment());
            transaction.commit();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requireContext and requireActivity throw if the fragment is not attached, so the view
        // can only be built while it has a host.
        context = requireContext();

        // The host activity must be a Launcher, or this cast throws ClassCastException.
        launcher = (Launcher) requireActivity();
        activity = requireActivity();

        screenWidth = getResources().getDisplayMetrics().widthPixels;
        int screenHeight = getResources().getDisplayMetrics().heightPixels;
        gridUnit = screenWidth / 60;

        prefs = launcher.appSettings;
        localizer = launcher.stringResolver;

        typeface = prefs.getTypeface();
        fontStyle = prefs.getFontSize();
        String iconFontFamily = prefs.getIconFontFamily();
        // Each percentage defaults to 100 when the preference is absent.
        int iconBoundsWidthPercentage = prefs.getInt(R.string.pref_key__icon_base_width_per,100);
        int iconBoundsHeightPercentage = prefs.getInt(R.string.pref_key__icon_base_height_per,100);
        int maskContentWidthPercentage = prefs.getInt(R.string.pref_key__icon_shape_width_per,100);
        int maskContentHeightPercentage = prefs.getInt(R.string.pref_key__icon_shape_height_per,100);
        int contentWidthPercentage = prefs.getInt(R.string.pref_key__icon_image_width_per,100);
        int contentHeightPercentage = prefs.getInt(R.string.pref_key__icon_image_height_per,100);

        // Width and height are both taken from screenWidth, so equal percentages give a square
        // box; at the defaults on a 1080 px screen both are 1080.
        int iconBoundsWidth = (screenWidth * iconBoundsWidthPercentage) / 100;
        int iconBoundsHeight = (screenWidth * iconBoundsHeightPercentage) / 100;

        final int percentage = 100;
        iconSize = PathMathUtils.scaleDivide(iconBoundsWidth, maskContentWidthPercentage, percentage, contentWidthPercentage, percentage);
        int[] gridDimens = new int[]{15};
        int iconShapeNumber = prefs.getInt(R.string.pref_key__icon_shape_number,0);
        int widthPer = 90;
        int heightPer = 90;
        int fontPer = 70;

        iconConfig = new IconSettings();
        iconConfig.iconStyle = iconShapeNumber;
        iconConfig.width = iconBoundsWidth;
        iconConfig.height = iconBoundsHeight;
        iconConfig.labelHeight = gridUnit;
        iconConfig.widthPercent = widthPer;
        iconConfig.heightPercent = heightPer;
        iconConfig.labelPercent = fontPer;
        iconConfig.textSize = fontStyle;
        iconConfig.typeface = this.typeface;
        iconConfig.themeColor = iconFontFamily;
        iconConfig.showLabel = true;
        iconConfig.x = 0;
        iconConfig.y = 0;
        iconConfig.iconPercent = 0;
        iconConfig.rules = gridDimens;
        iconConfig.clickEnabled = true;
        iconConfig.longClickEnabled = false;

        // Dark mode picks black background with white text and light grey icons; light mode picks
        // white background with black text and icons.
        if(prefs.isDarkModeEnabled()) {
            backgroundColor = "000000";
            textColor = "FFFFFF";
            iconColor = "D3D3D3";
            dividerColor = "282828";
            darkTheme = true;
        }else {
            backgroundColor = "FFFFFF";
            textColor = "000000";
            iconColor = "000000";
            dividerColor = "E8E8E8";
            darkTheme = false;
        }

        iconConfig.textColor = textColor;

        // The light status bar flag exists from API 23 and the light navigation bar flag from API
        // 26, so each is added only when the running version supports it.
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            // Starts from the existing flags and ORs new bits in, so other system UI flags already
            // set on the decor view are kept.
            int flags = activity.getWindow().getDecorView().getSystemUiVisibility();
            if (!darkTheme) {
                // Light theme: dark icons on the system bars.
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                    flags |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
                }
            }
            activity.getWindow().getDecorView().setSystemUiVisibility(flags);
            ViewHelper.setStatusBarColorHex(new StringBuilder("#"), backgroundColor, activity.getWindow());
            activity.getWindow().setNavigationBarColor(Color.parseColor("#" + backgroundColor));
        } else {
            // On versions below API 23 no light-bar flags exist, so only the bar background
            // colours are set, after enabling system bar background drawing.
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setNavigationBarColor(Color.parseColor("#" + backgroundColor));

            ViewHelper.setStatusBarColorHex(new StringBuilder("#"), backgroundColor, window);
        }

        // A RelativeLayout root lets the loading view and the overlay, added later, stack over the
        // vertical content column.
        RelativeLayout homeLayout = new RelativeLayout(context);
        homeLayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        homeLayout.setBackgroundColor(Color.parseColor("#" + backgroundColor));
        LauncherUtils.setDefaultClickListener(homeLayout);

        LinearLayout layout = new LinearLayout(context);
        layout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        layout.setBackgroundColor(Color.parseColor("#" + backgroundColor));
        layout.setOrientation(LinearLayout.VERTICAL);
        homeLayout.addView(layout);

        {
            // The bar height is one eighth of the screen width, e.g. 135 px on a 1080 px screen,
            // and each bar icon gets barHeight/4 (33 px) padding on every side.
            int barHeight = screenWidth / 8;

            LinearLayout topBar = new LinearLayout(context);
            topBar.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, barHeight));
            topBar.setOrientation(LinearLayout.HORIZONTAL);
            topBar.setBackgroundColor(Color.TRANSPARENT);
            layout.addView(topBar);

            ImageView backBtn = new ImageView(context);
            LinearLayout.LayoutParams backBtnParams = new LinearLayout.LayoutParams(barHeight, barHeight);
            backBtn.setLayoutParams(backBtnParams);
            backBtn.setPadding(barHeight/4,barHeight/4,barHeight/4,barHeight/4);
            backBtn.setImageResource(R.drawable.ic_back);
            backBtn.setColorFilter(Color.parseColor("#" + iconColor));
            topBar.addView(backBtn);
            // PanelClickListener takes 0 for the back button here and 1 for the overlay further
            // down.
            backBtn.setOnClickListener(new PanelClickListener(this, 0));

            TextView name = new TextView(context);
            LinearLayout.LayoutParams nameParams = new LinearLayout.LayoutParams(screenWidth - screenWidth/12, barHeight);
            nameParams.weight=1;
            // The end margin of one bar height keeps the title clear of the icons on its right,
            // while weight 1 lets it absorb the remaining width.
            nameParams.setMargins(0,0,barHeight,0);
            name.setLayoutParams(nameParams);
            name.setText(localizer.getString(R.string.hiddenApps));
            LauncherUtils.styleTextView(name, 18, fontStyle, textColor, typeface, 1);
            name.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            topBar.addView(name);

            // Kept in a field because dispatchBackPress shows it again when the picker closes.
            addButton = new ImageView(context);
            LinearLayout.LayoutParams confButtonParams = new LinearLayout.LayoutParams(barHeight, barHeight);
            addButton.setLayoutParams(confButtonParams);
            addButton.setPadding(barHeight/4,barHeight/4,barHeight/4,barHeight/4);
            addButton.setImageDrawable(localizer.getDrawable(R.drawable.add));
            DrawingUtils.setImageColor(new StringBuilder("#"), iconColor, addButton);
            topBar.addView(addButton);
            // AppLockClickListener takes 0 for the add button and 1 for the overflow button below.
            addButton.setOnClickListener(new AppLockClickListener(this, context, 0));

            ImageView rufonBtn = new ImageView(context);
            LinearLayout.LayoutParams rufonBtnParams = new LinearLayout.LayoutParams(barHeight, barHeight);
            rufonBtn.setLayoutParams(rufonBtnParams);
            rufonBtn.setPadding(barHeight/4,barHeight/4,barHeight/4,barHeight/4);
            rufonBtn.setImageDrawable(localizer.getDrawable(R.drawable.dots_vertical));
            rufonBtn.setColorFilter(Color.parseColor("#" + iconColor));
            topBar.addView(rufonBtn);
            rufonBtn.setOnClickListener(new AppLockClickListener(this, context, 1));
        }

        {
            View seperatorForTopBar = new RelativeLayout(context);
            seperatorForTopBar.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            seperatorForTopBar.setBackgroundColor(Color.parseColor("#" + dividerColor));
            layout.addView(seperatorForTopBar);
        }

        {
            emptyText = new TextView(context);
            // The empty text, the hidden-apps list and the picker all use height 0 with weight 1
            // and all start GONE, so whichever are made visible share the space under the top bar.
            LinearLayout.LayoutParams emptyTextViewParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0,1);
            emptyText.setLayoutParams(emptyTextViewParams);
            emptyText.setGravity(Gravity.CENTER);
            emptyText.setVisibility(View.GONE);
            emptyText.setText(localizer.getString(R.string.noHiddenApp));
            LauncherUtils.styleTextView(emptyText, 16, fontStyle, textColor, typeface, 0);
            layout.addView(emptyText);

            hiddenAppsList = new RecyclerView(context, null);
            LinearLayout.LayoutParams lLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1);
            hiddenAppsList.setLayoutParams(lLayoutParams);
            hiddenAppsList.setVisibility(View.GONE);
            hiddenAppsList.setBackgroundColor(Color.TRANSPARENT);
            layout.addView(hiddenAppsList);
        }

        {
            // "#80" in front of the text colour gives half-opaque text, e.g. "#80000000" in light
            // mode; the loading view starts visible above the content.
            loadingView = LauncherUtils.createLoadingView(context, screenWidth, gridUnit, localizer.getString(R.string.please_wait), "#80"+textColor, "#FFFFFF");
            loadingView.setVisibility(View.VISIBLE);
            homeLayout.addView(loadingView);

            // The task is started before the credential check, so loading proceeds whether or not
            // the prompt is shown.
            new BackgroundTask(this, 2).execute(new String[0]);

            // The prompt runs only when the lock flag is set and this is not the pass right after
            // a save; isRefreshing is cleared just below either way.
            if (!LauncherState.isRefreshing && prefs.getBoolean(R.string.pref_key__is_hidden_app_lock_done, false)) {
                KeyguardManager km = (KeyguardManager) activity
                        .getSystemService(Context.KEYGUARD_SERVICE);
                // Without a KeyguardManager nothing is prompted or shown and the screen stays
                // open.
                if (km != null) {
                    Intent i;
                    boolean isSecured = km.isKeyguardSecure();

                    // Only a device with a secure lock screen can confirm a credential; otherwise
                    // a toast is shown and the screen opens without a check.
                    if (isSecured) {
                        i = km.createConfirmDeviceCredentialIntent(
                                "Authentication required",
                                "password");

                        // The result comes back to Launcher.onActivityResult under request code 241.
                        activity.startActivityForResult(i, 241);

                    } else {
                        Toast.makeText(activity, "No any security setup done by user(pattern or password or pin or fingerprint",
                                Toast.LENGTH_SHORT).show();
                    }
                }
            }
            LauncherState.isRefreshing = false;
        }

        // The picker follows the hidden-apps list in the column and stays hidden until the add
        // button opens it.
        appPickerList = new RecyclerView(context, null);
        appPickerList.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0,1));
        appPickerList.setVisibility(View.GONE);
        layout.addView(appPickerList);
        // A GridLayoutManager with one span lays items out as a plain vertical list; it fits a
        // LinearLayoutManager variable because it extends that class.
        LinearLayoutManager linearLayoutManager = new GridLayoutManager(context, 1);
        linearLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        appPickerList.setLayoutManager(linearLayoutManager);

        // Each call replaces the static overlay with a new view; added last, it draws above
        // everything else in the root.
        overlayView = new RelativeLayout(context);
        RelativeLayout.LayoutParams overlayViewParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        overlayView.setLayoutParams(overlayViewParams);
        homeLayout.addView(overlayView);
        overlayView.setVisibility(View.GONE);
        // Alpha BF (191 of 255, about 75 percent) darkens the screen behind the overlay, and its
        // click listener takes taps so they do not reach the views underneath.
        overlayView.setBackgroundColor(Color.parseColor("#BF000000"));
        overlayView.setOnClickListener(new PanelClickListener(this, 1));
        overlayView.setVisibility(View.GONE);
        return homeLayout;
    }
}
