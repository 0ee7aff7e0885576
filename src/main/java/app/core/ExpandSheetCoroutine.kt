package app.core

import app.core.Zu1
import app.core.av1

suspend fun ExpandSheetCoroutine(sheet: Zu1) {
    val anchors = sheet.b.g()
    val target = av1.HalfExpanded
    // Moves only when the anchors contain HalfExpanded; otherwise the sheet stays as it is.
    if ((anchors.a as Map<*, *>).containsKey(target)) {
        Zu1.a(sheet, target)
    }
}
