/*
 * Robolectric tests of the PIN lock, locked-app launching, PIN recovery, hidden apps and the
 * device-credential request for hidden apps, all reached through Settings. Each test starts from
 * BehindCheck.fresh with two fake apps installed, opens Settings through UserActions, and drives
 * the screens by tapping views found by their visible text inside launcher.fragmentContainer,
 * keypad digits included. Results are read from the latest toast, the stored prefs, the fragment
 * shown and the intents the launcher started. pinSet writes the finished-setup state straight into
 * prefs for tests that begin past setup, and background list loads are awaited with waitFor or
 * settle.
 */
package com.alvaria.moderntheme.launcher;

import static com.alvaria.moderntheme.launcher.UserActions.back;
import static com.alvaria.moderntheme.launcher.UserActions.click;
import static com.alvaria.moderntheme.launcher.UserActions.findText;
import static com.alvaria.moderntheme.launcher.UserActions.installApp;
import static com.alvaria.moderntheme.launcher.UserActions.openSettings;
import static com.alvaria.moderntheme.launcher.UserActions.shown;
import static com.alvaria.moderntheme.launcher.UserActions.start;
import static com.alvaria.moderntheme.launcher.UserActions.tagged;
import static com.alvaria.moderntheme.launcher.UserActions.waitFor;
import static com.alvaria.moderntheme.launcher.UserActions.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.handlers.HiddenAppsFragment;

import app.lock.LockedAppsFragment;
import app.lock.PasswordLockFragment;
import app.model.AppEntry;
import app.util.AppSettings;
import app.util.LauncherState;

/** App lock, PIN and hidden apps, reached from the Settings screen (edit strip → Settings). */
@RunWith(RobolectricTestRunner.class)
public class AppLockTest {

    /**
     * Package of the app that the lock and hide tests act on.
     */
    private static final String ALPHA = "com.example.alpha";

    private final AppSettings prefs = AppSettings.instance;
    private Launcher launcher;

    @Before
    public void setUp() {
        // Clears prefs and launcher statics before the installs, so each test starts with no PIN
        // stored.
        BehindCheck.fresh();
        installApp("Alpha Notes", ALPHA);
        installApp("Bravo Maps", "com.example.bravo");
    }

    /** The locked set is static and BehindCheck.fresh() does not clear it: no other test should meet a PIN prompt. */
    /** Settings → Locked app: the first PIN is typed twice (a mismatch is refused), then a recovery answer (an empty one is refused). */
    @Test
    public void firstPinIsTypedTwiceThenTheRecoveryAnswerIsSaved() {
        // openSettings starts the launcher and returns it; the helpers below read the launcher
        // field, so it must be set first.
        launcher = openSettings();
        settingsRow(R.string.locked_app);

        pin("1234");
        // The second entry is compared with the first; a mismatch stores nothing, so the saved PIN
        // stays empty.
        pin("4321");
        assertToast(R.string.passDoesNotMatch);
        assertEquals("", prefs.getString(R.string.pref_key__saved_password, ""));
        // After the refusal the first 1234 is still held, so one matching entry is enough to set
        // it.
        pin("1234");
        assertToast(R.string.passSet);
        assertEquals("1234", prefs.getString(R.string.pref_key__saved_password, ""));

        // Done without an answer is refused, and setup is not marked finished.
        tap(launcher.getString(R.string.done));
        assertToast(R.string.plsProvideAnswer);
        assertFalse(prefs.getBoolean(R.string.pref_key__is_app_lock_done, false));
        // The answer is typed into the first EditText of the screen.
        answer("42");
        tap(launcher.getString(R.string.done));
        assertToast(R.string.savedSuccessfully);
        assertTrue(prefs.getBoolean(R.string.pref_key__is_app_lock_done, false));
        assertEquals("42", prefs.getString(R.string.pref_key__saved_security_answer, ""));
        // Back on the locked-app list, which loads the installed apps in the background.
        assertTrue(shown(launcher) instanceof LockedAppsFragment);
        // The loaded list must contain Alpha Notes before the test ends.
        waitFor(() -> find("Alpha Notes") != null);
    }

