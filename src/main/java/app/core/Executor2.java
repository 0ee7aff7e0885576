package app.core;

public interface Executor2 {

    /**
     * Continuation-passing signature, so the returned Object may stand for a suspended call rather
     * than a finished result.
     */
    Object execute(RequestSpec builder, ContinuationBase continuationBase);

}
