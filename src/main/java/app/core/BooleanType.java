/*
 * Declares the Boolean scalar type as a shared named instance whose parsing is delegated to
 * LambdaDispatcher2.booleanType.
 */
package app.core;

import kotlin.jvm.functions.Function1;

public final class BooleanType extends ScalarType {

    public static final BooleanType BOOLEAN = new BooleanType("Boolean", LambdaDispatcher2.booleanType);

    public BooleanType(String name, Function1 parser) {
        super(name, parser);
    }
}
