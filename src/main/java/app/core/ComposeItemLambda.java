/*
 * Renders one lazy-list row per call, choosing the layout by kind: kind 0 draws a Servizio row and
 * a divider, kinds 1 and 2 draw an Allegato inside a full-width surface, and any other kind draws
 * a Notifica card. The item is read from the shared list at the index passed in, so that index
 * must lie within the list's bounds. The owner and context fields change type with the kind: a
 * two-argument callback and a Context for kinds 0 to 2, a fragment and a ComposeView otherwise.
 * Every branch first merges change flags and may skip the whole row when nothing changed.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import android.content.Context;

import androidx.compose.ui.platform.ComposeView;

import it.inps.mobile.app.model.Servizio;
import it.inps.mobile.app.servizi.activity.R;
import it.inps.mobile.app.servizi.gestionenotificheinps.fragment.ListaNotificheInpsFragment;
import it.inps.mobile.app.servizi.gestionenotificheinps.model.Notifica;
import it.inps.mobile.app.servizi.sportellotelematico.model.Allegato;

import java.util.List;
import java.util.Locale;

public final class ComposeItemLambda extends LambdaBase implements ComposableLambda2 {
    public final int kind;
    /**
     * The list is raw, and its element type is assumed from the kind, so a mismatched list throws
     * ClassCastException only when the row is drawn.
     */
    public final List items;
    public final Object owner;
    public final Object context;

    public ComposeItemLambda(List list, Object obj, Object obj2, int i) {
        // The arity 4 matches the four arguments of invoke: item scope, index, composer and change
        // flags.
        super(4);
        this.kind = i;
        this.items = list;
        this.owner = obj;
        this.context = obj2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        ItemScope itemScope = (ItemScope) obj;
        int iIntValue = ((Number) obj2).intValue();
        Composer composer2 = (Composer) obj3;
        int iIntValue2 = ((Number) obj4).intValue();
        switch (this.kind) {
            case 0: {
                // Change flags: bits 0x6 track the item scope, bits 0x30 the index
                int iChanged = iIntValue2;
                if ((iIntValue2 & 6) == 0) {
                    iChanged |= ((ComposerImpl) composer2).changed(itemScope) ? 4 : 2;
                }
                if ((iIntValue2 & 48) == 0) {
                    iChanged |= ((ComposerImpl) composer2).changedInt(iIntValue) ? 32 : 16;
                }
                ComposerImpl composerImpl3 = (ComposerImpl) composer2;
                // Skipping happens only when the flags mark both scope and index as unchanged (the
                // 2 and 16 results above) and the composer allows skipping; otherwise the row is
                // emitted again.
                if ((iChanged & 147) == 146 && composerImpl3.getSkipping()) {
                    composerImpl3.skipToGroupEnd();
                } else {
                    Servizio servizio = (Servizio) this.items.get(iIntValue);
                    composerImpl3.startReplaceableGroup(353270477);
                    composerImpl3.startReplaceableGroup(288491951);
                    SuspendFunction2 callback = (SuspendFunction2) this.owner;
                    boolean zChanged = composerImpl3.changed(callback);
                    Context context = (Context) this.context;
                    boolean zChanged2 = zChanged | composerImpl3.changedInstance(context);
                    // The dispatcher is remembered across recompositions and rebuilt only when the
                    // callback or context changes, or when nothing is stored yet, so the row keeps
                    // the same click function instance while its inputs hold.
                    Object objRememberedValue = composerImpl3.rememberedValue();
                    if (zChanged2 || objRememberedValue == Sentinels.sentinel) {
                        objRememberedValue = new CallbackDispatcher(0, callback, context);
                        composerImpl3.updateRememberedValue(objRememberedValue);
                    }
                    composerImpl3.endGroup(false);
                    ColorResources.ServizioItem(servizio, (Function1) objRememberedValue, composerImpl3, 0);
                    ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
                    Modifier2 modifierO = androidx.compose.foundation.layout.a.o(modifierCompanion, 8, 0.0f, 8, 0.0f, 10);
                    // A divider follows each service row, laid out with the padding modifier built
                    // just above.
                    AccordionList.Divider(modifierO, 1, BrushValue.DIVIDER, composerImpl3, 438, 0);
                    composerImpl3.endGroup(false);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                int iChanged2 = iIntValue2;
                if ((iIntValue2 & 6) == 0) {
                    iChanged2 |= ((ComposerImpl) composer2).changed(itemScope) ? 4 : 2;
                }
                if ((iIntValue2 & 48) == 0) {
                    iChanged2 |= ((ComposerImpl) composer2).changedInt(iIntValue) ? 32 : 16;
                }
                ComposerImpl composerImpl4 = (ComposerImpl) composer2;
                if ((iChanged2 & 147) == 146 && composerImpl4.getSkipping()) {
                    composerImpl4.skipToGroupEnd();
                } else {
                    Allegato allegato = (Allegato) this.items.get(iIntValue);
                    composerImpl4.startReplaceableGroup(1300739970);
                    // Cases 1 and 2 build the same full-width, square-cornered surface and differ
                    // only in the group key and the kind passed to NotificationBadgeContent.
                    Modifier2 modifierE = androidx.compose.foundation.layout.c.e(ModifierCompanion.INSTANCE, 1.0f);
                    CornerShapes cornerShapesCornerShape = ColorTokens.cornerShapeInt(0);
                    SuspendFunction2 callback = (SuspendFunction2) this.owner;
                    Context context = (Context) this.context;
                    // The surface content is a NotificationBadgeContent holding the context, this
                    // row's attachment and the callback.
                    FlowKt.Surface(modifierE, cornerShapesCornerShape, 0L, null, 10, ComposableLambdas.composableLambda(-1776724840, new NotificationBadgeContent(0, context, allegato, callback), composerImpl4), composerImpl4, 1769478, 28);
                    composerImpl4.endGroup(false);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                int iChanged3 = iIntValue2;
                if ((iIntValue2 & 6) == 0) {
                    iChanged3 |= ((ComposerImpl) composer2).changed(itemScope) ? 4 : 2;
                }
                if ((iIntValue2 & 48) == 0) {
                    iChanged3 |= ((ComposerImpl) composer2).changedInt(iIntValue) ? 32 : 16;
                }
                ComposerImpl composerImpl4 = (ComposerImpl) composer2;
                if ((iChanged3 & 147) == 146 && composerImpl4.getSkipping()) {
                    composerImpl4.skipToGroupEnd();
                } else {
                    Allegato allegato = (Allegato) this.items.get(iIntValue);
                    composerImpl4.startReplaceableGroup(-1774100614);
                    Modifier2 modifierE2 = androidx.compose.foundation.layout.c.e(ModifierCompanion.INSTANCE, 1.0f);
                    CornerShapes cornerShapesCornerShape2 = ColorTokens.cornerShapeInt(0);
                    SuspendFunction2 callback = (SuspendFunction2) this.owner;
                    Context context = (Context) this.context;
                    FlowKt.Surface(modifierE2, cornerShapesCornerShape2, 0L, null, 10, ComposableLambdas.composableLambda(1412279643, new NotificationBadgeContent(1, context, allegato, callback), composerImpl4), composerImpl4, 1769478, 28);
                    composerImpl4.endGroup(false);
                }
                return Unit.INSTANCE;
            }
            default: {
                int iChanged4 = iIntValue2;
                if ((iIntValue2 & 6) == 0) {
                    iChanged4 |= ((ComposerImpl) composer2).changed(itemScope) ? 4 : 2;
                }
                if ((iIntValue2 & 48) == 0) {
                    iChanged4 |= ((ComposerImpl) composer2).changedInt(iIntValue) ? 32 : 16;
                }
                ComposerImpl composerImpl5 = (ComposerImpl) composer2;
                if ((iChanged4 & 147) == 146 && composerImpl5.getSkipping()) {
                    composerImpl5.skipToGroupEnd();
                } else {
                    Notifica notifica = (Notifica) this.items.get(iIntValue);
                    composerImpl5.startReplaceableGroup(1543851429);
                    String idStato;
                    int i;
                    // The notification counts as having no state when idStato is "-1", null or
                    // empty, and i is then 1, otherwise 0; for example idStato "5" gives 0 and
                    // "-1" gives 1.
                    if (!Intrinsics.areEqual(notifica.getIdStato(), "-1") && (idStato = notifica.getIdStato()) != null
                            && idStato.length() != 0) {
                        i = 0;
                    } else {
                        i = 1;
                    }
                    // With no state (i = 1) the row uses Eucalipto, a primaryDarkColor surface,
                    // the TertiaryDark button style and primaryColor; with a state it uses
                    // FALLBACK, an Eucalipto surface, TertiaryLight and Eucalipto again.
                    long fallback = i != 0 ? BrushValue.Eucalipto : BrushValue.FALLBACK;
                    // The color resource lookup runs on only one branch, so it sits in its own
                    // group to keep the composition's group layout the same whichever branch is
                    // taken.
                    composerImpl5.startReplaceableGroup(-920028786);
                    long jColorResource = i != 0 ? ColorResources.colorResource(R.color.primaryDarkColor, composerImpl5) : BrushValue.Eucalipto;
                    composerImpl5.endGroup(false);
                    ButtonStyle2 buttonStyle2 = i != 0 ? ButtonStyle2.TertiaryDark : ButtonStyle2.TertiaryLight;
                    long jTestColor2 = i != 0 ? BrushValue.Eucalipto : BrushValue.FALLBACK;
                    composerImpl5.startReplaceableGroup(-920010102);
                    long jColorResource2 = i != 0 ? ColorResources.colorResource(R.color.primaryColor, composerImpl5) : BrushValue.Eucalipto;
                    composerImpl5.endGroup(false);
                    // The source label is "IO" only when provenienza, lowercased, equals "appio";
                    // for example "AppIO" gives "IO", while "web", null or an empty string give
                    // "Example App".
                    String provenienza = notifica.getProvenienza();
                    String source;
                    if (provenienza != null && provenienza.length() != 0) {
                        String provenienza1 = notifica.getProvenienza();
                        String strToLowerCase;
                        if (provenienza1 != null) {
                            strToLowerCase = provenienza1.toLowerCase(Locale.ROOT);
                            Intrinsics.checkNotNullExpressionValue(strToLowerCase, "toLowerCase(...)");
                        } else {
                            strToLowerCase = null;
                        }
                        source = Intrinsics.areEqual(strToLowerCase, "appio") ? "IO" : "Example App";
                    } else {
                        source = "Example App";
                    }
                    ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
                    // The card modifier is applied through the item scope, tying it to this
                    // lazy-list item.
                    Modifier2 modifierM = androidx.compose.foundation.lazy.a.a(itemScope,
                            androidx.compose.foundation.layout.a.m(androidx.compose.foundation.layout.c.s(androidx.compose.foundation.layout.c.e(modifierCompanion,
                            1.0f)), 10, 0.0f, 2));
                    float f = 4;
                    CornerShapes cornerShapesCornerShape3 = ColorTokens.cornerShape(f);
                    ComposeView composeView = (ComposeView) this.context;
                    ListaNotificheInpsFragment fragment = (ListaNotificheInpsFragment) this.owner;
                    // The card content is a NotificaListItem that receives the notification, its
                    // index, the fragment and the view together with the chosen colors, button
                    // style and source label.
                    FlowKt.Surface(modifierM, cornerShapesCornerShape3, jColorResource, null, f,
                            ComposableLambdas.composableLambda(-1514071972, new NotificaListItem(notifica, fallback, buttonStyle2, fragment, iIntValue, composeView, jTestColor2, source, jColorResource2), composerImpl5), composerImpl5,
                            1769472, 24);
                    // After each card a further node is emitted from a modifier built with the
                    // value 40, outside the surface.
                    UiUtils.ComposeNodeUpdate(composerImpl5, androidx.compose.foundation.layout.c.g(modifierCompanion, 40));
                    composerImpl5.endGroup(false);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
