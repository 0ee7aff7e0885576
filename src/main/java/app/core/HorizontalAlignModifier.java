package app.core;

import androidx.compose.foundation.layout.HorizontalAlignElement;

public final class HorizontalAlignModifier {
    public static final HorizontalAlignModifier INSTANCE = new HorizontalAlignModifier();

    /**
     * Adds the alignment element at the end of the ifOrder chain.
     */
    public final Modifier2 align(Modifier2 ifOrder, VerticalAlignment alignment) {
        return ifOrder.then(new HorizontalAlignElement(alignment));
    }
}
