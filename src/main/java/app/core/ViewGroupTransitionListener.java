/*
 * Drives ItemRunner.t on one ViewGroup from a transition's callbacks: a and b pass false and c
 * passes true. g passes false only when a never ran, then hands itself to transition.y.
 */
package app.core;

import android.view.ViewGroup;

public final class ViewGroupTransitionListener extends zD2 {
    public boolean transitionStarted = false;
    public final ViewGroup container;

    public ViewGroupTransitionListener(ViewGroup viewGroup) {
        this.container = viewGroup;
    }

    @Override
    public final void a(tD2 transition) {
        ItemRunner.t(this.container, false);
        this.transitionStarted = true;
    }

    @Override
    public final void b() {
        ItemRunner.t(this.container, false);
    }

    @Override
    public final void c() {
        ItemRunner.t(this.container, true);
    }

    @Override
    public final void g(tD2 transition) {
        if (!this.transitionStarted) {
            ItemRunner.t(this.container, false);
        }
        transition.y(this);
    }
}
