/*
 * Builds a full-screen language picker in code: a header with a back icon and a centered title, a
 * one-pixel divider, and a ListView whose rows LanguageAdapter draws. onCreateView first reads the
 * screen width and theme settings from the hosting Launcher into public fields. Next it fills the
 * languages list, and only then builds the views, because LanguageAdapter reads those fields and
 * that list for every row. Colors are stored as hex strings without a leading '#', which is added
 * wherever one is parsed. Back presses are consumed here.
 */
package app.language;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvaria.moderntheme.launcher.Launcher;
import com.alvaria.moderntheme.launcher.R;

import app.base.BaseLauncherFragment;
import app.color.DrawingUtils;
import app.common.ClickDispatcher;
import app.gms.check.StringResolver;
import app.ui.ItemClickHandler;
import app.util.AppSettings;
import util.LauncherUtils;

import java.util.ArrayList;

public class LanguageFragment extends BaseLauncherFragment {
    public Typeface typeface;
    public Context context;
    public Launcher launcher;
    public AppSettings settings;
    public StringResolver strings;
    public String textHex;
    /**
     * Shared with LanguageAdapter, which indexes it by row position. Each entry pairs a display
     * label with a locale code such as "zh-rCN".
     */
    public final ArrayList languages = new ArrayList();
    /**
     * Holds the value of settings.getFontSize() and is passed as the third argument of
     * LauncherUtils.styleTextView.
     */
    public int accentColor;
    public String backgroundHex;
    public String dividerHex;
    public String iconHex;
    /**
     * One sixtieth of the screen width; rows use three times this as side padding, so 1080 pixels
     * gives 18 and 54.
     */
    public int padding;
    public int screenWidth;

    @Override
    public final boolean dispatchBackPress() {
        LauncherUtils.closeTopFragment(this.launcher);
        return true;
    }

