/*
 * Runs the home-screen activity: onCreate builds one shared PanelState in LauncherState, picks a
 * theme presenter into the static settings, builds the music page by hand when the theme has one,
 * starts ad consent, and fills the home ViewPager with one AppListFragment per page. Much of its
 * state is static (settings, themeHolder, slidingPanel and the LauncherState fields), so widgets
 * and fragments reach the activity through those fields and the static aliases near the end.
 * onStart registers broadcast receivers per the presenter's listen flags and onStop drops them;
 * onResume runs the clock ticker and onPause takes it off the shared handler. Back presses and
 * MAIN intents close open overlays in a fixed order and return the pager to its start page, while
 * theme changes and resets end in restartActivity, which recreates the activity.
 */
package com.alvaria.moderntheme.launcher;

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
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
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
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alvaria.moderntheme.launcher.utils.CustomViewPager;
import com.alvaria.moderntheme.launcher.utils.WrapContentGridLayoutManager;
import com.canhub.cropper.CropImageContract;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import javax.crypto.Cipher;

import app.base.AppListFragment;
import app.base.BaseLauncherFragment;
import app.clock.ClockWidgetCallback;
import app.color.DrawingUtils;
import app.common.AppDatabase;
import app.curve.FontAwareWidget;
import app.db.AppDatabaseHelper;
import app.dialog.ActionClickListener;
import app.gms.check.StringResolver;
import app.icon.ToggleControl;
import app.iconview.BadgeCountable;
import app.launcher.adapter.LinkClickListener;
import app.lock.PasswordLockFragment;
import app.model.AllAppsPanel;
import app.model.AppItemViewHolder;
import app.model.GridItemViewHolder;
import app.model.SectionViewHolder;
import app.player.ui.AudioFocusListener;
import app.player.ui.ControlButtonListener;
import app.player.ui.EqualizerView;
import app.player.ui.MusicPlayerViews;
import app.player.ui.PlayButtonListener;
import app.player.ui.SongInfoView;
import app.player.ui.SongTitleView;
import app.shape.AppPrefs;
import app.theme.FontLoadCallback;
import app.theme.views.ViewFactory;
import app.touch.ThemedWidget;
import app.util.AppSettings;
import app.util.CallbackRegistry;
import app.util.DelayedRunnable;
import app.util.IconSettings;
import app.util.LauncherState;
import app.util.LauncherThemeBase;
import app.util.ListenerAdapter;
import app.util.PanelState;
import app.weather.widget.WeatherWidget;
import app.widget.clock.WidgetFace;
import launch.AppLaunchInfo;
import launcher.listeners.AdInitListener;
import launcher.listeners.ClockTicker;
import launcher.listeners.GlobalLayoutListener;
import launcher.listeners.InterstitialLoadCallback;
import launcher.listeners.LauncherCallbacks;
import launcher.listeners.LauncherClickListener;
import launcher.listeners.LauncherPageListener;
import util.LauncherUtils;
import util.TypefaceAware;

public class Launcher extends AppCompatActivity {

    public static int currentMinute, currentHour, currentDay;
    /**
     * The sliding-up panel, when one exists; it may be null, so Back handling and onNewIntent
     * check it before collapsing it.
     */
    public static SlidingUpPanelLayout slidingPanel;
    /**
     * The theme presenter from ViewFactory.createPresenter; its pageCount, startPage and listen
     * flags drive the pager and receiver registration, and onCreate and resetPreferences each
     * replace it.
     */
    public static LauncherThemeBase settings;
    // The name the rest of the tree uses for settings; both hold the same theme.
    public static LauncherThemeBase currentTheme;
    public static float overlayAlpha;
    // The home pager's scroll state (ViewPager.SCROLL_STATE_*), kept by LauncherPageListener.
    public static int scrollPosition;
    /**
     * Created anew in every onCreate; widgets register into it, and the refresh calls in onStart,
     * applyTypeface and refreshIconLabels walk whatever it holds at that moment.
     */
    public static CallbackRegistry themeHolder;
    // The name the rest of the tree uses for themeHolder; both hold the same registry.
    public static CallbackRegistry callbackRegistry;
    /**
     * Shared by the clock: onResume runs clockTicker and onPause removes its pending posts from
     * this handler.
     */
    public static Handler handler = new Handler();
    public RelativeLayout loadingLayout;
    /**
     * One filter per receiver below, built once per process in the static block and handed to
     * registerReceiver in onStart.
     */
    public static IntentFilter timeChangeFilter, powerFilter, bluetoothFilter, wifiFilter, airplaneModeFilter, connectivityFilter;
    public RelativeLayout rootLayout;
    /**
     * Set in onCreate, because registerForActivityResult has to be called before the activity
     * reaches STARTED.
     */
    public ActivityResultLauncher cropImageLauncher;
    /**
     * Both names refer to the same player; they are set only for themes with a music page and stay
     * null otherwise.
     */
    public SongInfoView musicPlayer, songInfoView;
    public RelativeLayout adLayout, adContainer;
    /**
     * Both point to AppSettings.instance once onCreate has run.
     */
    public AppSettings prefs, appSettings;
    public StringResolver stringHelper, stringResolver;
    /**
     * All three refer to this activity after onCreate; methods that read them need onCreate to
     * have run first.
     */
    public Launcher context, appContext;
    public Launcher activity;
    public FrameLayout fragmentContainer;
    /**
     * Null until InterstitialLoadCallback stores a loaded ad; loadInterstitialAd sends a request
     * only while it is null.
     */
    public InterstitialAd interstitialAd;
    public AdView adView;
    public TextView themeColorText, wallpaperText, settingsText;
    // Ad consent (UMP): the consent state, and whether the first layout pass has happened.
    public ConsentState consentForm;
    public final AtomicBoolean layoutReady = new AtomicBoolean(false);

