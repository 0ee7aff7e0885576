/*
 * Type substitution that replaces type parameters by position. parameters and arguments are
 * parallel arrays, and get maps a type declared by one of the listed parameters to the argument at
 * the same index, returning null for every other type. An empty argument array makes the
 * substitution empty, and nullable is returned as the answer to
 * approximateContravariantCapturedTypes.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.TypeProjection;
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitution;

public final class TypeParameterSubstitution extends TypeSubstitution {

    public final TypeParameterDescriptor[] parameters;

    public final TypeProjection[] arguments;

    public final boolean nullable;

    public TypeParameterSubstitution(TypeParameterDescriptor[] parameters, TypeProjection[] arguments, boolean nullable) {
        Intrinsics.checkNotNullParameter(parameters, "parameters");
        Intrinsics.checkNotNullParameter(arguments, "arguments");
        this.parameters = parameters;
        this.arguments = arguments;
        this.nullable = nullable;
    }

    @Override
    public final boolean approximateContravariantCapturedTypes() {
        return this.nullable;
    }

    @Override
    public final TypeProjection get(KotlinType key) {
        ClassifierDescriptor classifier = key.getConstructor().getDeclarationDescriptor();
        TypeParameterDescriptor typeParameter = null;
        if (classifier instanceof TypeParameterDescriptor) {
            typeParameter = (TypeParameterDescriptor) classifier;
        }
        // Types not declared by a type parameter, including those with a null declaration
        // descriptor, are left unsubstituted.
        if (typeParameter == null) {
            return null;
        }
        int index = typeParameter.getIndex();
        TypeParameterDescriptor[] params = this.parameters;
        // The index alone is not enough: the parameter stored at that index must also have the
        // same getTypeConstructor(), so a parameter from another declaration with the same index is not
        // replaced.
        if (index < params.length && Intrinsics.areEqual(params[index].getTypeConstructor(), typeParameter.getTypeConstructor())) {
            return this.arguments[index];
        }
        return null;
    }

    @Override
    public final boolean isEmpty() {
        return this.arguments.length == 0;
    }
}
