/*
 * Passes a lambda that runs WorkerBlock on the given worker to q33.w.
 */
package app.core

import app.core.q33

suspend fun FlowRunner(worker: RememberHolder) {
    q33.w { WorkerBlock(worker) }
}
