/*
 * Sets up the OBISM home menu: it resolves the certificate-list endpoint from endpoint.properties,
 * starts ObismCertificatiLoadTask with itself, then copies a stored setting into the state. Each
 * of the three reads of the properties file has its own try, so one failing does not stop the
 * others. State is exposed as a plain property whose getter and setter go through a Compose
 * mutable state, so every assignment is observable by the UI.
 */
package it.inps.mobile.app.servizi.obism.viewmodel

import android.content.Context
import com.google.gson.reflect.TypeToken
import it.inps.mobile.app.servizi.certificazioneunica.model.CertificatoVO
import java.util.Properties
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.lifecycle.ViewModel
import app.core.PreferencesHelper
import kotlinx.coroutines.Job
import o.ObismCertificatiLoadTask

class MenuHomeObismViewModel(val context: Context, val appVersion: String, val sessionId: String?):ViewModel(){
    val tag = MenuHomeObismViewModel::class.java.simpleName
    val initialized = true

    private val _state = mutableStateOf(MenuHomeObismState(), structuralEqualityPolicy())
    var state: MenuHomeObismState
        get() = _state.value
        set(value) {
            _state.value = value
        }

    val descriptionText = ""
    var events: Job? = null

    /**
     * Empty string when the file cannot be read or lacks endpoint_obism_lista_certificati.
     */
    val certificatiEndpoint: String
    var attempts: Int = 0

    init{
        val typeCert = object : TypeToken<ArrayList<CertificatoVO>>() {
        }

        // Ottengo l'endpoint per caricare la lista dei certificati
        var endpoint = ""
        try {
            val inStream = context.openFileInput("endpoint.properties")
            val properties = Properties()
            inStream.use { properties.load(it) }
            val property = properties.getProperty("endpoint_obism_lista_certificati")
            if (property != null) {
                endpoint = property
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Assigned before the task below receives this, so the val is already set when the task
        // gets the reference.
        certificatiEndpoint = endpoint

        try {
            val inStream = context.openFileInput("endpoint.properties")
            val properties = Properties()
            inStream.use { properties.load(it) }
            properties.getProperty("endpoint_certificazioneunica_get_certificazione")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            val inStream = context.openFileInput("endpoint.properties")
            val properties = Properties()
            inStream.use { properties.load(it) }
            properties.getProperty("endpoint_obism_download_certificato")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        ObismCertificatiLoadTask(this).execute()

        // Reads the boolean from the "Impostazioni" preferences, false if absent, and stores it as
        // onBackFinish; copy keeps the other flags unchanged.
        state = state.copy(onBackFinish = PreferencesHelper.getPreferences(context, "Impostazioni").getBoolean("obism_visualizzare_descrizione_settings", false))
    }
}
