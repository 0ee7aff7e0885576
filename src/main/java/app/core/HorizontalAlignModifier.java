/*
 * Stateless singleton that adds a HorizontalAlignElement with the given alignment after the
 * existing elements of a Compose modifier chain.
 */
package app.core;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.HorizontalAlignElement;

public final class HorizontalAlignModifier {
    public static final HorizontalAlignModifier INSTANCE = new HorizontalAlignModifier();

    public final Modifier align(Modifier ifOrder, Alignment.Horizontal alignment) {
        return ifOrder.then(new HorizontalAlignElement(alignment));
    }
}
