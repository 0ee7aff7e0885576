/*
 * UTF-8 helpers sharing one validator picked when the class loads: a validity check, packers that
 * fold the trailing bytes of an unfinished sequence into one int, and a count of the UTF-8 bytes a
 * String needs.
 */
package app.core;

public abstract class Utf8Utils {
    /**
     * Utf8Validator(1) is used only when both UnsafeAccess checks pass and the platform is not
     * Android; otherwise Utf8Validator(0) is used.
     */
    public static final ItemRunner runner = UnsafeAccess.hasArrayAccess && UnsafeAccess.hasMemoryAccess && !PlatformCheck.isAndroid() ? new Utf8Validator(1) : new Utf8Validator(0);

    public static int partialUtf8Length(byte[] bytes, int i, int i2) {
        byte b = bytes[i - 1];
        int i3 = i2 - i;
        // The byte at i - 1 leads and i2 - i bytes follow; 0, 1 or 2 are handled, more raises
        // AssertionError, and a lone lead byte above -12 gives -1.
        if (i3 != 0) {
            if (i3 != 1) {
                if (i3 == 2) {
                    return threeByteCodePoint(b, bytes[i], bytes[i + 1]);
                }
                throw new AssertionError();
            }
            return twoByteCodePoint(b, bytes[i]);
        }
        return b > -12 ? -1 : b;
    }

    public static boolean isValidUtf8(byte[] bytes, int i, int i2) {
        return runner.partialValidate(bytes, i, i2) == 0;
    }

    public static int threeByteCodePoint(int i, int i2, int i3) {
        return (i > -12 || i2 > -65 || i3 > -65) ? -1 : (i ^ (i2 << 8)) ^ (i3 << 16);
    }

    public static int twoByteCodePoint(int i, int i2) {
        return (i > -12 || i2 > -65) ? -1 : i ^ (i2 << 8);
    }

    public static int utf8Length(String str) {
        int length = str.length();
        int i = 0;
        int i2 = 0;
        while (i2 < length && str.charAt(i2) < 128) {
            i2++;
        }
        int i3 = length;
        while (true) {
            if (i2 >= length) {
                break;
            }
            char ch = str.charAt(i2);
            if (ch < 2048) {
                // (127 - ch) >>> 31 is 1 exactly when ch exceeds 127, so 'é' (233) adds 1 and
                // takes 2 bytes.
                i3 += (127 - ch) >>> 31;
                i2++;
            } else {
                int length2 = str.length();
                while (i2 < length2) {
                    char ch2 = str.charAt(i2);
                    if (ch2 < 2048) {
                        i += (127 - ch2) >>> 31;
                    } else {
                        i += 2;
                        // A surrogate pair adds 2 bytes to its two chars, 4 in all, and the low
                        // half is skipped; an unpaired surrogate throws.
                        if (55296 <= ch2 && ch2 <= 57343) {
                            if (Character.codePointAt(str, i2) < 65536) {
                                throw new UnpairedSurrogateException(i2, length2);
                            }
                            i2++;
                        }
                    }
                    i2++;
                }
                i3 += i;
            }
        }
        // The total is an int, so overflow wraps below length; the message adds 2^32 to show the
        // true count.
        if (i3 >= length) {
            return i3;
        }
        throw new IllegalArgumentException("UTF-8 length does not fit in int: " + (i3 + 4294967296L));
    }
}
