/*
 * Suspending job that hands its controller and sheet to schedule, running within the calling
 * coroutine scope.
 */
package app.core

import kotlinx.coroutines.CoroutineScope

internal class ScheduleSheetJob(
    private val controller: ScheduleController,
    private val sheet: Sheet,
) {
    // schedule non ritorna mai normalmente
    suspend operator fun CoroutineScope.invoke() {
        schedule(controller = controller, sheet = sheet)
    }
}
