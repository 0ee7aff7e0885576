/*
 * Parcelable holding two mutable strings, label and hint. They are written as fields 2 and 3
 * between beginHeader and finishHeader, and CREATOR is a SafeParcelCreators with tag 24.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.RecentlyNonNull;

public final class StringPair2 extends ParcelBase {
    public String label;
    public String hint;

    @RecentlyNonNull
    public static final Parcelable.Creator<StringPair2> CREATOR = new SafeParcelCreators(24);

    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        int start = AttributeReader.beginHeader(parcel, 20293);
        AttributeReader.writeString(parcel, 2, label);
        AttributeReader.writeString(parcel, 3, hint);
        AttributeReader.finishHeader(parcel, start);
    }
}
