/*
 * Runs one of several reactions to the value passed to run, chosen by actionType. In each branch,
 * scope and state are cast to the types that branch expects, so a mismatched pairing fails with
 * ClassCastException. Every branch returns Unit except branch 3, which ends by throwing.
 */
package app.core

import android.os.Build
import android.view.View
import it.inps.mobile.app.home.viewmodel.ContattaciState
import it.inps.mobile.app.servizi.smarttv.activity.SmartTvActivity
import it.inps.mobile.app.servizi.smarttv.viewmodel.SmartTvLoginMenuUiState

class ActionCollector(
    val actionType: Int,
    val scope: Any?
) : CollectorAction {
    override suspend fun run(state: Any?): Any {
        when (actionType) {
            0 -> {
                val pager = scope as Pager
                // Stylus handwriting starts only on API level 34 or higher; on older devices this
                // branch does nothing.
                if (Build.VERSION.SDK_INT >= 34) {
                    StylusHandwriting.startStylusHandwriting(pager.manager(), pager.view as View)
                }
            }
            1 -> {
                val event = state as LoginEvent
                val viewModel = scope as ContattaciViewModel
                // Events other than LOGIN and LOGOUT start neither task; on LOGIN the state is
                // reset before the login task is executed.
                if (event == LoginEvent.LOGIN) {
                    val current: ContattaciState = viewModel.currentState()
                    // only the third and fourth fields change, the others keep their current values
                    viewModel.updateState(
                        current.copy(
                            current.component1(),
                            current.component2(),
                            false,
                            null,
                            current.component5(),
                            current.component6(),
                            current.component7(),
                            current.component8()
                        )
                    )
                    ContattaciLoginTask(viewModel).execute()
                }
                if (event == LoginEvent.LOGOUT) {
                    ContattaciLogoutTask(viewModel).execute()
                }
            }
            2 -> {
                val coordinator = scope as RefreshCoordinator
                // The refresh with true runs only while the tracker's state is anything other than
                // InactiveState.
                if (coordinator.tracker.currentState() !is InactiveState) {
                    coordinator.refresh(true)
                }
            }
            3 -> {
                (scope as ResultRef).value = state
                // After the value is stored in the ResultRef, FlowAbortException is thrown with
                // this collector, so this branch never reaches the return.
                throw FlowAbortException(this)
            }
            4 -> {
                val viewModel = scope as LoginStateViewModel
                // Ordinal 0 sets loggedIn to true and ordinal 1 sets it to false; any other
                // ordinal leaves it unchanged.
                when ((state as LoginEvent).ordinal) {
                    0 -> viewModel.loggedIn.updateState(null, true)
                    1 -> viewModel.loggedIn.updateState(null, false)
                }
            }
            5 -> {
                val event = state as LoginEvent
                val flag = scope as LoginFlag
                if (event == LoginEvent.LOGIN) {
                    flag.value = true
                }
                if (event == LoginEvent.LOGOUT) {
                    flag.value = false
                }
            }
            6 -> {
                val uiState = state as SmartTvLoginMenuUiState
                val showIntroductoryOverlay = uiState.showIntroductoryOverlay
                val activity = scope as SmartTvActivity
                // Each pending request in the UI state is carried out and then reported back to
                // the view model as handled.
                if (showIntroductoryOverlay) {
                    activity.showIntroductoryOverlay()
                    activity.viewModel.onEvent(IntroductoryOverlayShown)
                }
                if (uiState.invalidateOptionsMenu) {
                    activity.invalidateOptionsMenu()
                    activity.viewModel.onEvent(OptionsMenuInvalidated)
                }
            }
            else -> {
                // Any Number is accepted; for example, an Int 3 becomes 3.0f before it reaches the
                // holder's target.
                val value = (state as Number).toFloat()
                (scope as FloatValueHolder).target.update(value)
            }
        }
        return Unit
    }
}
