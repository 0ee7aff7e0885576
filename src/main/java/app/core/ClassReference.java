/*
 * Wraps a Java Class so that it can be used where a KClassLike is expected. Equality and hash code
 * follow the wrapped class, and toString notes that Kotlin reflection is not available.
 */
package app.core;

public final class ClassReference implements KClassLike {
    public final Class jClass;

    public ClassReference(Class jClass, String asString) {
        Intrinsics.checkNotNullParameter(jClass, "jClass");
        this.jClass = jClass;
    }

    @Override
    public final Class getJavaClass() {
        return this.jClass;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof ClassReference) && Intrinsics.areEqual(this.jClass, ((ClassReference) obj).jClass);
    }

    @Override
    public final int hashCode() {
        return this.jClass.hashCode();
    }

    @Override
    public final String toString() {
        return this.jClass + " (Kotlin reflection is not available)";
    }
}
