/*
 * Immutable wrapper holding one HeldValue set at construction.
 */
package app.core;

public final class ReferenceHolder {
    public final HeldValue value;

    public ReferenceHolder(HeldValue value) {
        this.value = value;
    }
}
