package app.core;

import kotlin.coroutines.Continuation;

/**
 * Takes the input and a Continuation continuation, and returns the produced value as Object.
 */
public interface ValueProducer {
    Object produce(Object obj, Continuation continuation);
}
