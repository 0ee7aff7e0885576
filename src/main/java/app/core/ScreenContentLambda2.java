/*
 * Packs several two-argument bodies into one class: the final kind field picks which body invoke
 * runs, and first, second and third hold the values that body needs. The types of those three
 * values depend on the kind. Most bodies take a Composer and an int of change flags. Some pass
 * their captured values to another composable, while others build title, content and button areas
 * inline and keep their click callbacks in composer slots. Kind 10 works out grid cell widths and
 * x positions, kind 12 starts a coroutine, and kind 14 sends a scroll delta and adds the consumed
 * amount to a running total. Every field is set once by a constructor, so an instance always runs
 * the same body.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import android.app.Activity;
import android.content.Context;

import it.inps.mobile.app.model.DescrizioneServizio;
import it.inps.mobile.app.servizi.activity.R;
import it.inps.mobile.app.servizi.infosportellisede.viewmodel.DescrizionePrenotazioneState;
import it.inps.mobile.app.servizi.infosportellisede.viewmodel.DettaglioSedeNonAttivaState;
import it.inps.mobile.app.servizi.lamiapensione.viewmodel.DescrizioneServizioState;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

/**
 * Callers choose a body only through the constructor they use and the kind they pass. Any kind
 * outside 0 to 15, including the 16 set by the first constructor, runs the default body. That body
 * reads a Context from first, a Function1 from second and an ActionCallbackLambda3 from third, so
 * a constructor that stores other types there fails with ClassCastException when invoke runs.
 */
public final class ScreenContentLambda2 extends LambdaBase implements SuspendFunction2 {
    /**
     * Selector for the switch in invoke. 15 routes to composeMeetingContent, 0 to 14 run inline
     * bodies, and every other value falls through to the default branch.
     */
    public final int kind;
    /**
     * Third captured value. Its type follows kind: the join callback for kind 16, the share
     * Function1 for kind 15, the Activity for kind 8, the RowArrangement for kind 10, and the
     * array of format values for kind 13.
     */
    public final Object third;
    /**
     * Second captured value. Examples are the share Function1 for kind 16, the join Function1 for
     * kind 15, the Context for kind 8, the FixedCells column count for kind 10 and the
     * ScrollingLayoutElement for kind 14.
     */
    public final Object second;
    /**
     * First captured value. Examples are the Context for kinds 15 and 16, the ContentPadding for
     * kind 10, the CoroutineScope for kind 12 and the SimpleNode running total for kind 14.
     */
    public final Object first;

    /**
     * Sets up the kind 16 body. onJoin goes into third and onShare into second because the default
     * branch reads them back from those fields. If the two are swapped, each button gets the other
     * button's action, or the casts fail.
     */
    public ScreenContentLambda2(Context context, ActionCallbackLambda3 onJoin, Function1 onShare) {
        // The 2 given to the base class matches the two parameters that invoke takes.
        super(2);
        this.kind = 16;
        this.third = onJoin;
        this.second = onShare;
        this.first = context;
    }

