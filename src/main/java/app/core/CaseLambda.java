/*
 * A single Function1 that does a different small job depending on caseIndex, which is fixed at
 * construction and read by the switch in invoke. The cases cover unrelated tasks: an Integer
 * passthrough, predicates on states and strings, dependency module declarations, HTTP client
 * plugin settings, serial descriptor building, a styled TextView factory, three constraint layouts
 * and text extraction from parser events. Case 4 builds another CaseLambda with index 5 to
 * configure its JSON format, so those two cases work together. Many cases only check their
 * argument for null and return Unit. Any index outside 0 to 28 runs the default branch.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.Unit;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.widget.TextView;

import it.inps.mobile.app.model.Servizio;
import it.inps.mobile.app.servizi.activity.R;

import java.util.List;

public final class CaseLambda implements Function1 {
    /**
     * Selects the branch in invoke. Values 0 to 28 have their own cases, and any other value,
     * negatives included, runs the default branch.
     */
    public final int caseIndex;

    public CaseLambda(int i) {
        this.caseIndex = i;
    }

    @Override
    public final Object invoke(Object obj) {

        switch (caseIndex) {
            // Case 0 returns the same Integer it was given. The unboxing call makes a null
            // argument throw NullPointerException instead of passing null through.
            case 0: {
                Integer value = (Integer)obj;
                value.intValue();
                return value;
            }
            // Case 1 is a predicate that returns true for every state except HalfExpanded. The
            // null check runs first, so null throws rather than counting as true.
            case 1: {
                AnyState it = (AnyState)obj;
                Intrinsics.checkNotNullParameter(it, "it");
                return it != AnyState.HalfExpanded;
            }
            // Case 2 declares four singletons, each under the root qualifier: CacheEntry3,
            // LocalCache, ServiceAccess and UserCache, in that order. Each pairs a class reference
            // from the reflection factory with a DispatchLambda3 factory tagged 15 to 18, and the
            // tags follow the same order as the classes.
            case 2: {
                DiModule $this$module = (DiModule)obj;
                Intrinsics.checkNotNullParameter($this$module, "$this$module");

                DispatchLambda3 cacheInteractionsFactory = new DispatchLambda3(15);
                DefinitionKind singleType = DefinitionKind.Singleton;
                ScopeQualifier primaryQualifier = ScopeRegistry.rootQualifier;
                ClassReferenceFactory classReference = ReflectionJvmClassHolder.factory;
                CacheEntryScheme cacheInteractionsClass = classReference.classOf(CacheEntry3.class);
                Definition cacheInteractionsDef = new Definition(primaryQualifier, cacheInteractionsClass, cacheInteractionsFactory, singleType);
                $this$module.declare(new SingletonFactory(cacheInteractionsDef));
                DispatchLambda3 localCachingFactory = new DispatchLambda3(16);
                CacheEntryScheme localCachingClass = classReference.classOf(LocalCache.class);
                Definition localCachingDef = new Definition(primaryQualifier, localCachingClass, localCachingFactory, singleType);
                $this$module.declare(new SingletonFactory(localCachingDef));
                DispatchLambda3 serviceAccessFactory = new DispatchLambda3(17);
                CacheEntryScheme serviceAccessClass = classReference.classOf(ServiceAccess.class);
                Definition serviceAccessDef = new Definition(primaryQualifier, serviceAccessClass, serviceAccessFactory, singleType);
                $this$module.declare(new SingletonFactory(serviceAccessDef));
                DispatchLambda3 userCachingFactory = new DispatchLambda3(18);
                CacheEntryScheme userCachingClass = classReference.classOf(UserCache.class);
                Definition userCachingDef = new Definition(primaryQualifier, userCachingClass, userCachingFactory, singleType);
                $this$module.declare(new SingletonFactory(userCachingDef));
                Unit instance = Unit.INSTANCE;
                return instance;
            }
            // Cases 3 and 8 behave identically: after the null check they set the encoding
            // config's enabled flag to false and change nothing else.
            case 3: {
                EncodingConfig $this$install = (EncodingConfig)obj;
                Intrinsics.checkNotNullParameter($this$install, "$this$install");
                $this$install.enabled = false;
                Unit instance = Unit.INSTANCE;
                return instance;
            }
            case 4: {
                NegotiationConfig $this$install = (NegotiationConfig)obj;
                Intrinsics.checkNotNullParameter($this$install, "$this$install");
                // The JSON format is configured by running case 5 of this class on the format's
                // builder, so changing case 5 also changes this converter.
                JsonFormat converter = JsonFactory.create(new CaseLambda(5));
                int i = JsonSupport.flags;
                // flags is read into a local that is never used afterwards.
                ContentType contentType = ContentTypes.applicationJson;
                Intrinsics.checkNotNullParameter(contentType, "contentType");
                JsonConverter customConfig = new JsonConverter(converter);
                // When the content type matches itself, the shared default matcher from
                // AttributeKeys is used. Otherwise a HomeBinding with tag 19 wrapping the content
                // type is used as the charset check.
                ContentTypeMatcher checkCharset = contentType.match(contentType) ? AttributeKeys.defaultMatcher : new HomeBinding(19, contentType);
                ConverterRegistration plugin = new ConverterRegistration(customConfig, contentType, checkCharset);
                // The registration is appended to the list, so running this case twice on one
                // config leaves two registrations.
                $this$install.registrations.add(plugin);
                Unit instance = Unit.INSTANCE;
                return instance;
            }
            // Case 5 configures the JSON builder: loading, clickable and focusable become true and
            // visible becomes false.
            case 5: {
                ConfigBuilder $this$Json = (ConfigBuilder)obj;
                Intrinsics.checkNotNullParameter($this$Json, "$this$Json");
                $this$Json.loading = true;
                $this$Json.clickable = true;
                $this$Json.visible = false;
                $this$Json.focusable = true;
                Unit instance = Unit.INSTANCE;
                return instance;
            }
            case 6: {
                ConfigScope $this$engine = (ConfigScope)obj;
                Intrinsics.checkNotNullParameter($this$engine, "$this$engine");
                // Case 6 sets both the socket timeout and the connect timeout to 60000.
                $this$engine.socketTimeout = 60000;
                $this$engine.connectTimeout = 60000;
                Unit instance = Unit.INSTANCE;
                return instance;
            }
            case 7: {
                HttpInstallConfig $this$install = (HttpInstallConfig)obj;
                Intrinsics.checkNotNullParameter($this$install, "$this$install");
                // Case 7 installs an AppUtils3 logger with tag 17 and sets the level to NONE.
                $this$install.logger = new AppUtils3(17);
                $this$install.level = LogLevel.NONE;
                Unit instance = Unit.INSTANCE;
                return instance;
            }
            case 8: {
                EncodingConfig $this$install = (EncodingConfig)obj;
                Intrinsics.checkNotNullParameter($this$install, "$this$install");
                $this$install.enabled = false;
                Unit instance = Unit.INSTANCE;
                return instance;
            }
            // Case 9 is true only for non-empty strings: "" gives false, while "a" and even " "
            // give true.
            case 9: {
                String it = (String)obj;
                Intrinsics.checkNotNullParameter(it, "it");
                return it.length() > 0;
            }
            // Case 10 describes two elements: "text" as a string, then "element" as a list-kind
            // descriptor with no type parameters, built from a fresh builder.
            case 10: {
                SerialDescriptorBuilder $this$buildSerialDescriptor = (SerialDescriptorBuilder)obj;
                Intrinsics.checkNotNullParameter($this$buildSerialDescriptor, "$this$buildSerialDescriptor");
                SerialDescriptorBuilder.element($this$buildSerialDescriptor, "text", StringSerializer.b, 12);
                ListKind collectionKind = ListKind.INSTANCE;
                SerialDescriptor[] typeParams = new SerialDescriptor[0];
                if (StringsKt.isBlank("element")) {
                    throw new IllegalArgumentException("Blank serial names are prohibited");
                } else if (collectionKind.equals(ClassKind.INSTANCE)) {
                    throw new IllegalArgumentException("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead");
                } else {
                    SerialDescriptorBuilder builder = new SerialDescriptorBuilder("element");
                    // size is read from the builder created on the line above, before any elements
                    // have been added to it.
                    int size = builder.elementNames.size();
                    List typeParameters = CollectionUtils.toList(typeParams);
                    BuiltSerialDescriptor collectionDescriptor = new BuiltSerialDescriptor("element", collectionKind, size, typeParameters, builder);
                    SerialDescriptorBuilder.element($this$buildSerialDescriptor, "element", collectionDescriptor, 12);
                    Unit instance = Unit.INSTANCE;
                    return instance;
                }
            }
            // Case 11 describes a "type" string element followed by a "value" element that uses
            // XmlSerializers.descriptor.
            case 11: {
                SerialDescriptorBuilder $this$buildSerialDescriptor = (SerialDescriptorBuilder)obj;
                Intrinsics.checkNotNullParameter($this$buildSerialDescriptor, "$this$buildSerialDescriptor");
                SerialDescriptorBuilder.element($this$buildSerialDescriptor, "type", StringSerializer.b, 12);
                SerialDescriptorBuilder.element($this$buildSerialDescriptor, "value", XmlSerializers.descriptor, 12);
                Unit instance = Unit.INSTANCE;
                return instance;
            }
            // Cases 12 to 17 and case 27 only reject a null string and return Unit. Cases 19, 20
            // and 24 do the same with a LayoutPair. Case 26 unboxes a Boolean, so null throws, and
            // ignores the value.
            case 12: {
                String it = (String)obj;
                Intrinsics.checkNotNullParameter(it, "it");
                Unit instance = Unit.INSTANCE;
                return instance;
            }
            case 13: {
                String it = (String)obj;
                Intrinsics.checkNotNullParameter(it, "it");
                Unit instance = Unit.INSTANCE;
                return instance;
            }
            case 14: {
                String it = (String)obj;
                Intrinsics.checkNotNullParameter(it, "it");
                Unit instance = Unit.INSTANCE;
                return instance;
            }
            case 15: {
                String it = (String)obj;
                Intrinsics.checkNotNullParameter(it, "it");
                Unit instance = Unit.INSTANCE;
                return instance;
            }
            case 16: {
                String it = (String)obj;
                Intrinsics.checkNotNullParameter(it, "it");
                Unit instance = Unit.INSTANCE;
                return instance;
            }
            case 17: {
                String it = (String)obj;
                Intrinsics.checkNotNullParameter(it, "it");
                Unit instance = Unit.INSTANCE;
                return instance;
            }
            // Case 18 creates a new TextView for the given context. It sets the Titillium Web
            // font, at most two lines, an ellipsis at the end for longer text, a fixed text colour
            // and a size of 14, which setTextSize(float) reads as scaled pixels.
            case 18: {
                Context context = (Context)obj;
                Intrinsics.checkNotNullParameter(context, "context");
                Typeface tfTitilliumWeb = FontLoader.getFont(context, R.font.titillium_web);
                TextView textView = new TextView(context);
                textView.setTypeface(tfTitilliumWeb);
                textView.setMaxLines(2);
                textView.setTextColor(Color.parseColor("#ff454d56"));
                textView.setTextSize(14.0F);
                textView.setEllipsize(TextUtils.TruncateAt.END);
                return textView;
            }
            case 19: {
                LayoutPair it = (LayoutPair)obj;
                Intrinsics.checkNotNullParameter(it, "it");
                Unit instance = Unit.INSTANCE;
                return instance;
            }
            case 20: {
                LayoutPair it = (LayoutPair)obj;
                Intrinsics.checkNotNullParameter(it, "it");
                Unit instance = Unit.INSTANCE;
                return instance;
            }
            // Cases 21 and 22 build the same layout. boxTitolo sits at the parent's top with no
            // margin. content starts 16 below boxTitolo's bottom and ends 16 above button's top
            // with "spread" as its dimension. button's bottom sits 16 above the parent's bottom.
            case 21: {
                ConstraintSetScope $this$ConstraintSet = (ConstraintSetScope)obj;
                // checkedRef receives the scope together with the "$this$ConstraintSet" name and
                // returns the boxTitolo reference. The content and button references are created
                // directly.
                ConstrainedRef tag = StringResolver.checkedRef($this$ConstraintSet, "$this$ConstraintSet", "boxTitolo");
                ConstrainedRef tag2 = new ConstrainedRef("content");
                ConstrainedRef tag3 = new ConstrainedRef("button");
                Object companion = ConstraintBuilder.companion;
                ConstrainScope constrainScope = $this$ConstraintSet.stateFor(tag);
                Object tag4 = tag.id;
                ConstraintBuilder builder = new ConstraintBuilder(tag4, constrainScope);
                HorizontalAnchor parentAnchor = builder.parent.top;
                StringResolver.linkTo(builder.top, parentAnchor, 0.0F, 6);
                Object tag5 = tag2.id;
                ConstrainScope constrainScope2 = $this$ConstraintSet.stateFor(tag2);
                ConstraintBuilder builder2 = new ConstraintBuilder(tag5, constrainScope2);
                StringResolver.linkTo(builder2.top, tag.bottom, 16, 4);
                // content's bottom link to button's top is made through linkWithDimension, and its
                // result becomes content's dimension, so content's height depends on both
                // neighbours.
                builder2.setDimension(StringResolver.linkWithDimension(builder2.bottom, tag3.top, 16, 4, "spread"));
                ConstrainScope constrainScope3 = $this$ConstraintSet.stateFor(tag3);
                Object tag6 = tag3.id;
                ConstraintBuilder builder3 = new ConstraintBuilder(tag6, constrainScope3);
                HorizontalAnchor nextAnchor = builder3.parent.bottom;
                StringResolver.linkTo(builder3.bottom, nextAnchor, 16, 4);
                Unit instance = Unit.INSTANCE;
                return instance;
            }
            case 22: {
                ConstraintSetScope $this$ConstraintSet = (ConstraintSetScope)obj;
                ConstrainedRef tag7 = StringResolver.checkedRef($this$ConstraintSet, "$this$ConstraintSet", "boxTitolo");
                ConstrainedRef tag8 = new ConstrainedRef("content");
                ConstrainedRef tag9 = new ConstrainedRef("button");
                Object companion = ConstraintBuilder.companion;
                ConstrainScope constrainScope4 = $this$ConstraintSet.stateFor(tag7);
                Object tag10 = tag7.id;
                ConstraintBuilder builder4 = new ConstraintBuilder(tag10, constrainScope4);
                HorizontalAnchor parentAnchor2 = builder4.parent.top;
                StringResolver.linkTo(builder4.top, parentAnchor2, 0.0F, 6);
                Object tag11 = tag8.id;
                ConstrainScope constrainScope5 = $this$ConstraintSet.stateFor(tag8);
                ConstraintBuilder builder5 = new ConstraintBuilder(tag11, constrainScope5);
                StringResolver.linkTo(builder5.top, tag7.bottom, 16, 4);
                builder5.setDimension(StringResolver.linkWithDimension(builder5.bottom, tag9.top, 16, 4, "spread"));
                ConstrainScope constrainScope6 = $this$ConstraintSet.stateFor(tag9);
                Object tag12 = tag9.id;
                ConstraintBuilder builder6 = new ConstraintBuilder(tag12, constrainScope6);
                HorizontalAnchor nextAnchor2 = builder6.parent.bottom;
                StringResolver.linkTo(builder6.bottom, nextAnchor2, 16, 4);
                Unit instance = Unit.INSTANCE;
                return instance;
            }
            // Case 23 leaves out the title box. content's constraints come from a ConstrainLambda
            // (tag 0) that captures the button reference, and button's bottom is placed 16 above
            // the parent's bottom.
            case 23: {
                ConstraintSetScope $this$ConstraintSet = (ConstraintSetScope)obj;
                ConstrainedRef tag13 = StringResolver.checkedRef($this$ConstraintSet, "$this$ConstraintSet", "content");
                ConstrainedRef tag14 = new ConstrainedRef("button");
                $this$ConstraintSet.constrain(tag13, new ConstrainLambda(tag14, 0));
                Object companion = ConstraintBuilder.companion;
                ConstrainScope constrainScope7 = $this$ConstraintSet.stateFor(tag14);
                Object tag15 = tag14.id;
                ConstraintBuilder builder7 = new ConstraintBuilder(tag15, constrainScope7);
                HorizontalAnchor nextAnchor3 = builder7.parent.bottom;
                StringResolver.linkTo(builder7.bottom, nextAnchor3, 16, 4);
                Unit instance = Unit.INSTANCE;
                return instance;
            }
            case 24: {
                LayoutPair it = (LayoutPair)obj;
                Intrinsics.checkNotNullParameter(it, "it");
                Unit instance = Unit.INSTANCE;
                return instance;
            }
            // Case 25 maps a Servizio to the value of getCodice.
            case 25: {
                Servizio servizio = (Servizio)obj;
                Intrinsics.checkNotNullParameter(servizio, "servizio");
                return servizio.getCodice();
            }
            case 26: {
                boolean flag = ((Boolean)obj).booleanValue();
                Unit instance = Unit.INSTANCE;
                return instance;
            }
            case 27: {
                String it = (String)obj;
                Intrinsics.checkNotNullParameter(it, "it");
                Unit instance = Unit.INSTANCE;
                return instance;
            }
            // Case 28 and the default branch give the same result. Events whose type has ordinal 3
            // are wrapped as a comment, and every other type returns its text unchanged. Example:
            // text "x" with ordinal 3 gives "<!--x-->", and with ordinal 2 gives "x".
            case 28: {
                IgnorableWhitespaceEvent ev0 = (IgnorableWhitespaceEvent)obj;
                Intrinsics.checkNotNullParameter(ev0, "ev");
                switch (ev0.eventType.ordinal()) {
                    case 3:
                        return ErrorMessageBuilder.concat("<!--", ev0.text, "-->");
                }
                return ev0.text;
            }
            default: {
                IgnorableWhitespaceEvent ev = (IgnorableWhitespaceEvent)obj;
                Intrinsics.checkNotNullParameter(ev, "ev");
                String text = ev.text;
                switch (ev.eventType.ordinal()) {
                    case 3:
                        return ErrorMessageBuilder.concat("<!--", text, "-->");
                }
                return text;
            }
        }

    }
}
