package it.inps.mobile.app.servizi.isee.viewmodel;

import android.content.Context;

import o.AppDefaults;
import o.BaseViewModel;
import o.MutableValue;
import o.StateFactory;

public final class HomeIseeViewModel extends BaseViewModel {
    public HomeIseeViewModel(Context context) {
        // The Context parameter is not used. The state always starts from a fresh HomeIseeState.
        this.uiState = StateFactory.createMutableState(new HomeIseeState(null, 1, null), AppDefaults.policy);
    }

    public final MutableValue uiState;
}
