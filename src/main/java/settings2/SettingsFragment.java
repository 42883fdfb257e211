/*
 * Builds the launcher's settings screen in code and handles back presses while it is shown.
 * onCreateView first calls loadThemeColors, which fills the context, launcher, settings, typeface
 * and hex color fields that every later step reads, so that call must stay first. It then fills
 * settingItems through addItem, checks whether this app is the default home app, and assembles the
 * layout: an optional bottom strip, a content column with toolbar, an optional default-launcher
 * prompt and the list, and a hidden overlay. dispatchBackPress uses the static overlayView to
 * choose between hiding the overlay and closing the fragment.
 */
package settings2;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseLauncherFragment;
import app.dialog.ActionClickListener;
import app.gms.check.StringResolver;
import app.util.AppSettings;
import util.LauncherUtils;

import com.alvaria.moderntheme.launcher.Launcher;
import com.alvaria.moderntheme.launcher.R;

import settings.SettingItem;
import settings.SettingsAdapter;

import java.util.ArrayList;

public class SettingsFragment extends BaseLauncherFragment {

    /**
     * Static, so it is shared by all instances: each onCreateView replaces it, and
     * dispatchBackPress checks whichever overlay was created last.
     */
    public static RelativeLayout overlayView;
    /**
     * Starts true and is recomputed in onCreateView; it decides both the bottom strip and the
     * default-launcher prompt.
     */
    public boolean isLauncherNotDefault = true;

    public Context context;
    public Launcher launcher;
    public AppSettings themeHelper;
    public StringResolver r;
    public Typeface typeface;
    public int screenWidth;
    public int colorAccent;
    /**
     * Raw list of SettingItem objects handed to SettingsAdapter; onCreateView rebuilds it, so
     * recreating the view does not duplicate entries.
     */
    public ArrayList settingItems;

    // Theme-aware colors
    public String textColorHex;
    /**
     * Colors are six hex digits without '#', which callers prepend before Color.parseColor.
     */
    public String bgColorHex;
    public String dividerColorHex;
    public String cardColorHex;

    @Override
    public final boolean dispatchBackPress() {
        // A visible overlay takes the first back press: it is hidden and the fragment stays open.
        if (overlayView != null && overlayView.getVisibility() == View.VISIBLE) {
            // Defaults to true, so a missing flag is treated as changed and the folder or popup is
            // closed once before the flag is stored as false.
            boolean changedSetting = themeHelper.getBoolean2(R.string.pref_key__is_dark_mode_changed, true);
            if (changedSetting) {
                themeHelper.putBoolean2(R.string.pref_key__is_dark_mode_changed, false);
                LauncherUtils.closeFolderOrPopup(launcher);
            }
            overlayView.setVisibility(View.GONE);
            return true;
        }
        // With no visible overlay the fragment itself closes; both branches return true, so the
        // back press is always consumed.
        LauncherUtils.closeTopFragment(launcher);
        return true;
    }

    @Override
    public final boolean dispatchBackFallback() {
        // Closes any folder or popup and always reports the back press as consumed.
        LauncherUtils.closeFolderOrPopup(launcher);
        return true;
    }

    /**
     * Headers are added with icon 0 and a null key; the key string is what identifies a row, and
     * isDivision is stored as isPlain.
     */
    public final void addItem(boolean isHead, int icon, String title, String launch, boolean isDivision) {
        SettingItem settingItem = new SettingItem();
        settingItem.title = title;
        settingItem.key = launch;
        settingItem.iconRes = icon;
        settingItem.isHeader = isHead;
        settingItem.isPlain = isDivision;
        settingItems.add(settingItem);
    }

