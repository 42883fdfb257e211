package app.theme.pages;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.widget.RelativeLayout;

import com.alvaria.moderntheme.launcher.Launcher;

import java.util.List;

import apps.AppInfo;
import drawing.ViewHelper;
import app.color.DrawingUtils;
import layout.LayoutHelper;
import app.common.ClickDispatcher;
import app.pageindicator.PageIndicator;
import app.util.AppSettings;
import app.util.IconSettings;
import app.util.LauncherState2;
import app.util.LauncherThemeBase;
import app.util.LauncherUtils;
import app.view.ArcLabelView;
import widget.ActionButton;

/**
 * Builds the bottom grids and decorations of the app drawer pages. Each add method reads only its
 * own static LauncherState2, which must be set before the call, or the first field access throws
 * NullPointerException. Every method calls appInfos.get with fixed indices, so a list shorter than
 * the grid throws IndexOutOfBoundsException before the rest is added.
 */
public final class AppDrawerPage extends LauncherThemeBase {
    public final Activity activity;
    public final Context context;
    public RelativeLayout container;
    public final AppSettings callback;
    public static LauncherState2 colorConfig;
    public static LauncherState2 rowTwoConfig;
    public static LauncherState2 firstConfig;
    public static LauncherState2 quaternaryStyle;
    public static LauncherState2 colorRowConfig;
    public static LauncherState2 ninthConfig;
    public static LauncherState2 carouselConfig;
    public static LauncherState2 configFirst;
    public static LauncherState2 configSecond;
    public static LauncherState2 configThird;
    public static LauncherState2 configFourth;

    /**
     * Needs at least 8 apps. Row 1 holds six columns. Row 2 fills only the first and last columns,
     * with apps 6 and 7.
     */
    public final void addGridOne(List<AppInfo> appInfos) {
        int[] rule = {RelativeLayout.ALIGN_PARENT_BOTTOM};
        int col = colorConfig.screenWidth;
        // h is the gap and w the icon size. h is 5% of the width, so 1080 gives 54. Column k sits
        // at x = k * w + (k + 1) * h.
        int h = col * 5 / 100;
        int w = DrawingUtils.scaleRemainder(h, 7, col, 6);
        // Multiplying and then dividing by 100 leaves w as it is, so each slot is square.
        int asp = w * 100 / 100;
        String title = colorConfig.pageTitle;
        int index = colorConfig.pageIndex;
        int y1 = -h;
        IconSettings spec1 = createSlot3Spec(w, asp, h, y1, rule, title, index);
        // The first item is added through addViewOffset. Its result becomes the x of the second
        // column, and the later columns use the k * w + (k + 1) * h formula directly.
        int x2 = ViewHelper.addViewOffset(this.container, LauncherUtils.createItemView(this.context, this.activity, appInfos.get(0), spec1, spec1.pageIndex, this.callback, colorConfig.isDragging), h, 2, w);
        IconSettings spec2 = createSlot3Spec(w, asp, x2, y1, rule, title, index);
        this.container.addView(LauncherUtils.createItemView(this.context, this.activity, appInfos.get(1), spec2, spec2.pageIndex, this.callback, colorConfig.isDragging));
        spec2 = createSlot3Spec(w, asp, w * 2 + h * 3, y1, rule, title, index);
        this.container.addView(LauncherUtils.createItemView(this.context, this.activity, appInfos.get(2), spec2, spec2.pageIndex, this.callback, colorConfig.isDragging));
        spec2 = createSlot3Spec(w, asp, w * 3 + h * 4, y1, rule, title, index);
        this.container.addView(LauncherUtils.createItemView(this.context, this.activity, appInfos.get(3), spec2, spec2.pageIndex, this.callback, colorConfig.isDragging));
        spec2 = createSlot3Spec(w, asp, w * 4 + h * 5, y1, rule, title, index);
        this.container.addView(LauncherUtils.createItemView(this.context, this.activity, appInfos.get(4), spec2, spec2.pageIndex, this.callback, colorConfig.isDragging));
        int x6 = w * 5 + h * 6;
        spec2 = createSlot3Spec(w, asp, x6, y1, rule, title, index);
        this.container.addView(LauncherUtils.createItemView(this.context, this.activity, appInfos.get(5), spec2, spec2.pageIndex, this.callback, colorConfig.isDragging));

        // Row 2 sits one icon size w plus one more gap h past row 1, at -2h - w.
        int y2 = y1 * 2 - w;
        spec2 = createSlot3Spec(w, asp, h, y2, rule, title, index);
        this.container.addView(LauncherUtils.createItemView(this.context, this.activity, appInfos.get(6), spec2, spec2.pageIndex, this.callback, colorConfig.isDragging));

        spec2 = createSlot3Spec(w, asp, x6, y2, rule, title, index);
        this.container.addView(LauncherUtils.createItemView(this.context, this.activity, appInfos.get(7), spec2, spec2.pageIndex, this.callback, colorConfig.isDragging));
        // decoration, hidden while dragging
        if (!colorConfig.isDragging) {
            RelativeLayout colorLayout = new RelativeLayout(this.context);
            LayoutHelper.setSquareLayout(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT, colorLayout);
            this.container.addView(colorLayout);

            int wIcon = colorConfig.screenWidth / 5;
            int hIcon = colorConfig.screenWidth / 8;
            int yText = colorConfig.iconPadding / 4;

            int xText = colorConfig.screenWidth - wIcon;

            LauncherUtils.addAnimatedIconView(colorLayout, this.context, wIcon, hIcon, xText, yText, "#" + colorConfig.pageTitle, "#FFFFFF", 180);
        }
    }


