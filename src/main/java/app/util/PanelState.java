package app.util;

import android.graphics.Typeface;
import android.widget.RelativeLayout;

import com.alvaria.moderntheme.launcher.utils.CustomViewPager;

import app.player.ui.MusicPlayerBase;

/**
 * Mutable per-page layout and style values, read directly by icon click handling through
 * LauncherState.currentPanel.
 */
public final class PanelState {

    public int screenWidth;
    public int columnCount;
    public int dockSize;
    public int iconSize;
    public String pageName;
    public Typeface typeface;
    public int gridSize;
    public String pageTitle;
    public String folderName;
    public int textColor;
    public int labelHeight;
    public boolean isDragging;
    public int pageIndex;
    public int scrollOffset;
    public CustomViewPager viewPager;
    public RelativeLayout rootLayout;
    public MusicPlayerBase iconLoader;
    public int iconPadding;

    // The launcher's names for viewPager, pageTitle, player, rootLayout and folderName; Launcher
    // sets each pair together when it builds the panel.
    public CustomViewPager pager;
    public String themeName;
    public MusicPlayerBase musicView;
    public RelativeLayout backgroundLayout;
    public String fontColor;
    // The music player's names for iconLoader and pageTitle (ControlButtonListener, EqualizerView,
    // TimeProgressUpdater); Launcher sets them with the pairs above.
    public MusicPlayerBase views;
    public String colorHex;
    // ItemClickHandler's name for iconLoader; Launcher sets it with the others.
    public MusicPlayerBase songPanel;
}
