/*
 * Kotlin property reference for a Java property, built on CallableReference, whose flags decide
 * whether it is synthetic. A synthetic reference stands for itself in compute(), so getReflected()
 * refuses it and toString() falls back to a fixed description. A non-synthetic reference defers to
 * the callable that compute() returns. Equality compares owner, name, signature and receiver with
 * other references of this type, and compares through compute() for any other KProperty.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.KotlinReflectionNotSupportedError;
import kotlin.jvm.internal.CallableReference;
import kotlin.reflect.KCallable;
import kotlin.reflect.KProperty;

public abstract class SyntheticJavaPropertyReference extends CallableReference implements KProperty {
    public final boolean synthetic;

    public SyntheticJavaPropertyReference(Object receiver, Class ownerClass, String name, String signature, int flags) {
        // Bit 1 of flags becomes the superclass's boolean and bit 2 marks synthetic; for example,
        // flags 3 sets both.
        super(receiver, ownerClass, name, signature, (flags & 1) == 1);
        this.synthetic = (flags & 2) == 2;
    }

    // A synthetic Java property stands for itself instead of a reflected callable
    @Override
    public final KCallable compute() {
        return this.synthetic ? this : super.compute();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof SyntheticJavaPropertyReference) {
            SyntheticJavaPropertyReference other = (SyntheticJavaPropertyReference) obj;
            // Two references match only when getOwner(), getName(), getSignature() and receiver all match; receiver goes through
            // Intrinsics.areEqual.
            return getOwner().equals(other.getOwner()) && getName().equals(other.getName()) && getSignature().equals(other.getSignature()) && Intrinsics.areEqual(this.receiver, other.receiver);
        }
        if (obj instanceof KProperty) {
            // For a synthetic reference compute() is this object itself, so the other property
            // decides equality against it.
            return obj.equals(compute());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Computes (owner * 31 + name) * 31 + signature and leaves the receiver out, so references
        // that are equal still hash alike.
        return getSignature().hashCode() + (getOwner().hashCode() * 31 + getName().hashCode()) * 31;
    }

    @Override
    public final KProperty getReflected() {
        if (this.synthetic) {
            throw new UnsupportedOperationException("Kotlin reflection is not yet supported for synthetic Java properties. Please follow/upvote https://youtrack.jetbrains.com/issue/KT-55980");
        }
        KCallable reflected = compute();
        if (reflected != this) {
            return (KProperty) reflected;
        }
        // compute() returned this object itself, so there is no reflected property to return.
        throw new KotlinReflectionNotSupportedError();
    }

    @Override
    public final String toString() {
        KCallable reflected = compute();
        if (reflected != this) {
            return reflected.toString();
        }
        return unnamed.StringConcat.appendTwo(new StringBuilder("property "), getName(), " (Kotlin reflection is not available)");
    }
}
