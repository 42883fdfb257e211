/*
 * Builds the theme screen's top bar entirely in code. onCreateView reads the launcher's settings
 * and strings, picks a dark or light palette from the dark-mode setting, tints the system bars to
 * the background color, starts a BackgroundTask on this fragment and then assembles a root
 * LinearLayout with a header of back button and centered title above a one-pixel divider. The
 * palette is kept in fields as hex strings without the leading "#", which is added wherever a
 * color is parsed. A back press closes the top fragment, and the fallback closes an open folder or
 * popup.
 */
package app.image;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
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

import androidx.fragment.app.FragmentActivity;

import com.alvaria.moderntheme.launcher.Launcher;
import com.alvaria.moderntheme.launcher.R;

import java.util.ArrayList;

import app.base.BaseLauncherFragment;
import app.report.BackgroundTask;
import app.common.ClickDispatcher;
import app.curve.ViewHelper;
import app.util.AppSettings;
import util.LauncherUtils;
import app.gms.check.StringResolver;

public class ThemeFragment2 extends BaseLauncherFragment {

    public Context context;
    public FragmentActivity activity;
    public Launcher launcher;
    public AppSettings settings;
    public StringResolver strings;
    public Typeface typeface;
    public LinearLayout rootLayout;
    public TextView titleView;

    public int screenWidth;
    public int screenHeight;
    public int margin;

    public String backgroundColor;
    public String primaryTextColor;
    public String iconColor;
    public String dividerColor;
    public boolean isDarkTheme;
    public ArrayList themes;
    public int textColor;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final boolean dispatchBackPress() {
        // Back closes the topmost fragment on the launcher; true is returned in every case.
        LauncherUtils.closeTopFragment(launcher);
        return true;
    }

    @Override
    public final boolean dispatchBackFallback() {
        // The fallback path closes an open folder or popup instead, also returning true
        // unconditionally.
        LauncherUtils.closeFolderOrPopup(launcher);
        return true;
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        context = getContext();
        activity = getActivity();
        // The host activity must be a Launcher, or this cast throws ClassCastException; settings
        // and strings are read from it.
        launcher = (Launcher) activity;
        settings = launcher.appSettings;
        strings = launcher.stringResolver;
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;

        // Spacing unit of one sixtieth of the screen width, e.g. 18 px on a 1080 px wide display.
        margin = screenWidth / 60;

        settings.getThemeColor();

        typeface = settings.getTypeface();
        // Both branches set every palette field, so later parsing always has a color string to
        // work with.
        if (settings.isDarkModeEnabled()) {
            backgroundColor = "000000";
            primaryTextColor = "FFFFFF";
            iconColor = "D3D3D3";
            dividerColor = "282828";
            isDarkTheme = true;
        } else {
            backgroundColor = "FFFFFF";
            primaryTextColor = "000000";
            iconColor = "000000";
            dividerColor = "E8E8E8";
            isDarkTheme = false;
        }

        // Light status bar icons need API 23 and light navigation bar icons API 26, so those flags
        // are added only on those levels and only for the light palette.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int uiVisibility = activity.getWindow().getDecorView().getSystemUiVisibility();

            if (!isDarkTheme) {
                uiVisibility |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    uiVisibility |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
                }
            }

            // The flags read from the decor view are written back with just the light-bar bits
            // added, so other visibility bits survive.
            activity.getWindow().getDecorView().setSystemUiVisibility(uiVisibility);

            ViewHelper.setStatusBarColorHex(new StringBuilder("#"), backgroundColor, activity.getWindow());

            activity.getWindow().setNavigationBarColor(Color.parseColor("#" + backgroundColor));
        } else {
            Window w = activity.getWindow();
            // Adds FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, which the platform needs for the bar colors
            // set next to be drawn.
            w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            activity.getWindow().setNavigationBarColor(Color.parseColor("#" + backgroundColor));
            ViewHelper.setStatusBarColorHex(new StringBuilder("#"), backgroundColor, activity.getWindow());
        }

        new BackgroundTask(this).execute();

        // Root layout
        rootLayout = new LinearLayout(context);
        rootLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        rootLayout.setBackgroundColor(Color.parseColor("#" + backgroundColor));



        // === HEADER ===
        LinearLayout.LayoutParams headerParams = new LinearLayout.LayoutParams(screenWidth, screenWidth / 8);

        // The header row is screenWidth / 8 tall, the same as the square back button, e.g. 135 px
        // at width 1080.
        LinearLayout headerLayout = new LinearLayout(context);
        headerLayout.setLayoutParams(headerParams);
        headerLayout.setOrientation(LinearLayout.HORIZONTAL);
        headerLayout.setBackgroundColor(Color.TRANSPARENT);
        rootLayout.addView(headerLayout);

        // Back button
        ImageView back = new ImageView(context);
        int BACK_ICON_SIZE = screenWidth / 8;
        LinearLayout.LayoutParams imgBackParam = new LinearLayout.LayoutParams(BACK_ICON_SIZE, BACK_ICON_SIZE);
        back.setLayoutParams(imgBackParam);
        // Quarter-size padding shrinks the drawn arrow inside the touch area; 135 / 4 gives 33 px
        // after integer division.
        int PADDING = BACK_ICON_SIZE / 4;
        back.setPadding(PADDING,PADDING,PADDING,PADDING);
        back.setImageResource(R.drawable.ic_back);
        back.setColorFilter(Color.parseColor("#" + iconColor));
        headerLayout.addView(back);
        // Clicks are handed to ClickDispatcher along with this fragment and the code 9.
        back.setOnClickListener(new ClickDispatcher(this,9));

        // Title view
        titleView = new TextView(context);
        // Weight 1 lets the title fill the row after the back button; a right margin as wide as
        // the button balances it, so Gravity.CENTER puts the text at the screen's center, not the
        // center of the remaining space.
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(screenWidth, BACK_ICON_SIZE, 1f);
        titleParams.setMargins(0, 0, BACK_ICON_SIZE, 0);
        titleView.setLayoutParams(titleParams);
        titleView.setBackgroundColor(Color.TRANSPARENT);
        titleView.setText(strings.getString(R.string.theme));
        LauncherUtils.styleTextView(titleView, 18, textColor, primaryTextColor, typeface, 1);
        titleView.setGravity(Gravity.CENTER);
        headerLayout.addView(titleView);

        // Divider
        RelativeLayout dividerLine = new RelativeLayout(context);
        // Height 1 is in pixels, giving a hairline divider.
        LinearLayout.LayoutParams dividerLineParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
        dividerLine.setLayoutParams(dividerLineParams);
        dividerLine.setBackgroundColor(Color.parseColor("#" + dividerColor));
        rootLayout.addView(dividerLine);


        LauncherUtils.setDefaultClickListener(rootLayout);
        return rootLayout;
    }

}
