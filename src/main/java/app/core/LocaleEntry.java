/*
 * Wraps a Locale and bases equality, hash and text form on its language tag. Two distinct Locale
 * objects that both give "en-US" therefore count as the same entry and land in the same hash
 * bucket.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

public final class LocaleEntry {
    public final Locale locale;

    public LocaleEntry(Locale locale) {
        this.locale = locale;
    }

    @Override
    public final boolean equals(Object other) {
        if(other == null) {
            return false;
        }
        if(!(other instanceof LocaleEntry)) {
            return false;
        }
        if(this == other) {
            return true;
        }
        return Intrinsics.areEqual(this.locale.toLanguageTag(), ((LocaleEntry)other).locale.toLanguageTag());
    }

    @Override
    public final int hashCode() {
        return this.locale.toLanguageTag().hashCode();
    }

    @Override
    public final String toString() {
        return this.locale.toLanguageTag();
    }
}
