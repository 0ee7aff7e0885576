/*
 * Suppresses Kotlin visibility checks so the file can use internal Compose UI types, then holds
 * everything needed to build a ViewFactoryHolder and, on each call, builds a new one from the
 * stored context, view factory, composition context, saveable registry, flags and owner view,
 * returning its layout node.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import android.content.Context
import android.view.View
import androidx.compose.runtime.CompositionContext
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.ui.node.Owner
import androidx.compose.ui.viewinterop.ViewFactoryHolder

class LayoutNodeFactory(
    private val modifier: Context,
    private val type: (Context) -> View,
    private val active: CompositionContext,
    private val factory: SaveableStateRegistry?,
    private val flags: Int,
    private val view: View
) : () -> Any {
    /**
     * Builds a new node on every call. `view` must implement Owner, otherwise the cast throws
     * ClassCastException.
     */
    override fun invoke(): Any {
        val owner = view as Owner
        return ViewFactoryHolder(
            modifier, type, active, factory, flags, owner
        ).layoutNode
    }
}
