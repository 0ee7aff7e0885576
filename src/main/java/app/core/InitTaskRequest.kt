package app.core

import androidx.lifecycle.ViewModel
import it.inps.mobile.app.home.presentation.pintelefonico.viewmodel.GenerazionePinState
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The telephone PIN generation page: the address of the PIN request and the session cookie that
 * RequestTask (type 0) sends, and the page state it fills with the generated PIN or the error.
 */
class InitTaskRequest(
    val url: String,
    val cookies: String
) : ViewModel() {
    val tag: String = InitTaskRequest::class.java.simpleName

    val state = MutableStateFlow(GenerazionePinState())
}