    /**
     * Needs at least 10 apps in two rows of five. The gap h is 6% of the width and is truncated,
     * so 1080 gives 64.
     */
    public final void addGridTwo(List<AppInfo> appInfos) {
        int width = rowTwoConfig.screenWidth;
        int h = width * 6 / 100;

        int[] rule = {RelativeLayout.ALIGN_PARENT_BOTTOM};
        int w = DrawingUtils.scaleRemainder(h, 6, width, 5);
        int asp = w * 100 / 100;
        int y1 = -h / 2;
        IconSettings spec1 = createMainItem(w, asp, h, y1, rule);
        int x2 = ViewHelper.addViewOffset(this.container, LauncherUtils.createItemView(this.context, this.activity, appInfos.get(0), spec1, rowTwoConfig.pageIndex, this.callback, rowTwoConfig.isDragging), h, 2, w);
        spec1 = createMainItem(w, asp, x2, y1, rule);
        this.container.addView(LauncherUtils.createItemView(this.context, this.activity, appInfos.get(1), spec1, rowTwoConfig.pageIndex, this.callback, rowTwoConfig.isDragging));
        int x3 = h * 3 + w * 2;
        spec1 = createMainItem(w, asp, x3, y1, rule);
        this.container.addView(LauncherUtils.createItemView(this.context, this.activity, appInfos.get(2), spec1, rowTwoConfig.pageIndex, this.callback, rowTwoConfig.isDragging));
        int x4 = h * 4 + w * 3;
        spec1 = createMainItem(w, asp, x4, y1, rule);
        this.container.addView(LauncherUtils.createItemView(this.context, this.activity, appInfos.get(3), spec1, rowTwoConfig.pageIndex, this.callback, rowTwoConfig.isDragging));
        int x5 = h * 5 + w * 4;
        spec1 = createMainItem(w, asp, x5, y1, rule);
        this.container.addView(LauncherUtils.createItemView(this.context, this.activity, appInfos.get(4), spec1, rowTwoConfig.pageIndex, this.callback, rowTwoConfig.isDragging));

        // Row 2 is offset by one icon plus one gap from row 1: y1 - (w + h).
        int y2 = -w - (h * 3) / 2;
        spec1 = createMainItem(w, asp, h, y2, rule);
        this.container.addView(LauncherUtils.createItemView(this.context, this.activity, appInfos.get(5), spec1, rowTwoConfig.pageIndex, this.callback, rowTwoConfig.isDragging));
        spec1 = createMainItem(w, asp, x2, y2, rule);
        this.container.addView(LauncherUtils.createItemView(this.context, this.activity, appInfos.get(6), spec1, rowTwoConfig.pageIndex, this.callback, rowTwoConfig.isDragging));
        spec1 = createMainItem(w, asp, x3, y2, rule);
        this.container.addView(LauncherUtils.createItemView(this.context, this.activity, appInfos.get(7), spec1, rowTwoConfig.pageIndex, this.callback, rowTwoConfig.isDragging));
        spec1 = createMainItem(w, asp, x4, y2, rule);
        this.container.addView(LauncherUtils.createItemView(this.context, this.activity, appInfos.get(8), spec1, rowTwoConfig.pageIndex, this.callback, rowTwoConfig.isDragging));
        spec1 = createMainItem(w, asp, x5, y2, rule);
        this.container.addView(LauncherUtils.createItemView(this.context, this.activity, appInfos.get(9), spec1, rowTwoConfig.pageIndex, this.callback, rowTwoConfig.isDragging));

        // decoration, hidden while dragging
        if (!rowTwoConfig.isDragging) {
            RelativeLayout clockLayout = new RelativeLayout(this.context);
            LayoutHelper.setSquareLayout(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT, clockLayout);
            this.container.addView(clockLayout);

            int wIcon = rowTwoConfig.screenWidth / 5;
            int hIcon = rowTwoConfig.screenWidth / 8;
            int yValue = 0;
            int xText = rowTwoConfig.screenWidth / 2 - wIcon / 2;

            LauncherUtils.addAnimatedIconView(clockLayout, this.context, wIcon, hIcon, xText, yValue, "#".concat(this.getThemeName()), "#FFFFFF", 90);
        }

        //page index

        PageIndicator pageIndicator = new PageIndicator(this.context, rowTwoConfig.screenWidth / 2, rowTwoConfig.labelHeight * 2, 0, "FFFFFF");
        RelativeLayout.LayoutParams pageIndicatorParams = new RelativeLayout.LayoutParams(rowTwoConfig.screenWidth / 2, rowTwoConfig.labelHeight * 2);
        pageIndicatorParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        pageIndicatorParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        pageIndicatorParams.setMargins(0, 0, 0, rowTwoConfig.labelHeight);
        pageIndicator.setLayoutParams(pageIndicatorParams);
        pageIndicator.setBackgroundColor(Color.TRANSPARENT);
        // Uses float division, so an odd asp * 5 keeps its half pixel.
        float yPageIndicator = -h - asp * 5 / 2.0f;
        pageIndicator.setY(yPageIndicator);
        this.container.addView(pageIndicator);

    }

