/*
 * Interface with one method, close, taking no arguments and returning nothing.
 */
package app.core;

public interface ResourceHandle {

    public abstract void close();
}
