/*
 * Builds, entirely in code, a screen where the user sets a four-digit PIN by typing it twice on an
 * on-screen keypad. onCreateView reads theme, font size, typeface and language from the launcher's
 * settings and sizes every view from the display's pixel width and height. It stacks two layers in
 * one RelativeLayout: the entry layer (header, digit slots and keypad) and a success layer that
 * starts hidden. Keypad, header and continue clicks go to KeypadClickListener objects that hold
 * this fragment and an index. appendDigit keeps the entry state in the public fields, and once two
 * matching entries are made it saves the PIN and shows the success layer.
 */
package app.lock;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import app.base.BaseLauncherFragment;
import app.color.DrawingUtils;
import app.curve.ViewHelper;
import app.gms.check.StringResolver;
import app.util.AppSettings;
import util.LauncherUtils;

import com.alvaria.moderntheme.launcher.Launcher;
import com.alvaria.moderntheme.launcher.R;

public class PasswordFragment extends BaseLauncherFragment {
    public LinearLayout pinLayout, keypadLayout;
    public int fontSize;
    /**
     * Colors are six-digit hex strings without a leading "#". Every use in this file adds the "#"
     * before Color.parseColor, so a value stored here with its own "#" would not parse.
     */
    public String textColorHex, iconColorHex, panelColorHex;
    public RelativeLayout successLayout;
    public String backgroundColorHex;
    public TextView firstDigitView, secondDigitView, thirdDigitView, fourthDigitView;
    /**
     * Entered digits, one per slot, where "" means empty. The views show "_" for empty and "*" for
     * filled. appendDigit finds the next slot by reading the view texts, not these strings, so
     * both must always be reset together.
     */
    public String pin1 = "", pin2 = "", pin3 = "", pin4="";
    public AppSettings prefs;
    public boolean isDarkTheme;
    /**
     * All of these are pixel sizes derived in onCreateView from the display metrics. On a 1080 by
     * 1920 screen they come to gap 36, largeGap 108, boxSpace 180, keyCellWidth 270, smallSpace 18
     * and keyHeight 240.
     */
    public int screenWidth, screenHeight, gap, largeGap, keyHeight, boxSpace, keyCellWidth, smallSpace;
    public StringResolver strings;
    public Launcher launcher;
    /**
     * resetLabel holds the title of whichever header createHeader built last. That is the success
     * layer's header, not the one above the keypad.
     */
    public TextView resetLabel, messageView;
    /**
     * firstPinEntry is the first four-digit entry, kept while isFirstEntry is false. The next
     * complete entry is then compared against it.
     */
    public String firstPinEntry = "";
    public boolean isFirstEntry = true;
    public Context context;    
    public FragmentActivity activity;
    public Typeface typeface;

