/*
 * A settings message whose default instance is built and registered in the static block.
 * dynamicMethod switches on method minus 1 and returns a byte, null, schema info listing
 * BoundsMessage, a new instance, a builder seeded with the default instance, or the default
 * instance itself.
 */
package app.core;

public final class ProtoSettings extends LiteMessage {
    private static final ProtoSettings DEFAULT_INSTANCE;
    private int bitField0;
    private BoundsMessage bounds;
    private int depth;
    private int flags;
    private int height;
    private RepeatedField fields = ImmutableRepeatedField.EMPTY;
    private long timestamp = 0;
    private int width = 0;

    static {
        ProtoSettings settings = new ProtoSettings();
        DEFAULT_INSTANCE = settings;
        LiteMessage.registerDefaultInstance(ProtoSettings.class, settings);
    }

    @Override
    public final Object dynamicMethod(int method, LiteMessage other) {
        // Values of method outside 1 to 6 return null rather than throwing.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects = {"", "", "", ColumnArrangement.PRIMARY, "", ServiceLauncher.VARIANT_14, "", CalendarItemStyle.STYLE_10, "", ColumnArrangement.SECONDARY, "", "", BoundsMessage.class};
                return new RawSchemaInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ProtoSettings();
            case 4:
                return new ProtoSettingsBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
