/*
 * Calls beginLoading on the view model, then switches to the IO dispatcher.
 */
package app.core

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun NewsDetailViewModel.reload() {
    beginLoading()
    withContext(Dispatchers.IO) {

    }
}
