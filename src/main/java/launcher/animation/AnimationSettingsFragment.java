/*
 * Builds a settings screen where the user picks one of nine page-switch effects for the launcher's
 * home pager and sees it run in a live preview pager. onCreateView reads the theme, the screen
 * size and the settings. It colours the system bars and lays out a preview pager above a
 * three-by-three grid of effect tiles, each made by createEffectView and kept in paired icon and
 * label fields. selectAnimation, called from onResume with the stored number, saves the choice,
 * resets the shared static preview pager with the matching transformer and recolours the tiles so
 * only the chosen one is highlighted. Both back handlers apply the last chosen effect to the
 * current home panel's pager and restart the launcher activity.
 */
package launcher.animation;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.base.BaseLauncherFragment;
import app.color.DrawingUtils;
import app.common.ClickDispatcher;
import app.curve.ViewHelper;
import app.fontsettings.FontSettingsPagerAdapter;
import app.gms.check.StringResolver;
import app.grid.FolderFrameView;
import app.util.AppSettings;
import app.util.LauncherState;
import util.LauncherUtils;

import com.alvaria.moderntheme.launcher.Launcher;
import com.alvaria.moderntheme.launcher.R;

import java.lang.reflect.Field;

import androidx.viewpager.widget.ViewPager;

/**
 * Needs its host activity to be a Launcher: onCreateView casts the activity, and the other methods
 * read the fields that onCreateView fills in from it.
 */
public class AnimationSettingsFragment extends BaseLauncherFragment {

    /**
     * Settings store taken from the launcher in onCreateView; the chosen effect number is saved
     * here under the pager-animation key and read back in onResume.
     */
    public AppSettings prefs;
    public Launcher launcher;
    public Context context;
    /**
     * Font and text size are read from prefs in onCreateView and passed to
     * LauncherUtils.styleTextView for every tile label and the title.
     */
    public Typeface typeface;
    /**
     * Mirrors prefs.isDarkTheme() at view creation; when false, onCreateView adds the light
     * status-bar and navigation-bar flags.
     */
    public boolean darkTheme;
    public StringResolver resolver;
    public static final Handler uiHandler = new Handler();

    public static int counter = 0;
    /**
     * Static, so it is shared by all instances and outlives this one; onCreateView replaces it
     * each time the view is built, and selectAnimation calls methods on it, so selectAnimation
     * needs onCreateView to have run first.
     */
    public static AnimatedPager pager;

    /**
     * Pixel sizes filled in onCreateView; itemMargin is one fortieth of the screen width and
     * textSize is the user's text size setting.
     */
    public int screenWidth,
            screenHeight,
            itemMargin,
            textSize;

    /**
     * Hex colours without the leading '#'; only lineColor has an initial value, and the other
     * three stay null until onCreateView picks the dark or light set.
     */
    public String selectedColor,
            iconColor,
            backgroundColor,
            lineColor = "E8E8E8";
    /**
     * One label per effect tile, in tile order 1 to 9; each is created in createEffectView and
     * recoloured by selectAnimation.
     */
    public TextView zoomLabel, gateLabel, depthLabel, popLabel, verticalFlipLabel, horizontalFlipLabel, clockLabel,
            cubeLabel, noneLabel;
    /**
     * One icon per effect tile, in the same 1-to-9 order as the labels and recoloured with them.
     */
    public ImageView zoomIcon, gateIcon, depthIcon, popIcon, verticalFlipIcon, horizontalFlipIcon, clockIcon,
            cubeIcon, noneIcon;
    public FontSettingsPagerAdapter pagerAdapter;

    /**
     * Effect number last passed to selectAnimation; the back handlers turn it into a page
     * transformer for the home pager.
     */
    public int animationIndex;

    @Override
    public void onResume() {
        super.onResume();
        // Reads the stored effect number and reselects it, so the preview and the tile highlight
        // match storage each time the fragment comes back to the foreground. The fallback 9 is the
        // tile labelled None. onResume runs after onCreateView in the fragment lifecycle, so the
        // tiles and the pager already exist here.
        selectAnimation(prefs.getInt(R.string.pref_key__pager_animation_number, 9));
    }

    @Override
    public boolean dispatchBackPress() {
        // onCreateView recoloured the status and navigation bars for this screen, so the bars are
        // reset through the launcher before the screen closes.
        launcher.resetSystemBars();
        LauncherUtils.closeTopFragment(launcher);
        LauncherUtils.closeTopFragment(launcher);
        // Builds the transformer from animationIndex rather than from prefs; the two hold the same
        // number because selectAnimation writes both together.
        LauncherState.currentPanel.viewPager.applyPageTransformer(LauncherUtils.createBackgroundEffect(animationIndex));
        // The restart comes after the transformer is set on the home panel's pager.
        launcher.restartActivity();
        return true;
    }

    @Override
    public boolean dispatchBackFallback() {
        LauncherState.currentPanel.viewPager.applyPageTransformer(LauncherUtils.createBackgroundEffect(animationIndex));
        launcher.restartActivity();
        return true;
    }

