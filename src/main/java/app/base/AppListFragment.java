/*
 * Fragment for one launcher page whose content depends on how its pageIndex compares with the
 * current theme. The page matching scrollMode holds the app list, as a dock with a sliding
 * all-apps panel or as a side list, and the other pages get theme decoration or a theme call.
 * onCreate sets pageIndex, onCreateView uses it to pick a layout, and onActivityCreated looks up
 * views in that layout. On the app-list page, onResume reloads apps from preference flags and
 * onDestroy unregisters the package receiver.
 */
package app.base;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.annotation.Nullable;

import com.alvaria.moderntheme.launcher.Launcher;
import com.alvaria.moderntheme.launcher.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import app.common.PackageChangeReceiver;
import app.model.AllAppsPanel;
import app.util.AppSettings;
import app.util.LauncherState;

import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState;

public class AppListFragment extends BaseLauncherFragment {

    /**
     * Shared by all instances and filled in the static block; each app-list page registers its
     * receiver with it.
     */
    public static final IntentFilter packageFilter;
    /**
     * Set on each resume and cleared on each pause, so with several pages it holds whichever call
     * came last.
     */
    public static boolean active = false;
    /**
     * Read from the argument "val" in onCreate, defaulting to 1, and compared with the theme's
     * scrollMode and dragMode.
     */
    public int pageIndex;
    /**
     * Taken from the container in onCreateView, so it stays null when no container is given.
     */
    public Context context;
    public FragmentActivity fragmentManager;
    /**
     * The Launcher activity's appSettings, set in onActivityCreated and read by onResume for the
     * package flags.
     */
    public AppSettings preferences;
    /**
     * The receiver is registered in onActivityCreated and unregistered in onDestroy, on the same
     * page condition.
     */
    public final PackageChangeReceiver packageReceiver = new PackageChangeReceiver(this, 5);
    public RelativeLayout rootView;
    public RelativeLayout allAppsLayout;
    /**
     * Stays null on pages that hold no app list, which the back handlers check for.
     */
    public AllAppsPanel appListController;

    @Override
    public final void onPause() {
        active = false;
        super.onPause();
    }

    @Override
    public final void onResume() {
        active = true;
        super.onResume();
        // Same page test as onDestroy: for example theme type SIDE with scrollMode 1 passes only
        // on the fragment whose pageIndex is 1.
        if (Launcher.currentTheme.appListType.equals("THEME_APP_LIST_TYPE_DOCK") && Launcher.currentTheme.scrollMode == pageIndex || Launcher.currentTheme.appListType.equals("THEME_APP_LIST_TYPE_SIDE") && Launcher.currentTheme.scrollMode == pageIndex) {
            if (LauncherState.isSearching) {
                if (appListController != null) {
                    appListController.hideSearch();
                }
            }
            if (preferences.getBoolean(R.string.pref_key__is_package_removed, false)) {
                // When defaultFlag is set, the first resume only clears it and leaves the removed
                // flag, so a second resume clears the flag and does the full reload with
                // loadApps(true).
                if (!LauncherState.defaultFlag) {
                    preferences.putBoolean(R.string.pref_key__is_package_removed, false);
                    appListController.loadApps(true);
                } else {
                    LauncherState.defaultFlag = Boolean.FALSE;
                }
            }
            // Checked after the removed flag, so with both flags set loadApps(true) runs first and
            // loadApps(false) follows.
            if (preferences.getBoolean(R.string.pref_key__is_package_added, false)) {
                preferences.putBoolean(R.string.pref_key__is_package_added, false);
                appListController.loadApps(false);
            }
        }
    }

    @Override
    public final boolean dispatchBackPress() {
        // An open drawer overlay is emptied and hidden before search is considered, and closing it
        // consumes the press.
        if (LauncherState.drawerLayout != null) {
            if (LauncherState.drawerLayout.getVisibility() == View.VISIBLE) {
                LauncherState.drawerLayout.removeAllViews();
                LauncherState.drawerLayout.setVisibility(View.GONE);
                if (LauncherState.drawerLayout.getTag(R.string.TAG_WHICH_DIALOG) != null) {
                    if ( LauncherState.drawerLayout.getTag(R.string.TAG_WHICH_DIALOG).equals("DIALOG_FOLDER_LIST") && LauncherState.currentPanel != null) {
                        if (LauncherState.currentPanel.viewPager != null) {
                            LauncherState.currentPanel.viewPager.setVisibility(View.VISIBLE);
                        }
                    }

                }
                return true;
            }
        }
        if (LauncherState.isSearching) {
            if (appListController != null) {
                appListController.hideSearch();
                return true;
            }
        }
        // False leaves the press to the caller when neither the overlay nor search was open.
        return false;
    }

