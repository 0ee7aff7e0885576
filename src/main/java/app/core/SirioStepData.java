/*
 * Immutable pair of a step type and its label for a step progress bar. Two instances with the same
 * type and text are equal and have the same hash.
 */
package app.core;

import it.inps.sirio.ui.stepprogressbar.SirioStepType;
import kotlin.jvm.internal.Intrinsics;

public final class SirioStepData {
    public final SirioStepType type;
    public final String stepText;

    public SirioStepData(SirioStepType type, String stepText) {
        this.type = type;
        this.stepText = stepText;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SirioStepData)) {
            return false;
        }
        SirioStepData sirioStepData = (SirioStepData) obj;
        // The types are compared by reference; the text is compared with a null-tolerant equality
        // check.
        if (this.type != sirioStepData.type) {
            return false;
        }
        return Intrinsics.areEqual(this.stepText, sirioStepData.stepText);
    }

    @Override
    public final int hashCode() {
        // Combines the two hashes with the usual 31 multiplier; unlike equals, this throws if
        // stepText or type is null.
        return this.stepText.hashCode() + (this.type.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SirioStepData(type=");
        sb.append(this.type);
        sb.append(", stepText=");
        return sb.append(this.stepText).append(')').toString();
    }
}
