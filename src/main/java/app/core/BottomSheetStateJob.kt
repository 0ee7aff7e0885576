/*
 * Suspending job that signals the optional callback as ready and, only when the query text is
 * non-empty, animates the sheet to a target chosen from its current target and available anchors,
 * then passes the query to the view model.
 */
package app.core

import kotlinx.coroutines.CoroutineScope

internal class BottomSheetStateJob(
    private val callback: SheetCallback?,
    private val sheetBehavior: SheetHandler,
    private val viewModel: MappeViewModel,
    private val query: MutableStateHolder2<String>,
) {
    suspend operator fun CoroutineScope.invoke() {
        callback?.onReady()
        val currentValue = query.value
        if (currentValue.isNotEmpty()) {
            // Posizione di arrivo del foglio in base agli ancoraggi disponibili
            val hasExpanded = sheetBehavior.swipeState.getMapper().map.containsKey(SheetPosition.Expanded)
            // From Expanded the sheet steps down to HalfExpanded if that anchor exists, else stays
            // Expanded; from any other target it goes to Expanded when anchored, otherwise Hidden.
            val defaultTarget = when (sheetBehavior.swipeState.currentTarget.value) {
                SheetPosition.Expanded -> if (sheetBehavior.swipeState.getMapper().map.containsKey(SheetPosition.HalfExpanded)) {
                    SheetPosition.HalfExpanded
                } else {
                    SheetPosition.Expanded
                }
                else -> if (hasExpanded) SheetPosition.Expanded else SheetPosition.Hidden
            }
            sheetBehavior.animateTo(defaultTarget)
            // The query is read again after the animation, so a change made meanwhile is what gets
            // sent.
            viewModel.updateQuery(query.value)
        }
    }
}
