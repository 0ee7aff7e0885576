/*
 * Holds the state for a service description screen and loads it on construction. The endpoint URL
 * is read from endpoint.properties before the init block runs. init then reads the saved "lingua"
 * setting, copies it into the state, and switches the process default locale and the context's
 * resources to German or Italian. Only then does it start InfoSportelliLoadTask, so the task works
 * under the chosen locale.
 */
package it.inps.mobile.app.servizi.infosportellisede.viewmodel

import android.content.res.Configuration
import androidx.compose.runtime.mutableStateOf
import it.inps.mobile.app.home.viewmodel.CommonViewModel
import o.InfoSportelliLoadTask
import app.core.PreferencesHelper
import java.util.Locale
import java.util.Properties

class DescrizioneServizioInfoViewModel(
    context: android.content.Context,
    val servizioId: String,
    val appVersion: String
) : CommonViewModel() {

    private val tag = DescrizioneServizioInfoViewModel::class.java.simpleName

    private val uiState = mutableStateOf(
        DescrizioneServizioInfoState()
    )

    val descrizioneEndpoint : String = try {
        val props = Properties()
        context.openFileInput("endpoint.properties").use { file_url -> props.load(file_url) }
        props.getProperty("endpoint_infosportellisede_descrizione_servizio") ?: ""
    } catch (e: Exception) {
        e.printStackTrace()

        ""
    }

    fun getState(): DescrizioneServizioInfoState {
        return uiState.value
    }

    fun setState(state: DescrizioneServizioInfoState) {
        uiState.value = state
    }

    init {
        val settingsPrefs = PreferencesHelper.getPreferences(context, "Impostazioni")
        val language = settingsPrefs.getString("lingua", "")

        setState(
            getState().copy(
                linguaShared = language
            )
        )

        // Any value starting with "de", in any case, selects German; every other value, including
        // "", selects Italian. For example, "DE" gives de_DE and "en" gives it_IT. A null value
        // changes nothing.
        if (language != null) {
            if(language.startsWith("de", ignoreCase = true)) {
                val locale = Locale("de", "DE")
                Locale.setDefault(locale)
                val config = Configuration()
                config.setLocale(locale)
                context.resources.updateConfiguration(config, context.resources.displayMetrics)
            }
            else {
                val locale = Locale("it", "IT")
                Locale.setDefault(locale)
                val config = Configuration()
                config.setLocale(locale)
                context.resources.updateConfiguration(config, context.resources.displayMetrics)
            }
        }

        // Start loading data
        InfoSportelliLoadTask(this, context).execute()
    }
}
