/*
 * Collects static helpers of several kinds. There are Compose UI pieces (a section label, two
 * dropdowns, a date picker field and a cached vector painter), URI string building, argument and
 * thread precondition checks, and XML qualified-name helpers. The URI helpers share a UriBuilder:
 * setPathSegments writes the segment list that getJoinedPath reads, and appendUri combines
 * getAuthority, getJoinedPath, the query parameters and the fragment into one string. Each
 * composable opens a restart group, compares its parameters to skip unchanged work, emits its
 * nodes, and registers a block that reruns it with the same arguments. rememberVectorPainter
 * builds its component tree through the recursive buildGroupComponents. Subclasses must implement
 * the abstract instance hooks at the end.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import it.inps.mobile.app.servizi.activity.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;

/**
 * Besides the static helpers, the class declares instance hooks: two no-op setters and seven
 * abstract lifecycle and data methods that every concrete subclass must implement.
 */
public abstract class AppUiUtils {

    /**
     * Rounds up toward positive infinity. For example, 2.1f becomes 3.0 and then 3, and -2.5f
     * becomes -2.0 and then -2. The round call only converts the already-whole value to an int.
     */
    public static final int ceilToInt(float f) {
        return Math.round((float) Math.ceil(f));
    }

    /**
     * Resolves the string through the resources exposed by the composition locals of this
     * composer, so it must be called during composition.
     */
    public static final String getStringResource(int id, Composer composer) {
        return SignatureUtilsKt.getLocalResources(composer).getString(id);
    }

