/*
 * Abstract RelativeLayout base for the badge tiles. Callers push the label, text style, count,
 * colour and icon through these methods and read the count back.
 */
package app.badge;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.widget.RelativeLayout;

public abstract class BadgeView extends RelativeLayout {
    public BadgeView(Context context) {
        super(context);
    }

    public abstract void setLabel(String label);

    public abstract void setTextStyle(int labelFontSizeInPx, Typeface font);

    public abstract void setBadgeCount(int count);

    public abstract int getIconBadgeCount();

    public abstract void setColor(String template);

    public abstract void setIcon(Drawable icon);
}
