/*
 * Reads one protobuf field the message schema does not declare and records it, under a rebuilt
 * tag, in the message's unknown-field set. The standard wire format is decoded from the current
 * tag. A group is read by calling this method again for each nested field until the matching
 * end-group tag. The other two methods mark the set frozen, or replace the shared default set with
 * a fresh one before anything writes to it.
 */
package app.core;

import app.core.KR0;
import app.core.OG2;
import app.core.QH;
import app.core.rC0;
import app.core.tu;
import app.core.yE;

public final class UnknownFieldsParser {
    /**
     * Returns false only for an end-group tag, which is how the group loop below knows to stop,
     * and true after storing any other field. Example: tag 26 gives field number 3 and wire type
     * 2, so the bytes are stored under 3 << 3 | 2, which is 26 again.
     */
    public static boolean parseUnknownField(Object unknownFields, QH reader) {
        try {
            int tag = reader.b;
            int fieldNumber = tag >>> 3;
            int wireType = tag & 7;
            yE input = (yE) reader.e;
            // Wire types 0, 1, 2, 3, 4 and 5 are handled. Wire types 6 and 7 reach default and
            // throw KR0.c().
            switch (wireType) {
                case 0: {
                    reader.V(0);
                    long value = input.z();
                    ((OG2) unknownFields).d(fieldNumber << 3, value);
                    return true;
                }
                case 1: {
                    reader.V(1);
                    long value = input.w();
                    ((OG2) unknownFields).d(fieldNumber << 3 | 1, value);
                    return true;
                }
                case 2: {
                    tu bytes = reader.o();
                    ((OG2) unknownFields).d(fieldNumber << 3 | 2, bytes);
                    return true;
                }
                case 3: {
                    // Reads a nested group until its end-group tag.
                    OG2 group = OG2.c();
                    int groupTag = fieldNumber << 3;
                    int endGroupTag = groupTag | 4;
                    // The loop stops when e() returns Integer.MAX_VALUE or when a nested call
                    // reads an end-group tag. Fields in between are stored into the group, not
                    // into the outer set.
                    while (reader.e() != Integer.MAX_VALUE && parseUnknownField(group, reader)) {
                    }
                    // Example: field 5 opens with tag 43 (5 << 3 | 3), so the group must close
                    // with tag 44. Any other closing tag, or running out of tags, throws.
                    if (endGroupTag != reader.b) {
                        throw new KR0("Protocol message end-group tag did not match expected tag.");
                    }
                    // The finished group is frozen the same way markUnknownFieldsImmutable freezes
                    // a message's set.
                    group.e = false;
                    ((OG2) unknownFields).d(groupTag | 3, group);
                    return true;
                }
                case 4:
                    return false;
                case 5: {
                    reader.V(5);
                    int value = input.v();
                    ((OG2) unknownFields).d(fieldNumber << 3 | 5, value);
                    return true;
                }
                default:
                    throw KR0.c();
            }
        } catch (Throwable thrown) {
            // Any failure, KR0 included, propagates unchanged instead of being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any exception, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static void markUnknownFieldsImmutable(Object obj) {
        ((rC0) obj).unknownFields.e = false;
    }

    public static OG2 getUnknownFields(Object obj) {
        rC0 generatedMessageV3 = (rC0) obj;
        // The comparison is by identity. A message still holding the shared OG2.f set gets its own
        // set, so writes do not land in the shared one.
        if (generatedMessageV3.unknownFields == OG2.f) {
            generatedMessageV3.unknownFields = OG2.c();
        }
        return generatedMessageV3.unknownFields;
    }
}
