/*
 * A mutable record with public fields and no checks. Both constructors store exactly what they are
 * given, and the no-argument one leaves every field null or zero for the caller to fill.
 */
package app.model;

import java.util.List;

/**
 * One home-screen item: an app icon ("ICON") or a folder ("FOLDER") saved in TAB_APP_INFO, or one
 * app inside a folder (TAB_APP_FOLDER). iconNumber is the ICON_NO of a home item (its position in
 * LauncherState.appList) and the SEQ_NO of a folder entry. A folder item carries its apps in
 * folderItems and its name in appName.
 */
public final class AppInfo {
    public int iconNumber;
    public String appName;
    public String activityName;
    public String packageName;
    public String type;
    public String folderId;
    public List folderItems;

    public AppInfo() {
    }

    public AppInfo(int iconNumber, String appName, String activityName, String packageName, String type, String folderId, List folderItems) {
        this.iconNumber = iconNumber;
        this.appName = appName;
        this.activityName = activityName;
        this.packageName = packageName;
        this.type = type;
        this.folderId = folderId;
        this.folderItems = folderItems;
    }

    /**
     * Package, then "##", then activity: the key LauncherState.pendingIcons is filled under.
     */
    public String getKey() {
        // For example, package "a.b" with activity "a.b.Main" gives "a.b##a.b.Main"; a null field
        // becomes the text "null" in the key.
        return packageName + "##" + activityName;
    }
}
