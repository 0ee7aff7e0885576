/*
 * Checked exception that carries only a message string, with no cause.
 */
package app.core;

public final class DecodingException extends Exception {
  public DecodingException(String message) {
    super(message);
  }
}
