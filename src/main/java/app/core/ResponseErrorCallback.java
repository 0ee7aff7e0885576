/*
 * Completion callback for an Fk whose variant chooses how an exception, or its absence, is
 * handled.
 */
package app.core;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ResponseErrorCallback implements PJ {
    public final int variant;
    public final Fk source;

    public ResponseErrorCallback(Fk fk, int i) {
        this.variant = i;
        this.source = fk;
    }

    @Override
    public final void f(Exception exc) {
        switch (this.variant) {
            case 0:
                Fk request = this.source;
                // A non-null exception goes to c; otherwise nothing runs when z is cancelled, else
                // holder.n's f gets s if t is set, and the holder.l list is walked.
                if (exc != null) {
                    request.c(exc);
                    return;
                }
                Ik pending = request.z;
                if (pending.isCancelled()) {
                    return;
                }
                Dk response = pending.t;
                gH holder = request.E;
                if (response != null) {
                    ((tl) holder.n).f(pending.s);
                }
                request.toString();
                for (Ah2 middleware : (CopyOnWriteArrayList<Ah2>) holder.l) {
                    middleware.getClass();
                }
                return;
            default:
                Fk request2 = this.source;
                // A null exception, or t already true, passes exc to c unchanged; otherwise it is
                // wrapped in ho with a connection-closed message.
                if (exc == null || request2.t) {
                    request2.c(exc);
                    return;
                } else {
                    request2.c(new ho("connection closed before response completed.", exc));
                    return;
                }
        }
    }
}
