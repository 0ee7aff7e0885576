/*
 * Contract for objects whose string name can be read with getName and replaced with setName.
 */
package app.core;

public interface NamedItem {
    String getName();

    void setName(String name);
}
