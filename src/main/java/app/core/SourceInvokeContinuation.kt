/*
 * When invoked, simply calls run on the stored sheet handler.
 */
package app.core

class SourceInvokeContinuation(
    private val source: SheetHandler,
)  {
    suspend operator fun invoke() {
        source.run()
    }
}
