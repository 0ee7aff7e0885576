/*
 * Implements one UnaryFunction that holds a selector and up to five captured values, and on invoke
 * runs one of twelve bodies chosen by that selector, casting the captured values to whatever that
 * body needs. The bodies fill lazy lists, handle an activity result, open a URL and start a
 * background task, record feedback parameters on a tracer, launch coroutine jobs, register
 * navigation destinations and start location updates. Each constructor fixes which captured slot
 * holds which value, so a body works only when built with the slot order its selector expects.
 * Every body returns VoidValue.INSTANCE.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;

import com.google.android.gms.location.LocationRequest;

import it.inps.mobile.app.home.AssegnazionePinRoute;
import it.inps.mobile.app.home.GenerazionePinRoute;
import it.inps.mobile.app.home.HomeScreenRoute;
import it.inps.mobile.app.home.InpsScreen;
import it.inps.mobile.app.home.ProfileScreen;
import it.inps.mobile.app.home.ServiziScreenRoute;
import it.inps.mobile.app.home.activity.login.CieActivity;
import it.inps.mobile.app.servizi.activity.R;
import it.inps.mobile.app.servizi.infosportellisede.model.TicketVO;
import it.inps.mobile.app.servizi.infosportellisede.viewmodel.CaricaDocumentiWebMeetingState;
import it.inps.mobile.app.servizi.infosportellisede.viewmodel.DettaglioPrenotazSlotState;
import it.inps.mobile.app.servizi.sportellotelematico.presentation.consulenze.viewmodel.ScambioDocumentiState;

import java.util.List;

public final class DispatchLambda2 implements UnaryFunction {
    /**
     * Picks the body that invoke runs; 0 to 10 each have their own case and any other value falls
     * to the default list body.
     */
    public final int selector;
    /**
     * The five slots are untyped and each body casts them to its own types, so one slot may hold a
     * Context for one selector and a view model for another; a mismatch fails with
     * ClassCastException only when invoke runs.
     */
    public final Object capturedL;
    public final Object capturedM;
    public final Object capturedN;
    public final Object capturedO;
    public final Object capturedP;

    /**
     * Builds the navigation-graph body (selector 5): the view model owner goes in L, navigator in
     * M, context in N, scope in O and cache entry in P, which are the slots case 5 reads.
     */
    public DispatchLambda2(Context context, CoroutineScope2 coroutineScope, CacheEntry3 cacheEntry, NavigationController navigator, ViewModelOwner viewModelStoreOwner) {
        selector = 5;
        capturedN = context;
        capturedL = viewModelStoreOwner;
        capturedM = navigator;
        capturedO = coroutineScope;
        capturedP = cacheEntry;
    }

    /**
     * Copies the slots into locals, then branches on selector; obj is the receiver or event for
     * the chosen body and is cast without a prior type check, so passing the wrong kind throws
     * ClassCastException.
     */
    @Override
    public final Object invoke(Object obj) {
        Object capturedL = this.capturedL;
        Object capturedM = this.capturedM;
        Object capturedN = this.capturedN;
        Object capturedO = this.capturedO;
        Object capturedP = this.capturedP;
        // selector chooses which captured lambda body this instance runs
        switch (this.selector) {
            // Lazy list for the upload state in L: one item per entry of its attached-document
            // list, with keys from FlowCallbackWrapper, content types from ContentTypeProvider in
            // mode 0, and item content from ComposeFunction3 in mode 0, which also gets the
            // callback in M, the context in N and the suspend functions in O and P.
            case 0: {
                ListItemScope lazyListScope = (ListItemScope) obj;
                RuntimeHelpers.requireNonNullParam(lazyListScope, "$this$LazyColumn");
                CaricaDocumentiWebMeetingState sportelloTelematicoUiState = (CaricaDocumentiWebMeetingState) capturedL;
                StateItemList snapshotStateList = sportelloTelematicoUiState.getElencoAllegatiCittadino();
                MultiFunction mapToInt = new MultiFunction(9);
                // The count is read once here, so the list gets as many items as the snapshot list
                // held when this body ran.
                int itemCount = snapshotStateList.size();

                FlowCallbackWrapper dispatchLambda1 = new FlowCallbackWrapper(21, mapToInt, snapshotStateList);
                ContentTypeProvider contentTypeProvider = new ContentTypeProvider(snapshotStateList, 0);
                SuspendFunction2 onClickRimuoviAllegato = (SuspendFunction2) this.capturedO;
                SuspendFunction2 scope = (SuspendFunction2) this.capturedP;
                TriCallback itemAction = (TriCallback) this.capturedM;
                Context context = (Context) this.capturedN;
                ComposeFunction3 fwrFreeComposableLambda = new ComposeFunction3(snapshotStateList, sportelloTelematicoUiState, itemAction, context, onClickRimuoviAllegato, scope, 0);
                ComposableSlot composableLambdaImpl = new ComposableSlot(-632812321, fwrFreeComposableLambda, true);
                lazyListScope.items(itemCount, dispatchLambda1, contentTypeProvider, composableLambdaImpl);
                return VoidValue.INSTANCE;
            }
            // Handles a finished activity result; -1 and 0 are Android's RESULT_OK and
            // RESULT_CANCELED, and any other code only sets the isLoading state in N through
            // ScreenContent.setEnabled.
            case 1: {
                ActivityOutcome it = (ActivityOutcome) obj;
                RuntimeHelpers.requireNonNullParam(it, "result");
                CieActivity this$0 = (CieActivity) capturedL;
                MutableValue isLoading$delegate = (MutableValue) capturedN;
                MutableValue showError$delegate = (MutableValue) capturedO;
                MutableValue errorMessage$delegate = (MutableValue) capturedP;
                int i = it.resultCode;
                if (i != -1) {
                    if (i != 0) {
                        ScreenContent.setEnabled(isLoading$delegate, true);
                    } else {
                        // A cancelled result raises the error flag in O and puts the cancellation
                        // message in P.
                        ScreenContent.setFlag(showError$delegate, true);
                        errorMessage$delegate.setValue(this$0.getString(R.string.cie_operazione_annullata));
                    }
                } else {
                    Intent data = it.data;
                    // A result with no Intent gives a null URL and then a null error code, so none
                    // of the branches below act on it.
                    String stringExtra = data != null ? data.getStringExtra("URL") : null;
                    // A non-empty URL extra is passed on through the state in M; TextUtils.isEmpty
                    // is true for null, so the null check that follows only narrows the type.
                    if (!TextUtils.isEmpty(stringExtra)) {
                        if (stringExtra != null) {
                            ((MutableValue) capturedM).setValue(stringExtra);
                        }
                    } else {
                        // getIntExtra defaults to 0, so data without an ERROR extra is handled
                        // like code 0 and sets the isLoading state; codes 1, 2 and 3 each raise
                        // the error flag in O with their own message in P, and any other code does
                        // nothing.
                        Integer valueOf = data != null ? Integer.valueOf(data.getIntExtra("ERROR", 0)) : null;
                        if (valueOf == null || valueOf.intValue() != 0) {
                            if (valueOf == null || valueOf.intValue() != 1) {
                                if (valueOf == null || valueOf.intValue() != 2) {
                                    if (valueOf != null && valueOf.intValue() == 3) {
                                        ScreenContent.setFlag(showError$delegate, true);
                                        errorMessage$delegate.setValue(this$0.getString(R.string.cie_no_secure_device_error));
                                    }
                                } else {
                                    ScreenContent.setFlag(showError$delegate, true);
                                    errorMessage$delegate.setValue(this$0.getString(R.string.cie_auth_error));
                                }
                            } else {
                                ScreenContent.setFlag(showError$delegate, true);
                                errorMessage$delegate.setValue(this$0.getString(R.string.cie_not_registered_error));
                            }
                        } else {
                            ScreenContent.setEnabled(isLoading$delegate, true);
                        }
                    }
                }
                return VoidValue.INSTANCE;
            }
            // Click handler: opens the URL held in P, then starts the view model's async task and
            // calls the suspend function in O with the two booking ids.
            case 2: {
                ClickEvent2 click = (ClickEvent2) obj;
                RuntimeHelpers.requireNonNullParam(click, "it");
                StateValue mutableState = (MutableValue) this.capturedP;
                Context context = (Context) capturedN;
                // Any exception from parsing the URL or starting the activity is only printed, so
                // the steps after this block still run.
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse((String) mutableState.getValue()));
                    // The launch flags are only set from API level 24.
                    if (Build.VERSION.SDK_INT >= 24) {
                        intent.setFlags(268435456 | 134217728);
                    }
                    context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                SlotDetailViewModel viewModel = (SlotDetailViewModel) capturedL;
                Context context2 = viewModel.context2;
                // SportelloAsyncTask gets mode 3 and the view model's own context field rather
                // than the captured one, and runs with no arguments.
                SportelloAsyncTask sportelloAsyncTask = new SportelloAsyncTask(viewModel, context2, 3);
                sportelloAsyncTask.execute(new VoidValue[0]);
                DettaglioPrenotazSlotState state = (DettaglioPrenotazSlotState) capturedM;
                TicketVO ticket = state.getTicket();
                String idPrenotazioneMobile = ticket != null ? ticket.getIdPrenotazioneMobile() : null;
                // Missing ids fall back to "0" for the mobile booking id and an empty string for
                // the other, so the callback never gets null; when getTicket returns null the call
                // is ("0", "").
                if (idPrenotazioneMobile == null) {
                    idPrenotazioneMobile = "0";
                }
                TicketVO ticket2 = state.getTicket();
                String idTicket = ticket2 != null ? ticket2.getIdTicket() : null;
                Object obj2 = idTicket == null ? "" : idTicket;
                ((SuspendFunction2) this.capturedO).invoke(idPrenotazioneMobile, obj2);
                return VoidValue.INSTANCE;
            }
            // Fills an event tracer with the service, method and parameter string for a feedback
            // entry; the info object is only null-checked through getClass.
            case 3: {
                EventRecorder tracer = (EventTrace) obj;
                EventInfo eventInfo = ((FeedbackHolder) capturedL).info;
                eventInfo.getClass();
                tracer.put("Servizio", "EventiConguagli");
                eventInfo.getClass();
                tracer.put("Metodo", "InserimentoFeedback");
                String str = (String) this.capturedP;
                // A null or empty value in P adds nothing; otherwise one extra attribute named
                // SCOPE is appended, so P = "x" adds "|numAttributi;1|nome_1;SCOPE|valore_1;x".
                if (str == null || str.length() == 0) {
                    str = "";
                } else {
                    str = "|numAttributi;1|nome_1;SCOPE|valore_1;" + str;
                }
                // Joins M, N and O as rating, comment and application: M = "4", N = "ok", O =
                // "app" and an empty P give "giudizio;4|commento;ok|applicazione;app"; a null
                // string shows up as the text null.
                tracer.put("Parametri", "giudizio;" + ((String) this.capturedM) + "|commento;" + ((String) this.capturedN) + "|applicazione;" + ((String) this.capturedO) + str);
                return VoidValue.INSTANCE;
            }
            // Click handler: sets the boolean state in M to false before anything else, then
            // launches DownloadJob in the scope in L on the default dispatcher with the view model
            // in O, the context in N and the isDownloading state in P.
            case 4: {
                ClickEvent2 it2 = (ClickEvent2) obj;
                RuntimeHelpers.requireNonNullParam(it2, "it");
                Boolean bool = Boolean.FALSE;
                ((MutableValue) this.capturedM).setValue(bool);
                TaskDispatcher ioDispatcher = AppDispatchers.MAIN;
                DefaultDispatcher defaultDispatcher = DefaultDispatcher.DEFAULT;
                HomeViewModel viewModel2 = (HomeViewModel) this.capturedO;
                Context applicationContext = (Context) this.capturedN;
                MutableValue isDownloading = (MutableValue) this.capturedP;
                DownloadJob downloadJob = new DownloadJob(viewModel2, applicationContext, isDownloading, null);
                CoroutineLauncher.launch((CoroutineScope2) this.capturedL, defaultDispatcher, null, downloadJob, 2);
                return VoidValue.INSTANCE;
            }
            // Registers nine destinations on the NavHost builder, each typed by an InpsScreen
            // class, with no extra entries, the RouteProvider looked up from the builder's
            // registry and a composable slot with its own fixed key for the content.
            case 5: {
                final RouteGraphBuilder navGraphBuilder = (RouteGraphBuilder) obj;
                RuntimeHelpers.requireNonNullParam(navGraphBuilder, "$this$NavHost");

                // 1. Home Screen
                final ViewModelOwner homeEntry = (ViewModelOwner) capturedL;
                final Context context = (Context) capturedN;
                final NavigationController navigator = (NavigationController) capturedM;

                // The home, news, maps, services and PIN-generation contents share the captured
                // context and view model owner; news and maps use HomeComposable in modes 0 and 1.
                ComposableSlot homeScreenContent = new ComposableSlot(535997430, new HomeScreenRoute(context, homeEntry, navigator), true);
                navGraphBuilder.addDestination(new RouteDestination(
                    (RouteProvider) navGraphBuilder.registry.get(RegistryKeys.keyFor(RouteProvider.class)),
                    TypeFactories.FACTORY.typeOf(InpsScreen.HomeScreen.class),
                    EmptyEntries.INSTANCE,
                    homeScreenContent
                ));

                // 2. Personalizza Home Screen
                ComposableSlot pensionScreenContent = new ComposableSlot(1761935789,
                        new PensionScreenBuilder(2, context, navigator), true);
                navGraphBuilder.addDestination(new RouteDestination(
                    (RouteProvider) navGraphBuilder.registry.get(RegistryKeys.keyFor(RouteProvider.class)),
                    TypeFactories.FACTORY.typeOf(InpsScreen.PersonalizzaHomeScreen.class),
                    EmptyEntries.INSTANCE,
                    pensionScreenContent
                ));

                // 3. News Screen
                ComposableSlot newsScreenContent = new ComposableSlot(721643950, new HomeComposable(context, homeEntry, 0), true);
                navGraphBuilder.addDestination(new RouteDestination(
                    (RouteProvider) navGraphBuilder.registry.get(RegistryKeys.keyFor(RouteProvider.class)),
                    TypeFactories.FACTORY.typeOf(InpsScreen.NewsScreen.class),
                    EmptyEntries.INSTANCE,
                    newsScreenContent
                ));

                // 4. Maps Screen
                ComposableSlot mapsScreenContent = new ComposableSlot(-318647889, new HomeComposable(context, homeEntry, 1), true);
                navGraphBuilder.addDestination(new RouteDestination(
                    (RouteProvider) navGraphBuilder.registry.get(RegistryKeys.keyFor(RouteProvider.class)),
                    TypeFactories.FACTORY.typeOf(InpsScreen.MapsScreen.class),
                    EmptyEntries.INSTANCE,
                    mapsScreenContent
                ));

                // 5. Contattaci Screen
                ComposableSlot contattaciScreenContent = new ComposableSlot(-1358939728, new AreaPersonaleRoute(context, 0), true);
                navGraphBuilder.addDestination(new RouteDestination(
                    (RouteProvider) navGraphBuilder.registry.get(RegistryKeys.keyFor(RouteProvider.class)),
                    TypeFactories.FACTORY.typeOf(InpsScreen.ContattaciScreen.class),
                    EmptyEntries.INSTANCE,
                    contattaciScreenContent
                ));

                // 6. Servizi Screen
                ComposableSlot serviziScreenContent = new ComposableSlot(1895735729, new ServiziScreenRoute(context, homeEntry, navigator), true);
                navGraphBuilder.addDestination(new RouteDestination(
                    (RouteProvider) navGraphBuilder.registry.get(RegistryKeys.keyFor(RouteProvider.class)),
                    TypeFactories.FACTORY.typeOf(InpsScreen.ServiziScreen.class),
                    EmptyEntries.INSTANCE,
                    serviziScreenContent
                ));

                // 7. Profilo Screen
                CoroutineScope2 coroutineScope = (CoroutineScope2) this.capturedO;
                // Only the profile destination reads the scope in O and the cache entry in P,
                // which the selector-5 constructor stores.
                CacheEntry3 cacheEntry = (CacheEntry3) this.capturedP;
                ProfileScreen profiloContentLambda = new ProfileScreen(context, coroutineScope, cacheEntry, navigator, homeEntry);
                ComposableSlot profiloScreenContent = new ComposableSlot(855443890, profiloContentLambda, true);
                navGraphBuilder.addDestination(new RouteDestination(
                    (RouteProvider) navGraphBuilder.registry.get(RegistryKeys.keyFor(RouteProvider.class)),
                    TypeFactories.FACTORY.typeOf(InpsScreen.ProfiloScreen.class),
                    EmptyEntries.INSTANCE,
                    profiloScreenContent
                ));

                // 8. Assegnazione Pin Telefonico
                ComposableSlot assegnaPinScreenContent = new ComposableSlot(-184847949, new AssegnazionePinRoute(navigator), true);
                navGraphBuilder.addDestination(new RouteDestination(
                    (RouteProvider) navGraphBuilder.registry.get(RegistryKeys.keyFor(RouteProvider.class)),
                    TypeFactories.FACTORY.typeOf(InpsScreen.AssegnazionePinTelefonicoScreen.class),
                    EmptyEntries.INSTANCE,
                    assegnaPinScreenContent
                ));

                // 9. Generazione Pin Telefonico
                ComposableSlot generaPinScreenContent = new ComposableSlot(-1225139788, new GenerazionePinRoute(context, homeEntry, navigator), true);
                navGraphBuilder.addDestination(new RouteDestination(
                    (RouteProvider) navGraphBuilder.registry.get(RegistryKeys.keyFor(RouteProvider.class)),
                    TypeFactories.FACTORY.typeOf(InpsScreen.GenerazionePinTelefonicoScreen.class),
                    EmptyEntries.INSTANCE,
                    generaPinScreenContent
                ));

                return VoidValue.INSTANCE;
            }
            // Lifecycle callback that starts location updates: it first invokes the listener in L
            // with true, then builds an update request and hands it to the client in M.
            case 6: {
                ActivityEvent lifecycleEvent = (ActivityEvent) obj;
                Boolean bool = Boolean.TRUE;
                ((UnaryFunction) capturedL).invoke(bool);
                Context applicationContext = (Context) this.capturedN;
                Looper mainLooper = applicationContext.getMainLooper();
                StateHolder fusedLocationClient = (StateHolder) this.capturedM;
                // If the context reports no main looper, the current thread's looper is used, and
                // a thread with none fails the check with "invalid null looper".
                if (mainLooper == null) {
                    mainLooper = Looper.myLooper();
                    AppUiUtils.checkNotNullWithMessage(mainLooper, "invalid null looper");
                }
                EffectCallback dispatchLambda2 = (EffectCallback) this.capturedP;
                String simpleName = EffectCallback.class.getSimpleName();
                // The callback in P is tied to a handler on that looper, labelled with the
                // EffectCallback class name; the same handler is set as the request's looper
                // below.
                LooperHandler handlerOn = RuntimeHelpers.createLooperHandler(mainLooper, dispatchLambda2, simpleName);
                LooperBinding looperBinding = new LooperBinding(fusedLocationClient, handlerOn);
                LocationRequest locationRequest = (LocationRequest) this.capturedO;
                LocationUpdateBuilder locationUpdatesOn = new LocationUpdateBuilder();
                // The request's callback is a WebViewHolder in mode 28 wrapping the binding and
                // the LocationRequest from O, and the binding is also set as its listener.
                locationUpdatesOn.callback = new WebViewHolder(28, looperBinding, locationRequest);
                locationUpdatesOn.listener = looperBinding;
                locationUpdatesOn.looper = handlerOn;
                locationUpdatesOn.flags = 2436;
                fusedLocationClient.requestUpdates(locationUpdatesOn.build());
                return VoidValue.INSTANCE;
            }
            // Search action: launches SearchSheetJob in the scope in L on the default dispatcher
            // with the sheet state in M, the hide handler in N, the view model in O and the query
            // state in P.
            case 7: {
                SearchScope sirioAppNavigationSearch = (SearchScope) obj;
                RuntimeHelpers.requireNonNullParam(sirioAppNavigationSearch, "$this$SirioAppNavigationSearch");
                TaskDispatcher ioDispatcher2 = AppDispatchers.MAIN;
                DefaultDispatcher defaultDispatcher2 = DefaultDispatcher.DEFAULT;
                CoroutineScope2 preloadWebJob = (CoroutineScope2) capturedL;
                MappeViewModel viewModel3 = (MappeViewModel) this.capturedO;
                MutableValue searchQueryState = (MutableValue) this.capturedP;
                SheetStateHolder bottomSheetState = (SheetStateHolder) this.capturedM;
                SheetHandler hideSearchSheet = (SheetHandler) this.capturedN;
                SearchSheetJob searchSheetJob = new SearchSheetJob(bottomSheetState, hideSearchSheet, viewModel3, searchQueryState, null);
                CoroutineLauncher.launch(preloadWebJob, defaultDispatcher2, null, searchSheetJob, 2);
                return VoidValue.INSTANCE;
            }
            // Builds a two-section list: a favorites header and one item per entry of the list in
            // L, then a utility header and the list in P sorted with ItemComparator(2).
            case 8: {
                ListItemScope lazyListScope2 = (ListItemScope) obj;
                RuntimeHelpers.requireNonNullParam(lazyListScope2, "$this$LazyColumn");

                ErrorMessageBuilder.addHeader(lazyListScope2, ChallengeKeys.FAVORITES_HEADER);

                StateValue favoritesMutableState = (MutableValue) capturedL;
                // Both lists are read from their states once per run, so later changes only show
                // when this body runs again.
                List favoritesList = (List) favoritesMutableState.getValue();
                CaseLambda dispatchLambda1 = new CaseLambda(25);
                int itemCount = favoritesList.size();
                CacheFunction0 itemClickCallback = new CacheFunction0(24, dispatchLambda1, favoritesList);
                ListItemTypes itemKeyProvider = new ListItemTypes(8, favoritesList);
                ServiziHomeViewModel viewModel4 = (ServiziHomeViewModel) this.capturedO;
                Context content = (Context) this.capturedN;
                ListState2 listState = (ListState2) this.capturedM;
                ItemContentFactory itemContent = new ItemContentFactory(favoritesList, listState, viewModel4, content, favoritesMutableState, 2);
                ComposableSlot itemContent2 = new ComposableSlot(-632812321, itemContent, true);
                lazyListScope2.items(itemCount, itemClickCallback, itemKeyProvider, itemContent2);
                ErrorMessageBuilder.addHeader(lazyListScope2, ChallengeKeys.UTILITY_HEADER);
                List sortedUtilityList = ListSorting.sortedCopy((Iterable) (List) ((MutableValue) capturedP).getValue(), new ItemComparator(2));
                int utilityItemCount = sortedUtilityList.size();
                ListItemTypes utilityItemCallback = new ListItemTypes(9, sortedUtilityList);
                ContactListLambda utilityItemContent = new ContactListLambda(sortedUtilityList, viewModel4, 1);
                ComposableSlot finalComposableLambda = new ComposableSlot(-632812321, utilityItemContent, true);
                // Utility items pass null where the favorites items pass a key provider.
                lazyListScope2.items(utilityItemCount, null, utilityItemCallback, finalComposableLambda);

                return VoidValue.INSTANCE;
            }
            // Animation callback: launches OffsetHandler in the scope in L with the controller in
            // N and the offset and size states in O and P, and only then forwards the event to the
            // function in M.
            case 9: {
                AnimationCallback it3 = (AnimationCallback) obj;
                CoroutineScope2 coroutineScope2 = (CoroutineScope2) capturedL;
                UnaryFunction function1 = (UnaryFunction) capturedM;
                OffsetController this$02 = (OffsetController) capturedN;
                RuntimeHelpers.requireNonNullParam(this$02, "this$0");
                MutableValue handleOffset$delegate = (MutableValue) capturedO;
                RuntimeHelpers.requireNonNullParam(handleOffset$delegate, "$handleOffset$delegate");
                MutableValue handleSize$delegate = (MutableValue) capturedP;
                RuntimeHelpers.requireNonNullParam(handleSize$delegate, "$handleSize$delegate");
                CoroutineLauncher.launch(coroutineScope2, null, null, new OffsetHandler(this$02, handleOffset$delegate, handleSize$delegate, null), 3);
                function1.invoke(it3);
                return VoidValue.INSTANCE;
            }
            // Registers a string route with two path arguments for document exchange, followed by
            // a typed ScambioDocumentiRoute destination.
            case 10: {
                RouteGraphBuilder navGraphBuilder = (RouteGraphBuilder) obj;
                RuntimeHelpers.requireNonNullParam(navGraphBuilder, "$this$NavHost");

                final String idAppuntamento = (String) capturedL;
                final String isPostSessione = (String) capturedM;
                final Context appContext = (Context) capturedN;
                final ActionCallback3 scambioDocumentiStateHolder = (ActionCallback3) capturedO;
                final NavigationController navigator = (NavigationController) capturedP;

                ComposableSlot routeContent = new ComposableSlot(
                        -1825723284,
                        new ComposeScreenLambda(3, appContext, scambioDocumentiStateHolder, isPostSessione, navigator),
                        true
                );

                // Both route arguments share the same argument type
                ArgumentType stringType = ArgumentTypes.STRING;
                RouteArgumentBuilder idArgumentBuilder = new RouteArgumentBuilder();
                RouteArgumentConfig idArgumentConfig = idArgumentBuilder.config;
                idArgumentConfig.type = stringType;
                // The captured values go to the builders through setName, while the RouteEntry
                // names below match the two placeholders in the route string.
                idArgumentBuilder.setName(idAppuntamento);
                RouteArgument idArgument = idArgumentConfig.build();
                RouteEntry idEntry = new RouteEntry("idAppuntamento", idArgument);
                RouteArgumentBuilder postSessioneArgumentBuilder = new RouteArgumentBuilder();
                RouteArgumentConfig postSessioneArgumentConfig = postSessioneArgumentBuilder.config;
                postSessioneArgumentConfig.type = stringType;
                postSessioneArgumentBuilder.setName(isPostSessione);
                RouteArgument postSessioneArgument = postSessioneArgumentConfig.build();
                List rawArguments = ListFactory.listOf(new RouteEntry[]{
                        idEntry,
                        new RouteEntry("isPostSessione", postSessioneArgument)
                });

                SerializationFactory.addComposable(
                        navGraphBuilder,
                        "scambio_documenti_consulenze/{idAppuntamento}/{isPostSessione}",
                        rawArguments,
                        routeContent,
                        0xFC
                );
                // The typed destination's content comes from PensionScreenBuilder in mode 12 with
                // the same context and navigator.
                PensionScreenBuilder pensionScreenBuilder = new PensionScreenBuilder(12, appContext, navigator);
                ComposableSlot composableLambdaImpl = new ComposableSlot(-300448990, pensionScreenBuilder, true);
                NavRegistry registry = navGraphBuilder.registry;
                registry.getClass();

                RouteDestination swe2Web = new RouteDestination(
                        (RouteProvider) registry.get(RegistryKeys.keyFor(RouteProvider.class)),
                        TypeFactories.FACTORY.typeOf(ScambioDocumentiRoute.class),
                        EmptyEntries.INSTANCE,
                        composableLambdaImpl
                );
                navGraphBuilder.addDestination(swe2Web);

                return VoidValue.INSTANCE;
            }
            // Any selector outside 0 to 10 lands here: the same list layout as case 0 but for the
            // document-exchange state in L, using KeyedItemProvider for keys, ContentTypeProvider
            // mode 1, and ComposeFunction3 mode 1 with the functions from O and P.
            default: {
                ListItemScope lazyListScope3 = (ListItemScope) obj;
                RuntimeHelpers.requireNonNullParam(lazyListScope3, "$this$LazyColumn");
                ScambioDocumentiState sportelloTelematicoUiState2 = (ScambioDocumentiState) capturedL;
                StateItemList observableList = sportelloTelematicoUiState2.getElencoAllegatiCittadino();
                RouteLambda itemsHelper = new RouteLambda(17);
                int itemCount2 = observableList.size();

                KeyedItemProvider dispatchLambda = new KeyedItemProvider(1, itemsHelper, observableList);
                ContentTypeProvider itemKeyProvider2 = new ContentTypeProvider(observableList, 1);
                SuspendFunction2 onMessageChange = (SuspendFunction2) this.capturedO;
                SuspendFunction2 onClickInvia = (SuspendFunction2) this.capturedP;
                TriCallback itemAction2 = (TriCallback) this.capturedM;
                Context context = (Context) this.capturedN;
                ComposeFunction3 fwrFreeComposableLambda2 = new ComposeFunction3(observableList, sportelloTelematicoUiState2, itemAction2, context, onMessageChange, onClickInvia, 1);
                ComposableSlot itemContent3 = new ComposableSlot(-632812321, fwrFreeComposableLambda2, true);

                lazyListScope3.items(itemCount2, dispatchLambda, itemKeyProvider2, itemContent3);
                return VoidValue.INSTANCE;
            }
        }
    }

    /**
     * General constructor: stores the five values in slot order; the selector must match the casts
     * its body applies to them.
     */
    public DispatchLambda2(Object capturedL, Object capturedM, Object capturedN, Object capturedO, Object capturedP, int selector) {
        this.selector = selector;
        this.capturedL = capturedL;
        this.capturedM = capturedM;
        this.capturedN = capturedN;
        this.capturedO = capturedO;
        this.capturedP = capturedP;
    }

    /**
     * Stores the view model in O, the context in N and the state in P, matching the slots cases 4
     * and 8 read; the context is the fourth parameter but lands in N.
     */
    public DispatchLambda2(Object capturedL, Object capturedM, BaseViewModel viewModel, Context context, MutableValue state, int selector) {
        this.selector = selector;
        this.capturedL = capturedL;
        this.capturedM = capturedM;
        capturedO = viewModel;
        capturedN = context;
        capturedP = state;
    }

    /**
     * Selector-2 constructor: view model in L, state in M, context in N, callback in O and URL
     * state in P.
     */
    public DispatchLambda2(SlotDetailViewModel viewModel, SuspendFunction2 callback, DettaglioPrenotazSlotState state, MutableValue urlState, Context context) {
        selector = 2;
        capturedL = viewModel;
        capturedO = callback;
        capturedM = state;
        capturedP = urlState;
        capturedN = context;
    }

    /**
     * Selector-6 constructor: listener in L, client in M, context in N, location request in O and
     * callback in P, as case 6 reads them.
     */
    public DispatchLambda2(UnaryFunction listener, StateHolder fusedLocationClient, LocationRequest locationRequest, EffectCallback locationCallback, Context applicationContext) {
        selector = 6;
        capturedL = listener;
        capturedM = fusedLocationClient;
        capturedO = locationRequest;
        capturedP = locationCallback;
        capturedN = applicationContext;
    }
}
