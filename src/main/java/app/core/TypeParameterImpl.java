/*
 * Describes a fixed invariant type parameter named PluginConfigT whose identity is its classifier.
 * equals and hashCode both use only classifier, and the single upper bound is built lazily and
 * cached.
 */
package app.core;

import java.util.Collections;
import java.util.List;

public final class TypeParameterImpl implements TypeParameter {
    public final RouteDescriptor classifier;

    /**
     * Volatile without locking, so concurrent first calls may each build a list; each caller still
     * gets a valid list, and the last write is the one kept.
     */
    public volatile List upperBoundsCache;

    public TypeParameterImpl(RouteDescriptor classifier) {
        Variance variance = Variance.INVARIANT;
        this.classifier = classifier;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof TypeParameterImpl) {
            if (Intrinsics.areEqual(this.classifier, ((TypeParameterImpl) obj).classifier)) {
                return true;
            }
        }
        return false;
    }

    @Override // app.core.TypeParameter
    public final String getName() {
        return "PluginConfigT";
    }

    @Override // app.core.TypeParameter
    public final List getUpperBounds() {
        List list2 = this.upperBoundsCache;
        if (list2 == null) {
            ReflectionFactory reflectionFactory = ReflectionJvmClassHolder.factory;
            // The one bound is built from Object's class with no type arguments and the flag set
            // to true.
            list2 = Coroutines2.listOf(reflectionFactory.createType(reflectionFactory.kotlinClass(Object.class), Collections.emptyList(), true));
            this.upperBoundsCache = list2;
        }
        return list2;
    }

    /**
     * A null classifier hashes to 0, giving 749883007; equal classifiers give equal hashes, as
     * equals requires.
     */
    @Override
    public final int hashCode() {
        RouteDescriptor routeDescriptor = this.classifier;
        return (routeDescriptor != null ? routeDescriptor.hashCode() : 0) * 31 + 749883007;
    }

    @Override
    public final String toString() {
        Variance variance = Variance.INVARIANT;
        return "PluginConfigT";
    }
}
