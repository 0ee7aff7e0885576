/*
 * One-argument callback that subtracts the received number from a shared FloatWrapper's value and
 * passes the new value to onChanged. Both kinds take the same steps.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ProgressUpdateLambda extends Lambda implements Function1 {
    public final int kind;
    public final FloatWrapper progressHolder;
    public final Lambda onChanged;

    public ProgressUpdateLambda(FloatWrapper progressHolder, Function1 onChanged, int i) {
        super(1);
        this.kind = i;
        this.progressHolder = progressHolder;
        this.onChanged = (Lambda) onChanged;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.kind) {
            case 0: {
                float delta = ((Number) p1).floatValue();
                // The compound assignment stores the new value in the holder first and then yields
                // it as a boxed Float. Example: value 10 with argument 3 stores 7 and passes 7.0
                // on.
                Float newValue = this.progressHolder.value -= delta;
                ((Function1) this.onChanged).invoke(newValue);
                return Unit.INSTANCE;
            }
            default: {
                float delta = ((Number) p1).floatValue();
                Float newValue = this.progressHolder.value -= delta;
                ((Function1) this.onChanged).invoke(newValue);
                return Unit.INSTANCE;
            }
        }
    }
}
