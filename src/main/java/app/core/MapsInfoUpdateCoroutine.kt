package app.core

import it.inps.mobile.app.servizi.infosportellisede.viewmodel.MapsInfoState

class MapsInfoUpdateCoroutine(private val viewModel: InfoSportelliMapViewModel) {
    suspend operator fun invoke() {
        val vm = viewModel
        // Only the seventh field changes, the others keep their current values
        val current: MapsInfoState = vm.currentState()
        // The state is read and then assigned without a lock, so an update made between the two
        // steps is overwritten.
        vm.stateFlow.value = current.copy(
            current.component1(),
            current.component2(),
            current.component3(),
            current.component4(),
            current.component5(),
            current.component6(),
            vm.lastLocation
        )
    }
}
