/*
 * Sets an Outline's shape from a Compose Path by passing the platform path held inside an
 * AndroidPath to Outline.setPath; the shared INSTANCE keeps no state between calls.
 */
package app.core;

import android.graphics.Outline;

import androidx.compose.ui.graphics.AndroidPath;
import androidx.compose.ui.graphics.Path;

public final class OutlinePathSetter {
    public static final OutlinePathSetter INSTANCE = new OutlinePathSetter();

    public final void setOutlinePath(Outline outline, Path androidPath) {
        // Only an AndroidPath carries an android.graphics.Path. Any other Path throws.
        if (!(androidPath instanceof AndroidPath)) {
            throw new UnsupportedOperationException("Unable to obtain android.graphics.Path");
        }
        outline.setPath(((AndroidPath) androidPath).getInternalPath());
    }
}
