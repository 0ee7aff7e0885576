/*
 * Concrete ValueParameterBase subtype that adds no state or behaviour of its own.
 */
package app.core;

public final class ParsedPayloadLoader extends ValueParameterBase {
    /**
     * Forwards all eleven arguments to the superclass constructor unchanged and in the same order.
     */
    public ParsedPayloadLoader(OwnerDeclaration ownerDeclaration, AnnotationSet annotationSet, int index, KotlinTypeRef kotlinTypeRef, boolean flag, NameRef nameRef, SourceLocation sourceLocation, VisibilityLevel visibilityLevel, int secondIndex, boolean secondFlag, ClickEvent2 clickEvent2) {
        super(ownerDeclaration, annotationSet, index, kotlinTypeRef, flag, nameRef, sourceLocation, visibilityLevel, secondIndex, secondFlag, clickEvent2);
    }
}
