/*
 * Helpers the UI tests call in place of a user: start past the terms, open the edit strip or
 * Settings, find shown views, tap, press, long-press and wait for background work. Every action
 * drives the Robolectric main looper itself, through BehindCheck's idle or settle or by idling for
 * a fixed time, so the caller sees a tap's result as soon as it returns. Finding is a depth-first
 * search over shown views only, and waits poll in real time for up to 20 s. installApp and install
 * register activities with the shadow package manager and must run before the Launcher starts.
 */
package com.alvaria.moderntheme.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;
import java.util.function.Supplier;

import settings.SettingItem;
import settings.SettingsAdapter;
import settings2.SettingsFragment;

/** What a user does in the tests: start past the terms, open the edit strip and Settings, find, tap, press, wait. */
final class UserActions {

    private UserActions() {
    }

    /** Starts behind the check, lets the start's background work finish and, on a first run, closes the terms with Continue. */
    static Launcher start() {
        Launcher launcher = BehindCheck.start().get();
        BehindCheck.settle();
        // The terms layout is tapped through only while it is VISIBLE, so a start after the first
        // run goes straight past it.
        View terms = launcher.findViewById(R.id.launcherActivityDialogLayout);
        if (terms.getVisibility() == View.VISIBLE) {
            tap(withText(terms, R.string.continu));
        }
        return launcher;
    }

    /** start(), then a long press on the home page: the edit strip shows. */
    static Launcher editStrip() {
        Launcher launcher = start();
        longPressHome(launcher);
        return launcher;
    }

    /** start(), then the edit strip's Settings. */
    static Launcher openSettings() {
        Launcher launcher = start();
        openSettings(launcher);
        return launcher;
    }

    /** A long press on the home page, then Settings on the edit strip: the Settings list shows. */
    static void openSettings(Launcher launcher) {
        longPressHome(launcher);
        tap(launcher.findViewById(R.id.backSetting));
        assertEquals(SettingsFragment.class, shown(launcher).getClass());
    }

    /** A long press on the first home page shrinks it and shows the edit strip. */
    static void longPressHome(Launcher launcher) {
        // The long press lands in the middle of the pager's first child view.
        longPress(((ViewGroup) launcher.findViewById(R.id.pager)).getChildAt(0));
        // 500 ms of looper time lets the strip's animation end before its button is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); // the strip's animation
        // The visible backgroundSetting button is the sign that the edit strip is open.
        assertEquals(View.VISIBLE, launcher.findViewById(R.id.backgroundSetting).getVisibility());
    }

    /** The fragment the open screen (fragment_holder) shows, or null. */
    static Fragment shown(Launcher launcher) {
        return launcher.getSupportFragmentManager().findFragmentById(R.id.fragment_holder);
    }

    /** The row of the Settings list with this title, scrolled into view: the view a tap on it lands on. */
    static View settingsRow(Launcher launcher, int title) {
        // The first shown RecyclerView under launcher.fragmentContainer is taken as the Settings
        // list.
        RecyclerView list = find(launcher.fragmentContainer, RecyclerView.class);
        List<SettingItem> items = ((SettingsAdapter) list.getAdapter()).items;
        String text = launcher.getString(title);
        // The loop does not stop at a match, so with two rows of the same title the last one is
        // scrolled to; with no match nothing scrolls, and withText below times out.
        for (int i = 0; i < items.size(); i++) {
            if (text.equals(items.get(i).title)) {
                list.scrollToPosition(i);
            }
        }
        // Idling lets the list lay out the row it scrolled to; a row that has not been bound has
        // no view to find.
        BehindCheck.idle();
        return withText(list, text);
    }

    /** Back, and what it starts in the background. */
    static void back(Launcher launcher) {
        launcher.onBackPressed();
        BehindCheck.settle();
    }

