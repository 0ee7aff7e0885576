package app.core

import android.util.Log

/**
 * Loads the text for the service named by [key] and emits it; an unknown key emits an empty string.
 */
suspend fun ValueProducer.statusFetch(key: String, homeViewModel: HomeViewModel, domanda: String) {
    // The three network keys run on the default dispatcher with a HomeErrorHandler bound to
    // homeViewModel. Each result is cast to String, so a non-String result throws
    // ClassCastException.
    val s = when (key) {
        "EsitiDomandeNaspi" -> homeViewModel.fetchDocumentText(domanda)
        "EventiConguagli" -> homeViewModel.fetchDocumentBytes(domanda)
        "CassettaPostale" -> {
            Log.d(homeViewModel.tag, "getCassettaPostaleDescriptionFromNetwork -> $domanda")
            CoroutineLauncher.withContext(ContextUtil.plus(SharedDispatcher.defaultDispatcher, HomeErrorHandler(homeViewModel, 5)), CassettaPostaleCoroutine(homeViewModel, domanda)) as String
        }
        "PagamentiECedolini" -> CoroutineLauncher.withContext(ContextUtil.plus(SharedDispatcher.defaultDispatcher, HomeErrorHandler(homeViewModel, 9)), PagamentiECedoliniCoroutine(homeViewModel, domanda)) as String
        "StatoDomanda" -> CoroutineLauncher.withContext(ContextUtil.plus(SharedDispatcher.defaultDispatcher, HomeErrorHandler(homeViewModel, 8)), StatoDomandaSummaryCoroutine(homeViewModel, domanda)) as String
        else -> ""
    }
    // Exactly one value is produced per call, including the empty string for an unknown key.
    produce(s)
}
