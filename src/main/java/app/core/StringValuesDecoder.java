/*
 * Decodes a collection whose elements are strings taken from an XML node, handing them out in
 * order through the index cursor. The list is computed lazily on first use, so the size query and
 * the element reads share one result. Each element read takes the next string and advances index.
 */
package app.core;

import java.util.List;

public abstract class StringValuesDecoder extends XmlElementDecoder {
    public int index;
    public final XmlDecodingContext decodingContext;
    public final ParentContext parentContext;
    public final BooleanState values;

    public StringValuesDecoder(XmlDecodingContext decodingContext, Deserializer deserializer, XmlNodeDescriptor xmlDescriptor, ParentContext parentContext) {
        super(decodingContext, deserializer, xmlDescriptor, null);
        Checks.checkNotNullParameter(deserializer, "deserializer");
        Checks.checkNotNullParameter(xmlDescriptor, "xmlDescriptor");
        this.decodingContext = decodingContext;
        this.parentContext = parentContext;
        this.values = ColorResources.lazy(new XmlDecoderLambda(2, this, xmlDescriptor));
    }

    @Override
    public final int decodeCollectionSize(ElementDescriptor descriptor) {
        Checks.checkNotNullParameter(descriptor, "descriptor");
        // The size comes from the same list the elements are read from, so a caller that reads
        // exactly this many elements never runs past the end.
        return ((List) this.values.getValue()).size();
    }

    @Override
    public final Object decodeNullableSerializableElement(ElementDescriptor descriptor, int index, Deserializer deserializer, Object previousValue) {
        Checks.checkNotNullParameter(descriptor, "descriptor");
        Checks.checkNotNullParameter(deserializer, "deserializer");
        XmlNode node = ((XmlNodeDescriptor) (XmlNode) this.xmlDescriptor).getNode();
        // The index argument is ignored and the cursor is used instead. Reading more elements than
        // the list holds throws IndexOutOfBoundsException.
        String str = (String) ((List) this.values.getValue()).get(this.index++);
        return new XmlStringPrimitiveDecoder(this.decodingContext, node, this.parentContext, str).decodeSerializableValue(deserializer);
    }

    @Override
    public final boolean decodeSequentially() {
        // Returning true tells the caller to read the elements in order after asking for the size,
        // which matches the cursor-based reads.
        return true;
    }

    @Override
    public final void endStructure(ElementDescriptor descriptor) {
        Checks.checkNotNullParameter(descriptor, "descriptor");
    }

    @Override
    public final String decodeStringElement(ElementDescriptor descriptor, int index) {
        Checks.checkNotNullParameter(descriptor, "descriptor");
        return (String) ((List) this.values.getValue()).get(this.index++);
    }

    public abstract String getElementName();
}
