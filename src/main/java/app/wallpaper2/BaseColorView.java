package app.wallpaper2;

import android.content.Context;

/**
 * The base the wallpaper views built with a Context only (GaugeView, PolygonView, SunRaysView...)
 * extend: a PatternViewBase whose fields the wallpaper factory (utilities.LauncherUtils
 * .createWidgetView) fills in after construction.
 */
public abstract class BaseColorView extends PatternViewBase {

    public BaseColorView(Context context) {
        super(context);
    }
}
