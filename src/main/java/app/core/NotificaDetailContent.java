/*
 * Composable lambda that builds the detail view of the activity's current notification as one
 * outer column. The column holds a header row (service label and name, origin logo, info icon),
 * then title and text sections separated by dividers, then a footer row with the date and an
 * optional action button. Each section reads activity.notifica again instead of caching it, so a
 * null notifica or null fields simply skip or blank those parts. Every startNode or
 * startReplaceableGroup needs its matching end before the lambda returns. The two click handlers
 * are ScreenKt120 instances (codes 2 and 3) kept in composer memory.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PorterDuffColorFilter;
import android.os.Build;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import it.inps.mobile.app.servizi.activity.R;
import it.inps.mobile.app.servizi.gestionenotificheinps.activity.MostraNotificheInpsActivity;
import it.inps.mobile.app.servizi.gestionenotificheinps.model.Notifica;

import java.util.Locale;

/**
 * Function2 invoked by the composer with the composer itself and the change-flag integer; it
 * returns Unit after emitting or skipping the UI.
 */
public final class NotificaDetailContent implements Function2 {
    /**
     * Supplies the notification, strings and click targets. It is read during every composition,
     * so a new notifica on the activity shows up on the next recomposition.
     */
    public final MostraNotificheInpsActivity activity;