    /**
     * Builds one grid tile at horizontal offset effectMargin. It nests an outer layout sized
     * effectWidth by effectHeight, a full-size inner layout that takes the click, an icon area at
     * the top and a label strip of height ra at the bottom. For numbers 1 to 9 it creates that
     * effect's icon and label and stores them in the matching fields, replacing any earlier views
     * there. Any other number yields a tile with no icon or label that still gets a click
     * listener. The itemMargin parameter shadows the field of the same name.
     */
    public RelativeLayout createEffectView(Context context, int effectWidth, int effectHeight, int effectMargin, int itemMargin, int effectNumber) {
        RelativeLayout effectLayout = new RelativeLayout(context);
        DrawingUtils.styleLayout(effectWidth, effectHeight, effectLayout, 0);
        // setX runs before layout, while the view's left edge is still 0, so it acts as a
        // horizontal translation; offsets 0, effectWidth and 2 × effectWidth put three tiles side
        // by side in a row.
        effectLayout.setX(effectMargin);
        effectLayout.setY(0);

        // Label strip height: a third plus a tenth of the tile height, each with integer division.
        // For a 192-pixel tile this is 64 + 19 = 83, which leaves 109 pixels for the icon area.
        int ra = effectHeight / 3 + effectHeight / 10;

        RelativeLayout tileLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams pParams = new RelativeLayout.LayoutParams(effectWidth, effectHeight);
        tileLayout.setLayoutParams(pParams);
        effectLayout.addView(tileLayout);

        RelativeLayout iconLayout = new RelativeLayout(context);
        // The icon area fills the tile above the label strip; it has no layout rule, so it sits at
        // the top of the tile.
        RelativeLayout.LayoutParams qParams = new RelativeLayout.LayoutParams(effectWidth, effectHeight - ra);
        iconLayout.setLayoutParams(qParams);
        iconLayout.setBackgroundColor(Color.TRANSPARENT);
        tileLayout.addView(iconLayout);

        // Every branch follows one pattern with different fields and text: a grey-tinted icon
        // centred in the icon area, sized from the tile width (120 by 180 for a 360-pixel tile),
        // and a centred label aligned to the tile's bottom.
        if (effectNumber == 1) {
            zoomIcon = new ImageView(context);
            RelativeLayout.LayoutParams homeIconParams = new RelativeLayout.LayoutParams(effectWidth / 3, effectWidth / 2);
            homeIconParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            zoomIcon.setLayoutParams(homeIconParams);
            zoomIcon.setPadding(itemMargin / 2, itemMargin / 2,
                    itemMargin / 2, itemMargin / 2);
            zoomIcon.setBackgroundColor(Color.TRANSPARENT);
            zoomIcon.setImageDrawable(resolver.getDrawable(R.drawable.ic_icon_pack));
            zoomIcon.setColorFilter(Color.LTGRAY);
            iconLayout.addView(zoomIcon);

            zoomLabel = new TextView(context);
            RelativeLayout.LayoutParams titleTextParams = new RelativeLayout.LayoutParams(effectWidth, ra);
            zoomLabel.setLayoutParams(titleTextParams);
            // The bottom rule is added after setLayoutParams and still applies, because the label
            // keeps this same params object and reads it at layout time.
            titleTextParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            zoomLabel.setTextColor(Color.LTGRAY);
            zoomLabel.setPadding(itemMargin / 2, itemMargin / 2,
                    itemMargin / 2, itemMargin / 2);
            zoomLabel.setGravity(Gravity.CENTER);
            LauncherUtils.styleTextView(zoomLabel, 12, textSize,
                    "FFFFFF", typeface, Typeface.NORMAL);
            tileLayout.addView(zoomLabel);
            zoomLabel.setText("Zoom Effect");

        } else if (effectNumber == 2) {
            gateIcon = new ImageView(context);
            RelativeLayout.LayoutParams dateIconParams = new RelativeLayout.LayoutParams(effectWidth / 3, effectWidth / 2);
            dateIconParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            gateIcon.setLayoutParams(dateIconParams);
            gateIcon.setPadding(itemMargin / 2,
                    itemMargin / 2, itemMargin / 2, itemMargin / 2);
            gateIcon.setBackgroundColor(Color.TRANSPARENT);
            gateIcon.setImageDrawable(resolver.getDrawable(R.drawable.ic_icon_pack));
            gateIcon.setColorFilter(Color.LTGRAY);
            iconLayout.addView(gateIcon);

            gateLabel = new TextView(context);
            RelativeLayout.LayoutParams dateTextParams = new RelativeLayout.LayoutParams(effectWidth, ra);
            gateLabel.setLayoutParams(dateTextParams);
            dateTextParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            gateLabel.setTextColor(Color.LTGRAY);
            gateLabel.setPadding(itemMargin / 2, itemMargin / 2, itemMargin / 2, itemMargin / 2);
            gateLabel.setGravity(Gravity.CENTER);
            LauncherUtils.styleTextView(gateLabel, 12, textSize,
                    "FFFFFF", typeface, Typeface.NORMAL);
            tileLayout.addView(gateLabel);
            gateLabel.setText("Gate Effect");

        } else if (effectNumber == 3) {
            depthIcon = new ImageView(context);
            RelativeLayout.LayoutParams batteryIconParams = new RelativeLayout.LayoutParams(effectWidth / 3, effectWidth / 2);
            batteryIconParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            depthIcon.setLayoutParams(batteryIconParams);
            depthIcon.setPadding(itemMargin / 2,
                    itemMargin / 2, itemMargin / 2, itemMargin / 2);
            depthIcon.setBackgroundColor(Color.TRANSPARENT);
            depthIcon.setImageDrawable(resolver.getDrawable(R.drawable.ic_icon_pack));
            depthIcon.setColorFilter(Color.LTGRAY);
            iconLayout.addView(depthIcon);

            depthLabel = new TextView(context);
            RelativeLayout.LayoutParams batteryTextParams = new RelativeLayout.LayoutParams(effectWidth, ra);
            depthLabel.setLayoutParams(batteryTextParams);
            batteryTextParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            depthLabel.setTextColor(Color.LTGRAY);
            depthLabel.setPadding(itemMargin / 2, itemMargin / 2, itemMargin / 2, itemMargin / 2);
            depthLabel.setGravity(Gravity.CENTER);
            LauncherUtils.styleTextView(depthLabel, 12, textSize,
                    "FFFFFF", typeface, Typeface.NORMAL);
            tileLayout.addView(depthLabel);
            depthLabel.setText("Depth Effect");

        } else if (effectNumber == 4) {
            popIcon = new ImageView(context);
            RelativeLayout.LayoutParams calendarIconParams = new RelativeLayout.LayoutParams(effectWidth / 3, effectWidth / 2);
            calendarIconParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            popIcon.setLayoutParams(calendarIconParams);
            popIcon.setPadding(itemMargin / 2, itemMargin / 2, itemMargin
                    / 2, itemMargin / 2);
            popIcon.setBackgroundColor(Color.TRANSPARENT);
            popIcon.setImageDrawable(resolver.getDrawable(R.drawable.ic_icon_pack));
            popIcon.setColorFilter(Color.LTGRAY);
            iconLayout.addView(popIcon);

            popLabel = new TextView(context);
            RelativeLayout.LayoutParams calendarTextParams = new RelativeLayout.LayoutParams(effectWidth, ra);
            popLabel.setLayoutParams(calendarTextParams);
            calendarTextParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            popLabel.setTextColor(Color.LTGRAY);
            popLabel.setPadding(itemMargin / 2, itemMargin / 2, itemMargin / 2, itemMargin / 2);
            popLabel.setGravity(Gravity.CENTER);
            LauncherUtils.styleTextView(popLabel, 12, textSize,
                    "FFFFFF", typeface, Typeface.NORMAL);
            tileLayout.addView(popLabel);
            popLabel.setText("Pop Effect");

        } else if (effectNumber == 5) {
            verticalFlipIcon = new ImageView(context);
            RelativeLayout.LayoutParams volumeIconParams = new RelativeLayout.LayoutParams(effectWidth / 3, effectWidth / 2);
            volumeIconParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            verticalFlipIcon.setLayoutParams(volumeIconParams);
            verticalFlipIcon.setPadding(itemMargin / 2,
                    itemMargin / 2, itemMargin / 2, itemMargin / 2);
            verticalFlipIcon.setBackgroundColor(Color.TRANSPARENT);
            verticalFlipIcon.setImageDrawable(resolver.getDrawable(R.drawable.ic_icon_pack));
            verticalFlipIcon.setColorFilter(Color.LTGRAY);
            iconLayout.addView(verticalFlipIcon);

            verticalFlipLabel = new TextView(context);
            RelativeLayout.LayoutParams volumeTextParams = new RelativeLayout.LayoutParams(effectWidth, ra);
            verticalFlipLabel.setLayoutParams(volumeTextParams);
            volumeTextParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            verticalFlipLabel.setTextColor(Color.LTGRAY);
            verticalFlipLabel.setPadding(itemMargin / 2,
                    itemMargin / 2, itemMargin / 2, itemMargin / 2);
            verticalFlipLabel.setGravity(Gravity.CENTER);
            LauncherUtils.styleTextView(verticalFlipLabel, 12, textSize,
                    "FFFFFF", typeface, Typeface.NORMAL);
            tileLayout.addView(verticalFlipLabel);
            verticalFlipLabel.setText("Vertical Flip Effect");

        } else if (effectNumber == 6) {
            horizontalFlipIcon = new ImageView(context);
            RelativeLayout.LayoutParams phoneIconParams = new RelativeLayout.LayoutParams(effectWidth / 3, effectWidth / 2);
            phoneIconParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            horizontalFlipIcon.setLayoutParams(phoneIconParams);
            horizontalFlipIcon.setPadding(itemMargin / 2,
                    itemMargin / 2, itemMargin / 2, itemMargin / 2);
            horizontalFlipIcon.setBackgroundColor(Color.TRANSPARENT);
            horizontalFlipIcon.setImageDrawable(resolver.getDrawable(R.drawable.ic_icon_pack));
            horizontalFlipIcon.setColorFilter(Color.LTGRAY);
            iconLayout.addView(horizontalFlipIcon);

            horizontalFlipLabel = new TextView(context);
            RelativeLayout.LayoutParams phoneTextParams = new RelativeLayout.LayoutParams(effectWidth, ra);
            horizontalFlipLabel.setLayoutParams(phoneTextParams);
            phoneTextParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            horizontalFlipLabel.setTextColor(Color.LTGRAY);
            horizontalFlipLabel.setPadding(itemMargin / 2, itemMargin / 2, itemMargin / 2, itemMargin / 2);
            horizontalFlipLabel.setGravity(Gravity.CENTER);
            LauncherUtils.styleTextView(horizontalFlipLabel, 12, textSize,
                    "FFFFFF", typeface, Typeface.NORMAL);
            tileLayout.addView(horizontalFlipLabel);
            horizontalFlipLabel.setText("Horizontal Flip Effect");

        } else if (effectNumber == 7) {
            clockIcon = new ImageView(context);
            RelativeLayout.LayoutParams cameraIconParams = new RelativeLayout.LayoutParams(effectWidth / 3, effectWidth / 2);
            cameraIconParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            clockIcon.setLayoutParams(cameraIconParams);
            clockIcon.setPadding(itemMargin / 2, itemMargin / 2, itemMargin
                    / 2, itemMargin / 2);
            clockIcon.setBackgroundColor(Color.TRANSPARENT);
            clockIcon.setImageDrawable(resolver.getDrawable(R.drawable.ic_icon_pack));
            clockIcon.setColorFilter(Color.LTGRAY);
            iconLayout.addView(clockIcon);

            clockLabel = new TextView(context);
            RelativeLayout.LayoutParams cameraTextParams = new RelativeLayout.LayoutParams(effectWidth, ra);
            clockLabel.setLayoutParams(cameraTextParams);
            cameraTextParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            clockLabel.setTextColor(Color.LTGRAY);
            clockLabel.setPadding(itemMargin / 2, itemMargin / 2, itemMargin / 2, itemMargin / 2);
            clockLabel.setGravity(Gravity.CENTER);
            LauncherUtils.styleTextView(clockLabel, 12, textSize,
                    "FFFFFF", typeface, Typeface.NORMAL);
            tileLayout.addView(clockLabel);
            clockLabel.setText("Clock Effect");

        } else if (effectNumber == 8) {
            cubeIcon = new ImageView(context);
            RelativeLayout.LayoutParams browserIconParams = new RelativeLayout.LayoutParams(effectWidth / 3, effectWidth / 2);
            browserIconParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            cubeIcon.setLayoutParams(browserIconParams);
            cubeIcon.setPadding(itemMargin / 2, itemMargin / 2, itemMargin
                    / 2, itemMargin / 2);
            cubeIcon.setBackgroundColor(Color.TRANSPARENT);
            cubeIcon.setImageDrawable(resolver.getDrawable(R.drawable.ic_icon_pack));
            cubeIcon.setColorFilter(Color.LTGRAY);
            iconLayout.addView(cubeIcon);

            cubeLabel = new TextView(context);
            RelativeLayout.LayoutParams browserTextParams = new RelativeLayout.LayoutParams(effectWidth, ra);
            cubeLabel.setLayoutParams(browserTextParams);
            browserTextParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            cubeLabel.setTextColor(Color.LTGRAY);
            cubeLabel.setPadding(itemMargin / 2, itemMargin / 2, itemMargin / 2, itemMargin / 2);
            cubeLabel.setGravity(Gravity.CENTER);
            LauncherUtils.styleTextView(cubeLabel, 12, textSize,
                    "FFFFFF", typeface, Typeface.NORMAL);
            tileLayout.addView(cubeLabel);
            cubeLabel.setText("Cube Effect");

        } else if (effectNumber == 9) {
            noneIcon = new ImageView(context);
            RelativeLayout.LayoutParams messageIconParams = new RelativeLayout.LayoutParams(effectWidth / 3, effectWidth / 2);
            messageIconParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            noneIcon.setLayoutParams(messageIconParams);
            noneIcon.setPadding(itemMargin / 2, itemMargin / 2, itemMargin
                    / 2, itemMargin / 2);
            noneIcon.setBackgroundColor(Color.TRANSPARENT);
            noneIcon.setImageDrawable(resolver.getDrawable(R.drawable.ic_icon_pack));
            noneIcon.setColorFilter(Color.LTGRAY);
            iconLayout.addView(noneIcon);

            noneLabel = new TextView(context);
            RelativeLayout.LayoutParams messageTextParams = new RelativeLayout.LayoutParams(effectWidth, ra);
            noneLabel.setLayoutParams(messageTextParams);
            messageTextParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            noneLabel.setTextColor(Color.LTGRAY);
            noneLabel.setPadding(itemMargin / 2, itemMargin / 2, itemMargin / 2, itemMargin / 2);
            noneLabel.setGravity(Gravity.CENTER);
            LauncherUtils.styleTextView(noneLabel, 12, textSize,
                    "FFFFFF", typeface, Typeface.NORMAL);
            tileLayout.addView(noneLabel);
            noneLabel.setText("None");

        }

        // The listener is set on the inner tile and is given this fragment and the tile's number,
        // which is the same 1-to-9 code used by selectAnimation's switch and by the stored
        // preference.
        tileLayout.setOnClickListener(new EffectClickListener(this, effectNumber));
        // The caller adds the returned outer layout to a row; after this call the fields for
        // effectNumber point at this tile's views.
        return effectLayout;
    }