    /**
     * Uses one app per row, m in total, so the list needs at least m entries. The label view is a
     * layout that holds the icon column directly.
     */
    public final void addArcGrid(List<AppInfo> appInfos) {
        int a = firstConfig.screenWidth * 20 / 100;
        int hw = firstConfig.iconPadding * 74 / 100;

        ArcLabelView arcLabelView = new ArcLabelView(this.context, a, hw, firstConfig.pageTitle, firstConfig.typeface, 0);
        RelativeLayout.LayoutParams arcLabelViewParams = new RelativeLayout.LayoutParams(a, hw);
        arcLabelView.setLayoutParams(arcLabelViewParams);
        arcLabelViewParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        arcLabelView.setBackgroundColor(Color.TRANSPARENT);
        arcLabelView.setX(firstConfig.screenWidth * 4 / 100.0f);
        // The view is tracked only when not dragging. The same rule applies to the button in
        // addCarousel.
        if (!firstConfig.isDragging)
            Launcher.viewTracker.track(arcLabelView);
        this.container.addView(arcLabelView);

        RelativeLayout relativeLayout = new RelativeLayout(this.context);
        // The inner column is 86% of the label width, so the icons stay inside the label area.
        RelativeLayout.LayoutParams girdViewParams = new RelativeLayout.LayoutParams(a * 86 / 100, hw);
        relativeLayout.setLayoutParams(girdViewParams);
        relativeLayout.setBackgroundColor(Color.TRANSPARENT);
        arcLabelView.addView(relativeLayout);

        int wIcon = a * 74 / 100;
        int hIcon = wIcon * 100 / 100;
        int[] rules = {RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.ALIGN_PARENT_BOTTOM};

        // m is how many whole icons fit in the height hw, and the leftover hw % wIcon is shared
        // evenly among the m + 1 gaps around them. With hw 500 and wIcon 160: m = 3, leftover 20,
        // margin 5. If hw is smaller than wIcon, m is 0 and no icons are added.
        int m = hw / wIcon;
        int margin = (hw % wIcon) / (m + 1);

        for (int r = 0; r < m; r++) {

            // Row r sits r icon heights plus r + 1 margins from the bottom, so the rows stack
            // without overlap and the gaps stay equal.
            int y = -(wIcon * r + margin * (r + 1));

            IconSettings spec = new IconSettings();
            spec.width = wIcon;
            spec.height = hIcon;
            spec.labelHeight = firstConfig.labelHeight;
            spec.scalePercent = 100;
            spec.alphaPercent = 100;
            spec.textSizePercent = 60;
            spec.textColor = firstConfig.textColor;
            spec.labelColor = "FFFFFF";
            spec.typeface = firstConfig.typeface;
            // A page index of -1 is passed both here and to createItemView.
            spec.pageIndex = -1;
            spec.pageName = firstConfig.pageName;
            spec.showBackground = false;
            spec.offsetX = 0;
            spec.offsetY = y;
            spec.iconSizePercent = 60;
            spec.rules = rules;
            spec.showLabel = true;
            spec.clickable = true;

            relativeLayout.addView(LauncherUtils.createItemView(this.context, this.activity,
                    appInfos.get(r), spec, -1, this.callback, firstConfig.isDragging));
        }
    }

