/*
 * A view-model factory whose kind, fixed at construction, selects how createWithExtras builds a
 * model and what payload it expects: a component host for kind 0, a holder of config and settings
 * for kind 1, an initializer array for kind 2, a navigation controller for kind 3, and the
 * SmartTvActivity for any other kind. Kind 1 resolves models from a provider map built on a
 * dependency graph and registers a cleanup on the result; kinds 1, 3 and the default build a
 * StateHandle from the extras. create without extras never returns normally, and createWithOwner
 * hands off to ParserUtils.
 */
package app.core;

import android.app.Application;

import it.inps.mobile.app.servizi.smarttv.activity.SmartTvActivity;

import j$.util.DesugarCollections;

import java.io.Closeable;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

public final class SavedStateFactoryHolder implements ViewModelFactory {
    /**
     * Set by the caller of the two-argument constructor; the typed constructors set 2 and 3
     * themselves. A kind that does not match the payload's type makes createWithExtras fail with
     * ClassCastException.
     */
    public final int kind;
    public final Object payload;

    /**
     * Takes any kind with any payload; no null or type check is made here.
     */
    public SavedStateFactoryHolder(int kind, Object obj) {
        this.kind = kind;
        this.payload = obj;
    }

    @Override
    public final ViewModelRef create(Class cls) {
        int variant = this.kind;
        // If this helper returns, throw null raises NullPointerException, so create never yields a
        // model.
        ParserUtils.throwNotImplemented(cls);
        throw null;
    }

