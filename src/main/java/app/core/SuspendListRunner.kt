/*
 * Holds item runners and runs each in index order with the same constraints.
 */
package app.core

class SuspendListRunner {
    val items = ItemVector(arrayOfNulls<ItemRunner>(16))

    suspend fun runAll(constraints: ConstraintSet) {
        // The count is fixed before the loop, and an empty vector returns at once.
        val count = items.size
        if (count <= 0) return

        val elements = items.elements
        var i = 0
        while (i < count) {
            (elements[i] as ItemRunner).runWith(constraints)
            i++
        }
    }
}
