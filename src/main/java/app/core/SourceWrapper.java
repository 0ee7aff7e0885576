/*
 * Holds the EmptyCallback given to the constructor in a final field and adds no behavior of its
 * own.
 */
package app.core;

public final class SourceWrapper implements SuspendFunction2 {
    public final EmptyCallback source;

    public SourceWrapper(EmptyCallback source) {
        this.source = source;
    }
}
