/*
 * Message class holding an int, four booleans, two more ints and a boolean, registered with
 * LiteMessage under one shared default instance when the class loads. dynamicMethod answers
 * requests by number: after subtracting one, 0 returns byte 1, 2 builds the field layout, 3 a new
 * empty message, 4 a parser bound to the default instance, 5 the default instance itself, and any
 * other number null.
 */
package app.core;

public final class FlagsMessage extends LiteMessage {
    private static final FlagsMessage DEFAULT_INSTANCE = new FlagsMessage();
    private int zzd;
    private boolean zze;
    private boolean zzf;
    private boolean zzg;
    private boolean zzh;
    private int zzi;
    private int zzj;
    private boolean zzk;

    static {
        LiteMessage.registerDefaultInstance(FlagsMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, LiteMessage message) {
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2: {
                Object[] objects = new Object[10];
                objects[0] = "";
                objects[1] = "";
                objects[2] = "";
                objects[3] = "";
                objects[4] = "";
                objects[5] = "";
                // The same ValueVerifier.INSTANCE is stored at both slot 6 and slot 8 of the
                // layout array.
                ValueVerifier verifier = (ValueVerifier) (objects[6] = ValueVerifier.INSTANCE);
                objects[7] = "";
                objects[8] = verifier;
                objects[9] = "";
                return new MessageLayout(DEFAULT_INSTANCE, "", objects);
            }
            case 3:
                return new FlagsMessage();
            case 4:
                return new ParserWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
