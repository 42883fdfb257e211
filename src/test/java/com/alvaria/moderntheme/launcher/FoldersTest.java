package com.alvaria.moderntheme.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.database.DatabaseUtils;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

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

    private Launcher launcher;

    @Before
    public void setUp() {
        BehindCheck.fresh();
        install("com.example.alpha", "Alpha");
        install("com.example.beta", "Beta");
        install("com.example.gamma", "Gamma");
    }

    /**
     * Create folder on Beta's tile; add Alpha and Gamma through the picker; long-press Beta out;
     * rename it. A new start reads the same folder back from the database; Delete folder → Yes
     * turns the tile into its first app again.
     */
    @Test
    public void folderIsCreatedFilledRenamedKeptAcrossARestartAndUngrouped() {
        startAndAcceptTerms();
        View tile = homeTile(1);
        longPress(tile);
        tap(withText(LauncherState.drawerLayout, R.string.create_folder));
        assertEquals("FOLDER", tile.getTag(R.string.TAG_ICON_TYPE));
        assertEquals("[Beta]", names(tile));

        tap(tile);
        RecyclerView cells = find(LauncherState.drawerLayout, RecyclerView.class);
        tap(cells.getChildAt(cells.getChildCount() - 1)); // the add cell opens the app picker
        tap(pickerRow("Alpha")); // Beta, the folder's app, comes ticked already
        tap(pickerRow("Gamma"));
        tap(withText(LauncherState.drawerLayout, R.string.update));
        assertEquals("[Alpha, Beta, Gamma]", names(tile));

        cells = find(LauncherState.drawerLayout, RecyclerView.class);
        assertEquals(4, cells.getChildCount()); // three apps and the add cell
        longPress(cells.getChildAt(1));
        assertEquals("[Alpha, Gamma]", names(tile));

        EditText title = find(LauncherState.drawerLayout, EditText.class);
        touch(title);
        assertTrue(title.hasFocus());
        title.setText("Games");
        tap(utilities.LauncherUtils.editIcon);
        assertEquals("Games", tile.getTag(R.string.TAG_APP_NAME));

        startAgain();
        tile = homeTile(1);
        assertEquals("FOLDER", tile.getTag(R.string.TAG_ICON_TYPE));
        assertEquals("Games", tile.getTag(R.string.TAG_APP_NAME));
        assertEquals("[Alpha, Gamma]", names(tile));

        longPress(tile);
        tap(withText(LauncherState.drawerLayout, R.string.yes));
        assertEquals("ICON", tile.getTag(R.string.TAG_ICON_TYPE));
        assertEquals("com.example.alpha", tile.getTag(R.string.TAG_APP_PACKAGE_NAME));
        AppDatabase db = new AppDatabase(launcher);
        db.open();
        AppInfo saved = (AppInfo) db.getItems().get(1);
        assertEquals("ICON", saved.type);
        assertEquals("Alpha", saved.appName);
        assertEquals(0, DatabaseUtils.queryNumEntries(db.db, "TAB_APP_FOLDER"));
        db.close();
    }

    /** App info sends the app's details screen; Change app puts the app picked in the list on the tile and in the database. */
    @Test
    public void homeIconOptionsSendAppInfoAndChangeTheApp() {
        startAndAcceptTerms();
        View tile = homeTile(1);
        longPress(tile);
        tap(withText(LauncherState.drawerLayout, R.string.appInfo));
        Intent info = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, info.getAction());
        assertEquals("package:com.example.beta", info.getDataString());
        assertEquals(View.GONE, LauncherState.drawerLayout.getVisibility());

        longPress(tile);
        tap(withText(LauncherState.drawerLayout, R.string.changeApp));
        tap(tagged(launcher.findViewById(R.id.fragment_holder), "Gamma"));
        assertEquals("Gamma " + launcher.getString(R.string.changedAppMsg), ShadowToast.getTextOfLatestToast());
        assertEquals("com.example.gamma", tile.getTag(R.string.TAG_APP_PACKAGE_NAME));
        assertNull(launcher.getSupportFragmentManager().findFragmentById(R.id.fragment_holder));

        startAgain();
        assertEquals("com.example.gamma", homeTile(1).getTag(R.string.TAG_APP_PACKAGE_NAME));
        assertEquals("Gamma", homeTile(1).getTag(R.string.TAG_APP_NAME));
    }

    /**
     * A folder left with one app becomes that app again, whether its last other app is
     * long-pressed out or every app is unticked in the picker; the folder closes onto the home page.
     */
    @Test
    public void folderDownToOneAppBecomesThatAppAndTheHomePageShowsAgain() {
        startAndAcceptTerms();
        View pager = launcher.findViewById(R.id.pager);
        View tile = homeTile(1);
        longPress(tile);
        tap(withText(LauncherState.drawerLayout, R.string.create_folder));
        tap(tile);
        longPress(find(LauncherState.drawerLayout, RecyclerView.class).getChildAt(0));
        assertBetaAgain(tile);
        assertEquals(View.GONE, LauncherState.drawerLayout.getVisibility());
        assertEquals(View.VISIBLE, pager.getVisibility());

        longPress(tile);
        tap(withText(LauncherState.drawerLayout, R.string.create_folder));
        tap(tile);
        RecyclerView cells = find(LauncherState.drawerLayout, RecyclerView.class);
        tap(cells.getChildAt(cells.getChildCount() - 1));
        tap(pickerRow("Beta"));
        tap(withText(LauncherState.drawerLayout, R.string.update));
        assertBetaAgain(tile);
        assertEquals(View.GONE, LauncherState.drawerLayout.getVisibility());
        assertEquals(View.VISIBLE, pager.getVisibility());
    }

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

    private void startAndAcceptTerms() {
        launcher = BehindCheck.start().get();
        BehindCheck.settle();
        tap(withText(LauncherState.dialogLayout, R.string.continu));
    }

    /** A new start on the same prefs and database. */
    private void startAgain() {
        launcher = BehindCheck.start().get();
        BehindCheck.settle();
    }

    private static void install(String pkg, String label) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = pkg;
        info.activityInfo.name = pkg + ".Main";
        info.activityInfo.nonLocalizedLabel = label;
        info.activityInfo.applicationInfo = new ApplicationInfo();
        info.activityInfo.applicationInfo.packageName = pkg;
        info.nonLocalizedLabel = label;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), info);
    }

    private View homeTile(int number) {
        ViewGroup pager = launcher.findViewById(R.id.pager);
        return waitFor(() -> find(pager.getChildAt(0), View.class, v -> Integer.valueOf(number).equals(v.getTag(R.string.TAG_ICON_NUM))));
    }

    /** What the app loads on a background thread (home tiles, picker rows, app list) shows up after a while. */
    private static <T> T waitFor(Supplier<T> shown) {
        for (int i = 0; i < 200 && shown.get() == null; i++) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            BehindCheck.idle();
        }
        T found = shown.get();
        assertNotNull(found);
        return found;
    }

    private static String names(View folderTile) {
        List<String> names = new ArrayList<>();
        for (Object app : (List<?>) folderTile.getTag(R.string.TAG_FOLDER_LIST)) {
            names.add(((AppInfo) app).appName);
        }
        return names.toString();
    }

    private static View pickerRow(String label) {
        return tagged(FolderManager.folderList, label);
    }

    private static View tagged(View root, String appName) {
        return waitFor(() -> find(root, View.class, v -> appName.equals(v.getTag(R.string.TAG_APP_NAME))));
    }

    /** The clickable view that shows the text. */
    private View withText(View root, int text) {
        View label = find(root, TextView.class, v -> launcher.getString(text).contentEquals(((TextView) v).getText()));
        assertNotNull(launcher.getString(text), label);
        while (!label.hasOnClickListeners()) {
            label = (View) label.getParent();
        }
        return label;
    }

    private static <T extends View> T find(View root, Class<T> type) {
        return find(root, type, v -> true);
    }

    private static <T extends View> T find(View root, Class<T> type, java.util.function.Predicate<View> test) {
        if (type.isInstance(root) && root.isShown() && test.test(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type, test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void tap(View view) {
        view.performClick();
        BehindCheck.settle();
    }

    private static void touch(View view) {
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, view.getWidth() / 2f, view.getHeight() / 2f, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, view.getWidth() / 2f, view.getHeight() / 2f, 0));
        BehindCheck.idle();
    }

    /** Touch down, hold past the long-press timeout, touch up. */
    private static void longPress(View view) {
        long down = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 200));
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        BehindCheck.settle();
    }
}
