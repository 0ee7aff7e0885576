/*
 * Component type exposing one untyped value through getValue.
 */
package app.core;

public interface ValueProvider extends BaseComponent {
    Object getValue();
}
