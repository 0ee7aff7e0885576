/*
 * Keeps a RicevuteDiProtocolloState in a state flow, reads four service endpoints from
 * endpoint.properties and starts a SportelloAsyncTask on creation. beginLoading and endLoading
 * count outstanding loads under this object's lock and keep isLoading true while any remain.
 * loadBitmap puts a cached bitmap straight into the state or launches RenderReceiptPdfCoroutine to
 * produce it.
 */
package app.core

import android.app.Application
import android.graphics.Bitmap
import it.inps.mobile.app.servizi.sportellotelematico.presentation.consulenze.viewmodel.RicevuteDiProtocolloState
import java.util.LinkedHashMap
import java.util.Properties

class ReceiptsViewModel(
    application: Application,
    private val navController: NavigationController,
    m: ObjectReader
) : ApplicationViewModel(application) {
    private val tag = ReceiptsViewModel::class.java.simpleName
    private val uiState = CoroutineLauncher.stateFlow(RicevuteDiProtocolloState())
    private val state = ReadOnlyState(uiState)
    private val repository = AppUiUtils.deserializeRoute(m, ReceiptsRoute::class) as ReceiptsRoute
    private var pendingItems = emptyList<Any>()
    private val bitmapCache = LinkedHashMap<Int, Bitmap?>()
    private val bitmapJobs = LinkedHashMap<Int, Any>()
    private var loadingCount = 0
    private var loaded = false
    /**
     * Each endpoint reopens the properties file; any exception leaves that value empty.
     */
    private val gatewayEndpoint: String = try {
        application.openFileInput("endpoint.properties").use { file ->
            val properties = Properties()
            properties.load(file)
            properties.getProperty("endpoint_service_gateway") ?: ""
        }
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }
        private val webMeetingEndpoint: String = try {
        val properties = Properties()
        application.openFileInput("endpoint.properties").use { properties.load(it) }
        properties.getProperty("servizio_sportellisede_webmeeting") ?: ""
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }
        /**
         * An empty or missing value falls back to a fixed operation name, so this endpoint is
         * never empty.
         */
        private val getRicevuteEndpoint = try {
        val properties = Properties()
        application.openFileInput("endpoint.properties").use { properties.load(it) }
        properties.getProperty("sgw_sportellotelematico_getricevuteprotocollo") ?: ""
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }.let { if (it.isEmpty()) "GetRicevuteProtocollo" else it }

        private val getRicevuteConsEndpoint = try {
        val properties = Properties()
        application.openFileInput("endpoint.properties").use { properties.load(it) }
        properties.getProperty("sgw_sportellotelematico_getricevuteprotocollocons") ?: ""
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }.let { if (it.isEmpty()) "GetRicevuteProtocolloCons" else it }

    init {
        SportelloAsyncTask<Unit?, Unit, Unit>(this, application).execute(*arrayOf<Unit?>())
    }

    private fun beginLoading() {
        synchronized(this) {
            // The counter and the state change together under the lock, so isLoading cannot
            // disagree with the count.
            loadingCount++
            val st = uiState
            // The compare-and-set loop retries if the flow value changed between read and write,
            // keeping the other fields intact.
            while (true) {
                val old = st.value
                val new = old.copy(isLoading = true)
                if (st.compareAndSet(old, new)) break
            }
        }
    }

    private fun endLoading() {
        synchronized(this) {
            loadingCount--
            val st = uiState
            while (true) {
                val old = st.value
                // isLoading stays true until the count reaches zero; for example, two begins and
                // one end leave it true.
                val new = old.copy(isLoading = loadingCount != 0)
                if (st.compareAndSet(old, new)) break
            }
        }
    }

    fun loadBitmap(index: Int) {
        // A cached non-null bitmap is published as the page at once; a null entry or an absent
        // index falls through to rendering.
        bitmapCache[index]?.let {
            val st = uiState
            while (true) {
                val old = st.value
                val new = old.copy(page = HttpRequest(it), currentPage = index)
                if (st.compareAndSet(old, new)) break
            }
            return
        }
        CoroutineLauncher.launch(Coroutines2.scope(this), null, null, RenderReceiptPdfCoroutine(this, index, null), 3)
    }

}
