/*
 * Wraps one long code with value equality, a matching hash and a readable string, and defines a
 * few shared constants. Its static initializer runs a fixed sequence of ColorResources.keyOf and
 * StringResolver.keysOf calls the first time the class is initialized, storing only some keyOf
 * results in the CODE_ constants and discarding the rest. codesEqual lets callers compare raw long
 * codes without creating KeyCode objects.
 */
package app.core;

public final class KeyCode {
    /**
     * NONE is an int, unlike the long CODE_ constants, and is set to 0 in the static block.
     */
    public static final int NONE;
    public static final long CODE_4;
    public static final long CODE_8;
    public static final long CODE_9;
    public static final long CODE_10;
    public static final long CODE_11;
    public static final long CODE_12;
    public static final long CODE_25;
    public static final long CODE_30;
    public static final long CODE_33;
    public static final long CODE_43;
    public static final long CODE_44;
    public static final long CODE_60;
    /**
     * The only instance state; equals, hashCode and toString all derive from it.
     */
    public final long code;

    static {
        // These statements run in exactly this order during class initialization; calls whose
        // result is not assigned are kept only for whatever the callee itself does, since their
        // return values are dropped.
        NONE = 0;
        ColorResources.keyOf(0);
        ColorResources.keyOf(1);
        ColorResources.keyOf(2);
        ColorResources.keyOf(3);
        CODE_4 = ColorResources.keyOf(4);
        // Every keysOf call in this block takes five ints and its return value is never kept.
        StringResolver.keysOf(259, 260, 261, 262, 263);
        StringResolver.keysOf(280, 281, 282, 283, 5);
        ColorResources.keyOf(6);
        // Constant suffixes don't follow the argument: CODE_8 holds keyOf(19), CODE_9 keyOf(20),
        // through CODE_12 holding keyOf(23).
        CODE_8 = ColorResources.keyOf(19);
        CODE_9 = ColorResources.keyOf(20);
        CODE_10 = ColorResources.keyOf(21);
        CODE_11 = ColorResources.keyOf(22);
        CODE_12 = ColorResources.keyOf(23);
        StringResolver.keysOf(268, 269, 270, 271, 24);
        StringResolver.keysOf(25, 26, 27, 28, 7);
        StringResolver.keysOf(8, 9, 10, 11, 12);
        StringResolver.keysOf(13, 14, 15, 16, 81);
        StringResolver.keysOf(69, 17, 70, 18, 29);
        StringResolver.keysOf(30, 31, 32, 33, 34);
        StringResolver.keysOf(35, 36, 37, 38, 39);
        StringResolver.keysOf(40, 41, 42, 43, 44);
        StringResolver.keysOf(45, 46, 47, 48, 49);
        StringResolver.keysOf(50, 51, 52, 53, 54);
        StringResolver.keysOf(55, 56, 57, 58, 59);
        ColorResources.keyOf(60);
        CODE_25 = ColorResources.keyOf(61);
        ColorResources.keyOf(62);
        ColorResources.keyOf(63);
        ColorResources.keyOf(64);
        ColorResources.keyOf(65);
        CODE_30 = ColorResources.keyOf(66);
        ColorResources.keyOf(67);
        ColorResources.keyOf(112);
        // Here the order runs downward, so keyOf(112) is called before CODE_33 takes keyOf(111).
        CODE_33 = ColorResources.keyOf(111);
        StringResolver.keysOf(113, 114, 115, 116, 117);
        StringResolver.keysOf(118, 119, 120, 121, 122);
        StringResolver.keysOf(123, 124, 277, 278, 279);
        StringResolver.keysOf(68, 71, 72, 76, 73);
        StringResolver.keysOf(74, 75, 77, 78, 79);
        ColorResources.keyOf(80);
        ColorResources.keyOf(82);
        ColorResources.keyOf(83);
        ColorResources.keyOf(84);
        CODE_43 = ColorResources.keyOf(92);
        CODE_44 = ColorResources.keyOf(93);
        StringResolver.keysOf(94, 95, 96, 97, 98);
        StringResolver.keysOf(99, 100, 101, 102, 103);
        StringResolver.keysOf(104, 105, 106, 107, 108);
        StringResolver.keysOf(109, 110, 188, 189, 190);
        StringResolver.keysOf(191, 192, 193, 194, 195);
        StringResolver.keysOf(196, 197, 198, 199, 200);
        StringResolver.keysOf(201, 202, 203, 125, 131);
        StringResolver.keysOf(132, 133, 134, 135, 136);
        StringResolver.keysOf(137, 138, 139, 140, 141);
        StringResolver.keysOf(142, 143, 144, 145, 146);
        StringResolver.keysOf(147, 148, 149, 150, 151);
        StringResolver.keysOf(152, 153, 154, 155, 156);
        ColorResources.keyOf(157);
        ColorResources.keyOf(158);
        ColorResources.keyOf(159);
        CODE_60 = ColorResources.keyOf(160);
        StringResolver.keysOf(161, 162, 163, 126, 127);
        StringResolver.keysOf(85, 86, 130, 87, 88);
        StringResolver.keysOf(89, 90, 128, 222, 129);
        StringResolver.keysOf(226, 272, 273, 274, 275);
        StringResolver.keysOf(91, 164, 165, 166, 167);
        StringResolver.keysOf(168, 169, 170, 171, 172);
        StringResolver.keysOf(173, 174, 175, 176, 177);
        StringResolver.keysOf(178, 179, 180, 181, 182);
        StringResolver.keysOf(183, 184, 185, 186, 187);
        StringResolver.keysOf(204, 205, 206, 207, 208);
        StringResolver.keysOf(209, 210, 211, 212, 213);
        StringResolver.keysOf(214, 215, 216, 217, 218);
        StringResolver.keysOf(219, 220, 221, 223, 224);
        StringResolver.keysOf(276, 225, 229, 230, 231);
        StringResolver.keysOf(232, 233, 234, 235, 236);
        StringResolver.keysOf(237, 238, 239, 240, 241);
        StringResolver.keysOf(242, 243, 244, 245, 246);
        StringResolver.keysOf(247, 248, 249, 250, 251);
        StringResolver.keysOf(252, 253, 254, 255, 256);
        StringResolver.keysOf(257, 258, 264, 265, 266);
        StringResolver.keysOf(267, 284, 285, 286, 287);
        ColorResources.keyOf(288);
    }

    public KeyCode(long j) {
        this.code = j;
    }

    /**
     * Compares raw codes directly, for callers that hold longs rather than KeyCode objects.
     */
    public static final boolean codesEqual(long j, long j2) {
        return j == j2;
    }

    @Override
    public final boolean equals(Object obj) {
        // Only another KeyCode with the same code is equal; null and other types fail the
        // instanceof test and give false.
        return (obj instanceof KeyCode) && this.code == ((KeyCode) obj).code;
    }

    @Override
    public final int hashCode() {
        // Folds the high 32 bits into the low 32 with XOR before truncating; for code 0x100000001,
        // j >>> 32 is 1, the XOR gives 0x100000000, and the int cast yields 0.
        long j = this.code;
        return (int) (j ^ (j >>> 32));
    }

    @Override
    public final String toString() {
        // For code 5 this returns "Key code: 5".
        return "Key code: " + this.code;
    }
}
