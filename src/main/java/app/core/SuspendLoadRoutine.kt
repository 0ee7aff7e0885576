/*
 * Runs MapsInfoUpdateLambda for the view model on the IO dispatcher and suspends until it
 * completes.
 */
package app.core

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SuspendLoadRoutine(private val repository: InfoSportelliMapViewModel) {
    suspend fun load() {
        withContext(Dispatchers.IO, MapsInfoUpdateLambda(repository, null))
    }
}
