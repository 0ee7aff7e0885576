/*
 * Holds the element type of an array type and rejects a null element type when it is built.
 */
package app.core;

public final class ArrayElementType extends ValueType {
    public final ValueType elementType;

    public ArrayElementType(ValueType elementType) {
        super();
        Intrinsics.checkNotNullParameter(elementType, "elementType");
        this.elementType = elementType;
    }
}
