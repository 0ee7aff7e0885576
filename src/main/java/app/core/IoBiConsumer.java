/*
 * Callback that takes two untyped values and may throw IOException.
 */
package app.core;

import java.io.IOException;

public interface IoBiConsumer {
    void accept(Object first, Object second) throws IOException;
}
