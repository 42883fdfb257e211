/*
 * Handles one click in the wallpaper picker, with the action fixed by the mode given at
 * construction. Mode 0 applies the fragment's selected wallpaper on a BackgroundTask, or shows an
 * already-applied message in the overlay when the stored number matches it. Mode 1 empties and
 * hides the overlay, resets the system bar colours, clears isOverlayShown and closes any folder or
 * popup. Any other mode closes the top fragment. All state lives in the owning fragment, whose
 * fields are read and written directly.
 */
package app.wallpaper;

import android.view.View;

import com.alvaria.moderntheme.launcher.R;

import app.report.BackgroundTask;
import util.LauncherUtils;

public final class WallpaperClickListener implements View.OnClickListener {

    public final WallpaperPickerFragment owner;
    public final int mode;

    public WallpaperClickListener(WallpaperPickerFragment wallpaperPickerFragment, int style) {
        this.mode = style;
        this.owner = wallpaperPickerFragment;
    }

    @Override
    public final void onClick(View view) {
        int style = this.mode;
        WallpaperPickerFragment wpFragment = this.owner;
        switch (style) {
            case 0:
                // apply the wallpaper unless it is already the applied one
                wpFragment.appliedWallpaperNumber = wpFragment.settings.getInt(R.string.pref_key__wallpaper_number, 4);
                wpFragment.settings.getInt(R.string.pref_key__wallpaper_color_index, 0);

                if (wpFragment.appliedWallpaperNumber == wpFragment.wallpaperNumber) {
                    wpFragment.overlay.removeAllViews();
                    wpFragment.overlay.setVisibility(View.VISIBLE);
                    wpFragment.overlay.addView(WallpaperPickerFragment.buildMessageDialog(wpFragment, wpFragment.stringProvider.getString(R.string.already_applied_wall)));
                    return;
                }
                new BackgroundTask(wpFragment).execute(new Void[0]);
                return;
            case 1:
                // dismiss the overlay
                if (wpFragment.overlay != null) {
                    wpFragment.overlay.removeAllViews();
                    wpFragment.overlay.setVisibility(View.GONE);
                    // Passes the fragment's background colour for both bar colour arguments.
                    LauncherUtils.setSystemBarColors(wpFragment.activity, wpFragment.backgroundColor, wpFragment.backgroundColor);
                }

                if (wpFragment.isOverlayShown) {
                    wpFragment.isOverlayShown = false;
                }

                LauncherUtils.closeFolderOrPopup(wpFragment.launcher);
                return;
            default:
                LauncherUtils.closeTopFragment(wpFragment.launcher);
                return;
        }
    }
}
