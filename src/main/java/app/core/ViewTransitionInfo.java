/*
 * Plain holder with public mutable fields that pair a view and a name with a transition, its
 * listener, an animator and a window id. It has no methods.
 */
package app.core;

import android.transition.Transition.TransitionListener;
import android.transition.Transition;
import android.animation.Animator;
import android.view.View;
import android.view.WindowId;

public final class ViewTransitionInfo {
    public View view;
    public String name;
    public Transition transition;
    public WindowId windowId;
    public TransitionListener listener;
    public Animator animator;
}
