/*
 * Renders one of two Compose content lambdas in f, and caseIndex chooses which one. The
 * constructor taking a View and a LoginWithSavedPinFragment sets caseIndex 0. That branch lays out
 * the saved-PIN login screen: a logo, a greeting, a row of per-digit fields, three text buttons,
 * SPID and CIE buttons, a back icon and an optional CIE notice dialog. The constructor taking an
 * ArrayList and a SceltaFondoState sets caseIndex 1, which takes the default branch. That branch
 * measures its content through a constraint-set measurer and draws either a scaled or an unscaled
 * child. Both forms share the same final fields but store different types in them, so f casts each
 * field back according to the branch.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import android.content.Context;
import android.view.View;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.VerticalAlignElement;
import androidx.compose.ui.platform.ComposeView;

import it.inps.mobile.app.home.activity.login.fragment.LoginWithSavedPinFragment;
import it.inps.mobile.app.servizi.activity.R;
import it.inps.mobile.app.servizi.lamiapensione.viewmodel.SceltaFondoState;

import java.util.ArrayList;
import java.util.List;

import app.core.A42;
import app.core.Av1;
import app.core.CD0;
import app.core.Dv1;
import app.core.Dx1;
import app.core.EI;
import app.core.GI;
import app.core.GQ1;
import app.core.Gr;
import app.core.HF2;
import app.core.JD0;
import app.core.Jl0;
import app.core.Js;
import app.core.KP;
import app.core.Kp;
import app.core.Kp0;
import app.core.LG1;
import app.core.LP;
import app.core.Lf;
import app.core.Lp;
import app.core.NP;
import app.core.Nr;
import app.core.OP;
import app.core.OQ1;
import app.core.Q72;
import app.core.QP1;
import app.core.Ql;
import app.core.R72;
import app.core.RV1;
import app.core.RX2;
import app.core.SJ1;
import app.core.SP1;
import app.core.T72;
import app.core.TW2;
import app.core.VP;
import app.core.Vy0;
import app.core.ZQ1;
import app.core.a50;
import app.core.bD2;
import app.core.cI;
import app.core.dP1;
import app.core.fI2;
import app.core.gj;
import app.core.h63;
import app.core.iB0;
import app.core.jI;
import app.core.kj;
import app.core.mQ;
import app.core.oQ1;
import app.core.sB0;
import app.core.sQ1;
import app.core.se2;
import app.core.vB0;
import app.core.vp1;
import app.core.wB0;
import app.core.xO;
import app.core.zp1;

/**
 * Implementing wB0 lets the composition call f with a scope, the composer and the changed bits;
 * every field is set once by whichever constructor ran.
 */
public final class LoginContentLambda implements wB0 {
    /**
     * 0 selects the saved-PIN login branch of f; 1, or any value other than 0, selects the default
     * branch.
     */
    public final int caseIndex;
    /**
     * In form 0 this is the root View captured by the two CIE dialog callbacks; in form 1 it is
     * the ArrayList passed to the child content.
     */
    public final Object view;
    /**
     * In form 0 this is the LoginWithSavedPinFragment whose view model supplies the greeting name
     * and which the biometric, SPID, CIE and dialog actions capture; in form 1 it is the
     * HolderState.
     */
    public final Object fragment;
    /**
     * In form 0 this is the ComposeView captured by the biometric action; in form 1 it is the
     * SceltaFondoState.
     */
    public final Object composeView;
    /**
     * In form 0 the value of this state must be a PinInputState, whose digits decide how many
     * fields the PIN row draws; in form 1 it is the list state handed to the child.
     */
    public final Dx1 selectedIndexState;
    /**
     * In form 0 this is a List of Vy0 read at the same position as each digit, so it needs at
     * least as many elements as there are digits; in form 1 it is the vB0 action.
     */
    public final Object items;
    /**
     * In form 0 this is the SP1 captured by all three per-digit callbacks; in form 1 it is the
     * Context.
     */
    public final Object onItemSelected;
    /**
     * In form 0 this state is wrapped once into the forgot-PIN button action; in form 1 it is
     * firstState.
     */
    public final Dx1 onForgotPin;
    /**
     * In form 0 this state is wrapped once into the change-user button action; in form 1 it is
     * secondState.
     */
    public final Dx1 onChangeUser;
    /**
     * In form 0 this Boolean state decides whether the CIE notice dialog is drawn, and the CIE
     * button and both dialog callbacks capture it; in form 1 it is thirdState.
     */
    public final Dx1 showDialogState;
    /**
     * In form 0 this is the Dx1 wrapped into the back icon action; in form 1 it is the sB0
     * callback.
     */
    public final Object onBackState;

