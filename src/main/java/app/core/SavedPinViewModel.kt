package app.core

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel

/**
 * State of the saved-PIN screen: the digits typed, a wrong PIN, and a PIN discarded after too
 * many wrong tries.
 */
class SavedPinViewModel : ViewModel() {
    val pin: MutableState<PinEntryState> = mutableStateOf(PinEntryState())
    val wrongPin: MutableState<Boolean> = mutableStateOf(false)
    val invalidPin: MutableState<Boolean> = mutableStateOf(false)
}
