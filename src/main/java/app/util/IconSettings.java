package app.util;

import android.graphics.Typeface;

/**
 * How one icon cell on a page is sized, coloured and placed. The page spec factories fill the
 * first eighteen fields in this order; util.LauncherUtils.createItemView lays the view out from
 * width, height, x, y and rules and hooks up clicks from the two flags, and the icon views read the
 * rest.
 */
public final class IconSettings {
    /** Cell width and height in px. */
    public int width;
    public int height;
    /** The page's base unit (screen width / 60), from PanelState.labelHeight. */
    public int labelHeight;
    /** Icon width, icon height and label size, each in percent. */
    public int widthPercent;
    public int heightPercent;
    public int labelPercent;
    /** Text size offset added to the base label size, from PanelState.textColor. */
    public int textSize;
    /** Label colour, hex without '#'. */
    public String textColor;
    public Typeface typeface;
    /** Which icon view draws the cell (see createItemView); -1 is the plain icon. */
    public int iconStyle;
    /** Cell background colour, hex without '#', from PanelState.pageName. */
    public String themeColor;
    public boolean showLabel;
    /** Position in px inside the page, applied with setX/setY after the rules. */
    public int x;
    public int y;
    /** Icon size in percent of the cell. */
    public int iconPercent;
    /** RelativeLayout rules added to the cell's layout params. */
    public int[] rules;
    public boolean clickEnabled;
    public boolean longClickEnabled;
}