    /**
     * Calls Throwable.addSuppressed reflectively. Any failure, such as a missing method or an
     * access error, is swallowed, so the call never throws and may silently do nothing.
     */
    public static void addSuppressedException(Throwable th, Throwable suppressed) {
        // Looks up the method by name and parameter type on every call; the result is not cached.
        try {
            Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class).invoke(th, suppressed);
        } catch (Exception ignored) {
        }
    }

    /**
     * Passes a copy of the argument array to Resources.getString as the format arguments. A null
     * array throws before any lookup.
     */
    public static final String getFormattedString(int id, Object[] formatArgs, Composer composer) {
        return SignatureUtilsKt.getLocalResources(composer).getString(id, Arrays.copyOf(formatArgs, formatArgs.length));
    }

    /**
     * Writes a complete URI into sb: the protocol name, then a scheme-specific tail. The mailto,
     * tel, file and about schemes return early. Every other scheme gets the authority, path, query
     * and fragment.
     */
    public static final void appendUri(UriBuilder uriBuilder, StringBuilder sb) {
        // Appendable.append declares IOException, so the body is wrapped and any Throwable is
        // passed on unchecked by rethrow.
        try {
            ((Appendable) sb).append((CharSequence) uriBuilder.getProtocol().name);
            // Schemes without an authority are written in their short form.
            switch (uriBuilder.getProtocol().name) {
                case "mailto": {
                    StringBuilder userInfoBuilder = new StringBuilder();
                    String user = uriBuilder.user;
                    String password = uriBuilder.password;
                    if (user != null) {
                        userInfoBuilder.append(user);
                        if (password != null) {
                            userInfoBuilder.append(':');
                            userInfoBuilder.append(password);
                        }
                        userInfoBuilder.append("@");
                    }
                    // The user info ends with "@" only when a user is set. A password without a
                    // user is dropped.
                    String userInfo = userInfoBuilder.toString();
                    String host = uriBuilder.host;
                    ((Appendable) sb).append((CharSequence) ":");
                    ((Appendable) sb).append((CharSequence) userInfo);
                    ((Appendable) sb).append((CharSequence) host);
                    return;
                }
                case "tel": {
                    String host = uriBuilder.host;
                    ((Appendable) sb).append((CharSequence) ":");
                    ((Appendable) sb).append((CharSequence) host);
                    return;
                }
                case "file": {
                    String host = uriBuilder.host;
                    String joinedPath = getJoinedPath(uriBuilder);
                    ((Appendable) sb).append((CharSequence) "://");
                    ((Appendable) sb).append((CharSequence) host);
                    // Unlike the general branch below, a slash is added even when the path is
                    // blank.
                    if (!StringHelpers.startsWith(joinedPath, '/')) {
                        ((Appendable) sb).append('/');
                    }
                    ((Appendable) sb).append((CharSequence) joinedPath);
                    return;
                }
                case "about": {
                    String host = uriBuilder.host;
                    ((Appendable) sb).append((CharSequence) ":");
                    ((Appendable) sb).append((CharSequence) host);
                    return;
                }
                default:
                    break;
            }
            ((Appendable) sb).append((CharSequence) "://");
            ((Appendable) sb).append((CharSequence) getAuthority(uriBuilder));
            // The general branch also checks that the path and the parameters are non-null before
            // writing anything past the authority.
            String joinedPath = getJoinedPath(uriBuilder);
            DataRepository parameters = uriBuilder.parameters;
            boolean trailingQuery = uriBuilder.trailingQuery;
            Intrinsics.checkNotNullParameter(joinedPath, "encodedPath");
            Intrinsics.checkNotNullParameter(parameters, "encodedQueryParameters");
            if (!StringHelpers.isBlank(joinedPath) && !TextMatchers.startsWith(joinedPath, "/", false)) {
                ((Appendable) sb).append('/');
            }
            ((Appendable) sb).append((CharSequence) joinedPath);
            // With trailingQuery set and no parameters, the output ends in a bare "?".
            if (!((Map) parameters.valuesMap).isEmpty() || trailingQuery) {
                ((Appendable) sb).append((CharSequence) "?");
            }
            // Flattens the multimap into (key, value) pairs in entry order. For example, {q=[1,2],
            // e=[]} yields (q,1), (q,2), (e,null).
            Iterable entries = (Iterable) parameters.entries();
            ArrayList pairs = new ArrayList<>();
            for (Map.Entry entry : (Iterable<Map.Entry>) entries) {
                String key = (String) entry.getKey();
                List values = (List) entry.getValue();
                List keyPairs;
                // A key with no values still produces one pair with a null value, so the key
                // itself is not lost from the query.
                if (values.isEmpty()) {
                    keyPairs = ListFactory.listOf(new Pair(key, null));
                } else {
                    Iterable valueIterable = (Iterable) values;
                    // Pre-sizes the list to the collection size when it is known, otherwise to the
                    // given default capacity.
                    ArrayList valuePairs = new ArrayList<>(CollectionSizes.sizeOrDefault(valueIterable, 10));
                    for (String item : (Iterable<String>) valueIterable) {
                        valuePairs.add(new Pair(key, item));
                    }
                    keyPairs = valuePairs;
                }
                CollectionAdders.addAll(pairs, (Iterable) keyPairs);
            }
            // The pairs are joined with "&". The transform object passed here decides how each
            // pair, including a null value, is rendered.
            CollectionHelpers.joinTo(pairs, sb, "&", null, null, new SwitchLambda(24), 60);
            // The "#" is written only for a non-empty fragment, so an empty fragment leaves no
            // marker.
            if (uriBuilder.fragment.length() > 0) {
                ((Appendable) sb).append('#');
                ((Appendable) sb).append((CharSequence) uriBuilder.fragment);
            }
        } catch (Throwable th) {
            // The rethrow call never returns. The throw keyword only satisfies the compiler's flow
            // analysis.
            throw rethrow(th);
        }
    }

    /**
     * Replaces the builder's path segments from a slash-separated string. The result is the form
     * getJoinedPath expects.
     */
    public static final void setPathSegments(UriBuilder uriBuilder, String value) {
        Intrinsics.checkNotNullParameter(uriBuilder, "<this>");
        Intrinsics.checkNotNullParameter(value, "value");
        List segments;
        // A blank string, including whitespace only, clears the path to the shared empty list.
        if (StringHelpers.isBlank(value)) {
            segments = EmptyList.INSTANCE;
        } else if (value.equals("/")) {
            segments = SlashSegment.ROOT_PATH;
        } else {
            // Any other value is split on every '/' into a fresh mutable list. Each piece between
            // slashes becomes one segment.
            segments = CollectionHelpers.toMutableList((Collection) StringHelpers.split(value, new char[]{'/'}));
        }
        Intrinsics.checkNotNullParameter(segments, "<set-?>");
        uriBuilder.pathSegments = segments;
    }

    /**
     * Resolves a string array through the composer's local resources. It must run during
     * composition.
     */
    public static final String[] getStringArray(int id, Composer composer) {
        return SignatureUtilsKt.getLocalResources(composer).getStringArray(id);
    }

    /**
     * Selects the plural form for quantity and formats it with a copy of formatArgs.
     */
    public static final String getPluralString(int id, int quantity, Object[] formatArgs, Composer composer) {
        return SignatureUtilsKt.getLocalResources(composer).getQuantityString(id, quantity, Arrays.copyOf(formatArgs, formatArgs.length));
    }

    /**
     * Decodes a route object using the serializer found for the descriptor. Each argument name is
     * mapped to its declared type so the decoder can read typed values from objectReader.
     */
    public static final Object deserializeRoute(ObjectReader objectReader, RouteDescriptor routeDescriptor) {
        EmptyTypeMap typeMap = EmptyTypeMap.INSTANCE;
        Intrinsics.checkNotNullParameter(routeDescriptor, "route");
        // The linked map keeps the arguments in serializer order. A repeated name would overwrite
        // the earlier type.
        LinkedHashMap argumentTypes = new LinkedHashMap<>();
        ElementSerializer orThrowSerializer = SignatureUtilsKt.getOrThrowSerializer(routeDescriptor);
        // The argument list is built with an empty type map, so only the types the serializer
        // itself declares are used.
        for (RouteEntry routeEntry : (ArrayList<RouteEntry>) AnalyticsSdkClientUtil.buildArgumentList(orThrowSerializer, typeMap)) {
            argumentTypes.put(routeEntry.name, routeEntry.argument.type);
        }
        return orThrowSerializer.deserialize(new BundleDecoder(objectReader, argumentTypes));
    }

    /**
     * Composable that draws a full-width column holding the text, then a divider framed by spacing
     * elements. It recomposes only when text changes or the caller forces it.
     */
    public static final void SectionLabel(String text, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(text, "lista");
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(-1214771285);
        // Bit 4 marks text as changed and bit 2 as unchanged. These low bits are merged with the
        // caller's flags in changed.
        int dirty = (impl.changed(text) ? 4 : 2) | changed;
        // Skips the body only when text is known unchanged and the composer allows skipping. Any
        // other bit pattern re-emits the layout.
        if ((dirty & 3) == 2 && impl.getSkipping()) {
            impl.skipToGroupEnd();
        } else {
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            // Fills the available width. Vertical padding of 5 is applied to top and bottom only;
            // the final argument is a default mask for the padding call.
            Modifier fillWidth = androidx.compose.foundation.layout.c.e(companion, 1.0f);
            float vertical = 5;
            // The node creation below follows the layout protocol. A new node is created while
            // inserting, otherwise the existing one is reused. Measure policy, locals, key hash
            // and modifier are then set in that order.
            Modifier padded = androidx.compose.foundation.layout.a.o(fillWidth, 0.0f, vertical, 0.0f, vertical, 5);
            ColumnMeasurePolicy measurePolicy = BoxLayout.columnMeasurePolicy(AlignmentKeys.TOP, AlignmentCompanion.START, impl, 0);
            int keyHash = impl.compoundKeyHash;
            CombinedMarker localMap = impl.getCurrentCompositionLocalMap();
            Modifier materialized = CoroutineLauncher.materializeModifier(impl, padded);
            ComposeCompanion.INSTANCE.getClass();
            ComposeApplier composeApplier = ThemeTokens.constructorFactory;
            impl.startReusableNode();
            if (impl.inserting) {
                impl.createNode(composeApplier);
            } else {
                impl.useNode();
            }
            ViewFinder.setNodeValue(measurePolicy, impl, ThemeTokens.setMeasurePolicy);
            ViewFinder.setNodeValue(localMap, impl, ThemeTokens.setResolvedLocals);
            ComposeSetter composeSetter = ThemeTokens.setCompositeKeyHash;
            if (impl.inserting || !Intrinsics.areEqual(impl.rememberedValue(), Integer.valueOf(keyHash))) {
                StringUtils.applyCompositeKeyHash(keyHash, impl, keyHash, composeSetter);
            }
            ViewFinder.setNodeValue(materialized, impl, ThemeTokens.setModifier);
            // dirty & 14 forwards only the text's change bits to the text call.
            ProgressDialogFactory.text(text, null, 0L, null, null, 0, 0, null, impl, dirty & 14, 254);
            UiUtils.ComposeNodeUpdate(impl, androidx.compose.foundation.layout.c.g(companion, 3));
            ColorUtils.divider(androidx.compose.foundation.layout.c.g(androidx.compose.foundation.layout.c.e(companion, 1.0f), 1), 0.0f, BrushValue.dividerColor, impl, 390, 2);
            UiUtils.ComposeNodeUpdate(impl, androidx.compose.foundation.layout.c.g(companion, 10));
            // Closes the node opened by startReusableNode. It must pair with that call or the slot
            // table goes out of balance.
            impl.end(true);
        }
        // A scope is returned only when something read state inside this group. Its block reruns
        // this function with the same text and flags.
        RecomposeScopeImpl scope = impl.endRestartGroup();
        if (scope != null) {
            // The trailing 3 is a selector passed to the lambda class along with the arguments.
            scope.block = new ListItemRenderer(text, changed, 3);
        }
    }

    /**
     * Throws IllegalStateException when the condition is false. A null message becomes the text
     * "null" through String.valueOf.
     */
    public static void checkState(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(String.valueOf(message));
        }
    }

    /**
     * Composable dropdown that shows selectedItem and lets the user pick from listItems. Its open
     * or closed state lives in a remembered MutableState, and the menu content is a remembered
     * composable lambda.
     */
    public static final void ListDropdown(Modifier modifier, String selectedItem, List listItems, String label, Function1 onItemSelected, boolean enabled, Composer composer, int changed, int defaults) {
        Intrinsics.checkNotNullParameter(selectedItem, "selectedItem");
        Intrinsics.checkNotNullParameter(listItems, "listItems");
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(-136255521);
        // Bit 1 of defaults means modifier was not supplied. Bit 16 and bit 32 cover two further
        // slots that are always compared as null here. Bit 128 covers enabled.
        int modifierDefault = defaults & 1;
        int flags;
        Modifier modifier2;
        if (modifierDefault != 0) {
            flags = changed | 6;
            modifier2 = modifier;
        } else if ((changed & 6) == 0) {
            modifier2 = modifier;
            flags = (impl.changed(modifier) ? 4 : 2) | changed;
        } else {
            modifier2 = modifier;
            flags = changed;
        }
        // Each parameter owns a pair of bits. The higher bit means changed and the lower means
        // unchanged: for example 32 or 16 for selectedItem, and 256 or 128 for listItems.
        int dirty = flags | (impl.changed(selectedItem) ? 32 : 16) | (impl.changedInstance(listItems) ? 256 : 128) | (impl.changed(label) ? 2048 : 1024);
        // For defaulted or caller-certified slots the whole bit pair is set directly, so no
        // comparison is made.
        if ((defaults & 16) != 0) {
            dirty |= 24576;
        } else if ((changed & 24576) == 0) {
            dirty |= impl.changed((Object) null) ? 16384 : 8192;
        }
        if ((defaults & 32) != 0) {
            dirty |= 196608;
        } else if ((changed & 196608) == 0) {
            dirty |= impl.changedInstance(null) ? 131072 : 65536;
        }
        // onItemSelected is compared by instance only when the caller has not already supplied its
        // bits.
        if ((1572864 & changed) == 0) {
            dirty |= impl.changedInstance(onItemSelected) ? 1048576 : 524288;
        }
        int enabledDefault = defaults & 128;
        if (enabledDefault != 0) {
            dirty |= 12582912;
        } else if ((12582912 & changed) == 0) {
            dirty |= impl.changed(enabled) ? 8388608 : 4194304;
        }
        // Skips when every checked parameter reports unchanged and skipping is allowed.
        if ((dirty & 4793491) == 4793490 && impl.getSkipping()) {
            impl.skipToGroupEnd();
        } else {
            // Defaults are resolved only on the executing path. On the skip path, the restart
            // block still gets the original arguments.
            if (modifierDefault != 0) {
                modifier2 = ModifierCompanion.INSTANCE;
            }
            SlotMarker empty = SlotMarkers.EMPTY;
            if (enabledDefault != 0) {
                enabled = true;
            }
            // Reads the Android Context from the composition locals. The context is handed to the
            // menu content.
            Context context = (Context) impl.consume(AndroidCompositionLocals_androidKt.b);
            impl.startReplaceGroup(1984551253);
            // Remembered slots are matched by position. These replace groups and remember calls
            // must keep the same order on every recomposition, or values end up in the wrong
            // slots.
            Object expandedValue = impl.rememberedValue();
            if (expandedValue == empty) {
                expandedValue = SignatureUtilsKt.mutableStateOf(Boolean.FALSE, AlignmentCompanion.STRUCTURAL_EQUALITY);
                impl.updateRememberedValue(expandedValue);
            }
            MutableState expandedState = (MutableState) expandedValue;
            impl.end(false);
            Modifier fillWidth = androidx.compose.foundation.layout.c.e(modifier2, 1.0f);
            boolean expanded = isListExpanded(expandedState);
            impl.startReplaceGroup(1984556885);
            Object onExpandedValue = impl.rememberedValue();
            if (onExpandedValue == empty) {
                // The expand-change handler is created once and then reused from the slot. It
                // captures none of this call's arguments.
                onExpandedValue = new CaseLambda(26);
                impl.updateRememberedValue(onExpandedValue);
            }
            Function1 onExpandedChange = (Function1) onExpandedValue;
            impl.end(false);
            // The content lambda captures context, selection, label, enabled, the expanded state
            // and the callback, so the menu can both read and change the expanded flag.
            IconCatalog.dropdownBox(expanded, onExpandedChange, fillWidth, ComposableLambdas.rememberComposableLambda(918020725, new ExposedDropdownContent(context, selectedItem, label, null, null, enabled, expandedState, listItems, onItemSelected), impl), impl, 3120);
        }
        RecomposeScopeImpl scope = impl.endRestartGroup();
        if (scope != null) {
            // The restart block keeps the resolved modifier together with the original flags and
            // defaults.
            scope.block = new DropdownParams(modifier2, selectedItem, listItems, label, onItemSelected, enabled, changed, defaults);
        }
    }

    /**
     * Compares the main looper with the calling thread's looper. A thread without a looper, or any
     * background looper, throws with the given message.
     */
    public static void checkMainThread(String message) {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException(message);
        }
    }

    /**
     * Requires the caller to be on the handler's looper thread.
     */
    public static void checkLooper(Handler handler) {
        Looper myLooper = Looper.myLooper();
        // The message names both threads. For a handler on "main" called from "worker", it reads
        // "Must be called on main thread, but got worker.", and a thread without a looper reports
        // "null current looper".
        if (myLooper != handler.getLooper()) {
            throw new IllegalStateException(ErrorMessageBuilder.concat("Must be called on ", handler.getLooper().getThread().getName(), " thread, but got ", myLooper != null ? myLooper.getThread().getName() : "null current looper", "."));
        }
    }

    /**
     * The message is formatted only when the check fails, so passing check calls pay no formatting
     * cost.
     */
    public static void checkArgumentFormat(boolean condition, String format, Object... args) {
        if (!condition) {
            throw new IllegalArgumentException(String.format(format, args));
        }
    }

    /**
     * Reverses setPathSegments. For example, an empty list gives "", a single empty segment gives
     * "/", a single segment "a" gives "a", and ["a","b"] gives "a/b".
     */
    public static final String getJoinedPath(UriBuilder uriBuilder) {
        Intrinsics.checkNotNullParameter(uriBuilder, "<this>");
        List segments = uriBuilder.pathSegments;
        // A single segment is returned without joining, so the only case that adds a slash on its
        // own is the single empty segment.
        return segments.isEmpty() ? "" : segments.size() == 1 ? ((CharSequence) CollectionHelpers.first(segments)).length() == 0 ? "/" : (String) CollectionHelpers.first(segments) : CollectionHelpers.joinToString((Iterable) segments, "/", null, null, null, 62);
    }

    /**
     * Keeps only the prefix and namespace URI of the name. The local part is dropped.
     */
    public static final NamespaceInfo toNamespaceInfo(QName qName) {
        Intrinsics.checkNotNullParameter(qName, "<this>");
        return new NamespaceInfo(qName.getPrefix(), qName.getNamespaceURI());
    }

    /**
     * TextUtils.isEmpty is true for null and for length zero. A string of spaces passes.
     */
    public static void checkNotEmptyWithMessage(String value, String message) {
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * Throws only when the current thread has a looper and that thread is named as in the message.
     * Threads without a looper always pass.
     */
    public static void checkNotGoogleApiThread() {
        Looper myLooper = Looper.myLooper();
        // Without a looper there is no thread name to inspect, so the method returns silently.
        if (myLooper != null) {
            String name = myLooper.getThread().getName();
            // The identity check is a fast path. The equals check below catches equal strings that
            // are distinct objects.
            if (name != "GoogleApiHandler") {
                if (name == null || !name.equals("GoogleApiHandler")) {
                    return;
                }
            }
            throw new IllegalStateException("Must not be called on GoogleApiHandler thread.");
        }
    }

    /**
     * Throws NullPointerException with the caller's message, not a generic one.
     */
    public static void checkNotNullWithMessage(Object obj, String message) {
        if (obj == null) {
            throw new NullPointerException(message);
        }
    }

    /**
     * Same rule as checkNotEmptyWithMessage, with a fixed message.
     */
    public static void checkNotEmpty(String value) {
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
    }

    /**
     * Argument counterpart of checkState. A null message becomes the text "null".
     */
    public static void checkArgument(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
    }

    /**
     * Delegates with the fixed message "null reference".
     */
    public static void checkNotNull(Object obj) {
        checkNotNullWithMessage(obj, "null reference");
    }

    /**
     * Creates a builder and stores, as its next step, a continuation made from function2. The
     * builder fills two of the argument slots, so the step runs against this builder when it is
     * resumed.
     */
    public static ContainerBuilder createContainer(Function2 function2) {
        ContainerBuilder containerBuilder = new ContainerBuilder();
        // Nothing runs here. The block only executes once nextStep is resumed elsewhere.
        containerBuilder.nextStep = ArrayUtils.createUnintercepted(containerBuilder, containerBuilder, function2);
        return containerBuilder;
    }

    /**
     * Composable dropdown selector similar to ListDropdown. It keeps its own remembered expanded
     * flag and renders items through a remembered content lambda that calls onSelected.
     */
    public static final void DropdownSelector(String label, String text, String hint, Function1 onSelected, PaddingValues contentPadding, boolean enabled, List items, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(onSelected, "onSelected");
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(-1742253385);
        String hint2;
        PaddingValues contentPadding2;
        // Only label and text are compared. The constant fills in the bits of the other
        // parameters, so the group skips when both strings are unchanged and skipping is allowed.
        if (((changed | (impl.changed(label) ? 4 : 2) | (impl.changed(text) ? 32 : 16) | 221568) & 599187) == 599186 && impl.getSkipping()) {
            impl.skipToGroupEnd();
            hint2 = hint;
            contentPadding2 = contentPadding;
        } else {
            // Padding is built here as zero on all four sides and applied after the full-width
            // modifier.
            float zero = 0;
            contentPadding2 = new PaddingValues(zero, zero, zero, zero);
            // As in ListDropdown, the two remembered slots must be read in this fixed order across
            // recompositions.
            impl.startReplaceGroup(82898576);
            Object expandedValue = impl.rememberedValue();
            SlotMarker empty = SlotMarkers.EMPTY;
            if (expandedValue == empty) {
                expandedValue = SignatureUtilsKt.mutableStateOf(Boolean.FALSE, AlignmentCompanion.STRUCTURAL_EQUALITY);
                impl.updateRememberedValue(expandedValue);
            }
            MutableState expandedState = (MutableState) expandedValue;
            impl.end(false);
            Modifier paddedModifier = androidx.compose.foundation.layout.a.j(androidx.compose.foundation.layout.c.e(ModifierCompanion.INSTANCE, 1.0f), contentPadding2);
            boolean expanded = isSelectorExpanded(expandedState);
            impl.startReplaceGroup(82906029);
            Object onExpandedValue = impl.rememberedValue();
            if (onExpandedValue == empty) {
                onExpandedValue = new CaseLambda(26);
                impl.updateRememberedValue(onExpandedValue);
            }
            Function1 onExpandedChange = (Function1) onExpandedValue;
            impl.end(false);
            // The content lambda captures text, label, expanded state, items and onSelected. The
            // trailing 11 is a selector passed to the lambda class.
            IconCatalog.dropdownBox(expanded, onExpandedChange, paddedModifier, ComposableLambdas.rememberComposableLambda(1400522849, new ComposableContentLambda(text, label, expandedState, items, onSelected, 11), impl), impl, 3120);
            hint2 = "";
            enabled = true;
        }
        // The restart block receives the values resolved on this path, so a later rerun starts
        // from them.
        RecomposeScopeImpl scope = impl.endRestartGroup();
        if (scope != null) {
            scope.block = new DropdownSelectorRestart(label, text, hint2, onSelected, contentPadding2, enabled, items, changed);
        }
    }

    /**
     * Composable read-only text field that opens an Android DatePickerDialog on field or icon
     * click and passes the chosen date to onDateSelected. The dialog is bounded by the optional
     * minDate and maxDate.
     */
    public static final void DatePickerField(Modifier modifier, String selectedData, String label, boolean enabled, Date minDate, Date maxDate, Function1 onDateSelected, Composer composer, int changed, int defaults) {
        Intrinsics.checkNotNullParameter(selectedData, "selectedData");
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(-1601742497);
        // The bits of defaults mark unsupplied parameters: 1 is the modifier, 8 and 16 are two
        // slots always compared as null, 32 is enabled, 64 is minDate, 128 is maxDate and 256 is
        // another null slot.
        int modifierDefault = defaults & 1;
        int flags;
        Modifier modifier2;
        if (modifierDefault != 0) {
            flags = changed | 6;
            modifier2 = modifier;
        } else if ((changed & 6) == 0) {
            modifier2 = modifier;
            flags = (impl.changed(modifier) ? 4 : 2) | changed;
        } else {
            modifier2 = modifier;
            flags = changed;
        }
        // selectedData and label are always compared. Their bit pairs are 32/16 and 256/128.
        int flags2 = flags | (impl.changed(selectedData) ? 32 : 16) | (impl.changed(label) ? 256 : 128);
        if ((defaults & 8) != 0) {
            flags2 |= 3072;
        } else if ((changed & 3072) == 0) {
            flags2 |= impl.changed((Object) null) ? 2048 : 1024;
        }
        if ((defaults & 16) != 0) {
            flags2 |= 24576;
        } else if ((changed & 24576) == 0) {
            flags2 |= impl.changed((Object) null) ? 16384 : 8192;
        }
        int enabledDefault = defaults & 32;
        if (enabledDefault != 0) {
            flags2 |= 196608;
        } else if ((196608 & changed) == 0) {
            flags2 |= impl.changed(enabled) ? 131072 : 65536;
        }
        // minDate and maxDate are compared by instance whenever supplied, even if the caller
        // passed bits for them.
        int minDateDefault = defaults & 64;
        int flags3;
        Date minDate2;
        if (minDateDefault != 0) {
            flags3 = flags2 | 1572864;
            minDate2 = minDate;
        } else {
            minDate2 = minDate;
            flags3 = flags2 | (impl.changedInstance(minDate) ? 1048576 : 524288);
        }
        int maxDateDefault = defaults & 128;
        int flags4;
        if (maxDateDefault != 0) {
            flags4 = flags3 | 12582912;
        } else {
            flags4 = flags3 | (impl.changedInstance(maxDate) ? 8388608 : 4194304);
        }
        if ((defaults & 256) != 0) {
            flags4 |= 100663296;
        } else if ((changed & 100663296) == 0) {
            flags4 |= impl.changedInstance(null) ? 67108864 : 33554432;
        }
        // onDateSelected is always compared. Its pair is the top bits 536870912/268435456.
        int dirty = flags4 | (impl.changedInstance(onDateSelected) ? 536870912 : 268435456);
        Date maxDate2;
        // Skips only if every checked parameter is unchanged and skipping is allowed.
        if ((dirty & 306783379) == 306783378 && impl.getSkipping()) {
            impl.skipToGroupEnd();
            maxDate2 = maxDate;
        } else {
            if (modifierDefault != 0) {
                modifier2 = ModifierCompanion.INSTANCE;
            }
            if (enabledDefault != 0) {
                enabled = true;
            }
            // An unsupplied minDate or maxDate becomes null, which later means no bound on the
            // picker.
            if (minDateDefault != 0) {
                minDate2 = null;
            }
            if (maxDateDefault != 0) {
                maxDate2 = null;
            } else {
                maxDate2 = maxDate;
            }
            SlotMarker empty = SlotMarkers.EMPTY;
            Context context = (Context) impl.consume(AndroidCompositionLocals_androidKt.b);
            // The calendar starts at minDate or, without one, at the current time. It only seeds
            // the initial day shown.
            Calendar calendar = Calendar.getInstance();
            // Its YEAR, MONTH and DAY_OF_MONTH fields go to the three states below. MONTH is
            // zero-based, which is the form DatePickerDialog takes.
            calendar.setTime(minDate2 == null ? new Date() : minDate2);
            impl.startReplaceGroup(-1178940855);
            Object yearValue = impl.rememberedValue();
            AlignmentCompanion policy = AlignmentCompanion.STRUCTURAL_EQUALITY;
            if (yearValue == empty) {
                // The year, month and day states are created once. Later changes to minDate do not
                // reset them; only the listener updates them.
                yearValue = SignatureUtilsKt.mutableStateOf(calendar.get(1), policy);
                impl.updateRememberedValue(yearValue);
            }
            MutableState yearState = (MutableState) yearValue;
            // Reads the next remembered slot after switching groups by key, so the month and day
            // slots keep a fixed position.
            Object monthValue = ComposerGroups.nextRememberedValue(impl, false, -1178938422);
            if (monthValue == empty) {
                monthValue = SignatureUtilsKt.mutableStateOf(calendar.get(2), policy);
                impl.updateRememberedValue(monthValue);
            }
            MutableState monthState = (MutableState) monthValue;
            Object dayValue = ComposerGroups.nextRememberedValue(impl, false, -1178936015);
            if (dayValue == empty) {
                dayValue = SignatureUtilsKt.mutableStateOf(calendar.get(5), policy);
                impl.updateRememberedValue(dayValue);
            }
            MutableState dayState = (MutableState) dayValue;
            impl.end(false);
            impl.startReplaceGroup(-1178921055);
            // True only when onDateSelected's bit pair says changed. The listener, which writes
            // the three states and calls the callback, is then rebuilt.
            boolean listenerChanged = (1879048192 & dirty) == 536870912;
            Object listenerValue = impl.rememberedValue();
            // The listener is also built on first composition, when the slot is still empty.
            if (listenerChanged || listenerValue == empty) {
                listenerValue = new DateSetListener(onDateSelected, yearState, monthState, dayState);
                impl.updateRememberedValue(listenerValue);
            }
            DatePickerDialog.OnDateSetListener onDateSetListener = (DatePickerDialog.OnDateSetListener) listenerValue;
            impl.end(false);
            int year = ((Number) yearState.getValue()).intValue();
            int month = ((Number) monthState.getValue()).intValue();
            int day = ((Number) dayState.getValue()).intValue();
            // A new dialog is constructed on every executed composition, opening at the current
            // state values.
            DatePickerDialog datePickerDialog = new DatePickerDialog(context, onDateSetListener, year, month, day);
            // The bounds are set only when present, so a null date leaves the picker unrestricted
            // on that side.
            if (minDate2 != null) {
                datePickerDialog.getDatePicker().setMinDate(minDate2.getTime());
            }
            if (maxDate2 != null) {
                datePickerDialog.getDatePicker().setMaxDate(maxDate2.getTime());
            }
            Modifier fillWidth = androidx.compose.foundation.layout.c.e(modifier2, 1.0f);
            BoxMeasurePolicy boxPolicy = BoxLayouts.boxMeasurePolicy(AlignmentCompanion.TOP_START, false);
            int keyHash = impl.compoundKeyHash;
            CombinedMarker localMap = impl.getCurrentCompositionLocalMap();
            Modifier materialized = CoroutineLauncher.materializeModifier(impl, fillWidth);
            ComposeCompanion.INSTANCE.getClass();
            ComposeApplier composeApplier = ThemeTokens.constructorFactory;
            impl.startReusableNode();
            if (impl.inserting) {
                impl.createNode(composeApplier);
            } else {
                impl.useNode();
            }
            ViewFinder.setNodeValue(boxPolicy, impl, ThemeTokens.setMeasurePolicy);
            ViewFinder.setNodeValue(localMap, impl, ThemeTokens.setResolvedLocals);
            ComposeSetter composeSetter = ThemeTokens.setCompositeKeyHash;
            if (impl.inserting || !Intrinsics.areEqual(impl.rememberedValue(), Integer.valueOf(keyHash))) {
                StringUtils.applyCompositeKeyHash(keyHash, impl, keyHash, composeSetter);
            }
            ViewFinder.setNodeValue(materialized, impl, ThemeTokens.setModifier);
            // Both accessibility strings are resolved from the Android context on each composition
            // and passed to the text field.
            String infoText = context.getString(R.string.accessibilita_info);
            String calendarText = context.getString(R.string.accessibilita_calendario);
            ComposeAction composeAction = IconCatalog.calendarIcon;
            impl.startReplaceGroup(-708861391);
            // The field's own value-change handler is created once. The displayed text always
            // comes from selectedData.
            Object onValueChangeValue = impl.rememberedValue();
            if (onValueChangeValue == empty) {
                onValueChangeValue = new SwitchLambda(4);
                impl.updateRememberedValue(onValueChangeValue);
            }
            Function1 onValueChange = (Function1) onValueChangeValue;
            impl.end(false);
            impl.startReplaceGroup(-708854296);
            // Extracts enabled's bit pair. 131072 means enabled changed since the last
            // composition.
            int enabledBits = 458752 & dirty;
            // The click action is rebuilt when enabled changes or the dialog instance differs. A
            // non-short-circuit "|" ensures changedInstance still records the new dialog.
            boolean clickChanged = enabledBits == 131072 | impl.changedInstance(datePickerDialog);
            Object onClickValue = impl.rememberedValue();
            if (clickChanged || onClickValue == empty) {
                // Captures enabled and the dialog. Selector 0 is used for a click on the field;
                // selector 1 below is used for a click on the icon.
                onClickValue = new DialogShowAction(enabled, datePickerDialog, 0);
                impl.updateRememberedValue(onClickValue);
            }
            Function0 onClick = (Function0) onClickValue;
            impl.end(false);
            impl.startReplaceGroup(-708850392);
            boolean iconClickChanged = enabledBits == 131072 | impl.changedInstance(datePickerDialog);
            Object onIconClickValue = impl.rememberedValue();
            if (iconClickChanged || onIconClickValue == empty) {
                // Same rebuild rule as the field click, but in its own slot so each handler is
                // remembered separately.
                onIconClickValue = new DialogShowAction(enabled, datePickerDialog, 1);
                impl.updateRememberedValue(onIconClickValue);
            }
            Function0 onIconClick = (Function0) onIconClickValue;
            impl.end(false);
            // The flag words repack this function's change bits into the positions the text field
            // expects, such as selectedData's pair shifted down to the lowest slot.
            InputFields.textField(selectedData, null, false, onValueChange, null, composeAction, calendarText, label, null, infoText, null, null, enabled, null, null, onClick, onIconClick, impl,
                    ((dirty >> 3) & 14) | 3072 | ((dirty << 15) & 29360128) | (234881024 & dirty), (dirty >> 9) & 1022, 24598);
            // Closes the box node opened above. It must pair with startReusableNode.
            impl.end(true);
        }
        RecomposeScopeImpl scope = impl.endRestartGroup();
        if (scope != null) {
            scope.block = new DatePickerParams(modifier2, selectedData, label, enabled, minDate2, maxDate2, onDateSelected, changed, defaults);
        }
    }

    /**
     * Returns a painter for the image, cached in the composition. A new painter is built only on
     * first use or when the image's generation id or the density changes.
     */
    public static final VectorImagePainter rememberVectorPainter(VectorImage image, Composer composer) {
        CompositionLocalKey localDensity = CompositionLocals.localDensity;
        ComposerImpl impl = (ComposerImpl) composer;
        DensityScale density = (DensityScale) impl.consume(localDensity);
        float generationId = image.generationId;
        float densityValue = density.getDensity();
        // The generation id's raw bits fill the upper 32 bits and the density's raw bits fill the
        // lower 32. The mask keeps a negative low word from spreading its sign into the upper
        // half.
        long highBits = Float.floatToRawIntBits(generationId);
        // Both values are packed into one long so a single comparison covers them.
        boolean changed = impl.changed(Float.floatToRawIntBits(densityValue) & 0xffffffffL | highBits << 32);
        // The cached painter is reused whenever the packed key matches and a value is present.
        Object remembered = impl.rememberedValue();
        if (changed || remembered == SlotMarkers.EMPTY) {
            // Builds a fresh component tree from the image's root group on every rebuild.
            GroupComponent root = new GroupComponent();
            buildGroupComponents(root, image.root);
            // Default width and height are converted to pixels with the current density and packed
            // into one long.
            long defaultSize = SizeUtils.packSize(density.toPx(image.defaultWidth), density.toPx(image.defaultHeight));
            float viewportWidth = image.viewportWidth;
            // A NaN viewport dimension falls back to the matching pixel default size.
            float width = Float.isNaN(viewportWidth) ? PackedSize.width(defaultSize) : viewportWidth;
            float viewportHeight = image.viewportHeight;
            long viewportSize = SizeUtils.packSize(width, Float.isNaN(viewportHeight) ? PackedSize.height(defaultSize) : viewportHeight);
            VectorImagePainter painter = new VectorImagePainter(root);
            long tintColor = image.tintColor;
            TintFilter tintFilter;
            // 16L marks an unspecified tint color, in which case no filter is applied.
            if (tintColor != 16L) {
                int sdkInt = Build.VERSION.SDK_INT;
                int blendMode = image.tintBlendMode;
                ColorFilter filter;
                // From API 29 the filter uses the platform blend mode. Older versions convert the
                // color to ARGB and map the blend mode to a PorterDuff mode.
                if (sdkInt >= 29) {
                    filter = BlendModeFilterApi29.INSTANCE.create(tintColor, blendMode);
                } else {
                    // Packs the tint into a platform ARGB int for PorterDuffColorFilter.
                    int argb = ColorUtil.toArgb(tintColor);
                    PorterDuff.Mode mode = BlendModeUtil.toPorterDuffMode(blendMode);
                    filter = new PorterDuffColorFilter(argb, mode);
                }
                tintFilter = new TintFilter(tintColor, blendMode, filter);
            } else {
                tintFilter = null;
            }
            // These state writes configure the painter before it is stored, so the first draw sees
            // the size, mirroring, filter and viewport.
            PackedSize size = new PackedSize(defaultSize);
            painter.sizeState.setValue(size);
            Boolean autoMirror = image.autoMirror;
            painter.autoMirrorState.setValue(autoMirror);
            VectorRenderer renderer = painter.renderer;
            renderer.colorFilterState.setValue(tintFilter);
            PackedSize viewport = new PackedSize(viewportSize);
            renderer.viewportSizeState.setValue(viewport);
            renderer.name = image.name;
            // Stores the painter in the slot so later calls with the same key return it.
            impl.updateRememberedValue(painter);
            remembered = painter;
        }
        return (VectorImagePainter) remembered;
    }

    /**
     * Unboxes the state value. A null value would throw NullPointerException.
     */
    public static final boolean isSelectorExpanded(MutableState state) {
        return (Boolean) state.getValue();
    }

    /**
     * Same unboxing as isSelectorExpanded, for the list dropdown's state.
     */
    public static final boolean isListExpanded(MutableState state) {
        return (Boolean) state.getValue();
    }

    /**
     * Recursively mirrors a vector group's children into components. Each child is inserted at its
     * own index in group.
     */
    public static final void buildGroupComponents(GroupComponent group, VectorGroupNode node) {
        int size = node.children.size();
        for (int i = 0; i < size; i++) {
            VectorNode child = (VectorNode) node.children.get(i);
            // Paths and groups are handled. Any other node type is skipped.
            if (child instanceof VectorPathNode) {
                PathComponent path = new PathComponent();
                VectorPathNode pathNode = (VectorPathNode) child;
                path.name = pathNode.name;
                // Each property write is followed by invalidate. The path, stroke and trim writes
                // also set their dirty flag, so that part is recomputed before drawing.
                path.isPathDirty = true;
                path.invalidate();
                path.pathBuilder.setNodes(pathNode.pathData);
                path.invalidate();
                path.invalidate();
                path.fill = pathNode.fill;
                path.invalidate();
                path.fillAlpha = pathNode.fillAlpha;
                path.invalidate();
                path.stroke = pathNode.stroke;
                path.invalidate();
                path.strokeAlpha = pathNode.strokeAlpha;
                path.invalidate();
                path.strokeLineWidth = pathNode.strokeLineWidth;
                path.isStrokeDirty = true;
                path.invalidate();
                path.strokeLineCap = pathNode.strokeLineCap;
                path.isStrokeDirty = true;
                path.invalidate();
                path.strokeLineJoin = pathNode.strokeLineJoin;
                path.isStrokeDirty = true;
                path.invalidate();
                path.strokeLineMiter = pathNode.strokeLineMiter;
                path.isStrokeDirty = true;
                path.invalidate();
                path.trimPathStart = pathNode.trimPathStart;
                path.isTrimPathDirty = true;
                path.invalidate();
                path.trimPathEnd = pathNode.trimPathEnd;
                path.isTrimPathDirty = true;
                path.invalidate();
                path.trimPathOffset = pathNode.trimPathOffset;
                path.isTrimPathDirty = true;
                path.invalidate();
                // The path is inserted only after every property is set.
                group.insertAt(i, path);
            } else if (child instanceof VectorGroupNode) {
                GroupComponent childGroup = new GroupComponent();
                VectorGroupNode groupNode = (VectorGroupNode) child;
                childGroup.name = groupNode.name;
                childGroup.invalidate();
                childGroup.rotation = groupNode.rotation;
                // Every transform property sets isMatrixDirty, so the matrix is rebuilt once from
                // the final values.
                childGroup.isMatrixDirty = true;
                childGroup.invalidate();
                childGroup.scaleX = groupNode.scaleX;
                childGroup.isMatrixDirty = true;
                childGroup.invalidate();
                childGroup.scaleY = groupNode.scaleY;
                childGroup.isMatrixDirty = true;
                childGroup.invalidate();
                childGroup.translationX = groupNode.translationX;
                childGroup.isMatrixDirty = true;
                childGroup.invalidate();
                childGroup.translationY = groupNode.translationY;
                childGroup.isMatrixDirty = true;
                childGroup.invalidate();
                childGroup.pivotX = groupNode.pivotX;
                childGroup.isMatrixDirty = true;
                childGroup.invalidate();
                childGroup.pivotY = groupNode.pivotY;
                childGroup.isMatrixDirty = true;
                childGroup.invalidate();
                childGroup.clipPathData = groupNode.clipPathData;
                childGroup.isClipPathDirty = true;
                childGroup.invalidate();
                // Recurses before insertion so the child group is complete when attached. The
                // depth follows the vector tree.
                buildGroupComponents(childGroup, groupNode);
                group.insertAt(i, childGroup);
            }
        }
    }

    /**
     * Builds the user info, host and optional port. For example, user "u", password "p", host "h"
     * and port 8080 on a protocol whose default is 443 give "u:p@h:8080".
     */
    public static final String getAuthority(UriBuilder uriBuilder) {
        Intrinsics.checkNotNullParameter(uriBuilder, "<this>");
        StringBuilder sb = new StringBuilder();
        StringBuilder userInfoBuilder = new StringBuilder();
        String user = uriBuilder.user;
        String password = uriBuilder.password;
        if (user != null) {
            userInfoBuilder.append(user);
            if (password != null) {
                userInfoBuilder.append(':');
                userInfoBuilder.append(password);
            }
            userInfoBuilder.append("@");
        }
        sb.append(userInfoBuilder.toString());
        sb.append(uriBuilder.host);
        // Port 0 means no port was set.
        int port = uriBuilder.port;
        // The port is only written when it differs from the protocol's default.
        if (port != 0 && port != uriBuilder.getProtocol().defaultPort) {
            sb.append(":");
            sb.append(String.valueOf(uriBuilder.port));
        }
        return sb.toString();
    }

    /**
     * Bit 1 of defaults means kindFilter was not supplied, so the ALL filter is used.
     */
    public static Collection getContributedDescriptors(DescriptorScope scope, DescriptorKindFilter kindFilter, int defaults) {
        // The name filter always accepts every name, so only the kind filter narrows the result.
        DescriptorKindFilter filter = (defaults & 1) != 0 ? DescriptorKindFilter.ALL : kindFilter;
        MemberScopeCompanion.INSTANCE.getClass();
        return scope.getContributedDescriptors(filter, NameFilters.ACCEPT_ALL);
    }

    /**
     * Two names match when their local parts and namespace URIs are equal. Prefixes are not
     * compared.
     */
    public static final boolean isSameQName(QName qName, QName other) {
        Intrinsics.checkNotNullParameter(qName, "<this>");
        Intrinsics.checkNotNullParameter(other, "other");
        return Intrinsics.areEqual(qName.getLocalPart(), other.getLocalPart())
                && Intrinsics.areEqual(qName.getNamespaceURI(), other.getNamespaceURI());
    }

    /**
     * No-op default; subclasses override it when they track activity.
     */
    public void setActive(boolean active) {
    }

    /**
     * No-op default; subclasses override it when they track visibility.
     */
    public void setVisible(boolean visible) {
    }

    /**
     * Abstract lifecycle and data hooks. Every concrete subclass must implement all seven.
     */
    public abstract void start();

    public abstract void stop();

    public abstract void add(Object value);

    public abstract void remove(Object value);

    public abstract void reset();

    /**
     * Fills buffer from offset with at most length items. The meaning of the returned int is set
     * by each subclass.
     */
    public abstract int read(byte[] buffer, int offset, int length);

    /**
     * Subclass hook for freeing held resources.
     */
    public abstract void release();

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type parameter is unchecked, so no check happens at run time and the
        // original Throwable is thrown unchanged.
        throw (T) thrown;
    }
}
