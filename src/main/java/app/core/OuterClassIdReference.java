package app.core;

/**
 * Callable reference to KotlinClassId.getOuterClassId taking one argument. INSTANCE is the shared
 * arity-1 copy.
 */
public final class OuterClassIdReference extends FunctionReferenceBase implements TypedConstructor {
    public static final OuterClassIdReference INSTANCE = new OuterClassIdReference(1);

    public OuterClassIdReference(int arity) {
        super(arity);
    }

    @Override
    public final KotlinClassRef getKotlinClass() {
        return ReflectionSupport.factory.classOf(KotlinClassId.class);
    }

    @Override
    public final String getName() {
        return "getOuterClassId";
    }

    @Override
    public final String getSignature() {
        return "getOuterClassId()Lorg/jetbrains/kotlin/name/ClassId;";
    }

    @Override
    public final Object invoke(Object obj) {
        KotlinClassId kotlinClassId = (KotlinClassId) obj;
        // A null argument is rejected under the name p0 before the call.
        Checks.checkParameterNotNull(kotlinClassId, "p0");
        return kotlinClassId.getOuterClassId();
    }
}
