/*
 * Produces an arithmetic sequence. For example, with current 1 and increment 0.5, value() returns
 * 1.5, then 2.0.
 */
package app.core;

public final class SteppedFloat implements FloatSource {
    public float current;
    public float increment;

    @Override
    public final float value() {
        float result = this.current + this.increment;
        this.current = result;
        return result;
    }
}
