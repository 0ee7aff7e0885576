/*
 * Map entry with two modes, chosen by which constructor overload is called. Kind 0 is picked when
 * the value's static type is Object; it is a mutable key/value entry with value-based equality.
 * Kind 1 is picked when the value's static type is String. It swaps the roles, so getKey returns
 * that string and getValue returns the key. It refuses setValue and falls back to Object's equals,
 * hashCode and toString.
 */
package app.core;

import kotlin.jvm.internal.markers.KMutableMap;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class KeyValuePair implements Map.Entry, KMutableMap.Entry {
    public final int kind;
    public final Object key;
    public Object value;

    public KeyValuePair(Object key, Object value) {
        this.kind = 0;
        this.key = key;
        this.value = value;
    }

    public KeyValuePair(Object key, String value) {
        this.kind = 1;
        this.value = value;
        this.key = key;
    }

    @Override
    public boolean equals(Object other) {
        boolean keysAreEqual;
        switch (this.kind) {
            case 0: {
                boolean valuesAreEqual = false;
                // Any Map.Entry can match, not only a KeyValuePair, as long as both key and value
                // are equal; nulls are compared through Intrinsics.areEqual.
                if (other != null && (other instanceof Map.Entry)) {
                    Map.Entry otherEntry = (Map.Entry) other;
                    if (Intrinsics.areEqual(otherEntry.getKey(), this.key) && Intrinsics.areEqual(otherEntry.getValue(), this.value)) {
                        valuesAreEqual = true;
                    }
                    keysAreEqual = valuesAreEqual;
                } else {
                    keysAreEqual = false;
                }
                return keysAreEqual;
            }
            default: {
                return super.equals(other);
            }
        }
    }

    @Override
    public final Object getKey() {
        switch (this.kind) {
            case 0: {
                return this.key;
            }
            default: {
                // Kind 1 only ever holds the constructor's String in value, so this cast cannot
                // fail.
                return (String) this.value;
            }
        }
    }

    @Override
    public final Object getValue() {
        switch (this.kind) {
            case 0: {
                return this.value;
            }
            default: {
                return this.key;
            }
        }
    }

    @Override
    public int hashCode() {
        switch (this.kind) {
            case 0: {
                // Needs a non-null key and value. Example: key hash 1 and value hash 2 give 1 +
                // 527 + 2 = 530.
                int result = this.key.hashCode() + 527;
                return this.value.hashCode() + result;
            }
            default: {
                return super.hashCode();
            }
        }
    }

    @Override
    public final Object setValue(Object newValue) {
        switch (this.kind) {
            case 0: {
                Object oldValue = this.value;
                this.value = newValue;
                // Returns the value held before this call.
                return oldValue;
            }
            default: {
                // Swapped entries are read-only.
                throw new UnsupportedOperationException();
            }
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 0: {
                return this.key + "=" + this.value;
            }
            default: {
                return super.toString();
            }
        }
    }
}
