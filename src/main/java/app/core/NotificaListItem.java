/*
 * Composable body that emits one notification card: a column holding a header row, an optional
 * service line, the title and a button. The header row holds a badge, drawn with a remembered
 * background painter behind the label text, and then the notification date. Each layout node is
 * opened with startReusableNode and closed with end(true) in reverse order, and each remember or
 * composition-local read sits in its own group, so the slot order must stay identical between
 * compositions. The button runs a remembered OpenNotificaClick built from the notification,
 * fragment, position and view.
 */
package app.core;

import androidx.compose.ui.platform.ComposeView;

import it.inps.mobile.app.servizi.activity.R;
import it.inps.mobile.app.servizi.gestionenotificheinps.fragment.ListaNotificheInpsFragment;
import it.inps.mobile.app.servizi.gestionenotificheinps.model.Notifica;

public final class NotificaListItem implements ComposableContent {
    public final Notifica notifica;
    /**
     * Packed color used for the date, the service line and both title texts.
     */
    public final long textColor;
    public final ButtonStyle2 buttonStyle;
    public final ListaNotificheInpsFragment fragment;
    /**
     * Position of this card, forwarded to OpenNotificaClick and used as one of the keys for its
     * remembered value.
     */
    public final int position;
    public final ComposeView composeView;
    /**
     * Packed color handed to BackgroundPainter for the badge; a change rebuilds the remembered
     * painter.
     */
    public final long backgroundColor;
    public final String label;
    /**
     * Color of the label text inside the badge.
     */
    public final long labelColor;

