/*
 * Builds the font settings screen in code on top of an inflated layout: a header row with a back
 * button and centred title, a thin divider, a two-page pager below the header, and a tab bar
 * pinned to the bottom. The light or dark palette is chosen from the launcher's settings on every
 * view creation and kept in static fields. The static selectedTab picks the opening page, title
 * and tab tints. A TabPageListener, given the pager, tabs and icon padding, is attached last. A
 * back press removes two entries from the fragment manager's list and then closes the top
 * fragment.
 */
package app.fontsettings;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.base.BaseLauncherFragment;
import app.color.DrawingUtils;
import app.common.ClickDispatcher;
import app.gms.check.StringResolver;
import app.util.AppSettings;
import util.LauncherUtils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.alvaria.moderntheme.launcher.Launcher;
import com.alvaria.moderntheme.launcher.R;
import com.alvaria.moderntheme.launcher.utils.TabViewPager;

import java.util.List;

public class FontSettingsFragment extends BaseLauncherFragment {
    /**
     * Font size value read from the launcher settings and passed to styleTextView for the title.
     */
    public int themeStyle;
    public TextView titleView;
    /**
     * Unlike the static colours below, this value keeps its leading '#', so it is parsed as is.
     */
    public String inactiveTabColor = "#b9b9b9";
    public Launcher launcher;
    public Context context;
    public AppSettings theme;
    public int screenWidth;
    public int gridUnit;
    public int screenHeight;
    public Typeface typeface;
    public StringResolver resources;
    /**
     * Hex colours stored without the '#'; each use puts "#" in front before parsing. They are
     * reassigned on every onCreateView.
     */
    public static String backgroundColor;
    public static String dividerColor;
    public static String iconColor;
    public static String textColor;
    /**
     * Static, so the chosen tab carries over to later instances of this fragment; 0 opens the font
     * type page and 1 the font size page.
     */
    public static int selectedTab;

    @Override
    public final boolean dispatchBackPress() {
        // Returns true so the back press counts as handled once the system bars are reset and the
        // top fragment is closed.
        launcher.resetSystemBars();
        // Remove the two topmost entries from the fragment list
        List fragments = this.launcher.getSupportFragmentManager().getFragments();
        fragments.remove(fragments.size() - 1);
        fragments.remove(fragments.size() - 1);
        LauncherUtils.closeTopFragment(launcher);

        return true;
    }

    @Override
    public final boolean dispatchBackFallback() {
        // Closes any open folder or popup through the launcher and reports the event as handled.
        LauncherUtils.closeFolderOrPopup(launcher);
        return true;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {

        context = getContext();
        // The cast requires the hosting activity to be a Launcher, whose appSettings and
        // stringResolver are read below.
        launcher = (Launcher) getActivity();

        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;

        // Base spacing unit, one sixtieth of the width: on a 1080 px wide screen it is 18 px, so
        // tab icons get 36 px padding.
        gridUnit = screenWidth / 60;
        theme = launcher.appSettings;
        resources = launcher.stringResolver;
        typeface = theme.getTypeface();
        themeStyle = theme.getFontSize();

        // Dark mode uses a black background with white text and light grey icons; light mode swaps
        // to white with black text and icons.
        if (theme.isDarkModeEnabled()) {
            backgroundColor = "000000";
            textColor = "FFFFFF";
            iconColor = "D3D3D3";
            dividerColor = "282828";
            inactiveTabColor = "#909090";
        } else {
            backgroundColor = "FFFFFF";
            textColor = "000000";
            iconColor = "000000";
            dividerColor = "E8E8E8";
            inactiveTabColor = "#b9b9b9";
        }

        // The cast requires the root of activity_font_setting to be a RelativeLayout.
        View layout = (RelativeLayout) layoutInflater.inflate(R.layout.activity_font_setting, viewGroup, false);
        RelativeLayout main = layout.findViewById(R.id.mainBackFont);
        main.setBackgroundColor(Color.parseColor("#" + backgroundColor));
        main.setClickable(false);
        LauncherUtils.setDefaultClickListener(main);

        LinearLayout elementlayout = new LinearLayout(context);
        elementlayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        elementlayout.setOrientation(LinearLayout.VERTICAL);
        elementlayout.setBackgroundColor(Color.parseColor("#" + backgroundColor));
        main.addView(elementlayout);

        // Header height is one eighth of the width, e.g. 1080 / 8 = 135 px. The back button is a
        // 135 px square with 135 / 4 = 33 px padding.
        int titlesize = screenWidth / 8;
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, titlesize));
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        elementlayout.addView(linearLayout);


        int imageSize = titlesize / 4;
        // creating ImageView
        ImageView back_button = new ImageView(context);
        back_button.setLayoutParams(new LinearLayout.LayoutParams(titlesize, titlesize));
        back_button.setPadding(imageSize, imageSize, imageSize, imageSize);
        back_button.setImageDrawable(resources.getDrawable(R.drawable.ic_back));
        back_button.setColorFilter(Color.parseColor("#" + iconColor));
        linearLayout.addView(back_button);

        // The back button's click goes to a ClickDispatcher built with this fragment and the code
        // 4.
        back_button.setOnClickListener(new ClickDispatcher(this, 4));


