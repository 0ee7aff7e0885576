/*
 * Holds a semantics key for a magnifier's position in the root, merged by keeping the parent's
 * value unless it is null, and a check for API level 28 or newer.
 */
package app.core;

import androidx.compose.ui.semantics.SemanticsPropertyKey;

import android.os.Build;

public abstract class MagnifierSupport {
    public static final SemanticsPropertyKey magnifierPositionInRootKey = new SemanticsPropertyKey("MagnifierPositionInRoot", (parentValue, childValue) -> parentValue != null ? parentValue : childValue);

    public static boolean isApi28OrAbove() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    }
}
