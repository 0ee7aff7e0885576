/*
 * XML fragment value that holds its raw content as a char array together with its namespace
 * declarations, and is serialized through the named serializer. Both constructors that take a
 * String turn it into chars and delegate to the Iterable and char[] constructor. That constructor
 * normalizes the namespaces into a NamespaceList and makes the content a non-null array. Equality
 * compares both fields, comparing the content by its characters.
 */
package app.core;

import java.util.Arrays;

@Serializable(with = NamespacedXmlSerializer.class)
public final class NamespacedXml implements XmlFragment {
    public static final XmlCompanion Companion = new XmlCompanion();
    public final transient char[] content;
    public final NamespaceList namespaces;

    public NamespacedXml(String content) {
        this(EmptyList.INSTANCE, toChars(content));
    }

    private static char[] toChars(String content) {
        Intrinsics.checkNotNullParameter(content, "content");
        char[] chars = content.toCharArray();
        Intrinsics.checkNotNullExpressionValue(chars, "toCharArray(...)");
        return chars;
    }

    public NamespacedXml(Iterable namespaces, char[] content) {
        Intrinsics.checkNotNullParameter(namespaces, "namespaces");
        NamespaceList.Companion.getClass();
        // An existing NamespaceList is reused as it is; any other iterable is wrapped in a new
        // NamespaceList.
        this.namespaces = namespaces instanceof NamespaceList ? (NamespaceList) namespaces : new NamespaceList(namespaces);
        // A null array becomes an empty one, so the Arrays calls and new String below never
        // receive null.
        this.content = content == null ? new char[0] : content;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only an object of exactly this class can be equal, and its content is compared character
        // by character rather than by array identity.
        if (obj != null && NamespacedXml.class.equals(obj.getClass())) {
            NamespacedXml namespacedXml = (NamespacedXml) ((XmlFragment) obj);
            if (Intrinsics.areEqual(this.namespaces, namespacedXml.namespaces) && Arrays.equals(this.content, namespacedXml.content)) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Adds the content hash to 31 times the hash of the namespace items array.
        return Arrays.hashCode(this.content) + (Arrays.hashCode(this.namespaces.items) * 31);
    }

    @Override
    public final String toString() {
        // Joins the namespaces after the opening prefix, followed by a suffix that holds the
        // content as text.
        return ListUtils.joinToString(this.namespaces, null, "{namespaces=[", "], content=" + new String(this.content) + '}', new MultiFunction(16), 25);
    }

    public NamespacedXml(Iterable namespaces, String content) {
        this(namespaces, toChars(content));
    }
}