    // Fills the next empty digit; once all four are set, asks for confirmation or saves the PIN.
    public static void appendDigit(PasswordFragment fragment, String digit) {
        if (DrawingUtils.textEquals(fragment.firstDigitView, "_")) {
            fragment.pin1 = digit;
            fragment.firstDigitView.setText("*");
        } else if (DrawingUtils.textEquals(fragment.secondDigitView, "_")) {
            fragment.pin2 = digit;
            fragment.secondDigitView.setText("*");
        } else if (DrawingUtils.textEquals(fragment.thirdDigitView, "_")) {
            fragment.pin3 = digit;
            fragment.thirdDigitView.setText("*");
        } else if (DrawingUtils.textEquals(fragment.fourthDigitView, "_")) {
            fragment.pin4 = digit;
            fragment.fourthDigitView.setText("*");
        }
        // This runs after every digit but only acts once the fourth slot shows "*". A fifth press
        // cannot reach it with all slots full, because every branch below resets the slots to "_".
        if (!DrawingUtils.textEquals(fragment.fourthDigitView, "_")) {
            String pin = fragment.pin1 + fragment.pin2 + fragment.pin3 + fragment.pin4;
            // The first complete entry is stored and the slots are cleared. The prompt then
            // changes to ask for the PIN again.
            if (fragment.isFirstEntry) {
                fragment.firstPinEntry = pin;
                fragment.pin1 = "";
                fragment.pin2 = "";
                fragment.pin3 = "";
                fragment.pin4 = "";
                fragment.firstDigitView.setText("_");
                fragment.secondDigitView.setText("_");
                fragment.thirdDigitView.setText("_");
                fragment.fourthDigitView.setText("_");
                fragment.messageView.setText(fragment.strings.getString(R.string.enterAgain));
                LauncherUtils.styleTextView(fragment.messageView, 14, fragment.fontSize, fragment.textColorHex, fragment.typeface, Typeface.NORMAL);
                fragment.isFirstEntry = false;
            } else if (fragment.firstPinEntry.equals(pin)) {
                fragment.prefs.putString(R.string.pref_key__saved_password, pin);
                fragment.isFirstEntry = true;
                fragment.firstPinEntry = "";
                fragment.pin1 = "";
                fragment.pin2 = "";
                fragment.pin3 = "";
                fragment.pin4 = "";
                fragment.firstDigitView.setText("_");
                fragment.secondDigitView.setText("_");
                fragment.thirdDigitView.setText("_");
                fragment.fourthDigitView.setText("_");
                Toast.makeText(fragment.context, fragment.strings.getString(R.string.passChanged), Toast.LENGTH_SHORT).show();
                fragment.resetLabel.setText(fragment.strings.getString(R.string.passChanged));
                fragment.pinLayout.setVisibility(View.GONE);
                fragment.keypadLayout.setVisibility(View.GONE);
                fragment.successLayout.setVisibility(View.VISIBLE);
            } else {
                fragment.pin1 = "";
                fragment.pin2 = "";
                fragment.pin3 = "";
                fragment.pin4 = "";
                fragment.firstDigitView.setText("_");
                fragment.secondDigitView.setText("_");
                fragment.thirdDigitView.setText("_");
                fragment.fourthDigitView.setText("_");
                Toast.makeText(fragment.context, fragment.strings.getString(R.string.passDoesNotMatch), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // requireContext and requireActivity throw if the fragment is not attached. The cast means
        // the host activity must be a Launcher, whose string resolver and settings the rest of the
        // screen depends on.
        context = requireContext();
        activity = requireActivity();
        launcher = (Launcher) activity;
        strings = launcher.stringResolver;
        prefs = launcher.appSettings;
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        smallSpace = screenWidth / 60;
        typeface = prefs.getTypeface();
        fontSize = prefs.getFontSize();
        // Runs before any label text is fetched from strings below.
        LauncherUtils.applyLanguage(activity, prefs);
        // Dark mode picks a black background with white text. Otherwise the screen uses a white
        // background with black text and a light grey divider color.
        if (prefs.isDarkModeEnabled()) {
            backgroundColorHex = "000000";
            textColorHex = "FFFFFF";
            iconColorHex = "D3D3D3";
            panelColorHex = "282828";
            isDarkTheme = true;
        } else {
            backgroundColorHex = "FFFFFF";
            textColorHex = "000000";
            iconColorHex = "000000";
            panelColorHex = "E8E8E8";
            isDarkTheme = false;
        }
        // From API 23 the current system UI flags are read and extended rather than replaced. The
        // light status bar flag is added only in light mode, giving dark icons on the white
        // background. The light navigation bar flag is added only from API 26, where that flag
        // exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int flags = activity.getWindow().getDecorView().getSystemUiVisibility();
            if (!isDarkTheme) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    flags |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
                }
            }
            activity.getWindow().getDecorView().setSystemUiVisibility(flags);
            Window window = activity.getWindow();
            ViewHelper.setStatusBarColorHex(new StringBuilder().append("#"), backgroundColorHex,
                    window);
            activity.getWindow().setNavigationBarColor(Color.parseColor("#" + backgroundColorHex));
        } else {
            // Below API 23 the light icon flags are not available. Only the bar background colors
            // are set, after asking the window to draw the system bar backgrounds.
            Window window;
            window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setNavigationBarColor(Color.parseColor("#" + backgroundColorHex));
            ViewHelper.setStatusBarColorHex(new StringBuilder().append("#"), backgroundColorHex,
                    window);
        }
        gap = screenWidth / 30;
        largeGap = screenWidth / 10;
        boxSpace = screenWidth / 6;
        keyCellWidth = screenWidth / 4;
        // Half the screen height is split into four keypad rows, so 1920 pixels gives rows 240
        // pixels tall.
        keyHeight = screenHeight / 2 / 4;

        RelativeLayout rootLayout;
        rootLayout = new RelativeLayout(context);
        rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        LinearLayout mainLayout;
        mainLayout = new LinearLayout(context);
        mainLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mainLayout.setOrientation(LinearLayout.VERTICAL);
        mainLayout.setBackgroundColor(Color.parseColor("#" + backgroundColorHex));
        rootLayout.addView(mainLayout);

        mainLayout.addView(createHeader(context));
        mainLayout.addView(createDivider(context));

        pinLayout = new LinearLayout(context);
        // The slot area takes half the height minus two largeGaps. With 1920 by 1080 that is 960
        // minus 216, or 744 pixels.
        LinearLayout.LayoutParams pinLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (screenHeight / 2) - (largeGap * 2));
        pinLayout.setLayoutParams(pinLayoutParams);
        pinLayout.setBackgroundColor(Color.TRANSPARENT);
        pinLayout.setGravity(Gravity.CENTER);
        pinLayout.setOrientation(LinearLayout.VERTICAL);

