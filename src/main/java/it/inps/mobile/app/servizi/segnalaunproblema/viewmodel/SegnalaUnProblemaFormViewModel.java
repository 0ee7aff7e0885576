/*
 * Builds the form's initial state from the SavedStateHandle once, in the constructor. The default
 * state supplies the message and loading values.
 */
package it.inps.mobile.app.servizi.segnalaunproblema.viewmodel;

import it.inps.mobile.app.servizi.segnalaunproblema.model.AltreProblematicheVO;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.MutableState;
import o.SegnalaUnProblemaFormState;
import androidx.lifecycle.ViewModel;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.SavedStateHandle;

public final class SegnalaUnProblemaFormViewModel extends ViewModel {
    public final MutableState state = SnapshotStateKt.mutableStateOf(new SegnalaUnProblemaFormState(null, false, null, false), SnapshotStateKt.structuralEqualityPolicy());

    public SegnalaUnProblemaFormViewModel(SavedStateHandle savedStateHandle) {
        Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
        SegnalaUnProblemaFormState state = (SegnalaUnProblemaFormState) this.state.getValue();
        AltreProblematicheVO altreProblematicheVO = (AltreProblematicheVO) savedStateHandle.get("altreProblematiche");
        // A missing "altreProblematiche" entry is replaced by an empty AltreProblematicheVO, so
        // the state never holds null for it.
        if (altreProblematicheVO == null) {
            altreProblematicheVO = new AltreProblematicheVO();
        }
        Boolean bool = (Boolean) savedStateHandle.get("remoteLoggingEnabled");
        // A missing "remoteLoggingEnabled" entry counts as false. Message and loading are copied
        // from the default state, which gives null and false.
        this.state.setValue(new SegnalaUnProblemaFormState(state.message, state.loading, altreProblematicheVO, bool != null ? bool.booleanValue() : false));
    }
}
