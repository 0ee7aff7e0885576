/*
 * Holds an XmlSerialName annotation built in code from a single value string, with namespace and
 * prefix both empty. The serializer descriptors attach it as a class annotation to give each
 * structure its XML name. equals, hashCode and toString all depend on value, which must therefore
 * be non-null.
 */
package unnamed;

import nl.adaptivity.xmlutil.serialization.XmlSerialName;

public final class XmlSerialNameAnnotation implements XmlSerialName {
    public final String value;

    public XmlSerialNameAnnotation(String value) {
        // value is stored as given and returned unchanged by value(). equals and hashCode both
        // call methods on it.
        this.value = value;
    }

    @Override
    public final Class annotationType() {
        return XmlSerialName.class;
    }

    @Override
    public final boolean equals(Object other) {
        // Anything that is not an XmlSerialName, including null, is unequal.
        if(!(other instanceof XmlSerialName)) {
            return false;
        }
        XmlSerialName serialName = (XmlSerialName)other;
        // The names must match exactly, and the comparison is case-sensitive, so "inps" does not
        // equal "Inps".
        if(!this.value.equals(serialName.value())) {
            return false;
        }
        // The other annotation's namespace and prefix must both equal this one's, which are the
        // empty string.
        if(!"".equals(serialName.namespace())) {
            return false;
        }
        return "".equals(serialName.prefix());
    }

    @Override
    public final int hashCode() {
        // The hash depends only on value, so two instances with the same value hash the same, as
        // equals requires.
        return (this.value.hashCode() ^ 0x4F9C270F) + 197914259;
    }

    @Override
    public final String namespace() {
        return "";
    }

    @Override
    public final String prefix() {
        return "";
    }

    @Override
    public final String toString() {
        // For value "Sede" this returns
        // "@nl.adaptivity.xmlutil.serialization.XmlSerialName(value=Sede, namespace=, prefix=)".
        return StringConcat.appendTwo(new StringBuilder("@nl.adaptivity.xmlutil.serialization.XmlSerialName(value="), this.value, ", namespace=, prefix=)");
    }

    @Override
    public final String value() {
        return this.value;
    }
}
