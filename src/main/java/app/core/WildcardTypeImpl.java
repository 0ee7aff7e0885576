/*
 * Wraps a reflection WildcardType as a TypeBase whose getType returns that wildcard, while
 * resolveBounds turns its single bound into the matching TypeBase wrapper. A lower bound wins over
 * the upper one, a bare or Object upper bound resolves to null, and more than one bound on either
 * side throws UnsupportedOperationException.
 */
package app.core;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.Collection;

import kotlin.jvm.internal.Intrinsics;

public final class WildcardTypeImpl extends TypeBase implements WildcardMarker {
    public final WildcardType wildcardType;

    public WildcardTypeImpl(WildcardType wildcardType) {
        this.wildcardType = wildcardType;
    }

    @Override
    public final Collection getEmptyCollection() {
        return EmptyItems.INSTANCE;
    }

    @Override
    public final Type getType() {
        return this.wildcardType;
    }

    public final TypeBase resolveBounds() {
        WildcardType wildcardType = this.wildcardType;
        Type[] upperBounds = wildcardType.getUpperBounds();
        Type[] lowerBounds = wildcardType.getLowerBounds();
        // Each bound is classified in the same order: primitive Class, then generic array or array
        // Class, then nested wildcard; anything else, including parameterized types and type
        // variables, becomes a ClassTypeImpl.
        if (upperBounds.length <= 1 && lowerBounds.length <= 1) {
            TypeBase resolved;
            // Example: ? super Integer has lower bound Integer.class and resolves to a
            // ClassTypeImpl, while ? super int[] resolves to an ArrayTypeImpl.
            if (lowerBounds.length == 1) {
                Object single = ArrayHelpers.single(lowerBounds);
                Intrinsics.checkNotNullExpressionValue(single, "lowerBounds.single()");
                Type superBound = (Type) single;
                if ((superBound instanceof Class) && ((Class) superBound).isPrimitive()) {
                    resolved = new PrimitiveTypeImpl((Class) superBound);
                } else if ((superBound instanceof GenericArrayType) || ((superBound instanceof Class) && ((Class) superBound).isArray())) {
                    resolved = new ArrayTypeImpl(superBound);
                } else if (superBound instanceof WildcardType) {
                    resolved = new WildcardTypeImpl((WildcardType) superBound);
                } else {
                    resolved = new ClassTypeImpl(superBound);
                }
            } else if (upperBounds.length == 1) {
                Type extendsBound = (Type) ArrayHelpers.single(upperBounds);
                // ? and ? extends Object both report Object as their upper bound, so both resolve
                // to null rather than to a ClassTypeImpl for Object.
                if (Intrinsics.areEqual(extendsBound, Object.class)) {
                    return null;
                }
                Intrinsics.checkNotNullExpressionValue(extendsBound, "");
                if ((extendsBound instanceof Class) && ((Class) extendsBound).isPrimitive()) {
                    resolved = new PrimitiveTypeImpl((Class) extendsBound);
                } else if (!(extendsBound instanceof GenericArrayType) && (!(extendsBound instanceof Class) || !((Class) extendsBound).isArray())) {
                    if (extendsBound instanceof WildcardType) {
                        resolved = new WildcardTypeImpl((WildcardType) extendsBound);
                    } else {
                        resolved = new ClassTypeImpl(extendsBound);
                    }
                } else {
                    resolved = new ArrayTypeImpl(extendsBound);
                }
            } else {
                // With neither a lower nor an upper bound there is nothing to resolve, so null is
                // returned.
                return null;
            }
            return resolved;
        }
        throw new UnsupportedOperationException("Wildcard types with many bounds are not yet supported: " + wildcardType);
    }
}
