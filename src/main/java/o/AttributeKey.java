/*
 * Identifies an attribute by a non-blank name and a TypeInfo. Equality covers both fields, while
 * toString shows only the name.
 */
package o;

import io.ktor.util.reflect.TypeInfo;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class AttributeKey {

    public final String name;
    public final TypeInfo type;

    /**
     * Both fields are assigned before the check. A name for which isBlank is true throws
     * IllegalArgumentException.
     */
    public AttributeKey(String name, TypeInfo type) {
        this.name = name;
        this.type = type;
        if (StringsKt.isBlank(name)) {
            throw new IllegalArgumentException("Name can't be blank");
        }
    }

    /**
     * Two keys with the same name and different TypeInfo values are unequal, even though they
     * print the same toString text.
     */
    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof AttributeKey)) {
            return false;
        }
        AttributeKey other = (AttributeKey) object;
        String name = other.name;
        if (!Intrinsics.areEqual(this.name, name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, other.type)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the name's hash plus the type's hash, for example 31 * 1 + 2 = 33.
        // It uses the same two fields as equals, so equal keys hash alike.
        int i = this.name.hashCode() * 31;
        return this.type.hashCode() + i;
    }

    @Override
    public final String toString() {
        return "AttributeKey: " + this.name;
    }
}
