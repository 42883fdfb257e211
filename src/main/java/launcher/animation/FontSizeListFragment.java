/*
 * Makes the second preview page by reusing FontListFragment.createPage with its own colour, so the
 * page number, layout and "val" handling match the first page.
 */
package launcher.animation;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * Second page of the transition preview pager, in a second colour so the two pages can be told
 * apart while the effect runs.
 */
public class FontSizeListFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return FontListFragment.createPage(this, Color.parseColor("#009688"));
    }
}
