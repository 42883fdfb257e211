/*
 * Turns posted notifications into icon badge counts. The posting and removal callbacks update
 * notificationCounts, with one entry per posted notification. rebuildPackageCounts folds that map
 * into the shared static LauncherState.badgeCounts, one total per package, and the static
 * refreshBadgeCounts reads those totals onto the icon views in
 * Launcher.callbackRegistry.pendingTasks and onto the app cells visible in the all-apps list. Both
 * maps are created in onCreate, and both callbacks rebuild the totals before they refresh the
 * views.
 */
package com.alvaria.moderntheme.launcher.utils;

import android.app.Notification;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.alvaria.moderntheme.launcher.Launcher;
import com.alvaria.moderntheme.launcher.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.model.AllAppsPanel;
import app.model.AppItemViewHolder;
import app.model.SectionViewHolder;

import app.util.LauncherState;

import app.iconview.BadgeCountable;

import app.model.AppInfo;

public class NLService extends NotificationListenerService {

    /**
     * Keys are a notification key plus "|" and its post time, and values are Integer counts; the
     * map stays null until onCreate runs.
     */
    public HashMap notificationCounts;

    /**
     * Does nothing without Launcher.callbackRegistry. Folder icons are always recomputed; plain app
     * icons only when their package tag equals packageName, which must be non-null.
     */
    public static void refreshBadgeCounts(final String packageName) {
        // The totals map is read on every call, so callers rebuild it first.
        if (Launcher.callbackRegistry != null) {
            HashMap<String, Integer> packageCountHashMap = LauncherState.badgeCounts;
            if (Launcher.callbackRegistry.pendingTasks != null) {
                ArrayList item = Launcher.callbackRegistry.pendingTasks;
                for (int i = 0; i < item.size(); i++) {
                    View view = (RelativeLayout) item.get(i);
                    HashMap iconCache1 = LauncherState.iconCache;

                    // A folder's badge is the sum over the apps in its folder list; for example,
                    // apps with counts 2 and 3 and one with no entry give 5.
                    if ("FOLDER".equals(String.valueOf((view).getTag(R.string.TAG_ICON_TYPE)))) {
                        List<AppInfo> appInfo2 = (List<AppInfo>) ((RelativeLayout) view).getTag(R.string.TAG_FOLDER_LIST);
                        int totalCount = 0;
                        for (int j = 0; j < appInfo2.size(); j++) {
                            if (packageCountHashMap != null && packageCountHashMap.get(appInfo2.get(j).packageName) != null) {
                                totalCount += packageCountHashMap.get(appInfo2.get(j).packageName);
                            }
                        }
                        // A positive sum is always written, while a zero sum clears the badge only
                        // if it currently shows something.
                        if (totalCount > 0) {
                            if (totalCount == 0) {
                                if (((BadgeCountable) view).getIconBadgeCount() > 0) {
                                    ((BadgeCountable) view).setBadgeCount(totalCount);
                                }
                            } else {
                                ((BadgeCountable) view).setBadgeCount(totalCount);
                            }
                        } else if (totalCount == 0) {
                            // Skipping the write when the badge is already zero avoids setting
                            // views that would not change.
                            if (((BadgeCountable) view).getIconBadgeCount() > 0) {
                                ((BadgeCountable) view).setBadgeCount(0);
                            }
                        } else {
                            ((BadgeCountable) view).setBadgeCount(0);
                        }

                    } else if (packageName.equals(String.valueOf((view).getTag(R.string.TAG_APP_PACKAGE_NAME)))) {
                        // A package with no entry in the totals is treated like a count of zero.
                        if (packageCountHashMap.get(packageName) != null) {
                            int count = packageCountHashMap.get(packageName);
                            if (count == 0) {
                                if (((BadgeCountable) view).getIconBadgeCount() > 0) {
                                    ((BadgeCountable) view).setBadgeCount(count);
                                }
                            } else {
                                ((BadgeCountable) view).setBadgeCount(count);
                            }
                        } else {
                            if (((BadgeCountable) view).getIconBadgeCount() > 0) {
                                ((BadgeCountable) view).setBadgeCount(0);
                            }
                        }
                    }

                }
            }
            // The list is scanned only over the rows laid out on screen; rows outside that range
            // get their counts when they are bound again.
            if (Launcher.callbackRegistry.widgetHost != null) {
                AllAppsPanel appList = (AllAppsPanel) Launcher.callbackRegistry.widgetHost;
                final int index1 = appList.appLayoutManager.findFirstVisibleItemPosition();
                final int index2 = appList.appLayoutManager.findLastVisibleItemPosition();

                // Positions with no laid-out holder return null and fail the instanceof check, so
                // they are skipped.
                for (int i = index1; i <= index2; i++) {
                    if (appList.appList.findViewHolderForAdapterPosition(i) instanceof SectionViewHolder) {
                        SectionViewHolder sectionViewHolder = (SectionViewHolder) appList.appList.findViewHolderForAdapterPosition(i);
                        if (sectionViewHolder != null) {
                            RecyclerView list = sectionViewHolder.list;
                            int itemCount = list.getChildCount();
                            // Inner positions are taken as 0 up to the child count, so only the
                            // first childCount adapter positions of each section are checked.
                            for (int k = 0; k < itemCount; k++) {
                                if (list.findViewHolderForAdapterPosition(k) instanceof AppItemViewHolder) {
                                    AppItemViewHolder appItemViewHolder = (AppItemViewHolder) list.findViewHolderForAdapterPosition(k);
                                    if (appItemViewHolder != null && appItemViewHolder.itemView.getTag(R.string.TAG_APP_PACKAGE_NAME) != null) {
                                        String packageName1   = (String) appItemViewHolder.itemView.getTag(R.string.TAG_APP_PACKAGE_NAME);
                                        int count = 0;
                                        if (packageCountHashMap != null && packageCountHashMap.get(packageName1) != null) {
                                            count = packageCountHashMap.get(packageName1);
                                        }
                                        // Missing counts stay zero, so a cell whose package has no
                                        // notifications is cleared only if it shows a badge.
                                        if (count == 0) {
                                            if (appItemViewHolder.cell.getIconBadgeCount() > 0) {
                                                appItemViewHolder.cell.setBadgeCount(count);
                                            }
                                        } else {
                                            appItemViewHolder.cell.setBadgeCount(count);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Rebuilds the totals from scratch on every call. The first key seen for a package stores that
     * entry's count, and each further key for it adds one. With entries of 2 and 3 for the same
     * package the total is 3 or 4, depending on HashMap iteration order.
     */
    public final void rebuildPackageCounts() {
        // Clearing first means packages with no entries left end up absent, which
        // refreshBadgeCounts reads as zero.
        LauncherState.badgeCounts.clear();
        Iterator it = notificationCounts.entrySet().iterator();

        while (it.hasNext()) {
            Map.Entry pair = (Map.Entry) it.next();
            // the second part of a notification key is the package name
            String[] keySplit = ((String) pair.getKey()).split("\\|");
            String packageName = keySplit[1];
            if (LauncherState.badgeCounts != null && LauncherState.badgeCounts.get(packageName) != null) {
                int totalCount = (Integer) LauncherState.badgeCounts.get(packageName);
                LauncherState.badgeCounts.put(packageName, totalCount + 1);
            } else {
                LauncherState.badgeCounts.put(packageName, (Integer) pair.getValue());
            }
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        Log.i("NLService", "onCreate of NLService ==>");
        // Both maps are replaced, so counts start empty each time the service is created.
        notificationCounts = new HashMap();
        LauncherState.badgeCounts = new HashMap();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onNotificationPosted(StatusBarNotification sbn) {
        if (sbn != null) {
            // Ongoing notifications and group summaries add nothing, so a group counts only its
            // children.
            if (sbn.isOngoing() || 0 != (sbn.getNotification().flags & Notification.FLAG_GROUP_SUMMARY)) {
                return;
            }
            Log.i("NLService", "onNotificationPosted ==> " + "\n" +
                    "isGroup: " + false +
                    " " + "\n" +
                    "ID :" + sbn.getId() +
                    "\n" +
                    "KEY: " + sbn.getKey() + "\n" +
                    "GroupKey: " + sbn.getGroupKey() + " Count:" + sbn.getNotification().extras.get(Notification.EXTRA_TITLE)
                    + " Sort Key:" + sbn.getNotification().getSortKey()
                    + sbn.getNotification().tickerText
                    + sbn.getNotification().number
                    + sbn.getNotification().category
                    + sbn.getNotification().flags
                    + sbn.getNotification().extras.get(Notification.EXTRA_CHANNEL_GROUP_ID)
                    + sbn.describeContents()
                    + sbn.getNotification().publicVersion
                    + sbn.getNotification().contentIntent
                    + sbn.getNotification().extras
            );

            // The post time makes a repost of the same notification a new entry with count 1; only
            // a second posting with both the same key and the same time raises an entry, from 1 to
            // 2.
            String key = sbn.getKey() + '|' + sbn.getPostTime();
            if (notificationCounts != null && notificationCounts.get(key) != null) {
                int count = (Integer) notificationCounts.get(key);
                notificationCounts.put(key, count + 1);
            } else {
                notificationCounts.put(key, 1);
            }
            // The totals must be rebuilt before the refresh, since it reads
            // LauncherState.badgeCounts.
            rebuildPackageCounts();
            refreshBadgeCounts(sbn.getPackageName());
        }
    }

    @Override
    public final void onNotificationRemoved(StatusBarNotification sbn) {
        Log.i("NLService", "*** onNOtificationRemoved");
        Log.i("NLService",
                "ID :" + sbn.getId() + " " + sbn.isOngoing()
                        + " " + sbn.getPackageName()
                        + " isGroupCondition:" + (sbn.getNotification().flags & Notification.FLAG_GROUP_SUMMARY));
        // Removing any non-ongoing notification drops every entry for its package, matched without
        // regard to case, so the package's badge goes to zero.
        if (!sbn.isOngoing()) {
            Log.i("NLService",
                    "inside if ID :" + sbn.getId() + " " + sbn.isOngoing() + " " + sbn.getPackageName());
            String packageName = sbn.getPackageName();
            HashSet<String> toRemoveKeys = new HashSet<>();
            // Keys are collected first and removed after the loop, since removing from the map
            // during entrySet iteration would throw ConcurrentModificationException.
            Iterator it = notificationCounts.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry pair = (Map.Entry) it.next();
                String[] keySplit = ((String) pair.getKey()).split("\\|");
                String pkgNamekey = keySplit[1];
                if (packageName.equalsIgnoreCase(pkgNamekey)) {
                    toRemoveKeys.add((String) pair.getKey());
                }
            }
            for (String key : toRemoveKeys) {
                notificationCounts.remove(key);
            }
            rebuildPackageCounts();
            refreshBadgeCounts(sbn.getPackageName());
        }
    }
}
