package app.core;

/**
 * Returns a modifier built from the given one and a float value.
 */
public interface FloatScaler {
   Modifier2 scale(Modifier2 modifier, float value);
}
