/*
 * Holds a clock and a per-priority map of settings and turns a retry attempt into a delay; equals
 * and hashCode cover both fields.
 */
package app.core;

import java.util.HashMap;

import app.core.GT1;
import app.core.bn;
import app.core.nH;

public final class SchedulerConfig2 {
    public final nH clock;
    public final HashMap values;

    public SchedulerConfig2(nH clock, HashMap values) {
        this.clock = clock;
        this.values = values;
    }

    // Grows by a factor of three per attempt, never below the time left and never above the configured maximum.
    public final long computeDelay(GT1 priority, long time, int attempt) {
        // remaining is the given time minus clock.c(). A priority missing from the map makes
        // configValue null, and the next line throws.
        long remaining = time - this.clock.c();
        bn configValue = (bn) this.values.get(priority);
        long delta = configValue.a;
        int exponent = attempt - 1;
        // Example with a of 30000 and attempt 3: exponent is 2 and ln 10000 / ln 60000 is about
        // 0.84, so factor is 1 and the delay is 9 × 30000 = 270000 before clamping. Attempt 1
        // takes the log of 0, which is negative infinity, so factor is again 1.
        double factor = Math.max(1.0d, Math.log(10000.0d) / Math.log((delta > 1 ? delta : 2L) * exponent));
        long delay = (long) (Math.pow(3.0d, exponent) * delta * factor);
        if (delay < remaining) {
            delay = remaining;
        }
        // If pow gets too large, the cast saturates at Long.MAX_VALUE and the b value is returned.
        return Math.min(delay, configValue.b);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof SchedulerConfig2) {
            SchedulerConfig2 other = (SchedulerConfig2) obj;
            if (this.clock.equals(other.clock) && this.values.equals(other.values)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return ((this.clock.hashCode() ^ 1000003) * 1000003) ^ this.values.hashCode();
    }

    @Override
    public final String toString() {
        return "SchedulerConfig{clock=" + this.clock + ", values=" + this.values + "}";
    }
}
