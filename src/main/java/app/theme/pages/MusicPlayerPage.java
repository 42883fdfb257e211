/*
 * Builds one launcher page as a tree of RelativeLayouts whose sizes all derive from the state's
 * screen width: rounded panels anchored to the bottom of a root, laid out as two columns, with
 * status strips, a wide widget panel, a four-item row, a 2x2 item grid and a player panel.
 * applyState must hand over the PanelState before decorate runs, because every size, colour and
 * flag is read from it. decorate creates rootLayout, listContainer and secondRow and records
 * listWidth and secondRowSize. populateSongItems then fills the two item hosts from
 * LauncherState.appList, either at once or later through DataLoadTask. The state's isDragging flag
 * switches decorate between a live page, whose views are registered with
 * Launcher.callbackRegistry, and a preview that registers nothing and draws static copies of the
 * player controls. The remaining overrides return fixed values or do nothing.
 */
package app.theme.pages;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.color.DrawingUtils;
import app.controls.IconShape;
import app.label.PathTextView;
import app.curve.ViewHelper;
import app.handlers.CollatorComparator;
import app.icon.ToggleControl;
import app.iconlabel.IconLabelView;
import app.iconlabel.ShapeView;
import app.model.AppInfo;
import app.theme.views.ViewFactory;
import app.util.AppSettings;
import app.util.IconSettings;
import app.util.LauncherState;
import app.util.PanelState;
import app.util.LauncherThemeBase;
import util.LauncherUtils;
import app.widget.clock.WidgetFace;
import app.widget2.WeatherView;
import com.alvaria.moderntheme.launcher.Launcher;
import com.alvaria.moderntheme.launcher.R;

import java.util.List;

/**
 * One instance keeps the views from its most recent decorate call in fields. populateSongItems and
 * the animated icon therefore always land in the containers of the latest build, not in those of
 * an earlier one.
 */
public final class MusicPlayerPage extends LauncherThemeBase {

    /**
     * Used to create every view on the page and to resolve the string resources placed in the
     * player labels.
     */
    public final Context context;

    /**
     * Passed on to LauncherUtils.createItemView, to the preview root factory and to
     * ViewFactory.createWidgetView.
     */
    public final Activity activity;

    /**
     * Forwarded unchanged to every LauncherUtils.createItemView call. createItemConfig
     * dereferences it, so a null value fails on the first item.
     */
    public final AppSettings callback;

    /**
     * Stays null until applyState runs. decorate, createItemConfig and populateSongItems all
     * dereference it without a check, so calling any of them first throws NullPointerException.
     */
    public PanelState config;

    /**
     * Replaced on each decorate call. populateSongItems adds its animated icon to whatever root is
     * current when it runs.
     */
    public RelativeLayout rootLayout;

    /**
     * Host of the four-item row. It is listWidth wide and (itemSize / 2 - columnGap2 / 2) tall,
     * bottom-aligned and never shifted, so it is the lowest panel on the page.
     */
    public RelativeLayout listContainer;

    /**
     * Equals decorate's itemSize and is both the width and the height of secondRow.
     * populateSongItems uses it to size its 2x2 grid.
     */
    public int secondRowSize;

    /**
     * Set by decorate to spotlightWidth, so the four-item row spans both columns.
     */
    public int listWidth;

    /**
     * Square host of the 2x2 item grid in the left column, one row above listContainer.
     */
    public RelativeLayout secondRow;

    /**
     * Only stores the collaborators and builds no views. config stays null until applyState is
     * called.
     */
    public MusicPlayerPage(Context context, Activity activity, AppSettings callback) {
        this.context = context;
        this.activity = activity;
        this.callback = callback;
    }

