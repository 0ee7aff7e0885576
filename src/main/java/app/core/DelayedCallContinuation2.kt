/*
 * Returns the result of owner.request(0L, null), or null when that call throws SuspendFailure.
 */
package app.core

internal class DelayedCallContinuation2(
    private val owner: CoroutineScope2
) {

    suspend operator fun invoke(): Any? {
        return try {
            owner.request(0L, null)
        } catch (e: SuspendFailure) {
            null
        }
    }
}
