/*
 * Holds the static state shared by the folder editor and writes the chosen apps back to the
 * folder. AppLoadTask fills selectedApps from the installed launcher activities and marks those
 * already in folderApps; picker rows toggle their selected flags, and saveFolder then reads them.
 * If nothing is selected, saveFolder calls ButtonFactory.createAppButton for the folder's old
 * first app and clears the folder UI. Otherwise it replaces the folder's rows in TAB_APP_FOLDER,
 * reloads the app list, and refreshes the focused folder icon, its badge and the open folder view.
 * LauncherState.focusedView must be the folder icon being edited.
 */
package app.grid;

import android.app.Activity;
import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.alvaria.moderntheme.launcher.R;

import java.util.ArrayList;
import java.util.List;

import app.badge2.BadgedIconView;
import app.common.AppDatabase;
import app.theme.pages.ButtonFactory;
import utilities.LauncherUtils;
import app.util.AppSettings;
import app.util.LauncherState;
import app.util.PanelState;

public abstract class FolderManager {
    /**
     * Picker rows as app.grid.AppInfo; AppLoadTask replaces the list on each load.
     */
    public static List selectedApps = new ArrayList();
    /**
     * The folder's contents before editing, as app.model.AppInfo. It must be non-empty wherever
     * get(0) is used.
     */
    public static List folderApps;
    /**
     * The view swapped with folderPanel: AppLoadTask hides it while loading and shows it again
     * when the list is ready.
     */
    public static FolderFrameView folderView;
    public static RelativeLayout folderPanel;
    /**
     * The RecyclerView that lists the picker rows.
     */
    public static RecyclerView folderList;

