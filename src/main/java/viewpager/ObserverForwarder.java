/*
 * Passes adapter data-set notifications on to a view. With kind 0 the group is a MainPager and
 * gets refreshed; with any other kind the group is a TabLayout and its f method is called.
 * onChanged and onInvalidated behave the same, so a change to one should go into the other as
 * well.
 */
package viewpager;

import android.database.DataSetObserver;
import android.view.ViewGroup;

import com.google.android.material.tabs.TabLayout;

public final class ObserverForwarder extends DataSetObserver {
    public final ViewGroup group;
    public final int kind;

    public ObserverForwarder(ViewGroup group, int kind) {
        this.kind = kind;
        this.group = group;
    }

    @Override
    public final void onInvalidated() {
        int kind = this.kind;
        ViewGroup group = this.group;
        switch (kind) {
            case 0:
                ((MainPager) group).refresh();
                return;
            default:
                ((TabLayout) group).f();
                return;
        }
    }

    @Override
    public final void onChanged() {
        int kind = this.kind;
        ViewGroup group = this.group;
        switch (kind) {
            case 0:
                ((MainPager) group).refresh();
                return;
            default:
                ((TabLayout) group).f();
                return;
        }
    }
}
