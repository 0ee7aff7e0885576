/*
 * Copies BrushValue.defaultValue into DEFAULT_DURATION once, when this class is first initialized.
 */
package app.core;

public abstract class Durations {
    public static final long DEFAULT_DURATION;

    static {
        int flags = BrushValue.flags;
        DEFAULT_DURATION = BrushValue.defaultValue;
    }
}
