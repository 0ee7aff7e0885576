/*
 * Runs one of twelve small actions picked by an int kind: kinds 0 through 10 have their own case,
 * and the default branch handles any other value. Each case casts first and second to the types it
 * needs, so a task built with objects that do not match its kind throws ClassCastException when
 * invoke runs. Most cases call back into a handler, a view state or the Android framework and
 * return Unit.INSTANCE. Only case 0 and case 8 return a built value.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import it.inps.mobile.app.home.activity.news.activity.DettaglioNewsActivity;
import it.inps.mobile.app.home.model.News;
import it.inps.mobile.app.servizi.infosportellisede.model.TicketVO;
import it.inps.mobile.app.servizi.infosportellisede.viewmodel.DescrizionePrenotazioneState;
import it.inps.mobile.app.servizi.infosportellisede.viewmodel.DescrizioneServizioInfoState;
import it.inps.mobile.app.servizi.infosportellisede.viewmodel.DettaglioPrenotazSlotState;
import it.inps.mobile.app.servizi.lamiapensione.viewmodel.DescrizioneServizioState;
import it.inps.mobile.app.servizi.webcrm.model.Richiesta;
import it.inps.mobile.app.servizi.webcrm.model.RichiestaComunicazioneEntrata;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

import app.core.Bj1;
import app.core.Cm0;
import app.core.Dx1;
import app.core.GQ1;
import app.core.Gd1;
import app.core.Jj1;
import app.core.MB0;
import app.core.No1;
import app.core.OB0;
import app.core.c2;
import app.core.iB0;
import app.core.jF2;
import app.core.qn2;
import app.core.s20;
import app.core.sB0;
import app.core.tE2;
import app.core.vB0;
import app.core.yE2;

/**
 * One deferred action chosen by kind. The types of first and second depend on kind, and cases with
 * no result return Unit.INSTANCE.
 */
public final class ActionTask implements iB0 {
    /**
     * Selects the branch in invoke. Any value outside 0 to 10 runs the default branch, which
     * expects a Richiesta and a vB0.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public ActionTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    tE2.l.getClass();
                    tE2 typeAttributes = tE2.m;
                    yE2 typeConstructor = ((c2) this.second).Q();
                    List list = Collections.emptyList();
                    // The lambda is given this task itself, not copies of first and second.
                    ComputationLambda computation = new ComputationLambda(0, this);
                    Bj1 storageManager = Jj1.e;
                    // Throws NullPointerException with the text NO_LOCKS if Jj1.e is null, before
                    // Gd1 or the result is built.
                    Intrinsics.checkNotNullExpressionValue(storageManager, "NO_LOCKS");
                    return Cm0.K0(list, new Gd1(storageManager, computation), typeAttributes, typeConstructor, false);
                }
            case 1:
                {
                    RichiestaComunicazioneEntrata richiestaComunicazioneEntrata = (RichiestaComunicazioneEntrata) this.first;
                    // Nothing is sent when the row id is null. Otherwise h receives that id and
                    // the fixed second argument Risposta.
                    if (richiestaComunicazioneEntrata.getRow_Id() != null) {
                        String row_Id = richiestaComunicazioneEntrata.getRow_Id();
                        Intrinsics.checkNotNull(row_Id);
                        ((vB0) this.second).h(row_Id, "Risposta");
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                // The callback runs only when the state reports loading as false. An invocation
                // during loading does nothing.
                if (!((DescrizionePrenotazioneState) this.first).getLoading()) {
                    ((iB0) this.second).invoke();
                }
                return Unit.INSTANCE;
            case 3:
                // Same rule as case 2, applied to the service-info state.
                if (!((DescrizioneServizioInfoState) this.first).getLoading()) {
                    ((iB0) this.second).invoke();
                }
                return Unit.INSTANCE;
            case 4:
                // Only a non-null avvertenza sets the flag. This case never sets it back to false.
                if (((DescrizioneServizioState) this.first).getAvvertenza() != null) {
                    ((Dx1) this.second).setValue(Boolean.TRUE);
                }
                return Unit.INSTANCE;
            case 5:
                {
                    DettaglioPrenotazSlotState dettaglioPrenotazSlotState = (DettaglioPrenotazSlotState) this.second;
                    TicketVO ticket = dettaglioPrenotazSlotState.getTicket();
                    String idTicket = "";
                    String idPrenotazioneMobile;
                    // Each id falls back to the empty string when the ticket or that field is
                    // null. For example, idPrenotazioneMobile P1 with a null idTicket gives
                    // h("P1", ""), and a null ticket gives h("", "").
                    if (ticket == null || (idPrenotazioneMobile = ticket.getIdPrenotazioneMobile()) == null) {
                        idPrenotazioneMobile = "";
                    }
                    TicketVO ticket2 = dettaglioPrenotazSlotState.getTicket();
                    if (ticket2 != null) {
                        String ticketId = ticket2.getIdTicket();
                        if (ticketId != null) {
                            idTicket = ticketId;
                        }
                    }
                    ((vB0) this.first).h(idPrenotazioneMobile, idTicket);
                    return Unit.INSTANCE;
                }
            case 6:
                ((DettaglioPrenotazSlotState) this.first).getBtnCancellaOnClick().invoke((Context) this.second);
                return Unit.INSTANCE;
            case 7:
                ((sB0) this.first).invoke((String) this.second);
                return Unit.INSTANCE;
            case 8:
                {
                    qn2 results = new qn2();
                    // Maps each member of x() through j_2 with the same first argument and keeps
                    // the iteration order. An empty collection yields an empty qn2.
                    for (MB0 member : (Collection<MB0>) ((OB0) this.second).x()) {
                        results.add(member.j_2((jF2) this.first));
                    }
                    return results;
                }
            case 9:
                {
                    Context context = (Context) this.first;
                    Intent intent = new Intent(context, DettaglioNewsActivity.class);
                    // The News goes into the intent extras under KEY_ARTICOLO_SELEZIONATO, so the
                    // started screen must read it back with that same key.
                    intent.putExtra("KEY_ARTICOLO_SELEZIONATO", (News) this.second);
                    context.startActivity(intent);
                    return Unit.INSTANCE;
                }
            case 10:
                {
                    SharedPreferences sharedPreferences = GQ1.r((Context) this.first);
                    Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getDefaultSharedPreferences(...)");
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    // Serializes the list held by the Dx1 with No1.i and stores it under
                    // servizi_home, replacing any earlier value.
                    editor.putString("servizi_home", new No1().i((List) ((Dx1) this.second).getValue()));
                    // apply updates the in-memory preferences at once and writes to disk in the
                    // background, so this case returns without waiting for the write.
                    editor.apply();
                    return Unit.INSTANCE;
                }
            default:
                {
                    Richiesta richiesta = (Richiesta) this.first;
                    // Both the row id and the request type must be non-null. If either is missing,
                    // h is not called.
                    if (richiesta.getRow_Id() != null && richiesta.getRequestType() != null) {
                        String row_Id2 = richiesta.getRow_Id();
                        Intrinsics.checkNotNull(row_Id2);
                        String requestType = richiesta.getRequestType();
                        Intrinsics.checkNotNull(requestType);
                        ((vB0) this.second).h(row_Id2, requestType);
                    }
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * The argument order differs from the other constructor: owner is stored in second and first
     * stays in first. Kinds built this way must therefore read the owner through second.
     */
    public ActionTask(s20 owner, Object first, int kind) {
        this.kind = kind;
        this.second = owner;
        this.first = first;
    }
}
