/*
 * Stateless ContactEvent singleton: any instance of this class equals any other, the hash is a
 * fixed constant and toString gives the class name.
 */
package app.core;

public final class DisconnectSamsungDevice extends ContactEvent {
    /**
     * Shared instance; equality does not depend on using it.
     */
    public static final DisconnectSamsungDevice INSTANCE = new DisconnectSamsungDevice();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DisconnectSamsungDevice)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 836935231;
    }

    @Override
    public final String toString() {
        return "DisconnectSamsungDevice";
    }
}
