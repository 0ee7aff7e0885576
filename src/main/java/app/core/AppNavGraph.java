/*
 * Builds the app's navigation graph: invoked with a NavGraphBuilder as receiver, it registers each
 * screen as a destination and returns Unit. The eight constructor values are kept in final fields
 * and handed to the content object of each destination, so screens registered here share the same
 * state holders, navigation controller and callback instead of making their own. Routes with query
 * placeholders first build one RouteEntry per argument, mostly with a default, and pass that list
 * to composable$default; plain routes pass null. One destination, the instant feedback screen, is
 * added by class rather than by route string, through its own navigator.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import android.content.Context;

import it.inps.servizi.instantfeedback.navigation.InstantFeedbackScreen$FeedbackNavigation;

import java.util.List;

/**
 * Every field is set once in the constructor and only read by invoke, so different state needs a
 * new instance of the graph builder.
 */
public final class AppNavGraph implements Function1 {
    public final Context context;
    public final ViewModelStoreOwner appState;
    public final NavigationController navController;
    /**
     * Reaches only the descrizione_servizio destination.
     */
    public final MutableState requestState;
    /**
     * Passed to most screens: descrizione_servizio, search, request detail, communication history,
     * the two middle new-request steps, office contacts, summary, post-summary and
     * incoming-communication detail.
     */
    public final MutableState profileState;
    /**
     * Reaches the home-with-credentials, request detail, personal-data step and office-contacts
     * step destinations.
     */
    public final RequestBuilder2 authState;
    /**
     * Shared by the home-with-credentials screen and every new-request step up to the summary, so
     * those steps all work on the same state object.
     */
    public final MutableState draftState;
    /**
     * Handed only to the new-request steps, from personal data through the summary.
     */
    public final Function1 callback;

    public AppNavGraph(Context context, ViewModelStoreOwner viewModelStoreOwner, NavigationController navigationController, MutableState mutableState, MutableState mutableState2, RequestBuilder2 requestBuilder2, MutableState mutableState3, Function1 function1) {
        this.context = context;
        this.appState = viewModelStoreOwner;
        this.navController = navigationController;
        this.requestState = mutableState;
        this.profileState = mutableState2;
        this.authState = requestBuilder2;
        this.draftState = mutableState3;
        this.callback = function1;
    }

