package app.core

import androidx.compose.runtime.MutableState

/** Listener that the notification list's host may set on the list fragment. */
interface InputController {
    /** Loading flag of the list's host; ScreenLoadTask clears it when the list has loaded. */
    val loading: MutableState<Boolean>
}
