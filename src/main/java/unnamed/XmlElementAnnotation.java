/*
 * A fixed instance of the XmlElement annotation with value true, built in code so that serializer
 * descriptors can attach it to each element through pushAnnotation.
 */
package unnamed;

import nl.adaptivity.xmlutil.serialization.XmlElement;

public final class XmlElementAnnotation implements XmlElement {
    @Override
    public final Class annotationType() {
        return XmlElement.class;
    }

    @Override
    public final boolean equals(Object other) {
        // Any object that is not an XmlElement is unequal, which includes null.
        if(!(other instanceof XmlElement)) {
            return false;
        }
        // Equality depends only on value(), so any XmlElement whose value is true counts as equal,
        // whatever its class.
        return true == ((XmlElement)other).value();
    }

    @Override
    public final int hashCode() {
        // The hash is a constant, so every instance of this class hashes the same, which keeps it
        // consistent with equals.
        return 1335632832;
    }

    @Override
    public final String toString() {
        return "@nl.adaptivity.xmlutil.serialization.XmlElement(value=true)";
    }

    @Override
    public final boolean value() {
        return true;
    }
}
