/*
 * iC0 subclass that also implements ft1: a() returns the k field and clone() delegates to d_3().
 */
package app.core;

import app.core.ft1;
import app.core.iC0;
import app.core.rC0;

public final class RootWrapper extends iC0 implements ft1 {
    public RootWrapper(rC0 initialPayload) {
        super(initialPayload);
    }

    @Override
    public final rC0 a() {
        return this.k;
    }

    @Override
    public final Object clone() {
        return d_3();
    }
}
