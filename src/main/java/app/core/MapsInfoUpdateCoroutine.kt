/*
 * Pushes the view model's current location into its UI state: the state is read, copied with
 * currentLocation in the seventh slot, and assigned back to uiState, the only write this coroutine
 * makes.
 */
package app.core

import it.inps.mobile.app.servizi.infosportellisede.viewmodel.MapsInfoState
import it.inps.mobile.app.servizi.infosportellisede.viewmodel.MapsInfoViewModel

class MapsInfoUpdateCoroutine(private val viewModel: MapsInfoViewModel) {
    suspend operator fun invoke() {
        val vm = viewModel
        // Only the seventh field changes, the others keep their current values
        val current: MapsInfoState = vm.uiState
        vm.uiState = current.copy(
            current.component1(),
            current.component2(),
            current.component3(),
            current.component4(),
            current.component5(),
            current.component6(),
            vm.currentLocation
        )
    }
}
