/*
 * Builds the state holder for a service-description screen: it keeps the request settings in final
 * fields, creates a mutable state flow that starts from a default DescrizioneServizioState, and
 * exposes it read-only as uiState. Construction ends by starting a LoadServiceTask that receives
 * this view model and the context, so the task can reach these fields and the state flow.
 */
package it.inps.mobile.app.servizi.esitidomandenaspi.viewmodel;

import android.content.Context;

import it.inps.mobile.app.home.viewmodel.CommonViewModel;

import o.LoadServiceTask;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlin.jvm.internal.Intrinsics;

public final class DescrizioneServizioViewModel extends CommonViewModel {
  public final String appVersion;

  public int pendingRequests;

  public final String nomeMetodo;

  public final String nomeServizio;

  public final StateFlow<DescrizioneServizioState> uiState;

  public final MutableStateFlow<DescrizioneServizioState> state;

  public final String serviceCode;

  public final String tag = "DescrizioneServizioViewModel";

  public final String urlToService;

  public DescrizioneServizioViewModel(final Context context, final String serviceCode, final String appVersion,
      final String urlToService, final String nomeServizio, final String nomeMetodo) {
    // Only these four strings are checked; context and serviceCode may be null.
    Intrinsics.checkNotNullParameter(appVersion, "appVersion");
    Intrinsics.checkNotNullParameter(urlToService, "urlToService");
    Intrinsics.checkNotNullParameter(nomeServizio, "nomeServizio");
    Intrinsics.checkNotNullParameter(nomeMetodo, "nomeMetodo");
    this.serviceCode = serviceCode;
    this.appVersion = appVersion;
    this.urlToService = urlToService;
    this.nomeServizio = nomeServizio;
    this.nomeMetodo = nomeMetodo;
    // Seeding with a default state gives collectors a value before the task has run.
    MutableStateFlow<DescrizioneServizioState> mutableUiState = StateFlowKt.MutableStateFlow(
        new DescrizioneServizioState());
    this.state = mutableUiState;
    // uiState is a read-only view of this same flow, so writes go only through state.
    this.uiState = FlowKt.asStateFlow(mutableUiState);
    // Loads the service description in the background
    new LoadServiceTask(this, context).execute(new Void[0]);
  }
}
