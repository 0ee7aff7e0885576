package app.core;

import app.core.LG2;
import app.core.iU;
import app.core.sV;
import app.core.tw2;
import app.core.vB0;

public final class EmptySuspendLambda extends tw2 implements vB0 {
    public EmptySuspendLambda(int i, iU continuation) {
        super(i, continuation);
    }

    @Override
    public final iU n(Object receiver, iU continuation) {
        EmptySuspendLambda lambda = new EmptySuspendLambda(2, continuation);
        return lambda;
    }

    @Override
    public final Object h(Object receiver, Object continuation) {
        EmptySuspendLambda uncheckedCast = (EmptySuspendLambda) n((ScrollAnimator) receiver, (iU) continuation);
        return uncheckedCast.q(LG2.a);
    }

    @Override
    public final Object q(Object result) {
        sV coroutineSingletons = sV.COROUTINE_SUSPENDED;
        AppSupportUtils.throwIfError(result);
        return LG2.a;
    }
}
