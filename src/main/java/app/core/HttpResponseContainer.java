/*
 * Value type that pairs a ktor TypeInfo with a response object. Both are required to be non-null,
 * and equality, hash and the string form all derive from these two fields.
 */
package app.core;

import io.ktor.util.reflect.TypeInfo;
import kotlin.jvm.internal.Intrinsics;
/**
 * A response paired with the type it is expected to have.
 */
public final class HttpResponseContainer {
    public final TypeInfo expectedType;
    public final Object response;

    public HttpResponseContainer(TypeInfo expectedType, Object response) {
        // Kotlin's Intrinsics check rejects null with an exception that names the parameter.
        Intrinsics.checkNotNullParameter(expectedType, "expectedType");
        Intrinsics.checkNotNullParameter(response, "response");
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
        if (Intrinsics.areEqual(this.expectedType, that.expectedType)) {
            return Intrinsics.areEqual(this.response, that.response);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Computed as 31 times the type hash plus the response hash. It uses the same two fields
        // as equals, so equal containers always hash alike.
        return this.response.hashCode() + (this.expectedType.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "HttpResponseContainer(expectedType=" + this.expectedType + ", response=" + this.response + ')';
    }
}
