/*
 * Passes the binding's float source, the event's mapper as an IntegerMapper and the event's
 * argument to builder.update.
 */
package app.core

internal class TransactionRunner(
    private val builder: AnimatedValueBuilder,
    private val binding: AllegatoBinding
) {


    suspend operator fun invoke(notificationStore: ClickEvent2) {
        val index = notificationStore.mapper as IntegerMapper
        builder.update(
            (binding.source as FloatAnimationSource),
            (index),
            notificationStore.argument
        )
    }
}
