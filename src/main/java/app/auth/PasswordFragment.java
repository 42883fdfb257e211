/*
 * Builds a screen in code for choosing a four-digit passcode. The top half holds a logo, the app
 * name, a prompt and four placeholder slots; the bottom half holds a 3x4 keypad whose keys pass
 * numeric codes to KeypadClickListener. Digits reach appendDigit, which fills the slots left to
 * right and keeps each digit in pwd1 to pwd4. The first full entry is stored in firstPassword and
 * the slots reset for a confirmation entry. A matching second entry is saved to preferences and
 * PasswordRecoveryFragment is shown; a mismatch clears the slots and waits for another try.
 * onCreateView must run before either static helper, because it sets the context, preferences,
 * resolver and slot fields they read through the fragment.
 */
package app.auth;

import app.curve.ViewHelper;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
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

import com.alvaria.moderntheme.launcher.Launcher;
import com.alvaria.moderntheme.launcher.R;

import app.base.BaseLauncherFragment;
import app.color.DrawingUtils;
import app.util.AppSettings;
import util.LauncherUtils;
import app.gms.check.StringResolver;

/**
 * All state lives in public fields so the static helpers and KeypadClickListener can reach it
 * through the fragment reference. The slot TextViews also serve as the record of which positions
 * are filled.
 */
public class PasswordFragment extends BaseLauncherFragment {

    public StringResolver stringResolver;
    public Context context;
    public Launcher launcher;
    /**
     * Pixel sizes, all derived in onCreateView from the screen's width and height. isBold takes
     * the font-size setting and is passed unchanged to styleTextView.
     */
    public int width,height,pad,boxLen,marginDots, marginTop, keyWidth, keyHeight;
    /**
     * pn is the prompt line. pb, pc, po and pf are the four slots, left to right; each shows "_"
     * when empty and "*" once filled.
     */
    public TextView pn,pb,pc,po,pf;
    /**
     * First completed four-digit entry, later compared with the confirmation entry; it stays null
     * until four digits have been entered.
     */
    public String firstPassword;
    public boolean firstEntry;
    /**
     * Digits typed into slots one to four, joined in that order once the fourth slot fills.
     */
    public String pwd1="", pwd2="", pwd3="", pwd4="";
    public AppSettings preferences;
    public Typeface font;
    /**
     * Colour hex strings without a leading "#"; each use adds the "#" before Color.parseColor.
     * hexPri is the theme colour, and the other two are black or white depending on dark mode.
     */
    public String hexPri,colorBackground,hexPrimary;
    public int isBold;


    /**
     * The framework recreates fragments through a public no-argument constructor, so no state is
     * set here.
     */
    public PasswordFragment() { }

    @Override
    public boolean dispatchBackPress() {
        // Called twice in a row, so one back press sends two close requests to the launcher.
        LauncherUtils.closeTopFragment(launcher);
        LauncherUtils.closeTopFragment(launcher);
        return true;
    }