    @Override
    public final boolean dispatchBackFallback() {
        if (LauncherState.isSearching) {
            if (appListController != null) {
                appListController.hideSearch();
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        fragmentManager = getActivity();
        // The host activity must be a Launcher, or this cast throws ClassCastException.
        preferences = ((Launcher) getActivity()).appSettings;
        // This condition must match the one in onCreateView, because the ids looked up below are
        // searched in the layout that onCreateView inflated.
        if (Launcher.currentTheme.appListType.equals("THEME_APP_LIST_TYPE_DOCK") && Launcher.currentTheme.scrollMode == pageIndex) {
            RelativeLayout dockSeatLayout = rootView.findViewById(R.id.dockSeat);
            // -1 is MATCH_PARENT, so the seat spans the width and is one gridSize tall, the same
            // height the collapsed panel shows.
            dockSeatLayout.setLayoutParams(new RelativeLayout.LayoutParams(-1, LauncherState.currentPanel.gridSize));
            ImageView imageView = new ImageView(context);
            // Square icon two labelHeights wide with a top margin of three: labelHeight 40 gives
            // 80 by 80 at 120 pixels down, turned upside down by the rotation.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LauncherState.currentPanel.labelHeight * 2, LauncherState.currentPanel.labelHeight * 2);
            layoutParams.setMargins(0, LauncherState.currentPanel.labelHeight * 3, 0, 0);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            imageView.setLayoutParams(layoutParams);
            imageView.setImageResource(R.drawable.arrow_down);
            imageView.setRotation(180);
            dockSeatLayout.addView(imageView);
            // The static sliding panel is set here, before the kind 1 listener and the
            // PanelStateListener that act on it are attached.
            Launcher.slidingPanel = rootView.findViewById(R.id.sliding_layout_base);
            Launcher.slidingPanel.setPanelHeight(LauncherState.currentPanel.gridSize);
            Launcher.slidingPanel.setShadowHeight(0);
            if (Launcher.slidingPanel != null) {
                Launcher.slidingPanel.setPanelState(PanelState.COLLAPSED);
            }
            allAppsLayout = rootView.findViewById(R.id.slidingLayoutAllApps);
            // Starts fully transparent; PanelStateListener raises its alpha with the slide offset
            // and pins it to 0 or 1 when the panel settles.
            allAppsLayout.setAlpha(0.0f);
            RelativeLayout panelAndHomeLayout = rootView.findViewById(R.id.fragmentHomeBase);
            panelAndHomeLayout.setOnTouchListener(new ActionTouchListener(this, context, 1));
            SlidingUpPanelLayout base = Launcher.slidingPanel;
            PanelStateListener listener = new PanelStateListener(this, dockSeatLayout);
            base.addPanelSlideListener(listener);
            this.appListController = new AllAppsPanel(rootView, context, this.fragmentManager);
            if (Launcher.callbackRegistry != null) {
                Launcher.callbackRegistry.widgetHost = this.appListController;
            }
            this.appListController.initViews();
            RelativeLayout themeLayout = Launcher.currentTheme.decorate(dockSeatLayout);
            panelAndHomeLayout.addView(themeLayout);
            // A failed registration is only printed, so page setup carries on; onDestroy swallows
            // the matching unregister error too.
            try {
                context.registerReceiver(packageReceiver, packageFilter);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (Launcher.currentTheme.appListType.equals("THEME_APP_LIST_TYPE_SIDE") && Launcher.currentTheme.scrollMode == pageIndex) {
            this.appListController = new AllAppsPanel(rootView, context, this.fragmentManager);
            if (Launcher.callbackRegistry != null) {
                Launcher.callbackRegistry.widgetHost = this.appListController;
            }
            this.appListController.initViews();
            try {
                context.registerReceiver(packageReceiver, packageFilter);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // The dragMode test comes first, so if dragMode equals 0, 1 or 2 that page gets
            // decoration instead of its theme call.
            if (Launcher.currentTheme.dragMode == pageIndex) {
                RelativeLayout themeLayout = Launcher.currentTheme.decorate(null);
                if (themeLayout != null) {
                    rootView.addView(themeLayout);
                    // The tag is "page" plus the index, for example "page2", and is set only when
                    // decorate returned a layout.
                    rootView.setTag("page" + pageIndex);
                }
            } else if (pageIndex == 0) {
                Launcher.currentTheme.initPreview();
            } else if (pageIndex == 1) {
                Launcher.currentTheme.reloadTheme();
            } else if (pageIndex == 2) {
                Launcher.currentTheme.resetState();
            }
        }
        // Every page's root, app-list pages included, gets a kind 0 listener.
        rootView.setOnTouchListener(new ActionTouchListener(this, context, 0));
    }

    @Override
    public final void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        pageIndex = getArguments() != null ? getArguments().getInt("val") : 1;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (Launcher.currentTheme.appListType.equals("THEME_APP_LIST_TYPE_DOCK") && Launcher.currentTheme.scrollMode == pageIndex) {
            rootView = (RelativeLayout) inflater.inflate(R.layout.fragment_default_dock, container, false);
        } else if (Launcher.currentTheme.appListType.equals("THEME_APP_LIST_TYPE_SIDE") && Launcher.currentTheme.scrollMode == pageIndex) {
            rootView = (RelativeLayout) inflater.inflate(R.layout.app_list_layout, container, false);
        } else {
            rootView = (RelativeLayout) inflater.inflate(R.layout.fragment_zero, container, false);
        }
        context = container != null ? container.getContext() : null;
        return rootView;
    }

    @Override
    public final void onDestroy() {
        if (Launcher.currentTheme.appListType.equals("THEME_APP_LIST_TYPE_DOCK") && Launcher.currentTheme.scrollMode == pageIndex || Launcher.currentTheme.appListType.equals("THEME_APP_LIST_TYPE_SIDE") && Launcher.currentTheme.scrollMode == pageIndex) {
            try {
                // Unregistering a receiver that was never registered throws
                // IllegalArgumentException, which is caught here along with any other failure.
                context.unregisterReceiver(packageReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onDestroy();
    }

    static {
        packageFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        packageFilter.addAction("android.intent.action.PACKAGE_ADDED");
        packageFilter.addAction("android.intent.action.PACKAGE_FULLY_REMOVED");
        packageFilter.addDataScheme("package");
    }
}
