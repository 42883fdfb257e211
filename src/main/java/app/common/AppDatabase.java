/*
 * Wraps a single writable SQLite connection. It covers hidden-app keys, locked-app keys, the saved
 * home tiles with their folder contents, and the theme list. open() must run before any query,
 * because every method dereferences db with no null check. After close(), call open() again before
 * using the object. Many public methods are plain aliases for one core reader, so they return
 * identical results. Reads walk rawQuery cursors that are closed in finally blocks. saveTiles
 * rewrites both tile tables inside one transaction.
 */
package app.common;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import app.db.AppDatabaseHelper;
import app.model.AppInfo;
import app.theme.pages.ThemeItem;
import app.util.SettingsStore;

/**
 * Data access over app.db.AppDatabaseHelper (file com_alvaria_moderntheme_launcher.db, version
 * 158). Callers open it, read or write, and close it again. The Launcher calls the same class
 * LockedAppsDb. db and database are the same open SQLiteDatabase, null until open().
 *
 * Hidden and locked apps are keyed "activity##package", the form every lookup builds from a
 * ResolveInfo. The home tiles are TAB_APP_INFO rows in ICON_NO order; a FOLDER tile carries its
 * apps from TAB_APP_FOLDER in SEQ_NO order.
 */
public class AppDatabase {

    /**
     * This is made once per instance. Opening the file or creating it on first use happens only
     * when open() calls getWritableDatabase.
     */
    public final AppDatabaseHelper helper;
    public SQLiteDatabase db;
    /**
     * The same object as db; open() always sets both fields together.
     */
    public SQLiteDatabase database;

    public AppDatabase(Context context) {
        helper = new AppDatabaseHelper(context, "com_alvaria_moderntheme_launcher.db", null, 158);
    }

    public void open() {
        // getWritableDatabase can run the helper's create or upgrade callbacks the first time, so
        // this call may do schema work before it returns.
        db = helper.getWritableDatabase();
        database = db;
    }

    public void openDatabase() {
        open();
    }

    public void close() {
        helper.close();
    }

    public void closeDatabase() {
        close();
    }

    /** Keys of the apps kept out of the drawer (TAB_HIDDEN_APPS). */
    public HashSet<String> getHiddenKeys() {
        // The activity column is selected first and the package column second, which gives
        // readKeys its activity##package order.
        return readKeys("select COL_HIDDEN_APPS_ACTIVITY, COL_HIDDEN_APPS_PACKG from TAB_HIDDEN_APPS");
    }

    public HashSet<String> getHiddenApps() {
        return getHiddenKeys();
    }

    public HashSet<String> getExcludedApps() {
        return getHiddenKeys();
    }

    /** Keys of the apps that ask for the PIN before they start (TAB_LOCKED_APPS). */
    public HashSet<String> getLockedKeys() {
        return readKeys("select COL_ALL_APPS_ACTIVITY, COL_ALL_APPS_PACKG from TAB_LOCKED_APPS");
    }

    public HashSet<String> getLockedApps() {
        return getLockedKeys();
    }

    public HashSet<String> loadLockedApps() {
        return getLockedKeys();
    }

    private HashSet<String> readKeys(String sql) {
        HashSet<String> keys = new HashSet<>();
        // There are no selection arguments, because the only callers pass fixed SQL strings.
        Cursor cursor = db.rawQuery(sql, null);
        try {
            while (cursor.moveToNext()) {
                // Column 0 and column 1 are joined with '##'. A null column becomes the text
                // "null" through string concatenation. Duplicate keys collapse in the set.
                keys.add(cursor.getString(0) + "##" + cursor.getString(1));
            }
        } finally {
            cursor.close();
        }
        return keys;
    }

    /** The home tiles, with the apps of each folder tile. Empty when nothing was saved yet. */
    public ArrayList getItems() {
        ArrayList tiles = new ArrayList();
        Cursor cursor = db.rawQuery("select ICON_NO, APP_NAME, PACKAGE_NAME, COL_ACTIVITY_NAME, TILE_TYPE, FOLDER_ID from TAB_APP_INFO order by ICON_NO", null);
        try {
            while (cursor.moveToNext()) {
                // Columns are read by their position in the select list: 0 ICON_NO, 1 APP_NAME, 2
                // PACKAGE_NAME, 3 activity, 4 TILE_TYPE, 5 FOLDER_ID.
                String type = cursor.getString(4);
                String folderId = cursor.getString(5);
                List folderItems = null;
                if ("FOLDER".equals(type)) {
                    // This runs a second query on the same connection while the outer cursor is
                    // still open, so each folder tile costs one extra query.
                    folderItems = getFolderItems(folderId);
                }
                // The AppInfo constructor takes the activity (column 3) before the package (column
                // 2), which is the reverse of the select order.
                tiles.add(new AppInfo(cursor.getInt(0), cursor.getString(1), cursor.getString(3), cursor.getString(2), type, folderId, folderItems));
            }
        } finally {
            cursor.close();
        }
        return tiles;
    }

