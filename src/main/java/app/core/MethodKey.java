/*
 * Keys a reflected method by slot number and method name, and makes the method accessible when the
 * key is built.
 */
package app.core;

import java.lang.reflect.Method;

public final class MethodKey {
    public final int slot;
    public final Method method;

    public MethodKey(int i, Method method) {
        this.slot = i;
        this.method = method;
        method.setAccessible(true);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof MethodKey)) {
            return false;
        }
        MethodKey methodKey = (MethodKey) other;
        int i = methodKey.slot;
        int i2 = this.slot;
        // Only the name is compared, not parameter types or declaring class, so overloads in one
        // slot are equal. hashCode mixes the same two values; for example slot 2 adds 62 to the
        // name's hash.
        return i2 == i && this.method.getName().equals(methodKey.method.getName());
    }

    @Override
    public final int hashCode() {
        return this.method.getName().hashCode() + (this.slot * 31);
    }
}