    /**
     * Needs at least 8 apps in two rows of four. cellW is 4% of the width.
     */
    public final void addGridThree(List<AppInfo> appInfos) {
        int s = quaternaryStyle.screenWidth;
        int cellW = s * 4 / 100;
        int[] rules = {RelativeLayout.ALIGN_PARENT_BOTTOM};
        int cellH = DrawingUtils.scaleRemainder(cellW, 11, s, 4);
        int boxWidth = cellH * 100 / 100;

        int posX = cellW * 4;
        int posY = LayoutHelper.subtractScaled(cellW, 3, 2, -cellH);
        IconSettings firstRow = createPlainItem(cellH, boxWidth, posX, rules, posY);
        int secondX = ViewHelper.addViewOffset(this.container, LauncherUtils.createItemView(this.context, this.activity, appInfos.get(0), firstRow, -1, this.callback, quaternaryStyle.isDragging), cellW, 5, cellH);
        firstRow = createPlainItem(cellH, boxWidth, secondX, rules, posY);
        this.container.addView(LauncherUtils.createItemView(this.context, this.activity, appInfos.get(1), firstRow, -1, this.callback, quaternaryStyle.isDragging));
        // Each later column steps by one box plus one cellW, as fourthX minus thirdX shows.
        int thirdX = cellH * 2 + cellW * 6;
        firstRow = createPlainItem(cellH, boxWidth, thirdX, rules, posY);
        this.container.addView(LauncherUtils.createItemView(this.context, this.activity, appInfos.get(2), firstRow, -1, this.callback, quaternaryStyle.isDragging));
        int fourthX = cellH * 3 + cellW * 7;
        firstRow = createPlainItem(cellH, boxWidth, fourthX, rules, posY);
        this.container.addView(LauncherUtils.createItemView(this.context, this.activity, appInfos.get(3), firstRow, -1, this.callback, quaternaryStyle.isDragging));

        //second row
        int negY = -cellW;
        firstRow = createPlainItem(cellH, boxWidth, posX, rules, negY);
        this.container.addView(LauncherUtils.createItemView(this.context, this.activity, appInfos.get(4), firstRow, -1, this.callback, quaternaryStyle.isDragging));
        firstRow = createPlainItem(cellH, boxWidth, secondX, rules, negY);
        this.container.addView(LauncherUtils.createItemView(this.context, this.activity, appInfos.get(5), firstRow, -1, this.callback, quaternaryStyle.isDragging));
        firstRow = createPlainItem(cellH, boxWidth, thirdX, rules, negY);
        this.container.addView(LauncherUtils.createItemView(this.context, this.activity, appInfos.get(6), firstRow, -1, this.callback, quaternaryStyle.isDragging));
        firstRow = createPlainItem(cellH, boxWidth, fourthX, rules, negY);
        this.container.addView(LauncherUtils.createItemView(this.context, this.activity, appInfos.get(7), firstRow, -1, this.callback, quaternaryStyle.isDragging));
    }


