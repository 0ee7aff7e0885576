/*
 * A mutable box with one public, nullable Integer field, initially null.
 */
package app.core;

public final class IntegerHolder {
    public Integer value;
}
