/*
 * Lite protobuf message with one default instance registered at class load; dynamicMethod answers
 * the runtime's requests by numeric code.
 */
package app.core;

public final class LiteMessage2 extends GeneratedMessageLite {
    private static final LiteMessage2 DEFAULT_INSTANCE = new LiteMessage2();
    // The message fields are accessed reflectively by name.
    private int zzd;
    private Object zzf;
    private long zzg;
    private int zze = 0;

    static {
        GeneratedMessageLite.registerDefaultInstance(LiteMessage2.class, LiteMessage2.DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageLite message) {
        // Codes are shifted down by one: 1 returns 1 as a byte, 3 the message info, 4 a new
        // instance, 5 a builder over the default instance, 6 the default instance itself; 2 and
        // any other code give null.
        switch(method - 1) {
            case 0: {
                return (byte)1;
            }
            case 2: {
                Object[] objects = {"", "", "", ""};
                return new RawMessageInfo(LiteMessage2.DEFAULT_INSTANCE, "", objects);
            }
            case 3: {
                return new LiteMessage2();
            }
            case 4: {
                return new MessageBuilder(LiteMessage2.DEFAULT_INSTANCE);
            }
            case 5: {
                return LiteMessage2.DEFAULT_INSTANCE;
            }
            default: {
                return null;
            }
        }
    }
}
