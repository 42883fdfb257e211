/*
 * Robolectric tests of the launcher's app drawer, run on five fake apps that setUp installs after
 * BehindCheck.fresh has cleared the static state an earlier test left. Each test calls
 * startAtTheDrawer before touching the launcher or drawer fields, since that call sets them. The
 * tests act through UserActions clicks, long-presses and direct listener calls, then read the
 * result back from the drawer's views. The helpers walk the view tree by the R.string.TAG_APP_NAME
 * tag to find cells and collect names, and they capture the label a cell draws by overriding
 * Canvas.drawTextOnPath.
 */
package com.alvaria.moderntheme.launcher;

import static com.alvaria.moderntheme.launcher.UserActions.click;
import static com.alvaria.moderntheme.launcher.UserActions.installApp;
import static com.alvaria.moderntheme.launcher.UserActions.longPress;
import static com.alvaria.moderntheme.launcher.UserActions.tagged;
import static com.alvaria.moderntheme.launcher.UserActions.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.os.Process;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alvaria.moderntheme.launcher.utils.NLService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.badge.CircleBadgeView;
import app.common.AppDatabase;
import app.lock.PasswordLockFragment;
import app.model.AllAppsPanel;
import app.model.SectionViewHolder;
import app.util.AppSettings;
import app.util.LauncherState;

/** The app drawer page, after a cold start with five apps installed. */
@RunWith(RobolectricTestRunner.class)
public class AppDrawerTest {

    /**
     * The Robolectric application for this test; shadowOf(app) keeps the queue of activities
     * started through it, which the launch tests pop.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The static settings object; BehindCheck.fresh in setUp points it at this test's preferences,
     * so reads through this field see only this test's writes.
     */
    private final AppSettings prefs = AppSettings.instance;
    /**
     * Null until startAtTheDrawer runs.
     */
    private Launcher launcher;
    private AllAppsPanel drawer;

    @Before
    public void setUp() {
        // Must come before the installs and the start, so the launcher starts on cleared prefs and
        // statics.
        BehindCheck.fresh();
        installApp("Alpha Notes", "com.example.alpha");
        installApp("Bravo Maps", "com.example.bravo");
        installApp("Charlie Chat", "com.example.charlie");
        // A name that begins with a digit; it is the app expected under the "#" section, and Atlas
        // shares the "A" section with Alpha Notes.
        installApp("7 Tiles", "com.example.tiles");
        installApp("Atlas", "com.example.atlas");
    }

    /** The load started at launch fills the drawer: sections, letter index, list and grid views. */
    @Test
    public void drawerListsTheInstalledAppsInSectionsWithALetterIndexAsListAndGrid() {
        startAtTheDrawer();
        // The five installed apps need only "#", A, B and C, so the M section can only hold the
        // sixth entry, the launcher's own app_name.
        List<String> letters = Arrays.asList("#", "A", "B", "C", "M");
        // Expected order: by section, then by name within it, so "7 Tiles" under "#" comes first
        // and Alpha Notes comes before Atlas.
        List<String> apps = Arrays.asList("7 Tiles", "Alpha Notes", "Atlas", "Bravo Maps", "Charlie Chat",
                launcher.getString(R.string.app_name));
        assertEquals(letters, sectionTitles());
        // The side index must show the same letters as the section headers, in the same order.
        assertEquals(letters, texts(drawer.sideIndex));
        assertEquals(apps, appsIn(drawer.appList));

        // Switching to the list view saves the choice in prefs and changes each section's inner
        // grid to one column; the names and their order must not change.
        click(drawer.listIcon);
        assertEquals("LIST_TYPE", prefs.getSelectedAppListType());
        assertEquals(1, columnsOfFirstSection());
        assertEquals(apps, appsIn(drawer.appList));

        // The grid view uses four columns per section.
        click(drawer.gridIcon);
        assertEquals("GRID_TYPE", prefs.getSelectedAppListType());
        assertEquals(4, columnsOfFirstSection());
        assertEquals(apps, appsIn(drawer.appList));
    }