    /**
     * Saves selectedNumber, copies it to animationIndex, resets the preview pager with the
     * matching transformer, then recolours every tile. It reads prefs, pager, pagerAdapter and the
     * tile fields, all of which onCreateView sets up.
     */
    public void selectAnimation(final int selectedNumber) {
        prefs.putInt(R.string.pref_key__pager_animation_number, selectedNumber);
        // The back handlers apply this same effect to the home pager.
        animationIndex = selectedNumber;
        if (pager != null) {
            // Detaching and reattaching the same adapter makes the pager drop and rebuild its
            // pages, so the preview restarts with the new effect.
            pager.setAdapter(null);
            pager.setAdapter(pagerAdapter);
        }
        // The number is read back from prefs instead of using selectedNumber; after the put above,
        // the two are equal.
        pager.applyPageTransformer(LauncherUtils.createBackgroundEffect(prefs.getInt(R.string.pref_key__pager_animation_number, 9)));
        // All nine tiles are first set back to the normal icon colour, so the earlier choice loses
        // its highlight before the switch marks the new one. Each call gets a builder already
        // holding "#" plus the six-digit hex colour.
        DrawingUtils.setImageColor(new StringBuilder().append("#"), iconColor, zoomIcon);
        DrawingUtils.setTextViewColor(new StringBuilder().append("#"), iconColor, zoomLabel);

        DrawingUtils.setImageColor(new StringBuilder().append("#"), iconColor, gateIcon);
        DrawingUtils.setTextViewColor(new StringBuilder().append("#"), iconColor, gateLabel);

        DrawingUtils.setImageColor(new StringBuilder().append("#"), iconColor, depthIcon);
        DrawingUtils.setTextViewColor(new StringBuilder().append("#"), iconColor, depthLabel);

        DrawingUtils.setImageColor(new StringBuilder().append("#"), iconColor, popIcon);
        DrawingUtils.setTextViewColor(new StringBuilder().append("#"), iconColor, popLabel);

        DrawingUtils.setImageColor(new StringBuilder().append("#"), iconColor, verticalFlipIcon);
        DrawingUtils.setTextViewColor(new StringBuilder().append("#"), iconColor, verticalFlipLabel);

        DrawingUtils.setImageColor(new StringBuilder().append("#"), iconColor, horizontalFlipIcon);
        DrawingUtils.setTextViewColor(new StringBuilder().append("#"), iconColor, horizontalFlipLabel);

        DrawingUtils.setImageColor(new StringBuilder().append("#"), iconColor, clockIcon);
        DrawingUtils.setTextViewColor(new StringBuilder().append("#"), iconColor, clockLabel);

        DrawingUtils.setImageColor(new StringBuilder().append("#"), iconColor, cubeIcon);
        DrawingUtils.setTextViewColor(new StringBuilder().append("#"), iconColor, cubeLabel);

        DrawingUtils.setImageColor(new StringBuilder().append("#"), iconColor, noneIcon);
        DrawingUtils.setTextViewColor(new StringBuilder().append("#"), iconColor, noneLabel);

        // A number outside 1 to 9 matches no case; all tiles then stay in the normal colour, while
        // the pager still gets that number's transformer.
        switch (selectedNumber) {
            case 1:
                DrawingUtils.setImageColor(new StringBuilder().append("#"), selectedColor, zoomIcon);
                DrawingUtils.setTextViewColor(new StringBuilder().append("#"), selectedColor, zoomLabel);
                break;
            case 2:
                DrawingUtils.setImageColor(new StringBuilder().append("#"), selectedColor, gateIcon);
                DrawingUtils.setTextViewColor(new StringBuilder().append("#"), selectedColor, gateLabel);
                break;
            case 3:
                DrawingUtils.setImageColor(new StringBuilder().append("#"), selectedColor, depthIcon);
                DrawingUtils.setTextViewColor(new StringBuilder().append("#"), selectedColor, depthLabel);
                break;
            case 4:
                DrawingUtils.setImageColor(new StringBuilder().append("#"), selectedColor, popIcon);
                DrawingUtils.setTextViewColor(new StringBuilder().append("#"), selectedColor, popLabel);
                break;
            case 5:
                DrawingUtils.setImageColor(new StringBuilder().append("#"), selectedColor, verticalFlipIcon);
                DrawingUtils.setTextViewColor(new StringBuilder().append("#"), selectedColor, verticalFlipLabel);
                break;
            case 6:
                DrawingUtils.setImageColor(new StringBuilder().append("#"), selectedColor, horizontalFlipIcon);
                DrawingUtils.setTextViewColor(new StringBuilder().append("#"), selectedColor, horizontalFlipLabel);
                break;
            case 7:
                DrawingUtils.setImageColor(new StringBuilder().append("#"), selectedColor, clockIcon);
                DrawingUtils.setTextViewColor(new StringBuilder().append("#"), selectedColor, clockLabel);
                break;
            case 8:
                DrawingUtils.setImageColor(new StringBuilder().append("#"), selectedColor, cubeIcon);
                DrawingUtils.setTextViewColor(new StringBuilder().append("#"), selectedColor, cubeLabel);
                break;
            case 9:
                DrawingUtils.setImageColor(new StringBuilder().append("#"), selectedColor, noneIcon);
                DrawingUtils.setTextViewColor(new StringBuilder().append("#"), selectedColor, noneLabel);
                break;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    /**
     * Overlay added as the root's last child in onCreateView, so it draws above everything else
     * when shown; it is created hidden.
     */
    public RelativeLayout loadingView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The fields are cached first because everything built below reads them; the cast assumes
        // the host activity is a Launcher.
        context = getContext();
        Activity activity = getActivity();
        launcher = (Launcher) activity;
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        // For example, a 1080-pixel-wide screen gives itemMargin 27.
        itemMargin = screenWidth / 40;
        prefs = launcher.appSettings;
        resolver = launcher.stringResolver;
        typeface = prefs.getTypeface();
        textSize = prefs.getTextSize();
        LauncherUtils.applyLanguage(activity, prefs);
        // Picks the screen palette as six-digit hex strings: background, highlight
        // (selectedColor), normal icon colour and divider line colour.
        if (prefs.isDarkTheme()) {
            backgroundColor = "000000";
            selectedColor = "FFFFFF";
            iconColor = "D3D3D3";
            lineColor = "282828";
            darkTheme = true;
        } else {
            backgroundColor = "FFFFFF";
            selectedColor = "000000";
            iconColor = "808080";
            lineColor = "E8E8E8";
            darkTheme = false;
        }
        // From Android M, the light-status-bar flag can be set. In the light theme the light-bar
        // flags request dark system icons on the light bars, and the navigation-bar flag is added
        // only from O, where it exists. Both bars are then painted in the background colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            int uiFlags = decorView.getSystemUiVisibility();
            if (!darkTheme) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    uiFlags |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
                }
                uiFlags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decorView.setSystemUiVisibility(uiFlags);
            activity.getWindow().setStatusBarColor(Color.parseColor("#" + backgroundColor));
            activity.getWindow().setNavigationBarColor(Color.parseColor("#" + backgroundColor));
        } else {
            // Below M, no light-icon flag is set; only the bar background colours change.
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setNavigationBarColor(Color.parseColor("#" + backgroundColor));
            ViewHelper.setStatusBarColorHex(new StringBuilder().append("#"), backgroundColor, window);
        }

