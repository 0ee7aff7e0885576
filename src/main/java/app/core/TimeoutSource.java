/*
 * Byte source with two modes fixed by the constructor. Mode 0 forwards close and read to a wrapped
 * Cp2 while a Dl timeout is entered, and uses exit afterwards to decide whether to raise its
 * timeout exception. Mode 1 reads from an InputStream straight into the sink's segments, calling
 * throwIfReached on the MB2 before each read. owner and delegate swap roles between the modes, and
 * timeout and toString follow the same switch.
 */
package app.core;

import java.io.IOException;
import java.io.InputStream;

import app.core.Cp2;
import app.core.Dl;
import app.core.HF2;
import app.core.Kp0;
import app.core.MB2;
import app.core.Tc2;
import app.core.Wc2;
import app.core.js;
import app.core.yR0;

/**
 * Sorgente di byte: con modalità 0 avvolge una {@link Cp2} sotto il controllo di un {@link Dl},
 * altrimenti legge da un {@link InputStream} rispettando il timeout dato.
 */
public final class TimeoutSource implements Cp2 {

    public final int mode;
    /**
     * The wrapped Cp2 in mode 0, the MB2 timeout in mode 1.
     */
    public final Object delegate;
    /**
     * The Dl in mode 0, the InputStream in mode 1.
     */
    public final Object owner;

    public TimeoutSource(InputStream inputStream, MB2 timeout) {
        this.mode = 1;
        yR0.w(inputStream, "input");
        yR0.w(timeout, "timeout");
        this.owner = inputStream;
        this.delegate = timeout;
    }

    @Override
    public final void close() throws IOException {
        switch (this.mode) {
            case 0:
                Dl asyncTimeout = (Dl) this.owner;
                Cp2 source = (Cp2) this.delegate;
                // enter is called before the delegated call and exit on every path out of it. When
                // exit returns true, an IOException is rethrown wrapped as the timeout exception,
                // with the original as cause.
                asyncTimeout.enter();
                try {
                    try {
                        source.close();
                    } catch (IOException e) {
                        if (asyncTimeout.exit()) {
                            throw asyncTimeout._access$newTimeoutException(e);
                        }
                        throw e;
                    }
                } catch (Throwable th) {
                    asyncTimeout.exit();
                    throw th;
                }
                // Even a close that succeeds becomes a timeout exception with no cause if exit
                // returns true.
                if (asyncTimeout.exit()) {
                    throw asyncTimeout._access$newTimeoutException(null);
                }
                return;
            default:
                ((InputStream) this.owner).close();
                return;
        }
    }

    @Override
    public final long read(js sink, long j) throws IOException {
        long read;
        switch (this.mode) {
            case 0:
                yR0.w(sink, "sink");
                Dl asyncTimeout = (Dl) this.owner;
                Cp2 source = (Cp2) this.delegate;
                asyncTimeout.enter();
                try {
                    if (false) {
                        throw new IOException();
                    }
                    try {
                        read = source.read(sink, j);
                    } catch (IOException e) {
                        if (asyncTimeout.exit()) {
                            throw asyncTimeout._access$newTimeoutException(e);
                        }
                        throw e;
                    }
                } catch (Throwable th) {
                    asyncTimeout.exit();
                    throw th;
                }
                if (asyncTimeout.exit()) {
                    throw asyncTimeout._access$newTimeoutException(null);
                }
                return read;
            default:
                yR0.w(sink, "sink");
                // A zero byteCount returns 0 without touching the stream or the timeout, and a
                // negative one throws IllegalArgumentException.
                if (j != 0) {
                    if (j < 0) {
                        throw new IllegalArgumentException(Kp0.j("byteCount < 0: ", j).toString());
                    }
                    try {
                        ((MB2) this.delegate).throwIfReached();
                        // Reading starts at the segment's limit c and is capped at 8192 minus c.
                        // For example, with c = 8000 and j = 1000, at most 192 bytes are
                        // requested.
                        Tc2 segment = sink.w0(1);
                        int i = segment.c;
                        read = ((InputStream) this.owner).read(segment.a, i, (int) Math.min(j, 8192 - i));
                        // End of stream returns -1 and leaves c and the sink size l unchanged.
                        if (read == -1) {
                            // Segmento rimasto vuoto: lo si restituisce al pool
                            if (segment.b == segment.c) {
                                sink.k = segment.a();
                                Wc2.a(segment);
                                return -1L;
                            }
                            return -1L;
                        }
                        // Both the segment limit and the sink size grow by the number of bytes
                        // read.
                        segment.c += (int) read;
                        sink.l += read;
                    } catch (AssertionError e2) {
                        if (HF2.U(e2)) {
                            throw new IOException(e2);
                        }
                        throw e2;
                    }
                } else {
                    read = 0;
                }
                return read;
        }
    }

    @Override
    public final MB2 timeout() {
        // Mode 0 reports the Dl itself as its timeout, and mode 1 reports the MB2 given to its
        // constructor.
        switch (this.mode) {
            case 0:
                return (Dl) this.owner;
            default:
                return (MB2) this.delegate;
        }
    }

    @Override
    public final String toString() {
        switch (this.mode) {
            case 0:
                return "AsyncTimeout.source(" + ((Cp2) this.delegate) + ')';
            default:
                return "source(" + ((InputStream) this.owner) + ')';
        }
    }

    /**
     * Mode 0 constructor. Unlike the InputStream constructor, it does not check its arguments
     * through yR0.w.
     */
    public TimeoutSource(Dl asyncTimeout, Cp2 source) {
        this.mode = 0;
        this.owner = asyncTimeout;
        this.delegate = source;
    }
}
