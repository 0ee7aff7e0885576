/*
 * Holds a zero constant and a check that is true for a null BorderState or for one whose kind
 * matches 5 or 3 under yR0.I.
 */
package app.core;

import app.core.yR0;

public abstract class ContentTypeChecks {
    public static final int ZERO;
    
    static {
        ZERO = 0;
        // reading the field makes sure ContentTypeConstants is initialised first
        int initial = ContentTypeConstants.INITIAL;
    }
    
    /**
     * The instanceof test is false only for null, which falls through to the last return and
     * yields true.
     */
    public static final boolean isBorderOrNull(final BorderState borderState) {
        boolean tag = false;
        if (borderState instanceof BorderState) {
            if (yR0.I(borderState.kind, 5) || yR0.I(borderState.kind, 3)) {
                tag = true;
            }
            return tag;
        }
        return borderState == null;
    }
}
