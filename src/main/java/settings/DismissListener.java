/*
 * One class serves several buttons, each built with a kind number that onClick switches on. Every
 * action works on static views held by SettingsFragment or ButtonFactory. Only the overlay is
 * checked for null, so the city views must exist before a kind 3 or 4 click arrives.
 */
package settings;

import android.view.View;

import app.theme.pages.ButtonFactory;
import settings2.SettingsFragment;

/**
 * The "No" and "Clear" buttons of the in-screen dialogs, and the catch-all listener of screen
 * backgrounds. kind 0 and 1: No in the reset and restart dialogs of the settings list, which hides
 * the settings overlay. kind 2 (util.LauncherUtils.setDefaultClickListener): a tap on a screen's
 * background is taken here, so it never reaches the home page behind. kind 3: No in the change-city
 * dialog, which drops the found city and shows the search again. kind 4: Clear in that dialog,
 * which empties the city field.
 */
public final class DismissListener implements View.OnClickListener {
    public final int kind;

    public DismissListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
            case 1:
                // The overlay may not have been built yet, hence the null check; kinds 0 and 1
                // share this branch.
                if (SettingsFragment.overlayView != null) {
                    SettingsFragment.overlayView.setVisibility(View.GONE);
                }
                break;
            case 3:
                // Hiding the yes/no row and blanking both city texts returns the dialog to its
                // search state before the clear control is shown again.
                ButtonFactory.yesNoRow.setVisibility(View.GONE);
                ButtonFactory.cityLabel.setText("");
                ButtonFactory.cityText.setText("");
                ButtonFactory.clearContainer.setVisibility(View.VISIBLE);
                break;
            case 4:
                ButtonFactory.searchField.setText("");
                break;
            // Kind 2 and any unknown kind do nothing here, yet because this is the view's listener
            // the click is still consumed.
            default:
                break;
        }
    }
}
