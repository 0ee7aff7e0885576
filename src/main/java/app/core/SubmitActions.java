/*
 * Runs one of six submit actions chosen by kind. Each reads current values from the MutableState
 * fields and hands them to a callback or a background task. The general constructor sets kind
 * directly, while the two typed constructors fix it at 4 and 5. Field names do not match their
 * roles in every kind, so each field means whatever that kind's branch casts it to. Kinds 0 and 1
 * send a reply, 2 stores a permission check, 3 validates a new request, 4 forwards three text
 * values, and every other kind starts a search task.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import android.content.Context;

import it.inps.mobile.app.servizi.webcrm.model.AllegatoRichiesta;
import it.inps.mobile.app.servizi.webcrm.model.Topic;
import it.inps.mobile.app.servizi.webcrm.viewmodel.DettaglioComunicazioneEntrataState;
import it.inps.mobile.app.servizi.webcrm.viewmodel.DettaglioRichiestaState;
import it.inps.mobile.app.servizi.webcrm.viewmodel.NuovaRichiestaArgomentoState;

import java.util.List;

public final class SubmitActions implements ActionCallback3 {
    public final int kind;
    public final Object context;
    public final Object callback;
    public final Object state;
    public final MutableState textState;
    public final MutableState errorState;

    public SubmitActions(Object context, Object callback, Object state, MutableState textState, MutableState errorState, int kind) {
        this.kind = kind;
        this.context = context;
        this.callback = callback;
        this.state = state;
        this.textState = textState;
        this.errorState = errorState;
    }

    /**
     * Kind 4 stores the lambda in context and the request builder in callback, matching the casts
     * in invoke.
     */
    public SubmitActions(ComposableLambda2 context, RequestBuilder2 callback, MutableState textState, MutableState errorState, MutableState state) {
        this.kind = 4;
        this.context = context;
        this.callback = callback;
        this.textState = textState;
        this.errorState = errorState;
        this.state = state;
    }

    /**
     * Kind 5 is handled by the default branch of invoke. The third text state is stored in
     * callback and the suspend function in state.
     */
    public SubmitActions(SearchBarState context, MutableState textState, MutableState errorState, MutableState callback, SuspendFunction2 state) {
        this.kind = 5;
        this.context = context;
        this.textState = textState;
        this.errorState = errorState;
        this.callback = callback;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    Context ctx = (Context) this.context;
                    // Phone and email come from the Impostazioni preferences with empty defaults,
                    // and the null checks turn any null into an empty string before the send.
                    String cellulare = AppConfigHelper.getPreferences(ctx, "Impostazioni").getString("CELLULARE", "");
                    if (cellulare == null) {
                        cellulare = "";
                    }
                    String email = AppConfigHelper.getPreferences(ctx, "Impostazioni").getString("EMAIL", "");
                    if (email == null) {
                        email = "";
                    }
                    DettaglioComunicazioneEntrataState detail = (DettaglioComunicazioneEntrataState) this.state;
                    String rowId = detail.getRowId();
                    String text = (String) this.textState.getValue();
                    List<AllegatoRichiesta> allegati = detail.getListaAllegati();
                    ResponseListener listener = new ResponseListener(errorState, 9);
                    ((ClickHandler) this.callback).sendReply(rowId, cellulare, email, text, allegati, listener);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Context ctx = (Context) this.context;
                    String cellulare = AppConfigHelper.getPreferences(ctx, "Impostazioni").getString("CELLULARE", "");
                    if (cellulare == null) {
                        cellulare = "";
                    }
                    String email = AppConfigHelper.getPreferences(ctx, "Impostazioni").getString("EMAIL", "");
                    if (email == null) {
                        email = "";
                    }
                    DettaglioRichiestaState detail = (DettaglioRichiestaState) this.state;
                    String rowId = detail.getRowId();
                    String text = (String) this.textState.getValue();
                    List<AllegatoRichiesta> allegati = detail.getListaAllegati();
                    ResponseListener listener = new ResponseListener(errorState, 16);
                    DettaglioRichiestaViewModel viewModel = (DettaglioRichiestaViewModel) this.callback;
                    // These checks throw if the row id, the reply text or the attachment list is
                    // null, before any task is created.
                    Intrinsics.checkNotNullParameter(rowId, "rowId");
                    Intrinsics.checkNotNullParameter(text, "testoRisposta");
                    Intrinsics.checkNotNullParameter(allegati, "listaAllegati");
                    new SendResponseTask(viewModel, rowId, cellulare, email, text, allegati, listener).execute(new Unit[0]);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Context ctx = (Context) this.context;
                    // The check result is written to textState and read back. Listener
                    // registration therefore runs only when permission was granted; otherwise
                    // textState holds false and nothing is registered.
                    Boolean hasPermission = Intrinsics.isPermissionGranted(ctx);
                    MutableState textState = this.textState;
                    textState.setValue(hasPermission);
                    if ((Boolean) textState.getValue()) {
                        ComposeStateCallbacks callbacks = new ComposeStateCallbacks(errorState, 16);
                        DateFormatter.registerListener(ctx, (StateHolder) this.callback, (EffectCallback) this.state, callbacks);
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    Topic topic = (Topic) this.context;
                    StateValue text;
                    // Submission needs a topic and non-empty text. For example, a selected topic
                    // with empty text only sets errorState to true and never calls the callback.
                    if (topic != null && ((String) (text = this.textState).getValue()).length() != 0) {
                        String rowIdTripla = topic.getRowIdTripla();
                        // Topic fields that are missing are sent as empty strings rather than
                        // null.
                        if (rowIdTripla == null) {
                            rowIdTripla = "";
                        }
                        String oggetto = topic.getOggettoWEB();
                        if (oggetto == null) {
                            oggetto = "";
                        }
                        String notifica = (String) text.getValue();
                        List<AllegatoRichiesta> list = ((NuovaRichiestaArgomentoState) this.state).getListaAllegati();
                        ((ComposableLambda2) this.callback).invoke(rowIdTripla, oggetto, notifica, list);
                    } else {
                        errorState.setValue(Boolean.TRUE);
                    }
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    // The builder's key goes first, followed by textState, errorState and state in
                    // that order. In this kind, errorState therefore holds a String rather than a
                    // Boolean.
                    Object key = ((RequestBuilder2) this.callback).key;
                    String first = (String) this.textState.getValue();
                    String second = (String) errorState.getValue();
                    String third = (String) ((MutableState) this.state).getValue();
                    ((ComposableLambda2) this.context).invoke(key, first, second, third);
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Here textState, errorState and callback hold cf, protocollo and richiesta.
                    // Each is null-checked before the task starts.
                    String cf = (String) this.textState.getValue();
                    String protocollo = (String) errorState.getValue();
                    String richiesta = (String) ((MutableState) this.callback).getValue();
                    // The stored suspend function reaches the task only through this listener
                    // wrapper.
                    RichiestaSelectionListener listener = new RichiestaSelectionListener((SuspendFunction2) this.state, 0);
                    SearchBarState searchState = (SearchBarState) this.context;
                    Intrinsics.checkNotNullParameter(cf, "cf");
                    Intrinsics.checkNotNullParameter(protocollo, "protocollo");
                    Intrinsics.checkNotNullParameter(richiesta, "richiesta");
                    new BackgroundRequestTask(searchState, cf, protocollo, richiesta, listener).execute(new Unit[0]);
                    return Unit.INSTANCE;
                }
        }
    }
}
