/*
 * Builds one home-screen page in three variants, chosen by the inherited variant field: variant 0,
 * variant 1, and every other value. applyState stores a PanelState in the static field for the
 * current variant. decorate then reads that state to create a new root RelativeLayout and place
 * its widgets at sizes scaled from the panel's screenWidth and iconPadding. When
 * LauncherState.appList has entries, decorate builds the icon grid at once; when the list is null
 * or empty, it starts a background task instead. The build methods add icons, labels, search views
 * and page indicators to the root that decorate created, so they must run after it. On a page that
 * is not dragging, several created views are also registered with Launcher.callbackRegistry.
 */
package app.theme.pages;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.core.content.res.ResourcesCompat;

import app.clock.ClockWidgetCallback;
import app.color.DrawingUtils;
import app.common.ClickDispatcher;
import util.TypefaceAware;
import app.curve.ViewHelper;
import app.model.AppInfo;
import app.pageindicator.PageIndicator;
import app.report.BackgroundTask;
import app.zenbevio.SearchWheelView;
import app.badge2.BadgedIconView;
import app.theme.views.ViewFactory;
import app.theme.widgets.WidgetFactory;
import app.ui.drawer.AppDrawerLabel;
import app.util.AppSettings;
import app.util.IconSettings;
import app.util.LauncherState;
import app.util.PanelState;
import app.util.LauncherThemeBase;
import util.LauncherUtils;
import app.widget.search.LabelView2;
import app.weather.widget.WeatherWidget;
import app.widget.clock.ButtonTouchHandler;
import app.widget.clock.WidgetFace;
import app.widget.search.SearchBox;

import com.alvaria.moderntheme.launcher.Launcher;
import com.alvaria.moderntheme.launcher.R;

import java.util.List;

/**
 * Holds the layout code for all three variants. The three PanelState fields are static, so they
 * are shared by every instance, and the last applyState call for a variant is what any instance
 * with that variant reads.
 */
public final class ThemePage3 extends LauncherThemeBase {
    @Override
    public final String getIconPack()
    {
        return "com.alvaria.moderntheme.launcher";
    }

    /**
     * Returns a six-character hex string that depends on the variant. buildFirstIcons and
     * buildSecondIcons put "#" in front of it to form the animated icon's color, and
     * getBackgroundPath returns it unchanged.
     */
    @Override
    public final String getThemeName()
    {
        String s;
        switch(variant)
        {
        default:
            return s = "d92680";

        case 0: // '\0'
            return s = "FFCD02";

        case 1: // '\001'
            return s = "002699";
        }
    }

    /**
     * Returns 65 for variant 1 and 55 for every other value, including variant 0. getColorIndex
     * returns the same pair of values.
     */
    @Override
    public final int getRowGap()
    {
        int i;
        switch(variant)
        {
        default:
            return  i = 55;

        case 1: // '\001'
            return i = 65;
        }
    }

    @Override
    public final int getColumnGap()
    {

        // The column gap is the same for all variants.
        return 15;

    }

    /**
     * Empty body: all page content is created in decorate and in the build methods.
     */
    @Override
    public final void initPages()
    {

    }

    /**
     * Empty body: nothing needs clearing here, because the next decorate call replaces root with a
     * new layout.
     */
    @Override
    public final void resetState()
    {

    }

