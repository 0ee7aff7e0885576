package app.core;

import java.util.concurrent.atomic.AtomicReference;

/** Holds a shared value that starts as the default arrangement. */
public abstract class SharedDefaultHolder {
    /**
     * Raw type, so writes are not type-checked and reads need a cast.
     */
    public static final AtomicReference sharedDefault = new AtomicReference<>(ColumnArrangement.DEFAULT);
}
