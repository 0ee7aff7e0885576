/*
 * Static helpers that forward to an EditorInfo setter and a NestedScrollView setter.
 */
package app.core;

import android.view.inputmethod.EditorInfo;

import androidx.core.widget.NestedScrollView;

public abstract class CompatUtils {
    public static void setStylusHandwritingEnabledCompat(EditorInfo editorInfo, boolean z) {
        editorInfo.setStylusHandwritingEnabled(z);
    }

    public static void setFrameContentVelocityCompat(NestedScrollView nestedScrollView, float f) {
        // A LinkageError from a library that lacks this method is swallowed, and the velocity is
        // left unset.
        try {
            nestedScrollView.setFrameContentVelocity(f);
        } catch (LinkageError unused) {
        }
    }
}
