package app.shape;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.alvaria.moderntheme.launcher.R;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

import java.io.InputStream;
import java.util.HashMap;

/**
 * The icon pack chosen in prefs and the icons it supplies. The launcher's own pack names its icons
 * after the app's package ("com.google.x" -> drawable "com_google_x"); "SYSTEM" uses the apps' own
 * icons; any other pack is an installed app whose appfilter maps "ComponentInfo{pkg/activity}" to
 * one of its drawables.
 */
public final class AppPrefs {
    /** Pack name as stored in prefs ("package" or "package##label"). */
    public static String iconPackName;
    /** Set to stop a running load; the pack then stays unloaded. */
    public static volatile boolean cancelled;
    /** True once the pack named in prefs is loaded; set false to reload it on the next use. */
    public static volatile boolean loaded;

    private static final HashMap<String, String> drawableNames = new HashMap<>();
    private static Resources packResources;
    private static String packPackage;
    private static boolean ownPack;

    public static synchronized void load(Context context) {
        if (loaded) {
            return;
        }
        drawableNames.clear();
        packResources = null;
        ownPack = false;
        iconPackName = context.getSharedPreferences("com.alvaria.moderntheme.launcher", Context.MODE_PRIVATE)
                .getString(context.getString(R.string.pref_key__icon_pack_name), context.getPackageName());
        String pkg = iconPackName.split("##", 2)[0];
        if (pkg.equals(context.getPackageName())) {
            packResources = context.getResources();
            packPackage = pkg;
            ownPack = true;
        } else if (!"SYSTEM".equals(pkg)) {
            try {
                Resources res = context.getPackageManager().getResourcesForApplication(pkg);
                XmlPullParser parser;
                InputStream in = null;
                int id = res.getIdentifier("appfilter", "xml", pkg);
                if (id != 0) {
                    parser = res.getXml(id);
                } else {
                    parser = XmlPullParserFactory.newInstance().newPullParser();
                    in = res.getAssets().open("appfilter.xml");
                    parser.setInput(in, "UTF-8");
                }
                for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT && !cancelled; event = parser.next()) {
                    if (event == XmlPullParser.START_TAG && "item".equals(parser.getName())) {
                        String component = parser.getAttributeValue(null, "component");
                        String drawable = parser.getAttributeValue(null, "drawable");
                        if (component != null && drawable != null && component.startsWith("ComponentInfo{") && component.endsWith("}")) {
                            drawableNames.put(component.substring(14, component.length() - 1), drawable);
                        }
                    }
                }
                if (in != null) {
                    in.close();
                }
                packResources = res;
                packPackage = pkg;
            } catch (Exception e) {
                // A pack that is gone or unreadable leaves the apps' own icons in use.
                drawableNames.clear();
            }
        }
        loaded = !cancelled;
    }

    /**
     * The pack's icon for the activity, or null when the pack has none (the caller then uses the
     * app's own icon).
     */
    public static Drawable getIcon(Context context, String packageName, String activityName) {
        if (!loaded) {
            load(context);
        }
        Resources res = packResources;
        if (res == null) {
            return null;
        }
        String name = ownPack ? packageName.replace('.', '_')
                : drawableNames.get(packageName + "/" + activityName);
        if (name == null) {
            return null;
        }
        int id = res.getIdentifier(name, "drawable", packPackage);
        return id == 0 ? null : res.getDrawable(id, null);
    }
}
