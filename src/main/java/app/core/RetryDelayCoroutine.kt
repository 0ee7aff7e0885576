package app.core

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputChange

class RetryDelayCoroutine(
    private val clock: PointerInputChange
) {
    suspend operator fun AwaitPointerEventScope.invoke(): PointerInputChange {
        viewConfiguration
        val timeOutMillis = clock.uptimeMillis + 40L
        var last: PointerInputChange

        // Awaits until a result is at least 40 ms past clock's time, for example the first with
        // uptimeMillis of 1040 or more when clock is at 1000.
        do {
            last = awaitFirstDown()
        } while (last.uptimeMillis < timeOutMillis)

        return last
    }
}
