/*
 * Loads a list of requests. The constructor reads three endpoint URLs from endpoint.properties,
 * then starts two loaders, a coroutine load block in the view model scope and an
 * ElencoDomandeANFAZTask, and gives each one this view model. The loading flag starts true and
 * domandaSelezionata starts null. getState exposes the current value of the Compose state.
 */
package it.inps.mobile.app.servizi.consultazionedomandeanfaz.viewmodel;

import android.content.Context;

import it.inps.mobile.app.home.viewmodel.CommonViewModel;
import it.inps.mobile.app.servizi.consultazionedomandeanfaz.model.DomandaRichiedenteVO;

import java.util.Properties;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import android.content.SharedPreferences;
import o.ElencoDomandeANFAZLoadBlock;
import o.ElencoDomandeANFAZTask;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.lifecycle.ViewModelKt;

public final class ElencoDomandeANFAZViewModel extends CommonViewModel {

    /**
     * Starts null; nothing in this class assigns it.
     */
    public DomandaRichiedenteVO domandaSelezionata;

    public final SharedPreferences dataStoreSource;

    public final String servizioId;

    public final String appVersion;

    public final String logTag = "ElencoDomandeANFAZViewModel";

    // Mutable state interno
    public final MutableState uiState =
            SnapshotStateKt.mutableStateOf(
                    new ElencoDomandeANFAZState(),
                    SnapshotStateKt.structuralEqualityPolicy()
            );

    /**
     * True from construction onward; nothing in this class clears it.
     */
    public boolean loading = true;

    // URL endpoints
    public final String serviceGatewayEndpoint;
    public final String elencoDomandeEndpoint;
    public final String consultaDomAnfEndpoint;

    public ElencoDomandeANFAZViewModel(Context context, SharedPreferences dataStoreSource,
                                        String servizioId, String appVersion) {
        super();

        this.dataStoreSource = dataStoreSource;
        this.servizioId = servizioId;
        this.appVersion = appVersion;

        // Carica endpoints
        String tmp;
        // Each read reopens the file. Any exception or missing key yields an empty endpoint rather
        // than aborting construction.
        try (java.io.FileInputStream inputStream = context.openFileInput("endpoint.properties")) {
            Properties properties = new Properties();
            properties.load(inputStream);
            tmp = properties.getProperty("endpoint_service_gateway");
            tmp = tmp != null ? tmp : "";
        } catch (Exception e) {
            e.printStackTrace();
            tmp = "";
        }
        // Assigned after the try so that the final field receives exactly one value from whichever
        // branch ran.
        serviceGatewayEndpoint = tmp;

        try (java.io.FileInputStream inputStream = context.openFileInput("endpoint.properties")) {
            Properties properties = new Properties();
            properties.load(inputStream);
            tmp = properties.getProperty("sgw_anfaziende_metodo_get_elenco_domande");
            tmp = tmp != null ? tmp : "";
        } catch (Exception e) {
            e.printStackTrace();
            tmp = "";
        }
        elencoDomandeEndpoint = tmp;

        try (java.io.FileInputStream inputStream = context.openFileInput("endpoint.properties")) {
            Properties properties = new Properties();
            properties.load(inputStream);
            tmp = properties.getProperty("sgw_servizio_consulta_dom_anf_aziende");
            tmp = tmp != null ? tmp : "";
        } catch (Exception e) {
            e.printStackTrace();
            tmp = "";
        }
        // Both loaders start only after all endpoints are final. The coroutine is tied to
        // viewModelScope and is cancelled when the view model is cleared.
        consultaDomAnfEndpoint = tmp;

        // Avvia la coroutine nello scope del ViewModel
        BuildersKt.launch(
                ViewModelKt.getViewModelScope(this),
                EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT,
                new ElencoDomandeANFAZLoadBlock(this, null)
        );

        // AsyncTask.execute must be called on the main thread, so this view model has to be
        // constructed there. The task is queued after the coroutine launch, but nothing here
        // orders when either one completes.
        new ElencoDomandeANFAZTask(this, context).execute(new Void[0]);
    }

    /**
     * Ottiene lo stato corrente.
     */
    public final ElencoDomandeANFAZState getState() {
        // Unchecked cast; the state's initial value is an ElencoDomandeANFAZState.
        return (ElencoDomandeANFAZState) this.uiState.getValue();
    }
}
