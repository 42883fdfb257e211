/*
 * Collects the launcher's static helpers: it builds icon and widget views from numeric type codes,
 * loads the launchable apps with their icons, and launches apps, asking for the PIN when an app is
 * locked. It also keeps the recent-apps preference string, applies themes and generated
 * wallpapers, shows and pops fragments in the launcher's container, reads device state and opens
 * system settings screens. Many helpers share the static LauncherState fields and the launcher's
 * preferences: loadInstalledApps fills the locked-app set that launchApp checks, createItemView
 * registers views in Launcher.callbackRegistry that changeTheme empties, and updateIconTag
 * consumes the view left in LauncherState.focusedView. Several helpers cast their Context or
 * Activity to Launcher, so they must be given the launcher activity. The methods near the end
 * forward to the helpers above under the names their callers use.
 */
package util;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.WallpaperManager;
import android.bluetooth.BluetoothAdapter;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.accessibility.AccessibilityManager;
import android.view.animation.BounceInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.material.snackbar.Snackbar;
import com.alvaria.moderntheme.launcher.Launcher;
import com.alvaria.moderntheme.launcher.R;
import com.alvaria.moderntheme.launcher.utils.CustomViewPager;
import com.alvaria.moderntheme.launcher.utils.MyApplication;

import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import animated.SettingsIconView;
import app.base.BaseLauncherFragment;
import app.widget.ColorBorderView;
import app.common.AppDatabase;
import app.common.ClickDispatcher;
import app.handlers.CollatorComparator;
import app.db.AppDatabaseHelper;
import app.dialog.DialogActionListener;
import app.model.AppEntry;
import app.curve.ViewHelper;
import app.shape.AppPrefs;
import app.badge2.BadgedIconView;
import app.badge2.CircleFolderIcon;
import app.badge2.CircleIconView;
import app.badge2.DashedFolderBadgeView;
import icons.DefaultIconView;
import app.badge2.FolderBadgeIcon;
import app.badge2.FolderBadgeView;
import app.badge2.FolderBadgeView2;
import app.badge2.FolderCircleIcon;
import app.badge2.FolderGradientIcon;
import app.badge2.FolderIconAltView;
import app.badge2.FolderIconView;
import app.badge2.FolderIconView2;
import app.badge2.FolderRingIcon;
import app.badge2.GradientFolderBadgeView;
import app.badge2.GradientFolderIconView;
import app.badge2.HexFolderIcon;
import app.badge2.HexagonIconView;
import app.badge2.OctagonIconView;
import app.badge2.RingFolderView;
import app.badge2.RoundedIconView;
import app.badge2.SquareIconView;
import app.badge2.SquircleIconView;
import launch.AppLaunchInfo;
import settings.DismissListener;
import app.lock.PasswordLockFragment;
import app.model.AppInfo;
import grid.GridOverlayView;
import app.wallpaper2.PatternViewBase;
import settings2.SettingsFragment;
import app.image.LabeledIcon;
import app.theme.views.ViewFactory;
import app.settings.WeatherFragment;
import app.badge.ArcBadgeView;
import app.badge.ArcIconView;
import app.badge.BadgeView;
import app.badge.CircleBadgeView;
import app.badge.CornerBadgeView;
import app.badge.CurveBadgeView;
import app.badge.DashedColorView;
import app.badge.FilledCircleIconView;
import app.badge.FlatTileView;
import app.badge.GradientBadgeView;
import app.badge.GradientColorView;
import app.badge.GradientTileView;
import app.badge.PathMathUtils;
import app.badge.RectBadgeView;
import app.badge.RingBadgeView;
import app.badge.RoundRectBadgeView;
import app.badge.RoundedRectIconView;
import app.badge.SolidColorView;
import app.badge.ThemedTileView;
import app.badge.TranslucentTileView;
import app.util.AppSettings;
import app.util.CallbackRegistry;
import app.util.IconClickListener;
import app.util.IconSettings;
import app.util.LauncherState;
import app.util.LauncherThemeBase;
import app.util.SettingsStore;

public abstract class LauncherUtils {
    /**
     * loadInstalledApps sorts with this comparator. The constructor argument picks the
     * CollatorComparator mode: 1 here, 2 for the size comparator below.
     */
    public static final CollatorComparator appNameComparator = new CollatorComparator(1);
    public static final CollatorComparator appSizeComparator = new CollatorComparator(2);

    public static String getFormattedDate(String pattern) {
        // Formats the current time with the given SimpleDateFormat pattern in the default locale.
        // An invalid pattern makes the constructor throw IllegalArgumentException. For example,
        // "HH:mm" at a quarter past three in the afternoon gives "15:15".
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(Long.valueOf(Calendar.getInstance().getTime().getTime()));
    }

    public static void showBannerAd(Context context) {
        // The settings fragment is shown and onFragmentShown is called on every call. The banner
        // part runs only when the show-ads preference is true. context must be the Launcher.
        showFragment(context, new SettingsFragment());
        Launcher launcher = (Launcher) context;
        launcher.onFragmentShown();
        if (launcher.appSettings.getBoolean2(R.string.pref_key__show_ads_key, false)) {
            launcher.adView = new AdView(launcher.appContext);
            if (launcher.appSettings.getBoolean2(R.string.pref_key__show_test_ads, false)) {
                // The test-ads preference picks the test ad unit id from resources; otherwise the
                // live unit id is used.
                launcher.adView.setAdUnitId(launcher.appContext.getResources().getString(R.string.all_apps_banner_ads_test));
            } else {
                launcher.adView.setAdUnitId(launcher.appContext.getResources().getString(R.string.all_apps_banner_ads));
            }
            // The AdView goes into the launcher's ad container before it is sized and loaded, so
            // it renders in place.
            launcher.adContainer.addView(launcher.adView);
            AdRequest request = new AdRequest.Builder().build();
            Display defaultDisplay = launcher.getWindowManager().getDefaultDisplay();
            DisplayMetrics displayMetrics = new DisplayMetrics();
            defaultDisplay.getMetrics(displayMetrics);
            // Anchored adaptive sizes are asked for in dp, so the pixel width is divided by
            // density: 1080 px at density 2.625 gives 411 dp, truncated by the int cast.
            int adWidth = (int) (displayMetrics.widthPixels / displayMetrics.density);
            AdSize currentOrientationAnchoredAdaptiveBannerAdSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(launcher.appContext, adWidth);
            // Size and unit id are both set before loadAd, which the ads SDK requires of an
            // AdView.
            launcher.adView.setAdSize(currentOrientationAnchoredAdaptiveBannerAdSize);
            launcher.adView.loadAd(request);
        }
    }

    /**
     * Formats a byte count with the largest fitting unit, e.g. "1.5 MB".
     */
    public static String formatFileSize(long bytes) {
        // Zero and negative counts return "0" with no unit, which also keeps log10 away from a
        // non-positive argument.
        if (bytes <= 0) {
            return "0";
        }
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        double size = bytes;
        // unitIndex is the whole part of the log base 1024 of the size. For 1536 bytes,
        // log10(1536)/log10(1024) ≈ 1.06 gives index 1; 1536/1024 = 1.5 and the pattern "###0.#"
        // gives "1.5 KB". For 500 bytes the index is 0 and the result is "500 B".
        int unitIndex = (int) (Math.log10(size) / Math.log10(1024.0));
        return new DecimalFormat("###0.#").format(size / Math.pow(1024.0, unitIndex)) + " " + units[unitIndex];
    }

    public static void initStatusIcons(Context context) {
        // The body runs only while the cache is null, so later calls keep the icons and labels
        // built by the first one.
        if (LauncherState.iconCache == null) {
            LauncherState.iconCache = new HashMap<>();
            // Drawables are found by resource name in the app's own package. If a name is absent,
            // getIdentifier returns 0 and getDrawable throws Resources.NotFoundException. The
            // first constructor argument is the entry's starting label or status text.
            LauncherState.iconCache.put("WIFI", new LabeledIcon("Disabled", context.getResources().getDrawable(context.getResources().getIdentifier("wifi", "drawable", context.getPackageName()))));
            LauncherState.iconCache.put("BLUETOOTH", new LabeledIcon("Enabled", context.getResources().getDrawable(context.getResources().getIdentifier("bluetooth", "drawable", context.getPackageName()))));
            LauncherState.iconCache.put("AIRPLANE", new LabeledIcon("Disabled", context.getResources().getDrawable(context.getResources().getIdentifier("airplane", "drawable", context.getPackageName()))));
            LauncherState.iconCache.put("MOBILE_DATA", new LabeledIcon("Enabled", context.getResources().getDrawable(context.getResources().getIdentifier("data", "drawable", context.getPackageName()))));
            LauncherState.iconCache.put("CARRIER", new LabeledIcon("Unknown", context.getResources().getDrawable(context.getResources().getIdentifier("network", "drawable", context.getPackageName()))));
            Drawable drawable = context.getResources().getDrawable(context.getResources().getIdentifier("battery_discharge_90degree_rotated", "drawable", context.getPackageName()));
            // Only the battery drawable is tinted white; the other drawables are stored as loaded.
            DrawableCompat.setTint(DrawableCompat.wrap(drawable), Color.parseColor("#FFFFFF"));
            LauncherState.iconCache.put("BATTERY", new LabeledIcon("Battery", drawable));
            // The memory and RAM entries carry no drawable, so code that reads the cache must
            // allow a null icon for these keys.
            LauncherState.iconCache.put("MEMORY", new LabeledIcon("Memory", null));
            LauncherState.iconCache.put("RAM", new LabeledIcon("Ram", null));
            LauncherState.iconCache.put("CLOUD", new LabeledIcon("Cloud", context.getResources().getDrawable(context.getResources().getIdentifier("cloud_white", "drawable", context.getPackageName()))));
            LauncherState.iconCache.put("LOCATION", new LabeledIcon("Location", context.getResources().getDrawable(context.getResources().getIdentifier("location", "drawable", context.getPackageName()))));
        }
    }

