package app.core;

import java.util.NoSuchElementException;

/**
 * Extends NoSuchElementException, so existing handlers for that type also catch it.
 */
public final class NoSuchItemException extends NoSuchElementException {
    public NoSuchItemException(String str) {
        super(str);
    }
}
