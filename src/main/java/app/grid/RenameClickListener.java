/*
 * Confirms a folder rename. It stores the typed name on the focused icon, then locks and restyles
 * the shared name field. It saves the name through LauncherUtils.renameFolder for the first entry
 * of items. Finally it makes the field focusable again for the next edit.
 */
package app.grid;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.alvaria.moderntheme.launcher.R;

import java.util.List;

import app.model.AppInfo;
import utilities.LauncherUtils;
import app.util.LauncherState;

public final class RenameClickListener implements View.OnClickListener {
    public final int width;
    public final int height;
    public final Context context;
    public final List items;

    public RenameClickListener(final int width, final int height, final Context context, final List items) {
        this.width = width;
        this.height = height;
        this.context = context;
        this.items = items;
    }


    @Override
    public final void onClick(final View view) {
        // The tag takes the typed text before renameFolder reads the field again.
        LauncherState.focusedView.setTag(R.string.TAG_APP_NAME, LauncherUtils.appNameEditText.getText().toString());
        LauncherUtils.appNameEditText.clearFocus();
        LauncherUtils.appNameEditText.setEnabled(false);
        LauncherUtils.appNameEditText.setBackgroundColor(0);
        LauncherUtils.editIcon.setImageResource(R.drawable.edit);
        LauncherUtils.editIcon.setVisibility(View.INVISIBLE);
        // The field is resized to the stored width and height; rules 5 and 10 are
        // RelativeLayout.ALIGN_LEFT and ALIGN_PARENT_TOP.
        final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(this.width, this.height);
        layoutParams.setMargins(0, 0, 0, 0);
        layoutParams.addRule(5);
        layoutParams.addRule(10);
        LauncherUtils.appNameEditText.setLayoutParams(layoutParams);
        // items must be non-empty; its first entry is the one passed for the rename.
        LauncherUtils.renameFolder(this.context, (AppInfo) this.items.get(0), LauncherUtils.appNameEditText);
        LauncherUtils.appNameEditText.setFocusable(true);
        LauncherUtils.appNameEditText.setFocusableInTouchMode(true);
    }

}
