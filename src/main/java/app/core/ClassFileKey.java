/*
 * Key that wraps a Class and its header, with identity taken from the class alone, and that can
 * derive the class file's resource path.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.jvm.internal.impl.load.kotlin.header.KotlinClassHeader;
import kotlin.text.StringsKt;

public final class ClassFileKey {
    public final Class type;
    public final KotlinClassHeader origin;

    public ClassFileKey(Class type, KotlinClassHeader origin) {
        this.type = type;
        this.origin = origin;
    }

    public final String resourcePath() {
        // Example: the name a.b.Outer$Inner becomes a/b/Outer$Inner.class.
        return StringsKt.replace(this.type.getName(), '.', '/', false).concat(".class");
    }

    @Override
    public final boolean equals(Object obj) {
        // origin is left out of equality and hashCode, so keys for one class with different
        // headers are equal.
        if (obj instanceof ClassFileKey) {
            Class cls = ((ClassFileKey) obj).type;
            Class<?> cls2 = this.type;
            if (Intrinsics.areEqual(cls2, cls)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.type.hashCode();
    }

    @Override
    public final String toString() {
        return ClassFileKey.class.getName() + ": " + this.type;
    }
}
