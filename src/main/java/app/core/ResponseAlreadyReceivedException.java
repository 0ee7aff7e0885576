package app.core;

import app.core.yR0;

public final class ResponseAlreadyReceivedException extends IllegalStateException {
    public final String message;

    public ResponseAlreadyReceivedException(HttpCall call) {
        yR0.w(call, "call");
        // The message is built once here, and getMessage returns this stored text.
        this.message = "Response already received: " + call;
    }

    @Override
    public final String getMessage() {
        return this.message;
    }
}
