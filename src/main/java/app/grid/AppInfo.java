/*
 * Mutable row data for one launchable activity in the folder picker.
 */
package app.grid;

import android.graphics.drawable.Drawable;

public final class AppInfo {
    public String label;
    public String className;
    public String packageName;
    public Drawable icon;
    public String folderId;
    public boolean selected;
}
