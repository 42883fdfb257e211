/*
 * Drives the launcher as a user would through Robolectric: it long-presses and taps home tiles to
 * create, fill, rename, persist and dissolve folders, and to use a tile's App info and Change app
 * options. Each test starts a Launcher with start() and finds a tile on the first pager page
 * through homeTile. It then checks the result twice: on the tile view's tags (icon type, name,
 * package, folder list) and in AppDatabase rows read back afterwards. Dialogs and the folder view
 * are searched inside LauncherState.drawerLayout, and the app picker inside
 * FolderManager.folderList. After every start() the tile is looked up again rather than reusing
 * the earlier view.
 */
package com.alvaria.moderntheme.launcher;

import static com.alvaria.moderntheme.launcher.UserActions.find;
import static com.alvaria.moderntheme.launcher.UserActions.installApp;
import static com.alvaria.moderntheme.launcher.UserActions.longPress;
import static com.alvaria.moderntheme.launcher.UserActions.press;
import static com.alvaria.moderntheme.launcher.UserActions.start;
import static com.alvaria.moderntheme.launcher.UserActions.tagged;
import static com.alvaria.moderntheme.launcher.UserActions.tap;
import static com.alvaria.moderntheme.launcher.UserActions.waitFor;
import static com.alvaria.moderntheme.launcher.UserActions.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.DatabaseUtils;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.common.AppDatabase;
import app.grid.FolderManager;
import app.model.AppInfo;
import app.util.LauncherState;

/**
 * Folders and the options of a home icon, reached by long-pressing an icon on the first home page.
 * The home tiles are the installed apps in label order (Alpha, Beta, Gamma, the launcher itself,
 * then again), so tile 1 is Beta.
 */
@RunWith(RobolectricTestRunner.class)
public class FoldersTest {

    /**
     * Reassigned by every start(); homeTile and the AppDatabase checks read it, so it must hold
     * the current Launcher before they run.
     */
    private Launcher launcher;

    @Before
    public void setUp() {
        BehindCheck.fresh();
        // Runs after BehindCheck.fresh() so every test sees the same three extra apps, which give
        // the tile order the class comment relies on.
        installApp("Alpha", "com.example.alpha");
        installApp("Beta", "com.example.beta");
        installApp("Gamma", "com.example.gamma");
    }

    /**
     * Create folder on Beta's tile; add Alpha and Gamma through the picker; long-press Beta out;
     * rename it. A new start reads the same folder back from the database; Delete folder → Yes
     * turns the tile into its first app again.
     */
    @Test
    public void folderIsCreatedFilledRenamedKeptAcrossARestartAndUngrouped() {
        launcher = start();
        // homeTile hands its lookup to waitFor, so the tile is fetched through waitFor rather than
        // read once from a page that may not be laid out yet.
        View tile = homeTile(1);
        longPress(tile);
        tap(withText(LauncherState.drawerLayout, R.string.create_folder));
        // Create folder converts the tile in place: the same view object is now tagged FOLDER and
        // holds only the tile's own app.
        assertEquals("FOLDER", tile.getTag(R.string.TAG_ICON_TYPE));
        assertEquals("[Beta]", names(tile));

        // Tapping a folder tile opens its contents as a RecyclerView inside drawerLayout; the last
        // child is the add cell.
        tap(tile);
        RecyclerView cells = find(LauncherState.drawerLayout, RecyclerView.class);
        tap(cells.getChildAt(cells.getChildCount() - 1)); // the add cell opens the app picker
        tap(pickerRow("Alpha")); // Beta, the folder's app, comes ticked already
        tap(pickerRow("Gamma"));
        tap(withText(LauncherState.drawerLayout, R.string.update));
        // Update adds the two picked apps to the already ticked Beta, and the folder list is
        // asserted in label order.
        assertEquals("[Alpha, Beta, Gamma]", names(tile));

        cells = find(LauncherState.drawerLayout, RecyclerView.class);
        assertEquals(4, cells.getChildCount()); // three apps and the add cell
        // In the order [Alpha, Beta, Gamma], child 1 is Beta; a long press on a cell takes that
        // app out, and two apps remain, so the tile stays a folder.
        longPress(cells.getChildAt(1));
        assertEquals("[Alpha, Gamma]", names(tile));

        EditText title = find(LauncherState.drawerLayout, EditText.class);
        // Focus is asserted before typing so the rename goes through the title field. The editIcon
        // tap then commits the text onto the tile's TAG_APP_NAME.
        press(title, title.getWidth() / 2f, title.getHeight() / 2f);
        assertTrue(title.hasFocus());
        title.setText("Games");
        tap(utilities.LauncherUtils.editIcon);
        assertEquals("Games", tile.getTag(R.string.TAG_APP_NAME));

        // A second start() builds a new Launcher, so type, name and contents are checked on the
        // new activity's tile.
        launcher = start();
        tile = homeTile(1);
        assertEquals("FOLDER", tile.getTag(R.string.TAG_ICON_TYPE));
        assertEquals("Games", tile.getTag(R.string.TAG_APP_NAME));
        assertEquals("[Alpha, Gamma]", names(tile));

        // On a folder tile, the long press leads to a prompt whose Yes dissolves the folder; the
        // tile becomes an ICON of Alpha, the first of [Alpha, Gamma].
        longPress(tile);
        tap(withText(LauncherState.drawerLayout, R.string.yes));
        assertEquals("ICON", tile.getTag(R.string.TAG_ICON_TYPE));
        assertEquals("com.example.alpha", tile.getTag(R.string.TAG_APP_PACKAGE_NAME));
        AppDatabase db = new AppDatabase(launcher);
        db.open();
        // Item 1 of getItems() is taken as the stored record of tile 1. TAB_APP_FOLDER must count
        // zero rows, so no folder membership outlives the folder.
        AppInfo saved = (AppInfo) db.getItems().get(1);
        assertEquals("ICON", saved.type);
        assertEquals("Alpha", saved.appName);
        assertEquals(0, DatabaseUtils.queryNumEntries(db.db, "TAB_APP_FOLDER"));
        db.close();
    }

