package app.core;

import it.inps.mobile.app.servizi.gestionenotificheinps.fragment.ListaNotificheInpsFragment;

/**
 * Kind 0 and 1 each toggle toggledState and reapply the filter; any other kind adds one item to a
 * LazyColumn.
 */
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
                // Toggled state goes in the first filter position and otherState in the second.
                ListaNotificheInpsFragment.applyFilter(this.fragment, ((Boolean) mutableState.getValue()).booleanValue(), NotificheStates.isEnabled(this.otherState));
                return obj2;
            case 1:
                ((Boolean) obj).getClass();
                MutableState mutableState2 = this.toggledState;
                mutableState2.setValue(Boolean.valueOf(!NotificheStates.isEnabled(mutableState2)));
                // Here otherState fills the first filter position and the toggled state the
                // second, so each state keeps its filter position whichever one is toggled.
                ListaNotificheInpsFragment.applyFilter(this.fragment, ((Boolean) this.otherState.getValue()).booleanValue(), ((Boolean) mutableState2.getValue()).booleanValue());
                return obj2;
            default:
                LazyListScope lazyListScope = (LazyListScope) obj;
                Intrinsics.checkNotNullParameter(lazyListScope, "$this$LazyColumn");
                ScreenComposable screenComposable = new ScreenComposable(this.fragment, this.toggledState, this.otherState, 5);
                ComposableSlot composableSlot = new ComposableSlot(-25265417, screenComposable, true);
                ErrorMessageBuilder.addItem(lazyListScope, null, composableSlot, 3);
                return obj2;
        }
    }
}
