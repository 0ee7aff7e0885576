/*
 * Substitutes type constructors in Kotlin reflection types, with the kind value deciding how
 * source is read. With kind 0, source is a list of constructors, and each constructor in it maps
 * to a star projection of its type parameter. With kind 1, source is a map from constructor to
 * projection; emptiness follows that map and approximateCapturedTypes returns false.
 */
package app.core

import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor
import kotlin.reflect.jvm.internal.impl.types.TypeConstructorSubstitution
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.TypeUtils

class TypeParameterLookup(
    val kind: Int,
    val source: Any?
) : TypeConstructorSubstitution() {

    override fun approximateCapturedTypes(): Boolean = when (this.kind) {
        1 -> false
        else -> super.approximateCapturedTypes()
    }

    override fun isEmpty(): Boolean = when (this.kind) {
        1 -> (this.source as Map<*, *>).isEmpty()
        else -> super.isEmpty()
    }

    override fun get(key: TypeConstructor): TypeProjection? = when (this.kind) {
        // A constructor found in the list yields a star projection, while any other constructor
        // gets null, meaning no substitution.
        0 -> if ((this.source as ArrayList<*>).contains(key)) {
                TypeUtils.makeStarProjection(key.declarationDescriptor as TypeParameterDescriptor)
            } else {
                null
            }
        else -> (this.source as Map<*, *>)[key] as TypeProjection?
    }
}
