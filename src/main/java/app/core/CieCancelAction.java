/*
 * Serves as a no-argument Compose callback that sets the shared MutableState it holds to false,
 * then finishes the held CieActivity and returns Kotlin's Unit. The kind field picks a switch
 * branch, but both branches do the same two steps in the same order.
 */
package app.core;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import it.inps.mobile.app.home.activity.login.CieActivity;

public final class CieCancelAction implements Function0<Object>
{
    public final int kind;
    public final CieActivity activity;
    public final MutableState state;

    public CieCancelAction(final CieActivity activity, final MutableState state, final int kind) {
        super();
        this.kind = kind;
        this.activity = activity;
        this.state = state;
    }
    
    /**
     * Every kind sets the state to false and closes the activity. Kind 0 sets the state directly;
     * other kinds pass false to setValue.
     */
    @Override
    public final Object invoke() {
        switch (kind) {
            default: {
                // The state is written before finish() is called, so the new value is stored
                // before the activity begins closing.
                state.setValue(false);
                this.activity.finish();
                return Unit.INSTANCE;
            }
            case 0: {
                final MutableState state = this.state;
                final Boolean value = Boolean.FALSE;
                state.setValue(value);
                this.activity.finish();
                return Unit.INSTANCE;
            }
        }
    }
}
