/*
 * Drives Settings → Select from gallery twice, with the cropper's result delivered by the test:
 * once cancelled, and once OK with a URI that points at a PNG served by the Photos provider. The
 * wallpaper bitmap and the stored wallpaper number are read first, so the cancelled path can be
 * checked as unchanged and the OK path as replaced.
 */
package com.alvaria.moderntheme.launcher;

import static com.alvaria.moderntheme.launcher.UserActions.openSettings;
import static com.alvaria.moderntheme.launcher.UserActions.settingsRow;
import static com.alvaria.moderntheme.launcher.UserActions.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.canhub.cropper.CropImage;
import com.canhub.cropper.CropImageActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import app.util.AppSettings;

/** Settings → Select from gallery: the cropper's result becomes the system wallpaper. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperCropTest {

    /** The app that holds the picked image: it serves the file the test makes under a content URI. */
    public static class Photos extends UserActions.EmptyProvider {
        /**
         * Static because Robolectric creates the provider instance itself; the test sets it before
         * setting the provider up.
         */
        static File image;

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            // The URI and mode are ignored: every URI under the provider's authority opens the
            // same file, read-only.
            return ParcelFileDescriptor.open(image, ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }
    }

    private final AppSettings prefs = AppSettings.instance;

    @Before
    public void setUp() {
        BehindCheck.fresh();
    }

    /**
     * A result closes the settings. A cancelled crop changes nothing; an OK crop (a content URI) sets its image as the
     * system wallpaper and stores wallpaper number -1.
     */
    @Test
    public void galleryCropSetsTheWallpaper() throws IOException {
        Photos.image = File.createTempFile("crop", ".png");
        Photos.image.deleteOnExit();
        // An all-black 40 × 70 PNG, so the wallpaper's size can be matched against it below.
        ImageIO.write(new BufferedImage(40, 70, BufferedImage.TYPE_INT_RGB), "png", Photos.image);
        // Registers Photos under the authority com.example.photos, which the cropped URI below
        // uses.
        Robolectric.setupContentProvider(Photos.class, "com.example.photos");
        Uri cropped = Uri.parse("content://com.example.photos/cropped.png");
        Launcher launcher = openSettings();
        WallpaperManager wallpaper = WallpaperManager.getInstance(launcher);
        Bitmap before = shadowOf(wallpaper).getBitmap(WallpaperManager.FLAG_SYSTEM);
        // Read up front so the cancelled path can be checked against it.
        int number = prefs.getInt(R.string.pref_key__wallpaper_number, 0);

        tap(settingsRow(launcher, R.string.select_gallery));
        // The tap must have started the cropper for a result; the shadow returns that started
        // intent so a result can be delivered for it.
        ShadowActivity.IntentForResult crop = shadowOf(launcher).getNextStartedActivityForResult();
        assertEquals(CropImageActivity.class.getName(), crop.intent.getComponent().getClassName());
        shadowOf(launcher).receiveResult(crop.intent, Activity.RESULT_CANCELED, null);
        BehindCheck.idle();
        // assertSame needs the very same bitmap object, so any newly set wallpaper fails this
        // check.
        assertSame(before, shadowOf(wallpaper).getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertEquals(number, prefs.getInt(R.string.pref_key__wallpaper_number, 0));

        // The result closed the Settings screen but left the edit strip up, so its Settings button
        // opens the list again.
        tap(launcher.findViewById(R.id.backSetting));
        tap(settingsRow(launcher, R.string.select_gallery));
        crop = shadowOf(launcher).getNextStartedActivityForResult();
        // The cropped URI fills both URI slots of the result; the other fields are empty or zero.
        Intent result = new Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT,
                new CropImage.ActivityResult(cropped, cropped, null, new float[0], null, 0, null, 1));
        shadowOf(launcher).receiveResult(crop.intent, Activity.RESULT_OK, result);
        // Idling runs the handling of the result before the wallpaper is read.
        BehindCheck.idle();
        Bitmap set = shadowOf(wallpaper).getBitmap(WallpaperManager.FLAG_SYSTEM);
        // The wallpaper keeps the picked image's 40 × 70 size.
        assertEquals(40, set.getWidth());
        assertEquals(70, set.getHeight());
        // An image from the gallery stores -1, a value no numbered pattern uses, the way pattern
        // 42 stores 42.
        assertEquals(-1, prefs.getInt(R.string.pref_key__wallpaper_number, 0));
    }
}