    /** What recreates the Launcher runs onCreate again, where the signature check refuses it again. */
    static void assertStartedAgainAndRefused() {
        // Idling 100 ms of looper time runs the posted restart; the refusal surfaces as the
        // exception thrown out of idleFor, and its message must be exactly "Unknown color".
        IllegalArgumentException refused = assertThrows(IllegalArgumentException.class,
                () -> shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)));
        assertEquals("Unknown color", refused.getMessage());
    }

    /** A tap on the view (it must take it), then what it posts runs. */
    static void click(View view) {
        // click fails the test if the view does not take the click and only idles; tap, below,
        // accepts any view and settles.
        assertTrue(view.performClick());
        BehindCheck.idle();
    }

    /** A tap on the view, then what it starts in the background finishes. */
    static void tap(View view) {
        assertNotNull(view);
        // The return value of performClick is ignored, so tapping a view with no click listener
        // passes silently.
        view.performClick();
        BehindCheck.settle();
    }

    /** A finger down and up at (x, y) in the view. */
    static void press(View view, float x, float y) {
        long down = SystemClock.uptimeMillis();
        // MotionEvent.obtain takes downTime, eventTime, action, x, y and meta state; the up comes
        // 50 ms after the down, well short of a long press.
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
        BehindCheck.idle();
    }

    /** Touch down in the middle of the view, hold past the long-press timeout, touch up. */
    static void longPress(View view) {
        long down = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Holding for the long-press timeout plus 200 ms of looper time lets the posted long-press
        // check run while the finger is still down.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 200));
        // The up event carries the clock reading taken after the wait, so it lands past the
        // timeout.
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        BehindCheck.settle();
    }

    /** The first shown view of the type under root (root included) that passes the test, or null. */
    static <T> T find(View root, Class<T> type, Predicate<? super T> test) {
        // A match needs the right type, isShown (the view and every ancestor visible and attached)
        // and the test, in that order; the root is checked before its children, so the outermost
        // match wins.
        if (type.isInstance(root) && root.isShown() && test.test(type.cast(root))) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            // Children are searched in index order and the search stops at the first hit; children
            // of a hidden group are still visited but fail isShown themselves.
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type, test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static <T> T find(View root, Class<T> type) {
        return find(root, type, v -> true);
    }

    /** The shown text view with exactly this text, or null. */
    static TextView findText(View root, String text) {
        // contentEquals compares the whole text, so a label that only contains the text does not
        // match.
        return find(root, TextView.class, v -> text.contentEquals(v.getText()));
    }

    /** The shown view whose tag under key is value, or null. */
    static View tagged(View root, int key, Object value) {
        // value must not be null, since equals is called on it.
        return find(root, View.class, v -> value.equals(v.getTag(key)));
    }

    /** The view a tap on the shown text lands on (the text or its nearest parent that takes clicks), once it shows. */
    static View withText(View root, String text) {
        // Fails after 20 s if the text never shows.
        View view = waitFor(() -> findText(root, text));
        // Climbs from the text to its nearest clickable ancestor; if there is none, the topmost
        // View in the chain is returned.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The same for a string resource. */
    static View withText(View root, int text) {
        return withText(root, root.getContext().getString(text));
    }

    /** Waits (up to 20 s) for what the app does on background threads and posts to the main looper. */
    static void waitFor(BooleanSupplier done) {
        // The deadline is wall-clock time: each round sleeps 100 ms of real time, then idles the
        // main looper so that what other threads posted runs.
        long end = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean()) {
            // The deadline is checked before each sleep, so about 200 polls can happen before the
            // timeout fails the test.
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            BehindCheck.idle();
        }
    }

    /** Waits the same way for what shown returns, and returns it. */
    static <T> T waitFor(Supplier<T> shown) {
        waitFor(() -> shown.get() != null);
        // The supplier is called once more after the wait, so the value returned reflects the
        // state after the last idle.
        return shown.get();
    }

    /** An installed app: its activity pkg.Main answers MAIN/LAUNCHER. Call it before the start. */
    static void installApp(String label, String pkg) {
        // e.g. installApp("mail", "com.example.mail") registers the activity com.example.mail.Main
        // with the label "mail".
        install(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), pkg, pkg + ".Main", label);
    }

    /** An installed app: an activity answering the given intent. */
    static void install(Intent intent, String pkg, String activity, String label) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = pkg;
        info.activityInfo.name = activity;
        info.activityInfo.nonLocalizedLabel = label;
        info.activityInfo.applicationInfo = new ApplicationInfo();
        info.activityInfo.applicationInfo.packageName = pkg;
        info.nonLocalizedLabel = label;
        // Registered for this exact intent only; queries with another action or category do not
        // see it.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(intent, info);
    }

    /** A content provider that answers nothing; a test's provider overrides what it serves. */
    public abstract static class EmptyProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            // Returning true reports the provider as loaded.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Gives null rather than an empty cursor.
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
