/*
 * Runs one of many small callback bodies through a single invoke entry point, choosing the body by
 * the integer branchId set at construction. Each body reads up to three captured values from arg1,
 * arg2 and arg3 and casts them to the types that body expects, so the constructor call and the
 * branch number must agree. The bodies cover several jobs: turning a finished HttpURLConnection
 * into response data, resolving request header values, configuring an HTTP client, filling lazy
 * lists and navigation graphs, reacting to activity results, and loading a service list from XML
 * before opening an office-info screen. Any Throwable raised inside a body is rethrown unchanged
 * through rethrowUnchecked, so checked I/O exceptions leave invoke undeclared.
 */
package app.core;

import timber.log.Timber;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.Unit;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import it.inps.mobile.app.home.activity.login.CieActivity;
import it.inps.mobile.app.home.activity.login.LoginActivity;
import it.inps.mobile.app.home.activity.login.fragment.LoginWithSavedPinFragment;
import it.inps.mobile.app.home.activity.login.fragment.LoginWithoutSavedPinFragment;
import it.inps.mobile.app.home.model.News;
import it.inps.mobile.app.home.viewmodel.AreaPersonaleState;
import it.inps.mobile.app.model.Servizio;
import it.inps.mobile.app.servizi.activity.R;
import it.inps.mobile.app.servizi.infosportellisede.activity.InfoSportelliSedeActivity;
import it.inps.mobile.app.servizi.infosportellisede.model.ContattoVO;
import it.inps.mobile.app.servizi.infosportellisede.model.SedeVO;
import it.inps.mobile.app.servizi.infosportellisede.viewmodel.CalendarioSlotState;
import it.inps.mobile.app.servizi.infosportellisede.viewmodel.CaricaDocumentiWebMeetingState;
import it.inps.mobile.app.servizi.smarttv.activity.SmartTvActivity;
import it.inps.mobile.app.servizi.smarttv.viewmodel.SmartTvLoginScreenUiState;
import it.inps.mobile.app.servizi.sportellotelematico.model.Allegato;
import it.inps.mobile.app.servizi.sportellotelematico.presentation.consulenze.viewmodel.ScambioDocumentiState;
import it.inps.mobile.app.servizi.webcrm.model.DatiUtente;
import it.inps.mobile.app.servizi.webcrm.model.Riepilogo;
import it.inps.mobile.app.servizi.webcrm.viewmodel.ListaSpinnerState;
import it.inps.servizi.instantfeedback.navigation.InstantFeedbackScreen;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

import unnamed.Contatti;
import unnamed.Sede;

/**
 * Holds the bodies of several small callbacks; {@link #branchId} selects which body
 * {@link #invoke} runs, and the captured values are kept in {@link #arg1}, {@link #arg2}
 * and {@link #arg3}.
 */
public final class LambdaDispatcher implements Function1 {