    /** App info sends the app's details screen; Change app puts the app picked in the list on the tile and in the database. */
    @Test
    public void homeIconOptionsSendAppInfoAndChangeTheApp() {
        launcher = start();
        View tile = homeTile(1);
        longPress(tile);
        tap(withText(LauncherState.drawerLayout, R.string.appInfo));
        // App info starts an activity rather than showing a dialog; Robolectric records it, and
        // getNextStartedActivity returns it. Its data is "package:" plus Beta's package, and the
        // options layout is hidden afterwards.
        Intent info = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, info.getAction());
        assertEquals("package:com.example.beta", info.getDataString());
        assertEquals(View.GONE, LauncherState.drawerLayout.getVisibility());

        longPress(tile);
        tap(withText(LauncherState.drawerLayout, R.string.changeApp));
        // Change app opens an app list in fragment_holder; the row tagged Gamma is tapped. The
        // pick must show a toast naming the app, retag the tile and remove the fragment.
        tap(waitFor(() -> tagged(launcher.findViewById(R.id.fragment_holder), R.string.TAG_APP_NAME, "Gamma")));
        assertEquals("Gamma " + launcher.getString(R.string.changedAppMsg), ShadowToast.getTextOfLatestToast());
        assertEquals("com.example.gamma", tile.getTag(R.string.TAG_APP_PACKAGE_NAME));
        assertNull(launcher.getSupportFragmentManager().findFragmentById(R.id.fragment_holder));

