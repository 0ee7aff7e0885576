package app.core;

/**
 * A response paired with the type it is expected to have.
 */
public final class HttpResponseContainer {
    public final ResponseType expectedType;
    public final Object response;

    public HttpResponseContainer(ResponseType expectedType, Object response) {
        // Both fields are non-null from here on, which lets equals, hashCode and toString
        // dereference them without guards.
        Checks.checkParameter(expectedType, "expectedType");
        Checks.checkParameter(response, "response");
        this.expectedType = expectedType;
        this.response = response;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HttpResponseContainer)) {
            return false;
        }
        HttpResponseContainer that = (HttpResponseContainer) obj;
        if (Checks.areEqual(this.expectedType, that.expectedType)) {
            return Checks.areEqual(this.response, that.response);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Same two fields as equals, combined as expectedType * 31 + response, so equal containers
        // hash equally.
        return this.response.hashCode() + (this.expectedType.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "HttpResponseContainer(expectedType=" + this.expectedType + ", response=" + this.response + ')';
    }
}