    public NotificaDetailContent(MostraNotificheInpsActivity mostraNotificheInpsActivity) {
        this.activity = mostraNotificheInpsActivity;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ComposerImpl skipCheck;
        // Skips the whole body only when the low two change bits equal 2 and the composer is
        // skipping. A flag value of 2 gives 2 & 3 = 2 and can skip, while a value of 3 gives 3 and
        // always composes again.
        if ((((Number) changedArg).intValue() & 3) == 2 && (skipCheck = (ComposerImpl) composer).getSkipping()) {
            skipCheck.skipToGroupEnd();
        } else {
            ModifierCompanion modifier = ModifierCompanion.INSTANCE;
            // Outer column modifier: c.e with fraction 1.0F, wrapped by a.k with 12.
            Modifier columnModifier = androidx.compose.foundation.layout.a.k(
                    androidx.compose.foundation.layout.c.e(modifier, 1.0F), 12);
            VerticalArrangement verticalTop = Arrangements.TOP;
            HorizontalAlignment horizontalStart = Alignment.START;
            // The top and start arrangement is also reused for the inner service column below.
            MeasurePolicy columnPolicy = ColumnLayout.measurePolicy(verticalTop, horizontalStart, composer, 0);
            ComposerImpl composerImpl = (ComposerImpl) composer;
            // Key hash, composition locals and the materialized modifier are captured before
            // startNode because they are written into the node only after it opens.
            int columnKeyHash = composerImpl.compoundKeyHash;
            CompositionLocalMap columnLocals = composerImpl.currentCompositionLocalScope();
            Modifier columnMaterialized = CoroutineLauncher.composed(composer, columnModifier);
            ComposeCompanion.Constructor.getClass();
            NodeFactory nodeFactory = ThemeTokens.APPLIER;
            composerImpl.startNode();
            // Only when the composer is inserting is a fresh node created from the factory. On
            // recomposition the existing node is reused, so its state persists.
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            NodeSetter setMeasurePolicy = ThemeTokens.SET_MEASURE_POLICY;
            // Measure policy and locals are pushed to the node through their setters each time the
            // node is opened.
            ViewFinder.Group(columnPolicy, composer, setMeasurePolicy);
            NodeSetter setCompositionLocals = ThemeTokens.SET_COMPOSITION_LOCALS;
            ViewFinder.Group(columnLocals, composer, setCompositionLocals);
            NodeSetter setKeyHash = ThemeTokens.SET_COMPOUND_KEY_HASH;
            // The key hash is written only on insert or when the remembered value differs, which
            // avoids redundant writes on ordinary recompositions.
            if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), columnKeyHash)) {
                StringUtils.updateCompositionHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash);
            }
            NodeSetter setModifier = ThemeTokens.SET_MODIFIER;
            ViewFinder.Group(columnMaterialized, composer, setModifier);

            // Header row: service name on the left, origin logo and info icon on the right
            Modifier headerModifier = androidx.compose.foundation.layout.c.e(modifier, 1.0F);
            // The start arrangement is shared by the header and footer rows.
            HorizontalArrangement rowStart = Arrangements.START;
            // The header row aligns children to the top; 6 is the change-flag argument for this
            // call.
            RowMeasurePolicy headerPolicy = RowLayout.measurePolicy(rowStart, Alignment.TOP, composer, 6);
            int headerKeyHash = composerImpl.compoundKeyHash;
            CompositionLocalMap headerLocals = composerImpl.currentCompositionLocalScope();
            Modifier headerMaterialized = CoroutineLauncher.composed(composer, headerModifier);
            // Same open-node sequence as the outer column: create or reuse, then policy, locals,
            // key hash and modifier.
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            ViewFinder.Group(headerPolicy, composer, setMeasurePolicy);
            ViewFinder.Group(headerLocals, composer, setCompositionLocals);
            if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), headerKeyHash)) {
                StringUtils.updateCompositionHash(headerKeyHash, composerImpl, headerKeyHash, setKeyHash);
            }
            ViewFinder.Group(headerMaterialized, composer, setModifier);

            // Weight 1.0F makes the service column take the row's remaining width, so the logo and
            // info icon sit after it at the row's end.
            Modifier serviceModifier = RowScopeInstance.INSTANCE.weight(modifier, 1.0F);
            MeasurePolicy servicePolicy = ColumnLayout.measurePolicy(verticalTop, horizontalStart, composer, 0);
            int serviceKeyHash = composerImpl.compoundKeyHash;
            CompositionLocalMap serviceLocals = composerImpl.currentCompositionLocalScope();
            Modifier serviceMaterialized = CoroutineLauncher.composed(composer, serviceModifier);
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            ViewFinder.Group(servicePolicy, composer, setMeasurePolicy);
            ViewFinder.Group(serviceLocals, composer, setCompositionLocals);
            if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), serviceKeyHash)) {
                StringUtils.updateCompositionHash(serviceKeyHash, composerImpl, serviceKeyHash, setKeyHash);
            }
            ViewFinder.Group(serviceMaterialized, composer, setModifier);
            composerImpl.startReplaceableGroup(-227425664);
            composerImpl.end(false);
            // Group wrapping the service label and name; it is closed just before the service
            // column node ends.
            composerImpl.startReplaceableGroup(-227373559);
            MostraNotificheInpsActivity activity = this.activity;
            Notifica notifica = activity.notifica;
            String codename;
            if (notifica != null) {
                codename = notifica.getCodename();
            } else {
                codename = null;
            }
            // The service part appears only for a non-empty codename other than
            // "GestioneNotificheInps". A codename such as "Pensioni" shows it, while null, "" or
            // "GestioneNotificheInps" show nothing here.
            if (codename != null && codename.length() != 0) {
                Notifica serviceSource = activity.notifica;
                if (!Intrinsics.areEqual(serviceSource != null ? serviceSource.getCodename() : null, "GestioneNotificheInps")) {
                    // Gray "servizio" caption placed above the service name.
                    ProgressDialogFactory.show(AppUiUtils.getStringResource(R.string.servizio, composer), null,
                            Colors.colorResource(R.color.gray, composer), null, null, 0, 0, null, composer, 0, 250);
                    Notifica linkSource = activity.notifica;
                    String link;
                    String serviceName;
                    // A link containing "vid.inps.it" takes the name from the
                    // gestionenotificheinps resource; any other link, or none, falls through to
                    // the preferences lookup.
                    if (linkSource != null && (link = linkSource.getLink()) != null
                            && StringMatching.contains(link, "vid.inps.it", false)) {
                        // The two branches use distinct replaceable group keys, so the composer
                        // can tell which branch it composed last time.
                        composerImpl.startReplaceableGroup(1542020672);
                        serviceName = AppUiUtils.getStringResource(R.string.gestionenotificheinps, composer);
                        composerImpl.end(false);
                    } else {
                        composerImpl.startReplaceableGroup(1542211136);
                        // The Context comes from composition local b. The "servizi" preferences
                        // are looked up with the codename as key, and the activity's app_name
                        // string is the default.
                        SharedPreferences preferences = PreferencesHelper.getPreferences(
                                (Context) composerImpl.consume(AndroidCompositionLocals_androidKt.b), "servizi");
                        Notifica codenameSource = activity.notifica;
                        serviceName = preferences.getString(codenameSource != null ? codenameSource.getCodename() : null,
                                activity.getString(R.string.app_name));
                        // If the lookup still yields null, the composer-read app_name resource is
                        // used, so the displayed name is never null.
                        if (serviceName == null) {
                            serviceName = AppUiUtils.getStringResource(R.string.app_name, composer);
                        }
                        composerImpl.end(false);
                    }
                    // The service name is shown with colour 0L, unlike the gray caption above it.
                    ProgressDialogFactory.show(serviceName, null, 0L, null, null, 0, 0, null, composer, 0, 254);
                }
            }
            // end(false) closes the service group, and end(true) then closes the service column
            // node.
            composerImpl.end(false);
            composerImpl.end(true);
            // Group for the origin logo and info icon, closed just before the header row node
            // ends.
            composerImpl.startReplaceableGroup(-894557972);
            Notifica origin = activity.notifica;
            String provenienza;
            if (origin != null) {
                provenienza = origin.getProvenienza();
            } else {
                provenienza = null;
            }
            EmptyMarker empty = ComposerCompanion.EMPTY;
            // Logo and info icon appear only when provenienza is non-empty.
            if (provenienza != null && provenienza.length() != 0) {
                Notifica originSource = activity.notifica;
                String rawProvenienza;
                String lowerProvenienza;
                if (originSource != null && (rawProvenienza = originSource.getProvenienza()) != null) {
                    // Lowercasing with Locale.ROOT lets "AppIO" or "APPIO" match "appio" whatever
                    // the device language is. Any other value gets the INPS mobile logo.
                    lowerProvenienza = rawProvenienza.toLowerCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(lowerProvenienza, "toLowerCase(...)");
                } else {
                    lowerProvenienza = null;
                }
                Painter logo = PainterExtensionsKt.painterResource(
                        Intrinsics.areEqual(lowerProvenienza, "appio") ? R.drawable.app_io_logo : R.drawable.inps_mobile_logo,
                        composer, 0);
                // The logo is sized 24 through c.j and clipped with RoundedCornerShapes.shape of
                // the same value.
                float logoSize = 24;
                AnimationDirectionsService.Icon(logo, null,
                        ClipKt.clip(androidx.compose.foundation.layout.c.j(modifier, logoSize),
                                RoundedCornerShapes.shape(logoSize)),
                        null, null, 0.0F, null, composer, 48, 120);
                // Horizontal gap of 8 between the logo and the info icon.
                GapKt.spacer(composer, androidx.compose.foundation.layout.c.q(modifier, 8));
                float infoSize = 28;
                // The info icon area is sized 28 via c.m and clipped the same way as the logo.
                Modifier infoModifier = ClipKt.clip(androidx.compose.foundation.layout.c.m(modifier, infoSize),
                        RoundedCornerShapes.shape(infoSize));
                composerImpl.startReplaceableGroup(-894502429);
                // The handler is rebuilt only when the activity changed or nothing is stored yet
                // (the EMPTY marker). Otherwise the same ScreenKt120 instance is reused across
                // recompositions.
                boolean infoChanged = composerImpl.changed(activity);
                Object infoAction = composerImpl.rememberedValue();
                if (infoChanged || infoAction == empty) {
                    infoAction = new ScreenKt120(activity, 2);
                    composerImpl.updateRememberedValue(infoAction);
                }
                Function0 onInfoClick = (Function0) infoAction;
                composerImpl.end(false);
                // a.e attaches onInfoClick to the clipped icon area.
                Modifier clickableInfo = androidx.compose.foundation.a.e(infoModifier, false, null, null, onInfoClick, 7);
                ImageVector infoIcon = VectorResources.vectorResource(R.drawable.ic_info, composer);
                // Primary colour is passed both as the tint colour and into the colour filter,
                // with mode 5 in each case.
                long primaryColor = Colors.colorResource(R.color.primaryColor, composer);
                // Tint filter: blend mode on API 29+, PorterDuff before that
                AnimationDirectionsService.IconWithLabel(infoIcon, "info", clickableInfo,
                        new BorderState(primaryColor, 5,
                        Build.VERSION.SDK_INT >= 29 ? BlendModeFilterApi29.INSTANCE.create(primaryColor, 5)
                                : new PorterDuffColorFilter(AppUtils.unpackHeight(primaryColor),
                                        AnimationDirectionsService.toPorterDuffMode(5))),
                        composer, 48);
            }
            // Closes the origin group, then the header row node.
            composerImpl.end(false);
            composerImpl.end(true);
            // The divider under the header uses the same condition as the service label, so it
            // appears only when that label was drawn.
            composerImpl.startReplaceableGroup(636273123);
            Notifica dividerSource = activity.notifica;
            String dividerCodename;
            if (dividerSource != null) {
                dividerCodename = dividerSource.getCodename();
            } else {
                dividerCodename = null;
            }
            if (dividerCodename != null && dividerCodename.length() != 0) {
                Notifica dividerCheck = activity.notifica;
                if (!Intrinsics.areEqual(dividerCheck != null ? dividerCheck.getCodename() : null, "GestioneNotificheInps")) {
                    DividersKt.horizontalDivider(androidx.compose.foundation.layout.a.o(modifier, 0.0F, 16, 0.0F, 0.0F, 13),
                            1, ThemeColors.DIVIDER, composer, 438, 0);
                }
            }
            composerImpl.end(false);
            Notifica titlePaddingSource = activity.notifica;
            String titleCodename;
            if (titlePaddingSource != null) {
                titleCodename = titlePaddingSource.getCodename();
            } else {
                titleCodename = null;
            }
            Modifier titlePadding;
            // Title top padding is 16 when the header divider was drawn and 0 otherwise. This
            // covers null, empty and "GestioneNotificheInps" codenames alike.
            if (titleCodename != null && titleCodename.length() != 0) {
                Notifica titleCheck = activity.notifica;
                if (!Intrinsics.areEqual(titleCheck != null ? titleCheck.getCodename() : null, "GestioneNotificheInps")) {
                    titlePadding = androidx.compose.foundation.layout.a.o(modifier, 0.0F, 16, 0.0F, 0.0F, 13);
                } else {
                    titlePadding = androidx.compose.foundation.layout.a.o(modifier, 0.0F, 0, 0.0F, 0.0F, 13);
                }
            } else {
                titlePadding = androidx.compose.foundation.layout.a.o(modifier, 0.0F, 0, 0.0F, 0.0F, 13);
            }
            // Gray "titolo" caption, followed by the title value passed through getStringOrNd; a
            // null notifica passes null.
            ProgressDialogFactory.show(AppUiUtils.getStringResource(R.string.titolo, composer), titlePadding,
                    Colors.colorResource(R.color.gray, composer), null, null, 0, 0, null, composer, 0, 248);
            Notifica titleSource = activity.notifica;
            ProgressDialogFactory.show(SignatureUtilsKt.getStringOrNd(null, titleSource != null ? titleSource.getTitolo() : null),
                    null, 0L, null, null, 0, 0, null, composer, 0, 254);
            // sectionSpacing (16) is the top padding for the dividers and the "testo" caption
            // below.
            float sectionSpacing = 16;
            Modifier firstDividerPadding = androidx.compose.foundation.layout.a.o(modifier, 0.0F, sectionSpacing, 0.0F, 0.0F, 13);
            long dividerColor = ThemeColors.DIVIDER;
            float dividerThickness = 1;
            // Divider between the title and text sections; it is 1 thick and uses the theme
            // divider colour.
            DividersKt.horizontalDivider(firstDividerPadding, dividerThickness, dividerColor, composer, 438, 0);
            Modifier textPadding = androidx.compose.foundation.layout.a.o(modifier, 0.0F, sectionSpacing, 0.0F, 0.0F, 13);
            // Gray "testo" caption, followed by the text value passed through getStringOrNd.
            ProgressDialogFactory.show(AppUiUtils.getStringResource(R.string.testo, composer), textPadding,
                    Colors.colorResource(R.color.gray, composer), null, null, 0, 0, null, composer, 48, 248);
            Notifica textSource = activity.notifica;
            ProgressDialogFactory.show(SignatureUtilsKt.getStringOrNd(null, textSource != null ? textSource.getTesto() : null),
                    null, 0L, null, null, 0, 0, null, composer, 0, 254);
            // Divider that closes the text section, before the footer.
            DividersKt.horizontalDivider(androidx.compose.foundation.layout.a.o(modifier, 0.0F, sectionSpacing, 0.0F, 0.0F, 13),
                    dividerThickness, dividerColor, composer, 438, 0);

            // Footer row: notification date and optional action button
            Modifier footerModifier = androidx.compose.foundation.layout.a.o(
                    androidx.compose.foundation.layout.c.e(modifier, 1.0F), 0.0F, 8, 0.0F, 0.0F, 13);
            // The footer row centres children vertically, and its modifier adds top padding 8. It
            // is opened with the same node sequence as the other containers.
            RowMeasurePolicy footerPolicy = RowLayout.measurePolicy(rowStart, Alignment.CENTER_VERTICALLY, composer, 54);
            int footerKeyHash = composerImpl.compoundKeyHash;
            CompositionLocalMap footerLocals = composerImpl.currentCompositionLocalScope();
            Modifier footerMaterialized = CoroutineLauncher.composed(composer, footerModifier);
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            ViewFinder.Group(footerPolicy, composer, setMeasurePolicy);
            ViewFinder.Group(footerLocals, composer, setCompositionLocals);
            if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), footerKeyHash)) {
                StringUtils.updateCompositionHash(footerKeyHash, composerImpl, footerKeyHash, setKeyHash);
            }
            ViewFinder.Group(footerMaterialized, composer, setModifier);
            Notifica dateSource = activity.notifica;
            // The date string passes through getStringOrNd first, then through formatTimestampDate
            // with true.
            ProgressDialogFactory.show(SignatureUtilsKt.formatTimestampDate(
                    SignatureUtilsKt.getStringOrNd(null, dateSource != null ? dateSource.getDataNotifica() : null), true),
                    null, 0L, null, null, 0, 0, null, composer, 0, 254);
            // Group for the optional action button. It stays open after the labelled block and is
            // closed by the final endNill call.
            composerImpl.startReplaceableGroup(-894326188);
            Notifica actionSource = activity.notifica;
            String actionCodename;
            if (actionSource != null) {
                actionCodename = actionSource.getCodename();
            } else {
                actionCodename = null;
            }
            // Breaking out of this block skips the button, but execution still reaches the closing
            // call after it, so groups stay balanced.
            buttonBlock: {
                if (actionCodename != null && actionCodename.length() != 0) {
                    Notifica codenameCheck = activity.notifica;
                    String currentCodename;
                    if (codenameCheck != null) {
                        currentCodename = codenameCheck.getCodename();
                    } else {
                        currentCodename = null;
                    }
                    // The codename is re-read here and must be non-null; otherwise checkNotNull
                    // throws.
                    Intrinsics.checkNotNull(currentCodename);
                    // Notifications of this service only get a button when they link to a video
                    if (currentCodename.equals("GestioneNotificheInps")) {
                        // For "GestioneNotificheInps", a null notifica or a link without
                        // "vid.inps.it" breaks out with no button. Other non-empty codenames
                        // always reach the button.
                        Notifica videoCheck = activity.notifica;
                        if (videoCheck == null) {
                            break buttonBlock;
                        }
                        String videoLink = videoCheck.getLink();
                        if (videoLink == null || !StringMatching.contains(videoLink, "vid.inps.it", false)) {
                            break buttonBlock;
                        }
                    }
                    Notifica labelSource = activity.notifica;
                    String link;
                    String actionLabel;
                    // Label priority: a video link gives vai_al_video; otherwise a non-null
                    // codiceRdl gives vai_al_pagamento; otherwise vai_al_servizio. For example, a
                    // payment notification without a video link shows vai_al_pagamento.
                    if (labelSource != null && (link = labelSource.getLink()) != null
                            && StringMatching.contains(link, "vid.inps.it", false)) {
                        composerImpl.startReplaceableGroup(-1953965035);
                        actionLabel = AppUiUtils.getStringResource(R.string.vai_al_video, composer);
                        composerImpl.end(false);
                    } else {
                        Notifica paymentSource = activity.notifica;
                        Notifica.DatiPagamento datiPagamento;
                        String codiceRdl;
                        if (paymentSource != null && (datiPagamento = paymentSource.getDatiPagamento()) != null) {
                            codiceRdl = datiPagamento.getCodiceRdl();
                        } else {
                            codiceRdl = null;
                        }
                        if (codiceRdl != null) {
                            composerImpl.startReplaceableGroup(-1953759567);
                            actionLabel = AppUiUtils.getStringResource(R.string.vai_al_pagamento, composer);
                            composerImpl.end(false);
                        } else {
                            composerImpl.startReplaceableGroup(-1953601870);
                            actionLabel = AppUiUtils.getStringResource(R.string.vai_al_servizio, composer);
                            composerImpl.end(false);
                        }
                    }
                    ButtonSize size = ButtonSize.Medium;
                    ButtonVariant variant = ButtonVariant.Ghost;
                    // Same remember pattern as the info icon: ScreenKt120 with code 3 is rebuilt
                    // only when the activity changed or nothing is stored.
                    composerImpl.startReplaceableGroup(-894283907);
                    boolean actionChanged = composerImpl.changed(activity);
                    Object actionValue = composerImpl.rememberedValue();
                    if (actionChanged || actionValue == empty) {
                        actionValue = new ScreenKt120(activity, 3);
                        composerImpl.updateRememberedValue(actionValue);
                    }
                    Function0 onActionClick = (Function0) actionValue;
                    composerImpl.end(false);
                    // Medium ghost button with the chosen label and the remembered click handler.
                    SirioButtonKt.sirioButton(size, variant, null, actionLabel, null, false, null, onActionClick, composer, 54, 244);
                }
            }
            // At this point the action group, the footer row node and the outer column node are
            // still open. This call receives false, true, true, the same group-then-node pattern
            // that end uses.
            StringUtils.endNill(composerImpl, false, true, true);
        }
        // Unit is returned on both the skipped and the composed path.
        return Unit.INSTANCE;
    }
}
