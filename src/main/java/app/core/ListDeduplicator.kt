package app.core

import kotlinx.coroutines.CoroutineScope

class ListDeduplicator(
    private val repository: ItemRepository,
    private val request: SearchRequest,
    private val filter: FilterItem
) {
    /**
     * Afterwards the stored list holds only one item with the filter's category, the filter itself
     * at the end. Other items keep their order.
     */
    suspend operator fun invoke(scope: CoroutineScope) {

        // 1. Crea la chiave per la richiesta (indipendente dal filtro)
        val key = ItemRepository.keyFor(request)

        // 2. Carica la lista esistente
        val currentRawList = repository.load(key)

        // 3. Filtra via gli elementi con la stessa categoria del filtro
        val filteredTemp = currentRawList.filter { it.category != filter.category }

        // 4. Aggiunge il filtro in coda alla lista
        val finalDynamicList = filteredTemp.mergeWith(filter)

        // 5. Salva la lista risultante
        Coroutines2.runSuspend(
            SaveItemsRoutine(
                repository,
                key,
                finalDynamicList
            )
        )
    }
}
