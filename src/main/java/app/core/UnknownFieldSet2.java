/*
 * Keeps wire-format fields as raw tags and values in parallel, growable arrays, and can size,
 * write, compare and hash them. Each tag's wire type decides how its value is sized in
 * getSerializedSize and written in writeTo, and groups nest another set recursively. storeField
 * appends only while the set is mutable, and the computed size is cached.
 */
package app.core;

import java.io.IOException;
import java.util.Arrays;

public final class UnknownFieldSet2 {
    /**
     * A shared empty instance; it is immutable, so storing into it throws
     * UnsupportedOperationException.
     */
    public static final UnknownFieldSet2 EMPTY = new UnknownFieldSet2(0, new int[0], new Object[0], false);
    /**
     * Only the first count slots of tags and values are in use; after growth the arrays may be
     * longer.
     */
    public int count;
    public int[] tags;
    public Object[] values;
    public boolean mutable;

    /**
     * -1 means not yet computed. storeField does not reset it, so a size read before later stores
     * keeps returning the earlier value.
     */
    public int memoizedSize;

    public UnknownFieldSet2(int count, int[] tags, Object[] values, boolean mutable) {
        this.memoizedSize = -1;
        this.count = count;
        this.tags = tags;
        this.values = values;
        this.mutable = mutable;
    }

    /**
     * Grows both arrays together to at least minCapacity, using one and a half times count when
     * that is enough and never fewer than 8 slots. With count 10 and 10 slots, asking for 11 gives
     * 15; with an empty set, asking for 1 gives 8.
     */
    public final void ensureCapacity(int minCapacity) {
        int[] tags = this.tags;
        if (minCapacity > tags.length) {
            int count = this.count;
            int grown = count / 2 + count;
            if (grown >= minCapacity) {
                minCapacity = grown;
            }

            if (minCapacity < 8) {
                minCapacity = 8;
            }

            this.tags = Arrays.copyOf(tags, minCapacity);
            this.values = Arrays.copyOf(this.values, minCapacity);
        }
    }

    public final int getSerializedSize() {
        int memoized = this.memoizedSize;
        if (memoized != -1) {
            return memoized;
        } else {
            int size = 0;

            for (int index = 0; index < this.count; ++index) {
                int tag = this.tags[index];
                // the low three bits hold the wire type, the rest the field number
                int fieldNumber = tag >>> 3;
                // A stored end-group tag (4) or an unknown wire type is treated as malformed and
                // throws IllegalStateException.
                switch (tag & 7) {
                    case 0:
                        size += SH.Y0(fieldNumber, (Long) this.values[index]);
                        break;
                    case 1:
                        ((Long) this.values[index]).longValue();
                        // The value is unboxed but its number is unused; this size depends only on
                        // fieldNumber, as it does for type 5.
                        size += SH.K0(fieldNumber);
                        break;
                    case 2:
                        size += SH.F0(fieldNumber, (ru) this.values[index]);
                        break;
                    case 3:
                        // A group counts SH.V0 twice, matching the start and end markers that
                        // writeTo emits, plus the nested set's own size.
                        size += SH.V0(fieldNumber) * 2 + ((UnknownFieldSet2) this.values[index]).getSerializedSize();
                        break;
                    case 4:
                    default:
                        throw new IllegalStateException(MessageCatalog.malformedMessage());
                    case 5:
                        ((Integer) this.values[index]).intValue();
                        size += SH.J0(fieldNumber);
                }
            }

            // Later calls return this cached value without rescanning the fields.
            this.memoizedSize = size;
            return size;
        }
    }

    /**
     * Appends one tag and value at index count, growing the arrays first. An immutable set throws
     * UnsupportedOperationException and stays unchanged.
     */
    public final void storeField(int tag, Object value) {
        if (this.mutable) {
            this.ensureCapacity(this.count + 1);
            this.tags[this.count] = tag;
            this.values[this.count] = value;
            ++this.count;
        } else {
            throw new UnsupportedOperationException();
        }
    }

    public final void writeTo(SearchExpandListener output) throws IOException {
        // An empty set writes nothing.
        if (this.count != 0) {
            output.getClass();

            for (int index = 0; index < this.count; ++index) {
                int tag = this.tags[index];
                Object value = this.values[index];
                int fieldNumber = tag >>> 3;
                switch (tag & 7) {
                    case 0:
                        output.writeUInt64(fieldNumber, (Long) value);
                        break;
                    case 1:
                        output.writeFixed64(fieldNumber, (Long) value);
                        break;
                    case 2:
                        output.writeBytes(fieldNumber, (ru) value);
                        break;
                    case 3:
                        // A group is written as a start marker, the nested set and an end marker,
                        // through the output's writer cast to SH.
                        SH stream = (SH) output.writer;
                        stream.p1(fieldNumber, 3);
                        ((UnknownFieldSet2) value).writeTo(output);
                        stream.p1(fieldNumber, 4);
                        break;
                    case 4:
                        // A stored end-group entry is malformed here too, but this path throws
                        // RuntimeException rather than IllegalStateException.
                        throw new RuntimeException(MessageCatalog.malformedMessage());
                    case 5:
                        output.writeFixed32(fieldNumber, (Integer) value);
                        break;
                    default:
                        throw new RuntimeException(MessageCatalog.malformedMessage());
                }
            }

        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        } else if (!(other instanceof UnknownFieldSet2)) {
            return false;
        } else {
            UnknownFieldSet2 that = (UnknownFieldSet2) other;
            int count = this.count;
            // Only the first count entries are compared, so spare capacity does not affect
            // equality. Values are compared with equals and must not be null.
            if (count == that.count) {
                int[] tags = this.tags;
                int[] otherTags = that.tags;

                for (int index = 0; index < count; ++index) {
                    if (tags[index] != otherTags[index]) {
                        return false;
                    }
                }

                Object[] values = this.values;
                Object[] otherValues = that.values;
                count = this.count;

                for (int index = 0; index < count; ++index) {
                    if (!values[index].equals(otherValues[index])) {
                        return false;
                    }
                }

                return true;
            }

            return false;
        }
    }

    @Override
    public int hashCode() {
        int count = this.count;
        // Mixes count, tags and values, reading only the first count entries just as equals does.
        // For an empty set, (527 * 31 + 17) * 31 + 17 gives 506991.
        int result = (count + 527) * 31;
        int[] tags = this.tags;
        int tagsHash = 17;

        for (int index = 0; index < count; ++index) {
            tagsHash = tagsHash * 31 + tags[index];
        }

        result = (result + tagsHash) * 31;
        Object[] values = this.values;
        int valuesHash = 17;

        for (int index = 0; index < this.count; ++index) {
            valuesHash = valuesHash * 31 + values[index].hashCode();
        }

        return result + valuesHash;
    }
}
