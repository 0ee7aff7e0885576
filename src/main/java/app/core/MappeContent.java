/*
 * Composes the map screen body from the padding and the state passed in. When permission is
 * granted and the device is online, it shows a loading indicator, an empty message, or the map
 * with its camera and markers. Otherwise it shows an icon, a message and one button for the
 * offline, location-error or permission case. Each branch opens its own replace group and nodes,
 * and all of them must be closed before invoke returns. Click actions are remembered in the
 * composition and rebuilt only when their tracked inputs change.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import it.inps.mobile.app.home.viewmodel.MappeState;
import it.inps.mobile.app.servizi.activity.R;

// Body of the map screen: the map itself, a loading or empty state, or an error with a retry action.
public final class MappeContent implements ComposeFunction3 {
   /**
    * Its granted state gates the map. When permission is not granted, shouldShowRationale picks
    * the button label, and the object is also passed to the retry action.
    */
   public final ContextHandler permissionState;
   /**
    * Read through getLoading and getListaSedi to choose between the loading, empty and map views,
    * and handed to the marker content.
    */
   public final MappeState mappeState;
   /**
    * Its value is replaced with the remembered camera state on each map composition, and
    * CameraEffect receives the same holder, so both see one camera.
    */
   public final HolderState cameraPositionState;
   /**
    * Read twice per composition: once to allow the map path and again to pick the offline branch.
    * It is also given to the retry action.
    */
   public final MutableStateValue isOnline;
   /**
    * Feeds both the initial camera position factory and CameraEffect.
    */
   public final MutableStateValue sedi;
   /**
    * Its record value is the key of the camera effect.
    */
   public final MapsViewModel mapsViewModel;
   public final CoroutineScope2 coroutineScope;
   /**
    * This and mapUiSettings are read during composition, so a new value recomposes the map with
    * it.
    */
   public final MutableStateValue mapProperties;
   public final MutableStateValue mapUiSettings;
   /**
    * Passed with mappeState and context into the map's marker content lambda.
    */
   public final MappeViewModel onSedeClick;
   public final Context context;
   /**
    * Captured by the location-error button's action; a different instance causes that action to be
    * rebuilt.
    */
   public final ComposeCallback navigator;
   /**
    * Tracked together with context to decide when the retry action is rebuilt.
    */
   public final StateHolder permissionLauncher;
   public final MutableStateValue locationError;
   /**
    * Passed into the retry action but not part of its change check.
    */
   public final EffectCallback callback;

   /**
    * Only stores references; nothing is read until invoke runs, so each composition sees the
    * current state values.
    */
   public MappeContent(ContextHandler permissionState, MappeState mappeState, HolderState cameraPositionState, MutableStateValue isOnline, MutableStateValue sedi, MapsViewModel mapsViewModel, CoroutineScope2 coroutineScope, MutableStateValue mapProperties, MutableStateValue mapUiSettings, MappeViewModel onSedeClick, Context context, ComposeCallback navigator, StateHolder permissionLauncher, MutableStateValue locationError, EffectCallback callback) {
      this.permissionState = permissionState;
      this.mappeState = mappeState;
      this.cameraPositionState = cameraPositionState;
      this.isOnline = isOnline;
      this.sedi = sedi;
      this.mapsViewModel = mapsViewModel;
      this.coroutineScope = coroutineScope;
      this.mapProperties = mapProperties;
      this.mapUiSettings = mapUiSettings;
      this.onSedeClick = onSedeClick;
      this.context = context;
      this.navigator = navigator;
      this.permissionLauncher = permissionLauncher;
      this.locationError = locationError;
      this.callback = callback;
   }

   /**
    * Called by the composer with the padding, the composer itself and change flags. It emits
    * exactly one of several views and returns Unit. Group open and end calls are paired inside
    * each branch, so an edit to a branch must keep its pairs intact.
    */
   @Override
   public final Object invoke(Object paddingArgument, Object composerArgument, Object changedArgument) {
      MeasureProvider paddingValues = (MeasureProvider) paddingArgument;
      UiComposer composer = (UiComposer) composerArgument;
      // Bits 1 and 2 describe the padding. 0 makes the code ask the composer, 2 means unchanged
      // and 4 means changed.
      int changedFlags = ((Number) changedArgument).intValue();
      Intrinsics.requireNotNull(paddingValues, "paddingValues");
      // Example: flags 16 carry no padding info, so the composer is asked. An equal padding adds
      // 2, giving 18, which passes the 0x13 mask test and skips if the composer is skipping. A
      // changed padding adds 4, giving 20; masked, that is 16, so the body runs.
      UiComposerImpl skipping;
      // Skip when the padding is unchanged and the composer allows skipping
      if ((((changedFlags & 6) == 0 ? changedFlags | (((UiComposerImpl) composer).changed(paddingValues) ? 4 : 2) : changedFlags) & 0x13) == 18
            && (skipping = (UiComposerImpl) composer).isSkipping()) {
         // Skipping leaves the previously emitted content in place; no state below is read.
         skipping.skipToGroupEnd();
      } else {
         ContextHandler permissionState = this.permissionState;
         boolean granted = (Boolean) permissionState.granted.getValue();
         ComposeAction statusIcon = IconCatalog.statusIcon;
         VerticalAlignment columnAlignment = AlignmentCompanion.centerHorizontally;
         HorizontalAlignment boxAlignment = AlignmentCompanion.center;
         ModifierCompanion modifier = ModifierCompanion.INSTANCE;
         BrushTokens shape = BackgroundTokens.defaultShape;
         Context context = this.context;
         StateValue isOnline = this.isOnline;
         // Both must hold for the map path; if either fails, the else branch shows an error view
         // instead.
         if (granted && (Boolean) isOnline.getValue()) {
            UiComposerImpl ui = (UiComposerImpl) composer;
            // Each branch uses its own group key, so switching branches replaces the old content
            // instead of reusing its slots.
            ui.startReplaceGroup(-1856254215);
            MappeState mappeState = this.mappeState;
            // While loading, neither the list nor the camera is touched.
            if (mappeState.getLoading()) {
               ui.startReplaceGroup(-1856473106);
               Modifier2 padded = androidx.compose.foundation.layout.a.j(androidx.compose.foundation.a.b(modifier, AlignmentValues.backgroundColor, shape), paddingValues);
               float spacing = 16;
               Modifier2 boxModifier = androidx.compose.foundation.layout.a.k(padded, spacing).then(androidx.compose.foundation.layout.c.c);
               LayoutMeasurePolicy boxPolicy = BoxPolicies.rememberBoxPolicy(boxAlignment, false);
               // The key hash and the local map are captured here and written to the node created
               // below.
               int boxKey = ui.compoundKeyHash;
               CombinedMarker boxLocals = ui.currentLocalMap();
               Modifier2 boxContent = CoroutineLauncher.materializeModifier(ui, boxModifier);
               ComposeCompanion.companion.getClass();
               ComposeApplier constructor = ThemeTokens.constructor;
               // On first composition (inserting) a new node is created with the constructor; on
               // recomposition the existing node is reused, and the setters that follow update it.
               ui.startNode();
               if (ui.inserting) {
                  ui.createNode(constructor);
               } else {
                  ui.useNode();
               }
               ComposeSetter setPolicy = ThemeTokens.setMeasurePolicy;
               ViewFinder.update(boxPolicy, ui, setPolicy);
               ComposeSetter setLocals = ThemeTokens.setLocals;
               ViewFinder.update(boxLocals, ui, setLocals);
               ComposeSetter setKeyHash = ThemeTokens.setCompositeKeyHash;
               // The key hash is written only for a new node or when it differs from the
               // remembered value, so an unchanged node skips that update.
               if (ui.inserting || !Intrinsics.areEqual(ui.rememberedValue(), boxKey)) {
                  StringUtils.applyKeyHash(boxKey, ui, boxKey, setKeyHash);
               }
               ComposeSetter setModifier = ThemeTokens.setModifier;
               ViewFinder.update(boxContent, ui, setModifier);
               // The row places the progress indicator and the text 16 apart, centered vertically.
               RowPolicy rowPolicy = RowPolicies.rememberRowPolicy(ArrangementFactory.spacedBy(spacing), AlignmentCompanion.centerVertically, ui, 54);
               int rowKey = ui.compoundKeyHash;
               CombinedMarker rowLocals = ui.currentLocalMap();
               Modifier2 rowContent = CoroutineLauncher.materializeModifier(ui, modifier);
               ui.startNode();
               if (ui.inserting) {
                  ui.createNode(constructor);
               } else {
                  ui.useNode();
               }
               ViewFinder.update(rowPolicy, ui, setPolicy);
               ViewFinder.update(rowLocals, ui, setLocals);
               if (ui.inserting || !Intrinsics.areEqual(ui.rememberedValue(), rowKey)) {
                  StringUtils.applyKeyHash(rowKey, ui, rowKey, setKeyHash);
               }
               ViewFinder.update(rowContent, ui, setModifier);
               ProgressIndicator.circular(null, AlignmentValues.progressColor, 0.0F, 0L, 0, ui, 0, 29);
               String message = AppUiUtils.getStringResource(R.string.maps_caricamento_mappa, ui);
               ui.startReplaceGroup(-471323331);
               // The typography is read from a composition local inside its own small group, and
               // the same pattern repeats before every text below.
               FoundationTypography typography = (FoundationTypography) ui.consume(AppTypography.cache);
               ui.end(false);
               ProgressDialogFactory.text(message, null, 0L, null, null, 0, 0, typography.linkSmRegular, ui, 0, 126);
               // Closes what this branch opened, so it must stay after the last child emitted
               // here.
               StringUtils.endGroups(ui, true, true, false);
            } else {
               ui.startReplaceGroup(-1855175446);
               // An empty list shows the icon and a message instead of a map with no markers.
               if (mappeState.getListaSedi().isEmpty()) {
                  ui.startReplaceGroup(-1855338382);
                  Modifier2 boxModifier = androidx.compose.foundation.layout.a.k(androidx.compose.foundation.layout.a.j(androidx.compose.foundation.a.b(modifier,
                        AlignmentValues.backgroundColor, shape), paddingValues), 16).then(androidx.compose.foundation.layout.c.c);
                  LayoutMeasurePolicy boxPolicy = BoxPolicies.rememberBoxPolicy(boxAlignment, false);
                  int boxKey = ui.compoundKeyHash;
                  CombinedMarker boxLocals = ui.currentLocalMap();
                  Modifier2 boxContent = CoroutineLauncher.materializeModifier(ui, boxModifier);
                  ComposeCompanion.companion.getClass();
                  ComposeApplier constructor = ThemeTokens.constructor;
                  ui.startNode();
                  if (ui.inserting) {
                     ui.createNode(constructor);
                  } else {
                     ui.useNode();
                  }
                  ComposeSetter setPolicy = ThemeTokens.setMeasurePolicy;
                  ViewFinder.update(boxPolicy, ui, setPolicy);
                  ComposeSetter setLocals = ThemeTokens.setLocals;
                  ViewFinder.update(boxLocals, ui, setLocals);
                  ComposeSetter setKeyHash = ThemeTokens.setCompositeKeyHash;
                  if (ui.inserting || !Intrinsics.areEqual(ui.rememberedValue(), boxKey)) {
                     StringUtils.applyKeyHash(boxKey, ui, boxKey, setKeyHash);
                  }
                  ComposeSetter setModifier = ThemeTokens.setModifier;
                  ViewFinder.update(boxContent, ui, setModifier);
                  // Column children are placed 8 apart and centered horizontally.
                  ColumnPolicy columnPolicy = BoxLayout.rememberColumnPolicy(ArrangementFactory.spacedBy(8), columnAlignment, ui, 54);
                  int columnKey = ui.compoundKeyHash;
                  CombinedMarker columnLocals = ui.currentLocalMap();
                  Modifier2 columnContent = CoroutineLauncher.materializeModifier(ui, modifier);
                  ui.startNode();
                  if (ui.inserting) {
                     ui.createNode(constructor);
                  } else {
                     ui.useNode();
                  }
                  ViewFinder.update(columnPolicy, ui, setPolicy);
                  ViewFinder.update(columnLocals, ui, setLocals);
                  if (ui.inserting || !Intrinsics.areEqual(ui.rememberedValue(), columnKey)) {
                     StringUtils.applyKeyHash(columnKey, ui, columnKey, setKeyHash);
                  }
                  ViewFinder.update(columnContent, ui, setModifier);
                  ContextUtil.icon(statusIcon, null, 48, BrushValue.defaultTint, ui, 3456, 2);
                  String message = AppUiUtils.getStringResource(R.string.non_ci_sono_punti, ui);
                  ui.startReplaceGroup(-471323331);
                  FoundationTypography typography = (FoundationTypography) ui.consume(AppTypography.cache);
                  ui.end(false);
                  ProgressDialogFactory.text(message, null, 0L, null, null, 0, 0, typography.labelMdMiddle, ui, 0, 126);
                  StringUtils.endGroups(ui, true, true, false);
               } else {
                  // Map path: runs only when not loading and the list holds at least one entry.
                  ui.startReplaceGroup(-1853931509);
                  MutableStateValue sedi;
                  // The position factory reads sedi, so the first camera position comes from the
                  // list as it is at that moment.
                  ComposeStateCallbacks positionFactory = new ComposeStateCallbacks(sedi = this.sedi, 15);
                  ui.startReplaceableGroup(-1911106014);
                  InstallmentsBinding saver = CameraState.saver;
                  // No keys are given, so the factory creates the camera state once. It is then
                  // kept and restored through CameraState.saver rather than rebuilt when sedi
                  // changes.
                  CameraState cameraState = (CameraState) SaveableStates.rememberSaveable(new Object[0], saver, new FactoryLambda(24, positionFactory), ui, 72, 0);
                  ui.end(false);
                  HolderState holder = this.cameraPositionState;
                  // Assigned on every map composition, so the holder shared with CameraEffect
                  // always points at the camera the map uses.
                  holder.value = cameraState;
                  MapsViewModel viewModel = this.mapsViewModel;
                  // The effect is keyed on the view model's record value and receives the scope,
                  // the holder and sedi.
                  CoroutineLauncher.launchedEffect(((DoubleStateRecord) SnapshotReads.readable(viewModel.record, viewModel)).value, ui, new CameraEffect(coroutineScope, holder, sedi, null));
                  Modifier2 mapModifier = androidx.compose.foundation.layout.a.j(modifier, paddingValues)
                        .then(androidx.compose.foundation.layout.c.c);
                  Object currentCamera = holder.value;
                  // The holder was assigned just above, so this throws only if rememberSaveable
                  // returned null.
                  if (currentCamera == null) {
                     Intrinsics.throwUninitialized("cameraPositionState");
                     throw null;
                  }
                  // Properties and UI settings are read from their states here, and the marker
                  // content is built from mappeState, onSedeClick and context.
                  BodyReader.map(mapModifier, (CameraState) currentCamera, null, (MapDisplayProperties) this.mapProperties.getValue(), (MapControls) this.mapUiSettings.getValue(), null, null, null,
                        null, null, null, null, null, ComposableLambdas.composableLambda(-727959203, new ScreenContentLambda3(mappeState, onSedeClick, context, 8), ui), ui, 32832);
                  ui.end(false);
               }
               ui.end(false);
            }
            ui.end(false);
         } else {
            // The offline check comes first. An offline device shows the offline view even when
            // permission is denied, and the permission view appears only when online but not
            // granted.
            boolean online = (Boolean) isOnline.getValue();
            // Marks an empty remembered slot, so an action is built the first time through and
            // again whenever a tracked input changes.
            CalendarItemStyle emptySentinel = Sentinels.sentinel;
            if (!online) {
               UiComposerImpl ui = (UiComposerImpl) composer;
               ui.startReplaceGroup(-1847165945);
               Modifier2 boxModifier = androidx.compose.foundation.layout.a.k(androidx.compose.foundation.layout.a.j(androidx.compose.foundation.a.b(modifier,
                     AlignmentValues.backgroundColor, shape), paddingValues), 16).then(androidx.compose.foundation.layout.c.c);
               LayoutMeasurePolicy boxPolicy = BoxPolicies.rememberBoxPolicy(boxAlignment, false);
               int boxKey = ui.compoundKeyHash;
               CombinedMarker boxLocals = ui.currentLocalMap();
               Modifier2 boxContent = CoroutineLauncher.materializeModifier(ui, boxModifier);
               ComposeCompanion.companion.getClass();
               ComposeApplier constructor = ThemeTokens.constructor;
               ui.startNode();
               if (ui.inserting) {
                  ui.createNode(constructor);
               } else {
                  ui.useNode();
               }
               ComposeSetter setPolicy = ThemeTokens.setMeasurePolicy;
               ViewFinder.update(boxPolicy, ui, setPolicy);
               ComposeSetter setLocals = ThemeTokens.setLocals;
               ViewFinder.update(boxLocals, ui, setLocals);
               ComposeSetter setKeyHash = ThemeTokens.setCompositeKeyHash;
               if (ui.inserting || !Intrinsics.areEqual(ui.rememberedValue(), boxKey)) {
                  StringUtils.applyKeyHash(boxKey, ui, boxKey, setKeyHash);
               }
               ComposeSetter setModifier = ThemeTokens.setModifier;
               ViewFinder.update(boxContent, ui, setModifier);
               ColumnPolicy columnPolicy = BoxLayout.rememberColumnPolicy(ArrangementFactory.spacedBy(8), columnAlignment, ui, 54);
               int columnKey = ui.compoundKeyHash;
               CombinedMarker columnLocals = ui.currentLocalMap();
               Modifier2 columnContent = CoroutineLauncher.materializeModifier(ui, modifier);
               ui.startNode();
               if (ui.inserting) {
                  ui.createNode(constructor);
               } else {
                  ui.useNode();
               }
               ViewFinder.update(columnPolicy, ui, setPolicy);
               ViewFinder.update(columnLocals, ui, setLocals);
               if (ui.inserting || !Intrinsics.areEqual(ui.rememberedValue(), columnKey)) {
                  StringUtils.applyKeyHash(columnKey, ui, columnKey, setKeyHash);
               }
               ViewFinder.update(columnContent, ui, setModifier);
               ContextUtil.icon(statusIcon, null, 48, BrushValue.defaultTint, ui, 3456, 2);
               MutableStateValue locationError = this.locationError;
               // A location error replaces the connection message with an error text and a button
               // whose action uses navigator.
               if ((Boolean) locationError.getValue()) {
                  ui.startReplaceGroup(345807575);
                  String message = AppUiUtils.getStringResource(R.string.maps_desc_errore_geolocalizzazione, ui);
                  ui.startReplaceGroup(-471323331);
                  FoundationTypography typography = (FoundationTypography) ui.consume(AppTypography.cache);
                  ui.end(false);
                  ProgressDialogFactory.text(message, null, 0L, null, null, 0, 0, typography.labelMdMiddle, ui, 0, 126);
                  String buttonLabel = AppUiUtils.getStringResource(R.string.maps_button_errore_geolocalizzazione, ui);
                  ButtonSize size = ButtonSize.Medium;
                  ButtonStyle2 style = ButtonStyle2.Primary;
                  ui.startReplaceGroup(11172758);
                  ComposeCallback navigator = this.navigator;
                  boolean navigatorChanged = ui.changedInstance(navigator);
                  Object action = ui.rememberedValue();
                  // Rebuilt only when navigator is a different instance or nothing is remembered
                  // yet, so the button keeps the same callback across recompositions.
                  if (navigatorChanged || action == emptySentinel) {
                     action = new NavigateAction(navigator, 3);
                     ui.updateRememberedValue(action);
                  }
                  ActionCallback3 onClick = (ActionCallback3) action;
                  ui.end(false);
                  SirioButtonDefaults.StyledButton(size, style, null, buttonLabel, null, false, null, onClick, ui, 54, 244);
                  ui.end(false);
               } else {
                  ui.startReplaceGroup(346637414);
                  String message = AppUiUtils.getStringResource(R.string.msg_connessione_assente, ui);
                  ui.startReplaceGroup(-471323331);
                  FoundationTypography typography = (FoundationTypography) ui.consume(AppTypography.cache);
                  ui.end(false);
                  ProgressDialogFactory.text(message, null, 0L, null, null, 0, 0, typography.labelMdMiddle, ui, 0, 126);
                  String buttonLabel = AppUiUtils.getStringResource(R.string.riprova, ui);
                  ButtonSize size = ButtonSize.Medium;
                  ButtonStyle2 style = ButtonStyle2.Primary;
                  ui.startReplaceGroup(11198287);
                  Context retryContext = this.context;
                  boolean contextChanged = ui.changedInstance(retryContext);
                  StateHolder launcher = this.permissionLauncher;
                  // Only context and launcher are tracked; callback, locationError and isOnline
                  // stay as they were when the action was built.
                  boolean shouldUpdate = contextChanged | ui.changedInstance(launcher);
                  Object action = ui.rememberedValue();
                  if (shouldUpdate || action == emptySentinel) {
                     action = new SubmitActions(retryContext, launcher, callback, locationError, this.isOnline, 2);
                     ui.updateRememberedValue(action);
                  }
                  ActionCallback3 onClick = (ActionCallback3) action;
                  ui.end(false);
                  SirioButtonDefaults.StyledButton(size, style, null, buttonLabel, null, false, null, onClick, ui, 54, 244);
                  ui.end(false);
               }
               StringUtils.endGroups(ui, true, true, false);
            } else {
               // Reached only when the device is online and permission is not granted.
               UiComposerImpl ui = (UiComposerImpl) composer;
               ui.startReplaceGroup(-1844264500);
               Modifier2 boxModifier = androidx.compose.foundation.layout.a.k(androidx.compose.foundation.layout.a.j(androidx.compose.foundation.a.b(modifier,
                     AlignmentValues.backgroundColor, shape), paddingValues), 16).then(androidx.compose.foundation.layout.c.c);
               LayoutMeasurePolicy boxPolicy = BoxPolicies.rememberBoxPolicy(boxAlignment, false);
               int boxKey = ui.compoundKeyHash;
               CombinedMarker boxLocals = ui.currentLocalMap();
               Modifier2 boxContent = CoroutineLauncher.materializeModifier(ui, boxModifier);
               ComposeCompanion.companion.getClass();
               ComposeApplier constructor = ThemeTokens.constructor;
               ui.startNode();
               if (ui.inserting) {
                  ui.createNode(constructor);
               } else {
                  ui.useNode();
               }
               ComposeSetter setPolicy = ThemeTokens.setMeasurePolicy;
               ViewFinder.update(boxPolicy, ui, setPolicy);
               ComposeSetter setLocals = ThemeTokens.setLocals;
               ViewFinder.update(boxLocals, ui, setLocals);
               ComposeSetter setKeyHash = ThemeTokens.setCompositeKeyHash;
               if (ui.inserting || !Intrinsics.areEqual(ui.rememberedValue(), boxKey)) {
                  StringUtils.applyKeyHash(boxKey, ui, boxKey, setKeyHash);
               }
               ComposeSetter setModifier = ThemeTokens.setModifier;
               ViewFinder.update(boxContent, ui, setModifier);
               ColumnPolicy columnPolicy = BoxLayout.rememberColumnPolicy(ArrangementFactory.spacedBy(8), columnAlignment, ui, 54);
               int columnKey = ui.compoundKeyHash;
               CombinedMarker columnLocals = ui.currentLocalMap();
               Modifier2 columnContent = CoroutineLauncher.materializeModifier(ui, modifier);
               ui.startNode();
               if (ui.inserting) {
                  ui.createNode(constructor);
               } else {
                  ui.useNode();
               }
               ViewFinder.update(columnPolicy, ui, setPolicy);
               ViewFinder.update(columnLocals, ui, setLocals);
               if (ui.inserting || !Intrinsics.areEqual(ui.rememberedValue(), columnKey)) {
                  StringUtils.applyKeyHash(columnKey, ui, columnKey, setKeyHash);
               }
               ViewFinder.update(columnContent, ui, setModifier);
               ContextUtil.icon(statusIcon, null, 48, BrushValue.defaultTint, ui, 3456, 2);
               String message = AppUiUtils.getStringResource(R.string.maps_errore_permesso, ui);
               ui.startReplaceGroup(-471323331);
               FoundationTypography typography = (FoundationTypography) ui.consume(AppTypography.cache);
               ui.end(false);
               ProgressDialogFactory.text(message, null, 0L, null, null, 0, 0, typography.labelMdMiddle, ui, 0, 126);
               // shouldShowRationale picks which of two labels is shown, each read inside its own
               // group.
               String buttonLabel = permissionState.shouldShowRationale() ? ComposeStrings.groupedString(ui, 349004016, R.string.maps_errore_permesso_caso1, ui, false)
                     : ComposeStrings.groupedString(ui, 349129008, R.string.maps_errore_permesso_caso2, ui, false);
               ButtonSize size = ButtonSize.Medium;
               ButtonStyle2 style = ButtonStyle2.Primary;
               ui.startReplaceGroup(11271541);
               // permissionState is compared with changed and context with changedInstance; a
               // difference in either rebuilds the action.
               boolean shouldUpdate = ui.changed(permissionState) | ui.changedInstance(context);
               Object action = ui.rememberedValue();
               if (shouldUpdate || action == emptySentinel) {
                  action = new PermissionRetryAction(permissionState, context, 1);
                  ui.updateRememberedValue(action);
               }
               ActionCallback3 onClick = (ActionCallback3) action;
               ui.end(false);
               SirioButtonDefaults.StyledButton(size, style, null, buttonLabel, null, false, null, onClick, ui, 54, 244);
               StringUtils.endGroups(ui, true, true, false);
            }
         }
      }
      // Every path, skipped or not, returns Unit.
      return VoidResult.INSTANCE;
   }
}
