/*
 * Builds nine shared gE2 pairs once at class load, each from two constants; seven pair nB2 values
 * only, while two draw on KI2.
 */
package app.core;

public abstract class FieldPairs
{
    public static final gE2 E_TO_F;
    public static final gE2 K_TO_L;
    public static final gE2 C_TO_D;
    public static final gE2 A_TO_B;
    public static final gE2 OTHER_M_TO_N;
    public static final gE2 M_TO_N;
    public static final gE2 G_TO_H;
    public static final gE2 I_TO_J;
    public static final gE2 O_TO_OTHER_L;

    static
    {
        E_TO_F = new gE2(nB2.E, nB2.F);
        K_TO_L = new gE2(nB2.K, nB2.L);
        C_TO_D = new gE2(nB2.C, nB2.D);
        A_TO_B = new gE2(nB2.A, nB2.B);
        // Both members here come from KI2, unlike the nB2 constants paired in M_TO_N.
        OTHER_M_TO_N = new gE2(KI2.m, KI2.n);
        M_TO_N = new gE2(nB2.M, nB2.N);
        G_TO_H = new gE2(nB2.G, nB2.H);
        I_TO_J = new gE2(nB2.I, nB2.J);
        O_TO_OTHER_L = new gE2(nB2.O, KI2.l);
    }
}
