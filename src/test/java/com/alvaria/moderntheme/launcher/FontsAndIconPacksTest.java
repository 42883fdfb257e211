package com.alvaria.moderntheme.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Xml;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.io.StringReader;
import java.lang.reflect.Proxy;
import java.time.Duration;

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

    private final AppSettings prefs = AppSettings.instance;

    @Before
    public void setUp() {
        BehindCheck.fresh();
    }

    /** A font cell stores its font and the Launcher's texts take it; a size button stores its size. */
    @Test
    public void fontTypeAndFontSize() {
        Launcher launcher = openSettings();
        tap(row(launcher, R.string.font_type));
        View screen = shown(launcher).getView();

        tap(text(screen, launcher.getString(R.string.font) + " 4"));
        assertEquals("fonts/tp_dot.ttf", prefs.getString2(R.string.pref_key__font_name, null));
        assertEquals("fonts/tp_dot.ttf", family(launcher.settingsText.getTypeface()));
        assertEquals("fonts/tp_dot.ttf", family(LauncherState.pageConfig.typeface));

        tap(tabView(screen, 1));
        tap(text(screen, launcher.getString(R.string.medium)));
        assertEquals(2, prefs.getFontSize());
    }

    /**
     * Default, System and an installed pack (an app answering the icon-pack intent, whose appfilter maps the Google
     * app to one of its drawables): each choice stores the pack, moves the check mark and caches the icons anew.
     */
    @Test
    public void iconPacksRecacheTheIcons() {
        String google = "com.google.android.googlequicksearchbox";
        install(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), google, google + ".Search", "Google");
        installIconPack("com.example.cubes", "Cubes", google + "/" + google + ".Search", "gallery");
        Launcher launcher = openSettings();
        tap(row(launcher, R.string.icon_pack));
        IconPackFragment screen = (IconPackFragment) shown(launcher);
        String key = google + "##" + google + ".Search";

        choose(screen, launcher.getString(R.string.system_icon));
        assertEquals("SYSTEM", prefs.getIconPackName());
        assertTrue(checked(screen, launcher.getString(R.string.system_icon)));
        assertNotEquals(R.drawable.com_google_android_googlequicksearchbox, resId(LauncherState.pendingIcons.get(key)));

        choose(screen, "Cubes");
        assertEquals("com.example.cubes", prefs.getIconPackName());
        assertTrue(checked(screen, "Cubes"));
        assertEquals(R.drawable.gallery, resId(LauncherState.pendingIcons.get(key)));

        choose(screen, launcher.getString(R.string.default_icon));
        assertEquals(launcher.getPackageName(), prefs.getIconPackName());
        assertTrue(checked(screen, launcher.getString(R.string.default_icon)));
        assertEquals(R.drawable.com_google_android_googlequicksearchbox, resId(LauncherState.pendingIcons.get(key)));

        launcher.getOnBackPressedDispatcher().onBackPressed();
        BehindCheck.settle();
        assertTrue(shown(launcher) instanceof SettingsFragment);
    }

    /** Taps a pack and waits until its icons are loaded (the loading view hides again). */
    private static void choose(IconPackFragment screen, String label) {
        tap(text(screen.getView(), label));
        for (int i = 0; i < 40 && screen.loadingView.getVisibility() != View.GONE; i++) {
            BehindCheck.settle();
        }
        assertEquals(View.GONE, screen.loadingView.getVisibility());
    }

    private static boolean checked(IconPackFragment screen, String label) {
        ViewGroup cell = (ViewGroup) text(screen.getView(), label);
        return cell.getChildAt(2).getVisibility() == View.VISIBLE;
    }

    private static int resId(Object drawable) {
        return shadowOf((Drawable) drawable).getCreatedFromResId();
    }

    /** An installed icon pack: its activity answers the ADW theme intent; its appfilter maps a component to a drawable. */
    private static void installIconPack(String pkg, String label, String component, String drawable) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        install(new Intent("org.adw.launcher.THEMES"), pkg, pkg + ".Theme", label);
        Resources app = RuntimeEnvironment.getApplication().getResources();
        String appfilter = "<resources><item component=\"ComponentInfo{" + component + "}\" drawable=\"" + drawable + "\"/></resources>";
        ShadowPackageManager.resources.put(pkg, new Resources(app.getAssets(), app.getDisplayMetrics(), app.getConfiguration()) {
            @Override
            public int getIdentifier(String name, String type, String defPackage) {
                return "xml".equals(type) ? 1 : app.getIdentifier(name, type, app.getResourcePackageName(R.drawable.gallery));
            }

            @Override
            public XmlResourceParser getXml(int id) {
                try {
                    XmlPullParser parser = Xml.newPullParser();
                    parser.setInput(new StringReader(appfilter));
                    return (XmlResourceParser) Proxy.newProxyInstance(XmlResourceParser.class.getClassLoader(),
                            new Class<?>[]{XmlResourceParser.class}, (proxy, method, args) -> method.invoke(parser, args));
                } catch (XmlPullParserException e) {
                    throw new AssertionError(e);
                }
            }
        });
    }

    private static String family(Typeface typeface) {
        return shadowOf(typeface).getFontDescription().getFamilyName();
    }

    private static View tabView(View screen, int index) {
        return ((ViewGroup) ((ViewGroup) screen.findViewById(R.id.tabs)).getChildAt(0)).getChildAt(index);
    }

    // ---- the way a user gets there; used by the other settings tests too ----

    /** Starts behind the check, passes the terms and long-presses the home page: the edit strip shows. */
    static Launcher editStrip() {
        Launcher launcher = BehindCheck.start().get();
        BehindCheck.settle();
        tap(text(launcher.findViewById(R.id.launcherActivityDialogLayout), launcher.getString(R.string.continu)));
        longPressHome(launcher);
        return launcher;
    }

    /** The edit strip's Settings. */
    static Launcher openSettings() {
        Launcher launcher = editStrip();
        tap(launcher.findViewById(R.id.backSetting));
        assertEquals(SettingsFragment.class, shown(launcher).getClass());
        return launcher;
    }

    static Fragment shown(Launcher launcher) {
        return launcher.getSupportFragmentManager().findFragmentById(R.id.fragment_holder);
    }

    /** A long press on an empty spot of the home page shrinks it and shows the edit strip. */
    private static void longPressHome(Launcher launcher) {
        long down = SystemClock.uptimeMillis();
        touch(launcher, down, MotionEvent.ACTION_DOWN);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        touch(launcher, down, MotionEvent.ACTION_UP);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, launcher.findViewById(R.id.backgroundSetting).getVisibility());
    }

    private static void touch(Launcher launcher, long down, int action) {
        MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, 160, 450, 0);
        launcher.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Scrolls the settings list to the row with this title and returns the row. */
    static View row(Launcher launcher, int title) {
        RecyclerView list = find(shown(launcher).getView(), RecyclerView.class);
        String name = launcher.getString(title);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            BehindCheck.idle();
            View row = text(list, name);
            if (row != null) {
                return row;
            }
        }
        throw new AssertionError("no settings row " + name);
    }

    /** The view a tap on the visible text lands on: the text or the nearest parent that takes clicks. */
    static View text(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) {
            View v = root;
            while (!v.isClickable() && v.getParent() instanceof View) {
                v = (View) v.getParent();
            }
            return v;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = text(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static void tap(View view) {
        assertNotNull(view);
        view.performClick();
        BehindCheck.settle();
    }

    /** An installed app: an activity answering the given intent. */
    private static void install(Intent intent, String pkg, String activity, String label) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = pkg;
        info.activityInfo.name = activity;
        info.activityInfo.nonLocalizedLabel = label;
        info.activityInfo.applicationInfo = new ApplicationInfo();
        info.activityInfo.applicationInfo.packageName = pkg;
        info.nonLocalizedLabel = label;
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        shadowOf(pm).addResolveInfoForIntent(intent, info);
    }
}
