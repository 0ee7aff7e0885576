/*
 * Immutable value pairing a network type with a mobile subtype, either of which may be null;
 * equality, hashing and the text form all use exactly those two fields.
 */
package app.core;

public final class NetworkConnectionInfo extends ConnectionInfo {
    public final NetworkType networkType;
    public final MobileSubtype mobileSubtype;

    public NetworkConnectionInfo(NetworkType networkType, MobileSubtype mobileSubtype) {
        this.networkType = networkType;
        this.mobileSubtype = mobileSubtype;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ConnectionInfo) {
            ConnectionInfo other = (ConnectionInfo) obj;
            NetworkType type = this.networkType;
            // Two null network types match, a null never matches a non-null one, and otherwise
            // equals on the type decides.
            if (type != null ? type.equals(((NetworkConnectionInfo) other).networkType) : ((NetworkConnectionInfo) other).networkType == null) {
                MobileSubtype subtype = this.mobileSubtype;
                MobileSubtype otherSubtype = ((NetworkConnectionInfo) other).mobileSubtype;
                // The subtype follows the same null rule before equals is consulted.
                if (subtype == null) {
                    if (otherSubtype == null) {
                        return true;
                    }
                } else if (subtype.equals(otherSubtype)) {
                    return true;
                }
            }
        }
        return false;
    }

    public final int hashCode() {
        NetworkType type = this.networkType;
        // Each null field contributes 0; the type's hash is XORed with 1000003 and multiplied by
        // it, then the subtype's hash is XORed in.
        int iHashCode = ((type == null ? 0 : type.hashCode()) ^ 1000003) * 1000003;
        MobileSubtype subtype = this.mobileSubtype;
        return iHashCode ^ (subtype != null ? subtype.hashCode() : 0);
    }

    public final String toString() {
        return "NetworkConnectionInfo{networkType=" + this.networkType + ", mobileSubtype=" + this.mobileSubtype + "}";
    }
}
