/*
 * Value object that pairs a slide-offset function with a finite animation spec, with equality,
 * hashing and text built from both.
 */
package app.core;

import androidx.compose.animation.core.FiniteAnimationSpec;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SlideAnimation {
    public final FiniteAnimationSpec animationSpec;
    public final Lambda slideOffset;

    /**
     * The function must also be a Lambda, or the cast throws ClassCastException.
     */
    public SlideAnimation(Function1 function1, FiniteAnimationSpec animationSpec) {
        this.slideOffset = (Lambda) function1;
        this.animationSpec = animationSpec;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SlideAnimation)) {
            return false;
        }
        SlideAnimation slideAnimation = (SlideAnimation) obj;
        // Equality on the function relies on the Lambda's own equals, so two separately created
        // functions compare unequal unless that method says otherwise.
        return this.slideOffset.equals(slideAnimation.slideOffset) && this.animationSpec.equals(slideAnimation.animationSpec);
    }

    public final int hashCode() {
        // Combines the two hashes with the usual multiplier of 31 on slideOffset, which keeps
        // hashCode consistent with equals over the same two fields.
        return this.animationSpec.hashCode() + (this.slideOffset.hashCode() * 31);
    }

    public final String toString() {
        return "Slide(slideOffset=" + this.slideOffset + ", animationSpec=" + this.animationSpec + ")";
    }
}
