// Stand-in for androidx.viewbinding:viewbinding (served on Google's Maven only, not here): the one interface that
// the image cropper's generated view bindings implement.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {

    View getRoot();
}
