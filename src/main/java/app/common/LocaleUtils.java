/*
 * Moves locale lists between Android Configuration objects, the platform default and
 * LocaleTagList; each conversion between the two list types goes through a comma-separated
 * language-tag string.
 */
package app.common;

import android.content.res.Configuration;
import android.os.LocaleList;

import locale.LocaleTagList;

public abstract class LocaleUtils {

    /**
     * Copies the locales of {@code baseConfig} into {@code finalConfig} when they differ
     * from those of {@code overlayConfig}.
     */
    public static void syncLocales(Configuration overlayConfig, Configuration baseConfig,
            Configuration finalConfig) {
        LocaleList overlayLocales = overlayConfig.getLocales();
        LocaleList baseLocales = baseConfig.getLocales();
        // The copy happens only when this check on the base and overlay lists returns false; the
        // single locale field is copied along with the list.
        if (!com.google.android.material.datepicker.w_2.w(baseLocales, overlayLocales)) {
            finalConfig.setLocales(baseLocales);
            finalConfig.locale = baseConfig.locale;
        }
    }

    public static LocaleTagList getConfigLocales(Configuration config) {
        return LocaleTagList.forLanguageTags(config.getLocales().toLanguageTags());
    }

    public static void setDefaultLocales(LocaleTagList locales) {
        // Changes the process-wide default list that later locale lookups use.
        LocaleList.setDefault(LocaleList.forLanguageTags(locales.impl.toLanguageTags()));
    }

    public static void setConfigLocales(Configuration config, LocaleTagList locales) {
        config.setLocales(LocaleList.forLanguageTags(locales.impl.toLanguageTags()));
    }
}
