package com.alvaria.moderntheme.launcher;

import static com.alvaria.moderntheme.launcher.UserActions.find;
import static com.alvaria.moderntheme.launcher.UserActions.tap;
import static com.alvaria.moderntheme.launcher.UserActions.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;

import app.cache.ImageCache;
import app.util.SelectionBadgeView;
import app.wallpaper.SwipeStateRight;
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

    /**
     * Wallpaper 54 draws its badges whole: at 1080 x 1920 the first badge's box (x 18 to 78, y 1172 to 1292) stands
     * above the front hill and is filled in the badge colour, that of the front hill, not only the small stem inside
     * it.
     */
    @Test
    public void wallpaper54FillsItsBadgeBoxes() {
        Launcher launcher = BehindCheck.start().get();
        BehindCheck.settle();
        View wallpaper = LauncherUtils.createWidgetView(54, launcher, 1080, 1920, "FFFFFF", launcher, 0);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.BLACK);
        wallpaper.draw(canvas);
        int box = bitmap.getPixel(48, 1180);
        int hill = bitmap.getPixel(48, 1400);
        assertTrue(Integer.toHexString(box) + " in the box, " + Integer.toHexString(hill) + " on the hill",
                Math.abs(Color.red(box) - Color.red(hill)) + Math.abs(Color.green(box) - Color.green(hill))
                        + Math.abs(Color.blue(box) - Color.blue(hill)) <= 6);
    }

    /**
     * The gallery draws a thumbnail for wallpaper 204 too. A tile is 26 % of the screen wide, 83 px on this 320 px
     * screen: under 100 px.
     */
    @Test
    public void galleryDrawsTheThumbnailOfWallpaper204() {
        Launcher launcher = UserActions.editStrip();
        tap(launcher.findViewById(R.id.wallpaperSetting));
        View screen = launcher.findViewById(R.id.fragment_holder);
        RecyclerView gallery = waitFor(() -> find(screen, RecyclerView.class));
        gallery.scrollToPosition(gallery.getAdapter().getItemCount() - 1);
        BehindCheck.idle();
        String key = "204_" + ((SwipeStateRight) gallery.getAdapter()).themeColor;
        waitFor(() -> ImageCache.getInstance().getCachedBitmap(key) != null);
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

    /**
     * Wallpapers 53 and 54 show their grid: at 1080 x 1920 a vertical grid line runs at x 108, and near the top (solid
     * background colour) it stands lighter than the background beside it.
     */
    @Test
    public void gridWallpapersShowTheirGrid() {
        Launcher launcher = BehindCheck.start().get();
        BehindCheck.settle();
        for (int number = 53; number <= 54; number++) {
            View wallpaper = LauncherUtils.createWidgetView(number, launcher, 1080, 1920, "FFFFFF", launcher, 0);
            Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
            wallpaper.draw(new Canvas(bitmap));
            int line = bitmap.getPixel(108, 100);
            int beside = bitmap.getPixel(150, 100);
            assertTrue("wallpaper " + number + ": " + Integer.toHexString(line) + " on the line, "
                            + Integer.toHexString(beside) + " beside it",
                    Color.red(line) > Color.red(beside) && Color.green(line) > Color.green(beside));
        }
    }
}
