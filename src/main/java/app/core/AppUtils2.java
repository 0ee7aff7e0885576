package app.core;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Binder;
import android.os.Build;
import android.text.Spanned;
import android.view.View;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import it.inps.mobile.app.servizi.activity.R;
import it.inps.mobile.app.servizi.infosportellisede.model.TicketVO;
import it.inps.mobile.app.servizi.infosportellisede.viewmodel.WebMeetingState;
import it.inps.sirio.ui.notification.SirioNotificaColors;
import it.inps.sirio.utils.SirioIconData;

import j$.util.Objects;
import j$.util.concurrent.ConcurrentHashMap;

import java.io.File;
import java.io.InputStream;
import java.text.BreakIterator;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CancellationException;

/**
 * Subclasses supply createFontFromFamily and createFontFromFiles. The concrete font methods here
 * work on any instance, and the static helpers need no instance at all.
 */
public abstract class AppUtils2 {
    public AppUtils2() {
        new ConcurrentHashMap<>();
    }

    public abstract android.graphics.Typeface createFontFromFamily(android.content.Context context, app.core.FontFamilyInfo fontFamilyInfo, android.content.res.Resources resources, int i);

    public abstract android.graphics.Typeface createFontFromFiles(android.content.Context context, app.core.FontFileInfo[] fontFileInfoArr, int i);

    /**
     * Encodes a nullable Boolean in one byte: null becomes -1, true becomes 1 and false becomes 0.
     * fromTriStateByte reverses this, so all three values round-trip.
     */
    public static byte toTriStateByte(Boolean value) {
        if (value == null) {
            return (byte) -1;
        }
        return value.booleanValue() ? (byte) 1 : (byte) 0;
    }

    // Murmur3-style mixing of a hash value.
    public static int smearHash(int value) {
        // Multiplying by the long constants and casting back to int keeps the low 32 bits, the
        // same result as int multiplication. The rotate by 15 sits between the two multiplies, and
        // an input of 0 maps to 0.
        return (int) (Integer.rotateLeft((int) (value * -862048943L), 15) * 461845907L);
    }

    /**
     * Any byte other than 0 or 1 decodes to null, not only -1.
     */
    public static Boolean fromTriStateByte(byte value) {
        if (value != 0) {
            if (value != 1) {
                return null;
            }
            return true;
        }
        return false;
    }

