/*
 * Callback that keeps the arguments of a step progress bar item. When it is invoked with an OP
 * composer, it renders StepProgressBarItem again with those same arguments and returns LG2.a.
 */
package app.core;

import java.util.List;
import app.core.LG2;
import app.core.OP;
import app.core.sB0;
import app.core.vB0;

public final class ContentLambda3 implements vB0 {
    public final int $$changed;
    public final int $currentStep;
    public final boolean $hasError;
    public final sB0 $onStepClick;
    public final List $steps;

    public ContentLambda3(boolean hasError, List steps, int currentStep, sB0 onStepClick, int changed) {
        this.$hasError = hasError;
        this.$steps = steps;
        this.$currentStep = currentStep;
        this.$onStepClick = onStepClick;
        this.$$changed = changed;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        int i = this.$$changed;
        // The stored changed value is ORed with 1 before interleaveBits, so its lowest bit is
        // always set: 6 becomes 7, and 7 stays 7.
        int interleaveBits = AppSupportUtils.interleaveBits(i | 1);
        StepProgressBarKt.StepProgressBarItem(this.$hasError, this.$steps, this.$currentStep, this.$onStepClick, (OP) obj, interleaveBits);
        return LG2.a;
    }
}
