/*
 * Keeps the Compose state of the pensioner area screen and the service endpoints it needs, reading
 * the endpoints from endpoint.properties in the app's private files when the view model is built.
 * Property initializers run in declaration order before the init block, so the StartupTask and
 * LoadServiceTask started there already see every endpoint field. The screen state lives in one
 * observable value. Methods change it by copying the current state: they show a dialog by setting
 * sirioDialog and hide it by setting sirioDialog to null. A PDF download runs either as a
 * LoadServiceTask or as a PdfDownload coroutine whose failures end in the error dialog.
 */
package it.inps.mobile.app.home.viewmodel

import android.app.Activity
import android.content.Context
import android.os.AsyncTask
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.lifecycle.viewModelScope
import core.LoadServiceTask
import core.StartupTask
import core.PdfDownload
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.infosportellisede.model.SirioDialogModel
import java.io.FileInputStream
import java.util.Properties
import it.inps.sirio.ui.dialog.SirioDialogType
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The context is held for the view model's whole life and serves both the file reads below and the
 * string lookups in showErrorDialog.
 */
class AreaPensionatoViewModel(
    val context: Context,
    val userCode: String,
    val versioneApp: String
) : CommonViewModel() {

    val logTag: String = "AreaPensionatoViewModel"
    /**
     * With structural equality, writing a state that equals the current one by equals() does not
     * notify Compose readers, so a copy that changes nothing causes no recomposition.
     */
    val _state = mutableStateOf(AreaPensionatoState(), structuralEqualityPolicy())

    val keyIsPensionato = "KEY_ISPENSIONATO"
    val statoPagaKey = "StatoPaga"
    val temp1Key = "Temp1"
    val appId: String = context.packageName
    /**
     * Each endpoint field below repeats this pattern: open endpoint.properties from the app's
     * private files directory, load it and read one key. use closes the stream even when load
     * throws. A missing file, a read error or a missing key all leave the field as an empty
     * string, after the stack trace is printed.
     */
    private val quotaCedCacheLive = try {
        val fis = context.openFileInput("endpoint.properties")
        val properties = Properties().apply { fis.use { load(it) } }
        properties.getProperty("cache_live_QuotaCed") ?: ""
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }
    val statoPagamentiEndpoint = try {
        val fis = context.openFileInput("endpoint.properties")
        val properties = Properties().apply { fis.use { load(it) } }
        properties.getProperty("cache_live_StatoPagamenti") ?: ""
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }
    val serviceGatewayEndpoint = try {
        val fis = context.openFileInput("endpoint.properties")
        val properties = Properties().apply { fis.use { load(it) } }
        properties.getProperty("endpoint_service_gateway") ?: ""
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }


    val serviceGatewayJsonEndpoint = try {
        val fis = context.openFileInput("endpoint.properties")
        val properties = Properties().apply { fis.use { load(it) } }
        properties.getProperty("endpoint_service_gateway_json") ?: ""
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }

    val domandeElencoEndpoint = try {
        val fis: FileInputStream = context.openFileInput("endpoint.properties")
        val properties = Properties().apply {
            fis.use { load(it) }
        }
        properties.getProperty("endpoint_esitodomandepensione_elenco_domande") ?: ""
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }

    private val taxReportListAssignedEndpoint = try {
        val fis: FileInputStream = context.openFileInput("endpoint.properties")
        val properties = Properties().apply {
            fis.use { load(it) }
        }
        properties.getProperty("endpoint_certificazioneunica_get_anni") ?: ""
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }

    val listaPagamentiEndpoint = try {
        val fis: FileInputStream = context.openFileInput("endpoint.properties")
        val properties = Properties().apply {
            fis.use { load(it) }
        }
        properties.getProperty("sgw_metodo_nuovo_pagamenti_cedolini_lista_pagamenti") ?: ""
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }

    val pagamentiCedoliniEndpoint = try {
        val fis: FileInputStream = context.openFileInput("endpoint.properties")
        val properties = Properties().apply {
            fis.use { load(it) }
        }
        properties.getProperty("sgw_nuovo_servizio_pagamenti_cedolini") ?: ""
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }

    val dettaglioPagamentiEndpoint = try {
        val fis: FileInputStream = context.openFileInput("endpoint.properties")
        val properties = Properties().apply {
            fis.use { load(it) }
        }
        properties.getProperty("sgw_metodo_nuovo_pagamenti_cedolini_dettaglio_pagamenti") ?: ""
    }catch (e: Exception) {
        e.printStackTrace()
        ""
    }

    private val statoPagamentiEndpointPaga = try {
        val fis: FileInputStream = context.openFileInput("endpoint.properties")
        val properties = Properties().apply {
            fis.use { load(it) }
        }
        properties.getProperty("endpoint_statopagamenti_lista_pagamenti") ?: ""
    }catch (e: Exception) {
        e.printStackTrace()
        ""
    }


    private val getCud = try {
        val fis: FileInputStream = context.openFileInput("endpoint.properties")
        val properties = Properties().apply {
            fis.use { load(it) }
        }
        properties.getProperty("") ?: ""
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }

    /**
     * Falls back to "GetCud" when the lookup above produced empty text, which includes the case
     * where reading the file failed.
     */
    val cudMethodName: String =
        getCud.takeIf { it.isNotEmpty() } ?: "GetCud"

    private val geSegnalazioneCUD = try {
        val fis: FileInputStream = context.openFileInput("endpoint.properties")
        val properties = Properties().apply {
            fis.use { load(it) }
        }
        properties.getProperty("") ?: ""
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }
    val segnalazioneMethodName: String =
        geSegnalazioneCUD.takeIf { it.isNotEmpty() } ?: "GetCud"

    private val getListaAnniDisponibiliCU = try {
        val fis: FileInputStream = context.openFileInput("endpoint.properties")
        val properties = Properties().apply {
            fis.use { load(it) }
        }
        properties.getProperty("") ?: ""
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }
    /**
     * Same fallback rule as cudMethodName, with "GetAnniDisponibiliNew" as the default.
     */
    val anniDisponibiliMethodName: String =
        getListaAnniDisponibiliCU.takeIf { it.isNotEmpty() } ?: "GetAnniDisponibiliNew"

    private val getQuotaCedibile = try {
        val fis: FileInputStream = context.openFileInput("endpoint.properties")
        val properties = Properties().apply {
            fis.use { load(it) }
        }
        properties.getProperty("endpoint_quota_cedibile_quote_cedibili") ?: ""
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }

    private val getListaCertificati = try {
        val fis: FileInputStream = context.openFileInput("endpoint.properties")
        val properties = Properties().apply {
            fis.use { load(it) }
        }
        properties.getProperty("endpoint_obism_lista_certificati") ?: ""
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }

    private val getListaLingueCertificati = try {
        val fis: FileInputStream = context.openFileInput("endpoint.properties")
        val properties = Properties().apply {
            fis.use { load(it) }
        }
        properties.getProperty("endpoint_obism_lista_lingue_certificato") ?: ""
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }

    private val downloadCertificato = try {
        val fis: FileInputStream = context.openFileInput("endpoint.properties")
        val properties = Properties().apply {
            fis.use { load(it) }
        }
        properties.getProperty("endpoint_obism_download_certificato") ?: ""
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }

    private val ultimoCedolino = try {
        val fis: FileInputStream = context.openFileInput("endpoint.properties")
        val properties = Properties().apply {
            fis.use { load(it) }
        }
        properties.getProperty("endpoint_cedolino_ultimo_cedolino") ?: ""
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }

    val eccKey: String = "Ecc"
    val temp2Key: String = "Temp2"

    /**
     * Runs after every property initializer above, so both tasks receive a fully built view model.
     * Both go to the shared thread pool, so they may run at the same time and finish in either
     * order.
     */
    init {
        StartupTask(this, 2).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
        LoadServiceTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
    }
    /**
     * Returns the current snapshot; reading it inside a composable subscribes that composable to
     * later changes.
     */
    fun getState(): AreaPensionatoState = _state.value

    /**
     * Replaces the whole state; callers pass getState().copy(...) so that fields they do not touch
     * keep their current values.
     */
    fun setState(state: AreaPensionatoState) {
        _state.value = state
    }

    /**
     * With a PDF reader present, the download runs as a LoadServiceTask bound to the given
     * activity. Otherwise no task starts and an INFO dialog explains why.
     */
    fun startDownload(activity: Activity) {
        if (isPdfReaderInstalled(activity)) {
            LoadServiceTask(this, activity).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
        } else {
            // OK and dismiss clear the dialog. The neutral button opens the store details page
            // named by the market URI and leaves the dialog in state.
            setState(
                getState().copy(
                    sirioDialog = SirioDialogModel(
                        title = activity.getString(R.string.attenzione),
                        text = activity.getString(R.string.message_pdf),
                        semantic = SirioDialogType.INFO,
                        positiveButtonText = activity.getString(R.string.ok),
                        onPositive = { setState(getState().copy(sirioDialog = null)) },
                        onNeutral = { activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.adobe.reader"))) },
                        neutralButtonText = "Scarica Adobe Reader",
                        onDismiss = { setState(getState().copy(sirioDialog = null)) }
                    )
                )
            )
        }

    }

    /**
     * Shows an ALERT dialog with the given text and replaces any dialog already in state. It uses
     * the view model's context, so no activity is needed, and both closing paths set sirioDialog
     * back to null.
     */
    fun showErrorDialog(reason: String) {
        setState(
            getState().copy(
                sirioDialog = SirioDialogModel(
                    title = context.getString(R.string.attenzione),
                    text = reason,
                    semantic = SirioDialogType.ALERT,
                    positiveButtonText = context.getString(R.string.chiudi),
                    onPositive = { setState(getState().copy(sirioDialog = null)) },
                    onDismiss = { setState(getState().copy(sirioDialog = null)) }
                )
            )
        )
    }

    companion object {
        /**
         * JvmStatic lets Java code call this as a static method on AreaPensionatoViewModel.
         */
        @JvmStatic
        fun launchDownload(viewModel: AreaPensionatoViewModel, url: String, activity: Activity) {
            // Any uncaught exception in the download coroutine turns off the loading flag and
            // shows the error dialog, using toString() when the exception has no message.
            val handler = CoroutineExceptionHandler { _, e -> viewModel.setState(viewModel.getState().copy(loadingPdfTask = false)); viewModel.showErrorDialog(e.message ?: e.toString()) }
            // The coroutine belongs to viewModelScope, so clearing the view model cancels it. It
            // runs on the IO dispatcher, and PdfDownload serves as the suspend block and also
            // receives the same handler.
            viewModel.viewModelScope.launch(Dispatchers.IO + handler, block = PdfDownload(url, viewModel, activity, handler, null))
        }
    }
}