    /**
     * Selects the switch case in invoke: 0 to 25 pick a numbered body, and any other value,
     * negative ones included, falls to the default DatiUtente body.
     */
    public final int branchId;
    /**
     * Captured values whose type and role depend on branchId; invoke casts them per case, so a
     * mismatch shows up only as a ClassCastException when the callback runs.
     */
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    /**
     * General constructor used for every branch without a dedicated one; it stores the values as
     * given and checks neither types nor the branch range.
     */
    public LambdaDispatcher(Object arg1, Object arg2, Object arg3, int branchId) {
        this.branchId = branchId;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    /**
     * invoke casts param and the captured args according to branchId. It returns Unit.INSTANCE for
     * most branches, an HttpResponseData for 0, a String for 7 and a Boolean for 17, and all
     * exceptions leave through rethrowUnchecked.
     */
    @Override
    public final Object invoke(Object param) {
        try {
            // Shared locals hoisted above the switch: typeMap is the empty type map passed to
            // typed routes in cases 8 and 22, result is the empty-string fallback that case 7
            // returns for missing Content-Length or Content-Type, and stream holds the body stream
            // that case 0 picks.
            EmptyMap typeMap = EmptyMap.INSTANCE;
            String result = "";
            BufferedInputStream stream = null;
            Unit unit = Unit.INSTANCE;
            Object arg2 = this.arg2;
            Object arg3 = this.arg3;
            Object arg1 = this.arg1;
            switch (this.branchId) {
                case 0:
                    {
                        // Builds the response data from a finished connection
                        HttpURLConnection connection = (HttpURLConnection) param;
                        // getResponseCode triggers the request if it has not run yet, so it must
                        // come before reading the message, body or headers.
                        int responseCode = connection.getResponseCode();
                        String responseMessage = connection.getResponseMessage();
                        HttpStatus status;
                        // A server-supplied reason phrase wins; only without one is the code
                        // looked up in the known-status table, and an unlisted code such as 599
                        // becomes HttpStatus(599, "Unknown Status Code").
                        if (responseMessage != null) {
                            status = new HttpStatus(responseCode, responseMessage);
                        } else {
                            HttpStatus knownStatus = (HttpStatus) HttpStatus.byCode.get(responseCode);
                            status = knownStatus == null ? new HttpStatus(responseCode, "Unknown Status Code") : knownStatus;
                        }
                        CoroutineContext callContext = (CoroutineContext) arg1;
                        Object responseBody;
                        // 204 and 304 responses have no body by definition, so an empty channel is
                        // used and the connection's streams are never opened.
                        if (CollectionsKt.listOf(new Integer[]{HttpStatus.NO_CONTENT.code, HttpStatus.NOT_MODIFIED.code}).contains(responseCode)) {
                            responseBody = EmptyByteChannel.INSTANCE;
                        } else {
                            try {
                                // HttpURLConnection.getInputStream throws IOException for error
                                // statuses such as 404 or 500, so the catch below switches to
                                // getErrorStream to still deliver the error body.
                                InputStream inputStream = connection.getInputStream();
                                if (inputStream != null) {
                                    if (inputStream instanceof BufferedInputStream) {
                                        stream = (BufferedInputStream) inputStream;
                                    } else {
                                        // Wrapping with an 8192-byte buffer is skipped when the
                                        // stream is already buffered, avoiding a second buffer
                                        // layer.
                                        stream = new BufferedInputStream(inputStream, 8192);
                                    }
                                }
                            } catch (IOException e) {
                                InputStream errorStream = connection.getErrorStream();
                                if (errorStream != null) {
                                    if (errorStream instanceof BufferedInputStream) {
                                        stream = (BufferedInputStream) errorStream;
                                    } else {
                                        stream = new BufferedInputStream(errorStream, 8192);
                                    }
                                }
                            }
                            // stream stays null when both the input stream and the error stream
                            // are null, and the body then falls back to the same empty channel
                            // used for 204 and 304.
                            if (stream != null) {
                                responseBody = new StreamBody(new StreamSource(stream), callContext);
                            } else {
                                responseBody = EmptyByteChannel.INSTANCE;
                            }
                        }
                        // HttpURLConnection reports the status line under a null key; it is mapped
                        // to "" here and then dropped by the blank-key filter below.
                        Map<String, List<String>> headerFields = connection.getHeaderFields();
                        int capacity = MapsKt.mapCapacity(headerFields.size());
                        // Pre-sized from the header count so the copy does not rehash while
                        // filling.
                        LinkedHashMap lowerCaseHeaders = new LinkedHashMap<>(capacity);
                        for (Map.Entry entry : headerFields.entrySet()) {
                            String key = (String) entry.getKey();
                            String headerName;
                            if (key != null) {
                                Locale locale = Locale.ROOT;
                                // Locale.ROOT keeps lowercasing independent of the device locale,
                                // so "CONTENT-TYPE" becomes "content-type" even on a
                                // Turkish-locale device. Two names differing only in case collapse
                                // to one key, and the later entry's values replace the earlier
                                // ones.
                                headerName = key.toLowerCase(locale);
                            } else {
                                headerName = "";
                            }
                            lowerCaseHeaders.put(headerName, entry.getValue());
                        }
                        // Example: {null: ["HTTP/1.1 200 OK"], "Content-Type": ["text/xml"]}
                        // becomes {"content-type": ["text/xml"]}, because the null key turned into
                        // "" and blank keys are skipped.
                        Map namedHeaders = new LinkedHashMap<>();
                        for (Map.Entry entry : (Set<Map.Entry>) lowerCaseHeaders.entrySet()) {
                            if (!StringsKt.isBlank((CharSequence) entry.getKey())) {
                                namedHeaders.put(entry.getKey(), entry.getValue());
                            }
                        }
                        ProtocolVersion version = ProtocolVersion.DEFAULT;
                        HeaderMap headers = new HeaderMap(namedHeaders);
                        // Before building the response, the request attributes are checked for a
                        // value under RequestAttributeKey.KEY, and when one is present this path
                        // throws ClassCastException instead of returning.
                        if (((RequestData) arg2).attributes.getOrNull(RequestAttributeKey.KEY) != null) {
                            throw new ClassCastException();
                        }
                        RequestBodyData requestTime = (RequestBodyData) arg3;
                        // The response keeps the same coroutine context as the body stream, so the
                        // body is read within that call's context.
                        return new HttpResponseData(status, requestTime, headers, version, responseBody, callContext);
                    }
                case 1:
                    {
                        // Adds one lazy-list item per service of the personal-area state, with no
                        // key function, so items are identified by position.
                        LazyListScope scope = (LazyListScope) param;
                        List<Servizio> listaPerAdapter = ((AreaPersonaleState) arg1).getListaPerAdapter();
                        int size = listaPerAdapter.size();
                        ItemKeyProvider contentType = new ItemKeyProvider(0, listaPerAdapter);
                        Function2 onItemClick = (Function2) arg2;
                        Context context = (Context) arg3;
                        // The last ComposeItemLambda argument picks the per-item layout variant;
                        // cases 3 and 19 build the same kind of slot with 1 and 2.
                        ComposeItemLambda itemContent = new ComposeItemLambda(listaPerAdapter, onItemClick, context, 0);
                        scope.items(size, null, contentType, new ComposableSlot(-632812321, itemContent, true));
                        return unit;
                    }
                case 2:
                    {
                        // Applies three day decorators to the calendar, one for each day set read
                        // from the slot state (red, blue, green), each with its own pair of
                        // boolean flags.
                        CalendarView calendarView = (CalendarView) param;
                        CalendarioSlotState state = (CalendarioSlotState) arg2;
                        HashSet<CalendarDay> setDaysRossi = state.getSetDaysRossi();
                        Context context = (Context) arg1;
                        calendarView.addDecorator(new DayDecorator(context, setDaysRossi, false, false));
                        HashSet<CalendarDay> setDaysBlu = state.getSetDaysBlu();
                        calendarView.addDecorator(new DayDecorator(context, setDaysBlu, true, true));
                        HashSet<CalendarDay> setDaysVerdi = state.getSetDaysVerdi();
                        calendarView.addDecorator(new DayDecorator(context, setDaysVerdi, true, false));
                        Function1 onDateSelected = (Function1) arg3;
                        // The date-change listener gets the same state object as the decorators,
                        // together with the caller's onDateSelected callback.
                        calendarView.setOnDateChangedListener(new MultiActionHandler(0, state, onDateSelected));
                        return unit;
                    }
                case 3:
                    {
                        // Lists the official's attachments from the web-meeting upload state;
                        // unlike case 1, a key function built from keySelector and the list is
                        // passed, so items keep stable keys when the list changes.
                        LazyListScope scope = (LazyListScope) param;
                        List<Allegato> elencoAllegatiFunzionario = ((CaricaDocumentiWebMeetingState) arg1)
                                .getElencoAllegatiFunzionario();
                        MultiFunction keySelector = new MultiFunction(10);
                        int size = elencoAllegatiFunzionario.size();
                        FlowCallbackWrapper itemKey = new FlowCallbackWrapper(20, keySelector, elencoAllegatiFunzionario);
                        ItemKeyProvider contentType = new ItemKeyProvider(1, elencoAllegatiFunzionario);
                        Function2 onItemClick = (Function2) arg2;
                        Context context = (Context) arg3;
                        ComposeItemLambda itemContent = new ComposeItemLambda(elencoAllegatiFunzionario, onItemClick, context, 1);
                        scope.items(size, itemKey, contentType, new ComposableSlot(-632812321, itemContent, true));
                        return unit;
                    }
                case 4:
                    // Clears the flag and the text state before finishing CieActivity, so the
                    // composable state is reset by the time the activity closes.
                    ScreenContent.setFlag((MutableState) arg2, false);
                    ((MutableState) arg3).setValue("");
                    ((CieActivity) arg1).finish();
                    return unit;
                case 5:
                    {
                        // Registers two composable routes sharing the same captured news item:
                        // "dettaglio_news" renders it directly, and "dettaglio_comunicato" also
                        // receives the NavController.
                        NavGraphBuilder builder = (NavGraphBuilder) param;
                        Context context = (Context) arg1;
                        News news = (News) arg2;
                        NewsDetailLambda newsContent = new NewsDetailLambda(0, context, news);
                        NavGraphBuilderKt.composable(builder, "dettaglio_news", null, new ComposableSlot(1381878825, newsContent, true), 254);
                        NavController navController = (NavController) arg3;
                        ScreenContentRenderer comunicatoContent = new ScreenContentRenderer(context, news, navController, 0);
                        NavGraphBuilderKt.composable(builder, "dettaglio_comunicato", null, new ComposableSlot(1833113824, comunicatoContent, true), 254);
                        return unit;
                    }
                case 6:
                    ((XmlWriter) arg1).processingInstruction((String) arg2, (String) arg3);
                    return unit;
                case 7:
                    {
                        // Resolves one request header name to a single string value: the content
                        // object answers Content-Length and Content-Type, User-Agent falls back to
                        // a default literal, and any other header is looked up in the default
                        // spec, then in the arg3 fallback.
                        String header = (String) param;
                        SpecProvider content = (SpecProvider) arg1;
                        if (header.equals("Content-Length")) {
                            // A null length means unknown size, and the empty string is returned
                            // rather than "null".
                            Long contentLength = content.getDurationMillis();
                            if (contentLength == null) {
                                return result;
                            }
                            return contentLength.toString();
                        } else if (header.equals("Content-Type")) {
                            ContentType contentType = content.getTransitionSpec();
                            if (contentType == null) {
                                return result;
                            }
                            return contentType.toString();
                        } else if (header.equals("User-Agent")) {
                            // Lookup order for User-Agent is the default spec, then the arg2
                            // fallback function, then the literal "ktor-client", so a header is
                            // always produced.
                            result = content.getDefaultSpec().get("User-Agent");
                            if (result == null) {
                                result = (String) ((Function1) (HeaderLookup) arg2).invoke("User-Agent");
                                if (result == null) {
                                    return "ktor-client";
                                }
                            }
                            return result;
                        }
                        // Any other header joins all its values with ";": values ["a", "b"] give
                        // "a;b", and a header absent from both the spec and the fallback gives ""
                        // through the empty list.
                        List values = content.getDefaultSpec().getAll(header);
                        if (values == null) {
                            values = (List) ((Function1) (HeaderLookup) arg3).invoke(header);
                            if (values == null) {
                                values = EmptyList.INSTANCE;
                            }
                        }
                        return IterablesKt.joinToString((Iterable) values, ";", null, null, null, 62);
                    }
                case 8:
                    {
                        // Adds the instant-feedback screen as a typed destination keyed by the
                        // FeedbackScreen class instead of a string route. It uses the Compose
                        // navigator from the builder's provider and the empty type map, and the
                        // renderer captures the close callback, title and message.
                        NavGraphBuilder builder = (NavGraphBuilder) param;
                        String titolo = (String) arg2;
                        String messaggio = (String) arg3;
                        ActionCallback onClose = (ActionCallback) arg1;
                        ScreenContentRenderer renderer = new ScreenContentRenderer(onClose, titolo, messaggio, 3);
                        ComposableSlot feedbackScreen = new ComposableSlot(2080034378, renderer, true);
                        NavigatorProvider provider = builder.provider;
                        ComposeNavigator navigator = (ComposeNavigator) provider.getNavigator(NavigatorNames.navigatorName(ComposeNavigator.class));
                        KClass route = Reflection.FACTORY.getOrCreateKotlinClass(InstantFeedbackScreen.FeedbackScreen.class);
                        builder.addDestination(new DestinationRoute(navigator, route, typeMap, feedbackScreen));
                        return unit;
                    }
                case 9:
                    {
                        // Stores the typed query first, then publishes the filtered list, so the
                        // text field and the list are updated in the same call.
                        String query = (String) param;
                        ((MutableState) arg2).setValue(query);
                        int length = query.length();
                        StateFlow uiState = ((ElencoWebMeetingViewModel) arg1).uiState;
                        List lista;
                        if (length == 0) {
                            // An empty query publishes the full current list from the view model's
                            // UI state without copying it.
                            lista = ((ListaSpinnerState) uiState.getValue()).getLista();
                        } else {
                            Iterable<String> allItems = (Iterable) ((ListaSpinnerState) uiState.getValue()).getLista();
                            ArrayList filtered = new ArrayList<>();
                            for (Object item : allItems) {
                                // Case-insensitive prefix match: query "ro" keeps "Roma" and
                                // "ROVIGO" but not "Caro". The source list is read from uiState at
                                // each keystroke, so filtering always starts from the complete
                                // list rather than the previous result.
                                if (StringsKt.startsWith((String) item, query, true)) {
                                    filtered.add(item);
                                }
                            }
                            lista = filtered;
                        }
                        ((MutableState) arg3).setValue(lista);
                        return unit;
                    }
                case 10:
                    {
                        // The item count is read from the items state when the lambda runs; the
                        // renderer receives the state itself, so rows read its current value.
                        LazyListScope scope = (LazyListScope) param;
                        State items = (MutableState) arg1;
                        int size = ((List) items.getValue()).size();
                        Function1 onItemClick = (Function1) arg2;
                        MutableState selectedServizio = (MutableState) arg3;
                        ScreenContentRenderer renderer = new ScreenContentRenderer(onItemClick, items, selectedServizio, 5);
                        ErrorMessageBuilder.items(scope, size, new ComposableSlot(-1939993285, renderer, true), 6);
                        return unit;
                    }
                case 11:
                    {
                        ActivityResult activityResult = (ActivityResult) param;
                        // -1 is Activity.RESULT_OK; on any other result code, such as a cancel,
                        // neither callback runs.
                        if (activityResult.resultCode == -1) {
                            Boolean value = Boolean.TRUE;
                            ((Function2) arg1).invoke(value, (Context) arg2);
                            ((ActionCallback) arg3).invoke();
                        }
                        return unit;
                    }
                case 12:
                    {
                        // Builds the request parameters: "S" from the first ObjectRef, the fixed
                        // "xml" = "1", and a parameter whose name comes from a string resource,
                        // with its value from the second ObjectRef.
                        StringValuesBuilder parameters = (ParametersScope) param;
                        ObjectRef valueS = (ObjectRef) arg1;
                        // ObjectRef.element is read at call time, not construction time, so later
                        // assignments to the shared holders are what get sent.
                        parameters.append("S", (String) valueS.element);
                        parameters.append("xml", "1");
                        String name = ((LoginActivity) arg2).getString(R.string.km);
                        parameters.append(name, (String) ((ObjectRef) arg3).element);
                        return unit;
                    }
                case 13:
                    {
                        // Both login fragments (cases 13 and 14) clear their visibility state
                        // before launching CieActivity through the fragment's own result launcher,
                        // whose callback then receives the result.
                        Boolean value = Boolean.FALSE;
                        ((MutableState) arg2).setValue(value);
                        Context context = ((View) arg1).getContext();
                        Intent intent = new Intent(context, CieActivity.class);
                        ((LoginWithSavedPinFragment) arg3).settingsLauncher.launch(intent);
                        return unit;
                    }
                case 14:
                    {
                        ((MutableState) arg2).setValue(Boolean.FALSE);
                        Context context = ((View) arg1).getContext();
                        Intent intent = new Intent(context, CieActivity.class);
                        ((LoginWithoutSavedPinFragment) arg3).settingsLauncher.launch(intent);
                        return unit;
                    }
                case 15:
                    {
                        // The resource flag decides the source: the bundled raw lista_servizi
                        // resource, or a "listaServizi.xml" file in the app's private storage.
                        Context appContext = ((MappeViewModel) arg1).context;
                        List list;
                        try {
                            InputStream listStream;
                            if (appContext.getResources().getBoolean(R.bool.lista_servizi_internal)) {
                                Log.d("MapsViewModel", "Apertura lista servizi locale");
                                listStream = appContext.getResources().openRawResource(R.raw.lista_servizi);
                            } else {
                                Log.d("MapsViewModel", "Apertura lista servizi remota");
                                listStream = appContext.openFileInput("listaServizi.xml");
                            }
                            InputStreamReader reader = new InputStreamReader(listStream);
                            // The finally closes the reader, and with it the underlying stream,
                            // even when SAX parsing throws.
                            try {
                                InputSource source = new InputSource(reader);
                                XMLReader xmlReader = SAXParserFactory.newInstance().newSAXParser().getXMLReader();
                                ServiceXmlHandler2 handler = new ServiceXmlHandler2();
                                xmlReader.setContentHandler(handler);
                                xmlReader.parse(source);
                                list = StringFormatter.copyToArrayList(handler.services);
                            } finally {
                                reader.close();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Timber.i(LogEntry.build("MapsViewModel getListaServiziFromShared", null, null,
                                    "IOException: ".concat(AnimationFactory.stackTraceToString(e))));
                            list = EmptyList.INSTANCE;
                        }
                        // Linear search for the first service whose codice is "InfoSportelliSede";
                        // if none matches or the list is empty, servizio ends up null and a null
                        // extra is put below.
                        Iterator iterator = list.iterator();
                        Servizio servizio;
                        do {
                            if (!iterator.hasNext()) {
                                servizio = null;
                                break;
                            }
                            servizio = (Servizio) iterator.next();
                        } while (!Intrinsics.areEqual(servizio.getCodice(), "InfoSportelliSede"));
                        Context context = (Context) arg2;
                        Intent intent = new Intent(context, InfoSportelliSedeActivity.class);
                        Sede sede = (Sede) arg3;
                        // Office-management flag "S" sends 1 and any other value, null included,
                        // sends 2.
                        intent.putExtra("KEY_EXTRA_VAL", Intrinsics.areEqual(sede.getGestioneSportelli(), "S") ? 1 : 2);
                        intent.putExtra("KEY_SERVIZIO_SELEZIONATO", servizio);
                        intent.putExtra("KEY_POSIZIONE_ATTUALE_LAT", sede.getLatitudineSede());
                        intent.putExtra("KEY_POSIZIONE_ATTUALE_LONG", sede.getLongitudineSede());
                        JsonMapper jsonMapper = new JsonMapper();
                        SedeVO sedeVO = new SedeVO();
                        sedeVO.setDenominazione(sede.getDenominazione());
                        sedeVO.setLongitudine(sede.getLongitudineSede());
                        sedeVO.setLatitudine(sede.getLatitudineSede());
                        sedeVO.setGestioneSportelli(sede.getGestioneSportelli());
                        // Opening days are stored as a JSON string inside the SedeVO, and the
                        // whole SedeVO is serialized again below, so the receiver gets nested JSON
                        // text for that field.
                        sedeVO.setGiorniAperturaJson(new JsonMapper().toJson(sede.getGiorniApertura().getGiorniApertura()));
                        ContattoVO contattoVO = new ContattoVO();
                        Contatti contatti = sede.getContatti();
                        // Each contact field is null when the office has no Contatti, so the
                        // ContattoVO is always attached even if empty.
                        contattoVO.setIndirizzo(contatti != null ? contatti.getIndirizzo() : null);
                        Contatti contattiTelefono = sede.getContatti();
                        contattoVO.setTelefono(contattiTelefono != null ? contattiTelefono.getTelefono() : null);
                        Contatti contattiFax = sede.getContatti();
                        contattoVO.setFax(contattiFax != null ? contattiFax.getFax() : null);
                        sedeVO.setContatti(contattoVO);
                        intent.putExtra("KEY_SEDE_SCELTA", jsonMapper.toJson(sedeVO));
                        context.startActivity(intent);
                        return unit;
                    }
                case 16:
                    {
                        // Configures the HTTP client: redirects are followed and expectSuccess is
                        // on, so non-2xx responses are reported as failures.
                        HttpClientConfig config = (HttpClientConfig) param;
                        ConfigProvider configProvider = (ConfigProvider) arg1;
                        // The engine and the first two plugins are configured by
                        // ClientConfigLambda variants 1, 2 and 3, all reading the same
                        // ConfigProvider.
                        config.engine(new ClientConfigLambda(configProvider, 1));
                        config.followRedirects = true;
                        config.expectSuccess = true;
                        config.install(RequestPlugin.KEY, new ClientConfigLambda(configProvider, 2));
                        config.install(ContentNegotiation.KEY, new ClientConfigLambda(configProvider, 3));
                        // Installed only outside debug builds
                        if (!((DefaultConfigProvider) configProvider).getConfig().isDebug()) {
                            ClientPlugin connectionPlugin = ConnectionPlugin.KEY;
                            Context context = (Context) arg2;
                            config.install(connectionPlugin, new PermissionInterceptor(context, 7));
                        }
                        // Logging, response validation and retry are installed after the optional
                        // connection plugin, in the order shown.
                        ClientPluginFactory loggingPlugin = LoggingPlugin.KEY;
                        ConfigHolder configHolder = (ConfigHolder) arg3;
                        config.install(loggingPlugin, new ConfigLambda(22, configHolder));
                        config.install(ResponseValidator.KEY, new PluginConfigLambda(3));
                        config.install(RetryPlugin.KEY, new PluginConfigLambda(4));
                        return unit;
                    }
                case 17:
                    {
                        // Returns true only when the item's rectangle is visible in the viewport,
                        // its key is among the tracked visible keys, and the caller's predicate
                        // accepts it; evaluation stops at the first false.
                        ScrollItem scrollItem = (ScrollItem) param;
                        ItemVisibilityTracker tracker = (ItemVisibilityTracker) arg1;
                        Rect viewport = (Rect) arg2;
                        Function1 predicate = (Function1) arg3;
                        // Example: offset (5L << 32) | 7 unpacks to IntOffset(5, 7), and the
                        // rectangle starts there with the item's size.
                        long offset = scrollItem.getOffset();
                        // The packed offset holds x in the high and y in the low 32 bits
                        Rect itemRect = MapRendererLoader.offsetAndSizeToRect(IntOffsetKt.IntOffset((int) (offset >> 32), (int) (offset & 0xffffffffL)), ContextUtil.toIntSize(scrollItem.getSize()));
                        return (Boolean) tracker.visibility.isVisible(viewport, itemRect) && tracker.visibleKeys.contains(scrollItem.item.key) && (Boolean) predicate.invoke(scrollItem);
                    }
                case 18:
                    {
                        // Turns each picked URI into a named base64 attachment and then hands the
                        // whole list to the arg1 callback.
                        List uris = (List) param;
                        ArrayList allegati = new ArrayList<>();
                        Iterator iterator = ((Iterable) uris).iterator();
                        Context context;
                        while (true) {
                            boolean hasNext = iterator.hasNext();
                            // context is assigned before the exit test so it is set even for an
                            // empty URI list, where the callback receives an empty list.
                            context = (Context) arg2;
                            if (!hasNext) {
                                break;
                            }
                            Uri uri = (Uri) iterator.next();
                            String fileName = PreferencesHelper.getFileName(context, uri);
                            if (fileName == null) {
                                // URIs whose display name cannot be resolved are named "allegato".
                                fileName = "allegato";
                            }
                            InputStream fileStream = context.getContentResolver().openInputStream(uri);
                            // A URI that cannot be opened (null stream) is skipped with no
                            // attachment, so the result can be shorter than the input.
                            if (fileStream != null) {
                                try {
                                    // The whole file is read into memory before encoding; flag 0
                                    // is Base64.DEFAULT, which inserts line breaks every 76 output
                                    // characters.
                                    String base64String = Base64.encodeToString(Intrinsics.readBytes(fileStream), 0);
                                    allegati.add(new ClickEvent(fileName, base64String));
                                } catch (Throwable e) {
                                    // On a read or encode failure the stream is closed with the
                                    // original throwable attached and the exception propagates,
                                    // aborting the whole batch before the callback runs.
                                    try {
                                        throw e;
                                    } finally {
                                        BlendModeUtils.closeFinally(fileStream, e);
                                    }
                                }
                            }
                            BlendModeUtils.closeFinally(fileStream, null);
                        }
                        // The flag state is read once, after all files are encoded, and passed
                        // together with the context and attachments.
                        Boolean value = (Boolean) ((MutableState) arg3).getValue();
                        ((Function3) arg1).invoke(context, allegati, value);
                        return unit;
                    }
                case 19:
                    {
                        // Same list shape as case 3 but for the consultations document-exchange
                        // state, with its own key selector and layout variant 2.
                        LazyListScope scope = (LazyListScope) param;
                        List<Allegato> elencoAllegatiFunzionario = ((ScambioDocumentiState) arg1)
                                .getElencoAllegatiFunzionario();
                        RouteLambda keySelector = new RouteLambda(18);
                        int size = elencoAllegatiFunzionario.size();
                        ItemsLambda itemKey = new ItemsLambda(0, keySelector, elencoAllegatiFunzionario);
                        ItemKeyProvider contentType = new ItemKeyProvider(10, elencoAllegatiFunzionario);
                        Function2 onItemClick = (Function2) arg2;
                        Context context = (Context) arg3;
                        ComposeItemLambda itemContent = new ComposeItemLambda(elencoAllegatiFunzionario, onItemClick, context, 2);
                        scope.items(size, itemKey, contentType, new ComposableSlot(-632812321, itemContent, true));
                        return unit;
                    }
                case 20:
                    {
                        LazyListScope scope = (LazyListScope) param;
                        // Uses the captured list directly, so the item count is fixed when this
                        // lambda runs; the renderer receives the same list, the click callback and
                        // the selection state.
                        List list = (List) arg1;
                        int size = list.size();
                        MutableState selectedItem = (MutableState) arg3;
                        Function1 onItemClick = (Function1) arg2;
                        ScreenContentRenderer renderer = new ScreenContentRenderer(list, onItemClick, selectedItem, 6);
                        ErrorMessageBuilder.items(scope, size, new ComposableSlot(352133097, renderer, true), 6);
                        return unit;
                    }
                case 21:
                    {
                        LazyListScope scope = (LazyListScope) param;
                        SmartTvLoginScreenUiState state = (SmartTvLoginScreenUiState) arg1;
                        // One row per device in the smart-TV state; each row is rendered with the
                        // activity and the device-click callback.
                        int size = state.getMDeviceList().size();
                        SmartTvActivity activity = (SmartTvActivity) arg2;
                        Function1 onDeviceClick = (Function1) arg3;
                        ScreenContentRenderer renderer = new ScreenContentRenderer(state, activity, onDeviceClick, 7);
                        ErrorMessageBuilder.items(scope, size, new ComposableSlot(-1004885041, renderer, true), 6);
                        return unit;
                    }
                case 22:
                    {
                        // Registers the consultation graph: four string routes, three of them with
                        // argument lists whose names match their {placeholders}, plus a typed
                        // ConsulenzeDestination route.
                        NavGraphBuilder builder = (NavGraphBuilder) param;
                        Context context = (Context) arg1;
                        NavController navController = (NavController) arg2;
                        PensionScreenBuilder elencoContent = new PensionScreenBuilder(13, context, navController);
                        NavGraphBuilderKt.composable(builder, "ElencoWebMeeting", null, new ComposableSlot(-1538551064, elencoContent, true), 254);
                        List scambioArguments = ScambioDocumentiRoute.ARGUMENTS;
                        ScambioDocumentiScreen scambioContent = new ScambioDocumentiScreen(navController, 0);
                        NavGraphBuilderKt.composable(builder, "ScambioDocumentiConsulenze/{idAppuntamento}/{isPostSessione}", scambioArguments,
                                new ComposableSlot(-479171823, scambioContent, true), 252);
                        List attivazioneArguments = AttivazioneWebMeetingRoute.ARGUMENTS;
                        ActionCallback onBack = (ActionCallback) arg3;
                        // Activation and web-meeting screens share the same back callback and
                        // NavController and differ only in the variant number, 1 or 2.
                        MeetingScreenRoute attivazioneContent = new MeetingScreenRoute(context, onBack, navController, 1);
                        NavGraphBuilderKt.composable(builder, "AttivazioneWebMeeting/{idAppuntamento}", attivazioneArguments, new ComposableSlot(-1516288400, attivazioneContent, true), 252);
                        List webMeetingArguments = WebMeetingRoute.ARGUMENTS;
                        MeetingScreenRoute webMeetingContent = new MeetingScreenRoute(context, onBack, navController, 2);
                        NavGraphBuilderKt.composable(builder, "WebMeeting/{idAppuntamento}/{urlTeams}", webMeetingArguments, new ComposableSlot(1741562319, webMeetingContent, true), 252);
                        PensionScreenBuilder destinationContent = new PensionScreenBuilder(14, context, navController);
                        ComposableSlot consulenzeScreen = new ComposableSlot(1131715471, destinationContent, true);
                        NavigatorProvider provider = builder.provider;
                        ComposeNavigator navigator = (ComposeNavigator) provider.getNavigator(NavigatorNames.navigatorName(ComposeNavigator.class));
                        KClass route = Reflection.FACTORY.getOrCreateKotlinClass(ConsulenzeDestination.class);
                        builder.addDestination(new DestinationRoute(navigator, route, typeMap, consulenzeScreen));
                        return unit;
                    }
                case 23:
                    {
                        // Starts an AsyncTask-style job for the typed code; the NavigateLambda
                        // built here runs with the result and uses the NavController for the next
                        // screen.
                        String webMeetingCode = (String) param;
                        NavController navController = (NavController) arg3;
                        NavigateLambda onResult = new NavigateLambda(navController, 4, (byte) 0);
                        AttivazioneWebMeetingViewModel viewModel = (AttivazioneWebMeetingViewModel) arg1;
                        Context context = (Context) arg2;
                        new ViewModelTask(viewModel, context, webMeetingCode, onResult).execute(new Unit[0]);
                        return unit;
                    }
                case 24:
                    {
                        Context context = (Context) param;
                        TicketViewModel viewModel = (TicketViewModel) arg1;
                        CoroutineScope scope = ViewModelScopes.getScope(viewModel);
                        // The ticket fetch is launched on the IO dispatcher and does not block;
                        // the browser intent and navigation below run at once, without waiting for
                        // it.
                        BuildersKt.launch(scope, IoDispatcher.INSTANCE, null, new TicketFetchCoroutine(viewModel, null), 2);
                        Intent intent = new Intent("android.intent.action.VIEW");
                        // ticketUrl is read now, so it is the value held before the coroutine just
                        // launched has changed anything.
                        intent.setData(Uri.parse(viewModel.ticketUrl));
                        context.startActivity(intent);
                        // Navigates to document exchange for the appointment id in arg3 with
                        // isPostSessione "false".
                        String route = ScambioDocumentiRoute.INSTANCE.createRoute((String) arg3, "false");
                        NavController.navigate$default((NavController) arg2, route, null, 6);
                        return unit;
                    }
                case 25:
                    {
                        ActivityResult activityResult = (ActivityResult) param;
                        // Only RESULT_OK (-1) marks the session as logged in, navigates to
                        // "home_con_credenziali" and sets the state to true; other results change
                        // nothing.
                        if (activityResult.resultCode == -1) {
                            ((SessionState) arg1).loggedIn = true;
                            NavController.navigate$default((NavController) arg2, "home_con_credenziali", null, 6);
                            Boolean value = Boolean.TRUE;
                            ((MutableState) arg3).setValue(value);
                        }
                        return unit;
                    }
                default:
                    {
                        DatiUtente datiUtente = (DatiUtente) param;
                        ObjectRef datiUtenteRef = (ObjectRef) arg1;
                        // The user data is stored in the shared ObjectRef first, so other holders
                        // of that reference see it, and then copied into the current Riepilogo
                        // before moving to "nuova_richiesta_motivazione".
                        datiUtenteRef.element = datiUtente;
                        ((Riepilogo) ((MutableState) arg3).getValue()).setDatiUtente((DatiUtente) datiUtenteRef.element);
                        NavController.navigate$default((NavController) arg2, "nuova_richiesta_motivazione", null, 6);
                        return unit;
                    }
            }
        } catch (Throwable ex) {
            // rethrowUnchecked always throws, so this throw never runs; it only ends the catch
            // block as an exit for Java's return rules.
            throw rethrowUnchecked(ex);
        }
    }

    /**
     * Branch-0 constructor: keeps the call context, request data and request time for building the
     * response.
     */
    public LambdaDispatcher(CoroutineContext callContext, RequestData requestData, SpecProvider content, RequestBodyData requestTime) {
        branchId = 0;
        this.arg1 = callContext;
        this.arg2 = requestData;
        this.arg3 = requestTime;
    }

    /**
     * Branch-7 constructor; both fallback functions must also be HeaderLookup instances, or the
     * casts fail here at construction.
     */
    public LambdaDispatcher(SpecProvider content, Function1 userAgentFallback, Function1 headerFallback) {
        branchId = 7;
        this.arg1 = content;
        arg2 = (HeaderLookup) userAgentFallback;
        arg3 = (HeaderLookup) headerFallback;
    }

    /**
     * Branch-12 constructor: keeps the two ObjectRef holders and the activity used to resolve the
     * parameter name from resources.
     */
    public LambdaDispatcher(ObjectRef valueS, LoginActivity activity, ObjectRef parameterValue, String name) {
        branchId = 12;
        this.arg1 = valueS;
        this.arg2 = activity;
        this.arg3 = parameterValue;
    }

    // Lets checked exceptions pass through invoke without being declared
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // With T erased, the cast does nothing at run time, so any Throwable, checked ones such as
        // IOException included, is thrown as is while the signature declares only the inferred T.
        throw (T) thrown;
    }
}
