/*
 * Suspend block that releases a FocusResult when it runs, but only when a node id was supplied;
 * each run uses a new copy bound to its own continuation.
 */
package app.core;

public final class CompletionCoroutine extends SuspendBlock implements TwoArgCallable {
	public final FocusResult completion;
	public final Integer nodeId;

	public CompletionCoroutine(Integer nodeId, FocusResult focusResult, ContinuationRef continuation) {
		super(2, continuation);
		this.nodeId = nodeId;
		this.completion = focusResult;
	}

	/**
	 * Builds a fresh copy through create and runs its body at once with Unit, returning Unit. The
	 * scope argument is cast to CoroutineHost but create does not use it.
	 */
	@Override
	public final Object invoke(Object scope, Object continuation) {
		CompletionCoroutine completionCoroutine = (CompletionCoroutine) create((CoroutineHost) scope, (ContinuationRef) continuation);
		UnitValue unit = UnitValue.INSTANCE;
		completionCoroutine.invokeSuspend(unit);
		return unit;
	}

	@Override
	public final ContinuationRef create(Object scope, ContinuationRef continuation) {
		return new CompletionCoroutine(this.nodeId, this.completion, continuation);
	}

	/**
	 * Passes result to throwIfError before doing anything else. It then releases completion only
	 * when nodeId is non-null.
	 */
	@Override
	public final Object invokeSuspend(Object result) {
		SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
		AppSupportUtils.throwIfError(result);
		if (this.nodeId != null) {
			this.completion.release();
		}
		return UnitValue.INSTANCE;
	}
}
