/*
 * Blinks the view by flipping its alpha every 500 ms until cancelled, after first stopping the
 * dependent job.
 */
package app.core

import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay

suspend fun blinkingProgressJob(dependent: Job?, ui: UiLevelItem) {
    dependent?.cancelAndJoin()
    try {
        while (true) {
            ui.view.alpha = 1f
            delay(500)
            ui.view.alpha = 0f
            delay(500)
        }
    } finally {
        // Runs on cancellation, so the view is always left hidden.
        ui.view.alpha = 0f
    }
}
