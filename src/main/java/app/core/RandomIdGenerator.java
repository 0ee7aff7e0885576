/*
 * Builds a 22-character Base64 id from a random UUID whose first byte gets a fixed high nibble.
 */
package app.core;

import android.util.Base64;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.UUID;

public final class RandomIdGenerator {
    public static final byte LOW_NIBBLE_MASK = Byte.parseByte("00001111", 2);
    public static final byte VERSION_BITS = Byte.parseByte("01110000", 2);

    public static String generateId() {
        UUID randomUUID = UUID.randomUUID();
        // 17 bytes hold the 16 UUID bytes plus one slot for the displaced first byte.
        ByteBuffer wrap = ByteBuffer.wrap(new byte[17]);
        wrap.putLong(randomUUID.getMostSignificantBits());
        wrap.putLong(randomUUID.getLeastSignificantBits());
        byte[] array = wrap.array();
        // Keep the original first byte at the end and replace its high nibble
        array[16] = array[0];
        // Example: a first byte of 0xA5 becomes 0x75, with low nibble 5 kept and high nibble 0111.
        array[0] = (byte) ((LOW_NIBBLE_MASK & array[16]) | VERSION_BITS);
        // Flag 11 is URL_SAFE, NO_WRAP and NO_PADDING (8+2+1); 17 bytes encode to 23 characters,
        // and the cut keeps 22.
        return new String(Base64.encode(array, 11), Charset.defaultCharset()).substring(0, 22);
    }
}
