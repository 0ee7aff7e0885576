/*
 * Holds request parameters and Compose-observable UI state for a screen, and starts loading as
 * soon as it is built. The constructor stores the session and device values. It reads the service
 * endpoint from a properties file and the language from the "Impostazioni" preferences. It then
 * launches SportelloAsyncTask with itself. The screen reads the current state through getUiState.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import it.inps.mobile.app.home.viewmodel.CommonViewModel;

import it.inps.mobile.app.servizi.infosportellisede.viewmodel.DescrizionePrenotazioneState;

import java.io.FileInputStream;
import java.util.Properties;

public final class DescrizionePrenotazioneViewModel extends CommonViewModel {
    public final String appVersion;
    public final String clientId;
    public final String deviceToken;
    public final String endpointUrl;
    public final String language;
    public final String sessionId;
    public final String tag;
    public final MutableState uiState;

    /**
     * Only context and appVersion are null-checked; sessionId, clientId and deviceToken are stored
     * exactly as given, nulls included.
     */
    public DescrizionePrenotazioneViewModel(Context context, String sessionId, String clientId, String deviceToken, String appVersion) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appVersion, "appVersion");
        this.sessionId = sessionId;
        this.clientId = clientId;
        this.deviceToken = deviceToken;
        this.appVersion = appVersion;
        this.tag = DescrizionePrenotazioneViewModel.class.getSimpleName();
        // With structural equality, writing a state equal to the current one does not notify
        // observers.
        this.uiState = SnapshotStateKt.mutableStateOf(new DescrizionePrenotazioneState(), SnapshotStateKt.structuralEqualityPolicy());
        // The endpoint comes from the app's private endpoint.properties file; empty if it cannot be read.
        String endpoint = "";
        try (FileInputStream stream = context.openFileInput("endpoint.properties")) {
            Properties properties = new Properties();
            properties.load(stream);
            String property = properties.getProperty("endpoint_infosportellisede_descrizione_servizio_prenotazione");
            if (property != null) {
                endpoint = property;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        this.endpointUrl = endpoint;
        // A missing "lingua" key leaves the language as an empty string, just as an unreadable
        // file leaves the endpoint empty.
        this.language = PreferencesHelper.getPreferences(context, "Impostazioni").getString("lingua", "");
        // Started last, so every final field, including endpointUrl and language, is assigned
        // before the task receives this instance.
        new SportelloAsyncTask(this, context).execute();
    }

    public final DescrizionePrenotazioneState getUiState() {
        // Reading the value inside a composable subscribes it to later changes of uiState.
        return (DescrizionePrenotazioneState) this.uiState.getValue();
    }

}