    /**
     * Builds form 1. The arguments go into the shared fields crosswise, for example the list into
     * view and the context into onItemSelected, so that the casts in the default branch of f line
     * up with them.
     */
    public LoginContentLambda(ArrayList list, Dx1 listState, HolderState holderState, SceltaFondoState sceltaFondoState, Dx1 firstState, Dx1 secondState, sB0 callback, vB0 action, Context context, Dx1 thirdState) {
        this.caseIndex = 1;
        this.view = list;
        this.selectedIndexState = listState;
        this.fragment = holderState;
        this.composeView = sceltaFondoState;
        this.onForgotPin = firstState;
        this.onChangeUser = secondState;
        this.onBackState = callback;
        this.items = action;
        this.onItemSelected = context;
        this.showDialogState = thirdState;
    }

    /**
     * Builds form 0 and stores each argument in the field of the same name.
     */
    public LoginContentLambda(View view, LoginWithSavedPinFragment fragment, ComposeView composeView, Dx1 selectedIndexState, List items, SP1 onItemSelected, Dx1 onForgotPin, Dx1 onChangeUser, Dx1 showDialogState, Dx1 onBackState) {
        this.caseIndex = 0;
        this.view = view;
        this.fragment = fragment;
        this.composeView = composeView;
        this.selectedIndexState = selectedIndexState;
        this.items = items;
        this.onItemSelected = onItemSelected;
        this.onForgotPin = onForgotPin;
        this.onChangeUser = onChangeUser;
        this.showDialogState = showDialogState;
        this.onBackState = onBackState;
    }

