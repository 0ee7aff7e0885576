/*
 * Holds a default HomeIseeState in a Compose MutableState with structural equality, so setting an
 * equal state causes no recomposition.
 */
package it.inps.mobile.app.servizi.isee.viewmodel;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.lifecycle.ViewModel;

public final class HomeIseeViewModel extends ViewModel {
    public HomeIseeViewModel(Context context) {
        this.uiState = SnapshotStateKt.mutableStateOf(new HomeIseeState(), SnapshotStateKt.structuralEqualityPolicy());
    }

    public final MutableState uiState;
}
