/*
 * Keeps the two-tab header of FontSettingsFragment in step with its pager. On every page selection
 * it rebuilds both tab views from the customtab layout, colours their icons and sets the page
 * title. It reads shared state from FontSettingsFragment, both static (iconColor, backgroundColor,
 * textColor, selectedTab) and per instance (resources, theme, titleView, inactiveTabColor). Tab 0
 * is font type and tab 1 is font size, so the tab layout needs at least two tabs.
 */
package app.fontsettings;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.alvaria.moderntheme.launcher.R;
import com.alvaria.moderntheme.launcher.utils.TabViewPager;

import app.color.DrawingUtils;
import util.LauncherUtils;

public final class TabPageListener implements ViewPager.OnPageChangeListener {
    public final FontSettingsFragment fragment;
    public final TabViewPager pager;
    public final TabLayout tabLayout;
    public final int iconPadding;
    public TabPageListener(FontSettingsFragment fontSettingsFragment, TabViewPager tabViewPager, TabLayout tabLayout, int i) {
        this.fragment = fontSettingsFragment;
        this.pager = tabViewPager;
        this.tabLayout = tabLayout;
        this.iconPadding = i;
    }

    /**
     * Scroll progress is ignored; every update happens when a page is selected.
     */
    @Override
    public final void onPageScrolled(int position, float offset, int offsetPixels) {

    }

    @Override
    public final void onPageSelected(int position) {
        // tell the pager's adapter that its data changed
        if (pager.getAdapter() != null) {
            pager.getAdapter().notifyDataSetChanged();
        }
        Fragment hostFragment = this.fragment;
        LayoutInflater layoutInflater = hostFragment.getLayoutInflater();
        // A fresh tab view is inflated without a parent on each selection and attached to tab 0 by
        // setCustomView below, replacing the previous one.
        View inflate = layoutInflater.inflate(R.layout.customtab, null);
        TabLayout.Tab fontTypeTab = this.tabLayout.getTabAt(0);
        // Also refreshes the tab's view.
        fontTypeTab.setCustomView(inflate);
        ImageView imageView = (ImageView) inflate.findViewById(R.id.tabimage);
        imageView.setImageDrawable(this.fragment.resources.getDrawable(R.drawable.ic_font_type));
        DrawingUtils.setImageColor(new StringBuilder("#"), FontSettingsFragment.iconColor, imageView);
        int padding = this.iconPadding;
        // The padding given when the listener was built is applied to both icons.
        imageView.setPadding(padding, padding, padding, padding);
        inflate.setBackgroundColor(Color.parseColor("#" + FontSettingsFragment.backgroundColor));
        Fragment hostFragment2 = this.fragment;
        LayoutInflater layoutInflater2 = hostFragment2.getLayoutInflater();
        View inflate2 = layoutInflater2.inflate(R.layout.customtab, null);
        TabLayout.Tab fontSizeTab = this.tabLayout.getTabAt(1);
        fontSizeTab.setCustomView(inflate2);
        ImageView imageView2 = (ImageView) inflate2.findViewById(R.id.tabimage);
        imageView2.setImageDrawable(this.fragment.resources.getDrawable(R.drawable.ic_font_size));
        DrawingUtils.setImageColor(new StringBuilder("#"), FontSettingsFragment.iconColor, imageView2);
        int padding2 = this.iconPadding;
        imageView2.setPadding(padding2, padding2, padding2, padding2);
        inflate2.setBackgroundColor(Color.parseColor("#" + FontSettingsFragment.backgroundColor));
        // The selectedTab checks tint the icons from the static selection before the page position
        // is applied.
        if (FontSettingsFragment.selectedTab == 0) {
            DrawingUtils.setImageColor(new StringBuilder("#"), FontSettingsFragment.iconColor, imageView);
            imageView2.setColorFilter(Color.parseColor(this.fragment.inactiveTabColor));
        }
        if (FontSettingsFragment.selectedTab == 1) {
            imageView.setColorFilter(Color.parseColor(this.fragment.inactiveTabColor));
            DrawingUtils.setImageColor(new StringBuilder("#"), FontSettingsFragment.iconColor, imageView2);
        }
        // Both icons then get the inactive colour filter, after which setImageColor with iconColor
        // is applied only to the icon at the selected position.
        imageView.setColorFilter(Color.parseColor(this.fragment.inactiveTabColor));
        imageView2.setColorFilter(Color.parseColor(this.fragment.inactiveTabColor));
        // Position 1 shows the font size title. Any position other than 0 or 1 returns with both
        // icons inactive and the title untouched.
        if (position != 0) {
            if (position == 1) {
                DrawingUtils.setImageColor(new StringBuilder("#"), FontSettingsFragment.iconColor, imageView2);
                FontSettingsFragment fontSettingsFragment = this.fragment;
                fontSettingsFragment.titleView.setText(fontSettingsFragment.resources.getString(R.string.font_size));
                FontSettingsFragment fontSettingsFragment2 = this.fragment;
                LauncherUtils.styleTextView(fontSettingsFragment2.titleView, 18, fontSettingsFragment2.theme.getFontSize(), FontSettingsFragment.textColor, this.fragment.theme.getTypeface(), 1);
                return;
            }
            return;
        }
        // Position 0 highlights the font type icon and sets its title, restyled with the theme's
        // current size and typeface on every selection.
        DrawingUtils.setImageColor(new StringBuilder("#"), FontSettingsFragment.iconColor, imageView);
        FontSettingsFragment fontSettingsFragment3 = this.fragment;
        fontSettingsFragment3.titleView.setText(fontSettingsFragment3.resources.getString(R.string.font_type));
        FontSettingsFragment fontSettingsFragment4 = this.fragment;
        LauncherUtils.styleTextView(fontSettingsFragment4.titleView, 18, fontSettingsFragment4.theme.getFontSize(), FontSettingsFragment.textColor, this.fragment.theme.getTypeface(), 1);
    }

    @Override

    public final void onPageScrollStateChanged(int state) {
    }
}
