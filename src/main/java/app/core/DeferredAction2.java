/*
 * Bundles one callback whose behaviour is picked by mode: building the CIE WebView, navigating to
 * the VerificaOTP screen, registering the booking navigation graph, or filling authentication form
 * parameters. The seven Object fields are set by a constructor and cast inside invoke to whatever
 * the current mode needs, so the same field holds a different kind of value in each mode. The
 * typed constructor fixes mode 2, while the generic one takes the mode explicitly. Callers must
 * pass values whose types match that mode's casts, or invoke fails with a ClassCastException.
 */
package app.core;

import timber.log.Timber;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import android.content.Context;
import android.os.Build;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import it.inps.mobile.app.home.activity.login.CieActivity;
import it.inps.mobile.app.servizi.activity.R;

import java.util.List;

import app.core.AP;
import app.core.Dx1;
import app.core.Ky1;
import app.core.sB0;

import unnamed.StringConcat;

public final class DeferredAction2 implements sB0 {

    /**
     * The fields are untyped because their meaning shifts with mode; for example, callbacks
     * carries the motivazione string in mode 1 but the FormState in mode 2.
     */
    public final Object context;
    public final Object callbacks;
    public final Object dataSource;
    public final Object path;
    public final Object arguments;
    public final Object firstValue;
    public final Object secondValue;
    /**
     * Selects the branch in invoke: 0 builds the WebView, 1 navigates to OTP, 2 registers the
     * graph, and any other value fills form parameters.
     */
    public final int mode;

