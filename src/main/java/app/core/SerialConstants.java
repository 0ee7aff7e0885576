/*
 * Shared default SerialSettings built from three ColorTokens entries and the value 17.
 */
package app.core;

public abstract class SerialConstants {
    public static final SerialSettings DEFAULT = new SerialSettings(ColorTokens.tokenAt(4), ColorTokens.tokenAt(8), ColorTokens.tokenAt(16), 17);
}
