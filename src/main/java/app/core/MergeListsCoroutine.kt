package app.core

import it.inps.mobile.app.model.Servizio
import java.util.ArrayList
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MergeListsCoroutine(
    val repository: ServiziHomeViewModel,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    var items: List<Any?>? = null

    /**
     * Two IO loads run in sequence: first the home list, which is stored, then the full list, and
     * then the two are merged. Items must be set before the merge, because the merge reads it.
     */
    override suspend fun invoke(receiver: CoroutineScope) {
        var outcome: Any?
        @Suppress("UNCHECKED_CAST")
        val listServizi = withContext(Dispatchers.IO, ServiziHomeLoader(this.repository, null) as suspend CoroutineScope.() -> Any?)
        outcome = listServizi
        // Kept in a field so the first list survives the second suspension.
        this.items = outcome as List<Any?>
        @Suppress("UNCHECKED_CAST")
        val allServizi = withContext(Dispatchers.IO, AllServiziLoader(this.repository, null) as suspend CoroutineScope.() -> Any?)
        outcome = allServizi
        // The full list is sorted by lower-case name first, and filtering keeps that order until
        // the final sort.
        val sortedList = (outcome as Iterable<Any?>).sortedWith(compareBy { (it as Servizio).nome?.lowercase(Locale.ROOT) })
        // The first list is published before the merged list is computed.
        this.repository.stateFlow.value = this.items

        val cardsList = sortedList as Iterable<Any?>
        val sortedItems = (
            this.items as Iterable<Any?>
        )
        val allIds = (sortedItems as Iterable<Any?>).toList()
        // drops the entries already present in the first list
        val filteredCards = if (allIds.isEmpty()) {
            cardsList.toList()
        } else {
            val list = ArrayList<Any?>()
            for (element in cardsList) {
                if (!allIds.contains(element)) {
                    list.add(element)
                }
            }
            list
        }
        val finalList = (
            filteredCards as Iterable<Any?>).sortedWith(
            compareBy { (it as Servizio).nome?.lowercase(Locale.ROOT) }
        )
        val serviziHomeUiState = this.repository.itemsFlow
        serviziHomeUiState.value = finalList
    }
}
