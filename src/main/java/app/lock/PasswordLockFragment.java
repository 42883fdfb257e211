/*
 * Shows a four-digit PIN lock screen, built in code, in front of a target app, and acts on that
 * app once the saved password is entered. onCreateView reads the target and an action string from
 * the arguments, picks a dark or light palette, colours the system bars, and lays out a header
 * with icon, prompts, four PIN boxes and a forgot link above a four-row keypad whose keys each
 * carry a KeyClickListener code. Digits sit in typed1 to typed4 while the boxes show "*" or "_",
 * and the box text alone decides which slot is next. On the fourth digit appendDigit either
 * reports and performs the action or resets all slots.
 */
package app.lock;

import android.content.Context;
import android.content.Intent;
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.alvaria.moderntheme.launcher.Launcher;
import com.alvaria.moderntheme.launcher.R;

import app.base.BaseLauncherFragment;
import app.color.DrawingUtils;
import app.gms.check.StringResolver;
import launch.AppLaunchInfo;
import app.util.AppSettings;
import app.util.LauncherState;
import util.LauncherUtils;

public class PasswordLockFragment extends BaseLauncherFragment {

    public Context context;
    public FragmentActivity activity;
    /**
     * PIN slots from left to right; "_" marks an empty slot and "*" a filled one. appendDigit and
     * the clear key find the next slot by comparing this text with "_", so any other text makes a
     * box count as filled.
     */
    public TextView pinBox1, pinBox2, pinBox3, pinBox4;
    /**
     * Digits typed into slots 1 to 4; they are concatenated and compared with the saved password
     * once slot 4 fills, and are reset to empty only after a mismatch.
     */
    public String typed1 = "", typed2 = "", typed3 = "", typed4 = "";
    /**
     * Display size in pixels, read once in onCreateView; every layout size below is derived from
     * it.
     */
    public int screenWidth;
    public int screenHeight;
    public Typeface typeface;
    public int textStyle;
    public int keyWidth;
    public int keyHeight;
    public int dotSize;
    public int padding;
    public int spacing;
    public int gap;

    public AppSettings settings;

    /**
     * Target app and what to do with it once unlocked, all read from the fragment arguments.
     * action is compared with "locked_app_fragment", "launch" and "uninstall"; any other value
     * still sets the activity result but does nothing more.
     */
    public String targetPackage;
    public String targetActivity;
    public String targetAppName = "";
    public String action = "";
    public Launcher launcher;
    /**
     * Colours as six hex digits without "#", which every use prefixes before Color.parseColor.
     */
    public String textColorHex;
    public String iconColorHex;
    public String backgroundColorHex;
    public boolean darkTheme;
    public StringResolver resources;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final boolean dispatchBackPress() {
        LauncherUtils.closeTopFragment(launcher);
        LauncherUtils.closeTopFragment(launcher);
        return false;
    }
    @Override
    public final boolean dispatchBackFallback() {
        LauncherUtils.closeFolderOrPopup(launcher);
        return true;
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {


        // Arguments must be set with these four string keys; getArguments returns null when none
        // were given, and the first getString would then throw.
        final Bundle bundle = getArguments();
        targetPackage = bundle.getString("pkgName");
        targetActivity = bundle.getString("activityName");
        targetAppName = bundle.getString("appName");
        action = bundle.getString("action");

        context = requireContext();

        activity = requireActivity();
        // The host activity must be a Launcher: the cast fails otherwise, and the string resolver
        // and settings below are taken from it.
        launcher = (Launcher) activity;

        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;

        // Base unit for margins and padding, 1/60 of the width, e.g. 18 px on a 1080 px wide
        // screen.
        padding = screenWidth / 60;

        resources = launcher.stringResolver;

        settings = launcher.appSettings;
        typeface = settings.getTypeface();
        textStyle = settings.getTextStyle();

        LauncherUtils.applyScreenSettings(activity, settings);


        // Palette choice; darkTheme also decides below whether the light system-bar flags are set.
        if (settings.isDarkTheme()) {
            backgroundColorHex = "000000";
            textColorHex = "FFFFFF";
            iconColorHex = "D3D3D3";
            darkTheme = true;
        } else {
            backgroundColorHex = "FFFFFF";
            textColorHex = "000000";
            iconColorHex = "000000";
            darkTheme = false;
        }

        // From API 23 the current visibility flags are read and, in light theme only, the light
        // status-bar flag (and from API 26 the light navigation-bar flag) is ORed in so bar icons
        // draw dark on the white bars. Flags are only added here, never removed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int origninalFlag = activity.getWindow().getDecorView().getSystemUiVisibility();
            if (!darkTheme) {
                origninalFlag |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    origninalFlag = origninalFlag | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
                }
            }
            activity.getWindow().getDecorView().setSystemUiVisibility(origninalFlag);
            activity.getWindow().setStatusBarColor(Color.parseColor("#" + backgroundColorHex));
            activity.getWindow().setNavigationBarColor(Color.parseColor("#" + backgroundColorHex));
        } else {
            // Below API 23 the light-bar flags are not available, so only the bar-background flag
            // and the bar colours are set.
            Window w = activity.getWindow();
            w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            w.setNavigationBarColor(Color.parseColor("#" + backgroundColorHex));
            w.setStatusBarColor(Color.parseColor("#" + backgroundColorHex));
        }

