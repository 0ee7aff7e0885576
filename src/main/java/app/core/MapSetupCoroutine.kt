package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Creates the controller for [mapView], exposes it through [holder] while the session runs
 * and clears it again when the session ends.
 */
private class MapSetupCoroutine(
    private val mapView: MapViewScope,
    private val onReady: ReadyCallback?,
    private val holder: MapHolder,
    private val viewConfig: ViewConfig,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val binding = MapBinding(mapView.view)

        val googleMapController = MapController(
            mapView.view,
            ControllerOptions(viewConfig),
            binding,
        )

        // The observer runs in the caller's scope alongside the session and is cancelled with that
        // scope.
        if (FeatureFlags.enabled) {
            scope.launch { holder.observe(binding) }
        }

        onReady?.invoke(googleMapController)
        // onReady receives the controller before the holder exposes it.
        holder.controller = googleMapController

        try {
            mapView.startSession(googleMapController)
        } finally {
            holder.controller = null
        }
    }
}
