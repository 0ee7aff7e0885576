/*
 * Acts as a lazily evaluated provider whose get() follows one of 64 recipes, chosen by an index
 * fixed in the constructor. Most recipes build a view model, repository, store or form object from
 * the application Context in module.app. They add Strings and a shared objectReader, which are
 * pulled from providers and module at the moment of the call. The other recipes return a String:
 * most read one key from the app-private endpoint.properties file, and one reads a preference.
 * Nothing is cached, so every get() builds a fresh object or rereads its source, and an index
 * outside 0 to 63 ends in an AssertionError.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import java.io.FileInputStream;
import java.util.Properties;

import app.core.M82;
import app.core.kQ1;

/**
 * As a LazyProvider, holding an instance costs nothing until get() runs; every file read,
 * preference read, provider lookup and constructor call happens inside get() and is repeated on
 * each call.
 */
public final class ServiceFactory2 implements LazyProvider {
    /**
     * Chooses the branch in get(). Valid values are 0 to 63; any other value reaches the default
     * branch and throws AssertionError, so a bad index shows up on first use rather than at
     * construction.
     */
    public final int index;
    /**
     * Source of the per-call values such as urlSgw, servizio, endpoint names and objectReader. The
     * results of their get() calls are cast to String, so a provider yielding another type fails
     * with ClassCastException inside this get() and is not caught.
     */
    public final ConfigProviders providers;
    /**
     * Supplies the application Context through module.app.context and the cookies and appVersion
     * providers. It is also the argument to ContextConfig.getUrlSgw in branches that take their
     * URL from there rather than from providers.urlSgw.
     */
    public final ContextConfig module;

    /**
     * Only stores the three references; nothing is dereferenced here, so a null module or
     * providers surfaces only later, as a NullPointerException when get() first reads from it.
     */
    public ServiceFactory2(ContextConfig module, ConfigProviders providers, int index) {
        this.module = module;
        this.providers = providers;
        this.index = index;
    }

