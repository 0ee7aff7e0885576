/*
 * Parcelable wrapper around a single JSON string. The string is checked through QP1.q at
 * construction and written as field 2 between the header from JO1.S and the closing JO1.V.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import app.core.JO1;
import app.core.L1;
import app.core.QP1;
import app.core.lY2;

/**
 * Parcelable che contiene una singola stringa JSON.
 */
public final class JsonParcelable extends L1 {
    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int objectHeader = JO1.S(parcel, 20293);
        JO1.N(parcel, 2, this.json);
        JO1.V(parcel, objectHeader);
    }

    public static final Parcelable.Creator<JsonParcelable> CREATOR = new lY2(23);
    public final String json;

    public JsonParcelable(String str) {
        QP1.q(str, "json must not be null");
        this.json = str;
    }
}
