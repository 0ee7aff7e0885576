package app.core

import androidx.compose.ui.modifier.ModifierLocalConsumer

class ModifierLambda(
    private val owner: CompatNode,
    private val kind: Int
) : LambdaBase(0), Action {
    override fun invoke() {
        // Kind 0 refreshes; any other kind needs a ModifierLocalConsumer element, else the cast
        // throws.
        when (kind) {
            0 -> owner.refresh()
            else -> {
                val element = owner.element
                (element as ModifierLocalConsumer).onModifierLocalsUpdated(owner)
            }
        }
    }
}
