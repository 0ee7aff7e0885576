/*
 * Applies a power to a value clamped at zero: mode 0 takes the exponent-th root, and any other
 * mode raises the value to the exponent.
 */
package app.core;

public final class PowerFunction implements DoubleUnaryOp {
    public final int mode;
    public final double exponent;

    public PowerFunction(double exponent, int mode) {
        this.mode = mode;
        this.exponent = exponent;
    }

    @Override
    public final double apply(double value) {
        // With exponent 2, an input of 9 gives 3 in mode 0 and 81 otherwise; -4 is clamped to 0
        // and gives 0.
        switch (this.mode) {
            case 0:
                if (value < 0.0d) {
                    value = 0.0d;
                }
                return Math.pow(value, 1.0d / this.exponent);
            default:
                if (value < 0.0d) {
                    value = 0.0d;
                }
                return Math.pow(value, this.exponent);
        }
    }
}