    static {
        // Time, date and time-zone changes share one filter, as do power connect and disconnect
        // events.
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

    /**
     * Each receiver pairs with one filter above and one listen flag on settings; onStart and
     * onStop register and unregister them under the same flags.
     */
    public final ConnectivityReceiver connectivityReceiver = new ConnectivityReceiver();
    public final TimeChangeReceiver timeChangeReceiver = new TimeChangeReceiver();
    public final PowerReceiver powerReceiver = new PowerReceiver();
    public final WifiReceiver wifiReceiver = new WifiReceiver();
    public final BluetoothReceiver bluetoothReceiver = new BluetoothReceiver();
    public final AirplaneModeReceiver airplaneModeReceiver = new AirplaneModeReceiver();
    /**
     * Bound to this activity; run once in onResume and removed from handler in onPause.
     */
    public ClockTicker clockTicker = new ClockTicker(this);

    /**
     * Shrinks the pager to 80% and shows the edit strip; isBusy makes a second call a no-op until
     * hideDim runs, so repeated long presses don't restart the animation.
     */
    public static void showDim() {
        if (!LauncherState.isBusy) {
            animateOverlay(LauncherState.pageConfig.pager, 1.0f, 0.8f, true);
            LauncherState.isBusy = true;
        }
    }

    /**
     * Scales the view over 300 ms, pivoting at its horizontal centre and top edge (pivot type 1 is
     * RELATIVE_TO_SELF, with 0.5 and 0.0). With overlay true it tints the pager at the start and
     * shows backgroundLayout at the end; with overlay false it clears the tint, resets isBusy and
     * hides the strip. Though static, it reads LauncherState.pageConfig, so that object and its
     * pager must already exist.
     */
    public static void animateOverlay(View view, float from, float to, final boolean overlay) {
        ScaleAnimation scaleAnimation = new ScaleAnimation(from, to, from, to, 1, 0.5f, 1, 0.0f);
        // Fill-after keeps the pager at its end scale (0.8 after showDim) once the run ends; the
        // reverse run's clearAnimation removes it again.
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setDuration(300);
        // startAnimation only schedules the run for the next frame, so the listener set just after
        // it still receives onAnimationStart.
        view.startAnimation(scaleAnimation);
        scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public final void onAnimationStart(Animation animation) {
                if (overlay) {
                    // An alpha of 0x33 is 51/255, about 20% white over the shrunken pager.
                    LauncherState.pageConfig.pager.setBackgroundColor(Color.parseColor("#33FFFFFF"));
                    LauncherState.isBusy = true;
                }
            }

            @Override
            public final void onAnimationEnd(Animation animation) {
                if (overlay) {
                    // showDim has already set isBusy by the time this fires, so the check at the
                    // end leaves the strip visible.
                    LauncherState.pageConfig.backgroundLayout.setVisibility(View.VISIBLE);
                }
                if (!overlay) {
                    // Reached through hideDim, which already cleared isBusy; the write here also
                    // covers a direct animateOverlay call with overlay false.
                    LauncherState.pageConfig.pager.setBackgroundColor(Color.parseColor("#00FFFFFF"));
                    LauncherState.isBusy = false;
                }
                // After a reverse run, dimShown is false, so the edit strip over the pager is
                // hidden again.
                if (!LauncherState.isBusy) {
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
     * The transformer is applied at once and the activity is then recreated; onCreate applies the
     * transformer from prefs.getPagerAnimation(), so the value passed here outlasts the restart
     * only if that preference holds the same value.
     */
    public final void applyPageTransformer(int pagerAnimation) {
        LauncherState.pageConfig.pager.applyPageTransformer(LauncherUtils.pageTransformer(pagerAnimation));
        restartActivity();
    }

    /**
     * Outside dark mode on API 23 and later, the bars turn white and the light-bar flags make
     * their icons dark; in dark mode they turn black and the flags read from the decor view are
     * written back as they were, because this method only adds bits. Every API level ends by
     * passing the chosen hex to LauncherUtils.setBarColors.
     */
    public final void applySystemBarColors() {
        int sdk = Build.VERSION.SDK_INT;
        String str = "000000";
        if (sdk >= 23) {
            int flags = activity.getWindow().getDecorView().getSystemUiVisibility();
            if (!prefs.isDarkModeEnabled()) {
                // 8192 is SYSTEM_UI_FLAG_LIGHT_STATUS_BAR and 16 is
                // SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, which only exists from API 26. Outside dark
                // mode the bars become white with dark icons.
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
            // Integer.MIN_VALUE is 0x80000000, FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, which the window
            // needs before the bar colours below take effect; API 21 and 22 always get black bars.
            window3.addFlags(Integer.MIN_VALUE);
            window3.setNavigationBarColor(Color.parseColor("#000000"));
            window3.setStatusBarColor(Color.parseColor("#000000"));
        }
        LauncherUtils.setBarColors(activity, str, str);
    }

    /**
     * Reverses showDim; it does nothing while no dim is shown. isBusy is cleared at once, not at
     * the end of the 300 ms run.
     */
    public static void hideDim() {
        if (LauncherState.isBusy) {
            animateOverlay(LauncherState.pageConfig.pager, 0.8f, 1.0f, false);
            LauncherState.isBusy = false;
        }
    }

    /**
     * prefs.isTestAdsEnabled picks between the two ad unit string resources.
     */
    public final void loadInterstitialAd() {
        if (interstitialAd == null) {
            String str = prefs.isTestAdsEnabled()
                    ? activity.getResources().getString(R.string.ads_interstitial_id_test)
                    : activity.getResources().getString(R.string.ads_interstitial_id);
            Log.d("Checkads", "Loading ads request send. ads will load in some time");
            AdRequest adRequest = new AdRequest.Builder().build();
            // The callback stores a loaded ad, or clears the field when the load fails.
            InterstitialAd.load(activity, str, adRequest, new InterstitialLoadCallback(this));
        }
    }

    /**
     * With an ad loaded it shows it and resets the ad counter to 1, so maybeShowAds goes back to
     * banners until the counter climbs to 19 again. Without one it only clears the show flag and
     * asks for a load; the counter is left as it is, so the next maybeShowAds call tries the
     * interstitial again while can_show_ads stays set.
     */
    public final void showInterstitialAd() {
        Log.d("Checkads", "Now display ads");
        if (interstitialAd != null) {
            interstitialAd.show(activity);
            prefs.setAdsCountValue(1);
            prefs.setShowAdsFlag(false);
            return;
        }
        prefs.setShowAdsFlag(false);
        Log.d("Checkads", "The interstitial ad wasn't ready yet.");
        loadInterstitialAd();
    }

    /**
     * Builds the terms sheet in code inside LauncherState.dialogLayout: a transparent full-height
     * layer, clickable so taps don't reach the views behind it, holding a white panel pinned to
     * the bottom with a title, a heading, a notice, two link rows and a Continue button. It does
     * nothing when dialogLayout is null or prefs.needsTerms() is false. Old children are removed
     * first, so onResume can call it again without stacking sheets.
     */
    public final void showTermsDialog() {
        if (LauncherState.dialogLayout != null && prefs.needsTerms()) {
            LauncherState.dialogLayout.removeAllViews();
            ViewGroup viewGroup = LauncherState.dialogLayout;
            AppCompatActivity context2 = this.context;
            Launcher activity2 = this.activity;
            PanelState pageConfig2 = LauncherState.pageConfig;
            int screenWidth = pageConfig2.screenWidth;
            Typeface typeface = pageConfig2.typeface;
            String fontColor = pageConfig2.fontColor;
            int textColor = pageConfig2.textColor;
            AppSettings prefs = this.prefs;
            // An alpha of D9 is 217/255, about 85% black behind both bars while the sheet is up.
            LauncherUtils.setBarColors(activity2, "D9000000", "D9000000");
            // All spacing scales with width: on a 1080 px screen margin is 27, so the title sits
            // 81 px below the panel top and text is inset 54 px on each side.
            int margin = screenWidth / 40;
            RelativeLayout layout = new RelativeLayout(context2);
            // -1 is MATCH_PARENT: the layer spans the full height, so Gravity.BOTTOM can pin the
            // panel to the bottom edge.
            RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(screenWidth, -1);
            layout.setLayoutParams(layoutParams1);
            layout.setGravity(Gravity.BOTTOM);
            layout.setClickable(true);
            layout.setBackgroundColor(Color.parseColor("#00000000"));
            LinearLayout linearLayout = new LinearLayout(context2);
            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(screenWidth, -2);
            linearLayout.setLayoutParams(layoutParams2);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            linearLayout.setGravity(Gravity.CENTER_VERTICAL);
            linearLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
            layout.addView(linearLayout);
            TextView textView = new TextView(context2);
            LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(screenWidth, -2);
            textView.setLayoutParams(layoutParams3);
            // The margins are set after setLayoutParams, but on the same params object the view
            // keeps, so they apply at the next layout pass.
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
            // Unit 1 is COMPLEX_UNIT_DIP: 10 dp of extra line spacing converted to pixels, with a
            // 0.8 multiplier.
            textView3.setLineSpacing(TypedValue.applyDimension(1, 10.0f, context2.getResources().getDisplayMetrics()), 0.8f);
            LauncherUtils.styleText(textView3, 14, textColor, "000000", typeface, 0);
            textView3.setPadding(margin * 2, 0, margin * 2, 0);
            // No line cap, so the notice wraps to as many lines as it needs.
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
            // The same listener class serves both links, told apart by its second argument: 1
            // here, 2 on the privacy link.
            textView5.setOnClickListener(new LinkClickListener(context2, 1));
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
            textView7.setOnClickListener(new LinkClickListener(context2, 2));
            LinearLayout linearLayout4 = new LinearLayout(context2);
            // The button row is four margins narrower than the panel, and Gravity.END pushes
            // Continue to the row's right end.
            LinearLayout.LayoutParams layoutParams7 = new LinearLayout.LayoutParams(screenWidth - (margin * 4), -2);
            linearLayout4.setLayoutParams(layoutParams7);
            layoutParams7.setMargins(0, margin * 2, margin * 2, margin * 4);
            linearLayout4.setGravity(Gravity.END);
            linearLayout4.setBackgroundColor(0);
            linearLayout.addView(linearLayout4);
            TextView textView8 = new TextView(context2);
            textView8.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
            textView8.setText(context2.getResources().getString(R.string.continu));
            textView8.setPadding(margin * 3, 0, margin * 3, 0);
            // setTextColor and the second setPadding run after styleText and the first setPadding,
            // so Continue ends with white text and one margin of padding on every side.
            LauncherUtils.styleText(textView8, 14, textColor, fontColor, typeface, 0);
            textView8.setBackgroundColor(Color.parseColor("#FE4D00"));
            textView8.setTextColor(Color.WHITE);
            textView8.setPadding(margin, margin, margin, margin);
            textView8.setGravity(Gravity.CENTER);
            linearLayout4.addView(textView8);
            textView8.setOnClickListener(new ActionClickListener(activity2, prefs));
            viewGroup.addView(layout);
            LauncherState.dialogLayout.setVisibility(View.VISIBLE);
            AppSettings prefs2 = this.prefs;
            prefs2.putBoolean(R.string.pref_key__is_term_condition_dialog_open, true);
        }
    }

    /**
     * Recreates the activity from a post delayed by 5 ms rather than at once, so the caller's
     * remaining statements run first. Music still playing on a music-page theme is stopped
     * beforehand, because onCreate builds a new SongInfoView and MediaPlayer for the new activity.
     */
    public final void restartActivity() {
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

    /**
     * Puts the launcher back to its first-run state: a layout-1 presenter, default theme values,
     * cleared security and lock settings, emptied hidden, locked and notes tables, then a reload
     * of the icon pack and a restart. The presenter is rebuilt before LauncherUtils.applyDefaults,
     * so the defaults go through the new one.
     */
    public final void resetPreferences() {
        prefs.setPackage("com.alvaria.moderntheme.launcher");
        settings = ViewFactory.createPresenter(1, activity, context, prefs);
        currentTheme = settings;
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
        prefs.putString(R.string.pref_key__temp_last_new_call_time, "01-01-2019 10:10:40 AM");
        prefs.putString(R.string.pref_key__saved_security_answer, null);
        prefs.setSecurityAnswer("aaaaa");
        prefs.putBoolean(R.string.pref_key__is_app_lock_done, false);
        prefs.setPasswordEnabled(false);
        prefs.setShowHidden(Boolean.FALSE);
        prefs.setShowLocked(Boolean.FALSE);
        prefs.setCurrentTab(0);
        Launcher context2 = this.context;
        // SQLiteOpenHelper compares this name and version with the database file; a different
        // version number would run the helper's upgrade or downgrade path before the deletes
        // below.
        AppDatabaseHelper dbHelper = new AppDatabaseHelper(context2, "com_alvaria_moderntheme_launcher.db", null, 158);
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        // Only rows are deleted and the tables stay, so the schema needs no rebuild.
        database.execSQL("delete from TAB_HIDDEN_APPS");
        database.execSQL("delete from TAB_LOCKED_APPS");
        database.execSQL("delete from TAB_NOTES");
        dbHelper.close();
        // The icon pack named in the reset preferences is loaded again.
        AppPrefs.loaded = false;
        AppPrefs.load(context);
        restartActivity();
        // restartActivity only posts the recreate, so the bars and the ad container are reset on
        // this activity before it goes.
        resetSystemBars();
    }

    /**
     * Counts calls toward the next interstitial. The counter (-12 when unset, -10 after first-run
     * setup) rises by one per call and a banner is shown until it reaches 19 with can_show_ads
     * set. From -10 that takes 29 banner calls, and the 30th, with the counter at 19, goes to the
     * interstitial. A shown interstitial resets the counter to 1, so 18 banner calls come before
     * the next one.
     */
    public final void maybeShowAds() {
        if (prefs.isAdsEnabled()) {
            int currentAdsCount = prefs.getInt(R.string.pref_key__ads_count_value_key, -12);
            boolean canShowAds = prefs.getBoolean(R.string.pref_key__can_show_ads, false);
            Log.d("Checkads", "Ads, CountVal=" + currentAdsCount + ", canShowAds=" + canShowAds);
            if (currentAdsCount < 19 || !canShowAds) {
                prefs.setAdsCountValue(currentAdsCount + 1);
                prefs.setShowAdsFlag(false);
                Launcher context2 = this.context;
                Launcher activity2 = this.activity;
                PanelState pageConfig2 = LauncherState.pageConfig;
                LauncherUtils.showAdsBanner(context2, activity2, pageConfig2.screenWidth, pageConfig2.themeName, pageConfig2.typeface, pageConfig2.textColor, prefs);
                return;
            }
            if (interstitialAd == null) {
                Log.d("Checkads", "Ads object become null");
                loadInterstitialAd();
            }
            showInterstitialAd();
        }
    }

    /**
     * Starts the Mobile Ads SDK with the launcher's init listener; the first interstitial request
     * goes out right after. Called once consent allows ads.
     */
    public final void loadAds() {
        MobileAds.initialize(this, new AdInitListener());
        loadInterstitialAd();
    }

    /**
     * Runs DelayedRunnable on a plain Thread with the current themeHolder, so themeHolder must be
     * set first; onCreate assigns it just before calling this.
     */
    public static void runBackgroundTask() {
        new Thread(new DelayedRunnable(themeHolder, 0)).start();
    }

    /**
     * Returns both bars to fully transparent with the window drawing behind them. On API 23 and
     * later the visibility flags are replaced by Integer.MIN_VALUE alone, which drops the
     * light-bar bits that applySystemBarColors adds. It ends by emptying adLayout, so the banner
     * goes too; adLayout comes from onCreate and must exist.
     */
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
        if (requestCode == 1005 && resultCode == Activity.RESULT_OK) {
            LauncherUtils.resetData(context);
            resetPreferences();
        }
        // Any RESULT_OK except request 241 reloads the launcher; 241 turns the app password on,
        // with a toast, only when it is still off.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode != 241) {
                LauncherUtils.reloadLauncher(this);
            } else if (!prefs.isPasswordEnabled()) {
                Toast.makeText(context, stringHelper.getString(R.string.password_enabled), Toast.LENGTH_SHORT).show();
                prefs.setPasswordEnabled(true);
            }
        } else {
            LauncherUtils.reloadLauncher(this);
        }
        // A shortcut pick returns package and activity names; defaultFlag is set before
        // addAppShortcut runs.
        if (requestCode == 1003 && resultCode == 1001) {
            if (data != null) {
                PanelState pageConfig = LauncherState.pageConfig;
                if (!(pageConfig == null || pageConfig.pager == null)) {
                    pageConfig.pager.setVisibility(View.VISIBLE);
                }
                String pkg = data.getStringExtra("pkgName");
                String activity2 = data.getStringExtra("activityName");
                LauncherState.defaultFlag = Boolean.TRUE;
                LauncherUtils.addAppShortcut(activity, pkg, activity2, prefs);
            }
        } else if (requestCode == 1002 && resultCode == 1001) {
            if (data != null) {
                PanelState pageConfig = LauncherState.pageConfig;
                if (!(pageConfig == null || pageConfig.pager == null)) {
                    pageConfig.pager.setVisibility(View.VISIBLE);
                }
                String pkg2 = data.getStringExtra("pkgName");
                String activity3 = data.getStringExtra("activityName");
                String labelText = data.getStringExtra("appName");
                AppLaunchInfo appEntry = new AppLaunchInfo();
                appEntry.appName = labelText;
                appEntry.packageName = pkg2;
                appEntry.activityName = activity3;
                appEntry.isShortcut = false;
                LauncherUtils.addAppEntry(context, appEntry, prefs);
            }
        } else if (requestCode == 1004 && resultCode == Activity.RESULT_OK && data != null) {
            String pkgNameNew = data.getStringExtra("pkgName");
            String activityName = data.getStringExtra("activityName");
            HashSet lockedApps = LauncherState.selectedPackages;
            if (lockedApps != null && lockedApps.size() > 0 && LauncherState.selectedPackages.contains(activityName + "##" + pkgNameNew)) {
                AppDatabase lockedAppsDb = new AppDatabase(context);
                lockedAppsDb.open();
                String[] columns = {"COL_ALL_APPS_PACKG", "COL_ALL_APPS_ACTIVITY"};
                String[] selectionArgs = {String.valueOf(pkgNameNew)};
                // The distinct query selects rows by package; moveToFirst on an empty cursor
                // leaves it after the last row, so the loop is skipped, getPkgNameOld stays null
                // and no delete runs.
                Cursor mCursor = lockedAppsDb.db.query(true, "TAB_LOCKED_APPS", columns, "COL_ALL_APPS_PACKG=?", selectionArgs, null, null, null, null);
                mCursor.moveToFirst();
                String getPkgNameOld = null;
                while (!mCursor.isAfterLast()) {
                    getPkgNameOld = mCursor.getString(0);
                    mCursor.moveToNext();
                }
                if (getPkgNameOld != null) {
                    lockedAppsDb.db.execSQL("delete from TAB_LOCKED_APPS where COL_ALL_APPS_PACKG =?", new Object[]{String.valueOf(pkgNameNew)});
                    Log.e("value deleted", "deleted");
                }
                mCursor.close();
                // The set is reloaded from the table, so memory matches the database after the
                // delete.
                LauncherState.selectedPackages = lockedAppsDb.loadLockedApps();
                lockedAppsDb.close();
            }
        }
    }

    /**
     * Back is ignored while the terms sheet is pending, and a pending password check opens the
     * lock fragment instead. Otherwise fragments get the press first; then the launcher closes the
     * song list, the sliding panel or the dialog, or returns the pager to startPage. No path calls
     * super.onBackPressed(), so Back never reaches the default activity handling.
     */
    @Override
    public final void onBackPressed() {
        SlidingUpPanelLayout.PanelState collapsed = SlidingUpPanelLayout.PanelState.COLLAPSED;
        SlidingUpPanelLayout.PanelState expanded = SlidingUpPanelLayout.PanelState.EXPANDED;
        if (!prefs.needsTerms()) {
            if (!LauncherState.pendingPasswordCheck) {
                settings.onBack();
                boolean openLockScreen = false;
                // Only BaseLauncherFragment instances are asked; the first one that returns true
                // ends the loop, and the launcher's own steps are skipped.
                for (Object fragment : getSupportFragmentManager().getFragments()) {
                    if (!(fragment instanceof BaseLauncherFragment)) {
                        continue;
                    }
                    openLockScreen = ((BaseLauncherFragment) fragment).dispatchBackPress();
                    if (openLockScreen) {
                        break;
                    }
                }
                if (!openLockScreen) {
                    hideDim();
                    LauncherUtils.setBarColors(activity, "00000000", "02000000");
                    PanelState pageConfig = LauncherState.pageConfig;
                    if (!(pageConfig == null || pageConfig.pager == null)) {
                        pageConfig.pager.setVisibility(View.VISIBLE);
                    }
                    // A visible song list is closed on its own with the bars reset, leaving the
                    // pager on its current page.
                    if (settings.hasMusicPage() && LauncherState.pageConfig.musicView.getMusicSongListBackView() != null
                            && LauncherState.pageConfig.musicView.getMusicSongListBackView().getVisibility() == View.VISIBLE) {
                        LauncherState.pageConfig.musicView.getMusicSongListBackView().setVisibility(View.GONE);
                        resetSystemBars();
                        return;
                    }
                    // An expanded panel is collapsed here without returning, so the same press can
                    // also close a visible dialog.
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
                    // With nothing left open, Back moves to the start page; on the start page it
                    // does nothing more.
                    ViewPager pager = LauncherState.pageConfig.pager;
                    if (pager != null && pager.getCurrentItem() != settings.startPage) {
                        LauncherState.pageConfig.pager.setCurrentItem(settings.startPage);
                        return;
                    }
                }
                return;
            }
            // The flag is cleared before the lock fragment opens, so the next Back takes the
            // normal path.
            LauncherState.pendingPasswordCheck = false;
            // The lock screen asks for the app password before the launcher is used again.
            PasswordLockFragment lockFragment = new PasswordLockFragment();
            Bundle lockArgs = new Bundle();
            lockArgs.putString("action", "locked_app_fragment");
            lockFragment.setArguments(lockArgs);
            LauncherUtils.showFragment(this.context, lockFragment);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final long onCreateStart = System.currentTimeMillis();
        // 1 is Window.FEATURE_NO_TITLE; requestWindowFeature has to come before setContentView, or
        // the framework throws.
        requestWindowFeature(1);
        setContentView(R.layout.activity_launcher);
        // The pairs of names set below refer to the same objects, so code reading either name sees
        // the same one.
        this.prefs = AppSettings.instance;
        this.appSettings = this.prefs;
        this.stringHelper = new StringResolver(this);
        this.stringResolver = this.stringHelper;
        this.context = this;
        this.appContext = this;
        this.activity = this;
        this.fragmentContainer = (FrameLayout) findViewById(R.id.fragment_holder);
        this.adLayout = (RelativeLayout) findViewById(R.id.advLayout);
        this.adContainer = this.adLayout;
        // A fresh registry each create: this activity's widgets register into it, and
        // runBackgroundTask needs it before starting.
        themeHolder = new CallbackRegistry();
        callbackRegistry = themeHolder;
        // The installed apps load in the background; the drawer's lists are built once the pages' icons register.
        runBackgroundTask();
        // A cropped gallery image comes back here and becomes the system wallpaper.
        this.cropImageLauncher = registerForActivityResult(new CropImageContract(), new LauncherCallbacks(this));
        this.rootLayout = (RelativeLayout) findViewById(R.id.mainBackLauncher);
        final int screenWidth = this.context.getResources().getDisplayMetrics().widthPixels;
        int screenHeight = this.context.getResources().getDisplayMetrics().heightPixels;

        int margin2 = screenWidth / 60;
        Display defaultDisplay = this.activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(displayMetrics);
        // Width in dp: 1080 px at density 2.625 gives 411 once the cast truncates 411.4; it ends
        // up in pageConfig.scrollOffset.
        int dpWidth = (int) (((float) displayMetrics.widthPixels) / displayMetrics.density);
        Launcher appCompatActivity = this.context;

        // The loading overlay, 50% black behind white text, is built once, added to the root and
        // then hidden.
        this.loadingLayout = LauncherUtils.createLoadingLayout(
            appCompatActivity, screenWidth, margin2, appCompatActivity
                .getResources().getString(R.string.please_wait),
            "#80000000", "#FFFFFF"
        );

        this.rootLayout.addView(this.loadingLayout);
        this.loadingLayout.setVisibility(View.GONE);
        // LauncherState flags are static and outlive recreate(), so without these writes a restart
        // could begin with a dim or load left over from the old activity.
        LauncherState.isLoading = false;
        LauncherState.isBusy = false;
        LauncherUtils.setBarColors(this.activity, "00000000", "02000000");
        LauncherUtils.initialize(this.activity, this.prefs);

        int layoutNo = this.prefs.getLayoutIndex();

        settings = ViewFactory.createPresenter(layoutNo, this.activity, this.context, this.prefs);
        currentTheme = settings;
        final boolean isAppStoreChange;
        int launcherVersionCode;
        // Defaults are reapplied on the first run and whenever the installed versionCode exceeds
        // the stored one, for instance 41 installed against 40 stored. A failed package lookup
        // leaves 0, which does not exceed the default of 1.
        boolean isFirstInit = this.prefs.getBoolean(R.string.pref_key__is_first_time_initialization, true);
        if (isFirstInit) {
            isAppStoreChange = true;
        } else {
            launcherVersionCode = 0;
            try {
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
            prefs.setAdsCountValue(-10);
            prefs.putBoolean(R.string.pref_key__is_rating_done, false);
            prefs.setRateCountValue(1);
            prefs.setRateIntervalValue(8);

            int launcherVersionCode2 = 0;
            try {
                launcherVersionCode2 = getPackageManager().getPackageInfo("com.alvaria.moderntheme.launcher", 0).versionCode;
            } catch (PackageManager.NameNotFoundException e2) {
            }
            // The current versionCode is stored so the next start compares against it and skips
            // this block.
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

        String themeName = this.prefs.getThemeName();
        Typeface font;
        // createFromAsset throws when the asset can't be read, so a missing font falls back to
        // plain sans-serif (style 0 is NORMAL).
        try {
            font = Typeface.createFromAsset(this.activity.getAssets(), "fonts/Alata-Regular.ttf");
        } catch (Exception e4) {
            font = Typeface.create("sans-serif", 0);
        }
        String wallpaper = this.prefs.getBackground();
        String fontColor = this.prefs.getString(R.string.pref_key__font_color, "ffffff");
        int textColor = this.prefs.getTextColor();
        // Sizes are percentages of width, multiplied before dividing so integer division keeps
        // them: at 1080 px and 20% the cell is 216 px, and 50% of that gives an iconSize of 108
        // px.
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
        // 18% of the height: 2340 px gives 421 (42120 / 100, truncated), stored as
        // pageConfig.gridSize.
        int searchHeight = screenHeight * 18 / 100;
        int appFieldHeight = screenWidth / 7;

        RelativeLayout backgroundLayout = findViewById(R.id.backgroundSetting);
        // The edit strip starts hidden; animateOverlay shows and hides it along with the dim.
        backgroundLayout.setVisibility(View.GONE);
        // The strip and its three controls share LauncherClickListener, told apart by index: 1 for
        // the strip, 2 theme, 3 wallpaper, 4 back.
        backgroundLayout.setOnClickListener(new LauncherClickListener(this, 1));

        findViewById(R.id.themeSetting).setOnClickListener(new LauncherClickListener(this, 2));
        findViewById(R.id.wallpaperSetting).setOnClickListener(new LauncherClickListener(this, 3));
        findViewById(R.id.backSetting).setOnClickListener(new LauncherClickListener(this, 4));

        this.wallpaperText = findViewById(R.id.wallpaperSettingTV);
        this.wallpaperText.setText(this.context.getResources().getString(R.string.wallpaper));
        LauncherUtils.styleText(this.wallpaperText, 12, textColor, "FFFFFF", font, 0);

        this.settingsText = findViewById(R.id.enableEditModeSettingTV);
        this.settingsText.setText(this.context.getResources().getString(R.string.settings));
        LauncherUtils.styleText(this.settingsText, 12, textColor, "FFFFFF", font, 0);

        CustomViewPager pager2 = findViewById(R.id.pager);
        RelativeLayout.LayoutParams pagerLayoutParams = new RelativeLayout.LayoutParams(screenWidth, -1);
        // Rule 14 is CENTER_HORIZONTAL; the pager is exactly screen width and fills the height.
        pagerLayoutParams.addRule(14);
        pager2.setLayoutParams(pagerLayoutParams);

        // One PanelState serves as both LauncherState.pageConfig and currentPanel; it must be in
        // place before the music setup, which reads pageConfig.themeName.
        PanelState pageConfig = new PanelState();
        LauncherState.pageConfig = pageConfig;
        LauncherState.currentPanel = pageConfig;
        pageConfig.screenWidth = screenWidth;
        // Several fields take values that differ from their names: iconPadding holds the screen
        // height, labelHeight the width/60 margin, pageIndex the column count, pageName the
        // wallpaper, folderName the font colour, dockSize the grid spacing, gridSize the search
        // height and columnCount the list spacing.
        pageConfig.iconPadding = screenHeight;
        pageConfig.labelHeight = margin2;

        pageConfig.iconSize = iconSize;
        pageConfig.pageIndex = columnCount;
        pageConfig.pageName = wallpaper;
        pageConfig.fontColor = fontColor;
        pageConfig.folderName = fontColor;
        pageConfig.textColor = textColor;
        pageConfig.themeName = themeName;
        pageConfig.pageTitle = themeName;
        pageConfig.colorHex = themeName;
        pageConfig.dockSize = gridSpacing;
        pageConfig.typeface = font;
        pageConfig.isDragging = false;
        pageConfig.gridSize = searchHeight;
        pageConfig.columnCount = listSpacing;
        pageConfig.pager = pager2;
        pageConfig.viewPager = pager2;
        pageConfig.backgroundLayout = backgroundLayout;
        pageConfig.rootLayout = backgroundLayout;
        pageConfig.scrollOffset = dpWidth;

        // Music-page themes get a SongInfoView and MusicPlayerViews built here by hand: audio
        // focus, saved song index and seek position, a MediaPlayer, the controls, the song list
        // and its hidden overlay. The result lands in pageConfig.musicView, which Back handling
        // and onNewIntent read only when hasMusicPage() is true.
        if (settings.hasMusicPage()) {
            Launcher musicContext = this.context;
            Launcher musicActivity = this.activity;
            settings.loadMusicPage();
            AppSettings musicPrefs = this.prefs;
            musicPlayer = new SongInfoView(
                musicContext, musicActivity, themeName,
                screenWidth, screenHeight, false, font, fontColor, musicPrefs
            );
            songInfoView = musicPlayer;
            MusicPlayerViews musicView = new MusicPlayerViews(this.context);
            SongInfoView player = this.musicPlayer;
            player.audioFocusListener = new AudioFocusListener(player);
            AudioManager audioManager = (AudioManager) player.context.getSystemService("audio");
            player.audioManager = audioManager;
            if (audioManager != null) {
                // Stream 3 is STREAM_MUSIC and 1 is AUDIOFOCUS_GAIN; the listener is created
                // before the request is made.
                audioManager.requestAudioFocus(player.audioFocusListener, 3, 1);
            }
            LauncherState.visibleItems = new ArrayList<>();
            new ArrayList<>();
            player.songIndex = player.prefs.getInt(R.string.pref_key__song_index, 0);
            player.seekTimer = player.prefs.getInt(R.string.pref_key__seek_timer, 0);
            // An existing MediaPlayer is kept; a new one gets the player as its completion
            // listener.
            if (player.mediaPlayer == null) {
                player.mediaPlayer = new MediaPlayer();
                player.mediaPlayer.setOnCompletionListener(player);
            }
            SeekBar seekBar = (SeekBar) ((LayoutInflater) player.context.getApplicationContext().getSystemService("layout_inflater"))
                    .inflate(R.layout.seekbar_layout, null)
                    .findViewById(R.id.songProgressBar);
            // Weight 1 lets the bar take the leftover width in a horizontal LinearLayout; progress
            // runs from 0 to 100, starting at 0.
            seekBar.setLayoutParams(new LinearLayout.LayoutParams(-2, -2, 1.0f));
            seekBar.setOnSeekBarChangeListener(player);
            seekBar.setProgress(0);
            seekBar.setMax(100);
            musicView.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
            // -12303292 is 0xFF444444, Color.DKGRAY.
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
            // A marquee only scrolls while its TextView is selected, hence setSelected(true)
            // alongside single line and MARQUEE ellipsizing; 16 below is Gravity.CENTER_VERTICAL.
            songNameText.setMarqueeRepeatLimit(5000);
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
            EqualizerView decorView;
            // The equalizer exists only when showDecor is set; otherwise musicView.equalizerView
            // is null, and readers must check it.
            if (player.showDecor) {
                decorView = new EqualizerView(player.context);
                decorView.colorHex = player.themeHex;
                controlsLayout.addView(decorView);
            } else {
                decorView = null;
            }
            controlsLayout.addView(songNameText);
            controlsLayout.addView(artistNameText);
            controlsLayout.addView(currentTimeText);
            controlsLayout.addView(totalTimeText);
            controlsLayout.addView(seekBar);
            musicView.musicBaseView = controlsLayout;
            musicView.playButtonView = playLayout;
            musicView.previousButtonView = previousLayout;
            musicView.nextButtonView = nextLayout;
            musicView.songsListButtonView = songsListLayout;
            musicView.songNameView = songNameText;
            musicView.singerNameView = artistNameText;
            musicView.songStartTimeView = currentTimeText;
            musicView.songEndTimeView = totalTimeText;
            musicView.seekBarView = seekBar;
            musicView.shuffleButtonView = shuffleLayout;
            musicView.repeatButtonView = repeatLayout;
            musicView.albumButtonView = extraLayout;
            musicView.musicSongListBackView = songListBackLayout;
            musicView.equalizerView = decorView;

            // PlayButtonListener takes 0, 1 and 2 for play, previous and next;
            // ControlButtonListener takes 0, 1 and 2 for song list, shuffle and repeat.
            musicView.getPlayButtonView().setOnClickListener(new PlayButtonListener(player, 0));
            musicView.getPreviousButtonView().setOnClickListener(new PlayButtonListener(player, 1));
            musicView.getNextButtonView().setOnClickListener(new PlayButtonListener(player, 2));
            musicView.getSongsListButtonView().setOnClickListener(new ControlButtonListener(player, musicView, 0));
            musicView.getShuffleButtonView().setOnClickListener(new ControlButtonListener(player, musicView, 1));
            musicView.getRepeatButtonView().setOnClickListener(new ControlButtonListener(player, musicView, 2));

            // Songs load now only when read access is already granted: READ_MEDIA_AUDIO from API
            // 33, READ_EXTERNAL_STORAGE from 23, and no check below 23, where permissions are
            // granted at install. A later grant loads them in onRequestPermissionsResult.
            int sdk = Build.VERSION.SDK_INT;
            if (sdk >= 33) {
                if (ContextCompat.checkSelfPermission(player.context, "android.permission.READ_MEDIA_AUDIO") == 0) {
                    player.new SongLoadTask(player.context, LauncherState.pageConfig.themeName).execute(new Void[0]);
                }
            } else if (sdk > 22) {
                if (ContextCompat.checkSelfPermission(player.context, "android.permission.READ_EXTERNAL_STORAGE") == 0) {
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
            // -1 is white, so the song list covers the controls as an opaque page; it is added
            // after the controls and draws above them.
            musicView.getMusicSongListBackView().setBackgroundColor(-1);
            LauncherUtils.setBarColors(player.activity, "00000000", "00000000");
            // The title bar is one eighth of the player width, 135 px at 1080 px; the same height
            // becomes songTitle's right padding.
            int titleHeight = playerWidth / 8;
            SongTitleView songTitleView = new SongTitleView(player.context, playerWidth, titleHeight, songTitleTextHex, player.typeface);
            songTitleView.setLayoutParams(new RelativeLayout.LayoutParams(playerWidth, titleHeight));
            // songTitleView carries all_song_tv_id and is the child with that id inside the song
            // list view, so the RecyclerView's BELOW rule places the list under it.
            songTitleView.setId(R.id.all_song_tv_id);
            musicView.getMusicSongListBackView().addView(songTitleView, 0);
            songTitleView.setBackgroundColor(0);
            CallbackRegistry titleHolder = themeHolder;
            if (titleHolder != null) {
                titleHolder.registerTitleView(songTitleView);
            }

            player.songTitle = new TextView(player.context);
            RelativeLayout.LayoutParams layoutParams6 = new RelativeLayout.LayoutParams(-1, titleHeight);
            layoutParams6.addRule(10);
            player.songTitle.setLayoutParams(layoutParams6);
            player.songTitle.setId(R.id.all_song_tv_id);
            player.songTitle.setGravity(16);
            player.songTitle.setBackgroundColor(Color.parseColor("#" + songTitleTextHex));
            DrawingUtils.setTextFromResource(player.context, R.string.allsongs, player.songTitle);
            player.songTitle.setTypeface(player.typeface);
            player.songTitle.setPadding(20, 0, titleHeight, 0);
            player.songTitle.setTextColor(-1);

            player.songList = new RecyclerView(player.context, null);
            // Rules 9 and 3 are ALIGN_PARENT_LEFT and BELOW; the list's height equals
            // player.height.
            RelativeLayout.LayoutParams layoutParams7 = new RelativeLayout.LayoutParams(-1, playerHeight);
            layoutParams7.addRule(9);
            layoutParams7.addRule(3, R.id.all_song_tv_id);
            player.songList.setLayoutParams(layoutParams7);
            player.songList.setVerticalScrollBarEnabled(false);
            musicView.getMusicSongListBackView().addView(player.songList);
            // A single-column grid manager set to vertical gives a plain list.
            player.layoutManager = new WrapContentGridLayoutManager(player.context, 1);
            player.layoutManager.setOrientation(RecyclerView.VERTICAL);
            player.songList.setLayoutManager(player.layoutManager);

            player.emptyText = new TextView(player.context);
            RelativeLayout.LayoutParams layoutParams8 = new RelativeLayout.LayoutParams(-2, -2);
            layoutParams8.addRule(13);
            player.emptyText.setLayoutParams(layoutParams8);
            player.emptyText.setVisibility(View.GONE);
            DrawingUtils.setTextFromResource(player.context, R.string.no_song_in_the_list, player.emptyText);
            // -16777216 is Color.BLACK, which is readable on the white list page; rule 13 above is
            // CENTER_IN_PARENT.
            player.emptyText.setTextColor(-16777216);
            musicView.getMusicSongListBackView().addView(player.emptyText);
            TextView iconText = new TextView(player.context);

            // A square one sixth of the player width, 180 px at 1080 px; behind the letter sits a
            // circle (shape 1 is OVAL) in the title colour.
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
            circleDrawable.setShape(1);
            circleDrawable.setColor(Color.parseColor("#" + songTitleTextHex));
            iconText.setBackground(circleDrawable);
            // The same MusicPlayerViews goes into four PanelState fields, so code reading any of
            // them gets this view.
            LauncherState.pageConfig.musicView = musicView;
            LauncherState.pageConfig.iconLoader = musicView;
            LauncherState.pageConfig.views = musicView;
            LauncherState.pageConfig.songPanel = musicView;
        }

        // The presenter receives the filled PanelState, including the music views when its theme
        // has a music page.
        settings.applyPageConfig(LauncherState.pageConfig);
        // Both ad preferences are written on every create, whatever was stored before.
        this.prefs.putBoolean(R.string.pref_key__show_ads_key, true);
        this.prefs.putBoolean(R.string.pref_key__show_test_ads, false);

        if (this.prefs.isAdsEnabled()) {
            // Ads wait for the consent state (UMP). Once consent allows them, loadAds starts the
            // Mobile Ads SDK and sends the first interstitial request.
            ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(this);
            this.consentForm = new ConsentState(consentInformation);
            // consentDone is handed both to the form listener and to the failure listener, so both
            // outcomes end in the same LauncherCallbacks.
            final LauncherCallbacks consentDone = new LauncherCallbacks(this);
            consentInformation.requestConsentInfoUpdate(this, new ConsentRequestParameters.Builder().build(),
                    new ConsentInformation.OnConsentInfoUpdateSuccessListener() {
                        @Override
                        public final void onConsentInfoUpdateSuccess() {
                            UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, new ListenerAdapter(consentDone));
                        }
                    }, new LauncherCallbacks(consentDone));
            // After the first layout pass the ads load too, if consent already allows them.
            this.adLayout.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(this));
            this.prefs.setShowAdsFlag(false);
        }
        // Tracks whether the soft keyboard takes more than 15% of the root height.
        this.rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public final void onGlobalLayout() {
                // The visible frame's bottom sits above the keyboard, so root height minus that
                // bottom is the keyboard height: with a 2340 px root and a frame ending at 1500,
                // 840 px exceeds 351 (15%) and isScrolling becomes true.
                Rect rootViewRect = new Rect();
                rootLayout.getWindowVisibleDisplayFrame(rootViewRect);
                int decorViewHeight = rootLayout.getRootView().getHeight();
                double keyboardHeight = decorViewHeight - rootViewRect.bottom;
                double rootHeight = decorViewHeight;
                if (keyboardHeight > rootHeight * 0.15d) {
                    if (!LauncherState.isScrolling) {
                        LauncherState.isScrolling = true;
                    }
                } else if (LauncherState.isScrolling) {
                    LauncherState.isScrolling = false;
                }
            }
        });
        // dialogLayout must be assigned before showTermsDialog, which returns early while it is
        // null; it starts hidden, and its clicks go to LauncherClickListener index 0.
        LauncherState.dialogLayout = (RelativeLayout) findViewById(R.id.launcherActivityDialogLayout);
        LauncherState.drawerLayout = LauncherState.dialogLayout;
        LauncherState.dialogLayout.setOnClickListener(new LauncherClickListener(this, 0));
        LauncherState.dialogLayout.setVisibility(View.GONE);
        showTermsDialog();
        FragmentManager fragmentManager = getSupportFragmentManager();
        HomePagerAdapter homePagerAdapter = new HomePagerAdapter(fragmentManager);
        LauncherState.pageConfig.pager.setAdapter(homePagerAdapter);
        // An offscreen limit equal to pageCount keeps every page attached, so swiping between
        // pages doesn't tear down their fragments.
        LauncherState.pageConfig.pager.setOffscreenPageLimit(settings.pageCount);
        LauncherState.pageConfig.pager.setCurrentItem(settings.startPage);
        LauncherState.pageConfig.pager.applyPageTransformer(LauncherUtils.pageTransformer(prefs.getPagerAnimation()));
        LauncherState.pageConfig.pager.addOnPageChangeListener(new LauncherPageListener(this));
        this.themeColorText = findViewById(R.id.themeColorSettingTV);
        this.themeColorText.setText(this.context.getResources().getString(R.string.theme));
        // The RSA-decrypted value must equal the package name, else an invalid colour is used.
        String decryptedText = "";
        try {
            // Base64 of an X.509-encoded RSA public key, which X509EncodedKeySpec parses below.
            byte[] decode = Base64.decode("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC9dM/ufg5Ye1mPwbVkokcOaUD5LxJ1HNpA3s2s+wAFMCKvWB4yvuEVfHCaB+x/XtEqllpdNya1Pyshfsok5h/fhH1XBY/NXG8DSwZAVHT3jP3dlcxHtPP5zTTe9Iauqcxae7uyVhPIgj335Gu5K4S9uIeQch4RNKT4EYlHFebwiwIDAQAB", 0);
            X509EncodedKeySpec x509EncodedKeySpec = new X509EncodedKeySpec(decode);
            PublicKey publicKey = KeyFactory.getInstance("RSA").generatePublic(x509EncodedKeySpec);
            Cipher dec = Cipher.getInstance("RSA");
            // Mode 2 is Cipher.DECRYPT_MODE; the public key recovers the text held in the second
            // Base64 block.
            dec.init(2, publicKey);
            byte[] decrypted = dec.doFinal(Base64.decode("r2bOR3zcpeaOxHF31FVJu0rUT3FVOFJ0fIa1PV/J645OHEZblvStx0ymGSxGY7wuKmJRfMp7KpJ4J7EzhdDuYCCsfa2rWXKCNQGqdYrPqmA6pZurM5vpcdzB06czDOmSja46VRX4SHD2d9X8b8X8nEJ1fEw72vLRDULDHr91YqY=", 0));
            // The two passes keep only printable ASCII from 0x20 to 0x7E, so any other bytes in
            // the decrypted block don't take part in the comparison.
            decryptedText = new String(decrypted).replaceAll("[^\\x00-\\x7F]", "").replaceAll("[^\\x20-\\x7E]", "");
        } catch (Exception e5) {
        }
        // Any failure in decoding, key parsing or decryption leaves decryptedText as it was first
        // set, so it fails this check.
        if ("com.alvaria.moderntheme.launcher".equals(decryptedText)) {
            LauncherUtils.styleText(this.themeColorText, 12, textColor, "FFFFFF", font, 0);
        } else {
            LauncherUtils.styleText(this.themeColorText, 12, textColor, "FFFFFFF", font, 0);
        }
        // Logs how many milliseconds onCreate took, under the tag OnCreateLauncher.
        Log.d("OnCreateLauncher", "" + (System.currentTimeMillis() - onCreateStart));
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if ("android.intent.action.MAIN".equals(intent.getAction()) && (intent.getFlags() & 4194304) != 4194304) {
            LauncherState.pendingPasswordCheck = false;
            settings.onNewIntentHandled();
            for (Object fragment : getSupportFragmentManager().getFragments()) {
                if (fragment instanceof BaseLauncherFragment && ((BaseLauncherFragment) fragment).dispatchBackFallback()) {
                    break;
                }
            }
            ViewGroup fragmentContainer = this.fragmentContainer;
            if (fragmentContainer != null) {
                fragmentContainer.removeAllViews();
                this.fragmentContainer.setVisibility(View.GONE);
            }
            LauncherUtils.refreshWallpaper(activity);
            View pager = LauncherState.pageConfig.pager;
            if (pager != null && pager.getVisibility() != View.VISIBLE) {
                LauncherState.pageConfig.pager.setVisibility(View.VISIBLE);
            }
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
        // Removes pending posts of clockTicker from the shared handler, so the clock stops while
        // paused; (0, 0) turns the transition animation off.
        handler.removeCallbacks(clockTicker);
        overridePendingTransition(0, 0);
        super.onPause();
    }

    @Override
    public final void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // onPostCreate runs after onStart and onRestoreInstanceState, so this puts the start page
        // over any pager position the framework restored.
        ViewPager pager = LauncherState.pageConfig.pager;
        if (pager != null) {
            pager.setCurrentItem(settings.startPage);
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request 23 is the one whose grant loads songs. grantResults can be shorter than
        // permissions, as when a cancelled request returns empty arrays, hence the length check.
        // Unlike onCreate, the task here gets settings.getMusicPath() as its second argument.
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
        // While terms are pending the sheet is rebuilt instead; otherwise the dim is undone, the
        // wallpaper refreshed and the bars tinted for whichever overlay is up: #80 (50%) for
        // loading, #33 (20%) for the dialog.
        if (!prefs.needsTerms()) {
            hideDim();
            LauncherUtils.refreshWallpaper(this.activity);
            if (this.loadingLayout.getVisibility() == View.VISIBLE) {
                LauncherUtils.setBarColors(this.activity, "80000000", "80000000");
            } else if (LauncherState.dialogLayout != null && LauncherState.dialogLayout.getVisibility() == View.VISIBLE) {
                LauncherUtils.setBarColors(this.activity, "33000000", "33000000");
            }
            // Ads are tried only when the dialog layout exists and is hidden, so a null
            // dialogLayout skips them.
            if (LauncherState.dialogLayout != null && LauncherState.dialogLayout.getVisibility() != View.VISIBLE) {
                maybeShowAds();
            }
        } else {
            showTermsDialog();
        }
        // Runs on both branches and restarts the clock that onPause took off the handler.
        this.clockTicker.run();
    }

    @Override
    public final void onStart() {
        // Registers only the receivers whose listen flag the presenter sets; a failed registration
        // is logged and the rest go ahead. The registry's time and date views and status toggles
        // are then refreshed from the current device state before super.onStart().
        long onStartStart = System.currentTimeMillis();
        overridePendingTransition(0, 0);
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
        if (themeHolder.layoutBuilder != null) {
            themeHolder.layoutBuilder.scheduleRefresh();
        }
        if (themeHolder.fontLoader != null) {
            themeHolder.fontLoader.scheduleRedraw();
        }
        CallbackRegistry holder = themeHolder;
        // readFlagA, readFlagB and readFlagC feed setWifiEnabled, setDataEnabled and
        // setAirplaneMode; each is skipped when no ToggleControl is registered.
        boolean firstFlag = LauncherUtils.readFlagA(this.context);
        ToggleControl status = holder.styleHolder;
        if (status != null) {
            status.setWifiEnabled(firstFlag);
        }
        CallbackRegistry holder2 = themeHolder;
        boolean secondFlag = LauncherUtils.readFlagB(this.context);
        ToggleControl status2 = holder2.styleHolder;
        if (status2 != null) {
            status2.setDataEnabled(secondFlag);
        }
        themeHolder.setTheme(LauncherUtils.readThemeValue());
        CallbackRegistry holder3 = themeHolder;
        boolean thirdFlag = LauncherUtils.readFlagC(this.context);
        ToggleControl status3 = holder3.styleHolder;
        if (status3 != null) {
            status3.setAirplaneMode(thirdFlag);
        }
        Log.d("OnStartLauncher", "" + (System.currentTimeMillis() - onStartStart));
        super.onStart();
    }

    @Override
    public final void onStop() {
        // Unregisters under the same flags as onStart. unregisterReceiver throws
        // IllegalArgumentException for a receiver that isn't registered, and the catch covers a
        // flag that differs from onStart, as after resetPreferences has swapped settings in
        // between.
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

    /**
     * Copies the font and text colour from prefs into pageConfig, then pushes the font to each
     * widget in themeHolder that is present: single slots are null-checked, list entries are
     * updated one by one and icons refreshed. A registered all-apps panel is restyled in place for
     * its visible rows. The three edit-strip labels follow, and the method ends by setting the
     * show-ads flag and calling maybeShowAds, so each change counts toward the next interstitial.
     */
    public final void applyTypeface() {
        Typeface typeface = this.prefs.getTypeface();
        LauncherState.pageConfig.typeface = typeface;
        int css = this.prefs.getTextColor();
        LauncherState.pageConfig.textColor = css;
        CallbackRegistry holder = themeHolder;
        ClockWidgetCallback headerComponent = holder.resourceManager;
        if (headerComponent != null) {
            headerComponent.setTypeface3(typeface);
        }
        TypefaceAware footerComponent = holder.wallpaperHolder;
        if (footerComponent != null) {
            footerComponent.setTypeface2(typeface);
        }
        WidgetFace searchComponent = holder.iconLoader;
        if (searchComponent != null) {
            searchComponent.setTypeface4(typeface);
        }
        ArrayList<FontLoadCallback> arrayList = holder.itemListeners;
        if (arrayList != null) {
            for (FontLoadCallback item : arrayList) {
                item.onTypefaceLoaded(typeface);
            }
        }
        FontAwareWidget timeComponent = holder.layoutBuilder;
        if (timeComponent != null) {
            timeComponent.setTypeface(typeface);
        }
        ThemedWidget dateComponent = holder.fontLoader;
        if (dateComponent != null) {
            dateComponent.setTypeface(typeface);
        }
        ToggleControl statusComponent = holder.styleHolder;
        if (statusComponent != null) {
            statusComponent.setTypeface(typeface);
        }
        ArrayList<WeatherWidget> arrayList2 = holder.refreshListeners;
        if (arrayList2 != null) {
            for (WeatherWidget widget : arrayList2) {
                widget.applyTypeface(typeface);
            }
        }
        ArrayList<BadgeCountable> arrayList3 = holder.pendingTasks;
        if (arrayList3 != null) {
            for (BadgeCountable icon : arrayList3) {
                icon.refresh();
            }
        }
        if (holder.widgetHost != null) {
            AllAppsPanel homeView = (AllAppsPanel) holder.widgetHost;
            PanelState pageConfig = LauncherState.pageConfig;
            Typeface pageTypeface = pageConfig.typeface;
            homeView.typeface = pageTypeface;
            IconSettings primaryStyle = homeView.gridSpec;
            primaryStyle.typeface = pageTypeface;
            // The chained assignment puts pageConfig.textColor into textSize on both IconSettings.
            int styleColor = primaryStyle.textSize = pageConfig.textColor;
            IconSettings secondaryStyle = homeView.listSpec;
            secondaryStyle.typeface = pageTypeface;
            secondaryStyle.textSize = styleColor;
            homeView.searchTitle.setTypeface(LauncherState.pageConfig.typeface);
            homeView.searchTitle.invalidate();
            homeView.recentTitle.setTypeface(LauncherState.pageConfig.typeface);
            homeView.recentTitle.invalidate();
            TextView extra = homeView.searchField;
            if (extra != null) {
                extra.setTypeface(LauncherState.pageConfig.typeface);
                homeView.searchField.invalidate();
            }
            // Only rows from the first to the last visible adapter position are restyled; inside
            // each section, the inner list's child count bounds the positions tried.
            int first = homeView.appLayoutManager.findFirstVisibleItemPosition();
            int last = homeView.appLayoutManager.findLastVisibleItemPosition();
            for (int position = first; position <= last; position++) {
                if (homeView.appList.findViewHolderForAdapterPosition(position) instanceof SectionViewHolder) {
                    SectionViewHolder sectionHolder = (SectionViewHolder) homeView.appList.findViewHolderForAdapterPosition(position);
                    if (sectionHolder != null) {
                        sectionHolder.title.setTypeface(LauncherState.pageConfig.typeface);
                        int cCount = sectionHolder.list.getChildCount();
                        for (int f = 0; f < cCount; f++) {
                            if (sectionHolder.list.findViewHolderForAdapterPosition(f) instanceof AppItemViewHolder) {
                                AppItemViewHolder appListAdapterHolder = (AppItemViewHolder) sectionHolder.list.findViewHolderForAdapterPosition(f);
                                // Holders without a package tag are left as they are.
                                if (!(appListAdapterHolder == null || appListAdapterHolder.itemView.getTag(R.string.TAG_APP_PACKAGE_NAME) == null)) {
                                    PanelState labelConfig = LauncherState.pageConfig;
                                    String labelFontColor = labelConfig.fontColor;
                                    appListAdapterHolder.cell.setTextStyle(labelConfig.textColor, labelConfig.typeface);
                                }
                            }
                        }
                    }
                }
            }
            PanelState barConfig = LauncherState.pageConfig;
            // themeName is used as an RRGGBB colour: the 4D prefix gives about 30% alpha (77/255)
            // for the search bar gradient, whose corner value is labelHeight / 5, for example 18 /
            // 5 = 3 on a 1080 px screen.
            LauncherUtils.setBackgroundGradient(homeView.searchBack, "4D" + barConfig.themeName, barConfig.themeName, barConfig.labelHeight / 5, 50);
            // #66 is 40% alpha: the search icon and whichever view-type icon isn't selected are
            // dimmed, while the selected one takes the full colour.
            DrawingUtils.setImageColor(new StringBuilder("#66"), LauncherState.pageConfig.themeName, homeView.searchIcon);
            if (homeView.prefs.getViewType().equals("GRID_TYPE")) {
                DrawingUtils.setImageColor(new StringBuilder("#"), LauncherState.pageConfig.themeName, homeView.gridIcon);
                DrawingUtils.setImageColor(new StringBuilder("#66"), LauncherState.pageConfig.themeName, homeView.listIcon);
            } else if (homeView.prefs.getViewType().equals("LIST_TYPE")) {
                DrawingUtils.setImageColor(new StringBuilder("#"), LauncherState.pageConfig.themeName, homeView.listIcon);
                DrawingUtils.setImageColor(new StringBuilder("#66"), LauncherState.pageConfig.themeName, homeView.gridIcon);
            }
            // Positions 0 to 8, nine cells, of the recent list are recoloured; positions with no
            // bound holder return null and are skipped.
            for (int i = 0; i <= 8; i++) {
                if (homeView.recentList.findViewHolderForAdapterPosition(i) instanceof GridItemViewHolder) {
                    GridItemViewHolder gridHolder = (GridItemViewHolder) homeView.recentList.findViewHolderForAdapterPosition(i);
                    if (!(gridHolder == null || gridHolder.itemView.getTag(R.string.TAG_APP_PACKAGE_NAME) == null)) {
                        gridHolder.cell.setColor(LauncherState.pageConfig.themeName);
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
        this.prefs.setShowAdsFlag(true);
        maybeShowAds();
    }

    public final void refreshIconLabels() {
        CallbackRegistry holder = themeHolder;
        ArrayList<BadgeCountable> iconViews = holder.pendingTasks;
        if (iconViews != null) {
            for (BadgeCountable icon : iconViews) {
                // The cast requires every BadgeCountable in the list to be a RelativeLayout; any
                // other type throws ClassCastException.
                View view = (RelativeLayout) icon;
                // Folder icons are refreshed from their tagged item list. All other icons are
                // looked up in pendingIcons by "package##activity", the key loadInstalledApps
                // stores them under.
                if ("FOLDER".equals(String.valueOf(view.getTag(R.string.TAG_ICON_TYPE)))) {
                    icon.updateFolderIcons((List) view.getTag(R.string.TAG_FOLDER_LIST));
                    continue;
                }
                icon.setIcon((Drawable) LauncherState.pendingIcons.get(view.getTag(R.string.TAG_APP_PACKAGE_NAME) + "##" + view.getTag(R.string.TAG_APP_ACTIVITY_NAME)));
            }
        }
        if (holder.widgetHost != null) {
            AllAppsPanel homeView = (AllAppsPanel) holder.widgetHost;
            // The panel's side index is rebuilt from recentItems, and its lists are then set up
            // again.
            homeView.buildSideIndex(LauncherState.recentItems);
            homeView.setupLists();
        }
    }

    public final void refreshLayout() {
        themeHolder.refreshDayViews();
    }

    /**
     * Receivers are unregistered in onStop, so nothing more is released here.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    /**
     * Builds a new AppListFragment for each page, passing the position as "val"; the count is read
     * from settings.pageCount on each call. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the
     * shown page reach RESUMED, and the others stop at STARTED.
     */
    public final class HomePagerAdapter extends FragmentStatePagerAdapter {
        public HomePagerAdapter(FragmentManager fm) {
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public final int getCount() {
            return settings.pageCount;
        }

        @Override
        public final Fragment getItem(int position) {
            Fragment pageFragment = new AppListFragment();
            Bundle arguments = new Bundle();
            arguments.putInt("val", position);
            pageFragment.setArguments(arguments);
            return pageFragment;
        }
    }

    // The names the rest of the tree calls some of the members above by.
    public static void reloadApps() {
        hideDim();
    }

    public static void onWidgetSwipeLeft() {
        showDim();
    }

    public final void refreshPages() {
        restartActivity();
    }

    public final void onFragmentShown() {
        applySystemBarColors();
    }

    public final void onFragmentsClosed() {
        resetSystemBars();
    }

    public final void applySettings() {
        resetSystemBars();
    }

    /** The main-thread handler under the name the widget touch handlers read. */
    public static Handler mainHandler = handler;

    /** A long press on a widget does what a long press on the page does: showDim. */
    public static void handleSwipeLeft() {
        showDim();
    }

    public static void onWidgetGesture() {
        showDim();
    }

    public static void onWidgetSwiped() {
        showDim();
    }

    /**
     * The ad consent state that the consent callbacks (LauncherCallbacks, GlobalLayoutListener)
     * read.
     */
    public static final class ConsentState {
        public final ConsentInformation consentInformation;

        public ConsentState(ConsentInformation consentInformation) {
            this.consentInformation = consentInformation;
        }
    }
}
