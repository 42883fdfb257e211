/*
 * Touch listener for an AllAppsFragment. A nonzero id records the touch point and jumps the list
 * to the section under it, leaving the event unconsumed. Id 0 shows the section label on press and
 * hides it on release, then hands each event to the fragment's gesture detector and consumes it.
 */
package app.launcher.adapter;

import android.view.MotionEvent;
import android.view.View;

public final class SideIndexTouchListener implements View.OnTouchListener {

    public final int id;
    public final AllAppsFragment fragment;

    public SideIndexTouchListener(AllAppsFragment fragment, int variant) {
        id = variant;
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (id != 0) {
            fragment.touchX = event.getX();
            fragment.touchY = event.getY();

            AllAppsFragment.scrollToSection(fragment);
            return false;
        }
        if (MotionEvent.ACTION_UP == event.getAction() && fragment.sectionLabel != null)
            fragment.sectionLabel.setVisibility(View.INVISIBLE);
        if (event.getAction() == MotionEvent.ACTION_DOWN && fragment.sectionLabel != null)
            fragment.sectionLabel.setVisibility(View.VISIBLE);
        if (MotionEvent.ACTION_POINTER_UP == event.getAction() && fragment.sectionLabel != null)
            fragment.sectionLabel.setVisibility(View.INVISIBLE);
        fragment.gestureDetector.onTouchEvent(event);
        return true;
    }
}