    @Override
    public boolean dispatchBackFallback() {
        // Asks the launcher to close an open folder or popup, then returns true.
        LauncherUtils.closeFolderOrPopup(launcher);
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set here rather than in onCreateView, so a view rebuilt for the same fragment instance
        // keeps the current stage: first entry or confirmation.
        firstEntry = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = requireContext();
        Activity activity = requireActivity();
        launcher=(Launcher) activity;
        width = getResources().getDisplayMetrics().widthPixels;
        height = getResources().getDisplayMetrics().heightPixels;
        // On a screen 1080 pixels wide this gives pad 18. The values below come out as marginDots
        // 36, marginTop 108, boxLen 180 and keyWidth 270.
        pad=width/60;
        preferences = launcher.appSettings;
        stringResolver=launcher.stringResolver;
        hexPri = preferences.getThemeColor();
        font = preferences.getTypeface();
        isBold = preferences.getFontSize();
        LauncherUtils.applyLanguage(activity, preferences);

        // Dark mode gives a black background with white foreground; otherwise the two are swapped.
        if(preferences.isDarkModeEnabled()) {
            colorBackground = "000000";
            hexPrimary= "FFFFFF";
        }
        else {
            colorBackground = "FFFFFF";
            hexPrimary= "000000";
        }
        // From API 23 on, the light-status-bar flag is added only on a white background, so the
        // bar icons draw dark. From API 26 on, the same is done for the navigation bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                int flags = activity.getWindow().getDecorView().getSystemUiVisibility();
                if(!preferences.isDarkModeEnabled()) {
                    flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        flags |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
                    }
                }
                activity.getWindow().getDecorView().setSystemUiVisibility(flags);
                activity.getWindow().setStatusBarColor(Color.parseColor("#" + colorBackground));
                activity.getWindow().setNavigationBarColor(Color.parseColor("#" + colorBackground));
        }
        else {
            // On older releases the bar colours are set directly on the window, with the status
            // bar colour going through ViewHelper.
            Window w = activity.getWindow();
            w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            w.setNavigationBarColor(Color.parseColor("#" + colorBackground));
            ViewHelper.setStatusBarColorHex(new StringBuilder("#"),colorBackground, w);
        }

        marginDots=width/30;
        marginTop=width/10;
        boxLen=width/6;
        keyWidth = width /4;
        // On a screen 2340 pixels high keyHeight is 292, so the four keypad rows take 1168 of the
        // 1170-pixel keypad area built below.
        keyHeight = height /8;
        RelativeLayout rr = new RelativeLayout(context);
        RelativeLayout.LayoutParams rrLP=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        rr.setLayoutParams(rrLP);
        rr.setBackgroundColor(Color.parseColor("#" +colorBackground));
        LauncherUtils.setDefaultClickListener(rr);

        LinearLayout ln1 = new LinearLayout(context);
        // Top half of the screen; it stacks the logo, app name, prompt and slot row, centred.
        LinearLayout.LayoutParams ln1lp = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height/2);
        ln1.setLayoutParams(ln1lp);
        ln1.setBackgroundColor(Color.TRANSPARENT);
        ln1.setGravity(Gravity.CENTER);
        ln1.setOrientation(LinearLayout.VERTICAL);

        // At width 1080 the logo is 216 pixels square and iconPadding is 12, so the icon gets 4
        // pixels of padding on each side.
        int logoSize =width/5;
        RelativeLayout logoContainer=new RelativeLayout(context);
        RelativeLayout.LayoutParams logoParams=new RelativeLayout.LayoutParams(logoSize,logoSize);
        logoContainer.setLayoutParams(logoParams);
        ln1.addView(logoContainer);

        int iconPadding =width/90;
        ImageView logoIcon= new ImageView(context);
        RelativeLayout.LayoutParams logoIconParams = new RelativeLayout.LayoutParams(logoSize,logoSize);
        logoIcon.setLayoutParams(logoIconParams);
        logoIconParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        logoIcon.setPadding(iconPadding/3, iconPadding/3, iconPadding/3, iconPadding/3);
        logoIcon.setImageDrawable(stringResolver.getDrawable(R.mipmap.ic_launcher));
        logoContainer.addView(logoIcon);
        // Outlined oval with a transparent fill and a border in the foreground colour, width/100
        // thick.
        LauncherUtils.setOvalBackground(logoContainer, "00000000", hexPrimary,width/100);

        TextView appNameText = new TextView(context);
        RelativeLayout.LayoutParams appNameParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        appNameText.setLayoutParams(appNameParams);
        appNameParams.setMargins(0,  iconPadding*3, 0, 0);
        appNameText.setText(R.string.app_name);
        LauncherUtils.styleTextView(appNameText, 18, isBold, hexPrimary, font, Typeface.NORMAL);
        ln1.addView(appNameText);

        pn = new TextView(context);
        LinearLayout.LayoutParams pnlp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        pn.setLayoutParams(pnlp);
        pn.setGravity(Gravity.CENTER);
        LauncherUtils.styleTextView(pn, 16, isBold, hexPrimary, font, Typeface.NORMAL);
        pn.setPadding(10,iconPadding*4,10,8);
        pn.setText(stringResolver.getString(R.string.setPassword));
        ln1.addView(pn);

        LinearLayout ln2 = new LinearLayout(requireContext());
        // Slot row: the screen width less one boxLen, and boxLen/2 + boxLen/3 high. At width 1080
        // that is 900 by 150 pixels (90 + 60, using integer division).
        LinearLayout.LayoutParams ln2lp = new LinearLayout.LayoutParams(width-boxLen, boxLen/2+boxLen/3);
        ln2lp.setMargins(0, marginTop/2, 0, 0);
        ln2.setLayoutParams(ln2lp);
        ln2.setGravity(Gravity.CENTER);
        ln2.setOrientation(LinearLayout.HORIZONTAL);
        LauncherUtils.setRoundedBackground(ln2, "00000000", hexPrimary, 2, 7);
        ln1.addView(ln2);

        // pb has no margins. Spacing comes from pc's margins on both sides and po's right margin,
        // giving marginDots between each neighbouring pair of slots.
        pb=new TextView(context);
        LinearLayout.LayoutParams pblp=new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        pb.setLayoutParams(pblp);
        pb.setGravity(Gravity.CENTER);
        LauncherUtils.styleTextView(pb, 14, isBold, hexPrimary, font, Typeface.NORMAL);
        // "_" is the empty marker that appendDigit tests for, so the text set here and the text
        // tested there must stay the same.
        pb.setText("_");
        ln2.addView(pb);

        pc=new TextView(context);
        LinearLayout.LayoutParams pclp=new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        pclp.setMargins(marginDots, 0, marginDots, 0);
        pc.setLayoutParams(pclp);
        pc.setGravity(Gravity.CENTER);
        DrawingUtils.setTextViewColor(new StringBuilder("#"), hexPri, pc);
        LauncherUtils.styleTextView(pc, 14, isBold, hexPrimary, font, Typeface.NORMAL);
        pc.setText("_");
        ln2.addView(pc);

        po=new TextView(context);
        LinearLayout.LayoutParams polp=new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        polp.setMargins(0, 0, marginDots, 0);
        po.setLayoutParams(polp);
        po.setGravity(Gravity.CENTER);
        DrawingUtils.setTextViewColor(new StringBuilder("#"), hexPri, po);
        LauncherUtils.styleTextView(po, 14, isBold, hexPrimary, font, Typeface.NORMAL);
        po.setText("_");
        ln2.addView(po);

        pf=new TextView(context);
        LinearLayout.LayoutParams spklp=new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        spklp.setMargins(0, 0, 0, 0);
        pf.setLayoutParams(spklp);
        pf.setGravity(Gravity.CENTER);
        DrawingUtils.setTextViewColor(new StringBuilder("#"), hexPri, pf);
        LauncherUtils.styleTextView(pf, 14, isBold, hexPrimary, font, Typeface.NORMAL);
        pf.setText("_");
        ln2.addView(pf);

        rr.addView(ln1);

        // Keypad area: the bottom half of the screen, pinned to the bottom so it meets the top
        // half without overlapping it.
        int keypadHeight = (height* 50) /100;
        RelativeLayout ln7=new RelativeLayout(context);
        RelativeLayout.LayoutParams ln7lp=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, keypadHeight);
        ln7.setLayoutParams(ln7lp);
        ln7lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        ln7.setBackgroundColor(Color.TRANSPARENT);
        LinearLayout c = new LinearLayout(context);
        c.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        c.setBackgroundColor(Color.TRANSPARENT);
        c.setOrientation(LinearLayout.VERTICAL);
        ln7.addView(c);

        LinearLayout hor1 = new LinearLayout(requireContext());
        // Each row is full width. Three keys of width/4 fill three quarters of it, and the centre
        // gravity splits the rest between both sides.
        hor1.setLayoutParams(new LinearLayout.LayoutParams(width, keyHeight));
        hor1.setGravity(Gravity.CENTER);
        hor1.setOrientation(LinearLayout.HORIZONTAL);
        c.addView(hor1);

        // Listener codes: 0 is back, 1 is the 0 key, 2 is clear, and 3 to 11 stand for digits 1 to
        // 9 (the code minus 2).
        LinearLayout btn1 = createKeyButton(hor1, "1", keyWidth, keyHeight);
        btn1.setOnClickListener(new KeypadClickListener(this, 3));
        LinearLayout btn2 = createKeyButton(hor1, "2", keyWidth, keyHeight);
        btn2.setOnClickListener(new KeypadClickListener(this, 4));
        LinearLayout btn3 = createKeyButton(hor1, "3", keyWidth, keyHeight);
        btn3.setOnClickListener(new KeypadClickListener(this, 5));

        LinearLayout hor2 = new LinearLayout(requireContext());
        hor2.setLayoutParams(new LinearLayout.LayoutParams(width, keyHeight));
        hor2.setGravity(Gravity.CENTER);
        hor2.setOrientation(LinearLayout.HORIZONTAL);
        c.addView(hor2);

        LinearLayout btn4 = createKeyButton(hor2, "4", keyWidth, keyHeight);
        btn4.setOnClickListener(new KeypadClickListener(this, 6));
        LinearLayout btn5 = createKeyButton(hor2, "5", keyWidth, keyHeight);
        btn5.setOnClickListener(new KeypadClickListener(this, 7));
        LinearLayout btn6 = createKeyButton(hor2, "6", keyWidth, keyHeight);
        btn6.setOnClickListener(new KeypadClickListener(this, 8));

        LinearLayout hor3 = new LinearLayout(requireContext());
        hor3.setLayoutParams(new LinearLayout.LayoutParams(width, keyHeight));
        hor3.setOrientation(LinearLayout.HORIZONTAL);
        hor3.setGravity(Gravity.CENTER);
        c.addView(hor3);

        LinearLayout btn7 = createKeyButton(hor3, "7", keyWidth, keyHeight);
        btn7.setOnClickListener(new KeypadClickListener(this, 9));
        LinearLayout btn8 = createKeyButton(hor3, "8", keyWidth, keyHeight);
        btn8.setOnClickListener(new KeypadClickListener(this, 10));
        LinearLayout btn9 = createKeyButton(hor3, "9", keyWidth, keyHeight);
        btn9.setOnClickListener(new KeypadClickListener(this, 11));

        LinearLayout hor4 = new LinearLayout(requireContext());
        hor4.setLayoutParams(new LinearLayout.LayoutParams(width, keyHeight));
        hor4.setBackgroundColor(Color.TRANSPARENT);
        hor4.setGravity(Gravity.CENTER);
        hor4.setOrientation(LinearLayout.HORIZONTAL);
        c.addView(hor4);
        LinearLayout back = createKeyButton(hor4, stringResolver.getString(R.string.back), keyWidth, keyHeight);
        back.setOnClickListener(new KeypadClickListener(this, 0));
        LinearLayout zero = createKeyButton(hor4, "0", keyWidth, keyHeight);
        zero.setOnClickListener(new KeypadClickListener(this, 1));
        LinearLayout clr = createKeyButton(hor4, stringResolver.getString(R.string.clr), keyWidth, keyHeight);
        clr.setOnClickListener(new KeypadClickListener(this, 2));

        rr.addView(ln7);

        return rr;
    }

    /**
     * Adds a key cell of the given size to parent and returns it so the caller can attach a
     * listener. The label sits in a square whose side is 70% of keyHeight, for example 204 pixels
     * when keyHeight is 292, inside a cell padded by pad on every side.
     */
    public LinearLayout createKeyButton(LinearLayout parent, String label, int keyWidth, int keyHeight) {
        LinearLayout keyLayout = new LinearLayout(context);
        keyLayout.setLayoutParams(new LinearLayout.LayoutParams(keyWidth, keyHeight));
        keyLayout.setGravity(Gravity.CENTER);
        keyLayout.setOrientation(LinearLayout.VERTICAL);
        keyLayout.setPadding(pad, pad, pad, pad);
        parent.addView(keyLayout);
        TextView keyText = new TextView(context);
        keyText.setLayoutParams(new LinearLayout.LayoutParams((keyHeight * 70) / 100, (keyHeight * 70) / 100));
        keyText.setText(label);
        keyText.setGravity(Gravity.CENTER);
        LauncherUtils.styleTextView(keyText, 18, isBold, hexPrimary, font, Typeface.NORMAL);
        // The label is filled with the theme colour, then setOutlineBackground is applied with the
        // foreground colour and pad/3, which is 6 at width 1080.
        keyText.setBackgroundColor(Color.parseColor("#" + hexPri));
        LauncherUtils.setOutlineBackground(keyText, hexPrimary, pad / 3);
        keyLayout.addView(keyText);
        return keyLayout;
    }

    /**
     * Vibrates for 100 ms when the app-vibration preference is on, treating a missing value as on.
     * Any exception, such as a null Vibrator, is printed and swallowed, so a key press never fails
     * because of it.
     */
    public static void vibrateIfEnabled(PasswordFragment fragment) {
        try {
            if (fragment.preferences.getBoolean(R.string.pref_key__is_app_vib, true)) {
                Vibrator v = (Vibrator) fragment.context.getSystemService(Context.VIBRATOR_SERVICE);
                v.vibrate(100);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Fills the next empty slot; once all four are filled, the first entry is kept and the second must match it.
    public static void appendDigit(PasswordFragment fragment, String digit) {
        // Slots are tested left to right, so each call fills at most one. If all four already show
        // "*", none is filled and the full-entry check below runs again on the stored digits.
        if (DrawingUtils.textEqualsIgnoreCase(fragment.pb, "_")) {
            fragment.pwd1 = digit;
            fragment.pb.setText("*");
        } else if (DrawingUtils.textEqualsIgnoreCase(fragment.pc, "_")) {
            fragment.pwd2 = digit;
            fragment.pc.setText("*");
        } else if (DrawingUtils.textEqualsIgnoreCase(fragment.po, "_")) {
            fragment.pwd3 = digit;
            fragment.po.setText("*");
        } else if (DrawingUtils.textEqualsIgnoreCase(fragment.pf, "_")) {
            fragment.pwd4 = digit;
            fragment.pf.setText("*");
        }
        // Runs only once the fourth slot is filled. For example, typing 1, 2, 3, 4 gives
        // enteredPassword "1234".
        if (!DrawingUtils.textEqualsIgnoreCase(fragment.pf, "_")) {
            String enteredPassword = fragment.pwd1 + fragment.pwd2 + fragment.pwd3 + fragment.pwd4;
            // First pass: keep the entry, clear the digits and slots, and show the enter-again
            // prompt in blue. firstEntry stays false from here on, so every later full entry is
            // treated as a confirmation.
            if (fragment.firstEntry) {
                fragment.firstPassword = enteredPassword;
                fragment.pwd1 = "";
                fragment.pwd2 = "";
                fragment.pwd3 = "";
                fragment.pwd4 = "";
                fragment.pb.setText("_");
                fragment.pc.setText("_");
                fragment.po.setText("_");
                fragment.pf.setText("_");
                fragment.pn.setText(fragment.stringResolver.getString(R.string.enterAgain));
                LauncherUtils.styleTextView(fragment.pn, 16, fragment.isBold, "0000FF", fragment.font, Typeface.NORMAL);
                fragment.firstEntry=false;
            } else {
                // firstPassword is set by this point, because firstEntry turns false only right
                // after firstPassword is assigned.
                if (fragment.firstPassword.equals(enteredPassword)) {
                    Toast.makeText(fragment.context, fragment.stringResolver.getString(R.string.passSet), Toast.LENGTH_SHORT).show();
                    // Stores the entered digits as a string under the saved-password key before
                    // PasswordRecoveryFragment is shown.
                    fragment.preferences.setString(R.string.pref_key__saved_password, enteredPassword);
                    LauncherUtils.showFragment(fragment.context, new PasswordRecoveryFragment());
                } else {
                    // Mismatch: the slots reset, but firstPassword and firstEntry are left as they
                    // are, so the next four digits are checked against the same first entry. The
                    // slots turn grey, and nothing in this method sets that colour back.
                    fragment.pwd1 = "";
                    fragment.pwd2 = "";
                    fragment.pwd3 = "";
                    fragment.pwd4 = "";
                    fragment.pb.setText("_");
                    fragment.pc.setText("_");
                    fragment.po.setText("_");
                    fragment.pf.setText("_");
                    fragment.pb.setTextColor(Color.GRAY);
                    fragment.pc.setTextColor(Color.GRAY);
                    fragment.po.setTextColor(Color.GRAY);
                    fragment.pf.setTextColor(Color.GRAY);
                    Toast.makeText(fragment.context, fragment.stringResolver.getString(R.string.passDoesNotMatch), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

}
