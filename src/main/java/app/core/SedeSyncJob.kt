/*
 * Moves LoadSedeFlow for the given view model off the caller's thread, suspending the caller until
 * that flow completes.
 */
package app.core

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SedeSyncJob(private val repository: ServiziHomeViewModel) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) { // Run on the IO dispatcher
            LoadSedeFlow(repository).invoke()
        }
    }
}
