/*
 * Parcelable pair of a Status and a SettingsFlags payload. getStatus returns the status.
 * writeToParcel writes both values as fields 1 and 2 inside a header block, and CREATOR is a
 * ParcelCreators with tag 4.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

public final class StatusResult extends ParcelBase implements StatusHolder
{
    public static final Parcelable.Creator<StatusResult> CREATOR = new ParcelCreators(4);
    public final Status status;
    public final SettingsFlags payload;

    public StatusResult(Status status, SettingsFlags settingsFlags) {
        this.status = status;
        this.payload = settingsFlags;
    }

    @Override
    public final Status getStatus() {
        return status;
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        // beginHeader returns a start position that finishHeader takes back to close the block, so
        // field writes go between these two calls.
        final int s = AttributeReader.beginHeader(parcel, 20293);
        AttributeReader.writeParcelable(parcel, 1, status, n);
        AttributeReader.writeParcelable(parcel, 2, payload, n);
        AttributeReader.finishHeader(parcel, s);
    }
}
