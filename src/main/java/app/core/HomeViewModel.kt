/*
 * Holds home-screen state for an Android view model: a HomeState cell and a loading flag, each
 * exposed through a read-only view, plus PDF link strings. Construction logs and launches a
 * startup task in the view model's own scope. Each suspend fetch and download method runs a loader
 * in a context that joins the default dispatcher with a HomeErrorHandler built with its own
 * distinct integer. launchDownload starts its download without suspending the caller.
 */
package app.core

import android.content.Context
import android.util.Log
import it.inps.mobile.app.home.viewmodel.HomeState
import it.inps.mobile.app.model.Servizio
import it.inps.mobile.app.servizi.activity.R
import java.io.InputStreamReader
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.xml.parsers.SAXParserFactory
import org.xml.sax.InputSource

class HomeViewModel(
    val appContext: Context
) : ViewModelResult() {

    val tag = HomeViewModel::class.java.simpleName
    /**
     * Both state cells have read-only views; homeState is also written directly from outside.
     */
    val homeState = CoroutineLauncher.newStateCell(HomeState())
    val homeStateView: ReadOnlyState = ReadOnlyState(homeState)
    private val loadingState = CoroutineLauncher.newStateCell(false)
    val loadingView: ReadOnlyState = ReadOnlyState(loadingState)

    /**
     * The value is created on first access by the supplier built with 15 and this view model, and
     * Kotlin's default lazy synchronizes that first creation.
     */
    private val lazyParser = lazy(IndexedSupplier(15, this))

    /**
     * These four links are never assigned within this class, so any value comes from outside.
     */
    var cupPdfLink = ""
    var eccPdfLink = ""
    var iseePdfLink = ""
    var obismPdfLink = ""

    init {
        Log.d(tag, "init HomeViewModel")
        // The task is started from the constructor, so it is already launched by the time the view
        // model is returned.
        CoroutineLauncher.launch(Coroutines2.scopeOf(this), null, null, HomeStartupTask(this, null), 3)
    }

    var searchQuery = ""
    var lastError = ""
    private val pdfCache = mutableMapOf<String, Any>()

    /**
     * The caller suspends until the loader finishes, and the loader's result is returned untyped.
     */
    suspend fun fetchDocumentText(pdfUrl: String): Any {
        return CoroutineLauncher.withContext(
            ContextUtil.combine(DefaultDispatcher.instance, HomeErrorHandler(this, 6)),
            NaspiStatusLoader(this, pdfUrl, null)
        )
    }

    suspend fun fetchDocumentBytes(documentType: String): Any {
        return CoroutineLauncher.withContext(
            ContextUtil.combine(DefaultDispatcher.instance, HomeErrorHandler(this, 7)),
            PrevidenzialeInfoLoader(this, documentType, null)
        )
    }

    /**
     * Each download method logs the id and then suspends until its loader completes, and whatever
     * the loader returns is discarded.
     */
    suspend fun downloadCudPdf(idPrev: String) {
        Log.d(tag, "downloadCUPdf -> $idPrev")
        CoroutineLauncher.withContext(
            ContextUtil.combine(DefaultDispatcher.instance, HomeErrorHandler(this, 0)),
            CudDownloadSuspendLambda(this, idPrev, null)
        )
    }

    suspend fun downloadEstrattoContoPdf(idPrev: String) {
        Log.d(tag, "downloadECCPdf -> $idPrev")
        CoroutineLauncher.withContext(
            ContextUtil.combine(DefaultDispatcher.instance, HomeErrorHandler(this, 1)),
            EstrattoContoPdfCoroutine(this, idPrev, null)
        )
    }

    suspend fun downloadIseePdf(idPrev: String) {
        Log.d(tag, "downloadISEEPdf -> $idPrev")
        CoroutineLauncher.withContext(
            ContextUtil.combine(DefaultDispatcher.instance, HomeErrorHandler(this, 2)),
            DownloadIseePdfCoroutine(this, idPrev, null)
        )
    }

    suspend fun downloadObismPdf(idPrev: String) {
        Log.d(tag, "downloadObismPdf -> $idPrev")
        CoroutineLauncher.withContext(
            ContextUtil.combine(DefaultDispatcher.instance, HomeErrorHandler(this, 3)),
            ObismCertificatesLoader(this, idPrev, null)
        )
    }

    /**
     * The call returns at once, and the same errorHandler instance sits in the launch context and
     * is also passed to the task.
     */
    fun launchDownload(pdfType: String) {
        val errorHandler = HomeErrorHandler(this, 4)
        CoroutineLauncher.launch(
            Coroutines2.scopeOf(this),
            ContextUtil.combine(DefaultDispatcher.instance, errorHandler),
            null,
            DownloadLaunchTask(pdfType, this, errorHandler, null),
            2
        )
    }

    /**
     * The update is lock-free: it rereads the value and retries until compareAndSet succeeds, so
     * clearing greeting never overwrites another writer's change to the other fields.
     */
    fun resetHomeState() {
        var currentState: HomeState
        do {
            currentState = homeState.value
        } while (!homeState.compareAndSet(currentState, currentState.copy(greeting = null)))
    }
}
