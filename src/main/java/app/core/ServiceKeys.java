/*
 * Builds six uK values once at class load, each from a fixed int, a field of ScreenContent4 or
 * ComposeLambdaSwitch and false, held as shared static instances.
 */
package app.core;

import app.core.uK;

public abstract class ServiceKeys {
    public static final uK keyA;
    public static final uK keyB;
    public static final uK keyC;
    public static final uK keyD;
    public static final uK keyE;
    public static final uK keyF;
    
    static {
        keyA = new uK(1818002180, ScreenContent4.serviceA, false);
        keyB = new uK(-336917013, ComposeLambdaSwitch.serviceB, false);
        keyC = new uK(-1068057680, ComposeLambdaSwitch.serviceC, false);
        keyD = new uK(-1107782469, ScreenContent4.serviceD, false);
        keyE = new uK(572190389, ComposeLambdaSwitch.serviceE, false);
        keyF = new uK(-2132014159, ComposeLambdaSwitch.serviceF, false);
    }
}
