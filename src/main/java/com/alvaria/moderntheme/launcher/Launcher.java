package com.alvaria.moderntheme.launcher;

import actions.ActivityResultHandler;
import actions.AdsInitListener;
import actions.BackClickListener;
import actions.BackgroundClick;
import actions.DialogClickListener;
import actions.PageChangeListener;
import actions.ThemeClick;
import actions.WallpaperClick;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.r0_2;
import androidx.fragment.app.s0_2;
import androidx.lifecycle.e0_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import appicons.AppIcon;

import apps.AppInfo;

import callbacks.ResultCallback;

import clock.TimeComponent;

import com.google.android.gms.internal.ads.zzbax;
import com.google.android.gms.internal.ads.zzbbf;
import com.google.android.gms.internal.ads.zzbcw;
import com.google.android.gms.internal.ads.zzbnq;
import com.google.android.gms.internal.ads.zzbzd;
import com.google.android.gms.internal.ads.zzbzo;
import com.alvaria.moderntheme.launcher.utils.CustomViewPager;
import com.alvaria.moderntheme.launcher.utils.WrapContentGridLayoutManager;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import common.AppEntry;
import common.AppSetup;
import common.BackgroundTask;
import common.LauncherState;
import common.LauncherUtils;
import common.PageConfig;
import common.PageHost;
import common.Prefs;
import common.SettingsHolder;
import common.StringHelper;
import common.TextStyle;
import common.ThemeHolder;

import contracts.ResultContract;

import database.LockedAppsDb;

import date.DateComponent;

import e.g_2;

import footer.FooterComponent;

import fragments.BackHandler;
import fragments.PageFragment;

import header.HeaderComponent;

import home.AppListAdapter;
import home.GridAdapter;
import home.HomeView;
import home.SectionAdapter;

import iconpacks.IconPackLoader;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import javax.crypto.Cipher;

import lockscreen.LockScreen;

import m2.p2_2;
import m2.q2_2;
import m2.r2_2;
import m2.s2_2;
import m2.s_2;

import music.AudioFocusListener;
import music.MusicDecorView;
import music.MusicPlayer;
import music.MusicView;
import music.NextClickListener;
import music.PlayClickListener;
import music.PreviousClickListener;
import music.RepeatClickListener;
import music.ShuffleClickListener;
import music.SongsListClickListener;

import musicviews.SongTitleView;

import options.Settings;

import results.LaunchResult;

import search.SearchComponent;

import status.StatusComponent;

import terms.ContinueListener;
import terms.PrivacyLinkListener;
import terms.TermsLinkListener;

import themes.ThemedItem;

import widgets.ThemedWidget;

public class Launcher extends g_2 {

    public static int minute, hour, dayOfMonth;
    public static SlidingUpPanelLayout slidingPanel;
    public static SettingsHolder settings;
    public static float overlayAlpha;
    public static ThemeHolder themeHolder;
    public static Handler handler = new Handler();
    public RelativeLayout loadingLayout;
    public static IntentFilter timeChangeFilter, powerFilter, bluetoothFilter, wifiFilter, airplaneModeFilter, connectivityFilter;
    public RelativeLayout rootLayout;
    public ActivityResultLauncher activityLauncher;
    public MusicPlayer musicPlayer;
    public RelativeLayout adLayout;
    public Prefs prefs;
    public StringHelper stringHelper;
    public Launcher context;
    public Launcher activity;
    public FrameLayout fragmentHolder;
    public p2.a_2 interstitialAd;
    public e2.h_2 adsManager;
    public TextView themeColorText, wallpaperText, settingsText;

    static {
        timeChangeFilter = new IntentFilter();
        timeChangeFilter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        timeChangeFilter.addAction(Intent.ACTION_TIME_CHANGED);
        timeChangeFilter.addAction(Intent.ACTION_DATE_CHANGED);
        powerFilter = new IntentFilter();
        powerFilter.addAction(Intent.ACTION_POWER_CONNECTED);
        powerFilter.addAction(Intent.ACTION_POWER_DISCONNECTED);
        bluetoothFilter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        wifiFilter = new IntentFilter(WifiManager.WIFI_STATE_CHANGED_ACTION);
        airplaneModeFilter = new IntentFilter(Intent.ACTION_AIRPLANE_MODE_CHANGED);
        connectivityFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        new Handler();
    }

    public final ConnectivityReceiver connectivityReceiver = new ConnectivityReceiver();
    public final TimeChangeReceiver timeChangeReceiver = new TimeChangeReceiver();
    public final PowerReceiver powerReceiver = new PowerReceiver();
    public final WifiReceiver wifiReceiver = new WifiReceiver();
    public final BluetoothReceiver bluetoothReceiver = new BluetoothReceiver();
    public final AirplaneModeReceiver airplaneModeReceiver = new AirplaneModeReceiver();
    public ClockTicker clockTicker = new ClockTicker();

    public static void showDim() {
        // dimShown is set here before the animation ends, so a second call during the 300 ms is
        // ignored.
        if (!LauncherState.dimShown) {
            animateOverlay(LauncherState.pageConfig.pager, 1.0f, 0.8f, true);
            LauncherState.dimShown = true;
        }
    }

