/*
 * Value pair of two ints named before and after, with equality, hash and text built from both.
 */
package app.core;

public final class XmlOrderConstraint {
    public final int after;
    public final int before;

    /**
     * The constructor takes before first and then after, the reverse of the field declaration
     * order.
     */
    public XmlOrderConstraint(int before, int after) {
        this.before = before;
        this.after = after;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof XmlOrderConstraint)) {
            return false;
        }
        XmlOrderConstraint xmlOrderConstraint = (XmlOrderConstraint) other;
        // Two constraints are equal only when both before and after match.
        if (!(this.before == xmlOrderConstraint.before && this.after == xmlOrderConstraint.after)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Combines the two fields as before times 31 plus after; before 2 and after 3 give 65.
        return (this.before * 31) + this.after;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("XmlOrderConstraint(before=");
        sb.append(this.before);
        sb.append(", after=");
        // Output has the form XmlOrderConstraint(before=2, after=3).
        return sb.append(this.after).append(')').toString();
    }
}
