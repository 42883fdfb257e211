/*
 * Opens Settings through openSettings, taps rows on the screen it shows, and checks what lands in
 * AppSettings and LauncherState. The font test picks a font cell and a size tab. The icon-pack
 * test fakes an installed pack with the shadow package manager: a package, an activity answering
 * org.adw.launcher.THEMES, and a Resources subclass whose XML is an in-memory appfilter. It then
 * switches System, Cubes and Default in turn, comparing each time the resource id of the cached
 * icon for the Google activity. Each choice goes through choose, which waits for the icon loading
 * to end before anything is checked.
 */
package com.alvaria.moderntheme.launcher;

import static com.alvaria.moderntheme.launcher.UserActions.install;
import static com.alvaria.moderntheme.launcher.UserActions.openSettings;
import static com.alvaria.moderntheme.launcher.UserActions.settingsRow;
import static com.alvaria.moderntheme.launcher.UserActions.shown;
import static com.alvaria.moderntheme.launcher.UserActions.tap;
import static com.alvaria.moderntheme.launcher.UserActions.waitFor;
import static com.alvaria.moderntheme.launcher.UserActions.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.Xml;
import android.view.View;
import android.view.ViewGroup;

import java.io.StringReader;
import java.lang.reflect.Proxy;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import app.iconpack.settings.IconPackFragment;
import app.util.AppSettings;
import app.util.LauncherState;
import settings2.SettingsFragment;

/** Settings → Font type / Font size, and Settings → Icon pack, reached from the edit strip. */
@RunWith(RobolectricTestRunner.class)
public class FontsAndIconPacksTest {

    /**
     * The shared AppSettings.instance, read after the taps to see what the screens stored.
     */
    private final AppSettings prefs = AppSettings.instance;

    @Before
    public void setUp() {
        BehindCheck.fresh();
    }

    /** A font cell stores its font and the Launcher's texts take it; a size button stores its size. */
    @Test
    public void fontTypeAndFontSize() {
        Launcher launcher = openSettings();
        tap(settingsRow(launcher, R.string.font_type));
        View screen = shown(launcher).getView();

        // The cell label is the font string plus " 4". The chosen path must reach three places:
        // the pref, the Launcher's settingsText typeface and LauncherState.pageConfig.typeface.
        tap(withText(screen, launcher.getString(R.string.font) + " 4"));
        assertEquals("fonts/tp_dot.ttf", prefs.getString2(R.string.pref_key__font_name, null));
        assertEquals("fonts/tp_dot.ttf", family(launcher.settingsText.getTypeface()));
        assertEquals("fonts/tp_dot.ttf", family(LauncherState.pageConfig.typeface));

        // Tab 1 is the second tab, the sizes, where Medium is stored as 2.
        tap(tabView(screen, 1));
        tap(withText(screen, launcher.getString(R.string.medium)));
        assertEquals(2, prefs.getFontSize());
    }

    /**
     * Default, System and an installed pack (an app answering the icon-pack intent, whose appfilter maps the Google
     * app to one of its drawables): each choice stores the pack, moves the check mark and caches the icons anew.
     */
    @Test
    public void iconPacksRecacheTheIcons() {
        String google = "com.google.android.googlequicksearchbox";
        // Installed as a launcher activity so the Google app has an icon to cache and a component
        // for the appfilter to name.
        install(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), google, google + ".Search", "Google");
        installIconPack("com.example.cubes", "Cubes", google + "/" + google + ".Search", "gallery");
        Launcher launcher = openSettings();
        tap(settingsRow(launcher, R.string.icon_pack));
        IconPackFragment screen = (IconPackFragment) shown(launcher);
        // pendingIcons is keyed by package and activity joined with "##".
        String key = google + "##" + google + ".Search";

        choose(screen, launcher.getString(R.string.system_icon));
        assertEquals("SYSTEM", prefs.getIconPackName());
        assertTrue(checked(screen, launcher.getString(R.string.system_icon)));
        // With System, the Google icon must not be the launcher's own bundled drawable for that
        // package; Default must bring that drawable back and store the launcher's own package name
        // as the pack name.
        assertNotEquals(R.drawable.com_google_android_googlequicksearchbox, resId(LauncherState.pendingIcons.get(key)));

