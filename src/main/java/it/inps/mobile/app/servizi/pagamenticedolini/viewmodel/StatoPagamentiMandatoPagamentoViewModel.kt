/*
 * Keeps the state of a single payment order screen in mutableState, exposed read-only as state and
 * changed only through copy(). On creation it either records the stored pensioner flag or starts
 * MandatoPagamentoTask with this instance. startLoading and stopLoading share a counter, and
 * openPdf passes a local PDF to an external viewer.
 */
package it.inps.mobile.app.servizi.pagamenticedolini.viewmodel

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.Toast
import androidx.core.content.FileProvider
import it.inps.mobile.app.home.model.PagamentoMovimentazione
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import app.core.PreferencesHelper
import o.BaseViewModel
import o.MandatoPagamentoTask
import o.ObservableDelegate

@SuppressLint("StaticFieldLeak")
class StatoPagamentiMandatoPagamentoViewModel(
    val context: Context, val authToken: String?, val urlSgw: String, val appVersion: String, val serviceName: String, val metodo: String
) : BaseViewModel() {

    /**
     * Count of loads in progress; loading stays true while it is nonzero.
     */
    var loadingCount = 0
    var handled = false
    val tag = "StatoPagamentiMandatoPagamentoViewModel"
    val mutableState = MutableStateFlow(StatoPagamentiMandatoPagamentoState())
    val state: StateFlow<StatoPagamentiMandatoPagamentoState> = mutableState.asStateFlow()
    // "%7C" is the URL-encoded form of "|"
    val separatore = if ("prod".equals("demo", ignoreCase = true)) "%7C" else "|"
    var currentText = ""
    var pagamento: Any by ObservableDelegate(PagamentoMovimentazione(), this, 18)

    init {
        val preferences = PreferencesHelper.getPreferences(context, "Impostazioni")
            // When the stored flag is false, isPensionato stays null and the payment task runs
            // instead.
            if (preferences.getBoolean("KEY_ISPENSIONATO", false)){
                mutableState.update {
                    it.copy(
                        isPensionato =  preferences.getBoolean("KEY_ISPENSIONATO", false)
                    )
                }
            }
            else{
                MandatoPagamentoTask(this).execute()
            }
    }

    fun startLoading() {
        // Locked on this so concurrent starts and stops do not lose counter updates; each start
        // also clears the previous error.
        synchronized(this) {
            loadingCount++
            mutableState.update { it.copy(error = null, loading = true) }
        }
    }

    fun stopLoading() {
        synchronized(this) {
            // Example: two starts then one stop leave the count at 1, so loading stays true until
            // the second stop.
            loadingCount--
            mutableState.update { it.copy(loading = loadingCount != 0) }
        }
    }

    fun openPdf(file: File) {
        // A missing file is ignored, with no toast.
        if (file.exists()) {
            val uri: Uri = FileProvider.getUriForFile(context, "it.inps.mobile.app.servizi.fileprovider", file)
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setDataAndType(uri, "application/pdf")
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            // The read grant lets the viewer open the content URI, and NEW_TASK allows
            // startActivity from a non-Activity context.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            try {
                Log.i("PdfFile", "tipo pdf")
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                // Posted to the main looper so the toast can show even when openPdf runs on a
                // background thread.
                Handler(Looper.getMainLooper()).post {
                    Toast.makeText(context, "Nessuna applicazione per aprire il file PDF", Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    internal fun clearState() {
        // Only segnalazione is reset; loading, error and loaded data are kept.
        mutableState.update { it.copy(segnalazione = null) }
    }
}
