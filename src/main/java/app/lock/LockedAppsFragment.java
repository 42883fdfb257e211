/*
 * Shows apps and stores which of them are locked, with a screen built wholly in code. onCreateView
 * reads settings, sizes icons from the screen width and picks a dark or light palette. It then
 * tints the system bars, builds a header and a hidden overlay, and either opens a password
 * fragment or adds a recycler view and starts a BackgroundTask that is handed this fragment. On
 * back, a visible overlay is hidden first; otherwise saveLockedApps writes each appList entry
 * whose hidden flag is set into TAB_LOCKED_APPS, reloads LauncherState.selectedPackages from that
 * table, and the fragment is closed. overlayView is static, so each new view replaces the one that
 * dispatchBackPress reads.
 */
package app.lock;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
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

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvaria.moderntheme.launcher.Launcher;
import com.alvaria.moderntheme.launcher.R;

import java.util.ArrayList;
import java.util.HashMap;

import app.base.BaseLauncherFragment;
import app.common.AppDatabase;
import app.model.AppEntry;
import app.dialog.ActionClickListener;
import app.curve.ViewHelper;
import app.util.AppSettings;
import app.util.LauncherState;
import util.LauncherUtils;
import app.gms.check.StringResolver;
import app.auth.PasswordFragment;
import app.report.BackgroundTask;

public class LockedAppsFragment extends BaseLauncherFragment {
    /**
     * Set in onCreateView; shape and image sizes are percentages of earlier sizes, truncated by
     * integer division.
     */
    public int screenWidth, imageWidth, imageHeight, shapeWidth, shapeHeight;
    /**
     * Static, so every instance shares it; each onCreateView replaces it and dispatchBackPress
     * acts on the latest one.
     */
    public static RelativeLayout overlayView;
    public Typeface typeface;
    public int shapeNumber;
    /**
     * Six-digit hex colors without a leading '#'; every use adds '#' before calling
     * Color.parseColor.
     */
    public String backgroundColorHex, textColorHex, dividerColorHex, iconColorHex, accentColorHex;
    public boolean darkTheme;
    public int themeColor;
    public FragmentActivity activity;
    public Launcher launcher;
    public Context context;
    public AppSettings preferences;
    public StringResolver resourceProvider;
    /**
     * Raw list, cast to AppEntry on each read; an entry with hidden set is one to store as locked.
     * It must be non-null when saveLockedApps runs, because size() is called first.
     */
    public ArrayList appList;
    /**
     * Created only in the branch of onCreateView that shows the list, and stays null after the
     * password branches.
     */
    public RecyclerView recyclerView;

    @Override
    public final boolean dispatchBackPress() {
        // A first back press only closes the overlay and sets both system bars to white; the
        // fragment stays open.
        if (overlayView != null && overlayView.getVisibility() == View.VISIBLE) {
            overlayView.setVisibility(View.GONE);
            LauncherUtils.setSystemBarColors((Launcher) context, "ffffff", "ffffff");
        } else {
            HashMap iconCacheKeys = LauncherState.iconCache;
            // Saving runs before closing, so the locked set is written while appList is still
            // reachable.
            saveLockedApps();
            LauncherUtils.closeTopFragment(launcher);
        }
        // Both branches return true, so this method always consumes the back event.
        return true;
    }

    @Override
    public final boolean dispatchBackFallback() {
        // Asks LauncherUtils to close a folder or popup and always reports the event as handled.
        LauncherUtils.closeFolderOrPopup(launcher);
        return true;
    }

