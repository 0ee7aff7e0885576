/*
 * Forwards JSON reads, writes and delegate lookups to an adapter that is assigned later through
 * the public delegate field. This lets a placeholder adapter be handed out before the real adapter
 * exists. Each operation throws IllegalStateException while the field is still null.
 */
package app.core;

import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.SerializationDelegatingTypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;

public final class DelegatingTypeAdapter extends SerializationDelegatingTypeAdapter {
    /**
     * Must be assigned before any read, write or getSerializationDelegate call. Each of those
     * calls reads it only once.
     */
    public TypeAdapter delegate;

    @Override
    public final Object read(JsonReader jsonReader) throws MalformedURLException, UnknownHostException, IOException {
        // The field is copied to a local so that the null check and the forwarded call use the
        // same adapter.
        TypeAdapter adapter = this.delegate;
        if (adapter != null) {
            return adapter.read(jsonReader);
        }
        throw new IllegalStateException("Adapter for type with cyclic dependency has been used before dependency has been resolved");
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object value) throws IOException {
        TypeAdapter adapter = this.delegate;
        if (adapter != null) {
            adapter.write(jsonWriter, value);
        } else {
            throw new IllegalStateException("Adapter for type with cyclic dependency has been used before dependency has been resolved");
        }
    }

    @Override
    public final TypeAdapter getSerializationDelegate() {
        TypeAdapter adapter = this.delegate;
        if (adapter != null) {
            return adapter;
        }
        throw new IllegalStateException("Adapter for type with cyclic dependency has been used before dependency has been resolved");
    }
}
