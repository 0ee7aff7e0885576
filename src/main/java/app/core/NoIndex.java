/*
 * Result type whose shared NONE constant carries the value -1.
 */
package app.core;

public final class NoIndex extends CoroutineResult {
    public static final NoIndex NONE = new NoIndex(-1);

    public NoIndex(int value) {
        super(value);
    }
}
