/*
 * Holds a single process-wide LruCache of bitmaps, created on the first getInstance call; reads go
 * through getCachedBitmap or its alias getBitmap, and clear or reset empties it. Nothing here adds
 * entries, so bitmaps go straight into the public memoryCache field.
 */
package app.cache;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * One in-memory cache of rendered thumbnails (theme, wallpaper and widget previews), keyed by the
 * caller's string key and sized to an eighth of the heap.
 */
public final class ImageCache {
    private static ImageCache instance;

    public final LruCache<String, Bitmap> memoryCache;

    private ImageCache() {
        // Both the limit and sizeOf are in kilobytes: a 256 MB heap gives 262144 KB, so the cache
        // holds up to 32768 KB of bitmaps.
        int maxKb = (int) (Runtime.getRuntime().maxMemory() / 1024);
        memoryCache = new LruCache<String, Bitmap>(maxKb / 8) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                // Integer division means a bitmap under 1024 bytes counts as 0 against the limit.
                return bitmap.getByteCount() / 1024;
            }
        };
    }

    /**
     * synchronized so two threads calling first at once still get one shared instance.
     */
    public static synchronized ImageCache getInstance() {
        if (instance == null) {
            instance = new ImageCache();
        }
        return instance;
    }

    public Bitmap getCachedBitmap(String key) {
        // A null key returns null here instead of reaching LruCache.get, which rejects null keys.
        return key == null ? null : memoryCache.get(key);
    }

    /** Drops every thumbnail, so the next request renders it again. */
    public void clear() {
        memoryCache.evictAll();
    }

    /** The name the theme list reads a thumbnail by (same as getCachedBitmap). */
    public Bitmap getBitmap(String key) {
        return getCachedBitmap(key);
    }

    /** The name the wallpaper gallery empties the cache by (same as clear). */
    public void reset() {
        clear();
    }
}
