package app.core;

import kotlin.Unit;

import it.inps.mobile.app.home.activity.login.CieActivity;

public final class CieCancelAction implements iB0
{
    public final int kind;
    public final CieActivity activity;
    public final Dx1 state;

    public CieCancelAction(final CieActivity activity, final Dx1 state, final int kind) {
        super();
        this.kind = kind;
        this.activity = activity;
        this.state = state;
    }
    
    /**
     * Every kind sets the state to false and closes the activity. Kind 0 sets the state directly;
     * other kinds pass false to Iv.d.
     */
    @Override
    public final Object invoke() {
        switch (kind) {
            default: {
                Iv.d(state, false);
                this.activity.finish();
                return Unit.INSTANCE;
            }
            case 0: {
                final Dx1 state = this.state;
                final Boolean value = Boolean.FALSE;
                state.setValue(value);
                this.activity.finish();
                return Unit.INSTANCE;
            }
        }
    }
}