    public static void saveFolder(final Context context, final Activity activity, final AppSettings appSettings) {
        // focusedView must carry TAG_FOLDER_ID and TAG_APP_NAME; both are read before anything
        // else.
        final String s = (String) LauncherState.focusedView.getTag(R.string.TAG_FOLDER_ID);
        final String s2 = (String) LauncherState.focusedView.getTag(R.string.TAG_APP_NAME);
        // isReady is cleared here and is not set again in this method.
        LauncherState.isReady = false;
        final ArrayList list = new ArrayList();
        for (int i = 0; i < FolderManager.selectedApps.size(); ++i) {
            if (((AppInfo) FolderManager.selectedApps.get(i)).selected) {
                // A copy holding only folder id, label, package and class. The icon and selected
                // flag are not carried over.
                final AppInfo appInfo = new AppInfo();
                appInfo.folderId = s;
                appInfo.label = ((AppInfo) FolderManager.selectedApps.get(i)).label;
                appInfo.packageName = ((AppInfo) FolderManager.selectedApps.get(i)).packageName;
                appInfo.className = ((AppInfo) FolderManager.selectedApps.get(i)).className;
                list.add(appInfo);
            }
        }
        // No app was checked: the folder's first original app goes to
        // ButtonFactory.createAppButton, and the folder contents and overlay are cleared.
        if (list.size() <= 0) {
            ButtonFactory.createAppButton(context, ((app.model.AppInfo) FolderManager.folderApps.get(0)).activityName, ((app.model.AppInfo) FolderManager.folderApps.get(0)).packageName, ((app.model.AppInfo) FolderManager.folderApps.get(0)).packageName, s);
            FolderManager.folderApps.clear();
            LauncherState.overlayLayout.setVisibility(View.GONE);
            if (LauncherState.drawerLayout != null) {
                LauncherState.drawerLayout.removeAllViews();
                LauncherState.drawerLayout.setVisibility(View.GONE);
                LauncherState.drawerLayout.setBackgroundColor(Color.parseColor("#D9000000"));
            }
            // Opening the folder hid the home pages; the folder is gone, so they show again.
            LauncherState.currentPanel.viewPager.setVisibility(View.VISIBLE);
        } else if (LauncherState.focusedView != null) {
            // TAG_ICON_NUM indexes LauncherState.appList after the reload, so that list's order
            // must match the icon numbers.
            final int intValue = (int) LauncherState.focusedView.getTag(R.string.TAG_ICON_NUM);
            final AppDatabase appDatabase = new AppDatabase(context);
            appDatabase.open();
            ((SQLiteDatabase) appDatabase.db).execSQL("delete from TAB_APP_FOLDER where FOLDER_ID  = ?", new Object[]{s});
            final StringBuilder sb = new StringBuilder();
            final StringBuilder sb2 = new StringBuilder();
            for (int j = 0; j < list.size(); ++j) {
                // sqlEscapeString wraps each string in single quotes and doubles any quote inside,
                // because the values are spliced into the SQL text; j is a plain int.
                final String sqlEscapeString = DatabaseUtils.sqlEscapeString(((AppInfo) list.get(j)).folderId);
                final String sqlEscapeString2 = DatabaseUtils.sqlEscapeString(((AppInfo) list.get(j)).label);
                final String sqlEscapeString3 = DatabaseUtils.sqlEscapeString(((AppInfo) list.get(j)).packageName);
                final String sqlEscapeString4 = DatabaseUtils.sqlEscapeString(((AppInfo) list.get(j)).className);
                sb2.append("(");
                sb2.append(sqlEscapeString);
                sb2.append(",");
                // SEQ_NO is the position in the selection, so saved rows keep the picker's order
                // 0, 1, 2 and so on.
                sb2.append(j);
                sb2.append(",");
                sb2.append(sqlEscapeString2);
                sb2.append(",");
                sb2.append(sqlEscapeString3);
                sb2.append(",");
                sb2.append(sqlEscapeString4);
                sb2.append(")");
                // Tuples are joined by a comma and newline, and the last ends with a semicolon:
                // two apps give "(...,0,...),\n(...,1,...);" in a single multi-row INSERT.
                if (j == list.size() - 1) {
                    sb2.append(";");
                } else {
                    sb2.append(",\n");
                }
            }
            ((SQLiteDatabase) appDatabase.db).execSQL(sb.append("INSERT INTO TAB_APP_FOLDER(FOLDER_ID,SEQ_NO,APP_NAME,PACKAGE_NAME,COL_ACTIVITY_NAME) VALUES ").append(sb2).toString());
            // Re-reads every row so appList holds the new folder contents before the icon is
            // updated.
            LauncherState.appList = appDatabase.queryAll();
            appDatabase.close();
            final List apps = ((app.model.AppInfo) LauncherState.appList.get(intValue)).folderItems;
            ((BadgedIconView) LauncherState.focusedView).setFolderItems(apps);
            LauncherState.focusedView.setTag(R.string.TAG_FOLDER_LIST, apps);
            int intValue2 = 0;
            // The badge is the sum over the folder's apps by package, with missing keys counting
            // 0. Counts of 2 and 3 give 5.
            for (int k = 0; k < apps.size(); ++k) {
                if (LauncherState.badgeCounts != null && LauncherState.badgeCounts.get(((app.model.AppInfo) apps.get(k)).packageName) != null) {
                    intValue2 += (int) LauncherState.badgeCounts.get(((app.model.AppInfo) apps.get(k)).packageName);
                }
            }
            // A zero sum clears the badge only if one is showing: an old count of 4 becomes 0, and
            // an icon with no badge is left alone.
            if (intValue2 == 0) {
                if (((BadgedIconView) LauncherState.focusedView).getIconBadgeCount() > 0) {
                    ((BadgedIconView) LauncherState.focusedView).setBadgeCount(intValue2);
                }
            } else {
                ((BadgedIconView) LauncherState.focusedView).setBadgeCount(intValue2);
            }
            // The open folder view is rebuilt from the reloaded items, titled with the name read
            // from TAG_APP_NAME.
            LauncherState.drawerLayout.removeAllViews();
            LauncherState.drawerLayout.setBackgroundColor(Color.parseColor("#33000000"));
            ViewGroup drawerLayout = LauncherState.drawerLayout;
            final int screenWidth = LauncherState.currentPanel.screenWidth;
            final List apps2 = ((app.model.AppInfo) LauncherState.appList.get(intValue)).folderItems;
            final PanelState currentPanel = LauncherState.currentPanel;
            final String pageTitle = currentPanel.pageTitle;
            drawerLayout.addView(LauncherUtils.createFolderView(context, activity, screenWidth, apps2, s2, currentPanel.typeface, currentPanel.textColor, currentPanel.folderName, appSettings));
            LauncherState.drawerLayout.setVisibility(View.VISIBLE);
        }
    }
}
