package shared

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Observable web-meeting flag: false until the provider has answered on a background thread.
 */
class WebMeetingFlow private constructor(private val state: MutableStateFlow<Boolean>, private val provider: () -> Boolean) : StateFlow<Boolean> by state {
    constructor(provider: () -> Boolean) : this(MutableStateFlow(false), provider) {
        ask()
    }

    /** Asks the provider again (the home once signed in). */
    fun ask() {
        CoroutineScope(Dispatchers.IO).launch { state.value = provider() }
    }
}
