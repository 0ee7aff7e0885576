/*
 * Function2 that re-runs ItemRunner.searchScreen with a stored RicercaSedeState, ten stored
 * callbacks and stored flags, using the Composer passed to invoke. The second invoke argument is
 * not read, and the result is always Unit.
 */
package app.core;

import kotlin.Unit;

import it.inps.mobile.app.servizi.infosportellisede.viewmodel.RicercaSedeState;

public final class SedeSearchScreenLambda implements Function2 {
    public final ActionCallback3 onQueryChanged;
    public final ActionCallback3 onSedeSelected;
    public final Function1 onResultClick;
    public final Function2 onDismiss;
    public final Function2 onBack;
    public final Function1 onItemSelected;
    public final Function2 onRetry;
    public final Function2 onClear;
    public final Function2 onScroll;
    public final Function2 onCancel;
    public final int flags;
    public final RicercaSedeState state;

    /**
     * The callback order here matches the argument order passed to searchScreen, so reordering
     * parameters changes which callback each screen slot receives.
     */
    public SedeSearchScreenLambda(RicercaSedeState state, ActionCallback3 onQueryChanged, ActionCallback3 onSedeSelected, Function1 onResultClick, Function2 onDismiss, Function2 onBack, Function1 onItemSelected, Function2 onRetry, Function2 onClear, Function2 onScroll, Function2 onCancel, int flags) {
        this.state = state;
        this.onQueryChanged = onQueryChanged;
        this.onSedeSelected = onSedeSelected;
        this.onResultClick = onResultClick;
        this.onDismiss = onDismiss;
        this.onBack = onBack;
        this.onItemSelected = onItemSelected;
        this.onRetry = onRetry;
        this.onClear = onClear;
        this.onScroll = onScroll;
        this.onCancel = onCancel;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer currentComposer = (Composer)composer;
        // Bit 0 is forced on before interleaveBits transforms the flags; e.g. stored flags 6
        // become 7 first, and stored flags 7 stay 7.
        int updatedFlags = AppSupportUtils.interleaveBits(this.flags | 1);
        ItemRunner.searchScreen(this.state, this.onQueryChanged, this.onSedeSelected, this.onResultClick, this.onDismiss, this.onBack, this.onItemSelected, this.onRetry, this.onClear, this.onScroll, this.onCancel, currentComposer, updatedFlags);
        return Unit.INSTANCE;
    }
}
