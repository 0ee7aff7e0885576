/*
 * Converts a Compose LocaleList into an android.os.LocaleList with one platform Locale per entry,
 * in the same order. It then either wraps that list in a LocaleSpan for styled text or applies it
 * to a text paint; both methods build the platform list the same way.
 */
package app.core;

import android.text.style.LocaleSpan;
import androidx.compose.ui.text.intl.LocaleList;
import androidx.compose.ui.text.platform.AndroidTextPaint;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public final class LocaleListHelper {
    public static final LocaleListHelper INSTANCE = new LocaleListHelper();

    public final Object getLocaleList(LocaleList immutableLocaleList) {
        // The capacity hint is the list's size, since collectionSizeOrDefault returns a
        // collection's size and 10 for anything else.
        ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(immutableLocaleList, 10));
        for (androidx.compose.ui.text.intl.Locale localeKey : immutableLocaleList.getLocaleList()) {
            list.add(localeKey.getPlatformLocale());
        }
        Locale[] locales = (Locale[]) list.toArray(new Locale[0]);
        // The platform LocaleList throws IllegalArgumentException on repeated locales; an empty
        // input gives an empty list.
        return new LocaleSpan(new android.os.LocaleList(Arrays.copyOf(locales, locales.length)));
    }

    public final void applyTextLocales(AndroidTextPaint textWidget, LocaleList immutableLocaleList) {
        ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(immutableLocaleList, 10));
        for (androidx.compose.ui.text.intl.Locale localeKey : immutableLocaleList.getLocaleList()) {
            list.add(localeKey.getPlatformLocale());
        }
        Locale[] locales = (Locale[]) list.toArray(new Locale[0]);
        textWidget.setTextLocales(new android.os.LocaleList(Arrays.copyOf(locales, locales.length)));
    }
}
