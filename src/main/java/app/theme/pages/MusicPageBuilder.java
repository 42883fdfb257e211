/*
 * Builds a launcher home page with a music player and answers the theme's fixed settings, choosing
 * by the variant number given to the constructor: 0 is one case and every other value shares the
 * default branch. applyState must run before decorate, because variant 0 keeps its PanelState in
 * the instance field config, while other variants put it in the static sharedState. decorate then
 * builds a RelativeLayout root, either through buildPlayerLayout (variant 0: widget tiles, a
 * four-app row and a player tile) or inline (clock, two five-app rows and a centered player). Each
 * path fills its app row at once through addTopItems or addBottomItems when LauncherState.appList
 * has entries, and otherwise starts a BackgroundTask on the thread-pool executor. The shared
 * player view from the state's iconLoader, when present, is moved into the new root and restyled.
 * While the state's isDragging flag is on, nothing is registered in Launcher.callbackRegistry and
 * a static copy of the player is drawn as well.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvaria.moderntheme.launcher.Launcher;
import com.alvaria.moderntheme.launcher.R;

import java.util.List;

import app.icon.ToggleControl;
import app.pageindicator.PageIndicator;
import app.iconlabel.AnalogClockView;
import app.iconlabel.GradientPathView;
import app.iconlabel.IconLabelView;
import app.iconlabel.SearchBarView;
import app.iconlabel.ShapeView;
import app.theme.widgets.WidgetFactory;
import app.color.DrawingUtils;
import app.report.BackgroundTask;
import app.model.AppInfo;
import util.ViewHelper;
import app.clock.AnalogClockView2;
import app.clock.ClockWidgetCallback;
import app.util.AppSettings;
import app.util.IconSettings;
import app.util.LauncherState;
import app.util.PanelState;
import app.util.LauncherThemeBase;
import util.LauncherUtils;
import app.widget.clock.WidgetFace;
import app.theme.views.ViewFactory;
import app.weather.widget.WeatherWidget;

/**
 * Overrides LauncherThemeBase's getters and hooks. Most of them switch on variant, so a new
 * variant number falls into the default branch unless a case is added to each switch.
 */
public final class MusicPageBuilder extends LauncherThemeBase {

    /**
     * Static, so every instance of this class sees one value. applyState writes it only for
     * non-zero variants. decorate's non-zero path, createCompactItemStyle and addBottomItems read
     * it without a null check, so they need such an applyState call first.
     */
    public static PanelState sharedState;

    /**
     * Width of the app row, 2 * padding + 2 * iconSize, set by both layout paths. addTopItems and
     * addBottomItems size and space their icons from it, so they must run after a layout pass.
     * With padding 75 and iconSize 400 it is 950.
     */
    public int rowWidth;
    /**
     * Page root, replaced on every decorate call. addTopItems adds the settings icon and page
     * indicator to it, so it must still be the root of the pass that started that fill.
     */
    public RelativeLayout root;
    /**
     * Row that receives the app icons from addTopItems or addBottomItems. It is created anew in
     * each layout pass, so icons added to an older row do not carry over.
     */
    public RelativeLayout itemRow;
    /**
     * The type held here depends on variant and phase. For variant 0, setConfig stores the
     * PanelState here and every variant-0 path casts it back. For other variants, createLayout
     * replaces it with the bottom-row RelativeLayout that addBottomItems fills. Calling a method
     * that expects the other type throws ClassCastException.
     */
    public Object config;
    public final Context context;
    public final Activity activity;
    /**
     * Handed unchanged to the weather widget factory and to every item view built by
     * LauncherUtils.createItemView.
     */
    public final AppSettings listener;

