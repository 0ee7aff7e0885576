/*
 * Builds an AuthorizedRequest from dataHolder and the scope's coroutine context, then suspends
 * while delegate runs with it; the delegate's result is discarded.
 */
package app.core

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

suspend fun authorizedRequest(scope: CoroutineScope, delegate: suspend (AuthorizedRequest) -> Any?, dataHolder: MutableState<Array<String>>) {
    val request = AuthorizedRequest(dataHolder, scope.coroutineContext)
    delegate(request)
}