    @Override
    public final Object invoke(Object obj) {
        NavGraphBuilder navGraphBuilder = (NavGraphBuilder) obj;
        // Throws before any destination is registered if the builder is null.
        Intrinsics.checkNotNullParameter(navGraphBuilder, "$this$NavHost");
        ViewModelStoreOwner viewModelStoreOwner = this.appState;
        Context context = this.context;
        NavigationController navigationController = this.navController;
        MutableState mutableState = this.requestState;
        MutableState mutableState2 = this.profileState;
        // Each call adds one destination; the argument after the route is its argument list, null
        // here because the route has no placeholders.
        CalendarioSlotScreen.composable$default(navGraphBuilder, "descrizione_servizio", null, new ComposableSlot(1982981709, new NavDestinationContent(context, viewModelStoreOwner, navigationController, mutableState, mutableState2), true), 254);
        // Only the context and controller reach this screen; it gets no view model owner and no
        // shared state.
        CalendarioSlotScreen.composable$default(navGraphBuilder, "home_senza_credenziali", null, new ComposableSlot(1119458884, new PensionScreenBuilder(17, context, navigationController), true), 254);
        RequestBuilder2 requestBuilder2 = this.authState;
        MutableState mutableState4 = this.draftState;
        CalendarioSlotScreen.composable$default(navGraphBuilder, "home_con_credenziali", null, new ComposableSlot(1312390085, new NavDestinationContent(context, viewModelStoreOwner, requestBuilder2, navigationController, mutableState4), true), 254);
        CalendarioSlotScreen.composable$default(navGraphBuilder, "ricerca_richieste", null, new ComposableSlot(1505321286, new ComposeScreenLambda(4, context, viewModelStoreOwner, navigationController, mutableState2), true), 254);
        // Query arguments of the request-detail route: rowId and requestType default to the empty
        // string and isAccessoConCredenziali to false, so navigating to the bare route still
        // yields all three values.
        NavArgumentBuilder rowIdBuilder = new NavArgumentBuilder();
        rowIdBuilder.setDefaultValue("");
        ToggleState state = rowIdBuilder.definition.build();
        RouteEntry rowIdEntry = new RouteEntry("rowId", state);
        NavArgumentBuilder requestTypeBuilder = new NavArgumentBuilder();
        requestTypeBuilder.setDefaultValue("");
        ToggleState state2 = requestTypeBuilder.definition.build();
        RouteEntry requestTypeEntry = new RouteEntry("requestType", state2);
        NavArgumentBuilder credentialsBuilder = new NavArgumentBuilder();
        credentialsBuilder.setDefaultValue(Boolean.FALSE);
        ToggleState state3 = credentialsBuilder.definition.build();
        List listOf = ListFactory.listOfArray(new RouteEntry[]{rowIdEntry, requestTypeEntry, new RouteEntry("isAccessoConCredenziali", state3)});
        // The placeholder names in the route string must match the RouteEntry names in listOf,
        // since arguments are matched by name and that list carries their defaults.
        CalendarioSlotScreen.composable$default(navGraphBuilder, "dettaglio_richiesta?rowId={rowId}&requestType={requestType}&isAccessoConCredenziali={isAccessoConCredenziali}", listOf, new ComposableSlot(1698252487, new ComposeScreenLambda(5, context, requestBuilder2, navigationController, mutableState2), true), 252);
        // Communication history repeats the rowId and requestType pair with empty defaults,
        // without the credentials flag.
        NavArgumentBuilder historyRowIdBuilder = new NavArgumentBuilder();
        historyRowIdBuilder.setDefaultValue("");
        ToggleState state4 = historyRowIdBuilder.definition.build();
        RouteEntry historyRowIdEntry = new RouteEntry("rowId", state4);
        NavArgumentBuilder historyTypeBuilder = new NavArgumentBuilder();
        historyTypeBuilder.setDefaultValue("");
        ToggleState state5 = historyTypeBuilder.definition.build();
        List listOf2 = ListFactory.listOfArray(new RouteEntry[]{historyRowIdEntry, new RouteEntry("requestType", state5)});
        CalendarioSlotScreen.composable$default(navGraphBuilder, "cronologia_comunicazione?rowId={rowId}&requestType={requestType}", listOf2, new ComposableSlot(1891183688, new NavDestinationContent2(context, navigationController, mutableState2, 0), true), 252);
        // dati_utente and storico_richieste use the same UserScreenBuilder with the same inputs,
        // differing only in the trailing integer.
        CalendarioSlotScreen.composable$default(navGraphBuilder, "dati_utente", null, new ComposableSlot(2084114889, new UserScreenBuilder(context, viewModelStoreOwner, navigationController, 0), true), 254);
        CalendarioSlotScreen.composable$default(navGraphBuilder, "storico_richieste", null, new ComposableSlot(-2017921206, new UserScreenBuilder(context, viewModelStoreOwner, navigationController, 1), true), 254);
        Function1 function1 = this.callback;
        // First step of the new-request flow; this and the following steps down to the summary all
        // receive the callback and draftState.
        CalendarioSlotScreen.composable$default(navGraphBuilder, "nuova_richiesta_dati_anagrafici", null, new ComposableSlot(-1824990005, new NewRequestBuilder(context, viewModelStoreOwner, navigationController, function1, requestBuilder2, mutableState4), true), 254);
        CalendarioSlotScreen.composable$default(navGraphBuilder, "nuova_richiesta_motivazione", null, new ComposableSlot(-1632058804, new NuovaRichiestaComposable(context, viewModelStoreOwner, navigationController, function1, mutableState2, mutableState4, 0), true), 254);
        CalendarioSlotScreen.composable$default(navGraphBuilder, "nuova_richiesta_argomento", null, new ComposableSlot(-1723763656, new NuovaRichiestaComposable(context, viewModelStoreOwner, navigationController, function1, mutableState2, mutableState4, 1), true), 254);
        // Unlike the other arguments, lista gets an ArgumentType written straight into the
        // definition and no default value.
        NavArgumentBuilder listBuilder = new NavArgumentBuilder();
        ArgumentType g = new ArgumentType(8, false);
        NavArgumentDefinition a = listBuilder.definition;
        a.type = g;
        ToggleState state6 = a.build();
        List listOf3 = Coroutines2.listOf(new RouteEntry("lista", state6));
        CalendarioSlotScreen.composable$default(navGraphBuilder, "lista_spinner?lista={lista}", listOf3, new ComposableSlot(-1530832455, new PensionScreenBuilder(15, context, navigationController), true), 252);
        NavArgumentBuilder officeRowIdBuilder = new NavArgumentBuilder();
        officeRowIdBuilder.setDefaultValue("");
        ToggleState state7 = officeRowIdBuilder.definition.build();
        List listOf4 = Coroutines2.listOf(new RouteEntry("rowId", state7));
        // Office contacts is the only new-request step that also receives authState, and it takes
        // a rowId defaulting to the empty string.
        CalendarioSlotScreen.composable$default(navGraphBuilder, "nuova_richiesta_sede_contatti?rowId={rowId}", listOf4, new ComposableSlot(-1337901254, new SportelloContentLambda(context, viewModelStoreOwner, requestBuilder2, navigationController, function1, mutableState2, mutableState4), true), 252);
        CalendarioSlotScreen.composable$default(navGraphBuilder, "nuova_richiesta_riepilogo", null, new ComposableSlot(-1144970053, new NavDestinationContent(context, navigationController, function1, mutableState2, mutableState4), true), 254);
        // The default here is the String "false", whereas isAccessoConCredenziali above uses
        // Boolean.FALSE.
        NavArgumentBuilder resultBuilder = new NavArgumentBuilder();
        resultBuilder.setDefaultValue("false");
        ToggleState state8 = resultBuilder.definition.build();
        List listOf5 = Coroutines2.listOf(new RouteEntry("result", state8));
        CalendarioSlotScreen.composable$default(navGraphBuilder, "nuova_richiesta_post_riepilogo?result={result}", listOf5, new ComposableSlot(-952038852, new NavDestinationContent2(context, navigationController, mutableState2, 1), true), 252);
        // Instant feedback destination registered through its own navigator
        NavigatorContent feedbackContent = new NavigatorContent(navigationController, 1);
        ComposableSlot feedbackSlot = new ComposableSlot(-414191906, feedbackContent, true);
        EmptyList2 noArguments = EmptyList2.INSTANCE;
        // The navigator used for the feedback screen is looked up from the builder's registry by
        // class key.
        NavigatorRegistry provider = navGraphBuilder.provider;
        // Dereferences the registry so a null provider throws here, before the lookup.
        provider.getClass();
        FeedbackNavigator featureNavigator = (FeedbackNavigator) provider.getNavigator(IconCatalog.classKey(FeedbackNavigator.class));
        // The destination is identified by this Kotlin class instead of a route string, and
        // noArguments means it declares no arguments.
        KotlinClassHandle feedbackClass = ReflectionJvmClassHolder.INSTANCE.getOrCreateKotlinClass(InstantFeedbackScreen$FeedbackNavigation.class);
        // Added directly rather than through composable$default because it must use the
        // FeedbackNavigator fetched above.
        navGraphBuilder.addDestination(new FeedbackDestination(featureNavigator, feedbackClass, noArguments, feedbackSlot));
        CalendarioSlotScreen.composable$default(navGraphBuilder, "comunicazioni_entrata", null, new ComposableSlot(-566176450, new PensionScreenBuilder(16, context, navigationController), true), 254);
        // Incoming-communication detail repeats the rowId and requestType pair with empty
        // defaults.
        NavArgumentBuilder incomingRowIdBuilder = new NavArgumentBuilder();
        incomingRowIdBuilder.setDefaultValue("");
        ToggleState state9 = incomingRowIdBuilder.definition.build();
        RouteEntry incomingRowIdEntry = new RouteEntry("rowId", state9);
        NavArgumentBuilder incomingTypeBuilder = new NavArgumentBuilder();
        incomingTypeBuilder.setDefaultValue("");
        ToggleState state10 = incomingTypeBuilder.definition.build();
        List listOf6 = ListFactory.listOfArray(new RouteEntry[]{incomingRowIdEntry, new RouteEntry("requestType", state10)});
        CalendarioSlotScreen.composable$default(navGraphBuilder, "dettaglio_comunicazione_entrata?rowId={rowId}&requestType={requestType}", listOf6, new ComposableSlot(-373245249, new NavDestinationContent2(context, navigationController, mutableState2, 2), true), 252);
        // The graph is built only through side effects on navGraphBuilder; Unit is the Function1
        // result.
        return Unit.INSTANCE;
    }
}
