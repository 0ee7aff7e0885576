package app.core

/**
 * Any element makes this throw on the first pass, so it returns receiver only for an empty list
 * and leaves result untouched.
 */
private suspend fun <T> listIterationCoroutine(
    receiver: Any?,
    items: List<T>,
    result: ArrayList<Any?>
): Any? {
    val iterator = items.iterator()
    while (iterator.hasNext()) {
        // non-null elements fail the cast, null elements fail the call made on them
        if (iterator.next() != null) throw ClassCastException()
        val matched: Boolean = throw NullPointerException()
        if (matched) {
            result.add(ResultItem(1, null))
            throw NullPointerException()
        }
    }
    return receiver
}
