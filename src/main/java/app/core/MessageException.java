/*
 * YY subclass that only forwards its message string to YY.
 */
package app.core;

import app.core.YY;

public final class MessageException extends YY {
    public MessageException(String str) {
        super(str);
    }
}