    @Override
    public final boolean dispatchBackFallback() {
        LauncherUtils.closeFolderOrPopup(this.launcher);
        return true;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.context = getContext();
        // Assumes the host activity is a Launcher; its appSettings and stringResolver supply the
        // theme, typeface and strings used below.
        launcher = (Launcher) getActivity();
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        padding = screenWidth / 60;
        settings = launcher.appSettings;
        strings = launcher.stringResolver;
        typeface = settings.getTypeface();
        accentColor = settings.getFontSize();
        // Dark theme gives a black background, white text, light gray icons and a dark gray
        // divider; the light theme swaps these for white, black, black and light gray.
        if (settings.isDarkTheme()) {
            settings.getClass();
            backgroundHex = "000000";
            settings.getClass();
            textHex = "FFFFFF";
            settings.getClass();
            iconHex = "D3D3D3";
            settings.getClass();
            dividerHex = "282828";
        } else {
            settings.getClass();
            backgroundHex = "FFFFFF";
            settings.getClass();
            textHex = "000000";
            settings.getClass();
            iconHex = "000000";
            settings.getClass();
            dividerHex = "E8E8E8";
        }
        // Entries appear in this order, each label giving the native name followed by the English
        // name in parentheses.
        languages.add(new LanguageItem("العربية(Arabic) ", "ar"));
        languages.add(new LanguageItem("Azərbaycan (Azerbaijani)", "az"));
        languages.add(new LanguageItem("简体中文 (Chinese simplified)", "zh-rCN"));
        languages.add(new LanguageItem("中國傳統的 (Chinese traditional)", "zh-rTW"));
        languages.add(new LanguageItem("Hrvatski (Croatian)", "hr"));
        languages.add(new LanguageItem("čeština (Czech)", "cs"));
        languages.add(new LanguageItem("dansk (Danish)", "da"));
        languages.add(new LanguageItem("English", "en"));
        languages.add(new LanguageItem("Pilipino (Filipino)", "fil"));
        languages.add(new LanguageItem("Vied\u00e4 loppuun (Finish)", "fi"));
        languages.add(new LanguageItem("français (French)", "fr"));
        languages.add(new LanguageItem("ქართული (Georgian)", "ka"));
        languages.add(new LanguageItem("Deutsche (German)", "de"));
        languages.add(new LanguageItem("ελληνικά (Greek)", "el"));
        languages.add(new LanguageItem("\u05e2\u05b4\u05d1\u05e8\u05b4\u05d9\u05ea (Hebrew)", "iw"));
        languages.add(new LanguageItem("हिंदी (Hindi)", "hi"));
        languages.add(new LanguageItem("Magyar (Hungarian)", "hu"));
        languages.add(new LanguageItem("bahasa Indonesia (Indonesian)", "in"));
        languages.add(new LanguageItem("italiano (Italian)", "it"));
        languages.add(new LanguageItem("日本語 (Japanese)", "ja"));
        languages.add(new LanguageItem("한국어 (Korean)", "ko"));
        languages.add(new LanguageItem("ລາວ (Lao)", "lo"));
        languages.add(new LanguageItem("Latvietis (Latvian)", "lv"));
        languages.add(new LanguageItem("Lietuvis (Lithuanian)", "lt"));
        languages.add(new LanguageItem("Македонски (Macedonian)", "mk"));
        languages.add(new LanguageItem("Melayu (Malay)", "ms"));
        languages.add(new LanguageItem("norsk (Norwegian)", "no"));
        languages.add(new LanguageItem("فارسی(Persian)", "fa"));
        languages.add(new LanguageItem("Polskie (Polish)", "pl"));
        languages.add(new LanguageItem("português (Portugues)", "pt"));
        languages.add(new LanguageItem("Română (Romanian)", "ro"));
        languages.add(new LanguageItem("русский (Russian)", "ru"));
        languages.add(new LanguageItem("Српски (Serbian)", "sr"));
        languages.add(new LanguageItem("slovenský (Slovak)", "sk"));
        languages.add(new LanguageItem("svenska (Swedish)", "sv"));
        languages.add(new LanguageItem("தமிழ் (Tamil)", "ta"));
        languages.add(new LanguageItem("తెలుగు (Telugu)", "te"));
        languages.add(new LanguageItem("Español (Spanish)", "es"));
        languages.add(new LanguageItem("ไทย (Thai)", "th"));
        languages.add(new LanguageItem("Türk (Turkish)", "tr"));
        languages.add(new LanguageItem("\u0443\u043a\u0440\u0430\u0457\u043d\u0441\u044c\u043a\u0438\u0439 (Ukrainian)", "uk"));
        languages.add(new LanguageItem("Tiếng Việt (Vietnamese)", "vi"));
        LinearLayout mainLayout = new LinearLayout(this.context);
        mainLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        mainLayout.setOrientation(LinearLayout.VERTICAL);
        mainLayout.setBackgroundColor(Color.parseColor("#" + this.backgroundHex));
        Context context = this.context;
        int width = this.screenWidth;
        // Header height and back-icon side are one eighth of the screen width: 135 pixels on a
        // 1080-pixel screen, with icon padding of 135 / 4 = 33.
        int step = width / 8;
        LinearLayout layRoot = new LinearLayout(context);
        layRoot.setLayoutParams(new LinearLayout.LayoutParams(width, step));
        layRoot.setOrientation(LinearLayout.HORIZONTAL);
        mainLayout.addView(layRoot);
        ImageView imgBack = new ImageView(context);
        imgBack.setLayoutParams(new LinearLayout.LayoutParams(step, step));
        int padding = step / 4;
        imgBack.setPadding(padding, padding, padding, padding);
        imgBack.setImageResource(R.drawable.ic_back);
        imgBack.setColorFilter(Color.parseColor("#" + iconHex));
        layRoot.addView(imgBack);
        imgBack.setOnClickListener(new ClickDispatcher(this, 6));
        TextView textView = new TextView(context);
        // The title takes the rest of the row by weight. Its right margin equals the icon width,
        // so the centered text sits the same distance from both screen edges.
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(width, step, 1.0f);
        textParams.setMargins(0, 0, step, 0);
        textView.setLayoutParams(textParams);
        textView.setText(strings.getString(R.string.language));
        LauncherUtils.styleTextView(textView, 18, accentColor, textHex, typeface, 1);
        textView.setGravity(Gravity.CENTER);
        layRoot.addView(textView);
        // One-pixel-high view in dividerHex separating the header from the list.
        RelativeLayout divider = new RelativeLayout(context);
        divider.setLayoutParams(new RelativeLayout.LayoutParams(-1, 1));
        divider.setBackgroundColor(Color.parseColor("#" + dividerHex));
        mainLayout.addView(divider);

        // Same divider color, built from "#" and dividerHex; the list uses it as a 1-pixel line
        // between rows.
        ColorDrawable colorDrawable = new ColorDrawable(DrawingUtils.parseColorAppend(new StringBuilder("#"), dividerHex));

        ListView languageList = new ListView(this.context);
        languageList.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        mainLayout.addView(languageList);
        languageList.setDivider(colorDrawable);
        languageList.setDividerHeight(1);
        // Each row is one sixth of the screen width tall: 180 pixels on a 1080-pixel screen.
        int unit = this.screenWidth / 6;
        languageList.setAdapter(new LanguageAdapter(this, this.context, languages, unit));
        languageList.setOnItemClickListener(new ItemClickHandler(this, 1));
        return mainLayout;
    }
}
