/*
 * Declares an abstract class that implements UlListener and adds no members of its own.
 */
package app.core;

public abstract class AbstractUlBase implements UlListener {
}
