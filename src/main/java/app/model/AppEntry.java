/*
 * Holds one app's label, package, activity and icon, plus a package##activity key for icon
 * lookups.
 */
package app.model;

import android.graphics.drawable.Drawable;

public final class AppEntry{
    public String label;
    public String packageName;
    public String activityName;
    public Drawable icon;
    public boolean checked;
    public boolean hidden;

    public AppEntry() {}

    public final String getKey() {
        return packageName + "##" + activityName;
    }
}
