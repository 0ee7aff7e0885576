package o;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.descriptors.SerialDescriptor;

public final class a30 {
    public final String a;
    public final SerialDescriptor b;

    public a30(String namespace, SerialDescriptor descriptor) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        this.a = namespace;
        this.b = descriptor;
    }

    /**
     * Two keys are equal only when both namespace and descriptor match. hashCode uses the same two
     * fields, so equal keys hash alike.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof a30)) {
            return false;
        }
        String namespace = this.a;
        a30 other = (a30) obj;
        String otherNamespace = other.a;
        if (!Intrinsics.areEqual(namespace, otherNamespace)) {
            return false;
        }
        return Intrinsics.areEqual(this.b, other.b);
    }

    @Override
    public final int hashCode() {
        // For example, a namespace hash of 2 and a descriptor hash of 5 give 5 + 2*31 = 67.
        return this.b.hashCode() + ((this.a == null ? 0 : this.a.hashCode()) * 31);
    }

    @Override
    public final String toString() {
        return "TypeKey(namespace=" + this.a + ", descriptor=" + this.b + ")";
    }
}
