/*
 * Reads the theme's elevation overlay settings once, at construction: whether the overlay is
 * enabled, the overlay, accent and surface colours, and the display density. Attributes the theme
 * lacks fall back to false or colour 0.
 */
package app.theme.elevation;

import android.content.Context;

import com.alvaria.moderntheme.launcher.R;

import app.theme.attrs.ThemeAttributes;
import app.theme.pages.LauncherUtils;

public final class ElevationOverlayConfig {
    /**
     * Math.round of 5.1 gives 5, so the default is 5 dp.
     */
    public static final int DEFAULT_ELEVATION_DP = (int) Math.round(5.1000000000000005);
    public final boolean enabled;
    public final int overlayColor;
    public final int accentColor;
    public final int surfaceColor;
    public final float density;

    public ElevationOverlayConfig(Context context) {
        boolean isEnabled = LauncherUtils.resolveBooleanAttribute(context, R.attr.elevationOverlayEnabled, false);
        int overlay = ThemeAttributes.resolveColor(context, R.attr.elevationOverlayColor, 0);
        int accent = ThemeAttributes.resolveColor(context, R.attr.elevationOverlayAccentColor, 0);
        int surface = ThemeAttributes.resolveColor(context, R.attr.colorSurface, 0);
        // Density scales dp values to pixels.
        float displayDensity = context.getResources().getDisplayMetrics().density;

        this.enabled = isEnabled;
        this.overlayColor = overlay;
        this.accentColor = accent;
        this.surfaceColor = surface;
        this.density = displayDensity;
    }
}
