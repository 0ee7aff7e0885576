/*
 * Wraps a byte read as unsigned 0 to 255 for ordering and text, while equals and hashCode use the
 * raw signed byte.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class UnsignedByte implements Comparable {
    public final byte value;

    public UnsignedByte(byte b) {
        this.value = b;
    }

    public static String toUnsignedString(byte b) {
        // Masking with 255 maps -1 to 255 and -128 to 128.
        return String.valueOf(b & 255);
    }

    @Override
    public final int compareTo(Object obj) {
        byte b = ((UnsignedByte) obj).value;
        // Masking before the comparison puts byte -1 (255) after 127.
        return Intrinsics.compare(this.value & 255, b & 255);
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof UnsignedByte) && this.value == ((UnsignedByte) obj).value;
    }

    @Override
    public final int hashCode() {
        return this.value;
    }

    @Override
    public final String toString() {
        return toUnsignedString(this.value);
    }
}
