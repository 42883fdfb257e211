/*
 * Renders each language row as a full-width TextView of fixed height. The label comes from the
 * owning LanguageFragment's languages list, and the colors, typeface and padding from that
 * fragment's fields.
 */
package app.language;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvaria.moderntheme.launcher.R;

import java.util.ArrayList;

import util.LauncherUtils;

public final class LanguageAdapter extends ArrayAdapter {
    public final LanguageFragment owner;
    public final int itemHeight;

    public LanguageAdapter(LanguageFragment fragment, Context context, ArrayList languages, int itemHeight) {
        super(context, R.layout.language_textview, languages);
        this.owner = fragment;
        this.itemHeight = itemHeight;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // The base adapter inflates language_textview or reuses convertView, and that layout's
        // root must be a TextView for this cast to work.
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setLayoutParams(new LinearLayout.LayoutParams(-1, this.itemHeight));
        view.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        // Reads the owner's list by position; the fragment passes this same list to the
        // constructor.
        LanguageItem item = (LanguageItem) this.owner.languages.get(position);
        view.setText(item.displayName);
        view.setPadding(this.owner.padding * 3, 0, this.owner.padding * 3, 0);
        LauncherUtils.styleTextView(view, 14, this.owner.accentColor, this.owner.textHex, this.owner.typeface, 0);
        return view;
    }
}