    /**
     * Fills listContainer with a row of four items and secondRow with a 2x2 grid, taking songList
     * entries 0 to 7 in that order. The list must hold at least eight entries or get() throws
     * IndexOutOfBoundsException. listWidth, secondRowSize, listContainer, secondRow and rootLayout
     * all come from decorate, so this must run after decorate has created them, whether it is
     * called from there or from DataLoadTask.
     */
    public final void populateSongItems(List<AppInfo> songList) {
        // Worked example with listWidth 930: columnGap is 16.74, so itemWidth is (930 - 401.76) /
        // 4 = 132.06, truncated to 132.
        int overallWidth = this.listWidth;
        float columnGap = (float) ((overallWidth * 1.8d) / 100.0d);
        int[] rules = {15};
        // The 24 gaps are spent as one gap of left margin, then 7, 8 and 7 gaps between items,
        // then one gap of right margin. The start offsets below are built to match that split.
        int itemWidth = (int) (((overallWidth - (columnGap * 24.0f)) / 4.0f) * 1.0f);
        // Multiplying by 100 and dividing by 100 returns itemWidth unless the product overflows
        // int, so every item is square.
        int itemHeight = (itemWidth * 100) / 100;
        // The first item starts one truncated gap in, at x 16 in the example, with y 0. The last
        // argument, pageIndex, becomes the item's iconStyle.
        IconSettings configuration = createItemConfig(itemWidth, itemHeight, (int) columnGap, 0, rules, "33cc59", this.config.pageIndex);
        this.listContainer.addView(LauncherUtils.createItemView(this.context, this.activity, songList.get(0), configuration, configuration.iconStyle, this.callback, this.config.isDragging));
        // Item 0 ends at gap + width, so starting at width + 8 gaps leaves 7 gaps: x = 132 +
        // 133.92 = 265 after truncation.
        float start = configuration.width + (columnGap * 8.0f);
        IconSettings config2 = createItemConfig(itemWidth, itemHeight, (int) start, 0, rules, "FFFFFF", this.config.pageIndex);
        this.listContainer.addView(LauncherUtils.createItemView(this.context, this.activity, songList.get(1), config2, config2.iconStyle, this.callback, this.config.isDragging));
        // Item 1 ends at 2 * width + 8 gaps, so this start leaves 8 gaps: x = 264 + 267.84 = 531.
        float start2 = (itemWidth * 2) + (columnGap * 16.0f);
        IconSettings config3 = createItemConfig(itemWidth, itemHeight, (int) start2, 0, rules, "33cc59", this.config.pageIndex);
        this.listContainer.addView(LauncherUtils.createItemView(this.context, this.activity, songList.get(2), config3, config3.iconStyle, this.callback, this.config.isDragging));
        // This start leaves 7 gaps before item 3 and exactly one gap to the right edge before
        // truncation. In the example x = 396 + 385.02 = 781, and the item ends at 913 of 930.
        float start3 = (itemWidth * 3) + (23.0f * columnGap);
        IconSettings config4 = createItemConfig(itemWidth, itemHeight, (int) start3, 0, rules, "FFFFFF", this.config.pageIndex);
        this.listContainer.addView(LauncherUtils.createItemView(this.context, this.activity, songList.get(3), config4, config4.iconStyle, this.callback, this.config.isDragging));
        // The grid uses 10% of secondRowSize as its gap. For 390 that gives a gap of 39.0 and a
        // square side of (390 - 117) / 2 = 136.5, truncated to 136. That leaves three gaps: two
        // margins and one between cells.
        int overallWidth2 = this.secondRowSize;
        float columnGap2 = (overallWidth2 * 10) / 100.0f;
        int[] rules2 = new int[0];
        int itemWidth2 = (int) (((overallWidth2 - (3.0f * columnGap2)) / 2.0f) * 1.0f);
        int itemHeight2 = (itemWidth2 * 100) / 100;
        int rowStart = (int) columnGap2;
        // Top-left cell at (39, 39). rules2 is an empty array, unlike the single-entry rules of
        // the top row.
        IconSettings item = createItemConfig(itemWidth2, itemHeight2, rowStart, rowStart, rules2, "33cc59", this.config.pageIndex);
        this.secondRow.addView(LauncherUtils.createItemView(this.context, this.activity, songList.get(4), item, item.iconStyle, this.callback, this.config.isDragging));
        // The second column starts after a margin, one cell and one gap: 78 + 136 = 214.
        float rowStart2 = (2.0f * columnGap2) + item.width;
        IconSettings item2 = createItemConfig(itemWidth2, itemHeight2, (int) rowStart2, rowStart, rules2, "FFFF00", this.config.pageIndex);
        this.secondRow.addView(LauncherUtils.createItemView(this.context, this.activity, songList.get(5), item2, item2.iconStyle, this.callback, this.config.isDragging));
        // The bottom row reuses the two offsets with x and y swapped, giving cells at (39, 214)
        // and then (214, 214).
        IconSettings item3 = createItemConfig(itemWidth2, itemHeight2, rowStart, (int) rowStart2, rules2, "FFFFFF", this.config.pageIndex);
        this.secondRow.addView(LauncherUtils.createItemView(this.context, this.activity, songList.get(6), item3, item3.iconStyle, this.callback, this.config.isDragging));
        IconSettings item4 = createItemConfig(itemWidth2, itemHeight2, (int) rowStart2, (int) rowStart2, rules2, "33cc59", this.config.pageIndex);
        this.secondRow.addView(LauncherUtils.createItemView(this.context, this.activity, songList.get(7), item4, item4.iconStyle, this.callback, this.config.isDragging));
        // Only the live page gets the animated icon view, placed in its own wrapper added to
        // rootLayout.
        if (!this.config.isDragging) {
            RelativeLayout relativeLayout = new RelativeLayout(this.context);
            ViewHelper.setSquareLayout(-2, -2, relativeLayout);
            this.rootLayout.addView(relativeLayout);
            int screenWidth = this.config.screenWidth;
            // For screenWidth 1080 the view is 216 by 135 at x 540 - 108 = 432, which centres it
            // horizontally at y 0. Its text is the page title prefixed with '#'.
            int animWidth = screenWidth / 5;
            int animHeight = screenWidth / 8;
            int animX = (screenWidth / 2) - (animWidth / 2);
            LauncherUtils.addAnimatedIconView(relativeLayout, this.context, animWidth, animHeight, animX, 0, "#" + this.config.pageTitle, "#FFFFFF", 90);
        }
    }

    /**
     * Builds the IconSettings for one item. Size and position come from the arguments and text
     * styling from config. Each item gets a label-less, clickable and long-clickable setup with
     * fixed percentages: label 60, icon 65, and 100 for width and height.
     */
    public final IconSettings createItemConfig(int w, int h, int offsetX, int offsetY, int[] rules, String colorHex, int i) {
        IconSettings configuration = new IconSettings();
        configuration.width = w;
        configuration.height = h;
        // The result is discarded. The call's only effect is to throw NullPointerException when
        // callback is null.
        this.callback.getClass();
        configuration.labelHeight = this.config.labelHeight;
        configuration.widthPercent = 100;
        configuration.heightPercent = 100;
        configuration.labelPercent = 60;
        configuration.textSize = this.config.textColor;
        configuration.textColor = "FFFFFF";
        configuration.typeface = this.config.typeface;
        // The last parameter is written to iconStyle, and both callers in this class pass
        // config.pageIndex.
        configuration.iconStyle = i;
        configuration.themeColor = colorHex;
        configuration.showLabel = false;
        configuration.x = offsetX;
        configuration.y = offsetY;
        configuration.iconPercent = 65;
        configuration.rules = rules;
        configuration.clickEnabled = true;
        configuration.longClickEnabled = true;
        return configuration;
    }

    /**
     * Stores the PanelState reference itself, so later changes to that object show up in any
     * decorate or populateSongItems call made afterwards. This must run before either of them.
     */
    @Override
    public final void applyState(PanelState state) {
        this.config = state;
    }

