/*
 * Renders six composable bodies selected by kind: a themed box around captured content, a request
 * banner with a remaining-replies count, a service card, a notification detail screen, a sticky
 * header from a captured Character, and a results-count row. Each body that emits a layout node
 * follows the same order. It reads the compound key and local map, materializes the modifier and
 * calls b0. It then calls l with the factory when O is true and k0 otherwise. Next it writes
 * measure policy, local map, the compound key when it differs, and the modifier, then adds
 * children and calls q(true). Callbacks are kept in the composer through N and h0 and are rebuilt
 * only when an h check is true or the slot holds no value yet.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import android.content.Context;

import it.inps.mobile.app.model.Servizio;
import it.inps.mobile.app.servizi.activity.R;
import it.inps.mobile.app.servizi.gestionenotificheinps.activity.GestioneNotificheInpsActivity;
import it.inps.mobile.app.servizi.gestionenotificheinps.activity.MostraNotificheInpsActivity;
import it.inps.mobile.app.servizi.gestionenotificheinps.model.Notifica;
import it.inps.mobile.app.servizi.webcrm.model.DettaglioRicerca;
import it.inps.mobile.app.servizi.webcrm.model.Richiesta;
import it.inps.mobile.app.servizi.webcrm.viewmodel.DettaglioRichiestaState;

import java.util.Collection;
import java.util.List;
import java.util.ListIterator;

import app.core.Av1;
import app.core.CD0;
import app.core.Dv1;
import app.core.EA2;
import app.core.EI;
import app.core.GI;
import app.core.GQ1;
import app.core.Gr;
import app.core.I72;
import app.core.If;
import app.core.JD0;
import app.core.Jw;
import app.core.KP;
import app.core.LG1;
import app.core.LP;
import app.core.Lf;
import app.core.Lp;
import app.core.MI0;
import app.core.NP;
import app.core.OP;
import app.core.OW2;
import app.core.OX0;
import app.core.Ob1;
import app.core.Q72;
import app.core.QP1;
import app.core.QX;
import app.core.Qr2;
import app.core.R72;
import app.core.RV1;
import app.core.RX2;
import app.core.T72;
import app.core.TX;
import app.core.VP;
import app.core.ZQ1;
import app.core.Zo2;
import app.core.Zw1;
import app.core.bD2;
import app.core.cQ1;
import app.core.dP1;
import app.core.fR1;
import app.core.h63;
import app.core.iB0;
import app.core.jI;
import app.core.kj;
import app.core.pU2;
import app.core.q33;
import app.core.sQ1;
import app.core.vB0;
import app.core.vp1;
import app.core.wB0;
import app.core.xO;
import app.core.zu0;

/**
 * Composable content lambdas chosen by kind. first is the scope or item, second is the composer,
 * and third is the change-flags int. captured holds the value each case closed over. Every case
 * returns Unit.INSTANCE.
 */
public final class ComposableBlock implements wB0 {
    /**
     * Selects the body in f. Any value other than 0 to 4 runs the default results-count row.
     */
    public final int kind;
    /**
     * Its type depends on kind, in order: a vB0 content lambda, a DettaglioRichiestaState, a
     * Context, a MostraNotificheInpsActivity, a Character, or, for the default, an
     * AttachmentRepository.
     */
    public final Object captured;

