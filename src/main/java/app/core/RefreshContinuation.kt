/*
 * When invoked, collects AppServices.events.runner into an ActionCollector built from 5 and the
 * updater.
 */
package app.core

import app.core.Dx1

class RefreshContinuation(
private val updater: Dx1
) {
    suspend operator fun invoke() {
        AppServices.events.runner.collect(ActionCollector(5, updater))
    }
}
