/*
 * Parses the fixed part of a gzip header as it arrives from a channel and decides which optional
 * fields to read next. onHeaderBytes checks the magic bytes and records the flag byte. It then
 * either reads the two-byte extra-field length first or goes straight to finishHeader.
 * finishHeader queues a read for the name or comment field, or for the two-byte header checksum,
 * or, when none remain, takes the decoder out of header mode and starts reading the body.
 */
package app.core;

import java.io.IOException;
import java.nio.ByteOrder;
import java.util.LinkedList;
import java.util.Locale;

public final class GzipHeaderReader implements ReadCallback {
    public int flags;
    public boolean hasChecksum;
    public final GzipDecoder $div2View;
    public final ResponseChannel $view;
    public final ChannelReader this$0;

    public GzipHeaderReader(GzipDecoder gzipDecoder, ResponseChannel responseChannel, ChannelReader channelReader) {
        this.$div2View = gzipDecoder;
        this.$view = responseChannel;
        this.this$0 = channelReader;
    }

    public final void finishHeader() {
        ResponseChannel responseChannel;
        ChannelReader reader = new ChannelReader(responseChannel = this.$view);
        HeaderCallback callback = new HeaderCallback(1, this);
        int flags = this.flags;
        // Flag bit 8 (file name) is tested before bit 16 (comment). Each queues a request carrying
        // HeaderCallback on a fresh reader and returns without reaching the checksum or body step.
        if ((flags & 8) != 0) {
            LinkedList requests = reader.requests;
            ReadRequest request = new ReadRequest(1, 1);
            request.callback = callback;
            requests.add(request);
            return;
        }
        if ((flags & 16) != 0) {
            LinkedList requests = reader.requests;
            ReadRequest request = new ReadRequest(1, 1);
            request.callback = callback;
            requests.add(request);
            return;
        }
        if (this.hasChecksum) {
            ClickHandler clickHandler = new ClickHandler(5, this);
            this.this$0.read(2, clickHandler);
        } else {
            GzipDecoder gzipDecoder = this.$div2View;
            gzipDecoder.readingHeader = false;
            gzipDecoder.readBody(responseChannel);
        }
    }

    @Override
    public final void onHeaderBytes(Object $receiver) {
        byte[] header = (byte[]) $receiver;
        short magic = GzipDecoder.readShort(header, ByteOrder.LITTLE_ENDIAN);
        GzipDecoder gzipDecoder = this.$div2View;
        // -29921 is 0x8b1f: the gzip magic bytes 1f 8b read little-endian
        if (magic != -29921) {
            String message = String.format(Locale.ENGLISH, "unknown format (magic number %x)", Short.valueOf(magic));
            // On a bad magic number the decoder is failed with an IOException and the view
            // receives a ChannelEvent, so no flags are read.
            gzipDecoder.fail(new IOException(message));
            ChannelEvent event = new ChannelEvent(0);
            this.$view.dispatch(event);
            return;
        }
        // header[3] is sign-extended to int, which leaves the low flag bits tested below
        // unchanged. For example, 0x06 enables both the checksum path and the extra-field read.
        this.flags = header[3];
        boolean z = (this.flags & 2) != 0;
        this.hasChecksum = z;
        if (z) {
            gzipDecoder.crc.update(header, 0, header.length);
        }
        if ((this.flags & 4) != 0) {
            ParcelWriter parcelWriter = new ParcelWriter(10, this);
            this.this$0.read(2, parcelWriter);
        } else {
            finishHeader();
        }
    }
}
