/*
 * An IOException subtype that carries only a message string.
 */
package app.core;

import java.io.IOException;

public final class CacheIoException extends IOException {
    public CacheIoException(String str) {
        super(str);
    }
}