    /**
     * Builds a dismissible snackbar on the nearest suitable parent of the given layout and shows it.
     */
    public static void showSnackbar(Context context, RelativeLayout relativeLayout, String message, String color) {
        // Snackbar.make walks up from the layout to the first CoordinatorLayout or the content
        // FrameLayout, and throws IllegalArgumentException if there is none.
        Snackbar snackbar = Snackbar.make(relativeLayout, message, Snackbar.LENGTH_LONG);
        // -1 is 0xFFFFFFFF, opaque white, used for the action text.
        snackbar.setActionTextColor(-1);
        // color must be six hex digits with no '#'. The BF prefix is the alpha byte (191 of 255),
        // so the bar is about 75% opaque: "336699" becomes #BF336699. With eight digits the string
        // is invalid and parseColor throws.
        snackbar.getView().setBackgroundColor(Color.parseColor("#BF" + color));
        String string = context.getResources().getString(R.string.dismiss);
        ClickDispatcher dismissAction = new ClickDispatcher(snackbar, 20);
        // An empty dismiss string leaves the snackbar without an action button.
        snackbar.setAction(string, dismissAction);
        snackbar.show();
    }

    /**
     * Stores the rating prompt's counters in the launcher's settings. Action 0 stores count as the
     * counter. Actions 1, 2 and 4 raise the next prompt threshold to 40 and reset the counter to
     * 0. Action 3 marks rating as done, after which showRatingPrompt returns at once. Any other
     * action changes nothing. count is read only for action 0, and context must be the Launcher.
     */
    public static void updateRatingState(Context context, int count, int action) {
        SettingsStore appSettings = ((Launcher) context).appSettings;
        if (action == 0) {
            appSettings.putInt2(R.string.pref_key__keyboard_number, count);
            return;
        }
        if (action != 1) {
            if (action == 2) {
                appSettings.putInt2(R.string.pref_key__app_rater_target_index, 40);
                appSettings.putInt2(R.string.pref_key__keyboard_number, 0);
                return;
            } else if (action != 3) {
                if (action != 4) {
                    return;
                }
                appSettings.putInt2(R.string.pref_key__app_rater_target_index, 40);
                appSettings.putInt2(R.string.pref_key__keyboard_number, 0);
                return;
            } else {
                appSettings.putBoolean2(R.string.pref_key__is_rating_done, true);
                return;
            }
        }
        appSettings.putInt2(R.string.pref_key__app_rater_target_index, 40);
        appSettings.putInt2(R.string.pref_key__keyboard_number, 0);
    }

    /**
     * Opens the system storage screen as a new task. Checking resolveActivity first makes the call
     * do nothing, instead of throwing ActivityNotFoundException, on a device without that screen.
     */
    public static void openStorageSettings(Context context) {
        Intent intent = new Intent();
        intent.setAction("android.settings.INTERNAL_STORAGE_SETTINGS");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (context.getPackageManager().resolveActivity(intent, 0) != null) {
            context.startActivity(intent);
        }
    }

    public static long getAvailableStorage() {
        // Reads the partition that holds the data directory, where app data lives.
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        long blockSize = statFs.getBlockSize();
        // getAvailableBlocks returns an int, but multiplying by the long block size makes the
        // product a long, so it does not overflow past 2 GB. For example, 1,000,000 free blocks of
        // 4096 bytes give 4,096,000,000.
        return statFs.getAvailableBlocks() * blockSize;
    }

    public static void styleTextView(TextView textView, int size, int sizeOffset, String color, Typeface typeface, int style) {
        // A null view is ignored. Unit 2 is TypedValue.COMPLEX_UNIT_SP, and the size is size plus
        // sizeOffset, so 14 with an offset of 2 gives 16 sp. color is hex with no '#'. Text is
        // held to one line and cut with an ellipsis at the end.
        if (textView != null) {
            textView.setTextSize(2, size + sizeOffset);
            textView.setTextColor(Color.parseColor("#" + color));
            textView.setMaxLines(1);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            if (typeface != null) {
                textView.setTypeface(typeface, style);
            } else {
                // Without a typeface, the style argument is ignored and Typeface.DEFAULT is used
                // as it is.
                textView.setTypeface(Typeface.DEFAULT);
            }
        }
    }

    public static void saveWallpaper(PatternViewBase patternView, Context context, int width, int height) {
        // width and height must be positive or createBitmap throws. ARGB_4444 takes two bytes per
        // pixel, half of ARGB_8888, at the cost of colour depth: a 1080 x 2463 wallpaper needs
        // about 5.3 MB.
        Bitmap createBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(createBitmap);
        // -16777216 is 0xFF000000, opaque black, so any transparent area of the pattern comes out
        // black in the wallpaper.
        canvas.drawColor(-16777216);
        patternView.draw(canvas);
        WallpaperManager instance = WallpaperManager.getInstance(context);
        try {
            instance.setBitmap(createBitmap);
            // The bitmap is recycled once setBitmap has returned, and only then.
            createBitmap.recycle();
        } catch (Exception e) {
            // A failed setBitmap is only printed, and the current wallpaper stays as it was.
            e.printStackTrace();
        }
    }

    public static int scaleIconSize(int value) {
        // The arithmetic is done by ViewHelper.scaleAddOffset, with the fixed arguments 9, 5 and
        // 32.
        return ViewHelper.scaleAddOffset(value, 9, 5, 32);
    }

