/*
 * Animates a modal bottom sheet to Expanded only when that anchor exists; otherwise it returns
 * without moving. The suppressions give access to anchoredDraggableState.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package app.core

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue

internal suspend fun ModalBottomSheetState.expandedState() {
    if (this.anchoredDraggableState.anchors.hasAnchorFor(ModalBottomSheetValue.Expanded)) {
        animateTo(ModalBottomSheetValue.Expanded)
    }
}
