/*
 * Parcelable value holding six booleans. It is read back through the DV2(6) creator and written by
 * writeToParcel as a block of numbered fields.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import app.core.DV2;
import app.core.JO1;
import app.core.L1;

public final class SettingsFlags extends L1 {
    public static final Parcelable.Creator<SettingsFlags> CREATOR = new DV2(6);

    public final boolean isEnabled;

    public final boolean isVisible;

    public final boolean isLocked;

    public final boolean isSelected;

    public final boolean isExpanded;

    public final boolean isCompact;

    public SettingsFlags(boolean isEnabled, boolean isVisible, boolean isLocked, boolean isSelected, boolean isExpanded, boolean isCompact) {
        this.isEnabled = isEnabled;
        this.isVisible = isVisible;
        this.isLocked = isLocked;
        this.isSelected = isSelected;
        this.isExpanded = isExpanded;
        this.isCompact = isCompact;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The value JO1.S returns is kept and passed to JO1.V after the last field. In between,
        // each flag is written as field id 1 to 6 with size 4, followed by an int 1 or 0. For
        // example, isLocked set to true writes field 3 and then 1.
        int header = JO1.S(parcel, 20293);
        boolean value = this.isEnabled;
        JO1.W(parcel, 1, 4);
        parcel.writeInt(value ? 1 : 0);
        value = this.isVisible;
        JO1.W(parcel, 2, 4);
        parcel.writeInt(value ? 1 : 0);
        value = this.isLocked;
        JO1.W(parcel, 3, 4);
        parcel.writeInt(value ? 1 : 0);
        value = this.isSelected;
        JO1.W(parcel, 4, 4);
        parcel.writeInt(value ? 1 : 0);
        value = this.isExpanded;
        JO1.W(parcel, 5, 4);
        parcel.writeInt(value ? 1 : 0);
        value = this.isCompact;
        JO1.W(parcel, 6, 4);
        parcel.writeInt(value ? 1 : 0);
        JO1.V(parcel, header);
    }
}
