/*
 * Runs one prefetch by wrapping the params and scope in an error-handling coroutine, building a
 * flow over the body with the params' dispatcher and options, then collecting it.
 */
package app.core

class PrefetchJob(
    private val params: PrefetchParams,
    private val body: AnimationSpec2,
    private val scope: Function2<*, *, *>
) {
    suspend fun run() {
        val dispatcher = params.dispatcher
        val options = params.options
        val errorCoroutine = ErrorHandlingCoroutine(params, scope, null)

        val flow = PrefetchFlow(body, dispatcher, errorCoroutine, options, null)

        collectFlow(flow)
    }
}