        //Create The TextView
        titleView = new TextView(context);
        LinearLayout.LayoutParams linearLayoutParam = new LinearLayout.LayoutParams(screenWidth, titlesize, 1);
        // The right margin equals the back button's width, so the centred title sits in the middle
        // of the whole screen, not just of the space left of the button.
        linearLayoutParam.setMargins(0, 0, titlesize, 0);
        titleView.setLayoutParams(linearLayoutParam);
        LauncherUtils.styleTextView(titleView, 18, themeStyle, textColor, typeface, 1);
        titleView.setGravity(Gravity.CENTER);
        linearLayout.addView(titleView);

        //Create The dividerview
        RelativeLayout dividerview = new RelativeLayout(context);
        dividerview.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 1));
        dividerview.setBackgroundColor(Color.parseColor("#" + dividerColor));
        elementlayout.addView(dividerview);

        int padding;
        final TabViewPager viewPager = layout.findViewById(R.id.tab_Pager);
        viewPager.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        // Shifts the pager down by the header height so it starts below the title row. Float
        // division gives 135.5 for a 1084 px width, where titlesize is 135.
        viewPager.setY((float) (screenWidth / 8.0));
        viewPager.setBackgroundColor(Color.parseColor("#" + backgroundColor));
        viewPager.setPagingEnabled(false);
        // With only two pages, a limit of 1 keeps the page that is not shown alive.
        viewPager.setOffscreenPageLimit(1);
        // Kind 0 makes the adapter serve FontTypeFragment at index 0 and FontSizeFragment at index
        // 1.
        viewPager.setAdapter(new app.fontsettings.FontSettingsPagerAdapter(((FragmentActivity) this.context).getSupportFragmentManager(), 0));
        viewPager.setCurrentItem(selectedTab);
        // Any value other than 0 shows the font size title.
        if (selectedTab == 0)
            titleView.setText(resources.getString(R.string.font_type));
        else
            titleView.setText(resources.getString(R.string.font_size));

        AppBarLayout appBarLayout = layout.findViewById(R.id.appbar);
        // The tab bar is one twelfth of the screen height and pinned to the bottom, e.g. 200 px on
        // a 2400 px tall screen.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(screenWidth, screenHeight / 12);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        appBarLayout.setLayoutParams(params);
        appBarLayout.setBackgroundColor(Color.parseColor("#" + backgroundColor));

        TabLayout tabs = layout.findViewById(R.id.tabs);
        tabs.setLayoutParams(new AppBarLayout.LayoutParams(screenWidth, screenHeight / 12));
        // Creates one tab per adapter page. Because getCount returns 2, the getTabAt(0) and
        // getTabAt(1) calls below find tabs.
        tabs.setupWithViewPager(viewPager);
        tabs.setBackgroundColor(Color.parseColor("#" + backgroundColor));

        View tabtwo = null;
        ImageView tabImage1;
        ImageView tabImage2;

        // Fragment's cached layout inflater, created on first use
        LayoutInflater inflater = getLayoutInflater();
        // Inflated with no parent; the tab receives it through setCustomView.
        View tabzero = inflater.inflate(R.layout.customtab, null);
        TabLayout.Tab e = tabs.getTabAt(0);
        // Also refreshes the tab's view.
        e.setCustomView(tabzero);

        tabImage1 = tabzero.findViewById(R.id.tabimage);
        tabImage1.setImageDrawable(resources.getDrawable(R.drawable.ic_font_type));
        DrawingUtils.setImageColor(new StringBuilder("#"), iconColor, tabImage1);
        padding = gridUnit * 2;
        tabImage1.setPadding(padding, padding, padding, padding);
        tabzero.setBackgroundColor(Color.parseColor("#" + backgroundColor));

        inflater = getLayoutInflater();
        tabtwo = inflater.inflate(R.layout.customtab, null);
        e = tabs.getTabAt(1);
        e.setCustomView(tabtwo);

        tabImage2 = tabtwo.findViewById(R.id.tabimage);
        tabImage2.setImageDrawable(resources.getDrawable(R.drawable.ic_font_size));
        DrawingUtils.setImageColor(new StringBuilder("#"), iconColor, tabImage2);
        padding = gridUnit * 2;
        tabImage2.setPadding(padding, padding, padding, padding);
        tabtwo.setBackgroundColor(Color.parseColor("#" + backgroundColor));
        // The active tab keeps the icon colour and the other is tinted with inactiveTabColor. A
        // selectedTab other than 0 or 1 leaves both in the icon colour.
        if (selectedTab == 0) {
            DrawingUtils.setImageColor(new StringBuilder("#"), iconColor, tabImage1);
            tabImage2.setColorFilter(Color.parseColor(inactiveTabColor));
        }
        if (selectedTab == 1) {
            tabImage1.setColorFilter(Color.parseColor(inactiveTabColor));
            DrawingUtils.setImageColor(new StringBuilder("#"), iconColor, tabImage2);
        }


        // padding holds gridUnit * 2 from its last assignment, the same padding used for both tab
        // icons.
        viewPager.addOnPageChangeListener(new TabPageListener(this, viewPager, tabs, padding));

        return main;
    }
}
