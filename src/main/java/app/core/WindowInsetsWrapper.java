/*
 * Wraps platform WindowInsets in an implementation chosen by SDK level: one for 30 and up, one for
 * 29, one for 28 and a base for older levels. The inset getters read the implementation's system
 * insets, and equality and hashing delegate to it. withSystemInsets rebuilds a wrapper through a
 * builder chosen by a similar SDK test.
 */
package app.core;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import java.util.Objects;

public final class WindowInsetsWrapper {
    /**
     * Set at class load to the empty insets of either the level-30 implementation or the base
     * implementation.
     */
    public static WindowInsetsWrapper defaultInsets;
    public final WindowInsetsImpl impl;

    static {
        if (Build.VERSION.SDK_INT >= 30) {
            defaultInsets = WindowInsetsImpl30.platformEmptyInsets;
        } else {
            defaultInsets = WindowInsetsImpl.emptyInsets;
        }
    }

    public WindowInsetsWrapper(WindowInsets windowInsets) {
        WindowInsetsImpl insetsImpl;
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= 30) {
            insetsImpl = new WindowInsetsImpl30(this, windowInsets);
        } else if (sdk >= 29) {
            insetsImpl = new WindowInsetsImpl29(this, windowInsets);
        } else if (sdk >= 28) {
            insetsImpl = new DisplayCutoutInsets(this, windowInsets);
        } else {
            insetsImpl = new WindowInsetsImplBase(this, windowInsets);
        }
        this.impl = insetsImpl;
    }

    public static InsetValues subtract(InsetValues insets, int left, int top, int right, int bottom) {
        // Each side is reduced and clamped at zero, so left 10 minus 15 gives 0, not -5. When no
        // side changes, the same object is returned instead of a new one.
        int newLeft = Math.max(0, insets.left - left);
        int newTop = Math.max(0, insets.top - top);
        int newRight = Math.max(0, insets.right - right);
        int newBottom = Math.max(0, insets.bottom - bottom);
        return (newLeft == insets.left && newTop == insets.top && newRight == insets.right && newBottom == insets.bottom) ? insets : InsetValues.of(newLeft, newTop, newRight, newBottom);
    }

    public final WindowInsetsWrapper withSystemInsets(int left, int top, int right, int bottom) {
        InsetsBuilder builder;
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= 30) {
            // Only three builders exist, so level 28 uses the base builder, although construction
            // has a separate level-28 implementation.
            builder = new InsetsBuilder30(this);
        } else if (sdk >= 29) {
            builder = new InsetsBuilder29(this);
        } else {
            builder = new InsetsBuilderBase(this);
        }
        builder.setSystemInsets(InsetValues.of(left, top, right, bottom));
        return builder.build();
    }

    public final int getBottom() {
        return this.impl.getSystemInsets().bottom;
    }

    public final int getLeft() {
        return this.impl.getSystemInsets().left;
    }

    public final int getRight() {
        return this.impl.getSystemInsets().right;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WindowInsetsWrapper)) {
            return false;
        }
        return Objects.equals(this.impl, ((WindowInsetsWrapper) obj).impl);
    }

    public final int getTop() {
        return this.impl.getSystemInsets().top;
    }

    public final WindowInsets toWindowInsets() {
        WindowInsetsImpl windowInsetsImpl = this.impl;
        // Returns the platform object only when the implementation is a WindowInsetsImplWrapped;
        // otherwise it returns null.
        if (windowInsetsImpl instanceof WindowInsetsImplWrapped) {
            return ((WindowInsetsImplWrapped) windowInsetsImpl).platformInsets;
        }
        return null;
    }

    @Override
    public final int hashCode() {
        WindowInsetsImpl windowInsetsImpl = this.impl;
        // A null implementation hashes to 0, which stays consistent with Objects.equals treating
        // two null implementations as equal.
        if (windowInsetsImpl == null) {
            return 0;
        }
        return windowInsetsImpl.hashCode();
    }

    /**
     * Builds a wrapper on the base implementation, without a platform WindowInsets argument.
     */
    public WindowInsetsWrapper() {
        this.impl = new WindowInsetsImpl(this);
    }

    public static WindowInsetsWrapper fromViewInsets(View view, WindowInsets insets) {
        // A null insets argument throws NullPointerException here. Root insets and the root view
        // are attached only when the view is non-null and attached to a window, so a detached view
        // gives a wrapper without them.
        WindowInsetsWrapper wrapper = new WindowInsetsWrapper(Objects.requireNonNull(insets));
        if (view != null && view.isAttachedToWindow()) {
            WindowInsetsWrapper rootInsets = ViewCompatCache.getRootInsets(view);
            WindowInsetsImpl windowInsetsImpl = wrapper.impl;
            windowInsetsImpl.setRootInsets(rootInsets);
            windowInsetsImpl.setRootView(view.getRootView());
        }
        return wrapper;
    }
}
