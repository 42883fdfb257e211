/*
 * Shows one wallpaper pattern as a rounded preview with an apply button, and applies that pattern
 * as the device wallpaper when asked. onCreateView reads the heading and wallpaper number from the
 * fragment arguments. It themes the page and window bars from AppSettings, renders the pattern
 * off-screen into a rounded bitmap, and labels the button "applied" or "apply" by comparing
 * against the stored wallpaper number. The static applyWallpaper stores the chosen number and
 * color index, renders the pattern at full display size and saves it through LauncherUtils. The
 * static buildMessageDialog builds a bottom-aligned message box with an OK button and sets
 * isOverlayShown. Both back handlers clear that flag.
 */
package app.wallpaper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.base.BaseLauncherFragment;
import app.color.DrawingUtils;
import app.gms.check.StringResolver;
import app.util.AppSettings;
import app.util.LauncherState;
import util.LauncherUtils;
import app.util.SelectionBadgeView;
import app.wallpaper2.PatternViewBase;

import com.alvaria.moderntheme.launcher.Launcher;
import com.alvaria.moderntheme.launcher.R;

import java.util.HashMap;

/**
 * Fragment for previewing and applying a single wallpaper pattern. The static helpers take the
 * fragment as a parameter and read its public fields, so they rely on onCreateView having filled
 * them.
 */
public class WallpaperPickerFragment extends BaseLauncherFragment {

    public Context context;
    public FragmentActivity activity;
    public Launcher launcher;
    public AppSettings settings;
    public StringResolver stringProvider;
    public String heading;
    /**
     * Pattern number being previewed; it comes from the "wallpaperNumber" argument and is what
     * applyWallpaper stores and renders.
     */
    public int wallpaperNumber = 0;
    public int screenHeight;
    public int screenWidth;
    public int unit;
    public String textColor;
    public String backgroundColor;
    public Typeface typeface;
    public int textSize;
    public boolean isDarkTheme;
    public String dividerColor;
    /**
     * Color variant index, read from preferences and passed to every createWidgetView call and
     * back into preferences on apply.
     */
    public int wallpaperColorIndex = 0;
    /**
     * The preview container spans the full screen width at previewHeight. The preview image inside
     * it is previewWidth by previewHeight.
     */
    public RelativeLayout previewContainer;
    public int previewHeight;
    public int previewWidth;
    /**
     * Holds the green apply button; addWallpaperOption adds its content here, so this field must
     * be assigned before that method is called.
     */
    public LinearLayout applyButton;
    /**
     * Number saved in preferences as the current wallpaper (default 4), compared with
     * wallpaperNumber to choose the button label.
     */
    public int appliedWallpaperNumber;
    /**
     * A full-screen dimmed layer stacked above the page. isOverlayShown becomes true in
     * buildMessageDialog and false on either back path or a fresh onCreateView.
     */
    public RelativeLayout overlay;
    public boolean isOverlayShown = false;


