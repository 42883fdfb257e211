/*
 * Starts the Launcher behind the check, lets its start-up work finish, then walks the view tree
 * under mainBackLauncher and prints one line per visible view to standard output, asserting
 * nothing. Each line holds the view's class, its app resource id name and its text, indented two
 * spaces per level of depth.
 */
package com.alvaria.moderntheme.launcher;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The program's start, for a person to look at (README, "Start the program"): the Launcher is started as Android
 * starts it, its signature check refuses the build, and the same run then begins behind the check and prints the
 * views the home screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class ShowHomeScreen {

    @Before
    public void setUp() {
        BehindCheck.fresh();
    }

    @Test
    public void printsTheHomeScreen() {
        Launcher launcher = BehindCheck.start().get();
        BehindCheck.settle();
        print(launcher.findViewById(R.id.mainBackLauncher), "");
    }

    private static void print(View view, String indent) {
        // A view that is not VISIBLE is skipped with its whole subtree, so GONE and INVISIBLE
        // branches never print.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        // Only ids whose top byte is 0x7f, the app's own package, are named; other ids print bare,
        // since they have no entry in the app's resources.
        if (view.getId() != View.NO_ID && (view.getId() >>> 24) == 0x7f) {
            line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
        }
        // Empty text adds nothing, so a blank TextView prints only its class name.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
