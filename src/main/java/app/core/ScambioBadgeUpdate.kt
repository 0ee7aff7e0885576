/*
 * Suspends while the list scrolls to the selected tab's index, and only after that, for tab 1,
 * hides the badge.
 */
package app.core

import it.inps.mobile.app.servizi.sportellotelematico.presentation.consulenze.viewmodel.ScambioDocumentiState

suspend fun scambioBadgeUpdate(listState: ListState, tab: Int, state: ScambioDocumentiState, tabState: TabState) {
    LayoutInfo.scrollTo(listState, tabState.selectedIndex())
    if (tab == 1) {
        state.setShowBadge(false)
    }
}