    /**
     * Clears the overlay flag, then closes a folder or popup through LauncherUtils and returns
     * true. The overlay view's visibility is not changed here.
     */
    @Override
    public boolean dispatchBackFallback() {
        if (isOverlayShown) {
            isOverlayShown = false;
        }
        LauncherUtils.closeFolderOrPopup(launcher);
        return true;
    }
    /**
     * Clears the overlay flag, then closes the top fragment through LauncherUtils and returns
     * true.
     */
    @Override
    public boolean dispatchBackPress() {
        if (isOverlayShown) {
            isOverlayShown = false;
        }
        LauncherUtils.closeTopFragment(launcher);
        return true;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getContext();
        activity = getActivity();
        // The hosting activity must be a Launcher, or this cast throws.
        launcher = (Launcher) activity;
        settings = launcher.appSettings;
        stringProvider = launcher.stringResolver;
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        // Base spacing unit is one sixtieth of the screen width. A 1080 px screen gives 18 px, so
        // the button row is 11 * 18 = 198 px and the apply button 6 * 18 = 108 px high.
        unit = screenWidth / 60;
        settings.getThemeColor();
        typeface = settings.getTypeface();
        textSize = settings.getFontSize();
        LauncherUtils.applyLanguage(activity, settings);
        // The same palette as the gallery, without an icon color, plus isDarkTheme, which drives
        // the bar-icon flags below.
        if (settings.isDarkModeEnabled()) {
            backgroundColor = "000000";
            textColor = "FFFFFF";
            dividerColor = "282828";
            isDarkTheme = true;
        } else {
            backgroundColor = "FFFFFF";
            textColor = "000000";
            dividerColor = "E8E8E8";
            isDarkTheme = false;
        }
        // Match the system bars to the page background
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Decor flags are only OR-ed in. On API 26 and up, light mode also asks for dark
            // navigation-bar icons.
            int flags = activity.getWindow().getDecorView().getSystemUiVisibility();
            if (!isDarkTheme) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    flags |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
                }
            }
            activity.getWindow().getDecorView().setSystemUiVisibility(flags);
            activity.getWindow().setStatusBarColor(Color.parseColor("#" + backgroundColor));
            activity.getWindow().setNavigationBarColor(Color.parseColor("#" + backgroundColor));
        } else {
            Window window = activity.getWindow();
            // let the window draw the system bar backgrounds
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // finally change the color
            window.setNavigationBarColor(Color.parseColor("#" + backgroundColor));
            window.setStatusBarColor(Color.parseColor("#" + backgroundColor));
        }
        // Each new view starts with no overlay shown, matching the overlay being GONE below.
        isOverlayShown = false;

        // getArguments() must return a bundle here; a fragment created without arguments would
        // throw on the next line.
        Bundle bundle = getArguments();
        heading = bundle.getString("heading");
        // A missing "wallpaperNumber" argument falls back to pattern 1.
        wallpaperNumber = bundle.getInt("wallpaperNumber", 1);
        String lockedValue = bundle.getString("isWallpaperLocked");
        HashMap iconCache = LauncherState.iconCache;
        boolean isWallpaperLocked = "YES".equals(lockedValue);
        String ownerColorString = settings.getThemeColor();
        // When no wallpaper number has been stored yet, 4 counts as the applied one.
        appliedWallpaperNumber = settings.getInt(R.string.pref_key__wallpaper_number, 4);
        wallpaperColorIndex = settings.getInt(R.string.pref_key__wallpaper_color_index, 0);

        settings.getInt(R.string.pref_key__wallpaper_color_index, 0);
        settings.getString(R.string.pref_key__wallpaper_color, "00ff00");
        /*  Create Main Layout */
        LinearLayout mainLayout = new LinearLayout(context);
        // The outer vertical column fills its parent and holds the themed page and, under it, a
        // wrap-content strip styled by DrawingUtils.
        mainLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mainLayout.setOrientation(LinearLayout.VERTICAL);
        LauncherUtils.setDefaultClickListener(mainLayout);

        /*  Base Page */
        LinearLayout basePage = new LinearLayout(context);
        basePage.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1f));
        basePage.setOrientation(LinearLayout.VERTICAL);
        basePage.setBackgroundColor(Color.parseColor("#" + backgroundColor));
        mainLayout.addView(basePage);

        RelativeLayout drawerShadowLayout = new RelativeLayout(context);
        DrawingUtils.styleLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, drawerShadowLayout, 0xFFFFFF00);
        mainLayout.addView(drawerShadowLayout);

        /*  Shadow Layout */
        overlay = new RelativeLayout(context);
        // The overlay covers the whole root in a translucent black (#D9000000). Being clickable,
        // it takes touches while visible instead of letting them reach the page behind.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        overlay.setLayoutParams(layoutParams);
        overlay.setBackgroundColor(Color.parseColor("#D9000000"));
        overlay.setClickable(true);
        // In a FrameLayout later children draw on top, so adding the overlay after mainLayout
        // stacks it above the page.
        FrameLayout rootLayout = new FrameLayout(context);
        rootLayout.addView(mainLayout);
        rootLayout.addView(overlay);
        overlay.setVisibility(View.GONE);

        /*  Header Layout */
        LinearLayout headerLayout = new LinearLayout(context);
        // The header height is one eighth of the screen width, for example 135 px on a 1080 px
        // screen, and the icon padding is a quarter of that.
        int linearHeight = (int) screenWidth / 8;
        LinearLayout.LayoutParams header = new LinearLayout.LayoutParams(screenWidth, linearHeight);
        headerLayout.setLayoutParams(header);
        headerLayout.setOrientation(LinearLayout.HORIZONTAL);
        basePage.addView(headerLayout);

        /*  Back Button */
        int margin = linearHeight / 4;
        ImageView backButton = new ImageView(context);
        // The back button is a square as wide as the header is tall.
        LinearLayout.LayoutParams backParams = new LinearLayout.LayoutParams(linearHeight, linearHeight);
        backButton.setLayoutParams(backParams);
        backButton.setPadding(margin, margin, margin, margin);
        backButton.setImageResource(R.drawable.ic_back);
        headerLayout.addView(backButton);
        // The back button's listener is a WallpaperClickListener built with this fragment and the
        // code 2.
        backButton.setOnClickListener(new WallpaperClickListener(this,2));

        /*  Header Title */
        LinearLayout.LayoutParams textAppList = new LinearLayout.LayoutParams(screenWidth, linearHeight, 1f);
        TextView headerTitle = new TextView(context);
        // The title's right margin equals the back button's width, which keeps the centered
        // heading in the middle of the screen.
        textAppList.setMargins(0,0, linearHeight, 0);
        headerTitle.setLayoutParams(textAppList);
        headerTitle.setText(heading);
        LauncherUtils.styleTextView(headerTitle, 18, textSize, textColor, typeface, 1);
        headerTitle.setGravity(Gravity.CENTER);
        headerLayout.addView(headerTitle);

        /* Separator */
        addDivider(context, basePage);

        /* ScrollView  */
        ScrollView scrollView = new ScrollView(context);
        // The scroll view wraps its content height, and the preview and apply row scroll together
        // inside it.
        LinearLayout.LayoutParams scrollViewParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        scrollView.setLayoutParams(scrollViewParams);
        basePage.addView(scrollView);

        /* Ws Preview Layout */
        LinearLayout wsPreview = new LinearLayout(context);
        wsPreview.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        wsPreview.setOrientation(LinearLayout.VERTICAL);
        wsPreview.setGravity(Gravity.CENTER_HORIZONTAL);
        scrollView.addView(wsPreview);

        /* Preview  */
        previewWidth = 55*screenWidth/100;
        previewHeight = 55*(screenHeight+3*LauncherUtils.getStatusBarHeight(context)/2)/100;
        previewContainer = new RelativeLayout(context);
        // The container is full screen width on a translucent black (#B3000000) backdrop, so the
        // narrower preview sits centered on a dark band.
        RelativeLayout.LayoutParams previewContainerParams = new RelativeLayout.LayoutParams(screenWidth, previewHeight);
        previewContainer.setLayoutParams(previewContainerParams);
        previewContainer.setBackgroundColor(Color.parseColor("#B3000000"));
        wsPreview.addView(previewContainer);
        ViewGroup addTo = previewContainer;
        int width = previewWidth;
        int height = previewHeight;
        Context mcontext = context;
        // The pattern view is built by utilities.LauncherUtils.createWidgetView, which is not the
        // util.LauncherUtils imported above. It gets the preview size, the theme color string and
        // the color index.
        PatternViewBase applyto2 = utilities.LauncherUtils.createWidgetView(wallpaperNumber,
                    context,
                    width, height,
                    ownerColorString, activity, wallpaperColorIndex);
        applyto2.isActive();
        applyto2.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
        applyto2.setBackgroundColor(Color.TRANSPARENT);
        // The rounded copy uses ARGB_4444, which keeps alpha for the transparent corners at 16
        // bits per pixel.
        Bitmap.Config actualConfig =  Bitmap.Config.ARGB_4444;
        Bitmap roundedImage = Bitmap.createBitmap(width, height, actualConfig);
        Canvas imageCanvas = new Canvas(roundedImage);
        applyto2.setDrawingCacheEnabled(true);
        // The view is never attached to a window, so it is measured exactly at width x height and
        // laid out by hand. Without this it would have zero size, and getDrawingCache would give
        // nothing to draw.
        applyto2.measure(View.MeasureSpec.makeMeasureSpec(imageCanvas.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(imageCanvas.getHeight(), View.MeasureSpec.EXACTLY));
        applyto2.layout(0, 0, applyto2.getMeasuredWidth(), applyto2.getMeasuredHeight());
        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, width, height);
        RectF rectF = new RectF(rect);
        // The corner radius is width / 20 in integer math before the float conversion; a 594 px
        // preview gives 29.
        float roundPx = width/20;
        paint.setAntiAlias(true);
        paint.setColor(0xff424242);
        // The opaque rounded rectangle acts as a mask. Under SRC_IN the pattern's cache is then
        // kept only where the mask already has pixels, which leaves the corners transparent.
        imageCanvas.drawRoundRect(rectF, roundPx, roundPx, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        imageCanvas.drawBitmap(applyto2.getDrawingCache(), rect, rect, paint);
        // The masked bitmap is shown through a SelectionBadgeView of the same size, centered in
        // the preview container.
        View view = new SelectionBadgeView(context, width, height, roundedImage);
        RelativeLayout.LayoutParams layoutParamsForImage = new RelativeLayout.LayoutParams(width, height);
        layoutParamsForImage.addRule(RelativeLayout.CENTER_IN_PARENT);
        view.setLayoutParams(layoutParamsForImage);
        view.setBackgroundColor(0);
        addTo.addView(view);


        /* Apply Button */
        LinearLayout settingsButton = new LinearLayout(context);
        LinearLayout.LayoutParams setButtonParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 11 * unit);
        settingsButton.setLayoutParams(setButtonParams);
        settingsButton.setOrientation(LinearLayout.HORIZONTAL);
        settingsButton.setGravity(Gravity.CENTER_VERTICAL);
        wsPreview.addView(settingsButton);

        /* Wallpaper label */
        TextView settingsText = new TextView(context);
        LinearLayout.LayoutParams layoutParamsSettText = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1f);
        layoutParamsSettText.setMargins(2 * unit, unit, unit, unit);
        settingsText.setLayoutParams(layoutParamsSettText);
        LauncherUtils.styleTextView(settingsText, 17, textSize, textColor, typeface, 1);
        settingsText.setPadding(unit, unit, unit, unit);
        settingsText.setGravity(Gravity.CENTER_VERTICAL);
        // The label reads the localized "wallpaper" string followed by a space and the pattern
        // number.
        settingsText.setText(stringProvider.getString(R.string.wallpaper) + " " + wallpaperNumber);
        settingsButton.addView(settingsText);

        LinearLayout settingsvalue = new LinearLayout(context);
        // applyButton must point at this layout before addWallpaperOption runs below, since that
        // method adds its content to the field.
        applyButton = settingsvalue;
        // The button is a third of the screen wide and 6 units high, with a double-unit right
        // margin matching the label's left margin.
        LinearLayout.LayoutParams settValuesParams = new LinearLayout.LayoutParams(screenWidth / 3, 6 * unit);
        settValuesParams.setMargins(unit, unit, 2*unit, unit);
        settingsvalue.setLayoutParams(settValuesParams);
        settingsvalue.setGravity(Gravity.CENTER);
        settingsvalue.setBackgroundResource(R.drawable.rounded_corner_green);
        // The apply button's listener is a WallpaperClickListener built with this fragment and the
        // code 0.
        settingsvalue.setOnClickListener(new WallpaperClickListener(this,0));
        // If the previewed number equals the stored one, the button reads the "applied" string;
        // otherwise it reads "apply".
        if (appliedWallpaperNumber == wallpaperNumber) {
            addWallpaperOption(unit, mcontext, typeface, mcontext.getResources().getString(R.string.applied));
        } else {
            addWallpaperOption(unit, mcontext, typeface, mcontext.getResources().getString(R.string.apply));
        }
        settingsButton.addView(settingsvalue);

            /* Separator End */
        addDivider(context, wsPreview);

        launcher.applySystemBarColors();
        return rootLayout;
    }


    /* Add Separator */
    public final void addDivider(Context a, LinearLayout mainLayout){
        RelativeLayout tableLine = new RelativeLayout(a);
        RelativeLayout.LayoutParams layoutParamsLine = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, 1);
        tableLine.setLayoutParams(layoutParamsLine);
        tableLine.setBackgroundColor(Color.parseColor("#" + dividerColor));
        mainLayout.addView(tableLine);
    }

    /* Apply button content: check icon and label */
    public final void addWallpaperOption(int unit, Context mContext, Typeface typeface, String option) {
        LinearLayout wrapperButton = new LinearLayout(mContext);
        wrapperButton.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        wrapperButton.setOrientation(LinearLayout.HORIZONTAL);
        wrapperButton.setGravity(Gravity.CENTER);
        applyButton.addView(wrapperButton);

        ImageView imageView = new ImageView(mContext);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(3*unit, 3*unit);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        imageView.setLayoutParams(layoutParams);
        imageView.setImageResource(R.drawable.right_check);
        wrapperButton.addView(imageView);

        TextView applyText = new TextView(mContext);
        RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        textParams.setMargins(unit/2, 0, 0, 0);
        applyText.setLayoutParams(textParams);
        applyText.setText(option);
        applyText.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        // The label is always styled white, whether or not dark mode is on.
        LauncherUtils.styleTextView(applyText, 12, textSize, "FFFFFF", typeface, 1);
        wrapperButton.addView(applyText);
    }

    /**
     * Stores the previewed number and color index in preferences first, then renders that pattern
     * at full display size and saves it as the wallpaper.
     */
    public static void applyWallpaper(WallpaperPickerFragment fragment, Context context) {
        fragment.settings.setInt(R.string.pref_key__wallpaper_number,fragment.wallpaperNumber);
        fragment.settings.setInt(R.string.pref_key__wallpaper_color_index,fragment.wallpaperColorIndex);
        HashMap iconCache = LauncherState.iconCache;
        String ownerColorString = fragment.settings.getThemeColor();
        int screenWidth, screenHeight;
        DisplayMetrics dm = new DisplayMetrics();
        // getRealMetrics gives the full display size, including areas taken by system bars.
        fragment.activity.getWindowManager().getDefaultDisplay().getRealMetrics(dm);

        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        // Integer division makes the ratio 0 whenever the width is below the height. For example,
        // 1080 / 2340 = 0 leaves the width as it is, while 2340 / 1080 = 2 in landscape widens the
        // width by two status-bar heights. The height always grows by one status-bar height.
        int aspectRatio = screenWidth / screenHeight;
        screenHeight = screenHeight + LauncherUtils.getStatusBarHeight(context);
        screenWidth = screenWidth + LauncherUtils.getStatusBarHeight(context) * aspectRatio;
        try {
            PatternViewBase applyto2 = utilities.LauncherUtils.createWidgetView(fragment.wallpaperNumber,
                    context, screenWidth, screenHeight, ownerColorString, fragment.activity, fragment.wallpaperColorIndex);
            applyto2.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth, screenHeight));
            applyto2.setBackgroundColor(Color.TRANSPARENT);
            LauncherUtils.saveWallpaper(applyto2, context, screenWidth, screenHeight);
        }
        catch (Exception e) {
            // Any exception from building or saving the chosen pattern triggers a second try with
            // pattern 1. This call sits outside the try, so a failure here propagates to the
            // caller. Preferences already hold the originally chosen number.
            PatternViewBase applyto2 = utilities.LauncherUtils.createWidgetView(1, context, screenWidth, screenHeight, ownerColorString, fragment.activity, fragment.wallpaperColorIndex);
            applyto2.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth, screenHeight));
            applyto2.setBackgroundColor(Color.TRANSPARENT);
            LauncherUtils.saveWallpaper(applyto2, context, screenWidth, screenHeight);
        }
    }
    /**
     * Marks the overlay as shown, tints both system bars the same #D9000000 as the overlay, and
     * returns an unattached dialog view; placing it in a layout is left to the caller.
     */
    public static RelativeLayout buildMessageDialog(WallpaperPickerFragment fragment, String message) {
        // ── mark the overlay as shown and dim the system bars ──
        fragment.isOverlayShown = true;
        LauncherUtils.setSystemBarColors(fragment.activity, "D9000000", "D9000000");

        // ── dimensions ──
        int screenWidth = fragment.screenWidth;
        // On a 1080 px screen the margin is 27, the dialog 972 x 486 px, the button 365 x 121 px,
        // with 54 px side margins and a 108 px top margin for the message.
        int margin = screenWidth / 40;
        int overlayWidth = screenWidth - (4 * margin);
        int dialogHeight = overlayWidth / 2;
        int buttonHeight = overlayWidth / 8;
        int buttonWidth = dialogHeight - buttonHeight;
        int textSize = 16;
        int textSize2 = 15;
        int buttonMargin = margin * 2;
        int dialogMargin = margin * 4;

        // ── dialog container (bottom, centered horizontally) ──
        RelativeLayout dialogRoot = new RelativeLayout(fragment.context);
        RelativeLayout.LayoutParams dialogParams = new RelativeLayout.LayoutParams(
                overlayWidth,
                dialogHeight
        );
        dialogParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        dialogParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        dialogRoot.setLayoutParams(dialogParams);
        dialogRoot.setClickable(true);
        dialogRoot.setBackgroundColor(Color.parseColor("#" + fragment.backgroundColor));

        // apply rounded corners to the dialog
        String dialogBg = fragment.backgroundColor;
        String borderColor = "ffffff";
        // The corner radius is a fifth of the unit, so 18 / 5 = 3 px on a 1080 px screen.
        int radius = fragment.unit / 5;
        LauncherUtils.setRoundedBackground(dialogRoot, dialogBg, borderColor, radius, 0);

        // ── message text view (center aligned, multi-line) ──
        TextView messageText = new TextView(fragment.context);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the message spans the dialog width and
        // grows with its text.
        RelativeLayout.LayoutParams msgParams = new RelativeLayout.LayoutParams(-1, -2);
        msgParams.setMargins(buttonMargin, dialogMargin, buttonMargin, margin);
        messageText.setLayoutParams(msgParams);
        messageText.setText(message);
        messageText.setGravity(Gravity.CENTER);
        LauncherUtils.styleTextView(messageText, textSize, fragment.textSize, fragment.textColor, fragment.typeface, 1);
        // Integer.MAX_VALUE lifts any line cap, so long messages wrap over as many lines as they
        // need.
        messageText.setMaxLines(Integer.MAX_VALUE);
        dialogRoot.addView(messageText);

        // ── action button ──
        TextView okButton = new TextView(fragment.context);
        RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(
                buttonWidth,
                buttonHeight
        );
        okButton.setLayoutParams(buttonParams);
        okButton.setText(fragment.context.getResources().getString(R.string.ok));
        okButton.setGravity(Gravity.CENTER);
        okButton.setBackgroundResource(R.drawable.rounded_corner_green);
        // The button's top sits at buttonWidth - 3 * margin; with the numbers above that is 365 -
        // 81 = 284, so its bottom edge is at 405 inside the 486 px dialog.
        okButton.setY((float) (buttonWidth - (3 * margin)));
        // The dialog width is exactly twice dialogHeight, so dialogHeight - buttonWidth / 2
        // centers the button horizontally, for example 486 - 182 = 304. The OK button is given a
        // WallpaperClickListener built with the fragment and the code 1.
        okButton.setX((float) (dialogHeight - (buttonWidth / 2)));
        LauncherUtils.styleTextView(okButton, textSize2, fragment.textSize, fragment.textColor, fragment.typeface, 1);
        dialogRoot.addView(okButton);

        // ── click listener ──
        okButton.setOnClickListener(new WallpaperClickListener(fragment, 1));

        return dialogRoot;
    }

}
