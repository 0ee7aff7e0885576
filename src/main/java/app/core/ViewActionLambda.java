/*
 * A callback bound to a Presenter. Invoking it runs runAlternateAction when variant is 1 and
 * runDefaultAction otherwise, and it always returns LG2.a.
 */
package app.core;

import app.core.LG2;
import app.core.g71;
import app.core.iB0;

public final class ViewActionLambda extends g71 implements iB0 {
    public final int variant;
    public final Presenter presenter;

    public ViewActionLambda(Presenter target, int result) {
        super(0);
        this.variant = result;
        this.presenter = target;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.presenter.runDefaultAction();
                return LG2.a;
            case 1:
                this.presenter.runAlternateAction();
                return LG2.a;
            // Any variant other than 0 or 1 behaves like 0.
            default:
                this.presenter.runDefaultAction();
                return LG2.a;
        }
    }
}