    public final void saveLockedApps() {
        int i;
        // With an empty list nothing is touched, so the table and selectedPackages keep their old
        // contents. A non-empty list with no hidden entries still clears the table.
        if (appList.size() > 0) {
            ArrayList arrayList = new ArrayList();
            for (i = 0; i < appList.size(); i++) {
                if (((AppEntry) appList.get(i)).hidden) {
                    arrayList.add((AppEntry) appList.get(i));
                }
            }
            AppDatabase appListDb = new AppDatabase(context);
            // After opening, every row is deleted before inserting, so the table ends as an exact
            // copy of the current hidden entries and rows never pile up across saves.
            appListDb.open();
            ((SQLiteDatabase) appListDb.database).execSQL("delete from TAB_LOCKED_APPS");
            if (arrayList.size() > 0) {
                StringBuilder firstStringBuilder = new StringBuilder();
                StringBuilder secondStringBuilder = new StringBuilder();
                for (i = 0; i < arrayList.size(); i++) {
                    // sqlEscapeString wraps each value in single quotes and doubles any quote
                    // inside it, so a label It's becomes 'It''s' and stays one SQL literal.
                    String appLabel = DatabaseUtils.sqlEscapeString(((AppEntry) arrayList.get(i)).label);
                    String appActivityName = DatabaseUtils.sqlEscapeString(((AppEntry) arrayList.get(i)).activityName);
                    String appPackageName = DatabaseUtils.sqlEscapeString(((AppEntry) arrayList.get(i)).packageName);
                    // Builds one multi-row VALUES list, e.g.
                    // ('A','a','a.Main'),\n('B','b','b.Main'); with the last tuple ending in ';'.
                    secondStringBuilder.append("(").append(appLabel).append(",").append(appPackageName).append(",").append(appActivityName).append(")");
                    // The last tuple ends the statement and the others are joined by a comma and
                    // newline, so three entries give two separators.
                    if (i == arrayList.size() - 1) {
                        secondStringBuilder.append(";");
                    } else {
                        secondStringBuilder.append(",\n");
                    }
                }
                // One INSERT carries all rows; its column order of label, package, activity
                // matches the tuple order built above.
                String sql = firstStringBuilder.append("INSERT INTO TAB_LOCKED_APPS(COL_HIDDEN_APP_NAME,COL_ALL_APPS_PACKG,COL_ALL_APPS_ACTIVITY) VALUES ").append(secondStringBuilder).toString();
                ((SQLiteDatabase) appListDb.database).execSQL(sql);
            }
            // The in-memory locked set is read back from the table after the write, so it mirrors
            // the stored rows.
            LauncherState.selectedPackages = appListDb.getLockedApps();
            appListDb.close();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // requireContext and requireActivity throw if the fragment is not attached, and the cast
        // below fails unless the activity is a Launcher.
        context = requireContext();
        activity = requireActivity();
        launcher = (Launcher) activity;
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        int padding = screenWidth/60;
        preferences = launcher.appSettings;
        resourceProvider = launcher.stringResolver;
        typeface = preferences.getTypeface();
        themeColor = preferences.getFontSize();
        accentColorHex = preferences.getIconShapeColor();
        int baseIconWidthPer = preferences.getInt(R.string.pref_key__icon_base_width_per, 100);
        int baseIconHeightPer = preferences.getInt(R.string.pref_key__icon_base_height_per, 100);
        int shapeIconWidthPer = preferences.getInt(R.string.pref_key__icon_shape_width_per, 100);
        int shapeIconHeightPer = preferences.getInt(R.string.pref_key__icon_shape_height_per, 100);
        int mainIconWidthPer = preferences.getInt(R.string.pref_key__icon_image_width_per, 100);
        int mainIconHeightPer = preferences.getInt(R.string.pref_key__icon_image_height_per, 100);

        // Each size scales from a width. With screenWidth 1080 and base 20, shape 80 and image 70
        // percent, the base width is 216, the shape width is 172 (172.8 truncated) and the image
        // width is 120; the heights apply their own percentages to those same widths.
        int baseIconWidth = screenWidth*baseIconWidthPer/100;
        int baseIconHeight = screenWidth*baseIconHeightPer/100;
        shapeWidth = baseIconWidth*shapeIconWidthPer/100;
        shapeHeight = baseIconWidth*shapeIconHeightPer/100;
        imageWidth = shapeWidth*mainIconWidthPer/100;
        imageHeight = shapeWidth*mainIconHeightPer/100;
        shapeNumber = preferences.getInt(R.string.pref_key__icon_shape_number, 0);

        //Theme
        if (preferences.isDarkModeEnabled()) {
            // Dark mode gives a black background with light gray icons; light mode gives a white
            // background with black text and icons.
            backgroundColorHex = "000000";
            textColorHex = "FFFFFF";
            iconColorHex = "D3D3D3";
            dividerColorHex = "282828";
            darkTheme = true;
        } else {
            backgroundColorHex = "FFFFFF";
            textColorHex = "000000";
            iconColorHex = "000000";
            dividerColorHex = "E8E8E8";
            darkTheme = false;
        }
        LauncherUtils.applyLanguage(activity, preferences);

        //STATUSBAR COLOR CHANGE
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On API 23 and up, the light bar flags make the bar icons dark so they stay visible
            // on the white light-theme background.
            int flags = activity.getWindow().getDecorView().getSystemUiVisibility();
            if (darkTheme == false) {
                // We want to change tint color to black make sure to use this.
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                // The light navigation bar flag only exists on O+.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    flags |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
                }
            }
            activity.getWindow().getDecorView().setSystemUiVisibility(flags);

            ViewHelper.setStatusBarColor(new StringBuilder("#"), backgroundColorHex, activity.getWindow());
            activity.getWindow().setNavigationBarColor(Color.parseColor("#" + backgroundColorHex));
        } else {
            //COLOR CHANGE IF BELOW MARSHMALLOW
            Window window = activity.getWindow();
            // Below API 23 the window must draw the bar backgrounds for the navigation bar color
            // to take effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setNavigationBarColor(Color.parseColor("#" + backgroundColorHex));
            ViewHelper.setStatusBarColor(new StringBuilder("#"), backgroundColorHex, window);
        }

