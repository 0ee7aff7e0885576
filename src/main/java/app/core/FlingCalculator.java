/*
 * Works out a fling's target offset and duration from a start velocity, using a logarithmic
 * deceleration model. The velocity and friction fields must be set before use, because their
 * product is the base scale. Zero for either makes the log divide by zero.
 */
package app.core;

public final class FlingCalculator {
    public float velocity;
    public float friction;

    public FlingCalculator() {}

    public FlingInfo flingInfo(float initialVelocity) {
        final double decelMinusOne = FlingConstants.decelerationRate - 1.0;
        final float velocityVal = this.velocity;
        final float friction = this.friction;
        final double p0 = velocityVal * friction;
        // d is ln(0.35·|v| / (velocity·friction)). The offset is that product times
        // exp(d·rate/(rate−1)), and the duration in milliseconds is 1000·exp(d/(rate−1)).
        final double d = deceleration(initialVelocity);
        final float targetOffset = (float) (p0 * Math.exp(d * (FlingConstants.decelerationRate / decelMinusOne)));
        final long durationMillis = (long) (1000.0 * Math.exp(d / decelMinusOne));
        return new FlingInfo(initialVelocity, targetOffset, durationMillis);
    }

    public double deceleration(float velocityPx) {
        final float[] values = FlingDefaults.values;
        final double p0 = this.velocity * this.friction;
        final double p1 = 0.35f * Math.abs(velocityPx);
        return Math.log(p1 / p0);
    }

    public FlingCalculator(int unused) {}
}
