/*
 * Holds one shared ColorStrategy built with argument 18.
 */
package app.core;

public final class LayerDefaults {
    public static final ColorStrategy defaultSpec = new ColorStrategy(18);
}
