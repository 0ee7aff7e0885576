package o;

public final class jm {

    public final String a;
    public final HE2 b;

    /**
     * Both fields are assigned before the check. A name for which ev2.l0 is true throws
     * IllegalArgumentException.
     */
    public jm(String name, HE2 type) {
        this.a = name;
        this.b = type;
        if (ev2.l0(name)) {
            throw new IllegalArgumentException("Name can't be blank");
        }
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof jm)) {
            return false;
        }
        jm other = (jm) object;
        String name = other.a;
        if (!yR0.n(this.a, name)) {
            return false;
        }
        if (!yR0.n(this.b, other.b)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines name and type as 31 * name + type, matching equals. Note that toString shows
        // only the name.
        int i = this.a.hashCode() * 31;
        return this.b.hashCode() + i;
    }

    @Override
    public final String toString() {
        return "AttributeKey: " + this.a;
    }
}
