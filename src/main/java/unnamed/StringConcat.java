/*
 * Static helpers that append several strings to a StringBuilder in one call. Some return the
 * builder's whole content as a String, one returns the builder itself, and one returns nothing.
 * The XmlSerialNameAnnotation.toString method builds its text through appendTwo. Every helper
 * changes the builder it is given.
 */
package unnamed;

public abstract class StringConcat {

    /**
     * The returned String includes whatever the builder held before. For example, a builder
     * holding "a" with "b" and "c" returns "abc".
     */
    public static String appendTwo(StringBuilder stringBuilder, String first, String second) {
        stringBuilder.append(first);
        stringBuilder.append(second);
        return stringBuilder.toString();
    }

    public static String appendFour(StringBuilder stringBuilder, String first, String second, String third, String fourth) {
        stringBuilder.append(first);
        stringBuilder.append(second);
        stringBuilder.append(third);
        stringBuilder.append(fourth);
        return stringBuilder.toString();
    }

    /**
     * Unlike the other helpers, this one returns the builder, so the caller can keep appending to
     * it. For example, start "x" with "1", "2", "3" and "4" gives a builder holding "x1234".
     */
    public static StringBuilder buildFour(String start, String first, String second, String third, String fourth) {
        return new StringBuilder(start).append(first).append(second).append(third).append(fourth);
    }

    /**
     * The result is left only in the caller's builder, and nothing is returned.
     */
    public static void appendFourTo(StringBuilder stringBuilder, String first, String second, String third, String fourth) {
        stringBuilder.append(first);
        stringBuilder.append(second);
        stringBuilder.append(third);
        stringBuilder.append(fourth);
    }

    /**
     * Appends a float and a closing character, then returns all of the builder's content.
     */
    public static String appendFloatClose(StringBuilder stringBuilder, float value, char close) {
        // The float is appended in Java's standard float text form. For example, a builder holding
        // "w=" with 1.5f and ')' returns "w=1.5)".
        stringBuilder.append(value);
        stringBuilder.append(close);
        return stringBuilder.toString();
    }

}
