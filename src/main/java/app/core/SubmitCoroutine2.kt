/*
 * Runs a SubmitStep of kind 3 for the request through the repository.
 */
package app.core

suspend fun SubmitCoroutine2(repository: ReadableMarker, tag: AuthorizedRequest) {
    repository.execute(SubmitStep(tag, 3))
}
