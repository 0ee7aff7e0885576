/*
 * Marker interface that extends BaseDescriptor and adds no members of its own.
 */
package app.core;

public interface ValueHolder2 extends BaseDescriptor {
}
