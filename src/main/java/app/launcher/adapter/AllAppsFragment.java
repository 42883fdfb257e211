/*
 * Fragment listing the apps, with a search box and an alphabetical side index. onCreateView reads
 * preferences into instance and static fields, sizes the views from the screen width and builds
 * the search field and clear icon in code. It then wires listener objects that read and write this
 * fragment's public fields, and starts BackgroundTask to fill the list. searchActive records
 * whether search mode is open: back press leaves search mode when it is set and closes the
 * fragment otherwise.
 */
package app.launcher.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvaria.moderntheme.launcher.Launcher;
import com.alvaria.moderntheme.launcher.R;
import com.alvaria.moderntheme.launcher.bindappactivity.BindAppSearchLayout;
import com.alvaria.moderntheme.launcher.utils.WrapContentGridLayoutManager;

import app.scroll.ScrollHelper;

import app.base.BaseLauncherFragment;
import app.model.EditorActionListener;
import app.model.SwitchingGestureListener;
import app.report.BackgroundTask;
import app.util.AppSettings;
import app.util.IconSettings;
import util.LauncherUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;

public class AllAppsFragment extends BaseLauncherFragment {
    public Context context;
    public Launcher launcher;
    public View rootView;
    public AppSettings preferences;
    /**
     * These static fields are shared with other classes and rewritten on every onCreateView;
     * cellSize is screenWidth / 60, so a 1080 px wide screen gives 18.
     */
    public static int screenWidth;
    public static int cellSize;
    public static String fontColorHex;
    public static String accentColorHex;
    public static Typeface typeface;
    public int iconShape;
    public IconSettings iconSettings;
    public FragmentActivity activity;

    public RecyclerView appRecyclerView;
    public AppListAdapter adapter;
    public final ArrayList pendingItems = new ArrayList();

    public ImageView searchIcon;
    public ImageView clearIcon;
    public EditText searchEditText;
    public TextView searchTitle;
    public InputMethodManager inputMethodManager;
    /**
     * Kept current by the global layout listener in onCreateView; resetSearch toggles the keyboard
     * only while this is true.
     */
    public boolean keyboardShown = false;
    /**
     * Set by SearchClickListener when search opens and cleared by resetSearch; dispatchBackPress
     * branches on it.
     */
    public boolean searchActive = false;

    public TextView sectionLabel;
    public RelativeLayout slidingLayout;
    public WrapContentGridLayoutManager gridLayoutManager;
    public LinearLayout sideIndexLayout;
    public LinkedHashSet sectionKeys;
    /**
     * Read by position in scrollToSection. Each entry is a HashMap whose ALPHABET_SECTION_INDEX is
     * an Integer list position and whose SECTION_ALPHABET is the letter shown. It must hold at
     * least as many entries as sectionKeys.
     */
    public LinkedList sectionItems;
    /**
     * Written by SideIndexTouchListener just before it calls scrollToSection.
     */
    public float touchX;
    public float touchY;
    public GestureDetector gestureDetector;
    public ArrayList appList;
    /**
     * Created each time search opens and removed by resetSearch, so typing after leaving search no
     * longer reaches it.
     */
    public TextWatcher searchWatcher;

    /**
     * Splits the side index height into equal bands, one per key, and picks the band under touchY:
     * a 520 px index with 26 keys gives 20 px bands, so touchY 130 selects entry 6. Touches above
     * or below the index are ignored. With no keys the division yields infinity, itemPos becomes
     * 0, and the bound check fails.
     */
    public static void scrollToSection(AllAppsFragment f) {
        double index = (double) f.sideIndexLayout.getHeight() / f.sectionKeys.size();
        int itemPos = (int) ((double) f.touchY / index);
        if (itemPos >= 0 && itemPos < f.sectionKeys.size()) {
            HashMap currentSection = (HashMap) f.sectionItems.get(itemPos);
            int position = (Integer) currentSection.get("ALPHABET_SECTION_INDEX");
            String alphabet = (String) currentSection.get("SECTION_ALPHABET");
            f.sectionLabel.setText(alphabet);
            // Pending scroll to the section's position with a small offset, then relayout
            f.gridLayoutManager.scrollToPositionWithOffset(position, 8);
        }
    }

    /**
     * Always reports the press as handled; while search is open it only leaves search mode.
     */
    @Override
    public final boolean dispatchBackPress() {
        if (searchActive) {
            resetSearch();
        } else {
            LauncherUtils.closeTopFragment(launcher);
        }
        return true;
    }

