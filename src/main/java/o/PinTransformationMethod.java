/*
 * Masks PIN digits on display only, leaving the edited text unchanged.
 */
package o;

import android.text.method.ReplacementTransformationMethod;

/**
 * Shows every digit of a PIN box as a bullet.
 */
public final class PinTransformationMethod extends ReplacementTransformationMethod {
    /**
     * Stateless, so one shared instance serves every field.
     */
    public static final PinTransformationMethod INSTANCE = new PinTransformationMethod();

    private static final char[] DIGITS = "0123456789".toCharArray();
    private static final char[] BULLETS = "••••••••••".toCharArray();

    private PinTransformationMethod() {
    }

    @Override
    protected char[] getOriginal() {
        // Each digit maps to the replacement character at the same index; other characters are
        // shown as typed.
        return DIGITS;
    }

    @Override
    protected char[] getReplacement() {
        return BULLETS;
    }
}
