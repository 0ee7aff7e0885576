/*
 * Draws one of several Jetpack Compose screens from a single object whose kind field selects the
 * branch of f, so the same thirteen final fields carry different values for each screen. Kinds 0
 * and 2 lay out a header, the Hx2.a and KA1.e calls over a white padded box, then add a loading
 * indicator and an error alert driven by the screen state. Kind 1 hands off to buildHomeContent,
 * which emits overlays, up to three alerts and a column of user details, cards and buttons, and
 * any other kind draws four filter tabs above either a grouped list or an empty-state message.
 * Each of the three constructors fills the fields for its screens and f casts them back, so a
 * field holding another type throws ClassCastException when its branch runs. Every branch repeats
 * one fixed sequence of composer calls per layout node, and reuses callback objects, building a
 * new one only when N returns the NP.a sentinel or a change test is true, then handing it to h0.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import android.content.Context;

import androidx.compose.foundation.layout.FillElement;

import it.inps.mobile.app.servizi.activity.R;
import it.inps.mobile.app.servizi.infosportellisede.viewmodel.CaricaDocumentiWebMeetingState;
import it.inps.mobile.app.servizi.sportellotelematico.presentation.consulenze.viewmodel.ScambioDocumentiState;
import it.inps.mobile.app.servizi.webcrm.model.UltimaRichiesta;
import it.inps.mobile.app.servizi.webcrm.model.WaitingRequestsNumber;
import it.inps.mobile.app.servizi.webcrm.viewmodel.HomeConCredenzialiState;

import java.util.List;
import java.util.TreeMap;

import app.core.Av1;
import app.core.B30;
import app.core.CD0;
import app.core.Dv1;
import app.core.Dx1;
import app.core.EA2;
import app.core.EI;
import app.core.Fu;
import app.core.GI;
import app.core.GQ1;
import app.core.Gr;
import app.core.Hx2;
import app.core.I72;
import app.core.JD0;
import app.core.KA1;
import app.core.KP;
import app.core.Kg0;
import app.core.Kp;
import app.core.LG1;
import app.core.LP;
import app.core.Lp;
import app.core.Mp;
import app.core.NJ1;
import app.core.NP;
import app.core.OA2;
import app.core.OP;
import app.core.OQ1;
import app.core.Q72;
import app.core.QJ1;
import app.core.QP1;
import app.core.R72;
import app.core.RV1;
import app.core.RX2;
import app.core.T72;
import app.core.TW2;
import app.core.TX;
import app.core.Uy2;
import app.core.VP;
import app.core.Wn1;
import app.core.XE2;
import app.core.ZQ1;
import app.core.Zo2;
import app.core.bD2;
import app.core.dP1;
import app.core.fI2;
import app.core.gj;
import app.core.iB0;
import app.core.jI;
import app.core.kj;
import app.core.lv2;
import app.core.pG1;
import app.core.q33;
import app.core.sB0;
import app.core.uK;
import app.core.vB0;
import app.core.vp1;
import app.core.wB0;
import app.core.xO;

/**
 * Composable content for several screens; {@link #kind} selects which one is drawn.
 */
public final class ScreenContent2 implements wB0 {
    /**
     * Picks the branch of f: 0 and 2 draw the tabbed document screens, 1 calls buildHomeContent,
     * and every other value, including the 3 set by the filter constructor, reaches the default
     * branch. The general constructor accepts any int, so it must receive a kind whose branch
     * casts its fields to the types it was given.
     */
    public final int kind;
    /**
     * Screen state, cast differently per kind: CaricaDocumentiWebMeetingState for kind 0,
     * ScambioDocumentiState for kind 2, DatiUtenteViewModel for kind 1, and for the default branch
     * a Dx1 whose getValue() is unboxed as a Boolean error flag.
     */
    public final Object state;
    /**
     * B30 pager state in kinds 0 and 2, shared by the indicator, the tab lambda and the KA1.e
     * call; a Dx1 holding a Boolean that shows the contacts alert in kind 1; a TreeMap of groups
     * in the default branch, whose emptiness chooses list or empty message.
     */
    public final Object content;
    /**
     * QJ1 whose e() gives the selected index: the tab index in kinds 0 and 2, and in the default
     * branch a filter code where 1, 4, 2 and 3 mark the four tabs in drawing order. In kind 1 it
     * holds the SgwCredentialsViewModel that supplies the name fields and the callback of the
     * isSegnalazione alert.
     */
    public final Object selection;
    /**
     * List of tabs in kinds 0 and 2; in kind 1 the Dx1 whose value is the HomeConCredenzialiState
     * read throughout buildHomeContent; in the default branch the list whose size fills the first
     * filter label.
     */
    public final Object items;
    /**
     * Fu scope handed to the tab lambda in kinds 0 and 2 and to the session alert callback in kind
     * 1; the default branch casts the same field to LoginStore instead.
     */
    public final Object scope;
    /**
     * wB0 page handler for the pager content in kinds 0 and 2, the iB0 wrapped for the new-request
     * button in kind 1, and the Zo2 whose size fills the second filter label in the default
     * branch.
     */
    public final Object handler;
    /**
     * Context passed into the pager content lambda in kinds 0 and 2, into the session alert and
     * new-request callbacks and the three preference reads in kind 1, and into the list builder in
     * the default branch.
     */
    public final Context context;
    /**
     * vB0 primary action for the pager content in kinds 0 and 2, the vB0 behind the detail button
     * in kind 1, and the Zo2 counted for the third filter label in the default branch.
     */
    public final Object action;
    /**
     * Second vB0 for the pager content in kinds 0 and 2, the iB0 used directly as the click of the
     * communications button in kind 1, and the Zo2 counted for the fourth filter label in the
     * default branch.
     */
    public final Object secondAction;
    /**
     * ComposeCallback for the pager content in kinds 0 and 2, the iB0 click of the feedback button
     * in kind 1, and a Dx1 captured by the list builder in the default branch.
     */
    public final Object extra;
    /**
     * iB0 passed to the pager content in kinds 0 and 2, the click of the history button in kind 1,
     * and a Dx1 captured by the list builder in the default branch.
     */
    public final Object onClick;
    /**
     * iB0 wrapped into both callbacks of the error alert in kinds 0 and 2, the click behind the
     * R.string.webcrm_visualizza_dati text in kind 1, and a Dx1 captured by the list builder in
     * the default branch.
     */
    public final Object onDismiss;

