/*
 * A composable content lambda that returns early when Compose allows skipping. Otherwise it builds
 * a header lambda and a body lambda from its captured fields and passes both to ChipBase.render.
 * All fields are constructor arguments, stored unchanged.
 */
package app.core;

import android.content.Context;

import it.inps.mobile.app.servizi.infosportellisede.viewmodel.LeMiePrenotazioniState;

public final class LeMiePrenotazioniContent implements Callback2 {
    public final ComposeCallback scope;
    public final Context appContext;
    public final ComposeFunction3 callbacks;
    public final boolean enabled;
    public final LeMiePrenotazioniState state;
    public final ActionCallback3 onSelect;
    public final ActionCallback3 onRefresh;
    public final ActionCallback3 onBack;

    public LeMiePrenotazioniContent(boolean enabled, Context context, ActionCallback3 onSelect, ActionCallback3 onRefresh, LeMiePrenotazioniState leMiePrenotazioniState, ComposeCallback composeCallback, ComposeFunction3 composeFunction3, ActionCallback3 onBack) {
        this.enabled = enabled;
        this.appContext = context;
        this.onSelect = onSelect;
        this.onRefresh = onRefresh;
        this.state = leMiePrenotazioniState;
        this.scope = composeCallback;
        this.callbacks = composeFunction3;
        this.onBack = onBack;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        UiComposer composer = (UiComposer) obj;
        // Skipping is considered only when the low two bits of the changed value equal 2. For
        // example, 6 & 3 = 2. Even then, canSkip decides whether the remainder is skipped.
        if ((((Number) obj2).intValue() & 3) == 2) {
            UiComposerImpl composerImpl = (UiComposerImpl) composer;
            if (composerImpl.canSkip()) {
                composerImpl.skipRemaining();
                return UnitValue.INSTANCE;
            }
        }
        ActionCallback3 onSelect = this.onSelect;
        ActionCallback3 onRefresh = this.onRefresh;
        boolean enabled = this.enabled;
        Context appContext = this.appContext;
        // The header lambda captures the enabled flag, the context, onSelect and onRefresh. Each
        // wrap call uses a fixed integer key to identify its group in the composer.
        ComposableFunction header = ComposableLambdas.wrap(820251506, new HeaderContent(enabled, appContext, onSelect, onRefresh), composer);
        // The header goes in the second argument and the body lambda in the tenth. The body
        // receives the state, scope, context, callbacks, onBack and 7. The two trailing ints are
        // passed as they are.
        ChipBase.render(null, header, null, null, null, 0, 0L, 0L, null, ComposableLambdas.wrap(-1930286083, new ScreenContent7(this.state, this.scope, this.appContext, this.callbacks, this.onBack, 7), composer), composer, 805306416, 509);
        return UnitValue.INSTANCE;
    }
}
