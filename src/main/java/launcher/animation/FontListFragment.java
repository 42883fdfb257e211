/*
 * Builds each preview page in code rather than from a layout. onCreateView hands a colour to
 * createPage, which FontSizeListFragment also calls, so both pages share size, text style and
 * numbering.
 */
package launcher.animation;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * First page of the transition preview pager (AnimationSettingsFragment): a plain coloured page
 * with its number, so the effect between two pages can be seen. The "val" argument is the page's
 * position.
 */
public class FontListFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createPage(this, Color.parseColor("#3F51B5"));
    }

    /**
     * A full-size page in the given colour showing the page number ("val" + 1).
     */
    public static View createPage(Fragment page, int color) {
        // Missing arguments and a missing "val" key both fall back to position 0, which is shown
        // as 1.
        Bundle args = page.getArguments();
        int position = args == null ? 0 : args.getInt("val", 0);
        // getContext belongs to the fragment, so this must run while the fragment is attached, as
        // it is during onCreateView.
        TextView view = new TextView(page.getContext());
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        view.setBackgroundColor(color);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        // The size is in scaled pixels, the unit setTextSize(float) uses, so it follows the user's
        // font scale.
        view.setTextSize(48);
        view.setText(String.valueOf(position + 1));
        return view;
    }
}
