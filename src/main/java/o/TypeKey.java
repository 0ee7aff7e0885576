/*
 * Value key that pairs an optional namespace string with a required serial descriptor. equals and
 * hashCode are both built from the same two fields, so equal keys always hash alike and it can be
 * used as a hash map key.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.descriptors.SerialDescriptor;

public final class TypeKey {
    public final String namespace;
    public final SerialDescriptor descriptor;

    public TypeKey(String namespace, SerialDescriptor descriptor) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        this.namespace = namespace;
        this.descriptor = descriptor;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TypeKey)) {
            return false;
        }
        String namespace = this.namespace;
        TypeKey other = (TypeKey) obj;
        String otherNamespace = other.namespace;
        if (!Intrinsics.areEqual(namespace, otherNamespace)) {
            return false;
        }
        return Intrinsics.areEqual(this.descriptor, other.descriptor);
    }

    @Override
    public final int hashCode() {
        // A null namespace counts as 0, so with a null namespace the hash is just
        // descriptor.hashCode(). This matches equals, which treats two null namespaces as equal.
        return this.descriptor.hashCode() + ((this.namespace == null ? 0 : this.namespace.hashCode()) * 31);
    }

    @Override
    public final String toString() {
        return "TypeKey(namespace=" + this.namespace + ", descriptor=" + this.descriptor + ")";
    }
}
