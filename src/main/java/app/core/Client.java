/*
 * Immutable record of a connected client, built directly or from a map keyed by strings. Equality
 * and hashing rest on clientId alone, so two clients with the same id but a different host flag,
 * connect time or attributes are equal and share a hash.
 */
package app.core;

import java.util.Collections;

import java.util.Map;

public final class Client {
    public final String clientId;
    public final boolean isHost;
    public final long connectTime;
    public final Map attributes;

    public Client(String clientId, boolean isHost, long connectTime, Map attributes) {
        this.clientId = clientId;
        this.isHost = isHost;
        this.connectTime = connectTime;
        this.attributes = attributes;
    }

    /**
     * Reads the keys id, isHost, connectTime and attributes. A missing isHost or connectTime fails
     * when unboxed into the constructor, a missing attributes map fails in unmodifiableMap, and a
     * value of the wrong type throws ClassCastException.
     */
    public static Client fromMap(Map map) {
        String id = (String) map.get("id");
        Boolean host = (Boolean) map.get("isHost");
        Long connectTime = (Long) map.get("connectTime");
        Map attributes = Collections.unmodifiableMap((Map) map.get("attributes"));
        return new Client(id, host, connectTime, attributes);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Client)) {
            return false;
        }
        Client client = (Client) obj;
        client.getClass();
        String id = this.clientId;
        String otherId = client.clientId;
        if (id == null ? otherId != null : !id.equals(otherId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String id = this.clientId;
        // A null id hashes to 59 + 43 = 102; otherwise the result is 59 plus the id's hash.
        return 59 + (id == null ? 43 : id.hashCode());
    }

    @Override
    public final String toString() {
        return "Client(id=" + this.clientId + ", host=" + this.isHost + ", connectTime=" + this.connectTime + ", attributes=" + this.attributes + ")";
    }
}