    /**
     * Replaces root with a new layout for the current variant and returns it. relativeLayout1 is
     * attached only in the dragging branch, and only when it is not null; in the non-dragging
     * branch it is ignored. Each case reads only its own static PanelState, so applyState must
     * have stored one for this variant first.
     */
    @Override
    public final RelativeLayout decorate(RelativeLayout relativeLayout1)
    {
        switch(variant)
        {
        default:
        {
            // While dragging, root comes from createWidgetView and is sized screenWidth by
            // iconPadding, with color 0 as a transparent background. Otherwise root is a plain
            // RelativeLayout whose height is -1, the value of MATCH_PARENT.
            if(configThird.isDragging)
            {
                RelativeLayout relativelayout4 = utilities.LauncherUtils.createWidgetView(configThird.dockSize, context, configThird.screenWidth, configThird.iconPadding, configThird.pageTitle, activity, configThird.columnCount);
                root = relativelayout4;
                root.setLayoutParams(new RelativeLayout.LayoutParams(configThird.screenWidth, configThird.iconPadding));
                root.setBackgroundColor(0);
                if(relativeLayout1!=null)
                root.addView(relativeLayout1);
            } else
            {
                RelativeLayout relativelayout5 = new RelativeLayout(context);
                root = relativelayout5;
                root.setLayoutParams(new RelativeLayout.LayoutParams(configThird.screenWidth, -1));
            }

            // The clock widget's height is 22% of iconPadding, and i6 is a quarter of that. With
            // iconPadding 2000, i5 = 440 and i6 = 110, and f11 places the widget at y = 2000 * 2 /
            // 100 = 40.
            int i5 = (configThird.iconPadding * 22) / 100;

            Context context2 = context;
            Activity activity2 = activity;
            int i6 = i5/4;
            String s4 = configThird.pageTitle;
            int i7 = 52;
            Typeface typeface2 = configThird.typeface;
            boolean flag2 = configThird.isDragging;
            RelativeLayout relativelayout11 = WidgetFactory.createActivityWidget(i7, i5, i6, activity2, context2, typeface2, s4, flag2);
            // 14 is the value of RelativeLayout.CENTER_HORIZONTAL, the constant variant 0 passes
            // by name for its own clock.
            ViewHelper.setLayoutWithRule(i5, i6, relativelayout11, 14);
            float f11 = (configThird.iconPadding * 2) / 100F;
            relativelayout11.setY(f11);
            // If pageTitle has six hex digits, the string becomes #00RRGGBB, and the zero alpha
            // makes the background fully transparent. Any other total length makes
            // Color.parseColor throw IllegalArgumentException.
            relativelayout11.setBackgroundColor(Color.parseColor("#00"+configThird.pageTitle));
            // Only the live page registers the widget. The cast needs createActivityWidget to
            // return a view that implements ClockWidgetCallback; otherwise it throws
            // ClassCastException.
            if (!configThird.isDragging) {
                Launcher.callbackRegistry.resourceManager = (ClockWidgetCallback)relativelayout11;
            }
            // d1 is the value returned by addViewScaled for the clock with factors 18 and 100. It
            // is then used as the weather view's height, both in the factory call and in its
            // layout params.
            int d1 = util.ViewHelper.addViewScaled(root, relativelayout11, configThird.iconPadding, 18, 100);
            // The weather view is 30% of the screen wide and starts at 69% of the width. With
            // screenWidth 1080 it spans x = 745.2 to about 1069.2.
            int weatherWidth = configThird.screenWidth*30/100;
            RelativeLayout relativelayout2 = ViewFactory.createWeatherView(52, context, activity, weatherWidth, d1, configThird.pageTitle, configThird.typeface, configThird.isDragging, host);

            RelativeLayout.LayoutParams layoutParams= new RelativeLayout.LayoutParams(weatherWidth, d1);
            relativelayout2.setX(configThird.screenWidth * 69 / 100F);
            relativelayout2.setLayoutParams(layoutParams);
            relativelayout2.setBackgroundColor(0);
            // f22 equals the clock height i5 as a float (440.0 for iconPadding 2000). It is reused
            // as the y of the widget on the left.
            float f22 = (configThird.iconPadding * 22) / 100F;
            relativelayout2.setY(f22);
            // The cast needs createWeatherView to return a WeatherWidget, and only the live page
            // registers it as a refresh listener.
            if(!configThird.isDragging)
                Launcher.callbackRegistry.addRefreshListener((WeatherWidget)relativelayout2);
            // d2 comes from a second addViewScaled call, with 28 in place of 18. It becomes the
            // height of the widget on the left.
            int d2 = util.ViewHelper.addViewScaled(root, relativelayout2, configThird.iconPadding, 28, 100);

            // The left widget mirrors the weather view: it is 30% wide, sits at x = 3% of the
            // width (32.4 for 1080), uses the same y, and gets a transparent background built the
            // same way as the clock's.
            int googleWidth = configThird.screenWidth*30/100;
            RelativeLayout relativelayoutgoogle = ViewFactory.createWidgetView(52, googleWidth, d2, activity, context, configThird.typeface,configThird.pageTitle,configThird.isDragging);

            ViewHelper.setLayoutSize(googleWidth,d2,relativelayoutgoogle);

            relativelayoutgoogle.setX(configThird.screenWidth * 3 / 100F);
            relativelayoutgoogle.setY(f22);
            relativelayoutgoogle.setBackgroundColor(Color.parseColor("#00" + configThird.pageTitle));
            if (!configThird.isDragging) {
                Launcher.callbackRegistry.iconLoader = (WidgetFace) relativelayoutgoogle;
            }

            root.addView(relativelayoutgoogle);

            // With a null or empty app list, no icons are built in this call: a task is started on
            // AsyncTask.THREAD_POOL_EXECUTOR, and decorate returns root before any icons are
            // attached. Otherwise buildThirdIcons reads list entries 0 to 9 on this thread.
            if(LauncherState.appList==null || LauncherState.appList.size()==0)
            new DataLoadTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,new String[0]);
            else
            buildThirdIcons(LauncherState.appList);

            // The indicator is half the screen wide and two label heights tall, with a bottom
            // margin of one label height. It is placed at y = 97% of iconPadding (1940 for 2000)
            // and x = 15 label heights.
            View pageindicatorview = new PageIndicator(context, configThird.screenWidth/2,(configThird.labelHeight*2),0,"FFFFFF");
            ViewGroup.MarginLayoutParams marginlayoutparams = new RelativeLayout.LayoutParams(configThird.screenWidth/2,(configThird.labelHeight*2));
            marginlayoutparams.setMargins(0, 0, 0, configThird.labelHeight);
            pageindicatorview.setLayoutParams(marginlayoutparams);
            // "#00000000" has zero alpha, so the indicator's own background is transparent.
            pageindicatorview.setBackgroundColor(Color.parseColor("#00000000"));
            pageindicatorview.setY((configThird.iconPadding * 97)/100F);
            pageindicatorview.setX((configThird.labelHeight * 15F));
            root.addView(pageindicatorview);

            // The animated icon is added only on the live page. Its size arguments are screenWidth
            // / 6 and screenWidth / 10 (180 and 108 for 1080), its x is 0, its y is 51% of
            // iconPadding (1020 for 2000), and its color is "#" plus pageTitle.
            if(!configThird.isDragging)
            {
                // The animated icon goes into a wrap-content (-2) container, which is added to
                // root as a single child.
                RelativeLayout relativelayout6 = new RelativeLayout(context);
                ViewHelper.setLayoutSize(-2, -2, relativelayout6);
                root.addView(relativelayout6);
                int k = configThird.screenWidth/6;
                int l = configThird.screenWidth/10;
                int i1 = (configThird.iconPadding * 51) / 100;
                String icon = "#"+configThird.pageTitle;
                int i9 = 0;
                LauncherUtils.addAnimatedIconView(relativelayout6, context, k, l, i9, i1, icon, "#FFFFFF", 0);
            }
            break;
        }

        case 1: // '\001'
        {
            // Same root setup as the default case, using configSecond.
            if(configSecond.isDragging)
            {
                RelativeLayout relativelayout = utilities.LauncherUtils.createWidgetView(configSecond.dockSize, context, configSecond.screenWidth, configSecond.iconPadding, configSecond.pageTitle, activity, configSecond.columnCount);
                root = relativelayout;
                root.setLayoutParams(new RelativeLayout.LayoutParams(configSecond.screenWidth, configSecond.iconPadding));
                root.setBackgroundColor(0);
                if(relativeLayout1!=null)
                root.addView(relativeLayout1);
            } else
            {
                RelativeLayout relativelayout1 = new RelativeLayout(context);
                root = relativelayout1;
                root.setLayoutParams(new RelativeLayout.LayoutParams(configSecond.screenWidth, -1));
            }

            // The clock is half the screen wide and 12% of iconPadding tall, placed at y = 50% of
            // iconPadding: 540 by 240 at y = 1000 for 1080 by 2000. Its color argument is the
            // fixed "FFFFFF", not the panel's pageTitle.
            int i14 = (configSecond.screenWidth * 50) / 100;
            int i15 = (configSecond.iconPadding * 12) / 100;
            int j15 = (configSecond.iconPadding * 50) / 100;
            RelativeLayout relativelayout3 = WidgetFactory.createActivityWidget(20, i14, i15, activity, context, configSecond.typeface, "FFFFFF", configSecond.isDragging);
            ViewHelper.setLayoutWithRule(i14, i15, relativelayout3, 14);
            float f15 = 0.0F + (float)j15;
            relativelayout3.setY(f15);
            int k15 = 0;
            relativelayout3.setBackgroundColor(k15);
            if (!configSecond.isDragging) {
                Launcher.callbackRegistry.resourceManager = (ClockWidgetCallback)relativelayout3;
            }
            root.addView(relativelayout3);
            // j2 divides before it multiplies, so 1080 / 80 truncates to 13 and j2 = 312 instead
            // of 324. k2 is 8% of iconPadding minus half of j2: 160 - 156 = 4 for iconPadding
            // 2000.
            int j2 = (configSecond.screenWidth/80) *24;
            int k2 = ((configSecond.iconPadding*8)/100) - (j2/2);
            Context context5 = context;
            String s9 = "3980c6";
            RelativeLayout relativelayout7 = WidgetFactory.createWidget(25, j2, j2, context5, configSecond.typeface, s9, configSecond.isDragging);
            // The rule value 11 equals RelativeLayout.ALIGN_PARENT_RIGHT.
            util.ViewHelper.layoutBackground(j2, j2, relativelayout7, 11, 0);
            float f7 = 0 + (float)k2;
            relativelayout7.setY(f7);
            // The cast needs createWidget to return a TypefaceAware view, and only the live page
            // stores it as wallpaperHolder.
            if (!configSecond.isDragging) {
                Launcher.callbackRegistry.wallpaperHolder = (TypefaceAware)relativelayout7;
            }
            root.addView(relativelayout7);

            // Variant 1 builds its BackgroundTask with an extra 0 argument, while variant 0 uses
            // the one-argument constructor. The synchronous path reads list entries 0 to 11.
            if(LauncherState.appList==null || LauncherState.appList.size()==0)
            new BackgroundTask(this, 0).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,new String[0]);
            else
            buildSecondIcons(LauncherState.appList);
            break;
        }

