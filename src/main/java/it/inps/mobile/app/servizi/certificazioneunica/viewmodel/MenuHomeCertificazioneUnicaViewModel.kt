/*
 * Holds the screen state of the certificate menu in a StateFlow and reads three endpoint values
 * from the app-private endpoint.properties file while the view model is built. Kotlin runs
 * property initializers and the init block in declaration order, so these values are set before
 * init starts CertificatiTask and DescrizioneTask. The companion's incrementLoading and
 * decrementLoading keep a shared counter, so the loading flag stays on while the counter is above
 * zero. Callers replace the state only through updateState, always by copying currentState.
 */
package it.inps.mobile.app.servizi.certificazioneunica.viewmodel

import android.content.Context

import androidx.lifecycle.ViewModel

import com.google.gson.reflect.TypeToken

import it.inps.mobile.app.servizi.certificazioneunica.model.CertificatoVO

import java.lang.reflect.Type
import java.util.Properties

import app.core.PreferencesHelper

import kotlinx.coroutines.flow.MutableStateFlow


class MenuHomeCertificazioneUnicaViewModel(
    val context: Context,
    val appVersion: String,
    val cookie: String,
) : ViewModel() {
    val stateHolder: MutableStateFlow<MenuHomeCertificazioneUnicaState> = MutableStateFlow(MenuHomeCertificazioneUnicaState())

    val tag = MenuHomeCertificazioneUnicaViewModel::class.java.simpleName
    var apiClient: ApiClient? = null
    var anno: String? = null
    var loadingCount = 0
    var certificati: ArrayList<CertificatoVO>? = null
    val typeCert: Type =
        object : TypeToken<ArrayList<CertificatoVO>>() {}.type

    val currentState: MenuHomeCertificazioneUnicaState
        get() = stateHolder.value

    /**
     * Any failure to open or parse the file is caught and gives an empty string, and so does a
     * missing key; the stack trace is printed.
     */
    val endpointCertificazione: String = try {
            val properties = Properties()
            context.openFileInput("endpoint.properties").use { properties.load(it) }
            val property = properties.getProperty("endpoint_certificazioneunica_get_certificazione") ?: ""

            property
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }

    /**
     * Reads the file again on its own, with the same empty-string result on failure or a missing
     * key.
     */
    val endpointAnni: String = try {
            val openFileInput = context.openFileInput("endpoint.properties")
            val properties = Properties()
            openFileInput.use { properties.load(it) }
            val property = properties.getProperty("endpoint_certificazioneunica_get_anni") ?: ""
            property
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }

    val descrizioneServizio: String = try {
            val openFileInput = context.openFileInput("endpoint.properties")
            val properties = Properties()
            openFileInput.use { properties.load(it) }
            val str = properties.getProperty("endpoint_certificazioneunica_descrizione_servizio") ?: ""
            str
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }

    /**
     * Runs after every property above, so both tasks see the endpoints, the cookie and the app
     * version already set.
     */
    init {
        CertificatiTask(this).execute()
        DescrizioneTask(this).execute()

        // The stored flag from the "Impostazioni" preferences goes into onBackFinish, and it is
        // false when it was never saved.
        updateState(currentState.copy(onBackFinish = PreferencesHelper.getPreferences(context, "Impostazioni").getBoolean("certificazione_unica_inps_non_visualizzare_descrizione_settings", false)))
    }

    fun updateState(newState: MenuHomeCertificazioneUnicaState) {
        stateHolder.value = newState
    }

    companion object {

        /**
         * Locks on the view model so the counter change and the state update happen as one step
         * across threads.
         */
        fun incrementLoading(viewModel: MenuHomeCertificazioneUnicaViewModel) {
            synchronized(viewModel) {
                viewModel.loadingCount++
                viewModel.updateState(viewModel.currentState.copy(loading = true))
            }
        }

        /**
         * Example: two increments and one decrement leave the count at 1 and loading true; a
         * second decrement brings it to 0 and loading false.
         */
        fun decrementLoading(viewModel: MenuHomeCertificazioneUnicaViewModel) {
            synchronized(viewModel) {
                viewModel.loadingCount--
                viewModel.updateState(viewModel.currentState.copy(loading = viewModel.loadingCount != 0))
            }
        }
    }
}
