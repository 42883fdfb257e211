/*
 * Builds one launcher home page in one of six layouts picked by the inherited variant: 0 to 4 each
 * have a builder, and any other value takes the default layout. applyState parks a PanelState in
 * the static slot for the variant, and decorate reads that slot to create a new root, place its
 * widgets and attach the slot's shared music view. Live builds hand widgets to
 * Launcher.callbackRegistry, while preview builds (isDragging) skip that and draw their own music
 * controls. Each build fills the panel with tiles from LauncherState.appList, or starts a
 * background task when that list is empty. The other overrides return per-variant constants or do
 * nothing.
 */
package app.theme.pages;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvaria.moderntheme.launcher.Launcher;
import com.alvaria.moderntheme.launcher.R;

import java.util.List;

import app.clock.ClockWidgetCallback;
import app.curve.FontAwareWidget;
import app.icon.ToggleControl;
import app.touch.ThemedWidget;
import app.widget.clock.WidgetFace;
import util.TypefaceAware;
import app.color.DrawingUtils;
import app.common.ClickDispatcher;
import app.gauge.GradientRingView;
import app.iconlabel.GradientPathView;
import app.iconlabel.ShapeView;
import app.model.AppInfo;
import app.pageindicator.PageIndicator;
import app.report.BackgroundTask;
import app.search.SearchBarView;
import app.theme.views.ViewFactory;
import app.theme.widgets.WidgetFactory;
import app.util.AppSettings;
import app.util.IconSettings;
import app.util.LauncherState;
import app.util.PanelState;
import app.util.LauncherThemeBase;
import util.LauncherUtils;
import app.weather.widget.WeatherWidget;
import app.widget2.WeatherView;
import pattern.PatternView;
import util.ViewHelper;

/**
 * Theme page with five numbered layouts (variant 0 to 4) and a default layout for any other
 * value. Each layout reads its sizes, colours, typeface and icon loader from its own static
 * PanelState slot. Those slots are shared by every instance of this class, so a later
 * applyState for the same variant replaces what an earlier instance stored.
 */
public final class MusicThemePage extends LauncherThemeBase {
    /**
     * Set only by applyState for variant 0. Read by buildPlayerLayout, populateSongGridA and
     * createTileParamsA; null until then.
     */
    public static PanelState zeroConfig;
    /**
     * Set only by applyState for variant 1. Read by createPageLayout case 1, populateSongGridB
     * and createTileParamsB.
     */
    public static PanelState oneConfig;
    /**
     * Set only by applyState for variant 2. Read by buildSearchLayout, populateSongGridC and
     * createTileParamsC.
     */
    public static PanelState twoConfig;
    /**
     * Set only by applyState for variant 3. Read by buildAppsLayout, populateSongGridD and
     * createTileParamsD.
     */
    public static PanelState threeConfig;
    /**
     * Set only by applyState for variant 4. Read by buildDockLayout, populateDockIcons and
     * createTileParamsE.
     */
    public static PanelState fourConfig;
    /**
     * Holds the state for every variant outside 0 to 4. Read by the default branch of
     * createPageLayout, populateSongGridE and createTileParamsF.
     */
    public static PanelState defaultConfig;
    /**
     * Replaced by a new RelativeLayout on every decorate call, and that same object is returned.
     * The populate methods read this field instead of taking a parameter. populateSongGridB adds
     * its overlay here and populateSongGridC inserts three tiles at child indices 1 to 3. A
     * populate call that runs after a later decorate therefore works on the newer root, not the
     * one current when the data was requested.
     */
    public RelativeLayout root;
    /**
     * Container for the app tiles, and every populate method adds its items here. Every branch of
     * decorate creates the panel before it calls its populate method, so the order holds inside
     * decorate. Calling a populate method on an instance that has never been decorated fails on a
     * null panel.
     */
    public RelativeLayout panel;
    public final Context context;
    public final Activity activity;
    /**
     * Settings store read for the shuffle and animation flags. It is also handed to every
     * createItemView and createWeatherView call, so tiles and weather views see the same store as
     * this page.
     */
    public final AppSettings preferences;


    /**
     * layoutType goes straight to the base constructor, and every switch below reads the inherited
     * variant. The other three arguments are only stored, and nothing here checks them for null
     * before the builders use them.
     */
    public MusicThemePage(final int layoutType, final Activity mainActivity, final Context context, final AppSettings appSettings) {
        super(layoutType);
        this.context = context;
        this.activity = mainActivity;
        this.preferences = appSettings;
    }

    /**
     * Returns the same package string for every variant; unlike most getters here, there is no
     * switch on variant.
     */
    @Override
    public final String getIconPack() {
        return "com.alvaria.moderntheme.launcher";
    }

    @Override
    public final String getFontName() {
        // Returns the same font asset path for every variant, so all six layouts share one
        // typeface file at this level.
        return "fonts/Alata-Regular.ttf";
    }

    @Override
    public final String getIconFont() {
        // Returns one six-digit hex string for every variant, written without a leading '#',
        // unlike the colour strings built for the animated overlays.
        return "FFFFFF";
    }

    @Override
    public final boolean isSearchShown() {
        // Variants 0 to 4 all return false, and only the default branch returns true.
        // isShowingLabels, isDragAllowed, isAnimationEnabled and isDockVisible follow the same
        // split, so a variant outside 0 to 4 switches all five on together and a numbered variant
        // switches all five off.
        switch (variant) {
            case 0: {
                return false;
            }
            case 1: {
                return false;
            }
            case 2: {
                return false;
            }
            case 3: {
                return false;
            }
            case 4: {
                return false;
            }
            default: {
                return true;
            }
        }
    }

    @Override
    public final String getThemeName() {
        // Returns a six-digit hex string with no '#'. Callers that need a colour prefix it, as
        // buildPlayerLayout and populateSongGridB do with "#".concat(...), so variant 0 yields
        // "#258e8e". Variants 0 and 1 share one value and 3 and 4 share another, and every value
        // outside 0 to 4, negatives included, falls to the default.
        switch (variant) {
            case 0:
            case 1:
                return "258e8e";
            case 2:
                return "ec1349";
            case 3:
            case 4:
                return "be3d68";
            default:
                return "a92dd2";
        }
    }

    @Override
    public final String getBackgroundPath() {
        // Every branch, the default included, returns getThemeName(), so the background path
        // always equals the theme name. Editing a value in getThemeName therefore also changes
        // what this method reports for the same variant.
        switch (variant) {
            case 0: {
                return this.getThemeName();
            }
            case 1: {
                return this.getThemeName();
            }
            case 2: {
                return this.getThemeName();
            }
            case 3: {
                return this.getThemeName();
            }
            case 4: {
                return this.getThemeName();
            }
            default: {
                return this.getThemeName();
            }
        }
    }

    @Override
    public final int getColorIndex() {
        // Variants 0 and 1 give 65, and every other variant, 2 to 4 included, gives 55. getRowGap
        // returns exactly the same pair of values for the same variants.
        switch (variant) {
            case 0: {
                return 65;
            }
            case 1: {
                return 65;
            }
            default: {
                return 55;
            }
        }
    }

    @Override
    public final int getTintAlpha() {
        // Variants 0 to 3 each have their own value. Variant 4 has no case of its own, so it
        // shares 36 with every value outside 0 to 4.
        switch (variant) {
            case 0: {
                return 17;
            }
            case 1: {
                return 39;
            }
            case 2: {
                return 44;
            }
            case 3: {
                return 1;
            }
            default: {
                return 36;
            }
        }
    }

    @Override
    public final int getColumnGap() {
        // Fixed at 15 for every variant, including the default layout.
        return 15;
    }

    @Override
    public final int getRowGap() {
        // Same numbers as getColorIndex: 65 for variants 0 and 1, and 55 for everything else.
        switch (variant) {
            case 0: {
                return 65;
            }
            case 1: {
                return 65;
            }
            default: {
                return 55;
            }
        }
    }

    @Override
    public final void loadDefaults() {
    }

    @Override
    public final int getColumnCount() {
        // Each value equals the style number that variant's builder passes to
        // WidgetFactory.createActivityWidget: 20 for variant 0, 21 for 1, 34 for 2, 40 for 3, 44
        // for 4 and 8 for the default layout.
        switch (variant) {
            case 0: {
                return 20;
            }
            case 1: {
                return 21;
            }
            case 2: {
                return 34;
            }
            case 3: {
                return 40;
            }
            case 4: {
                return 44;
            }
            default: {
                return 8;
            }
        }
    }

    @Override
    public final boolean isShowingLabels() {
        // Labels are reported only for the default layout. Separately, every createTileParams
        // builder below sets showLabel to false whatever this method returns.
        switch (variant) {
            case 0: {
                return false;
            }
            case 1: {
                return false;
            }
            case 2: {
                return false;
            }
            case 3: {
                return false;
            }
            case 4: {
                return false;
            }
            default: {
                return true;
            }
        }
    }

    @Override
    public final boolean isStatusBarHidden() {
        // Returns true for every variant, the default layout included.
        return true;
    }

    @Override
    public final boolean isDragAllowed() {
        // Reported as allowed only for the default layout. This is separate from
        // PanelState.isDragging, which is what decides between a preview build and a live build in
        // the builders.
        switch (variant) {
            case 0: {
                return false;
            }
            case 1: {
                return false;
            }
            case 2: {
                return false;
            }
            case 3: {
                return false;
            }
            case 4: {
                return false;
            }
            default: {
                return true;
            }
        }
    }

    @Override
    public final boolean isAnimationEnabled() {
        // Returns true only for the default layout. The album rotation in layouts 2, 3 and 4 does
        // not consult this method; it reads the animation preference from the settings store
        // instead.
        switch (variant) {
            case 0: {
                return false;
            }
            case 1: {
                return false;
            }
            case 2: {
                return false;
            }
            case 3: {
                return false;
            }
            case 4: {
                return false;
            }
            default: {
                return true;
            }
        }
    }

