/*
 * Exposes the PRIMARY and SECONDARY FontWeight2 values as static fields.
 */
package app.core;

public abstract class ConstantsHolder
{
    public static final FontWeight2 primary;
    public static final FontWeight2 secondary;

    static {
        primary = FontWeight2.PRIMARY;
        secondary = FontWeight2.SECONDARY;
    }
}