    public NotificaListItem(Notifica notifica, long textColor, ButtonStyle2 buttonStyle, ListaNotificheInpsFragment fragment, int position, ComposeView composeView, long backgroundColor, String label, long labelColor) {
        this.notifica = notifica;
        this.textColor = textColor;
        this.buttonStyle = buttonStyle;
        this.fragment = fragment;
        this.position = position;
        this.composeView = composeView;
        this.backgroundColor = backgroundColor;
        this.label = label;
        this.labelColor = labelColor;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ComposerImpl skippingComposer;
        // Nothing changed since the last composition: skip this group
        if ((((Number) changedArg).intValue() & 3) == 2 && (skippingComposer = (ComposerImpl) composer).getSkipping()) {
            skippingComposer.skipToGroupEnd();
        } else {
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            Modifier paddedModifier = androidx.compose.foundation.layout.a.k(modifierCompanion, 16);
            Notifica item = this.notifica;
            ColumnMeasurePolicy columnMeasurePolicy = ColumnLayout.measurePolicy(AlignmentKeys.columnArrangement, AlignmentHolder.columnAlignment, composer, 0);
            ComposerImpl composerImpl = (ComposerImpl) composer;
            int columnKeyHash = composerImpl.compoundKeyHash;
            CompositionLocalMap columnLocalMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier columnModifier = ModifierMaterializer.materialize(composer, paddedModifier);
            NodeFactory nodeFactory = ComposeNodeKeys.nodeFactory;
            // Opens the column node, creating a new node on first insertion and reusing the
            // existing one otherwise. It is closed by the last end(true) in this branch.
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            ComposeSetter.set(columnMeasurePolicy, composer, ComposeNodeKeys.setMeasurePolicy);
            ComposeSetter.set(columnLocalMap, composer, ComposeNodeKeys.setCompositionLocalMap);
            NodeSetter keyHashSetter = ComposeNodeKeys.setCompositeKeyHash;
            // The compound key hash is written only when inserting or when it differs from the
            // remembered value, so an unchanged node is not updated again.
            if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), columnKeyHash)) {
                ComposeNodeUpdater.updateKeyHash(columnKeyHash, composerImpl, columnKeyHash, keyHashSetter);
            }
            ComposeSetter.set(columnModifier, composer, ComposeNodeKeys.setModifier);
            Modifier fullWidthModifier = androidx.compose.foundation.layout.c.e(modifierCompanion, 1.0f);
            HorizontalArrangement horizontalArrangement = AlignmentKeys.rowArrangement;
            VerticalAlignment verticalAlignment = AlignmentHolder.rowAlignment;
            RowMeasurePolicy rowMeasurePolicy = RowLayoutPolicy.measurePolicy(horizontalArrangement, verticalAlignment, composer, 0);
            int rowKeyHash = composerImpl.compoundKeyHash;
            CompositionLocalMap rowLocalMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier rowModifier = ModifierMaterializer.materialize(composer, fullWidthModifier);
            // Opens the header row nested in the column; the second end(true), after the date
            // text, closes it.
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            ComposeSetter.set(rowMeasurePolicy, composer, ComposeNodeKeys.setMeasurePolicy);
            ComposeSetter.set(rowLocalMap, composer, ComposeNodeKeys.setCompositionLocalMap);
            if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), rowKeyHash)) {
                ComposeNodeUpdater.updateKeyHash(rowKeyHash, composerImpl, rowKeyHash, keyHashSetter);
            }
            ComposeSetter.set(rowModifier, composer, ComposeNodeKeys.setModifier);
            BoxModifiers boxModifiers = BoxModifiers.INSTANCE;
            Modifier wrappedModifier = androidx.compose.foundation.layout.c.t(modifierCompanion, null, 3);
            // Replace group around the remember call. Its start and end must stay paired so the
            // painter is read from the same slot on every pass.
            composerImpl.startReplaceGroup(2126971361);
            long background = this.backgroundColor;
            boolean backgroundChanged = composerImpl.changed(background);
            Object rememberedPainter = composerImpl.rememberedValue();
            // The painter is rebuilt only when backgroundColor changed or nothing is remembered
            // yet, as on first composition when the empty sentinel comes back. Otherwise the
            // stored BackgroundPainter is reused.
            if (backgroundChanged || rememberedPainter == ComposerEmpty.sentinel) {
                rememberedPainter = new BackgroundPainter(background);
                composerImpl.updateRememberedValue(rememberedPainter);
            }
            Function1 drawBlock = (Function1) rememberedPainter;
            composerImpl.end(false);
            Modifier badgeModifier = androidx.compose.ui.draw.a.a(wrappedModifier, drawBlock);
            RowMeasurePolicy badgeMeasurePolicy = RowLayoutPolicy.measurePolicy(horizontalArrangement, verticalAlignment, composer, 0);
            int badgeKeyHash = composerImpl.compoundKeyHash;
            CompositionLocalMap badgeLocalMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier badgeMaterialized = ModifierMaterializer.materialize(composer, badgeModifier);
            // Opens the badge node inside the header row; its children are the label text between
            // two nodes built with the same spacing value.
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            ComposeSetter.set(badgeMeasurePolicy, composer, ComposeNodeKeys.setMeasurePolicy);
            ComposeSetter.set(badgeLocalMap, composer, ComposeNodeKeys.setCompositionLocalMap);
            if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), badgeKeyHash)) {
                ComposeNodeUpdater.updateKeyHash(badgeKeyHash, composerImpl, badgeKeyHash, keyHashSetter);
            }
            ComposeSetter.set(badgeMaterialized, composer, ComposeNodeKeys.setModifier);
            float spacing = 10;
            PrenotaScreen.ComposeNodeUpdate(composer, androidx.compose.foundation.layout.c.q(modifierCompanion, spacing));
            // Reads the current TextColors from the composition local inside a small group; every
            // such read in this method uses the same group key.
            composerImpl.startReplaceGroup(-471323331);
            TextColors labelColors = (TextColors) composerImpl.consume(ContentColorLocal.local);
            composerImpl.end(false);
            TextComposables.text(this.label, null, this.labelColor, null, null, 0, 0, labelColors.labelMdMiddle, composer, 0, 122);
            PrenotaScreen.ComposeNodeUpdate(composer, androidx.compose.foundation.layout.c.q(modifierCompanion, spacing));
            // Closes the badge node, so the following children belong to the header row again.
            composerImpl.end(true);
            // A node carrying weight 1 sits between the badge and the date within the row.
            PrenotaScreen.ComposeNodeUpdate(composer, boxModifiers.weight(modifierCompanion, 1.0f));
            String dateText;
            // Any exception while formatting the notification date falls back to the R.string.nd
            // resource, so the row still gets a date text.
            try {
                dateText = TextConstants.formatDate(item.getDataNotifica());
            } catch (Exception e) {
                dateText = StringResources.getStringResource(R.string.nd, composer);
            }
            // A null from either path throws here instead of reaching the text call.
            Intrinsics.checkNotNull(dateText);
            long color = this.textColor;
            TextComposables.text(dateText, null, color, null, null, 0, 0, TextStyles.dateStyle, composer, 12582912, 122);
            // Closes the header row; everything after this is emitted directly into the column.
            composerImpl.end(true);
            PrenotaScreen.ComposeNodeUpdate(composer, androidx.compose.foundation.layout.c.g(modifierCompanion, 30));
            // This group is started and ended whether or not the service line is shown, so the
            // content after it keeps the same slot position in both cases.
            composerImpl.startReplaceGroup(-1668310526);
            String codename = item.getCodename();
            // The service row is shown only for notifications coming from another service
            if (codename != null && codename.length() != 0 && !Intrinsics.areEqual(item.getCodename(), "GestioneNotificheInps")) {
                // Example: a null or empty codename skips this block. Any other codename except
                // the fixed one compared above adds the resource label, a colon and the service
                // name.
                String serviceLabel = StringResources.getStringResource(R.string.servizio, composer) + ":";
                composerImpl.startReplaceGroup(-471323331);
                TextColors serviceLabelColors = (TextColors) composerImpl.consume(ContentColorLocal.local);
                composerImpl.end(false);
                TextComposables.text(serviceLabel, null, color, null, null, 0, 0, serviceLabelColors.labelMdMiddle, composer, 0, 122);
                composerImpl.startReplaceGroup(-1668284262);
                String link = item.getLink();
                String linkAgain;
                String serviceName;
                // The service name comes from a string resource when the link is non-empty and
                // contains the fixed host text. Otherwise it is the notification's service name
                // passed through getStringOrNd.
                if (link != null && link.length() != 0 && (linkAgain = item.getLink()) != null
                        && StringUtils2.contains(linkAgain, "portal.example", false)) {
                    serviceName = StringResources.getStringResource(R.string.gestionenotificheinps, composer);
                } else {
                    serviceName = StringFormatter.getStringOrNd(null, item.getServiceName());
                }
                composerImpl.end(false);
                composerImpl.startReplaceGroup(-471323331);
                TextColors serviceNameColors = (TextColors) composerImpl.consume(ContentColorLocal.local);
                composerImpl.end(false);
                TextComposables.text(serviceName, null, color, null, null, 0, 0, serviceNameColors.labelMdRegular, composer, 0, 122);
            }
            composerImpl.end(false);
            // Title part: a resource label with a colon in the labelMdMiddle style, then the title
            // through getStringOrNd in the labelMdRegular style.
            String titleLabel = StringResources.getStringResource(R.string.titolo, composer) + ":";
            composerImpl.startReplaceGroup(-471323331);
            TextColors titleLabelColors = (TextColors) composerImpl.consume(ContentColorLocal.local);
            composerImpl.end(false);
            TextComposables.text(titleLabel, null, color, null, null, 0, 0, titleLabelColors.labelMdMiddle, composer, 0, 122);
            String title = StringFormatter.getStringOrNd(null, item.getTitolo());
            composerImpl.startReplaceGroup(-471323331);
            TextColors titleColors = (TextColors) composerImpl.consume(ContentColorLocal.local);
            composerImpl.end(false);
            TextComposables.text(title, null, color, null, null, 0, 0, titleColors.labelMdRegular, composer, 0, 122);
            PrenotaScreen.ComposeNodeUpdate(composer, androidx.compose.foundation.layout.c.g(modifierCompanion, 20));
            ButtonSize buttonSize = ButtonSize.Medium;
            composerImpl.startReplaceGroup(-1668195287);
            // The non-short-circuit | makes every changed check run on each pass, so each key
            // keeps its own slot; any one of them changing rebuilds the click action.
            boolean itemChanged = composerImpl.changedInstance(item);
            ListaNotificheInpsFragment listFragment = this.fragment;
            boolean fragmentChanged = itemChanged | composerImpl.changedInstance(listFragment);
            int itemPosition = this.position;
            boolean positionChanged = fragmentChanged | composerImpl.changed(itemPosition);
            ComposeView view = this.composeView;
            boolean anyChanged = positionChanged | composerImpl.changedInstance(view);
            Object rememberedClick = composerImpl.rememberedValue();
            // OpenNotificaClick captures item, fragment, position and view. It is recreated only
            // when one of those changed or nothing is remembered yet.
            if (anyChanged || rememberedClick == ComposerEmpty.sentinel) {
                rememberedClick = new OpenNotificaClick(item, listFragment, itemPosition, view);
                composerImpl.updateRememberedValue(rememberedClick);
            }
            Action0 onClick = (Action0) rememberedClick;
            composerImpl.end(false);
            // The button gets the fixed text "Apri", Medium size, the supplied buttonStyle and the
            // remembered onClick.
            SirioButtonDefaults.StyledButton(buttonSize, this.buttonStyle, null, "Apri", null, false, null, onClick, composer, 3078, 0xF4);
            // Closes the column node opened at the start of this branch.
            composerImpl.end(true);
        }
        // Both the skip path and the emit path end here with Unit.
        return Unit.INSTANCE;
    }
}
