package app.core;

/**
 * Application dimens.
 * <p>
 * <ul>
 * <li>
 * <h2>{@link #defaultWidth float}</h2>
 * Default width
 * </li>
 * </ul>
 *
 */
public abstract class Dimens {
  public static final float defaultWidth;
  public static final int defaultPadding;

  static {
    // Reads DimenConstants so that it is initialized first
    float base = DimenConstants.BASE;
    // defaultWidth is fixed at 152 and does not depend on base.
    defaultWidth = (float) 152.0;
    defaultPadding = 8;
  }
}
