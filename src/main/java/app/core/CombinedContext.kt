package app.core

import java.io.Serializable
import app.core.hV
import app.core.mo0

/**
 * A left-leaning chain: element is the newest entry, left holds the rest and ends in a
 * non-combined context.
 */
class CombinedContext(
    val element: ElementValue,
    val left: hV
) : hV, Serializable {
    /**
     * Walks newest to oldest in a loop rather than recursion, returning the first element matching
     * the key.
     */
    override fun <E : ElementValue> D(key: ContextKey<E>): E? {
        var cur = this
        while (true) {
            cur.element.D(key)?.let { return it }
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                return next.D(key)
            }
        }
    }

    override fun <R> M0(initial: R, operation: (R, ElementValue) -> R): R =
        operation(left.M0(initial, operation), element)

    override fun B(key: ContextKey<*>): hV {
        // Removing this node's own element leaves just the left side.
        element.D(key)?.let { return left }
        val newLeft = left.B(key)
        return when {
            // Returning this when nothing was removed keeps identity, so callers can detect no
            // change by reference.
            newLeft === left -> this
            // When the rest becomes empty, the bare element replaces the pair.
            newLeft === mo0.k -> element
            else -> CombinedContext(element, newLeft)
        }
    }

    /**
     * Adding the empty context is a no-op.
     */
    override fun G0(context: hV): hV =
        if (context === mo0.k) this else context.M0(
            this,
            DispatchLambda3(3)
        )

    /**
     * Order-insensitive: equal when the sizes match and every element of one is found by key in
     * the other.
     */
    override fun equals(other: Any?): Boolean =
        this === other || other is CombinedContext && other.size() == size()
                && other.contains(this)

    private fun contains(element: ElementValue): Boolean = D(element.key) == element

    // True when every element of the given context is also present here
    private fun contains(context: CombinedContext): Boolean {
        var cur = context
        while (true) {
            if (!contains(cur.element)) return false
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                // The chain's end must be an ElementValue; otherwise this cast throws.
                return contains(next as ElementValue)
            }
        }
    }

    override fun hashCode(): Int = left.hashCode() + element.hashCode()

    private fun size(): Int {
        var cur = this
        // Starts at 2, counting this node's element plus the final non-combined left.
        var size = 2
        while (true) {
            cur = cur.left as? CombinedContext ?: return size
            size++
        }
    }

    override fun toString(): String = ErrorMessageBuilder.appendClosing(
        StringBuilder().append("["),
        M0("", DispatchLambda3(2)),
        ']'
    )
}