    /**
     * Only variant 1 reports unlocked.
     */
    @Override
    public final boolean isLocked() {
        switch (variant) {
            case 1: {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean isDockVisible() {
        // Reported as visible only for the default layout; the five numbered variants return
        // false.
        switch (variant) {
            case 0: {
                return false;
            }
            case 1: {
                return false;
            }
            case 2: {
                return false;
            }
            case 3: {
                return false;
            }
            case 4: {
                return false;
            }
            default: {
                return true;
            }
        }
    }

    @Override
    public final int getPageCount() {
        // Both paths return 2, so every variant reports two pages; the case for variant 2 does not
        // change the result.
        switch (variant) {
            case 2: {
                return 2;
            }
        }
        return 2;
    }

    @Override
    public final int getIconWidth() {
        // Variants 0 to 4 each have a width between 157 and 185. Any other value leaves the switch
        // with no match and gets 149.
        switch (variant) {
            case 0: {
                return 157;
            }
            case 1: {
                return 158;
            }
            case 2: {
                return 171;
            }
            case 3: {
                return 173;
            }
            case 4: {
                return 185;
            }
        }
        return 149;
    }

    @Override
    public final int getIconHeight() {
        // Returns 0 for every variant, with no switch on variant.
        return 0;
    }

    /**
     * This and the other init overrides below have empty bodies. All sizing in this class comes
     * from PanelState values read by decorate and its helpers.
     */
    @Override
    public final void initIcons() {
    }

    @Override
    public final void initColumns() {
    }

    @Override
    public final void initLabels() {
    }

    @Override
    public final void initSpacing() {
    }

    @Override
    public final void initScale() {
    }

    @Override
    public final void initLabelScale() {
    }

    @Override
    public final void initPreview() {
    }

    @Override
    public final void initBackground() {
    }

    @Override
    public final void initAnimation() {
    }

    @Override
    public final void initPages() {
    }

    @Override
    public final void initFonts() {
    }

    /**
     * applyColors, reloadTheme, applyTheme, applyLayout and resetState also have empty bodies. In
     * particular, resetState leaves every static slot set, so a later build of any variant still
     * reads the state stored before.
     */
    @Override
    public final void applyColors() {
    }

    @Override
    public final void reloadTheme() {
    }

    @Override
    public final void applyTheme() {
    }

    @Override
    public final void applyLayout() {
    }

    @Override
    public final void resetState() {
    }

    /**
     * Stores the state in the static slot for this instance's variant. It must run before
     * createPageLayout, because every build reads its slot without a null check. Every variant
     * outside 0 to 4, negatives included, shares defaultConfig.
     */
    @Override
    public final void applyState(final PanelState launcherState2) {
        // Each case returns right after its single store. Nothing is copied: the slot holds the
        // caller's own PanelState object, so changes the caller makes to it later show up in the
        // next build for that variant.
        switch (variant) {
            case 0: {
                MusicThemePage.zeroConfig = launcherState2;
                return;
            }
            case 1: {
                MusicThemePage.oneConfig = launcherState2;
                return;
            }
            case 2: {
                MusicThemePage.twoConfig = launcherState2;
                return;
            }
            case 3: {
                MusicThemePage.threeConfig = launcherState2;
                return;
            }
            case 4: {
                MusicThemePage.fourConfig = launcherState2;
                return;
            }
            default: {
                MusicThemePage.defaultConfig = launcherState2;
                return;
            }
        }
    }

    /**
     * Builds the page for variant and returns the new root, which is also kept in the root
     * field. When the slot's isDragging is set, the root comes from ThemeViewFactory at the full
     * iconPadding height, and listLayout (if not null) is added first so it lies under everything
     * else. Otherwise the root is a plain RelativeLayout of full width and MATCH_PARENT height,
     * and listLayout is not used.
     */
    @Override
    public final RelativeLayout decorate(RelativeLayout listLayout) {
        // Variants 0, 2, 3 and 4 are built by private helpers, while 1 and the default layout are
        // built inline. Every path replaces this.root and this.panel and returns the new root.
        switch (variant) {
            case 0:
                return buildPlayerLayout(listLayout);
            case 1: {
                if (oneConfig.isDragging) {
                    // The preview root is built from the slot's dockSize, screenWidth,
                    // iconPadding, pageTitle and columnCount. In this branch iconPadding acts as
                    // the page height: it is the preview root's height, and it becomes
                    // screenHeight below, so every height percentage here is a percentage of
                    // iconPadding.
                    this.root = utilities.LauncherUtils.createWidgetView(oneConfig.dockSize, context, oneConfig.screenWidth, oneConfig.iconPadding, oneConfig.pageTitle, activity, oneConfig.columnCount);
                    this.root.setLayoutParams(new RelativeLayout.LayoutParams(oneConfig.screenWidth, oneConfig.iconPadding));
                    this.root.setBackgroundColor(Color.TRANSPARENT);
                    if (listLayout != null) {
                        this.root.addView(listLayout);
                    }
                } else {
                    this.root = new RelativeLayout(context);
                    // A live root takes MATCH_PARENT height, but every position below is still
                    // computed from iconPadding. The live layout therefore matches the preview
                    // only when the parent is as tall as iconPadding.
                    this.root.setLayoutParams(new RelativeLayout.LayoutParams(oneConfig.screenWidth, RelativeLayout.LayoutParams.MATCH_PARENT));
                }
                int screenWidth = oneConfig.screenWidth;
                int screenHeight = oneConfig.iconPadding;
                // With screenWidth 1000 and iconPadding 2000, the clock is 1000*50/100 = 500 wide
                // and 2000*5/100 = 100 tall. Integer division truncates each size, so 1080 by 2340
                // gives 540 by 117.
                int clockWidth = screenWidth * 50 / 100;
                int clockHeight = screenHeight * 5 / 100;
                // Style 21 is the number getColumnCount returns for variant 1. This branch passes
                // the fixed string "000000" where the other builders pass pageTitle in the same
                // argument.
                RelativeLayout clockView = WidgetFactory.createActivityWidget(21, clockWidth, clockHeight, activity, context, oneConfig.typeface, "000000", oneConfig.isDragging);
                RelativeLayout.LayoutParams clockParams = new RelativeLayout.LayoutParams(clockWidth, clockHeight);
                clockView.setLayoutParams(clockParams);
                // The rule is added after setLayoutParams. This still takes effect because addRule
                // changes the same LayoutParams object the view already holds; the other views in
                // this class use the same pattern.
                clockParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                ViewHelper.setLayoutYAndColor(screenHeight * 11, 100.0F, clockView, 0);
                // The hub keeps a single clockWidget, so whichever live page is built last owns
                // it; a preview (isDragging) leaves it alone. The cast requires style 21 to return a
                // ClockWidgetCallback.
                if (!oneConfig.isDragging) {
                    Launcher.callbackRegistry.resourceManager = (ClockWidgetCallback) clockView;
                }
                this.root.addView(clockView);

                // The date view is full width and as tall as the clock. It gets a Y of 17% of the
                // height, which is 340 for a height of 2000.
                RelativeLayout dateView = ViewFactory.createWidgetView(21, screenWidth, clockHeight, activity, context, oneConfig.typeface, "000000", oneConfig.isDragging);
                RelativeLayout.LayoutParams dateParams = new RelativeLayout.LayoutParams(screenWidth, clockHeight);
                dateView.setLayoutParams(dateParams);
                dateParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                dateView.setBackgroundColor(Color.TRANSPARENT);
                dateView.setY(screenHeight * 17 / 100.0F);
                if (!oneConfig.isDragging) {
                    // Launcher.callbackRegistry.iconLoader is the registry's own field, not the
                    // PanelState iconLoader used by the music code. The cast requires
                    // createWidgetView with style 21 to return a WidgetFace, or a
                    // ClassCastException follows. Preview builds leave the field untouched.
                    Launcher.callbackRegistry.iconLoader = (WidgetFace) dateView;
                }
                // dateView is added nowhere else in this branch, so this call is what puts it on
                // the root. Its int result is reused as the weather view's height, and
                // screenHeight, 3 and 100 are passed in to compute that size.
                int weatherHeight = ViewHelper.addViewScaled(this.root, dateView, screenHeight, 3, 100);

                // The weather view uses style 6, not the 21 used by the clock and date, and it is
                // the only one of the three given the settings store.
                RelativeLayout weatherView = ViewFactory.createWeatherView(6, context, activity, screenWidth, weatherHeight, "000000", oneConfig.typeface, oneConfig.isDragging, preferences);
                DrawingUtils.styleLayout(screenWidth, weatherHeight, weatherView, 0);
                // Placed at 23% of iconPadding, which is 460 for a height of 2000, below the date
                // view at 17%.
                weatherView.setY(oneConfig.iconPadding * 23 / 100.0F);
                if (!oneConfig.isDragging) {
                    // Only live builds register for refreshes. The cast requires the factory to
                    // return a WeatherWidget for style 6.
                    Launcher.callbackRegistry.addRefreshListener((WeatherWidget) weatherView);
                }
                this.root.addView(weatherView);

                this.panel = new RelativeLayout(context);
                // The tile panel is a quarter of the height and bottom-aligned, then given a Y of
                // minus a tenth of iconPadding. For a height of 2000 it is 500 tall and lifted by
                // 200 from its aligned spot.
                int panelHeight = screenHeight * 25 / 100;
                RelativeLayout.LayoutParams panelParams = new RelativeLayout.LayoutParams(screenWidth, panelHeight);
                this.panel.setLayoutParams(panelParams);
                panelParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                this.panel.setBackgroundColor(Color.TRANSPARENT);
                this.panel.setY(-oneConfig.iconPadding / 10.0F);
                this.root.addView(this.panel);

                // The search box is 70% of the width and 6% of the height, 700 by 120 for 1000 by
                // 2000. It is centred and bottom-aligned, and a Y of -40 (2% of the height) lifts
                // it slightly. It is the app.iconlabel SearchBarView, not the app.search one used
                // by layout 2.
                int searchWidth = screenWidth * 70 / 100;
                int searchHeight = screenHeight * 6 / 100;
                app.iconlabel.SearchBarView searchBox = new app.iconlabel.SearchBarView(searchWidth, searchHeight, activity, context, oneConfig.typeface, "444444", oneConfig.isDragging);
                RelativeLayout.LayoutParams searchParams = new RelativeLayout.LayoutParams(searchWidth, searchHeight);
                searchBox.setLayoutParams(searchParams);
                searchParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                searchParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                searchBox.setBackgroundColor(Color.TRANSPARENT);
                searchBox.setY(-oneConfig.iconPadding * 2 / 100.0F);
                if (!oneConfig.isDragging) {
                    // Only live builds register the search box as an item listener, so a preview
                    // search box receives nothing from the registry.
                    Launcher.callbackRegistry.addItemListener(searchBox);
                }
                this.root.addView(searchBox);

                // With a non-empty app list, the tiles are placed at once. Otherwise a
                // BackgroundTask is handed this page and 0 and runs on the shared thread pool,
                // rather than the serial executor that plain execute would use. populateSongGridB
                // reads entries 0 to 11, so the list needs at least twelve apps or List.get throws
                // IndexOutOfBoundsException.
                List apps = LauncherState.appList;
                if (apps != null && apps.size() != 0) {
                    this.populateSongGridB(LauncherState.appList);
                } else {
                    new BackgroundTask(this, 0).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
                }
                return this.root;
            }
            case 2:
                return buildSearchLayout(listLayout);
            case 3:
                return buildAppsLayout(listLayout);
            case 4:
                return buildDockLayout(listLayout);
            default: {
                // Same preview-or-live root as variant 1, but every value comes from
                // defaultConfig, the one slot shared by all variants outside 0 to 4.
                if (defaultConfig.isDragging) {
                    this.root = utilities.LauncherUtils.createWidgetView(defaultConfig.dockSize, context, defaultConfig.screenWidth, defaultConfig.iconPadding, defaultConfig.pageTitle, activity, defaultConfig.columnCount);
                    this.root.setLayoutParams(new RelativeLayout.LayoutParams(defaultConfig.screenWidth, defaultConfig.iconPadding));
                    this.root.setBackgroundColor(Color.TRANSPARENT);
                    if (listLayout != null) {
                        this.root.addView(listLayout);
                    }
                } else {
                    this.root = new RelativeLayout(context);
                    this.root.setLayoutParams(new RelativeLayout.LayoutParams(defaultConfig.screenWidth, RelativeLayout.LayoutParams.MATCH_PARENT));
                }
                int screenWidth = defaultConfig.screenWidth;
                int screenHeight = defaultConfig.iconPadding;
                // This layout works in margin (3% of the width) and unit, returned by
                // DrawingUtils.scaleRemainder. A square tile is 2*unit + margin, and the columns
                // start at margin, 3*margin + 2*unit and 5*margin + 4*unit, the last one unit
                // wide, so a row spans 6*margin + 5*unit. With width 1000, margin is 30; if unit
                // is 164, columns start at 30, 418 and 806, tiles are 358 wide, and the row ends
                // at 970.
                int margin = screenWidth * 3 / 100;
                int unit = DrawingUtils.scaleRemainder(margin, 6, screenWidth, 5);
                // The panel fills the whole root. populateSongGridE later places its single row of
                // tiles in it.
                this.panel = new RelativeLayout(context);
                this.panel.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                this.root.addView(this.panel);

                int doubleUnit = unit * 2;
                int tileSize = doubleUnit + margin;
                // The weather tile takes the first column and a Y of -unit, the first row's
                // offset. Style 8 matches getColumnCount for the default layout, and pageTitle
                // goes in the argument where variant 1 passes a fixed string.
                RelativeLayout weatherView = ViewFactory.createWeatherView(8, context, activity, tileSize, tileSize, defaultConfig.pageTitle, defaultConfig.typeface, defaultConfig.isDragging, preferences);
                app.curve.ViewHelper.setXFromRatio(tileSize, tileSize, weatherView, 12);
                float leftX = margin;
                weatherView.setX(leftX);
                float bottomY = -unit;
                weatherView.setY(bottomY);
                weatherView.setBackgroundColor(Color.TRANSPARENT);
                if (!defaultConfig.isDragging) {
                    Launcher.callbackRegistry.addRefreshListener((WeatherWidget) weatherView);
                }
                this.root.addView(weatherView);

                RelativeLayout indicatorLayout = new RelativeLayout(context);
                app.curve.ViewHelper.setXFromRatio(tileSize, tileSize, indicatorLayout, 12);
                float secondColumnX = margin * 3 + doubleUnit;
                indicatorLayout.setX(secondColumnX);
                indicatorLayout.setY(bottomY);
                // Three sub-views share one tile in the second column. Each is 28% of the tile
                // wide, and they start at 0, 36% and 72%, leaving 8% gaps. For a 358 tile they are
                // 100 wide at X 0, 128.88 and 257.76.
                int indicatorWidth = tileSize * 28 / 100;
                View indicatorView = WidgetFactory.createWidget(8, indicatorWidth, tileSize, context, defaultConfig.typeface, defaultConfig.pageTitle, defaultConfig.isDragging);
                indicatorView.setLayoutParams(new RelativeLayout.LayoutParams(indicatorWidth, tileSize));
                indicatorView.setX(0.0F);
                indicatorView.setBackgroundColor(Color.TRANSPARENT);
                // Each cast requires the factory to return that exact type for style 8, or a
                // ClassCastException follows. The typeface slot and the two slots below are
                // assigned only outside the preview.
                if (!defaultConfig.isDragging) {
                    Launcher.callbackRegistry.wallpaperHolder = (TypefaceAware) indicatorView;
                }
                indicatorLayout.addView(indicatorView);
                // arcView and meterView come from two different ViewFactory methods with style 8.
                // Live builds assign them to the registry's layoutBuilder and fontLoader fields.
                View arcView = ViewFactory.createStorageView(8, indicatorWidth, tileSize, context, defaultConfig.typeface, defaultConfig.pageTitle, defaultConfig.isDragging);
                arcView.setLayoutParams(new RelativeLayout.LayoutParams(indicatorWidth, tileSize));
                arcView.setX(tileSize * 36 / 100.0F);
                arcView.setBackgroundColor(Color.TRANSPARENT);
                if (!defaultConfig.isDragging) {
                    Launcher.callbackRegistry.layoutBuilder = (FontAwareWidget) arcView;
                }
                indicatorLayout.addView(arcView);
                View meterView = ViewFactory.createMemoryView(8, indicatorWidth, tileSize, context, defaultConfig.typeface, defaultConfig.pageTitle, defaultConfig.isDragging);
                meterView.setLayoutParams(new RelativeLayout.LayoutParams(indicatorWidth, tileSize));
                meterView.setX(tileSize * 72 / 100.0F);
                meterView.setBackgroundColor(Color.TRANSPARENT);
                if (!defaultConfig.isDragging) {
                    Launcher.callbackRegistry.fontLoader = (ThemedWidget) meterView;
                }
                indicatorLayout.addView(meterView);
                this.root.addView(indicatorLayout);

                // narrowWidth equals unit, because multiplying by 100 and dividing by 100 leaves
                // the value unchanged while unit*100 fits in an int.
                int narrowWidth = unit * 100 / 100;
                RelativeLayout shortcutLayout = new RelativeLayout(context);
                app.curve.ViewHelper.setXFromRatio(narrowWidth, tileSize, shortcutLayout, 12);
                float thirdColumnX = margin * 5 + unit * 4;
                shortcutLayout.setX(thirdColumnX);
                shortcutLayout.setY(bottomY);
                LauncherUtils.setRoundedBackground(shortcutLayout, "26FFFFFF", "00000000", 0, defaultConfig.labelHeight * 3 / 2);
                // The third column holds two stacked shortcut cells, each unit wide and half a
                // tile tall: 164 by 179 for the example numbers. The outer layout and the inner
                // cell get the same rounded-background strings, with a radius of 1.5 labelHeights.
                RelativeLayout settingsLayout = new RelativeLayout(context);
                int halfTile = tileSize / 2;
                settingsLayout.setLayoutParams(new RelativeLayout.LayoutParams(narrowWidth, halfTile));
                shortcutLayout.addView(settingsLayout);
                LauncherUtils.setRoundedBackground(settingsLayout, "26FFFFFF", "00000000", 0, defaultConfig.labelHeight * 3 / 2);
                ImageView settingsIcon = new ImageView(context);
                settingsIcon.setLayoutParams(new RelativeLayout.LayoutParams(narrowWidth, narrowWidth));
                settingsIcon.setImageResource(R.drawable.settings);
                settingsIcon.setColorFilter(Color.BLACK);
                settingsLayout.addView(settingsIcon);
                int settingsPadding = defaultConfig.labelHeight * 2;
                settingsIcon.setPadding(settingsPadding, settingsPadding, settingsPadding, settingsPadding);
                // Both shortcut icons use PageClickListener. The second argument, 0 here and 1 for
                // the icon below, is all that tells the two clicks apart, so the two numbers must
                // stay distinct.
                settingsIcon.setOnClickListener(new PageClickListener(this, 0));
                ImageView googleIcon = new ImageView(context);
                ViewHelper.layoutImageViewWithResource(narrowWidth, narrowWidth, googleIcon, 12, R.drawable.com_google_android_googlequicksearchbox);
                shortcutLayout.addView(googleIcon);
                int googlePadding = defaultConfig.labelHeight * 2;
                googleIcon.setPadding(googlePadding, googlePadding, googlePadding, googlePadding);
                googleIcon.setOnClickListener(new PageClickListener(this, 1));
                this.root.addView(shortcutLayout);

                // The dial tile takes the first column of the second row. secondRowOffset is
                // -(unit + tileSize + margin), one tile plus one margin beyond the first row's
                // -unit, which is -552 for the example numbers. Only live builds cast it to
                // ToggleControl for the registry.
                View dialView = ViewFactory.createRamView(8, tileSize, tileSize, context, defaultConfig.typeface, defaultConfig.pageTitle, defaultConfig.isDragging);
                RelativeLayout.LayoutParams dialParams = new RelativeLayout.LayoutParams(tileSize, tileSize);
                dialView.setLayoutParams(dialParams);
                dialParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                dialView.setX(leftX);
                int secondRowOffset = -(unit + tileSize + margin);
                float secondRowY = secondRowOffset;
                dialView.setY(secondRowY);
                dialView.setBackgroundColor(Color.TRANSPARENT);
                if (!defaultConfig.isDragging) {
                    Launcher.callbackRegistry.styleHolder = (ToggleControl) dialView;
                }
                this.root.addView(dialView);

                // An empty cell with the same two-layer rounded background as the shortcut column
                // fills the third column of the second row. It holds no icon and no click
                // listener.
                RelativeLayout blankLayout = new RelativeLayout(context);
                RelativeLayout.LayoutParams blankParams = new RelativeLayout.LayoutParams(narrowWidth, tileSize);
                blankLayout.setLayoutParams(blankParams);
                blankParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                blankLayout.setX(thirdColumnX);
                blankLayout.setY(secondRowY);
                LauncherUtils.setRoundedBackground(blankLayout, "26FFFFFF", "00000000", 0, defaultConfig.labelHeight * 3 / 2);
                RelativeLayout blankInner = new RelativeLayout(context);
                blankInner.setLayoutParams(new RelativeLayout.LayoutParams(narrowWidth, halfTile));
                blankLayout.addView(blankInner);
                LauncherUtils.setRoundedBackground(blankInner, "26FFFFFF", "00000000", 0, defaultConfig.labelHeight * 3 / 2);
                this.root.addView(blankLayout);

                // Date and clock share one bar, 6% of the height tall and 120 for 2000. barY is
                // -(2*margin + 2*tileSize + unit), the second row's offset plus one more tile and
                // margin, which is -940 for the example numbers.
                int barHeight = screenHeight * 6 / 100;
                int halfWidth = screenWidth / 2;
                View dateView = ViewFactory.createWidgetView(8, halfWidth, barHeight, activity, context, defaultConfig.typeface, defaultConfig.pageTitle, defaultConfig.isDragging);
                RelativeLayout.LayoutParams dateParams = new RelativeLayout.LayoutParams(screenWidth, barHeight);
                dateView.setLayoutParams(dateParams);
                dateParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                dateView.setX(0.0F);
                float barY = -(margin * 2 + (tileSize * 2 + unit));
                dateView.setY(barY);
                dateView.setBackgroundColor(Color.TRANSPARENT);
                if (!defaultConfig.isDragging) {
                    // Registry fields hold one value each, so this overwrites the iconLoader and,
                    // below, the resourceManager that any earlier live build set, whichever layout
                    // it was.
                    Launcher.callbackRegistry.iconLoader = (WidgetFace) dateView;
                }
                this.root.addView(dateView);

                RelativeLayout clockView = WidgetFactory.createActivityWidget(8, halfWidth, barHeight, activity, context, defaultConfig.typeface, defaultConfig.pageTitle, defaultConfig.isDragging);
                // The clock is laid out by ViewHelper.layoutBackground rather than explicit
                // params. It then gets an X of half the width (500 for 1000) and the shared bar Y,
                // so it takes the right half of the bar.
                ViewHelper.layoutBackground(halfWidth, barHeight, clockView, 12, 0);
                clockView.setX(screenWidth / 2.0F);
                clockView.setY(barY);
                if (!defaultConfig.isDragging) {
                    Launcher.callbackRegistry.resourceManager = (ClockWidgetCallback) clockView;
                }
                this.root.addView(clockView);

                // Tiles are placed at once when the app list has entries; otherwise a DataLoadTask
                // runs on the thread pool. The (Object) null cast picks which DataLoadTask
                // constructor Java calls, while the other builders call overloads with no extra
                // argument, with 0, or with a (ViewHelper) null. populateSongGridE reads entries 0
                // to 6, so at least seven apps are needed.
                List apps = LauncherState.appList;
                if (apps != null && apps.size() != 0) {
                    this.populateSongGridE(LauncherState.appList);
                } else {
                    new DataLoadTask(this, (Object) null).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
                }

                ViewGroup musicCardParent = this.root;
                // The music card is a square tile in the second column of the second row. It is
                // added to root only at the very end, after the loader and the preview views, so
                // it is the last child and draws on top of them.
                RelativeLayout musicCard = new RelativeLayout(context);
                RelativeLayout.LayoutParams musicCardParams = new RelativeLayout.LayoutParams(tileSize, tileSize);
                musicCard.setLayoutParams(musicCardParams);
                musicCardParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                musicCard.setX(secondColumnX);
                musicCard.setY(secondRowY);
                LauncherUtils.setRoundedBackground(musicCard, "26FFFFFF", "00000000", 0, 50);
                int labelHeight = defaultConfig.labelHeight;
                // iconLoader is one view kept in the PanelState, so the same live music view moves
                // between builds. It must leave its old parent first, because ViewGroup.addView
                // throws IllegalStateException for a child that already has one. This block runs
                // whenever a loader exists, preview or not, so a preview with a loader gets both
                // these views and the ones built below.
                if (defaultConfig.iconLoader != null) {
                    RelativeLayout.LayoutParams loaderParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                    loaderParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                    defaultConfig.iconLoader.setLayoutParams(loaderParams);
                    defaultConfig.iconLoader.setBackgroundColor(Color.TRANSPARENT);
                    if (defaultConfig.iconLoader.getParent() != null) {
                        ((ViewGroup) defaultConfig.iconLoader.getParent()).removeView(defaultConfig.iconLoader);
                    }
                    this.root.addView(defaultConfig.iconLoader);

                    final RelativeLayout musicBaseView = defaultConfig.iconLoader.getMusicBaseView();
                    // The music base is tileSize + margin + halfTile wide, 567 for the example,
                    // and starts at the second column and second row. It covers the music card and
                    // reaches 985, past the third column's start at 806.
                    RelativeLayout.LayoutParams musicBaseParams = new RelativeLayout.LayoutParams(tileSize + margin + halfTile, tileSize);
                    musicBaseParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    musicBaseView.setLayoutParams(musicBaseParams);
                    musicBaseView.setX(secondColumnX);
                    musicBaseView.setY(secondRowY);
                    musicBaseView.setBackgroundColor(Color.TRANSPARENT);

                    final View musicBaseLayout = defaultConfig.iconLoader.getMusicSongListBackView();
                    RelativeLayout.LayoutParams musicBaseViewParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                    musicBaseViewParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                    musicBaseLayout.setLayoutParams(musicBaseViewParams);

                    // Title and singer text sit a quarter tile down, with the title raised by one
                    // labelHeight and the singer lowered by two. That gives Y values of 79.5 and
                    // 109.5 for a tile of 358 and a labelHeight of 10. Both start with the Unknown
                    // string and scroll as a marquee.
                    final TextView songTitle = defaultConfig.iconLoader.getSongNameView();
                    songTitle.setLayoutParams(new RelativeLayout.LayoutParams(tileSize, RelativeLayout.LayoutParams.WRAP_CONTENT));
                    int textPadding = labelHeight / 2;
                    songTitle.setPadding(textPadding, textPadding, textPadding, textPadding);
                    float tileSizeF = tileSize;
                    float quarterTile = tileSizeF / 4.0F;
                    songTitle.setY(quarterTile - labelHeight);
                    songTitle.setText(context.getResources().getString(R.string.Unknown));
                    TextUtils.TruncateAt marquee = TextUtils.TruncateAt.MARQUEE;
                    ViewHelper.setEllipsizeAndMarquee(songTitle, marquee, 5000, true, true);
                    ViewHelper.styleTextView(songTitle, 1, 1, Color.WHITE);
                    LauncherUtils.styleTextView(songTitle, 12, defaultConfig.textColor, defaultConfig.folderName, defaultConfig.typeface, 0);

                    final TextView singerName = defaultConfig.iconLoader.getSingerNameView();
                    singerName.setLayoutParams(new RelativeLayout.LayoutParams(tileSize, RelativeLayout.LayoutParams.WRAP_CONTENT));
                    singerName.setPadding(textPadding, textPadding, textPadding, textPadding);
                    singerName.setY(labelHeight * 2 + quarterTile);
                    singerName.setText(context.getResources().getString(R.string.Unknown));
                    ViewHelper.setEllipsizeAndMarquee(singerName, marquee, 5000, true, true);
                    ViewHelper.styleTextView(singerName, 1, 1, Color.WHITE);
                    // The singer line is styled like the title, except that a fixed colour string
                    // replaces folderName.
                    LauncherUtils.styleTextView(singerName, 12, defaultConfig.textColor, "444444", defaultConfig.typeface, 0);

                    // Each control container comes from the shared loader and may still hold icons
                    // from an earlier build. removeAllViews clears it before the new icons go in;
                    // without it, every rebuild would add another icon on top of the old ones.
                    int listButtonSize = defaultConfig.screenWidth / 10;
                    defaultConfig.iconLoader.getSongsListButtonView().removeAllViews();
                    final RelativeLayout songListButton = defaultConfig.iconLoader.getSongsListButtonView();
                    app.curve.ViewHelper.setXFromRatio(listButtonSize, listButtonSize, songListButton, 11);
                    // buttonOffset is minus a tenth of a tile, -35.8 for a tile of 358. The list
                    // button uses it for X and plus a tenth for Y, while the shuffle button uses
                    // it for both X and Y.
                    int negativeTile = -tileSize;
                    float negativeTileF = negativeTile;
                    float buttonOffset = negativeTileF / 10.0F;
                    songListButton.setX(buttonOffset);
                    songListButton.setY(tileSizeF / 10.0F);
                    songListButton.setBackgroundColor(Color.TRANSPARENT);
                    RelativeLayout songListLayout = new RelativeLayout(context);
                    DrawingUtils.styleLayout(listButtonSize, listButtonSize, songListLayout, 0);
                    songListButton.addView(songListLayout);
                    ImageView songListIcon = new ImageView(context);
                    ViewHelper.layoutImageView(listButtonSize, listButtonSize, songListIcon, 13);
                    songListIcon.setPadding(labelHeight, labelHeight, labelHeight, labelHeight);
                    songListIcon.setImageResource(R.drawable.playlist);
                    songListLayout.addView(songListIcon);

                    defaultConfig.iconLoader.getShuffleButtonView().removeAllViews();
                    final RelativeLayout shuffleBtn = defaultConfig.iconLoader.getShuffleButtonView();
                    ViewHelper.layoutRelative(listButtonSize, listButtonSize, shuffleBtn, 11, 12);
                    shuffleBtn.setX(buttonOffset);
                    shuffleBtn.setY(buttonOffset);
                    shuffleBtn.setBackgroundColor(Color.TRANSPARENT);
                    ImageView shuffleIcon = new ImageView(context);
                    ViewHelper.layoutImageView(listButtonSize, listButtonSize, shuffleIcon, 13);
                    shuffleIcon.setPadding(labelHeight, labelHeight, labelHeight, labelHeight);
                    shuffleIcon.setImageResource(R.drawable.shuffel_image);
                    shuffleBtn.addView(shuffleIcon);
                    // The shuffle preference defaults to off. When on, the icon is tinted with
                    // LauncherState.currentPanel's pageTitle behind a '#'; otherwise it is white.
                    if (preferences.getBoolean(R.string.pref_key__is_shuffle_on, false)) {
                        DrawingUtils.setImageColor(new StringBuilder("#"), LauncherState.currentPanel.pageTitle, shuffleIcon);
                    } else {
                        shuffleIcon.setColorFilter(Color.WHITE);
                    }

                    // Play, previous and next are squares a sixth of a tile wide (59 for 358), on
                    // one line at controlY = 1.5*controlSize = 88.5. Play's X is -tile/4 -
                    // margin/2 = -104.5. Previous and next take 1.5 controlSize off that and add
                    // it back, giving -193 and -16, so they sit evenly around play.
                    int controlSize = tileSize / 6;
                    defaultConfig.iconLoader.getPlayButtonView().removeAllViews();
                    final RelativeLayout playBtn = defaultConfig.iconLoader.getPlayButtonView();
                    RelativeLayout.LayoutParams playParams = new RelativeLayout.LayoutParams(controlSize, controlSize);
                    playBtn.setLayoutParams(playParams);
                    playParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                    float halfMargin = leftX / 2.0F;
                    playBtn.setX(negativeTileF / 4.0F - halfMargin);
                    float controlY = controlSize * 3 / 2.0F;
                    playBtn.setY(controlY);
                    playBtn.setBackgroundColor(Color.TRANSPARENT);
                    RelativeLayout playLayout = new RelativeLayout(context);
                    playLayout.setLayoutParams(new RelativeLayout.LayoutParams(controlSize, controlSize));
                    playBtn.addView(playLayout);
                    LauncherUtils.setOvalBackground(playLayout, "26FFFFFF", "00000000", 0);
                    ImageView playIcon = new ImageView(context);
                    int controlIconSize = controlSize / 2;
                    ViewHelper.applyImageLayout(playIcon, new RelativeLayout.LayoutParams(controlIconSize, controlIconSize), 13, R.drawable.play);
                    playLayout.addView(playIcon, 0);

                    defaultConfig.iconLoader.getPreviousButtonView().removeAllViews();
                    final RelativeLayout previousBtn = defaultConfig.iconLoader.getPreviousButtonView();
                    app.curve.ViewHelper.setXFromRatio(controlSize, controlSize, previousBtn, 13);
                    previousBtn.setX(-controlSize * 3 / 2.0F - quarterTile - halfMargin);
                    previousBtn.setY(controlY);
                    previousBtn.setBackgroundColor(Color.TRANSPARENT);
                    RelativeLayout previousLayout = new RelativeLayout(context);
                    DrawingUtils.styleLayout(controlSize, controlSize, previousLayout, 0);
                    previousBtn.addView(previousLayout, 0);
                    ImageView previousIcon = new ImageView(context);
                    ViewHelper.layoutImageViewWithResource(controlIconSize, controlIconSize, previousIcon, 13, R.drawable.previous);
                    previousLayout.addView(previousIcon, 0);
                    // Previous and next icons get a red colour filter, while the play icon keeps
                    // its drawable's own colours.
                    previousIcon.setColorFilter(Color.RED);

                    defaultConfig.iconLoader.getNextButtonView().removeAllViews();
                    final RelativeLayout nextBtn = defaultConfig.iconLoader.getNextButtonView();
                    RelativeLayout.LayoutParams nextParams = new RelativeLayout.LayoutParams(controlSize, controlSize);
                    nextBtn.setLayoutParams(nextParams);
                    nextParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                    nextBtn.setX(controlY - quarterTile - halfMargin);
                    nextBtn.setY(controlY);
                    nextBtn.setBackgroundColor(Color.TRANSPARENT);
                    RelativeLayout nextLayout = new RelativeLayout(context);
                    DrawingUtils.styleLayout(controlSize, controlSize, nextLayout, 0);
                    nextBtn.addView(nextLayout, 0);
                    ImageView nextIcon = new ImageView(context);
                    ViewHelper.layoutImageViewWithResource(controlIconSize, controlIconSize, nextIcon, 13, R.drawable.next);
                    nextLayout.addView(nextIcon, 0);
                    nextIcon.setColorFilter(Color.RED);

                    int seekBarWidth = tileSize * 100 / 100;
                    int seekBarY = negativeTile * 2 / 100;
                    int timeLabelHeight = defaultConfig.labelHeight;
                    int timeTextSize = timeLabelHeight * 4;
                    int seekBarInnerWidth = seekBarWidth * 60 / 100;
                    RelativeLayout.LayoutParams seekParams = new RelativeLayout.LayoutParams(0, 0);
                    defaultConfig.iconLoader.getSeekBarView().setLayoutParams(seekParams);
                    seekParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    seekParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    defaultConfig.iconLoader.getSeekBarView().setY(app.curve.ViewHelper.subtractScaled(timeLabelHeight, 3, 2, seekBarY));
                    int songBarWidth = seekBarWidth / 6;
                    final TextView startTime = defaultConfig.iconLoader.getSongStartTimeView();
                    ViewHelper.layoutTextView(0, 0, startTime, 14, 12);
                    ViewHelper.setTextAndStyle(startTime, 17, "00:00", Color.WHITE, 1);
                    TextUtils.TruncateAt end = TextUtils.TruncateAt.END;
                    startTime.setEllipsize(end);
                    int halfInnerWidth = seekBarInnerWidth / 2;
                    // The time labels sit at plus and minus (songBarWidth/2 +
                    // seekBarInnerWidth/2). For a tile of 358 that is 59/2 + 214/2 = 29 + 107 =
                    // 136 with integer halves. Their Y is seekBarY minus half of 4*labelHeight: -7
                    // - 20 = -27 for a labelHeight of 10.
                    int timeOffset = songBarWidth / 2 + halfInnerWidth;
                    startTime.setX(-timeOffset);
                    startTime.setTypeface(defaultConfig.typeface);
                    float timeY = seekBarY - timeTextSize / 2;
                    startTime.setY(timeY);
                    final TextView finishTime = defaultConfig.iconLoader.getSongEndTimeView();
                    ViewHelper.layoutTextView(0, 0, finishTime, 14, 12);
                    ViewHelper.setTextAndStyle(finishTime, 17, "00:00", Color.WHITE, 1);
                    finishTime.setEllipsize(end);
                    finishTime.setX(timeOffset);
                    finishTime.setTypeface(defaultConfig.typeface);
                    finishTime.setY(timeY);

                    // The repeat button is cleared like the other loader controls. It then gets an
                    // icon padded by 2*labelHeight and a WeatherView sized a sixth of the width
                    // (166 for 1000). Unlike layout 0, this build does not register that
                    // WeatherView as an item listener.
                    int repeatBtnWidth = defaultConfig.screenWidth / 6;
                    int repeatBtnPadding = defaultConfig.labelHeight * 2;
                    defaultConfig.iconLoader.getRepeatButtonView().removeAllViews();
                    final RelativeLayout repeatButton = defaultConfig.iconLoader.getRepeatButtonView();
                    repeatButton.setLayoutParams(new RelativeLayout.LayoutParams(0, 0));
                    repeatButton.setBackgroundColor(Color.TRANSPARENT);
                    ImageView repeatIcon = new ImageView(context);
                    ViewHelper.layoutImageView(0, 0, repeatIcon, 13);
                    repeatIcon.setPadding(repeatBtnPadding, repeatBtnPadding, repeatBtnPadding, repeatBtnPadding);
                    repeatIcon.setImageResource(R.drawable.repeate_image);
                    repeatButton.addView(repeatIcon);
                    View repeatButtonContainer = new WeatherView(repeatBtnWidth, repeatBtnWidth, context);
                    repeatButtonContainer.setLayoutParams(new RelativeLayout.LayoutParams(0, 0));
                    repeatButtonContainer.setBackgroundColor(Color.TRANSPARENT);
                    repeatButton.addView(repeatButtonContainer);
                }
                // Preview only: the card gets its own title, singer and controls, built from
                // scratch. Title and singer use the live Y values, but with centred gravity, no
                // marquee, and a text size argument of 16 instead of 12 for the title.
                if (defaultConfig.isDragging) {
                    TextView songTitle = new TextView(context);
                    songTitle.setLayoutParams(new RelativeLayout.LayoutParams(tileSize, RelativeLayout.LayoutParams.WRAP_CONTENT));
                    int textPadding = labelHeight / 2;
                    songTitle.setPadding(textPadding, textPadding, textPadding, textPadding);
                    float quarterTile = tileSize / 4.0F;
                    songTitle.setY(quarterTile - labelHeight);
                    songTitle.setText(context.getResources().getString(R.string.Unknown));
                    songTitle.setGravity(Gravity.CENTER_HORIZONTAL);
                    LauncherUtils.styleTextView(songTitle, 16, defaultConfig.textColor, defaultConfig.folderName, defaultConfig.typeface, 0);
                    musicCard.addView(songTitle);

                    TextView singerTitle = new TextView(context);
                    singerTitle.setLayoutParams(new RelativeLayout.LayoutParams(tileSize, RelativeLayout.LayoutParams.WRAP_CONTENT));
                    singerTitle.setPadding(textPadding, textPadding, textPadding, textPadding);
                    singerTitle.setY(quarterTile + labelHeight * 2);
                    singerTitle.setText(context.getResources().getString(R.string.Unknown));
                    singerTitle.setGravity(Gravity.CENTER_HORIZONTAL);
                    LauncherUtils.styleTextView(singerTitle, 12, defaultConfig.textColor, "444444", defaultConfig.typeface, 0);
                    musicCard.addView(singerTitle);

                    // Preview controls share a tile-wide strip centred in the card at Y =
                    // 1.5*controlSize. Previous and next get X values of -1.5 and +1.5 controlSize
                    // (-88.5 and 88.5 for 59), and play stays centred between them.
                    int controlSize = tileSize / 6;
                    RelativeLayout controlsLayout = new RelativeLayout(context);
                    RelativeLayout.LayoutParams controlsParams = new RelativeLayout.LayoutParams(tileSize, controlSize);
                    controlsLayout.setLayoutParams(controlsParams);
                    controlsParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                    float controlY = controlSize * 3 / 2.0F;
                    controlsLayout.setY(controlY);
                    controlsLayout.setBackgroundColor(Color.TRANSPARENT);
                    musicCard.addView(controlsLayout);

                    ImageView previousIcon = new ImageView(context);
                    int controlIconSize = controlSize / 2;
                    ViewHelper.applyImageLayout(previousIcon, new RelativeLayout.LayoutParams(controlIconSize, controlIconSize), 13, R.drawable.previous);
                    controlsLayout.addView(previousIcon);
                    int negativeControl = -controlSize;
                    previousIcon.setX(negativeControl * 3 / 2.0F);
                    previousIcon.setColorFilter(Color.RED);

                    ImageView nextIcon = new ImageView(context);
                    ViewHelper.layoutImageViewWithResource(controlIconSize, controlIconSize, nextIcon, 13, R.drawable.next);
                    controlsLayout.addView(nextIcon);
                    nextIcon.setX(controlY);
                    nextIcon.setColorFilter(Color.RED);

                    RelativeLayout playLayout = new RelativeLayout(context);
                    app.curve.ViewHelper.setXFromRatio(controlSize, controlSize, playLayout, 13);
                    controlsLayout.addView(playLayout);
                    LauncherUtils.setOvalBackground(playLayout, "26FFFFFF", "00000000", 0);
                    ImageView playIcon = new ImageView(context);
                    ViewHelper.layoutImageViewWithResource(controlIconSize, controlIconSize, playIcon, 13, R.drawable.play);
                    playLayout.addView(playIcon);

                    // Playlist and shuffle icons are added to root, not to the card; each is
                    // right- and bottom-aligned and twice controlSize square. Their Y values come
                    // from the second row: secondRowY minus 60% of a tile (-766.8 for the example)
                    // and 105% of secondRowOffset (-579.6).
                    ImageView playlistIcon = new ImageView(context);
                    int sideButtonSize = controlSize * 2;
                    RelativeLayout.LayoutParams playlistParams = new RelativeLayout.LayoutParams(sideButtonSize, sideButtonSize);
                    playlistIcon.setLayoutParams(playlistParams);
                    playlistParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    playlistParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    playlistIcon.setPadding(labelHeight, labelHeight, labelHeight, labelHeight);
                    playlistIcon.setImageResource(R.drawable.playlist);
                    playlistIcon.setY(secondRowY - tileSize * 60 / 100.0F);
                    playlistIcon.setX(negativeControl * 75 / 100.0F);
                    this.root.addView(playlistIcon);

                    ImageView shuffleIcon = new ImageView(context);
                    RelativeLayout.LayoutParams shuffleParams = new RelativeLayout.LayoutParams(sideButtonSize, sideButtonSize);
                    shuffleIcon.setLayoutParams(shuffleParams);
                    shuffleParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    shuffleParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    shuffleIcon.setPadding(labelHeight, labelHeight, labelHeight, labelHeight);
                    shuffleIcon.setImageResource(R.drawable.shuffel_image);
                    shuffleIcon.setY(secondRowOffset * 105 / 100.0F);
                    shuffleIcon.setX(negativeControl * 90 / 100.0F);
                    this.root.addView(shuffleIcon);
                }
                musicCardParent.addView(musicCard);
                return this.root;
            }
        }
    }

    /**
     * Layout 0 builds a centred clock card, the tile panel, an optional animated overlay, a
     * background layer and a bottom music bar. It reads zeroConfig without a null check, so
     * applyState must have run for variant 0.
     */
    private RelativeLayout buildPlayerLayout(RelativeLayout listLayout) {
        if (zeroConfig.isDragging) {
            this.root = utilities.LauncherUtils.createWidgetView(zeroConfig.dockSize, context, zeroConfig.screenWidth, zeroConfig.iconPadding, zeroConfig.pageTitle, activity, zeroConfig.columnCount);
            this.root.setLayoutParams(new RelativeLayout.LayoutParams(zeroConfig.screenWidth, zeroConfig.iconPadding));
            this.root.setBackgroundColor(Color.TRANSPARENT);
            if (listLayout != null) {
                this.root.addView(listLayout);
            }
        } else {
            this.root = new RelativeLayout(context);
            this.root.setLayoutParams(new RelativeLayout.LayoutParams(zeroConfig.screenWidth, RelativeLayout.LayoutParams.MATCH_PARENT));
        }

        int screenWidth = zeroConfig.screenWidth;
        int screenHeight = zeroConfig.iconPadding;
        // The top card is half the width and a tenth of the height, 500 by 200 for 1000 by 2000,
        // and an X of 25% of the width (250) centres it. Style 20 matches getColumnCount for
        // variant 0.
        int panelWidth = screenWidth * 50 / 100;
        int panelHeight = screenHeight * 10 / 100;

        RelativeLayout topPanel = WidgetFactory.createActivityWidget(20, panelWidth, panelHeight, activity, context, zeroConfig.typeface, zeroConfig.pageTitle, zeroConfig.isDragging);
        topPanel.setLayoutParams(new RelativeLayout.LayoutParams(panelWidth, panelHeight));
        topPanel.setX(screenWidth * 25 / 100.0F);
        ViewHelper.setLayoutYAndColor(screenHeight * 50, 100.0f, topPanel, 0);
        if (!zeroConfig.isDragging) {
            // Live builds make this card the registry's resourceManager. The cast requires style
            // 20 to yield a ClockWidgetCallback.
            Launcher.callbackRegistry.resourceManager = (ClockWidgetCallback) topPanel;
        }
        this.root.addView(topPanel);
        // The tile panel is a quarter of the height at a Y of 65%, which is 500 tall at 1300 for a
        // height of 2000. populateSongGridA places its two rows of tiles in it.
        this.panel = new RelativeLayout(context);
        this.panel.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth, screenHeight * 25 / 100));
        this.panel.setY(screenHeight * 65 / 100.0F);
        this.panel.setBackgroundColor(Color.TRANSPARENT);
        this.root.addView(this.panel);

        // Only live builds add the animated overlay, after the panel, so it draws above the panel.
        // Its colour is getThemeName with a '#' prefix, "#258e8e" for variant 0. Its numbers are a
        // fifth and an eighth of the width, the width less a fifth, and a quarter of iconPadding:
        // 200, 125, 800 and 500 for 1000 by 2000.
        if (!zeroConfig.isDragging) {
            RelativeLayout overlay = new RelativeLayout(context);
            app.curve.ViewHelper.setSquareLayout(-2, -2, overlay);
            this.root.addView(overlay);
            LauncherUtils.addAnimatedIconView(overlay, context, zeroConfig.screenWidth / 5,
                    zeroConfig.screenWidth / 8,
                    zeroConfig.screenWidth - zeroConfig.screenWidth / 5,
                    zeroConfig.iconPadding / 4,
                    "#".concat(getThemeName()),
                    "#FFFFFF", 180);
        }

        // bgLayout spans the page and holds the preview's music bar; live builds leave it with no
        // children and use the loader's views instead.
        RelativeLayout bgLayout = new RelativeLayout(context);
        ViewHelper.layoutBackground(screenWidth, screenHeight, bgLayout, 12, 0);
        this.root.addView(bgLayout);

        if (zeroConfig.iconLoader != null) {
            RelativeLayout.LayoutParams loaderParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            loaderParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            zeroConfig.iconLoader.setLayoutParams(loaderParams);
            zeroConfig.iconLoader.setBackgroundColor(Color.TRANSPARENT);
            if (zeroConfig.iconLoader.getParent() != null) {
                ((ViewGroup) zeroConfig.iconLoader.getParent()).removeView(zeroConfig.iconLoader);
            }
            // As in the default layout, the loader has already left any old parent before this
            // add. Here its music base becomes a full-width bar, an eighth of the height tall (250
            // for 2000), aligned to the bottom.
            this.root.addView(zeroConfig.iconLoader);

            final RelativeLayout musicBaseView = zeroConfig.iconLoader.getMusicBaseView();
            RelativeLayout.LayoutParams musicBaseParams = new RelativeLayout.LayoutParams(screenWidth, screenHeight / 8);
            musicBaseParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            musicBaseView.setLayoutParams(musicBaseParams);
            musicBaseView.setBackgroundColor(Color.TRANSPARENT);

            final View musicBaseLayout = zeroConfig.iconLoader.getMusicSongListBackView();
            RelativeLayout.LayoutParams musicBaseViewParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            musicBaseViewParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            musicBaseLayout.setLayoutParams(musicBaseViewParams);

            int labelZIndex = zeroConfig.labelHeight;
            final TextView musicTitle = zeroConfig.iconLoader.getSongNameView();
            // Title and singer are each half the width and bottom-aligned, with Y values of -6%
            // and -3% of the height: -120 and -60 for 2000. The title therefore sits above the
            // singer.
            int titleWidth = screenWidth / 2;
            final RelativeLayout.LayoutParams musicTitleParams = new RelativeLayout.LayoutParams(titleWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
            musicTitle.setLayoutParams(musicTitleParams);
            musicTitleParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            int titlePadding = labelZIndex / 2;
            musicTitle.setPadding(titlePadding, titlePadding, titlePadding, titlePadding);
            musicTitle.setY(-screenHeight * 6 / 100.0F);
            musicTitle.setText(context.getResources().getString(R.string.Unknown));
            ViewHelper.setEllipsizeAndMarquee(musicTitle, TextUtils.TruncateAt.MARQUEE, 5000, true, true);
            ViewHelper.styleTextView(musicTitle, 16, 1, Color.WHITE);
            LauncherUtils.styleTextView(musicTitle, 12, zeroConfig.textColor, zeroConfig.folderName, zeroConfig.typeface, 0);

            TextView singerNameView = zeroConfig.iconLoader.getSingerNameView();
            final RelativeLayout.LayoutParams singerNameParams = new RelativeLayout.LayoutParams(titleWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
            singerNameView.setLayoutParams(singerNameParams);
            singerNameParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            singerNameView.setPadding(titlePadding, titlePadding, titlePadding, titlePadding);
            singerNameView.setY(-screenHeight * 3 / 100.0F);
            singerNameView.setText(context.getResources().getString(R.string.Unknown));
            ViewHelper.setEllipsizeAndMarquee(singerNameView, TextUtils.TruncateAt.MARQUEE, 5000, true, true);
            ViewHelper.styleTextView(singerNameView, 16, 1, Color.WHITE);
            LauncherUtils.styleTextView(singerNameView, 12, zeroConfig.textColor, zeroConfig.folderName, zeroConfig.typeface, 0);

            // The list button is a square a tenth of the width wide (100 for 1000) at X and Y 0.
            // Its icon is padded by one labelHeight and shows the playlist drawable.
            int closeSize = zeroConfig.screenWidth / 10;
            zeroConfig.iconLoader.getSongsListButtonView().removeAllViews();
            final RelativeLayout closeLayout = zeroConfig.iconLoader.getSongsListButtonView();
            ViewHelper.layoutRelative(closeSize, closeSize, closeLayout, 15, 11);
            closeLayout.setX(0.0F);
            closeLayout.setY(0.0F);
            closeLayout.setBackgroundColor(Color.TRANSPARENT);
            final RelativeLayout closeBtnLayout = new RelativeLayout(context);
            DrawingUtils.styleLayout(closeSize, closeSize, closeBtnLayout, 0);
            closeLayout.addView(closeBtnLayout);
            final ImageView closeBtn = new ImageView(context);
            ViewHelper.layoutImageView(closeSize, closeSize, closeBtn, 13);
            closeBtn.setPadding(labelZIndex, labelZIndex, labelZIndex, labelZIndex);
            closeBtn.setImageResource(R.drawable.playlist);
            closeBtnLayout.addView(closeBtn);

            // Playback buttons are each a tenth of the width, with icons half that size. Previous
            // is explicitly right-aligned and centred vertically. With a button width of 100, X is
            // -300 for previous, -200 for play and -100 for next, so left to right they run
            // previous, play, next.
            int playbackbtnpar = screenWidth / 10;
            zeroConfig.iconLoader.getPlayButtonView().removeAllViews();
            final RelativeLayout playBtnLayout = zeroConfig.iconLoader.getPlayButtonView();
            ViewHelper.layoutRelative(playbackbtnpar, playbackbtnpar, playBtnLayout, 15, 11);
            playBtnLayout.setX(-playbackbtnpar * 2);
            playBtnLayout.setBackgroundColor(Color.TRANSPARENT);

            final RelativeLayout playbackBtnLayout = new RelativeLayout(context);
            DrawingUtils.styleLayout(playbackbtnpar, playbackbtnpar, playbackBtnLayout, 0);
            playBtnLayout.addView(playbackBtnLayout);

            final ImageView playIcon = new ImageView(context);
            int playbackIconSize = playbackbtnpar / 2;
            ViewHelper.applyImageLayout(playIcon, new RelativeLayout.LayoutParams(playbackIconSize, playbackIconSize), 13, R.drawable.play);
            playbackBtnLayout.addView(playIcon, 0);

            zeroConfig.iconLoader.getPreviousButtonView().removeAllViews();
            final RelativeLayout preBtn = zeroConfig.iconLoader.getPreviousButtonView();
            RelativeLayout.LayoutParams prevBtnParams = new RelativeLayout.LayoutParams(playbackbtnpar, playbackbtnpar);
            preBtn.setLayoutParams(prevBtnParams);
            prevBtnParams.addRule(RelativeLayout.CENTER_VERTICAL);
            prevBtnParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            preBtn.setX(-playbackbtnpar * 3);
            preBtn.setBackgroundColor(Color.TRANSPARENT);

            final RelativeLayout preBtnLayout = new RelativeLayout(context);
            DrawingUtils.styleLayout(playbackbtnpar, playbackbtnpar, preBtnLayout, 0);
            preBtn.addView(preBtnLayout, 0);
            final ImageView previousIcon = new ImageView(context);
            ViewHelper.layoutImageViewWithResource(playbackIconSize, playbackIconSize, previousIcon, 13, R.drawable.previous);
            preBtnLayout.addView(previousIcon, 0);

            zeroConfig.iconLoader.getNextButtonView().removeAllViews();
            final RelativeLayout nextButton = zeroConfig.iconLoader.getNextButtonView();
            ViewHelper.layoutRelative(playbackbtnpar, playbackbtnpar, nextButton, 15, 11);
            nextButton.setX(-playbackbtnpar);
            nextButton.setBackgroundColor(Color.TRANSPARENT);

            final RelativeLayout nextBtnLayout = new RelativeLayout(context);
            DrawingUtils.styleLayout(playbackbtnpar, playbackbtnpar, nextBtnLayout, 0);
            nextButton.addView(nextBtnLayout, 0);
            final ImageView nextIcon = new ImageView(context);
            ViewHelper.layoutImageViewWithResource(playbackIconSize, playbackIconSize, nextIcon, 13, R.drawable.next);
            nextBtnLayout.addView(nextIcon, 0);

            // This seek row is measured from the width, not the height: sbYCord is -2% of
            // screenWidth, -20 for 1000. The time labels sit at plus and minus (166/2 + 600/2) =
            // 383, with Y = -20 - 2*labelHeight, which is -40 for a labelHeight of 10.
            int sbXCord = screenWidth * 100 / 100;
            int sbYCord = -screenWidth * 2 / 100;
            int timeBarLableZIndex = zeroConfig.labelHeight;
            int sbPadding = timeBarLableZIndex * 4;
            final int sbWidth = sbXCord * 60 / 100;
            RelativeLayout.LayoutParams seekParams = new RelativeLayout.LayoutParams(0, 0);
            zeroConfig.iconLoader.getSeekBarView().setLayoutParams(seekParams);
            seekParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            seekParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

            View seekBarView = zeroConfig.iconLoader.getSeekBarView();
            float seekY = sbYCord;
            seekBarView.setY(seekY - timeBarLableZIndex * 3 / 2.0F);
            int songBarWidth = sbXCord / 6;
            final TextView startTime = zeroConfig.iconLoader.getSongStartTimeView();
            ViewHelper.layoutTextView(0, 0, startTime, 14, 12);
            ViewHelper.setTextAndStyle(startTime, 17, "00:00", Color.WHITE, 1);
            startTime.setEllipsize(TextUtils.TruncateAt.END);
            float timeOffset = songBarWidth / 2.0F + sbWidth / 2.0F;
            startTime.setX(-timeOffset);
            startTime.setTypeface(zeroConfig.typeface);
            float timeY = seekY - sbPadding / 2.0F;
            startTime.setY(timeY);

            final TextView finishTime = zeroConfig.iconLoader.getSongEndTimeView();
            ViewHelper.layoutTextView(0, 0, finishTime, 14, 12);
            ViewHelper.setTextAndStyle(finishTime, 17, "00:00", Color.WHITE, 1);
            finishTime.setEllipsize(TextUtils.TruncateAt.END);
            finishTime.setX(timeOffset);
            finishTime.setTypeface(zeroConfig.typeface);
            finishTime.setY(timeY);

            // Shuffle and repeat are cleared and each given an icon padded by 2*labelHeight plus a
            // WeatherView sized a sixth of the width. In live builds both WeatherViews are
            // registered as item listeners.
            int shuffleBtnWidth = zeroConfig.screenWidth / 6;
            int shuffleBtnPadding = zeroConfig.labelHeight * 2;
            zeroConfig.iconLoader.getShuffleButtonView().removeAllViews();
            final RelativeLayout shuffleBtn = zeroConfig.iconLoader.getShuffleButtonView();
            shuffleBtn.setLayoutParams(new RelativeLayout.LayoutParams(0, 0));
            shuffleBtn.setBackgroundColor(Color.TRANSPARENT);
            final ImageView shuffleBtnLayout = new ImageView(context);
            ViewHelper.layoutImageView(0, 0, shuffleBtnLayout, 13);
            shuffleBtnLayout.setPadding(shuffleBtnPadding, shuffleBtnPadding, shuffleBtnPadding, shuffleBtnPadding);
            shuffleBtnLayout.setImageResource(R.drawable.shuffel_image);
            shuffleBtn.addView(shuffleBtnLayout);

            final WeatherView shuffleBtnContainer = new WeatherView(shuffleBtnWidth, shuffleBtnWidth, context);
            shuffleBtnContainer.setLayoutParams(new RelativeLayout.LayoutParams(0, 0));
            shuffleBtnContainer.setBackgroundColor(Color.TRANSPARENT);
            if (!zeroConfig.isDragging) {
                Launcher.callbackRegistry.addItemListener(shuffleBtnContainer);
            }
            shuffleBtn.addView(shuffleBtnContainer);

            zeroConfig.iconLoader.getRepeatButtonView().removeAllViews();
            final RelativeLayout repeatButton = zeroConfig.iconLoader.getRepeatButtonView();
            repeatButton.setLayoutParams(new RelativeLayout.LayoutParams(0, 0));
            repeatButton.setBackgroundColor(Color.TRANSPARENT);

            final ImageView repeatButtonLayout = new ImageView(context);
            ViewHelper.layoutImageView(0, 0, repeatButtonLayout, 13);
            repeatButtonLayout.setPadding(shuffleBtnPadding, shuffleBtnPadding, shuffleBtnPadding, shuffleBtnPadding);
            repeatButtonLayout.setImageResource(R.drawable.repeate_image);
            repeatButton.addView(repeatButtonLayout);
            final WeatherView repeatButtonContainer = new WeatherView(shuffleBtnWidth, shuffleBtnWidth, context);
            repeatButtonContainer.setLayoutParams(new RelativeLayout.LayoutParams(0, 0));
            repeatButtonContainer.setBackgroundColor(Color.TRANSPARENT);
            if (!zeroConfig.isDragging) {
                Launcher.callbackRegistry.addItemListener(repeatButtonContainer);
            }
            repeatButton.addView(repeatButtonContainer);
        }

        // Preview only: the music bar is rebuilt from plain views inside bgLayout, using the same
        // title and singer positions as the live bar, and the loader is not touched here.
        if (zeroConfig.isDragging) {
            int songBarLableIndex = zeroConfig.labelHeight;
            final TextView musicTitle = new TextView(context);
            int titleWidth = screenWidth / 2;
            RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(titleWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
            musicTitle.setLayoutParams(titleParams);
            titleParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            int titlePadding = songBarLableIndex / 2;
            musicTitle.setPadding(titlePadding, titlePadding, titlePadding, titlePadding);
            musicTitle.setY(-screenHeight * 6 / 100.0F);
            musicTitle.setText(context.getResources().getString(R.string.Unknown));
            ViewHelper.setEllipsizeAndMarquee(musicTitle, TextUtils.TruncateAt.MARQUEE, 5000, true, true);
            ViewHelper.styleTextView(musicTitle, 16, 1, Color.WHITE);
            LauncherUtils.styleTextView(musicTitle, 12, zeroConfig.textColor, zeroConfig.folderName, zeroConfig.typeface, 0);
            bgLayout.addView(musicTitle);

            final TextView singerTitle = new TextView(context);
            RelativeLayout.LayoutParams singerParams = new RelativeLayout.LayoutParams(titleWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
            singerTitle.setLayoutParams(singerParams);
            singerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            singerTitle.setPadding(titlePadding, titlePadding, titlePadding, titlePadding);
            singerTitle.setY(-screenHeight * 3 / 100.0F);
            singerTitle.setText(context.getResources().getString(R.string.Unknown));
            ViewHelper.setEllipsizeAndMarquee(singerTitle, TextUtils.TruncateAt.MARQUEE, 5000, true, true);
            ViewHelper.styleTextView(singerTitle, 16, 1, Color.WHITE);
            LauncherUtils.styleTextView(singerTitle, 12, zeroConfig.textColor, zeroConfig.folderName, zeroConfig.typeface, 0);
            bgLayout.addView(singerTitle);

            // Preview controls share a full-width strip, a tenth of the width tall, at -4% of the
            // height. Previous, play and next take X values of -3, -2 and -1 button widths, as in
            // the live bar, and the list button joins the same strip.
            int previousBtnWidth = screenWidth / 10;
            final RelativeLayout controlsLayout = new RelativeLayout(context);
            RelativeLayout.LayoutParams controlsParams = new RelativeLayout.LayoutParams(screenWidth, previousBtnWidth);
            controlsLayout.setLayoutParams(controlsParams);
            controlsParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            controlsLayout.setBackgroundColor(Color.TRANSPARENT);
            controlsLayout.setY(-screenHeight * 4 / 100.0F);
            bgLayout.addView(controlsLayout);

            final RelativeLayout prevBtn = new RelativeLayout(context);
            ViewHelper.layoutRelative(previousBtnWidth, previousBtnWidth, prevBtn, 15, 11);
            prevBtn.setBackgroundColor(Color.TRANSPARENT);
            prevBtn.setX(-previousBtnWidth * 3);
            controlsLayout.addView(prevBtn);
            final ImageView preBtnIcon1 = new ImageView(context);
            int controlIconSize = previousBtnWidth / 2;
            ViewHelper.applyImageLayout(preBtnIcon1, new RelativeLayout.LayoutParams(controlIconSize, controlIconSize), 13, R.drawable.previous);
            prevBtn.addView(preBtnIcon1);

            final RelativeLayout nextBtn = new RelativeLayout(context);
            ViewHelper.layoutRelative(previousBtnWidth, previousBtnWidth, nextBtn, 15, 11);
            nextBtn.setBackgroundColor(Color.TRANSPARENT);
            nextBtn.setX(-previousBtnWidth);
            controlsLayout.addView(nextBtn);
            final ImageView nextIcon = new ImageView(context);
            ViewHelper.layoutImageViewWithResource(controlIconSize, controlIconSize, nextIcon, 13, R.drawable.next);
            nextBtn.addView(nextIcon);

            final RelativeLayout playBtn = new RelativeLayout(context);
            ViewHelper.layoutRelative(previousBtnWidth, previousBtnWidth, playBtn, 15, 11);
            playBtn.setBackgroundColor(Color.TRANSPARENT);
            playBtn.setX(-previousBtnWidth * 2);
            controlsLayout.addView(playBtn);
            final ImageView playIcon = new ImageView(context);
            ViewHelper.layoutImageViewWithResource(controlIconSize, controlIconSize, playIcon, 13, R.drawable.play);
            playBtn.addView(playIcon);

            int closeSize = zeroConfig.screenWidth / 10;
            final RelativeLayout closeBtn = new RelativeLayout(context);
            ViewHelper.layoutRelative(closeSize, closeSize, closeBtn, 11, 15);
            closeBtn.setBackgroundColor(Color.TRANSPARENT);
            controlsLayout.addView(closeBtn);
            final ImageView closeView = new ImageView(context);
            ViewHelper.layoutImageView(closeSize, closeSize, closeView, 13);
            closeView.setPadding(songBarLableIndex, songBarLableIndex, songBarLableIndex, songBarLableIndex);
            closeView.setImageResource(R.drawable.playlist);
            closeBtn.addView(closeView);
        }

        // populateSongGridA reads entries 0 to 9, so the app list needs at least ten entries. A
        // null or empty list starts a BackgroundTask given only this page, where variant 1 also
        // passes 0.
        List apps = LauncherState.appList;
        if (apps != null && apps.size() != 0) {
            this.populateSongGridA(LauncherState.appList);
        } else {
            new BackgroundTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        }
        return this.root;
    }

    /**
     * Layout 2 stacks a clock, a search bar and a page indicator, puts the tile panel behind
     * everything in the bottom 45%, and ends with a GradientPathView music bar along the bottom
     * edge. It reads twoConfig without a null check, so applyState must have run for variant 2
     * first.
     */
    private RelativeLayout buildSearchLayout(RelativeLayout listLayout) {
        if (twoConfig.isDragging) {
            this.root = utilities.LauncherUtils.createWidgetView(twoConfig.dockSize, context, twoConfig.screenWidth, twoConfig.iconPadding, twoConfig.pageTitle, activity, twoConfig.columnCount);
            this.root.setLayoutParams(new RelativeLayout.LayoutParams(twoConfig.screenWidth, twoConfig.iconPadding));
            this.root.setBackgroundColor(Color.TRANSPARENT);
            if (listLayout != null) {
                this.root.addView(listLayout);
            }
        } else {
            this.root = new RelativeLayout(context);
            this.root.setLayoutParams(new RelativeLayout.LayoutParams(twoConfig.screenWidth, RelativeLayout.LayoutParams.MATCH_PARENT));
        }

        // The clock is 3/5 of the width and a quarter of the height, at a Y of a tenth of
        // iconPadding: 600 by 500 at 200 for 1000 by 2000. Style 34 matches getColumnCount for
        // variant 2.
        int clockWidth = twoConfig.screenWidth * 3 / 5;
        int clockHeight = twoConfig.iconPadding * 25 / 100;
        RelativeLayout clockView = WidgetFactory.createActivityWidget(34, clockWidth, clockHeight, activity, context, twoConfig.typeface, twoConfig.pageTitle, twoConfig.isDragging);
        ViewHelper.layoutBackground(clockWidth, clockHeight, clockView, 14, 0);
        clockView.setY(twoConfig.iconPadding / 10.0F);
        this.root.addView(clockView);
        if (!twoConfig.isDragging) {
            Launcher.callbackRegistry.resourceManager = (ClockWidgetCallback) clockView;
        }

        // The search bar is 40% of the width and 4% of the height, 400 by 80, centred at a Y of a
        // third of the height (666.67). Only live builds register it as an item listener.
        int searchWidth = twoConfig.screenWidth * 40 / 100;
        int searchHeight = twoConfig.iconPadding * 4 / 100;
        ViewGroup searchParent = this.root;
        SearchBarView searchBar = new SearchBarView(searchWidth, searchHeight, activity, context, twoConfig.typeface, "000000", twoConfig.isDragging);
        RelativeLayout.LayoutParams searchParams = new RelativeLayout.LayoutParams(searchWidth, searchHeight);
        searchBar.setLayoutParams(searchParams);
        searchParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        searchBar.setBackgroundColor(Color.RED);
        searchBar.setY(twoConfig.iconPadding / 3.0F);
        searchParent.addView(searchBar);
        if (!twoConfig.isDragging) {
            Launcher.callbackRegistry.addItemListener(searchBar);
        }
        LauncherUtils.setRoundedBackground(searchBar, "000000", "00000000", 1, 80);
        // The search icon is a square as tall as the bar, right-aligned and centred vertically
        // inside it, and padded by 1.5 labelHeights (15 for 10).
        int searchIconPadding = twoConfig.labelHeight * 3 / 2;
        ImageView searchIcon = new ImageView(context);
        RelativeLayout.LayoutParams searchIconParams = new RelativeLayout.LayoutParams(searchHeight, searchHeight);
        searchIcon.setLayoutParams(searchIconParams);
        searchIconParams.addRule(RelativeLayout.CENTER_VERTICAL);
        searchIconParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        searchIcon.setBackgroundColor(Color.TRANSPARENT);
        searchBar.addView(searchIcon);
        searchIcon.setImageResource(R.drawable.search);
        searchIcon.setPadding(searchIconPadding, searchIconPadding, searchIconPadding, searchIconPadding);

        // The page indicator is half the width and two labelHeights tall, horizontally centred,
        // with a Y of one labelHeight.
        View listTracker = new PageIndicator(context, twoConfig.screenWidth / 2, twoConfig.labelHeight * 2, 0, "FFFFFF");
        RelativeLayout.LayoutParams listParams = new RelativeLayout.LayoutParams(twoConfig.screenWidth / 2, twoConfig.labelHeight * 2);
        listParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        listParams.setMargins(0, 0, 0, 0);
        listTracker.setY(twoConfig.labelHeight);
        listTracker.setLayoutParams(listParams);
        listTracker.setBackgroundColor(Color.parseColor("#00000000"));
        this.root.addView(listTracker);

        this.panel = new RelativeLayout(context);
        RelativeLayout.LayoutParams panelParams = new RelativeLayout.LayoutParams(twoConfig.screenWidth, twoConfig.iconPadding * 45 / 100);
        this.panel.setLayoutParams(panelParams);
        panelParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        this.panel.setBackgroundColor(Color.TRANSPARENT);
        // Inserted at index 0, the panel is drawn beneath every other child, the preview's
        // listLayout included. populateSongGridC then inserts three centred tiles at indices 1 to
        // 3, above the panel and below the clock and search bar. The root already has at least
        // four children by then, so those indices are valid.
        this.root.addView(this.panel, 0);

        // Tiles are placed at once when apps exist; otherwise a DataLoadTask given only this page
        // runs on the thread pool. populateSongGridC reads entries 0 to 7, so eight apps are
        // needed.
        List apps = LauncherState.appList;
        if (apps != null && apps.size() != 0) {
            this.populateSongGridC(LauncherState.appList);
        } else {
            new DataLoadTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        }

        // Only live builds add the overlay. Unlike layout 0, its colour comes from
        // twoConfig.pageTitle with a '#' prefix, and its fourth number is 60% of the height, 1200
        // for 2000.
        if (!twoConfig.isDragging) {
            RelativeLayout overlay = new RelativeLayout(context);
            app.curve.ViewHelper.setSquareLayout(-2, -2, overlay);
            this.root.addView(overlay);
            LauncherUtils.addAnimatedIconView(overlay, context, twoConfig.screenWidth / 6,
                    twoConfig.screenWidth / 8,
                    twoConfig.screenWidth - twoConfig.screenWidth / 6,
                    twoConfig.iconPadding * 60 / 100,
                    "#" + twoConfig.pageTitle,
                    "#FFFFFF", 180);
        }

        int screenWidth = twoConfig.screenWidth;
        // listSize is 7% of the width (70) and is later used as the music base's X. The music bar
        // is the width less four labelHeights by a seventh of the height, 960 by 285 for 1000 by
        // 2000 with a labelHeight of 10, and it is centred on the bottom edge.
        int listSize = screenWidth * 7 / 100;
        int centerX = (screenWidth - (listSize * 4)) / 2;
        int musicPanelWidth = screenWidth - twoConfig.labelHeight * 4;
        int musicPanelHeight = twoConfig.iconPadding / 7;
        int buttonSize = screenWidth * 10 / 100;
        int buttonSpacing = listSize * 5 / 2;
        GradientPathView musicPanel = new GradientPathView(context, musicPanelWidth, musicPanelHeight, 1);
        RelativeLayout.LayoutParams musicPanelParams = new RelativeLayout.LayoutParams(musicPanelWidth, musicPanelHeight);
        musicPanel.setLayoutParams(musicPanelParams);
        musicPanelParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        musicPanelParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        musicPanel.setBackgroundColor(Color.TRANSPARENT);
        this.root.addView(musicPanel);

        // Here the loader is sized to the full page from screenWidth and iconPadding rather than
        // MATCH_PARENT. It is then detached from any old parent and added to root.
        if (twoConfig.iconLoader != null) {
            RelativeLayout.LayoutParams loaderParams = new RelativeLayout.LayoutParams(twoConfig.screenWidth, twoConfig.iconPadding);
            loaderParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            twoConfig.iconLoader.setLayoutParams(loaderParams);
            twoConfig.iconLoader.setBackgroundColor(Color.TRANSPARENT);
            if (twoConfig.iconLoader.getParent() != null) {
                ((ViewGroup) twoConfig.iconLoader.getParent()).removeView(twoConfig.iconLoader);
            }
            this.root.addView(twoConfig.iconLoader);

            final RelativeLayout musicBaseView = twoConfig.iconLoader.getMusicBaseView();
            app.curve.ViewHelper.setXFromRatio(musicPanelWidth, musicPanelHeight, musicBaseView, 12);
            musicBaseView.setX(listSize);
            musicBaseView.setBackgroundColor(Color.TRANSPARENT);

            final View musicBaseLayout = twoConfig.iconLoader.getMusicSongListBackView();
            RelativeLayout.LayoutParams musicBaseViewParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            musicBaseViewParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            musicBaseLayout.setLayoutParams(musicBaseViewParams);

            // The album button holds a circle whose side is a tenth of the height (200 for 2000),
            // with artwork at 80% of that (160), centre-cropped.
            int dynaPadding = twoConfig.iconPadding * 10 / 100;
            twoConfig.iconLoader.getAlbumButtonView().removeAllViews();
            final RelativeLayout musicImage = twoConfig.iconLoader.getAlbumButtonView();
            app.curve.ViewHelper.setXFromRatio(dynaPadding, dynaPadding, musicImage, 15);
            musicImage.setX(0.0F);
            musicImage.setY(0.0F);
            final RelativeLayout musicDynamic = new RelativeLayout(context);
            RelativeLayout.LayoutParams dynamicBgParams = new RelativeLayout.LayoutParams(dynaPadding, dynaPadding);
            dynamicBgParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            musicDynamic.setLayoutParams(dynamicBgParams);
            musicDynamic.setBackgroundColor(Color.TRANSPARENT);
            musicImage.addView(musicDynamic);
            LauncherUtils.setOvalBackground(musicDynamic, "000000", "ffffff", twoConfig.labelHeight / 5);
            final ImageView albumArtwork = new ImageView(context);
            int artworkSize = dynaPadding * 80 / 100;
            RelativeLayout.LayoutParams artworkParams = new RelativeLayout.LayoutParams(artworkSize, artworkSize);
            artworkParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            albumArtwork.setLayoutParams(artworkParams);
            albumArtwork.setScaleType(ImageView.ScaleType.CENTER_CROP);
            albumArtwork.setAdjustViewBounds(true);
            albumArtwork.setImageResource(R.drawable.music_node);
            musicDynamic.addView(albumArtwork);

            // the pivot uses integer half of the album size
            float pivot = dynaPadding / 2;
            // A linear turn from 0 to 360 degrees every 30 seconds around that pivot; a repeat
            // count of -1 is Animation.INFINITE. The animation preference defaults to on, and when
            // it is off, clearAnimation is called on the circle instead.
            Animation mRotate = new RotateAnimation(0.0F, 360.0F, pivot, pivot);
            mRotate.setInterpolator(new LinearInterpolator());
            mRotate.setRepeatCount(-1);
            mRotate.setDuration(30000L);
            if (preferences.getBoolean(R.string.pref_key__animation_status, true)) {
                musicDynamic.startAnimation(mRotate);
            } else {
                musicDynamic.clearAnimation();
            }

            // Title and singer are 2/5 of the width. They are padded by 2*labelHeight on the left
            // and by 2*labelHeight plus a tenth of the width on the right, 20 and 120 in the
            // example. Both start at X = 10% of the height + labelHeight (210) and sit 20 above
            // and below centre.
            int closableBtnIndex = twoConfig.labelHeight * 2;
            int closableBtnWidth = twoConfig.screenWidth / 10;
            final TextView songTitle = twoConfig.iconLoader.getSongNameView();
            RelativeLayout.LayoutParams songTitleParams = new RelativeLayout.LayoutParams(twoConfig.screenWidth * 2 / 5, RelativeLayout.LayoutParams.WRAP_CONTENT);
            songTitle.setLayoutParams(songTitleParams);
            songTitleParams.addRule(RelativeLayout.CENTER_VERTICAL);
            int rightPadding = closableBtnIndex + closableBtnWidth;
            songTitle.setPadding(closableBtnIndex, 0, rightPadding, 0);
            songTitle.setY(-closableBtnIndex);
            songTitle.setX(twoConfig.iconPadding * 10 / 100.0F + twoConfig.labelHeight);
            songTitle.setText(context.getResources().getString(R.string.Unknown));
            TextUtils.TruncateAt marquee = TextUtils.TruncateAt.MARQUEE;
            ViewHelper.setEllipsizeAndMarquee(songTitle, marquee, 5000, true, true);
            ViewHelper.styleTextView(songTitle, 8388611, 1, Color.WHITE);
            LauncherUtils.styleTextView(songTitle, 13, twoConfig.textColor, twoConfig.folderName, twoConfig.typeface, 0);

            TextView singerName = twoConfig.iconLoader.getSingerNameView();
            final RelativeLayout.LayoutParams singerNameParams = new RelativeLayout.LayoutParams(twoConfig.screenWidth * 2 / 5, RelativeLayout.LayoutParams.WRAP_CONTENT);
            singerName.setLayoutParams(singerNameParams);
            singerNameParams.addRule(RelativeLayout.CENTER_VERTICAL);
            singerName.setPadding(closableBtnIndex, 0, rightPadding, 0);
            singerName.setY(closableBtnIndex);
            singerName.setText(context.getResources().getString(R.string.Unknown));
            singerName.setEllipsize(marquee);
            singerName.setMarqueeRepeatLimit(5000);
            singerName.setSingleLine(true);
            singerName.setSelected(true);
            singerName.setX(twoConfig.iconPadding * 10 / 100.0F + twoConfig.labelHeight);
            singerName.setGravity(Gravity.START);
            singerName.setMaxLines(1);
            singerName.setTextColor(Color.WHITE);
            LauncherUtils.styleTextView(singerName, 12, twoConfig.textColor, "888888", twoConfig.typeface, 0);

            twoConfig.iconLoader.getSongsListButtonView().removeAllViews();
            final RelativeLayout songListButton = twoConfig.iconLoader.getSongsListButtonView();
            ViewHelper.layoutRelative(closableBtnWidth, closableBtnWidth, songListButton, 11, 15);
            // The list button is a square a tenth of the width wide, given an X of -11
            // labelHeights (-110 for 10) and its icon padded by one labelHeight.
            songListButton.setX(-twoConfig.labelHeight * 11);
            songListButton.setY(0.0F);
            songListButton.setBackgroundColor(Color.TRANSPARENT);
            int playBtnPadding = twoConfig.labelHeight;
            final ImageView songListButtonLayout = new ImageView(context);
            ViewHelper.layoutImageView(closableBtnWidth, closableBtnWidth, songListButtonLayout, 13);
            songListButtonLayout.setPadding(playBtnPadding, playBtnPadding, playBtnPadding, playBtnPadding);
            songListButtonLayout.setImageResource(R.drawable.playlist);
            songListButton.addView(songListButtonLayout);

            // Play is 40% of the music bar's height, 114 for 285, with an X of -4 labelHeights. In
            // live builds its PatternView holder is registered as an item listener.
            int playbackbtnpar = musicPanelHeight * 40 / 100;
            twoConfig.iconLoader.getPlayButtonView().removeAllViews();
            final RelativeLayout playbackBtn = twoConfig.iconLoader.getPlayButtonView();
            ViewHelper.layoutRelative(playbackbtnpar, playbackbtnpar, playbackBtn, 11, 15);
            playbackBtn.setX(-twoConfig.labelHeight * 4);
            playbackBtn.setBackgroundColor(Color.TRANSPARENT);
            PatternView playbackHolder = new PatternView(playbackbtnpar, playbackbtnpar, context);
            playbackHolder.setLayoutParams(new RelativeLayout.LayoutParams(playbackbtnpar, playbackbtnpar));
            playbackHolder.setBackgroundColor(Color.TRANSPARENT);
            playbackBtn.addView(playbackHolder);
            if (!twoConfig.isDragging) {
                Launcher.callbackRegistry.addItemListener(playbackHolder);
            }
            final ImageView playIcon = new ImageView(context);
            int playIconSize = playbackbtnpar / 2;
            ViewHelper.applyImageLayout(playIcon, new RelativeLayout.LayoutParams(playIconSize, playIconSize), 13, R.drawable.play);
            playbackHolder.addView(playIcon, 0);

            twoConfig.iconLoader.getPreviousButtonView().removeAllViews();
            final RelativeLayout previousBtn = twoConfig.iconLoader.getPreviousButtonView();
            app.curve.ViewHelper.setXFromRatio(0, 0, previousBtn, 14);
            // Previous and next take X values of minus and plus 1.5 play sizes (-171 and 171 for
            // 114) and share a Y of size/4 + barHeight/2 - size/8, which is 28.5 + 142.5 - 14.25 =
            // 156.75. Their ShapeView holders are three quarters of a play size (85), with icons a
            // quarter (28).
            previousBtn.setX(-playbackbtnpar * 3 / 2.0F);
            float playbackSize = playbackbtnpar;
            float controlY = playbackSize / 4.0F + musicPanelHeight / 2.0F - playbackSize / 8.0F;
            previousBtn.setY(controlY);
            previousBtn.setBackgroundColor(Color.TRANSPARENT);
            int tripleSize = playbackbtnpar * 3;
            int shapeSize = tripleSize / 4;
            final ShapeView shapeButton = new ShapeView(context, shapeSize, shapeSize, 0);
            shapeButton.setLayoutParams(new RelativeLayout.LayoutParams(shapeSize, shapeSize));
            shapeButton.setBackgroundColor(Color.TRANSPARENT);
            previousBtn.addView(shapeButton, 0);
            final ImageView previousIcon = new ImageView(context);
            int controlIconSize = playbackbtnpar / 4;
            ViewHelper.applyImageLayout(previousIcon, new RelativeLayout.LayoutParams(controlIconSize, controlIconSize), 13, R.drawable.previous);
            shapeButton.addView(previousIcon, 0);

            twoConfig.iconLoader.getNextButtonView().removeAllViews();
            final RelativeLayout nextButton = twoConfig.iconLoader.getNextButtonView();
            app.curve.ViewHelper.setXFromRatio(0, 0, nextButton, 14);
            nextButton.setX(tripleSize / 2.0F);
            nextButton.setY(controlY);
            nextButton.setBackgroundColor(Color.TRANSPARENT);
            final ShapeView shapeButton1 = new ShapeView(context, shapeSize, shapeSize, 0);
            shapeButton1.setLayoutParams(new RelativeLayout.LayoutParams(shapeSize, shapeSize));
            shapeButton1.setBackgroundColor(Color.TRANSPARENT);
            nextButton.addView(shapeButton1, 0);
            final ImageView nextIcon = new ImageView(context);
            ViewHelper.layoutImageViewWithResource(controlIconSize, controlIconSize, nextIcon, 13, R.drawable.next);
            shapeButton1.addView(nextIcon, 0);

            // Here the seek row is measured from the music bar width. seekBarY is -2% of 960, -19
            // after integer division, and the time labels sit at plus and minus (160/2 + 576/2) =
            // 368. Their Y is -19 - 20 = -39 for a labelHeight of 10.
            int seekBarWidth = musicPanelWidth * 100 / 100;
            int seekBarY = -musicPanelWidth * 2 / 100;
            int textPadding = twoConfig.labelHeight;
            int textSize = textPadding * 4;
            int seekBarInnerWidth = seekBarWidth * 60 / 100;
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(0, 0);
            twoConfig.iconLoader.getSeekBarView().setLayoutParams(params);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            twoConfig.iconLoader.getSeekBarView().setY(app.curve.ViewHelper.subtractScaled(textPadding, 3, 2, seekBarY));
            int songBarWidth = seekBarWidth / 6;
            final TextView startTime = twoConfig.iconLoader.getSongStartTimeView();
            ViewHelper.layoutTextView(0, 0, startTime, 14, 12);
            ViewHelper.setTextAndStyle(startTime, 17, "00:00", Color.WHITE, 1);
            TextUtils.TruncateAt end = TextUtils.TruncateAt.END;
            startTime.setEllipsize(end);
            int halfInnerWidth = seekBarInnerWidth / 2;
            int timeOffset = songBarWidth / 2 + halfInnerWidth;
            startTime.setX(-timeOffset);
            startTime.setTypeface(twoConfig.typeface);
            float timeY = seekBarY - textSize / 2;
            startTime.setY(timeY);

            final TextView finishTime = twoConfig.iconLoader.getSongEndTimeView();
            ViewHelper.layoutTextView(0, 0, finishTime, 14, 12);
            ViewHelper.setTextAndStyle(finishTime, 17, "00:00", Color.WHITE, 1);
            finishTime.setEllipsize(end);
            finishTime.setX(timeOffset);
            finishTime.setTypeface(twoConfig.typeface);
            finishTime.setY(timeY);
        }

        // Preview only: title, singer, play, list button and artwork are built as new views inside
        // the music bar at the live positions, with no marquee, no rotation and no registration.
        if (twoConfig.isDragging) {
            int songBarLableIndex = twoConfig.labelHeight * 2;
            int previousBtnWidth = twoConfig.screenWidth / 10;
            final TextView musicTitle = new TextView(context);
            RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(twoConfig.screenWidth * 2 / 5, RelativeLayout.LayoutParams.WRAP_CONTENT);
            musicTitle.setLayoutParams(titleParams);
            titleParams.addRule(RelativeLayout.CENTER_VERTICAL);
            int rightPadding = songBarLableIndex + previousBtnWidth;
            musicTitle.setPadding(songBarLableIndex, 0, rightPadding, 0);
            musicTitle.setY(-songBarLableIndex);
            musicTitle.setX(twoConfig.iconPadding * 10 / 100.0F + twoConfig.labelHeight);
            musicTitle.setText(context.getResources().getString(R.string.Unknown));
            ViewHelper.styleTextView(musicTitle, 8388611, 1, Color.WHITE);
            LauncherUtils.styleTextView(musicTitle, 13, twoConfig.textColor, twoConfig.folderName, twoConfig.typeface, 0);
            musicPanel.addView(musicTitle);

            final TextView singerTitle = new TextView(context);
            RelativeLayout.LayoutParams singerParams = new RelativeLayout.LayoutParams(twoConfig.screenWidth * 2 / 5, RelativeLayout.LayoutParams.WRAP_CONTENT);
            singerTitle.setLayoutParams(singerParams);
            singerParams.addRule(RelativeLayout.CENTER_VERTICAL);
            singerTitle.setPadding(songBarLableIndex, 0, rightPadding, 0);
            singerTitle.setY(songBarLableIndex);
            singerTitle.setText(context.getResources().getString(R.string.Unknown));
            singerTitle.setX(twoConfig.iconPadding * 10 / 100.0F + twoConfig.labelHeight);
            singerTitle.setGravity(Gravity.START);
            singerTitle.setTextColor(Color.WHITE);
            LauncherUtils.styleTextView(singerTitle, 12, twoConfig.textColor, "888888", twoConfig.typeface, 0);
            musicPanel.addView(singerTitle);

            int playbackbtnpar = musicPanelHeight * 40 / 100;
            PatternView playbackHolder = new PatternView(playbackbtnpar, playbackbtnpar, context);
            final RelativeLayout.LayoutParams playbackParams = new RelativeLayout.LayoutParams(playbackbtnpar, playbackbtnpar);
            playbackHolder.setLayoutParams(playbackParams);
            playbackParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            playbackParams.addRule(RelativeLayout.CENTER_VERTICAL);
            playbackHolder.setX(-twoConfig.labelHeight * 4);
            playbackHolder.setBackgroundColor(Color.TRANSPARENT);
            musicPanel.addView(playbackHolder);
            final ImageView playIcon = new ImageView(context);
            int playIconSize = playbackbtnpar / 2;
            ViewHelper.applyImageLayout(playIcon, new RelativeLayout.LayoutParams(playIconSize, playIconSize), 13, R.drawable.play);
            playbackHolder.addView(playIcon);

            int closableBtnIndex = twoConfig.labelHeight;
            final RelativeLayout songListBtn = new RelativeLayout(context);
            ViewHelper.layoutRelative(previousBtnWidth, previousBtnWidth, songListBtn, 11, 15);
            songListBtn.setX(-twoConfig.labelHeight * 11);
            songListBtn.setY(0.0F);
            songListBtn.setBackgroundColor(Color.TRANSPARENT);
            musicPanel.addView(songListBtn);
            final ImageView songListIcon = new ImageView(context);
            ViewHelper.layoutImageView(previousBtnWidth, previousBtnWidth, songListIcon, 13);
            songListIcon.setPadding(closableBtnIndex, closableBtnIndex, closableBtnIndex, closableBtnIndex);
            songListIcon.setImageResource(R.drawable.playlist);
            songListBtn.addView(songListIcon);

            int albumArtHeight = twoConfig.iconPadding * 10 / 100;
            final RelativeLayout musicView = new RelativeLayout(context);
            final RelativeLayout.LayoutParams artParams = new RelativeLayout.LayoutParams(albumArtHeight, albumArtHeight);
            artParams.addRule(RelativeLayout.CENTER_VERTICAL);
            musicView.setX(twoConfig.labelHeight);
            musicView.setY(0.0F);
            musicView.setLayoutParams(artParams);
            musicView.setBackgroundColor(Color.TRANSPARENT);
            musicPanel.addView(musicView);
            LauncherUtils.setOvalBackground(musicView, "000000", "ffffff", twoConfig.labelHeight / 5);
            final ImageView artView = new ImageView(context);
            int artSize = albumArtHeight * 80 / 100;
            RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(artSize, artSize);
            imageParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            artView.setLayoutParams(imageParams);
            artView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            artView.setAdjustViewBounds(true);
            artView.setImageResource(R.drawable.music_node);
            musicView.addView(artView);
        }
        return this.root;
    }

    /**
     * Layout 3 sets a clock on the left, a square button with the apps drawable near the bottom
     * right, a full-size tile panel and a music bar lifted above the bottom edge. It reads
     * threeConfig without a null check, so applyState must have run for variant 3 first.
     */
    private RelativeLayout buildAppsLayout(RelativeLayout listLayout) {
        if (threeConfig.isDragging) {
            this.root = utilities.LauncherUtils.createWidgetView(threeConfig.dockSize, context, threeConfig.screenWidth, threeConfig.iconPadding, threeConfig.pageTitle, activity, threeConfig.columnCount);
            this.root.setLayoutParams(new RelativeLayout.LayoutParams(threeConfig.screenWidth, threeConfig.iconPadding));
            this.root.setBackgroundColor(Color.TRANSPARENT);
            if (listLayout != null) {
                this.root.addView(listLayout);
            }
        } else {
            this.root = new RelativeLayout(context);
            this.root.setLayoutParams(new RelativeLayout.LayoutParams(threeConfig.screenWidth, RelativeLayout.LayoutParams.MATCH_PARENT));
        }

        // The clock is a third of the width and 3/5 of the height, 333 by 1200 for 1000 by 2000,
        // and no X or Y is set on it. Style 40 matches getColumnCount for variant 3.
        int clockWidth = threeConfig.screenWidth / 3;
        int clockHeight = threeConfig.iconPadding * 3 / 5;
        RelativeLayout clockView = WidgetFactory.createActivityWidget(40, clockWidth, clockHeight, activity, context, threeConfig.typeface, threeConfig.pageTitle, threeConfig.isDragging);
        DrawingUtils.styleLayout(clockWidth, clockHeight, clockView, 0);
        this.root.addView(clockView);
        if (!threeConfig.isDragging) {
            Launcher.callbackRegistry.resourceManager = (ClockWidgetCallback) clockView;
        }

        int listSize = threeConfig.screenWidth * 7 / 100;
        int centerX = (threeConfig.screenWidth - (listSize * 4)) / 2;

        final RelativeLayout gospel = new RelativeLayout(context);
        // The square button is an eighth of the width (125) and aligned to the bottom right. Its Y
        // is h/50 - h/5 - h/40, with the last term in integer division: 40 - 400 - 50 = -410 for
        // 2000. An X of -2 labelHeights pulls it in from the right edge.
        RelativeLayout.LayoutParams gospelParams = new RelativeLayout.LayoutParams(threeConfig.screenWidth / 8, threeConfig.screenWidth / 8);
        gospel.setLayoutParams(gospelParams);
        gospelParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        gospelParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        gospel.setBackgroundColor(Color.parseColor("#a83262"));
        this.root.addView(gospel);
        int screenHeight = threeConfig.iconPadding;
        gospel.setY(screenHeight / 50.0F + -screenHeight / 5.0F - screenHeight / 40);
        gospel.setX(-threeConfig.labelHeight * 2.0F);
        int gospelPadding = threeConfig.labelHeight * 2;
        final ImageView noteView = new ImageView(context);
        noteView.setLayoutParams(new LinearLayout.LayoutParams(threeConfig.screenWidth / 8, threeConfig.screenWidth / 8));
        noteView.setPadding(gospelPadding, gospelPadding, gospelPadding, gospelPadding);
        noteView.setImageResource(R.drawable.apps);
        gospel.addView(noteView);

        this.panel = new RelativeLayout(context);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(threeConfig.screenWidth, threeConfig.iconPadding);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        this.panel.setLayoutParams(layoutParams);
        this.panel.setBackgroundColor(Color.TRANSPARENT);
        this.root.addView(this.panel);

        // The page indicator is right-aligned and half the width wide, with a bottom margin of one
        // labelHeight. It gets a Y of 2% of the height (40) and an X of six labelHeights (60).
        View listTracker = new PageIndicator(context, threeConfig.screenWidth / 2, threeConfig.labelHeight * 2, 0, "FFFFFF");
        RelativeLayout.LayoutParams listParams = new RelativeLayout.LayoutParams(threeConfig.screenWidth / 2, threeConfig.labelHeight * 2);
        listParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        listParams.setMargins(0, 0, 0, threeConfig.labelHeight);
        listTracker.setLayoutParams(listParams);
        listTracker.setBackgroundColor(Color.parseColor("#00000000"));
        listTracker.setY(threeConfig.iconPadding * 2 / 100f);
        listTracker.setX(threeConfig.labelHeight * 6f);
        root.addView(listTracker);

        // populateSongGridD reads entries 0 to 9, so ten apps are needed. Otherwise a DataLoadTask
        // given this page and 0 runs on the thread pool.
        List apps = LauncherState.appList;
        if (apps != null && apps.size() != 0) {
            this.populateSongGridD(LauncherState.appList);
        } else {
            new DataLoadTask(this, 0).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        }

        // Overlay numbers for this layout are a fifth and a tenth of the width, the width less a
        // fifth, and 56% of the height (1120 for 2000), coloured from pageTitle.
        if (!threeConfig.isDragging) {
            RelativeLayout overlay = new RelativeLayout(context);
            app.curve.ViewHelper.setSquareLayout(-2, -2, overlay);
            this.root.addView(overlay);
            LauncherUtils.addAnimatedIconView(overlay, context, threeConfig.screenWidth / 5,
                    threeConfig.screenWidth / 10,
                    threeConfig.screenWidth - threeConfig.screenWidth / 5,
                    threeConfig.iconPadding * 56 / 100,
                    "#" + threeConfig.pageTitle,
                    "#FFFFFF", 180);
            // Only live builds make the square button clickable, through ClickDispatcher with code
            // 18; a preview button has no listener.
            noteView.setOnClickListener(new ClickDispatcher(this, 18));
        }

        // The music bar is 3/4 of the width and a seventh of the height, 750 by 285, with an X of
        // 7% of the width (70) and a Y of -(h/7 + h/40) = -(285 + 50) = -335. The loader's music
        // base below reuses these same values, so both line up.
        int layoutWidth = threeConfig.screenWidth * 3 / 4;
        int layoutHeight = threeConfig.iconPadding / 7;
        int layoutY = -threeConfig.iconPadding / 7 - threeConfig.iconPadding / 40;
        final RelativeLayout musicBase = new RelativeLayout(context);
        app.curve.ViewHelper.setXFromRatio(layoutWidth, layoutHeight, musicBase, 12);
        float layoutXF = listSize;
        musicBase.setX(layoutXF);
        float layoutYF = layoutY;
        musicBase.setY(layoutYF);
        musicBase.setBackgroundColor(Color.TRANSPARENT);
        this.root.addView(musicBase);

        // Detached and re-added to root as in the other layouts, and sized to the full page from
        // screenWidth and iconPadding.
        if (threeConfig.iconLoader != null) {
            RelativeLayout.LayoutParams loaderParams = new RelativeLayout.LayoutParams(threeConfig.screenWidth, threeConfig.iconPadding);
            loaderParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            threeConfig.iconLoader.setLayoutParams(loaderParams);
            threeConfig.iconLoader.setBackgroundColor(Color.TRANSPARENT);
            if (threeConfig.iconLoader.getParent() != null) {
                ((ViewGroup) threeConfig.iconLoader.getParent()).removeView(threeConfig.iconLoader);
            }
            this.root.addView(threeConfig.iconLoader);

            final RelativeLayout musicBaseView = threeConfig.iconLoader.getMusicBaseView();
            RelativeLayout.LayoutParams musicBaseParams = new RelativeLayout.LayoutParams(layoutWidth, layoutHeight);
            musicBaseView.setLayoutParams(musicBaseParams);
            musicBaseParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            musicBaseView.setX(layoutXF);
            musicBaseView.setY(layoutYF);
            musicBaseView.setBackgroundColor(Color.TRANSPARENT);

            final View musicBaseLayout = threeConfig.iconLoader.getMusicSongListBackView();
            RelativeLayout.LayoutParams musicBaseViewParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            musicBaseViewParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            musicBaseLayout.setLayoutParams(musicBaseViewParams);

            int dynaPadding = threeConfig.iconPadding * 10 / 100;
            threeConfig.iconLoader.getAlbumButtonView().removeAllViews();
            final RelativeLayout musicImage = threeConfig.iconLoader.getAlbumButtonView();
            app.curve.ViewHelper.setXFromRatio(dynaPadding, dynaPadding, musicImage, 15);
            musicImage.setX(0.0F);
            musicImage.setY(0.0F);
            final RelativeLayout musicDynamic = new RelativeLayout(context);
            RelativeLayout.LayoutParams dynamicBgParams = new RelativeLayout.LayoutParams(dynaPadding, dynaPadding);
            dynamicBgParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            musicDynamic.setLayoutParams(dynamicBgParams);
            musicDynamic.setBackgroundColor(Color.TRANSPARENT);
            musicImage.addView(musicDynamic);
            LauncherUtils.setOvalBackground(musicDynamic, "000000", "ffffff", threeConfig.labelHeight / 5);
            final ImageView albumArtwork = new ImageView(context);
            int artworkSize = dynaPadding * 80 / 100;
            RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(artworkSize, artworkSize);
            layoutParams1.addRule(RelativeLayout.CENTER_IN_PARENT);
            albumArtwork.setLayoutParams(layoutParams1);
            albumArtwork.setScaleType(ImageView.ScaleType.CENTER_CROP);
            albumArtwork.setAdjustViewBounds(true);
            albumArtwork.setImageResource(R.drawable.music_node);
            musicDynamic.addView(albumArtwork);

            // the pivot uses integer half of the album size
            float pivot = dynaPadding / 2;
            Animation mRotate = new RotateAnimation(0.0F, 360.0F, pivot, pivot);
            mRotate.setInterpolator(new LinearInterpolator());
            mRotate.setRepeatCount(-1);
            mRotate.setDuration(30000L);
            if (preferences.getBoolean(R.string.pref_key__animation_status, true)) {
                musicDynamic.startAnimation(mRotate);
            } else {
                musicDynamic.clearAnimation();
            }

            int closableBtnIndex = threeConfig.labelHeight * 2;
            int closableBtnWidth = threeConfig.screenWidth / 10;
            final TextView songTitle = threeConfig.iconLoader.getSongNameView();
            RelativeLayout.LayoutParams songTitleParams = new RelativeLayout.LayoutParams(threeConfig.screenWidth * 2 / 5, RelativeLayout.LayoutParams.WRAP_CONTENT);
            songTitle.setLayoutParams(songTitleParams);
            songTitleParams.addRule(RelativeLayout.CENTER_VERTICAL);
            int rightPadding = closableBtnIndex + closableBtnWidth;
            songTitle.setPadding(closableBtnIndex, 0, rightPadding, 0);
            songTitle.setY(-closableBtnIndex);
            songTitle.setX(threeConfig.iconPadding * 10 / 100.0F + threeConfig.labelHeight);
            songTitle.setText(context.getResources().getString(R.string.Unknown));
            TextUtils.TruncateAt marquee = TextUtils.TruncateAt.MARQUEE;
            ViewHelper.setEllipsizeAndMarquee(songTitle, marquee, 5000, true, true);
            ViewHelper.styleTextView(songTitle, 8388611, 1, Color.WHITE);
            LauncherUtils.styleTextView(songTitle, 13, threeConfig.textColor, threeConfig.folderName, threeConfig.typeface, 0);

            TextView singerName = threeConfig.iconLoader.getSingerNameView();
            final RelativeLayout.LayoutParams singerNameParams = new RelativeLayout.LayoutParams(threeConfig.screenWidth * 2 / 5, RelativeLayout.LayoutParams.WRAP_CONTENT);
            singerName.setLayoutParams(singerNameParams);
            singerNameParams.addRule(RelativeLayout.CENTER_VERTICAL);
            singerName.setPadding(closableBtnIndex, 0, rightPadding, 0);
            singerName.setY(closableBtnIndex);
            singerName.setText(context.getResources().getString(R.string.Unknown));
            singerName.setEllipsize(marquee);
            singerName.setMarqueeRepeatLimit(5000);
            singerName.setSingleLine(true);
            singerName.setSelected(true);
            singerName.setX(threeConfig.iconPadding * 10 / 100.0F + threeConfig.labelHeight);
            singerName.setGravity(Gravity.START);
            singerName.setMaxLines(1);
            singerName.setTextColor(Color.WHITE);
            LauncherUtils.styleTextView(singerName, 12, threeConfig.textColor, "888888", threeConfig.typeface, 0);

            threeConfig.iconLoader.getSongsListButtonView().removeAllViews();
            final RelativeLayout songListButton = threeConfig.iconLoader.getSongsListButtonView();
            ViewHelper.layoutRelative(closableBtnWidth, closableBtnWidth, songListButton, 11, 15);
            songListButton.setX(-threeConfig.labelHeight * 11);
            songListButton.setY(0.0F);
            songListButton.setBackgroundColor(Color.TRANSPARENT);
            int playBtnPadding = threeConfig.labelHeight;
            final ImageView songListButtonLayout = new ImageView(context);
            ViewHelper.layoutImageView(closableBtnWidth, closableBtnWidth, songListButtonLayout, 13);
            songListButtonLayout.setPadding(playBtnPadding, playBtnPadding, playBtnPadding, playBtnPadding);
            songListButtonLayout.setImageResource(R.drawable.playlist);
            songListButton.addView(songListButtonLayout);

            // playbackbtnpar, 40% of the bar height (114), sizes previous and next. Play itself is
            // an eighth of the width (125), with an icon a twelfth (83). In live builds the play
            // PatternView and both ShapeView holders are registered as item listeners, while
            // layout 2 registers only play.
            final int playbackbtnpar = layoutHeight * 40 / 100;
            threeConfig.iconLoader.getPlayButtonView().removeAllViews();
            final RelativeLayout playbackBtn = threeConfig.iconLoader.getPlayButtonView();
            RelativeLayout.LayoutParams playbackParams = new RelativeLayout.LayoutParams(threeConfig.screenWidth / 8, threeConfig.screenWidth / 8);
            playbackBtn.setLayoutParams(playbackParams);
            playbackParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            playbackParams.addRule(RelativeLayout.CENTER_VERTICAL);
            playbackBtn.setX(-threeConfig.labelHeight * 2);
            playbackBtn.setBackgroundColor(Color.TRANSPARENT);
            final PatternView playbackHolder = new PatternView(threeConfig.screenWidth / 8, threeConfig.screenWidth / 8, context);
            playbackHolder.setLayoutParams(new RelativeLayout.LayoutParams(threeConfig.screenWidth / 8, threeConfig.screenWidth / 8));
            playbackHolder.setBackgroundColor(Color.TRANSPARENT);
            playbackBtn.addView(playbackHolder);
            if (!threeConfig.isDragging) {
                Launcher.callbackRegistry.addItemListener(playbackHolder);
            }
            final ImageView playIcon = new ImageView(context);
            ViewHelper.applyImageLayout(playIcon, new RelativeLayout.LayoutParams(threeConfig.screenWidth / 12, threeConfig.screenWidth / 12), 13, R.drawable.play);
            playbackHolder.addView(playIcon, 0);

            threeConfig.iconLoader.getPreviousButtonView().removeAllViews();
            final RelativeLayout previousBtn = threeConfig.iconLoader.getPreviousButtonView();
            app.curve.ViewHelper.setXFromRatio(0, 0, previousBtn, 14);
            previousBtn.setX(-playbackbtnpar * 3 / 2f);
            float playbackSize = playbackbtnpar;
            float controlY = playbackSize / 4.0F + layoutHeight / 2.0F - playbackSize / 8.0F;
            previousBtn.setY(controlY);
            previousBtn.setBackgroundColor(Color.TRANSPARENT);
            int tripleSize = playbackbtnpar * 3;
            int shapeSize = tripleSize / 4;
            final ShapeView shapeButton = new ShapeView(context, shapeSize, shapeSize, 0);
            shapeButton.setLayoutParams(new RelativeLayout.LayoutParams(shapeSize, shapeSize));
            shapeButton.setBackgroundColor(Color.TRANSPARENT);
            previousBtn.addView(shapeButton, 0);
            if (!threeConfig.isDragging) {
                Launcher.callbackRegistry.addItemListener(shapeButton);
            }
            final ImageView previousIcon = new ImageView(context);
            int controlIconSize = playbackbtnpar / 4;
            ViewHelper.applyImageLayout(previousIcon, new RelativeLayout.LayoutParams(controlIconSize, controlIconSize), 13, R.drawable.previous);
            shapeButton.addView(previousIcon, 0);

            threeConfig.iconLoader.getNextButtonView().removeAllViews();
            final RelativeLayout nextButton = threeConfig.iconLoader.getNextButtonView();
            app.curve.ViewHelper.setXFromRatio(0, 0, nextButton, 14);
            nextButton.setX(tripleSize / 2f);
            nextButton.setY(controlY);
            nextButton.setBackgroundColor(Color.TRANSPARENT);
            final ShapeView shapeButton1 = new ShapeView(context, shapeSize, shapeSize, 0);
            shapeButton1.setLayoutParams(new RelativeLayout.LayoutParams(shapeSize, shapeSize));
            shapeButton1.setBackgroundColor(Color.TRANSPARENT);
            nextButton.addView(shapeButton1, 0);
            if (!threeConfig.isDragging) {
                Launcher.callbackRegistry.addItemListener(shapeButton1);
            }
            final ImageView nextIcon = new ImageView(context);
            ViewHelper.layoutImageViewWithResource(controlIconSize, controlIconSize, nextIcon, 13, R.drawable.next);
            shapeButton1.addView(nextIcon, 0);

            // Same scheme as layout 2 but measured from the 750 bar: seekBarY is -15, and the time
            // labels sit at plus and minus (125/2 + 450/2) = 62 + 225 = 287. Their Y is -15 - 20 =
            // -35 for a labelHeight of 10.
            int seekBarWidth = layoutWidth * 100 / 100;
            int seekBarY = -layoutWidth * 2 / 100;
            int textPadding = threeConfig.labelHeight;
            int textSize = textPadding * 4;
            int seekBarInnerWidth = seekBarWidth * 60 / 100;
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(0, 0);
            threeConfig.iconLoader.getSeekBarView().setLayoutParams(params);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            threeConfig.iconLoader.getSeekBarView().setY(app.curve.ViewHelper.subtractScaled(textPadding, 3, 2, seekBarY));
            int songBarWidth = seekBarWidth / 6;
            final TextView startTime = threeConfig.iconLoader.getSongStartTimeView();
            ViewHelper.layoutTextView(0, 0, startTime, 14, 12);
            ViewHelper.setTextAndStyle(startTime, 17, "00:00", Color.WHITE, 1);
            TextUtils.TruncateAt end = TextUtils.TruncateAt.END;
            startTime.setEllipsize(end);
            int halfInnerWidth = seekBarInnerWidth / 2;
            int timeOffset = songBarWidth / 2 + halfInnerWidth;
            startTime.setX(-timeOffset);
            startTime.setTypeface(threeConfig.typeface);
            float timeY = seekBarY - textSize / 2;
            startTime.setY(timeY);

            final TextView finishTime = threeConfig.iconLoader.getSongEndTimeView();
            ViewHelper.layoutTextView(0, 0, finishTime, 14, 12);
            ViewHelper.setTextAndStyle(finishTime, 17, "00:00", Color.WHITE, 1);
            finishTime.setEllipsize(end);
            finishTime.setX(timeOffset);
            finishTime.setTypeface(threeConfig.typeface);
            finishTime.setY(timeY);
        }

        // Preview only: the music bar's title, singer, play, list button and artwork are rebuilt
        // as plain views inside musicBase at the live positions.
        if (threeConfig.isDragging) {
            int songBarLableIndex = threeConfig.labelHeight * 2;
            int previousBtnWidth = threeConfig.screenWidth / 10;
            final TextView musicTitle = new TextView(context);
            RelativeLayout.LayoutParams prevParams = new RelativeLayout.LayoutParams(threeConfig.screenWidth * 2 / 5, RelativeLayout.LayoutParams.WRAP_CONTENT);
            musicTitle.setLayoutParams(prevParams);
            prevParams.addRule(RelativeLayout.CENTER_VERTICAL);
            int rightPadding = songBarLableIndex + previousBtnWidth;
            musicTitle.setPadding(songBarLableIndex, 0, rightPadding, 0);
            musicTitle.setY(-songBarLableIndex);
            musicTitle.setX(threeConfig.iconPadding * 10 / 100.0F + threeConfig.labelHeight);
            musicTitle.setText(context.getResources().getString(R.string.Unknown));
            ViewHelper.styleTextView(musicTitle, 8388611, 1, Color.WHITE);
            LauncherUtils.styleTextView(musicTitle, 13, threeConfig.textColor, threeConfig.folderName, threeConfig.typeface, 0);
            musicBase.addView(musicTitle);

            final TextView singerTitle = new TextView(context);
            RelativeLayout.LayoutParams singerParams = new RelativeLayout.LayoutParams(threeConfig.screenWidth * 2 / 5, RelativeLayout.LayoutParams.WRAP_CONTENT);
            singerTitle.setLayoutParams(singerParams);
            singerParams.addRule(RelativeLayout.CENTER_VERTICAL);
            singerTitle.setPadding(songBarLableIndex, 0, rightPadding, 0);
            singerTitle.setY(songBarLableIndex);
            singerTitle.setText(context.getResources().getString(R.string.Unknown));
            singerTitle.setX(threeConfig.iconPadding * 10 / 100.0F + threeConfig.labelHeight);
            singerTitle.setGravity(Gravity.START);
            singerTitle.setTextColor(Color.WHITE);
            LauncherUtils.styleTextView(singerTitle, 12, threeConfig.textColor, "888888", threeConfig.typeface, 0);
            musicBase.addView(singerTitle);

            int playbackbtnpar = layoutHeight * 40 / 100;
            final PatternView playbackHolder = new PatternView(playbackbtnpar, playbackbtnpar, context);
            final RelativeLayout.LayoutParams weatherParam = new RelativeLayout.LayoutParams(playbackbtnpar, playbackbtnpar);
            playbackHolder.setLayoutParams(weatherParam);
            weatherParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            weatherParam.addRule(RelativeLayout.CENTER_VERTICAL);
            playbackHolder.setX(-threeConfig.labelHeight * 2);
            playbackHolder.setBackgroundColor(Color.TRANSPARENT);
            if (!threeConfig.isDragging) {
                Launcher.callbackRegistry.addItemListener(playbackHolder);
            }
            musicBase.addView(playbackHolder);
            final ImageView playIcon = new ImageView(context);
            int playIconSize = playbackbtnpar / 2;
            ViewHelper.applyImageLayout(playIcon, new RelativeLayout.LayoutParams(playIconSize, playIconSize), 13, R.drawable.play);
            playbackHolder.addView(playIcon);

            int closableBtnIndex = threeConfig.labelHeight;
            final RelativeLayout songListBtn = new RelativeLayout(context);
            ViewHelper.layoutRelative(previousBtnWidth, previousBtnWidth, songListBtn, 11, 15);
            songListBtn.setX(-threeConfig.labelHeight * 11);
            songListBtn.setY(0.0F);
            songListBtn.setBackgroundColor(Color.TRANSPARENT);
            musicBase.addView(songListBtn);
            final ImageView songListIcon = new ImageView(context);
            ViewHelper.layoutImageView(previousBtnWidth, previousBtnWidth, songListIcon, 13);
            songListIcon.setPadding(closableBtnIndex, closableBtnIndex, closableBtnIndex, closableBtnIndex);
            songListIcon.setImageResource(R.drawable.playlist);
            songListBtn.addView(songListIcon);

            int dynaPadding = threeConfig.iconPadding * 10 / 100;
            final RelativeLayout musicImage = new RelativeLayout(context);
            final RelativeLayout.LayoutParams musicImageParams = new RelativeLayout.LayoutParams(dynaPadding, dynaPadding);
            musicImageParams.addRule(RelativeLayout.CENTER_VERTICAL);
            musicImage.setX(0.0F);
            musicImage.setY(0.0F);
            musicImage.setLayoutParams(musicImageParams);
            musicImage.setBackgroundColor(Color.TRANSPARENT);
            musicBase.addView(musicImage);
            LauncherUtils.setOvalBackground(musicImage, "000000", "ffffff", threeConfig.labelHeight / 5);
            final ImageView albumArtwork = new ImageView(context);
            int artworkSize = dynaPadding * 80 / 100;
            RelativeLayout.LayoutParams artParams = new RelativeLayout.LayoutParams(artworkSize, artworkSize);
            artParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            albumArtwork.setLayoutParams(artParams);
            albumArtwork.setScaleType(ImageView.ScaleType.CENTER_CROP);
            albumArtwork.setAdjustViewBounds(true);
            albumArtwork.setImageResource(R.drawable.music_node);
            musicImage.addView(albumArtwork);
        }

        return this.root;
    }

    /**
     * Layout 4 puts a full-height tile panel on the left half of the page and starts the live
     * music area at half the width. Date, clock, weather and a page indicator are added first. It
     * reads fourConfig without a null check, so applyState must have run for variant 4 first.
     */
    private RelativeLayout buildDockLayout(RelativeLayout listLayout) {
        if (fourConfig.isDragging) {
            this.root = utilities.LauncherUtils.createWidgetView(fourConfig.dockSize, context, fourConfig.screenWidth, fourConfig.iconPadding, fourConfig.pageTitle, activity, fourConfig.columnCount);
            this.root.setLayoutParams(new RelativeLayout.LayoutParams(fourConfig.screenWidth, fourConfig.iconPadding));
            this.root.setBackgroundColor(Color.TRANSPARENT);
            if (listLayout != null) {
                this.root.addView(listLayout);
            }
        } else {
            this.root = new RelativeLayout(context);
            this.root.setLayoutParams(new RelativeLayout.LayoutParams(fourConfig.screenWidth, RelativeLayout.LayoutParams.MATCH_PARENT));
        }

        // The date view is half the width and a third of the height, 500 by 666 for 1000 by 2000.
        // Style 44 matches getColumnCount for variant 4, and only live builds make it the
        // registry's iconLoader.
        int dateWidth = fourConfig.screenWidth * 50 / 100;
        int dateHeight = fourConfig.iconPadding / 3;
        RelativeLayout dateView = ViewFactory.createWidgetView(44, dateWidth, dateHeight, activity, context, fourConfig.typeface, "000000", fourConfig.isDragging);
        ViewHelper.layoutBackground(dateWidth, dateHeight, dateView, 11, 0);
        if (!fourConfig.isDragging) {
            Launcher.callbackRegistry.iconLoader = (WidgetFace) dateView;
        }
        this.root.addView(dateView);

        // The clock is half the width by an eighteenth of the height (500 by 111) at a Y of 50%
        // (1000). The weather view below is half the width by a fifteenth (133) at 40% (800), so
        // the weather sits above the clock.
        int clockWidth = fourConfig.screenWidth / 2;
        int clockHeight = fourConfig.iconPadding / 18;
        RelativeLayout clockView = WidgetFactory.createActivityWidget(44, clockWidth, clockHeight, activity, context, fourConfig.typeface, fourConfig.pageTitle, fourConfig.isDragging);
        ViewHelper.layoutBackground(clockWidth, clockHeight, clockView, 11, 0);
        clockView.setY(fourConfig.iconPadding * 50 / 100.0F);
        if (!fourConfig.isDragging) {
            Launcher.callbackRegistry.resourceManager = (ClockWidgetCallback) clockView;
        }
        this.root.addView(clockView);

        int weatherWidth = fourConfig.screenWidth / 2;
        int weatherHeight = fourConfig.iconPadding / 15;
        RelativeLayout weatherView = ViewFactory.createWeatherView(44, context, activity, weatherWidth, weatherHeight, fourConfig.pageTitle, fourConfig.typeface, fourConfig.isDragging, preferences);
        ViewHelper.layoutBackground(weatherWidth, weatherHeight, weatherView, 11, 0);
        weatherView.setY(fourConfig.iconPadding * 40 / 100.0F);
        if (!fourConfig.isDragging) {
            Launcher.callbackRegistry.addRefreshListener((WeatherWidget) weatherView);
        }
        this.root.addView(weatherView);

        View listTracker = new PageIndicator(context, fourConfig.screenWidth / 2, fourConfig.labelHeight * 2, 0, "FFFFFF");
        RelativeLayout.LayoutParams listParams = new RelativeLayout.LayoutParams(fourConfig.screenWidth / 2, fourConfig.labelHeight * 2);
        listParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        listParams.setMargins(0, 0, 0, fourConfig.labelHeight);
        listTracker.setLayoutParams(listParams);
        listTracker.setBackgroundColor(Color.parseColor("#00000000"));
        listTracker.setY(fourConfig.iconPadding * 2 / 100.0F);
        listTracker.setX(fourConfig.labelHeight * 6.0F);
        this.root.addView(listTracker);

        // The panel is half the width and the full height with no X set, so it covers the left
        // half. populateDockIcons fills it with two tile columns.
        this.panel = new RelativeLayout(context);
        RelativeLayout.LayoutParams panelParams = new RelativeLayout.LayoutParams(fourConfig.screenWidth / 2, fourConfig.iconPadding);
        this.panel.setLayoutParams(panelParams);
        this.panel.setBackgroundColor(Color.parseColor("#141f33"));
        this.root.addView(this.panel);

        List apps = LauncherState.appList;
        if (apps != null && apps.size() != 0) {
            this.populateDockIcons(LauncherState.appList);
        } else {
            // The (ViewHelper) null cast selects one DataLoadTask constructor overload.
            // populateDockIcons reads entries 0 to 21, so 22 apps are needed before tiles can be
            // placed.
            new DataLoadTask(this, (ViewHelper) null).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        }

        // Overlay numbers here are a sixth and a tenth of the width, 0, and 4% of the height (80
        // for 2000).
        if (!fourConfig.isDragging) {
            RelativeLayout overlay = new RelativeLayout(context);
            app.curve.ViewHelper.setXFromRatio(-2, -2, overlay, 11);
            this.root.addView(overlay);
            LauncherUtils.addAnimatedIconView(overlay, context, fourConfig.screenWidth / 6,
                    fourConfig.screenWidth / 10,
                    0,
                    fourConfig.iconPadding * 4 / 100,
                    "#" + fourConfig.pageTitle,
                    "#FFFFFF", 180);
        }

        int halfWidth = fourConfig.screenWidth / 2;
        int screenHeight = fourConfig.iconPadding;
        // The preview music base is half the width and musicHeight tall. musicHeight comes from
        // app.curve.ViewHelper.subtractScaled with the height, 2, 15 and half the height. musicY
        // is 0 for both this base and the loader's.
        int musicHeight = app.curve.ViewHelper.subtractScaled(screenHeight, 2, 15, screenHeight / 2);
        RelativeLayout musicBase = new RelativeLayout(context);
        ViewHelper.layoutRelative(halfWidth, musicHeight, musicBase, 12, 11);
        float musicY = 0;
        musicBase.setY(musicY);
        musicBase.setBackgroundColor(Color.TRANSPARENT);
        this.root.addView(musicBase);

        if (fourConfig.iconLoader != null) {
            RelativeLayout.LayoutParams loaderParams = new RelativeLayout.LayoutParams(fourConfig.screenWidth, fourConfig.iconPadding);
            loaderParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            fourConfig.iconLoader.setLayoutParams(loaderParams);
            fourConfig.iconLoader.setBackgroundColor(Color.TRANSPARENT);
            if (fourConfig.iconLoader.getParent() != null) {
                ((ViewGroup) fourConfig.iconLoader.getParent()).removeView(fourConfig.iconLoader);
            }
            this.root.addView(fourConfig.iconLoader);

            // The live music base is half the width by musicHeight, with an X of halfWidth (500
            // for 1000), so it starts where the tile panel ends.
            final RelativeLayout musicBaseView = fourConfig.iconLoader.getMusicBaseView();
            app.curve.ViewHelper.setXFromRatio(halfWidth, musicHeight, musicBaseView, 12);
            musicBaseView.setX(halfWidth);
            musicBaseView.setY(musicY);
            musicBaseView.setBackgroundColor(Color.TRANSPARENT);

            final View musicBaseLayout = fourConfig.iconLoader.getMusicSongListBackView();
            RelativeLayout.LayoutParams musicBaseViewParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            musicBaseViewParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            musicBaseLayout.setLayoutParams(musicBaseViewParams);

            int dynaPadding = fourConfig.iconPadding * 10 / 100;
            fourConfig.iconLoader.getAlbumButtonView().removeAllViews();
            final RelativeLayout musicImage = fourConfig.iconLoader.getAlbumButtonView();
            RelativeLayout.LayoutParams musicImageParams = new RelativeLayout.LayoutParams(0, 0);
            musicImage.setLayoutParams(musicImageParams);
            musicImageParams.addRule(RelativeLayout.CENTER_VERTICAL);
            musicImage.setX(0.0F);
            musicImage.setY(0.0F);
            final RelativeLayout musicDynamic = new RelativeLayout(context);
            RelativeLayout.LayoutParams dynamicBgParams = new RelativeLayout.LayoutParams(dynaPadding, dynaPadding);
            dynamicBgParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            musicDynamic.setLayoutParams(dynamicBgParams);
            musicDynamic.setBackgroundColor(Color.TRANSPARENT);
            musicImage.addView(musicDynamic);
            LauncherUtils.setOvalBackground(musicDynamic, "000000", "ffffff", fourConfig.labelHeight / 5);
            final ImageView albumArtwork = new ImageView(context);
            int artworkSize = dynaPadding * 80 / 100;
            RelativeLayout.LayoutParams artworkParams = new RelativeLayout.LayoutParams(artworkSize, artworkSize);
            artworkParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            albumArtwork.setLayoutParams(artworkParams);
            albumArtwork.setScaleType(ImageView.ScaleType.CENTER_CROP);
            albumArtwork.setAdjustViewBounds(true);
            albumArtwork.setImageResource(R.drawable.music_node);
            musicDynamic.addView(albumArtwork);

            // The pivot here is a float half, 100.0 for a 200 circle, while layouts 2 and 3 halve
            // an int first. The two agree for even sizes and differ by 0.5 for odd ones.
            float pivot = dynaPadding / 2.0F;
            Animation mRotate = new RotateAnimation(0.0F, 360.0F, pivot, pivot);
            mRotate.setInterpolator(new LinearInterpolator());
            mRotate.setRepeatCount(-1);
            mRotate.setDuration(30000L);
            if (preferences.getBoolean(R.string.pref_key__animation_status, true)) {
                musicDynamic.startAnimation(mRotate);
            } else {
                musicDynamic.clearAnimation();
            }

            int textOffset = fourConfig.labelHeight * 2;
            int listButtonSize = fourConfig.screenWidth / 10;
            final TextView songTitle = fourConfig.iconLoader.getSongNameView();
            RelativeLayout.LayoutParams songTitleParams = new RelativeLayout.LayoutParams(fourConfig.screenWidth / 2, RelativeLayout.LayoutParams.WRAP_CONTENT);
            songTitle.setLayoutParams(songTitleParams);
            songTitleParams.addRule(RelativeLayout.CENTER_VERTICAL);
            songTitle.setPadding(0, 0, 0, 0);
            // Title and singer are half the width with no padding. Their Y is a tenth of the
            // height minus and plus two labelHeights: 180 and 220 for 2000 and 10.
            float titleBaseY = fourConfig.iconPadding / 10.0F;
            float textOffsetF = textOffset;
            songTitle.setY(titleBaseY - textOffsetF);
            songTitle.setX(0.0F);
            songTitle.setText(context.getResources().getString(R.string.Unknown));
            TextUtils.TruncateAt marquee = TextUtils.TruncateAt.MARQUEE;
            ViewHelper.setEllipsizeAndMarquee(songTitle, marquee, 5000, true, true);
            ViewHelper.styleTextView(songTitle, 1, 1, Color.WHITE);
            LauncherUtils.styleTextView(songTitle, 13, fourConfig.textColor, fourConfig.folderName, fourConfig.typeface, 0);

            TextView singerName = fourConfig.iconLoader.getSingerNameView();
            RelativeLayout.LayoutParams singerNameParams = new RelativeLayout.LayoutParams(fourConfig.screenWidth / 2, RelativeLayout.LayoutParams.WRAP_CONTENT);
            singerName.setLayoutParams(singerNameParams);
            singerNameParams.addRule(RelativeLayout.CENTER_VERTICAL);
            singerName.setPadding(0, 0, 0, 0);
            singerName.setY(fourConfig.iconPadding / 10.0F + textOffsetF);
            singerName.setText(context.getResources().getString(R.string.Unknown));
            singerName.setEllipsize(marquee);
            singerName.setMarqueeRepeatLimit(5000);
            singerName.setSingleLine(true);
            singerName.setSelected(true);
            singerName.setX(0.0F);
            singerName.setGravity(Gravity.CENTER_HORIZONTAL);
            singerName.setMaxLines(1);
            singerName.setTextColor(Color.WHITE);
            LauncherUtils.styleTextView(singerName, 12, fourConfig.textColor, "888888", fourConfig.typeface, 0);

            // The list button is a square a tenth of the width wide, horizontally centred at X and
            // Y 0, with its icon padded by one labelHeight.
            fourConfig.iconLoader.getSongsListButtonView().removeAllViews();
            final RelativeLayout songListButton = fourConfig.iconLoader.getSongsListButtonView();
            RelativeLayout.LayoutParams songListParams = new RelativeLayout.LayoutParams(listButtonSize, listButtonSize);
            songListButton.setLayoutParams(songListParams);
            songListParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            songListButton.setX(0.0F);
            songListButton.setY(0.0F);
            songListButton.setBackgroundColor(Color.TRANSPARENT);
            int playBtnPadding = fourConfig.labelHeight;
            final ImageView songListIcon = new ImageView(context);
            ViewHelper.layoutImageView(listButtonSize, listButtonSize, songListIcon, 13);
            songListIcon.setPadding(playBtnPadding, playBtnPadding, playBtnPadding, playBtnPadding);
            songListIcon.setImageResource(R.drawable.playlist);
            songListButton.addView(songListIcon);

            // Play is a square 20% of the height wide, 400 for 2000. Its X is -(w/2 - 400)/2,
            // which is -50 for a width of 1000, and its Y is -h/20 = -100. Its GradientRingView
            // holder is not registered with the registry.
            int playButtonSize = fourConfig.iconPadding * 20 / 100;
            fourConfig.iconLoader.getPlayButtonView().removeAllViews();
            final RelativeLayout playbackBtn = fourConfig.iconLoader.getPlayButtonView();
            ViewHelper.layoutRelative(playButtonSize, playButtonSize, playbackBtn, 11, 15);
            playbackBtn.setX(-(fourConfig.screenWidth / 2.0F - fourConfig.iconPadding * 20 / 100.0F) / 2.0F);
            playbackBtn.setY(-fourConfig.iconPadding / 20.0F);
            playbackBtn.setBackgroundColor(Color.TRANSPARENT);
            GradientRingView playbackHolder = new GradientRingView(playButtonSize, playButtonSize, context);
            playbackHolder.setLayoutParams(new RelativeLayout.LayoutParams(playButtonSize, playButtonSize));
            playbackHolder.setBackgroundColor(Color.TRANSPARENT);
            playbackBtn.addView(playbackHolder);
            final ImageView playIcon = new ImageView(context);
            int playIconSize = fourConfig.screenWidth / 12;
            ViewHelper.applyImageLayout(playIcon, new RelativeLayout.LayoutParams(playIconSize, playIconSize), 13, R.drawable.play);
            playbackHolder.addView(playIcon, 0);

            // Previous and next are a fifth of the half width (100), with X values of -(2*100 -
            // labelHeight/2) = -195 and 2*100 + labelHeight = 210 for a labelHeight of 10. Their
            // shared Y is size/4 + musicHeight/2 - size/8 - (w/5 - w/20), which is musicHeight/2 -
            // 137.5 for a width of 1000.
            int controlSize = halfWidth * 20 / 100;
            fourConfig.iconLoader.getPreviousButtonView().removeAllViews();
            final RelativeLayout previousBtn = fourConfig.iconLoader.getPreviousButtonView();
            app.curve.ViewHelper.setXFromRatio(controlSize, controlSize, previousBtn, 14);
            float controlSizeF = controlSize;
            float doubleControl = controlSizeF * 2.0F;
            previousBtn.setX(-(doubleControl - fourConfig.labelHeight / 2.0F));
            float screenWidthF = fourConfig.screenWidth;
            float controlY = controlSizeF / 4.0F + musicHeight / 2.0F - controlSizeF / 8.0F - (screenWidthF / 5.0F - screenWidthF / 20.0F);
            previousBtn.setY(controlY);
            previousBtn.setBackgroundColor(Color.TRANSPARENT);
            int shapeSize = controlSize * 3 / 4;
            final ShapeView shapeButton = new ShapeView(context, shapeSize, shapeSize, 0);
            shapeButton.setLayoutParams(new RelativeLayout.LayoutParams(shapeSize, shapeSize));
            shapeButton.setBackgroundColor(Color.TRANSPARENT);
            previousBtn.addView(shapeButton, 0);
            final ImageView previousIcon = new ImageView(context);
            int controlIconSize = controlSize / 4;
            ViewHelper.applyImageLayout(previousIcon, new RelativeLayout.LayoutParams(controlIconSize, controlIconSize), 13, R.drawable.previous);
            shapeButton.addView(previousIcon, 0);

            fourConfig.iconLoader.getNextButtonView().removeAllViews();
            final RelativeLayout nextButton = fourConfig.iconLoader.getNextButtonView();
            app.curve.ViewHelper.setXFromRatio(controlSize, controlSize, nextButton, 14);
            nextButton.setX(doubleControl + fourConfig.labelHeight);
            nextButton.setY(controlY);
            nextButton.setBackgroundColor(Color.TRANSPARENT);
            final ShapeView shapeButton1 = new ShapeView(context, shapeSize, shapeSize, 0);
            shapeButton1.setLayoutParams(new RelativeLayout.LayoutParams(shapeSize, shapeSize));
            shapeButton1.setBackgroundColor(Color.TRANSPARENT);
            nextButton.addView(shapeButton1, 0);
            final ImageView nextIcon = new ImageView(context);
            ViewHelper.layoutImageViewWithResource(controlIconSize, controlIconSize, nextIcon, 13, R.drawable.next);
            shapeButton1.addView(nextIcon, 0);

            // The seek bar gets real params here, half the width by 4*labelHeight (500 by 40), and
            // a Y of -2% of the half width (-10). The time labels sit at plus and minus (83/2 +
            // 300/2) = 191.5, with Y = -10 - 20 = -30.
            int seekBarWidth = halfWidth * 100 / 100;
            int seekBarY = -halfWidth * 2 / 100;
            int textSize = fourConfig.labelHeight * 4;
            int seekBarInnerWidth = seekBarWidth * 60 / 100;
            RelativeLayout.LayoutParams seekParams = new RelativeLayout.LayoutParams(fourConfig.screenWidth / 2, textSize);
            fourConfig.iconLoader.getSeekBarView().setLayoutParams(seekParams);
            seekParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            seekParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            View seekBarView = fourConfig.iconLoader.getSeekBarView();
            float seekY = seekBarY;
            seekBarView.setY(seekY);
            int songBarWidth = seekBarWidth / 6;
            final TextView startTime = fourConfig.iconLoader.getSongStartTimeView();
            ViewHelper.layoutTextView(0, 0, startTime, 14, 12);
            ViewHelper.setTextAndStyle(startTime, 17, "00:00", Color.WHITE, 1);
            TextUtils.TruncateAt end = TextUtils.TruncateAt.END;
            startTime.setEllipsize(end);
            float timeOffset = songBarWidth / 2.0F + seekBarInnerWidth / 2.0F;
            startTime.setX(-timeOffset);
            startTime.setTypeface(fourConfig.typeface);
            float timeY = seekY - textSize / 2.0F;
            startTime.setY(timeY);

            final TextView finishTime = fourConfig.iconLoader.getSongEndTimeView();
            ViewHelper.layoutTextView(0, 0, finishTime, 14, 12);
            ViewHelper.setTextAndStyle(finishTime, 17, "00:00", Color.WHITE, 1);
            finishTime.setEllipsize(end);
            finishTime.setX(timeOffset);
            finishTime.setTypeface(fourConfig.typeface);
            finishTime.setY(timeY);
        }

        if (fourConfig.isDragging) {
            int textOffset = fourConfig.labelHeight * 2;
            int listButtonSize = fourConfig.screenWidth / 10;
            TextView musicTitle = new TextView(context);
            RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(fourConfig.screenWidth / 2, RelativeLayout.LayoutParams.WRAP_CONTENT);
            musicTitle.setLayoutParams(titleParams);
            titleParams.addRule(RelativeLayout.CENTER_VERTICAL);
            musicTitle.setPadding(0, 0, 0, 0);
            float titleBaseY = fourConfig.iconPadding / 10.0F;
            float textOffsetF = textOffset;
            musicTitle.setY(titleBaseY - textOffsetF);
            musicTitle.setX(0.0F);
            musicTitle.setText(context.getResources().getString(R.string.Unknown));
            musicTitle.setGravity(Gravity.CENTER_HORIZONTAL);
            musicTitle.setTextColor(Color.WHITE);
            LauncherUtils.styleTextView(musicTitle, 13, fourConfig.textColor, fourConfig.folderName, fourConfig.typeface, 0);
            musicBase.addView(musicTitle);

            TextView singerTitle = new TextView(context);
            RelativeLayout.LayoutParams singerParams = new RelativeLayout.LayoutParams(fourConfig.screenWidth / 2, RelativeLayout.LayoutParams.WRAP_CONTENT);
            singerTitle.setLayoutParams(singerParams);
            singerParams.addRule(RelativeLayout.CENTER_VERTICAL);
            singerTitle.setPadding(0, 0, 0, 0);
            singerTitle.setY(fourConfig.iconPadding / 10.0F + textOffsetF);
            singerTitle.setText(context.getResources().getString(R.string.Unknown));
            singerTitle.setX(0.0F);
            singerTitle.setGravity(Gravity.CENTER_HORIZONTAL);
            singerTitle.setTextColor(Color.WHITE);
            LauncherUtils.styleTextView(singerTitle, 12, fourConfig.textColor, "888888", fourConfig.typeface, 0);
            musicBase.addView(singerTitle);

            int playButtonSize = fourConfig.iconPadding * 20 / 100;
            GradientRingView playbackHolder = new GradientRingView(playButtonSize, playButtonSize, context);
            RelativeLayout.LayoutParams playParams = new RelativeLayout.LayoutParams(playButtonSize, playButtonSize);
            playbackHolder.setLayoutParams(playParams);
            playbackHolder.setBackgroundColor(Color.TRANSPARENT);
            playParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            playParams.addRule(RelativeLayout.CENTER_VERTICAL);
            playbackHolder.setX(-(fourConfig.screenWidth / 2.0F - fourConfig.iconPadding * 20 / 100.0F) / 2.0F);
            playbackHolder.setY(-fourConfig.iconPadding / 20.0F);
            musicBase.addView(playbackHolder);
            ImageView playIcon = new ImageView(context);
            int playIconSize = fourConfig.screenWidth / 12;
            ViewHelper.applyImageLayout(playIcon, new RelativeLayout.LayoutParams(playIconSize, playIconSize), 13, R.drawable.play);
            playbackHolder.addView(playIcon, 0);

            int controlSize = halfWidth * 20 / 100;
            int shapeSize = controlSize * 3 / 4;
            ShapeView previousShape = new ShapeView(context, shapeSize, shapeSize, 0);
            RelativeLayout.LayoutParams previousParams = new RelativeLayout.LayoutParams(shapeSize, shapeSize);
            previousShape.setLayoutParams(previousParams);
            previousParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            float controlSizeF = controlSize;
            float doubleControl = controlSizeF * 2.0F;
            previousShape.setX(-doubleControl);
            float screenWidthF = fourConfig.screenWidth;
            float controlY = controlSizeF / 4.0F + musicHeight / 2.0F - controlSizeF / 8.0F - (screenWidthF / 5.0F - screenWidthF / 20.0F);
            previousShape.setY(controlY);
            previousShape.setBackgroundColor(Color.TRANSPARENT);
            musicBase.addView(previousShape, 0);
            ImageView previousIcon = new ImageView(context);
            int controlIconSize = controlSize / 4;
            ViewHelper.applyImageLayout(previousIcon, new RelativeLayout.LayoutParams(controlIconSize, controlIconSize), 13, R.drawable.previous);
            previousShape.addView(previousIcon, 0);

            ShapeView nextShape = new ShapeView(context, shapeSize, shapeSize, 0);
            RelativeLayout.LayoutParams nextParams = new RelativeLayout.LayoutParams(shapeSize, shapeSize);
            nextShape.setLayoutParams(nextParams);
            nextParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            nextShape.setX(doubleControl);
            nextShape.setY(controlY);
            nextShape.setBackgroundColor(Color.TRANSPARENT);
            musicBase.addView(nextShape, 0);
            ImageView nextIcon = new ImageView(context);
            ViewHelper.layoutImageViewWithResource(controlIconSize, controlIconSize, nextIcon, 13, R.drawable.next);
            nextShape.addView(nextIcon, 0);

            int playBtnPadding = fourConfig.labelHeight;
            RelativeLayout songListBtn = new RelativeLayout(context);
            ViewHelper.layoutBackground(listButtonSize, listButtonSize, songListBtn, 14, 0);
            musicBase.addView(songListBtn);
            ImageView songListIcon = new ImageView(context);
            ViewHelper.layoutImageView(listButtonSize, listButtonSize, songListIcon, 13);
            songListIcon.setPadding(playBtnPadding, playBtnPadding, playBtnPadding, playBtnPadding);
            songListIcon.setImageResource(R.drawable.playlist);
            songListBtn.addView(songListIcon);

            RelativeLayout seekLine = new RelativeLayout(context);
            RelativeLayout.LayoutParams seekLineParams = new RelativeLayout.LayoutParams(fourConfig.screenWidth * 45 / 100, fourConfig.labelHeight / 2);
            seekLine.setLayoutParams(seekLineParams);
            seekLineParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            seekLineParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            seekLine.setBackgroundColor(Color.parseColor("#80ffffff"));
            seekLine.setY(-halfWidth * 6 / 100.0F);
            musicBase.addView(seekLine);
            LauncherUtils.setRoundedBackground(seekLine, "80ffffff", "80ffffff", 0, fourConfig.labelHeight);
        }
        return this.root;
    }

    /**
     * Places ten tiles for layout 0 in two rows of five, reading appInfos 0 to 9; a shorter list
     * makes List.get throw IndexOutOfBoundsException. The empty rule array passes no alignment
     * rules. With width 1000 the block is 900 wide, the gap is 54 (6% of 900), and each tile is
     * (900 - 4*54)/5 = 136 square.
     */
    public final void populateSongGridA(final List<AppInfo> appInfos) {
        final int[] ruleList = new int[0];
        int screenWidth = zeroConfig.screenWidth;
        int playerWidth = screenWidth * 90 / 100;
        int itemSpacing = playerWidth * 6 / 100;
        int rowSpacing = itemSpacing * 4;
        int itemWidth = (playerWidth - rowSpacing) / 5;
        int itemHeight = itemWidth * 100 / 100;
        IconSettings iconParams = this.createTileParamsA(itemWidth, itemHeight, screenWidth * 5 / 100, 0, ruleList);
        final View experimentView = LauncherUtils.createItemView(this.context, activity, appInfos.get(0), iconParams, iconParams.iconStyle, this.preferences, zeroConfig.isDragging);
        panel.addView(experimentView);

        // Columns step by one tile plus one gap from a 5% left inset, giving 50, 240, 430 and 620
        // for the example numbers.
        iconParams = this.createTileParamsA(itemWidth, itemHeight, zeroConfig.screenWidth * 5 / 100 + itemSpacing + itemWidth, 0, ruleList);
        final View infrastructureView = LauncherUtils.createItemView(this.context, activity, appInfos.get(1), iconParams, iconParams.iconStyle, this.preferences, zeroConfig.isDragging);
        panel.addView(infrastructureView);

        int doubleSpacing = itemSpacing * 2;
        int doubleWidth = itemWidth * 2;
        iconParams = this.createTileParamsA(itemWidth, itemHeight, zeroConfig.screenWidth * 5 / 100 + doubleSpacing + doubleWidth, 0, ruleList);
        final View materialView = LauncherUtils.createItemView(this.context, activity, appInfos.get(2), iconParams, iconParams.iconStyle, this.preferences, zeroConfig.isDragging);
        panel.addView(materialView);

        int tripleSpacing = itemSpacing * 3;
        int tripleWidth = itemWidth * 3;
        iconParams = this.createTileParamsA(itemWidth, itemHeight, zeroConfig.screenWidth * 5 / 100 + tripleSpacing + tripleWidth, 0, ruleList);
        final View nucleusView = LauncherUtils.createItemView(this.context, activity, appInfos.get(3), iconParams, iconParams.iconStyle, this.preferences, zeroConfig.isDragging);
        panel.addView(nucleusView);

        // The fifth column's base comes from app.curve.ViewHelper.scaleAddOffset. The second row
        // writes the same column out as 5% of the width plus rowSpacing plus four tiles: 50 + 216
        // + 544 = 810.
        int fifthColumnBase = app.curve.ViewHelper.scaleAddOffset(zeroConfig.screenWidth, 5, 100, rowSpacing);
        int quadrupleWidth = itemWidth * 4;
        iconParams = this.createTileParamsA(itemWidth, itemHeight, fifthColumnBase + quadrupleWidth, 0, ruleList);
        final View platformView = LauncherUtils.createItemView(this.context, activity, appInfos.get(4), iconParams, iconParams.iconStyle, this.preferences, zeroConfig.isDragging);
        panel.addView(platformView);

        // The second row's Y is one tile plus one gap, 190 for the example, and it reuses the same
        // five X values.
        int secondRowY = itemSpacing + itemWidth;
        iconParams = this.createTileParamsA(itemWidth, itemHeight, zeroConfig.screenWidth * 5 / 100, secondRowY, ruleList);
        final View quantumView = LauncherUtils.createItemView(this.context, activity, appInfos.get(5), iconParams, iconParams.iconStyle, this.preferences, zeroConfig.isDragging);
        panel.addView(quantumView);

        iconParams = this.createTileParamsA(itemWidth, itemHeight, zeroConfig.screenWidth * 5 / 100 + itemSpacing + itemWidth, secondRowY, ruleList);
        final View laserView = LauncherUtils.createItemView(this.context, activity, appInfos.get(6), iconParams, iconParams.iconStyle, this.preferences, zeroConfig.isDragging);
        panel.addView(laserView);

        iconParams = this.createTileParamsA(itemWidth, itemHeight, zeroConfig.screenWidth * 5 / 100 + doubleSpacing + doubleWidth, secondRowY, ruleList);
        final View advanceView = LauncherUtils.createItemView(this.context, activity, appInfos.get(7), iconParams, iconParams.iconStyle, this.preferences, zeroConfig.isDragging);
        panel.addView(advanceView);

        iconParams = this.createTileParamsA(itemWidth, itemHeight, zeroConfig.screenWidth * 5 / 100 + tripleSpacing + tripleWidth, secondRowY, ruleList);
        final View astronomyView = LauncherUtils.createItemView(this.context, activity, appInfos.get(8), iconParams, iconParams.iconStyle, this.preferences, zeroConfig.isDragging);
        panel.addView(astronomyView);

        iconParams = this.createTileParamsA(itemWidth, itemHeight, zeroConfig.screenWidth * 5 / 100 + rowSpacing + quadrupleWidth, secondRowY, ruleList);
        final View celestialView = LauncherUtils.createItemView(this.context, activity, appInfos.get(9), iconParams, iconParams.iconStyle, this.preferences, zeroConfig.isDragging);
        panel.addView(celestialView);
    }

    /**
     * Places twelve tiles for layout 1 as two blocks of two rows by three, reading appInfos 0 to
     * 11. Every tile is bottom-aligned and takes oneConfig.pageTitle as its colour string.
     * layoutSpacing is 2% of half the width, 10 for 1000, and the tile size comes from
     * DrawingUtils.scaleRemainder.
     */
    public final void populateSongGridB(final List<AppInfo> appInfos) {
        final int[] ruleList = new int[]{RelativeLayout.ALIGN_PARENT_BOTTOM};

        int layoutWidth = oneConfig.screenWidth * 50 / 100;
        int layoutSpacing = layoutWidth * 2 / 100;
        int albumwidthNew1 = DrawingUtils.scaleRemainder(layoutSpacing, 20, layoutWidth, 3);
        int playerHeight = albumwidthNew1 * 100 / 100;
        String backgroundColor = oneConfig.pageTitle;
        // The left block starts 14 spacings in (140), and the first row's Y is -spacing (-10). If
        // the tile size comes out at 100, the third column is 16*10 + 2*100 = 360, and the second
        // row is 2*(-10) - 100 = -120.
        int firstColumnX = layoutSpacing * 14;
        int firstRowY = -layoutSpacing;

        IconSettings tileParams = this.createTileParamsB(albumwidthNew1, playerHeight, firstColumnX, firstRowY, ruleList, backgroundColor);
        // adds the first tile and returns the x of the next column
        int secondColumnX = ViewHelper.addViewOffset(panel, LauncherUtils.createItemView(this.context, activity, appInfos.get(0), tileParams, tileParams.iconStyle, this.preferences, oneConfig.isDragging), layoutSpacing, 15, albumwidthNew1);

        tileParams = this.createTileParamsB(albumwidthNew1, playerHeight, secondColumnX, firstRowY, ruleList, backgroundColor);
        panel.addView(LauncherUtils.createItemView(this.context, activity, appInfos.get(1), tileParams, tileParams.iconStyle, this.preferences, oneConfig.isDragging));

        int doubleAlbum = albumwidthNew1 * 2;
        int thirdColumnX = layoutSpacing * 16 + doubleAlbum;
        tileParams = this.createTileParamsB(albumwidthNew1, playerHeight, thirdColumnX, firstRowY, ruleList, backgroundColor);
        panel.addView(LauncherUtils.createItemView(this.context, activity, appInfos.get(2), tileParams, tileParams.iconStyle, this.preferences, oneConfig.isDragging));

        int secondRowY = firstRowY * 2 - albumwidthNew1;
        tileParams = this.createTileParamsB(albumwidthNew1, playerHeight, firstColumnX, secondRowY, ruleList, backgroundColor);
        panel.addView(LauncherUtils.createItemView(this.context, activity, appInfos.get(3), tileParams, tileParams.iconStyle, this.preferences, oneConfig.isDragging));

        tileParams = this.createTileParamsB(albumwidthNew1, playerHeight, secondColumnX, secondRowY, ruleList, backgroundColor);
        panel.addView(LauncherUtils.createItemView(this.context, activity, appInfos.get(4), tileParams, tileParams.iconStyle, this.preferences, oneConfig.isDragging));

        tileParams = this.createTileParamsB(albumwidthNew1, playerHeight, thirdColumnX, secondRowY, ruleList, backgroundColor);
        panel.addView(LauncherUtils.createItemView(this.context, activity, appInfos.get(5), tileParams, tileParams.iconStyle, this.preferences, oneConfig.isDragging));

        // The right block starts at half the width plus 4, 5 and 6 spacings, plus 0, 1 and 2
        // tiles: 540, 650 and 760 for the example, on the same two rows.
        int quadSpacing = layoutSpacing * 4;
        tileParams = this.createTileParamsB(albumwidthNew1, playerHeight, oneConfig.screenWidth * 50 / 100 + quadSpacing, firstRowY, ruleList, backgroundColor);
        panel.addView(LauncherUtils.createItemView(this.context, activity, appInfos.get(6), tileParams, tileParams.iconStyle, this.preferences, oneConfig.isDragging));

        int fiveSpacing = layoutSpacing * 5;
        tileParams = this.createTileParamsB(albumwidthNew1, playerHeight, oneConfig.screenWidth * 50 / 100 + fiveSpacing + albumwidthNew1, firstRowY, ruleList, backgroundColor);
        panel.addView(LauncherUtils.createItemView(this.context, activity, appInfos.get(7), tileParams, tileParams.iconStyle, this.preferences, oneConfig.isDragging));

        int sixSpacing = layoutSpacing * 6;
        tileParams = this.createTileParamsB(albumwidthNew1, playerHeight, oneConfig.screenWidth * 50 / 100 + sixSpacing + doubleAlbum, firstRowY, ruleList, backgroundColor);
        panel.addView(LauncherUtils.createItemView(this.context, activity, appInfos.get(8), tileParams, tileParams.iconStyle, this.preferences, oneConfig.isDragging));

        tileParams = this.createTileParamsB(albumwidthNew1, playerHeight, app.curve.ViewHelper.scaleAddOffset(oneConfig.screenWidth, 50, 100, quadSpacing), secondRowY, ruleList, backgroundColor);
        panel.addView(LauncherUtils.createItemView(this.context, activity, appInfos.get(9), tileParams, tileParams.iconStyle, this.preferences, oneConfig.isDragging));

        tileParams = this.createTileParamsB(albumwidthNew1, playerHeight, oneConfig.screenWidth * 50 / 100 + fiveSpacing + albumwidthNew1, secondRowY, ruleList, backgroundColor);
        panel.addView(LauncherUtils.createItemView(this.context, activity, appInfos.get(10), tileParams, tileParams.iconStyle, this.preferences, oneConfig.isDragging));

        tileParams = this.createTileParamsB(albumwidthNew1, playerHeight, oneConfig.screenWidth * 50 / 100 + sixSpacing + doubleAlbum, secondRowY, ruleList, backgroundColor);
        panel.addView(LauncherUtils.createItemView(this.context, activity, appInfos.get(11), tileParams, tileParams.iconStyle, this.preferences, oneConfig.isDragging));

        // In layout 1 the overlay comes from this method, not from decorate, and goes on the
        // current root. Each live call of this method adds one more overlay.
        if (!oneConfig.isDragging) {
            RelativeLayout overlay = new RelativeLayout(context);
            app.curve.ViewHelper.setSquareLayout(-2, -2, overlay);
            this.root.addView(overlay);
            LauncherUtils.addAnimatedIconView(overlay, context, oneConfig.screenWidth / 5,
                    oneConfig.screenWidth / 8,
                    oneConfig.screenWidth - oneConfig.screenWidth / 5,
                    oneConfig.iconPadding / 4,
                    "#".concat(getThemeName()),
                    "#FFFFFF", 180);
        }
    }

    /**
     * Places eight tiles for layout 2, reading appInfos 0 to 7: five bottom-aligned in the panel
     * and three centred in root. layoutSpacing is 5% of the width (50), and the tile size comes
     * from DrawingUtils.scaleRemainder. Each tile is created with style 44, matching
     * createTileParamsC.
     */
    public final void populateSongGridC(final List<AppInfo> appInfos) {
        int layoutSpacing = twoConfig.screenWidth * 5 / 100;
        final int[] ruleList = new int[]{RelativeLayout.ALIGN_PARENT_BOTTOM};

        int albumwidthNew1 = DrawingUtils.scaleRemainder(layoutSpacing, 10, twoConfig.screenWidth, 5);
        int playerHeight = albumwidthNew1 * 100 / 100;

        // The row's Y is -6 spacings less an eightieth of the height: -300 - 25 = -325 for 1000 by
        // 2000.
        int layYcord = -layoutSpacing * 6 - twoConfig.iconPadding / 80;
        IconSettings tileParams = this.createTileParamsC(albumwidthNew1, playerHeight, layoutSpacing, layYcord, ruleList, "c4c7d8");
        // adds the first tile and returns the x of the next column
        int secondColumnX = ViewHelper.addViewOffset(panel, LauncherUtils.createItemView(this.context, activity, appInfos.get(0), tileParams, 44, this.preferences, twoConfig.isDragging), layoutSpacing, 3, albumwidthNew1);

        tileParams = this.createTileParamsC(albumwidthNew1, playerHeight, secondColumnX, layYcord, ruleList, "c4c7d8");
        final View firstAppImage2 = LauncherUtils.createItemView(this.context, activity, appInfos.get(1), tileParams, 44, this.preferences, twoConfig.isDragging);
        panel.addView(firstAppImage2);

        // From the third tile on, each column adds one tile plus two spacings: 2*tile + 5*spacing,
        // then 3*tile + 7*spacing and 4*tile + 9*spacing. That gives 450, 650 and 850 with a tile
        // of 100.
        tileParams = this.createTileParamsC(albumwidthNew1, playerHeight, albumwidthNew1 * 2 + layoutSpacing * 5, layYcord, ruleList, "c4c7d8");
        final View firstAppImage3 = LauncherUtils.createItemView(this.context, activity, appInfos.get(2), tileParams, 44, this.preferences, twoConfig.isDragging);
        panel.addView(firstAppImage3);

        tileParams = this.createTileParamsC(albumwidthNew1, playerHeight, albumwidthNew1 * 3 + layoutSpacing * 7, layYcord, ruleList, "c4c7d8");
        final View firstAppImage4 = LauncherUtils.createItemView(this.context, activity, appInfos.get(3), tileParams, 44, this.preferences, twoConfig.isDragging);
        panel.addView(firstAppImage4);

        tileParams = this.createTileParamsC(albumwidthNew1, playerHeight, albumwidthNew1 * 4 + layoutSpacing * 9, layYcord, ruleList, "c4c7d8");
        final View firstAppImage5 = LauncherUtils.createItemView(this.context, activity, appInfos.get(4), tileParams, 44, this.preferences, twoConfig.isDragging);
        panel.addView(firstAppImage5);

        // The last three tiles are centred in root with X values of -(tile + spacing), 0 and tile
        // + spacing: -150, 0 and 150 for the example. Inserting them at child indices 1, 2 and 3
        // keeps them just above the panel at index 0 and below the other widgets.
        int[] centerRules = new int[]{RelativeLayout.CENTER_IN_PARENT};
        tileParams = this.createTileParamsC(albumwidthNew1, playerHeight, -albumwidthNew1 - layoutSpacing, 0, centerRules, "000000");
        final View bottomFirstImage = LauncherUtils.createItemView(this.context, activity, appInfos.get(5), tileParams, 44, this.preferences, twoConfig.isDragging);
        root.addView(bottomFirstImage, 1);

        tileParams = this.createTileParamsC(albumwidthNew1, playerHeight, 0, 0, centerRules, "000000");
        final View bottomSecondImage = LauncherUtils.createItemView(this.context, activity, appInfos.get(6), tileParams, 44, this.preferences, twoConfig.isDragging);
        root.addView(bottomSecondImage, 2);

        tileParams = this.createTileParamsC(albumwidthNew1, playerHeight, albumwidthNew1 + layoutSpacing, 0, centerRules, "000000");
        final View bottomThirdImage = LauncherUtils.createItemView(this.context, activity, appInfos.get(7), tileParams, 44, this.preferences, twoConfig.isDragging);
        root.addView(bottomThirdImage, 3);
    }

    /**
     * Places ten tiles for layout 3 in two bottom-aligned rows of five, reading appInfos 0 to 9,
     * with the same spacing, tile size and columns as populateSongGridC. The first row's Y is
     * minus half a spacing (-25 for width 1000), and the second row is one tile plus one spacing
     * higher: -(100 + 50) = -150 with a tile of 100.
     */
    public final void populateSongGridD(final List<AppInfo> appInfos) {
        int layoutSpacing = threeConfig.screenWidth * 5 / 100;
        final int[] ruleList = new int[]{RelativeLayout.ALIGN_PARENT_BOTTOM};
        int albumwidthNew1 = DrawingUtils.scaleRemainder(layoutSpacing, 10, threeConfig.screenWidth, 5);
        int playerHeight = albumwidthNew1 * 100 / 100;
        int firstAppImageMargin = -layoutSpacing / 2;
        IconSettings tileParams = this.createTileParamsD(albumwidthNew1, playerHeight, layoutSpacing, firstAppImageMargin, ruleList);
        // adds the first tile and returns the x of the next column
        int secondColumnX = ViewHelper.addViewOffset(panel, LauncherUtils.createItemView(this.context, activity, appInfos.get(0), tileParams, 44, this.preferences, threeConfig.isDragging), layoutSpacing, 3, albumwidthNew1);

        tileParams = this.createTileParamsD(albumwidthNew1, playerHeight, secondColumnX, firstAppImageMargin, ruleList);
        final View firstAppImage2 = LauncherUtils.createItemView(this.context, activity, appInfos.get(1), tileParams, 44, this.preferences, threeConfig.isDragging);
        panel.addView(firstAppImage2);

        int thirdColumnX = albumwidthNew1 * 2 + layoutSpacing * 5;
        tileParams = this.createTileParamsD(albumwidthNew1, playerHeight, thirdColumnX, firstAppImageMargin, ruleList);
        final View firstAppImage3 = LauncherUtils.createItemView(this.context, activity, appInfos.get(2), tileParams, 44, this.preferences, threeConfig.isDragging);
        panel.addView(firstAppImage3);

        int fourthColumnX = albumwidthNew1 * 3 + layoutSpacing * 7;
        tileParams = this.createTileParamsD(albumwidthNew1, playerHeight, fourthColumnX, firstAppImageMargin, ruleList);
        final View firstAppImage4 = LauncherUtils.createItemView(this.context, activity, appInfos.get(3), tileParams, 44, this.preferences, threeConfig.isDragging);
        panel.addView(firstAppImage4);

        int fifthColumnX = albumwidthNew1 * 4 + layoutSpacing * 9;
        tileParams = this.createTileParamsD(albumwidthNew1, playerHeight, fifthColumnX, firstAppImageMargin, ruleList);
        final View firstAppImage5 = LauncherUtils.createItemView(this.context, activity, appInfos.get(4), tileParams, 44, this.preferences, threeConfig.isDragging);
        panel.addView(firstAppImage5);

        int secondRowY = -albumwidthNew1 - layoutSpacing;
        tileParams = this.createTileParamsD(albumwidthNew1, playerHeight, layoutSpacing, secondRowY, ruleList);
        final View secondAppImage = LauncherUtils.createItemView(this.context, activity, appInfos.get(5), tileParams, 44, this.preferences, threeConfig.isDragging);
        panel.addView(secondAppImage);

        tileParams = this.createTileParamsD(albumwidthNew1, playerHeight, secondColumnX, secondRowY, ruleList);
        final View secondAppImage2 = LauncherUtils.createItemView(this.context, activity, appInfos.get(6), tileParams, 44, this.preferences, threeConfig.isDragging);
        panel.addView(secondAppImage2);

        tileParams = this.createTileParamsD(albumwidthNew1, playerHeight, thirdColumnX, secondRowY, ruleList);
        final View secondAppImage3 = LauncherUtils.createItemView(this.context, activity, appInfos.get(7), tileParams, 44, this.preferences, threeConfig.isDragging);
        panel.addView(secondAppImage3);

        tileParams = this.createTileParamsD(albumwidthNew1, playerHeight, fourthColumnX, secondRowY, ruleList);
        final View secondAppImage4 = LauncherUtils.createItemView(this.context, activity, appInfos.get(8), tileParams, 44, this.preferences, threeConfig.isDragging);
        panel.addView(secondAppImage4);

        tileParams = this.createTileParamsD(albumwidthNew1, playerHeight, fifthColumnX, secondRowY, ruleList);
        final View secondAppImage5 = LauncherUtils.createItemView(this.context, activity, appInfos.get(9), tileParams, 44, this.preferences, threeConfig.isDragging);
        panel.addView(secondAppImage5);
    }

    /**
     * Places 22 tiles for layout 4 in two columns of eleven rows, reading entries 0 to 21. Each
     * tile is a square a fifteenth of the height wide (133 for 2000), and rows are one tile plus
     * 2% of the height apart (133 + 40 = 173). The left column starts at 14% of the width less
     * half a tile (140 - 66 = 74), and the right column's X comes from
     * app.curve.ViewHelper.scaleSubtract with 34%.
     */
    public final void populateDockIcons(List<AppInfo> applications) {
        int[] placementRules = new int[]{RelativeLayout.ALIGN_PARENT_BOTTOM};

        int currentHeight = fourConfig.iconPadding;
        int newBaseSize = currentHeight / 15;
        int screenWidth = fourConfig.screenWidth;
        int halfBase = newBaseSize / 2;
        int leftCol = screenWidth * 14 / 100 - halfBase;
        int rightCol = app.curve.ViewHelper.scaleSubtract(screenWidth, 34, 100, halfBase);
        int iconReduction = currentHeight * 2 / 100;

        // rows are laid out from the top (apps 20/21) down to the bottom row (apps 0/1)
        int currentVerticalOffset = -(iconReduction * 10 + newBaseSize * 10);
        // Row k gets a Y of -k*(tile + gap), which is -1730 for row 10 in the example and 0 for
        // row 0. Both tiles in a row share one colour string; rows 0 and 1 share one, rows 2 and 3
        // share another, and rows 4 to 10 each have their own.
        IconSettings settingsBottom = this.createTileParamsE(newBaseSize, newBaseSize, leftCol, currentVerticalOffset, placementRules, "cc5b3b");
        panel.addView(LauncherUtils.createItemView(this.context, activity, applications.get(20), settingsBottom, 12, this.preferences, fourConfig.isDragging));
        settingsBottom = this.createTileParamsE(newBaseSize, newBaseSize, rightCol, currentVerticalOffset, placementRules, "cc5b3b");
        panel.addView(LauncherUtils.createItemView(this.context, activity, applications.get(21), settingsBottom, 12, this.preferences, fourConfig.isDragging));

        currentVerticalOffset = -(iconReduction * 9 + newBaseSize * 9);
        settingsBottom = this.createTileParamsE(newBaseSize, newBaseSize, leftCol, currentVerticalOffset, placementRules, "ad7c36");
        panel.addView(LauncherUtils.createItemView(this.context, activity, applications.get(18), settingsBottom, 12, this.preferences, fourConfig.isDragging));
        settingsBottom = this.createTileParamsE(newBaseSize, newBaseSize, rightCol, currentVerticalOffset, placementRules, "ad7c36");
        panel.addView(LauncherUtils.createItemView(this.context, activity, applications.get(19), settingsBottom, 12, this.preferences, fourConfig.isDragging));

        currentVerticalOffset = -(iconReduction * 8 + newBaseSize * 8);
        settingsBottom = this.createTileParamsE(newBaseSize, newBaseSize, leftCol, currentVerticalOffset, placementRules, "ad6132");
        panel.addView(LauncherUtils.createItemView(this.context, activity, applications.get(16), settingsBottom, 12, this.preferences, fourConfig.isDragging));
        settingsBottom = this.createTileParamsE(newBaseSize, newBaseSize, rightCol, currentVerticalOffset, placementRules, "ad6132");
        panel.addView(LauncherUtils.createItemView(this.context, activity, applications.get(17), settingsBottom, 12, this.preferences, fourConfig.isDragging));

        currentVerticalOffset = -(iconReduction * 7 + newBaseSize * 7);
        settingsBottom = this.createTileParamsE(newBaseSize, newBaseSize, leftCol, currentVerticalOffset, placementRules, "624d85");
        panel.addView(LauncherUtils.createItemView(this.context, activity, applications.get(14), settingsBottom, 12, this.preferences, fourConfig.isDragging));
        settingsBottom = this.createTileParamsE(newBaseSize, newBaseSize, rightCol, currentVerticalOffset, placementRules, "624d85");
        panel.addView(LauncherUtils.createItemView(this.context, activity, applications.get(15), settingsBottom, 12, this.preferences, fourConfig.isDragging));

        currentVerticalOffset = -(iconReduction * 6 + newBaseSize * 6);
        settingsBottom = this.createTileParamsE(newBaseSize, newBaseSize, leftCol, currentVerticalOffset, placementRules, "822e2e");
        panel.addView(LauncherUtils.createItemView(this.context, activity, applications.get(12), settingsBottom, 12, this.preferences, fourConfig.isDragging));
        settingsBottom = this.createTileParamsE(newBaseSize, newBaseSize, rightCol, currentVerticalOffset, placementRules, "822e2e");
        panel.addView(LauncherUtils.createItemView(this.context, activity, applications.get(13), settingsBottom, 12, this.preferences, fourConfig.isDragging));

        currentVerticalOffset = -(iconReduction * 5 + newBaseSize * 5);
        settingsBottom = this.createTileParamsE(newBaseSize, newBaseSize, leftCol, currentVerticalOffset, placementRules, "70352a");
        panel.addView(LauncherUtils.createItemView(this.context, activity, applications.get(10), settingsBottom, 12, this.preferences, fourConfig.isDragging));
        settingsBottom = this.createTileParamsE(newBaseSize, newBaseSize, rightCol, currentVerticalOffset, placementRules, "70352a");
        panel.addView(LauncherUtils.createItemView(this.context, activity, applications.get(11), settingsBottom, 12, this.preferences, fourConfig.isDragging));

        currentVerticalOffset = -(iconReduction * 4 + newBaseSize * 4);
        settingsBottom = this.createTileParamsE(newBaseSize, newBaseSize, leftCol, currentVerticalOffset, placementRules, "845ba3");
        panel.addView(LauncherUtils.createItemView(this.context, activity, applications.get(8), settingsBottom, 12, this.preferences, fourConfig.isDragging));
        settingsBottom = this.createTileParamsE(newBaseSize, newBaseSize, rightCol, currentVerticalOffset, placementRules, "845ba3");
        panel.addView(LauncherUtils.createItemView(this.context, activity, applications.get(9), settingsBottom, 12, this.preferences, fourConfig.isDragging));

        currentVerticalOffset = -(iconReduction * 3 + newBaseSize * 3);
        // In this row, index 7 goes to the left column and 6 to the right, the reverse of the
        // even-left, odd-right order used by every other row.
        settingsBottom = this.createTileParamsE(newBaseSize, newBaseSize, leftCol, currentVerticalOffset, placementRules, "3b4c80");
        panel.addView(LauncherUtils.createItemView(this.context, activity, applications.get(7), settingsBottom, 12, this.preferences, fourConfig.isDragging));
        settingsBottom = this.createTileParamsE(newBaseSize, newBaseSize, rightCol, currentVerticalOffset, placementRules, "3b4c80");
        panel.addView(LauncherUtils.createItemView(this.context, activity, applications.get(6), settingsBottom, 12, this.preferences, fourConfig.isDragging));

        currentVerticalOffset = -(iconReduction * 2 + newBaseSize * 2);
        settingsBottom = this.createTileParamsE(newBaseSize, newBaseSize, leftCol, currentVerticalOffset, placementRules, "3b4c80");
        panel.addView(LauncherUtils.createItemView(this.context, activity, applications.get(4), settingsBottom, 12, this.preferences, fourConfig.isDragging));
        settingsBottom = this.createTileParamsE(newBaseSize, newBaseSize, rightCol, currentVerticalOffset, placementRules, "3b4c80");
        panel.addView(LauncherUtils.createItemView(this.context, activity, applications.get(5), settingsBottom, 12, this.preferences, fourConfig.isDragging));

        currentVerticalOffset = -(newBaseSize + iconReduction);
        settingsBottom = this.createTileParamsE(newBaseSize, newBaseSize, leftCol, currentVerticalOffset, placementRules, "5b9fa3");
        panel.addView(LauncherUtils.createItemView(this.context, activity, applications.get(2), settingsBottom, 12, this.preferences, fourConfig.isDragging));
        settingsBottom = this.createTileParamsE(newBaseSize, newBaseSize, rightCol, currentVerticalOffset, placementRules, "5b9fa3");
        panel.addView(LauncherUtils.createItemView(this.context, activity, applications.get(3), settingsBottom, 12, this.preferences, fourConfig.isDragging));

        settingsBottom = this.createTileParamsE(newBaseSize, newBaseSize, leftCol, 0, placementRules, "5b9fa3");
        panel.addView(LauncherUtils.createItemView(this.context, activity, applications.get(0), settingsBottom, 12, this.preferences, fourConfig.isDragging));
        settingsBottom = this.createTileParamsE(newBaseSize, newBaseSize, rightCol, 0, placementRules, "5b9fa3");
        panel.addView(LauncherUtils.createItemView(this.context, activity, applications.get(1), settingsBottom, 12, this.preferences, fourConfig.isDragging));
    }

    /**
     * Places seven tiles for the default layout in one bottom-aligned row, reading appInfos 0 to
     * 6. layoutSpacing is 3% of the width (30), and tiles are sized by
     * DrawingUtils.scaleRemainder. With a tile of 108, columns from the third on fall at 306, 444,
     * 582, 720 and 858. The first tile uses style 38 and the rest alternate 36 and 37, each value
     * passed to both createTileParamsF and createItemView.
     */
    public final void populateSongGridE(final List<AppInfo> appInfos) {
        int screenWidth = defaultConfig.screenWidth;
        int layoutSpacing = screenWidth * 3 / 100;
        final int[] ruleList = new int[]{RelativeLayout.ALIGN_PARENT_BOTTOM};
        int albumwidthNew1 = DrawingUtils.scaleRemainder(layoutSpacing, 8, screenWidth, 7);
        int playerHeight = albumwidthNew1 * 100 / 100;
        IconSettings tileParams = this.createTileParamsF(albumwidthNew1, playerHeight, layoutSpacing, ruleList, 38);
        // adds the first tile and returns the x of the next column
        int secondColumnX = ViewHelper.addViewOffset(panel, LauncherUtils.createItemView(this.context, activity, appInfos.get(0), tileParams, 38, this.preferences, defaultConfig.isDragging), layoutSpacing, 2, albumwidthNew1);

        tileParams = this.createTileParamsF(albumwidthNew1, playerHeight, secondColumnX, ruleList, 36);
        panel.addView(LauncherUtils.createItemView(this.context, activity, appInfos.get(1), tileParams, 36, this.preferences, defaultConfig.isDragging));

        tileParams = this.createTileParamsF(albumwidthNew1, playerHeight, albumwidthNew1 * 2 + layoutSpacing * 3, ruleList, 37);
        panel.addView(LauncherUtils.createItemView(this.context, activity, appInfos.get(2), tileParams, 37, this.preferences, defaultConfig.isDragging));

        tileParams = this.createTileParamsF(albumwidthNew1, playerHeight, albumwidthNew1 * 3 + layoutSpacing * 4, ruleList, 36);
        panel.addView(LauncherUtils.createItemView(this.context, activity, appInfos.get(3), tileParams, 36, this.preferences, defaultConfig.isDragging));

        tileParams = this.createTileParamsF(albumwidthNew1, playerHeight, albumwidthNew1 * 4 + layoutSpacing * 5, ruleList, 37);
        panel.addView(LauncherUtils.createItemView(this.context, activity, appInfos.get(4), tileParams, 37, this.preferences, defaultConfig.isDragging));

        tileParams = this.createTileParamsF(albumwidthNew1, playerHeight, albumwidthNew1 * 5 + layoutSpacing * 6, ruleList, 36);
        panel.addView(LauncherUtils.createItemView(this.context, activity, appInfos.get(5), tileParams, 36, this.preferences, defaultConfig.isDragging));

        tileParams = this.createTileParamsF(albumwidthNew1, playerHeight, albumwidthNew1 * 6 + layoutSpacing * 7, ruleList, 37);
        panel.addView(LauncherUtils.createItemView(this.context, activity, appInfos.get(6), tileParams, 37, this.preferences, defaultConfig.isDragging));
    }

    /**
     * Builds a fresh IconSettings for one layout-0 tile, so tiles never share a settings object.
     * Size and position come from the arguments; labelHeight and typeface come from zeroConfig,
     * and textSize is copied from zeroConfig.textColor. Style is 17, iconPercent 65 and
     * labelPercent 60, with labels off and both click and long-click on.
     */
    public final IconSettings createTileParamsA(int boxWidth, int boxHeight, int xPosition, int yPosition, int[] id) {
        IconSettings params = new IconSettings();
        params.width = boxWidth;
        params.height = boxHeight;
        params.labelHeight = zeroConfig.labelHeight;
        params.widthPercent = 100;
        params.heightPercent = 100;
        params.labelPercent = 60;
        params.textSize = zeroConfig.textColor;
        params.textColor = "FFFFFF";
        params.typeface = zeroConfig.typeface;
        params.iconStyle = 17;
        params.themeColor = "FFFFFF";
        params.showLabel = false;
        params.x = xPosition;
        params.y = yPosition;
        params.iconPercent = 65;
        params.rules = id;
        params.clickEnabled = true;
        params.longClickEnabled = true;
        return params;
    }

    /**
     * Same fields as createTileParamsA but read from oneConfig. Style is 39, labelPercent and
     * iconPercent are both 70, and themeColor comes from the caller, which populateSongGridB fills
     * with pageTitle.
     */
    public final IconSettings createTileParamsB(int boxWidth, int boxHeight, int xPosition, int yPosition, int[] pagePadding, String backgroundColor) {
        IconSettings params = new IconSettings();
        params.width = boxWidth;
        params.height = boxHeight;
        params.labelHeight = oneConfig.labelHeight;
        params.widthPercent = 100;
        params.heightPercent = 100;
        params.labelPercent = 70;
        params.textSize = oneConfig.textColor;
        params.textColor = "FFFFFF";
        params.typeface = oneConfig.typeface;
        params.iconStyle = 39;
        params.themeColor = backgroundColor;
        params.showLabel = false;
        params.x = xPosition;
        params.y = yPosition;
        params.iconPercent = 70;
        params.rules = pagePadding;
        params.clickEnabled = true;
        params.longClickEnabled = true;
        return params;
    }

    /**
     * Reads from twoConfig, with style 44, labelPercent 60, iconPercent 80 and the caller's
     * themeColor. The panel row passes one fixed string and the three centred tiles pass another.
     */
    public final IconSettings createTileParamsC(int itemWidth, int itemHeight, int xPosition, int yPosition, int[] pagePadding, String backgroundColor) {
        IconSettings self = new IconSettings();
        self.width = itemWidth;
        self.height = itemHeight;
        self.labelHeight = twoConfig.labelHeight;
        self.widthPercent = 100;
        self.heightPercent = 100;
        self.labelPercent = 60;
        self.textSize = twoConfig.textColor;
        self.textColor = "FFFFFF";
        self.typeface = twoConfig.typeface;
        self.iconStyle = 44;
        self.themeColor = backgroundColor;
        self.showLabel = false;
        self.x = xPosition;
        self.y = yPosition;
        self.iconPercent = 80;
        self.rules = pagePadding;
        self.clickEnabled = true;
        self.longClickEnabled = true;
        return self;
    }

    /**
     * Reads from threeConfig, with style 44 and iconPercent 80 like createTileParamsC, but
     * themeColor is fixed here instead of passed in by the caller.
     */
    public final IconSettings createTileParamsD(int itemWidth, int itemHeight, int xPosition, int yPosition, int[] pagePadding) {
        IconSettings self = new IconSettings();
        self.width = itemWidth;
        self.height = itemHeight;
        self.labelHeight = threeConfig.labelHeight;
        self.widthPercent = 100;
        self.heightPercent = 100;
        self.labelPercent = 60;
        self.textSize = threeConfig.textColor;
        self.textColor = "FFFFFF";
        self.typeface = threeConfig.typeface;
        self.iconStyle = 44;
        self.themeColor = "903749";
        self.showLabel = false;
        self.x = xPosition;
        self.y = yPosition;
        self.iconPercent = 80;
        self.rules = pagePadding;
        self.clickEnabled = true;
        self.longClickEnabled = true;
        return self;
    }

    /**
     * Reads from fourConfig, with style 12, which populateDockIcons also passes straight to
     * createItemView. themeColor is the per-row string the caller supplies.
     */
    public final IconSettings createTileParamsE(int itemWidth, int itemHeight, int xPosition, int yPosition, int[] pagePadding, String backgroundColor) {
        IconSettings self = new IconSettings();
        self.width = itemWidth;
        self.height = itemHeight;
        self.labelHeight = fourConfig.labelHeight;
        self.widthPercent = 100;
        self.heightPercent = 100;
        self.labelPercent = 60;
        self.textSize = fourConfig.textColor;
        self.textColor = "FFFFFF";
        self.typeface = fourConfig.typeface;
        self.iconStyle = 12;
        self.themeColor = backgroundColor;
        self.showLabel = false;
        self.x = xPosition;
        self.y = yPosition;
        self.iconPercent = 80;
        self.rules = pagePadding;
        self.clickEnabled = true;
        self.longClickEnabled = true;
        return self;
    }

    /**
     * Reads from defaultConfig. The parameter named textSize becomes iconStyle, and y is always 0,
     * so all seven tiles of populateSongGridE share one row under the bottom rule; themeColor is
     * fixed.
     */
    public final IconSettings createTileParamsF(int itemWidth, int itemHeight, int xPosition, int[] pagePadding, int textSize) {
        IconSettings self = new IconSettings();
        self.width = itemWidth;
        self.height = itemHeight;
        self.labelHeight = defaultConfig.labelHeight;
        self.widthPercent = 100;
        self.heightPercent = 100;
        self.labelPercent = 60;
        self.textSize = defaultConfig.textColor;
        self.textColor = "FFFFFF";
        self.typeface = defaultConfig.typeface;
        self.iconStyle = textSize;
        self.themeColor = "000000";
        self.showLabel = false;
        self.x = xPosition;
        self.y = 0;
        self.iconPercent = 80;
        self.rules = pagePadding;
        self.clickEnabled = true;
        self.longClickEnabled = true;
        return self;
    }
}