    private ArrayList getFolderItems(String folderId) {
        ArrayList items = new ArrayList();
        Cursor cursor = db.rawQuery("select SEQ_NO, APP_NAME, PACKAGE_NAME, COL_ACTIVITY_NAME from TAB_APP_FOLDER where FOLDER_ID = ? order by SEQ_NO",
                new String[]{String.valueOf(folderId)});
        try {
            while (cursor.moveToNext()) {
                // Folder members are always typed ICON and carry no nested list, so folders are
                // read only one level deep.
                items.add(new AppInfo(cursor.getInt(0), cursor.getString(1), cursor.getString(3), cursor.getString(2), "ICON", folderId, null));
            }
        } finally {
            cursor.close();
        }
        return items;
    }

    public ArrayList getAppList() {
        return getItems();
    }

    public ArrayList loadAppList() {
        return getItems();
    }

    public ArrayList loadApps() {
        return getItems();
    }

    public ArrayList queryAll() {
        return getItems();
    }

    public ArrayList loadAll() {
        return getItems();
    }

    /**
     * Replaces the saved home tiles with the given list: ICON_NO is the list position, and the
     * apps of each folder tile are written with SEQ_NO 0 to n-1.
     */
    public void saveTiles(List tiles, SettingsStore settings) {
        // Everything up to endTransaction is undone unless setTransactionSuccessful is reached, so
        // an exception in any insert leaves the previous tiles in place.
        db.beginTransaction();
        try {
            // Both tables are emptied first, so folder rows whose tile is no longer in the list
            // disappear, not just changed rows.
            db.execSQL("delete from TAB_APP_INFO");
            db.execSQL("delete from TAB_APP_FOLDER");
            for (int i = 0; i < tiles.size(); i++) {
                AppInfo tile = (AppInfo) tiles.get(i);
                ContentValues values = new ContentValues();
                // The list index becomes ICON_NO, so tiles are renumbered 0, 1, 2 and so on,
                // whatever numbers they were loaded with.
                values.put("ICON_NO", i);
                values.put("APP_NAME", tile.appName);
                values.put("PACKAGE_NAME", tile.packageName);
                values.put("COL_ACTIVITY_NAME", tile.activityName);
                values.put("TILE_TYPE", tile.type);
                values.put("FOLDER_ID", tile.folderId);
                db.insert("TAB_APP_INFO", null, values);
                // A FOLDER tile whose folderItems is null is saved with no member rows, so it
                // reloads as an empty folder.
                if ("FOLDER".equals(tile.type) && tile.folderItems != null) {
                    for (int j = 0; j < tile.folderItems.size(); j++) {
                        AppInfo item = (AppInfo) tile.folderItems.get(j);
                        ContentValues itemValues = new ContentValues();
                        itemValues.put("FOLDER_ID", tile.folderId);
                        // For example, a folder holding three apps gets SEQ_NO 0, 1 and 2 in list
                        // order, which is the order getFolderItems sorts by.
                        itemValues.put("SEQ_NO", j);
                        itemValues.put("APP_NAME", item.appName);
                        itemValues.put("PACKAGE_NAME", item.packageName);
                        itemValues.put("COL_ACTIVITY_NAME", item.activityName);
                        db.insert("TAB_APP_FOLDER", null, itemValues);
                    }
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** Fills the list with the themes (TAB_THEME) in theme-number order. */
    public void readAll(ArrayList themes) {
        // Rows are appended to the caller's list without clearing it first, so passing a filled
        // list adds the themes again.
        Cursor cursor = db.rawQuery("select THEME_NO, IS_THEME_LOCKED from TAB_THEME order by THEME_NO", null);
        try {
            while (cursor.moveToNext()) {
                ThemeItem item = new ThemeItem();
                item.number = cursor.getInt(0);
                // IS_THEME_LOCKED is kept as the raw column string, not converted to a boolean.
                item.locked = cursor.getString(1);
                themes.add(item);
            }
        } finally {
            cursor.close();
        }
    }

    public void saveAppList(ArrayList themes) {
        // This reads; it does not write. It appends the TAB_THEME rows into the given list exactly
        // as readAll does.
        readAll(themes);
    }
}
