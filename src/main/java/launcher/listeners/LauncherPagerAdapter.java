/*
 * Supplies a new AppListFragment for each requested position, with c() returning
 * Launcher.pagerAdapter.pageCount on every call.
 */
package launcher.listeners;

import android.os.Bundle;

import androidx.fragment.app.k0_2;
import androidx.fragment.app.o0_2;
import androidx.fragment.app.u_2;

import com.alvaria.moderntheme.launcher.Launcher;

import app.base.AppListFragment;

public final class LauncherPagerAdapter extends o0_2 {
    @Override
    public final int c() {
        return Launcher.pagerAdapter.pageCount;
    }

    @Override
    public final void d() {
    }

    @Override
    public final u_2 h(int position) {
        AppListFragment f = new AppListFragment();
        Bundle b = new Bundle();
        // The fragment receives its position under the "val" key through the bundle passed to N.
        b.putInt("val", position);
        f.N(b);
        return f;
    }

    public LauncherPagerAdapter(k0_2 fm) {
        super(fm);
    }
}
