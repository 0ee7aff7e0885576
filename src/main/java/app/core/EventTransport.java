/*
 * Holds the clocks, event store and serializer used for sending events, exposes them through a
 * lazily built process-wide singleton, and turns an event into a transport request for the cct
 * transport. initialize must run before getInstance, which otherwise throws. Building an instance
 * also starts a DispatchRunnable on the scheduler's executor.
 */
package app.core;

import android.content.Context;

import j$.util.DesugarCollections;

import java.nio.charset.Charset;
import java.util.Collections;
import java.util.Objects;
import java.util.Set;

import app.core.Co0;

public final class EventTransport {

    public final TimeSource wallClock;
    public final TimeSource monotonicClock;
    public final EventStore eventStore;
    public final Serializer serializer;

    public EventTransport(
            TimeSource wallClock,
            TimeSource monotonicClock,
            EventStore eventStore,
            Serializer serializer,
            SchedulerConfig schedulerConfig) {
        this.wallClock = wallClock;
        this.monotonicClock = monotonicClock;
        this.eventStore = eventStore;
        this.serializer = serializer;
        DispatchRunnable task = new DispatchRunnable(24, schedulerConfig);
        schedulerConfig.executor.execute(task);
    }

    /**
     * Written once under double-checked locking; volatile makes the built component visible to
     * threads that skip the lock.
     */
    public static volatile AppComponent instance;

    public static EventTransport getInstance() {
        AppComponent component = instance;
        if (component != null) {
            return (EventTransport) component.eventTransportProvider.get();
        }
        throw new IllegalStateException("Not initialized!");
    }

    public static void initialize(Context applicationContext) {
        if (instance == null) {
            synchronized (EventTransport.class) {
                if (instance == null) {
                    Builder builder = new Builder();
                    // A null context fails here before anything is stored, so instance stays null
                    // and a later call can retry.
                    Objects.requireNonNull(applicationContext);
                    builder.context = applicationContext;
                    instance = builder.build();
                }
            }
        }
    }

    public TransportRequest createRequest(Event event) {
        Set<Co0> encodings;
        // Proto events accept every supported encoding, while any other event is limited to the
        // single proto encoding.
        if (event instanceof ProtoEvent) {
            encodings = DesugarCollections.unmodifiableSet(Event.supportedEncodings);
        } else {
            encodings = Collections.singleton(new Co0("proto"));
        }

        ControllerHolder builder = Request2.newBuilder();
        builder.transportName = "cct";
        // With code 42 and no extras the payload is the UTF-8 bytes of 1$42\, but a null code
        // paired with non-null extras still yields the text null after 1$.
        String code = event.code;
        String extras = event.extras;
        // "1$" + code + "\" + extras, or null when both are missing
        byte[] payload = (extras == null && code == null)
                ? null
                : ("1$" + code + "\\" + (extras == null ? "" : extras))
                .getBytes(Charset.forName("UTF-8"));
        builder.payload = payload;
        Request2 request = builder.build();
        return new TransportRequest(encodings, request, this);
    }
}