    /**
     * Needs at least 12 apps in three rows of four. Eight margins of 4% are taken from the width,
     * and the rest is split into sixths for the box size.
     */
    public final void addColorGrid(List<AppInfo> appInfos) {
        int cellMargin = colorRowConfig.screenWidth * 4 / 100;
        int[] rules = {RelativeLayout.ALIGN_PARENT_BOTTOM};

        int free = colorRowConfig.screenWidth - cellMargin * 8;
        // boxWidth is worked out from fifths of free, while the items are sized with boxSize.
        int boxWidth = free / 5 * 100 / 100;

        int boxSize = free / 6;
        int boxHeight = boxSize * 100 / 100;

        int xFirst = cellMargin * 2 + boxSize;
        int yFirst = -boxSize / 2;
        // The same four label colours repeat in each row, shifted one column per row.
        IconSettings c = createLabeledItem(boxSize, boxHeight, xFirst, yFirst, rules, "CC33cc59");
        this.container.addView(LauncherUtils.createItemView(this.context, this.activity, appInfos.get(0), c, 40, this.callback, colorRowConfig.isDragging));

        // Integer halving truncates: a cellMargin of 43 gives 301 / 2 = 150.
        int halfMargins = cellMargin * 7 / 2;
        int xSecond = halfMargins + boxSize * 2;
        c = createLabeledItem(boxSize, boxHeight, xSecond, yFirst, rules, "7ed0e0");
        this.container.addView(LauncherUtils.createItemView(this.context, this.activity, appInfos.get(1), c, 40, this.callback, colorRowConfig.isDragging));

        // The third and fourth columns are measured back from the right edge, which mirrors the
        // first two about the centre. With width 1080: cellMargin 43, free 736, boxSize 122, so
        // xFirst 208, xSecond 394, xThird 750 (1080 - 208 - 122) and xFourth 564 (1080 - 394 -
        // 122).
        int xThird = colorRowConfig.screenWidth - boxSize * 2 - cellMargin * 2;
        c = createLabeledItem(boxSize, boxHeight, xThird, yFirst, rules, "d92680");
        this.container.addView(LauncherUtils.createItemView(this.context, this.activity, appInfos.get(2), c, 40, this.callback, colorRowConfig.isDragging));

        int xFourth = colorRowConfig.screenWidth - boxSize * 3 - halfMargins;
        c = createLabeledItem(boxSize, boxHeight, xFourth, yFirst, rules, "e68019");
        this.container.addView(LauncherUtils.createItemView(this.context, this.activity, appInfos.get(3), c, 40, this.callback, colorRowConfig.isDragging));

        // With width 1080 the row offsets come out as -61, -208 and -348.
        int yFifth = -cellMargin * 2 - boxSize;
        c = createLabeledItem(boxSize, boxHeight, xFirst, yFifth, rules, "d92680");
        this.container.addView(LauncherUtils.createItemView(this.context, this.activity, appInfos.get(4), c, 40, this.callback, colorRowConfig.isDragging));

        c = createLabeledItem(boxSize, boxHeight, xSecond, yFifth, rules, "e68019");
        this.container.addView(LauncherUtils.createItemView(this.context, this.activity, appInfos.get(5), c, 40, this.callback, colorRowConfig.isDragging));

        c = createLabeledItem(boxSize, boxHeight, xThird, yFifth, rules, "CC33cc59");
        this.container.addView(LauncherUtils.createItemView(this.context, this.activity, appInfos.get(6), c, 40, this.callback, colorRowConfig.isDragging));

        c = createLabeledItem(boxSize, boxHeight, xFourth, yFifth, rules, "7ed0e0");
        this.container.addView(LauncherUtils.createItemView(this.context, this.activity, appInfos.get(7), c, 40, this.callback, colorRowConfig.isDragging));

        int ySeventh = -cellMargin - boxSize * 5 / 2;
        c = createLabeledItem(boxSize, boxHeight, xFirst, ySeventh, rules, "7ed0e0");
        this.container.addView(LauncherUtils.createItemView(this.context, this.activity, appInfos.get(8), c, 40, this.callback, colorRowConfig.isDragging));

        c = createLabeledItem(boxSize, boxHeight, xSecond, ySeventh, rules, "d92680");
        this.container.addView(LauncherUtils.createItemView(this.context, this.activity, appInfos.get(9), c, 40, this.callback, colorRowConfig.isDragging));

        c = createLabeledItem(boxSize, boxHeight, xThird, ySeventh, rules, "e68019");
        this.container.addView(LauncherUtils.createItemView(this.context, this.activity, appInfos.get(10), c, 40, this.callback, colorRowConfig.isDragging));

        c = createLabeledItem(boxSize, boxHeight, xFourth, ySeventh, rules, "CC33cc59");
        this.container.addView(LauncherUtils.createItemView(this.context, this.activity, appInfos.get(11), c, 40, this.callback, colorRowConfig.isDragging));

        // A thin white bar, a third of the screen wide, centred in the container and moved down by
        // 15% of iconPadding.
        RelativeLayout panel = new RelativeLayout(this.context);
        RelativeLayout.LayoutParams panelParams = new RelativeLayout.LayoutParams(colorRowConfig.screenWidth / 3, colorRowConfig.labelHeight / 6);
        panel.setLayoutParams(panelParams);
        panelParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        panel.setBackgroundColor(Color.WHITE);
        panel.setY(colorRowConfig.iconPadding * 15 / 100);
        this.container.addView(panel);
    }

