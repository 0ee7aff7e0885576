package app.core;

/**
 * Maps type parameters, by index, to the type arguments at the same positions.
 */
public final class TypeParameterSubstitution extends Substitution {

    public final TypeParameter[] parameters;

    public final TypeArgument[] arguments;

    public final boolean nullable;

    /**
     * arguments must be at least as long as parameters, because get reads arguments at any valid
     * parameter index.
     */
    public TypeParameterSubstitution(TypeParameter[] parameters, TypeArgument[] arguments, boolean nullable) {
        Intrinsics.checkNotNullParameter(parameters, "parameters");
        Intrinsics.checkNotNullParameter(arguments, "arguments");
        this.parameters = parameters;
        this.arguments = arguments;
        this.nullable = nullable;
    }

    @Override
    public final boolean isNullable() {
        return this.nullable;
    }

    @Override
    public final TypeArgument get(Callback2 key) {
        // Only keys whose classifier is a type parameter can be substituted. Any other key yields
        // null, meaning no substitution.
        ClassifierDescriptor classifier = key.getConstructor().getDescriptor();
        TypeParameter typeParameter = null;
        if (classifier instanceof TypeParameter) {
            typeParameter = (TypeParameter) classifier;
        }
        if (typeParameter == null) {
            return null;
        }
        int index = typeParameter.getIndex();
        TypeParameter[] params = this.parameters;
        // The index alone is not enough: the parameter stored at that index must also have the
        // same typeKey, so a parameter from another declaration with the same index is not
        // replaced.
        if (index < params.length && Intrinsics.areEqual(params[index].typeKey(), typeParameter.typeKey())) {
            return this.arguments[index];
        }
        return null;
    }

    @Override
    public final boolean isEmpty() {
        // Emptiness depends only on arguments, not on parameters.
        return this.arguments.length == 0;
    }
}
