/*
 * Serial descriptor with two modes. Kind 0 wraps a namespace and a QName. It has no elements and
 * takes its name and kind from the namespace. Every element query goes to throwUnsupported, except
 * getElementDescriptor with a negative index. Kind 1 wraps element data plus an inner kind-0
 * wrapper for the QName. It reads names, annotations, child descriptors and optional flags from
 * the element data's arrays.
 */
package app.core;

import java.util.Collection;
import java.util.List;

import javax.xml.namespace.QName;

public final class QNameAttributeWrapper implements SerialSchema {
    public final SerialSchema delegate;
    public final Object value;
    public final int kind;

    public QNameAttributeWrapper(XmlElementData xmlElementData, XmlNamespace xmlNamespace, QName qName) {
        this.kind = 1;
        this.delegate = xmlElementData;
        // getQName and a negative getElementDescriptor index both return through this inner
        // wrapper.
        this.value = new QNameAttributeWrapper(xmlNamespace, qName);
    }

    public QNameAttributeWrapper(XmlNamespace xmlNamespace, QName qName) {
        this.kind = 0;
        this.delegate = xmlNamespace;
        this.value = qName;
    }

    @Override
    public final String getSerialName() {
        switch (this.kind) {
            case 0: {
                return ((XmlNamespace) this.delegate).prefix;
            }
            default: {
                return ((XmlElementData) this.delegate).name;
            }
        }
    }

    @Override
    public final KindHolder getKind() {
        switch (this.kind) {
            case 0: {
                return ((XmlNamespace) this.delegate).kind;
            }
            default: {
                // Element data always reports StructureKinds.OBJECT, whatever its contents.
                return StructureKinds.OBJECT;
            }
        }
    }

    @Override
    public final int getElementsCount() {
        switch (this.kind) {
            case 0: {
                return 0;
            }
            default: {
                return ((XmlElementData) this.delegate).elementCount;
            }
        }
    }

    @Override
    public final boolean isInline() {
        // Neither kind is inline or nullable.
        switch (this.kind) {
            case 0: {
                return false;
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public final boolean isNullable() {
        switch (this.kind) {
            case 0: {
                return false;
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public final List getAnnotations() {
        switch (this.kind) {
            case 0: {
                // Both kinds start from the list collected from a new CollectionBuilder. Kind 0
                // adds nothing to it, and kind 1 adds the element data's annotations.
                return ListUtils.concatAll((Collection) Coroutines2.collectToList(new CollectionBuilder()), EmptyItems.INSTANCE);
            }
            default: {
                return ListUtils.concatAll((Collection) Coroutines2.collectToList(new CollectionBuilder()), (Iterable) ((XmlElementData) this.delegate).annotations);
            }
        }
    }

    @Override
    public final int getElementIndex(String name) {
        switch (this.kind) {
            case 0: {
                // throwUnsupported() is not expected to return
                ((XmlNamespace) this.delegate).throwUnsupported();
                throw null;
            }
            default: {
                return ((XmlElementData) this.delegate).getElementIndex(name);
            }
        }
    }

    public final QName getQName() {
        switch (this.kind) {
            case 0: {
                return (QName) this.value;
            }
            default: {
                // Kind 1 keeps the QName in the value field of its inner kind-0 wrapper.
                return (QName) ((QNameAttributeWrapper) this.value).value;
            }
        }
    }

    @Override
    public final String getElementName(int index) {
        switch (this.kind) {
            case 0: {
                ((XmlNamespace) this.delegate).throwUnsupported();
                throw null;
            }
            default: {
                // The index goes straight into the element data's arrays, so an index outside them
                // throws ArrayIndexOutOfBoundsException.
                return ((XmlElementData) this.delegate).elementNames[index];
            }
        }
    }

    @Override
    public final List getElementAnnotations(int index) {
        switch (this.kind) {
            case 0: {
                ((XmlNamespace) this.delegate).throwUnsupported();
                throw null;
            }
            default: {
                return ((XmlElementData) this.delegate).elementAnnotations[index];
            }
        }
    }

    @Override
    public final SerialSchema getElementDescriptor(int index) {
        switch (this.kind) {
            case 0: {
                // A negative index returns this descriptor itself rather than an element.
                if (index >= 0) {
                    ((XmlNamespace) this.delegate).throwUnsupported();
                    throw null;
                }
                return this;
            }
            default: {
                // A negative index returns the inner namespace wrapper instead of reading
                // childDescriptors; for example, -1 gives the QName descriptor and 0 gives the
                // first child.
                return index < 0 ? (QNameAttributeWrapper) this.value : ((XmlElementData) this.delegate).childDescriptors[index];
            }
        }
    }

    @Override
    public final boolean isElementOptional(int index) {
        switch (this.kind) {
            case 0: {
                ((XmlNamespace) this.delegate).throwUnsupported();
                throw null;
            }
            default: {
                return ((XmlElementData) this.delegate).optional[index];
            }
        }
    }
}
