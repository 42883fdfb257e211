/*
 * Base page fragment whose back-press hooks return false, leaving the press unhandled.
 */
package app.base;

import androidx.fragment.app.Fragment;

public class BaseLauncherFragment extends Fragment {

    public boolean dispatchBackPress() {
        return false;
    }

    public boolean dispatchBackFallback() {
        return false;
    }
}
