/*
 * Builds the view tree for one themed launcher home page in one of three layouts, chosen by the
 * variant number held by the base class, and answers the base class's settings queries with
 * constants for each layout. applyState must run before decorate. Variants 0 and 1 keep the
 * PanelState in the instance field config, while every other variant writes the static
 * sharedConfig that all instances share. decorate creates a fresh rootLayout and places widgets
 * from WidgetFactory and ViewFactory at sizes taken as percentages of screenWidth and iconPadding.
 * Outside the drag preview it also hands each live widget to Launcher.callbackRegistry. App tiles
 * come from LauncherState.appList through addAppIcons, addAppIconsSimple or addSlideItems, which
 * fill IconSettings through createItemConfig, createTextItemConfig or createFixedItemConfig; when
 * that list is null or empty, a BackgroundTask is started instead.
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

import app.clock.ClockWidgetCallback;
import app.color.DrawingUtils;
import app.curve.FontAwareWidget;

import app.iconlabel.IconLabelView;
import app.model.AppInfo;
import app.pageindicator.PageIndicator;
import app.widget.GradientBorderView;
import app.report.BackgroundTask;
import app.theme.FontLoadCallback;
import app.theme.views.ViewFactory;
import app.theme.widgets.WidgetFactory;
import app.util.AppSettings;
import app.util.IconSettings;
import app.util.LauncherState;
import app.util.PanelState;
import app.util.LauncherThemeBase;
import util.LauncherUtils;
import app.weather.widget.WeatherWidget;
import app.widget.clock.WidgetFace;
import ui.shadow2.ShadowLayout;
import util.TypefaceAware;
import util.ViewHelper;

public final class ThemePage2 extends LauncherThemeBase {

    /**
     * Static, so one value is shared by every ThemePage2 instance. applyState writes it only for
     * variants other than 0 and 1, so the last such call wins for all of them. The default branch
     * of decorate, addSlideItems and createFixedItemConfig read it, and they throw
     * NullPointerException if it is still null.
     */
    public static PanelState sharedConfig;
    /**
     * Used to construct every view this page creates and to read string resources.
     */
    public final Context context;
    public final Activity activity;
    /**
     * Passed through to the weather view and every app tile, and dereferenced by the item config
     * builders, so it must not be null when tiles are built.
     */
    public final AppSettings listener;
    /**
     * Replaced on every decorate call for variants 0 and 1, and by addSlideItems for the other
     * variants. It is the parent that the tile builders add their tiles into, so it must exist
     * before they run.
     */
    public RelativeLayout contentLayout;
    /**
     * Holds the PanelState passed to applyState for variants 0 and 1, which cast it back on
     * every read. For other variants, addSlideItems stores the second icon column here instead.
     * Those variants read only sharedConfig, so on that path the field is never cast to
     * PanelState.
     */
    public Object config;
    /**
     * Recreated on each decorate call and returned from it. The tile builders also add their page
     * indicator and background icon to it, so it must already hold the current page when they run.
     */
    public RelativeLayout rootLayout;

    /**
     * Only stores references. No views are built until applyState and decorate are called.
     */
    public ThemePage2(int variant, Activity activity, Context context, AppSettings listener) {
        // The base class keeps the variant number that every switch in this class reads.
        super(variant);
        this.context = context;
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * Builds the layout for variant 0 and is reached only from decorate. It reads config as a
     * PanelState on every access, so config must hold the PanelState from applyState, or a
     * NullPointerException is thrown. The result is a full-width bottom bar (contentLayout) that
     * holds weather, clock, settings and seven tiles, plus a large widget placed directly on
     * rootLayout.
     */
    private RelativeLayout buildFirstLayout(RelativeLayout relativeLayout) {
        // In the drag preview, rootLayout comes from LauncherUtils.createWidgetView and is sized
        // screenWidth by iconPadding. Otherwise it is a plain RelativeLayout, screenWidth wide and
        // MATCH_PARENT (-1) tall.
        if (((PanelState) this.config).isDragging) {
            this.rootLayout = utilities.LauncherUtils.createWidgetView(((PanelState) this.config).dockSize, this.context, ((PanelState) this.config).screenWidth, ((PanelState) this.config).iconPadding, ((PanelState) this.config).pageTitle, this.activity, ((PanelState) this.config).columnCount);
            this.rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(((PanelState) this.config).screenWidth, ((PanelState) this.config).iconPadding));
            this.rootLayout.setBackgroundColor(0);
            // mainLayout is optional and is attached only in the preview branch. The live branch
            // ignores it.
            if (relativeLayout != null) {
                this.rootLayout.addView(relativeLayout);
            }
        } else {
            this.rootLayout = new RelativeLayout(this.context);
            this.rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(((PanelState) this.config).screenWidth, -1));
        }
        // contentLayout is created before any tiles are built, because addAppIcons adds into it.
        // For example, iconPadding 1920 gives a bar 384 pixels tall.
        this.contentLayout = new RelativeLayout(this.context);
        RelativeLayout.LayoutParams contentLayoutParams = new RelativeLayout.LayoutParams(((PanelState) this.config).screenWidth, ((PanelState) this.config).iconPadding * 20 / 100);
        this.contentLayout.setLayoutParams(contentLayoutParams);
        // The rules 11 and 12 are RelativeLayout's ALIGN_PARENT_RIGHT and ALIGN_PARENT_BOTTOM.
        // Since the bar is a full screenWidth wide, it spans the bottom edge.
        contentLayoutParams.addRule(11);
        contentLayoutParams.addRule(12);
        this.contentLayout.setBackgroundColor(Color.parseColor("#ffdf80"));
        this.rootLayout.addView(this.contentLayout);
        // Weather and clock both get half the screen width and 5 percent of iconPadding, for
        // example 540 by 96 on a 1080 by 1920 configuration.
        int weatherWidth = ((PanelState) this.config).screenWidth * 50 / 100;
        int weatherHeight = ((PanelState) this.config).iconPadding * 5 / 100;
        RelativeLayout weatherWidget = ViewFactory.createWeatherView(12, this.context, this.activity, weatherWidth, weatherHeight, ((PanelState) this.config).pageTitle, ((PanelState) this.config).typeface, ((PanelState) this.config).isDragging, this.listener);
        DrawingUtils.styleLayout(weatherWidth, weatherHeight, weatherWidget, 0);
        this.contentLayout.addView(weatherWidget);
        // Only live pages are registered for refresh callbacks, so preview copies built while
        // dragging never receive them.
        if (!((PanelState) this.config).isDragging) {
            Launcher.callbackRegistry.addRefreshListener((WeatherWidget) weatherWidget);
        }
        int halfWidth = ((PanelState) this.config).screenWidth * 50 / 100;
        int halfHeight = ((PanelState) this.config).iconPadding * 5 / 100;
        RelativeLayout clockWidget = WidgetFactory.createActivityWidget(12, halfWidth, halfHeight, this.activity, this.context, ((PanelState) this.config).typeface, ((PanelState) this.config).pageTitle, ((PanelState) this.config).isDragging);
        clockWidget.setLayoutParams(new RelativeLayout.LayoutParams(halfWidth, halfHeight));
        // Before layout a new view's left is 0, so setX and setY here act as plain translations
        // from the position that the layout rules give the view. This holds for every setX and
        // setY call in this class.
        clockWidget.setX((float) 0);
        ViewHelper.setLayoutYAndColor(((PanelState) this.config).iconPadding * 5, (float) 100, clockWidget, 0);
        this.contentLayout.addView(clockWidget);
        // The clock, weather face and typeface slots are assigned only outside the preview, so
        // building a preview page never replaces what the live page put there.
        if (!((PanelState) this.config).isDragging) {
            Launcher.callbackRegistry.resourceManager = (ClockWidgetCallback) clockWidget;
        }
        // The main widget is 70 percent wide and 30 percent of iconPadding tall, for example 756
        // by 576.
        int widgetWidth = ((PanelState) this.config).screenWidth * 70 / 100;
        int widgetHeight = ((PanelState) this.config).iconPadding * 30 / 100;
        RelativeLayout mainWidget = ViewFactory.createWidgetView(12, widgetWidth, widgetHeight, this.activity, this.context, ((PanelState) this.config).typeface, "ffdf80", ((PanelState) this.config).isDragging);
        ViewHelper.layoutBackground(widgetWidth, widgetHeight, mainWidget, 13, 0);
        // Raises the widget by a tenth of iconPadding, 192 pixels in the example, from the
        // position the helper's layout gives it.
        mainWidget.setY(-((PanelState) this.config).iconPadding / 10.0F);
        this.rootLayout.addView(mainWidget);
        if (!((PanelState) this.config).isDragging) {
            Launcher.callbackRegistry.iconLoader = (WidgetFace) mainWidget;
        }
        // The settings widget is square, with each side 10 percent of iconPadding, for example 192
        // by 192.
        int settingsWidth = ((PanelState) this.config).iconPadding * 10 / 100;
        int settingsHeight = settingsWidth;
        View settingsWidget = WidgetFactory.createWidget(12, settingsWidth, settingsHeight, this.context, ((PanelState) this.config).typeface, "000000", ((PanelState) this.config).isDragging);
        RelativeLayout.LayoutParams settingsLayoutParams = new RelativeLayout.LayoutParams(settingsWidth, settingsHeight);
        settingsWidget.setLayoutParams(settingsLayoutParams);
        // ALIGN_PARENT_RIGHT pins it to the right end of the bar. The zero X and Y that follow
        // leave that rule in charge of its position.
        settingsLayoutParams.addRule(11);
        settingsWidget.setX((float) 0);
        settingsWidget.setY((float) 0);
        settingsWidget.setBackgroundColor(0);
        this.contentLayout.addView(settingsWidget);
        if (!((PanelState) this.config).isDragging) {
            Launcher.callbackRegistry.wallpaperHolder = (TypefaceAware) settingsWidget;
        }
        // addAppIcons reads indices 0 to 6, so any non-empty list needs at least seven entries, or
        // get throws IndexOutOfBoundsException.
        List<AppInfo> appList = LauncherState.appList;
        if (appList == null || appList.size() == 0) {
            // With no apps loaded, this pass does not build tiles, the page indicator or the
            // animated icon. A BackgroundTask constructed with this page runs on the shared thread
            // pool instead.
            new BackgroundTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        } else {
            addAppIcons(LauncherState.appList);
        }
        return this.rootLayout;
    }

    /**
     * Left empty. decorate rebuilds rootLayout and contentLayout from scratch on every call, so
     * this page keeps no view state for reset to clear.
     */
    @Override
    public void resetState() {
    }

    @Override
    public RelativeLayout decorate(RelativeLayout mainLayout) {
        switch (variant) {
            case 0: return buildFirstLayout(mainLayout);
            // Variant 1 stacks a full-width widget, then a left column of four cards, a bottom
            // tile strip, a label area and a music controller. The controller is the live one
            // outside the preview, and a static imitation while dragging.
            case 1: {
                if (((PanelState) this.config).isDragging) {
                    this.rootLayout = utilities.LauncherUtils.createWidgetView(((PanelState) this.config).dockSize, this.context, ((PanelState) this.config).screenWidth, ((PanelState) this.config).iconPadding, ((PanelState) this.config).pageTitle, this.activity, ((PanelState) this.config).columnCount);
                    this.rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(((PanelState) this.config).screenWidth, ((PanelState) this.config).iconPadding));
                    this.rootLayout.setBackgroundColor(0);
                    if (mainLayout != null) {
                        this.rootLayout.addView(mainLayout);
                    }
                } else {
                    this.rootLayout = new RelativeLayout(this.context);
                    this.rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(((PanelState) this.config).screenWidth, -1));
                }
                // baseWidth and baseHeight are snapshots of screenWidth and iconPadding, which
                // most of this branch's arithmetic uses.
                int baseWidth = ((PanelState) this.config).screenWidth;
                int baseHeight = ((PanelState) this.config).iconPadding;
                // For example, iconPadding 1920 makes the top widget 672 pixels tall across the
                // full width.
                int baseSize = baseHeight * 35 / 100;
                RelativeLayout settingsWidget = ViewFactory.createWidgetView(13, baseWidth, baseSize, this.activity, this.context, ((PanelState) this.config).typeface, ((PanelState) this.config).pageTitle, ((PanelState) this.config).isDragging);
                settingsWidget.setLayoutParams(new RelativeLayout.LayoutParams(baseWidth, baseSize));
                ViewHelper.setLayoutYAndColor(baseHeight * 8, (float) 100, settingsWidget, 0);
                this.rootLayout.addView(settingsWidget);
                if (!((PanelState) this.config).isDragging) {
                    Launcher.callbackRegistry.iconLoader = (WidgetFace) settingsWidget;
                }
                // Card geometry for a 1080 by 1920 configuration: cardWidth is 734, rowHeight is
                // 57 (integer division drops the fraction of 57.6), and cardHeight is two rows,
                // 114.
                int cardWidth = baseWidth * 68 / 100;
                int rowHeight = baseHeight * 3 / 100;
                int cardHeight = rowHeight * 2;
                RelativeLayout clockWidget = WidgetFactory.createActivityWidget(13, cardWidth, cardHeight, this.activity, this.context, ((PanelState) this.config).typeface, ((PanelState) this.config).pageTitle, ((PanelState) this.config).isDragging);
                app.curve.ViewHelper.setLayoutSize(cardWidth, cardHeight, clockWidget);
                // All four cards share this X, so they line up as one column. It is 10.8 for a
                // 1080 width.
                float cardX = baseWidth / 100.0F;
                clockWidget.setX(cardX);
                ViewHelper.setLayoutYAndColor(((PanelState) this.config).iconPadding * 8, (float) 100, clockWidget, 0);
                this.rootLayout.addView(clockWidget);
                if (!((PanelState) this.config).isDragging) {
                    Launcher.callbackRegistry.resourceManager = (ClockWidgetCallback) clockWidget;
                }
                // The weather card is three rows tall. Every card Y is a multiple of rowHeight
                // past iconPadding * 8 / 100, so the cards stack without gaps.
                int weatherCardHeight = rowHeight * 3;
                View weatherWidget = ViewFactory.createWeatherView(13, this.context, this.activity, cardWidth, weatherCardHeight, ((PanelState) this.config).pageTitle, ((PanelState) this.config).typeface, ((PanelState) this.config).isDragging, this.listener);
                weatherWidget.setLayoutParams(new RelativeLayout.LayoutParams(cardWidth, weatherCardHeight));
                weatherWidget.setBackgroundColor(0);
                weatherWidget.setX(cardX);
                // The weather card starts one clock-card height below the base, for example 153.6
                // + 114 = 267.6.
                weatherWidget.setY(((PanelState) this.config).iconPadding * 8 / 100.0F + cardHeight);
                this.rootLayout.addView(weatherWidget);
                if (!((PanelState) this.config).isDragging) {
                    Launcher.callbackRegistry.addRefreshListener((WeatherWidget) weatherWidget);
                }
                View storageWidget = ViewFactory.createStorageView(13, cardWidth, rowHeight, this.context, ((PanelState) this.config).typeface, ((PanelState) this.config).pageTitle, ((PanelState) this.config).isDragging);
                storageWidget.setLayoutParams(new RelativeLayout.LayoutParams(cardWidth, rowHeight));
                storageWidget.setBackgroundColor(0);
                storageWidget.setX(cardX);
                // Five rows down, made of two for the clock and three for weather, so the storage
                // card sits directly under the weather card, for example 153.6 + 285 = 438.6.
                storageWidget.setY(((PanelState) this.config).iconPadding * 8 / 100.0F + rowHeight * 5);
                this.rootLayout.addView(storageWidget);
                if (!((PanelState) this.config).isDragging) {
                    Launcher.callbackRegistry.layoutBuilder = (FontAwareWidget) storageWidget;
                }
                View themeWidget = WidgetFactory.createWidget(13, cardWidth, rowHeight, this.context, ((PanelState) this.config).typeface, ((PanelState) this.config).pageTitle, ((PanelState) this.config).isDragging);
                themeWidget.setLayoutParams(new RelativeLayout.LayoutParams(cardWidth, rowHeight));
                themeWidget.setBackgroundColor(0);
                themeWidget.setX(cardX);
                // Six rows down, directly under the one-row storage card, for example 495.6.
                themeWidget.setY(((PanelState) this.config).iconPadding * 8 / 100.0F + rowHeight * 6);
                this.rootLayout.addView(themeWidget);
                if (!((PanelState) this.config).isDragging) {
                    Launcher.callbackRegistry.wallpaperHolder = (TypefaceAware) themeWidget;
                }
                // The tile strip is the bottom 15 percent of the page (rule 12 is
                // ALIGN_PARENT_BOTTOM) and is transparent, for example 288 pixels tall.
                this.contentLayout = new RelativeLayout(this.context);
                RelativeLayout.LayoutParams contentLayoutParams = new RelativeLayout.LayoutParams(baseWidth, baseHeight * 15 / 100);
                this.contentLayout.setLayoutParams(contentLayoutParams);
                contentLayoutParams.addRule(12);
                this.contentLayout.setBackgroundColor(0);
                this.rootLayout.addView(this.contentLayout);
                // addAppIconsSimple also reads indices 0 to 6, so at least seven apps are needed
                // once the list is non-empty.
                List<AppInfo> appList = LauncherState.appList;
                if (appList == null || appList.size() == 0) {
                    // Unlike the other branches, no page indicator or animated background icon is
                    // added here, not even after tiles are built.
                    new BackgroundTask(this, 0).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
                } else {
                    addAppIconsSimple(LauncherState.appList);
                }
                if (!((PanelState) this.config).isDragging) {
                    // The WRAP_CONTENT (-2) holder is inserted at child index 0, so it is drawn
                    // beneath every other child of rootLayout.
                    RelativeLayout wallpaperLayout = new RelativeLayout(this.context);
                    app.curve.ViewHelper.setLayoutSize(-2, -2, wallpaperLayout);
                    this.rootLayout.addView(wallpaperLayout, 0);
                    // The size arguments are fractions of the width, for example 216 and 135 for a
                    // width of 1080, and the Y argument is half of iconPadding.
                    LauncherUtils.addBouncingSettingsIcon(wallpaperLayout, this.context, baseWidth / 5, baseWidth / 8, 0, baseHeight / 2, "#" + ((PanelState) this.config).pageTitle, "#FFFFFF", 0);
                }
                // For a 1080 by 1920 configuration this gives a label 648 by 115 at X 324 and Y
                // 1344. It is registered before it is added to rootLayout, and only outside the
                // preview.
                IconLabelView labelWidget = new IconLabelView(this.context, ((PanelState) this.config).screenWidth * 60 / 100, ((PanelState) this.config).iconPadding * 6 / 100, ((PanelState) this.config).typeface, 1);
                labelWidget.setLayoutParams(new RelativeLayout.LayoutParams(((PanelState) this.config).screenWidth * 60 / 100, ((PanelState) this.config).iconPadding * 6 / 100));
                labelWidget.setX(((PanelState) this.config).screenWidth * 30 / 100.0F);
                labelWidget.setY(((PanelState) this.config).iconPadding * 70 / 100.0F);
                labelWidget.setBackgroundColor(0);
                if (!((PanelState) this.config).isDragging) {
                    Launcher.callbackRegistry.addItemListener(labelWidget);
                }
                this.rootLayout.addView(labelWidget);
                // The label bar shares the label's left edge and width and is 10 percent of
                // iconPadding tall. The preview branch below adds its song and singer placeholders
                // into this bar.
                RelativeLayout labelBar = new RelativeLayout(this.context);
                labelBar.setLayoutParams(new RelativeLayout.LayoutParams(((PanelState) this.config).screenWidth * 60 / 100, ((PanelState) this.config).iconPadding * 10 / 100));
                labelBar.setX(((PanelState) this.config).screenWidth * 30 / 100.0F);
                ViewHelper.setLayoutYAndColor(((PanelState) this.config).iconPadding * 75, (float) 100, labelBar, 0);
                LauncherUtils.setRoundedBackground(labelBar, "FFFFFF", "00000000", 0, 50);
                this.rootLayout.addView(labelBar);
                // Five percent of iconPadding, 96 for 1920. It is the square size of the songs
                // list button and its image, and the preview scales it by three halves for its
                // playlist image.
                int padding = ((PanelState) this.config).iconPadding * 5 / 100;
                // Null unless the stored PanelState carries a music controller, in which case the
                // whole live-player restyle below runs. The getters below read config.iconLoader
                // again, which is this same object.
                View musicController = ((PanelState) this.config).iconLoader;
                // Restyle the attached music player, if there is one
                if (musicController != null) {
                    // CENTER_IN_PARENT (13) with a screenWidth by iconPadding size makes the
                    // controller cover the whole page, so its parts are placed with the page's own
                    // percentages.
                    RelativeLayout.LayoutParams controllerParams = new RelativeLayout.LayoutParams(((PanelState) this.config).screenWidth, ((PanelState) this.config).iconPadding);
                    controllerParams.addRule(13);
                    musicController.setLayoutParams(controllerParams);
                    musicController.setBackgroundColor(0);
                    // A View can have only one parent, and addView throws IllegalStateException
                    // for a child that is still attached, so the controller is detached from
                    // wherever it was first.
                    if (musicController.getParent() != null) {
                        ((ViewGroup) musicController.getParent()).removeView(musicController);
                    }
                    this.rootLayout.addView(musicController);
                    View musicBaseView = ((PanelState) this.config).iconLoader.getMusicBaseView();
                    // The base strip spans the full width at 75 percent down and is 10 percent of
                    // iconPadding tall, the same height as the label bar.
                    musicBaseView.setLayoutParams(new RelativeLayout.LayoutParams(-1, ((PanelState) this.config).iconPadding * 10 / 100));
                    musicBaseView.setX(0.0f);
                    musicBaseView.setY(((PanelState) this.config).iconPadding * 75 / 100.0F);
                    musicBaseView.setBackgroundColor(Color.parseColor("#26000000"));
                    View musicFrontView = ((PanelState) this.config).iconLoader.getMusicSongListBackView();
                    RelativeLayout.LayoutParams frontLayoutParams = new RelativeLayout.LayoutParams(-1, -1);
                    frontLayoutParams.addRule(13);
                    musicFrontView.setLayoutParams(frontLayoutParams);
                    // Twice labelHeight, used as the left and right padding of both the song and
                    // singer text.
                    int pad2 = ((PanelState) this.config).labelHeight * 2;
                    TextView songNameView = ((PanelState) this.config).iconLoader.getSongNameView();
                    // Both text views are 45 percent wide and 5 percent of iconPadding tall,
                    // placed at 40 percent of the width. Only the song name gets a Y offset of 4
                    // percent, so the singer name stays at the top.
                    songNameView.setLayoutParams(new RelativeLayout.LayoutParams(((PanelState) this.config).screenWidth * 45 / 100, ((PanelState) this.config).iconPadding * 5 / 100));
                    songNameView.setPadding(pad2, 0, pad2, 0);
                    DrawingUtils.setTextFromResource(this.context, R.string.Unknown, songNameView);
                    ViewHelper.setEllipsizeAndMarquee(songNameView, TextUtils.TruncateAt.MARQUEE, 5000, true, true);
                    ViewHelper.styleTextView(songNameView, 17, 1, -1);
                    songNameView.setX(((PanelState) this.config).screenWidth * 40 / 100.0F);
                    songNameView.setY(((PanelState) this.config).iconPadding * 4 / 100.0F);
                    // This styling runs after ViewHelper.styleTextView, so wherever the two calls
                    // set the same property, the value from this call is the one that remains.
                    LauncherUtils.styleTextView(songNameView, 22, ((PanelState) this.config).textColor, "000000", ((PanelState) this.config).typeface, 0);
                    TextView singerNameView = ((PanelState) this.config).iconLoader.getSingerNameView();
                    singerNameView.setLayoutParams(new RelativeLayout.LayoutParams(((PanelState) this.config).screenWidth * 45 / 100, ((PanelState) this.config).iconPadding * 5 / 100));
                    singerNameView.setPadding(pad2, 0, pad2, 0);
                    singerNameView.setText(this.context.getResources().getString(R.string.Unknown));
                    singerNameView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                    singerNameView.setMarqueeRepeatLimit(5000);
                    singerNameView.setSingleLine(true);
                    // A marquee only scrolls while the TextView is single-line and selected, which
                    // is why setSingleLine and setSelected are both called here.
                    singerNameView.setSelected(true);
                    singerNameView.setGravity(Gravity.CENTER);
                    singerNameView.setMaxLines(1);
                    singerNameView.setTextColor(Color.WHITE);
                    singerNameView.setX(((PanelState) this.config).screenWidth * 40 / 100.0F);
                    LauncherUtils.styleTextView(singerNameView, 12, ((PanelState) this.config).textColor, "000000", ((PanelState) this.config).typeface, 0);
                    ((PanelState) this.config).iconLoader.getSongsListButtonView().removeAllViews();
                    RelativeLayout songsListButtonView = ((PanelState) this.config).iconLoader.getSongsListButtonView();
                    ViewHelper.layoutRelative(padding, padding, songsListButtonView, 11, 15);
                    songsListButtonView.setX(0.0f);
                    songsListButtonView.setY(0.0f);
                    songsListButtonView.setBackgroundColor(0);
                    int paddingSize = ((PanelState) this.config).labelHeight;
                    // The playlist image fills the 96 by 96 button, minus labelHeight of padding
                    // on every side.
                    ImageView someImageView = new ImageView(this.context);
                    ViewHelper.layoutImageView(padding, padding, someImageView, 13);
                    someImageView.setPadding(paddingSize, paddingSize, paddingSize, paddingSize);
                    someImageView.setImageResource(R.drawable.playlist);
                    songsListButtonView.addView(someImageView);
                    // For width 1080 the play button is 172 square at X 280.8, the previous button
                    // is 86 square at X 54, and the next button is 86 square at X 162. Each icon
                    // is half its button's size.
                    int playButtonWidth = baseWidth * 16 / 100;
                    ((PanelState) this.config).iconLoader.getPlayButtonView().removeAllViews();
                    RelativeLayout playButtonView = ((PanelState) this.config).iconLoader.getPlayButtonView();
                    app.curve.ViewHelper.setLayoutWithRule(playButtonWidth, playButtonWidth, playButtonView, 15);
                    playButtonView.setX(((PanelState) this.config).screenWidth * 26 / 100.0F);
                    playButtonView.setBackgroundColor(0);
                    // The inner layout carries the oval background so that the icon can sit
                    // centered on it through rule 13.
                    RelativeLayout playRoundLayout = new RelativeLayout(this.context);
                    playRoundLayout.setLayoutParams(new RelativeLayout.LayoutParams(playButtonWidth, playButtonWidth));
                    playButtonView.addView(playRoundLayout);
                    LauncherUtils.setOvalBackground(playRoundLayout, ((PanelState) this.config).pageTitle, "00000000", 0);
                    ImageView playImageView = new ImageView(this.context);
                    RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(playButtonWidth / 2, playButtonWidth / 2);
                    playImageView.setLayoutParams(layoutParams2);
                    layoutParams2.addRule(13);
                    playImageView.setImageResource(R.drawable.play);
                    playImageView.setColorFilter(-16777216);
                    playRoundLayout.addView(playImageView, 0);
                    // The previous and next buttons share this size, which is half the play
                    // button's size.
                    int prevButtonWidth = baseWidth * 8 / 100;
                    ((PanelState) this.config).iconLoader.getPreviousButtonView().removeAllViews();
                    RelativeLayout previousButtonView = ((PanelState) this.config).iconLoader.getPreviousButtonView();
                    app.curve.ViewHelper.setLayoutWithRule(prevButtonWidth, prevButtonWidth, previousButtonView, 15);
                    previousButtonView.setX(((PanelState) this.config).screenWidth * 5 / 100.0F);
                    previousButtonView.setBackgroundColor(0);
                    RelativeLayout prevRoundLayout = new RelativeLayout(this.context);
                    DrawingUtils.styleLayout(prevButtonWidth, prevButtonWidth, prevRoundLayout, 0);
                    previousButtonView.addView(prevRoundLayout, 0);
                    LauncherUtils.setOvalBackground(prevRoundLayout, ((PanelState) this.config).pageTitle, "00000000", 0);
                    ImageView prevImageView = new ImageView(this.context);
                    RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(prevButtonWidth / 2, prevButtonWidth / 2);
                    prevImageView.setLayoutParams(layoutParams3);
                    layoutParams3.addRule(13);
                    prevImageView.setImageResource(R.drawable.previous);
                    prevImageView.setColorFilter(-16777216);
                    prevRoundLayout.addView(prevImageView, 0);
                    ((PanelState) this.config).iconLoader.getNextButtonView().removeAllViews();
                    RelativeLayout nextButtonView = ((PanelState) this.config).iconLoader.getNextButtonView();
                    app.curve.ViewHelper.setLayoutWithRule(prevButtonWidth, prevButtonWidth, nextButtonView, 15);
                    nextButtonView.setX(((PanelState) this.config).screenWidth * 15 / 100.0F);
                    nextButtonView.setBackgroundColor(0);
                    RelativeLayout nextRoundLayout = new RelativeLayout(this.context);
                    DrawingUtils.styleLayout(prevButtonWidth, prevButtonWidth, nextRoundLayout, 0);
                    nextButtonView.addView(nextRoundLayout, 0);
                    LauncherUtils.setOvalBackground(nextRoundLayout, ((PanelState) this.config).pageTitle, "00000000", 0);
                    ImageView nextImageView = new ImageView(this.context);
                    ViewHelper.layoutImageViewWithResource(prevButtonWidth / 2, prevButtonWidth / 2, nextImageView, 13, R.drawable.next);
                    nextImageView.setColorFilter(-16777216);
                    nextRoundLayout.addView(nextImageView, 0);
                    // Multiplying by 100 and dividing by 100 leaves baseWidth unchanged for normal
                    // widths, for example 1080.
                    int seekBarSection = baseWidth * 100 / 100;
                    // Integer division truncates toward zero, so a width of 1080 gives -21, not
                    // -22.
                    int seekBarY = -baseWidth * 2 / 100;
                    int labelHeight = ((PanelState) this.config).labelHeight;
                    int timeHeight = labelHeight * 4;
                    int seekBarWidth = seekBarSection * 60 / 100;
                    // The seek bar is centered horizontally (14) and pinned to the bottom (12).
                    // Its Y comes from labelHeight and seekBarY.
                    RelativeLayout.LayoutParams sliderLayoutParams = new RelativeLayout.LayoutParams(0, 0);
                    ((PanelState) this.config).iconLoader.getSeekBarView().setLayoutParams(sliderLayoutParams);
                    sliderLayoutParams.addRule(14);
                    sliderLayoutParams.addRule(12);
                    ((PanelState) this.config).iconLoader.getSeekBarView().setY(app.curve.ViewHelper.subtractScaled(labelHeight, 3, 2, seekBarY));
                    int timeWidth = seekBarSection / 6;
                    TextView startTimeView = ((PanelState) this.config).iconLoader.getSongStartTimeView();
                    ViewHelper.layoutTextView(0, 0, startTimeView, 14, 12);
                    ViewHelper.setTextAndStyle(startTimeView, 17, "00:00", -1, 1);
                    startTimeView.setEllipsize(TextUtils.TruncateAt.END);
                    // With width 1080, timeWidth is 180 and seekBarWidth is 648, so timeX is 90 +
                    // 324 = 414. The start label moves left by that amount and the end label moves
                    // right by the same amount, which mirrors them around the center.
                    float timeX = timeWidth / 2.0F + seekBarWidth / 2.0F;
                    startTimeView.setX(-timeX);
                    startTimeView.setTypeface(((PanelState) this.config).typeface);
                    // Both time labels sit half a label height (two labelHeights) above seekBarY.
                    float timeY = seekBarY - timeHeight / 2.0F;
                    startTimeView.setY(timeY);
                    TextView endTimeView = ((PanelState) this.config).iconLoader.getSongEndTimeView();
                    ViewHelper.layoutTextView(0, 0, endTimeView, 14, 12);
                    ViewHelper.setTextAndStyle(endTimeView, 17, "00:00", -1, 1);
                    endTimeView.setEllipsize(TextUtils.TruncateAt.END);
                    endTimeView.setX(timeX);
                    endTimeView.setTypeface(((PanelState) this.config).typeface);
                    endTimeView.setY(timeY);
                }
                // Static player placeholder for the preview
                if (((PanelState) this.config).isDragging) {
                    // The control bar sits at 6 percent of the width and is 35 percent wide. It
                    // has the label bar's height and uses the same Y helper call.
                    RelativeLayout controlBar = new RelativeLayout(this.context);
                    controlBar.setLayoutParams(new RelativeLayout.LayoutParams(((PanelState) this.config).screenWidth * 35 / 100, ((PanelState) this.config).iconPadding * 10 / 100));
                    controlBar.setX(((PanelState) this.config).screenWidth * 6 / 100.0F);
                    ViewHelper.setLayoutYAndColor(((PanelState) this.config).iconPadding * 75, (float) 100, controlBar, 0);
                    this.rootLayout.addView(controlBar);
                    // For width 1080 the previous and next buttons are 86 square and the play
                    // button is 172 square, which matches the live layout.
                    int backgroundSize = ((PanelState) this.config).screenWidth * 8 / 100;
                    RelativeLayout leftButtonLayout = new RelativeLayout(this.context);
                    ViewHelper.layoutBackground(backgroundSize, backgroundSize, leftButtonLayout, 15, 0);
                    controlBar.addView(leftButtonLayout);
                    LauncherUtils.setOvalBackground(leftButtonLayout, ((PanelState) this.config).pageTitle, "00000000", 0);
                    ImageView leftButton = new ImageView(this.context);
                    RelativeLayout.LayoutParams prevParams = new RelativeLayout.LayoutParams(backgroundSize / 2, backgroundSize / 2);
                    leftButton.setLayoutParams(prevParams);
                    prevParams.addRule(13);
                    leftButton.setImageResource(R.drawable.previous);
                    leftButton.setColorFilter(-16777216);
                    leftButtonLayout.addView(leftButton);
                    RelativeLayout rightButtonLayout = new RelativeLayout(this.context);
                    // CENTER_IN_PARENT puts the next button in the middle of the bar, and the X
                    // translation then moves it left by two and a half labelHeights.
                    RelativeLayout.LayoutParams nextParams = new RelativeLayout.LayoutParams(backgroundSize, backgroundSize);
                    rightButtonLayout.setLayoutParams(nextParams);
                    rightButtonLayout.setBackgroundColor(0);
                    nextParams.addRule(13);
                    controlBar.addView(rightButtonLayout);
                    rightButtonLayout.setX((float) (-(((PanelState) this.config).labelHeight * 5)) / 2.0f);
                    LauncherUtils.setOvalBackground(rightButtonLayout, ((PanelState) this.config).pageTitle, "00000000", 0);
                    ImageView rightButton = new ImageView(this.context);
                    ViewHelper.layoutImageViewWithResource(backgroundSize / 2, backgroundSize / 2, rightButton, 13, R.drawable.next);
                    rightButton.setColorFilter(-16777216);
                    rightButtonLayout.addView(rightButton);
                    int playButtonBackgroundLayoutSize = ((PanelState) this.config).screenWidth * 16 / 100;
                    RelativeLayout playButtonBackgroundLayout = new RelativeLayout(this.context);
                    RelativeLayout.LayoutParams playButtonBackgroundLayoutParams = new RelativeLayout.LayoutParams(playButtonBackgroundLayoutSize, playButtonBackgroundLayoutSize);
                    playButtonBackgroundLayout.setLayoutParams(playButtonBackgroundLayoutParams);
                    // The same hex value that getThemeName returns for variant 1. The oval
                    // background call that follows runs after it.
                    playButtonBackgroundLayout.setBackgroundColor(Color.parseColor("#e67300"));
                    // ALIGN_PARENT_RIGHT plus CENTER_VERTICAL puts the play button at the right
                    // end of the control bar, vertically centered.
                    playButtonBackgroundLayoutParams.addRule(11);
                    playButtonBackgroundLayoutParams.addRule(15);
                    controlBar.addView(playButtonBackgroundLayout);
                    LauncherUtils.setOvalBackground(playButtonBackgroundLayout, ((PanelState) this.config).pageTitle, "00000000", 0);
                    ImageView playImageView = new ImageView(this.context);
                    RelativeLayout.LayoutParams playImageLayoutParams = new RelativeLayout.LayoutParams(playButtonBackgroundLayoutSize / 2, playButtonBackgroundLayoutSize / 2);
                    playImageView.setLayoutParams(playImageLayoutParams);
                    playImageLayoutParams.addRule(13);
                    playImageView.setImageResource(R.drawable.play);
                    playImageView.setColorFilter(-16777216);
                    playButtonBackgroundLayout.addView(playImageView);
                    int labelPad = ((PanelState) this.config).labelHeight * 2;
                    // Placeholder text is added to the label bar at MATCH_PARENT width, so it
                    // spans the bar. The song line is moved down 4 percent of iconPadding, and the
                    // singer line stays at the bar's top.
                    TextView songNameView = new TextView(this.context);
                    RelativeLayout.LayoutParams songNameViewLayoutParams = new RelativeLayout.LayoutParams(-1, ((PanelState) this.config).iconPadding * 5 / 100);
                    songNameView.setLayoutParams(songNameViewLayoutParams);
                    songNameView.setPadding(labelPad, 0, labelPad, 0);
                    songNameView.setText(this.context.getResources().getString(R.string.Unknown));
                    songNameView.setGravity(Gravity.CENTER);
                    songNameView.setY(((PanelState) this.config).iconPadding * 4 / 100.0F);
                    labelBar.addView(songNameView);
                    LauncherUtils.styleTextView(songNameView, 22, ((PanelState) this.config).textColor, "000000", ((PanelState) this.config).typeface, 0);
                    TextView singerNameView = new TextView(this.context);
                    RelativeLayout.LayoutParams singerNameViewLayoutParams = new RelativeLayout.LayoutParams(-1, ((PanelState) this.config).iconPadding * 5 / 100);
                    singerNameView.setLayoutParams(singerNameViewLayoutParams);
                    singerNameView.setPadding(labelPad, 0, labelPad, 0);
                    singerNameView.setText(this.context.getResources().getString(R.string.Unknown));
                    singerNameView.setGravity(Gravity.CENTER);
                    labelBar.addView(singerNameView);
                    LauncherUtils.styleTextView(singerNameView, 12, ((PanelState) this.config).textColor, "000000", ((PanelState) this.config).typeface, 0);
                    // The playlist image is right-aligned on rootLayout at 76 percent down, 144
                    // square for iconPadding 1920. It has no right padding, so the image touches
                    // the edge.
                    ImageView songsListImageView = new ImageView(this.context);
                    RelativeLayout.LayoutParams songsListImageViewLayoutParams = new RelativeLayout.LayoutParams(padding * 3 / 2, padding * 3 / 2);
                    songsListImageView.setLayoutParams(songsListImageViewLayoutParams);
                    songsListImageViewLayoutParams.addRule(11);
                    songsListImageView.setY(((PanelState) this.config).iconPadding * 76 / 100.0F);
                    songsListImageView.setPadding(labelPad, labelPad, 0, labelPad);
                    songsListImageView.setImageResource(R.drawable.playlist);
                    this.rootLayout.addView(songsListImageView);
                }
                return this.rootLayout;
            }
            // Every variant other than 0 and 1 uses this layout. It reads the static sharedConfig
            // instead of config, because addSlideItems later puts a view, not a PanelState, into
            // config.
            default: {
                if (sharedConfig.isDragging) {
                    this.rootLayout = utilities.LauncherUtils.createWidgetView(sharedConfig.dockSize, this.context, sharedConfig.screenWidth, sharedConfig.iconPadding, sharedConfig.pageTitle, this.activity, sharedConfig.columnCount);
                    this.rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(sharedConfig.screenWidth, sharedConfig.iconPadding));
                    this.rootLayout.setBackgroundColor(0);
                    if (mainLayout != null) {
                        this.rootLayout.addView(mainLayout);
                    }
                } else {
                    this.rootLayout = new RelativeLayout(this.context);
                    this.rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(sharedConfig.screenWidth, -1));
                }
                int screenWidth = sharedConfig.screenWidth;
                int iconPadding = sharedConfig.iconPadding;
                // The integer slotSize (115 for iconPadding 1920) sizes the side slots. The
                // unrounded scaledPadding / 100.0F (115.2) is used for the column X further down.
                int scaledPadding = iconPadding * 6;
                int slotSize = scaledPadding / 100;
                // A tall left bar, for example 115 by 1152, at X = screenWidth / 20 and Y =
                // iconPadding / 20, which is 54 and 96.
                int progressHeight = iconPadding * 60 / 100;
                GradientBorderView progressBar = new GradientBorderView(this.context, slotSize, progressHeight);
                progressBar.setLayoutParams(new RelativeLayout.LayoutParams(slotSize, progressHeight));
                progressBar.setBackgroundColor(0);
                float leftX = screenWidth / 20.0F;
                progressBar.setX(leftX);
                float topY = iconPadding / 20.0F;
                progressBar.setY(topY);
                if (!sharedConfig.isDragging) {
                    Launcher.callbackRegistry.addItemListener(progressBar);
                }
                this.rootLayout.addView(progressBar);
                // The four right-aligned slots are 1, 2, 3 and 5 slots tall and start at Y = 1, 3,
                // 6 and 10 slots. Each therefore begins exactly one slot below the end of the one
                // above, for example 115–230, 345–575, 690–1035 and 1150–1725.
                ShadowLayout slot1 = new ShadowLayout(this.context, slotSize, slotSize);
                RelativeLayout.LayoutParams slotParams = new RelativeLayout.LayoutParams(slotSize, slotSize);
                slot1.setLayoutParams(slotParams);
                slotParams.addRule(11);
                slot1.setBackgroundColor(0);
                // The negation of leftX. Since rule 11 (ALIGN_PARENT_RIGHT) positions these slots,
                // this translation moves them inward from the right edge by the same margin that
                // leftX gives from the left.
                float rightX = -screenWidth / 20.0F;
                slot1.setX(rightX);
                slot1.setY((float) slotSize);
                if (!sharedConfig.isDragging) {
                    Launcher.callbackRegistry.addItemListener(slot1);
                }
                this.rootLayout.addView(slot1);
                int slotHeight2 = slotSize * 2;
                ShadowLayout slot2 = new ShadowLayout(this.context, slotSize, slotHeight2);
                // slotParams is reused as a name for each slot but always receives a new
                // LayoutParams object, so no two slots share one.
                slotParams = new RelativeLayout.LayoutParams(slotSize, slotHeight2);
                slot2.setLayoutParams(slotParams);
                slotParams.addRule(11);
                slot2.setBackgroundColor(0);
                slot2.setX(rightX);
                int slotHeight3 = slotSize * 3;
                slot2.setY((float) slotHeight3);
                if (!sharedConfig.isDragging) {
                    Launcher.callbackRegistry.addItemListener(slot2);
                }
                this.rootLayout.addView(slot2);
                ShadowLayout slot3 = new ShadowLayout(this.context, slotSize, slotHeight3);
                slotParams = new RelativeLayout.LayoutParams(slotSize, slotHeight3);
                slot3.setLayoutParams(slotParams);
                slotParams.addRule(11);
                slot3.setBackgroundColor(0);
                slot3.setX(rightX);
                slot3.setY((float) (slotSize * 6));
                if (!sharedConfig.isDragging) {
                    Launcher.callbackRegistry.addItemListener(slot3);
                }
                this.rootLayout.addView(slot3);
                int slotHeight4 = slotSize * 5;
                ShadowLayout slot4 = new ShadowLayout(this.context, slotSize, slotHeight4);
                slotParams = new RelativeLayout.LayoutParams(slotSize, slotHeight4);
                slot4.setLayoutParams(slotParams);
                slotParams.addRule(11);
                slot4.setBackgroundColor(0);
                slot4.setX(rightX);
                slot4.setY((float) (slotSize * 10));
                if (!sharedConfig.isDragging) {
                    Launcher.callbackRegistry.addItemListener(slot4);
                }
                this.rootLayout.addView(slot4);
                // A square widget 75 percent of the screen width on each side, for example 810. It
                // is shifted left by 4.3 percent of the width, 46.44 pixels at 1080.
                int mainWidgetSize = screenWidth * 75 / 100;
                RelativeLayout mainWidget = WidgetFactory.createActivityWidget(18, mainWidgetSize, mainWidgetSize, this.activity, this.context, sharedConfig.typeface, sharedConfig.pageTitle, sharedConfig.isDragging);
                ViewHelper.layoutRelative(mainWidgetSize, mainWidgetSize, mainWidget, 12, 11);
                mainWidget.setBackgroundColor(0);
                mainWidget.setX((float) (-sharedConfig.screenWidth * 4.3 / 100.0));
                if (!sharedConfig.isDragging) {
                    Launcher.callbackRegistry.resourceManager = (ClockWidgetCallback) mainWidget;
                }
                this.rootLayout.addView(mainWidget);
                int secondaryWidgetWidth = sharedConfig.screenWidth * 50 / 100;
                RelativeLayout secondaryWidget = ViewFactory.createWidgetView(18, secondaryWidgetWidth, slotSize, this.activity, this.context, sharedConfig.typeface, sharedConfig.pageTitle, sharedConfig.isDragging);
                app.curve.ViewHelper.setLayoutSize(secondaryWidgetWidth, slotSize, secondaryWidget);
                // The right column starts one unrounded slot width to the right of the left bar's
                // X, for example 115.2 + 54 = 169.2.
                float columnX = scaledPadding / 100.0F + leftX;
                secondaryWidget.setX(columnX);
                secondaryWidget.setY(topY);
                secondaryWidget.setBackgroundColor(0);
                if (!sharedConfig.isDragging) {
                    Launcher.callbackRegistry.iconLoader = (WidgetFace) secondaryWidget;
                }
                this.rootLayout.addView(secondaryWidget);
                // Each card is half the width by 10 percent of iconPadding, for example 540 by
                // 192. The first card sits at topY, and each one after it sits 15 percent of
                // iconPadding further down, so the Y values are 96, 384, 672 and 960.
                int cardWidth = sharedConfig.screenWidth * 50 / 100;
                int cardHeight = iconPadding * 10 / 100;
                // For this branch getThemeName returns "343A40", so the storage view receives that
                // string where its siblings receive pageTitle.
                String themeColor = getThemeName();
                View storageWidget = ViewFactory.createStorageView(18, cardWidth, cardHeight, this.context, sharedConfig.typeface, themeColor, sharedConfig.isDragging);
                storageWidget.setLayoutParams(new RelativeLayout.LayoutParams(cardWidth, cardHeight));
                storageWidget.setBackgroundColor(0);
                storageWidget.setX(columnX);
                storageWidget.setY(iconPadding * 15 / 100.0F + topY);
                if (!sharedConfig.isDragging) {
                    Launcher.callbackRegistry.layoutBuilder = (FontAwareWidget) storageWidget;
                }
                this.rootLayout.addView(storageWidget);
                View weatherWidget = ViewFactory.createWeatherView(18, this.context, this.activity, cardWidth, cardHeight, sharedConfig.pageTitle, sharedConfig.typeface, sharedConfig.isDragging, this.listener);
                weatherWidget.setLayoutParams(new RelativeLayout.LayoutParams(cardWidth, cardHeight));
                weatherWidget.setBackgroundColor(0);
                weatherWidget.setX(columnX);
                weatherWidget.setY(iconPadding * 30 / 100.0F + topY);
                if (!sharedConfig.isDragging) {
                    Launcher.callbackRegistry.addRefreshListener((WeatherWidget) weatherWidget);
                }
                this.rootLayout.addView(weatherWidget);
                View themeWidget = WidgetFactory.createWidget(18, cardWidth, cardHeight, this.context, sharedConfig.typeface, sharedConfig.pageTitle, sharedConfig.isDragging);
                themeWidget.setLayoutParams(new RelativeLayout.LayoutParams(cardWidth, cardHeight));
                themeWidget.setBackgroundColor(0);
                themeWidget.setX(columnX);
                themeWidget.setY(iconPadding * 45 / 100.0F + topY);
                if (!sharedConfig.isDragging) {
                    Launcher.callbackRegistry.wallpaperHolder = (TypefaceAware) themeWidget;
                }
                this.rootLayout.addView(themeWidget);
                List<AppInfo> appList = LauncherState.appList;
                // addSlideItems reads indices 0 to 7, so a non-empty list needs at least eight
                // apps.
                if (appList == null || appList.size() == 0) {
                    new BackgroundTask(this, null).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
                } else {
                    addSlideItems(LauncherState.appList);
                }
                return this.rootLayout;
            }
        }
    }

    /**
     * Stores the state that decorate and the tile builders read. Because the default case writes a
     * static field, configuring one default-variant page also changes what every other
     * default-variant page reads.
     */
    @Override
    public void applyState(PanelState state) {
        switch (variant) {
            case 0: this.config = state; break;
            case 1: this.config = state; break;
            default: sharedConfig = state; break;
        }
    }

    /**
     * Left empty. Every no-op override in this class leaves that base-class hook without effect
     * for this page, whatever the variant.
     */
    @Override
    public void reloadTheme() {
    }

    @Override
    public void applyTheme() {
    }

    @Override
    public void applyLayout() {
    }

    @Override
    public void loadDefaults() {
    }

    @Override
    public boolean isDockVisible() {
        return true;
    }

    @Override
    public boolean isSearchShown() {
        return false;
    }

    @Override
    public boolean isShowingLabels() {
        return false;
    }

    @Override
    public void initPreview() {
    }

    @Override
    public void initSpacing() {
    }

    @Override
    public void initColumns() {
    }

    @Override
    public void initLabels() {
    }

    @Override
    public void initPages() {
    }

    @Override
    public String getIconPack() {
        // Variant 1 returns "SYSTEM", and every other variant returns the same package-style
        // identifier.
        switch (variant) { case 0: return "com.alvaria.moderntheme.launcher"; case 1: return "SYSTEM"; default: return "com.alvaria.moderntheme.launcher"; }
    }

    @Override
    public int getIconWidth() {
        // Unlike most queries here, the default variant's value differs sharply from those of
        // variants 0 and 1.
        switch (variant) { case 0: return 152; case 1: return 153; default: return 15; }
    }

    @Override
    public int getIconHeight() {
        switch (variant) { case 0: return 0; case 1: return 0; default: return 14; }
    }

    @Override
    public boolean isAnimationEnabled() {
        return false;
    }

    @Override
    public void initAnimation() {
    }

    @Override
    public void initScale() {
    }

    @Override
    public void initLabelScale() {
    }

    @Override
    public boolean isLocked() {
        // Only variant 1 reports true.
        switch (variant) { case 0: return false; case 1: return true; default: return false; }
    }

    @Override
    public int getRowGap() {
        // getRowGap and getColorIndex both return 65 for every variant.
        return 65;
    }

    @Override
    public int getColorIndex() {
        return 65;
    }

    @Override
    public int getColumnGap() {
        switch (variant) { case 0: return 15; case 1: return 15; default: return 14; }
    }

    @Override
    public String getThemeName() {
        // Hex colors without a leading "#". The default value is also passed to the storage view
        // in decorate's default branch.
        switch (variant) { case 0: return "e69900"; case 1: return "e67300"; default: return "343A40"; }
    }

    @Override
    public String getFontName() {
        // Asset paths. Variant 1 uses a different font file from the other variants.
        switch (variant) {
            case 0: {
                return "fonts/Alata-Regular.ttf";
            }
            case 1: {
                return "fonts/Montserrat-Regular.ttf";
            }
            default: {
                return "fonts/Alata-Regular.ttf";
            }
        }
    }

    @Override
    public String getIconFont() {
        // Returns a hex color string, not a font path, the same for every variant.
        return "FFFFFF";
    }

    @Override
    public String getBackgroundPath() {
        // Hex color strings: variant 1 returns white and the others return black.
        switch (variant) { case 0: return "000000"; case 1: return "FFFFFF"; default: return "000000"; }
    }

    @Override
    public void initBackground() {
    }

    @Override
    public void initIcons() {
    }

    @Override
    public int getPageCount() {
        // Fixed at 2 for every variant.
        return 2;
    }

    @Override
    public boolean isStatusBarHidden() {
        return true;
    }

    @Override
    public boolean isDragAllowed() {
        return false;
    }

    @Override
    public int getTintAlpha() {
        switch (variant) { case 0: return 12; case 1: return 40; default: return 12; }
    }

    @Override
    public int getColumnCount() {
        // Each value equals the first argument that the matching decorate branch passes to the
        // widget factories: 12 for variant 0, 13 for variant 1 and 18 otherwise.
        switch (variant) { case 0: return 12; case 1: return 13; default: return 18; }
    }

    @Override
    public void applyColors() {
    }

    @Override
    public void initFonts() {
    }

    /**
     * Fills variant 0's contentLayout with seven square tiles in one row, then adds an animated
     * icon (live page only) and a page indicator to rootLayout. Requires config to hold a
     * PanelState, contentLayout and rootLayout to be built, and appList to hold at least seven
     * entries.
     */
    public final void addAppIcons(List<AppInfo> appList) {
        // Layout rule: align_parent_bottom
        final int[] BOTTOM_ALIGNED = {RelativeLayout.ALIGN_PARENT_BOTTOM};

        // Calculate tile dimensions proportional to screen width
        int screenWidth     = ((PanelState) this.config).screenWidth;
        // For a width of 1080 the gap is 32. tileWidth comes from DrawingUtils.scaleRemainder on
        // the gap and width.
        int gapSize         = (screenWidth * 3) / 100;
        int tileWidth       = DrawingUtils.scaleRemainder(gapSize, 8, screenWidth, 7);
        int tileHeight      = (tileWidth * 100) / 100; // 1:1 aspect ratio
        String pageName     = ((PanelState) this.config).pageName;
        // A negative Y equal to the gap raises each bottom-aligned tile by one gap above the
        // bottom of the bar.
        int labelSpacing    = -gapSize;

        // Tile 1
        IconSettings cfg = createTextItemConfig(tileWidth, tileHeight, gapSize, labelSpacing, BOTTOM_ALIGNED, pageName, ((PanelState) this.config).pageIndex);
        // Tile 1 starts one gap from the left. addViewOffset adds it to contentLayout and returns
        // the X used for tile 2.
        int secondX = ViewHelper.addViewOffset(this.contentLayout, LauncherUtils.createItemView(this.context, this.activity, appList.get(0), cfg, cfg.iconStyle, this.listener, ((PanelState) this.config).isDragging), gapSize, 2, tileWidth);

        // Tile 2
        cfg = createTextItemConfig(tileWidth, tileHeight, secondX, labelSpacing, BOTTOM_ALIGNED, pageName, ((PanelState) this.config).pageIndex);
        this.contentLayout.addView(LauncherUtils.createItemView(this.context, this.activity, appList.get(1), cfg, cfg.iconStyle, this.listener, ((PanelState) this.config).isDragging));

        // Tile 3
        cfg = createTextItemConfig(tileWidth, tileHeight, tileWidth * 2 + gapSize * 3, labelSpacing, BOTTOM_ALIGNED, pageName, ((PanelState) this.config).pageIndex);
        this.contentLayout.addView(LauncherUtils.createItemView(this.context, this.activity, appList.get(2), cfg, cfg.iconStyle, this.listener, ((PanelState) this.config).isDragging));

        // Tile 4
        cfg = createTextItemConfig(tileWidth, tileHeight, tileWidth * 3 + gapSize * 4, labelSpacing, BOTTOM_ALIGNED, pageName, ((PanelState) this.config).pageIndex);
        this.contentLayout.addView(LauncherUtils.createItemView(this.context, this.activity, appList.get(3), cfg, cfg.iconStyle, this.listener, ((PanelState) this.config).isDragging));

        // Tile 5
        cfg = createTextItemConfig(tileWidth, tileHeight, tileWidth * 4 + gapSize * 5, labelSpacing, BOTTOM_ALIGNED, pageName, ((PanelState) this.config).pageIndex);
        this.contentLayout.addView(LauncherUtils.createItemView(this.context, this.activity, appList.get(4), cfg, cfg.iconStyle, this.listener, ((PanelState) this.config).isDragging));

        // Tile 6
        cfg = createTextItemConfig(tileWidth, tileHeight, tileWidth * 5 + gapSize * 6, labelSpacing, BOTTOM_ALIGNED, pageName, ((PanelState) this.config).pageIndex);
        this.contentLayout.addView(LauncherUtils.createItemView(this.context, this.activity, appList.get(5), cfg, cfg.iconStyle, this.listener, ((PanelState) this.config).isDragging));

        // Tile 7
        cfg = createTextItemConfig(tileWidth, tileHeight, tileWidth * 6 + gapSize * 7, labelSpacing, BOTTOM_ALIGNED, pageName, ((PanelState) this.config).pageIndex);
        this.contentLayout.addView(LauncherUtils.createItemView(this.context, this.activity, appList.get(6), cfg, cfg.iconStyle, this.listener, ((PanelState) this.config).isDragging));

        // Animated background icon, skipped while dragging
        if (!((PanelState) this.config).isDragging) {
            RelativeLayout bgLayout = new RelativeLayout(this.context);
            app.curve.ViewHelper.setLayoutSize(-2, -2, bgLayout);
            // Added after contentLayout, so this holder is drawn above the bar. Its size arguments
            // are width / 5 and width / 8, and its Y argument is iconPadding / 5, for example 216,
            // 135 and 384.
            this.rootLayout.addView(bgLayout);
            int width = ((PanelState) this.config).screenWidth;
            LauncherUtils.addAnimatedIconView(bgLayout, this.context,
                    width / 5, width / 8, 0, ((PanelState) this.config).iconPadding / 5,
                    "#" + ((PanelState) this.config).pageTitle,
                    "#FFFFFF", 0);
        }

        // Page indicator
        PageIndicator pageIndicator = new PageIndicator(this.context, ((PanelState) this.config).screenWidth / 2,
                ((PanelState) this.config).labelHeight * 2, 0, "000000");
        // Half the width and two labelHeights tall, bottom-centered with a bottom margin of one
        // labelHeight.
        RelativeLayout.LayoutParams dotParams = new RelativeLayout.LayoutParams(
                ((PanelState) this.config).screenWidth / 2,
                ((PanelState) this.config).labelHeight * 2);
        dotParams.addRule(12); // align_parent_bottom
        dotParams.addRule(14); // center_horizontal
        dotParams.setMargins(0, 0, 0, ((PanelState) this.config).labelHeight);
        pageIndicator.setLayoutParams(dotParams);
        pageIndicator.setBackgroundColor(0);
        pageIndicator.setX((float) 0);
        // Lifts the indicator above the tile row by two tile widths plus a gap from its
        // bottom-aligned position.
        pageIndicator.setY((float) (-tileWidth * 2 - gapSize));
        this.rootLayout.addView(pageIndicator);
    }

    /**
     * Same seven-tile row and the same positions as addAppIcons, used by variant 1. It adds no
     * page indicator and no animated icon, and it takes the page name and index from config
     * through createItemConfig. It needs at least seven apps and a built contentLayout.
     */
    public final void addAppIconsSimple(List<AppInfo> appList) {
        // Layout rule: align_parent_bottom
        final int[] BOTTOM_ALIGNED = {RelativeLayout.ALIGN_PARENT_BOTTOM};

        // Calculate tile dimensions proportional to screen width
        int screenWidth     = ((PanelState) this.config).screenWidth;
        int gapSize         = (screenWidth * 3) / 100;
        int tileWidth       = DrawingUtils.scaleRemainder(gapSize, 8, screenWidth, 7);
        int tileHeight      = (tileWidth * 100) / 100; // 1:1 aspect ratio
        int labelSpacing    = -gapSize;

        // Tile 1
        IconSettings cfg = createItemConfig(tileWidth, tileHeight, gapSize, labelSpacing, BOTTOM_ALIGNED);
        int secondX = ViewHelper.addViewOffset(this.contentLayout, LauncherUtils.createItemView(this.context, this.activity, appList.get(0), cfg, cfg.iconStyle, this.listener, ((PanelState) this.config).isDragging), gapSize, 2, tileWidth);

        // Tile 2
        cfg = createItemConfig(tileWidth, tileHeight, secondX, labelSpacing, BOTTOM_ALIGNED);
        this.contentLayout.addView(LauncherUtils.createItemView(this.context, this.activity, appList.get(1), cfg, cfg.iconStyle, this.listener, ((PanelState) this.config).isDragging));

        // Tile 3
        cfg = createItemConfig(tileWidth, tileHeight, tileWidth * 2 + gapSize * 3, labelSpacing, BOTTOM_ALIGNED);
        this.contentLayout.addView(LauncherUtils.createItemView(this.context, this.activity, appList.get(2), cfg, cfg.iconStyle, this.listener, ((PanelState) this.config).isDragging));

        // Tile 4
        cfg = createItemConfig(tileWidth, tileHeight, tileWidth * 3 + gapSize * 4, labelSpacing, BOTTOM_ALIGNED);
        this.contentLayout.addView(LauncherUtils.createItemView(this.context, this.activity, appList.get(3), cfg, cfg.iconStyle, this.listener, ((PanelState) this.config).isDragging));

        // Tile 5
        cfg = createItemConfig(tileWidth, tileHeight, tileWidth * 4 + gapSize * 5, labelSpacing, BOTTOM_ALIGNED);
        this.contentLayout.addView(LauncherUtils.createItemView(this.context, this.activity, appList.get(4), cfg, cfg.iconStyle, this.listener, ((PanelState) this.config).isDragging));

        // Tile 6
        cfg = createItemConfig(tileWidth, tileHeight, tileWidth * 5 + gapSize * 6, labelSpacing, BOTTOM_ALIGNED);
        this.contentLayout.addView(LauncherUtils.createItemView(this.context, this.activity, appList.get(5), cfg, cfg.iconStyle, this.listener, ((PanelState) this.config).isDragging));

        // Tile 7
        cfg = createItemConfig(tileWidth, tileHeight, tileWidth * 6 + gapSize * 7, labelSpacing, BOTTOM_ALIGNED);
        this.contentLayout.addView(LauncherUtils.createItemView(this.context, this.activity, appList.get(6), cfg, cfg.iconStyle, this.listener, ((PanelState) this.config).isDragging));
    }

    /**
     * Builds one tile's IconSettings from the caller's size, position and layout rules plus fields
     * of the stored PanelState. The label is hidden and both click kinds are enabled. config must
     * hold a PanelState.
     */
    public final IconSettings createItemConfig(int width, int height, int offsetX, int offsetY, int[] layoutRules) {
        IconSettings dimens = new IconSettings();
        dimens.width = width;
        dimens.height = height;
        // getClass throws NullPointerException on a null listener, so a missing listener fails
        // here, before the config is returned.
        this.listener.getClass();
        dimens.labelHeight = ((PanelState) this.config).labelHeight;
        dimens.widthPercent = 100;
        dimens.heightPercent = 100;
        // The same fixed percentages are set by all three config builders: 100 for width and
        // height, 60 for the label and 65 for the icon.
        dimens.labelPercent = 60;
        dimens.textSize = ((PanelState) this.config).textColor;
        dimens.textColor = "FFFFFF";
        dimens.typeface = ((PanelState) this.config).typeface;
        dimens.iconStyle = ((PanelState) this.config).pageIndex;
        dimens.themeColor = ((PanelState) this.config).pageName;
        boolean isDragging = ((PanelState) this.config).isDragging;
        dimens.showLabel = false;
        dimens.x = offsetX;
        dimens.y = offsetY;
        dimens.iconPercent = 65;
        dimens.rules = layoutRules;
        dimens.clickEnabled = true;
        dimens.longClickEnabled = true;
        return dimens;
    }

    /**
     * Identical to createItemConfig except that iconStyle and themeColor come from the arguments.
     * addAppIcons passes config's own pageIndex and pageName, so the two builders produce equal
     * settings there.
     */
    public final IconSettings createTextItemConfig(int width, int height, int offsetX, int offsetY, int[] layoutRules, String pageName, int pageIndex) {
        IconSettings dimens = new IconSettings();
        dimens.width = width;
        dimens.height = height;
        this.listener.getClass();
        dimens.labelHeight = ((PanelState) this.config).labelHeight;
        dimens.widthPercent = 100;
        dimens.heightPercent = 100;
        dimens.labelPercent = 60;
        dimens.textSize = ((PanelState) this.config).textColor;
        dimens.textColor = "FFFFFF";
        dimens.typeface = ((PanelState) this.config).typeface;
        dimens.iconStyle = pageIndex;
        dimens.themeColor = pageName;
        boolean isDragging = ((PanelState) this.config).isDragging;
        dimens.showLabel = false;
        dimens.x = offsetX;
        dimens.y = offsetY;
        dimens.iconPercent = 65;
        dimens.rules = layoutRules;
        dimens.clickEnabled = true;
        dimens.longClickEnabled = true;
        return dimens;
    }

    /**
     * Builds the default variant's two bottom-aligned icon columns and stores the second column in
     * config. The first column gets apps 3, 2, 1 and 0 from top to bottom, and the second gets 7,
     * 6, 5 and 4. It then adds an animated icon (live page only) and a registered page indicator.
     * It reads only sharedConfig and needs at least eight apps and a built rootLayout.
     */
    public final void addSlideItems(List<AppInfo> appList) {
        int screenWidth = sharedConfig.screenWidth;
        // Uses the same slot size as decorate's default branch, so for iconPadding 1920 each
        // column is 115 wide and 575 tall.
        int tileSize = (sharedConfig.iconPadding * 6) / 100;
        int columnHeight = tileSize * 5;
        this.contentLayout = new ShadowLayout(this.context, tileSize, columnHeight);
        RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(tileSize, columnHeight);
        this.contentLayout.setLayoutParams(contentParams);
        contentParams.addRule(12);
        this.contentLayout.setBackgroundColor(0);
        // The first column lines up with the left bar at screenWidth / 20 and is raised by one
        // labelHeight from the bottom.
        float leftX = screenWidth / 20.0F;
        this.contentLayout.setX(leftX);
        this.contentLayout.setY((float) (-sharedConfig.labelHeight));
        if (!sharedConfig.isDragging) {
            Launcher.callbackRegistry.addItemListener((FontLoadCallback) this.contentLayout);
        }
        this.rootLayout.addView(this.contentLayout);
        // Second column is kept in the config field
        this.config = new ShadowLayout(this.context, tileSize, columnHeight);
        RelativeLayout.LayoutParams configParams = new RelativeLayout.LayoutParams(tileSize, columnHeight);
        ((RelativeLayout) this.config).setLayoutParams(configParams);
        configParams.addRule(12);
        ((RelativeLayout) this.config).setBackgroundColor(0);
        ((RelativeLayout) this.config).setX(tileSize * 3 / 2.0F + leftX);
        ((RelativeLayout) this.config).setY((float) (-sharedConfig.labelHeight));
        if (!sharedConfig.isDragging) {
            Launcher.callbackRegistry.addItemListener((FontLoadCallback) ((RelativeLayout) this.config));
        }
        this.rootLayout.addView((RelativeLayout) this.config);
        // Icon geometry comes from 35 percent of iconPadding, for example 672, with a spacing of 7
        // percent of that, 47. iconSize is derived from both through DrawingUtils.scaleRemainder.
        int columnBase = (sharedConfig.iconPadding * 35) / 100;
        int iconSpacing = (columnBase * 7) / 100;
        int iconSize = DrawingUtils.scaleRemainder(iconSpacing, 5, columnBase, 4);
        int iconHeight = (iconSize * 100) / 100;
        String pageName = sharedConfig.pageName;
        int pageIndex = sharedConfig.pageIndex;
        int[] centerHorizontal = {RelativeLayout.CENTER_HORIZONTAL};
        IconSettings mainIconConfig = createFixedItemConfig(iconSize, iconHeight, 0, centerHorizontal, pageName, pageIndex);
        this.contentLayout.addView(LauncherUtils.createItemView(this.context, this.activity, appList.get(3), mainIconConfig, mainIconConfig.iconStyle, this.listener, sharedConfig.isDragging));
        // Rows step down by one icon plus one spacing. The fourth row is pulled up by an eighth of
        // the spacing, 5 pixels when the spacing is 47.
        int secondY = iconSpacing + iconSize;
        IconSettings secondIconConfig = createFixedItemConfig(iconSize, iconHeight, secondY, centerHorizontal, pageName, pageIndex);
        this.contentLayout.addView(LauncherUtils.createItemView(this.context, this.activity, appList.get(2), secondIconConfig, secondIconConfig.iconStyle, this.listener, sharedConfig.isDragging));
        int thirdY = (iconSize * 2) + (iconSpacing * 2);
        IconSettings thirdIconConfig = createFixedItemConfig(iconSize, iconHeight, thirdY, centerHorizontal, pageName, pageIndex);
        this.contentLayout.addView(LauncherUtils.createItemView(this.context, this.activity, appList.get(1), thirdIconConfig, thirdIconConfig.iconStyle, this.listener, sharedConfig.isDragging));
        int fourthY = (iconSize * 3) + (iconSpacing * 3) - (iconSpacing / 8);
        IconSettings fourthIconConfig = createFixedItemConfig(iconSize, iconHeight, fourthY, centerHorizontal, pageName, pageIndex);
        this.contentLayout.addView(LauncherUtils.createItemView(this.context, this.activity, appList.get(0), fourthIconConfig, fourthIconConfig.iconStyle, this.listener, sharedConfig.isDragging));
        // The second column reuses the first column's four Y offsets, so the rows of the two
        // columns line up.
        IconSettings configIconConfig = createFixedItemConfig(iconSize, iconHeight, 0, centerHorizontal, pageName, pageIndex);
        ((RelativeLayout) this.config).addView(LauncherUtils.createItemView(this.context, this.activity, appList.get(7), configIconConfig, configIconConfig.iconStyle, this.listener, sharedConfig.isDragging));
        IconSettings configIconConfig2 = createFixedItemConfig(iconSize, iconHeight, secondY, centerHorizontal, pageName, pageIndex);
        ((RelativeLayout) this.config).addView(LauncherUtils.createItemView(this.context, this.activity, appList.get(6), configIconConfig2, configIconConfig2.iconStyle, this.listener, sharedConfig.isDragging));
        IconSettings configIconConfig3 = createFixedItemConfig(iconSize, iconHeight, thirdY, centerHorizontal, pageName, pageIndex);
        ((RelativeLayout) this.config).addView(LauncherUtils.createItemView(this.context, this.activity, appList.get(5), configIconConfig3, configIconConfig3.iconStyle, this.listener, sharedConfig.isDragging));
        IconSettings configIconConfig4 = createFixedItemConfig(iconSize, iconHeight, fourthY, centerHorizontal, pageName, pageIndex);
        ((RelativeLayout) this.config).addView(LauncherUtils.createItemView(this.context, this.activity, appList.get(4), configIconConfig4, configIconConfig4.iconStyle, this.listener, sharedConfig.isDragging));
        if (!sharedConfig.isDragging) {
            RelativeLayout layoutCenter = new RelativeLayout(this.context);
            app.curve.ViewHelper.setLayoutSize(-2, -2, layoutCenter);
            this.rootLayout.addView(layoutCenter);
            int screenWidth2 = sharedConfig.screenWidth;
            // For width 1080 the arguments are 540, 135 and 540 - 180 = 360, plus the final value
            // 90 that no other call site passes.
            LauncherUtils.addAnimatedIconView(layoutCenter, this.context, screenWidth2 / 2, screenWidth2 / 8, (screenWidth2 / 2) - ((screenWidth2 / 2) / 3), 0, "#" + sharedConfig.pageTitle, "#FFFFFF", 90);
        }
        // Same size and bottom-centered placement as in addAppIcons but with no upward shift. Here
        // the indicator is also registered as an item listener when the page is not a drag
        // preview.
        PageIndicator pageIndicator = new PageIndicator(this.context, sharedConfig.screenWidth / 2, sharedConfig.labelHeight * 2, 0, "000000");
        RelativeLayout.LayoutParams dotParams = new RelativeLayout.LayoutParams(sharedConfig.screenWidth / 2, sharedConfig.labelHeight * 2);
        dotParams.addRule(12); // Rule for ALIGN_PARENT_BOTTOM
        dotParams.addRule(14); // Rule for CENTER_HORIZONTAL
        dotParams.setMargins(0, 0, 0, sharedConfig.labelHeight);
        pageIndicator.setLayoutParams(dotParams);
        pageIndicator.setBackgroundColor(0);
        if (!sharedConfig.isDragging) {
            Launcher.callbackRegistry.addItemListener(pageIndicator);
        }
        this.rootLayout.addView(pageIndicator);
    }

    /**
     * Default-variant counterpart of createTextItemConfig. It reads sharedConfig, since config
     * holds a view on this path, and always sets x to 0, so the CENTER_HORIZONTAL rule supplied by
     * addSlideItems sets the horizontal position.
     */
    public final IconSettings createFixedItemConfig(int width, int height, int offsetY, int[] layoutRules, String pageName, int pageIndex) {
        IconSettings settings = new IconSettings();
        settings.width = width;
        settings.height = height;
        this.listener.getClass();
        settings.labelHeight = sharedConfig.labelHeight;
        settings.widthPercent = 100;
        settings.heightPercent = 100;
        settings.labelPercent = 60;
        settings.textSize = sharedConfig.textColor;
        settings.textColor = "FFFFFF";
        settings.typeface = sharedConfig.typeface;
        settings.iconStyle = pageIndex;
        settings.themeColor = pageName;
        settings.showLabel = false;
        settings.x = 0;
        settings.y = offsetY;
        settings.iconPercent = 65;
        settings.rules = layoutRules;
        settings.clickEnabled = true;
        settings.longClickEnabled = true;
        return settings;
    }
}
