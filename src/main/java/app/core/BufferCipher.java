/*
 * Contract for ciphers that work on ByteBuffers: exposes a buffer, transforms input into output,
 * and handles data carrying a tag.
 */
package app.core;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;

public interface BufferCipher {
    ByteBuffer getBuffer();
    void cryptBuffer(ByteBuffer inputBuffer, ByteBuffer outputBuffer)
            throws GeneralSecurityException;
    void cryptWithTag(ByteBuffer decryptedTag, ByteBuffer encryptedDataWithTag, ByteBuffer success)
            throws GeneralSecurityException;
}
