/*
 * Message callback over a ResponseBuffer with two modes chosen by kind. Kind 0 reads a value and
 * hands it to the buffer. Any other kind reads 4 bytes into a new header array and sets the
 * expected length to 4. Both modes then call readNext, so reading continues after each message,
 * even when handling fails.
 */
package app.core;

public final class StreamCallback implements Node2 {
    public final int kind;
    public final ResponseBuffer buffer;

    public StreamCallback(ResponseBuffer responseBuffer, int kind) {
        this.kind = kind;
        this.buffer = responseBuffer;
    }

    @Override
    public final void onMessage(ResponseChannel responseChannel, ResponseMessage responseMessage) {
        switch (this.kind) {
            case 0: {
                ResponseBuffer responseBuffer = this.buffer;
                try {
                    ResponseBuffer.handle(responseBuffer, responseMessage.readValue());
                } catch (CacheIoException cacheIoException) {
                    ErrorListener errorListener = (ErrorListener) responseBuffer.callbacks.errorListener;
                    if (errorListener != null) {
                        errorListener.onError(cacheIoException);
                    }
                    cacheIoException.printStackTrace();
                }
                responseBuffer.readNext();
                return;
            }
            default: {
                // A new array is used for each header, so one stored earlier in the buffer is not
                // overwritten by this read.
                byte[] header = new byte[4];
                ResponseBuffer responseBuffer = this.buffer;
                responseBuffer.header = header;
                responseMessage.read(4, header);
                responseBuffer.expectedLength = 4;
                responseBuffer.readNext();
                return;
            }
        }
    }
}
