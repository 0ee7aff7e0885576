/*
 * Holds one animated number for an infinite transition. The current value lives in a snapshot
 * MutableState that getValue reads. A TargetBasedAnimation, built from the given spec and
 * converter, describes the move from start to end.
 */
package app.core;

import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.animation.core.InfiniteTransition;
import androidx.compose.animation.core.TargetBasedAnimation;
import androidx.compose.animation.core.TwoWayConverter;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

public final class ComputedStateHolder implements State {
    public final InfiniteTransition scope;
    public final TwoWayConverter config;
    public final MutableState stateValue;
    public Number start;
    public Number end;
    public long lastUpdate;
    public boolean initialized;
    public TargetBasedAnimation job;
    public boolean dirty;

    public ComputedStateHolder(InfiniteTransition scope, Number n, Number n2, TwoWayConverter defaultColors, AnimationSpec spec) {
        super();
        this.scope = scope;
        this.start = n;
        this.end = n2;
        this.config = defaultColors;
        // The state starts at the start value. Under structural equality, writing an equal number
        // does not count as a change.
        this.stateValue = SnapshotStateKt.mutableStateOf(n, SnapshotStateKt.structuralEqualityPolicy());
        // The animation captures start and end as they are when the object is constructed.
        this.job = new TargetBasedAnimation(spec, defaultColors, this.start, this.end, null);
    }

    @Override
    public final Object getValue() {
        return this.stateValue.getValue();
    }
}
