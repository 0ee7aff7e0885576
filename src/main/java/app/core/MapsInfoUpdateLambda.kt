/*
 * Copies the current state with currentUserLocation set to lastLocation, then publishes it to
 * stateFlow.
 */
package app.core

import it.inps.mobile.app.servizi.infosportellisede.viewmodel.MapsInfoState

fun updateMapsInfo(viewModel: InfoSportelliMapViewModel) {
    val newState: MapsInfoState = viewModel.getState().copy(
        currentUserLocation = viewModel.lastLocation
    )
    viewModel.stateFlow.value = newState
}
