/*
 * Reacts only when the field gains focus: it narrows the field, tints its background, and turns
 * the static edit icon into the confirm image. Losing focus does nothing here, so the layout is
 * put back elsewhere.
 */
package app.grid;

import android.view.View;
import android.widget.RelativeLayout;

import com.alvaria.moderntheme.launcher.R;

import utilities.LauncherUtils;

/**
 * While the folder title is being edited, the field makes room for the edit icon, which turns into
 * the confirm tick (RenameClickListener saves and puts both back). width is the screen width the
 * folder was built for, height the title height.
 */
public final class FocusLayoutListener implements View.OnFocusChangeListener {
    public final int width;
    public final int height;

    public FocusLayoutListener(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // editIcon is static shared state. When it is null, the field is left at its normal size
        // and colour.
        if (!hasFocus || LauncherUtils.editIcon == null) {
            return;
        }
        // The folder is width - width / 8 wide; the icon and its margin take two title heights.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width - width / 8 - height * 2, height);
        layoutParams.addRule(RelativeLayout.ALIGN_LEFT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        view.setLayoutParams(layoutParams);
        // 0x33FFFFFF is white with a low alpha byte, which shows as a faint highlight behind the
        // text.
        view.setBackgroundColor(0x33FFFFFF);
        LauncherUtils.editIcon.setImageResource(R.drawable.right_check);
        LauncherUtils.editIcon.setVisibility(View.VISIBLE);
    }
}
