/*
 * Saveable state holder that forwards registry calls to its own DefaultStateRegistry, and forwards
 * per-key state provision and removal to a wrapped holder kept in Compose state. provideState is a
 * composable restart group: it computes changed bits for its three inputs and skips when none
 * changed and the composer is skipping. Otherwise it calls the wrapped holder and registers a
 * disposable effect keyed on the key. The wrapped holder must be set before provideState or
 * removeState, which throw IllegalArgumentException while it is null.
 */
package app.core;

import java.util.LinkedHashSet;
import java.util.Map;

public final class SaveableStateHolder implements StateRegistry, StateHolder {
    public final DefaultStateRegistry holder;
    public final LinkedHashSet trackedKeys;
    public final MutableState2 wrappedHolderState;

    public SaveableStateHolder(StateRegistry saveableStateRegistry, Map map) {
        RegistryPredicate predicate = new RegistryPredicate(saveableStateRegistry, 0);
        ColorSpace2 colorSpace2 = StateRegistries.DEFAULT;
        this.holder = new DefaultStateRegistry(map, predicate);
        this.wrappedHolderState = SignatureUtilsKt.createMutableState(null, AlignmentCompanion.defaultPolicy);
        this.trackedKeys = new LinkedHashSet();
    }

    @Override
    public final RegistryEntry registerProvider(String str, ActionCallback3 actionCallback3) {
        return this.holder.registerProvider(str, actionCallback3);
    }

    @Override
    public final boolean canBeSaved(Object obj) {
        return this.holder.canBeSaved(obj);
    }

    @Override
    public final Object consumeRestored(String str) {
        return this.holder.consumeRestored(str);
    }

    @Override
    public final void provideState(Object obj, ComposableSlot composableSlot, Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-697180401);
        int changed = i;
        // Each argument has a bit pair: the key in 6 (4 changed, 2 same), the slot in 48 (32 and
        // 16) and this holder in 384 (256 and 128). A pair is probed only when the caller left it
        // zero.
        if ((i & 6) == 0) {
            changed |= composerImpl.changed(obj) ? 4 : 2;
        }
        if ((i & 48) == 0) {
            changed |= composerImpl.changed(composableSlot) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            changed |= composerImpl.changed(this) ? 256 : 128;
        }
        // 147 = 1+2+16+128. The body is skipped only when the lowest bit is clear, all three
        // inputs report same (2, 16 and 128) and the composer is skipping; for example, changed =
        // 146 skips.
        if ((changed & 147) != 146 || !composerImpl.getSkipping()) {
            StateHolder wrapped = (StateHolder) this.wrappedHolderState.getValue();
            if (wrapped == null) {
                throw new IllegalArgumentException("null wrappedHolder");
            }
            // Masking with 126 drops the lowest bit and this holder's pair and keeps the key and
            // slot bits for the wrapped call.
            wrapped.provideState(obj, composableSlot, composerImpl, changed & 126);
            boolean invalid = composerImpl.changed(this) | composerImpl.changed(obj);
            Object remembered = composerImpl.rememberedValue();
            // The effect callback is rebuilt when this holder or the key changed, or on first
            // composition when nothing has been remembered yet.
            if (invalid || remembered == Sentinels.EMPTY) {
                remembered = new ItemCallback(10, this, obj);
                composerImpl.updateRememberedValue(remembered);
            }
            CoroutineLauncher.disposableEffect(obj, (Function1) remembered, composerImpl);
        } else {
            composerImpl.skipToGroupEnd();
        }
        DerivedStateObserver scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // On recomposition the scope reruns provideState with the original flags i.
            scope.computation = new RecomposeLambda(this, obj, composableSlot, i, 9);
        }
    }

    @Override
    public final void removeState(Object obj) {
        StateHolder wrapped = (StateHolder) this.wrappedHolderState.getValue();
        if (wrapped == null) {
            throw new IllegalArgumentException("null wrappedHolder");
        }
        wrapped.removeState(obj);
    }
}
