package app.core;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Converts the list's locale keys into platform locale lists, keeping their order. An empty list
 * gives an empty locale list.
 */
public final class LocaleListHelper {
    public static final LocaleListHelper INSTANCE = new LocaleListHelper();

    public final Object getLocaleList(ImmutableLocaleList immutableLocaleList) {
        // collectionSizeOrDefault gives the exact size when known, otherwise a capacity of 10.
        ArrayList list = new ArrayList<>(ListUtils.collectionSizeOrDefault(immutableLocaleList, 10));
        for (LocaleKey localeKey : (List<LocaleKey>) immutableLocaleList.list) {
            list.add(localeKey.locale);
        }
        Locale[] locales = (Locale[]) list.toArray(new Locale[0]);
        return LocaleListFactory.wrapLocaleList(LocaleListFactory.localeListOf(Arrays.copyOf(locales, locales.length)));
    }

    /**
     * Same conversion as getLocaleList, applied straight to the widget.
     */
    public final void applyTextLocales(TextWidget textWidget, ImmutableLocaleList immutableLocaleList) {
        ArrayList list = new ArrayList<>(ListUtils.collectionSizeOrDefault(immutableLocaleList, 10));
        for (LocaleKey localeKey : (List<LocaleKey>) immutableLocaleList.list) {
            list.add(localeKey.locale);
        }
        Locale[] locales = (Locale[]) list.toArray(new Locale[0]);
        textWidget.setTextLocales(LocaleListFactory.localeListOf(Arrays.copyOf(locales, locales.length)));
    }
}