    public static void showRatingPrompt(int width, int sizeOffset, Launcher launcher, Launcher launcher2, Typeface typeface, AppSettings appSettings, String color) {
        // Once rating is marked done, every later call returns here. Of the two Launcher
        // arguments, launcher sets the bar colours and goes to the button listeners; launcher2 is
        // the context for views, strings and the state updates.
        if (appSettings.getBoolean2(R.string.pref_key__is_rating_done, false)) {
            return;
        }
        int launchCount = appSettings.getInt2(R.string.pref_key__keyboard_number, 1);
        // The defaults 1 and 15 apply until the preferences are first written. On a fresh install
        // the counter reads 1, which is below 15, so 2 is stored; the dialog shows on the call
        // that reads 15. Action 4 then sets the threshold to 40 and the counter to 0, so the next
        // dialog comes on the call that reads 40, 41 calls later.
        if (launchCount >= appSettings.getInt2(R.string.pref_key__app_rater_target_index, 15)) {
            updateRatingState(launcher2, 0, 4);
            // The drawer's earlier content is removed first, so the dialog is its only child.
            LauncherState.drawerLayout.removeAllViews();
            ViewGroup viewGroup = LauncherState.drawerLayout;
            // All sizes are in pixels and derive from width. For a width of 1080, margin is 27 and
            // the dialog height is 864, which is 80% of the width.
            int margin = width / 40;
            int dialogHeight = (80 * width) / 100;
            // The D9 alpha byte (217 of 255) darkens both system bars to about 85% black while the
            // dialog shows.
            setSystemBarColors(launcher, "D9000000", "D9000000");
            GridOverlayView gridOverlayView = new GridOverlayView(width, dialogHeight, launcher2, color);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, dialogHeight);
            gridOverlayView.setLayoutParams(layoutParams);
            // Rule 13 is RelativeLayout.CENTER_IN_PARENT, which centres the dialog in the drawer.
            layoutParams.addRule(13);
            gridOverlayView.setBackgroundColor(Color.BLACK);
            // Being clickable, the dialog takes touches that would otherwise reach the views under
            // it.
            gridOverlayView.setClickable(true);
            TextView textView = new TextView(launcher2);
            // The title is the width less eight margins, placed four margins in, so it is centred.
            // For a width of 1080 it is 864 px wide from x 108, and 123 px tall at y 78 (864/11).
            textView.setLayoutParams(new RelativeLayout.LayoutParams(width - (margin * 8), dialogHeight / 7));
            textView.setText(launcher2.getResources().getString(R.string.rateUs));
            textView.setX(margin * 4);
            textView.setY(dialogHeight / 11);
            textView.setGravity(Gravity.CENTER);
            textView.setMaxLines(1);
            textView.setPadding(10, 0, 10, 0);
            styleTextView(textView, 18, sizeOffset, "FFFFFF", typeface, 0);
            gridOverlayView.addView(textView);
            TextView textView2 = new TextView(launcher2);
            // -2 is WRAP_CONTENT, so the message grows with its text. Its width is less ten
            // margins and it sits five margins in, which also centres it.
            textView2.setLayoutParams(new LinearLayout.LayoutParams(width - (margin * 10), -2));
            textView2.setText(launcher2.getResources().getString(R.string.rateOurApp));
            // Unit 1 is COMPLEX_UNIT_DIP, so 10 dp of extra spacing is converted to pixels,
            // together with a 0.8 multiplier.
            textView2.setLineSpacing(TypedValue.applyDimension(1, 10.0f, launcher2.getResources().getDisplayMetrics()), 0.8f);
            textView2.setX(margin * 5);
            // The y position comes from ViewHelper.subtractScaled, using the margin and half the
            // dialog height.
            textView2.setY(ViewHelper.subtractScaled(margin, 11, 2, dialogHeight / 2));
            textView2.setTextColor(Color.WHITE);
            textView2.setEllipsize(TextUtils.TruncateAt.END);
            textView2.setGravity(Gravity.START);
            textView2.setPadding(20, 15, 15, 15);
            styleTextView(textView2, 14, sizeOffset, "FFFFFF", typeface, 0);
            // This runs after styleTextView, which set one line, so the message can wrap to five
            // lines.
            textView2.setMaxLines(5);
            gridOverlayView.addView(textView2);
            // Each of the two buttons is center - buttonHeight wide and sits one margin from the
            // centre line. For a width of 1080, buttons are 135 px tall and 405 px wide. The left
            // one spans x 108 to 513 and the right one 567 to 972, a 54 px gap, and both sit at y
            // 864 - 202.5 - 54 = 607.5.
            int center = width / 2;
            int buttonHeight = width / 8;
            int buttonWidth = center - buttonHeight;
            ColorBorderView colorBorderView = new ColorBorderView(launcher2, color);
            colorBorderView.setLayoutParams(new LinearLayout.LayoutParams(buttonWidth, buttonHeight));
            colorBorderView.setOrientation(LinearLayout.HORIZONTAL);
            colorBorderView.setY((dialogHeight - (buttonHeight * 1.5f)) - (margin * 2));
            colorBorderView.setX((center - buttonWidth) - margin);
            colorBorderView.setGravity(Gravity.CENTER_VERTICAL);
            colorBorderView.setBackgroundColor(0);
            gridOverlayView.addView(colorBorderView);
            TextView textView3 = new TextView(launcher2);
            textView3.setLayoutParams(new RelativeLayout.LayoutParams(buttonWidth, buttonHeight));
            textView3.setText(launcher2.getResources().getString(R.string.remindLater));
            textView3.setGravity(Gravity.CENTER);
            styleTextView(textView3, 14, sizeOffset, "FFFFFF", typeface, 0);
            colorBorderView.addView(textView3);
            // The listener gets code 0 for the remind-later button; the rate button below gets
            // code 1.
            textView3.setOnClickListener(new DialogActionListener(launcher2, launcher, 0));
            ColorBorderView colorBorderView2 = new ColorBorderView(launcher2, color);
            colorBorderView2.setLayoutParams(new LinearLayout.LayoutParams(buttonWidth, buttonHeight));
            colorBorderView2.setOrientation(LinearLayout.HORIZONTAL);
            colorBorderView2.setY((dialogHeight - (buttonHeight * 1.5f)) - (margin * 2));
            colorBorderView2.setX(center + margin);
            colorBorderView2.setGravity(Gravity.CENTER_VERTICAL);
            colorBorderView2.setBackgroundColor(0);
            gridOverlayView.addView(colorBorderView2);
            TextView textView4 = new TextView(launcher2);
            textView4.setLayoutParams(new RelativeLayout.LayoutParams(buttonWidth, buttonHeight));
            textView4.setText(launcher2.getResources().getString(R.string.rateUs));
            textView4.setGravity(Gravity.CENTER);
            // Style 1 is Typeface.BOLD, so only the rate label is bold.
            styleTextView(textView4, 14, sizeOffset, "FFFFFF", typeface, 1);
            colorBorderView2.addView(textView4);
            textView4.setOnClickListener(new DialogActionListener(launcher2, launcher, 1));
            viewGroup.addView(gridOverlayView);
            // The drawer is made visible only once the dialog is attached.
            LauncherState.drawerLayout.setVisibility(View.VISIBLE);
        } else {
            // Below the threshold, the counter is raised by one and stored through action 0.
            updateRatingState(launcher2, launchCount + 1, 0);
        }
    }

    /**
     * Sets the default click listener on the specified view.
     */
    public static void setDefaultClickListener(View view) {
        view.setOnClickListener(new DismissListener(2));
    }

    public static float toDensityPixels(Context context, float value, float offset) {
        // densityDpi / 160 is the dp-to-pixel factor. At 480 dpi it is 3.0, so a value of 10 with
        // an offset of 2 gives 36 px.
        return (context.getResources().getDisplayMetrics().densityDpi / 160.0f) * (value + offset);
    }

    public static void setSystemBarColors(Activity activity, String statusBarColor, String navigationBarColor) {
        Window window = activity.getWindow();
        // Integer.MIN_VALUE is 0x80000000, which is FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS. Without it
        // the window ignores the two colour calls below.
        window.addFlags(Integer.MIN_VALUE);
        // Colours are hex with no '#', six or eight digits; for example, "D9000000" is about 85%
        // black.
        window.setStatusBarColor(Color.parseColor("#" + statusBarColor));
        window.setNavigationBarColor(Color.parseColor("#" + navigationBarColor));
    }

    /**
     * Returns the total storage space in bytes of the data directory.
     */
    public static long getTotalStorage() {
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        long blockSize = statFs.getBlockSize();
        // The same long product as getAvailableStorage, but with the total block count in place of
        // the free one.
        return statFs.getBlockCount() * blockSize;
    }

    public static int getPaddedSize(int value) {
        // Adds 3 and a random amount from PathMathUtils.randomInt(6) to value, so calls with the
        // same value can return different results.
        return value + 3 + PathMathUtils.randomInt(6);
    }

    /**
     * Checks whether a touch counts as a tap: no scroll, no long press and little movement.
     */
    public static boolean isTapWithinThreshold(float downX, float upX, float downY, float upY, boolean scrolled, boolean longPressed) {
        // A gesture that already scrolled or long-pressed is never a tap, however little it moved.
        if (scrolled || longPressed) {
            return false;
        }
        float fAbs = Math.abs(downX - upX);
        float fAbs2 = Math.abs(downY - upY);
        // Up to 80 raw pixels of movement on each axis still counts as a tap, so the allowance is
        // smaller on denser screens. Down at (100,200) and up at (150,260) moves 50 and 60 and is
        // a tap; up at (190,200) moves 90 on x and is not.
        float threshold = 80;
        return !(fAbs > threshold) && !(fAbs2 > threshold);
    }

    /**
     * Returns the status bar height in pixels for the given context.
     */
    public static int getStatusBarHeight(Context context) {
        // The platform's own "status_bar_height" dimension is read; when it is not found
        // getIdentifier returns 0 and the height is 0.
        int identifier = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return identifier > 0 ? context.getResources().getDimensionPixelSize(identifier) : 0;
    }

    public static void uninstallApp(Activity activity, String packageName, String activityName, AppSettings appSettings) {
        // Opens the system uninstall screen for the package. EXTRA_RETURN_RESULT asks the
        // installer to report back, and the result comes to the activity's onActivityResult with
        // request code 1004, with the two names as extras.
        Uri uriFromParts = Uri.parse("package:" + packageName);
        Intent intent = new Intent("android.intent.action.UNINSTALL_PACKAGE", uriFromParts);
        intent.putExtra(Intent.EXTRA_RETURN_RESULT, true);
        intent.putExtra("pkgName", packageName);
        intent.putExtra("activityName", activityName);
        activity.startActivityForResult(intent, 1004);
        // The removal flag is set as soon as the screen opens, before the user confirms or
        // cancels.
        appSettings.putBoolean2(R.string.pref_key__is_package_removed, true);
        View view = LauncherState.drawerLayout;
        // The drawer may never have been built, in which case there is nothing to hide.
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    public static int getReducedSize(int value) {
        // Subtracts 2 and a random amount from PathMathUtils.randomInt(6); the temperature helpers
        // near the end forward here.
        return value - 2 - PathMathUtils.randomInt(6);
    }

    /**
     * Returns true if the Wi-Fi is currently enabled.
     */
    public static boolean isWifiEnabled(Context context) {
        try {
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            // Only WIFI_STATE_ENABLED counts. The enabling, disabling and unknown states give
            // false, as does any exception.
            return WifiManager.WIFI_STATE_ENABLED == wifiManager.getWifiState();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Updates the focused icon with the given app and stores it in the database.
     */
    public static void updateIconTag(Context context, String packageName, String appName, String activityName) {
        int iconNum;
        // Works on the icon view last stored in LauncherState.focusedView; with no such view
        // nothing is written. That view must be a BadgedIconView carrying an Integer TAG_ICON_NUM,
        // as set by setIconTags.
        if (LauncherState.focusedView != null) {
            iconNum = (Integer) LauncherState.focusedView.getTag(R.string.TAG_ICON_NUM);
            ((BadgedIconView) LauncherState.focusedView).setIcon(loadAppIcon(context, activityName, packageName, null, null));
            int badgeCount;
            // A missing badge map, or no entry for the package, counts as 0.
            if (LauncherState.badgeCounts == null || LauncherState.badgeCounts.get(packageName) == null) {
                badgeCount = 0;
            } else {
                badgeCount = (Integer) LauncherState.badgeCounts.get(packageName);
            }
            // A zero count is applied only when the view is showing a badge, which clears it.
            // Otherwise a zero leaves the view untouched.
            if (badgeCount == 0) {
                if (((BadgedIconView) LauncherState.focusedView).getIconBadgeCount() > 0) {
                    ((BadgedIconView) LauncherState.focusedView).setBadgeCount(badgeCount);
                }
            } else {
                ((BadgedIconView) LauncherState.focusedView).setBadgeCount(badgeCount);
            }
            LauncherState.focusedView.setTag(R.string.TAG_APP_NAME, appName);
            LauncherState.focusedView.setTag(R.string.TAG_APP_PACKAGE_NAME, packageName);
            LauncherState.focusedView.setTag(R.string.TAG_APP_ACTIVITY_NAME, activityName);
            // The name and version 158 must match how the rest of the app opens this database.
            // SQLiteOpenHelper compares the version with the stored one and upgrades or downgrades
            // when they differ.
            AppDatabaseHelper appDatabaseHelper = new AppDatabaseHelper(context, "com_alvaria_moderntheme_launcher.db", null, 158);
            SQLiteDatabase writableDatabase = appDatabaseHelper.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put("APP_NAME", appName);
            contentValues.put("PACKAGE_NAME", packageName);
            contentValues.put("COL_ACTIVITY_NAME", activityName);
            // Only the row whose ICON_NO equals the tag changes, and with no such row nothing is
            // written. iconNum is an int, so the built WHERE clause holds only digits.
            writableDatabase.update("TAB_APP_INFO", contentValues, "ICON_NO=" + iconNum, null);
            ((AppInfo) LauncherState.appList.get(iconNum)).appName = appName;
            ((AppInfo) LauncherState.appList.get(iconNum)).packageName = packageName;
            ((AppInfo) LauncherState.appList.get(iconNum)).activityName = activityName;
            // LauncherState.appList, updated just above, is indexed by icon number, so position
            // iconNum must hold this icon's AppInfo. If it does not, an IndexOutOfBoundsException
            // is thrown before this close is reached.
            appDatabaseHelper.close();
        }
        // focusedView is cleared in every case, so each selection is applied at most once.
        LauncherState.focusedView = null;
    }

    /**
     * Returns the day of the month from the current date.
     */
    public static String getTodayDay() {
        // "dd" gives a zero-padded two-digit day, such as "07".
        return new SimpleDateFormat("dd", Locale.getDefault()).format(Long.valueOf(Calendar.getInstance().getTime().getTime()));
    }

    /**
     * Dismisses the soft keyboard from the given activity.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View currentFocus = activity.getCurrentFocus();
        // With nothing focused, a detached View is made so the token lookup below has an object to
        // call.
        if (currentFocus == null) {
            currentFocus = new View(activity);
        }
        inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
    }

    public static void applyTheme(final Context context, final Activity activity, LauncherThemeBase baseTheme, AppSettings appSettings) {
        // Copies baseTheme's fields into the preferences one by one, then renders the theme's
        // pattern and sets it as the system wallpaper. Keys and fields are paired as written here,
        // not by matching names, so a change on either side needs the same change on the other.
        appSettings.putInt2(R.string.pref_key__icon_base_width_per, baseTheme.columnGap);
        appSettings.putInt2(R.string.pref_key__icon_base_height_per, baseTheme.padding, new SharedPreferences[0]);
        appSettings.putString2(R.string.pref_key__icon_shape_color, baseTheme.background, new SharedPreferences[0]);
        appSettings.putInt2(R.string.pref_key__icon_shape_width_per, baseTheme.iconScale, new SharedPreferences[0]);
        appSettings.putInt2(R.string.pref_key__icon_shape_height_per, baseTheme.labelScale, new SharedPreferences[0]);
        appSettings.putInt2(R.string.pref_key__icon_image_width_per, baseTheme.rowGap, new SharedPreferences[0]);
        appSettings.putInt2(R.string.pref_key__icon_image_height_per, baseTheme.colorIndex, new SharedPreferences[0]);
        appSettings.putInt2(R.string.pref_key__icon_folder_size_per, baseTheme.animDuration, new SharedPreferences[0]);
        appSettings.putInt2(R.string.pref_key__icon_shape_number, baseTheme.tintAlpha, new SharedPreferences[0]);
        appSettings.putString2(R.string.pref_key__icon_shape_color, baseTheme.backgroundPath, new SharedPreferences[0]);
        appSettings.setIconPackName(baseTheme.iconPack);
        appSettings.putString2(R.string.pref_key__font_color, baseTheme.iconFont, new SharedPreferences[0]);
        appSettings.putInt2(R.string.pref_key__font_size, baseTheme.spacing);
        appSettings.putString2(R.string.pref_key__font_name, baseTheme.fontName);
        appSettings.putString2(R.string.pref_key__theme_color, baseTheme.themeName, new SharedPreferences[0]);
        appSettings.putInt2(R.string.pref_key__wallpaper_number, baseTheme.iconWidth);
        appSettings.putInt2(R.string.pref_key__wallpaper_color_index, baseTheme.iconHeight);
        appSettings.putString2(R.string.pref_key__theme_name, baseTheme.label, new SharedPreferences[0]);
        appSettings.putInt2(R.string.pref_key__theme_number, baseTheme.columns);
        System.out.println("initTheme");
        try {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
            int widthPixels = displayMetrics.widthPixels;
            int heightPixels = displayMetrics.heightPixels;
            // This is integer division. In portrait the width is less than the height, so ratio is
            // 0 and the wallpaper keeps the screen width: 1080 x 2400 gives width 1080 and height
            // 2400 plus the status bar, 2463 with a 63 px bar. In landscape, 2400 x 1080 gives
            // ratio 2 and a width of 2400 + 126.
            int ratio = widthPixels / heightPixels;
            int wallpaperHeight = heightPixels + getStatusBarHeight(context);
            int wallpaperWidth = ratio * getStatusBarHeight(context) + widthPixels;
            // createWidgetView here is in utilities.LauncherUtils, another class with the same
            // simple name, so the call is fully qualified.
            PatternViewBase createWidgetView = utilities.LauncherUtils.createWidgetView(baseTheme.getIconWidth(), context, wallpaperWidth, wallpaperHeight, baseTheme.themeName, activity, baseTheme.iconHeight);
            createWidgetView.setLayoutParams(new RelativeLayout.LayoutParams(wallpaperWidth, wallpaperHeight));
            createWidgetView.setBackgroundColor(0);
            saveWallpaper(createWidgetView, context, wallpaperWidth, wallpaperHeight);
        } catch (Exception e2) {
            // After any exception in the first attempt, the wallpaper is built again with type 1
            // and colour index 0. An exception in this block goes on to the caller.
            DisplayMetrics displayMetrics2 = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics2);
            int widthPixels2 = displayMetrics2.widthPixels;
            int heightPixels2 = displayMetrics2.heightPixels;
            int ratio2 = widthPixels2 / heightPixels2;
            int wallpaperHeight2 = getStatusBarHeight(context) + heightPixels2;
            int wallpaperWidth2 = getStatusBarHeight(context) * ratio2 + widthPixels2;
            PatternViewBase createWidgetView2 = utilities.LauncherUtils.createWidgetView(1, context, wallpaperWidth2, wallpaperHeight2, baseTheme.themeName, activity, 0);
            createWidgetView2.setLayoutParams(new RelativeLayout.LayoutParams(wallpaperWidth2, wallpaperHeight2));
            createWidgetView2.setBackgroundColor(0);
            saveWallpaper(createWidgetView2, context, wallpaperWidth2, wallpaperHeight2);
        }
    }

    public static void updateIcons(Launcher launcher) {
        // Pops every fragment off the launcher's back stack. onFragmentsClosed is still called
        // when the state is saved and nothing was popped.
        FragmentManager fragmentManager = launcher.getSupportFragmentManager();
        // Every fragment on the back stack is popped.
        if (fragmentManager != null && !fragmentManager.isStateSaved()) {
            fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        launcher.onFragmentsClosed();
    }

    public static void applyLanguage(Activity activity, AppSettings appSettings) {
        // A stored "NOT_FOUND" leaves the locale unchanged.
        if ("NOT_FOUND".equals(appSettings.getString2(R.string.pref_key__language_code, ""))) {
            return;
        }
        String languageCode = appSettings.getString2(R.string.pref_key__language_code, "");
        Locale locale = new Locale(languageCode);
        if (languageCode != null) {
            // These two codes are in resource-qualifier form and map to fixed Chinese locales,
            // because new Locale would take the whole string as the language. Other codes, such as
            // "fr", are used as they stand.
            if (languageCode.equals("zh-rTW")) {
                locale = Locale.TRADITIONAL_CHINESE;
            } else if (languageCode.equals("zh-rCN")) {
                locale = Locale.SIMPLIFIED_CHINESE;
            }
        }
        // Locale.setDefault changes the locale for the whole process, so later date formatting in
        // this class uses it too.
        Locale.setDefault(locale);
        Configuration configuration = new Configuration();
        configuration.locale = locale;
        // The new Configuration carries only the locale. Views already showing text keep their
        // strings until they are inflated again.
        activity.getResources().updateConfiguration(configuration, activity.getResources().getDisplayMetrics());
    }

    public static void changeTheme(int themeNumber, FragmentActivity fragmentActivity, Context context, AppSettings appSettings) {
        // The registry's three lists are emptied before the new theme is built, so views of the
        // old theme are no longer held there; createItemView fills pendingTasks again as new views
        // are made.
        CallbackRegistry callbackRegistry = Launcher.callbackRegistry;
        ArrayList arrayList = callbackRegistry.pendingTasks;
        if (arrayList != null) {
            arrayList.clear();
        }
        ArrayList arrayList2 = callbackRegistry.itemListeners;
        if (arrayList2 != null) {
            arrayList2.clear();
        }
        ArrayList arrayList3 = callbackRegistry.refreshListeners;
        if (arrayList3 != null) {
            arrayList3.clear();
        }
        LauncherState.isPaused = true;
        appSettings.putInt2(R.string.pref_key__theme_number, themeNumber);
        // ViewFactory.createPresenter builds the theme object for themeNumber, and applyTheme
        // writes its fields and sets the wallpaper.
        applyTheme(context, fragmentActivity, ViewFactory.createPresenter(themeNumber, fragmentActivity, context, appSettings), appSettings);
    }

    /**
     * context must be a Launcher. Nothing is added, and the container stays hidden, when the
     * activity's state is already saved. The container id must be non-zero.
     */
    public static void showFragment(Context context, BaseLauncherFragment fragment) {
        Launcher launcher = (Launcher) context;
        View view = launcher.fragmentContainer;
        FragmentManager fragmentManager = launcher.getSupportFragmentManager();
        if (fragmentManager != null && !fragmentManager.isStateSaved()) {
            // The container's id is checked before beginTransaction, so a zero id throws without
            // starting a transaction.
            int id = view.getId();
            if (id == 0) {
                throw new IllegalArgumentException("Must use non-zero containerViewId");
            }
            // The fragment replaces what the container shows and goes on the back stack, so Back
            // returns to the screen before it.
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(id, fragment, null);
            transaction.addToBackStack(fragment.getTag());
            transaction.commit();
            // The container is shown only when a transaction was committed.
            view.setVisibility(View.VISIBLE);
        }
    }

    public static void closeFragment(Launcher launcher) {
        FragmentManager fragmentManager = launcher.getSupportFragmentManager();
        if (fragmentManager != null && !fragmentManager.isStateSaved()) {
            // popBackStack is asynchronous and the pop runs later on the main thread, so the count
            // read below still includes the entry being closed.
            fragmentManager.popBackStack();
        }
        // onFragmentsClosed runs only when the back stack held exactly one entry, the one being
        // closed.
        if (fragmentManager.getBackStackEntryCount() == 1) {
            launcher.onFragmentsClosed();
        }
    }

    /**
     * Opens the airplane-mode screen as a new task when one resolves. Any exception on the way is
     * swallowed, so the call never throws.
     */
    public static void openAirplaneSettings(Context context) {
        try {
            Intent intent = new Intent("android.settings.AIRPLANE_MODE_SETTINGS");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            PackageManager packageManager = context.getPackageManager();
            if (packageManager.resolveActivity(intent, 0) != null) {
                context.startActivity(intent);
            }
        } catch (Exception unused) {
        }
    }

    public static int getRandomIndex() {
        // nextInt(7) gives 0 to 6, so the result is 1 to 7 inclusive.
        return new Random().nextInt(7) + 1;
    }

    public static void setOutlineBackground(TextView textView, String color, int strokeWidth) {
        // Draws an oval with a fully transparent fill (alpha 00) and a stroke in color, given as
        // hex with no '#'. strokeWidth is in pixels.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.OVAL);
        gradientDrawable.setColor(Color.parseColor("#00888888"));
        gradientDrawable.setStroke(strokeWidth, Color.parseColor("#" + color));
        textView.setBackground(gradientDrawable);
    }

    public static void openAppDetails(Context context, String packageName) {
        // Neither intent adds FLAG_ACTIVITY_NEW_TASK, so context must be an Activity. When the
        // details screen is missing, the app-list settings open; if that fails too,
        // ActivityNotFoundException reaches the caller.
        try {
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.parse("package:" + packageName));
            context.startActivity(intent);
        } catch (ActivityNotFoundException unused) {
            context.startActivity(new Intent("android.settings.MANAGE_APPLICATIONS_SETTINGS"));
        }
    }

    public static String formatDuration(long time) {
        // time is in milliseconds. Seconds are zero-padded but minutes are not, and the hours part
        // appears only when it is non-zero. 3,725,000 ms gives 1 h with 125,000 left, which is 2
        // min and 5 s, so "1:2:05". 65,000 ms gives "1:05".
        long hours = time / 3600000;
        long remainder = time % 3600000;
        long minutes = remainder / 60000;
        long seconds = (remainder % 60000) / 1000;
        StringBuilder sb2 = new StringBuilder();
        if (hours > 0) {
            sb2.append(hours);
            sb2.append(":");
        }
        sb2.append(minutes);
        sb2.append(":");
        if (seconds < 10) {
            sb2.append("0");
            sb2.append(seconds);
        } else {
            sb2.append(seconds + "");
        }
        return sb2.toString();
    }

    public static void openDefaultFragment(Context context) {
        showFragment(context, new WeatherFragment());
    }

    public static void openPowerUsage(Context context) {
        // Opens the battery usage summary as a new task, and only when some activity handles it.
        Intent intent = new Intent(Intent.ACTION_POWER_USAGE_SUMMARY);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (context.getPackageManager().resolveActivity(intent, 0) != null) {
            context.startActivity(intent);
        }
    }

    public static void openBluetoothSettings(Context context) {
        // Same pattern as the airplane screen: resolve first and swallow any exception.
        try {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_BLUETOOTH_SETTINGS);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            PackageManager packageManager = context.getPackageManager();
            if (packageManager.resolveActivity(intent, 0) != null) {
                context.startActivity(intent);
            }
        } catch (Exception unused) {
        }
    }

    public static void launchApp(Context context, Activity activity, AppLaunchInfo appLaunchInfo, CustomViewPager customViewPager) {
        // activity must be the Launcher, whose settings are read here. With no locked apps, the
        // app is launched straight away.
        AppSettings appSettings = ((Launcher) activity).appSettings;
        if (LauncherState.selectedPackages == null || LauncherState.selectedPackages.size() <= 0) {
            if (customViewPager != null) {
                customViewPager.setVisibility(View.VISIBLE);
            }
            launchAppAndRecord(context, appLaunchInfo, appSettings);
            return;
        }
        // Locked apps are keyed "activity##package", the same form as the hidden-app keys in
        // loadInstalledApps. A locked app opens the PIN fragment with the names in its arguments,
        // and the launch is left to that fragment.
        if (LauncherState.selectedPackages.contains((String) appLaunchInfo.activityName + "##" + (String) appLaunchInfo.packageName)) {
            PasswordLockFragment passwordLockFragment = new PasswordLockFragment();
            Bundle bundle = new Bundle();
            bundle.putString("appName", appLaunchInfo.appName);
            bundle.putString("pkgName", (String) appLaunchInfo.packageName);
            bundle.putString("activityName", (String) appLaunchInfo.activityName);
            bundle.putString("action", "launch");
            passwordLockFragment.setArguments(bundle);
            showFragment(context, passwordLockFragment);
            return;
        }
        // The pager, if given, is shown again before the app starts.
        if (customViewPager != null) {
            customViewPager.setVisibility(View.VISIBLE);
        }
        launchAppAndRecord(context, appLaunchInfo, appSettings);
    }

    /**
     * Starts the app and puts it at the front of the stored recent apps list.
     */
    public static void launchAppAndRecord(Context context, AppLaunchInfo appLaunchInfo, AppSettings appSettings) {
        try {
            // An explicit MAIN/LAUNCHER intent for the exact component. NEW_TASK lets context be
            // any Context, not only an Activity.
            Intent intent = new Intent("android.intent.action.MAIN");
            intent.addCategory("android.intent.category.LAUNCHER");
            intent.setComponent(new ComponentName((String) appLaunchInfo.packageName, (String) appLaunchInfo.activityName));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e2) {
            // After any failure, such as ActivityNotFoundException or a null activity name, the
            // package's default launch intent is tried. getLaunchIntentForPackage returns null for
            // a package without one; the resulting exception is caught and the method returns
            // without recording the app or enabling ads.
            try {
                Intent intentForPackage = context.getPackageManager().getLaunchIntentForPackage((String) appLaunchInfo.packageName);
                intentForPackage.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intentForPackage);
            } catch (Exception unused) {
                return;
            }
        }
        // The app is recorded only when name, package and activity are all non-blank and
        // skipRecents is false.
        if (appLaunchInfo.activityName != null && !((String) appLaunchInfo.activityName).isEmpty() && !((String) appLaunchInfo.activityName).trim().equals("") && appLaunchInfo.packageName != null && !((String) appLaunchInfo.packageName).isEmpty() && !((String) appLaunchInfo.packageName).trim().equals("") && appLaunchInfo.appName != null && !appLaunchInfo.appName.isEmpty() && !appLaunchInfo.appName.trim().equals("") && !appLaunchInfo.skipRecents) {
            String appName = appLaunchInfo.appName;
            String packageName = (String) appLaunchInfo.packageName;
            String activityName = (String) appLaunchInfo.activityName;
            // The stored string lists entries as "name##package##activity", each ended by "//",
            // newest first. The name is Base64 encoded with flag 0 (DEFAULT), which appends a line
            // break.
            String recentApps = appSettings.getString2(R.string.pref_key__recent_apps, null);
            StringBuilder sb2 = new StringBuilder();
            sb2.append(new String(Base64.encode(appName.getBytes(), 0)));
            sb2.append("##");
            sb2.append(packageName);
            sb2.append("##");
            sb2.append(activityName);
            sb2.append("//");
            if (recentApps != null) {
                String[] split = recentApps.split("//");
                int count = 1;
                // Older entries are copied as they stand, names still encoded. An entry is kept
                // only when both its package and its activity differ from the launched app's, and
                // only the first 7 such entries, so at most 8 are stored. Entries without three
                // non-blank parts are dropped. Launching B over "A//B//C//" gives "B//A//C//".
                for (String alreadyAddedItem : split) {
                    String[] parts = alreadyAddedItem.split("##");
                    if (parts.length == 3 && (parts[2] != null && !parts[2].isEmpty() && !parts[2].trim().equals("")) && (parts[1] != null && !parts[1].isEmpty() && !parts[1].trim().equals("")) && (parts[0] != null && !parts[0].isEmpty() && !parts[0].trim().equals(""))) {
                        String storedName = parts[0];
                        String storedPackage = parts[1];
                        String storedActivity = parts[2];
                        if (!packageName.equals(storedPackage) && !storedActivity.equals(activityName) && count <= 7) {
                            sb2.append(storedName);
                            sb2.append("##");
                            sb2.append(storedPackage);
                            sb2.append("##");
                            sb2.append(storedActivity);
                            sb2.append("//");
                            count++;
                        }
                    }
                }
            }
            Log.d("recent apps, update", sb2.toString());
            appSettings.putString2(R.string.pref_key__recent_apps, sb2.toString());
        }
        // Ads are enabled after any successful start, whether or not the app was recorded.
        appSettings.setAdsEnabled(true);
    }

    /**
     * Creates the app icon view of the given icon type and places it by the icon settings.
     */
    public static BadgedIconView createItemView(Context context, Activity activity, AppInfo appInfo, IconSettings iconSettings, int iconType, AppSettings appSettings, boolean skipRegistration) {
        BadgedIconView iconView;
        // iconType must be -1 or one of the listed codes. Any other code leaves iconView null, and
        // the next call after the chain throws NullPointerException.
        if (iconType != -1) {
            if (iconType == 1) {
                iconView = new FolderCircleIcon(context, appInfo, iconSettings);
            } else if (iconType == 3) {
                iconView = new SquareIconView(context, appInfo, iconSettings);
            } else if (iconType == 17) {
                iconView = new FolderBadgeIcon(context, appInfo, iconSettings);
            } else if (iconType == 24) {
                iconView = new FolderRingIcon(context, appInfo, iconSettings);
            } else if (iconType == 29) {
                iconView = new FolderGradientIcon(context, appInfo, iconSettings);
            } else if (iconType != 34) {
                if (iconType != 48) {
                    if (iconType != 6) {
                        if (iconType != 7) {
                            if (iconType != 9) {
                                if (iconType != 10) {
                                    if (iconType != 12) {
                                        if (iconType != 13) {
                                            if (iconType != 43) {
                                                if (iconType != 44) {
                                                    switch (iconType) {
                                                        case 36:
                                                            iconView = new GradientFolderIconView(context, appInfo, iconSettings);
                                                            break;
                                                        case 37:
                                                            iconView = new FolderIconView2(context, appInfo, iconSettings);
                                                            break;
                                                        case 38:
                                                            iconView = new FolderIconAltView(context, appInfo, iconSettings);
                                                            break;
                                                        case 39:
                                                            iconView = new CircleIconView(context, appInfo, iconSettings);
                                                            break;
                                                        case 40:
                                                            iconView = new RoundedIconView(context, appInfo, iconSettings);
                                                            break;
                                                        case 41:
                                                            iconView = new CircleFolderIcon(context, appInfo, iconSettings);
                                                            break;
                                                        default:
                                                            iconView = null;
                                                            break;
                                                    }
                                                } else {
                                                    iconView = new FolderBadgeView2(context, appInfo, iconSettings);
                                                }
                                            } else {
                                                iconView = new HexFolderIcon(context, appInfo, iconSettings);
                                            }
                                        } else {
                                            iconView = new GradientFolderBadgeView(context, appInfo, iconSettings);
                                        }
                                    } else {
                                        iconView = new FolderBadgeView(context, appInfo, iconSettings);
                                    }
                                } else {
                                    iconView = new DashedFolderBadgeView(context, appInfo, iconSettings);
                                }
                            } else {
                                iconView = new SquircleIconView(context, appInfo, iconSettings);
                            }
                        } else {
                            iconView = new HexagonIconView(context, appInfo, iconSettings);
                        }
                    } else {
                        iconView = new OctagonIconView(context, appInfo, iconSettings);
                    }
                } else {
                    iconView = new RingFolderView(context, appInfo, iconSettings);
                }
            } else {
                iconView = new FolderIconView(context, appInfo, iconSettings);
            }
        } else {
            iconView = new DefaultIconView(context, appInfo, iconSettings);
        }
        iconView.setBackgroundColor(0);
        // Size comes from iconSettings, and x and y are set as absolute offsets through setX and
        // setY.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(iconSettings.width, iconSettings.height);
        iconView.setLayoutParams(layoutParams);
        iconView.setX(iconSettings.x);
        iconView.setY(iconSettings.y);
        // Each entry is a RelativeLayout rule verb, such as 13 for CENTER_IN_PARENT, added with no
        // anchor view.
        if (iconSettings.rules != null) {
            int ruleIndex = 0;
            while (ruleIndex < iconSettings.rules.length) {
                layoutParams.addRule(iconSettings.rules[ruleIndex]);
                ruleIndex++;
            }
        }
        // The tags are how later code finds the app behind a view; updateIconTag, for example,
        // reads TAG_ICON_NUM. A null appInfo leaves the view untagged.
        if (appInfo != null) {
            setIconTags(iconView, appInfo.appName, appInfo.packageName, appInfo.activityName, appInfo.iconNumber, appInfo.type, appInfo.folderId, appInfo.folderItems, iconSettings);
        }
        if (iconSettings.clickEnabled) {
            // Click and long click each get their own IconClickListener instance.
            iconView.setOnClickListener(new IconClickListener(context, activity, appSettings));
        }
        if (iconSettings.longClickEnabled) {
            iconView.setOnLongClickListener(new IconClickListener(context, activity, appSettings));
        }
        CallbackRegistry callbackRegistry = Launcher.callbackRegistry;
        // Registered views stay in pendingTasks until changeTheme empties it; with
        // skipRegistration true, the view is never added.
        if (callbackRegistry != null && !skipRegistration) {
            if (callbackRegistry.pendingTasks == null) {
                callbackRegistry.pendingTasks = new ArrayList<>();
            }
            callbackRegistry.pendingTasks.add(iconView);
        }
        return iconView;
    }

    public static long getTotalMemoryMb(Context context) {
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(memoryInfo);
        // 1048576 is 2^20, so bytes become MiB with the remainder cut off: 3,900,000,000 bytes
        // gives 3719.
        return memoryInfo.totalMem / 1048576;
    }

    public static void setOvalBackground(RelativeLayout relativeLayout, String color, String strokeColor, int strokeWidth) {
        // Fill and stroke colours are both hex with no '#'; strokeWidth is in pixels.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.OVAL);
        gradientDrawable.setColor(Color.parseColor("#" + color));
        gradientDrawable.setStroke(strokeWidth, Color.parseColor("#" + strokeColor));
        relativeLayout.setBackground(gradientDrawable);
    }

    public static String getWeekdayNameOffset(int days) {
        // days is added to today, and negative values go back. "EEE" is the short weekday name in
        // the default locale, so an offset of 1 on a Monday gives "Tue" in English.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat("EEE", Locale.getDefault()).format(calendar.getTime());
    }

    public static void setRoundedOutline(TextView textView, String color, int strokeWidth, int cornerRadius) {
        // Draws a rounded rectangle with a fully transparent fill; cornerRadius and strokeWidth
        // are in pixels.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setColor(Color.parseColor("#00000000"));
        gradientDrawable.setStroke(strokeWidth, Color.parseColor("#" + color));
        gradientDrawable.setCornerRadius(cornerRadius);
        textView.setBackground(gradientDrawable);
    }

    /**
     * Returns true if Bluetooth is available and enabled.
     */
    public static boolean isBluetoothEnabled() {
        // getDefaultAdapter returns null on a device without Bluetooth, which gives false.
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    /**
     * Loads the launchable apps, caches their icons and labels, and returns the visible ones sorted by name.
     */
    public static ArrayList loadInstalledApps() {
        // Rebuilds two caches keyed by AppEntry.getKey(): pendingIcons holds each icon and
        // shortcutMap each label. Both cover every launchable activity, hidden ones included, and
        // only the returned list leaves hidden apps out. The maps are cleared first, so removed
        // apps drop out of them.
        ArrayList installedApps = new ArrayList<>();
        if (LauncherState.pendingIcons == null) {
            LauncherState.pendingIcons = new HashMap<>();
        } else {
            LauncherState.pendingIcons.clear();
        }
        if (LauncherState.shortcutMap == null) {
            LauncherState.shortcutMap = new HashMap<>();
        } else {
            LauncherState.shortcutMap.clear();
        }
        PackageManager packageManager = MyApplication.context.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_MAIN, null);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        // Every activity with MAIN and LAUNCHER is returned, so an app with two launcher
        // activities yields two entries.
        List<ResolveInfo> apps = packageManager.queryIntentActivities(intent, 0);
        AppDatabase db = new AppDatabase(MyApplication.context);
        db.openDatabase();
        // Hidden apps are keyed "activity##package".
        HashSet hiddenApps = db.getHiddenApps();
        // The locked set is read with the app list, so a locked app asks for the PIN after a restart too.
        LauncherState.selectedPackages = db.getLockedApps();
        db.closeDatabase();
        for (ResolveInfo ri : apps) {
            try {
                ActivityInfo activityInfo = ri.activityInfo;
                String packageName = activityInfo.packageName;
                String activityName = activityInfo.name;
                String label = activityInfo.loadLabel(packageManager).toString();
                // An empty label is replaced by a fixed placeholder, so no entry takes an empty
                // label into the caches or the sort.
                if (label.isEmpty())
                    label = "zzzzzzzzzzzzzzzzzzzzyyyyxxxwwwvvvuuutttsss";
                AppEntry appEntry = new AppEntry();
                appEntry.label = label;
                appEntry.packageName = packageName;
                appEntry.activityName = activityName;
                // Passing the ResolveInfo spares loadAppIcon a second resolve when the icon pack
                // has no icon.
                LauncherState.pendingIcons.put(appEntry.getKey(), loadAppIcon(MyApplication.context, activityName, packageName, packageManager, ri));
                LauncherState.shortcutMap.put(appEntry.getKey(), label);
                if ((hiddenApps == null) || (!hiddenApps.contains(activityName + "##" + packageName))) {
                    installedApps.add(appEntry);
                }
            } catch (Exception ex) {
            }
        }
        // An exception for one app skips only that app, so the list holds every app that loaded.
        Collections.sort(installedApps, appNameComparator);
        return installedApps;
    }

    /**
     * Returns true if the device is charging or plugged in to AC or USB.
     */
    public static boolean isCharging(Context context) {
        // With a null receiver, nothing is registered; the call returns the last sticky
        // ACTION_BATTERY_CHANGED intent, or null.
        Intent registerReceiver = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        boolean charging = registerReceiver != null && registerReceiver.getIntExtra("status", -1) == BatteryManager.BATTERY_STATUS_CHARGING;
        int plugged = registerReceiver != null ? registerReceiver.getIntExtra("plugged", -1) : 0;
        // 1 is BATTERY_PLUGGED_AC and 2 is BATTERY_PLUGGED_USB. Wireless power (4) counts only
        // while the status is charging, and a full battery on AC still counts because plugged is
        // checked on its own.
        boolean pluggedAc = plugged == 1;
        boolean pluggedUsb = plugged == 2;
        return pluggedAc || pluggedUsb || charging;
    }

    /**
     * Loads the icon of an app activity, preferring the icon pack and falling back to the default app icon.
     */
    public static Drawable loadAppIcon(Context context, String activityName, String packageName, PackageManager packageManager, ResolveInfo resolveInfo) {
        Drawable icon;
        try {
            // The order is the AppPrefs icon for this package and activity, then the activity's
            // own icon, then, on any exception, the platform's default app icon.
            icon = AppPrefs.getIcon(context, packageName, activityName);
            if (icon == null) {
                // Both the PackageManager and the ResolveInfo are optional; missing ones are
                // fetched here.
                packageManager = packageManager == null ? context.getPackageManager() : packageManager;
                if (resolveInfo == null) {
                    Intent intent = new Intent();
                    intent.setComponent(new ComponentName(packageName, activityName));
                    // resolveActivity returns null for an unknown component. The
                    // NullPointerException on the next line is caught and gives the default icon.
                    resolveInfo = packageManager.resolveActivity(intent, 0);
                }
                icon = resolveInfo.activityInfo.loadIcon(packageManager);
            }
        } catch (Exception e2) {
            icon = context.getResources().getDrawable(android.R.drawable.sym_def_app_icon);
        }
        return icon;
    }

    public static void setRoundedBackground(ViewGroup v, String color, String strokeColor, int strokeWidth, int cornerRadius) {
        // Draws a rounded rectangle; fill and stroke colours are hex with no '#'.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setColor(Color.parseColor("#" + color));
        gradientDrawable.setStroke(strokeWidth, Color.parseColor("#" + strokeColor));
        gradientDrawable.setCornerRadius(cornerRadius);
        v.setBackground(gradientDrawable);
    }

    /**
     * Returns true if mobile data is currently enabled.
     */
    public static boolean isMobileDataEnabled(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
        try {
            // Calls the non-public getMobileDataEnabled through reflection. If the method is
            // missing, inaccessible or throws, any exception gives false.
            Method declaredMethod = Class.forName(connectivityManager.getClass().getName()).getDeclaredMethod("getMobileDataEnabled");
            declaredMethod.setAccessible(true);
            return (Boolean) declaredMethod.invoke(connectivityManager);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Creates the widget view of the given widget type, or null for an unknown type.
     */
    public static BadgeView createWidget(Context context, IconSettings iconSettings, String text, int number, int widgetType) {
        // Returns null for any code not handled below, so callers must check for null. The codes
        // overlap with createItemView's, but they map to other classes.
        if (widgetType != 1) {
            if (widgetType != 3) {
                if (widgetType != 15) {
                    if (widgetType != 17) {
                        if (widgetType != 24) {
                            if (widgetType != 29) {
                                if (widgetType != 36) {
                                    if (widgetType != 44) {
                                        if (widgetType != 48) {
                                            if (widgetType == 9) {
                                                return new CurveBadgeView(context, iconSettings, text, number);
                                            }
                                            if (widgetType != 10) {
                                                if (widgetType != 12) {
                                                    if (widgetType != 13) {
                                                        switch (widgetType) {
                                                            case 32:
                                                                return new FlatTileView(context, iconSettings, text, number);
                                                            case 33:
                                                                return new TranslucentTileView(context, iconSettings, text, number);
                                                            case 34:
                                                                return new ThemedTileView(context, iconSettings, text, number);
                                                            default:
                                                                switch (widgetType) {
                                                                    case 39:
                                                                        return new CircleBadgeView(context, iconSettings, text, number);
                                                                    case 40:
                                                                        return new RectBadgeView(context, iconSettings, text, number);
                                                                    case 41:
                                                                        return new RingBadgeView(context, iconSettings, text, number);
                                                                    default:
                                                                        return null;
                                                                }
                                                        }
                                                    }
                                                    return new GradientColorView(context, iconSettings, text, number);
                                                }
                                                return new SolidColorView(context, iconSettings, text, number);
                                            }
                                            return new DashedColorView(context, iconSettings, text, number);
                                        }
                                        return new ArcBadgeView(context, iconSettings, text, number);
                                    }
                                    return new RoundRectBadgeView(context, iconSettings, text, number);
                                }
                                return new GradientBadgeView(context, iconSettings, text, number);
                            }
                            return new GradientTileView(context, iconSettings, text, number);
                        }
                        return new ArcIconView(context, iconSettings, text, number);
                    }
                    return new RoundedRectIconView(context, iconSettings, text, number);
                }
                // Fully qualified because the imported CircleIconView is the app.badge2 class.
                return new app.badge.CircleIconView(context, iconSettings, text, number);
            }
            return new CornerBadgeView(context, iconSettings, text, number);
        }
        return new FilledCircleIconView(context, iconSettings, text, number);
    }

    public static void launchInstalledCalendars(Context context, Activity activity) {
        // A LinkedHashMap keeps insertion order, so the packages are tried as listed and only the
        // first installed one is launched.
        LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put("com.google.android.calendar", "Calendar");
        linkedHashMap.put("com.android.calendar", "Calendar");
        linkedHashMap.put("com.samsung.android.calendar", "Calendar");
        linkedHashMap.put("com.bbk.calendar", "Calendar");
        try {
            PackageManager packageManager = context.getPackageManager();

            // The first installed calendar in this order is launched
            for (Map.Entry<String, String> appLabel : linkedHashMap.entrySet()) {
                String packageName = appLabel.getKey();
                try {
                    // A package that is not installed throws NameNotFoundException, and the loop
                    // moves to the next one.
                    packageManager.getPackageInfo(packageName, 0);
                } catch (PackageManager.NameNotFoundException ignored) {
                    continue;
                }
                // Only the package is set. With activityName null, the explicit ComponentName in
                // launchAppAndRecord throws, so the package's launch intent is used, and the null
                // names keep the app out of recents. activity must be the Launcher.
                AppLaunchInfo appLaunchInfo = new AppLaunchInfo();
                appLaunchInfo.packageName = packageName;
                appLaunchInfo.skipRecents = false;
                launchApp(context, activity, appLaunchInfo, null);
                break;
            }

        } catch (Exception ignored) {
        }
    }

    public static long getAvailableMemoryMb(Context context) {
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(memoryInfo);
        // Available memory in MiB, truncated as in getTotalMemoryMb.
        return memoryInfo.availMem / 1048576;
    }

    public static void openAlarms(Context context) {
        Intent intent = new Intent("android.intent.action.SHOW_ALARMS");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (context.getPackageManager().resolveActivity(intent, 0) != null) {
            context.startActivity(intent);
        }
    }

    /**
     * Returns the size scaled to its largest fitting unit as a number, e.g. 1.5 for 1.5 MB.
     */
    public static float getFileSizeValue(long bytes) {
        if (bytes <= 0) {
            return 0.0f;
        }
        double size = bytes;
        // Uses the same unit index as formatFileSize, so 1,572,864 bytes gives index 2 and 1.5.
        // The format and the parse both use the default locale, so a comma decimal separator reads
        // back correctly; if parsing fails, 50 is returned.
        int unitIndex = (int) (Math.log10(size) / Math.log10(1024.0d));
        NumberFormat numberFormat = NumberFormat.getInstance();
        try {
            return numberFormat.parse(new DecimalFormat("##0.#").format(size / Math.pow(1024.0d, unitIndex))).floatValue();
        } catch (Exception e) {
            e.printStackTrace();
            return 50.0f;
        }
    }

    public static void setIconTags(RelativeLayout iconView, String appName, String packageName, String activityName, int iconNumber, String iconType, String folderId, List folderList, IconSettings iconSettings) {
        // Each tag is written only for a non-null value, and an iconNumber of -1 means none, so
        // nulls leave tags from earlier calls in place. The keys are R.string ids, because
        // View.setTag(int, Object) needs resource ids.
        if (appName != null) {
            iconView.setTag(R.string.TAG_APP_NAME, appName);
        }
        if (packageName != null) {
            iconView.setTag(R.string.TAG_APP_PACKAGE_NAME, packageName);
        }
        if (activityName != null) {
            iconView.setTag(R.string.TAG_APP_ACTIVITY_NAME, activityName);
        }
        if (-1 != iconNumber) {
            iconView.setTag(R.string.TAG_ICON_NUM, Integer.valueOf(iconNumber));
        }
        if (iconType != null) {
            iconView.setTag(R.string.TAG_ICON_TYPE, iconType);
        }
        if (folderId != null) {
            iconView.setTag(R.string.TAG_FOLDER_ID, folderId);
        }
        if (folderList != null) {
            iconView.setTag(R.string.TAG_FOLDER_LIST, folderList);
        }
        if (iconSettings != null) {
            iconView.setTag(R.string.TAG_ICON_SPEC, iconSettings);
        }
    }

    /**
     * Returns true if airplane mode is enabled.
     */
    public static boolean isAirplaneModeOn(Context context) {
        // Reads Settings.System "airplane_mode_on"; an unset value counts as 0, which is off.
        return Settings.System.getInt(context.getContentResolver(), "airplane_mode_on", 0) != 0;
    }

    public static void openMobileNetworkSettings(Context context) {
        // Opens the mobile network operator screen; the resolve check and the swallowed exception
        // work as for the other settings screens.
        try {
            Intent intent = new Intent(Settings.ACTION_NETWORK_OPERATOR_SETTINGS);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            PackageManager packageManager = context.getPackageManager();
            if (packageManager.resolveActivity(intent, 0) != null) {
                context.startActivity(intent);
            }
        } catch (Exception unused) {
        }
    }

    public static void openWifiSettings(Context context) {
        // Opens the Wi-Fi screen as a new task, and only when it resolves.
        try {
            Intent intent = new Intent("android.settings.WIFI_SETTINGS");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (context.getPackageManager().resolveActivity(intent, 0) != null) {
                context.startActivity(intent);
            }
        } catch (Exception unused) {
        }
    }

    /**
     * Returns current battery level as a percentage (0-100).
     */
    public static float getBatteryLevel(Context context) {
        // A null context, missing extras and any exception all give 50.
        if (context == null)
            return 50.0f;
        try {
            Intent batteryIntent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            float level = 50.0f;
            if (batteryIntent != null) {
                int rawLevel = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                int scale = batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
                if (rawLevel != -1 && scale != -1) {
                    // The division is done in float before scaling. Level 45 of scale 100 gives
                    // 45.0, and level 3 of scale 5 gives 60.0.
                    level = (float) rawLevel / scale * 100.0f;
                }
            }
            return level;
        } catch (Exception ex) {
            return 50.0f;
        }
    }

    /**
     * Returns true if there is an active network.
     */
    public static boolean isNetworkConnected(Context context) {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // Any default network counts; whether it reaches the internet is not checked. Any
            // exception gives false.
            return connectivityManager.getActiveNetworkInfo() != null;
        } catch (Exception ex) {
            return false;
        }
    }

    public static String getDayOfMonthOffset(int days) {
        // The day moves across month ends: an offset of -1 on the 1st gives the previous month's
        // last day, such as "30" or "31".
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat("dd", Locale.getDefault()).format(calendar.getTime());
    }

    public static String formatDayOfMonth(int days) {
        // Gives the same result as getDayOfMonthOffset.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat("dd", Locale.getDefault()).format(calendar.getTime());
    }

    public static int getVersionCode(Context context) {
        int versionCode = 0;
        try {
            // Reads versionCode for the package named here; if that package is not found, 0 is
            // returned.
            versionCode = context.getPackageManager().getPackageInfo("com.alvaria.moderntheme.launcher", 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return versionCode;
    }

    /**
     * Adds a settings icon to the layout that bounces sideways without end.
     */
    public static void addBouncingSettingsIcon(RelativeLayout layout, Context context, int width, int height, int x, int y, String color, String label, int rotation) {
        SettingsIconView iconView = new SettingsIconView(context);
        // Fields are set directly before the view is attached. The padding is one fourteenth of
        // the height.
        iconView.viewContext = context;
        iconView.label = label;
        iconView.viewWidth = width;
        iconView.viewHeight = height;
        iconView.padding = height / 14;
        new RectF();
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        iconView.paint = paint;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(5.0f);
        // This colour goes to parseColor as it is, so it needs its leading '#'.
        paint.setColor(Color.parseColor(color));
        new Path();
        iconView.icon = iconView.getResources().getDrawable(R.drawable.settings);
        // The view is its own touch listener.
        iconView.setOnTouchListener(iconView);
        iconView.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
        iconView.setBackgroundColor(0);
        // Rotation and position are set on layout, not on the icon, so they move everything in the
        // layout.
        layout.setRotation(rotation);
        layout.addView(iconView);
        layout.setX(x);
        layout.setY(y);
        // Bounces translationX from -20 to 0 px over 1000 ms. Repeat mode 2 is REVERSE and count
        // -1 is INFINITE, so the animation never stops on its own.
        ObjectAnimator animator = ObjectAnimator.ofFloat(iconView, "translationX", -20.0f, 0.0f);
        animator.setDuration(1000L);
        animator.setInterpolator(new BounceInterpolator());
        animator.setRepeatMode(2);
        animator.setRepeatCount(-1);
        animator.start();
    }

    /**
     * Creates a full-screen layout with a centered progress bar and a message below it.
     */
    public static RelativeLayout createLoadingLayout(Context context, int size, int textOffset, String text, String backgroundColor, String color) {
        // Both colours go to Color.parseColor as they are, so here they need a leading '#', unlike
        // the helpers that add one.
        RelativeLayout layout = new RelativeLayout(context);
        layout.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        layout.setBackgroundColor(Color.parseColor(backgroundColor));
        // Being clickable, the overlay takes the taps meant for the views under it while loading.
        layout.setClickable(true);
        ProgressBar progressBar = new ProgressBar(context);
        // The bar is size/6 square and raised size/12 from centre; the text is lowered size/12
        // plus textOffset. With a size of 1080, the bar is 180 px and raised 90 px, and the text
        // is lowered 90 px plus the offset.
        int barSize = size / 6;
        RelativeLayout.LayoutParams barParams = new RelativeLayout.LayoutParams(barSize, barSize);
        barParams.addRule(13);
        // MULTIPLY tints the spinner drawable with color.
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor(color), PorterDuff.Mode.MULTIPLY);
        progressBar.setLayoutParams(barParams);
        progressBar.setY(-size / 12);
        layout.addView(progressBar);
        TextView textView = new TextView(context);
        RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(-1, -2);
        textParams.addRule(13);
        textView.setLayoutParams(textParams);
        textView.setText(text);
        textView.setTextColor(Color.parseColor(color));
        textView.setGravity(Gravity.CENTER);
        // setTextSize(float) takes sp.
        textView.setTextSize(16.0f);
        textView.setY(size / 12 + textOffset);
        layout.addView(textView);
        return layout;
    }

    /**
     * The home pager's page transition for a pager_animation_number: 1 zoom, 2 gate, 3 depth,
     * 4 pop, 5 vertical flip, 6 horizontal flip, 7 clock, 8 cube. Anything else (9 is "None")
     * returns null, which leaves the pager without a transition.
     */
    public static ViewPager.PageTransformer createBackgroundEffect(int type) {
        switch (type) {
            case 1:
                return new ViewFactory(12);
            case 2:
                return new GatePageTransformer();
            case 3:
                return new ViewFactory(8);
            case 4:
                return new ViewFactory(10);
            case 5:
                return new ViewFactory(11);
            case 6:
                return new ViewFactory(9);
            case 7:
                return new ViewFactory(6);
            case 8:
                return new ViewFactory(7);
            default:
                return null;
        }
    }

    // The names the launcher and its screens call some of the helpers above by.
    public static void closeFolderOrPopup(Launcher launcher) {
        // Both this and reloadLauncher pop the whole back stack through updateIcons.
        updateIcons(launcher);
    }

    public static void reloadLauncher(Launcher launcher) {
        updateIcons(launcher);
    }

    public static void closeTopFragment(Launcher launcher) {
        // Pops only the top entry.
        closeFragment(launcher);
    }

    public static RelativeLayout createLoadingView(Context context, int size, int textOffset, String text, String backgroundColor, String color) {
        return createLoadingLayout(context, size, textOffset, text, backgroundColor, color);
    }

    public static void setBarColors(Activity activity, String statusBarColor, String navigationBarColor) {
        setSystemBarColors(activity, statusBarColor, navigationBarColor);
    }

    public static void styleText(TextView textView, int size, int sizeOffset, String color, Typeface typeface, int style) {
        styleTextView(textView, size, sizeOffset, color, typeface, style);
    }

    public static void applyDefaults(Context context, Activity activity, LauncherThemeBase baseTheme, AppSettings appSettings) {
        applyTheme(context, activity, baseTheme, appSettings);
    }

    public static void initialize(Activity activity, AppSettings appSettings) {
        applyLanguage(activity, appSettings);
    }

    public static void setBackgroundGradient(ViewGroup v, String color, String strokeColor, int strokeWidth, int cornerRadius) {
        setRoundedBackground(v, color, strokeColor, strokeWidth, cornerRadius);
    }

    /** The rate-us prompt, with the launcher's argument order. */
    public static void showAdsBanner(Launcher launcher, Launcher launcher2, int width, String color, Typeface typeface, int sizeOffset, AppSettings appSettings) {
        // Reorders the arguments for showRatingPrompt; launcher still sets the bar colours and
        // takes the button actions.
        showRatingPrompt(width, sizeOffset, launcher, launcher2, typeface, appSettings, color);
    }

    /** A random minimum temperature for the first run's forecast. */
    public static int randomColor(int value) {
        return getReducedSize(value);
    }

    /** A random maximum temperature for the first run's forecast. */
    public static int randomPercent(int value) {
        return getPaddedSize(value);
    }

    public static boolean readFlagA(Context context) {
        // readFlagA gives the Wi-Fi state, readFlagB mobile data and readFlagC airplane mode.
        return isWifiEnabled(context);
    }

    public static boolean readFlagB(Context context) {
        return isMobileDataEnabled(context);
    }

    public static boolean readFlagC(Context context) {
        return isAirplaneModeOn(context);
    }

    public static boolean readThemeValue() {
        // Returns whether Bluetooth is on.
        return isBluetoothEnabled();
    }

    public static void addAppShortcut(Activity activity, String packageName, String activityName, AppSettings appSettings) {
        // Forwards to uninstallApp, which opens the system uninstall screen and sets the
        // package-removed flag.
        uninstallApp(activity, packageName, activityName, appSettings);
    }

    public static void addAppEntry(Context context, AppLaunchInfo appLaunchInfo, AppSettings appSettings) {
        // Launches the app and records it in recents.
        launchAppAndRecord(context, appLaunchInfo, appSettings);
    }

    public static void refreshWallpaper(Activity activity) {
        // Only hides the soft keyboard.
        hideKeyboard(activity);
    }

    public static ViewPager.PageTransformer pageTransformer(int type) {
        return createBackgroundEffect(type);
    }

    /**
     * Wipes the launcher's stored data before a full reset (Launcher.resetPreferences rebuilds
     * the preferences): the database with the home tiles, folders, hidden and locked apps goes,
     * and the in-memory set of locked apps with it. The database is created afresh, with its seed
     * rows, when it is next opened.
     */
    public static void resetData(Context context) {
        context.deleteDatabase("com_alvaria_moderntheme_launcher.db");
        // With the set cleared, launchApp treats every app as unlocked until loadInstalledApps
        // reads the set again from the new database.
        LauncherState.selectedPackages = null;
    }

    /**
     * Transition 2: the pages swing open like the two wings of a gate, each turning on its outer
     * edge.
     */
    public static final class GatePageTransformer implements ViewPager.PageTransformer {
        /**
         * position is the page's offset from the centre slot in page widths: 0 is centred, -1 is
         * one page to the left and 1 is one page to the right.
         */
        @Override
        public void transformPage(View view, float position) {
            // Cancels the horizontal scroll, so both pages turn in place over the centre slot.
            view.setTranslationX(((float) view.getWidth()) * (-position));
            // A page more than one page width away is hidden.
            if (position < -1.0f || position > 1.0f) {
                view.setAlpha(0.0f);
            } else if (position <= 0.0f) {
                view.setAlpha(1.0f);
                view.setPivotX(0.0f);
                view.setRotationY(90.0f * Math.abs(position));
            } else {
                view.setAlpha(1.0f);
                view.setPivotX((float) view.getWidth());
                view.setRotationY(-90.0f * Math.abs(position));
            }
        }
    }

    // Names HomeRefreshTask uses for the weather's min/max estimate and the network check.
    public static int minTemperature(int value) {
        return getReducedSize(value);
    }

    public static int maxTemperature(int value) {
        return getPaddedSize(value);
    }

    public static boolean isNetworkAvailable(Context context) {
        return isNetworkConnected(context);
    }

    /** The tap test of the widget touch handlers, under the name they call it by. */
    public static boolean isClick(float downX, float upX, float downY, float upY, boolean scrolled, boolean longPressed) {
        return isTapWithinThreshold(downX, upX, downY, upY, scrolled, longPressed);
    }

    /** A tap on a battery widget opens the battery usage screen. */
    public static void onBatteryWidgetClick(Context context) {
        openPowerUsage(context);
    }

    /** A tap on a clock widget opens the alarms of the clock app. */
    public static void onClockWidgetClick(Context context) {
        openAlarms(context);
    }

    public static String getDayOfMonthAt(int days) {
        return getDayOfMonthOffset(days);
    }

    // The names the home pages call the drawer hint and the page background by.
    public static void addAnimatedIconView(RelativeLayout layout, Context context, int width, int height, int x, int y, String color, String label, int rotation) {
        addBouncingSettingsIcon(layout, context, width, height, x, y, color, label, rotation);
    }

    public static void addTextView(RelativeLayout layout, Context context, int width, int height, int x, int y, String color, String label, int rotation) {
        addBouncingSettingsIcon(layout, context, width, height, x, y, color, label, rotation);
    }

    public static app.wallpaper2.PatternViewBase createWidgetView(int type, Context context, int width, int height, String color, android.app.Activity activity, int colorIndex) {
        // Forwards to the class of the same simple name in the utilities package.
        return utilities.LauncherUtils.createWidgetView(type, context, width, height, color, activity, colorIndex);
    }

    // The names the PIN lock screen calls these by.
    public static void applyBorder(TextView textView, String color, int strokeWidth) {
        setOutlineBackground(textView, color, strokeWidth);
    }

    public static void applyScreenSettings(Activity activity, AppSettings appSettings) {
        applyLanguage(activity, appSettings);
    }

    public static void setupRootLayout(View view) {
        setDefaultClickListener(view);
    }
}
