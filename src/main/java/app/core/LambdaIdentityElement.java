/*
 * Modifier element that creates a LambdaIdentityNode from a source reference and a lambda.
 * Equality and hashing rest only on the identity of the lambda. As a single element, any and
 * foldIn apply their function to this element exactly once.
 */
package app.core;

public final class LambdaIdentityElement extends AnimationFactory implements ComposeModifier {
    public final ConstrainedRef source;
    public final Function1 block;

    public LambdaIdentityElement(ConstrainedRef constrainedRef, Function1 function1) {
        this.source = constrainedRef;
        this.block = function1;
    }

    // Elements are equal when they hold the very same lambda instance
    @Override
    public final boolean equals(Object obj) {
        Function1 function1 = null;
        // Any other type leaves function1 null. The source reference takes no part in equality, so
        // two elements with different sources but the same lambda instance are equal.
        LambdaIdentityElement lambdaIdentityElement = obj instanceof LambdaIdentityElement ? (LambdaIdentityElement) obj : null;
        if (lambdaIdentityElement != null) {
            function1 = lambdaIdentityElement.block;
        }
        return this.block == function1;
    }

    @Override
    public final Object create() {
        return new LambdaIdentityNode(this.source, this.block);
    }

    @Override
    public final int hashCode() {
        // Hashes only the lambda, which matches what equals compares.
        return this.block.hashCode();
    }

    @Override
    public final Modifier2 then(Modifier2 modifier2) {
        return ErrorMessageBuilder.chain(this, modifier2);
    }

    @Override
    public final boolean any(Function1 function1) {
        // The predicate is applied to this element alone, and its result is returned.
        return ((Boolean) function1.invoke(this)).booleanValue();
    }

    @Override
    public final Object foldIn(Object obj, Function2 function2) {
        // Passes the accumulator and this element to the function once and returns whatever it
        // gives back.
        return function2.invoke(obj, this);
    }
}
