/*
 * Parameter descriptor whose type comes from a provider stored as lazyType; substitute copies it
 * onto a new owner, name and index.
 */
package app.core;

public final class ReplacedTypeDescriptor extends ParameterDescriptor {
    public final BooleanState lazyType;

    public ReplacedTypeDescriptor(DeclarationRef declaration, ParameterDescriptor original, int index, AnnotationSet annotations, NameRef nameRef, Callback2 callback2, boolean declaresDefault, boolean isCrossinline, boolean isNoinline, Callback2 varargElementType, SourceElement source, ActionCallback3 typeProvider) {
        super(declaration, original, index, annotations, nameRef, callback2, declaresDefault, isCrossinline, isNoinline, varargElementType, source);
        // The provider is stored wrapped by lazyOf, and nothing in this class calls it directly.
        this.lazyType = ColorResources.lazyOf(typeProvider);
    }

    @Override
    public final ParameterDescriptor substitute(CallableRef owner, NameRef nameRef, int index) {
        AnnotationSet annotations = getAnnotations();
        // Null annotations or a null type fail here with a named check before the copy is built.
        Checks.checkExpressionNotNull(annotations, "annotations");
        Callback2 type = getType();
        Checks.checkExpressionNotNull(type, "type");
        boolean declaresDefault = declaresDefaultValue();
        boolean isCrossinline = this.isCrossinline;
        boolean isNoinline = this.isNoinline;
        Callback2 varargElementType = this.varargElementType;
        EmptySource source = SourceElement.NO_SOURCE;
        // The copy has a null original and uses NO_SOURCE. It reuses this descriptor's
        // annotations, type, default and inline flags and vararg type, and its type provider is
        // built from this instance.
        return new ReplacedTypeDescriptor(owner, null, index, annotations, nameRef, type, declaresDefault, isCrossinline, isNoinline, varargElementType, source, new MultiLambda2(1, this));
    }
}
