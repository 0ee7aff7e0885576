/*
 * Error for an HTTP call whose response was already received, with the call's string form in its
 * message.
 */
package app.core;

import io.ktor.client.call.HttpClientCall;
import kotlin.jvm.internal.Intrinsics;

public final class ResponseAlreadyReceivedException extends IllegalStateException {
    public final String message;

    public ResponseAlreadyReceivedException(HttpClientCall call) {
        // A null call throws here, before the message is built.
        Intrinsics.checkNotNullParameter(call, "call");
        this.message = "Response already received: " + call;
    }

    @Override
    public final String getMessage() {
        return this.message;
    }
}
