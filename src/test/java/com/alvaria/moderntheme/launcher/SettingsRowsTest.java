/*
 * Opens the settings list the way a user does and taps rows by their key. It checks which fragment
 * is shown, which intents are started, which dialogs appear in SettingsFragment.overlayView and
 * which prefs are written. row() scrolls the RecyclerView to the item with the key before looking
 * up its view by the TAG_CLICK tag, so rows below the screen can be tapped. Started intents are
 * read back from Robolectric's ShadowApplication and ShadowActivity. Intents that need a receiving
 * activity get one from handledBySystem before the settings open. Rows that start the launcher
 * again end with assertStartedAgainAndRefused.
 */
package com.alvaria.moderntheme.launcher;

import static com.alvaria.moderntheme.launcher.UserActions.assertStartedAgainAndRefused;
import static com.alvaria.moderntheme.launcher.UserActions.back;
import static com.alvaria.moderntheme.launcher.UserActions.find;
import static com.alvaria.moderntheme.launcher.UserActions.openSettings;
import static com.alvaria.moderntheme.launcher.UserActions.shown;
import static com.alvaria.moderntheme.launcher.UserActions.tap;
import static com.alvaria.moderntheme.launcher.UserActions.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.KeyguardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.canhub.cropper.CropImageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;

import app.auth.PasswordFragment;
import app.fontsettings.FontSettingsFragment;
import app.handlers.HiddenAppsFragment;
import app.iconpack.settings.IconPackFragment;
import app.image.ThemeFragment2;
import app.language.LanguageFragment;
import app.settings.WeatherFragment;
import app.util.AppSettings;
import app.wallpaper.WallpaperGalleryFragment;
import launcher.animation.AnimationSettingsFragment;
import util.LauncherUtils.GatePageTransformer;
import settings.SettingsAdapter;
import settings2.SettingsFragment;

/** The settings list, reached as a user does: long-press a home page, then Settings on the edit strip. */
@RunWith(RobolectricTestRunner.class)
public class SettingsRowsTest {

    private Launcher launcher;
    private final ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
    private final AppSettings prefs = AppSettings.instance;

    @Before
    public void setUp() {
        BehindCheck.fresh();
    }

    @Test
    public void rowsOpenTheirScreensAndBackReturnsToTheList() {
        launcher = openSettings();
        // A LinkedHashMap keeps insertion order, so the rows are tapped in this order and a
        // failure names the first key whose screen is wrong.
        Map<String, Class<?>> screens = new LinkedHashMap<>();
        screens.put("THEME", ThemeFragment2.class);
        screens.put("WALLPAPER", WallpaperGalleryFragment.class);
        screens.put("ICONPACK", IconPackFragment.class);
        screens.put("FONT_TYPE", FontSettingsFragment.class);
        screens.put("FONT_SIZE", FontSettingsFragment.class);
        screens.put("HIDDEN_APPS", HiddenAppsFragment.class);
        screens.put("LOCKED_APPS", PasswordFragment.class); // no PIN yet: it asks for the first one
        screens.put("WEATHER", WeatherFragment.class);
        screens.put("LANGUAGE", LanguageFragment.class);
        for (Map.Entry<String, Class<?>> screen : screens.entrySet()) {
            tap(row(screen.getKey()));
            // The key is the assertion message, so a failure names the row.
            assertEquals(screen.getKey(), screen.getValue(), shown(launcher).getClass());
            back(launcher);
            // The list must be showing again after each back, because the next row() call searches
            // the fragment holder for it.
            assertEquals(screen.getKey(), SettingsFragment.class, shown(launcher).getClass());
        }

        tap(row("GALLERY"));
        // The gallery row starts the crop activity for a result instead of opening a fragment.
        ShadowActivity.IntentForResult crop = shadowOf(launcher).getNextStartedActivityForResult();
        assertEquals(CropImageActivity.class.getName(), crop.intent.getComponent().getClassName());
    }