    /**
     * Must run before any view is built, because every later step reads these fields and the
     * launcher cast assumes the host activity is a Launcher.
     */
    public final void loadThemeColors() {
        context = getContext();
        getActivity();
        launcher = (Launcher) getActivity();
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        themeHelper = launcher.appSettings;
        r = launcher.stringResolver;
        typeface = themeHelper.getTypeface();
        // The value passed on as colorAccent to styleTextView and SettingsAdapter is whatever
        // getFontSize returns.
        colorAccent = themeHelper.getFontSize();
        // Dark mode gives a black background, white text, light gray dividers and dark gray cards;
        // light mode swaps background and text and uses black dividers.
        if (themeHelper.isDarkMode()) {
            bgColorHex = "000000";
            textColorHex = "FFFFFF";
            dividerColorHex = "D3D3D3";
            cardColorHex = "282828";
        } else {
            bgColorHex = "FFFFFF";
            textColorHex = "000000";
            dividerColorHex = "000000";
            cardColorHex = "E8E8E8";
        }

        launcher.applySystemBarColors();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Theme fields must be loaded before any string lookup or color parse below.
        loadThemeColors();
        System.out.println("SettingsFragment");

        // Rows appear in exactly the order of these calls; the first three titles come from r, the
        // rest from the context's resources.
        settingItems = new ArrayList();
        addItem(false, R.drawable.set_theme, r.getString(R.string.theme), "THEME", false);
        addItem(true, 0, r.getString(R.string.background_settings), null, false);
        // WALLPAPER and FONT_TYPE, the first rows after their headers, are the only ones marked
        // with isDivision true.
        addItem(false, R.drawable.ic_wallpaper, r.getString(R.string.wallpaper), "WALLPAPER", true);
        addItem(false, R.drawable.gallery, context.getResources().getString(R.string.select_gallery), "GALLERY", false);
        addItem(false, R.drawable.ic_icon_pack, context.getResources().getString(R.string.icon_pack), "ICONPACK", false);
        addItem(true, 0, context.getResources().getString(R.string.font_settings), null, false);
        addItem(false, R.drawable.ic_font_type, context.getResources().getString(R.string.font_type), "FONT_TYPE", true);
        addItem(false, R.drawable.ic_font_size, context.getResources().getString(R.string.font_size), "FONT_SIZE", false);
        addItem(false, R.drawable.ic_notification, context.getResources().getString(R.string.notification), "NOTIFICATION", false);
        addItem(false, R.drawable.set_hideapp, context.getResources().getString(R.string.hiddenApps), "HIDDEN_APPS", false);
        addItem(false, R.drawable.ic_lock, context.getResources().getString(R.string.locked_app), "LOCKED_APPS", false);
        addItem(false, R.drawable.set_wallpaper, context.getResources().getString(R.string.pager_animation), "PAGER_ANIMATION", false);
        addItem(false, R.drawable.set_clock, context.getResources().getString(R.string.time_format), "TIME_FORMAT", false);
        addItem(false, R.drawable.ic_battery_saver, context.getResources().getString(R.string.battery_saver_mode), "BATTERY_SAVER", false);
        addItem(false, R.drawable.ic_loading, context.getResources().getString(R.string.restart), "RESTART", false);
        addItem(false, R.drawable.ic_reset, context.getResources().getString(R.string.reset), "RESET", false);
        addItem(false, R.drawable.ic_dark_mode, context.getResources().getString(R.string.dark_mode), "DARK_MODE", false);

        addItem(false, R.drawable.set_weather_icon_white, this.context.getResources().getString(R.string.weather), "WEATHER", false);

        addItem(false, R.drawable.set_language, context.getResources().getString(R.string.language), "LANGUAGE", false);
        addItem(false, R.drawable.set_star_rate, context.getResources().getString(R.string.rateUs), "RATE_US", false);
        addItem(false, R.drawable.set_feedback, context.getResources().getString(R.string.feedback), "FEEDBACK", false);
        addItem(false, R.drawable.set_privacy, context.getResources().getString(R.string.privacy_policy), "PRIVACY", false);

        // The privacy-settings row is appended last, and only when the stored flag is true; a
        // missing flag counts as false.
        if (this.themeHelper.getBoolean2(R.string.pref_key__can_show_ads, false)) {
            addItem(false, R.drawable.settings, context.getResources().getString(R.string.privacy_setting), "PRIVACY_SETTINGS", false);
        }
        RelativeLayout mainLayout = new RelativeLayout(context);
        mainLayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mainLayout.setOnClickListener(new SettingsClickListener(this, 0));

        Intent intent = new Intent("android.intent.action.MAIN");
        intent.addCategory("android.intent.category.HOME");
        // Only an exact match between the resolved package and this app's package clears the flag;
        // a null result or any other package keeps it true.
        ResolveInfo resolveInfo = context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (resolveInfo != null) {
            String defaultLauncher = resolveInfo.activityInfo.packageName;
            if (context.getApplicationContext().getPackageName().equals(defaultLauncher))
                isLauncherNotDefault = false;
            else
                isLauncherNotDefault = true;
        } else {
            isLauncherNotDefault = true;
        }

        // The bottom strip exists only when this app is the default home app; it gets a fixed id
        // so the content column can be placed above it.
        if (!isLauncherNotDefault) {
            LinearLayout adsLay = new LinearLayout(context);
            RelativeLayout.LayoutParams adsParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            adsParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            adsLay.setLayoutParams(adsParam);
            adsLay.setId(R.id.ID_SETTING_ADS_BELOW_LAY);
            mainLayout.addView(adsLay);
        }

        LinearLayout lin = new LinearLayout(context);
        RelativeLayout.LayoutParams linParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lin.setBackgroundColor(Color.parseColor("#" + bgColorHex));
        lin.setOrientation(LinearLayout.VERTICAL);
        // Adds the ABOVE rule only when the strip with that id was actually added.
        if (!isLauncherNotDefault)
            linParam.addRule(RelativeLayout.ABOVE, R.id.ID_SETTING_ADS_BELOW_LAY);
        lin.setLayoutParams(linParam);
        mainLayout.addView(lin);

        // Dimmed full-screen overlay, hidden until needed
        overlayView = new RelativeLayout(context);
        RelativeLayout.LayoutParams overlayParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        overlayView.setLayoutParams(overlayParam);
        // Alpha D9 makes this a mostly opaque black layer over the whole screen; it is added after
        // the content column, so it draws on top.
        overlayView.setBackgroundColor(Color.parseColor("#D9000000"));
        overlayView.setVisibility(View.GONE);
        mainLayout.addView(overlayView);
        overlayView.setOnClickListener(new ActionClickListener(this, themeHelper, 1));

        int layoutWidth = screenWidth;
        // All sizes scale with screen width; for 1080 px wide, iconSize is 135, padding 33,
        // imageSize 180, imgPadd 30 and pad 72.
        int iconSize = layoutWidth / 8;

        // Toolbar
        LinearLayout ll = new LinearLayout(context);
        ll.setLayoutParams(new LinearLayout.LayoutParams(layoutWidth, iconSize));
        ll.setOrientation(LinearLayout.HORIZONTAL);
        ll.setBackgroundColor(Color.parseColor("#" + bgColorHex));
        lin.addView(ll);

        int padding = iconSize / 4;

        ImageView img = new ImageView(context);
        img.setLayoutParams(new LinearLayout.LayoutParams(iconSize, iconSize));
        img.setPadding(padding, padding, padding, padding);
        img.setImageResource(R.drawable.ic_back);
        // The back icon is tinted with the divider color, so it shows light gray in dark mode and
        // black in light mode.
        img.setColorFilter(Color.parseColor("#" + dividerColorHex));
        ll.addView(img);
        img.setOnClickListener(new SettingsClickListener(this, 1));

        TextView txt = new TextView(context);
        // For a 1080 px screen the width starts at 990, and weight 1.0 lets LinearLayout fit it
        // into the space left by the icon; the right margin of iconSize mirrors the back icon's
        // width, so the centered title sits in the middle of the bar.
        LinearLayout.LayoutParams llParam = new LinearLayout.LayoutParams(layoutWidth - (layoutWidth / 12), iconSize, 1.0f);
        llParam.setMargins(0, 0, iconSize, 0);
        txt.setLayoutParams(llParam);
        txt.setText(r.getString(R.string.settings));
        LauncherUtils.styleTextView(txt, 18, colorAccent, textColorHex, typeface, 1);
        txt.setGravity(Gravity.CENTER);
        ll.addView(txt);

        LinearLayout titleLay = new LinearLayout(context);
        titleLay.setLayoutParams(new LinearLayout.LayoutParams(layoutWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
        titleLay.setOrientation(LinearLayout.VERTICAL);
        lin.addView(titleLay);
        int imageSize = layoutWidth / 6;

        // Prompt to set this app as the default launcher
        if (isLauncherNotDefault) {
            int imgPadd = imageSize / 6;
            LinearLayout defaultLauncherLay = new LinearLayout(context);
            defaultLauncherLay.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            defaultLauncherLay.setGravity(Gravity.CENTER);
            defaultLauncherLay.setPadding(0, imgPadd, 0, imgPadd);
            defaultLauncherLay.setOrientation(LinearLayout.VERTICAL);
            defaultLauncherLay.setBackgroundColor(Color.GRAY);
            titleLay.addView(defaultLauncherLay);
            defaultLauncherLay.setOnClickListener(new SettingsClickListener(this, 2));

            TextView titleTxt = new TextView(context);
            titleTxt.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            titleTxt.setText(context.getResources().getString(R.string.make_default_launcher));
            titleTxt.setTextColor(Color.RED);
            titleTxt.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            titleTxt.setEllipsize(TextUtils.TruncateAt.END);
            titleTxt.setMaxLines(1);
            LauncherUtils.styleTextView(titleTxt, 12, colorAccent, "FFFFFF", typeface, 1);
            defaultLauncherLay.addView(titleTxt);

            TextView titleMsg = new TextView(context);
            titleMsg.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            titleMsg.setText(context.getResources().getString(R.string.make_default_msg1));
            titleMsg.setEllipsize(TextUtils.TruncateAt.END);
            titleMsg.setMaxLines(1);
            // Adds 10 dp of extra spacing converted to pixels, with a 0.8 line-height multiplier.
            titleMsg.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics()), 0.8f);
            titleMsg.setGravity(Gravity.CENTER);
            LauncherUtils.styleTextView(titleMsg, 11, colorAccent, "FFFFFF", typeface, 0);
            defaultLauncherLay.addView(titleMsg);
            // This later call replaces the earlier one-line limit, so the message can wrap over
            // any number of lines.
            titleMsg.setMaxLines(Integer.MAX_VALUE);

            // ArgbEvaluator blends each color channel separately; a plain int animation would
            // interpolate the packed integers and pass through unrelated colors. The background
            // cycles from red to blue over 3000 ms and back, indefinitely.
            ObjectAnimator anim = ObjectAnimator.ofInt(defaultLauncherLay, "backgroundColor", Color.RED, Color.BLUE);
            anim.setDuration(3000);
            anim.setEvaluator(new ArgbEvaluator());
            anim.setRepeatCount(ValueAnimator.INFINITE);
            anim.setRepeatMode(ValueAnimator.REVERSE);
            anim.start();
        }

        RecyclerView recList = new RecyclerView(context, null);
        // Weight 1.0 lets the list take the height left in the column after the toolbar and any
        // prompt.
        LinearLayout.LayoutParams recparam = new LinearLayout.LayoutParams(layoutWidth, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);
        recList.setLayoutParams(recparam);
        int pad = layoutWidth / 15;

        // The adapter gets the same width, colors, typeface and settings helper used for the
        // toolbar, plus pad (layoutWidth / 15, 72 px at 1080) for row padding.
        SettingsAdapter adapter = new SettingsAdapter(settingItems, context, getActivity(), layoutWidth, typeface, colorAccent, pad, textColorHex, bgColorHex, cardColorHex, dividerColorHex, themeHelper);

        LinearLayoutManager llm = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recList.setLayoutManager(llm);
        recList.setAdapter(adapter);
        lin.addView(recList);

        return mainLayout;
    }

}
