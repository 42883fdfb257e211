/*
 * Builds and runs the all-apps drawer panel. It sizes and wires the search bar, the view-mode
 * buttons, the side letter index, the recent-apps strip and an optional banner ad, then fills the
 * main list with sectioned app entries. initViews must run first, because it creates or looks up
 * every view the other methods touch; it ends with setupLists, which builds the sections through
 * buildSideIndex and attaches a SectionAdapter in grid or list form. hideSearch returns the panel
 * from search mode to this state, and loadRecentApps decodes stored recent entries into apps.
 */
package app.model;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextWatcher;
import android.text.method.TextKeyListener;
import android.util.Base64;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.alvaria.moderntheme.launcher.Launcher;
import com.alvaria.moderntheme.launcher.R;
import com.alvaria.moderntheme.launcher.appslistview.AllAppsSearchLayout;
import com.alvaria.moderntheme.launcher.utils.WrapContentGridLayoutManager;

import app.color.DrawingUtils;
import app.scroll.ScrollHelper;
import app.util.AppSettings;
import app.util.IconSettings;
import app.util.LauncherState;
import util.LauncherUtils;
import app.util.SearchBar;
import app.util.PanelState;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.regex.Pattern;

public final class   AllAppsPanel implements SearchBar {


    public ImageView settingIcon, gridIcon, listIcon, searchIcon, cancelIcon;
    public AdView adView;
    /**
     * Column of letter TextViews, one per section, each with equal weight, so each letter owns an
     * equal slice of the height that scrollToSideIndex divides up.
     */
    public LinearLayout sideIndex;

    /**
     * First-character keys in first-seen order; its size is the section count, which
     * scrollToSideIndex uses both as divisor and as upper bound.
     */
    public LinkedHashSet sectionKeys;
    /**
     * One HashMap per section with the keys ALPHABET_SECTION_INDEX, SECTION_ALPHABET and
     * SECTION_LIST; this list is what SectionAdapter is built over.
     */
    public LinkedList sections;
    public Typeface typeface;
    public RelativeLayout waitLayout;
    public LinearLayout settingBg, searchBack, recentLayout;


    public TextView searchTitle, recentTitle;
    public EditText searchField;
    public final Context context;
    public final Activity activity;
    public final RelativeLayout rootLayout;


    /**
     * Replaced wholesale by loadRecentApps; recentAdapter receives whichever list this field holds
     * when the adapter is built.
     */
    public AbstractList<AppEntry> apps = new ArrayList<>();
    public final ArrayList pendingApps = new ArrayList();
    public RecyclerView appList, recentList;

    public SectionAdapter appAdapter;
    public GridAdapter recentAdapter;

    public WrapContentGridLayoutManager appLayoutManager, recentLayoutManager;
    public TextWatcher searchWatcher;

    public GestureDetector gestureDetector;
    public AppListAdapter extraListener;
    /**
     * touchY is the vertical touch position that scrollToSideIndex maps onto a section.
     */
    public float touchY, touchStartY;
    public final AppSettings prefs;
    /**
     * Both specs start empty and are filled by setupLists; gridSpec goes to the main
     * SectionAdapter in both view modes, listSpec to the recent-apps GridAdapter.
     */
    public final IconSettings gridSpec = new IconSettings();
    public final IconSettings listSpec = new IconSettings();


    /**
     * Only stores references and reads shared state; no view exists until initViews runs. The
     * activity must be a Launcher, because its appSettings is read through a cast that throws
     * ClassCastException otherwise, and LauncherState.currentPanel must already be set.
     */
    public AllAppsPanel(RelativeLayout rootLayout, Context context, Activity activity) {
        this.rootLayout = rootLayout;
        this.context = context;
        this.activity = activity;
        typeface = LauncherState.currentPanel.typeface;
        prefs = ((Launcher) activity).appSettings;
    }


