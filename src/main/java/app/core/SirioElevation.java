package app.core;

public final class SirioElevation {
    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof SirioElevation)) {
            return false;
        }
        // No instance state is compared. Two SirioElevation objects are equal exactly when
        // DpValue.areEqual(NaN, NaN) holds.
        return DpValue.areEqual(Float.NaN, Float.NaN) ? DpValue.areEqual(Float.NaN, Float.NaN) : false;
    }

    @Override
    public final int hashCode() {
        // The hash is built from constants only, so every instance hashes alike.
        return Float.hashCode(Float.NaN) + Float.hashCode(Float.NaN) * 0x1F;
    }

    @Override
    public final String toString() {
        return "SirioElevation(default=" + DpValue.dpToString(Float.NaN) + ", pressed=" + DpValue.dpToString(Float.NaN) + ")";
    }
}
