/*
 * Single Function1 class whose invoke behaves as one of many small callbacks, chosen by kind.
 * Several kinds fill a ConstraintSetScope with a layout built from the refs "boxTitolo", "content"
 * and "button". Others are no-op click handlers, NavHost transition providers, serializer lookups,
 * descriptor building, map-entry conversion or simple value checks. The argument is cast to the
 * type the chosen kind expects, so passing the wrong type fails at the cast.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import it.inps.mobile.app.servizi.sportellotelematico.model.Allegato;

import java.util.Map;

import javax.xml.namespace.QName;

public final class RouteLambda implements Function1 {
    /**
     * Chooses the behaviour of invoke; any value outside 0 to 28 uses the default layout branch.
     */
    public final int kind;

    public RouteLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        // Every branch either returns Unit.INSTANCE after its side effects or returns a computed
        // value, so callers must know which kind they built to know the result type.
        switch (this.kind) {
            case 0: {
                // Layout with only content and button: content is set up by a ConstrainLambda tied
                // to the button ref, and the button's bottom is linked to the parent's bottom.
                ConstraintSetScope scope = (ConstraintSetScope) obj;
                ConstrainedRef contentRef = StringResolver.createRef(scope, "$this$ConstraintSet", "content");
                ConstrainedRef buttonRef = new ConstrainedRef("button");
                // The content constraints come from ConstrainLambda with argument 1 and depend on
                // buttonRef, which is why buttonRef is created first.
                scope.constrain(contentRef, new ConstrainLambda(buttonRef, 1));
                Object companion = ConstraintBuilder.Companion;
                ConstraintBuilder buttonBuilder = new ConstraintBuilder(buttonRef.id, scope.referenceFor(buttonRef));
                StringResolver.linkTo(buttonBuilder.bottom, buttonBuilder.parent.bottom, 16, 4);
                return Unit.INSTANCE;
            }
            case 1:
                // No-op click handler: it only rejects a null event and returns Unit.
                Intrinsics.checkNotNullParameter((ClickEvent2) obj, "it");
                return Unit.INSTANCE;
            case 2: {
                // Vertical chain of title, content and button: title top to parent top, content
                // top to title bottom, content bottom to button top with a "spread" height, and
                // the button linked both above and below.
                ConstraintSetScope scope = (ConstraintSetScope) obj;
                ConstrainedRef titleRef = StringResolver.createRef(scope, "$this$ConstraintSet", "boxTitolo");
                ConstrainedRef contentRef = new ConstrainedRef("content");
                ConstrainedRef buttonRef = new ConstrainedRef("button");
                Object companion = ConstraintBuilder.Companion;
                ConstraintBuilder titleBuilder = new ConstraintBuilder(titleRef.id, scope.referenceFor(titleRef));
                StringResolver.linkTo(titleBuilder.top, titleBuilder.parent.top, 0.0f, 6);
                ConstraintBuilder contentBuilder = new ConstraintBuilder(contentRef.id, scope.referenceFor(contentRef));
                // New refs such as contentRef and buttonRef can be linked before their own
                // builders exist because links use the ref's edges, not its builder.
                StringResolver.linkTo(contentBuilder.top, titleRef.bottom, 16, 4);
                // Content height is the "spread" dimension between content bottom and button top,
                // so content takes the space left between title and button.
                contentBuilder.setHeight(StringResolver.linkToDimension(contentBuilder.bottom, buttonRef.top, 16, 4, "spread"));
                ConstraintBuilder buttonBuilder = new ConstraintBuilder(buttonRef.id, scope.referenceFor(buttonRef));
                // Only this kind also links the button top to the content bottom; kinds 10, 21 and
                // the default leave the button linked only to the parent's bottom.
                StringResolver.linkTo(buttonBuilder.top, contentRef.bottom, 16, 4);
                StringResolver.linkTo(buttonBuilder.bottom, buttonBuilder.parent.bottom, 16, 4);
                return Unit.INSTANCE;
            }
            case 3: {
                // Turns a map entry whose key is a QName into a KeyValuePair of the entry's value
                // and the key's local part; a non-QName key fails at the cast.
                Map.Entry it = (Map.Entry) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                String localPart = ((QName) it.getKey()).getLocalPart();
                Intrinsics.checkNotNullExpressionValue(localPart, "getLocalPart(...)");
                Object value = it.getValue();
                return new KeyValuePair(value, localPart);
            }
            case 4: {
                // Adds three elements, "namespace", "localPart" and "prefix", all using
                // TextSerializer.descriptor, to the class descriptor being built.
                SerialDescriptorBuilder builder = (SerialDescriptorBuilder) obj;
                Intrinsics.checkNotNullParameter(builder, "$this$buildClassSerialDescriptor");
                XmlNamespace xmlNamespace = TextSerializer.descriptor;
                SerialDescriptorBuilder.addElement(builder, "namespace", xmlNamespace, 4);
                SerialDescriptorBuilder.addElement(builder, "localPart", xmlNamespace, 12);
                SerialDescriptorBuilder.addElement(builder, "prefix", xmlNamespace, 4);
                return Unit.INSTANCE;
            }
            case 5:
                // Returns the result of ColorStateHelpersKt.prefixed for the given Integer and the
                // prefix "ns".
                return ColorStateHelpersKt.prefixed((Integer) obj, "ns");
            case 6: {
                // Only casts the argument and returns Unit, so anything but null or an
                // AnimationCallback fails here.
                AnimationCallback callback = (AnimationCallback) obj;
                return Unit.INSTANCE;
            }
            case 7: {
                // Client plugin setup: takes the handler from the builder's PrefetchPluginConfig
                // and registers a PrefetchScopeJob that uses it for KindedHelper.kind1.
                PluginBuilder builder = (PluginBuilder) obj;
                Intrinsics.checkNotNullParameter(builder, "$this$createClientPlugin");
                PluginHandler handler = ((PrefetchPluginConfig) builder.pluginConfig).handler;
                // The handler is cast to SuspendFunction2, so a handler of another type fails here
                // during plugin setup.
                SuspendFunction2 suspendFunction2 = (SuspendFunction2) handler;
                builder.on(KindedHelper.kind1, new PrefetchScopeJob(builder, suspendFunction2, null));
                return Unit.INSTANCE;
            }
            case 8:
                // Same no-op click handler as kind 1.
                Intrinsics.checkNotNullParameter((ClickEvent2) obj, "it");
                return Unit.INSTANCE;
            case 9:
                Intrinsics.checkNotNullParameter((ClickEvent2) obj, "it");
                return Unit.INSTANCE;
            case 10: {
                // Same chain as kind 2 except that the button is linked only to the parent's
                // bottom, not to the content's bottom.
                ConstraintSetScope scope = (ConstraintSetScope) obj;
                ConstrainedRef titleRef = StringResolver.createRef(scope, "$this$ConstraintSet", "boxTitolo");
                ConstrainedRef contentRef = new ConstrainedRef("content");
                ConstrainedRef buttonRef = new ConstrainedRef("button");
                Object companion = ConstraintBuilder.Companion;
                ConstraintBuilder titleBuilder = new ConstraintBuilder(titleRef.id, scope.referenceFor(titleRef));
                StringResolver.linkTo(titleBuilder.top, titleBuilder.parent.top, 0.0f, 6);
                ConstraintBuilder contentBuilder = new ConstraintBuilder(contentRef.id, scope.referenceFor(contentRef));
                StringResolver.linkTo(contentBuilder.top, titleRef.bottom, 16, 4);
                contentBuilder.setHeight(StringResolver.linkToDimension(contentBuilder.bottom, buttonRef.top, 16, 4, "spread"));
                ConstraintBuilder buttonBuilder = new ConstraintBuilder(buttonRef.id, scope.referenceFor(buttonRef));
                StringResolver.linkTo(buttonBuilder.bottom, buttonBuilder.parent.bottom, 16, 4);
                return Unit.INSTANCE;
            }
            case 11: {
                // Layout without a title: content top links straight to the parent top, content
                // height spreads down to the button top, and the button is linked to the parent
                // bottom.
                ConstraintSetScope scope = (ConstraintSetScope) obj;
                ConstrainedRef contentRef = StringResolver.createRef(scope, "$this$ConstraintSet", "content");
                ConstrainedRef buttonRef = new ConstrainedRef("button");
                Object companion = ConstraintBuilder.Companion;
                ConstraintBuilder contentBuilder = new ConstraintBuilder(contentRef.id, scope.referenceFor(contentRef));
                StringResolver.linkTo(contentBuilder.top, contentBuilder.parent.top, 16, 4);
                contentBuilder.setHeight(StringResolver.linkToDimension(contentBuilder.bottom, buttonRef.top, 16, 4, "spread"));
                ConstraintBuilder buttonBuilder = new ConstraintBuilder(buttonRef.id, scope.referenceFor(buttonRef));
                StringResolver.linkTo(buttonBuilder.bottom, buttonBuilder.parent.bottom, 16, 4);
                return Unit.INSTANCE;
            }
            case 12: {
                // Layout without a button: below the title, content height spreads down to the
                // parent's bottom.
                ConstraintSetScope scope = (ConstraintSetScope) obj;
                ConstrainedRef titleRef = StringResolver.createRef(scope, "$this$ConstraintSet", "boxTitolo");
                ConstrainedRef contentRef = new ConstrainedRef("content");
                Object companion = ConstraintBuilder.Companion;
                ConstraintBuilder titleBuilder = new ConstraintBuilder(titleRef.id, scope.referenceFor(titleRef));
                StringResolver.linkTo(titleBuilder.top, titleBuilder.parent.top, 0.0f, 6);
                ConstraintBuilder contentBuilder = new ConstraintBuilder(contentRef.id, scope.referenceFor(contentRef));
                StringResolver.linkTo(contentBuilder.top, titleRef.bottom, 16, 4);
                contentBuilder.setHeight(StringResolver.linkToDimension(contentBuilder.bottom, contentBuilder.parent.bottom, 16, 4, "spread"));
                return Unit.INSTANCE;
            }
            case 13:
                // Kinds 13 and 15 give the default enter transition for a NavHost; 14 and 16 give
                // the default exit transition.
                Intrinsics.checkNotNullParameter((EnterExitHolder) obj, "$this$NavHost");
                return EnterTransitionSpec.DEFAULT;
            case 14:
                Intrinsics.checkNotNullParameter((EnterExitHolder) obj, "$this$NavHost");
                return ExitTransitionSpec.DEFAULT;
            case 15:
                Intrinsics.checkNotNullParameter((EnterExitHolder) obj, "$this$NavHost");
                return EnterTransitionSpec.DEFAULT;
            case 16:
                Intrinsics.checkNotNullParameter((EnterExitHolder) obj, "$this$NavHost");
                return ExitTransitionSpec.DEFAULT;
            case 17: {
                // Key for an attachment: its id when getIdAllegato is non-null, otherwise the
                // attachment object itself, so the key may be a String or the object.
                Allegato allegato = (Allegato) obj;
                Object allegatoObject = allegato;
                Intrinsics.checkNotNullParameter(allegatoObject, "allegato");
                String idAllegato = allegato.getIdAllegato();
                return idAllegato != null ? idAllegato : allegatoObject;
            }
            case 18: {
                // Identical to kind 17.
                Allegato allegato = (Allegato) obj;
                Object allegatoObject = allegato;
                Intrinsics.checkNotNullParameter(allegatoObject, "allegato");
                String idAllegato = allegato.getIdAllegato();
                return idAllegato != null ? idAllegato : allegatoObject;
            }
            case 19:
                // Kinds 19, 20, 27 and 28 are the same no-op click handler as kind 1.
                Intrinsics.checkNotNullParameter((ClickEvent2) obj, "it");
                return Unit.INSTANCE;
            case 20:
                Intrinsics.checkNotNullParameter((ClickEvent2) obj, "it");
                return Unit.INSTANCE;
            case 21: {
                // Same layout as kind 10 and the default branch.
                ConstraintSetScope scope = (ConstraintSetScope) obj;
                ConstrainedRef titleRef = StringResolver.createRef(scope, "$this$ConstraintSet", "boxTitolo");
                ConstrainedRef contentRef = new ConstrainedRef("content");
                ConstrainedRef buttonRef = new ConstrainedRef("button");
                Object companion = ConstraintBuilder.Companion;
                ConstraintBuilder titleBuilder = new ConstraintBuilder(titleRef.id, scope.referenceFor(titleRef));
                StringResolver.linkTo(titleBuilder.top, titleBuilder.parent.top, 0.0f, 6);
                ConstraintBuilder contentBuilder = new ConstraintBuilder(contentRef.id, scope.referenceFor(contentRef));
                StringResolver.linkTo(contentBuilder.top, titleRef.bottom, 16, 4);
                contentBuilder.setHeight(StringResolver.linkToDimension(contentBuilder.bottom, buttonRef.top, 16, 4, "spread"));
                ConstraintBuilder buttonBuilder = new ConstraintBuilder(buttonRef.id, scope.referenceFor(buttonRef));
                StringResolver.linkTo(buttonBuilder.bottom, buttonBuilder.parent.bottom, 16, 4);
                return Unit.INSTANCE;
            }
            case 22: {
                // Returns a fresh iterator over the given ItemSequence.
                ItemSequence sequence = (ItemSequence) obj;
                Intrinsics.checkNotNullParameter(sequence, "it");
                return sequence.iterator();
            }
            case 23:
                // Identity function: returns its argument unchanged, null included.
                return obj;
            case 24:
                // Null test: true only when the argument is null.
                return Boolean.valueOf(obj == null);
            case 25: {
                // Looks up a serializer for the descriptor; if none is found and the descriptor is
                // an interface type, an InterfaceSerializer is made instead. The result may still
                // be null.
                RouteDescriptor descriptor = (RouteDescriptor) obj;
                Intrinsics.checkNotNullParameter(descriptor, "it");
                ElementSerializer serializer = SignatureUtilsKt.findSerializerOrNull(descriptor);
                if (serializer == null && AppSupportUtils.isInterfaceType(descriptor)) {
                    serializer = new InterfaceSerializer(descriptor);
                }
                return serializer;
            }
            case 26: {
                RouteDescriptor descriptor = (RouteDescriptor) obj;
                Intrinsics.checkNotNullParameter(descriptor, "it");
                // Same lookup as kind 25, but any serializer found is wrapped with
                // DateFormatter.nullable; null is returned when none is found.
                ElementSerializer elementSerializer = SignatureUtilsKt.findSerializerOrNull(descriptor);
                ElementSerializer nullableSerializer = null;
                if (elementSerializer == null && AppSupportUtils.isInterfaceType(descriptor)) {
                    elementSerializer = new InterfaceSerializer(descriptor);
                }
                if (elementSerializer != null) {
                    nullableSerializer = DateFormatter.nullable(elementSerializer);
                }
                return nullableSerializer;
            }
            case 27:
                Intrinsics.checkNotNullParameter((ClickEvent2) obj, "it");
                return Unit.INSTANCE;
            case 28:
                Intrinsics.checkNotNullParameter((ClickEvent2) obj, "it");
                return Unit.INSTANCE;
            default: {
                // Fallback for every kind not listed above; it builds the same title, content and
                // button layout as kind 21.
                ConstraintSetScope scope = (ConstraintSetScope) obj;
                ConstrainedRef titleRef = StringResolver.createRef(scope, "$this$ConstraintSet", "boxTitolo");
                ConstrainedRef contentRef = new ConstrainedRef("content");
                ConstrainedRef buttonRef = new ConstrainedRef("button");
                Object companion = ConstraintBuilder.Companion;
                ConstraintBuilder titleBuilder = new ConstraintBuilder(titleRef.id, scope.referenceFor(titleRef));
                StringResolver.linkTo(titleBuilder.top, titleBuilder.parent.top, 0.0f, 6);
                ConstraintBuilder contentBuilder = new ConstraintBuilder(contentRef.id, scope.referenceFor(contentRef));
                StringResolver.linkTo(contentBuilder.top, titleRef.bottom, 16, 4);
                contentBuilder.setHeight(StringResolver.linkToDimension(contentBuilder.bottom, buttonRef.top, 16, 4, "spread"));
                ConstraintBuilder buttonBuilder = new ConstraintBuilder(buttonRef.id, scope.referenceFor(buttonRef));
                StringResolver.linkTo(buttonBuilder.bottom, buttonBuilder.parent.bottom, 16, 4);
                return Unit.INSTANCE;
            }
        }
    }
}