        // The restart proves that both the package and the name of the changed app were stored.
        launcher = start();
        assertEquals("com.example.gamma", homeTile(1).getTag(R.string.TAG_APP_PACKAGE_NAME));
        assertEquals("Gamma", homeTile(1).getTag(R.string.TAG_APP_NAME));
    }

    /**
     * A folder left with one app becomes that app again, whether its last other app is
     * long-pressed out or every app is unticked in the picker; the folder closes onto the home page.
     */
    @Test
    public void folderDownToOneAppBecomesThatAppAndTheHomePageShowsAgain() {
        launcher = start();
        View pager = launcher.findViewById(R.id.pager);
        View tile = homeTile(1);
        longPress(tile);
        tap(withText(LauncherState.drawerLayout, R.string.create_folder));
        tap(tile);
        // The new folder holds only Beta; long-pressing its first cell must leave the tile as Beta
        // and close the folder view, so the pager shows again.
        longPress(find(LauncherState.drawerLayout, RecyclerView.class).getChildAt(0));
        assertBetaAgain(tile);
        assertEquals(View.GONE, LauncherState.drawerLayout.getVisibility());
        assertEquals(View.VISIBLE, pager.getVisibility());

        // The same tile view is used again, so a reverted tile must accept Create folder a second
        // time.
        longPress(tile);
        tap(withText(LauncherState.drawerLayout, R.string.create_folder));
        tap(tile);
        RecyclerView cells = find(LauncherState.drawerLayout, RecyclerView.class);
        tap(cells.getChildAt(cells.getChildCount() - 1));
        // Beta starts ticked, so this tap unticks it and leaves no app chosen; Update must still
        // turn the tile back into Beta.
        tap(pickerRow("Beta"));
        tap(withText(LauncherState.drawerLayout, R.string.update));
        assertBetaAgain(tile);
        assertEquals(View.GONE, LauncherState.drawerLayout.getVisibility());
        assertEquals(View.VISIBLE, pager.getVisibility());
    }

    /** Long-pressing an app out of a folder leaves the folder's badge at the sum of the apps still in it. */
    @Test
    public void folderBadgeAfterAnAppIsTakenOutCountsTheAppsLeft() {
        launcher = start();
        View tile = homeTile(1);
        longPress(tile);
        tap(withText(LauncherState.drawerLayout, R.string.create_folder));
        tap(tile);
        RecyclerView cells = find(LauncherState.drawerLayout, RecyclerView.class);
        tap(cells.getChildAt(cells.getChildCount() - 1));
        tap(pickerRow("Alpha"));
        tap(pickerRow("Gamma"));
        tap(withText(LauncherState.drawerLayout, R.string.update));
        // The counts are set after the folder is built and are keyed by package name.
        LauncherState.badgeCounts.put("com.example.alpha", 2);
        LauncherState.badgeCounts.put("com.example.beta", 4);
        LauncherState.badgeCounts.put("com.example.gamma", 3);

        cells = find(LauncherState.drawerLayout, RecyclerView.class);
        longPress(cells.getChildAt(1)); // Beta out; Alpha and Gamma stay
        assertEquals("[Alpha, Gamma]", names(tile));
        // Alpha 2 plus Gamma 3 gives 5; had Beta's 4 still been counted, the badge would read 9.
        assertEquals(5, ((app.badge2.BadgedIconView) tile).getIconBadgeCount());
    }

    /**
     * Checks both the tile's tags and row 1 in the database, plus an empty TAB_APP_FOLDER, opening
     * and closing its own AppDatabase on each call.
     */
    private void assertBetaAgain(View tile) {
        assertEquals("ICON", tile.getTag(R.string.TAG_ICON_TYPE));
        assertEquals("com.example.beta", tile.getTag(R.string.TAG_APP_PACKAGE_NAME));
        AppDatabase db = new AppDatabase(launcher);
        db.open();
        AppInfo saved = (AppInfo) db.getItems().get(1);
        assertEquals("ICON", saved.type);
        assertEquals("com.example.beta", saved.packageName);
        assertEquals(0, DatabaseUtils.queryNumEntries(db.db, "TAB_APP_FOLDER"));
        db.close();
    }

    /**
     * Searches only the pager's child 0, the first page, for the view whose TAG_ICON_NUM equals
     * number.
     */
    private View homeTile(int number) {
        ViewGroup pager = launcher.findViewById(R.id.pager);
        return waitFor(() -> tagged(pager.getChildAt(0), R.string.TAG_ICON_NUM, number));
    }

    /**
     * Reads TAG_FOLDER_LIST, casts each entry to AppInfo and joins the names with List.toString,
     * giving strings such as "[Alpha, Gamma]". A tile without that tag yields null, and the for
     * loop then throws NullPointerException.
     */
    private static String names(View folderTile) {
        List<String> names = new ArrayList<>();
        for (Object app : (List<?>) folderTile.getTag(R.string.TAG_FOLDER_LIST)) {
            names.add(((AppInfo) app).appName);
        }
        return names.toString();
    }

    /**
     * Looks in FolderManager.folderList for the picker row whose TAG_APP_NAME equals label,
     * through waitFor, as homeTile does.
     */
    private static View pickerRow(String label) {
        return waitFor(() -> tagged(FolderManager.folderList, R.string.TAG_APP_NAME, label));
    }
}
