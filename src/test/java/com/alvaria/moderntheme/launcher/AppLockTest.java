package com.alvaria.moderntheme.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.os.SystemClock;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import app.handlers.HiddenAppsFragment;

import app.lock.LockedAppsFragment;
import app.lock.PasswordLockFragment;
import app.model.AppEntry;
import app.util.AppSettings;
import app.util.LauncherState;
import settings.SettingItem;
import settings.SettingsAdapter;

/** App lock, PIN and hidden apps, reached from the Settings screen (edit strip → Settings). */
@RunWith(RobolectricTestRunner.class)
public class AppLockTest {

    private static final String ALPHA = "com.example.alpha";

    private final AppSettings prefs = AppSettings.instance;
    private Launcher launcher;

    @Before
    public void setUp() {
        BehindCheck.fresh();
        install("Alpha Notes", ALPHA);
        install("Bravo Maps", "com.example.bravo");
    }

    /** The locked set is static and BehindCheck.fresh() does not clear it: no other test should meet a PIN prompt. */
    /** Settings → Locked app: the first PIN is typed twice (a mismatch is refused), then a recovery answer (an empty one is refused). */
    @Test
    public void firstPinIsTypedTwiceThenTheRecoveryAnswerIsSaved() {
        start();
        openSettings();
        settingsRow(R.string.locked_app);

        pin("1234");
        pin("4321");
        assertToast(R.string.passDoesNotMatch);
        assertEquals("", prefs.getString(R.string.pref_key__saved_password, ""));
        pin("1234");
        assertToast(R.string.passSet);
        assertEquals("1234", prefs.getString(R.string.pref_key__saved_password, ""));

        tap(launcher.getString(R.string.done));
        assertToast(R.string.plsProvideAnswer);
        assertFalse(prefs.getBoolean(R.string.pref_key__is_app_lock_done, false));
        answer("42");
        tap(launcher.getString(R.string.done));
        assertToast(R.string.savedSuccessfully);
        assertTrue(prefs.getBoolean(R.string.pref_key__is_app_lock_done, false));
        assertEquals("42", prefs.getString(R.string.pref_key__saved_security_answer, ""));
        // Back on the locked-app list, which loads the installed apps in the background.
        assertTrue(top() instanceof LockedAppsFragment);
        waitFor(() -> find("Alpha Notes") != null);
    }

    /** An app locked in the list asks for the PIN when launched from the home screen: a wrong PIN is refused, the right one launches it. */
    @Test
    public void lockedAppAsksForThePinWhenLaunchedFromTheHomeScreen() {
        pinSet();
        start();
        openSettings();
        settingsRow(R.string.locked_app);
        pin("1234");
        waitFor(() -> find("Alpha Notes") != null);
        tap("Alpha Notes");
        back(); // saves the list
        back(); // closes Settings
        back(); // leaves the edit strip
        homeIcon(ALPHA).performClick();
        BehindCheck.idle();
        assertTrue(top() instanceof PasswordLockFragment);
        pin("9999");
        assertToast(R.string.wrongPass);
        assertNull(shadowOf(launcher).getNextStartedActivity());
        pin("1234");
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals(ALPHA, started.getComponent().getPackageName());
    }

    /** Forgot PIN: a wrong answer shows the hint link (first letter of the answer), the right one leads to a new PIN. */
    @Test
    public void forgotPinGoesThroughTheRecoveryAnswer() {
        pinSet();
        start();
        openSettings();
        settingsRow(R.string.locked_app);
        tap(launcher.getString(R.string.forgotPass));

        answer("7");
        tap(launcher.getString(R.string.next));
        assertToast(R.string.answerDoesnotMAtch);
        TextView hint = find(launcher.getString(R.string.answerHintNeed));
        assertEquals(View.VISIBLE, hint.getVisibility());
        click(hint);
        assertEquals(launcher.getString(R.string.answerHint) + " 4", hint.getText().toString());

        answer("42");
        tap(launcher.getString(R.string.next));
        pin("5678");
        pin("5678");
        assertToast(R.string.passChanged);
        assertEquals("5678", prefs.getString(R.string.pref_key__saved_password, ""));
    }

    /** Settings → Hidden apps: an app picked there leaves the drawer's list, stays hidden across a restart, and Unhide brings it back. */
    @Test
    public void hiddenAppIsHiddenKeptAcrossARestartAndUnhidden() {
        start();
        waitFor(() -> drawerApps().contains(ALPHA));
        openSettings();
        hiddenAppsRow();
        click(((HiddenAppsFragment) top()).addButton);
        click(appCell("Alpha Notes"));
        back(); // saves the picked apps
        back(); // closes Hidden apps
        waitFor(() -> !drawerApps().contains(ALPHA));
        assertTrue(drawerApps().contains("com.example.bravo"));

        // A restart loads the app list anew.
        LauncherState.recentItems = null;
        start();
        waitFor(() -> LauncherState.recentItems != null);
        assertFalse(drawerApps().contains(ALPHA));
        openSettings();
        hiddenAppsRow();
        assertTrue(appCell("Alpha Notes").performLongClick());
        BehindCheck.idle();
        tap(launcher.getString(R.string.unHideApp));
        assertNull(appCell("Alpha Notes"));
        back();
        waitFor(() -> drawerApps().contains(ALPHA));
    }

