/*
 * Bundles many small callbacks into one Function1 and picks the behavior by caseIndex: no-op
 * listeners, Compose constraint and semantics setup, HTTP client configuration, navigation
 * transitions, pair formatting, XML and JSON format settings, and a bottom-border draw. The HTTP
 * cases build nested configuration by creating further instances: 12 uses 13 for the engine and 14
 * for logging, and 13 hands 15 to the engine's sslManager. Cases 16 to 19 repeat that chain, and
 * any index outside 0 to 28 falls through to the drawing code.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import it.inps.mobile.app.home.activity.SplashScreenActivity;
import it.inps.mobile.app.servizi.smarttv.activity.SmartTvActivity;

import java.util.HashMap;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;

public final class MultiLambda4 implements Function1 {
    // Il tipo dell'argomento (Pair, ConstraintSetScope, String, ecc.) dipende dal caseIndex corrente.
    public final int caseIndex;

    /**
     * Always selects case 9, the focus-state listener, whatever array is passed.
     */
    public MultiLambda4(String[] strings) {
        super();
        caseIndex = 9;
    }

    /**
     * n is not range-checked, so a value outside 0 to 28 makes invoke draw a border and expect a
     * DrawScope.
     */
    public MultiLambda4(int n) {
        super();
        caseIndex = n;
    }

    @Override
    public final Object invoke(Object object) {
        // Unit is the default result, while cases 10, 11 and 20 to 24 return other values.
        Unit unit = Unit.INSTANCE;
        switch (caseIndex) {
            case 0: {
                // Cases 0 and 4 to 9 only check their argument for null and do nothing else.
                Pair pair = (Pair) object;
                Intrinsics.checkNotNullParameter(pair, "it");
                return unit;
            }
            case 1: {
                ConstraintSetScope constraintSetScope = (ConstraintSetScope) object;
                // Lays out three stacked references: boxTitolo pinned to the parent top, content
                // 16 below it and 16 above button, and button 16 above the parent bottom.
                ConstrainedRef constrainedRef = StringResolver.checkedCreateRef(constraintSetScope, "$this$ConstraintSet", "boxTitolo");
                ConstrainedRef constrainedRef2 = new ConstrainedRef("content");
                ConstrainedRef constrainedRef3 = new ConstrainedRef("button");
                Object companion = ConstraintBuilder.Companion;
                CLObject constraints = constraintSetScope.getConstraintObject(constrainedRef);
                Object id = constrainedRef.id;
                ConstraintBuilder builder = new ConstraintBuilder(id, constraints);
                HorizontalAnchor parentTop = builder.parent.top;
                StringResolver.linkTo(builder.top, parentTop, 0.0f, 6);
                Object id2 = constrainedRef2.id;
                CLObject constraints2 = constraintSetScope.getConstraintObject(constrainedRef2);
                ConstraintBuilder builder2 = new ConstraintBuilder(id2, constraints2);
                float f = 16;
                StringResolver.linkTo(builder2.top, constrainedRef.bottom, f, 4);
                // The "spread" height makes content fill the gap between boxTitolo and button less
                // both 16 margins. For example, boxTitolo ending at 100 and button starting at 500
                // leave 400 − 32 = 368 for content.
                builder2.setHeight(StringResolver.linkToWithDimension(builder2.bottom, constrainedRef3.top, f, 4, "spread"));
                CLObject constraints3 = constraintSetScope.getConstraintObject(constrainedRef3);
                Object id3 = constrainedRef3.id;
                ConstraintBuilder builder3 = new ConstraintBuilder(id3, constraints3);
                HorizontalAnchor parentBottom = builder3.parent.bottom;
                StringResolver.linkTo(builder3.bottom, parentBottom, 16, 4);
                return unit;
            }
            case 2: {
                ConstraintSetScope constraintSetScope = (ConstraintSetScope) object;
                // Builds exactly the same constraint set as case 1.
                ConstrainedRef constrainedRef = StringResolver.checkedCreateRef(constraintSetScope, "$this$ConstraintSet", "boxTitolo");
                ConstrainedRef constrainedRef4 = new ConstrainedRef("content");
                ConstrainedRef constrainedRef5 = new ConstrainedRef("button");
                Object companion = ConstraintBuilder.Companion;
                CLObject constraints = constraintSetScope.getConstraintObject(constrainedRef);
                Object id = constrainedRef.id;
                ConstraintBuilder builder = new ConstraintBuilder(id, constraints);
                HorizontalAnchor parentTop = builder.parent.top;
                StringResolver.linkTo(builder.top, parentTop, 0.0f, 6);
                Object id4 = constrainedRef4.id;
                CLObject constraints4 = constraintSetScope.getConstraintObject(constrainedRef4);
                ConstraintBuilder builder4 = new ConstraintBuilder(id4, constraints4);
                float f = 16;
                StringResolver.linkTo(builder4.top, constrainedRef.bottom, f, 4);
                builder4.setHeight(StringResolver.linkToWithDimension(builder4.bottom, constrainedRef5.top, f, 4, "spread"));
                CLObject constraints5 = constraintSetScope.getConstraintObject(constrainedRef5);
                Object id5 = constrainedRef5.id;
                ConstraintBuilder builder5 = new ConstraintBuilder(id5, constraints5);
                HorizontalAnchor parentBottom = builder5.parent.bottom;
                StringResolver.linkTo(builder5.bottom, parentBottom, 16, 4);
                return unit;
            }
            case 3: {
                SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) object;
                Intrinsics.checkNotNullParameter(receiver, "$this$semantics");
                // Only the role is set here, with no content description.
                SemanticsPropertiesKt.setRole(receiver, 0);
                return unit;
            }
            case 4: {
                String string = (String) object;
                Intrinsics.checkNotNullParameter(string, "it");
                return unit;
            }
            case 5: {
                SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) object;
                Intrinsics.checkNotNullParameter(receiver, "$this$semantics");
                return unit;
            }
            case 6: {
                Pair pair = (Pair) object;
                Intrinsics.checkNotNullParameter(pair, "it");
                return unit;
            }
            case 7: {
                Pair pair = (Pair) object;
                Intrinsics.checkNotNullParameter(pair, "it");
                return unit;
            }
            case 8: {
                String string = (String) object;
                Intrinsics.checkNotNullParameter(string, "it");
                return unit;
            }
            case 9: {
                FocusStateValue focusStateValue = (FocusStateValue) object;
                Intrinsics.checkNotNullParameter(focusStateValue, "it");
                return unit;
            }
            case 10: {
                String string = (String) object;
                Intrinsics.checkNotNullParameter(string, "it");
                // Identity mapping: the input string is returned unchanged.
                return string;
            }
            case 11: {
                String string = (String) object;
                Intrinsics.checkNotNullParameter(string, "it");
                // Ignores the input and returns AttributeKeys.DEFAULT_VALUE.
                return AttributeKeys.DEFAULT_VALUE;
            }
            case 12: {
                HttpClientConfig config = (HttpClientConfig) object;
                int n = SmartTvActivity.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(config, "$this$HttpClient");
                // Each call creates fresh instances, so the engine lambda (13) in turn gives a new
                // case 15 instance to sslManager. Logging is installed through case 14, which sets
                // the level to NONE.
                config.engine(new MultiLambda4(13));
                config.install(HttpClientPlugins.Plugin, new SelectorLambda(16));
                config.install(Logging.Companion, new MultiLambda4(14));
                return unit;
            }
            case 13: {
                AndroidEngineConfig engineConfig = (AndroidEngineConfig) object;
                int n = SmartTvActivity.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(engineConfig, "$this$engine");
                engineConfig.sslManager = new MultiLambda4(15);
                return unit;
            }
            case 14: {
                LoggingConfig loggingConfig = (LoggingConfig) object;
                int n = SmartTvActivity.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(loggingConfig, "$this$install");
                loggingConfig.level = LogLevel.NONE;
                return unit;
            }
            case 15: {
                HttpsURLConnection httpsURLConnection = (HttpsURLConnection) object;
                int n = SmartTvActivity.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(httpsURLConnection, "it");
                // Keeps the connection's current verifier and installs a SafeHostnameVerifier that
                // wraps it, so the wrapped verifier is whatever was set before this runs.
                HostnameVerifier hostnameVerifier = httpsURLConnection.getHostnameVerifier();
                // The platform getter's result is checked here, and a null verifier throws
                // NullPointerException before any wrapping.
                Intrinsics.checkNotNullExpressionValue(hostnameVerifier, "getHostnameVerifier(...)");
                httpsURLConnection.setHostnameVerifier(new SafeHostnameVerifier(hostnameVerifier));
                return unit;
            }
            case 16: {
                HttpClientConfig config = (HttpClientConfig) object;
                HashMap hashMap = SplashScreenActivity.cache;
                Intrinsics.checkNotNullParameter(config, "$this$HttpClient");
                // Mirrors case 12, with cases 17, 18 and 19 handling the engine, logging and
                // connection steps.
                config.engine(new MultiLambda4(17));
                config.install(HttpClientPlugins.Plugin, new SelectorLambda(16));
                config.install(Logging.Companion, new MultiLambda4(18));
                return unit;
            }
            case 17: {
                AndroidEngineConfig engineConfig = (AndroidEngineConfig) object;
                HashMap hashMap = SplashScreenActivity.cache;
                Intrinsics.checkNotNullParameter(engineConfig, "$this$engine");
                engineConfig.sslManager = new MultiLambda4(19);
                return unit;
            }
            case 18: {
                LoggingConfig loggingConfig = (LoggingConfig) object;
                HashMap hashMap = SplashScreenActivity.cache;
                Intrinsics.checkNotNullParameter(loggingConfig, "$this$install");
                loggingConfig.level = LogLevel.NONE;
                return unit;
            }
            case 19: {
                HttpsURLConnection httpsURLConnection = (HttpsURLConnection) object;
                HashMap hashMap = SplashScreenActivity.cache;
                Intrinsics.checkNotNullParameter(httpsURLConnection, "it");
                HostnameVerifier hostnameVerifier = httpsURLConnection.getHostnameVerifier();
                Intrinsics.checkNotNullExpressionValue(hostnameVerifier, "getHostnameVerifier(...)");
                httpsURLConnection.setHostnameVerifier(new SafeHostnameVerifier(hostnameVerifier));
                return unit;
            }
            case 20: {
                AnimatedContentTransitionScope scope = (AnimatedContentTransitionScope) object;
                Intrinsics.checkNotNullParameter(scope, "$this$NavHost");
                // Cases 20 to 23 turn off NavHost animations by returning None for both enter and
                // exit transitions.
                return EnterTransition.None;
            }
            case 21: {
                AnimatedContentTransitionScope scope = (AnimatedContentTransitionScope) object;
                Intrinsics.checkNotNullParameter(scope, "$this$NavHost");
                return ExitTransition.None;
            }
            case 22: {
                AnimatedContentTransitionScope scope = (AnimatedContentTransitionScope) object;
                Intrinsics.checkNotNullParameter(scope, "$this$NavHost");
                return EnterTransition.None;
            }
            case 23: {
                AnimatedContentTransitionScope scope = (AnimatedContentTransitionScope) object;
                Intrinsics.checkNotNullParameter(scope, "$this$NavHost");
                return ExitTransition.None;
            }
            case 24: {
                Pair pair = (Pair) object;
                Intrinsics.checkNotNullParameter(pair, "it");
                String key = (String) pair.first;
                Object value = pair.second;
                // Formats one pair: ("page", 2) gives "page=2", while ("debug", null) gives just
                // "debug". The first element must be a String or the cast throws.
                return value != null ? key + "=" + value : key;
            }
            case 25: {
                ClientPluginBuilder pluginBuilder = (ClientPluginBuilder) object;
                Intrinsics.checkNotNullParameter(pluginBuilder, "$this$createClientPlugin");
                // The user agent is read once, when the plugin is built, so later reassignment of
                // the config field does not reach the handler.
                String userAgent = ((PluginConfig) pluginBuilder.pluginConfig).userAgent;
                AddUserAgentHeader handler = new AddUserAgentHeader(userAgent, null);
                pluginBuilder.on(ActivityFinder.requestHook, handler);
                return unit;
            }
            case 26: {
                XmlWriter xmlWriter = (XmlWriter) object;
                Intrinsics.checkNotNullParameter(xmlWriter, "$this$XML");
                // The indent string and namespace repair are set on the writer before the policy
                // is built and attached.
                xmlWriter.indentString = StringUtils3.repeat(4, " ");
                xmlWriter.setAutoPolymorphic(Boolean.TRUE);
                xmlWriter.repairNamespaces = true;
                CacheEditor policyBuilder = xmlWriter.policyBuilder();
                policyBuilder.mode = XmlNamespace.DEFAULT;
                XmlNode node = (XmlNode) policyBuilder.node;
                ResultMapper resultMapper = new ResultMapper(node, policyBuilder);
                xmlWriter.setPolicy(resultMapper);
                // After the policy is attached, a non-null flag on the writer is replaced by the
                // mapper's autoPolymorphic value, so the policy's setting overrides the TRUE set
                // earlier.
                if (xmlWriter.getAutoPolymorphic() != null) {
                    xmlWriter.setAutoPolymorphic(resultMapper.autoPolymorphic);
                }
                return unit;
            }
            case 27: {
                SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) object;
                SemanticsPropertiesKt.setContentDescription(receiver, "Anteprima Immagine");
                SemanticsPropertiesKt.setRole(receiver, 5);
                return unit;
            }
            case 28: {
                ConfigBuilder configBuilder = (ConfigBuilder) object;
                Intrinsics.checkNotNullParameter(configBuilder, "$this$Json");
                // With ignoreUnknownKeys, JSON fields the target class does not declare are
                // skipped instead of failing decoding.
                configBuilder.ignoreUnknownKeys = true;
                return unit;
            }
        }
        // Reached for any caseIndex outside 0 to 28, and draws a line along the bottom edge.
        DrawScope drawScope = (DrawScope) object;
        Intrinsics.checkNotNullParameter(drawScope, "$this$drawBehind");
        float strokeWidth = drawScope.toPx(3);
        // The line is centered half a stroke above the bottom, so the whole stroke stays inside
        // the bounds. At density 2, 3 dp is 6 px, and a height of 100 puts y at 97.
        float y = Size.getHeight(drawScope.getSize()) - strokeWidth / 2;
        drawScope.drawLine(AppColors.lineColor, OffsetKt.Offset(0.0f, y), OffsetKt.Offset(Size.getWidth(drawScope.getSize()), y), strokeWidth, 3);
        return unit;
    }
}
