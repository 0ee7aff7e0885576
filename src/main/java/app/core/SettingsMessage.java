/*
 * A message type with one shared default instance, created and registered in the static block.
 * dynamicMethod answers runtime requests by mapping methodToInvoke through
 * SettingsMessageSwitchMap.ordinals. It returns a new instance, a builder on the default instance,
 * the default itself, a lazily created shared parser, the byte 1, null, or message info built over
 * the default instance.
 */
package app.core;

import app.core.x23;

public final class SettingsMessage extends GeneratedMessageLite2 {
    private static final SettingsMessage defaultInstance;
    private static volatile MessageParser parser;
    private int bitField0;
    private ArrayField entries;
    private int count;
    private FieldBuffer extraData;
    private ArrayExtra extraList;

    static {
        SettingsMessage settingsMessage = new SettingsMessage();
        defaultInstance = settingsMessage;
        GeneratedMessageLite2.registerDefaultInstance(SettingsMessage.class, settingsMessage);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke) {
        // methodToInvoke is 1-based, so 1 reads ordinals[0]. An ordinal with no case throws
        // UnsupportedOperationException.
        switch (SettingsMessageSwitchMap.ordinals[methodToInvoke - 1]) {
            case 1:
                return new SettingsMessage();
            case 2:
                return new MessageBuilder2(defaultInstance);
            case 4:
                return defaultInstance;
            case 5:
                {
                    // Double-checked locking on the volatile parser field means concurrent first
                    // calls create one MessageFactory, and all later calls reuse it without
                    // locking.
                    Object parser2 = parser;
                    if (parser2 == null) {
                        synchronized (SettingsMessage.class) {
                            parser2 = parser;
                            if (parser2 == null) {
                                MessageFactory defaultInstanceBasedParser = new MessageFactory();
                                parser = defaultInstanceBasedParser;
                                return defaultInstanceBasedParser;
                            }
                        }
                    }
                    return parser2;
                }
            case 6:
                return (byte) 1;
            case 7:
                return null;
            case 3:
                Object[] objs = { "", "", "", "", ""};
                return new x23(defaultInstance, "",objs);
            
            default:
                throw new UnsupportedOperationException();
        }
    }
}
