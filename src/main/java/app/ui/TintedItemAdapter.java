/*
 * An ArrayAdapter for a PopupSpinner's drop-down highlights the row whose text equals the
 * spinner's current text. updateColors derives ripple and tint lists from the spinner's
 * selectedItemColor and selectedRippleColor and caches them in fields. getView only reads those
 * cached lists, so updateColors must run again after the spinner's colors change for new rows to
 * show them.
 */
package app.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.core.graphics.drawable.DrawableCompat;

public final class TintedItemAdapter extends ArrayAdapter {

  public ColorStateList tintColors;
  public ColorStateList rippleColors;
  public final PopupSpinner popup;

  public TintedItemAdapter(
          PopupSpinner materialSpinnerBackport, Context context, int i, String[] strings) {
    super(context, i, strings);
    popup = materialSpinnerBackport;
    updateColors();
  }

  // Builds the ripple and background tint lists used for the selected item
  public final void updateColors() {
    PopupSpinner spinner = popup;
    ColorStateList selectedRipple = spinner.selectedRippleColor;
    ColorStateList tint = null;
    ColorStateList ripple;
    if (selectedRipple == null) {
      ripple = null;
    } else {
      // This builds a two-state list: pressed takes the spinner's pressed ripple color, and every
      // other state maps to 0, which is transparent.
      int[] colors = new int[2];
      int[] stateset = {android.R.attr.state_pressed};
      colors[0] = selectedRipple.getColorForState(stateset, 0);
      colors[1] = 0;
      int[][] states = {stateset, new int[0]};
      ripple = new ColorStateList(states, colors);
    }

    rippleColors = ripple;
    // The selected and hovered states (when not pressed) take their ripple color composited over
    // the item color. Any other state takes the plain item color. The first matching state wins,
    // so a row that is both selected and hovered resolves to the selected color.
    if (spinner.selectedItemColor != 0 && spinner.selectedRippleColor != null) {
      int[] colors = new int[3];
      int[] stateset = {android.R.attr.state_hovered, -android.R.attr.state_pressed};
      int[] stateset2 = {android.R.attr.state_selected, -android.R.attr.state_pressed};
      int selectedColor = spinner.selectedRippleColor.getColorForState(stateset2, 0);
      int hoveredColor = spinner.selectedRippleColor.getColorForState(stateset, 0);
      colors[0] = ColorUtils.compositeColors(selectedColor, spinner.selectedItemColor);
      colors[1] = ColorUtils.compositeColors(hoveredColor, spinner.selectedItemColor);
      colors[2] = spinner.selectedItemColor;
      int[][] states = {stateset2, stateset, new int[0]};
      tint = new ColorStateList(states, colors);
    }

    tintColors = tint;
  }

  @Override
  public final View getView(int index, View convertView, ViewGroup parent) {
    View view = super.getView(index, convertView, parent);
    if (view instanceof TextView) {
      PopupSpinner materialSpinnerBackport = this.popup;
      TextView textView = (TextView) view;
      Drawable background = null;

      // Highlight the row matching the current text
      if (materialSpinnerBackport
              .getText()
              .toString()
              .contentEquals(textView.getText())
              && materialSpinnerBackport.selectedItemColor != 0) {
        ColorDrawable drawable = new ColorDrawable(materialSpinnerBackport.selectedItemColor);
        // When ripple colors exist, the tinted color drawable is wrapped as the ripple's content.
        // Otherwise the plain color is used.
        if (rippleColors != null) {
          DrawableCompat.setTintList(drawable, tintColors);
          background = new RippleDrawable(rippleColors, drawable, null);
        } else {
          background = drawable;
        }
      }
      // The background is set even when it is null, which clears the highlight on a recycled
      // convertView.
      textView.setBackground(background);
    }
    return view;
  }
}
