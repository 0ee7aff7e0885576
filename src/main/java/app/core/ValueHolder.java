/*
 * Immutable pair of a value and an enabled flag, read through the FlaggedValue accessors; the
 * value may be any object, including null.
 */
package app.core;

public final class ValueHolder implements FlaggedValue {
    public final boolean enabled;
    public final Object value;

    public ValueHolder(Object value, boolean enabled) {
        this.value = value;
        this.enabled = enabled;
    }

    @Override
    public final boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }
}
