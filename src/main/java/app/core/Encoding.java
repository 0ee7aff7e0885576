/*
 * Value object that wraps a non-null encoding name. Equality and hash code depend only on that
 * name, and toString renders it as Encoding{name="..."}.
 */
package app.core;

import unnamed.StringConcat;

public final class Encoding {
    public final String name;

    /**
     * Rejecting null here lets equals and hashCode use name without further checks.
     */
    public Encoding(String str) {
        if (str == null) {
            throw new NullPointerException("name is null");
        }
        this.name = str;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Encoding)) {
            return false;
        }
        return this.name.equals(((Encoding) obj).name);
    }

    public final int hashCode() {
        // Equal names give equal strings and hence equal hashes, and the XOR with a fixed constant
        // keeps that property.
        return this.name.hashCode() ^ 1000003;
    }

    public final String toString() {
        return StringConcat.appendTwo(new StringBuilder("Encoding{name=\""), this.name, "\"}");
    }
}
