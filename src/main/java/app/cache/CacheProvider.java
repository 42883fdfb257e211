package app.cache;

import android.content.Context;

import app.gms.check.StringResolver;

public final class CacheProvider {
    public static final CacheProvider INSTANCE = new CacheProvider();
    public StringResolver cache = null;

    /**
     * Returns the shared instance, creating it on first use
     */
    public static StringResolver getCache(Context context) {
        // Locking on INSTANCE makes the resolver get created only once across threads; later
        // callers get the same one, and their context is ignored.
        synchronized (INSTANCE) {
            if (INSTANCE.cache == null) {
                // Prefer the application context when there is one
                Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
                INSTANCE.cache = new StringResolver(appContext);
            }
            return INSTANCE.cache;
        }
    }
}
