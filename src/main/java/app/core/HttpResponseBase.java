/*
 * Abstract Ktor response that is both an HttpMessage and a CoroutineScope; subclasses supply the
 * call, body channel, request and response times, status and protocol version, and toString joins
 * the call's request URL with the status.
 */
package app.core;

import io.ktor.client.call.HttpClientCall;
import io.ktor.http.HttpMessage;
import io.ktor.http.HttpProtocolVersion;
import io.ktor.http.HttpStatusCode;
import io.ktor.util.date.GMTDate;
import io.ktor.utils.io.ByteReadChannel;
import kotlinx.coroutines.CoroutineScope;

public abstract class HttpResponseBase implements HttpMessage, CoroutineScope {
    @Override
    public final String toString() {
        return "HttpResponse[" + getRequest().getRequest().getUrl() + ", " + getStatus() + "]";
    }

    public abstract HttpClientCall getRequest();

    public abstract ByteReadChannel getBody();

    public abstract GMTDate getRequestTime();

    public abstract GMTDate getResponseTime();

    public abstract HttpStatusCode getStatus();

    public abstract HttpProtocolVersion getConnection();
}
