/*
 * Draws one of fifteen screen bodies from a single class. The constructor stores a kind number and
 * one captured object, and h switches on kind, casts the captured object to the type that branch
 * needs and draws from it. Each branch gets the composer as p1 and an int flag word as p2, and
 * every branch first tests the low two bits of p2 before doing any work. Remembered values
 * (mutable states, click handlers, an int state) are read back with impl.N(); a new one is built
 * and stored with impl.h0 only when the read returns the NP.a sentinel. Layout branches open
 * column and row nodes in a fixed sequence and close them in reverse, so their statements must
 * keep their order.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import it.inps.mobile.app.home.MainActivity;
import it.inps.mobile.app.home.activity.SplashScreenActivity;
import it.inps.mobile.app.home.activity.login.CieActivity;
import it.inps.mobile.app.home.activity.login.fragment.LoginWithSavedPinFragment;
import it.inps.mobile.app.model.Servizio;
import it.inps.mobile.app.notifiche.NotificheSettingsActivity;
import it.inps.mobile.app.servizi.activity.R;
import it.inps.mobile.app.servizi.infosportellisede.model.SedeVO;
import it.inps.mobile.app.servizi.infosportellisede.model.SportelloSedeVO;
import it.inps.mobile.app.servizi.infosportellisede.viewmodel.CalendarioSlotState;
import it.inps.mobile.app.servizi.infosportellisede.viewmodel.DettaglioSedeNonAttivaState;
import it.inps.mobile.app.servizi.infosportellisede.viewmodel.OrarioSlotState;
import it.inps.mobile.app.servizi.webcrm.model.DatiUtente;
import it.inps.mobile.app.servizi.webcrm.model.Motivazione;
import it.inps.mobile.app.servizi.webcrm.model.RiferimentoPratica;
import it.inps.mobile.app.servizi.webcrm.model.Sede;
import it.inps.mobile.app.servizi.webcrm.model.SedeCompetenza;
import it.inps.mobile.app.servizi.webcrm.viewmodel.DescrizioneServizioState;
import it.inps.sirio.ui.appnavigation.SirioAppNavigationItemData;
import it.inps.sirio.ui.table.SirioTableIconData;

import java.util.List;

import app.core.Av1;
import app.core.CD0;
import app.core.Dv1;
import app.core.Dx1;
import app.core.EA2;
import app.core.EI;
import app.core.Fm1;
import app.core.GI;
import app.core.I72;
import app.core.JD0;
import app.core.Jw;
import app.core.KP;
import app.core.Kp;
import app.core.LY0;
import app.core.NP;
import app.core.OP;
import app.core.OQ1;
import app.core.OX0;
import app.core.Q72;
import app.core.QJ1;
import app.core.QP1;
import app.core.QX;
import app.core.Qr2;
import app.core.R72;
import app.core.RV1;
import app.core.RX2;
import app.core.T72;
import app.core.Tz0;
import app.core.V3;
import app.core.VP;
import app.core.ZQ1;
import app.core.bD2;
import app.core.dP1;
import app.core.gj;
import app.core.h63;
import app.core.iB0;
import app.core.kA2;
import app.core.kQ1;
import app.core.kj;
import app.core.rR1;
import app.core.sB0;
import app.core.vB0;
import app.core.xO;

// Composable lambda bodies: {@code kind} selects the body, {@code captured} is the value it captured.
public final class ScreenContent implements vB0 {
    /**
     * Selects the branch of h. Values 0 to 13 pick a listed case; any other value, negatives
     * included, falls to the splash screen default.
     */
    public final int kind;
    /**
     * The one value each branch draws from, cast without a check. A kind paired with the wrong
     * type throws ClassCastException only when h runs, for example kind 7 given a Sede instead of
     * a Motivazione.
     */
    public final Object captured;

    /**
     * Stores both values as given. Nothing is validated here, so a kind that does not match the
     * captured type only fails later, inside h.
     */
    public ScreenContent(int kind, Object captured) { this.kind = kind; this.captured = captured; }

    // Sets a boolean mutable state.
    public static final void setFlag(Dx1 s, boolean v) {
        // Boxes v and hands it to setValue. The body is the same as setEnabled's, so either method
        // gives the same result.
        s.setValue(v);
    }

    // Sets a boolean mutable state.
    public static final void setEnabled(Dx1 s, boolean v) {
        s.setValue(v);
    }

    @Override
    public final Object h(Object p1, Object p2) {
        // Shared modifier base that the layout branches extend with size, padding, background and
        // border calls.
        Av1 kObj = Av1.k;
        // A slot read equal to this sentinel means nothing was stored there yet. That is the only
        // case in which a branch builds and stores a new remembered value.
        bD2 sentinel = NP.a;
        Unit unit = Unit.INSTANCE;
        Object cap = captured;
        // Each case re-casts p1 and re-reads p2 on its own, and no local carries over from one
        // case to another.
        switch (kind) {
        case 0: { // Slot calendar title: sede and sportello
            OP composer = (OP) p1;
            // With p2 = 6, 6 & 3 gives 2, so impl.C() is consulted, and if it returns true
            // impl.R() runs and the branch returns without drawing. With p2 = 7 the mask gives 3
            // and the body always draws.
            if ((((Number) p2).intValue() & 3) == 2) {
                VP impl = (VP) composer;
                if (impl.C()) { impl.R(); return unit; }
            }
            CalendarioSlotState state = (CalendarioSlotState) cap;
            SportelloSedeVO sportello = state.getSportello();
            // Both halves go through getStringOrNd even when the sportello is null, so this code
            // leaves the null case to that helper.
            String nomeSede = MenuItemData.getStringOrNd(null, sportello != null ? sportello.getNomeSede() : null);
            SportelloSedeVO sportello2 = state.getSportello();
            // The title has the form nomeSede, then " - ", then denominazione. For example, sede
            // "Roma" and sportello "A" give "Roma - A".
            ComposeWidgets.Title(nomeSede + " - " + MenuItemData.getStringOrNd(null, sportello2 != null ? sportello2.getDenominazione() : null), composer, 0);
            return unit;
        }
        case 1: { // CIE login content (CieActivity)
            OP composer = (OP) p1;
            if ((((Number) p2).intValue() & 3) == 2) {
                VP impl = (VP) composer;
                if (impl.C()) { impl.R(); return unit; }
            }
            VP impl = (VP) composer;
            // Opens the group that holds the five remembered states; the q(false) after the PIN
            // slot closes it. The casts to Dx1 assume each slot holds what an earlier pass stored
            // there, so the slots are read in this fixed order.
            impl.X(-361171638);
            Object pUrlSlot = impl.N();
            CieActivity activity = (CieActivity) cap;
            JD0 policy = JD0.j0;
            if (pUrlSlot == sentinel) {
                // The CIE authentication URL is resolved from resources only while the slot is
                // still empty; later passes reuse the stored state as it is.
                pUrlSlot = MenuItemData.createMutableState(activity.getString(R.string.cie_auth_request_url), policy);
                impl.h0(pUrlSlot);
            }
            Dx1 urlState = (Dx1) pUrlSlot;
            Object loadingSlot = StringResolver.nextGroup(impl, false, -361168153);
            if (loadingSlot == sentinel) {
                // The loading, error and pending-confirmation flags all start as false, and every
                // state in this branch uses the same JD0.j0 policy.
                loadingSlot = MenuItemData.createMutableState(Boolean.FALSE, policy);
                impl.h0(loadingSlot);
            }
            Dx1 loadingState = (Dx1) loadingSlot;
            Object errorSlot = StringResolver.nextGroup(impl, false, -361165881);
            if (errorSlot == sentinel) {
                errorSlot = MenuItemData.createMutableState(Boolean.FALSE, policy);
                impl.h0(errorSlot);
            }
            Dx1 errorState = (Dx1) errorSlot;
            Object confirmSlot = StringResolver.nextGroup(impl, false, -361163737);
            if (confirmSlot == sentinel) {
                confirmSlot = MenuItemData.createMutableState(Boolean.FALSE, policy);
                impl.h0(confirmSlot);
            }
            Dx1 pendingConfirm = (Dx1) confirmSlot;
            Object pinSlot = StringResolver.nextGroup(impl, false, -361161628);
            if (pinSlot == sentinel) {
                // The PIN state starts as an empty string.
                pinSlot = MenuItemData.createMutableState("", policy);
                impl.h0(pinSlot);
            }
            Dx1 pinState = (Dx1) pinSlot;
            impl.q(false);
            // V3 built with 5 goes with the intent handler into RV1.Z, whose result becomes the
            // onResult passed to the screen content.
            V3 intentHandler = new V3(5);
            impl.X(-361154405);
            // The handler is rebuilt when impl.h(activity) returns true or the slot still holds
            // the sentinel; otherwise the stored handler is reused.
            boolean changed = impl.h(activity);
            Object intentSlot = impl.N();
            if (changed || intentSlot == sentinel) {
                // The handler captures the URL, error, pending-confirmation and PIN states, but
                // not the loading state. The trailing 1 is passed through to DispatchLambda2.
                intentSlot = new DispatchLambda2(activity, urlState, errorState, pendingConfirm, pinState, 1);
                impl.h0(intentSlot);
            }
            sB0 handleIntent = (sB0) intentSlot;
            impl.q(false);
            Fm1 onResult = RV1.Z(intentHandler, handleIntent, impl, 0);
            // ScreenLambda2 gets the activity, all five states and onResult, inside the theme. The
            // loading state reaches only this content lambda and not the intent handler.
            SirioThemeKt.Theme(false, RX2.N(-43167550, new ScreenLambda2(activity, loadingState, errorState, pendingConfirm, pinState, onResult, urlState), impl), impl, 54, 0);
            return unit;
        }
        case 2: { // Service description error text
            OP composer = (OP) p1;
            if ((((Number) p2).intValue() & 3) == 2) {
                VP impl = (VP) composer;
                if (impl.C()) { impl.R(); return unit; }
            }
            String error = ((DescrizioneServizioState) cap).getError();
            // getError may return null, and checkNotNull then throws NullPointerException, so this
            // branch works only when the state holds an error.
            Intrinsics.checkNotNull(error);
            // rR1.n(14) and Tz0.s are the only styling values set here. The other arguments are
            // zeros, nulls or false.
            kA2.b(error, null, 0L, rR1.n(14), Tz0.s, 0L, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131030);
            return unit;
        }
        case 3: { // Details of a sede without active queue
            OP composer = (OP) p1;
            if ((((Number) p2).intValue() & 3) == 2) {
                VP impl = (VP) composer;
                if (impl.C()) { impl.R(); return unit; }
            }
            // The column modifier starts from kObj, uses the same c.e(kObj, 1.0F) call that the
            // summary branch names fullWidth, and adds 16 through a.k.
            Dv1 m0 = androidx.compose.foundation.layout.a.k(androidx.compose.foundation.layout.c.e(kObj, 1.0F), 16);
            GI columnMeasurePolicy = EI.a(kj.c, JD0.z, composer, 0);
            VP impl = (VP) composer;
            // The sequence that opens a layout node: capture impl.P and impl.m(), build the
            // modifier, call b0, then l(factory) when impl.O is true or k0 otherwise. Then the
            // measure policy, local map, key hash and modifier go through the KP setters. Every
            // column and row in this class repeats this sequence.
            int compositeKeyHash = impl.P;
            dP1 localMap = impl.m();
            Dv1 modifier2 = RV1.S(composer, m0);
            CD0 factory = KP.b;
            impl.b0();
            if (impl.O) {
                impl.l(factory);
            } else {
                impl.k0();
            }
            ViewFinder.update(columnMeasurePolicy, composer, KP.g);
            ViewFinder.update(localMap, composer, KP.f);
            xO setter = KP.j;
            // The key hash is written only when impl.O is true or the stored value differs from
            // impl.P, so a hash that has not changed causes no write.
            if (impl.O || !Intrinsics.areEqual(impl.N(), compositeKeyHash)) {
                StringUtils.setCompositeKeyHash(compositeKeyHash, impl, compositeKeyHash, setter);
            }
            ViewFinder.update(modifier2, composer, KP.d);
            DettaglioSedeNonAttivaState state = (DettaglioSedeNonAttivaState) cap;
            SedeVO sedeCercata = state.getSedeCercata();
            String denominazione = sedeCercata != null ? sedeCercata.getDenominazione() : null;
            // Each optional line gets its own group. The q(false) sits after the if, so the group
            // is closed whether or not the text is drawn, and each X stays paired with a q.
            impl.X(-1388583609);
            // Null fields are skipped here instead of going through getStringOrNd. A sede with
            // only an address therefore gives just two lines: the address and the fixed queue
            // message.
            if (denominazione != null) {
                VP impl2 = (VP) composer;
                // An inner group reads the typography from AppTypography.LocalTypography and is
                // closed before the text is drawn.
                impl2.X(-471323331);
                Qr2 localeKey = AppTypography.LocalTypography;
                Object localeObject = impl2.k(localeKey);
                FoundationTypography foundationTypography = (FoundationTypography) localeObject;
                impl2.q(false);
                String text = denominazione;
                ProgressDialogFactory.StyledText(text, null, 0L, null, null, 0, 0, foundationTypography.body, composer, 0, 126);
            }
            impl.q(false);
            SedeVO sedeCercata2 = state.getSedeCercata();
            String indirizzo = sedeCercata2 != null ? sedeCercata2.getIndirizzo() : null;
            impl.X(-1388572025);
            if (indirizzo != null) {
                VP impl2 = (VP) composer;
                impl2.X(-471323331);
                Qr2 localeKey = AppTypography.LocalTypography;
                Object localeObject = impl2.k(localeKey);
                FoundationTypography foundationTypography = (FoundationTypography) localeObject;
                impl2.q(false);
                String text = indirizzo;
                ProgressDialogFactory.StyledText(text, null, 0L, null, null, 0, 0, foundationTypography.body, composer, 0, 126);
            }
            impl.q(false);
            SedeVO sedeCercata3 = state.getSedeCercata();
            String telefono = sedeCercata3 != null ? sedeCercata3.getTelefono() : null;
            impl.X(-1388560473);
            if (telefono != null) {
                VP impl2 = (VP) composer;
                impl2.X(-471323331);
                Qr2 localeKey = AppTypography.LocalTypography;
                Object localeObject = impl2.k(localeKey);
                FoundationTypography foundationTypography = (FoundationTypography) localeObject;
                impl2.q(false);
                String text = telefono;
                ProgressDialogFactory.StyledText(text, null, 0L, null, null, 0, 0, foundationTypography.body, composer, 0, 126);
            }
            impl.q(false);
            SedeVO sedeCercata4 = state.getSedeCercata();
            String fax = sedeCercata4 != null ? sedeCercata4.getFax() : null;
            impl.X(-1388549081);
            if (fax != null) {
                VP impl2 = (VP) composer;
                impl2.X(-471323331);
                Qr2 localeKey = AppTypography.LocalTypography;
                Object localeObject = impl2.k(localeKey);
                FoundationTypography foundationTypography = (FoundationTypography) localeObject;
                impl2.q(false);
                String text = fax;
                ProgressDialogFactory.StyledText(text, null, 0L, null, null, 0, 0, foundationTypography.body, composer, 0, 126);
            }
            impl.q(false);
            // The queue-unavailable message is always drawn, in the bodySecondary style, below
            // whichever fields were present.
            String stringResource = QP1.L(R.string.InfoSportelliSede_coda_nondisponibile, composer);
            VP impl2 = (VP) composer;
            impl2.X(-471323331);
            Qr2 localeKey = AppTypography.LocalTypography;
            Object localeObject = impl2.k(localeKey);
            FoundationTypography foundationTypography = (FoundationTypography) localeObject;
            impl2.q(false);
            String text = stringResource;
            ProgressDialogFactory.StyledText(text, null, 0L, null, null, 0, 0, foundationTypography.bodySecondary, composer, 0, 126);
            // q(true) closes the column opened at the top of this branch.
            impl.q(true);
            return unit;
        }
        case 4: { // Login navigation bar (LoginWithSavedPinFragment)
            OP composer = (OP) p1;
            if ((((Number) p2).intValue() & 3) == 2) {
                VP impl = (VP) composer;
                if (impl.C()) { impl.R(); return unit; }
            }
            // The navigation title comes from R.string.accedi.
            String stringResource = QP1.L(R.string.accedi, composer);
            ComposeAction composeAction = IconCatalog.navigationIcon;
            VP impl = (VP) composer;
            impl.X(779627950);
            LoginWithSavedPinFragment fragment = (LoginWithSavedPinFragment) cap;
            // The click action is rebuilt only when impl.h(fragment) returns true or the slot is
            // empty. The 2 is passed to LoginSavedPinAction as its second argument.
            boolean changed = impl.h(fragment);
            Object pinSlot = impl.N();
            if (changed || pinSlot == sentinel) {
                pinSlot = new LoginSavedPinAction(fragment, 2);
                impl.h0(pinSlot);
            }
            iB0 onClick = (iB0) pinSlot;
            impl.q(false);
            // $stable is shifted left by 3 before it is passed as the flag word. The notification
            // bar in case 6 passes it unshifted.
            ComposeWidgets.AppNavigation(stringResource, new SirioAppNavigationItemData(composeAction, onClick, null, null, false, 28, null), null, null, impl, SirioAppNavigationItemData.$stable << 3, 12);
            return unit;
        }
        case 5: { // Main content with session timeout flag (MainActivity)
            OP composer = (OP) p1;
            if ((((Number) p2).intValue() & 3) == 2) {
                VP impl = (VP) composer;
                if (impl.C()) { impl.R(); return unit; }
            }
            VP impl = (VP) composer;
            impl.X(-1578128656);
            Object sessionExpiredSlot = impl.N();
            MainActivity activity = (MainActivity) cap;
            if (sessionExpiredSlot == sentinel) {
                // The session-expired flag is seeded from the "timeout_scaduto" extra only while
                // the slot is empty, and defaults to false when the extra is absent. Later passes
                // reuse the stored state, so a new intent does not reset it.
                sessionExpiredSlot = MenuItemData.createMutableState(activity.getIntent().getBooleanExtra("timeout_scaduto", false), JD0.j0);
                impl.h0(sessionExpiredSlot);
            }
            Dx1 sessionExpired = (Dx1) sessionExpiredSlot;
            impl.q(false);
            // SessionExpiredDialogContent gets the activity and the same flag state that was
            // stored above.
            LY0.a(null, RX2.N(1189270697, new SessionExpiredDialogContent(activity, sessionExpired, 1), impl), impl, 48);
            return unit;
        }
        case 6: { // Notification settings navigation bar
            OP composer = (OP) p1;
            if ((((Number) p2).intValue() & 3) == 2) {
                VP impl = (VP) composer;
                if (impl.C()) { impl.R(); return unit; }
            }
            ComposeAction composeAction = IconCatalog.navigationIcon;
            VP impl = (VP) composer;
            impl.X(-2129692011);
            NotificheSettingsActivity activity = (NotificheSettingsActivity) cap;
            boolean changed = impl.h(activity);
            Object actionSlot = impl.N();
            if (changed || actionSlot == sentinel) {
                // IndexedSupplier is built from 19 and the activity, and cached like the other
                // click handlers. Unlike the login bar, this bar is given no title string.
                actionSlot = new IndexedSupplier(19, activity);
                impl.h0(actionSlot);
            }
            iB0 onClick = (iB0) actionSlot;
            impl.q(false);
            TitleTextKt.NavigationBar(new SirioAppNavigationItemData(composeAction, onClick, null, null, false, 28, null), null, null, impl, SirioAppNavigationItemData.$stable, 6);
            return unit;
        }
        case 7: { // Motivazione text
            OP composer = (OP) p1;
            if ((((Number) p2).intValue() & 3) == 2) {
                VP impl = (VP) composer;
                if (impl.C()) { impl.R(); return unit; }
            }
            // The motivazione text goes through getStringOrNd, so a null text is left to that
            // helper. Cases 8 and 10 have the same shape, for the pratica text and the sede name.
            String stringOrNd = MenuItemData.getStringOrNd(null, ((Motivazione) cap).getTestoMotivazione());
            ProgressDialogFactory.StyledText(stringOrNd, null, 0L, null, null, 0, 0, null, composer, 0, 254);
            return unit;
        }
        case 8: { // Riferimento pratica text
            OP composer = (OP) p1;
            if ((((Number) p2).intValue() & 3) == 2) {
                VP impl = (VP) composer;
                if (impl.C()) { impl.R(); return unit; }
            }
            String stringOrNd = MenuItemData.getStringOrNd(null, ((RiferimentoPratica) cap).getTestoPratica());
            ProgressDialogFactory.StyledText(stringOrNd, null, 0L, null, null, 0, 0, null, composer, 0, 254);
            return unit;
        }
        case 9: { // Summary of a new request
            OP composer = (OP) p1;
            if ((((Number) p2).intValue() & 3) == 2) {
                VP impl = (VP) composer;
                if (impl.C()) { impl.R(); return unit; }
            }
            // The card modifier is built from the inside out: full width, padding calls with 16,
            // ZQ1 calls, a clip to I72.a(5), then a background in StrokeStyle.cardBackground with
            // shape h63.d. The background comes after the clip in the chain.
            Dv1 fullWidth = androidx.compose.foundation.layout.c.e(kObj, 1.0F);
            float pPadding = 16;
            Dv1 card = Jw.H(androidx.compose.foundation.a.b(IconCatalog.clip(androidx.compose.foundation.layout.a.m(ZQ1.H(androidx.compose.foundation.layout.a.m(fullWidth,
                    pPadding, 0.0F, 2), ZQ1.B(composer)), 0.0F, pPadding, 1), I72.a(5)), StrokeStyle.cardBackground, h63.d));
            float pPadding2 = 8;
            Dv1 cardContent = androidx.compose.foundation.layout.a.o(card, pPadding, pPadding2, pPadding, 0.0F, 8);
            Kp centered = JD0.A;
            // The outer column holds the headline and the inner columns. It is closed by the last
            // q(true) of this branch.
            GI columnMeasurePolicy = EI.a(kj.c, centered, composer, 48);
            VP impl = (VP) composer;
            int compositeKeyHash = impl.P;
            dP1 localMap = impl.m();
            Dv1 modifier3 = RV1.S(composer, cardContent);
            CD0 factory = KP.b;
            impl.b0();
            if (impl.O) {
                impl.l(factory);
            } else {
                impl.k0();
            }
            xO setMeasurePolicy = KP.g;
            ViewFinder.update(columnMeasurePolicy, composer, setMeasurePolicy);
            xO setLocalMap = KP.f;
            ViewFinder.update(localMap, composer, setLocalMap);
            xO setter = KP.j;
            if (impl.O || !Intrinsics.areEqual(impl.N(), compositeKeyHash)) {
                StringUtils.setCompositeKeyHash(compositeKeyHash, impl, compositeKeyHash, setter);
            }
            xO setModifier = KP.d;
            ViewFinder.update(modifier3, composer, setModifier);
            Dv1 modifier4 = androidx.compose.foundation.layout.c.e(kObj, 1.0F);
            // The "riepilogo" headline spans the full width and is drawn in StrokeStyle.titleText
            // with the headline style.
            String stringResource = QP1.L(R.string.webcrm_riepilogo, composer);
            VP impl2 = (VP) composer;
            impl2.X(-471323331);
            Qr2 typographyKey = AppTypography.LocalTypography;
            FoundationTypography foundationTypography = (FoundationTypography) impl2.k(typographyKey);
            impl2.q(false);
            EA2 textStyle = foundationTypography.headline;
            ProgressDialogFactory.StyledText(stringResource, modifier4, StrokeStyle.titleText, null, null, 0, 0, textStyle, composer, 48, 120);
            Dv1 modifier5 = androidx.compose.foundation.layout.c.e(kObj, 1.0F);
            // The inner column puts 4 between its children. Every data row below belongs to it
            // until the second-to-last q(true).
            gj spacedBy4 = kj.h(4);
            Kp start = JD0.z;
            GI columnMeasurePolicy2 = EI.a(spacedBy4, start, composer, 6);
            int compositeKeyHash2 = impl.P;
            dP1 localMap2 = impl.m();
            Dv1 modifier6 = RV1.S(composer, modifier5);
            impl.b0();
            if (impl.O) {
                impl.l(factory);
            } else {
                impl.k0();
            }
            ViewFinder.update(columnMeasurePolicy2, composer, setMeasurePolicy);
            ViewFinder.update(localMap2, composer, setLocalMap);
            if (impl.O || !Intrinsics.areEqual(impl.N(), compositeKeyHash2)) {
                StringUtils.setCompositeKeyHash(compositeKeyHash2, impl, compositeKeyHash2, setter);
            }
            ViewFinder.update(modifier6, composer, setModifier);
            String stringResource2 = QP1.L(R.string.webcrm_dati_utente_cf, composer);
            NuovaRichiestaRiepilogoViewModel viewModel = (NuovaRichiestaRiepilogoViewModel) cap;
            // Each field re-reads getRichiesta().getDatiUtente() and null-checks it. A missing
            // DatiUtente therefore passes null to getStringOrNd for every user field instead of
            // throwing.
            DatiUtente datiUtente = viewModel.getRichiesta().getDatiUtente();
            String codiceFiscale = datiUtente != null ? datiUtente.getCodiceFiscale() : null;
            MenuItemData.InfoRow(null, null, null, stringResource2, MenuItemData.getStringOrNd(null, codiceFiscale), false, 0f, 0L, false, composer, 0, 487);
            String stringResource3 = QP1.L(R.string.webcrm_dati_utente_nome, composer);
            DatiUtente datiUtente1 = viewModel.getRichiesta().getDatiUtente();
            String nome = datiUtente1 != null ? datiUtente1.getNome() : null;
            MenuItemData.InfoRow(null, null, null, stringResource3, MenuItemData.getStringOrNd(null, nome), false, 0f, 0L, false, composer, 0, 487);
            String stringResource4 = QP1.L(R.string.webcrm_dati_utente_cognome, composer);
            DatiUtente datiUtente2 = viewModel.getRichiesta().getDatiUtente();
            String cognome = datiUtente2 != null ? datiUtente2.getCognome() : null;
            MenuItemData.InfoRow(null, null, null, stringResource4, MenuItemData.getStringOrNd(null, cognome), false, 0f, 0L, false, composer, 0, 487);
            String stringResource5 = QP1.L(R.string.webcrm_dati_utente_data_nascita, composer);
            DatiUtente datiUtente3 = viewModel.getRichiesta().getDatiUtente();
            String dataNascita = datiUtente3 != null ? datiUtente3.getDataNascita() : null;
            MenuItemData.InfoRow(null, null, null, stringResource5, MenuItemData.getStringOrNd(null, dataNascita), false, 0f, 0L, false, composer, 0, 487);
            String stringResource6 = QP1.L(R.string.webcrm_riepilogo_residenza, composer);
            DatiUtente datiUtente4 = viewModel.getRichiesta().getDatiUtente();
            String indirizzoResidenza = datiUtente4 != null ? datiUtente4.getIndirizzoResidenza() : null;
            MenuItemData.InfoRow(null, null, null, stringResource6, MenuItemData.getStringOrNd(null, indirizzoResidenza), false, 0f, 0L, false, composer, 0, 487);
            MenuItemData.InfoRow(null, null, null, QP1.L(R.string.webcrm_dettaglio_richiesta_oggetto, composer), MenuItemData.getStringOrNd(null, viewModel.getRichiesta().getOggetto()), false, 0f, 0L, false, composer, 0, 487);
            MenuItemData.InfoRow(null, null, null, QP1.L(R.string.webcrm_riepilogo_testo_richiesta, composer), MenuItemData.getStringOrNd(null, viewModel.getRichiesta().getTestoRichiesta()), false, 0f, 0L, false, composer, 0, 487);
            // The attachment count selects the plural form and fills its placeholder; for example,
            // 3 attachments give 3 for both. The list's size is read twice, so
            // getAllegatiRichiesta must not return null.
            MenuItemData.InfoRow(null, null, null, QP1.L(R.string.webcrm_dettaglio_richiesta_allegati_richiesta, composer),
                    QP1.E(R.plurals.webcrm_allegati, viewModel.getRichiesta().getAllegatiRichiesta().size(),
                    new Object[]{Integer.valueOf(viewModel.getRichiesta().getAllegatiRichiesta().size())}, composer), false, 0f, 0L, false, composer, 0, 487);
            Dv1 modifier7 = androidx.compose.foundation.layout.c.e(kObj, 1.0F);
            // A nested column with spacing 8 holds the sede label row and the sede InfoRow. The
            // q(true) right after that InfoRow closes it.
            GI columnMeasurePolicy3 = EI.a(kj.h(pPadding2), start, composer, 6);
            int compositeKeyHash3 = impl.P;
            dP1 localMap3 = impl.m();
            Dv1 modifier8 = RV1.S(composer, modifier7);
            impl.b0();
            if (impl.O) {
                impl.l(factory);
            } else {
                impl.k0();
            }
            ViewFinder.update(columnMeasurePolicy3, composer, setMeasurePolicy);
            ViewFinder.update(localMap3, composer, setLocalMap);
            if (impl.O || !Intrinsics.areEqual(impl.N(), compositeKeyHash3)) {
                StringUtils.setCompositeKeyHash(compositeKeyHash3, impl, compositeKeyHash3, setter);
            }
            ViewFinder.update(modifier8, composer, setModifier);
            Dv1 modifier9 = androidx.compose.foundation.layout.c.e(kObj, 1.0F);
            // This row holds the "sede_inps" label and is closed by the q(true) right after the
            // label.
            R72 measurePolicyB = Q72.b(kj.a, JD0.w, composer, 0);
            int compositeKeyHash4 = impl.P;
            dP1 localMap4 = impl.m();
            Dv1 modifier10 = RV1.S(composer, modifier9);
            impl.b0();
            if (impl.O) {
                impl.l(factory);
            } else {
                impl.k0();
            }
            ViewFinder.update(measurePolicyB, composer, setMeasurePolicy);
            ViewFinder.update(localMap4, composer, setLocalMap);
            if (impl.O || !Intrinsics.areEqual(impl.N(), compositeKeyHash4)) {
                StringUtils.setCompositeKeyHash(compositeKeyHash4, impl, compositeKeyHash4, setter);
            }
            ViewFinder.update(modifier10, composer, setModifier);
            Dv1 modifier11 = T72.a.a(kObj, 1.0F);
            String stringResource7 = QP1.L(R.string.sede_inps, composer);
            impl2.X(-471323331);
            FoundationTypography foundationTypography2 = (FoundationTypography) impl2.k(typographyKey);
            impl2.q(false);
            ProgressDialogFactory.StyledText(stringResource7, modifier11, 0L, null, null, 0, 0, foundationTypography2.body, composer, 0, 124);
            impl.q(true);
            SedeCompetenza sedeCompetenza = viewModel.getRichiesta().getSedeCompetenza();
            // The sede row uses the sede name as its label and the address as its value, and both
            // go through getStringOrNd.
            String nomeSede = MenuItemData.getStringOrNd(null, sedeCompetenza != null ? sedeCompetenza.getNomeSede() : null);
            SedeCompetenza sedeCompetenza2 = viewModel.getRichiesta().getSedeCompetenza();
            String indirizzoSede = sedeCompetenza2 != null ? sedeCompetenza2.getIndirizzoSede() : null;
            MenuItemData.InfoRow(null, null, null, nomeSede, MenuItemData.getStringOrNd(null, indirizzoSede), false, 0f, 0L, false, composer, 0, 487);
            // Closes the column with spacing 8, so the email and mobile rows go back into the
            // inner column with spacing 4.
            impl.q(true);
            String stringResource8 = QP1.L(R.string.webcrm_dati_utente_email, composer);
            DatiUtente datiUtente5 = viewModel.getRichiesta().getDatiUtente();
            String email = datiUtente5 != null ? datiUtente5.getEmail() : null;
            MenuItemData.InfoRow(null, null, null, stringResource8, MenuItemData.getStringOrNd(null, email), false, 0f, 0L, false, composer, 0, 487);
            String stringResource9 = QP1.L(R.string.webcrm_dati_utente_cellulare, composer);
            DatiUtente datiUtente6 = viewModel.getRichiesta().getDatiUtente();
            String cellulare = datiUtente6 != null ? datiUtente6.getCellulare() : null;
            // Only the mobile row passes 196608 and 455 instead of 0 and 487, so its optional
            // arguments differ from those of every other row.
            MenuItemData.InfoRow(null, null, null, stringResource9, MenuItemData.getStringOrNd(null, cellulare), false, 0f, 0L, false, composer, 196608, 455);
            // The last child of the inner column is built by OQ1.e from c.g(kObj, 8).
            OQ1.e(composer, androidx.compose.foundation.layout.c.g(kObj, pPadding2));
            // These two q(true) calls close the inner and outer columns. Without either one, a
            // node stays open.
            impl.q(true);
            impl.q(true);
            return unit;
        }
        case 10: { // Sede name text
            OP composer = (OP) p1;
            if ((((Number) p2).intValue() & 3) == 2) {
                VP impl = (VP) composer;
                if (impl.C()) { impl.R(); return unit; }
            }
            String nomeSede2 = ((Sede) cap).getNomeSede();
            String stringOrNd = MenuItemData.getStringOrNd(null, nomeSede2);
            ProgressDialogFactory.StyledText(stringOrNd, null, 0L, null, null, 0, 0, null, composer, 0, 254);
            return unit;
        }
        case 11: { // Slot time title: sede and chosen sportello
            OP composer = (OP) p1;
            if ((((Number) p2).intValue() & 3) == 2) {
                VP impl = (VP) composer;
                if (impl.C()) { impl.R(); return unit; }
            }
            OrarioSlotState state = (OrarioSlotState) cap;
            SportelloSedeVO sportelloScelto = state.getSportelloScelto();
            String nomeSede3 = sportelloScelto != null ? sportelloScelto.getNomeSede() : null;
            String nomeSedeText = MenuItemData.getStringOrNd(null, nomeSede3);
            SportelloSedeVO sportelloScelto2 = state.getSportelloScelto();
            String denominazione = sportelloScelto2 != null ? sportelloScelto2.getDenominazione() : null;
            ComposeWidgets.Title(nomeSedeText + " - " + MenuItemData.getStringOrNd(null, denominazione), composer, 0);
            return unit;
        }
        case 12: { // Favourite icon of a servizio
            OP composer = (OP) p1;
            if ((((Number) p2).intValue() & 3) == 2) {
                VP impl = (VP) composer;
                if (impl.C()) { impl.R(); return unit; }
            }
            Servizio servizio = (Servizio) cap;
            ComposeAction composeAction;
            // When preferito is true the branch picks favoriteIcon, otherwise notFavoriteIcon.
            // Both are drawn with StrokeStyle.iconTint.
            if (servizio.getPreferito()) {
                composeAction = IconCatalog.favoriteIcon;
            } else {
                composeAction = IconCatalog.notFavoriteIcon;
            }
            ContextUtil.TintedIcon(composeAction, null, 0.0f, StrokeStyle.iconTint, composer, 0, 6);
            return unit;
        }
        case 13: { // Vertical table row: items followed by a row of icon buttons
            OP composer = (OP) p1;
            if ((((Number) p2).intValue() & 3) == 2) {
                VP impl = (VP) composer;
                if (impl.C()) { impl.R(); return unit; }
            }
            VP impl = (VP) composer;
            impl.X(984771691);
            Qr2 themeKey = SirioThemeKt.LocalSirioTheme;
            // The theme is read twice under the same group key 984771691: once for the background
            // and once for the border. Both values come from table.getVertical().
            SirioTheme sirioTheme = (SirioTheme) impl.k(themeKey);
            impl.q(false);
            long background = sirioTheme.table.getVertical().getBackground_0d7_KjU();
            QX shape = h63.d;
            Dv1 backgroundModifier = androidx.compose.foundation.a.b(kObj, background, shape);
            impl.X(984771691);
            SirioTheme sirioTheme2 = (SirioTheme) impl.k(themeKey);
            impl.q(false);
            // The border has width 1 in the theme border colour and uses the same shape h63.d as
            // the background.
            Dv1 borderModifier = OX0.j(backgroundModifier, 1, sirioTheme2.table.getVertical().getBorder_0d7_KjU(), shape);
            GI columnMeasurePolicy = EI.a(kj.c, JD0.z, composer, 0);
            int compositeKeyHash = impl.P;
            dP1 localMap = impl.m();
            Dv1 backgroundModifier3 = RV1.S(composer, borderModifier);
            CD0 factory = KP.b;
            impl.b0();
            if (impl.O) {
                impl.l(factory);
            } else {
                impl.k0();
            }
            ViewFinder.update(columnMeasurePolicy, composer, KP.g);
            ViewFinder.update(localMap, composer, KP.f);
            xO setter = KP.j;
            if (impl.O || !Intrinsics.areEqual(impl.N(), compositeKeyHash)) {
                StringUtils.setCompositeKeyHash(compositeKeyHash, impl, compositeKeyHash, setter);
            }
            ViewFinder.update(backgroundModifier3, composer, KP.d);
            impl.X(1627201958);
            SirioTableVerticalCellData cellData = (SirioTableVerticalCellData) cap;
            // Items are drawn top to bottom in list order. An empty list draws none, and the icon
            // row is still drawn after it. The list casts are unchecked.
            for (TableCellItemData itemData : (List<TableCellItemData>) cellData.items) {
                ViewFinder.TableCellItem(itemData, composer, 0);
            }
            impl.q(false);
            Dv1 rowModifier = androidx.compose.foundation.layout.c.e(kObj, 1.0F);
            // The row after the items uses the kj.b arrangement and JD0.w alignment. Each icon
            // becomes a Medium Ghost IconButton wired to that icon's own action and content
            // description.
            R72 measurePolicyB2 = Q72.b(kj.b, JD0.w, composer, 6);
            int compositeKeyHash2 = impl.P;
            dP1 localMap2 = impl.m();
            Dv1 rowModifier2 = RV1.S(composer, rowModifier);
            CD0 factory2 = KP.b;
            impl.b0();
            if (impl.O) {
                impl.l(factory2);
            } else {
                impl.k0();
            }
            ViewFinder.update(measurePolicyB2, composer, KP.g);
            ViewFinder.update(localMap2, composer, KP.f);
            xO setter2 = KP.j;
            if (impl.O || !Intrinsics.areEqual(impl.N(), compositeKeyHash2)) {
                StringUtils.setCompositeKeyHash(compositeKeyHash2, impl, compositeKeyHash2, setter2);
            }
            ViewFinder.update(rowModifier2, composer, KP.d);
            impl.X(1741342407);
            for (SirioTableIconData iconData : (List<SirioTableIconData>) cellData.icons) {
                SirioButtonDefaults.IconButton(null, null, ButtonSize.Medium, ButtonStyle.Ghost, iconData.getIcon(), false, iconData.getContentDescription(), iconData.getAction(), composer, 3456, 99);
            }
            StringUtils.endNodes(impl, false, true, true);
            return unit;
        }
        // Any kind not matched above, including negatives and values above 13, is handled here.
        default: { // Splash screen content (SplashScreenActivity)
            OP composer = (OP) p1;
            if ((((Number) p2).intValue() & 3) == 2) {
                VP impl = (VP) composer;
                if (impl.C()) { impl.R(); return unit; }
            }
            Qr2 contextKey = AndroidCompositionLocals_androidKt.b;
            VP impl = (VP) composer;
            // The Context is read from AndroidCompositionLocals_androidKt.b and later handed to
            // the content lambda.
            Context context = (Context) impl.k(contextKey);
            impl.X(1218694045);
            Object keySlot = impl.N();
            if (keySlot == sentinel) {
                // kQ1.p(0) is created only while the slot is empty. Later passes reuse the stored
                // object, so its value carries over from one pass to the next.
                keySlot = kQ1.p(0);
                impl.h0(keySlot);
            }
            QJ1 keyState = (QJ1) keySlot;
            impl.q(false);
            // The splash content gets the activity, the context and the stored state. The theme
            // gets the flags 54 and 0, the same as in the CIE branch.
            SirioThemeKt.Theme(false, RX2.N(1121870511, new ScreenContentLambda5((SplashScreenActivity) cap, context, keyState), impl), impl, 54, 0);
            return unit;
        }
        }
    }
}
