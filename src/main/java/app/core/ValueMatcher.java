/*
 * Declares a default value, a current value and a two-argument match test.
 */
package app.core;

public interface ValueMatcher {
    Object getDefault();

    Object getValue();

    boolean matches(Object value, Object other);
}