        messageView = new TextView(context);
        LinearLayout.LayoutParams pinTextViewLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        pinTextViewLayoutParams.setMargins(0, smallSpace, 0, 0);
        messageView.setLayoutParams(pinTextViewLayoutParams);
        messageView.setGravity(Gravity.CENTER);
        DrawingUtils.setTextViewColor(new StringBuilder().append("#"), textColorHex, messageView);
        LauncherUtils.styleTextView(messageView, 14, fontSize, textColorHex, typeface, Typeface.NORMAL);
        messageView.setText(strings.getString(R.string.enterNewPasstoset));
        messageView.setPadding(0, 0, 0, gap / 2);
        pinLayout.addView(messageView);

        LinearLayout digitsLayout;
        digitsLayout = new LinearLayout(context);
        // The slot box is the screen width minus boxSpace wide and boxSpace/2 + boxSpace/6 tall.
        // With a width of 1080 that is 900 by 90 + 30 = 120 pixels.
        LinearLayout.LayoutParams digitsLayoutLayoutParams = new LinearLayout.LayoutParams(screenWidth - boxSpace, boxSpace / 2 + boxSpace / 6);
        digitsLayoutLayoutParams.setMargins(0, gap / 2, 0, 0);
        digitsLayout.setLayoutParams(digitsLayoutLayoutParams);
        digitsLayout.setGravity(Gravity.CENTER);
        digitsLayout.setOrientation(LinearLayout.HORIZONTAL);
        // This is a 2-pixel border in the text color with corners of radius 10, drawn around the
        // four slots.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setStroke(2, Color.parseColor("#" + textColorHex));
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setCornerRadius(10);
        digitsLayout.setBackgroundDrawable(gradientDrawable);
        pinLayout.addView(digitsLayout);
        firstDigitView = new TextView(context);
        LinearLayout.LayoutParams initialDigitLabelLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        firstDigitView.setLayoutParams(initialDigitLabelLayoutParams);
        firstDigitView.setGravity(Gravity.CENTER);
        LauncherUtils.styleTextView(firstDigitView, 14, fontSize, textColorHex, typeface, Typeface.NORMAL);
        firstDigitView.setText("_");
        digitsLayout.addView(firstDigitView);

        // The second slot has gap on both sides and the third has gap on its right only. The four
        // centred slots are therefore separated by exactly one gap each.
        secondDigitView = new TextView(context);
        LinearLayout.LayoutParams secondDigitViewLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        secondDigitViewLayoutParams.setMargins(gap, 0, gap, 0);
        secondDigitView.setLayoutParams(secondDigitViewLayoutParams);
        secondDigitView.setGravity(Gravity.CENTER);
        LauncherUtils.styleTextView(secondDigitView, 14, fontSize, textColorHex, typeface, Typeface.NORMAL);
        secondDigitView.setText("_");
        digitsLayout.addView(secondDigitView);

