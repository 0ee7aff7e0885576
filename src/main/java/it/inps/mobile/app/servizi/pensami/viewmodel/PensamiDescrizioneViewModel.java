/*
 * Exposes screen state as a Compose MutableState seeded with a default PensamiDescrizioneState.
 */
package it.inps.mobile.app.servizi.pensami.viewmodel;

import android.content.Context;

import it.inps.mobile.app.home.viewmodel.CommonViewModel;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

public final class PensamiDescrizioneViewModel extends CommonViewModel {
    public final MutableState state;

    public PensamiDescrizioneViewModel(Context context) {
        super();
        // With structural equality, assigning an equal state does not trigger recomposition.
        this.state = SnapshotStateKt.mutableStateOf(new PensamiDescrizioneState(), SnapshotStateKt.structuralEqualityPolicy());
    }
}
