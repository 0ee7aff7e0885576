/*
 * Holds the data of one decoded barcode: format codes, raw and display values, raw bytes, corner
 * points and optional typed payloads such as email, phone, SMS, Wi‑Fi, URL, geo point, calendar
 * event, contact and driver licence. boundingBox derives an axis-aligned rectangle from
 * cornerPoints. writeToParcel writes each field under its own numbered tag, starting at 2, between
 * the header opened by JO1.S and the JO1.V call that closes it.
 */
package app.core;

import android.graphics.Point;
import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.RecentlyNonNull;

import app.core.Ao;
import app.core.Bo;
import app.core.DV2;
import app.core.JO1;
import app.core.L1;
import app.core.so;
import app.core.to;
import app.core.uo;
import app.core.vo;
import app.core.wo;
import app.core.yo;
import app.core.zo;

public final class Barcode extends L1 {
    @RecentlyNonNull
    public static final Parcelable.Creator<Barcode> CREATOR = new DV2(11);

    /**
     * Read by boundingBox, which indexes it directly, so it must be non-null there.
     */
    public Point[] cornerPoints;
    public String displayValue;
    public boolean encrypted;
    public int format;
    public int valueFormat;
    public uo driverLicense;
    public byte[] rawBytes;
    public String rawValue;
    public vo email;
    public yo phone;
    public zo sms;
    public Bo wifi;
    public wo geoPoint;
    public so calendarEvent;
    public to contactInfo;
    public Ao url;

    /** Rettangolo minimo che contiene tutti i punti d'angolo. */
    public final Rect boundingBox() {
        // Minimums start at MAX_VALUE and maximums at MIN_VALUE so the first point replaces them.
        // An empty array therefore yields Rect(MAX_VALUE, MAX_VALUE, MIN_VALUE, MIN_VALUE), whose
        // left is greater than its right.
        int iMin = Integer.MAX_VALUE;
        int iMax = Integer.MIN_VALUE;
        int iMax2 = Integer.MIN_VALUE;
        int iMin2 = Integer.MAX_VALUE;
        int i = 0;
        while (true) {
            Point[] pointArr = this.cornerPoints;
            if (i >= pointArr.length) {
                return new Rect(iMin, iMin2, iMax, iMax2);
            }
            Point point = pointArr[i];
            // Example: for points (10,5), (30,2) and (20,40), x spans 10..30 and y spans 2..40,
            // giving Rect(10, 2, 30, 40).
            iMin = Math.min(iMin, point.x);
            iMax = Math.max(iMax, point.x);
            iMax2 = Math.max(iMax2, point.y);
            iMin2 = Math.min(iMin2, point.y);
            i++;
        }
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The header value returned here must be kept and handed to JO1.V after the last field, so
        // that every field lies inside this object.
        int objectHeader = JO1.S(parcel, 20293);
        JO1.W(parcel, 2, 4);
        parcel.writeInt(this.format);
        JO1.N(parcel, 3, this.displayValue);
        JO1.N(parcel, 4, this.rawValue);
        JO1.W(parcel, 5, 4);
        parcel.writeInt(this.valueFormat);
        // The flags argument i is passed on to the array and nested object writes below.
        JO1.Q(parcel, 6, this.cornerPoints, i);
        JO1.M(parcel, 7, this.email, i);
        JO1.M(parcel, 8, this.phone, i);
        JO1.M(parcel, 9, this.sms, i);
        JO1.M(parcel, 10, this.wifi, i);
        JO1.M(parcel, 11, this.url, i);
        JO1.M(parcel, 12, this.geoPoint, i);
        JO1.M(parcel, 13, this.calendarEvent, i);
        JO1.M(parcel, 14, this.contactInfo, i);
        JO1.M(parcel, 15, this.driverLicense, i);
        JO1.H(parcel, 16, this.rawBytes);
        JO1.W(parcel, 17, 4);
        // The boolean is stored as an int, 1 for true and 0 for false.
        parcel.writeInt(this.encrypted ? 1 : 0);
        JO1.V(parcel, objectHeader);
    }
}