    /**
     * The hidden-app lock asks for the device credential under request 241 (started from the Launcher); the OK
     * result reaches Launcher.onActivityResult, which turns the lock on, and Hidden apps then asks for it on opening.
     */
    @Test
    public void hiddenAppLockRequest241ReachesTheLauncher() {
        KeyguardManager keyguard = (KeyguardManager) RuntimeEnvironment.getApplication().getSystemService(Context.KEYGUARD_SERVICE);
        shadowOf(keyguard).setIsKeyguardSecure(true);
        shadowOf(keyguard).setIsDeviceSecure(true);
        start();
        openSettings();
        hiddenAppsRow();
        HiddenAppsFragment screen = (HiddenAppsFragment) top();
        ViewGroup bar = (ViewGroup) screen.addButton.getParent();
        click(bar.getChildAt(bar.indexOfChild(screen.addButton) + 1));
        tap(launcher.getString(R.string.setPass));

        ShadowActivity.IntentForResult asked = shadowOf(launcher).getNextStartedActivityForResult();
        assertEquals(241, asked.requestCode);
        shadowOf(launcher).receiveResult(asked.intent, Activity.RESULT_OK, null);
        BehindCheck.idle();
        assertToast(R.string.password_enabled);
        assertTrue(prefs.isPasswordEnabled());

        back(); // back on the Settings list
        hiddenAppsRow();
        assertEquals(241, shadowOf(launcher).getNextStartedActivityForResult().requestCode);
    }

    // ---- helpers ----

    /** The packages of the app list the drawer shows (LauncherState.recentItems, loaded in the background). */
    private static Set<String> drawerApps() {
        Set<String> packages = new HashSet<>();
        List<?> apps = LauncherState.recentItems;
        if (apps != null) {
            for (Object app : apps) {
                packages.add(((AppEntry) app).packageName);
            }
        }
        return packages;
    }

    /** The Hidden apps row, once its screen's list has loaded ("Please wait" gone). */
    private void hiddenAppsRow() {
        settingsRow(R.string.hiddenApps);
        waitFor(() -> ((HiddenAppsFragment) top()).loadingView.getVisibility() == View.GONE);
    }

    /** Waits (up to 10 s) for a background load and what it posts to the main looper. */
    private static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            BehindCheck.settle();
        }
    }

    /** The state the first PIN setup leaves: PIN 1234, answer 42. */
    private void pinSet() {
        prefs.putString(R.string.pref_key__saved_password, "1234");
        prefs.putString2(R.string.pref_key__saved_security_answer, "42");
        prefs.putBoolean(R.string.pref_key__is_app_lock_done, true);
    }

    /** Starts behind the check; on the first run, Continue closes the terms (Back does nothing while they are due). */
    private void start() {
        launcher = BehindCheck.start().get();
        BehindCheck.settle();
        View terms = launcher.findViewById(R.id.launcherActivityDialogLayout);
        if (terms.getVisibility() == View.VISIBLE) {
            click(find(terms, launcher.getString(R.string.continu)));
        }
    }

    private void back() {
        launcher.onBackPressed();
        BehindCheck.settle();
    }

    private static void install(String label, String pkg) {
        ResolveInfo ri = new ResolveInfo();
        ri.activityInfo = new ActivityInfo();
        ri.activityInfo.packageName = pkg;
        ri.activityInfo.name = pkg + ".Main";
        ri.activityInfo.nonLocalizedLabel = label;
        ri.activityInfo.applicationInfo = new ApplicationInfo();
        ri.activityInfo.applicationInfo.packageName = pkg;
        ri.nonLocalizedLabel = label;
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(main, ri);
    }

    /** A long press on the page shows the edit strip; its Settings button opens the Settings list. */
    private void openSettings() {
        long down = SystemClock.uptimeMillis();
        touch(down, MotionEvent.ACTION_DOWN);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        touch(down, MotionEvent.ACTION_UP);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View settings = launcher.findViewById(R.id.backSetting);
        assertTrue(settings.isShown());
        click(settings);
        BehindCheck.settle();
    }

    private void touch(long down, int action) {
        MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, 160, 450, 0);
        launcher.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Taps a row of the Settings list, scrolled into view. */
    private void settingsRow(int title) {
        RecyclerView list = findList(launcher.fragmentContainer);
        List<SettingItem> items = ((SettingsAdapter) list.getAdapter()).items;
        String text = launcher.getString(title);
        for (int i = 0; i < items.size(); i++) {
            if (text.equals(items.get(i).title)) {
                list.scrollToPosition(i);
            }
        }
        BehindCheck.idle();
        click(find(text));
        BehindCheck.settle();
    }

    private Object top() {
        return launcher.getSupportFragmentManager().findFragmentById(R.id.fragment_holder);
    }

    private void pin(String digits) {
        for (char d : digits.toCharArray()) {
            tap(String.valueOf(d));
        }
        BehindCheck.settle();
    }

    private void answer(String text) {
        EditText field = findEdit(launcher.fragmentContainer);
        field.setText(text);
    }

    private void tap(String text) {
        TextView view = find(text);
        assertNotNull("no \"" + text + "\" on screen", view);
        click(view);
    }

    private static void click(View view) {
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        BehindCheck.idle();
    }

    private void assertToast(int text) {
        assertEquals(launcher.getString(text), ShadowToast.getTextOfLatestToast());
    }

    private TextView find(String text) {
        return find(launcher.fragmentContainer, text);
    }

    /** A cell of the app lists that draw their own label (tagged with the app name). */
    private View appCell(String label) {
        return tagged(launcher.fragmentContainer, R.string.TAG_APP_NAME, label);
    }

    private View homeIcon(String pkg) {
        return tagged(launcher.findViewById(R.id.pager), R.string.TAG_APP_PACKAGE_NAME, pkg);
    }

    private static View tagged(View view, int key, String value) {
        if (value.equals(view.getTag(key)) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = tagged(group.getChildAt(i), key, value);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static EditText findEdit(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findEdit(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findList(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