    /**
     * Composes a box whose children come from the SlotEntry list kept in a remembered ScopeHolder.
     * In each three-bit slot of the flags, 4 means changed and 2 means unchanged. The body is
     * skipped only when the masked flags equal 146, that is each of the three slots reads 2 and
     * bit 0 is clear, and the composer allows skipping.
     */
    public static final void renderItemList(UiModifier modifier, UiComposer composer, int changed) {
        ComposableBlock defaultContent = SharedLambdas.defaultContent;
        UiComposerImpl impl = (UiComposerImpl) composer;
        impl.startRestartGroup(2036134589);
        int dirty;
        // Bit 8 of the caller's flags selects an instance comparison instead of an equality
        // comparison for the first slot.
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? impl.changed(null) : impl.changedInstance(null)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= impl.changed(modifier) ? 32 : 16;
        }
        if ((((changed & 0x180) == 0 ? dirty | (impl.changedInstance(defaultContent) ? 256 : 128) : dirty) & 0x93) == 146
                && impl.getSkipping()) {
            impl.skipToGroupEnd();
        } else {
            // The holder is created once per call site: rememberedValue returns EMPTY only on the
            // first composition here, and later passes get the same ScopeHolder back.
            Object remembered = impl.rememberedValue();
            if (remembered == ComposerDefaults.EMPTY) {
                ScopeHolder created = new ScopeHolder();
                remembered = created;
                created.key = new Object();
                created.slots = new ArrayList<>();
                impl.updateRememberedValue(remembered);
            }
            ScopeHolder scopeHolder = (ScopeHolder) remembered;
            // On the first pass the key is the fresh Object set above, so the rebuild branch runs
            // once and stores null. Later passes compare null with null and take the empty replace
            // group, unless other code changes the key.
            boolean sameKey = KtChecks.areEqual(null, scopeHolder.key);
            ArrayList slots = scopeHolder.slots;
            if (!sameKey) {
                // The rebuild and the no-op path open replace groups with different keys, so their
                // slot-table contents are kept apart.
                impl.startReplaceGroup(1521898746);
                scopeHolder.key = null;
                int size = slots.size();
                ArrayList keys = new ArrayList<>(size);
                int slotCount = slots.size();
                for (int index = 0; index < slotCount; index++) {
                    ((SlotEntry) slots.get(index)).getClass();
                    keys.add(null);
                }
                ArrayList mutableKeys = CollectionHelpers.toMutableList(keys);
                if (!mutableKeys.contains(null)) {
                    mutableKeys.add(null);
                }
                // Slots are cleared before refilling. Every key collected above is null, so
                // presentKeys ends empty and this pass adds no SlotEntry.
                slots.clear();
                int keyCount = mutableKeys.size();
                ArrayList presentKeys = new ArrayList<>(keyCount);
                int keyTotal = mutableKeys.size();
                for (int index = 0; index < keyTotal; index++) {
                    Object key = mutableKeys.get(index);
                    if (key != null) {
                        presentKeys.add(key);
                    }
                }
                int presentCount = presentKeys.size();
                for (int index = 0; index < presentCount; index++) {
                    if (presentKeys.get(index) != null) {
                        throw new ClassCastException();
                    }
                    ComposableBlock slotContent = LambdaFactory.rememberLambda(1471040642,
                            new SlotListLambda(8, mutableKeys, scopeHolder), impl);
                    slots.add(new SlotEntry(slotContent));
                }
                impl.end(false);
            } else {
                impl.startReplaceGroup(1524065801);
                impl.end(false);
            }
            // Node emission follows a fixed order: start the reusable node, create it when
            // inserting or reuse it otherwise, then set the measure policy, locals, composite key
            // hash and modifier. The matching end(true) closes the node after the children.
            LayoutPolicy policy = BoxPolicies.measurePolicy(UiConstants.topStart, false);
            int keyHash = impl.compoundKeyHash;
            LocalsMap locals = impl.currentLocals();
            UiModifier materialized = Effects.materialize(impl, modifier);
            UiNode.companion.getClass();
            NodeFactory factory = UiNodeCompanion.constructor;
            impl.startReusableNode();
            if (impl.inserting) {
                impl.createNode(factory);
            } else {
                impl.useNode();
            }
            NodeUpdater.set(policy, impl, UiNodeCompanion.setMeasurePolicy);
            NodeUpdater.set(locals, impl, UiNodeCompanion.setLocals);
            KeyHashSetter hashSetter = UiNodeCompanion.setCompositeKeyHash;
            // The key hash is written on insert, or when the value remembered at this position
            // differs from the current hash, so plain recomposition does not rewrite it.
            if (impl.inserting || !KtChecks.areEqual(impl.rememberedValue(), keyHash)) {
                NodeKeys.applyKeyHash(keyHash, impl, keyHash, hashSetter);
            }
            NodeUpdater.set(materialized, impl, UiNodeCompanion.setModifier);
            RestartScope currentScope = impl.currentRecomposeScope();
            if (currentScope == null) {
                throw new IllegalStateException("no recompose scope found");
            }
            // Setting the low flag bit on the current scope and storing it in scopeHolder.scope
            // gives the holder a handle on the scope driving this composition. No scope at all is
            // treated as an error.
            currentScope.flags |= 1;
            scopeHolder.scope = currentScope;
            impl.startReplaceGroup(1801432280);
            int size = slots.size();
            // Each slot gets its own movable group keyed with null, and its content is invoked
            // with the remembered item lambda and flags 6.
            for (int index = 0; index < size; index++) {
                SlotEntry slotEntry = (SlotEntry) slots.get(index);
                slotEntry.getClass();
                impl.startMovableGroup(2123976768, null);
                ComposableBlock singleton = SharedLambdas.defaultContent;
                ComposableBlock itemContent = LambdaFactory.rememberLambda(2041982076, new ContentLambda(2, 19), impl);
                Integer flags = 6;
                slotEntry.content.invoke(itemContent, impl, flags);
                impl.end(false);
            }
            impl.end(false);
            impl.end(true);
        }
        // When a restart scope exists, the stored block re-runs this function with the original
        // modifier and changed flags.
        RestartScope restartScope = impl.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new ItemListUpdate(modifier, changed);
        }
    }

    /**
     * Composes a box around content and hands content a KeyedStateScope built from listState, key
     * and a remembered mutable PackedValue state. It then launches an effect that receives
     * listState and key. Both references are null-checked first, and each replaceable group holds
     * one remembered value that survives recomposition.
     */
    public static final void renderKeyedState(ListState2 listState, String key, UiModifier modifier, boolean enabled,
            ComposableBlock content, UiComposer composer, int changed) {
        KtChecks.checkNotNullParameter(listState, "state");
        KtChecks.checkNotNullParameter(key, "key");
        UiComposerImpl impl = (UiComposerImpl) composer;
        impl.startRestartGroup(-2028092838);
        impl.startReplaceableGroup(-1931559923);
        Object rememberedState = impl.rememberedValue();
        EmptySlot empty = ComposerDefaults.EMPTY;
        if (rememberedState == empty) {
            // The state starts at PackedValue(0L) and is created only once. The callback below
            // wraps the same state object, so both stay linked across recompositions.
            rememberedState = StateFactory.mutableState(new PackedValue(0L), UiConstants.statePolicy);
            impl.updateRememberedValue(rememberedState);
        }
        StateHolder valueState = (StateHolder) rememberedState;
        impl.end(false);
        impl.startReplaceableGroup(-1931557057);
        Object rememberedCallback = impl.rememberedValue();
        if (rememberedCallback == empty) {
            rememberedCallback = new ComposeStateCallbacks(valueState, 29);
            impl.updateRememberedValue(rememberedCallback);
        }
        Callback1 callback = (Callback1) rememberedCallback;
        impl.end(false);
        // The remembered callback is attached to the caller's modifier here. The same valueState
        // is also captured by the StateLambda inside the scope.
        UiModifier observedModifier = androidx.compose.ui.layout.a.d(modifier, callback);
        impl.startReplaceableGroup(733328855);
        BoxLayoutPolicy policy = BoxPolicies.rememberMeasurePolicy(UiConstants.topStart, impl, 0);
        impl.startReplaceableGroup(-1323940314);
        int keyHash = impl.compoundKeyHash;
        LocalsMap locals = impl.currentLocals();
        UiNode.companion.getClass();
        NodeFactory factory = UiNodeCompanion.constructor;
        ModifierContentLambda modifierContent = new ModifierContentLambda(observedModifier, 0);
        ComposableBlock skippableContent = new ComposableBlock(-1586257396, modifierContent, true);
        impl.startReusableNode();
        if (impl.inserting) {
            impl.createNode(factory);
        } else {
            impl.useNode();
        }
        NodeUpdater.set(policy, impl, UiNodeCompanion.setMeasurePolicy);
        NodeUpdater.set(locals, impl, UiNodeCompanion.setLocals);
        KeyHashSetter hashSetter = UiNodeCompanion.setCompositeKeyHash;
        if (impl.inserting || !KtChecks.areEqual(impl.rememberedValue(), keyHash)) {
            NodeKeys.applyKeyHash(keyHash, impl, keyHash, hashSetter);
        }
        ComposeSteps.invokeContent(0, skippableContent, new UpdaterScope(impl), impl, 2058660585);
        impl.startReplaceableGroup(872056270);
        // The scope is rebuilt when listState or key changes. listState is compared only when its
        // slot (bits 1-3) does not already settle the question, and a slot value of 4 counts as
        // changed without comparing. key is always compared.
        boolean invalid = ((changed & 0xe ^ 6) > 4 && impl.changed(listState) || (changed & 6) == 4) | impl.changed(key);
        Object rememberedScope = impl.rememberedValue();
        if (invalid || rememberedScope == empty) {
            rememberedScope = new KeyedStateScope(listState, key, new StateLambda(valueState, 4));
            impl.updateRememberedValue(rememberedScope);
        }
        KeyedStateScope keyedScope = (KeyedStateScope) rememberedScope;
        impl.end(false);
        content.invoke(keyedScope, enabled, impl, changed >> 9 & 0x3f0);
        // Closes the box's groups and node before the effect is launched, so the effect sits
        // outside the box node.
        ComposeSteps.endGroups(impl, false, true, false, false);
        // The effect is keyed by listState.effectKey.
        Effects.launchedEffect(listState.effectKey, true, new KeyedStateEffect(listState, key, null), impl);
        RestartScope restartScope = impl.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new SessionRestartBlock(listState, key, modifier, enabled, content, changed);
        }
    }

    /**
     * Forwards to TextSection.render after resolving defaults. Bit 4 of defaults marks label as
     * omitted and bit 8 marks action as omitted. Each omitted value becomes null inside the body,
     * and its slot is pre-set so it cannot block the skip test.
     */
    public static final void renderTitledText(String title, String text, String label, ActionCallback3 action,
            UiComposer composer, int changed, int defaults) {
        KtChecks.checkNotNullParameter(title, "title");
        KtChecks.checkNotNullParameter(text, "text");
        UiComposerImpl impl = (UiComposerImpl) composer;
        impl.startRestartGroup(1070299026);
        // title takes bits 1-3 and text takes bits 4-6. text is compared even when the caller's
        // flags already describe it.
        int dirty = ((changed & 6) == 0 ? changed | (impl.changed(title) ? 4 : 2) : changed) | (impl.changed(text) ? 32 : 16);
        int labelDefault = defaults & 4;
        int dirtyWithLabel;
        String currentLabel;
        if (labelDefault != 0) {
            dirtyWithLabel = dirty | 0x180;
            currentLabel = label;
        } else {
            currentLabel = label;
            dirtyWithLabel = dirty | (impl.changed(label) ? 256 : 128);
        }
        int actionDefault = defaults & 8;
        int dirtyWithAction;
        ActionCallback3 currentAction;
        if (actionDefault != 0) {
            dirtyWithAction = dirtyWithLabel | 0xc00;
            currentAction = action;
        } else {
            currentAction = action;
            dirtyWithAction = dirtyWithLabel | (impl.changedInstance(action) ? 2048 : 1024);
        }
        // 0x493 selects bit 0 and the low bit of each of the four slots, and 1170 is the same set
        // without bit 0. Example: unchanged title (2) and text (16), a defaulted label (0x180, low
        // bit 128) and a defaulted action (0xc00, low bit 1024) give 2+16+128+1024 = 1170, so the
        // call skips.
        if ((dirtyWithAction & 0x493) == 1170 && impl.getSkipping()) {
            impl.skipToGroupEnd();
        } else {
            if (labelDefault != 0) {
                currentLabel = null;
            }
            if (actionDefault != 0) {
                currentAction = null;
            }
            // Masking with 0x1ffe passes the four parameter slots (bits 1-12) and drops bit 0.
            TextSection.render(title, text, currentLabel, currentAction, impl, dirtyWithAction & 0x1ffe);
        }
        RestartScope restartScope = impl.endRestartGroup();
        if (restartScope != null) {
            // The update block captures currentLabel and currentAction, which are already null
            // when their defaults applied and the body ran.
            restartScope.updateBlock = new TitledTextUpdate(title, text, currentLabel, currentAction, changed, defaults);
        }
    }

    /**
     * Builds a notification card: a column holding an icon row, an 8-unit spacer, and the
     * title-and-text block, coloured from the theme local. Slots 1, 4 and 6 are pre-set as
     * constants. title, text and closeCallback occupy slots 2, 3 and 5, that is bits 7-9, 10-12
     * and 16-18.
     */
    public static final void renderNotificationCard(String title, String text, ActionCallback3 closeCallback,
            UiComposer composer, int changed) {
        KtChecks.checkNotNullParameter(title, "title");
        KtChecks.checkNotNullParameter(text, "text");
        UiComposerImpl impl = (UiComposerImpl) composer;
        impl.startRestartGroup(-722386066);
        int dirty = changed | 0x30 | (impl.changed(title) ? 256 : 128) | (impl.changed(text) ? 2048 : 1024) | 0x6000
                | (impl.changedInstance(closeCallback) ? 131072 : 65536) | 0x180000;
        // 0x92493 selects bit 0 and the low bit of slots 0 through 6, and 599186 is that mask
        // without bit 0. Every slot, including the pre-set ones, must therefore read unchanged
        // before the body is skipped.
        if ((0x92493 & dirty) == 599186 && impl.getSkipping()) {
            impl.skipToGroupEnd();
        } else {
            SirioNotificaColors defaultColors = NotificationDefaults.colors;
            impl.startReplaceGroup(-559347363);
            impl.startReplaceGroup(1285101495);
            impl.startReplaceGroup(984771691);
            ThemeLocal themeLocal = SirioThemeHost.localTheme;
            ThemeValues theme = (ThemeValues) impl.consume(themeLocal);
            impl.end(false);
            // Each theme read sits in its own replace group. The success colour is also used for
            // the icon when the theme gives no icon value.
            long successColor = theme.colors.getState().getSuccess_0d7_KjU();
            impl.end(false);
            impl.end(false);
            impl.startReplaceGroup(984771691);
            ThemeValues iconTheme = (ThemeValues) impl.consume(themeLocal);
            impl.end(false);
            ColorValue iconValue = iconTheme.colors.getInLinea().getIcon_QN2ZGVo();
            long iconColor = iconValue != null ? iconValue.value : successColor;
            impl.startReplaceGroup(984771691);
            ThemeValues closeTheme = (ThemeValues) impl.consume(themeLocal);
            impl.end(false);
            long closeColor = closeTheme.colors.getInLinea().getClose_0d7_KjU();
            BaseModifier base = BaseModifier.INSTANCE;
            float radius = 6;
            UiModifier clipped = UiHelpers.clip(base, ShapeFactory.rounded(radius));
            ShapeValue rectangle = ShapeConstants.rectangle;
            UiModifier accented = androidx.compose.foundation.a.b(clipped, successColor, rectangle);
            float gap = 8;
            float edge = 2;
            UiModifier padded = androidx.compose.foundation.layout.a.n(accented, gap, edge, edge, edge);
            float none = 0;
            // The corner shape rounds two corners with the same radius of 6 used in the first clip
            // and leaves the other two at 0.
            UiModifier shaped = UiHelpers.clip(padded,
                    new CornerShape(new DpCorner(none), new DpCorner(radius), new DpCorner(radius), new DpCorner(none)));
            impl.startReplaceGroup(984771691);
            ThemeValues backgroundTheme = (ThemeValues) impl.consume(themeLocal);
            impl.end(false);
            UiModifier cardModifier = androidx.compose.foundation.layout.a.l(androidx.compose.foundation.a.b(shaped,
                    backgroundTheme.colors.getInLinea().getBackground_0d7_KjU(), rectangle), 24, 16);
            ColumnPolicy policy = ColumnPolicies.measurePolicy(Arrangements.top, UiConstants.start, impl, 0);
            int keyHash = impl.compoundKeyHash;
            LocalsMap locals = impl.currentLocals();
            UiModifier materialized = Effects.materialize(impl, cardModifier);
            UiNode.companion.getClass();
            NodeFactory factory = UiNodeCompanion.constructor;
            impl.startReusableNode();
            if (impl.inserting) {
                impl.createNode(factory);
            } else {
                impl.useNode();
            }
            NodeUpdater.set(policy, impl, UiNodeCompanion.setMeasurePolicy);
            NodeUpdater.set(locals, impl, UiNodeCompanion.setLocals);
            KeyHashSetter hashSetter = UiNodeCompanion.setCompositeKeyHash;
            if (impl.inserting || !KtChecks.areEqual(impl.rememberedValue(), keyHash)) {
                NodeKeys.applyKeyHash(keyHash, impl, keyHash, hashSetter);
            }
            NodeUpdater.set(materialized, impl, UiNodeCompanion.setModifier);
            // Shifting dirty right by 3 and masking with 0xe000 moves closeCallback's slot (bits
            // 16-18) into renderIconRow's slot 4 (bits 13-15), where it reads actionCallback3.
            // 0xc00 pre-sets renderIconRow's slot 3.
            renderIconRow(UiHelpers.notificationIcon, iconColor, closeColor, closeCallback, impl, dirty >> 3 & 0xe000 | 0xc00);
            Spacers.spacer(impl, androidx.compose.foundation.layout.c.g(base, gap));
            // Shifting right by 6 and masking with 0x3fe moves title's slot (bits 7-9) and text's
            // slot (bits 10-12) into the first two slots renderPageTitleAndText reads.
            renderPageTitleAndText(title, text, impl, dirty >> 6 & 0x3fe | 0xc00);
            // Closes the column node opened by startReusableNode.
            impl.end(true);
        }
        RestartScope restartScope = impl.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new NotificationUpdate(title, text, closeCallback, changed);
        }
    }

    /**
     * Stacks title and text in a full-width column spaced by 4, using the page title and text
     * colours and the title and body styles from the theme. The same four-slot skip test as
     * renderTitledText applies.
     */
    public static final void renderPageTitleAndText(String title, String text, UiComposer composer, int changed) {
        UiComposerImpl impl = (UiComposerImpl) composer;
        impl.startRestartGroup(-921799588);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (impl.changed(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= impl.changed(text) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= impl.changed(null) ? 256 : 128;
        }
        int dirtyAll = (changed & 0xc00) == 0 ? dirty | (impl.changedInstance(null) ? 2048 : 1024) : dirty;
        if ((dirtyAll & 0x493) == 1170 && impl.getSkipping()) {
            impl.skipToGroupEnd();
        } else {
            UiModifier fullWidth = androidx.compose.foundation.layout.c.e(BaseModifier.INSTANCE, 1.0F);
            ColumnPolicy policy = ColumnPolicies.measurePolicy(Arrangements.spacedBy(4), UiConstants.start, impl, 6);
            int keyHash = impl.compoundKeyHash;
            LocalsMap locals = impl.currentLocals();
            UiModifier materialized = Effects.materialize(impl, fullWidth);
            UiNode.companion.getClass();
            NodeFactory factory = UiNodeCompanion.constructor;
            impl.startReusableNode();
            if (impl.inserting) {
                impl.createNode(factory);
            } else {
                impl.useNode();
            }
            NodeUpdater.set(policy, impl, UiNodeCompanion.setMeasurePolicy);
            NodeUpdater.set(locals, impl, UiNodeCompanion.setLocals);
            KeyHashSetter hashSetter = UiNodeCompanion.setCompositeKeyHash;
            if (impl.inserting || !KtChecks.areEqual(impl.rememberedValue(), keyHash)) {
                NodeKeys.applyKeyHash(keyHash, impl, keyHash, hashSetter);
            }
            NodeUpdater.set(materialized, impl, UiNodeCompanion.setModifier);
            // The title call passes its slot bits (1-3) directly. The text call shifts text's slot
            // down by 3 into that same position, since each call takes its string first.
            TextViews.text(title, null, ThemeAccess.theme(impl).colors.getPagina().getTitle_0d7_KjU(), null, null, 0, 0,
                    ThemeAccess.typography(impl).titleStyle, impl, dirtyAll & 0xe, 122);
            TextViews.text(text, null, ThemeAccess.theme(impl).colors.getPagina().getText_0d7_KjU(), null, null, 0, 0,
                    ThemeAccess.typography(impl).bodyStyle, impl, dirtyAll >> 3 & 0xe, 122);
            impl.startReplaceGroup(247229777);
            impl.end(false);
            impl.end(true);
        }
        RestartScope restartScope = impl.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new PageTitleUpdate(changed, 5, title, text);
        }
    }

    /**
     * Lays out a row holding the main icon at size 24, a weight-1 spacer, and, only when
     * actionCallback3 is non-null, a close icon at size 16. The spacer takes the leftover width,
     * which pushes the close icon to the row's far end.
     */
    public static final void renderIconRow(ComposeAction composeAction, long iconColor, long closeColor,
            ActionCallback3 actionCallback3, UiComposer composer, int changed) {
        UiComposerImpl impl = (UiComposerImpl) composer;
        impl.startRestartGroup(2036583938);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? impl.changed(composeAction) : impl.changedInstance(composeAction)) ? 4 : 2)
                    | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= impl.changed(iconColor) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= impl.changed(closeColor) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= impl.changed(null) ? 2048 : 1024;
        }
        // 0x2493 and 9362 extend the same skip test to five slots: bit 0 must be clear and each
        // slot's low bit set.
        if ((((changed & 0x6000) == 0 ? dirty | (impl.changedInstance(actionCallback3) ? 16384 : 8192) : dirty)
                & 0x2493) == 9362 && impl.getSkipping()) {
            impl.skipToGroupEnd();
        } else {
            VerticalAlign centerVertically = UiConstants.centerVertically;
            BaseModifier base = BaseModifier.INSTANCE;
            RowPolicy policy = RowPolicies.measurePolicy(Arrangements.start, centerVertically, impl, 48);
            int keyHash = impl.compoundKeyHash;
            LocalsMap locals = impl.currentLocals();
            UiModifier materialized = Effects.materialize(impl, base);
            UiNode.companion.getClass();
            NodeFactory factory = UiNodeCompanion.constructor;
            impl.startReusableNode();
            if (impl.inserting) {
                impl.createNode(factory);
            } else {
                impl.useNode();
            }
            NodeUpdater.set(policy, impl, UiNodeCompanion.setMeasurePolicy);
            NodeUpdater.set(locals, impl, UiNodeCompanion.setLocals);
            KeyHashSetter hashSetter = UiNodeCompanion.setCompositeKeyHash;
            if (impl.inserting || !KtChecks.areEqual(impl.rememberedValue(), keyHash)) {
                NodeKeys.applyKeyHash(keyHash, impl, keyHash, hashSetter);
            }
            NodeUpdater.set(materialized, impl, UiNodeCompanion.setModifier);
            RowScopeImpl rowScope = RowScopeImpl.INSTANCE;
            UiCalls.icon(new SirioIconData(new IconPainter(composeAction), iconColor, 24, null, null, 24, null), impl, 0);
            Spacers.spacer(impl, rowScope.weight(base, 1.0F));
            impl.startReplaceGroup(1423931851);
            // With no callback, no close icon is emitted, but the replace group is still opened
            // and closed, so the group structure is the same either way.
            if (actionCallback3 != null) {
                UiCalls.icon(new SirioIconData(new IconPainter(UiHelpers.closeIcon), closeColor, 16, null, actionCallback3,
                        null), impl, 0);
            }
            impl.end(false);
            impl.end(true);
        }
        RestartScope restartScope = impl.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new IconRowUpdate(composeAction, iconColor, closeColor, actionCallback3, changed);
        }
    }

    public static final void renderGuardedContent(GuardedState guardedState, BaseModifier modifier, ComposableBlock content,
            UiComposer composer, int changed) {
        UiComposerImpl impl = (UiComposerImpl) composer;
        impl.startRestartGroup(431012348);
        // 0x1b0 pre-sets slots 1 and 2, so only guardedState's slot and bit 0 decide whether the
        // body is skipped.
        int dirty = ((changed & 6) == 0 ? (impl.changed(guardedState) ? 4 : 2) | changed : changed) | 0x1b0;
        if ((dirty & 0x93) == 146 && impl.getSkipping()) {
            impl.skipToGroupEnd();
        } else {
            modifier = BaseModifier.INSTANCE;
            content = SharedLambdas.defaultContent;
            if (guardedState.current.getValue() != null) {
                throw new ClassCastException();
            }
            RegistryOwner owner = (RegistryOwner) impl.consume(Locals.localRegistry);
            // The effect object is rebuilt when the registry owner instance changes, so the
            // disposable effect always receives the current owner.
            boolean invalid = impl.changedInstance(null) | impl.changedInstance(owner);
            Object rememberedEffect = impl.rememberedValue();
            if (invalid || rememberedEffect == ComposerDefaults.EMPTY) {
                rememberedEffect = new GuardedEffect(owner, null);
                impl.updateRememberedValue(rememberedEffect);
            }
            Effects.disposableEffect(null, impl, (Callback2) rememberedEffect);
            if (guardedState.current.getValue() != null) {
                throw new ClassCastException();
            }
            // Masking with 0x3f0 forwards the two pre-set slots, which line up with
            // renderItemList's slots 1 and 2 (its modifier and the default content).
            renderItemList(modifier, impl, dirty & 0x3f0);
        }
        BaseModifier finalModifier = modifier;
        ComposableBlock finalContent = content;
        RestartScope restartScope = impl.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new GuardedContentUpdate(guardedState, finalModifier, finalContent, changed, 12);
        }
    }

    /**
     * Entry composable for the web meeting screen. It null-checks its five arguments, reads the
     * Context from the composition locals, and hands everything to a remembered
     * SessioneOnlineLambda rendered inside SirioThemeHost.applyTheme.
     */
    public static final void renderWebMeetingScreen(WebMeetingState state, ActionCallback3 navigateToHome,
            ActionCallback3 navigateBack, ActionCallback3 onPartecipa, Callback1 onCondividi, UiComposer composer,
            int changed) {
        KtChecks.checkNotNullParameter(state, "state");
        KtChecks.checkNotNullParameter(navigateToHome, "navigateToHome");
        KtChecks.checkNotNullParameter(navigateBack, "navigateBack");
        KtChecks.checkNotNullParameter(onPartecipa, "onPartecipa");
        KtChecks.checkNotNullParameter(onCondividi, "onCondividi");
        UiComposerImpl impl = (UiComposerImpl) composer;
        impl.startRestartGroup(1395020172);
        // The state slot is compared on every call, whatever the caller's flags say. The four
        // callbacks are compared only when their slots in the caller's flags are still 0.
        int dirty = (impl.changedInstance(state) ? 4 : 2) | changed;
        if ((changed & 0x30) == 0) {
            dirty |= impl.changedInstance(navigateToHome) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= impl.changedInstance(navigateBack) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= impl.changedInstance(onPartecipa) ? 2048 : 1024;
        }
        if ((((changed & 0x6000) == 0 ? dirty | (impl.changedInstance(onCondividi) ? 16384 : 8192) : dirty) & 0x2493) == 9362
                && impl.getSkipping()) {
            impl.skipToGroupEnd();
        } else {
            Context context = (Context) impl.consume(AndroidCompositionLocals_androidKt.b);
            Configuration configuration = (Configuration) impl.consume(AndroidCompositionLocals_androidKt.a);
            SirioThemeHost.applyTheme(false,
                    LambdaFactory.rememberLambda(365101111,
                            new SessioneOnlineLambda(navigateBack, navigateToHome, state, onPartecipa, onCondividi, context),
                            impl),
                    impl, 54, 0);
        }
        RestartScope restartScope = impl.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new WebMeetingUpdate(state, navigateToHome, navigateBack, onPartecipa, onCondividi,
                    changed, 3);
        }
    }

    /**
     * Bridges a CastTask to a suspending caller. A finished task either throws its exception,
     * checked before the cancelled flag, or throws a CancellationException when cancelled, or
     * returns its result at once. An unfinished task gets a listener on the direct executor, and
     * the call returns whatever the cancellable waiter reports.
     */
    public static final Object awaitTask(CastTask castTask, SuspendContinuation continuation) {
        try {
            Object result;
            if (castTask.isComplete()) {
                Exception exception = castTask.getException();
                if (exception != null) {
                    throw exception;
                }
                if (castTask.cancelled) {
                    throw new CancellationException("Task " + castTask + " was cancelled normally.");
                }
                result = castTask.getResult();
            } else {
                // The waiter wraps the intercepted continuation and is made cancellable before the
                // listener is registered, so a completion is always delivered to a fully set-up
                // waiter.
                CancellableWaiter waiter = new CancellableWaiter(1, Coroutines.intercepted(continuation));
                waiter.initCancellability();
                castTask.addOnCompleteListener(DirectExecutors.DIRECT, new CompletionListener(26, waiter));
                result = waiter.getResult();
                CoroutineMarkers suspended = CoroutineMarkers.COROUTINE_SUSPENDED;
            }
            return result;
        } catch (Throwable thrown) {
            // rethrow lets any throwable, including checked exceptions from the task, leave
            // unwrapped.
            throw rethrow(thrown);
        }
    }

    /**
     * Disposes the pooling listeners of every view the traverser yields starting from view,
     * walking each list from last to first. A view with no holder gets an empty one attached as a
     * side effect of getPoolingContainerHolder.
     */
    public static final void disposePoolingContainers(View view) {
        KtChecks.checkNotNullParameter(view, "<this>");
        SequenceIterator iterator = SequenceBuilders.iterator(new ViewTreeTraverser(view, null));
        while (iterator.hasNext()) {
            ArrayList listeners = getPoolingContainerHolder((View) iterator.next()).listeners;
            for (int lastIndex = ListHelpers.lastIndex(listeners); -1 < lastIndex; lastIndex--) {
                ((PoolingEntry) listeners.get(lastIndex)).listener.dispose();
            }
        }
    }

    /**
     * Returns 0 when granted, and -1 when the plain permission check fails or no package maps to
     * uid. It returns -2 when the permission is held but its app op mode is anything other than 0.
     * Permissions with no app op, and every call below API 23, stop after the plain check and
     * return 0.
     */
    public static int checkPermissionOp(Context context, String permission, int pid, int uid, String packageName) {
        if (context.checkPermission(permission, pid, uid) == -1) {
            return -1;
        }
        int sdkInt = Build.VERSION.SDK_INT;
        String op;
        if (sdkInt >= 23) {
            op = PermissionCompat.permissionToOp(permission);
        } else {
            op = null;
        }
        int granted = 0;
        if (op == null) {
            return 0;
        }
        // With no package name, the first package listed for uid is used, and a uid with none is
        // treated as denied.
        if (packageName == null) {
            String[] packagesForUid = context.getPackageManager().getPackagesForUid(uid);
            if (packagesForUid == null || packagesForUid.length <= 0) {
                return -1;
            }
            packageName = packagesForUid[0];
        }
        int myUid = android.os.Process.myUid();
        String ownPackageName = context.getPackageName();
        int fallbackMode = 1;
        int mode;
        // For the app's own uid and package on API 29 and up, the op is checked twice. The first
        // check is for the binder calling uid. Only if that is allowed is it checked again for uid
        // under the context's op package name. A missing AppOpsManager yields mode 1, and so -2.
        if (myUid == uid && Objects.equals(ownPackageName, packageName)) {
            if (sdkInt >= 29) {
                AppOpsManager manager = AppOpsHelper.getAppOpsManager(context);
                int callingUid = Binder.getCallingUid();
                if (manager == null) {
                    mode = 1;
                } else {
                    mode = manager.checkOpNoThrow(op, callingUid, packageName);
                }
                if (mode == 0) {
                    String opPackageName = AppOpsHelper.getOpPackageName(context);
                    if (manager != null) {
                        fallbackMode = manager.checkOpNoThrow(op, uid, opPackageName);
                    }
                    mode = fallbackMode;
                }
            } else {
                if (sdkInt >= 23) {
                    fallbackMode = PermissionCompat.checkOpNoThrowCompat(
                            (AppOpsManager) PermissionCompat.getAppOpsManager(context), op, packageName);
                }
                mode = fallbackMode;
            }
        } else {
            if (sdkInt >= 23) {
                fallbackMode = PermissionCompat.checkOpNoThrowCompat(
                        (AppOpsManager) PermissionCompat.getAppOpsManager(context), op, packageName);
            }
            mode = fallbackMode;
        }
        // Example: a checkOpNoThrow result of 1 or 2 gives -2, and a result of 0 gives 0.
        return mode != 0 ? -2 : granted;
    }

    /**
     * Produces a newline-terminated dump: the descriptor's string form, hash code and class name.
     * It then adds an fqName line and a class line for each declaration reached from getDettaglio
     * through getOwner, until getOwner returns null.
     */
    public static final String describeDescriptor(DataSource2 dataSource2) {
        StringBuilder sb = new StringBuilder();
        appendLine(sb, "type: " + dataSource2);
        appendLine(sb, "hashCode: " + dataSource2.hashCode());
        appendLine(sb, "javaClass: " + dataSource2.getClass().getCanonicalName());
        for (OwnedDeclaration dettaglio = dataSource2.getDettaglio(); dettaglio != null; dettaglio = dettaglio.getOwner()) {
            appendLine(sb, "fqName: ".concat(FqNameExtensions.DEFAULT.text(dettaglio)));
            appendLine(sb, "javaClass: " + dettaglio.getClass().getCanonicalName());
        }
        String strSb = sb.toString();
        KtChecks.checkNotNullExpressionValue(strSb, "StringBuilder().apply(builderAction).toString()");
        return strSb;
    }

    /**
     * Each call adds exactly one trailing newline, so the dump ends with a newline.
     */
    public static final void appendLine(StringBuilder sb, String str) {
        KtChecks.checkNotNullParameter(str, "<this>");
        sb.append(str);
        sb.append('\n');
    }

    /**
     * Returns the offset just after the character at offset. An emoji counts as one unit when
     * emoji support is configured and its load state is 1. Otherwise, or when no emoji covers
     * offset, the JDK character BreakIterator decides.
     */
    public static final int nextCharacterBoundary(int offset, String text) {
        boolean configured = EmojiSupport.isConfigured();
        Integer boundary = null;
        EmojiSupport support;
        if (!configured || (support = EmojiSupport.get()).getLoadState() != 1) {
            support = null;
        }
        if (support != null) {
            EmojiScanner scanner = (EmojiScanner) support.helper.processor;
            scanner.getClass();
            int spanEnd;
            search: {
                // An out-of-range offset yields -1 here, which sends the call to the BreakIterator
                // path.
                if (offset >= 0 && offset < text.length()) {
                    if ((Object) text instanceof Spanned) {
                        Spanned spanned = (Spanned) (Object) text;
                        // A marker span already covering offset answers directly with its end,
                        // with no scan.
                        EmojiSpanMarker[] spans = spanned.getSpans(offset, offset + 1, EmojiSpanMarker.class);
                        if (spans.length > 0) {
                            spanEnd = spanned.getSpanEnd(spans[0]);
                            break search;
                        }
                    }
                    // The scan is limited to 16 characters on either side of offset, clamped to
                    // the text. Example: offset 20 in a 30-character string scans from 4 to 30.
                    spanEnd = ((BoundaryCallback) scanner.process(text, Math.max(0, offset - 16),
                            Math.min(text.length(), offset + 16), Integer.MAX_VALUE, true, new BoundaryCallback(offset))).end;
                } else {
                    spanEnd = -1;
                }
            }
            Integer found = spanEnd;
            if (spanEnd != -1) {
                boundary = found;
            }
        }
        if (boundary != null) {
            return boundary;
        }
        // The fallback returns BreakIterator.DONE when no boundary follows offset. It throws
        // IllegalArgumentException for an offset outside 0 to the text length.
        BreakIterator characterInstance = BreakIterator.getCharacterInstance();
        characterInstance.setText(text);
        return characterInstance.following(offset);
    }

    /**
     * Mirrors nextCharacterBoundary. It probes the character before offset and returns the start
     * of the emoji covering it; otherwise it returns the BreakIterator boundary preceding offset.
     */
    public static final int previousCharacterBoundary(int offset, String text) {
        boolean configured = EmojiSupport.isConfigured();
        Integer boundary = null;
        EmojiSupport support;
        if (!configured || (support = EmojiSupport.get()).getLoadState() != 1) {
            support = null;
        }
        if (support != null) {
            // Math.max keeps the probe at 0 when offset is 0, so index 0 is probed instead of -1.
            int previous = Math.max(0, offset - 1);
            EmojiScanner scanner = (EmojiScanner) support.helper.processor;
            scanner.getClass();
            int spanStart;
            search: {
                if (previous >= 0 && previous < text.length()) {
                    if ((Object) text instanceof Spanned) {
                        Spanned spanned = (Spanned) (Object) text;
                        EmojiSpanMarker[] spans = spanned.getSpans(previous, previous + 1, EmojiSpanMarker.class);
                        if (spans.length > 0) {
                            spanStart = spanned.getSpanStart(spans[0]);
                            break search;
                        }
                    }
                    // The 16-character window is centred on the probe index, and the callback's
                    // start is used instead of its end.
                    spanStart = ((BoundaryCallback) scanner.process(text, Math.max(0, previous - 16),
                            Math.min(text.length(), previous + 16), Integer.MAX_VALUE, true,
                            new BoundaryCallback(previous))).start;
                } else {
                    spanStart = -1;
                }
            }
            Integer found = spanStart;
            if (spanStart != -1) {
                boundary = found;
            }
        }
        if (boundary != null) {
            return boundary;
        }
        BreakIterator characterInstance = BreakIterator.getCharacterInstance();
        characterInstance.setText(text);
        return characterInstance.preceding(offset);
    }

    /**
     * Returns whatever modelNode.map holds for modelKey, or null when there is no entry.
     */
    public static final Object getFromMap(ModelNode modelNode, ModelKey modelKey) {
        Object value = modelNode.map.get(modelKey);
        return value == null ? null : value;
    }

    /**
     * The holder is stored as a view tag and created on first access, so every later call on the
     * same view shares one listener list.
     */
    public static final PoolingContainerHolder getPoolingContainerHolder(View view) {
        PoolingContainerHolder holder = (PoolingContainerHolder) view.getTag(R.id.pooling_container_listener_holder_tag);
        if (holder == null) {
            holder = new PoolingContainerHolder();
            view.setTag(R.id.pooling_container_listener_holder_tag, holder);
        }
        return holder;
    }

    /**
     * Prefers the application context and falls back to the given context when
     * getApplicationContext returns null. Mode 0 is Context.MODE_PRIVATE.
     */
    public static SharedPreferences getMessagingPreferences(Context context) {
        Context applicationContext = context.getApplicationContext();
        if (applicationContext == null) {
            applicationContext = context;
        }
        return applicationContext.getSharedPreferences("com.google.firebase.messaging", 0);
    }

    /**
     * Restores or creates the ScreenViewModel through rememberSaveable with no input keys. It then
     * reassigns the owner from ScreenLocals.localOwner on every composition, so even a restored
     * instance holds the owner of the current composition.
     */
    public static final ScreenViewModel rememberHolder(UiComposer composer) {
        UiComposerImpl impl = (UiComposerImpl) composer;
        impl.startReplaceGroup(-796080049);
        ScreenViewModel screenViewModel = (ScreenViewModel) UiCalls.rememberSaveable(new Object[0], ScreenViewModel.SAVER,
                ScreenInitializers.create, impl, 3072, 4);
        screenViewModel.owner = (ScreenOwner) impl.consume(ScreenLocals.localOwner);
        impl.end(false);
        return screenViewModel;
    }

    /**
     * Returns a new list without the tickets whose getCodStato matches "ann" under
     * StringUtils3.equalsText with its flag set to true. The input list is not modified, and null
     * comes back unchanged. Every element must be a TicketVO, or the cast fails.
     */
    public static final ArrayList filterNonAnnulled(ArrayList list) {
        if (list != null) {
            ArrayList arrayList = new ArrayList<>();
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                Object obj = iterator.next();
                if (!StringUtils3.equalsText(((TicketVO) obj).getCodStato(), "ann", true)) {
                    arrayList.add(obj);
                }
            }
            list = arrayList;
        }
        return list;
    }

    /**
     * This base version always throws IllegalStateException; its message limits the call to API 29
     * and up.
     */
    public Typeface createFontFromInfo(Context context, List list, int i) {
        throw new IllegalStateException("createFromFontInfoWithFallback must only be called on API 29+");
    }

    /**
     * Copies the stream into a temporary file and loads the typeface from that path. The finally
     * block deletes the file on every exit once it exists. A missing temp file, a failed copy or a
     * RuntimeException while loading each give null.
     */
    public Typeface createFontFromStream(Context context, InputStream inputStream) {
        File fileCreateTempFontFile = FontFiles.createTempFontFile(context);
        if (fileCreateTempFontFile == null) {
            return null;
        }
        try {
            if (!FontFiles.copyStreamToFile(fileCreateTempFontFile, inputStream)) {
                return null;
            }
            return Typeface.createFromFile(fileCreateTempFontFile.getPath());
        } catch (RuntimeException unused) {
            return null;
        } finally {
            fileCreateTempFontFile.delete();
        }
    }

    /**
     * Takes the same temp-file route as createFontFromStream, with raw resource i as the source.
     */
    public Typeface createFontFromResource(Context context, Resources resources, int i, String str, int i2) {
        File fileCreateTempFontFile = FontFiles.createTempFontFile(context);
        if (fileCreateTempFontFile == null) {
            return null;
        }
        try {
            if (!FontFiles.copyRawResourceToFile(fileCreateTempFontFile, resources, i)) {
                return null;
            }
            return Typeface.createFromFile(fileCreateTempFontFile.getPath());
        } catch (RuntimeException unused) {
            return null;
        } finally {
            fileCreateTempFontFile.delete();
        }
    }

    /**
     * Picks the file closest to the requested style: bit 1 of i asks for weight 700 instead of
     * 400, and bit 2 asks for italic. The score is twice the weight distance plus 1 for a slant
     * mismatch, so any weight difference outweighs slant. Example: for i = 3, a 700 upright file
     * scores 1 and a 600 italic file scores 200, so the upright file wins. On a tie the earlier
     * file is kept, and an empty array gives null.
     */
    public FontFileInfo findBestFontMatch(FontFileInfo[] fontFileInfoArr, int i) {
        int iAbs;
        new FontMatchLogger(2);
        int i2 = (i & 1) == 0 ? 400 : 700;
        boolean z = (i & 2) != 0;
        FontFileInfo fontFileInfo = null;
        int i3 = Integer.MAX_VALUE;
        for (FontFileInfo fontFileInfo2 : fontFileInfoArr) {
            if (fontFileInfo2.italic == z) {
                iAbs = 0;
            } else {
                iAbs = 1;
            }
            int iAbs2 = (Math.abs(fontFileInfo2.weight - i2) * 2) + iAbs;
            if (fontFileInfo == null || i3 > iAbs2) {
                fontFileInfo = fontFileInfo2;
                i3 = iAbs2;
            }
        }
        return fontFileInfo;
    }

    // Rethrows any throwable, including checked ones, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable leaves exactly as passed in. The
        // RuntimeException return type exists only so callers can write throw rethrow(...).
        throw (T) thrown;
    }
}
