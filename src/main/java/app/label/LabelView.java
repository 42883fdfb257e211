/*
 * Adds nothing to SearchBarView: the constructor passes every argument through unchanged, so
 * sizing, colour, font callbacks and drawing all run the search bar's code.
 */
package app.label;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;

import app.search.SearchBarView;

/**
 * The Google label pill of the home pages. It draws as the search bar does: a rounded box in the given colour,
 * taken whole ("66444444"), with the Google icon and name.
 */
public final class LabelView extends SearchBarView {

    public LabelView(int width, int height, Activity activity, Context context, Typeface typeface, String color, boolean preview) {
        super(width, height, activity, context, typeface, color, preview);
    }
}
