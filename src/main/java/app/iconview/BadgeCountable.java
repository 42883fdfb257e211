/*
 * Declares only the calls; each implementing icon decides how a count, a new drawable or a folder
 * list is shown, and refresh redraws it.
 */
package app.iconview;

import android.graphics.drawable.Drawable;

import java.util.List;

/**
 * An app or folder icon on a page, as the notification listener, the launcher and the icon
 * refresh task see it: it shows an unread count, takes a new icon or a new folder list, and
 * redraws after a font change.
 */
public interface BadgeCountable {
    int getIconBadgeCount();

    void setBadgeCount(int count);

    boolean isLocked();

    void setIcon(Drawable icon);

    void updateFolderIcons(List items);

    void refresh();
}
