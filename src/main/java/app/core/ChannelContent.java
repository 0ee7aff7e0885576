/*
 * Presents the status, headers, content length and content type of an existing OutgoingContent
 * while taking its body bytes from a separate ByteReadChannel supplied by the caller.
 */
package app.core;

import io.ktor.http.ContentType;
import io.ktor.http.Headers;
import io.ktor.http.HttpStatusCode;
import io.ktor.http.content.OutgoingContent;
import io.ktor.utils.io.ByteReadChannel;
import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps another OutgoingContent. Its four specs are read once at construction, and only readFrom
 * is replaced by the given channel.
 */
public final class ChannelContent extends AbstractViewModel {
    public final ByteReadChannel channel;
    public final Long contentLength;
    public final ContentType contentType;
    public final Headers headers;
    public final HttpStatusCode status;

    /**
     * Both arguments are null-checked before any field is assigned, so a null fails at once with
     * no half-built object; no field keeps the original after this.
     */
    public ChannelContent(OutgoingContent originalContent, ByteReadChannel channel) {
        Intrinsics.checkNotNullParameter(originalContent, "originalContent");
        Intrinsics.checkNotNullParameter(channel, "channel");
        this.channel = channel;
        this.headers = originalContent.getHeaders();
        // May be null when the original reports no length; nothing here measures the channel to
        // fill it in.
        this.contentLength = originalContent.getContentLength();
        this.contentType = originalContent.getContentType();
        this.status = originalContent.getStatus();
    }

    @Override
    public final Long getContentLength() {
        return this.contentLength;
    }

    @Override
    public final Headers getHeaders() {
        return this.headers;
    }

    @Override
    public final HttpStatusCode getStatus() {
        return this.status;
    }

    @Override
    public final ContentType getContentType() {
        return this.contentType;
    }

    @Override
    public final ByteReadChannel readFrom() {
        return this.channel;
    }
}
