/*
 * Shared marker where any two SingletonMarker instances compare equal and share the class's hash
 * code.
 */
package app.core;

public final class SingletonMarker extends MarkerBase {
    public static final SingletonMarker INSTANCE = new SingletonMarker();

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof SingletonMarker;
    }

    @Override
    public final int hashCode() {
        return SingletonMarker.class.hashCode();
    }
}