        // All sizes come from the screen. For 1080 by 1920: baseWidth is 720, pagerHeight 1344,
        // effectViewHeight 1113, effectMainViewHeight 576 and effectWidth 360, so each tile row is
        // 576 / 3 = 192 pixels tall.
        int baseWidth = screenWidth * 2 / 3;
        int scaledWidth = ViewHelper.addScaled(itemMargin, 3, 2, baseWidth);
        // The pager width adds a third of itemMargin (9 pixels at 1080 wide) to the scaled width
        // from ViewHelper.
        int pagerWidth = itemMargin / 3 + scaledWidth;
        int pagerHeight = screenHeight * 70 / 100;
        int effectViewHeight = screenHeight * 58 / 100;
        int effectMainViewHeight = screenHeight * 30 / 100;
        int effectWidth = screenWidth / 3;
        LinearLayout layoutParams;

        RelativeLayout layout = new RelativeLayout(context);
        layout.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        // The root uses the same background colour as the system bars set above.
        layout.setBackgroundColor(Color.parseColor("#" + backgroundColor));
        LauncherUtils.setDefaultClickListener(layout);

        // Effect view
        RelativeLayout effectView = new RelativeLayout(context);
        // The effect container is 110 times the pager width. The strip view below gets one
        // hundredth of that, about 1.1 times the pager width; pagerWidth 760 gives 83600, then
        // 836.
        int effectViewWidth = pagerWidth * 110;
        RelativeLayout.LayoutParams effectParams = new RelativeLayout.LayoutParams(
                effectViewWidth, effectViewHeight);
        effectView.setLayoutParams(effectParams);
        effectParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        effectParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // Called before layout, while the view's top is still 0, so this works as an upward
        // translation. The bottom-aligned container is lifted by the tile panel's height and ends
        // where the panel begins.
        effectView.setY(-effectMainViewHeight);
        effectView.setBackgroundColor(Color.TRANSPARENT);
        layout.addView(effectView);

