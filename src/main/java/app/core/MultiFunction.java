/*
 * Bundles many unrelated one-argument functions into one Function1 class: the id given at
 * construction picks the branch invoke runs, and each branch casts the argument to the type it
 * expects. Branches null-check HTTP connections, measure string lengths, build a constraint layout
 * of title, content and button, configure HTTP client plugins, pick attachment keys, convert
 * between NameValue and String for a delegating set, build a serial descriptor, unquote cookies
 * and test characters. An id outside 0 to 27 runs the same layout branch as 28.
 */
package app.core;

import android.content.Context;

import it.inps.mobile.app.servizi.sportellotelematico.model.Allegato;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class MultiFunction implements Function1 {
    /**
     * Selects the branch in invoke and stays fixed for the instance.
     */
    public final int id;

    public MultiFunction(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke(Object input) {
        int kind = this.id;
        Object arg = input;
        // An argument of the wrong type for the chosen id fails with ClassCastException at the
        // cast.
        switch (kind) {
            case 0:
                // Ids 0 and 1 only null-check the connection and return Unit without touching it.
                HttpsURLConnection httpsURLConnection = (HttpsURLConnection) arg;
                Intrinsics.checkNotNullParameter(httpsURLConnection, "it");
                return Unit.INSTANCE;
            case 1:
                HttpURLConnection httpURLConnection = (HttpURLConnection) arg;
                Intrinsics.checkNotNullParameter(httpURLConnection, "<this>");
                return Unit.INSTANCE;
            case 2:
                CharSequence charSequence = (CharSequence) arg;
                Intrinsics.checkNotNullParameter(charSequence, "it");
                // Returns the character count boxed as Integer, e.g. "abc" gives 3.
                return Integer.valueOf(charSequence.length());
            case 3:
                // Only casts; the scope is not used.
                LayoutMeasureScope layoutMeasureScope = (LayoutMeasureScope) arg;
                return Unit.INSTANCE;
            case 4:
                // Returns the argument itself after the cast.
                return (UiStateBase) arg;
            case 5:
                // Title at the top, content between title and button, button at the bottom
                ConstraintSetScope constraintSetScope = (ConstraintSetScope) arg;
                // The title ref is created through the scope under the id boxTitolo, while content
                // and button refs are constructed directly with their own ids.
                ConstrainedRef titleRef = Trace.createRefFor(constraintSetScope, "$this$ConstraintSet", "boxTitolo");
                ConstrainedRef contentRef = new ConstrainedRef("content");
                ConstrainedRef buttonRef = new ConstrainedRef("button");
                Object companion = ConstraintBuilder.Companion;
                ConstraintState titleState = constraintSetScope.constrain(titleRef);
                Object titleId = titleRef.id;
                ConstraintBuilder titleBuilder = new ConstraintBuilder(titleId, titleState);
                AnchorPoint parentTop = titleBuilder.parent.top;
                // Title top is pinned to the parent top with no margin.
                Trace.linkTo(titleBuilder.top, parentTop, 0.0f, 6);
                Object contentId = contentRef.id;
                ConstraintState contentState = constraintSetScope.constrain(contentRef);
                ConstraintBuilder contentBuilder = new ConstraintBuilder(contentId, contentState);
                float margin = 16;
                // Content top follows the title bottom with a margin of 16.
                Trace.linkTo(contentBuilder.top, titleRef.bottom, margin, 4);
                // Content bottom links to the button top with the same margin, and the result of
                // that link, with the string spread, becomes the content height, so content fills
                // the gap between title and button.
                contentBuilder.setHeight(Trace.linkToSpread(contentBuilder.bottom, buttonRef.top, margin, 4, "spread"));
                ConstraintState buttonState = constraintSetScope.constrain(buttonRef);
                Object buttonId = buttonRef.id;
                ConstraintBuilder buttonBuilder = new ConstraintBuilder(buttonId, buttonState);
                AnchorPoint parentBottom = buttonBuilder.parent.bottom;
                // Button bottom is pinned to the parent bottom with margin 16.
                Trace.linkTo(buttonBuilder.bottom, parentBottom, 16, 4);
                return Unit.INSTANCE;
            case 6:
                RouteDescriptor routeDescriptor = (RouteDescriptor) arg;
                Intrinsics.checkNotNullParameter(routeDescriptor, "it");
                // Delegates the mapping to RouteDescriptors.resolve.
                return RouteDescriptors.resolve(routeDescriptor);
            case 7:
                PluginBuilder pluginBuilder = (PluginBuilder) arg;
                Intrinsics.checkNotNullParameter(pluginBuilder, "$this$createClientPlugin");
                // Registers one handler under the logger key and another under the plugin key of
                // this builder.
                pluginBuilder.set(AttributeKeys.loggerKey, new LogHandler(3, null));
                pluginBuilder.set(ActivityFinder.pluginKey, new ContentHandler(2, null));
                return Unit.INSTANCE;
            case 8:
                Context context = (Context) arg;
                Intrinsics.checkNotNullParameter(context, "it1");
                // Wraps the given context in a new AppContextHolder.
                return new AppContextHolder(context);
            case 9:
                Allegato allegato = (Allegato) arg;
                Intrinsics.checkNotNullParameter(allegato, "allegato");
                // Ids 9 and 10 behave the same: the attachment id is used as key when present,
                // otherwise the attachment object itself, so the result is either a String or an
                // Allegato.
                String idAllegato = allegato.getIdAllegato();
                return idAllegato == null ? allegato : idAllegato;
            case 10:
                Allegato allegato2 = (Allegato) arg;
                Intrinsics.checkNotNullParameter(allegato2, "allegato");
                String idAllegato2 = allegato2.getIdAllegato();
                return idAllegato2 == null ? allegato2 : idAllegato2;
            case 11:
                Map.Entry entry = (Map.Entry) arg;
                Intrinsics.checkNotNullParameter(entry, "$this$DelegatingMutableSet");
                // Ids 11 and 13 map from NameValue to its plain name string; ids 12 and 14 map
                // strings back through SirioHelpers.toNameValue.
                return new KeyValuePair(((NameValue) entry.getKey()).name, entry.getValue());
            case 12:
                Map.Entry entry2 = (Map.Entry) arg;
                Intrinsics.checkNotNullParameter(entry2, "$this$DelegatingMutableSet");
                return new KeyValuePair(SirioHelpers.toNameValue((String) entry2.getKey()), entry2.getValue());
            case 13:
                NameValue nameValue = (NameValue) arg;
                Intrinsics.checkNotNullParameter(nameValue, "$this$DelegatingMutableSet");
                return nameValue.name;
            case 14:
                String str = (String) arg;
                Intrinsics.checkNotNullParameter(str, "$this$DelegatingMutableSet");
                return SirioHelpers.toNameValue(str);
            case 15:
                HttpMethod httpMethod = (HttpMethod) arg;
                Intrinsics.checkNotNullParameter(httpMethod, "it");
                // Length of the method's value string, e.g. a value of GET gives 3.
                return Integer.valueOf(httpMethod.value.length());
            case 16:
                NamespaceEntry namespaceEntry = (NamespaceEntry) arg;
                Intrinsics.checkNotNullParameter(namespaceEntry, "it");
                // Formats as prefix, arrow, namespace URI, e.g. "x -> urn:a".
                return namespaceEntry.getPrefix() + " -> " + namespaceEntry.getNamespaceURI();
            case 17:
                SerialDescriptorBuilder serialDescriptorBuilder = (SerialDescriptorBuilder) arg;
                Intrinsics.checkNotNullParameter(serialDescriptorBuilder, "$this$buildClassSerialDescriptor");
                // Declares the element namespaces, described by the namespaced XML serializer,
                // then content as a string.
                SerialDescriptorBuilder.element(serialDescriptorBuilder, "namespaces", (ElementDescriptor) NamespacedXmlSerializer.serializer.descriptor, 12);
                SerialDescriptorBuilder.element(serialDescriptorBuilder, "content", StringSerializer.INSTANCE, 12);
                return Unit.INSTANCE;
            case 18:
                // Same three-part layout as id 5, built against this scope.
                ConstraintSetScope constraintSetScope2 = (ConstraintSetScope) arg;
                ConstrainedRef titleRef2 = Trace.createRefFor(constraintSetScope2, "$this$ConstraintSet", "boxTitolo");
                ConstrainedRef contentRef2 = new ConstrainedRef("content");
                ConstrainedRef buttonRef2 = new ConstrainedRef("button");
                Object companion2 = ConstraintBuilder.Companion;
                ConstraintState titleState2 = constraintSetScope2.constrain(titleRef2);
                Object titleId2 = titleRef2.id;
                ConstraintBuilder titleBuilder2 = new ConstraintBuilder(titleId2, titleState2);
                AnchorPoint parentTop2 = titleBuilder2.parent.top;
                Trace.linkTo(titleBuilder2.top, parentTop2, 0.0f, 6);
                Object contentId2 = contentRef2.id;
                ConstraintState contentState2 = constraintSetScope2.constrain(contentRef2);
                ConstraintBuilder contentBuilder2 = new ConstraintBuilder(contentId2, contentState2);
                float margin2 = 16;
                Trace.linkTo(contentBuilder2.top, titleRef2.bottom, margin2, 4);
                contentBuilder2.setHeight(Trace.linkToSpread(contentBuilder2.bottom, buttonRef2.top, margin2, 4, "spread"));
                ConstraintState buttonState2 = constraintSetScope2.constrain(buttonRef2);
                Object buttonId2 = buttonRef2.id;
                ConstraintBuilder buttonBuilder2 = new ConstraintBuilder(buttonId2, buttonState2);
                AnchorPoint parentBottom2 = buttonBuilder2.parent.bottom;
                Trace.linkTo(buttonBuilder2.bottom, parentBottom2, 16, 4);
                return Unit.INSTANCE;
            case 19:
                PluginBuilder pluginBuilder2 = (PluginBuilder) arg;
                Intrinsics.checkNotNullParameter(pluginBuilder2, "$this$createClientPlugin");
                // Both handlers receive the same items list and keys set from the plugin config.
                PluginConfig pluginConfig = (PluginConfig) pluginBuilder2.config;
                ArrayList items = pluginConfig.items;
                Set keys = pluginConfig.keys;
                InterceptHandler interceptHandler = new InterceptHandler(items, keys, pluginBuilder2, null);
                // The interception handler and the response handler are installed on separate
                // phases.
                pluginBuilder2.set(UtilityRouter.interceptionPhase, interceptHandler);
                ResponseHandler responseHandler = new ResponseHandler(items, keys, pluginBuilder2, null);
                pluginBuilder2.set(CalendarItemStyle.responsePhase, responseHandler);
                return Unit.INSTANCE;
            case 20:
                ValueHolder valueHolder = (ValueHolder) arg;
                Intrinsics.checkNotNullParameter(valueHolder, "it");
                // String form of the held value.
                return valueHolder.value.toString();
            case 21:
                // Ids 21 and 24 test for a delimiter, ids 22 and 23 for a token character.
                return CharMatchers.isDelimiter((Character) arg);
            case 22:
                return CharMatchers.isTokenChar((Character) arg);
            case 23:
                return CharMatchers.isTokenChar((Character) arg);
            case 24:
                return CharMatchers.isDelimiter((Character) arg);
            case 25:
                HeaderHolder headerHolder = (HeaderHolder) arg;
                Intrinsics.checkNotNullParameter(headerHolder, "it");
                HeaderList headerList = headerHolder.headers;
                // Reads header entries 2 and 4; a missing entry or null value becomes an empty
                // string, so neither part of the event is null.
                HeaderEntry headerEntry = headerList.get(2);
                String second = "";
                String first;
                if (headerEntry == null || (first = headerEntry.value) == null) {
                    first = "";
                }
                HeaderEntry headerEntry2 = headerList.get(4);
                String secondValue;
                if (!(headerEntry2 == null || (secondValue = headerEntry2.value) == null)) {
                    second = secondValue;
                }
                return new ClickEvent2(first, second);
            case 26:
                ClickEvent2 cookie = (ClickEvent2) arg;
                Intrinsics.checkNotNullParameter(cookie, "cookie");
                String quoted = (String) cookie.value;
                // Only a value that both starts and ends with a double quote is passed to unquote
                // and rebuilt under the same name; any other cookie is returned as the same
                // object.
                if (!Http2StreamReader.startsWith(quoted, "\"", false) || !Http2StreamReader.endsWith(quoted, "\"", false)) {
                    return cookie;
                }
                return new ClickEvent2(cookie.name, SerialOneOfContext.unquote(quoted));
            case 27:
                ElementValue elementValue = (ElementValue) arg;
                // Returns the element only when it is a CoroutineDispatcher2, otherwise null.
                if (elementValue instanceof CoroutineDispatcher2) {
                    return (CoroutineDispatcher2) elementValue;
                }
                return null;
            case 28:
            default:
                // Id 28 and any unknown id build the same layout as ids 5 and 18.
                ConstraintSetScope constraintSetScope3 = (ConstraintSetScope) arg;
                ConstrainedRef titleRef3 = Trace.createRefFor(constraintSetScope3, "$this$ConstraintSet", "boxTitolo");
                ConstrainedRef contentRef3 = new ConstrainedRef("content");
                ConstrainedRef buttonRef3 = new ConstrainedRef("button");
                Object companion3 = ConstraintBuilder.Companion;
                ConstraintState titleState3 = constraintSetScope3.constrain(titleRef3);
                Object titleId3 = titleRef3.id;
                ConstraintBuilder titleBuilder3 = new ConstraintBuilder(titleId3, titleState3);
                AnchorPoint parentTop3 = titleBuilder3.parent.top;
                Trace.linkTo(titleBuilder3.top, parentTop3, 0.0f, 6);
                Object contentId3 = contentRef3.id;
                ConstraintState contentState3 = constraintSetScope3.constrain(contentRef3);
                ConstraintBuilder contentBuilder3 = new ConstraintBuilder(contentId3, contentState3);
                float margin3 = 16;
                Trace.linkTo(contentBuilder3.top, titleRef3.bottom, margin3, 4);
                contentBuilder3.setHeight(Trace.linkToSpread(contentBuilder3.bottom, buttonRef3.top, margin3, 4, "spread"));
                ConstraintState buttonState3 = constraintSetScope3.constrain(buttonRef3);
                Object buttonId3 = buttonRef3.id;
                ConstraintBuilder buttonBuilder3 = new ConstraintBuilder(buttonId3, buttonState3);
                AnchorPoint parentBottom3 = buttonBuilder3.parent.bottom;
                Trace.linkTo(buttonBuilder3.bottom, parentBottom3, 16, 4);
                return Unit.INSTANCE;
        }
    }
}
