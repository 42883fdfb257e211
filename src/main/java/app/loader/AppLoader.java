/*
 * Asks the package manager for every launcher activity, sorts the results by label, repeats that
 * order across the fixed tile positions, then saves the tiles and returns the same list.
 */
package app.loader;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.common.AppDatabase;
import app.model.AppInfo;
import app.util.SettingsStore;

/**
 * Builds the first set of home tiles when none are saved: TILE_COUNT app icons from the installed
 * launcher apps in label order (starting over when there are fewer apps than tiles), saved to the
 * database so the next start reads them back. Every page layout addresses its tiles by position, and
 * none uses more than TILE_COUNT.
 */
public final class AppLoader {
    public static final int TILE_COUNT = 30;

    public List<AppInfo> load(Context context, SettingsStore settings) {
        PackageManager packageManager = context.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_MAIN, null);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> activities = packageManager.queryIntentActivities(intent, 0);
        List<AppInfo> apps = new ArrayList<>();
        for (ResolveInfo info : activities) {
            // These entries only feed the sort, so their icon number is a placeholder 0.
            apps.add(new AppInfo(0, info.loadLabel(packageManager).toString(), info.activityInfo.name, info.activityInfo.packageName, "ICON", "", null));
        }
        Collator collator = Collator.getInstance();
        // A Collator compares by the default locale's rules rather than by char codes, so case and
        // accents do not split the order.
        Collections.sort(apps, (a, b) -> collator.compare(a.appName, b.appName));

        List<AppInfo> tiles = new ArrayList<>();
        for (int i = 0; i < TILE_COUNT; i++) {
            // i % size repeats the list: with 12 apps, tile 12 gets the first app again and tile
            // 29 the sixth. With no apps every tile is blank, so the result always has TILE_COUNT
            // entries.
            AppInfo app = apps.isEmpty() ? null : apps.get(i % apps.size());
            tiles.add(app == null ? new AppInfo(i, "", "", "", "ICON", "", null)
                    : new AppInfo(i, app.appName, app.activityName, app.packageName, "ICON", "", null));
        }
        AppDatabase database = new AppDatabase(context);
        database.open();
        database.saveTiles(tiles, settings);
        database.close();
        return tiles;
    }
}
