/*
 * Single-argument callback that feeds a ValueConsumer: variant 0 forwards an AnimationCallback's
 * packedValue to acceptValue, while any other variant passes an ApiResult's computed delta (flag
 * false) to acceptDelta.
 */
package app.core;

public final class LongResultCallback extends LambdaBase implements Function1 {
    public final int variant;
    public final ValueConsumer target;

    public LongResultCallback(ValueConsumer valueConsumer, int i) {
        super(1);
        this.variant = i;
        this.target = valueConsumer;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.variant;
        ValueConsumer valueConsumer = this.target;
        switch (i) {
            case 0:
                this.target.acceptValue(((AnimationCallback) obj).packedValue);
                return Unit.INSTANCE;
            default:
                ApiResult apiResult = (ApiResult) obj;
                valueConsumer.acceptDelta(AlertDialogKt.computeDelta(apiResult, false));
                // Marked handled only after the delta has been delivered.
                apiResult.markHandled();
                return Unit.INSTANCE;
        }
    }
}
