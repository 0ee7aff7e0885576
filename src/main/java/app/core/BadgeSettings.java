/*
 * Holds optional badge styling values (colors, paddings, offsets, number limits, texts, locale) so
 * they can travel between Android components as a Parcelable. The no-argument constructor sets a
 * few non-null defaults, while the int constructor leaves every field at its Java default.
 * writeToParcel flattens the fields in a fixed sequence, and whatever reads the parcel has to take
 * them back in that same order.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Locale;

public final class BadgeSettings implements Parcelable {
    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<BadgeSettings> CREATOR = new ParcelFactory(4);
    /**
     * The boxed Integer and Boolean fields use null to mean not set; writeSerializable writes null
     * as well as a value, so an unset field stays unset after a round trip.
     */
    public Integer backgroundColor;
    public Integer badgeTextColor;
    public Integer borderColor;
    public Boolean checkable;
    public Locale locale;
    public Boolean shown;
    public int alpha;
    public int badgeGravity;
    public Integer badgeHeight;
    public Integer badgeFillColor;
    public Integer badgeWidthValue;
    public CharSequence contentDescription;
    public Integer iconResId;
    public int horizontalOffset;
    public Integer maxNumber;
    public int maxCharacterCount;
    public Integer minNumber;
    public Integer numberMargin;
    public Integer paddingBottom;
    public Integer paddingEnd;
    public Integer paddingStart;
    public Integer paddingTop;
    public int resId;
    public Integer strokeColor;
    public String text;
    public Integer textAppearanceRes;
    public int totalCount;
    public String tooltipText;
    public Integer visible;
    public int verticalOffset;

    /**
     * Sets alpha to 255, the character count and both offsets to -2, and shown to true; every
     * other field stays null or 0.
     */
    public BadgeSettings() {
        this.alpha = 255;
        this.maxCharacterCount = -2;
        this.horizontalOffset = -2;
        this.verticalOffset = -2;
        this.shown = Boolean.valueOf(true);
    }

    /**
     * The int argument is ignored. Every field keeps its Java default, so alpha and the offsets
     * are 0 and shown is null, unlike the no-argument constructor.
     */
    public BadgeSettings(int i) {}

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(resId);
        dest.writeSerializable(backgroundColor);
        dest.writeSerializable(badgeTextColor);
        dest.writeSerializable(borderColor);
        dest.writeSerializable(textAppearanceRes);
        dest.writeSerializable(badgeFillColor);
        dest.writeSerializable(strokeColor);
        dest.writeSerializable(iconResId);
        dest.writeInt(alpha);
        dest.writeString(text);
        dest.writeInt(maxCharacterCount);
        dest.writeInt(horizontalOffset);
        dest.writeInt(verticalOffset);
        dest.writeString(tooltipText != null? tooltipText.toString() : null);
        // Both texts are written as plain strings, so any styling spans on contentDescription are
        // lost, and a null stays null.
        dest.writeString(contentDescription != null? contentDescription.toString() : null);
        dest.writeInt(badgeGravity);
        dest.writeSerializable(paddingStart);
        dest.writeSerializable(paddingEnd);
        dest.writeSerializable(paddingTop);
        dest.writeSerializable(paddingBottom);
        dest.writeSerializable(numberMargin);
        dest.writeSerializable(maxNumber);
        dest.writeSerializable(minNumber);
        dest.writeSerializable(visible);
        dest.writeSerializable(badgeHeight);
        dest.writeSerializable(badgeWidthValue);
        dest.writeSerializable(shown);
        dest.writeSerializable(locale);
        dest.writeSerializable(checkable);
    }
}
