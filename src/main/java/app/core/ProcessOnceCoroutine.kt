/*
 * Suspends while the wrapped processor runs its process step.
 */
package app.core

class ProcessOnceCoroutine(private val processor: Processor) {
    suspend fun run() {
        processor.process()
    }
}
