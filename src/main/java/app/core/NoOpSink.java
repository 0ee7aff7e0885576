/*
 * Single shared instance of a SinkType that declares no members of its own.
 */
package app.core;

public final class NoOpSink implements SinkType {
    public static final NoOpSink INSTANCE;
    
    static {
        INSTANCE = new NoOpSink();
    }
}
