/*
 * An HttpRequest view that keeps the method, URL, body, headers and attributes read from
 * HttpRequestData at construction. It ties them to the given HttpClientCall, whose coroutine
 * context it reports.
 */
package app.core;

import io.ktor.client.call.HttpClientCall;
import io.ktor.client.request.HttpRequest;
import io.ktor.client.request.HttpRequestData;
import io.ktor.http.Headers;
import io.ktor.http.HttpMethod;
import io.ktor.http.Url;
import io.ktor.http.content.OutgoingContent;
import io.ktor.util.Attributes;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;

public final class ScopeData implements HttpRequest {
    /**
     * Fields keep their names: details is the method, route the URL, metadata the body and actions
     * the headers.
     */
    public final HttpMethod details;
    public final HttpClientCall parent;
    public final Url route;
    public final OutgoingContent metadata;
    public final Headers actions;
    public final Attributes attributes;

    public ScopeData(HttpClientCall call, HttpRequestData data) {
        // Only data is null-checked; the call is stored as given.
        Intrinsics.checkNotNullParameter(data, "data");
        this.parent = call;
        this.details = data.getMethod();
        this.route = data.getUrl();
        this.metadata = data.getBody();
        this.actions = data.getHeaders();
        this.attributes = data.getAttributes();
    }

    @Override
    public final HttpMethod getMethod() {
        return this.details;
    }

    @Override
    public final HttpClientCall getCall() {
        return this.parent;
    }

    @Override
    public final OutgoingContent getContent() {
        return this.metadata;
    }

    @Override
    public final Headers getHeaders() {
        return this.actions;
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        // Read from the call on every request, so a null call fails here with
        // NullPointerException.
        return this.parent.getCoroutineContext();
    }

    @Override
    public final Url getUrl() {
        return this.route;
    }

    @Override
    public final Attributes getAttributes() {
        return this.attributes;
    }
}
