/*
 * Component type that adds one reset operation to BaseComponent.
 */
package app.core;

public interface Resettable extends BaseComponent {
    void reset();
}
