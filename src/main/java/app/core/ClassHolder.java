/*
 * Wraps a single Class reference, set once by the constructor.
 */
package app.core;

public final class ClassHolder
{
    public final Class type;

    public ClassHolder(final Class type) {
        this.type = type;
    }
}
