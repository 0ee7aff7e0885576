/*
 * Immutable key describing one typeface lookup by family, weight, style, synthesis and loader
 * cache key, with value equality and hashing over all five.
 */
package app.core;

import app.core.Nz0;
import app.core.Oz0;
import app.core.Tz0;
import app.core.nz0;
import app.core.yR0;

public final class TypefaceRequest {
    /**
     * May be null; hashCode maps a null family to 0.
     */
    public final nz0 fontFamily;
    /**
     * hashCode reads fontWeight.k directly, so this must be non-null.
     */
    public final Tz0 fontWeight;
    public final int fontStyle;
    public final int fontSynthesis;
    public final Object resourceLoaderCacheKey;

    public TypefaceRequest(nz0 fontFamily, Tz0 fontWeight, int fontStyle, int fontSynthesis, Object resourceLoaderCacheKey) {
        this.fontFamily = fontFamily;
        this.fontWeight = fontWeight;
        this.fontStyle = fontStyle;
        this.fontSynthesis = fontSynthesis;
        this.resourceLoaderCacheKey = resourceLoaderCacheKey;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TypefaceRequest)) {
            return false;
        }
        TypefaceRequest typefaceRequest = (TypefaceRequest) obj;
        if (!yR0.n(this.fontFamily, typefaceRequest.fontFamily)) {
            return false;
        }
        if (!yR0.n(this.fontWeight, typefaceRequest.fontWeight)) {
            return false;
        }
        // Style and synthesis are compared through Nz0.a and Oz0.a rather than ==; equals stops at
        // the first differing field.
        if (!Nz0.a(this.fontStyle, typefaceRequest.fontStyle)) {
            return false;
        }
        if (!Oz0.a(this.fontSynthesis, typefaceRequest.fontSynthesis)) {
            return false;
        }
        return yR0.n(this.resourceLoaderCacheKey, typefaceRequest.resourceLoaderCacheKey);
    }

    public final int hashCode() {
        nz0 fontFamily = this.fontFamily;
        // Example: null family, weight k 400, style 0, synthesis 1 gives ((400*31+0)*31+1)*31 =
        // 11916431, plus 0 for a null cache key.
        int hashCode = (((((((fontFamily == null ? 0 : fontFamily.hashCode()) * 31) + this.fontWeight.k) * 31) + this.fontStyle) * 31) + this.fontSynthesis) * 31;
        Object obj = this.resourceLoaderCacheKey;
        return hashCode + (obj != null ? obj.hashCode() : 0);
    }

    public final String toString() {
        // Style and synthesis are rendered through Nz0.b and Oz0.b instead of as raw ints.
        return "TypefaceRequest(fontFamily=" + this.fontFamily + ", fontWeight=" + this.fontWeight + ", fontStyle=" + ((Object) Nz0.b(this.fontStyle)) + ", fontSynthesis=" + ((Object) Oz0.b(this.fontSynthesis)) + ", resourceLoaderCacheKey=" + this.resourceLoaderCacheKey + ')';
    }
}
