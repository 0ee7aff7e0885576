/*
 * Holds an ordered list of (tag, value) pairs in two parallel arrays. Each tag packs a field
 * number above a 3-bit wire type, and the wire type fixes the value's type: Long for 0 and 1, tu
 * for 2, a nested OG2 for 3, Integer for 5. Instances from newMutableInstance accept addField,
 * while EMPTY rejects it. getSerializedSize sums per-field sizes from RH helpers and caches the
 * total, and writeTo replays the pairs in insertion order to a SearchQueryListener, recursing into
 * nested groups.
 */
package o;

import app.core.ErrorMessages;
import app.core.SearchQueryListener;

import java.util.Arrays;

public final class OG2 {
    public static final OG2 EMPTY = new OG2(0, new int[0], new Object[0], false);
    // Cached result of getSerializedSize(), -1 until computed
    public int memoizedSize;
    /**
     * Number of live entries; both arrays may be longer, and slots at or beyond count are ignored
     * everywhere.
     */
    public int count;
    public int[] tags;
    public Object[] values;
    /**
     * Checked only by addField, which throws UnsupportedOperationException when false.
     */
    public boolean mutable;

    public OG2(int count, int[] tags, Object[] values, boolean mutable) {
        this.memoizedSize = -1;
        this.count = count;
        this.tags = tags;
        this.values = values;
        this.mutable = mutable;
    }

    public static OG2 newMutableInstance() {
        return new OG2(0, new int[8], new Object[8], true);
    }

    /**
     * Grows both arrays to the same length, to the larger of the request and count*1.5, with a
     * floor of 8. With count 8 and length 8, a request for 9 gives 12; with count 2 and length 2,
     * a request for 3 gives 3, raised to 8.
     */
    public final void ensureCapacity(int minimumCapacity) {
        int[] tagsArray = this.tags;
        if (minimumCapacity > tagsArray.length) {
            int length = this.count;
            int newCapacity = length + (length / 2);
            if (newCapacity >= minimumCapacity) {
                minimumCapacity = newCapacity;
            }
            if (minimumCapacity < 8) {
                minimumCapacity = 8;
            }
            this.tags = Arrays.copyOf(tagsArray, minimumCapacity);
            this.values = Arrays.copyOf(this.values, minimumCapacity);
        }
    }

    public final int getSerializedSize() {
        int cachedSize = this.memoizedSize;
        if (cachedSize != -1) {
            return cachedSize;
        }

        int size = 0;
        for (int fieldIndex = 0; fieldIndex < this.count; fieldIndex++) {
            int tag = this.tags[fieldIndex];
            // A tag holds the field number above the 3-bit wire type
            int fieldNumber = tag >>> 3;
            int wireType = tag & 7;
            int fieldSize;
            // Types 1 and 5 size from the field number alone, but their values are still cast, so
            // a wrongly typed value fails here rather than later.
            if (wireType == 0) {
                fieldSize = RH.k0(fieldNumber, (Long) this.values[fieldIndex]);
            } else if (wireType == 1) {
                ((Long) this.values[fieldIndex]).getClass();
                fieldSize = RH.V(fieldNumber);
            } else if (wireType == 2) {
                fieldSize = RH.Q(fieldNumber, (tu) this.values[fieldIndex]);
            } else if (wireType == 3) {
                // A group is framed by a start tag and an end tag
                int groupTagsSize = RH.h0(fieldNumber) * 2;
                // The nested size comes from that instance's own cache once it has been computed.
                size = ((OG2) this.values[fieldIndex]).getSerializedSize() + groupTagsSize + size;
                continue;
            } else if (wireType == 5) {
                ((Integer) this.values[fieldIndex]).getClass();
                fieldSize = RH.U(fieldNumber);
            } else {
                // Wire types 4, 6 and 7 are rejected.
                throw new IllegalStateException(ErrorMessages.invalidWireType());
            }
            size = fieldSize + size;
        }
        this.memoizedSize = size;
        return size;
    }

    /**
     * Appends without checking for duplicates, so a repeated tag is kept as a separate entry in
     * order; tags[i] and values[i] always describe the same field.
     */
    public final void addField(int tag, Object value) {
        if (!this.mutable) {
            throw new UnsupportedOperationException();
        }
        int capacity = this.count + 1;
        ensureCapacity(capacity);
        int[] tags = this.tags;
        int index = this.count;
        tags[index] = tag;
        Object[] values = this.values;
        values[index] = value;
        this.count = index + 1;
    }

    public final void writeTo(SearchQueryListener visitor) {
        // An empty list writes nothing.
        if (this.count != 0) {
            for (int index = 0; index < this.count; index++) {
                int tag = this.tags[index];
                Object value = this.values[index];
                int fieldNumber = tag >>> 3;
                int wireType = tag & 7;
                if (wireType == 0) {
                    visitor.writeVarint(fieldNumber, (Long) value);
                } else if (wireType == 1) {
                    visitor.writeFixed64(fieldNumber, (Long) value);
                } else if (wireType == 2) {
                    visitor.writeBytes(fieldNumber, (tu) value);
                } else if (wireType == 3) {
                    // A group needs the visitor's output to be an RH, and brackets the nested
                    // fields with t0 calls carrying 3 before and 4 after.
                    RH output = (RH) visitor.output;
                    output.t0(fieldNumber, 3);
                    ((OG2) value).writeTo(visitor);
                    output.t0(fieldNumber, 4);
                } else if (wireType != 5) {
                    throw new RuntimeException(ErrorMessages.invalidWireType());
                } else {
                    visitor.writeFixed32(fieldNumber, (Integer) value);
                }
            }
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof OG2)) {
            return false;
        }
        // Equality is order-sensitive and covers only the first count tags and values, so spare
        // capacity does not matter; values are compared with equals and must be non-null.
        OG2 unknownFields = (OG2) obj;
        int count = this.count;
        if (count == unknownFields.count) {
            int[] tags = this.tags;
            int[] otherTags = unknownFields.tags;
            for (int index = 0; index < count; index++) {
                if (tags[index] != otherTags[index]) {
                    return false;
                }
            }
            Object[] values = this.values;
            Object[] otherValues = unknownFields.values;
            for (int index = 0; index < count; index++) {
                if (!values[index].equals(otherValues[index])) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Uses the same first count entries as equals, so equal instances hash alike. With count
        // 0, countHash is 527*31 = 16337, combinedHash is (16337+17)*31 = 506974, and the result
        // is 506974+17 = 506991.
        int valuesHash = 17;
        int count = this.count;
        int countHash = (527 + count) * 31;
        int[] tags = this.tags;
        int tagsHash = 17;
        for (int index = 0; index < count; index++) {
            tagsHash = (tagsHash * 31) + tags[index];
        }
        int combinedHash = (countHash + tagsHash) * 31;
        Object[] objectList = this.values;
        for (int index = 0; index < count; index++) {
            valuesHash = (valuesHash * 31) + objectList[index].hashCode();
        }
        return combinedHash + valuesHash;
    }
}
