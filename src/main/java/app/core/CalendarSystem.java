/*
 * Chronology type that resolves a temporal's calendar system, falling back to the ISO default when
 * none is reported. Every instance compares, equals and prints as ISO.
 */
package app.core;

import j$.util.concurrent.ConcurrentHashMap;

import java.util.Locale;

public abstract class CalendarSystem implements Comparable {

    public static CalendarSystem from(TemporalObject temporal) {
        UiSupportUtils.requireNonNull(temporal, "temporal");
        CalendarSystem chronology = (CalendarSystem) temporal.query(DateFormatter.CHRONOLOGY_QUERY);
        // A temporal that answers the chronology query with null is treated as ISO; a null
        // temporal fails in requireNonNull first.
        return chronology == null ? IsoChronologyDefault.INSTANCE : chronology;
    }

    @Override
    public final int compareTo(Object other) {
        ((CalendarSystem) other).getClass();
        // Always returns 0, so every pair orders as equal; the cast makes an argument that is not
        // a CalendarSystem throw, and a null argument throws as well.
        return 0;
    }

    static {
        new ConcurrentHashMap<>();
        new ConcurrentHashMap<>();
        try {
            Locale.class.getMethod("getUnicodeLocaleType", String.class);
        } catch (Throwable th) {
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any two CalendarSystem instances are equal, whatever their subclasses.
        if (obj instanceof CalendarSystem) {
            ((CalendarSystem) obj).getClass();
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // 0x11c65 is the hash code of "ISO"
        return getClass().hashCode() ^ 0x11c65;
    }

    @Override
    public final String toString() {
        return "ISO";
    }
}
