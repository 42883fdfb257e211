/*
 * Supplies the two pages of a settings pager, choosing the fragment classes from the kind given at
 * construction. Kind 0 yields FontTypeFragment at index 0 and FontSizeFragment elsewhere. Any
 * other kind yields FontSizeListFragment at index 1 and FontListFragment otherwise. Each page gets
 * its index in its arguments under "val".
 */
package app.fontsettings;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import launcher.animation.FontListFragment;
import launcher.animation.FontSizeListFragment;

public final class FontSettingsPagerAdapter extends FragmentStatePagerAdapter {
    // Selects which pair of pages the adapter serves
    public int kind;

    public FontSettingsPagerAdapter(FragmentManager fm, int kind) {
        super(fm);
        this.kind = kind;
    }

    /**
     * Without a kind, the adapter serves the list pages (kind 1).
     */
    public FontSettingsPagerAdapter(FragmentManager fm) {
        this(fm, 1);
    }

    @Override
    public final int getCount() {
        // Fixed at two pages, so a pager asks only for indices 0 and 1.
        return 2;
    }

    @Override
    public final Fragment getItem(int index) {
        switch (this.kind) {
            case 0:
                Fragment fragment;
                if (index != 0) {
                    fragment = new FontSizeFragment();
                    Bundle args = new Bundle();
                    args.putInt("val", index);
                    fragment.setArguments(args);
                    return fragment;
                } else {
                    fragment = new FontTypeFragment();
                    Bundle args = new Bundle();
                    args.putInt("val", index);
                    fragment.setArguments(args);
                    return fragment;
                }
            default:
                Fragment page;
                if (index != 0) {
                    if (index != 1) {
                        page = new FontListFragment();
                        Bundle args = new Bundle();
                        args.putInt("val", index);
                        page.setArguments(args);
                        return page;
                    } else {
                        page = new FontSizeListFragment();
                        Bundle args = new Bundle();
                        args.putInt("val", index);
                        page.setArguments(args);
                        return page;
                    }
                } else {
                    page = new FontListFragment();
                    Bundle args = new Bundle();
                    args.putInt("val", index);
                    page.setArguments(args);
                    return page;
                }
        }
    }
}
