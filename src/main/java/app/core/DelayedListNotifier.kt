/*
 * After a 300 ms pause, activates the first list item as a focus result and dispatches a UiEvent
 * built with 0.
 */
package app.core

import kotlinx.coroutines.delay

class DelayedListNotifier(
    private val items: List<*>,
    private val callback: EventDispatcher
) {
    suspend fun run() {
        delay(300)
        // Any failure here, including a failed cast of the first item, is printed and skips the
        // dispatch.
        try {
            val focusResult = itemOrNull(0, items) as FocusResult?
            focusResult?.activate()
            callback.dispatch(UiEvent(0))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
