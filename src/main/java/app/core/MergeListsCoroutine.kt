package app.core

import java.util.ArrayList
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

class MergeListsCoroutine(
    val repository: ServiziHomeViewModel,
    completion: Continuation<*>?
) : SuspendLambdaBase(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {

    var items: List<Any?>? = null

    var state = 0

    override operator fun invoke(receiver: CoroutineScope, completion: Continuation<Any?>): Any? {
        return (this.create(receiver, completion) as MergeListsCoroutine).invokeSuspend(Unit)
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return MergeListsCoroutine(this.repository, completion)
    }

    /**
     * Two IO loads run in sequence: state 0 loads the home list, state 1 stores it and loads the
     * full list, and state 2 merges them. Items must be set before state 2, because the merge
     * reads it.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        var outcome = result
        if (this.state != 2) {
            if (this.state == 0) {
                ResultKt.throwOnFailure(outcome)
                this.state = 1
                val coroutineDispatcher: SchedulerDispatcher = DispatcherRegistry.defaultDispatcher
                val listServizi = CoroutineBuilders.runWithContext(IoDispatcher.instance, ServiziHomeLoader(this.repository, null), this as Continuation<*>)
                if (listServizi == suspended) {
                    return suspended
                }
                outcome = listServizi
            } else if (this.state == 1) {
                ResultKt.throwOnFailure(outcome)
            } else {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // Kept in a field so the first list survives the second suspension.
            this.items = outcome as List<Any?>
            this.state = 2
            val coroutineDispatcher: SchedulerDispatcher = DispatcherRegistry.defaultDispatcher
            val allServizi = CoroutineBuilders.runWithContext(IoDispatcher.instance, AllServiziLoader(this.repository, null), this as Continuation<*>)
            if (allServizi == suspended) {
                return suspended
            }
            outcome = allServizi
        } else {
            ResultKt.throwOnFailure(outcome)
        }
        // The full list is sorted with comparator 4 first, and filtering keeps that order until
        // the final sort.
        val sortedList = ListUtils.sortedWith(outcome as Iterable<Any?>, ItemComparator(4))
        // The first list is published before the merged list is computed.
        this.repository.itemsState.update(this.items)

        val cardsList = sortedList as Iterable<Any?>
        val sortedItems = ListUtils.elementsOf(
            this.items as Iterable<Any?>
        )
        val allIds = CollectionConversions.asCollection(sortedItems as Iterable<Any?>)
        // drops the entries already present in the first list
        val filteredCards = if (allIds.isEmpty()) {
            ListUtils.toList(cardsList)
        } else {
            val list = ArrayList<Any?>()
            for (element in cardsList) {
                if (!allIds.contains(element)) {
                    list.add(element)
                }
            }
            list
        }
        val finalList = ListUtils.sortedWith(
            filteredCards as Iterable<Any?>,
            ItemComparator(5)
        )
        val serviziHomeUiState = this.repository.uiState
        serviziHomeUiState.updateState(null, finalList)
        return Unit
    }
}