    /**
     * Unlike dispatchBackPress, always closes the fragment, even in search mode.
     */
    @Override
    public final boolean dispatchBackFallback() {
        LauncherUtils.closeTopFragment(launcher);
        return true;
    }

    /**
     * Leaves search mode: puts the full appList back in the adapter and sets the adapter again so
     * the list redraws, restores the index and title, and detaches the watcher.
     */
    public final void resetSearch() {
        if (adapter != null) {
            adapter.items = appList;
            appRecyclerView.setAdapter(adapter);
        }
        sideIndexLayout.setVisibility(View.VISIBLE);
        searchEditText.setVisibility(View.GONE);
        searchTitle.setVisibility(View.VISIBLE);
        searchEditText.clearFocus();
        searchIcon.setImageResource(R.drawable.search);
        clearIcon.setVisibility(View.GONE);
        if (searchWatcher != null) {
            searchEditText.removeTextChangedListener(searchWatcher);
        }
        // toggleSoftInput flips the keyboard, so calling it while the keyboard is hidden would
        // show it; keyboardShown guards against that.
        if (keyboardShown && inputMethodManager != null) {
            inputMethodManager.toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY, 0);
        }
        searchActive = false;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getContext();
        FragmentActivity activity = getActivity();
        this.activity = activity;

        // AppSettings.instance must already be set, as its getters are called on it right away.
        preferences = AppSettings.instance;
        // The host activity must be a Launcher, or this cast throws.
        launcher = (Launcher) activity;

        rootView = inflater.inflate(R.layout.activity_bindapp, container, false);
        slidingLayout = rootView.findViewById(R.id.slidingLayoutAllApps);
        rootView.setBackgroundColor(Color.BLACK);

        // A later call in this method sets the bar colors again, replacing these.
        LauncherUtils.setSystemBarColors(activity, "000000", "000000");

        screenWidth = getResources().getDisplayMetrics().widthPixels;
        cellSize = screenWidth / 60;
        int screenHeight = getResources().getDisplayMetrics().heightPixels;
        fontColorHex = preferences.getString(R.string.pref_key__font_color, "ffffff");
        accentColorHex = preferences.getThemeColor();
        typeface = preferences.getTypeface();
        // iconShape takes the font size preference and is used below as the label text size.
        iconShape = preferences.getFontSize();

        int iconBaseWidthPer = preferences.getInt(R.string.pref_key__icon_base_width_per, 100);
        // Both base sizes scale the screen width, not the height: at 1080 px and the default 100
        // percent, each is 1080 px.
        int iconBackgroundImageBaseWidth = (screenWidth * iconBaseWidthPer) / 100;
        int iconBaseHeightPer = preferences.getInt(R.string.pref_key__icon_base_height_per, 100);
        int iconBackgroundImageBaseHeight = (screenWidth * iconBaseHeightPer) / 100;

        iconSettings = new IconSettings();
        iconSettings.width = iconBackgroundImageBaseWidth;
        iconSettings.height = iconBackgroundImageBaseHeight;
        iconSettings.labelHeight = cellSize;
        iconSettings.heightPercent = 90;
        iconSettings.widthPercent = 90;
        iconSettings.labelPercent = 70;
        iconSettings.textSize = iconShape;
        iconSettings.textColor = fontColorHex;
        iconSettings.typeface = typeface;
        iconSettings.iconStyle = preferences.getInt(R.string.pref_key__icon_shape_number, 0);
        iconSettings.themeColor = preferences.getIconShapeColor();
        iconSettings.showLabel = true;
        iconSettings.x = 0;
        iconSettings.y = 0;
        iconSettings.iconPercent = 0;
        int[] padding = new int[]{12};
        iconSettings.rules = padding;
        iconSettings.clickEnabled = true;
        iconSettings.longClickEnabled = false;

        inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        LauncherUtils.setSystemBarColors(activity, "00000000", "02000000");