    /**
     * The three arguments are cast differently for each form, so arguments that do not match
     * caseIndex fail with ClassCastException. The method always returns Unit.INSTANCE.
     */
    @Override
    public final Object f(Object scope, Object composerObject, Object changedObject) {
        Object onItemSelected = this.onItemSelected;
        Object items = this.items;
        Object onBackState = this.onBackState;
        Object composeView = this.composeView;
        Object fragment = this.fragment;
        Object view = this.view;
        // Each remember-style block below reads a stored value with N(). When that value equals
        // this one, or when one of the block's tracked inputs changed, it builds a new object and
        // stores it with h0; otherwise it reuses the stored object.
        bD2 empty = NP.a;
        Unit unit = Unit.INSTANCE;
        switch (this.caseIndex) {
            case 0:
                {
                    // The padding both takes part in the skip test and pads the outer column.
                    LG1 contentPadding = (LG1) scope;
                    OP composer = (OP) composerObject;
                    int changed = ((Number) changedObject).intValue();
                    Intrinsics.checkNotNullParameter(contentPadding, "it");
                    // Skips the content when the inputs did not change.
                    if ((((changed & 6) == 0 ? changed | (((VP) composer).f(contentPadding) ? 4 : 2) : changed) & 0x13) == 18) {
                        // Reached for example with changed = 16 and f(contentPadding) false: 16 |
                        // 2 is 18, and 18 & 0x13 is 18, so R() runs when C() is true. With changed
                        // = 0 the value is 2, and the content is drawn.
                        VP skippingComposer = (VP) composer;
                        if (skippingComposer.C()) {
                            skippingComposer.R();
                            return unit;
                        }
                    }
                    Av1 modifier = Av1.k;
                    Dv1 columnModifier = ZQ1.H(androidx.compose.foundation.a.b(androidx.compose.foundation.layout.a.j(modifier, contentPadding)
                            .i(androidx.compose.foundation.layout.c.c), jI.f, h63.d), ZQ1.B(composer));
                    // 8 is the spacing for the outer column, the PIN row and the buttons column;
                    // 16 below is used for the spacers and paddings.
                    float smallSpacing = 8;
                    gj columnArrangement = kj.h(smallSpacing);
                    Kp horizontalAlignment = JD0.A;
                    GI columnPolicy = EI.a(columnArrangement, horizontalAlignment, composer, 54);
                    VP composerImpl = (VP) composer;
                    // The hash is read before the node opens. After the node is set up it is
                    // compared with N(), and it is rewritten only when they differ or when the
                    // composer is inserting.
                    int columnHash = composerImpl.P;
                    dP1 columnLocals = composerImpl.m();
                    Dv1 columnMaterialized = RV1.S(composer, columnModifier);
                    LP.b.getClass();
                    CD0 nodeFactory = KP.b;
                    // The O flag chooses between creating the node with l(nodeFactory) and calling
                    // k0. The measure policy, locals, hash and modifier are then set in that
                    // order. The same sequence repeats for every row, column and box below, and
                    // each node opened here is later closed by a q(true).
                    composerImpl.b0();
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory);
                    } else {
                        composerImpl.k0();
                    }
                    xO setMeasurePolicy = KP.g;
                    GQ1.C(columnPolicy, composer, setMeasurePolicy);
                    xO setLocals = KP.f;
                    GQ1.C(columnLocals, composer, setLocals);
                    xO setHash = KP.j;
                    if (composerImpl.O || !Intrinsics.areEqual(composerImpl.N(), columnHash)) {
                        Lf.v(columnHash, composerImpl, columnHash, setHash);
                    }
                    xO setModifier = KP.d;
                    GQ1.C(columnMaterialized, composer, setModifier);
                    float largeSpacing = 16;
                    OQ1.e(composer, androidx.compose.foundation.layout.c.g(modifier, largeSpacing));
                    Dv1 logoModifier = androidx.compose.foundation.layout.c.m(modifier, 100);
                    TW2.j(fI2.C0(R.drawable.inps_logo_rgb, composer, 6), null, logoModifier, null, null, 0.0F, null, composer, 432, 120);
                    OQ1.e(composer, androidx.compose.foundation.layout.c.g(modifier, largeSpacing));
                    LoginWithSavedPinFragment loginFragment = (LoginWithSavedPinFragment) fragment;
                    // userDisplayName is read from the fragment's view model each time this branch
                    // runs, so the greeting follows the current value.
                    String presentation = QP1.M(R.string.login_with_pin_presentation,
                            new Object[]{((SavedPinLoginViewModel) loginFragment.viewModel.getValue()).userDisplayName}, composer);
                    VP textComposer = (VP) composer;
                    // The group opened by X with this fixed key and closed by q(false) wraps only
                    // the read of ContentColorLocal.local. That read supplies the TextColors whose
                    // titleStyle styles the greeting and whose bodyStyle later styles the
                    // alternatives text.
                    textComposer.X(-471323331);
                    TextColors typography = (TextColors) textComposer.k(ContentColorLocal.local);
                    textComposer.q(false);
                    ProgressDialogFactory.text(presentation, null, 0L, null, null, 0, 0, typography.titleStyle, composer, 0, 126);
                    Dv1 pinRowModifier = androidx.compose.foundation.layout.a.k(androidx.compose.foundation.layout.c.e(modifier, 1.0F),
                            largeSpacing);
                    Lp verticalAlignment = JD0.x;
                    R72 pinRowPolicy = Q72.b(kj.i(smallSpacing, horizontalAlignment), verticalAlignment, composer, 54);
                    int pinRowHash = composerImpl.P;
                    dP1 pinRowLocals = composerImpl.m();
                    Dv1 pinRowMaterialized = RV1.S(composer, pinRowModifier);
                    composerImpl.b0();
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory);
                    } else {
                        composerImpl.k0();
                    }
                    GQ1.C(pinRowPolicy, composer, setMeasurePolicy);
                    GQ1.C(pinRowLocals, composer, setLocals);
                    if (composerImpl.O || !Intrinsics.areEqual(composerImpl.N(), pinRowHash)) {
                        Lf.v(pinRowHash, composerImpl, pinRowHash, setHash);
                    }
                    GQ1.C(pinRowMaterialized, composer, setModifier);
                    T72 rowScope = T72.a;
                    // This group wraps the whole digit loop and is closed by the first q(false)
                    // after the loop.
                    composerImpl.X(1851149756);
                    // One input field per digit.
                    int index = 0;
                    // One field is drawn per entry of PinInputState.digits, and items is read at
                    // the same index. A digits list longer than items therefore throws
                    // IndexOutOfBoundsException from get.
                    for (Object digitObject : ((PinInputState) this.selectedIndexState.getValue()).digits) {
                        int nextIndex = index + 1;
                        if (index < 0) {
                            cI.e0();
                            throw null;
                        }
                        Integer digit = (Integer) digitObject;
                        List itemList = (List) items;
                        Vy0 item = (Vy0) itemList.get(index);
                        composerImpl.X(-957206901);
                        SP1 selection = (SP1) onItemSelected;
                        // The bitwise | makes both h(selection) and d(index) run on every pass, so
                        // the composer records each input even when the first one already changed.
                        boolean indexChanged = composerImpl.h(selection) | composerImpl.d(index);
                        Object indexCallbackValue = composerImpl.N();
                        if (indexChanged || indexCallbackValue == empty) {
                            // Each field gets a callback bound to its own position; for example,
                            // the third digit captures index 2 together with selection.
                            indexCallbackValue = new IndexedStateCallback(index, 1, selection);
                            composerImpl.h0(indexCallbackValue);
                        }
                        sB0 indexCallback = (sB0) indexCallbackValue;
                        composerImpl.q(false);
                        composerImpl.X(-957189431);
                        // The list callback also tracks itemList, so passing a new list rebuilds
                        // it even when the index and selection are unchanged.
                        boolean listChanged = composerImpl.h(itemList) | composerImpl.d(index) | composerImpl.h(selection);
                        Object listCallbackValue = composerImpl.N();
                        if (listChanged || listCallbackValue == empty) {
                            listCallbackValue = new IndexedListCallback(itemList, index, selection, 1);
                            composerImpl.h0(listCallbackValue);
                        }
                        sB0 listCallback = (sB0) listCallbackValue;
                        composerImpl.q(false);
                        composerImpl.X(-957168563);
                        boolean selectionChanged = composerImpl.h(selection);
                        Object actionValue = composerImpl.N();
                        if (selectionChanged || actionValue == empty) {
                            actionValue = new StateAction(selection, 1);
                            composerImpl.h0(actionValue);
                        }
                        iB0 selectionAction = (iB0) actionValue;
                        composerImpl.q(false);
                        PinDigitComponents.digitField(digit, item, indexCallback, listCallback, selectionAction,
                                androidx.compose.foundation.layout.a.d(rowScope.a(modifier, 1.0F)), composer, 0);
                        index = nextIndex;
                    }
                    // The first call ends the digit-loop group, and q(true) then closes the PIN
                    // row node.
                    composerImpl.q(false);
                    composerImpl.q(true);
                    String forgotPinText = QP1.L(R.string.forgot_pin, composer);
                    ButtonSize buttonSize = ButtonSize.Medium;
                    ButtonStyle2 ghostStyle = ButtonStyle2.Ghost;
                    composerImpl.X(980832466);
                    // Only the empty check guards this action. It therefore keeps the onForgotPin
                    // state it first captured, even if a later LoginContentLambda carries a
                    // different state. The change-user and back actions follow the same rule.
                    Object forgotPinValue = composerImpl.N();
                    if (forgotPinValue == empty) {
                        forgotPinValue = new ActionFunctionStub(this.onForgotPin, 8);
                        composerImpl.h0(forgotPinValue);
                    }
                    iB0 onForgotPinClick = (iB0) forgotPinValue;
                    composerImpl.q(false);
                    SirioButtonDefaults.button(buttonSize, ghostStyle, null, forgotPinText, null, false, null, onForgotPinClick, composer, 100663350, 244);
                    String changeUserText = QP1.L(R.string.change_user, composer);
                    composerImpl.X(980846357);
                    Object changeUserValue = composerImpl.N();
                    if (changeUserValue == empty) {
                        changeUserValue = new ActionFunctionStub(this.onChangeUser, 9);
                        composerImpl.h0(changeUserValue);
                    }
                    iB0 onChangeUserClick = (iB0) changeUserValue;
                    composerImpl.q(false);
                    SirioButtonDefaults.button(buttonSize, ghostStyle, null, changeUserText, null, false, null, onChangeUserClick, composer, 100663350, 244);
                    String biometricText = QP1.L(R.string.login_btn_biometric_prompt, composer);
                    composerImpl.X(980862352);
                    boolean fragmentChanged = composerImpl.h(loginFragment);
                    ComposeView hostView = (ComposeView) composeView;
                    // The biometric action is rebuilt when either the fragment or the host
                    // ComposeView changes.
                    boolean biometricChanged = fragmentChanged | composerImpl.h(hostView);
                    Object biometricValue = composerImpl.N();
                    if (biometricChanged || biometricValue == empty) {
                        biometricValue = new FragmentViewAction(5, loginFragment, hostView);
                        composerImpl.h0(biometricValue);
                    }
                    iB0 onBiometricClick = (iB0) biometricValue;
                    composerImpl.q(false);
                    SirioButtonDefaults.button(buttonSize, ghostStyle, null, biometricText, null, false, null, onBiometricClick, composer, 54, 244);
                    Dv1 alternativesModifier = androidx.compose.foundation.layout.a.k(modifier, largeSpacing);
                    String alternativesText = QP1.L(R.string.testo_login_alternatives, composer);
                    textComposer.X(-471323331);
                    TextColors alternativesTypography = (TextColors) textComposer.k(ContentColorLocal.local);
                    textComposer.q(false);
                    ProgressDialogFactory.text(alternativesText, alternativesModifier, 0L, null, null, 0, 0, alternativesTypography.bodyStyle, composer, 48, 124);
                    Dv1 alternativesRowModifier = androidx.compose.foundation.layout.a.k(androidx.compose.foundation.layout.c.e(modifier, 1.0F),
                            largeSpacing);
                    // Unlike the PIN row, this row arranges its children with kj.e, not with an
                    // 8-spaced arrangement.
                    R72 alternativesRowPolicy = Q72.b(kj.e, verticalAlignment, composer, 54);
                    int alternativesRowHash = composerImpl.P;
                    dP1 alternativesRowLocals = composerImpl.m();
                    Dv1 alternativesRowMaterialized = RV1.S(composer, alternativesRowModifier);
                    LP.b.getClass();
                    CD0 rowNodeFactory = KP.b;
                    composerImpl.b0();
                    if (composerImpl.O) {
                        composerImpl.l(rowNodeFactory);
                    } else {
                        composerImpl.k0();
                    }
                    xO rowSetMeasurePolicy = KP.g;
                    GQ1.C(alternativesRowPolicy, composer, rowSetMeasurePolicy);
                    xO rowSetLocals = KP.f;
                    GQ1.C(alternativesRowLocals, composer, rowSetLocals);
                    xO rowSetHash = KP.j;
                    if (composerImpl.O || !Intrinsics.areEqual(composerImpl.N(), alternativesRowHash)) {
                        Lf.v(alternativesRowHash, composerImpl, alternativesRowHash, rowSetHash);
                    }
                    xO rowSetModifier = KP.d;
                    GQ1.C(alternativesRowMaterialized, composer, rowSetModifier);
                    Dv1 buttonsModifier = androidx.compose.foundation.layout.c.q(androidx.compose.foundation.layout.a.o(modifier, 48, 0.0F,
                            0.0F, 0.0F, 14), 200);
                    GI buttonsPolicy = EI.a(kj.h(smallSpacing), horizontalAlignment, composer, 54);
                    int buttonsHash = composerImpl.P;
                    dP1 buttonsLocals = composerImpl.m();
                    Dv1 buttonsMaterialized = RV1.S(composer, buttonsModifier);
                    composerImpl.b0();
                    if (composerImpl.O) {
                        composerImpl.l(rowNodeFactory);
                    } else {
                        composerImpl.k0();
                    }
                    GQ1.C(buttonsPolicy, composer, rowSetMeasurePolicy);
                    GQ1.C(buttonsLocals, composer, rowSetLocals);
                    if (composerImpl.O || !Intrinsics.areEqual(composerImpl.N(), buttonsHash)) {
                        Lf.v(buttonsHash, composerImpl, buttonsHash, rowSetHash);
                    }
                    GQ1.C(buttonsMaterialized, composer, rowSetModifier);
                    Dv1 spidModifier = androidx.compose.foundation.layout.c.e(modifier, 1.0F);
                    String spidText = QP1.L(R.string.accedi_spid, composer);
                    IconPainter spidIcon = new IconPainter(IconCatalog.spidIcon);
                    ButtonStyle2 primaryStyle = ButtonStyle2.Primary;
                    composerImpl.X(-957010960);
                    // The SPID action depends only on the fragment.
                    boolean spidChanged = composerImpl.h(loginFragment);
                    Object spidValue = composerImpl.N();
                    if (spidChanged || spidValue == empty) {
                        spidValue = new FragmentAction(loginFragment, 3);
                        composerImpl.h0(spidValue);
                    }
                    iB0 onSpidClick = (iB0) spidValue;
                    composerImpl.q(false);
                    SirioButtonDefaults.button(buttonSize, primaryStyle, spidModifier, spidText, spidIcon, false, null, onSpidClick, composer, 438, 224);
                    Dv1 cieModifier = androidx.compose.foundation.layout.c.e(modifier, 1.0F);
                    String cieText = QP1.L(R.string.accedi_cie, composer);
                    CardIcon cieIcon = new CardIcon(R.drawable.ic_cie_logo);
                    composerImpl.X(-956949572);
                    // Only loginFragment is tracked. A different showDialogState alone does not
                    // rebuild the CIE action, although the action captures that state.
                    boolean cieChanged = composerImpl.h(loginFragment);
                    Object cieValue = composerImpl.N();
                    Dx1 showDialogState = this.showDialogState;
                    if (cieChanged || cieValue == empty) {
                        cieValue = new FragmentStateAction(loginFragment, showDialogState, 1);
                        composerImpl.h0(cieValue);
                    }
                    iB0 onCieClick = (iB0) cieValue;
                    composerImpl.q(false);
                    SirioButtonDefaults.button(buttonSize, primaryStyle, cieModifier, cieText, cieIcon, false, null, onCieClick, composer, 438, 224);
                    // This closes the buttons column. The back icon button that follows is placed
                    // in the alternatives row, which the next q(true) closes; the last q(true)
                    // closes the outer column.
                    composerImpl.q(true);
                    VerticalAlignElement element = new VerticalAlignElement();
                    composerImpl.X(1851447923);
                    Object backValue = composerImpl.N();
                    if (backValue == empty) {
                        backValue = new ActionFunctionStub((Dx1) onBackState, 10);
                        composerImpl.h0(backValue);
                    }
                    iB0 onBackClick = (iB0) backValue;
                    composerImpl.q(false);
                    NavigationHelper.iconButton(onBackClick, element, false, null, LoginComposableSingletons.buttonContent, composer, 196614, 28);
                    composerImpl.q(true);
                    composerImpl.q(true);
                    // Notice shown before the CIE authentication starts.
                    if ((Boolean) showDialogState.getValue()) {
                        // The dialog is emitted after the outer column has closed, so it is not a
                        // child of the column. It is composed only while showDialogState holds
                        // true.
                        String title = QP1.L(R.string.attenzione, composer);
                        String message = QP1.L(R.string.cie_msg_pre_autenticazione, composer);
                        String confirmText = QP1.L(R.string.avanti, composer);
                        String closeDescription = QP1.L(R.string.cd_chiudi_dialog, composer);
                        composerImpl.X(780041358);
                        View rootView = (View) view;
                        // Both dialog callbacks are rebuilt when the root view or the fragment
                        // changes, and both receive showDialogState together with them.
                        boolean confirmChanged = composerImpl.h(rootView) | composerImpl.h(loginFragment);
                        Object confirmValue = composerImpl.N();
                        if (confirmChanged || confirmValue == empty) {
                            confirmValue = new ViewStateCallback(rootView, showDialogState, loginFragment, 13);
                            composerImpl.h0(confirmValue);
                        }
                        sB0 onConfirm = (sB0) confirmValue;
                        composerImpl.q(false);
                        composerImpl.X(780023566);
                        boolean dismissChanged = composerImpl.h(rootView) | composerImpl.h(loginFragment);
                        Object dismissValue = composerImpl.N();
                        if (dismissChanged || dismissValue == empty) {
                            dismissValue = new ViewStateAction(rootView, showDialogState, loginFragment, 11);
                            composerImpl.h0(dismissValue);
                        }
                        iB0 onDismiss = (iB0) dismissValue;
                        composerImpl.q(false);
                        AlertDialogs.show(title, message, false, null, confirmText, null, closeDescription, onConfirm, null, onDismiss, composer, 0, 0, 4860);
                    }
                    return unit;
                }
            default:
                {
                    // The scope comes from the surrounding BoxWithConstraints, as the checked
                    // label names it.
                    Nr boxScope = (Nr) scope;
                    OP composer = (OP) composerObject;
                    int changed = ((Number) changedObject).intValue();
                    Intrinsics.checkNotNullParameter(boxScope, "$this$BoxWithConstraints");
                    // Skips the content when the inputs did not change.
                    if ((changed & 0x11) == 16) {
                        VP skippingComposer = (VP) composer;
                        if (skippingComposer.C()) {
                            skippingComposer.R();
                            return unit;
                        }
                    }
                    VP composerImpl = (VP) composer;
                    composerImpl.X(1963254388);
                    // The RouteLambda(21) block is created once and kept. A new Jl0 wraps it on
                    // every pass, and that Jl0 is one of the inputs checked before the measure
                    // policy is rebuilt.
                    Object constraintsValue = composerImpl.N();
                    if (constraintsValue == empty) {
                        constraintsValue = new RouteLambda(21);
                        composerImpl.h0(constraintsValue);
                    }
                    sB0 constraintsBlock = (sB0) constraintsValue;
                    composerImpl.q(false);
                    Jl0 constraintSet = new Jl0(constraintsBlock);
                    Av1 modifier = Av1.k;
                    FillElement fillModifier = androidx.compose.foundation.layout.c.c;
                    composerImpl.X(-1998673515);
                    // The long state, the Unit state and the measurer are read from consecutive
                    // slots inside the group keyed -1998673515. Their order must stay fixed, or
                    // each read would get another slot's value.
                    Object longStateValue = composerImpl.N();
                    if (longStateValue == empty) {
                        longStateValue = oQ1.p(0L);
                        composerImpl.h0(longStateValue);
                    }
                    SJ1 longState = (SJ1) longStateValue;
                    Object remeasureValue = composerImpl.N();
                    if (remeasureValue == empty) {
                        remeasureValue = sQ1.s(unit, Js.A);
                        composerImpl.h0(remeasureValue);
                    }
                    Dx1 remeasureState = (Dx1) remeasureValue;
                    a50 density = (a50) composerImpl.k(mQ.f);
                    Object measurerValue = composerImpl.N();
                    // When the slot holds the empty marker, the measurer comes from Kp0.r, using
                    // the density read just above and the composer.
                    zp1 measurer = (zp1) (measurerValue == empty ? Kp0.r(density, composerImpl) : measurerValue);
                    // The measure policy is rebuilt when the measurer, the constraint set or the
                    // constant 257 differs. The bitwise | makes all three checks run.
                    boolean policyChanged = composerImpl.h(measurer) | composerImpl.f(constraintSet) | composerImpl.d(257);
                    Object policyValue = composerImpl.N();
                    if (policyChanged || policyValue == empty) {
                        policyValue = new Ql(remeasureState, measurer, constraintSet, 17);
                        composerImpl.h0(policyValue);
                    }
                    vp1 measurePolicy = (vp1) policyValue;
                    measurer.getClass();
                    // A NaN in measurer.h selects the unscaled path. Any other value is applied to
                    // the fill modifier through oQ1.t.
                    boolean noScale = Float.isNaN(measurer.h);
                    // These casts restore the types that the form-1 constructor stored in the
                    // shared fields.
                    ArrayList list = (ArrayList) view;
                    HolderState holderState = (HolderState) fragment;
                    Dx1 listState = this.selectedIndexState;
                    SceltaFondoState state = (SceltaFondoState) composeView;
                    Dx1 firstState = this.onForgotPin;
                    Dx1 secondState = this.onChangeUser;
                    sB0 callback = (sB0) onBackState;
                    vB0 action = (vB0) items;
                    Context context = (Context) onItemSelected;
                    Dx1 thirdState = this.showDialogState;
                    if (!noScale) {
                        // The scaled path wraps the layout in a Box aligned with JD0.n. It
                        // therefore closes a node with q(true) and then its own group with
                        // q(false).
                        composerImpl.X(-1997256040);
                        Dv1 scaledModifier = oQ1.t(fillModifier, measurer.h);
                        vp1 boxPolicy = Gr.e(JD0.n, false);
                        int boxHash = composerImpl.P;
                        dP1 boxLocals = composerImpl.m();
                        // The Box gets the bare modifier, and the scale is applied only to the
                        // inner layout's modifier.
                        Dv1 boxMaterialized = RV1.S(composerImpl, modifier);
                        LP.b.getClass();
                        CD0 nodeFactory = KP.b;
                        composerImpl.b0();
                        if (composerImpl.O) {
                            composerImpl.l(nodeFactory);
                        } else {
                            composerImpl.k0();
                        }
                        GQ1.C(boxPolicy, composerImpl, KP.g);
                        GQ1.C(boxLocals, composerImpl, KP.f);
                        xO setHash = KP.j;
                        if (composerImpl.O || !Intrinsics.areEqual(composerImpl.N(), boxHash)) {
                            Lf.v(boxHash, composerImpl, boxHash, setHash);
                        }
                        GQ1.C(boxMaterialized, composerImpl, KP.d);
                        boolean measurerChanged = composerImpl.h(measurer);
                        Object semanticsValue = composerImpl.N();
                        if (measurerChanged || semanticsValue == empty) {
                            // This path uses A42 variant 4 and the unscaled path uses variant 5.
                            // Both capture the measurer and are rebuilt when it changes.
                            semanticsValue = new A42(measurer, 4);
                            composerImpl.h0(semanticsValue);
                        }
                        // The scaled content receives the ten form-1 values but not
                        // remeasureState, which only the unscaled SceltaFondoContent receives.
                        HF2.q(se2.a(scaledModifier, false, (sB0) semanticsValue),
                                RX2.N(1131308473, new SceltaFondoScaledContent(list, listState, holderState, state, firstState, secondState, callback, action, context, thirdState), composerImpl), measurePolicy, composerImpl,
                                48);
                        composerImpl.q(true);
                        composerImpl.q(false);
                    } else {
                        // The unscaled path opens no Box, so it closes only its own group.
                        composerImpl.X(-1996827620);
                        boolean measurerChanged = composerImpl.h(measurer);
                        Object semanticsValue = composerImpl.N();
                        if (measurerChanged || semanticsValue == empty) {
                            semanticsValue = new A42(measurer, 5);
                            composerImpl.h0(semanticsValue);
                        }
                        HF2.q(se2.a(fillModifier, false, (sB0) semanticsValue),
                                RX2.N(-207512644, new SceltaFondoContent(remeasureState, list, listState, holderState, state, firstState, secondState, callback, action, context, thirdState), composerImpl), measurePolicy,
                                composerImpl, 48);
                        composerImpl.q(false);
                    }
                    // Closes the group opened before the remembered slots, after either path.
                    composerImpl.q(false);
                    return unit;
                }
        }
    }
}
