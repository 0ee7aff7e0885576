/*
 * Bundles the callbacks of several Compose screens into one class: a variant number picks the
 * branch that invoke runs, and four untyped fields carry that branch's captured values, cast back
 * on use. Every branch but variant 0 returns Unit.INSTANCE; variant 0 returns a new CleanupTask.
 * The argument differs per branch, from a LazyColumn scope to text or a Boolean, so each variant
 * must be invoked with the type its branch casts to.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import android.content.Context;
import android.content.Intent;

import it.inps.mobile.app.home.activity.login.activity.LoginActivityV2;
import it.inps.mobile.app.servizi.infosportellisede.viewmodel.LeMiePrenotazioniState;
import it.inps.mobile.app.servizi.infosportellisede.viewmodel.OrarioSlotState;
import it.inps.mobile.app.servizi.sportellotelematico.viewmodel.ElencoWebMeetingState;
import it.inps.mobile.app.servizi.webcrm.model.Richiesta;

import java.util.List;

import unnamed.Sede;

public final class ComposeUiLambda implements sB0 {
    public final int variant;
    public final Object target;
    public final Object argument;
    public final Object extra;
    public final Object state;

    /**
     * Its four object arguments fill target, argument, extra and state in that order, while the
     * constructor taking the int last orders them target, state, argument, extra, so swapping
     * constructors misroutes values.
     */
    public ComposeUiLambda(int i, Object obj, Object obj2, Object obj3, Dx1 dx1) {
        this.variant = i;
        this.target = obj;
        this.argument = obj2;
        this.extra = obj3;
        this.state = dx1;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            // Ignores the effect scope it receives and returns a fresh CleanupTask built from the
            // captured values with a trailing 0.
            case 0:
                hj0 effectScope = (hj0) obj;
                return new CleanupTask((iB0) this.target, (Dx1) this.state, (Dx1) this.argument, (Fu) this.extra, 0);
            case 1:
                // Sets state to true, launches DragStartCoroutine through RV1.P on the extra scope
                // with a new EmptyCallback, stores that same callback in argument, and only then
                // forwards the AnimationCallback to target.
                AnimationCallback animationCallback = (AnimationCallback) obj;
                ((Dx1) this.state).setValue(Boolean.TRUE);
                EmptyCallback emptyCallback = new EmptyCallback();
                RV1.P((Fu) this.extra, null, null, new DragStartCoroutine(emptyCallback, null), 3);
                ((Dx1) this.argument).setValue(emptyCallback);
                ((DispatchLambda2) this.target).invoke(animationCallback);
                return Unit.INSTANCE;
            case 2:
                md1 listScope = (md1) obj;
                Intrinsics.checkNotNullParameter(listScope, "$this$LazyColumn");
                // A single item with DefaultsHolder.secondaryKey comes first, then IX0.q receives
                // one row per web meeting, each drawn by ComposeScreenLambda.
                IX0.p(listScope, null, DefaultsHolder.secondaryKey, 3);
                ElencoWebMeetingState elencoWebMeetingState = (ElencoWebMeetingState) this.target;
                IX0.q(listScope, elencoWebMeetingState.getElencoWebMeeting().size(), new uK(-1852194939, new ComposeScreenLambda(elencoWebMeetingState, (Context) this.state, (sB0) this.argument, (vB0) this.extra), true), 6);
                return Unit.INSTANCE;
            case 3:
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(str, "text");
                // Runs a ViewModelTask for the typed text with an empty LG2 array, handing it a
                // DeferredAction with tag 9 that carries the form state, view model and extra.
                FormState formState = (FormState) this.argument;
                SedeViewModel sedeViewModel = (SedeViewModel) this.target;
                new ViewModelTask(sedeViewModel, (Context) this.state, str, new DeferredAction(formState, sedeViewModel, (My1) this.extra, 9)).execute(new LG2[0]);
                return Unit.INSTANCE;
            case 4:
                md1 listScope2 = (md1) obj;
                Intrinsics.checkNotNullParameter(listScope2, "$this$LazyColumn");
                LeMiePrenotazioniState leMiePrenotazioniState = (LeMiePrenotazioniState) this.target;
                Context context = (Context) this.argument;
                // Entry order: a header only for unauthenticated users, then SharedKeys.first,
                // then one row per ticket or SharedKeys.second when there are none; e.g.
                // authenticated with 3 tickets gives first plus 3 rows.
                if (!leMiePrenotazioniState.isAuthenticated()) {
                    IX0.p(listScope2, null, new uK(-196644376, new ScreenRenderer(6, (Fm1) this.state, context), true), 3);
                }
                IX0.p(listScope2, null, SharedKeys.first, 3);
                if (!leMiePrenotazioniState.getListTicket().isEmpty()) {
                    IX0.q(listScope2, leMiePrenotazioniState.getListTicket().size(), new uK(-1052050776, new ScreenContentRenderer(leMiePrenotazioniState, context, (wB0) this.extra), true), 6);
                } else {
                    IX0.p(listScope2, null, SharedKeys.second, 3);
                }
                return Unit.INSTANCE;
            case 5:
                // The LatLngHolder is only null-checked; the launched SelectSedeCoroutine gets the
                // map view model, result callback and captured Sede instead.
                Intrinsics.checkNotNullParameter((LatLngHolder) obj, "it");
                RV1.P((Fu) this.extra, null, null, new SelectSedeCoroutine((InfoSportelliMapViewModel) this.target, (sB0) this.state, (Sede) this.argument, null), 3);
                return Unit.INSTANCE;
            case 6:
                // Only the T3 argument's non-nullness matters; handleResult receives context,
                // argument, extra and state wrapped in ComposeStateCallbacks with tag 12.
                Intrinsics.checkNotNullParameter((T3) obj, "it");
                DateFormatter.handleResult((Context) this.target, (StateHolder) this.argument, (EffectCallback) this.extra, new ComposeStateCallbacks((Dx1) this.state, 12));
                return Unit.INSTANCE;
            case 7:
                md1 listScope3 = (md1) obj;
                Intrinsics.checkNotNullParameter(listScope3, "$this$LazyColumn");
                // Adds two entries: the slot content from OrarioSlotLambda, then
                // TweenSpecHolder2.TWEEN_SPEC.
                IX0.p(listScope3, null, new uK(-1356318916, new OrarioSlotLambda((OrarioSlotState) this.target, (Dx1) this.state, (vB0) this.argument, (Context) this.extra), true), 3);
                IX0.p(listScope3, null, TweenSpecHolder2.TWEEN_SPEC, 3);
                return Unit.INSTANCE;
            case 8:
                // Sets state to false before calling target's h with the captured context and
                // extra.
                Intrinsics.checkNotNullParameter((LayoutPair) obj, "it");
                ((Dx1) this.state).setValue(Boolean.FALSE);
                ((vB0) this.target).h((Context) this.argument, (Fm1) this.extra);
                return Unit.INSTANCE;
            case 9:
                md1 listScope4 = (md1) obj;
                Intrinsics.checkNotNullParameter(listScope4, "$this$LazyColumn");
                // ServiceKeys.keyC always leads; a null request list gives keyF plus two action
                // items from target and extra, an empty list gives keyE, and a non-empty one adds
                // size rows keyed by ItemKeyProvider.
                IX0.E(listScope4, ServiceKeys.keyC);
                List<Richiesta> listaRichieste = ((AttachmentRepository) this.state).getState().getListaRichieste();
                if (listaRichieste != null) {
                    if (!listaRichieste.isEmpty()) {
                        listScope4.c0(listaRichieste.size(), null, new ItemKeyProvider(14, listaRichieste), new uK(-632812321, new ListItemLambda(1, listaRichieste, (vB0) this.argument), true));
                    } else {
                        IX0.p(listScope4, null, ServiceKeys.keyE, 3);
                    }
                } else {
                    IX0.p(listScope4, null, ServiceKeys.keyF, 3);
                    IX0.p(listScope4, null, new uK(1412428328, new ActionItemContent((iB0) this.target, 1), true), 3);
                    IX0.p(listScope4, null, new uK(935141609, new ActionItemContent((iB0) this.extra, 2), true), 3);
                }
                return Unit.INSTANCE;
            default:
                // True sets state and calls My1.v with home_con_credenziali; false hands
                // argument's a an Intent for LoginActivityV2 built from the context in extra.
                if (((Boolean) obj).booleanValue()) {
                    ((Dx1) this.state).setValue(Boolean.TRUE);
                    My1.v((My1) this.target, "home_con_credenziali", null, 6);
                } else {
                    ((Fm1) this.argument).a(new Intent((Context) this.extra, (Class<?>) LoginActivityV2.class));
                }
                return Unit.INSTANCE;
        }
    }

    public ComposeUiLambda(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.variant = i;
        this.target = obj;
        this.state = obj2;
        this.argument = obj3;
        this.extra = obj4;
    }

    /**
     * This and the next two constructors fix variants 5, 1 and 9 and name each captured value.
     */
    public ComposeUiLambda(Fu scope, InfoSportelliMapViewModel viewModel, sB0 onResult, Sede sede) {
        this.variant = 5;
        this.extra = scope;
        this.target = viewModel;
        this.state = onResult;
        this.argument = sede;
    }

    public ComposeUiLambda(DispatchLambda2 onStart, Dx1 started, Fu scope, Dx1 interaction) {
        this.variant = 1;
        this.target = onStart;
        this.state = started;
        this.extra = scope;
        this.argument = interaction;
    }

    public ComposeUiLambda(AttachmentRepository repository, vB0 onItemClick, iB0 primaryAction, iB0 secondaryAction) {
        this.variant = 9;
        this.state = repository;
        this.argument = onItemClick;
        this.target = primaryAction;
        this.extra = secondaryAction;
    }
}
