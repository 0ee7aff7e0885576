/*
 * Callback contract for an animation's start, stop and cancel events.
 */
package app.core;

public interface AnimationListener {

    void onStart();

    void onStop();

    void onCancel();
}
