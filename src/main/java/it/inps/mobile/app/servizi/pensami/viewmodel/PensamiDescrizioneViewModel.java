package it.inps.mobile.app.servizi.pensami.viewmodel;

import android.content.Context;

import it.inps.mobile.app.home.viewmodel.CommonViewModel;

import shared.MutableValue;
import shared.StateFactory;
import shared.StatePolicy;

public final class PensamiDescrizioneViewModel extends CommonViewModel {
    public final MutableValue state;

    public PensamiDescrizioneViewModel(Context context) {
        super();
        // The initial state is a fresh PensamiDescrizioneState. The context is not kept.
        this.state = StateFactory.mutableStateOf(new PensamiDescrizioneState(null, 1, null), StatePolicy.DEFAULT);
    }
}
