/*
 * Immutable value holding a content alignment, a size function and a finite animation spec,
 * printed as a ChangeSize with clip fixed to true. Equality and hashing cover the same three
 * fields, so two instances built from equal parts work as the same map key.
 */
package app.core;

import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.ui.Alignment;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ChangeSizeData {
    public final FiniteAnimationSpec animationSpec;
    public final Alignment alignment;
    public final Function1 size;

    /**
     * Arguments arrive as alignment, animation spec, then size function, which is not the field
     * order, so callers must pass the spec second.
     */
    public ChangeSizeData(Alignment contentAlignment, FiniteAnimationSpec animationSpec5, Function1 function1) {
        this.alignment = contentAlignment;
        this.size = function1;
        this.animationSpec = animationSpec5;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChangeSizeData)) {
            return false;
        }
        ChangeSizeData changeSizeData = (ChangeSizeData) other;
        return Intrinsics.areEqual(this.alignment, changeSizeData.alignment) && Intrinsics.areEqual(this.size, changeSizeData.size) && Intrinsics.areEqual(this.animationSpec, changeSizeData.animationSpec);
    }

    @Override
    public final int hashCode() {
        // Calls hashCode on every field directly, so none of the three may be null when the value
        // is hashed.
        return ((this.animationSpec.hashCode() + ((this.size.hashCode() + (this.alignment.hashCode() * 31)) * 31)) * 31) + 1231;
    }

    @Override
    public final String toString() {
        return "ChangeSize(alignment=" + this.alignment + ", size=" + this.size + ", animationSpec=" + this.animationSpec + ", clip=true)";
    }
}
