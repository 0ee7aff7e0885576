package app.core;

public abstract class OrdinalSwitchMap {
    public static final int[] lookup;

    static {
        // Sized by the length of buildArray(3). Only slot 0 is set to 1, and the others stay 0.
        int[] mapping = new int[StringUtils.buildArray(3).length];
        try {
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {
            // Ignored when the constant is missing at runtime.
        }
        lookup = mapping;
    }
}