    /**
     * Needs at least 10 apps in two rows of five. margin is a percentage: cellW is 5% of the
     * width.
     */
    public final void addGridFour(List<AppInfo> object) {
        int cellW;
        int posX;
        int screenWidth = ninthConfig.screenWidth;
        int margin = 5;
        cellW = screenWidth * margin / 100;
        int[] rules = {RelativeLayout.ALIGN_PARENT_BOTTOM};
        int boxWidth = DrawingUtils.scaleRemainder(cellW, 10, screenWidth, 5);
        int boxHeight = boxWidth * 100 / 100;
        IconSettings child = createMutedItem(boxWidth, boxHeight, cellW, 0, rules);
        // The returned x is reused for the second column of both rows.
        int secondX = ViewHelper.addViewOffset(this.container, LauncherUtils.createItemView(this.context, this.activity, object.get(0), child, 44, this.callback, ninthConfig.isDragging), cellW, 3, boxWidth);
        child = createMutedItem(boxWidth, boxHeight, secondX, 0, rules);
        this.container.addView(LauncherUtils.createItemView(this.context, this.activity, object.get(1), child, 44, this.callback, ninthConfig.isDragging));
        // Column k sits at cellW + k * (boxWidth + 2 * cellW), so 2 * boxWidth + 5 * cellW is
        // column 2. Row 2 reuses the same x values.
        posX = boxWidth * 2 + cellW * 5;
        child = createMutedItem(boxWidth, boxHeight, posX, 0, rules);
        this.container.addView(LauncherUtils.createItemView(this.context, this.activity, object.get(2), child, 44, this.callback, ninthConfig.isDragging));
        posX = boxWidth * 3 + cellW * 7;
        child = createMutedItem(boxWidth, boxHeight, posX, 0, rules);
        this.container.addView(LauncherUtils.createItemView(this.context, this.activity, object.get(3), child, 44, this.callback, ninthConfig.isDragging));
        posX = boxWidth * 4 + cellW * 9;
        child = createMutedItem(boxWidth, boxHeight, posX, 0, rules);
        this.container.addView(LauncherUtils.createItemView(this.context, this.activity, object.get(4), child, 44, this.callback, ninthConfig.isDragging));

        //second row
        int posY = -ninthConfig.iconPadding / 15 - ninthConfig.iconPadding / 60;
        child = createMutedItem(boxWidth, boxHeight, cellW, posY, rules);
        this.container.addView(LauncherUtils.createItemView(this.context, this.activity, object.get(5), child, 44, this.callback, ninthConfig.isDragging));
        child = createMutedItem(boxWidth, boxHeight, secondX, posY, rules);
        this.container.addView(LauncherUtils.createItemView(this.context, this.activity, object.get(6), child, 44, this.callback, ninthConfig.isDragging));
        posX = boxWidth * 2 + cellW * 5;
        child = createMutedItem(boxWidth, boxHeight, posX, posY, rules);
        this.container.addView(LauncherUtils.createItemView(this.context, this.activity, object.get(7), child, 44, this.callback, ninthConfig.isDragging));
        posX = boxWidth * 3 + cellW * 7;
        child = createMutedItem(boxWidth, boxHeight, posX, posY, rules);
        this.container.addView(LauncherUtils.createItemView(this.context, this.activity, object.get(8), child, 44, this.callback, ninthConfig.isDragging));
        posX = boxWidth * 4 + cellW * 9;
        child = createMutedItem(boxWidth, boxHeight, posX, posY, rules);
        this.container.addView(LauncherUtils.createItemView(this.context, this.activity, object.get(9), child, 44, this.callback, ninthConfig.isDragging));

    }