        // Pager
        RelativeLayout homeIconView = new RelativeLayout(context);
        // The holder is as wide as the effect container and pagerHeight tall, centred in it; the
        // pager is centred inside the holder.
        ViewHelper.setLayoutWithRule(effectViewWidth, pagerHeight, homeIconView, RelativeLayout.CENTER_IN_PARENT);
        effectView.addView(homeIconView);

        AnimatedPager animatedPager = new AnimatedPager(context);
        // scroller stays null unless the reflection below succeeds.
        animatedPager.scroller = null;
        animatedPager.scrollEnabled = true;
        // Swap the pager's scroller through reflection so the scroll speed can be tuned
        try {
            Field mScroller;
            mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            // The replacement scroller reuses ViewPager's static default interpolator, read with
            // get(null), so only the timing changes and not the motion curve. Any exception is
            // swallowed, and the pager keeps its own scroller.
            Field sInterpolator = ViewPager.class.getDeclaredField("sInterpolator");
            sInterpolator.setAccessible(true);

            FixedSpeedScroller scroller = new FixedSpeedScroller(animatedPager.getContext(),
                    (Interpolator) sInterpolator.get(null));
            // The scroller starts at factor 1.0; the pager is later given 6.0 through
            // setScrollDurationFactor.
            scroller.durationFactor = 1.0;
            animatedPager.scroller = scroller;
            mScroller.set(animatedPager, scroller);
        } catch (Exception e) {}
        // Publishes the new pager to the static field that selectAnimation uses.
        pager = animatedPager;
        RelativeLayout.LayoutParams pagerParams = new RelativeLayout.LayoutParams(
                pagerWidth, pagerHeight);
        pager.setLayoutParams(pagerParams);
        pagerParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        // setY before layout acts as a downward shift of one fiftieth of the screen height, 38
        // pixels on a 1920-pixel screen.
        pager.setY(screenHeight / 50);
        // Fragment-hosting pager adapters need their pager to have a view id, and the adapter set
        // below is built on a fragment manager.
        pager.setId(View.generateViewId());
        pager.setScrollDurationFactor(6.0);
        homeIconView.addView(pager);