    /**
     * Builds and returns the whole page. It chooses a root, derives the grid from screenWidth,
     * adds the panels column by column, then either populates or schedules the item rows and
     * finally styles the player views. Because it fills rootLayout, listContainer, secondRow,
     * listWidth and secondRowSize, these fields only become valid once this has run.
     */
    @Override
    public final RelativeLayout decorate(RelativeLayout widgetLayout) {
        PanelState launcherState2 = this.config;
        boolean isDragging = launcherState2.isDragging;
        Context context2 = this.context;
        // The preview root comes from utilities.LauncherUtils.createWidgetView and is then given
        // screenWidth by iconPadding params and a transparent background. The live root is a plain
        // RelativeLayout.
        if (isDragging) {
            this.rootLayout = utilities.LauncherUtils.createWidgetView(launcherState2.dockSize, context2, launcherState2.screenWidth, launcherState2.iconPadding, launcherState2.pageTitle, this.activity, launcherState2.columnCount);
            this.rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(this.config.screenWidth, this.config.iconPadding));
            this.rootLayout.setBackgroundColor(0);
            // widgetLayout is only attached in the preview branch; the live branch ignores it.
            if (widgetLayout != null) {
                this.rootLayout.addView(widgetLayout);
            }
        } else {
            RelativeLayout relativeLayout = new RelativeLayout(context2);
            this.rootLayout = relativeLayout;
            // The -1 height is MATCH_PARENT, so the live root fills its parent vertically.
            relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(this.config.screenWidth, -1));
        }
        // Worked example for screenWidth 1080: columnGap2 = 75, itemSize = (1080 - 300) / 2 = 390,
        // rowGap = 108 and rowOffset = 225. The left column then spans 75 to 465 and the right
        // column 615 to 1005, with two gaps between them.
        int screenWidth = this.config.screenWidth;
        int columnGap2 = (screenWidth * 7) / 100;
        int itemSize = (screenWidth - (columnGap2 * 4)) / 2;
        // This equals itemSize unless itemSize * 100 overflows int.
        int itemSize2 = (itemSize * 100) / 100;
        int rowGap = (screenWidth * 10) / 100;
        int rowOffset = columnGap2 * 3;
        RelativeLayout spotlightItemContainer = new RelativeLayout(context2);
        ViewHelper.setLayoutWithRule(itemSize2, itemSize2, spotlightItemContainer, 12);
        spotlightItemContainer.setX(columnGap2);
        // For 1080 this is -(108 + 390 + 225) = -723. setY on a view that has not been laid out,
        // whose top is still 0, acts as a translation, so the bottom-aligned panel is lifted 723
        // pixels above the bottom edge.
        float startY = -((rowGap + itemSize) + rowOffset);
        spotlightItemContainer.setY(startY);
        // The corner radius argument is three label heights. The same call recurs for the other
        // 26FFFFFF panels.
        LauncherUtils.setRoundedBackground(spotlightItemContainer, "26FFFFFF", "00000000", 0, this.config.labelHeight * 3);
        this.rootLayout.addView(spotlightItemContainer);
        String[] colors = {"FFFFFF", "8033cc59"};
        IconShape iconShape = new IconShape(this.context, itemSize2, itemSize2, this.config.typeface, this.config.isDragging, colors);
        iconShape.setLayoutParams(new RelativeLayout.LayoutParams(itemSize2, itemSize2));
        iconShape.setBackgroundColor(0);
        spotlightItemContainer.addView(iconShape);
        if (!this.config.isDragging) {
            // Only the live page registers views with Launcher.callbackRegistry; the drag preview builds
            // the same views without registering them.
            Launcher.callbackRegistry.addItemListener(iconShape);
        }
        // A strip one gap tall overlays the top panel. It starts columnGap2 below the panel's top,
        // at y -648 in the example.
        IconLabelView labelView = new IconLabelView(this.context, itemSize2, columnGap2, this.config.typeface, 2);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(itemSize2, columnGap2);
        labelView.setLayoutParams(params);
        params.addRule(12);
        labelView.setX((float) columnGap2);
        labelView.setY((float) (columnGap2 + startY));
        labelView.setBackgroundColor(0);
        if (!this.config.isDragging) {
            Launcher.callbackRegistry.addItemListener(labelView);
        }
        this.rootLayout.addView(labelView);
        Context context3 = this.context;
        // Right-column panel at x = itemSize + rowOffset = 615. This leaves a 75-pixel right
        // margin, mirroring the left one.
        RelativeLayout widget2View = ViewFactory.createRamView(9, itemSize2, itemSize2, context3, this.config.typeface, this.config.pageTitle, this.config.isDragging);
        ViewHelper.setLayoutWithRule(itemSize2, itemSize2, widget2View, 12);
        widget2View.setX((float) (itemSize + rowOffset));
        widget2View.setY(startY);
        widget2View.setBackgroundColor(0);
        this.rootLayout.addView(widget2View);
        // The cast throws ClassCastException unless ViewFactory.createRamView returns a
        // ToggleControl. This assignment, like widgetFace below, runs only outside the preview, so
        // the launcher keeps the view the latest live decorate call built.
        if (!this.config.isDragging) {
            Launcher.callbackRegistry.styleHolder = (ToggleControl) widget2View;
        }
        // Mirrors labelView in the right column: same size, one gap below the panel's top.
        PathTextView ramProgress = new PathTextView(this.context, itemSize2, columnGap2, this.config.typeface, 0);
        RelativeLayout.LayoutParams paramsRam = new RelativeLayout.LayoutParams(itemSize2, columnGap2);
        ramProgress.setLayoutParams(paramsRam);
        paramsRam.addRule(12);
        ramProgress.setX((float) (itemSize + rowOffset));
        ramProgress.setY((float) (columnGap2 + startY));
        ramProgress.setBackgroundColor(0);
        if (!this.config.isDragging) {
            Launcher.callbackRegistry.addItemListener(ramProgress);
        }
        this.rootLayout.addView(ramProgress);
        // spotlightWidth = 780 + 150 = 930 for 1080, so the wide panel runs from 75 to 1005 across
        // both columns and keeps the single itemSize height.
        int appGridSize = itemSize * 2;
        int spotlightWidth = appGridSize + (columnGap2 * 2);
        RelativeLayout spotlightContainerLarge = new RelativeLayout(context2);
        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(spotlightWidth, itemSize);
        spotlightContainerLarge.setLayoutParams(params2);
        params2.addRule(12);
        spotlightContainerLarge.setX((float) columnGap2);
        // For 1080 this is -(780 + 108 + 300) = -1188. The wide panel's bottom then sits 75
        // pixels, one columnGap2, above the top row, the same spacing the top row keeps from
        // secondRow.
        int largeY = -((appGridSize + rowGap) + (columnGap2 * 4));
        spotlightContainerLarge.setY(largeY);
        LauncherUtils.setRoundedBackground(spotlightContainerLarge, "26FFFFFF", "00000000", 0, this.config.labelHeight * 3);
        this.rootLayout.addView(spotlightContainerLarge);
        IconLabelView labelViewLarge = new IconLabelView(this.context, spotlightWidth, columnGap2, this.config.typeface, 3);
        RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(spotlightWidth, columnGap2);
        labelViewLarge.setLayoutParams(params3);
        params3.addRule(12);
        labelViewLarge.setX((float) columnGap2);
        labelViewLarge.setY(largeY + columnGap2);
        labelViewLarge.setBackgroundColor(0);
        if (!this.config.isDragging) {
            Launcher.callbackRegistry.addItemListener(labelViewLarge);
        }
        this.rootLayout.addView(labelViewLarge);
        Context context4 = this.context;
        // Sized to fill spotlightContainerLarge, which is its parent, rather than being added to
        // the root.
        RelativeLayout gridViewLarge = ViewFactory.createWidgetView(9, spotlightWidth, itemSize, this.activity, context4, this.config.typeface, this.config.pageTitle, this.config.isDragging);
        DrawingUtils.styleLayout(spotlightWidth, itemSize, gridViewLarge, 0);
        spotlightContainerLarge.addView(gridViewLarge);
        // The cast throws ClassCastException unless ViewFactory.createWidgetView returns a
        // WidgetFace.
        if (!this.config.isDragging) {
            Launcher.callbackRegistry.iconLoader = (WidgetFace) gridViewLarge;
        }
        // Must be set before populateSongItems reads it, which can happen synchronously further
        // down in this method.
        this.secondRowSize = itemSize;
        this.secondRow = new RelativeLayout(context2);
        RelativeLayout.LayoutParams secondRowParams = new RelativeLayout.LayoutParams(itemSize, itemSize);
        this.secondRow.setLayoutParams(secondRowParams);
        secondRowParams.addRule(12);
        this.secondRow.setX((float) columnGap2);
        RelativeLayout secondRowContainer = this.secondRow;
        // For 1080 this is -(108 + 150) = -258. secondRow's bottom is then 100 pixels above the
        // bottom edge, over the 158-pixel-tall listContainer.
        float startSecond2Y = -(rowGap + (columnGap2 * 2));
        secondRowContainer.setY(startSecond2Y);
        LauncherUtils.setRoundedBackground(this.secondRow, "26FFFFFF", "00000000", 0, this.config.labelHeight * 3);
        this.rootLayout.addView(this.secondRow);
        // Strip over secondRow, one gap below its top. Like the other strips it is registered only
        // on the live page.
        PathTextView screenProgress2 = new PathTextView(this.context, itemSize, columnGap2, this.config.typeface, 1);
        RelativeLayout.LayoutParams params4 = new RelativeLayout.LayoutParams(itemSize, columnGap2);
        screenProgress2.setLayoutParams(params4);
        params4.addRule(12);
        screenProgress2.setX((float) columnGap2);
        screenProgress2.setY((float) (columnGap2 + startSecond2Y));
        screenProgress2.setBackgroundColor(0);
        if (!this.config.isDragging) {
            Launcher.callbackRegistry.addItemListener(screenProgress2);
        }
        this.rootLayout.addView(screenProgress2);
        // Must be set before the population block below, because populateSongItems derives its
        // column widths from it.
        this.listWidth = spotlightWidth;
        // For itemSize 390 and gap 75 this is 195 - 37 = 158, using integer halves.
        int listHeight = (itemSize / 2) - (columnGap2 / 2);
        this.listContainer = new RelativeLayout(context2);
        RelativeLayout.LayoutParams params5 = new RelativeLayout.LayoutParams(this.listWidth, listHeight);
        this.listContainer.setLayoutParams(params5);
        params5.addRule(12);
        this.listContainer.setX((float) columnGap2);
        LauncherUtils.setRoundedBackground(this.listContainer, "1AFFFFFF", "00000000", 0, this.config.labelHeight * 2);
        this.rootLayout.addView(this.listContainer);
        // An empty or missing LauncherState.appList is loaded off the main thread by DataLoadTask on
        // the shared thread pool; otherwise the items are placed at once. Either way
        // listContainer, secondRow and listWidth must already be set, so this block cannot move
        // above their creation.
        List<AppInfo> cachedItems = LauncherState.appList;
        if (cachedItems == null || cachedItems.size() == 0) {
            // The empty String array is the task's argument list.
            new DataLoadTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        } else {
            populateSongItems(LauncherState.appList);
        }
        // Right-column counterpart of secondRow at (615, -258). On the preview page the static
        // player labels and buttons are added into it.
        RelativeLayout artworkFrame = new RelativeLayout(context2);
        RelativeLayout.LayoutParams paramsArtwork = new RelativeLayout.LayoutParams(itemSize2, itemSize2);
        artworkFrame.setLayoutParams(paramsArtwork);
        paramsArtwork.addRule(12);
        artworkFrame.setX((float) (itemSize + rowOffset));
        artworkFrame.setY(startSecond2Y);
        LauncherUtils.setRoundedBackground(artworkFrame, "26FFFFFF", "00000000", 0, this.config.labelHeight * 3);
        this.rootLayout.addView(artworkFrame);
        // Strip over artworkFrame, positioned like screenProgress2 but in the right column.
        IconLabelView folderLabel = new IconLabelView(this.context, itemSize2, columnGap2, this.config.typeface, 4);
        RelativeLayout.LayoutParams params7 = new RelativeLayout.LayoutParams(itemSize2, columnGap2);
        folderLabel.setLayoutParams(params7);
        params7.addRule(12);
        folderLabel.setX((float) (itemSize + rowOffset));
        folderLabel.setY((float) (columnGap2 + startSecond2Y));
        folderLabel.setBackgroundColor(0);
        if (!this.config.isDragging) {
            Launcher.callbackRegistry.addItemListener(folderLabel);
        }
        this.rootLayout.addView(folderLabel);
        // Runs whenever the state carries an iconLoader, on live and preview pages alike. The
        // loader's own child views are restyled and repositioned here rather than created.
        if (this.config.iconLoader != null) {
            // MATCH_PARENT in both directions, centred in the parent by rule 13.
            RelativeLayout.LayoutParams paramsFaceview = new RelativeLayout.LayoutParams(-1, -1);
            paramsFaceview.addRule(13);
            this.config.iconLoader.setLayoutParams(paramsFaceview);
            this.config.iconLoader.setBackgroundColor(0);
            // A View that already has a parent cannot be added again; addView would throw
            // IllegalStateException. Detaching it first lets every new decorate call move the same
            // loader onto the new root.
            if (this.config.iconLoader.getParent() != null) {
                ((ViewGroup) this.config.iconLoader.getParent()).removeView(this.config.iconLoader);
            }
            this.rootLayout.addView(this.config.iconLoader);
            // Given the size and offsets of artworkFrame, so it lies exactly over that panel.
            View musicPlayerBaseLayout = this.config.iconLoader.getMusicBaseView();
            RelativeLayout.LayoutParams musicPlayerBaseLayoutParams = new RelativeLayout.LayoutParams(itemSize2, itemSize2);
            musicPlayerBaseLayoutParams.addRule(12);
            musicPlayerBaseLayout.setLayoutParams(musicPlayerBaseLayoutParams);
            musicPlayerBaseLayout.setX((float) (itemSize + rowOffset));
            musicPlayerBaseLayout.setY(startSecond2Y);
            musicPlayerBaseLayout.setBackgroundColor(0);
            View songsListBaseLayout = this.config.iconLoader.getMusicSongListBackView();
            RelativeLayout.LayoutParams paramsSongListbaseLayout = new RelativeLayout.LayoutParams(-1, -1);
            paramsSongListbaseLayout.addRule(13);
            songsListBaseLayout.setLayoutParams(paramsSongListbaseLayout);
            int labelHeight = this.config.labelHeight;
            // Centred horizontally by rule 14. Its y is itemSize2 / 4 - labelHeight; with 390 and
            // a label height of 10 that is 87.5.
            TextView songNameTv = this.config.iconLoader.getSongNameView();
            RelativeLayout.LayoutParams paramsSongname = new RelativeLayout.LayoutParams(itemSize2, -2);
            songNameTv.setLayoutParams(paramsSongname);
            paramsSongname.addRule(14);
            int extraPad = labelHeight / 2;
            songNameTv.setPadding(extraPad, extraPad, extraPad, extraPad);
            float textTop = itemSize2 / 4.0f;
            songNameTv.setY(textTop - labelHeight);
            // Shows the Unknown resource string until other code sets the song name.
            songNameTv.setText(context2.getResources().getString(R.string.Unknown));
            util.ViewHelper.setEllipsizeAndMarquee(songNameTv, TextUtils.TruncateAt.MARQUEE, 5000, true, true);
            util.ViewHelper.styleTextView(songNameTv, 1, 1, -1);
            LauncherUtils.styleTextView(songNameTv, 12, this.config.textColor, "33cc59", this.config.typeface, 0);
            // Placed at itemSize2 / 4 + 2 * labelHeight, three label heights below the song name:
            // 117.5 in the same example.
            TextView singerNametv = this.config.iconLoader.getSingerNameView();
            RelativeLayout.LayoutParams paramsSingerName = new RelativeLayout.LayoutParams(itemSize2, -2);
            singerNametv.setLayoutParams(paramsSingerName);
            paramsSingerName.addRule(14);
            singerNametv.setPadding(extraPad, extraPad, extraPad, extraPad);
            singerNametv.setY(textTop + (labelHeight * 2));
            singerNametv.setText(context2.getResources().getString(R.string.Unknown));
            util.ViewHelper.setEllipsizeAndMarquee(singerNametv, TextUtils.TruncateAt.MARQUEE, 5000, true, true);
            util.ViewHelper.styleTextView(singerNametv, 1, 1, -1);
            LauncherUtils.styleTextView(singerNametv, 12, this.config.textColor, "80FFFFFF", this.config.typeface, 0);
            // The song-list button is screenWidth / 10 square, 108 for 1080. Rule 11 pins it to
            // the parent's right edge.
            int musicPlayerControlsSize = this.config.screenWidth / 10;
            // Clearing before adding means repeated decorate calls replace the icon instead of
            // stacking a new one each time. The same pattern precedes each player button below.
            this.config.iconLoader.getSongsListButtonView().removeAllViews();
            RelativeLayout songlistView = this.config.iconLoader.getSongsListButtonView();
            RelativeLayout.LayoutParams paramsSongsListIcon = new RelativeLayout.LayoutParams(musicPlayerControlsSize, musicPlayerControlsSize);
            songlistView.setLayoutParams(paramsSongsListIcon);
            paramsSongsListIcon.addRule(11);
            songlistView.setX(0.0f);
            songlistView.setY(0.0f);
            songlistView.setBackgroundColor(0);
            RelativeLayout songslistIconLayout = new RelativeLayout(context2);
            DrawingUtils.styleLayout(musicPlayerControlsSize, musicPlayerControlsSize, songslistIconLayout, 0);
            songlistView.addView(songslistIconLayout);
            ImageView songslistIconview = new ImageView(context2);
            util.ViewHelper.layoutImageView(musicPlayerControlsSize, musicPlayerControlsSize, songslistIconview, 13);
            // The icon is inset by labelHeight on every side inside its square.
            songslistIconview.setPadding(labelHeight, labelHeight, labelHeight, labelHeight);
            songslistIconview.setImageResource(R.drawable.playlist);
            songslistIconLayout.addView(songslistIconview);
            // Each transport button is itemSize2 / 6 square, 65 for 390. Its icon, set below, is
            // half of that.
            int musicPlayControlsWidth = itemSize2 / 6;
            this.config.iconLoader.getPlayButtonView().removeAllViews();
            RelativeLayout playview = this.config.iconLoader.getPlayButtonView();
            RelativeLayout.LayoutParams paramsPlayBackground = new RelativeLayout.LayoutParams(musicPlayControlsWidth, musicPlayControlsWidth);
            playview.setLayoutParams(paramsPlayBackground);
            paramsPlayBackground.addRule(13);
            playview.setX(0.0f);
            // All three transport buttons share a y of 1.5 button widths, 97.5 in the example.
            // Previous and next sit the same 97.5 to the left and right of play.
            playview.setY((float) (musicPlayControlsWidth * 3) / 2.0f);
            playview.setBackgroundColor(0);
            ShapeView musicPlayerPlayButtonBackground = new ShapeView(context2, musicPlayControlsWidth, musicPlayControlsWidth, 0);
            musicPlayerPlayButtonBackground.setLayoutParams(new RelativeLayout.LayoutParams(musicPlayControlsWidth, musicPlayControlsWidth));
            musicPlayerPlayButtonBackground.setBackgroundColor(0);
            playview.addView(musicPlayerPlayButtonBackground);
            // The ShapeView behind each transport icon is what gets registered, not the icon or
            // its container.
            if (!this.config.isDragging) {
                Launcher.callbackRegistry.addItemListener(musicPlayerPlayButtonBackground);
            }
            ImageView playbuttonIcon = new ImageView(context2);
            int musicPlayerButtonIconSize = musicPlayControlsWidth / 2;
            util.ViewHelper.applyImageLayout(playbuttonIcon, new RelativeLayout.LayoutParams(musicPlayerButtonIconSize, musicPlayerButtonIconSize), 13, R.drawable.play);
            musicPlayerPlayButtonBackground.addView(playbuttonIcon, 0);
            this.config.iconLoader.getPreviousButtonView().removeAllViews();
            RelativeLayout previousView = this.config.iconLoader.getPreviousButtonView();
            ViewHelper.setLayoutWithRule(musicPlayControlsWidth, musicPlayControlsWidth, previousView, 13);
            // Negative x of 1.5 widths, mirroring the next button's positive offset.
            previousView.setX((float) (musicPlayControlsWidth * 3) / (-2.0f));
            previousView.setY((float) (musicPlayControlsWidth * 3) / 2.0f);
            previousView.setBackgroundColor(0);
            ShapeView musicPlayerPreviousButtonBackground = new ShapeView(context2, musicPlayControlsWidth, musicPlayControlsWidth, 0);
            musicPlayerPreviousButtonBackground.setLayoutParams(new RelativeLayout.LayoutParams(musicPlayControlsWidth, musicPlayControlsWidth));
            musicPlayerPreviousButtonBackground.setBackgroundColor(0);
            previousView.addView(musicPlayerPreviousButtonBackground, 0);
            if (!this.config.isDragging) {
                Launcher.callbackRegistry.addItemListener(musicPlayerPreviousButtonBackground);
            }
            ImageView previousButtonIcon = new ImageView(context2);
            util.ViewHelper.layoutImageViewWithResource(musicPlayerButtonIconSize, musicPlayerButtonIconSize, previousButtonIcon, 13, R.drawable.previous);
            musicPlayerPreviousButtonBackground.addView(previousButtonIcon, 0);
            this.config.iconLoader.getNextButtonView().removeAllViews();
            RelativeLayout nextView = this.config.iconLoader.getNextButtonView();
            RelativeLayout.LayoutParams paramsNext = new RelativeLayout.LayoutParams(musicPlayControlsWidth, musicPlayControlsWidth);
            nextView.setLayoutParams(paramsNext);
            paramsNext.addRule(13);
            nextView.setX((float) (musicPlayControlsWidth * 3) / 2.0f);
            nextView.setY((float) (musicPlayControlsWidth * 3) / 2.0f);
            nextView.setBackgroundColor(0);
            ShapeView musicPlayerNextButtonBackground = new ShapeView(context2, musicPlayControlsWidth, musicPlayControlsWidth, 0);
            musicPlayerNextButtonBackground.setLayoutParams(new RelativeLayout.LayoutParams(musicPlayControlsWidth, musicPlayControlsWidth));
            musicPlayerNextButtonBackground.setBackgroundColor(0);
            nextView.addView(musicPlayerNextButtonBackground, 0);
            if (!this.config.isDragging) {
                Launcher.callbackRegistry.addItemListener(musicPlayerNextButtonBackground);
            }
            ImageView nextButtonIcon = new ImageView(context2);
            util.ViewHelper.layoutImageViewWithResource(musicPlayerButtonIconSize, musicPlayerButtonIconSize, nextButtonIcon, 13, R.drawable.next);
            musicPlayerNextButtonBackground.addView(nextButtonIcon, 0);
            // Worked example for itemSize2 390: seekBaseWidth 390, seekTop -780 / 100 = -7
            // (integer division truncates toward zero), seekBarWidth 234 and a time-text width of
            // 65.
            int seekBaseWidth = (itemSize2 * 100) / 100;
            int seekTop = ((-itemSize2) * 2) / 100;
            int seekLabelHeight = this.config.labelHeight;
            int musicPlayerSeekbarLayoutCenterToTop = seekLabelHeight * 4;
            int seekBarWidth = (seekBaseWidth * 60) / 100;
            RelativeLayout.LayoutParams paramsSeekbar = new RelativeLayout.LayoutParams(0, 0);
            this.config.iconLoader.getSeekBarView().setLayoutParams(paramsSeekbar);
            paramsSeekbar.addRule(14);
            paramsSeekbar.addRule(12);
            this.config.iconLoader.getSeekBarView().setY(ViewHelper.subtractScaled(seekLabelHeight, 3, 2, seekTop));
            int musicPlayerSeekTextviewWidth = seekBaseWidth / 6;
            TextView songStartPlayTimetv = this.config.iconLoader.getSongStartTimeView();
            util.ViewHelper.layoutTextView(0, 0, songStartPlayTimetv, 14, 12);
            util.ViewHelper.setTextAndStyle(songStartPlayTimetv, 17, "00:00", -1, 1);
            songStartPlayTimetv.setEllipsize(TextUtils.TruncateAt.END);
            // Start time at -(117 + 32.5) = -149.5 and end time at +149.5, symmetric about the
            // centre. Both share y = seekTop - 2 * labelHeight.
            songStartPlayTimetv.setX(((-seekBarWidth) / 2.0f) - (musicPlayerSeekTextviewWidth / 2.0f));
            songStartPlayTimetv.setTypeface(this.config.typeface);
            songStartPlayTimetv.setY(seekTop - (musicPlayerSeekbarLayoutCenterToTop / 2.0f));
            TextView songEndTime = this.config.iconLoader.getSongEndTimeView();
            util.ViewHelper.layoutTextView(0, 0, songEndTime, 14, 12);
            util.ViewHelper.setTextAndStyle(songEndTime, 17, "00:00", -1, 1);
            songEndTime.setEllipsize(TextUtils.TruncateAt.END);
            songEndTime.setX((seekBarWidth / 2.0f) + (musicPlayerSeekTextviewWidth / 2.0f));
            songEndTime.setTypeface(this.config.typeface);
            songEndTime.setY(seekTop - (musicPlayerSeekbarLayoutCenterToTop / 2.0f));
            // Shuffle and repeat use screenWidth / 6 (180 for 1080) for their WeatherView and an
            // icon inset of two label heights.
            int musicPlayerShuffleSize = this.config.screenWidth / 6;
            int musicPlayerShuffelIconpadding = this.config.labelHeight * 2;
            this.config.iconLoader.getShuffleButtonView().removeAllViews();
            RelativeLayout shufflebuttonview = this.config.iconLoader.getShuffleButtonView();
            shufflebuttonview.setLayoutParams(new RelativeLayout.LayoutParams(0, 0));
            shufflebuttonview.setBackgroundColor(0);
            ImageView shuffelIcon = new ImageView(context2);
            util.ViewHelper.layoutImageView(0, 0, shuffelIcon, 13);
            shuffelIcon.setPadding(musicPlayerShuffelIconpadding, musicPlayerShuffelIconpadding, musicPlayerShuffelIconpadding, musicPlayerShuffelIconpadding);
            shuffelIcon.setImageResource(R.drawable.shuffel_image);
            shufflebuttonview.addView(shuffelIcon);
            WeatherView musicPlayershuffleView = new WeatherView(musicPlayerShuffleSize, musicPlayerShuffleSize, context2);
            musicPlayershuffleView.setLayoutParams(new RelativeLayout.LayoutParams(0, 0));
            musicPlayershuffleView.setBackgroundColor(0);
            shufflebuttonview.addView(musicPlayershuffleView);
            if (!this.config.isDragging) {
                Launcher.callbackRegistry.addItemListener(musicPlayershuffleView);
            }
            // Built exactly like the shuffle button, with the repeat drawable in place of the
            // shuffle one.
            this.config.iconLoader.getRepeatButtonView().removeAllViews();
            RelativeLayout repeatButtonview = this.config.iconLoader.getRepeatButtonView();
            repeatButtonview.setLayoutParams(new RelativeLayout.LayoutParams(0, 0));
            repeatButtonview.setBackgroundColor(0);
            ImageView repeatIcon = new ImageView(context2);
            util.ViewHelper.layoutImageView(0, 0, repeatIcon, 13);
            repeatIcon.setPadding(musicPlayerShuffelIconpadding, musicPlayerShuffelIconpadding, musicPlayerShuffelIconpadding, musicPlayerShuffelIconpadding);
            repeatIcon.setImageResource(R.drawable.repeate_image);
            repeatButtonview.addView(repeatIcon);
            WeatherView musicPlayerRepeatView = new WeatherView(musicPlayerShuffleSize, musicPlayerShuffleSize, context2);
            musicPlayerRepeatView.setLayoutParams(new RelativeLayout.LayoutParams(0, 0));
            musicPlayerRepeatView.setBackgroundColor(0);
            repeatButtonview.addView(musicPlayerRepeatView);
            if (!this.config.isDragging) {
                Launcher.callbackRegistry.addItemListener(musicPlayerRepeatView);
            }
        }
        // Preview-only copies placed inside artworkFrame. They are plain TextViews with centred
        // gravity instead of marquee styling, and they use the same y formulas as the live song
        // and singer labels.
        if (this.config.isDragging) {
            int labelHeight2 = this.config.labelHeight;
            TextView songNameTv2 = new TextView(context2);
            RelativeLayout.LayoutParams paramsSongName2 = new RelativeLayout.LayoutParams(itemSize2, -2);
            songNameTv2.setLayoutParams(paramsSongName2);
            int extraPad2 = labelHeight2 / 2;
            songNameTv2.setPadding(extraPad2, extraPad2, extraPad2, extraPad2);
            float textTop2 = itemSize2 / 4.0f;
            songNameTv2.setY(textTop2 - labelHeight2);
            songNameTv2.setText(context2.getResources().getString(R.string.Unknown));
            songNameTv2.setGravity(Gravity.CENTER_HORIZONTAL);
            LauncherUtils.styleTextView(songNameTv2, 12, this.config.textColor, "33cc59", this.config.typeface, 0);
            artworkFrame.addView(songNameTv2);
            TextView singerNametv2 = new TextView(context2);
            RelativeLayout.LayoutParams paramsSingerName2 = new RelativeLayout.LayoutParams(itemSize2, -2);
            singerNametv2.setLayoutParams(paramsSingerName2);
            singerNametv2.setPadding(extraPad2, extraPad2, extraPad2, extraPad2);
            singerNametv2.setY(textTop2 + (labelHeight2 * 2));
            singerNametv2.setText(context2.getResources().getString(R.string.Unknown));
            singerNametv2.setGravity(Gravity.CENTER_HORIZONTAL);
            LauncherUtils.styleTextView(singerNametv2, 12, this.config.textColor, "80FFFFFF", this.config.typeface, 0);
            artworkFrame.addView(singerNametv2);
            // A row one button tall and itemSize2 wide, centred in artworkFrame and shifted down
            // 1.5 button widths. Previous and next sit at x -1.5 and +1.5 widths and play stays
            // centred.
            int musicPlayControlsWidth2 = itemSize2 / 6;
            RelativeLayout musicPlayerBaseLayout2 = new RelativeLayout(context2);
            RelativeLayout.LayoutParams musicPlayerBaseLayoutParams2 = new RelativeLayout.LayoutParams(itemSize2, musicPlayControlsWidth2);
            musicPlayerBaseLayout2.setLayoutParams(musicPlayerBaseLayoutParams2);
            musicPlayerBaseLayoutParams2.addRule(13);
            musicPlayerBaseLayout2.setY((float) (musicPlayControlsWidth2 * 3) / 2.0f);
            musicPlayerBaseLayout2.setBackgroundColor(0);
            artworkFrame.addView(musicPlayerBaseLayout2);
            ShapeView musicPlayerPreviousButtonBackground2 = new ShapeView(context2, musicPlayControlsWidth2, musicPlayControlsWidth2, 0);
            RelativeLayout.LayoutParams musicPlayerButtonbackgroundnParams2 = new RelativeLayout.LayoutParams(musicPlayControlsWidth2, musicPlayControlsWidth2);
            musicPlayerPreviousButtonBackground2.setLayoutParams(musicPlayerButtonbackgroundnParams2);
            musicPlayerButtonbackgroundnParams2.addRule(13);
            musicPlayerPreviousButtonBackground2.setBackgroundColor(0);
            musicPlayerPreviousButtonBackground2.setX((float) (musicPlayControlsWidth2 * 3) / (-2.0f));
            musicPlayerBaseLayout2.addView(musicPlayerPreviousButtonBackground2);
            if (!this.config.isDragging) {
                Launcher.callbackRegistry.addItemListener(musicPlayerPreviousButtonBackground2);
            }
            ImageView previousButtonIcon2 = new ImageView(context2);
            int musicPlayerButtonIconSize2 = musicPlayControlsWidth2 / 2;
            util.ViewHelper.applyImageLayout(previousButtonIcon2, new RelativeLayout.LayoutParams(musicPlayerButtonIconSize2, musicPlayerButtonIconSize2), 13, R.drawable.previous);
            musicPlayerPreviousButtonBackground2.addView(previousButtonIcon2);
            ShapeView musicPlayerNextButtonBackground2 = new ShapeView(context2, musicPlayControlsWidth2, musicPlayControlsWidth2, 0);
            RelativeLayout.LayoutParams musicPlayerNextButtonbackgroundParams2 = new RelativeLayout.LayoutParams(musicPlayControlsWidth2, musicPlayControlsWidth2);
            musicPlayerNextButtonBackground2.setLayoutParams(musicPlayerNextButtonbackgroundParams2);
            musicPlayerNextButtonbackgroundParams2.addRule(13);
            musicPlayerNextButtonBackground2.setBackgroundColor(0);
            musicPlayerNextButtonBackground2.setX((float) (musicPlayControlsWidth2 * 3) / 2.0f);
            musicPlayerBaseLayout2.addView(musicPlayerNextButtonBackground2);
            if (!this.config.isDragging) {
                Launcher.callbackRegistry.addItemListener(musicPlayerNextButtonBackground2);
            }
            ImageView nextButtonIcon2 = new ImageView(context2);
            util.ViewHelper.layoutImageViewWithResource(musicPlayerButtonIconSize2, musicPlayerButtonIconSize2, nextButtonIcon2, 13, R.drawable.next);
            musicPlayerNextButtonBackground2.addView(nextButtonIcon2);
            ShapeView musicPlayerPlayButtonBackground2 = new ShapeView(context2, musicPlayControlsWidth2, musicPlayControlsWidth2, 0);
            RelativeLayout.LayoutParams musiPlayPlayButtonBackgroundParams2 = new RelativeLayout.LayoutParams(musicPlayControlsWidth2, musicPlayControlsWidth2);
            musicPlayerPlayButtonBackground2.setLayoutParams(musiPlayPlayButtonBackgroundParams2);
            musiPlayPlayButtonBackgroundParams2.addRule(13);
            musicPlayerPlayButtonBackground2.setBackgroundColor(0);
            musicPlayerBaseLayout2.addView(musicPlayerPlayButtonBackground2);
            if (!this.config.isDragging) {
                Launcher.callbackRegistry.addItemListener(musicPlayerPlayButtonBackground2);
            }
            ImageView playButtonIcon2 = new ImageView(context2);
            util.ViewHelper.layoutImageViewWithResource(musicPlayerButtonIconSize2, musicPlayerButtonIconSize2, playButtonIcon2, 13, R.drawable.play);
            musicPlayerPlayButtonBackground2.addView(playButtonIcon2);
            // Same screenWidth / 10 size and labelHeight inset as the live song-list button.
            int musicPlayerControlsSize2 = this.config.screenWidth / 10;
            RelativeLayout songslistIconLayout2 = new RelativeLayout(context2);
            util.ViewHelper.layoutBackground(musicPlayerControlsSize2, musicPlayerControlsSize2, songslistIconLayout2, 11, 0);
            artworkFrame.addView(songslistIconLayout2);
            ImageView songslistIconview2 = new ImageView(context2);
            util.ViewHelper.layoutImageView(musicPlayerControlsSize2, musicPlayerControlsSize2, songslistIconview2, 13);
            songslistIconview2.setPadding(labelHeight2, labelHeight2, labelHeight2, labelHeight2);
            songslistIconview2.setImageResource(R.drawable.playlist);
            songslistIconLayout2.addView(songslistIconview2);
        }
        // The same object is held in rootLayout, so a later asynchronous populateSongItems call
        // adds its views to the tree returned here.
        return this.rootLayout;
    }

    /**
     * This getter and every other getter down to getFontName return a literal and ignore config.
     */
    @Override
    public final String getIconPack() {
        return "SYSTEM";
    }

    @Override
    public final String getThemeName() {
        return "888888";
    }

    /**
     * getColumnGap and getIconWidth both return 15, and getRowGap and getColorIndex both return
     * 65.
     */
    @Override
    public final int getColumnGap() {
        return 15;
    }

    @Override
    public final int getRowGap() {
        return 65;
    }

    @Override
    public final int getColorIndex() {
        return 65;
    }

    @Override
    public final int getTintAlpha() {
        return 40;
    }

    @Override
    public final String getIconFont() {
        return "FFFFFF";
    }

    @Override
    public final String getBackgroundPath() {
        return "FFFFFF";
    }

    @Override
    public final int getIconWidth() {
        return 15;
    }

    @Override
    public final int getIconHeight() {
        return 0;
    }

    @Override
    public final boolean isAnimationEnabled() {
        return true;
    }

    @Override
    public final boolean isDragAllowed() {
        return true;
    }

    @Override
    public final boolean isDockVisible() {
        return false;
    }

    @Override
    public final boolean isSearchShown() {
        return true;
    }

    @Override
    public final boolean isShowingLabels() {
        return true;
    }

    @Override
    public final boolean isStatusBarHidden() {
        return false;
    }

    @Override
    public final boolean isLocked() {
        return true;
    }

    /**
     * The page count is 2 and the column count 9, whatever the state holds.
     */
    @Override
    public final int getPageCount() {
        return 2;
    }

    @Override
    public final int getColumnCount() {
        return 9;
    }

    /**
     * The comparator read has no effect on the result, which is always the same font path string.
     */
    @Override
    public final String getFontName() {
        CollatorComparator comparator = LauncherUtils.appNameComparator;
        return "fonts/Alata-Regular.ttf";
    }

    /**
     * This and each override below have empty bodies, so calling them leaves this page's views and
     * fields unchanged.
     */
    @Override
    public final void applyLayout() {
    }

    @Override
    public final void initColumns() {
    }

    @Override
    public final void initScale() {
    }

    @Override
    public final void initLabelScale() {
    }

    @Override
    public final void initFonts() {
    }

    @Override
    public final void initLabels() {
    }

    @Override
    public final void initIcons() {
    }

    @Override
    public final void initAnimation() {
    }

    @Override
    public final void initSpacing() {
    }

    @Override
    public final void initPreview() {
    }

    @Override
    public final void initPages() {
    }

    @Override
    public final void initBackground() {
    }

    @Override
    public final void resetState() {
    }

    @Override
    public final void applyColors() {
    }

    @Override
    public final void applyTheme() {
    }

    @Override
    public final void loadDefaults() {
    }

    @Override
    public final void reloadTheme() {
    }
}
