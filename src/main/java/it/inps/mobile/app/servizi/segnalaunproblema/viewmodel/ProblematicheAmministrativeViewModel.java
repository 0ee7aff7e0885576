package it.inps.mobile.app.servizi.segnalaunproblema.viewmodel;

import android.content.Context;

import o.Pj0;
import o.ProblematicheLoadTask;
import o.Q21;
import o.bI1;
import o.tM0;
import o.uM1;
import o.vr0;

public final class ProblematicheAmministrativeViewModel extends uM1 {
    public final String tag = "ProblematicheAmministrativeViewModel";
    /**
     * This initial state is set before the constructor body runs, so the load task launched there
     * never sees state without a value.
     */
    public final Q21 state = tM0.H(new ProblematicheAmministrativeState(null, false, null, 7, null), Pj0.H);
    public int retries;

    public ProblematicheAmministrativeViewModel(Context context, String str, String str2) {
        vr0.v("appVersion", str2);
        new ProblematicheLoadTask(this, context).execute(new bI1[0]);
    }

    public final ProblematicheAmministrativeState getState() {
        return (ProblematicheAmministrativeState) this.state.getValue();
    }

    /**
     * Only ProblematicheAmministrativeState may be stored, because getState casts every value back
     * to it.
     */
    public final void setState(ProblematicheAmministrativeState problematicheAmministrativeState) {
        this.state.setValue(problematicheAmministrativeState);
    }
}
