package it.inps.mobile.app.servizi.segnalaunproblema.viewmodel;

import android.content.Context;

import o.Pj0;
import o.Q21;
import o.SegnalaUnProblemaHomeLoadTask;
import o.bI1;
import o.tM0;
import o.uM1;

public final class SegnalaUnProblemaHomeViewModel extends uM1 {
    public final String tag = "SegnalaUnProblemaHomeViewModel";
    /**
     * The initial state exists before the constructor starts the load task, because field
     * initializers run first.
     */
    public final Q21 state = tM0.H(new SegnalaUnProblemaHomeState(null, false, null, null, 15, null), Pj0.H);
    public int retries;

    public SegnalaUnProblemaHomeViewModel(Context context) {
        new SegnalaUnProblemaHomeLoadTask(this, context).execute(new bI1[0]);
    }

    public final SegnalaUnProblemaHomeState getState() {
        return (SegnalaUnProblemaHomeState) this.state.getValue();
    }

    /**
     * getState casts back to SegnalaUnProblemaHomeState, so no other type may be stored.
     */
    public final void setState(SegnalaUnProblemaHomeState segnalaUnProblemaHomeState) {
        this.state.setValue(segnalaUnProblemaHomeState);
    }
}
