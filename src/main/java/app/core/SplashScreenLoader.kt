/*
 * Registers a Zoom callback with the update client for activity, then suspends in awaitClosing on
 * position, holding that callback.
 */
package app.core

import it.inps.mobile.app.home.activity.SplashScreenActivity

internal class SplashScreenLoader(
    private val repository: ConnectionHolder,
    private val activity: SplashScreenActivity
) {

    suspend operator fun invoke(position: EventChannel) {

        val onZoom = Zoom(2, position)
        (repository.client as UpdateClient).register(activity, RequestParams(), onZoom)
        awaitClosing((position), (IndexedAction(18, repository, onZoom)))
    }
}