        // Worked example on 1080 x 1920: spacing 36, gap 108, dotSize 180, keyWidth 270 and
        // keyHeight 240. The header then gets 960 - 108 = 852 px and the footer 960 + 108 = 1068
        // px, together filling the height, and the four key rows take 960 px of the footer.
        spacing = screenWidth / 30;
        gap = (screenWidth / 5) / 2;
        dotSize = (screenWidth / 6);
        keyWidth = (screenWidth / 4);
        keyHeight = (screenHeight / 2) / 4;


        LinearLayout main = new LinearLayout(context);
        LinearLayout.LayoutParams mainParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        main.setLayoutParams(mainParams);
        main.setOrientation(LinearLayout.VERTICAL);
        main.setBackgroundColor(Color.parseColor("#" + backgroundColorHex));
        LauncherUtils.setupRootLayout(main);



        LinearLayout header = new LinearLayout(context);
        LinearLayout.LayoutParams a1l = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (screenHeight / 2) - gap);
        header.setLayoutParams(a1l);
        header.setBackgroundColor(Color.TRANSPARENT);
        header.setGravity(Gravity.CENTER);
        header.setOrientation(LinearLayout.VERTICAL);

        ImageView stampView = new ImageView(context);
        // The icon is 10 padding units square (180 px at 1080 wide) with one unit of inner
        // padding, drawn over an oval outline in the text colour.
        LinearLayout.LayoutParams a1o = new LinearLayout.LayoutParams(padding * 10, padding * 10);
        stampView.setLayoutParams(a1o);
        stampView.setPadding(padding, padding, padding, padding);
        stampView.setImageResource(R.drawable.open_key);
        stampView.setColorFilter(Color.parseColor("#" + iconColorHex));
        header.addView(stampView);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setStroke(8, Color.parseColor("#" + textColorHex));
        gradientDrawable.setShape(GradientDrawable.OVAL);
        gradientDrawable.setCornerRadius(10);
        stampView.setBackgroundDrawable(gradientDrawable);

        TextView topic = new TextView(context);
        LinearLayout.LayoutParams et2a = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        topic.setLayoutParams(et2a);
        // The margin is set after the params are attached, but on the same object, so the top
        // margin still applies at layout.
        et2a.setMargins(0, padding * 3, 0, 0);
        topic.setText(resources.getString(R.string.openLock));
        topic.setGravity(Gravity.CENTER);
        topic.setBackgroundColor(Color.TRANSPARENT);
        header.addView(topic);
        LauncherUtils.styleText(topic, 18, textStyle, textColorHex, typeface, Color.TRANSPARENT);


        TextView welcomeAny = new TextView(context);
        LinearLayout.LayoutParams rrb = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        rrb.setMargins(0, padding, 0, 0);
        welcomeAny.setLayoutParams(rrb);
        welcomeAny.setGravity(Gravity.CENTER);
        LauncherUtils.styleText(welcomeAny, 14, textStyle, textColorHex, typeface, Color.TRANSPARENT);
        welcomeAny.setText(resources.getString(R.string.pleaseEnterPass));
        welcomeAny.setPadding(0, spacing / 2, 0, spacing / 2);
        header.addView(welcomeAny);

        LinearLayout pinBoxContainer = new LinearLayout(context);
        // The box row is screenWidth - dotSize wide and dotSize/2 + dotSize/6 high, e.g. 900 x 120
        // px at 1080 wide. Margins on box 2 (both sides) and box 3 (right side) put one spacing
        // between each neighbouring pair of boxes.
        LinearLayout.LayoutParams a1ll = new LinearLayout.LayoutParams(screenWidth - dotSize, dotSize / 2 + dotSize / 6);
        a1ll.setMargins(0, 0, 0, 0);
        pinBoxContainer.setLayoutParams(a1ll);
        pinBoxContainer.setGravity(Gravity.CENTER);
        pinBoxContainer.setOrientation(LinearLayout.HORIZONTAL);
        GradientDrawable gradientDrawableg = new GradientDrawable();
        gradientDrawableg.setStroke(2, Color.parseColor("#" + textColorHex));
        gradientDrawableg.setShape(GradientDrawable.RECTANGLE);
        gradientDrawableg.setCornerRadius(10);
        pinBoxContainer.setBackgroundDrawable(gradientDrawableg);
        header.addView(pinBoxContainer);

        pinBox1 = new TextView(context);
        LinearLayout.LayoutParams b1c = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        pinBox1.setLayoutParams(b1c);
        pinBox1.setGravity(Gravity.CENTER);
        LauncherUtils.styleText(pinBox1, 14, textStyle, textColorHex, typeface, Color.TRANSPARENT);
        pinBox1.setText("_");
        pinBoxContainer.addView(pinBox1);

        pinBox2 = new TextView(context);
        LinearLayout.LayoutParams b2c = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        b2c.setMargins(spacing, 0, spacing, 0);
        pinBox2.setLayoutParams(b2c);
        pinBox2.setGravity(Gravity.CENTER);
        LauncherUtils.styleText(pinBox2, 14, textStyle, textColorHex, typeface, Color.TRANSPARENT);
        pinBox2.setText("_");
        pinBoxContainer.addView(pinBox2);

        pinBox3 = new TextView(context);
        LinearLayout.LayoutParams b3c = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        b3c.setMargins(0, 0, spacing, 0);
        pinBox3.setLayoutParams(b3c);
        pinBox3.setGravity(Gravity.CENTER);
        LauncherUtils.styleText(pinBox3, 14, textStyle, textColorHex, typeface, Color.TRANSPARENT);
        pinBox3.setText("_");
        pinBoxContainer.addView(pinBox3);

        pinBox4 = new TextView(context);
        LinearLayout.LayoutParams b4c = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        b4c.setMargins(0, 0, 0, 0);
        pinBox4.setLayoutParams(b4c);
        pinBox4.setGravity(Gravity.CENTER);
        LauncherUtils.styleText(pinBox4, 14, textStyle, textColorHex, typeface, Color.TRANSPARENT);
        pinBox4.setText("_");
        pinBoxContainer.addView(pinBox4);


        // Forgot-password link, right-aligned across the full width with five padding units on the
        // right; code 4 opens the reset screen.
        TextView resetAny = new TextView(context);
        LinearLayout.LayoutParams a3c = new LinearLayout.LayoutParams(screenWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
        a3c.setMargins(0, 0, 0, 0);
        resetAny.setLayoutParams(a3c);
        resetAny.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
        resetAny.setText(resources.getString(R.string.forgotPass));
        LauncherUtils.styleText(resetAny, 14, textStyle, textColorHex, typeface, Color.TRANSPARENT);
        resetAny.setPadding(screenWidth / 60, (screenWidth / 60) * 3 / 2, (screenWidth / 60) * 5, screenWidth / 60);
        header.addView(resetAny);
        resetAny.setOnClickListener(new KeyClickListener(this, 4));

        main.addView(header);

        LinearLayout footer = new LinearLayout(context);
        LinearLayout.LayoutParams a2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (screenHeight / 2) + gap);
        footer.setLayoutParams(a2);
        footer.setBackgroundColor(Color.TRANSPARENT);
        footer.setOrientation(LinearLayout.VERTICAL);


        // Keypad codes: keys 1 to 7 use 5 to 11, key 8 uses 12 (the listener's default branch),
        // key 9 uses 0 and key 0 uses 2; back is 1 and clear is 3. Changing a code changes what
        // the key does.
        LinearLayout row1 = new LinearLayout(context);
        LinearLayout.LayoutParams ar1 = new LinearLayout.LayoutParams(screenWidth, keyHeight);
        row1.setLayoutParams(ar1);
        row1.setGravity(Gravity.CENTER);
        row1.setOrientation(LinearLayout.HORIZONTAL);
        footer.addView(row1);
        LinearLayout akey1 = createKeyButton(row1, "1", keyWidth, keyHeight);
        akey1.setOnClickListener(new KeyClickListener(this, 5));
        LinearLayout akey2 = createKeyButton(row1, "2", keyWidth, keyHeight);
        akey2.setOnClickListener(new KeyClickListener(this, 6));
        LinearLayout akey3 = createKeyButton(row1, "3", keyWidth, keyHeight);
        akey3.setOnClickListener(new KeyClickListener(this, 7));


        LinearLayout row2 = new LinearLayout(context);
        LinearLayout.LayoutParams ar2 = new LinearLayout.LayoutParams(screenWidth, keyHeight);
        row2.setLayoutParams(ar2);
        row2.setGravity(Gravity.CENTER);
        row2.setOrientation(LinearLayout.HORIZONTAL);
        footer.addView(row2);
        LinearLayout a2Layout = createKeyButton(row2, "4", keyWidth, keyHeight);
        a2Layout.setOnClickListener(new KeyClickListener(this, 8));
        LinearLayout a3Layout = createKeyButton(row2, "5", keyWidth, keyHeight);
        a3Layout.setOnClickListener(new KeyClickListener(this, 9));
        LinearLayout a4Layout = createKeyButton(row2, "6", keyWidth, keyHeight);
        a4Layout.setOnClickListener(new KeyClickListener(this, 10));


        LinearLayout row3 = new LinearLayout(context);
        LinearLayout.LayoutParams ar3 = new LinearLayout.LayoutParams(screenWidth, keyHeight);
        row3.setLayoutParams(ar3);
        row3.setOrientation(LinearLayout.HORIZONTAL);
        row3.setGravity(Gravity.CENTER);
        footer.addView(row3);
        LinearLayout a4Layout1 = createKeyButton(row3, "7", keyWidth, keyHeight);
        a4Layout1.setOnClickListener(new KeyClickListener(this, 11));
        LinearLayout a3Layout1 = createKeyButton(row3, "8", keyWidth, keyHeight);
        a3Layout1.setOnClickListener(new KeyClickListener(this, 12));
        LinearLayout a1Layout1 = createKeyButton(row3, "9", keyWidth, keyHeight);
        a1Layout1.setOnClickListener(new KeyClickListener(this, 0));


        LinearLayout row4 = new LinearLayout(context);
        LinearLayout.LayoutParams ar4 = new LinearLayout.LayoutParams(screenWidth, keyHeight);
        row4.setLayoutParams(ar4);
        row4.setGravity(Gravity.CENTER);
        row4.setOrientation(LinearLayout.HORIZONTAL);
        footer.addView(row4);
        // The back label is read from the context resources, while the clear label goes through
        // the launcher's StringResolver.
        LinearLayout backKey = createKeyButton(row4, context.getResources().getString(R.string.back), keyWidth, keyHeight);
        backKey.setOnClickListener(new KeyClickListener(this, 1));
        LinearLayout zeroKey = createKeyButton(row4, "0", keyWidth, keyHeight);
        zeroKey.setOnClickListener(new KeyClickListener(this, 2));
        LinearLayout clrKey = createKeyButton(row4, resources.getString(R.string.clr), keyWidth, keyHeight);
        clrKey.setOnClickListener(new KeyClickListener(this, 3));

        main.addView(footer);

        return main;
    }

    /**
     * Puts a digit into the first slot whose box shows "_", scanning left to right, and marks that
     * box "*"; with all four filled the digit is dropped. Whenever box 4 is filled afterwards, the
     * four typed digits are checked against the saved password.
     */
    public static void appendDigit(final PasswordLockFragment fragment, final String digit) {
        // Read on every call; with no password saved the default "" can never equal four
        // concatenated digits, so every attempt is rejected.
        final String password = fragment.settings.getString(R.string.pref_key__saved_password,"");
        if (DrawingUtils.textEqualsIgnoreCase(fragment.pinBox1,"_")) {
            fragment.typed1 = digit;
            fragment.pinBox1.setText("*");
        } else if (DrawingUtils.textEqualsIgnoreCase(fragment.pinBox2,"_")) {
            fragment.typed2 = digit;
            fragment.pinBox2.setText("*");
        } else if (DrawingUtils.textEqualsIgnoreCase(fragment.pinBox3,"_")) {
            fragment.typed3 = digit;
            fragment.pinBox3.setText("*");
        } else if (DrawingUtils.textEqualsIgnoreCase(fragment.pinBox4,"_")) {
            fragment.typed4 = digit;
            fragment.pinBox4.setText("*");
        }

        if(!DrawingUtils.textEqualsIgnoreCase(fragment.pinBox4,"_")) {
            // Example: keys 1, 2, 3, 4 give "1234", which must equal the saved string exactly.
            final String completedString = fragment.typed1+fragment.typed2+fragment.typed3+fragment.typed4;
            if(password.equals(completedString)) {
                final Intent returnIntent = new Intent();
                returnIntent.putExtra("pkgName", fragment.targetPackage);
                returnIntent.putExtra("activityName", fragment.targetActivity);
                returnIntent.putExtra("appName", fragment.targetAppName);
                // The target is reported through result code 1001 with the same three values the
                // fragment received, before any action-specific step.
                fragment.activity.setResult(1001, returnIntent);
                if(fragment.action.equals("locked_app_fragment"))
                {
                    // For a locked app fragment the shared LauncherState.isLoading flag is raised
                    // before the lock screen closes.
                    LauncherState.isLoading = true;
                    LauncherUtils.closeTopFragment(fragment.launcher);
                }
                else if(fragment.action.equals("launch"))
                {
                    final AppLaunchInfo appLaunchInfo = new AppLaunchInfo();
                    appLaunchInfo.appName = fragment.targetAppName;
                    appLaunchInfo.packageName = fragment.targetPackage;
                    appLaunchInfo.activityName = fragment.targetActivity;
                    appLaunchInfo.isLocked = false;
                    // The lock screen closes first, then the app is launched with isLocked false
                    // and the launch recorded.
                    LauncherUtils.closeTopFragment(fragment.launcher);
                    LauncherUtils.launchAppAndRecord(fragment.context, appLaunchInfo, fragment.settings);
                }
                else if(fragment.action.equals("uninstall"))
                {
                    // Uninstall is started before the lock screen closes.
                    LauncherUtils.uninstallApp(fragment.activity, fragment.targetPackage, fragment.targetActivity, fragment.settings);
                    LauncherUtils.closeTopFragment(fragment.launcher);
                }
            }else {
                // Wrong PIN: both the typed digits and the box markers are reset so the next digit
                // goes back to slot 1, and a toast reports the failure.
                fragment.typed1 = "";
                fragment.typed2 = "";
                fragment.typed3 = "";
                fragment.typed4 = "";

                fragment.pinBox1.setText("_");
                fragment.pinBox2.setText("_");
                fragment.pinBox3.setText("_");
                fragment.pinBox4.setText("_");
                Toast.makeText(fragment.context, fragment.resources.getString(R.string.wrongPass) , Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Adds a transparent cell of width x height to parent with a grey bordered square label
     * inside, 70% of the cell height per side (168 px for a 240 px key). The outer cell is
     * returned so the caller puts the click listener on the whole cell. It reads context, padding,
     * textStyle, typeface and textColorHex, so it must run after onCreateView has set them.
     */
    public final LinearLayout createKeyButton(LinearLayout parent, final String text, final int width, final int height) {
        LinearLayout keyLayout = new LinearLayout(context);
        LinearLayout.LayoutParams keyLayoutar = new LinearLayout.LayoutParams(width, height);
        keyLayout.setLayoutParams(keyLayoutar);
        keyLayout.setGravity(Gravity.CENTER);
        keyLayout.setOrientation(LinearLayout.VERTICAL);
        keyLayout.setBackgroundColor(Color.TRANSPARENT);
        keyLayout.setPadding(padding, padding, padding, padding);
        parent.addView(keyLayout);

        TextView keyButton = new TextView(context);
        LinearLayout.LayoutParams keyButtonar = new LinearLayout.LayoutParams(height * 70 / 100, height * 70 / 100);
        keyButton.setLayoutParams(keyButtonar);
        keyButton.setText(text);
        keyButton.setGravity(Gravity.CENTER);
        LauncherUtils.styleText(keyButton, 18, textStyle, textColorHex, typeface, Color.TRANSPARENT);
        keyButton.setBackgroundColor(Color.GRAY);
        keyButton.setPadding(padding, padding, padding, padding);
        LauncherUtils.applyBorder(keyButton, textColorHex, padding / 3);
        keyLayout.addView(keyButton);
        return keyLayout;
    }

    /**
     * Gives a 100 ms vibration as key feedback. Any exception, including one from a null service,
     * is caught and printed, so a failed vibration does not throw out of the click handler.
     */
    public static void vibrate2(final PasswordLockFragment fragment) {
        try {
            ((Vibrator) fragment.launcher.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(100);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
