/*
 * Builds in code a themed screen where the user answers a security question with a number to reset
 * the lock password. onCreateView caches the context, launcher, string resolver and settings in
 * fields, picks a light or dark palette and tints the system bars to match. It then stacks a
 * back-and-title bar, a divider, a logo block, the question, a numeric answer field, a hidden hint
 * and a right-aligned Next button. Taps on the back button, the hint and Next go to
 * SecurityAnswerListener with codes 2, 0 and 1, each given this fragment.
 */
package app.lock;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.base.BaseLauncherFragment;
import app.gms.check.StringResolver;
import app.util.AppSettings;
import util.LauncherUtils;

import com.alvaria.moderntheme.launcher.Launcher;
import com.alvaria.moderntheme.launcher.R;

public class PasswordResetFragment extends BaseLauncherFragment {
    /**
     * Public like answerInput, so a listener given this fragment can reach it. It starts GONE.
     */
    public TextView answerHintView;
    /**
     * Accepts digits only, through TYPE_CLASS_NUMBER. Null until onCreateView runs.
     */
    public EditText answerInput;
    public int textStyle;
    public Typeface typeface;
    /**
     * Six-digit hex colors stored without "#"; each Color.parseColor call here prepends "#" first.
     */
    public String backgroundColor, textColor, iconColor, dividerColor;
    /**
     * These references are filled in onCreateView and are null before it.
     */
    public Context context;
    public FragmentActivity activity;
    public Launcher launcher;
    public StringResolver resources;
    public AppSettings themeSettings;
    /**
     * Static, so all instances share them and each onCreateView overwrites them with the current
     * display size. spacingUnit is screenWidth / 60, which gives 18 on a 1080-pixel-wide screen.
     */
    public static int screenWidth, screenHeight, spacingUnit;
    public boolean isDarkTheme;

    /**
     * A back press closes the launcher's top fragment and always returns true.
     */
    @Override
    public final boolean dispatchBackPress() {
        LauncherUtils.closeTopFragment(launcher);
        return true;
    }

