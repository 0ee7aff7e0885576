package app.core;

/**
 * Base response type; subclasses supply the request, body, timing, status and connection.
 */
public abstract class HttpResponseBase implements HttpEntity, ResponseScope {
    @Override
    public final String toString() {
        // Text combines the body reader's description and the status.
        return "HttpResponse[" + BodyReader.of(this).describe() + ", " + getStatus() + "]";
    }

    public abstract HttpCall getRequest();

    public abstract HttpData getBody();

    public abstract Timestamp getRequestTime();

    public abstract Timestamp getResponseTime();

    public abstract HttpStatus getStatus();

    public abstract HttpConnection getConnection();
}
