/*
 * Continuation frame for a suspending animateToZero call on the animation state it holds.
 */
package app.core;

import androidx.compose.foundation.gestures.UpdatableAnimationState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation extends ContinuationImpl {
    public Function0 nextState;
    public UpdatableAnimationState owner;
    public float progress;
    public Function1 resolver;
    public int stateBits;
    public final UpdatableAnimationState result;
    public Object scope;

    public ResumeContinuation(UpdatableAnimationState animatable, Continuation completion) {
        super(completion);
        this.result = animatable;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // This is the Kotlin resume pattern: store the resume value, mark the state with the sign
        // bit, then re-enter animateToZero with this frame and null arguments.
        this.scope = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return this.result.animateToZero(null, null, this);
    }
}
