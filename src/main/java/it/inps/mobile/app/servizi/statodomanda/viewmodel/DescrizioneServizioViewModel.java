/*
 * Holds the state of a service description screen in a state holder and starts a
 * DescrizioneServizioTask as soon as the view model is built, passing it this instance and the
 * context. getState and setState read and replace the whole state object through that holder.
 */
package it.inps.mobile.app.servizi.statodomanda.viewmodel;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import statemodel.MutableStateHolder;

import stateutils.StateFlowFactory;

import tasks.DescrizioneServizioTask;

public final class DescrizioneServizioViewModel extends ViewModel {

    public final MutableStateHolder state;
    public final String serviceName;
    public final String appVersion;
    public final String tag = "DescrizioneServizioViewModel";
    public int retryCount = 0;


    public DescrizioneServizioViewModel(Context ctx, String serviceName, String appVersion) {
        this.serviceName = serviceName;
        this.appVersion = appVersion;
        state = StateFlowFactory.mutableStateOf(new DescrizioneServizioState());

        // The holder and both names are assigned first because the task is handed this view model,
        // so they already exist whenever the task can reach them.
        new DescrizioneServizioTask(this, ctx).execute();
    }

    public final DescrizioneServizioState getState() {
        return (DescrizioneServizioState) state.getValue();
    }

    public final void setState(DescrizioneServizioState descrizioneServizioState) {
        state.setValue(descrizioneServizioState);
    }
}
