/*
 * Callback that receives an ApplyTarget and an ApplyBlock and returns nothing.
 */
package app.core;

public interface ResultCallback5 {
    void apply(ApplyTarget target, ApplyBlock block);
}
