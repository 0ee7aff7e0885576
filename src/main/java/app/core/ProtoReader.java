/*
 * Decodes protocol-buffer wire data from a slice of a byte array: tags, varints, little-endian
 * fixed-width numbers, and length-prefixed strings and byte blocks. Every read advances bufferPos
 * toward bufferEnd. bufferEnd is pulled in to the current limit, so a nested message cannot read
 * past its own length. p() pushes a limit and returns the old one, which the caller later hands to
 * n() to restore it. Decoding failures are KR0 exceptions, rethrown unchecked through sneakyThrow
 * where the signature does not declare them.
 */
package app.core;

import java.util.Arrays;

public final class ProtoReader extends yE {
    /**
     * Shared with the caller; only indices from bufferStart up to bufferEnd are read.
     */
    public final byte[] buffer;

    /**
     * Absolute index in buffer of the next byte to read.
     */
    public int bufferPos;

    /**
     * Absolute index one past the last readable byte, lowered while a limit is in force.
     */
    public int bufferEnd;

    /**
     * Bytes between the limit and the real end, hidden from bufferEnd until applyCurrentLimit adds
     * them back.
     */
    public int bufferSizeAfterLimit;

    /**
     * Tag most recently returned by G(), or 0 at end of input; b() checks it against an expected
     * end-group tag.
     */
    public int lastTag;

    /**
     * Limit measured from bufferStart, on the same scale as f(); Integer.MAX_VALUE means no limit.
     */
    public int currentLimit = Integer.MAX_VALUE;

    public final int bufferStart;

    /**
     * The readable region is buffer[offset, offset + len); positions from f() count from offset,
     * so a reader over bytes 10 to 19 reports 0 before its first read.
     */
    public ProtoReader(byte[] buffer, int offset, int len, boolean isImmutable) {
        this.buffer = buffer;
        this.bufferEnd = len + offset;
        this.bufferPos = offset;
        this.bufferStart = offset;
    }

    @Override
    public int A() {
        return readRawLittleEndian32();
    }

    @Override
    public long B() {
        return readRawLittleEndian64();
    }

    @Override
    public int C() {
        return yE.d(readRawVarint32());
    }

    @Override
    public long D() {
        return yE.e(readRawVarint64());
    }