        // Built on the child fragment manager, so its pages belong to this fragment;
        // selectAnimation reattaches this same adapter instance.
        pagerAdapter = new FontSettingsPagerAdapter(getChildFragmentManager());
        pager.setAdapter(pagerAdapter);

        // A FolderFrameView strip as tall as the effect container and one hundredth of its width,
        // drawn in the highlight colour. It is centred, and because it is added after the pager's
        // holder it draws above it.
        View paper = new FolderFrameView(effectViewWidth / 100, 2,
                context, selectedColor);
        RelativeLayout.LayoutParams paperParams = new RelativeLayout.LayoutParams(
                effectViewWidth / 100, effectViewHeight);
        paper.setLayoutParams(paperParams);
        paperParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        paper.setBackgroundColor(Color.TRANSPARENT);
        effectView.addView(paper);

        // Effect Main view
        RelativeLayout effectMainView = new RelativeLayout(context);
        RelativeLayout.LayoutParams effectMainParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, effectMainViewHeight);
        effectMainView.setLayoutParams(effectMainParams);
        // Bottom-aligned panel of height effectMainViewHeight holding the three tile rows; it uses
        // the background colour.
        effectMainParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        effectMainView.setBackgroundColor(Color.parseColor("#" + backgroundColor));
        effectMainView.setGravity(Gravity.CENTER);
        layout.addView(effectMainView);

        // First 3items view
        RelativeLayout threeItemsView = new RelativeLayout(context);
        // The first row has no rules and sits at the panel's top. The second is centred vertically
        // and the third is bottom-aligned, so three rows of effectMainViewHeight / 3 stack without
        // gaps.
        threeItemsView.setLayoutParams(new RelativeLayout.LayoutParams(
                screenWidth, effectMainViewHeight / 3));
        effectMainView.addView(threeItemsView);

        // Second three items view
        RelativeLayout threeItemsView1 = new RelativeLayout(context);
        RelativeLayout.LayoutParams threeItemsViewParams1 = new
                RelativeLayout.LayoutParams(screenWidth, effectMainViewHeight / 3);
        threeItemsView1.setLayoutParams(threeItemsViewParams1);
        effectMainView.addView(threeItemsView1);
        threeItemsView1.setBackgroundColor(Color.TRANSPARENT);
        threeItemsViewParams1.addRule(RelativeLayout.CENTER_VERTICAL);

        // third three items view
        RelativeLayout threeItemsView2 = new RelativeLayout(context);
        RelativeLayout.LayoutParams threeItemsViewParams2 = new RelativeLayout.LayoutParams(
                screenWidth, effectMainViewHeight / 3);
        threeItemsView2.setLayoutParams(threeItemsViewParams2);
        effectMainView.addView(threeItemsView2);
        threeItemsView2.setBackgroundColor(Color.TRANSPARENT);
        threeItemsViewParams2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        // First three items
        View firstTile = createEffectView(context,
                effectWidth, effectMainViewHeight / 3, 0, itemMargin, 1);
        // Tiles are numbered left to right, then top to bottom. Offsets 0, effectWidth and 2 ×
        // effectWidth place three per row, at 0, 360 and 720 on a 1080-pixel screen.
        threeItemsView.addView(firstTile);

        View secondTile = createEffectView(context,
                effectWidth, effectMainViewHeight / 3, effectWidth, itemMargin, 2);
        threeItemsView.addView(secondTile);

        View thirdTile = createEffectView(context,
                effectWidth, effectMainViewHeight / 3, effectWidth * 2, itemMargin, 3);
        threeItemsView.addView(thirdTile);

        // second three items
        View forthTile = createEffectView(context,
                effectWidth, effectMainViewHeight / 3, 0, itemMargin, 4);
        threeItemsView1.addView(forthTile);
        View fifthTile = createEffectView(context,
                effectWidth, effectMainViewHeight / 3, effectWidth, itemMargin, 5);
        threeItemsView1.addView(fifthTile);
        View sixthTile = createEffectView(context,
                effectWidth, effectMainViewHeight / 3, effectWidth * 2, itemMargin, 6);
        threeItemsView1.addView(sixthTile);

        // third three items
        View seventhTile = createEffectView(context,
                effectWidth, effectMainViewHeight / 3, 0, itemMargin, 7);
        threeItemsView2.addView(seventhTile);
        View eigthTile = createEffectView(context,
                effectWidth, effectMainViewHeight / 3, effectWidth, itemMargin, 8);
        threeItemsView2.addView(eigthTile);
        View ninthTile = createEffectView(context,
                effectWidth, effectMainViewHeight / 3, effectWidth * 2, itemMargin, 9);
        threeItemsView2.addView(ninthTile);

        // back button
        int backButtonSize = screenWidth / 8;
        // The top bar is a horizontal LinearLayout as tall as backButtonSize, one eighth of the
        // screen width (135 pixels at 1080), holding the back icon and the title.
        layoutParams = new LinearLayout(context);
        layoutParams.setLayoutParams(new LinearLayout.LayoutParams(
                screenWidth, backButtonSize));
        layoutParams.setOrientation(LinearLayout.HORIZONTAL);
        layoutParams.setBackgroundColor(Color.TRANSPARENT);
        layout.addView(layoutParams);

        ImageView backButtonIcon = new ImageView(context);
        backButtonIcon.setLayoutParams(new LinearLayout.LayoutParams(backButtonSize,
                backButtonSize));
        // A quarter of the size as padding on every side leaves the middle half of the square for
        // the drawable.
        backButtonIcon.setPadding(backButtonSize / 4, backButtonSize / 4, backButtonSize / 4, backButtonSize / 4);
        backButtonIcon.setImageResource(R.drawable.ic_back);
        backButtonIcon.setColorFilter(Color.parseColor("#" + iconColor));
        layoutParams.addView(backButtonIcon);
        backButtonIcon.setOnClickListener(new ClickDispatcher(this, 8));

        TextView backButtonText = new TextView(context);
        // The title asks for the full screen width with weight 1 and a right margin equal to the
        // icon's width, so the LinearLayout shrinks it to fit. At 1080 pixels, 135 + 1080 + 135
        // overshoots by 270, the title becomes 810 wide spanning 135 to 945, and its centred text
        // lines up with the screen centre.
        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(screenWidth,
                backButtonSize, 1.0f);
        params.setMargins(0, 0, backButtonSize, 0);
        backButtonText.setLayoutParams(params);

        backButtonText.setText(resolver.getString(R.string.home_page_animation));
        LauncherUtils.styleTextView(backButtonText, 18, textSize,
                selectedColor, typeface, Typeface.BOLD);
        backButtonText.setGravity(Gravity.CENTER);
        layoutParams.addView(backButtonText);

        RelativeLayout divider = new RelativeLayout(context);
        // A one-pixel line across the full width. It is moved down by one eighth of the screen
        // width, the top bar's height, so it sits just under the bar; setY acts as a translation
        // here because the view is not yet laid out.
        ViewHelper.setSquareLayout(RelativeLayout.LayoutParams.MATCH_PARENT, 1, divider);
        divider.setY(screenWidth / 8);
        divider.setBackgroundColor(Color.parseColor("#" + lineColor));
        layout.addView(divider);

        // loading view
        layout.addView(loadingView = LauncherUtils.createLoadingView(context,
                screenWidth, itemMargin, context.getResources().getString(R.string.please_wait),
                "#BFFFFFFF", "#000000"));
        // Added after every other child, so when shown it covers the whole screen; it starts
        // hidden.
        loadingView.setVisibility(View.GONE);

        // The root has no parent yet; the fragment framework attaches it to the container.
        return layout;
    }
}
