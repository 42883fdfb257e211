/*
 * Handles a tap on one cell of the font grid that FontTypeFragment builds. It stores the tapped
 * asset path as the font preference and has the launcher apply it. It then restyles the fragment's
 * sample text with the typeface and size read back from the settings, and rebuilds the grid so the
 * check mark moves.
 */
package app.fontsettings;

import android.graphics.Typeface;
import android.view.View;

import com.alvaria.moderntheme.launcher.R;

import java.util.ArrayList;
import java.util.List;

import util.LauncherUtils;

public final class FontClickListener implements View.OnClickListener {
    public final FontTypeFragment owner;
    public final List fontNames;
    public final int index;
    public FontClickListener(FontTypeFragment fontTypeFragment, ArrayList arrayList, int i) {
        this.owner = fontTypeFragment;
        this.fontNames = arrayList;
        this.index = i;
    }
    @Override
    public final void onClick(View v) {

        String key = (String) fontNames.get(index);
        FontTypeFragment fontTypeFragment = this.owner;
        fontTypeFragment.prefs.putString2(R.string.pref_key__font_name, key);
        Typeface typeface = fontTypeFragment.prefs.getTypeface();
        int fontSize = fontTypeFragment.prefs.getFontSize();
        fontTypeFragment.launcher.applyTypeface();
        LauncherUtils.styleTextView(fontTypeFragment.sampleText, 22, fontSize, fontTypeFragment.textColor, typeface, 0);
        fontTypeFragment.sampleText.setMaxLines(Integer.MAX_VALUE);
        // rebuild the font grid so the check mark follows the new choice
        if (fontTypeFragment.fontTypeContainer.getChildAt(0) != null) {
            // Position 1 is treated as the grid's slot, and the new grid goes back into that same
            // slot, so repeated taps keep the container's child count unchanged.
            fontTypeFragment.fontTypeContainer.removeViewAt(1);
            fontTypeFragment.fontTypeContainer.addView(fontTypeFragment.createFontGrid(), 1);
        }

    }
}
