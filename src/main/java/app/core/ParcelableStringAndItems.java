/*
 * Parcelable pair of lists, a string list and a list of ParcelItem values, written and read back
 * in the same order.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ParcelableStringAndItems implements Parcelable {
    public static final Parcelable.Creator<ParcelableStringAndItems> CREATOR = new ParcelCreator(3);
    public final ArrayList items;
    public final ArrayList strings;

    public ParcelableStringAndItems(Parcel parcel) {
        // Reading must follow the write order in writeToParcel, strings first and then the typed
        // items; swapping either side misreads the parcel.
        this.strings = parcel.createStringArrayList();
        this.items = parcel.createTypedArrayList(ParcelItem.CREATOR);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeStringList(this.strings);
        parcel.writeTypedList(this.items);
    }

    /**
     * Stores the given lists as they are, so later changes to them show up in this object.
     */
    public ParcelableStringAndItems(ArrayList arrayList, ArrayList arrayList2) {
        this.strings = arrayList;
        this.items = arrayList2;
    }
}
