/*
 * Builds the wallpaper gallery page inside the launcher: a themed header with a back button and
 * title, a thin divider, and a vertically scrolling RecyclerView of wallpaper entries.
 * onCreateView pulls the display size, font, font size and dark-mode flag from the host Launcher's
 * AppSettings. It turns the dark-mode flag into a black or white palette and paints the window's
 * status and navigation bars with the page background. It then fills a fixed list of 143 integer
 * identifiers and hands that list, the sizes and the styling to a SwipeStateRight adapter, which
 * renders the grid.
 */
package app.wallpaper;

import app.base.BaseLauncherFragment;
import app.cache.ImageCache;
import app.common.ClickDispatcher;
import app.gms.check.StringResolver;
import app.util.AppSettings;
import util.LauncherUtils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvaria.moderntheme.launcher.Launcher;
import com.alvaria.moderntheme.launcher.R;
import com.alvaria.moderntheme.launcher.utils.WrapContentGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment that shows the wallpaper list; the two back handlers route back presses to
 * LauncherUtils, and all view building happens in onCreateView.
 */
public class WallpaperGalleryFragment extends BaseLauncherFragment {

    /**
     * Every public field stays null or zero until onCreateView runs. The color fields hold six hex
     * digits without a leading '#', and each Color.parseColor call adds the '#' itself.
     */
    public Context context;
    public FragmentActivity activity;
    public Launcher launcher;
    public AppSettings settings;
    public StringResolver stringProvider;
    public int screenHeight;
    public int screenWidth;
    public String textColor;
    public String iconColor;
    public String backgroundColor;
    public Typeface typeface;
    public int textSize;
    public View view;
    public String dividerColor;
    public String wallpaperPath;

