/*
 * Immutable pair of a text label and a drawable icon, set once at construction.
 */
package app.image;

import android.graphics.drawable.Drawable;

public final class LabeledIcon {
    public final Drawable icon;
    public final String label;

    public LabeledIcon(final String label, final Drawable icon) {
        this.icon = icon;
        this.label = label;
    }
}
