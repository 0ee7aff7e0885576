/*
 * Abstract base whose subclasses each process one Action per call.
 */
package app.core;

public abstract class ActionHandler4 {
    public abstract void handle(Action action);
}
