package app.core

import android.util.Log
import it.inps.mobile.app.home.viewmodel.HomeViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/**
 * Loads the text for the service named by [key] and emits it; an unknown key emits an empty string.
 */
suspend fun FlowCollector<String>.statusFetch(key: String, homeViewModel: HomeViewModel, domanda: String) {
    // The network keys run on the default dispatcher; each loader answers a text on every path.
    val s = when (key) {
        "EsitiDomandeNaspi" -> withContext(Dispatchers.Default) { loadStatus(homeViewModel, domanda) }
        "EventiConguagli" -> withContext(Dispatchers.Default) { PrevidenzialeInfoLoader(homeViewModel, domanda) }
        "CassettaPostale" -> {
            Log.d(homeViewModel.tag, "getCassettaPostaleDescriptionFromNetwork -> $domanda")
            withContext(Dispatchers.Default) { DocumentsLoader(homeViewModel, domanda).load() }
        }
        "PagamentiECedolini" -> withContext(Dispatchers.Default) { PagamentiECedoliniCoroutine(homeViewModel, domanda) }
        "StatoDomanda" -> withContext(Dispatchers.Default) { homeViewModel.statoDomandaSummary(domanda) } as String
        else -> ""
    }
    // Exactly one value is produced per call, including the empty string for an unknown key.
    emit(s)
}
