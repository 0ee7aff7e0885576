/*
 * Interface for objects that report an integer position through getIndex.
 */
package app.core;

public interface Indexed {
  int getIndex();
}
