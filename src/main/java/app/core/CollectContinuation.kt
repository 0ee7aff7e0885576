/*
 * When invoked, casts the stored collector to ValueSink and sends the item's attachment.
 */
package app.core

import app.core.PF1

class CollectContinuation(
    private val collector: PF1
) {
    suspend operator fun invoke(item: ItemScope2) {
        (collector as ValueSink).send(item.attachment)
    }
}
