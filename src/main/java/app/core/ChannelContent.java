package app.core;

/**
 * Wraps another SpecProvider. Its four specs are read once at construction, and only resolveState
 * is replaced by the given channel.
 */
public final class ChannelContent extends AbstractViewModel {
    public final IntOffsetValue channel;
    public final Long contentLength;
    public final HttpResponse2 contentType;
    public final MediaType headers;
    public final LocationRepository status;

    /**
     * Both arguments must be non-null. The values are copied here, so later results from
     * originalContent's getters are not reflected.
     */
    public ChannelContent(SpecProvider originalContent, IntOffsetValue channel) {
        Intrinsics.checkNotNullParameter(originalContent, "originalContent");
        Intrinsics.checkNotNullParameter(channel, "channel");
        this.channel = channel;
        this.headers = originalContent.getTransitionSpec();
        this.contentLength = originalContent.getDurationMillis();
        this.contentType = originalContent.getFallbackSpec();
        this.status = originalContent.getDefaultSpec();
    }

    @Override
    public final Long getDurationMillis() {
        return this.contentLength;
    }

    @Override
    public final MediaType getTransitionSpec() {
        return this.headers;
    }

    @Override
    public final LocationRepository getDefaultSpec() {
        return this.status;
    }

    @Override
    public final HttpResponse2 getFallbackSpec() {
        return this.contentType;
    }

    @Override
    public final IntOffsetValue resolveState() {
        return this.channel;
    }
}
