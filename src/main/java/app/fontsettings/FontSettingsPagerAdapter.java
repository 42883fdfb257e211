package app.fontsettings;

import android.os.Bundle;

import androidx.fragment.app.k0_2;
import androidx.fragment.app.o0_2;
import androidx.fragment.app.u_2;

import launcher.animation.FontListFragment;
import launcher.animation.FontSizeListFragment;

/**
 * Serves two pages. Kind 0 gives a font type page then a font size page. Any other kind gives a
 * font list page at 0 and a size list page at 1.
 */
public final class FontSettingsPagerAdapter extends o0_2 {
    // Selects which pair of pages the adapter serves
    public int kind;

    public FontSettingsPagerAdapter(k0_2 fm, int kind) {
        super(fm);
        this.kind = kind;
    }

    /**
     * Defaults to kind 1, the list pair.
     */
    public FontSettingsPagerAdapter(k0_2 fm) {
        this(fm, 1);
    }

    @Override
    public final int c() {
        // Fixed at two pages, so index is 0 or 1. The index-above-1 branch falls back to a font
        // list page.
        return 2;
    }

    @Override
    public final void d() {
    }

    @Override
    public final u_2 h(int index) {
        switch (this.kind) {
            case 0:
                u_2 fragment;
                if (index != 0) {
                    fragment = new FontSizeFragment();
                    Bundle args = new Bundle();
                    // Every page receives its own position under the "val" key.
                    args.putInt("val", index);
                    fragment.N(args);
                    return fragment;
                } else {
                    fragment = new FontTypeFragment();
                    Bundle args = new Bundle();
                    args.putInt("val", index);
                    fragment.N(args);
                    return fragment;
                }
            default:
                u_2 page;
                if (index != 0) {
                    if (index != 1) {
                        page = new FontListFragment();
                        Bundle args = new Bundle();
                        args.putInt("val", index);
                        page.N(args);
                        return page;
                    } else {
                        page = new FontSizeListFragment();
                        Bundle args = new Bundle();
                        args.putInt("val", index);
                        page.N(args);
                        return page;
                    }
                } else {
                    page = new FontListFragment();
                    Bundle args = new Bundle();
                    args.putInt("val", index);
                    page.N(args);
                    return page;
                }
        }
    }
}
