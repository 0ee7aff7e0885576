package app.core

import app.core.AE2
import app.core.bF2
import app.core.lF2
import app.core.yE2
import org.jetbrains.kotlin.descriptors.TypeParameterDescriptor

/**
 * Kind 0 expects source to be an ArrayList and any other kind a Map; otherwise the casts throw.
 */
class TypeParameterLookup(
    val kind: Int,
    val source: Any?
) : AE2() {

    override fun a(): Boolean = when (this.kind) {
        1 -> false
        else -> super.a()
    }

    override fun e(): Boolean = when (this.kind) {
        1 -> (this.source as Map<*, *>).isEmpty()
        else -> super.e()
    }

    override fun g(key: yE2): bF2? = when (this.kind) {
        // Keys missing from the list give null.
        0 -> if ((this.source as ArrayList<*>).contains(key)) {
                lF2.j(key.c() as TypeParameterDescriptor)
            } else {
                null
            }
        else -> (this.source as Map<*, *>)[key] as bF2?
    }
}