    @Override
    public final Object get() {
        // Each branch returns or throws before its closing brace, so no branch falls through into
        // the next; a new branch must keep that shape.
        switch (index) {
            case 0: {
                // Every branch takes the Context from module.app and hands it to kQ1.g before any
                // construction, file access or preference read, so that call always runs first on
                // each path.
                Context context = module.app.context;
                kQ1.g(context);
                // Needs only the Context, and a new TicketCache is created on each call.
                return new TicketCache(context);
            }
            case 1: {
                Context context = module.app.context;
                kQ1.g(context);
                return new ServiceListViewModel(context);
            }
            case 2: {
                Context context = module.app.context;
                kQ1.g(context);
                // objectReader is read as a plain field of providers rather than through a get()
                // call, so the same reference held there is handed to every object that takes one.
                M82 objectReader = providers.objectReader;
                // Branches differ on where the URL comes from: some call
                // ContextConfig.getUrlSgw(module), others use providers.urlSgw.get(). When editing
                // a branch, keep its own source, since this class does not tie the two together.
                String url = ContextConfig.getUrlSgw(module);
                // appVersion is fetched and cast again on every call; a null value passes through
                // the cast unchanged and reaches the constructor as null.
                String string = (String) module.appVersion.get();
                // The argument order is context, URL, version, objectReader; the two Strings could
                // be swapped without a compile error, so check the constructor before reordering.
                return new AttivazioneWebMeetingViewModel(context, url, string, objectReader);
            }
            case 3: {
                Context context = module.app.context;
                kQ1.g(context);
                M82 objectReader = providers.objectReader;
                String url = ContextConfig.getUrlSgw(module);
                String string = (String) module.appVersion.get();
                return new WebMeetingViewModel(context, url, string, objectReader);
            }
            case 4: {
                kQ1.g(module.app.context);
                // The Context is still passed to kQ1.g even though BaseViewModel is built without
                // arguments, so this branch keeps the same first step as every other one.
                return new BaseViewModel();
            }
            case 5: {
                Context context = module.app.context;
                kQ1.g(context);
                // Four String values are fetched in a fixed order. Because each provider's get()
                // runs here, any work those providers do happens again, in this order, on every
                // call.
                String urlSgw = (String) providers.urlSgw.get();
                String string = (String) module.cookies.get();
                String string2 = (String) providers.servizio.get();
                String string3 = (String) providers.tag.get();
                // Five arguments, four of them Strings in the order URL, cookies, servizio, tag; a
                // swap would compile silently.
                return new ComunicazioniEntrataViewModel(context, urlSgw, string, string2, string3);
            }
            case 6: {
                Context context = module.app.context;
                kQ1.g(context);
                // Reads KEY_COOKIE from the Impostazioni preferences with an empty default, so a
                // missing entry yields an empty string.
                String value = PreferencesHelper.getPreferences(context, "Impostazioni").getString("KEY_COOKIE", "");
                // Keeps the result non-null even if the helper hands back null.
                if (value == null) value = "";
                return value;
            }
            case 7: {
                Context context = module.app.context;
                kQ1.g(context);
                String value;
                // try-with-resources closes the stream on both the normal path and the exception
                // path. A missing file makes openFileInput throw FileNotFoundException, which the
                // catch below turns into an empty string.
                try (FileInputStream fis = context.openFileInput("endpoint.properties")) {
                    Properties props = new Properties();
                    // Properties.load parses key=value lines as ISO 8859-1 text. A malformed
                    // Unicode escape makes it throw IllegalArgumentException, which the same catch
                    // also absorbs.
                    props.load(fis);
                    // getProperty returns null for an absent key. For example, a file holding only
                    // sgw_webcrm_send_request=x makes this branch return an empty string, exactly
                    // as a missing file would, so callers cannot tell the two cases apart.
                    value = props.getProperty("sgw_servizio_webcrm");
                    if (value == null) value = "";
                } catch (Exception e) {
                    e.printStackTrace();
                    value = "";
                }
                return value;
            }
            case 8: {
                Context context = module.app.context;
                kQ1.g(context);
                String value;
                try (FileInputStream fis = context.openFileInput("endpoint.properties")) {
                    Properties props = new Properties();
                    props.load(fis);
                    value = props.getProperty("");
                    if (value == null) value = "";
                } catch (Exception e) {
                    e.printStackTrace();
                    value = "";
                }
                return value;
            }
            case 9: {
                Context context = module.app.context;
                kQ1.g(context);
                // Built from the Context alone, with no URL, version or provider values.
                return new ContattaciViewModel(context);
            }
            case 10: {
                Context context = module.app.context;
                kQ1.g(context);
                M82 objectReader = providers.objectReader;
                String urlSgw = (String) providers.urlSgw.get();
                String string = (String) module.cookies.get();
                String string2 = (String) providers.servizio.get();
                String string3 = (String) providers.endpointName.get();
                String string4 = (String) providers.language.get();
                String string5 = (String) providers.verificaEndpoint.get();
                // The eight arguments must match the constructor order: context, objectReader,
                // then the urlSgw, cookies, servizio, endpointName, language and verificaEndpoint
                // values. All six trailing values are Strings, so a swap would still compile.
                return new CaseRepository(context, objectReader, urlSgw, string, string2, string3, string4, string5);
            }
            case 11: {
                Context context = module.app.context;
                kQ1.g(context);
                String value;
                try (FileInputStream fis = context.openFileInput("endpoint.properties")) {
                    Properties props = new Properties();
                    props.load(fis);
                    // Follows the same read-or-empty pattern as branch 7, with only the key
                    // different. The file is reread on every call, so a change to
                    // endpoint.properties shows up at the next get().
                    value = props.getProperty("sgw_servizio_webcrm_noauth");
                    if (value == null) value = "";
                } catch (Exception e) {
                    e.printStackTrace();
                    value = "";
                }
                return value;
            }
            case 12: {
                Context context = module.app.context;
                kQ1.g(context);
                String value;
                try (FileInputStream fis = context.openFileInput("endpoint.properties")) {
                    Properties props = new Properties();
                    props.load(fis);
                    // Same read-or-empty pattern, keyed on the communication-history entry;
                    // absence or any read error gives an empty string.
                    value = props.getProperty("sgw_webcrm_get_comunication_history");
                    if (value == null) value = "";
                } catch (Exception e) {
                    e.printStackTrace();
                    value = "";
                }
                return value;
            }
            case 13: {
                Context context = module.app.context;
                kQ1.g(context);
                String value;
                try (FileInputStream fis = context.openFileInput("endpoint.properties")) {
                    Properties props = new Properties();
                    props.load(fis);
                    // Same pattern for the attachment key, with an empty string on a missing key,
                    // a missing file or a parse error.
                    value = props.getProperty("sgw_webcrm_get_attachment");
                    if (value == null) value = "";
                } catch (Exception e) {
                    e.printStackTrace();
                    value = "";
                }
                return value;
            }
            case 14: {
                Context context = module.app.context;
                kQ1.g(context);
                String urlSgw = (String) providers.urlSgw.get();
                String string = (String) module.cookies.get();
                String string2 = (String) providers.servizio.get();
                // The fourth String here comes from endpointUrl, not endpointName as in several
                // neighbouring branches.
                String string3 = (String) providers.endpointUrl.get();
                return new DatiUtenteViewModel(context, urlSgw, string, string2, string3);
            }
            case 15: {
                Context context = module.app.context;
                kQ1.g(context);
                String value;
                try (FileInputStream fis = context.openFileInput("endpoint.properties")) {
                    Properties props = new Properties();
                    props.load(fis);
                    // Same read-or-empty pattern, keyed on the customer-data entry.
                    value = props.getProperty("sgw_webcrm_get_customer_data");
                    if (value == null) value = "";
                } catch (Exception e) {
                    e.printStackTrace();
                    value = "";
                }
                return value;
            }
            case 16: {
                Context context = module.app.context;
                kQ1.g(context);
                String url = ContextConfig.getUrlSgw(module);
                String string = (String) module.appVersion.get();
                // Branches 16 and 17 differ only in the class built; both take the getUrlSgw URL
                // and appVersion.
                return new DescrizioneServizioInfoViewModel(context, url, string);
            }
            case 17: {
                Context context = module.app.context;
                kQ1.g(context);
                String url = ContextConfig.getUrlSgw(module);
                String string = (String) module.appVersion.get();
                return new DescrizioneServizioViewModel(context, url, string);
            }
            case 18: {
                Context context = module.app.context;
                kQ1.g(context);
                String url = ContextConfig.getUrlSgw(module);
                String string = (String) module.cookies.get();
                String string2 = (String) providers.endpointName.get();
                String string3 = (String) providers.dettaglioEndpoint.get();
                // Mixes sources: the URL comes from getUrlSgw, cookies from module, and the two
                // endpoint Strings from providers.
                return new AddressRepository(context, url, string, string2, string3);
            }
            case 19: {
                Context context = module.app.context;
                kQ1.g(context);
                String value;
                try (FileInputStream fis = context.openFileInput("endpoint.properties")) {
                    Properties props = new Properties();
                    props.load(fis);
                    // Same read-or-empty pattern, keyed on the privacy-info entry.
                    value = props.getProperty("sgw_webcrm_get_info_privacy");
                    if (value == null) value = "";
                } catch (Exception e) {
                    e.printStackTrace();
                    value = "";
                }
                return value;
            }
            case 20: {
                Object nd = NewsDetailViewModel.delegates;
                Context context = module.app.context;
                kQ1.g(context);
                // Takes only the Context; a new instance is made per call.
                return new NewsDetailViewModel(context);
            }
            case 21: {
                Context context = module.app.context;
                kQ1.g(context);
                M82 objectReader = providers.objectReader;
                String url = ContextConfig.getUrlSgw(module);
                String string = (String) module.cookies.get();
                String string2 = (String) providers.servizio.get();
                String string3 = (String) providers.dettaglioAllegatiEndpoint.get();
                String string4 = (String) providers.privacyEndpoint.get();
                String string5 = (String) providers.richiesteLineaEndpoint.get();
                String string6 = (String) providers.elencoEndpoint.get();
                // Nine arguments, seven of them Strings in the order URL, cookies, servizio, then
                // the attachment-detail, privacy, line-request and list endpoints. Swapping any
                // two still compiles, so check the constructor's parameter order before editing.
                return new ComunicazioneEntrataViewModel(context, objectReader, url, string, string2, string3, string4, string5, string6);
            }
            case 22: {
                Context context = module.app.context;
                kQ1.g(context);
                String value;
                try {
                    FileInputStream fis = context.openFileInput("endpoint.properties");
                    Properties props = new Properties();
                    props.load(fis);
                    value = props.getProperty("");
                    if (value == null) value = "";
                } catch (Exception e) {
                    e.printStackTrace();
                    value = "";
                }
                return value;
            }
            case 23: {
                Context context = module.app.context;
                kQ1.g(context);
                String value;
                try {
                    FileInputStream fis = context.openFileInput("endpoint.properties");
                    Properties props = new Properties();
                    props.load(fis);
                    value = props.getProperty("");
                    if (value == null) value = "";
                } catch (Exception e) {
                    e.printStackTrace();
                    value = "";
                }
                return value;
            }
            case 24: {
                Context context = module.app.context;
                kQ1.g(context);
                String value;
                try {
                    FileInputStream fis = context.openFileInput("endpoint.properties");
                    Properties props = new Properties();
                    props.load(fis);
                    value = props.getProperty("");
                    if (value == null) value = "";
                } catch (Exception e) {
                    e.printStackTrace();
                    value = "";
                }
                return value;
            }
            case 25: {
                Context context = module.app.context;
                kQ1.g(context);
                String value;
                try {
                    FileInputStream fis = context.openFileInput("endpoint.properties");
                    Properties props = new Properties();
                    props.load(fis);
                    value = props.getProperty("");
                    if (value == null) value = "";
                } catch (Exception e) {
                    e.printStackTrace();
                    value = "";
                }
                return value;
            }
            case 26: {
                Object nd2 = NewsDetailViewModel2.delegates;
                Context context = module.app.context;
                kQ1.g(context);
                // Mirrors branch 20 with the second NewsDetail class, built from the Context
                // alone.
                return new NewsDetailViewModel2(context);
            }
            case 27: {
                Context context = module.app.context;
                kQ1.g(context);
                M82 objectReader = providers.objectReader;
                String url = ContextConfig.getUrlSgw(module);
                String string = (String) module.cookies.get();
                String string2 = (String) providers.servizio.get();
                String string3 = (String) providers.endpointName.get();
                String string4 = (String) providers.downloadFileRequest.get();
                String string5 = (String) providers.uploadFileRequest.get();
                String string6 = (String) providers.verificaEndpoint.get();
                // Takes objectReader second and then seven Strings: URL, cookies, servizio,
                // endpointName, the download and upload requests, and verificaEndpoint.
                return new DettaglioRichiestaViewModel(context, objectReader, url, string, string2, string3, string4, string5, string6);
            }
            case 28: {
                Context context = module.app.context;
                kQ1.g(context);
                String value;
                try (FileInputStream fis = context.openFileInput("endpoint.properties")) {
                    Properties props = new Properties();
                    props.load(fis);
                    // Same read-or-empty pattern, keyed on the request-details entry.
                    value = props.getProperty("sgw_webcrm_get_request_details");
                    if (value == null) value = "";
                } catch (Exception e) {
                    e.printStackTrace();
                    value = "";
                }
                return value;
            }
            case 29: {
                Context context = module.app.context;
                kQ1.g(context);
                String value;
                try (FileInputStream fis = context.openFileInput("endpoint.properties")) {
                    Properties props = new Properties();
                    props.load(fis);
                    // Same read-or-empty pattern, keyed on the send-response entry.
                    value = props.getProperty("sgw_webcrm_send_response");
                    if (value == null) value = "";
                } catch (Exception e) {
                    e.printStackTrace();
                    value = "";
                }
                return value;
            }
            case 30: {
                Context context = module.app.context;
                kQ1.g(context);
                String url = ContextConfig.getUrlSgw(module);
                String string = (String) module.appVersion.get();
                // Takes the getUrlSgw URL and appVersion, with no objectReader.
                return new ElencoWebMeetingViewModel(context, url, string);
            }
            case 31: {
                Context context = module.app.context;
                kQ1.g(context);
                // Takes its URL from providers.urlSgw, plus the cookies, servizio, metodo and
                // logTag values, in that order.
                String url = (String) providers.urlSgw.get();
                String string = (String) module.cookies.get();
                String string2 = (String) providers.servizio.get();
                String string3 = (String) providers.metodo.get();
                String string4 = (String) providers.logTag.get();
                return new SgwCredentialsViewModel(context, url, string, string2, string3, string4);
            }
            case 32: {
                Context context = module.app.context;
                kQ1.g(context);
                String value;
                try (FileInputStream fis = context.openFileInput("endpoint.properties")) {
                    Properties props = new Properties();
                    props.load(fis);
                    // Same read-or-empty pattern, keyed on the last-request entry.
                    value = props.getProperty("sgw_webcrm_get_last_request");
                    if (value == null) value = "";
                } catch (Exception e) {
                    e.printStackTrace();
                    value = "";
                }
                return value;
            }
            case 33: {
                Context context = module.app.context;
                kQ1.g(context);
                String value;
                try {
                    FileInputStream fis = context.openFileInput("endpoint.properties");
                    Properties props = new Properties();
                    props.load(fis);
                    // Reads the same key as branch 32, so both indexes return the same value for
                    // the same file.
                    value = props.getProperty("sgw_webcrm_get_last_request");
                    if (value == null) value = "";
                } catch (Exception e) {
                    e.printStackTrace();
                    value = "";
                }
                return value;
            }
            case 34: {
                Context context = module.app.context;
                kQ1.g(context);
                M82 savedStateHandle = providers.objectReader;
                ContextConfig.getUrlSgw(module);
                String string = (String) module.appVersion.get();
                // Each check throws an exception naming the parameter if objectReader or
                // appVersion is null. Both run before FormState is created, so a null fails here
                // and no preference is read.
                Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
                Intrinsics.checkNotNullParameter(string, "appVersion");
                FormState viewModel = new FormState();
                // Only codiceFiscale is filled in, from the textCFperservizi preference with an
                // empty default, on a FormState made with its no-argument constructor.
                viewModel.codiceFiscale = PreferencesHelper.getPreferences(context, "Impostazioni").getString("textCFperservizi", "");
                PreferencesHelper.getPreferences(context, "Impostazioni").getString("lingua", "");
                return viewModel;
            }
            case 35: {
                M82 savedStateHandle2 = providers.objectReader;
                Context context = module.app.context;
                kQ1.g(context);
                String url = ContextConfig.getUrlSgw(module);
                String string = (String) module.appVersion.get();
                // Same shape as branch 36: Context, getUrlSgw URL, appVersion and objectReader, in
                // that order.
                return new PrenotazioniViewModel(context, url, string, savedStateHandle2);
            }
            case 36: {
                Context context = module.app.context;
                kQ1.g(context);
                M82 savedStateHandle3 = providers.objectReader;
                String url = ContextConfig.getUrlSgw(module);
                String string = (String) module.appVersion.get();
                return new OfficeAddressListViewModel(context, url, string, savedStateHandle3);
            }
            case 37: {
                Context context = module.app.context;
                kQ1.g(context);
                M82 savedStateHandle4 = providers.objectReader;
                // Takes only the Context and objectReader, with no URL or version.
                return new ElencoWebMeetingViewModel2(context, savedStateHandle4);
            }
            case 38: {
                Context context = module.app.context;
                kQ1.g(context);
                M82 objectReader = providers.objectReader;
                String url = ContextConfig.getUrlSgw(module);
                String string = (String) module.appVersion.get();
                // Same argument shape as branch 2: Context, URL, version, objectReader.
                return new NewsSedeViewModel(context, url, string, objectReader);
            }
            case 39: {
                Context context = module.app.context;
                kQ1.g(context);
                String url = ContextConfig.getUrlSgw(module);
                String string = (String) module.cookies.get();
                String string2 = (String) providers.servizio.get();
                String string3 = (String) providers.endpointName.get();
                String string4 = (String) providers.selectedTicket.get();
                // The last argument comes from selectedTicket, after URL, cookies, servizio and
                // endpointName.
                return new WebCrmViewModel(context, url, string, string2, string3, string4);
            }
            case 40: {
                Context context = module.app.context;
                kQ1.g(context);
                String value;
                try (FileInputStream fis = context.openFileInput("endpoint.properties")) {
                    Properties props = new Properties();
                    props.load(fis);
                    // Same read-or-empty pattern, keyed on the topic-list entry.
                    value = props.getProperty("sgw_webcrm_get_topic_list");
                    if (value == null) value = "";
                } catch (Exception e) {
                    e.printStackTrace();
                    value = "";
                }
                return value;
            }
            case 41: {
                Context context = module.app.context;
                kQ1.g(context);
                String urlSgw = (String) providers.urlSgw.get();
                String string = (String) module.cookies.get();
                String string2 = (String) providers.endpointName.get();
                String string3 = (String) providers.endpointUrl.get();
                // Takes its URL from providers.urlSgw, then cookies, endpointName and endpointUrl,
                // with no servizio value.
                return new DatiAnagraficiViewModel(context, urlSgw, string, string2, string3);
            }
            case 42: {
                Context context = module.app.context;
                kQ1.g(context);
                String url = ContextConfig.getUrlSgw(module);
                String string = (String) module.cookies.get();
                String string2 = (String) providers.servizio.get();
                String string3 = (String) providers.endpointName.get();
                String string4 = (String) providers.motivazioneCode.get();
                String string5 = (String) providers.motivazioneLabel.get();
                String string6 = (String) providers.motivazioneExtra.get();
                // The three motivazione values follow endpointName in the order code, label,
                // extra; all are Strings, so their order is checked only by convention.
                return new MotivazioneViewModel(context, url, string, string2, string3, string4, string5, string6);
            }
            case 43: {
                Context context = module.app.context;
                kQ1.g(context);
                String value;
                try (FileInputStream fis = context.openFileInput("endpoint.properties")) {
                    Properties props = new Properties();
                    props.load(fis);
                    // Same read-or-empty pattern, keyed on the required-reference-list entry.
                    value = props.getProperty("sgw_webcrm_get_required_reference_list");
                    if (value == null) value = "";
                } catch (Exception e) {
                    e.printStackTrace();
                    value = "";
                }
                return value;
            }
            case 44: {
                Context context = module.app.context;
                kQ1.g(context);
                String value;
                try {
                    FileInputStream fis = context.openFileInput("endpoint.properties");
                    Properties props = new Properties();
                    props.load(fis);
                    // Returns the value of the practical-reference-list key, or an empty string
                    // when it is absent or the read fails.
                    value = props.getProperty("sgw_webcrm_get_pratical_reference_list");
                    if (value == null) value = "";
                } catch (Exception e) {
                    e.printStackTrace();
                    value = "";
                }
                return value;
            }
            case 45: {
                Context context = module.app.context;
                kQ1.g(context);
                String value;
                try {
                    FileInputStream fis = context.openFileInput("endpoint.properties");
                    Properties props = new Properties();
                    props.load(fis);
                    // Returns the value of the check-practical-reference key, or an empty string
                    // under the same conditions.
                    value = props.getProperty("sgw_webcrm_check_pratical_reference");
                    if (value == null) value = "";
                } catch (Exception e) {
                    e.printStackTrace();
                    value = "";
                }
                return value;
            }
            case 46: {
                Context context = module.app.context;
                kQ1.g(context);
                String urlSgw = (String) providers.urlSgw.get();
                String string = (String) module.cookies.get();
                String string2 = (String) providers.servizio.get();
                String string3 = (String) providers.endpointName.get();
                String string4 = (String) providers.reasonCode.get();
                // The fifth String comes from reasonCode, after urlSgw, cookies, servizio and
                // endpointName.
                return new NuovaRichiestaRiepilogoViewModel(context, urlSgw, string, string2, string3, string4);
            }
            case 47: {
                Context context = module.app.context;
                kQ1.g(context);
                String value;
                try {
                    FileInputStream fis = context.openFileInput("endpoint.properties");
                    Properties props = new Properties();
                    props.load(fis);
                    // Returns the value of the send-request key, or an empty string when it is
                    // absent or unreadable.
                    value = props.getProperty("sgw_webcrm_send_request");
                    if (value == null) value = "";
                } catch (Exception e) {
                    e.printStackTrace();
                    value = "";
                }
                return value;
            }
            case 48: {
                Context context = module.app.context;
                kQ1.g(context);
                M82 savedStateHandle5 = providers.objectReader;
                String url = ContextConfig.getUrlSgw(module);
                String string = (String) module.cookies.get();
                String string2 = (String) providers.servizio.get();
                String string3 = (String) providers.endpointName.get();
                String string4 = (String) providers.positionList.get();
                String string5 = (String) providers.competentPosition.get();
                // objectReader goes second here, right after the Context, unlike the branches that
                // pass it last.
                return new NuovaRichiestaViewModel(context, savedStateHandle5, url, string, string2, string3, string4, string5);
            }
            case 49: {
                Context context = module.app.context;
                kQ1.g(context);
                String value;
                try {
                    FileInputStream fis = context.openFileInput("endpoint.properties");
                    Properties props = new Properties();
                    props.load(fis);
                    // Returns the value of the position-list key, or an empty string.
                    value = props.getProperty("sgw_webcrm_get_position_list");
                    if (value == null) value = "";
                } catch (Exception e) {
                    e.printStackTrace();
                    value = "";
                }
                return value;
            }
            case 50: {
                Context context = module.app.context;
                kQ1.g(context);
                String value;
                try {
                    FileInputStream fis = context.openFileInput("endpoint.properties");
                    Properties props = new Properties();
                    props.load(fis);
                    // Returns the value of the competent-position key, or an empty string.
                    value = props.getProperty("sgw_webcrm_get_competent_position");
                    if (value == null) value = "";
                } catch (Exception e) {
                    e.printStackTrace();
                    value = "";
                }
                return value;
            }
            case 51: {
                Context context = module.app.context;
                kQ1.g(context);
                // Built from the Context alone.
                return new LogoutViewModel(context);
            }
            case 52: {
                Context context = module.app.context;
                kQ1.g(context);
                M82 savedStateHandle6 = providers.objectReader;
                String url = ContextConfig.getUrlSgw(module);
                String string = (String) module.appVersion.get();
                // Context, getUrlSgw URL, appVersion and objectReader, in that order.
                return new PuntiOrariViewModel(context, url, string, savedStateHandle6);
            }
            case 53: {
                Context context = module.app.context;
                kQ1.g(context);
                String url = ContextConfig.getUrlSgw(module);
                String string = (String) module.appVersion.get();
                // Takes the getUrlSgw URL and appVersion, with no provider Strings.
                return new HistoryRepository(context, url, string);
            }
            case 54: {
                Context context = module.app.context;
                kQ1.g(context);
                String urlSgw = (String) providers.urlSgw.get();
                String string = (String) module.cookies.get();
                String string2 = (String) providers.endpointName.get();
                String string3 = (String) providers.searchEndpoint.get();
                // Takes its URL from providers.urlSgw, then cookies, endpointName and
                // searchEndpoint.
                return new SearchRequestViewModel(context, urlSgw, string, string2, string3);
            }
            case 55: {
                Context context = module.app.context;
                kQ1.g(context);
                String value;
                try {
                    FileInputStream fis = context.openFileInput("endpoint.properties");
                    Properties props = new Properties();
                    props.load(fis);
                    // Returns the value of the search-request key, or an empty string.
                    value = props.getProperty("sgw_webcrm_search_request");
                    if (value == null) value = "";
                } catch (Exception e) {
                    e.printStackTrace();
                    value = "";
                }
                return value;
            }
            case 56: {
                Context context = module.app.context;
                kQ1.g(context);
                String url = ContextConfig.getUrlSgw(module);
                String string = (String) module.appVersion.get();
                return new SedeSearchViewModel(context, url, string);
            }
            case 57: {
                Context context = module.app.context;
                kQ1.g(context);
                M82 objectReader = providers.objectReader;
                String url = ContextConfig.getUrlSgw(module);
                String string = (String) module.appVersion.get();
                // objectReader is passed last, after the URL and version.
                return new PositionRepository(context, url, string, objectReader);
            }
            case 58: {
                Context context = module.app.context;
                kQ1.g(context);
                String url = ContextConfig.getUrlSgw(module);
                String string = (String) module.appVersion.get();
                return new SedeSelectionViewModel(context, url, string);
            }
            case 59: {
                Context context = module.app.context;
                kQ1.g(context);
                // Built from the Context alone, as a new LoginStore per call.
                return new LoginStore(context);
            }
            case 60: {
                Context context = module.app.context;
                kQ1.g(context);
                String urlSgw = (String) providers.urlSgw.get();
                String string = (String) module.cookies.get();
                String string2 = (String) providers.servizio.get();
                String string3 = (String) providers.attachmentEndpoint.get();
                // Takes its URL from providers.urlSgw, then cookies, servizio and
                // attachmentEndpoint.
                return new AttachmentRepository(context, urlSgw, string, string2, string3);
            }
            case 61: {
                Context context = module.app.context;
                kQ1.g(context);
                String value;
                try {
                    FileInputStream fis = context.openFileInput("endpoint.properties");
                    Properties props = new Properties();
                    props.load(fis);
                    // Returns the value of the request-list key, or an empty string.
                    value = props.getProperty("sgw_webcrm_get_request_list");
                    if (value == null) value = "";
                } catch (Exception e) {
                    e.printStackTrace();
                    value = "";
                }
                return value;
            }
            case 62: {
                Context context = module.app.context;
                kQ1.g(context);
                M82 savedStateHandle7 = providers.objectReader;
                String url = ContextConfig.getUrlSgw(module);
                String string = (String) module.appVersion.get();
                // Branches 62 and 63 share one shape: Context, getUrlSgw URL, appVersion and
                // objectReader.
                return new ResponseRepository(context, url, string, savedStateHandle7);
            }
            case 63: {
                Context context = module.app.context;
                kQ1.g(context);
                M82 savedStateHandle8 = providers.objectReader;
                String url = ContextConfig.getUrlSgw(module);
                String string = (String) module.appVersion.get();
                return new TicketRepository(context, url, string, savedStateHandle8);
            }
            default:
                // Reached only for an index outside 0 to 63. The AssertionError message is that
                // index, so constructing with index 64 and calling get() fails with the message
                // "64".
                throw new AssertionError(index);
        }
    }
}
