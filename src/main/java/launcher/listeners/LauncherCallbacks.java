/*
 * Turns an image-crop result into the system wallpaper and turns consent-update outcomes into ad
 * loading. A crop is applied only when it arrives as a content URI with no bitmap, and the
 * wallpaper preference changes only after setBitmap succeeds. Consent handling logs any form error
 * but still loads ads whenever consent information allows it.
 */
package launcher.listeners;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.ParcelFileDescriptor;

import androidx.activity.result.ActivityResultCallback;

import com.alvaria.moderntheme.launcher.Launcher;
import com.alvaria.moderntheme.launcher.R;
import com.canhub.cropper.CropImageView;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import app.util.AppSettings;

import java.io.IOException;

/**
 * Shared callback whose target type depends on the entry point: the Launcher for the crop result
 * and for consent updates, and another LauncherCallbacks for a failed consent-info update.
 */
public final class LauncherCallbacks implements ActivityResultCallback, ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final Object target;

    public LauncherCallbacks(Object target) {
        this.target = target;
    }

    @Override
    public void onActivityResult(Object o) {
        Launcher wallpaperTarget = (Launcher) target;
        CropImageView.CropResult item = (CropImageView.CropResult) o;
        Context context = (Context) wallpaperTarget.context;
        wallpaperTarget.getClass();
        Uri uri = item.getUriContent();
        // A bitmap already in memory, or a missing URI, leaves the wallpaper unchanged.
        if (item.getBitmap() == null && uri != null) {
            ParcelFileDescriptor parcelFileDescriptor;
            Bitmap image = null;
            try {
                // An IOException from opening or decoding is printed and leaves image null, so the
                // wallpaper step below is skipped.
                parcelFileDescriptor = context.getContentResolver().openFileDescriptor(uri, "r");
                image = BitmapFactory.decodeFileDescriptor(parcelFileDescriptor.getFileDescriptor());
                parcelFileDescriptor.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (image != null) {
                WallpaperManager wallpaperManager = WallpaperManager.getInstance(context);
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        wallpaperManager.setBitmap(image);
                    } else {
                        wallpaperManager.setBitmap(image);
                    }
                    // Stores -1 under the wallpaper-number preference; an IOException from
                    // setBitmap jumps past this and leaves the preference as it was.
                    AppSettings appSettings = (AppSettings) wallpaperTarget.appSettings;
                    int pref_key__wallpaper_number = R.string.pref_key__wallpaper_number;
                    appSettings.putInt(pref_key__wallpaper_number, -1);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * A null error skips logging; a non-null one is logged as "code: message" under the Launcher
     * tag, and the ads check runs in both cases.
     */
    public void handleConsentUpdate(FormError error) {
        Launcher launcher = (Launcher) target;
        if (error != null) {
            Handler handler10 = Launcher.handler;
            launcher.getClass();
            android.util.Log.w("Launcher", String.format("%s: %s", error.getErrorCode(), error.getMessage()));
        }
        if (launcher.consentForm.consentInformation.canRequestAds()) {
            launcher.loadAds();
        }
        launcher.consentForm.consentInformation.getPrivacyOptionsRequirementStatus();
    }

    /**
     * Here target must be a LauncherCallbacks whose own target is a Launcher, because
     * handleConsentUpdate casts it; any other type throws ClassCastException.
     */
    @Override
    public void onConsentInfoUpdateFailure(FormError error) {
        ((LauncherCallbacks) target).handleConsentUpdate(error);
    }
}