    /**
     * Works in the left half of the screen (s is half the width). The three items sit in a bottom
     * strip raised by labelHeight. Needs at least 3 apps.
     */
    public final void addCarousel(List<AppInfo> object) {
        int s = carouselConfig.screenWidth / 2;
        int cellW = s * 2 / 100;
        int boxSize = DrawingUtils.scaleRemainder(cellW, 3, s, 3);
        int[] rules = {RelativeLayout.CENTER_VERTICAL};
        int posY = -carouselConfig.labelHeight;
        RelativeLayout relativeLayout = new RelativeLayout(this.context);
        // The strip is exactly one box tall, and the items are centred vertically in it.
        LayoutHelper.setLayoutWithRule(s, boxSize, relativeLayout, RelativeLayout.ALIGN_PARENT_BOTTOM);
        relativeLayout.setY(posY);
        relativeLayout.setBackgroundColor(Color.TRANSPARENT);
        this.container.addView(relativeLayout);
        IconSettings icon = createMainItemCarousel(boxSize, boxSize, cellW, rules);
        relativeLayout.addView(LauncherUtils.createItemView(this.context, this.activity, object.get(0), icon, -1, this.callback, carouselConfig.isDragging));

        icon = createMainItemCarousel(boxSize, boxSize, cellW + boxSize, rules);
        relativeLayout.addView(LauncherUtils.createItemView(this.context, this.activity, object.get(1), icon, -1, this.callback, carouselConfig.isDragging));

        icon = createMainItemCarousel(boxSize, boxSize, boxSize * 2 + cellW * 2, rules);
        relativeLayout.addView(LauncherUtils.createItemView(this.context, this.activity, object.get(2), icon, -1, this.callback, carouselConfig.isDragging));

        // The button takes the right half at the same height and lift as the item strip, so the
        // two line up.
        ActionButton btn = new ActionButton(s, boxSize, this.context);
        RelativeLayout.LayoutParams btnParams = new RelativeLayout.LayoutParams(s, boxSize);
        btn.setLayoutParams(btnParams);
        btnParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        btnParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        btn.setY(posY);
        btn.setBackgroundColor(Color.TRANSPARENT);
        this.container.addView(btn);
        if (!carouselConfig.isDragging)
            Launcher.viewTracker.track(btn);
        // The click is routed through ClickDispatcher with this page and the code 16.
        btn.setOnClickListener(new ClickDispatcher(this, 16));
    }


}
