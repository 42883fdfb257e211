package app.theme.pages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.content.SharedPreferences;

import com.alvaria.moderntheme.launcher.R;
import com.alvaria.moderntheme.launcher.utils.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.common.AppDatabase;
import app.loader.AppLoader;
import app.model.AppInfo;
import app.shape.AppPrefs;
import app.util.AppSettings;

/**
 * The home pages' icons when nothing is saved yet: the tiles come from the installed apps and are
 * stored, so the next load reads them from the database; each tile's icon comes from the chosen
 * icon pack.
 */
@RunWith(RobolectricTestRunner.class)
public class PagesHomeTilesTest {

    private static void install(Context context, String pkg, String activity, String label) {
        Intent intent = new Intent(Intent.ACTION_MAIN, null);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = pkg;
        info.activityInfo.name = activity;
        info.activityInfo.applicationInfo = new ApplicationInfo();
        info.activityInfo.applicationInfo.packageName = pkg;
        info.nonLocalizedLabel = label;
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(intent, info);
    }

    @Test
    public void firstLoadFillsEveryTileFromTheInstalledAppsAndSavesThem() {
        Context context = RuntimeEnvironment.getApplication();
        install(context, "com.aab.beta", "com.aab.beta.Main", "Beta");
        install(context, "com.aaa.alpha", "com.aaa.alpha.Main", "Alpha");
        // With the launcher itself ("Modern Launcher"), three apps share the tiles.

        List<AppInfo> tiles = new AppLoader().load(context, new AppSettings((MyApplication) context));

        assertEquals(AppLoader.TILE_COUNT, tiles.size());
        // Label order, starting over when the apps run out; each tile is numbered by position.
        assertEquals("com.aaa.alpha", tiles.get(0).packageName);
        assertEquals("com.aab.beta", tiles.get(1).packageName);
        assertEquals("com.aaa.alpha", tiles.get(3).packageName);
        assertEquals(5, tiles.get(5).iconNumber);
        assertEquals("ICON", tiles.get(5).type);

        AppDatabase database = new AppDatabase(context);
        database.open();
        List saved = database.loadAll();
        database.close();
        assertEquals(AppLoader.TILE_COUNT, saved.size());
        assertEquals("com.aaa.alpha.Main", ((AppInfo) saved.get(3)).activityName);
        assertEquals("com.aab.beta", ((AppInfo) saved.get(28)).packageName);
    }

    @Test
    public void iconComesFromTheLauncherPackOrFromTheAppItself() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = context.getSharedPreferences("com.alvaria.moderntheme.launcher", Context.MODE_PRIVATE);
        String key = context.getString(R.string.pref_key__icon_pack_name);

        prefs.edit().putString(key, context.getPackageName()).commit();
        AppPrefs.loaded = false;
        assertNotNull(AppPrefs.getIcon(context, "com.google.android.googlequicksearchbox", "com.google.android.googlequicksearchbox.SearchActivity"));
        assertNull(AppPrefs.getIcon(context, "com.example.unknown", "com.example.unknown.Main"));

        prefs.edit().putString(key, "SYSTEM").commit();
        AppPrefs.loaded = false;
        assertNull(AppPrefs.getIcon(context, "com.google.android.googlequicksearchbox", "com.google.android.googlequicksearchbox.SearchActivity"));
    }
}