    @Override
    public final ViewModelRef createWithExtras(Class cls, ViewModelCreationOptions creationOptions) {
        switch (this.kind) {
            case 0: {
                // The extras go into the ConnectionHolder, and the component comes from the entry
                // point of the payload, which must be a ComponentHost.
                ConnectionHolder connectionHolder = new ConnectionHolder();
                connectionHolder.extras = creationOptions;
                ContextConfig contextConfig = ((ContextConfig) (ActivityEntryPoint) ColorUtils.getEntryPoint((ComponentHost) this.payload, ActivityEntryPoint.class)).component;
                return new ActivityRetainedModel(new Settings2(contextConfig), connectionHolder);
            }
            case 1: {
                RetainedScope retainedScope = new RetainedScope();
                Class<ModelEntryPoint> entryPointClass = ModelEntryPoint.class;
                DispatchHolder dispatchHolder = (DispatchHolder) this.payload;
                // The graph combines the payload's config and settings with a StateHandle built
                // from these extras.
                StateHandle stateHandle = ColorKt.createSavedStateHandle2(creationOptions);
                ViewModelGraph graph = new ViewModelGraph((ContextConfig) dispatchHolder.config, (Settings2) dispatchHolder.settings, stateHandle);
                ViewModelGraph entryPoint = (ViewModelGraph) (ModelEntryPoint) SerializationFactory.lookup(entryPointClass, graph);
                entryPoint.getClass();
                MapBuilder2 mapBuilder2 = new MapBuilder2(1);
                int marker = AttivazioneWebMeetingContent.MARKER;
                ModelProvider firstProvider = entryPoint.modelProvider1;
                Map entries = mapBuilder2.entries;
                entries.put("", firstProvider);
                entries.put("", entryPoint.modelProvider2);
                entries.put("", entryPoint.modelProvider3);
                entries.put("", entryPoint.modelProvider4);
                entries.put("", entryPoint.modelProvider5);
                entries.put("", entryPoint.modelProvider6);
                entries.put("", entryPoint.modelProvider7);
                entries.put("", entryPoint.modelProvider8);
                entries.put("", entryPoint.modelProvider9);
                entries.put("", entryPoint.modelProvider10);
                entries.put("", entryPoint.modelProvider11);
                entries.put("", entryPoint.modelProvider12);
                entries.put("", entryPoint.modelProvider13);
                entries.put("", entryPoint.modelProvider14);
                entries.put("", entryPoint.modelProvider15);
                entries.put("", entryPoint.modelProvider16);
                entries.put("", entryPoint.modelProvider17);
                entries.put("", entryPoint.modelProvider18);
                entries.put("", entryPoint.modelProvider19);
                entries.put("", entryPoint.modelProvider20);
                entries.put("", entryPoint.modelProvider21);
                entries.put("", entryPoint.modelProvider22);
                entries.put("", entryPoint.modelProvider23);
                entries.put("", entryPoint.modelProvider24);
                entries.put("", entryPoint.modelProvider25);
                entries.put("", entryPoint.modelProvider26);
                entries.put("", entryPoint.modelProvider27);
                entries.put("", entryPoint.modelProvider28);
                entries.put("", entryPoint.modelProvider29);
                entries.put("", entryPoint.modelProvider30);
                entries.put("", entryPoint.modelProvider31);
                entries.put("", entryPoint.modelProvider32);
                entries.put("", entryPoint.modelProvider33);
                entries.put("", entryPoint.modelProvider34);
                entries.put("", entryPoint.modelProvider35);
                entries.put("", entryPoint.modelProvider36);
                entries.put("", entryPoint.modelProvider37);
                entries.put("", entryPoint.modelProvider38);
                entries.put("", entryPoint.modelProvider39);
                Map builtEntries = mapBuilder2.entries;
                // Providers are looked up by the requested class's binary name; an empty map is
                // replaced by the shared empty map, which returns null for any key.
                InstanceProvider provider = (InstanceProvider) (builtEntries.isEmpty() ? Collections.emptyMap() : DesugarCollections.unmodifiableMap(builtEntries))
                        .get(cls.getName());
                // The creation callback is optional and is read from the extras under
                // CREATION_CALLBACK.
                UnaryCallback creationCallback = (UnaryCallback) creationOptions.get(CreationKeys.CREATION_CALLBACK);
                ((ViewModelGraph) (ModelEntryPoint) SerializationFactory.lookup(ModelEntryPoint.class, graph)).getClass();
                Object assistedFactory = Collections.emptyMap().get(cls);
                ViewModelRef viewModel;
                // Resolution rules: without an assisted factory, a callback is an error and a
                // provider is required. With an assisted factory, the class must not also have a
                // provider, and a callback is required, which then receives the factory.
                if (assistedFactory == null) {
                    if (creationCallback != null) {
                        throw new IllegalStateException("Found creation callback but class " + cls.getName() + " does not have an assisted factory specified in @HiltViewModel.");
                    }
                    if (provider != null) {
                        viewModel = (ViewModelRef) provider.get();
                    } else {
                        throw new IllegalStateException("Expected the @HiltViewModel-annotated class " + cls.getName() + " to be available in the multi-binding of @HiltViewModelMap but none was found.");
                    }
                } else if (provider != null) {
                    throw new AssertionError("Found the @HiltViewModel-annotated class " + cls.getName() + " in both the multi-bindings of @HiltViewModelMap and @HiltViewModelAssistedMap.");
                } else if (creationCallback != null) {
                    viewModel = (ViewModelRef) creationCallback.invoke(assistedFactory);
                } else {
                    throw new IllegalStateException("Found @HiltViewModel-annotated class " + cls.getName() + " using @AssistedInject but no creation callback was provided in CreationExtras.");
                }
                // Ties clearing the retained scope to the model's CloseableRegistry. If the
                // registry is already cleared, the scope's clear runs at once through
                // closeQuietly; otherwise it is queued on pending under the registry's lock. A
                // null registry means nothing is registered.
                Closeable closeable = retainedScope::clear;
                viewModel.getClass();
                CloseableRegistry registry = viewModel.closeables;
                if (registry != null) {
                    if (registry.cleared) {
                        CloseableRegistry.closeQuietly(closeable);
                    } else {
                        synchronized (registry.lock) {
                            registry.pending.add(closeable);
                        }
                    }
                }
                return viewModel;
            }
            case 2: {
                ArgChecks.notNull(creationOptions, "extras");
                RouteDescriptor descriptor = BodyReader.toDescriptor(cls);
                ViewModelInitializer[] initializers = (ViewModelInitializer[]) this.payload;
                // The search runs over a copy of the payload array, leaving the stored array
                // untouched.
                ViewModelInitializer[] copied = Arrays.copyOf(initializers, initializers.length);
                ArgChecks.notNull(copied, "initializers");
                int length = copied.length;
                int index = 0;
                ViewModelRef viewModel;
                ViewModelInitializer match;
                // Linear scan for the first initializer whose modelClass equals the descriptor.
                // For example, with initializers [A, B] and a request for B, index 0 is skipped
                // and index 1 breaks out with match set to B; match stays null if none fits.
                while (true) {
                    viewModel = null;
                    if (index >= length) {
                        match = null;
                        break;
                    }
                    match = copied[index];
                    if (ArgChecks.equal(match.modelClass, descriptor)) {
                        break;
                    }
                    index++;
                }
                if (match != null) {
                    UnaryCallback factory = match.factory;
                    if (factory != null) {
                        viewModel = (ViewModelRef) factory.invoke(creationOptions);
                    }
                }
                // viewModel is still null here when no initializer matched, its factory is null,
                // or the factory returned null; all three give the same IllegalArgumentException.
                if (viewModel == null) {
                    String str = "No initializer set for given class " + descriptor.getName();
                    throw new IllegalArgumentException(str.toString());
                }
                return viewModel;
            }
            case 3: {
                ArgChecks.notNull(creationOptions, "extras");
                // The Application must be present in the extras under APPLICATION_KEY, otherwise
                // this throws before anything is built.
                Object value = creationOptions.get(ExtrasKeys.APPLICATION_KEY);
                if (value == null) {
                    throw new IllegalStateException("Required value was null.");
                }
                Application application = (Application) value;
                StateHandle stateHandle = ColorKt.createSavedStateHandle2(creationOptions);
                NavigationController navController = (NavigationController) this.payload;
                return new NavigationModel(application, navController, stateHandle);
            }
            default: {
                ArgChecks.notNull(creationOptions, "extras");
                SmartTvActivity smartTvActivity = (SmartTvActivity) this.payload;
                // The token and session stores are unwrapped from the activity's LazyValue fields
                // with getValue.
                AuthRepository authRepository = (AuthRepository) ((LazyValue) smartTvActivity.tokenStore).getValue();
                CacheEntry3 cacheEntry3 = (CacheEntry3) ((LazyValue) smartTvActivity.sessionStore).getValue();
                // The cookie from the Impostazioni preferences under KEY_COOKIE defaults to an
                // empty string, and the null check keeps the model from receiving null.
                String string = PreferencesHelper.getPreferences(smartTvActivity, "Impostazioni").getString("KEY_COOKIE", "");
                if (string == null) {
                    string = "";
                }
                StateHandle stateHandle = ColorKt.createSavedStateHandle2(creationOptions);
                return new SmartTvLoginViewModel(smartTvActivity, authRepository, cacheEntry3, string, smartTvActivity.launchArgument, stateHandle);
            }
        }
    }

    /**
     * Kind 2 constructor: requires a non-null initializer array, which createWithExtras later
     * copies before searching.
     */
    public SavedStateFactoryHolder(ViewModelInitializer[] initializers) {
        this.kind = 2;
        ArgChecks.notNull(initializers, "initializers");
        this.payload = initializers;
    }

    /**
     * Kind 3 constructor: the controller must be non-null and is passed to each NavigationModel
     * built.
     */
    public SavedStateFactoryHolder(NavigationController navigationController) {
        this.kind = 3;
        ArgChecks.notNull(navigationController, "navController");
        this.payload = navigationController;
    }

    @Override
    public final ViewModelRef createWithOwner(RouteDescriptor descriptor, ModelExtras owner) {
        int variant = this.kind;
        // Delegates to ParserUtils.createWithExtras with this factory, the descriptor and the
        // owner.
        return ParserUtils.createWithExtras(this, descriptor, owner);
    }
}
