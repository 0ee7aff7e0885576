/*
 * Wraps another ListItem, held in delegate, and adds no behavior of its own.
 */
package app.core;

public final class DelegatingWrapper2 extends ListItem {
    public final ListItem delegate;

    public DelegatingWrapper2(ListItem delegate) {
        this.delegate = delegate;
    }
}
