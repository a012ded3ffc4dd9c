/*
 * Static wrappers over ICU ULocale that convert a Locale, add likely subtags and read the script;
 * the Object arguments must be ULocale instances.
 */
package unnamed;

import android.icu.util.ULocale;

import java.util.Locale;

public final class LocaleUtils {

    public static ULocale addLikelySubtags(Object o) {
        return ULocale.addLikelySubtags((ULocale) o);
    }

    public static ULocale toULocale(Locale l) {
        return ULocale.forLocale(l);
    }

    public static String getScript2(Object kobj) {
        return (((ULocale) kobj).getScript());
    }

}
