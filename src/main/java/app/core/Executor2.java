/*
 * Declares one operation that executes a Ktor request builder with a continuation.
 */
package app.core;

import io.ktor.client.request.HttpRequestBuilder;
import kotlin.coroutines.Continuation;

public interface Executor2 {

    Object execute(HttpRequestBuilder builder, Continuation continuationBase);

}
