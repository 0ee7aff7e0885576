package it.inps.mobile.app.servizi.segnalaunproblema.viewmodel;

import android.content.Context;

import o.Pj0;
import o.ProblematicheLoadTask;
import o.Q21;
import o.bI1;
import o.tM0;
import o.uM1;
import o.vr0;

public final class AltreProblematicheViewModel extends uM1 {
    public final String tag = "AltreProblematicheViewModel";
    /**
     * Field initializers run before the constructor body, so the load task started there always
     * finds this initial state in place.
     */
    public final Q21 state = tM0.H(new AltreProblematicheState(null, false, null, null, 15, null), Pj0.H);
    public int retries;

    public AltreProblematicheViewModel(Context context, String str, String str2) {
        vr0.v("appVersion", str2);
        new ProblematicheLoadTask(this, context).execute(new bI1[0]);
    }

    public final AltreProblematicheState getState() {
        return (AltreProblematicheState) this.state.getValue();
    }

    /**
     * Store only AltreProblematicheState here, or the cast in getState fails.
     */
    public final void setState(AltreProblematicheState altreProblematicheState) {
        this.state.setValue(altreProblematicheState);
    }
}
