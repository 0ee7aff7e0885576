/*
 * Forwards its argument to LifecycleSyncService.releaseResource and returns.
 */
package app.core

suspend fun LoadStateSuspend(p: LifecycleSyncService): Unit {
    LifecycleSyncService.releaseResource(p)
}
