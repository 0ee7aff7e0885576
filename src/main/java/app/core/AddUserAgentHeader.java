package app.core;

import java.util.List;

import app.core.LG2;
import app.core.aM0;
import app.core.iU;
import app.core.sV;
import app.core.tw2;

public final class AddUserAgentHeader extends tw2 implements ComposableLambda2 {
    public final String userAgent;
    public aM0 request;

    public AddUserAgentHeader(String agent, iU continuation) {
        super(4, continuation);
        this.userAgent = agent;
    }

    @Override
    public Object invoke(Object createClientPlugin, Object httpRequestBuilder, Object ignored, Object continuation) {
        AddUserAgentHeader addUserAgentHeader =
                new AddUserAgentHeader(this.userAgent, (iU) continuation);
        addUserAgentHeader.request = (aM0) httpRequestBuilder;
        return addUserAgentHeader.q(LG2.a);
    }

    @Override
    public final Object q(Object result) {
        sV coroutineSingletons = sV.COROUTINE_SUSPENDED;
        AppSupportUtils.throwIfError(result);
        aM0 builder = this.request;
        UserAgentLogging.logger.d("Adding User-Agent header: agent for ".concat(String.valueOf(builder.a)));

        List headersList = HopByHopHeaders.hopByHopHeaders;

        TitleTextKt.setHeader(
            builder,
            "User-Agent",
            userAgent
        );
        return LG2.a;
    }
}
