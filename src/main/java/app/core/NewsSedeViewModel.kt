/*
 * Holds a NewsSedeState, reads a news endpoint from a local properties file, then normalizes the
 * saved codiceSede, stores it in the state and starts a SportelliAsyncTask with it.
 */
package app.core

import android.content.Context
import it.inps.mobile.app.servizi.infosportellisede.viewmodel.NewsSedeState
import java.util.Properties

class NewsSedeViewModel(
    context: Context,
    private val sedeCode: String,
    private val appVersion: String,
    savedStateHandle: ObjectReader
) : BaseViewModel() {

    private val tag = NewsSedeViewModel::class.java.simpleName

    private val stateFlow = createMutableState(NewsSedeState(), AlignmentCompanion.stateEqualityPolicy)
    fun getState(): NewsSedeState = stateFlow.value as NewsSedeState
    fun setState(state: NewsSedeState) {
        stateFlow.value = state
    }

    /**
     * A missing or unreadable file, or an absent key, leaves the endpoint empty.
     */
    private val newsEndpoint: String = try {
        val file = context.openFileInput("endpoint.properties")
        val p = Properties()
        file.use { p.load(it) }
        p.getProperty("endpoint_infosportellisede_news_sede") ?: ""
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }

    init {
        PreferencesProvider.open(context, "Impostazioni").getString("lingua", "")

        // codiceSede handling
        var sede: String? = savedStateHandle.get("codiceSede") as String?
        if (sede != null) {
            // An empty string or the literal "null" becomes "placeholder", and "placeholder"
            // becomes empty; a null value stays null in the state but reaches the task as an empty
            // string.
            if (sede.isEmpty() || sede == "null") {
                sede = "placeholder"
            } else if (sede == "placeholder") {
                sede = ""
            }
        }

        setState(getState().copy(sedeCode = sede))

        SportelliAsyncTask<Unit, Unit>(this, context, sede ?: "").execute()
    }
}
