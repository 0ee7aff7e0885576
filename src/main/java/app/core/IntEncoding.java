/*
 * Enumerates three integer encoding modes; the constants carry no fields or behavior.
 */
package app.core;

public enum IntEncoding {
    DEFAULT,
    SIGNED,
    FIXED;
}