    /**
     * Draws the screen chosen by kind and returns Unit.INSTANCE on every path, including the skip path.
     * paddingArg must be an LG1, composerArg a VP (it is cast to both OP and VP), and flagsArg a
     * Number. Any other type fails the casts at the top of each branch.
     */
    @Override
    public final Object f(Object paddingArg, Object composerArg, Object flagsArg) {
        Unit unit = Unit.INSTANCE;
        // Fields are copied to locals once and each branch casts only the locals it reads, so a
        // value the chosen branch never touches is never type-checked.
        Object extra = this.extra;
        Object onDismiss = this.onDismiss;
        Object onClick = this.onClick;
        Object scope = this.scope;
        Object content = this.content;
        Object secondAction = this.secondAction;
        Object action = this.action;
        Object handler = this.handler;
        Object selection = this.selection;
        Object items = this.items;
        // NP.a is compared by reference (==) with what N returns in every caching step below: when
        // they match, or a change test is true, a new callback object is built and passed to h0;
        // otherwise the object N returned is reused unchanged.
        bD2 empty = NP.a;
        Object state = this.state;
        // Only 0, 1 and 2 have their own cases; the kind-3 filter constructor, and any other int
        // given to the general constructor, lands in default.
        switch (this.kind) {
            case 0:
                {
                    LG1 paddingValues = (LG1) paddingArg;
                    OP composer = (OP) composerArg;
                    // flagsArg must be a Number, since a null or another type throws at this line;
                    // its int value is the bit set that the skip test below reads.
                    int intValue = ((Number) flagsArg).intValue();
                    // A null paddingArg throws here before any composer call, so nothing is drawn
                    // for that call.
                    Intrinsics.checkNotNullParameter(paddingValues, "it");
                    // Skips when the padding is unchanged and the composer allows skipping.
                    if ((((intValue & 6) == 0 ? intValue | (((VP) composer).f(paddingValues) ? 4 : 2) : intValue) & 0x13) == 18) {
                        VP skipComposer = (VP) composer;
                        // If C returns false the matched flags are ignored and the branch falls
                        // through to draw everything; only when C is true does R run and the
                        // branch return early.
                        if (skipComposer.C()) {
                            skipComposer.R();
                            return unit;
                        }
                    }
                    // The same FillElement serves twice: under the padded white background of the
                    // outer node and as the modifier of the inner column.
                    FillElement fillElement = androidx.compose.foundation.layout.c.c;
                    // Order matters: paddingValues is joined to fillElement through layout.a.j
                    // first, then foundation.a.b adds the R.color.white value from TX.p with
                    // BackgroundTokens.rectangleShape to the result of that join.
                    Dv1 background = androidx.compose.foundation.a.b(androidx.compose.foundation.layout.a.j(fillElement, paddingValues),
                            TX.p(R.color.white, composer), BackgroundTokens.rectangleShape);
                    vp1 boxPolicy = Gr.e(JD0.n, false);
                    VP composerImpl = (VP) composer;
                    // The key hash is read from P before b0 opens this node; it is later compared
                    // with the value N returns, and the KP.j setter runs through
                    // StringUtils.updateNode only when O is true or the two values differ.
                    int keyHash = composerImpl.P;
                    dP1 localMap = composerImpl.m();
                    Dv1 materialized = RV1.S(composer, background);
                    LP.b.getClass();
                    CD0 nodeFactory = KP.b;
                    // Each node follows one order: read P and m, build the modifier with RV1.S,
                    // call b0, choose l with the KP.b factory when O is true or k0 otherwise, then
                    // apply the KP.g, KP.f, conditional KP.j and KP.d setters. Every later node in
                    // this file repeats these steps, so a change here must be repeated in each
                    // copy.
                    composerImpl.b0();
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory);
                    } else {
                        composerImpl.k0();
                    }
                    // The four KP setters are fetched once and reused for the nested column, so
                    // both nodes receive KP.g, KP.f, the conditional KP.j and KP.d in the same
                    // order.
                    xO setMeasurePolicy = KP.g;
                    GQ1.C(boxPolicy, composer, setMeasurePolicy);
                    xO setLocalMap = KP.f;
                    GQ1.C(localMap, composer, setLocalMap);
                    xO setKeyHash = KP.j;
                    if (composerImpl.O || !Intrinsics.areEqual(composerImpl.N(), keyHash)) {
                        StringUtils.updateNode(keyHash, composerImpl, keyHash, setKeyHash);
                    }
                    xO setModifier = KP.d;
                    GQ1.C(materialized, composer, setModifier);
                    // The column gets kj.h(8) and JD0.z with flags 6, and its own key hash is read
                    // from P after the outer node has been set up, so the two nodes are checked
                    // against separate values.
                    GI columnPolicy = EI.a(kj.h(8), JD0.z, composer, 6);
                    int columnKeyHash = composerImpl.P;
                    dP1 columnLocalMap = composerImpl.m();
                    Dv1 columnMaterialized = RV1.S(composer, fillElement);
                    composerImpl.b0();
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory);
                    } else {
                        composerImpl.k0();
                    }
                    GQ1.C(columnPolicy, composer, setMeasurePolicy);
                    GQ1.C(columnLocalMap, composer, setLocalMap);
                    if (composerImpl.O || !Intrinsics.areEqual(composerImpl.N(), columnKeyHash)) {
                        StringUtils.updateNode(columnKeyHash, composerImpl, columnKeyHash, setKeyHash);
                    }
                    GQ1.C(columnMaterialized, composer, setModifier);
                    // OA2.a receives WebMeetingComposables.header with true and flags 54; kind 2
                    // makes the same call with ScambioDocumentiComposables.header.
                    OA2.a(true, WebMeetingComposables.header, composer, 54, 0);
                    long containerColor = jI.f;
                    QJ1 selectionState = (QJ1) selection;
                    // e() is read once per pass and passed as the selected index; the same
                    // selectionState also goes into ScreenContent5 for the tab items.
                    int selectedTab = selectionState.e();
                    B30 pagerState = (B30) content;
                    // RX2.N pairs a fixed int key with a lambda; ContentLambda variant 0 here and
                    // variant 1 in kind 2 both close over the pager state, and the keys differ
                    // between the two kinds.
                    uK indicator = RX2.N(-1377649965, new ContentLambda(pagerState, 0), composer);
                    List tabs = (List) items;
                    Fu coroutineScope = (Fu) scope;
                    CaricaDocumentiWebMeetingState caricaDocumentiWebMeetingState = (CaricaDocumentiWebMeetingState) state;
                    // Hx2.a gets the selected index, jI.f, the indicator and a ScreenContent5 tab
                    // lambda built with variant 1 from the tabs, scope, pager, screen state and
                    // selection; kind 2 passes variant 10. The flag value 1597824 is passed as
                    // given.
                    Hx2.a(selectedTab, null, containerColor, 0L, indicator, null,
                            RX2.N(496715987, new ScreenContent5(tabs, coroutineScope, pagerState, caricaDocumentiWebMeetingState, selectionState, 1), composer),
                            composer, 1597824);
                    vB0 primaryAction = (vB0) action;
                    vB0 otherAction = (vB0) secondAction;
                    wB0 pageHandler = (wB0) handler;
                    Context context = this.context;
                    ComposeCallback callback = (ComposeCallback) extra;
                    iB0 clickAction = (iB0) onClick;
                    // KA1.e receives the same pagerState as Hx2.a's tab lambda, so both read one
                    // pager object; its content is a SportelloContentLambda, variant 0 here and 2
                    // in kind 2, holding the screen state, page handler, context, both vB0
                    // actions, the callback and the click action.
                    KA1.e(pagerState, null, null, null, 0.0F, null, null, false, null, null, null,
                            RX2.N(-1624201847, new SportelloContentLambda(caricaDocumentiWebMeetingState, pageHandler, context, primaryAction, otherAction, callback, clickAction, 0), composer),
                            composer, 0, 3072, 8190);
                    // This q(true) follows the inner column; with the q(true) at the end of the
                    // branch it balances the two b0 calls, while every X(key) in the branch has
                    // its own later q(false). Adding a node or group means adding its closing call
                    // at the matching depth.
                    composerImpl.q(true);
                    composerImpl.X(-1780063720);
                    // The loading text from R.string.caricamento is drawn only when getLoading()
                    // is true, but the X(-1780063720) group around it is opened and closed on
                    // every pass.
                    if (caricaDocumentiWebMeetingState.getLoading()) {
                        AttributeReader.LoadingIndicator(QP1.L(R.string.caricamento, composer), composer, 0);
                    }
                    composerImpl.q(false);
                    // A null error skips the alert entirely; any non-null value is passed as the
                    // alert message.
                    String error = caricaDocumentiWebMeetingState.getError();
                    composerImpl.X(-1780058379);
                    if (error != null) {
                        String title = QP1.L(R.string.InfoSportelliSede_attenzione_sportelli_sede, composer);
                        DialogType dialogType = DialogType.ALERT;
                        // Both the confirm and the close labels come from android.R.string.ok.
                        String confirmText = QP1.L(android.R.string.ok, composer);
                        String closeText = QP1.L(android.R.string.ok, composer);
                        composerImpl.X(-645374648);
                        iB0 dismissAction = (iB0) onDismiss;
                        // The dismiss-request lambda, CallbackWrapper variant 4, is rebuilt when f
                        // reports a change for dismissAction or the slot holds NP.a; otherwise the
                        // instance stored earlier is reused.
                        boolean changed = composerImpl.f(dismissAction);
                        Object remembered = composerImpl.N();
                        if (changed || remembered == empty) {
                            remembered = new CallbackWrapper(dismissAction, 4);
                            composerImpl.h0(remembered);
                        }
                        sB0 onDismissRequest = (sB0) remembered;
                        // StringUtils.changedInGroup receives composerImpl, false, a new key and
                        // dismissAction; its boolean result, like f above, decides whether
                        // FeedbackLambda variant 11 is rebuilt for the close callback.
                        boolean changedClose = StringUtils.changedInGroup(composerImpl, false, -645368248, dismissAction);
                        Object rememberedClose = composerImpl.N();
                        if (changedClose || rememberedClose == empty) {
                            rememberedClose = new FeedbackLambda(dismissAction, 11);
                            composerImpl.h0(rememberedClose);
                        }
                        iB0 onClose = (iB0) rememberedClose;
                        composerImpl.q(false);
                        // Arguments: the title, the error text as message, true, the ALERT type,
                        // the OK label, no second label, the OK label again, the two cached
                        // callbacks, and flags 3456, 0 and 4848.
                        SirioDialogs.SirioAlertDialog(title, error, true, dialogType, confirmText, null, closeText, onDismissRequest, null, onClose,
                                composer, 3456, 0, 4848);
                    }
                    // q(false) ends the X(-1780058379) group opened before the null test and
                    // q(true) ends the outer node, so both run whether the alert was drawn or not.
                    composerImpl.q(false);
                    composerImpl.q(true);
                    return unit;
                }
            case 1:
                // Kind 1 is built in its own method; the three arguments are passed through
                // unchanged and its Unit result is returned.
                return buildHomeContent(paddingArg, composerArg, flagsArg);
            case 2:
                {
                    // Same layout, call order and closing calls as kind 0; only the
                    // ScambioDocumentiState cast, the header given to OA2.a, all RX2.N and X keys,
                    // and the lambda variants (ContentLambda 1, ScreenContent5 10,
                    // SportelloContentLambda 2, CallbackWrapper 20, OnBackClickLambda 20 instead
                    // of FeedbackLambda 11) differ.
                    LG1 paddingValues = (LG1) paddingArg;
                    OP composer = (OP) composerArg;
                    int intValue = ((Number) flagsArg).intValue();
                    Intrinsics.checkNotNullParameter(paddingValues, "it");
                    // Same bit test as kind 0: skipping needs the masked value to equal 18 and C
                    // to return true.
                    if ((((intValue & 6) == 0 ? intValue | (((VP) composer).f(paddingValues) ? 4 : 2) : intValue) & 0x13) == 18) {
                        VP skipComposer = (VP) composer;
                        if (skipComposer.C()) {
                            skipComposer.R();
                            return unit;
                        }
                    }
                    FillElement fillElement = androidx.compose.foundation.layout.c.c;
                    Dv1 background = androidx.compose.foundation.a.b(androidx.compose.foundation.layout.a.j(fillElement, paddingValues),
                            TX.p(R.color.white, composer), BackgroundTokens.rectangleShape);
                    vp1 boxPolicy = Gr.e(JD0.n, false);
                    VP composerImpl = (VP) composer;
                    int keyHash = composerImpl.P;
                    dP1 localMap = composerImpl.m();
                    Dv1 materialized = RV1.S(composer, background);
                    LP.b.getClass();
                    CD0 nodeFactory = KP.b;
                    composerImpl.b0();
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory);
                    } else {
                        composerImpl.k0();
                    }
                    xO setMeasurePolicy = KP.g;
                    GQ1.C(boxPolicy, composer, setMeasurePolicy);
                    xO setLocalMap = KP.f;
                    GQ1.C(localMap, composer, setLocalMap);
                    xO setKeyHash = KP.j;
                    if (composerImpl.O || !Intrinsics.areEqual(composerImpl.N(), keyHash)) {
                        StringUtils.updateNode(keyHash, composerImpl, keyHash, setKeyHash);
                    }
                    xO setModifier = KP.d;
                    GQ1.C(materialized, composer, setModifier);
                    GI columnPolicy = EI.a(kj.h(8), JD0.z, composer, 6);
                    int columnKeyHash = composerImpl.P;
                    dP1 columnLocalMap = composerImpl.m();
                    Dv1 columnMaterialized = RV1.S(composer, fillElement);
                    composerImpl.b0();
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory);
                    } else {
                        composerImpl.k0();
                    }
                    GQ1.C(columnPolicy, composer, setMeasurePolicy);
                    GQ1.C(columnLocalMap, composer, setLocalMap);
                    if (composerImpl.O || !Intrinsics.areEqual(composerImpl.N(), columnKeyHash)) {
                        StringUtils.updateNode(columnKeyHash, composerImpl, columnKeyHash, setKeyHash);
                    }
                    GQ1.C(columnMaterialized, composer, setModifier);
                    OA2.a(true, ScambioDocumentiComposables.header, composer, 54, 0);
                    long containerColor = jI.f;
                    QJ1 selectionState = (QJ1) selection;
                    int selectedTab = selectionState.e();
                    B30 pagerState = (B30) content;
                    uK indicator = RX2.N(-815594624, new ContentLambda(pagerState, 1), composer);
                    List tabs = (List) items;
                    Fu coroutineScope = (Fu) scope;
                    // state must be a ScambioDocumentiState here; an object of the kind-0 state
                    // type fails this cast.
                    ScambioDocumentiState scambioDocumentiState = (ScambioDocumentiState) state;
                    Hx2.a(selectedTab, null, containerColor, 0L, indicator, null,
                            RX2.N(-737266304, new ScreenContent5(tabs, coroutineScope, pagerState, scambioDocumentiState, selectionState, 10), composer),
                            composer, 1597824);
                    vB0 primaryAction = (vB0) action;
                    vB0 otherAction = (vB0) secondAction;
                    wB0 pageHandler = (wB0) handler;
                    Context context = this.context;
                    ComposeCallback callback = (ComposeCallback) extra;
                    iB0 clickAction = (iB0) onClick;
                    KA1.e(pagerState, null, null, null, 0.0F, null, null, false, null, null, null,
                            RX2.N(-1533273718, new SportelloContentLambda(scambioDocumentiState, pageHandler, context, primaryAction, otherAction, callback, clickAction, 2), composer),
                            composer, 0, 3072, 8190);
                    composerImpl.q(true);
                    composerImpl.X(1725476259);
                    if (scambioDocumentiState.getLoading()) {
                        AttributeReader.LoadingIndicator(QP1.L(R.string.caricamento, composer), composer, 0);
                    }
                    composerImpl.q(false);
                    String error = scambioDocumentiState.getError();
                    composerImpl.X(1725481600);
                    if (error != null) {
                        String title = QP1.L(R.string.InfoSportelliSede_attenzione_sportelli_sede, composer);
                        DialogType dialogType = DialogType.ALERT;
                        String confirmText = QP1.L(android.R.string.ok, composer);
                        String closeText = QP1.L(android.R.string.ok, composer);
                        composerImpl.X(-749121453);
                        iB0 dismissAction = (iB0) onDismiss;
                        boolean changed = composerImpl.f(dismissAction);
                        Object remembered = composerImpl.N();
                        if (changed || remembered == empty) {
                            // Rebuilt under the same change test as kind 0, but the wrapper is
                            // CallbackWrapper variant 20.
                            remembered = new CallbackWrapper(dismissAction, 20);
                            composerImpl.h0(remembered);
                        }
                        sB0 onDismissRequest = (sB0) remembered;
                        boolean changedClose = StringUtils.changedInGroup(composerImpl, false, -749115053, dismissAction);
                        Object rememberedClose = composerImpl.N();
                        if (changedClose || rememberedClose == empty) {
                            // The close callback here is OnBackClickLambda variant 20, where kind
                            // 0 uses FeedbackLambda variant 11.
                            rememberedClose = new OnBackClickLambda(dismissAction, 20);
                            composerImpl.h0(rememberedClose);
                        }
                        iB0 onClose = (iB0) rememberedClose;
                        composerImpl.q(false);
                        SirioDialogs.SirioAlertDialog(title, error, true, dialogType, confirmText, null, closeText, onDismissRequest, null, onClose,
                                composer, 3456, 0, 4848);
                    }
                    composerImpl.q(false);
                    composerImpl.q(true);
                    return unit;
                }
            default:
                {
                    LG1 paddingValues = (LG1) paddingArg;
                    OP composer = (OP) composerArg;
                    int intValue = ((Number) flagsArg).intValue();
                    // Unlike kinds 0 to 2, the null check here reports the parameter name
                    // "paddingValues".
                    Intrinsics.checkNotNullParameter(paddingValues, "paddingValues");
                    // Same bit test as kind 0; flags 22 with C true return before the error alert
                    // or any node is emitted.
                    if ((((intValue & 6) == 0 ? intValue | (((VP) composer).f(paddingValues) ? 4 : 2) : intValue) & 0x13) == 18) {
                        VP skipComposer = (VP) composer;
                        if (skipComposer.C()) {
                            skipComposer.R();
                            return unit;
                        }
                    }
                    VP composerImpl = (VP) composer;
                    // The error alert is emitted inside the X(-307200421) group before any layout
                    // node, and that group is closed by the q(false) after the if, whether or not
                    // the alert shows.
                    composerImpl.X(-307200421);
                    Dx1 errorState = (Dx1) state;
                    // getValue() is cast to Boolean and unboxed, so a null value throws
                    // NullPointerException here; errorState must hold true or false.
                    if ((Boolean) errorState.getValue()) {
                        String title = QP1.L(R.string.attenzione, composerImpl);
                        String message = QP1.L(R.string.msg_errore_generico, composerImpl);
                        String confirmText = QP1.L(R.string.ok, composerImpl);
                        String closeDescription = QP1.L(R.string.cd_chiudi_dialog, composerImpl);
                        composerImpl.X(-307190438);
                        // Built only when the slot holds NP.a, with no change test, so
                        // StateUpdateLambda variant 4 keeps the errorState it captured first for
                        // as long as the stored object is reused.
                        Object remembered = composerImpl.N();
                        if (remembered == empty) {
                            remembered = new StateUpdateLambda(errorState, 4);
                            composerImpl.h0(remembered);
                        }
                        sB0 onDismissRequest = (sB0) remembered;
                        // ComposerSteps.rememberedInGroup receives composerImpl, false and a new
                        // key, and its result is compared with NP.a; StateResetLambda variant 11,
                        // also over errorState, is created only on that match.
                        Object rememberedClose = ComposerSteps.rememberedInGroup(composerImpl, false, -307193734);
                        if (rememberedClose == empty) {
                            rememberedClose = new StateResetLambda(errorState, 11);
                            composerImpl.h0(rememberedClose);
                        }
                        iB0 onClose = (iB0) rememberedClose;
                        composerImpl.q(false);
                        // This alert passes false and no dialog type, the R.string.ok label as
                        // confirm text, R.string.cd_chiudi_dialog in the close slot, and flags 0,
                        // 3120 and 4860.
                        SirioDialogs.SirioAlertDialog(title, message, false, null, confirmText, null, closeDescription, onDismissRequest, null, onClose,
                                composerImpl, 0, 3120, 4860);
                    }
                    composerImpl.q(false);
                    Av1 companion = Av1.k;
                    // The root modifier starts from Av1.k, joins paddingValues through layout.a.j,
                    // applies jI.f with the rectangle shape, and only then adds fillElement
                    // through i(), an order that differs from kinds 0 and 2 where fillElement
                    // comes first.
                    Dv1 background = androidx.compose.foundation.a.b(androidx.compose.foundation.layout.a.j(companion, paddingValues), jI.f,
                            BackgroundTokens.rectangleShape);
                    FillElement fillElement = androidx.compose.foundation.layout.c.c;
                    Dv1 rootModifier = background.i(fillElement);
                    vp1 boxPolicy = Gr.e(JD0.n, false);
                    int keyHash = composerImpl.P;
                    dP1 localMap = composerImpl.m();
                    Dv1 materialized = RV1.S(composerImpl, rootModifier);
                    LP.b.getClass();
                    CD0 nodeFactory = KP.b;
                    composerImpl.b0();
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory);
                    } else {
                        composerImpl.k0();
                    }
                    xO setMeasurePolicy = KP.g;
                    GQ1.C(boxPolicy, composerImpl, setMeasurePolicy);
                    xO setLocalMap = KP.f;
                    GQ1.C(localMap, composerImpl, setLocalMap);
                    xO setKeyHash = KP.j;
                    if (composerImpl.O || !Intrinsics.areEqual(composerImpl.N(), keyHash)) {
                        StringUtils.updateNode(keyHash, composerImpl, keyHash, setKeyHash);
                    }
                    xO setModifier = KP.d;
                    GQ1.C(materialized, composerImpl, setModifier);
                    // The column gets c.e(companion, 1.0F), kj.c and JD0.z; every node below
                    // reuses the KP.b factory and the setters fetched for the root.
                    Dv1 columnModifier = androidx.compose.foundation.layout.c.e(companion, 1.0F);
                    GI columnPolicy = EI.a(kj.c, JD0.z, composerImpl, 0);
                    int columnKeyHash = composerImpl.P;
                    dP1 columnLocalMap = composerImpl.m();
                    Dv1 columnMaterialized = RV1.S(composerImpl, columnModifier);
                    composerImpl.b0();
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory);
                    } else {
                        composerImpl.k0();
                    }
                    GQ1.C(columnPolicy, composerImpl, setMeasurePolicy);
                    GQ1.C(columnLocalMap, composerImpl, setLocalMap);
                    if (composerImpl.O || !Intrinsics.areEqual(composerImpl.N(), columnKeyHash)) {
                        StringUtils.updateNode(columnKeyHash, composerImpl, columnKeyHash, setKeyHash);
                    }
                    GQ1.C(columnMaterialized, composerImpl, setModifier);
                    Dv1 filtersBase = androidx.compose.foundation.layout.c.e(companion, 1.0F);
                    float largeSpacing = 16;
                    float noSpacing = 0;
                    // The filter row passes 0, 16, 0 and 16 to layout.a.n in that order, then
                    // combines the result with ZQ1.B(composerImpl) through ZQ1.w.
                    Dv1 filtersModifier = ZQ1.w(androidx.compose.foundation.layout.a.n(filtersBase, noSpacing, largeSpacing, noSpacing, largeSpacing),
                            ZQ1.B(composerImpl));
                    // Q72.b gives the row kj.h(16) and JD0.w; this node is closed by the q(true)
                    // after the last OQ1.e call.
                    R72 filtersPolicy = Q72.b(kj.h(largeSpacing), JD0.w, composerImpl, 6);
                    int filtersKeyHash = composerImpl.P;
                    dP1 filtersLocalMap = composerImpl.m();
                    Dv1 filtersMaterialized = RV1.S(composerImpl, filtersModifier);
                    composerImpl.b0();
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory);
                    } else {
                        composerImpl.k0();
                    }
                    GQ1.C(filtersPolicy, composerImpl, setMeasurePolicy);
                    GQ1.C(filtersLocalMap, composerImpl, setLocalMap);
                    if (composerImpl.O || !Intrinsics.areEqual(composerImpl.N(), filtersKeyHash)) {
                        StringUtils.updateNode(filtersKeyHash, composerImpl, filtersKeyHash, setKeyHash);
                    }
                    GQ1.C(filtersMaterialized, composerImpl, setModifier);
                    // OQ1.e receives c.q(companion, 2) before the first tab and c.q(companion, 8)
                    // after the last, so the four tabs sit between these two calls.
                    OQ1.e(composerImpl, androidx.compose.foundation.layout.c.q(companion, 2));
                    // Each label is a placeholder string filled with one count: items.size() here,
                    // then the sizes of handler, action and secondAction, all cast to Zo2. With 12
                    // services in items the first label gets 12 as its only argument.
                    String allLabel = QP1.M(R.string.servizi_tutti_servizi_placeholder, new Object[]{((List) items).size()}, composerImpl);
                    QJ1 selectionState = (QJ1) selection;
                    // The four tabs compare e() with 1, 4, 2 and 3 in drawing order, so at most
                    // one tab is marked selected, and a value outside these four marks none.
                    boolean allSelected = selectionState.e() == 1;
                    composerImpl.X(-313702652);
                    Object rememberedAll = composerImpl.N();
                    if (rememberedAll == empty) {
                        // SelectionLambda variants 0, 1, 2 and 3 go to the tabs with codes 1, 4, 2
                        // and 3; each is built once when its slot holds NP.a, with no change test,
                        // so it keeps the first selectionState it captured.
                        rememberedAll = new SelectionLambda(selectionState, 0);
                        composerImpl.h0(rememberedAll);
                    }
                    sB0 onSelectAll = (sB0) rememberedAll;
                    composerImpl.q(false);
                    // Every tab call passes false as third argument and 3072 as flags; only the
                    // label, the selected flag and the click lambda vary between the four.
                    ServiceFilters.FilterTab(allLabel, allSelected, false, onSelectAll, composerImpl, 3072);
                    String favoritesLabel = QP1.M(R.string.servizi_preferiti_placeholder, new Object[]{((Zo2) handler).size()}, composerImpl);
                    boolean favoritesSelected = selectionState.e() == 4;
                    composerImpl.X(-313686236);
                    Object rememberedFavorites = composerImpl.N();
                    if (rememberedFavorites == empty) {
                        rememberedFavorites = new SelectionLambda(selectionState, 1);
                        composerImpl.h0(rememberedFavorites);
                    }
                    sB0 onSelectFavorites = (sB0) rememberedFavorites;
                    composerImpl.q(false);
                    ServiceFilters.FilterTab(favoritesLabel, favoritesSelected, false, onSelectFavorites, composerImpl, 3072);
                    String withAuthLabel = QP1.M(R.string.servizi_con_auth_placeholder, new Object[]{((Zo2) action).size()}, composerImpl);
                    boolean withAuthSelected = selectionState.e() == 2;
                    composerImpl.X(-313669916);
                    Object rememberedWithAuth = composerImpl.N();
                    if (rememberedWithAuth == empty) {
                        rememberedWithAuth = new SelectionLambda(selectionState, 2);
                        composerImpl.h0(rememberedWithAuth);
                    }
                    sB0 onSelectWithAuth = (sB0) rememberedWithAuth;
                    composerImpl.q(false);
                    ServiceFilters.FilterTab(withAuthLabel, withAuthSelected, false, onSelectWithAuth, composerImpl, 3072);
                    String withoutAuthLabel = QP1.M(R.string.servizi_senza_auth_placeholder, new Object[]{((Zo2) secondAction).size()}, composerImpl);
                    boolean withoutAuthSelected = selectionState.e() == 3;
                    composerImpl.X(-313653468);
                    Object rememberedWithoutAuth = composerImpl.N();
                    if (rememberedWithoutAuth == empty) {
                        rememberedWithoutAuth = new SelectionLambda(selectionState, 3);
                        composerImpl.h0(rememberedWithoutAuth);
                    }
                    sB0 onSelectWithoutAuth = (sB0) rememberedWithoutAuth;
                    composerImpl.q(false);
                    ServiceFilters.FilterTab(withoutAuthLabel, withoutAuthSelected, false, onSelectWithoutAuth, composerImpl, 3072);
                    float smallSpacing = 8;
                    OQ1.e(composerImpl, androidx.compose.foundation.layout.c.q(companion, smallSpacing));
                    // Closes the filter row node, so the list or the empty message that follows is
                    // its sibling inside the column.
                    composerImpl.q(true);
                    // content must be a TreeMap; isEmpty() alone chooses between the list and the
                    // empty message, so an empty TreeMap never reaches TW2.l.
                    TreeMap groups = (TreeMap) content;
                    if (!groups.isEmpty()) {
                        composerImpl.X(1348907727);
                        Dv1 listModifier = androidx.compose.foundation.layout.c.e(companion, 1.0F);
                        composerImpl.X(-1480503055);
                        // The list builder is rebuilt when any h test on groups, loginStore or
                        // context is true, or the slot holds NP.a; the bitwise | evaluates all
                        // three h calls even after one returns true. The three Dx1 values captured
                        // inside are not tested, so a change to them alone keeps the stored
                        // NavHostBuilder.
                        boolean changedGroups = composerImpl.h(groups);
                        LoginStore loginStore = (LoginStore) scope;
                        boolean changedStore = changedGroups | composerImpl.h(loginStore);
                        Context context = this.context;
                        boolean changedAll = changedStore | composerImpl.h(context);
                        Object rememberedContent = composerImpl.N();
                        if (changedAll || rememberedContent == empty) {
                            Dx1 clickState = (Dx1) onClick;
                            Dx1 dismissState = (Dx1) onDismiss;
                            Dx1 extraState = (Dx1) extra;
                            rememberedContent = new NavHostBuilder(groups, loginStore, context, extraState, clickState, dismissState);
                            composerImpl.h0(rememberedContent);
                        }
                        sB0 listContent = (sB0) rememberedContent;
                        composerImpl.q(false);
                        // TW2.l gets c.e(companion, 1.0F) as modifier and the cached builder as
                        // content; the other slots are null or false, with flags 6 and 254.
                        TW2.l(listModifier, null, null, null, null, null, false, listContent, composerImpl, 6, 254);
                        composerImpl.q(false);
                    } else {
                        composerImpl.X(1352091675);
                        // With empty groups, e() equal to 4 shows IconCatalog.favoriteIcon with
                        // R.string.servizi_no_preferiti; any other code, for example 2, shows
                        // infoIcon with R.string.servizi_no_servizi. Both branches build the same
                        // box (a.k(fillElement, 16), JD0.r) and column (kj.h(8), JD0.A) and differ
                        // only in X key, icon and text.
                        int selected = selectionState.e();
                        Kp centerAlignment = JD0.A;
                        Mp emptyAlignment = JD0.r;
                        if (selected == 4) {
                            composerImpl.X(1352105501);
                            Dv1 emptyModifier = androidx.compose.foundation.layout.a.k(fillElement, largeSpacing);
                            vp1 emptyBoxPolicy = Gr.e(emptyAlignment, false);
                            int emptyKeyHash = composerImpl.P;
                            dP1 emptyLocalMap = composerImpl.m();
                            Dv1 emptyMaterialized = RV1.S(composerImpl, emptyModifier);
                            composerImpl.b0();
                            if (composerImpl.O) {
                                composerImpl.l(nodeFactory);
                            } else {
                                composerImpl.k0();
                            }
                            GQ1.C(emptyBoxPolicy, composerImpl, setMeasurePolicy);
                            GQ1.C(emptyLocalMap, composerImpl, setLocalMap);
                            if (composerImpl.O || !Intrinsics.areEqual(composerImpl.N(), emptyKeyHash)) {
                                StringUtils.updateNode(emptyKeyHash, composerImpl, emptyKeyHash, setKeyHash);
                            }
                            GQ1.C(emptyMaterialized, composerImpl, setModifier);
                            GI emptyColumnPolicy = EI.a(kj.h(smallSpacing), centerAlignment, composerImpl, 54);
                            int emptyColumnKeyHash = composerImpl.P;
                            dP1 emptyColumnLocalMap = composerImpl.m();
                            Dv1 emptyColumnMaterialized = RV1.S(composerImpl, companion);
                            composerImpl.b0();
                            if (composerImpl.O) {
                                composerImpl.l(nodeFactory);
                            } else {
                                composerImpl.k0();
                            }
                            GQ1.C(emptyColumnPolicy, composerImpl, setMeasurePolicy);
                            GQ1.C(emptyColumnLocalMap, composerImpl, setLocalMap);
                            if (composerImpl.O || !Intrinsics.areEqual(composerImpl.N(), emptyColumnKeyHash)) {
                                StringUtils.updateNode(emptyColumnKeyHash, composerImpl, emptyColumnKeyHash, setKeyHash);
                            }
                            GQ1.C(emptyColumnMaterialized, composerImpl, setModifier);
                            // The icon call passes 48 and jI.c with flags 3456 and 2; the text
                            // below it uses the same call shape in both empty branches.
                            ContextUtil.EmptyState(IconCatalog.favoriteIcon, null, 48, jI.c, composerImpl, 3456, 2);
                            String emptyText = QP1.L(R.string.servizi_no_preferiti, composerImpl);
                            composerImpl.X(-471323331);
                            // The style is read through k(AppTypography.LocalTextStyles) inside an
                            // X(-471323331) group closed by q(false); both empty branches use that
                            // key, and emptyStateStyle is the only style given to the text call.
                            TextStyles textStyles = (TextStyles) composerImpl.k(AppTypography.LocalTextStyles);
                            composerImpl.q(false);
                            ProgressDialogFactory.ProgressDialog(emptyText, null, 0L, null, null, 0, 0, textStyles.emptyStateStyle, composerImpl, 0, 126);
                            // Each empty branch ends with endNodeScope(composerImpl, true, true,
                            // false), and the q(false) after the if/else closes X(1352091675) for
                            // either outcome.
                            StringUtils.endNodeScope(composerImpl, true, true, false);
                        } else {
                            composerImpl.X(1353179930);
                            Dv1 emptyModifier = androidx.compose.foundation.layout.a.k(fillElement, largeSpacing);
                            vp1 emptyBoxPolicy = Gr.e(emptyAlignment, false);
                            int emptyKeyHash = composerImpl.P;
                            dP1 emptyLocalMap = composerImpl.m();
                            Dv1 emptyMaterialized = RV1.S(composerImpl, emptyModifier);
                            composerImpl.b0();
                            if (composerImpl.O) {
                                composerImpl.l(nodeFactory);
                            } else {
                                composerImpl.k0();
                            }
                            GQ1.C(emptyBoxPolicy, composerImpl, setMeasurePolicy);
                            GQ1.C(emptyLocalMap, composerImpl, setLocalMap);
                            if (composerImpl.O || !Intrinsics.areEqual(composerImpl.N(), emptyKeyHash)) {
                                StringUtils.updateNode(emptyKeyHash, composerImpl, emptyKeyHash, setKeyHash);
                            }
                            GQ1.C(emptyMaterialized, composerImpl, setModifier);
                            GI emptyColumnPolicy = EI.a(kj.h(smallSpacing), centerAlignment, composerImpl, 54);
                            int emptyColumnKeyHash = composerImpl.P;
                            dP1 emptyColumnLocalMap = composerImpl.m();
                            Dv1 emptyColumnMaterialized = RV1.S(composerImpl, companion);
                            composerImpl.b0();
                            if (composerImpl.O) {
                                composerImpl.l(nodeFactory);
                            } else {
                                composerImpl.k0();
                            }
                            GQ1.C(emptyColumnPolicy, composerImpl, setMeasurePolicy);
                            GQ1.C(emptyColumnLocalMap, composerImpl, setLocalMap);
                            if (composerImpl.O || !Intrinsics.areEqual(composerImpl.N(), emptyColumnKeyHash)) {
                                StringUtils.updateNode(emptyColumnKeyHash, composerImpl, emptyColumnKeyHash, setKeyHash);
                            }
                            GQ1.C(emptyColumnMaterialized, composerImpl, setModifier);
                            ContextUtil.EmptyState(IconCatalog.infoIcon, null, 48, jI.c, composerImpl, 3456, 2);
                            String emptyText = QP1.L(R.string.servizi_no_servizi, composerImpl);
                            composerImpl.X(-471323331);
                            TextStyles textStyles = (TextStyles) composerImpl.k(AppTypography.LocalTextStyles);
                            composerImpl.q(false);
                            ProgressDialogFactory.ProgressDialog(emptyText, null, 0L, null, null, 0, 0, textStyles.emptyStateStyle, composerImpl, 0, 126);
                            StringUtils.endNodeScope(composerImpl, true, true, false);
                        }
                        composerImpl.q(false);
                    }
                    // These two q(true) calls close the column and then the root box, in reverse
                    // of their opening order.
                    composerImpl.q(true);
                    composerImpl.q(true);
                    return unit;
                }
        }
    }

    /**
     * Draws the home screen for kind 1. Overlays and dialogs come first. The scrolling column
     * follows with the header, the actions column (new request, communications card, contacts
     * card, optional detail button), the history button and the feedback bar. Returns Unit.INSTANCE
     * whether it skips or draws.
     */
    private final Object buildHomeContent(Object paddingArg, Object composerArg, Object flagsArg) {
        LG1 paddingValues = (LG1) paddingArg;
        OP composer = (OP) composerArg;
        int intValue = ((Number) flagsArg).intValue();
        Intrinsics.checkNotNullParameter(paddingValues, "it");
        VP skipComposer;
        // Same bit test as f, but joined with && so C runs only when the masked flags equal 18;
        // the assignment inside the condition gives skipComposer a value only on that path.
        if ((((intValue & 6) == 0 ? intValue | (((VP) composer).f(paddingValues) ? 4 : 2) : intValue) & 0x13) == 18 && (skipComposer = (VP) composer).C()) {
            skipComposer.R();
        } else {
            VP composerImpl = (VP) composer;
            // The overlays and alerts are emitted before the root box; each condition sits inside
            // its own X group, which is closed whether or not its content appears.
            composerImpl.X(-1667849193);
            // items must be a Dx1 whose value is a HomeConCredenzialiState; every later read goes
            // through getValue or AppUtils.getHomeState again instead of keeping one snapshot.
            Dx1 homeState = (Dx1) this.items;
            boolean loading = ((HomeConCredenzialiState) homeState.getValue()).isLoading();
            bD2 empty = NP.a;
            if (loading) {
                composerImpl.X(-1667848075);
                Object remembered = composerImpl.N();
                // EmptyCallback variant 3 is built once per empty slot with no change test, while
                // the Kg0(4, false) passed beside it is created anew on every pass that emits this
                // call.
                if (remembered == empty) {
                    remembered = new EmptyCallback(3);
                    composerImpl.h0(remembered);
                }
                iB0 onLoadingDismiss = (iB0) remembered;
                composerImpl.q(false);
                // q33.d gets EffectLambdas.homeLoading here and EffectLambdas.userDataLoading in
                // the second call; the two conditions are separate ifs, so both calls can be
                // emitted in one pass.
                q33.d(onLoadingDismiss, new Kg0(4, false), EffectLambdas.homeLoading, composerImpl, 438, 0);
            }
            composerImpl.q(false);
            composerImpl.X(-1667804795);
            // state must be a DatiUtenteViewModel for kind 1; its getLoading().isLoading() alone
            // decides the second q33.d call.
            if (((DatiUtenteViewModel) this.state).getLoading().isLoading()) {
                composerImpl.X(-1667802955);
                Object remembered = composerImpl.N();
                if (remembered == empty) {
                    remembered = new EmptyCallback(3);
                    composerImpl.h0(remembered);
                }
                iB0 onLoadingDismiss = (iB0) remembered;
                composerImpl.q(false);
                q33.d(onLoadingDismiss, new Kg0(4, false), EffectLambdas.userDataLoading, composerImpl, 438, 0);
            }
            composerImpl.q(false);
            composerImpl.X(-1667763749);
            Dx1 contattiDialogState = (Dx1) this.content;
            // The contacts alert shows while the Dx1 in content holds true; DismissLambda variant
            // 28, rebuilt when f reports contattiDialogState changed, is its only callback, and no
            // confirm label is passed.
            if ((Boolean) contattiDialogState.getValue()) {
                String title = QP1.L(R.string.webcrm_contatti_non_completi_title, composerImpl);
                String message = QP1.L(R.string.webcrm_contatti_non_completi, composerImpl);
                DialogType dialogType = DialogType.ALERT;
                String closeDescription = QP1.L(R.string.cd_chiudi_dialog, composerImpl);
                composerImpl.X(-1667754408);
                boolean changed = composerImpl.f(contattiDialogState);
                Object remembered = composerImpl.N();
                if (changed || remembered == empty) {
                    remembered = new DismissLambda(contattiDialogState, 28);
                    composerImpl.h0(remembered);
                }
                iB0 onClose = (iB0) remembered;
                composerImpl.q(false);
                SirioDialogs.SirioAlertDialog(title, message, false, dialogType, null, null, closeDescription, null, null, onClose, composerImpl, 3072, 0, 7156);
            }
            // ErrorMessageBuilder.rememberState takes composerImpl, false, a key and homeState,
            // and its result is cast to HomeConCredenzialiState to read isSegnalazione.
            boolean segnalazione = ((HomeConCredenzialiState) ErrorMessageBuilder.rememberState(composerImpl, false, -1667747868, homeState)).isSegnalazione();
            SgwCredentialsViewModel sgwCredentialsViewModel = (SgwCredentialsViewModel) this.selection;
            // This alert and the isSessioneUtenteTerminata alert use WARNING and a message from
            // getError passed through StringFormatter.orEmpty; the three alerts in this method are
            // separate ifs, so several can be emitted together.
            if (segnalazione) {
                String title = QP1.L(R.string.attenzione, composerImpl);
                String message = StringFormatter.orEmpty(AppUtils.getHomeState(homeState).getError());
                DialogType dialogType = DialogType.WARNING;
                String closeDescription = QP1.L(R.string.cd_chiudi_dialog, composerImpl);
                composerImpl.X(-1667740294);
                boolean changed = composerImpl.h(sgwCredentialsViewModel);
                Object remembered = composerImpl.N();
                if (changed || remembered == empty) {
                    // IndexedSupplier variant 14 over the credentials object is rebuilt when h
                    // reports it changed or the slot holds NP.a; this group then ends with t()
                    // where the earlier ones used q(false).
                    remembered = new IndexedSupplier(14, sgwCredentialsViewModel);
                    composerImpl.h0(remembered);
                }
                iB0 onClose = (iB0) remembered;
                composerImpl.t();
                SirioDialogs.SirioAlertDialog(title, message, false, dialogType, null, null, closeDescription, null, null, onClose, composerImpl, 3072, 0, 7156);
            }
            composerImpl.t();
            composerImpl.X(-1667733544);
            boolean sessioneUtenteTerminata = AppUtils.getHomeState(homeState).isSessioneUtenteTerminata();
            Context context = this.context;
            if (sessioneUtenteTerminata) {
                String title = QP1.L(R.string.attenzione, composerImpl);
                String message = StringFormatter.orEmpty(AppUtils.getHomeState(homeState).getError());
                DialogType dialogType = DialogType.WARNING;
                String closeDescription = QP1.L(R.string.cd_chiudi_dialog, composerImpl);
                composerImpl.X(-1667725629);
                Fu coroutineScope = (Fu) this.scope;
                // The bitwise | runs both h tests, so ActionLambda variant 6 is rebuilt when
                // either the scope or the context reports a change, or the slot holds NP.a.
                boolean changed = composerImpl.h(coroutineScope) | composerImpl.h(context);
                Object remembered = composerImpl.N();
                if (changed || remembered == empty) {
                    remembered = new ActionLambda(coroutineScope, context, 6);
                    composerImpl.h0(remembered);
                }
                iB0 onClose = (iB0) remembered;
                composerImpl.t();
                SirioDialogs.SirioAlertDialog(title, message, false, dialogType, null, null, closeDescription, null, null, onClose, composerImpl, 3072, 0, 7156);
            }
            composerImpl.t();
            Av1 companion = Av1.k;
            // The root modifier applies jI.f through foundation.a.c, then layout.c.d, and joins
            // paddingValues with layout.a.j last.
            Dv1 rootModifier = androidx.compose.foundation.layout.a.j(androidx.compose.foundation.layout.c.d(androidx.compose.foundation.a.c(companion,
                    jI.f)), paddingValues);
            Mp boxAlignment = JD0.n;
            vp1 rootPolicy = Gr.e(boxAlignment, false);
            // This method reads the key hash with NJ1.v, the local map with y and the branch flag
            // with B, and takes the factory and setters from KP.a to KP.e calls, where f uses P,
            // m, O and KP fields; each node still follows the same read, b0, branch and setter
            // order.
            int rootKeyHash = NJ1.v(composerImpl);
            dP1 rootLocalMap = composerImpl.y();
            Dv1 rootMaterialized = RV1.S(composerImpl, rootModifier);
            LP.b.getClass();
            CD0 rootFactory = KP.a();
            composerImpl.b0();
            if (composerImpl.B()) {
                composerImpl.l(rootFactory);
            } else {
                composerImpl.k0();
            }
            GQ1.C(rootPolicy, composerImpl, KP.c());
            GQ1.C(rootLocalMap, composerImpl, KP.e());
            xO rootHashSetter = KP.b();
            if (composerImpl.B() || !Intrinsics.areEqual(composerImpl.N(), rootKeyHash)) {
                StringUtils.updateNode(rootKeyHash, composerImpl, rootKeyHash, rootHashSetter);
            }
            GQ1.C(rootMaterialized, composerImpl, KP.d());
            // The column gets BackgroundTokens.headerColor through foundation.a.c on
            // c.f(companion), then ZQ1.H with ZQ1.B(composerImpl); it holds the header row, the
            // actions column, the history button and the feedback box.
            Dv1 scrollModifier = ZQ1.H(androidx.compose.foundation.a.c(androidx.compose.foundation.layout.c.f(companion), BackgroundTokens.headerColor()),
                    ZQ1.B(composerImpl));
            float largeSpacing = 16;
            gj largeArrangement = kj.h(largeSpacing);
            Kp centerAlignment = JD0.A;
            GI scrollPolicy = EI.a(largeArrangement, centerAlignment, composerImpl, 54);
            int scrollKeyHash = NJ1.v(composerImpl);
            dP1 scrollLocalMap = composerImpl.y();
            Dv1 scrollMaterialized = RV1.S(composerImpl, scrollModifier);
            CD0 scrollFactory = KP.a();
            composerImpl.b0();
            if (composerImpl.B()) {
                composerImpl.l(scrollFactory);
            } else {
                composerImpl.k0();
            }
            GQ1.C(scrollPolicy, composerImpl, KP.c());
            GQ1.C(scrollLocalMap, composerImpl, KP.e());
            xO scrollHashSetter = KP.b();
            if (composerImpl.B() || !Intrinsics.areEqual(composerImpl.N(), scrollKeyHash)) {
                StringUtils.updateNode(scrollKeyHash, composerImpl, scrollKeyHash, scrollHashSetter);
            }
            GQ1.C(scrollMaterialized, composerImpl, KP.d());
            Dv1 headerBase = androidx.compose.foundation.layout.c.f(companion);
            float smallSpacing = 8;
            Dv1 headerModifier = androidx.compose.foundation.layout.a.k(headerBase, smallSpacing);
            // Header row: a.k(headerBase, 8), kj.h(16), JD0.x and flags 54; it holds the avatar
            // image and the name column.
            R72 headerPolicy = Q72.b(kj.h(largeSpacing), JD0.x, composerImpl, 54);
            int headerKeyHash = NJ1.v(composerImpl);
            dP1 headerLocalMap = composerImpl.y();
            Dv1 headerMaterialized = RV1.S(composerImpl, headerModifier);
            CD0 headerFactory = KP.a();
            composerImpl.b0();
            if (composerImpl.B()) {
                composerImpl.l(headerFactory);
            } else {
                composerImpl.k0();
            }
            GQ1.C(headerPolicy, composerImpl, KP.c());
            GQ1.C(headerLocalMap, composerImpl, KP.e());
            xO headerHashSetter = KP.b();
            if (composerImpl.B() || !Intrinsics.areEqual(composerImpl.N(), headerKeyHash)) {
                StringUtils.updateNode(headerKeyHash, composerImpl, headerKeyHash, headerHashSetter);
            }
            GQ1.C(headerMaterialized, composerImpl, KP.d());
            Dv1 avatarModifier = androidx.compose.foundation.layout.c.m(companion, 65);
            // The avatar drawable R.drawable.ic_account_circle comes from fI2.C0, with
            // c.m(companion, 65) as modifier and null in the description slot.
            TW2.j(fI2.C0(R.drawable.ic_account_circle, composerImpl, 6), null, avatarModifier, null, null, 0.0F, null, composerImpl, 432, 120);
            XE2 topArrangement = kj.c;
            Kp startAlignment = JD0.z;
            GI nameColumnPolicy = EI.a(topArrangement, startAlignment, composerImpl, 0);
            int nameKeyHash = NJ1.v(composerImpl);
            dP1 nameLocalMap = composerImpl.y();
            Dv1 nameMaterialized = RV1.S(composerImpl, companion);
            CD0 nameFactory = KP.a();
            composerImpl.b0();
            if (composerImpl.B()) {
                composerImpl.l(nameFactory);
            } else {
                composerImpl.k0();
            }
            GQ1.C(nameColumnPolicy, composerImpl, KP.c());
            GQ1.C(nameLocalMap, composerImpl, KP.e());
            xO nameHashSetter = KP.b();
            if (composerImpl.B() || !Intrinsics.areEqual(composerImpl.N(), nameKeyHash)) {
                StringUtils.updateNode(nameKeyHash, composerImpl, nameKeyHash, nameHashSetter);
            }
            GQ1.C(nameMaterialized, composerImpl, KP.d());
            // userCode and userDetail each pass through StringFormatter.orEmpty and fill the two
            // arguments of R.string.webcrm_nome_cognome_placeholder in that order.
            String fullName = QP1.M(R.string.webcrm_nome_cognome_placeholder, new Object[]{StringFormatter.orEmpty(sgwCredentialsViewModel.userCode),
                    StringFormatter.orEmpty(sgwCredentialsViewModel.userDetail)}, composerImpl);
            EA2 nameStyle = AppTypography.getTextStyles().nameStyle;
            ProgressDialogFactory.ProgressDialog(fullName, null, BackgroundTokens.onHeaderColor(), null, null, 0, 0, nameStyle, composerImpl, 384, 122);
            composerImpl.X(1898804359);
            iB0 onVisualizzaDati = (iB0) this.onDismiss;
            boolean changedVisualizza = composerImpl.f(onVisualizzaDati);
            Object rememberedVisualizza = composerImpl.N();
            if (changedVisualizza || rememberedVisualizza == empty) {
                // The onDismiss field, cast to iB0, is wrapped in NavPopCallbackFactory variant 0
                // and rebuilt when f reports it changed; the wrapper becomes the click of
                // foundation.a.e(companion, false, null, null, ..., 7) on the link text.
                rememberedVisualizza = new NavPopCallbackFactory(onVisualizzaDati, 0);
                composerImpl.h0(rememberedVisualizza);
            }
            iB0 onDatiClick = (iB0) rememberedVisualizza;
            composerImpl.t();
            Dv1 clickableModifier = androidx.compose.foundation.a.e(companion, false, null, null, onDatiClick, 7);
            long linkColor = AlignmentValues.linkColor();
            ProgressDialogFactory.ProgressDialog(QP1.L(R.string.webcrm_visualizza_dati, composerImpl), clickableModifier, linkColor, Uy2.c, null, 0, 0,
                    AppTypography.getTextStyles().boldBody(), composerImpl, 3072, 112);
            // The two s() calls close the name column and then the header row.
            composerImpl.s();
            composerImpl.s();
            // The actions column passes 16, 0, 16, 0 and 10 to layout.a.o; the history button
            // below passes the same values.
            Dv1 actionsModifier = androidx.compose.foundation.layout.a.o(androidx.compose.foundation.layout.c.f(companion), largeSpacing, 0.0F,
                    largeSpacing, 0.0F, 10);
            GI actionsPolicy = EI.a(kj.h(largeSpacing), centerAlignment, composerImpl, 54);
            int actionsKeyHash = NJ1.v(composerImpl);
            dP1 actionsLocalMap = composerImpl.y();
            Dv1 actionsMaterialized = RV1.S(composerImpl, actionsModifier);
            CD0 actionsFactory = KP.a();
            composerImpl.b0();
            if (composerImpl.B()) {
                composerImpl.l(actionsFactory);
            } else {
                composerImpl.k0();
            }
            GQ1.C(actionsPolicy, composerImpl, KP.c());
            GQ1.C(actionsLocalMap, composerImpl, KP.e());
            xO actionsHashSetter = KP.b();
            if (composerImpl.B() || !Intrinsics.areEqual(composerImpl.N(), actionsKeyHash)) {
                StringUtils.updateNode(actionsKeyHash, composerImpl, actionsKeyHash, actionsHashSetter);
            }
            GQ1.C(actionsMaterialized, composerImpl, KP.d());
            ButtonSize buttonSize = ButtonSize.Medium;
            ButtonStyle2 primaryStyle = ButtonStyle2.Primary;
            Dv1 nuovaRichiestaModifier = androidx.compose.foundation.layout.c.f(companion);
            String nuovaRichiestaText = QP1.L(R.string.webcrm_invia_nuova_richiesta, composerImpl);
            composerImpl.X(297128971);
            // DeferredAction variant 3 captures context, the handler field and
            // contattiDialogState, and is rebuilt when h(context), f(contattiDialogState) or
            // f(onNuovaRichiesta) is true; the bitwise | evaluates all three.
            boolean changedNuova = composerImpl.h(context) | composerImpl.f(contattiDialogState);
            iB0 onNuovaRichiesta = (iB0) this.handler;
            boolean changedNuovaAll = changedNuova | composerImpl.f(onNuovaRichiesta);
            Object rememberedNuova = composerImpl.N();
            if (changedNuovaAll || rememberedNuova == empty) {
                rememberedNuova = new DeferredAction(3, context, onNuovaRichiesta, contattiDialogState);
                composerImpl.h0(rememberedNuova);
            }
            iB0 onNuovaClick = (iB0) rememberedNuova;
            composerImpl.t();
            SirioButtonDefaults.StyledButton(buttonSize, primaryStyle, nuovaRichiestaModifier, nuovaRichiestaText, null, false, null, onNuovaClick,
                    composerImpl, 438, 240);
            Dv1 cardBase = androidx.compose.foundation.layout.c.f(companion);
            float cornerRadius = 5;
            // Both cards clip c.f(companion) with I72.a(5) and then apply
            // AlignmentValues.cardColor(), so the colour is applied after the clip.
            Dv1 cardModifier = androidx.compose.foundation.a.c(IconCatalog.clip(cardBase, I72.a(cornerRadius)), AlignmentValues.cardColor());
            Mp cardAlignment = JD0.r;
            vp1 cardPolicy = Gr.e(cardAlignment, false);
            int cardKeyHash = NJ1.v(composerImpl);
            dP1 cardLocalMap = composerImpl.y();
            Dv1 cardMaterialized = RV1.S(composerImpl, cardModifier);
            CD0 cardFactory = KP.a();
            composerImpl.b0();
            if (composerImpl.B()) {
                composerImpl.l(cardFactory);
            } else {
                composerImpl.k0();
            }
            GQ1.C(cardPolicy, composerImpl, KP.c());
            GQ1.C(cardLocalMap, composerImpl, KP.e());
            xO cardHashSetter = KP.b();
            if (composerImpl.B() || !Intrinsics.areEqual(composerImpl.N(), cardKeyHash)) {
                StringUtils.updateNode(cardKeyHash, composerImpl, cardKeyHash, cardHashSetter);
            }
            GQ1.C(cardMaterialized, composerImpl, KP.d());
            Dv1 comunicazioniRowModifier = androidx.compose.foundation.layout.a.k(companion, largeSpacing);
            gj smallArrangement = kj.h(smallSpacing);
            Lp rowAlignment = JD0.w;
            // The row inside the first card uses a.k(companion, 16), kj.h(8) and JD0.w; it holds
            // the optional badge box and the text column.
            R72 comunicazioniRowPolicy = Q72.b(smallArrangement, rowAlignment, composerImpl, 6);
            int comunicazioniKeyHash = NJ1.v(composerImpl);
            dP1 comunicazioniLocalMap = composerImpl.y();
            Dv1 comunicazioniMaterialized = RV1.S(composerImpl, comunicazioniRowModifier);
            CD0 comunicazioniFactory = KP.a();
            composerImpl.b0();
            if (composerImpl.B()) {
                composerImpl.l(comunicazioniFactory);
            } else {
                composerImpl.k0();
            }
            GQ1.C(comunicazioniRowPolicy, composerImpl, KP.c());
            GQ1.C(comunicazioniLocalMap, composerImpl, KP.e());
            xO comunicazioniHashSetter = KP.b();
            if (composerImpl.B() || !Intrinsics.areEqual(composerImpl.N(), comunicazioniKeyHash)) {
                StringUtils.updateNode(comunicazioniKeyHash, composerImpl, comunicazioniKeyHash, comunicazioniHashSetter);
            }
            GQ1.C(comunicazioniMaterialized, composerImpl, KP.d());
            // T72.a is the scope passed to pG1.A for the text column here and for both phone
            // columns below.
            T72 rowScope = T72.a;
            composerImpl.X(-906845833);
            // The badge needs getWaitingRequestsNumber() and its string to be non-null and lv2.W
            // to return a value above 0. When lv2.W returns null the count becomes 0 and no badge
            // is drawn; a result of 3 passes the test and draws the box.
            WaitingRequestsNumber waitingRequestsNumber = AppUtils.getHomeState(homeState).getWaitingRequestsNumber();
            // noCount stays null; it is the fallback handed to StringFormatter.orEmpty when the
            // last read of getWaitingRequestsNumber() returns null.
            String noCount = null;
            if ((waitingRequestsNumber != null ? waitingRequestsNumber.getWaitingRequestsNumber() : null) != null) {
                WaitingRequestsNumber waitingRequestsNumber1 = AppUtils.getHomeState(homeState).getWaitingRequestsNumber();
                String waitingRequestsNumber2;
                Integer integer;
                int waitingCount;
                if (waitingRequestsNumber1 != null
                        && (waitingRequestsNumber2 = waitingRequestsNumber1.getWaitingRequestsNumber()) != null
                        && (integer = lv2.W(waitingRequestsNumber2)) != null) {
                    waitingCount = integer;
                } else {
                    waitingCount = 0;
                }
                if (waitingCount > 0) {
                    // Badge box: a.o(companion, 0, 4, 0, 0, 13), JD0.n, and SizedIcon with
                    // infoIcon, badgeColor and 24; its s() sits inside the if, so it pairs with b0
                    // only when the box exists.
                    Dv1 badgeModifier = androidx.compose.foundation.layout.a.o(companion, 0.0F, 4, 0.0F, 0.0F, 13);
                    vp1 badgePolicy = Gr.e(boxAlignment, false);
                    int badgeKeyHash = NJ1.v(composerImpl);
                    dP1 badgeLocalMap = composerImpl.y();
                    Dv1 badgeMaterialized = RV1.S(composerImpl, badgeModifier);
                    CD0 badgeFactory = KP.a();
                    composerImpl.b0();
                    if (composerImpl.B()) {
                        composerImpl.l(badgeFactory);
                    } else {
                        composerImpl.k0();
                    }
                    GQ1.C(badgePolicy, composerImpl, KP.c());
                    GQ1.C(badgeLocalMap, composerImpl, KP.e());
                    xO badgeHashSetter = KP.b();
                    if (composerImpl.B() || !Intrinsics.areEqual(composerImpl.N(), badgeKeyHash)) {
                        StringUtils.updateNode(badgeKeyHash, composerImpl, badgeKeyHash, badgeHashSetter);
                    }
                    GQ1.C(badgeMaterialized, composerImpl, KP.d());
                    SirioIcons.SizedIcon(new IconPainter(IconCatalog.infoIcon), BackgroundTokens.badgeColor(), 24, null, null, composerImpl, 432, 24);
                    composerImpl.s();
                }
            }
            composerImpl.t();
            // The text column applies pG1.A(rowScope, companion, 1.0F) and then c.f, with kj.h(8)
            // and JD0.z.
            Dv1 textColumnModifier = androidx.compose.foundation.layout.c.f(pG1.A(rowScope, companion, 1.0F));
            GI textColumnPolicy = EI.a(kj.h(smallSpacing), startAlignment, composerImpl, 6);
            int textColumnKeyHash = NJ1.v(composerImpl);
            dP1 textColumnLocalMap = composerImpl.y();
            Dv1 textColumnMaterialized = RV1.S(composerImpl, textColumnModifier);
            CD0 textColumnFactory = KP.a();
            composerImpl.b0();
            if (composerImpl.B()) {
                composerImpl.l(textColumnFactory);
            } else {
                composerImpl.k0();
            }
            GQ1.C(textColumnPolicy, composerImpl, KP.c());
            GQ1.C(textColumnLocalMap, composerImpl, KP.e());
            xO textColumnHashSetter = KP.b();
            if (composerImpl.B() || !Intrinsics.areEqual(composerImpl.N(), textColumnKeyHash)) {
                StringUtils.updateNode(textColumnKeyHash, composerImpl, textColumnKeyHash, textColumnHashSetter);
            }
            GQ1.C(textColumnMaterialized, composerImpl, KP.d());
            composerImpl.X(1958250450);
            WaitingRequestsNumber waitingRequestsNumber3 = AppUtils.getHomeState(homeState).getWaitingRequestsNumber();
            // The count is parsed again by the same rules; when above 0, the unparsed string
            // rather than the parsed int fills R.string.webcrm_comunicazioni_home, so a string
            // that lv2.W reads as 3 appears exactly as stored.
            if ((waitingRequestsNumber3 != null ? waitingRequestsNumber3.getWaitingRequestsNumber() : null) != null) {
                WaitingRequestsNumber waitingRequestsNumber4 = AppUtils.getHomeState(homeState).getWaitingRequestsNumber();
                String waitingRequestsNumber5;
                Integer integer;
                int waitingCount;
                if (waitingRequestsNumber4 != null
                        && (waitingRequestsNumber5 = waitingRequestsNumber4.getWaitingRequestsNumber()) != null
                        && (integer = lv2.W(waitingRequestsNumber5)) != null) {
                    waitingCount = integer;
                } else {
                    waitingCount = 0;
                }
                if (waitingCount > 0) {
                    WaitingRequestsNumber waitingRequestsNumber6 = AppUtils.getHomeState(homeState).getWaitingRequestsNumber();
                    String comunicazioniText = QP1.M(R.string.webcrm_comunicazioni_home,
                            new Object[]{StringFormatter.orEmpty(waitingRequestsNumber6 != null
                            ? waitingRequestsNumber6.getWaitingRequestsNumber() : noCount)}, composerImpl);
                    EA2 highlightStyle = AppTypography.getTextStyles().highlightStyle;
                    ProgressDialogFactory.ProgressDialog(comunicazioniText, null, AlignmentValues.textColor(), null, null, 0, 0, highlightStyle, composerImpl, 0, 122);
                }
            }
            composerImpl.t();
            // The caption and the button are drawn whatever the count; the button takes the
            // secondAction field directly as its click, with no cached wrapper and a null
            // modifier.
            ProgressDialogFactory.ProgressDialog(QP1.L(R.string.webcrm_comunicazioni_visualizza, composerImpl), null, 0L, null, null, 0, 0,
                    AppTypography.getTextStyles().captionStyle, composerImpl, 0, 126);
            OQ1.e(composerImpl, androidx.compose.foundation.layout.c.g(companion, smallSpacing));
            ButtonStyle2 tertiaryStyle = ButtonStyle2.TertiaryLight;
            SirioButtonDefaults.StyledButton(buttonSize, tertiaryStyle, null, QP1.L(R.string.webcrm_comunicazioni_visualizza_btn, composerImpl), null, false, null,
                    (iB0) this.secondAction, composerImpl, 54, 244);
            // The three s() calls close the text column, the row and the first card.
            composerImpl.s();
            composerImpl.s();
            composerImpl.s();
            Dv1 contattiCardModifier = androidx.compose.foundation.a.c(IconCatalog.clip(androidx.compose.foundation.layout.c.f(companion), I72.a(cornerRadius)),
                    AlignmentValues.cardColor());
            vp1 contattiCardPolicy = Gr.e(cardAlignment, false);
            int contattiCardKeyHash = NJ1.v(composerImpl);
            dP1 contattiCardLocalMap = composerImpl.y();
            Dv1 contattiCardMaterialized = RV1.S(composerImpl, contattiCardModifier);
            CD0 contattiCardFactory = KP.a();
            composerImpl.b0();
            if (composerImpl.B()) {
                composerImpl.l(contattiCardFactory);
            } else {
                composerImpl.k0();
            }
            GQ1.C(contattiCardPolicy, composerImpl, KP.c());
            GQ1.C(contattiCardLocalMap, composerImpl, KP.e());
            xO contattiCardHashSetter = KP.b();
            if (composerImpl.B() || !Intrinsics.areEqual(composerImpl.N(), contattiCardKeyHash)) {
                StringUtils.updateNode(contattiCardKeyHash, composerImpl, contattiCardKeyHash, contattiCardHashSetter);
            }
            GQ1.C(contattiCardMaterialized, composerImpl, KP.d());
            // The contacts column is c.f(a.k(companion, 16)) with kj.h(8) and JD0.z; it holds the
            // title, the email column, the Wn1 line and the phones row.
            Dv1 contattiModifier = androidx.compose.foundation.layout.c.f(androidx.compose.foundation.layout.a.k(companion, largeSpacing));
            GI contattiPolicy = EI.a(kj.h(smallSpacing), startAlignment, composerImpl, 6);
            int contattiKeyHash = NJ1.v(composerImpl);
            dP1 contattiLocalMap = composerImpl.y();
            Dv1 contattiMaterialized = RV1.S(composerImpl, contattiModifier);
            CD0 contattiFactory = KP.a();
            composerImpl.b0();
            if (composerImpl.B()) {
                composerImpl.l(contattiFactory);
            } else {
                composerImpl.k0();
            }
            GQ1.C(contattiPolicy, composerImpl, KP.c());
            GQ1.C(contattiLocalMap, composerImpl, KP.e());
            xO contattiHashSetter = KP.b();
            if (composerImpl.B() || !Intrinsics.areEqual(composerImpl.N(), contattiKeyHash)) {
                StringUtils.updateNode(contattiKeyHash, composerImpl, contattiKeyHash, contattiHashSetter);
            }
            GQ1.C(contattiMaterialized, composerImpl, KP.d());
            ProgressDialogFactory.ProgressDialog(QP1.L(R.string.webcrm_dati_utente_contatti_personali, composerImpl), null, AlignmentValues.titleColor(), null, null, 0, 0,
                    AppTypography.getTextStyles().boldBody(), composerImpl, 0, 122);
            GI emailPolicy = EI.a(topArrangement, startAlignment, composerImpl, 0);
            int emailKeyHash = NJ1.v(composerImpl);
            dP1 emailLocalMap = composerImpl.y();
            Dv1 emailMaterialized = RV1.S(composerImpl, companion);
            CD0 emailFactory = KP.a();
            composerImpl.b0();
            if (composerImpl.B()) {
                composerImpl.l(emailFactory);
            } else {
                composerImpl.k0();
            }
            GQ1.C(emailPolicy, composerImpl, KP.c());
            GQ1.C(emailLocalMap, composerImpl, KP.e());
            xO emailHashSetter = KP.b();
            if (composerImpl.B() || !Intrinsics.areEqual(composerImpl.N(), emailKeyHash)) {
                StringUtils.updateNode(emailKeyHash, composerImpl, emailKeyHash, emailHashSetter);
            }
            GQ1.C(emailMaterialized, composerImpl, KP.d());
            ProgressDialogFactory.ProgressDialog(QP1.L(R.string.email, composerImpl), null, AlignmentValues.textColor(), null, null, 0, 0,
                    AppTypography.getTextStyles().label(), composerImpl, 0, 122);
            // Preferences are read on every pass under "EMAIL", "CELLULARE" and "TELEFONO", each
            // with the R.string.nd text as default; if getString still returns null, the check
            // after it substitutes that text again, so the shown value is never null.
            String savedEmail = UserPreferences.getPreferences(context).getString("EMAIL", QP1.L(R.string.nd, composerImpl));
            composerImpl.X(1958353064);
            // The fallback QP1.L runs only when savedEmail is null and sits inside its own X group
            // closed by t(), so the group exists on every pass.
            String emailText = savedEmail == null ? QP1.L(R.string.nd, composerImpl) : savedEmail;
            composerImpl.t();
            ProgressDialogFactory.ProgressDialog(emailText, null, AlignmentValues.textColor(), null, null, 0, 0, AppTypography.getTextStyles().boldBody(), composerImpl, 0, 122);
            // s() closes the email column, and the Wn1 line with AlignmentValues.dividerColor() is
            // emitted between the email column and the phones row.
            composerImpl.s();
            Wn1.e(null, 0.0F, AlignmentValues.dividerColor(), composerImpl, 0, 3);
            Dv1 phonesModifier = androidx.compose.foundation.layout.c.f(companion);
            // The phones row uses kj.a and JD0.w; both columns inside it take pG1.A(rowScope,
            // companion, 1.0F), so they receive equal values.
            R72 phonesPolicy = Q72.b(kj.a, rowAlignment, composerImpl, 0);
            int phonesKeyHash = NJ1.v(composerImpl);
            dP1 phonesLocalMap = composerImpl.y();
            Dv1 phonesMaterialized = RV1.S(composerImpl, phonesModifier);
            CD0 phonesFactory = KP.a();
            composerImpl.b0();
            if (composerImpl.B()) {
                composerImpl.l(phonesFactory);
            } else {
                composerImpl.k0();
            }
            GQ1.C(phonesPolicy, composerImpl, KP.c());
            GQ1.C(phonesLocalMap, composerImpl, KP.e());
            xO phonesHashSetter = KP.b();
            if (composerImpl.B() || !Intrinsics.areEqual(composerImpl.N(), phonesKeyHash)) {
                StringUtils.updateNode(phonesKeyHash, composerImpl, phonesKeyHash, phonesHashSetter);
            }
            GQ1.C(phonesMaterialized, composerImpl, KP.d());
            Dv1 mobileModifier = pG1.A(rowScope, companion, 1.0F);
            GI mobilePolicy = EI.a(topArrangement, startAlignment, composerImpl, 0);
            int mobileKeyHash = NJ1.v(composerImpl);
            dP1 mobileLocalMap = composerImpl.y();
            Dv1 mobileMaterialized = RV1.S(composerImpl, mobileModifier);
            CD0 mobileFactory = KP.a();
            composerImpl.b0();
            if (composerImpl.B()) {
                composerImpl.l(mobileFactory);
            } else {
                composerImpl.k0();
            }
            GQ1.C(mobilePolicy, composerImpl, KP.c());
            GQ1.C(mobileLocalMap, composerImpl, KP.e());
            xO mobileHashSetter = KP.b();
            if (composerImpl.B() || !Intrinsics.areEqual(composerImpl.N(), mobileKeyHash)) {
                StringUtils.updateNode(mobileKeyHash, composerImpl, mobileKeyHash, mobileHashSetter);
            }
            GQ1.C(mobileMaterialized, composerImpl, KP.d());
            ProgressDialogFactory.ProgressDialog(QP1.L(R.string.webcrm_telefono_cellulare, composerImpl), null, AlignmentValues.textColor(), null, null, 0, 0,
                    AppTypography.getTextStyles().label(), composerImpl, 0, 122);
            String savedMobile = UserPreferences.getPreferences(context).getString("CELLULARE", QP1.L(R.string.nd, composerImpl));
            composerImpl.X(-1483253069);
            // Same null fallback as the email value, inside the X(-1483253069) group.
            String mobileText = savedMobile == null ? QP1.L(R.string.nd, composerImpl) : savedMobile;
            composerImpl.t();
            ProgressDialogFactory.ProgressDialog(mobileText, null, AlignmentValues.textColor(), null, null, 0, 0, AppTypography.getTextStyles().boldBody(), composerImpl, 0, 122);
            composerImpl.s();
            Dv1 landlineModifier = pG1.A(rowScope, companion, 1.0F);
            GI landlinePolicy = EI.a(topArrangement, startAlignment, composerImpl, 0);
            int landlineKeyHash = NJ1.v(composerImpl);
            dP1 landlineLocalMap = composerImpl.y();
            Dv1 landlineMaterialized = RV1.S(composerImpl, landlineModifier);
            CD0 landlineFactory = KP.a();
            composerImpl.b0();
            if (composerImpl.B()) {
                composerImpl.l(landlineFactory);
            } else {
                composerImpl.k0();
            }
            GQ1.C(landlinePolicy, composerImpl, KP.c());
            GQ1.C(landlineLocalMap, composerImpl, KP.e());
            xO landlineHashSetter = KP.b();
            if (composerImpl.B() || !Intrinsics.areEqual(composerImpl.N(), landlineKeyHash)) {
                StringUtils.updateNode(landlineKeyHash, composerImpl, landlineKeyHash, landlineHashSetter);
            }
            GQ1.C(landlineMaterialized, composerImpl, KP.d());
            ProgressDialogFactory.ProgressDialog(QP1.L(R.string.webcrm_telefono_fisso, composerImpl), null, AlignmentValues.textColor(), null, null, 0, 0,
                    AppTypography.getTextStyles().label(), composerImpl, 0, 122);
            String savedLandline = UserPreferences.getPreferences(context).getString("TELEFONO", QP1.L(R.string.nd, composerImpl));
            composerImpl.X(-1483220750);
            String landlineText = savedLandline == null ? QP1.L(R.string.nd, composerImpl) : savedLandline;
            composerImpl.t();
            ProgressDialogFactory.ProgressDialog(landlineText, null, AlignmentValues.textColor(), null, null, 0, 0, AppTypography.getTextStyles().boldBody(), composerImpl, 0, 122);
            // The first s() closes the landline column and the second closes the phones row.
            composerImpl.s();
            composerImpl.s();
            composerImpl.X(-906619091);
            // The detail button appears only when getUltimaRichiesta() is non-null; the value is
            // read a second time and that copy is captured by DetailClickLambda variant 20,
            // rebuilt when f(action) or h(ultimaRichiesta) is true.
            if (AppUtils.getHomeState(homeState).getUltimaRichiesta() != null) {
                UltimaRichiesta ultimaRichiesta = AppUtils.getHomeState(homeState).getUltimaRichiesta();
                // OQ1.e with c.g(companion, 8) precedes the button only in the non-null case.
                OQ1.e(composerImpl, androidx.compose.foundation.layout.c.g(companion, smallSpacing));
                Dv1 dettaglioModifier = androidx.compose.foundation.layout.c.f(companion);
                String dettaglioText = QP1.L(R.string.webcrm_ultima_richiesta_visualizza_dettaglio, composerImpl);
                composerImpl.X(-906599966);
                vB0 onUltimaRichiesta = (vB0) this.action;
                boolean changedDettaglio = composerImpl.f(onUltimaRichiesta) | composerImpl.h(ultimaRichiesta);
                Object rememberedDettaglio = composerImpl.N();
                if (changedDettaglio || rememberedDettaglio == empty) {
                    rememberedDettaglio = new DetailClickLambda(20, onUltimaRichiesta, ultimaRichiesta);
                    composerImpl.h0(rememberedDettaglio);
                }
                iB0 onDettaglioClick = (iB0) rememberedDettaglio;
                composerImpl.t();
                SirioButtonDefaults.StyledButton(buttonSize, tertiaryStyle, dettaglioModifier, dettaglioText, null, false, null, onDettaglioClick, composerImpl, 438, 240);
            }
            composerImpl.t();
            // These three s() calls close the contacts column, the contacts card and the actions
            // column, so the history button and the feedback box are siblings of that column
            // inside the ZQ1.H column.
            composerImpl.s();
            composerImpl.s();
            composerImpl.s();
            // The history button uses the primary style, the same 16, 0, 16, 0, 10 values as the
            // actions column, and the onClick field directly as its click.
            SirioButtonDefaults.StyledButton(buttonSize, primaryStyle,
                    androidx.compose.foundation.layout.a.o(androidx.compose.foundation.layout.c.f(companion), largeSpacing, 0.0F, largeSpacing, 0.0F,
                    10), QP1.L(R.string.webcrm_consulta_storico_richieste, composerImpl), null, false, null, (iB0) this.onClick, composerImpl,
                    438, 240);
            // Feedback box: cardColor applied through foundation.a.c, then c.f and c.g(..., 64),
            // with JD0.r alignment.
            Dv1 feedbackModifier = androidx.compose.foundation.layout.c.g(androidx.compose.foundation.layout.c.f(androidx.compose.foundation.a.c(companion,
                    AlignmentValues.cardColor())), 64);
            vp1 feedbackPolicy = Gr.e(cardAlignment, false);
            int feedbackKeyHash = NJ1.v(composerImpl);
            dP1 feedbackLocalMap = composerImpl.y();
            Dv1 feedbackMaterialized = RV1.S(composerImpl, feedbackModifier);
            CD0 feedbackFactory = KP.a();
            composerImpl.b0();
            if (composerImpl.B()) {
                composerImpl.l(feedbackFactory);
            } else {
                composerImpl.k0();
            }
            GQ1.C(feedbackPolicy, composerImpl, KP.c());
            GQ1.C(feedbackLocalMap, composerImpl, KP.e());
            xO feedbackHashSetter = KP.b();
            if (composerImpl.B() || !Intrinsics.areEqual(composerImpl.N(), feedbackKeyHash)) {
                StringUtils.updateNode(feedbackKeyHash, composerImpl, feedbackKeyHash, feedbackHashSetter);
            }
            GQ1.C(feedbackMaterialized, composerImpl, KP.d());
            // The feedback button uses the Ghost style, an IconPainter over
            // IconCatalog.feedbackIcon and the extra field as its click, with flags 438 and 224.
            SirioButtonDefaults.StyledButton(buttonSize, ButtonStyle2.Ghost, androidx.compose.foundation.layout.c.f(companion),
                    QP1.L(R.string.inserimentofeedback_label, composerImpl), new IconPainter(IconCatalog.feedbackIcon), false, null, (iB0) this.extra, composerImpl,
                    438, 224);
            // These s() calls close the feedback box, the ZQ1.H column and the root box, in that
            // order.
            composerImpl.s();
            composerImpl.s();
            composerImpl.s();
        }
        // Skip and draw return the same value, so a caller can't tell the two apart by the result.
        return Unit.INSTANCE;
    }

    /**
     * Sets kind 1 and maps each argument to a shared field: viewModel to state,
     * contattiDialogState to content, credentials to selection, coroutineScope to scope, homeState
     * to items, onStorico to onClick, onVisualizzaDati to onDismiss, onNuovaRichiesta to handler,
     * onComunicazioni to secondAction, onUltimaRichiesta to action and onFeedback to extra.
     */
    public ScreenContent2(DatiUtenteViewModel viewModel, Dx1 contattiDialogState, SgwCredentialsViewModel credentials, Fu coroutineScope, Context context,
            Dx1 homeState, iB0 onStorico, iB0 onVisualizzaDati, iB0 onNuovaRichiesta, iB0 onComunicazioni, vB0 onUltimaRichiesta, iB0 onFeedback) {
        this.kind = 1;
        this.state = viewModel;
        this.content = contattiDialogState;
        this.selection = credentials;
        this.scope = coroutineScope;
        this.context = context;
        this.items = homeState;
        this.onClick = onStorico;
        this.onDismiss = onVisualizzaDati;
        this.handler = onNuovaRichiesta;
        this.secondAction = onComunicazioni;
        this.action = onUltimaRichiesta;
        this.extra = onFeedback;
    }

    /**
     * Sets kind 3, which reaches the default branch of f: errorState goes to state, groups to
     * content, loginStore to scope, services to items, favorites to handler, withAuth to action,
     * withoutAuth to secondAction, selectionState to selection, and the other three Dx1 states to
     * extra, onClick and onDismiss.
     */
    public ScreenContent2(Dx1 errorState, TreeMap groups, LoginStore loginStore, Context context, List services, Zo2 favorites, Zo2 withAuth,
            Zo2 withoutAuth, QJ1 selectionState, Dx1 extraState, Dx1 clickState, Dx1 dismissState) {
        this.kind = 3;
        this.state = errorState;
        this.content = groups;
        this.scope = loginStore;
        this.context = context;
        this.items = services;
        this.handler = favorites;
        this.action = withAuth;
        this.secondAction = withoutAuth;
        this.selection = selectionState;
        this.extra = extraState;
        this.onClick = clickState;
        this.onDismiss = dismissState;
    }

    /**
     * Takes kind from the caller; f casts these fields only in its 0 and 2 branches, so state must
     * be a CaricaDocumentiWebMeetingState for 0 or a ScambioDocumentiState for 2. pagerState
     * becomes content, tabs items, pageHandler handler, primaryAction action, otherAction
     * secondAction and callback extra.
     */
    public ScreenContent2(int kind, Context context, Object state, List tabs, Fu coroutineScope, B30 pagerState, iB0 onClick, iB0 onDismiss,
            vB0 primaryAction, vB0 otherAction, wB0 pageHandler, ComposeCallback callback, QJ1 selectionState) {
        this.kind = kind;
        this.state = state;
        this.content = pagerState;
        this.selection = selectionState;
        this.items = tabs;
        this.scope = coroutineScope;
        this.handler = pageHandler;
        this.context = context;
        this.action = primaryAction;
        this.secondAction = otherAction;
        this.extra = callback;
        this.onClick = onClick;
        this.onDismiss = onDismiss;
    }
}
