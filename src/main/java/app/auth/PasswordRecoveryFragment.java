/*
 * Builds the password recovery screen entirely in code: a header with the launcher icon inside an
 * outlined oval and the app name, then a one-pixel divider, a description, a prompt, a numeric
 * answer field, a message line and a right-aligned done button. onCreateView first reads the
 * screen size, settings and string resolver from the hosting Launcher. It then picks background,
 * foreground and divider hex colors from the dark-mode setting and paints the system bars with the
 * background color before any view is made. All sizes are fractions of the screen width or height,
 * so the layout scales with the display. Back presses close fragments on the launcher, and the
 * done button hands off to ClickDispatcher.
 */
package app.auth;

import app.base.BaseLauncherFragment;
import app.common.ClickDispatcher;
import app.curve.ViewHelper;
import app.gms.check.StringResolver;
import app.util.AppSettings;
import util.LauncherUtils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.alvaria.moderntheme.launcher.Launcher;
import com.alvaria.moderntheme.launcher.R;

public class PasswordRecoveryFragment extends BaseLauncherFragment {
    /**
     * Pixel sizes taken from the display metrics and filled in onCreateView. textColor holds the
     * value from settings.getFontSize() and is passed as the third argument of every styleTextView
     * call.
     */
    public int screenWidth, screenHeight, padding, textColor;
    public Context context;
    public FragmentActivity activity;
    public Launcher launcher;
    public Typeface typeface;
    public AppSettings settings;
    public StringResolver stringTable;
    /**
     * Kept as a field, unlike the other views built below, so the entered answer stays reachable
     * after onCreateView returns; it is null until the view is created.
     */
    public EditText answerField;
    /**
     * Six-digit hex colors without the "#" sign, which is prepended at each use before
     * Color.parseColor.
     */
    public String backgroundHex, foregroundHex, dividerHex;

    /**
     * Closes the top fragment on the launcher and always reports the back press as handled by
     * returning true.
     */
    @Override
    public final boolean dispatchBackPress() {
        LauncherUtils.closeTopFragment(launcher);
        return true;
    }

