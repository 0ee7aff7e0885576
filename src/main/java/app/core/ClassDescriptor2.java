/*
 * Holds a class's internal name as a TypeDescriptor; the constructor throws if the name is null.
 */
package app.core;

public final class ClassDescriptor2 extends TypeDescriptor {
    public final String internalName;

    public ClassDescriptor2(final String internalName) {
        super();
        Intrinsics.checkNotNullParameter(internalName, "internalName");
        this.internalName = internalName;
    }
}
