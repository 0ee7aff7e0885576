/*
 * Value key made of an optional overridden serializer, two parent infos and an attribute flag,
 * with equality and hashing over all four, so equal keys share a map slot. Only serializerParent
 * must be non-null.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import nl.adaptivity.xmlutil.serialization.structure.SafeParentInfo;
import kotlinx.serialization.KSerializer;

public final class DescriptorKey {
    public final boolean canBeAttribute;
    public final KSerializer overriddenSerializer;
    public final SafeParentInfo serializerParent;
    public final SafeParentInfo tagParent;

    public DescriptorKey(KSerializer overriddenSerializer, SafeParentInfo serializerParent, SafeParentInfo tagParent, boolean canBeAttribute) {
        // Only serializerParent is checked; the serializer and tagParent may be null, and equals
        // and hashCode treat null as a value.
        Intrinsics.checkNotNullParameter(serializerParent, "serializerParent");
        this.overriddenSerializer = overriddenSerializer;
        this.serializerParent = serializerParent;
        this.tagParent = tagParent;
        this.canBeAttribute = canBeAttribute;
    }

    @Override
    public final boolean equals(Object obj) {
        // Fields are compared one by one, stopping at the first mismatch.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DescriptorKey)) {
            return false;
        }
        DescriptorKey descriptorKey = (DescriptorKey) obj;
        KSerializer otherSerializer = descriptorKey.overriddenSerializer;
        if (!Intrinsics.areEqual(this.overriddenSerializer, otherSerializer)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.serializerParent, descriptorKey.serializerParent)) {
            return false;
        }
        if (Intrinsics.areEqual(this.tagParent, descriptorKey.tagParent)) {
            return this.canBeAttribute == descriptorKey.canBeAttribute;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        KSerializer serializer = this.overriddenSerializer;
        // Standard 31-multiplier chain with null as 0 and the flag as 1231 or 1237; for example a
        // null serializer and tag, parent hash 5 and flag true give ((0+5)*31+0)*31+1231 = 6036.
        int serializerHash = (serializer == null ? 0 : serializer.hashCode()) * 31;
        int parentHash = (this.serializerParent.hashCode() + serializerHash) * 31;
        SafeParentInfo tag = this.tagParent;
        return ((parentHash + (tag != null ? tag.hashCode() : 0)) * 31) + (this.canBeAttribute ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "DescKey(overridenSerializer=" + this.overriddenSerializer + ", serializerParent=" + this.serializerParent
                + ", tagParent=" + this.tagParent + ", canBeAttribute=" + this.canBeAttribute + ")";
    }
}
