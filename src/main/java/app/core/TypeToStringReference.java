/*
 * Function reference to AnimationFactory.typeToString: invoke null-checks its
 * java.lang.reflect.Type argument and returns that method's String result.
 */
package app.core;

import java.lang.reflect.Type;
import kotlin.jvm.functions.Function1;

public final class TypeToStringReference extends TypedConstructor implements Function1 {
    /**
     * The arity, owner class, name and JVM signature describe the target for reflection; the
     * trailing 1 is passed through as a flag.
     */
    public static final TypeToStringReference INSTANCE = new TypeToStringReference(1, AnimationFactory.class, "typeToString", "typeToString(Ljava/lang/reflect/Type;)Ljava/lang/String;", 1);

    public TypeToStringReference(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        Type type = (Type) obj;
        Checks.checkParameterNotNull(type, "p0");
        return AnimationFactory.typeToString(type);
    }
}
