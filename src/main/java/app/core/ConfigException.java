/*
 * Checked exception that carries an error message and, optionally, the cause behind it.
 */
package app.core;

public final class ConfigException extends Exception {
    public ConfigException(String message) {
        super(message);
    }

    public ConfigException(String message, Throwable cause) {
        super(message, cause);
    }
}
