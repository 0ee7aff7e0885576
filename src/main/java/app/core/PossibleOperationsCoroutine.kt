package app.core

/**
 * Traccia la consultazione delle operazioni possibili
 */
suspend fun possibleOperations() {
    // Only the tracking event is sent; no operations are loaded here.
    NavigationManager.sendPiwik2("SportelloTelematico", "OperazioniPossibiliConsulenze")
}
