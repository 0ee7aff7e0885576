/*
 * Holds two DragOrientation presets and a helper that appends a DraggableElement to a modifier
 * chain.
 */
package app.core;

import androidx.compose.foundation.gestures.DraggableElement;
import app.core.LF1;

public abstract class DraggableDefaults {
    public static final DragOrientation horizontalOrientation = new DragOrientation(3, 0, null);
    public static final DragOrientation verticalOrientation = new DragOrientation(3, 1, null);

    public static Modifier2 draggable(Modifier2 modifier2, Processor processor, LF1 orientation, boolean enabled, boolean immediate, ComposeFunction3 composeFunction3, boolean reverse, int defaultsMask) {
        // Bit 128 of defaultsMask resets reverse to false: a mask of 130 discards the passed
        // value, while a mask of 2 keeps it.
        if ((defaultsMask & 128) != 0) {
            reverse = false;
        }
        return modifier2.i(new DraggableElement(processor, orientation, enabled, null, immediate, horizontalOrientation, composeFunction3, reverse));
    }
}
