/*
 * Exposes one shared, stateless instance through INSTANCE.
 */
package app.core;

public final class DefaultHolder2 {
    public static final DefaultHolder2 INSTANCE = new DefaultHolder2();
}
