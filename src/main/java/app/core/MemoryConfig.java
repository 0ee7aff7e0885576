package app.core;

import libcore.io.Memory;

public abstract class MemoryConfig {
    public static final int NO_OFFSET;

    static {
        NO_OFFSET = 0;
        // Resolves libcore.io.Memory while this class is initialized.
        Class<Memory> memoryClass = Memory.class;
    }
}
