/*
 * Single-method hook that applies a float scale value to a Compose Modifier and returns a
 * Modifier.
 */
package app.core;

import androidx.compose.ui.Modifier;

public interface FloatScaler {
   Modifier scale(Modifier modifier, float value);
}