    /** An app locked in the list asks for the PIN when launched from the home screen: a wrong PIN is refused, the right one launches it. */
    @Test
    public void lockedAppAsksForThePinWhenLaunchedFromTheHomeScreen() {
        // With setup already marked finished, opening the locked-app list asks for the PIN only
        // once.
        pinSet();
        launcher = openSettings();
        settingsRow(R.string.locked_app);
        pin("1234");
        waitFor(() -> find("Alpha Notes") != null);
        // Tapping the app's row marks it as locked in the list.
        tap("Alpha Notes");
        back(launcher); // saves the list
        back(launcher); // closes Settings
        back(launcher); // leaves the edit strip
        // The home-screen icon is found by its package tag inside the pager and clicked directly;
        // idle then lets the PIN screen appear.
        homeIcon(ALPHA).performClick();
        BehindCheck.idle();
        assertTrue(shown(launcher) instanceof PasswordLockFragment);
        pin("9999");
        // A wrong PIN only shows the toast; nothing is started.
        assertToast(R.string.wrongPass);
        assertNull(shadowOf(launcher).getNextStartedActivity());
        pin("1234");
        // The right PIN starts the locked app, popped here from the launcher's own queue of
        // started activities.
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals(ALPHA, started.getComponent().getPackageName());
    }

    /** Forgot PIN: a wrong answer shows the hint link (first letter of the answer), the right one leads to a new PIN. */
    @Test
    public void forgotPinGoesThroughTheRecoveryAnswer() {
        pinSet();
        launcher = openSettings();
        settingsRow(R.string.locked_app);
        // With pinSet's answer "42" stored, the recovery screen asks for it.
        tap(launcher.getString(R.string.forgotPass));

        // "7" does not match the stored "42".
        answer("7");
        tap(launcher.getString(R.string.next));
        assertToast(R.string.answerDoesnotMAtch);
        TextView hint = find(launcher.getString(R.string.answerHintNeed));
        assertEquals(View.VISIBLE, hint.getVisibility());
        click(hint);
        // The hint adds the answer's first character: "42" gives "4".
        assertEquals(launcher.getString(R.string.answerHint) + " 4", hint.getText().toString());

        // The right answer leads to new-PIN entry, which must be typed twice with the same digits.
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
        launcher = start();
        // The drawer list loads in the background; the test waits until it holds Alpha before
        // hiding it.
        waitFor(() -> drawerApps().contains(ALPHA));
        openSettings(launcher);
        hiddenAppsRow();
        // The add button opens the picker, where tapping the app's cell selects it.
        click(((HiddenAppsFragment) shown(launcher)).addButton);
        click(appCell("Alpha Notes"));
        back(launcher); // saves the picked apps
        back(launcher); // closes Hidden apps
        waitFor(() -> !drawerApps().contains(ALPHA));
        // Only the picked package leaves the list; Bravo stays.
        assertTrue(drawerApps().contains("com.example.bravo"));

        // A restart loads the app list anew.
        LauncherState.recentItems = null;
        launcher = start();
        waitFor(() -> LauncherState.recentItems != null);
        assertFalse(drawerApps().contains(ALPHA));
        openSettings(launcher);
        hiddenAppsRow();
        // performLongClick returns true only if a listener handled it; idle then shows the menu it
        // opened.
        assertTrue(appCell("Alpha Notes").performLongClick());
        BehindCheck.idle();
        tap(launcher.getString(R.string.unHideApp));
        // Unhide removes the cell from the hidden list, so no view carries that name tag any more.
        assertNull(appCell("Alpha Notes"));
        back(launcher);
        // After leaving the screen, the drawer's list gets Alpha back.
        waitFor(() -> drawerApps().contains(ALPHA));
    }