        case 0: // '\0'
        {
            // Same root setup as the other cases, using configFirst.
            if(configFirst.isDragging)
            {
                RelativeLayout relativelayout2 = utilities.LauncherUtils.createWidgetView(configFirst.dockSize, context, configFirst.screenWidth, configFirst.iconPadding, configFirst.pageTitle, activity, configFirst.columnCount);
                root = relativelayout2;
                root.setLayoutParams(new RelativeLayout.LayoutParams(configFirst.screenWidth, configFirst.iconPadding));
                root.setBackgroundColor(0);
                if(relativeLayout1!=null)
                root.addView(relativeLayout1);
            } else
            {
                RelativeLayout relativelayout3 = new RelativeLayout(context);
                root = relativelayout3;
                root.setLayoutParams(new RelativeLayout.LayoutParams(configFirst.screenWidth, -1));
            }

            Context context4 = context;
            int i9 = 80;
            // The clock is 80% of the width and 60% of iconPadding tall (864 by 1200 for 1080 by
            // 2000). It is centered horizontally and placed at y = 2% of iconPadding, which is 40.
            int j9 = (configFirst.screenWidth * i9) / 100;
            int k9 = (configFirst.iconPadding * 60) / 100;
            String s5 = configFirst.pageTitle;
            Typeface typeface5 = configFirst.typeface;
            boolean flag = configFirst.isDragging;
            RelativeLayout relativelayout5 = WidgetFactory.createActivityWidget(1, j9, k9, activity, context4, typeface5, s5, flag);
            int i10 = RelativeLayout.CENTER_HORIZONTAL;
            util.ViewHelper.layoutBackground(j9, k9, relativelayout5, i10, 0);
            float f4 = (configFirst.iconPadding * 2) / 100.0F;
            relativelayout5.setY(f4);
            if (!configFirst.isDragging) {
                Launcher.callbackRegistry.resourceManager = (ClockWidgetCallback)relativelayout5;
            }
            root.addView(relativelayout5);
            // The synchronous path reads list entries 0 to 23. With fewer than 24 entries,
            // List.get throws IndexOutOfBoundsException partway through, after some icons have
            // already been added.
            if(LauncherState.appList==null || LauncherState.appList.size()==0)
            new BackgroundTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,new String[0]);
            else
            buildFirstIcons(LauncherState.appList);

