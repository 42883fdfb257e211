package app.badge2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.RelativeLayout;

import java.util.List;

import app.iconview.BadgeCountable;
import app.model.AppInfo;
import app.util.IconSettings;

/**
 * Base for shaped launcher icon views; each subclass stores the count that BadgeCountable reports.
 */
public abstract class BadgedIconView extends RelativeLayout implements BadgeCountable {
  @Override
  public abstract int getIconBadgeCount();

  @Override
  public abstract void setBadgeCount(int count);

  /** Shows a new icon for a single app. */
  @Override
  public abstract void setIcon(Drawable icon);

  /** Takes the item and the cell settings again, then redraws. */
  public abstract void bindAppInfo(AppInfo appInfo, IconSettings iconSettings);

  /** Takes a new list of folder items and loads their icons. */
  public abstract void setFolderApps(List apps);

  /** True once every icon the view draws has been loaded. */
  public abstract boolean isReady();

  /** Drops the loaded icons. */
  public abstract void reset();

  /** The folder list under the name the folder code uses. */
  public void setFolderItems(List items) {
    setFolderApps(items);
  }

  /** The count under the name the folder code uses. */
  public void setIconBadgeCount(int count) {
    setBadgeCount(count);
  }

  @Override
  public void updateFolderIcons(List items) {
    setFolderApps(items);
  }

  /** No icon view is locked; only the page themes have a lock. */
  @Override
  public boolean isLocked() {
    return false;
  }

  /** The typeface and colours live in the shared IconSettings, so a redraw applies them. */
  @Override
  public void refresh() {
    invalidate();
  }

  public BadgedIconView(Context context) {
    super(context);
  }
}
