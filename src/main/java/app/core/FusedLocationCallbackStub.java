/*
 * Binder stub for fused-location callbacks that decodes incoming transactions and forwards them to
 * abstract callback methods. Code 1 carries a parcelled LocationCallbackResult, code 2 carries no
 * payload, and any other code returns false.
 */
package app.core;

import android.os.Parcel;

public abstract class FusedLocationCallbackStub extends BinderStubBase implements FusedLocationCallback {
    public FusedLocationCallbackStub() {
        super("com.google.android.gms.location.internal.IFusedLocationProviderCallback", 5);
    }

    // Dispatches the incoming transaction code to the matching callback method.
    @Override
    public final boolean onTransact(Parcel parcel, int i) {
        if (i == 1) {
            LocationCallbackResult result = (LocationCallbackResult) ParcelCodec.readParcelable(parcel, LocationCallbackResult.CREATOR);
            // The parcel is checked after decoding and before the callback runs.
            ParcelCodec.ensureFullyRead(parcel);
            onLocationResult(result);
        } else if (i != 2) {
            return false;
        } else {
            onLocationAvailability();
        }
        return true;
    }
}
