/*
 * Adds a User-Agent header to outgoing Ktor client requests, written as a suspend lambda of four
 * arguments. invoke builds a fresh instance for each call, stores the request builder on it and
 * runs invokeSuspend at once. invokeSuspend logs the request URL at trace level and then sets the
 * header from the agent string captured at construction. It never suspends and always returns
 * Unit.
 */
package app.core;

import java.util.List;

import io.ktor.client.request.HttpRequestBuilder;
import io.ktor.client.request.UtilsKt;
import io.ktor.util.logging.KtorSimpleLoggerJvmKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function4;

public final class AddUserAgentHeader extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    public final String userAgent;
    public HttpRequestBuilder request;

    public AddUserAgentHeader(String agent, Continuation continuation) {
        // Arity 4 matches the four arguments that invoke receives.
        super(4, continuation);
        this.userAgent = agent;
    }

    @Override
    public Object invoke(Object createClientPlugin, Object httpRequestBuilder, Object ignored, Object continuation) {
        // A new instance per request keeps the request field from being shared between calls; the
        // first and third arguments are not used.
        AddUserAgentHeader addUserAgentHeader =
                new AddUserAgentHeader(this.userAgent, (Continuation) continuation);
        addUserAgentHeader.request = (HttpRequestBuilder) httpRequestBuilder;
        return addUserAgentHeader.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        HttpRequestBuilder builder = this.request;
        KtorSimpleLoggerJvmKt.KtorSimpleLogger("io.ktor.client.plugins.UserAgent").trace("Adding User-Agent header: agent for ".concat(String.valueOf(builder.getUrl())));

        List headersList = HopByHopHeaders.headers;

        UtilsKt.header(
            builder,
            "User-Agent",
            userAgent
        );
        return Unit.INSTANCE;
    }
}
