/*
 * Holds detail-screen state for a Pratica: the constructor parses the JSON string saved under
 * "pratica" in the SavedStateHandle with Gson, then launches DettaglioPraticaGdpLoad on the IO
 * dispatcher in the view model's scope. Observers read uiState, a read-only view of _uiState,
 * which starts with every flag false and every value null.
 */
package it.inps.servizi.statopratichegdp.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModelKt;

import com.google.gson.Gson;

import it.inps.mobile.app.servizi.statopratichegdp.model.Pratica;
import it.inps.servizi.statopratichegdp.model.PraticaVacanzaStudioVO;

import common.DettaglioPraticaGdpLoad;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class DettaglioPraticaGdpViewModel extends AndroidViewModel {

    public PraticaVacanzaStudioVO praticaVacanzaStudio;

    public final String tag = DettaglioPraticaGdpViewModel.class.getSimpleName();

    public final MutableStateFlow<DettaglioPraticaGdpState> _uiState = StateFlowKt.MutableStateFlow(new DettaglioPraticaGdpState(false, null, false, null, null, null));
    public final StateFlow<DettaglioPraticaGdpState> uiState = FlowKt.asStateFlow(_uiState);

    public final Pratica pratica;

    public DettaglioPraticaGdpViewModel(Application application, SavedStateHandle savedStateHandle) {
        super(application);
        Gson gson = new Gson();
        String json = (String) savedStateHandle.get("pratica");
        // A missing entry becomes an empty string, for which Gson returns null, so pratica ends up
        // null instead of the constructor throwing.
        pratica = (Pratica) gson.fromJson(json == null ? "" : json, new DettaglioPraticaGdpViewModel$1().getType());

        // Launched only after pratica is assigned and given this view model; the coroutine is
        // cancelled when viewModelScope is cleared with the view model.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new DettaglioPraticaGdpLoad(this, null));
    }
}
