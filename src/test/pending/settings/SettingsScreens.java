package settings;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alvaria.moderntheme.launcher.Launcher;
import com.alvaria.moderntheme.launcher.R;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.List;

/**
 * What the settings tests do the way a user does: start the launcher, open a screen from its edit
 * strip or from the settings list, tap, press Back.
 */
final class SettingsScreens {
    private SettingsScreens() {
    }

    /** Starts the launcher; background tasks run in place, so each step reads straight on. */
    static Launcher startLauncher() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        idle();
        return launcher;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The fragment on top of the launcher's fragment container, or null. */
    static Fragment top(Launcher launcher) {
        idle();
        return launcher.getSupportFragmentManager().findFragmentById(R.id.fragment_holder);
    }

    /** The edit strip's Settings entry. */
    static settings2.SettingsFragment openSettings(Launcher launcher) {
        launcher.findViewById(R.id.backSetting).performClick();
        return (settings2.SettingsFragment) top(launcher);
    }

    /** Taps the settings row whose action is key. */
    static void tapRow(settings2.SettingsFragment settings, String key) {
        View row = findRow((ViewGroup) settings.getView(), key);
        if (row == null) {
            throw new AssertionError("no settings row " + key);
        }
        row.performClick();
        idle();
    }

    static View findRow(ViewGroup group, String key) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (key.equals(child.getTag(R.string.TAG_CLICK))) {
                return child;
            }
            if (child instanceof RecyclerView) {
                RecyclerView list = (RecyclerView) child;
                // Rows off screen are brought in one by one until the wanted one is bound.
                for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
                    list.scrollToPosition(p);
                    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                    list.layout(0, 0, 1080, 1920);
                    RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(p);
                    if (holder != null && key.equals(holder.itemView.getTag(R.string.TAG_CLICK))) {
                        return holder.itemView;
                    }
                }
            } else if (child instanceof ViewGroup) {
                View found = findRow((ViewGroup) child, key);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Back as the user presses it. */
    static void back(Launcher launcher) {
        launcher.onBackPressed();
        idle();
    }

    /** All views of a type under a group, in drawing order. */
    static <T extends View> void collect(ViewGroup group, Class<T> type, List<T> into) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (type.isInstance(child)) {
                into.add(type.cast(child));
            }
            if (child instanceof ViewGroup) {
                collect((ViewGroup) child, type, into);
            }
        }
    }
}