    /**
     * Keeps the Android handles that the layout code needs. variant goes to the base class, and
     * each switch below reads it back as this.variant.
     */
    public MusicPageBuilder(int variant, Activity activity, Context context, AppSettings listener) {
        super(variant);
        this.activity = activity;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public final boolean isStatusBarHidden() {
        // The status bar is reported hidden for every variant, with no switch.
        return true;
    }

    @Override
    public final boolean isSearchShown() {
        // True only for variant 0, which is also the only layout path that adds a SearchBarView.
        switch (this.variant) {
            case 0:
                return true;
            default:
                return false;
        }
    }

    @Override
    public final boolean isDockVisible() {
        // Variant 0 reports a visible dock; any other variant reports none.
        switch (this.variant) {
            case 0:
                return true;
            default:
                return false;
        }
    }

    @Override
    public final boolean isLocked() {
        // Both branches return false, so the result is the same for every variant.
        switch (this.variant) {
            case 0:
                return false;
            default:
                return false;
        }
    }

    @Override
    public final String getIconFont() {
        // Both branches return the same six-character string, so the value does not depend on
        // variant.
        switch (this.variant) {
            case 0:
                return "FFFFFF";
            default:
                return "FFFFFF";
        }
    }

    @Override
    public final String getFontName() {
        // Asset path of the typeface file: variant 0 gets the Alata file and every other variant
        // the Montserrat file.
        switch (this.variant) {
            case 0: {
                return "fonts/Alata-Regular.ttf";
            }
            default: {
                return "fonts/Montserrat-Regular.ttf";
            }
        }
    }

    @Override
    public final String getBackgroundPath() {
        // For non-zero variants this delegates to getThemeName, so it follows any change made
        // there.
        switch (this.variant) {
            case 0:
                return "FFFFFF";
            default:
                return this.getThemeName();
        }
    }

    @Override
    public final String getThemeName() {
        // Six hex digits with no leading '#'. decorate's non-zero path adds the '#' before handing
        // the value to the settings icon, and getBackgroundPath reuses it for non-zero variants.
        switch (this.variant) {
            case 0:
                return "444444";
            default:
                return "ff449f";
        }
    }

    @Override
    public final int getRowGap() {
        // Same value in both branches.
        switch (this.variant) {
            case 0:
                return 65;
            default:
                return 65;
        }
    }

    @Override
    public final int getColorIndex() {
        // Same value in both branches, numerically equal to getRowGap.
        switch (this.variant) {
            case 0:
                return 65;
            default:
                return 65;
        }
    }

    @Override
    public final int getPageCount() {
        // Two pages for every variant.
        switch (this.variant) {
            case 0:
                return 2;
            default:
                return 2;
        }
    }

    @Override
    public final int getTintAlpha() {
        // Same value in both branches.
        switch (this.variant) {
            case 0:
                return 40;
            default:
                return 40;
        }
    }

    @Override
    public final int getIconHeight() {
        // 21 for variant 0 and 0 for every other variant.
        switch (this.variant) {
            case 0:
                return 21;
            default:
                return 0;
        }
    }

    @Override
    public final int getColumnCount() {
        // The only getter here where the two cases differ by more than on or off: 10 columns for
        // variant 0 and 22 for the rest.
        switch (this.variant) {
            case 0:
                return 10;
            default:
                return 22;
        }
    }

    @Override
    public final int getIconWidth() {
        // 15 for variant 0 and 159 for every other variant.
        switch (this.variant) {
            case 0:
                return 15;
            default:
                return 159;
        }
    }

    @Override
    public final int getColumnGap() {
        // Same value in both branches.
        switch (this.variant) {
            case 0:
                return 15;
            default:
                return 15;
        }
    }

    @Override
    public final boolean isShowingLabels() {
        // True only for variant 0.
        switch (this.variant) {
            case 0:
                return true;
            default:
                return false;
        }
    }

    @Override
    public final boolean isAnimationEnabled() {
        // Enabled only for variant 0.
        switch (this.variant) {
            case 0:
                return true;
            default:
                return false;
        }
    }

    @Override
    public final boolean isDragAllowed() {
        // Dragging is allowed only for variant 0.
        switch (this.variant) {
            case 0:
                return true;
            default:
                return false;
        }
    }

    @Override
    public final void reloadTheme() {
        // Does nothing for any variant, because both branches return at once. The nine hooks that
        // follow, up to initIcons, have the same shape.
        switch (this.variant) {
            case 0:
                return;
            default:
                return;
        }
    }

    @Override
    public final void applyTheme() {
        switch (this.variant) {
            case 0:
                return;
            default:
                return;
        }
    }

    @Override
    public final void applyColors() {
        switch (this.variant) {
            case 0:
                return;
            default:
                return;
        }
    }

    @Override
    public final void applyLayout() {
        switch (this.variant) {
            case 0:
                return;
            default:
                return;
        }
    }

    @Override
    public final void resetState() {
        switch (this.variant) {
            case 0:
                return;
            default:
                return;
        }
    }

    @Override
    public final void loadDefaults() {
        switch (this.variant) {
            case 0:
                return;
            default:
                return;
        }
    }

    @Override
    public final void initPreview() {
        switch (this.variant) {
            case 0:
                return;
            default:
                return;
        }
    }

    @Override
    public final void initFonts() {
        switch (this.variant) {
            case 0:
                return;
            default:
                return;
        }
    }

    @Override
    public final void initSpacing() {
        switch (this.variant) {
            case 0:
                return;
            default:
                return;
        }
    }

    @Override
    public final void initIcons() {
        switch (this.variant) {
            case 0:
                return;
            default:
                return;
        }
    }

    @Override
    public final String getIconPack() {
        // Fixed string for every variant, with no switch.
        return "SYSTEM";
    }

    /**
     * This hook and the six after it, through initPages, have empty bodies.
     */
    @Override
    public final void initColumns() {
    }

    @Override
    public final void initLabels() {
    }

    @Override
    public final void initBackground() {
    }

    @Override
    public final void initAnimation() {
    }

    @Override
    public final void initLabelScale() {
    }

    @Override
    public final void initScale() {
    }

    @Override
    public final void initPages() {
    }

    /**
     * Returns the page root. popupView is added on top only while the state is in drag mode and is
     * ignored otherwise. Which state object is read depends on variant, so applyState must have
     * run for this instance's variant first.
     */
    @Override
    public final RelativeLayout decorate(RelativeLayout popupView) {
        // Variant 0 delegates to buildPlayerLayout. Every other value builds the clock page inline
        // below, reading only the static sharedState.
        switch (this.variant) {
            case 0:
                return buildPlayerLayout(popupView);
            default: {
                // In drag mode the root comes from createWidgetView and is sized screenWidth by
                // iconPadding, the value this code uses as the page height. The live page is a
                // plain layout of screen width and MATCH_PARENT (-1) height.
                if (sharedState.isDragging) {
                    this.root = utilities.LauncherUtils.createWidgetView(sharedState.dockSize, this.context, sharedState.screenWidth, sharedState.iconPadding, sharedState.pageTitle, this.activity, sharedState.columnCount);
                    this.root.setLayoutParams(new RelativeLayout.LayoutParams(sharedState.screenWidth, sharedState.iconPadding));
                    this.root.setBackgroundColor(0);
                    if (popupView != null) {
                        this.root.addView(popupView);
                    }
                } else {
                    this.root = new RelativeLayout(this.context);
                    this.root.setLayoutParams(new RelativeLayout.LayoutParams(sharedState.screenWidth, -1));
                }
                int screenWidth = sharedState.screenWidth;
                int screenHeight = sharedState.iconPadding;
                this.config = new RelativeLayout(this.context);
                RelativeLayout.LayoutParams bottomRowParams = new RelativeLayout.LayoutParams(screenWidth, screenHeight / 2);
                ((RelativeLayout) this.config).setLayoutParams(bottomRowParams);
                // The bottom row is screen-wide and half the page tall. Its ALIGN_PARENT_BOTTOM
                // rule is added after setLayoutParams and still applies, because the row holds a
                // reference to the same params object.
                bottomRowParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                // ViewHelper.addViewScaled receives both the root and the bottom row, and its
                // return value becomes the clock's edge length, so the clock is square.
                int clockSize = ViewHelper.addViewScaled(this.root, (RelativeLayout) this.config, screenWidth, 55, 100);
                AnalogClockView2 clockView = new AnalogClockView2(clockSize, clockSize, this.context, sharedState.isDragging);
                RelativeLayout.LayoutParams clockParams = new RelativeLayout.LayoutParams(clockSize, clockSize);
                clockView.setLayoutParams(clockParams);
                clockParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                clockView.setBackgroundColor(0);
                // The clock moves down a fifteenth of the page height. With iconPadding 2000 that
                // is about 133.3 px.
                clockView.setY(screenHeight / 15.0F);
                // Only the live page hands its clock to the registry, so the drag-mode copy does
                // not take the place of the live one.
                if (!sharedState.isDragging) {
                    Launcher.callbackRegistry.resourceManager = clockView;
                }
                this.root.addView(clockView);

                int width = sharedState.screenWidth;
                // Same spacing scheme as variant 0. With screenWidth 1080, padding is 1080 * 7 /
                // 100 = 75 after integer division, and rowWidth becomes 150 + 2 * iconSize once
                // scaleRemainder yields iconSize.
                int padding = width * 7 / 100;
                int iconSize = DrawingUtils.scaleRemainder(padding, 4, width, 2);
                this.rowWidth = padding * 2 + iconSize * 2;
                // The row is half an icon tall, and addBottomItems fits five icons across its
                // width.
                int rowHeight = iconSize / 2;
                this.itemRow = new RelativeLayout(this.context);
                RelativeLayout.LayoutParams itemRowParams = new RelativeLayout.LayoutParams(this.rowWidth, rowHeight);
                this.itemRow.setLayoutParams(itemRowParams);
                itemRowParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                this.itemRow.setX(padding);
                // A negative y lifts the bottom-aligned row. With padding 75 it rises 37.5 px off
                // the bottom edge.
                this.itemRow.setY(-padding / 2.0F);
                LauncherUtils.setRoundedBackground(this.itemRow, "26000000", "00000000", 0, 30);
                this.root.addView(this.itemRow);
                List appList = LauncherState.appList;
                // When the list is null or empty, the row stays blank here and a BackgroundTask
                // built from this builder and 0 runs on the shared thread pool instead.
                // addBottomItems reads entries 0 through 9, so a non-empty list needs at least
                // ten.
                if (appList != null && appList.size() != 0) {
                    addBottomItems(LauncherState.appList);
                } else {
                    new BackgroundTask(this, 0).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
                }
                // Live page only. With screenWidth 1080 the icon is 216 by 135 and its x is 1080 -
                // 216 = 864, so its right edge meets the screen edge; the height argument is half
                // the page.
                if (!sharedState.isDragging) {
                    RelativeLayout animatedIconContainer = new RelativeLayout(this.context);
                    app.curve.ViewHelper.setLayoutSize(-2, -2, animatedIconContainer);
                    this.root.addView(animatedIconContainer);
                    int containerWidth = sharedState.screenWidth;
                    int iconWidth = containerWidth / 5;
                    int iconHeight = containerWidth / 8;
                    int animationHeight = sharedState.iconPadding / 2;
                    LauncherUtils.addBouncingSettingsIcon(animatedIconContainer, this.context, iconWidth, iconHeight, containerWidth - iconWidth, animationHeight, "#".concat(this.getThemeName()), "#FFFFFF", 180);
                }

                // Half the screen wide and two label heights tall, centered and bottom-aligned. It
                // is registered for item callbacks only on the live page.
                PageIndicator pageIndicator = new PageIndicator(this.context, sharedState.screenWidth / 2, sharedState.labelHeight * 2, 0, "FFFFFF");
                RelativeLayout.LayoutParams pageIndicatorParams = new RelativeLayout.LayoutParams(sharedState.screenWidth / 2, sharedState.labelHeight * 2);
                pageIndicatorParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                pageIndicatorParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                pageIndicatorParams.setMargins(0, sharedState.labelHeight, 0, 0);
                pageIndicator.setLayoutParams(pageIndicatorParams);
                pageIndicator.setBackgroundColor(0);
                if (!sharedState.isDragging) {
                    Launcher.callbackRegistry.addItemListener(pageIndicator);
                }
                this.root.addView(pageIndicator);

                // iconLoader is the player view kept in the shared state, and its getters return
                // its parts. This block resizes and moves those existing parts rather than making
                // new ones, so the same objects move from one built page to the next.
                View musicView = sharedState.iconLoader;
                if (musicView != null) {
                    RelativeLayout.LayoutParams musicParams = new RelativeLayout.LayoutParams(sharedState.screenWidth, sharedState.iconPadding);
                    musicParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                    musicView.setLayoutParams(musicParams);
                    musicView.setBackgroundColor(0);
                    // A view can have only one parent, and ViewGroup.addView throws
                    // IllegalStateException for a child that already has one. The player is
                    // therefore detached from its previous parent before being added to this root.
                    if (musicView.getParent() != null) {
                        ((ViewGroup) musicView.getParent()).removeView(musicView);
                    }
                    this.root.addView(musicView);

                    View musicBaseView = sharedState.iconLoader.getMusicBaseView();
                    // With screenWidth 1080 and iconPadding 2000 the base is 540 by 300, placed at
                    // x 270 and y 1200. That centers it horizontally, low on the page.
                    musicBaseView.setLayoutParams(new RelativeLayout.LayoutParams(sharedState.screenWidth / 2, sharedState.iconPadding * 15 / 100));
                    musicBaseView.setX(sharedState.screenWidth / 4.0F);
                    musicBaseView.setY(sharedState.iconPadding * 60 / 100.0F);
                    musicBaseView.setBackgroundColor(Color.parseColor("#00000000"));
                    View musicSongListBackView = sharedState.iconLoader.getMusicSongListBackView();
                    RelativeLayout.LayoutParams songListBackParams = new RelativeLayout.LayoutParams(-1, -1);
                    songListBackParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                    musicSongListBackView.setLayoutParams(songListBackParams);

                    // Text gets two label heights of padding on each side. The song-list button is
                    // 5% of the page height, 100 px for iconPadding 2000.
                    int textPadding = sharedState.labelHeight * 2;
                    int songListButtonSize = sharedState.iconPadding * 5 / 100;
                    TextView songNameView = sharedState.iconLoader.getSongNameView();
                    // Half the screen wide and 5% of the page tall, at 2% of the page height. The
                    // marquee with a repeat limit of 5000 keeps long titles on one scrolling line.
                    songNameView.setLayoutParams(new RelativeLayout.LayoutParams(sharedState.screenWidth * 50 / 100, sharedState.iconPadding * 5 / 100));
                    songNameView.setPadding(textPadding, 0, textPadding, 0);
                    DrawingUtils.setTextFromResource(this.context, R.string.Unknown, songNameView);
                    TextUtils.TruncateAt marquee = TextUtils.TruncateAt.MARQUEE;
                    ViewHelper.setEllipsizeAndMarquee(songNameView, marquee, 5000, true, true);
                    songNameView.setGravity(Gravity.CENTER);
                    songNameView.setMaxLines(1);
                    songNameView.setTextColor(Color.WHITE);
                    songNameView.setX(0.0F);
                    songNameView.setY(sharedState.iconPadding * 2 / 100.0F);
                    // Text size 20 with the state's textColor and typeface. The singer line below
                    // uses 15.
                    LauncherUtils.styleTextView(songNameView, 20, sharedState.textColor, "FFFFFF", sharedState.typeface, 0);

                    TextView singerNameView = sharedState.iconLoader.getSingerNameView();
                    // Same box as the song name, placed lower at 5% of the page height. Here the
                    // marquee settings are applied one by one; setSelected(true) lets the marquee
                    // run, since a TextView marquee scrolls only while selected or focused.
                    singerNameView.setLayoutParams(new RelativeLayout.LayoutParams(sharedState.screenWidth * 50 / 100, sharedState.iconPadding * 5 / 100));
                    singerNameView.setPadding(textPadding, 0, textPadding, 0);
                    singerNameView.setText(this.context.getResources().getString(R.string.Unknown));
                    singerNameView.setEllipsize(marquee);
                    singerNameView.setMarqueeRepeatLimit(5000);
                    singerNameView.setSingleLine(true);
                    singerNameView.setSelected(true);
                    singerNameView.setGravity(Gravity.CENTER);
                    singerNameView.setMaxLines(1);
                    singerNameView.setTextColor(Color.WHITE);
                    singerNameView.setX(0.0F);
                    singerNameView.setY(sharedState.iconPadding * 5 / 100.0F);
                    LauncherUtils.styleTextView(singerNameView, 15, sharedState.textColor, "FFFFFF", sharedState.typeface, 0);

                    // removeAllViews drops the icon that an earlier decorate pass put into this
                    // shared button, so rebuilding the page does not stack a second image.
                    sharedState.iconLoader.getSongsListButtonView().removeAllViews();
                    RelativeLayout songsListButtonView = sharedState.iconLoader.getSongsListButtonView();
                    // 11 and 15 match RelativeLayout.ALIGN_PARENT_RIGHT and CENTER_VERTICAL.
                    ViewHelper.layoutRelative(songListButtonSize, songListButtonSize, songsListButtonView, 11, 15);
                    songsListButtonView.setX(0.0F);
                    ViewHelper.setLayoutYAndColor(sharedState.iconPadding, 20.0F, songsListButtonView, 0);
                    LauncherUtils.setOvalBackground(songsListButtonView, "80FFFFFF", "00000000", 0);
                    int songListIconPadding = sharedState.labelHeight;
                    ImageView songListImage = new ImageView(this.context);
                    ViewHelper.layoutImageView(songListButtonSize, songListButtonSize, songListImage, 13);
                    songListImage.setPadding(songListIconPadding, songListIconPadding, songListIconPadding, songListIconPadding);
                    songListImage.setImageResource(R.drawable.playlist);
                    // -16777216 is the ARGB int of opaque black (Color.BLACK), used as the icon
                    // tint; every player icon on this page uses the same tint.
                    songListImage.setColorFilter(-16777216);
                    songsListButtonView.addView(songListImage);

                    PanelState playerState = sharedState;
                    int playerWidth = playerState.screenWidth;
                    // Controls are sized from a strip 10% of the page tall. With iconPadding 2000
                    // the strip is 200, the play button 100 and its image 50.
                    int controlsHeight = playerState.iconPadding * 10 / 100;
                    int playButtonSize = controlsHeight * 50 / 100;
                    playerState.iconLoader.getPlayButtonView().removeAllViews();
                    RelativeLayout playButtonView = sharedState.iconLoader.getPlayButtonView();
                    app.curve.ViewHelper.setLayoutWithRule(playButtonSize, playButtonSize, playButtonView, 15);
                    // Button x positions are fractions of the screen width: play at 26%, previous
                    // at 5% and next at 15%. With width 1080 they land at 280.8, 54 and 162.
                    playButtonView.setX(sharedState.screenWidth * 26 / 100.0F);
                    playButtonView.setY(sharedState.iconPadding * 5 / 100.0F);
                    playButtonView.setBackgroundColor(0);
                    RelativeLayout playCircle = new RelativeLayout(this.context);
                    playCircle.setLayoutParams(new RelativeLayout.LayoutParams(playButtonSize, playButtonSize));
                    playButtonView.addView(playCircle);
                    LauncherUtils.setOvalBackground(playCircle, "80FFFFFF", "00000000", 0);
                    ImageView playImage = new ImageView(this.context);
                    int playImageSize = playButtonSize / 2;
                    RelativeLayout.LayoutParams playImageParams = new RelativeLayout.LayoutParams(playImageSize, playImageSize);
                    playImage.setLayoutParams(playImageParams);
                    playImageParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                    playImage.setImageResource(R.drawable.play);
                    playImage.setColorFilter(-16777216);
                    playCircle.addView(playImage, 0);

                    // Side buttons are 40% of the control strip, 80 for iconPadding 2000, with a
                    // 40 px image.
                    int sideButtonSize = controlsHeight * 40 / 100;
                    sharedState.iconLoader.getPreviousButtonView().removeAllViews();
                    RelativeLayout previousButtonView = sharedState.iconLoader.getPreviousButtonView();
                    app.curve.ViewHelper.setLayoutWithRule(sideButtonSize, sideButtonSize, previousButtonView, 15);
                    previousButtonView.setX(sharedState.screenWidth * 5 / 100.0F);
                    previousButtonView.setY(sharedState.iconPadding * 5 / 100.0F);
                    previousButtonView.setBackgroundColor(0);
                    RelativeLayout previousCircle = new RelativeLayout(this.context);
                    DrawingUtils.styleLayout(sideButtonSize, sideButtonSize, previousCircle, 0);
                    previousButtonView.addView(previousCircle, 0);
                    LauncherUtils.setOvalBackground(previousCircle, "80FFFFFF", "00000000", 0);
                    ImageView previousImage = new ImageView(this.context);
                    int sideImageSize = sideButtonSize / 2;
                    RelativeLayout.LayoutParams previousImageParams = new RelativeLayout.LayoutParams(sideImageSize, sideImageSize);
                    previousImage.setLayoutParams(previousImageParams);
                    previousImageParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                    previousImage.setImageResource(R.drawable.previous);
                    previousImage.setColorFilter(-16777216);
                    previousCircle.addView(previousImage, 0);

                    sharedState.iconLoader.getNextButtonView().removeAllViews();
                    RelativeLayout nextButtonView = sharedState.iconLoader.getNextButtonView();
                    app.curve.ViewHelper.setLayoutWithRule(sideButtonSize, sideButtonSize, nextButtonView, 15);
                    nextButtonView.setX(sharedState.screenWidth * 15 / 100.0F);
                    nextButtonView.setY(sharedState.iconPadding * 5 / 100.0F);
                    nextButtonView.setBackgroundColor(0);
                    RelativeLayout nextCircle = new RelativeLayout(this.context);
                    DrawingUtils.styleLayout(sideButtonSize, sideButtonSize, nextCircle, 0);
                    nextButtonView.addView(nextCircle, 0);
                    LauncherUtils.setOvalBackground(nextCircle, "80FFFFFF", "00000000", 0);
                    ImageView nextImage = new ImageView(this.context);
                    ViewHelper.layoutImageViewWithResource(sideImageSize, sideImageSize, nextImage, RelativeLayout.CENTER_IN_PARENT, R.drawable.next);
                    nextImage.setColorFilter(-16777216);
                    nextCircle.addView(nextImage, 0);

                    // timeRowWidth equals screenWidth. The seek-bar width used only for spacing
                    // the labels is 60% of it, 648 for width 1080.
                    int timeRowWidth = playerWidth * 100 / 100;
                    // Unary minus binds first, so width 1080 gives -2160 / 100 = -21 after
                    // truncation toward zero.
                    int seekBarOffsetY = -playerWidth * 2 / 100;
                    int labelHeight = sharedState.labelHeight;
                    int timeLabelHeight = labelHeight * 4;
                    int seekBarWidth = timeRowWidth * 60 / 100;
                    RelativeLayout.LayoutParams seekBarParams = new RelativeLayout.LayoutParams(0, 0);
                    sharedState.iconLoader.getSeekBarView().setLayoutParams(seekBarParams);
                    seekBarParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    seekBarParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    View seekBarView = sharedState.iconLoader.getSeekBarView();
                    float seekBarY = seekBarOffsetY;
                    // With labelHeight 10 the seek bar sits at -21 - 15 = -36, so it is lifted
                    // above the bottom edge.
                    seekBarView.setY(seekBarY - labelHeight * 3 / 2.0F);
                    int timeLabelWidth = timeRowWidth / 6;
                    TextView songStartTimeView = sharedState.iconLoader.getSongStartTimeView();
                    // 14 and 12 match RelativeLayout.CENTER_HORIZONTAL and ALIGN_PARENT_BOTTOM,
                    // the same values variant 0 passes by name.
                    ViewHelper.layoutTextView(0, 0, songStartTimeView, 14, 12);
                    ViewHelper.setTextAndStyle(songStartTimeView, 17, "00:00", -1, 1);
                    TextUtils.TruncateAt end = TextUtils.TruncateAt.END;
                    songStartTimeView.setEllipsize(end);
                    // Each label's center moves half a label plus half the bar from the middle:
                    // 180 / 2 + 648 / 2 = 414 for width 1080. The start time shifts left by that
                    // amount and the end time right.
                    float timeX = timeLabelWidth / 2.0F + seekBarWidth / 2.0F;
                    songStartTimeView.setX(-timeX);
                    songStartTimeView.setTypeface(sharedState.typeface);
                    // With labelHeight 10, timeY is -21 - 40 / 2 = -41, level with the seek bar
                    // line.
                    float timeY = seekBarY - timeLabelHeight / 2.0F;
                    songStartTimeView.setY(timeY);
                    TextView songEndTimeView = sharedState.iconLoader.getSongEndTimeView();
                    ViewHelper.layoutTextView(0, 0, songEndTimeView, 14, 12);
                    ViewHelper.setTextAndStyle(songEndTimeView, 17, "00:00", -1, 1);
                    songEndTimeView.setEllipsize(end);
                    songEndTimeView.setX(timeX);
                    songEndTimeView.setTypeface(sharedState.typeface);
                    songEndTimeView.setY(timeY);
                }

                // Static preview of the player while the page is being edited
                if (sharedState.isDragging) {
                    RelativeLayout musicLayout = new RelativeLayout(this.context);
                    // Copies the live base view's box: half the width, 15% of the page tall, x at
                    // a quarter width and y at 60% of the page. The drag-mode copy therefore
                    // appears where the player will.
                    musicLayout.setLayoutParams(new RelativeLayout.LayoutParams(sharedState.screenWidth / 2, sharedState.iconPadding * 15 / 100));
                    musicLayout.setX(sharedState.screenWidth / 4.0F);
                    musicLayout.setY(sharedState.iconPadding * 60 / 100.0F);
                    musicLayout.setBackgroundColor(Color.parseColor("#00000000"));
                    this.root.addView(musicLayout);
                    int textPadding = sharedState.labelHeight * 2;
                    int songListButtonSize = sharedState.iconPadding * 5 / 100;

                    // New TextViews carry only the R.string.Unknown placeholder. Unlike the live
                    // views, they get no marquee settings.
                    TextView songNameView = new TextView(this.context);
                    songNameView.setLayoutParams(new RelativeLayout.LayoutParams(sharedState.screenWidth * 50 / 100, sharedState.iconPadding * 5 / 100));
                    songNameView.setPadding(textPadding, 0, textPadding, 0);
                    songNameView.setText(this.context.getResources().getString(R.string.Unknown));
                    songNameView.setGravity(Gravity.CENTER);
                    songNameView.setTextColor(Color.WHITE);
                    songNameView.setX(0.0F);
                    songNameView.setY(sharedState.iconPadding * 2 / 100.0F);
                    LauncherUtils.styleTextView(songNameView, 20, sharedState.textColor, "FFFFFF", sharedState.typeface, 0);
                    musicLayout.addView(songNameView);

                    TextView singerNameView = new TextView(this.context);
                    singerNameView.setLayoutParams(new RelativeLayout.LayoutParams(sharedState.screenWidth * 50 / 100, sharedState.iconPadding * 5 / 100));
                    singerNameView.setPadding(textPadding, 0, textPadding, 0);
                    singerNameView.setText(this.context.getResources().getString(R.string.Unknown));
                    singerNameView.setGravity(Gravity.CENTER);
                    singerNameView.setTextColor(Color.WHITE);
                    singerNameView.setX(0.0F);
                    singerNameView.setY(sharedState.iconPadding * 5 / 100.0F);
                    LauncherUtils.styleTextView(singerNameView, 15, sharedState.textColor, "FFFFFF", sharedState.typeface, 0);
                    musicLayout.addView(singerNameView);

                    // Integer division happens after each step: 2000 gives 200 and then 100, the
                    // same size as the live play button.
                    int playButtonSize = sharedState.iconPadding * 10 / 100 * 50 / 100;
                    RelativeLayout playCircle = new RelativeLayout(this.context);
                    RelativeLayout.LayoutParams playCircleParams = new RelativeLayout.LayoutParams(playButtonSize, playButtonSize);
                    playCircle.setLayoutParams(playCircleParams);
                    playCircleParams.addRule(RelativeLayout.CENTER_VERTICAL);
                    playCircle.setX(sharedState.screenWidth * 26 / 100.0F);
                    playCircle.setY(sharedState.iconPadding * 5 / 100.0F);
                    musicLayout.addView(playCircle);
                    LauncherUtils.setOvalBackground(playCircle, "80FFFFFF", "00000000", 0);
                    ImageView playImage = new ImageView(this.context);
                    int playImageSize = playButtonSize / 2;
                    RelativeLayout.LayoutParams playImageParams = new RelativeLayout.LayoutParams(playImageSize, playImageSize);
                    playImage.setLayoutParams(playImageParams);
                    playImageParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                    playImage.setImageResource(R.drawable.play);
                    playImage.setColorFilter(-16777216);
                    playCircle.addView(playImage, 0);

                    // The side buttons are meant to match the live side-button size: 40% of 10% of
                    // the page height.
                    int sideButtonSize = sharedState.iconPadding * 10 / 100 * 40 / 100;
                    RelativeLayout previousCircle = new RelativeLayout(this.context);
                    // 15 is CENTER_VERTICAL, the rule the live side buttons also use.
                    app.curve.ViewHelper.setLayoutWithRule(sideButtonSize, sideButtonSize, previousCircle, 15);
                    previousCircle.setX(sharedState.screenWidth * 5 / 100.0F);
                    ViewHelper.setLayoutYAndColor(sharedState.iconPadding * 5, 100.0F, previousCircle, 0);
                    musicLayout.addView(previousCircle);
                    LauncherUtils.setOvalBackground(previousCircle, "80FFFFFF", "00000000", 0);
                    ImageView previousImage = new ImageView(this.context);
                    int sideImageSize = sideButtonSize / 2;
                    RelativeLayout.LayoutParams previousImageParams = new RelativeLayout.LayoutParams(sideImageSize, sideImageSize);
                    previousImage.setLayoutParams(previousImageParams);
                    previousImageParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                    previousImage.setImageResource(R.drawable.previous);
                    previousImage.setColorFilter(-16777216);
                    previousCircle.addView(previousImage, 0);

                    RelativeLayout nextCircle = new RelativeLayout(this.context);
                    app.curve.ViewHelper.setLayoutWithRule(sideButtonSize, sideButtonSize, nextCircle, 15);
                    nextCircle.setX(sharedState.screenWidth * 15 / 100.0F);
                    nextCircle.setY(sharedState.iconPadding * 5 / 100.0F);
                    musicLayout.addView(nextCircle);
                    LauncherUtils.setOvalBackground(nextCircle, "80FFFFFF", "00000000", 0);
                    ImageView nextImage = new ImageView(this.context);
                    ViewHelper.layoutImageViewWithResource(sideImageSize, sideImageSize, nextImage, RelativeLayout.CENTER_IN_PARENT, R.drawable.next);
                    nextImage.setColorFilter(-16777216);
                    nextCircle.addView(nextImage, 0);

                    int songListIconPadding = sharedState.labelHeight;
                    RelativeLayout songsListButton = new RelativeLayout(this.context);
                    // Same size, rules and vertical placement as the live song-list button, but on
                    // a fresh layout inside the copy.
                    ViewHelper.layoutRelative(songListButtonSize, songListButtonSize, songsListButton, 11, 15);
                    songsListButton.setX(0.0F);
                    ViewHelper.setLayoutYAndColor(sharedState.iconPadding, 20.0F, songsListButton, 0);
                    musicLayout.addView(songsListButton);
                    LauncherUtils.setOvalBackground(songsListButton, "80FFFFFF", "00000000", 0);
                    ImageView songListImage = new ImageView(this.context);
                    ViewHelper.layoutImageView(songListButtonSize, songListButtonSize, songListImage, 13);
                    songListImage.setPadding(songListIconPadding, songListIconPadding, songListIconPadding, songListIconPadding);
                    songListImage.setImageResource(R.drawable.playlist);
                    songListImage.setColorFilter(-16777216);
                    songsListButton.addView(songListImage);
                }
                // Both the live and the drag-mode parts have been added to this root by now.
                return this.root;
            }
        }
    }

    /**
     * Puts the state where the chosen layout path will look for it. Variant 0 stores it in this
     * instance's config, and other variants store it in the static sharedState, which changes what
     * every instance's non-zero path reads.
     */
    @Override
    public final void applyState(PanelState config) {
        switch (this.variant) {
            case 0:
                this.config = config;
                return;
            default:
                sharedState = config;
                return;
        }
    }

    /**
     * Builds the icon settings for one slot in variant 0's four-app row. It casts config to
     * PanelState, so it works only while config holds the state, and copies the state's label
     * height and typeface. pageIndex goes into iconStyle and color into themeColor; labels are
     * off, both click kinds are on, and the icon fills 65% of the box.
     */
    public final IconSettings createItemStyle(int width, int height, int x, int y, int[] alignment, String color, int pageIndex) {
        IconSettings iconStyle = new IconSettings();
        iconStyle.width = width;
        iconStyle.height = height;
        PanelState state = (PanelState) this.config;
        iconStyle.labelHeight = state.labelHeight;
        iconStyle.widthPercent = 100;
        iconStyle.heightPercent = 100;
        iconStyle.labelPercent = 60;
        iconStyle.textSize = state.textColor;
        iconStyle.textColor = "FFFFFF";
        iconStyle.typeface = state.typeface;
        iconStyle.iconStyle = pageIndex;
        iconStyle.themeColor = color;
        iconStyle.showLabel = false;
        iconStyle.x = x;
        iconStyle.y = y;
        iconStyle.iconPercent = 65;
        iconStyle.rules = alignment;
        iconStyle.clickEnabled = true;
        iconStyle.longClickEnabled = true;
        return iconStyle;
    }

    /**
     * Same fields as createItemStyle, but read from the static sharedState, with a fixed iconStyle
     * of 40 and label and icon percentages of 70. The non-zero variant uses it for both of its
     * rows.
     */
    public final IconSettings createCompactItemStyle(int width, int height, int x, int y, int[] alignment, String color) {
        IconSettings iconStyle = new IconSettings();
        iconStyle.width = width;
        iconStyle.height = height;
        PanelState state = sharedState;
        iconStyle.labelHeight = state.labelHeight;
        iconStyle.widthPercent = 100;
        iconStyle.heightPercent = 100;
        iconStyle.labelPercent = 70;
        iconStyle.textSize = state.textColor;
        iconStyle.textColor = "FFFFFF";
        iconStyle.typeface = state.typeface;
        iconStyle.iconStyle = 40;
        iconStyle.themeColor = color;
        iconStyle.showLabel = false;
        iconStyle.x = x;
        iconStyle.y = y;
        iconStyle.iconPercent = 70;
        iconStyle.rules = alignment;
        iconStyle.clickEnabled = true;
        iconStyle.longClickEnabled = true;
        return iconStyle;
    }

    // Builds the page for variant 0: widget tiles, the app row and the music player block
    private RelativeLayout buildPlayerLayout(RelativeLayout popupView) {
        // In drag mode the root is the full-page widget view with popupView on top; the live page
        // uses a plain full-width layout.
        if (((PanelState) this.config).isDragging) {
            this.root = utilities.LauncherUtils.createWidgetView(((PanelState) this.config).dockSize, this.context, ((PanelState) this.config).screenWidth, ((PanelState) this.config).iconPadding, ((PanelState) this.config).pageTitle, this.activity, ((PanelState) this.config).columnCount);
            this.root.setLayoutParams(new RelativeLayout.LayoutParams(((PanelState) this.config).screenWidth, ((PanelState) this.config).iconPadding));
            this.root.setBackgroundColor(0);
            if (popupView != null) {
                this.root.addView(popupView);
            }
        } else {
            this.root = new RelativeLayout(this.context);
            this.root.setLayoutParams(new RelativeLayout.LayoutParams(((PanelState) this.config).screenWidth, -1));
        }

        // Every position below derives from screenWidth. For 1080: padding 75, bottomOffset 108
        // and sevenPaddings 525. With an iconSize of 400 from scaleRemainder, blockWidth is 950
        // and topRowOffset is 525 / 4 + 508 = 639.
        int screenWidth = ((PanelState) this.config).screenWidth;
        int padding = screenWidth * 7 / 100;
        int iconSize = DrawingUtils.scaleRemainder(padding, 4, screenWidth, 2);
        int doubleIconSize = iconSize * 2;
        int doublePadding = padding * 2;
        // Two tiles plus the two-padding gap between them: the tiles sit at x 75 and 625, so the
        // block spans 75 to 1025 in the example.
        int blockWidth = doubleIconSize + doublePadding;
        this.rowWidth = blockWidth;
        int bottomOffset = screenWidth * 10 / 100;
        int sevenPaddings = padding * 7;
        int topRowOffset = sevenPaddings / 4 + (bottomOffset + iconSize);

        // Create and add the main icon view
        GradientPathView mainIconView = new GradientPathView(this.context, iconSize, iconSize, 0);
        RelativeLayout.LayoutParams mainIconParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
        mainIconView.setLayoutParams(mainIconParams);
        mainIconParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // Each view on this page is bottom-aligned and then moved up with a negative y, so offsets
        // count from the bottom edge. The main tile rises 639 px in the example.
        float left = padding;
        mainIconView.setX(left);
        float topRowY = -topRowOffset;
        mainIconView.setY(topRowY);
        mainIconView.setBackgroundColor(0);
        this.root.addView(mainIconView);

        // The widget fills the tile. On the live page it is stored in the registry as a
        // WidgetFace, so the factory must return that type or the cast throws ClassCastException.
        RelativeLayout iconView = ViewFactory.createWidgetView(10, iconSize, iconSize, this.activity, this.context,
                ((PanelState) this.config).typeface, ((PanelState) this.config).pageTitle, ((PanelState) this.config).isDragging);
        ViewHelper.layoutBackground(iconSize, iconSize, iconView, RelativeLayout.CENTER_IN_PARENT, 0);
        mainIconView.addView(iconView);
        if (!((PanelState) this.config).isDragging) {
            Launcher.callbackRegistry.iconLoader = (WidgetFace) iconView;
        }

        int halfIconSize = iconSize / 2;
        // Six color strings are handed to AnalogClockView. The clock's edge is half the tile's,
        // and it is pinned to the tile's right side.
        String[] clockHands = {"33cc33", "2653d9", "e6b319", "d92626", "a92dd2", "FFFFFF"};
        AnalogClockView clockView = new AnalogClockView(this.context, halfIconSize, halfIconSize,
                ((PanelState) this.config).typeface, ((PanelState) this.config).isDragging, clockHands);
        RelativeLayout.LayoutParams clockParams = new RelativeLayout.LayoutParams(halfIconSize, halfIconSize);
        clockView.setLayoutParams(clockParams);
        clockParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        clockView.setBackgroundColor(0);
        mainIconView.addView(clockView);
        if (!((PanelState) this.config).isDragging) {
            Launcher.callbackRegistry.addItemListener(clockView);
        }

        // Create and add the ram view
        int threePaddings = padding * 3;
        // iconSize plus three paddings puts the second tile 2 * padding after the first: 400 + 225
        // = 625 in the example.
        int left2 = iconSize + threePaddings;
        GradientPathView ramBackground = new GradientPathView(this.context, iconSize, iconSize, 0);
        RelativeLayout.LayoutParams ramLayoutParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
        ramBackground.setLayoutParams(ramLayoutParams);
        ramLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        ramBackground.setX(left2);
        ramBackground.setY(topRowY);
        ramBackground.setBackgroundColor(0);
        this.root.addView(ramBackground);

        RelativeLayout ramView = ViewFactory.createRamView(10, iconSize, iconSize, this.context,
                ((PanelState) this.config).typeface, ((PanelState) this.config).pageTitle, ((PanelState) this.config).isDragging);
        ViewHelper.layoutBackground(iconSize, iconSize, ramView, RelativeLayout.CENTER_IN_PARENT, 0);
        ramBackground.addView(ramView);
        if (!((PanelState) this.config).isDragging) {
            // Stored as a ToggleControl, so createRamView must return one on the live page.
            Launcher.callbackRegistry.styleHolder = (ToggleControl) ramView;
        }

        // As wide as the tile block and half an icon tall, bottom-aligned at the left margin with
        // no y shift, so the app row sits at the very bottom of the page.
        this.itemRow = new RelativeLayout(this.context);
        RelativeLayout.LayoutParams itemRowParams = new RelativeLayout.LayoutParams(this.rowWidth, halfIconSize);
        this.itemRow.setLayoutParams(itemRowParams);
        itemRowParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        this.itemRow.setX(left);
        this.root.addView(this.itemRow);

        // The weather strip's lift comes from scaleAddOffset on padding and bottomOffset plus half
        // an icon; it is as wide as the block and half an icon tall.
        int offsetY2 = app.curve.ViewHelper.scaleAddOffset(padding, 6, 5, bottomOffset + halfIconSize);
        GradientPathView weatherBackground = new GradientPathView(this.context, blockWidth, halfIconSize, 1);
        RelativeLayout.LayoutParams weatherParams = new RelativeLayout.LayoutParams(blockWidth, halfIconSize);
        weatherBackground.setLayoutParams(weatherParams);
        weatherParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        weatherBackground.setX(left);
        weatherBackground.setY(-offsetY2);
        weatherBackground.setBackgroundColor(0);
        this.root.addView(weatherBackground);

        // The weather view takes 45% of the strip on the right (427 of 950 in the example). The
        // activity widget below is sized to 50% (475).
        int label2 = blockWidth * 45 / 100;
        RelativeLayout weatherView = ViewFactory.createWeatherView(10, this.context, this.activity, label2, halfIconSize,
                ((PanelState) this.config).pageTitle, ((PanelState) this.config).typeface, ((PanelState) this.config).isDragging, this.listener);
        ViewHelper.layoutBackground(label2, halfIconSize, weatherView, RelativeLayout.ALIGN_PARENT_RIGHT, 0);
        weatherBackground.addView(weatherView);
        if (!((PanelState) this.config).isDragging) {
            // Registered as a refresh listener rather than an item listener, and cast to
            // WeatherWidget, which the factory must return.
            Launcher.callbackRegistry.addRefreshListener((WeatherWidget) weatherView);
        }

        int weatherWidth = blockWidth * 50 / 100;
        RelativeLayout activityView = WidgetFactory.createActivityWidget(10, label2, halfIconSize, this.activity, this.context,
                ((PanelState) this.config).typeface, ((PanelState) this.config).pageTitle, ((PanelState) this.config).isDragging);
        DrawingUtils.styleLayout(weatherWidth, halfIconSize, activityView, 0);
        weatherBackground.addView(activityView);
        if (!((PanelState) this.config).isDragging) {
            // The registry keeps one resourceManager. On this variant it is the activity widget,
            // while the other variant puts its clock there.
            Launcher.callbackRegistry.resourceManager = (ClockWidgetCallback) activityView;
        }

        // A third of an icon tall and as wide as the block, lifted by 525 / 6 + 108 = 195 in the
        // example.
        int searchBarHeight = iconSize / 3;
        int searchBarOffsetY = sevenPaddings / 6 + bottomOffset;
        SearchBarView searchBar = new SearchBarView(blockWidth, searchBarHeight, this.activity, this.context,
                ((PanelState) this.config).typeface, ((PanelState) this.config).isDragging);
        RelativeLayout.LayoutParams searchBarParams = new RelativeLayout.LayoutParams(blockWidth, searchBarHeight);
        searchBar.setLayoutParams(searchBarParams);
        searchBarParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        searchBar.setX(left);
        searchBar.setY(-searchBarOffsetY);
        searchBar.setBackgroundColor(0);
        this.root.addView(searchBar);
        if (!((PanelState) this.config).isDragging) {
            Launcher.callbackRegistry.addItemListener(searchBar);
        }

        // When the list is null or empty, a BackgroundTask built from just this builder runs on
        // the thread pool instead. addTopItems reads entries 0 to 3, so a non-empty list needs at
        // least four.
        List appList = LauncherState.appList;
        if (appList != null && appList.size() != 0) {
            addTopItems(LauncherState.appList);
        } else {
            new BackgroundTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        }

        // secondRowOffset (108 + 800 = 908 in the example) anchors the upper part of the page. The
        // label view rises 908 + 400 + 225 = 1533.
        int secondRowOffset = bottomOffset + doubleIconSize;
        int offsetY3 = secondRowOffset + iconSize + threePaddings;
        // A third of the screen wide (360 for 1080) and 30% of that tall (108), placed two
        // paddings from the left.
        int rightBarWidth = ((PanelState) this.config).screenWidth / 3;
        int rightBarHeight = rightBarWidth * 30 / 100;
        IconLabelView iconLabelView = new IconLabelView(this.context, rightBarWidth, rightBarHeight,
                ((PanelState) this.config).typeface, 0);
        RelativeLayout.LayoutParams iconViewParams = new RelativeLayout.LayoutParams(rightBarWidth, rightBarHeight);
        iconLabelView.setLayoutParams(iconViewParams);
        iconViewParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        iconLabelView.setX(doublePadding);
        iconLabelView.setY(-offsetY3);
        iconLabelView.setBackgroundColor(0);
        if (!((PanelState) this.config).isDragging) {
            Launcher.callbackRegistry.addItemListener(iconLabelView);
        }
        this.root.addView(iconLabelView);

        // 75 * 5 / 2 is 187 after integer division; adding 908 lifts the music tile 1095. The tile
        // has the block width and a full icon height.
        int musicOffsetY = padding * 5 / 2 + secondRowOffset;
        GradientPathView musicBackground = new GradientPathView(this.context, blockWidth, iconSize, 1);
        RelativeLayout.LayoutParams musicParams = new RelativeLayout.LayoutParams(blockWidth, iconSize);
        musicBackground.setLayoutParams(musicParams);
        musicParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        musicBackground.setX(left);
        float musicY = -musicOffsetY;
        musicBackground.setY(musicY);
        musicBackground.setBackgroundColor(0);
        this.root.addView(musicBackground);
        if (!((PanelState) this.config).isDragging) {
            Launcher.callbackRegistry.addItemListener(musicBackground);
        }

        // The player view spans the page. Its base is resized to the music tile and given the same
        // x and y, so the player's parts line up with that tile.
        View musicView = ((PanelState) this.config).iconLoader;
        if (musicView != null) {
            RelativeLayout.LayoutParams musicLayoutParams = new RelativeLayout.LayoutParams(
                    ((PanelState) this.config).screenWidth, ((PanelState) this.config).iconPadding);
            musicLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            musicView.setLayoutParams(musicLayoutParams);
            musicView.setBackgroundColor(0);
            // Detached first, as on the other path, because a view can have only one parent.
            if (musicView.getParent() != null) {
                ((ViewGroup) musicView.getParent()).removeView(musicView);
            }
            this.root.addView(musicView);

            View musicBaseView = ((PanelState) this.config).iconLoader.getMusicBaseView();
            RelativeLayout.LayoutParams musicBaseParams = new RelativeLayout.LayoutParams(blockWidth, iconSize);
            musicBaseView.setLayoutParams(musicBaseParams);
            musicBaseParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            musicBaseView.setX(left);
            musicBaseView.setY(musicY);
            musicBaseView.setBackgroundColor(0);

            View musicSongListBackView = ((PanelState) this.config).iconLoader.getMusicSongListBackView();
            RelativeLayout.LayoutParams musicSongListParams = new RelativeLayout.LayoutParams(-1, -1);
            musicSongListParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            musicSongListBackView.setLayoutParams(musicSongListParams);

            // With labelHeight 10 and width 1080, musicPadding is 20 and the song-list button is
            // 108 square. The text gets 128 of right padding so it stops short of that button.
            int musicPadding = ((PanelState) this.config).labelHeight * 2;
            int musicIconPadding = ((PanelState) this.config).screenWidth / 10;

            TextView songNameView = ((PanelState) this.config).iconLoader.getSongNameView();
            RelativeLayout.LayoutParams songNameParams = new RelativeLayout.LayoutParams(-1, -2);
            songNameView.setLayoutParams(songNameParams);
            songNameParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            int rightPadding = musicPadding + musicIconPadding;
            songNameView.setPadding(musicPadding, 0, rightPadding, 0);
            float iconSizeF = iconSize;
            // The two text lines sit around a sixth of the tile height. With iconSize 400 the
            // title is at 66.7 - 20 = 46.7 and the artist line at 86.7.
            float textCenterY = iconSizeF / 6.0F;
            float textOffset = musicPadding;
            songNameView.setY(textCenterY - textOffset);
            songNameView.setText(this.context.getResources().getString(R.string.Unknown));
            TextUtils.TruncateAt marquee = TextUtils.TruncateAt.MARQUEE;
            ViewHelper.setEllipsizeAndMarquee(songNameView, marquee, 5000, true, true);
            // 8388611 is Gravity.START, the value the drag-mode copy sets by name.
            ViewHelper.styleTextView(songNameView, 8388611, 1, -1);
            LauncherUtils.styleTextView(songNameView, 13, ((PanelState) this.config).textColor, ((PanelState) this.config).folderName, ((PanelState) this.config).typeface, 0);

            TextView songAlbum = ((PanelState) this.config).iconLoader.getSingerNameView();
            RelativeLayout.LayoutParams songAlbumParams = new RelativeLayout.LayoutParams(-1, -2);
            songAlbum.setLayoutParams(songAlbumParams);
            songAlbumParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            songAlbum.setPadding(musicPadding, 0, rightPadding, 0);
            songAlbum.setY(textCenterY + textOffset);
            songAlbum.setText(this.context.getResources().getString(R.string.Unknown));
            ViewHelper.setEllipsizeAndMarquee(songAlbum, marquee, 5000, true, true);
            ViewHelper.styleTextView(songAlbum, 8388611, 1, -1);
            // Size 12 with a fixed grey string instead of the state's folderName, so the second
            // line differs from the title.
            LauncherUtils.styleTextView(songAlbum, 12, ((PanelState) this.config).textColor, "888888", ((PanelState) this.config).typeface, 0);

            ((PanelState) this.config).iconLoader.getSongsListButtonView().removeAllViews();
            // Shared button; its old icon was removed just above, and it is pinned to the tile's
            // top-right corner.
            RelativeLayout musicSongsButton = ((PanelState) this.config).iconLoader.getSongsListButtonView();
            RelativeLayout.LayoutParams musicSongsParams = new RelativeLayout.LayoutParams(musicIconPadding, musicIconPadding);
            musicSongsButton.setLayoutParams(musicSongsParams);
            musicSongsParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            musicSongsButton.setX(0.0F);
            musicSongsButton.setY(0.0F);
            musicSongsButton.setBackgroundColor(0);

            int songListIconPadding = ((PanelState) this.config).labelHeight;
            ImageView songListImage = new ImageView(this.context);
            ViewHelper.layoutImageView(musicIconPadding, musicIconPadding, songListImage, RelativeLayout.CENTER_IN_PARENT);
            songListImage.setPadding(songListIconPadding, songListIconPadding, songListIconPadding, songListIconPadding);
            songListImage.setImageResource(R.drawable.playlist);
            musicSongsButton.addView(songListImage);

            // The play button is 40% of the icon, 160 for iconSize 400, centered horizontally at
            // half the tile height (y 200). Its image is a quarter of it, 40.
            int playButtonSize = iconSize * 40 / 100;
            ((PanelState) this.config).iconLoader.getPlayButtonView().removeAllViews();
            RelativeLayout playButton = ((PanelState) this.config).iconLoader.getPlayButtonView();
            RelativeLayout.LayoutParams playButtonParams = new RelativeLayout.LayoutParams(playButtonSize, playButtonSize);
            playButton.setLayoutParams(playButtonParams);
            playButtonParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            playButton.setX(0.0F);
            float halfIconSizeF = iconSizeF / 2.0F;
            playButton.setY(halfIconSizeF);
            playButton.setBackgroundColor(0);

            ShapeView playButtonShape = new ShapeView(this.context, playButtonSize, playButtonSize, 1);
            playButtonShape.setLayoutParams(new RelativeLayout.LayoutParams(playButtonSize, playButtonSize));
            playButtonShape.setBackgroundColor(0);
            playButton.addView(playButtonShape);
            if (!((PanelState) this.config).isDragging) {
                Launcher.callbackRegistry.addItemListener(playButtonShape);
            }

            ImageView playImage = new ImageView(this.context);
            int playImageSize = playButtonSize / 4;
            ViewHelper.applyImageLayout(playImage, new RelativeLayout.LayoutParams(playImageSize, playImageSize),
                    RelativeLayout.CENTER_IN_PARENT, R.drawable.play);
            playButtonShape.addView(playImage, 0);

            ((PanelState) this.config).iconLoader.getPreviousButtonView().removeAllViews();
            RelativeLayout previousButton = ((PanelState) this.config).iconLoader.getPreviousButtonView();
            int tripleButtonSize = playButtonSize * 3;
            // Side buttons are three quarters of the play button, 480 / 4 = 120. Previous moves
            // 1.5 play widths (240) left of center, and next moves tripleButtonSize / 2, also 240,
            // to the right.
            int nextButtonSize = tripleButtonSize / 4;
            RelativeLayout.LayoutParams previousButtonParams = new RelativeLayout.LayoutParams(nextButtonSize, nextButtonSize);
            previousButton.setLayoutParams(previousButtonParams);
            previousButtonParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            previousButton.setX(-playButtonSize * 3 / 2.0F);
            float playButtonSizeF = playButtonSize;
            // This reduces to half the icon plus P / 8, which centers a 3P / 4 button on the play
            // button's middle. With P 160: 220 + 60 = 280, the same as the play button's 200 + 80.
            float sideButtonY = playButtonSizeF / 4.0F + halfIconSizeF - playButtonSizeF / 8.0F;
            previousButton.setY(sideButtonY);
            previousButton.setBackgroundColor(0);

            ShapeView previousButtonShape = new ShapeView(this.context, nextButtonSize, nextButtonSize, 0);
            previousButtonShape.setLayoutParams(new RelativeLayout.LayoutParams(nextButtonSize, nextButtonSize));
            previousButtonShape.setBackgroundColor(0);
            previousButton.addView(previousButtonShape, 0);
            if (!((PanelState) this.config).isDragging) {
                Launcher.callbackRegistry.addItemListener(previousButtonShape);
            }

            ImageView previousButtonImage = new ImageView(this.context);
            ViewHelper.layoutImageViewWithResource(playImageSize, playImageSize, previousButtonImage,
                    RelativeLayout.CENTER_IN_PARENT, R.drawable.previous);
            previousButtonShape.addView(previousButtonImage, 0);

            ((PanelState) this.config).iconLoader.getNextButtonView().removeAllViews();
            RelativeLayout nextButtonContainer2 = ((PanelState) this.config).iconLoader.getNextButtonView();
            app.curve.ViewHelper.setLayoutWithRule(nextButtonSize, nextButtonSize, nextButtonContainer2, RelativeLayout.CENTER_HORIZONTAL);
            nextButtonContainer2.setX(tripleButtonSize / 2.0F);
            nextButtonContainer2.setY(sideButtonY);
            nextButtonContainer2.setBackgroundColor(0);

            ShapeView nextButtonShape = new ShapeView(this.context, nextButtonSize, nextButtonSize, 0);
            nextButtonShape.setLayoutParams(new RelativeLayout.LayoutParams(nextButtonSize, nextButtonSize));
            nextButtonShape.setBackgroundColor(0);
            nextButtonContainer2.addView(nextButtonShape, 0);
            if (!((PanelState) this.config).isDragging) {
                Launcher.callbackRegistry.addItemListener(nextButtonShape);
            }

            ImageView nextButtonImage = new ImageView(this.context);
            ViewHelper.layoutImageViewWithResource(playImageSize, playImageSize, nextButtonImage,
                    RelativeLayout.CENTER_IN_PARENT, R.drawable.next);
            nextButtonShape.addView(nextButtonImage, 0);

            // Same seek-bar scheme as the other variant, but based on the 950 block: parent offset
            // -19, label height 40 and bar width 570.
            int seekBarParentWidth = blockWidth * 100 / 100;
            int seekBarParentHeight = -blockWidth * 2 / 100;
            int labelHeight = ((PanelState) this.config).labelHeight;
            int startEndTimeSize = labelHeight * 4;
            int seekBarWidth = seekBarParentWidth * 60 / 100;
            RelativeLayout.LayoutParams seekBarParams = new RelativeLayout.LayoutParams(0, 0);
            ((PanelState) this.config).iconLoader.getSeekBarView().setLayoutParams(seekBarParams);
            seekBarParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            seekBarParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            ((PanelState) this.config).iconLoader.getSeekBarView().setY(app.curve.ViewHelper.subtractScaled(labelHeight, 3, 2, seekBarParentHeight));

            // A sixth of the block, 158. timeX is then 79 + 285 = 364 on each side of center.
            int songDurationTimeSize = seekBarParentWidth / 6;

            TextView songStartTime = ((PanelState) this.config).iconLoader.getSongStartTimeView();
            ViewHelper.layoutTextView(0, 0, songStartTime, RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.ALIGN_PARENT_BOTTOM);
            ViewHelper.setTextAndStyle(songStartTime, 17, "00:00", -1, 1);
            TextUtils.TruncateAt end = TextUtils.TruncateAt.END;
            songStartTime.setEllipsize(end);
            float timeX = songDurationTimeSize / 2.0F + seekBarWidth / 2.0F;
            songStartTime.setX(-timeX);
            songStartTime.setTypeface(((PanelState) this.config).typeface);
            // -19 - 40 / 2 gives -39 for both labels in the example.
            float timeY = seekBarParentHeight - startEndTimeSize / 2.0F;
            songStartTime.setY(timeY);

            TextView songEndTime = ((PanelState) this.config).iconLoader.getSongEndTimeView();
            ViewHelper.layoutTextView(0, 0, songEndTime, RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.ALIGN_PARENT_BOTTOM);
            ViewHelper.setTextAndStyle(songEndTime, 17, "00:00", -1, 1);
            songEndTime.setEllipsize(end);
            songEndTime.setX(timeX);
            songEndTime.setTypeface(((PanelState) this.config).typeface);
            songEndTime.setY(timeY);
        }

        // Static preview of the player while the page is being edited
        if (((PanelState) this.config).isDragging) {
            // Recomputes the live sizes from iconSize, so widgetIconPadding equals the live
            // playButtonSize. The copies land at the same 220 height and ±240 offsets on the music
            // tile.
            int musicPadding = ((PanelState) this.config).labelHeight * 2;
            int musicIconPadding = ((PanelState) this.config).screenWidth / 10;

            TextView songNameView = new TextView(this.context);
            RelativeLayout.LayoutParams songNameParams = new RelativeLayout.LayoutParams(blockWidth, -2);
            songNameView.setLayoutParams(songNameParams);
            songNameParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            // Left padding here is half of musicPadding, 10 against the live view's 20 in the
            // example.
            int leftPadding = musicPadding / 2;
            int rightPadding = musicPadding + musicIconPadding;
            songNameView.setPadding(leftPadding, 0, rightPadding, 0);
            float iconSizeF = iconSize;
            float textCenterY = iconSizeF / 6.0F;
            float textOffset = musicPadding;
            songNameView.setY(textCenterY - textOffset);
            songNameView.setText(this.context.getResources().getString(R.string.Unknown));
            songNameView.setGravity(Gravity.START);
            LauncherUtils.styleTextView(songNameView, 13, ((PanelState) this.config).textColor, ((PanelState) this.config).folderName, ((PanelState) this.config).typeface, 0);
            musicBackground.addView(songNameView);

            TextView songAlbumView = new TextView(this.context);
            RelativeLayout.LayoutParams songAlbumParams = new RelativeLayout.LayoutParams(blockWidth, -2);
            songAlbumView.setLayoutParams(songAlbumParams);
            songAlbumParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            songAlbumView.setPadding(leftPadding, 0, rightPadding, 0);
            songAlbumView.setY(textCenterY + textOffset);
            songAlbumView.setText(this.context.getResources().getString(R.string.Unknown));
            songAlbumView.setGravity(Gravity.START);
            LauncherUtils.styleTextView(songAlbumView, 12, ((PanelState) this.config).textColor, "888888", ((PanelState) this.config).typeface, 0);
            musicBackground.addView(songAlbumView);

            int widgetIconPadding = iconSize * 40 / 100;
            int musicPlayButtonAddLeft = widgetIconPadding * 3;
            int musicPlayButtonAddTop = musicPlayButtonAddLeft / 4;
            // 480 / 4 = 120, the live side-button size, using a type-0 ShapeView like the live
            // side buttons.
            ShapeView previousView = new ShapeView(this.context, musicPlayButtonAddTop, musicPlayButtonAddTop, 0);
            RelativeLayout.LayoutParams previousLayoutParams = new RelativeLayout.LayoutParams(musicPlayButtonAddTop, musicPlayButtonAddTop);
            previousView.setLayoutParams(previousLayoutParams);
            previousLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            previousView.setBackgroundColor(0);
            previousView.setX(-widgetIconPadding * 3 / 2.0F);
            float halfIconSizeF = iconSizeF / 2.0F;
            float widgetIconPaddingF = widgetIconPadding;
            float sideButtonY = widgetIconPaddingF / 4.0F + halfIconSizeF - widgetIconPaddingF / 8.0F;
            previousView.setY(sideButtonY);
            musicBackground.addView(previousView);
            if (!((PanelState) this.config).isDragging) {
                Launcher.callbackRegistry.addItemListener(previousView);
            }

            ImageView previousViewImage = new ImageView(this.context);
            int musicPlayButtonImageAddLeft = widgetIconPadding / 4;
            ViewHelper.applyImageLayout(previousViewImage, new RelativeLayout.LayoutParams(musicPlayButtonImageAddLeft, musicPlayButtonImageAddLeft),
                    RelativeLayout.CENTER_IN_PARENT, R.drawable.previous);
            previousView.addView(previousViewImage);

            ShapeView nextView = new ShapeView(this.context, musicPlayButtonAddTop, musicPlayButtonAddTop, 0);
            RelativeLayout.LayoutParams nextLayoutParams = new RelativeLayout.LayoutParams(musicPlayButtonAddTop, musicPlayButtonAddTop);
            nextView.setLayoutParams(nextLayoutParams);
            nextLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            nextView.setBackgroundColor(0);
            // musicPlayButtonAddLeft / 2 is 240, mirroring the previous button's -240.
            nextView.setX(musicPlayButtonAddLeft / 2.0F);
            nextView.setY(sideButtonY);
            musicBackground.addView(nextView);
            if (!((PanelState) this.config).isDragging) {
                Launcher.callbackRegistry.addItemListener(nextView);
            }

            ImageView nextViewImage = new ImageView(this.context);
            ViewHelper.layoutImageViewWithResource(musicPlayButtonImageAddLeft, musicPlayButtonImageAddLeft, nextViewImage,
                    RelativeLayout.CENTER_IN_PARENT, R.drawable.next);
            nextView.addView(nextViewImage);

            // Same 160 size and 200 y as the live play button, with a type-1 shape.
            ShapeView playView = new ShapeView(this.context, widgetIconPadding, widgetIconPadding, 1);
            RelativeLayout.LayoutParams playLayoutParams = new RelativeLayout.LayoutParams(widgetIconPadding, widgetIconPadding);
            playView.setLayoutParams(playLayoutParams);
            playLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            playView.setBackgroundColor(0);
            playView.setY(halfIconSizeF);
            musicBackground.addView(playView);
            if (!((PanelState) this.config).isDragging) {
                Launcher.callbackRegistry.addItemListener(playView);
            }

            ImageView playViewImage = new ImageView(this.context);
            ViewHelper.layoutImageViewWithResource(musicPlayButtonImageAddLeft, musicPlayButtonImageAddLeft, playViewImage,
                    RelativeLayout.CENTER_IN_PARENT, R.drawable.play);
            playView.addView(playViewImage);

            int imageAddPadding = ((PanelState) this.config).labelHeight;
            RelativeLayout songListButton = new RelativeLayout(this.context);
            // The song-list copy takes the tile's top-right corner, 108 square with a label-height
            // inset on its image.
            ViewHelper.layoutBackground(musicIconPadding, musicIconPadding, songListButton, RelativeLayout.ALIGN_PARENT_RIGHT, 0);
            musicBackground.addView(songListButton);

            ImageView songListImage = new ImageView(this.context);
            ViewHelper.layoutImageView(musicIconPadding, musicIconPadding, songListImage, RelativeLayout.CENTER_IN_PARENT);
            songListImage.setPadding(imageAddPadding, imageAddPadding, imageAddPadding, imageAddPadding);
            songListImage.setImageResource(R.drawable.playlist);
            songListButton.addView(songListImage);
        }
        // The live and drag-mode parts are both in this root by now.
        return this.root;
    }

    /**
     * Fills variant 0's app row with four icons, then adds the settings icon (live page only) and
     * a page indicator to root. It needs a layout pass first for rowWidth, itemRow and root,
     * config still holding a PanelState, and at least four AppInfo entries.
     */
    public final void addTopItems(List appList) {
        int width = this.rowWidth;
        // One spacing unit is 1.8% of the row: 17.1 for rowWidth 950. Four icons share what is
        // left after 24 units: (950 - 410.4) / 4 = 134 after truncation.
        float nextAppX = (float) (width * 1.8 / 100.0);
        // 12 is RelativeLayout.ALIGN_PARENT_BOTTOM.
        int[] rules = {12};
        int appSize = (int) ((width - 24.0F * nextAppX) / 4.0F);
        int labelHeight = appSize * 100 / 100;
        // Negative, so every icon is raised by one label height.
        int gap = -((PanelState) this.config).labelHeight;
        // x steps by 8 units plus one icon, and the last by 23 units plus three icons: 17, 270,
        // 541 and 795. The fourth ends at 929, inside the 950 row. The two color strings
        // alternate.
        IconSettings item0 = createItemStyle(appSize, labelHeight, (int) nextAppX, gap, rules, "33cc59", ((PanelState) this.config).pageIndex);
        itemRow.addView(LauncherUtils.createItemView(this.context, this.activity, (AppInfo) appList.get(0), item0, item0.iconStyle, this.listener, ((PanelState) this.config).isDragging));
        IconSettings item1 = createItemStyle(appSize, labelHeight, (int) (8.0F * nextAppX + appSize), gap, rules, "FFFFFF", ((PanelState) this.config).pageIndex);
        itemRow.addView(LauncherUtils.createItemView(this.context, this.activity, (AppInfo) appList.get(1), item1, item1.iconStyle, this.listener, ((PanelState) this.config).isDragging));
        IconSettings item2 = createItemStyle(appSize, labelHeight, (int) (16.0F * nextAppX + appSize * 2), gap, rules, "33cc59", ((PanelState) this.config).pageIndex);
        itemRow.addView(LauncherUtils.createItemView(this.context, this.activity, (AppInfo) appList.get(2), item2, item2.iconStyle, this.listener, ((PanelState) this.config).isDragging));
        IconSettings item3 = createItemStyle(appSize, labelHeight, (int) (nextAppX * 23.0F + appSize * 3), gap, rules, "FFFFFF", ((PanelState) this.config).pageIndex);
        itemRow.addView(LauncherUtils.createItemView(this.context, this.activity, (AppInfo) appList.get(3), item3, item3.iconStyle, this.listener, ((PanelState) this.config).isDragging));
        if (!((PanelState) this.config).isDragging) {
            RelativeLayout animatedIconContainer = new RelativeLayout(this.context);
            app.curve.ViewHelper.setLayoutSize(-2, -2, animatedIconContainer);
            root.addView(animatedIconContainer);

            int screenWidth = ((PanelState) this.config).screenWidth;
            int iconWidth = screenWidth / 5;
            int iconHeight = screenWidth / 8;
            // Height argument is 20% of the page height. The icon's colors come from the state's
            // pageTitle here, not from getThemeName.
            int height2 = ((PanelState) this.config).iconPadding * 20 / 100;
            LauncherUtils.addBouncingSettingsIcon(animatedIconContainer, this.context, iconWidth, iconHeight, screenWidth - iconWidth, height2, "#" + ((PanelState) this.config).pageTitle, "#FFFFFF", 180);
        }

        PageIndicator pageIndicator = new PageIndicator(this.context, ((PanelState) this.config).screenWidth / 2, ((PanelState) this.config).labelHeight * 2, 0, "FFFFFF");
        RelativeLayout.LayoutParams pageIndicatorParams = new RelativeLayout.LayoutParams(((PanelState) this.config).screenWidth / 2, ((PanelState) this.config).labelHeight * 2);
        pageIndicatorParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        pageIndicatorParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // The bottom margin of one label height and the y of -appSize keep the indicator above the
        // icon row; with appSize 134 it rises 134.
        pageIndicatorParams.setMargins(0, 0, 0, ((PanelState) this.config).labelHeight);
        pageIndicator.setLayoutParams(pageIndicatorParams);
        pageIndicator.setBackgroundColor(0);
        pageIndicator.setY(-appSize);
        this.root.addView(pageIndicator);
    }

    /**
     * Fills the non-zero variant's rows: five icons in itemRow and five more in the bottom-row
     * layout kept in config. It needs decorate's non-zero path to have run and at least ten
     * AppInfo entries.
     */
    public final void addBottomItems(List appList) {
        int width = this.rowWidth;
        float nextAppX = (float) (width * 1.8 / 100.0);
        // 15 is RelativeLayout.CENTER_VERTICAL, so these icons center in the half-icon-tall row.
        int[] rules = {15};
        // Five icons share what is left after 21 units: (950 - 21 * 17.1) / 5 = 118 after
        // truncation.
        int appSize = (int) ((width - 21.0F * nextAppX) / 5.0F);
        int labelHeight = appSize * 100 / 100;

        // Each step is 5 units plus one icon: x = 17, 203, 407, 610 and 814. The fifth ends at
        // 932, inside 950.
        int firstX = (int) nextAppX;
        IconSettings item0 = createCompactItemStyle(appSize, labelHeight, firstX, 0, rules, "CC33cc59");
        itemRow.addView(LauncherUtils.createItemView(this.context, this.activity, (AppInfo) appList.get(0), item0, item0.iconStyle, this.listener, sharedState.isDragging));
        int secondX = (int) (5.0F * nextAppX + appSize);
        IconSettings item1 = createCompactItemStyle(appSize, labelHeight, secondX, 0, rules, "444444");
        itemRow.addView(LauncherUtils.createItemView(this.context, this.activity, (AppInfo) appList.get(1), item1, item1.iconStyle, this.listener, sharedState.isDragging));
        int thirdX = (int) (10.0F * nextAppX + appSize * 2);
        IconSettings item2 = createCompactItemStyle(appSize, labelHeight, thirdX, 0, rules, "d92680");
        itemRow.addView(LauncherUtils.createItemView(this.context, this.activity, (AppInfo) appList.get(2), item2, item2.iconStyle, this.listener, sharedState.isDragging));
        int fourthX = (int) (15.0F * nextAppX + appSize * 3);
        IconSettings item3 = createCompactItemStyle(appSize, labelHeight, fourthX, 0, rules, "e68019");
        itemRow.addView(LauncherUtils.createItemView(this.context, this.activity, (AppInfo) appList.get(3), item3, item3.iconStyle, this.listener, sharedState.isDragging));
        int fifthX = (int) (nextAppX * 20.0F + appSize * 4);
        IconSettings item4 = createCompactItemStyle(appSize, labelHeight, fifthX, 0, rules, "d92680");
        itemRow.addView(LauncherUtils.createItemView(this.context, this.activity, (AppInfo) appList.get(4), item4, item4.iconStyle, this.listener, sharedState.isDragging));

        // Second row, placed in the bottom layout stored in config
        int[] bottomRules = {12};
        // The second row repeats the five colors in the same order, bottom-aligned. Each x is its
        // top-row x shifted through scaleAddOffset with screenWidth, 7 and 100, and the row is
        // lifted by 24% of the width: -259 for 1080.
        int screenWidth = sharedState.screenWidth;
        int bottomFirstX = app.curve.ViewHelper.scaleAddOffset(screenWidth, 7, 100, firstX);
        int gap = -screenWidth * 24 / 100;

        IconSettings item5 = createCompactItemStyle(appSize, labelHeight, bottomFirstX, gap, bottomRules, "CC33cc59");
        ((RelativeLayout) this.config).addView(LauncherUtils.createItemView(this.context, this.activity, (AppInfo) appList.get(5), item5, item5.iconStyle, this.listener, sharedState.isDragging));
        IconSettings item6 = createCompactItemStyle(appSize, labelHeight, app.curve.ViewHelper.scaleAddOffset(sharedState.screenWidth, 7, 100, secondX), gap, bottomRules, "444444");
        ((RelativeLayout) this.config).addView(LauncherUtils.createItemView(this.context, this.activity, (AppInfo) appList.get(6), item6, item6.iconStyle, this.listener, sharedState.isDragging));
        IconSettings item7 = createCompactItemStyle(appSize, labelHeight, app.curve.ViewHelper.scaleAddOffset(sharedState.screenWidth, 7, 100, thirdX), gap, bottomRules, "d92680");
        ((RelativeLayout) this.config).addView(LauncherUtils.createItemView(this.context, this.activity, (AppInfo) appList.get(7), item7, item7.iconStyle, this.listener, sharedState.isDragging));
        IconSettings item8 = createCompactItemStyle(appSize, labelHeight, app.curve.ViewHelper.scaleAddOffset(sharedState.screenWidth, 7, 100, fourthX), gap, bottomRules, "e68019");
        ((RelativeLayout) this.config).addView(LauncherUtils.createItemView(this.context, this.activity, (AppInfo) appList.get(8), item8, item8.iconStyle, this.listener, sharedState.isDragging));
        IconSettings item9 = createCompactItemStyle(appSize, labelHeight, app.curve.ViewHelper.scaleAddOffset(sharedState.screenWidth, 7, 100, fifthX), gap, bottomRules, "d92680");
        ((RelativeLayout) this.config).addView(LauncherUtils.createItemView(this.context, this.activity, (AppInfo) appList.get(9), item9, item9.iconStyle, this.listener, sharedState.isDragging));
    }
}
