/*
 * Holds the state for the Certificazione Unica service description and starts loading it at
 * construction. The constructor reads the description endpoint from endpoint.properties, falling
 * back to an empty string. It then creates the state holder with a default state, fetches the
 * shared preferences, and finally runs LoadDescrizioneTask with this view model. Because the task
 * receives the whole object, it can read these fields and can read or replace the state through
 * getState and setState.
 */
package it.inps.mobile.app.servizi.certificazioneunica.viewmodel;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.ViewModel;

import ip.NoParams;

import java.io.InputStream;
import java.util.Properties;

import ml.PreferencesProvider;

import nf.ViewModelLogTag;

import o4.ApiClient;

import o7.StateFlowFactory;

import p0.MutableStateHolder;

import sf.LoadDescrizioneTask;

public final class DescrizioneServizioCertificazioneUnicaViewModel extends ViewModel {
    public final String appVersion;
    public final Context context;
    public final String endpointUrl;
    public final SharedPreferences preferences;
    /**
     * Starts at zero and is not changed in this class.
     */
    public int retryCount;
    public ApiClient repository;
    public String selectedService;
    public final String serviceId;
    public final MutableStateHolder stateFlow;
    /**
     * Holds the simple name of ViewModelLogTag, not the name of this class.
     */
    public final String className = ViewModelLogTag.class.getSimpleName();

    public DescrizioneServizioCertificazioneUnicaViewModel(Context context, String str, String str2) {
        this.context = context;
        this.appVersion = str;
        this.serviceId = str2;
        String property = "";
        Properties properties = new Properties();
        try {
            // The inner try-with-resources closes the stream before the key is looked up. Any open
            // or parse failure reaches the outer catch and leaves the endpoint empty.
            try (InputStream input = context.openFileInput("endpoint.properties")) {
                properties.load(input);
            }
            String property2 = properties.getProperty("endpoint_certificazioneunica_descrizione_servizio");
            if (property2 != null) {
                property = property2;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.endpointUrl = property;
        this.stateFlow = StateFlowFactory.create(new DescrizioneServizioCertificazioneUnicaState());
        this.preferences = PreferencesProvider.getPreferences(context);
        // Started only after every final field is assigned, because the task is given this object
        // and may read them.
        new LoadDescrizioneTask(this).execute(new NoParams[0]);
    }

    public final DescrizioneServizioCertificazioneUnicaState getState() {
        return (DescrizioneServizioCertificazioneUnicaState) this.stateFlow.getValue();
    }

    public final void setState(DescrizioneServizioCertificazioneUnicaState descrizioneServizioCertificazioneUnicaState) {
        this.stateFlow.setValue(descrizioneServizioCertificazioneUnicaState);
    }
}
