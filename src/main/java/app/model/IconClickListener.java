/*
 * Handles taps on an app icon in one of two ways, chosen by mode. Mode 0 uninstalls the app named
 * by packageName and activityName, going through a password screen first when the app is in
 * LauncherState.selectedPackages. Any other mode turns the home tile held in
 * LauncherState.focusedView into a folder. It rewrites that tile's database row, adds the first
 * folder entry, reloads LauncherState.appList and rebinds the tile, then hides the drawer and
 * resets the system bar colours.
 */
package app.model;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.alvaria.moderntheme.launcher.R;

import java.util.UUID;

import app.badge2.BadgedIconView;
import app.common.AppDatabase;
import app.curve.ViewHelper;
import app.handlers.CollatorComparator;
import app.lock.PasswordLockFragment;
import app.util.AppSettings;
import app.util.IconSettings;
import app.util.LauncherState;
import util.LauncherUtils;

public final class IconClickListener implements View.OnClickListener {
    public final int mode;
    public final Context context;
    public final Activity activity;
    public final String packageName;
    public final String activityName;
    public final Object data;

    public IconClickListener(Context context, Activity activity,String packageName,String activityName,Object data,int mode) {
        this.mode = mode;
        this.context = context;
        this.activity = activity;
        this.packageName = packageName;
        this.activityName=activityName;
        this.data=data;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                // In mode 0, data must be the AppSettings that is passed on to uninstallApp.
                AppSettings prefs = (AppSettings)data;
                CollatorComparator comparator = LauncherUtils.appNameComparator;

                if(LauncherState.selectedPackages!=null && LauncherState.selectedPackages.size()>0){
                    // Locked apps are keyed as activity##package; a match opens
                    // PasswordLockFragment with both names and an uninstall action, so removal
                    // waits on the password screen.
                    if(LauncherState.selectedPackages.contains(activityName+"##"+packageName)){
                        PasswordLockFragment fragment = new PasswordLockFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("pkgName", packageName);
                        bundle.putString("activityName", activityName);
                        bundle.putString("action","uninstall");
                        fragment.setArguments(bundle);
                        LauncherUtils.showFragment(context, fragment);
                    }
                    else
                        LauncherUtils.uninstallApp(activity, packageName, activityName, prefs);
                }
                else
                    LauncherUtils.uninstallApp(activity, packageName, activityName, prefs);
                break;
            default:
                if(LauncherState.drawerLayout!=null)
                LauncherState.drawerLayout.setVisibility(View.GONE);

                // Here data must be a String; this local shadows the activityName field, which is
                // still read below through this.
                String activityName=(String)data;
                if(LauncherState.focusedView!=null) {
                    // The focused view must carry an int icon number and an IconSettings tag; the
                    // number selects both the database row to rewrite and the appList entry to
                    // rebind.
                    int viewIdTag = (int) LauncherState.focusedView.getTag(R.string.TAG_ICON_NUM);
                    IconSettings spec = (IconSettings) LauncherState.focusedView.getTag(R.string.TAG_ICON_SPEC);
                    RelativeLayout targetView = (RelativeLayout) LauncherState.focusedView;

                    AppDatabase db = new AppDatabase(context);
                    db.open();
                    ContentValues cv = new ContentValues();
                    cv.put("APP_NAME", "FOLDER");
                    cv.put("PACKAGE_NAME", "");
                    cv.put("COL_ACTIVITY_NAME", "");
                    cv.put("TILE_TYPE", "FOLDER");
                    // A random UUID gives the new folder an id that links the tile row to its
                    // entries in TAB_APP_FOLDER.
                    String folderId = UUID.randomUUID().toString();
                    cv.put("FOLDER_ID", folderId);

                    ((SQLiteDatabase) db.database).update("TAB_APP_INFO", cv, ViewHelper.concatInt("ICON_NO=", viewIdTag), null);


                    // Add folder entries
                    ContentValues cvFolder = new ContentValues();
                    cvFolder.put("FOLDER_ID", folderId);
                    // SEQ_NO 0 makes the tapped app the folder's first entry; the three name
                    // columns receive packageName, the activityName field and the String from
                    // data, in that order.
                    cvFolder.put("SEQ_NO", 0L);
                    cvFolder.put("APP_NAME", packageName);
                    cvFolder.put("PACKAGE_NAME", this.activityName);
                    cvFolder.put("COL_ACTIVITY_NAME", activityName);
                    ((SQLiteDatabase) db.database).insert("TAB_APP_FOLDER", null, cvFolder);
                    // appList is reloaded before the database is closed, so the rebind below reads
                    // the updated rows; the list must be indexable by the tile number.
                    LauncherState.appList = db.getAppList();
                    db.close();
                    ((BadgedIconView) LauncherState.focusedView).bindAppInfo((AppInfo) LauncherState.appList.get(viewIdTag), spec);
                }
                if(LauncherState.drawerLayout!=null)
                    LauncherState.drawerLayout.setVisibility(View.GONE);
                LauncherUtils.setSystemBarColors(activity, "00000000", "02000000");
        }
    }
}
