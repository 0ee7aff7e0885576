/*
 * Saved view state that adds a checked flag to the base state, written as 1 or 0 after the base
 * data.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class SavedCheckState extends SavedStateBase {
    public static final Parcelable.Creator<SavedCheckState> CREATOR = new ParcelCreator(3);
    public boolean checked;

    public SavedCheckState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        // Read after the superclass has consumed its part, mirroring the write order; any value
        // other than 1 reads as false.
        this.checked = parcel.readInt() == 1;
    }

    @Override // app.core.SavedStateBase, android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeInt(this.checked ? 1 : 0);
    }

    public SavedCheckState(Parcelable parcelable) {
        super(parcelable);
    }
}
