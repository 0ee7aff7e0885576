package app.core;

public abstract class ZeroConstraints {
    public static final long defaultConstraints;
    public static final int defaultFlags;

    static {
        int flags = 0;
        defaultFlags = 0;
        // Computed once at class load from fixed arguments.
        defaultConstraints = AppUtils.maxConstraints(0, flags, 15);
    }
}
