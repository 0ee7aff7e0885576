package app.core;

import app.core.uK;

/**
 * Builds five uK values once at class load, each from a fixed int, a field of ComposeLambdaSwitch
 * or ScreenContent4 and false, then shared by all readers.
 */
public abstract class ChallengeKeys {
    public static final uK keyA;
    public static final uK keyB;
    public static final uK keyC;
    public static final uK keyD;
    public static final uK keyE;
    
    static {
        keyA = new uK(-1653187567, ComposeLambdaSwitch.challengeA, false);
        keyB = new uK(1541024100, ComposableLambdas2.challengeB, false);
        keyC = new uK(-454925363, ScreenContent4.challengeC, false);
        keyD = new uK(-1539521286, ComposeLambdaSwitch.challengeD, false);
        keyE = new uK(-671651467, ScreenContent4.challengeE, false);
    }
}