    /**
     * Dark mode and battery saver: a switch in a dialog over the list. Back closes the dialog; after
     * a dark mode change it goes on to the home page.
     */
    @Test
    public void darkModeAndBatterySaverSwitchesWriteTheirPrefs() {
        launcher = openSettings();
        tap(row("DARK_MODE"));
        assertEquals(launcher.getString(R.string.disabled), dialogLabel());
        // find returns the first SwitchCompat inside the overlay dialog.
        tap(find(SettingsFragment.overlayView, SwitchCompat.class));
        assertEquals(launcher.getString(R.string.enabled), dialogLabel());
        assertTrue(prefs.isDarkModeEnabled());
        back(launcher);
        // shown() is null because, after a dark mode change, back leaves the settings and goes to
        // the home page.
        assertNull(shown(launcher));

        // Settings are opened again on the same launcher, since the dark mode back left the list.
        openSettings(launcher);
        tap(row("BATTERY_SAVER"));
        tap(find(SettingsFragment.overlayView, SwitchCompat.class));
        assertEquals(launcher.getString(R.string.enabled), dialogLabel());
        // Turning battery saver on stores animation_status as false. The default of true makes a
        // missing write fail.
        assertFalse(prefs.getBoolean(R.string.pref_key__animation_status, true));
        back(launcher);
        // With no dark mode change, back only hides the overlay and the list stays shown.
        assertEquals(View.GONE, SettingsFragment.overlayView.getVisibility());
        assertEquals(SettingsFragment.class, shown(launcher).getClass());
    }

    @Test
    public void notificationTimeFormatRateFeedbackAndPrivacyRowsSendTheirIntents() {
        // Each filter gets a matching activity before the settings open, so the rows' implicit
        // intents resolve.
        handledBySystem(new IntentFilter(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS));
        handledBySystem(new IntentFilter(Settings.ACTION_DATE_SETTINGS));
        IntentFilter mail = new IntentFilter(Intent.ACTION_SENDTO);
        mail.addDataScheme("mailto");
        handledBySystem(mail);
        launcher = openSettings();

        tap(row("NOTIFICATION"));
        // The notification dialog's switch starts the listener settings screen and hides the
        // overlay.
        tap(find(SettingsFragment.overlayView, SwitchCompat.class));
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, app.getNextStartedActivity().getAction());
        assertEquals(View.GONE, SettingsFragment.overlayView.getVisibility());

        tap(row("TIME_FORMAT"));
        assertEquals(Settings.ACTION_DATE_SETTINGS, app.getNextStartedActivity().getAction());

        tap(row("RATE_US"));
        assertEquals("market://details?id=com.example.moderntheme.launcher", app.getNextStartedActivity().getDataString());
        // The rate row also stores is_rating_done.
        assertTrue(prefs.getBoolean(R.string.pref_key__is_rating_done, false));

