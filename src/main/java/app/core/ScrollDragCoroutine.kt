/*
 * Passes the start point to the drag controller as an offset.
 */
package app.core

import androidx.compose.foundation.gestures.a

suspend fun scrollDrag(owner: AppViewModel, startX: Float, startY: Float) {
    val offset = offsetOf(startX, startY)
    owner.dragController.a(offset)
}
