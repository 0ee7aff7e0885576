/*
 * When invoked, sends one tracking event with category SportelliSede and action
 * ConfermaPrenotazioneSlotAM through NavigationManager.sendPiwik2.
 */
package app.core

import kotlinx.coroutines.CoroutineScope

class ConfirmSlotBookingLambda : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        NavigationManager.sendPiwik2(
            category = "SportelliSede",
            action = "ConfermaPrenotazioneSlotAM"
        )
    }
}
