package app.badge2;

import android.content.Context;
import android.widget.RelativeLayout;

import app.iconview.BadgeCountable;

/**
 * Base for shaped launcher icon views; each subclass stores the count that BadgeCountable reports.
 */
public abstract class BadgedIconView extends RelativeLayout implements BadgeCountable {
  @Override
  public abstract int getIconBadgeCount();

  public BadgedIconView(Context context) {
    super(context);
  }
}
