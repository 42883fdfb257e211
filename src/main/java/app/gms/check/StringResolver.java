/*
 * Resolves resource ids through the stored context's Resources object. That context decides which
 * locale and theme apply to the result.
 */
package app.gms.check;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Reads strings and drawables through the context it was made with, so a launcher screen gets
 * them in the language the launcher applied to its own resources (LauncherUtils.applyLanguage).
 */
public final class StringResolver {
    public final Context context;

    public StringResolver(Context context) {
        this.context = context;
    }

    public String getString(int resId) {
        return context.getResources().getString(resId);
    }

    public Drawable getDrawable(int resId) {
        // The two-argument getDrawable applies the context's theme, so theme attributes inside the
        // drawable resolve against it.
        return context.getResources().getDrawable(resId, context.getTheme());
    }
}
