package core

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.lifecycle.SavedStateHandle
import app.core.PreferencesHelper
import com.google.gson.Gson
import files.FileUtils
import it.inps.mobile.app.servizi.statodomanda.model.StatoDomandaDettaglioVO
import shared.ServiceErrorException
import shared.statoDomandaCall
import java.io.File

/** The backend answered with an error of its own. */
class ApiException(message: String?) : Exception(message)

object AppUtils {
    /** The signed-in user's fiscal code, kept in the settings at sign-in; null when signed out. */
    @JvmStatic
    fun currentUserId(context: Context): String? =
        PreferencesHelper.getPreferences(context, "Impostazioni").getString("textCFperservizi", null)
}

object ContextUtils {
    /** The activity behind a context (unwrapping ContextWrappers), or null. */
    @JvmStatic
    fun findActivity(context: Context): Activity? {
        var c: Context? = context
        while (c is ContextWrapper) {
            if (c is Activity) return c
            c = c.baseContext
        }
        return null
    }
}

/** The application the screen was opened for (the router's extra_data, from the home card). */
val Activity.domandaKey: String?
    get() = intent?.getStringExtra("extra_data")

/** Where the application documents are written. */
class FileManager(context: Context) {
    val directory: File = FileUtils.getDownloadDir(context)
}

/** The screen's saved arguments: the key and IV of the decision PDF. */
class SavedStateWrapper(private val handle: SavedStateHandle) {
    val pdfKey: String? get() = handle.get<String>("pdfKey")
    val pdfIv: String? get() = handle.get<String>("pdfIv")
}

/** One application's detail (method DettaglioDomanda), cached like the list. */
class DettaglioRepository {
    lateinit var context: Context
    var tag: String = ""
    var userId: String = ""
    var cacheLive: String = ""

    suspend fun fetchDettaglio(domandaId: String, appVersion: String, domandaKey: String,
                               decrypt: (Context, String?, String, String?, String) -> String?,
                               encrypt: (Context, String?, String, String, String) -> Unit,
                               pdfKey: String?, pdfIv: String?): Result<StatoDomandaDettaglioVO> = runCatching {
        val parametri = "numeroDomus;" + domandaId.ifEmpty { domandaKey }
        try {
            Gson().fromJson(statoDomandaCall(context, "DettaglioDomanda", parametri, userId, appVersion, decrypt, encrypt),
                StatoDomandaDettaglioVO::class.java)
        } catch (e: ServiceErrorException) {
            throw ApiException(e.message)
        }
    }
}
