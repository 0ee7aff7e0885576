/*
 * Builds WindowInsetsCompat by filling a platform WindowInsets.Builder. Each setter converts the
 * compat Insets to platform insets and hands them to InsetsBuilders. build first applies pending
 * per-type insets, then wraps the platform result and copies the type inset map into the new
 * object's impl.
 */
package app.core;

import android.view.WindowInsets;

public class WindowInsetsCompatBuilder extends InsetsBuilderBase {
    public final WindowInsets.Builder mPlatBuilder;

    public WindowInsetsCompatBuilder() {
        this.mPlatBuilder = InsetsBuilders.newBuilder();
    }

    public WindowInsetsCompatBuilder(WindowInsetsCompat windowInsetsCompat) {
        super(windowInsetsCompat);
        WindowInsets insets = windowInsetsCompat.getWindowInsets();
        // Starts from the existing platform insets when the compat object has them, and from an
        // empty builder otherwise, so previously set values carry over.
        this.mPlatBuilder = insets != null ? InsetsBuilders.fromInsets(insets) : InsetsBuilders.newBuilder();
    }

    @Override
    public void setSystemWindowInsets(Insets insets) {
        // Conversion happens on every call, and a later call for the same kind is passed to the
        // same platform builder.
        InsetsBuilders.setSystemWindow(this.mPlatBuilder, insets.toPlatformInsets());
    }

    @Override
    public void setStableInsets(Insets insets) {
        InsetsBuilders.setStable(this.mPlatBuilder, insets.toPlatformInsets());
    }

    @Override
    public void setTappableElementInsets(Insets insets) {
        InsetsBuilders.setTappable(this.mPlatBuilder, insets.toPlatformInsets());
    }

    @Override
    public void setMandatorySystemGestureInsets(Insets insets) {
        InsetsBuilders.setMandatory(this.mPlatBuilder, insets.toPlatformInsets());
    }

    @Override
    public void setSystemGestureInsets(Insets insets) {
        InsetsBuilders.setSystemGesture(this.mPlatBuilder, insets.toPlatformInsets());
    }

    @Override
    public WindowInsetsCompat build() {
        // Runs before the platform build so that anything it applies is part of the built insets.
        applyInsetTypes();
        WindowInsetsCompat result = WindowInsetsCompat.toWindowInsetsCompat(null, this.mPlatBuilder.build());
        // The type map is copied after construction, so the result also carries per-type insets
        // that the platform builder was not given.
        result.impl.setTypeInsets(this.mTypeInsetsMap);
        return result;
    }
}
