/*
 * Calls action with the value held by holder and returns its result.
 */
package app.core

suspend fun chainedInvoke(holder: CoroutineInput, action: suspend (Any?) -> Any?): Any? {
    return action(holder.value)
}
