/*
 * Records a navigation event with category SportelliSede and action ElencoPrenotazioneDaCf through
 * NavigationManager.sendPiwik2.
 */
package app.core

import kotlinx.coroutines.CoroutineScope

class SportelliBookingJob {
    suspend operator fun CoroutineScope.invoke() {
        NavigationManager.sendPiwik2(
            category = "SportelliSede",
            action = "ElencoPrenotazioneDaCf"
        )
    }
}
