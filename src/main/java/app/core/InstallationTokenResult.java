/*
 * Immutable value holding an installation token with its expiration and creation timestamps,
 * compared field by field and hashed by repeated multiply and xor.
 */
package app.core;

public final class InstallationTokenResult {
    public final String token;
    public final long tokenCreationTimestamp;
    public final long tokenExpirationTimestamp;

    /**
     * Arguments come as token, expiration, creation, which is not the field order, so swapping the
     * two longs at a call site still compiles.
     */
    public InstallationTokenResult(String str, long expiration, long creation) {
        this.token = str;
        this.tokenExpirationTimestamp = expiration;
        this.tokenCreationTimestamp = creation;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof InstallationTokenResult)) {
            return false;
        }
        InstallationTokenResult installationTokenResult = (InstallationTokenResult) obj;
        // A null token makes this throw NullPointerException, and hashCode throws the same way.
        return this.token.equals(installationTokenResult.token) && this.tokenExpirationTimestamp == installationTokenResult.tokenExpirationTimestamp && this.tokenCreationTimestamp == installationTokenResult.tokenCreationTimestamp;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        int iHashCode = (this.token.hashCode() ^ 1000003) * 1000003;
        long expiration = this.tokenExpirationTimestamp;
        // Each long is folded to an int by xoring its two halves, so 0x100000002 becomes 1 ^ 2 = 3
        // before it is mixed into the running hash.
        int i = (((int) (expiration ^ (expiration >>> 32))) ^ iHashCode) * 1000003;
        long creation = this.tokenCreationTimestamp;
        return ((int) (creation ^ (creation >>> 32))) ^ i;
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sbV = new StringBuilder("InstallationTokenResult{token=");
        sbV.append(this.token);
        sbV.append(", tokenExpirationTimestamp=");
        sbV.append(this.tokenExpirationTimestamp);
        sbV.append(", tokenCreationTimestamp=");
        return sbV.append(this.tokenCreationTimestamp).append("}").toString();
    }
}
