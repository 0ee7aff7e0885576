/*
 * A message class whose shared default instance is registered in the static block. Its static
 * helpers change a given message in place. dynamicMethod is indexed through MethodSwitchMap and
 * returns a new instance, a builder, schema info, the default instance, a lazily built parser, a
 * byte or null.
 */
package app.core;

import java.util.ArrayList;

public final class ProtoMessage2 extends GeneratedMessageLite2 {
    private static final ProtoMessage2 DEFAULT_INSTANCE = new ProtoMessage2();
    private static volatile MessageParser PARSER;
    private int bitField0;
    private ExtraMessage extra;
    private SettingsMessage settings;
    /**
     * Starts as the shared immutable empty list, so addAllItems copies it before the first write.
     */
    private ProtoList items = ImmutableProtoList.EMPTY;

    static {
        GeneratedMessageLite2.registerDefaultInstance(ProtoMessage2.class, DEFAULT_INSTANCE);
    }

    public static void addAllItems(ProtoMessage2 message, ArrayList arrayList) {
        ProtoList list = message.items;
        if (!list.isMutable()) {
            int size = list.size();
            // An empty list gets capacity 10; a frozen list of 4 items is copied with room for 8.
            message.items = list.mutableCopyWithCapacity(size == 0 ? 10 : size << 1); // left-shift by 1 is equivalent to multiplying by 2
        }
        MessageLists.addAll(arrayList, message.items);
    }

    public static void setSettings(ProtoMessage2 message, SettingsMessage settingsValue) {
        // A null message throws NullPointerException here; the settings value is stored as given.
        message.getClass();
        message.settings = settingsValue;
        message.bitField0 |= 1;
    }

    public static ProtoMessage2Builder newBuilder() {
        return (ProtoMessage2Builder) ((LiteBuilder2) DEFAULT_INSTANCE.dynamicMethod(5));
    }

    @Override
    public final Object dynamicMethod(int method) {
        // method must be at least 1 and within SWITCH_TABLE, or the array lookup throws.
        switch (MethodSwitchMap.SWITCH_TABLE[method - 1]) {
            case 1:
                return new ProtoMessage2();
            case 2:
                return new ProtoMessage2Builder(DEFAULT_INSTANCE);
            case 3:
                Object[] objects = {"", "", "", "", ItemMessage.class};
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", objects);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // The volatile field is read once, then rechecked under the class lock, so
                // concurrent first calls store a single MessageFactory.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (ProtoMessage2.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new MessageFactory();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
