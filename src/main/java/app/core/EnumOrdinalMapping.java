/*
 * Fills, once at class load, a lookup from ordinal to switch case number, in an array sized by
 * what StringUtils.createArray(20) returns.
 */
package app.core;

public abstract class EnumOrdinalMapping {
    // Maps enum ordinals to the case numbers of a switch.
    public static final int[] ordinalMap = new int[StringUtils.createArray(20).length];

    static {
        // Each store has its own try, but only NoSuchFieldError is caught. An index past the
        // array's end throws ArrayIndexOutOfBoundsException out of class initialization, so the
        // array needs at least 20 slots.
        try {
            ordinalMap[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinalMap[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinalMap[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinalMap[3] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinalMap[4] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinalMap[5] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinalMap[6] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinalMap[7] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinalMap[8] = 9;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinalMap[9] = 10;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinalMap[10] = 11;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinalMap[11] = 12;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinalMap[12] = 13;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinalMap[13] = 14;
        } catch (NoSuchFieldError e) {
        }
        // From here the order is not sequential: ordinals 16, 15 and 14 get cases 15, 16 and 17,
        // and ordinals 19, 17 and 18 get cases 18, 19 and 20.
        try {
            ordinalMap[16] = 15;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinalMap[15] = 16;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinalMap[14] = 17;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinalMap[19] = 18;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinalMap[17] = 19;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinalMap[18] = 20;
        } catch (NoSuchFieldError e) {
        }
    }
}
