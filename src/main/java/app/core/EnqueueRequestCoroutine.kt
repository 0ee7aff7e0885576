/*
 * Wraps the request in a RequestHandler and submits it to dispatcher.
 */
package app.core

suspend fun EnqueueRequestCoroutine(dispatcher: ActionHolder, request: AuthorizedRequest) {
    val handler = RequestHandler(request, 1)
    dispatcher.submit(handler)
}
