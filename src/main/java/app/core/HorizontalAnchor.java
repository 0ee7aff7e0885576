/*
 * Value type keyed by anchor id, index and reference. Equality compares all three, and hashCode
 * mixes the same three, so equal anchors hash alike. A null id or reference makes equals and
 * hashCode throw.
 */
package app.core;

public final class HorizontalAnchor {
    public final Object anchorId;
    public final int index;
    public final ConstrainedRef reference;

    public HorizontalAnchor(Object obj, int i, ConstrainedRef constrainedRef) {
        this.anchorId = obj;
        this.index = i;
        this.reference = constrainedRef;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HorizontalAnchor)) {
            return false;
        }
        HorizontalAnchor horizontalAnchor = (HorizontalAnchor) obj;
        // The id and reference are compared with equals, not identity, so two distinct but equal
        // references still match.
        if (!this.anchorId.equals(horizontalAnchor.anchorId) || this.index != horizontalAnchor.index || !this.reference.equals(horizontalAnchor.reference)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computes (idHash*31 + index)*31 + refHash; e.g. idHash 2, index 1 and refHash 5 give
        // (62+1)*31+5 = 1958.
        return this.reference.hashCode() + ((this.anchorId.hashCode() * 31) + this.index) * 31;
    }

    @Override
    public final String toString() {
        return "HorizontalAnchor(id=" + this.anchorId + ", index=" + this.index + ", reference=" + this.reference + ')';
    }
}
