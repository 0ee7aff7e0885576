/*
 * Keeps a ProblematicheAmministrativeState in a Compose MutableState with structural equality, so
 * writing an equal state is not seen as a change. Loading starts on creation through a
 * ProblematicheLoadTask that receives this view model and the context.
 */
package it.inps.mobile.app.servizi.segnalaunproblema.viewmodel;

import android.content.Context;

import androidx.compose.runtime.SnapshotStateKt;
import o.ProblematicheLoadTask;
import androidx.compose.runtime.MutableState;
import androidx.lifecycle.ViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class ProblematicheAmministrativeViewModel extends ViewModel {
    public final String tag = "ProblematicheAmministrativeViewModel";
    public final MutableState state = SnapshotStateKt.mutableStateOf(new ProblematicheAmministrativeState(), SnapshotStateKt.structuralEqualityPolicy());
    public int retries;

    public ProblematicheAmministrativeViewModel(Context context, String str, String appVersion) {
        Intrinsics.checkNotNullParameter(appVersion, "appVersion");
        // AltreProblematicheViewModel uses the same task class. Here it gets this instance, and
        // appVersion has already been checked for null.
        new ProblematicheLoadTask(this, context).execute();
    }

    public final ProblematicheAmministrativeState getState() {
        return (ProblematicheAmministrativeState) this.state.getValue();
    }

    public final void setState(ProblematicheAmministrativeState problematicheAmministrativeState) {
        this.state.setValue(problematicheAmministrativeState);
    }
}
