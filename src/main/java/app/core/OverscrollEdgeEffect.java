/*
 * An EdgeEffect that takes its screen density from the Context once at construction. Each pull,
 * absorb and release override first resets pullDistance to zero and then hands the event to the
 * platform implementation unchanged.
 */
package app.core;

import android.content.Context;
import android.widget.EdgeEffect;

import androidx.compose.ui.unit.AndroidDensity_androidKt;

public final class OverscrollEdgeEffect extends EdgeEffect {
    /**
     * Every callback override below sets this back to 0 before delegating.
     */
    public float pullDistance;
    public final float density;

    public OverscrollEdgeEffect(Context context) {
        super(context);
        // Compose's Density scale for this context; the factor 1 leaves it as is.
        this.density = AndroidDensity_androidKt.Density(context).getDensity() * 1;
    }

    @Override
    public final void onAbsorb(int velocity) {
        this.pullDistance = 0.0f;
        super.onAbsorb(velocity);
    }

    @Override
    public final void onPull(float deltaDistance) {
        this.pullDistance = 0.0f;
        super.onPull(deltaDistance);
    }

    @Override
    public final void onRelease() {
        this.pullDistance = 0.0f;
        super.onRelease();
    }

    @Override
    public final void onPull(float deltaDistance, float displacement) {
        this.pullDistance = 0.0f;
        super.onPull(deltaDistance, displacement);
    }
}
