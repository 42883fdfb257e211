/*
 * Builds the font-size settings page in code: a sample-text pane showing the current size and
 * typeface, and three radio buttons for small, medium and large. onCreateView reads the settings
 * and the dark-mode colours from the hosting Launcher into public fields. RadioCheckListener later
 * reads prefs, launcher, sampleText, textColorHex and typeface from those fields to save a choice
 * and restyle the sample. The fields are filled only once onCreateView has run, so the listeners
 * rely on the view having been built first.
 */
package app.fontsettings;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.fragment.app.FragmentActivity;

import com.alvaria.moderntheme.launcher.Launcher;
import com.alvaria.moderntheme.launcher.R;

import app.base.BaseLauncherFragment;
import app.color.DrawingUtils;
import app.gms.check.StringResolver;
import app.util.AppSettings;
import util.LauncherUtils;

public class FontSizeFragment extends BaseLauncherFragment {
    public FragmentActivity activity;
    public AppSettings prefs;
    public StringResolver strings;
    public TextView sampleText;
    /**
     * Colours are hex strings without the leading '#', which is prepended wherever they are
     * parsed.
     */
    public String fontName, textColorHex, backgroundColorHex;
    public Typeface typeface;
    public int fontSize, screenWidth, screenHeight, sideMargin;
    public Launcher launcher;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.font_size, container, false);
        LauncherUtils.setDefaultClickListener(view);

        activity = getActivity();
        launcher = (Launcher) getActivity();

        screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        screenHeight = activity.getResources().getDisplayMetrics().heightPixels;
        // One sixtieth of the screen width drives padding and spacing: a 1080 px wide screen gives
        // 18 px, with integer division rounding down.
        sideMargin = screenWidth / 60;

        prefs = launcher.appSettings;
        strings = launcher.stringResolver;
        // fontName takes the theme colour, not a font name; it becomes the disabled-state tint of
        // the radio buttons below.
        fontName = prefs.getThemeColor();
        fontSize = prefs.getFontSize();
        typeface = prefs.getTypeface();

        // The page colour is needed only in this method, so it stays local; dark mode switches to
        // white text, a dark grey divider and a black page.
        String pageColorHex = "FFFFFF";
        if (prefs.isDarkModeEnabled()) {

            textColorHex = "FFFFFF";
            backgroundColorHex = "282828";
            pageColorHex = "000000";
        } else {

            textColorHex = "000000";
            backgroundColorHex = "E8E8E8";
        }
        LinearLayout linearLayoutBackground = view.findViewById(R.id.fontSizeBackground);
        linearLayoutBackground.setBackgroundColor(Color.parseColor("#" + pageColorHex));
        RelativeLayout relativeLayoutTextSize = new RelativeLayout(activity);
        // The sample pane is half the screen height minus a twelfth: a 2400 px tall screen gives
        // 1200 - 200 = 1000 px.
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
        LauncherUtils.styleTextView(sampleText, 22, fontSize, textColorHex, typeface, 0);
        // Applied after styleTextView, so it overrides any line limit that call sets and lets the
        // sample wrap freely.
        sampleText.setMaxLines(Integer.MAX_VALUE);

        RelativeLayout magicLayout = new RelativeLayout(activity);
        // A thin divider one sixth of sideMargin tall (3 px when sideMargin is 18), pinned to the
        // bottom of the sample pane by the rule added below.
        RelativeLayout.LayoutParams magicLayoutParams = new RelativeLayout.LayoutParams(screenWidth, sideMargin / 6);
        magicLayout.setLayoutParams(magicLayoutParams);
        magicLayoutParams.setMargins(0, 3 * sideMargin, 0, 0);
        magicLayout.setBackgroundColor(Color.parseColor("#" + backgroundColorHex));
        relativeLayoutTextSize.addView(magicLayout);
        magicLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // Index 0 puts the sample pane before any children the inflated layout already has; the
        // radio area is inserted at index 1, right after it.
        linearLayoutBackground.addView(relativeLayoutTextSize, 0);
        RelativeLayout relativeLayoutRadio = new RelativeLayout(activity);
        relativeLayoutRadio.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth, screenHeight / 3));
        relativeLayoutRadio.setBackgroundColor(Color.TRANSPARENT);
        RadioGroup radioFontSizeGroup = new RadioGroup(activity);
        radioFontSizeGroup.setLayoutParams(new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        radioFontSizeGroup.setX(3 * sideMargin);
        radioFontSizeGroup.setY(3 * sideMargin);
        relativeLayoutRadio.addView(radioFontSizeGroup);

        // Each button's label uses its own base size (12, 14, 16) with 0 where the sample passes
        // the stored size, and is tinted with the text colour.
        AppCompatRadioButton smallSize = new AppCompatRadioButton(activity);
        smallSize.setLayoutParams(new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        smallSize.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#" + textColorHex)));
        smallSize.setChecked(false);
        smallSize.setText(strings.getString(R.string.small));
        smallSize.setPadding(sideMargin, 0, 0, 0);
        LauncherUtils.styleTextView(smallSize, 12, 0, textColorHex, typeface, 0);
        radioFontSizeGroup.addView(smallSize);

        AppCompatRadioButton mediumSize = new AppCompatRadioButton(activity);
        ViewGroup.LayoutParams MediumLayoutParams = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ((ViewGroup.MarginLayoutParams) MediumLayoutParams).setMargins(0, 50, 0, 0);
        mediumSize.setLayoutParams(MediumLayoutParams);
        mediumSize.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#" + textColorHex)));
        mediumSize.setChecked(false);
        mediumSize.setText(strings.getString(R.string.medium));
        mediumSize.setPadding(sideMargin, 0, 0, 0);
        LauncherUtils.styleTextView(mediumSize, 14, 0, textColorHex, typeface, 0);
        radioFontSizeGroup.addView(mediumSize);

        AppCompatRadioButton largeSize = new AppCompatRadioButton(activity);
        ViewGroup.LayoutParams LargeLayoutParams = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ((ViewGroup.MarginLayoutParams) LargeLayoutParams).setMargins(0, 50, 0, 0);
        largeSize.setLayoutParams(LargeLayoutParams);
        largeSize.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#" + textColorHex)));
        largeSize.setChecked(false);
        largeSize.setText(strings.getString(R.string.large));
        largeSize.setPadding(sideMargin, 0, 0, 0);
        LauncherUtils.styleTextView(largeSize, 16, 0, textColorHex, typeface, 0);
        radioFontSizeGroup.addView(largeSize);

        // Stored sizes map as 0 small, 2 medium and anything else large; RadioCheckListener writes
        // 0, 2 and 4. The initial check is set before the listeners are attached, so building the
        // page writes nothing to the settings.
        if (fontSize == 0) smallSize.setChecked(true);
        else {
            if (fontSize == 2) mediumSize.setChecked(true);
            else largeSize.setChecked(true);
        }
        // Each listener receives the two other buttons so it can uncheck them, plus its mode: 0
        // small, 1 medium, 2 large.
        smallSize.setOnCheckedChangeListener(new RadioCheckListener(this, largeSize, mediumSize, 0));

        mediumSize.setOnCheckedChangeListener(new RadioCheckListener(this, smallSize, largeSize, 1));

        largeSize.setOnCheckedChangeListener(new RadioCheckListener(this, smallSize, mediumSize, 2));

        // The minus sign selects the not-enabled state, so disabled buttons take the first colour
        // and enabled buttons take the second.
        int[][] states = {
                new int[]{-android.R.attr.state_enabled}, new int[]{android.R.attr.state_enabled}
        };

        int[] colors = new int[]{
                DrawingUtils.parseColorAppend(new StringBuilder("#"), fontName),
                DrawingUtils.parseColorAppend(new StringBuilder("#"), textColorHex)
        };

        // This two-state list carries the disabled-state colour that the single-colour tint set
        // earlier does not have.
        ColorStateList myList = new ColorStateList(states, colors);
        largeSize.setSupportButtonTintList(myList);
        smallSize.setSupportButtonTintList(myList);
        mediumSize.setSupportButtonTintList(myList);
        linearLayoutBackground.addView(relativeLayoutRadio, 1);

        return view;
    }
}
