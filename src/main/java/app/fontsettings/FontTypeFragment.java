/*
 * Builds the font-type settings page in code: the same sample-text pane as the size page, followed
 * by a scrollable grid with one cell per bundled font asset. onCreateView fills the public fields
 * with settings, dark-mode colours and screen-derived sizes. createFontGrid reads those fields, so
 * it may only run after onCreateView. Each cell gets a FontClickListener, which writes the chosen
 * path, restyles sampleText and calls createFontGrid again to swap a fresh grid into
 * fontTypeContainer. The check marks are decided when the grid is built, which is why the whole
 * grid is rebuilt after a choice.
 */
package app.fontsettings;

import app.curve.ViewHelper;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.alvaria.moderntheme.launcher.Launcher;
import com.alvaria.moderntheme.launcher.R;

import java.util.ArrayList;
import java.util.List;

import app.base.BaseLauncherFragment;
import app.gms.check.StringResolver;
import app.util.AppSettings;
import util.LauncherUtils;

public class FontTypeFragment extends BaseLauncherFragment {
    public FragmentActivity activity;
    public AppSettings prefs;
    public StringResolver strings;
    /**
     * The root container of the page; FontClickListener replaces its grid child after each choice.
     */
    public LinearLayout fontTypeContainer;
    /**
     * Hex colours without '#'. accentHex tints the check marks, and textColor is also read by
     * FontClickListener when it restyles the sample.
     */
    public String accentHex, textColor, backgroundColorHex;
    public int sideMargin, screenWidth, screenHeight, fontSize;
    public Typeface typeface;
    public TextView sampleText;
    public Launcher launcher;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.font_type, container, false);
        LauncherUtils.setDefaultClickListener(view);
        activity = getActivity();
        launcher = (Launcher) getActivity();
        screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        screenHeight = activity.getResources().getDisplayMetrics().heightPixels;
        // One sixtieth of the width, e.g. 18 px on a 1080 px wide screen, which scales every gap
        // on the page.
        sideMargin = screenWidth / 60;

        prefs = launcher.appSettings;
        strings = launcher.stringResolver;
        fontSize = prefs.getFontSize();
        typeface = prefs.getTypeface();
        String pageColorHex = "FFFFFF";
        // Dark mode gives white text, light grey check marks, a dark grey divider and a black
        // page; light mode uses black text and black check marks.
        if (prefs.isDarkModeEnabled()) {

            textColor = "FFFFFF";
            accentHex = "D3D3D3";
            backgroundColorHex = "282828";
            pageColorHex = "000000";
        } else {

            textColor = "000000";
            accentHex = "000000";
            backgroundColorHex = "E8E8E8";
        }
        fontTypeContainer = view.findViewById(R.id.fontTypeBackground);
        fontTypeContainer.setBackgroundColor(Color.parseColor("#" + pageColorHex));
        RelativeLayout relativeLayoutTextSize = new RelativeLayout(activity);
        RelativeLayout.LayoutParams relativeLayoutTextSizeParam =
                new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, screenHeight / 2 - screenHeight / 12);
        relativeLayoutTextSize.setLayoutParams(relativeLayoutTextSizeParam);
        relativeLayoutTextSize.setBackgroundColor(Color.TRANSPARENT);
        LinearLayout linearLayoutTextSize = new LinearLayout(activity);
        linearLayoutTextSize.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        relativeLayoutTextSize.addView(linearLayoutTextSize);
        relativeLayoutTextSize.setPadding(sideMargin, sideMargin, sideMargin, sideMargin);
        linearLayoutTextSize.setOrientation(LinearLayout.VERTICAL);
        sampleText = new TextView(activity);
        sampleText.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        linearLayoutTextSize.addView(sampleText);
        sampleText.setPadding(2 * sideMargin, 3 * sideMargin, 2 * sideMargin, 2 * sideMargin);
        sampleText.setText(strings.getString(R.string.sample_text));
        sampleText.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, activity.getResources().getDisplayMetrics()), 0.8f);
        sampleText.setGravity(Gravity.CENTER);
        LauncherUtils.styleTextView(sampleText, 22, fontSize, textColor, typeface, 0);
        // Set after styling, so any line limit applied by styleTextView is lifted.
        sampleText.setMaxLines(Integer.MAX_VALUE);
        RelativeLayout magicLayout = new RelativeLayout(activity);
        RelativeLayout.LayoutParams magicLayoutParams = new RelativeLayout.LayoutParams(screenWidth, sideMargin / 6);
        magicLayout.setLayoutParams(magicLayoutParams);
        magicLayoutParams.setMargins(0, 3 * sideMargin, 0, 0);
        magicLayout.setBackgroundColor(Color.parseColor("#" + backgroundColorHex));
        relativeLayoutTextSize.addView(magicLayout);
        magicLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // Both are appended after the layout's own children, with the grid last.
        fontTypeContainer.addView(relativeLayoutTextSize);
        fontTypeContainer.addView(createFontGrid());
        return view;
    }

    // Builds the scrollable grid of font choices, three per row.
    public final RelativeLayout createFontGrid() {

        RelativeLayout relativeLayout = new RelativeLayout(activity);
        // The grid area is half the screen height minus an eighth, 1200 - 300 = 900 px on a 2400
        // px tall screen; the ScrollView inside lets rows beyond that height scroll.
        RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(screenWidth, screenHeight / 2 - screenHeight / 8);
        relativeLayout.setLayoutParams(relativeLayoutParams);
        relativeLayout.setBackgroundColor(Color.TRANSPARENT);
        // Asset paths in display order; a font's position in this list is its label number minus
        // one and the index handed to its click listener. The path string itself is what gets
        // stored as the preference and compared for the check mark.
        List<String> fontNames = new ArrayList<>();
        fontNames.add("fonts/Alata-Regular.ttf");
        fontNames.add("fonts/ZCOOLQingKeHuangYou-Regular.ttf");
        fontNames.add("fonts/Lato-Regular.ttf");
        fontNames.add("fonts/tp_dot.ttf");
        fontNames.add("fonts/Quicksand-Bold.ttf");
        fontNames.add("fonts/OpenSans-SemiBold.ttf");
        fontNames.add("fonts/Lora-VariableFont_wght.ttf");
        fontNames.add("fonts/Roboto-Regular.ttf");
        RelativeLayout relativeLayoutTheme = new RelativeLayout(activity);
        RelativeLayout.LayoutParams relativeLayoutThemeParams = new RelativeLayout.LayoutParams(screenWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        relativeLayoutTheme.setBackgroundColor(Color.TRANSPARENT);
        relativeLayoutTheme.setLayoutParams(relativeLayoutThemeParams);
        relativeLayout.addView(relativeLayoutTheme);
        ScrollView scrollView = new ScrollView(activity);
        scrollView.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, ViewGroup.LayoutParams.MATCH_PARENT));
        scrollView.setPadding(0, 0, 0, 0);
        scrollView.setY(sideMargin);
        scrollView.setBackgroundColor(Color.TRANSPARENT);
        relativeLayoutTheme.addView(scrollView);

        LinearLayout linearLayout = new LinearLayout(activity);
        LinearLayout.LayoutParams llParams = new LinearLayout.LayoutParams(screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayout.setLayoutParams(llParams);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setBackgroundColor(Color.TRANSPARENT);
        scrollView.addView(linearLayout);

        // Four rows of three make 12 slots for the 8 fonts. Rows 0 and 1 are full, row 2 holds
        // fonts 7 and 8 plus one empty slot, and row 3 is added with no cells. i counts every slot
        // while count counts only filled ones, so labels run from Font 1 to Font 8 without gaps.
        int rowCount = 4;
        int colCount = 3;
        int i = 0;
        int count = 1;
        // Cell sizes on a 1080 px wide screen with sideMargin 18: cell height rh is 180, bordered
        // box width rw is 270 + 36 = 306, and the icon unit ih is 108.
        int rh = screenWidth / 6;
        int rw = screenWidth /4+ 2 * sideMargin;
        int ih = screenWidth / 10;
        for (int j = 0; j < rowCount; j++) {
            LinearLayout linearLayerChild = new LinearLayout(activity);
            // Each row is four margins narrower than the screen and shifted right by two, which
            // leaves equal gaps: on a 1080 px screen a row is 1008 px wide and starts at 36 px.
            LinearLayout.LayoutParams llChildParams = new LinearLayout.LayoutParams(screenWidth - 4 * sideMargin, ViewHelper.computeSize(sideMargin, 2, 3, screenWidth / 5));
            linearLayerChild.setLayoutParams(llChildParams);
            linearLayerChild.setBackgroundColor(Color.TRANSPARENT);
            linearLayerChild.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout.addView(linearLayerChild);
            linearLayerChild.setX(2 * sideMargin);
            for (int k = 0; k < colCount; k++) {
                // Skips slots past the end of the list; empty slots still advance i.
                if (i < fontNames.size()) {
                    RelativeLayout relativeLayoutChild = new RelativeLayout(activity);
                    // The outer slot is a third of the width less half a margin (360 - 9 = 351
                    // px). The bordered inner box (306 px) sits inside it, and the remainder forms
                    // the gap between cells.
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(screenWidth / 3 - sideMargin / 2, rh);
                    relativeLayoutChild.setLayoutParams(layoutParams);

                    linearLayerChild.addView(relativeLayoutChild);
                    relativeLayoutChild.setBackgroundColor(Color.TRANSPARENT);

                    RelativeLayout relativeLayoutChildInn = new RelativeLayout(activity);
                    RelativeLayout.LayoutParams relativeLayoutJLayoutParams = new RelativeLayout.LayoutParams(rw, rh);
                    relativeLayoutChildInn.setLayoutParams(relativeLayoutJLayoutParams);
                    relativeLayoutChild.addView(relativeLayoutChildInn);
                    relativeLayoutChildInn.setY(0f);
                    LauncherUtils.setRoundedBackground(relativeLayoutChildInn, "00000000", textColor, 2, 5);

                    String fontPath = fontNames.get(i);
                    // Loaded from the app assets each time the grid is built, so every rebuild
                    // after a tap loads all eight fonts again.
                    Typeface typeface = Typeface.createFromAsset(activity.getAssets(), fontPath);

                    TextView fontTextView = new TextView(activity);
                    RelativeLayout.LayoutParams fontTextViewLayoutParams = new RelativeLayout.LayoutParams(rw, rh / 2);

                    fontTextView.setLayoutParams(fontTextViewLayoutParams);
                    fontTextViewLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    fontTextView.setY(sideMargin);
                    fontTextView.setText(strings.getString(R.string.font) + " " + count);
                    fontTextView.setGravity(Gravity.CENTER);
                    relativeLayoutChildInn.addView(fontTextView);
                    // Each label is drawn in its own font, so the cell previews the face it
                    // selects.
                    LauncherUtils.styleTextView(fontTextView, 15, prefs.getFontSize(), textColor, typeface, 0);

                    ImageView fontImage = new ImageView(activity);
                    RelativeLayout.LayoutParams fontImageIconParams = new RelativeLayout.LayoutParams(ih / 2, ih / 2);
                    fontImageIconParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    // The check mark is half an icon unit square (54 px) and sits one unit (108
                    // px) below the top of the cell, under the label.
                    fontImageIconParams.setMargins(0, ih, 0, 0);
                    fontImage.setLayoutParams(fontImageIconParams);
                    fontImage.setImageDrawable(strings.getDrawable(R.drawable.right_check));
                    fontImage.setColorFilter(Color.parseColor("#" + accentHex));

                    // A cell is checked when its path equals the stored font name. With nothing
                    // stored, the default Lato path is compared, so Lato shows as selected.
                    // INVISIBLE rather than GONE keeps the icon's space, so the cells stay
                    // aligned.
                    if (fontNames.get(i).equals(prefs.getString2(R.string.pref_key__font_name, "fonts/Lato-Regular.ttf"))) {
                        fontImage.setVisibility(View.VISIBLE);
                    } else {
                        fontImage.setVisibility(View.INVISIBLE);
                    }
                    relativeLayoutChildInn.addView(fontImage);

                    // The list is passed with the slot index, which equals the font's index in
                    // that list because only filled slots reach this line.
                    relativeLayoutChildInn.setOnClickListener(new FontClickListener(this, (ArrayList) fontNames, i));
                    count++;

                }
                // Advances on every slot, filled or not.
                i++;
            }

        }

        return relativeLayout;

    }
}
