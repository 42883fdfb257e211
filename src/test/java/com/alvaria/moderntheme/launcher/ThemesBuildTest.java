package com.alvaria.moderntheme.launcher;

import static com.alvaria.moderntheme.launcher.UserActions.installApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Process;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alvaria.moderntheme.launcher.utils.NLService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.badge.PathMathUtils;
import app.badge2.BadgedIconView;
import app.base.AppListFragment;
import app.model.AppInfo;
import app.util.AppSettings;
import app.util.IconSettings;
import app.util.LauncherState;

@RunWith(RobolectricTestRunner.class)
public class ThemesBuildTest {

    private static final Set<String> APPS = new HashSet<>(Arrays.asList("com.example.mail", "com.example.maps", "com.example.music"));

    private final AppSettings prefs = AppSettings.instance;

    @Before
    public void setUp() {
        BehindCheck.fresh();
        for (String app : APPS) {
            installApp(app.substring(app.lastIndexOf('.') + 1), app);
        }
    }

    /** Every theme number the app stores (1–53) builds its pages, with the home icons taken from the installed apps. */
    @Test
    public void everyThemeBuildsItsPagesWithTheInstalledApps() {
        for (int theme = 1; theme <= 53; theme++) {
            BehindCheck.fresh();
            prefs.putInt2(R.string.pref_key__theme_number, theme);
            ActivityController<Launcher> controller = BehindCheck.start();
            BehindCheck.settle();
            Launcher launcher = controller.get();
            assertTrue("theme " + theme, ((ViewPager) launcher.findViewById(R.id.pager)).getAdapter().getCount() >= 2);
            Set<String> shown = new HashSet<>();
            packagesIn(page(launcher, Launcher.settings.startPage), shown);
            assertFalse("theme " + theme + " shows " + shown, Collections.disjoint(shown, APPS));
            Set<String> installed = new HashSet<>(APPS);
            installed.add(launcher.getPackageName());
            assertTrue("theme " + theme + " shows " + shown, installed.containsAll(shown));
            controller.pause().stop().destroy();
        }
    }

    /** The page transition stored in prefs is set on the pager: with the gate (2) the next page stands turned away. */
    @Test
    public void storedPageTransitionIsAppliedToThePager() {
        prefs.putInt2(R.string.pref_key__pager_animation_number, 2);
        Launcher launcher = BehindCheck.start().get();
        BehindCheck.settle();
        assertEquals(0f, page(launcher, 0).getRotationY(), 0f);
        assertEquals(-90f, page(launcher, 1).getRotationY(), 0f);
    }

    /**
     * Theme 4 leaves room for a label under its home icons. A notification's count shows in the icon's badge;
     * the line under the icon stays empty however often the icon is drawn again.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void notificationCountStaysInTheBadgeAndOffTheLineUnderTheHomeIcon() {
        BadgedIconView icon = homeIconWithANotification(4);
        ViewGroup.LayoutParams size = icon.getLayoutParams();
        Bitmap bitmap = Bitmap.createBitmap(size.width, size.height, Bitmap.Config.ARGB_8888);
        for (int frame = 0; frame < 2; frame++) {
            bitmap.eraseColor(0);
            icon.draw(new Canvas(bitmap));
        }
        int[] below = new int[size.width * (size.height - size.width)];
        bitmap.getPixels(below, 0, size.width, 0, size.width, size.width, size.height - size.width);
        for (int pixel : below) {
            assertEquals("drawn under the icon", 0, pixel);
        }
    }

    /** Themes 20, 32 and 52 fill their home icons with a gradient; the notification badge on them is still red. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void notificationBadgeOnGradientHomeIconsIsRed() {
        for (int theme : new int[] {20, 32, 52}) {
            BehindCheck.fresh();
            BadgedIconView icon = homeIconWithANotification(theme);
            IconSettings spec = (IconSettings) icon.getTag(R.string.TAG_ICON_SPEC);
            Bitmap bitmap = Bitmap.createBitmap(spec.width, spec.height, Bitmap.Config.ARGB_8888);
            icon.draw(new Canvas(bitmap));
            // The badge: radius badgeSize, centred half a badge in from the top-right corner of the inner square;
            // the count sits left of the centre, so the point looked at is right of it.
            int badgeSize = PathMathUtils.scaleDivide(spec.width, spec.widthPercent, 100, 15, 100);
            int inner = spec.width - badgeSize;
            int left = spec.width / 2 - inner / 2;
            int x = (int) (left + inner - badgeSize / 2f + badgeSize * 0.6f);
            int y = (int) (left + badgeSize / 2f);
            assertEquals("theme " + theme, Color.RED, bitmap.getPixel(x, y));
        }
    }

    /** Theme 2, started again with the app list it loaded at hand: its home grid shows the first ten apps of the list, in order. */
    @Test
    public void theme2StartedAgainShowsTheFirstTenAppsInItsHomeGrid() {
        List<String> shown = homeAppsOnASecondStart(2);
        assertEquals(firstTenApps(), shown);
    }

