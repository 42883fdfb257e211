package android.app.wallpaper;

/**
 * Host gap, not app code: Robolectric 4.18's WallpaperManager shadow names this Android 16 class, which the SDK 35
 * jar lacks, so any use of WallpaperManager under Robolectric fails to load without it.
 */
public final class WallpaperDescription {
}
