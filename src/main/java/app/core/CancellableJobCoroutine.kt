/*
 * Runs the worker's animation, then releases the handle and finishes the session even when the
 * animation throws or is cancelled.
 */
package app.core

class CancellableJobCoroutine(
    private val worker: AnimatedOffsetState,
    private val session: JobSession,
    private val handle: SessionHandle
) {
    suspend operator fun invoke() {
        try {
            worker.runAnimation()
        } finally {
            session.host.release(handle)
            CoroutineLauncher.finish(session)
        }
    }
}
