/*
 * Stores up to four values and two ints, and its invoke(composer, index) calls one of fifteen
 * screen or content functions chosen by kind. Kinds 0 to 13 each have their own target, and every
 * other value goes to WebMeetingScreen. Each branch casts the stored values to its target's
 * parameter types and passes the composer through. It also computes the target's last int argument
 * from textAlign with bit 0 set. The seven-argument constructor fixes kind at 7, the SelectableTab
 * branch, which is the only branch that checks its values for null.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import android.content.Context;

import it.inps.mobile.app.servizi.infosportellisede.viewmodel.DettaglioSedeNonAttivaState;
import it.inps.mobile.app.servizi.infosportellisede.viewmodel.ListaIndirizziState;
import it.inps.mobile.app.servizi.infosportellisede.viewmodel.PuntiInpsOrariState;
import it.inps.mobile.app.servizi.infosportellisede.viewmodel.SediInteresseState;
import it.inps.mobile.app.servizi.lamiapensione.viewmodel.PenSimulNoLavPeriodoState;
import it.inps.mobile.app.servizi.lamiapensione.viewmodel.RetribuzioneInizialeState;
import it.inps.mobile.app.servizi.lamiapensione.viewmodel.SimulazioneDisoccupatoState;
import it.inps.mobile.app.servizi.sportellotelematico.model.WebMeeting;
import it.inps.mobile.app.servizi.sportellotelematico.viewmodel.ElencoWebMeetingState;
import it.inps.mobile.app.servizi.sportellotelematico.viewmodel.WebMeetingState;

public final class ComposableLambdaWrapper implements SuspendFunction2 {
    /**
     * Values handed to the target in first-to-fourth order. Their runtime types must match what
     * the branch for kind casts them to, or invoke throws ClassCastException. A null passes every
     * cast, and only kind 7 rejects it.
     */
    public final Object first;
    public final Object third;
    public final Object fourth;
    public final Object second;
    /**
     * Selects the branch in invoke: 0 to 13 map to fixed targets, and any other value, negative
     * ones included, reaches the default branch.
     */
    public final int kind;
    /**
     * Passed on with bit 0 forced on, so a stored 0 becomes 1 and 6 becomes 7 before
     * interleaveBits sees it, while an odd value such as 5 stays 5.
     */
    public final int textAlign;

    /**
     * Argument order differs from field order: the first int is textAlign and the second is kind,
     * so new ComposableLambdaWrapper(0, 3, ...) selects the WebMeetingItem branch.
     */
    public ComposableLambdaWrapper(int textAlign, int kind, Object first, Object second, Object third, Object fourth) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.textAlign = textAlign;
    }

    /**
     * Each branch casts and unboxes the second argument, so a non-Integer or a null fails there,
     * but its value is never passed to the target. Every branch returns Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object composer, Object index) {
        switch (this.kind) {
            case 0:
                OP composer2 = (OP) composer;
                ((Integer) index).intValue();
                int iInterleaveBits = AppSupportUtils.interleaveBits(this.textAlign | 1);
                CharsetNameFormatter.Content((Modifier2) this.first, (BlockLayout) this.second, (TextCache) this.third, (TextMeasure) this.fourth, composer2, iInterleaveBits);
                return Unit.INSTANCE;
            case 1:
                OP composer3 = (OP) composer;
                ((Integer) index).intValue();
                int iInterleaveBits2 = AppSupportUtils.interleaveBits(this.textAlign | 1);
                ColorResources.DettaglioSedeNonAttivaScreen((DettaglioSedeNonAttivaState) this.first, (ActionCallback3) this.second, (ActionCallback3) this.third, (sB0) this.fourth, composer3, iInterleaveBits2);
                return Unit.INSTANCE;
            case 2:
                OP composer4 = (OP) composer;
                ((Integer) index).intValue();
                int iInterleaveBits3 = AppSupportUtils.interleaveBits(this.textAlign | 1);
                ColorResources.ElencoWebMeetingScreen((ElencoWebMeetingState) this.first, (sB0) this.second, (SuspendFunction2) this.third, (ActionCallback3) this.fourth, composer4, iInterleaveBits3);
                return Unit.INSTANCE;
            case 3:
                OP composer5 = (OP) composer;
                ((Integer) index).intValue();
                int iInterleaveBits4 = AppSupportUtils.interleaveBits(this.textAlign | 1);
                // Kind 3 expects an Android Context as its first value, so the wrapper keeps a
                // reference to that Context for as long as the wrapper itself is referenced.
                ColorResources.WebMeetingItem((Context) this.first, (WebMeeting) this.second, (sB0) this.third, (SuspendFunction2) this.fourth, composer5, iInterleaveBits4);
                return Unit.INSTANCE;
            case 4:
                OP composer6 = (OP) composer;
                ((Integer) index).intValue();
                int iInterleaveBits5 = AppSupportUtils.interleaveBits(this.textAlign | 1);
                Coroutines.ListaIndirizziScreen((ListaIndirizziState) this.first, (ActionCallback3) this.second, (ActionCallback3) this.third, (ComposeFunction3) this.fourth, composer6, iInterleaveBits5);
                return Unit.INSTANCE;
            case 5:
                OP composer7 = (OP) composer;
                ((Integer) index).intValue();
                int iInterleaveBits6 = AppSupportUtils.interleaveBits(this.textAlign | 1);
                BackgroundTokens.PenSimulNoLavPeriodoScreen((PenSimulNoLavPeriodoState) this.first, (ActionCallback3) this.second, (ComposeFunction3) this.third, (SuspendFunction2) this.fourth, composer7, iInterleaveBits6);
                return Unit.INSTANCE;
            case 6:
                OP composer8 = (OP) composer;
                ((Integer) index).intValue();
                int iInterleaveBits7 = AppSupportUtils.interleaveBits(this.textAlign | 1);
                UiUtils2.PuntiInpsOrariScreen((PuntiInpsOrariState) this.first, (ActionCallback3) this.second, (ActionCallback3) this.third, (SuspendFunction2) this.fourth, composer8, iInterleaveBits7);
                return Unit.INSTANCE;
            case 7:
                OP composer9 = (OP) composer;
                ((Integer) index).intValue();
                // The three checks reject a null itemScope, state or key before the call, while
                // content in fourth is cast without a check.
                ItemScope itemScope = (ItemScope) this.first;
                Intrinsics.checkNotNullParameter(itemScope, "$this_ReorderableItem");
                ListState2 state = (ListState2) this.second;
                Intrinsics.checkNotNullParameter(state, "$state");
                String key = (String) this.third;
                Intrinsics.checkNotNullParameter(key, "$key");
                // Same textAlign | 1 rule as the other branches, written inline here instead of in
                // a local.
                UiUtils2.SelectableTab(itemScope, state, key, (ComposableSlot) this.fourth, composer9, AppSupportUtils.interleaveBits(this.textAlign | 1));
                return Unit.INSTANCE;
            case 8:
                OP composer10 = (OP) composer;
                ((Integer) index).intValue();
                int iInterleaveBits8 = AppSupportUtils.interleaveBits(this.textAlign | 1);
                ViewFinder.RetribuzioneInizialeScreen((RetribuzioneInizialeState) this.first, (ActionCallback3) this.second, (SuspendFunction2) this.third, (sB0) this.fourth, composer10, iInterleaveBits8);
                return Unit.INSTANCE;
            case 9:
                OP composer11 = (OP) composer;
                ((Integer) index).intValue();
                int iInterleaveBits9 = AppSupportUtils.interleaveBits(this.textAlign | 1);
                UiHelpers.SediInteresseScreen((SediInteresseState) this.first, (ActionCallback3) this.second, (ActionCallback3) this.third, (SuspendFunction2) this.fourth, composer11, iInterleaveBits9);
                return Unit.INSTANCE;
            case 10:
                OP composer12 = (OP) composer;
                ((Integer) index).intValue();
                int iInterleaveBits10 = AppSupportUtils.interleaveBits(this.textAlign | 1);
                ProgressDialogFactory.SimulazioneDisoccupatoScreen((SimulazioneDisoccupatoState) this.first, (ActionCallback3) this.second, (SuspendFunction2) this.third, (sB0) this.fourth, composer12, iInterleaveBits10);
                return Unit.INSTANCE;
            case 11:
                OP composer13 = (OP) composer;
                ((Integer) index).intValue();
                int iInterleaveBits11 = AppSupportUtils.interleaveBits(this.textAlign | 1);
                UiHelpers.SimulazioneDisoccupatoContent((SimulazioneDisoccupatoState) this.first, (ActionCallback3) this.second, (sB0) this.third, (sB0) this.fourth, composer13, iInterleaveBits11);
                return Unit.INSTANCE;
            case 12:
                OP composer14 = (OP) composer;
                ((Integer) index).intValue();
                int iInterleaveBits12 = AppSupportUtils.interleaveBits(this.textAlign | 1);
                TextUnits.SimulazioneDisoccupatoPanel((SimulazioneDisoccupatoState) this.first, (ActionCallback3) this.second, (sB0) this.third, (ActionCallback3) this.fourth, composer14, iInterleaveBits12);
                return Unit.INSTANCE;
            case 13:
                OP composer15 = (OP) composer;
                ((Integer) index).intValue();
                int iInterleaveBits13 = AppSupportUtils.interleaveBits(this.textAlign | 1);
                // Kind 13 expects three Strings and a callback, so a non-String first, second or
                // third value throws ClassCastException.
                InfoScreens.InfoScreen((String) this.first, (String) this.second, (String) this.third, (ActionCallback3) this.fourth, composer15, iInterleaveBits13);
                return Unit.INSTANCE;
            // Reached for kind 14 and for every value outside 0 to 13; a mismatched kind still
            // fails only when one of these casts does not fit.
            default:
                OP composer16 = (OP) composer;
                ((Integer) index).intValue();
                int iInterleaveBits14 = AppSupportUtils.interleaveBits(this.textAlign | 1);
                AttributeReader.WebMeetingScreen((WebMeetingState) this.first, (ActionCallback3) this.second, (sB0) this.third, (sB0) this.fourth, composer16, iInterleaveBits14);
                return Unit.INSTANCE;
        }
    }

    /**
     * Builds the SelectableTab wrapper: kind is fixed at 7, itemScope, state, key and content
     * become first to fourth, and i becomes textAlign. This is the constructor that matches the
     * null checks in branch 7.
     */
    public ComposableLambdaWrapper(ItemScope itemScope, ListState2 state, String key, Modifier2 animateItemModifier, Modifier2 modifier, ComposableSlot content, int i) {
        this.kind = 7;
        this.first = itemScope;
        this.second = state;
        this.third = key;
        this.fourth = content;
        this.textAlign = i;
    }
}
