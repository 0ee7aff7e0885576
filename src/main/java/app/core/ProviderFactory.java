/*
 * Zero-argument providers share one invoke method, and each public constant fixes a kind that
 * selects what invoke returns. Some kinds build values: random numbers and UUIDs, a reflective
 * LayoutInflater field, a handler choice, a main-thread coroutine context, a service-loaded Fs,
 * and color and ripple settings. Others return fixed results such as LG2.a, null or Boolean.TRUE,
 * and the rest report a composition local that was read without being provided, so they never
 * return normally. Every constant passes 0 to LambdaBase, and invoke keeps no cache, so each call
 * computes its value again.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;
import android.view.LayoutInflater;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.lang.reflect.AccessibleObject;
import java.util.ServiceLoader;
import java.util.UUID;

import app.core.Fs;
import app.core.LG2;

public final class ProviderFactory extends LambdaBase implements ActionCallback3 {
    public static final ProviderFactory CONSTRUCTOR_ARGS_FIELD = new ProviderFactory(0, 0);
    public static final ProviderFactory RANDOM_INT = new ProviderFactory(0, 1);
    public static final ProviderFactory RANDOM_UUID_STRING = new ProviderFactory(0, 2);
    public static final ProviderFactory HANDLER_SELECTOR = new ProviderFactory(0, 3);
    public static final ProviderFactory NO_LOCAL_CONFIGURATION = new ProviderFactory(0, 4);
    public static final ProviderFactory NO_LOCAL_CONTEXT = new ProviderFactory(0, 5);
    public static final ProviderFactory NO_LOCAL_IMAGE_VECTOR_CACHE = new ProviderFactory(0, 6);
    public static final ProviderFactory NO_LOCAL_RESOURCE_ID_CACHE = new ProviderFactory(0, 7);
    public static final ProviderFactory NO_LOCAL_SAVED_STATE_REGISTRY_OWNER = new ProviderFactory(0, 8);
    public static final ProviderFactory NO_LOCAL_VIEW = new ProviderFactory(0, 9);
    public static final ProviderFactory RANDOM_UUID = new ProviderFactory(0, 10);
    public static final ProviderFactory DEFAULT_TEST_TAG = new ProviderFactory(0, 11);
    public static final ProviderFactory NEW_UUID = new ProviderFactory(0, 12);

    public static final ProviderFactory MAIN_DISPATCHER_CONTEXT = new ProviderFactory(0, 13);
    public static final ProviderFactory UNIT_RESULT = new ProviderFactory(0, 14);
    public static final ProviderFactory NO_OP_RESULT = new ProviderFactory(0, 15);
    public static final ProviderFactory EMPTY_RESULT = new ProviderFactory(0, 16);
    public static final ProviderFactory NULL_RESULT = new ProviderFactory(0, 17);
    public static final ProviderFactory BUILT_INS_LOADER = new ProviderFactory(0, 18);
    public static final ProviderFactory PATH_HELPER = new ProviderFactory(0, 19);
    public static final ProviderFactory COLOR_SCHEME = new ProviderFactory(0, 20);
    public static final ProviderFactory TRUE_RESULT = new ProviderFactory(0, 21);
    public static final ProviderFactory THEME_COLORS = new ProviderFactory(0, 22);
    public static final ProviderFactory RIPPLE_CONFIG = new ProviderFactory(0, 23);
    public static final ProviderFactory EMPTY_VALUE = new ProviderFactory(0, 24);
    public static final ProviderFactory NO_VALUE = new ProviderFactory(0, 25);
    public static final ProviderFactory NO_LOCAL_AUTOFILL_TREE = new ProviderFactory(0, 26);
    public static final ProviderFactory NO_LOCAL_CLIPBOARD_MANAGER = new ProviderFactory(0, 27);
    public static final ProviderFactory NO_LOCAL_DENSITY = new ProviderFactory(0, 28);
    public static final ProviderFactory NO_LOCAL_FOCUS_MANAGER = new ProviderFactory(0, 29);
    /**
     * Selects the invoke branch. Values 0 to 28 have their own case, and any other value falls to
     * the default, the LocalFocusManager error.
     */
    public final int kind;

    /**
     * The first argument goes to LambdaBase unchanged; the second becomes kind.
     */
    public ProviderFactory(int i, int i2) {
        super(i);
        this.kind = i2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                AccessibleObject declaredField;
                try {
                    // Looks up the private constructor-arguments field by name through reflection
                    // and makes it accessible, so callers get a Field they can use on any
                    // LayoutInflater.
                    declaredField = LayoutInflater.class.getDeclaredField("mConstructorArgs");
                } catch (NoSuchFieldException e) {
                    // getDeclaredField reports absence with the checked NoSuchFieldException,
                    // which sneakyThrow rethrows as is so that invoke need not declare it.
                    throw sneakyThrow(e);
                }
                if (declaredField == null) {
                    throw new IllegalArgumentException("No constructor arguments field found in LayoutInflater!");
                }
                declaredField.setAccessible(true);
                return declaredField;
            }
            case 1:
                // nextInt(2147418112) yields 0 through 2147418111, so adding 65536 gives 65536
                // through 2147483647 and never overflows past Integer.MAX_VALUE.
                return DisplayMetrics2.defaultRandom.nextInt(2147418112) + 65536;
            case 2:
                // Returns the text form of a fresh random UUID; kinds 10 and 12 return the UUID
                // object itself.
                return UUID.randomUUID().toString();
            case 3:
                // Picks MainLooperHandler when Looper.getMainLooper returns a looper and
                // FallbackHandler when it returns null.
                return Looper.getMainLooper() != null ? MainLooperHandler.INSTANCE : FallbackHandler.INSTANCE;

            case 4:
                // Kinds 4 to 9 report a missing composition local by name. The throw null after
                // each call runs only if the call returns, and it then throws
                // NullPointerException.
                AndroidCompositionLocals_androidKt.noLocalProvidedFor("LocalConfiguration");
                throw null;
            case 5:
                AndroidCompositionLocals_androidKt.noLocalProvidedFor("LocalContext");
                throw null;
            case 6:
                AndroidCompositionLocals_androidKt.noLocalProvidedFor("LocalImageVectorCache");
                throw null;
            case 7:
                AndroidCompositionLocals_androidKt.noLocalProvidedFor("LocalResourceIdCache");
                throw null;
            case 8:
                AndroidCompositionLocals_androidKt.noLocalProvidedFor("LocalSavedStateRegistryOwner");
                throw null;
            case 9:
                AndroidCompositionLocals_androidKt.noLocalProvidedFor("LocalView");
                throw null;
            case 10:
                // A new random UUID on every call; kind 12 behaves the same.
                return UUID.randomUUID();
            case 11:
                return "DEFAULT_TEST_TAG";
            case 12:
                return UUID.randomUUID();
            case 13: {
                // The Choreographer has to be obtained on the main thread
                Choreographer instance;
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    // Already on the main thread, so the Choreographer can be read directly.
                    instance = Choreographer.getInstance();
                } else {
                    // From any other thread, the lookup is handed to
                    // MainDispatcherHolder.dispatcher through runBlocking, and its result is cast
                    // to Choreographer.
                    instance = (Choreographer) CoroutineBuilders.runBlocking(MainDispatcherHolder.dispatcher, new ChoreographerLookup(2, null));
                }
                // The async handler on the main looper and the chosen Choreographer feed one
                // dispatcher, and its frame clock is added to it to form the returned context.
                Handler handler = HandlerFactory.createAsync(Looper.getMainLooper());
                ChoreographerDispatcher dispatcher = new ChoreographerDispatcher(instance, handler);
                return ContextUtils.plus(dispatcher, dispatcher.frameClock);
            }
            case 14:
                // Kinds 14 to 16 all return LG2.a.
                return LG2.a;
            case 15:
                return LG2.a;
            case 16:
                return LG2.a;
            case 17:
                // Kinds 17, 24 and 25 return null.
                return null;
            case 18:
                // Loads Fs implementations with the Fs class loader and takes the first one found,
                // if any, and throws IllegalStateException when none is registered.
                ServiceLoader load = ServiceLoader.load(Fs.class, Fs.class.getClassLoader());
                Fs builtInsLoader = (Fs) ListUtils.firstOrNull(load);
                if (builtInsLoader != null) {
                    return builtInsLoader;
                }
                throw new IllegalStateException("No BuiltInsLoader implementation was found. Please ensure that the META-INF/services/ is not stripped from your application and that the Java virtual machine is not running under a security manager");
            case 19:
                // Creates a MediaMetadataHelper and sets fill type 1 on it before returning it.
                MediaMetadataHelper b = BridgeUtils.create();
                b.setFillType(1);
                return b;
            case 20:
                // Builds the color scheme purely from DefaultColorTokens fields in positional
                // order, so adding or moving a constructor parameter means changing this argument
                // list to match.
                return new ColorSchemeValues(DefaultColorTokens.primary, DefaultColorTokens.onPrimary, DefaultColorTokens.primaryContainer, DefaultColorTokens.onPrimaryContainer, DefaultColorTokens.inversePrimary, DefaultColorTokens.secondary, DefaultColorTokens.onSecondary, DefaultColorTokens.secondaryContainer, DefaultColorTokens.onSecondaryContainer, DefaultColorTokens.tertiary, DefaultColorTokens.onTertiary, DefaultColorTokens.tertiaryContainer, DefaultColorTokens.onTertiaryContainer, DefaultColorTokens.background, DefaultColorTokens.onBackground, DefaultColorTokens.surface, DefaultColorTokens.onSurface, DefaultColorTokens.surfaceVariant, DefaultColorTokens.onSurfaceVariant, DefaultColorTokens.primary, DefaultColorTokens.inverseSurface, DefaultColorTokens.inverseOnSurface, DefaultColorTokens.error, DefaultColorTokens.onError, DefaultColorTokens.errorContainer, DefaultColorTokens.onErrorContainer, DefaultColorTokens.outline, DefaultColorTokens.outlineVariant, DefaultColorTokens.scrim, DefaultColorTokens.surfaceBright, DefaultColorTokens.surfaceDim, DefaultColorTokens.surfaceContainer, DefaultColorTokens.surfaceContainerHigh, DefaultColorTokens.surfaceContainerHighest, DefaultColorTokens.surfaceContainerLow, DefaultColorTokens.surfaceContainerLowest);
            case 21:
                return Boolean.TRUE;
            case 22:
                // The packed long literals are converted by AppUtils.packSizeHigh and mixed with
                // BrushValue neutral and contrast values in the order ThemeColors expects.
                return new ThemeColors(AppUtils.packSizeHigh(4284612846L), AppUtils.packSizeHigh(4281794739L), AppUtils.packSizeHigh(4278442694L), AppUtils.packSizeHigh(4278290310L), BrushValue.neutral, BrushValue.neutral, AppUtils.packSizeHigh(4289724448L), BrushValue.neutral, BrushValue.contrast, BrushValue.contrast, BrushValue.contrast, BrushValue.neutral);
            case 23:
                return new RippleConfigValues((int) 2);
            case 24:
                return null;
            case 25:
                return null;
            case 26:
                // Kinds 26 to 28 and the default use CompositionLocalError instead of the Android
                // helper, with the same throw null fallback.
                CompositionLocalError.noLocalProvidedFor("LocalAutofillTree");
                throw null;
            case 27:
                CompositionLocalError.noLocalProvidedFor("LocalClipboardManager");
                throw null;
            case 28:
                CompositionLocalError.noLocalProvidedFor("LocalDensity");
                throw null;
            default:
                CompositionLocalError.noLocalProvidedFor("LocalFocusManager");
                throw null;
        }
    }

    // Rethrows a checked exception unchanged, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
