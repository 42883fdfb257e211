package app.util;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import app.model.SwitchingGestureListener;

public abstract class GestureTouchListener implements View.OnTouchListener{

    public final GestureDetector gestureDetector;

    public GestureTouchListener(Context context){
        gestureDetector = new GestureDetector(context, new SwitchingGestureListener(this));
    }

    public void onPreTouch(View v, MotionEvent event){

    }
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // onPreTouch sees every event before the detector; events the detector handles are
        // consumed, others return false so the view's own handling continues.
        onPreTouch(v,event);
        if (gestureDetector.onTouchEvent(event)) return true;

        event.getAction();
        return false;
    }

    public void scheduleRefresh(){}

    public abstract void onSwipeLeft();

    public abstract void refresh();

    /**
     * A long press on the view (SwitchingGestureListener). Subclasses handle it in onSwipeLeft,
     * which on the home pages shrinks the pager and shows the edit strip.
     */
    public void onLongClick(){
        onSwipeLeft();
    }

}
