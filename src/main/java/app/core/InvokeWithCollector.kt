/*
 * Calls the function with the input, then launches a new Collector in the scope.
 */
package app.core

import kotlinx.coroutines.CoroutineScope

suspend fun invokeWithCollector(function: suspend (Any?) -> Unit, inputStream: Any?, operation: CoroutineScope) {
    function(inputStream)
    launchCollector(operation, Collector())
}
