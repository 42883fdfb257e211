package app.util;

import android.view.View;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * Abstract holder of launcher-wide static state shared by every caller; references without an
 * initializer start null, so check them before use.
 */
public abstract class LauncherState {
    public static RelativeLayout homeLayout, drawerLayout, overlayLayout;
    public static PanelState currentPanel;
    public static ArrayList visibleItems;
    public static List appList;
    public static HashMap iconMap;
    public static HashMap shortcutMap = null;
    public static Boolean defaultFlag = false;
    public static ArrayList recentItems;
    public static boolean isReady = false,
            isPaused = false,
            isBusy = false;
    public static HashMap iconCache = null;
    // Names some widget views read iconCache's slot under; they only read it, and use nothing.
    public static HashMap stateMap, cache;
    public static View focusedView = null;
    public static HashMap pendingIcons;
    public static final String[] storagePermissions = {
            android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    public static boolean isLoading = false,
            isScrolling = false,
            isSearching = false,
            isRefreshing = false;
    public static HashSet selectedPackages;
    // Notification counts per package (NLService), shown as badges.
    public static HashMap<String, Integer> badgeCounts = new HashMap<>();
    // The launcher's names for currentPanel and drawerLayout; Launcher sets each pair to the same
    // object.
    public static PanelState pageConfig;
    public static RelativeLayout dialogLayout;
    // Set while an app waits for its password; Back then opens the lock screen.
    public static boolean pendingPasswordCheck = false;
}
