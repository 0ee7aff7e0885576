/*
 * Z0 subclass that passes every constructor argument to Z0 and overrides A0 to run q33.w on an Xx2
 * built from the given scope, a UG over this runner, a K0 callback and an eT1 wrapping the scope.
 */
package app.core;

import app.core.Aw2;
import app.core.Gk0;
import app.core.K0;
import app.core.LG2;
import app.core.UG;
import app.core.Xx2;
import app.core.Y0;
import app.core.Z0;
import app.core.Zw1;
import app.core.dO0;
import app.core.eT1;
import app.core.iB0;
import app.core.ny2;
import app.core.q33;
import app.core.sV;
import app.core.u72;

public class SuspendingRunner extends Z0 {
    @Override
    public final Object A0(Aw2 scope, Y0 continuation) {
        UG suspendBlock = new UG(this, null, 0);
        K0 callback = new K0(17, this);
        Gk0 defaultValue = ny2.a;
        eT1 scopeWrapper = new eT1(scope);
        Object result = q33.w(new Xx2(scope, suspendBlock, callback, scopeWrapper, null), continuation);
        sV suspended = sV.COROUTINE_SUSPENDED;
        Object unit = LG2.a;
        // Any result other than COROUTINE_SUSPENDED is replaced by LG2.a, so callers see only
        // those two values.
        if (result != suspended) {
            result = unit;
        }
        return result == suspended ? result : unit;
    }

    public SuspendingRunner(Zw1 holder, dO0 factory, boolean z, String str, u72 options, iB0 onAction) {
        super(holder, factory, z, str, options, onAction);
    }
}
