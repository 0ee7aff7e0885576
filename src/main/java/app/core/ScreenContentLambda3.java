/*
 * Renders one of twelve Compose bodies from a single callable object: kind picks the body, and
 * three untyped captured values are cast by each branch to its own types. The constructors only
 * fill the four fields. h then takes the composer and a flags word, runs the skip check, and emits
 * text columns, attachment lists, a navigation bar, a ticket card, map markers, a scaffold or PIN
 * boxes for that kind. Most branches share one pattern: read a value through N(), rebuild a
 * callback when its inputs change or the value read is calendarItemStyle, and store it through h0.
 * Every X(...) is matched by a q(false) and every b0() by a q(true). Callers must supply primary,
 * secondary and tertiary in the types the chosen kind casts to, or h throws ClassCastException.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;

import com.google.android.gms.maps.model.LatLng;

import it.inps.mobile.app.home.activity.login.fragment.LoginWithSavedPinFragment;
import it.inps.mobile.app.home.viewmodel.MappeState;
import it.inps.mobile.app.notifiche.NotificheSettingsActivity;
import it.inps.mobile.app.servizi.activity.R;
import it.inps.mobile.app.servizi.infosportellisede.model.SportelloSedeVO;
import it.inps.mobile.app.servizi.infosportellisede.model.TicketVO;
import it.inps.mobile.app.servizi.infosportellisede.viewmodel.MapsInfoState;
import it.inps.mobile.app.servizi.infosportellisede.viewmodel.PuntiInpsOrariState;
import it.inps.mobile.app.servizi.sportellotelematico.viewmodel.AttivazioneWebMeetingState;
import it.inps.mobile.app.servizi.webcrm.model.Allegato;
import it.inps.mobile.app.servizi.webcrm.model.AllegatoRichiestaComunicazioneEntrata;
import it.inps.mobile.app.servizi.webcrm.model.DettaglioRicerca;
import it.inps.mobile.app.servizi.webcrm.model.DettaglioRichiestaComunicazioneEntrata;
import it.inps.mobile.app.servizi.webcrm.model.ListaAllegati;
import it.inps.mobile.app.servizi.webcrm.model.ListaAllegatiComunicazioneEntrata;
import it.inps.mobile.app.servizi.webcrm.viewmodel.DettaglioComunicazioneEntrataState;
import it.inps.mobile.app.servizi.webcrm.viewmodel.DettaglioRichiestaState;
import it.inps.sirio.ui.appnavigation.SirioAppNavigationItemData;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.core.Av1;
import app.core.CD0;
import app.core.DQ0;
import app.core.Dv1;
import app.core.Dx1;
import app.core.EA2;
import app.core.EI;
import app.core.Fu;
import app.core.GI;
import app.core.GQ1;
import app.core.I72;
import app.core.JD0;
import app.core.JF2;
import app.core.KP;
import app.core.Kp0;
import app.core.LF2;
import app.core.LP;
import app.core.Lf;
import app.core.Lp;
import app.core.NP;
import app.core.NT2;
import app.core.OP;
import app.core.OQ1;
import app.core.OX0;
import app.core.Q72;
import app.core.QP1;
import app.core.Qr2;
import app.core.R72;
import app.core.RV1;
import app.core.RX2;
import app.core.T72;
import app.core.TX;
import app.core.Tz0;
import app.core.VP;
import app.core.Vy0;
import app.core.ZF1;
import app.core.ZQ1;
import app.core.aN0;
import app.core.bD2;
import app.core.bI;
import app.core.cQ1;
import app.core.cz2;
import app.core.dP1;
import app.core.eG1;
import app.core.ev2;
import app.core.i92;
import app.core.iB0;
import app.core.iK1;
import app.core.iY0;
import app.core.j92;
import app.core.jA2;
import app.core.jI;
import app.core.kQ1;
import app.core.kj;
import app.core.kv2;
import app.core.lq;
import app.core.m92;
import app.core.nQ;
import app.core.nQ0;
import app.core.pG1;
import app.core.qo1;
import app.core.rR1;
import app.core.sB0;
import app.core.sQ1;
import app.core.vB0;
import app.core.wB0;
import app.core.xO;

import unnamed.Contatti;
import unnamed.Sede;

/**
 * Implements vB0 through the two-argument h. Which objects sit in primary, secondary and tertiary
 * depends entirely on kind: kind 1 expects three Strings, while kind 7 expects a MapsInfoState, an
 * InfoSportelliMapViewModel and an sB0.
 */
public final class ScreenContentLambda3 implements vB0 {
    /**
     * Selects the switch branch in h. Values 0 to 10 each pick a dedicated body, and every other
     * value, such as 11 or -1, falls to the PIN-digit default branch.
     */
    public final int kind;
    /**
     * Cast per kind: iB0 for kinds 0 and 2, the day text for 1, a detail state for 3 and 4,
     * TicketVO for 5, LoginWithSavedPinFragment for 6, MapsInfoState for 7, MappeState for 8,
     * NotificheSettingsActivity for 9, a possibly null SportelloSedeVO for 10, and the
     * focus-requester List by default.
     */
    public final Object primary;
    /**
     * Cast per kind: AttivazioneWebMeetingState for 0, the afternoon text for 1, Context for 2, 5,
     * 8 and 10, wB0 for 3, DettaglioRichiestaViewModel for 4, ComposeView for 6,
     * InfoSportelliMapViewModel for 7, Dx1 for 9, and the Dx1 holding the entered characters by
     * default.
     */
    public final Object secondary;
    /**
     * Cast per kind: sB0 for 0, 2, 5, 7 and the default branch, the morning text for 1, Dx1 for 3,
     * 4 and 9, View for 6, MappeViewModel for 8, and PuntiInpsOrariState for 10.
     */
    public final Object tertiary;

