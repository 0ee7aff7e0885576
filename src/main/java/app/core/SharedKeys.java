/*
 * Creates two shared uK values at class load from fixed ints and ComposeLambdaSwitch fields.
 */
package app.core;

import app.core.uK;

public abstract class SharedKeys {
    public static final uK primary;
    public static final uK secondary;
    
    static {
        primary = new uK(354221475, ComposeLambdaSwitch.sharedPrimary, false);
        secondary = new uK(1060912744, ComposeLambdaSwitch.sharedSecondary, false);
    }
}