    public static void animateOverlay(View view, float from, float to, final boolean overlay) {
        // Type 1 is Animation.RELATIVE_TO_SELF, so the pivot is the horizontal centre at the top
        // edge. Scaling 1.0 to 0.8 shrinks the pager toward the top middle.
        ScaleAnimation scaleAnimation = new ScaleAnimation(from, to, from, to, 1, 0.5f, 1, 0.0f);
        // fillAfter keeps the pager at the end scale after the 300 ms run. clearAnimation in
        // onAnimationEnd is what returns it to normal size.
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setDuration(300);
        view.startAnimation(scaleAnimation);
        scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public final void onAnimationStart(Animation animation) {
                // The translucent white background is applied as soon as the shrink starts, not
                // when it ends.
                if (overlay) {
                    LauncherState.pageConfig.pager.setBackgroundColor(Color.parseColor("#33FFFFFF"));
                    LauncherState.dimShown = true;
                }
            }

            @Override
            public final void onAnimationEnd(Animation animation) {
                if (overlay) {
                    LauncherState.pageConfig.backgroundLayout.setVisibility(View.VISIBLE);
                }
                if (!overlay) {
                    LauncherState.pageConfig.pager.setBackgroundColor(Color.parseColor("#00FFFFFF"));
                    LauncherState.dimShown = false;
                }
                // After a reverse run, dimShown is false, so the settings strip under the pager is
                // hidden again.
                if (!LauncherState.dimShown) {
                    LauncherState.pageConfig.pager.clearAnimation();
                    LauncherState.pageConfig.backgroundLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public final void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * The transformer is set on the live pager, and then the activity is recreated so every page
     * is rebuilt with it.
     */
    public final void applyPageTransformer(int pagerAnimation) {
        LauncherState.pageConfig.pager.setPageTransformer(LauncherUtils.pageTransformer(pagerAnimation));
        restartActivity();
    }

    public final void applySystemBarColors() {
        int sdk = Build.VERSION.SDK_INT;
        String str = "000000";
        if (sdk >= 23) {
            int flags = activity.getWindow().getDecorView().getSystemUiVisibility();
            if (!prefs.isLightTheme()) {
                // 8192 is SYSTEM_UI_FLAG_LIGHT_STATUS_BAR and 16 is
                // SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, which only exists from API 26. In the
                // non-light theme the bars become white with dark icons.
                flags |= 8192;
                if (sdk >= 26) {
                    flags |= 16;
                }
                str = "FFFFFF";
            }
            activity.getWindow().getDecorView().setSystemUiVisibility(flags);
            activity.getWindow().setStatusBarColor(Color.parseColor("#" + str));
            activity.getWindow().setNavigationBarColor(Color.parseColor("#" + str));
        } else if (sdk >= 21) {
            Window window3 = activity.getWindow();
            // Integer.MIN_VALUE is FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, without which the bar
            // colours set below are not drawn.
            window3.addFlags(Integer.MIN_VALUE);
            window3.setNavigationBarColor(Color.parseColor("#000000"));
            window3.setStatusBarColor(Color.parseColor("#000000"));
        }
        LauncherUtils.setBarColors(activity, str, str);
    }

    public final void hideDim() {
        if (LauncherState.dimShown) {
            animateOverlay(LauncherState.pageConfig.pager, 0.8f, 1.0f, false);
            LauncherState.dimShown = false;
        }
    }

    public final void loadInterstitialAd() {
        // Only one loaded ad is cached. A failed load leaves the field null, so the next call
        // sends a new request.
        if (interstitialAd == null) {
            String str = prefs.isTestAdsEnabled()
                    ? activity.getResources().getString(R.string.ads_interstitial_id_test)
                    : activity.getResources().getString(R.string.ads_interstitial_id);
            Log.d("Checkads", "Loading ads request send. ads will load in some time");
            e2.f_2.a_2 builder = new e2.f_2.a_2();
            e2.f_2 adRequest = new e2.f_2(builder);
            p2.a_2.load(activity, str, adRequest, new p2.b_2() {
                @Override
                public final void onAdFailedToLoad(e2.l_2 loadAdError) {
                    interstitialAd = null;
                }

                @Override
                public final void onAdLoaded(Object obj) {
                    p2.a_2 loadedAd = (p2.a_2) obj;
                    interstitialAd = loadedAd;
                    loadedAd.setFullScreenContentCallback(new AdFullScreenCallback(this));
                }
            });
        }
    }

    public final void showInterstitialAd() {
        Log.d("Checkads", "Now display ads");
        if (interstitialAd != null) {
            interstitialAd.show(activity);
            // Showing the ad resets the counter to 1 and clears the show flag. The not-ready
            // branch clears the flag but keeps the counter.
            prefs.setAdsCountValue(1);
            prefs.setShowAdsFlag(false);
            return;
        }
        prefs.setShowAdsFlag(false);
        Log.d("Checkads", "The interstitial ad wasn't ready yet.");
        loadInterstitialAd();
    }

    public final void showTermsDialog() {
        // dialogLayout is looked up in onCreate just before the first call, so a call made earlier
        // is skipped.
        if (LauncherState.dialogLayout != null && prefs.needsTerms()) {
            LauncherState.dialogLayout.removeAllViews();
            ViewGroup viewGroup = LauncherState.dialogLayout;
            g_2 context2 = this.context;
            Launcher activity2 = this.activity;
            PageConfig pageConfig2 = LauncherState.pageConfig;
            int screenWidth = pageConfig2.screenWidth;
            Typeface typeface = pageConfig2.typeface;
            String fontColor = pageConfig2.fontColor;
            int textColor = pageConfig2.textColor;
            Prefs prefs = this.prefs;
            LauncherUtils.setBarColors(activity2, "D9000000", "D9000000");
            // All spacing in the dialog is a multiple of this value, for example 1080 / 40 = 27 px
            // on a 1080 px wide screen.
            int margin = screenWidth / 40;
            RelativeLayout layout = new RelativeLayout(context2);
            RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(screenWidth, -1);
            layout.setLayoutParams(layoutParams1);
            // 80 is Gravity.BOTTOM, so the white card sits at the bottom of the full-height
            // transparent layer.
            layout.setGravity(80);
            // Clickable so that taps outside the card do not reach the views underneath.
            layout.setClickable(true);
            layout.setBackgroundColor(Color.parseColor("#00000000"));
            LinearLayout linearLayout = new LinearLayout(context2);
            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(screenWidth, -2);
            linearLayout.setLayoutParams(layoutParams2);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            linearLayout.setGravity(16);
            linearLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
            layout.addView(linearLayout);
            TextView textView = new TextView(context2);
            LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(screenWidth, -2);
            textView.setLayoutParams(layoutParams3);
            layoutParams3.setMargins(0, margin * 3, 0, 0);
            textView.setText(context2.getResources().getString(R.string.alvaria));
            LauncherUtils.styleText(textView, 18, textColor, "000000", typeface, 1);
            textView.setPadding(margin * 2, 0, margin * 2, 0);
            linearLayout.addView(textView);
            TextView textView2 = new TextView(context2);
            LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(screenWidth, -2);
            textView2.setLayoutParams(layoutParams4);
            layoutParams4.setMargins(0, margin / 2, 0, margin * 2);
            textView2.setText(context2.getResources().getString(R.string.terms_and_conditions));
            LauncherUtils.styleText(textView2, 15, textColor, "000000", typeface, 0);
            textView2.setPadding(margin * 2, 0, margin * 2, 0);
            linearLayout.addView(textView2);
            TextView textView3 = new TextView(context2);
            LinearLayout.LayoutParams layoutParams5 = new LinearLayout.LayoutParams(screenWidth, -2);
            textView3.setLayoutParams(layoutParams5);
            layoutParams5.setMargins(0, margin * 2, 0, 0);
            textView3.setText(context2.getResources().getString(R.string.app_name) + " " + context2.getResources().getString(R.string.do_not_fetch_any_contacts));
            // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, adding 10 dp between lines with a 0.8
            // multiplier.
            textView3.setLineSpacing(TypedValue.applyDimension(1, 10.0f, context2.getResources().getDisplayMetrics()), 0.8f);
            LauncherUtils.styleText(textView3, 14, textColor, "000000", typeface, 0);
            textView3.setPadding(margin * 2, 0, margin * 2, 0);
            textView3.setMaxLines(Integer.MAX_VALUE);
            linearLayout.addView(textView3);
            LinearLayout linearLayout2 = new LinearLayout(context2);
            LinearLayout.LayoutParams layoutParams6 = new LinearLayout.LayoutParams(screenWidth, -2);
            linearLayout2.setLayoutParams(layoutParams6);
            layoutParams6.setMargins(0, margin * 2, 0, 0);
            linearLayout2.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout.addView(linearLayout2);
            TextView textView4 = new TextView(context2);
            textView4.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
            textView4.setPadding(margin * 2, 0, 0, 0);
            LauncherUtils.styleText(textView4, 14, textColor, "000000", typeface, 0);
            textView4.setText(context2.getResources().getString(R.string.by_continuing_you_agree));
            linearLayout2.addView(textView4);
            TextView textView5 = new TextView(context2);
            textView5.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
            textView5.setText(" " + context2.getResources().getString(R.string.terms_and_conditions));
            LauncherUtils.styleText(textView5, 14, textColor, "000000", typeface, 0);
            textView5.setPadding(0, 0, margin * 2, 0);
            textView5.setTextColor(Color.parseColor("#FE4D00"));
            linearLayout2.addView(textView5);
            textView5.setOnClickListener(new TermsLinkListener(context2));
            LinearLayout linearLayout3 = new LinearLayout(context2);
            linearLayout3.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, -2));
            linearLayout3.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout.addView(linearLayout3);
            TextView textView6 = new TextView(context2);
            textView6.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
            textView6.setPadding(margin * 2, 0, 0, 0);
            textView6.setText(context2.getResources().getString(R.string.and) + " ");
            LauncherUtils.styleText(textView6, 14, textColor, "000000", typeface, 0);
            linearLayout3.addView(textView6);
            TextView textView7 = new TextView(context2);
            textView7.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
            textView7.setText(context2.getResources().getString(R.string.privacy_policy));
            LauncherUtils.styleText(textView7, 14, textColor, "000000", typeface, 0);
            textView7.setPadding(0, 0, margin * 2, 0);
            textView7.setTextColor(Color.parseColor("#FE4D00"));
            linearLayout3.addView(textView7);
            textView7.setOnClickListener(new PrivacyLinkListener(context2));
            LinearLayout linearLayout4 = new LinearLayout(context2);
            LinearLayout.LayoutParams layoutParams7 = new LinearLayout.LayoutParams(screenWidth - (margin * 4), -2);
            linearLayout4.setLayoutParams(layoutParams7);
            layoutParams7.setMargins(0, margin * 2, margin * 2, margin * 4);
            // 8388613 is Gravity.END, which right-aligns the continue button in left-to-right
            // layouts.
            linearLayout4.setGravity(8388613);
            linearLayout4.setBackgroundColor(0);
            linearLayout.addView(linearLayout4);
            TextView textView8 = new TextView(context2);
            textView8.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
            textView8.setText(context2.getResources().getString(R.string.continu));
            textView8.setPadding(margin * 3, 0, margin * 3, 0);
            LauncherUtils.styleText(textView8, 14, textColor, fontColor, typeface, 0);
            textView8.setBackgroundColor(Color.parseColor("#FE4D00"));
            textView8.setTextColor(-1);
            // This padding replaces the padding set a few lines above.
            textView8.setPadding(margin, margin, margin, margin);
            textView8.setGravity(17);
            linearLayout4.addView(textView8);
            textView8.setOnClickListener(new ContinueListener(prefs, activity2));
            viewGroup.addView(layout);
            LauncherState.dialogLayout.setVisibility(View.VISIBLE);
            Prefs prefs2 = this.prefs;
            // The open state is persisted through prefs, not kept only in the view.
            prefs2.putBoolean(R.string.pref_key__is_term_condition_dialog_open, true);
        }
    }

    public final void restartActivity() {
        // The 5 ms delay lets the caller finish first. Playback is stopped before recreate so the
        // old MediaPlayer does not keep playing.
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                if (settings.hasMusicPage() && musicPlayer != null && musicPlayer.mediaPlayer != null && musicPlayer.mediaPlayer.isPlaying()) {
                    musicPlayer.stopPlayback();
                }
                recreate();
            }
        }, 5);
    }

    public final void resetPreferences() {
        AppSetup.Config.debug = false;
        AppSetup.Config.packageName = "com.alvaria.moderntheme.launcher";
        prefs.setPackage("com.alvaria.moderntheme.launcher");
        // Layout index 1 is reloaded before applyDefaults, which takes these settings as input.
        settings = new e0_2().a(1, context, activity, prefs);
        LauncherUtils.applyDefaults(context, activity, settings, prefs);
        prefs.putBoolean(R.string.pref_key__dark_mode, false);
        prefs.putBoolean(R.string.pref_key__animation_status, true);
        prefs.putInt(R.string.pref_key__pager_animation_number, 9);
        prefs.initWallpaper();
        prefs.initFonts();
        prefs.initIcons();
        prefs.initPager();
        prefs.initTextSizes();
        prefs.initStatusBar();
        prefs.initDefaults();
        prefs.getString(R.string.pref_key__temp_last_new_call_time, "01-01-2019 10:10:40 AM");
        prefs.putString(R.string.pref_key__saved_security_answer, null);
        prefs.setSecurityAnswer("aaaaa");
        prefs.putBoolean(R.string.pref_key__is_app_lock_done, false);
        prefs.setPasswordEnabled(false);
        prefs.setShowHidden(Boolean.FALSE);
        prefs.setShowLocked(Boolean.FALSE);
        prefs.setCurrentTab(0);
        Launcher context2 = this.context;
        LockedAppsDb.DbHelper dbHelper = new LockedAppsDb.DbHelper(context2);
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        // These three tables are emptied through a helper that is closed right after.
        database.execSQL("delete from TAB_HIDDEN_APPS");
        database.execSQL("delete from TAB_LOCKED_APPS");
        database.execSQL("delete from TAB_NOTES");
        dbHelper.close();
        LauncherState.themeConfig = new IconPackLoader().load(context, prefs);
        // restartActivity only posts the recreate, so resetSystemBars below still runs on this
        // instance first.
        restartActivity();
        resetSystemBars();
    }

    public final void maybeShowAds() {
        if (prefs.isAdsEnabled()) {
            // A missing key reads as -12, which is below every threshold, so the banner path is
            // taken.
            int currentAdsCount = prefs.getInt(R.string.pref_key__ads_count_value_key, -12);
            boolean canShowAds = prefs.getBoolean(R.string.pref_key__can_show_ads, false);
            Log.d("Checkads", "Ads, CountVal=" + currentAdsCount + ", canShowAds=" + canShowAds);
            // The interstitial is reached only once the counter is 19 or more and the can-show
            // flag is set. Below that, each call adds 1 and shows the banner instead. A fresh
            // install stores -10, so 29 calls are needed before 19 is reached. After an
            // interstitial is shown the counter is reset to 1, so 18 more calls pass before the
            // next one.
            if (currentAdsCount < 19 || !canShowAds) {
                prefs.setAdsCountValue(currentAdsCount + 1);
                prefs.setShowAdsFlag(false);
                Launcher context2 = this.context;
                Launcher activity2 = this.activity;
                PageConfig pageConfig2 = LauncherState.pageConfig;
                LauncherUtils.showAdsBanner(context2, activity2, pageConfig2.screenWidth, pageConfig2.themeName, pageConfig2.typeface, pageConfig2.textColor, prefs);
                return;
            }
            // Loading finishes later in the load callback. The show call that follows in the same
            // pass still sees whatever interstitialAd holds at this moment.
            if (interstitialAd == null) {
                Log.d("Checkads", "Ads object become null");
                loadInterstitialAd();
            }
            showInterstitialAd();
        }
    }

    public final void runBackgroundTask() {
        new Thread(new BackgroundTask(themeHolder)).start();
    }

    public final void resetSystemBars() {
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= 23) {
            activity.getWindow().getDecorView().setSystemUiVisibility(Integer.MIN_VALUE);
            activity.getWindow().setStatusBarColor(Color.parseColor("#00000000"));
            activity.getWindow().setNavigationBarColor(Color.parseColor("#00000000"));
        } else if (sdk >= 21) {
            Window window = activity.getWindow();
            window.addFlags(Integer.MIN_VALUE);
            window.setNavigationBarColor(Color.parseColor("#00000000"));
            window.setStatusBarColor(Color.parseColor("#00000000"));
        }
        LauncherUtils.setBarColors(activity, "00000000", "02000000");
        adLayout.removeAllViews();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        System.out.println();
        // A 1005 result with RESULT_OK wipes the stored data and preferences before the generic
        // handling below runs.
        if (requestCode == 1005 && resultCode == Activity.RESULT_OK) {
            LauncherUtils.resetData(context);
            resetPreferences();
        }
        // Every result except an OK for 241 reloads the launcher. An OK for 241 turns the password
        // on, with a toast, only if it was off.
        if (resultCode == Activity.RESULT_OK) {
            LaunchResult launchResult = Settings.launchResult;
            if (requestCode != 241) {
                LauncherUtils.reloadLauncher(this);
            } else if (!prefs.isPasswordEnabled()) {
                Toast.makeText(context, stringHelper.getString(R.string.password_enabled), Toast.LENGTH_SHORT).show();
                prefs.setPasswordEnabled(true);
            }
        } else {
            LauncherUtils.reloadLauncher(this);
        }
        // 1001 is not Activity.RESULT_OK, so these 1003 and 1002 results have already gone through
        // the reload branch above before the shortcut or entry is added.
        if (requestCode == 1003 && resultCode == 1001) {
            if (data != null) {
                PageConfig pageConfig = LauncherState.pageConfig;
                if (!(pageConfig == null || pageConfig.pager == null)) {
                    pageConfig.pager.setVisibility(View.VISIBLE);
                }
                String pkg = data.getStringExtra("pkgName");
                String activity2 = data.getStringExtra("activityName");
                LauncherState.addShortcut = Boolean.TRUE;
                LauncherUtils.addAppShortcut(activity, pkg, activity2, prefs);
            }
        } else if (requestCode == 1002 && resultCode == 1001) {
            if (data != null) {
                PageConfig pageConfig = LauncherState.pageConfig;
                if (!(pageConfig == null || pageConfig.pager == null)) {
                    pageConfig.pager.setVisibility(View.VISIBLE);
                }
                String pkg2 = data.getStringExtra("pkgName");
                String activity3 = data.getStringExtra("activityName");
                String labelText = data.getStringExtra("appName");
                AppEntry appEntry = new AppEntry();
                appEntry.appName = labelText;
                appEntry.packageName = pkg2;
                appEntry.activityName = activity3;
                appEntry.isFolder = false;
                LauncherUtils.addAppEntry(context, appEntry, prefs);
            }
        } else if (requestCode == 1004 && resultCode == Activity.RESULT_OK && data != null) {
            String pkgNameNew = data.getStringExtra("pkgName");
            String activityName = data.getStringExtra("activityName");
            HashSet lockedApps = LauncherState.lockedApps;
            // Entries in lockedApps are keyed as "activity##package", the same format used for
            // iconMap lookups in refreshIconLabels.
            if (lockedApps != null && lockedApps.size() > 0 && LauncherState.lockedApps.contains(activityName + "##" + pkgNameNew)) {
                LockedAppsDb lockedAppsDb = new LockedAppsDb(context);
                lockedAppsDb.open();
                String[] columns = {"COL_ALL_APPS_PACKG", "COL_ALL_APPS_ACTIVITY"};
                String[] selectionArgs = {String.valueOf(pkgNameNew)};
                Cursor mCursor = lockedAppsDb.db.query(true, "TAB_LOCKED_APPS", columns, "COL_ALL_APPS_PACKG=?", selectionArgs, null, null, null, null);
                mCursor.moveToFirst();
                String getPkgNameOld = null;
                while (!mCursor.isAfterLast()) {
                    getPkgNameOld = mCursor.getString(0);
                    mCursor.moveToNext();
                }
                if (getPkgNameOld != null) {
                    // The check matches one activity, but the delete removes every locked row for
                    // the whole package.
                    lockedAppsDb.db.execSQL("delete from TAB_LOCKED_APPS where COL_ALL_APPS_PACKG =?", new Object[]{String.valueOf(pkgNameNew)});
                    Log.e("value deleted", "deleted");
                }
                mCursor.close();
                // The in-memory set is reloaded from the database after the delete so both stay in
                // sync.
                LauncherState.lockedApps = lockedAppsDb.loadLockedApps();
                lockedAppsDb.close();
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // Back never calls super, so it never finishes the launcher. While terms are pending it
        // does nothing at all.
        SlidingUpPanelLayout.PanelState collapsed = SlidingUpPanelLayout.PanelState.COLLAPSED;
        SlidingUpPanelLayout.PanelState expanded = SlidingUpPanelLayout.PanelState.EXPANDED;
        if (!prefs.needsTerms()) {
            // A pending password check takes priority. It is cleared and the lock screen is shown
            // instead of normal back handling.
            if (!LauncherState.pendingPasswordCheck) {
                settings.onBack();
                boolean openLockScreen = false;
                // Fragments implementing BackHandler get the first chance. The first one that
                // returns true stops both the loop and all launcher-level handling.
                for (Object fragment : s().L()) {
                    if (!(fragment instanceof BackHandler)) {
                        continue;
                    }
                    openLockScreen = ((BackHandler) fragment).handleBack();
                    if (openLockScreen) {
                        break;
                    }
                }
                if (!openLockScreen) {
                    hideDim();
                    LauncherUtils.setBarColors(activity, "00000000", "02000000");
                    PageConfig pageConfig = LauncherState.pageConfig;
                    if (!(pageConfig == null || pageConfig.pager == null)) {
                        pageConfig.pager.setVisibility(View.VISIBLE);
                    }
                    // Each check below consumes the press and returns, in this order: song list,
                    // dialog, expanded panel, then return to the start page.
                    if (settings.hasMusicPage() && LauncherState.pageConfig.musicView.getMusicSongListBackView() != null
                            && LauncherState.pageConfig.musicView.getMusicSongListBackView().getVisibility() == View.VISIBLE) {
                        LauncherState.pageConfig.musicView.getMusicSongListBackView().setVisibility(View.GONE);
                        resetSystemBars();
                        return;
                    }
                    // The panel is collapsed here without returning, so an open dialog on top is
                    // also closed by the same press.
                    if (slidingPanel != null && slidingPanel.getPanelState() == expanded) {
                        slidingPanel.setPanelState(collapsed);
                    }
                    if (LauncherState.dialogLayout != null && LauncherState.dialogLayout.getVisibility() == View.VISIBLE) {
                        LauncherState.dialogLayout.removeAllViews();
                        LauncherState.dialogLayout.setVisibility(View.GONE);
                        return;
                    }
                    if (slidingPanel != null && slidingPanel.getPanelState() == expanded) {
                        slidingPanel.setPanelState(collapsed);
                        return;
                    }
                    ViewPager pager = LauncherState.pageConfig.pager;
                    if (pager != null && pager.getCurrentItem() != settings.startPage) {
                        LauncherState.pageConfig.pager.setCurrentItem(settings.startPage);
                        return;
                    }
                }
                return;
            }
            LauncherState.pendingPasswordCheck = false;
            LockScreen.show(this.context, this.activity, this.prefs);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final long onCreateStart = System.currentTimeMillis();
        // 1 is Window.FEATURE_NO_TITLE. It must be requested before setContentView.
        requestWindowFeature(1);
        setContentView(R.layout.activity_launcher);
        this.prefs = Prefs.instance;
        this.stringHelper = new StringHelper(this);
        this.context = this;
        this.activity = this;
        this.fragmentHolder = (FrameLayout) findViewById(R.id.fragment_holder);
        this.adLayout = (RelativeLayout) findViewById(R.id.advLayout);
        themeHolder = new ThemeHolder();
        ActivityResultHandler resultHandler = new ActivityResultHandler(this.activity, this.prefs);
        this.activityLauncher = r(new ResultContract(), new ResultCallback(resultHandler));
        this.rootLayout = (RelativeLayout) findViewById(R.id.mainBackLauncher);
        LauncherUtils.Holder holder = LauncherUtils.holder;
        final int screenWidth = this.context.getResources().getDisplayMetrics().widthPixels;
        int screenHeight = this.context.getResources().getDisplayMetrics().heightPixels;

        // For example, 1080 / 60 = 18 px.
        int margin2 = screenWidth / 60;
        Display defaultDisplay = this.activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(displayMetrics);
        // Width in dp, for example 1080 px / 2.625 density = 411.
        int dpWidth = (int) (((float) displayMetrics.widthPixels) / displayMetrics.density);
        Launcher appCompatActivity = this.context;

        this.loadingLayout = LauncherUtils.createLoadingLayout(
            appCompatActivity, screenWidth, margin2, appCompatActivity
                .getResources().getString(R.string.please_wait),
            "#80000000", "#FFFFFF"
        );

        this.rootLayout.addView(this.loadingLayout);
        this.loadingLayout.setVisibility(View.GONE);
        LauncherState.loading = false;
        HashMap<String, AppInfo> appInfos = LauncherState.appInfos;
        LauncherState.dimShown = false;
        LauncherUtils.setBarColors(this.activity, "00000000", "02000000");
        LauncherUtils.initialize(this.activity, this.prefs);

        int layoutNo = this.prefs.getLayoutIndex();

        settings = new e0_2().a(layoutNo, this.context, this.activity, this.prefs);
        final boolean isAppStoreChange;
        int launcherVersionCode;
        boolean isFirstInit = this.prefs.getBoolean(R.string.pref_key__is_first_time_initialization, true);
        // Defaults are reapplied on first run or when the installed version code exceeds the
        // stored one.
        if (isFirstInit) {
            isAppStoreChange = true;
        } else {
            launcherVersionCode = 0;
            try {
                // If the lookup fails the code stays 0, which never exceeds the stored value
                // (default 1), so no reset happens.
                launcherVersionCode = this.context.getPackageManager().getPackageInfo("com.alvaria.moderntheme.launcher", 0).versionCode;
            } catch (PackageManager.NameNotFoundException e) {
            }
            if (launcherVersionCode > this.prefs.getInt(R.string.pref_key__app_store_version_code, 1)) {
                isAppStoreChange = true;
            } else {
                isAppStoreChange = false;
            }
        }
        if (isAppStoreChange) {
            LauncherUtils.applyDefaults(this.context, this.activity, settings, this.prefs);

            prefs.putBoolean(R.string.pref_key__is_first_time_initialization, false);
            // The ads counter starts negative, which delays the first interstitial (see
            // maybeShowAds).
            prefs.setAdsCountValue(-10);
            prefs.putBoolean(R.string.pref_key__is_rating_done, false);
            prefs.setRateCountValue(1);
            prefs.setRateIntervalValue(8);

            int launcherVersionCode2 = 0;
            try {
                launcherVersionCode2 = getPackageManager().getPackageInfo("com.alvaria.moderntheme.launcher", 0).versionCode;
            } catch (PackageManager.NameNotFoundException e2) {
            }
            // The current version code is stored so the next start compares against it.
            prefs.putInt(R.string.pref_key__app_store_version_code, launcherVersionCode2);
            prefs.putBoolean(R.string.pref_key__is_language_changed, false);
            prefs.putString(R.string.pref_key__background, "defaultWall");
            this.prefs.setDockColor(LauncherUtils.randomColor(7));
            this.prefs.setFolderColor(LauncherUtils.randomColor(7));
            this.prefs.setDrawerColor(LauncherUtils.randomColor(7));
            this.prefs.setTitleColor(LauncherUtils.randomColor(7));
            this.prefs.setSearchColor(LauncherUtils.randomColor(7));
            this.prefs.setNavColor(LauncherUtils.randomColor(7));
            this.prefs.setDockSize(LauncherUtils.randomPercent(7));
            this.prefs.setFolderSize(LauncherUtils.randomPercent(7));
            this.prefs.setDrawerSize(LauncherUtils.randomPercent(7));
            this.prefs.setTitleSize(LauncherUtils.randomPercent(7));
            this.prefs.setSearchSize(LauncherUtils.randomPercent(7));
            this.prefs.setNavSize(LauncherUtils.randomPercent(7));
        }

        AppSetup.Config.init(this.context);
        String themeName = this.prefs.getThemeName();
        Typeface font;
        try {
            // If the asset cannot be loaded, a sans-serif typeface in normal style is used
            // instead.
            font = Typeface.createFromAsset(this.activity.getAssets(), "fonts/Alata-Regular.ttf");
        } catch (Exception e4) {
            font = Typeface.create("sans-serif", 0);
        }
        String wallpaper = this.prefs.getBackground();
        String fontColor = this.prefs.getString(R.string.pref_key__font_color, "ffffff");
        int textColor = this.prefs.getTextColor();
        // Sizes chain as percentages, with the multiply done before the divide to keep integer
        // precision. For example, a width of 1080 at 20% gives cellSize 216. An iconPercent of 50
        // then gives iconSize 108, and a dockIconPercent of 80 gives 86 after truncation.
        int cellSize = this.prefs.getIconSizePercent() * screenWidth / 100;
        int cellPadding = this.prefs.getPaddingPercent() * screenWidth / 100;
        this.prefs.getString(R.string.pref_key__icon_shape_color, "ICON_DESIGN_NORMAL_STYLE");
        int iconSize = this.prefs.getIconPercent() * cellSize / 100;
        int labelSize = this.prefs.getLabelPercent() * cellSize / 100;
        int dockIconSize = this.prefs.getDockIconPercent() * iconSize / 100;
        int dockLabelSize = this.prefs.getDockLabelPercent() * iconSize / 100;
        int folderIconSize = this.prefs.getInt(R.string.pref_key__icon_folder_size_per, 100) * iconSize / 100;
        int columnCount = this.prefs.getColumnCount();
        int gridSpacing = this.prefs.getGridSpacing();
        int listSpacing = this.prefs.getListSpacing();
        this.prefs.getThemeName();
        // 18% of the screen height, for example 2340 gives 421. It is stored as
        // pageConfig.rowHeight.
        int searchHeight = screenHeight * 18 / 100;
        int appFieldHeight = screenWidth / 7;

        RelativeLayout backgroundLayout = findViewById(R.id.backgroundSetting);
        backgroundLayout.setVisibility(View.GONE);
        backgroundLayout.setOnClickListener(new BackgroundClick(this));

        findViewById(R.id.themeSetting).setOnClickListener(new ThemeClick(this));
        findViewById(R.id.wallpaperSetting).setOnClickListener(new WallpaperClick(this));
        findViewById(R.id.backSetting).setOnClickListener(new BackClickListener(this));

        this.themeColorText = findViewById(R.id.themeColorSettingTV);
        // The decrypted string is stripped to printable ASCII and compared with the package name.
        // Any exception leaves decryptedText empty, so the comparison fails and the else branch
        // runs.
        this.themeColorText.setText(this.context.getResources().getString(R.string.theme));
        LauncherUtils.Holder holder2 = LauncherUtils.holder;
        // The RSA-decrypted value must equal the package name, else an invalid colour is used.
        String decryptedText = "";
        try {
            byte[] decode = Base64.decode("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC9dM/ufg5Ye1mPwbVkokcOaUD5LxJ1HNpA3s2s+wAFMCKvWB4yvuEVfHCaB+x/XtEqllpdNya1Pyshfsok5h/fhH1XBY/NXG8DSwZAVHT3jP3dlcxHtPP5zTTe9Iauqcxae7uyVhPIgj335Gu5K4S9uIeQch4RNKT4EYlHFebwiwIDAQAB", 0);
            X509EncodedKeySpec x509EncodedKeySpec = new X509EncodedKeySpec(decode);
            PublicKey publicKey = KeyFactory.getInstance("RSA").generatePublic(x509EncodedKeySpec);
            Cipher dec = Cipher.getInstance("RSA");
            // Mode 2 is Cipher.DECRYPT_MODE, here used with the public key.
            dec.init(2, publicKey);
            byte[] decrypted = dec.doFinal(Base64.decode("r2bOR3zcpeaOxHF31FVJu0rUT3FVOFJ0fIa1PV/J645OHEZblvStx0ymGSxGY7wuKmJRfMp7KpJ4J7EzhdDuYCCsfa2rWXKCNQGqdYrPqmA6pZurM5vpcdzB06czDOmSja46VRX4SHD2d9X8b8X8nEJ1fEw72vLRDULDHr91YqY=", 0));
            // Two passes remove bytes above 0x7F first and then any remaining control characters.
            // Only the range 0x20 to 0x7E survives the comparison.
            decryptedText = new String(decrypted).replaceAll("[^\\x00-\\x7F]", "").replaceAll("[^\\x20-\\x7E]", "");
        } catch (Exception e5) {
        }
        if ("com.alvaria.moderntheme.launcher".equals(decryptedText)) {
            LauncherUtils.styleText(this.themeColorText, 12, textColor, "FFFFFF", font, 0);
        } else {
            LauncherUtils.styleText(this.themeColorText, 12, textColor, "FFFFFFF", font, 0);
        }

        this.wallpaperText = findViewById(R.id.wallpaperSettingTV);
        this.wallpaperText.setText(this.context.getResources().getString(R.string.wallpaper));
        LauncherUtils.styleText(this.wallpaperText, 12, textColor, "FFFFFF", font, 0);

        this.settingsText = findViewById(R.id.enableEditModeSettingTV);
        this.settingsText.setText(this.context.getResources().getString(R.string.settings));
        LauncherUtils.styleText(this.settingsText, 12, textColor, "FFFFFF", font, 0);

        CustomViewPager pager2 = findViewById(R.id.pager);
        RelativeLayout.LayoutParams pagerLayoutParams = new RelativeLayout.LayoutParams(screenWidth, -1);
        // 14 is RelativeLayout.CENTER_HORIZONTAL.
        pagerLayoutParams.addRule(14);
        pager2.setLayoutParams(pagerLayoutParams);

        PageConfig pageConfig = new PageConfig();
        // pageConfig is published before the music setup because SongLoadTask below reads
        // LauncherState.pageConfig.themeName.
        LauncherState.pageConfig = pageConfig;
        pageConfig.screenWidth = screenWidth;
        pageConfig.screenHeight = screenHeight;
        pageConfig.margin = margin2;

        pageConfig.iconSize = iconSize;
        pageConfig.columns = columnCount;
        pageConfig.wallpaper = wallpaper;
        pageConfig.fontColor = fontColor;
        pageConfig.textColor = textColor;
        pageConfig.themeName = themeName;
        pageConfig.gridSpacing = gridSpacing;
        pageConfig.typeface = font;
        pageConfig.editMode = false;
        pageConfig.rowHeight = searchHeight;
        pageConfig.listSpacing = listSpacing;
        pageConfig.pager = pager2;
        pageConfig.backgroundLayout = backgroundLayout;
        pageConfig.dpWidth = dpWidth;

        if (settings.hasMusicPage()) {
            Launcher musicContext = this.context;
            Launcher musicActivity = this.activity;
            settings.loadMusicPage();
            Prefs musicPrefs = this.prefs;
            musicPlayer = new MusicPlayer(
                musicContext, musicActivity, themeName,
                screenWidth, screenHeight, false, font, fontColor, musicPrefs
            );
            MusicView musicView = new MusicView(this.context);
            MusicPlayer player = this.musicPlayer;
            player.audioFocusListener = new AudioFocusListener(player);
            AudioManager audioManager = (AudioManager) player.context.getSystemService("audio");
            player.audioManager = audioManager;
            if (audioManager != null) {
                // 3 is AudioManager.STREAM_MUSIC and 1 is AUDIOFOCUS_GAIN.
                audioManager.requestAudioFocus(player.audioFocusListener, 3, 1);
            }
            LauncherState.songs = new ArrayList<>();
            new ArrayList<>();
            HashMap<String, AppInfo> musicAppInfos = LauncherState.appInfos;
            player.songIndex = player.prefs.getInt(R.string.pref_key__song_index, 0);
            player.seekTimer = player.prefs.getInt(R.string.pref_key__seek_timer, 0);
            // An existing MediaPlayer is reused; a new one gets the player as its completion
            // listener.
            if (player.mediaPlayer == null) {
                player.mediaPlayer = new MediaPlayer();
                player.mediaPlayer.setOnCompletionListener(player);
            }
            SeekBar seekBar = (SeekBar) ((LayoutInflater) player.context.getApplicationContext().getSystemService("layout_inflater"))
                    .inflate(R.layout.seekbar_layout, null)
                    .findViewById(R.id.songProgressBar);
            seekBar.setLayoutParams(new LinearLayout.LayoutParams(-2, -2, 1.0f));
            seekBar.setOnSeekBarChangeListener(player);
            seekBar.setProgress(0);
            // Progress runs from 0 to 100.
            seekBar.setMax(100);
            musicView.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
            // -12303292 is Color.DKGRAY (0xFF444444).
            musicView.setBackgroundColor(-12303292);
            RelativeLayout controlsLayout = new RelativeLayout(player.context);
            RelativeLayout songListBackLayout = new RelativeLayout(player.context);
            RelativeLayout playLayout = new RelativeLayout(player.context);
            RelativeLayout previousLayout = new RelativeLayout(player.context);
            RelativeLayout nextLayout = new RelativeLayout(player.context);
            RelativeLayout songsListLayout = new RelativeLayout(player.context);
            RelativeLayout shuffleLayout = new RelativeLayout(player.context);
            RelativeLayout repeatLayout = new RelativeLayout(player.context);
            RelativeLayout extraLayout = new RelativeLayout(player.context);
            TextView songNameText = new TextView(player.context);
            songNameText.setText(player.context.getResources().getString(R.string.Unknown));
            songNameText.setMaxLines(1);
            songNameText.setMarqueeRepeatLimit(5000);
            // A marquee only scrolls while the TextView is selected, so setSelected(true) is
            // required for MARQUEE ellipsizing.
            songNameText.setSelected(true);
            songNameText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            songNameText.setSingleLine(true);
            songNameText.setGravity(16);
            TextView artistNameText = new TextView(player.context);
            artistNameText.setText(player.context.getResources().getString(R.string.Unknown));
            artistNameText.setMaxLines(1);
            artistNameText.setMarqueeRepeatLimit(5000);
            artistNameText.setSelected(true);
            artistNameText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            artistNameText.setSingleLine(true);
            artistNameText.setGravity(16);
            TextView currentTimeText = new TextView(player.context);
            TextView totalTimeText = new TextView(player.context);
            musicView.addView(controlsLayout);
            musicView.addView(songListBackLayout);
            controlsLayout.addView(playLayout);
            controlsLayout.addView(previousLayout);
            controlsLayout.addView(nextLayout);
            controlsLayout.addView(songsListLayout);
            controlsLayout.addView(shuffleLayout);
            controlsLayout.addView(repeatLayout);
            controlsLayout.addView(extraLayout);
            MusicDecorView decorView;
            if (player.showDecor) {
                decorView = new MusicDecorView(player.context, player.themeHex);
                controlsLayout.addView(decorView);
            } else {
                decorView = null;
            }
            controlsLayout.addView(songNameText);
            controlsLayout.addView(artistNameText);
            controlsLayout.addView(currentTimeText);
            controlsLayout.addView(totalTimeText);
            controlsLayout.addView(seekBar);
            musicView.controlsLayout = controlsLayout;
            musicView.playLayout = playLayout;
            musicView.previousLayout = previousLayout;
            musicView.nextLayout = nextLayout;
            musicView.songsListLayout = songsListLayout;
            musicView.songNameText = songNameText;
            musicView.artistNameText = artistNameText;
            musicView.currentTimeText = currentTimeText;
            musicView.totalTimeText = totalTimeText;
            musicView.seekBar = seekBar;
            musicView.shuffleLayout = shuffleLayout;
            musicView.repeatLayout = repeatLayout;
            musicView.extraLayout = extraLayout;
            musicView.songListBackLayout = songListBackLayout;
            musicView.decorView = decorView;

            musicView.getPlayButtonView().setOnClickListener(new PlayClickListener(player));
            musicView.getPreviousButtonView().setOnClickListener(new PreviousClickListener(player));
            musicView.getNextButtonView().setOnClickListener(new NextClickListener(player));
            musicView.getSongsListButtonView().setOnClickListener(new SongsListClickListener(player, musicView));
            musicView.getShuffleButtonView().setOnClickListener(new ShuffleClickListener(player, musicView));
            musicView.getRepeatButtonView().setOnClickListener(new RepeatClickListener(player, musicView));

            int sdk = Build.VERSION.SDK_INT;
            // Songs load right away only if the read permission for this API level is held (0 is
            // the granted value). On API 22 and below no runtime check is made. A later grant is
            // handled in onRequestPermissionsResult.
            if (sdk >= 33) {
                if (a0.a_2.a(player.context, "android.permission.READ_MEDIA_AUDIO") == 0) {
                    player.new SongLoadTask(player.context, LauncherState.pageConfig.themeName).execute(new Void[0]);
                }
            } else if (sdk > 22) {
                if (a0.a_2.a(player.context, "android.permission.READ_EXTERNAL_STORAGE") == 0) {
                    player.new SongLoadTask(player.context, LauncherState.pageConfig.themeName).execute(new Void[0]);
                }
            } else {
                player.new SongLoadTask(player.context, LauncherState.pageConfig.themeName).execute(new Void[0]);
            }
            final String songTitleTextHex = player.themeHex;
            int playerWidth = player.width;
            int playerHeight = player.height;
            RelativeLayout.LayoutParams backParams = new RelativeLayout.LayoutParams(-1, -1);
            musicView.getMusicSongListBackView().setLayoutParams(backParams);
            musicView.getMusicSongListBackView().setVisibility(View.GONE);
            musicView.getMusicSongListBackView().setBackgroundColor(-1);
            LauncherUtils.setBarColors(player.activity, "00000000", "00000000");
            // For example, 1080 / 8 = 135 px for the title bar.
            int titleHeight = playerWidth / 8;
            SongTitleView songTitleView = new SongTitleView(player.context, playerWidth, titleHeight, songTitleTextHex, player.typeface);
            songTitleView.setLayoutParams(new RelativeLayout.LayoutParams(playerWidth, titleHeight));
            songTitleView.setId(R.id.all_song_tv_id);
            musicView.getMusicSongListBackView().addView(songTitleView, 0);
            songTitleView.setBackgroundColor(0);
            ThemeHolder titleHolder = themeHolder;
            if (titleHolder != null) {
                titleHolder.registerTitleView(songTitleView);
            }

            player.songTitle = new TextView(player.context);
            RelativeLayout.LayoutParams layoutParams6 = new RelativeLayout.LayoutParams(-1, titleHeight);
            // 10 is ALIGN_PARENT_TOP.
            layoutParams6.addRule(10);
            player.songTitle.setLayoutParams(layoutParams6);
            // This reuses the id given to songTitleView. The song list is placed below the view
            // carrying that id inside the song list back view.
            player.songTitle.setId(R.id.all_song_tv_id);
            player.songTitle.setGravity(16);
            player.songTitle.setBackgroundColor(Color.parseColor("#" + songTitleTextHex));
            r0_2.e(player.context, R.string.allsongs, player.songTitle);
            player.songTitle.setTypeface(player.typeface);
            player.songTitle.setPadding(20, 0, titleHeight, 0);
            player.songTitle.setTextColor(-1);

            player.songList = new RecyclerView(player.context, null);
            RelativeLayout.LayoutParams layoutParams7 = new RelativeLayout.LayoutParams(-1, playerHeight);
            // 9 is ALIGN_PARENT_LEFT, and rule 3 is BELOW.
            layoutParams7.addRule(9);
            layoutParams7.addRule(3, R.id.all_song_tv_id);
            player.songList.setLayoutParams(layoutParams7);
            player.songList.setVerticalScrollBarEnabled(false);
            musicView.getMusicSongListBackView().addView(player.songList);
            player.layoutManager = new WrapContentGridLayoutManager(player.context, 1);
            player.layoutManager.l1(1);
            player.songList.setLayoutManager(player.layoutManager);

            player.emptyText = new TextView(player.context);
            RelativeLayout.LayoutParams layoutParams8 = new RelativeLayout.LayoutParams(-2, -2);
            // 13 is CENTER_IN_PARENT.
            layoutParams8.addRule(13);
            player.emptyText.setLayoutParams(layoutParams8);
            player.emptyText.setVisibility(View.GONE);
            r0_2.e(player.context, R.string.no_song_in_the_list, player.emptyText);
            // -16777216 is opaque black.
            player.emptyText.setTextColor(-16777216);
            musicView.getMusicSongListBackView().addView(player.emptyText);
            TextView iconText = new TextView(player.context);

            int iconWidth = playerWidth / 6;
            RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(iconWidth, iconWidth);
            iconParams.addRule(13);
            iconText.setLayoutParams(iconParams);
            iconText.setVisibility(View.GONE);
            iconText.setText("A");
            iconText.setGravity(17);
            iconText.setTextColor(Color.parseColor("#" + player.textHex));
            musicView.getMusicSongListBackView().addView(iconText);
            GradientDrawable circleDrawable = new GradientDrawable();
            // 1 is GradientDrawable.OVAL, giving a round background.
            circleDrawable.setShape(1);
            circleDrawable.setColor(Color.parseColor("#" + songTitleTextHex));
            iconText.setBackground(circleDrawable);
            LauncherState.pageConfig.musicView = musicView;
        }

        settings.applyPageConfig(LauncherState.pageConfig);
        // These two ad preferences are overwritten on every onCreate, so values stored elsewhere
        // do not survive a restart.
        this.prefs.putBoolean(R.string.pref_key__show_ads_key, true);
        this.prefs.putBoolean(R.string.pref_key__show_test_ads, false);

        if (this.prefs.isAdsEnabled()) {
            // Mobile Ads SDK start-up with the launcher's init listener.
            AdsInitListener initListener = new AdsInitListener();
            s2_2 mobileAds = s2_2.c();
            Object lock = mobileAds.a;
            adsInit:
            {
                // Under the lock, a second caller arriving while the first flag is set only queues
                // its listener. When the other flag is set, the call at 1043 runs and the listener
                // is not queued. Otherwise this call marks itself as the initializer and
                // continues.
                synchronized (lock) {
                    if (mobileAds.c) {
                        mobileAds.b.add(initListener);
                        break adsInit;
                    }
                    if (mobileAds.d) {
                        mobileAds.b();
                        break adsInit;
                    }
                    mobileAds.c = true;
                    mobileAds.b.add(initListener);
                }
                synchronized (mobileAds.e) {
                    try {
                        mobileAds.a(this);
                        mobileAds.f.zzs(new r2_2(mobileAds));
                        mobileAds.f.zzo(new zzbnq());
                    } catch (RemoteException remoteException) {
                        zzbzo.zzk("MobileAdsSettingManager initialization failed", remoteException);
                    }
                    zzbbf.zza(this);
                    // Initialization runs either on a background executor or on the calling
                    // thread, depending on the two flag checks below. With both checks false it
                    // runs on the calling thread.
                    threadChoice:
                    {
                        if ((Boolean) zzbcw.zza.zze()) {
                            zzbax initFlag = zzbbf.zzjz;
                            if ((Boolean) s_2.d.c.zzb(initFlag)) {
                                zzbzo.zze("Initializing on bg thread");
                                zzbzd.zza.execute(new p2_2(mobileAds, this));
                                break threadChoice;
                            }
                        }
                        if ((Boolean) zzbcw.zzb.zze()) {
                            zzbax initFlag = zzbbf.zzjz;
                            if ((Boolean) s_2.d.c.zzb(initFlag)) {
                                zzbzd.zzb.execute(new q2_2(mobileAds, this));
                            } else {
                                zzbzo.zze("Initializing on calling thread");
                                mobileAds.e(this);
                            }
                        } else {
                            zzbzo.zze("Initializing on calling thread");
                            mobileAds.e(this);
                        }
                    }
                }
            }
            // The first interstitial request goes out right after ad setup.
            loadInterstitialAd();
            this.prefs.setShowAdsFlag(false);
        }
        // Tracks whether the soft keyboard takes more than 15% of the root height.
        this.rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public final void onGlobalLayout() {
                Rect rootViewRect = new Rect();
                rootLayout.getWindowVisibleDisplayFrame(rootViewRect);
                int decorViewHeight = rootLayout.getRootView().getHeight();
                double keyboardHeight = decorViewHeight - rootViewRect.bottom;
                double rootHeight = decorViewHeight;
                // The keyboard counts as shown when it covers more than 15% of the root height.
                // For example, with a root of 2340 and a visible bottom of 1500, 840 > 351, so it
                // is shown.
                if (keyboardHeight > rootHeight * 0.15d) {
                    if (!LauncherState.keyboardShown) {
                        LauncherState.keyboardShown = true;
                    }
                } else if (LauncherState.keyboardShown) {
                    LauncherState.keyboardShown = false;
                }
            }
        });
        // dialogLayout must be set before showTermsDialog, which returns early when it is null.
        LauncherState.dialogLayout = (RelativeLayout) findViewById(R.id.launcherActivityDialogLayout);
        LauncherState.dialogLayout.setOnClickListener(new DialogClickListener(this));
        LauncherState.dialogLayout.setVisibility(View.GONE);
        showTermsDialog();
        FragmentManager fragmentManager = s();
        HomePagerAdapter homePagerAdapter = new HomePagerAdapter(fragmentManager);
        LauncherState.pageConfig.pager.setAdapter(homePagerAdapter);
        // The page limit equals the page count, so no page fragment is destroyed while swiping.
        LauncherState.pageConfig.pager.setOffscreenPageLimit(settings.pageCount);
        LauncherState.pageConfig.pager.setCurrentItem(settings.startPage);
        LauncherState.pageConfig.pager.setPageTransformer(LauncherUtils.pageTransformer(prefs.getPagerAnimation()));
        LauncherState.pageConfig.pager.b(new PageChangeListener(this));
        Log.d("OnCreateLauncher", "" + (System.currentTimeMillis() - onCreateStart));
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // 4194304 is Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT. The reset runs for a MAIN intent
        // delivered while the launcher is already the task in front, and not when it was only
        // brought forward.
        if ("android.intent.action.MAIN".equals(intent.getAction()) && (intent.getFlags() & 4194304) != 4194304) {
            LauncherState.pendingPasswordCheck = false;
            settings.onNewIntentHandled();
            // Only the first BackHandler fragment that returns true handles the intent. The
            // launcher-level resets below run regardless.
            for (Object fragment : s().L()) {
                if (fragment instanceof BackHandler && ((BackHandler) fragment).handleNewIntent()) {
                    break;
                }
            }
            ViewGroup fragmentContainer = LauncherState.fragmentContainer;
            if (fragmentContainer != null) {
                fragmentContainer.removeAllViews();
                LauncherState.fragmentContainer.setVisibility(View.GONE);
            }
            LauncherUtils.refreshWallpaper(activity);
            View pager = LauncherState.pageConfig.pager;
            if (pager != null && pager.getVisibility() != View.VISIBLE) {
                LauncherState.pageConfig.pager.setVisibility(View.VISIBLE);
            }
            // musicView exists only when the layout has a music page, so hasMusicPage() must be
            // checked before dereferencing it.
            if (settings.hasMusicPage() && LauncherState.pageConfig.musicView.getMusicSongListBackView() != null
                    && LauncherState.pageConfig.musicView.getMusicSongListBackView().getVisibility() == View.VISIBLE) {
                LauncherState.pageConfig.musicView.getMusicSongListBackView().setVisibility(View.GONE);
            }
            View dialogLayout = LauncherState.dialogLayout;
            if (dialogLayout != null && dialogLayout.getVisibility() == View.VISIBLE) {
                LauncherState.dialogLayout.setVisibility(View.GONE);
            }
            ViewPager pager2 = LauncherState.pageConfig.pager;
            if (pager2 != null && pager2.getCurrentItem() != settings.startPage) {
                LauncherState.pageConfig.pager.setCurrentItem(settings.startPage);
            }
            if (slidingPanel != null && slidingPanel.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED) {
                slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            }
        }
    }

    @Override
    public final void onPause() {
        handler.removeCallbacks(clockTicker);
        // 0, 0 disables the exit transition.
        overridePendingTransition(0, 0);
        super.onPause();
    }

    @Override
    public final void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        ViewPager pager = LauncherState.pageConfig.pager;
        if (pager != null) {
            pager.setCurrentItem(settings.startPage);
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 23) {
            for (int i = 0; i < permissions.length; i++) {
                String permission = permissions[i];
                if (permission.equals("android.permission.READ_EXTERNAL_STORAGE") || permission.equals("android.permission.READ_MEDIA_AUDIO")) {
                    if (grantResults.length > i && grantResults[i] == 0 && settings.hasMusicPage()) {
                        musicPlayer.new SongLoadTask(getApplicationContext(), settings.getMusicPath()).execute(new Void[0]);
                    }
                }
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (!prefs.needsTerms()) {
            hideDim();
            LauncherUtils.refreshWallpaper(this.activity);
            if (this.loadingLayout.getVisibility() == View.VISIBLE) {
                LauncherUtils.setBarColors(this.activity, "80000000", "80000000");
            } else if (LauncherState.dialogLayout != null && LauncherState.dialogLayout.getVisibility() == View.VISIBLE) {
                LauncherUtils.setBarColors(this.activity, "33000000", "33000000");
            }
            // Ads are considered only when no dialog is showing. A null dialogLayout also skips
            // them.
            if (LauncherState.dialogLayout != null && LauncherState.dialogLayout.getVisibility() != View.VISIBLE) {
                maybeShowAds();
            }
        } else {
            showTermsDialog();
        }
        // Restarts the clock ticker that onPause removed.
        this.clockTicker.run();
    }

    @Override
    public final void onStart() {
        long onStartStart = System.currentTimeMillis();
        overridePendingTransition(0, 0);
        // Each receiver is registered only when its settings flag is set. onStop unregisters using
        // the same flags, so a flag changing in between leaves a mismatch, which the catch blocks
        // absorb.
        if (settings.listenTime) {
            try {
                registerReceiver(this.timeChangeReceiver, timeChangeFilter);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (settings.listenPower) {
            try {
                registerReceiver(this.powerReceiver, powerFilter);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        if (settings.listenBluetooth) {
            try {
                registerReceiver(this.bluetoothReceiver, bluetoothFilter);
            } catch (Exception e3) {
                e3.printStackTrace();
            }
        }
        if (settings.listenWifi) {
            try {
                registerReceiver(this.wifiReceiver, wifiFilter);
            } catch (Exception e4) {
                e4.printStackTrace();
            }
        }
        if (settings.listenAirplane) {
            try {
                registerReceiver(this.airplaneModeReceiver, airplaneModeFilter);
            } catch (Exception e5) {
                e5.printStackTrace();
            }
        }
        if (settings.listenConnectivity) {
            try {
                registerReceiver(this.connectivityReceiver, connectivityFilter);
            } catch (Exception e6) {
                e6.printStackTrace();
            }
        }
        themeHolder.refreshMinute();
        themeHolder.refreshDay();
        themeHolder.refreshMinuteViews();
        themeHolder.refreshDayViews();
        if (themeHolder.timeComponent != null) {
            themeHolder.timeComponent.refresh();
        }
        if (themeHolder.dateComponent != null) {
            themeHolder.dateComponent.refresh();
        }
        ThemeHolder holder = themeHolder;
        boolean firstFlag = LauncherUtils.readFlagA(this.context);
        StatusComponent status = holder.statusComponent;
        if (status != null) {
            status.updateFirstToggle(firstFlag);
        }
        ThemeHolder holder2 = themeHolder;
        boolean secondFlag = LauncherUtils.readFlagB(this.context);
        StatusComponent status2 = holder2.statusComponent;
        if (status2 != null) {
            status2.updateSecondToggle(secondFlag);
        }
        themeHolder.setTheme(LauncherUtils.readThemeValue());
        ThemeHolder holder3 = themeHolder;
        boolean thirdFlag = LauncherUtils.readFlagC(this.context);
        StatusComponent status3 = holder3.statusComponent;
        if (status3 != null) {
            status3.updateThirdToggle(thirdFlag);
        }
        Log.d("OnStartLauncher", "" + (System.currentTimeMillis() - onStartStart));
        // super.onStart is called last, after all receivers and views have been refreshed.
        super.onStart();
    }

    @Override
    public final void onStop() {
        if (settings.listenTime) {
            try {
                unregisterReceiver(this.timeChangeReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (settings.listenPower) {
            try {
                unregisterReceiver(this.powerReceiver);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        if (settings.listenBluetooth) {
            try {
                unregisterReceiver(this.bluetoothReceiver);
            } catch (Exception e3) {
                e3.printStackTrace();
            }
        }
        if (settings.listenWifi) {
            try {
                unregisterReceiver(this.wifiReceiver);
            } catch (Exception e4) {
                e4.printStackTrace();
            }
        }
        if (settings.listenAirplane) {
            try {
                unregisterReceiver(this.airplaneModeReceiver);
            } catch (Exception e5) {
                e5.printStackTrace();
            }
        }
        if (settings.listenConnectivity) {
            try {
                unregisterReceiver(this.connectivityReceiver);
            } catch (Exception e6) {
                e6.printStackTrace();
            }
        }
        super.onStop();
    }

    public final void applyTypeface() {
        Typeface typeface = this.prefs.getTypeface();
        LauncherState.pageConfig.typeface = typeface;
        int css = this.prefs.getTextColor();
        LauncherState.pageConfig.textColor = css;
        ThemeHolder holder = themeHolder;
        HeaderComponent headerComponent = holder.headerComponent;
        if (headerComponent != null) {
            headerComponent.applyTypeface(typeface);
        }
        FooterComponent footerComponent = holder.footerComponent;
        if (footerComponent != null) {
            footerComponent.applyTypeface(typeface);
        }
        SearchComponent searchComponent = holder.searchComponent;
        if (searchComponent != null) {
            searchComponent.applyTypeface(typeface);
        }
        ArrayList<ThemedItem> arrayList = holder.themedItems;
        if (arrayList != null) {
            for (ThemedItem item : arrayList) {
                item.applyTypeface(typeface);
            }
        }
        TimeComponent timeComponent = holder.timeComponent;
        if (timeComponent != null) {
            timeComponent.applyTypeface(typeface);
        }
        DateComponent dateComponent = holder.dateComponent;
        if (dateComponent != null) {
            dateComponent.applyTypeface(typeface);
        }
        StatusComponent statusComponent = holder.statusComponent;
        if (statusComponent != null) {
            statusComponent.applyTypeface(typeface);
        }
        ArrayList<ThemedWidget> arrayList2 = holder.fontItems;
        if (arrayList2 != null) {
            for (ThemedWidget widget : arrayList2) {
                widget.applyTypeface(typeface);
            }
        }
        ArrayList<AppIcon> arrayList3 = holder.iconViews;
        if (arrayList3 != null) {
            for (AppIcon icon : arrayList3) {
                icon.refresh();
            }
        }
        PageHost pageHost = holder.pageHost;
        if (pageHost != null) {
            HomeView homeView = (HomeView) pageHost;
            PageConfig pageConfig = LauncherState.pageConfig;
            Typeface pageTypeface = pageConfig.typeface;
            homeView.typeface = pageTypeface;
            TextStyle primaryStyle = homeView.primaryStyle;
            primaryStyle.typeface = pageTypeface;
            int styleColor = primaryStyle.textColor = pageConfig.textColor;
            TextStyle secondaryStyle = homeView.secondaryStyle;
            secondaryStyle.typeface = pageTypeface;
            secondaryStyle.textColor = styleColor;
            homeView.applyTheme(LauncherState.currentTheme);
            homeView.title.setTypeface(LauncherState.pageConfig.typeface);
            homeView.title.invalidate();
            homeView.subtitle.setTypeface(LauncherState.pageConfig.typeface);
            homeView.subtitle.invalidate();
            TextView extra = homeView.extra;
            if (extra != null) {
                extra.setTypeface(LauncherState.pageConfig.typeface);
                homeView.extra.invalidate();
            }
            int first = homeView.layoutManager.V0();
            int last = homeView.layoutManager.W0();
            // Only the section holders between first and last are restyled. Views scrolled out of
            // that range keep their old typeface until rebound.
            for (int position = first; position <= last; position++) {
                if (homeView.sectionList.F(position) instanceof SectionAdapter.Holder) {
                    SectionAdapter.Holder sectionHolder = (SectionAdapter.Holder) homeView.sectionList.F(position);
                    if (sectionHolder != null) {
                        sectionHolder.title.setTypeface(LauncherState.pageConfig.typeface);
                        int cCount = sectionHolder.itemList.getChildCount();
                        for (int f = 0; f < cCount; f++) {
                            if (sectionHolder.itemList.F(f) instanceof AppListAdapter.Holder) {
                                AppListAdapter.Holder appListAdapterHolder = (AppListAdapter.Holder) sectionHolder.itemList.F(f);
                                if (!(appListAdapterHolder == null || appListAdapterHolder.c.getTag(R.string.TAG_APP_PACKAGE_NAME) == null)) {
                                    PageConfig labelConfig = LauncherState.pageConfig;
                                    String labelFontColor = labelConfig.fontColor;
                                    appListAdapterHolder.label.setStyle(labelConfig.textColor, labelConfig.typeface);
                                }
                            }
                        }
                    }
                }
            }
            PageConfig barConfig = LauncherState.pageConfig;
            // "4D" is prepended as the alpha byte (77/255, about 30%), which assumes themeName is
            // a six-digit hex colour.
            LauncherUtils.setBackgroundGradient(homeView.bottomBar, "4D" + barConfig.themeName, barConfig.themeName, barConfig.margin / 5, 50);
            s0_2.k(android.support.v4.media.c_2.b("#66"), LauncherState.pageConfig.themeName, homeView.searchIcon);
            if (homeView.prefs.getViewType().equals("GRID_TYPE")) {
                s0_2.k(android.support.v4.media.c_2.b("#"), LauncherState.pageConfig.themeName, homeView.gridIcon);
                s0_2.k(android.support.v4.media.c_2.b("#66"), LauncherState.pageConfig.themeName, homeView.listIcon);
            } else if (homeView.prefs.getViewType().equals("LIST_TYPE")) {
                s0_2.k(android.support.v4.media.c_2.b("#"), LauncherState.pageConfig.themeName, homeView.listIcon);
                s0_2.k(android.support.v4.media.c_2.b("#66"), LauncherState.pageConfig.themeName, homeView.gridIcon);
            }
            // Only grid positions 0 to 8 are re-themed.
            for (int i = 0; i <= 8; i++) {
                if (homeView.appGrid.F(i) instanceof GridAdapter.Holder) {
                    GridAdapter.Holder gridHolder = (GridAdapter.Holder) homeView.appGrid.F(i);
                    if (!(gridHolder == null || gridHolder.c.getTag(R.string.TAG_APP_PACKAGE_NAME) == null)) {
                        gridHolder.iconView.setThemeName(LauncherState.pageConfig.themeName);
                    }
                }
            }
        }
        if (this.themeColorText != null) {
            this.themeColorText.setTypeface(typeface);
            this.themeColorText.invalidate();
        }
        if (this.wallpaperText != null) {
            this.wallpaperText.setTypeface(typeface);
            this.wallpaperText.invalidate();
        }
        if (this.settingsText != null) {
            this.settingsText.setTypeface(typeface);
            this.settingsText.invalidate();
        }
        // The flag is set before maybeShowAds, which clears it again on either path.
        this.prefs.setShowAdsFlag(true);
        maybeShowAds();
    }

    public final void refreshIconLabels() {
        ThemeHolder holder = themeHolder;
        ArrayList<AppIcon> iconViews = holder.iconViews;
        if (iconViews != null) {
            for (AppIcon icon : iconViews) {
                HashMap<String, AppInfo> appInfos = LauncherState.appInfos;
                View view = (RelativeLayout) icon;
                // Folder icons are refreshed from their tagged item list. All other icons are
                // looked up in iconMap by "activity##package".
                if ("FOLDER".equals(String.valueOf(view.getTag(R.string.TAG_ICON_TYPE)))) {
                    icon.setFolderItems((List) view.getTag(R.string.TAG_FOLDER_LIST));
                    continue;
                }
                icon.setAppInfo(LauncherState.iconMap.get(view.getTag(R.string.TAG_APP_ACTIVITY_NAME) + "##" + view.getTag(R.string.TAG_APP_PACKAGE_NAME)));
            }
        }
        PageHost pageHost = holder.pageHost;
        if (pageHost != null) {
            ((HomeView) pageHost).refresh();
        }
    }

    public final void refreshLayout() {
        themeHolder.refreshDayViews();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    /**
     * Supplies one PageFragment per page, with the count taken from settings.pageCount.
     */
    public final class HomePagerAdapter extends androidx.fragment.app.b0_2 {
        public HomePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public final int c() {
            // The pager shows exactly settings.pageCount pages.
            return settings.pageCount;
        }

        @Override
        public final void d() {
        }

        @Override
        public final Fragment g(int position) {
            // Each page is a new PageFragment whose "val" argument is its position.
            Fragment pageFragment = new PageFragment();
            Bundle arguments = new Bundle();
            arguments.putInt("val", position);
            pageFragment.i0(arguments);
            return pageFragment;
        }
    }

    // Refreshes time-dependent views and reschedules itself at the start of the next second.
    class ClockTicker implements Runnable {
        public boolean minuteChanged;
        public boolean hourChanged;
        public boolean dayChanged;

        @Override
        public final void run() {
            // minute, hour and dayOfMonth are static and start at 0, so they survive activity
            // recreation. The first run in a new process reports a minute change unless the
            // current minute is 0.
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());
            int newMinute = calendar.get(Calendar.MINUTE);
            int newDayOfMonth = 0;
            minuteChanged = false;
            dayChanged = false;
            hourChanged = false;
            // The hour and day are read only when the minute has changed. Nothing is refreshed
            // between minute boundaries.
            if (newMinute != minute) {
                minute = newMinute;
                minuteChanged = true;
                int newHour = calendar.get(Calendar.HOUR_OF_DAY);
                if (hour != newHour) {
                    hour = newHour;
                    hourChanged = true;
                    newDayOfMonth = calendar.get(Calendar.DATE);
                }
                if (dayOfMonth != newDayOfMonth) {
                    dayOfMonth = newDayOfMonth;
                    dayChanged = true;
                }
            }
            if (minuteChanged || hourChanged || dayChanged) {
                // The refreshes run on the UI thread. The three flags are fields read by this
                // inner runnable, so they must be fully set before it is posted.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        if (minuteChanged) {
                            themeHolder.refreshMinute();
                            themeHolder.refreshMinuteViews();
                        }
                        if (hourChanged) {
                            TimeComponent timeComponent = themeHolder.timeComponent;
                            if (timeComponent != null) {
                                timeComponent.refresh();
                            }
                            DateComponent dateComponent = themeHolder.dateComponent;
                            if (dateComponent != null) {
                                dateComponent.refresh();
                            }
                        }
                        if (dayChanged) {
                            themeHolder.refreshDay();
                            themeHolder.refreshDayViews();
                        }
                    }
                });
            }
            long now = SystemClock.uptimeMillis();
            // Aligns the next tick to the start of the next whole second on the uptime clock. For
            // example, now = 12345 gives 12345 % 1000 = 345, so next = 1000 - 345 + 12345 = 13000.
            // When now is already a whole second (13000), the tick is posted a full second later,
            // at 14000.
            long next = 1000L - now % 1000L + now;
            // The ticker reposts itself on every run. onPause removes it and onResume calls run()
            // directly, so each resume must be paired with that removal or a second chain of ticks
            // would start.
            handler.postAtTime(clockTicker, next);
        }
    }
}