    /**
     * Fixes mode 2, so an instance made here only registers the navigation graph; dataSource
     * receives the NavigationController and arguments the Dx1, in an order that differs from the
     * parameter list.
     */
    public DeferredAction2(Context context, String path, ActionCallback3 firstValue, ActionCallback3 secondValue, FormState callbacks, Dx1 arguments, NavigationController dataSource) {
        this.mode = 2;
        this.context = context;
        this.callbacks = callbacks;
        this.dataSource = dataSource;
        this.path = path;
        this.arguments = arguments;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override
    public final Object invoke(Object arg) {
        // Modes 1, 2 and the default return Unit, whereas mode 0 returns the WebView it built.
        Unit unit = Unit.INSTANCE;
        // context is read once and reinterpreted per mode: CieActivity in mode 0,
        // NavigationController in mode 1, Context in mode 2, and the CF string in the default
        // mode.
        Object captured = this.context;
        switch (this.mode) {
            case 0: {
                Context it = (Context) arg;
                WebView webView = new WebView(it);
                // Both dimensions are -1, which is MATCH_PARENT, so the WebView fills its parent.
                webView.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
                WebSettings settings = webView.getSettings();
                // JavaScript and DOM storage are enabled, while file access, content access and
                // cross-origin access from file URLs are all disabled.
                settings.setJavaScriptEnabled(true);
                settings.setAllowContentAccess(false);
                settings.setAllowFileAccess(false);
                settings.setAllowFileAccessFromFileURLs(false);
                settings.setAllowUniversalAccessFromFileURLs(false);
                settings.setDomStorageEnabled(true);
                // A fixed user-agent string replaces the WebView default.
                settings.setUserAgentString("Mozilla/5.0 (Linux; Android 8.0.0; SM-G955F) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/80.0.3987.119 Mobile Safari/537.36");

                // collega il client
                CieActivity activity = (CieActivity) captured;
                ComposeCallback composeCallback = (ComposeCallback) this.callbacks;
                Dx1 argumentsState = (Dx1) this.arguments;
                Dx1 dataState = (Dx1) this.dataSource;
                // The client is installed before any load, so it also sees the navigation started
                // by postUrl below.
                webView.setWebViewClient(new CieWebViewClient(activity, composeCallback, argumentsState, dataState));

                // A load is attempted only when Intrinsics.a0 returns true for the activity;
                // otherwise the dataSource state is simply enabled.
                if (Intrinsics.a0(activity)) {
                    // API 23 is the threshold: older devices get the error flag and a
                    // not-supported message instead of a request.
                    if (Build.VERSION.SDK_INT >= 23) {
                        // legge l'url dallo stato passato come `path`
                        String url = (String) ((Dx1) this.path).getValue();
                        String idp = activity.getString(R.string.cie_idp);
                        // The POST body is the cie_idp string resource encoded with
                        // DefaultCharset.charset, and it is sent to the URL held in the path
                        // state.
                        byte[] postData = idp.getBytes(DefaultCharset.charset);
                        webView.postUrl(url, postData);

                        // Logs, under TAG followed by /onCreate, whatever URL the WebView reports
                        // right after postUrl; String.valueOf turns a null URL into the text null.
                        Timber.i(LogEntry.build((activity.TAG + "/onCreate"), String.valueOf(webView.getUrl()), null, null));
                    } else {
                        Dx1 errState = (Dx1) this.firstValue;
                        // In this branch firstValue is the error-visibility state and secondValue
                        // the error-message state.
                        ScreenContent.setErrorShown(errState, true);
                        String msg = activity.getString(R.string.cie_no_api_support);
                        Dx1 errMsg = (Dx1) this.secondValue;
                        errMsg.setValue(msg);
                    }
                } else {
                    ScreenContent.setEnabled(dataState, true);
                }

                return webView;
            }
            case 1: {
                List otpArguments = VerificaOtpRoute.arguments;
                // Here the fields hold the route values as strings: callbacks is motivazione,
                // arguments is idTipologia, dataSource is the phone, path is the email and
                // firstValue is the delegating codice fiscale.
                String motivazione = (String) this.callbacks;
                String idTipologia = (String) this.arguments;
                String telefono = (String) this.dataSource;
                String email = (String) this.path;
                String codiceFiscale = (String) this.firstValue;
                // Placeholders are filled one at a time, each replace working on the previous
                // result, so encoded values A, B, C, D and E give VerificaOTP/A/B/C/D/E.
                String withMotivazione = StringUtils3.replace("VerificaOTP/{motivazionePrenotazione}/{idTipologia}/{telefonoCellulare}/{email}/{codiceFiscaleDelegante}", "{motivazionePrenotazione}", UrlEncoder2.encode(motivazione));
                String withTipologia = StringUtils3.replace(withMotivazione, "{idTipologia}", UrlEncoder2.encode(idTipologia));
                String withTelefono = StringUtils3.replace(withTipologia, "{telefonoCellulare}", UrlEncoder2.encode(telefono));
                String withEmail = StringUtils3.replace(withTelefono, "{email}", UrlEncoder2.encode(email));
                // The route is passed to navigate before the Controller in secondValue is
                // dismissed.
                NavigationController.navigate((NavigationController) captured, StringUtils3.replace(withEmail, "{codiceFiscaleDelegante}", UrlEncoder2.encode(codiceFiscale)), null, 6);
                Controller controller = (Controller) this.secondValue;
                controller.dismiss();
                return unit;
            }
            case 2: {
                // arg is the navigation graph builder, and each addComposable call registers one
                // route string against a ComposableSlot that wraps that screen's content.
                Ky1 NavHost = (Ky1) arg;
                FormState formState = (FormState) this.callbacks;
                Context appContext = (Context) captured;
                NavigationController navController = (NavigationController) this.dataSource;
                // Every screen receives the same FormState and NavigationController, and most also
                // receive the same two ActionCallback3 values.
                SerializationFactory.addComposable(NavHost, "DescrizionePrenotazione", null, new ComposableSlot(1967284749, new ScreenContentRenderer(appContext, formState, navController, 2), true), 254);

                Dx1 mutableState = (Dx1) this.arguments;
                // path is passed as a plain String here, unlike mode 0, where it is read as a Dx1
                // state.
                SerializationFactory.addComposable(NavHost, "LeMiePrenotazioni", null, new ComposableSlot(1964740406, new ComposeScreenLambda(1, appContext, (String) this.path, navController, mutableState), true), 254);

                ActionCallback3 firstCallback = (ActionCallback3) this.firstValue;
                ActionCallback3 secondCallback = (ActionCallback3) this.secondValue;
                NavDestinationContent navDestinationContent = new NavDestinationContent(appContext, navController, firstCallback, secondCallback, mutableState);
                SerializationFactory.addComposable(NavHost, "DettaglioPrenotazSlot", null, new ComposableSlot(1830157717, navDestinationContent, true), 254);

                ComposableSlot composableSlot = new ComposableSlot(1695575028, new SportelloContentLambda(appContext, (String) this.path, firstCallback, secondCallback, formState, mutableState, navController), true);
                SerializationFactory.addComposable(NavHost, "ListaSportelliPrenotabili", null, composableSlot, 254);

                ComposableSlot prenotaSenzaAuthSlot = new ComposableSlot(1560992339, new SportelloSedeScreens(appContext, formState, firstCallback, secondCallback, navController, 0), true);
                SerializationFactory.addComposable(NavHost, "PrenotaSenzaAuth", null, prenotaSenzaAuthSlot, 254);

                SportelloSedeScreens calendarioScreen = new SportelloSedeScreens(appContext, formState, firstCallback, secondCallback, navController, 1);
                SerializationFactory.addComposable(NavHost, "CalendarioSlot", null, new ComposableSlot(1426409650, calendarioScreen, true), 254);

                // OrarioSlot and ConfermaPrenotSlot use SportelloSedeScreens constructors with
                // reordered arguments and no int selector, while PrenotaSenzaAuth, CalendarioSlot
                // and VerificaOTP pass selectors 0, 1 and 4.
                ComposableSlot orarioSlot = new ComposableSlot(1291826961, new SportelloSedeScreens(appContext, formState, navController, firstCallback, secondCallback), true);
                SerializationFactory.addComposable(NavHost, "OrarioSlot", null, orarioSlot, 254);

                ComposableSlot confermaSlot = new ComposableSlot(1157244272, new SportelloSedeScreens(appContext, formState, firstCallback, navController, secondCallback), true);
                SerializationFactory.addComposable(NavHost, "ConfermaPrenotSlot", null, confermaSlot, 254);

                List otpArguments = VerificaOtpRoute.arguments;
                ComposableSlot verificaOtpSlot = new ComposableSlot(1022661583, new SportelloSedeScreens(appContext, formState, firstCallback, secondCallback, navController, 4), true);
                // Routes that supply an argument list, this one and CaricaDocumentiWebMeeting,
                // pass 252 in place of the 254 used by the other calls.
                SerializationFactory.addComposable(NavHost, "VerificaOTP/{motivazionePrenotazione}/{idTipologia}/{telefonoCellulare}/{email}/{codiceFiscaleDelegante}", otpArguments, verificaOtpSlot, 252);

                ComposableSlot attivazioneSlot = new ComposableSlot(888078894, new NavRouteContent(appContext, navController, firstCallback, secondCallback), true);
                SerializationFactory.addComposable(NavHost, "AttivazioneWebMeeting", null, attivazioneSlot, 254);

                WebMeetingRoute webMeetingRoute = WebMeetingRoute.instance;
                NavRouteContent webMeetingScreen = new NavRouteContent(appContext, firstCallback, secondCallback, navController, 7);
                SerializationFactory.addComposable(NavHost, "WebMeeting/{linkTeams}/{idGestioneSportello}/{isSportelloPoli}", null, new ComposableSlot(-1635532094, webMeetingScreen, true), 254);

                List documentiArguments = CaricaDocumentiRoute.arguments;
                ComposableSlot caricaDocumentiSlot = new ComposableSlot(-1770114783, new MeetingScreenRoute(appContext, secondCallback, navController, 0), true);
                SerializationFactory.addComposable(NavHost, "CaricaDocumentiWebMeeting/{idPrenotazioneMobile}/{idPrenotazioneSlot}", documentiArguments, caricaDocumentiSlot, 252);

                // The last destination is registered by type rather than by route string: the
                // navigator for AP is fetched from the registry g, combined with the TypedRoute
                // class descriptor and an empty list, and added through d.
                ComposableSlot typedRouteSlot = new ComposableSlot(226967615, new PensionScreenBuilder(1, appContext, navController), true);
                EmptyList2 emptyList = EmptyList2.instance;
                NavigatorRegistry newRegistry = NavHost.g;
                AP navigator = (AP) newRegistry.getNavigator(IconCatalog.forClass(AP.class));
                ClassRef desc = ReflectionJvmClassHolder.factory.classFor(TypedRoute.class);
                NavHost.d(new ComposableDestination(navigator, desc, emptyList, typedRouteSlot));

                return unit;
            }
            default: {
                // In the default mode arg is the form being built and the fields carry credential
                // strings: context is CF, callbacks is UUID, arguments is token, dataSource is
                // pinSblocco and path is JWS.
                ValuesBuilder parameters = (FormParameters) arg;
                parameters.append("CF", (String) captured);
                parameters.append("UUID", (String) this.callbacks);
                parameters.append("token", (String) this.arguments);
                parameters.append("pinSblocco", (String) this.dataSource);
                parameters.append("JWS", (String) this.path);
                // firstValue must be an AuthCredentials, and only its type field is sent.
                parameters.append("tipoAutenticazione", ((AuthCredentials) this.firstValue).type);

                PlayCoreLogger installReferrer = new PlayCoreLogger();
                EntryMapper entry = new EntryMapper(1,parameters);
                // reportInstallSource receives the partly filled parameters through EntryMapper,
                // with secondValue as the Context, and the app version entry is appended only
                // after it.
                installReferrer.reportInstallSource((Context) this.secondValue, entry);

                parameters.append("INPS_PDA_ANDROID","4.1.3");
                return unit;
            }
        }
    }

    /**
     * Stores its arguments as given with no type checks, leaving any mismatch to surface when
     * invoke casts them for the chosen mode.
     */
    public DeferredAction2(Object context, Object callbacks, Object arguments, Object dataSource, Object path, Object firstValue, Object secondValue, int mode) {
        this.mode = mode;
        this.context = context;
        this.callbacks = callbacks;
        this.arguments = arguments;
        this.dataSource = dataSource;
        this.path = path;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }
}
