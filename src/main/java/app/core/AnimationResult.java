/*
 * Pairs an animation's final state with a numeric end reason. toString turns reason 1 into
 * BoundReached and reason 2 into Finished.
 */
package app.core;

import androidx.compose.animation.core.AnimationState;

public final class AnimationResult {
    public final AnimationState endState;
    public final int endReason;

    public AnimationResult(int endReason, AnimationState endState) {
        this.endState = endState;
        this.endReason = endReason;
    }

    @Override
    public final String toString() {
        String endReasonText;
        StringBuilder sb = new StringBuilder();
        sb.append("AnimationResult(endReason=");
        int reason1 = this.endReason;
        if (reason1 == 1) {
            endReasonText = "BoundReached";
        } else if (reason1 == 2) {
            endReasonText = "Finished";
        } else {
            // Any other code, zero included, prints as the literal text null instead of throwing.
            endReasonText = "null";
        }
        sb.append(endReasonText);
        sb.append(", endState=");
        sb.append(this.endState);
        sb.append(')');
        return sb.toString();
    }
}
