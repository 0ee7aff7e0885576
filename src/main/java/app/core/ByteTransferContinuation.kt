/*
 * When invoked, hands its stored client, payload and limit to AnimationFactory.write unchanged.
 */
package app.core

class ByteTransferContinuation(
    private val client: TransferClient,
    private val payload: ByteArray,
    private val limit: Int,
) {
    suspend operator fun invoke() {
        AnimationFactory.write(client, payload, limit)
    }
}
