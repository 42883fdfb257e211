package com.alvaria.moderntheme.launcher;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.List;
import java.util.concurrent.Executor;

import settings.SettingsAdapter;

/**
 * What the app-lock tests share: the running Launcher, the settings list it opens, and taps on
 * the views the lock screens build in code.
 */
final class LockTestSupport {
    static final String MAIL_PKG = "com.example.mail";
    static final String MAIL_ACTIVITY = "com.example.mail.MainActivity";
    static final String NOTES_PKG = "com.example.notes";
    static final String NOTES_ACTIVITY = "com.example.notes.MainActivity";

    private LockTestSupport() {
    }

    /** Two launchable apps besides the launcher itself, as the package manager lists them. */
    static void installApps() {
        installApp(MAIL_PKG, MAIL_ACTIVITY, "Mail");
        installApp(NOTES_PKG, NOTES_ACTIVITY, "Notes");
    }

    static void installApp(String pkg, String activity, String label) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = pkg;
        info.activityInfo.name = activity;
        info.activityInfo.nonLocalizedLabel = label;
        info.activityInfo.applicationInfo = new ApplicationInfo();
        info.activityInfo.applicationInfo.packageName = pkg;
        info.activityInfo.exported = true;
        Intent main = new Intent(Intent.ACTION_MAIN, null).addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(main, info);
        ComponentName component = new ComponentName(pkg, activity);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(component);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        try {
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(component, filter);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    static Launcher startLauncher() {
        // AsyncTasks (the app lists) run on the test thread; their results come with idle().
        ShadowPausedAsyncTask.overrideExecutor(new Executor() {
            @Override
            public void execute(Runnable command) {
                command.run();
            }
        });
        ActivityController<Launcher> controller = Robolectric.buildActivity(Launcher.class).setup();
        idle();
        return controller.get();
    }

    static void idle() {
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Opens the settings list from the edit strip and taps the row with this key. */
    static void openSetting(Launcher launcher, String key) {
        launcher.findViewById(R.id.backSetting).performClick();
        idle();
        RecyclerView list = findSettingsList(launcher.getWindow().getDecorView());
        assertNotNull("settings list", list);
        SettingsAdapter adapter = (SettingsAdapter) list.getAdapter();
        int position = -1;
        for (int i = 0; i < adapter.items.size(); i++) {
            if (key.equals(adapter.items.get(i).key)) {
                position = i;
            }
        }
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + key, holder);
        holder.itemView.performClick();
        idle();
    }

    private static RecyclerView findSettingsList(View view) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof SettingsAdapter) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findSettingsList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The fragment on top of the launcher's fragment container. */
    static Fragment top(Launcher launcher) {
        List<Fragment> fragments = launcher.getSupportFragmentManager().getFragments();
        Fragment top = null;
        for (Fragment fragment : fragments) {
            if (fragment.isVisible()) {
                top = fragment;
            }
        }
        return top;
    }

    /** Taps the key (or link) whose label is this text, inside the given screen. */
    static void tap(View root, String text) {
        TextView label = findText(root, text);
        assertNotNull("no view shows " + text, label);
        View target = label;
        while (target != null && !target.hasOnClickListeners()) {
            target = (View) target.getParent();
        }
        assertNotNull("nothing handles a tap on " + text, target);
        target.performClick();
        idle();
    }

    static void type(View root, String digits) {
        for (char digit : digits.toCharArray()) {
            tap(root, String.valueOf(digit));
        }
    }

    static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static String text(int resId) {
        return RuntimeEnvironment.getApplication().getString(resId);
    }
}
