package o;

import io.ktor.util.reflect.TypeInfo;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class jm {

    public final String a;
    public final TypeInfo b;

    /**
     * Both fields are assigned before the check. A name for which isBlank is true throws
     * IllegalArgumentException.
     */
    public jm(String name, TypeInfo type) {
        this.a = name;
        this.b = type;
        if (StringsKt.isBlank(name)) {
            throw new IllegalArgumentException("Name can't be blank");
        }
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof jm)) {
            return false;
        }
        jm other = (jm) object;
        String name = other.a;
        if (!Intrinsics.areEqual(this.a, name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.b, other.b)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines name and type as 31 * name + type, matching equals. Note that toString shows
        // only the name.
        int i = this.a.hashCode() * 31;
        return this.b.hashCode() + i;
    }

    @Override
    public final String toString() {
        return "AttributeKey: " + this.a;
    }
}
