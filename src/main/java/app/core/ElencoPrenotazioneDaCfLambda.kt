/*
 * Suspend block whose only action is one helper call with two fixed strings.
 */
package app.core

import kotlinx.coroutines.CoroutineScope

class ElencoPrenotazioneDaCfLambda : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        KindedHelper.sendPiwik("SportelliSede", "ElencoPrenotazioneDaCf")
    }
}
