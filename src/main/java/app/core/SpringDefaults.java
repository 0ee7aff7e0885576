/*
 * Builds one shared spring animation spec at class load, with a threshold offset packed from 1 and
 * 1.
 */
package app.core;

public abstract class SpringDefaults {
    public static final ChangeSpec DEFAULT_SPRING;

    static {
        Object converter = ConverterDefaults.INSTANCE;
        long threshold = OffsetValue.pack(1, 1);
        DEFAULT_SPRING = AnimationFactory.spring(400.0f, new PackedOffset(threshold), 1);
    }
}
