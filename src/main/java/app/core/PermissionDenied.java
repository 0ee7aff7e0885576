/*
 * Value object for a denied permission that carries whether a rationale should be shown; equality,
 * hash and text form depend on that flag alone.
 */
package app.core;

public final class PermissionDenied implements PermissionStatus {
    public final boolean shouldShowRationale;

    public PermissionDenied(boolean shouldShowRationale) {
        this.shouldShowRationale = shouldShowRationale;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof PermissionDenied) && this.shouldShowRationale == ((PermissionDenied) other).shouldShowRationale;
    }

    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false, so this hash
        // matches that of the boxed flag.
        return this.shouldShowRationale ? 1231 : 1237;
    }

    public final String toString() {
        return "Denied(shouldShowRationale=" + this.shouldShowRationale + ")";
    }
}
