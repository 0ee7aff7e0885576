/*
 * Immutable value holding an enabled flag, a strength and a duration in milliseconds that also
 * acts as a factory. resolve turns it into an AnimationState, while equals and hashCode let two
 * specs with equal fields stand in for each other.
 */
package app.core;

public final class AnimationSpec implements ResolverFactory {
    public final boolean enabled;
    public final float strength;
    public final long durationMillis;

    public AnimationSpec(boolean enabled, float strength, long durationMillis) {
        this.enabled = enabled;
        this.strength = strength;
        this.durationMillis = durationMillis;
    }

    @Override // app.core.ResolverFactory
    public ActiveContent resolve(ScopeHolder scopeHolder) {
        // Each call builds a fresh AnimationState and hands this spec to its AnimationBlock, so
        // the state reads the same flag, strength and duration.
        return new AnimationState(scopeHolder, this.enabled, this.strength, new AnimationBlock(3, this), 1);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AnimationSpec)) {
            return false;
        }
        AnimationSpec spec = (AnimationSpec) other;
        // Strength and duration are compared through the helper comparisons rather than with raw
        // ==.
        if (this.enabled != spec.enabled || !DpValue.areEqual(this.strength, spec.strength) || !Intrinsics.areEqual((Object) null, (Object) null) || !BrushValue.equalsLong(this.durationMillis, spec.durationMillis)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // 1231 and 1237 are the standard Boolean hash values, so for enabled true the seed passed
        // in is 1231 * 31 = 38161.
        int result = StringResolver.combine(this.strength, (this.enabled ? 1231 : 1237) * 31, 961);
        int stability = BrushValue.STABILITY;
        return ColorValueKt.hashLong(this.durationMillis) + result;
    }

    @Override // app.core.ResolverFactory
    public ResolvedValue compose(ScopeHolder scopeHolder, ComposerImpl composerImpl) {
        composerImpl.startReplaceableGroup(1257603829);
        composerImpl.setSkipping(false);
        return AttributeKeys.EMPTY;
    }
}