    public ComposableBlock(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Object f(Object first, Object second, Object third) {
        // Results of N() are compared against NP.a below to tell that nothing has been stored in
        // that slot yet.
        bD2 empty = NP.a;
        Av1 companion = Av1.k;
        Unit unit = Unit.INSTANCE;
        Object captured = this.captured;
        switch (this.kind) {
            case 0:
                {
                    If scope = (If) first;
                    OP composer = (OP) second;
                    ((Number) third).intValue();
                    Intrinsics.checkNotNullParameter(scope, "$this$AnimatedVisibility");
                    Dv1 fillWidth = androidx.compose.foundation.layout.c.s(androidx.compose.foundation.layout.c.e(companion, 1.0F));
                    VP composerImpl = (VP) composer;
                    // Each read of themeLocal sits between X(984771691) and q(false). The same key
                    // wraps both reads in this case: once for the background colour and once for
                    // the border colour.
                    composerImpl.X(984771691);
                    Qr2 themeLocal = AppThemeLocal.local;
                    AppTheme theme = (AppTheme) composerImpl.k(themeLocal);
                    composerImpl.q(false);
                    long contentBackground = theme.colors.getContentBackground_0d7_KjU();
                    QX shape = h63.d;
                    Dv1 background = androidx.compose.foundation.a.b(fillWidth, contentBackground, shape);
                    float borderWidth = AppDimens.borderWidth;
                    composerImpl.X(984771691);
                    AppTheme theme1 = (AppTheme) composerImpl.k(themeLocal);
                    composerImpl.q(false);
                    // The chain is built in a fixed order: background first, then OX0.j with
                    // AppDimens.borderWidth, the content border colour and the same shape h63.d,
                    // and k with AppDimens.cardPadding last.
                    Dv1 bordered = androidx.compose.foundation.layout.a.k(OX0.j(background, borderWidth, theme1.colors.getContentBorder_0d7_KjU(), shape),
                            AppDimens.cardPadding);
                    vp1 boxPolicy = Gr.e(JD0.n, false);
                    // compoundKey is taken before b0, so the comparison with N() below uses the
                    // value read before the node was opened.
                    int compoundKey = composerImpl.P;
                    dP1 localMap = composerImpl.m();
                    Dv1 materialized = RV1.S(composer, bordered);
                    LP.b.getClass();
                    CD0 factory = KP.b;
                    composerImpl.b0();
                    if (composerImpl.O) {
                        composerImpl.l(factory);
                    } else {
                        composerImpl.k0();
                    }
                    GQ1.C(boxPolicy, composer, KP.g);
                    GQ1.C(localMap, composer, KP.f);
                    xO setCompoundKey = KP.j;
                    // Lf.v runs when O is true or when the stored slot value differs from
                    // compoundKey. Otherwise the earlier key is left as it is.
                    if (composerImpl.O || !Intrinsics.areEqual(composerImpl.N(), compoundKey)) {
                        Lf.v(compoundKey, composerImpl, compoundKey, setCompoundKey);
                    }
                    GQ1.C(materialized, composer, KP.d);
                    // The captured content lambda gets the composer and a change mask of 0, and it
                    // runs after the modifier is set and before q(true) matches the b0 above.
                    Integer zero = 0;
                    ((vB0) captured).h(composer, zero);
                    composerImpl.q(true);
                    return unit;
                }
            case 1:
                {
                    If scope = (If) first;
                    OP composer = (OP) second;
                    ((Number) third).intValue();
                    Intrinsics.checkNotNullParameter(scope, "$this$AnimatedVisibility");
                    Av1 companion1 = Av1.k;
                    Dv1 boxModifier = androidx.compose.foundation.layout.a.k(androidx.compose.foundation.a.b(pU2.z(androidx.compose.foundation.layout.c.e(companion1,
                            1.0F), I72.a(5)), AppPalette.infoBackground, h63.d), 16);
                    Lp vertical = JD0.w;
                    R72 rowPolicy = Q72.b(kj.h(8), vertical, composer, 54);
                    VP composerImpl = (VP) composer;
                    int compoundKey = composerImpl.P;
                    dP1 localMap = composerImpl.m();
                    Dv1 materialized = RV1.S(composer, boxModifier);
                    LP.b.getClass();
                    CD0 factory = KP.b;
                    composerImpl.b0();
                    if (composerImpl.O) {
                        composerImpl.l(factory);
                    } else {
                        composerImpl.k0();
                    }
                    GQ1.C(rowPolicy, composer, KP.g);
                    GQ1.C(localMap, composer, KP.f);
                    xO setCompoundKey = KP.j;
                    if (composerImpl.O || !Intrinsics.areEqual(composerImpl.N(), compoundKey)) {
                        Lf.v(compoundKey, composerImpl, compoundKey, setCompoundKey);
                    }
                    GQ1.C(materialized, composer, KP.d);
                    T72 row = T72.a;
                    Dv1 iconModifier = androidx.compose.foundation.layout.a.o(companion1, 0.0F, 2, 0.0F, 0.0F, 13);
                    OW2.f(pU2.U, iconModifier, 0.0F, AppPalette.iconTint, composer, 48, 4);
                    Dv1 textModifier = row.a(companion1, 1.0F);
                    VP composerImpl1 = (VP) composer;
                    composerImpl1.X(-471323331);
                    TextColors typography = (TextColors) composerImpl1.k(AppTypography.local);
                    composerImpl1.q(false);
                    EA2 style = typography.bodyMdRegular;
                    DettaglioRichiestaState dettaglioRichiestaState = (DettaglioRichiestaState) captured;
                    DettaglioRicerca dettaglioRichiesta = dettaglioRichiestaState.getDettaglioRichiesta();
                    String text;
                    // The count branch runs only when the detail and its numeroRisposta are
                    // non-null and the number is not the string 3. A null detail, a null number or
                    // exactly 3 all lead to the limit message.
                    if ((dettaglioRichiesta != null ? dettaglioRichiesta.getNumeroRisposta() : null) != null
                            && !Intrinsics.areEqual(dettaglioRichiestaState.getDettaglioRichiesta().getNumeroRisposta(), "3")) {
                        // Each branch opens its own X key and closes it with q(false) before the
                        // chosen text is drawn.
                        composerImpl.X(159416837);
                        String numeroRisposta = dettaglioRichiestaState.getDettaglioRichiesta().getNumeroRisposta();
                        Intrinsics.checkNotNull(numeroRisposta);
                        // remaining is 3 minus the parsed count. For example, numeroRisposta 1
                        // gives 2, which picks the plural form and also fills its format argument.
                        // A value that is not a decimal integer makes parseInt throw
                        // NumberFormatException.
                        int remaining = 3 - Integer.parseInt(numeroRisposta);
                        text = QP1.E(R.plurals.webcrm_rispondi_inps_info, remaining, new Object[]{remaining}, composer);
                        composerImpl.q(false);
                    } else {
                        composerImpl.X(159959523);
                        text = QP1.L(R.string.webcrm_limite_risposte, composer);
                        composerImpl.q(false);
                    }
                    fR1.c(text, textModifier, 0L, null, null, 0, 0, style, composer, 0, 124);
                    composerImpl.q(true);
                    return unit;
                }
            case 2:
                {
                    Servizio it = (Servizio) first;
                    OP composer = (OP) second;
                    ((Number) third).intValue();
                    Intrinsics.checkNotNullParameter(it, "it");
                    Dv1 heightModifier = androidx.compose.foundation.layout.c.g(companion, 265);
                    String nome = it.getNome();
                    String descrizione = it.getDescrizione();
                    String stringResource = QP1.L(R.string.apri, composer);
                    zu0 icon = pU2.i;
                    IconPainter iconPainter = new IconPainter(icon);
                    VP composerImpl = (VP) composer;
                    composerImpl.X(396717078);
                    // Both h checks run on every pass because | does not short-circuit, so the
                    // servizio and the context are each checked.
                    boolean changedServizio = composerImpl.h(it);
                    Context context = (Context) captured;
                    boolean invalid = changedServizio | composerImpl.h(context);
                    Object onClick = composerImpl.N();
                    // A new LambdaTask(23, ...) is stored with h0 only when an input changed or
                    // the slot still holds the empty marker. Otherwise the stored instance is
                    // reused, so the card keeps the same callback object across passes.
                    if (invalid || onClick == empty) {
                        onClick = new LambdaTask(23, it, context);
                        composerImpl.h0(onClick);
                    }
                    iB0 onClickAction = (iB0) onClick;
                    composerImpl.q(false);
                    cQ1.c(heightModifier, 0.0F, null, null, null, nome, descrizione, false, null, null, true, stringResource, iconPainter, false,
                            onClickAction, composerImpl, 6, 48, 18238);
                    return unit;
                }
            case 3:
                {
                    LG1 paddingValues = (LG1) first;
                    OP composer = (OP) second;
                    int changed = ((Number) third).intValue();
                    Intrinsics.checkNotNullParameter(paddingValues, "paddingValues");
                    // When neither bit of mask 6 is set, f(paddingValues) adds 4 if true and 2 if
                    // false. The body is skipped only when the masked flags equal 18 and C() is
                    // true. For changed 16: f false gives 18, which may skip. f true gives 20, and
                    // 20 & 0x13 is 16, so the body runs.
                    if ((((changed & 6) == 0 ? changed | (((VP) composer).f(paddingValues) ? 4 : 2) : changed) & 0x13) == 18) {
                        VP composerImpl = (VP) composer;
                        if (composerImpl.C()) {
                            composerImpl.R();
                            return unit;
                        }
                    }
                    MostraNotificheInpsActivity mostraNotificheInpsActivity = (MostraNotificheInpsActivity) captured;
                    // When loadingState holds false, only the no-notifications text is shown. When
                    // it holds true, the detail screen below is built.
                    if (!(Boolean) mostraNotificheInpsActivity.loadingState.getValue()) {
                        VP composerImpl = (VP) composer;
                        composerImpl.X(1904125479);
                        Dv1 modifier = androidx.compose.foundation.layout.a.j(companion, paddingValues).i(androidx.compose.foundation.layout.c.c);
                        GI columnPolicy = EI.a(kj.e, JD0.A, composerImpl, 54);
                        int compoundKey = composerImpl.P;
                        dP1 localMap = composerImpl.m();
                        Dv1 materialized = RV1.S(composerImpl, modifier);
                        LP.b.getClass();
                        CD0 factory = KP.b;
                        composerImpl.b0();
                        if (composerImpl.O) {
                            composerImpl.l(factory);
                        } else {
                            composerImpl.k0();
                        }
                        GQ1.C(columnPolicy, composerImpl, KP.g);
                        GQ1.C(localMap, composerImpl, KP.f);
                        xO setCompoundKey = KP.j;
                        if (composerImpl.O || !Intrinsics.areEqual(composerImpl.N(), compoundKey)) {
                            Lf.v(compoundKey, composerImpl, compoundKey, setCompoundKey);
                        }
                        GQ1.C(materialized, composerImpl, KP.d);
                        fR1.c(QP1.L(R.string.nessunaNotifica, composerImpl), null, 0L, null, null, 0, 0, null, composerImpl, 0, 254);
                        // q(true) matches b0 for the column and q(false) matches X(1904125479), in
                        // that order.
                        composerImpl.q(true);
                        composerImpl.q(false);
                    } else {
                        VP composerImpl = (VP) composer;
                        composerImpl.X(1905448094);
                        Notifica notifica = mostraNotificheInpsActivity.notifica;
                        // ServiceTask starts only when both idPNC and idVista are present. It
                        // starts once: loadTask then keeps it, and later passes find it there.
                        if (!(mostraNotificheInpsActivity.loadTask instanceof ServiceTask) && (notifica != null ? notifica.getIdPNC() : null) != null) {
                            Notifica notifica2 = mostraNotificheInpsActivity.notifica;
                            if ((notifica2 != null ? notifica2.getIdVista() : null) != null) {
                                Notifica notifica3 = mostraNotificheInpsActivity.notifica;
                                String idPNC;
                                if (notifica3 != null) {
                                    idPNC = notifica3.getIdPNC();
                                } else {
                                    idPNC = null;
                                }
                                Intrinsics.checkNotNull(idPNC);
                                Notifica notifica4 = mostraNotificheInpsActivity.notifica;
                                String idVista;
                                if (notifica4 != null) {
                                    idVista = notifica4.getIdVista();
                                } else {
                                    idVista = null;
                                }
                                Intrinsics.checkNotNull(idVista);
                                mostraNotificheInpsActivity.loadTask = new ServiceTask(mostraNotificheInpsActivity, idPNC, idVista).execute(new LG2[0]);
                            }
                        }
                        // serviziList is rewritten only while a notification is set. If the static
                        // list is null, the copy is null too, so the field stays null.
                        if (mostraNotificheInpsActivity.notifica != null) {
                            List list = GestioneNotificheInpsActivity.serviziList;
                            Zo2 notificheCopy;
                            if (list != null) {
                                // The result of sQ1.H is what the loop walks and edits, and it is
                                // then assigned back to serviziList.
                                notificheCopy = sQ1.H((Collection) list);
                            } else {
                                notificheCopy = null;
                            }
                            if (notificheCopy != null) {
                                ListIterator iterator = notificheCopy.listIterator();
                                while (true) {
                                    MI0 items = (MI0) iterator;
                                    if (!items.hasNext()) {
                                        break;
                                    }
                                    Notifica item = (Notifica) items.next();
                                    String idPNC2 = item.getIdPNC();
                                    Notifica current = mostraNotificheInpsActivity.notifica;
                                    // An item is marked when its idPNC or its idVista equals the
                                    // current notification's value, and it is skipped only when
                                    // both differ. For example, an item with ids A and X matches a
                                    // current notification with ids B and X.
                                    if (!Intrinsics.areEqual(idPNC2, current != null ? current.getIdPNC() : null)) {
                                        String idVista2 = item.getIdVista();
                                        Notifica current2 = mostraNotificheInpsActivity.notifica;
                                        if (!Intrinsics.areEqual(idVista2, current2 != null ? current2.getIdVista() : null)) {
                                            continue;
                                        }
                                    }
                                    // mark the shown notification as read
                                    item.setIdStato("0");
                                }
                            }
                            // This assignment runs on every pass of this branch, so matching items
                            // are set to 0 again each time the body runs.
                            GestioneNotificheInpsActivity.serviziList = notificheCopy;
                        }
                        Dv1 scrollModifier = ZQ1.H(companion, ZQ1.B(composerImpl));
                        GI columnPolicy = EI.a(kj.c, JD0.z, composerImpl, 0);
                        int compoundKey = composerImpl.P;
                        dP1 localMap = composerImpl.m();
                        Dv1 materialized = RV1.S(composerImpl, scrollModifier);
                        LP.b.getClass();
                        CD0 factory = KP.b;
                        composerImpl.b0();
                        if (composerImpl.O) {
                            composerImpl.l(factory);
                        } else {
                            composerImpl.k0();
                        }
                        xO setMeasurePolicy = KP.g;
                        GQ1.C(columnPolicy, composerImpl, setMeasurePolicy);
                        xO setLocalMap = KP.f;
                        GQ1.C(localMap, composerImpl, setLocalMap);
                        xO setCompoundKey = KP.j;
                        if (composerImpl.O || !Intrinsics.areEqual(composerImpl.N(), compoundKey)) {
                            Lf.v(compoundKey, composerImpl, compoundKey, setCompoundKey);
                        }
                        xO setModifier = KP.d;
                        GQ1.C(materialized, composerImpl, setModifier);
                        composerImpl.X(1282495042);
                        Object remembered = composerImpl.N();
                        // A stored value is reused. When the slot holds the empty marker, Jw.C
                        // supplies one instead.
                        Zw1 interactionSource = (Zw1) (remembered == empty ? Jw.C(composerImpl) : remembered);
                        composerImpl.q(false);
                        Dv1 headerModifier = androidx.compose.foundation.a.b(androidx.compose.foundation.layout.c.e(androidx.compose.foundation.layout.c.g(companion,
                                48), 1.0F), AppPalette.headerBackground, h63.d);
                        composerImpl.X(1282516965);
                        boolean changedActivity = composerImpl.h(mostraNotificheInpsActivity);
                        Object onClick = composerImpl.N();
                        // ClickLambda(3) is rebuilt only when h reports the activity changed or no
                        // callback is stored. Its constructor takes no value from this scope.
                        if (changedActivity || onClick == empty) {
                            onClick = new ClickLambda(3);
                            composerImpl.h0(onClick);
                        }
                        iB0 onClickAction = (iB0) onClick;
                        composerImpl.q(false);
                        Dv1 clickable = androidx.compose.foundation.a.d(headerModifier, interactionSource, null, false, null, onClickAction, 28);
                        R72 rowPolicy = Q72.b(kj.e, JD0.x, composerImpl, 54);
                        int compoundKey2 = composerImpl.P;
                        dP1 localMap2 = composerImpl.m();
                        Dv1 materialized2 = RV1.S(composerImpl, clickable);
                        // The header row reuses the factory and the setters fetched for the
                        // column, and goes through the same node sequence with its own key and
                        // local map.
                        composerImpl.b0();
                        if (composerImpl.O) {
                            composerImpl.l(factory);
                        } else {
                            composerImpl.k0();
                        }
                        GQ1.C(rowPolicy, composerImpl, setMeasurePolicy);
                        GQ1.C(localMap2, composerImpl, setLocalMap);
                        if (composerImpl.O || !Intrinsics.areEqual(composerImpl.N(), compoundKey2)) {
                            Lf.v(compoundKey2, composerImpl, compoundKey2, setCompoundKey);
                        }
                        GQ1.C(materialized2, composerImpl, setModifier);
                        String stringResource2 = QP1.L(R.string.gestionenotificheinps_dettaglio_messaggio, composerImpl);
                        long textColor = jI.f;
                        composerImpl.X(-471323331);
                        TextColors typography = (TextColors) composerImpl.k(AppTypography.local);
                        composerImpl.q(false);
                        // The header title draws the gestionenotificheinps_dettaglio_messaggio
                        // string in colour jI.f with the headlineSmMiddle style.
                        fR1.c(stringResource2, null, textColor, null, null, 0, 0, typography.headlineSmMiddle, composerImpl, 384, 122);
                        composerImpl.q(true);
                        Dv1 cardModifier = androidx.compose.foundation.layout.a.k(androidx.compose.foundation.layout.c.e(companion, 1.0F),
                                12);
                        long cardColor = TX.p(R.color.coloreCards, composerImpl);
                        // The card body is a NotificaCardContent built with the activity and
                        // wrapped by RX2.N under key 141785640. The card colour comes from the
                        // coloreCards resource and the shape is I72.a(8).
                        q33.a(cardModifier, I72.a(8), cardColor, null, 4, RX2.N(141785640, new NotificaCardContent(mostraNotificheInpsActivity), composerImpl),
                                composerImpl, 1769478, 24);
                        // q(true) matches the column's b0 and q(false) matches X(1905448094),
                        // closing the branch in the reverse order of opening.
                        composerImpl.q(true);
                        composerImpl.q(false);
                    }
                    return unit;
                }
            case 4:
                {
                    Ob1 stickyHeader = (Ob1) first;
                    OP composer = (OP) second;
                    int changed = ((Number) third).intValue();
                    Intrinsics.checkNotNullParameter(stickyHeader, "$this$stickyHeader");
                    // Skipping is possible only when changed & 0x11 is exactly 16. For example, 16
                    // may skip if C() is true, while 0 or 17 always draws the header.
                    if ((changed & 0x11) == 16) {
                        VP composerImpl = (VP) composer;
                        if (composerImpl.C()) {
                            composerImpl.R();
                            return unit;
                        }
                    }
                    // String.valueOf receives a Character, so the Object overload is chosen, and a
                    // null captured value produces the text null.
                    GQ1.a(String.valueOf((Character) captured), composer, 0);
                    return unit;
                }
            default:
                {
                    If scope = (If) first;
                    OP composer = (OP) second;
                    ((Number) third).intValue();
                    Intrinsics.checkNotNullParameter(scope, "$this$AnimatedVisibility");
                    Dv1 fillWidth = androidx.compose.foundation.layout.c.e(companion, 1.0F);
                    R72 rowPolicy = Q72.b(kj.a, JD0.w, composer, 0);
                    VP composerImpl = (VP) composer;
                    int compoundKey = composerImpl.P;
                    dP1 localMap = composerImpl.m();
                    Dv1 materialized = RV1.S(composer, fillWidth);
                    LP.b.getClass();
                    CD0 factory = KP.b;
                    composerImpl.b0();
                    if (composerImpl.O) {
                        composerImpl.l(factory);
                    } else {
                        composerImpl.k0();
                    }
                    GQ1.C(rowPolicy, composer, KP.g);
                    GQ1.C(localMap, composer, KP.f);
                    xO setCompoundKey = KP.j;
                    if (composerImpl.O || !Intrinsics.areEqual(composerImpl.N(), compoundKey)) {
                        Lf.v(compoundKey, composerImpl, compoundKey, setCompoundKey);
                    }
                    GQ1.C(materialized, composer, KP.d);
                    List<Richiesta> listaRichieste = ((AttachmentRepository) captured).getState().getListaRichieste();
                    // The count goes through String.valueOf with a boxed Integer, so the Object
                    // overload is used. For example, 3 requests give 3, and a null list gives the
                    // text null.
                    String formattedString = QP1.M(R.string.webcrm_x_risultati,
                            new Object[]{String.valueOf(listaRichieste != null ? Integer.valueOf(listaRichieste.size())
                            : null)}, composer);
                    VP composerImpl1 = (VP) composer;
                    composerImpl1.X(-471323331);
                    TextColors typography = (TextColors) composerImpl1.k(AppTypography.local);
                    composerImpl1.q(false);
                    fR1.c(formattedString, null, 0L, null, null, 0, 0, typography.labelMdHeavy, composer, 0, 126);
                    composerImpl.q(true);
                    return unit;
                }
        }
    }
}
