/*
 * Renders one of thirteen screen fragments for a composer, chosen by selector. Each invoke casts
 * the five untyped fields to whatever that branch expects and passes them to render calls as
 * remembered lambdas or actions. Eight branches build a top bar slot and a content slot for
 * ChipBase.render. Two emit one TabItem per list string, one builds a navigation bar with a
 * profile item and an optional notifications item, one hosts a bottom sheet, and one lays out a
 * search field inside its own layout node. Each convenience constructor fixes selector to 2, 4, 6
 * or 12.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import android.app.Activity;
import android.content.Context;

import androidx.compose.ui.platform.ComposeView;

import it.inps.mobile.app.home.presentation.pintelefonico.viewmodel.GenerazionePinState;
import it.inps.mobile.app.home.viewmodel.AreaPersonaleState;
import it.inps.mobile.app.servizi.activity.R;
import it.inps.mobile.app.servizi.gestionenotificheinps.fragment.ListaNotificheInpsFragment;
import it.inps.mobile.app.servizi.infosportellisede.viewmodel.CaricaDocumentiWebMeetingState;
import it.inps.mobile.app.servizi.infosportellisede.viewmodel.DescrizioneServizioInfoState;
import it.inps.mobile.app.servizi.infosportellisede.viewmodel.DettaglioSedeNonAttivaState;
import it.inps.mobile.app.servizi.infosportellisede.viewmodel.SediInteresseState;
import it.inps.mobile.app.servizi.lamiapensione.viewmodel.PensSimulNonLavState;
import it.inps.mobile.app.servizi.sportellotelematico.presentation.consulenze.viewmodel.ScambioDocumentiState;
import it.inps.mobile.app.servizi.sportellotelematico.viewmodel.ElencoWebMeetingState;
import it.inps.mobile.app.servizi.sportellotelematico.viewmodel.WebMeetingState;
import it.inps.sirio.ui.appnavigation.SirioAppNavigationItemData;

import java.util.Iterator;
import java.util.List;

public final class ScreenContent5 implements SuspendFunction2 {
    /**
     * Picks the branch in invoke. Values 0 to 11 have their own case, and any other value falls to
     * default, such as the 12 set by the WebMeetingState constructor.
     */
    public final int selector;
    /**
     * These five fields are untyped slots whose real type depends on selector. For example, state
     * is the List of tab labels in branch 1 but a DescrizioneServizioInfoState in branch 2. A
     * constructor that stores values not matching its selector fails with ClassCastException in
     * invoke.
     */
    public final Object handler;
    public final Object state;
    public final Object busConnection;
    public final Object callback;
    public final Object context;

    /**
     * Stores the arguments as given and takes selector from i. The caller must pass values whose
     * types match the casts of that branch.
     */
    public ScreenContent5(Object state, Object busConnection, Object callback, Object context,
                                                   Object handler, int i) {
        selector = i;
        this.state = state;
        this.busConnection = busConnection;
        this.callback = callback;
        this.context = context;
        this.handler = handler;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.selector) {
            case 0:
                Composer composer = (Composer) p0;
                int intValue = ((Number) p1).intValue();
                // When the low two bits of the flags are 2 and the composer is skipping, the group
                // is skipped and nothing is emitted; for flags 6, 6 & 3 = 2. Every branch opens
                // with this same guard.
                if ((intValue & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Branch 0 is the only ChipBase branch passing a modifier; the others pass null.
                // Its top bar is built from the Activity in state, and its content from the
                // AreaPersonaleState, callback, context and handler.
                Modifier2 topBarModifier = ModifierUtils.decorate(ModifierCompanion.INSTANCE);
                Activity activity = (Activity) this.state;
                ServicesGrid3 handler = new ServicesGrid3(activity, 0);
                ComposableSlot color = ComposableLambdas.rememberLambda(1858712539, handler, composer);
                Context context2 = (Context) this.context;
                AreaPersonaleState authState = (AreaPersonaleState) this.busConnection;
                SuspendFunction2 connection = (SuspendFunction2) this.callback;
                ActionCallback3 costProvider = (ActionCallback3) this.handler;
                ComposableSlot areaContent = ComposableLambdas.rememberLambda(1386250032, new ComposeContentLambda2(authState, connection, context2, costProvider, 0), composer);
                ChipBase.render(topBarModifier, color, null, null, null, 0, 0L, 0L, null, areaContent, composer, 805306416, 508);
                return Unit.INSTANCE;

            case 1:
                Composer composer2 = (Composer) p0;
                int intValue2 = ((Number) p1).intValue();
                if ((intValue2 & 3) == 2) {
                    ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                    if (composerImpl2.getSkipping()) {
                        composerImpl2.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Branch 1 emits one TabItem per String in the List held in state, in list order,
                // with index counting from 0.
                Iterator iterator = ((List) this.state).iterator();
                int index = 0;
                while (iterator.hasNext()) {
                    int i = index + 1;
                    // index can only be negative after int overflow past 2147483647 items. The
                    // check then throws instead of passing a negative index on.
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    String text = (String) iterator.next();
                    TabSelectionState costProvider2 = (TabSelectionState) this.handler;
                    // A tab is selected when its position equals the index reported by the
                    // TabSelectionState in handler. Exactly one tab is selected only while that
                    // index is in range.
                    boolean selected = costProvider2.selectedIndex() == index;
                    ComposerImpl composerImpl3 = (ComposerImpl) composer2;
                    composerImpl3.startReplaceGroup(356535724);
                    boolean clientConfig = composerImpl3.changedInt(index);
                    CoroutineScope2 scope = (CoroutineScope2) this.busConnection;
                    boolean changedScope = clientConfig | composerImpl3.changedInstance(scope);
                    ListState connection2 = (ListState) this.callback;
                    boolean changedList = changedScope | composerImpl3.changed(connection2);
                    CaricaDocumentiWebMeetingState authState2 = (CaricaDocumentiWebMeetingState) this.context;
                    boolean changedState = changedList | composerImpl3.changedInstance(authState2);
                    Object rememberedValue = composerImpl3.rememberedValue();
                    // The click action is rebuilt only when the index, scope, list state or screen
                    // state changed, or when the slot still holds the sentinel on first
                    // composition. Otherwise the earlier TabClickAction is reused, so its identity
                    // stays stable across recompositions.
                    if (changedState || rememberedValue == Sentinels.sentinel) {
                        rememberedValue = new TabClickAction(index, scope, costProvider2, connection2, authState2, 0);
                        composerImpl3.updateRememberedValue(rememberedValue);
                    }
                    ActionCallback3 feedbackController = (ActionCallback3) rememberedValue;
                    // Closes the replace group opened for this item before TabItem is emitted, so
                    // each loop pass has one start and one end.
                    composerImpl3.end(false);
                    // The label lambda receives the text, its index and the screen state, so each
                    // tab renders its own label.
                    TabItem.render(selected, feedbackController, null, false, ComposableLambdas.rememberLambda(34239495, new TabLabel(text, index, 0, authState2), composerImpl3), 0L, 0L, composerImpl3, 24576);
                    index = i;
                }
                return Unit.INSTANCE;

            case 2:
                Composer composer3 = (Composer) p0;
                int intValue3 = ((Number) p1).intValue();
                if ((intValue3 & 3) == 2) {
                    ComposerImpl composerImpl4 = (ComposerImpl) composer3;
                    if (composerImpl4.getSkipping()) {
                        composerImpl4.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Branch 2 uses context twice: for the top bar built with TopBarContent, and
                // inside the ScreenContent7 content built with variant 2.
                TopBarContent servicesGrid = new TopBarContent((Context) this.context, 0);
                ComposableSlot color2 = ComposableLambdas.rememberLambda(-1779457883, servicesGrid, composer3);
                Context context3 = (Context) this.context;
                ActionCallback3 deviceHeader = (ActionCallback3) this.handler;
                DescrizioneServizioInfoState state = (DescrizioneServizioInfoState) this.state;
                MutableState isTrustedDeviceState = (MutableState) this.busConnection;
                SuspendFunction2 checkNow = (SuspendFunction2) this.callback;
                ScreenContent7 screenContent517 = new ScreenContent7(state, isTrustedDeviceState, checkNow, context3, deviceHeader, 2);
                ChipBase.render(null, color2, null, null, null, 0, 0L, 0L, null, ComposableLambdas.rememberLambda(-2114112336, screenContent517, composer3), composer3, 805306416, 509);
                return Unit.INSTANCE;

            case 3:
                Composer composer4 = (Composer) p0;
                int intValue4 = ((Number) p1).intValue();
                if ((intValue4 & 3) == 2) {
                    ComposerImpl composerImpl5 = (ComposerImpl) composer4;
                    if (composerImpl5.getSkipping()) {
                        composerImpl5.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                ActionCallback3 action = (ActionCallback3) this.handler;
                ActionCallback3 shellEventBus = (ActionCallback3) this.state;
                // Branch 3 builds its top bar from the two callbacks in handler and state, using
                // variant 4 of TopBarWithActions.
                ComposableSlot color3 = ComposableLambdas.rememberLambda(-1851609588, new TopBarWithActions(action, shellEventBus, 4), composer4);
                DettaglioSedeNonAttivaState credentialRepository = (DettaglioSedeNonAttivaState) this.busConnection;
                Function1 filialeState = (Function1) this.callback;
                Context context4 = (Context) this.context;
                // The content receives the DettaglioSedeNonAttivaState, the Function1 in callback
                // and the context.
                ComposableSlot sedeContent = ComposableLambdas.rememberLambda(294881185, new ScreenComposable(credentialRepository, filialeState, context4), composer4);
                ChipBase.render(null, color3, null, null, null, 0, 0L, 0L, null, sedeContent, composer4, 805306416, 509);
                return Unit.INSTANCE;

            case 4:
                Composer composer5 = (Composer) p0;
                int intValue5 = ((Number) p1).intValue();
                if ((intValue5 & 3) == 2) {
                    ComposerImpl composerImpl6 = (ComposerImpl) composer5;
                    if (composerImpl6.getSkipping()) {
                        composerImpl6.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                ActionCallback3 callbackLambda = (ActionCallback3) this.handler;
                // Branch 4 wraps handler in IssueStamper9 variant 9 for the top bar. The content
                // receives the ElencoWebMeetingState, context and both callbacks.
                ComposableSlot color4 = ComposableLambdas.rememberLambda(-376246195, new IssueStamper9(callbackLambda, 9), composer5);
                Function1 onClick = (Function1) this.busConnection;
                SuspendFunction2 holder = (SuspendFunction2) this.callback;
                ElencoWebMeetingState state2 = (ElencoWebMeetingState) this.state;
                Context context5 = (Context) this.context;
                ComposableSlot meetingsContent = ComposableLambdas.rememberLambda(-1102343198, new ComposeContentLambda2(state2, context5, onClick, holder), composer5);
                ChipBase.render(null, color4, null, null, null, 0, 0L, 0L, null, meetingsContent, composer5, 805306416, 509);
                return Unit.INSTANCE;

            case 5:
                Composer composer6 = (Composer) p0;
                int intValue6 = ((Number) p1).intValue();
                if ((intValue6 & 3) == 2) {
                    ComposerImpl composerImpl7 = (ComposerImpl) composer6;
                    if (composerImpl7.getSkipping()) {
                        composerImpl7.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // In branch 5, handler serves both as the top bar's action and as the content's
                // credentialId, so one callback drives both. Here callback holds a String and
                // busConnection a SpannedText.
                ActionCallback3 onClick2 = (ActionCallback3) this.handler;
                ComposableSlot color5 = ComposableLambdas.rememberLambda(824439276, new IssueStamper9(onClick2, 11), composer6);
                SpannedText onFinish = (SpannedText) this.busConnection;
                String domainQualifier = (String) this.callback;
                MutableState hasAccess = (MutableState) this.context;
                GenerazionePinState ivSession = (GenerazionePinState) this.state;
                ActionCallback3 credentialId = (ActionCallback3) this.handler;
                ScreenContent7 pinContent = new ScreenContent7(ivSession, credentialId, onFinish, domainQualifier, hasAccess);
                ChipBase.render(null, color5, null, null, null, 0, 0L, 0L, null, ComposableLambdas.rememberLambda(-1447879743, pinContent, composer6), composer6, 805306416, 509);
                return Unit.INSTANCE;

            case 6:
                Composer composer7 = (Composer) p0;
                int intValue7 = ((Number) p1).intValue();
                if ((intValue7 & 3) == 2) {
                    ComposerImpl composerImpl8 = (ComposerImpl) composer7;
                    if (composerImpl8.getSkipping()) {
                        composerImpl8.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Branch 6 builds the navigation bar. The profile item is always present, and the
                // notifications item exists only while the login flag in state is true.
                ComposeAction profileIcon = IconCatalog.profileIcon;
                ComposerImpl composerImpl9 = (ComposerImpl) composer7;
                composerImpl9.startReplaceGroup(1639258364);
                ActionCallback3 actionCallback3 = (ActionCallback3) this.handler;
                boolean changedHandler = composerImpl9.changed(actionCallback3);
                Context context6 = (Context) this.context;
                boolean changedContext = changedHandler | composerImpl9.changedInstance(context6);
                // The profile action is keyed on handler and context. It is rebuilt when either
                // changes or when the slot holds the sentinel.
                Object rememberedAction = composerImpl9.rememberedValue();
                CalendarItemStyle defaultEvent = Sentinels.sentinel;
                StateValue loginState = (StateValue) this.state;
                if (changedContext || rememberedAction == defaultEvent) {
                    rememberedAction = new DeferredAction(actionCallback3, context6, loginState, 4);
                    composerImpl9.updateRememberedValue(rememberedAction);
                }
                ActionCallback3 action2 = (ActionCallback3) rememberedAction;
                composerImpl9.end(false);
                String string = "";
                // Initials are shown only when logged in. They join the first character of the
                // string in busConnection and of the string in callback, so "Xyz" and "Qrs" give
                // "XQ".
                if (((Boolean) loginState.getValue()).booleanValue()) {
                    try {
                        String firstInitial = ((String) ((MutableState) this.busConnection).getValue()).substring(0, 1);
                        Intrinsics.checkNotNullExpressionValue(firstInitial, "substring(...)");
                        String secondInitial = ((String) ((MutableState) this.callback).getValue()).substring(0, 1);
                        Intrinsics.checkNotNullExpressionValue(secondInitial, "substring(...)");
                        string = firstInitial.concat(secondInitial);
                    } catch (Exception e) {
                    }
                }
                // The accessibility text depends on the same login flag: the profile string when
                // logged in, otherwise the login string.
                String hideProgressCallback22 = ((Boolean) loginState.getValue()).booleanValue() ? StringResolver.groupedString(composerImpl9, -721862822, R.string.accessibilita_profilo, composerImpl9, false) : StringResolver.groupedString(composerImpl9, -721758724, R.string.accessibilita_login, composerImpl9, false);
                SirioAppNavigationItemData destinazioneV2 = new SirioAppNavigationItemData(profileIcon, action2, string, hideProgressCallback22, false, 16, null);
                composerImpl9.startReplaceGroup(1639290722);
                SirioAppNavigationItemData loginViewInflater = null;
                // Only while logged in is a notifications item built, its action keyed on context
                // alone. When logged out, loginViewInflater stays null and TitleTextKt receives no
                // second item.
                if (((Boolean) loginState.getValue()).booleanValue()) {
                    ComposeAction customBackup = IconCatalog.notificationsIcon;
                    composerImpl9.startReplaceGroup(1639294934);
                    boolean conversionRates = composerImpl9.changedInstance(context6);
                    Object zeroAmount = composerImpl9.rememberedValue();
                    if (conversionRates || zeroAmount == defaultEvent) {
                        zeroAmount = new NavigationAction(context6, 7);
                        composerImpl9.updateRememberedValue(zeroAmount);
                    }
                    ActionCallback3 signingProcessorHelper = (ActionCallback3) zeroAmount;
                    composerImpl9.end(false);
                    String dbHelper = AppUiUtils.stringResource(R.string.accessibilita_notifiche, composerImpl9);
                    loginViewInflater = new SirioAppNavigationItemData(customBackup, signingProcessorHelper, null, dbHelper, false, 20, null);
                }
                composerImpl9.end(false);
                int i = SirioAppNavigationItemData.$stable;
                // The stable value of SirioAppNavigationItemData is placed at bit offsets 3 and 6
                // of the flags. For a stable value of 1 that gives 8 | 64 = 72.
                TitleTextKt.render(null, destinazioneV2, loginViewInflater, composerImpl9, (i << 3) | (i << 6), 1);
                return Unit.INSTANCE;

            case 7:
                Composer composer8 = (Composer) p0;
                int intValue8 = ((Number) p1).intValue();
                if ((intValue8 & 3) == 2) {
                    ComposerImpl composerImpl10 = (ComposerImpl) composer8;
                    if (composerImpl10.getSkipping()) {
                        composerImpl10.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Branch 7 hosts a bottom sheet driven by the state in state. The ComposeView in
                // callback goes to both the top bar and the content, and the content also gets the
                // two MutableStates in context and handler.
                BottomSheetLayoutState rememberA = (BottomSheetLayoutState) this.state;
                ListaNotificheInpsFragment self = (ListaNotificheInpsFragment) this.busConnection;
                ComposableSlot notificationsTopBar = ComposableLambdas.rememberLambda(-1243516723, new NotificationsTopBar(self, (ComposeView) this.callback, 0), composer8);
                MutableState onClick3 = (MutableState) this.context;
                MutableState onClick4 = (MutableState) this.handler;
                ComposableSlot notificationsContent = ComposableLambdas.rememberLambda(-1986081978, new ComposeContentLambda2(self, onClick3, onClick4, (ComposeView) this.callback, 4), composer8);
                BottomSheetLayout.render(null, rememberA, notificationsTopBar, null, null, null, 0, false, null, 0.0f, 0L, 0L, 0L, 0L, 0L, notificationsContent, composer8, 384, 131065);
                return Unit.INSTANCE;

            case 8:
                Composer composer9 = (Composer) p0;
                int intValue9 = ((Number) p1).intValue();
                if ((intValue9 & 3) == 2) {
                    ComposerImpl composerImpl11 = (ComposerImpl) composer9;
                    if (composerImpl11.getSkipping()) {
                        composerImpl11.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Branch 8 builds a layout node by hand. Its modifier is derived from
                // ModifierCompanion with factor 1.0f, and its measure policy from a fixed
                // arrangement and horizontal alignment.
                Modifier2 columnModifier = androidx.compose.foundation.layout.c.s(androidx.compose.foundation.layout.c.e(ModifierCompanion.INSTANCE, 1.0f));
                LayoutPolicy measurePolicy = BoxLayout.measurePolicy(LayoutDefaults.arrangement, AlignmentCompanion.horizontal, composer9, 0);
                ComposerImpl composerImpl12 = (ComposerImpl) composer9;
                int currentCompositeKeyHash = composerImpl12.compoundKeyHash;
                CombinedMarker compositionLocalMap = composerImpl12.currentCompositionLocalMap();
                Modifier2 materializedModifier = CoroutineLauncher.materializeModifier(composer9, columnModifier);
                ComposeCompanion.instance.getClass();
                ComposeApplier layoutNode = ThemeTokens.nodeFactory;
                // startReusableNode must come before createNode or useNode. A new node is created
                // from the factory while inserting; otherwise the existing node is reused.
                composerImpl12.startReusableNode();
                if (composerImpl12.inserting) {
                    composerImpl12.createNode(layoutNode);
                } else {
                    composerImpl12.useNode();
                }
                // The measure policy, composition locals and materialized modifier are applied to
                // the node through setters. The composite key hash is applied in between.
                ViewFinder.applySetter(measurePolicy, composer9, ThemeTokens.setMeasurePolicy);
                ViewFinder.applySetter(compositionLocalMap, composer9, ThemeTokens.setLocalMap);
                ComposeSetter composeSetter = ThemeTokens.setCompositeKeyHash;
                // The key hash is written only when inserting or when the remembered value differs
                // from the current hash. An unchanged hash skips the setter.
                if (composerImpl12.inserting || !Intrinsics.areEqual(composerImpl12.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
                    StringUtils.updateCompositeKeyHash(currentCompositeKeyHash, composerImpl12, currentCompositeKeyHash, composeSetter);
                }
                ViewFinder.applySetter(materializedModifier, composer9, ThemeTokens.setModifier);
                String ricercaTag = AppUiUtils.stringResource(R.string.navigation_mappe, composer9);
                MutableState mutableState = (MutableState) this.handler;
                String query = (String) mutableState.getValue();
                String ricerca_contenuto_placeholder = AppUiUtils.stringResource(R.string.maps_cerca_placeholder, composer9);
                composerImpl12.startReplaceGroup(633285872);
                // onQueryChange is remembered once with no keys, so it keeps the first
                // MutableState from handler and is created only when the slot holds the sentinel.
                Object loyaltyPoints = composerImpl12.rememberedValue();
                CalendarItemStyle emptyMarker = Sentinels.sentinel;
                if (loyaltyPoints == emptyMarker) {
                    loyaltyPoints = new ComposeStateCallbacks(mutableState, 14);
                    composerImpl12.updateRememberedValue(loyaltyPoints);
                }
                Function1 onQueryChange = (Function1) loyaltyPoints;
                composerImpl12.end(false);
                composerImpl12.startReplaceGroup(633291291);
                CoroutineScope2 scope3 = (CoroutineScope2) this.state;
                // onStartSearch is rebuilt when the scope, SearchController, SheetHandler or
                // MappeViewModel changes, or on first composition.
                boolean responseTyped = composerImpl12.changedInstance(scope3);
                SearchController cameraAndUpdate = (SearchController) this.busConnection;
                boolean errorDto = responseTyped | composerImpl12.changed(cameraAndUpdate);
                SheetHandler sheetAction2 = (SheetHandler) this.callback;
                boolean responseType = errorDto | composerImpl12.changedInstance(sheetAction2);
                MappeViewModel accumulatedCookies = (MappeViewModel) this.context;
                boolean cache = responseType | composerImpl12.changedInstance(accumulatedCookies);
                Object noInternetScreen = composerImpl12.rememberedValue();
                if (cache || noInternetScreen == emptyMarker) {
                    noInternetScreen = new DispatchLambda2(scope3, cameraAndUpdate, sheetAction2, accumulatedCookies, mutableState, 7);
                    composerImpl12.updateRememberedValue(noInternetScreen);
                }
                Function1 onStartSearch = (Function1) noInternetScreen;
                composerImpl12.end(false);
                // The search field shows the maps label, the current query from handler and the
                // placeholder. The two remembered callbacks handle typing and starting a search.
                AttributeReader.render(ricercaTag, null, null, null, query, ricerca_contenuto_placeholder, onQueryChange, false, onStartSearch, composer9, 1572864, 398);
                // end(true) closes the node opened by startReusableNode. Every replace group
                // inside it was already closed with end(false).
                composerImpl12.end(true);
                return Unit.INSTANCE;

            case 9:
                Composer composer10 = (Composer) p0;
                int intValue10 = ((Number) p1).intValue();
                if ((intValue10 & 3) == 2) {
                    ComposerImpl composerImpl13 = (ComposerImpl) composer10;
                    if (composerImpl13.getSkipping()) {
                        composerImpl13.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                ActionCallback3 onClick5 = (ActionCallback3) this.handler;
                // Branch 9 uses handler both for the top bar, through IssueStamper9 variant 23,
                // and as the content's credential provider. The content is ScreenContent7 variant
                // 10.
                ComposableSlot color6 = ComposableLambdas.rememberLambda(-522696167, new IssueStamper9(onClick5, 23), composer10);
                Context context7 = (Context) this.context;
                ActionCallback3 credentialProvider2 = (ActionCallback3) this.handler;
                PensSimulNonLavState credResp = (PensSimulNonLavState) this.state;
                MutableState hasAccessCardFromApi = (MutableState) this.busConnection;
                SuspendFunction2 callback2 = (SuspendFunction2) this.callback;
                ScreenContent7 pensionContent = new ScreenContent7(credResp, hasAccessCardFromApi, callback2, context7, credentialProvider2, 10);
                ChipBase.render(null, color6, null, null, null, 0, 0L, 0L, null, ComposableLambdas.rememberLambda(-949975132, pensionContent, composer10), composer10, 805306416, 509);
                return Unit.INSTANCE;

            case 10:
                Composer composer11 = (Composer) p0;
                int intValue11 = ((Number) p1).intValue();
                if ((intValue11 & 3) == 2) {
                    ComposerImpl composerImpl14 = (ComposerImpl) composer11;
                    if (composerImpl14.getSkipping()) {
                        composerImpl14.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Branch 10 repeats branch 1 with a different group key. The screen state is a
                // ScambioDocumentiState, and TabClickAction and TabLabel use variant 1.
                Iterator iterator2 = ((List) this.state).iterator();
                int index2 = 0;
                while (iterator2.hasNext()) {
                    int i2 = index2 + 1;
                    if (index2 < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    String text2 = (String) iterator2.next();
                    TabSelectionState accessibilityManager = (TabSelectionState) this.handler;
                    boolean selected2 = accessibilityManager.selectedIndex() == index2;
                    ComposerImpl composerImpl15 = (ComposerImpl) composer11;
                    composerImpl15.startReplaceGroup(519098647);
                    boolean shell = composerImpl15.changedInt(index2);
                    CoroutineScope2 errorHandler = (CoroutineScope2) this.busConnection;
                    boolean helper = shell | composerImpl15.changedInstance(errorHandler);
                    ListState reachabilityProvider = (ListState) this.callback;
                    boolean changedList2 = helper | composerImpl15.changed(reachabilityProvider);
                    ScambioDocumentiState authState3 = (ScambioDocumentiState) this.context;
                    boolean changedState2 = changedList2 | composerImpl15.changedInstance(authState3);
                    Object rememberedValue2 = composerImpl15.rememberedValue();
                    if (changedState2 || rememberedValue2 == Sentinels.sentinel) {
                        rememberedValue2 = new TabClickAction(index2, errorHandler, accessibilityManager, reachabilityProvider, authState3, 1);
                        composerImpl15.updateRememberedValue(rememberedValue2);
                    }
                    ActionCallback3 feedbackController2 = (ActionCallback3) rememberedValue2;
                    composerImpl15.end(false);
                    TabItem.render(selected2, feedbackController2, null, false, ComposableLambdas.rememberLambda(-1704297268, new TabLabel(text2, index2, 1, authState3), composerImpl15), 0L, 0L, composerImpl15, 24576);
                    index2 = i2;
                }
                return Unit.INSTANCE;

            case 11:
                Composer composer12 = (Composer) p0;
                int intValue12 = ((Number) p1).intValue();
                if ((intValue12 & 3) == 2) {
                    ComposerImpl composerImpl16 = (ComposerImpl) composer12;
                    if (composerImpl16.getSkipping()) {
                        composerImpl16.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                ActionCallback3 touchToLimitStrategyProvider = (ActionCallback3) this.state;
                ActionCallback3 asyncInitScope = (ActionCallback3) this.handler;
                // Branch 11 builds its top bar from handler and state with TopBarWithActions
                // variant 13. handler also goes to the SediInteresseState content.
                ComposableSlot color7 = ComposableLambdas.rememberLambda(-1024379372, new TopBarWithActions(asyncInitScope, touchToLimitStrategyProvider, 13), composer12);
                SediInteresseState cardNavigator = (SediInteresseState) this.busConnection;
                SuspendFunction2 route = (SuspendFunction2) this.callback;
                Context rmoNamespace = (Context) this.context;
                ComposeContentLambda2 sediContent = new ComposeContentLambda2(cardNavigator, route, rmoNamespace, asyncInitScope, 9);
                ChipBase.render(null, color7, null, null, null, 0, 0L, 0L, null, ComposableLambdas.rememberLambda(-543490657, sediContent, composer12), composer12, 805306416, 509);
                return Unit.INSTANCE;

            default:
                Composer composer13 = (Composer) p0;
                int intValue13 = ((Number) p1).intValue();
                if ((intValue13 & 3) == 2) {
                    ComposerImpl composerImpl17 = (ComposerImpl) composer13;
                    if (composerImpl17.getSkipping()) {
                        composerImpl17.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                ActionCallback3 errorCallback = (ActionCallback3) this.handler;
                // The default branch serves selector 12 and any other unlisted value. handler
                // feeds the ComposeFunction3 top bar and also the ScreenContent7 variant 16
                // content.
                ComposableSlot color8 = ComposableLambdas.rememberLambda(1200257704, new ComposeFunction3(errorCallback, 4), composer13);
                Function1 sessionRegistry = (Function1) this.callback;
                ActionCallback3 strategyProvider = (ActionCallback3) this.handler;
                WebMeetingState defaultEvent2 = (WebMeetingState) this.state;
                Function1 scope4 = (Function1) this.busConnection;
                Context meetingContext = (Context) this.context;
                ScreenContent7 entitlementProvider = new ScreenContent7(defaultEvent2, scope4, meetingContext, sessionRegistry, strategyProvider, 16);
                ChipBase.render(null, color8, null, null, null, 0, 0L, 0L, null, ComposableLambdas.rememberLambda(1574390141, entitlementProvider, composer13), composer13, 805306416, 509);
                return Unit.INSTANCE;
        }
    }

    /**
     * Fixes selector to 2 for the service description screen.
     */
    public ScreenContent5(Context context, DescrizioneServizioInfoState state, MutableState busConnection,
                                                   SuspendFunction2 callback, ActionCallback3 handler) {
        selector = 2;
        this.context = context;
        this.state = state;
        this.busConnection = busConnection;
        this.callback = callback;
        this.handler = handler;
    }

    /**
     * Fixes selector to 6. state is the login flag, and busConnection and callback hold the two
     * strings whose first characters form the initials.
     */
    public ScreenContent5(ActionCallback3 handler, Context context, StateValue state, MutableState busConnection,
                                                   MutableState callback) {
        selector = 6;
        this.handler = handler;
        this.context = context;
        this.state = state;
        this.busConnection = busConnection;
        this.callback = callback;
    }

    /**
     * Fixes selector to 4 for the web meeting list screen.
     */
    public ScreenContent5(ActionCallback3 handler, ElencoWebMeetingState state, Context context,
                                                   Function1 busConnection, SuspendFunction2 callback) {
        selector = 4;
        this.handler = handler;
        this.state = state;
        this.context = context;
        this.busConnection = busConnection;
        this.callback = callback;
    }

    /**
     * Fixes selector to 12, which invoke handles in its default branch.
     */
    public ScreenContent5(ActionCallback3 handler, WebMeetingState state, Function1 busConnection, Context context,
                                                   Function1 callback) {
        selector = 12;
        this.handler = handler;
        this.state = state;
        this.busConnection = busConnection;
        this.context = context;
        this.callback = callback;
    }

    /**
     * Like the generic constructor above, but handler is typed as ActionCallback3 and comes first.
     */
    public ScreenContent5(ActionCallback3 handler, Object state, Object busConnection, Object callback,
                                                   Object context, int i) {
        selector = i;
        this.handler = handler;
        this.state = state;
        this.busConnection = busConnection;
        this.callback = callback;
        this.context = context;
    }
}
