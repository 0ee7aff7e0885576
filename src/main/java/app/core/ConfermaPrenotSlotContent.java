/*
 * Holds every argument of a slot-booking confirmation screen and, when invoked with a composer,
 * forwards them all in one call to ArrayUtils.confermaPrenotSlot, returning the unit result. The
 * instance is built once with the captured state, callbacks and change flags, and can be invoked
 * repeatedly with the same values.
 */
package app.core;

import it.inps.mobile.app.servizi.infosportellisede.viewmodel.ConfermaPrenotSlotState;

public final class ConfermaPrenotSlotContent implements ComposeFunction2 {
    public final BookingValidator modifier;
    public final int changed;
    public final ConfermaPrenotSlotState state;
    public final ActionCallback3 onConfirm;
    public final ComposeFunction3 content;
    public final SingleArgFunction onBack;
    public final ActionCallback3 onRetry;
    public final BooleanProvider onSlotSelected;
    public final BooleanProvider onDateSelected;
    public final SingleArgFunction onDismiss;

    public ConfermaPrenotSlotContent(ConfermaPrenotSlotState confermaPrenotSlotState, ActionCallback3 onConfirm, ComposeFunction3 content, SingleArgFunction onBack, ActionCallback3 onRetry, BookingValidator modifier, BooleanProvider onSlotSelected, BooleanProvider onDateSelected, SingleArgFunction onDismiss, int changed) {
        this.state = confermaPrenotSlotState;
        this.onConfirm = onConfirm;
        this.content = content;
        this.onBack = onBack;
        this.onRetry = onRetry;
        this.modifier = modifier;
        this.onSlotSelected = onSlotSelected;
        this.onDateSelected = onDateSelected;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // The stored change flags get their lowest bit set before interleaveBits, so a stored 6 is
        // passed on as interleaveBits(7).
        ArrayUtils.confermaPrenotSlot(this.state, this.onConfirm, this.content, this.onBack, this.onRetry, this.modifier, this.onSlotSelected, this.onDateSelected, this.onDismiss, (UiComposer) obj, AppSupportUtils.interleaveBits(this.changed | 1));
        return UnitResult.INSTANCE;
    }
}
