package app.core;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassOrPackageFragmentDescriptor;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;

/**
 * Extends ClassOrPackageFragmentDescriptor with access to layout info through getLayoutInfo.
 */
public interface LayoutStateHolder extends ClassOrPackageFragmentDescriptor {

    public abstract MemberScope getLayoutInfo();
}
