package app.core;

/**
 * Defaults.
 * <p>
 * <ul>
 * <li>
 * <h2>{@link #zero int}</h2>
 * Zero
 * </li>
 * </ul>
 *
 */
public abstract class DefaultValues {
  public static final int zero;

  static {
    zero = 0;
    // The InitValue instance is not kept; only its construction runs here.
    new InitValue(0);
  }
}
