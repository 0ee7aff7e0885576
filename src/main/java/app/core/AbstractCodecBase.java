/*
 * Declares an abstract subclass of MathUtils that adds no members of its own.
 */
package app.core;

public abstract class AbstractCodecBase extends MathUtils {
}