    /**
     * The fallback path closes a folder or popup instead and also returns true in every case.
     */
    @Override
    public final boolean dispatchBackFallback() {
        LauncherUtils.closeFolderOrPopup(launcher);
        return true;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Must run while the fragment is attached to a Launcher activity. requireContext and
     * requireActivity throw IllegalStateException when it is detached, and the cast throws
     * ClassCastException for any other activity. Each call rebuilds the whole view tree and
     * refreshes the cached fields.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        context = requireContext();
        activity = requireActivity();
        launcher = (Launcher) activity;
        resources = launcher.stringResolver;
        themeSettings = launcher.appSettings;

        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        spacingUnit = screenWidth / 60;

        typeface = themeSettings.getTypeface();
        textStyle = themeSettings.getTextStyle();

        // Runs before any text is set on the views below.
        LauncherUtils.applyLanguage(activity, themeSettings);

        // The light theme uses a white background with black text and icons. The dark theme uses
        // black with light grey icons. isDarkTheme records the choice for the system bar step.
        if (!themeSettings.isDarkTheme()) {
            backgroundColor = "FFFFFF";
            textColor = "000000";
            iconColor = "000000";
            dividerColor = "E8E8E8";
            isDarkTheme = false;
        } else {
            backgroundColor = "000000";
            textColor = "FFFFFF";
            iconColor = "D3D3D3";
            dividerColor = "282828";
            isDarkTheme = true;
        }

        // From API 23, the light status bar flag makes system icons dark on the white bar. The
        // light navigation bar flag exists only from API 26, hence the nested check. In the dark
        // theme no flag is added.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int flags = activity.getWindow().getDecorView().getSystemUiVisibility();
            if (!isDarkTheme) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    flags |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
                }
            }
            activity.getWindow().getDecorView().setSystemUiVisibility(flags);

            // The StringBuilder and the "+" concatenation on the next line both build the same
            // "#RRGGBB" text.
            activity.getWindow().setStatusBarColor(Color.parseColor(new StringBuilder().append("#").append(backgroundColor).toString()));
            activity.getWindow().setNavigationBarColor(Color.parseColor("#" + backgroundColor));

        } else {
            // Below API 23 the light-bar flags are unavailable, so only the bar colors are set,
            // after FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets the window paint them.
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor(new StringBuilder().append("#").append(backgroundColor).toString()));
            window.setNavigationBarColor(Color.parseColor("#" + backgroundColor));
        }

        // Root column filling the parent. Each section below is appended to it in order, top to
        // bottom.
        LinearLayout passwordLayout = new LinearLayout(context);
        ViewGroup.LayoutParams paramsPasswordLayout = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        passwordLayout.setLayoutParams(paramsPasswordLayout);
        passwordLayout.setOrientation(LinearLayout.VERTICAL);
        passwordLayout.setBackgroundColor(Color.parseColor("#" + backgroundColor));

        LauncherUtils.setDefaultClickListener(passwordLayout);

        /////////////////////////////////////////////main area///////////////////////////////////////

        int actionItemHeight = screenWidth / 8;
        // Square action cells are an eighth of the width, with a quarter of that as padding. On
        // 1080 pixels that is 135 by 135 with 33 padding, after integer division.
        int actionItemWidth = actionItemHeight;
        int actionItemPadding = actionItemHeight / 4;

        LinearLayout actionLinearLayout = new LinearLayout(context);
        ViewGroup.LayoutParams paramsMainLayout1 = new LinearLayout.LayoutParams(
                screenWidth,
                actionItemHeight);
        actionLinearLayout.setLayoutParams(paramsMainLayout1);
        actionLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
        actionLinearLayout.setBackgroundColor(Color.parseColor("#" + backgroundColor));
        passwordLayout.addView(actionLinearLayout);

        ImageView actionBackButton = new ImageView(context);
        LinearLayout.LayoutParams actionBackButtonParam = new LinearLayout.LayoutParams(
                actionItemWidth,
                actionItemHeight);
        actionBackButton.setLayoutParams(actionBackButtonParam);
        actionBackButton.setPadding(actionItemPadding, actionItemPadding,
                actionItemPadding, actionItemPadding);
        actionBackButton.setImageResource(R.drawable.ic_back);
        actionBackButton.setColorFilter(Color.parseColor("#" + iconColor));
        actionLinearLayout.addView(actionBackButton);
        // The back arrow sends action code 2 to SecurityAnswerListener.
        actionBackButton.setOnClickListener(new SecurityAnswerListener(this, 2));

        TextView actionTextView = new TextView(context);
        // The title's weight lets it take the leftover width. Its right margin equals one action
        // cell, matching the back button on the left.
        LinearLayout.LayoutParams actionTextViewParam = new LinearLayout.LayoutParams(
                screenWidth,
                actionItemHeight,
                1f);
        actionTextViewParam.setMargins(0, 0, actionItemWidth, 0);
        actionTextView.setLayoutParams(actionTextViewParam);
        actionTextView.setText(R.string.resetPassw);
        LauncherUtils.styleTextView(actionTextView, 18, textStyle, textColor, typeface, 1);
        actionTextView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        actionLinearLayout.addView(actionTextView);

        RelativeLayout actionDividerLayout = new RelativeLayout(context);
        // A divider one pixel high under the action bar.
        ViewGroup.LayoutParams actionDividerLayoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                1);
        actionDividerLayout.setLayoutParams(actionDividerLayoutParams);
        actionDividerLayout.setBackgroundColor(Color.parseColor("#" + dividerColor));
        passwordLayout.addView(actionDividerLayout);

        LinearLayout passwordMainLayout = new LinearLayout(context);
        // The logo block takes a quarter of the screen height and centers its children.
        ViewGroup.LayoutParams paramsPasswordMainLayout1 = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                screenHeight / 4);
        passwordMainLayout.setLayoutParams(paramsPasswordMainLayout1);
        passwordMainLayout.setOrientation(LinearLayout.VERTICAL);
        passwordMainLayout.setGravity(Gravity.CENTER);
        passwordMainLayout.setBackgroundColor(Color.TRANSPARENT);

        /////////////////////////////////////////////////////logo layout///////////////////////////////////////
        int layoutLockIconMainleft = 0;
        // Logo sizes on a 1080-pixel width: the circle is 216, the icon padding is (1080 / 90) / 3
        // = 4, and the margin is (1080 / 30) / 3 = 12, so the label's top margin is 36.
        int layoutLockIconMainRight = 0;
        int layoutLockIconMainBottom = 0;

        int layoutLockIconWidth = (screenWidth / 5);
        int layoutLockIconPadding = (screenWidth / 90) / 3;
        int layoutLockIconMargin = (screenWidth / 30) / 3;

        RelativeLayout passwordLeftLayout = new RelativeLayout(context);
        ViewGroup.LayoutParams paramspasswordLeftLayout = new RelativeLayout.LayoutParams(
                layoutLockIconWidth,
                layoutLockIconWidth);
        passwordLeftLayout.setLayoutParams(paramspasswordLeftLayout);
        passwordMainLayout.addView(passwordLeftLayout);

        ImageView installedAppIcon = new ImageView(context);
        RelativeLayout.LayoutParams paramsInstalledAppButton = new RelativeLayout.LayoutParams(
                layoutLockIconWidth,
                layoutLockIconWidth);
        installedAppIcon.setLayoutParams(paramsInstalledAppButton);
        paramsInstalledAppButton.addRule(RelativeLayout.CENTER_IN_PARENT);
        installedAppIcon.setPadding(
                layoutLockIconPadding,
                layoutLockIconPadding,
                layoutLockIconPadding,
                layoutLockIconPadding);
        installedAppIcon.setImageDrawable(resources.getDrawable(R.mipmap.ic_launcher));
        passwordLeftLayout.addView(installedAppIcon);

        // Applied to the icon's container. The arguments are a transparent color string, the text
        // color and screenWidth / 100, which is 10 on 1080 pixels.
        LauncherUtils.setOvalBackground(
                passwordLeftLayout,
                "00000000",
                textColor,
                (screenWidth / 100));

        TextView installedAppLabel = new TextView(context);
        RelativeLayout.LayoutParams paramsInstalledAppLabel = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        installedAppLabel.setLayoutParams(paramsInstalledAppLabel);
        paramsInstalledAppLabel.setMargins(
                layoutLockIconMainleft,
                layoutLockIconMargin * 3,
                layoutLockIconMainRight,
                layoutLockIconMainBottom);
        installedAppLabel.setText(R.string.app_name);
        LauncherUtils.styleTextView(installedAppLabel, 18, textStyle, textColor, typeface, 0);
        passwordMainLayout.addView(installedAppLabel);

        // The logo block is added only after its children are built, so it sits below the divider.
        passwordLayout.addView(passwordMainLayout);

        ///////////////////////////////////////Actual Work//////////////////////////
        TextView selectTextView = new TextView(context);
        LayoutParams selectTextLayout = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        selectTextView.setLayoutParams(selectTextLayout);
        selectTextLayout.setMargins(
                spacingUnit,
                spacingUnit * 2,
                spacingUnit,
                spacingUnit);
        selectTextView.setText(resources.getString(R.string.selectSecurityQue));
        LauncherUtils.styleTextView(selectTextView, 14, textStyle, textColor, typeface, 0);

        TextView luckyNumberView = new TextView(context);
        LayoutParams luckyNumberLayout = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        luckyNumberView.setLayoutParams(luckyNumberLayout);
        luckyNumberView.setText(resources.getString(R.string.lucky_number));
        // Padding is three units on the left, one on the top and right, and one and a half below:
        // 54, 18, 18 and 27 on 1080 pixels.
        luckyNumberView.setPadding(spacingUnit * 3, spacingUnit, spacingUnit, spacingUnit * 3 / 2);
        passwordLayout.addView(luckyNumberView);
        LauncherUtils.styleTextView(luckyNumberView, 14, textStyle, textColor, typeface, 0);

        TextView answerTextView = new TextView(context);
        LayoutParams answerTextViewLayout = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        answerTextViewLayout.setMargins(
                spacingUnit,
                spacingUnit * 5 / 2,
                spacingUnit,
                spacingUnit);
        answerTextView.setLayoutParams(answerTextViewLayout);
        answerTextView.setText(resources.getString(R.string.answer));
        LauncherUtils.styleTextView(answerTextView, 14, textStyle, textColor, typeface, 0);

        // The field is 90% of the width and shifted right by 5% with setX, which centers it: 972
        // wide at x 54 on 1080 pixels. setX moves where the view is drawn, not its layout slot.
        answerInput = new EditText(context);
        LayoutParams answerInputLayout = new LinearLayout.LayoutParams(
                screenWidth * 90 / 100,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        answerInput.setPadding(spacingUnit, spacingUnit, spacingUnit, spacingUnit);
        answerInput.setLayoutParams(answerInputLayout);
        answerInput.setX(screenWidth * 5 / 100);
        answerInput.setHint(resources.getString(R.string.writeAnswerHint));
        answerInput.setHintTextColor(Color.GRAY);
        answerInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        passwordLayout.addView(answerInput);
        LauncherUtils.styleTextView(answerInput, 14, textStyle, textColor, typeface, 0);
        LauncherUtils.setRoundedOutline(answerInput, textColor, 2, 10);

        // While GONE the hint takes no space. Tapping it sends action code 0.
        answerHintView = new TextView(context);
        LayoutParams answerHintViewLayout = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        answerHintView.setLayoutParams(answerHintViewLayout);
        answerHintView.setText(resources.getString(R.string.answerHintNeed));
        answerHintView.setVisibility(View.GONE);
        answerHintView.setGravity(Gravity.CENTER);
        passwordLayout.addView(answerHintView);
        LauncherUtils.styleTextView(answerHintView, 14, textStyle, textColor, typeface, 0);

        answerHintView.setOnClickListener(new SecurityAnswerListener(this, 0));

        // Footer row a sixth of the width tall, 180 on 1080 pixels. Its gravity pushes Next to the
        // right, with three units of right padding.
        LinearLayout keypadLayout10 = new LinearLayout(context);
        LayoutParams keypadLayoutParams10 = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                screenWidth / 6);
        keypadLayout10.setLayoutParams(keypadLayoutParams10);
        keypadLayout10.setPadding(spacingUnit, spacingUnit * 3 / 2, spacingUnit * 3, spacingUnit);
        passwordLayout.addView(keypadLayout10);
        keypadLayout10.setGravity(Gravity.RIGHT);

        TextView spaceTextView2 = new TextView(context);
        LayoutParams spaceTextLayout2 = new LinearLayout.LayoutParams(
                screenWidth / 3,
                LayoutParams.MATCH_PARENT);
        spaceTextView2.setLayoutParams(spaceTextLayout2);

        TextView nextTextView = new TextView(context);
        // Next's horizontal padding scales with screen height (screenHeight / 25), while its
        // vertical padding uses spacingUnit. A tap sends action code 1.
        nextTextView.setPadding(screenHeight / 25, spacingUnit * 2, screenHeight / 25, spacingUnit * 2);
        nextTextView.setText(resources.getString(R.string.next));
        keypadLayout10.addView(nextTextView);
        LauncherUtils.setRoundedOutline(nextTextView, textColor, 2, 10);
        LauncherUtils.styleTextView(nextTextView, 14, textStyle, textColor, typeface, 0);
        nextTextView.setOnClickListener(new SecurityAnswerListener(this, 1));

        // Returns the root column as the fragment's view.
        return passwordLayout;
    }
}
