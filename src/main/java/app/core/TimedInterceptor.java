/*
 * Decorates another interceptor so that each response it returns is wrapped in a TimedResponse
 * carrying a fixed duration.
 */
package app.core;

public final class TimedInterceptor implements Interceptor {
    public final AnimationSpec5 source;
    public final long durationMs;

    public TimedInterceptor(AnimationSpec5 animationSpec5, long durationMs) {
        this.source = animationSpec5;
        this.durationMs = durationMs;
    }

    @Override // app.core.Interceptor
    public final Response2 intercept(DefaultColors defaultColors) {
        Response2 response = this.source.intercept(defaultColors);
        return new TimedResponse(response, this.durationMs);
    }

    @Override
    public final boolean equals(Object obj) {
        // Two instances are equal when both the duration and the wrapped source match, and
        // hashCode combines the same two fields.
        if (!(obj instanceof TimedInterceptor)) {
            return false;
        }
        TimedInterceptor other = (TimedInterceptor) obj;
        return other.durationMs == this.durationMs && Intrinsics.areEqual(other.source, this.source);
    }

    @Override
    public final int hashCode() {
        int hashCode = this.source.hashCode() * 31;
        long j = this.durationMs;
        // Folding the high 32 bits into the low ones with xor gives the same value as
        // Long.hashCode.
        return hashCode + ((int) (j ^ (j >>> 32)));
    }
}
