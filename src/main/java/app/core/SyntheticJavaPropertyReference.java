package app.core;

/**
 * Property reference whose flags bits choose the boolean passed up and whether it stands for a
 * synthetic Java property.
 */
public abstract class SyntheticJavaPropertyReference extends CallableReference implements KProperty {
    public final boolean synthetic;

    public SyntheticJavaPropertyReference(Object receiver, Class ownerClass, String name, String signature, int flags) {
        // Bit 0 (value 1) feeds the superclass flag and bit 1 (value 2) marks synthetic, so flags
        // 3 sets both.
        super(receiver, ownerClass, name, signature, (flags & 1) == 1);
        this.synthetic = (flags & 2) == 2;
    }

    // A synthetic Java property stands for itself instead of a reflected callable
    @Override
    public final KCallable a() {
        return this.synthetic ? this : super.a();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof SyntheticJavaPropertyReference) {
            SyntheticJavaPropertyReference other = (SyntheticJavaPropertyReference) obj;
            // Two references match only when g(), n, o_3 and l all match; l goes through
            // Intrinsics.n.
            return g().equals(other.g()) && this.n.equals(other.n) && this.o_3.equals(other.o_3) && Intrinsics.n(this.l, other.l);
        }
        if (obj instanceof KProperty) {
            // Any other property is compared by its own equals against the resolved callable.
            return obj.equals(a());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Leaves out l, so references that differ only there share a hash but stay consistent with
        // equals.
        return this.o_3.hashCode() + ColorStateHelpersKt.combineHash(g().hashCode() * 31, 31, this.n);
    }

    @Override
    public final KProperty i() {
        if (this.synthetic) {
            throw new UnsupportedOperationException("Kotlin reflection is not yet supported for synthetic Java properties. Please follow/upvote https://youtrack.jetbrains.com/issue/KT-55980");
        }
        KCallable reflected = a();
        if (reflected != this) {
            return (KProperty) reflected;
        }
        // Reached when resolution returns this object itself.
        throw new KotlinReflectionNotSupportedError();
    }

    @Override
    public final String toString() {
        KCallable reflected = a();
        if (reflected != this) {
            return reflected.toString();
        }
        // Fallback text when resolution gives back this same object.
        return unnamed.StringConcat.appendTwo(new StringBuilder("property "), this.n, " (Kotlin reflection is not available)");
    }
}
