/*
 * Serves two kinds of toggle through one listener type, chosen by mode: the three font-size radio
 * buttons of FontSizeFragment (modes 0, 1, 2) and a dark-mode switch (mode 3). The fields are
 * loosely typed so both uses fit. In the size modes, owner is the fragment and textView and
 * companion are the two sibling buttons. In dark-mode use, owner is the AppSettings, companion the
 * Context and textView the status label. Each branch casts the fields back, so a listener must be
 * built with the constructor that matches its mode.
 */
package app.fontsettings;

import android.content.Context;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.alvaria.moderntheme.launcher.R;

import app.util.AppSettings;
import util.LauncherUtils;
import app.color.DrawingUtils;

public final class RadioCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    public final TextView textView;
    public final Object owner, companion;
    public RadioCheckListener(FontSizeFragment fontSizeFragment, AppCompatRadioButton
            appCompatRadioButton, AppCompatRadioButton appCompatRadioButton2, int i) {
        this.mode = i;
        this.owner = fontSizeFragment;
        this.textView = appCompatRadioButton;
        this.companion = appCompatRadioButton2;
    }
    public RadioCheckListener(TextView textview, Context context, AppSettings appSettings) {
        // Only this constructor yields mode 3, which is handled by the default branch.
        this.mode = 3;
        this.textView = textview;
        this.companion = context;
        this.owner = appSettings;
    }
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (this.mode) {
            case 0:

                // Unchecking a checked sibling fires that sibling's own listener first, and it
                // writes its own size. The write below comes after this block, so the newly
                // checked button's value is the one left stored.
                if (compoundButton.isChecked()) {
                    AppCompatRadioButton appCompatRadioButton = (AppCompatRadioButton) this.textView;
                    appCompatRadioButton.setChecked(false);
                    AppCompatRadioButton appCompatRadioButton2 = (AppCompatRadioButton) this.companion;
                    appCompatRadioButton2.setChecked(false);
                }
                FontSizeFragment fontSizeFragment = (FontSizeFragment) owner;
                // Written whether the button was checked or unchecked. The value is then read back
                // through getFontSize for restyling rather than reused directly.
                fontSizeFragment.prefs.putInt2(R.string.pref_key__font_size, 0);
                fontSizeFragment.launcher.applyTypeface();
                fontSizeFragment.fontSize = fontSizeFragment.prefs.getFontSize();
                LauncherUtils.styleTextView(fontSizeFragment.sampleText, 22, fontSizeFragment.fontSize, fontSizeFragment.textColorHex, fontSizeFragment.typeface, 0);
                fontSizeFragment.sampleText.setMaxLines(Integer.MAX_VALUE);

                break;
            case 1:

                if (compoundButton.isChecked()) {
                    AppCompatRadioButton appCompatRadioButton3 = (AppCompatRadioButton) this.textView;
                    appCompatRadioButton3.setChecked(false);
                    AppCompatRadioButton appCompatRadioButton4 = (AppCompatRadioButton) this.companion;
                    appCompatRadioButton4.setChecked(false);
                }
                FontSizeFragment fontSizeFragment2 = (FontSizeFragment) owner;
                fontSizeFragment2.prefs.putInt2(R.string.pref_key__font_size, 2);
                fontSizeFragment2.launcher.applyTypeface();
                fontSizeFragment2.fontSize = fontSizeFragment2.prefs.getFontSize();
                LauncherUtils.styleTextView(fontSizeFragment2.sampleText, 22, fontSizeFragment2.fontSize, fontSizeFragment2.textColorHex, fontSizeFragment2.typeface, 0);
                fontSizeFragment2.sampleText.setMaxLines(Integer.MAX_VALUE);

                break;
            case 2:

                if (compoundButton.isChecked()) {
                    AppCompatRadioButton appCompatRadioButton5 = (AppCompatRadioButton) this.textView;
                    appCompatRadioButton5.setChecked(false);
                    AppCompatRadioButton appCompatRadioButton6 = (AppCompatRadioButton) this.companion;
                    appCompatRadioButton6.setChecked(false);
                }
                FontSizeFragment fontSizeFragment3 = (FontSizeFragment) owner;
                // Large stores 4; FontSizeFragment treats any value other than 0 or 2 as large.
                fontSizeFragment3.prefs.putInt2(R.string.pref_key__font_size, 4);
                fontSizeFragment3.launcher.applyTypeface();
                fontSizeFragment3.fontSize = fontSizeFragment3.prefs.getFontSize();
                LauncherUtils.styleTextView(fontSizeFragment3.sampleText, 22, fontSizeFragment3.fontSize, fontSizeFragment3.textColorHex, fontSizeFragment3.typeface, 0);
                fontSizeFragment3.sampleText.setMaxLines(Integer.MAX_VALUE);

                break;
            default:

                // z is the new checked state. The label shows enabled or disabled, the choice is
                // saved, and a second flag records that dark mode was changed.
                if (z) {
                    DrawingUtils.setTextFromResource((Context) this.companion, R.string.enabled, this.textView);
                } else {
                    DrawingUtils.setTextFromResource((Context) this.companion, R.string.disabled, this.textView);
                }
                AppSettings appSettings = (AppSettings) this.owner;
                appSettings.putBoolean2(R.string.pref_key__dark_mode, z);
                appSettings.putBoolean2(R.string.pref_key__is_dark_mode_changed, true);

                break;
        }
    }
}
