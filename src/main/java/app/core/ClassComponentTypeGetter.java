/*
 * Exposes Class.getComponentType as a shared one-argument Kotlin function object.
 */
package app.core;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function1;

public final class ClassComponentTypeGetter extends FunctionReferenceImpl implements Function1 {

    /**
     * Single shared instance; the constructor arguments give the referenced member's name, its JVM
     * signature and its arity of 1.
     */
    public static final ClassComponentTypeGetter INSTANCE = new ClassComponentTypeGetter(1, Class.class, "getComponentType", "getComponentType()Ljava/lang/Class;", 0);

    @Override
    public final Object invoke(Object obj) {
        // An argument that is not a Class throws ClassCastException, and a class that is not an
        // array yields null.
        return ((Class) obj).getComponentType();
    }

    public ClassComponentTypeGetter(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
