/*
 * Kotlin function reference that, when invoked with a ClassId, returns that ClassId's outer class
 * id. Its owner, name and signature describe the target method for reflection.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;
import kotlin.reflect.jvm.internal.impl.name.ClassId;

import kotlin.jvm.internal.Intrinsics;

/**
 * Callable reference to ClassId.getOuterClassId taking one argument. INSTANCE is the shared
 * arity-1 copy.
 */
public final class OuterClassIdReference extends FunctionReference implements Function1 {
    public static final OuterClassIdReference INSTANCE = new OuterClassIdReference(1);

    public OuterClassIdReference(int arity) {
        super(arity);
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(ClassId.class);
    }

    @Override
    public final String getName() {
        return "getOuterClassId";
    }

    @Override
    public final String getSignature() {
        // JVM descriptor of the target: no parameters and a ClassId return type.
        return "getOuterClassId()Lorg/jetbrains/kotlin/name/ClassId;";
    }

    @Override
    public final Object invoke(Object obj) {
        ClassId kotlinClassId = (ClassId) obj;
        // A null argument fails here with the Kotlin parameter check naming p0, before any call is
        // made.
        Intrinsics.checkNotNullParameter(kotlinClassId, "p0");
        return kotlinClassId.getOuterClassId();
    }
}
