/*
 * Collects the installed icon packs by asking the package manager, once per theme action, which
 * activities answer it, then merges the hits into one list per pack key. A pack that answers
 * several actions ends up under one key, and an activity found twice is listed once.
 */
package app.icons;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Finds the installed icon packs: apps that answer one of the launcher-theme actions icon packs
 * declare. The map's keys are "package##label"; each value lists the pack's theme activities, one
 * map each with its "package" and "activity".
 */
public final class ImageCache {
    private static final String[] THEME_ACTIONS = {"org.adw.launcher.THEMES", "com.gau.go.launcherex.theme",
            "com.novalauncher.THEME", "com.anddoes.launcher.THEME"};

    public ImageCache() {
    }

    public HashMap<String, ArrayList<HashMap<String, String>>> getIconPacks(Context context) {
        HashMap<String, ArrayList<HashMap<String, String>>> packs = new HashMap<>();
        PackageManager packageManager = context.getPackageManager();
        for (String action : THEME_ACTIONS) {
            // GET_META_DATA also loads each activity's meta-data; an action that no app answers
            // gives an empty list and adds nothing.
            List<ResolveInfo> found = packageManager.queryIntentActivities(new Intent(action), PackageManager.GET_META_DATA);
            for (ResolveInfo info : found) {
                String packageName = info.activityInfo.packageName;
                String key = packageName + "##" + info.loadLabel(packageManager);
                ArrayList<HashMap<String, String>> activities = packs.get(key);
                if (activities == null) {
                    activities = new ArrayList<>();
                    packs.put(key, activities);
                }
                HashMap<String, String> entry = new HashMap<>();
                entry.put("package", packageName);
                entry.put("activity", info.activityInfo.name);
                // HashMap equality compares contents, so an activity already added under another
                // action is skipped.
                if (!activities.contains(entry)) {
                    activities.add(entry);
                }
            }
        }
        // Empty when no pack is installed, never null.
        return packs;
    }
}
