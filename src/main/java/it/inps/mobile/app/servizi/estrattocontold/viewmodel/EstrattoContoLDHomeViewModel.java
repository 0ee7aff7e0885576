/*
 * Holds the state of a Compose home screen and the two service endpoints it needs. The constructor
 * wraps a fresh EstrattoContoLDHomeState in snapshot state and reads both endpoint keys from the
 * app-private endpoint.properties file. It then starts a LoadDataTask that is given this view
 * model. Later reads and writes of the screen state go through getState and setState, so Compose
 * observers see each replacement. The endpoint fields cannot change after construction.
 */
package it.inps.mobile.app.servizi.estrattocontold.viewmodel;

import android.content.Context;

import java.io.FileInputStream;
import java.util.Properties;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import app.core.PreferencesHelper;
import common.LoadDataTask;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Job;
import o.BaseViewModel;

public final class EstrattoContoLDHomeViewModel extends BaseViewModel {
    public final Context context;
    public final String appVersion;
    public final String sessionToken;
    public final String logTag = "EstrattoContoLDHomeViewModel";

    public final MutableState stateFlow;
    public Job pendingAction;
    public String lastMessage;

    public final String endpointDatiDatoreLavoro;
    public final String endpointElencoRapportiLavoro;

    public EstrattoContoLDHomeViewModel(Context context, String versioneApp, String sessionToken) {
        Intrinsics.checkNotNullParameter(versioneApp, "versioneApp");
        this.context = context;
        this.appVersion = versioneApp;
        this.sessionToken = sessionToken;

        // The structural equality policy means that setting a state equal by equals() to the
        // current one is not treated as a change and does not trigger recomposition.
        stateFlow = SnapshotStateKt.mutableStateOf(
                new EstrattoContoLDHomeState(),
                SnapshotStateKt.structuralEqualityPolicy()
        );

        try (FileInputStream fis = context.openFileInput("endpoint.properties")) {
            Properties properties = new Properties();
            properties.load(fis);
            properties.getProperty("endpoint_consultazionedomandeanfld_get_informazioni");
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        PreferencesHelper.getPreferences(context, "Impostazioni");

        // Endpoint dati datore di lavoro
        String datoreTemp = "";
        // Each endpoint gets its own open-and-load of the file. A missing file or a missing key
        // leaves the field as an empty string. The exception is only printed, so construction
        // still goes on.
        try (FileInputStream fis = context.openFileInput("endpoint.properties")) {
            Properties properties = new Properties();
            properties.load(fis);
            String datoreKey = properties.getProperty("endpoint_dati_datore_lavore");
            datoreTemp = datoreKey != null ? datoreKey : "";
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        this.endpointDatiDatoreLavoro = datoreTemp;

        // Endpoint rapportiLavoro
        String rapportiTemp = "";
        try (FileInputStream fis = context.openFileInput("endpoint.properties")) {
            Properties properties = new Properties();
            properties.load(fis);
            String rapportiKey = properties.getProperty("endpoint_elenco_rapporti_lavoro");
            rapportiTemp = rapportiKey != null ? rapportiKey : "";
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        this.endpointElencoRapportiLavoro = rapportiTemp;

        // This runs last, after both final endpoint fields are assigned, so the task receives a
        // fully built view model.
        LoadDataTask task = new LoadDataTask(this);
        task.execute();
    }

    public final EstrattoContoLDHomeState getState() {
        // The cast holds because the constructor and setState only ever store
        // EstrattoContoLDHomeState values.
        return (EstrattoContoLDHomeState) stateFlow.getValue();
    }

    public final void setState(EstrattoContoLDHomeState state) {
        // A null state makes checkNotNullParameter throw, so the snapshot state never holds null.
        Intrinsics.checkNotNullParameter(state, "<set-?>");
        this.stateFlow.setValue(state);
    }
}
