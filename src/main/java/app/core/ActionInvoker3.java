/*
 * Packages one deferred action as an object whose invoke() picks its behaviour from kind and casts
 * the stored payload, callback and context to the types that branch expects. Kind 0 builds and
 * returns an ActionHandler, kind 1 opens a screen from a DettaglioSedeAttivaState's code, name and
 * point id, kind 2 and every other kind pass a string and the context to a two-argument callback.
 * Every branch except kind 0 returns Unit.INSTANCE.
 */
package app.core;

import android.content.Context;

import it.inps.mobile.app.servizi.infosportellisede.model.SportelloSedeVO;
import it.inps.mobile.app.servizi.infosportellisede.viewmodel.DettaglioSedeAttivaState;

import kotlin.Unit;

public final class ActionInvoker3 implements ActionCallback3 {
    public final int kind;
    public final Object callback;
    public final Object context;
    public final Object payload;

    public ActionInvoker3(int kind, Context context, Object payload, CallbackBase callback) {
        this.kind = kind;
        this.callback = callback;
        this.context = context;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        Object payload = this.payload;
        Object callback = this.callback;
        // The casts in each branch hold only when the constructor received objects of the matching
        // types for that kind; a mismatch throws ClassCastException here, not at construction.
        switch (this.kind) {
            case 0:
                return new ActionHandler((TypeBounds) payload, (DataSource) callback, (KindedHelper) this.context);
            case 1:
                DettaglioSedeAttivaState dettaglioSedeAttivaState = (DettaglioSedeAttivaState) payload;
                ((ComposableScreen) callback).show((Context) this.context, dettaglioSedeAttivaState.getCodiceSede(), dettaglioSedeAttivaState.getDenominazione(), dettaglioSedeAttivaState.getIdPuntoINPS());
                return Unit.INSTANCE;
            case 2:
                String denominazione = StringFormatter.getStringOrNd(null, ((SportelloSedeVO) payload).getDenominazione());
                ((Callback2) callback).invoke((Context) this.context, denominazione);
                return Unit.INSTANCE;
            default:
                String value = (String) ((ValueHolder) payload).getValue();
                ((Callback2) callback).invoke((Context) this.context, value);
                return Unit.INSTANCE;
        }
    }

    /**
     * Typed constructor fixed to kind 0, so the casts in invoke()'s first branch match the
     * declared parameter types.
     */
    public ActionInvoker3(TypeBounds payload, DataSource callback, KindedHelper context) {
        this.kind = 0;
        this.payload = payload;
        this.callback = callback;
        this.context = context;
    }
}
