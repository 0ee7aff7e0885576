/*
 * Immutable key pairing a Theme with an int id, with value equality, hashing and toString.
 */
package app.core;

import android.content.res.Resources;

import kotlin.jvm.internal.Intrinsics;

public final class ThemeKey {
    public final Resources.Theme theme;
    public final int id;

    public ThemeKey(Resources.Theme theme, int i) {
        this.theme = theme;
        this.id = i;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ThemeKey)) {
            return false;
        }
        ThemeKey themeKey = (ThemeKey) obj;
        return Intrinsics.areEqual(this.theme, themeKey.theme) && this.id == themeKey.id;
    }

    public final int hashCode() {
        // Calls theme.hashCode() directly, so hashing needs a non-null theme even though equals
        // compares null themes through Intrinsics.areEqual.
        return (this.theme.hashCode() * 31) + this.id;
    }

    public final String toString() {
        // Prints with a Key( prefix, not the class name.
        return new StringBuilder("Key(theme=").append(this.theme).append(", id=").append(this.id).append(')').toString();
    }
}
