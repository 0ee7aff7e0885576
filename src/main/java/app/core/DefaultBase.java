/*
 * An abstract base whose constructor passes null and false to BaseHolder.
 */
package app.core;

public abstract class DefaultBase extends BaseHolder {

    protected DefaultBase() {
        super(null, false);
    }
}
