/*
 * Serializable, mutable holder for one float, printed as that float's String.valueOf text.
 */
package app.core;

import java.io.Serializable;

public final class FloatWrapper implements Serializable {
    public float value;

    @Override
    public final String toString() {
        return String.valueOf(value);
    }
}
