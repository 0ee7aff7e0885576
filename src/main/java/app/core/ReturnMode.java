/*
 * Three return modes whose getIndex yields fixed codes 0, 1 and 2 in declaration order.
 */
package app.core;

public enum ReturnMode implements Indexed {
    RETURNS_CONSTANT(0),
    CALLS(1),
    RETURNS_NOT_NULL(2);

    public final int code;

    ReturnMode(int code) {
        this.code = code;
    }

    @Override
    public final int getIndex() {
        return this.code;
    }
}
