/*
 * Holds an ad tag URL and an ads response string, compared and hashed by value. toJson copies the
 * non-null fields into a JSONObject, and writeToParcel writes both fields under numbered ids
 * between a header and its end.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdRequestParams extends ParcelBase {
    public static final Parcelable.Creator<AdRequestParams> CREATOR = new ParcelCreator(5);
    public final String adTagUrl;
    public final String adsResponse;

    public AdRequestParams(String adTagUrl, String adsResponse) {
        this.adTagUrl = adTagUrl;
        this.adsResponse = adsResponse;
    }

    public final JSONObject toJson() {
        JSONObject json = new JSONObject();
        // Null fields are left out, so with both fields null the result is an empty object. A
        // JSONException from put is swallowed, and the caller gets whatever keys were added before
        // it.
        try {
            String url = this.adTagUrl;
            if (url != null) {
                json.put("adTagUrl", url);
            }
            String response = this.adsResponse;
            if (response != null) {
                json.put("adsResponse", response);
            }
        } catch (JSONException e) {
        }
        return json;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AdRequestParams)) {
            return false;
        }
        AdRequestParams adRequestParams = (AdRequestParams) other;
        // Both fields are compared, and either may be null on either side.
        return EqualityUtils.equal(this.adTagUrl, adRequestParams.adTagUrl) && EqualityUtils.equal(this.adsResponse, adRequestParams.adsResponse);
    }

    @Override
    public final int hashCode() {
        // Hashes the same two fields that equals compares, so equal instances hash alike;
        // Arrays.hashCode accepts null elements.
        return Arrays.hashCode(new Object[]{this.adTagUrl, this.adsResponse});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The value returned by beginHeader is passed back to endHeader to close the block. The
        // URL is written under id 2 and the response under id 3, so a reader must use the same
        // ids.
        int header = AttributeReader.beginHeader(parcel, 20293);
        AttributeReader.writeString(parcel, 2, this.adTagUrl);
        AttributeReader.writeString(parcel, 3, this.adsResponse);
        AttributeReader.endHeader(parcel, header);
    }
}
