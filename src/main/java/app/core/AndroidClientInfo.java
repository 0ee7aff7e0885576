/*
 * Holds a fixed snapshot of Android device and build details (SDK level, model, hardware, locale,
 * carrier code, app build and more) as a value object. All twelve fields are final and set once by
 * the constructor, so an instance does not change after creation. equals, hashCode and toString
 * each walk the same twelve fields in the same order, which keeps equal instances hashing and
 * printing alike. Any field may be null, and null is treated as a value of its own in comparison
 * and hashing.
 */
package app.core;

public final class AndroidClientInfo extends ClientInfo {
    public final String applicationBuild;
    public final String country;
    public final String device;
    public final String fingerprint;
    public final String hardware;
    public final String locale;
    public final String manufacturer;
    public final String mccMnc;
    public final String model;
    public final String osBuild;
    public final String product;
    /**
     * Boxed Integer rather than int, so it may be null; equals and hashCode both handle that case.
     */
    public final Integer sdkVersion;

    /**
     * Arguments are positional and eleven of them are Strings, so swapping two (say model and
     * device) compiles silently and builds a different value; this parameter order, not the field
     * declaration order, is the order that equals, hashCode and toString use.
     */
    public AndroidClientInfo(Integer sdkVersion, String model, String hardware, String device, String product, String osBuild, String manufacturer, String fingerprint, String locale, String country, String mccMnc, String applicationBuild) {
        this.sdkVersion = sdkVersion;
        this.model = model;
        this.hardware = hardware;
        this.device = device;
        this.product = product;
        this.osBuild = osBuild;
        this.manufacturer = manufacturer;
        this.fingerprint = fingerprint;
        this.locale = locale;
        this.country = country;
        this.mccMnc = mccMnc;
        this.applicationBuild = applicationBuild;
    }

    @Override
    public final boolean equals(Object obj) {
        // Identity shortcut: an instance equals itself without any field comparison.
        if (obj == this) {
            return true;
        }
        // Objects that are not ClientInfo at all, including null, fall through to the final return
        // false.
        if (obj instanceof ClientInfo) {
            ClientInfo other = (ClientInfo) obj;
            Integer sdkVersion = this.sdkVersion;
            // Each nested test compares one field: two nulls match, null against non-null fails,
            // otherwise Integer or String equals decides; the first mismatch drops out to return
            // false.
            if (sdkVersion != null ? sdkVersion.equals(((AndroidClientInfo) other).sdkVersion) : ((AndroidClientInfo) other).sdkVersion == null) {
                String model = this.model;
                if (model != null ? model.equals(((AndroidClientInfo) other).model) : ((AndroidClientInfo) other).model == null) {
                    String hardware = this.hardware;
                    if (hardware != null ? hardware.equals(((AndroidClientInfo) other).hardware) : ((AndroidClientInfo) other).hardware == null) {
                        String device = this.device;
                        if (device != null ? device.equals(((AndroidClientInfo) other).device) : ((AndroidClientInfo) other).device == null) {
                            String product = this.product;
                            if (product != null ? product.equals(((AndroidClientInfo) other).product) : ((AndroidClientInfo) other).product == null) {
                                String osBuild = this.osBuild;
                                if (osBuild != null ? osBuild.equals(((AndroidClientInfo) other).osBuild) : ((AndroidClientInfo) other).osBuild == null) {
                                    String manufacturer = this.manufacturer;
                                    if (manufacturer != null ? manufacturer.equals(((AndroidClientInfo) other).manufacturer) : ((AndroidClientInfo) other).manufacturer == null) {
                                        String fingerprint = this.fingerprint;
                                        if (fingerprint != null ? fingerprint.equals(((AndroidClientInfo) other).fingerprint) : ((AndroidClientInfo) other).fingerprint == null) {
                                            String locale = this.locale;
                                            if (locale != null ? locale.equals(((AndroidClientInfo) other).locale) : ((AndroidClientInfo) other).locale == null) {
                                                String country = this.country;
                                                if (country != null ? country.equals(((AndroidClientInfo) other).country) : ((AndroidClientInfo) other).country == null) {
                                                    String mccMnc = this.mccMnc;
                                                    if (mccMnc != null ? mccMnc.equals(((AndroidClientInfo) other).mccMnc) : ((AndroidClientInfo) other).mccMnc == null) {
                                                        String applicationBuild = this.applicationBuild;
                                                        // The last field is compared in expanded form;
                                                        // reaching true here means all twelve fields
                                                        // matched.
                                                        if (applicationBuild == null) {
                                                            if (((AndroidClientInfo) other).applicationBuild == null) {
                                                                return true;
                                                            }
                                                        } else if (applicationBuild.equals(((AndroidClientInfo) other).applicationBuild)) {
                                                            return true;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Integer sdkVersion = this.sdkVersion;
        // The hash alternates XOR and multiplication by 1000003, starting from the sdkVersion hash
        // XOR 1000003; a null field contributes 0, so sdkVersion null and sdkVersion 0 give the
        // same first term because Integer 0 hashes to 0. Products overflow and wrap, as int
        // multiplication does.
        int hashCode = ((sdkVersion == null ? 0 : sdkVersion.hashCode()) ^ 1000003) * 1000003;
        String model = this.model;
        int hashCode2 = (hashCode ^ (model == null ? 0 : model.hashCode())) * 1000003;
        String hardware = this.hardware;
        int hashCode3 = (hashCode2 ^ (hardware == null ? 0 : hardware.hashCode())) * 1000003;
        String device = this.device;
        int hashCode4 = (hashCode3 ^ (device == null ? 0 : device.hashCode())) * 1000003;
        String product = this.product;
        int hashCode5 = (hashCode4 ^ (product == null ? 0 : product.hashCode())) * 1000003;
        String osBuild = this.osBuild;
        int hashCode6 = (hashCode5 ^ (osBuild == null ? 0 : osBuild.hashCode())) * 1000003;
        String manufacturer = this.manufacturer;
        int hashCode7 = (hashCode6 ^ (manufacturer == null ? 0 : manufacturer.hashCode())) * 1000003;
        String fingerprint = this.fingerprint;
        int hashCode8 = (hashCode7 ^ (fingerprint == null ? 0 : fingerprint.hashCode())) * 1000003;
        String locale = this.locale;
        int hashCode9 = (hashCode8 ^ (locale == null ? 0 : locale.hashCode())) * 1000003;
        String country = this.country;
        int hashCode10 = (hashCode9 ^ (country == null ? 0 : country.hashCode())) * 1000003;
        String mccMnc = this.mccMnc;
        int hashCode11 = (hashCode10 ^ (mccMnc == null ? 0 : mccMnc.hashCode())) * 1000003;
        String applicationBuild = this.applicationBuild;
        // The final field is XORed in without a further multiply, which ends the chain.
        return hashCode11 ^ (applicationBuild != null ? applicationBuild.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // String concatenation prints a null field as the word null, so a missing value and a
        // field holding that text look identical here.
        return "AndroidClientInfo{sdkVersion=" + this.sdkVersion + ", model=" + this.model + ", hardware=" + this.hardware + ", device=" + this.device + ", product=" + this.product + ", osBuild=" + this.osBuild + ", manufacturer=" + this.manufacturer + ", fingerprint=" + this.fingerprint + ", locale=" + this.locale + ", country=" + this.country + ", mccMnc=" + this.mccMnc + ", applicationBuild=" + this.applicationBuild + "}";
    }
}
