package it.inps.mobile.app.servizi.segnalaunproblema.viewmodel;

import it.inps.mobile.app.servizi.segnalaunproblema.model.AltreProblematicheVO;

import o.Pj0;
import o.Q21;
import o.SegnalaUnProblemaFormState;
import o.tM0;
import o.uM1;
import o.vr0;
import o.wj1;

public final class SegnalaUnProblemaFormViewModel extends uM1 {
    public final Q21 state = tM0.H(new SegnalaUnProblemaFormState(null, false, null, false), Pj0.H);

    public SegnalaUnProblemaFormViewModel(wj1 savedStateHandle) {
        vr0.v("savedStateHandle", savedStateHandle);
        // The message and loading flag carry over from the initial state; only the saved arguments
        // are filled in.
        SegnalaUnProblemaFormState state = (SegnalaUnProblemaFormState) this.state.getValue();
        AltreProblematicheVO altreProblematicheVO = (AltreProblematicheVO) savedStateHandle.b("altreProblematiche");
        // A missing entry becomes an empty value object, so the state never holds null here.
        if (altreProblematicheVO == null) {
            altreProblematicheVO = new AltreProblematicheVO(null, null, null, 7, null);
        }
        // An absent or null flag means remote logging is off.
        Boolean bool = (Boolean) savedStateHandle.b("remoteLoggingEnabled");
        this.state.setValue(new SegnalaUnProblemaFormState(state.message, state.loading, altreProblematicheVO, bool != null ? bool.booleanValue() : false));
    }
}
