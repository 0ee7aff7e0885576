/*
 * One Function1 class that dispatches on caseId to many small receivers. Most cases null-check a
 * NavHost receiver and return a default enter or exit transition. Other cases set a popUpTo flag,
 * describe JSON element kinds for a serial descriptor, render a map entry as key:value text, set
 * JSON config flags, register module bindings, install client plugins, or configure an HTTP
 * client. The cases chain: the default case sets case 26 as its engine block and case 27 for the
 * logging plugin, and case 26 sets case 28, which wraps each HTTPS connection's hostname verifier.
 * Every case except the transition cases and case 18 returns Unit.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;

public final class HttpClientConfigurator implements Function1 {
    public final int caseId;

    public HttpClientConfigurator(int caseId) {
        this.caseId = caseId;
    }

    @Override
    public final Object invoke(Object obj) {
        Object result;
        // One shared Unit reference is returned by every configuring case, so those callers get
        // Unit rather than null.
        Unit unit = Unit.INSTANCE;
        // Transition cases come in enter/exit pairs, 0/1, 2/3, 5/6 and so on up to 15/16, then
        // 21/22 and 23/24. The shift after case 4 means parity alone does not tell enter from
        // exit.
        switch (this.caseId) {
            case 0:
                // The receiver is only checked for null and is otherwise unused; a null receiver
                // throws before any default is returned.
                Intrinsics.checkNotNullParameter((EnterExitHolder) obj, "$this$NavHost");
                result = EnterTransitionSpec.DEFAULT;
                break;
            case 1:
                Intrinsics.checkNotNullParameter((EnterExitHolder) obj, "$this$NavHost");
                result = ExitTransitionSpec.DEFAULT;
                break;
            case 2:
                Intrinsics.checkNotNullParameter((EnterExitHolder) obj, "$this$NavHost");
                result = EnterTransitionSpec.DEFAULT;
                break;
            case 3:
                Intrinsics.checkNotNullParameter((EnterExitHolder) obj, "$this$NavHost");
                result = ExitTransitionSpec.DEFAULT;
                break;
            // This is the only case among 0 to 16 that changes its receiver instead of returning a
            // transition.
            case 4:
                Intrinsics.checkNotNullParameter((PopUpToBuilder) obj, "$this$popUpTo");
                ((PopUpToBuilder) obj).inclusive = true;
                result = unit;
                break;
            case 5:
                Intrinsics.checkNotNullParameter((EnterExitHolder) obj, "$this$NavHost");
                result = EnterTransitionSpec.DEFAULT;
                break;
            case 6:
                Intrinsics.checkNotNullParameter((EnterExitHolder) obj, "$this$NavHost");
                result = ExitTransitionSpec.DEFAULT;
                break;
            case 7:
                Intrinsics.checkNotNullParameter((EnterExitHolder) obj, "$this$NavHost");
                result = EnterTransitionSpec.DEFAULT;
                break;
            case 8:
                Intrinsics.checkNotNullParameter((EnterExitHolder) obj, "$this$NavHost");
                result = ExitTransitionSpec.DEFAULT;
                break;
            case 9:
                Intrinsics.checkNotNullParameter((EnterExitHolder) obj, "$this$NavHost");
                result = EnterTransitionSpec.DEFAULT;
                break;
            case 10:
                Intrinsics.checkNotNullParameter((EnterExitHolder) obj, "$this$NavHost");
                result = ExitTransitionSpec.DEFAULT;
                break;
            case 11:
                Intrinsics.checkNotNullParameter((EnterExitHolder) obj, "$this$NavHost");
                result = EnterTransitionSpec.DEFAULT;
                break;
            case 12:
                Intrinsics.checkNotNullParameter((EnterExitHolder) obj, "$this$NavHost");
                result = ExitTransitionSpec.DEFAULT;
                break;
            case 13:
                Intrinsics.checkNotNullParameter((EnterExitHolder) obj, "$this$NavHost");
                result = EnterTransitionSpec.DEFAULT;
                break;
            case 14:
                Intrinsics.checkNotNullParameter((EnterExitHolder) obj, "$this$NavHost");
                result = ExitTransitionSpec.DEFAULT;
                break;
            case 15:
                Intrinsics.checkNotNullParameter((EnterExitHolder) obj, "$this$NavHost");
                result = EnterTransitionSpec.DEFAULT;
                break;
            case 16:
                Intrinsics.checkNotNullParameter((EnterExitHolder) obj, "$this$NavHost");
                result = ExitTransitionSpec.DEFAULT;
                break;
            case 17:
                // Declares five elements in a fixed order: JsonPrimitive, JsonNull, JsonLiteral,
                // JsonObject and JsonArray. Each gets its own CaseLambda, numbered 8 to 12 in that
                // order and wrapped in an ElementBuilder. The trailing 12 is passed unchanged for
                // every element.
                Intrinsics.checkNotNullParameter((SerialDescriptorBuilder) obj, "$this$buildSerialDescriptor");
                CaseLambda primitiveLambda = new CaseLambda(8);
                SerialDescriptorBuilder.element$default((SerialDescriptorBuilder) obj, "JsonPrimitive", new ElementBuilder(primitiveLambda), 12);
                CaseLambda nullLambda = new CaseLambda(9);
                SerialDescriptorBuilder.element$default((SerialDescriptorBuilder) obj, "JsonNull", new ElementBuilder(nullLambda), 12);
                CaseLambda literalLambda = new CaseLambda(10);
                SerialDescriptorBuilder.element$default((SerialDescriptorBuilder) obj, "JsonLiteral", new ElementBuilder(literalLambda), 12);
                CaseLambda objectLambda = new CaseLambda(11);
                SerialDescriptorBuilder.element$default((SerialDescriptorBuilder) obj, "JsonObject", new ElementBuilder(objectLambda), 12);
                CaseLambda arrayLambda = new CaseLambda(12);
                SerialDescriptorBuilder.element$default((SerialDescriptorBuilder) obj, "JsonArray", new ElementBuilder(arrayLambda), 12);
                result = unit;
                break;
            case 18:
                // The entry is destructured into a String key and a JsonResult value; a key of
                // another type fails with a ClassCastException.
                Map.Entry entry = (Map.Entry) obj;
                Intrinsics.checkNotNullParameter(entry, "<destruct>");
                String key = (String) entry.getKey();
                JsonResult jsonResult = (JsonResult) entry.getValue();
                StringBuilder sb = new StringBuilder();
                // The key goes through StringEscaper, but the value is appended by its own string
                // form without escaping. A key k with value v yields the escaped k, then ':', then
                // v's text.
                StringEscaper.appendEscaped(sb, key);
                sb.append(':');
                sb.append(jsonResult);
                result = sb.toString();
                break;
            case 19:
                // Four flags are turned on and focusable is explicitly turned off; fields not
                // touched keep whatever the builder already holds.
                Intrinsics.checkNotNullParameter((ConfigBuilder) obj, "$this$Json");
                ((ConfigBuilder) obj).enabled = true;
                ((ConfigBuilder) obj).clickable = true;
                ((ConfigBuilder) obj).cancelable = true;
                ((ConfigBuilder) obj).expanded = true;
                ((ConfigBuilder) obj).focusable = false;
                result = unit;
                break;
            case 20:
                // Registers three factory-kind bindings in the root scope: AppConfigProvider,
                // MappeViewModel and ServiceType. They are built by DispatchLambda3 cases 8, 9 and
                // 10.
                Intrinsics.checkNotNullParameter((ModuleDefinition) obj, "$this$module");
                DispatchLambda3 configProviderFactory = new DispatchLambda3(8);
                BeanKind beanKind = BeanKind.Factory;
                BindingDefinition configDefinition = new BindingDefinition(FragmentAppointmentDetailBinding.rootScope, ReflectionJvmClassHolder.reflection.kClass(AppConfigProvider.class), configProviderFactory, beanKind);
                SingleBinding singleBinding = new SingleBinding(configDefinition);
                ((ModuleDefinition) obj).addBinding(singleBinding);
                // Only the first binding gets the extra ConfigHolder3 registration; the other two
                // are reachable by their primary class alone.
                BindingDefinition boundDefinition = singleBinding.definition;
                RouteDescriptor kClass = ReflectionJvmClassHolder.reflection.kClass(ConfigHolder3.class);
                // Registers the binding a second time under the secondary type
                boundDefinition.secondaryTypes = ListUtils.plus((Collection) boundDefinition.secondaryTypes, kClass);
                // The index key is the secondary class's full name, then '::', then the
                // definition's typeName. The same SingleBinding object is stored, so both keys
                // lead to one binding.
                String indexKey = KClassNames.fullName(kClass) + "::" + boundDefinition.typeName;
                Intrinsics.checkNotNullExpressionValue(indexKey, "toString(...)");
                ((ModuleDefinition) obj).bindings.put(indexKey, singleBinding);
                DispatchLambda3 viewModelFactory = new DispatchLambda3(9);
                BindingDefinition viewModelDefinition = new BindingDefinition(FragmentAppointmentDetailBinding.rootScope, ReflectionJvmClassHolder.reflection.kClass(MappeViewModel.class), viewModelFactory, beanKind);
                ((ModuleDefinition) obj).addBinding(new SingleBinding(viewModelDefinition));
                DispatchLambda3 serviceTypeFactory = new DispatchLambda3(10);
                BindingDefinition serviceTypeDefinition = new BindingDefinition(FragmentAppointmentDetailBinding.rootScope, ReflectionJvmClassHolder.reflection.kClass(ServiceType.class), serviceTypeFactory, beanKind);
                ((ModuleDefinition) obj).addBinding(new SingleBinding(serviceTypeDefinition));
                result = unit;
                break;
            case 21:
                Intrinsics.checkNotNullParameter((EnterExitHolder) obj, "$this$NavHost");
                result = EnterTransitionSpec.DEFAULT;
                break;
            case 22:
                Intrinsics.checkNotNullParameter((EnterExitHolder) obj, "$this$NavHost");
                result = ExitTransitionSpec.DEFAULT;
                break;
            case 23:
                Intrinsics.checkNotNullParameter((EnterExitHolder) obj, "$this$NavHost");
                result = EnterTransitionSpec.DEFAULT;
                break;
            case 24:
                Intrinsics.checkNotNullParameter((EnterExitHolder) obj, "$this$NavHost");
                result = ExitTransitionSpec.DEFAULT;
                break;
            case 25:
                // The plugin reads its settings from the builder's config, which is cast to
                // HttpInstallConfig; a config of another type throws here.
                PluginBuilder pluginBuilder = (PluginBuilder) obj;
                Intrinsics.checkNotNullParameter(pluginBuilder, "$this$createClientPlugin");
                HttpInstallConfig httpInstallConfig = (HttpInstallConfig) pluginBuilder.config;
                StringListener stringListener = httpInstallConfig.listener;
                // With no listener configured, a fresh DefaultStringListener is used, so the
                // installers below always receive a non-null listener.
                if (stringListener == null) {
                    stringListener = new DefaultStringListener(12);
                }
                boolean isOkHttp = true;
                LoggingLevel logLevel = httpInstallConfig.logLevel;
                ArrayList entries = httpInstallConfig.entries;
                ArrayList extras = httpInstallConfig.extras;
                // isOkHttp is true only when the configured engine is exactly OkHttp; any other
                // engine clears it.
                if (httpInstallConfig.engine != ClientEngine.OkHttp) {
                    isOkHttp = false;
                }
                // These four hooks are installed on every run under fixed keys. They share the
                // same listener, log level and extras list read from the config, and only the
                // first one also gets the entries list.
                pluginBuilder.install(ActivityFinder.KEY, new ClientInstallHandler(isOkHttp, stringListener, entries, extras, logLevel, pluginBuilder, (Continuation) null));
                pluginBuilder.install(AttributeKeys.LOGGER_KEY, new LoggerInstaller(isOkHttp, stringListener, extras, logLevel, pluginBuilder, (Continuation) null));
                pluginBuilder.install(AlignmentCompanion.ENTRY_KEY, new EntryInstaller(isOkHttp, logLevel, extras, (Continuation) null));
                pluginBuilder.install(KindedHelper.TRACE_KEY, new EncodingPlugin(isOkHttp, logLevel, (Continuation) null, 1));
                // The extra prepare step runs only for a non-OkHttp engine with a verbose log
                // level. An OkHttp engine with a verbose level skips it, and so does any engine
                // with a non-verbose level.
                if (!isOkHttp && logLevel.verbose) {
                    PrepareHandler prepareHandler = new PrepareHandler(logLevel, (Continuation) null);
                    ControllerHolder controllerHolder = PrepareRegistry.registry;
                    // A new scope comes from the registry's factory and gets its handler set
                    // before it is registered. The registration binds the registry key, the scope
                    // and the registry initializer into the plugin's attributes.
                    Object scope = ((ActionCallback3) controllerHolder.factory).invoke();
                    PrepareScope prepareScope = (PrepareScope) scope;
                    Intrinsics.checkNotNullParameter(prepareScope, "$this$prepare");
                    prepareScope.handler = prepareHandler;
                    controllerHolder.register(new PrepareAction((AttributeKey2) controllerHolder.key, scope, (Function1) controllerHolder.initializer), pluginBuilder.attributes);
                }
                result = unit;
                break;
            case 26:
                Intrinsics.checkNotNullParameter((ConfigScope) obj, "$this$engine");
                ((ConfigScope) obj).block = new HttpClientConfigurator(28);
                result = unit;
                break;
            case 27:
                Intrinsics.checkNotNullParameter((HttpInstallConfig) obj, "$this$install");
                ((HttpInstallConfig) obj).logLevel = LoggingLevel.NONE;
                result = unit;
                break;
            case 28:
                Intrinsics.checkNotNullParameter((HttpsURLConnection) obj, "it");
                // The current verifier is read first and handed to the wrapper, so the wrapper
                // holds the verifier that was in force before this call.
                HostnameVerifier hostnameVerifier = ((HttpsURLConnection) obj).getHostnameVerifier();
                Intrinsics.checkNotNullExpressionValue(hostnameVerifier, "getHostnameVerifier(...)");
                ((HttpsURLConnection) obj).setHostnameVerifier(new SafeHostnameVerifier(hostnameVerifier));
                result = unit;
                break;
            default:
                // Any caseId not matched above lands here and builds the client setup. It sets the
                // engine through case 26, installs a plugin configured by SelectorLambda case 16,
                // and installs the logging plugin configured by case 27.
                HttpClientConfig httpClientConfig = (HttpClientConfig) obj;
                Intrinsics.checkNotNullParameter(httpClientConfig, "$this$HttpClient");
                httpClientConfig.engine(new HttpClientConfigurator(26));
                httpClientConfig.install(HttpClientPlugins.KEY, new SelectorLambda(16));
                httpClientConfig.install(LoggingPlugin.KEY, new HttpClientConfigurator(27));
                result = unit;
                break;
        }
        return result;
    }
}
