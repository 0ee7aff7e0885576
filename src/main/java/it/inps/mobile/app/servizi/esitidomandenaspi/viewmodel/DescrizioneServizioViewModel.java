package it.inps.mobile.app.servizi.esitidomandenaspi.viewmodel;

import android.content.Context;

import it.inps.mobile.app.home.viewmodel.CommonViewModel;

import o.LoadServiceTask;
import o.MutableUiState;
import o.StateAdapter;
import o.StateFlowsKt;
import o.TaskParams;
import o.vr0;

/**
 * Starts loading as soon as it is built, so each new instance triggers its own background load.
 */
public final class DescrizioneServizioViewModel extends CommonViewModel {
  public final String appVersion;

  public int pendingRequests;

  public final String nomeMetodo;

  public final String nomeServizio;

  public final StateAdapter uiState;

  public final MutableUiState state;

  public final String serviceCode;

  public final String tag = "DescrizioneServizioViewModel";

  public final String urlToService;

  public DescrizioneServizioViewModel(final Context context, final String serviceCode, final String appVersion,
      final String urlToService, final String nomeServizio, final String nomeMetodo) {
    vr0.v("appVersion", appVersion);
    vr0.v("urlToService", urlToService);
    vr0.v("nomeServizio", nomeServizio);
    vr0.v("nomeMetodo", nomeMetodo);
    this.serviceCode = serviceCode;
    this.appVersion = appVersion;
    this.urlToService = urlToService;
    this.nomeServizio = nomeServizio;
    this.nomeMetodo = nomeMetodo;
    // serviceCode is stored without the vr0.v call the other strings get.
    MutableUiState mutableUiState = StateFlowsKt.newMutableState(
        new DescrizioneServizioState(null, false, null, 7, null));
    this.state = mutableUiState;
    // Wraps the same instance held in state, so both fields refer to one underlying state.
    this.uiState = new StateAdapter(mutableUiState);
    // Loads the service description in the background
    new LoadServiceTask(this, context).execute(new TaskParams[0]);
  }
}