        tap(row("FEEDBACK"));
        Intent chooser = app.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Feedback wraps the SENDTO mail intent in a chooser, so the inner intent is read from
        // EXTRA_INTENT.
        Intent feedback = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, feedback.getAction());
        assertTrue(feedback.getDataString(), feedback.getDataString().startsWith("mailto:?subject=Feedback"));
        assertTrue(feedback.getDataString(), feedback.getDataString().endsWith("&to=feedback@mail.example"));

        tap(row("PRIVACY"));
        Intent privacy = app.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals("https://launcher.example/privacy-policy/", privacy.getDataString());
    }

    /** Restart asks first; No keeps the launcher, Yes starts it again (and the signature check refuses it again). */
    @Test
    public void restartRowAsksThenStartsTheLauncherAgain() {
        launcher = openSettings();
        tap(row("RESTART"));
        // No hides the overlay. The one-second idle runs any pending work before the second try.
        tap(withText(SettingsFragment.overlayView, R.string.no));
        assertEquals(View.GONE, SettingsFragment.overlayView.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        tap(row("RESTART"));
        // Yes is clicked with performClick directly, and what follows is checked by
        // assertStartedAgainAndRefused.
        withText(SettingsFragment.overlayView, R.string.yes).performClick();
        assertStartedAgainAndRefused();
    }

    /**
     * Reset asks first; Yes asks for the device credential when there is one (its answer comes back
     * as request 1005); without one the prefs are reset at once and the launcher starts again.
     */
    @Test
    public void resetRowAsksForTheDeviceCredentialOrResetsAtOnce() {
        // Non-default values that a reset must undo: pager animation 2 and dark mode on.
        prefs.putInt(R.string.pref_key__pager_animation_number, 2);
        prefs.putBoolean(R.string.pref_key__dark_mode, true);
        launcher = openSettings();
        KeyguardManager keyguard = (KeyguardManager) launcher.getSystemService(Context.KEYGUARD_SERVICE);
        // With the keyguard and device marked secure, Yes asks for the credential instead of
        // resetting.
        shadowOf(keyguard).setIsKeyguardSecure(true);
        shadowOf(keyguard).setIsDeviceSecure(true);
        tap(row("RESET"));
        tap(withText(SettingsFragment.overlayView, R.string.yes));
        ShadowActivity.IntentForResult confirm = shadowOf(launcher).getNextStartedActivityForResult();
        assertEquals(KeyguardManager.ACTION_CONFIRM_DEVICE_CREDENTIAL, confirm.intent.getAction());
        assertEquals(1005, confirm.requestCode);
        // Dark mode is still on: nothing is reset while the credential request is open.
        assertTrue(prefs.isDarkModeEnabled());

        // With no credential, Yes resets at once, so dark mode goes off and the pager animation
        // goes back to 9.
        shadowOf(keyguard).setIsKeyguardSecure(false);
        shadowOf(keyguard).setIsDeviceSecure(false);
        tap(row("RESET"));
        withText(SettingsFragment.overlayView, R.string.yes).performClick();
        assertFalse(prefs.isDarkModeEnabled());
        assertEquals(9, prefs.getPagerAnimation());
        assertStartedAgainAndRefused();
    }

    /** Pager animation: a tapped effect is stored and shown on the preview; Back puts it on the home pager and restarts. */
    @Test
    public void pageAnimationIsStoredAndAppliedToThePager() {
        launcher = openSettings();
        tap(row("PAGER_ANIMATION"));
        assertEquals(AnimationSettingsFragment.class, shown(launcher).getClass());
        // Tapping "Gate Effect" stores animation 2 and sets a GatePageTransformer on the preview
        // pager.
        tap(withText(launcher.findViewById(R.id.fragment_holder), "Gate Effect"));
        assertEquals(2, prefs.getPagerAnimation());
        assertTrue(transformer(AnimationSettingsFragment.pager) instanceof GatePageTransformer);

        ViewPager home = launcher.findViewById(R.id.pager);
        // The home pager has no transformer until back leaves the animation screen.
        assertNull(transformer(home));
        launcher.onBackPressed();
        assertTrue(transformer(home) instanceof GatePageTransformer);
        assertStartedAgainAndRefused();
    }

    /** A system screen that answers the intents the filter matches. */
    private static void handledBySystem(IntentFilter filter) {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        // The component name is made from the hash of the filter's first action, so each filter
        // with a different first action gets its own activity. Filters that share a first action
        // map to the same component.
        ComponentName screen = new ComponentName("com.android.settings", "com.android.settings.Screen" + filter.getAction(0).hashCode());
        // CATEGORY_DEFAULT is needed because implicit intents passed to startActivity match only
        // filters that carry this category.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(pm).addActivityIfNotPresent(screen);
        shadowOf(pm).addIntentFilterForActivity(screen, filter);
    }

    private static ViewPager.PageTransformer transformer(ViewPager pager) {
        // Reads ViewPager's private mPageTransformer field by reflection; null means no
        // transformer is set.
        return ReflectionHelpers.getField(pager, "mPageTransformer");
    }

    /** The dialog's state label: Enabled or Disabled. */
    private String dialogLabel() {
        // Takes the TextView whose text is exactly the Enabled or Disabled string, skipping the
        // dialog's title and other text.
        TextView label = find(SettingsFragment.overlayView, TextView.class, v -> {
            CharSequence text = ((TextView) v).getText();
            return launcher.getString(R.string.enabled).contentEquals(text) || launcher.getString(R.string.disabled).contentEquals(text);
        });
        return label.getText().toString();
    }

    /** The list row with the key, scrolled into view as a user would. */
    private View row(String key) {
        RecyclerView list = find(launcher.findViewById(R.id.fragment_holder), RecyclerView.class);
        SettingsAdapter adapter = (SettingsAdapter) list.getAdapter();
        // Scrolls to every item with the key, not only the first. idle lets the RecyclerView lay
        // out the scrolled rows before the search.
        for (int i = 0; i < adapter.items.size(); i++) {
            if (key.equals(adapter.items.get(i).key)) {
                list.scrollToPosition(i);
                BehindCheck.idle();
            }
        }
        // Row views are found by their TAG_CLICK tag, which holds the key, and not by their text.
        // assertNotNull names the key when nothing matches.
        View row = find(list, View.class, v -> key.equals(v.getTag(R.string.TAG_CLICK)));
        assertNotNull(key, row);
        return row;
    }
}