    /** Theme 19, started again with the app list it loaded at hand: each of its ten home slots shows the next app of the list. */
    @Test
    public void theme19StartedAgainShowsTheFirstTenAppsInItsHomeSlots() {
        List<String> shown = homeAppsOnASecondStart(19);
        assertEquals(firstTenApps(), shown);
    }

    /** Installs twelve apps, starts with the theme, lets the app list load, starts again and returns the home page's apps in order. */
    private List<String> homeAppsOnASecondStart(int theme) {
        for (int i = 10; i < 22; i++) {
            installApp("App " + i, "com.example.app" + i);
        }
        prefs.putInt2(R.string.pref_key__theme_number, theme);
        BehindCheck.start().pause().stop().destroy();
        BehindCheck.settle();
        Launcher launcher = BehindCheck.start().get();
        BehindCheck.settle();
        List<String> shown = new ArrayList<>();
        packagesIn(page(launcher, Launcher.settings.startPage), shown);
        return shown;
    }

    private static List<String> firstTenApps() {
        List<String> apps = new ArrayList<>();
        for (Object app : LauncherState.appList.subList(0, 10)) {
            apps.add(((AppInfo) app).packageName);
        }
        return apps;
    }

    /** Starts with the theme, posts a notification for the mail app and returns its home icon. */
    private static BadgedIconView homeIconWithANotification(int theme) {
        AppSettings.instance.putInt2(R.string.pref_key__theme_number, theme);
        Launcher launcher = BehindCheck.start().get();
        BehindCheck.settle();
        Notification n = new Notification.Builder(launcher, "c").build();
        Robolectric.buildService(NLService.class).create().get().onNotificationPosted(new StatusBarNotification(
                "com.example.mail", "com.example.mail", 1, null, 0, 0, n, Process.myUserHandle(), null, 1));
        BehindCheck.idle();
        for (Object view : Launcher.callbackRegistry.pendingTasks) {
            if ("com.example.mail".equals(((View) view).getTag(R.string.TAG_APP_PACKAGE_NAME))) {
                BadgedIconView icon = (BadgedIconView) view;
                assertEquals("theme " + theme, 1, icon.getIconBadgeCount());
                return icon;
            }
        }
        throw new AssertionError("theme " + theme + " has no home icon for the mail app");
    }

    private static View page(Launcher launcher, int index) {
        for (Fragment fragment : launcher.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AppListFragment && ((AppListFragment) fragment).pageIndex == index) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no page " + index);
    }

    private static void packagesIn(View view, Collection<String> found) {
        Object tag = view.getTag(R.string.TAG_APP_PACKAGE_NAME);
        if (tag != null) {
            found.add(tag.toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                packagesIn(group.getChildAt(i), found);
            }
        }
    }
}