    /**
     * The hidden-app lock asks for the device credential under request 241 (started from the Launcher); the OK
     * result reaches Launcher.onActivityResult, which turns the lock on, and Hidden apps then asks for it on opening.
     */
    @Test
    public void hiddenAppLockRequest241ReachesTheLauncher() {
        // The shadow keyguard must report a secure device before the hidden-app lock will ask for
        // the credential.
        KeyguardManager keyguard = (KeyguardManager) RuntimeEnvironment.getApplication().getSystemService(Context.KEYGUARD_SERVICE);
        shadowOf(keyguard).setIsKeyguardSecure(true);
        shadowOf(keyguard).setIsDeviceSecure(true);
        launcher = openSettings();
        hiddenAppsRow();
        HiddenAppsFragment screen = (HiddenAppsFragment) shown(launcher);
        // The test clicks the view right after addButton in the same parent, then confirms with
        // the setPass text.
        ViewGroup bar = (ViewGroup) screen.addButton.getParent();
        click(bar.getChildAt(bar.indexOfChild(screen.addButton) + 1));
        tap(launcher.getString(R.string.setPass));

        // The request is started from the Launcher, so its request code and result go through the
        // Launcher's shadow.
        ShadowActivity.IntentForResult asked = shadowOf(launcher).getNextStartedActivityForResult();
        assertEquals(241, asked.requestCode);
        // Delivering RESULT_OK reaches Launcher.onActivityResult; idle runs what it posted.
        shadowOf(launcher).receiveResult(asked.intent, Activity.RESULT_OK, null);
        BehindCheck.idle();
        assertToast(R.string.password_enabled);
        assertTrue(prefs.isPasswordEnabled());

        back(launcher); // back on the Settings list
        hiddenAppsRow();
        // With the lock on, opening Hidden apps again starts the same request.
        assertEquals(241, shadowOf(launcher).getNextStartedActivityForResult().requestCode);
    }

    // ---- helpers ----

    /** The packages of the app list the drawer shows (LauncherState.recentItems, loaded in the background). */
    private static Set<String> drawerApps() {
        // Returns an empty set while the background load has not yet filled recentItems.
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
        // The loading view turns GONE once the list is ready; the hide tests act on the cells only
        // after this.
        waitFor(() -> ((HiddenAppsFragment) shown(launcher)).loadingView.getVisibility() == View.GONE);
    }

    /** The state the first PIN setup leaves: PIN 1234, answer 42. */
    private void pinSet() {
        // Sets the PIN, the recovery answer and the finished-setup flag, so the setup screens are
        // skipped.
        prefs.putString(R.string.pref_key__saved_password, "1234");
        prefs.putString2(R.string.pref_key__saved_security_answer, "42");
        prefs.putBoolean(R.string.pref_key__is_app_lock_done, true);
    }

    private void settingsRow(int title) {
        // Finds the Settings row by its title string and taps it.
        UserActions.tap(UserActions.settingsRow(launcher, title));
    }

    private void pin(String digits) {
        // Each digit is tapped as a keypad view with that text.
        for (char d : digits.toCharArray()) {
            tap(String.valueOf(d));
        }
        // The PIN checks run in the background and post their results, so settle runs before any
        // toast or pref is read.
        BehindCheck.settle();
    }

    private void answer(String text) {
        // Sets the text directly; no keys are sent.
        UserActions.find(launcher.fragmentContainer, EditText.class).setText(text);
    }

    private void tap(String text) {
        click(withText(launcher.fragmentContainer, text));
    }

    private void assertToast(int text) {
        // Only the most recent toast is compared; earlier ones are not checked.
        assertEquals(launcher.getString(text), ShadowToast.getTextOfLatestToast());
    }

    private TextView find(String text) {
        return findText(launcher.fragmentContainer, text);
    }

    /** A cell of the app lists that draw their own label (tagged with the app name). */
    private View appCell(String label) {
        // UserActions.tagged returns null when no cell matches, which the Unhide step relies on.
        return tagged(launcher.fragmentContainer, R.string.TAG_APP_NAME, label);
    }

    private View homeIcon(String pkg) {
        // Icons on the home pages carry their package under TAG_APP_PACKAGE_NAME.
        return tagged(launcher.findViewById(R.id.pager), R.string.TAG_APP_PACKAGE_NAME, pkg);
    }
}
