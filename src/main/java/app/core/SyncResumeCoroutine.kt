/*
 * Delegates to resumeOnInterruption with the given service, suspending until it returns.
 */
package app.core

suspend fun resumeSyncCoroutine(service: LifecycleSyncService) {
    resumeOnInterruption(service)
}
