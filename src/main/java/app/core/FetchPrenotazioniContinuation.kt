/*
 * Suspend function object that ignores its scope and only sends one fixed event pair through
 * KindedHelper.kind19.sendPiwik2.
 */
package app.core

import kotlinx.coroutines.CoroutineScope

class FetchPrenotazioniContinuation : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        KindedHelper.kind19.sendPiwik2("SportelliSede", "ElencoPrenotazioneDaCf")
    }
}
