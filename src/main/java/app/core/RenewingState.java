/*
 * A record task bound to a service host. advanceState moves to the next state and cancels the task
 * once that state is no longer active. The two append methods add records drawn from the host's
 * cache, or from one entry, to an outgoing message, and shouldRun stops the task while the host is
 * canceling or canceled. cancel detaches before the base cancel, and recover restarts the host.
 */
package app.core;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.logging.Logger;

public final class RenewingState extends RecordTask {
    static {
        Logger.getLogger(RenewingState.class.getName());
    }

    public RenewingState(ServiceHost host, int lifetime) {
        super(host, lifetime);
    }

    @Override
    public final boolean cancel() {
        detach();
        return super.cancel();
    }

    @Override
    public final String describe() {
        ServiceHost host = this.owner;
        // A null owner is described as Renewer() with an empty name.
        return "Renewer(" + (host != null ? host.displayName : "") + ")";
    }

    @Override
    public final void advanceState() {
        // The advanced state is stored first, then checked.
        if (!(this.state = this.state.advance()).isActive()) {
            cancel();
        }
    }

    @Override
    public final OutgoingMessage appendAnswers(OutgoingMessage message) throws IOException {
        Iterator it = ((ArrayList) this.owner.cache.collect(RecordClass.CLASS_ANY, true, this.lifetime)).iterator();
        while (it.hasNext()) {
            // addAnswer may return another message, so the reference is replaced for each record
            // and the last one is returned; appendAnswersFor does the same.
            message = addAnswer(message, null, (Record) it.next());
        }
        return message;
    }

    @Override
    public final OutgoingMessage appendAnswersFor(ServiceEntry entry, OutgoingMessage message) throws IOException {
        Iterator it = ((ArrayList) entry.collectAnswers(RecordClass.CLASS_ANY, this.lifetime, this.owner.cache)).iterator();
        while (it.hasNext()) {
            message = addAnswer(message, null, (Record) it.next());
        }
        return message;
    }

    @Override
    public final boolean shouldRun() {
        // Requires a non-null owner, unlike describe.
        ServiceHost host = this.owner;
        return (host.isCanceling() || host.isCanceled()) ? false : true;
    }

    @Override
    public final OutgoingMessage createMessage() {
        return new OutgoingMessage(33792);
    }

    @Override
    public final String stateName() {
        return "renewing";
    }

    @Override
    public final void recover() {
        this.owner.restart();
    }

    @Override
    public final String toString() {
        return describe() + " state: " + this.state;
    }
}
