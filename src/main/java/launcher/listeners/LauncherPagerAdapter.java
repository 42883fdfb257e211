package launcher.listeners;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.alvaria.moderntheme.launcher.Launcher;

import app.base.AppListFragment;

public final class LauncherPagerAdapter extends FragmentStatePagerAdapter {
    @Override
    public final int getCount() {
        // The count is read on each call, so it follows pageCount of Launcher.currentTheme.
        return Launcher.currentTheme.pageCount;
    }

    @Override
    public final Fragment getItem(int position) {
        // Each page is a new AppListFragment that gets its position in the "val" argument.
        AppListFragment f = new AppListFragment();
        Bundle b = new Bundle();
        b.putInt("val", position);
        f.setArguments(b);
        return f;
    }

    public LauncherPagerAdapter(FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }
}
