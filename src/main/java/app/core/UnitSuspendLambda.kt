/*
 * Suspend block that always throws NullPointerException when invoked.
 */
package app.core

class UnitSuspendLambda : suspend () -> Unit {

    override suspend fun invoke() {
        throw NullPointerException()
    }
}