        // The keyboard counts as shown while it hides more than a quarter of the screen height.
        slidingLayout.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect visible = new Rect();
            slidingLayout.getWindowVisibleDisplayFrame(visible);
            // For example, a 2000 px screen whose visible frame ends at 1200 has 800 px covered,
            // which is more than 500, so the keyboard counts as shown.
            keyboardShown = screenHeight - visible.bottom > screenHeight / 4;
        });

        sideIndexLayout = rootView.findViewById(R.id.sideIndex);
        sectionLabel = rootView.findViewById(R.id.alphabet_search);
        // accentColorHex must be six or eight hex digits, or parseColor throws
        // IllegalArgumentException.
        sectionLabel.setBackgroundColor(Color.parseColor("#" + accentColorHex));
        appRecyclerView = rootView.findViewById(R.id.app_list_recycler_view);
        appRecyclerView.setBackgroundColor(Color.TRANSPARENT);
        appRecyclerView.setItemAnimator(null);

        LinearLayout searchLayout = rootView.findViewById(R.id.allAppsSearchLay);
        // The search bar is an eighth of the screen width, 135 px at 1080. The icons below take 90
        // percent of that, 121 px, with 30 percent padding, 36 px, on each side.
        int searchLayHeight = screenWidth / 8;
        searchLayout.getLayoutParams().height = searchLayHeight;
        searchLayout.setBackgroundColor(Color.TRANSPARENT);

        LinearLayout searchViewBack = rootView.findViewById(R.id.searchViewBack);
        // At 1080 px, five sixths is 900; minus four cells of 18 this gives 828 px wide, and 108
        // px high.
        searchViewBack.getLayoutParams().width = (screenWidth * 5 / 6) - cellSize * 4;
        searchViewBack.getLayoutParams().height = screenWidth / 10;

        LauncherUtils.setRoundedBackground(searchViewBack, "4D" + accentColorHex, accentColorHex, cellSize / 5, 50);

        searchIcon = rootView.findViewById(R.id.searchIv);
        int searchIconWidthHeight = searchLayHeight * 90 / 100;
        searchIcon.getLayoutParams().width = searchIconWidthHeight;
        searchIcon.getLayoutParams().height = searchIconWidthHeight;
        searchIcon.setColorFilter(Color.parseColor("#FFFFFF"));
        searchIcon.setPadding(searchIconWidthHeight * 30 / 100, searchIconWidthHeight * 30 / 100, searchIconWidthHeight * 30 / 100, searchIconWidthHeight * 30 / 100);
        // The edit field is built here and stays hidden until SearchClickListener opens search;
        // its weight 3 against the clear icon's 0 makes it fill the row.
        searchEditText = new EditText(context);
        searchEditText.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 3.0f));
        searchEditText.setVisibility(View.GONE);
        searchEditText.setId(View.generateViewId());
        searchEditText.setTypeface(typeface);
        searchEditText.setBackgroundResource(android.R.color.transparent);
        searchEditText.setBackgroundColor(Color.TRANSPARENT);
        searchEditText.setTextSize(14);
        searchEditText.setHint(context.getResources().getString(R.string.searchappbyname));

        searchViewBack.addView(searchEditText);

        clearIcon = new ImageView(context);
        clearIcon.setLayoutParams(new LinearLayout.LayoutParams(searchIconWidthHeight, searchIconWidthHeight, 0f));
        clearIcon.setPadding(searchIconWidthHeight * 30 / 100, searchIconWidthHeight * 30 / 100, searchIconWidthHeight * 30 / 100, searchIconWidthHeight * 30 / 100);
        clearIcon.setImageResource(R.drawable.cancel);
        clearIcon.setVisibility(View.GONE);
        clearIcon.setColorFilter(Color.parseColor("#FFFFFF"));
        clearIcon.setBackgroundColor(Color.TRANSPARENT);
        searchViewBack.addView(clearIcon);
        searchTitle = rootView.findViewById(R.id.appsearchTV);
        searchTitle.setTypeface(typeface);
        // The three SearchClickListener variants: 0 on the search icon leaves search, 1 on the
        // search box opens it, and 2 on the clear icon empties the text.
        searchEditText.setOnEditorActionListener(new EditorActionListener(this, 1));
        BindAppSearchLayout.setSearchActivity(activity);
        searchIcon.setOnClickListener(new SearchClickListener(this, 0));
        searchViewBack.setOnClickListener(new SearchClickListener(this, 1));

        clearIcon.setOnClickListener(new SearchClickListener(this, 2));

        if (sectionLabel != null) {
            sectionLabel.setVisibility(View.INVISIBLE);
        }
        // Fed every touch on slidingLayout by the variant 0 SideIndexTouchListener below.
        gestureDetector = new GestureDetector(activity, new SwitchingGestureListener(this, 1));

        slidingLayout.setOnTouchListener(new SideIndexTouchListener(this, 0));

        LauncherUtils.applyLanguage(activity, preferences);
        appRecyclerView.addOnScrollListener(new ScrollHelper(this, 2));
        // Started after all the views and fields above are set.
        new BackgroundTask(this).execute(new String[0]);
        return rootView;
    }

    /**
     * Android recreates fragments through a public no-argument constructor, so this one must stay.
     */
    public AllAppsFragment() {
    }
}
