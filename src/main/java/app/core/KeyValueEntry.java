/*
 * Typed element that exposes a key and its associated value.
 */
package app.core;

public interface KeyValueEntry extends TypedElement {
  ElementKey getKey();

  Object getValue();
}