    /**
     * Kind 15 body. It emits a title box with WebMeetingIcon, then a padded column with the
     * description text, then a column with two full-width buttons for joining and sharing. It
     * reads the Context from first, the join Function1 from second and the share Function1 from
     * third, which is where the kind 15 constructor stores them. It returns Unit whether or not
     * the content was skipped.
     */
    private final Object composeMeetingContent(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ComposerImpl composerImpl;
        // The group is skipped only when the low two bits of the flags equal 2 and the composer
        // also reports that it may skip. For example, flags 6 (binary 110) gives 2 and may skip,
        // while flags 7 gives 3 and always recomposes. composerImpl is only assigned inside the
        // condition, after the bit test passes.
        if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            ComposerImpl composer2 = (ComposerImpl) composer;
            // Opens the replaceable group that the last endGroup(false) closes. Every start below
            // is matched by an end before returning, and a mismatch would break the composer's
            // group structure on the next pass.
            composer2.startReplaceableGroup(-729014873);
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            // The title modifier is built from the "boxTitolo" string, the titleBackground colour
            // value, titleShape and 1.0F. Only this body and the default body add the background
            // here; cases 5 to 7 build their title box without it.
            Modifier2 fillMaxWidth = androidx.compose.foundation.layout.c.e(androidx.compose.foundation.a.b(androidx.compose.ui.layout.a.c(modifierCompanion,
                    "boxTitolo"), AlignmentValues.titleBackground, BackgroundTokens.titleShape), 1.0F);
            HorizontalArrangement horizontalArrangement = Arrangement.center;
            VerticalAlignment verticalAlignment = Alignment.columnAlignment;
            // The title is a column with centred horizontal arrangement. The same
            // verticalAlignment value is reused for the later content and button columns.
            ColumnMeasurePolicy columnMeasurePolicy = BoxLayout.columnMeasurePolicy(horizontalArrangement, verticalAlignment, composer2, 54);
            // The key hash and the current local map are captured before startReusableNode, so
            // they describe the position where the node is about to be emitted.
            int keyHash = composer2.compoundKeyHash;
            CompositionLocalDynamicBridge3 currentCompositionLocalMap = composer2.currentCompositionLocalMap();
            Modifier2 modifierComposed = ComposableFunction0Helper.composed(composer2, fillMaxWidth);
            Function0 constructor = ThemeTokens.constructor;
            // Starts a reusable layout node. On first insertion it is created through the
            // constructor factory; on later passes the existing node is reused and only the
            // properties set below are updated.
            composer2.startReusableNode();
            if (composer2.inserting) {
                composer2.createNode(constructor);
            } else {
                composer2.useNode();
            }
            ComposeSetter composeSetterSetMeasurePolicy = ThemeTokens.setMeasurePolicy;
            // Node properties are written in a fixed order: measure policy, then composition-local
            // map, then key hash, then modifier. The blocks for the content and button nodes below
            // repeat that order.
            ViewFinder.set(columnMeasurePolicy, composer2, composeSetterSetMeasurePolicy);
            ComposeSetter composeSetterSetCompositionLocalMap = ThemeTokens.setCompositionLocalMap;
            ViewFinder.set(currentCompositionLocalMap, composer2, composeSetterSetCompositionLocalMap);
            ComposeSetter composeSetterSetCompositeKeyHash = ThemeTokens.setCompositeKeyHash;
            // The key hash is written only while inserting or when the slot's stored value
            // differs, so a recomposition at the same position skips the write.
            if (composer2.inserting || !Intrinsics.areEqual(composer2.rememberedValue(), keyHash)) {
                StringUtils.setInt(keyHash, composer2, keyHash, composeSetterSetCompositeKeyHash);
            }
            ComposeSetter composeSetterSetModifier = ThemeTokens.setModifier;
            ViewFinder.set(modifierComposed, composer2, composeSetterSetModifier);
            // Emits WebMeetingIcon.INSTANCE as the title content, with true as the first argument.
            SpacerKt.Spacer(true, WebMeetingIcon.INSTANCE, composer2, 54, 0);
            // Here endNodeWithTag takes the place of the explicit endGroup(true) that cases 5 to 7
            // write after the title content. Its result, together with 16, forms the modifier of
            // the content column that carries the "content" string.
            Modifier2 modifierPadding = androidx.compose.foundation.layout.a.k(StringUtils.endNodeWithTag(composer2, true, modifierCompanion, "content", 1.0F), 16);
            ColumnMeasurePolicy columnMeasurePolicy2 = BoxLayout.columnMeasurePolicy(Arrangement.top, verticalAlignment, composer2, 54);
            int keyHash2 = composer2.compoundKeyHash;
            CompositionLocalDynamicBridge3 currentCompositionLocalMap2 = composer2.currentCompositionLocalMap();
            Modifier2 modifierComposed2 = ComposableFunction0Helper.composed(composer2, modifierPadding);
            composer2.startReusableNode();
            if (composer2.inserting) {
                composer2.createNode(constructor);
            } else {
                composer2.useNode();
            }
            ViewFinder.set(columnMeasurePolicy2, composer2, composeSetterSetMeasurePolicy);
            ViewFinder.set(currentCompositionLocalMap2, composer2, composeSetterSetCompositionLocalMap);
            if (composer2.inserting || !Intrinsics.areEqual(composer2.rememberedValue(), keyHash2)) {
                StringUtils.setInt(keyHash2, composer2, keyHash2, composeSetterSetCompositeKeyHash);
            }
            ViewFinder.set(modifierComposed2, composer2, composeSetterSetModifier);
            // The description text comes from the string resource for an activated web meeting. It
            // is looked up on each pass through the composer.
            String stringResource = AppUiUtils.getStringResource(R.string.infosportellisede_web_meeting_attivato_desc, composer2);
            // The contentColor local is read inside its own small group, and only its primary
            // entry is passed to Text below.
            composer2.startReplaceableGroup(-471323331);
            TextColors colorScheme = (TextColors) composer2.consume(ContentColorLocal.contentColor);
            composer2.endGroup(false);
            ProgressDialogFactory.Text(stringResource, null, 0L, null, null, 0, 0, colorScheme.primary, composer2, 0, 126);
            Modifier2 buttonModifier = androidx.compose.foundation.layout.a.m(StringUtils.endNodeWithTag(composer2, true, modifierCompanion, "button", 1.0F), 35, 0.0F, 2);
            // The buttons column puts 8 between its children. It reuses the measure-policy,
            // local-map, key-hash and modifier setters captured for the title node.
            ColumnMeasurePolicy columnMeasurePolicy3 = BoxLayout.columnMeasurePolicy(Arrangement.spacedBy(8), verticalAlignment, composer2, 54);
            int keyHash3 = composer2.compoundKeyHash;
            CompositionLocalDynamicBridge3 currentCompositionLocalMap3 = composer2.currentCompositionLocalMap();
            Modifier2 modifierComposed3 = ComposableFunction0Helper.composed(composer2, buttonModifier);
            composer2.startReusableNode();
            if (composer2.inserting) {
                composer2.createNode(constructor);
            } else {
                composer2.useNode();
            }
            ViewFinder.set(columnMeasurePolicy3, composer2, composeSetterSetMeasurePolicy);
            ViewFinder.set(currentCompositionLocalMap3, composer2, composeSetterSetCompositionLocalMap);
            if (composer2.inserting || !Intrinsics.areEqual(composer2.rememberedValue(), keyHash3)) {
                StringUtils.setInt(keyHash3, composer2, keyHash3, composeSetterSetCompositeKeyHash);
            }
            ViewFinder.set(modifierComposed3, composer2, composeSetterSetModifier);
            SirioButtonSize sirioButtonSize = SirioButtonSize.Medium;
            SirioButtonStyle sirioButtonStyle = SirioButtonStyle.Primary;
            Modifier2 modifierFillMaxWidth = androidx.compose.foundation.layout.c.e(modifierCompanion, 1.0F);
            String stringResource2 = AppUiUtils.getStringResource(R.string.infosportellisede_web_meeting_partecipa, composer2);
            // The remembered join callback is rebuilt when onJoin or the Context changes, or on
            // the first pass when the slot still holds EMPTY. Otherwise the same instance comes
            // back, so the button receives a stable callback.
            composer2.startReplaceableGroup(-780918561);
            Function1 onJoin = (Function1) this.second;
            boolean joinChanged = composer2.changed(onJoin);
            Context context = (Context) this.first;
            // The join check and the context check are combined with | rather than ||, so both
            // checks always run, and each one reads its own slot even when the first already
            // reports a change.
            boolean zChanged = joinChanged | composer2.changedInstance(context);
            Object objRememberedValue = composer2.rememberedValue();
            SentinelValue empty = ComposerSentinel.EMPTY;
            if (zChanged || objRememberedValue == empty) {
                // ActionCallbackDelegate receives 3 here and 4 for the share button below, each
                // together with the same Context and its own Function1.
                objRememberedValue = new ActionCallbackDelegate(3, context, onJoin);
                composer2.updateRememberedValue(objRememberedValue);
            }
            ActionCallbackLambda3 actionCallbackLambda3 = (ActionCallbackLambda3) objRememberedValue;
            composer2.endGroup(false);
            // The join button is Medium and Primary and uses the fill-width modifier built just
            // above. Its label comes from the partecipa resource.
            SirioButtonDefaults.StyledButton(sirioButtonSize, sirioButtonStyle, modifierFillMaxWidth, stringResource2, null, false, null, actionCallbackLambda3, composer2, 438, 240);
            Modifier2 modifierFillMaxWidth2 = androidx.compose.foundation.layout.c.e(modifierCompanion, 1.0F);
            String stringResource3 = AppUiUtils.getStringResource(R.string.infosportellisede_web_meeting_condividi, composer2);
            composer2.startReplaceableGroup(-780904033);
            Function1 onShare = (Function1) this.third;
            // The share callback follows the same rule as the join callback: a change in onShare
            // or in the Context replaces the stored instance.
            boolean zChanged2 = composer2.changed(onShare) | composer2.changedInstance(context);
            Object objRememberedValue2 = composer2.rememberedValue();
            if (zChanged2 || objRememberedValue2 == empty) {
                objRememberedValue2 = new ActionCallbackDelegate(4, context, onShare);
                composer2.updateRememberedValue(objRememberedValue2);
            }
            ActionCallbackLambda3 actionCallbackLambda32 = (ActionCallbackLambda3) objRememberedValue2;
            composer2.endGroup(false);
            SirioButtonDefaults.StyledButton(sirioButtonSize, sirioButtonStyle, modifierFillMaxWidth2, stringResource3, null, false, null, actionCallbackLambda32, composer2, 438, 240);
            // endGroup(true) closes the node that holds the buttons, and endGroup(false) closes
            // the group opened at the start of the method.
            composer2.endGroup(true);
            composer2.endGroup(false);
        }
        // Unit is returned both on the skipped path and after emitting, so callers never look at a
        // result.
        return Unit.INSTANCE;
    }

    // Runs the body selected by kind.
    @Override // app.core.SuspendFunction2
    public final Object invoke(Object obj, Object obj2) {
        // Shared values are hoisted before the switch so every branch can use them. obj and obj2
        // are cast separately in each branch: a Composer and a Number for the composable kinds, a
        // DensityProvider and Constraints for kind 10, and two Numbers for kinds 12 and 14. Every
        // branch returns unit except kind 10, which returns a GridSlots.
        ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
        SentinelValue empty = ComposerSentinel.EMPTY;
        Unit unit = Unit.INSTANCE;
        Object firstArg = this.first;
        Object secondArg = this.second;
        Object thirdArg = this.third;
        // Kinds 0 to 14 run inline, 15 delegates to composeMeetingContent, and any other kind runs
        // the default branch.
        switch (this.kind) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    ((Number) obj2).intValue();
                    // The incoming change flags in obj2 are read but their value is discarded. The
                    // flags passed on are always interleaveBits(1), whatever obj2 held. Cases 2,
                    // 3, 4, 9 and 11 follow the same pattern with their own constants.
                    int flags = AppSupportUtils.interleaveBits(1);
                    // Passes the three captured values to observeSelectionChanges in stored order:
                    // an EventPayload, a Function1 and an ActionCallbackLambda3.
                    ColorKt.observeSelectionChanges((EventPayload) firstArg, (Function1) secondArg, (ActionCallbackLambda3) thirdArg, composer, flags);
                    return unit;
                }
            case 1:
                {
                    Composer composer = (Composer) obj;
                    // Case 1 checks for skipping before delegating, unlike case 3, which calls the
                    // same render method without that check.
                    if ((((Number) obj2).intValue() & 3) == 2) {
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        if (composerImpl.getSkipping()) {
                            composerImpl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    FocusableView focusableView = (FocusableView) firstArg;
                    ComposableSlot content = (ComposableSlot) thirdArg;
                    // Case 1 passes a FocusableView and a fixed flags value of 0. Case 3 passes a
                    // ContentArea and interleaveBits(1) to a render method of the same name.
                    CompositionLocalError.render(focusableView, (ItemSpec) secondArg, content, composer, 0);
                    return unit;
                }
            case 2:
                {
                    Composer composer = (Composer) obj;
                    ((Number) obj2).intValue();
                    int flags = AppSupportUtils.interleaveBits(391);
                    ComposableSlot content = (ComposableSlot) thirdArg;
                    // The first and third values are both ComposableSlot, and second is a
                    // Modifier2; AnimatedBox receives them in that order.
                    AnimatedBoxKt.AnimatedBox((ComposableSlot) firstArg, (Modifier2) secondArg, content, composer, flags);
                    return unit;
                }
            case 3:
                {
                    Composer composer = (Composer) obj;
                    ((Number) obj2).intValue();
                    int flags = AppSupportUtils.interleaveBits(1);
                    CompositionLocalError.render((ContentArea) firstArg, (ItemSpec) secondArg, (ComposableSlot) thirdArg, composer, flags);
                    return unit;
                }
            case 4:
                {
                    Composer composer = (Composer) obj;
                    ((Number) obj2).intValue();
                    int flags = AppSupportUtils.interleaveBits(385);
                    Position position = (Position) secondArg;
                    ComposableSlot content = (ComposableSlot) thirdArg;
                    // The modifier, position and content are passed to DateFormatter.surface with
                    // flags derived from 385. Case 11 derives its flags from the same constant.
                    DateFormatter.surface((Modifier2) firstArg, position, content, composer, flags);
                    return unit;
                }
            case 5:
                {
                    Composer composer = (Composer) obj;
                    // Case 5 skips with the same bit rule. The MutableState write just below runs
                    // only when the group is not skipped.
                    if ((((Number) obj2).intValue() & 3) == 2) {
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        if (composerImpl.getSkipping()) {
                            composerImpl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    ((MutableState) firstArg).setValue(unit);
                    // Reached after Unit has been written into the MutableState held in first.
                    // That happens on every pass through this case that is not skipped.
                    ComposerImpl composer2 = (ComposerImpl) composer;
                    composer2.startReplaceableGroup(853968317);
                    // The title box here gets the "boxTitolo" string and 1.0F but no background
                    // colour or shape, unlike kind 15 and the default body.
                    Modifier2 fillMaxWidth = androidx.compose.foundation.layout.c.e(androidx.compose.ui.layout.a.c(modifierCompanion, "boxTitolo"),
                            1.0F);
                    BoxAlignment boxAlignment = Alignment.boxAlignment;
                    // Title, loading and button areas in this case all use box measure policies
                    // with boxAlignment and false. Only the content area is a column.
                    MeasurePolicy2 measurePolicy = BoxKt.boxMeasurePolicy(boxAlignment, false);
                    int keyHash = composer2.compoundKeyHash;
                    CompositionLocalDynamicBridge3 currentCompositionLocalMap = composer2.currentCompositionLocalMap();
                    Modifier2 modifierComposed = ComposableFunction0Helper.composed(composer2, fillMaxWidth);
                    Function0 constructor = ThemeTokens.constructor;
                    composer2.startReusableNode();
                    if (composer2.inserting) {
                        composer2.createNode(constructor);
                    } else {
                        composer2.useNode();
                    }
                    ComposeSetter composeSetterSetMeasurePolicy = ThemeTokens.setMeasurePolicy;
                    ViewFinder.set(measurePolicy, composer2, composeSetterSetMeasurePolicy);
                    ComposeSetter composeSetterSetCompositionLocalMap = ThemeTokens.setCompositionLocalMap;
                    ViewFinder.set(currentCompositionLocalMap, composer2, composeSetterSetCompositionLocalMap);
                    ComposeSetter composeSetterSetCompositeKeyHash = ThemeTokens.setCompositeKeyHash;
                    if (composer2.inserting || !Intrinsics.areEqual(composer2.rememberedValue(), keyHash)) {
                        StringUtils.setInt(keyHash, composer2, keyHash, composeSetterSetCompositeKeyHash);
                    }
                    ComposeSetter composeSetterSetModifier = ThemeTokens.setModifier;
                    ViewFinder.set(modifierComposed, composer2, composeSetterSetModifier);
                    // After PlaceholderIcon is drawn, endGroup(true) closes the title node, so the
                    // content column opens as a sibling and not as a child.
                    SpacerKt.Spacer(true, PlaceholderIcon.INSTANCE, composer2, 54, 0);
                    composer2.endGroup(true);
                    // The content column modifier combines the "content" string, a padding value
                    // remembered through PaddingKt.rememberPadding, and 16.
                    Modifier2 modifierPadding = androidx.compose.foundation.layout.a.m(PaddingKt.padding(androidx.compose.ui.layout.a.c(modifierCompanion, "content"),
                            PaddingKt.rememberPadding(composer2)), 16, 0.0F, 2);
                    VerticalAlignment verticalAlignment = Alignment.columnAlignment;
                    ColumnMeasurePolicy columnMeasurePolicy = BoxLayout.columnMeasurePolicy(Arrangement.top, verticalAlignment, composer2, 48);
                    int keyHash2 = composer2.compoundKeyHash;
                    CompositionLocalDynamicBridge3 currentCompositionLocalMap2 = composer2.currentCompositionLocalMap();
                    Modifier2 modifierComposed2 = ComposableFunction0Helper.composed(composer2, modifierPadding);
                    composer2.startReusableNode();
                    if (composer2.inserting) {
                        composer2.createNode(constructor);
                    } else {
                        composer2.useNode();
                    }
                    ViewFinder.set(columnMeasurePolicy, composer2, composeSetterSetMeasurePolicy);
                    ViewFinder.set(currentCompositionLocalMap2, composer2, composeSetterSetCompositionLocalMap);
                    if (composer2.inserting || !Intrinsics.areEqual(composer2.rememberedValue(), keyHash2)) {
                        StringUtils.setInt(keyHash2, composer2, keyHash2, composeSetterSetCompositeKeyHash);
                    }
                    ViewFinder.set(modifierComposed2, composer2, composeSetterSetModifier);
                    // The state decides which of two replaceable groups runs. Because the loading
                    // and loaded branches have different group keys, switching between them
                    // replaces the subtree instead of reusing its nodes.
                    DescrizionePrenotazioneState descrizionePrenotazioneState = (DescrizionePrenotazioneState) secondArg;
                    if (descrizionePrenotazioneState.getLoading()) {
                        composer2.startReplaceableGroup(-986427338);
                        // While loading, a full-width box node holds only the loading indicator,
                        // which is labelled with the caricamento string.
                        Modifier2 loadingModifier = androidx.compose.foundation.layout.c.e(modifierCompanion, 1.0F);
                        MeasurePolicy2 measurePolicy2 = BoxKt.boxMeasurePolicy(boxAlignment, false);
                        int keyHash3 = composer2.compoundKeyHash;
                        CompositionLocalDynamicBridge3 currentCompositionLocalMap3 = composer2.currentCompositionLocalMap();
                        Modifier2 modifierComposed3 = ComposableFunction0Helper.composed(composer2, loadingModifier);
                        composer2.startReusableNode();
                        if (composer2.inserting) {
                            composer2.createNode(constructor);
                        } else {
                            composer2.useNode();
                        }
                        ViewFinder.set(measurePolicy2, composer2, composeSetterSetMeasurePolicy);
                        ViewFinder.set(currentCompositionLocalMap3, composer2, composeSetterSetCompositionLocalMap);
                        if (composer2.inserting || !Intrinsics.areEqual(composer2.rememberedValue(), keyHash3)) {
                            StringUtils.setInt(keyHash3, composer2, keyHash3, composeSetterSetCompositeKeyHash);
                        }
                        ViewFinder.set(modifierComposed3, composer2, composeSetterSetModifier);
                        AttributeReader.LoadingIndicator(AppUiUtils.getStringResource(R.string.caricamento, composer2), composer2, 0);
                        // This pair closes the loading box node and then the loading group, in
                        // that order.
                        composer2.endGroup(true);
                        composer2.endGroup(false);
                    } else {
                        composer2.startReplaceableGroup(-986046565);
                        Modifier2 textModifier = androidx.compose.foundation.layout.c.e(modifierCompanion, 1.0F);
                        // getDescrizioneServizio may return null. In that case null is passed to
                        // getStringOrNd, exactly as when the service exists but its description is
                        // null.
                        DescrizioneServizio descrizioneServizio = descrizionePrenotazioneState.getDescrizioneServizio();
                        String descrizione = SignatureUtilsKt.getStringOrNd(null,
                                descrizioneServizio != null ? descrizioneServizio.getDescrizione() : null);
                        composer2.startReplaceableGroup(-471323331);
                        TextColors colorScheme = (TextColors) composer2.consume(ContentColorLocal.contentColor);
                        composer2.endGroup(false);
                        // The loaded text uses textModifier and the primary content colour. Its
                        // flags differ from those of the description text in kind 15, which passes
                        // no modifier.
                        ProgressDialogFactory.Text(descrizione, textModifier, 0L, null, null, 0, 0, colorScheme.primary, composer2, 48, 124);
                        composer2.endGroup(false);
                    }
                    // Like kind 15, this case builds the button box modifier through
                    // endNodeWithTag with the "button" string after the content node.
                    Modifier2 buttonModifier = StringUtils.endNodeWithTag(composer2, true, modifierCompanion, "button", 1.0F);
                    MeasurePolicy2 measurePolicy3 = BoxKt.boxMeasurePolicy(boxAlignment, false);
                    int keyHash4 = composer2.compoundKeyHash;
                    CompositionLocalDynamicBridge3 currentCompositionLocalMap4 = composer2.currentCompositionLocalMap();
                    Modifier2 modifierComposed4 = ComposableFunction0Helper.composed(composer2, buttonModifier);
                    composer2.startReusableNode();
                    if (composer2.inserting) {
                        composer2.createNode(constructor);
                    } else {
                        composer2.useNode();
                    }
                    ViewFinder.set(measurePolicy3, composer2, composeSetterSetMeasurePolicy);
                    ViewFinder.set(currentCompositionLocalMap4, composer2, composeSetterSetCompositionLocalMap);
                    if (composer2.inserting || !Intrinsics.areEqual(composer2.rememberedValue(), keyHash4)) {
                        StringUtils.setInt(keyHash4, composer2, keyHash4, composeSetterSetCompositeKeyHash);
                    }
                    ViewFinder.set(modifierComposed4, composer2, composeSetterSetModifier);
                    String stringResource = AppUiUtils.getStringResource(R.string.InfoSportelliSede_avanti_sportelli_sede, composer2);
                    SirioButtonSize sirioButtonSize = SirioButtonSize.Medium;
                    SirioButtonStyle sirioButtonStyle = SirioButtonStyle.Primary;
                    // The button receives !getLoading() in the sixth argument, where the other
                    // StyledButton calls in this class pass false. So this one value changes
                    // between true and false as loading flips.
                    boolean z = !descrizionePrenotazioneState.getLoading();
                    composer2.startReplaceableGroup(799510241);
                    // The next-step callback is rebuilt when the state instance or onNext changes,
                    // or when the slot is still EMPTY. A new state object therefore always gives a
                    // new AccessibilityButtonRow, even if its fields are equal.
                    boolean stateChanged = composer2.changedInstance(descrizionePrenotazioneState);
                    ActionCallbackLambda3 onNext = (ActionCallbackLambda3) thirdArg;
                    boolean zChanged = stateChanged | composer2.changed(onNext);
                    Object objRememberedValue = composer2.rememberedValue();
                    if (zChanged || objRememberedValue == empty) {
                        objRememberedValue = new AccessibilityButtonRow(2, descrizionePrenotazioneState, onNext);
                        composer2.updateRememberedValue(objRememberedValue);
                    }
                    ActionCallbackLambda3 actionCallbackLambda3 = (ActionCallbackLambda3) objRememberedValue;
                    composer2.endGroup(false);
                    // The trailing flags are 54 and 212, not the 54 and 244 used by cases 6 to 8.
                    // Both numbers go to StyledButton unchanged.
                    SirioButtonDefaults.StyledButton(sirioButtonSize, sirioButtonStyle, null, stringResource, null, z, null, actionCallbackLambda3, composer2, 54, 212);
                    // Closes the button node, then the group opened for case 5.
                    composer2.endGroup(true);
                    composer2.endGroup(false);
                    return unit;
                }
            case 6:
                {
                    Composer composer = (Composer) obj;
                    // Case 6 follows case 5 step for step, but reads a DescrizioneServizioState
                    // and uses the StatusIcon title content.
                    if ((((Number) obj2).intValue() & 3) == 2) {
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        if (composerImpl.getSkipping()) {
                            composerImpl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    ((MutableState) firstArg).setValue(unit);
                    // As in case 5, reaching this point means the MutableState in first has just
                    // received Unit.
                    ComposerImpl composer2 = (ComposerImpl) composer;
                    composer2.startReplaceableGroup(-238466190);
                    Modifier2 fillMaxWidth = androidx.compose.foundation.layout.c.e(androidx.compose.ui.layout.a.c(modifierCompanion, "boxTitolo"),
                            1.0F);
                    BoxAlignment boxAlignment = Alignment.boxAlignment;
                    MeasurePolicy2 measurePolicy = BoxKt.boxMeasurePolicy(boxAlignment, false);
                    int keyHash = composer2.compoundKeyHash;
                    CompositionLocalDynamicBridge3 currentCompositionLocalMap = composer2.currentCompositionLocalMap();
                    Modifier2 modifierComposed = ComposableFunction0Helper.composed(composer2, fillMaxWidth);
                    Function0 constructor = ThemeTokens.constructor;
                    composer2.startReusableNode();
                    if (composer2.inserting) {
                        composer2.createNode(constructor);
                    } else {
                        composer2.useNode();
                    }
                    ComposeSetter composeSetterSetMeasurePolicy = ThemeTokens.setMeasurePolicy;
                    ViewFinder.set(measurePolicy, composer2, composeSetterSetMeasurePolicy);
                    ComposeSetter composeSetterSetCompositionLocalMap = ThemeTokens.setCompositionLocalMap;
                    ViewFinder.set(currentCompositionLocalMap, composer2, composeSetterSetCompositionLocalMap);
                    ComposeSetter composeSetterSetCompositeKeyHash = ThemeTokens.setCompositeKeyHash;
                    if (composer2.inserting || !Intrinsics.areEqual(composer2.rememberedValue(), keyHash)) {
                        StringUtils.setInt(keyHash, composer2, keyHash, composeSetterSetCompositeKeyHash);
                    }
                    ComposeSetter composeSetterSetModifier = ThemeTokens.setModifier;
                    ViewFinder.set(modifierComposed, composer2, composeSetterSetModifier);
                    SpacerKt.Spacer(true, StatusIcon.INSTANCE, composer2, 54, 0);
                    composer2.endGroup(true);
                    Modifier2 modifierPadding = androidx.compose.foundation.layout.a.m(PaddingKt.padding(androidx.compose.ui.layout.a.c(modifierCompanion, "content"),
                            PaddingKt.rememberPadding(composer2)), 16, 0.0F, 2);
                    VerticalAlignment verticalAlignment = Alignment.columnAlignment;
                    ColumnMeasurePolicy columnMeasurePolicy = BoxLayout.columnMeasurePolicy(Arrangement.top, verticalAlignment, composer2, 48);
                    int keyHash2 = composer2.compoundKeyHash;
                    CompositionLocalDynamicBridge3 currentCompositionLocalMap2 = composer2.currentCompositionLocalMap();
                    Modifier2 modifierComposed2 = ComposableFunction0Helper.composed(composer2, modifierPadding);
                    composer2.startReusableNode();
                    if (composer2.inserting) {
                        composer2.createNode(constructor);
                    } else {
                        composer2.useNode();
                    }
                    ViewFinder.set(columnMeasurePolicy, composer2, composeSetterSetMeasurePolicy);
                    ViewFinder.set(currentCompositionLocalMap2, composer2, composeSetterSetCompositionLocalMap);
                    if (composer2.inserting || !Intrinsics.areEqual(composer2.rememberedValue(), keyHash2)) {
                        StringUtils.setInt(keyHash2, composer2, keyHash2, composeSetterSetCompositeKeyHash);
                    }
                    ViewFinder.set(modifierComposed2, composer2, composeSetterSetModifier);
                    DescrizioneServizioState descrizioneServizioState = (DescrizioneServizioState) secondArg;
                    // getLoadingHomepage, not a general loading flag, chooses between the loading
                    // indicator and the description text.
                    if (descrizioneServizioState.getLoadingHomepage()) {
                        composer2.startReplaceableGroup(-813393959);
                        Modifier2 loadingModifier = androidx.compose.foundation.layout.c.e(modifierCompanion, 1.0F);
                        MeasurePolicy2 measurePolicy2 = BoxKt.boxMeasurePolicy(boxAlignment, false);
                        int keyHash3 = composer2.compoundKeyHash;
                        CompositionLocalDynamicBridge3 currentCompositionLocalMap3 = composer2.currentCompositionLocalMap();
                        Modifier2 modifierComposed3 = ComposableFunction0Helper.composed(composer2, loadingModifier);
                        composer2.startReusableNode();
                        if (composer2.inserting) {
                            composer2.createNode(constructor);
                        } else {
                            composer2.useNode();
                        }
                        ViewFinder.set(measurePolicy2, composer2, composeSetterSetMeasurePolicy);
                        ViewFinder.set(currentCompositionLocalMap3, composer2, composeSetterSetCompositionLocalMap);
                        if (composer2.inserting || !Intrinsics.areEqual(composer2.rememberedValue(), keyHash3)) {
                            StringUtils.setInt(keyHash3, composer2, keyHash3, composeSetterSetCompositeKeyHash);
                        }
                        ViewFinder.set(modifierComposed3, composer2, composeSetterSetModifier);
                        AttributeReader.LoadingIndicator(AppUiUtils.getStringResource(R.string.caricamento, composer2), composer2, 0);
                        composer2.endGroup(true);
                        composer2.endGroup(false);
                    } else {
                        composer2.startReplaceableGroup(-813041458);
                        Modifier2 textModifier = androidx.compose.foundation.layout.c.e(modifierCompanion, 1.0F);
                        // getTestoDescrizione is passed directly to getStringOrNd together with
                        // null, so a null text is handled by that helper.
                        String testoDescrizione = SignatureUtilsKt.getStringOrNd(null, descrizioneServizioState.getTestoDescrizione());
                        composer2.startReplaceableGroup(-471323331);
                        TextColors colorScheme = (TextColors) composer2.consume(ContentColorLocal.contentColor);
                        composer2.endGroup(false);
                        ProgressDialogFactory.Text(testoDescrizione, textModifier, 0L, null, null, 0, 0, colorScheme.primary, composer2, 48, 124);
                        composer2.endGroup(false);
                    }
                    Modifier2 buttonModifier = StringUtils.endNodeWithTag(composer2, true, modifierCompanion, "button", 1.0F);
                    MeasurePolicy2 measurePolicy3 = BoxKt.boxMeasurePolicy(boxAlignment, false);
                    int keyHash4 = composer2.compoundKeyHash;
                    CompositionLocalDynamicBridge3 currentCompositionLocalMap4 = composer2.currentCompositionLocalMap();
                    Modifier2 modifierComposed4 = ComposableFunction0Helper.composed(composer2, buttonModifier);
                    composer2.startReusableNode();
                    if (composer2.inserting) {
                        composer2.createNode(constructor);
                    } else {
                        composer2.useNode();
                    }
                    ViewFinder.set(measurePolicy3, composer2, composeSetterSetMeasurePolicy);
                    ViewFinder.set(currentCompositionLocalMap4, composer2, composeSetterSetCompositionLocalMap);
                    if (composer2.inserting || !Intrinsics.areEqual(composer2.rememberedValue(), keyHash4)) {
                        StringUtils.setInt(keyHash4, composer2, keyHash4, composeSetterSetCompositeKeyHash);
                    }
                    ViewFinder.set(modifierComposed4, composer2, composeSetterSetModifier);
                    SirioButtonSize sirioButtonSize = SirioButtonSize.Medium;
                    SirioButtonStyle sirioButtonStyle = SirioButtonStyle.Primary;
                    String stringResource = AppUiUtils.getStringResource(R.string.avanti, composer2);
                    composer2.startReplaceableGroup(-164746083);
                    // Only a different state instance or an empty slot rebuilds this callback. A
                    // new MutableState in third alone keeps the previously stored
                    // AccessibilityButtonRow, because third is cast only inside the rebuild
                    // branch.
                    boolean zChanged = composer2.changedInstance(descrizioneServizioState);
                    Object objRememberedValue = composer2.rememberedValue();
                    if (zChanged || objRememberedValue == empty) {
                        MutableState mutableState = (MutableState) thirdArg;
                        objRememberedValue = new AccessibilityButtonRow(4, descrizioneServizioState, mutableState);
                        composer2.updateRememberedValue(objRememberedValue);
                    }
                    ActionCallbackLambda3 actionCallbackLambda3 = (ActionCallbackLambda3) objRememberedValue;
                    composer2.endGroup(false);
                    // The button label comes from the avanti string. Unlike case 5, the sixth
                    // argument is a fixed false.
                    SirioButtonDefaults.StyledButton(sirioButtonSize, sirioButtonStyle, null, stringResource, null, false, null, actionCallbackLambda3, composer2, 54, 244);
                    composer2.endGroup(true);
                    composer2.endGroup(false);
                    return unit;
                }
            case 7:
                {
                    Composer composer = (Composer) obj;
                    // Case 7 has no MutableState write. Its first value is the
                    // DettaglioSedeNonAttivaState that both the surface content and
                    // ColorResources.render read.
                    if ((((Number) obj2).intValue() & 3) == 2) {
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        if (composerImpl.getSkipping()) {
                            composerImpl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    ComposerImpl composer2 = (ComposerImpl) composer;
                    composer2.startReplaceableGroup(-208352830);
                    Modifier2 fillMaxWidth = androidx.compose.foundation.layout.c.e(androidx.compose.ui.layout.a.c(modifierCompanion, "boxTitolo"),
                            1.0F);
                    BoxAlignment boxAlignment = Alignment.boxAlignment;
                    MeasurePolicy2 measurePolicy = BoxKt.boxMeasurePolicy(boxAlignment, false);
                    int keyHash = composer2.compoundKeyHash;
                    CompositionLocalDynamicBridge3 currentCompositionLocalMap = composer2.currentCompositionLocalMap();
                    Modifier2 modifierComposed = ComposableFunction0Helper.composed(composer2, fillMaxWidth);
                    Function0 constructor = ThemeTokens.constructor;
                    composer2.startReusableNode();
                    if (composer2.inserting) {
                        composer2.createNode(constructor);
                    } else {
                        composer2.useNode();
                    }
                    ComposeSetter composeSetterSetMeasurePolicy = ThemeTokens.setMeasurePolicy;
                    ViewFinder.set(measurePolicy, composer2, composeSetterSetMeasurePolicy);
                    ComposeSetter composeSetterSetCompositionLocalMap = ThemeTokens.setCompositionLocalMap;
                    ViewFinder.set(currentCompositionLocalMap, composer2, composeSetterSetCompositionLocalMap);
                    ComposeSetter composeSetterSetCompositeKeyHash = ThemeTokens.setCompositeKeyHash;
                    if (composer2.inserting || !Intrinsics.areEqual(composer2.rememberedValue(), keyHash)) {
                        StringUtils.setInt(keyHash, composer2, keyHash, composeSetterSetCompositeKeyHash);
                    }
                    ComposeSetter composeSetterSetModifier = ThemeTokens.setModifier;
                    ViewFinder.set(modifierComposed, composer2, composeSetterSetModifier);
                    // ArrowIconSlot is the title content, and endGroup(true) closes the title node
                    // before the content column begins.
                    SpacerKt.Spacer(true, ArrowIconSlot.INSTANCE, composer2, 54, 0);
                    composer2.endGroup(true);
                    // This content modifier combines the "content" string with the remembered
                    // padding only, without the extra 16 used in cases 5 and 6.
                    Modifier2 modifierPadding = PaddingKt.padding(androidx.compose.ui.layout.a.c(modifierCompanion, "content"), PaddingKt.rememberPadding(composer2));
                    VerticalAlignment verticalAlignment = Alignment.columnAlignment;
                    ColumnMeasurePolicy columnMeasurePolicy = BoxLayout.columnMeasurePolicy(Arrangement.top, verticalAlignment, composer2, 48);
                    int keyHash2 = composer2.compoundKeyHash;
                    CompositionLocalDynamicBridge3 currentCompositionLocalMap2 = composer2.currentCompositionLocalMap();
                    Modifier2 modifierComposed2 = ComposableFunction0Helper.composed(composer2, modifierPadding);
                    composer2.startReusableNode();
                    if (composer2.inserting) {
                        composer2.createNode(constructor);
                    } else {
                        composer2.useNode();
                    }
                    ViewFinder.set(columnMeasurePolicy, composer2, composeSetterSetMeasurePolicy);
                    ViewFinder.set(currentCompositionLocalMap2, composer2, composeSetterSetCompositionLocalMap);
                    if (composer2.inserting || !Intrinsics.areEqual(composer2.rememberedValue(), keyHash2)) {
                        StringUtils.setInt(keyHash2, composer2, keyHash2, composeSetterSetCompositeKeyHash);
                    }
                    ViewFinder.set(modifierComposed2, composer2, composeSetterSetModifier);
                    Modifier2 surfaceModifier = androidx.compose.foundation.layout.c.e(modifierCompanion, 1.0F);
                    // The surface gets corners of radius 0 and a full-width modifier.
                    RoundedShape shape = RoundedCorners.roundedCorners(0);
                    DettaglioSedeNonAttivaState dettaglioSedeNonAttivaState = (DettaglioSedeNonAttivaState) firstArg;
                    // The surface content is a composable lambda remembered under its own key,
                    // which wraps ScreenContent(3, state). That keeps one lambda instance across
                    // recompositions instead of allocating a new one on each pass.
                    McFrameRateCounterWrapper.Surface(surfaceModifier, shape, 0L, null, 10, ComposableLambdas.rememberComposableLambda(-1304519873, new ScreenContent(3, dettaglioSedeNonAttivaState), composer2), composer2, 1769478, 28);
                    // After the surface, ColorResources.render receives the same state and is
                    // emitted inside the content column.
                    ColorResources.render(dettaglioSedeNonAttivaState, composer2, 0);
                    Modifier2 buttonModifier = StringUtils.endNodeWithTag(composer2, true, modifierCompanion, "button", 1.0F);
                    MeasurePolicy2 measurePolicy2 = BoxKt.boxMeasurePolicy(boxAlignment, false);
                    int keyHash3 = composer2.compoundKeyHash;
                    CompositionLocalDynamicBridge3 currentCompositionLocalMap3 = composer2.currentCompositionLocalMap();
                    Modifier2 modifierComposed3 = ComposableFunction0Helper.composed(composer2, buttonModifier);
                    composer2.startReusableNode();
                    if (composer2.inserting) {
                        composer2.createNode(constructor);
                    } else {
                        composer2.useNode();
                    }
                    ViewFinder.set(measurePolicy2, composer2, composeSetterSetMeasurePolicy);
                    ViewFinder.set(currentCompositionLocalMap3, composer2, composeSetterSetCompositionLocalMap);
                    if (composer2.inserting || !Intrinsics.areEqual(composer2.rememberedValue(), keyHash3)) {
                        StringUtils.setInt(keyHash3, composer2, keyHash3, composeSetterSetCompositeKeyHash);
                    }
                    ViewFinder.set(modifierComposed3, composer2, composeSetterSetModifier);
                    String stringResource = AppUiUtils.getStringResource(R.string.InfoSportelliSede_calcola_percorso_sportelli_sede, composer2);
                    SirioButtonSize sirioButtonSize = SirioButtonSize.Medium;
                    SirioButtonStyle sirioButtonStyle = SirioButtonStyle.Primary;
                    composer2.startReplaceableGroup(195729823);
                    // The route callback is keyed on both the Function1 in second and the Context
                    // in third, and is stored as ActionCallbackDelegate(1, context, onRoute).
                    Function1 onRoute = (Function1) secondArg;
                    boolean routeChanged = composer2.changed(onRoute);
                    Context context = (Context) thirdArg;
                    boolean zChanged = routeChanged | composer2.changedInstance(context);
                    Object objRememberedValue = composer2.rememberedValue();
                    if (zChanged || objRememberedValue == empty) {
                        objRememberedValue = new ActionCallbackDelegate(1, context, onRoute);
                        composer2.updateRememberedValue(objRememberedValue);
                    }
                    ActionCallbackLambda3 actionCallbackLambda3 = (ActionCallbackLambda3) objRememberedValue;
                    composer2.endGroup(false);
                    // Closes out case 7 with a Medium, Primary route button, followed by the node
                    // and group ends below.
                    SirioButtonDefaults.StyledButton(sirioButtonSize, sirioButtonStyle, null, stringResource, null, false, null, actionCallbackLambda3, composer2, 54, 244);
                    composer2.endGroup(true);
                    composer2.endGroup(false);
                    return unit;
                }
            case 8:
                {
                    Composer composer = (Composer) obj;
                    if ((((Number) obj2).intValue() & 3) == 2) {
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        if (composerImpl.getSkipping()) {
                            composerImpl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    ((MutableState) firstArg).setValue(unit);
                    // Case 8 builds a footer screen: a content column holding the logo, five text
                    // lines and a privacy link, followed by a column of two large buttons. It runs
                    // after Unit has been written into first's MutableState.
                    ComposerImpl composer2 = (ComposerImpl) composer;
                    composer2.startReplaceableGroup(-1662282639);
                    ModifierCompanion companion = ModifierCompanion.INSTANCE;
                    // The content group modifier combines 1.0F, the "contentGroup" string and the
                    // remembered padding. The column measure policy uses Arrangement.top.
                    Modifier2 groupModifier = PaddingKt.padding(androidx.compose.ui.layout.a.c(androidx.compose.foundation.layout.c.e(companion, 1.0F),
                            "contentGroup"), PaddingKt.rememberPadding(composer2));
                    VerticalAlignment verticalAlignment = Alignment.columnAlignment;
                    ColumnMeasurePolicy columnMeasurePolicy = BoxLayout.columnMeasurePolicy(Arrangement.top, verticalAlignment, composer2, 48);
                    int keyHash = composer2.compoundKeyHash;
                    CompositionLocalDynamicBridge3 currentCompositionLocalMap = composer2.currentCompositionLocalMap();
                    Modifier2 modifierComposed = ComposableFunction0Helper.composed(composer2, groupModifier);
                    Function0 constructor = ThemeTokens.constructor;
                    composer2.startReusableNode();
                    if (composer2.inserting) {
                        composer2.createNode(constructor);
                    } else {
                        composer2.useNode();
                    }
                    ComposeSetter composeSetterSetMeasurePolicy = ThemeTokens.setMeasurePolicy;
                    ViewFinder.set(columnMeasurePolicy, composer2, composeSetterSetMeasurePolicy);
                    ComposeSetter composeSetterSetCompositionLocalMap = ThemeTokens.setCompositionLocalMap;
                    ViewFinder.set(currentCompositionLocalMap, composer2, composeSetterSetCompositionLocalMap);
                    ComposeSetter composeSetterSetCompositeKeyHash = ThemeTokens.setCompositeKeyHash;
                    if (composer2.inserting || !Intrinsics.areEqual(composer2.rememberedValue(), keyHash)) {
                        StringUtils.setInt(keyHash, composer2, keyHash, composeSetterSetCompositeKeyHash);
                    }
                    ComposeSetter composeSetterSetModifier = ThemeTokens.setModifier;
                    ViewFinder.set(modifierComposed, composer2, composeSetterSetModifier);
                    // The logo modifier starts from the companion with 200, and the click actions
                    // below are added to it.
                    Modifier2 logoModifier = androidx.compose.foundation.layout.c.m(companion, 200);
                    composer2.startReplaceableGroup(411555927);
                    Object rememberedSource = composer2.rememberedValue();
                    // The interaction source is taken from the slot when one is stored; only an
                    // EMPTY slot leads to rememberInteractionSource.
                    InteractionSource interactionSource = (InteractionSource) (rememberedSource == empty ? InteractionSources.rememberInteractionSource(composer2) : rememberedSource);
                    composer2.endGroup(false);
                    composer2.startReplaceableGroup(411560966);
                    Context context = (Context) secondArg;
                    boolean contextChanged = composer2.changedInstance(context);
                    // The logo action is rebuilt whenever the Context instance in second changes,
                    // and also on the first pass.
                    Object logoAction = composer2.rememberedValue();
                    if (contextChanged || logoAction == empty) {
                        logoAction = new LogoClickAction(2);
                        composer2.updateRememberedValue(logoAction);
                    }
                    ActionCallbackLambda3 onLogoClick = (ActionCallbackLambda3) logoAction;
                    // The secondary logo action is filled in at most once: only an EMPTY slot
                    // causes LogoClickAction.DEFAULT to be stored, and later passes read that same
                    // value.
                    Object secondaryLogoAction = GroupHelper.restartGroup(composer2, false, 411558675);
                    if (secondaryLogoAction == empty) {
                        secondaryLogoAction = LogoClickAction.DEFAULT;
                        composer2.updateRememberedValue(secondaryLogoAction);
                    }
                    ActionCallbackLambda3 onLogoSecondaryClick = (ActionCallbackLambda3) secondaryLogoAction;
                    composer2.endGroup(false);
                    // The logo modifier receives both remembered actions and the interaction
                    // source, with 188 as its last argument.
                    Modifier2 clickableLogo = androidx.compose.foundation.a.f(logoModifier, interactionSource, onLogoClick, onLogoSecondaryClick, 188);
                    // Draws the inps_logo_rgb drawable with the clickable logo modifier. The
                    // second argument is passed as null.
                    ImageKt.Image(DateFormatter.painterResource(R.drawable.inps_logo_rgb, composer2, 6), null, clickableLogo, null, null, 0.0F, null, composer2, 48, 120);
                    // One gap value of 10 is reused for every spacer between footer entries, so
                    // all entries are spaced the same.
                    float gap = 10;
                    SpacerLayout.spacer(composer2, androidx.compose.foundation.layout.c.g(companion, gap));
                    String copyright = AppUiUtils.getFormattedStringResource(R.string.copyright, new Object[]{Calendar.getInstance().get(1)}, composer2);
                    TextStyle footerStyle = TextStyles.footer;
                    ProgressDialogFactory.Text(copyright, null, 0L, null, null, 0, 0, footerStyle, composer2, 0, 126);
                    SpacerLayout.spacer(composer2, androidx.compose.foundation.layout.c.g(companion, gap));
                    // The institute name, VAT, legal seat and address lines each receive the same
                    // single year argument. Each line calls Calendar.getInstance separately.
                    ProgressDialogFactory.Text(AppUiUtils.getFormattedStringResource(R.string.nome_istituto, new Object[]{Calendar.getInstance().get(1)}, composer2), null, 0L,
                            null, null, 0, 0, footerStyle, composer2, 0, 126);
                    SpacerLayout.spacer(composer2, androidx.compose.foundation.layout.c.g(companion, gap));
                    ProgressDialogFactory.Text(AppUiUtils.getFormattedStringResource(R.string.piva, new Object[]{Calendar.getInstance().get(1)}, composer2), null, 0L, null, null,
                            0, 0, footerStyle, composer2, 0, 126);
                    SpacerLayout.spacer(composer2, androidx.compose.foundation.layout.c.g(companion, gap));
                    ProgressDialogFactory.Text(AppUiUtils.getFormattedStringResource(R.string.sedelegale, new Object[]{Calendar.getInstance().get(1)}, composer2), null, 0L, null,
                            null, 0, 0, footerStyle, composer2, 0, 126);
                    SpacerLayout.spacer(composer2, androidx.compose.foundation.layout.c.g(companion, gap));
                    ProgressDialogFactory.Text(AppUiUtils.getFormattedStringResource(R.string.sedelegale_indirizzo, new Object[]{Calendar.getInstance().get(1)}, composer2), null,
                            0L, null, null, 0, 0, footerStyle, composer2, 0, 126);
                    SpacerLayout.spacer(composer2, androidx.compose.foundation.layout.c.g(companion, gap));
                    // The privacy action is ContextAction(context, 0) and the tutorial action
                    // below is ContextAction(context, 1). Both are rebuilt only when the Context
                    // instance changes.
                    composer2.startReplaceableGroup(411652456);
                    boolean privacyChanged = composer2.changedInstance(context);
                    Object privacyAction = composer2.rememberedValue();
                    if (privacyChanged || privacyAction == empty) {
                        privacyAction = new ContextAction(context, 0);
                        composer2.updateRememberedValue(privacyAction);
                    }
                    ActionCallbackLambda3 onPrivacyClick = (ActionCallbackLambda3) privacyAction;
                    composer2.endGroup(false);
                    // The privacy box modifier is built from the companion, false, two nulls, the
                    // privacy action and 7.
                    Modifier2 privacyModifier = androidx.compose.foundation.a.e(companion, false, null, null, onPrivacyClick, 7);
                    // The privacy box centres its content through Alignment.centerAlignment.
                    MeasurePolicy2 privacyPolicy = BoxKt.boxMeasurePolicy(Alignment.centerAlignment, false);
                    int keyHash2 = composer2.compoundKeyHash;
                    CompositionLocalDynamicBridge3 currentCompositionLocalMap2 = composer2.currentCompositionLocalMap();
                    Modifier2 modifierComposed2 = ComposableFunction0Helper.composed(composer2, privacyModifier);
                    composer2.startReusableNode();
                    if (composer2.inserting) {
                        composer2.createNode(constructor);
                    } else {
                        composer2.useNode();
                    }
                    ViewFinder.set(privacyPolicy, composer2, composeSetterSetMeasurePolicy);
                    ViewFinder.set(currentCompositionLocalMap2, composer2, composeSetterSetCompositionLocalMap);
                    if (composer2.inserting || !Intrinsics.areEqual(composer2.rememberedValue(), keyHash2)) {
                        StringUtils.setInt(keyHash2, composer2, keyHash2, composeSetterSetCompositeKeyHash);
                    }
                    ViewFinder.set(modifierComposed2, composer2, composeSetterSetModifier);
                    String privacyLabel = AppUiUtils.getStringResource(R.string.info_privacy, composer2);
                    Locale locale = Locale.ROOT;
                    // Uppercasing with Locale.ROOT keeps the result independent of the device
                    // language, avoiding locale-specific mappings such as the Turkish dotted and
                    // dotless i.
                    String privacyText = privacyLabel.toUpperCase(locale);
                    TextStyle linkStyle = TextStyles.footerLink;
                    // The privacy label uses the linkColor value and the footerLink style, while
                    // the other footer lines use the footer style.
                    ProgressDialogFactory.Text(privacyText, null, AlignmentValues.linkColor, null, null, 0, 0, linkStyle, composer2, 0, 122);
                    // The first endGroup(true) closes the privacy box and the second closes the
                    // content column, so the button column is a sibling of the content column.
                    composer2.endGroup(true);
                    composer2.endGroup(true);
                    // The two footer buttons sit in a full-width column marked with "buttonGroup"
                    // and separated by 15.
                    Modifier2 buttonsModifier = androidx.compose.ui.layout.a.c(androidx.compose.foundation.layout.c.e(companion, 1.0F),
                            "buttonGroup");
                    ColumnMeasurePolicy buttonsPolicy = BoxLayout.columnMeasurePolicy(Arrangement.spacedBy(15), verticalAlignment, composer2, 54);
                    int keyHash3 = composer2.compoundKeyHash;
                    CompositionLocalDynamicBridge3 currentCompositionLocalMap3 = composer2.currentCompositionLocalMap();
                    Modifier2 modifierComposed3 = ComposableFunction0Helper.composed(composer2, buttonsModifier);
                    composer2.startReusableNode();
                    if (composer2.inserting) {
                        composer2.createNode(constructor);
                    } else {
                        composer2.useNode();
                    }
                    ViewFinder.set(buttonsPolicy, composer2, composeSetterSetMeasurePolicy);
                    ViewFinder.set(currentCompositionLocalMap3, composer2, composeSetterSetCompositionLocalMap);
                    if (composer2.inserting || !Intrinsics.areEqual(composer2.rememberedValue(), keyHash3)) {
                        StringUtils.setInt(keyHash3, composer2, keyHash3, composeSetterSetCompositeKeyHash);
                    }
                    ViewFinder.set(modifierComposed3, composer2, composeSetterSetModifier);
                    String tutorialText = AppUiUtils.getStringResource(R.string.tutorial, composer2).toUpperCase(locale);
                    // Both footer buttons share the Large size and Primary style, and both labels
                    // are uppercased with Locale.ROOT.
                    SirioButtonSize sirioButtonSize = SirioButtonSize.Large;
                    SirioButtonStyle sirioButtonStyle = SirioButtonStyle.Primary;
                    composer2.startReplaceableGroup(411716820);
                    boolean tutorialChanged = composer2.changedInstance(context);
                    Object tutorialAction = composer2.rememberedValue();
                    if (tutorialChanged || tutorialAction == empty) {
                        tutorialAction = new ContextAction(context, 1);
                        composer2.updateRememberedValue(tutorialAction);
                    }
                    ActionCallbackLambda3 onTutorialClick = (ActionCallbackLambda3) tutorialAction;
                    composer2.endGroup(false);
                    SirioButtonDefaults.StyledButton(sirioButtonSize, sirioButtonStyle, null, tutorialText, null, false, null, onTutorialClick, composer2, 54, 244);
                    String reportText = AppUiUtils.getStringResource(R.string.segnalaunproblema_nome_maiu, composer2).toUpperCase(locale);
                    composer2.startReplaceableGroup(411732850);
                    Activity activity = (Activity) thirdArg;
                    // The report action is keyed on the Activity from third and is stored as
                    // ActivityAction(7, activity), rebuilt only when the Activity instance
                    // changes.
                    boolean activityChanged = composer2.changedInstance(activity);
                    Object reportAction = composer2.rememberedValue();
                    if (activityChanged || reportAction == empty) {
                        reportAction = new ActivityAction(7, activity);
                        composer2.updateRememberedValue(reportAction);
                    }
                    ActionCallbackLambda3 onReportClick = (ActionCallbackLambda3) reportAction;
                    composer2.endGroup(false);
                    SirioButtonDefaults.StyledButton(sirioButtonSize, sirioButtonStyle, null, reportText, null, false, null, onReportClick, composer2, 54, 244);
                    // Closes the button column and then the group opened for case 8.
                    composer2.endGroup(true);
                    composer2.endGroup(false);
                    return unit;
                }
            case 9:
                {
                    Composer composer = (Composer) obj;
                    ((Number) obj2).intValue();
                    // Case 9 passes a Modifier2, a ComposableSlot and a MeasurePolicy2 to
                    // HoverCard, with flags derived from 49.
                    int flags = AppSupportUtils.interleaveBits(49);
                    ComposableSlot content = (ComposableSlot) secondArg;
                    MeasurePolicy2 measurePolicy = (MeasurePolicy2) thirdArg;
                    DescrizioneSedeKt.HoverCard((Modifier2) firstArg, content, measurePolicy, composer, flags);
                    return unit;
                }
            case 10:
                {
                    // Case 10 is not composable: obj is a DensityProvider and obj2 holds packed
                    // Constraints. It returns the cell widths and their x positions for a fixed
                    // number of columns.
                    DensityProvider density = (DensityProvider) obj;
                    long constraints = ((Constraints) obj2).packed;
                    // An unbounded width reports Integer.MAX_VALUE. In that case the code throws
                    // instead of dividing an infinite width among the columns.
                    if (Constraints.maxWidth(constraints) == Integer.MAX_VALUE) {
                        throw new IllegalArgumentException("LazyVerticalGrid's width should be bound by parent.");
                    }
                    // The direction is always Ltr here, both for reading the padding and for
                    // arranging the cells, whatever direction the layout really uses.
                    LayoutDirection layoutDirection = LayoutDirection.Ltr;
                    ContentPadding contentPadding = (ContentPadding) firstArg;
                    float startPadding = androidx.compose.foundation.layout.a.f(contentPadding, layoutDirection);
                    float horizontalPadding = androidx.compose.foundation.layout.a.e(contentPadding, layoutDirection) + startPadding;
                    // The two padding values from contentPadding are added in dp and rounded to px
                    // once. For example, 16 + 16 at density 1 gives 32, so a 360 px maximum leaves
                    // 328.
                    int availableWidth = Constraints.maxWidth(constraints) - density.roundToPx(horizontalPadding);
                    RowArrangement arrangement = (RowArrangement) thirdArg;
                    // The arrangement's spacing in px comes off once per gap. For example, 328 px
                    // over 3 columns with no spacing gives cellWidth 109 and
                    // remainder 1, so the sizes are 110, 109 and 109.
                    int spacing = density.roundToPx(arrangement.getSpacing());
                    int columns = ((FixedCells) secondArg).count;
                    // Shares the width left after spacing among the columns; the first ones take the remainder.
                    int cellsWidth = availableWidth - (columns - 1) * spacing;
                    // With a spacing of 10 px and 3 columns, 328 becomes 308. cellWidth is then
                    // 102 and the remainder 2, so the sizes are 103, 103 and 102. A count of 0
                    // throws ArithmeticException at this division.
                    int cellWidth = cellsWidth / columns;
                    int remainder = cellsWidth % columns;
                    ArrayList list = new ArrayList<>(columns);
                    // Adding at most 1 px to the first remainder columns makes the sizes add up
                    // exactly to the width left after spacing.
                    for (int index = 0; index < columns; index++) {
                        list.add(Integer.valueOf((index < remainder ? 1 : 0) + cellWidth));
                    }
                    int[] sizes = CollectionUtils.toIntArray(list);
                    // positions starts as zeros and arrangement.arrange fills it in place, using
                    // the same availableWidth and sizes, so both arrays have one entry per column.
                    int[] positions = new int[sizes.length];
                    arrangement.arrange(density, availableWidth, sizes, layoutDirection, positions);
                    // The sizes and the positions computed by the arrangement are returned
                    // together in one GridSlots value.
                    return new GridSlots(sizes, positions);
                }
            case 11:
                {
                    Composer composer = (Composer) obj;
                    ((Number) obj2).intValue();
                    // Case 11 passes the NavBackStackEntry, NavAction and content slot to
                    // renderNavContent, with flags derived from 385.
                    int flags = AppSupportUtils.interleaveBits(385);
                    ComposableSlot content = (ComposableSlot) thirdArg;
                    Intrinsics.renderNavContent((NavBackStackEntry) firstArg, (NavAction) secondArg, content, composer, flags);
                    return unit;
                }
            case 12:
                {
                    // Case 12 takes the first float as the new value; the second float is read and
                    // ignored.
                    float fFloatValue = ((Number) obj).floatValue();
                    ((Number) obj2).floatValue();
                    NavBackStackEntry navBackStackEntry = (NavBackStackEntry) thirdArg;
                    ToggleViewModel toggleViewModel = (ToggleViewModel) secondArg;
                    // The coroutine receives the float, the ToggleViewModel from second, the
                    // NavBackStackEntry from third and a null last argument.
                    ThresholdCoroutine thresholdCoroutine = new ThresholdCoroutine(fFloatValue, toggleViewModel, navBackStackEntry, null);
                    // launch is given the CoroutineScope from first, and invoke returns Unit
                    // straight away without waiting for the coroutine.
                    ComposableFunction0Helper.launch((CoroutineScope) firstArg, null, null, thresholdCoroutine, 3);
                    return unit;
                }
            case 13:
                {
                    Composer composer = (Composer) obj;
                    // Case 13 skips with the same bit rule before copying the array, so a skipped
                    // pass does not allocate.
                    if ((((Number) obj2).intValue() & 3) == 2) {
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        if (composerImpl.getSkipping()) {
                            composerImpl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    // copyOf with thirdArg's own length gives a copy of the same component type,
                    // so renderText gets all of thirdArg's elements. A null thirdArg still throws
                    // NullPointerException here.
                    Object[] objArrCopyOf = Arrays.copyOf((Object[]) thirdArg, ((Object[]) thirdArg).length);
                    // renderText receives the two strings from first and second, the composer, and
                    // the copied array as its trailing values.
                    ActivityFinder.renderText((String) firstArg, (String) secondArg, composer, objArrCopyOf);
                    return unit;
                }
            case 14:
                {
                    // Case 14 takes the first float as the new target total; the second float is
                    // read and ignored.
                    float fFloatValue = ((Number) obj).floatValue();
                    ((Number) obj2).floatValue();
                    SimpleNode simpleNode = (SimpleNode) firstArg;
                    // The delta is measured against the total consumed so far, not against the
                    // last requested value. For example, if the total is 20 after an earlier call
                    // only consumed 20 of 30, a new target of 50 gives a delta of 30.
                    float delta = fFloatValue - simpleNode.value;
                    ScrollingLayoutElement scrollingLayoutElement = (ScrollingLayoutElement) secondArg;
                    // flipIfReversed is applied before the scroll is dispatched and again to the
                    // result, so the total stays in the caller's direction while the target
                    // scrolls in its own.
                    long offset = scrollingLayoutElement.toOffset(scrollingLayoutElement.flipIfReversed(delta));
                    ScrollingLayoutElement target = ((ScrollElementHolder) thirdArg).element;
                    // The offset is sent to the element held by the ScrollElementHolder in third,
                    // using that element's scrollPolicy and 1. The returned offset is converted
                    // back to a float.
                    float consumed = scrollingLayoutElement.flipIfReversed(scrollingLayoutElement.toFloat(ScrollingLayoutElement.dispatchScroll(target, target.scrollPolicy, offset, 1)));
                    // Only the consumed amount is added, so any part the target refused is asked
                    // for again on the next call.
                    simpleNode.value += consumed;
                    return unit;
                }
            case 15:
                // Kind 15 has its body in a separate method and returns that method's Unit.
                return composeMeetingContent(obj, obj2);
            default:
                {
                    // The default branch serves kind 16 and any other unmatched kind. Its layout
                    // matches composeMeetingContent but uses BackIcon as the title content and
                    // different callback wrappers.
                    Composer composer = (Composer) obj;
                    if ((((Number) obj2).intValue() & 3) == 2) {
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        if (composerImpl.getSkipping()) {
                            composerImpl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    ComposerImpl composer2 = (ComposerImpl) composer;
                    composer2.startReplaceableGroup(1992132301);
                    Modifier2 modifierFillMaxWidth = androidx.compose.foundation.layout.c.e(androidx.compose.foundation.a.b(androidx.compose.ui.layout.a.c(modifierCompanion,
                            "boxTitolo"), AlignmentValues.titleBackground, BackgroundTokens.titleShape), 1.0F);
                    HorizontalArrangement horizontalArrangement = Arrangement.center;
                    VerticalAlignment verticalAlignment = Alignment.columnAlignment;
                    ColumnMeasurePolicy columnMeasurePolicy = BoxLayout.columnMeasurePolicy(horizontalArrangement, verticalAlignment, composer2, 54);
                    int keyHash = composer2.compoundKeyHash;
                    CompositionLocalDynamicBridge3 currentCompositionLocalMap = composer2.currentCompositionLocalMap();
                    Modifier2 modifierComposed = ComposableFunction0Helper.composed(composer2, modifierFillMaxWidth);
                    Function0 constructor = ThemeTokens.constructor;
                    composer2.startReusableNode();
                    if (composer2.inserting) {
                        composer2.createNode(constructor);
                    } else {
                        composer2.useNode();
                    }
                    ComposeSetter composeSetterSetMeasurePolicy = ThemeTokens.setMeasurePolicy;
                    ViewFinder.set(columnMeasurePolicy, composer2, composeSetterSetMeasurePolicy);
                    ComposeSetter composeSetterSetCompositionLocalMap = ThemeTokens.setCompositionLocalMap;
                    ViewFinder.set(currentCompositionLocalMap, composer2, composeSetterSetCompositionLocalMap);
                    ComposeSetter composeSetterSetCompositeKeyHash = ThemeTokens.setCompositeKeyHash;
                    if (composer2.inserting || !Intrinsics.areEqual(composer2.rememberedValue(), keyHash)) {
                        StringUtils.setInt(keyHash, composer2, keyHash, composeSetterSetCompositeKeyHash);
                    }
                    ComposeSetter composeSetterSetModifier = ThemeTokens.setModifier;
                    ViewFinder.set(modifierComposed, composer2, composeSetterSetModifier);
                    // BackIcon replaces the WebMeetingIcon that kind 15 draws; the text and the
                    // button layout that follow are otherwise the same.
                    SpacerKt.Spacer(true, BackIcon.INSTANCE, composer2, 54, 0);
                    Modifier2 modifierPadding = androidx.compose.foundation.layout.a.k(StringUtils.endNodeWithTag(composer2, true, modifierCompanion, "content", 1.0F), 16);
                    ColumnMeasurePolicy columnMeasurePolicy2 = BoxLayout.columnMeasurePolicy(Arrangement.top, verticalAlignment, composer2, 54);
                    int keyHash2 = composer2.compoundKeyHash;
                    CompositionLocalDynamicBridge3 currentCompositionLocalMap2 = composer2.currentCompositionLocalMap();
                    Modifier2 modifierComposed2 = ComposableFunction0Helper.composed(composer2, modifierPadding);
                    composer2.startReusableNode();
                    if (composer2.inserting) {
                        composer2.createNode(constructor);
                    } else {
                        composer2.useNode();
                    }
                    ViewFinder.set(columnMeasurePolicy2, composer2, composeSetterSetMeasurePolicy);
                    ViewFinder.set(currentCompositionLocalMap2, composer2, composeSetterSetCompositionLocalMap);
                    if (composer2.inserting || !Intrinsics.areEqual(composer2.rememberedValue(), keyHash2)) {
                        StringUtils.setInt(keyHash2, composer2, keyHash2, composeSetterSetCompositeKeyHash);
                    }
                    ViewFinder.set(modifierComposed2, composer2, composeSetterSetModifier);
                    String stringResource = AppUiUtils.getStringResource(R.string.infosportellisede_web_meeting_attivato_desc, composer2);
                    composer2.startReplaceableGroup(-471323331);
                    TextColors colorScheme = (TextColors) composer2.consume(ContentColorLocal.contentColor);
                    composer2.endGroup(false);
                    ProgressDialogFactory.Text(stringResource, null, 0L, null, null, 0, 0, colorScheme.primary, composer2, 0, 126);
                    Modifier2 buttonModifier = androidx.compose.foundation.layout.a.m(StringUtils.endNodeWithTag(composer2, true, modifierCompanion, "button", 1.0F), 35, 0.0F, 2);
                    ColumnMeasurePolicy columnMeasurePolicy3 = BoxLayout.columnMeasurePolicy(Arrangement.spacedBy(8), verticalAlignment, composer2, 54);
                    int keyHash3 = composer2.compoundKeyHash;
                    CompositionLocalDynamicBridge3 currentCompositionLocalMap3 = composer2.currentCompositionLocalMap();
                    Modifier2 modifierComposed3 = ComposableFunction0Helper.composed(composer2, buttonModifier);
                    composer2.startReusableNode();
                    if (composer2.inserting) {
                        composer2.createNode(constructor);
                    } else {
                        composer2.useNode();
                    }
                    ViewFinder.set(columnMeasurePolicy3, composer2, composeSetterSetMeasurePolicy);
                    ViewFinder.set(currentCompositionLocalMap3, composer2, composeSetterSetCompositionLocalMap);
                    if (composer2.inserting || !Intrinsics.areEqual(composer2.rememberedValue(), keyHash3)) {
                        StringUtils.setInt(keyHash3, composer2, keyHash3, composeSetterSetCompositeKeyHash);
                    }
                    ViewFinder.set(modifierComposed3, composer2, composeSetterSetModifier);
                    String stringResource2 = AppUiUtils.getStringResource(R.string.infosportellisede_web_meeting_partecipa, composer2);
                    SirioButtonStyle sirioButtonStyle = SirioButtonStyle.Primary;
                    SirioButtonSize sirioButtonSize = SirioButtonSize.Medium;
                    Modifier2 modifierFillMaxWidth2 = androidx.compose.foundation.layout.c.e(modifierCompanion, 1.0F);
                    composer2.startReplaceableGroup(63175448);
                    // Here the join callback is already an ActionCallbackLambda3. It is wrapped in
                    // CallbackAction with 5 and keyed only on that callback, not on the Context.
                    ActionCallbackLambda3 onJoin = (ActionCallbackLambda3) thirdArg;
                    boolean joinChanged = composer2.changed(onJoin);
                    Object objRememberedValue = composer2.rememberedValue();
                    if (joinChanged || objRememberedValue == empty) {
                        objRememberedValue = new CallbackAction(onJoin, 5);
                        composer2.updateRememberedValue(objRememberedValue);
                    }
                    ActionCallbackLambda3 actionCallbackLambda3 = (ActionCallbackLambda3) objRememberedValue;
                    composer2.endGroup(false);
                    SirioButtonDefaults.StyledButton(sirioButtonSize, sirioButtonStyle, modifierFillMaxWidth2, stringResource2, null, false, null, actionCallbackLambda3, composer2, 438, 240);
                    String stringResource3 = AppUiUtils.getStringResource(R.string.infosportellisede_web_meeting_condividi, composer2);
                    Modifier2 modifierFillMaxWidth3 = androidx.compose.foundation.layout.c.e(modifierCompanion, 1.0F);
                    composer2.startReplaceableGroup(63189759);
                    Function1 onShare = (Function1) secondArg;
                    boolean shareChanged = composer2.changed(onShare);
                    Context context = (Context) firstArg;
                    // The share callback is keyed on onShare and on the Context from first, and is
                    // stored as ActionCallbackDelegate(5, context, onShare).
                    boolean zChanged = shareChanged | composer2.changedInstance(context);
                    Object objRememberedValue2 = composer2.rememberedValue();
                    if (zChanged || objRememberedValue2 == empty) {
                        objRememberedValue2 = new ActionCallbackDelegate(5, context, onShare);
                        composer2.updateRememberedValue(objRememberedValue2);
                    }
                    ActionCallbackLambda3 actionCallbackLambda32 = (ActionCallbackLambda3) objRememberedValue2;
                    composer2.endGroup(false);
                    SirioButtonDefaults.StyledButton(sirioButtonSize, sirioButtonStyle, modifierFillMaxWidth3, stringResource3, null, false, null, actionCallbackLambda32, composer2, 438, 240);
                    // Closes the button column and then the group opened for this default body.
                    composer2.endGroup(true);
                    composer2.endGroup(false);
                    return unit;
                }
        }
    }

    /**
     * The general constructor takes kind from its int argument and stores the three values in
     * order, so the caller must match each value's type to what that kind's branch casts.
     */
    public ScreenContentLambda2(Object obj, Object obj2, Object obj3, int i) {
        super(2);
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    /**
     * Like the general constructor, but kind comes from the last int argument.
     */
    public ScreenContentLambda2(Object obj, Object obj2, Object obj3, int i, int i2) {
        super(2);
        this.kind = i2;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    /**
     * Sets up the kind 15 body. onJoin goes into second, the Context into first and onShare into
     * third, matching the reads in composeMeetingContent, which differ from kind 16's layout.
     */
    public ScreenContentLambda2(Function1 onJoin, Context context, Function1 onShare) {
        super(2);
        this.kind = 15;
        this.second = onJoin;
        this.first = context;
        this.third = onShare;
    }
}