        choose(screen, "Cubes");
        assertEquals("com.example.cubes", prefs.getIconPackName());
        assertTrue(checked(screen, "Cubes"));
        // Cubes maps the Google component to "gallery", which resolves to this app's
        // R.drawable.gallery through the getIdentifier override below.
        assertEquals(R.drawable.gallery, resId(LauncherState.pendingIcons.get(key)));

        choose(screen, launcher.getString(R.string.default_icon));
        assertEquals(launcher.getPackageName(), prefs.getIconPackName());
        assertTrue(checked(screen, launcher.getString(R.string.default_icon)));
        assertEquals(R.drawable.com_google_android_googlequicksearchbox, resId(LauncherState.pendingIcons.get(key)));

        // Back from the icon pack screen must land on SettingsFragment once BehindCheck.settle()
        // has run.
        launcher.getOnBackPressedDispatcher().onBackPressed();
        BehindCheck.settle();
        assertTrue(shown(launcher) instanceof SettingsFragment);
    }

    /** Taps a pack and waits until its icons are loaded (the loading view hides again). */
    private static void choose(IconPackFragment screen, String label) {
        tap(withText(screen.getView(), label));
        // A pack choice shows loadingView while it caches icons. The assert after the wait fails
        // the test if waitFor returns while the view is still shown.
        waitFor(() -> screen.loadingView.getVisibility() == View.GONE);
        assertEquals(View.GONE, screen.loadingView.getVisibility());
    }

    private static boolean checked(IconPackFragment screen, String label) {
        ViewGroup cell = (ViewGroup) withText(screen.getView(), label);
        // Child 2 of a pack cell is its check mark; VISIBLE marks the chosen pack.
        return cell.getChildAt(2).getVisibility() == View.VISIBLE;
    }

    private static int resId(Object drawable) {
        // Returns the resource id Robolectric recorded when the drawable was created; the cast
        // fails if the cache holds something other than a Drawable.
        return shadowOf((Drawable) drawable).getCreatedFromResId();
    }

    /** An installed icon pack: its activity answers the ADW theme intent; its appfilter maps a component to a drawable. */
    private static void installIconPack(String pkg, String label, String component, String drawable) {
        // The PackageInfo makes pkg known to the package manager, and the THEMES intent activity
        // makes it appear as a pack. The Resources object below is registered under pkg for its
        // resource lookups.
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        install(new Intent("org.adw.launcher.THEMES"), pkg, pkg + ".Theme", label);
        Resources app = RuntimeEnvironment.getApplication().getResources();
        // A one-item appfilter mapping "ComponentInfo{package/activity}" to a drawable name.
        String appfilter = "<resources><item component=\"ComponentInfo{" + component + "}\" drawable=\"" + drawable + "\"/></resources>";
        ShadowPackageManager.resources.put(pkg, new Resources(app.getAssets(), app.getDisplayMetrics(), app.getConfiguration()) {
            @Override
            public int getIdentifier(String name, String type, String defPackage) {
                // Every xml lookup answers id 1, so getXml is reached whatever name is asked for.
                // Other types resolve by name in the test app's own package, taken from
                // R.drawable.gallery.
                return "xml".equals(type) ? 1 : app.getIdentifier(name, type, app.getResourcePackageName(R.drawable.gallery));
            }

            @Override
            public XmlResourceParser getXml(int id) {
                try {
                    XmlPullParser parser = Xml.newPullParser();
                    parser.setInput(new StringReader(appfilter));
                    // Xml.newPullParser returns a plain XmlPullParser, so a dynamic Proxy presents
                    // it as an XmlResourceParser and forwards each call to it by reflection.
                    return (XmlResourceParser) Proxy.newProxyInstance(XmlResourceParser.class.getClassLoader(),
                            new Class<?>[]{XmlResourceParser.class}, (proxy, method, args) -> method.invoke(parser, args));
                } catch (XmlPullParserException e) {
                    // getXml cannot declare the checked exception, so a parser setup failure
                    // becomes an AssertionError that fails the test.
                    throw new AssertionError(e);
                }
            }
        });
    }

    private static String family(Typeface typeface) {
        // Robolectric's shadow keeps the font description; for a font loaded from assets its
        // family name is the asset path, as the asserts expect.
        return shadowOf(typeface).getFontDescription().getFamilyName();
    }

    private static View tabView(View screen, int index) {
        // Walks from the tabs view to its first child, the tab strip, and returns the tab at
        // index.
        return ((ViewGroup) ((ViewGroup) screen.findViewById(R.id.tabs)).getChildAt(0)).getChildAt(index);
    }
}
