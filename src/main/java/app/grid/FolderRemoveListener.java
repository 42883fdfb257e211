/*
 * Click handler on an item of an open folder. In any mode other than 1, it deletes that item's row
 * from TAB_APP_FOLDER, reloads the app list, and refreshes the folder icon and its badge. It then
 * removes the item from the shown list and rebuilds the folder view. In mode 1, it calls
 * ButtonFactory.createAppButton for the folder entry and shows the home pages again. Both modes
 * first hide the drawer, and only the first shows it again.
 */
package app.grid;

import android.app.Activity;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import com.alvaria.moderntheme.launcher.R;

import java.util.List;

import app.badge2.BadgedIconView;
import app.common.AppDatabase;
import app.model.AppInfo;
import app.theme.pages.ButtonFactory;
import utilities.LauncherUtils;
import app.util.AppSettings;
import app.util.LauncherState;

public final class FolderRemoveListener implements View.OnClickListener {
    public final int position;
    public final int mode;
    public final Context context;
    public final Activity activity;
    /**
     * The clicked entry; its folderId and iconNumber pick out the database row.
     */
    public final AppInfo folder;
    /**
     * The folder's shown items; position is the clicked item's index in this list and is removed
     * from it.
     */
    public final List items;
    public final String folderId;
    public final String folderName;
    public final AppSettings callback;

    public FolderRemoveListener(final int mode, final Context context, final Activity activity, final AppInfo folder, final List items, final int position, final String folderId, String folderName, final AppSettings callback) {
        this.mode = mode;
        this.context = context;
        this.activity = activity;
        this.folder = folder;
        this.items = items;
        this.position = position;
        this.folderId = folderId;
        this.folderName = folderName;
        this.callback = callback;
    }

    @Override
    public final void onClick(final View view) {
        if (LauncherState.drawerLayout != null) {
            LauncherState.drawerLayout.setVisibility(View.GONE);
        }
        final Context context = this.context;
        if (this.mode != 1) {
            final String folderId = this.folder.folderId;
            // iconNumber is matched against SEQ_NO, the position FolderManager.saveFolder stores
            // for each row.
            final int seqNo = this.folder.iconNumber;
            if (LauncherState.focusedView != null) {
                // TAG_ICON_NUM must be an Integer that indexes LauncherState.appList after the
                // reload.
                final int intValue = (int) LauncherState.focusedView.getTag(R.string.TAG_ICON_NUM);
                final String value = String.valueOf(LauncherState.focusedView.getTag(R.string.TAG_APP_PACKAGE_NAME));
                final AppDatabase appDatabase = new AppDatabase(context);
                appDatabase.open();
                ((SQLiteDatabase) appDatabase.db).execSQL("delete from TAB_APP_FOLDER where SEQ_NO  = " + seqNo + " AND FOLDER_ID = ?  ", new Object[]{folderId});
                LauncherState.appList = appDatabase.queryAll();
                appDatabase.close();
                ((BadgedIconView) LauncherState.focusedView).setFolderItems(((AppInfo) LauncherState.appList.get(intValue)).folderItems);
                LauncherState.focusedView.setTag(R.string.TAG_FOLDER_LIST, ((AppInfo) LauncherState.appList.get(intValue)).folderItems);
                int intValue2 = 0;
                // The badge count is the sum over the apps left in the folder. A missing entry
                // counts as 0.
                if (LauncherState.badgeCounts != null) {
                    for (int i = 0; i < this.items.size(); i++) {
                        final String pkg = ((AppInfo) this.items.get(i)).packageName;
                        // The clicked item is still in items here because it is removed further
                        // down, so its index is skipped: counts 2, 5 and 3 with position 1 give 5.
                        if (i != this.position && LauncherState.badgeCounts.get(pkg) != null) {
                            intValue2 += (int) LauncherState.badgeCounts.get(pkg);
                        }
                    }
                }
                if (intValue2 == 0) {
                    if (((BadgedIconView) LauncherState.focusedView).getIconBadgeCount() > 0) {
                        ((BadgedIconView) LauncherState.focusedView).setBadgeCount(intValue2);
                    }
                } else {
                    ((BadgedIconView) LauncherState.focusedView).setBadgeCount(intValue2);
                }
            }
            // The size check keeps remove off an empty list; position must still be a valid index.
            if (this.items.size() > 0) {
                this.items.remove(this.position);
            }
            LauncherState.drawerLayout.removeAllViews();
            // The folder view is rebuilt from the shortened items list, and the drawer hidden at
            // the start is shown again.
            LauncherState.drawerLayout.addView(LauncherUtils.createFolderView(this.context, this.activity, LauncherState.currentPanel.screenWidth, this.items, this.folderName, LauncherState.currentPanel.typeface, LauncherState.currentPanel.textColor, LauncherState.currentPanel.folderName, this.callback));
            LauncherState.drawerLayout.setVisibility(View.VISIBLE);
        } else {
            ButtonFactory.createAppButton(context, this.folder.activityName, this.folder.packageName, this.folder.packageName, this.folder.folderId);
            // Opening the folder hid the home pages; the folder is gone, so they show again.
            LauncherState.currentPanel.viewPager.setVisibility(View.VISIBLE);
        }
    }

}