    /**
     * Stores the arguments in declaration order. Because tertiary is typed sB0 here, kinds whose
     * tertiary is a String, Dx1, View, view model or state must be built through the Object-typed
     * constructor instead.
     */
    public ScreenContentLambda3(int kind, Object primary, Object secondary, sB0 tertiary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    /**
     * p1 is the composer and p2 the changed-flags word. Every branch returns Unit.INSTANCE, both when it
     * skips and when it renders.
     */
    @Override
    public final Object h(Object p1, Object p2) {
        // These three values are read once before the switch. boxModifiers supplies the
        // a(modifier, 1.0F) weight call used for titles and file names. calendarItemStyle is the
        // object that each N() result is compared against before a callback is rebuilt.
        // modifierCompanion is the starting point of every modifier chain.
        T72 boxModifiers = T72.a;
        bD2 calendarItemStyle = NP.a;
        Av1 modifierCompanion = Av1.k;
        // Returned by every branch, whether it skips or renders, and also passed as the key
        // argument in kind 6.
        Object unit = Unit.INSTANCE;
        Object tertiaryArg = this.tertiary;
        Object secondaryArg = this.secondary;
        Object primaryArg = this.primary;
        // Each kind renders a different composable body with the captured arguments
        switch (this.kind) {
            // Kind 0 hands two RX2.N lambdas to i92.a. Key -1579973637 wraps SirioScreenContent
            // over the primary iB0. Key -263806010 wraps ScreenComposable over the tertiary sB0,
            // the secondary AttivazioneWebMeetingState and that same iB0, so both lambdas share
            // one callback object.
            case 0: {
                OP composer = (OP) p1;
                int changedFlags = ((Number) p2).intValue();
                // Skip check: C() is consulted only when the low two bits of the flags equal 2.
                // For example, 6 & 3 = 2 leads to the check, while 5 & 3 = 1 always renders. When
                // C() returns true, R() runs and the branch returns without emitting anything. The
                // same test opens every branch.
                if ((changedFlags & 3) == 2) {
                    VP composerImpl = (VP) composer;
                    if (composerImpl.C()) {
                        composerImpl.R();
                        return unit;
                    }
                }
                iB0 callback3;
                i92.a(null, RX2.N(-1579973637, new SirioScreenContent(callback3 = (iB0) primaryArg, 1), composer), null, null, null, 0, 0L, 0L, null, RX2.N(-263806010, new ScreenComposable((sB0) tertiaryArg, (AttivazioneWebMeetingState) secondaryArg, callback3, 0), composer), composer, 805306416, 509);
                return unit;
            }
            // Kind 1 shows three label/value pairs in a full-width column padded by 16. The day
            // label goes with primary, the morning label with tertiary, and the afternoon label
            // with secondary. Callers must therefore put the morning text third and the afternoon
            // text second.
            case 1: {
                OP composer2 = (OP) p1;
                int changedFlags = ((Number) p2).intValue();
                if ((changedFlags & 3) == 2) {
                    VP composerImpl = (VP) composer2;
                    if (composerImpl.C()) {
                        composerImpl.R();
                        return unit;
                    }
                }
                Dv1 modifier = androidx.compose.foundation.layout.a.k(androidx.compose.foundation.layout.c.e(modifierCompanion, 1.0F), 16);
                GI columnMeasurePolicy = EI.a(kj.c, JD0.z, composer2, 0);
                VP composerImpl = (VP) composer2;
                // Opening a layout node: the compound key P and the local map from m() are
                // captured before b0(). After b0(), l(nodeFactory) runs when O is true and k0()
                // runs otherwise. The measure policy, the locals and the materialized modifier
                // then go to the KP.g, KP.f and KP.d setters.
                int compoundKey = composerImpl.P;
                dP1 localMap = composerImpl.m();
                Dv1 materializedModifier = RV1.S(composer2, modifier);
                LP.b.getClass();
                CD0 nodeFactory = KP.b;
                composerImpl.b0();
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory);
                } else {
                    composerImpl.k0();
                }
                GQ1.C(columnMeasurePolicy, composer2, KP.g);
                GQ1.C(localMap, composer2, KP.f);
                xO setCompoundKey = KP.j;
                // The KP.j key write through Lf.v happens only when O is true or N() returns
                // something other than the captured key. When the key is unchanged, the write is
                // skipped.
                if (composerImpl.O || !Intrinsics.areEqual(composerImpl.N(), compoundKey)) {
                    Lf.v(compoundKey, composerImpl, compoundKey, setCompoundKey);
                }
                GQ1.C(materializedModifier, composer2, KP.d);
                ProgressDialogFactory.text(QP1.L(R.string.InfoSportelliSede_giorno_sportelli_sede, composer2), null, 0L, null, null, 0, 0, UiHelpers.typography(composer2).label, composer2, 0, 126);
                ProgressDialogFactory.text((String) primaryArg, null, 0L, null, null, 0, 0, UiHelpers.typography(composer2).body, composer2, 0, 126);
                ProgressDialogFactory.text(QP1.L(R.string.InfoSportelliSede_orario_mattino_sportelli_sede, composer2), null, 0L, null, null, 0, 0, UiHelpers.typography(composer2).label, composer2, 0, 126);
                ProgressDialogFactory.text((String) tertiaryArg, null, 0L, null, null, 0, 0, UiHelpers.typography(composer2).body, composer2, 0, 126);
                ProgressDialogFactory.text(QP1.L(R.string.InfoSportelliSede_orario_pomeriggio_sportelli_sede, composer2), null, 0L, null, null, 0, 0, UiHelpers.typography(composer2).label, composer2, 0, 126);
                ProgressDialogFactory.text((String) secondaryArg, null, 0L, null, null, 0, 0, UiHelpers.typography(composer2).body, composer2, 0, 126);
                // This q(true) matches the b0() above. Dropping it, or adding an unmatched b0(),
                // shifts the nesting of everything emitted afterwards.
                composerImpl.q(true);
                return unit;
            }
            // Kind 2 draws a navigation bar titled with infosportellisede_nome_servizio, with a
            // left arrowBack item and a right actionIcon item. It is the kind produced by the
            // Context-taking constructor.
            case 2: {
                OP composer3 = (OP) p1;
                int changedFlags = ((Number) p2).intValue();
                if ((changedFlags & 3) == 2) {
                    VP composerImpl = (VP) composer3;
                    if (composerImpl.C()) {
                        composerImpl.R();
                        return unit;
                    }
                }
                Dv1 modifier = androidx.compose.foundation.layout.c.s(androidx.compose.foundation.layout.c.e(modifierCompanion, 1.0F));
                GI columnMeasurePolicy = EI.a(kj.c, JD0.z, composer3, 0);
                VP composerImpl = (VP) composer3;
                int compoundKey = composerImpl.P;
                dP1 localMap = composerImpl.m();
                Dv1 materializedModifier = RV1.S(composer3, modifier);
                LP.b.getClass();
                CD0 nodeFactory = KP.b;
                composerImpl.b0();
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory);
                } else {
                    composerImpl.k0();
                }
                GQ1.C(columnMeasurePolicy, composer3, KP.g);
                GQ1.C(localMap, composer3, KP.f);
                xO setCompoundKey = KP.j;
                if (composerImpl.O || !Intrinsics.areEqual(composerImpl.N(), compoundKey)) {
                    Lf.v(compoundKey, composerImpl, compoundKey, setCompoundKey);
                }
                GQ1.C(materializedModifier, composer3, KP.d);
                String serviceName = QP1.L(R.string.infosportellisede_nome_servizio, composer3);
                ComposeAction icon = IconCatalog.arrowBack;
                // Group -1565514986 rebuilds the back handler ContextActionLambda(1, context,
                // callback) when f(callback) or h(context) reports a change, or when N() yields
                // calendarItemStyle. Otherwise the stored handler is reused. The group closes with
                // q(false) before the item data is built.
                composerImpl.X(-1565514986);
                sB0 callback = (sB0) tertiaryArg;
                boolean changedCallback = composerImpl.f(callback);
                Context context = (Context) secondaryArg;
                boolean changed = changedCallback | composerImpl.h(context);
                Object remembered = composerImpl.N();
                if (changed || remembered == calendarItemStyle) {
                    remembered = new ContextActionLambda(1, context, callback);
                    composerImpl.h0(remembered);
                }
                iB0 actionCallback_back = (iB0) remembered;
                composerImpl.q(false);
                String backDescription = QP1.L(R.string.accessibilita_indietro, composer3);
                // Left item: the arrowBack icon, the back handler and the accessibilita_indietro
                // text as its description. The trailing false, 20 and null are passed unchanged to
                // SirioAppNavigationItemData.
                SirioAppNavigationItemData leftItemData = new SirioAppNavigationItemData(
                        icon,
                        actionCallback_back,
                        null,
                        backDescription,
                        false,
                        20,
                        null
                );
                ComposeAction icon_back = IconCatalog.actionIcon;
                // The right handler wraps the primary iB0 in NavigateBackLambda with code 13. It
                // is rebuilt only when f(primaryCallback) reports a change or N() returns the
                // sentinel.
                composerImpl.X(-1565502778);
                iB0 primaryCallback = (iB0) primaryArg;
                boolean okay_back = composerImpl.f(primaryCallback);
                Object primaryObject_fork = composerImpl.N();
                if (okay_back || primaryObject_fork == calendarItemStyle) {
                    primaryObject_fork = new NavigateBackLambda(primaryCallback, 13);
                    composerImpl.h0(primaryObject_fork);
                }
                iB0 rightCallback = (iB0) primaryObject_fork;
                composerImpl.q(false);
                // Unlike the left item, the right item carries an empty description string.
                SirioAppNavigationItemData rightItemData = new SirioAppNavigationItemData(icon_back, rightCallback, null, "", false, 20, null);
                int sideMask = SirioAppNavigationItemData.$stable;
                // The flags word ORs $stable shifted left by 3 with $stable shifted left by 6. For
                // example, a $stable of 1 gives 8 | 64 = 72.
                ComposeWidgetsA.appNavigation(serviceName, leftItemData, rightItemData, null, composer3, sideMask << 3 | sideMask << 6, 8);
                composerImpl.q(true);
                return unit;
            }
            // Kind 3 lists the attachments of a DettaglioComunicazioneEntrataState. It builds a
            // column, then a header row holding the webcrm_allegati title and a toggle, then one
            // clickable row per attachment, then a spacer of height 4.
            case 3: {
                OP composer4 = (OP) p1;
                int changedFlags = ((Number) p2).intValue();
                if ((changedFlags & 3) == 2) {
                    VP composerImpl = (VP) composer4;
                    if (composerImpl.C()) {
                        composerImpl.R();
                        return unit;
                    }
                }
                Dv1 modifier = androidx.compose.foundation.layout.c.e(modifierCompanion, 1.0F);
                float spacingMedium = 4;
                // The column modifier chain is: full width, padding 4, the a.b call with jI.f and
                // I72.a(0), then ZQ1.H with ZQ1.B(composer4). The same value 4 is reused for the
                // kj.h spacing and the trailing spacer.
                Dv1 composedModifier = ZQ1.H(androidx.compose.foundation.a.b(androidx.compose.foundation.layout.a.k(modifier, spacingMedium), jI.f, I72.a(0)), ZQ1.B(composer4));
                GI columnMeasurePolicy = EI.a(kj.h(spacingMedium), JD0.z, composer4, 6);
                VP composerImpl = (VP) composer4;
                int compoundKey = composerImpl.P;
                dP1 localMap = composerImpl.m();
                Dv1 materializedModifier = RV1.S(composer4, composedModifier);
                LP.b.getClass();
                CD0 nodeFactory = KP.b;
                composerImpl.b0();
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory);
                } else {
                    composerImpl.k0();
                }
                // The KP setters are kept in locals because the nested header row reuses them,
                // together with nodeFactory, for its own node.
                xO setMeasurePolicy = KP.g;
                GQ1.C(columnMeasurePolicy, composer4, setMeasurePolicy);
                xO setLocalMap = KP.f;
                GQ1.C(localMap, composer4, setLocalMap);
                xO setCompoundKey = KP.j;
                if (composerImpl.O || !Intrinsics.areEqual(composerImpl.N(), compoundKey)) {
                    Lf.v(compoundKey, composerImpl, compoundKey, setCompoundKey);
                }
                xO setModifier = KP.d;
                GQ1.C(materializedModifier, composer4, setModifier);
                Dv1 fillMaxWidth = androidx.compose.foundation.layout.c.e(modifierCompanion, 1.0F);
                Lp centerVertically = JD0.x;
                // Header row: full width, using JD0.x alignment and a policy from Q72.b with flag
                // 48. It opens its own b0() node inside the column, and that node is closed by the
                // q(true) right after the toggle.
                R72 rowMeasurePolicy = Q72.b(kj.a, centerVertically, composer4, 48);
                int rowCompoundKey = composerImpl.P;
                dP1 rowLocalMap = composerImpl.m();
                Dv1 rowModifier = RV1.S(composer4, fillMaxWidth);
                composerImpl.b0();
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory);
                } else {
                    composerImpl.k0();
                }
                GQ1.C(rowMeasurePolicy, composer4, setMeasurePolicy);
                GQ1.C(rowLocalMap, composer4, setLocalMap);
                if (composerImpl.O || !Intrinsics.areEqual(composerImpl.N(), rowCompoundKey)) {
                    Lf.v(rowCompoundKey, composerImpl, rowCompoundKey, setCompoundKey);
                }
                GQ1.C(rowModifier, composer4, setModifier);
                // The title takes weight 1.0 through boxModifiers.a and padding 4, placing it
                // ahead of the toggle in the row.
                Dv1 titleModifier = androidx.compose.foundation.layout.a.k(boxModifiers.a(modifierCompanion, 1.0F), spacingMedium);
                jA2.b(QP1.L(R.string.webcrm_allegati, composer4), titleModifier, 0L, 0L, Tz0.v, 0L, null, null, 0L, 0, false, 0, 0, null, composer4, 196608, 0, 131036);
                // The toggle lambda ColorTokens2 over the tertiary Dx1 with code 7 is built only
                // when N() returns the sentinel. No change check on the Dx1 is made, so later
                // passes reuse the first lambda built.
                composerImpl.X(-1809696439);
                Object primaryField = composerImpl.N();
                if (primaryField == calendarItemStyle) {
                    primaryField = new ColorTokens2((Dx1) tertiaryArg, 7);
                    composerImpl.h0(primaryField);
                }
                iB0 actionCallback_alt = (iB0) primaryField;
                composerImpl.q(false);
                NT2.f(actionCallback_alt, null, false, null, ComunicazioneEntrataSingletons.toggleIcon, composer4, 196614, 30);
                composerImpl.q(true);
                // The list is reached through two nullable steps. A null detail or a null
                // ListaAllegatiComunicazioneEntrata leaves listaAllegatiRichiesta null. The loop
                // then never runs, but group -222779420 still opens and closes.
                DettaglioRichiestaComunicazioneEntrata itemDettaglio = ((DettaglioComunicazioneEntrataState) primaryArg).getDettaglioRichiesta();
                ListaAllegatiComunicazioneEntrata listaAllegati;
                List<AllegatoRichiestaComunicazioneEntrata> listaAllegatiRichiesta;
                if (itemDettaglio != null && (listaAllegati = itemDettaglio.getListaAllegati()) != null) {
                    listaAllegatiRichiesta = listaAllegati.getListaAllegatiRichiesta();
                } else {
                    listaAllegatiRichiesta = null;
                }
                composerImpl.X(-222779420);
                if (listaAllegatiRichiesta != null) {
                    for (AllegatoRichiestaComunicazioneEntrata allegato : listaAllegatiRichiesta) {
                        // For each attachment, LambdaTask(10, onAllegatoClick, allegato) is
                        // rebuilt when f() on the callback or h() on the attachment reports a
                        // change. It becomes the click action of a row with spacing 8 that holds
                        // an icon tinted colorPrimary and the file name at size 14 with weight 1.
                        composerImpl.X(-1809683098);
                        wB0 onAllegatoClick = (wB0) secondaryArg;
                        boolean changedList = composerImpl.f(onAllegatoClick) | composerImpl.h(allegato);
                        Object remembered = composerImpl.N();
                        if (changedList || remembered == calendarItemStyle) {
                            remembered = new LambdaTask(10, onAllegatoClick, allegato);
                            composerImpl.h0(remembered);
                        }
                        iB0 actionCallback_primary = (iB0) remembered;
                        composerImpl.q(false);
                        Dv1 clickable = androidx.compose.foundation.a.e(modifierCompanion, false, null, null, actionCallback_primary, 7);
                        R72 itemMeasurePolicy = Q72.b(kj.h(8), JD0.w, composer4, 6);
                        int itemCompoundKey = composerImpl.P;
                        dP1 itemLocalMap = composerImpl.m();
                        Dv1 itemModifier = RV1.S(composer4, clickable);
                        LP.b.getClass();
                        CD0 itemFactory = KP.b;
                        composerImpl.b0();
                        if (composerImpl.O) {
                            composerImpl.l(itemFactory);
                        } else {
                            composerImpl.k0();
                        }
                        GQ1.C(itemMeasurePolicy, composer4, KP.g);
                        GQ1.C(itemLocalMap, composer4, KP.f);
                        xO itemSetCompoundKey = KP.j;
                        if (composerImpl.O || !Intrinsics.areEqual(composerImpl.N(), itemCompoundKey)) {
                            Lf.v(itemCompoundKey, composerImpl, itemCompoundKey, itemSetCompoundKey);
                        }
                        GQ1.C(itemModifier, composer4, KP.d);
                        aN0.a(OX0.C(), null, null, TX.p(R.color.colorPrimary, composer4), composer4, 48, 4);
                        Dv1 modifierWeight = boxModifiers.a(modifierCompanion, 1.0F);
                        jA2.b(sQ1.i(null, allegato.getFileName()), modifierWeight, 0L, rR1.n(14), Tz0.s, 0L, null, null, 0L, 0, false, 0, 0, null, composer4, 199680, 0, 131028);
                        composerImpl.q(true);
                    }
                }
                // Closes group -222779420. A spacer of height 4 follows, and the final q(true)
                // closes the outer column.
                composerImpl.q(false);
                OQ1.e(composer4, androidx.compose.foundation.layout.c.g(modifierCompanion, spacingMedium));
                composerImpl.q(true);
                return unit;
            }
            // Kind 4 mirrors kind 3 for a DettaglioRichiestaState, with the same column, header
            // and attachment rows. Its toggle uses ColorTokens2 with code 20 and
            // RichiestaSingletons.toggleIcon, and each row's action is LambdaTask(16, viewModel,
            // attachment).
            case 4: {
                OP composer5 = (OP) p1;
                int changedFlags = ((Number) p2).intValue();
                if ((changedFlags & 3) == 2) {
                    VP composerImpl = (VP) composer5;
                    if (composerImpl.C()) {
                        composerImpl.R();
                        return unit;
                    }
                }
                Dv1 modifier_3 = androidx.compose.foundation.layout.c.e(modifierCompanion, 1.0F);
                float spacingMedium3 = 4;
                Dv1 paddedModifier_3 = ZQ1.H(androidx.compose.foundation.a.b(androidx.compose.foundation.layout.a.k(modifier_3, spacingMedium3), jI.f, I72.a(0)), ZQ1.B(composer5));
                GI boxMeasurePolicy_3 = EI.a(kj.h(spacingMedium3), JD0.z, composer5, 6);
                VP composerImpl = (VP) composer5;
                int compositionKey_2 = composerImpl.P;
                dP1 compositionLocalMap_2 = composerImpl.m();
                Dv1 composedModifier_3 = RV1.S(composer5, paddedModifier_3);
                LP.b.getClass();
                CD0 primaryApplier_3 = KP.b;
                composerImpl.b0();
                if (composerImpl.O) {
                    composerImpl.l(primaryApplier_3);
                } else {
                    composerImpl.k0();
                }
                xO setterMeasurePolicy = KP.g;
                GQ1.C(boxMeasurePolicy_3, composer5, setterMeasurePolicy);
                xO setterCompositionLocal = KP.f;
                GQ1.C(compositionLocalMap_2, composer5, setterCompositionLocal);
                xO setterCompositionKey = KP.j;
                if (composerImpl.O || !Intrinsics.areEqual(composerImpl.N(), compositionKey_2)) {
                    Lf.v(compositionKey_2, composerImpl, compositionKey_2, setterCompositionKey);
                }
                xO setterModifier = KP.d;
                GQ1.C(composedModifier_3, composer5, setterModifier);
                Dv1 rowFillModifier = androidx.compose.foundation.layout.c.e(modifierCompanion, 1.0F);
                Lp centerVerticallyAlignment = JD0.x;
                R72 rowMeasurePolicy = Q72.b(kj.a, centerVerticallyAlignment, composer5, 48);
                int compositionKey_1 = composerImpl.P;
                dP1 compositionLocalMap_3 = composerImpl.m();
                Dv1 rowComposedModifier = RV1.S(composer5, rowFillModifier);
                composerImpl.b0();
                if (composerImpl.O) {
                    composerImpl.l(primaryApplier_3);
                } else {
                    composerImpl.k0();
                }
                GQ1.C(rowMeasurePolicy, composer5, setterMeasurePolicy);
                GQ1.C(compositionLocalMap_3, composer5, setterCompositionLocal);
                if (composerImpl.O || !Intrinsics.areEqual(composerImpl.N(), compositionKey_1)) {
                    Lf.v(compositionKey_1, composerImpl, compositionKey_1, setterCompositionKey);
                }
                GQ1.C(rowComposedModifier, composer5, setterModifier);
                Dv1 weightModifier = androidx.compose.foundation.layout.a.k(boxModifiers.a(modifierCompanion, 1.0F), spacingMedium3);
                jA2.b(QP1.L(R.string.webcrm_allegati, composer5), weightModifier, 0L, 0L, Tz0.v, 0L, null, null, 0L, 0, false, 0, 0, null, composer5, 196608, 0, 131036);
                // As in kind 3, the toggle lambda is created only when N() yields the sentinel,
                // with no change check on the tertiary Dx1.
                composerImpl.X(1206862050);
                Object tertiaryField = composerImpl.N();
                if (tertiaryField == calendarItemStyle) {
                    tertiaryField = new ColorTokens2((Dx1) tertiaryArg, 20);
                    composerImpl.h0(tertiaryField);
                }
                iB0 actionCallback_tertiary = (iB0) tertiaryField;
                composerImpl.q(false);
                NT2.f(actionCallback_tertiary, null, false, null, RichiestaSingletons.toggleIcon, composer5, 196614, 30);
                composerImpl.q(true);
                // A null DettaglioRicerca or a null ListaAllegati yields no rows, while group
                // -2027815673 still opens and closes.
                DettaglioRicerca dettaglioRicercaRef = ((DettaglioRichiestaState) primaryArg).getDettaglioRichiesta();
                ListaAllegati listaAllegati;
                List<Allegato> listaAllegatiRichiesta;
                if (dettaglioRicercaRef != null && (listaAllegati = dettaglioRicercaRef.getListaAllegati()) != null) {
                    listaAllegatiRichiesta = listaAllegati.getListaAllegatiRichiesta();
                } else {
                    listaAllegatiRichiesta = null;
                }
                composerImpl.X(-2027815673);
                if (listaAllegatiRichiesta != null) {
                    for (Allegato entryAllegato : listaAllegatiRichiesta) {
                        // Kind 3 checks its callback with f(), whereas here the view model is
                        // checked with h(). A change in either the view model or the Allegato
                        // rebuilds the row action.
                        composerImpl.X(1206875401);
                        DettaglioRichiestaViewModel viewModel4 = (DettaglioRichiestaViewModel) secondaryArg;
                        boolean checkChange_viewModel4 = composerImpl.h(viewModel4) | composerImpl.h(entryAllegato);
                        Object checkField_viewModel4 = composerImpl.N();
                        if (checkChange_viewModel4 || checkField_viewModel4 == calendarItemStyle) {
                            checkField_viewModel4 = new LambdaTask(16, viewModel4, entryAllegato);
                            composerImpl.h0(checkField_viewModel4);
                        }
                        iB0 tapAction_allegato = (iB0) checkField_viewModel4;
                        composerImpl.q(false);
                        Dv1 rowClickable = androidx.compose.foundation.a.e(modifierCompanion, false, null, null, tapAction_allegato, 7);
                        R72 itemMeasurePolicy = Q72.b(kj.h(8), JD0.w, composer5, 6);
                        int itemCompoundKey = composerImpl.P;
                        dP1 itemLocalMap = composerImpl.m();
                        Dv1 itemModifier = RV1.S(composer5, rowClickable);
                        LP.b.getClass();
                        CD0 itemFactory = KP.b;
                        composerImpl.b0();
                        if (composerImpl.O) {
                            composerImpl.l(itemFactory);
                        } else {
                            composerImpl.k0();
                        }
                        GQ1.C(itemMeasurePolicy, composer5, KP.g);
                        GQ1.C(itemLocalMap, composer5, KP.f);
                        xO itemSetCompoundKey = KP.j;
                        if (composerImpl.O || !Intrinsics.areEqual(composerImpl.N(), itemCompoundKey)) {
                            Lf.v(itemCompoundKey, composerImpl, itemCompoundKey, itemSetCompoundKey);
                        }
                        GQ1.C(itemModifier, composer5, KP.d);
                        aN0.a(OX0.C(), null, null, TX.p(R.color.colorPrimary, composer5), composer5, 48, 4);
                        Dv1 nameModifier = boxModifiers.a(modifierCompanion, 1.0F);
                        jA2.b(sQ1.i(null, entryAllegato.getFileName()), nameModifier, 0L, rR1.n(14), Tz0.s, 0L, null, null, 0L, 0, false, 0, 0, null, composer5, 199680, 0, 131028);
                        composerImpl.q(true);
                    }
                }
                // Closes group -2027815673, then adds the trailing spacer before q(true) closes
                // the column.
                composerImpl.q(false);
                OQ1.e(composer5, androidx.compose.foundation.layout.c.g(modifierCompanion, spacingMedium3));
                composerImpl.q(true);
                return unit;
            }
            // Kind 5 renders a booking ticket card in a column padded by 16. The card shows the
            // ticket icon, office and counter names, whether a PIN was used, then either the slot
            // date and time or the counter hours. It continues with an optional office message and
            // a small read-all button. Spacers of height 8 separate the sections.
            case 5: {
                OP composer6 = (OP) p1;
                int changedFlags = ((Number) p2).intValue();
                if ((changedFlags & 3) == 2) {
                    VP composerImpl = (VP) composer6;
                    if (composerImpl.C()) {
                        composerImpl.R();
                        return unit;
                    }
                }
                Dv1 modifier_2_padded = androidx.compose.foundation.layout.a.k(androidx.compose.foundation.layout.c.e(modifierCompanion, 1.0F), 16);
                GI columnMeasurePolicy = EI.a(kj.c, JD0.z, composer6, 0);
                VP composerImpl = (VP) composer6;
                int compoundKey = composerImpl.P;
                dP1 localMap = composerImpl.m();
                Dv1 materializedModifier = RV1.S(composer6, modifier_2_padded);
                LP.b.getClass();
                CD0 nodeFactory = KP.b;
                composerImpl.b0();
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory);
                } else {
                    composerImpl.k0();
                }
                GQ1.C(columnMeasurePolicy, composer6, KP.g);
                GQ1.C(localMap, composer6, KP.f);
                xO setCompoundKey = KP.j;
                if (composerImpl.O || !Intrinsics.areEqual(composerImpl.N(), compoundKey)) {
                    Lf.v(compoundKey, composerImpl, compoundKey, setCompoundKey);
                }
                GQ1.C(materializedModifier, composer6, KP.d);
                ContextUtil.icon(IconCatalog.ticket, null, 0.0F, 0L, composer6, 0, 14);
                float spacingMedium2 = 8;
                OQ1.e(composer6, androidx.compose.foundation.layout.c.g(modifierCompanion, spacingMedium2));
                // The primary value is cast to TicketVO once and read throughout. The secondary
                // Context is used only for the closed text, and the tertiary sB0 only for the
                // button.
                TicketVO ticket = (TicketVO) primaryArg;
                ProgressDialogFactory.text(sQ1.i(null, ticket.getNomeSede()), null, 0L, null, null, 0, 0, UiHelpers.typography(composer6).label, composer6, 0, 126);
                ProgressDialogFactory.text(sQ1.i(null, ticket.getNomeSportello()), null, 0L, null, null, 0, 0, UiHelpers.typography(composer6).body, composer6, 0, 126);
                OQ1.e(composer6, androidx.compose.foundation.layout.c.g(modifierCompanion, spacingMedium2));
                String stringResource_4;
                // The two branches open X with different keys, -35654109 and -35463428, and each
                // closes with q(false), so exactly one pair runs per pass.
                if (ticket.isPrenotazioneConPin()) {
                    composerImpl.X(-35654109);
                    stringResource_4 = QP1.L(R.string.InfoSportelliSede_prenotatocon, composer6);
                    composerImpl.q(false);
                } else {
                    composerImpl.X(-35463428);
                    stringResource_4 = QP1.L(R.string.InfoSportelliSede_prenotatosenza, composer6);
                    composerImpl.q(false);
                }
                ProgressDialogFactory.text(stringResource_4, null, 0L, null, null, 0, 0, UiHelpers.typography(composer6).body, composer6, 0, 126);
                OQ1.e(composer6, androidx.compose.foundation.layout.c.g(modifierCompanion, spacingMedium2));
                ProgressDialogFactory.text(QP1.L(R.string.InfoSportelliSede_data_di_prenotazione_sportelli_sede, composer6), null, 0L, null, null, 0, 0, UiHelpers.typography(composer6).label, composer6, 0, 126);
                // A non-empty slot string selects the slot branch, which shows the slot date or
                // the oggi text, then the slot time. An empty slot string leads to the else
                // branch, which shows the first part of getDataPrenotazione and the morning and
                // afternoon counter hours.
                if (ticket.getDataPrenotazioneSlot().length() > 0) {
                    composerImpl.X(-34848419);
                    composerImpl.X(-416764974);
                    DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.ITALIAN);
                    Date prenotazione = null;
                    Date oggi;
                    try {
                        prenotazione = dateFormat.parse(ticket.getDataPrenotazioneSlot());
                        // Today's date truncated to the same day precision as the booking
                        oggi = dateFormat.parse(dateFormat.format(new Date()));
                    } catch (ParseException e) {
                        // The parse failure is logged and not rethrown; rendering continues with
                        // the fallback text chosen below.
                        Log.e("errore MiePrenotazioni", "parsing data");
                        oggi = null;
                    }
                    // Date.equals compares exact instants. Because both values come from the same
                    // day-only pattern, they match only on the same calendar day. If either parse
                    // failed, oggi is null and equals returns false, so the raw slot string is
                    // shown.
                    String testo = prenotazione != null && prenotazione.equals(oggi)
                            ? QP1.L(R.string.InfoSportelliSede_oggi_sportelli_sede, composer6)
                            : sQ1.i(null, ticket.getDataPrenotazioneSlot());
                    composerImpl.q(false);
                    // Each style in this branch is fetched through
                    // typographyComposer.k(AppTypography.localTypography), inside its own
                    // X(-471323331) and q(false) pair, one pair per read.
                    VP typographyComposer = (VP) composer6;
                    typographyComposer.X(-471323331);
                    Qr2 typographyLocal = AppTypography.localTypography;
                    AppTypographyStyles dateStyles = (AppTypographyStyles) typographyComposer.k(typographyLocal);
                    typographyComposer.q(false);
                    ProgressDialogFactory.text(testo, null, 0L, null, null, 0, 0, dateStyles.body, composer6, 0, 126);
                    OQ1.e(composer6, androidx.compose.foundation.layout.c.g(modifierCompanion, spacingMedium2));
                    String orarioLabel = QP1.L(R.string.InfoSportelliSede_orario_prenotazione_sportelli_sede, composer6);
                    typographyComposer.X(-471323331);
                    AppTypographyStyles labelStyles = (AppTypographyStyles) typographyComposer.k(typographyLocal);
                    typographyComposer.q(false);
                    ProgressDialogFactory.text(orarioLabel, null, 0L, null, null, 0, 0, labelStyles.label, composer6, 0, 126);
                    String orario = sQ1.i(null, ticket.getOraPrenotazioneSlot());
                    typographyComposer.X(-471323331);
                    AppTypographyStyles orarioStyles = (AppTypographyStyles) typographyComposer.k(typographyLocal);
                    typographyComposer.q(false);
                    ProgressDialogFactory.text(orario, null, 0L, null, null, 0, 0, orarioStyles.body, composer6, 0, 126);
                    // Two X calls opened this branch. The earlier q(false) closed -416764974, and
                    // this one closes -34848419.
                    composerImpl.q(false);
                } else {
                    composerImpl.X(-33966593);
                    String it_testo = ticket.getDataPrenotazione();
                    String[] dateParts;
                    String merged_5;
                    // Keep only the date part before the first space
                    if (it_testo != null && (dateParts = (String[]) ((Collection) ev2.y0(it_testo,
                            new String[]{" "}, 6)).toArray(new String[0])) != null) {
                        // The Collection from ev2.y0 is copied into a String array and element 0
                        // is shown. A null getDataPrenotazione leaves merged_5 null, which is then
                        // passed to sQ1.i.
                        merged_5 = dateParts[0];
                    } else {
                        merged_5 = null;
                    }
                    ProgressDialogFactory.text(sQ1.i(null, merged_5), null, 0L, null, null, 0, 0, UiHelpers.typography(composer6).body, composer6, 0, 126);
                    OQ1.e(composer6, androidx.compose.foundation.layout.c.g(modifierCompanion, spacingMedium2));
                    ProgressDialogFactory.text(QP1.L(R.string.InfoSportelliSede_orario_sportello_sportelli_sede, composer6), null, 0L, null, null, 0, 0, UiHelpers.typography(composer6).label, composer6, 0, 126);
                    ProgressDialogFactory.text(QP1.L(R.string.InfoSportelliSede_mattina_sportelli_sede, composer6), null, 0L, null, null, 0, 0, UiHelpers.typography(composer6).body, composer6, 0, 126);
                    String mattina_6 = ticket.getOrariSportelloMattina();
                    Context context_6 = (Context) secondaryArg;
                    // "00:00 - 00:00" marks a closed counter
                    if (mattina_6 == null) {
                        mattina_6 = null;
                    } else if ("00:00 - 00:00".equals(mattina_6)) {
                        mattina_6 = context_6.getString(R.string.InfoSportelliSede_chiuso_sportelli_sede);
                    }
                    ProgressDialogFactory.text(sQ1.i(null, mattina_6), null, 0L, null, null, 0, 0, UiHelpers.typography(composer6).body, composer6, 0, 126);
                    ProgressDialogFactory.text(QP1.L(R.string.InfoSportelliSede_pomeriggio_sportelli_sede, composer6), null, 0L, null, null, 0, 0, UiHelpers.typography(composer6).body, composer6, 0, 126);
                    String pomeriggio_6 = ticket.getOrariSportelloPomeriggio();
                    if (pomeriggio_6 == null) {
                        pomeriggio_6 = null;
                    } else if ("00:00 - 00:00".equals(pomeriggio_6)) {
                        // The afternoon hours follow the same rule as the morning hours, replaced
                        // by the chiuso text only on an exact match.
                        pomeriggio_6 = context_6.getString(R.string.InfoSportelliSede_chiuso_sportelli_sede);
                    }
                    ProgressDialogFactory.text(sQ1.i(null, pomeriggio_6), null, 0L, null, null, 0, 0, UiHelpers.typography(composer6).body, composer6, 0, 126);
                    composerImpl.q(false);
                }
                OQ1.e(composer6, androidx.compose.foundation.layout.c.g(modifierCompanion, spacingMedium2));
                // The label and message appear only when getMessaggioSede is non-null and
                // non-empty. Group -416689442 is opened and closed either way.
                composerImpl.X(-416689442);
                String messaggio_7 = ticket.getMessaggioSede();
                if (messaggio_7 != null && messaggio_7.length() != 0) {
                    String stringResource_7 = QP1.L(R.string.InfoSportelliSede_la_sede_comunica_che, composer6);
                    VP typographyComposer = (VP) composer6;
                    typographyComposer.X(-471323331);
                    Qr2 typographyLocal = AppTypography.localTypography;
                    AppTypographyStyles labelStyles = (AppTypographyStyles) typographyComposer.k(typographyLocal);
                    typographyComposer.q(false);
                    ProgressDialogFactory.text(stringResource_7, null, 0L, null, null, 0, 0, labelStyles.label, composer6, 0, 126);
                    String messaggioText = sQ1.i(null, ticket.getMessaggioSede());
                    typographyComposer.X(-471323331);
                    AppTypographyStyles bodyStyles = (AppTypographyStyles) typographyComposer.k(typographyLocal);
                    typographyComposer.q(false);
                    ProgressDialogFactory.text(messaggioText, null, 0L, null, null, 0, 0, bodyStyles.body, composer6, 0, 126);
                    OQ1.e(composer6, androidx.compose.foundation.layout.c.g(modifierCompanion, spacingMedium2));
                }
                composerImpl.q(false);
                String messaggio_9 = QP1.L(R.string.InfoSportelliSede_leggi_tutto, composer6);
                ButtonSize testo_6 = ButtonSize.Small;
                ButtonStyle2 buttonStyle_8 = ButtonStyle2.TertiaryLight;
                // The read-all handler ActionDispatcher(1, readAllCallback, ticket) is rebuilt
                // when f() on the callback or h() on the ticket reports a change, so a new
                // TicketVO gets a handler bound to it.
                composerImpl.X(-416666407);
                sB0 readAllCallback = (sB0) tertiaryArg;
                boolean checked_8 = composerImpl.f(readAllCallback) | composerImpl.h(ticket);
                Object object_8 = composerImpl.N();
                if (checked_8 || object_8 == calendarItemStyle) {
                    object_8 = new ActionDispatcher(1, readAllCallback, ticket);
                    composerImpl.h0(object_8);
                }
                iB0 actionCallback_alt = (iB0) object_8;
                composerImpl.q(false);
                SirioButtonDefaults.button(testo_6, buttonStyle_8, null, messaggio_9, null, false, null, actionCallback_alt, composer6, 54, 244);
                composerImpl.q(true);
                return unit;
            }
            // Kind 6 keeps a Dx1 created by sQ1.s from Boolean.FALSE. It passes
            // BooleanStateLambda(flagState, 8) with unit to RV1.j, then has AppTheme.apply wrap
            // LoginPinContentLambda.
            case 6: {
                OP composer7 = (OP) p1;
                // Here the mask is applied while reading the flags, but the test is the same as
                // elsewhere: only the value 2 leads to C().
                int changedFlags = ((Number) p2).intValue() & 3;
                if (changedFlags == 2) {
                    VP composerImpl = (VP) composer7;
                    if (composerImpl.C()) {
                        composerImpl.R();
                        return unit;
                    }
                }
                VP composerImpl = (VP) composer7;
                composerImpl.X(1572065648);
                Object rememberedState = composerImpl.N();
                if (rememberedState == calendarItemStyle) {
                    // Created only when N() yields the sentinel, so flagState starts at false on
                    // the first pass and the same Dx1 object is reused afterwards.
                    rememberedState = sQ1.s(Boolean.FALSE, JD0.j0);
                    composerImpl.h0(rememberedState);
                }
                Dx1 flagState = (Dx1) rememberedState;
                // Kp0.h receives composerImpl, false and key 1572068184, and its result is
                // compared to the sentinel before BooleanStateLambda is built. Only one q(false)
                // follows in this setup.
                Object rememberedEffect = Kp0.h(composerImpl, false, 1572068184);
                if (rememberedEffect == calendarItemStyle) {
                    rememberedEffect = new BooleanStateLambda(flagState, 8);
                    composerImpl.h0(rememberedEffect);
                }
                sB0 effect = (sB0) rememberedEffect;
                composerImpl.q(false);
                // Unit.INSTANCE is passed as the key, which is the same object on every call, so the key
                // never changes across recompositions.
                RV1.j(unit, effect, composerImpl);
                // The captured values are cast to ComposeView, LoginWithSavedPinFragment and View.
                // They are passed with flagState into LoginPinContentLambda code 6, which RX2.N
                // key -1843402155 wraps for AppTheme.apply.
                ComposeView composeView = (ComposeView) secondaryArg;
                LoginWithSavedPinFragment fragment = (LoginWithSavedPinFragment) primaryArg;
                View view = (View) tertiaryArg;
                AppTheme.apply(false, RX2.N(-1843402155, new LoginPinContentLambda(fragment, flagState, view, composeView, 6), composerImpl), composerImpl, 54, 0);
                return unit;
            }
            // Kind 7 adds one map marker per office in getListaSediSportelliSede. An office gets
            // no marker when its longitude or latitude is null or when ev2.l0 returns true for it.
            case 7: {
                OP currentComposer_LS = (OP) p1;
                int condition_LS = ((Number) p2).intValue();
                if ((condition_LS & 3) == 2 && ((VP) currentComposer_LS).C()) {
                    ((VP) currentComposer_LS).R();
                    return unit;
                }
                VP composerImpl = (VP) currentComposer_LS;
                // The scope comes from the value N() returns, or from pG1.q(RV1.D(composerImpl),
                // composerImpl) when that value is the sentinel. Either way it is cast to nQ, and
                // its field k becomes the Fu given to each marker listener.
                Object rememberedScope = composerImpl.N();
                Fu coroutineScope_LS = ((nQ) (rememberedScope == calendarItemStyle ? pG1.q(RV1.D(composerImpl), composerImpl) : rememberedScope)).k;
                for (Sede sedesel : ((MapsInfoState) primaryArg).getListaSediSportelliSede()) {
                    // Each office opens group -1093518921, and the q(false) after the checks
                    // closes it, including for offices that get no marker. The number of pairs
                    // therefore equals the list size.
                    composerImpl.X(-1093518921);
                    String longitude_LS = sedesel.getLongitudineSede();
                    if (longitude_LS != null && !ev2.l0(longitude_LS)) {
                        String latitude_LS = sedesel.getLatitudineSede();
                        if (latitude_LS != null && !ev2.l0(latitude_LS)) {
                            String latStr_LS = sedesel.getLatitudineSede();
                            Intrinsics.checkNotNull(latStr_LS);
                            // The getters are called again after the checks, so checkNotNull
                            // guards each fresh read before Double.parseDouble converts it.
                            double latDouble_LS = Double.parseDouble(latStr_LS);
                            String lonStr_LS = sedesel.getLongitudineSede();
                            Intrinsics.checkNotNull(lonStr_LS);
                            double lonDouble_LS = Double.parseDouble(lonStr_LS);
                            LatLng latLng_LS = new LatLng(latDouble_LS, lonDouble_LS);
                            qo1 markerPos_LS = new qo1(latLng_LS);
                            String name_LS = sedesel.getDenominazione();
                            Contatti contatti_LS = sedesel.getContatti();
                            String address_LS = contatti_LS != null ? contatti_LS.getIndirizzo() : null;
                            lq markerIcon_LS = nQ0.h0();
                            composerImpl.X(1168147314);
                            // The listener ComposeUiLambda(scope, view model, callback, office) is
                            // rebuilt when any of the four reports a change through h() or f(), or
                            // when N() yields the sentinel.
                            boolean checker_LS1 = composerImpl.h(coroutineScope_LS);
                            InfoSportelliMapViewModel primary_mon1 = (InfoSportelliMapViewModel) secondaryArg;
                            boolean okay_LS2 = checker_LS1 | composerImpl.h(primary_mon1) | composerImpl.h(sedesel);
                            sB0 callback_LS3 = (sB0) tertiaryArg;
                            boolean dispatch_LS = okay_LS2 | composerImpl.f(callback_LS3);
                            Object remembered_LS = composerImpl.N();
                            if (dispatch_LS || remembered_LS == calendarItemStyle) {
                                remembered_LS = new ComposeUiLambda(coroutineScope_LS, primary_mon1, callback_LS3, sedesel);
                                composerImpl.h0(remembered_LS);
                            }
                            sB0 listener_LS = (sB0) remembered_LS;
                            composerImpl.q(false);
                            // The address and the name are passed in that order, and the address
                            // is null when the office has no Contatti.
                            NT2.h(markerPos_LS, 0.0F, 0L, markerIcon_LS, 0L, address_LS, name_LS, false, null, listener_LS, null, null, composerImpl, 8);
                        }
                    }
                    composerImpl.q(false);
                }
                return unit;
            }
            // Kind 8 adds markers for MappeState.getListaSedi. It runs kv2.H on each coordinate
            // string and uses Intrinsics.m on that result to decide whether the office gets a
            // marker, instead of the l0 check and parseDouble used in kind 7.
            case 8: {
                OP currentComposer_MR = (OP) p1;
                int condition_MR = ((Number) p2).intValue();
                if ((condition_MR & 3) == 2 && ((VP) currentComposer_MR).C()) {
                    ((VP) currentComposer_MR).R();
                    return unit;
                }
                for (Sede sedesel : ((MappeState) primaryArg).getListaSedi()) {
                    VP composerImpl = (VP) currentComposer_MR;
                    composerImpl.X(633453847);
                    String longitude_MR = sedesel.getLongitudineSede();
                    String address_MR = null;
                    // Both coordinate strings are passed through kv2.H before the Intrinsics.m check
                    // decides whether the office gets a marker.
                    if (!Intrinsics.m(longitude_MR != null ? kv2.H(longitude_MR) : null)) {
                        String latitude_MR = sedesel.getLatitudineSede();
                        if (!Intrinsics.m(latitude_MR != null ? kv2.H(latitude_MR) : null)) {
                            String latStr_MR = sedesel.getLatitudineSede();
                            // Both coordinates default to 0.0 and take the kv2.H value only when
                            // it is a non-null Double. For example, a null H result for latitude
                            // leaves latitude at 0.0.
                            double lonDouble_MR = 0.0;
                            Double parsed_MR;
                            double latDouble_MR;
                            if (latStr_MR != null && (parsed_MR = kv2.H(latStr_MR)) != null) {
                                latDouble_MR = parsed_MR;
                            } else {
                                latDouble_MR = 0.0;
                            }
                            String lonStr_MR = sedesel.getLongitudineSede();
                            if (lonStr_MR != null) {
                                Double parsedLon_MR = kv2.H(lonStr_MR);
                                if (parsedLon_MR != null) {
                                    lonDouble_MR = parsedLon_MR;
                                }
                            }
                            LatLng latLng_MR = new LatLng(latDouble_MR, lonDouble_MR);
                            qo1 markerPos_MR = new qo1(latLng_MR);
                            String name_MR = sedesel.getDenominazione();
                            Contatti contatti_MR = sedesel.getContatti();
                            if (contatti_MR != null) {
                                address_MR = contatti_MR.getIndirizzo();
                            }
                            lq markerIcon_MR = nQ0.h0();
                            // The listener LambdaDispatcher(viewModel, context, office, 15) is
                            // rebuilt when h() reports a change in the view model, the Context or
                            // the office. No coroutine scope is involved, unlike kind 7.
                            composerImpl.X(11005734);
                            MappeViewModel primary_MR = (MappeViewModel) tertiaryArg;
                            boolean okay_MR = composerImpl.h(primary_MR);
                            Context context_MR = (Context) secondaryArg;
                            boolean check_MR = okay_MR | composerImpl.h(context_MR) | composerImpl.h(sedesel);
                            Object remembered_MR = composerImpl.N();
                            if (check_MR || remembered_MR == calendarItemStyle) {
                                remembered_MR = new LambdaDispatcher(primary_MR, context_MR, sedesel, 15);
                                composerImpl.h0(remembered_MR);
                            }
                            sB0 listener_MR = (sB0) remembered_MR;
                            composerImpl.q(false);
                            NT2.h(markerPos_MR, 0.0F, 0L, markerIcon_MR, 0L, address_MR, name_MR, false, null, listener_MR, null, null, composerImpl, 8);
                        }
                    }
                    composerImpl.q(false);
                }
                return unit;
            }
            case 9: {
                OP composer9 = (OP) p1;
                if ((((Number) p2).intValue() & 3) == 2 && ((VP) composer9).C()) {
                    ((VP) composer9).R();
                    return unit;
                }
                // Kind 9 obtains scaffoldState3 from j92.d and passes it to j92.a along with
                // cQ1.u(modifierCompanion).
                m92 scaffoldState3 = j92.d(composer9);
                NotificheSettingsActivity activity;
                // The first RX2.N lambda, key 259613372, wraps ScreenContent(6, activity). The
                // last, key 2120275043, wraps ScreenComposable(activity, tertiary Dx1, secondary
                // Dx1, 8), with tertiary placed before secondary.
                j92.a(cQ1.u(modifierCompanion), scaffoldState3, RX2.N(259613372, new ScreenContent(6, activity = (NotificheSettingsActivity) primaryArg), composer9), null,
                        null, null, 0, false, null, 0.0F, 0L, 0L, 0L, 0L, 0L,
                        RX2.N(2120275043, new ScreenComposable(activity, (Dx1) tertiaryArg, (Dx1) secondaryArg, 8), composer9), composer9, 384, 131064);
                return unit;
            }
            // Kind 10 shows a contact block in a column padded by 16. It starts with the
            // denominazione of a possibly null SportelloSedeVO and the address from
            // PuntiInpsOrariState. Phone, fax and patron-saint lines follow, each only when its
            // string is non-empty.
            case 10: {
                OP composer10 = (OP) p1;
                int changedFlags = ((Number) p2).intValue();
                if ((changedFlags & 3) == 2) {
                    VP composerImpl = (VP) composer10;
                    if (composerImpl.C()) {
                        composerImpl.R();
                        return unit;
                    }
                }
                Dv1 modifier3 = androidx.compose.foundation.layout.a.k(androidx.compose.foundation.layout.c.e(modifierCompanion, 1.0F), 16);
                GI columnMeasurePolicy3 = EI.a(kj.c, JD0.z, composer10, 0);
                VP composerImpl = (VP) composer10;
                int compoundKey3 = composerImpl.P;
                dP1 localMap3 = composerImpl.m();
                Dv1 modifier3_THIS = RV1.S(composer10, modifier3);
                LP.b.getClass();
                CD0 nodeFactory3 = KP.b;
                composerImpl.b0();
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory3);
                } else {
                    composerImpl.k0();
                }
                GQ1.C(columnMeasurePolicy3, composer10, KP.g);
                GQ1.C(localMap3, composer10, KP.f);
                xO setCompoundKey = KP.j;
                if (composerImpl.O || !Intrinsics.areEqual(composerImpl.N(), compoundKey3)) {
                    Lf.v(compoundKey3, composerImpl, compoundKey3, setCompoundKey);
                }
                GQ1.C(modifier3_THIS, composer10, KP.d);
                SportelloSedeVO sportelloSede = (SportelloSedeVO) primaryArg;
                // A null sportelloSede passes null on to sQ1.i instead of throwing.
                ProgressDialogFactory.text(sQ1.i(null, sportelloSede != null ? sportelloSede.getDenominazione() : null), null, 0L, null, null, 0, 0, UiHelpers.typography(composer10).body, composer10, 0, 126);
                PuntiInpsOrariState puntiInps = (PuntiInpsOrariState) tertiaryArg;
                ProgressDialogFactory.text(sQ1.i(null, puntiInps.getIndirizzoPuntoInps()), null, 0L, null, null, 0, 0, UiHelpers.typography(composer10).body, composer10, 0, 126);
                // Each optional line sits in its own X and q(false) pair that runs whether or not
                // the line shows. For example, an empty fax string skips both fax texts but still
                // opens and closes -1444698569.
                composerImpl.X(-1444720895);
                String contatti = puntiInps.getContattiTelefono();
                if (contatti != null && contatti.length() != 0) {
                    ProgressDialogFactory.text(QP1.L(R.string.InfoSportelliSede_tel_sportelli_sede, composer10), null, 0L, null, null, 0, 0, UiHelpers.typography(composer10).label, composer10, 0, 126);
                    ProgressDialogFactory.text(sQ1.i(null, puntiInps.getContattiTelefono()), null, 0L, null, null, 0, 0, UiHelpers.typography(composer10).body, composer10, 0, 126);
                }
                composerImpl.q(false);
                composerImpl.X(-1444698569);
                String contattiFax = puntiInps.getContattiFax();
                if (contattiFax != null && contattiFax.length() != 0) {
                    ProgressDialogFactory.text(QP1.L(R.string.InfoSportelliSede_fax_sportelli_sede, composer10), null, 0L, null, null, 0, 0, UiHelpers.typography(composer10).label, composer10, 0, 126);
                    ProgressDialogFactory.text(sQ1.i(null, puntiInps.getContattiFax()), null, 0L, null, null, 0, 0, UiHelpers.typography(composer10).body, composer10, 0, 126);
                }
                composerImpl.q(false);
                composerImpl.X(-1444676334);
                String santo = puntiInps.getSantoPatrono();
                if (santo != null && santo.length() != 0) {
                    Context context = (Context) secondaryArg;
                    // The InfoSportelliSede_santopatrono template is filled by String.format with
                    // one argument, the result of ActivityFinder.formatSantoPatrono(context,
                    // santo). The second getSantoPatrono read is null-checked again before that
                    // call.
                    String stringFormatTemplate = context.getString(R.string.InfoSportelliSede_santopatrono);
                    Intrinsics.checkNotNullExpressionValue(stringFormatTemplate, "getString(...)");
                    String santoPatrono = puntiInps.getSantoPatrono();
                    ProgressDialogFactory.text(String.format(stringFormatTemplate,
                            Arrays.copyOf(new Object[]{santoPatrono != null ? ActivityFinder.formatSantoPatrono(context, santoPatrono) : null}, 1)), null,
                            0L, null, null, 0, 0, UiHelpers.typography(composer10).body, composer10, 0, 126);
                }
                // This q(false) closes the patron-saint group, and the q(true) that follows closes
                // the column node.
                composerImpl.q(false);
                composerImpl.q(true);
                return unit;
            }
            // Any kind outside 0 to 10 renders PIN entry. For each index from kQ1.w(0, 6), it
            // draws a 45 by 45 text field attached to focusRequesters.get(index), showing the
            // character at that index of the list held in the secondary Dx1.
            default: {
                OP composer8 = (OP) p1;
                int changedFlags = ((Number) p2).intValue();
                if ((changedFlags & 3) == 2) {
                    VP composerImpl = (VP) composer8;
                    if (composerImpl.C()) {
                        composerImpl.R();
                        return unit;
                    }
                }
                // One input box per PIN digit
                DQ0 rangeIterator = kQ1.w(0, 6).iterator();
                while (rangeIterator.m) {
                    int digitIndex = rangeIterator.a();
                    float digitBoxSize = 45;
                    Dv1 square_7 = androidx.compose.foundation.layout.c.g(androidx.compose.foundation.layout.c.q(modifierCompanion, digitBoxSize), digitBoxSize);
                    // Each index is used on focusRequesters, so that list needs an entry for every
                    // index produced. Otherwise List.get throws IndexOutOfBoundsException.
                    List focusRequesters = (List) primaryArg;
                    Dv1 modifier_3 = androidx.compose.ui.focus.a.b(square_7, (Vy0) focusRequesters.get(digitIndex));
                    VP composerImpl = (VP) composer8;
                    composerImpl.X(-1556169925);
                    // FocusChangeLambda(index, 3, focusRequesters) is rebuilt when h() on the list
                    // or d() on the index reports a change.
                    boolean changed_3 = composerImpl.h(focusRequesters) | composerImpl.d(digitIndex);
                    Object object_2 = composerImpl.N();
                    if (changed_3 || object_2 == calendarItemStyle) {
                        object_2 = new FocusChangeLambda(digitIndex, 3, focusRequesters);
                        composerImpl.h0(object_2);
                    }
                    sB0 focusModifier_Function1 = (sB0) object_2;
                    composerImpl.q(false);
                    Dv1 modifier_4 = androidx.compose.ui.focus.a.a(modifier_3, focusModifier_Function1);
                    composerImpl.X(-1556166030);
                    // MultiLambda4(29) captures nothing, so it is created once when N() yields the
                    // sentinel and reused for every box. It is handed to
                    // androidx.compose.ui.draw.a.a.
                    Object object_3 = composerImpl.N();
                    if (object_3 == calendarItemStyle) {
                        object_3 = new MultiLambda4(29);
                        composerImpl.h0(object_3);
                    }
                    sB0 keyLambda_3 = (sB0) object_3;
                    composerImpl.q(false);
                    Dv1 modifier_5 = androidx.compose.ui.draw.a.a(modifier_4, keyLambda_3);
                    EA2 baseTextStyle = ((JF2) composerImpl.k(LF2.b)).j;
                    long colorWhite = jI.b;
                    // The digit style comes from EA2.a over the base style read from LF2.b, with
                    // colorWhite as the second argument and 3 in the seventh position.
                    EA2 digitTextStyle = EA2.a(baseTextStyle, colorWhite, 0L, null, null, 0L, 3, 0L, null, null, 16744446);
                    Dx1 mutableState_5 = (Dx1) secondaryArg;
                    // digitChar comes from bI.A0(digitIndex, list). A null result or a character
                    // failing Character.isDigit gives an empty box; otherwise the character itself
                    // is shown. For example, '7' shows 7, while 'a' shows nothing.
                    Character digitChar = (Character) bI.A0(digitIndex, (List) mutableState_5.getValue());
                    String str_char_5;
                    if (digitChar != null) {
                        if (!Character.isDigit(digitChar.charValue())) {
                            digitChar = null;
                        }
                        if (digitChar != null) {
                            str_char_5 = digitChar.toString();
                            if (str_char_5 == null) {
                                str_char_5 = "";
                            }
                        } else {
                            str_char_5 = "";
                        }
                    } else {
                        str_char_5 = "";
                    }
                    iY0 keyboardOptions = iY0.a(6, 115);
                    iK1 instanceValues_5 = new iK1();
                    ZF1 textFieldDefaults = ZF1.a_2;
                    long tertiaryContainer = jI.i;
                    // tertiaryContainer fills three consecutive color arguments of ZF1.c, followed
                    // by colorWhite; the other color arguments are 0L.
                    cz2 textFieldColors = ZF1.c(0L, 0L, 0L, 0L, 0L, 0L, 0L, tertiaryContainer, tertiaryContainer, tertiaryContainer, colorWhite, 0L, 0L, 0L, 0L, 0L, 0L, 0L, composerImpl,
                            2147452927);
                    composerImpl.X(-1556138923);
                    // DigitInputLambda(index, focusRequesters, fieldLambda, state) is rebuilt when
                    // h(), d() or f() reports a change in any of its four inputs. It is passed to
                    // eG1.a as onDigitChange together with str_char_5.
                    boolean l3_7 = composerImpl.h(focusRequesters) | composerImpl.d(digitIndex) | composerImpl.f(mutableState_5);
                    sB0 fieldLambda = (sB0) tertiaryArg;
                    boolean dispatch_5 = l3_7 | composerImpl.f(fieldLambda);
                    Object check_6 = composerImpl.N();
                    if (dispatch_5 || check_6 == calendarItemStyle) {
                        check_6 = new DigitInputLambda(digitIndex, focusRequesters, fieldLambda, mutableState_5);
                        composerImpl.h0(check_6);
                    }
                    sB0 onDigitChange = (sB0) check_6;
                    composerImpl.q(false);
                    eG1.a(str_char_5, onDigitChange, modifier_5, false, digitTextStyle, instanceValues_5, keyboardOptions, null, true, 0, 0, null, textFieldColors, composerImpl, 0);
                    composerImpl.X(571651632);
                    // The width-15 spacer is skipped at index 5, so spacers appear only between
                    // boxes when 5 is the last index.
                    if (digitIndex != 5) {
                        OQ1.e(composerImpl, androidx.compose.foundation.layout.c.q(modifierCompanion, 15));
                    }
                    composerImpl.q(false);
                }
                return unit;
            }
        }
    }

    /**
     * Builds kind 2. The Context goes to secondary, function1 to tertiary and actionCallback to
     * primary, matching the kind-2 casts, where tertiary feeds the back item and primary feeds the
     * right item.
     */
    public ScreenContentLambda3(Context context, iB0 actionCallback, sB0 function1) {
        this.kind = 2;
        this.tertiary = function1;
        this.secondary = context;
        this.primary = actionCallback;
    }

    /**
     * The parameter order is primary, tertiary, secondary, kind, which differs from both the field
     * order and the first constructor. Swapping the middle two arguments swaps their roles
     * silently; in kind 1, for example, it exchanges the morning and afternoon hours.
     */
    public ScreenContentLambda3(Object primary, Object tertiary, Object secondary, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.tertiary = tertiary;
        this.secondary = secondary;
    }
}
