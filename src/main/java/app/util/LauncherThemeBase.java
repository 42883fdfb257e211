/*
 * Base class for launcher themes; its constructor fills every final setting by calling the
 * subclass's abstract getters and init hooks in one fixed sequence, mixed in with constant
 * assignments. Because these overridable methods run during the base constructor, a subclass's own
 * field initialisers have not run yet when they are called. After construction, the final methods
 * at the end only forward the launcher's calls to the matching abstract hooks. The six listen
 * flags are plain copies of six display flags.
 */
package app.util;

import android.widget.RelativeLayout;

public abstract class LauncherThemeBase {
    public abstract boolean isLocked();

    public abstract String getThemeName();

    public abstract void reloadTheme();

    public abstract void applyTheme();

    public abstract void applyColors();

    public abstract void applyState(PanelState appState);

    public abstract void applyLayout();

    public abstract RelativeLayout decorate(RelativeLayout parent);

    public abstract void resetState();

    public abstract String getFontName();

    public abstract String getIconFont();

    public abstract int getIconWidth();

    public abstract int getIconHeight();

    public abstract int getPageCount();

    public abstract boolean isDockVisible();

    public abstract boolean isAnimationEnabled();

    public abstract boolean isSearchShown();

    public abstract boolean isStatusBarHidden();

    public abstract boolean isDragAllowed();

    public abstract boolean isShowingLabels();

    public abstract int getTintAlpha();

    public abstract String getBackgroundPath();

    public abstract String getIconPack();

    public abstract int getColumnGap();

    public abstract int getRowGap();

    public abstract int getColumnCount();

    public abstract int getColorIndex();

    public abstract void loadDefaults();

    public abstract void initPreview();

    public abstract void initFonts();

    public abstract void initSpacing();

    public abstract void initIcons();

    public abstract void initColumns();

    public abstract void initLabels();

    public abstract void initBackground();

    public abstract void initAnimation();

    public abstract void initLabelScale();

    public abstract void initScale();

    public abstract void initPages();

    public final String themeName;

    /**
     * The subclass's layout variant. The constructor stores it before calling any getter, so the
     * getters may switch on it; every other subclass field is still unset while they run.
     */
    public final int variant;

    public final int colorIndex;
    public final int columns;
    public final int rowGap;
    public final int columnGap;

    public final int tintAlpha;
    public final String backgroundPath;
    public final String iconPack;

    public final String fontName;
    public final String iconFont;
    public final int iconHeight;
    public final int iconWidth;

    public final int pageCount;

    public final boolean showLabels;
    public final boolean showDock;
    public final boolean enableAnimation;
    public final boolean showSearch;
    public final boolean hideStatusBar;
    public final boolean allowDrag;

    public final int animDuration;
    public final int scrollMode;
    public final int dragMode;
    public final String appListType;

    public final int spacing;
    public final int padding;
    public final String background;
    public final int iconScale;
    public final int labelScale;
    public final String label;

    // The launcher's names for members of this class: the start page is dragMode, and each
    // status receiver listens while its flag (one of the six page flags) is set. The time flag is
    // the one every theme with a clock sets; the toggle themes set the airplane flag.
    public final int startPage;
    public final boolean listenTime, listenPower, listenBluetooth, listenWifi, listenAirplane, listenConnectivity;

    /**
     * With no argument, the variant is 0.
     */
    public LauncherThemeBase() {
        this(0);
    }

    public LauncherThemeBase(int variant) {
        this.variant = variant;
        // getColorIndex runs before loadDefaults, so it cannot rely on anything loadDefaults sets
        // up.
        colorIndex = getColorIndex();
        loadDefaults();
        label = "";
        initPreview();
        appListType = "THEME_APP_LIST_TYPE_SIDE";
        columns = getColumnCount();
        initFonts();
        dragMode = 0;
        // startPage copies dragMode after it is fixed at 0, so it is always 0.
        startPage = dragMode;
        initSpacing();
        scrollMode = 1;

        themeName = getThemeName();
        fontName = getFontName();

        showLabels = isShowingLabels();
        showDock = isDockVisible();
        enableAnimation = isAnimationEnabled();
        showSearch = isSearchShown();
        hideStatusBar = isStatusBarHidden();
        allowDrag = isDragAllowed();
        // Each listen flag takes the value its display flag had at construction. Because both are
        // final, later changes to what the getters return are not reflected in either.
        listenTime = hideStatusBar;
        listenPower = showDock;
        listenBluetooth = enableAnimation;
        listenWifi = showSearch;
        listenAirplane = showLabels;
        listenConnectivity = allowDrag;

        initIcons();
        // spacing, padding, background, animDuration and iconScale are constants here. The init
        // hooks around them cannot change these final fields.
        spacing = 0;
        iconFont = getIconFont();
        iconWidth = getIconWidth();
        iconHeight = getIconHeight();

        pageCount = getPageCount();

        initColumns();
        padding = 20;
        initLabels();
        background = null;
        initBackground();
        animDuration = 100;
        initAnimation();
        iconScale = 100;
        rowGap = getRowGap();
        columnGap = getColumnGap();
        initLabelScale();
        // labelScale is always 100 whatever initLabelScale does, because only this constructor can
        // assign the final field.
        labelScale = 100;
        tintAlpha = getTintAlpha();
        backgroundPath = getBackgroundPath();
        iconPack = getIconPack();
        initScale();
    }

    public final boolean hasMusicPage() {
        // Answers with the theme's lock state, through isLocked.
        return isLocked();
    }

    public final void loadMusicPage() {
        initPages();
    }

    public final void applyPageConfig(PanelState pageConfig) {
        // Passes the panel straight to applyState. Any null check is up to the subclass.
        applyState(pageConfig);
    }

    public final void onBack() {
        resetState();
    }

    public final void onNewIntentHandled() {
        reloadTheme();
    }

    public final String getMusicPath() {
        // Calls getThemeName again rather than reading themeName, so a getter whose result changes
        // can make the two differ.
        return getThemeName();
    }
}
