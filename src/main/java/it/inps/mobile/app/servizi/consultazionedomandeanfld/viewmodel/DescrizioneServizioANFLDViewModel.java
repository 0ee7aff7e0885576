/*
 * Loads a service information text. The constructor reads one endpoint URL from
 * endpoint.properties, opens the Impostazioni preferences, then starts
 * DescrizioneServizioANFLDTask with itself. Results reach the screen through the Compose state,
 * read with getState and replaced with setState.
 */
package it.inps.mobile.app.servizi.consultazionedomandeanfld.viewmodel;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Properties;

import it.inps.mobile.app.home.viewmodel.CommonViewModel;
import android.os.AsyncTask;
import o.DescrizioneServizioANFLDTask;
import androidx.compose.runtime.MutableState;
import app.core.PreferencesHelper;
import androidx.compose.runtime.SnapshotStateKt;

public final class DescrizioneServizioANFLDViewModel extends CommonViewModel {

    /**
     * Starts null; the constructor does not store the task it starts.
     */
    public AsyncTask dataLoader;

    public String infoText;

    public final Context context;

    public final String versioneApp;

    public final String appName;

    // Mutable state interno
    public final MutableState uiState =
            SnapshotStateKt.mutableStateOf(
                    new DescrizioneServizioANFLDState(),
                    SnapshotStateKt.structuralEqualityPolicy()
            );

    // URL endpoint
    public final String informazioniEndpoint;

    public final SharedPreferences preferences;

    public DescrizioneServizioANFLDViewModel(Context context, String versioneApp, String appName) {
        super();

        this.context = context;
        this.versioneApp = versioneApp;
        this.appName = appName;

        // Carica endpoint
        String tmp;
        // A missing file, a read error or a missing key leaves informazioniEndpoint empty instead
        // of failing construction.
        try (java.io.FileInputStream inputStream = context.openFileInput("endpoint.properties")) {
            Properties properties = new Properties();
            properties.load(inputStream);
            tmp = properties.getProperty("endpoint_consultazionedomandeanfld_get_informazioni");
            tmp = tmp != null ? tmp : "";
        } catch (Exception e) {
            e.printStackTrace();
            tmp = "";
        }
        informazioniEndpoint = tmp;

        this.preferences = PreferencesHelper.getPreferences(context, "Impostazioni");

        // Started after every field is set because the task receives this view model.
        // AsyncTask.execute must be called on the main thread.
        new DescrizioneServizioANFLDTask(this).execute(new Void[0]);
    }

    /**
     * Ottiene lo stato corrente.
     */
    public final DescrizioneServizioANFLDState getState() {
        // Cast from the untyped state; the initial value is a DescrizioneServizioANFLDState.
        return (DescrizioneServizioANFLDState) this.uiState.getValue();
    }

    /**
     * Aggiorna lo stato.
     */
    public final void setState(DescrizioneServizioANFLDState nuovoStato) {
        // Structural equality means a state equal to the current one triggers no recomposition.
        this.uiState.setValue(nuovoStato);
    }
}
