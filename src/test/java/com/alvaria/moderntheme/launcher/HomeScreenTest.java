/*
 * Drives the launcher with raw MotionEvents and KeyEvents dispatched to the activity at fixed
 * coordinates. After each step it idles the main looper, so posted callbacks and fragment
 * transactions finish before the asserts. Most tests start with BehindCheck.start() and pastTerms,
 * which taps Continue on the terms dialog. The HOME test keeps the ActivityController, because
 * only the controller can deliver onNewIntent. The reset test sets a secure keyguard and answers
 * the credential request with receiveResult. The tap, swipe and longPress helpers are
 * package-private statics, so other classes in this package can call them.
 */
package com.alvaria.moderntheme.launcher;

import static com.alvaria.moderntheme.launcher.UserActions.find;
import static com.alvaria.moderntheme.launcher.UserActions.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowKeyguardManager;

import app.common.AppDatabase;
import app.db.AppDatabaseHelper;
import app.image.ThemeFragment2;
import app.util.AppSettings;
import app.wallpaper.WallpaperGalleryFragment;
import settings2.SettingsFragment;

/** The home screen as a user meets it, behind the signature check: terms, pages, edit strip, Back, HOME, reset. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    /**
     * The shared AppSettings.instance; its first-run flag, layout index and other prefs are
     * checked directly.
     */
    private final AppSettings prefs = AppSettings.instance;

    @Before
    public void setUp() {
        BehindCheck.fresh();
    }

    /** The first run applies the defaults and shows the terms; Continue closes them, and a later start keeps them closed. */
    @Test
    public void firstRunShowsTheTermsUntilContinue() {
        Launcher launcher = BehindCheck.start().get();
        // After the first start, the first-run flag reads false even with true as the fallback,
        // and the layout index is 1.
        assertFalse(prefs.getBoolean2(R.string.pref_key__is_first_time_initialization, true));
        assertEquals(1, prefs.getLayoutIndex());
        ViewGroup dialog = launcher.findViewById(R.id.launcherActivityDialogLayout);
        assertEquals(View.VISIBLE, dialog.getVisibility());
        tap(launcher, findText(dialog, launcher.getString(R.string.continu)));
        assertEquals(View.GONE, dialog.getVisibility());
        assertFalse(prefs.needsTerms());

        // A second start must keep the dialog GONE, since needsTerms() is already false.
        Launcher later = BehindCheck.start().get();
        assertEquals(View.GONE, later.findViewById(R.id.launcherActivityDialogLayout).getVisibility());
    }

    /** Swiping moves between the pages; a long press on a page shrinks it and shows the edit strip; a tap on the strip leaves. */
    @Test
    public void swipeAndLongPressOpenTheEditStrip() {
        Launcher launcher = startPastTerms();
        ViewPager pager = launcher.findViewById(R.id.pager);
        View strip = launcher.findViewById(R.id.backgroundSetting);
        assertEquals(0, pager.getCurrentItem());

        // Moving from x 280 to x 60 drags leftwards and advances to page 1; the reverse drag
        // returns to page 0.
        swipe(launcher, 280, 60);
        assertEquals(1, pager.getCurrentItem());
        swipe(launcher, 60, 280);
        assertEquals(0, pager.getCurrentItem());

        // A long press at (160, 450) lands on the page and opens the strip; a tap at (160, 100),
        // away from the strip's buttons, closes it.
        longPress(launcher, 160, 450);
        assertEquals(View.VISIBLE, strip.getVisibility());

        tap(launcher, 160, 100);
        assertEquals(View.GONE, strip.getVisibility());
    }

    /** Theme, Wallpaper and Settings on the edit strip open their screens in fragment_holder. */
    @Test
    public void editStripOpensThemeWallpaperAndSettings() {
        Launcher launcher = startPastTerms();
        // These are parallel arrays: button i must open an instance of screens[i]. backSetting is
        // the Settings button.
        int[] buttons = {R.id.themeSetting, R.id.wallpaperSetting, R.id.backSetting};
        Class<?>[] screens = {ThemeFragment2.class, WallpaperGalleryFragment.class, SettingsFragment.class};
        for (int i = 0; i < buttons.length; i++) {
            longPress(launcher, 160, 450);
            tap(launcher, launcher.findViewById(buttons[i]));
            Fragment shown = launcher.getSupportFragmentManager().findFragmentById(R.id.fragment_holder);
            assertTrue(screens[i].getSimpleName(), screens[i].isInstance(shown));
            assertEquals(View.VISIBLE, launcher.findViewById(R.id.fragment_holder).getVisibility());
            assertTrue(shown.getView().isShown());
            // Two Backs per round close the screen and then the strip, so the next round starts
            // from the plain page.
            back(launcher);
            back(launcher);
        }
    }

    /** Back closes what is open one step at a time: the screen, the edit strip, then back to the start page; it never leaves. */
    @Test
    public void backClosesWhatIsOpenInOrderAndNeverLeaves() {
        Launcher launcher = startPastTerms();
        ViewPager pager = launcher.findViewById(R.id.pager);
        View strip = launcher.findViewById(R.id.backgroundSetting);
        longPress(launcher, 160, 450);
        tap(launcher, launcher.findViewById(R.id.backSetting));
        assertTrue(launcher.getSupportFragmentManager().findFragmentById(R.id.fragment_holder) instanceof SettingsFragment);

        back(launcher);
        assertNull(launcher.getSupportFragmentManager().findFragmentById(R.id.fragment_holder));
        assertEquals(View.VISIBLE, strip.getVisibility());
        back(launcher);
        assertEquals(View.GONE, strip.getVisibility());

        swipe(launcher, 280, 60);
        assertEquals(1, pager.getCurrentItem());
        back(launcher);
        assertEquals(0, pager.getCurrentItem());
        back(launcher);
        assertEquals(0, pager.getCurrentItem());
        // Back on page 0 with nothing open is consumed, so the activity is not finishing.
        assertFalse(launcher.isFinishing());
    }

    /**
     * HOME, as Android delivers it to the running launcher (onNewIntent), closes the open screen and returns to the
     * start page.
     */
    @Test
    public void homeClosesTheOpenScreenAndReturnsToTheStartPage() {
        // The controller is kept because home() delivers the HOME intent through it.
        ActivityController<Launcher> controller = BehindCheck.start();
        Launcher launcher = pastTerms(controller.get());
        ViewPager pager = launcher.findViewById(R.id.pager);
        longPress(launcher, 160, 450);
        tap(launcher, launcher.findViewById(R.id.wallpaperSetting));
        assertTrue(launcher.getSupportFragmentManager().findFragmentById(R.id.fragment_holder) instanceof WallpaperGalleryFragment);
        home(controller);
        assertNull(launcher.getSupportFragmentManager().findFragmentById(R.id.fragment_holder));
        assertEquals(View.GONE, launcher.findViewById(R.id.fragment_holder).getVisibility());

        // Tapping the strip dismisses it, as in the swipe test, so the following swipe reaches the
        // pager.
        tap(launcher, launcher.findViewById(R.id.backgroundSetting));
        swipe(launcher, 280, 60);
        assertEquals(1, pager.getCurrentItem());
        home(controller);
        assertEquals(0, pager.getCurrentItem());
        assertFalse(launcher.isFinishing());
    }

    /**
     * Settings → Reset → Yes asks for the device credential (request 1005). Confirmed (RESULT_OK, handed back to the
     * Launcher as Android does) it empties the locked and hidden apps and resets the prefs, then restarts the
     * Launcher, which the signature check refuses again. Cancelled, nothing changes.
     */
    @Test
    public void resetAfterTheCredentialEmptiesLockedAndHiddenAppsAndResetsThePrefs() {
        Launcher launcher = startPastTerms();
        ShadowKeyguardManager keyguard = shadowOf(launcher.getSystemService(KeyguardManager.class));
        // Both secure flags are set so Reset goes through the credential request that askForReset
        // checks for.
        keyguard.setIsKeyguardSecure(true);
        keyguard.setIsDeviceSecure(true);
        // One row in each table gives the "1 locked, 1 hidden" baseline that a cancel must keep
        // and a confirm must clear.
        lockAndHideAnApp(launcher);
        // Non-default values make a reset visible; after RESULT_OK they read 9 and false.
        prefs.putInt2(R.string.pref_key__pager_animation_number, 3);
        prefs.putBoolean2(R.string.pref_key__dark_mode, true);

        longPress(launcher, 160, 450);
        Intent confirm = askForReset(launcher);
        // The cancelled result is handed to the Launcher as Android would return it, then idled,
        // and all three values must be unchanged.
        shadowOf(launcher).receiveResult(confirm, Activity.RESULT_CANCELED, null);
        BehindCheck.idle();
        assertEquals("1 locked, 1 hidden", lockedAndHidden(launcher));
        assertEquals(3, prefs.getPagerAnimation());
        assertTrue(prefs.getBoolean2(R.string.pref_key__dark_mode, false));

        // The result closed the settings screen; the edit strip is still there.
        confirm = askForReset(launcher);
        shadowOf(launcher).receiveResult(confirm, Activity.RESULT_OK, null);
        // These checks run right after receiveResult, before the looper idles into the restart.
        assertEquals("0 locked, 0 hidden", lockedAndHidden(launcher));
        assertEquals(9, prefs.getPagerAnimation());
        assertFalse(prefs.getBoolean2(R.string.pref_key__dark_mode, true));
        assertEquals(1, prefs.getLayoutIndex());
        try {
            // Idling one second lets the restart run. It must throw IllegalArgumentException with
            // "Unknown color", which the test takes as the refusal; any other exception propagates
            // and fails the test.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            fail("the restarted Launcher passed its signature check");
        } catch (IllegalArgumentException refused) {
            assertEquals("Unknown color", refused.getMessage());
        }
    }

    /**
     * Opens Settings from the strip, finds the Reset row, confirms Yes, and returns the intent
     * started for request code 1005.
     */
    private static Intent askForReset(Launcher launcher) {
        tap(launcher, launcher.findViewById(R.id.backSetting));
        RecyclerView rows = find(launcher.findViewById(R.id.fragment_holder), RecyclerView.class);
        String reset = launcher.getString(R.string.reset);
        TextView row = null;
        // The RecyclerView only holds views near its scroll position, so the loop scrolls 3
        // positions at a time, idling 100 ms each, until a row reads Reset or the items run out.
        // If no row matches, row stays null and the tap on it throws.
        for (int i = 0; row == null && i < rows.getAdapter().getItemCount(); i += 3) {
            rows.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            row = findText(rows, reset);
        }
        tap(launcher, row);
        tap(launcher, findText(launcher.getWindow().getDecorView(), launcher.getString(R.string.yes)));
        ShadowActivity.IntentForResult asked = shadowOf(launcher).getNextStartedActivityForResult();
        assertEquals(1005, asked.requestCode);
        return asked.intent;
    }

    private static void lockAndHideAnApp(Launcher launcher) {
        // Writes straight into the launcher's database file by name, so AppDatabase reads these
        // rows back in lockedAndHidden.
        SQLiteDatabase db = new AppDatabaseHelper(launcher, "com_alvaria_moderntheme_launcher.db", null, 158).getWritableDatabase();
        db.execSQL("insert into TAB_LOCKED_APPS (COL_HIDDEN_APP_NAME, COL_ALL_APPS_PACKG, COL_ALL_APPS_ACTIVITY) values (?, ?, ?)",
                new Object[] {"Mail", "com.example.mail", "com.example.mail.Main"});
        db.execSQL("insert into TAB_HIDDEN_APPS (COL_HIDDEN_APP_NAME, COL_HIDDEN_APPS_PACKG, COL_HIDDEN_APPS_ACTIVITY) values (?, ?, ?)",
                new Object[] {"Maps", "com.example.maps", "com.example.maps.Main"});
        db.close();
    }

    private static String lockedAndHidden(Launcher launcher) {
        AppDatabase database = new AppDatabase(launcher);
        database.open();
        // Formats the sizes of getLockedKeys() and getHiddenKeys(), for example "1 locked, 1
        // hidden".
        String rows = database.getLockedKeys().size() + " locked, " + database.getHiddenKeys().size() + " hidden";
        database.close();
        return rows;
    }

    private static void home(ActivityController<Launcher> controller) {
        // MAIN with CATEGORY_HOME sent to a running activity arrives as onNewIntent, as when the
        // user presses HOME over the launcher.
        controller.newIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static void back(Launcher launcher) {
        // Sends the full down and up pair a hardware key produces, then idles so the Back handling
        // and any fragment pop complete.
        launcher.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        launcher.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    static void tap(Launcher launcher, View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Taps the view's centre in window coordinates; for example, a 100 by 40 view at (20, 300)
        // is tapped at (70, 320).
        tap(launcher, at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f);
    }

    private Launcher startPastTerms() {
        return pastTerms(BehindCheck.start().get());
    }

    private static Launcher pastTerms(Launcher launcher) {
        // Settles first so the terms dialog exists before its Continue text is searched for.
        BehindCheck.settle();
        tap(launcher, findText(launcher.findViewById(R.id.launcherActivityDialogLayout), launcher.getString(R.string.continu)));
        return launcher;
    }

    private static void touch(Launcher launcher, long down, int action, float x, float y) {
        // Every event of one gesture shares the same downTime, which ties them together; eventTime
        // is now, metaState is 0, and the event is recycled after dispatch.
        MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
        launcher.dispatchTouchEvent(event);
        event.recycle();
    }

    /**
     * Sends ten moves 10 ms apart at y 200, each at fromX plus a tenth more of the distance; for
     * 280 to 60 the step is -22, giving 258, 236 and so on down to 60.
     */
    static void swipe(Launcher launcher, float fromX, float toX) {
        long down = SystemClock.uptimeMillis();
        touch(launcher, down, MotionEvent.ACTION_DOWN, fromX, 200);
        for (int i = 1; i <= 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            touch(launcher, down, MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * i / 10, 200);
        }
        touch(launcher, down, MotionEvent.ACTION_UP, toX, 200);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    static void longPress(Launcher launcher, float x, float y) {
        long down = SystemClock.uptimeMillis();
        touch(launcher, down, MotionEvent.ACTION_DOWN, x, y);
        // Holds for the long-press timeout plus 100 ms, so the long-press callback fires before
        // the up event.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        touch(launcher, down, MotionEvent.ACTION_UP, x, y);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    static void tap(Launcher launcher, float x, float y) {
        long down = SystemClock.uptimeMillis();
        touch(launcher, down, MotionEvent.ACTION_DOWN, x, y);
        // A 50 ms hold between down and up, so the gesture counts as a tap rather than a long
        // press.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        touch(launcher, down, MotionEvent.ACTION_UP, x, y);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
