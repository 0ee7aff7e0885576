/*
 * Serves as the type constructor of a captured type. It has no parameters and no declaration, is
 * not denotable, takes its built-ins from the projected type and computes its supertypes lazily
 * from an optional supplier. Equality and hashing follow `original` when one is set, so copies of
 * one constructor compare equal.
 */
package app.core

/** Type constructor of a captured type, built around the captured [projection]. */
class CapturedTypeConstructor(
    override val projection: TypeProjection,
    var supertypesComputation: Action0? = null,
    val original: CapturedTypeConstructor? = null,
    val typeParameter: TypeParameter? = null,
) : CapturedTypeContract {
    /**
     * The supplier is read on the first getSupertypes call, so assigning supertypesComputation
     * later has no effect; if it is null at that moment, the list stays empty from then on.
     * PUBLICATION mode lets racing first calls each run the supplier, and the first value
     * published is kept.
     */
    private val supertypes = lazy(LazyThreadSafetyMode.PUBLICATION) { supertypesComputation?.invoke() }


    override fun getParameters(): List<TypeParameter> {
        return emptyList()
    }

    override fun isDenotable(): Boolean {
        return false
    }

    override fun getSupertypes(): Collection<TypeNode> {
        return supertypes.value ?: emptyList()
    }

    override fun getDeclaration(): TypeDeclaration? {
        return null
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (CapturedTypeConstructor::class.java != other?.javaClass) return false
        // Each side is reduced to its original, or to itself when it has none, and the two are
        // compared by identity. For example, a copy B with original A equals A and equals every
        // other copy of A.
        val first: CapturedTypeConstructor = original ?: this
        val second: CapturedTypeConstructor = (other as CapturedTypeConstructor).original ?: other
        return first === second
    }

    override fun getBuiltIns(): BuiltInTypes {
        val type = projection.type
        return builtInsOf(type)
    }

    override fun hashCode(): Int {
        val originalConstructor = original
        return originalConstructor?.hashCode() ?: super.hashCode()
    }

    override fun toString() = "CapturedType($projection)"
}
