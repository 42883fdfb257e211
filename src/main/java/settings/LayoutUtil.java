/*
 * Answers every change of the switch, on or off, with the same call that opens the system
 * notification-listener settings. It uses the context given at construction, and the checked value
 * is not consulted.
 */
package settings;

import android.app.Activity;
import android.content.Context;
import android.widget.CompoundButton;

/**
 * Listener of the notification-access switch in the settings overlay. Access to notifications
 * (for the icon badges) can only be granted or withdrawn in the system's notification-listener
 * settings, so either way the switch opens that screen and the overlay closes.
 */
public final class LayoutUtil implements CompoundButton.OnCheckedChangeListener {
    public final Context context;
    public final Activity activity;

    public LayoutUtil(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        utilities.LauncherUtils.openNotificationListenerSettings(context);
    }
}
