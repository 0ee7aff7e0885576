package app.core;

/**
 * Both kinds behave identically.
 */
public final class ProgressUpdateLambda extends LambdaBase implements UnaryFunction {
    public final int kind;
    public final FloatWrapper progressHolder;
    public final LambdaBase onChanged;

    public ProgressUpdateLambda(FloatWrapper progressHolder, UnaryFunction onChanged, int i) {
        super(1);
        this.kind = i;
        this.progressHolder = progressHolder;
        this.onChanged = (LambdaBase) onChanged;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.kind) {
            case 0: {
                float delta = ((Number) p1).floatValue();
                // The holder is decreased by the delta before onChanged runs, so the callback sees
                // the stored value. For example, 1.0 with a delta of 0.25 gives 0.75.
                Float newValue = this.progressHolder.value -= delta;
                ((UnaryFunction) this.onChanged).invoke(newValue);
                return UnitResult.INSTANCE;
            }
            default: {
                float delta = ((Number) p1).floatValue();
                Float newValue = this.progressHolder.value -= delta;
                ((UnaryFunction) this.onChanged).invoke(newValue);
                return UnitResult.INSTANCE;
            }
        }
    }
}
