/*
 * Maps one argument according to the variant fixed at construction: variant 0 reports whether the
 * argument differs from the holder's current valueState value, variant 1 yields an
 * AnimatedValueEffect built with 0, and any other variant one built with 1.
 */
package app.core;

public final class ValueChangeMapper extends LambdaBase implements UnaryFunction {
    public final int variant;
    public final AnimatedValueHolder holder;

    public ValueChangeMapper(AnimatedValueHolder animatedValueHolder, int variant) {
        super(1);
        this.variant = variant;
        this.holder = animatedValueHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.variant;
        AnimatedValueHolder animatedValueHolder = this.holder;
        switch (i) {
            case 0:
                return Boolean.valueOf(!NullSafety.areEqual(obj, animatedValueHolder.valueState.getValue()));
            case 1: {
                // The DisposalScope cast still runs, so an argument of another type throws
                // ClassCastException although the value is not used.
                DisposalScope disposalScope = (DisposalScope) obj;
                return new AnimatedValueEffect(animatedValueHolder, 0);
            }
            default: {
                DisposalScope disposalScope = (DisposalScope) obj;
                return new AnimatedValueEffect(animatedValueHolder, 1);
            }
        }
    }
}