        //This is the main layout
        RelativeLayout baseRelativeLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams rllp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        baseRelativeLayout.setLayoutParams(rllp);
        LauncherUtils.setDefaultClickListener(baseRelativeLayout);

        LinearLayout mainLinearLayout = new LinearLayout(context);
        RelativeLayout.LayoutParams rllpMainLinearLayout = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mainLinearLayout.setLayoutParams(rllpMainLinearLayout);
        mainLinearLayout.setBackgroundColor(Color.parseColor("#" + backgroundColorHex));
        mainLinearLayout.setOrientation(LinearLayout.VERTICAL);

        // mainLinearLayout is added before the overlay, so the overlay draws above it when it is
        // visible.
        baseRelativeLayout.addView(mainLinearLayout);

        //POPUP CLASS OVERLAY
        overlayView = new RelativeLayout(context);
        RelativeLayout.LayoutParams rllpOverlay = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        overlayView.setLayoutParams(rllpOverlay);
        baseRelativeLayout.addView(overlayView);

        overlayView.setVisibility(View.GONE);
        // Translucent black backdrop. Tapping it goes to LockClickListener with mode 1, while the
        // back arrow uses mode 0.
        overlayView.setBackgroundColor(Color.parseColor("#BF000000"));
        overlayView.setOnClickListener(new LockClickListener(this, 1));
        overlayView.setVisibility(View.GONE);
        //POPUP CLASS OVERLAY END

        /*---------------- HEADER START -----------------*/
        int headerHeight = screenWidth/8;
        // The header is one eighth of the screen width, for example 135 px on a 1080 px screen,
        // with 33 px icon padding (135/4).
        LinearLayout header = new LinearLayout(context);
        LinearLayout.LayoutParams llpHeader = new LinearLayout.LayoutParams(screenWidth,headerHeight);
        header.setLayoutParams(llpHeader);
        header.setOrientation(LinearLayout.HORIZONTAL);
        header.setBackgroundColor(Color.parseColor("#" + backgroundColorHex));
        mainLinearLayout.addView(header);

        int iconPadding = headerHeight/4;
        ImageView imageBackButton = new ImageView(context);
        LinearLayout.LayoutParams llpImageBackButton = new LinearLayout.LayoutParams(headerHeight, headerHeight);
        imageBackButton.setLayoutParams(llpImageBackButton);
        imageBackButton.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
        imageBackButton.setImageResource(R.drawable.ic_back);
        imageBackButton.setColorFilter(Color.parseColor("#" + iconColorHex));
        header.addView(imageBackButton);
        imageBackButton.setOnClickListener(new LockClickListener(this, 0));

