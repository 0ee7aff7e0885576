/*
 * Keeps an AltreProblematicheState in a Compose MutableState and starts a ProblematicheLoadTask on
 * creation, handing it this view model and the context. The state uses structural equality, so
 * setting an equal state does not count as a change.
 */
package it.inps.mobile.app.servizi.segnalaunproblema.viewmodel;

import android.content.Context;

import androidx.compose.runtime.SnapshotStateKt;
import o.ProblematicheLoadTask;
import androidx.compose.runtime.MutableState;
import androidx.lifecycle.ViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class AltreProblematicheViewModel extends ViewModel {
    public final String tag = "AltreProblematicheViewModel";
    public final MutableState state = SnapshotStateKt.mutableStateOf(new AltreProblematicheState(), SnapshotStateKt.structuralEqualityPolicy());
    public int retries;

    public AltreProblematicheViewModel(Context context, String str, String appVersion) {
        // Throws if appVersion is null, so in that case no task is started.
        Intrinsics.checkNotNullParameter(appVersion, "appVersion");
        new ProblematicheLoadTask(this, context).execute();
    }

    public final AltreProblematicheState getState() {
        return (AltreProblematicheState) this.state.getValue();
    }

    public final void setState(AltreProblematicheState altreProblematicheState) {
        this.state.setValue(altreProblematicheState);
    }
}
