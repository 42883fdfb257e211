package launcher.listeners;

import android.app.WallpaperManager;
import android.content.ClipData;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.internal.consent_sdk.zzj;
import com.alvaria.moderntheme.launcher.Launcher;
import com.alvaria.moderntheme.launcher.R;

import app.util.AppSettings;
import consent.ConsentFormError;
import consent.ConsentInfoListener;
import imecontent.InputContentSource;
import inputcontent.ImageCache;
import loader.ItemLoader;
import views.ContentBuilder;
import views.ContentBuilderApi31;
import views.ContentBuilderLegacy;
import views.ViewContentHelper;
import wallpaper.WallpaperTarget;

import java.io.IOException;

/**
 * Shared callback whose target type depends on the entry point: a WallpaperTarget for activity
 * results, a Launcher for consent updates, and a View for content committed from an input method.
 */
public final class LauncherCallbacks implements ActivityResultCallback, ConsentInfoListener {
    public final Object target;

    public LauncherCallbacks(Object target) {
        this.target = target;
    }

    /**
     * Sets a picked image as the system wallpaper, but only when the loaded item has no bitmap yet
     * and its URI decodes to one.
     */
    @Override
    public void onActivityResult(Object o) {
        WallpaperTarget wallpaperTarget = (WallpaperTarget) target;
        ItemLoader item = (ItemLoader) o;
        Context context = (Context) wallpaperTarget.context;
        wallpaperTarget.getClass();
        Uri uri = item.uri;
        if (item.bitmap == null) {
            ParcelFileDescriptor parcelFileDescriptor;
            Bitmap image = null;
            try {
                // Opened read-only. An IOException skips to the null check with image still null,
                // so no wallpaper is applied.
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
                    // Written only after setBitmap succeeds; -1 is stored for a wallpaper chosen
                    // from a URI.
                    AppSettings appSettings = (AppSettings) wallpaperTarget.settings;
                    int pref_key__wallpaper_number = R.string.pref_key__wallpaper_number;
                    appSettings.putInt(pref_key__wallpaper_number, -1);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Logs a consent error if there is one, then loads ads whenever consent allows it, so a failed
     * update still loads ads if earlier consent permits.
     */
    public void handleConsentUpdate(ConsentFormError error) {
        Launcher launcher = (Launcher) target;
        if (error != null) {
            Handler handler10 = Launcher.handler;
            launcher.getClass();
            android.util.Log.w("Launcher", String.format("%s: %s", error.code, error.message));
        }
        if (((zzj) launcher.consentForm.consentInformation).canRequestAds()) {
            launcher.loadAds();
        }
        ((zzj) launcher.consentForm.consentInformation).getPrivacyOptionsRequirementStatus();
    }

    /**
     * Returns true when the view consumed the content, meaning performReceiveContent returned no
     * unhandled remainder.
     */
    public boolean commitContentFromIme(ImageCache imageCache, int flags, Bundle opts) {
        View view = (View) target;
        // Flag 1 asks for read permission on the content URI
        if (Build.VERSION.SDK_INT >= 25 && (flags & 1) != 0) {
            // If permission cannot be granted, the content is rejected instead of being passed on
            // without access.
            try {
                ((InputContentSource) imageCache.contentInfo).requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            Parcelable parcelable =
                    (Parcelable) ((InputContentSource) imageCache.contentInfo).getInputContentInfo();
            // The caller's Bundle is copied, never modified, before the content info is added.
            if (opts == null) {
                opts = new Bundle();
            } else {
                opts = new Bundle(opts);
            }
            opts.putParcelable(
                    "androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }

        final ClipData clip =
                new ClipData(
                        ((InputContentSource) imageCache.contentInfo).getDescription(),
                        new ClipData.Item(((InputContentSource) imageCache.contentInfo).getContentUri()));

        // The builder class depends on the API level; both get the same clip, link URI and extras.
        final ContentBuilder payload;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            payload = new ContentBuilderApi31(clip, 2);
        } else {
            payload = new ContentBuilderLegacy(clip, 2);
        }
        payload.setLinkUri(((InputContentSource) imageCache.contentInfo).getLinkUri());
        payload.setExtras(opts);
        return ViewContentHelper.performReceiveContent(view, payload.build()) == null;
    }

    /**
     * Forwards failures to handleConsentUpdate on the target instead of handling them here.
     */
    @Override
    public void onConsentInfoUpdateFailure(ConsentFormError error) {
        ((LauncherCallbacks) target).handleConsentUpdate(error);
    }
}
