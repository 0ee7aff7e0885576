/*
 * One Function1 serves three callbacks of ListaNotificheInpsFragment, picked by kind. Kinds 0 and
 * 1 are filter toggles: each flips toggledState and then asks the fragment to apply both filter
 * flags. Any other kind fills a LazyColumn with one item, built from a ScreenComposable that
 * shares the same fragment and states.
 */
package app.core;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import it.inps.mobile.app.servizi.gestionenotificheinps.fragment.ListaNotificheInpsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class NotificheLambda implements Function1 {
    public final int kind;
    public final ListaNotificheInpsFragment fragment;
    public final MutableState toggledState;
    public final MutableState otherState;

    public NotificheLambda(ListaNotificheInpsFragment listaNotificheInpsFragment, MutableState mutableState, MutableState mutableState2, int i) {
        this.kind = i;
        this.fragment = listaNotificheInpsFragment;
        this.toggledState = mutableState;
        this.otherState = mutableState2;
    }

    @Override
    public final Object invoke(Object obj) {
        Object obj2 = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                ((Boolean) obj).getClass();
                MutableState mutableState = this.toggledState;
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                // Kind 0 passes its own state as the first flag, e.g. toggledState false and
                // otherState true become applyFilter(true, true).
                this.fragment.applyFilter(((Boolean) mutableState.getValue()).booleanValue(), ((Boolean) this.otherState.getValue()).booleanValue());
                return obj2;
            case 1:
                ((Boolean) obj).getClass();
                MutableState mutableState2 = this.toggledState;
                mutableState2.setValue(Boolean.valueOf(!((Boolean) mutableState2.getValue()).booleanValue()));
                // Kind 1 passes its own state second, e.g. toggledState true and otherState false
                // become applyFilter(false, false).
                this.fragment.applyFilter(((Boolean) this.otherState.getValue()).booleanValue(), ((Boolean) mutableState2.getValue()).booleanValue());
                return obj2;
            default:
                LazyListScope lazyListScope = (LazyListScope) obj;
                Intrinsics.checkNotNullParameter(lazyListScope, "$this$LazyColumn");
                ScreenComposable screenComposable = new ScreenComposable(this.fragment, this.toggledState, this.otherState, 5);
                ComposableLambda composableSlot = ComposableLambdaKt.composableLambdaInstance(-25265417, true, screenComposable);
                // Adds one item with no key and no content type.
                lazyListScope.item(null, null, (Function3) composableSlot);
                return obj2;
        }
    }
}