    /**
     * Handles the fallback back path by asking LauncherUtils to close a folder or popup on the
     * launcher, then returns true.
     */
    @Override
    public boolean dispatchBackFallback() {
        LauncherUtils.closeFolderOrPopup(launcher);
        return true;
    }
    /**
     * Handles a normal back press by closing the top fragment through LauncherUtils, then returns
     * true.
     */
    @Override
    public boolean dispatchBackPress() {
        LauncherUtils.closeTopFragment(launcher);
        return true;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Assembles the page from R.layout.activity_wallpaper and styles it. It must run after the
     * fragment is attached, because it reads getActivity(), the launcher's settings and the
     * display metrics before touching any view.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getContext();
        activity = getActivity();
        // The hosting activity must be a Launcher; any other activity makes this cast throw
        // ClassCastException.
        launcher = (Launcher) getActivity();
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        settings = launcher.appSettings;
        stringProvider = launcher.stringResolver;
        // The theme color string from settings is stored here and passed unchanged to the adapter
        // as its wallpaperPath argument.
        wallpaperPath = settings.getThemeColor();
        typeface = settings.getTypeface();
        textSize = settings.getFontSize();
        // Dark mode gives a black background with white text, light grey icons and a dark divider.
        // Light mode gives a white background with black text and icons and a light grey divider.
        if (settings.isDarkModeEnabled()) {
            backgroundColor = "000000";
            textColor = "FFFFFF";
            iconColor = "D3D3D3";
            dividerColor = "282828";
        } else {
            backgroundColor = "FFFFFF";
            textColor = "000000";
            iconColor = "000000";
            dividerColor = "E8E8E8";
        }
        // Match the system bars to the page background
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The current decor flags are the starting point and bits are only OR-ed in, never
            // cleared. Light mode asks for dark status-bar icons, and for dark navigation-bar
            // icons as well on API 26 and up.
            int flags = activity.getWindow().getDecorView().getSystemUiVisibility();
            if (!settings.isDarkModeEnabled()) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    flags |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
                }
            }
            activity.getWindow().getDecorView().setSystemUiVisibility(flags);
            // Both bars take the page background color, so they blend with the page.
            activity.getWindow().setStatusBarColor(Color.parseColor("#" + backgroundColor));
            activity.getWindow().setNavigationBarColor(Color.parseColor("#" + backgroundColor));
        } else {
            // Below API 23 the light-icon flags do not exist, so only the bar colors are set,
            // after enabling FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS.
            Window window = activity.getWindow();
            // let the window draw the system bar backgrounds
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // finally change the color
            window.setNavigationBarColor(Color.parseColor("#" + backgroundColor));
            window.setStatusBarColor(Color.parseColor("#" + backgroundColor));
        }

        /*  Create Main Layout */
        view = inflater.inflate(R.layout.activity_wallpaper, container, false);
        // The inflated root gets LauncherUtils' default click listener.
        LauncherUtils.setDefaultClickListener(view);

        /*  Base Page */
        LinearLayout basePage = view.findViewById(R.id.mainBackFont);
        basePage.setBackgroundColor(Color.parseColor("#" + backgroundColor));
        basePage.setOrientation(LinearLayout.VERTICAL);

        /*  Header Layout */
        Context newContext = context;
        LinearLayout headerLayout = view.findViewById(R.id.headerBase);
        // The header height is one eighth of the screen width, so a 1080 px wide screen gives a
        // 135 px header, and the icon padding below is 135 / 4 = 33 px on each side.
        int linearHeight = (int) screenWidth / 8;
        LinearLayout.LayoutParams header = new LinearLayout.LayoutParams(screenWidth, linearHeight);
        headerLayout.setLayoutParams(header);
        headerLayout.setOrientation(LinearLayout.HORIZONTAL);
        headerLayout.setBackgroundColor(Color.TRANSPARENT);

        /*  Back Button */
        int margin = linearHeight / 4;
        ImageView backButton = new ImageView(newContext);
        // The back button is one eighth of the screen wide and as tall as the header, so on a 1080
        // px screen it is a 135 x 135 cell.
        LinearLayout.LayoutParams backParams = new LinearLayout.LayoutParams(screenWidth / 8, linearHeight);
        backButton.setLayoutParams(backParams);
        backButton.setPadding(margin, margin,margin, margin);
        backButton.setImageResource(R.drawable.ic_back);
        backButton.setColorFilter(Color.parseColor("#" + iconColor));
        headerLayout.addView(backButton);
        // Clicks go to a ClickDispatcher built with this fragment and the code 10.
        backButton.setOnClickListener(new ClickDispatcher(this, 10));

        /*  Header Title */
        LinearLayout.LayoutParams textAppList = new LinearLayout.LayoutParams(screenWidth, linearHeight, 1f);
        TextView headerTitle = new TextView(newContext);
        // The right margin equals the back button's width. With weight 1 the title fills the rest
        // of the row, and the margin keeps its centered text in the middle of the whole screen
        // rather than the space after the button.
        textAppList.setMargins(0,0, screenWidth / 8, 0);
        headerTitle.setLayoutParams(textAppList);
        headerTitle.setText(stringProvider.getString(R.string.wallpaper));
        LauncherUtils.styleTextView(headerTitle, 18, textSize, textColor, typeface, 1);
        headerTitle.setGravity(Gravity.CENTER);
        headerLayout.addView(headerTitle);

        /* Separator */
        RelativeLayout tableLine = view.findViewById(R.id.divider);
        // The divider is a full-width line one pixel high, colored with dividerColor.
        LinearLayout.LayoutParams layoutParamsLine = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 1);
        tableLine.setLayoutParams(layoutParamsLine);
        tableLine.setBackgroundColor(Color.parseColor("#" + dividerColor));

        /* Wallpaper grid container */
        LinearLayout scrollLayout = view.findViewById(R.id.base);

        // Wallpaper Setup
        List<Integer> wallpaperList = new ArrayList<Integer>();

        // The list is filled in ascending order, four entries per group, and its order is the
        // order the adapter receives. It runs from 41 through 134, then 140 through 185, then 203
        // through 205, for 143 entries in all.
        wallpaperList.add(41);
        wallpaperList.add(42);
        wallpaperList.add(43);
        wallpaperList.add(44);

        wallpaperList.add(45);
        wallpaperList.add(46);
        wallpaperList.add(47);
        wallpaperList.add(48);

        wallpaperList.add(49);
        wallpaperList.add(50);
        wallpaperList.add(51);
        wallpaperList.add(52);

        wallpaperList.add(53);
        wallpaperList.add(54);
        wallpaperList.add(55);
        wallpaperList.add(56);

        wallpaperList.add(57);
        wallpaperList.add(58);
        wallpaperList.add(59);
        wallpaperList.add(60);

        wallpaperList.add(61);
        wallpaperList.add(62);
        wallpaperList.add(63);
        wallpaperList.add(64);

        wallpaperList.add(65);
        wallpaperList.add(66);
        wallpaperList.add(67);
        wallpaperList.add(68);

        wallpaperList.add(69);
        wallpaperList.add(70);
        wallpaperList.add(71);
        wallpaperList.add(72);

        wallpaperList.add(73);
        wallpaperList.add(74);
        wallpaperList.add(75);
        wallpaperList.add(76);

        wallpaperList.add(77);
        wallpaperList.add(78);
        wallpaperList.add(79);
        wallpaperList.add(80);

        wallpaperList.add(81);
        wallpaperList.add(82);
        wallpaperList.add(83);
        wallpaperList.add(84);

        wallpaperList.add(85);
        wallpaperList.add(86);
        wallpaperList.add(87);
        wallpaperList.add(88);

        wallpaperList.add(89);
        wallpaperList.add(90);
        wallpaperList.add(91);
        wallpaperList.add(92);

        wallpaperList.add(93);
        wallpaperList.add(94);
        wallpaperList.add(95);
        wallpaperList.add(96);

        wallpaperList.add(97);
        wallpaperList.add(98);
        wallpaperList.add(99);
        wallpaperList.add(100);

        wallpaperList.add(101);
        wallpaperList.add(102);
        wallpaperList.add(103);
        wallpaperList.add(104);

        wallpaperList.add(105);
        wallpaperList.add(106);
        wallpaperList.add(107);
        wallpaperList.add(108);

        wallpaperList.add(109);
        wallpaperList.add(110);
        wallpaperList.add(111);
        wallpaperList.add(112);

        wallpaperList.add(113);
        wallpaperList.add(114);
        wallpaperList.add(115);
        wallpaperList.add(116);

        wallpaperList.add(117);
        wallpaperList.add(118);
        wallpaperList.add(119);
        wallpaperList.add(120);

        wallpaperList.add(121);
        wallpaperList.add(122);
        wallpaperList.add(123);
        wallpaperList.add(124);

        wallpaperList.add(125);
        wallpaperList.add(126);
        wallpaperList.add(127);
        wallpaperList.add(128);

        wallpaperList.add(129);
        wallpaperList.add(130);
        wallpaperList.add(131);
        wallpaperList.add(132);

        wallpaperList.add(133);
        wallpaperList.add(134);
        // The sequence continues at 140 here, so 135 through 139 are not in the list.
        wallpaperList.add(140);
        wallpaperList.add(141);

        wallpaperList.add(142);
        wallpaperList.add(143);
        wallpaperList.add(144);
        wallpaperList.add(145);

        wallpaperList.add(146);
        wallpaperList.add(147);
        wallpaperList.add(148);
        wallpaperList.add(149);

        wallpaperList.add(150);
        wallpaperList.add(151);
        wallpaperList.add(152);
        wallpaperList.add(153);

        wallpaperList.add(154);
        wallpaperList.add(155);
        wallpaperList.add(156);
        wallpaperList.add(157);

        wallpaperList.add(158);
        wallpaperList.add(159);
        wallpaperList.add(160);
        wallpaperList.add(161);

        wallpaperList.add(162);
        wallpaperList.add(163);
        wallpaperList.add(164);
        wallpaperList.add(165);

        wallpaperList.add(166);
        wallpaperList.add(167);
        wallpaperList.add(168);
        wallpaperList.add(169);

        wallpaperList.add(170);
        wallpaperList.add(171);
        wallpaperList.add(172);
        wallpaperList.add(173);

        wallpaperList.add(174);
        wallpaperList.add(175);
        wallpaperList.add(176);
        wallpaperList.add(177);

        wallpaperList.add(178);
        wallpaperList.add(179);
        wallpaperList.add(180);
        wallpaperList.add(181);

        wallpaperList.add(182);
        wallpaperList.add(183);
        wallpaperList.add(184);
        wallpaperList.add(185);

        // After 185 the sequence resumes at 203, so only three entries follow.
        wallpaperList.add(203);
        wallpaperList.add(204);
        wallpaperList.add(205);

        // The shared ImageCache singleton is reset each time the view is created, before the
        // RecyclerView and its adapter are built.
        ImageCache.getInstance().reset();
        RecyclerView wrapperList = new RecyclerView(context, null);
        // The RecyclerView wraps its width and is centered horizontally. It takes the remaining
        // height through weight 1 inside the container found by R.id.base.
        LinearLayout.LayoutParams wrapperListParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1f);
        wrapperListParams.gravity = Gravity.CENTER_HORIZONTAL;
        wrapperList.setLayoutParams(wrapperListParams);
        // setHasFixedSize tells the RecyclerView that adapter changes do not alter its own size,
        // so it skips re-measuring itself for them.
        wrapperList.setHasFixedSize(true);
        scrollLayout.addView(wrapperList);
        // A WrapContentGridLayoutManager built with 3 is used through its LinearLayoutManager type
        // and set to vertical orientation before it is attached.
        LinearLayoutManager linearLayoutManager = new WrapContentGridLayoutManager(3);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        wrapperList.setLayoutManager(linearLayoutManager);
        // The adapter gets the identifier list, the screen size, the theme color string and the
        // text styling. The palette's text color is the only palette value passed on.
        SwipeStateRight adapter = new SwipeStateRight(context, activity, wallpaperList, screenWidth, screenHeight, wallpaperPath, textColor, textSize, typeface);
        wrapperList.setAdapter(adapter);
        return view;
    }
}
