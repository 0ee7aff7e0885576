package app.core

import android.content.Context
import android.view.View
import app.core.sB0
import app.core.uG1

class LayoutNodeFactory(
    private val modifier: Context,
    private val type: sB0,
    private val active: CompositionContextWrapper,
    private val factory: StateRegistry,
    private val flags: Int,
    private val view: View
) : ActionCallback3 {
    /**
     * Builds a new node on every call. `view` must implement uG1, otherwise the cast throws
     * ClassCastException.
     */
    override fun invoke(): Any {
        val owner = view as uG1
        return LayoutNodeBuilder(
            modifier, type, active, factory, flags, owner
        ).layoutNode
    }
}
