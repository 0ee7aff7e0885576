/*
 * Message type whose static initializer registers its default instance with D53, and whose h
 * answers runtime operations by number.
 */
package app.core;

import app.core.D53;

public final class LiteMessage extends D53 {
    private static final LiteMessage DEFAULT_INSTANCE;
    // Field names are resolved by name by the message runtime.
    private int zzd;
    private long zze;
    private MessageList zzf;
    private MessageList zzg;

    static {
        LiteMessage liteMessage = new LiteMessage();
        DEFAULT_INSTANCE = liteMessage;
        D53.d(LiteMessage.class, liteMessage);
    }

    public LiteMessage() {
        // Both list fields start as the shared EmptyLists.n.
        EmptyLists empty = EmptyLists.n;
        this.zzf = empty;
        this.zzg = empty;
    }

    @Override
    public final Object h(int operation, D53 extra) {
        // The operation is shifted down by one: 1 gives byte 1, 3 a MessageLayout, 4 a new
        // instance, 5 a builder and 6 the default instance; 2 and all other values give null.
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageLayout(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 3:
                return new LiteMessage();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
