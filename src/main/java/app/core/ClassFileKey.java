package app.core;

import app.core.lv2;
import app.core.yR0;

/**
 * Identity rests on type alone. origin is ignored by equals and hashCode, so keys for one class
 * from two origins are equal.
 */
public final class ClassFileKey {
    public final Class type;
    public final ClassOrigin origin;

    public ClassFileKey(Class type, ClassOrigin origin) {
        this.type = type;
        this.origin = origin;
    }

    /**
     * For a nested class a.b.Outer$Inner this gives "a/b/Outer$Inner.class".
     */
    public final String resourcePath() {
        return lv2.S(this.type.getName(), '.', '/').concat(".class");
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ClassFileKey) {
            Class cls = ((ClassFileKey) obj).type;
            Class<?> cls2 = this.type;
            if (yR0.n(cls2, cls)) {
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
