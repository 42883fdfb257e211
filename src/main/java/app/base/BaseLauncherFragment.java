package app.base;

import android.content.Context;
import android.content.res.Resources;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class BaseLauncherFragment extends Fragment {

    /**
     * Returns true when the back press was consumed. The default here consumes nothing.
     */
    public boolean dispatchBackPress() {
        return false;
    }

    public boolean dispatchBackFallback() {
        return false;
    }

    // The names the lock screens call the host context, activity and resources by.
    public final Context k() {
        return requireContext();
    }

    public final FragmentActivity i() {
        return requireActivity();
    }

    public final Resources n() {
        return getResources();
    }
}
