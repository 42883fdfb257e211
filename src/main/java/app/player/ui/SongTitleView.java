/*
 * Builds a fixed-size TextView in the page colour and adds it as the only child; both callbacks
 * then update that same TextView in place.
 */
package app.player.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvaria.moderntheme.launcher.R;

import app.theme.FontLoadCallback;

/**
 * The title bar over the music page's song list: "All songs" in white on the page colour. It is
 * registered for typeface changes, so a new font reaches its label too.
 */
public final class SongTitleView extends RelativeLayout implements FontLoadCallback {
    public final TextView title;

    public SongTitleView(Context context, int width, int height, String colorHex, Typeface typeface) {
        super(context);
        title = new TextView(context);
        title.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
        title.setGravity(Gravity.CENTER_VERTICAL);
        // Side padding is a third of the height, so a 150-pixel bar indents its text by 50.
        title.setPadding(height / 3, 0, height / 3, 0);
        // colorHex carries no '#', so one is added; Color.parseColor throws for a string it cannot
        // parse.
        title.setBackgroundColor(Color.parseColor("#" + colorHex));
        title.setTextColor(Color.WHITE);
        title.setTypeface(typeface);
        title.setText(context.getResources().getString(R.string.allsongs));
        addView(title);
    }

    /**
     * Like the other registered labels, this re-reads its text, so it follows a language change
     * (ItemClickHandler calls it through onLanguageChanged).
     */
    @Override
    public final void onLoadFailed() {
        title.setText(getContext().getResources().getString(R.string.allsongs));
    }

    @Override
    public final void onTypefaceLoaded(Typeface typeface) {
        // Only the label's typeface changes; invalidate redraws it with the new font.
        title.setTypeface(typeface);
        title.invalidate();
    }
}
