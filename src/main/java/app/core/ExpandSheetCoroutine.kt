/*
 * Animates a modal bottom sheet to HalfExpanded only when its anchor set contains that value; the
 * file-level suppression lets it read the internal anchoredDraggableState.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package app.core

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue

suspend fun ExpandSheetCoroutine(sheet: ModalBottomSheetState) {
    val anchors = sheet.anchoredDraggableState.anchors
    val target = ModalBottomSheetValue.HalfExpanded
    if (anchors.hasAnchorFor(target)) {
        sheet.animateTo(target)
    }
}
