/*
 * Holds an optional requester and passes this node to that requester's a. o0 calls r and then c
 * with the node, p0 calls only r, and l0 always returns false.
 */
package app.core

import androidx.compose.foundation.relocation.BringIntoViewRequesterImpl
import app.core.Cv1

internal class RelocationRequesterNode : Cv1() {

    var requester: BringIntoViewRequesterImpl? = null

    override fun l0(): Boolean = false

    // Unregisters this node from the requester, then registers it again
    override fun o0() {
        val current = requester
        if (current is BringIntoViewRequesterImpl) {
            current.a.r(this)
        }
        if (current is BringIntoViewRequesterImpl) {
            current.a.c(this)
        }
        requester = current
    }

    /**
     * A null requester fails the is check, so nothing is called.
     */
    override fun p0() {
        val current = requester
        if (current is BringIntoViewRequesterImpl) {
            current.a.r(this)
        }
    }
}
