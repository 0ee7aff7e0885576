/*
 * Loads the news endpoint for one sede and starts NewsSedeTask for it. The constructor reads
 * endpoint_infosportellisede_news_sede from endpoint.properties, falling back to an empty string
 * on any exception. It then normalises the codiceSede navigation argument, stores it in uiState
 * and starts the task only after that.
 */
package it.inps.mobile.app.servizi.infosportellisede.viewmodel

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import it.inps.mobile.app.home.viewmodel.CommonViewModel
import java.util.Properties
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import o.NewsSedeTask
import app.core.PreferencesHelper

class NewsSedeViewModel(
    context: Context,
    userCode: String,
    appVersion: String,
    savedStateHandle: SavedStateHandle
) : CommonViewModel() {
    val userCode: String
    val appVersion: String
    val logTag: String
    /**
     * Typed as Any, so the uiState getter casts each read back to NewsSedeState.
     */
    val uiStateHolder: MutableState<Any> = mutableStateOf(NewsSedeState(), structuralEqualityPolicy())
    var uiState: NewsSedeState
        get() = uiStateHolder.value as NewsSedeState
        set(value) {
            uiStateHolder.value = value
        }

    val newsEndpoint : String

    init {
        this.userCode = userCode
        this.appVersion = appVersion
        this.logTag = "NewsSedeViewModel"

        newsEndpoint = try {
            val fos = context.openFileInput("endpoint.properties")
            val protocolliFiles = Properties()
            fos.use { protocolliFiles.load(it) }
            protocolliFiles.getProperty("endpoint_infosportellisede_news_sede") ?: ""
        } catch (ex: Exception) {
            ex.printStackTrace()
            ""
        }
        PreferencesHelper.getPreferences(context, "Impostazioni").getString("lingua","")
        //Initialisation via codiceSede obtained from savedStateHandle
        val rawCodiceSede = savedStateHandle.get<String>("codiceSede")
        // Same mapping as the other sede screens here: missing stays null, empty or "null" becomes
        // "placeholder", and "placeholder" becomes an empty string.
        val codiceSede = when {
            rawCodiceSede == null -> null
            rawCodiceSede.isEmpty() || rawCodiceSede == "null" -> "placeholder"
            rawCodiceSede == "placeholder" -> ""
            else -> rawCodiceSede
        }
        uiState = uiState.copy(codiceSede = codiceSede)
        // The state keeps a null codiceSede, while the task receives an empty string in its place.
        NewsSedeTask(this, context, codiceSede ?: "").execute()
    }
}