        thirdDigitView = new TextView(context);
        LinearLayout.LayoutParams thirdDigitViewLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        thirdDigitViewLayoutParams.setMargins(0, 0, gap, 0);
        thirdDigitView.setLayoutParams(thirdDigitViewLayoutParams);
        thirdDigitView.setGravity(Gravity.CENTER);
        LauncherUtils.styleTextView(thirdDigitView, 14, fontSize, textColorHex, typeface, Typeface.NORMAL);
        thirdDigitView.setText("_");
        digitsLayout.addView(thirdDigitView);

        fourthDigitView = new TextView(context);
        LinearLayout.LayoutParams fourthDigitViewLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        fourthDigitViewLayoutParams.setMargins(0, 0, 0, 0);
        fourthDigitView.setLayoutParams(fourthDigitViewLayoutParams);
        fourthDigitView.setGravity(Gravity.CENTER);
        LauncherUtils.styleTextView(fourthDigitView, 14, fontSize, textColorHex, typeface, Typeface.NORMAL);
        fourthDigitView.setText("_");
        digitsLayout.addView(fourthDigitView);
        mainLayout.addView(pinLayout);

        keypadLayout = new LinearLayout(context);
        // The keypad takes half the height plus one largeGap. With a height of 1920 that is 960 +
        // 108 = 1068 pixels.
        LinearLayout.LayoutParams keypadLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (screenHeight / 2) + largeGap);
        keypadLayout.setLayoutParams(keypadLayoutParams);
        keypadLayout.setBackgroundColor(Color.TRANSPARENT);
        keypadLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout keypadRow1;
        keypadRow1 = new LinearLayout(context);
        keypadRow1.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, keyHeight));
        keypadRow1.setGravity(Gravity.CENTER);
        keypadRow1.setOrientation(LinearLayout.HORIZONTAL);
        keypadLayout.addView(keypadRow1);
        // Each key gets its own KeypadClickListener index, and the indices do not follow the
        // digit: "1" is 6, "8" is 13 and "9" is 0. Changing an index changes how that key's click
        // is handled.
        createKey(keypadRow1, "1", keyCellWidth, keyHeight).setOnClickListener(new KeypadClickListener(this, 6));
        createKey(keypadRow1, "2", keyCellWidth, keyHeight).setOnClickListener(new KeypadClickListener(this, 7));
        createKey(keypadRow1, "3", keyCellWidth, keyHeight).setOnClickListener(new KeypadClickListener(this, 8) );

        LinearLayout keypadRow2;
        keypadRow2 = new LinearLayout(context);
        keypadRow2.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, keyHeight));
        keypadRow2.setGravity(Gravity.CENTER);
        keypadRow2.setOrientation(LinearLayout.HORIZONTAL);
        keypadLayout.addView(keypadRow2);
        createKey(keypadRow2, "4", keyCellWidth, keyHeight).setOnClickListener(new KeypadClickListener(this, 9));
        createKey(keypadRow2, "5", keyCellWidth, keyHeight).setOnClickListener(new KeypadClickListener(this, 10));
        createKey(keypadRow2, "6", keyCellWidth, keyHeight).setOnClickListener(new KeypadClickListener(this, 11));

        LinearLayout keypadRow3;
        keypadRow3 = new LinearLayout(context);
        keypadRow3.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, keyHeight));
        keypadRow3.setOrientation(LinearLayout.HORIZONTAL);
        keypadRow3.setGravity(Gravity.CENTER);
        keypadLayout.addView(keypadRow3);
        createKey(keypadRow3, "7", keyCellWidth, keyHeight).setOnClickListener(new KeypadClickListener(this, 12));
        createKey(keypadRow3, "8", keyCellWidth, keyHeight).setOnClickListener(new KeypadClickListener(this, 13));
        createKey(keypadRow3, "9", keyCellWidth, keyHeight).setOnClickListener(new KeypadClickListener(this, 0));

        LinearLayout keypadRow4;
        keypadRow4 = new LinearLayout(context);
        keypadRow4.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, keyHeight));
        keypadRow4.setGravity(Gravity.CENTER);
        keypadRow4.setOrientation(LinearLayout.HORIZONTAL);
        keypadLayout.addView(keypadRow4);
        // The bottom row holds localized back and clear keys around "0". They use indices 1 and 3,
        // while "0" uses 2.
        createKey(keypadRow4, strings.getString(R.string.back), keyCellWidth, keyHeight).setOnClickListener(new KeypadClickListener(this, 1));
        createKey(keypadRow4, "0", keyCellWidth, keyHeight).setOnClickListener(new KeypadClickListener(this, 2));
        createKey(keypadRow4, strings.getString(R.string.clr), keyCellWidth, keyHeight).setOnClickListener(new KeypadClickListener(this, 3));
        mainLayout.addView(keypadLayout);

        // Added to the root after the main layout, so when visible it is drawn over the entry
        // layer. It stays GONE until appendDigit accepts a matching second entry.
        successLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams changedsuccessLabelLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        successLayout.setLayoutParams(changedsuccessLabelLayoutParams);
        successLayout.setBackgroundColor(Color.parseColor("#" + backgroundColorHex));
        successLayout.setVisibility(View.GONE);
        rootLayout.addView(successLayout);

        // A second header is built for this layer. Calling createHeader again reassigns resetLabel
        // to this header's title, which is the label appendDigit later sets to the changed
        // message.
        successLayout.addView(createHeader(context));
        RelativeLayout dividerView = createDivider(context);
        // A RelativeLayout does not stack its children. The divider is therefore moved down by
        // screenWidth/8, the header height, so it sits just below the header.
        dividerView.setY(screenWidth / 8F);
        successLayout.addView(dividerView);

        TextView successTextView = new TextView(context);
        RelativeLayout.LayoutParams successSuccessTextViewLayoutParams= new RelativeLayout.LayoutParams ((screenWidth * 80) / 100, ViewGroup.LayoutParams.WRAP_CONTENT);
        successTextView.setLayoutParams(successSuccessTextViewLayoutParams);
        successSuccessTextViewLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // The message and the continue button are placed at 33% and 48% of the screen height. On a
        // 1920-pixel screen that is 633.6 and 921.6 pixels from the top.
        successTextView.setY((screenHeight * 33) / 100F);
        successTextView.setText(strings.getString(R.string.passChanged));
        successTextView.setGravity(Gravity.CENTER);
        LauncherUtils.styleTextView(successTextView, 20, fontSize, textColorHex, typeface, Typeface.NORMAL);
        successLayout.addView(successTextView);
        successTextView.setMaxLines(3);

        TextView continueLabel = new TextView(context);
        RelativeLayout.LayoutParams continueLabelLabelLayoutParams= new RelativeLayout.LayoutParams ((screenWidth * 45) / 100, (screenHeight * 7) / 100);
        continueLabel.setLayoutParams(continueLabelLabelLayoutParams);
        continueLabel.setY((screenHeight * 48) / 100F);
        continueLabelLabelLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        continueLabel.setText(strings.getString(R.string.continu));
        continueLabel.setGravity(Gravity.CENTER);
        LauncherUtils.styleTextView(continueLabel, 16, fontSize, textColorHex, typeface, Typeface.NORMAL);
        successLayout.addView(continueLabel);
        // Uses index 4, while the header's back icon uses 5.
        continueLabel.setOnClickListener(new KeypadClickListener(this, 4));
        LauncherUtils.setRoundedOutline(continueLabel, textColorHex, smallSpace / 6, 7);

        return rootLayout;
    }
    /**
     * Adds a fixed-size cell to the row and returns the cell, not its label. Listeners attached by
     * the caller therefore react to taps anywhere in the cell, padding included. The label is a
     * square of 70% of the cell height, so a 240-pixel key gets a 168-pixel label.
     */
    public final LinearLayout createKey(LinearLayout keypadRow, String keyValue, int width, int height) {
        LinearLayout keyLayout;
        keyLayout = new LinearLayout(context);
        keyLayout.setLayoutParams(new LinearLayout.LayoutParams(width, height));
        keyLayout.setGravity(Gravity.CENTER);
        keyLayout.setOrientation(LinearLayout.VERTICAL);
        keyLayout.setPadding(smallSpace, smallSpace, smallSpace, smallSpace);
        keypadRow.addView(keyLayout);
        TextView keyLabel;
        keyLabel = new TextView(context);
        keyLabel.setLayoutParams(new LinearLayout.LayoutParams(height * 70 / 100, height * 70 / 100));
        keyLabel.setText(keyValue);
        LauncherUtils.styleTextView(keyLabel, 18, fontSize, textColorHex, typeface, Typeface.NORMAL);
        keyLabel.setGravity(Gravity.CENTER);
        keyLabel.setBackgroundColor(Color.GRAY);
        LauncherUtils.setOutlineBackground(
                keyLabel,
                textColorHex,
                smallSpace / 3
        );
        keyLayout.addView(keyLabel);
        return keyLayout;
    }
    /**
     * Produces a full-width line one pixel tall in the panel color.
     */
    public final RelativeLayout createDivider(Context context) {
        RelativeLayout relativeLayout = new RelativeLayout(context);
        relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout
                .LayoutParams.MATCH_PARENT, 1));
        relativeLayout.setBackgroundColor(Color.parseColor("#" + panelColorHex));
        return relativeLayout;
    }
    /**
     * The header is screenWidth/8 tall, so 135 pixels on a 1080-pixel screen. It holds a square
     * back icon padded by a quarter of that size and a title with weight 1. The title's right
     * margin equals the icon size.
     */
    public final LinearLayout createHeader(Context context) {
        LinearLayout headerLayout;
        int headerMargin = screenWidth / 8;
        headerLayout = new LinearLayout(context);
        headerLayout.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, headerMargin));
        headerLayout.setOrientation(LinearLayout.HORIZONTAL);
        headerLayout.setBackgroundColor(Color.parseColor("#" + backgroundColorHex));
        int imagePadding = headerMargin / 4;
        ImageView headerImage;
        headerImage = new ImageView(context);
        headerImage.setLayoutParams(new LinearLayout.LayoutParams(headerMargin, headerMargin));
        headerImage.setPadding(imagePadding, imagePadding, imagePadding, imagePadding);
        headerImage.setImageResource(R.drawable.ic_back);
        headerImage.setColorFilter(Color.parseColor("#" + iconColorHex));
        headerLayout.addView(headerImage);
        headerImage.setOnClickListener(new KeypadClickListener(this, 5));

        resetLabel = new TextView(context);
        LinearLayout.LayoutParams titleLayoutParams=new LinearLayout.LayoutParams(screenWidth, headerMargin, 1);
        titleLayoutParams.setMargins(0, 0, headerMargin, 0);
        resetLabel.setLayoutParams(titleLayoutParams);
        resetLabel.setText(R.string.resetPassw);
        LauncherUtils.styleTextView(resetLabel, 18, fontSize, textColorHex, typeface, Typeface.BOLD);
        resetLabel.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        headerLayout.addView(resetLabel);
        return headerLayout;
    }

    /**
     * Vibrates for 100 ms unless the app vibration setting is off, which counts as on when it is
     * unset. Any exception, such as from a missing vibrator service, is printed and ignored.
     */
    public static void vibrate3(PasswordFragment fragment) {
        try {
            if (fragment.prefs.getBoolean(R.string.pref_key__is_app_vib, true)) {
                Vibrator vibrator;
                vibrator = (Vibrator) fragment.launcher.getSystemService(Context.VIBRATOR_SERVICE);
                vibrator.vibrate(100);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean dispatchBackPress() {
        LauncherUtils.closeTopFragment(launcher);
        return true;
    }
    @Override
    public boolean dispatchBackFallback() {
        LauncherUtils.closeFolderOrPopup(launcher);
        return true;
    }
}