    /** Search: a match, no match, the cancel icon clears the text, the back arrow brings all sections back. */
    @Test
    public void searchFiltersTheAppsAndClears() {
        startAtTheDrawer();
        // In this test, clicking searchBack makes the search field take input; searchIcon is what
        // closes it again later.
        click(drawer.searchBack);

        // Case is ignored, and the letters must come in a run: "al" matches Alpha Notes but not
        // Atlas (A, t, l, a, s has no "al" run).
        type("al");
        assertEquals(Collections.singletonList("Alpha Notes"), appsIn(drawer.appList));
        type("CHAT");
        assertEquals(Collections.singletonList("Charlie Chat"), appsIn(drawer.appList));
        type("zzq");
        assertEquals(Collections.emptyList(), appsIn(drawer.appList));

        // Clearing the search brings the recent-apps layout back into view.
        click(drawer.cancelIcon);
        assertEquals("", drawer.searchField.getText().toString());
        assertEquals(View.VISIBLE, drawer.recentLayout.getVisibility());

        // The field hides, and all six names, the launcher's own included, come back.
        click(drawer.searchIcon);
        assertEquals(View.GONE, drawer.searchField.getVisibility());
        assertEquals(6, appsIn(drawer.appList).size());
    }

    /** A tap starts the app's MAIN/LAUNCHER component and puts it first in the recent apps; a locked app asks for the PIN. */
    @Test
    public void tappingAnAppLaunchesItAndRecordsItInRecents() {
        // The lock state must be written before the start so the launcher sees it when it loads.
        lock("Bravo Maps", "com.example.bravo");
        startAtTheDrawer();

        click(cell("Charlie Chat"));
        // getNextStartedActivity removes the intent from the queue, so the later null check sees
        // only what the locked tap started.
        Intent started = shadowOf(app).getNextStartedActivity();
        // The component is the package plus ".Main", the same activity name that lock() stores for
        // a locked app.
        assertEquals("com.example.charlie/com.example.charlie.Main", started.getComponent().flattenToString());
        assertEquals(Intent.ACTION_MAIN, started.getAction());
        assertTrue(started.hasCategory(Intent.CATEGORY_LAUNCHER));

        // The recent list shows only while search is open, so the test opens it, reads the first
        // recent app and closes it again.
        click(drawer.searchBack);
        assertEquals("Charlie Chat", appsIn(drawer.recentList).get(0));
        click(drawer.searchIcon);

        click(cell("Bravo Maps"));
        // The PIN screen replaces the content of fragment_holder, and no activity is started for
        // the locked app.
        assertTrue(launcher.getSupportFragmentManager().findFragmentById(R.id.fragment_holder) instanceof PasswordLockFragment);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** A long-press on a shown row opens its options: Uninstall and App info, each for that package. */
    @Test
    public void longPressOnARowOffersUninstallAndAppInfo() {
        startAtTheDrawer();
        View alpha = cell("Alpha Notes");
        // The long-press only makes sense on a cell that is laid out and visible, so the test
        // asserts this before it long-presses.
        assertTrue(alpha.isShown() && alpha.getWidth() > 0 && alpha.getHeight() > 0);

        longPress(alpha);
        // The options menu is searched by its visible text inside LauncherState.drawerLayout.
        click(withText(LauncherState.drawerLayout, launcher.getString(R.string.uninstallApp)));
        Intent uninstall = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_UNINSTALL_PACKAGE, uninstall.getAction());
        assertEquals("package:com.example.alpha", uninstall.getDataString());

        longPress(alpha);
        click(withText(LauncherState.drawerLayout, launcher.getString(R.string.appInfo)));
        Intent info = shadowOf(app).getNextStartedActivity();
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, info.getAction());
        assertEquals("package:com.example.alpha", info.getDataString());
        // Choosing App info also hides the drawer layout.
        assertEquals(View.GONE, LauncherState.drawerLayout.getVisibility());
    }

    /** Notifications, as Android hands them to the listener, show as badges and clear when they go. */
    @Test
    public void notificationCountShowsAsABadgeAndClearsWhenTheNotificationGoes() {
        startAtTheDrawer();
        // A listener built and created by Robolectric, fed by direct calls in place of the
        // system's callbacks.
        NLService listener = Robolectric.buildService(NLService.class).create().get();
        // The same object is passed to onNotificationRemoved later, so the removal matches the
        // posted notification.
        StatusBarNotification alphaMail = posted("com.example.alpha", 1);
        listener.onNotificationPosted(alphaMail);
        // Two ids for the same package make two separate notifications, so Bravo's count is 2 and
        // not 1.
        listener.onNotificationPosted(posted("com.example.bravo", 1));
        listener.onNotificationPosted(posted("com.example.bravo", 2));
        assertEquals(1, badge("Alpha Notes"));
        assertEquals(2, badge("Bravo Maps"));

        // Removing Alpha's only notification brings its badge to 0 and leaves Bravo's count alone.
        listener.onNotificationRemoved(alphaMail);
        assertEquals(0, badge("Alpha Notes"));
        assertEquals(2, badge("Bravo Maps"));
    }

    /** In the list view a long name is cut with an ellipsis within the room right of the icon. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aLongNameInTheListEndsWithAnEllipsisWithinItsRow() {
        // The name is long enough to overflow a list row, so the label has to be cut.
        String name = "Alpha Notes and Reminders for Every Day of the Week and Month";
        // Installed before the start so that the launch load includes it along with setUp's five
        // apps.
        installApp(name, "com.example.longname");
        startAtTheDrawer();
        click(drawer.listIcon);

        // Uses the first text the cell draws on a path; see drawnLabel.
        Label label = drawnLabel(cell(name));
        assertTrue(label.text, label.text.endsWith("\u2026"));
        // The cut text, measured with the paint it is drawn with, must fit the path it runs along.
        assertTrue(label.width + " px drawn on a path of " + label.pathLength, label.width <= label.pathLength);
    }

    /** Font size large, then small again: the long name shows as many letters as it did before the change. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aSmallerFontShowsTheLettersALargerFontCut() {
        String name = "Alpha Notes and Reminders for Every Day of the Week and Month";
        installApp(name, "com.example.longname");
        startAtTheDrawer();
        click(drawer.listIcon);
        // The text drawn at the default font size, used as the baseline.
        String before = drawnLabel(cell(name)).text;

        // The font-size preference is changed and then applied through applyTypeface, which
        // redraws the cells, so the label is read again afterwards.
        prefs.putInt2(R.string.pref_key__font_size, 4);
        launcher.applyTypeface();
        String large = drawnLabel(cell(name)).text;
        prefs.putInt2(R.string.pref_key__font_size, 0);
        launcher.applyTypeface();

        // A larger font leaves room for fewer characters before the ellipsis.
        assertTrue(large + " / " + before, large.length() < before.length());
        // After the size goes back, the label must be the baseline text again, not the shorter cut
        // made for the larger font.
        assertEquals(before, drawnLabel(cell(name)).text);
    }

    // ---- helpers ----

    /** The app name a drawer cell draws, its width and the length of the path it is drawn on. */
    private static final class Label {
        /**
         * The first string passed to drawTextOnPath, or null if the cell drew none.
         */
        String text;
        /**
         * Width of that text measured with the drawing Paint.
         */
        float width;
        /**
         * Length of the path the text runs along, not closed.
         */
        float pathLength;
    }

    /**
     * Draws the cell into an off-screen bitmap through a Canvas subclass that records the first
     * drawTextOnPath call.
     */
    private static Label drawnLabel(View cell) {
        Label label = new Label();
        // Bitmap.createBitmap rejects a zero width or height, so a cell that has not been laid out
        // still gets a 1 by 1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, cell.getWidth()), Math.max(1, cell.getHeight()), Bitmap.Config.ARGB_8888);
        cell.draw(new Canvas(bitmap) {
            @Override
            public void drawTextOnPath(String text, Path path, float hOffset, float vOffset, Paint paint) {
                // Only the first call is kept; any later text the cell draws does not overwrite
                // it.
                if (label.text == null) {
                    label.text = text;
                    label.width = paint.measureText(text);
                    label.pathLength = new PathMeasure(path, false).getLength();
                }
                // The call is still passed on so the cell draws as usual.
                super.drawTextOnPath(text, path, hOffset, vOffset, paint);
            }
        });
        return label;
    }


    /** The state the lock screen leaves: a PIN and the app in the locked list. */
    private void lock(String label, String pkg) {
        // The PIN and the flag that says lock setup is finished, as the setup flow writes them.
        prefs.putString(R.string.pref_key__saved_password, "1234");
        prefs.putBoolean(R.string.pref_key__is_app_lock_done, true);
        // The row goes straight into the TAB_LOCKED_APPS table; the database is opened before the
        // insert and closed after it.
        AppDatabase db = new AppDatabase(app);
        db.open();
        ContentValues row = new ContentValues();
        row.put("COL_HIDDEN_APP_NAME", label);
        row.put("COL_ALL_APPS_PACKG", pkg);
        // The activity is stored as package + ".Main", the component the launch test expects.
        row.put("COL_ALL_APPS_ACTIVITY", pkg + ".Main");
        db.db.insert("TAB_LOCKED_APPS", null, row);
        db.close();
    }

    /**
     * Cold start, then a swipe to the drawer page. The drawer builds its lists while the pager measures it, before
     * its list has a width; on a device the app load started at launch rebuilds them once that pass is over. Here
     * SystemClock.sleep does not wait (Robolectric moves its clock on), so the load's wait for the pages ends
     * before the drawer exists and its rebuild is skipped. The grid button (the default view) rebuilds the lists
     * at the measured width, as that rebuild does.
     */
    private void startAtTheDrawer() {
        // BehindCheck.start runs the whole lifecycle and returns the controller; get() is the
        // Launcher activity.
        launcher = BehindCheck.start().get();
        // Lets the app load started at launch finish on its background threads before the pager is
        // moved.
        BehindCheck.settle();
        // Moves the pager to the item numbered by Launcher.currentTheme.scrollMode.
        LauncherState.pageConfig.pager.setCurrentItem(Launcher.currentTheme.scrollMode);
        // The drawer panel is reached through the static callback registry and cast to
        // AllAppsPanel.
        drawer = (AllAppsPanel) Launcher.callbackRegistry.widgetHost;
        click(drawer.gridIcon);
    }

    private void type(String text) {
        // Setting the text starts the filter; idle runs what it posted, so the list shows the
        // result when this returns.
        drawer.searchField.setText(text);
        BehindCheck.idle();
    }

    private static StatusBarNotification posted(String pkg, int id) {
        // Notification.Builder needs a channel id on newer APIs; "c" is only a label for it.
        Notification n = new Notification.Builder(RuntimeEnvironment.getApplication(), "c").build();
        // Package and op package match, there is no tag, uid and pid are 0, and the id doubles as
        // the post time; the notification key depends on package and id, so each id for a package
        // is a separate notification.
        return new StatusBarNotification(pkg, pkg, id, null, 0, 0, n, Process.myUserHandle(), null, id);
    }

    /** The count the app's drawer cell draws. */
    private int badge(String label) {
        // Runs the badge updates the listener posted before the count is read.
        BehindCheck.idle();
        // The drawer cell is a CircleBadgeView, whose count field holds the number it draws.
        return ((CircleBadgeView) cell(label)).count;
    }

    private List<String> sectionTitles() {
        List<String> titles = new ArrayList<>();
        // Reads only the children appList has attached, that is the sections it has laid out; each
        // child's holder is a SectionViewHolder.
        for (int i = 0; i < drawer.appList.getChildCount(); i++) {
            SectionViewHolder row = (SectionViewHolder) drawer.appList.getChildViewHolder(drawer.appList.getChildAt(i));
            titles.add(row.title.getText().toString());
        }
        return titles;
    }

    private int columnsOfFirstSection() {
        // The span count of the first section's inner grid gives the column count of the current
        // view type.
        SectionViewHolder row = (SectionViewHolder) drawer.appList.getChildViewHolder(drawer.appList.getChildAt(0));
        return ((GridLayoutManager) row.list.getLayoutManager()).getSpanCount();
    }

    /** The app names shown in a list, in order (also through the section rows' own lists). */
    private static List<String> appsIn(View view) {
        List<String> names = new ArrayList<>();
        Object name = view.getTag(R.string.TAG_APP_NAME);
        // A tagged view counts as one cell, and its children are not searched.
        if (name != null) {
            names.add((String) name);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                names.addAll(appsIn(((ViewGroup) view).getChildAt(i)));
            }
        }
        return names;
    }

    private View cell(String label) {
        // Finds the view under appList whose TAG_APP_NAME equals the label.
        return tagged(drawer.appList, R.string.TAG_APP_NAME, label);
    }

    private static List<String> texts(ViewGroup group) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            // Every child of the index is cast to TextView; any other kind of child would throw
            // ClassCastException.
            texts.add(((TextView) group.getChildAt(i)).getText().toString());
        }
        return texts;
    }
}
