/*
 * Flow base class whose collect tries to run the subclass's collectImpl directly when capacity is
 * -3, and otherwise defers to the superclass. On that path, the caller's context and
 * collectContext are merged. The merged context decides between a direct call, a context switch
 * without dispatch, or the superclass path. Both collect and collectTo return the suspension
 * marker unchanged and return Unit for any other result. toString prefixes the label.
 */
package app.core;

public abstract class NamedChannelFlow extends ChannelFlow {
    public final ActionHolder label;

    public NamedChannelFlow(ActionHolder actionHolder, CoroutineContext coroutineContext, int capacity, BufferOverflow bufferOverflow) {
        super(coroutineContext, capacity, bufferOverflow);
        this.label = actionHolder;
    }

    /**
     * Subclasses emit into the given collector. Callers normalize whatever it returns.
     */
    public abstract Object collectImpl(ValueProducer collector, Continuation continuation);

    @Override
    public final Object collect(ValueProducer collector, Continuation continuation) {
        Object result;
        if (this.capacity == -3) {
            CoroutineContext newContext = continuation.getContext();
            CoroutineContext newContext2 = this.collectContext;
            // The fold with DispatchLambda3(4) decides whether the contexts are joined with plus
            // or merged with combineContexts.
            if (!((Boolean) newContext2.fold(Boolean.FALSE, new DispatchLambda3(4))).booleanValue()) {
                newContext2 = newContext.plus(newContext2);
            } else {
                newContext2 = BlendModeUtils.combineContexts(newContext, newContext2, false);
            }
            // Unchanged context: collect directly in the caller's context
            if (Intrinsics.areEqual(newContext2, newContext)) {
                result = collectImpl(collector, continuation);
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    result = Unit.INSTANCE;
                }
                return result;
            } else if (Intrinsics.areEqual(newContext2.get(KindedHelper.kind4), newContext.get(KindedHelper.kind4))) {
                // Same dispatcher: switch context without dispatching
                CoroutineContext context = continuation.getContext();
                // Wraps the collector unless it is already a SafeCollector or a ChannelProducer.
                if (!(collector instanceof SafeCollector) && !(collector instanceof ChannelProducer)) {
                    collector = new UndispatchedProducer(collector, context);
                }
                ValueHandlerCoroutine block = new ValueHandlerCoroutine(this, null);
                result = Intrinsics.withContext(newContext2, collector, ContextUtil.newCoroutineContext(newContext2), block, continuation);
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    result = Unit.INSTANCE;
                }
                return result;
            }
        }
        // Also reached when capacity is not -3, or when the merged context differs from the
        // caller's in its kind4 element.
        result = super.collect(collector, continuation);
        return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
    }

    @Override
    public final Object collectTo(FlowCollector scope, Continuation continuation) {
        // Always wraps the scope in a new SafeCollector before running collectImpl.
        Object collectImpl = collectImpl(new SafeCollector(scope), continuation);
        return collectImpl == CoroutineSingletons.COROUTINE_SUSPENDED ? collectImpl : Unit.INSTANCE;
    }

    @Override
    public final String toString() {
        return this.label + " -> " + super.toString();
    }
}
