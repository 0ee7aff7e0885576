/*
 * Keeps the calculation screen's state in a Compose mutable state. It reads two endpoints and a
 * cache setting from a private endpoint.properties file, then starts a quota task and a
 * description task, each given this view model. Properties initialize in declaration order before
 * init runs, so the tasks see the endpoints already set. The static progress helpers lock on the
 * model so that concurrent counter updates are not lost.
 */
package it.inps.mobile.app.servizi.quotacedibile.viewmodel

import android.content.Context
import ae.QuotaCedibileTask
import it.inps.mobile.app.home.viewmodel.CommonViewModel
import it.inps.mobile.app.model.DescrizioneServizio
import java.io.InputStream
import java.util.Properties
import app.core.PreferencesHelper
import androidx.compose.runtime.mutableStateOf
import vg.DescrizioneServizioTask
import xq.DeviceInfoUtils

class CalcoloQuotaCedibileViewModel(val appContext: Context, val versioneApp: String, val appInfo : String?) : CommonViewModel() {
    var descrizioneServizio: DescrizioneServizio? = null
    lateinit var quotaTask:QuotaCedibileTask
    val state = mutableStateOf<CalcoloQuotaCedibileState>(CalcoloQuotaCedibileState())
    var selectedOption: String? = null
    var pendingValue : String? = null
    var pendingTitle : String? = null
    var pendingText : String? = null

    fun getState(): CalcoloQuotaCedibileState {
        return this.state.value
    }

    /**
     * This replaces the whole value, so Compose readers of state recompose.
     */
    fun setState(obj: CalcoloQuotaCedibileState) {
        state.value = obj
    }

    /**
     * A missing file, a read error or an absent key each leaves an empty string.
     */
    val quotaEndpoint = try {
        val input: InputStream = appContext.openFileInput("endpoint.properties")
        val prop = Properties()
        input.use { prop.load(it) }
        prop.getProperty("endpoint_quota_cedibile_quote_cedibili") ?: ""
    } catch (ex: Exception) {
        ex.printStackTrace()
        ""
    }
    val descrizioneServizioEndpoint = try {
        val input: InputStream = appContext.openFileInput("endpoint.properties")
        val prop = Properties()
        input.use { prop.load(it) }
        prop.getProperty("endpoint_quota_cedibile_descrizione_servizio") ?: ""
    } catch (ex: Exception) {
        ex.printStackTrace()
        ""
    }
    val deviceInfo : String = DeviceInfoUtils.getDeviceInfo(appContext)

    /**
     * This uses the same fallback as the endpoints: an empty string when the file or the key is
     * missing.
     */
    val cacheLiveQuotaCed = try {
        val input: InputStream = appContext.openFileInput("endpoint.properties")
        val prop = Properties()
        input.use { prop.load(it) }
        if(prop.getProperty("cache_live_QuotaCed")!=null)
            prop.getProperty("cache_live_QuotaCed")
        else
            ""
    } catch (ex: Exception) {
        ex.printStackTrace()
        ""
    }

    val javaClassKey = "javaClass"

    val quotCedKey = "QuotCed"

    val quCeFiCaKey = "QuCeFiCa"

    val quCeFiDescKey = "QuCeFiDesc"

    companion object {
        @JvmStatic
        fun increaseProgress(model: CalcoloQuotaCedibileViewModel) {
            // Reading and writing progress under one lock stops two callers from both reading the
            // same count and losing an increment.
            synchronized(model) {
                model.setState(
                    model.getState().copy(
                        loading = true,
                        progress = model.getState().progress + 1
                    )
                )
            }
        }

        @JvmStatic
        fun decreaseProgress(model: CalcoloQuotaCedibileViewModel) {
            // For example, progress 2 becomes 1 with loading still true, and progress 1 becomes 0
            // with loading false.
            synchronized(model) {
                model.setState(
                    model.getState().copy(
                        loading = model.getState().progress > 1,
                        progress = model.getState().progress - 1
                    )
                )
            }
        }
    }

    /**
     * These lines run after every property initializer above.
     */
    init {
        PreferencesHelper.getPreferences(appContext, "Impostazioni")
        // The stored boolean sets onBackFinish, which defaults to false if the preference was
        // never saved.
        setState(getState().copy(onBackFinish = PreferencesHelper.getPreferences(appContext, "Impostazioni").getBoolean("servizio_quota_cedibile_non_visualizzare_descrizione_settings",false)))
        QuotaCedibileTask(this).execute()
        DescrizioneServizioTask(this).execute()
    }
}
