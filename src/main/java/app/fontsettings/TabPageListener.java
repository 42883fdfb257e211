package app.fontsettings;

import android.database.DataSetObserver;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.alvaria.moderntheme.launcher.R;
import com.alvaria.moderntheme.launcher.utils.TabViewPager;

import app.tabs.TabBadge;
import app.tabs.TabItem;
import app.color.DrawingUtils;
import app.util.LauncherUtils;

import viewpager.ObservablePagerAdapter;
import viewpager.PageChangeListener;

/**
 * Each page selection rebuilds both tab views (font type, then font size), recolors their icons
 * and retitles the screen.
 */
public final class TabPageListener implements PageChangeListener {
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

    @Override
    public final void onPageScrolled(float offset, int offsetPixels) {

    }

    @Override
    public final void onPageSelected(int position) {
        // tell the pager's adapter that its data changed
        if (pager.getAdapter() != null) {
            ObservablePagerAdapter adapter = pager.getAdapter();
            // The observer is read and called under the adapter's lock; notifyChanged runs after
            // the lock is released.
            synchronized (adapter) {
                DataSetObserver observer = adapter.observer;
                if (observer != null) {
                    observer.onChanged();
                }
            }
            adapter.observable.notifyChanged();
        }
        Fragment hostFragment = this.fragment;
        if (hostFragment.O == null) {
            hostFragment.O = hostFragment.B(null);
        }
        LayoutInflater layoutInflater = hostFragment.O;
        // A new custom view is inflated on every selection, replacing the tab's previous one.
        View inflate = layoutInflater.inflate(R.layout.customtab, null);
        TabItem fontTypeTab = this.tabLayout.e(0);
        fontTypeTab.customView = inflate;
        TabBadge fontTypeBadge = fontTypeTab.tabView;
        if (fontTypeBadge != null) {
            fontTypeBadge.update();
        }
        ImageView imageView = (ImageView) inflate.findViewById(R.id.tabimage);
        imageView.setImageDrawable(this.fragment.resources.getDrawable(R.drawable.ic_font_type));
        DrawingUtils.setImageColor(new StringBuilder("#"), FontSettingsFragment.iconColor, imageView);
        int padding = this.iconPadding;
        imageView.setPadding(padding, padding, padding, padding);
        // backgroundColor is hex without '#', unlike inactiveTabColor, which is parsed as given
        // and so must include it.
        inflate.setBackgroundColor(Color.parseColor("#" + FontSettingsFragment.backgroundColor));
        Fragment hostFragment2 = this.fragment;
        if (hostFragment2.O == null) {
            hostFragment2.O = hostFragment2.B(null);
        }
        LayoutInflater layoutInflater2 = hostFragment2.O;
        View inflate2 = layoutInflater2.inflate(R.layout.customtab, null);
        TabItem fontSizeTab = this.tabLayout.e(1);
        fontSizeTab.customView = inflate2;
        TabBadge fontSizeBadge = fontSizeTab.tabView;
        if (fontSizeBadge != null) {
            fontSizeBadge.update();
        }
        ImageView imageView2 = (ImageView) inflate2.findViewById(R.id.tabimage);
        imageView2.setImageDrawable(this.fragment.resources.getDrawable(R.drawable.ic_font_size));
        DrawingUtils.setImageColor(new StringBuilder("#"), FontSettingsFragment.iconColor, imageView2);
        int padding2 = this.iconPadding;
        imageView2.setPadding(padding2, padding2, padding2, padding2);
        inflate2.setBackgroundColor(Color.parseColor("#" + FontSettingsFragment.backgroundColor));
        if (FontSettingsFragment.selectedTab == 0) {
            DrawingUtils.setImageColor(new StringBuilder("#"), FontSettingsFragment.iconColor, imageView);
            imageView2.setColorFilter(Color.parseColor(this.fragment.inactiveTabColor));
        }
        if (FontSettingsFragment.selectedTab == 1) {
            imageView.setColorFilter(Color.parseColor(this.fragment.inactiveTabColor));
            DrawingUtils.setImageColor(new StringBuilder("#"), FontSettingsFragment.iconColor, imageView2);
        }
        // Both icons are set inactive here; only the one for position is recolored below.
        imageView.setColorFilter(Color.parseColor(this.fragment.inactiveTabColor));
        imageView2.setColorFilter(Color.parseColor(this.fragment.inactiveTabColor));
        // A position other than 0 or 1 leaves both icons inactive and the title unchanged.
        if (position != 0) {
            if (position == 1) {
                DrawingUtils.setImageColor(new StringBuilder("#"), FontSettingsFragment.iconColor, imageView2);
                FontSettingsFragment fontSettingsFragment = this.fragment;
                // Tab 1 is the font-size page; the title uses the current stored size and
                // typeface.
                fontSettingsFragment.titleView.setText(fontSettingsFragment.resources.getString(R.string.font_size));
                FontSettingsFragment fontSettingsFragment2 = this.fragment;
                LauncherUtils.styleTextView(fontSettingsFragment2.titleView, 18, fontSettingsFragment2.theme.getFontSize(), FontSettingsFragment.textColor, this.fragment.theme.getTypeface(), 1);
                return;
            }
            return;
        }
        DrawingUtils.setImageColor(new StringBuilder("#"), FontSettingsFragment.iconColor, imageView);
        FontSettingsFragment fontSettingsFragment3 = this.fragment;
        // Tab 0 is the font-type page.
        fontSettingsFragment3.titleView.setText(fontSettingsFragment3.resources.getString(R.string.font_type));
        FontSettingsFragment fontSettingsFragment4 = this.fragment;
        LauncherUtils.styleTextView(fontSettingsFragment4.titleView, 18, fontSettingsFragment4.theme.getFontSize(), FontSettingsFragment.textColor, this.fragment.theme.getTypeface(), 1);
    }

    @Override

    public final void onPageScrollStateChanged(int state) {
    }
}