            break;
        }
        }
        // Returns the same object that is stored in root, which the build methods keep adding to.
        return root;
    }

    /**
     * Each value equals the first argument the matching decorate case passes to a widget factory:
     * 1 for variant 0, 25 for variant 1's createWidget call, and 52 for the rest.
     */
    @Override
    public  final int getColumnCount()
    {
        int i;
        switch(variant)
        {
        default:
            return i = 52;

        case 0: // '\0'
            return i=1;

        case 1: // '\001'
            return i=25;
        }
    }

    /**
     * Stores newConfig in the static field that the current variant reads and leaves the other two
     * fields alone. Because the fields are static, every instance with this variant sees the new
     * value.
     */
    @Override
    public final void applyState(PanelState newConfig)
    {
        switch(variant)
        {
        default:
            configThird = newConfig;
            break;
        case 0: // '\0'
            configFirst = newConfig;
            break;
        case 1: // '\001'
            configSecond = newConfig;
            break;
        }
    }

    @Override
    public final String getIconFont()
    {
        // Returns the same six-digit string that every makeStyle method sets as textColor.
        return "FFFFFF";
    }

    /**
     * Returns 39 for variants 0 and 1 and 29 otherwise. buildFirstIcons passes this value to
     * makeStyleFirst, which stores it as iconStyle, so every variant-0 icon gets iconStyle 39.
     */
    @Override
    public final int getTintAlpha()
    {
        byte byte0;
        switch(variant)
        {
        default:
            byte0 = 29;
            break;

        case 0: // '\0'
        case 1: // '\001'
            byte0 = 39;
            break;
        }
        return byte0;
    }

    /**
     * The dock is visible only for variant 1.
     */
    @Override
    public final boolean isDockVisible()
    {
        switch(variant)
        {
        default:
            return false;

        case 1: // '\001'
            return true;
        }
    }

    /**
     * Lays out 24 icons in four rows of six, taking list entry row * 6 + column, then adds two
     * labels, an animated icon on the live page, and a page indicator. root must come from
     * decorate, and the list needs at least 24 entries. The first three columns use themeColor
     * "000000"; the last three use "FFCD02", the string getThemeName returns for variant 0.
     */
    public final void buildFirstIcons(List iconPackList)
    {
        // i5 is the gap, 4% of the screen width (43 for 1080 after truncation). j5, the icon size,
        // comes from scaleRemainder. l5 equals j5, because j5 * 100 / 100 is exact as long as the
        // product does not overflow.
        int i5 = (configFirst.screenWidth * 4) / 100;
        // ai holds one rule, 12, the value of RelativeLayout.ALIGN_PARENT_BOTTOM. The same array
        // object is shared by every style built here, so changing it changes all of them.
        int ai[] = new int[1];
        ai[0] = 12;
        int j5 = DrawingUtils.scaleRemainder(i5,7,configFirst.screenWidth,6);
        int l5 = (j5 * 100) / 100;
        int j6 = i5;
        // Every row's y is derived from this 0 baseline, and the later rows use negative offsets.
        int row = 0;
        IconSettings apppackstyle9 = makeStyleFirst(j5,l5,j6,row,getTintAlpha(),ai,"000000");
        Context context7 = context;
        RelativeLayout relativelayout15 = root;
        Activity activity7 = activity;
        BadgedIconView relativelayout16 = LauncherUtils.createItemView(context7, activity7, (AppInfo)iconPackList.get(0), apppackstyle9, configFirst.pageIndex, host, configFirst.isDragging);
        // The first icon goes to addViewOffset together with root instead of a direct addView
        // call. The value it returns, row11, serves as the x of column 1 in every row.
        int row11 = util.ViewHelper.addViewOffset(relativelayout15, relativelayout16, i5, 2, j5);
        IconSettings apppackstyle10 = makeStyleFirst(j5,l5,row11,row,getTintAlpha(),ai,"000000");
        Context context8 = context;
        RelativeLayout relativelayout17 = root;
        Activity activity8 = activity;
        RelativeLayout relativelayout18 = LauncherUtils.createItemView(context8, activity8, (AppInfo)iconPackList.get(1), apppackstyle10, configFirst.pageIndex, host, configFirst.isDragging);
        relativelayout17.addView(relativelayout18);

        // Columns n = 2 to 5 sit at x = (n + 1) * i5 + n * j5. With i5 = 43 and an example j5 of
        // 100, that gives 329, 472, 615 and 758, so each icon is preceded by one gap.
        int i2 = i5 * 3;
        int k6 = j5 * 2 + i2;
        IconSettings apppackstyle14 = makeStyleFirst(j5,l5,k6,row,getTintAlpha(),ai,"000000");
        Context context9 = context;
        RelativeLayout relativelayout21 = root;
        Activity activity9 = activity;
        RelativeLayout relativelayout22 = LauncherUtils.createItemView(context9, activity9, (AppInfo)iconPackList.get(2), apppackstyle14, configFirst.pageIndex, host, configFirst.isDragging);
        relativelayout21.addView(relativelayout22);

        int row17 = (i5 * 4) + (j5 * 3);
        IconSettings apppackstyle18 = makeStyleFirst(j5,l5,row17,row,getTintAlpha(),ai,"FFCD02");
        Context context10 = context;
        RelativeLayout relativelayout25 = root;
        Activity activity10 = activity;
        RelativeLayout relativelayout26 = LauncherUtils.createItemView(context10, activity10, (AppInfo)iconPackList.get(3), apppackstyle18, configFirst.pageIndex, host, configFirst.isDragging);
        relativelayout25.addView(relativelayout26);
        int row20 = (i5 * 5) + (j5 * 4);
        IconSettings apppackstyle22 = makeStyleFirst(j5,l5,row20,row,getTintAlpha(),ai,"FFCD02");
        Context context11 = context;
        RelativeLayout relativelayout29 = root;
        Activity activity11 = activity;
        RelativeLayout relativelayout30     = LauncherUtils.createItemView(context11, activity11, (AppInfo)iconPackList.get(4), apppackstyle22, configFirst.pageIndex, host, configFirst.isDragging);
        relativelayout29.addView(relativelayout30);
        int row23 = (i5 * 6) + (j5 * 5);
        IconSettings apppackstyle26 = makeStyleFirst(j5,l5,row23,row,getTintAlpha(),ai,"FFCD02");
        Context context12 = context;
        RelativeLayout relativelayout33 = root;
        Activity activity12 = activity;
        RelativeLayout relativelayout34 = LauncherUtils.createItemView(context12, activity12, (AppInfo)iconPackList.get(5), apppackstyle26, configFirst.pageIndex, host, configFirst.isDragging);
        relativelayout33.addView(relativelayout34);

        // -iconPadding * 8 / 100 is evaluated as (-iconPadding * 8) / 100, which is -160 for
        // iconPadding 2000. This row reuses the same six x values.
        int i6 = -configFirst.iconPadding*8/100;
        IconSettings apppackstyle29 = makeStyleFirst(j5,l5,j6,i6,getTintAlpha(),ai,"000000");
        Context context13 = context;
        RelativeLayout relativelayout37 = root;
        Activity activity13 = activity;
        RelativeLayout relativelayout38 = LauncherUtils.createItemView(context13, activity13, (AppInfo)iconPackList.get(6), apppackstyle29, configFirst.pageIndex, host, configFirst.isDragging);
        relativelayout37.addView(relativelayout38);
        IconSettings apppackstyle30 = makeStyleFirst(j5,l5,row11,i6,getTintAlpha(),ai,"000000");
        Context context14 = context;
        RelativeLayout relativelayout39 = root;
        Activity activity14 = activity;
        RelativeLayout relativelayout40 = LauncherUtils.createItemView(context14, activity14, (AppInfo)iconPackList.get(7), apppackstyle30, configFirst.pageIndex, host, configFirst.isDragging);
        relativelayout39.addView(relativelayout40);

        IconSettings apppackstyle34 = makeStyleFirst(j5,l5,k6,i6,getTintAlpha(),ai,"000000");
        Context context15 = context;
        RelativeLayout relativelayout45 = root;
        Activity activity15 = activity;
        RelativeLayout relativelayout46 = LauncherUtils.createItemView(context15, activity15, (AppInfo)iconPackList.get(8), apppackstyle34, configFirst.pageIndex, host, configFirst.isDragging);
        relativelayout45.addView(relativelayout46);

        IconSettings apppackstyle38 = makeStyleFirst(j5,l5,row17,i6,getTintAlpha(),ai,"FFCD02");
        Context context16 = context;
        RelativeLayout relativelayout49 = root;
        Activity activity16 = activity;
        RelativeLayout relativelayout50 = LauncherUtils.createItemView(context16, activity16, (AppInfo)iconPackList.get(9), apppackstyle38, configFirst.pageIndex, host, configFirst.isDragging);
        relativelayout49.addView(relativelayout50);
        IconSettings apppackstyle42 = makeStyleFirst(j5,l5,row20,i6,getTintAlpha(),ai,"FFCD02");
        Context context17 = context;
        RelativeLayout relativelayout53 = root;
        Activity activity17 = activity;
        RelativeLayout relativelayout54 = LauncherUtils.createItemView(context17, activity17, (AppInfo)iconPackList.get(10), apppackstyle42, configFirst.pageIndex, host, configFirst.isDragging);
        relativelayout53.addView(relativelayout54);

        IconSettings apppackstyle46 = makeStyleFirst(j5,l5,row23,i6,getTintAlpha(),ai,"FFCD02");
        Context context18 = context;
        RelativeLayout relativelayout57 = root;
        Activity activity18 = activity;
        RelativeLayout relativelayout58 = LauncherUtils.createItemView(context18, activity18, (AppInfo)iconPackList.get(11), apppackstyle46, configFirst.pageIndex, host, configFirst.isDragging);
        relativelayout57.addView(relativelayout58);

        // The third and fourth row positions step on from i6 and then from row49 through
        // subtractScaled, each with the 8 / 100 factor; that helper decides the exact step.
        int row49 = ViewHelper.subtractScaled(configFirst.iconPadding, 8, 100, i6);
        IconSettings apppackstyle50 = makeStyleFirst(j5,l5,j6,row49,getTintAlpha(),ai,"000000");
        Context context28 = context;
        RelativeLayout relativelayout73 = root;
        Activity activity28 = activity;
        RelativeLayout relativelayout74 = LauncherUtils.createItemView(context28, activity28, (AppInfo)iconPackList.get(12), apppackstyle50, configFirst.pageIndex, host, configFirst.isDragging);
        relativelayout73.addView(relativelayout74);

        IconSettings apppackstyle52 = makeStyleFirst(j5,l5,row11,row49,getTintAlpha(),ai,"000000");
        Context context29 = context;
        RelativeLayout relativelayout77 = root;
        Activity activity29 = activity;
        RelativeLayout relativelayout78 = LauncherUtils.createItemView(context29, activity29, (AppInfo)iconPackList.get(13), apppackstyle52, configFirst.pageIndex, host, configFirst.isDragging);
        relativelayout77.addView(relativelayout78);

        IconSettings apppackstyle54 = makeStyleFirst(j5,l5,k6,row49,getTintAlpha(),ai,"000000");
        Context context30 = context;
        RelativeLayout relativelayout81 = root;
        Activity activity30 = activity;
        RelativeLayout relativelayout82 = LauncherUtils.createItemView(context30, activity30, (AppInfo)iconPackList.get(14), apppackstyle54, configFirst.pageIndex, host, configFirst.isDragging);
        relativelayout81.addView(relativelayout82);

        IconSettings apppackstyle56 = makeStyleFirst(j5,l5,row17,row49,getTintAlpha(),ai,"FFCD02");
        Context context31 = context;
        RelativeLayout relativelayout85 = root;
        Activity activity31 = activity;
        RelativeLayout relativelayout86 = LauncherUtils.createItemView(context31, activity31, (AppInfo)iconPackList.get(15), apppackstyle56, configFirst.pageIndex, host, configFirst.isDragging);
        relativelayout85.addView(relativelayout86);

        IconSettings apppackstyle58 = makeStyleFirst(j5,l5,row20,row49,getTintAlpha(),ai,"FFCD02");
        Context context32 = context;
        RelativeLayout relativelayout89 = root;
        Activity activity32 = activity;
        RelativeLayout relativelayout90 = LauncherUtils.createItemView(context32, activity32, (AppInfo)iconPackList.get(16), apppackstyle58, configFirst.pageIndex, host, configFirst.isDragging);
        relativelayout89.addView(relativelayout90);

        IconSettings apppackstyle60 = makeStyleFirst(j5,l5,row23,row49,getTintAlpha(),ai,"FFCD02");
        Context context33 = context;
        RelativeLayout relativelayout93 = root;
        Activity activity33 = activity;
        RelativeLayout relativelayout94 = LauncherUtils.createItemView(context33, activity33, (AppInfo)iconPackList.get(17), apppackstyle60, configFirst.pageIndex, host, configFirst.isDragging);
        relativelayout93.addView(relativelayout94);

        int row65 = ViewHelper.subtractScaled(configFirst.iconPadding, 8, 100, row49);
        IconSettings apppackstyle66 = makeStyleFirst(j5,l5,j6,row65,getTintAlpha(),ai,"000000");
        Context context38 = context;
        RelativeLayout relativelayout113 = root;
        Activity activity38 = activity;
        RelativeLayout relativelayout114 = LauncherUtils.createItemView(context38, activity38, (AppInfo)iconPackList.get(18), apppackstyle66, configFirst.pageIndex, host, configFirst.isDragging);
        relativelayout113.addView(relativelayout114);

        IconSettings apppackstyle68 = makeStyleFirst(j5,l5,row11,row65,getTintAlpha(),ai,"000000");
        Context context39 = context;
        RelativeLayout relativelayout117 = root;
        Activity activity39 = activity;
        RelativeLayout relativelayout118 = LauncherUtils.createItemView(context39, activity39, (AppInfo)iconPackList.get(19), apppackstyle68, configFirst.pageIndex, host, configFirst.isDragging);
        relativelayout117.addView(relativelayout118);

        IconSettings apppackstyle70 = makeStyleFirst(j5,l5,k6,row65,getTintAlpha(),ai,"000000");
        Context context40 = context;
        RelativeLayout relativelayout121 = root;
        Activity activity40 = activity;
        RelativeLayout relativelayout122 = LauncherUtils.createItemView(context40, activity40, (AppInfo)iconPackList.get(20), apppackstyle70, configFirst.pageIndex, host, configFirst.isDragging);
        relativelayout121.addView(relativelayout122);

        IconSettings apppackstyle72 = makeStyleFirst(j5,l5,row17,row65,getTintAlpha(),ai,"FFCD02");
        Context context41 = context;
        RelativeLayout relativelayout125 = root;
        Activity activity41 = activity;
        RelativeLayout relativelayout126 = LauncherUtils.createItemView(context41, activity41, (AppInfo)iconPackList.get(21), apppackstyle72, configFirst.pageIndex, host, configFirst.isDragging);
        relativelayout125.addView(relativelayout126);

        IconSettings apppackstyle74 = makeStyleFirst(j5,l5,row20,row65,getTintAlpha(),ai,"FFCD02");
        Context context42 = context;
        RelativeLayout relativelayout129 = root;
        Activity activity42 = activity;
        RelativeLayout relativelayout130 = LauncherUtils.createItemView(context42, activity42, (AppInfo)iconPackList.get(22), apppackstyle74, configFirst.pageIndex, host, configFirst.isDragging);
        relativelayout129.addView(relativelayout130);

        IconSettings apppackstyle76 = makeStyleFirst(j5,l5,row23,row65,getTintAlpha(),ai,"FFCD02");
        Context context43 = context;
        RelativeLayout relativelayout133 = root;
        Activity activity43 = activity;
        RelativeLayout relativelayout134 = LauncherUtils.createItemView(context43, activity43, (AppInfo)iconPackList.get(23), apppackstyle76, configFirst.pageIndex, host, configFirst.isDragging);
        relativelayout133.addView(relativelayout134);

        // The label spans half the screen, is l5 tall and is bottom-aligned, at y = row65 minus 8%
        // of iconPadding. Its rule is added after setLayoutParams; it still applies because the
        // view keeps the same params object and is added to root afterwards.
        Context context45 = context;
        Activity activity45 = activity;
        float f72 = configFirst.screenWidth / 2.0F;
        Typeface typeface3 = configFirst.typeface;
        boolean flag3 = configFirst.isDragging;
        LabelView2 lable = new LabelView2(f72, l5, activity45, context45, typeface3, flag3);
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(configFirst.screenWidth/2, l5);
        lable.setLayoutParams(layoutParams1);
        layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        int j77 = 0;
        lable.setBackgroundColor(j77);
        float f75 = (float)row65;
        float f76 = (float)(8*configFirst.iconPadding)/100F;
        float f77 = f75 - f76;
        lable.setY(f77);
        // Only the live page registers the label as an item listener.
        if(!configFirst.isDragging)
        Launcher.callbackRegistry.addItemListener(lable);

        root.addView(lable);

        // The drawer label takes the right third of the screen at the same y as the other label.
        // Its click listener, ClickDispatcher with code 11, is attached even while dragging.
        int i77 = configFirst.screenWidth/3;
        AppDrawerLabel drawerlabel = new AppDrawerLabel(i77, l5, context, configFirst.typeface);
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(configFirst.screenWidth/3, l5);
        drawerlabel.setLayoutParams(layoutParams2);
        layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        int k77 = 0;
        drawerlabel.setBackgroundColor(k77);
        float f78 = (float)row65;
        float f79 = (float)(8*configFirst.iconPadding)/100F;
        float f80 = f78 - f79;
        drawerlabel.setY(f80);
        if(!configFirst.isDragging)
        Launcher.callbackRegistry.addItemListener(drawerlabel);
        root.addView(drawerlabel);
        drawerlabel.setOnClickListener(new ClickDispatcher(this, 11));

        // For 1080 by 2000, the sizes are a1 = 216 and b1 = 135, y is c1 = 500, and x is
        // screenWidth - a1 = 864. The final argument is 180, and the color is "#" plus
        // getThemeName().
        if(!configFirst.isDragging)
        {
            RelativeLayout layout = new RelativeLayout(context);
            ViewHelper.setLayoutSize(-2, -2, layout);
            root.addView(layout);
            int a1 = configFirst.screenWidth/5;
            int b1 = configFirst.screenWidth/8;
            int c1 = (configFirst.iconPadding) / 4;
            String icon = "#"+getThemeName();
            String magic = "#FFFFFF";
            int d = 180;
            int e = configFirst.screenWidth - a1;
            LauncherUtils.addAnimatedIconView(layout, context, a1, b1, e, c1, icon,magic, d);
        }

        // The indicator is bottom-aligned and centered with a bottom margin of one label height,
        // then moved by setY.
        View pageindicatorview = new PageIndicator(context, configFirst.screenWidth/2,(configFirst.labelHeight*2),0,"FFFFFF");
        RelativeLayout.LayoutParams marginlayoutparams = new RelativeLayout.LayoutParams(configFirst.screenWidth/2,(configFirst.labelHeight*2));
        marginlayoutparams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        marginlayoutparams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        marginlayoutparams.setMargins(0, 0, 0, configFirst.labelHeight);
        pageindicatorview.setLayoutParams(marginlayoutparams);
        pageindicatorview.setBackgroundColor(Color.parseColor("#00000000"));
        // The offset is computed as an int and then widened to float: -(4 * j5 + 3 * i5), which is
        // -529 for j5 = 100 and i5 = 43.
        float f161 = -j5 * 4 - i2;
        pageindicatorview.setY(f161);

        root.addView(pageindicatorview);

    }

    /**
     * Lays out 12 icons in two rows of six from list entries 0 to 11, then adds a full-width
     * search wheel and, on the live page, an animated icon. Each column has its own themeColor,
     * repeated in both rows. root must come from decorate.
     */
    public final void buildSecondIcons(List iconPackList)
    {
        int ai5[] = new int[1];
        ai5[0] = 12;
        // i10 is the gap, 5% of the width (54 for 1080). row5 is the icon size from
        // scaleRemainder, and j10 equals it.
        int i10 = (configSecond.screenWidth*5/100);
        int row5 = DrawingUtils.scaleRemainder(i10,7,configSecond.screenWidth,6);
        int j10 = (row5 * 100) / 100;
        // first line
        int i11 = i10;
        // The first row's y is -(2 * gap + size) and the second row's is -(3 * gap + 2 * size),
        // one gap plus one icon further. With i10 = 54 and a size of 100, these are -208 and -362.
        int k11 = -i10*2 - row5;

        IconSettings apppackstyle73 = makeStyleSecond(row5,j10,i11,k11,ai5,"3980c6");
        Context context25 = context;
        RelativeLayout relativelayout45 = root;
        Activity activity15 = activity;
        // The page index passed here is apppackstyle73.iconStyle, which makeStyleSecond always sets to
        // 6. The other two layouts pass their config's pageIndex instead.
        BadgedIconView relativelayout46 = LauncherUtils.createItemView(context25, activity15, (AppInfo)iconPackList.get(0), apppackstyle73, apppackstyle73.iconStyle, host, configSecond.isDragging);
        // As in the other layouts, the value returned for the first icon is reused as the x of
        // column 1 in both rows.
        int addViewOffsets1 = util.ViewHelper.addViewOffset(relativelayout45, relativelayout46, i10, 2, row5);

        IconSettings apppackstyle74 = makeStyleSecond(row5,j10,addViewOffsets1,k11,ai5,"002699");
        RelativeLayout relativelayout37 = root;
        Context context22 = context;
        Activity activity12 = activity;
        RelativeLayout relativelayout38 = LauncherUtils.createItemView(context22, activity12, (AppInfo)iconPackList.get(1), apppackstyle74, apppackstyle74.iconStyle, host, configSecond.isDragging);
        relativelayout37.addView(relativelayout38);

        // Columns 2 to 5 follow (n + 1) * gap + n * size. h5 adds a sixth column at 6 * gap + 5 *
        // size, which is 824 for the example numbers.
        int i4 = row5 * 2;
        int h2 = i10 * 3 + i4;

        IconSettings apppackstyle71 = makeStyleSecond(row5,j10,h2,k11,ai5,"cce6ff");
        RelativeLayout relativelayout33 = root;
        Context context20 = context;
        Activity activity10 = activity;

        RelativeLayout relativelayout34 = LauncherUtils.createItemView(context20, activity10, (AppInfo)iconPackList.get(2), apppackstyle71, apppackstyle71.iconStyle, host, configSecond.isDragging);
        relativelayout33.addView(relativelayout34);

        int h3 = row5 * 3 + i10 * 4;

        IconSettings apppackstyle72 = makeStyleSecond(row5,j10,h3,k11,ai5,"13b6ec");
        RelativeLayout relativelayout35 = root;
        Context context21 = context;
        Activity activity11 = activity;
        RelativeLayout relativelayout36 = LauncherUtils.createItemView(context21, activity11, (AppInfo)iconPackList.get(3), apppackstyle72, apppackstyle72.iconStyle, host, configSecond.isDragging);
        relativelayout35.addView(relativelayout36);

        int h4 = row5 * 4 + i10 * 5;

        IconSettings apppackstyle77 = makeStyleSecond(row5,j10,h4,k11,ai5,"001a66");
        RelativeLayout relativelayout47 = root;
        Context context26 = context;
        Activity activity16 = activity;
        RelativeLayout relativelayout48 = LauncherUtils.createItemView(context26, activity16, (AppInfo)iconPackList.get(4), apppackstyle77, apppackstyle77.iconStyle, host, configSecond.isDragging);
        relativelayout47.addView(relativelayout48);

        int h5 = row5 * 5 + i10 * 6;

        IconSettings apppackstyle78 = makeStyleSecond(row5,j10,h5,k11,ai5,"99ccff");
        RelativeLayout relativelayout49 = root;
        Context context27 = context;
        Activity activity17 = activity;
        RelativeLayout relativelayout50 = LauncherUtils.createItemView(context27, activity17, (AppInfo)iconPackList.get(5), apppackstyle78, apppackstyle78.iconStyle, host, configSecond.isDragging);
        relativelayout49.addView(relativelayout50);

        // second line
        int k13Sec = -i10 * 3 - i4;
        int i13Sec = i10;

        IconSettings apppackstyle86 = makeStyleSecond(row5,j10,i13Sec,k13Sec,ai5,"3980c6");
        RelativeLayout relativelayout58 = root;
        Context context33 = context;
        Activity activity28 = activity;
        RelativeLayout relativelayout59 = LauncherUtils.createItemView(context33, activity28, (AppInfo)iconPackList.get(6), apppackstyle86, apppackstyle86.iconStyle, host, configSecond.isDragging);
        relativelayout58.addView(relativelayout59);

        IconSettings apppackstyle87 = makeStyleSecond(row5,j10,addViewOffsets1,k13Sec,ai5,"002699");
        RelativeLayout relativelayout60 = root;
        Context context34 = context;
        Activity activity29 = activity;
        RelativeLayout relativelayout61 = LauncherUtils.createItemView(context34, activity29, (AppInfo)iconPackList.get(7), apppackstyle87, apppackstyle87.iconStyle, host, configSecond.isDragging);
        relativelayout60.addView(relativelayout61);

        IconSettings apppackstyle88 = makeStyleSecond(row5,j10,h2,k13Sec,ai5,"cce6ff");
        RelativeLayout relativelayout62 = root;
        Context context35 = context;
        Activity activity30 = activity;
        RelativeLayout relativelayout63 = LauncherUtils.createItemView(context35, activity30, (AppInfo)iconPackList.get(8), apppackstyle88, apppackstyle88.iconStyle, host, configSecond.isDragging);
        relativelayout62.addView(relativelayout63);

        IconSettings apppackstyle89 = makeStyleSecond(row5,j10,h3,k13Sec,ai5,"13b6ec");
        RelativeLayout relativelayout64 = root;
        Context context36 = context;
        Activity activity31 = activity;
        RelativeLayout relativelayout65 = LauncherUtils.createItemView(context36, activity31, (AppInfo)iconPackList.get(9), apppackstyle89, apppackstyle89.iconStyle, host, configSecond.isDragging);
        relativelayout64.addView(relativelayout65);

        IconSettings apppackstyle90 = makeStyleSecond(row5,j10,h4,k13Sec,ai5,"001a66");
        RelativeLayout relativelayout66 = root;
        Context context37 = context;
        Activity activity32 = activity;
        RelativeLayout relativelayout67 = LauncherUtils.createItemView(context37, activity32, (AppInfo)iconPackList.get(10), apppackstyle90, apppackstyle90.iconStyle, host, configSecond.isDragging);
        relativelayout66.addView(relativelayout67);

        IconSettings apppackstyle91 = makeStyleSecond(row5,j10,h5,k13Sec,ai5,"99ccff");
        RelativeLayout relativelayout68 = root;
        Context context38 = context;
        Activity activity33 = activity;
        RelativeLayout relativelayout69 = LauncherUtils.createItemView(context38, activity33, (AppInfo)iconPackList.get(11), apppackstyle91, apppackstyle91.iconStyle, host, configSecond.isDragging);
        relativelayout68.addView(relativelayout69);

        // The search wheel is full-width and j10 tall, bottom-aligned at y = -i10 (-54 for 1080).
        // Its ClickDispatcher, with code 12, is attached whether or not the page is dragging.
        Context context24 = context;
        int i86 = configSecond.screenWidth;
        Typeface typeface2 = configSecond.typeface;
        SearchWheelView widgetFace3 = new SearchWheelView(context24,i86,j10,typeface2);
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(configSecond.screenWidth, j10);
        widgetFace3.setLayoutParams(layoutParams2);
        layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        int j84 = 0;
        widgetFace3.setBackgroundColor(j84);
        float f84 = (float)(-i10);
        widgetFace3.setY(f84);
        if(!configSecond.isDragging)
        Launcher.callbackRegistry.addItemListener(widgetFace3);
        root.addView(widgetFace3);
        widgetFace3.setOnClickListener(new ClickDispatcher(this, 12));

        // Same animated icon as variant 0: sizes screenWidth / 5 and / 8, x = screenWidth - a1, y
        // = iconPadding / 4, final argument 180.
        if(!configSecond.isDragging)
        {
            RelativeLayout layout = new RelativeLayout(context);
            ViewHelper.setLayoutSize(-2, -2, layout);
            root.addView(layout);
            int a1 = configSecond.screenWidth/5;
            int b1 = configSecond.screenWidth/8;
            int c1 = configSecond.iconPadding/4;
            String icon = "#"+getThemeName();
            String magic = "#FFFFFF";
            int d = 180;
            int e = configSecond.screenWidth - a1;
            LauncherUtils.addAnimatedIconView(layout, context, a1, b1, e, c1, icon,magic, d);
        }

    }

    /**
     * Lays out two rows of five icons from list entries 0 to 9, then adds a search box 90% of the
     * width. Unlike the other layouts, every style here takes its color and iconStyle from
     * configThird.
     */
    public final void buildThirdIcons(List iconPackList)
    {
        // i5 is the gap, and j5 comes from scaleRemainder with 6 and 5 instead of 7 and 6. i2 is
        // the negative gap, so row0 = -2 * i5, which is -86 for 1080.
        int i5 = (configThird.screenWidth * 4) / 100;
        int ai[] = new int[1];
        ai[0] = 12;
        int j5 = DrawingUtils.scaleRemainder(i5,6,configThird.screenWidth,5);
        int l5 = (j5 * 100) / 100;
        int i2 = -i5;
        int row0 = i2 * 2;

        IconSettings apppackstyle1 = makeStyleThird(j5,l5,i5,row0,ai);
        BadgedIconView relativelayout1 = LauncherUtils.createItemView(context, activity, (AppInfo)iconPackList.get(0), apppackstyle1, configThird.pageIndex, host, configThird.isDragging);
        // The value returned here, col1, is the x of column 1 in both rows.
        int col1 = util.ViewHelper.addViewOffset(root, relativelayout1, i5, 2, j5);

        IconSettings apppackstyle2 = makeStyleThird(j5,l5,col1,row0,ai);
        RelativeLayout relativelayout2 = LauncherUtils.createItemView(context, activity, (AppInfo)iconPackList.get(1), apppackstyle2, configThird.pageIndex, host, configThird.isDragging);
        root.addView(relativelayout2);

        // Columns 2 to 4 follow (n + 1) * i5 + n * j5, the same rule as the other layouts.
        int col2 = j5 * 2 + i5 * 3;
        IconSettings apppackstyle3 = makeStyleThird(j5,l5,col2,row0,ai);
        RelativeLayout relativelayout3 = LauncherUtils.createItemView(context, activity, (AppInfo)iconPackList.get(2), apppackstyle3, configThird.pageIndex, host, configThird.isDragging);
        root.addView(relativelayout3);

        int col3 = j5 * 3 + i5 * 4;
        IconSettings apppackstyle4 = makeStyleThird(j5,l5,col3,row0,ai);
        RelativeLayout relativelayout4 = LauncherUtils.createItemView(context, activity, (AppInfo)iconPackList.get(3), apppackstyle4, configThird.pageIndex, host, configThird.isDragging);
        root.addView(relativelayout4);

        int col4 = j5 * 4 + i5 * 5;
        IconSettings apppackstyle5 = makeStyleThird(j5,l5,col4,row0,ai);
        RelativeLayout relativelayout5 = LauncherUtils.createItemView(context, activity, (AppInfo)iconPackList.get(4), apppackstyle5, configThird.pageIndex, host, configThird.isDragging);
        root.addView(relativelayout5);

        // row1 is one gap plus one icon further than row0. With i5 = 43 and l5 = 100, row1 = -129
        // - 100 = -229.
        int row1 = i2 * 3 - l5;
        IconSettings apppackstyle6 = makeStyleThird(j5,l5,i5,row1,ai);
        RelativeLayout relativelayout6 = LauncherUtils.createItemView(context, activity, (AppInfo)iconPackList.get(5), apppackstyle6, configThird.pageIndex, host, configThird.isDragging);
        root.addView(relativelayout6);

        IconSettings apppackstyle7 = makeStyleThird(j5,l5,col1,row1,ai);
        RelativeLayout relativelayout7 = LauncherUtils.createItemView(context, activity, (AppInfo)iconPackList.get(6), apppackstyle7, configThird.pageIndex, host, configThird.isDragging);
        root.addView(relativelayout7);

        IconSettings apppackstyle8 = makeStyleThird(j5,l5,col2,row1,ai);
        RelativeLayout relativelayout8 = LauncherUtils.createItemView(context, activity, (AppInfo)iconPackList.get(7), apppackstyle8, configThird.pageIndex, host, configThird.isDragging);
        root.addView(relativelayout8);

        IconSettings apppackstyle9 = makeStyleThird(j5,l5,col3,row1,ai);
        RelativeLayout relativelayout9 = LauncherUtils.createItemView(context, activity, (AppInfo)iconPackList.get(8), apppackstyle9, configThird.pageIndex, host, configThird.isDragging);
        root.addView(relativelayout9);

        IconSettings apppackstyle10 = makeStyleThird(j5,l5,col4,row1,ai);
        RelativeLayout relativelayout10 = LauncherUtils.createItemView(context, activity, (AppInfo)iconPackList.get(9), apppackstyle10, configThird.pageIndex, host, configThird.isDragging);
        root.addView(relativelayout10);

        // The box is 90% of the width and 6% of iconPadding tall: 972 by 120 for 1080 by 2000.
        // boxColor is "80" placed in front of pageTitle.
        int boxWidth = configThird.screenWidth * 90 / 100;
        int boxHeight = configThird.iconPadding * 6 / 100;
        Context context10 = context;
        Activity activity10 = activity;
        String boxColor = "80" + configThird.pageTitle;
        Typeface typeface10 = configThird.typeface;
        boolean flag10 = configThird.isDragging;
        SearchBox searchBox = new SearchBox(context10);
        searchBox.hintText = "";
        searchBox.boxColor = boxColor;
        searchBox.typeface = typeface10;
        searchBox.viewContext = context10;
        // size the search box and prepare its paint, outline and icons
        if (boxWidth != 0 || boxHeight != 0)
        {
            // This setup runs unless both dimensions are zero. In that case paint, path and both
            // icons stay unset, and hintText keeps the value assigned above.
            searchBox.boxWidth = boxWidth;
            searchBox.boxHeight = boxHeight;
            // The corner radius is width / 40, and the padding is 5/4 of it: 24 and 30 for a
            // 972-wide box. The path effect rounds corners with three times the radius, 72.
            searchBox.cornerRadius = boxWidth / 40;
            searchBox.padding = searchBox.cornerRadius * 5 / 4;
            searchBox.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            searchBox.paint.setTypeface(typeface10);
            searchBox.paint.setFakeBoldText(true);
            float corner = searchBox.cornerRadius * 3;
            searchBox.cornerEffect = new CornerPathEffect(corner);
            searchBox.path = new Path();
            searchBox.hintText = context10.getResources().getString(R.string.search);
            Resources resources = searchBox.getResources();
            Resources.Theme theme = context10.getTheme();
            // Both drawables are loaded with the context's theme through ResourcesCompat.
            searchBox.searchIcon = ResourcesCompat.getDrawable(resources, R.drawable.search, theme);
            searchBox.googleIcon = ResourcesCompat.getDrawable(searchBox.getResources(), R.drawable.com_google_android_googlequicksearchbox, context10.getTheme());
        }
        if (!flag10)
        {
            // The touch handler, with code 18, is attached only when the page is not dragging.
            searchBox.setOnTouchListener(new ButtonTouchHandler(searchBox, context10, boxWidth, boxHeight, context10, activity10, 18));
        }
        RelativeLayout.LayoutParams searchParams = new RelativeLayout.LayoutParams(boxWidth, boxHeight);
        searchBox.setLayoutParams(searchParams);
        searchParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        searchParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        searchBox.setBackgroundColor(0);
        // y = 4 * i2 - 2 * l5, which is -(4 * i5 + 2 * l5): -372 for i5 = 43 and l5 = 100.
        searchBox.setY(i2 * 4 - l5 * 2);
        if(!configThird.isDragging)
        Launcher.callbackRegistry.addItemListener(searchBox);
        root.addView(searchBox);
    }

    /**
     * Builds IconSettings for variant 0 from configFirst: size i1 by j1 at x k1 and y l1, with
     * iconStyle i2 and themeColor labels. The percentages are 90, 90 and 70, labels are hidden,
     * and click and long-click are enabled. Each call returns a new object, but rules refers to
     * the caller's array.
     */
    public final IconSettings makeStyleFirst(int i1, int j1, int k1, int l1, int i2, int ai2[],  String labels)
    {

        IconSettings apppackstyle1 = new IconSettings();
        apppackstyle1.width = i1;
        apppackstyle1.height = j1;
        apppackstyle1.labelHeight = configFirst.labelHeight;
        apppackstyle1.widthPercent = 90;
        apppackstyle1.heightPercent = 90;
        apppackstyle1.labelPercent = 70;
        apppackstyle1.textSize = configFirst.textColor;
        apppackstyle1.textColor = "FFFFFF";
        apppackstyle1.typeface = configFirst.typeface;
        int l9 = i2;
        apppackstyle1.iconStyle = l9;
        apppackstyle1.themeColor = labels;
        apppackstyle1.showLabel = false;
        apppackstyle1.x = k1;
        apppackstyle1.y = l1;
        apppackstyle1.iconPercent = 70;
        apppackstyle1.rules = ai2;
        apppackstyle1.clickEnabled = true;
        apppackstyle1.longClickEnabled = true;
        return apppackstyle1;

    }

    /**
     * Same shape as makeStyleFirst, except iconStyle comes from configThird.pageIndex and
     * themeColor from configThird.pageTitle, so every icon in this layout shares one color.
     */
    public final IconSettings makeStyleThird(int i1, int j1, int k1, int l1, int ai2[])
    {

        IconSettings apppackstyle1 = new IconSettings();
        apppackstyle1.width = i1;
        apppackstyle1.height = j1;
        apppackstyle1.labelHeight = configThird.labelHeight;
        apppackstyle1.widthPercent = 90;
        apppackstyle1.heightPercent = 90;
        apppackstyle1.labelPercent = 70;
        apppackstyle1.textSize = configThird.textColor;
        apppackstyle1.textColor = "FFFFFF";
        apppackstyle1.typeface = configThird.typeface;
        int l9 = configThird.pageIndex;
        apppackstyle1.iconStyle = l9;
        apppackstyle1.themeColor = configThird.pageTitle;
        apppackstyle1.showLabel = false;
        apppackstyle1.x = k1;
        apppackstyle1.y = l1;
        apppackstyle1.iconPercent = 70;
        apppackstyle1.rules = ai2;
        apppackstyle1.clickEnabled = true;
        apppackstyle1.longClickEnabled = true;
        return apppackstyle1;

    }

    /**
     * Differs from the other two in its 100% width and height, its 65% label and icon percentages,
     * and an iconStyle fixed at 6, which buildSecondIcons also passes as the page index.
     */
    public final IconSettings makeStyleSecond(int i1, int j1, int k1, int l1, int ai2[],  String labels)
    {

        IconSettings apppackstyle1 = new IconSettings();
        apppackstyle1.width = i1;
        apppackstyle1.height = j1;
        apppackstyle1.labelHeight = configSecond.labelHeight;
        apppackstyle1.widthPercent = 100;
        apppackstyle1.heightPercent = 100;
        apppackstyle1.labelPercent = 65;
        apppackstyle1.textSize = configSecond.textColor;
        apppackstyle1.textColor = "FFFFFF";
        apppackstyle1.typeface = configSecond.typeface;
        int l9 = 6;
        apppackstyle1.iconStyle = l9;
        apppackstyle1.themeColor = labels;
        apppackstyle1.showLabel = false;
        apppackstyle1.x = k1;
        apppackstyle1.y = l1;
        apppackstyle1.iconPercent = 65;
        apppackstyle1.rules = ai2;
        apppackstyle1.clickEnabled = true;
        apppackstyle1.longClickEnabled = true;
        return apppackstyle1;

    }

    /**
     * This method and the init, apply and reload overrides that follow all have empty bodies, so
     * calling them on this page has no effect.
     */
    @Override
    public final void applyColors()
    {

    }

    @Override
    public final void initAnimation()
    {

    }

    @Override
    public  final void loadDefaults()
    {

    }

    @Override
    public final void initBackground()
    {

    }

    @Override
    public final void initLabelScale()
    {

    }

    @Override
    public final void initScale()
    {

    }

    @Override
    public final void initSpacing()
    {

    }

    @Override
    public final void initIcons()
    {

    }

    @Override
    public final void initColumns()
    {

    }

    @Override
    public final void initPreview()
    {

    }

    @Override
    public final void initLabels()
    {

    }

    @Override
    public final void applyLayout()
    {

    }

    @Override
    public final void reloadTheme()
    {

    }

    @Override
    public final void applyTheme()
    {

    }

    @Override
    public final String getFontName()
    {
        // The StringBuilder only wraps the literal, so the result is that asset path under fonts/,
        // the same for every variant.
        return (new StringBuilder("fonts/Alata-Regular.ttf")).toString();

    }

    @Override
    public final void initFonts()
    {

    }

    /**
     * These flag getters are constant for all variants; of them, only isStatusBarHidden returns
     * true.
     */
    @Override
    public final boolean isLocked()
    {

        return false;
    }

    @Override
    public final boolean isShowingLabels()
    {
        return false;
    }

    @Override
    public final boolean isSearchShown()
    {
        return false;
    }

    @Override
    public final boolean isDragAllowed()
    {
        return false;
    }

    @Override
    public final boolean isStatusBarHidden()
    {
        return true;
    }

    @Override
    public final boolean isAnimationEnabled()
    {
        return false;
    }

    @Override
    public final int getPageCount()
    {
        // The page count is 2 for every variant.
        return 2;
    }

    /**
     * Returns the same values as getRowGap: 65 for variant 1 and 55 otherwise.
     */
    @Override
    public final int getColorIndex()
    {
        int index;
        switch(variant)
        {
            default:
                return index = 55;

            case 1: // '\001'
                return index = 65;
        }
    }

    /**
     * All three branches return getThemeName(), so the result always equals it.
     */
    @Override
    public final String getBackgroundPath()
    {
        String BackgroundPath;
        switch(variant)
        {
            default:
                return BackgroundPath = getThemeName();

            case 1: // '\001'
                return BackgroundPath = getThemeName();

            case 0: // '\0'
                return BackgroundPath = getThemeName();
        }
    }

    /**
     * The switch has only a default branch, so the icon height is 0 for every variant.
     */
    @Override
    public final int getIconHeight()
    {
        int i;
        switch(variant)
        {
            default:
                return i = 0;

        }
    }

    /**
     * Returns the icon width: 150 for variant 0, 161 for variant 1 and 204 otherwise.
     */
    @Override
    public final int getIconWidth()
    {
        int i;
        switch(variant)
        {
            default:
                return i = 204;

            case 0: // '\0'
                return i = 150;

            case 1: // '\001'
                return i = 161;
        }
    }

    /**
     * activity and context are passed to every factory and view created on this page.
     */
    public final Activity activity;
    public final Context context;
    /**
     * root is replaced on each decorate call, and the build methods add children to whatever it
     * holds at that moment.
     */
    public RelativeLayout root;
    /**
     * host is passed to createItemView for each icon and to createWeatherView.
     */
    public final AppSettings host;
    /**
     * One static state per variant, written by applyState and read by decorate, the build methods
     * and the makeStyle methods.
     */
    public static PanelState configFirst;
    public static PanelState configSecond;
    public static PanelState configThird;

    /**
     * The variant goes to the base constructor, and every switch in this class reads the inherited
     * variant field.
     */
    public ThemePage3(int variant1, Activity activity1, Context context1, AppSettings apppack)
    {
        super(variant1);
        context = context1;
        activity = activity1;
        host = apppack;
    }
}
