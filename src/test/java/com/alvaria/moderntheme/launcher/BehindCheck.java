/*
 * Test support that every launcher test goes through. fresh clears the prefs and the Launcher's
 * statics that outlive a test, and must run in @Before before anything starts. start drives the
 * Launcher through its lifecycle, requires onCreate to stop with a given exception, and then
 * carries on with the same controller. idle and settle run work posted to the paused main looper;
 * settle also gives background threads time to post it.
 */
package com.alvaria.moderntheme.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import java.lang.reflect.Field;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.util.AppSettings;
import app.util.LauncherState;
import app.util.SettingsStore;

/**
 * Starts the Launcher as Android does. Its own signature check (the last lines of onCreate) refuses this build and
 * stays in force; the same activity is then carried on, so a test begins behind the check.
 */
public final class BehindCheck {

    private BehindCheck() {
    }

    /**
     * Clears what outlives one test: the prefs behind the static AppSettings and the statics the Launcher fills.
     * Call it in @Before.
     */
    public static void fresh() {
        // On a device one Application lives per process; here each test has its own, so the static AppSettings is
        // pointed at this test's Application and its prefs, the same store the code reads through its context.
        Context application = RuntimeEnvironment.getApplication();
        try {
            // getField finds only public fields, inherited ones included; both are set on
            // AppSettings.instance, the single settings object.
            Field context = SettingsStore.class.getField("context");
            Field prefs = SettingsStore.class.getField("prefs");
            context.setAccessible(true);
            prefs.setAccessible(true);
            context.set(AppSettings.instance, application);
            // The prefs file named for the app package, opened in private mode.
            prefs.set(AppSettings.instance, application.getSharedPreferences(
                    "com.alvaria.moderntheme.launcher", Context.MODE_PRIVATE));
        } catch (ReflectiveOperationException e) {
            // A missing field fails the test at once, not later as stale preferences.
            throw new AssertionError(e);
        }
        // commit writes at once, so the cleared prefs are seen before the test's first read.
        AppSettings.instance.getPreferences().edit().clear().commit();
        LauncherState.badgeCounts.clear();
        LauncherState.recentItems = null;
        LauncherState.appList = null;
        LauncherState.iconCache = null;
        LauncherState.selectedPackages = null;
        LauncherState.pendingPasswordCheck = false;
        LauncherState.isPaused = false;
        LauncherState.isReady = false;
        LauncherState.isSearching = false;
        LauncherState.isRefreshing = false;
        // Clearing these makes the next start build them anew rather than reuse an earlier test's
        // objects.
        Launcher.callbackRegistry = null;
        Launcher.themeHolder = null;
        // A pager left settling by an earlier test (its scroll never finishes on the paused clock) would keep
        // every icon menu shut.
        Launcher.scrollPosition = 0;
    }

    public static ActivityController<Launcher> start() {
        ActivityController<Launcher> controller = Robolectric.buildActivity(Launcher.class);
        try {
            // create must throw IllegalArgumentException with the message "Unknown color"; no
            // throw fails the test, another message fails the assertion, and any other exception
            // type escapes to the test.
            controller.create();
            fail("the signature check passed");
        } catch (IllegalArgumentException refused) {
            assertEquals("Unknown color", refused.getMessage());
        }
        // The same controller is taken on through start, postCreate, resume and visible, then
        // posted work is run.
        controller.start().postCreate(null).resume().visible();
        idle();
        return controller;
    }

    /** Runs what the paused main looper holds. */
    public static void idle() {
        // Runs every task due on the main looper, but does not wait for background threads.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets background tasks and threads finish, then runs what they posted. */
    public static void settle() {
        // Five rounds of idle and a 100 ms sleep, then a final idle; a task that takes longer than
        // about half a second is not waited for.
        for (int i = 0; i < 5; i++) {
            idle();
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                // Restores the interrupt flag so the interrupt is not lost.
                Thread.currentThread().interrupt();
            }
        }
        idle();
    }
}
