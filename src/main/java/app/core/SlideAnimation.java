package app.core;

import app.core.Fq2;
import app.core.g71;
import app.core.sB0;

public final class SlideAnimation {
    public final Fq2 animationSpec;
    public final g71 slideOffset;

    /**
     * The function must also be a g71, or the cast throws ClassCastException.
     */
    public SlideAnimation(sB0 function1, Fq2 animationSpec) {
        this.slideOffset = (g71) function1;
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
        // Two instances match only when their slideOffset functions are equal by the function's
        // own equals, so separately built functions need not match.
        return this.slideOffset.equals(slideAnimation.slideOffset) && this.animationSpec.equals(slideAnimation.animationSpec);
    }

    public final int hashCode() {
        return this.animationSpec.hashCode() + (this.slideOffset.hashCode() * 31);
    }

    public final String toString() {
        return "Slide(slideOffset=" + this.slideOffset + ", animationSpec=" + this.animationSpec + ")";
    }
}
