/*
 * Builds the listener service through Robolectric and calls its posted and removed callbacks
 * directly with hand-built notifications. It reads the per-package counts from the static
 * LauncherState.badgeCounts map. Five notifications are posted: two plain mail ones, one ongoing,
 * one group summary and one chat. The expected counts of 2 and 1 show that only the plain ones are
 * counted. Removing a single mail notification clears the mail entry entirely instead of lowering
 * it to 1, and the chat count is left alone.
 */
package com.alvaria.moderntheme.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Notification;
import android.os.Process;
import android.service.notification.StatusBarNotification;

import com.alvaria.moderntheme.launcher.utils.NLService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.util.LauncherState;

/** The notification listener, which Android starts on its own, keeps the per-app counts the badges show. */
@RunWith(RobolectricTestRunner.class)
public class NotificationBadgeTest {

    /**
     * Builds a notification on channel "c" and ORs in the given flags. The package is passed as
     * both package and op package, with no tag, uid 0, pid 0, the current user, no group key
     * override, and time as the post time.
     */
    private static StatusBarNotification posted(String pkg, int id, long time, int flags) {
        Notification n = new Notification.Builder(RuntimeEnvironment.getApplication(), "c").build();
        n.flags |= flags;
        return new StatusBarNotification(pkg, pkg, id, null, 0, 0, n, Process.myUserHandle(), null, time);
    }

    @Test
    public void countsPerAppSkipOngoingAndSummariesAndClearOnRemoval() {
        NLService service = Robolectric.buildService(NLService.class).create().get();
        service.onNotificationPosted(posted("com.example.mail", 1, 100, 0));
        service.onNotificationPosted(posted("com.example.mail", 2, 200, 0));
        service.onNotificationPosted(posted("com.example.mail", 3, 300, Notification.FLAG_ONGOING_EVENT));
        service.onNotificationPosted(posted("com.example.mail", 4, 400, Notification.FLAG_GROUP_SUMMARY));
        service.onNotificationPosted(posted("com.example.chat", 1, 500, 0));
        assertEquals(Integer.valueOf(2), LauncherState.badgeCounts.get("com.example.mail"));
        assertEquals(Integer.valueOf(1), LauncherState.badgeCounts.get("com.example.chat"));

        service.onNotificationRemoved(posted("com.example.mail", 1, 100, 0));
        assertNull(LauncherState.badgeCounts.get("com.example.mail"));
        assertEquals(Integer.valueOf(1), LauncherState.badgeCounts.get("com.example.chat"));
    }
}
