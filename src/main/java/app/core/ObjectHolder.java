/*
 * Wraps a single mutable Object value, which callers can read and replace.
 */
package app.core;

public final class ObjectHolder {
    public Object value;

    public ObjectHolder(Object initialValue) {
        value = initialValue;
    }
}