    /**
     * Puts the panel back into browse mode: the settings row and side index return, the recent
     * strip hides, the text field collapses back to the title, and the main list gets the
     * sectioned adapter again. It uses searchField, searchTitle and the icons, so initViews must
     * have run.
     */
    public final void hideSearch() {
        settingBg.setVisibility(View.VISIBLE);
        sideIndex.setVisibility(View.VISIBLE);
        recentLayout.setVisibility(View.GONE);
        // The watcher is detached before the text is cleared, so emptying the field does not fire
        // it as a new search query.
        if (searchWatcher != null) searchField.removeTextChangedListener(searchWatcher);
        if (searchField.length() > 0) searchField.getText().clear();
        if (searchField.length() > 0) TextKeyListener.clear(searchField.getText());
        searchField.clearFocus();

        searchField.setVisibility(View.GONE);
        searchTitle.setVisibility(View.VISIBLE);
        searchIcon.setImageResource(R.drawable.search);
        cancelIcon.setVisibility(View.GONE);
        // The soft keyboard is toggled away only while LauncherState.isScrolling is set; otherwise
        // its state is left as it is.
        if (LauncherState.isScrolling) {
            InputMethodManager inputMgr = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMgr != null) {
                inputMgr.toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY, 0);
            }
        }

        // A new single-column manager replaces whatever layout the list had, and the X reset below
        // undoes any horizontal shift, before appAdapter is attached again.
        appLayoutManager = new WrapContentGridLayoutManager(1);
        appLayoutManager.setOrientation(RecyclerView.VERTICAL);
        appList.setLayoutManager(appLayoutManager);
        appList.setAdapter(appAdapter);
        appList.setX(0);
        LauncherState.isSearching = false;
    }


    /**
     * Maps the touch height onto a section by cutting the index into equal bands, one per key.
     * Example: height 520 and 26 keys give bands of 20, so touchY 130 gives 6.5, truncated to
     * position 6. With no keys the band is infinite or NaN, position becomes 0, the bound check
     * fails and nothing scrolls; touches above or below the index are ignored the same way.
     */
    public static void scrollToSideIndex(final AllAppsPanel local) {
        double sectionHeight = (double) local.sideIndex.getHeight() / local.sectionKeys.size();
        int position = (int) (local.touchY / sectionHeight);
        if (position >= 0 && position < local.sectionKeys.size()) {
            local.appLayoutManager.scrollToPositionWithOffset(position, 0);
        }
    }


    /**
     * Groups apps into sections keyed by the upper-cased first character of the label, then
     * rebuilds the letter column from them. sectionKeys and sections are replaced with new objects
     * on each call. A null or empty list leaves both empty and clears the column. Each call also
     * installs a new touch listener on the side index.
     */
    public final void buildSideIndex(ArrayList<AppEntry> apps) {
        sectionKeys = new LinkedHashSet();
        sections = new LinkedList();
        ArrayList sectionList = null;
        int sectionSeq = 0;
        // Matches a single ASCII digit; the key is one character here, so every label that starts
        // with a digit shares the # section.
        Pattern pattern = Pattern.compile("[0-9]");
        if (apps != null && apps.size() > 0) {
            for (int x = 0; x < apps.size(); x++) {
                String app = apps.get(x).label;
                // A missing or empty label falls into a section keyed by a dot rather than failing
                // on substring.
                if (app == null || app.isEmpty())
                    app = ".";
                else
                    app = apps.get(x).label.substring(0, 1);

                // Example: labels maps, Music and 7zip give the keys M, M and #, so the first two
                // share one section.
                app = app.toUpperCase();
                if (pattern.matcher(app).matches())
                    app = "#";
                // add returns true only for a key not yet seen, so one section map is created per
                // distinct key, at that key's first app.
                boolean first = sectionKeys.add(app);
                if (first) {
                    sectionList = new ArrayList();
                    HashMap hm = new HashMap();
                    // Records x, the index of the section's first app in the input list.
                    hm.put("ALPHABET_SECTION_INDEX", x);
                    hm.put("SECTION_ALPHABET", app);
                    hm.put("SECTION_LIST", sectionList);
                    // sectionSeq always equals the current size here, so this appends in
                    // first-seen order.
                    sections.add(sectionSeq, hm);
                    sectionSeq++;
                }

                // Each app goes into the most recently opened section. Apps sharing a key stay
                // together only when they are contiguous in the input; otherwise a later app lands
                // in whichever section was opened just before it.
                if (sectionList != null) {
                    sectionList.add(apps.get(x));
                }
            }
        }


        sideIndex.removeAllViews();
        for (int x = 0; x < sections.size(); x++) {
            TextView tv = new TextView(context);
            tv.setText(String.valueOf(((HashMap) sections.get(x)).get("SECTION_ALPHABET")));
            tv.setGravity(Gravity.CENTER);
            PanelState panel = LauncherState.currentPanel;
            LauncherUtils.styleTextView(tv, 11, panel.textColor, panel.folderName, panel.typeface, 0);
            tv.setClickable(false);
            // Weight 1 spreads the letters evenly over the column's height, matching the equal
            // bands scrollToSideIndex uses; each letter is three label heights wide.
            tv.setLayoutParams(new LinearLayout.LayoutParams(LauncherState.currentPanel.labelHeight * 3, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
            sideIndex.addView(tv);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            sideIndex.setLayoutParams(lp);
        }

        // Mode 1 selects the side-index behaviour of SwitchingTouchListener; the root layout gets
        // mode 0.
        sideIndex.setOnTouchListener(new SwitchingTouchListener(this, 1));

    }


    /**
     * Creates the hidden loading overlay and sizes the search row. It builds the search field and
     * cancel icon in code, looks up the remaining views, and attaches the click, editor, touch and
     * scroll listeners. It optionally loads a banner ad and finishes with setupLists. Every size
     * comes from the current panel's screenWidth and labelHeight, using integer arithmetic.
     */
    public final void initViews() {
        waitLayout = LauncherUtils.createLoadingView(context, LauncherState.currentPanel.screenWidth, LauncherState.currentPanel.labelHeight, context.getResources().getString(R.string.please_wait), "#80000000", "#FFFFFF");
        rootLayout.addView(waitLayout);
        waitLayout.setVisibility(View.GONE);

        LinearLayout allAppsSearchLay = rootLayout.findViewById(R.id.allAppsSearchLay);
        // Example: screenWidth 1080 gives a 135-pixel search row and a 108-pixel search box
        // height; the box width is 900 minus four label heights.
        allAppsSearchLay.getLayoutParams().height = LauncherState.currentPanel.screenWidth / 8;
        searchBack = rootLayout.findViewById(R.id.searchViewBack);
        searchBack.getLayoutParams().width = LauncherState.currentPanel.screenWidth * 5 / 6 - LauncherState.currentPanel.labelHeight * 4;
        searchBack.getLayoutParams().height = LauncherState.currentPanel.screenWidth / 10;
        LauncherUtils.setRoundedBackground(searchBack, "4D" + LauncherState.currentPanel.pageTitle, LauncherState.currentPanel.pageTitle, LauncherState.currentPanel.labelHeight / 5, 50);

        searchIcon = rootLayout.findViewById(R.id.searchIv);
        // Dividing before scaling truncates at each step: 1080/8 is 135, times 90 is 12150,
        // divided by 100 gives 121, and the 30 percent padding then comes to 36 on each side.
        searchIcon.getLayoutParams().width = LauncherState.currentPanel.screenWidth / 8 * 90 / 100;
        searchIcon.getLayoutParams().height = LauncherState.currentPanel.screenWidth / 8 * 90 / 100;
        searchIcon.setColorFilter(Color.parseColor("#FFFFFF"));
        searchIcon.setPadding(searchIcon.getLayoutParams().width * 30 / 100, searchIcon.getLayoutParams().height * 30 / 100, searchIcon.getLayoutParams().width * 30 / 100, searchIcon.getLayoutParams().height * 30 / 100);

        searchField = new EditText(context);
        searchField.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 3f));
        searchField.setVisibility(View.GONE);
        // A view built in code has no id; a generated one cannot clash with ids from the layout
        // resources.
        searchField.setId(View.generateViewId());
        searchField.setTypeface(typeface);
        // Nudges the text down by 5 percent of one eighth of the screen width.
        searchField.setY(LauncherState.currentPanel.screenWidth / 8 * 5 / 100);
        searchField.setBackgroundResource(android.R.color.transparent);
        searchField.setBackgroundColor(Color.TRANSPARENT);
        searchField.setTextSize(14.0f);
        searchBack.addView(searchField);

        cancelIcon = new ImageView(context);
        // The cancel icon copies the search icon's computed size and padding, so both fill the
        // same square; weight 0 keeps it from stretching while the field takes the remaining
        // width.
        cancelIcon.setLayoutParams(new LinearLayout.LayoutParams(searchIcon.getLayoutParams().width, searchIcon.getLayoutParams().height, 0f));
        cancelIcon.setPadding(searchIcon.getLayoutParams().width * 30 / 100, searchIcon.getLayoutParams().height * 30 / 100, searchIcon.getLayoutParams().width * 30 / 100, searchIcon.getLayoutParams().height * 30 / 100);
        cancelIcon.setImageResource(R.drawable.cancel);
        cancelIcon.setVisibility(View.GONE);
        cancelIcon.setColorFilter(Color.parseColor("#FFFFFF"));
        cancelIcon.setBackgroundColor(Color.TRANSPARENT);
        searchBack.addView(cancelIcon);


        settingBg = rootLayout.findViewById(R.id.settingBgLay);
        settingBg.getLayoutParams().width = LauncherState.currentPanel.screenWidth / 4;

        gridIcon = rootLayout.findViewById(R.id.grid_icon_iv);
        gridIcon.getLayoutParams().width = LauncherState.currentPanel.screenWidth / 12;

        listIcon = rootLayout.findViewById(R.id.list_icon_iv);
        listIcon.getLayoutParams().width = LauncherState.currentPanel.screenWidth / 12;

        settingIcon = rootLayout.findViewById(R.id.setting_icon_iv);
        settingIcon.getLayoutParams().width = LauncherState.currentPanel.screenWidth / 12;

        DrawingUtils.setImageColor(new StringBuilder("#66"), LauncherState.currentPanel.pageTitle, settingIcon);

        // Every button uses the same ButtonClickListener class; the mode number passed here is
        // what tells it which action the view triggers, so these numbers must stay in step with
        // that class.
        settingIcon.setOnClickListener(new ButtonClickListener(this, 0));

        gridIcon.setOnClickListener(new ButtonClickListener(this, 1));

        listIcon.setOnClickListener(new ButtonClickListener(this, 2));

        searchTitle = rootLayout.findViewById(R.id.appsearchTV);
        searchTitle.setTypeface(typeface);

        searchField.setOnEditorActionListener(new EditorActionListener(this, 0));
        AllAppsSearchLayout.setSearchActivity(activity);
        searchIcon.setOnClickListener(new ButtonClickListener(this, 3));

        searchBack.setOnClickListener(new ButtonClickListener(this, 4));

        cancelIcon.setOnClickListener(new ButtonClickListener(this, 5));

        sideIndex = rootLayout.findViewById(R.id.sideIndex);

        appList = rootLayout.findViewById(R.id.app_list_recycler_view);
        // With no item animator, adapter and layout-manager swaps redraw at once instead of
        // animating.
        appList.setItemAnimator(null);

        recentLayout = rootLayout.findViewById(R.id.recentApps);
        recentLayout.setY(LauncherState.currentPanel.labelHeight);
        recentLayout.setVisibility(View.GONE);

        recentTitle = rootLayout.findViewById(R.id.recentAppsTV);
        DrawingUtils.setTextFromResource(context, R.string.recent_apps, recentTitle);
        recentTitle.setTypeface(typeface);

        recentList = new RecyclerView(context, null);
        LinearLayout.LayoutParams listparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        recentList.setLayoutParams(listparams);
        recentList.setPadding(LauncherState.currentPanel.labelHeight * 2, 0, LauncherState.currentPanel.labelHeight * 2, 0);
        recentList.setBackgroundColor(Color.TRANSPARENT);
        recentLayout.addView(recentList);
        recentLayoutManager = new WrapContentGridLayoutManager(4);
        recentLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recentList.setLayoutManager(recentLayoutManager);
        // Must run before the GridAdapter below: loadRecentApps replaces apps with a new list, and
        // the adapter gets the list the field holds when it is constructed.
        loadRecentApps();
        // listSpec is still unfilled here; setupLists, called at the end of this method, sets the
        // fields on this same object.
        recentAdapter = new GridAdapter(context, activity, apps, LauncherState.currentPanel.screenWidth, LauncherState.currentPanel.iconSize, LauncherState.currentPanel.textColor, LauncherState.currentPanel.folderName, listSpec, prefs);
        recentList.setAdapter(recentAdapter);
        gestureDetector = new GestureDetector(context, new SwitchingGestureListener(this, 0));
        rootLayout.setOnTouchListener(new SwitchingTouchListener(this, 0));
        // Both flags default to false when the preference is missing, so ads appear only when
        // enabled, and the test unit id is used only when the second flag is also on.
        if (prefs.getBoolean(R.string.pref_key__show_ads_key, false)) {
            LinearLayout adContainer = rootLayout.findViewById(R.id.advLayout);
            adView = new AdView(context);
            if (prefs.getBoolean(R.string.pref_key__show_test_ads, false))
                adView.setAdUnitId(context.getResources().getString(R.string.all_apps_banner_ads_test));
            else
                adView.setAdUnitId(context.getResources().getString(R.string.all_apps_banner_ads));
            adContainer.addView(adView);

            // Request for Ads
            AdRequest adRequest = new AdRequest.Builder().build();
            // The anchored adaptive size takes a width in density-independent pixels, here the
            // panel's scrollOffset; the size is set before loadAd, as the ads library requires.
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, LauncherState.currentPanel.scrollOffset);
            adView.setAdSize(adSize);
            // Load ads into Banner Ads
            adView.loadAd(adRequest);
        }
        appList.addOnScrollListener(new ScrollHelper(this, 1));
        // Runs last because it uses sideIndex, appList and both mode icons, all looked up above.
        setupLists();
    }


    /**
     * Hands the refresh to a new HomeRefreshTask, passing this panel and clearHash through; each
     * call creates and executes a fresh task.
     */
    public final void loadApps(boolean clearHash ) {
        HashMap iconCache = LauncherState.iconCache;
        HomeRefreshTask hometask = new HomeRefreshTask(this, clearHash);
        hometask.execute();
    }


    /**
     * Rebuilds the sections from LauncherState.recentItems and derives cell sizes from the list's
     * measured width. It fills both icon specs with the same values and attaches a SectionAdapter
     * in the mode stored in prefs. Layout is suppressed during the swap, so the list does not lay
     * out between the manager and adapter changes.
     */
    public final void setupLists() {
        buildSideIndex(LauncherState.recentItems);
        appList.suppressLayout(true);

        // Reserves six percent of the measured width for the side index; for example, 1000 pixels
        // gives 60. Before the list is measured, getMeasuredWidth returns 0, so this is 0.
        int sideindexWidth = appList.getMeasuredWidth() * 6 / 100;

        // The same array instance becomes the rules of both specs, so changing an element through
        // one spec changes it for the other.
        int[] overrides = new int[]{12};

        int grid_column_count = 5;
        int column_width = DrawingUtils.scaleRemainder(sideindexWidth, grid_column_count, appList.getMeasuredWidth(), 4);
        // Rows are 160 percent of the column width; a 180-pixel column gives 288.
        int row_height = column_width * 160 / 100;
        gridSpec.width = column_width;
        gridSpec.height = row_height;
        gridSpec.labelHeight = LauncherState.currentPanel.labelHeight;
        gridSpec.widthPercent = 90;
        gridSpec.heightPercent = 90;
        gridSpec.labelPercent =70;
        gridSpec.textSize = LauncherState.currentPanel.textColor;
        gridSpec.textColor = LauncherState.currentPanel.folderName;
        gridSpec.typeface = LauncherState.currentPanel.typeface;
        gridSpec.iconStyle = LauncherState.currentPanel.pageIndex;
        gridSpec.themeColor = LauncherState.currentPanel.pageName;
        gridSpec.showLabel = true;
        gridSpec.x = 0;
        gridSpec.y = 0;
        gridSpec.iconPercent = 0;
        gridSpec.rules=overrides;
        gridSpec.clickEnabled=true;
        gridSpec.longClickEnabled=false;

        listSpec.width = column_width;
        listSpec.height = row_height;
        listSpec.labelHeight = LauncherState.currentPanel.labelHeight;
        listSpec.widthPercent = 90;
        listSpec.heightPercent = 90;
        listSpec.labelPercent = 70;
        listSpec.textSize = LauncherState.currentPanel.textColor;
        listSpec.textColor = LauncherState.currentPanel.folderName;
        listSpec.typeface = LauncherState.currentPanel.typeface;
        listSpec.iconStyle = LauncherState.currentPanel.pageIndex;
        listSpec.themeColor = LauncherState.currentPanel.pageName;
        listSpec.showLabel = true;
        listSpec.x = 0;
        listSpec.y = 0;
        listSpec.iconPercent = 0;
        listSpec.rules=overrides;
        listSpec.clickEnabled=true;
        listSpec.longClickEnabled=false;

        // Both modes use a one-column manager; the difference in layout comes from the type string
        // and spec given to SectionAdapter. A stored type that matches neither string leaves the
        // list's manager and adapter unchanged.
        if (prefs.getSelectedAppListType().equals("GRID_TYPE")) {
            appLayoutManager = new WrapContentGridLayoutManager(1);
            appLayoutManager.setOrientation(RecyclerView.VERTICAL);
            appList.setLayoutManager(appLayoutManager);
            appAdapter = new SectionAdapter(context, activity, sections, LauncherState.currentPanel.screenWidth, LauncherState.currentPanel.pageTitle, LauncherState.currentPanel.typeface, "GRID_TYPE", gridSpec, LauncherState.currentPanel.folderName, prefs);
            appList.setAdapter(appAdapter);

            // The active mode's icon and the inactive one get different colour prefixes on the
            // same page-title colour, which marks the selected mode.
            DrawingUtils.setImageColor(new StringBuilder("#"), LauncherState.currentPanel.pageTitle, gridIcon);
            DrawingUtils.setImageColor(new StringBuilder("#66"), LauncherState.currentPanel.pageTitle, listIcon);
        } else if (prefs.getSelectedAppListType().equals("LIST_TYPE")) {
            appLayoutManager = new WrapContentGridLayoutManager(1);
            appLayoutManager.setOrientation(RecyclerView.VERTICAL);
            appList.setLayoutManager(appLayoutManager);
            // List rows are square, one column width on each side. Height is set back to 160
            // percent at the top of every call, so switching back to grid restores it.
            gridSpec.height=column_width;
            appAdapter = new SectionAdapter(context, activity, sections, LauncherState.currentPanel.screenWidth, LauncherState.currentPanel.pageTitle, LauncherState.currentPanel.typeface, "LIST_TYPE", gridSpec, LauncherState.currentPanel.folderName, prefs);
            appList.setAdapter(appAdapter);
            DrawingUtils.setImageColor(new StringBuilder("#"), LauncherState.currentPanel.pageTitle, listIcon);
            DrawingUtils.setImageColor(new StringBuilder("#66"), LauncherState.currentPanel.pageTitle, gridIcon);
        }
        appList.suppressLayout(false);

    }


    /**
     * Decodes the stored recent-apps string into AppEntry objects and makes them the new apps
     * list. When nothing is stored yet, it first writes an entry set from LauncherState.appList
     * and parses that. If that list is null or empty, apps becomes an empty list.
     */
    public final void loadRecentApps() {


        // Recent apps are stored as "label(Base64)##package##activity" entries separated by "//"
        String recentData = prefs.getString(R.string.pref_key__recent_apps, null);
        LinkedList<AppEntry> recent = new LinkedList<>();

        if (recentData == null) {

            if (LauncherState.appList != null && LauncherState.appList.size() > 0) {
                utilities.LauncherUtils.saveRecentApps(LauncherState.appList, prefs);
                //Reload recent apps now
                recentData = prefs.getString(R.string.pref_key__recent_apps, null);
                recent = new LinkedList<>();
                if (recentData != null) {
                    String[] recentApps = recentData.split("//");
                    for (int x = 0; x < recentApps.length; x++) {
                        String[] appData = recentApps[x].split("##");
                        // Only entries with exactly three parts and a non-blank activity, package
                        // and label are kept. For example, L##p##a yields an entry, while L##p, or
                        // a blank label, is skipped without error.
                        if (appData.length == 3 && appData[2] != null && !appData[2].isEmpty() && !appData[2].trim().equals("")) {
                            if (appData[1] == null || appData[1].isEmpty() || appData[1].trim().equals(""))  //Package
                            {
                                continue;
                            }
                            if (appData[0] == null || appData[0].isEmpty() || appData[0].trim().equals(""))
                                continue;
                            else{
                                AppEntry app = new AppEntry();
                                // The label is Base64 text; the decoded bytes become a String in
                                // the platform default charset.
                                app.label = new String(Base64.decode(appData[0], Base64.DEFAULT));
                                app.packageName = appData[1];
                                app.activityName = appData[2];
                                // An icon already held in pendingIcons under the package##activity
                                // key is reused; otherwise it is loaded now, one lookup per entry.
                                if (LauncherState.pendingIcons!=null && LauncherState.pendingIcons.get(app.getKey()) != null)
                                    app.icon = (Drawable) LauncherState.pendingIcons.get(app.getKey());
                                else
                                    app.icon = LauncherUtils.loadAppIcon(context, app.activityName, app.packageName, null, null);
                                recent.add(app);
                            }
                        }
                    }
                }
            }

        } else {
            // Recent app data already present, load it
            String[] recentApps = recentData.split("//");
            for (int x = 0; x < recentApps.length; x++) {
                String[] appData = recentApps[x].split("##");
                if (appData.length == 3 && appData[2] != null && !appData[2].isEmpty() && !appData[2].trim().equals("")) {
                    if (appData[1] == null || appData[1].isEmpty() || appData[1].trim().equals(""))  //Package
                    {
                        continue;
                    }
                    if (appData[0] == null || appData[0].isEmpty() || appData[0].trim().equals(""))
                        continue;
                    else {
                        AppEntry app = new AppEntry();
                        app.label = new String(Base64.decode(appData[0], Base64.DEFAULT));
                        app.packageName = appData[1];
                        app.activityName = appData[2];
                        if (LauncherState.pendingIcons!=null && LauncherState.pendingIcons.get(app.getKey()) != null)
                            app.icon = (Drawable) LauncherState.pendingIcons.get(app.getKey());
                        else
                            app.icon = LauncherUtils.loadAppIcon(context, app.activityName, app.packageName, null, null);
                        recent.add(app);
                    }
                }
            }
        }

        // The field is reassigned, not mutated, so holders of the previous list keep it; only
        // objects given apps after this call see these entries.
        apps = recent;

    }


}
