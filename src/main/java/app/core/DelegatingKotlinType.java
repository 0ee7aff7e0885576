/*
 * Abstract simple type that forwards arguments, member scope, constructor, annotations and
 * nullability to a delegate supplied by subclasses. Only getConstructor and isMarkedNullable stay
 * open to override. Descriptor and scope refinement both route through refineType, which rebuilds
 * the type through replaceDelegate.
 */
package app.core;

import java.util.List;

public abstract class DelegatingKotlinType extends SimpleKotlinType {
    public abstract SimpleKotlinType getDelegate();

    public abstract DelegatingKotlinType replaceDelegate(SimpleKotlinType delegate);

    @Override
    public final List getArguments() {
        return getDelegate().getArguments();
    }

    @Override
    public final Ir1 getMemberScope() {
        return getDelegate().getMemberScope();
    }

    @Override
    public KotlinTypeConstructor getConstructor() {
        return getDelegate().getConstructor();
    }

    @Override
    public final DataSource2 getAnnotations() {
        return getDelegate().getAnnotations();
    }

    @Override
    public boolean isMarkedNullable() {
        return getDelegate().isMarkedNullable();
    }

    /**
     * The refiner is only passed to Intrinsics.w. The result is replaceDelegate applied to the
     * current delegate as it stands, so the subclass decides what instance comes back.
     */
    public SimpleKotlinType refineType(TypeRefiner kotlinTypeRefiner) {
        Intrinsics.w(kotlinTypeRefiner, "kotlinTypeRefiner");
        SimpleKotlinType delegate = getDelegate();
        Intrinsics.w(delegate, "type");
        return replaceDelegate(delegate);
    }

    @Override
    public Callback2 refineDescriptor(TypeRefiner kotlinTypeRefiner) {
        return refineType(kotlinTypeRefiner);
    }

    @Override
    public UnwrappedKotlinType refineScope(TypeRefiner kotlinTypeRefiner) {
        return refineType(kotlinTypeRefiner);
    }
}
