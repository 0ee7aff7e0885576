/*
 * Packs many single-argument callbacks into one class, and the selector fixed at construction
 * decides which branch invoke runs on every call. The branches fall into groups: constraint-set
 * builders that place a title box, content and buttons; Android view factories; navigation
 * callbacks that return a no-animation enter or exit spec; client plugin setups that register
 * hooks for charsets, encoding, timeouts and headers; a serial descriptor builder; a pair-to-text
 * encoder; and a pop-up option setter. Branches run for their side effects return
 * UnitValue.INSTANCE, while factory branches return what they build. Each branch casts the
 * argument to the type it expects, so a mismatched argument raises ClassCastException.
 */
package app.core;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.TextView;

import it.inps.mobile.app.servizi.activity.R;
import it.inps.mobile.app.servizi.infosportellisede.viewmodel.DettaglioPrenotazSlotState;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class SelectorLambda implements SingleArgFunction {
    /**
     * Set once in the constructor. The values 0 to 28 pick a named branch, and any other value,
     * negative ones included, runs the default pop-up branch.
     */
    public final int selector;

    public SelectorLambda(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object obj) {
        UnitValue unit = UnitValue.INSTANCE;
        switch (this.selector) {
            case 0:
                // Lays out boxTitolo, content and button inside the constraint scope. Branch 9
                // builds exactly the same constraints.
                LayoutConstraintScope constraintSetScope = (LayoutConstraintScope) obj;
                ConstrainedRef resolve = StringResolver.resolve(constraintSetScope, "$this$ConstraintSet", "boxTitolo");
                ConstrainedRef constrainedRef = new ConstrainedRef("content");
                ConstrainedRef constrainedRef2 = new ConstrainedRef("button");
                Object parent = RefConstraints.companion;
                RefState state = constraintSetScope.constrain(resolve);
                RefConstraints constraints = new RefConstraints(resolve.id, state);
                // The title box's top is pinned to the parent's top with zero margin.
                StringResolver.linkTo(constraints.top, constraints.parentRef.topAnchor, 0.0f, 6);
                Object contentId = constrainedRef.id;
                RefState state2 = constraintSetScope.constrain(constrainedRef);
                RefConstraints constraints2 = new RefConstraints(contentId, state2);
                float f = 16;
                // Content starts 16 below the title box, and its bottom is chained to the button's
                // top in the "spread" style with the same 16 margin.
                StringResolver.linkTo(constraints2.top, resolve.bottomAnchor, f, 4);
                constraints2.addConstraint(StringResolver.chainTo(constraints2.bottom, constrainedRef2.topAnchor, f, 4, "spread"));
                RefState state3 = constraintSetScope.constrain(constrainedRef2);
                RefConstraints constraints3 = new RefConstraints(constrainedRef2.id, state3);
                // Only the button's bottom is linked here, 16 above the parent's bottom, and its
                // top is not linked directly. Branch 11 adds that link.
                StringResolver.linkTo(constraints3.bottom, constraints3.parentRef.bottomAnchor, 16, 4);
                return unit;
            case 1:
                Context context = (Context) obj;
                NullChecks.checkNotNullParameter(context, "context");
                // Loads the font from resources through FontLoader before the view is built, so
                // the TextView gets its typeface as soon as it is created.
                Typeface typeface = FontLoader.getFont(context, R.font.titillium_web);
                TextView textView = new TextView(context);
                textView.setTypeface(typeface);
                // Color.parseColor reads the string as eight hex digits with alpha first.
                // setTextSize(float) then interprets 14 in scale-independent pixels.
                textView.setTextColor(Color.parseColor("#ff454d56"));
                textView.setTextSize(14.0f);
                return textView;
            case 2:
                // Branches 2 to 5 and 25 to 28 reject a null receiver and return the shared none
                // spec, alternating enter for even selectors and exit for odd ones.
                EnterExitHolder NavHost = (EnterExitHolder) obj;
                NullChecks.checkNotNullParameter(NavHost, "$this$NavHost");
                return EnterTransitionSpec.none;
            case 3:
                EnterExitHolder NavHost2 = (EnterExitHolder) obj;
                NullChecks.checkNotNullParameter(NavHost2, "$this$NavHost");
                return ExitTransitionSpec.none;
            case 4:
                EnterExitHolder NavHost3 = (EnterExitHolder) obj;
                NullChecks.checkNotNullParameter(NavHost3, "$this$NavHost");
                return EnterTransitionSpec.none;
            case 5:
                EnterExitHolder NavHost4 = (EnterExitHolder) obj;
                NullChecks.checkNotNullParameter(NavHost4, "$this$NavHost");
                return ExitTransitionSpec.none;
            case 6:
                DrawingScope drawBehind = (DrawingScope) obj;
                NullChecks.checkNotNullParameter(drawBehind, "$this$drawBehind");
                // Paints the background colour behind the content, using a size built from 40 by
                // 40.
                DrawersKt.drawBackground(drawBehind, BackgroundColors.value, Dimensions.of(40.0f, 40.0f));
                return unit;
            case 7:
                // Branches 7 and 8 hand the context to DettaglioPrenotazSlotState's view factories
                // and return the view they create.
                return DettaglioPrenotazSlotState.createPrimaryView((Context) obj);
            case 8:
                return DettaglioPrenotazSlotState.createSecondaryView((Context) obj);
            case 9:
                LayoutConstraintScope constraintSetScope2 = (LayoutConstraintScope) obj;
                ConstrainedRef resolve2 = StringResolver.resolve(constraintSetScope2, "$this$ConstraintSet", "boxTitolo");
                ConstrainedRef constrainedRef3 = new ConstrainedRef("content");
                ConstrainedRef constrainedRef4 = new ConstrainedRef("button");
                Object parent2 = RefConstraints.companion;
                RefState state4 = constraintSetScope2.constrain(resolve2);
                RefConstraints constraints4 = new RefConstraints(resolve2.id, state4);
                StringResolver.linkTo(constraints4.top, constraints4.parentRef.topAnchor, 0.0f, 6);
                Object contentId2 = constrainedRef3.id;
                RefState state5 = constraintSetScope2.constrain(constrainedRef3);
                RefConstraints constraints5 = new RefConstraints(contentId2, state5);
                float f11 = 16;
                StringResolver.linkTo(constraints5.top, resolve2.bottomAnchor, f11, 4);
                constraints5.addConstraint(StringResolver.chainTo(constraints5.bottom, constrainedRef4.topAnchor, f11, 4, "spread"));
                RefState state6 = constraintSetScope2.constrain(constrainedRef4);
                RefConstraints constraints6 = new RefConstraints(constrainedRef4.id, state6);
                StringResolver.linkTo(constraints6.bottom, constraints6.parentRef.bottomAnchor, 16, 4);
                return unit;
            case 10:
                // Variant with no button. Content sits 16 below the title box, and its bottom is
                // chained straight to the parent's bottom with margin 16.
                LayoutConstraintScope constraintSetScope3 = (LayoutConstraintScope) obj;
                ConstrainedRef resolve3 = StringResolver.resolve(constraintSetScope3, "$this$ConstraintSet", "boxTitolo");
                ConstrainedRef constrainedRef5 = new ConstrainedRef("content");
                Object parent3 = RefConstraints.companion;
                RefState state7 = constraintSetScope3.constrain(resolve3);
                RefConstraints constraints7 = new RefConstraints(resolve3.id, state7);
                StringResolver.linkTo(constraints7.top, constraints7.parentRef.topAnchor, 0.0f, 6);
                Object contentId3 = constrainedRef5.id;
                RefState state8 = constraintSetScope3.constrain(constrainedRef5);
                RefConstraints constraints8 = new RefConstraints(contentId3, state8);
                float f12 = 16;
                StringResolver.linkTo(constraints8.top, resolve3.bottomAnchor, f12, 4);
                constraints8.addConstraint(StringResolver.chainTo(constraints8.bottom, constraints8.parentRef.bottomAnchor, f12, 4, "spread"));
                return unit;
            case 11:
                LayoutConstraintScope constraintSetScope4 = (LayoutConstraintScope) obj;
                // Same layout as branch 0, except that the button's top is also tied to the
                // content.
                ConstrainedRef resolve4 = StringResolver.resolve(constraintSetScope4, "$this$ConstraintSet", "boxTitolo");
                ConstrainedRef constrainedRef6 = new ConstrainedRef("content");
                ConstrainedRef constrainedRef7 = new ConstrainedRef("button");
                Object parent4 = RefConstraints.companion;
                RefState state9 = constraintSetScope4.constrain(resolve4);
                RefConstraints constraints9 = new RefConstraints(resolve4.id, state9);
                StringResolver.linkTo(constraints9.top, constraints9.parentRef.topAnchor, 0.0f, 6);
                Object contentId4 = constrainedRef6.id;
                RefState state10 = constraintSetScope4.constrain(constrainedRef6);
                RefConstraints constraints10 = new RefConstraints(contentId4, state10);
                float f13 = 16;
                StringResolver.linkTo(constraints10.top, resolve4.bottomAnchor, f13, 4);
                constraints10.addConstraint(StringResolver.chainTo(constraints10.bottom, constrainedRef7.topAnchor, f13, 4, "spread"));
                RefState state11 = constraintSetScope4.constrain(constrainedRef7);
                RefConstraints constraints11 = new RefConstraints(constrainedRef7.id, state11);
                float buttonMargin = 16;
                // The button's top sits 16 below the content's bottom and its bottom 16 above the
                // parent's bottom, on top of the chain from the content's bottom.
                StringResolver.linkTo(constraints11.top, constrainedRef6.bottomAnchor, buttonMargin, 4);
                StringResolver.linkTo(constraints11.bottom, constraints11.parentRef.bottomAnchor, buttonMargin, 4);
                return unit;
            case 12:
                ClientPluginSetup createClientPlugin = (ClientPluginSetup) obj;
                NullChecks.checkNotNullParameter(createClientPlugin, "$this$createClientPlugin");
                ((PluginContext) createClientPlugin.context).getClass();
                // Registers a PluginHook on the client's attributes under the putContextType
                // stage.
                createClientPlugin.client.attributes.register(
                        PipelineStage.putContextType, new PluginHook(3, 4, null));
                return unit;
            case 13:
                SerialDescriptorBuilder buildClassSerialDescriptor = (SerialDescriptorBuilder) obj;
                NullChecks.checkNotNullParameter(buildClassSerialDescriptor, "$this$buildClassSerialDescriptor");
                PrimitiveDescriptor stringDescriptor = TextSerializer.descriptor;
                // Elements are appended in the order namespace, localname, attributes, content,
                // and this order fixes their positions in the descriptor. Namespace and localname
                // share the text descriptor.
                SerialDescriptorBuilder.addElement(buildClassSerialDescriptor, "namespace", stringDescriptor, 4);
                SerialDescriptorBuilder.addElement(buildClassSerialDescriptor, "localname", stringDescriptor, 12);
                SerialDescriptorBuilder.addElement(buildClassSerialDescriptor, "attributes", PrimitiveSerializer.INSTANCE.descriptor, 4);
                SerialDescriptorBuilder.addElement(buildClassSerialDescriptor, "content", (Descriptor) DateFormatter.wrap(XmlSerializers.INSTANCE).value, 4);
                return unit;
            case 14:
                ClientPluginSetup createClientPlugin2 = (ClientPluginSetup) obj;
                NullChecks.checkNotNullParameter(createClientPlugin2, "$this$createClientPlugin");
                AcceptCharsetConfig acceptCharsetConfig = (AcceptCharsetConfig) createClientPlugin2.context;
                // Both lists pass through ListUtils.toList before the hooks get them. The extras
                // list feeds two CharsetHeaderBlocks that differ only in their last argument, 0
                // and 1.
                List distinct = ListUtils.toList(acceptCharsetConfig.charsets);
                List distinct2 = ListUtils.toList(acceptCharsetConfig.extras);
                boolean z = acceptCharsetConfig.ignoreUnknown;
                // The ignoreUnknown flag from the config travels inside the block stored under
                // CHARSET_KEY.
                createClientPlugin2.set(AttributeKeys.CHARSET_KEY, new CharsetConfigBlock(z, null));
                createClientPlugin2.set(NavigationManager.kind25, new HeaderBlock(distinct, null, 2));
                createClientPlugin2.set(NavigationManager.kind22, new CharsetHeaderBlock(distinct2, null, 0));
                createClientPlugin2.set(AlignmentCompanion.responseHook, new CharsetHeaderBlock(distinct2, null, 1));
                return unit;
            case 15:
                HttpClientScope install = (HttpClientScope) obj;
                NullChecks.checkNotNullParameter(install, "$this$install");
                ScopeHolder scopeHolder = CoroutineScopes.DEFAULT;
                // One hook is registered on the request attributes at MAIN_STAGE. The pipeline
                // attributes then receive ResponseHandler2 and another PluginHook under the same
                // key, in that order.
                install.requestAttributes.register(PipelineStage.MAIN_STAGE, new PluginHook(3, 2, null));
                ResponseHandler2 responseHandler2 = new ResponseHandler2(install, null);
                AttributeRegistry m = install.pipelineAttributes;
                PipelineKey putContextType = PipelineStage.PIPELINE_KEY;
                m.register(putContextType, responseHandler2);
                m.register(putContextType, new PluginHook(3, 3, null));
                return unit;
            case 16:
                // Branches 16 to 18 only check that the receiver is not null, and change nothing.
                NullChecks.checkNotNullParameter(obj, "<this>");
                return unit;
            case 17:
                NullChecks.checkNotNullParameter((ConfigScope) obj, "<this>");
                return unit;
            case 18:
                NullChecks.checkNotNullParameter((ClientConfig) obj, "<this>");
                return unit;
            case 19:
                ClientPluginSetup createClientPlugin3 = (ClientPluginSetup) obj;
                NullChecks.checkNotNullParameter(createClientPlugin3, "$this$createClientPlugin");
                // Builds a comma-separated charset list: unweighted charsets first, then weighted
                // ones as name;q=value. It then picks one charset for the request hook and stores
                // a CharsetConfig holding the default charset.
                CharsetPluginConfig charsetPluginConfig = (CharsetPluginConfig) createClientPlugin3.context;
                LinkedHashMap linkedHashMap = charsetPluginConfig.charsetQuality;
                NullChecks.checkNotNullParameter(linkedHashMap, "<this>");
                // Copy the quality map into a list of (charset, quality) pairs
                List qualityPairs = EmptyListHolder.INSTANCE;
                // An empty map keeps the shared empty list. A map with one entry becomes a
                // single-element list, and a larger map fills a list presized to the map's size.
                if (linkedHashMap.size() != 0) {
                    Iterator iterator = linkedHashMap.entrySet().iterator();
                    if (iterator.hasNext()) {
                        Map.Entry entry = (Map.Entry) iterator.next();
                        if (!iterator.hasNext()) {
                            qualityPairs = ListFactory.listOf(new LayoutPair(entry.getKey(), entry.getValue()));
                        } else {
                            ArrayList pairList = new ArrayList<>(linkedHashMap.size());
                            pairList.add(new LayoutPair(entry.getKey(), entry.getValue()));
                            do {
                                Map.Entry nextEntry = (Map.Entry) iterator.next();
                                pairList.add(new LayoutPair(nextEntry.getKey(), nextEntry.getValue()));
                            } while (iterator.hasNext());
                            qualityPairs = pairList;
                        }
                    }
                }
                // Weighted pairs and unweighted charsets are sorted by two different comparators.
                // Each sorted order decides the text order and the charset chosen further down.
                List sortedWith = ListUtils.sortedWith((Iterable) qualityPairs, new ComparatorBlock(24));
                Iterable charsets = charsetPluginConfig.charsets;
                // Charsets that also have a quality entry are skipped here, so each one appears
                // once, carrying its weight.
                ArrayList withoutQuality = new ArrayList<>();
                for (Object item : charsets) {
                    Charset candidate = (Charset) item;
                    if (!charsetPluginConfig.charsetQuality.containsKey(candidate)) {
                        withoutQuality.add(item);
                    }
                }
                List sortedWith2 = ListUtils.sortedWith(withoutQuality, new ComparatorBlock(23));
                // The comma is added only when the builder already holds text, so the list never
                // starts with a separator.
                StringBuilder sb2 = new StringBuilder();
                for (Charset it : (List<Charset>) sortedWith2) {
                    if (sb2.length() > 0) {
                        sb2.append(",");
                    }
                    sb2.append(CharsetNameFormatter.format(it));
                }
                // Weighted entries follow the unweighted ones. With an unweighted A and a weighted
                // B at 0.5, the text reads A,B;q=0.5 using the formatted names.
                for (LayoutPair pair : (List<LayoutPair>) sortedWith) {
                    Charset charset = (Charset) pair.first;
                    float floatValue = ((Number) pair.second).floatValue();
                    if (sb2.length() > 0) {
                        sb2.append(",");
                    }
                    // The quality must lie in 0 to 1, both ends included. A NaN also fails the
                    // check because every comparison with it is false, and the whole setup then
                    // aborts with IllegalStateException.
                    if (!(0.0d <= floatValue && floatValue <= 1.0d)) {
                        throw new IllegalStateException("Check failed.");
                    }
                    // The quality is scaled by 100, rounded by SerializationFactory.round and
                    // divided by 100.0. For example, 0.8 goes in as about 80 and comes out as 0.8.
                    double Y = SerializationFactory.round(100 * floatValue) / 100.0d;
                    sb2.append(CharsetNameFormatter.format(charset) + ";q=" + Y);
                }
                // When both lists are empty, the text falls back to the default charset's name
                // alone.
                if (sb2.length() == 0) {
                    sb2.append(CharsetNameFormatter.format(charsetPluginConfig.defaultCharset));
                }
                String sb3 = sb2.toString();
                // The chosen charset is the first sorted unweighted one. Failing that, it is the
                // first weighted pair's charset, and failing that, DefaultCharset.DEFAULT.
                Charset charset2 = (Charset) ListUtils.firstOrNull(sortedWith2);
                if (charset2 == null) {
                    LayoutPair pair2 = (LayoutPair) ListUtils.firstOrNull(sortedWith);
                    charset2 = pair2 != null ? (Charset) pair2.first : null;
                    if (charset2 == null) {
                        charset2 = DefaultCharset.DEFAULT;
                    }
                }
                createClientPlugin3.set(AlignmentCompanion.requestHook, new AcceptCharsetBlock(sb3, charset2, null));
                CharsetConfig charsetConfig = new CharsetConfig(charsetPluginConfig.defaultCharset, null);
                createClientPlugin3.set(CalendarItemStyle.STYLE_0, charsetConfig);
                return unit;
            case 20:
                ClientPluginSetup createClientPlugin4 = (ClientPluginSetup) obj;
                NullChecks.checkNotNullParameter(createClientPlugin4, "$this$createClientPlugin");
                // Only the enabled flag is read from the config, and it is passed with the setup
                // itself to EncodingPlugin.
                boolean z2 = ((EncodingConfig) createClientPlugin4.context).enabled;
                createClientPlugin4.set(NavigationManager.kind25, new EncodingPlugin(z2, createClientPlugin4, null, 0));
                return unit;
            case 21:
                ClientPluginSetup createClientPlugin5 = (ClientPluginSetup) obj;
                NullChecks.checkNotNullParameter(createClientPlugin5, "$this$createClientPlugin");
                // The HeaderBlock receives the whole setup object, not a value read from its
                // context.
                createClientPlugin5.set(AlignmentCompanion.receiveHook, new HeaderBlock(createClientPlugin5, null, 4));
                return unit;
            case 22:
                ClientPluginSetup createClientPlugin6 = (ClientPluginSetup) obj;
                NullChecks.checkNotNullParameter(createClientPlugin6, "$this$createClientPlugin");
                TimeoutConfig timeoutConfig = (TimeoutConfig) createClientPlugin6.context;
                // The three timeouts stay boxed Longs, so a null value reaches ResponseHandler2 as
                // null without being unboxed here.
                Long requestTimeoutMillis = timeoutConfig.requestTimeoutMillis;
                Long connectTimeoutMillis = timeoutConfig.connectTimeoutMillis;
                Long socketTimeoutMillis = timeoutConfig.socketTimeoutMillis;
                createClientPlugin6.set(NavigationManager.kind25, new ResponseHandler2(requestTimeoutMillis, connectTimeoutMillis, socketTimeoutMillis, null));
                return unit;
            case 23:
                LayoutPair pair3 = (LayoutPair) obj;
                NullChecks.checkNotNullParameter(pair3, "it");
                // Encodes the first element, and appends "=" plus the encoded value only when the
                // second is not null. A pair of ("q", 5) gives the encoded q=5, and ("q", null)
                // gives just q.
                String encode = UrlEncoder.encode((String) pair3.first, true);
                Object component2 = pair3.second;
                return component2 != null ? encode + "=" + UrlEncoder.encode(String.valueOf(component2), true) : encode;
            case 24:
                LayoutConstraintScope constraintSetScope5 = (LayoutConstraintScope) obj;
                // Lays out contentGroup above buttonGroup. The content group's top is at the
                // parent's top with margin 0, and its bottom is chained to the button group's top
                // with margin 0.
                ConstrainedRef resolve5 = StringResolver.resolve(constraintSetScope5, "$this$ConstraintSet", "contentGroup");
                ConstrainedRef constrainedRef8 = new ConstrainedRef("buttonGroup");
                Object parent5 = RefConstraints.companion;
                Object groupId = resolve5.id;
                RefState state12 = constraintSetScope5.constrain(resolve5);
                RefConstraints constraints12 = new RefConstraints(groupId, state12);
                float f14 = 0;
                StringResolver.linkTo(constraints12.top, constraints12.parentRef.topAnchor, f14, 4);
                constraints12.addConstraint(StringResolver.chainTo(constraints12.bottom, constrainedRef8.topAnchor, f14, 4, "spread"));
                RefState state13 = constraintSetScope5.constrain(constrainedRef8);
                RefConstraints constraints13 = new RefConstraints(constrainedRef8.id, state13);
                // The button group's bottom sits 15 above the parent's bottom, a margin of 15
                // where the other layouts use 16.
                StringResolver.linkTo(constraints13.bottom, constraints13.parentRef.bottomAnchor, 15, 4);
                return unit;
            case 25:
                EnterExitHolder NavHost5 = (EnterExitHolder) obj;
                NullChecks.checkNotNullParameter(NavHost5, "$this$NavHost");
                return EnterTransitionSpec.none;
            case 26:
                EnterExitHolder NavHost6 = (EnterExitHolder) obj;
                NullChecks.checkNotNullParameter(NavHost6, "$this$NavHost");
                return ExitTransitionSpec.none;
            case 27:
                EnterExitHolder NavHost7 = (EnterExitHolder) obj;
                NullChecks.checkNotNullParameter(NavHost7, "$this$NavHost");
                return EnterTransitionSpec.none;
            case 28:
                EnterExitHolder NavHost8 = (EnterExitHolder) obj;
                NullChecks.checkNotNullParameter(NavHost8, "$this$NavHost");
                return ExitTransitionSpec.none;
            default:
                // Runs for every selector outside 0 to 28 and makes the pop-up include its target
                // destination.
                PopUpOptions popUpToBuilder = (PopUpOptions) obj;
                NullChecks.checkNotNullParameter(popUpToBuilder, "$this$popUpTo");
                popUpToBuilder.inclusive = true;
                return unit;
        }
    }
}
