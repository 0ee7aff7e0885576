/*
 * Serial descriptor that reports its own serial name and passes every other query to the
 * descriptor it wraps. This lets a structure be described under another name while keeping the
 * same elements, kind, nullability and annotations. There is no equals or hashCode override, so
 * two wrappers compare by identity.
 */
package app.core;

import kotlinx.serialization.descriptors.SerialKind;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.descriptors.SerialDescriptor;

import java.util.List;

public final class WrappedDescriptor implements SerialDescriptor {
    public final SerialDescriptor original;
    public final String name;

    /**
     * Only original is null-checked; name is stored as given and returned unchanged by
     * getSerialName.
     */
    public WrappedDescriptor(String str, SerialDescriptor serialDescriptor) {
        Intrinsics.checkNotNullParameter(serialDescriptor, "original");
        this.original = serialDescriptor;
        this.name = str;
    }

    @Override
    public final int getElementIndex(String str) {
        // A null name is rejected before the lookup. The index comes from original, so every
        // result, including the one for an unknown name, matches the unwrapped descriptor.
        Intrinsics.checkNotNullParameter(str, "name");
        return this.original.getElementIndex(str);
    }

    @Override
    public final String getSerialName() {
        return this.name;
    }

    @Override
    public final int getElementsCount() {
        return this.original.getElementsCount();
    }

    @Override
    public final String getElementName(int i) {
        return this.original.getElementName(i);
    }

    @Override
    public final List getAnnotations() {
        return this.original.getAnnotations();
    }

    @Override
    public final boolean isNullable() {
        return this.original.isNullable();
    }

    @Override
    public final boolean isInline() {
        return this.original.isInline();
    }

    @Override
    public final List getElementAnnotations(int i) {
        return this.original.getElementAnnotations(i);
    }

    @Override
    public final SerialDescriptor getElementDescriptor(int i) {
        // Child descriptors are returned unwrapped, so only the top level carries the new name.
        return this.original.getElementDescriptor(i);
    }

    @Override
    public final boolean isElementOptional(int i) {
        return this.original.isElementOptional(i);
    }

    @Override
    public final SerialKind getKind() {
        // The kind comes from original, so the wrapper is encoded the same way as the descriptor
        // it wraps.
        return this.original.getKind();
    }
}
