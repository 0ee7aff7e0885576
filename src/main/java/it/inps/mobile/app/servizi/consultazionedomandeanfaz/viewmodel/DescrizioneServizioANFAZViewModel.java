/*
 * Loads a service description. The constructor reads three endpoint URLs from endpoint.properties
 * in the app's private files, then launches DescrizioneServizioANFAZLoadBlock in the view model
 * scope with itself and the context. State lives in a Compose MutableState that updateState
 * replaces and getState reads back, so the screen recomposes on each new state that is not equal
 * to the current one.
 */
package it.inps.mobile.app.servizi.consultazionedomandeanfaz.viewmodel;

import android.content.Context;

import it.inps.mobile.app.home.viewmodel.CommonViewModel;

import java.util.Properties;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import android.content.SharedPreferences;
import o.DescrizioneServizioANFAZLoadBlock;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.lifecycle.ViewModelKt;

public final class DescrizioneServizioANFAZViewModel extends CommonViewModel {

    public final SharedPreferences dataStoreSource;

    public final String servizioId;

    public final String appVersion;

    public final String logTag = "DescrizioneServizioANFAZViewModel";

    // Mutable state interno
    public final MutableState uiState =
            SnapshotStateKt.mutableStateOf(
                    new DescrizioneServizioANFAZState(),
                    SnapshotStateKt.structuralEqualityPolicy()
            );

    // URL endpoints
    public final String serviceGatewayEndpoint;
    public final String descrizioneServizioEndpoint;
    public final String consultaDomAnfEndpoint;

    /**
     * All file reading runs on the calling thread before the load block is launched.
     */
    public DescrizioneServizioANFAZViewModel(Context context, SharedPreferences dataStoreSource,
                                              String servizioId, String appVersion) {
        super();

        this.dataStoreSource = dataStoreSource;
        this.servizioId = servizioId;
        this.appVersion = appVersion;

        // Carica endpoints
        String tmp;
        // Each key opens and parses the file again. A missing file, a read error or a missing key
        // leaves that endpoint as an empty string instead of failing construction.
        try (java.io.FileInputStream inputStream = context.openFileInput("endpoint.properties")) {
            Properties properties = new Properties();
            properties.load(inputStream);
            tmp = properties.getProperty("endpoint_service_gateway");
            tmp = tmp != null ? tmp : "";
        } catch (Exception e) {
            e.printStackTrace();
            tmp = "";
        }
        // The assignment comes after the try so that the final field is set exactly once,
        // whichever branch ran.
        serviceGatewayEndpoint = tmp;

        try (java.io.FileInputStream inputStream = context.openFileInput("endpoint.properties")) {
            Properties properties = new Properties();
            properties.load(inputStream);
            tmp = properties.getProperty("sgw_anfaziende_metodo_get_descrizione_servizio");
            tmp = tmp != null ? tmp : "";
        } catch (Exception e) {
            e.printStackTrace();
            tmp = "";
        }
        descrizioneServizioEndpoint = tmp;

        try (java.io.FileInputStream inputStream = context.openFileInput("endpoint.properties")) {
            Properties properties = new Properties();
            properties.load(inputStream);
            tmp = properties.getProperty("sgw_servizio_consulta_dom_anf_aziende");
            tmp = tmp != null ? tmp : "";
        } catch (Exception e) {
            e.printStackTrace();
            tmp = "";
        }
        // All three endpoints are final before the load block below is launched, so it sees their
        // values. Being in viewModelScope, it is cancelled when the view model is cleared.
        consultaDomAnfEndpoint = tmp;

        // Avvia la coroutine nello scope del ViewModel
        BuildersKt.launch(
                ViewModelKt.getViewModelScope(this),
                EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT,
                new DescrizioneServizioANFAZLoadBlock(this, context, null)
        );
    }

    /**
     * Aggiorna lo stato.
     */
    public static final void updateState(DescrizioneServizioANFAZViewModel viewModel, DescrizioneServizioANFAZState nuovoStato) {
        // Because the state uses structural equality, passing a state equal to the current one
        // notifies no observers.
        viewModel.uiState.setValue(nuovoStato);
    }

    /**
     * Ottiene lo stato corrente.
     */
    public final DescrizioneServizioANFAZState getState() {
        // Cast back from the untyped MutableState; both the initial value and updateState store
        // DescrizioneServizioANFAZState objects.
        return (DescrizioneServizioANFAZState) this.uiState.getValue();
    }
}
