/*
 * Keeps a SegnalaUnProblemaHomeState in a Compose MutableState with structural equality and starts
 * a SegnalaUnProblemaHomeLoadTask as soon as the view model is built.
 */
package it.inps.mobile.app.servizi.segnalaunproblema.viewmodel;

import android.content.Context;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.MutableState;
import o.SegnalaUnProblemaHomeLoadTask;
import androidx.lifecycle.ViewModel;

public final class SegnalaUnProblemaHomeViewModel extends ViewModel {
    public final String tag = "SegnalaUnProblemaHomeViewModel";
    public final MutableState state = SnapshotStateKt.mutableStateOf(new SegnalaUnProblemaHomeState(), SnapshotStateKt.structuralEqualityPolicy());
    public int retries;

    public SegnalaUnProblemaHomeViewModel(Context context) {
        // The task gets this view model and the context and is started before the constructor
        // returns, so no caller has to trigger loading.
        new SegnalaUnProblemaHomeLoadTask(this, context).execute();
    }

    public final SegnalaUnProblemaHomeState getState() {
        return (SegnalaUnProblemaHomeState) this.state.getValue();
    }

    public final void setState(SegnalaUnProblemaHomeState segnalaUnProblemaHomeState) {
        this.state.setValue(segnalaUnProblemaHomeState);
    }
}
