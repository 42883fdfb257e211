package com.alvaria.moderntheme.launcher;

import static com.alvaria.moderntheme.launcher.UserActions.find;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;

import app.util.SelectionBadgeView;
import app.wallpaper.WallpaperPickerFragment;
import util.LauncherUtils;

/**
 * The wallpaper page: a gallery tile opens the page of its wallpaper number, which draws that wallpaper as its
 * preview.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpapersDrawTest {

    @Before
    public void setUp() {
        BehindCheck.fresh();
    }

    /**
     * Every wallpaper number draws, each its own pattern rather than number 1's (which any number the app has no
     * wallpaper for gets). The app's numbers are 1 to 193 and 203 to 205.
     */
    @Test
    public void everyWallpaperNumberDrawsItsOwnPattern() {
        Launcher launcher = BehindCheck.start().get();
        BehindCheck.settle();
        int[] first = preview(launcher, 1);
        for (int number = 2; number <= 205; number = number == 193 ? 203 : number + 1) {
            assertFalse("wallpaper " + number + " draws number 1", Arrays.equals(first, preview(launcher, number)));
        }
    }

    /** Opens the wallpaper's page as its gallery tile does and returns the preview's pixels. */
    private static int[] preview(Launcher launcher, int number) {
        Bundle args = new Bundle();
        args.putString("heading", launcher.getString(R.string.wallpaper));
        args.putInt("wallpaperNumber", number);
        args.putString("isWallpaperLocked", "NO");
        WallpaperPickerFragment page = new WallpaperPickerFragment();
        page.setArguments(args);
        LauncherUtils.showFragment(launcher, page);
        BehindCheck.idle();

        View preview = find(page.getView(), SelectionBadgeView.class);
        assertNotNull("preview of wallpaper " + number, preview);
        ViewGroup.LayoutParams size = preview.getLayoutParams();
        Bitmap bitmap = Bitmap.createBitmap(size.width, size.height, Bitmap.Config.ARGB_8888);
        preview.draw(new Canvas(bitmap));
        int[] pixels = new int[size.width * size.height];
        bitmap.getPixels(pixels, 0, size.width, 0, 0, size.width, size.height);
        return pixels;
    }
}
