/*
 * Holds the throwable a channel was closed with as a ChannelResult failure value. Two instances
 * are equal when their causes are equal by Objects.equals, two null causes included, and the text
 * form is Closed(cause).
 */
package app.core;

import java.util.Objects;

import kotlinx.coroutines.channels.ChannelResult;

public final class ClosedWithCause extends ChannelResult.Failed {
    public final Throwable cause;

    public ClosedWithCause(Throwable th) {
        this.cause = th;
    }

    @Override
    public final boolean equals(Object obj) {
        if ((obj instanceof ClosedWithCause) && Objects.equals(this.cause, ((ClosedWithCause) obj).cause)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Throwable th = this.cause;
        return th != null ? th.hashCode() : 0;
    }

    @Override
    public final String toString() {
        return "Closed(" + this.cause + ")";
    }
}
