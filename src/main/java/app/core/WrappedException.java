/*
 * Unchecked exception that carries any throwable as its cause, for rethrowing.
 */
package app.core;

public final class WrappedException extends RuntimeException {
    public WrappedException(Throwable th) {
        super(th);
    }
}
