/*
 * Parcelable pair of strings that writes label and value as fields 2 and 3 of one block in the
 * parcel; CREATOR is a ParcelCreator built with 1.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.RecentlyNonNull;

public final class StringPairParcelable extends ParcelBase {
    @RecentlyNonNull
    public static final Parcelable.Creator<StringPairParcelable> CREATOR = new ParcelCreator(1);
    public String label;
    public String value;

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // begin returns the block's start position, which finish needs to close the block, so both
        // writes must come between the two calls.
        int beginPos = AttributeReader.begin(dest, 20293);
        AttributeReader.writeString(dest, 2, this.label);
        AttributeReader.writeString(dest, 3, this.value);
        AttributeReader.finish(dest, beginPos);
    }
}
