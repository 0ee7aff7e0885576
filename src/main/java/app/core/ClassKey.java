/*
 * Key that pairs a class with an ObjectIdentifier and equals another key only when both parts are
 * equal.
 */
package app.core;

import j$.util.Objects;

/**
 * Key combining a class and an object identifier.
 */
public final class ClassKey {
    public final Class clazz;
    public final ObjectIdentifier identifier;

    public ClassKey(Class javaClass, ObjectIdentifier identifier) {
        this.clazz = javaClass;
        this.identifier = identifier;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ClassKey)) {
            return false;
        }
        ClassKey other = (ClassKey) obj;
        // Both fields are compared by calling equals on the other key's values, so neither field
        // may be null.
        return other.clazz.equals(this.clazz) && other.identifier.equals(this.identifier);
    }

    @Override
    public final int hashCode() {
        // Hashes the same two fields that equals compares, so equal keys always hash alike.
        return Objects.hash(this.clazz, this.identifier);
    }

    @Override
    public final String toString() {
        return this.clazz.getSimpleName() + ", object identifier: " + this.identifier;
    }
}
