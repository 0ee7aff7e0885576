/*
 * Window-insets implementation that adds display-cutout support to WindowInsetsCompatBase by
 * delegating to the platform WindowInsets it wraps. Consuming the cutout gives a new wrapped
 * result and leaves this instance as it is. Equality compares both the platform insets and
 * displayCutoutCompat, but hashing uses the platform insets alone.
 */
package app.core;

import android.view.DisplayCutout;
import android.view.WindowInsets;

import j$.util.Objects;

public class DisplayCutoutInsets extends WindowInsetsCompatBase {
    public DisplayCutoutInsets(WindowInsetsCompat windowInsetsCompat, WindowInsets windowInsets) {
        super(windowInsetsCompat, windowInsets);
    }

    @Override
    public WindowInsetsCompat consumeDisplayCutout() {
        // The platform call returns new insets with the cutout consumed, and those are wrapped
        // into a new compat object.
        return WindowInsetsCompat.h(null, this.platformInsets.consumeDisplayCutout());
    }

    @Override
    public DisplayCutoutCompat getDisplayCutout() {
        DisplayCutout displayCutout = this.platformInsets.getDisplayCutout();
        // When the window has no cutout the result is null, not an empty wrapper.
        if (displayCutout == null) {
            return null;
        }
        return new DisplayCutoutCompat(displayCutout);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DisplayCutoutInsets)) {
            return false;
        }
        DisplayCutoutInsets displayCutoutInsets = (DisplayCutoutInsets) obj;
        return Objects.equals(this.platformInsets, displayCutoutInsets.platformInsets) && Objects.equals(this.displayCutoutCompat, displayCutoutInsets.displayCutoutCompat);
    }

    @Override
    public int hashCode() {
        // Only platformInsets is hashed, so objects that are equal (and therefore have equal
        // platform insets) share a hash even though displayCutoutCompat also takes part in equals.
        return this.platformInsets.hashCode();
    }
}