    /**
     * This fallback path closes a folder or popup instead and also always returns true.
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

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = requireContext();
        activity = requireActivity();
        // The cast needs the host activity to be a Launcher, or a ClassCastException is thrown;
        // launcher then supplies the settings and the string resolver.
        launcher = (Launcher) activity;
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        settings = launcher.appSettings;
        stringTable = launcher.stringResolver;
        typeface = settings.getTypeface();
        textColor = settings.getFontSize();
        // The language is applied before any string below is resolved through stringTable or set
        // from resources.
        LauncherUtils.applyLanguage(activity, settings);
        if (settings.isDarkModeEnabled()) {
            settings.getClass();
            backgroundHex = "000000";
            settings.getClass();
            foregroundHex = "FFFFFF";
            settings.getClass();
            dividerHex = "282828";
        } else {
            settings.getClass();
            backgroundHex = "FFFFFF";
            settings.getClass();
            foregroundHex = "000000";
            settings.getClass();
            dividerHex = "E8E8E8";
        }
        // From API 23 the current system UI flags are read and extended. In light mode the light
        // status bar flag is added, and from API 26 the light navigation bar flag too, so bar
        // icons stay dark on the white background; in dark mode the flags are written back as
        // read. Below API 23 the window is told to draw the bar backgrounds before both bars get
        // the color.
        if (android.os.Build.VERSION.SDK_INT >= 23) {
            int flags = activity.getWindow().getDecorView().getSystemUiVisibility();
            if (!settings.isDarkModeEnabled()) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                if (android.os.Build.VERSION.SDK_INT >= 26) {
                    flags |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
                }
            }
            activity.getWindow().getDecorView().setSystemUiVisibility(flags);
            Window window = activity.getWindow();
            // ViewHelper receives the "#" prefix in a StringBuilder and the hex separately.
            ViewHelper.setStatusBarColor(new StringBuilder("#"), backgroundHex, window);
            activity.getWindow().setNavigationBarColor(Color.parseColor("#" + backgroundHex));
        } else {
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setNavigationBarColor(Color.parseColor("#" + backgroundHex));
            ViewHelper.setStatusBarColor(new StringBuilder("#"), backgroundHex, window);
        }
        // Worked example for a 1080 x 1920 screen: padding 36, top bar 422 (1920 * 22 / 100),
        // image 216 square, imagePadding 12.
        padding = screenWidth / 30;
        int topBarHeight = (int) (screenHeight * 22) / 100;
        int imageWidth = screenWidth / 5;
        int imagePadding = screenWidth / 90;

        LinearLayout fullLayout = new LinearLayout(context);
        fullLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        fullLayout.setOrientation(LinearLayout.VERTICAL);
        fullLayout.setBackgroundColor(Color.parseColor("#" + backgroundHex));
        LauncherUtils.setDefaultClickListener(fullLayout);

        LinearLayout topBack = new LinearLayout(context);
        topBack.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, topBarHeight));
        topBack.setOrientation(LinearLayout.VERTICAL);
        topBack.setGravity(Gravity.CENTER);
        topBack.setBackgroundColor(Color.TRANSPARENT);

        RelativeLayout imageBack = new RelativeLayout(context);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(imageWidth, imageWidth);
        imageBack.setLayoutParams(lp);
        topBack.addView(imageBack);

        ImageView imageView = new ImageView(context);
        RelativeLayout.LayoutParams imgLp = new RelativeLayout.LayoutParams(imageWidth, imageWidth);
        imageView.setLayoutParams(imgLp);
        imgLp.addRule(RelativeLayout.CENTER_IN_PARENT);
        // A third of imagePadding on each side, which is 4 px on a 1080-wide screen.
        imageView.setPadding(imagePadding / 3, imagePadding / 3, imagePadding / 3, imagePadding / 3);
        imageView.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_launcher));
        imageBack.addView(imageView);
        // Called with a transparent eight-digit hex, the foreground hex and screenWidth / 100,
        // which is 10 px on a 1080-wide screen.
        LauncherUtils.setOvalBackground(imageBack, "00000000", foregroundHex, this.screenWidth / 100);

        TextView labelView = new TextView(context);
        RelativeLayout.LayoutParams lpname = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        labelView.setLayoutParams(lpname);
        // The margin is set on the params object the label already holds, and before addView, so
        // it is in place when the label is added to topBack.
        lpname.setMargins(0, imagePadding * 3, 0, 0);
        labelView.setText(R.string.app_name);
        LauncherUtils.styleTextView(labelView, 18, textColor, foregroundHex, typeface, Gravity.NO_GRAVITY);
        topBack.addView(labelView);
        fullLayout.addView(topBack);

        LinearLayout lowerBack = new LinearLayout(context);
        lowerBack.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        lowerBack.setOrientation(LinearLayout.VERTICAL);
        lowerBack.setBackgroundColor(Color.TRANSPARENT);

        RelativeLayout line = new RelativeLayout(context);
        RelativeLayout.LayoutParams lineLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 1);
        line.setLayoutParams(lineLp);
        line.setPadding(0, this.screenWidth / 30, 0, this.screenWidth / 30);
        line.setBackgroundColor(Color.parseColor("#" + dividerHex));
        lowerBack.addView(line);

        TextView descriptionText = new TextView(context);
        LinearLayout.LayoutParams descLp = new LinearLayout.LayoutParams(screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Left padding is padding and top padding is screenWidth / 15, which is 72 px at 1080
        // wide; the text spans the full screen width.
        descriptionText.setPadding(padding, screenWidth / 15, 0, padding);
        descriptionText.setGravity(Gravity.CENTER);
        descriptionText.setText(stringTable.getString(R.string.password_recovery));
        descriptionText.setLayoutParams(descLp);
        lowerBack.addView(descriptionText);
        LauncherUtils.styleTextView(descriptionText, 18, textColor, foregroundHex, typeface, Gravity.NO_GRAVITY);

        TextView answerText = new TextView(context);
        // Width is the screen minus two paddings, 1008 px at 1080 wide. This same params object is
        // reused by errorView below.
        LinearLayout.LayoutParams answerLp = new LinearLayout.LayoutParams(screenWidth - (padding * 2), ViewGroup.LayoutParams.WRAP_CONTENT);
        answerText.setPadding(padding / 2, padding, padding, padding);
        answerText.setText(stringTable.getString(R.string.lucky_number));
        answerText.setLayoutParams(answerLp);
        lowerBack.addView(answerText);
        LauncherUtils.styleTextView(answerText, 14, textColor, foregroundHex, typeface, Gravity.NO_GRAVITY);

        answerField = new EditText(context);
        // Screen width minus three paddings (972 px at 1080), with left and right margins of 1.5
        // and 1 paddings, which are 54 and 36 px.
        LinearLayout.LayoutParams editLp = new LinearLayout.LayoutParams(screenWidth - (padding * 3), ViewGroup.LayoutParams.WRAP_CONTENT);
        editLp.setMargins(padding * 3 / 2, 0, padding, 0);
        answerField.setLayoutParams(editLp);
        answerField.setHint(R.string.writeAnswerHint);
        // The number input class makes the soft keyboard offer digits.
        answerField.setInputType(InputType.TYPE_CLASS_NUMBER);
        answerField.setHintTextColor(Color.parseColor("#808080"));
        lowerBack.addView(answerField);
        LauncherUtils.styleTextView(answerField, 14, textColor, foregroundHex, typeface, Gravity.NO_GRAVITY);

        // Outlined rectangle in the foreground color with a 2 px stroke and a 5 px corner radius;
        // no fill color is set.
        GradientDrawable gd = new GradientDrawable();
        gd.setStroke(2, Color.parseColor("#" + foregroundHex));
        gd.setShape(GradientDrawable.RECTANGLE);
        gd.setCornerRadius(5);
        answerField.setBackgroundDrawable(gd);

        TextView errorView = new TextView(context);
        // answerLp is the same instance already assigned to answerText, so these margins apply to
        // the prompt as well as to errorView.
        answerLp.setMargins(padding, 0, padding, 0);
        errorView.setPadding(padding / 2, padding, 0, padding);
        // Starts out showing the plsProvideAnswer string and is limited to two lines.
        errorView.setText(stringTable.getString(R.string.plsProvideAnswer));
        errorView.setLayoutParams(answerLp);
        lowerBack.addView(errorView);
        LauncherUtils.styleTextView(errorView, 12, textColor, foregroundHex, typeface, Gravity.NO_GRAVITY);
        errorView.setMaxLines(2);
        fullLayout.addView(lowerBack);

        LinearLayout lower = new LinearLayout(context);
        // Row width is the screen minus 1.5 paddings (1026 px at 1080), with right gravity so the
        // done button sits at the right end.
        LinearLayout.LayoutParams clp = new LinearLayout.LayoutParams(screenWidth - (padding * 3 / 2), ViewGroup.LayoutParams.WRAP_CONTENT);
        clp.setMargins(0, padding, 0, 0);
        lower.setLayoutParams(clp);
        lower.setGravity(Gravity.CENTER | Gravity.RIGHT);
        fullLayout.addView(lower);

        TextView doneButton = new TextView(context);
        doneButton.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        GradientDrawable gdtxt = new GradientDrawable();
        gdtxt.setStroke(2, Color.parseColor("#" + foregroundHex));
        gdtxt.setShape(GradientDrawable.RECTANGLE);
        gdtxt.setCornerRadius(5);
        // Kept to one line and ellipsized at the end if the label is too long.
        doneButton.setEllipsize(TextUtils.TruncateAt.END);
        doneButton.setPadding(padding * 3, padding, padding * 3, padding);
        doneButton.setText(R.string.done);
        doneButton.setMaxLines(1);
        doneButton.setGravity(Gravity.END);
        lower.addView(doneButton);
        doneButton.setBackgroundDrawable(gdtxt);
        LauncherUtils.styleTextView(doneButton, 14, textColor, foregroundHex, typeface, Gravity.NO_GRAVITY);

        // Tapping done runs the ClickDispatcher built with this fragment and the selector 7; this
        // class itself reads nothing from answerField.
        doneButton.setOnClickListener(new ClickDispatcher(this, 7));
        return fullLayout;
    }
}