        TextView textCurrentSelected = new TextView(context);
        // Weight 1 lets the title take the room between the two square icons, and the right margin
        // of headerHeight adds space before the menu icon.
        LinearLayout.LayoutParams llpTextCurrentSelected = new LinearLayout.LayoutParams(screenWidth - (screenWidth/12), headerHeight,1);
        llpTextCurrentSelected.setMargins(0, 0, headerHeight, 0);
        textCurrentSelected.setLayoutParams(llpTextCurrentSelected);
        textCurrentSelected.setText(resourceProvider.getString(R.string.locked_app));
        LauncherUtils.styleTextView(textCurrentSelected, 18, themeColor, textColorHex, typeface, Typeface.BOLD);
        textCurrentSelected.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        header.addView(textCurrentSelected);

        ImageView imageMoreMenu = new ImageView(context);
        LinearLayout.LayoutParams llpImageMoreMenu = new LinearLayout.LayoutParams(headerHeight, headerHeight);
        imageMoreMenu.setLayoutParams(llpImageMoreMenu);
        imageMoreMenu.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
        imageMoreMenu.setImageDrawable(resourceProvider.getDrawable(R.drawable.dots_vertical));
        imageMoreMenu.setColorFilter(Color.parseColor("#" + iconColorHex));
        header.addView(imageMoreMenu);
        imageMoreMenu.setOnClickListener(new ActionClickListener(this, context, 4));
        /*---------------- HEADER END -----------------*/

        RelativeLayout headerDivider = new RelativeLayout(context);
        // A 1 px line under the header, drawn in the theme's divider color.
        RelativeLayout.LayoutParams llpHeaderDivider = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
        headerDivider.setLayoutParams(llpHeaderDivider);
        headerDivider.setBackgroundColor(Color.parseColor("#" + dividerColorHex));
        mainLinearLayout.addView(headerDivider);

        // If the lock is not set up, PasswordFragment opens. If it is set up but the password is
        // not changed and nothing is loading, PasswordLockFragment opens. Only otherwise is the
        // list built; in the first two cases the view holds just the header.
        if (!preferences.getBoolean(R.string.pref_key__is_app_lock_done, false)) {
            LauncherUtils.showFragment(context, new PasswordFragment());
        } else if (preferences.getBoolean(R.string.pref_key__is_app_lock_done, false) && !preferences.getBoolean(R.string.pref_key__is_password_changed, false) && !LauncherState.isLoading) {
            PasswordLockFragment fragment = new PasswordLockFragment();
            Bundle bundle = new Bundle();
            // No single app is being unlocked, so the app fields are empty, and the action value
            // names this screen to the lock fragment.
            bundle.putString("pkgName", "");
            bundle.putString("activityName", "");
            bundle.putString("appName", "");
            bundle.putString("action", "locked_app_fragment");
            fragment.setArguments(bundle);
            LauncherUtils.showFragment(context, fragment);
        } else {
            // Reset here, so the next time this view is created without a changed password, the
            // password check is shown again.
            LauncherState.isLoading = false;

            recyclerView = new RecyclerView(context, null);
            // Height 0 with weight 1 makes the list fill the space left under the header and
            // divider.
            LinearLayout.LayoutParams rllpForDefaultApp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1.0f);
            recyclerView.setLayoutParams(rllpForDefaultApp);
            mainLinearLayout.addView(recyclerView);
            // A grid with one span lays the items out as a single vertical column.
            LinearLayoutManager gridLayoutManager = new GridLayoutManager(context, 1);
            gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
            recyclerView.setLayoutManager(gridLayoutManager);

            // Started with no arguments; the task receives this fragment to work on.
            new BackgroundTask(this).execute(new String[0]);
        }
        // The root is returned in every branch.
        return baseRelativeLayout;
    }
}
