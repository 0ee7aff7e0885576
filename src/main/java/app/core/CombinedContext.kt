/*
 * Immutable chain of coroutine context elements, where each node holds one element plus everything
 * to its left. Lookup, removal, equality and size all walk the left links until they reach a
 * non-combined tail. fold visits the left side first, so elements come out leftmost first.
 * minusKey rebuilds only the nodes above the removed element.
 */
package app.core

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class CombinedContext(
    val element: CoroutineContext.Element,
    val left: CoroutineContext
) : CoroutineContext, Serializable {
    /**
     * Checks this node's element before going left, so the rightmost match wins. A loop rather
     * than recursion keeps long chains off the call stack.
     */
    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        var cur = this
        while (true) {
            cur.element.get(key)?.let { return it }
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                return next.get(key)
            }
        }
    }

    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R =
        operation(left.fold(initial, operation), element)

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        // If this node holds the key, dropping it returns the left part without searching further.
        element.get(key)?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            // An unchanged left means the key was absent, so this node is reused. An emptied left
            // collapses to the bare element.
            newLeft === left -> this
            newLeft === EmptyCoroutineContext -> element
            else -> CombinedContext(element, newLeft)
        }
    }

    override fun plus(context: CoroutineContext): CoroutineContext =
        if (context === EmptyCoroutineContext) this else super.plus(
            context
        )

    /**
     * Equal sizes, plus every element of the other found here by key, means both hold the same
     * elements in any order.
     */
    override fun equals(other: Any?): Boolean =
        this === other || other is CombinedContext && other.size() == size()
                && other.contains(this)

    private fun contains(element: CoroutineContext.Element): Boolean = get(element.key) == element

    // True when every element of the given context is also present here
    private fun contains(context: CombinedContext): Boolean {
        var cur = context
        while (true) {
            if (!contains(cur.element)) return false
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                // The non-combined tail is treated as a single element and checked last.
                return contains(next as CoroutineContext.Element)
            }
        }
    }

    override fun hashCode(): Int = left.hashCode() + element.hashCode()

    private fun size(): Int {
        var cur = this
        // Starts at 2 for this node's element and its tail, and each further combined left link
        // adds one. For example, a node over another combined node over a plain element gives 3.
        var size = 2
        while (true) {
            cur = cur.left as? CombinedContext ?: return size
            size++
        }
    }

    /**
     * Joins elements in fold order, for example "[A, B]".
     */
    override fun toString(): String =
        StringBuilder().append("[").append(
        fold("") { acc, element -> if (acc.isEmpty()) element.toString() else "$acc, $element" }).append(
        ']'
    ).toString()
}