    @Override
    public String E() {
        try {
            int size = readRawVarint32();
            String result;
            // A positive size must fit in the bytes left before bufferEnd, which a limit may have
            // lowered; for example, a size byte 03 followed by three bytes decodes those three
            // with bR0.a and moves bufferPos forward by 4 in all.
            if (size > 0 && size <= (this.bufferEnd - this.bufferPos)) {
                result = new String(this.buffer, this.bufferPos, size, bR0.a);
                this.bufferPos += size;
            } else if (size == 0) {
                result = "";
            } else {
                // A negative size throws KR0.e(), and a size past the readable end throws KR0.g().
                if (size < 0)
                    throw KR0.e();
                throw KR0.g();
            }
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public String F() {
        try {
            int size = readRawVarint32();
            String result;
            if (size > 0 && size <= (this.bufferEnd - this.bufferPos)) {
                // Same framing as E(), but the bytes go through aI2.a.d instead of a String
                // constructor.
                result = aI2.a.d(this.buffer, this.bufferPos, size);
                this.bufferPos += size;
            } else if (size == 0) {
                result = "";
            } else {
                // Size 0 was handled above, so this test catches only negative sizes.
                if (size <= 0)
                    throw KR0.e();
                throw KR0.g();
            }
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public int G() {
        try {
            // At the end of the readable region, including a pushed limit, this sets lastTag to 0
            // and returns 0 instead of reading.
            if (g()) {
                this.lastTag = 0;
                return 0;
            }
            this.lastTag = readRawVarint32();
            // The field number sits above the low three bits and field 0 is invalid, so a tag of
            // 0x08 passes as field 1 while 0x05 throws KR0.a().
            if (this.lastTag >>> 3 == 0)
                throw KR0.a();
            return this.lastTag;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public int H() {
        return readRawVarint32();
    }

    @Override
    public long J() {
        return readRawVarint64();
    }

    public final int readRawLittleEndian32() {
        try {
            int pos = this.bufferPos;
            // Needs four bytes before bufferEnd; otherwise KR0.g() is thrown without moving
            // bufferPos.
            if (this.bufferEnd - pos < 4)
                throw KR0.g();
            this.bufferPos = pos + 4;
            byte[] buffer = this.buffer;
            // Masking with 0xFF stops sign extension; bytes 01 02 03 04 give 0x04030201.
            return buffer[pos] & 0xFF | (buffer[pos + 1] & 0xFF) << 8 | (buffer[pos + 2] & 0xFF) << 16 | (buffer[pos + 3] & 0xFF) << 24;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final long readRawLittleEndian64() {
        try {
            int pos = this.bufferPos;
            if (this.bufferEnd - pos < 8)
                throw KR0.g();
            this.bufferPos = pos + 8;
            byte[] buffer = this.buffer;
            return buffer[pos] & 0xFFL | (buffer[pos + 1] & 0xFFL) << 8L | (buffer[pos + 2] & 0xFFL) << 16L | (buffer[pos + 3] & 0xFFL) << 24L | (buffer[pos + 4] & 0xFFL) << 32L | (buffer[pos + 5] & 0xFFL) << 40L | (buffer[pos + 6] & 0xFFL) << 48L | (buffer[pos + 7] & 0xFFL) << 56L;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final int readRawVarint32() {
        int pos = this.bufferPos;
        int end = this.bufferEnd;
        // An empty region falls to the slow path, which throws KR0.g().
        if (end != pos) {
            int next = pos + 1;
            byte[] buffer = this.buffer;
            byte first = buffer[pos];
            // A non-negative first byte has no continuation bit and is the whole value.
            if (first >= 0) {
                this.bufferPos = next;
                return first;
            }
            // The unrolled path runs only when at least ten bytes remain from pos, so it needs no
            // bounds checks; shorter tails use the slow path even for short values.
            if (end - next >= 9) {
                int tempPos = pos + 2;
                // Each stage XORs in the next byte shifted 7 bits further, and the sign of the
                // running value tells whether the varint ends at that byte; for bytes AC 02, x7 is
                // 0xFFFFFEAC, negative, and XOR with 0xFFFFFF80 leaves 300, with bufferPos moved
                // by 2.
                int x7 = buffer[next] << 7 ^ first;
                int result;
                if (x7 < 0) {
                    result = x7 ^ 0xFFFFFF80;
                } else {
                    int nextPos = pos + 3;
                    int x14 = buffer[tempPos] << 14 ^ x7;
                    if (x14 < 0) {
                        tempPos = pos + 4;
                        int x21 = x14 ^ buffer[nextPos] << 21;
                        if (x21 >= 0) {
                            nextPos = pos + 5;
                            byte last = buffer[tempPos];
                            result = x21 ^ last << 28 ^ 0xFE03F80;
                            // Only the low 32 bits matter here, so bytes after the fifth are
                            // consumed but not added into result.
                            if (last < 0) {
                                // Skip the remaining continuation bytes of an over-long encoding
                                tempPos = pos + 6;
                                if (buffer[nextPos] < 0) {
                                    nextPos = pos + 7;
                                    if (buffer[tempPos] >= 0) {
                                        tempPos = nextPos;
                                    } else {
                                        tempPos = pos + 8;
                                        if (buffer[nextPos] < 0) {
                                            nextPos = pos + 9;
                                            if (buffer[tempPos] >= 0) {
                                                tempPos = nextPos;
                                            } else {
                                                pos += 10;
                                                if (buffer[nextPos] < 0) {
                                                    // Ten bytes that all carry the high bit send control
                                                    // to the slow path, which rereads from the unchanged
                                                    // bufferPos and throws KR0.d().
                                                    return (int)readRawVarint64SlowPath();
                                                }
                                                tempPos = pos;
                                            }
                                        }
                                    }
                                }
                            } else {
                                tempPos = nextPos;
                            }
                        } else {
                            result = 0xFFE03F80 ^ x21;
                        }
                    } else {
                        result = x14 ^ 0x3F80;
                        tempPos = nextPos;
                    }
                }
                this.bufferPos = tempPos;
                return result;
            }
        }
        // The cast keeps the low 32 bits of the 64-bit slow-path value.
        return (int)readRawVarint64SlowPath();
    }

    public final long readRawVarint64() {
        int pos = this.bufferPos;
        int end = this.bufferEnd;
        if (end != pos) {
            int next = pos + 1;
            byte[] buffer = this.buffer;
            byte first = buffer[pos];
            if (first >= 0) {
                this.bufferPos = next;
                return first;
            }
            // Same unrolled scheme as readRawVarint32, carried through ten bytes for a full 64-bit
            // value.
            if (end - next >= 9) {
                int tempPos = pos + 2;
                int x7 = buffer[next] << 7 ^ first;
                long result;
                if (x7 < 0) {
                    result = x7 ^ 0xFFFFFF80;
                } else {
                    int thirdPos = pos + 3;
                    int x14 = buffer[tempPos] << 14 ^ x7;
                    if (x14 >= 0) {
                        result = x14 ^ 0x3F80;
                        tempPos = thirdPos;
                    } else {
                        int nextPos = pos + 4;
                        int x21 = x14 ^ buffer[thirdPos] << 21;
                        if (x21 >= 0) {
                            tempPos = pos + 5;
                            long x28 = x21 ^ (long) buffer[nextPos] << 28;
                            long positiveMask;
                            if (x28 < 0L) {
                                nextPos = pos + 6;
                                long x35 = x28 ^ (long) buffer[tempPos] << 35;
                                long negativeMask;
                                if (x35 < 0L) {
                                    negativeMask = -34093383808L;
                                    result = negativeMask ^ x35;
                                    tempPos = nextPos;
                                } else {
                                    tempPos = pos + 7;
                                    x28 = x35 ^ (long) buffer[nextPos] << 42;
                                    if (x28 >= 0L) {
                                        positiveMask = 4363953127296L;
                                        result = positiveMask ^ x28;
                                    } else {
                                        nextPos = pos + 8;
                                        x35 = x28 ^ (long) buffer[tempPos] << 49;
                                        if (x35 >= 0L) {
                                            tempPos = pos + 9;
                                            result = x35 ^ (long) buffer[nextPos] << 56 ^ 0xFE03F80FE03F80L;
                                            // A negative result after nine bytes means the ninth
                                            // had its high bit set, so a tenth byte is consumed;
                                            // if that one also continues, the slow path rereads
                                            // and throws KR0.d().
                                            if (result < 0L) {
                                                pos += 10;
                                                if (buffer[tempPos] < 0L) {
                                                    return readRawVarint64SlowPath();
                                                }
                                                tempPos = pos;
                                            }
                                        } else {
                                            negativeMask = -558586000294016L;
                                            result = negativeMask ^ x35;
                                            tempPos = nextPos;
                                        }
                                    }
                                }
                            } else {
                                positiveMask = 266354560L;
                                result = positiveMask ^ x28;
                            }
                        } else {
                            result = 0xFFE03F80 ^ x21;
                            tempPos = nextPos;
                        }
                    }
                }
                this.bufferPos = tempPos;
                return result;
            }
        }
        return readRawVarint64SlowPath();
    }

    public final long readRawVarint64SlowPath() {
        try {
            // Adds 7 bits per byte, lowest group first, for at most ten bytes (shifts 0 to 63), so
            // bytes AC 02 give 0x2C | 2 << 7 = 300; running out of input throws KR0.g(), and ten
            // continuation bytes throw KR0.d().
            long result = 0L;
            int shift;
            for (shift = 0; shift < 64; shift += 7) {
                int pos = this.bufferPos;
                if (pos == this.bufferEnd)
                    throw KR0.g();
                this.bufferPos = pos + 1;
                byte b = this.buffer[pos];
                result |= (long) (b & 0x7F) << shift;
                if ((b & 0x80) == 0)
                    return result;
            }
            throw KR0.d();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Restores bytes hidden by an earlier limit, then hides any past currentLimit; with
     * bufferStart 0, end 100 and limit 30, bufferEnd becomes 30 and bufferSizeAfterLimit 70, and a
     * later limit of Integer.MAX_VALUE puts bufferEnd back at 100.
     */
    public final void applyCurrentLimit() {
        this.bufferEnd += this.bufferSizeAfterLimit;
        int bufferEndAbsolutePosition = this.bufferEnd - this.bufferStart;
        if (bufferEndAbsolutePosition > this.currentLimit) {
            this.bufferSizeAfterLimit = bufferEndAbsolutePosition - this.currentLimit;
            this.bufferEnd -= this.bufferSizeAfterLimit;
        } else {
            this.bufferSizeAfterLimit = 0;
        }
    }

    @Override
    public void b(int expectedEndTag) throws KR0 {
        if (this.lastTag != expectedEndTag)
            throw new KR0("Protocol message end-group tag did not match expected tag.");
    }

    @Override
    public int f() {
        // Counts bytes consumed since bufferStart, on the same scale that currentLimit uses.
        return this.bufferPos - this.bufferStart;
    }

    @Override
    public boolean g() {
        // Also true at a pushed limit, not only at the real end of the slice.
        return (this.bufferPos == this.bufferEnd);
    }

    @Override
    public void n(int byteLimit) {
        // Restores a limit, normally the value p() returned, and recomputes bufferEnd.
        this.currentLimit = byteLimit;
        applyCurrentLimit();
    }

    @Override
    public int p(int byteLimit) throws KR0 {
        // byteLimit counts from the current position and is made absolute, so with f() at 10, p(5)
        // sets currentLimit to 15 and returns the previous limit.
        if (byteLimit < 0)
            throw KR0.e();
        byteLimit += f();
        // A sum that overflows int wraps negative and throws KR0.f().
        if (byteLimit < 0)
            throw KR0.f();
        int oldLimit = this.currentLimit;
        // A nested limit may not reach past the enclosing one.
        if (byteLimit > oldLimit)
            throw KR0.g();
        this.currentLimit = byteLimit;
        applyCurrentLimit();
        return oldLimit;
    }

    @Override
    public boolean q() {
        // Any nonzero varint, read at 64 bits, counts as true.
        return (readRawVarint64() != 0L);
    }

    @Override
    public qu r() {
        try {
            byte[] bytes;
            int size = readRawVarint32();
            byte[] buffer = this.buffer;
            // The fast path hands tu.n the in-buffer range and moves past it; size 0 returns the
            // shared tu.l.
            if (size > 0 && size <= (this.bufferEnd - this.bufferPos)) {
                qu result = tu.n(buffer, this.bufferPos, size);
                this.bufferPos += size;
                return result;
            }
            if (size == 0)
                return tu.l;
            if (size > 0 && size <= (this.bufferEnd - this.bufferPos)) {
                int tempPos = this.bufferPos;
                bytes = Arrays.copyOfRange(buffer, tempPos, size + tempPos);
                this.bufferPos += size;
            } else if (size > 0) {
                throw KR0.g();
            } else {
                if (size != 0)
                    throw KR0.e();
                bytes = bR0.b;
            }
            qu empty = tu.l;
            return new qu(bytes);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public double t() {
        // Reinterprets the eight little-endian bytes as an IEEE 754 double.
        return Double.longBitsToDouble(readRawLittleEndian64());
    }

    @Override
    public int u() {
        return readRawVarint32();
    }

    @Override
    public int v() {
        return readRawLittleEndian32();
    }

    @Override
    public long w() {
        return readRawLittleEndian64();
    }

    @Override
    public float x() {
        // Reinterprets the four little-endian bytes as an IEEE 754 float.
        return Float.intBitsToFloat(readRawLittleEndian32());
    }

    @Override
    public int y() {
        return readRawVarint32();
    }

    @Override
    public long z() {
        return readRawVarint64();
    }

    // Rethrows checked decoding exceptions from methods that do not declare them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The RuntimeException return type lets callers write throw sneakyThrow(...), so the
        // compiler sees each catch block end; the cast is erased, so the original Throwable
        // propagates unchanged.
        throw (T) thrown;
    }
}
