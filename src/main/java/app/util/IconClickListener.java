/*
 * Handles taps and long presses on home-screen icons, using the static LauncherState fields as
 * shared state: the drawer layout that shows every popup, the focused view and the current panel,
 * which supplies the sizes, typeface and text colour. A tap on a folder fills the drawer with the
 * folder's contents, and a tap on an app hides the drawer and launches the app. A long press on an
 * app icon opens a box with three action buttons. A long press on a folder opens a yes/no box for
 * deleting it. LauncherState.drawerLayout and currentPanel must already be set before either
 * handler runs.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvaria.moderntheme.launcher.Launcher;
import com.alvaria.moderntheme.launcher.R;

import app.launcher.adapter.ActionClickListener;
import app.launcher.adapter.LinkClickListener;
import app.model.AppInfo;
import app.grid.LauncherActionListener;
import launch.AppLaunchInfo;
import app.theme.pages.ButtonFactory;
import util.LauncherUtils;

import java.util.List;

public final class IconClickListener implements View.OnLongClickListener, View.OnClickListener {

    public final Context context;
    public final Activity activity;
    public final AppSettings callback;

    public IconClickListener(Context context, Activity activity, AppSettings callback) {
        this.context = context;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void onClick(View v) {
        // A busy launcher ignores taps entirely. Nothing is recorded and the drawer is left as it
        // is.
        if (LauncherState.isBusy) return;
        if (v != null) {
            // The tag is null-checked before equals, so a view with no type tag falls through to
            // the app branch.
            if (v.getTag(R.string.TAG_ICON_TYPE) != null && v.getTag(R.string.TAG_ICON_TYPE).equals("FOLDER")) {
                    //launch folder dialog
                    if (v.getTag(R.string.TAG_FOLDER_LIST) != null) {
                        // The folder branch does nothing unless the view carries a folder list, so
                        // a folder-typed view without one ignores the tap.
                        Window window = activity.getWindow();
                        // let the window draw the system bar backgrounds
                        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                        window.setNavigationBarColor(Color.parseColor("#33000000"));
                        window.setStatusBarColor(Color.parseColor("#33000000"));
                        // The pager is hidden so that only the folder view shows through the
                        // backdrop. It is hidden only when both the panel and its pager exist.
                        if(LauncherState.currentPanel != null){
                            if (LauncherState.currentPanel.viewPager != null) {
                                LauncherState.currentPanel.viewPager.setVisibility(View.INVISIBLE);
                            }
                        }
                        // The tapped view is recorded as focused before the drawer content is
                        // replaced.
                        LauncherState.focusedView = v;
                        // This is an unchecked cast. The folder-list tag must hold a List of
                        // AppInfo, or a ClassCastException appears when elements are read.
                        List<AppInfo> folderList = (List<AppInfo>) v.getTag(R.string.TAG_FOLDER_LIST);
                        String folderName = (String) v.getTag(R.string.TAG_APP_NAME);
                        // Clearing first keeps the drawer to one dialog at a time, since it is the
                        // single container shared by all popups.
                        LauncherState.drawerLayout.removeAllViews();
                        LauncherState.drawerLayout.setBackgroundColor(Color.parseColor("#33000000"));
                        // Marks the drawer's content as the folder list, for code that needs to
                        // know which dialog is open.
                        LauncherState.drawerLayout.setTag(R.string.TAG_WHICH_DIALOG, "DIALOG_FOLDER_LIST");
                        // The class is fully qualified as utilities.LauncherUtils, so it is a
                        // different class from the imported util.LauncherUtils. Width, typeface,
                        // colour and folder-name settings all come from the current panel.
                        LauncherState.drawerLayout.addView(utilities.LauncherUtils.createFolderView(context, activity, LauncherState.currentPanel.screenWidth, folderList, folderName, LauncherState.currentPanel.typeface, LauncherState.currentPanel.textColor, LauncherState.currentPanel.folderName, callback));
                        LauncherState.drawerLayout.setVisibility(View.VISIBLE);
                    }
            } else {
                //launch app
                if (v.getTag(R.string.TAG_APP_PACKAGE_NAME) != null ) {
                    if (v.getTag(R.string.TAG_APP_PACKAGE_NAME) != null ) {
                        LauncherState.focusedView = v;
                        String appName = (String) v.getTag(R.string.TAG_APP_NAME);
                        // String.valueOf turns a missing tag into the four-letter text "null"
                        // rather than a null reference. This holds for the activity name on the
                        // next line too.
                        String packageName = String.valueOf(v.getTag(R.string.TAG_APP_PACKAGE_NAME));
                        String activityName = String.valueOf(v.getTag(R.string.TAG_APP_ACTIVITY_NAME));
                        // An open drawer is hidden before launching, so a popup is not left on
                        // screen over the grid.
                        if (LauncherState.drawerLayout != null) {
                            if (LauncherState.drawerLayout.getVisibility() == View.VISIBLE) {
                                LauncherState.drawerLayout.setVisibility(View.GONE);
                            }
                        }
                        AppLaunchInfo appInfo = new AppLaunchInfo();
                        appInfo.appName = appName;
                        appInfo.packageName = packageName;
                        appInfo.activityName = activityName;
                        // A tap from the grid is never a folder launch, so fromFolder is false
                        // here.
                        appInfo.fromFolder = false;
                        // The current pager is handed to the launch helper, so currentPanel must
                        // be non-null on this path.
                        LauncherUtils.launchApp(context, activity, appInfo, LauncherState.currentPanel.viewPager);
                    }
                }
            }
        }
    }

    @Override
    public final boolean onLongClick(View v) {
        // Returning true consumes the press even while busy, so the view does not go on to treat
        // it as a click.
        if (LauncherState.isBusy) return true;
        // Long presses are handled only when Launcher.scrollPosition is 0 or 1. Any other position
        // consumes the press without showing a popup.
        if(Launcher.scrollPosition != 0 && Launcher.scrollPosition != 1){
            return true;
        }
        // isReady is cleared and the view recorded before either branch runs. These two steps
        // happen even when neither branch matches.
        LauncherState.isReady = false;
        LauncherState.focusedView = v;
        // The action box needs all of the name, package and index tags, plus the exact type
        // "ICON". An icon missing any of them gets no popup.
        if (v.getTag(R.string.TAG_APP_NAME) != null && v.getTag(R.string.TAG_APP_PACKAGE_NAME) != null &&  v.getTag(R.string.TAG_ICON_NUM) != null && "ICON".equals(v.getTag(R.string.TAG_ICON_TYPE))) {
                String appName = String.valueOf(v.getTag(R.string.TAG_APP_NAME));
                String packageName = String.valueOf(v.getTag(R.string.TAG_APP_PACKAGE_NAME));
                String activityName = String.valueOf(v.getTag(R.string.TAG_APP_ACTIVITY_NAME));
                LauncherState.drawerLayout.removeAllViews();
                int screenWidth = LauncherState.currentPanel.screenWidth;
                Typeface typeface = LauncherState.currentPanel.typeface;
                int iconSize = LauncherState.currentPanel.iconSize;
                int textColor = LauncherState.currentPanel.textColor;
                LauncherUtils.setSystemBarColors(activity, "D9000000", "D9000000");
                // For a 1080-pixel-wide screen: padding is 27, boxWidth is 1080 - 180 = 900 and
                // boxHeight is 990. btnWidth is 900 - 180 = 720, and btnHeight is 900 / 7 = 128
                // after integer division.
                int padding = screenWidth / 40;
                int boxWidth = screenWidth - screenWidth / 6;
                int boxHeight = boxWidth * 110 / 100;
                int btnWidth = boxWidth - boxWidth / 5;
                int btnHeight = boxWidth / 7;
                RelativeLayout boxLayout = new RelativeLayout(context);
                RelativeLayout.LayoutParams boxParams = new RelativeLayout.LayoutParams(boxWidth, boxHeight);
                // Together these two rules centre the box horizontally and pin it to the bottom of
                // the drawer.
                boxParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                boxParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                boxLayout.setLayoutParams(boxParams);
                // A clickable box takes the touches that land inside it, so they do not reach the
                // drawer beneath.
                boxLayout.setClickable(true);
                boxLayout.setBackgroundColor(Color.WHITE);
                ImageView iconView = new ImageView(context);
                RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(iconSize + padding, iconSize + padding);
                iconParams.setMargins(0, padding * 2, 0, 0);
                iconParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                iconView.setLayoutParams(iconParams);
                // The popup shows a snapshot of the pressed view itself, captured through its
                // drawing cache. The cache is enabled only for the capture and disabled again
                // afterwards.
                View photo = LauncherState.focusedView;
                photo.setDrawingCacheEnabled(true);
                Bitmap bm = Bitmap.createBitmap(photo.getDrawingCache());
                photo.setDrawingCacheEnabled(false);
                iconView.setImageBitmap(bm);
                boxLayout.addView(iconView);
                TextView nameView = new TextView(context);
                RelativeLayout.LayoutParams nameViewParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // The top margin puts the name below the icon: the icon's own height (iconSize +
                // padding) plus its top margin (padding * 2). With iconSize 150 and padding 27,
                // that is 177 + 54 = 231.
                nameViewParams.setMargins(padding, iconSize + padding + padding * 2, padding, padding);
                nameView.setLayoutParams(nameViewParams);
                nameViewParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                nameView.setText(appName);
                nameView.setGravity(Gravity.CENTER);
                LauncherUtils.styleTextView(nameView, 16, textColor, "000000", typeface, 1);
                boxLayout.addView(nameView);
                View changeApp = ButtonFactory.createButton(context, typeface, padding, boxWidth, btnWidth, btnHeight, R.drawable.ic_change_app, context.getResources().getString(R.string.changeApp),textColor);
                // The three buttons are stacked upward from the box's bottom edge, each one
                // btnHeight plus 2 * padding above the last. With 990, 128 and 27, the tops are
                // 380, 562 and 744.
                changeApp.setY(boxHeight - btnHeight * 3.5f - padding * 6);
                boxLayout.addView(changeApp);
                View createAFolder = ButtonFactory.createButton(context, typeface, padding, boxWidth, btnWidth, btnHeight, R.drawable.ic_create_folder, context.getResources().getString(R.string.create_folder),textColor);
                createAFolder.setY(boxHeight - btnHeight * 2.5f - padding * 4);
                boxLayout.addView(createAFolder);
                View appInfo = ButtonFactory.createButton(context, typeface, padding, boxWidth, btnWidth, btnHeight, R.drawable.ic_appinfo, context.getResources().getString(R.string.appInfo),textColor);
                appInfo.setY(boxHeight - btnHeight * 1.5f - padding * 2);
                boxLayout.addView(appInfo);
                changeApp.setOnClickListener(new LinkClickListener(context, 0));
                // This is app.model.IconClickListener, a different class from this one despite the
                // shared simple name. It receives the app's identity and the value 1.
                createAFolder.setOnClickListener(new app.model.IconClickListener(context, activity, appName, packageName, activityName, 1));
                appInfo.setOnClickListener(new ActionClickListener(context,packageName,activity));
                LauncherState.drawerLayout.addView(boxLayout);
                LauncherState.drawerLayout.setVisibility(View.VISIBLE);
        } else if (v.getTag(R.string.TAG_ICON_TYPE) != null && v.getTag(R.string.TAG_ICON_TYPE).equals("FOLDER") && v.getTag(R.string.TAG_FOLDER_LIST) != null) {
                List<AppInfo> folderApps = (List<AppInfo>) v.getTag(R.string.TAG_FOLDER_LIST);
                // The unboxing cast throws if a folder view lacks the index tag.
                int position = (Integer) v.getTag(R.string.TAG_ICON_NUM);
                // The folder's first app stands in for the folder in the AppInfo below, so the
                // list must be non-empty or get(0) throws.
                String packageName = folderApps.get(0).packageName;
                String activityName = folderApps.get(0).activityName;
                String appName = folderApps.get(0).appName;
                String folderId = (String) v.getTag(R.string.TAG_FOLDER_ID);
                String folderName = (String) v.getTag(R.string.TAG_APP_NAME);
                // This AppInfo carries the type "FOLDER" and the folder id. It is handed only to
                // the yes button's listener.
                AppInfo appInfo = new AppInfo(position,appName,activityName,packageName,"FOLDER",folderId,null);
                LauncherState.drawerLayout.removeAllViews();
                LauncherState.drawerLayout.setBackgroundColor(Color.parseColor("#BF000000"));
                int screenWidth = LauncherState.currentPanel.screenWidth;
                Typeface typeface = LauncherState.currentPanel.typeface;
                int iconSize = LauncherState.currentPanel.iconSize;
                int textColor = LauncherState.currentPanel.textColor;
                LauncherUtils.setSystemBarColors(activity, "D9000000", "D9000000");
                // For a 1080-pixel-wide screen: padding is 27, boxWidth is 1080 - 108 = 972 and
                // boxHeight is 729. btnWidth is 486 - 121 = 365, and btnHeight is 121.
                int padding = screenWidth / 40;
                int boxWidth = screenWidth - padding * 4;
                int boxHeight = boxWidth * 75 / 100;
                int btnWidth = boxWidth / 2 - boxWidth / 8;
                int btnHeight = boxWidth / 8;
                RelativeLayout boxLayout = new RelativeLayout(context);
                RelativeLayout.LayoutParams boxParams = new RelativeLayout.LayoutParams(boxWidth, boxHeight);
                boxParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                boxParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                boxLayout.setLayoutParams(boxParams);
                boxLayout.setClickable(true);
                boxLayout.setBackgroundColor(Color.WHITE);
                ImageView iconView = new ImageView(context);
                RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(iconSize + padding, iconSize + padding);
                iconParams.setMargins(0, padding * 2, 0, 0);
                iconParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                iconView.setLayoutParams(iconParams);
                View photo = LauncherState.focusedView;
                photo.setDrawingCacheEnabled(true);
                Bitmap bm = Bitmap.createBitmap(photo.getDrawingCache());
                photo.setDrawingCacheEnabled(false);
                iconView.setImageBitmap(bm);
                boxLayout.addView(iconView);
                TextView nameView = new TextView(context);
                // The message takes 80% of the box width (777 of 972 in the example). With
                // unlimited lines it wraps instead of being cut off.
                RelativeLayout.LayoutParams nameViewParams = new RelativeLayout.LayoutParams(boxWidth * 80 / 100, ViewGroup.LayoutParams.WRAP_CONTENT);
                nameViewParams.setMargins(padding, iconSize + padding + padding * 4, padding, padding);
                nameView.setLayoutParams(nameViewParams);
                nameViewParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                nameView.setText(context.getResources().getString(R.string.delete_folder));
                nameView.setGravity(Gravity.CENTER);
                nameView.setPadding(5,0,5,0);
                LauncherUtils.styleTextView(nameView, 16, textColor, "000000", typeface, 1);
                nameView.setMaxLines(Integer.MAX_VALUE);
                boxLayout.addView(nameView);

                LinearLayout parentBtn = new LinearLayout(context);
                LinearLayout.LayoutParams btnLayoutParams = new LinearLayout.LayoutParams(btnWidth, btnHeight);
                parentBtn.setLayoutParams(btnLayoutParams);
                // Both buttons share this Y value: 729 - 181.5 - 54 = 493.5 in the example.
                parentBtn.setY(boxHeight - btnHeight * 1.5f - padding * 2);
                // The no button's right edge ends padding short of the box centre. In the example
                // its left edge is 486 - 365 - 27 = 94.
                parentBtn.setX(boxWidth / 2 - btnWidth - padding);
                parentBtn.setGravity(Gravity.CENTER_VERTICAL);
                parentBtn.setBackgroundColor(Color.TRANSPARENT);
                boxLayout.addView(parentBtn);
                parentBtn.setBackgroundResource(R.drawable.rounded_corner);
                TextView btn = new TextView(context);
                RelativeLayout.LayoutParams btnRelLayoutParams = new RelativeLayout.LayoutParams(btnWidth, btnHeight);
                btn.setLayoutParams(btnRelLayoutParams);
                btn.setText(context.getResources().getString(R.string.no));
                btn.setGravity(Gravity.CENTER);
                LauncherUtils.styleTextView(btn, 16, textColor, "000000", typeface, 1);
                parentBtn.addView(btn);
                // The no button gets LauncherActionListener with the value 0. It is given no
                // folder data.
                btn.setOnClickListener(new LauncherActionListener(activity,0));

                LinearLayout parentBtn2 = new LinearLayout(context);
                btnLayoutParams = new LinearLayout.LayoutParams(btnWidth, btnHeight);
                parentBtn2.setLayoutParams(btnLayoutParams);
                parentBtn2.setOrientation(LinearLayout.HORIZONTAL);
                parentBtn2.setY(boxHeight - btnHeight * 1.5f - padding * 2);
                // The yes button starts padding past the centre (513 in the example), so 2 *
                // padding separates the pair.
                parentBtn2.setX(boxWidth / 2 + padding);
                parentBtn2.setGravity(Gravity.CENTER_VERTICAL);
                parentBtn2.setBackgroundColor(Color.TRANSPARENT);
                boxLayout.addView(parentBtn2);
                parentBtn2.setBackgroundResource(R.drawable.rounded_corner);
                TextView btn2 = new TextView(context);
                btnRelLayoutParams = new RelativeLayout.LayoutParams(btnWidth, btnHeight);
                btn2.setLayoutParams(btnRelLayoutParams);
                btn2.setText(context.getResources().getString(R.string.yes));
                btn2.setGravity(Gravity.CENTER);
                LauncherUtils.styleTextView(btn2, 16, textColor, "000000", typeface, 1);
                parentBtn2.addView(btn2);
                // The yes button gets ActionClickListener with the folder's AppInfo and the value
                // 1.
                btn2.setOnClickListener(new ActionClickListener(context,activity,appInfo,1));
                LauncherState.drawerLayout.addView(boxLayout);
                LauncherState.drawerLayout.setVisibility(View.VISIBLE);
        }
        // The press is consumed whether or not a box was built.
        return true;
    }
}
